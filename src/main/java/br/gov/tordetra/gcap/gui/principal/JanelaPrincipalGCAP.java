/*
 * Builds and runs the application's main window. It is a maximized frame whose split pane holds a
 * collapsible task sidebar on the left and a scrollable panel area on the right, with a menu bar
 * that repeats most sidebar actions. A static initializer installs the TinyLaF look and feel,
 * Portuguese dialog labels and task-pane colours before any window exists. The constructor lays
 * out the components, fills the sidebar and registers the window with ControladorGui as a
 * DemonstrativoListener, whose callbacks then enable, disable, show and hide items as
 * demonstrativos are opened, closed or counted. A clickable label narrows the sidebar to icons and
 * widens it again, keeping titles and the divider position in fields between the two calls.
 */
package br.gov.tordetra.gcap.gui.principal;

import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.acoes.AbrirCalculadoraAction;
import br.gov.tordetra.gcap.gui.acoes.AbrirDemonstrativoAction;
import br.gov.tordetra.gcap.gui.acoes.AjudaAction;
import br.gov.tordetra.gcap.gui.acoes.ExcluirDemonstrativoAction;
import br.gov.tordetra.gcap.gui.acoes.ExportarParaIRPFAction;
import br.gov.tordetra.gcap.gui.acoes.FecharDemonstrativoAction;
import br.gov.tordetra.gcap.gui.acoes.GravarCopiaSegurancaAction;
import br.gov.tordetra.gcap.gui.acoes.ImportarExercicioAnteriorAction;
import br.gov.tordetra.gcap.gui.acoes.ImprimirDarfAction;
import br.gov.tordetra.gcap.gui.acoes.ImprimirDemonstrativoAction;
import br.gov.tordetra.gcap.gui.acoes.MudarPainelAction;
import br.gov.tordetra.gcap.gui.acoes.NovoDemonostrativoAction;
import br.gov.tordetra.gcap.gui.acoes.RestaurarCopiaSegurancaAction;
import br.gov.tordetra.gcap.gui.acoes.SairAction;
import br.gov.tordetra.gcap.gui.acoes.SobreAction;
import br.gov.tordetra.gcap.gui.acoes.VerificarPendenciasAction;
import br.gov.tordetra.gcap.gui.componente.JDegradePanel;
import br.gov.tordetra.gcap.gui.componente.JTaskAction;
import br.gov.tordetra.gcap.gui.listener.DemonstrativoListener;
import br.gov.tordetra.gcap.gui.util.Dialogs;
import br.gov.tordetra.gcap.negocio.entidades.demonstrativo.IdentificadorDemonstrativo;
import br.gov.tordetra.gcap.util.AplicacaoPropertiesUtil;

import net.sf.tinylaf.Theme;
import net.sf.tinylaf.TinyLookAndFeel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.BorderUIResource;
import javax.swing.plaf.ColorUIResource;

import org.jdesktop.swingx.JXCollapsiblePane;
import org.jdesktop.swingx.JXTaskPane;
import org.jdesktop.swingx.JXTaskPaneContainer;
import org.jdesktop.swingx.VerticalLayout;
import org.jdesktop.swingx.painter.MattePainter;
import org.jdesktop.swingx.plaf.PainterUIResource;
import org.jdesktop.swingx.plaf.misc.GlossyTaskPaneUI;

import serpro.ppgd.infraestrutura.JanelaPrincipalPPGD;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.ConstantesGlobais;
import serpro.ppgd.negocio.util.LogPPGD;
import serpro.ppgd.negocio.util.UtilitariosArquivo;

/**
 * Serves as the PPGD platform's main window through JanelaPrincipalPPGD. It receives demonstrativo
 * events through DemonstrativoListener only after the constructor registers it with
 * ControladorGui.
 */
public class JanelaPrincipalGCAP extends JFrame implements JanelaPrincipalPPGD, DemonstrativoListener {

	private static final long serialVersionUID = 1L;
	/**
	 * Gradient panel that demonstrativoFechado hands to the platform as the visible panel. It is
	 * static, so every window shares one instance, and it is built in the static block only after
	 * the look and feel is installed.
	 */
	private static final JDegradePanel painelVazio;
	/**
	 * Must stay declared above the static block. Static initializers run in textual order, so
	 * moving this below the block would leave it null when carregarPadroesInterface reads it.
	 */
	private static final Color BACKGROUND_COLOR_TOOLBAR = Color.WHITE;
	/**
	 * Titles saved by minimizarMenu and read back by maximizarMenu, keyed by each task pane's
	 * name. Two panes with the same name would overwrite each other's saved title.
	 */
	private Map<String, String> backupTitles = new HashMap<String, String>();
	/**
	 * Content of jXCollapsiblePane1. It stays empty until the first demonstrativoAberto inserts
	 * taskPanePreenchimento.
	 */
	private JXTaskPaneContainer tpcMenu;
	/**
	 * Content of jXCollapsiblePane2, filled by carregarMenuLateral with four fixed panes. The
	 * resize methods cast every child to JXTaskPane, so only task panes may be added here.
	 */
	private JXTaskPaneContainer tpcToolbar;
	/**
	 * Built in carregarMenuLateral but placed on screen only when a demonstrativo opens.
	 * setLastAccessedItem and both resize methods walk its items directly, whether or not it is on
	 * screen.
	 */
	private JXTaskPane taskPanePreenchimento;

	static {
		// Called before painelVazio is constructed, so the gradient panel gets its UI from the
		// look and feel and defaults installed here.
		carregarPadroesInterface();

		painelVazio = new JDegradePanel();
		painelVazio.setStartColor(new Color(117, 168, 211));
		painelVazio.setEndColor(new Color(198, 216, 220));
	}

