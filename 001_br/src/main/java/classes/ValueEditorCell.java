package classes;

import serpro.ppgd.gui.xbeans.JEditCampo;

/**
 * Cell editor whose editing component is a JEdit field.
 */
public interface ValueEditorCell {

	JEditCampo getEditor();
}
