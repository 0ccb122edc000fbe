// Stand-in for the absent serpro.ppgd framework: one fixed-width field of a RegistroTxt.
package serpro.ppgd.formatosexternos.txt;

import serpro.ppgd.negocio.Informacao;

public class CampoTxt {

	final int tamanho;
	private final boolean numerico;
	private String conteudo = "";

	CampoTxt(int tamanho, boolean numerico, String conteudo) {
		this.tamanho = tamanho;
		this.numerico = numerico;
		set(conteudo);
	}

	public void set(String valor) {
		conteudo = valor == null ? "" : valor.trim();
	}

	public void set(int valor) {
		set(String.valueOf(valor));
	}

	/** The field takes the unformatted content. */
	public void set(Informacao valor) {
		set(valor.naoFormatado());
	}

	public String asString() {
		return conteudo;
	}

	/** Numbers are right-aligned with zeros (keeping the last digits), text left-aligned with spaces (cut to the width). */
	String formatado() {
		String preenchido = numerico ? "0".repeat(Math.max(0, tamanho - conteudo.length())) + conteudo
				: conteudo + " ".repeat(Math.max(0, tamanho - conteudo.length()));
		return numerico ? preenchido.substring(preenchido.length() - tamanho) : preenchido.substring(0, tamanho);
	}
}
