/*
 * Static controller for the open declaration (DemonstrativoGCAP) and the screen shown in the main
 * container. Opening or loading registers the container's listeners, drops the welcome panel as a
 * listener and stores the declaration. Closing saves it, unregisters panels and listeners, clears
 * the panel cache and shows the welcome panel again. Panel switches go through showPanel and
 * activatePanel, which saves the declaration, so state listeners hear declarationSaved on each
 * switch. The four listener lists are created on first add and set back to null when emptied, so
 * every notifier checks for null first.
 */
package br.gov.tordetra.gcap.gui;

import br.gov.tordetra.gcap.entidades.DemonstrativoGCAP;
import br.gov.tordetra.gcap.entidades.IdDemonstrativoGCAP;

import classes.AlertException;
import classes.ConfiguracaoAplicacao;
import classes.DeclarationStateListener;
import classes.DeclaracaoFacade;
import classes.FileDeclarationImporter;
import classes.NomeListener;
import classes.RestauradorGcap;
import classes.ResultadoRestauracao;
import classes.StatusListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.prefs.Preferences;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import serpro.ppgd.gui.pendencia.MapeamentoInformacaoEditCampo;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.infraestrutura.util.PainelCacher;
import serpro.ppgd.infraestrutura.util.ProcessoSwing;
import serpro.ppgd.negocio.util.FabricaUtilitarios;
import serpro.ppgd.negocio.util.LogPPGD;
import serpro.ppgd.persistenciagenerica.BackupInexistenteException;
import serpro.ppgd.persistenciagenerica.HashInvalidoException;

import br.gov.tordetra.gcap.gui.util.Dialogs;

public final class DemonstrativoController {
	/**
	 * The open declaration; null means none, which hasDemonstrativo tests and both close methods
	 * restore.
	 */
	static DemonstrativoGCAP demonstrativo = null;
	/**
	 * Last screen activated; showPanel compares its class name with the new screen's to decide
	 * whether a switch happens.
	 */
	static Screen painelAtual = null;

	/**
	 * The lists keep duplicates, so a listener added twice hears each event twice.
	 */
	private static List<DeclarationStateListener> observadoresEstado = null;
	private static List<NomeListener> observadoresNome = null;
	private static List<ActionItem> observadoresAcao = null;
	private static List<StatusListener> observadoresStatus = null;

	static {
		// Touching the node on class load creates it if missing; getGCAPPreferences reads the same
		// node.
		Preferences.userNodeForPackage(DemonstrativoGCAP.class);
	}
	
	/**
	 * Called once a declaration is open: from openDemonstrativo, from loadDemonstrativo, and from
	 * showWelcomePanel when one is still open.
	 */
	static void notifyBeforeSwitch() {
		if (observadoresEstado != null) {
			for (final DeclarationStateListener observador : observadoresEstado) {
				observador.declarationChanged();
			}
		}
	}

	/**
	 * Returns true whatever the listeners are, so both close methods always pass this check.
	 */
	private static boolean checkStateObservers() {
		if (observadoresEstado != null) {
			for (final DeclarationStateListener observador : observadoresEstado) {
			}
		}
		return true;
	}

	private static void notifyAfterSwitch() {
		if (observadoresEstado != null) {
			for (final DeclarationStateListener observador : observadoresEstado) {
				observador.declarationClosed();
			}
		}
	}

	private static void notifyRefresh() {
		if (observadoresEstado != null) {
			for (final DeclarationStateListener observador : observadoresEstado) {
				observador.declarationsListChanged();
			}
		}
	}

	public static void addStateObserver(final DeclarationStateListener observador) {
		if (observadoresEstado == null) {
			observadoresEstado = new ArrayList<DeclarationStateListener>();
		}
		observadoresEstado.add(observador);
	}

	private static void removeStateObserver(final DeclarationStateListener observador) {
		if (observadoresEstado != null) {
			observadoresEstado.remove(observador);
			if (observadoresEstado.isEmpty()) {
				observadoresEstado = null;
			}
		}
	}

	private static void addNameObserver(final NomeListener observador) {
		if (observadoresNome == null) {
			observadoresNome = new ArrayList<NomeListener>();
		}
		observadoresNome.add(observador);
	}

	private static void addActionObserver(final ActionItem observador) {
		if (observadoresAcao == null) {
			observadoresAcao = new ArrayList<ActionItem>();
		}
		observadoresAcao.add(observador);
	}

