/*
 * Keeps, in static fields shared by every caller, the open demonstrativo, the panel shown in the
 * main body and the registered listeners, and drives the main window from them. Opening loads a
 * demonstrativo through GCAPFacade, stores it, switches to the identification panel and notifies
 * the listeners. Each panel switch clears screen observers, saves the open demonstrativo, swaps
 * the body of PainelContainer and rebuilds the Fichas menu from the panel's tabs. Closing saves,
 * tears down the panel cache and container, clears the state and returns to the welcome panel.
 * Failures are routed to tratarException, which decides between a dialog and the log.
 */
package br.gov.tordetra.gcap.gui;

import br.gov.tordetra.gcap.exception.AplicacaoException;
import br.gov.tordetra.gcap.gui.abertura.GCAPBemVindo;
import br.gov.tordetra.gcap.gui.abstracao.GCAPTableModelAb;
import br.gov.tordetra.gcap.gui.abstracao.PainelPrincipalAb;
import br.gov.tordetra.gcap.gui.acoes.MudarAbaAction;
import br.gov.tordetra.gcap.gui.acoes.NovoDemonostrativoAction;
import br.gov.tordetra.gcap.gui.interfaces.PainelAbaIf;
import br.gov.tordetra.gcap.gui.interfaces.PainelDemonstrativoIf;
import br.gov.tordetra.gcap.gui.listener.DemonstrativoListener;
import br.gov.tordetra.gcap.gui.listener.HelpListener;
import br.gov.tordetra.gcap.gui.principal.JanelaPrincipalGCAP;
import br.gov.tordetra.gcap.gui.principal.PainelContainer;
import br.gov.tordetra.gcap.gui.util.Dialogs;
import br.gov.tordetra.gcap.negocio.GCAPFacade;
import br.gov.tordetra.gcap.negocio.bo.ResultadoImportacaoDTO;
import br.gov.tordetra.gcap.negocio.entidades.bensimoveis.ItemDadosBemImovel;
import br.gov.tordetra.gcap.negocio.entidades.colecoes.ColecaoAb;
import br.gov.tordetra.gcap.negocio.entidades.demonstrativo.DemonstrativoGCAP;
import br.gov.tordetra.gcap.negocio.entidades.demonstrativo.IdentificadorDemonstrativo;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDados;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDadosCustoAquisicao;
import br.gov.tordetra.gcap.negocio.observador.ObservadorTela;
import br.gov.tordetra.gcap.util.ReflectionUtil;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.infraestrutura.util.PainelCacher;
import serpro.ppgd.infraestrutura.util.ProcessoSwing;
import serpro.ppgd.infraestrutura.util.Tarefa;
import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.ObjetoNegocio;
import serpro.ppgd.negocio.util.LogPPGD;

public class ControladorGui {

	/**
	 * Null means no demonstrativo is open; isDemonstrativoAberto tests exactly this, and
	 * fecharDemonstrativo resets it.
	 */
	private static DemonstrativoGCAP demonstrativoAberto = null;
	/**
	 * Null before the first switch and after closing; acionarPainel uses null to switch without
	 * asking the current panel whether it may be left.
	 */
	private static PainelDemonstrativoIf painelAtualmenteExibido = null;
	/**
	 * Created on the first add and set back to null when its last listener is removed, so every
	 * dispatch method checks for null first.
	 */
	private static List<DemonstrativoListener> listaEscutadores = null;
	private static List<HelpListener> listaEscutadoresHelp = null;
	/**
	 * While true, alterarPainel does not move focus to the new panel's default component.
	 */
	private static boolean verificarPendencia = false;
	private static ItemDados bemAtualmenteExibido;
	
	/**
	 * Notifies listeners in registration order; a listener that adds or removes a listener during
	 * this loop makes the ArrayList iterator throw ConcurrentModificationException.
	 */
	private static void dispatchDemonstrativoAberto() {
		if (listaEscutadores != null) {
			for (DemonstrativoListener lListener : listaEscutadores) {
				lListener.demonstrativoAberto();
			}
		}
	}

