// Stand-in for the absent serpro.ppgd framework: Codigo combo that completes the description as the user types.
package serpro.ppgd.gui.xbeans.autocomplete;

import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;

import serpro.ppgd.gui.xbeans.JEditCodigo;

public class JAutoCompleteEditCodigo extends JEditCodigo {

	public JAutoCompleteEditCodigo() {
		// Matches typed text against each row's toString() (its description) and keeps the selection to table rows.
		AutoCompleteDecorator.decorate(combo);
	}
}
