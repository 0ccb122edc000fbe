package classes;

import serpro.ppgd.gui.xbeans.JEditCampo;

/**
 * Define um contrato para fornecer um JEditCampo.
 */
public interface CampoEditorProvider {
    /**
     * Returns the field editor backing a cell editor.
     */
    public JEditCampo getCampoEditor();
}
