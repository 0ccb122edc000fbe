package br.gov.tordetra.gcap.validador;

import classes.Mensagens;

import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNulo;

public class ValidadorNaoNuloGCAP extends ValidadorNaoNulo{

	
	public ValidadorNaoNuloGCAP(byte severidade) {
		super(severidade);
	}
	
	public ValidadorNaoNuloGCAP(byte severidade, String pMsg) {
		super(severidade, pMsg);
	}
	
	/**
	 * Retorna a mensagem definida para o validador, se houver. Caso contrario,
	 * retorna a mensagem de campo nulo com o nome do campo validado.
	 */
	@Override
	public String getMensagemValidacao() {
		// A null or empty custom message falls back to the null-field message naming the validated
		// field.
		if(super.getMensagemValidacao() != null && !super.getMensagemValidacao().isEmpty()){
			return super.getMensagemValidacao();
		}else{
			return Mensagens.getMensagem("erroCampoNulo", new String[] {getInformacao().getNomeCampo()});
		}
	}
	
	
}
