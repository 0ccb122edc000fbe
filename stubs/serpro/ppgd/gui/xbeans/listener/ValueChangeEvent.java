// Stand-in for the absent serpro.ppgd framework: the content of an editor's field changed.
package serpro.ppgd.gui.xbeans.listener;

import java.util.EventObject;

public class ValueChangeEvent extends EventObject {

	public ValueChangeEvent(Object origem) {
		super(origem);
	}
}
