/*
 * Builds the program's main Swing window and keeps its controls in step with the state of the open
 * demonstrativo. A static initializer runs once, before any instance exists, and installs TinyLaF,
 * a theme and many UIManager defaults. The constructor then builds a menu bar and a split pane:
 * the left side holds collapsible task panes of ActionLabel buttons, the right side is the
 * scrolled data-entry area, and the window registers itself with DemonstrativoController. After
 * that the controller's callbacks switch the window between states: declarationsListChanged
 * enables actions that need a stored demonstrativo, declarationChanged shows the holder strip and
 * the Fichas pane, and declarationClosed hides them and shows a gradient panel. A click on the
 * retract icon switches the side menu between icons only and full text, saving pane titles and the
 * divider position so that expanding can restore them.
 */
package br.gov.tordetra.gcap.gui;

import br.gov.tordetra.gcap.acoes.ImportarExercicioAnteriorAction;
import br.gov.tordetra.gcap.acoes.ImprimirDarfAction;
import br.gov.tordetra.gcap.entidades.IdDemonstrativoGCAP;
import br.gov.tordetra.gcap.gui.componente.ActionLabel;
import br.gov.tordetra.gcap.gui.componente.JDegradePanel;
import br.gov.tordetra.gcap.gui.consolidacaogeral.PainelDadosConsolidacaoGeral;
import br.gov.tordetra.gcap.gui.especie.PainelDadosMoedas;
import br.gov.tordetra.gcap.gui.util.Dialogs;

import classes.AboutAction;
import classes.AcaoAbrirDemonstrativo;
import classes.AcaoCopiaSeguranca;
import classes.AcaoExportarIRPF;
import classes.AjudaAction;
import classes.AnoExercicio;
import classes.CalculadoraAction;
import classes.CheckPendenciasAction;
import classes.CheckUpdateAction;
import classes.DeclaracaoFacade;
import classes.DeclarationStateListener;
import classes.ExcluirAction;
import classes.ExitAction;
import classes.FecharAction;
import classes.NewDemonstrativoAction;
import classes.PrintDarfAction;
import classes.PrintDemonstrativoAction;
import classes.RestoreBackupAction;
import classes.ShowPanelAction;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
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
import javax.swing.border.Border;
import javax.swing.plaf.BorderUIResource;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.IconUIResource;

import net.sf.tinylaf.Theme;
import net.sf.tinylaf.TinyLookAndFeel;

import org.jdesktop.swingx.JXCollapsiblePane;
import org.jdesktop.swingx.JXTaskPane;
import org.jdesktop.swingx.JXTaskPaneContainer;
import org.jdesktop.swingx.VerticalLayout;
import org.jdesktop.swingx.painter.MattePainter;
import org.jdesktop.swingx.plaf.PainterUIResource;
import org.jdesktop.swingx.plaf.misc.GlossyTaskPaneUI;

import serpro.ppgd.infraestrutura.JanelaPrincipalPPGD;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.infraestrutura.eventos.BarramentoEventos;
import serpro.ppgd.negocio.ConstantesGlobais;
import serpro.ppgd.negocio.util.LogPPGD;
import serpro.ppgd.negocio.util.UtilitariosArquivo;

/**
 * JFrame principal do programa.
 * A janela principal é composta por um menu principal, menu lateral e um painel principal onde as telas de entrada de dados são exibidas
 */
public class JanelaPrincipal extends javax.swing.JFrame implements DeclarationStateListener, JanelaPrincipalPPGD {
	
	/**
	 * Empty borders that space the two side containers. While a demonstrativo is open, the Fichas
	 * container takes the top 10 px and the actions container the bottom 10 px. When none is open,
	 * the actions container alone takes 10 px above and below (bordaVertical).
	 */
	private static final Border bordaSuperior = BorderFactory.createEmptyBorder(10, 0, 0, 0);
	private static final Border bordaInferior = BorderFactory.createEmptyBorder(0, 0, 10, 0);
	private static final Border bordaVertical = BorderFactory.createEmptyBorder(10, 0, 10, 0);

    private static final long serialVersionUID = 1L;
    
    /**
     * Gradient background that declarationClosed shows in the data area. It is static, so every
     * window instance shares this one panel, and its colours are set at the end of the static
     * initializer.
     */
    private static final JDegradePanel painelDegrade;
    
    private static final Color corBranca = Color.WHITE;
    
    /**
     * Dark blue used as the title colour of every side task pane built in the constructor.
     */
    private static final Color corAzul = new Color(0x00, 0x4a, 0x6a);
	