	/**
	 * Installs the look and feel and its theme inside one try block. On any exception it prints
	 * and logs the message and carries on, so the UIManager keys below are still put even if
	 * TinyLaF cannot be loaded. These defaults must be in place before components are created,
	 * because Swing reads them when a component installs its UI.
	 */
	private static void carregarPadroesInterface() {
		try {
			java.awt.Toolkit.getDefaultToolkit().setDynamicLayout(true);
			System.setProperty("sun.awt.noerasebackground", "true");
			UIManager.setLookAndFeel("net.sf.tinylaf.TinyLookAndFeel");

			// The theme file is looked up on the classpath relative to the TinyLookAndFeel class.
			// Any exception raised while loading it falls into the catch below.
			URL lUrl = TinyLookAndFeel.class.getResource("/Default.theme");
			Theme.loadTheme(lUrl);
		}
		catch (Exception e) {
			System.out.println(e.getMessage());
			e.printStackTrace();
			LogPPGD.erro(e.getMessage());
		}

		// Option pane buttons get Portuguese captions. Each mnemonic is supplied as a string key
		// code, next to its caption.
		UIManager.put("OptionPane.yesButtonText", "Sim");
		UIManager.put("OptionPane.yesButtonMnemonic", "83");
		UIManager.put("OptionPane.noButtonText", "Não");
		UIManager.put("OptionPane.noButtonMnemonic", "78");
		UIManager.put("OptionPane.okButtonText", "Ok");
		UIManager.put("OptionPane.okButtonMnemonic", "79");
		UIManager.put("OptionPane.cancelButtonText", "Cancelar");
		UIManager.put("OptionPane.cancelButtonMnemonic", "67");

		/** JFileChooser **/
		UIManager.put("FileChooser.lookInLabelText", "Procurar em:");
		// File chooser captions are replaced the same way. The cancel mnemonic reuses the value
		// given to the option pane's cancel button.
		UIManager.put("FileChooser.saveInLabelText", "Salvar em:");
		UIManager.put("FileChooser.filesOfTypeLabelText", "Tipo do Arquivo:");
		UIManager.put("FileChooser.saveButtonText", "Salvar");
		UIManager.put("FileChooser.cancelButtonText", "Cancelar");
		UIManager.put("FileChooser.cancelButtonMnemonic", "67");
		UIManager.put("FileChooser.fileNameLabelText", "Nome do Arquivo:");

		/*
		 * Propriedades da aplicação relacionadas à nova apareência com JXTaskPanel
		 */
		UIManager.put("swingx/TaskPaneUI", "org.jdesktop.swingx.plaf.misc.GlossyTaskPaneUI");
		UIManager.put("TaskPane.titleBackgroundGradientStart", new ColorUIResource(new Color(250, 250, 250)));
		UIManager.put("TaskPane.titleBackgroundGradientEnd", new ColorUIResource(new Color(178, 198, 221)));
		UIManager.put("TaskPane.borderColor", new ColorUIResource(new Color(177, 188, 199)));
		// Task pane bodies take JTaskAction.BACKGROUND_COLOR, so the pane background and its items
		// share one colour.
		UIManager.put("TaskPane.background", new ColorUIResource(JTaskAction.BACKGROUND_COLOR));

		UIManager.put("swingx/TaskPaneContainerUI", "org.jdesktop.swingx.plaf.basic.BasicTaskPaneContainerUI");
		// The container receives both a painter and a plain background, each built from
		// BACKGROUND_COLOR_TOOLBAR.
		UIManager.put("TaskPaneContainer.backgroundPainter", new PainterUIResource(new MattePainter(BACKGROUND_COLOR_TOOLBAR, true)));
		UIManager.put("TaskPaneContainer.background", new ColorUIResource(BACKGROUND_COLOR_TOOLBAR));

		// Header cells draw only a bottom and a right line, so neighbouring headers are separated
		// by a single line.
		UIManager.put("TableHeader.cellBorder", new BorderUIResource(BorderFactory.createMatteBorder(0, 0, 1, 1, new Color(177, 188, 199))));
		UIManager.put("CheckBox.background", new ColorUIResource(Color.white));
	}

