// Stand-in for the absent serpro.ppgd framework: event of a JButtonGroupPanel selection change.
package serpro.ppgd.gui.xbeans;

public class GroupPanelEvent extends java.util.EventObject {

	public GroupPanelEvent(Object origem) {
		super(origem);
	}
}
