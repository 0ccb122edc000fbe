// Stand-in for the absent serpro.ppgd framework: listener of the content changes of an editor's field.
package serpro.ppgd.gui.xbeans.listener;

import java.util.EventListener;

public interface ValueChangeListener extends EventListener {

	void valueChanged(ValueChangeEvent evento);
}
