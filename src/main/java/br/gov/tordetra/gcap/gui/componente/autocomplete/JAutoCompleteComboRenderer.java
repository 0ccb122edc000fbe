/*
 * Makes the combo's list show each ElementoTabela by its getConteudo(1) text, handing that string
 * to the default renderer; a null value is rendered with null text.
 */
package br.gov.tordetra.gcap.gui.componente.autocomplete;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

import serpro.ppgd.negocio.ElementoTabela;

public class JAutoCompleteComboRenderer extends DefaultListCellRenderer {

	@Override
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		String lValor = null;
		if (value != null) {
			ElementoTabela lElemento = (ElementoTabela) value;
			lValor = lElemento.getConteudo(1);
		}
		return super.getListCellRendererComponent(list, lValor, index,
				isSelected, cellHasFocus);
	}

}
