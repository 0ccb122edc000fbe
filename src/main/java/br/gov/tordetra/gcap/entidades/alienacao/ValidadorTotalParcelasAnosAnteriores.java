package br.gov.tordetra.gcap.entidades.alienacao;

import br.gov.tordetra.gcap.entidades.CampoNumericoNaoNegativo;

import classes.Mensagens;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNegativo;

/**
 * Valida se o somatório do valor recebido em anos anteriores com as parcelas recebidas
 * está de acordo com o valor da alienação.
 */
final class ValidadorTotalParcelasAnosAnteriores extends ValidadorNaoNegativo {
	
	private AlienacaoBemMovel alienacaoMovel; 
	
	
	ValidadorTotalParcelasAnosAnteriores(AlienacaoBemMovel alienacao, byte severidade) {
		super((byte) 3);
		this.alienacaoMovel = alienacao;
	}


	/**
	 * Previous years plus instalments received must not exceed the sale value. Example: sale 1000,
	 * previous years 400 and instalments 700 sum to 1100, which fails. A previous-years value
	 * above the sale value is skipped here and left to ValidadorValorAnosAnteriores2.
	 */
	public final RetornoValidacao validarImplementado() {
		
		// Rotina para validar o campo
		CampoNumericoNaoNegativo totalParcelas = new CampoNumericoNaoNegativo(null, "totalParcelasMaisAnosAnteriores",
				  																									11, 9);
		
		// Aplica as operações para validação do campo
		totalParcelas.atribuir(this.alienacaoMovel.getValorLiquidoRecebidoAnosAnteriores());
		totalParcelas.aplicarOperacao('+', this.alienacaoMovel.getColecaoParcelaAlienacao().getValorRecebidoTotal());
			
		
		// Verifica se o campo foi preenchido de acordo com as regras definidas			
		if ((this.alienacaoMovel.isAlienacaoAPrazo()) && (this.alienacaoMovel.getValorLiquidoRecebidoAnosAnteriores().
				
												comparar("<=", this.alienacaoMovel.getValorAlienacao())) && 
				
															totalParcelas.comparar(">", this.alienacaoMovel.getValorAlienacao()))
			return new RetornoValidacao(Mensagens.getHtmlMessage("valorParcelasMaisAnosAnterioresMaiorQueAlienacao"));
		else
			return new RetornoValidacao((byte) 0);
	}
}
