/*
 * Swing panel where the user chooses how to output DARF payment slips (view, PDF or print), and
 * for which months and items, over one or several demonstrativos. With a single demonstrativo it
 * shows the declarant's CPF, fills three item lists (imóveis, móveis, participações societárias)
 * and narrows the month list to months that carry a DARF. With several, selecting individual items
 * is disabled and the report covers every demonstrativo. The three list selection handlers write
 * their selected indices into bensSelecionados, and that array drives both the month filter and
 * the validation run when Ok is pressed. Ok validates the choices, hides the window and builds a
 * RelatorioDarf for the chosen output.
 */
package br.gov.tordetra.gcap.gui.dialog;

import br.gov.tordetra.gcap.app.ConstantesImpressaoIf;
import br.gov.tordetra.gcap.gui.componente.JEditLabel;
import br.gov.tordetra.gcap.gui.componente.JTituloForaPanel;
import br.gov.tordetra.gcap.gui.componente.JTituloPanel;
import br.gov.tordetra.gcap.gui.util.Dialogs;
import br.gov.tordetra.gcap.negocio.entidades.demonstrativo.DemonstrativoGCAP;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDados;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDadosCPGC;
import br.gov.tordetra.gcap.negocio.observador.ObservadorTela;
import br.gov.tordetra.gcap.relatorio.RelatorioDarf;
import br.gov.tordetra.gcap.relatorio.RelatorioGCAP;
import br.gov.tordetra.gcap.util.DataUtil;
import classes.Mensagens;

import java.awt.AWTKeyStroke;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.AbstractListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;

import serpro.ppgd.gui.xbeans.JEditLogico;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.ObjetoNegocio;
import serpro.ppgd.negocio.Observador;

/**
 * Implements ConstantesImpressaoIf only to inherit its constants; no method of that interface is
 * referenced in this class body.
 */
