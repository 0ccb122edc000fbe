/*
 * Lets the user pick demonstrativos to export to IRPF, using a table beside a column of Avançar,
 * Cancelar and Ajuda buttons. The constructor wires Avançar and Cancelar to the ExportarIRPF
 * action listeners and attaches selection and mouse listeners to the table. Those listeners get
 * this panel, and they can reach the package-visible fields and the avancarAcao and cancelarAcao
 * methods. avancarAcao hides the dialog, asks for a destination directory, and hands the chooser
 * and its response to ExportarIRPFTask. cancelarAcao only hides the dialog.
 */
package br.gov.tordetra.gcap.gui.dialogs;

import br.gov.tordetra.gcap.gui.DemonstrativoTable;

import classes.AnoExercicio;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.JDialog;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import serpro.ppgd.gui.filechooser.FileChooser;
import serpro.ppgd.gui.filechooser.FileChooserFactory;
import serpro.ppgd.gui.filechooser.FileChooserResponse;
import serpro.ppgd.gui.filechooser.FileChooserSelectionMode;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.infraestrutura.util.ProcessoSwing;

public class PainelExportarDemonstrativoIRPF extends javax.swing.JPanel {

    private javax.swing.JButton botaoAjuda;
    private javax.swing.JButton botaoCancelar;
    /** Botão para avançar a operação */
    javax.swing.JButton botaoAvancar;
    /** Tabela com demonstrativos do usuário */
    DemonstrativoTable tabelaDemonstrativos;
    private javax.swing.JLabel rotulo;
    private javax.swing.JPanel painelBotoes;
    private javax.swing.JScrollPane scrollTabela;

