// Stand-in for the absent serpro.ppgd framework: text editor with an input mask (MaskFormatter notation: "#" digit, "*" any valid character).
package serpro.ppgd.gui.xbeans;

import java.text.ParseException;

import javax.swing.JFormattedTextField;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;

public class JEditMascara extends JEditAlfa {

	private final boolean comLiterais;
	private MaskFormatter formatador;
	private String caracteresValidos;

	public JEditMascara() {
		this(null, false);
	}

	/** comLiterais: the field stores the text with the mask's literal characters (e.g. a date "dd/MM/yyyy"). */
	JEditMascara(String mascara, boolean comLiterais) {
		super(new JFormattedTextField());
		this.comLiterais = comLiterais;
		((JFormattedTextField) texto).setFocusLostBehavior(JFormattedTextField.PERSIST);
		if (mascara != null) {
			setMascara(mascara);
		}
	}

	public void setMascara(String mascara) {
		try {
			formatador = new MaskFormatter(mascara);
		} catch (ParseException e) {
			throw new IllegalArgumentException(mascara, e);
		}
		formatador.setValueContainsLiteralCharacters(comLiterais);
		formatador.setValidCharacters(caracteresValidos);
		((JFormattedTextField) texto).setFormatterFactory(new DefaultFormatterFactory(formatador));
		atualiza();
	}

	public void setCaracteresValidos(String caracteres) {
		caracteresValidos = caracteres;
		if (formatador != null) {
			formatador.setValidCharacters(caracteres);
		}
	}

	@Override
	protected void atualizaComponente() {
		if (formatador == null) {
			super.atualizaComponente();
		} else {
			// Content that holds the mask's literals (e.g. "91234-5678") is shown by its characters, as textoGravado stores them.
			((JFormattedTextField) texto).setValue(campo.isVazio() ? null : comLiterais ? campo.formatado() : campo.naoFormatado().replaceAll("[^0-9A-Za-z]", ""));
		}
	}

	@Override
	protected String textoGravado() {
		String s = texto.getText();
		if (formatador == null || comLiterais) {
			return s;
		}
		try {
			return (String) formatador.stringToValue(s);
		} catch (ParseException e) {
			// Incomplete input: keep what was typed, without the mask, so validation reports it.
			return s.replaceAll("[^0-9A-Za-z]", "");
		}
	}
}
