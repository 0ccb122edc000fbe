/*
 * Shows a history of operations as right-aligned text that the user cannot edit. The panel puts a
 * text pane inside a scroll pane whose vertical bar is always visible, and then sets the paragraph
 * style. Callers get the pane through getTxtPaneHistorico.
 */
package br.gov.tordetra.gcap.util.calc;

import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

public class HistoricoForm extends JPanel {

    private JScrollPane jScrollPane1;
    private JTextPane txtPaneHistorico;

    public HistoricoForm() {
        initComponents();

        // This must run after initComponents, which creates the pane. Passing true replaces the
        // pane's paragraph attributes, giving right alignment with a 10-point right indent.
        SimpleAttributeSet attribs = new SimpleAttributeSet();
        StyleConstants.setAlignment(attribs, StyleConstants.ALIGN_RIGHT);
        StyleConstants.setRightIndent(attribs, 10);
        txtPaneHistorico.setParagraphAttributes(attribs, true);
    }

    /**
     * @return the txtPaneHistorico
     */
    public JTextPane getTxtPaneHistorico() {
        return txtPaneHistorico;
    }

    /**
     * @param txtPaneHistorico the txtPaneHistorico to set
     */
    public void setTxtPaneHistorico(JTextPane txtPaneHistorico) {
        // Only the field changes; the scroll pane still shows the pane built in initComponents.
        this.txtPaneHistorico = txtPaneHistorico;
    }

    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        txtPaneHistorico = new javax.swing.JTextPane();

        jScrollPane1.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

        txtPaneHistorico.setToolTipText("Histórico de operações");
        // Disabled so the history cannot be edited.
        txtPaneHistorico.setEnabled(false);
        jScrollPane1.setViewportView(txtPaneHistorico);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 248, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 51, Short.MAX_VALUE)
        );
    }
}
