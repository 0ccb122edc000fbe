/*
 * Runs a four-function calculator on a CalculadoraForm and can carry the displayed number into an
 * editable field of the application's main window. Button commands arrive through actionPerformed.
 * It edits the display text held by DisplayForm, hands operands to an OperadorCalculadora and logs
 * each step to the history pane. The "Transportar" command compacts the dialog and attaches the
 * inner mouse listener to the main window's glass pane. While transporting, moving the mouse
 * tracks the component underneath and sets the cursor, and a click on an eligible formatted field
 * writes the value and ends the transport through terminouTransporte. The flags iniciouOperacao,
 * reiniciaDigitos and transportando carry state between these calls.
 */
package br.gov.tordetra.gcap.gui.calc;

import br.gov.tordetra.gcap.gui.editors.GCAPCellEditorIf;
import br.gov.tordetra.gcap.gui.util.Dialogs;
import br.gov.tordetra.gcap.negocio.ValorBigDecimal;
import br.gov.tordetra.gcap.util.calc.OperadorCalculadora;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Point;
import java.awt.dnd.DragSource;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import serpro.ppgd.gui.xbeans.JEditCampo;
import serpro.ppgd.gui.xbeans.editors.PPGDFormattedTextField;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.Valor;

public class CalculadoraComValorInterno extends JPanel implements ActionListener {

	private static final long serialVersionUID = 1L;
	private JDialog janela = null;
	private CalculadoraForm calculadoraForm = null;
	private OperadorCalculadora operadorCalc = new OperadorCalculadora();
	/**
	 * Memory register used by MC, MR, M+ and M-; MC replaces it with a new empty Valor and hides
	 * the memory indicator, which only M+ or M- show again.
	 */
	private Valor memoria = null;
	/**
	 * Pending operator, stored as "*" for the X key; null means nothing is pending, and then "="
	 * does nothing.
	 */
	private String operador = null;
	/**
	 * Set once an operator key has stored operand A, so that a second operator key first evaluates
	 * the pending one: 2 + 3 + shows 5 and takes 5 as the new operand A.
	 */
	private boolean iniciouOperacao = false;
	/**
	 * When true, the next digit or comma first resets the display to "0", so a result or operand A
	 * on screen is replaced instead of extended; it also lifts the 11-digit limit in
	 * actionPerformed.
	 */
	private boolean reiniciaDigitos = false;
	private EscutadorMouse escutadorMouse;
	private boolean transportando = false;
	private PlataformaPPGD plataforma = PlataformaPPGD.getPlataforma();
	private JComponent contentPlataforma;
	/**
	 * Glass pane captured when a transport starts, so terminouTransporte removes the listeners
	 * from the same component they were added to.
	 */
	private Component glassPlataforma;
	private javax.swing.JMenuBar menuBar;
	/**
	 * Deepest component under the mouse, refreshed on every move over the glass pane and read by
	 * tentaTransportar on click.
	 */
	private Component destComponent;
	protected Component destComponentAnterior;
	/**
	 * Cell under the mouse when it can receive the value, otherwise -1 in both fields.
	 */
	protected int linhaGrid = -1;
	protected int colunaGrid = -1;
	
	
	public CalculadoraComValorInterno() {
		super(new BorderLayout());
		calculadoraForm = new CalculadoraForm();
		calculadoraForm.addActionListener(this);
		configuraBackspace(calculadoraForm);

		memoria = new Valor(null, "Memória");
		calculadoraForm.getTecladoForm().getDisplayMemoria().setVisible(false);

		// Seleciona o menu bar da janela principal
		menuBar = plataforma.getJanelaPrincipal().getJMenuBar();
		// Root used by mouseMoved to find the component under the pointer.
		contentPlataforma = (JComponent)plataforma.getJanelaPrincipal().getContentPane();
		
		add(calculadoraForm, BorderLayout.CENTER);

		escutadorMouse = new EscutadorMouse();
		// The display starts at "0", which processaDigito replaces rather than appends to.
		reiniciaResultado();
	}
	
