// Stand-in for the absent serpro.ppgd framework: editor of an NI (CPF or CNPJ), stored without mask characters.
package serpro.ppgd.gui.xbeans;

public class JEditNI extends JEditAlfa {

	@Override
	protected String textoGravado() {
		return texto.getText().replaceAll("[^0-9A-Za-z]", "");
	}
}
