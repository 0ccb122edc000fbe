/*
 * Header group for the foreign-currency columns, sized on each call to the current widths of
 * columns 5 and 6 plus a fixed height of 20, so widths 120 and 90 give a 210 by 20 band.
 */
package br.gov.tordetra.gcap.gui.bensimoveis.aquisicao;

import classes.ColumnGroup;
import classes.CompositeColumnModel;

import java.awt.Dimension;

import javax.swing.JTable;

final class ForeignOriginHeader extends ColumnGroup
{
    private CompositeColumnModel colunas;

    ForeignOriginHeader(final GroupedHeaderTable tabela, final String texto, final CompositeColumnModel colunas)
    {
        super(texto);
        this.colunas = colunas;
    }

    public final Dimension computeSize(final JTable tabela)
    {
        return new Dimension(this.colunas.getColumn(5).getWidth() + this.colunas.getColumn(6).getWidth(), 20);
    }
}
