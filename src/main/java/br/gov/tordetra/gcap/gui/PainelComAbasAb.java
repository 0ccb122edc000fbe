/*
 * Base for a screen whose content is one coloured tabbed pane: subclasses create the tabs and
 * react to tab changes, while this class sends validation to the selected tab, refresh to every
 * tab and commit to the onCommit hook. The pane is created once in buildLayout and is what both
 * getComponent and getTabbedPane return.
 */
package br.gov.tordetra.gcap.gui;

import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.ObjetoNegocio;

import br.gov.tordetra.gcap.gui.componente.ColoredTabbedPane;

public abstract class PainelComAbasAb extends PainelDemonstrativoAb {
    private static final long serialVersionUID = 1L;

    protected abstract void criarAbas();
    protected abstract void aoMudarAba();
    protected abstract String[] getTabNames();

    
    /**
     * Set only by the constructor that takes it; null after the no-argument constructor.
     */
    private ObjetoNegocio negocio;

	private ColoredTabbedPane tabs;

	/**
	 * Order matters: buildLayout creates the tabbed pane that criarAbas fills and that
	 * addTabListener attaches to. getTabNames is called but its result is not used.
	 */
	public PainelComAbasAb() {		
		buildLayout();
		getTabNames();
		criarAbas();
		addTabListener();
		// The help ID is read during construction, so an override must not rely on subclass
		// fields, which are not yet initialised; a null ID skips registration.
		String helpId = getHelpId();
		if (helpId != null) {
            PlataformaPPGD.getPlataforma().setHelpID(this, helpId);
        }
	}
	
	/**
	 * Unlike the no-argument constructor, this one does not call criarAbas; tabs must be added
	 * later.
	 */
	public PainelComAbasAb(ObjetoNegocio obj) {
		this.negocio = obj;
		buildLayout();
		getTabNames();
		addTabListener();
		String helpId = getHelpId();
		if (helpId != null) {
            PlataformaPPGD.getPlataforma().setHelpID(this, helpId);
        }
	}
	
	@Override
	public javax.swing.ImageIcon getIcon() {
		return null;
	}
	
	@Override
	public final boolean isConteudoValido() {
		// Validity is that of the selected tab alone; a tab must be selected and it must be a
		// PainelDemonstrativoAb.
		return ((PainelDemonstrativoAb)this.tabs.getSelectedComponent()).isConteudoValido();
	}

	@Override
	public final void refresh() {
		// getTabs casts each tab to ActionItem and this loop casts it again to
		// PainelDemonstrativoAb, so every tab must be both.
		ActionItem[] tabs = this.getTabs();
		for (ActionItem item : tabs) {
			((PainelDemonstrativoAb) item).refresh();
		}
	}

	@Override
	public final void commit() {
		// commit is final; subclasses put their saving logic in onCommit, which does nothing by
		// default.
		onCommit();
	}
	
	@Override
	public final javax.swing.JComponent getComponent() {
		return this.tabs;
	}
		
	
	private void addTabListener() {
		this.tabs.addChangeListener(new TabChangeListener(this));
	}
	
	protected void onCommit() {
	}
	
	@Override
	public final javax.swing.JTabbedPane getTabbedPane() {
		return tabs;
	}
		
	/**
	 * The pane fills the panel inside standard container gaps, preferring 408 by 283 px and
	 * growing without limit.
	 */
	private void buildLayout() {
		this.tabs = new ColoredTabbedPane();
		this.setBackground(new java.awt.Color(198, 198, 198));
        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(layout.createSequentialGroup()
                        .addContainerGap()
                        .add(tabs, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 408, Short.MAX_VALUE)
                        .addContainerGap())
            );
            layout.setVerticalGroup(
                layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(org.jdesktop.layout.GroupLayout.TRAILING, layout.createSequentialGroup()
                        .addContainerGap()
                        .add(tabs, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 283, Short.MAX_VALUE)
                        .addContainerGap())
            );
	}
	
	public final ObjetoNegocio getNegocio() {
		return this.negocio;
	}
}
