/*
 * Builds a horizontal row of eight buttons and two vertical separators for the purchase-and-sale
 * screen and relays button clicks to registered ToolBarCompraVendaListener objects. A click
 * travels from the button's anonymous ActionListener to a private ...ActionPerformed handler, then
 * to a dispatch method that calls the callback of the same name on every listener in the order
 * they were added. The listener list is created on the first add and set back to null when the
 * last listener is removed, so every dispatch method checks for null first. The getters return the
 * button instances themselves, so changes made through them show on this toolbar.
 */
package br.gov.tordetra.gcap.gui.psocietarias;

import br.gov.tordetra.gcap.gui.listener.ToolBarCompraVendaListener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.LayoutStyle;

import serpro.ppgd.infraestrutura.PlataformaPPGD;

/**
 * Barra de ferramentas da tela de compra e venda.
 * 
 */
public class JGcapCompraVendaToolbar extends JPanel {

    /**
     * Fixed serialization version, needed because JPanel is Serializable.
     */
    private static final long serialVersionUID = 1L;

	// listeners.
    private java.util.List<ToolBarCompraVendaListener> listaEscutadores;

	/**
	 * Labelled "Editar" with mnemonic A; its clicks reach onBtnAbrirClick.
	 */
	private JButton jButtonAbrir;

	private JButton jButtonAjuda;

	private JButton jButtonExcluir;

	private JButton jButtonImprimir;

	/**
	 * Labelled "Compra"; its clicks reach onBtnNovaCompraClick.
	 */
	private JButton jButtonNovaCompra;

	/**
	 * Labelled "Venda"; its clicks reach onBtnNovaVendaClick.
	 */
	private JButton jButtonNovaVenda;

	/**
	 * Labelled "Saldo Inicial"; its clicks reach onBtnNovoSaldoInicialClick.
	 */
	private JButton jButtonNovoSaldoInicial;

	/**
	 * Labelled "Transportar", yet its clicks reach onBtnSairClick; the field and getter keep the
	 * Sair name.
	 */
	private JButton jButtonSair;

	/**
	 * Divider between the Saldo Inicial/Compra/Venda group and the Imprimir/Editar/Excluir group.
	 */
	private JSeparator jSeparator1;

	/**
	 * Divider between Excluir and the Transportar/Ajuda pair.
	 */
	private JSeparator jSeparator2;

    /** Creates new form JGcapCompraVendaToolbar */
    public JGcapCompraVendaToolbar() {
        // Must run first, because setHelpID below receives jButtonAjuda, which is null until
        // initComponents creates it.
        initComponents();
        // Registers one help topic string through the PPGD platform singleton, first for the whole
        // toolbar and then for the Ajuda button.
        PlataformaPPGD.getPlataforma().setHelpID(this,
		"Anexos/Planilha - Apuração do Custo de Aquisição");
        PlataformaPPGD.getPlataforma().setHelpID(jButtonAjuda,
		"Anexos/Planilha - Apuração do Custo de Aquisição");

    }

    /**
     * Passes the original event unchanged to each registered listener, in insertion order. When no
     * listener is registered the list is null and the click is dropped. Callbacks must not add or
     * remove listeners, because the loop walks the live list.
     */
    private void dispatchOnBtnAbrirClick(ActionEvent pEvento) {
        if (listaEscutadores != null) {
            for (ToolBarCompraVendaListener lListener : listaEscutadores) {
                lListener.onBtnAbrirClick(pEvento);
            }
        }
    }

    /**
     * Same pattern as dispatchOnBtnAbrirClick, but calls onBtnImprimirClick.
     */
    private void dispatchOnBtnImprimirClick(ActionEvent pEvento) {
        if (listaEscutadores != null) {
            for (ToolBarCompraVendaListener lListener : listaEscutadores) {
                lListener.onBtnImprimirClick(pEvento);
            }
        }
    }

    /**
     * Fired by the button labelled "Transportar".
     */
    private void dispatchOnBtnSairClick(ActionEvent pEvento) {
        if (listaEscutadores != null) {
            for (ToolBarCompraVendaListener lListener : listaEscutadores) {
                lListener.onBtnSairClick(pEvento);
            }
        }
    }

