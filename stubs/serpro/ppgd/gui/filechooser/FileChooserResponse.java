// Stand-in for the absent serpro.ppgd framework: answer of a FileChooser dialog.
package serpro.ppgd.gui.filechooser;

public enum FileChooserResponse {
	APPROVE_OPTION, CANCEL_OPTION
}