	private static void dispatchDemonstrativoFechado() {
		if (listaEscutadores != null) {
			for (DemonstrativoListener lListener : listaEscutadores) {
				lListener.demonstrativoFechado();
			}
		}
	}
	
	private static void dispatchDemonstrativoSalvo() {
		if (listaEscutadores != null) {
			for (DemonstrativoListener lListener : listaEscutadores) {
				lListener.demonstrativoSalvo();
			}
		}
	}

	private static void dispatchMudouNumeroDemonstrativos() {
		if (listaEscutadores != null) {
			for (DemonstrativoListener lListener : listaEscutadores) {
				lListener.mudouNumeroDemonstrativos();
			}
		}
	}
	
	private static void dispatchMudouHelpId(final String novoHelpId) {
		if (listaEscutadoresHelp != null) {
			for (HelpListener lListener : listaEscutadoresHelp) {
				lListener.helpIdAlterado(novoHelpId);
			}
		}
	}
	
	/**
	 * Duplicates are kept, so a listener added twice is notified twice per event.
	 */
	public static void addDemonstrativoListener(final DemonstrativoListener pListener) {
		if (listaEscutadores == null) {
			listaEscutadores = new ArrayList<DemonstrativoListener>();
		}
		listaEscutadores.add(pListener);
	}

	/**
	 * List.remove drops only the first occurrence of the listener; once the list is empty it is
	 * discarded.
	 */
	public static void removeDemonstrativoListener(final DemonstrativoListener pListener) {
		if (listaEscutadores != null) {
			listaEscutadores.remove(pListener);
			if (listaEscutadores.isEmpty()) {
				listaEscutadores = null;
			}
		}
	}
	
	public static void addHelpListener(final HelpListener pListener) {
		if (listaEscutadoresHelp == null) {
			listaEscutadoresHelp = new ArrayList<HelpListener>();
		}
		listaEscutadoresHelp.add(pListener);
	}
	
	public static void removeHelpListener(final HelpListener pListener) {
		if (listaEscutadoresHelp != null) {
			listaEscutadoresHelp.remove(pListener);
			if (listaEscutadoresHelp.isEmpty()) {
				listaEscutadoresHelp = null;
			}
		}
	}
	
	/**
	 * Fires opened or closed according to the current state, then the number-changed event, and
	 * only then may offer to create a first demonstrativo.
	 */
	public static void init() {
		if (isDemonstrativoAberto()) {
			dispatchDemonstrativoAberto();
		} else {
			dispatchDemonstrativoFechado();
		}
		dispatchMudouNumeroDemonstrativos();
		verificarExisteDemonstrativo();
	}

	private static void verificarExisteDemonstrativo() {
		// Also reached when the query fails, because existemDemonstrativos returns false on an
		// exception; the action is run with a null event.
		if (!existemDemonstrativos() && Dialogs.confirm("ConfirmaAindaNaoExisteDemonstrativo")) {
			new NovoDemonostrativoAction().actionPerformed(null);
		}
	}

	public static DemonstrativoGCAP getDemonstrativoAberto() {
		return demonstrativoAberto;
	}

	public static void setDemonstrativoAberto(final DemonstrativoGCAP pDemonstrativoAberto) {
		demonstrativoAberto = pDemonstrativoAberto;
	}

	public static void setPainelAtualmenteExibido(final PainelDemonstrativoIf pPainelAtualmenteExibido) {
		painelAtualmenteExibido = pPainelAtualmenteExibido;
	}
	
	public static PainelDemonstrativoIf getPainelAtualmenteExibido() {
		return painelAtualmenteExibido;
	}
	