    private void dispatchOnBtnExcluirClick(ActionEvent pEvento) {
        if (listaEscutadores != null) {
            for (ToolBarCompraVendaListener lListener : listaEscutadores) {
                lListener.onBtnExcluirClick(pEvento);
            }
        }
    }

    /**
     * Fired by the "Saldo Inicial" button.
     */
    private void dispatchOnBtnNovoSaldoInicialClick(ActionEvent pEvento) {
        if (listaEscutadores != null) {
            for (ToolBarCompraVendaListener lListener : listaEscutadores) {
                lListener.onBtnNovoSaldoInicialClick(pEvento);
            }
        }
    }

    private void dispatchOnBtnNovaCompraClick(ActionEvent pEvento) {
        if (listaEscutadores != null) {
            for (ToolBarCompraVendaListener lListener : listaEscutadores) {
                lListener.onBtnNovaCompraClick(pEvento);
            }
        }
    }
    
    private void dispatchOnBtnNovaVendaClick(ActionEvent pEvento) {
        if (listaEscutadores != null) {
            for (ToolBarCompraVendaListener lListener : listaEscutadores) {
                lListener.onBtnNovaVendaClick(pEvento);
            }
        }
    }

    /**
     * Permite inserir um listener para os eventos dessa barra.
     * 
     * @param pListener
     *            o listener.
     */
    public void addToolBarCompraVendaListener(ToolBarCompraVendaListener pListener) {
        // The list is created only here. Outside add and remove it is null exactly when no
        // listener is registered, and the dispatch methods rely on that.
        if (listaEscutadores == null) {
            listaEscutadores = new ArrayList<ToolBarCompraVendaListener>();
        }
        // Duplicates are kept, so a listener added twice is called twice per click and needs two
        // removals.
        listaEscutadores.add(pListener);
    }
    
    /**
     * Permite remover um listener para os eventos dessa barra.
     * 
     * @param pListener
     *            o listener.
     */
    public void removeToolBarCompraVendaListener(ToolBarCompraVendaListener pListener) {
        if (listaEscutadores != null) {
            // ArrayList.remove drops only the first equal entry; removing a listener that was
            // never added changes nothing.
            listaEscutadores.remove(pListener);
            // Going back to null restores the no-listener state that add and the dispatch methods
            // test for.
            if (listaEscutadores.isEmpty()) {
                listaEscutadores = null;
            }
        }
    }    

    /**
     * Returns the live button, so enabling or relabelling it through this reference changes the
     * toolbar directly.
     */
    public JButton getBtnAbrir() {
        return jButtonAbrir;
    }

    public JButton getBtnNovoSaldoInicial(){
    	return jButtonNovoSaldoInicial;
    }
    
    public JButton getBtnNovaVendaInicial() {
        return jButtonNovaVenda;
    }
    
    public JButton getBtnNovaCompraInicial() {
        return jButtonNovaCompra;
    }
    
    public JButton getBtnExcluir() {
        return jButtonExcluir;
    }
    
    public JButton getBtnAjuda() {
        return jButtonAjuda;
    }

    public JButton getBtnImprimir() {
        return jButtonImprimir;
    }

