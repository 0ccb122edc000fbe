/*
 * Opens a calculator in a non-modal dialog over the main window. execCalculadora puts the
 * calculator into the dialog, sizes and centers it, and tells the calculator when the window is
 * closing.
 */
package br.gov.tordetra.gcap.gui.acoes;

import br.gov.tordetra.gcap.gui.abstracao.ActionAb;
import br.gov.tordetra.gcap.gui.calc.CalculadoraComValorInterno;
import classes.Mensagens;

import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JFrame;

import serpro.ppgd.infraestrutura.PlataformaPPGD;

public class AbrirCalculadoraAction extends ActionAb {

	private static final long serialVersionUID = 1L;

	@Override
	public void executarAcao(ActionEvent e) {
		abrirCalculadora(PlataformaPPGD.getPlataforma().getJanelaPrincipal());
	}

	public void abrirCalculadora(JFrame pParent) {

		// The final false makes the dialog non-modal, so the main window stays usable while the
		// calculator is open.
		JDialog lDialog = new JDialog(pParent,Mensagens.getMensagem("TituloCalculadora"), false);

		execCalculadora(pParent, lDialog);
	}

	protected void execCalculadora(JFrame pParent, JDialog pDialog) {
		final CalculadoraComValorInterno lCalc = new CalculadoraComValorInterno();
		lCalc.setJanela(pDialog);
		lCalc.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
		pDialog.getContentPane().add(lCalc);
		// pack runs before setLocationRelativeTo so that centering uses the final dialog size.
		pDialog.pack();
		pDialog.setLocationRelativeTo(pParent);

		// terminouTransporte is called on window closing, before the dialog goes away.
		pDialog.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				lCalc.terminouTransporte();
			}
		});
		pDialog.setVisible(true);
	}
}