    /** Cria o painel de seleção do demonstrativo a exportar */
    public PainelExportarDemonstrativoIRPF() {
        rotulo = new javax.swing.JLabel();
        painelBotoes = new javax.swing.JPanel();
        botaoAvancar = new javax.swing.JButton();
        botaoCancelar = new javax.swing.JButton();
        botaoAjuda = new javax.swing.JButton();
        scrollTabela = new javax.swing.JScrollPane();
        tabelaDemonstrativos = new DemonstrativoTable();

        // The same background is applied to painelBotoes, so the button column blends into the
        // panel.
        setBackground(new java.awt.Color(241, 245, 249));
        setForeground(new java.awt.Color(255, 255, 255));

        rotulo.setFont(new java.awt.Font("Arial", 0, 11));
        rotulo.setForeground(new java.awt.Color(0, 74, 106));
        rotulo.setText("Selecione o Demonstrativo para exportar para o IRPF");

        painelBotoes.setBackground(new java.awt.Color(241, 245, 249));
        painelBotoes.setForeground(new java.awt.Color(255, 255, 255));

        botaoAvancar.setMnemonic('O');
        botaoAvancar.setText("Avançar");
        // Starts disabled, and nothing in this class re-enables it, so it stays off until some
        // other code turns it on.
        botaoAvancar.setEnabled(false);
        botaoAvancar.addActionListener(new ExportarIRPFActionListener(this));

        botaoCancelar.setMnemonic('C');
        botaoCancelar.setText("Cancelar");
        botaoCancelar.addActionListener(new ExportarIRPFSecondaryActionListener(this));

        botaoAjuda.setMnemonic('A');
        botaoAjuda.setText("Ajuda");

        GroupLayout painelBotoesLayout = new GroupLayout(painelBotoes);
        painelBotoes.setLayout(painelBotoesLayout);
        painelBotoesLayout.setHorizontalGroup(
            painelBotoesLayout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, painelBotoesLayout.createSequentialGroup()
                .addContainerGap()
                .add(painelBotoesLayout.createParallelGroup(GroupLayout.TRAILING)
                    .add(GroupLayout.LEADING, botaoAvancar, GroupLayout.DEFAULT_SIZE, 90, Short.MAX_VALUE)
                    .add(GroupLayout.LEADING, painelBotoesLayout.createParallelGroup(GroupLayout.LEADING, false)
                        .add(botaoCancelar, GroupLayout.DEFAULT_SIZE, 90, Short.MAX_VALUE)
                        .add(botaoAjuda, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addContainerGap())
        );
        // Links the three buttons so they share one width, which is the widest preferred width
        // among them.
        painelBotoesLayout.linkSize(new Component[] {botaoAjuda, botaoCancelar, botaoAvancar}, GroupLayout.HORIZONTAL);
        painelBotoesLayout.setVerticalGroup(
            painelBotoesLayout.createParallelGroup(GroupLayout.LEADING)
            .add(painelBotoesLayout.createSequentialGroup()
                .add(botaoAvancar)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(botaoCancelar)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(botaoAjuda)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Gives the three buttons a common height as well, keeping the stacked column uniform.
        painelBotoesLayout.linkSize(new Component[] {botaoAjuda, botaoCancelar, botaoAvancar}, GroupLayout.VERTICAL);

        botaoAvancar.getAccessibleContext().setAccessibleName("OK");
        scrollTabela.setViewportView(tabelaDemonstrativos);

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // Horizontally, the table has a preferred width of 616 and may grow without limit, while
        // the button panel stays at its preferred width on the right.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.TRAILING)
                    .add(GroupLayout.LEADING, rotulo)
                    .add(layout.createSequentialGroup()
                        .add(scrollTabela, GroupLayout.DEFAULT_SIZE, 616, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(painelBotoes, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // Vertically, the table is fixed at 239 pixels, with a gap from 0 to unbounded below it.
        // The button panel stretches to fill the row.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(rotulo)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(painelBotoes, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(layout.createSequentialGroup()
                        .add(scrollTabela, GroupLayout.PREFERRED_SIZE, 239, GroupLayout.PREFERRED_SIZE)
                        .add(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );

        // Screen readers announce this longer instruction instead of the visible label text,
        // including how to move the focus to the table and move through it.
        rotulo.getAccessibleContext().setAccessibleName("Selecione o demonstrativo que deseja abrir. Para colocar o foco na tabela de demonstrativos, aperte a tecla TAB, e utilize as setas para cima e para baixo para navegar pelos demonstrativos.");

        PlataformaPPGD plataforma = PlataformaPPGD.getPlataforma();
        // The panel and the Ajuda button get the same help ID, so a help request from either one
        // opens the same topic.
        plataforma.setHelpID(this,
                "Como fazer para.../Abrir Demonstrativo");
        plataforma.setHelpID(botaoAjuda,
                "Como fazer para.../Abrir Demonstrativo");

        // permite selecionar vários demonstrativos na tabela
        tabelaDemonstrativos.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        // addSelectionListener is a DemonstrativoTable method. Combined with multiple-interval
        // selection, it lets the listener react to selections of any size.
        tabelaDemonstrativos.addSelectionListener(
            new ExportarIRPFSelectionListener(this));
        tabelaDemonstrativos.addMouseListener(
            new ExportarIRPFMouseListener(this));

        // Makes the empty viewport area below the rows white instead of the panel's background
        // colour.
        scrollTabela.getViewport().setBackground(Color.WHITE);
    }

    /** Oculta o diálogo, pede o diretório de destino e executa a exportação. */
    void avancarAcao(ActionEvent evt) {
        ((JDialog) SwingUtilities.getRoot(this)).setVisible(false);
        // The line above casts this panel's root to JDialog, so the panel must sit in a JDialog.
        // After hiding it, the main window is repainted and revalidated so it is redrawn before
        // the file chooser opens.
        PlataformaPPGD.getPlataforma().getJanelaPrincipal().repaint();
        PlataformaPPGD.getPlataforma().getJanelaPrincipal().validate();
        FileChooser chooser = FileChooserFactory.getInstance().createFileChooser();
        // The year in the title is AnoExercicio.getAnoAtual() plus one, appended with no space. If
        // getAnoAtual returns N, the title reads "Exportar para IRPF" followed directly by N+1.
        chooser.setDialogTitle("Exportar para IRPF" + String.valueOf(AnoExercicio.getAnoAtual() + 1));
        chooser.setApproveButtonText("Exportar");
        chooser.setApproveButtonToolTipText("Exportar para IRPF"
                + String.valueOf(AnoExercicio.getAnoAtual() + 1));
        // One directory only, with no all-files filter, because the export target is a destination
        // folder.
        chooser.setMultiSelectionEnabled(false);
        chooser.setAcceptAllFileFilterUsed(false);
        chooser.setFileSelectionMode(FileChooserSelectionMode.DIRECTORIES_ONLY);
        // The response is passed on unchecked; ExportarIRPFTask must handle cancellation
        // itself.
        FileChooserResponse response = chooser.showSaveDialog(PlataformaPPGD.getPlataforma().getJanelaPrincipal());
        // Redraws the main window again once the chooser has closed, before the export task
        // starts.
        PlataformaPPGD.getPlataforma().getJanelaPrincipal().repaint();
        PlataformaPPGD.getPlataforma().getJanelaPrincipal().validate();
        // The task receives this panel, the chooser response and the chooser itself, so it can
        // read the chosen directory and act on how the dialog was closed.
        ProcessoSwing.executa(new ExportarIRPFTask(this, response, chooser));
    }

    /** Oculta o diálogo sem exportar. */
    void cancelarAcao(ActionEvent evt) {
        ((JDialog) SwingUtilities.getRoot(this)).setVisible(false);
    }
}
