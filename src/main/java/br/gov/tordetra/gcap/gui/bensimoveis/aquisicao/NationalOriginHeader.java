/*
 * Header group for the national-origin columns, sized on each call to the sum of the current
 * widths of columns 1 to 4 with a fixed height of 20, so widths 90, 70, 90 and 80 give 330 by 20.
 */
package br.gov.tordetra.gcap.gui.bensimoveis.aquisicao;

import classes.ColumnGroup;
import classes.CompositeColumnModel;

import java.awt.Dimension;

import javax.swing.JTable;

final class NationalOriginHeader extends ColumnGroup
{
    private CompositeColumnModel colunas;

    NationalOriginHeader(final GroupedHeaderTable tabela, final String texto, final CompositeColumnModel colunas)
    {
        super(texto);
        this.colunas = colunas;
    }

    public final Dimension computeSize(final JTable tabela)
    {
        return new Dimension(this.colunas.getColumn(1).getWidth() + this.colunas.getColumn(2).getWidth() + this.colunas.getColumn(3).getWidth()  + this.colunas.getColumn(4).getWidth() , 20);
    }
}
