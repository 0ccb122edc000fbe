// Stand-in for the absent serpro.ppgd framework: creates FileChooser instances.
package serpro.ppgd.gui.filechooser;

public class FileChooserFactory {

	private static final FileChooserFactory INSTANCIA = new FileChooserFactory();

	public static FileChooserFactory getInstance() {
		return INSTANCIA;
	}

	public FileChooser createFileChooser() {
		return new FileChooser();
	}
}