	/**
	 * The stack trace is always printed; AplicacaoException and its subclasses such as
	 * NegocioException reach the user through a dialog, while any other exception is only printed
	 * and logged by its message.
	 */
	public static void tratarException(final Exception pExcecao) {
		pExcecao.printStackTrace();
		if (pExcecao instanceof AplicacaoException) {
			Dialogs.showError(pExcecao);
		} else {
			System.out.println(pExcecao);
			LogPPGD.erro(pExcecao.getMessage());
		}
	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static boolean acionarPainel(final String pPainelStr) {
		boolean lTrocouPainel = false;
		try {
			limparObservadoresDeTela();
			JPanel painelAcionado = PainelCacher.getInstancia().obtemUrgentemente(pPainelStr);
			if (painelAcionado == null) {
				Class c = Class.forName(pPainelStr);
				// The class must be a JPanel that implements PainelDemonstrativoIf; otherwise the
				// cast fails, the exception is handled below and false is returned.
				painelAcionado = (JPanel) c.newInstance();
			}
			lTrocouPainel = acionarPainel((PainelDemonstrativoIf) painelAcionado);
		} catch (Exception ex) {
			tratarException(ex);
		}
		return lTrocouPainel;
	}

	@SuppressWarnings("rawtypes")
	public static boolean acionarPainel(final PainelDemonstrativoIf pPainelAcionado) {
		final PainelDemonstrativoIf painelAtual = getPainelAtualmenteExibido();
		// Runs before any check, so even a refused panel gets the Enter traversal key.
		Dialogs.addEnterTraversalKey((JPanel) pPainelAcionado);
		if (painelAtual == null) {
			try {
				alterarPainel(pPainelAcionado);
				return true;
			} catch (Exception ex) {
				tratarException(ex);
				return false;
			}
		} else if (!getPainelAtualmenteExibido().getClass().getName().equals(pPainelAcionado.getClass().getName())
				&& painelAtual.isPodeSair()) {
			try {
				if (pPainelAcionado instanceof PainelPrincipalAb) {
					final PainelPrincipalAb painelPrincipal = (PainelPrincipalAb) pPainelAcionado;
					final GCAPTableModelAb gcapTableModel = (GCAPTableModelAb) painelPrincipal.getTabela().getModel();
					// Reloads the table model before the panel appears, so its rows reflect the
					// current data.
					gcapTableModel.refresh();
				}
				alterarPainel(pPainelAcionado);
				return true;
			} catch (Exception ex) {
				tratarException(ex);
				return false;
			}
		} else {
			return false;
		}
	}

	private static void alterarPainel(final PainelDemonstrativoIf pPainelAcionado) throws Exception {

		// Steps run in order: preExibir, save, title image, body swap, current-panel update,
		// platform notice, menu rebuild, focus, posExibir; an exception at any step propagates to
		// acionarPainel, which returns false.
		pPainelAcionado.preExibir();
		PainelContainer lPainelBasico = PainelContainer.getInstancia();

		// Every panel switch therefore persists the open demonstrativo and fires the saved and
		// number-changed events.
		salvarDemonstrativoAberto();

		ImageIcon lImagem = pPainelAcionado.getImagemTitulo();
		// A null image keeps the title image of the previous panel.
		if (lImagem != null) {
			lPainelBasico.setImagem(lImagem);
		}

		lPainelBasico.mudaCorpoPainelPrincipal(pPainelAcionado);

		setPainelAtualmenteExibido(pPainelAcionado);

		PlataformaPPGD plataforma = PlataformaPPGD.getPlataforma();
		plataforma.mudaPainelExibido(lPainelBasico);

		JanelaPrincipalGCAP lJanelaPrincipal = ControladorGui.getJanelaPrincipal();
		// Emptied on each switch so menu items from the previous panel's tabs do not remain.
		lJanelaPrincipal.getMenuFichas().removeAll();

		if (pPainelAcionado.isPossuiAbas()) {
			lJanelaPrincipal.getMenuFichas().setVisible(true);
			PainelAbaIf[] lPaineis = pPainelAcionado.getAbas();
			pPainelAcionado.getTabbedPane().addPropertyChangeListener("estadoAba", new PropertyChangeListener() {
				public void propertyChange(PropertyChangeEvent evt) {
					JTabbedPane lTabPane = (JTabbedPane) evt.getSource();
					// The event's new value must be an Integer tab index; the menu item whose text
					// equals that tab's name is enabled or disabled to match the tab.
					int lIndiceAba = ((Integer) evt.getNewValue()).intValue();
					PainelAbaIf lPainelAbaIf = (PainelAbaIf) lTabPane.getComponentAt(lIndiceAba);

					for (int i = 0; i < ControladorGui.getJanelaPrincipal().getMenuFichas().getItemCount(); i++) {
						JMenuItem lMenuItem = ControladorGui.getJanelaPrincipal().getMenuFichas().getItem(i);
						if (lMenuItem.getText().equals(lPainelAbaIf.getNomeAba())) {
							lMenuItem.setEnabled(lTabPane.isEnabledAt(lIndiceAba));
						}
					}
				}
			});
			for (PainelAbaIf lPainelAbaIf : lPaineis) {
				// One menu item per tab, in the order returned by getAbas, each switching to the
				// tab by name.
				JMenuItem lMenuItem = new JMenuItem(new MudarAbaAction(lPainelAbaIf.getNomeAba()));
				lJanelaPrincipal.getMenuFichas().add(lMenuItem);
			}
		} else {
			lJanelaPrincipal.getMenuFichas().setVisible(false);
		}
		JComponent lComponent = pPainelAcionado.getDefaultFocus();
		// Focus is requested only when no pendency check is active and the panel names a default
		// component.
		if (!ControladorGui.isVerificarPendencia() && (lComponent != null)) {
			lComponent.requestFocusInWindow();
		}
		pPainelAcionado.posExibir();
	}
	
	/**
	 * Does nothing when no demonstrativo is open.
	 */
	public static void limparObservadoresDeTela() {
		DemonstrativoGCAP lDemonstrativo = ControladorGui.getDemonstrativoAberto();
		limparObservadoresDeTela(lDemonstrativo);
	}
	
	/**
	 * Walks the object tree recursively: Informacao fields lose their ObservadorTela listeners,
	 * then elements of each collection are visited, then ObjetoNegocio fields; null values end a
	 * branch at the check below.
	 */
	private static void limparObservadoresDeTela(final ObjetoNegocio pObjeto) {
		if (pObjeto == null) {
			return;
		}
		
		List<Field> lCampos = ReflectionUtil.getFieldsCamposInformacao(pObjeto.getClass());
		
		List<PropertyChangeListener> lPraRemover = new ArrayList<PropertyChangeListener>();
		
		for (Field field : lCampos) {
			Informacao lInformacao = (Informacao) ReflectionUtil.getValorField(field, pObjeto);
			if (lInformacao != null) {
				// Listeners to drop are collected first and removed in a second loop, so removal
				// does not happen while walking the listener array.
				PropertyChangeListener[] lChangeListener = lInformacao.getObservadores().getPropertyChangeListeners();
				for (PropertyChangeListener propertyChangeListener : lChangeListener) {
					if (propertyChangeListener instanceof ObservadorTela) {
						lPraRemover.add(propertyChangeListener);
					}
				}
				for (PropertyChangeListener propertyChangeListener : lPraRemover) {
					lInformacao.getObservadores().removePropertyChangeListener(propertyChangeListener);
				}
				// The list is reused for the next field, so it is emptied to avoid removing the
				// same listeners again.
				lPraRemover.clear();
			}
		}
		
		List<ColecaoAb> colecoes = ReflectionUtil.recuperarColecoes(pObjeto);
		for (ColecaoAb lItensDados : colecoes) {
			List<ObjetoNegocio> lListaObjetos = lItensDados.recuperarLista();
			for (ObjetoNegocio objetoNegocio : lListaObjetos) {
				// Elements that are themselves DemonstrativoGCAP are not descended into.
				if (!(objetoNegocio instanceof DemonstrativoGCAP)) {
					limparObservadoresDeTela(objetoNegocio);	
				}				
			}
		}
		
		lCampos = ReflectionUtil.getFieldsCamposObjetoNegocio(pObjeto.getClass());
		for (Field field : lCampos) {
			ObjetoNegocio lObjeto = (ObjetoNegocio) ReflectionUtil.getValorField(field, pObjeto);
			limparObservadoresDeTela(lObjeto);
		}
		lCampos.clear();
	}

	public static JanelaPrincipalGCAP getJanelaPrincipal() {
		// Assumes the platform's main window is a JanelaPrincipalGCAP; any other type throws
		// ClassCastException.
		return (JanelaPrincipalGCAP) PlataformaPPGD.getPlataforma().getJanelaPrincipal();
	}

	public static void fecharDemonstrativo() {
		// Saving comes first, so a save failure skips the whole teardown, leaves the demonstrativo
		// open and goes to tratarException.
		try {
			if (isDemonstrativoAberto()) {
				DemonstrativoGCAP lDemonstrativoAberto = getDemonstrativoAberto();
				GCAPFacade.getInstancia().salvarDemonstrativo(lDemonstrativoAberto);
				lDemonstrativoAberto.removeObservadores(new Class[]{JPanel.class});
				removeHelpListener(PainelContainer.getInstancia());	
				PainelCacher.getInstancia().encerra();
				PainelContainer.removerInstancia();
				// Clearing the current panel makes the acionarPainel call below take the
				// no-current-panel branch, so the welcome panel is shown without asking the old
				// panel.
				setPainelAtualmenteExibido(null);
				setDemonstrativoAberto(null);
				dispatchDemonstrativoFechado();
				GCAPBemVindo gcapBemVindo = (GCAPBemVindo) PainelCacher.getInstancia().obtemUrgentemente(
						"br.gov.tordetra.gcap.gui.abertura.GCAPBemVindo");
				ControladorGui.acionarPainel(gcapBemVindo);
			}
		} catch (Exception e) {
			ControladorGui.tratarException(e);
		}
	}

	public static void abrirDemonstrativo(final IdentificadorDemonstrativo pId, final boolean pExecutaProcessoSwing) {
		// True runs the opening through ProcessoSwing.executa as a Tarefa; false runs it directly
		// on the calling thread.
		if (pExecutaProcessoSwing) {
			ProcessoSwing.executa(new Tarefa() {
				public Object run() {
					ControladorGui.abrirDemonstrativo(pId);
					return null;
				}
			});
		} else {
			abrirDemonstrativo(pId);
		}

	}

	private static void ajustarValidadores(final DemonstrativoGCAP pDemonstrativoGCAP) {
		// Copies each property's acquisition and sale dates into every acquisition-cost item it
		// holds; the collections must contain ItemDadosBemImovel and ItemDadosCustoAquisicao, or
		// the casts fail.
		for (ObjetoNegocio lObjeto : pDemonstrativoGCAP.getBensImoveis().recuperarLista()) {
			ItemDadosBemImovel lImovel = (ItemDadosBemImovel) lObjeto;
			Data lDataAquisicao = lImovel.getDataAquisicao();
			Data lDataAlienacao = lImovel.getDataAlienacao();
			for (ObjetoNegocio lObjeto2 : lImovel.getColCustoAquisicao().recuperarLista()) {
				((ItemDadosCustoAquisicao) lObjeto2).setDataAquisicaoBem(lDataAquisicao);
				((ItemDadosCustoAquisicao) lObjeto2).setDataAlienacaoBem(lDataAlienacao);
			}
		}
	}

	/**
	 * The main window stays disabled while loading and is enabled again when loading ends, even
	 * if an exception occurs.
	 */
	private static void abrirDemonstrativo(final IdentificadorDemonstrativo pId) {
		try {
			// Pairs with the removeHelpListener call in fecharDemonstrativo.
			addHelpListener(PainelContainer.getInstancia());
			PlataformaPPGD.getPlataforma().getJanelaPrincipal().setEnabled(false);
			DemonstrativoGCAP lDemonstrativoGCAP = GCAPFacade.getInstancia().obterDemonstrativo(pId);
			// Stored before the panel switch, because acionarPainel clears observers on it and
			// alterarPainel saves it, so a freshly loaded demonstrativo is saved once right away.
			setDemonstrativoAberto(lDemonstrativoGCAP);
			ajustarValidadores(lDemonstrativoGCAP);
			// The last accessed item is recorded only if the switch succeeded, while the opened
			// event below is fired either way.
			if (ControladorGui.acionarPainel("br.gov.tordetra.gcap.gui.identificao.PainelIdentificacao")) {
				getJanelaPrincipal().setLastAccessedItem("br.gov.tordetra.gcap.gui.identificao.PainelIdentificacao");
			}
			dispatchDemonstrativoAberto();
			PlataformaPPGD.getPlataforma().getJanelaPrincipal().setEnabled(true);
		} catch (Exception e) {
			System.out.println(e.getMessage());
			e.printStackTrace();
			ControladorGui.tratarException(e);
		} finally {
			PlataformaPPGD.getPlataforma().getJanelaPrincipal().setEnabled(true);
		}
	}
	
	public static boolean isDemonstrativoAberto() {
		return getDemonstrativoAberto() != null;
	}

	/**
	 * Does nothing when none is open; facade exceptions reach the caller, and the saved event
	 * precedes the number-changed event.
	 */
	public static void salvarDemonstrativoAberto() throws Exception {
		DemonstrativoGCAP lDemonstrativo = getDemonstrativoAberto();
		if (lDemonstrativo != null) {
			GCAPFacade.getInstancia().salvarDemonstrativo(lDemonstrativo);
			dispatchDemonstrativoSalvo();
			dispatchMudouNumeroDemonstrativos();
		}
	}

	public static void excluirDemonstrativo(final List<IdentificadorDemonstrativo> pIds) {
		try {
			// Deletes in list order; the first failure stops the loop, earlier deletions stay done
			// and the number-changed event is not fired.
			for (IdentificadorDemonstrativo identificadorDemonstrativo : pIds) {
				GCAPFacade.getInstancia().excluirDemonstrativo(identificadorDemonstrativo);
			}
			ControladorGui.dispatchMudouNumeroDemonstrativos();
		} catch (Exception e) {
			ControladorGui.tratarException(e);
		}
	}

	public static boolean restaurarCopiaSeguranca(final File[] pArquivos) {
		boolean lRetorno = false;
		try {
			// Returns the facade's result, or false if it threw; listeners are notified only when
			// no exception occurred.
			lRetorno = GCAPFacade.getInstancia().restaurarCopiaSeguranca(pArquivos);
			ControladorGui.dispatchMudouNumeroDemonstrativos();
		} catch (Exception e) {
			ControladorGui.tratarException(e);
		}
		return lRetorno;
	}	
	
	public static ResultadoImportacaoDTO importaDemonstrativoExercicioAnterior(final File[] pArquivos) {
		// Stays null when the import throws.
		ResultadoImportacaoDTO resultado = null;
		try {			
			resultado = GCAPFacade.getInstancia().importarDemonstrativoAnterior(pArquivos);
			ControladorGui.dispatchMudouNumeroDemonstrativos();
		} catch (Exception e) {
			ControladorGui.tratarException(e);
		}
		return resultado;
	}	
	
	public static boolean existemDemonstrativos() {
		try {
			// A failing query is reported and counted as no demonstrativos.
			return GCAPFacade.getInstancia().existeDemonstrativos();
		} catch (Exception e) {
			tratarException(e);
		}
		return false;
	}
	
	public static void alterarHelpId(final String novoHelpId) {
		try {
			// An exception from one help listener stops the notification, so later listeners miss
			// the new id.
			dispatchMudouHelpId(novoHelpId);
		} catch (Exception e) {
			tratarException(e);
		}
	}
	
	public static boolean isVerificarPendencia() {
		return verificarPendencia;
	}

	public static void setVerificarPendencia(final boolean verificarPendencia) {
		// The parameter shadows the field, hence the class-qualified assignment.
		ControladorGui.verificarPendencia = verificarPendencia;
	}
	
	public static void setBemAtualmenteExibido(final ItemDados bem) {
		// Stored and returned only; nothing else in this class reads it.
		bemAtualmenteExibido = bem;
	}
	
	public static ItemDados getBemAtualmenteExibido() {
		return bemAtualmenteExibido;
	}
	
}
