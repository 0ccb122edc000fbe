/*
 * Right-aligned row of three buttons (Novo, Editar, Excluir) that turns each click into a call on
 * every registered ToolBarListener while Dialogs shows the glass pane. The Editar button is routed
 * to onBtnAbrirClick. As a TableModelListener it also enables Editar and Excluir only while the
 * observed table has rows. Novo is never disabled here, and all three buttons start enabled until
 * the first table event arrives.
 */
package br.gov.tordetra.gcap.gui.principal;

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

public class JGcapToolbar extends JPanel implements TableModelListener {
    private static final long serialVersionUID = 1L;
    /**
     * Created on the first add and set back to null when the last listener leaves, so every
     * dispatch method must check for null.
     */
    private List<ToolBarListener> listaEscutadores;
    private JButton jButtonAbrir;
    private JButton jButtonExcluir;
    private JButton jButtonNovo;
    
    public JGcapToolbar() {
        initComponents();
    }
    
    /**
     * The wait cursor brackets every listener call and is reset also when a listener throws.
     */
    private void dispatchOnBtnAbrirClick(ActionEvent pEvento) {
        Dialogs.showGlassPane();
        try {
            // With no listeners the glass pane is still shown and hidden, and nothing else
            // happens.
            if (listaEscutadores != null) {
                for (ToolBarListener lListener : listaEscutadores) {
                    lListener.onBtnAbrirClick(pEvento);
                }
            }
        } finally {
            Dialogs.hideGlassPane();
        }
    }
    
    /**
     * Same pattern as the Abrir dispatch: the glass pane wraps the loop, and listeners are called
     * in registration order.
     */
    private void dispatchOnBtnExcluirClick(ActionEvent pEvento) {
        Dialogs.showGlassPane();
        try {
            if (listaEscutadores != null) {
                for (ToolBarListener lListener : listaEscutadores) {
                    lListener.onBtnExcluirClick(pEvento);
                }
            }
        } finally {
            Dialogs.hideGlassPane();
        }
    }
    
    private void dispatchOnBtnNovoClick(ActionEvent pEvento) {
        Dialogs.showGlassPane();
        try {
            if (listaEscutadores != null) {
                for (ToolBarListener lListener : listaEscutadores) {
                    lListener.onBtnNovoClick(pEvento);
                }
            }
        } finally {
            Dialogs.hideGlassPane();
        }
    }
    
    /**
     * Duplicates are not filtered, so a listener added twice is called twice per click.
     */
    public void addToolBarListener(ToolBarListener pListener) {
        if (listaEscutadores == null) {
            listaEscutadores = new ArrayList<ToolBarListener>();
        }
        listaEscutadores.add(pListener);
    }
    
    /**
     * List.remove drops only the first matching entry, and removing an unknown listener changes
     * nothing.
     */
    public void removeToolBarListener(ToolBarListener pListener) {
        if (listaEscutadores != null) {
            listaEscutadores.remove(pListener);
            if (listaEscutadores.isEmpty()) {
                listaEscutadores = null;
            }
        }
    }
    
    /**
     * The buttons are exposed so callers can change them directly, but tableChanged may later
     * overwrite the enabled state of Editar and Excluir.
     */
    public JButton getBtnAbrir() {
        return jButtonAbrir;
    }
    
    public JButton getBtnNovo() {
        return jButtonNovo;
    }
    
    public JButton getBtnExcluir() {
        return jButtonExcluir;
    }
    
    private void initComponents() {
        jButtonNovo = new JButton();
        jButtonAbrir = new JButton();
        jButtonExcluir = new JButton();
        
        setBorder(null);
        setOpaque(false);
        setLayout(new FlowLayout(FlowLayout.RIGHT));
        
        // Mnemonics n, e and x give each button a keyboard shortcut.
        jButtonNovo.setMnemonic('n');
        jButtonNovo.setText("Novo");
        jButtonNovo.setToolTipText("Novo");
        jButtonNovo.setPreferredSize(new Dimension(90, 25));
        jButtonNovo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonNovoActionPerformed(evt);
            }
        });
        
        add(jButtonNovo);
        
        jButtonAbrir.setMnemonic('e');
        jButtonAbrir.setText("Editar");
        jButtonAbrir.setToolTipText("Editar");
        jButtonAbrir.setPreferredSize(new Dimension(90, 25));
        jButtonAbrir.addActionListener(new ActionListener() {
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
            public void actionPerformed(ActionEvent evt) {
                jButtonExcluirActionPerformed(evt);
            }
        });
        
        add(jButtonExcluir);
    }
    
    /**
     * The three handlers only forward the event, and all the work happens in the dispatch methods.
     */
    private void jButtonNovoActionPerformed(ActionEvent evt) {
        dispatchOnBtnNovoClick(evt);
    }
    
    private void jButtonAbrirActionPerformed(ActionEvent evt) {
        dispatchOnBtnAbrirClick(evt);
    }
    
    private void jButtonExcluirActionPerformed(ActionEvent evt) {
        dispatchOnBtnExcluirClick(evt);
    }
    
    /**
     * The event source is cast to TableModel, so this listener only suits events fired by a table
     * model. For example, a model with 0 rows disables Editar and Excluir, and adding one row
     * fires an event that enables both again.
     */
    public void tableChanged(TableModelEvent e) {
        TableModel lModel = (TableModel) e.getSource();
        boolean lHabilitar = lModel.getRowCount() > 0 ? true : false;
        jButtonAbrir.setEnabled(lHabilitar);
        jButtonExcluir.setEnabled(lHabilitar);
    }
}