	/**
	 * Needs tpcToolbar and both collapsible panes to exist already. The constructor calls it after
	 * initComponents and after creating the containers; any earlier call would fail on a null
	 * container. Items are built either from an Action or from a panel class name string. Four
	 * panes are added to tpcToolbar in order (Demonstrativo, Imprimir, Ferramentas, Ajuda), while
	 * taskPanePreenchimento is built but not added.
	 */
	private void carregarMenuLateral() {
		// Built from a panel class name string, like the Preenchimento items. The matching menu
		// item instead uses VerificarPendenciasAction.
		taskVerificarPendencias = new JTaskAction(
				"Verificar Pendências     ",
				"br.gov.tordetra.gcap.gui.pendencia.PainelVerificarPendencias",
				Dialogs.getIcon("/icones/png20px/verificar.png"));

		this.taskNovo = new JTaskAction("Novo", new NovoDemonostrativoAction(), Dialogs
				.getIcon("/icones/png20px/novo.png"));
		taskIdentificacao = new JTaskAction(
				"Identificacao",
				"br.gov.tordetra.gcap.gui.identificao.PainelIdentificacao",
				Dialogs.getIcon("/icones/png20px/identificacao.png"));

		this.taskAbrir = new JTaskAction("Abrir", new AbrirDemonstrativoAction(), Dialogs
				.getIcon("/icones/png20px/abrir.png"));
		this.taskExcluir = new JTaskAction("Excluir", new ExcluirDemonstrativoAction(), Dialogs
				.getIcon("/icones/png20px/excluir.png"));
		this.taskImprimirDarf = new JTaskAction("Darf", new ImprimirDarfAction(), Dialogs
				.getIcon("/icones/png20px/IM_darf_cb.png"));
		this.taskImprimirDemonstrativo = new JTaskAction("Demonstrativo", new ImprimirDemonstrativoAction(), Dialogs
				.getIcon("/icones/png20px/IM_decl.png"));
		this.taskGravarCopia = new JTaskAction("Gravar Cópia", new GravarCopiaSegurancaAction(), Dialogs
				.getIcon("/icones/png20px/salvar.png"));
		this.taskRecuperarCopia = new JTaskAction("Restaurar Cópia", new RestaurarCopiaSegurancaAction(), Dialogs
				.getIcon("/icones/png20px/recuperar.png"));
		// The label appends the previous-exercise value from AplicacaoPropertiesUtil directly
		// after "GCAP", with no separating space. The export label below appends
		// ConstantesGlobais.EXERCICIO_POSTERIOR the same way.
		this.taskImportarGcapExercicioAnterior = new JTaskAction(
				"Importar dados do GCAP" + AplicacaoPropertiesUtil.getExercicioAnterior(),
				new ImportarExercicioAnteriorAction(),
				Dialogs.getIcon("/icones/png20px/importar.png"));
		this.taskExportarIRPF = new JTaskAction(
				"Exportar para IRPF" + ConstantesGlobais.EXERCICIO_POSTERIOR,
				new ExportarParaIRPFAction(),
				Dialogs.getIcon("/icones/png20px/exportar.png"));
		this.taskCalculadora = new JTaskAction("Calculadora", new AbrirCalculadoraAction(), Dialogs
				.getIcon("/icones/png20px/calculadora.png"));
		this.taskFechar = new JTaskAction("Fechar", new FecharDemonstrativoAction(), Dialogs
				.getIcon("/icones/png20px/fechar.png"));

		this.taskAjudaConteudo = new JTaskAction("Conteúdo", new AjudaAction(), Dialogs
				.getIcon("/icones/png20px/conteudo.png"));
		// Uses the same AjudaAction class as the contents item, but passes a topic string where
		// the contents item uses the no-argument constructor.
		this.taskAjudaInstrucoes = new JTaskAction("Instruções", new AjudaAction("Instruções para o Preenchimento"),
				Dialogs.getIcon("/icones/png20px/instrucoes.png"));
		this.taskAjudaSobre = new JTaskAction("Sobre", new SobreAction(), Dialogs
				.getIcon("/icones/png20px/sobre.png"));

		// Gap in pixels between items, applied to the VerticalLayout of every pane built below.
		final int espacoItensMenu = 5;

		// Each pane below follows the same pattern: add the items, then cast the content pane's
		// layout to VerticalLayout to set the gap. A content pane with any other layout would
		// throw ClassCastException at that cast.
		JXTaskPane taskPane = new JXTaskPane();
		taskPane.setName("ToolBarDemonstrativos");
		taskPane.setTitle("Demonstrativo");
		taskPane.add(this.taskNovo);
		taskPane.add(this.taskAbrir);
		taskPane.add(this.taskFechar);
		taskPane.add(this.taskExcluir);
		taskPane.add(this.taskVerificarPendencias);
		((VerticalLayout) taskPane.getContentPane().getLayout()).setGap(espacoItensMenu);
		this.tpcToolbar.add(taskPane);

		taskPane = new JXTaskPane();
		taskPane.setName("ToolBarImprimir");
		taskPane.setTitle("Imprimir");
		taskPane.add(this.taskImprimirDemonstrativo);
		taskPane.add(this.taskImprimirDarf);
		((VerticalLayout) taskPane.getContentPane().getLayout()).setGap(espacoItensMenu);
		this.tpcToolbar.add(taskPane);

		taskPane = new JXTaskPane();
		taskPane.setName("ToolBarFerramentas");
		taskPane.setTitle("Ferramentas");
		taskPane.add(this.taskGravarCopia);
		taskPane.add(this.taskRecuperarCopia);
		taskPane.add(this.taskImportarGcapExercicioAnterior);
		taskPane.add(this.taskExportarIRPF);
		taskPane.add(this.taskCalculadora);
		((VerticalLayout) taskPane.getContentPane().getLayout()).setGap(espacoItensMenu);
		this.tpcToolbar.add(taskPane);

		taskPane = new JXTaskPane();
		taskPane.setName("ToolBarAjuda");
		taskPane.setTitle("Ajuda");
		taskPane.add(this.taskAjudaConteudo);
		taskPane.add(this.taskAjudaInstrucoes);
		taskPane.add(this.taskAjudaSobre);
		((VerticalLayout) taskPane.getContentPane().getLayout()).setGap(espacoItensMenu);
		this.tpcToolbar.add(taskPane);

		// Not added to any container here. demonstrativoAberto inserts it at index 0 of tpcMenu
		// the first time a demonstrativo opens.
		taskPanePreenchimento = new JXTaskPane();
		taskPanePreenchimento.setName("ToolBarPreenchimento");
		taskPanePreenchimento.setTitle("Preenchimento");
		taskPanePreenchimento.add(taskIdentificacao);
		// These four items are created inline and kept in no field. The only way to reach them
		// later is through the pane's content components, which is how setLastAccessedItem and the
		// resize methods find them.
		taskPanePreenchimento.add(new JTaskAction("Bens Imóveis", "br.gov.tordetra.gcap.gui.bensimoveis.PainelPrincipal", Dialogs
				.getIcon("/icones/png20px/imoveis.png")));
		taskPanePreenchimento.add(new JTaskAction("Direitos/Bens Móveis", "br.gov.tordetra.gcap.gui.bensmoveis.PainelPrincipal",
				Dialogs.getIcon("/icones/png20px/moveis.png")));
		taskPanePreenchimento.add(new JTaskAction("Participações Societárias", "br.gov.tordetra.gcap.gui.psocietarias.PainelPrincipal",
				Dialogs.getIcon("/icones/png20px/socio.png")));
		taskPanePreenchimento.add(new JTaskAction("Consolidação Geral", "br.gov.tordetra.gcap.gui.consolidacao.PainelPrincipal",
				Dialogs.getIcon("/icones/png20px/consolidacao.png")));
		((VerticalLayout) taskPanePreenchimento.getContentPane().getLayout()).setGap(espacoItensMenu);

		// Both panes get a top inset of 10. The menu pane also gets a bottom inset of -10, which
		// pulls the toolbar pane up by the same amount.
		this.jXCollapsiblePane1.setBorder(BorderFactory.createEmptyBorder(10, 0, -10, 0));
		jXCollapsiblePane2.setBorder(BorderFactory.createEmptyBorder(10, 0, 0, 0));
	}

	//
	// configurarHelp
	//
	public void configurarHelp() {
		// Public and not called from this class. It reads menu and task fields, so it only works
		// after the constructor has run; the first getPlataforma call discards its result. The
		// contents menu item and its sidebar twin share the topic "Índice", and both instruction
		// items share the instructions topic.
		PlataformaPPGD.getPlataforma();
		PlataformaPPGD.getPlataforma().setHelpID(this.jMenuItemConteudo, "Índice");
		PlataformaPPGD.getPlataforma().setHelpID(this.jMenuItemInstPreenchimento, "Instruções para o Preenchimento");
		PlataformaPPGD.getPlataforma().setHelpID(this.jMenuItemProgramasRFB, "Programas de IRPF disponibilizados pela RFB");
		PlataformaPPGD.getPlataforma().setHelpID(this.jMenuItemAjudaDeCampo, "Como fazer para...");
		PlataformaPPGD.getPlataforma().setHelpID(this.taskAjudaConteudo, "Índice");
		PlataformaPPGD.getPlataforma().setHelpID(this.taskAjudaInstrucoes, "Instruções para o Preenchimento");
	}

	//
	// Construtor
	//
	public JanelaPrincipalGCAP() {
		// Must run first, because every component field used below is created there.
		initComponents();

		// The minimize icon is shown while the sidebar is wide and the maximize icon while it is
		// narrow. The "Retrair" text set here matches the initial value of minimized, which is
		// false.
		iconeMaximizar = new ImageIcon(this.getClass().getResource("/icones/png14px/expandir.png"));
		iconeMinimizar = new ImageIcon(this.getClass().getResource("/icones/png14px/recolher.png"));
		jLabelRedimensionar.setIcon(iconeMinimizar);
		Dialogs.addCursorOnMouseOver(jLabelRedimensionar);
		jLabelTextoRedimensionar.setText("Retrair Menu");

		// The "aplicacao" bundle supplies the frame icon's classpath location under the key
		// "icone". A missing bundle or key makes ResourceBundle throw and stops construction.
		ResourceBundle bundle = ResourceBundle.getBundle("aplicacao");
		setTitle(AplicacaoPropertiesUtil.getTituloVersao());
		//recupera o ícone da aplicação
		ImageIcon img = new ImageIcon(UtilitariosArquivo.localizaArquivoEmClasspath(bundle.getString("icone")));

		setIconImage(img.getImage());
		// Replaces the near-white background that initComponents gave jPanelTasks.
		jPanelTasks.setBackground(BACKGROUND_COLOR_TOOLBAR);

		// The containers must exist before carregarMenuLateral adds panes to tpcToolbar and before
		// demonstrativoAberto reads tpcMenu through its getter.
		tpcMenu = new JXTaskPaneContainer();
		tpcToolbar = new JXTaskPaneContainer();
		this.jXCollapsiblePane1.setContentPane(tpcMenu);
		this.jXCollapsiblePane2.setContentPane(tpcToolbar);

		// Mouse-wheel and arrow scrolling move 10 pixels per unit on both sides of the split.
		this.jScrollPaneEsquerda.getVerticalScrollBar().setUnitIncrement(10);
		this.jScrollPaneDireita.getVerticalScrollBar().setUnitIncrement(10);

		carregarMenuLateral();
		// Registered only after the menu and sidebar are fully built, so any callback finds every
		// task and menu item it touches already assigned.
		ControladorGui.addDemonstrativoListener(this);
		// The maximized bits are ORed into the current extended state, which keeps any state bits
		// already set.
		this.setExtendedState(this.getExtendedState() | JFrame.MAXIMIZED_BOTH);
	}

