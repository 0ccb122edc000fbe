// Stand-in for the absent serpro.ppgd framework: CPF field kept without mask, shown as "000.000.000-00".
package serpro.ppgd.negocio;

import serpro.ppgd.negocio.util.UtilitariosString;

public class CPF extends NI {

	public CPF() {
		super();
	}

	public CPF(ObjetoNegocio owner, String nomeCampo) {
		super(owner, nomeCampo);
	}

	public void setConteudo(String conteudo) { super.setConteudo(UtilitariosString.retiraMascara(conteudo)); }

	public String formatado() { return UtilitariosString.formataCPF(naoFormatado()); }
}
