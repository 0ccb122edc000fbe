package br.gov.tordetra.gcap.entidades.alienacao;

import br.gov.tordetra.gcap.entidades.CampoNumericoNaoNegativo;

import classes.Mensagens;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

/**
 * Valida se a soma do imposto a ser compensado com o imposto pago no Brasil é maior que o imposto devido real.
 * 
 */
final class ValidadorSomatorioImposto extends ValidadorDefault {
	
	private AlienacaoBemMovel alienacaoMovel; 
	
	
	ValidadorSomatorioImposto(AlienacaoBemMovel alienacao, byte severidade) {
		super((byte) 3);
		this.alienacaoMovel = alienacao;
	}


	public final RetornoValidacao validarImplementado() {
		
		// Verifica se a soma do imposto a ser compensado com o imposto pago no Brasil é maior que o imposto devido real
		CampoNumericoNaoNegativo somaImpostos = new CampoNumericoNaoNegativo();
		
		// Scratch field holding the compensable foreign tax plus the tax paid in Brazil.
		somaImpostos.atribuir(this.alienacaoMovel.getCalculoImposto().getTotalImpostoPagoExteriorPassivelCompensacao());
		
		somaImpostos.aplicarOperacao('+',this.alienacaoMovel.getCalculoImposto().getImpostoPago());
		  
		
		// Equality passes. With compensable foreign tax 40.00 and tax paid 60.00, a tax due of
		// 100.00 is accepted and a tax due of 99.99 is rejected.
		if (somaImpostos.comparar(">", this.alienacaoMovel.getCalculoImposto().getImpostoDevido()))
			return new RetornoValidacao(Mensagens.getMessage("somatorioImpostoPagoBrasilMaisExterior"));
		else
			return new RetornoValidacao((byte) 0);
		
	}
	
	
}