	static {
		// The static initializer runs once, when the class is first loaded and before any
		// constructor. The look and feel and the defaults below are therefore in place before the
		// window's components are created. A failure here, such as the look-and-feel class not
		// loading, is only logged by its message, and the UIManager entries after the try block
		// are still applied.
		try {
            
            // Dynamic layout makes the toolkit re-lay out containers continuously while a window
            // is being resized, not only when the resize ends.
            final Toolkit toolKit = Toolkit.getDefaultToolkit();

            // Seta as propriedades para Layout dinâmico
            toolKit.setDynamicLayout(true);
            
            final String os = System.getProperty("os.name");

            // Seta algumas propriedades de video
            if(os.toUpperCase().indexOf("VISTA") < 0) {               
                // Runs for every OS name that, upper-cased, does not contain VISTA, for example
                // "Windows XP" or "Linux". It asks AWT not to erase the background before
                // repainting. For a name such as "Windows Vista" the property is left unset.
                System.setProperty("sun.awt.noerasebackground", "true");
            }

            // Force TinyLaF to be the current look and feel
            UIManager.setLookAndFeel("net.sf.tinylaf.TinyLookAndFeel");
            
            // Absolute resource path resolved through TinyLookAndFeel's class; getResource returns
            // null if the theme file is not on the classpath.
            URL tema = TinyLookAndFeel.class.getResource("/Default-flat.theme");
            Theme.loadTheme(tema);
        } catch (Exception e) {        
            LogPPGD.erro(e.getMessage());
        }


        // Portuguese button texts and mnemonics for JOptionPane. Each mnemonic is stored as the
        // decimal string of its key code: VK_S becomes "83", and the option pane UI reads that
        // string back as a key code.
        UIManager.put("OptionPane.yesButtonText", "Sim");
        UIManager.put("OptionPane.yesButtonMnemonic", String.valueOf(KeyEvent.VK_S));

        UIManager.put("OptionPane.noButtonText", "Não");
        UIManager.put("OptionPane.noButtonMnemonic", String.valueOf(KeyEvent.VK_N));
        
        UIManager.put("OptionPane.okButtonText", "Ok");
        UIManager.put("OptionPane.okButtonMnemonic", String.valueOf(KeyEvent.VK_O));
        
        UIManager.put("OptionPane.cancelButtonText", "Cancelar");
        UIManager.put("OptionPane.cancelButtonMnemonic", String.valueOf(KeyEvent.VK_C));
                
        // Replaces the standard message-type icons of every JOptionPane with the program's own
        // images; wrapping them in IconUIResource marks them as look-and-feel defaults.
        UIManager.put("OptionPane.errorIcon", new IconUIResource(Dialogs.getIcon("/icones/erro.png")));
        UIManager.put("OptionPane.informationIcon", new IconUIResource(Dialogs.getIcon("/icones/info.png")));
        UIManager.put("OptionPane.questionIcon", new IconUIResource(Dialogs.getIcon("/icones/pergunta.png")));
        UIManager.put("OptionPane.warningIcon", new IconUIResource(Dialogs.getIcon("/icones/atencao.png")));
        
        // Portuguese labels for JFileChooser dialogs; they apply to any chooser created after this
        // point.
        UIManager.put("FileChooser.lookInLabelText", "Procurar em:");
        UIManager.put("FileChooser.saveInLabelText", "Salvar em:");
        UIManager.put("FileChooser.filesOfTypeLabelText", "Tipo do Arquivo:");
        UIManager.put("FileChooser.saveButtonText", "Salvar");
        UIManager.put("FileChooser.cancelButtonText", "Cancelar");
        UIManager.put("FileChooser.cancelButtonMnemonic", String.valueOf(KeyEvent.VK_C));
        UIManager.put("FileChooser.fileNameLabelText", "Nome do Arquivo:");
        
        // Cores dos painéis do JXTaskPane
        UIManager.put("swingx/TaskPaneUI", "org.jdesktop.swingx.plaf.misc.GlossyTaskPaneUI");
        // Start and end use the same colour, so task pane title bars are painted flat instead of
        // as a gradient.
        UIManager.put("TaskPane.titleBackgroundGradientStart", new ColorUIResource(new Color(204, 227, 252)));
        UIManager.put("TaskPane.titleBackgroundGradientEnd", new ColorUIResource(new Color(204, 227, 252)));
        // Light grey-blue background shared by option panes and by every JPanel that keeps its UI
        // default.
        UIManager.put("OptionPane.background", new ColorUIResource(0xf1, 0xf5, 0xf9));
        UIManager.put("Panel.background", new ColorUIResource(0xf1, 0xf5, 0xf9));
        UIManager.put("Label.foreground", new ColorUIResource(55, 55, 55));
        UIManager.put("CheckBox.foreground", new ColorUIResource(55, 55, 55));
        // Title colours used by task panes flagged as special.
        UIManager.put("TaskPane.specialTitleForeground", new ColorUIResource(new Color(0x1b, 0x47, 0x2c)));
        UIManager.put("TaskPane.specialTitleBackground", new ColorUIResource(new Color(0xA0, 0xE1, 0xB9)));
        // Task pane bodies take ActionLabel's default background, so the labels blend into the
        // pane behind them.
        UIManager.put("TaskPane.background", new ColorUIResource(ActionLabel.defaultBackground));
        

        // The task pane container uses the basic UI with a white matte painter, so both side
        // containers paint plain white behind their panes; the constructor also gives painelArvore
        // the same white.
        UIManager.put("swingx/TaskPaneContainerUI", "org.jdesktop.swingx.plaf.basic.BasicTaskPaneContainerUI");
        UIManager.put("TaskPaneContainer.backgroundPainter", new PainterUIResource(new MattePainter(corBranca, true)));
        UIManager.put("TaskPaneContainer.background", new ColorUIResource(corBranca));
        
        // Header cells get a one-pixel bottom and right line, and table scroll panes a top and
        // left line, in the same grey; the two together outline the table grid.
        UIManager.put("TableHeader.cellBorder", 
        			new BorderUIResource(BorderFactory.createMatteBorder(0,0,1,1, new Color(177, 188, 199))));
        
        UIManager.put("Table.scrollPaneBorder", 
    			new BorderUIResource(BorderFactory.createMatteBorder(1,1,0,0, new Color(177, 188, 199)))); 
        
        // Folder icons for open and closed nodes in every JTree created afterwards.
        UIManager.put("Tree.openIcon", Dialogs.getIcon("/icones/pastaAberta.png"));
        UIManager.put("Tree.closedIcon", Dialogs.getIcon("/icones/pastaFechada.png"));
        
        // Tooltip text uses the same dark blue as corAzul, on a pale blue background.
        UIManager.put("ToolTip.foreground", new Color(0x00, 0x4a, 0x6a));
        UIManager.put("ToolTip.background", new Color(213, 238, 251));
        
        // Created last, after all the defaults above are set, so the panel is built under the
        // configured look and feel.
        painelDegrade = new JDegradePanel();
        painelDegrade.setStartColor(new Color(117, 168, 211));
        painelDegrade.setEndColor(new Color(198, 216, 220));
    }
	
	/**
	 * Binds help topics through the platform to the frame, to two help menu items and to two side
	 * labels. It reads fields assigned in the constructor, so it must run only after construction;
	 * before that, every component passed here except the frame itself is null.
	 */
	@Override
	public void configurarHelp() {
		final PlataformaPPGD plataforma = PlataformaPPGD.getPlataforma();
		plataforma.setHelpID(this, "Índice");
		plataforma.setHelpID(itemConteudo, "Índice");
		plataforma.setHelpID(itemInstrucoes, "INSTRUÇÕES DE PREENCHIMENTO");
		plataforma.setHelpID(itemTutorial, "Programas de IRPF Disponibilizados pela RFB");
		plataforma.setHelpID(botaoConteudo, "Índice");
		plataforma.setHelpID(botaoInstrucoes, "INSTRUÇÕES DE PREENCHIMENTO");
	}
    
	/**
	 * Side pane titles saved by retrairPaineis and read back by expandirPaineis, keyed by each
	 * JXTaskPane's name; for example "ToolBarAjuda" maps to "Ajuda". Because the key is the name,
	 * every pane placed in the side containers needs a distinct name.
	 */
	Map<String, String> titulosPaineis = new HashMap<String, String>();
    