	private static void addStatusObserver(final StatusListener observador) {
		if (observadoresStatus == null) {
			observadoresStatus = new ArrayList<StatusListener>();
		}
		observadoresStatus.add(observador);
	}

	/**
	 * A declaration that is still open sends declarationChanged, and none sends declarationClosed.
	 * The list refresh follows in both cases, and then the welcome panel registers as a state
	 * listener before it is shown.
	 */
	public static void showWelcomePanel() {
		if (hasDemonstrativo()) {
			notifyBeforeSwitch();
		} else {
			notifyAfterSwitch();
		}
		notifyRefresh();
		final GCAPBemVindo gcapBemVindo = (GCAPBemVindo) PainelCacher.getInstancia().obtemUrgentemente(
				ClassNameConstants.bemVindoClassName);
		addStateObserver(gcapBemVindo);
		showPanel(gcapBemVindo);
	}

	public static DemonstrativoGCAP getDemonstrativo() {
		return demonstrativo;
	}

	public static Screen getPainelAtual() {
		return painelAtual;
	}

	/**
	 * HashInvalidoException offers to restore the declaration file from its backup, and only a
	 * missing backup is reported. Exceptions of any other type are logged and printed, with no
	 * dialog.
	 */
	public static void handleException(final Exception e) {
		if (e instanceof AlertException) {
			Dialogs.showError(e);
		} else if (e instanceof HashInvalidoException) {
			final HashInvalidoException hashEx = (HashInvalidoException) e;
			FabricaUtilitarios.printStackEmDesenvolvimento(e);

			final int result = JOptionPane
					.showConfirmDialog(
							null,
							"Foi detectado que o arquivo desta declaração está corrompido. \nGostaria que o sistema restaurasse um backup deste arquivo?",
							"Erro ao Abrir", JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE);
			if (result == JOptionPane.YES_OPTION) {
				try {
					DeclaracaoFacade.getInstancia().restaurarBackup(hashEx.getPathArquivo());
					JOptionPane.showMessageDialog(null, "Declaração restaurada do backup com sucesso.",
							"Backup Restaurado", JOptionPane.INFORMATION_MESSAGE);
				} catch (final BackupInexistenteException bEx) {
					JOptionPane.showMessageDialog(null, "Ocorreu um erro ao restaurar o backup. \n"
							+ "Não foi possível localizar o arquivo de backup em: " + bEx.getArquivoBkp(),
							"Erro ao Restaurar Backup", JOptionPane.ERROR_MESSAGE);
				}
			}
		} else {
			LogPPGD.erro(e.getMessage());
			e.printStackTrace();
		}

	}

	/**
	 * The panel cache is tried first. Failing that, the class is built through its no-argument
	 * constructor and must be a JPanel that implements Screen. Any failure goes to handleException
	 * and gives false.
	 */
	public static boolean showPanelByClassName(final String panelClassName) {
		boolean shownPanel = false;
		try {
			JPanel panel = PainelCacher.getInstancia().obtemUrgentemente(panelClassName);
			if (panel == null) {
				final Class<?> panelClass = Class.forName(panelClassName);
				panel = (JPanel) panelClass.newInstance();
			}
			shownPanel = showPanel((Screen) panel);
		} catch (final Exception e) {
			handleException(e);
		}
		return shownPanel;
	}

	/**
	 * Returns true only when newPanel was activated. With no current screen it is activated
	 * directly, and a screen of the same class as the current one is ignored. Otherwise the
	 * current screen's isConteudoValido must be true, so invalid content keeps the user on the
	 * current screen.
	 */
	public static boolean showPanel(final Screen newPanel) {
		final Screen oldPanel = painelAtual;

		// Runs before the checks, so even a rejected panel gets the Enter traversal key.
		Dialogs.addEnterTraversalKey((JPanel) newPanel);

		if (oldPanel == null) {
			try {
				activatePanel(newPanel);
				return true;
			} catch (final Exception e) {
				handleException(e);
			}

		} else if (!painelAtual.getClass().getName().equals(newPanel.getClass().getName())) {
			if (oldPanel.isConteudoValido()) {
				try {

					if (newPanel instanceof PainelPrincipalAb) {
						final PainelPrincipalAb painelPrincipal = (PainelPrincipalAb) newPanel;
						// Refreshes the main table from its model before it is shown.
						final BusinessTableModel model = ((BusinessTableModel) painelPrincipal.getTable().getModel());
						model.fireTableDataChanged();
					}
					activatePanel(newPanel);
					return true;
				} catch (final Exception e) {
					handleException(e);
				}
			}
		}
		return false;
	}

