/*
 * Builds a confirmation panel offering an export to IRPF, with Sim, Não and Ajuda buttons. The
 * constructor first lays out every component in initComponents, then replaces the placeholder
 * label text with a formatted message and registers help topics. The static bridge methods at the
 * end let code outside the class reach the private button handlers with a given panel. Both
 * handlers cast the panel's root window to JDialog and hide it, so the panel must sit inside a
 * JDialog before a button is pressed.
 */
package br.gov.tordetra.gcap.gui.dialogs;

import br.gov.tordetra.gcap.gui.util.Dialogs;
import br.gov.tordetra.gcap.util.AplicacaoPropertiesUtil;
import classes.Mensagens;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import serpro.ppgd.infraestrutura.PlataformaPPGD;

public class PainelExportarIRPFAviso extends JPanel {

	private static final long serialVersionUID = 1L;
	/**
	 * Registered for both the panel and the Ajuda button, so either one leads to the same help
	 * topic.
	 */
	private static final String HELP_ID = "Como fazer para.../Exportar para IRPF 2025";
    private JButton btnAjuda;
	private JButton btnNao;
    private JButton btnSim;
    private JLabel jLabel1;
    private JPanel jPanel2;
    private JLabel label;

    public PainelExportarIRPFAviso() {
        initComponents();
       
        // Fixes keyboard focus traversal across the three buttons in the order Sim, Não, Ajuda.
        Dialogs.setTabTraversalKeys(btnSim, btnNao, btnAjuda);

        PlataformaPPGD.getPlataforma().setHelpID(this, HELP_ID);
        PlataformaPPGD.getPlataforma().setHelpID(this.btnAjuda, HELP_ID);
        // The year shown is one past the configured exercise; if getExercicioAsInt returns 10, the
        // string is "11".
        String anoExercicioIRPF = String.valueOf(AplicacaoPropertiesUtil.getExercicioAsInt() + 1);
        // Message "000002" receives the same year twice, overwriting the placeholder text set in
        // initComponents.
        label.setText(Mensagens.getMensagem("000002", new String[]{anoExercicioIRPF, anoExercicioIRPF}));
        jLabel1.setText(Mensagens.getMensagem("000003"));
    }

    private void initComponents() {

        this.jPanel2 = new JPanel();
        this.label = new JLabel();
        this.jLabel1 = new JLabel();
        this.btnSim = new JButton();
        this.btnNao = new JButton();
        this.btnAjuda = new JButton();

        this.setBackground(new Color(241, 245, 249));

        this.jPanel2.setBackground(Color.white);
        this.jPanel2.setBorder(BorderFactory.createLineBorder(new Color(211, 222, 232)));

        this.label.setFont(new Font("Arial", 0, 11));
        this.label.setForeground(new Color(0, 74, 106));
        // Placeholder only; the constructor replaces it once layout is built.
        this.label.setText("atribuido em tempo de execução");

        GroupLayout jPanel2Layout = new GroupLayout(this.jPanel2);
        this.jPanel2.setLayout(jPanel2Layout);
        // The label sits between container gaps and may grow without limit, so the white box
        // widens with the dialog from a preferred width of 496.
        jPanel2Layout.setHorizontalGroup(
                jPanel2Layout.createParallelGroup(GroupLayout.LEADING).add(
                        jPanel2Layout.createSequentialGroup().addContainerGap().add(this.label, GroupLayout.DEFAULT_SIZE, 496, Short.MAX_VALUE).addContainerGap()));
        jPanel2Layout.setVerticalGroup(jPanel2Layout.createParallelGroup(GroupLayout.LEADING).add(
                jPanel2Layout.createSequentialGroup().addContainerGap().add(this.label, GroupLayout.DEFAULT_SIZE, 68, Short.MAX_VALUE).addContainerGap()));

        this.label.getAccessibleContext().setAccessibleName("");

        this.jLabel1.setFont(new Font("Arial", 0, 11));
        this.jLabel1.setForeground(new Color(0, 74, 106));
        this.jLabel1.setText(Mensagens.getMensagem("000003"));

        this.btnSim.setMnemonic('S');
        this.btnSim.setText("Sim");
        this.btnSim.addActionListener(new AvisoExportarIRPFActionListener(this));

        this.btnNao.setMnemonic('N');
        this.btnNao.setText("Não");
        this.btnNao.addActionListener(new AvisoExportarIRPFSecondaryActionListener(this));

        this.btnAjuda.setMnemonic('A');
        this.btnAjuda.setText("Ajuda");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The button row is offset 202 pixels from the left edge, while jLabel1 is held at a fixed
        // width of 362.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.LEADING).add(
                        layout.createSequentialGroup().add(
                                layout.createParallelGroup(GroupLayout.LEADING).add(
                                        layout.createSequentialGroup().add(202, 202, 202).add(this.btnSim).addPreferredGap(LayoutStyle.RELATED).add(this.btnNao).addPreferredGap(
                                                LayoutStyle.RELATED).add(this.btnAjuda)).add(layout.createSequentialGroup().addContainerGap().add(this.jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).add(
                                        layout.createSequentialGroup().addContainerGap().add(this.jLabel1, GroupLayout.PREFERRED_SIZE, 362, GroupLayout.PREFERRED_SIZE))).addContainerGap(GroupLayout.DEFAULT_SIZE,
                                Short.MAX_VALUE)));
        // Linking sizes makes all three buttons as wide as the widest, so Sim, Não and Ajuda line
        // up evenly.
        layout.linkSize(new Component[]{this.btnAjuda, this.btnNao, this.btnSim}, GroupLayout.HORIZONTAL);
        // Top to bottom: the white box, an unrelated gap, jLabel1, then a stretchable gap of at
        // least 26 that pushes the baseline-aligned buttons to the bottom.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(GroupLayout.TRAILING,
                layout.createSequentialGroup().addContainerGap().add(this.jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(
                        LayoutStyle.UNRELATED).add(this.jLabel1).addPreferredGap(LayoutStyle.RELATED, 26, Short.MAX_VALUE).add(
                        layout.createParallelGroup(GroupLayout.BASELINE).add(this.btnSim).add(this.btnNao).add(this.btnAjuda)).addContainerGap()));
        layout.linkSize(new Component[]{this.btnAjuda, this.btnNao, this.btnSim}, GroupLayout.VERTICAL);
    }

    /**
     * Hides the dialog without disposing it; a root that is not a JDialog would make the cast
     * throw ClassCastException.
     */
    private void btnNaoActionPerformed(ActionEvent evt) {
        ((JDialog) SwingUtilities.getRoot(this)).setVisible(false);
    }

    /**
     * Hides the dialog exactly as the Não handler does before computing the year.
     */
    private void btnSimActionPerformed(ActionEvent evt) {
        ((JDialog) SwingUtilities.getRoot(this)).setVisible(false);

        String anoExercicioIRPF = String.valueOf(AplicacaoPropertiesUtil.getExercicioAsInt() + 1);
    }

    /** "Sim" (AvisoExportarIRPFActionListener). */
    static void acaoPrincipal(PainelExportarIRPFAviso painel, ActionEvent evt) {
        // Package-level static access lets a listener holding the panel run the private Sim
        // handler.
        painel.btnSimActionPerformed(evt);
    }

    /** "Não" (AvisoExportarIRPFSecondaryActionListener). */
    static void acaoSecundaria(PainelExportarIRPFAviso painel, ActionEvent evt) {
        // Same bridge for the private Não handler.
        painel.btnNaoActionPerformed(evt);
    }
}