    /**
     * Cria novo JFrame principal, inicializa componentes e seta propriedades da janela(título, ícones, etc);
     */
    public JanelaPrincipal() {
    	// janela is only an alias for this. Fields are reached through it or directly, with the
    	// same effect.
    	JanelaPrincipal janela = this;

    	BarramentoEventos.getInstancia().registraOutput(this);
        // Every component is created first and configured afterwards, so later steps can refer to
        // any of them whatever order they are laid out in.
        janela.menuPopup = new JPopupMenu();
        janela.itemPopupDemonstrativo = new JMenuItem();
        janela.painelRaiz = new JPanel();
        janela.painelCentral = new JPanel();
        janela.splitPrincipal = new JSplitPane();
        janela.scrollPaineis = new JScrollPane();
        janela.painelPaineis = new JPanel();
        janela.painelMenuLateral = new JPanel();
        janela.painelRetrair = new JPanel();
        janela.labelIconeRetrair = new JLabel();
        janela.labelRetrair = new JLabel();
        janela.scrollArvore = new JScrollPane();
        janela.painelArvore = new JPanel();
        janela.colapsavelFichas = new JXCollapsiblePane();
        janela.colapsavelAcoes = new JXCollapsiblePane();
        janela.barraMenu = new JMenuBar();
        janela.menuDemonstrativo = new JMenu();
        janela.itemNovo = new JMenuItem();
        janela.itemAbrir = new JMenuItem();
        janela.itemFechar = new JMenuItem();
        janela.menuImprimir = new JMenu();
        janela.itemImprimirDemonstrativo = new JMenuItem();
        janela.itemDarfBens = new JMenuItem();
        janela.itemDarfMoedas = new JMenuItem();
        janela.separadorImprimir = new JPopupMenu.Separator();
        janela.itemImportar = new JMenuItem();
        janela.itemExcluir = new JMenuItem();
        janela.separadorExcluir = new JPopupMenu.Separator();
        janela.itemVerificarPendencias = new JMenuItem();
        janela.separadorSair = new JPopupMenu.Separator();
        janela.itemSair = new JMenuItem();
        janela.menuPreenchimento = new JMenu();
        janela.itemBensImoveis = new JMenuItem();
        janela.itemBensMoveis = new JMenuItem();
        janela.itemParticipacoes = new JMenuItem();
        janela.itemMoedas = new JMenuItem();
        janela.menuFerramentas = new JMenu();
        janela.menuCopia = new JMenu();
        janela.itemGravar = new JMenuItem();
        janela.itemRestaurar = new JMenuItem();
        janela.itemExportar = new JMenuItem();
        janela.itemVerificarAtualizacoes = new JMenuItem();
        janela.separadorFerramentas = new JPopupMenu.Separator();
        janela.itemCalculadora = new JMenuItem();
        janela.menuAjuda = new JMenu();
        janela.itemConteudo = new JMenuItem();
        janela.itemInstrucoes = new JMenuItem();
        janela.itemComoFazer = new JMenuItem();
        janela.separadorAjuda = new JPopupMenu.Separator();
        janela.itemTutorial = new JMenuItem();
        janela.itemSobre = new JMenuItem();
        janela.menuUsuario = new JMenu();
        
        // This popup entry prints the demonstrativo. Its enabled state follows declarationsListChanged.
        itemPopupDemonstrativo.setAction(new PrintDemonstrativoAction());
        itemPopupDemonstrativo.setMnemonic('D');
        itemPopupDemonstrativo.setText("Demonstrativo");
        
        menuPopup.add(itemPopupDemonstrativo);

        // Closing the frame with its window button exits the JVM; the Sair menu item instead runs
        // ExitAction.
        janela.setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        janela.setName("PPGD_JANELA_PRINCIPAL"); // NOI18N

        janela.painelRaiz.setLayout(new java.awt.BorderLayout());

        janela.painelCentral.setBackground(new Color(0xfd, 0xfb, 0xc6));
        janela.painelCentral.setLayout(new java.awt.BorderLayout());

        // Initial side-menu width in pixels. labelIconeRetrairMouseClicked saves the current
        // position before shrinking the side menu to 72 and restores it on expand.
        janela.splitPrincipal.setDividerLocation(235);
        janela.splitPrincipal.setName("splitPPGD");

        janela.scrollPaineis.setName("ppgdScrollPnlPPGD"); // NOI18N

        janela.painelPaineis.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        janela.painelPaineis.setName("pnlPPGD"); // NOI18N
        janela.painelPaineis.setLayout(new java.awt.BorderLayout());
        // Data-entry panels are placed into painelPaineis, which getAreaPaineis returns; it sits
        // inside scrollPaineis so that tall panels scroll vertically.
        janela.scrollPaineis.setViewportView(janela.painelPaineis);

        janela.splitPrincipal.setRightComponent(janela.scrollPaineis);

        // The side menu stacks the retract strip above the scrolled task panes along the Y axis.
        janela.painelMenuLateral.setPreferredSize(new java.awt.Dimension(110, 27));
        janela.painelMenuLateral.setLayout(new javax.swing.BoxLayout(janela.painelMenuLateral, javax.swing.BoxLayout.Y_AXIS));

        // A 28 px maximum height stops BoxLayout from stretching the retract strip when the side
        // menu grows, leaving the extra height to scrollArvore.
        janela.painelRetrair.setMaximumSize(new java.awt.Dimension(1000, 28));
        janela.painelRetrair.setMinimumSize(new java.awt.Dimension(80, 25));
        janela.painelRetrair.setPreferredSize(new java.awt.Dimension(100, 25));
        janela.painelRetrair.setLayout(new java.awt.BorderLayout());

        // Fixed 25x25 box for the expand/collapse icon on the strip's east side, to the right of
        // the right-aligned caption.
        janela.labelIconeRetrair.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        janela.labelIconeRetrair.setMaximumSize(new java.awt.Dimension(25, 25));
        janela.labelIconeRetrair.setMinimumSize(new java.awt.Dimension(25, 25));
        janela.labelIconeRetrair.setPreferredSize(new java.awt.Dimension(25, 25));
        janela.labelIconeRetrair.addMouseListener(new HoverCursorListener(janela));
        janela.painelRetrair.add(janela.labelIconeRetrair, java.awt.BorderLayout.EAST);

        janela.labelRetrair.setFont(new java.awt.Font("Arial", 0, 11));
        janela.labelRetrair.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        janela.labelRetrair.setText("Retrair Menu");
        janela.painelRetrair.add(janela.labelRetrair, java.awt.BorderLayout.CENTER);

        janela.painelMenuLateral.add(janela.painelRetrair);

        janela.scrollArvore.setName("ppgdAreaArvore"); // NOI18N

        janela.painelArvore.setBackground(new Color(0xfe, 0xfe, 0xfe));
        janela.painelArvore.setLayout(new java.awt.GridBagLayout());
        
        // The Fichas pane takes row 0, anchored to the top with no vertical weight, so it keeps
        // its preferred height. The actions pane takes row 1 with weighty 1, which gives that row
        // all the extra height in the viewport.
        GridBagConstraints arrPane1Constraints = new java.awt.GridBagConstraints();
        arrPane1Constraints.gridx = 0;
        arrPane1Constraints.gridy = 0;
        arrPane1Constraints.fill = GridBagConstraints.BOTH;
        arrPane1Constraints.anchor = GridBagConstraints.NORTH;
        janela.painelArvore.add(janela.colapsavelFichas, arrPane1Constraints);
        
        GridBagConstraints arrPane2Constraints = new java.awt.GridBagConstraints();
        arrPane2Constraints.gridx = 0;
        arrPane2Constraints.gridy = 1;
        arrPane2Constraints.fill = GridBagConstraints.BOTH;
        arrPane2Constraints.weighty = 1.0;
        janela.painelArvore.add(janela.colapsavelAcoes, arrPane2Constraints);
                
        janela.scrollArvore.setViewportView(janela.painelArvore);
        
        janela.painelMenuLateral.add(janela.scrollArvore);

        // The left side of the split is the whole side menu, retract strip included, and this is
        // what getAreaArvore returns.
        janela.splitPrincipal.setLeftComponent(janela.painelMenuLateral);

        janela.painelCentral.add(janela.splitPrincipal, java.awt.BorderLayout.CENTER);

        janela.painelRaiz.add(janela.painelCentral, java.awt.BorderLayout.CENTER);

        janela.getContentPane().add(janela.painelRaiz, java.awt.BorderLayout.CENTER);

        janela.barraMenu.setName("mainMenubar"); // NOI18N

        // Each item gets its Action first and its text and mnemonic afterwards. setAction copies
        // name and mnemonic from the action, so the values set after it replace them.
        janela.menuDemonstrativo.setMnemonic('d');
        janela.menuDemonstrativo.setText("Demonstrativo");

        janela.itemNovo.setAction(new NewDemonstrativoAction());
        janela.itemNovo.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, InputEvent.CTRL_DOWN_MASK));
        janela.itemNovo.setMnemonic('n');
        janela.itemNovo.setText("Novo...");
        janela.menuDemonstrativo.add(janela.itemNovo);

        janela.itemAbrir.setAction(new AcaoAbrirDemonstrativo());
        janela.itemAbrir.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_B, InputEvent.CTRL_DOWN_MASK));
        janela.itemAbrir.setMnemonic('a');
        janela.itemAbrir.setText("Abrir");
        janela.menuDemonstrativo.add(janela.itemAbrir);

        janela.itemFechar.setAction(new FecharAction());
        janela.itemFechar.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F, InputEvent.CTRL_DOWN_MASK));
        janela.itemFechar.setMnemonic('f');
        janela.itemFechar.setText("Fechar");
        janela.menuDemonstrativo.add(janela.itemFechar);

        janela.menuImprimir.setMnemonic('i');
        janela.menuImprimir.setText("Imprimir...");

        janela.itemImprimirDemonstrativo.setAction(new PrintDemonstrativoAction());
        janela.itemImprimirDemonstrativo.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, InputEvent.CTRL_DOWN_MASK));
        janela.itemImprimirDemonstrativo.setMnemonic('i');
        janela.itemImprimirDemonstrativo.setText("Demonstrativo...");
        janela.menuImprimir.add(janela.itemImprimirDemonstrativo);

        janela.itemDarfBens.setAction(new ImprimirDarfAction());
        janela.itemDarfBens.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_D, InputEvent.CTRL_DOWN_MASK));
        janela.itemDarfBens.setMnemonic('d');
        janela.itemDarfBens.setText("Darf Bens/Direitos/Participações Societárias");
        janela.menuImprimir.add(janela.itemDarfBens);

        janela.itemDarfMoedas.setAction(new PrintDarfAction());
        // Ctrl+Alt+M here is distinct from the plain Ctrl+M bound to itemBensMoveis in the
        // Preenchimento menu; both shortcuts belong to the same menu bar.
        janela.itemDarfMoedas.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_M, InputEvent.CTRL_DOWN_MASK | InputEvent.ALT_DOWN_MASK));
        janela.itemDarfMoedas.setMnemonic('h');
        janela.itemDarfMoedas.setText("Darf Moedas em Espécie");
        janela.menuImprimir.add(janela.itemDarfMoedas);

        // The print submenu is a single entry, so declarationsListChanged disables menuImprimir as
        // a whole instead of each of its three items.
        janela.menuDemonstrativo.add(janela.menuImprimir);
        janela.menuDemonstrativo.add(janela.separadorImprimir);

        janela.itemImportar.setAction(new ImportarExercicioAnteriorAction());
        // The prefix and AnoExercicio.getTextoAnoAnterior() are joined with no separator, so any
        // space must come from that method's result.
        janela.itemImportar.setText("Importar dados do GCAP" + AnoExercicio.getTextoAnoAnterior());
        janela.menuDemonstrativo.add(janela.itemImportar);        

        janela.itemExcluir.setAction(new ExcluirAction());
        janela.itemExcluir.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, InputEvent.CTRL_DOWN_MASK));
        janela.itemExcluir.setMnemonic('x');
        janela.itemExcluir.setText("Excluir...");
        janela.menuDemonstrativo.add(janela.itemExcluir);
        janela.menuDemonstrativo.add(janela.separadorExcluir);

        janela.itemVerificarPendencias.setAction( new CheckPendenciasAction());
        // F5 with no modifiers, bound to key release (third argument true), so the pending-items
        // check fires once when the key is let go instead of repeating while it is held.
        janela.itemVerificarPendencias.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0, true));
        janela.itemVerificarPendencias.setMnemonic('p');
        janela.itemVerificarPendencias.setText("Verificar Pendências");        
        janela.menuDemonstrativo.add(janela.itemVerificarPendencias);
        janela.menuDemonstrativo.add(janela.separadorSair);

        janela.itemSair.setAction(new ExitAction());
        janela.itemSair.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F4, InputEvent.ALT_DOWN_MASK));
        janela.itemSair.setMnemonic('s');
        janela.itemSair.setText("Sair do Programa");
        janela.itemSair.setName("menuDeclSair"); // NOI18N
        janela.menuDemonstrativo.add(janela.itemSair);

        janela.barraMenu.add(janela.menuDemonstrativo);

        janela.menuPreenchimento.setMnemonic('P');
        janela.menuPreenchimento.setText("Preenchimento");

        // ShowPanelAction receives a panel key from ClassNameConstants. The same keys are given to
        // the side Fichas labels built later, and destacarPorChave compares labels against them.
        janela.itemBensImoveis.setAction(new ShowPanelAction(ClassNameConstants.bemImovelClassName));
        janela.itemBensImoveis.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Q, InputEvent.CTRL_DOWN_MASK));
        janela.itemBensImoveis.setText("Bens Imóveis");
        janela.menuPreenchimento.add(janela.itemBensImoveis);

        janela.itemBensMoveis.setAction(new ShowPanelAction(ClassNameConstants.bemMovelClassName));
        janela.itemBensMoveis.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_M, InputEvent.CTRL_DOWN_MASK));
        janela.itemBensMoveis.setMnemonic('M');
        janela.itemBensMoveis.setText("Direitos/Bens Móveis");
        janela.menuPreenchimento.add(janela.itemBensMoveis);

        janela.itemParticipacoes.setAction(new ShowPanelAction(ClassNameConstants.psocietariasClassName));
        janela.itemParticipacoes.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_DOWN_MASK));
        janela.itemParticipacoes.setMnemonic('P');
        janela.itemParticipacoes.setText("Participações Societárias");
        janela.menuPreenchimento.add(janela.itemParticipacoes);

        janela.itemMoedas.setAction(new ShowPanelAction(ClassNameConstants.moedasClassName));
        janela.itemMoedas.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.CTRL_DOWN_MASK));
        janela.itemMoedas.setMnemonic('O');
        janela.itemMoedas.setText("Moeda em Espécie");
        janela.menuPreenchimento.add(janela.itemMoedas);

        janela.barraMenu.add(janela.menuPreenchimento);

        janela.menuFerramentas.setMnemonic('t');
        janela.menuFerramentas.setText("Ferramentas");

        janela.menuCopia.setMnemonic('p');
        janela.menuCopia.setText("Cópia de Segurança");

        janela.itemGravar.setAction(new AcaoCopiaSeguranca());
        janela.itemGravar.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_G, InputEvent.CTRL_DOWN_MASK));
        janela.itemGravar.setMnemonic('g');
        janela.itemGravar.setText("Gravar...");
        janela.menuCopia.add(janela.itemGravar);

        janela.itemRestaurar.setAction(new RestoreBackupAction());
        janela.itemRestaurar.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, InputEvent.CTRL_DOWN_MASK));
        janela.itemRestaurar.setMnemonic('r');
        janela.itemRestaurar.setText("Restaurar...");
        janela.menuCopia.add(janela.itemRestaurar);

        janela.menuFerramentas.add(janela.menuCopia);

        janela.itemExportar.setAction(new AcaoExportarIRPF());
        janela.itemExportar.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X, InputEvent.CTRL_DOWN_MASK));
        janela.itemExportar.setMnemonic('x');
        // The year in the label comes from ConstantesGlobais.EXERCICIO_POSTERIOR, read once when
        // the window is built.
        janela.itemExportar.setText("Exportar para o IRPF " + ConstantesGlobais.EXERCICIO_POSTERIOR + "...");
        janela.menuFerramentas.add(janela.itemExportar);
        
        janela.itemVerificarAtualizacoes.setAction(new CheckUpdateAction());
        janela.itemVerificarAtualizacoes.setMnemonic('a');
        janela.itemVerificarAtualizacoes.setText("Verificar Atualizações");
        janela.menuFerramentas.add(janela.itemVerificarAtualizacoes);
        janela.menuFerramentas.add(janela.separadorFerramentas);

        janela.itemCalculadora.setAction(new CalculadoraAction());
        janela.itemCalculadora.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, InputEvent.CTRL_DOWN_MASK | InputEvent.ALT_DOWN_MASK));
        janela.itemCalculadora.setMnemonic('c');
        janela.itemCalculadora.setText("Calculadora");
        janela.menuFerramentas.add(janela.itemCalculadora);

        janela.barraMenu.add(janela.menuFerramentas);

        janela.menuAjuda.setMnemonic('a');
        janela.menuAjuda.setText("Ajuda");

        // Each help item opens an AjudaAction on a topic string; "Índice" is also the help ID that
        // configurarHelp binds to this item.
        janela.itemConteudo.setAction(new AjudaAction("Índice"));
        janela.itemConteudo.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_T, InputEvent.CTRL_DOWN_MASK));
        janela.itemConteudo.setMnemonic('C');
        janela.itemConteudo.setText("Conteúdo");
        janela.menuAjuda.add(janela.itemConteudo);

        janela.itemInstrucoes.setAction(new AjudaAction("INSTRUÇÕES DE PREENCHIMENTO"));
        janela.itemInstrucoes.setMnemonic('I');
        janela.itemInstrucoes.setText("Instruções de Preenchimento");
        janela.menuAjuda.add(janela.itemInstrucoes);

        janela.itemComoFazer.setAction(new AjudaAction("Como fazer para..."));
        janela.itemComoFazer.setMnemonic('f');
        janela.itemComoFazer.setText("Como Fazer para...");
        janela.menuAjuda.add(janela.itemComoFazer);
        janela.menuAjuda.add(janela.separadorAjuda);

        janela.itemTutorial.setAction(new AjudaAction("Programas de IRPF disponibilizados pela RFB"));
        janela.itemTutorial.setMnemonic('I');
        janela.itemTutorial.setText("Programas de IRPF disponibilizados pela RFB");
        janela.menuAjuda.add(janela.itemTutorial);
        
        janela.itemSobre.setAction(new AboutAction());
        janela.itemSobre.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_I, InputEvent.CTRL_DOWN_MASK));
        janela.itemSobre.setMnemonic('S');
        janela.itemSobre.setText("Sobre");
        janela.menuAjuda.add(janela.itemSobre);

        janela.barraMenu.add(janela.menuAjuda);

        // The user menu is only an information strip. It is disabled and not focusable, and its
        // disabled icon is set to the same image so it is not drawn grayed out. Its text is filled
        // in declarationChanged.
        janela.menuUsuario.setIcon(new ImageIcon(getClass().getResource("/icones/png14px/usuario.png"))); // NOI18N
        janela.menuUsuario.setDisabledIcon(new ImageIcon(getClass().getResource("/icones/png14px/usuario.png"))); // NOI18N
        janela.menuUsuario.setEnabled(false);
        janela.menuUsuario.setFocusable(false);

        // Horizontal glue takes up the free width, pushing menuUsuario to the far right of the
        // menu bar.
        janela.barraMenu.add(Box.createHorizontalGlue());
        janela.barraMenu.add(janela.menuUsuario);

        // pack sizes the frame from the preferred sizes of the components present at this point;
        // the side panes added below do not enter that size.
        setJMenuBar(janela.barraMenu);        
        pack();
        

        // The side menu starts expanded (menuRetraido is false), so the icon offering to collapse
        // it is shown first.
        iconeExpandir = new ImageIcon(getClass().getResource("/icones/png14px/expandir.png"));
        iconeRecolher = new ImageIcon(getClass().getResource("/icones/png14px/recolher.png"));
        labelIconeRetrair.setIcon(iconeRecolher);
        labelIconeRetrair.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        
        // getBundle throws MissingResourceException when no "aplicacao" bundle exists, and
        // getString does the same for a missing "icone" key; either one aborts construction.
        ResourceBundle bundle = ResourceBundle.getBundle("aplicacao");
        setTitle(AnoExercicio.getTitulo());
        setIconImage(new ImageIcon(UtilitariosArquivo.localizaArquivoEmClasspath(bundle.getString("icone"))).getImage());
        
        
        painelArvore.setBackground(corBranca);
        
        // These two containers become the contents of the collapsible panes: containerFichas will
        // receive the Fichas pane on the first declarationChanged, and containerAcoes receives the
        // four action panes built below. The cast that follows relies on JXTaskPaneContainer using
        // VerticalLayout, and a gap of 0 stacks the action panes with no space between them.
        containerFichas = new JXTaskPaneContainer();
        containerAcoes = new JXTaskPaneContainer();
        
        ((VerticalLayout) containerAcoes.getLayout()).setGap(0);
        
        colapsavelFichas.setContentPane(containerFichas);
        colapsavelAcoes.setContentPane(containerAcoes);

        // Scroll step of 10 px per wheel notch or arrow click, on both vertical scroll bars.
        scrollArvore.getVerticalScrollBar().setUnitIncrement(10);
        scrollPaineis.getVerticalScrollBar().setUnitIncrement(10);
        
        // Side labels get their own action instances, separate from those of the matching menu
        // items. Disabling a menu item therefore leaves its label untouched, which is why the
        // state callbacks set both.
        botaoNovo = new ActionLabel("Novo", new NewDemonstrativoAction(), Dialogs.getIcon("/icones/png20px/MN_novo.png"));
        
        botaoAbrir = new ActionLabel("Abrir", new AcaoAbrirDemonstrativo(), Dialogs.getIcon("/icones/png20px/MN_abrir.png"));
        botaoFechar = new ActionLabel("Fechar", new FecharAction(), Dialogs.getIcon("/icones/png20px/MN_fechar.png"));
        botaoExcluir = new ActionLabel("Excluir", new ExcluirAction(), Dialogs.getIcon("/icones/png20px/MN_excluir.png"));
        
        botaoExportar = new ActionLabel("Exportar para o IRPF " + ConstantesGlobais.EXERCICIO_POSTERIOR, new AcaoExportarIRPF(), Dialogs.getIcon("/icones/png20px/exportar.png"));
        
        botaoDemonstrativo = new ActionLabel("Demonstrativo", new PrintDemonstrativoAction(), Dialogs.getIcon("/icones/png20px/IM_decl.png"));
        botaoDarfBens = new ActionLabel("Darf Direitos/Bens/Participações Societárias", new ImprimirDarfAction(), Dialogs.getIcon("/icones/png20px/IM_darf_cb.png"));
        botaoDarfMoedas = new ActionLabel("Darf Moedas em Espécie", new PrintDarfAction(), Dialogs.getIcon("/icones/png20px/IM_darf_cb.png"));
        
        new ActionLabel("Verificar Atualizações", new CheckUpdateAction(), Dialogs.getIcon("/icones/png20px/MN_verificar_atualizacao.png"));
        
        botaoGravar = new ActionLabel("Gravar Cópia", new AcaoCopiaSeguranca(), Dialogs.getIcon("/icones/png20px/MN_gravar.png"));
        botaoRestaurar = new ActionLabel("Restaurar", new RestoreBackupAction(), Dialogs.getIcon("/icones/png20px/MN_recuperar.png"));
        botaoCalculadora = new ActionLabel("Calculadora", new CalculadoraAction(), Dialogs.getIcon("/icones/png20px/MN_calc.png"));
        
        botaoImportar = new ActionLabel("Importar dados do GCAP" + AnoExercicio.getTextoAnoAnterior(), new ImportarExercicioAnteriorAction(), Dialogs.getIcon("/icones/png20px/importar.png"));
        
        botaoConteudo = new ActionLabel("Conteúdo", new AjudaAction(), Dialogs.getIcon("/icones/png20px/AJ_conteudo.png"));
        botaoInstrucoes = new ActionLabel("Instruções", new AjudaAction(), Dialogs.getIcon("/icones/png20px/AJ_instrucoes.png"));
        botaoSobre = new ActionLabel("Sobre", new AboutAction(), Dialogs.getIcon("/icones/png20px/AJ_sobre.png"));
        botaoTutorial = new ActionLabel("Programas de IRPF disponibilizados pela RFB", 
        		new AjudaAction("Programas de IRPF disponibilizados pela RFB"), 
        		Dialogs.getIcon("/icones/png20px/AJ_tutorial.png"));
        

        // Every task pane gets a distinct name, since retrairPaineis keys saved titles by name.
        // The cast on each pane's content pane relies on it using VerticalLayout, and a gap of 5
        // leaves 5 px between labels.
        JXTaskPane containerDemonstrativo = new JXTaskPane();
        containerDemonstrativo.setName("ToolBarDeclaracao");
        containerDemonstrativo.setForeground(corAzul);
        containerDemonstrativo.setTitle("Demonstrativo                        ");
        containerDemonstrativo.add(botaoNovo);
        containerDemonstrativo.add(botaoAbrir);
        containerDemonstrativo.add(botaoFechar);
        containerDemonstrativo.add(botaoExcluir);
        containerDemonstrativo.add(botaoDemonstrativo);
        containerDemonstrativo.add(botaoDarfBens);
        containerDemonstrativo.add(botaoDarfMoedas);
        ((VerticalLayout) containerDemonstrativo.getContentPane().getLayout()).setGap(5);
        
        containerAcoes.add(containerDemonstrativo);
        
        JXTaskPane containerImpressao = new JXTaskPane();
        containerImpressao.setName("ToolBarImpressao");
        containerImpressao.setForeground(corAzul);
        containerImpressao.setTitle("Imprimir");
        // A Swing component has only one parent, so adding these three labels here moves them out
        // of containerDemonstrativo; they appear only under Imprimir.
        containerImpressao.add(botaoDemonstrativo);
        containerImpressao.add(botaoDarfBens);
        containerImpressao.add(botaoDarfMoedas);
        ((VerticalLayout) containerImpressao.getContentPane().getLayout()).setGap(5);

        containerAcoes.add(containerImpressao);
        
        JXTaskPane containerFerramentas = new JXTaskPane();
        containerFerramentas.setName("ToolBarFerramentas");
        containerFerramentas.setForeground(corAzul);
        containerFerramentas.setTitle("Ferramentas");
        containerFerramentas.add(botaoGravar);
        containerFerramentas.add(botaoRestaurar);
        containerFerramentas.add(botaoImportar);
        containerFerramentas.add(botaoExportar);
        containerFerramentas.add(botaoCalculadora);
        ((VerticalLayout) containerFerramentas.getContentPane().getLayout()).setGap(5);
        
        containerAcoes.add(containerFerramentas);

        JXTaskPane containerAjuda = new JXTaskPane();
        containerAjuda.setName("ToolBarAjuda");
        containerAjuda.setForeground(corAzul);
        containerAjuda.setTitle("Ajuda");
        containerAjuda.add(botaoConteudo);
        containerAjuda.add(botaoInstrucoes);
        containerAjuda.add(botaoTutorial);
        containerAjuda.add(botaoSobre);
        ((VerticalLayout) containerAjuda.getContentPane().getLayout()).setGap(5);
        
        containerAcoes.add(containerAjuda);
        
        // The Fichas pane is built now but not yet placed in containerFichas; declarationChanged
        // adds it the first time a demonstrativo opens. Its content pane is the only one
        // listarBotoes scans, so only its labels can be highlighted.
        painelFichas = new JXTaskPane();
        painelFichas.setName("ToolBarFichasDeclaracao");
        painelFichas.setForeground(corAzul);
        painelFichas.setTitle("Fichas do Demonstrativo");
        
        // These labels take a ClassNameConstants key instead of an Action, and destacarPorChave
        // compares each label's getActionKey with such a key. The leading space in "
        // Identificação" is part of the displayed text.
        botaoIdentificacao = new ActionLabel(" Identificação", ClassNameConstants.identificacaoClassName, Dialogs.getIcon("/icones/png20px/DE_identificacao.png"));
        botaoBensImoveis = new ActionLabel("Bens Imóveis", ClassNameConstants.bemImovelClassName, Dialogs.getIcon("/icones/png20px/MN_bens_imoveis.png"));
        botaoBensMoveis = new ActionLabel("Direitos/Bens Móveis", ClassNameConstants.bemMovelClassName, Dialogs.getIcon("/icones/png20px/MN_bens_moveis.png"));
        botaoParticipacoes = new ActionLabel("Participações Societárias", ClassNameConstants.psocietariasClassName, Dialogs.getIcon("/icones/png20px/socio.png"));
        botaoMoedas = new ActionLabel(PainelDadosMoedas.TITULO, ClassNameConstants.moedasClassName, Dialogs.getIcon("/icones/png20px/moedas.png"));
        botaoConsolidacao = new ActionLabel(PainelDadosConsolidacaoGeral.titulo, ClassNameConstants.consolidacaoClassName, Dialogs.getIcon("/icones/png20px/consolidacao.png"));

                
        painelFichas.add(botaoIdentificacao);
        painelFichas.add(botaoBensImoveis);
        painelFichas.add(botaoBensMoveis);
        painelFichas.add(botaoParticipacoes);
        painelFichas.add(botaoMoedas);
        painelFichas.add(botaoConsolidacao);
        // This label is built with an Action rather than a key, so
        // destacarPorAcao(CheckPendenciasAction.class) is the call that highlights it.
        painelFichas.add(new ActionLabel("Verificar Pendências", new CheckPendenciasAction(), Dialogs.getIcon("/icones/png20px/MN_verificar.png")));
        ((VerticalLayout) painelFichas.getContentPane().getLayout()).setGap(5);
        
        // Both collapsible panes start with 10 px above and below; the state callbacks then change
        // the borders of the containers inside them.
        colapsavelFichas.setBorder(bordaVertical);
        colapsavelAcoes.setBorder(bordaVertical);
        
        
        // After this registration, the controller calls declarationsListChanged, declarationChanged and
        // declarationClosed on this window.
        DemonstrativoController.addStateObserver(this);
        
    }
    
    /**
     * Retorna componente que contém área da árvore
     * @return Component
     */
    public Component getAreaArvore() {
        // Returns painelMenuLateral, with the retract strip and the scrolled task panes, not just
        // the pane area.
        return splitPrincipal.getLeftComponent();
    }

    /**
     * Retorna componente da área dos paineis
     * @return Component
     */
    public Component getAreaPaineis() {
        return painelPaineis;
    }

    /**
     * Returns null; this window builds no tree component.
     */
    public Component getArvore() {
        return null;
    }

    /**
     * Returns null for every key; no lookup of components by key is kept.
     */
    public Component getComponent(String key) {
        return null;
    }

    /**
     * Retorna a janela principal da aplicação
     * @return JFrame
     */
    public JFrame getJanelaPrincipal() {
        return this;
    }

    /**
     * Retorna o painel principal, painel que contém painel da árvore e área dos paineis
     * @return JPanel
     */
    public JPanel getPainelPrincipal() {
        return painelCentral;
    }

    /**
     * Retorna o painel da árvore e área dos paineis
     * @return Component
     */
    public Component getPainelSplit() {
        return splitPrincipal;
    }

    /**
     * Retorna o scroll que contém a área dos paineis
     * @return Component
     */
    public Component getScrollAreaPaineis() {
        return scrollPaineis;
    }

    /**
     * Returns null; no toolbar is built.
     */
    public Component getToolbar() {
        return null;
    }
    
    /**
     * Destacar o botão dado o seu key
     */
    public final void destacarPorChave(String key) {
    	
    	// Every label in the Fichas pane is cleared first, then each one whose key equals key is
    	// highlighted. With ClassNameConstants.moedasClassName, botaoMoedas ends up highlighted
    	// and every label with a different key is cleared. Labels in the action panes are never
    	// touched, and every child must be an ActionLabel or the cast fails.
    	List<Component> botoes = listarBotoes();
    	for (Component componente : botoes) {
    		ActionLabel botao = (ActionLabel) componente;
    		botao.setHighlighted(false);
    		
    		if (botao.getActionKey().equals(key)) {
    			botao.setHighlighted(true);
    		}
    	}
    	
    }
    
    /**
     * Destacar o botão dado a sua ação
     */
    public final void destacarPorAcao(Class<? extends AbstractAction> action) {
    	
    	// Clears every label the same way as destacarPorChave, but matches by the runtime type of
    	// the label's action. isInstance accepts the given class or any subclass and returns false
    	// for a null action, so labels without an action stay unlit.
    	List<Component> botoes = listarBotoes();
    	for (Component componente : botoes) {
    		ActionLabel botao = (ActionLabel) componente;
    		botao.setHighlighted(false);
    		
    		if (action.isInstance(botao.getAction())) {
    			botao.setHighlighted(true);
    		}
    	}
    	
    }
    
    /**
     * Returns a new list copied from the Fichas pane's current children, so callers can iterate it
     * while highlights change.
     */
    private List<Component> listarBotoes() {
    	
    	List<Component> botoes = new ArrayList<Component>();
    	Collections.addAll(botoes, painelFichas.getContentPane().getComponents());
    	
        return botoes;		
	}
	/**
	 * Enables or disables everything that needs a stored demonstrativo, all from the single result
	 * of DemonstrativoController.verifyDemonstrativo. Menu items and side labels are set one by
	 * one because each holds its own action instance. Novo, Fechar, Restaurar and the
	 * Preenchimento items are not changed here.
	 */
	@Override
    public final void declarationsListChanged() {
        final boolean habilitado = DemonstrativoController.verifyDemonstrativo();
        
        botaoAbrir.setEnabled(habilitado);
        botaoDemonstrativo.setEnabled(habilitado);
        botaoDarfBens.setEnabled(habilitado);
        botaoDarfMoedas.setEnabled(habilitado);
        botaoExportar.setEnabled(habilitado);
        botaoGravar.setEnabled(habilitado);
        botaoExcluir.setEnabled(habilitado);
                
        itemExcluir.setEnabled(habilitado);
        itemAbrir.setEnabled(habilitado);
        menuImprimir.setEnabled(habilitado);
        itemGravar.setEnabled(habilitado);
        itemPopupDemonstrativo.setEnabled(habilitado);
    }

    /**
     * Resets the window for the no-demonstrativo state. It clears and hides the holder strip,
     * disables close, the pending-items check and import, collapses the Fichas pane, hides the
     * Preenchimento menu and shows the gradient panel in the data area. containerAcoes takes both
     * top and bottom spacing because the Fichas pane above it is collapsed. Items handled by
     * declarationsListChanged are left as they are.
     */
    @Override
    public final void declarationClosed() {
    	containerAcoes.setBorder(bordaVertical);
    	menuUsuario.setText(null);
    	menuUsuario.setVisible(false);
    	itemFechar.setEnabled(false);
        botaoFechar.setEnabled(false);
        itemVerificarPendencias.setEnabled(false);
        itemImportar.setEnabled(false);
        botaoImportar.setEnabled(false);
        
        colapsavelFichas.setCollapsed(true);
        menuPreenchimento.setVisible(false);
        
        PlataformaPPGD.getPlataforma().mudaPainelExibido(painelDegrade);
    }

    /**
     * Refreshes the window for the demonstrativo now open. The strip reads like "Contribuinte:
     * <nome> | CPF: <cpf formatado> | <país> (<início>-<fim>)". Closing and the pending-items
     * check are then enabled, and the Fichas pane is added on first use and shown expanded.
     */
    @Override
    public final void declarationChanged() {

        IdDemonstrativoGCAP identificadorDeclaracao = 
            DemonstrativoController.getDemonstrativo().getIdentificadorDeclaracao();

        menuUsuario.setText("Contribuinte: " + identificadorDeclaracao.getNome().naoFormatado() + " | " +
        		"CPF: " + identificadorDeclaracao.getCpf().formatado() + " | " +
        		identificadorDeclaracao.getPaisDeclarante().getConteudoAtual(1) + " (" + 
        		identificadorDeclaracao.getDataInicioPermanencia().formatado() + "-" + 
        		identificadorDeclaracao.getDataFimPermanencia().formatado() +
        		")");

        menuUsuario.setVisible(true);
        itemFechar.setEnabled(true);
        botaoFechar.setEnabled(true);
        itemVerificarPendencias.setEnabled(true);
        
        JXTaskPaneContainer container = containerFichas;

        // The Fichas pane is added only while containerFichas is empty, so repeated calls never
        // add it twice. setUI comes after updateComponentTreeUI, which would otherwise reset the
        // pane's UI delegate from the UIManager default.
        if (container.getComponents().length == 0) {
            container.add(painelFichas, 0);
            container.updateUI();
            SwingUtilities.updateComponentTreeUI(painelFichas);
            painelFichas.setUI(new GlossyTaskPaneUI());
            ((VerticalLayout) container.getLayout()).setGap(0);
        }
        
        // While a demonstrativo is open, the Fichas container takes the top 10 px and
        // containerAcoes the bottom 10 px, so the two blocks share one outer margin.
        containerFichas.setBorder(bordaSuperior);
        containerAcoes.setBorder(bordaInferior);
        
        try {
			// Moedas is enabled only when the open demonstrativo's id reports
			// isDemonstrativoBrasil. If the lookup throws, the label keeps whatever enabled state
			// it had before.
			botaoMoedas.setEnabled(DeclaracaoFacade.getInstancia().getDeclaracaoAberta().getIdDemonstrativo().isDemonstrativoBrasil());
        } catch (Exception exception) {
            // falha ao consultar o demonstrativo aberto é ignorada
        }
        
        
        // Consolidação is enabled on every call, whatever the kind of demonstrativo.
        botaoConsolidacao.setEnabled(true);
        
        colapsavelFichas.setCollapsed(false);
        menuPreenchimento.setVisible(true);
        
        // Import becomes available again, undoing what declarationClosed disabled.
        itemImportar.setEnabled(true);
        botaoImportar.setEnabled(true);
    }

    /**
     * Saving changes nothing in this window.
     */
    @Override
    public final void declarationSaved() {
    }

    public Map<String, Component> getComponentes() {
        return null;
    }

    /**
     * Retorna o menu "Ferramentas"
     * @return
     */
	public final JMenuItem getMenuFerramentas() {
		// The menu is returned as a JMenuItem, which JMenu extends, so callers that need submenu
		// methods must cast it.
		return menuFerramentas;
	}

    /**
     * Alterna o menu lateral entre retraído (somente ícones) e expandido.
     */
    void labelIconeRetrairMouseClicked(MouseEvent evt) {
        // Collapsing stores the pane titles and the current divider position, moves the divider to
        // 72 px and hides label text; expanding reverses each step. If the user dragged the
        // divider to 300, collapse saves 300 and sets 72, and the next expand sets 300 again.
        // menuRetraido flips only at the end, so the branch taken follows the state before the
        // click.
        if (menuRetraido) {
            expandirPaineis(containerFichas);
            expandirPaineis(containerAcoes);
            splitPrincipal.setDividerLocation(posicaoDivisor);
            labelIconeRetrair.setIcon(iconeRecolher);
            labelIconeRetrair.setToolTipText("Retrair Menu");
            labelRetrair.setText("Retrair Menu");
        } else {
            retrairPaineis(containerFichas);
            retrairPaineis(containerAcoes);
            posicaoDivisor = splitPrincipal.getDividerLocation();
            splitPrincipal.setDividerLocation(72);
            labelIconeRetrair.setIcon(iconeExpandir);
            labelIconeRetrair.setToolTipText("Expandir Menu");
            labelRetrair.setText("Expandir Menu");
        }
        menuRetraido = !menuRetraido;
    }

    void labelIconeRetrairMouseEntered(MouseEvent evt) {
        // Shows the hand cursor on the glass pane of the platform's main window while the pointer
        // is over the retract icon; labelIconeRetrairMouseExited puts the default cursor back.
        PlataformaPPGD.getPlataforma().getJanelaPrincipal().getGlassPane().setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    }

    void labelIconeRetrairMouseExited(MouseEvent evt) {
        PlataformaPPGD.getPlataforma().getJanelaPrincipal().getGlassPane().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    // Restaura os títulos guardados e exibe os textos dos botões
    private void expandirPaineis(JXTaskPaneContainer container) {
        // Every child of the container must be a JXTaskPane and every item inside it an
        // ActionLabel, or the casts throw ClassCastException. Each title is read from
        // titulosPaineis by the pane's name.
        for (Component componente : container.getComponents()) {
            JXTaskPane painel = (JXTaskPane) componente;
            painel.setTitle(titulosPaineis.get(painel.getName()));
            for (Component item : painel.getContentPane().getComponents()) {
                ((ActionLabel) item).setTextHidden(false);
            }
        }
    }

    // Guarda os títulos dos painéis e deixa somente os ícones dos botões
    private void retrairPaineis(JXTaskPaneContainer container) {
        // The title is saved before it is blanked, so expandirPaineis restores the text the pane
        // had. Two collapses in a row without an expand would overwrite the saved titles with
        // empty text.
        for (Component componente : container.getComponents()) {
            JXTaskPane painel = (JXTaskPane) componente;
            titulosPaineis.put(painel.getName(), painel.getTitle());
            painel.setTitle("");
            for (Component item : painel.getContentPane().getComponents()) {
                ((ActionLabel) item).setTextHidden(true);
            }
        }
    }
	
    JSplitPane splitPrincipal;

    private ActionLabel botaoIdentificacao;
    private ActionLabel botaoBensImoveis;
    private ActionLabel botaoBensMoveis;
    private ActionLabel botaoParticipacoes;
    /**
     * Enabled or kept in declarationChanged depending on whether the open demonstrativo is a
     * Brazil one.
     */
    private ActionLabel botaoMoedas;
    private ActionLabel botaoConsolidacao;
    
    private ActionLabel botaoNovo;
    private ActionLabel botaoAbrir;
    private ActionLabel botaoFechar;
    private ActionLabel botaoExcluir;
    private ActionLabel botaoDemonstrativo;
    private ActionLabel botaoDarfBens;
    private ActionLabel botaoDarfMoedas;
    private ActionLabel botaoExportar;
    private ActionLabel botaoGravar;
    private ActionLabel botaoRestaurar;
    private ActionLabel botaoCalculadora;
    private ActionLabel botaoConteudo;
    private ActionLabel botaoInstrucoes;
    private ActionLabel botaoSobre;
    private ActionLabel botaoTutorial;
    private ActionLabel botaoImportar;
    
    /**
     * True while the side menu shows icons only; it starts false, so the window opens with the
     * menu expanded.
     */
    boolean menuRetraido;
    
    /**
     * Divider position saved on collapse and restored on expand. It stays 0 until the first
     * collapse, which always comes before the first expand because menuRetraido starts false.
     */
    int posicaoDivisor;
    
    /**
     * iconeRecolher is shown on labelIconeRetrair while the menu is expanded, iconeExpandir while
     * it is collapsed.
     */
    Icon iconeRecolher;
    Icon iconeExpandir;
    JLabel labelIconeRetrair;
    private JMenu menuAjuda;
    private JMenuBar barraMenu;
    private JMenu menuCopia;
    private JMenu menuDemonstrativo;
    private JMenu menuFerramentas;
    private JMenu menuPreenchimento;
    /**
     * Disabled, non-focusable menu that serves as the holder information strip at the right of the
     * menu bar.
     */
    private JMenu menuUsuario;
    private JMenuItem itemExportar;
    private JMenuItem itemCalculadora;
    private JMenuItem itemVerificarAtualizacoes;
    private JMenuItem itemAbrir;
    private JMenuItem itemComoFazer;
    private JMenuItem itemConteudo;
    private JMenuItem itemExcluir;
    private JMenuItem itemFechar;
    private JMenuItem itemGravar;
    private JMenuItem itemImportar;
    private JMenu menuImprimir;
    private JMenuItem itemDarfBens;
    private JMenuItem itemDarfMoedas;
    private JMenuItem itemImprimirDemonstrativo;
    private JMenuItem itemInstrucoes;
    private JMenuItem itemNovo;
    private JMenuItem itemTutorial;
    private JMenuItem itemRestaurar;
    private JMenuItem itemSair;
    private JMenuItem itemSobre;
    private JMenuItem itemVerificarPendencias;
    private JPanel painelMenuLateral;
    private JPanel painelRaiz;
    private JPanel painelPaineis;
    private JPanel painelCentral;
    private JPanel painelRetrair;
    private JPanel painelArvore;
    private JPopupMenu menuPopup;
    private JMenuItem itemPopupDemonstrativo;
    private JScrollPane scrollPaineis;
    private JScrollPane scrollArvore;
    private JPopupMenu.Separator separadorFerramentas;
    private JPopupMenu.Separator separadorAjuda;
    private JPopupMenu.Separator separadorExcluir;
    private JPopupMenu.Separator separadorImprimir;
    private JPopupMenu.Separator separadorSair;
    /**
     * colapsavelFichas is collapsed in declarationClosed and expanded in declarationChanged;
     * colapsavelAcoes is never collapsed by this class.
     */
    private JXCollapsiblePane colapsavelFichas;
    private JXCollapsiblePane colapsavelAcoes;

    /**
     * Fichas pane, built in the constructor and placed into containerFichas on the first
     * declarationChanged; listarBotoes reads its labels.
     */
    private JXTaskPane painelFichas;
    /**
     * Content panes of colapsavelFichas and colapsavelAcoes; retrairPaineis and expandirPaineis
     * walk both of them.
     */
    JXTaskPaneContainer containerFichas;
    JXTaskPaneContainer containerAcoes;
    JLabel labelRetrair;
    private JMenuItem itemParticipacoes;
    private JMenuItem itemMoedas;
    private JMenuItem itemBensMoveis;
    private JMenuItem itemBensImoveis;

}
