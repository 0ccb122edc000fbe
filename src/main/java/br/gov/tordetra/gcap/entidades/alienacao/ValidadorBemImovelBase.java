package br.gov.tordetra.gcap.entidades.alienacao;

import classes.ValidadorCampoNulo;

import serpro.ppgd.negocio.RetornoValidacao;

/**
 * Null check applied only to goods acquired abroad. Neither the class nor validarImplementado is
 * final, so subclasses can override the condition.
 */
public class ValidadorBemImovelBase extends ValidadorCampoNulo {
	
	private AlienacaoBemImovel alienacaoImovel; 
	
	public ValidadorBemImovelBase(AlienacaoBemImovel alienacaoImovel, byte severidade, String msg) {
		super((byte) 3, msg);
		this.alienacaoImovel = alienacaoImovel;
	}
	
	public ValidadorBemImovelBase(AlienacaoBemImovel alienacaoImovel, byte severidade) {
		super(severidade);
		this.alienacaoImovel = alienacaoImovel;
	}

	/**
	 * Outside that case it returns null, not a RetornoValidacao.
	 */
	public RetornoValidacao validarImplementado() {
		
		// Rotina de validação do campo
		
		// Somente se o bem foi adquirido no Exterior o campo deve ser validado
		if (this.alienacaoImovel.getBemImovel().isAdquiridoNoExterior())
			return super.validarImplementado();
		else
			return null;
		
	}
}