	/**
	 * Configura a action backspace para ser tratada na calculadora 
	 */
	private void configuraBackspace(JPanel panel) {
		KeyStroke ks = KeyStroke.getKeyStroke("BACK_SPACE");
		
		String key = "backspace";
		
		/**
		 * Coloca o backspace para ser tratado pelo action map
		 */
		panel.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(ks, key);
		
		/**
		 * Implementa detro do action map a acao na qual o valor do display é atualizado após o backspace
		 */
		panel.getActionMap().put(key, new AbstractAction() {
			
			/* (non-Javadoc)
			 * @see javax.swing.AbstractAction#actionPerformed(java.awt.event.ActionEvent)
			 */
			public void actionPerformed(ActionEvent e) {
				final String valorDisplay = calculadoraForm.getDisplayForm().getValorInterno();
				String novoValor = null;
				
				// Guards against substring(0, -1) on an empty display; backspace on "5" leaves an
				// empty string.
				if (valorDisplay.length() > 0) {
					novoValor = valorDisplay.substring(0, valorDisplay.length() - 1);
					calculadoraForm.getDisplayForm().atualiza(novoValor);
				}
				
				
			}
		});
	}

	/**
	 * Swaps the keypad for the cancel-transport panel and repacks so the dialog shrinks; nothing
	 * happens until setJanela has supplied a dialog.
	 */
	private void compactaJanela() {
		// Coloca o painel de cancelar transporte no lugar do teclado
		if (getJanela() != null) {
			calculadoraForm.setCompacto(true);
			getJanela().pack();
		}
	}

	private void descompactaJanela() {
		// Coloca o teclado como componente padrão
		if (getJanela() != null) {
			calculadoraForm.setCompacto(false);
			getJanela().pack();
		}
	}

	public void actionPerformed(ActionEvent e) {
		
		// Counts digits without the comma: "1234,56" has 7 characters, which gives 6 digits.
		int qtdDigitos = calculadoraForm.getDisplayForm().getValorInterno().length();
		if(calculadoraForm.getDisplayForm().getValorInterno().indexOf(',') != -1)
			qtdDigitos--;
		String cmd = e.getActionCommand();
		// Digits and the comma are accepted only below 11 digits, unless reiniciaDigitos is set,
		// because the display will be cleared anyway.
		if (reiniciaDigitos || qtdDigitos<11)
		{
			if ("0123456789".indexOf(cmd) > -1)
			{
				
				processaDigito(cmd);
			}
			else
			if (cmd.equals(","))
			{
				processaVirgula();
			}
		}

		// Operand A is read after any pending evaluation, so a chained operator works on the
		// intermediate result.
		if ("+-X/".indexOf(cmd) > -1)
		{
			if (iniciouOperacao) {
				processaOperacao();
			}
			if (cmd.equals("X"))
			{
				operador = "*";
			}
			else
			{
				operador = cmd;
			}
			operadorCalc.setOperandoA(calculadoraForm.getDisplayForm().getValorFormatado());
			iniciouOperacao = true;
			reiniciaDigitos = true;
			calculadoraForm.gravarNoHistorico(calculadoraForm.getDisplayForm().getValorFormatado());
			calculadoraForm.gravarNoHistorico(operador);
		}
		else if ("=".equals(cmd) && operador != null) {
			calculadoraForm.gravarNoHistorico(calculadoraForm.getDisplayForm().getValorFormatado());
			calculadoraForm.gravarNoHistorico("=");
			processaOperacao();
			calculadoraForm.gravarNoHistorico(calculadoraForm.getDisplayForm().getValorFormatado());
		}
		else if ("AC".equals(cmd)) {
			reiniciaResultado();
			operador = null;
			operadorCalc.reiniciaOperandoA();
			iniciouOperacao = false;
			calculadoraForm.getHistoricoPane().setText("");
		}
		else if ("CE".equals(cmd)) {
			reiniciaResultado();
		}
		else if ("+/-".equals(cmd)) {
			// Sign change is done by multiplying the current value by -1.
			Valor valorAtual = new Valor(calculadoraForm.getDisplayForm().getValorInterno());
			valorAtual.append('*',"-1");
			calculadoraForm.getDisplayForm().atualiza(valorAtual.getConteudoFormatado());
		}
		else if ("MC".equals(cmd)) {
			memoria = new Valor(null, "Memória");
			calculadoraForm.getTecladoForm().getDisplayMemoria().setVisible(false);
		}
		else if ("MR".equals(cmd)) {
			calculadoraForm.getDisplayForm().atualiza(memoria.getConteudoFormatado());
		}
		else if ("M+".equals(cmd)) {
			// Garante a memória com mesma quantidade de casas decimais que o número que está sendo somado
			// Isto permite uma soma mais precisa
			Valor num = new Valor(calculadoraForm.getDisplayForm().getValorInterno());
			if (num.getCasasDecimais() > memoria.getCasasDecimais()) {
				memoria.converteQtdCasasDecimais(num.getCasasDecimais());
			}
			memoria.append('+', num);
			calculadoraForm.getTecladoForm().getDisplayMemoria().setVisible(true);
		}
		else if ("M-".equals(cmd)) {
			memoria.append('-', calculadoraForm.getDisplayForm().getValorInterno());
			calculadoraForm.getTecladoForm().getDisplayMemoria().setVisible(true);
		}
		else if ("Transportar".equals(cmd)) {
			iniciaTransportar();
		}
		else if ("Cancelar transporte".equals(cmd)) {
			terminouTransporte();
		}

		// Focus returns to the display after every command.
		calculadoraForm.getDisplayForm().grabFocus();
	}

