/*
 * Table cell renderer for business values: Valor cells align right, Alfa left and other Informacao
 * centered, the cell border is replaced with an empty one, and the tooltip is the value's text
 * wrapped at 70 characters as HTML, or none when that text is blank. The same renderer component
 * is reused for every cell, so each call sets these properties again.
 */
package br.gov.tordetra.gcap.gui;

import classes.ConstantesAplicacao;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.Codigo;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.Valor;
import serpro.ppgd.negocio.util.UtilitariosString;

public class ObjectRenderer extends DefaultTableCellRenderer {

	private static final long serialVersionUID = 1L;
	
	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		// Values that are not Informacao keep whatever alignment the previous cell left on this
		// shared component.
		if (value instanceof Informacao) {
			if(value instanceof Valor){
				this.setHorizontalAlignment(SwingConstants.RIGHT);
			} else if(value instanceof Alfa) {
				this.setHorizontalAlignment(SwingConstants.LEFT);
			} else {
				this.setHorizontalAlignment(SwingConstants.CENTER);
			}
			
		}
        if (c instanceof JComponent) {
            JComponent jc = (JComponent) c;
           // Applied after super so it replaces the focus border that super may have set.
           jc.setBorder(ConstantesAplicacao.bordaVazia);
        }
		
		if(c instanceof JLabel && value != null){
			JLabel lblCell = (JLabel) c;
			// Codigo is tested before the general Informacao case so its tooltip uses the default
			// description rather than its toString.
			if (value instanceof Codigo) {
				Codigo cod = (Codigo)value;
				if(cod.isVazio()) {
					// A null tooltip turns the tooltip off for this cell.
					lblCell.setToolTipText(null);
				} else {
					lblCell.setToolTipText(UtilitariosString.strToHtml(UtilitariosString.insereQuebraDeLinha(cod.getDescricaoDefault(), 70, "\n")));
				}
			} else if(value instanceof Informacao) {
				Informacao inf = (Informacao)value;
				// Text made only of spaces counts as blank, so "   " gives no tooltip.
				if(inf.toString().trim().isEmpty()) {
					lblCell.setToolTipText(null);
				} else {
					lblCell.setToolTipText(UtilitariosString.strToHtml(UtilitariosString.insereQuebraDeLinha(inf.toString(), 70, "\n")));
				}
			}
		}		
		
		return c;
	}
	
	
	
}
