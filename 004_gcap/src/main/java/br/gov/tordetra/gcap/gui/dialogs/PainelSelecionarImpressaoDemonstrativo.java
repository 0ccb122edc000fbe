/*
 * Lets the user pick how one or more GCAP demonstrativos are output (viewed, saved as PDF or
 * printed) and, when exactly one is given, restrict the report to items chosen in four lists. The
 * array constructor stores the demonstrativos, builds the widgets and fills two Logico option sets
 * shown as radio editors. It attaches the observers only after that, so the initial values raise
 * no notifications. The output-type observer switches the A4 warning and resets the item choice to
 * all items, while the item-choice observer enables or disables the tabbed lists. Pressing Ok
 * closes the dialog and builds a RelatorioDemonstrativo from the stored array, the chosen option
 * and the selected list indices.
 */
package br.gov.tordetra.gcap.gui.dialogs;

import br.gov.tordetra.gcap.app.ConstantesImpressaoIf;
import br.gov.tordetra.gcap.entidades.DemonstrativoGCAP;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemMovel;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.entidades.especie.ColecaoMoedaAlienada;
import br.gov.tordetra.gcap.gui.componente.JCustomTabbedPane;
import br.gov.tordetra.gcap.gui.componente.JEditLabel;
import br.gov.tordetra.gcap.gui.componente.JTituloForaPanel;
import br.gov.tordetra.gcap.gui.componente.JTituloPanel;
import br.gov.tordetra.gcap.gui.util.GuiUtil;
import br.gov.tordetra.gcap.impressao.RelatorioDemonstrativo;
import br.gov.tordetra.gcap.impressao.RelatorioGCAP;
import br.gov.tordetra.gcap.observador.ObservadorTela;

import java.awt.AWTKeyStroke;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.AbstractListModel;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import serpro.ppgd.gui.xbeans.JEditLogico;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.Observador;

/**
 * Panel whose Ok and Cancelar buttons both close the enclosing dialog through GuiUtil; only Ok
 * goes on to produce output.
 */
public class PainelSelecionarImpressaoDemonstrativo extends JPanel implements ConstantesImpressaoIf {

	private JButton btnAjuda;
	private JButton btnCancelar;
	private JButton btnOk;
	private JEditLogico edtBens;
	private JEditLogico edtSelecionarImpressao;
	private JTituloPanel gcapTitledPanel1;
	private JTituloPanel gcapTitledPanel3;
	private JPanel jPanel1;
	private JTituloForaPanel jTituloForaPanel1;
	private JEditLabel lblAtencaoImpressao;
	private JEditLabel lblCpf;
	private JEditLabel lblCpfSelecionado;
	/**
	 * In all four lists the row indices follow the order of the item collections they were loaded
	 * from, and the report receives those indices rather than the items themselves.
	 */
	private JList lstBensImoveis;
	private JList lstBensMoveis;
	private JList lstEspecies;
	private JList lstPSocietarias;
	private JPanel pnlBensImoveis;
	private JPanel pnlBensMoveis;
	private JPanel pnlBotoes;
	private JPanel pnlEspecies;
	private JPanel pnlPSocietarias;
	private JScrollPane scrollBensImoveis;
	private JScrollPane scrollBensMoveis;
	private JScrollPane scrollEspecies;
	private JScrollPane scrollPSocietarias;
	private JTabbedPane tabBens;

	private static final long serialVersionUID = 1L;
	/**
	 * Demonstrativos to report on. Only the array constructor assigns this, and it is read when Ok
	 * is pressed, where its length picks the single or the multi report form.
	 */
	private DemonstrativoGCAP[] arrayDemonstrativos;
	
	/**
	 * Help topic bound by the no-argument constructor; the array constructor registers a different
	 * topic string through atualizaHelp.
	 */
	public static final String HELP_ID =  "Como fazer para.../Imprimir Demonstrativo";
   