    public JButton getBtnSair() {
        return jButtonSair;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
	private void initComponents() {
		// Every component is created before any is configured, since the GroupLayout built below
		// refers to each one.
		this.jButtonNovoSaldoInicial = new javax.swing.JButton();
		this.jButtonNovaCompra = new javax.swing.JButton();
		this.jButtonNovaVenda = new javax.swing.JButton();
		this.jButtonAjuda = new javax.swing.JButton();
		this.jButtonExcluir = new javax.swing.JButton();
		this.jButtonAbrir = new javax.swing.JButton();
		this.jButtonImprimir = new javax.swing.JButton();
		this.jButtonSair = new javax.swing.JButton();
		this.jSeparator1 = new javax.swing.JSeparator();
		this.jSeparator2 = new javax.swing.JSeparator();

		// Non-opaque, so the parent's background shows through the toolbar.
		this.setOpaque(false);

		// Swing mnemonic: Alt+N activates this button.
		this.jButtonNovoSaldoInicial.setMnemonic('n');
		this.jButtonNovoSaldoInicial.setText("Saldo Inicial");
		this.jButtonNovoSaldoInicial.setToolTipText("Saldo Inicial");
		// Only the 25-pixel height of this size takes effect. The horizontal group below pins each
		// button's width to its own fixed value, because min, preferred and max are equal there.
		this.jButtonNovoSaldoInicial.setPreferredSize(new java.awt.Dimension(86, 25));
		// Each button listener only forwards the event to a private handler, which forwards it to
		// the matching dispatch method.
		this.jButtonNovoSaldoInicial.addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent evt) {
				jButtonNovoSaldoInicialSaldoInicialActionPerformed(evt);
			}
		});

		jButtonNovaCompra.setMnemonic('r');
		jButtonNovaCompra.setText("Compra");
		jButtonNovaCompra.setToolTipText("Compra");
		jButtonNovaCompra.setPreferredSize(new java.awt.Dimension(86, 25));
		jButtonNovaCompra.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonNovaCompraActionPerformed(evt);
			}
		});

		jButtonNovaVenda.setMnemonic('V');
		jButtonNovaVenda.setText("Venda");
		jButtonNovaVenda.setToolTipText("Venda");
		jButtonNovaVenda.setPreferredSize(new java.awt.Dimension(86, 25));
		jButtonNovaVenda.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonNovaVendaActionPerformed(evt);
			}
		});

		jButtonAjuda.setMnemonic('j');
		jButtonAjuda.setText("Ajuda");
		jButtonAjuda.setToolTipText("Ajuda");
		jButtonAjuda.setPreferredSize(new java.awt.Dimension(86, 25));
		jButtonAjuda.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonAjudaActionPerformed(evt);
			}
		});

		jButtonExcluir.setMnemonic('x');
		jButtonExcluir.setText("Excluir");
		jButtonExcluir.setToolTipText("Excluir");
		jButtonExcluir.setPreferredSize(new java.awt.Dimension(86, 25));
		jButtonExcluir.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonExcluirActionPerformed(evt);
			}
		});

		jButtonAbrir.setMnemonic('A');
		jButtonAbrir.setText("Editar");
		jButtonAbrir.setToolTipText("Editar");
		jButtonAbrir.setPreferredSize(new java.awt.Dimension(86, 25));
		jButtonAbrir.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonAbrirActionPerformed(evt);
			}
		});

		jButtonImprimir.setMnemonic('I');
		jButtonImprimir.setText("Imprimir");
		jButtonImprimir.setToolTipText("Imprimir");
		jButtonImprimir.setPreferredSize(new java.awt.Dimension(86, 25));
		jButtonImprimir.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonImprimirActionPerformed(evt);
			}
		});

		// The visible label reads "Transportar" while the handler chain ends in onBtnSairClick.
		jButtonSair.setMnemonic('T');
		jButtonSair.setText("Transportar");
		jButtonSair.setToolTipText("Transportar");
		jButtonSair.setPreferredSize(new java.awt.Dimension(86, 25));
		jButtonSair.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonSairSaldoInicialActionPerformed(evt);
			}
		});

		// Vertical orientation makes both separators draw as upright dividers between button
		// groups.
		jSeparator1.setOrientation(javax.swing.SwingConstants.VERTICAL);

		jSeparator2.setOrientation(javax.swing.SwingConstants.VERTICAL);

		// Order from left to right: container gap, Saldo Inicial 111, Compra 108, Venda 105, fixed
		// 9-pixel gap, separator 6, Imprimir 111, Editar 105, Excluir 105, fixed 8-pixel gap,
		// separator 7, Transportar 100, Ajuda 105. The buttons alone take
		// 111+108+105+111+105+105+100+105 = 850 pixels. Add 13 for the separators and 17 for the
		// fixed gaps, before any related gaps.
		final GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
				GroupLayout.Alignment.TRAILING, layout.createSequentialGroup().addContainerGap().addComponent(
						jButtonNovoSaldoInicial, GroupLayout.PREFERRED_SIZE, 111,
						GroupLayout.PREFERRED_SIZE).addPreferredGap(
						LayoutStyle.ComponentPlacement.RELATED).addComponent(jButtonNovaCompra,
						GroupLayout.PREFERRED_SIZE, 108,
						GroupLayout.PREFERRED_SIZE).addPreferredGap(
						LayoutStyle.ComponentPlacement.RELATED).addComponent(jButtonNovaVenda,
						GroupLayout.PREFERRED_SIZE, 105,
						GroupLayout.PREFERRED_SIZE).addGap(9, 9, 9).addComponent(jSeparator1,
						GroupLayout.PREFERRED_SIZE, 6,
						GroupLayout.PREFERRED_SIZE).addPreferredGap(
						LayoutStyle.ComponentPlacement.RELATED).addComponent(jButtonImprimir,
						GroupLayout.PREFERRED_SIZE, 111,
						GroupLayout.PREFERRED_SIZE).addPreferredGap(
						LayoutStyle.ComponentPlacement.RELATED).addComponent(jButtonAbrir,
						GroupLayout.PREFERRED_SIZE, 105,
						GroupLayout.PREFERRED_SIZE).addPreferredGap(
						LayoutStyle.ComponentPlacement.RELATED).addComponent(jButtonExcluir,
						GroupLayout.PREFERRED_SIZE, 105,
						GroupLayout.PREFERRED_SIZE).addGap(8, 8, 8).addComponent(jSeparator2,
						GroupLayout.PREFERRED_SIZE, 7,
						GroupLayout.PREFERRED_SIZE).addPreferredGap(
						LayoutStyle.ComponentPlacement.RELATED).addComponent(jButtonSair,
						GroupLayout.PREFERRED_SIZE, 100,
						GroupLayout.PREFERRED_SIZE).addPreferredGap(
						LayoutStyle.ComponentPlacement.RELATED).addComponent(jButtonAjuda,
						GroupLayout.PREFERRED_SIZE, 105,
						GroupLayout.PREFERRED_SIZE)));
		// The separators prefer 29 pixels and stretch without limit. The buttons sit in a
		// non-resizable parallel group, with Transportar/Ajuda and Imprimir/Editar/Excluir each
		// baseline-aligned so their texts line up.
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jSeparator1,
				GroupLayout.DEFAULT_SIZE, 29, Short.MAX_VALUE).addComponent(jSeparator2,
				GroupLayout.DEFAULT_SIZE, 29, Short.MAX_VALUE).addGroup(layout
				.createParallelGroup(GroupLayout.Alignment.TRAILING, false).addComponent(
						jButtonNovoSaldoInicial, GroupLayout.Alignment.LEADING,
						GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
						Short.MAX_VALUE).addGroup(GroupLayout.Alignment.LEADING,
						layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(jButtonSair, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addComponent(jButtonAjuda, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
								Short.MAX_VALUE)).addGroup(GroupLayout.Alignment.LEADING,
						layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jButtonImprimir,
								GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(
								jButtonAbrir, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addComponent(jButtonExcluir, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
										Short.MAX_VALUE)).addComponent(
						jButtonNovaCompra, GroupLayout.Alignment.LEADING,
						GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(
						jButtonNovaVenda, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE,
						GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
	}

	/**
	 * The handlers do nothing but forward, which keeps the Swing wiring apart from listener
	 * notification.
	 */
	private void jButtonNovoSaldoInicialSaldoInicialActionPerformed(final ActionEvent evt) {
        dispatchOnBtnNovoSaldoInicialClick(evt);        
    }

	private void jButtonNovaCompraActionPerformed(java.awt.event.ActionEvent evt) {
        dispatchOnBtnNovaCompraClick(evt);
    }

	private void jButtonNovaVendaActionPerformed(java.awt.event.ActionEvent evt) {
        dispatchOnBtnNovaVendaClick(evt);
    }

	private void jButtonAjudaActionPerformed(java.awt.event.ActionEvent evt) {
    }

	private void jButtonExcluirActionPerformed(java.awt.event.ActionEvent evt) {
        dispatchOnBtnExcluirClick(evt);
    }

	private void jButtonAbrirActionPerformed(java.awt.event.ActionEvent evt) {
        dispatchOnBtnAbrirClick(evt);
    }

	private void jButtonImprimirActionPerformed(java.awt.event.ActionEvent evt) {
        dispatchOnBtnImprimirClick(evt);
    }

	/**
	 * Handler for the "Transportar" button; despite its SaldoInicial name it dispatches the Sair
	 * event.
	 */
	private void jButtonSairSaldoInicialActionPerformed(final java.awt.event.ActionEvent evt) {
        dispatchOnBtnSairClick(evt);
    }
}
