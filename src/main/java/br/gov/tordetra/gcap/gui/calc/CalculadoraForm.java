/*
 * Lays out the calculator as a history pane, a display and a keypad area stacked in a
 * GridBagLayout. The keypad area holds either the keypad or the cancel-transport panel. Listeners
 * given to addActionListener go to both panels, so one handler receives commands whichever panel
 * is showing. gravarNoHistorico appends lines to the history document.
 */
package br.gov.tordetra.gcap.gui.calc;

import java.awt.event.ActionListener;

import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

import br.gov.tordetra.gcap.util.calc.HistoricoForm;

import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.util.LogPPGD;

/**
 * Calculadora não cientifica com teclado numérico
 * com translado de valor para campos de mesmo tipo 
 * exibindo e mantendo um histórico das operações.
 */
public class CalculadoraForm extends javax.swing.JPanel {

	/**
	 * Keypad that is shown, receives listeners and is returned by getTecladoForm; the keypad built
	 * in initComponents is removed by setCompacto(false).
	 */
	private TecladoForm tecladoForm;
	private CancelarTransporteForm cancelarTransporteForm;
	
	public CalculadoraForm() {
		super();
		initComponents();
		PlataformaPPGD.getPlataforma().setHelpID(this,"Como fazer para.../... Usar a Calculadora");
		// initComponents must run first because setCompacto uses areaTeclado.
		tecladoForm = new TecladoForm();
		cancelarTransporteForm = new CancelarTransporteForm();
		setCompacto(false);
		
	}

	public void addActionListener(ActionListener pActionListener) {
		tecladoForm.addActionListener(pActionListener);
		cancelarTransporteForm.addActionListener(pActionListener);
	}

	private void initComponents() {
		//GEN-BEGIN:initComponents
		historicoForm1 = new HistoricoForm();
		displayForm1 = new DisplayForm();
		areaTeclado = new javax.swing.JPanel();
		tecladoForm1 = new TecladoForm();

		setLayout(new java.awt.GridBagLayout());

		historicoForm1.setPreferredSize(new java.awt.Dimension(248, 70));
		java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		// Extra height is shared by weight 0.4, 0.2 and 0.8: with 140 extra pixels the history,
		// display and keypad rows get 40, 20 and 80.
		gridBagConstraints.weighty = 0.4;
		gridBagConstraints.insets = new java.awt.Insets(8, 0, 0, 0);
		add(historicoForm1, gridBagConstraints);

		displayForm1.setPreferredSize(new java.awt.Dimension(227, 42));
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 0.2;
		gridBagConstraints.insets = new java.awt.Insets(4, 0, 0, 0);
		add(displayForm1, gridBagConstraints);

		areaTeclado.setLayout(new java.awt.GridLayout(1, 0));

		areaTeclado.add(tecladoForm1);

		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 0.8;
		gridBagConstraints.insets = new java.awt.Insets(10, 0, 0, 0);
		add(areaTeclado, gridBagConstraints);

	}
	//GEN-END:initComponents
	

	/** Compacta o tamanho da caluladora para uso no transporte de valor.
	 * @param pCompactar - true-compacta<br>
	 *                     false-descompacta
	 */
	public void setCompacto(boolean pCompactar) {
		if (pCompactar) {
			// removeAll keeps exactly one panel in the area; callers repack the dialog afterwards
			// to resize it.
			areaTeclado.removeAll();
			areaTeclado.add(cancelarTransporteForm);
		} else {
			areaTeclado.removeAll();
			areaTeclado.add(tecladoForm);
		}
	}

	//GEN-BEGIN:variables
	// Variables declaration - do not modify
	private javax.swing.JPanel areaTeclado;
	private DisplayForm displayForm1;
	private HistoricoForm historicoForm1;
	private TecladoForm tecladoForm1;
	// End of variables declaration
	//GEN-END:variables

	/**
	 * @return historicoPane
	 */
	public javax.swing.JTextPane getHistoricoPane() {
		return historicoForm1.getTxtPaneHistorico();
	}

	/**
	 * @return displayForm1
	 */
	public DisplayForm getDisplayForm() {
		return displayForm1;
	}
	
	/**
	 * @return tecladoForm
	 */
	public TecladoForm getTecladoForm() {
		return tecladoForm;
	}
	
	/**
	 * @param pValor - grava o conteudo no historico 
	 */
	public void gravarNoHistorico(String pValor) {
		try {
			Document doc = getHistoricoPane().getDocument();		    
			// Each entry is appended at the end on its own line, using the pane's current input
			// attributes.
			doc.insertString(doc.getLength(),pValor+"\n",getHistoricoPane().getInputAttributes());
		} catch (BadLocationException e) {
			// A BadLocationException is logged and not rethrown, so the calculator keeps working
			// without that history line.
			System.out.println(e.getMessage());
			e.printStackTrace();
			LogPPGD.erro(e.getMessage());
		}
	}
}
