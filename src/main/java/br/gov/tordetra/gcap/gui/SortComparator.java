/*
 * Comparator for column 0 of DemonstrativoTable. JPanel values compare by the text of their last
 * child when it is a JLabel: a label sorts before a non-label, null text sorts before any text.
 * Two Strings compare directly, and any other pair reports the first value as smaller.
 */
package br.gov.tordetra.gcap.gui;

import java.awt.Component;
import java.util.Comparator;

import javax.swing.JLabel;
import javax.swing.JPanel;

final class SortComparator implements Comparator<Object> {


	
	SortComparator(DemonstrativoTable demonstrativoTable) {
	}

	@Override
	public final int compare(Object val1, Object val2) {
		if (val1 instanceof JPanel) {
			JPanel p1 = (JPanel)val1;
			JPanel p2 = (JPanel)val2;
			
			// compares the text of the last component of each panel
			int index1 = p1.getComponentCount() > 0 ? p1.getComponentCount() - 1 : p1.getComponentCount();
			int index2 = p2.getComponentCount() > 0 ? p2.getComponentCount() - 1 : p2.getComponentCount();
			
			Component c1 = p1.getComponent(index1);
			Component c2 = p2.getComponent(index2);
			
			if(c1 instanceof JLabel && c2 instanceof JLabel){
				String s1 = ((JLabel) c1).getText();
				String s2 = ((JLabel) c2).getText();
				
				if (s1 != null && s2 != null) {
					// String.compareTo orders by UTF-16 code units, so it is case-sensitive:
					// "Zeta" sorts before "alfa".
					return s1.compareTo(s2);
				} else if (s1 == null && s2 == null) {
					return 0;
				} else if (s1 == null) {
					return -1;
				} else {
					return 1;
				}
			} else if (c1 instanceof JLabel && !(c2 instanceof JLabel)) {
				return -1;
			} else if(!(c1 instanceof JLabel) && c2 instanceof JLabel) {
				return 1;
			} else {
				return 0;
			}
			
		}else if(val1 instanceof String && val2 instanceof String){
			String s1 = (String)val1;
			String s2 = (String) val2;
			
			if (s1 != null && s2 != null) {
				return s1.compareTo(s2);
			} else if (s1 == null && s2 == null) {
				return 0;
			} else if (s1 == null) {
				return -1;
			} else {
				return 1;
			}
		}else {
			// Any pair that is neither two Strings nor starts with a JPanel gives -1, whatever the
			// order of the arguments.
			return -1;
		}
	}

}
