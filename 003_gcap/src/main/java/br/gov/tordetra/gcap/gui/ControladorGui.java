/*
 * Coordinates the desktop UI around one open statement (DemonstrativoGCAP) held in static state.
 * It opens statements through GCAPFacade, swaps the panel shown in the shared PainelContainer, and
 * saves, closes, deletes, imports and restores statements, reporting errors to the user. Events
 * fan out to static listener lists that are created on first add and set back to null when
 * emptied, so every dispatch method treats null as having no listeners. Opening registers the
 * container's listeners, loads the statement, stores it, notifies listeners and shows the
 * identification panel. Closing asks listeners for consent, saves, tears down the panel cache and
 * listeners, and returns to the welcome panel.
 */
package br.gov.tordetra.gcap.gui;

import br.gov.tordetra.gcap.acoes.NovoDemonstrativoAction;
import br.gov.tordetra.gcap.entidades.DemonstrativoGCAP;
import br.gov.tordetra.gcap.entidades.IdDemonstrativoGCAP;
import br.gov.tordetra.gcap.exception.AplicacaoException;
import br.gov.tordetra.gcap.gui.listener.CabecalhoFichaListener;
import br.gov.tordetra.gcap.gui.listener.DemonstrativoListener;
import br.gov.tordetra.gcap.gui.listener.HelpListener;
import br.gov.tordetra.gcap.gui.listener.MensagemFichaListener;
import br.gov.tordetra.gcap.gui.listener.TabelasAtualizadasListener;
import br.gov.tordetra.gcap.gui.util.GuiUtil;
import br.gov.tordetra.gcap.gui.util.ProcessoSwing;
import br.gov.tordetra.gcap.gui.util.Tarefa;
import br.gov.tordetra.gcap.gui.util.TarefaComExcecao;
import br.gov.tordetra.gcap.importacao.ImportacaoAnoAterior;
import br.gov.tordetra.gcap.importacao.RestauradorCopiaSeguranca;
import br.gov.tordetra.gcap.importacao.ResultadoImportacaoDTO;
import br.gov.tordetra.gcap.negocio.GCAPFacade;
import br.gov.tordetra.gcap.util.GcapUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.prefs.Preferences;
import java.util.stream.Collectors;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import serpro.ppgd.gui.pendencia.MapeamentoInformacaoEditCampo;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.infraestrutura.util.PainelCacher;
import serpro.ppgd.negocio.ConstantesGlobais;
import serpro.ppgd.negocio.util.FabricaUtilitarios;
import serpro.ppgd.negocio.util.LogPPGD;
import serpro.ppgd.persistenciagenerica.BackupInexistenteException;
import serpro.ppgd.persistenciagenerica.HashInvalidoException;

/**
 * Every member is static, so the open statement, the current panel and the listener lists are
 * application-wide and nothing is ever instantiated.
 */
public class ControladorGui 	{	
    
    /**
     * Holds listeners through weak references, so a registered listener that nothing else
     * references can be garbage-collected without ever being removed; cleared entries are skipped
     * when listing and purged on remove.
     */
    public static class ListenerList<E> {

        private final ArrayList<WeakReference<E>> list = new ArrayList<>();

        /**
         * Duplicates are not checked: adding the same object twice makes list() return it twice.
         */
        public void add(final E e) {
            this.list.add(new WeakReference<>(e));
        }

        /**
         * Besides removing every entry equal to o by Objects.equals, this also drops entries whose
         * referent has been collected, so it doubles as a purge; it returns true even if only
         * cleared entries were removed.
         */
        public boolean remove(final Object o) {
            return this.list.removeIf(e -> e == null || e.get() == null || Objects.equals(e.get(), o));
        }

        /**
         * Counts cleared references as entries, so this can return false while list() returns an
         * empty list.
         */
        public boolean isEmpty() {
            return this.list.isEmpty();
        }
        
        /**
         * Builds a new list of the listeners still reachable at the time of the call, so iterating
         * the result is unaffected by later add or remove calls.
         */
        public List<E> list() {
            return this.list.stream().filter(e -> e != null && e.get() != null).map(e -> e.get()).collect(Collectors.toList());
        }

    }
	
	/**
	 * The statement currently open, or null; isDemonstrativoAberto and every open and close path
	 * rely on this single slot, so only one statement is open at a time.
	 */
	private static DemonstrativoGCAP demonstrativoAberto = null;
	/**
	 * Last panel installed by alterarPainel; acionarPainel compares against it to decide whether
	 * to switch, and closing sets it to null so the next switch is unconditional.
	 */
	private static PainelDemonstrativoIf painelAtualmenteExibido = null;
	/**
	 * These lists are created on first add and reset to null by the remove methods once empty;
	 * they are plain ArrayLists, so adding or removing a listener from inside a dispatch loop over
	 * the same list can throw ConcurrentModificationException.
	 */
	private static List<DemonstrativoListener> listaEscutadores = null;
	private static List<CabecalhoFichaListener> listaEscutadoresCabecalhoFicha = null;
	private static List<MensagemFichaListener> listaEscutadoresMensagemFicha = null;
        private static List<HelpListener> listaEscutadoresHelp = null; 
	/**
	 * Unlike the other lists, this one holds weak references (see ListenerList), and dispatch
	 * iterates a snapshot taken from list().
	 */
	private static ListenerList<TabelasAtualizadasListener> listaEscutadoresTabelasAtualizadas = null;
        
