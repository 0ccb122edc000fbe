// Stand-in for the absent serpro.ppgd framework: fixed-point decimal field (pt-BR text "1.234,56", exact arithmetic).
package serpro.ppgd.negocio;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class Valor extends Informacao {

	private long valor;
	private int casasDecimais = 2;
	private int maxDigitosInteiros = 13;

	public Valor() {
		super();
	}

	/** Takes the decimals its text shows, two at least: "0,000000" has six. */
	public Valor(String conteudo) {
		this();
		casasDecimais = Math.max(casasDecimais, parse(conteudo).scale());
		setConteudo(conteudo);
	}

	public Valor(ObjetoNegocio owner, String nomeCampo) {
		super(owner, nomeCampo);
	}

	public Valor(ObjetoNegocio owner, String nomeCampo, int maxDigitosInteiros, int casasDecimais) {
		super(owner, nomeCampo);
		this.maxDigitosInteiros = maxDigitosInteiros;
		this.casasDecimais = casasDecimais;
	}

	protected BigDecimal getBigDecimal() {
		return BigDecimal.valueOf(valor, casasDecimais);
	}

	/** Parses pt-BR text ("1.234,56"); without a comma a single dot is taken as the decimal point ("0.00"). */
	protected static BigDecimal parse(String s) {
		if (s == null) return BigDecimal.ZERO;
		s = s.trim().replace(" ", "");
		if (s.isEmpty() || s.equals("-") || s.equals("+")) return BigDecimal.ZERO;
		if (s.indexOf(',') >= 0) s = s.replace(".", "").replace(',', '.');
		else if (s.indexOf('.') != s.lastIndexOf('.')) s = s.replace(".", "");
		try {
			return new BigDecimal(s);
		} catch (NumberFormatException e) {
			return BigDecimal.ZERO;
		}
	}

	protected void setBigDecimal(BigDecimal b) {
		setConteudo(b.setScale(casasDecimais, RoundingMode.HALF_UP).unscaledValue().longValue());
	}

	public Long getConteudo() { return valor; }

	public void setConteudo(Long novo) {
		String anterior = asString();
		valor = novo == null ? 0 : novo;
		mudou(anterior);
	}

	public void setConteudo(long novo) { setConteudo(Long.valueOf(novo)); }

	public void setConteudo(String s) { setBigDecimal(parse(s)); }

	public void setConteudo(Valor v) { setBigDecimal(v == null ? BigDecimal.ZERO : v.getBigDecimal()); }

	public void setConteudo(Informacao i) {
		if (i instanceof Valor) setConteudo((Valor) i);
		else super.setConteudo(i);
	}

	public void clear() { setConteudo(0L); }

	public boolean isVazio() { return valor == 0; }

	public String formatado() {
		StringBuilder p = new StringBuilder("#,##0");
		if (casasDecimais > 0) p.append('.');
		for (int i = 0; i < casasDecimais; i++) p.append('0');
		DecimalFormat f = new DecimalFormat(p.toString(), DecimalFormatSymbols.getInstance(new Locale("pt", "BR")));
		return f.format(getBigDecimal());
	}

	public String naoFormatado() { return formatado().replace(".", ""); }

	public String asString() { return formatado(); }

	public int getCasasDecimais() { return casasDecimais; }

	public void setCasasDecimais(int casas) { converteQtdCasasDecimais(casas); }

	public void converteQtdCasasDecimais(int casas) {
		BigDecimal b = getBigDecimal();
		casasDecimais = casas;
		setBigDecimal(b);
	}

	public String getParteDecimal() {
		String s = naoFormatado();
		int i = s.indexOf(',');
		return i < 0 ? "" : s.substring(i + 1);
	}

	/** Rounds the value to the given places with a java.math rounding mode code (BigDecimal.ROUND_*), keeping the scale. */
	public void arredonda(int casas, int modo) {
		setBigDecimal(getBigDecimal().setScale(casas, RoundingMode.valueOf(modo)));
	}

	public Valor operacao(char op, Valor v) {
		return operacao(op, v.getBigDecimal());
	}

	public Valor operacao(char op, String s) {
		return operacao(op, parse(s));
	}

	private Valor operacao(char op, BigDecimal b) {
		BigDecimal a = getBigDecimal(), r;
		switch (op) {
		case '+': r = a.add(b); break;
		case '-': r = a.subtract(b); break;
		case '*': r = a.multiply(b); break;
		case '/': r = b.signum() == 0 ? BigDecimal.ZERO : a.divide(b, MathContext.DECIMAL128); break;
		default: throw new IllegalArgumentException("Operação inválida: " + op);
		}
		Valor res = new Valor(null, nomeCampo, maxDigitosInteiros, casasDecimais);
		res.setBigDecimal(r);
		return res;
	}

	public void append(char op, Valor v) { setConteudo(operacao(op, v)); }

	public void append(char op, String s) { setConteudo(operacao(op, s)); }

	public int compareTo(Valor v) { return getBigDecimal().compareTo(v.getBigDecimal()); }

	public boolean comparacao(String op, Valor v) { return compara(op, getBigDecimal().compareTo(v.getBigDecimal())); }

	public boolean comparacao(String op, String s) { return compara(op, getBigDecimal().compareTo(parse(s))); }

	private static boolean compara(String op, int c) {
		switch (op.trim()) {
		case "<": return c < 0;
		case "<=": return c <= 0;
		case ">": return c > 0;
		case ">=": return c >= 0;
		case "=": case "==": return c == 0;
		case "!=": case "<>": return c != 0;
		default: throw new IllegalArgumentException("Operador inválido: " + op);
		}
	}

	public Valor getValorAbsoluto() {
		Valor res = new Valor(null, nomeCampo, maxDigitosInteiros, casasDecimais);
		res.setConteudo(Math.abs(valor));
		return res;
	}
	public Valor(ObjetoNegocio owner, String nomeCampo, boolean readOnly) {
		super(owner, nomeCampo);
		setReadOnly(readOnly);
	}
}
