// Stand-in for the absent serpro.ppgd framework: CPF field kept without mask, shown as "000.000.000-00", with its check digits validated.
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

	public RetornosValidacoes validar() {
		RetornosValidacoes r = super.validar();
		if (!isVazio() && !digitosValidos(naoFormatado())) r.add(new RetornoValidacao("CPF inválido.", RetornoValidacao.ERRO));
		return r;
	}

	/** Eleven digits, not all equal, whose last two are the modulo-11 check digits of the first nine. */
	private static boolean digitosValidos(String c) {
		if (!c.matches("\\d{11}") || c.matches("(\\d)\\1{10}")) return false;
		for (int n = 9; n <= 10; n++) {
			int soma = 0;
			for (int i = 0; i < n; i++) soma += (c.charAt(i) - '0') * (n + 1 - i);
			int dv = soma * 10 % 11 % 10;
			if (c.charAt(n) - '0' != dv) return false;
		}
		return true;
	}
}