	/**
	 * Precondition: operador is non-null; both callers check it. The raw display text becomes
	 * operand B, and the result is shown reformatted. Clearing operador and setting
	 * reiniciaDigitos makes the next digit start a new number.
	 */
	private void processaOperacao() {
		operadorCalc.setOperandoB(calculadoraForm.getDisplayForm().getValorInterno());
		Valor result =  operadorCalc.processaOperacao(operador.charAt(0));
		calculadoraForm.getDisplayForm().atualiza(result.getConteudoFormatado(),true);
		operador = null;
		iniciouOperacao = false;
		reiniciaDigitos = true;
	}

	private void iniciaTransportar() {
		System.out.println("Iniciar Transporte!");
		compactaJanela();
		updateUI();
		glassPlataforma = plataforma.getJanelaPrincipal().getGlassPane();
		glassPlataforma.setVisible(false);
		glassPlataforma.setVisible(true);
		/** Os listeners de mouse ficam no glass pane da janela principal. Isso permite que a calculadora
		 *  acompanhe o mouse ainda que fora do JDialog. */
		glassPlataforma.addMouseMotionListener(escutadorMouse);
		glassPlataforma.addMouseListener(escutadorMouse);
		// Mouse events on the glass pane now reach EscutadorMouse until terminouTransporte removes
		// them.
		setTransportando(true);
	}

	private void processaVirgula() {

		// After a result, a comma starts a new number: the display is reset to "0" and becomes
		// "0,".
		if (reiniciaDigitos) {
			reiniciaDigitos = false;
			reiniciaResultado();
		}
		else {
			// A second comma in the same number is ignored.
			if (calculadoraForm.getDisplayForm().getValorInterno().indexOf(',') != -1) {
				return;
			}
		}

		calculadoraForm.getDisplayForm().atualiza(calculadoraForm.getDisplayForm().getValorInterno() + ",");
	}

	private void processaDigito(String cmd) {
		if (reiniciaDigitos) {
			reiniciaDigitos = false;
			reiniciaResultado();
		}
		String strDisplay = calculadoraForm.getDisplayForm().getValorInterno();
		// A lone "0" is replaced, so there is no leading zero: "0" then 5 gives "5", while "0,"
		// then 5 gives "0,5".
		if (strDisplay.equals("0")) {
			calculadoraForm.getDisplayForm().atualiza(cmd);
		}
		else {
			calculadoraForm.getDisplayForm().atualiza(calculadoraForm.getDisplayForm().getValorInterno() + cmd);
		}
	}

	private void reiniciaResultado() {
		calculadoraForm.getDisplayForm().atualiza("0");
	}

