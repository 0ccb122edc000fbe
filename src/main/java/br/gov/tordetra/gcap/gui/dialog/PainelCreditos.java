/*
 * Credits panel: a fixed-size background with an HTML credits label in a transparent scroll pane
 * and an OK button below it. The constructor builds the layout and puts the scroll bar at its
 * minimum. It then swaps two image placeholders in ConstantesIf.HTML_CREDITOS for resource URLs,
 * sets the result as the label text and starts a RolagemVertical on the scroll pane. OK hides the
 * enclosing window, and an Ovo key listener is attached to that button.
 */
package br.gov.tordetra.gcap.gui.dialog;

import br.gov.tordetra.gcap.app.ConstantesIf;
import br.gov.tordetra.gcap.gui.componente.Ovo;
import br.gov.tordetra.gcap.gui.dialogs.PainelCreditosBackground;
import br.gov.tordetra.gcap.gui.util.Dialogs;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

public class PainelCreditos extends JPanel {

    /**
     * Cria o painel de créditos.
     */
    public PainelCreditos() {

        // Creates scrollCreditos, conteudoCreditos and btOk, so every later step in the
        // constructor depends on running after it.
        initComponents();

        // Puts the view at the top before the credits text is set and before the scrolling begins.
        scrollCreditos.getVerticalScrollBar().setValue(
                scrollCreditos.getVerticalScrollBar().getMinimum());

        btOk.addKeyListener(new Ovo());

        String htmlCreditos = ConstantesIf.HTML_CREDITOS;

        // Class.getResource returns null for a missing image, so toExternalForm would then throw
        // NullPointerException and the panel would not be built. Each replace swaps every
        // occurrence of its placeholder.
        htmlCreditos = htmlCreditos.replace("[marcaReceita]", PainelCreditos.class
                .getResource("/imagens/marcaReceita.png").toExternalForm());

        htmlCreditos = htmlCreditos.replace("[marcaSerpro]", PainelCreditos.class
                .getResource("/imagens/marcaSerpro.png").toExternalForm());

        // Replaces the short text set in initComponents with the full credits.
        conteudoCreditos.setText(htmlCreditos);

        rolarCreditos();

        requestFocus();
    }

    /**
     * A new RolagemVertical is made on each call and given only the scroll pane; this panel does
     * not keep it or stop it.
     */
    private void rolarCreditos() {

        RolagemVertical rolagem = new RolagemVertical(scrollCreditos);
        rolagem.start();
    }

    private void initComponents() {

        painelCreditosBackground = new PainelCreditosBackground();
        scrollCreditos = new JScrollPane();
        conteudoCreditos = new JLabel();
        btOk = new JButton();

        // Same size as the background panel, which the outer layout holds at its preferred size.
        setPreferredSize(new Dimension(527, 627));

        painelCreditosBackground.setPreferredSize(new Dimension(527, 627));

        // The viewport and the scroll pane are transparent and have no border, so the background
        // panel shows behind the credits text.
        scrollCreditos.getViewport().setOpaque(false);
        scrollCreditos.setBorder(null);
        // Horizontal scrolling is turned off, so the content can only move vertically.
        scrollCreditos.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        scrollCreditos.setOpaque(false);

        // Style 1 is Font.BOLD.
        conteudoCreditos.setFont(new Font("Arial", 1, 11));
        conteudoCreditos.setText("Equipe RFB e Equipe SERPRO...");
        scrollCreditos.setViewportView(conteudoCreditos);

        btOk.setText("OK");
        btOk.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                btOkActionPerformed(evt);
            }
        });

        GroupLayout painelCreditosBackgroundLayout = new GroupLayout(
                painelCreditosBackground);
        painelCreditosBackground.setLayout(painelCreditosBackgroundLayout);
        // The scroll pane starts 29 pixels from the left and stays 468 wide; with the 30 pixel
        // trailing gap that totals the panel's 527. The button sits between fixed gaps of 233 and
        // 234 and can stretch.
        painelCreditosBackgroundLayout
                .setHorizontalGroup(painelCreditosBackgroundLayout
                        .createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(
                                painelCreditosBackgroundLayout
                                        .createSequentialGroup()
                                        .addGroup(
                                                painelCreditosBackgroundLayout
                                                        .createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addGroup(
                                                                painelCreditosBackgroundLayout
                                                                        .createSequentialGroup()
                                                                        .addGap(29,
                                                                                29,
                                                                                29)
                                                                        .addComponent(
                                                                                scrollCreditos,
                                                                                GroupLayout.PREFERRED_SIZE,
                                                                                468,
                                                                                GroupLayout.PREFERRED_SIZE))
                                                        .addGroup(
                                                                painelCreditosBackgroundLayout
                                                                        .createSequentialGroup()
                                                                        .addGap(233,
                                                                                233,
                                                                                233)
                                                                        .addComponent(
                                                                                btOk,
                                                                                GroupLayout.DEFAULT_SIZE,
                                                                                GroupLayout.DEFAULT_SIZE,
                                                                                Short.MAX_VALUE)
                                                                        .addGap(234,
                                                                                234,
                                                                                234)))
                                        .addGap(30, 30, 30)));
        // A 75 pixel top gap, a scroll pane fixed at 514 and a 5 pixel gap come to 594. That
        // leaves 33 of the 627 for the button and a final gap that can shrink to zero.
        painelCreditosBackgroundLayout
                .setVerticalGroup(painelCreditosBackgroundLayout
                        .createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(
                                painelCreditosBackgroundLayout
                                        .createSequentialGroup()
                                        .addGap(75, 75, 75)
                                        .addComponent(
                                                scrollCreditos,
                                                GroupLayout.PREFERRED_SIZE,
                                                514, GroupLayout.PREFERRED_SIZE)
                                        .addGap(5, 5, 5)
                                        .addComponent(btOk)
                                        .addGap(0, 4, Short.MAX_VALUE)));

        // Holds the background panel at its preferred size in the top-left corner; any extra space
        // goes to the trailing gaps.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(
                GroupLayout.Alignment.LEADING).addGroup(
                layout.createSequentialGroup().addGap(0, 0, 0).addComponent(
                        painelCreditosBackground, GroupLayout.PREFERRED_SIZE,
                        GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(0, 0,
                        Short.MAX_VALUE)));
        layout.setVerticalGroup(layout.createParallelGroup(
                GroupLayout.Alignment.LEADING).addGroup(
                layout.createSequentialGroup().addGap(0, 0, 0).addComponent(
                        painelCreditosBackground, GroupLayout.PREFERRED_SIZE,
                        GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(0, 0,
                        Short.MAX_VALUE)));
    }

    /**
     * Hides the root window containing this panel; the panel itself is not disposed here.
     */
    private void btOkActionPerformed(ActionEvent evt) {
        Dialogs.hideRootWindow(this);
    }

    /**
     * The fields below are assigned only in initComponents, which the constructor calls first.
     */
    private JButton btOk;

    private JLabel conteudoCreditos;

    private PainelCreditosBackground painelCreditosBackground;

    private JScrollPane scrollCreditos;

}
