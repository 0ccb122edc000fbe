/*
 * Column group whose caption spans columns 1 and 2. Its width follows theirs at each call.
 */
package br.gov.tordetra.gcap.gui.psocietarias.aquisicao;

import classes.ColumnGroup;
import classes.CompositeColumnModel;

import java.awt.Dimension;

import javax.swing.JTable;

final class GrupoColunasEntrada extends ColumnGroup
{
	private CompositeColumnModel columnModel;
	
    GrupoColunasEntrada(CabecalhoApuracaoTabela container, String label, CompositeColumnModel columnModel)
    {
        super(label);
        this.columnModel = columnModel;
    }
    
    public final Dimension computeSize(JTable table)
    {
        // The height is fixed at 20 and the table argument is ignored. For example, widths 90 and
        // 110 give a 200×20 caption.
        return new Dimension(columnModel.getColumn(1).getWidth() + columnModel.getColumn(2).getWidth(), 20);
    }
}