	/**
	 * Order matters: the screen refreshes its data, the declaration is saved, then the container
	 * shows the screen, it becomes painelAtual, and commit runs last. The title icon changes only
	 * when the screen has one, so a null icon keeps the previous one. Focus is requested unless
	 * the configured mode is 1.
	 */
	private static void activatePanel(final Screen screen) {
		screen.refresh();

		final PainelContainer container = getContainer();
		saveDemonstrativo();
		
		final ImageIcon icon = screen.getIcon();

		if (icon != null) {
			container.setTitleIcon(icon);
		}
		container.showScreen(screen);
		painelAtual = screen;

		PlataformaPPGD.getPlataforma().mudaPainelExibido(container);

		final JComponent component = screen.getComponent();
		if (component != null)
			if (ConfiguracaoAplicacao.getModo() != 1)
				component.requestFocusInWindow();

		screen.commit();
	}

	static PainelContainer getContainer() {
		return (PainelContainer) PainelCacher.getInstancia().obtemUrgentemente(PainelContainer.class.getName());
	}

	public static JanelaPrincipal getMainWindow() {
		return (JanelaPrincipal) PlataformaPPGD.getPlataforma().getJanelaPrincipal();
	}

	/**
	 * Before closing, ajustarFlagCobranca, atualizarCalculoFaixasImposto and atualizarDataDarfTCM
	 * run, then the declaration is saved and backed up. The backup uses the still-open declaration
	 * id, so it must come before fecharDeclaracao. Panels stop observing the declaration and the
	 * panel cache is ended before the state is reset. Listeners hear declarationClosed only after
	 * the facade has closed the declaration. Mode becomes -1 afterwards, also when a step throws.
	 */
	public static void closeDemonstrativo() {
		try {
			if (hasDemonstrativo()) {
				if (checkStateObservers()) {
					final DemonstrativoGCAP demonstrativoAberto = getDemonstrativo();
					demonstrativoAberto.ajustarFlagCobranca();
					demonstrativoAberto.atualizarCalculoFaixasImposto();
					
					demonstrativoAberto.atualizarDataDarfTCM();
					
					DeclaracaoFacade.getInstancia().salvarDeclaracao(demonstrativoAberto);
					
					DeclaracaoFacade.getInstancia().fazerBackup(
							DeclaracaoFacade.getInstancia().getIdDeclaracaoAberto());

					demonstrativoAberto.removeObservadores(new Class[] { JPanel.class });

					removeContainer();
					PainelCacher.getInstancia().encerra();
					painelAtual = null;
					demonstrativo = null;

					MapeamentoInformacaoEditCampo.limpaAssociacoes();

					DeclaracaoFacade.fecharDeclaracao();

					notifyAfterSwitch();
					System.gc();

					final GCAPBemVindo gcapBemVindo = (GCAPBemVindo) PainelCacher.getInstancia().obtemUrgentemente(
							ClassNameConstants.bemVindoClassName);
					addStateObserver(gcapBemVindo);
					showPanel(gcapBemVindo);
				}
				ConfiguracaoAplicacao.setModo(-1);
			}
		} catch (final Exception e) {
			ConfiguracaoAplicacao.setModo(-1);
			handleException(e);
		}
	}

	/**
	 * Only the action and status lists lose the container, and the state list loses its timestamp
	 * panel; the name list is left as is.
	 */
	private static void removeContainer() {
		final PainelContainer container = getContainer();
		if (observadoresAcao != null) {
			observadoresAcao.remove(container);
			if (observadoresAcao.isEmpty()) {
				observadoresAcao = null;
			}
		}
		if (observadoresStatus != null) {
			observadoresStatus.remove(container);
			if (observadoresStatus.isEmpty()) {
				observadoresStatus = null;
			}
		}
		removeStateObserver(container.getTimestampPanel());
	}