        /**
         * User-level preference node keyed by the package of DemonstrativoGCAP; stored values
         * persist between runs of the application.
         */
        private static final Preferences preferences = Preferences.userNodeForPackage(DemonstrativoGCAP.class);
        public static final String PERMITIR_MIGRACAO_GCAP = "PermitirMigracao";
        public static final String CONSTANTE_MENSAGEM_ABRIR_DEMONSTRATIVO = "msgAbrirDemonstrativo";
        /**
         * ConstantesGlobais.EXERCICIO is part of the key, so a flag stored under one exercise does
         * not carry over to another.
         */
        public static final String NAO_EXIBIR_NOVIDADES_GCAP = "NaoExibirNovidadesGCAP" + ConstantesGlobais.EXERCICIO;
        
        public static Preferences getGCAPPreferences(){
            return preferences;
        }

	/**
	 * Besides init, this is called only after the statement has been stored in
	 * demonstrativoAberto, so listeners can read it through getDemonstrativoAberto.
	 */
	private static void dispatchDemonstrativoAberto() {
		if (ControladorGui.listaEscutadores != null) {
			for (DemonstrativoListener lListener:ControladorGui.listaEscutadores) {
				lListener.demonstrativoAberto();
			}
		}
	}

	/**
	 * Acts as a veto: it stops at the first listener returning false and returns false without
	 * asking the rest; with no listeners the close proceeds.
	 */
	private static boolean dispatchDemonstrativoVaiFechar() {
		if (ControladorGui.listaEscutadores != null) {
			for (DemonstrativoListener lListener:ControladorGui.listaEscutadores) {
				if (!lListener.demonstrativoVaiFechar()) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * In the close paths this fires after the open statement has been set to null, so listeners
	 * already see isDemonstrativoAberto as false.
	 */
	private static void dispatchDemonstrativoFechado() {
		if (ControladorGui.listaEscutadores != null) {
			for (DemonstrativoListener lListener:ControladorGui.listaEscutadores) {
				lListener.demonstrativoFechado();
			}
		}
	}

	/**
	 * Fired only from salvarDemonstrativo, and only after the save returned without throwing.
	 */
	private static void dispatchDemonstrativoSalvo() {
		if (ControladorGui.listaEscutadores != null) {
			for (DemonstrativoListener lListener:ControladorGui.listaEscutadores) {
				lListener.demonstrativoSalvo();
			}
		}
	}

	/**
	 * Fired after saves, deletions, successful imports and restores, and on request from
	 * atualizarNumeroDemonstrativos.
	 */
	private static void dispatchMudouNumeroDemonstrativos() {
		if (ControladorGui.listaEscutadores != null) {
			for (DemonstrativoListener lListener:ControladorGui.listaEscutadores) {
				lListener.mudouNumeroDemonstrativos();
			}
		}
	}
	
	private static void dispatchMudouCabecalho(String novoTextoCabecalho) {
		if (ControladorGui.listaEscutadoresCabecalhoFicha != null) {
			for (CabecalhoFichaListener lListener:ControladorGui.listaEscutadoresCabecalhoFicha) {
				lListener.cabecalhoAlterado(novoTextoCabecalho);
			}
		}
	}
	
	private static void dispatchMudouMensagem(String novaMensagem) {
		if (ControladorGui.listaEscutadoresMensagemFicha != null) {
			for (MensagemFichaListener lListener:ControladorGui.listaEscutadoresMensagemFicha) {
				lListener.mensagemAlterada(novaMensagem);
			}
		}
	}
        
        private static void dispatchMudouHelpId(String novoHelpId) {
		if (ControladorGui.listaEscutadoresHelp != null) {
			for (HelpListener lListener: ControladorGui.listaEscutadoresHelp) {
				lListener.helpIdAlterado(novoHelpId);
			}
		}
	}

	/**
	 * A listener added twice is notified twice; the matching remove deletes one occurrence per
	 * call, as ArrayList.remove does.
	 */
	public static void addDemonstrativoListener(DemonstrativoListener pListener) {
		if (ControladorGui.listaEscutadores == null) {
			ControladorGui.listaEscutadores = new ArrayList<DemonstrativoListener>();
		}
		ControladorGui.listaEscutadores.add(pListener);
	}

	/**
	 * Setting the list back to null once empty keeps null as the only "no listeners" case that the
	 * dispatch methods check. Removing a listener that was never added leaves the list unchanged.
	 */
	public static void removeDemonstrativoListener(DemonstrativoListener pListener) {
		if (ControladorGui.listaEscutadores != null) {
			ControladorGui.listaEscutadores.remove(pListener);
			if (ControladorGui.listaEscutadores.isEmpty()) {
				ControladorGui.listaEscutadores = null;
			}
		}
	}

	public static void addCabecalhoFichaListener(CabecalhoFichaListener pListener) {
		if (ControladorGui.listaEscutadoresCabecalhoFicha == null) {
			ControladorGui.listaEscutadoresCabecalhoFicha = new ArrayList<CabecalhoFichaListener>();
		}
		ControladorGui.listaEscutadoresCabecalhoFicha.add(pListener);
	}

	public static void addMensagemFichaListener(MensagemFichaListener pListener) {
		if (ControladorGui.listaEscutadoresMensagemFicha == null) {
			ControladorGui.listaEscutadoresMensagemFicha = new ArrayList<MensagemFichaListener>();
		}
		ControladorGui.listaEscutadoresMensagemFicha.add(pListener);
	}

	public static void removeMensagemFichaListener(MensagemFichaListener pListener) {
		if (ControladorGui.listaEscutadoresMensagemFicha != null) {
			ControladorGui.listaEscutadoresMensagemFicha.remove(pListener);
			if (ControladorGui.listaEscutadoresMensagemFicha.isEmpty()) {
				ControladorGui.listaEscutadoresMensagemFicha = null;
			}
		}
	}
        
        public static void addHelpListener(HelpListener pListener) {
		if (ControladorGui.listaEscutadoresHelp == null) {
			ControladorGui.listaEscutadoresHelp = new ArrayList<HelpListener>();
		}
		ControladorGui.listaEscutadoresHelp.add(pListener);
	}
        
        public static void removeHelpListener(HelpListener pListener) {
		if (ControladorGui.listaEscutadoresHelp != null) {
			ControladorGui.listaEscutadoresHelp.remove(pListener);
			if (ControladorGui.listaEscutadoresHelp.isEmpty()) {
				ControladorGui.listaEscutadoresHelp = null;
			}
		}
	}

	
	
	/**
	 * Announces the current state (opened or closed, then the count) to the listeners already
	 * registered, and only then adds the welcome panel, so the welcome panel does not receive
	 * these initial events. If a panel is already shown, acionarPainel switches to the welcome
	 * panel only when that panel allows leaving.
	 */
	public static void init()	{
		if (isDemonstrativoAberto()) {
			dispatchDemonstrativoAberto();		
		} else {
			dispatchDemonstrativoFechado();
		}
		dispatchMudouNumeroDemonstrativos();
		GCAPBemVindo painelBemVindos = (GCAPBemVindo)PainelCacher.getInstancia().obtemUrgentemente(NavegacaoIf.PAINEL_BEM_VINDOS);
		ControladorGui.addDemonstrativoListener(painelBemVindos);
		acionarPainel(painelBemVindos);
	}
		
	private static void verificarExisteDemonstrativo()	{
		if (!existemDemonstrativos()) {
			if (GuiUtil.mostrarConfirma("ConfirmaAindaNaoExisteDemonstrativo")) {
				new NovoDemonstrativoAction().actionPerformed(null);
			}
		}
	}
	
		
	public static DemonstrativoGCAP getDemonstrativoAberto() {
		return demonstrativoAberto;
	}

	private static void setDemonstrativoAberto(DemonstrativoGCAP pDemonstrativoAberto) {
		demonstrativoAberto = pDemonstrativoAberto;
	}

	public static void setPainelAtualmenteExibido(PainelDemonstrativoIf pPainelAtualmenteExibido) {
		painelAtualmenteExibido = pPainelAtualmenteExibido;
	}	
	
	public static PainelDemonstrativoIf getPainelAtualmenteExibido() {
		return painelAtualmenteExibido;
	}

	/**
	 * Picks the reaction by exception type. AplicacaoException is shown as an error message.
	 * HashInvalidoException offers to restore the file's backup through GCAPFacade and reports
	 * either success or the backup path from BackupInexistenteException. Anything else is only
	 * logged and printed, with no dialog.
	 */
	public static void tratarException(Exception pExcecao) {
		if (pExcecao instanceof AplicacaoException) {
			GuiUtil.mostrarErro(pExcecao);
		} else if(pExcecao instanceof HashInvalidoException)	{
                        HashInvalidoException ex = (HashInvalidoException)pExcecao;
                        FabricaUtilitarios.printStackEmDesenvolvimento(pExcecao);
                        int result = JOptionPane.showConfirmDialog(null,"Foi detectado que o arquivo desta declaração está corrompido. \n"
                                + "Gostaria que o sistema restaurasse um backup deste arquivo?","Erro ao Abrir",JOptionPane.YES_NO_OPTION,JOptionPane.ERROR_MESSAGE);
                        // Choosing No or closing the dialog leaves the corrupted file untouched;
                        // only YES_OPTION triggers the restore.
                        if (result == JOptionPane.YES_OPTION) {
                            try {
                                GCAPFacade.getInstancia().restaurarBackup(ex.getPathArquivo());
                                JOptionPane.showMessageDialog(null,"Declaração restaurada do backup com sucesso.","Backup Restaurado",JOptionPane.INFORMATION_MESSAGE,null);
                            }catch(BackupInexistenteException e) {
                                JOptionPane.showMessageDialog(null,"Ocorreu um erro ao restaurar o backup. \n"
                                        + "Não foi possível localizar o arquivo de backup em: " + e.getArquivoBkp(),"Erro ao Restaurar Backup",JOptionPane.ERROR_MESSAGE,null);
                            }
                        }
                } else {
                        LogPPGD.erro(pExcecao.getMessage());
                        pExcecao.printStackTrace();
            }
	}

	/**
	 * The string serves both as the PainelCacher key and, when the cache returns null, as a fully
	 * qualified class name instantiated through its no-argument constructor. The result must be
	 * both a JPanel and a PainelDemonstrativoIf; a failed lookup, class load, instantiation or
	 * cast goes to tratarException, and the method returns false.
	 */
	public static boolean acionarPainel(String pPainelStr) {
		boolean lTrocouPainel = false;
		try {
			JPanel painelAcionado = (JPanel) PainelCacher.getInstancia().obtemUrgentemente(pPainelStr);
                        if (painelAcionado == null) {
                            Class c = Class.forName(pPainelStr);
                            painelAcionado = (JPanel) c.newInstance();
                        }
			lTrocouPainel = acionarPainel((PainelDemonstrativoIf)painelAcionado);
		} catch (Exception ex) {
			tratarException(ex);
		}
		return lTrocouPainel;
	}
	
	/**
	 * Returns true only when the panel was actually installed. With no panel shown, it switches
	 * unconditionally. Otherwise, it switches only when the requested panel's class differs from
	 * the current one and the current panel's isPodeSair allows leaving, so requesting the panel
	 * already shown returns false.
	 */
	public static boolean acionarPainel(PainelDemonstrativoIf pPainelAcionado) {
		PainelDemonstrativoIf painelAtual = getPainelAtualmenteExibido();
		boolean lTrocouPainel = false;
		// Runs before the decision to switch, so the Enter-as-navigation setup is applied even
		// when the switch is refused.
		GuiUtil.adicionarEnterComoTeclaDeNavegacao((JPanel)pPainelAcionado);

		if (painelAtual == null) {
			try {
				alterarPainel(pPainelAcionado);
				lTrocouPainel = true;
			} catch (Exception ex) {
				tratarException(ex);
				lTrocouPainel = false;
			}
		} else {
			if (!getPainelAtualmenteExibido().getClass().getName().equals(pPainelAcionado.getClass().getName()) && painelAtual.isPodeSair()) {
				try {
					// PainelPrincipalAb panels get their table model refreshed before being shown,
					// so data changed while another panel was visible appears; the model must be a
					// GCAPTableModelAb, or the cast fails and the switch is abandoned through
					// tratarException.
					if (pPainelAcionado instanceof PainelPrincipalAb) {
						PainelPrincipalAb painelPrincipal = (PainelPrincipalAb)pPainelAcionado;						
						GCAPTableModelAb gcapTableModel = (GCAPTableModelAb)painelPrincipal.getTabela().getModel();						
						gcapTableModel.refresh();
					}
					alterarPainel(pPainelAcionado);
					lTrocouPainel = true;
				} catch (Exception ex) {
					tratarException(ex);
					lTrocouPainel = false;
				}
			} 
		}
		return lTrocouPainel;
	}
	
	/**
	 * Order matters here. preExibir runs before anything changes, and the open statement is saved
	 * before the body is replaced. The panel is recorded as current only after the container holds
	 * it, and posExibir runs last. If any step throws, the later steps do not run and
	 * painelAtualmenteExibido still names the previous panel.
	 */
	private static void alterarPainel(PainelDemonstrativoIf pPainelAcionado) throws Exception {
		pPainelAcionado.preExibir();
		PainelContainer lPainelBasico = ControladorGui.obterPainelContainer();
		// Every panel change saves through salvarDemonstrativo, which also fires the saved and
		// count events; nothing is saved when no statement is open.
		ControladorGui.salvarDemonstrativoAberto();
		ImageIcon lImagem = pPainelAcionado.getImagemTitulo();
		// A null icon keeps whatever image the container had from the previous panel.
		if(lImagem != null){
			lPainelBasico.setImagem(lImagem);
		}
		lPainelBasico.mudaCorpoPainelPrincipal(pPainelAcionado);
		
		ControladorGui.setPainelAtualmenteExibido(pPainelAcionado);
		PlataformaPPGD.getPlataforma().mudaPainelExibido(lPainelBasico);
		JComponent lComponent = pPainelAcionado.getDefaultFocus();
		// Focus is requested only when the panel names a default component and GcapUtil's system
		// state is not 1.
		if (lComponent != null && GcapUtil.getEstadoSistema() != 1) {
			lComponent.requestFocusInWindow();
		}
		pPainelAcionado.posExibir();
	}
	
	/**
	 * Looked up from PainelCacher under the container's class name on every call; no reference is
	 * kept in this class.
	 */
	private static PainelContainer obterPainelContainer()	{
		return (PainelContainer) PainelCacher.getInstancia().obtemUrgentemente(PainelContainer.class.getName());
	}		
		
	public static JanelaPrincipalGCAP getJanelaPrincipal() {
		return (JanelaPrincipalGCAP) PlataformaPPGD.getPlataforma().getJanelaPrincipal();
	}
	
	/**
	 * When a listener vetoes, nothing is saved or torn down and the statement stays open, but the
	 * system state is still set to -1. Any exception sets the state to -1 and goes to
	 * tratarException, and the remaining steps are left undone.
	 */
	public static void fecharDemonstrativo()	{		
		try {
			if (ControladorGui.isDemonstrativoAberto()) {				
				if (ControladorGui.dispatchDemonstrativoVaiFechar()) {
					DemonstrativoGCAP lDemonstrativoAberto = ControladorGui.getDemonstrativoAberto();
                    // These adjustments run before salvarDeclaracao so the saved file holds the
                    // recalculated values.
                    lDemonstrativoAberto.ajustarFlagCobranca();
                    lDemonstrativoAberto.atualizarCalculoFaixasImposto();
                    lDemonstrativoAberto.atualizarDataDarfTCM();
                    GCAPFacade.getInstancia().salvarDeclaracao(lDemonstrativoAberto);
                    // The backup uses the id the facade reports as open, so it must run before the
                    // facade cache and the open statement are cleared below.
                    GCAPFacade.getInstancia().fazerBackup(GCAPFacade.getInstancia().getIdDeclaracaoAberto());
					lDemonstrativoAberto.removeObservadores(new Class[]{JPanel.class});
					ControladorGui.removeListeners();
					PainelCacher.getInstancia().encerra();
					// Clearing the current panel makes the acionarPainel call below switch without
					// consulting any panel's isPodeSair; clearing the statement makes that switch
					// skip its save.
					ControladorGui.setPainelAtualmenteExibido(null);		
					ControladorGui.setDemonstrativoAberto(null);
					MapeamentoInformacaoEditCampo.limpaAssociacoes();
                                        GCAPFacade.limpaCacheDeclaracoes();
					ControladorGui.dispatchDemonstrativoFechado();
					System.gc();
					// The welcome panel is registered again because opening a statement removed it
					// as a DemonstrativoListener.
					GCAPBemVindo painelBemVindos = (GCAPBemVindo)PainelCacher.getInstancia().obtemUrgentemente(NavegacaoIf.PAINEL_BEM_VINDOS);
					ControladorGui.addDemonstrativoListener(painelBemVindos);
					ControladorGui.acionarPainel(painelBemVindos);
				}
                GcapUtil.setEstadoSistema(-1);
			}
		} catch (Exception e) {
			GcapUtil.setEstadoSistema(-1);
			ControladorGui.tratarException(e);
		}
	}
	
	/**
	 * Notifies only TabelasAtualizadasListener instances that are still reachable, and none while
	 * that list has never been created.
	 */
	public static void informarTabelasAtualizadas() {
            dispatchTabelasAtualizadas();
	}

	private static void dispatchTabelasAtualizadas() {
		if (ControladorGui.listaEscutadoresTabelasAtualizadas != null) {
                        for (TabelasAtualizadasListener lListener:ControladorGui.listaEscutadoresTabelasAtualizadas.list()) {
				lListener.tabelasAtualizadas();
			}
		}
	}        
	
	/**
	 * Undoes part of the registration done on open: the container stops receiving message and help
	 * events, and its save-time panel stops receiving statement events.
	 */
	private static void removeListeners() {
		PainelContainer painelContainer = ControladorGui.obterPainelContainer();
		ControladorGui.removeMensagemFichaListener(painelContainer);
                ControladorGui.removeHelpListener(painelContainer);
		ControladorGui.removeDemonstrativoListener(painelContainer.getHoraSalvamentoPanel1());
	}
	

	// metodos para abertura do demonstrativo,
	// opcionalmente executando em thread visual
	public static void abrirDemonstrativo(final IdDemonstrativoGCAP pId, boolean pExecutaProcessoSwing) throws HashInvalidoException {
		// When pExecutaProcessoSwing is true, the open runs as a ProcessoSwing task. A
		// HashInvalidoException, thrown directly or as the cause of another exception, is handed
		// to tratarException to offer a backup restore, and any other failure is only logged. When
		// the flag is false, the open runs on the calling thread and a HashInvalidoException
		// reaches the caller.
		if (pExecutaProcessoSwing) {
			try {
				ProcessoSwing.executarTarefaComExcecao(new TarefaComExcecao() {
					public Object definirTarefa() throws Exception {
						ControladorGui.abrirDemonstrativo(pId);
						return null;
					}

					public void definirComportamentoExcecao(Exception exception) {
						if (exception instanceof HashInvalidoException) {
							ControladorGui.tratarException((HashInvalidoException)exception);
						} else if(exception.getCause() instanceof HashInvalidoException) {
							ControladorGui.tratarException((HashInvalidoException)exception.getCause());
						} else {
							LogPPGD.erro(exception.getMessage());
						}
					}
				});
			} catch (Exception e) {
				if (e instanceof HashInvalidoException) {
					ControladorGui.tratarException((HashInvalidoException)e);
				} else if(e.getCause() instanceof HashInvalidoException) {
					ControladorGui.tratarException((HashInvalidoException)e.getCause());
				} else {
					LogPPGD.erro(e.getMessage());
				}
			}			
		} else {
			ControladorGui.abrirDemonstrativo(pId);
		}
                // Shows the message stored under msgAbrirDemonstrativo once, after the open; on
                // the direct path it is not reached if the open threw.
                ControladorGui.exibirMensagemSalvaEmPreferencias(ControladorGui.CONSTANTE_MENSAGEM_ABRIR_DEMONSTRATIVO);
	}
	
	public static void abrirDemonstrativo(final DemonstrativoGCAP pDec, boolean pExecutaProcessoSwing) {
		if (pExecutaProcessoSwing) {
			ProcessoSwing.executarTarefa(new Tarefa() {
				public Object definirTarefa() {
					ControladorGui.abrirDemonstrativo(pDec);
					return null;
				}
			});
		} else {
			ControladorGui.abrirDemonstrativo(pDec);
		}
	}
	
	/**
	 * Registers the container's listeners and removes the welcome panel's listener before
	 * GCAPFacade loads the file. The system state stays -1 while loading and becomes 0 only when
	 * every step, including the corrections, completes. HashInvalidoException is rethrown so the
	 * public overload can offer a restore; any other exception goes to tratarException.
	 */
	private static void abrirDemonstrativo(IdDemonstrativoGCAP pId) throws HashInvalidoException {
		try {	
			pId.getTerritorioParaisoFiscal().naoFormatado();
                        GcapUtil.setEstadoSistema(-1);

			PainelContainer pc = ControladorGui.obterPainelContainer();
			ControladorGui.addDemonstrativoListener(pc.getHoraSalvamentoPanel1());
			ControladorGui.addCabecalhoFichaListener(pc);
			ControladorGui.addMensagemFichaListener(pc);
                        ControladorGui.addHelpListener(pc);
			GCAPBemVindo painelBemVindos = (GCAPBemVindo)PainelCacher.getInstancia().obtemUrgentemente(NavegacaoIf.PAINEL_BEM_VINDOS);
			ControladorGui.removeDemonstrativoListener(painelBemVindos);
			GCAPFacade.abreDeclaracao(pId);
			// The main window is disabled while the statement is loaded and the identification
			// panel is shown, and enabled again when these steps end, even on an exception.
			PlataformaPPGD.getPlataforma().getJanelaPrincipal().setEnabled(false);
			// The statement must be stored before the dispatch and the panel switch: listeners
			// read it through getDemonstrativoAberto, and alterarPainel saves it through
			// salvarDemonstrativoAberto.
			ControladorGui.setDemonstrativoAberto(GCAPFacade.getInstancia().getDeclaracao());
			ControladorGui.dispatchDemonstrativoAberto();
			acionarPainel(NavegacaoIf.PAINEL_IDENTIFICACAO_CONTRIBUINTE);
			getJanelaPrincipal().setLastAccessedItem(NavegacaoIf.PAINEL_IDENTIFICACAO_CONTRIBUINTE);
			PlataformaPPGD.getPlataforma().getJanelaPrincipal().setEnabled(true);
			ControladorGui.getPainelAtualmenteExibido().getDefaultFocus().requestFocusInWindow();
                        ControladorGui.getDemonstrativoAberto().corrigirErroGCAP2020_1_5();
                        ControladorGui.getDemonstrativoAberto().corrigirErroGCAP2024_1_2();
                        ControladorGui.getDemonstrativoAberto().corrigirErroGCAPSemFaixasAjuste();
                        ControladorGui.getDemonstrativoAberto().corrigirErroGCAPRendIsentoIndevido();
                        ControladorGui.getDemonstrativoAberto().getTotalizacaoMoedasAlienadas().recalcular();
                        GcapUtil.setEstadoSistema(0);            
		} catch(HashInvalidoException e)	{
				throw e;
		} catch (Exception e) {
			ControladorGui.tratarException(e);
		} finally {
			// Runs on every exit, including the rethrown HashInvalidoException, so the window is
			// not left disabled by a failed load.
			PlataformaPPGD.getPlataforma().getJanelaPrincipal().setEnabled(true);
		}
	}
	
        private static void abrirDemonstrativo(DemonstrativoGCAP pDec)	{
	}
        
        /**
         * Performs the same registration, load, store and dispatch as the private
         * abrirDemonstrativo, but through abreDeclaracaoSemUI and without switching panels or
         * requesting focus. It also calls atualizarDataDarfTCM before the corrections.
         * HashInvalidoException propagates to the caller, other exceptions go to tratarException,
         * and the window is re-enabled in finally.
         */
        public static void abrirDemonstrativoSemUI(IdDemonstrativoGCAP pId) throws HashInvalidoException {
		try {	
                        GcapUtil.setEstadoSistema(-1);
			PainelContainer pc = ControladorGui.obterPainelContainer();
			ControladorGui.addDemonstrativoListener(pc.getHoraSalvamentoPanel1());
			ControladorGui.addCabecalhoFichaListener(pc);
			ControladorGui.addMensagemFichaListener(pc);
                        ControladorGui.addHelpListener(pc);
			GCAPBemVindo painelBemVindos = (GCAPBemVindo)PainelCacher.getInstancia().obtemUrgentemente(NavegacaoIf.PAINEL_BEM_VINDOS);
			ControladorGui.removeDemonstrativoListener(painelBemVindos);
			GCAPFacade.abreDeclaracaoSemUI(pId);
			PlataformaPPGD.getPlataforma().getJanelaPrincipal().setEnabled(false);
			ControladorGui.setDemonstrativoAberto(GCAPFacade.getInstancia().getDeclaracao());
			ControladorGui.dispatchDemonstrativoAberto();
			PlataformaPPGD.getPlataforma().getJanelaPrincipal().setEnabled(true);
                        ControladorGui.getDemonstrativoAberto().atualizarDataDarfTCM();
                        ControladorGui.getDemonstrativoAberto().corrigirErroGCAP2020_1_5();
                        ControladorGui.getDemonstrativoAberto().corrigirErroGCAP2024_1_2();
                        ControladorGui.getDemonstrativoAberto().corrigirErroGCAPSemFaixasAjuste();
                        ControladorGui.getDemonstrativoAberto().corrigirErroGCAPRendIsentoIndevido();
                        ControladorGui.getDemonstrativoAberto().getTotalizacaoMoedasAlienadas().recalcular();
                        GcapUtil.setEstadoSistema(0);            
		} catch(HashInvalidoException e)	{
				throw e;
		} catch (Exception e) {
			ControladorGui.tratarException(e);
		} finally {
			PlataformaPPGD.getPlataforma().getJanelaPrincipal().setEnabled(true);
		}
	}

	/**
	 * Follows the same sequence as fecharDemonstrativo, including the veto, the state change to -1
	 * and the return to the welcome panel, except that atualizarDataDarfTCM and fazerBackup are
	 * not called.
	 */
	public static void fecharDemonstrativoSemUI()	{		
		try {
			if (ControladorGui.isDemonstrativoAberto()) {				
				if (ControladorGui.dispatchDemonstrativoVaiFechar()) {
					DemonstrativoGCAP lDemonstrativoAberto = ControladorGui.getDemonstrativoAberto();
                                        lDemonstrativoAberto.ajustarFlagCobranca();
                                        lDemonstrativoAberto.atualizarCalculoFaixasImposto();
					GCAPFacade.getInstancia().salvarDeclaracao(lDemonstrativoAberto);
					lDemonstrativoAberto.removeObservadores(new Class[]{JPanel.class});
					ControladorGui.removeListeners();
					PainelCacher.getInstancia().encerra();
					ControladorGui.setPainelAtualmenteExibido(null);		
					ControladorGui.setDemonstrativoAberto(null);
					MapeamentoInformacaoEditCampo.limpaAssociacoes();
                                        GCAPFacade.limpaCacheDeclaracoes();
					ControladorGui.dispatchDemonstrativoFechado();
					System.gc();
					GCAPBemVindo painelBemVindos = (GCAPBemVindo)PainelCacher.getInstancia().obtemUrgentemente(NavegacaoIf.PAINEL_BEM_VINDOS);
					ControladorGui.addDemonstrativoListener(painelBemVindos);
					ControladorGui.acionarPainel(painelBemVindos);
				}
                GcapUtil.setEstadoSistema(-1);
			}
		} catch (Exception e) {
			GcapUtil.setEstadoSistema(-1);
			ControladorGui.tratarException(e);
		}
	}
	
	public static boolean isDemonstrativoAberto()	{
		return (getDemonstrativoAberto() != null);
	}

	/**
	 * Does nothing when no statement is open; otherwise, any exception from the save propagates to
	 * the caller.
	 */
	public static void salvarDemonstrativoAberto() throws Exception {
		DemonstrativoGCAP dec = getDemonstrativoAberto();
		if (dec != null) {
			salvarDemonstrativo(dec);
		}
	}

	/**
	 * The events fire only if salvarDeclaracao returns normally; a failure propagates before any
	 * listener hears of it.
	 */
	public static void salvarDemonstrativo(DemonstrativoGCAP dec) throws Exception {
		GCAPFacade.getInstancia().salvarDeclaracao(dec);
		dispatchDemonstrativoSalvo();
		dispatchMudouNumeroDemonstrativos();

	}

	/**
	 * Deletes in list order and stops at the first failure, leaving later ids undeleted; the count
	 * event fires in every case, including an empty list or a failure.
	 */
	public static void excluirDemonstrativo(List<IdDemonstrativoGCAP> pIds){
		try {
			for(IdDemonstrativoGCAP identificadorDeclaracao : pIds){
				GCAPFacade.excluirDeclaracao(identificadorDeclaracao);
			}
		} catch (Exception e) {
			ControladorGui.tratarException(e);
		}
		dispatchMudouNumeroDemonstrativos();
	}
	
	/**
	 * Returns false both when no statements exist and when the check fails, after reporting the
	 * failure.
	 */
	public static boolean existemDemonstrativos() {
		try {
			boolean existeDec = GCAPFacade.getInstancia().existeDeclaracoes();
			return existeDec;
		} catch (Exception e) {
			tratarException(e);
		}
		return false;
	}
	
	/**
	 * If a listener throws, the remaining listeners are not notified and the exception is reported
	 * through tratarException.
	 */
	public static void alterarCabecalhoFicha(String novoTextoCabecalho) {
		try {
			dispatchMudouCabecalho(novoTextoCabecalho);
		} catch (Exception e) {
			tratarException(e);
		}
	}
	
        /**
         * Goes straight to the container instead of a listener list and has no exception handling,
         * so failures reach the caller.
         */
        public static void atualizarSubtitulo(String subtitulo)   {
                PainelContainer painelContainer = obterPainelContainer();
                painelContainer.subtituloAlterado(subtitulo);
        }
        
	/**
	 * Same handling as alterarCabecalhoFicha: a throwing listener stops the loop and the error is
	 * reported.
	 */
	public static void alterarMensagemFicha(String novaMensagem) {
		try {
			dispatchMudouMensagem(novaMensagem);
		} catch (Exception e) {
			tratarException(e);
		}
	}	
        
        /**
         * Same handling as alterarCabecalhoFicha, applied to the help listeners.
         */
        public static void alterarHelpId(String novoHelpId) {
		try {
			dispatchMudouHelpId(novoHelpId);
		} catch (Exception e) {
			tratarException(e);
		}
	}
	
	/**
	 * Lets callers trigger the count event, for example after changes made outside this class; a
	 * listener failure is reported, not thrown.
	 */
	public static void atualizarNumeroDemonstrativos() {
		try {
			dispatchMudouNumeroDemonstrativos();
		} catch (Exception e) {
			tratarException(e);
		}
	}
		
	/**
	 * Returns null when the import throws, after reporting it; the count event fires only after a
	 * successful import.
	 */
	public static ResultadoImportacaoDTO importaDemonstrativoExercicioAnterior(File[] pArquivos) {
		ResultadoImportacaoDTO resultado = null;
		ImportacaoAnoAterior importacao = new ImportacaoAnoAterior();
		try {
                        resultado = importacao.importaDemonstrativoExercicioAnterior(pArquivos);
			dispatchMudouNumeroDemonstrativos();
		} catch (Exception e) {
				tratarException(e);
		}
		return resultado;
	}
	
	/**
	 * Same contract as the import: null on failure, and the count event only on success.
	 */
	public static ResultadoImportacaoDTO restaurarCopiaSeguranca(File[] pArquivos) {
		ResultadoImportacaoDTO resultado = null;
		RestauradorCopiaSeguranca importacao = new RestauradorCopiaSeguranca();
		try {
				resultado = importacao.restaurarCopiaSeguranca(pArquivos);
				dispatchMudouNumeroDemonstrativos();
		} catch (Exception e) {
				tratarException(e);
		}
		return resultado;
	}
        
        /**
         * Shows a message left in preferences under the given key and then deletes it, so it
         * appears only once; an absent key does nothing. For example, a value stored under
         * msgAbrirDemonstrativo is shown after the next open and is gone for the one after.
         */
        public static void exibirMensagemSalvaEmPreferencias(String constante) {
            String msg = getGCAPPreferences().get(constante, null);

            if (msg != null) {
                GuiUtil.mostrarInfoSemQuebraDeLinha(msg);
                getGCAPPreferences().remove(constante);
            }
        }
}
