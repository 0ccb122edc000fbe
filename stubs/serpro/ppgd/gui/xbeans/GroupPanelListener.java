// Stand-in for the absent serpro.ppgd framework: listener told when a JButtonGroupPanel selection changes.
package serpro.ppgd.gui.xbeans;

public interface GroupPanelListener extends java.util.EventListener {

	void atualizaPainel(GroupPanelEvent evento);
}
