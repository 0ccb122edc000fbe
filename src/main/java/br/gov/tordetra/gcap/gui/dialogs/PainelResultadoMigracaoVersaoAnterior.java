/*
 * Swing panel that reports the outcome of migrating demonstrativos from a previous version.
 * Migrated and corrupted demonstrativos appear in two separate scrollable lists, with one OK
 * button below. The constructor builds the empty layout. A caller then fills each list by passing
 * a newline-separated string to the matching setter, and OK hides the window that holds the panel.
 * The setters can be called any time after construction, because both lists exist from then on.
 */
package br.gov.tordetra.gcap.gui.dialogs;

import br.gov.tordetra.gcap.gui.util.Dialogs;

import java.awt.Color;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;

public class PainelResultadoMigracaoVersaoAnterior extends JPanel {
    public PainelResultadoMigracaoVersaoAnterior() {
        initComponents();
    }
    
	/**
	 * Each list sits in a bordered scroll pane under its label, inside a white panel of its own.
	 * Both panels sit in a bordered content panel above the OK button.
	 */
	private void initComponents() {

        painelConteudo = new JPanel();
        painelMigrados = new JPanel();
        labelMigrados = new JLabel();
        scrollMigrados = new JScrollPane();
        listaMigrados = new JList();
        painelCorrompidos = new JPanel();
        labelCorrompidos = new JLabel();
        scrollCorrompidos = new JScrollPane();
        listaCorrompidos = new JList();
        botaoOk = new JButton();

        setBackground(new Color(240, 241, 245));

        painelConteudo.setBackground(new Color(255, 255, 255));
        painelConteudo.setBorder(BorderFactory.createLineBorder(new Color(211, 222, 232)));

        painelMigrados.setBackground(new Color(255, 255, 255));

        labelMigrados.setText("Demonstrativos migrados com sucesso:");

        scrollMigrados.setBorder(BorderFactory.createLineBorder(new Color(211, 222, 232)));
        scrollMigrados.setViewportView(listaMigrados);

        GroupLayout painelMigradosLayout = new GroupLayout(painelMigrados);
        painelMigrados.setLayout(painelMigradosLayout);
        // The migrated list has a fixed preferred width of 333 and height of 65, and its panel
        // keeps container gaps on the top, left and right.
        painelMigradosLayout.setHorizontalGroup(painelMigradosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(painelMigradosLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(painelMigradosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(scrollMigrados, GroupLayout.PREFERRED_SIZE, 333, GroupLayout.PREFERRED_SIZE)
                    .addComponent(labelMigrados))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        painelMigradosLayout.setVerticalGroup(painelMigradosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(painelMigradosLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(labelMigrados)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(scrollMigrados, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        painelCorrompidos.setBackground(new Color(255, 255, 255));

        labelCorrompidos.setText("Demonstrativos com arquivo corrompido (não migrados):");

        scrollCorrompidos.setBorder(BorderFactory.createLineBorder(new Color(211, 222, 232)));
        scrollCorrompidos.setViewportView(listaCorrompidos);

        GroupLayout painelCorrompidosLayout = new GroupLayout(painelCorrompidos);
        painelCorrompidos.setLayout(painelCorrompidosLayout);
        // Unlike the migrated panel, the corrupted panel has no container gaps. The label and list
        // share the same 333-pixel width and are padded only by flexible trailing gaps.
        painelCorrompidosLayout.setHorizontalGroup(painelCorrompidosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(painelCorrompidosLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(painelCorrompidosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(painelCorrompidosLayout.createSequentialGroup()
                        .addComponent(labelCorrompidos)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addGroup(painelCorrompidosLayout.createSequentialGroup()
                        .addComponent(scrollCorrompidos, GroupLayout.PREFERRED_SIZE, 333, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, Short.MAX_VALUE))))
        );
        // A flexible gap between the label and the list lets the label stay at the top while the
        // list stays at the bottom when the panel grows.
        painelCorrompidosLayout.setVerticalGroup(painelCorrompidosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(painelCorrompidosLayout.createSequentialGroup()
                .addComponent(labelCorrompidos)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(scrollCorrompidos, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE))
        );

        GroupLayout painelConteudoLayout = new GroupLayout(painelConteudo);
        painelConteudo.setLayout(painelConteudoLayout);
        // The migrated panel stretches horizontally while the corrupted panel keeps its preferred
        // size.
        painelConteudoLayout.setHorizontalGroup(painelConteudoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(painelConteudoLayout.createSequentialGroup()
                .addGroup(painelConteudoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(painelMigrados, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(painelCorrompidos, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        // Vertically, the migrated panel absorbs extra height (preferred 109) and the corrupted
        // panel stays at its preferred height, aligned to the bottom.
        painelConteudoLayout.setVerticalGroup(painelConteudoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, painelConteudoLayout.createSequentialGroup()
                .addComponent(painelMigrados, GroupLayout.DEFAULT_SIZE, 109, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(painelCorrompidos, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        botaoOk.setText("OK");
        // The OK button's listener receives this panel.
        botaoOk.addActionListener(new ResultadoMigracaoActionListener(this));

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The OK button is offset by a fixed 142 pixels from the left and is 87 wide. A trailing
        // gap of at least 25 follows the widest row.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(142, 142, 142)
                        .addComponent(botaoOk, GroupLayout.PREFERRED_SIZE, 87, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(painelConteudo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(25, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(painelConteudo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(botaoOk)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }
    
    /**
     * Each line becomes one list row. For example, "A\nB" gives two rows and "A\nB\n" also gives
     * two, since split drops trailing empty strings, while "" gives a single empty row. The
     * argument must not be null. Calling the setter again replaces the rows.
     */
    public final void setDemonstrativosMigrados(String demonstrativos) {
        listaMigrados.setListData(demonstrativos.split("\n"));
    }
    
    /**
     * The same splitting applies as in setDemonstrativosMigrados, on the corrupted list.
     */
    public final void setDemonstrativosCorrompidos(String demonstrativos) {
        listaCorrompidos.setListData(demonstrativos.split("\n"));
    }

    /**
     * The window is hidden through Dialogs.hideRootWindow, and the list contents are left as they
     * were.
     */
    void botaoOkActionPerformed(ActionEvent evt) {
        Dialogs.hideRootWindow(this);
    }

    private JButton botaoOk;
    private JLabel labelMigrados;
    private JLabel labelCorrompidos;
    private JPanel painelConteudo;
    private JPanel painelMigrados;
    private JPanel painelCorrompidos;
    private JScrollPane scrollMigrados;
    private JScrollPane scrollCorrompidos;
    private JList listaCorrompidos;
    private JList listaMigrados;    
}