	//
	// InitComponents
	//
	private void initComponents() {
		// Creates every component first and assembles them afterwards. The nesting is: content
		// pane, jPanelIRPF, jPanelPrincipal, split pane; panels on the right, jPanel2 on the left.
		jPanelIRPF = new JPanel();
		jPanelPrincipal = new JPanel();
		jSplitPaneIRPF = new JSplitPane();
		jScrollPaneDireita = new JScrollPane();
		jPanelPaineis = new JPanel();
		jPanel2 = new JPanel();
		jPanelRedimensionar = new JPanel();
		jLabelRedimensionar = new JLabel();
		jLabelTextoRedimensionar = new JLabel();
		jScrollPaneEsquerda = new JScrollPane();
		jPanelTasks = new JPanel();
		jXCollapsiblePane1 = new JXCollapsiblePane();
		jXCollapsiblePane2 = new JXCollapsiblePane();
		jMenuBarIRPF = new JMenuBar();
		jMenuContribuinte = new JMenu();
		jMenuItemNovo = new JMenuItem();
		jMenuItemSelecionar = new JMenuItem();
		jSeparator4 = new JPopupMenu.Separator();
		jMenuItemFechar = new JMenuItem();
		jSeparator6 = new JPopupMenu.Separator();
		jMenuItemExcluir = new JMenuItem();
		jSeparator5 = new JPopupMenu.Separator();
		jMenuItemImportarGCAPExercicioAnterior = new JMenuItem();
		jMenuImprimir = new JMenu();
		jMenuItemImprimirDemonstrativo = new JMenuItem();
		jMenuItemImprimirDarf = new JMenuItem();
		jMenuItemVerificarPendencias = new JMenuItem();
		jSeparator7 = new JPopupMenu.Separator();
		jMenuItemDeclaracaoSair = new JMenuItem();
		jMenuPreenchimento = new JMenu();
		jMenuItemBensImoveis = new JMenuItem();
		jMenuItemBensMoveis = new JMenuItem();
		jMenuItemPSocietarias = new JMenuItem();
		jMenuItemConsolidacao = new JMenuItem();
		jMenuFichas = new JMenu();
		jMenuFerramentas = new JMenu();
		jMenuCopiaSeguranca = new JMenu();
		jMenuItemGravar = new JMenuItem();
		jMenuItemRestaurar = new JMenuItem();
		jMenuItemExportarIRPF = new JMenuItem();
		jSeparator8 = new JPopupMenu.Separator();
		jMenuItemCalculadora = new JMenuItem();
		jMenuAjuda = new JMenu();
		jMenuItemConteudo = new JMenuItem();
		jMenuItemInstPreenchimento = new JMenuItem();
		jMenuItemAjudaDeCampo = new JMenuItem();
		jSeparator9 = new JPopupMenu.Separator();
		jMenuItemProgramasRFB = new JMenuItem();
		jSeparator10 = new JPopupMenu.Separator();
		jMenuItemSobre = new JMenuItem();
		jMenuInfoContribuinte = new JMenu();

		setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
		setName("PPGD_JANELA_PRINCIPAL");
		jPanelIRPF.setLayout(new BorderLayout());

		jPanelPrincipal.setBackground(new Color(253, 251, 198));
		jPanelPrincipal.setLayout(new BorderLayout());

		// The sidebar starts 210 pixels wide. minimizarMenu records whatever the divider location
		// is at that moment before narrowing it.
		jSplitPaneIRPF.setDividerLocation(210);
		jSplitPaneIRPF.setName("splitPPGD");
		jScrollPaneDireita.setName("ppgdScrollPnlPPGD");
		jPanelPaineis.setName("pnlPPGD");
		jPanelPaineis.setLayout(new BorderLayout());

		jScrollPaneDireita.setViewportView(jPanelPaineis);

		jSplitPaneIRPF.setRightComponent(jScrollPaneDireita);

		// The left side stacks the resize bar above the scrolling task area along the Y axis.
		jPanel2.setLayout(new BoxLayout(jPanel2, BoxLayout.Y_AXIS));

		jPanelRedimensionar.setBorder(BorderFactory.createEtchedBorder());
		// The maximum height keeps BoxLayout from stretching the bar vertically, while its width
		// can still grow with the split.
		jPanelRedimensionar.setMaximumSize(new Dimension(1000, 28));
		jPanelRedimensionar.setMinimumSize(new Dimension(80, 25));
		jPanelRedimensionar.setPreferredSize(new Dimension(100, 25));
		jPanelRedimensionar.setLayout(new BorderLayout());

		jLabelRedimensionar.setHorizontalAlignment(0);
		jLabelRedimensionar.setMaximumSize(new Dimension(25, 25));
		jLabelRedimensionar.setMinimumSize(new Dimension(25, 25));
		jLabelRedimensionar.setPreferredSize(new Dimension(25, 25));
		// Only clicks on the icon label toggle the sidebar. The text label beside it has no
		// listener.
		jLabelRedimensionar.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent evt) {
				jLabelRedimensionarMouseClicked(evt);
			}
		});

		jPanelRedimensionar.add(jLabelRedimensionar, java.awt.BorderLayout.EAST);

		jPanelRedimensionar.add(jLabelTextoRedimensionar, java.awt.BorderLayout.CENTER);

		jPanel2.add(jPanelRedimensionar);

		jScrollPaneEsquerda.setName("ppgdAreaArvore");
		jPanelTasks.setBackground(new Color(254, 254, 254));
		jPanelTasks.setLayout(new GridBagLayout());

		// Row 0 holds the menu pane, anchored north. Row 1 holds the toolbar pane with weighty 1,
		// so all extra height goes to row 1 and the menu pane keeps its preferred height above it.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.anchor = GridBagConstraints.NORTH;
		jPanelTasks.add(jXCollapsiblePane1, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weighty = 1.0;
		jPanelTasks.add(jXCollapsiblePane2, gridBagConstraints);

		jScrollPaneEsquerda.setViewportView(jPanelTasks);

		jPanel2.add(jScrollPaneEsquerda);

		jSplitPaneIRPF.setLeftComponent(jPanel2);

		jPanelPrincipal.add(jSplitPaneIRPF, java.awt.BorderLayout.CENTER);

		jPanelIRPF.add(jPanelPrincipal, java.awt.BorderLayout.CENTER);

		getContentPane().add(jPanelIRPF, java.awt.BorderLayout.CENTER);

		jMenuBarIRPF.setName("mainMenubar");
		jMenuContribuinte.setMnemonic('d');
		jMenuContribuinte.setText("Demonstrativo");
		// setAction copies the Action's properties, including its name as the item text. Every
		// item below therefore calls setText after setAction; reversing the order would let the
		// Action's name replace the Portuguese label.
		jMenuItemNovo.setAction(new NovoDemonostrativoAction());
		jMenuItemNovo.setAccelerator(KeyStroke
				.getKeyStroke(KeyEvent.VK_N, InputEvent.CTRL_MASK));
		jMenuItemNovo.setMnemonic('n');
		jMenuItemNovo.setText("Novo...");
		// Runs in addition to the Action. The listener calls jMenuItemNovoActionPerformed, whose
		// body is empty.
		jMenuItemNovo.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jMenuItemNovoActionPerformed(evt);
			}
		});

		jMenuContribuinte.add(jMenuItemNovo);

		jMenuItemSelecionar.setAction(new AbrirDemonstrativoAction());
		jMenuItemSelecionar.setAccelerator(KeyStroke
				.getKeyStroke(KeyEvent.VK_A, InputEvent.CTRL_MASK));
		jMenuItemSelecionar.setMnemonic('b');
		jMenuItemSelecionar.setText("Abrir...");
		jMenuContribuinte.add(jMenuItemSelecionar);

		jMenuContribuinte.add(jSeparator4);

		jMenuItemFechar.setAction(new FecharDemonstrativoAction());
		jMenuItemFechar.setAccelerator(javax.swing.KeyStroke
				.getKeyStroke(KeyEvent.VK_F, InputEvent.CTRL_MASK));
		jMenuItemFechar.setMnemonic('f');
		jMenuItemFechar.setText("Fechar");
		jMenuContribuinte.add(jMenuItemFechar);

		jMenuContribuinte.add(jSeparator6);

		jMenuItemExcluir.setAction(new ExcluirDemonstrativoAction());
		jMenuItemExcluir.setAccelerator(KeyStroke
				.getKeyStroke(KeyEvent.VK_E, InputEvent.CTRL_MASK));
		jMenuItemExcluir.setMnemonic('x');
		jMenuItemExcluir.setText("Excluir");
		jMenuContribuinte.add(jMenuItemExcluir);

		jMenuContribuinte.add(jSeparator5);

		jMenuItemImportarGCAPExercicioAnterior.setAction(new ImportarExercicioAnteriorAction());
		// This label is fixed text, while the matching sidebar item builds its suffix from
		// AplicacaoPropertiesUtil.
		jMenuItemImportarGCAPExercicioAnterior.setText("Importar dados do GCAP 2015");
		jMenuContribuinte.add(jMenuItemImportarGCAPExercicioAnterior);

		jMenuImprimir.setMnemonic('p');
		jMenuImprimir.setText("Imprimir");
		jMenuItemImprimirDemonstrativo.setAction(new ImprimirDemonstrativoAction());
		jMenuItemImprimirDemonstrativo.setAccelerator(KeyStroke
				.getKeyStroke(KeyEvent.VK_P, InputEvent.CTRL_MASK));
		jMenuItemImprimirDemonstrativo.setMnemonic('e');
		jMenuItemImprimirDemonstrativo.setText("Demonstrativo");
		jMenuImprimir.add(jMenuItemImprimirDemonstrativo);

		jMenuItemImprimirDarf.setAction(new ImprimirDarfAction());
		jMenuItemImprimirDarf.setAccelerator(KeyStroke
				.getKeyStroke(KeyEvent.VK_D, InputEvent.CTRL_MASK));
		jMenuItemImprimirDarf.setMnemonic('a');
		jMenuItemImprimirDarf.setText("Darf");
		jMenuImprimir.add(jMenuItemImprimirDarf);

		jMenuContribuinte.add(jMenuImprimir);

		jMenuItemVerificarPendencias.setAction(new VerificarPendenciasAction());
		// F5 with no modifier triggers pendency checking.
		jMenuItemVerificarPendencias.setAccelerator(KeyStroke.getKeyStroke(
				KeyEvent.VK_F5, 0));
		jMenuItemVerificarPendencias.setMnemonic('p');
		jMenuItemVerificarPendencias.setText("Verificar Pendências");
		jMenuContribuinte.add(jMenuItemVerificarPendencias);

		jMenuContribuinte.add(jSeparator7);

		jMenuItemDeclaracaoSair.setAction(new SairAction());
		// Alt+F4 is bound to SairAction. Closing the frame by its title bar instead goes through
		// EXIT_ON_CLOSE.
		jMenuItemDeclaracaoSair.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F4, InputEvent.ALT_MASK));
		jMenuItemDeclaracaoSair.setMnemonic('S');
		jMenuItemDeclaracaoSair.setText("Sair do Programa");
		jMenuItemDeclaracaoSair.setActionCommand("sair");
		jMenuItemDeclaracaoSair.setName("menuDeclSair");
		jMenuContribuinte.add(jMenuItemDeclaracaoSair);

		jMenuBarIRPF.add(jMenuContribuinte);

		jMenuPreenchimento.setMnemonic('p');
		jMenuPreenchimento.setText("Preenchimento");
		// Each Preenchimento item gets the same panel class name string as its sidebar counterpart
		// in carregarMenuLateral.
		jMenuItemBensImoveis.setAction(new MudarPainelAction("br.gov.tordetra.gcap.gui.bensimoveis.PainelPrincipal"));
		jMenuItemBensImoveis.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_B, InputEvent.CTRL_MASK));
		jMenuItemBensImoveis.setMnemonic('i');
		jMenuItemBensImoveis.setText("Bens Imóveis");
		jMenuPreenchimento.add(jMenuItemBensImoveis);

		jMenuItemBensMoveis.setAction(new MudarPainelAction("br.gov.tordetra.gcap.gui.bensmoveis.PainelPrincipal"));
		jMenuItemBensMoveis.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_M, InputEvent.CTRL_MASK));
		jMenuItemBensMoveis.setMnemonic('m');
		jMenuItemBensMoveis.setText("Direitos/Bens Móveis");
		jMenuPreenchimento.add(jMenuItemBensMoveis);

		jMenuItemPSocietarias.setAction(new MudarPainelAction("br.gov.tordetra.gcap.gui.psocietarias.PainelPrincipal"));
		jMenuItemPSocietarias.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK));
		jMenuItemPSocietarias.setMnemonic('p');
		jMenuItemPSocietarias.setText("Participações Societárias");
		jMenuPreenchimento.add(jMenuItemPSocietarias);

		jMenuItemConsolidacao.setAction(new MudarPainelAction("br.gov.tordetra.gcap.gui.consolidacao.PainelPrincipal"));
		jMenuItemConsolidacao.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.CTRL_MASK));
		jMenuItemConsolidacao.setMnemonic('c');
		jMenuItemConsolidacao.setText("Consolidação Geral");
		jMenuPreenchimento.add(jMenuItemConsolidacao);

		jMenuBarIRPF.add(jMenuPreenchimento);

		// Given no items here. demonstrativoFechado hides it, and getMenuFichas exposes it to
		// other code.
		jMenuFichas.setMnemonic('c');
		jMenuFichas.setText("Fichas");
		jMenuBarIRPF.add(jMenuFichas);

		jMenuFerramentas.setMnemonic('c');
		jMenuFerramentas.setText("Ferramentas");
		jMenuCopiaSeguranca.setMnemonic('s');
		jMenuCopiaSeguranca.setText("Cópia de Segurança");
		jMenuItemGravar.setAction(new GravarCopiaSegurancaAction());
		jMenuItemGravar.setAccelerator(KeyStroke.getKeyStroke(
				KeyEvent.VK_G, InputEvent.CTRL_MASK));
		jMenuItemGravar.setMnemonic('g');
		jMenuItemGravar.setText("Gravar");
		jMenuCopiaSeguranca.add(jMenuItemGravar);

		jMenuItemRestaurar.setAction(new RestaurarCopiaSegurancaAction());
		jMenuItemRestaurar.setAccelerator(KeyStroke.getKeyStroke(
				KeyEvent.VK_R, InputEvent.CTRL_MASK));
		jMenuItemRestaurar.setMnemonic('r');
		jMenuItemRestaurar.setText("Restaurar");
		jMenuCopiaSeguranca.add(jMenuItemRestaurar);

		jMenuFerramentas.add(jMenuCopiaSeguranca);

		jMenuItemExportarIRPF.setAction(new ExportarParaIRPFAction());
		jMenuItemExportarIRPF.setAccelerator(KeyStroke.getKeyStroke(
				KeyEvent.VK_X, InputEvent.CTRL_MASK));
		jMenuItemExportarIRPF.setMnemonic('e');
		// This export label is fixed text, whereas the sidebar item appends
		// ConstantesGlobais.EXERCICIO_POSTERIOR.
		jMenuItemExportarIRPF.setText("Exportar Para IRPF 2017");
		jMenuFerramentas.add(jMenuItemExportarIRPF);

		jMenuFerramentas.add(jSeparator8);

		jMenuItemCalculadora.setAction(new AbrirCalculadoraAction());
		jMenuItemCalculadora.setAccelerator(KeyStroke.getKeyStroke(
				KeyEvent.VK_L, InputEvent.CTRL_MASK));
		jMenuItemCalculadora.setMnemonic('c');
		jMenuItemCalculadora.setText("Calculadora");
		jMenuFerramentas.add(jMenuItemCalculadora);

		jMenuBarIRPF.add(jMenuFerramentas);

		jMenuAjuda.setMnemonic('a');
		jMenuAjuda.setText("Ajuda");
		jMenuItemConteudo.setAction(new AjudaAction());
		jMenuItemConteudo.setAccelerator(KeyStroke.getKeyStroke(
				KeyEvent.VK_T, InputEvent.CTRL_MASK));
		jMenuItemConteudo.setMnemonic('c');
		jMenuItemConteudo.setText("Conteúdo");
		jMenuItemConteudo.setName("menuItemAjudaConteudo");
		jMenuAjuda.add(jMenuItemConteudo);

		// No Action is set on this item, nor on jMenuItemProgramasRFB. Both are handled only
		// through the help IDs that configurarHelp assigns.
		jMenuItemInstPreenchimento.setMnemonic('i');
		jMenuItemInstPreenchimento.setText("Instruções de Preenchimento");
		jMenuAjuda.add(jMenuItemInstPreenchimento);

		jMenuItemAjudaDeCampo.setAction(new AjudaAction("Como fazer para..."));
		jMenuItemAjudaDeCampo.setMnemonic('F');
		jMenuItemAjudaDeCampo.setText("Como Fazer para...");
		jMenuAjuda.add(jMenuItemAjudaDeCampo);

		jMenuAjuda.add(jSeparator9);

		jMenuItemProgramasRFB.setMnemonic('i');
		jMenuItemProgramasRFB.setText("Programas de IRPF disponibilizados pela RFB");
		jMenuAjuda.add(jMenuItemProgramasRFB);

		jMenuAjuda.add(jSeparator10);

		jMenuItemSobre.setAction(new SobreAction());
		jMenuItemSobre.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_I, InputEvent.CTRL_MASK));
		jMenuItemSobre.setMnemonic('s');
		jMenuItemSobre.setText("Sobre...");
		jMenuAjuda.add(jMenuItemSobre);

		jMenuBarIRPF.add(jMenuAjuda);

		// A disabled, unfocusable menu used as a status label, with the same image as its disabled
		// icon. The placeholder text is replaced in demonstrativoAberto and cleared in
		// demonstrativoFechado.
		jMenuInfoContribuinte.setIcon(new ImageIcon(getClass().getResource("/icones/png14px/usuario.png")));
		jMenuInfoContribuinte.setText("Contribuinte: 000.000.000-00");
		jMenuInfoContribuinte.setDisabledIcon(new ImageIcon(getClass().getResource("/icones/png14px/usuario.png")));
		jMenuInfoContribuinte.setEnabled(false);
		jMenuInfoContribuinte.setFocusable(false);

		// The glue absorbs the spare width of the bar, which pushes the contributor label to the
		// right end.
		jMenuBarIRPF.add(Box.createHorizontalGlue());
		jMenuBarIRPF.add(jMenuInfoContribuinte);

		setJMenuBar(jMenuBarIRPF);

		// Sizes the frame from preferred sizes; the constructor then maximizes it.
		pack();
	}

	private void jLabelRedimensionarMouseClicked(MouseEvent evt) {
		redimensionarMenu();
	}

	/**
	 * Empty. The Novo item's work comes from the NovoDemonostrativoAction set on it.
	 */
	private void jMenuItemNovoActionPerformed(ActionEvent evt) {

	}

	/**
	 * Since minimized starts false, the first click calls minimizarMenu and switches to the expand
	 * text and icon; the next click calls maximizarMenu. The flag flips only after the branch, so
	 * each branch sees the state from before the click. This pairing also stops minimizarMenu from
	 * running twice, which would save blank titles over the real ones.
	 */
	private void redimensionarMenu() {
		if (minimized) {
			maximizarMenu();
			jLabelTextoRedimensionar.setText("Retrair Menu");
			jLabelRedimensionar.setIcon(iconeMinimizar);
			jLabelRedimensionar.setToolTipText("Retrair Menu");
		} else {
			minimizarMenu();
			jLabelTextoRedimensionar.setText("Expandir Menu");
			jLabelRedimensionar.setIcon(iconeMaximizar);
			jLabelRedimensionar.setToolTipText("Expandir Menu");

		}
		minimized = !minimized;
	}

	/**
	 * Returns jPanel2, the left side of the split, which holds both the resize bar and the task
	 * scroll area.
	 */
	public java.awt.Component getAreaArvore() {
		return jSplitPaneIRPF.getLeftComponent();
	}

	/**
	 * Returns the panel inside the right scroll pane, where the displayed panels sit.
	 */
	public java.awt.Component getAreaPaineis() {
		return jPanelPaineis;
	}

	/**
	 * Always returns null, so callers must handle a null result. getComponent, getToolbar and
	 * getComponentes below behave the same way.
	 */
	public java.awt.Component getArvore() {
		return null;
	}

	public java.awt.Component getComponent(String nome) {
		return null;
	}

	public javax.swing.JFrame getJanelaPrincipal() {
		return this;
	}

	public JPanel getPainelPrincipal() {
		return jPanelPrincipal;
	}

	public java.awt.Component getPainelSplit() {
		return jSplitPaneIRPF;
	}

	public java.awt.Component getScrollAreaPaineis() {
		return jScrollPaneDireita;
	}

	public java.awt.Component getToolbar() {
		return null;
	}

	public JMenu getMenuPreenchimento() {
		return jMenuPreenchimento;
	}

	public JMenu getMenuFichas() {
		return jMenuFichas;
	}

	public JXTaskPaneContainer getTaskPaneContainerMenu() {
		return tpcMenu;
	}

	public JXTaskPaneContainer getTaskPaneContainerToolbar() {
		return tpcToolbar;
	}

	public JXCollapsiblePane getCollapsiblePaneMenu() {
		return jXCollapsiblePane1;
	}

	public JXCollapsiblePane getCollapsiblePaneToolbar() {
		return jXCollapsiblePane2;
	}

	/**
	 * Clears the mark on every Preenchimento item, then sets it only where the item's action
	 * command equals pPainel. A null pPainel matches nothing, so every mark ends up cleared. Each
	 * child of the pane must be a JTaskAction, or the cast throws.
	 */
	public void setLastAccessedItem(String pPainel) {
		Component[] lLista = taskPanePreenchimento.getContentPane().getComponents();
		/** Marca o ultimo painel exibido **/
		for (Component componente : lLista) {
			JTaskAction lAction = (JTaskAction) componente;
			lAction.setLastAccessed(false);
			if (lAction.getActionCommand().equals(pPainel)) {
				lAction.setLastAccessed(true);
			}
		}

	}

	/**
	 * Saves each pane's title under its name and blanks it, switches every item to minimized, then
	 * records the divider location and moves it to 92. For example, a divider at 210 is saved as
	 * 210, drops to 92, and maximizarMenu later puts it back at 210.
	 */
	private void minimizarMenu() {
		Component[] lLista = taskPanePreenchimento.getContentPane().getComponents();

		backupTitles.put(taskPanePreenchimento.getName(), taskPanePreenchimento.getTitle());
		taskPanePreenchimento.setTitle("");

		for (Component componente : lLista) {
			JTaskAction lAction = (JTaskAction) componente;
			lAction.setMinimized(true);
		}

		// Every child of tpcToolbar is cast to JXTaskPane, and every child of their content panes
		// to JTaskAction. Adding any other component type to either level makes this loop throw.
		lLista = tpcToolbar.getComponents();
		for (Component componenteToolbar : lLista) {
			JXTaskPane tp = (JXTaskPane) componenteToolbar;
			backupTitles.put(tp.getName(), tp.getTitle());
			tp.setTitle("");

			Component[] lLista2 = tp.getContentPane().getComponents();
			for (Component componente : lLista2) {
				JTaskAction lAction = (JTaskAction) componente;
				lAction.setMinimized(true);
			}
		}
		dividerPosition = jSplitPaneIRPF.getDividerLocation();
		jSplitPaneIRPF.setDividerLocation(92);
	}

	/**
	 * Mirrors minimizarMenu in the same order: the Preenchimento pane first, then each toolbar
	 * pane, then the divider. Titles are looked up by pane name, so a name with no saved entry
	 * gets a null title. Without an earlier minimizarMenu, dividerPosition is still 0 and the
	 * divider would move to 0.
	 */
	private void maximizarMenu() {
		Component[] lLista = taskPanePreenchimento.getContentPane().getComponents();

		taskPanePreenchimento.setTitle(backupTitles.get(taskPanePreenchimento.getName()));
		for (Component componente : lLista) {
			JTaskAction lAction = (JTaskAction) componente;
			lAction.setMinimized(false);
		}

		lLista = tpcToolbar.getComponents();
		for (Component componenteToolbar : lLista) {
			JXTaskPane tp = (JXTaskPane) componenteToolbar;
			tp.setTitle(backupTitles.get(tp.getName()));
			Component[] lLista2 = tp.getContentPane().getComponents();
			for (Component componente : lLista2) {
				JTaskAction lAction = (JTaskAction) componente;
				lAction.setMinimized(false);
			}
		}
		jSplitPaneIRPF.setDividerLocation(dividerPosition);
	}

	@Override
	public void mudouNumeroDemonstrativos() {
		// The flag is read once and applied in pairs to six sidebar items and six menu items.
		// Novo, Restaurar, Calculadora and the help items are never changed by this method.
		boolean existeDemonstrativo = ControladorGui.existemDemonstrativos();

		taskAbrir.setEnabled(existeDemonstrativo);
		taskImprimirDemonstrativo.setEnabled(existeDemonstrativo);
		taskExportarIRPF.setEnabled(existeDemonstrativo);

		taskGravarCopia.setEnabled(existeDemonstrativo);
		taskImprimirDarf.setEnabled(existeDemonstrativo);
		taskExcluir.setEnabled(existeDemonstrativo);

		jMenuItemExcluir.setEnabled(existeDemonstrativo);
		jMenuItemExportarIRPF.setEnabled(existeDemonstrativo);
		jMenuItemImprimirDarf.setEnabled(existeDemonstrativo);
		jMenuItemSelecionar.setEnabled(existeDemonstrativo);
		jMenuItemGravar.setEnabled(existeDemonstrativo);
		jMenuItemImprimirDemonstrativo.setEnabled(existeDemonstrativo);
	}

	@Override
	public void demonstrativoFechado() {
		// Clears and hides the contributor label, then disables the actions that need an open
		// demonstrativo. Both the menu and sidebar copies are disabled, so the two stay in step.
		jMenuInfoContribuinte.setText(null);
		jMenuInfoContribuinte.setVisible(false);

		jMenuItemVerificarPendencias.setEnabled(false);
		jMenuItemFechar.setEnabled(false);
		taskFechar.setEnabled(false);
		taskVerificarPendencias.setEnabled(false);
		this.jMenuItemImportarGCAPExercicioAnterior.setEnabled(false);
		this.taskImportarGcapExercicioAnterior.setEnabled(false);

		// Collapsing the menu pane hides the Preenchimento tasks. The platform is then told to
		// show the shared gradient panel in the panel area.
		getCollapsiblePaneMenu().setCollapsed(true);
		getMenuPreenchimento().setVisible(false);
		getMenuFichas().setVisible(false);
		PlataformaPPGD.getPlataforma().mudaPainelExibido(painelVazio);
	}

	@Override
	public void demonstrativoAberto() {
		// Assumes getDemonstrativoAberto is non-null when this fires. The label takes the form
		// "Contribuinte: <nome> | CPF: <CPF formatado> | <país> (<início>-<fim>)".
		IdentificadorDemonstrativo lId = ControladorGui.getDemonstrativoAberto().getIdDemonstrativo();

		jMenuInfoContribuinte.setText("Contribuinte: " +
				lId.getNomeDeclarante() + " | CPF: " + lId.getCpfDeclarante().getConteudoFormatado() + " | " +
				lId.getPaisDeclarante().getConteudoAtual(1) + " ("
				+ lId.getDataInicioPermanencia() + "-" + lId.getDataFimPermanencia() + ")");
		jMenuInfoContribuinte.setVisible(true);

		jMenuItemFechar.setEnabled(true);
		taskFechar.setEnabled(true);
		jMenuItemVerificarPendencias.setEnabled(true);
		taskVerificarPendencias.setEnabled(true);
		this.jMenuItemImportarGCAPExercicioAnterior.setEnabled(true);
		this.taskImportarGcapExercicioAnterior.setEnabled(true);

		JXTaskPaneContainer lContainer = getTaskPaneContainerMenu();
		// Inserts the pane only while the container is empty, so reopening never adds it twice.
		// After the first open the pane stays inside, and later opens only expand the collapsible
		// pane.
		if (lContainer.getComponents().length == 0) {
			lContainer.add(taskPanePreenchimento, 0);
			lContainer.updateUI();
			// The tree refresh runs first and setUI last, so the pane ends up with
			// GlossyTaskPaneUI whatever the refresh installed.
			SwingUtilities.updateComponentTreeUI(taskPanePreenchimento);
			taskPanePreenchimento.setUI(new GlossyTaskPaneUI());
		}
		getCollapsiblePaneMenu().setCollapsed(false);
		getMenuPreenchimento().setVisible(true);
	}

	@Override
	public void demonstrativoSalvo() {
	}

	public Map<String, Component> getComponentes() {
		return null;
	}

	// Declaração das variáveis
	private JMenuItem jMenuItemBensImoveis;
	/**
	 * Menu items kept in fields are the ones that the listener callbacks, configurarHelp or the
	 * getters reach after construction.
	 */
	private JMenuItem jMenuItemImportarGCAPExercicioAnterior;
	private JScrollPane jScrollPaneDireita;
	/**
	 * Sidebar items kept in fields are those that the listener callbacks enable or disable, or
	 * that configurarHelp links to help topics.
	 */
	private JTaskAction taskAbrir;
	private Icon iconeMaximizar;
	private Icon iconeMinimizar;
	private JLabel jLabelRedimensionar;
	private JLabel jLabelTextoRedimensionar;
	private JMenu jMenuAjuda;
	private JMenuBar jMenuBarIRPF;
	private JMenu jMenuContribuinte;
	private JMenu jMenuCopiaSeguranca;
	private JMenu jMenuFerramentas;
	private JMenu jMenuFichas;
	private JMenu jMenuImprimir;
	/**
	 * The status label in the menu bar that shows the open contributor's name, CPF, country and
	 * permanence period.
	 */
	private JMenu jMenuInfoContribuinte;
	private JMenuItem jMenuItemAjudaDeCampo;
	private JMenuItem jMenuItemBensMoveis;
	private JMenuItem jMenuItemCalculadora;
	private JMenuItem jMenuItemConsolidacao;
	private JMenuItem jMenuItemConteudo;
	private JMenuItem jMenuItemDeclaracaoSair;
	private JMenuItem jMenuItemExcluir;
	private JMenuItem jMenuItemExportarIRPF;
	private JMenuItem jMenuItemFechar;
	private JMenuItem jMenuItemGravar;
	private JMenuItem jMenuItemImprimirDarf;
	private JMenuItem jMenuItemImprimirDemonstrativo;
	private JMenuItem jMenuItemInstPreenchimento;
	private JMenuItem jMenuItemNovo;
	private JMenuItem jMenuItemPSocietarias;
	private JMenuItem jMenuItemProgramasRFB;
	private JMenuItem jMenuItemRestaurar;
	private JMenuItem jMenuItemSelecionar;
	private JMenuItem jMenuItemSobre;
	private JMenuItem jMenuItemVerificarPendencias;
	private JMenu jMenuPreenchimento;
	private JPanel jPanel2;
	private JPanel jPanelIRPF;
	private JPanel jPanelPaineis;
	private JPanel jPanelPrincipal;
	private JPanel jPanelRedimensionar;
	private JPanel jPanelTasks;
	private JTaskAction taskAjudaConteudo;
	private JTaskAction taskAjudaInstrucoes;
	private JTaskAction taskAjudaSobre;
	private JTaskAction taskCalculadora;
	private JTaskAction taskExcluir;
	private JTaskAction taskExportarIRPF;
	private JTaskAction taskFechar;
	private JTaskAction taskGravarCopia;
	private JTaskAction taskIdentificacao;
	private JTaskAction taskImportarGcapExercicioAnterior;
	private JTaskAction taskImprimirDarf;
	private JTaskAction taskImprimirDemonstrativo;
	private JTaskAction taskNovo;
	private JTaskAction taskRecuperarCopia;
	private JTaskAction taskVerificarPendencias;
	private JPopupMenu.Separator jSeparator10;
	private JPopupMenu.Separator jSeparator4;
	private JPopupMenu.Separator jSeparator5;
	private JPopupMenu.Separator jSeparator6;
	private JPopupMenu.Separator jSeparator7;
	private JPopupMenu.Separator jSeparator8;
	private JPopupMenu.Separator jSeparator9;
	private JSplitPane jSplitPaneIRPF;
	private JXCollapsiblePane jXCollapsiblePane1;
	private JXCollapsiblePane jXCollapsiblePane2;
	private JScrollPane jScrollPaneEsquerda;
	/**
	 * False until the first click on the resize label. It tells redimensionarMenu which direction
	 * to take.
	 */
	private boolean minimized;
	/**
	 * Divider location saved by minimizarMenu for maximizarMenu to restore; it is 0 until the
	 * first minimize.
	 */
	private int dividerPosition;
	// Fim da declaração das variáveis
}
