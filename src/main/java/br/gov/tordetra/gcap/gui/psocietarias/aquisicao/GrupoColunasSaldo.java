/*
 * Column group whose caption spans columns 5, 6 and 7. Its width follows theirs at each call.
 */
package br.gov.tordetra.gcap.gui.psocietarias.aquisicao;

import classes.ColumnGroup;
import classes.CompositeColumnModel;

import java.awt.Dimension;

import javax.swing.JTable;

final class GrupoColunasSaldo extends ColumnGroup
{
	private CompositeColumnModel columnModel;
	
    GrupoColunasSaldo(CabecalhoApuracaoTabela container, String label, CompositeColumnModel columnModel)
    {
        super(label);
        this.columnModel = columnModel;
    }
    
    public final Dimension computeSize(JTable table)
    {
        // The height is fixed at 20 and the table argument is ignored. For example, widths 60, 90
        // and 110 give a 260×20 caption.
        return new Dimension(columnModel.getColumn(5).getWidth() + 
        					 columnModel.getColumn(6).getWidth() + 
        					 columnModel.getColumn(7).getWidth(), 20);
    }
}