public class PainelSelecionarImpressaoDarf extends JPanel implements
		ConstantesImpressaoIf {

	private static final long serialVersionUID = 1L;

	/**
	 * Demonstrativos whose DARFs are printed; its length decides the mode: exactly one enables
	 * per-item and per-month selection, more than one prints everything.
	 */
	private DemonstrativoGCAP[] arrayDemonstrativos;

	/**
	 * Selected row indices per item category, slot 0 imóveis, 1 móveis, 2 participações
	 * societárias, the same tab order used by getArrayBensSelecionados. A slot stays null until
	 * its list fires a selection event, and every reader checks for null before iterating.
	 */
	private int[][] bensSelecionados = new int[3][];

	/**
	 * Created before initComponents in the main constructor; filtraMesesQueContemDarf clears it on
	 * each call and installs a separately built ListModelMesesDarf in lstMeses.
	 */
	private ListModelMesesDarf listModelMeses;

	// Variables declaration - do not modify//GEN-BEGIN:variables
	private JButton btnAjuda;

	private JButton btnCancelar;

	private JButton btnOk;

	private JEditLogico edtBens;

	private JEditLogico edtMeses;

	private JEditLogico edtSelecionarImpressao;

	private JTituloPanel gcapTitledPanel1;

	private JTituloPanel gcapTitledPanel2;

	private JTituloPanel gcapTitledPanel3;

	private JTituloForaPanel jTituloForaPanel1;

	private JTituloForaPanel jTituloForaPanel2;

	private JEditLabel lblAtencaoImpressao;

	private JEditLabel lblCpf;

	private JEditLabel lblCpfSelecionado;

	private JEditLabel lblMeses;

	private JList lstBensImoveis;

	private JList lstBensMoveis;

	private JList lstMeses;

	private JList lstPSocietarias;

	private JPanel pnlBensImoveis;

	private JPanel pnlBensMoveis;

	private JPanel pnlBotoes;

	private JPanel pnlPSocietarias;

	private JScrollPane scrollBensImoveis;

	private JScrollPane scrollBensMoveis;

	private JScrollPane scrollMeses;

	private JScrollPane scrollPSocietarias;

	private JTabbedPane tabBens;

	// End of variables declaration//GEN-END:variables

	/** Creates new form PainelSelecionarImpressaoDarf */
	public PainelSelecionarImpressaoDarf() {
		// Builds only the form: no demonstrativos, list models or observers are bound, and the
		// Logico editors keep whatever initComponents leaves in them.
		this.initComponents();
		inibirEnterNavegacaoFocoBotoes();
	}

	/**
	 * Replaces the forward focus-traversal key set of the three buttons with a set holding only
	 * plain TAB, so whatever other keys were inherited for moving focus no longer move it away
	 * from these buttons.
	 */
	private void inibirEnterNavegacaoFocoBotoes() {
		// A fresh set per call; setFocusTraversalKeys takes the set as the complete replacement,
		// not as an addition.
		Set<AWTKeyStroke> set = new HashSet<AWTKeyStroke>();
		set.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0));
		// Called after initComponents in both constructors because the buttons are null until
		// then.
		this.btnAjuda.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, set);
		this.btnCancelar.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, set);
		this.btnOk.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, set);
	}

	/** Método construtor. */
	public PainelSelecionarImpressaoDarf(
			DemonstrativoGCAP[] pDdemonstrativos) {
		
		// Stored before initComponents because later steps in this constructor, through
		// filtraMesesQueContemDarf, index this array.
		this.arrayDemonstrativos = pDdemonstrativos;
		
		// Must exist before filtraMesesQueContemDarf runs at the end of the constructor, which
		// calls zerarMeses on it unconditionally.
		this.listModelMeses = new ListModelMesesDarf();

		// Creates and lays out every component; all following lines assume these fields are
		// non-null.
		this.initComponents();
		
		// Overrides the A4 notice set in initComponents with the message for the default
		// VISUALIZAR output; the tipo-relatório observer swaps it later when the output changes.
		this.lblAtencaoImpressao.setText(Mensagens.getMensagem("vencimentodardiautil"));
		
		this.edtMeses.setBackground(Color.WHITE);
		this.edtBens.setBackground(Color.WHITE);

		this.edtSelecionarImpressao.setBackground(Color.WHITE);

		// Output choice; the keys VISUALIZAR, PDF and IMPRIMIR are the exact strings compared in
		// imprimirDarf and in the tipo-relatório observer, so renaming a key here means changing
		// those comparisons too.
		Logico selecaoRelatorio = new Logico();
		selecaoRelatorio.addOpcao("VISUALIZAR", "Visualizar");
		selecaoRelatorio.addOpcao("PDF", "Gerar imagem PDF");
		selecaoRelatorio.addOpcao("IMPRIMIR", "Imprimir");
		selecaoRelatorio.setConteudo("VISUALIZAR");
		this.edtSelecionarImpressao.setInformacao(selecaoRelatorio);

		Logico opcaoTodosOuSelecionados = new Logico();
		opcaoTodosOuSelecionados.addOpcao("TODOS", "Todos");
		opcaoTodosOuSelecionados.addOpcao("SELECIONADOS", "Um ou mais");
		opcaoTodosOuSelecionados.setConteudo("TODOS");
		this.edtBens.setInformacao(opcaoTodosOuSelecionados);

		this.setHabilitadoListaBensParaSelecao(false);

		// A separate Logico instance for months, so that month and item choices change
		// independently and each editor notifies only its own observer.
		opcaoTodosOuSelecionados = new Logico();
		opcaoTodosOuSelecionados.addOpcao("TODOS", "Todos");
		opcaoTodosOuSelecionados.addOpcao("SELECIONADOS", "Um ou mais");
		opcaoTodosOuSelecionados.setConteudo("TODOS");
		this.edtMeses.setInformacao(opcaoTodosOuSelecionados);

		// Held read-only while the rest of the form is set up; released at the end of the
		// constructor after the observers are attached.
		this.edtMeses.getInformacao().setReadOnly(true);

		// Single-demonstrativo mode: the CPF label replaces the initial text and the item lists
		// are filled from this demonstrativo.
		if (pDdemonstrativos.length == 1) {

			// The formatted CPF of the first and only demonstrativo; with several demonstrativos
			// the label keeps the text set in initComponents.
			String cpfDeclarante = pDdemonstrativos[0].getIdDemonstrativo().getCpfDeclarante().getConteudoFormatado();
			this.lblCpf.setText(cpfDeclarante);
			
			// Loads the models whose row indices the selection handlers later store in
			// bensSelecionados.
			carregarListasDeBensDemonstrativo(pDdemonstrativos[0]);
		}
		else {
			JRadioButton selecionados = (JRadioButton) this.edtBens
					.getRadios().get("Um ou mais");
			selecionados.setEnabled(false);
			// Empties the three lists so no item can be selected, so bensSelecionados keeps null
			// in every slot in this mode.
			zerarListas();
		}

		// Registered before the final setConteudo calls below so that any notification those
		// writes raise reaches the listeners.
		adicionarObservadores();

		this.edtMeses.getInformacao().setConteudo("TODOS");
		this.edtMeses.getInformacao().setReadOnly(false);

		filtraMesesQueContemDarf(null, null, null);
		
		this.edtBens.getInformacao().setConteudo("TODOS");
		
		this.edtMeses.setBackground(Color.WHITE);
		
		// Binds the help topic to the panel and the Ajuda button for the initial output choice.
		atualizaHelp("VISUALIZAR");
		
		// Called again here because this constructor does not chain to the no-argument one.
		inibirEnterNavegacaoFocoBotoes();
	}

	/**
	 * Registers the same help topic for the panel and for btnAjuda whatever output is passed; the
	 * observer calls it on every output change.
	 */
	private void atualizaHelp(String opcaoSaidaRelatorio) {
		PlataformaPPGD.getPlataforma().setHelpID(this, "Como fazer para.../... Imprimir Darf");
		PlataformaPPGD.getPlataforma().setHelpID(this.btnAjuda, "Como fazer para.../... Imprimir Darf");
	}

	/**
	 * Three independent observers, one per Logico editor; the order of registration does not
	 * affect their behaviour.
	 */
	private void adicionarObservadores() {
		adicionaObservadorTipoRelatorio();
		adicionaObservadorMeses();
		adicionaObservadorBens();
	}

	private void adicionaObservadorBens() {
		Observador lObservadorBens = new ObservadorTela() {
			@Override
			public void notifica(final Object observado,
					final String nomePropriedade, final Object valorAntigo,
					final Object valorNovo) {

				// The observed object is the edtBens Logico itself, so asString gives the newly
				// chosen key.
				Logico opcao = (Logico) observado;

				if (opcao.asString().equals("SELECIONADOS")) {
					setHabilitadoListaBensParaSelecao(true);
				}
				if (opcao.asString().equals("TODOS")) {
					setHabilitadoListaBensParaSelecao(false);
				}
				
				atualizarListaMesesDisponiveisPorBensSelecionados(bensSelecionados);
			}
		};
		this.edtBens.getInformacao().addObservador(lObservadorBens);
	}

	/**
	 * Ok handler: asks for confirmation before printing, then hides the window and runs the report
	 * with a wait cursor.
	 */
	private void btnOkActionPerformed(java.awt.event.ActionEvent evt) {

		String opcaoSaidaRelatorio = this.edtSelecionarImpressao
				.getInformacao().asString();

		// Only direct printing asks for confirmation; declining returns before anything changes,
		// so the dialog stays open.
		if ("IMPRIMIR".equals(opcaoSaidaRelatorio)) {
			if (!Dialogs
					.confirm(
							null,
							"Se houver uma impressora instalada, a impressão será enviada diretamente para ela, confirma a impressão?")) {
				return;
			}
		}

		// Keeps the current cursor so it can be restored once the report call returns.
		final Cursor cursor = this.getCursor();

		this.setCursor(new Cursor(Cursor.WAIT_CURSOR));

		// The window is hidden before imprimir runs, so report output or the print job happens
		// with the dialog off screen.
		Dialogs.hideRootWindow(this);

		// The boolean returned by imprimir is not used here.
		imprimir();

		// Restored after imprimir returns on this thread, so the wait cursor lasts for the whole
		// report call.
		this.setCursor(cursor);
	}

	/**
	 * Selection handler for the imóveis list, wired in initComponents; stores the indices in slot
	 * 0 and refreshes the months.
	 */
	private void lstBensImoveisValueChanged(javax.swing.event.ListSelectionEvent evt) {

		// getSelectedIndices returns ascending row indices into the model built by
		// carregarListasDeBensDemonstrativo, or an empty array when nothing is selected.
		this.bensSelecionados[0] = ((JList) evt.getSource())
				.getSelectedIndices();
		atualizarListaMesesDisponiveisPorBensSelecionados(this.bensSelecionados);
	}

	/**
	 * Same as the imóveis handler but for móveis, stored in slot 1.
	 */
	private void lstBensMoveisValueChanged(javax.swing.event.ListSelectionEvent evt) {
		this.bensSelecionados[1] = ((JList) evt.getSource())
				.getSelectedIndices();
		atualizarListaMesesDisponiveisPorBensSelecionados(this.bensSelecionados);
	}

	/**
	 * Same as the imóveis handler but for participações societárias, stored in slot 2.
	 */
	private void lstPSocietariasValueChanged(javax.swing.event.ListSelectionEvent evt) {
		this.bensSelecionados[2] = ((JList) evt.getSource())
				.getSelectedIndices();
		atualizarListaMesesDisponiveisPorBensSelecionados(this.bensSelecionados);
	}

	private void adicionaObservadorMeses() {
		Observador lObservadorMeses = new ObservadorTela() {
			@Override
			public void notifica(final Object observado,
					final String nomePropriedade, final Object valorAntigo,
					final Object valorNovo) {

				// Reads the editor directly rather than the observed argument; both refer to the
				// same Logico.
				String escolhaMesesUsuario = edtMeses.getInformacao()
						.asString();

				if ("SELECIONADOS".equals(escolhaMesesUsuario)) {
					lstMeses.setEnabled(true);
				} else {
					lstMeses.setEnabled(false);
				}
			}
		};
		this.edtMeses.getInformacao().addObservador(lObservadorMeses);
	}

	/**
	 * Adds to mesesComPagamento the zero-based month indices (0 = January) in which the given
	 * items owe a DARF; the map is used as a set, keyed and valued by the same index, so repeated
	 * months collapse into one entry.
	 */
	private void obterMesesPagamentoPrazoBens(List<ObjetoNegocio> listaBens, Map<Integer, Integer> mesesComPagamento) {
		for (ObjetoNegocio objetoNegocio : listaBens) {
			ItemDados bem = (ItemDados) objetoNegocio;
			
			// Installment sales: each of the first twelve CPGC entries stands for a month, and a
			// non-empty impostoDevido marks that month as due.
			if (bem.isAlienacaoPrazo()) {
				
				// Fetched once per item; the loop below reads twelve entries by position, so this
				// list must hold at least twelve.
				List<ObjetoNegocio> listaCPGC = bem.getColCPGC().recuperarLista();
				
				// Example: entries 0 and 5 with a tax value and the rest empty add keys 0 and 5.
				for (int i = 0; i < 12; i++) {
					ItemDadosCPGC cpgc = (ItemDadosCPGC) listaCPGC.get(i);
					
					// Only emptiness is tested, not the amount, so a filled value of any size
					// marks the month.
					if (!cpgc.getImpostoDevido().isVazio()) {
						mesesComPagamento.put(i, i);
					}
				}
				
			}
			// Cash sales that are not exempt contribute the month of the alienation date; one item
			// can count under both branches if both flags are set.
			if (bem.isAlienacaoVista() && !bem.isIsento()) {
				// getMes returns text parsed with Integer.valueOf; a non-numeric value throws
				// NumberFormatException. Example: month "03" gives 3, stored as key 2 to match the
				// zero-based installment indices.
				int mesDarf = Integer.valueOf(bem.getDataAlienacao().getMes());
				mesesComPagamento.put(mesDarf-1, mesDarf-1);
			}
		}
	}
	
	private void filtraMesesQueContemDarf(List<ObjetoNegocio> pListaBensImoveis,
			List<ObjetoNegocio> pListaBensMoveis,
			List<ObjetoNegocio> pListaBensPS) {
		
		// Cleared on every call, in both modes, before any filtering.
		this.listModelMeses.zerarMeses();
		
		// With several demonstrativos nothing is filtered and lstMeses keeps its current model.
		if (this.arrayDemonstrativos.length == 1) {
			DemonstrativoGCAP demonstrativo = this.arrayDemonstrativos[0];
		
			Map<Integer, Integer> mesesComPagamento = new HashMap<Integer, Integer>();
		
			if ("TODOS".equals(this.edtBens.getInformacao().asString())) {
				pListaBensImoveis = demonstrativo.getBensImoveis().recuperarLista();
				pListaBensMoveis = demonstrativo.getBensMoveis().recuperarLista();
				pListaBensPS = demonstrativo.getParticipacoesSocietarias().recuperarLista();
			}
		
			// The three categories feed one map, so a month due in any category appears once.
			obterMesesPagamentoPrazoBens(pListaBensImoveis, mesesComPagamento);
			obterMesesPagamentoPrazoBens(pListaBensMoveis, mesesComPagamento);
			obterMesesPagamentoPrazoBens(pListaBensPS, mesesComPagamento);
		
			// Built from the set of zero-based months just found; an empty map gives a model with
			// no months to choose.
			ListModelMesesDarf listModelMesesEncontrados = new ListModelMesesDarf(mesesComPagamento);
		
			this.lstMeses.setModel(listModelMesesEncontrados);
		}
	}

	/**
	 * Reads the formatted content of the output editor and passes it to imprimirDarf, returning
	 * whether a report was produced.
	 */
	private boolean imprimir() {
		String lTipoRelatorio = this.edtSelecionarImpressao.getInformacao()
				.getConteudoFormatado();
		return imprimirDarf(lTipoRelatorio);
	}

	/**
	 * Switches the notice text between the screen/PDF message and the printing message and
	 * refreshes the help binding on every output change.
	 */
	private void adicionaObservadorTipoRelatorio() {
		Observador lObservadorTipoRelatorio = new ObservadorTela() {
			@Override
			public void notifica(final Object observado,
					final String nomePropriedade, final Object valorAntigo,
					final Object valorNovo) {

				// valueNovo is the new option key; toString is called on it directly, so the
				// notification must carry a non-null value.
				String stringNovo = valorNovo.toString();

				// VISUALIZAR and PDF share the plain notice; any other key, which here is
				// IMPRIMIR, gets the message variant that also mentions A4 paper.
				if ("VISUALIZAR".equals(stringNovo) || "PDF".equals(stringNovo)) {
					PainelSelecionarImpressaoDarf.this.lblAtencaoImpressao.setText(Mensagens.getMensagem("vencimentodardiautil"));
				}
				else {
					PainelSelecionarImpressaoDarf.this.lblAtencaoImpressao.setText(Mensagens.getMensagem("vencimentodardiautilmaispapela4"));
				}
				
				atualizaHelp(stringNovo);
			}
		};
		this.edtSelecionarImpressao.getInformacao()
				.addObservador(lObservadorTipoRelatorio);
	}

	/**
	 * Enables or disables the tab pane and all three lists together, so no list can be used while
	 * the others are locked.
	 */
	private void setHabilitadoListaBensParaSelecao(boolean isHabilitado) {
		this.tabBens.setEnabled(isHabilitado);
		this.lstBensImoveis.setEnabled(isHabilitado);
		this.lstBensMoveis.setEnabled(isHabilitado);
		this.lstPSocietarias.setEnabled(isHabilitado);
	}

	/**
	 * Carrega as lista de bens do demonstrativo.
	 * 
	 * @param demonstrativo
	 */
	@SuppressWarnings("serial")
	private void carregarListasDeBensDemonstrativo(
			DemonstrativoGCAP demonstrativo) {
		// Each model reads the list captured here, showing getDescricao for each row. Row i is
		// element i of recuperarLista, and atualizarListaMesesDisponiveisPorBensSelecionados
		// resolves stored indices through fresh recuperarLista calls, so both calls must return
		// elements in the same order.
		final List<ObjetoNegocio> listaBensMoveis = demonstrativo
				.getBensMoveis().recuperarLista();
		final List<ObjetoNegocio> listaBensImoveis = demonstrativo
				.getBensImoveis().recuperarLista();
		final List<ObjetoNegocio> listaPSocietarias = demonstrativo
				.getParticipacoesSocietarias().recuperarLista();

		// Anonymous models keep references to the captured lists; they fire no change events, so
		// later edits to the demonstrativo are not announced to the JList.
		this.lstBensMoveis.setModel(new AbstractListModel() {

			public int getSize() {
				return listaBensMoveis.size();
			}

			public Object getElementAt(int i) {
				return ((ItemDados) listaBensMoveis.get(i)).getDescricao();
			}
		});

		this.lstBensImoveis.setModel(new AbstractListModel() {

			public int getSize() {
				return listaBensImoveis.size();
			}

			public Object getElementAt(int i) {
				return ((ItemDados) listaBensImoveis.get(i)).getDescricao();
			}
		});

		this.lstPSocietarias.setModel(new AbstractListModel() {

			public int getSize() {
				return listaPSocietarias.size();
			}

			public Object getElementAt(int i) {
				return ((ItemDados) listaPSocietarias.get(i)).getDescricao();
			}
		});
	}

	/**
	 * The Ajuda button's action is empty; help is reached through the help IDs set by
	 * atualizaHelp.
	 */
	private void btnAjudaActionPerformed(java.awt.event.ActionEvent evt) {
	}

	/**
	 * Cancel only hides the window; no report is built and no selection is cleared.
	 */
	private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
		Dialogs.hideRootWindow(this);
	}

	private int[] getMesesSelecionados(){
		Object[] nomesMesesSelecionados = null;
		if ("SELECIONADOS".equals(this.edtMeses.getInformacao()
				.getConteudoFormatado())){
			nomesMesesSelecionados = this.lstMeses.getSelectedValues();
		}
		int[] indiceRealDoMes = null;
		
		// Under SELECIONADOS getSelectedValues returns an array even with nothing chosen, giving a
		// length-zero result that validarImpressaoDarf rejects.
		if (nomesMesesSelecionados != null) {
			indiceRealDoMes = new int[nomesMesesSelecionados.length];
			
			for (int i = 0; i < nomesMesesSelecionados.length; i++)
			{
				String nomeMes = nomesMesesSelecionados[i]
						.toString();
				// Each selected element's toString is passed to
				// DataUtil.getNumeroMesPorNomeExtenso, so list elements must render as full month
				// names it recognizes. Example: two selected rows give a two-element array in list
				// order.
				indiceRealDoMes[i] = DataUtil.getNumeroMesPorNomeExtenso(nomeMes);				
			}
			
			return indiceRealDoMes;
		}
		return indiceRealDoMes;
	}
	
	/** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        // Form-editor layout: creates every widget, attaches the selection and action listeners
        // that call the handlers above, and nests the titled panels, tab pane and button row.
        jTituloForaPanel1 = new br.gov.tordetra.gcap.gui.componente.JTituloForaPanel();
        pnlBotoes = new javax.swing.JPanel();
        jTituloForaPanel2 = new br.gov.tordetra.gcap.gui.componente.JTituloForaPanel();
        lblAtencaoImpressao = new br.gov.tordetra.gcap.gui.componente.JEditLabel();
        gcapTitledPanel1 = new br.gov.tordetra.gcap.gui.componente.JTituloPanel();
        edtSelecionarImpressao = new serpro.ppgd.gui.xbeans.JEditLogico();
        gcapTitledPanel2 = new br.gov.tordetra.gcap.gui.componente.JTituloPanel();
        lblMeses = new br.gov.tordetra.gcap.gui.componente.JEditLabel();
        edtMeses = new serpro.ppgd.gui.xbeans.JEditLogico();
        scrollMeses = new javax.swing.JScrollPane();
        lstMeses = new javax.swing.JList<>();
        gcapTitledPanel3 = new br.gov.tordetra.gcap.gui.componente.JTituloPanel();
        edtBens = new serpro.ppgd.gui.xbeans.JEditLogico();
        tabBens = new br.gov.tordetra.gcap.gui.componente.JCustomTabbedPane();
        pnlBensImoveis = new javax.swing.JPanel();
        scrollBensImoveis = new javax.swing.JScrollPane();
        lstBensImoveis = new javax.swing.JList<>();
        pnlBensMoveis = new javax.swing.JPanel();
        scrollBensMoveis = new javax.swing.JScrollPane();
        lstBensMoveis = new javax.swing.JList<>();
        pnlPSocietarias = new javax.swing.JPanel();
        scrollPSocietarias = new javax.swing.JScrollPane();
        lstPSocietarias = new javax.swing.JList<>();
        lblCpfSelecionado = new br.gov.tordetra.gcap.gui.componente.JEditLabel();
        lblCpf = new br.gov.tordetra.gcap.gui.componente.JEditLabel();
        btnOk = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();
        btnAjuda = new javax.swing.JButton();

        org.jdesktop.layout.GroupLayout jTituloForaPanel1Layout = new org.jdesktop.layout.GroupLayout(jTituloForaPanel1.getContentPanel());
        jTituloForaPanel1.getContentPanel().setLayout(jTituloForaPanel1Layout);
        jTituloForaPanel1Layout.setHorizontalGroup(
            jTituloForaPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(0, 0, Short.MAX_VALUE)
        );
        jTituloForaPanel1Layout.setVerticalGroup(
            jTituloForaPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(0, 0, Short.MAX_VALUE)
        );

        pnlBotoes.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        jTituloForaPanel2.setTitle("");

        lblAtencaoImpressao.setText("<html><body><p>Atenção: para melhor qualidade na impressão do Demonstrativo, configure a impressora para papel tamanho A4.</p></body></html>");
        lblAtencaoImpressao.setAlignmentX(0.5F);
        lblAtencaoImpressao.setMinimumSize(new java.awt.Dimension(99, 27));

        gcapTitledPanel1.setTitle("Selecione a opção desejada");

        org.jdesktop.layout.GroupLayout gcapTitledPanel1Layout = new org.jdesktop.layout.GroupLayout(gcapTitledPanel1);
        gcapTitledPanel1.setLayout(gcapTitledPanel1Layout);
        gcapTitledPanel1Layout.setHorizontalGroup(
            gcapTitledPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(gcapTitledPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .add(edtSelecionarImpressao, javax.swing.GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                .addContainerGap())
        );
        gcapTitledPanel1Layout.setVerticalGroup(
            gcapTitledPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(edtSelecionarImpressao, javax.swing.GroupLayout.DEFAULT_SIZE, -1, Short.MAX_VALUE)
        );

        gcapTitledPanel2.setTitle("Seleção de Meses");

        lblMeses.setText("<html><body><p>Selecione o mês de RECEBIMENTO cujo Darf você deseja imprimir. O vencimento é o último dia útil do mês seguinte ao do recebimento.</p></body></html>");

        edtMeses.setOrientacaoTexto(0);
        edtMeses.setCorBackgroundComponenteReadOnly(java.awt.Color.white);

        // Twelve fixed month names; in single-demonstrativo mode filtraMesesQueContemDarf replaces
        // this model, while with several demonstrativos this list stays in place.
        lstMeses.setModel(new javax.swing.AbstractListModel() {
            String[] strings = { "Janeiro", "Fevereiro", "Março", "Abril", "Maio", "Junho", "Julho", "Agosto", "Setembro", "Outubro", "Novembro", "Dezembro" };
            public int getSize() { return strings.length; }
            public Object getElementAt(int i) { return strings[i]; }
        });
        lstMeses.setEnabled(false);
        scrollMeses.setViewportView(lstMeses);

        org.jdesktop.layout.GroupLayout gcapTitledPanel2Layout = new org.jdesktop.layout.GroupLayout(gcapTitledPanel2);
        gcapTitledPanel2.setLayout(gcapTitledPanel2Layout);
        gcapTitledPanel2Layout.setHorizontalGroup(
            gcapTitledPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(gcapTitledPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .add(gcapTitledPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(org.jdesktop.layout.GroupLayout.TRAILING, lblMeses, javax.swing.GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                    .add(org.jdesktop.layout.GroupLayout.TRAILING, scrollMeses, javax.swing.GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                    .add(edtMeses, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 229, Short.MAX_VALUE))
                .addContainerGap())
        );
        gcapTitledPanel2Layout.setVerticalGroup(
            gcapTitledPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(gcapTitledPanel2Layout.createSequentialGroup()
                .add(lblMeses, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(edtMeses, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(9, 9, 9)
                .add(scrollMeses, javax.swing.GroupLayout.DEFAULT_SIZE, 234, Short.MAX_VALUE)
                .addContainerGap())
        );

        gcapTitledPanel3.setTitle("Seleção de Itens");

        edtBens.setOrientacaoTexto(0);

        // Initial content only; the main constructor replaces it through
        // carregarListasDeBensDemonstrativo or zerarListas.
        lstBensImoveis.setModel(new javax.swing.AbstractListModel() {
            String[] strings = { "Mansão Flanboyant", "Village Carpedien" };
            public int getSize() { return strings.length; }
            public Object getElementAt(int i) { return strings[i]; }
        });
        // Each item list's listener routes selection changes into bensSelecionados via its
        // ValueChanged handler.
        lstBensImoveis.addListSelectionListener(new javax.swing.event.ListSelectionListener() {
            public void valueChanged(javax.swing.event.ListSelectionEvent evt) {
                lstBensImoveisValueChanged(evt);
            }
        });
        scrollBensImoveis.setViewportView(lstBensImoveis);

        org.jdesktop.layout.GroupLayout pnlBensImoveisLayout = new org.jdesktop.layout.GroupLayout(pnlBensImoveis);
        pnlBensImoveis.setLayout(pnlBensImoveisLayout);
        pnlBensImoveisLayout.setHorizontalGroup(
            pnlBensImoveisLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(pnlBensImoveisLayout.createSequentialGroup()
                .addContainerGap()
                .add(scrollBensImoveis, javax.swing.GroupLayout.DEFAULT_SIZE, 407, Short.MAX_VALUE)
                .addContainerGap())
        );
        pnlBensImoveisLayout.setVerticalGroup(
            pnlBensImoveisLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(pnlBensImoveisLayout.createSequentialGroup()
                .addContainerGap()
                .add(scrollBensImoveis, javax.swing.GroupLayout.DEFAULT_SIZE, 364, Short.MAX_VALUE)
                .addContainerGap())
        );

        tabBens.addTab("Bens Imóveis", pnlBensImoveis);

        lstBensMoveis.setModel(new javax.swing.AbstractListModel() {
            String[] strings = { "Astra", "Golf", "I-30" };
            public int getSize() { return strings.length; }
            public Object getElementAt(int i) { return strings[i]; }
        });
        lstBensMoveis.addListSelectionListener(new javax.swing.event.ListSelectionListener() {
            public void valueChanged(javax.swing.event.ListSelectionEvent evt) {
                lstBensMoveisValueChanged(evt);
            }
        });
        scrollBensMoveis.setViewportView(lstBensMoveis);

        org.jdesktop.layout.GroupLayout pnlBensMoveisLayout = new org.jdesktop.layout.GroupLayout(pnlBensMoveis);
        pnlBensMoveis.setLayout(pnlBensMoveisLayout);
        pnlBensMoveisLayout.setHorizontalGroup(
            pnlBensMoveisLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(pnlBensMoveisLayout.createSequentialGroup()
                .addContainerGap()
                .add(scrollBensMoveis, javax.swing.GroupLayout.DEFAULT_SIZE, 407, Short.MAX_VALUE)
                .addContainerGap())
        );
        pnlBensMoveisLayout.setVerticalGroup(
            pnlBensMoveisLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(pnlBensMoveisLayout.createSequentialGroup()
                .addContainerGap()
                .add(scrollBensMoveis, javax.swing.GroupLayout.DEFAULT_SIZE, 364, Short.MAX_VALUE)
                .addContainerGap())
        );

        tabBens.addTab("Bens Móveis", pnlBensMoveis);

        lstPSocietarias.setModel(new javax.swing.AbstractListModel() {
            String[] strings = { "Petro 4", "Vale 5", "BB" };
            public int getSize() { return strings.length; }
            public Object getElementAt(int i) { return strings[i]; }
        });
        lstPSocietarias.addListSelectionListener(new javax.swing.event.ListSelectionListener() {
            public void valueChanged(javax.swing.event.ListSelectionEvent evt) {
                lstPSocietariasValueChanged(evt);
            }
        });
        scrollPSocietarias.setViewportView(lstPSocietarias);

        org.jdesktop.layout.GroupLayout pnlPSocietariasLayout = new org.jdesktop.layout.GroupLayout(pnlPSocietarias);
        pnlPSocietarias.setLayout(pnlPSocietariasLayout);
        pnlPSocietariasLayout.setHorizontalGroup(
            pnlPSocietariasLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(pnlPSocietariasLayout.createSequentialGroup()
                .addContainerGap()
                .add(scrollPSocietarias, javax.swing.GroupLayout.DEFAULT_SIZE, 407, Short.MAX_VALUE)
                .addContainerGap())
        );
        pnlPSocietariasLayout.setVerticalGroup(
            pnlPSocietariasLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(pnlPSocietariasLayout.createSequentialGroup()
                .addContainerGap()
                .add(scrollPSocietarias, javax.swing.GroupLayout.DEFAULT_SIZE, 364, Short.MAX_VALUE)
                .addContainerGap())
        );

        tabBens.addTab("Participações Societárias", pnlPSocietarias);

        org.jdesktop.layout.GroupLayout gcapTitledPanel3Layout = new org.jdesktop.layout.GroupLayout(gcapTitledPanel3);
        gcapTitledPanel3.setLayout(gcapTitledPanel3Layout);
        gcapTitledPanel3Layout.setHorizontalGroup(
            gcapTitledPanel3Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, gcapTitledPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .add(gcapTitledPanel3Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                    .add(org.jdesktop.layout.GroupLayout.LEADING, tabBens)
                    .add(org.jdesktop.layout.GroupLayout.LEADING, edtBens, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        gcapTitledPanel3Layout.setVerticalGroup(
            gcapTitledPanel3Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(gcapTitledPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .add(edtBens, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 25, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(tabBens)
                .addContainerGap())
        );

        lblCpfSelecionado.setText("CPF selecionado:");
        lblCpfSelecionado.setFont(new java.awt.Font("Tahoma", 1, 11));

        // Kept when several demonstrativos are passed; the single-demonstrativo path overwrites it
        // with the CPF.
        lblCpf.setText("Vários");

        org.jdesktop.layout.GroupLayout jTituloForaPanel2Layout = new org.jdesktop.layout.GroupLayout(jTituloForaPanel2.getContentPanel());
        jTituloForaPanel2.getContentPanel().setLayout(jTituloForaPanel2Layout);
        jTituloForaPanel2Layout.setHorizontalGroup(
            jTituloForaPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jTituloForaPanel2Layout.createSequentialGroup()
                .add(jTituloForaPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(lblAtencaoImpressao, javax.swing.GroupLayout.DEFAULT_SIZE, 754, Short.MAX_VALUE)
                    .add(jTituloForaPanel2Layout.createSequentialGroup()
                        .add(lblCpfSelecionado, javax.swing.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(lblCpf, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 613, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                    .add(jTituloForaPanel2Layout.createSequentialGroup()
                        .add(jTituloForaPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING, false)
                            .add(gcapTitledPanel2, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .add(gcapTitledPanel1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .add(18, 18, 18)
                        .add(gcapTitledPanel3, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addContainerGap())
        );
        jTituloForaPanel2Layout.setVerticalGroup(
            jTituloForaPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jTituloForaPanel2Layout.createSequentialGroup()
                .add(jTituloForaPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(lblCpfSelecionado, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(lblCpf, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
                .add(jTituloForaPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(jTituloForaPanel2Layout.createSequentialGroup()
                        .add(gcapTitledPanel1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
                        .add(gcapTitledPanel2, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .add(gcapTitledPanel3, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
                .add(lblAtencaoImpressao, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
        );

        // The three buttons share one preferred size and each has a mnemonic; their listeners
        // delegate to the ActionPerformed handlers.
        btnOk.setMnemonic('o');
        btnOk.setText("Ok");
        btnOk.setPreferredSize(new java.awt.Dimension(90, 27));
        btnOk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnOkActionPerformed(evt);
            }
        });

        btnCancelar.setMnemonic('c');
        btnCancelar.setText("Cancelar");
        btnCancelar.setPreferredSize(new java.awt.Dimension(90, 27));
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });

        btnAjuda.setMnemonic('a');
        btnAjuda.setText("Ajuda");
        btnAjuda.setPreferredSize(new java.awt.Dimension(90, 27));
        btnAjuda.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAjudaActionPerformed(evt);
            }
        });

        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(org.jdesktop.layout.GroupLayout.TRAILING, layout.createSequentialGroup()
                        .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                            .add(org.jdesktop.layout.GroupLayout.LEADING, jTituloForaPanel2, javax.swing.GroupLayout.DEFAULT_SIZE, 798, Short.MAX_VALUE)
                            .add(org.jdesktop.layout.GroupLayout.LEADING, pnlBotoes, javax.swing.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addContainerGap())
                    .add(org.jdesktop.layout.GroupLayout.TRAILING, layout.createSequentialGroup()
                        .add(0, 0, Short.MAX_VALUE)
                        .add(btnOk, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .add(5, 5, 5)
                        .add(btnCancelar, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .add(5, 5, 5)
                        .add(btnAjuda, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .add(22, 22, 22))))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(jTituloForaPanel2, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 613, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(pnlBotoes, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(btnOk, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(btnCancelar, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(btnAjuda, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
    }//GEN-END:initComponents

	/**
	 * Used in multi-demonstrativo mode: one size-zero model is shared by all three lists, so JList
	 * never requests an element and the null return is not reached.
	 */
	private void zerarListas(){
		AbstractListModel modeloVazio = new AbstractListModel() {

			public int getSize() {
				return 0;
			}

			public Object getElementAt(int i) {
				return null;
			}
		};
		this.lstBensMoveis.setModel(modeloVazio);
		this.lstBensImoveis.setModel(modeloVazio);
		this.lstPSocietarias.setModel(modeloVazio);
	}
	
	/**
	 * Converts the stored row indices into the demonstrativo's item objects and recomputes the
	 * month list from them. A null slot, meaning that list has never fired a selection event,
	 * contributes no items.
	 */
	private void atualizarListaMesesDisponiveisPorBensSelecionados(int[][] pBensSelecionados){
		
		// Slot order matches the handlers: 0 imóveis, 1 móveis, 2 participações societárias.
		int[] imoveisSelecionados = pBensSelecionados[0];
		int[] moveisSelecionados = pBensSelecionados[1];
		int[] psSelecionados = pBensSelecionados[2];
		
		List<ObjetoNegocio> listaBensImoveis = new ArrayList<ObjetoNegocio>();
		List<ObjetoNegocio> listaBensMoveis = new ArrayList<ObjetoNegocio>();
		List<ObjetoNegocio> listaBensPS = new ArrayList<ObjetoNegocio>();
		
		// Always reads the first demonstrativo; with several demonstrativos the lists are empty
		// and filtraMesesQueContemDarf ignores the result, so only the single-demonstrativo case
		// has effect.
		DemonstrativoGCAP demonstrativo = this.arrayDemonstrativos[0];
		
		// Example: slot 0 holding {0, 2} adds the first and third elements of the imóveis list; an
		// empty array adds nothing, same as null.
		if (imoveisSelecionados != null) {
			for (int i = 0; i < imoveisSelecionados.length; i++) {
				listaBensImoveis.add(
						demonstrativo.getBensImoveis().recuperarLista().get(imoveisSelecionados[i]));
			}
		}
		if (moveisSelecionados != null) {
			for (int i = 0; i < moveisSelecionados.length; i++) {
				listaBensMoveis.add(
						demonstrativo.getBensMoveis().recuperarLista().get(moveisSelecionados[i]));
			}
		}
		if (psSelecionados != null) {
			for (int i = 0; i < psSelecionados.length; i++) {
				listaBensPS.add(
						demonstrativo.getParticipacoesSocietarias().recuperarLista().get(psSelecionados[i]));
			}
		}
		
		filtraMesesQueContemDarf(listaBensImoveis, listaBensMoveis, listaBensPS);
	}
	
	/**
	 * Chooses and runs the report. Several demonstrativos print everything without validation; one
	 * demonstrativo is validated first and then limited to the chosen items and months. Returns
	 * false only when validation fails.
	 */
	private boolean imprimirDarf(String opcaoSaidaRelatorio) {

		// Initial report with no demonstrativos; with an empty array neither branch below replaces
		// it and it is the one output.
		RelatorioGCAP relatorio = new RelatorioDarf(null, null);

		// Several demonstrativos: the whole array goes to one report, with no item or month
		// filter.
		if (this.arrayDemonstrativos.length > 1) {
			// imprimir tudo
			relatorio = new RelatorioDarf(this.arrayDemonstrativos, null);
		}

		boolean isValido = true;

		// Single demonstrativo: the selections are read before validation, and the report is built
		// only if validation passes.
		if (this.arrayDemonstrativos.length == 1) {
			DemonstrativoGCAP demonstrativo = this.arrayDemonstrativos[0];
			int[][] itemDados = getArrayBensSelecionadosDarf();
			int[] mesesParaImprimir = getMesesSelecionados();
			
			// On failure the validator has already shown an error dialog, and relatorio keeps its
			// initial value unused.
			isValido = validarImpressaoDarf();
			
			if (isValido) {
			
				relatorio = new RelatorioDarf(demonstrativo, itemDados, mesesParaImprimir);
			}
		}

		// VISUALIZAR shows the report, IMPRIMIR sends it to the printer, and every other value,
		// such as PDF, goes to gerarPDF.
		if (isValido) {
		
			if ("VISUALIZAR".equals(opcaoSaidaRelatorio)) {
				relatorio.visualizar();
			}
			else if ("IMPRIMIR".equals(opcaoSaidaRelatorio)) {
				relatorio.imprimir();
			} else {
				relatorio.gerarPDF();
			}
			return true;
		}
		return false;
	}

	/**
	 * Checks the single-demonstrativo choices, showing an error and returning false on the first
	 * failure: months are checked before items, so at most one message appears.
	 */
	private boolean validarImpressaoDarf() {
		
		DemonstrativoGCAP demonstrativo = this.arrayDemonstrativos[0];
		int[] mesesParaImprimir = getMesesSelecionados();
		// True only for a non-null, non-empty month array, which happens only under SELECIONADOS
		// with at least one row chosen.
		boolean selecionouAlgumMes = (mesesParaImprimir != null) && (mesesParaImprimir.length > 0);
		String lOpcaoMeses = this.edtMeses.getInformacao().getConteudoFormatado();
		
		// Se nenhuma opção selecionada para meses mostra mensagem
		boolean isMesesConsistentes = (selecionouAlgumMes && lOpcaoMeses.equals("SELECIONADOS")) || lOpcaoMeses.equals("TODOS");
		
		// Example: SELECIONADOS with no month row chosen gives an empty array, so the month check
		// fails and the month error is shown.
		if (!isMesesConsistentes) {
			Dialogs.showError("É necessário escolher ao menos um mês para a geração do DARF.");
			return false;
		}
		
		// Reads bensSelecionados, filled by the selection handlers, rather than querying the
		// lists; any non-empty slot counts.
		boolean selecionouAlgumBem = (this.bensSelecionados[0] != null && this.bensSelecionados[0].length > 0)
				|| (this.bensSelecionados[1] != null && this.bensSelecionados[1].length > 0)
				|| (this.bensSelecionados[2] != null && this.bensSelecionados[2].length > 0);
		String lOpcaoBens = this.edtBens.getInformacao().getConteudoFormatado();
		
		boolean isBensConsistentes = 
				("SELECIONADOS".equals(lOpcaoBens) && selecionouAlgumBem) 
				|| ("TODOS".equals(lOpcaoBens) && (!demonstrativo.getBensImoveis().recuperarLista().isEmpty() 
						|| !demonstrativo.getBensMoveis().recuperarLista().isEmpty()
						|| !demonstrativo.getParticipacoesSocietarias().recuperarLista().isEmpty()));
		
		// Se nenhuma opção selecionada para bens mostra mensagem
		if (!isBensConsistentes) {
			Dialogs.showError("É necessário escolher ao menos um bem para a geração do DARF.");
			return false;
		}
		
		return true;
	}
	
	private int[][] getArrayBensSelecionadosDarf() {
		int[][] itemDados = null;

		// Uses the formatted content, compared with the same SELECIONADOS key the other readers
		// use.
		boolean isImprimirSomenteSelecionados = "SELECIONADOS".equals(this.edtBens
				.getInformacao().getConteudoFormatado());

		if (isImprimirSomenteSelecionados) {
			itemDados = getArrayBensSelecionados();
		}
		return itemDados;
	}

	/**
	 * Always returns three slots in the bensSelecionados order (imóveis, móveis, participações),
	 * each a possibly empty array of row indices; never null slots.
	 */
	private int[][] getArrayBensSelecionados() {
		// Read straight from the lists at call time, so it reflects the current selection even in
		// a category whose handler has never fired.
		int[][] itemDados = new int[3][];

		itemDados[0] = this.lstBensImoveis.getSelectedIndices();
		itemDados[1] = this.lstBensMoveis.getSelectedIndices();
		itemDados[2] = this.lstPSocietarias.getSelectedIndices();

		return itemDados;
	}
	
}