	/**
	  * Verifica se a celula da grid sob o mouse pode receber transporte 
	  * @param pLinha - linha da celula
	  * @param pColuna - coluna da celula
	  * @return true-caso o campo pode receber transporte<br>
	  *         false-contrário
	  */
	private boolean podeTransportarParaGrid(int pLinha, int pColuna) {
		// rowAtPoint and columnAtPoint return -1 when the pointer is off any cell, which fails
		// this test.
		if (pLinha >= 0 && pColuna >= 0) {
			JTable lTabela = (JTable)destComponent;
			if (lTabela.isCellEditable(pLinha, pColuna)) {
				// Starting an edit makes the cell's editor available. The editor must implement
				// GCAPCellEditorIf for the cast below.
				lTabela.editCellAt(pLinha, pColuna);
				GCAPCellEditorIf lCellEditor = (GCAPCellEditorIf)lTabela.getCellEditor(pLinha,pColuna);
				JEditCampo lEditCampo = lCellEditor.getEditCampo();
				Informacao lInformacao = lEditCampo.getInformacao();
				if (lInformacao instanceof Valor && lInformacao.isHabilitado() && ! lInformacao.isReadOnly()) {
					linhaGrid = pLinha;
					colunaGrid = pColuna;
					return true;
				}
			}
		}
		linhaGrid = -1;
		colunaGrid = -1;
		return false;
	}

