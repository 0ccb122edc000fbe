/*
 * Shows when the open demonstrativo was last saved, using a single label with a clock icon that
 * stays hidden until a save is reported. Of the DemonstrativoListener callbacks, only
 * demonstrativoSalvo does any work. It reads the save time from
 * ControladorGui.getDemonstrativoAberto() and rewrites the label's text and tooltip.
 */
package br.gov.tordetra.gcap.gui;

import br.gov.tordetra.gcap.entidades.DemonstrativoGCAP;
import br.gov.tordetra.gcap.gui.listener.DemonstrativoListener;
import br.gov.tordetra.gcap.util.DataUtil;

import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import serpro.ppgd.negocio.DataHora;

public class HoraSalvamentoPanel extends JPanel implements DemonstrativoListener {
  private JLabel lblSalvamento;

  public HoraSalvamentoPanel() {
    initComponents();
    this.lblSalvamento.setVisible(false);
  }

  private void initComponents() {
    this.lblSalvamento = new JLabel();
    // A one-row GridLayout with any number of columns, so the single label fills the panel.
    setLayout(new GridLayout(1, 0));
    this.lblSalvamento.setFont(new Font("Arial", 0, 11));
    this.lblSalvamento.setIcon(new ImageIcon(getClass().getResource("/icones/png20px/relogio.png")));
    this.lblSalvamento.setText("Ainda não foi salvo");
    add(this.lblSalvamento);
  }

  @Override public void demonstrativoAberto() {}

  /**
   * @see DemonstrativoListener#demonstrativoVaiFechar()
   */
  @Override
  public boolean demonstrativoVaiFechar() {
    return true;
  }

  /**
   * @see DemonstrativoListener#demonstrativoFechado()
   */
  @Override
  public void demonstrativoFechado() {}

  @Override public void mudouNumeroDemonstrativos() {}

  @Override
  public void demonstrativoSalvo() {
    this.mostrarHoraSalvamento();
  }

  private void mostrarHoraSalvamento() {
    // When no demonstrativo is open, the label is left exactly as it was.
    DemonstrativoGCAP declaracao = ControladorGui.getDemonstrativoAberto();
    if (declaracao != null) {

      DataHora lData = declaracao.getDataHoraSalvamento();

      String lTexto = null;

      if (lData == null) {
        this.lblSalvamento.setVisible(false);
      } else {
        Object[] params = {lData.asDate()};
        // A save made today shows only the 24-hour time (%tT, hours:minutes:seconds). An older
        // save puts day/month/year before the time, and both formats read the same single argument
        // through the 1$ index.
        if (!DataUtil.isDataHoje(lData)) {
          lTexto = String.format("Informações salvas %1$td/%1$tm/%1$tY às %1$tT.", params);
        } else {
          lTexto = String.format("Informações salvas às %1$tT.", params);
        }
      }
      this.lblSalvamento.setText(lTexto);
      this.lblSalvamento.setToolTipText(lTexto);
      this.lblSalvamento.setVisible(true);
    }
  }
}
