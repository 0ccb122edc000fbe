package br.gov.tordetra.gcap.gui.dialogs;

import javax.swing.AbstractListModel;

/**
 * Modelo de lista com itens fixos para o painel de seleção de impressão de
 * darf.
 */
final class ModeloListaDarf extends AbstractListModel
{
    /** Itens exibidos na lista */
    private String[] itens = {"Astra", "Golf", "I-30"};

    /**
     * Instancia o modelo de lista para o painel informado.
     */
    ModeloListaDarf(final PainelSelecionarImpressaoDarf darf) { }

    /**
     * The list size is fixed, because the items are constant and the panel argument is ignored.
     */
    @Override
    public final int getSize() {
        return itens.length;
    }

    @Override
    public final Object getElementAt(final int index) {
        // An index outside zero to two throws ArrayIndexOutOfBoundsException.
        return itens[index];
    }
}
