// Stand-in for the absent serpro.ppgd framework: date field kept as "dd/MM/yyyy" (naoFormatado "ddMMyyyy").
package serpro.ppgd.negocio;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import serpro.ppgd.negocio.util.Validador;

public class Data extends Informacao {

	public Data() {
		super();
	}

	public Data(ObjetoNegocio owner, String nomeCampo) {
		super(owner, nomeCampo);
	}

	protected String padrao() { return "dd/MM/yyyy"; }

	/** Accepts "dd/MM/yyyy" or its digits "ddMMyyyy"; other text is kept as typed (and fails validation). */
	public void setConteudo(String s) { super.setConteudo(normaliza(s)); }

	protected String normaliza(String s) {
		String d = s == null ? "" : s.replaceAll("\\D", "");
		return d.length() == 8 && s.trim().length() <= 10 ? d.substring(0, 2) + "/" + d.substring(2, 4) + "/" + d.substring(4) : (d.isEmpty() ? "" : s.trim());
	}

	public void setConteudo(Data d) { setConteudo(d == null ? "" : d.formatado()); }

	public void setConteudo(Date d) { setConteudo(d == null ? "" : new SimpleDateFormat(padrao()).format(d)); }

	public void setConteudo(Calendar c) { setConteudo(c == null ? null : c.getTime()); }

	public String naoFormatado() { return asString().replaceAll("\\D", ""); }

	public boolean isVazio() { return naoFormatado().isEmpty(); }

	private String parte(int ini, int fim) {
		String d = naoFormatado();
		return d.length() >= fim ? d.substring(ini, fim) : "";
	}

	public String getDia() { return parte(0, 2); }
	public String getMes() { return parte(2, 4); }
	public String getAno() { return parte(4, 8); }

	public Date asDate() {
		if (Validador.verificaData(formatado().length() >= 10 ? formatado().substring(0, 10) : formatado()) != 0) return null;
		try {
			SimpleDateFormat f = new SimpleDateFormat(padrao());
			f.setLenient(false);
			return f.parse(formatado());
		} catch (java.text.ParseException e) {
			return null;
		}
	}

	private int compara(Data d) {
		Date a = asDate(), b = d.asDate();
		if (a == null || b == null) return a == b ? 0 : (a == null ? -2 : 2);
		return a.compareTo(b);
	}

	/** True when this date is strictly before the other (both valid). */
	public boolean maisAntiga(Data d) { int c = compara(d); return c < 0 && c != -2; }

	/** True when this date is strictly after the other (both valid). */
	public boolean maisNova(Data d) { int c = compara(d); return c > 0 && c != 2; }

	public boolean igual(Data d) { return naoFormatado().equals(d.naoFormatado()); }

	public RetornosValidacoes validar() {
		RetornosValidacoes r = super.validar();
		if (!isVazio() && asDate() == null) r.add(new RetornoValidacao("Data inválida.", RetornoValidacao.ERRO));
		return r;
	}

	public boolean isValido() { return !isVazio() && asDate() != null && super.isValido(); }
}
