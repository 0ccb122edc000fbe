package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.Observador;

/**
 * Observador que copia a resposta de 'bem de grande valor' para o campo
 * de bem de grande valor da operacao quando o valor da operacao eh maior
 * que 35K ou quando um valor foi informado.
 */
final class ObservadorBemGrandeValorOperacao extends Observador {

	private AlienacaoBemImovel alienacaoBemImovel;
	
	ObservadorBemGrandeValorOperacao( AlienacaoBemImovel alienacaoBemImovel ){
		this.alienacaoBemImovel = alienacaoBemImovel;
	}
	
	@Override
	public final void notifica(Object origem, String campo, Object valorAnterior, Object valorAtual) {
		String valor = "";
		boolean valorOperacaoMaior35K = alienacaoBemImovel.isValorOperacaoMaior35K();
		try{
			// A non-String value is caught and leaves valor empty.
			valor = (String) valorAtual;
		}catch( Exception e ){}
		
		// Copies when the operation exceeds 35K, or otherwise when a value was entered. With 35K
		// or less and an empty value, nothing is copied.
		if( valorOperacaoMaior35K || (!valorOperacaoMaior35K && valor.length() > 0) ){
			alienacaoBemImovel.getBemGrandeValorOperacao().setConteudo( alienacaoBemImovel.getBemGrandeValor() );
		}
	}

}
