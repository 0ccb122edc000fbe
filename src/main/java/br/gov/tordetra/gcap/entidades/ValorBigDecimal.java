package br.gov.tordetra.gcap.entidades;

import serpro.ppgd.negocio.ObjetoNegocio;

/**
 * Nome com que a outra versão do programa chama o Campo numérico (aceita negativos).
 */
public class ValorBigDecimal extends Campo {

	public ValorBigDecimal(String conteudo) {
		super(conteudo);
	}

	public ValorBigDecimal(ObjetoNegocio owner, String nomeCampo, int maximoDigitosParteInteira, int casasDecimais) {
		super(owner, nomeCampo, maximoDigitosParteInteira, casasDecimais);
	}

	/**
	 * This is only a second name for comparar(valor, estritamente), and any change there applies
	 * here too.
	 */
	public boolean ehMaiorQue(long valor, boolean estritamente) {
		return comparar(valor, estritamente);
	}
}
