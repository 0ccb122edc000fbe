package br.gov.tordetra.gcap.gui.editors;

import serpro.ppgd.gui.xbeans.JEditCampo;

/**
 * Interface de celulas que possuem componente JEdit.
 * 
 */
public interface GCAPCellEditorIf
{
    /**
     * Metodo para recuperar o componente JEdit na celula
     * 
     * @return o componente JEdit
     */
    public abstract JEditCampo getEditCampo();
}
