/*
 * Numeric field that clamps negative values to zero before storing them. Each constructor
 * delegates to Campo and then sets the digit-overflow error message, built from the field name.
 * Every value setter overridden here replaces a negative argument with zero while zerarNegativos
 * is true, then passes the value on to the superclass.
 */
package br.gov.tordetra.gcap.entidades;

import classes.Mensagens;

import java.math.BigDecimal;
import java.math.BigInteger;

import serpro.ppgd.negocio.ObjetoNegocio;

/**
 * Campo numérico que substitui valores negativos por zero.
 */
public final class CampoNumericoNaoNegativo extends Campo {

	/**
	 * se true, valores negativos são substituídos por zero
	 */
	private boolean zerarNegativos = true;
	
	public CampoNumericoNaoNegativo() {
		
		super();
		
		// This runs after super(), so getNomeCampo() returns whatever the superclass constructor
		// set up.
		setMsgErroEstourodigitos(Mensagens.getMensagem("msg_estouro_campo", new String[]{getNomeCampo()}));
		
	}
	
	public CampoNumericoNaoNegativo(String nomeCampo){
		super(nomeCampo);
		setMsgErroEstourodigitos(Mensagens.getMensagem("msg_estouro_campo", new String[]{getNomeCampo()}));
	}
	
	public CampoNumericoNaoNegativo(ObjetoNegocio objetoNegocio, String codigoInformacao){
		super(objetoNegocio, codigoInformacao);
		setMsgErroEstourodigitos(Mensagens.getMensagem("msg_estouro_campo", new String[]{getNomeCampo()}));
	}
	
	public CampoNumericoNaoNegativo(ObjetoNegocio objetoNegocio, String codigoInformacao,int tamanhoMaximoParteInteira, int tamanhoMaximoParteDecimal){
		super(objetoNegocio, codigoInformacao, tamanhoMaximoParteInteira, tamanhoMaximoParteDecimal);
		setMsgErroEstourodigitos(Mensagens.getMensagem("msg_estouro_campo", new String[]{getNomeCampo()}));
	}
	
	
	@Override
	public final void setConteudo(Long valor) {
		
		// For example, -5 becomes 0 and 7 passes unchanged; valor must be non-null, because the
		// comparison unboxes it.
		if (valor < 0 && zerarNegativos) valor = 0L;
		super.setConteudo(valor);
		
	}

	@Override
	public final void setValorInteiro(BigInteger valor){
		
		// A negative BigInteger becomes ZERO; a null argument makes compareTo throw before super
		// is reached.
		if (valor.compareTo(BigInteger.ZERO) < 0 && zerarNegativos) valor = BigInteger.ZERO;
		super.setValorInteiro(valor);
		
	}
	
	@Override
	public final void setValorInteiroGrande(BigInteger valor){
		
		if (valor.compareTo(BigInteger.ZERO) < 0 && zerarNegativos) valor = BigInteger.ZERO;
		super.setValorInteiroGrande(valor);
		
	}
	
	@Override
	public final void setValorLong(long valor){
		
		if (valor < 0 && zerarNegativos) valor = 0L;
		super.setValorLong(valor);
		
	}
	
	@Override
	public final void setValorDecimal(BigDecimal valor) {
		
		// compareTo ignores scale, so -0.00 is not negative and passes unchanged, while -0.01
		// becomes BigDecimal.ZERO.
		if (valor.compareTo(BigDecimal.ZERO) < 0 && zerarNegativos) valor = BigDecimal.ZERO;
		super.setValorDecimal(valor);
		
	}
	
}