	/**
	 * Builds the layout and help binding only. It sets no Logico options, attaches no observers
	 * and leaves arrayDemonstrativos null.
	 */
	public PainelSelecionarImpressaoDemonstrativo() {
		
		initComponents();
		inibirEnterNavegacaoFocoBotoes();
        PlataformaPPGD.getPlataforma().setHelpID(this, HELP_ID);
        PlataformaPPGD.getPlataforma().setHelpID(btnAjuda, HELP_ID);
	}

	/**
	 * Gives each of the three buttons a forward focus-traversal set holding only plain Tab, so any
	 * other forward keys stop moving focus away from these buttons while other components keep
	 * their defaults. It must run after initComponents, which creates the buttons.
	 */
	private void inibirEnterNavegacaoFocoBotoes() {
    	//Inibando o funcionamento do Enter como navegador de foco 
    	// so alteramos este comportamento para os botões do GCAP
    	Set<AWTKeyStroke> set = new HashSet<AWTKeyStroke>();
    	set.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0));
		btnAjuda.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS,set);
		btnCancelar.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS,set);
		btnOk.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS,set);
	}


	/**
	 * Expects a non-null array, and its length decides the mode: exactly one entry allows per-item
	 * selection, while any other length shows 'Vários' and blocks it. initComponents runs before
	 * any widget is touched because it is what creates them.
	 */
	public PainelSelecionarImpressaoDemonstrativo(DemonstrativoGCAP[] pDdemonstrativos)
	{
		arrayDemonstrativos = pDdemonstrativos; 
		
		initComponents();
		
		edtBens.setBackground(Color.WHITE);
		edtSelecionarImpressao.setBackground(Color.WHITE);
		// initComponents leaves the A4 warning in this label. It is cleared because the default
		// output is VISUALIZAR, matching what the output observer shows for that option.
		lblAtencaoImpressao.setText("<HTML></HTML>");

		// Seleciona os tipos de Impressao
		Logico selecaoRelatorio = new Logico();
		// The first argument of each option is the value compared elsewhere and passed to
		// setConteudo; the second is the text shown to the user.
		selecaoRelatorio.addOpcao("VISUALIZAR", "Visualizar");
		selecaoRelatorio.addOpcao("PDF", "Gerar imagem PDF");
		selecaoRelatorio.addOpcao("IMPRIMIR", "Imprimir");
		selecaoRelatorio.setConteudo("VISUALIZAR");
		// Content is set before adicionarObservadores runs, so these defaults reach no observer.
		edtSelecionarImpressao.setInformacao((Informacao) selecaoRelatorio);
		
		// Seleciona os tipos de Imprimir os bens
		Logico opcaoTodosOuSelecionados = new Logico();
		opcaoTodosOuSelecionados.addOpcao("TODOS", "Todos");
		// 'Um ou mais' is also the key used to find this option's radio button when several
		// demonstrativos are passed, so changing this text breaks that lookup.
		opcaoTodosOuSelecionados.addOpcao("SELECIONADOS", "Um ou mais");
		opcaoTodosOuSelecionados.setConteudo("TODOS");
		edtBens.setInformacao((Informacao) opcaoTodosOuSelecionados);
		
		// desabilita as listas de bens; com varios demonstrativos, desabilita tambem a opcao "Um ou mais"
		setHabilitadoListaBensParaSelecao(false);
		// With exactly one demonstrativo, its formatted CPF replaces the 'Vários' text and its
		// items fill the lists. With several or none, the 'Um ou mais' radio is disabled and the
		// lists are emptied, which leaves only the whole-report choice.
		if (pDdemonstrativos.length == 1)
		{
			String cpfDeclarante = pDdemonstrativos[0].getIdDemonstrativo().getCpf().formatado();			
			lblCpf.setText(cpfDeclarante);
			carregarListasDeBensDemonstrativo(pDdemonstrativos[0]);
		}
		else
		{
			JRadioButton selecionados = (JRadioButton) edtBens.getRadios().get("Um ou mais");
			selecionados.setEnabled(false);
			zerarListas();
		}
				
		// Attached last so that the set-up calls above fire nothing; from here on, every option
		// change goes through the observers.
		adicionarObservadores();
		
		// Registers the help topic for the default output option.
		atualizaHelp("VISUALIZAR");
		// Repeats the focus-key setup for this constructor path, as the no-argument constructor
		// also does.
		inibirEnterNavegacaoFocoBotoes();
    }
    
    /**
     * Binds both the panel and the Ajuda button to one fixed help topic in the PPGD platform.
     */
    private void atualizaHelp(String opcaoSaidaRelatorio) {
    	PlataformaPPGD.getPlataforma().setHelpID(this, "Como fazer para.../... Imprimir Demonstrativo");
    	PlataformaPPGD.getPlataforma().setHelpID(btnAjuda, "Como fazer para.../... Imprimir Demonstrativo");
	}
    
    private void adicionarObservadores() {
    	adicionaObservadorTipoRelatorio();
    	adicionaObservadorBens();
    }
    
    private void adicionaObservadorBens() {
    	Observador lObservadorBens = new ObservadorTela(){
			
			public void notifica(Object observado, String nomePropriedade, Object valorAntigo, Object valorNovo) {			
				Logico opcao = ((Logico) observado);
			
				if (opcao.asString().equals("SELECIONADOS"))
				{
					setHabilitadoListaBensParaSelecao(true);
				}
				
				if (opcao.asString().equals("TODOS"))
				{
					setHabilitadoListaBensParaSelecao(false);
				}
			}
		};
		edtBens.getInformacao().addObservador(lObservadorBens);
	}
    
    /**
     * For IMPRIMIR the user must confirm first; declining returns with the dialog still open.
     * Otherwise the cursor is saved and set to wait, the dialog is closed and imprimir is called
     * directly. The saved cursor is restored once that call returns.
     */
    private void btnOkActionPerformed(java.awt.event.ActionEvent evt)
    {
    	
		String opcaoSaidaRelatorio = edtSelecionarImpressao.getInformacao().asString();
		
		if ("IMPRIMIR".equals(opcaoSaidaRelatorio))
		{
			if (!GuiUtil.mostrarConfirma(null, "Se houver uma impressora instalada, a impressão será enviada diretamente para ela, confirma a impressão?"))
			{
				return;
			}
		}
		
    	Cursor cursor = this.getCursor();
    	this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
    	
    	GuiUtil.fecharDialog(this);
    	imprimir();
    	
    	this.setCursor(cursor);
    }
    
    /**
     * Reads the output option with getConteudoFormatado, whereas btnOk reads it with asString;
     * both results are compared against the same option keys.
     */
    private boolean imprimir()
    {
    	String lTipoRelatorio = edtSelecionarImpressao.getInformacao().getConteudoFormatado();
    	return imprimirDemonstrativo(lTipoRelatorio);
    }

    /**
     * Watches the output-type Logico. Any new value other than VISUALIZAR or PDF, which among the
     * three options means IMPRIMIR, shows the A4 paper warning; the other two values clear it.
     */
    private void adicionaObservadorTipoRelatorio()
    {
    	Observador lObservadorTipoRelatorio = new ObservadorTela(){
			
			public void notifica(Object observado, String nomePropriedade, Object valorAntigo, Object valorNovo) {
			
				String stringNovo = valorNovo.toString();
				if ( !"VISUALIZAR".equals(stringNovo) && !"PDF".equals(stringNovo))
				{
					lblAtencaoImpressao.setText("<html><body><p>Atenção: para melhor qualidade na impressão do Demonstrativo, configure a impressora para papel tamanho A4.</p></body></html>");
				}
				else
				{
					lblAtencaoImpressao.setText("<HTML><body></body></HTML>");
				}
				atualizaHelp(stringNovo);
				//resetando os botes de bens para TODOS ao chamar Visualizar, Gerar Imagem e etc
				edtBens.getInformacao().setConteudo("TODOS");
			}
		};
		edtSelecionarImpressao.getInformacao().addObservador(lObservadorTipoRelatorio);
    }
			
    private void setHabilitadoListaBensParaSelecao(boolean isHabilitado)
    {
		tabBens.setEnabled(isHabilitado);
		lstBensImoveis.setEnabled(isHabilitado);
		lstBensMoveis.setEnabled(isHabilitado);
		lstPSocietarias.setEnabled(isHabilitado);
		lstEspecies.setEnabled(isHabilitado);
    }
        
    /**
     * Wraps the demonstrativo's item lists in read-only list models that index straight into them,
     * so list row i is item i of its collection. getArrayBensSelecionados passes that mapping on
     * by index. Rows show the especificação of each bem, the nome of each participação and, for
     * espécies, a single report name.
     */
    private void carregarListasDeBensDemonstrativo(DemonstrativoGCAP demonstrativo)
    { 
    	final List<AlienacaoBemMovel> listaBensMoveis = demonstrativo.getBensMoveis().itens();
		final List<AlienacaoBemImovel> listaBensImoveis = demonstrativo.getBensImoveis().itens();
		final List<AlienacaoParticipacaoSocietaria> listaPSocietarias = demonstrativo.getParticipacoesSocietarias().itens();
		final List<ColecaoMoedaAlienada> listaColecaoMoedaAlienada = new ArrayList<>();
		
		// Espécies appear as at most one row standing for the whole coin collection, added only
		// when that collection holds at least one item. For example, three alienated coins give
		// one row and none gives an empty list, so selecting there can only ever yield index 0.
		if (demonstrativo.getMoedasAlienadas().itens().size() > 0)
		{
			listaColecaoMoedaAlienada.add(demonstrativo.getMoedasAlienadas());
		}
		
		lstBensMoveis.setModel(new AbstractListModel() {

			public int getSize() {
				return listaBensMoveis.size();
			}

			public Object getElementAt(int i) {
				return listaBensMoveis.get(i).getBemMovel().getEspecificacao();
			}
		});
		
		lstBensImoveis.setModel(new AbstractListModel() {

			public int getSize() {
				return listaBensImoveis.size();
			}

			public Object getElementAt(int i) {
				return listaBensImoveis.get(i).getBemImovel().getEspecificacao();
			}
		});
		
		lstPSocietarias.setModel(new AbstractListModel() {

			public int getSize() {
				return listaPSocietarias.size();
			}

			public Object getElementAt(int i) {
				return listaPSocietarias.get(i).getParticipacaoSocietaria().getNome();
			}
		});
		
		lstEspecies.setModel(new AbstractListModel() {

			public int getSize() {
				return listaColecaoMoedaAlienada.size();
			}

			public Object getElementAt(int i) {
				return listaColecaoMoedaAlienada.get(i).nomeRelatorio();
			}
		});
    }
   
    /**
     * Does nothing; the Ajuda button is bound to a help topic through the platform in both
     * constructors.
     */
    private void btnAjudaActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Closes the dialog without building any report.
     */
    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt)
    {
    	GuiUtil.fecharDialog(this);
    }

    /**
     * Creates every widget field and nests the widgets with GroupLayout. All other methods assume
     * these fields exist, so this runs first in both constructors. The list models set here are
     * replaced by the array constructor, either with loaded items or with empty models.
     */
    private void initComponents()
    {
        jTituloForaPanel1 = new JTituloForaPanel();
        pnlBotoes = new JPanel();
        btnOk = new JButton();
        btnCancelar = new JButton();
        btnAjuda = new JButton();
        jPanel1 = new JPanel();
        lblAtencaoImpressao = new JEditLabel();
        gcapTitledPanel1 = new JTituloPanel();
        edtSelecionarImpressao = new JEditLogico();
        gcapTitledPanel3 = new JTituloPanel();
        edtBens = new JEditLogico();
        tabBens = new JCustomTabbedPane();
        pnlBensImoveis = new JPanel();
        scrollBensImoveis = new JScrollPane();
        lstBensImoveis = new JList<>();
        pnlBensMoveis = new JPanel();
        scrollBensMoveis = new JScrollPane();
        lstBensMoveis = new JList<>();
        pnlPSocietarias = new JPanel();
        scrollPSocietarias = new JScrollPane();
        lstPSocietarias = new JList<>();
        pnlEspecies = new JPanel();
        scrollEspecies = new JScrollPane();
        lstEspecies = new JList<>();
        lblCpfSelecionado = new JEditLabel();
        lblCpf = new JEditLabel();

        GroupLayout jTituloForaPanel1Layout = new GroupLayout(jTituloForaPanel1);
        jTituloForaPanel1.setLayout(jTituloForaPanel1Layout);
        jTituloForaPanel1Layout.setHorizontalGroup(jTituloForaPanel1Layout.createParallelGroup(GroupLayout.LEADING).add(0, 0, Short.MAX_VALUE));
        jTituloForaPanel1Layout.setVerticalGroup(jTituloForaPanel1Layout.createParallelGroup(GroupLayout.LEADING).add(0, 0, Short.MAX_VALUE));

        // Buttons are right-aligned in the order Ok, Cancelar, Ajuda, each 90 by 27 pixels, with
        // mnemonics o, c and a.
        pnlBotoes.setLayout(new FlowLayout(FlowLayout.RIGHT));

        btnOk.setMnemonic('o');
        btnOk.setText("Ok");
        btnOk.setPreferredSize(new Dimension(90, 27));
        btnOk.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent evt) {
                btnOkActionPerformed(evt);
            }
        });
        pnlBotoes.add(btnOk);

        btnCancelar.setMnemonic('c');
        btnCancelar.setText("Cancelar");
        btnCancelar.setPreferredSize(new Dimension(90, 27));
        btnCancelar.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        pnlBotoes.add(btnCancelar);

        btnAjuda.setMnemonic('a');
        btnAjuda.setText("Ajuda");
        btnAjuda.setPreferredSize(new Dimension(90, 27));
        btnAjuda.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent evt) {
                btnAjudaActionPerformed(evt);
            }
        });
        pnlBotoes.add(btnAjuda);
      	
        jPanel1.setBackground(new Color(255, 255, 255));
        jPanel1.setBorder(BorderFactory.createTitledBorder(""));

        // Starts with the A4 warning; the array constructor clears it, and the output observer
        // sets or clears it afterwards.
        lblAtencaoImpressao.setText("<html><body><p>Atenção: para melhor qualidade na impressão do Demonstrativo, configure a impressora para papel tamanho A4.</p></body></html>");
        lblAtencaoImpressao.setAlignmentX(0.5F);
        lblAtencaoImpressao.setMinimumSize(new Dimension(99, 27));

        gcapTitledPanel1.setBackground(new Color(255, 255, 255));
        gcapTitledPanel1.setTitulo("Seleção de Documento");

        GroupLayout gcapTitledPanel1Layout = new GroupLayout(gcapTitledPanel1);
        gcapTitledPanel1.setLayout(gcapTitledPanel1Layout);
        gcapTitledPanel1Layout.setHorizontalGroup(gcapTitledPanel1Layout.createParallelGroup(GroupLayout.LEADING).add(gcapTitledPanel1Layout.createSequentialGroup().addContainerGap().add(edtSelecionarImpressao, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE).addContainerGap()));
        gcapTitledPanel1Layout.setVerticalGroup(gcapTitledPanel1Layout.createParallelGroup(GroupLayout.LEADING).add(gcapTitledPanel1Layout.createSequentialGroup().add(edtSelecionarImpressao, GroupLayout.PREFERRED_SIZE, 61, Short.MAX_VALUE).addContainerGap()));

        gcapTitledPanel3.setBackground(new Color(255, 255, 255));
        gcapTitledPanel3.setTitulo("Seleção de Itens");

        edtBens.setOrientacaoTexto(0);
        lstBensImoveis.setModel(new AbstractListModel()
		{
		
			String[] strings = { "Mansão Flanboyant", "Village Carpedien" };

			public int getSize() {
				return strings.length;
			}

			public Object getElementAt(int i) {
				return strings[i];
			}
		});
        scrollBensImoveis.setViewportView(lstBensImoveis);
        lstBensImoveis.getAccessibleContext().setAccessibleName("Bens Imóveis");

        GroupLayout pnlBensImoveisLayout = new GroupLayout(pnlBensImoveis);
        pnlBensImoveis.setLayout(pnlBensImoveisLayout);
        pnlBensImoveisLayout.setHorizontalGroup(pnlBensImoveisLayout.createParallelGroup(GroupLayout.LEADING).add(pnlBensImoveisLayout.createSequentialGroup().addContainerGap().add(scrollBensImoveis, GroupLayout.DEFAULT_SIZE, 440, Short.MAX_VALUE).addContainerGap()));
        pnlBensImoveisLayout.setVerticalGroup(pnlBensImoveisLayout.createParallelGroup(GroupLayout.LEADING).add(pnlBensImoveisLayout.createSequentialGroup().addContainerGap().add(scrollBensImoveis, GroupLayout.DEFAULT_SIZE, 295, Short.MAX_VALUE).addContainerGap()));
        // Tab order is Bens Imóveis, Bens Móveis, Participações Societárias, Espécies, the same
        // order as the rows of the index array built by getArrayBensSelecionados.
        tabBens.addTab("Bens Imóveis", pnlBensImoveis);

        lstBensMoveis.setModel(new AbstractListModel()
		{
		
			String[] strings = { "Astra", "Golf", "I-30" };

			public int getSize() {
				return strings.length;
			}

			public Object getElementAt(int i) {
				return strings[i];
			}
		});
        scrollBensMoveis.setViewportView(lstBensMoveis);
        lstBensMoveis.getAccessibleContext().setAccessibleName("Bens Móveis");

        GroupLayout pnlBensMoveisLayout = new GroupLayout(pnlBensMoveis);
        pnlBensMoveis.setLayout(pnlBensMoveisLayout);
        pnlBensMoveisLayout.setHorizontalGroup(pnlBensMoveisLayout.createParallelGroup(GroupLayout.LEADING).add(pnlBensMoveisLayout.createSequentialGroup().addContainerGap().add(scrollBensMoveis, GroupLayout.DEFAULT_SIZE, 440, Short.MAX_VALUE).addContainerGap()));
        pnlBensMoveisLayout.setVerticalGroup(pnlBensMoveisLayout.createParallelGroup(GroupLayout.LEADING).add(pnlBensMoveisLayout.createSequentialGroup().addContainerGap().add(scrollBensMoveis, GroupLayout.DEFAULT_SIZE, 295, Short.MAX_VALUE).addContainerGap()));
        tabBens.addTab("Bens Móveis", pnlBensMoveis);

        lstPSocietarias.setModel(new AbstractListModel()
		{
		
			String[] strings = { "Petro 4", "Vale 5", "BB" };

			public int getSize() {
				return strings.length;
			}

			public Object getElementAt(int i) {
				return strings[i];
			}
		});
        scrollPSocietarias.setViewportView(lstPSocietarias);
        lstPSocietarias.getAccessibleContext().setAccessibleName("Participações Societárias");

        GroupLayout pnlPSocietariasLayout = new GroupLayout(pnlPSocietarias);
        pnlPSocietarias.setLayout(pnlPSocietariasLayout);
        pnlPSocietariasLayout.setHorizontalGroup(pnlPSocietariasLayout.createParallelGroup(GroupLayout.LEADING).add(pnlPSocietariasLayout.createSequentialGroup().addContainerGap().add(scrollPSocietarias, GroupLayout.DEFAULT_SIZE, 440, Short.MAX_VALUE).addContainerGap()));
        pnlPSocietariasLayout.setVerticalGroup(pnlPSocietariasLayout.createParallelGroup(GroupLayout.LEADING).add(pnlPSocietariasLayout.createSequentialGroup().addContainerGap().add(scrollPSocietarias, GroupLayout.DEFAULT_SIZE, 295, Short.MAX_VALUE).addContainerGap()));
        tabBens.addTab("Participações Societárias", pnlPSocietarias);

        lstEspecies.setModel(new AbstractListModel()
		{
		
			String[] strings = { "Petro 4", "Vale 5", "BB" };

			public int getSize() {
				return strings.length;
			}

			public Object getElementAt(int i) {
				return strings[i];
			}
		});
        scrollEspecies.setViewportView(lstEspecies);
        lstEspecies.getAccessibleContext().setAccessibleName("Espécies");

        GroupLayout pnlEspeciesLayout = new GroupLayout(pnlEspecies);
        pnlEspecies.setLayout(pnlEspeciesLayout);
        pnlEspeciesLayout.setHorizontalGroup(pnlEspeciesLayout.createParallelGroup(GroupLayout.LEADING).add(pnlEspeciesLayout.createSequentialGroup().addContainerGap().add(scrollEspecies, GroupLayout.DEFAULT_SIZE, 440, Short.MAX_VALUE).addContainerGap()));
        pnlEspeciesLayout.setVerticalGroup(pnlEspeciesLayout.createParallelGroup(GroupLayout.LEADING).add(pnlEspeciesLayout.createSequentialGroup().addContainerGap().add(scrollEspecies, GroupLayout.DEFAULT_SIZE, 295, Short.MAX_VALUE).addContainerGap()));
        tabBens.addTab("Espécies", pnlEspecies);

        GroupLayout gcapTitledPanel3Layout = new GroupLayout(gcapTitledPanel3);
        gcapTitledPanel3.setLayout(gcapTitledPanel3Layout);
        gcapTitledPanel3Layout.setHorizontalGroup(gcapTitledPanel3Layout.createParallelGroup(GroupLayout.LEADING).add(GroupLayout.TRAILING, gcapTitledPanel3Layout.createSequentialGroup().addContainerGap().add(gcapTitledPanel3Layout.createParallelGroup(GroupLayout.TRAILING).add(GroupLayout.LEADING, tabBens).add(GroupLayout.LEADING, edtBens, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addContainerGap()));
        // Vertically, the item-choice radios get a fixed 25-pixel height and the tab pane below
        // takes the rest of the panel.
        gcapTitledPanel3Layout.setVerticalGroup(gcapTitledPanel3Layout.createParallelGroup(GroupLayout.LEADING).add(gcapTitledPanel3Layout.createSequentialGroup().addContainerGap().add(edtBens, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(tabBens).addContainerGap()));

        lblCpfSelecionado.setText("CPF selecionado:");
        lblCpfSelecionado.setFont(new Font("Tahoma", 1, 11));

        // Default CPF text, replaced only when exactly one demonstrativo is passed to the array
        // constructor.
        lblCpf.setText("Vários");

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // Rows from top to bottom: the CPF label and value, then the output-choice panel beside
        // the item panel, then the warning label beneath them.
        jPanel1Layout.setHorizontalGroup(jPanel1Layout.createParallelGroup(GroupLayout.LEADING).add(jPanel1Layout.createSequentialGroup().add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING).add(jPanel1Layout.createSequentialGroup().addContainerGap().add(lblCpfSelecionado, GroupLayout.PREFERRED_SIZE, 123, GroupLayout.PREFERRED_SIZE).add(44, 44, 44).add(lblCpf, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).add(jPanel1Layout.createSequentialGroup().add(6, 6, 6).add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING).add(lblAtencaoImpressao, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(jPanel1Layout.createSequentialGroup().add(gcapTitledPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.UNRELATED).add(gcapTitledPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))).addContainerGap()));
        jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(GroupLayout.LEADING).add(jPanel1Layout.createSequentialGroup().add(11, 11, 11).add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE).add(lblCpfSelecionado, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(lblCpf, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).add(18, 18, 18).add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE).add(gcapTitledPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(gcapTitledPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.RELATED, 27, Short.MAX_VALUE).add(lblAtencaoImpressao, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE).addContainerGap()));

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // Main panel above the button row, with an 18-pixel vertical gap between them.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().addContainerGap().add(layout.createParallelGroup(GroupLayout.LEADING).add(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(pnlBotoes, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addContainerGap()));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().addContainerGap().add(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(18, 18, 18).add(pnlBotoes, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
    }
    /**
     * One empty model instance is shared by all four lists. It holds no data, and with size zero
     * there are no rows to fetch.
     */
    private void zerarListas()
    {
    	AbstractListModel modeloVazio = new AbstractListModel(){

			public int getSize() {
				return 0;
			}

			public Object getElementAt(int i) {
				return null;
			}
			
		};
		lstBensMoveis.setModel(modeloVazio);
		lstBensImoveis.setModel(modeloVazio);
		lstPSocietarias.setModel(modeloVazio);
		lstEspecies.setModel(modeloVazio);
    }

	/**
	 * Picks the report form by array length. More than one uses the multi-demonstrativo
	 * constructor; exactly one uses the single form with either the selected-index array or null
	 * for all items. An empty array keeps the first report, built from a null demonstrativo. The
	 * casts on null choose between constructor overloads, and the method returns true on every
	 * path.
	 */
	private boolean imprimirDemonstrativo(String opcaoSaidaRelatorio) {

		RelatorioGCAP relatorio = new RelatorioDemonstrativo((DemonstrativoGCAP) null);
		
		if (arrayDemonstrativos.length > 1)
		{
			relatorio= new RelatorioDemonstrativo(arrayDemonstrativos);
		}
		
		if (arrayDemonstrativos.length == 1)
		{

			DemonstrativoGCAP demonstrativo = arrayDemonstrativos[0];
			
			boolean isImprimirSomenteBensSelecionados = "SELECIONADOS".equals(edtBens.getInformacao().getConteudoFormatado());
			
			if (isImprimirSomenteBensSelecionados)
			{
				relatorio = new RelatorioDemonstrativo(demonstrativo, getArrayBensSelecionados());
			}
			else
			{
				relatorio = new RelatorioDemonstrativo(demonstrativo, (int[][])null);
			}
		}
		// Only VISUALIZAR and IMPRIMIR are matched by name; any other value, which among the three
		// options means PDF, generates the PDF.
		if ("VISUALIZAR".equals(opcaoSaidaRelatorio))
		{
			relatorio.visualizar();
		}
		else if ("IMPRIMIR".equals(opcaoSaidaRelatorio))
		{
			relatorio.imprimir();
		}
		else
		{
			// Gerar imagem
			relatorio.gerarPDF();
		}
		return true;
	}

	/**
	 * Builds one row per list in tab order: 0 Bens Imóveis, 1 Bens Móveis, 2 Participações
	 * Societárias, 3 Espécies. Each row holds that list's selected indices in ascending order, or
	 * an empty array when nothing is selected. For example, rows 0 and 2 selected among imóveis
	 * and nothing else gives {{0,2},{},{},{}}.
	 */
	private int[][] getArrayBensSelecionados() {
		int[][] itemDados = new int[4][];
		itemDados[0] = lstBensImoveis.getSelectedIndices();
		itemDados[1] = lstBensMoveis.getSelectedIndices();
		itemDados[2] = lstPSocietarias.getSelectedIndices();
		itemDados[3] = lstEspecies.getSelectedIndices();
		return itemDados;
	}
}
