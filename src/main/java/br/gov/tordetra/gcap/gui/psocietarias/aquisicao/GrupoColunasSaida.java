/*
 * Column group whose caption spans columns 3 and 4. Its width follows theirs at each call.
 */
package br.gov.tordetra.gcap.gui.psocietarias.aquisicao;

import classes.ColumnGroup;
import classes.CompositeColumnModel;

import java.awt.Dimension;

import javax.swing.JTable;

final class GrupoColunasSaida extends ColumnGroup
{
	private CompositeColumnModel columnModel;
	
    GrupoColunasSaida(CabecalhoApuracaoTabela container, String label, CompositeColumnModel columnModel)
    {
        super(label);
        this.columnModel = columnModel;
    }
    
    public final Dimension computeSize(JTable table)
    {
        // The height is fixed at 20 and the table argument is ignored. For example, widths 80 and
        // 120 give a 200×20 caption.
        return new Dimension(columnModel.getColumn(3).getWidth() + columnModel.getColumn(4).getWidth(), 20);
    }
}
