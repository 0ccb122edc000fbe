/*
 * Shows the time the open demonstrativo was last saved, in a one-label status panel with a clock
 * icon. As a DemonstrativoListener it reacts only to the saved event, rereading the save time from
 * the demonstrativo held by ControladorGui. Open, close and count-change events leave the label as
 * it was.
 */
package br.gov.tordetra.gcap.gui.principal;

import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.listener.DemonstrativoListener;
import br.gov.tordetra.gcap.negocio.entidades.demonstrativo.DemonstrativoGCAP;
import br.gov.tordetra.gcap.util.DataUtil;

import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import serpro.ppgd.negocio.DataHora;

public class HoraSalvamentoPanel extends JPanel implements
        DemonstrativoListener {
    private JLabel lblSalvamento;

    public HoraSalvamentoPanel() {
        initComponents();
    }

    private void initComponents() {
        lblSalvamento = new JLabel();

        setLayout(new GridLayout(1, 0));

        lblSalvamento.setFont(new Font("Arial", 0, 11));
        lblSalvamento.setIcon(new ImageIcon(getClass().getResource("/icones/png20px/relogio.png")));
        // Same text that mostrarHoraSalvamento uses when the demonstrativo has no save time.
        lblSalvamento.setText("Ainda não foi salvo");
        add(lblSalvamento);
    }

    public void demonstrativoAberto() {
    }

    public void demonstrativoFechado() {
    }

    public void mudouNumeroDemonstrativos() {
    }

    public void demonstrativoSalvo() {
        mostrarHoraSalvamento();
    }

    private void mostrarHoraSalvamento() {
        DemonstrativoGCAP lDemonstrativoGCAP = ControladorGui.getDemonstrativoAberto();
        DataHora lData = lDemonstrativoGCAP.getDataHoraSalvamento();
        String lTexto = null;
        if (lData == null) {
            lTexto = "Ainda não foi salvo";
        } else {
            Object[] params = {lData.asDate()};
            // %1$tT prints the 24-hour time as HH:MM:SS, so a save at 14:05:09 today reads
            // "Informações salvas às 14:05:09.". A save from an earlier day also gets the date as
            // dd/mm/yyyy before " às ".
            if (DataUtil.isDataHoje(lData)) {
                lTexto = String.format("Informações salvas às %1$tT.", params);
            } else {
                lTexto = String.format("Informações salvas %1$td/%1$tm/%1$tY às %1$tT.", params);
            }
        }
        lblSalvamento.setText(lTexto);
        lblSalvamento.setToolTipText(lTexto);
        lblSalvamento.setVisible(true);
    }
}
