package br.gov.tordetra.gcap.entidades.alienacao;

import classes.ValidadorCampoNulo;

import serpro.ppgd.negocio.RetornoValidacao;

public final class ValidadorCustoAquisicaoBemImovel extends ValidadorCampoNulo {
	
	private AlienacaoBemImovel alienacaoImovel; 
	
	public ValidadorCustoAquisicaoBemImovel(AlienacaoBemImovel alienacaoImovel, byte severidade, String msg) {
		super((byte) 3, msg);
		this.alienacaoImovel = alienacaoImovel;
	}
	
	public ValidadorCustoAquisicaoBemImovel(AlienacaoBemImovel alienacaoImovel, byte severidade) {
		super((byte) 3);
		this.alienacaoImovel = alienacaoImovel;
	}

	/**
	 * The parent's null check applies only to goods acquired in Brazil. In any other case this
	 * returns null instead of a RetornoValidacao.
	 */
	public final RetornoValidacao validarImplementado() {
		
		// Rotina de validação do campo
		
		// Somente se o bem foi adquirido no Brasil o campo deve ser validado
		if (this.alienacaoImovel.getBemImovel().isAdquiridoNoBrasil())
			return super.validarImplementado();
		else
			return null;
		
	}
}