	private void aplicaCursorPodeTransportar() {
		PlataformaPPGD.getPlataforma().getJanelaPrincipal().getGlassPane().setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR)); 
	}

	private void aplicaCursorNaoPodeTransportar() {
		linhaGrid = -1;
		colunaGrid = -1;
		PlataformaPPGD.getPlataforma().getJanelaPrincipal().getGlassPane().setCursor(DragSource.DefaultCopyNoDrop); 
	}
	
	/**
	 * Tenta colocar o valor atual da calculadora no campo selecionado
	 */
	private void tentaTransportar() {
		// Verifica se o componente de destino é um campo formatado
		if (this.destComponent instanceof PPGDFormattedTextField) {						
			PPGDFormattedTextField formattedTextField = (PPGDFormattedTextField)destComponent;
			Informacao info = formattedTextField.getInformacao();									
			if (destComponent.isEnabled() 
					&& info != null 
					&& info.isHabilitado() 
					&& ! info.isReadOnly()) {
				if(info instanceof Valor){
					Valor valorDest = (Valor)formattedTextField.getInformacao();
					int qtdCasas = valorDest.getCasasDecimais();
					// The value is truncated to the target's decimal places. Thousands dots are
					// dropped and the comma becomes a point so Double.valueOf can parse it:
					// "1.234,50" becomes "1234.50".
					String valorDeTransporte = calculadoraForm.getDisplayForm().getValorInternoTruncado(qtdCasas);
					
					//Para evitar erro de NumberFormatException devido a separador de milhar.
					valorDeTransporte = valorDeTransporte.replaceAll("\\.", "");
					valorDeTransporte = valorDeTransporte.replace(',', '.');

					// A negative value only shows a warning and leaves the field unchanged; the
					// transport still ends below.
					if(Double.valueOf(valorDeTransporte) < 0){
						Dialogs.showWarning("ErroDeTentativaDeTrasnporteDeValorNegativo");

					}else{
						valorDest.clear();
						valorDest.setConteudo(calculadoraForm.getDisplayForm().getValorInternoTruncado(qtdCasas));
					}

				}else if(info instanceof ValorBigDecimal){
					ValorBigDecimal valorDest = (ValorBigDecimal)formattedTextField.getInformacao();
					int qtdCasas = valorDest.getCasasDecimais();
					String valorDeTransporte = calculadoraForm.getDisplayForm().getValorInternoTruncado(qtdCasas);

					//Para evitar erro de NumberFormatException devido a separador de milhar.
					valorDeTransporte = valorDeTransporte.replaceAll("\\.", "");
					valorDeTransporte = valorDeTransporte.replace(',', '.');

					if(Double.valueOf(valorDeTransporte) < 0){
						Dialogs.showWarning("ErroDeTentativaDeTrasnporteDeValorNegativo");

					}else{
						valorDest.clear();
						valorDest.setConteudo(calculadoraForm.getDisplayForm().getValorInternoTruncado(qtdCasas));
					}
					
				}
				// Any click on an eligible field clears the target and ends the transport, whether
				// the value was written or refused.
				this.destComponent = null;
				terminouTransporte();
			}
		}
	}

	/**
	 * The guard makes repeated calls harmless, for example the cancel button after a finished
	 * transport.
	 */
	public void terminouTransporte() {
		if (isTransportando()) {
			descompactaJanela();
			glassPlataforma.removeMouseMotionListener(escutadorMouse);
			glassPlataforma.removeMouseListener(escutadorMouse);
			aplicaCursorDefault();
			setTransportando(false);
		}
	}

	private void aplicaCursorDefault() {
		PlataformaPPGD.getPlataforma().getJanelaPrincipal().getGlassPane().setCursor(Cursor.getDefaultCursor());
		super.setCursor(Cursor.getDefaultCursor());
	}

	public void setJanela(JDialog janela) {
		this.janela = janela;
	}

	public JDialog getJanela() {
		return janela;
	}

	private void setTransportando(boolean transportando) {
		this.transportando = transportando;
	}

	public boolean isTransportando() {
		return transportando;
	}
	
	/**
	 * Listens on the main window's glass pane: clicks try to transport, and moves track the target
	 * and set the cursor.
	 */
	class EscutadorMouse extends MouseAdapter {

		public void mouseClicked(MouseEvent e) {
			if (isTransportando()) {
				tentaTransportar();
			}
		}

		public void mouseMoved(MouseEvent e) {
			int x = e.getX();
			int y = e.getY();
			
			// Desconta a altura da barra de menu, se houver
			if (menuBar != null) {
				// Glass-pane coordinates include the menu bar while the content pane starts below
				// it, so y is shifted into content-pane coordinates.
				y -= menuBar.getHeight();
			}

			// The target is tracked even when no transport is running.
			destComponentAnterior = destComponent;
			destComponent = SwingUtilities.getDeepestComponentAt(contentPlataforma, x, y);


			System.out.println("Mouse moved, comp: "+destComponent);
			// Se não está transportando valor, não há restrições para movimentar o cursor
			if (isTransportando()) {
				System.out.println("Mouse moved, is transportando ");
				if (destComponent instanceof PPGDFormattedTextField) {
					System.out.println("Mouse moved, é um campo formatado ");
					PPGDFormattedTextField formattedTextField = (PPGDFormattedTextField)destComponent;
					Informacao info = formattedTextField.getInformacao();
					System.out.println("Mouse moved, comp enabled "+destComponent.isEnabled());
					System.out.println("Mouse moved, info "+info);
					if (info != null) {
						System.out.println("Mouse moved, info habilitada "+info.isHabilitado());
						System.out.println("Mouse moved, info read only "+info.isReadOnly());
					}
					// A formatted field that fails these tests keeps whatever cursor was already
					// set.
					if (destComponent.isEnabled() 
							&& info != null 
							&& info instanceof Valor
							&& info.isHabilitado() 
							&& ! info.isReadOnly()) {
						System.out.println("Mouse moved, é um campo formatado e pode transportar! ");
						aplicaCursorPodeTransportar();
					}
				} else if (destComponent instanceof JTable) {
					System.out.println("Mouse moved, é um jtable ");
					// Seleciona o ponto atual, no componente atual. 
					Point p = SwingUtilities.convertPoint(((Component)e.getSource()), e.getX(), e.getY(), destComponent);
					int lin =  ((JTable)destComponent).rowAtPoint(p);
					int col = ((JTable)destComponent).columnAtPoint(p);
					if (podeTransportarParaGrid(lin, col)) { 
						aplicaCursorPodeTransportar();
					} else {
						aplicaCursorNaoPodeTransportar();
					}
				} else {
					System.out.println("Mouse moved, outros! ");
					aplicaCursorNaoPodeTransportar();
				}
			}
		}
	}	
}
