package br.gov.tordetra.gcap.negocio;

import serpro.ppgd.negocio.ObjetoNegocio;
import serpro.ppgd.negocio.Valor;

/**
 * 
 * Classe que representa valores que somente aceitam positivos.
 * Esta classe deve ser utilizada nos campos cujo prenchimento
 * não seja permitido valores negativos.
 * 
 * <p>Herda a classe : serpro.ppgd.negocio.Valor</p>
 * 
 */

public class ValorPositivo extends Valor {


	/** Sera TRUE quando o campo aceitar somente valores positivos */ 	
	private boolean soPositivo = true;
	
	public ValorPositivo() {
		super();
	}
	
	/**
	 * Construtor
	 * @param owner - Objeto de negocio que contenha o Valor 
	 * @param nomeCampo - Nome do campo
	 */
	public ValorPositivo(ObjetoNegocio owner, String nomeCampo) {
		super(owner, nomeCampo);
	}

	/**
	 * Construtor
	 * @param owner - Objeto de negocio que contenha o Valor 
	 * @param nomeCampo - Nome do campo
	 * @param pMaximoDigitosInteiros - Quantidade digitos maxima que o campo pode 
	 * ter (sem contar as decimais)
	 * @param pQtdCasasDecimais - Quantidade decimais que o campo pode ter
	 */
	public ValorPositivo(ObjetoNegocio owner, String nomeCampo, int pMaximoDigitosInteiros, int pQtdCasasDecimais) {
		super(owner, nomeCampo, pMaximoDigitosInteiros, pQtdCasasDecimais);
	}

	/**
	 * Construtor
	 * @param owner - Objeto de negocio que contenha o Valor 
	 * @param nomeCampo - Nome do campo
	 * @param readOnly - Se o campo e somente leitura
	 */
	public ValorPositivo(ObjetoNegocio owner, String nomeCampo, boolean readOnly){
		super(owner, nomeCampo, readOnly);
	}


	public void setConteudo(Long pConteudo) {

		// Negatives are clamped only while soPositivo is true, which is the default; a null
		// argument fails on unboxing.
		if (( pConteudo<0 ) && (soPositivo == true)){
			pConteudo = new Long(0);
		}
		
		super.setConteudo( pConteudo );
	}


	/**
	 * Passing false lets later setConteudo(Long) calls keep negative values; values already stored
	 * are not re-checked.
	 */
	public void setSoPositivo(boolean positivos) {
		this.soPositivo = positivos;
	}



	/**
	 * This and the next two methods only delegate to Valor and add no positive-only check, so
	 * results may be negative.
	 */
	public Valor operacao(char operacao, String v2) {
		return super.operacao(operacao, v2);
	}




	public Valor operacao(char operacao, Valor v2) {
		return super.operacao(operacao, v2);
	}




	public Valor getValorAbsoluto() {
		return super.getValorAbsoluto();
	}

	
}