	/**
	 * Runs BackupDemonstrativoTask through ProcessoSwing. A HashInvalidoException is rethrown to
	 * the caller, while other exceptions are only printed.
	 */
	public static void openDemonstrativoAsync(final IdDemonstrativoGCAP id, final boolean fromBackground) {
		try {

			final BackupDemonstrativoTask task = new BackupDemonstrativoTask(id);

			ProcessoSwing.executa(task);

		} catch (final HashInvalidoException e) {
			throw e;
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Listeners are registered before the declaration is reopened so they receive
	 * declarationChanged. The main window is disabled while the declaration is fetched and
	 * listeners run, and the finally block re-enables it on every path. Unlike loadDemonstrativo
	 * it shows no panel. HashInvalidoException is rethrown rather than passed to handleException.
	 */
	public static void openDemonstrativo(final IdDemonstrativoGCAP id) {
		try {
			ConfiguracaoAplicacao.setModo(-1);
			final PainelContainer container = getContainer();

			addStateObserver(container.getTimestampPanel());
			addNameObserver(container);
			addActionObserver(container);
			addStatusObserver(container);

			final GCAPBemVindo gcapBemVindo = (GCAPBemVindo) PainelCacher.getInstancia().obtemUrgentemente(
					ClassNameConstants.bemVindoClassName);
			removeStateObserver(gcapBemVindo);

			DeclaracaoFacade.reabrirDeclaracao(id);
			
			PlataformaPPGD.getPlataforma().getJanelaPrincipal().setEnabled(false);
			demonstrativo = DeclaracaoFacade.getInstancia().getDeclaracaoAberta();
			notifyBeforeSwitch();
			PlataformaPPGD.getPlataforma().getJanelaPrincipal().setEnabled(true);
			
			demonstrativo.atualizarDataDarfTCM();
			
			demonstrativo.corrigirErroGCAP2020_1_5();
			
			// Mode 0 is set only when every step succeeded; after a failure it stays -1.
			ConfiguracaoAplicacao.setModo(0);
		} catch (final HashInvalidoException e) {
			throw e;
		} catch (final Exception e) {
			handleException(e);
		} finally {
			PlataformaPPGD.getPlataforma().getJanelaPrincipal().setEnabled(true);
		}

	}

	/**
	 * Same steps as closeDemonstrativo, except that atualizarDataDarfTCM is not called and no
	 * backup is made.
	 */
	public static void closeDemonstrativoQuietly() {
		try {
			if (hasDemonstrativo()) {
				if (checkStateObservers()) {
					final DemonstrativoGCAP demonstrativoAberto = getDemonstrativo();
					demonstrativoAberto.ajustarFlagCobranca();
					demonstrativoAberto.atualizarCalculoFaixasImposto();
					DeclaracaoFacade.getInstancia().salvarDeclaracao(demonstrativoAberto);
					demonstrativoAberto.removeObservadores(new Class[] { JPanel.class });

					removeContainer();
					PainelCacher.getInstancia().encerra();
					painelAtual = null;
					demonstrativo = null;

					MapeamentoInformacaoEditCampo.limpaAssociacoes();

					DeclaracaoFacade.fecharDeclaracao();

					notifyAfterSwitch();
					System.gc();

					final GCAPBemVindo gcapBemVindo = (GCAPBemVindo) PainelCacher.getInstancia().obtemUrgentemente(
							ClassNameConstants.bemVindoClassName);
					addStateObserver(gcapBemVindo);
					showPanel(gcapBemVindo);
				}
				ConfiguracaoAplicacao.setModo(-1);
			}
		} catch (final Exception e) {
			ConfiguracaoAplicacao.setModo(-1);
			handleException(e);
		}
	}

	public static boolean hasDemonstrativo() {
		if (demonstrativo != null) {
			return true;
		}
		return false;

	}

	/**
	 * Does nothing without an open declaration. After saving, listeners hear declarationSaved and
	 * then declarationsListChanged.
	 */
	public static void saveDemonstrativo() {
		if (demonstrativo != null) {
			
			DeclaracaoFacade.getInstancia().salvarDeclaracao(demonstrativo);
			if (observadoresEstado != null) {
				for (final DeclarationStateListener observador : observadoresEstado) {
					observador.declarationSaved();
				}
			}
			notifyRefresh();
		}
	}

	/**
	 * The first failing deletion stops the loop and leaves the later ids in place; the list
	 * refresh still runs.
	 */
	public static void removeDemonstrativos(final List<IdDemonstrativoGCAP> idDemonstrativoGCAPs) {
		try {
			for (final IdDemonstrativoGCAP idDemonstrativoGCAP : idDemonstrativoGCAPs) {
				DeclaracaoFacade.excluirDeclaracao(idDemonstrativoGCAP);
			}
		} catch (final Exception e) {
			handleException(e);
		}
		notifyRefresh();
	}

	/**
	 * An exception counts as having no declarations.
	 */
	public static boolean verifyDemonstrativo() {
		try {
			if (DeclaracaoFacade.getInstancia().possuiDeclaracoes()) {
				return true;
			}
		} catch (final Exception e) {
			handleException(e);
		}
		return false;
	}

	/**
	 * Each name listener gets the text through setTitle.
	 */
	public static void notifyNameChanged(final String name) {
		try {
			final String _name = name;
			if (observadoresNome != null) {
				for (final NomeListener observador : observadoresNome) {
					observador.setTitle(_name);
				}
			}
		} catch (final Exception e) {
			handleException(e);
		}
	}

	public static void updateContainerTitle(final String title) {
		getContainer().setHeader(title);
	}
	
	/**
	 * The status text is passed to each status listener as a help id.
	 */
	public static void notifyStatusChanged(final String status) {
		try {
			final String _name = status;
			if (observadoresStatus != null) {
				for (final StatusListener observador : observadoresStatus) {
					observador.setHelpId(_name);
				}
			}
		} catch (final Exception e) {
			handleException(e);
		}
	}

	/**
	 * Returns null when the import throws; the list refresh runs only on success.
	 */
	public static ResultadoRestauracao importFiles(final File[] files) {
		ResultadoRestauracao resultado = null;
		final FileDeclarationImporter importer = new FileDeclarationImporter();
		try {
			resultado = importer.importarDemonstrativos(files);
			notifyRefresh();
		} catch (final Exception e) {
			handleException(e);
		}
		return resultado;
	}
	
	/**
	 * Same as importFiles, but goes through RestauradorGcap.restaurarArquivos.
	 */
	public static ResultadoRestauracao importFilesAlt(final File[] files) {
		ResultadoRestauracao resultado = null;
		final RestauradorGcap importer = new RestauradorGcap();
		try {
			resultado = importer.restaurarArquivos(files);
			notifyRefresh();
		} catch (final Exception e) {
			handleException(e);
		}
		return resultado;
	}

	/**
	 * Like openDemonstrativo, but opens the declaration with abrirDeclaracao. It then shows the
	 * identification panel, highlights its entry in the main window and moves focus to the current
	 * screen, which relies on showPanelByClassName having set painelAtual.
	 */
	static void loadDemonstrativo(final IdDemonstrativoGCAP id) {
		try {
			id.getTerritorioParaisoFiscal().naoFormatado();
			ConfiguracaoAplicacao.setModo(-1);
			final PainelContainer container = getContainer();

			addStateObserver(container.getTimestampPanel());
			addNameObserver(container);
			addActionObserver(container);
			addStatusObserver(container);

			final GCAPBemVindo gcapBemVindo = (GCAPBemVindo) PainelCacher.getInstancia().obtemUrgentemente(
					ClassNameConstants.bemVindoClassName);
			removeStateObserver(gcapBemVindo);

			DeclaracaoFacade.abrirDeclaracao(id);

			PlataformaPPGD.getPlataforma().getJanelaPrincipal().setEnabled(false);
			demonstrativo = DeclaracaoFacade.getInstancia().getDeclaracaoAberta();
			notifyBeforeSwitch();
			showPanelByClassName(ClassNameConstants.identificacaoClassName);
			getMainWindow().destacarPorChave(ClassNameConstants.identificacaoClassName);
			PlataformaPPGD.getPlataforma().getJanelaPrincipal().setEnabled(true);

			painelAtual.getComponent().requestFocusInWindow();

			demonstrativo.corrigirErroGCAP2020_1_5();

			ConfiguracaoAplicacao.setModo(0);
		} catch (final HashInvalidoException e) {
			throw e;
		} catch (final Exception e) {
			handleException(e);
		} finally {
			PlataformaPPGD.getPlataforma().getJanelaPrincipal().setEnabled(true);
		}
	}

	/** Preference key of the news panel's "don't show again"; it includes the exercise, so each year shows its news. */
	public static final String NAO_EXIBIR_NOVIDADES_GCAP = "NaoExibirNovidadesGCAP" + serpro.ppgd.negocio.ConstantesGlobais.EXERCICIO;

	/** The user's preferences, stored under the package of DemonstrativoGCAP. */
	public static Preferences getGCAPPreferences() {
		return Preferences.userNodeForPackage(DemonstrativoGCAP.class);
	}
}
