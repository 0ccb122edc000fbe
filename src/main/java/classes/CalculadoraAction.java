package classes;

import br.gov.tordetra.gcap.util.calc.CalculadoraComValorInterno;

import javax.swing.JDialog;

import serpro.ppgd.infraestrutura.PlataformaPPGD;

/**
 * Abre a calculadora numa janela não modal; fechar a janela termina um transporte em andamento
 * (CalculadoraWindowListener).
 */
public final class CalculadoraAction extends AcaoDemonstrativo {

	private static final long serialVersionUID = 1L;

	@Override
	public final void executar() {
		// The third argument makes the dialog non-modal, so the main window stays usable while it
		// is open.
		JDialog janela = new JDialog(PlataformaPPGD.getPlataforma().getJanelaPrincipal(), "Calculadora", false);
		CalculadoraComValorInterno calculadora = new CalculadoraComValorInterno();
		janela.getContentPane().add(calculadora);
		janela.addWindowListener(new CalculadoraWindowListener(this, calculadora));
		janela.pack();
		// Centred over the main window after pack has fixed its size.
		janela.setLocationRelativeTo(janela.getOwner());
		janela.setVisible(true);
	}
}
