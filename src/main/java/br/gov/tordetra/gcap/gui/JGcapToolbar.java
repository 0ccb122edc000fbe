/*
 * Shows a right-aligned row of three CRUD buttons (Novo, Editar, Excluir) and forwards each click
 * to every registered ToolBarListener. A click goes from the generated ActionListener to the
 * jButton...ActionPerformed handler and then to the matching dispatch method. That method shows
 * the glass pane, calls each listener in registration order and hides the glass pane in a finally
 * block. The listener list is created on the first add and reset to null when the last listener is
 * removed. When registered on a TableModel, the panel enables Editar and Excluir only while the
 * model has rows.
 */
package br.gov.tordetra.gcap.gui;

import br.gov.tordetra.gcap.gui.listener.ToolBarListener;
import br.gov.tordetra.gcap.gui.util.Dialogs;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

/**
 * Painel de comandos para CRUD
 *
 */
public class JGcapToolbar extends JPanel implements TableModelListener {

	private static final long serialVersionUID = 1L;
	/**
	 * Null until the first addToolBarListener call and again after the last removal, which is why
	 * every dispatch method tests for null. Duplicates are kept, so a listener added twice is
	 * called twice per click.
	 */
	private List<ToolBarListener> listaEscutadores;
	private JButton jButtonAbrir;
	private JButton jButtonExcluir;
	private JButton jButtonNovo;

	public JGcapToolbar() {
		initComponents();
	}

	/**
	 * Handles an Editar click, the button held in jButtonAbrir. The finally block hides the glass
	 * pane even when a listener throws. The exception still propagates, and any listeners after
	 * the one that threw are not called.
	 */
	private void dispatchOnBtnAbrirClick(final ActionEvent pEvento) {
		Dialogs.showGlassPane();
		try {
			if (listaEscutadores != null) {
				for (final ToolBarListener lListener : listaEscutadores) {
					lListener.onBtnAbrirClick(pEvento);
				}
			}
		} finally {
			Dialogs.hideGlassPane();
		}
	}

	/**
	 * Same sequence as the Editar dispatch, calling onBtnExcluirClick on each listener.
	 */
	private void dispatchOnBtnExcluirClick(final ActionEvent pEvento) {
		Dialogs.showGlassPane();
		try {
			if (listaEscutadores != null) {
				for (final ToolBarListener lListener : listaEscutadores) {
					lListener.onBtnExcluirClick(pEvento);
				}
			}
		} finally {
			Dialogs.hideGlassPane();
		}
	}

	/**
	 * Same sequence again for Novo, calling onBtnNovoClick.
	 */
	private void dispatchOnBtnNovoClick(final ActionEvent pEvento) {
		Dialogs.showGlassPane();
		try {
			if (listaEscutadores != null) {
				for (final ToolBarListener lListener : listaEscutadores) {
					lListener.onBtnNovoClick(pEvento);
				}
			}
		} finally {
			Dialogs.hideGlassPane();
		}
	}

	public void addToolBarListener(final ToolBarListener pListener) {
		if (listaEscutadores == null) {
			listaEscutadores = new ArrayList<>();
		}
		listaEscutadores.add(pListener);
	}

	/**
	 * List.remove drops only the first matching entry, so a listener added twice must be removed
	 * twice. Emptying the list resets the field to null, the state the dispatch methods test for.
	 */
	public void removeToolBarListener(final ToolBarListener pListener) {
		if (listaEscutadores != null) {
			listaEscutadores.remove(pListener);
			if (listaEscutadores.isEmpty()) {
				listaEscutadores = null;
			}
		}
	}

    /**
     * @return botão com ação abrir
     */
    public JButton getBtnAbrir() {
        return jButtonAbrir;
    }

    /**
     * @return botão com ação novo
     */
    public JButton getBtnNovo() {
        return jButtonNovo;
    }

    /**
     * @return botão com ação excluir
     */
    public JButton getBtnExcluir() {
        return jButtonExcluir;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
	// <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jButtonNovo = new JButton();
        jButtonAbrir = new JButton();
        jButtonExcluir = new JButton();

        setBorder(null);
        setOpaque(false);
        // The buttons keep their 90x25 preferred size and line up against the right edge in the
        // order they are added: Novo, Editar, Excluir.
        setLayout(new FlowLayout(FlowLayout.RIGHT));

        jButtonNovo.setMnemonic('n');
        jButtonNovo.setText("Novo");
        jButtonNovo.setToolTipText("Novo");
        jButtonNovo.setPreferredSize(new Dimension(90, 25));
        jButtonNovo.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                jButtonNovoActionPerformed(evt);
            }
        });
        add(jButtonNovo);

        // The button stored in jButtonAbrir is labelled Editar, uses mnemonic 'e' and reports
        // through onBtnAbrirClick.
        jButtonAbrir.setMnemonic('e');
        jButtonAbrir.setText("Editar");
        jButtonAbrir.setToolTipText("Editar");
        jButtonAbrir.setPreferredSize(new Dimension(90, 25));
        jButtonAbrir.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                jButtonAbrirActionPerformed(evt);
            }
        });
        add(jButtonAbrir);

        jButtonExcluir.setMnemonic('x');
        jButtonExcluir.setText("Excluir");
        jButtonExcluir.setToolTipText("Excluir");
        jButtonExcluir.setPreferredSize(new Dimension(90, 25));
        jButtonExcluir.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                jButtonExcluirActionPerformed(evt);
            }
        });
        add(jButtonExcluir);
    }// </editor-fold>//GEN-END:initComponents

	private void jButtonNovoActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonNovoActionPerformed
		dispatchOnBtnNovoClick(evt);
	}// GEN-LAST:event_jButtonNovoActionPerformed

	private void jButtonAbrirActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonAbrirActionPerformed
		dispatchOnBtnAbrirClick(evt);
	}// GEN-LAST:event_jButtonAbrirActionPerformed

	private void jButtonExcluirActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonExcluirActionPerformed
		dispatchOnBtnExcluirClick(evt);
	}// GEN-LAST:event_jButtonExcluirActionPerformed

	/**
	 * The event source is cast to TableModel, so this panel must only be registered on table
	 * models. Novo is never changed here. Example: a model going from 2 rows to 0 disables Editar
	 * and Excluir, and adding one row enables both again. Before the first event, both keep
	 * Swing's default enabled state.
	 */
	@Override
	public void tableChanged(final TableModelEvent e) {
		final TableModel lModel = (TableModel) e.getSource();
		final boolean lHabilitar = lModel.getRowCount() > 0;
		jButtonAbrir.setEnabled(lHabilitar);
		jButtonExcluir.setEnabled(lHabilitar);

	}
}
