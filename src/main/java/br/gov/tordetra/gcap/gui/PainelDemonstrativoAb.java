/*
 * Default Screen implementation for panels: help shown; no primary action, confirm, message or
 * header; content always valid; no-op hooks; null title, icon and component. Its tab helpers all
 * work through getTabbedPane, which is null here, so they find no tabs until a subclass returns a
 * pane.
 */
package br.gov.tordetra.gcap.gui;

import classes.ConfiguracaoAplicacao;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public abstract class PainelDemonstrativoAb extends JPanel implements Screen {

	private static final long serialVersionUID = 1L;

	@Override
	public boolean hasHelp() {
		return true;
	}

	@Override
	public boolean hasPrimaryAction() {
		return false;
	}

	@Override
	public boolean hasConfirm() {
		return false;
	}

	@Override
	public String getMessage() {
		return null;		
	}

	@Override
	public boolean hasMessage() {
		return false;
	}

	@Override
	public boolean hasHeader() {
		return false;
	}

	@Override
	public String getHeader() {
		return null;
	}

	@Override
	public void onClose() {
		
	}

	@Override
	public void onAction() {
	}

	@Override
	public boolean isConteudoValido() {
		return true;
	}

	@Override
	public void commit() {
		
	}

	@Override
	public void refresh() {
		
	}

	@Override
	public String getTitle() {
		return null;
	}

	@Override
	public JComponent getComponent() {
		return null;
	}

	@Override
	public ImageIcon getIcon() {
		return null;
	}
	
	/**
	 * true only when a pane exists with at least one tab; getTabs builds a fresh array on each of
	 * its two calls.
	 */
	public boolean hasTabs(){
		if(getTabs() != null && getTabs().length > 0)
			return true;
		else
			return false;
	}
	
	@Override
	public JTabbedPane getTabbedPane(){
		return null;
	}
	
	/**
	 * Returns null, never an empty array, when there is no pane or no tab; each tab component is
	 * cast to ActionItem.
	 */
	public ActionItem[] getTabs() {
		ActionItem[] tabbedPane = null;
		if(getTabbedPane() != null && getTabbedPane().getTabCount() > 0){
			tabbedPane = new ActionItem[(getTabbedPane().getTabCount())];
			for (int i = 0; i < getTabbedPane().getTabCount(); i++) {
				tabbedPane[i] = (ActionItem) getTabbedPane().getComponentAt(i);
			}
		}
		return tabbedPane;
	}
	
	/**
	 * Unknown or disabled titles are ignored; the tab must be a PainelDemonstrativoAb, and focus
	 * moves to its component unless the application type is 1.
	 */
	public void selectTab(String tabName, boolean requestFocus){
		int tabIndex = indexOfTabName(tabName);
		if(tabIndex != -1 && getTabbedPane().isEnabledAt(tabIndex)){
			getTabbedPane().setSelectedIndex(tabIndex);
			PainelDemonstrativoAb panel = (PainelDemonstrativoAb) getTabbedPane().getComponentAt(tabIndex);
			if(panel.getComponent() != null && ConfiguracaoAplicacao.getTipoAplicacao() != 1){
				panel.getComponent().requestFocusInWindow();
			}
		}
	}
	
	/**
	 * Matches by tab title through JTabbedPane.indexOfTab; -1 when there are no tabs or no title
	 * matches.
	 */
	public int indexOfTabName(String tabName){
		if(hasTabs()){
			return getTabbedPane().indexOfTab(tabName);
		}
		
		return -1;
	}
	
	public void setTabEnabled(String tabName, boolean enabled){
		int tabIndex = indexOfTabName(tabName);
		if(tabIndex >= 0){
			getTabbedPane().setEnabledAt(tabIndex, enabled);
		}
	}
	
    public EditableTable getTable() {
        return null;
    }

	@Override
	public String getHelpId() {
		return null;
	}

}
