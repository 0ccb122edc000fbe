/*
 * Swing panel for choosing an output mode and the months for which DARF slips for the coin sales
 * of a demonstrativo are produced. The constructor that takes a DemonstrativoGCAP does four
 * things: it fills two JEditLogico editors with Logico options, registers observers that keep the
 * warning label and the enabled state of the month list in step with those editors, and loads the
 * list with the months whose tax due is not empty. Ok runs btnOkActionPerformed, then imprimir,
 * then imprimirDarf, which reads the month choice through getMesesSelecionados, validates it with
 * validarImpressaoDarf, checks pendencies and, for VISUALIZAR, opens the PDF. Cancel only hides
 * the enclosing window.
 */
package br.gov.tordetra.gcap.gui.dialogs;

import br.gov.tordetra.gcap.acoes.VerificarPendenciasAction;
import br.gov.tordetra.gcap.app.ConstantesImpressaoIf;
import br.gov.tordetra.gcap.entidades.DemonstrativoGCAP;
import br.gov.tordetra.gcap.entidades.especie.MoedasAlienadasMensal;
import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.componente.JEditLabel;
import br.gov.tordetra.gcap.gui.dialog.ListModelMesesDarf;
import br.gov.tordetra.gcap.gui.componente.JTituloForaPanel;
import br.gov.tordetra.gcap.gui.componente.JTituloPanel;
import br.gov.tordetra.gcap.gui.util.Dialogs;
import br.gov.tordetra.gcap.impressao.ImpressaoDarf;
import br.gov.tordetra.gcap.impressao.RelatorioDarf;
import classes.DeclaracaoFacade;
import br.gov.tordetra.gcap.negocio.observador.ObservadorTela;
import br.gov.tordetra.gcap.util.DataUtil;
import classes.Mensagens;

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
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.AbstractListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import serpro.ppgd.gui.xbeans.JEditLogico;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.Observador;
import serpro.ppgd.persistenciagenerica.HashInvalidoException;

/**
 * Panel meant to sit inside a root window; Ok and Cancel close it through Dialogs.hideRootWindow,
 * and the panel keeps no reference to that window.
 */
public class PainelSelecionarImpressaoDarfMoedaEspecie extends JPanel implements ConstantesImpressaoIf {

    private JButton btnAjuda;
    private JButton btnCancelar;
    private JButton btnOk;
    private JEditLogico edtMeses;
    /**
     * Holds the output mode key VISUALIZAR, PDF or IMPRIMIR; btnOkActionPerformed reads it with
     * asString, imprimir with getConteudoFormatado.
     */
    private JEditLogico edtSelecionarImpressao;
    private JTituloPanel gcapTitledPanel1;
    private JTituloPanel gcapTitledPanel2;
    private JTituloForaPanel jTituloForaPanel1;
    private JTituloForaPanel jTituloForaPanel2;
    /**
     * Warning shown under the month panel; the generated text is replaced by the constructor and
     * again by the output-mode observer on each change.
     */
    private JEditLabel lblAtencaoImpressao;
    private JEditLabel lblCpf;
    private JEditLabel lblCpfSelecionado;
    private JEditLabel lblMeses;
    /**
     * Starts disabled with twelve placeholder month names; the demonstrativo constructor swaps in
     * a model holding only the months with tax due.
     */
    private JList lstMeses;
    private JPanel pnlBotoes;
    private JScrollPane scrollMeses;
    private static final long serialVersionUID = 1L;
	
	/**
	 * Set only by the constructor that takes a demonstrativo, so it stays null after the
	 * no-argument constructor.
	 */
	private DemonstrativoGCAP demonstrativoGCAP;
	/**
	 * Cleared by filtraMesesQueContemDarf; the list itself shows a separate model built there.
	 */
	private ListModelMesesDarf listModelMeses;
	private VerificarPendenciasAction verificarPendencias = new VerificarPendenciasAction();
	    
    /**
	 * Construtor sem demonstrativo; apenas inicializa os componentes.
	 */
	public PainelSelecionarImpressaoDarfMoedaEspecie() {
		// Leaves demonstrativoGCAP and listModelMeses null, assigns no Logico to either editor and
		// registers no observers, so only the generated layout and texts appear.
		initComponents();
		inibirEnterNavegacaoFocoBotoes();
	}
	
	/**
	 * Gives each button a forward traversal set holding only unmodified Tab, so no other key that
	 * would otherwise move focus forward does so from these buttons.
	 */
	private void inibirEnterNavegacaoFocoBotoes() {
		Set<AWTKeyStroke> set = new HashSet<AWTKeyStroke>();
		set.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0));	  
		btnAjuda.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, set);
		btnCancelar.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, set);
		btnOk.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, set);
	}
	
	/**
	 * Order matters here: initComponents must run before any component is configured,
	 * listModelMeses must exist before filtraMesesQueContemDarf clears it, and the Logico values
	 * must be set before the observers attach to them.
	 */
	public PainelSelecionarImpressaoDarfMoedaEspecie(DemonstrativoGCAP pDemonstrativo) {
		demonstrativoGCAP = pDemonstrativo;
		listModelMeses = new ListModelMesesDarf();
		initComponents();
		
		// Replaces the generated A4 warning with the message used for VISUALIZAR and PDF, matching
		// the default mode chosen below.
		lblAtencaoImpressao.setText(Mensagens.getMensagem("vencimentodardiautil"));

		edtMeses.setBackground(Color.WHITE);
		edtSelecionarImpressao.setBackground(Color.WHITE);
		
		// The keys VISUALIZAR, PDF and IMPRIMIR given here are the strings compared in
		// btnOkActionPerformed, the output-mode observer and imprimirDarf.
		Logico selecaoRelatorio = new Logico();
		selecaoRelatorio.addOpcao("VISUALIZAR", "Visualizar");
		selecaoRelatorio.addOpcao("PDF", "Gerar imagem PDF");
		selecaoRelatorio.addOpcao("IMPRIMIR", "Imprimir");
		selecaoRelatorio.setConteudo("VISUALIZAR");
		edtSelecionarImpressao.setInformacao(selecaoRelatorio);
		
		//Escolha se deve imprimir Darf de um mês ou todos
		Logico opcaoTodosOuSelecionados = new Logico();
		opcaoTodosOuSelecionados.addOpcao("TODOS", "Todos");
		opcaoTodosOuSelecionados.addOpcao("SELECIONADOS", "Um ou mais");
		opcaoTodosOuSelecionados.setConteudo("TODOS");
		
		opcaoTodosOuSelecionados = new Logico();
		opcaoTodosOuSelecionados.addOpcao("TODOS", "Todos");
		opcaoTodosOuSelecionados.addOpcao("SELECIONADOS", "Um ou mais");
		opcaoTodosOuSelecionados.setConteudo("TODOS");
		edtMeses.setInformacao(opcaoTodosOuSelecionados);
		edtMeses.getInformacao().setReadOnly(true);
		
		//CPF do declarante
		String cpfDeclarante = DeclaracaoFacade.getDeclaracaoAberta().getIdDemonstrativo().getCpf().formatado();
		// The CPF comes from the declaration currently open in DeclaracaoFacade, not from
		// demonstrativoGCAP, and replaces the generated text.
		lblCpf.setText(cpfDeclarante);
	
		adicionarObservadores(demonstrativoGCAP.getTotalizacaoMoedasAlienadas().getMeses());
		
		edtMeses.getInformacao().setConteudo("TODOS");
		edtMeses.getInformacao().setReadOnly(false);
		
		// carrega a listBox com os meses que devem gerar um Darf (meses com imposto devido)
		filtraMesesQueContemDarf(demonstrativoGCAP.getTotalizacaoMoedasAlienadas().getMeses());
		
		edtMeses.setBackground(Color.WHITE);
		inibirEnterNavegacaoFocoBotoes();
	}
	
	/**
	 * Points the panel and the Ajuda button at the same help topic; it is called only from the
	 * output-mode observer, so it first takes effect after the mode changes.
	 */
	private void atualizaHelp() {
		PlataformaPPGD.getPlataforma().setHelpID(this, "Como fazer para.../... Imprimir Darf");
		PlataformaPPGD.getPlataforma().setHelpID(btnAjuda, "Como fazer para.../... Imprimir Darf");
	}

	/**
	 * Each observer attaches to the Logico returned by getInformacao at call time, so this must
	 * run after setInformacao on both editors; replacing a Logico later would leave its observer
	 * behind.
	 */
	private void adicionarObservadores(List<MoedasAlienadasMensal> listaMoedasAlienadasMensal) {
		// atualiza o aviso de vencimento conforme o tipo de saida escolhido
		adicionaObservadorTipoRelatorio();

		// habilita a listBox dos meses quando a opcao "Um ou mais" e escolhida
		adicionaObservadorMeses();
	}

	/**
	 * Only IMPRIMIR asks for confirmation, and declining returns with the window still shown.
	 * Otherwise the wait cursor is set, the window hidden and imprimir run synchronously on the
	 * event thread before the saved cursor is restored.
	 */
	private void btnOkActionPerformed(ActionEvent evt) {
		String opcaoSaidaRelatorio = edtSelecionarImpressao.getInformacao().asString();

		// Imprimir: pede confirmacao antes de enviar para a impressora
		if ("IMPRIMIR".equals(opcaoSaidaRelatorio)) {
			boolean isImprimir = Dialogs.confirm(null, "Se houver uma impressora instalada, a impress\u00e3o ser\u00e1 enviada diretamente para ela, confirma a impress\u00e3o?");
			if (!isImprimir) {
				return;
			}
		}

		Cursor cursor = getCursor();
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		Dialogs.hideRootWindow(this);
		imprimir();
		setCursor(cursor);
	}
	
	private void adicionaObservadorMeses() {
        final Observador lObservadorMeses = new ObservadorTela() {
            @Override
            public void notifica(Object observado, String nomePropriedade, Object valorAntigo,  Object valorNovo) {
            	// Reads the current choice back from the editor instead of using valorNovo; any
            	// value other than SELECIONADOS disables the list.
            	String escolhaMesesUsuario = edtMeses.getInformacao().asString();
            	if ("SELECIONADOS".equals(escolhaMesesUsuario)) {
            		lstMeses.setEnabled(true);
            	} else {
            		//JList fica desabilitada quando todos os meses sao escolhidos
            		lstMeses.setEnabled(false);
            	}
            }
        };
        edtMeses.getInformacao().addObservador(lObservadorMeses);
    }
	
	/**
	 * Fills the caller's map in place, keyed by getMesAsInt with the next month number as value.
	 * For example, a month whose getMesAsInt is 3 and whose tax due is filled adds 3 -> 4. Months
	 * with empty tax due are skipped, and a repeated month number overwrites the earlier entry.
	 */
	private void obterMesesMoedaEspecie(List<MoedasAlienadasMensal> meses, Map<Integer, Integer> mesesComPagamento) {
		
		for (MoedasAlienadasMensal mes : meses) {
			// Obter meses com DARF a recolher
			if (!mes.getImpostoDevido().isVazio()) {
				mesesComPagamento.put(mes.getMesAsInt(), mes.getMesAsInt() + 1);
			}
		}
	}
	
	private void filtraMesesQueContemDarf(List<MoedasAlienadasMensal> pMoedasAlienadasMensal) {
		
		// zera os meses do listModelMeses
		listModelMeses.zerarMeses();
		
		// If no month has tax due, the map stays empty and the new model is built from it.
		Map<Integer, Integer> mesesComPagamento = new HashMap<Integer, Integer>();
		obterMesesMoedaEspecie(pMoedasAlienadasMensal, mesesComPagamento);
		
		ListModelMesesDarf listModelMesesEncontrados = new ListModelMesesDarf(mesesComPagamento);
		// Replaces the twelve placeholder names from initComponents; getMesesSelecionados later
		// reads the selected rows of this model by their text.
		lstMeses.setModel(listModelMesesEncontrados);
	}
	
	/**
	 * Passes the formatted content of the output-mode editor to imprimirDarf and returns its
	 * result.
	 */
	private boolean imprimir() {

		String lTipoRelatorio = edtSelecionarImpressao.getInformacao().getConteudoFormatado();

		return imprimirDarf(lTipoRelatorio);
	}
	
	/**
	 * Uses valorNovo directly: VISUALIZAR and PDF get the vencimentodardiautil message, and any
	 * other value, IMPRIMIR included, gets vencimentodardiautilmaispapela4.
	 */
	private void adicionaObservadorTipoRelatorio() {
        final Observador lObservadorTipoRelatorio = new ObservadorTela() {
            @Override
            public void notifica(Object observado, String nomePropriedade, Object valorAntigo,  Object valorNovo) {
            	String stringNovo = valorNovo.toString();
            	if ("VISUALIZAR".equals(stringNovo) || "PDF".equals(stringNovo)) {
            		lblAtencaoImpressao.setText(Mensagens.getMensagem("vencimentodardiautil"));
            	} else {
            		lblAtencaoImpressao.setText(Mensagens.getMensagem("vencimentodardiautilmaispapela4"));
            	}
            	atualizaHelp();
            }
        };
        edtSelecionarImpressao.getInformacao().addObservador(lObservadorTipoRelatorio);
    }
	
	private void btnAjudaActionPerformed(ActionEvent evt) {
	}
	
	private void btnCancelarActionPerformed(ActionEvent evt) {
		// Only hides the window; editor values, list selection and observers stay as they were.
		Dialogs.hideRootWindow(this);
	}
	
	/**
	 * Retorna o array com os numeros dos meses selecionados que gerarão o Darf,
	 * ou null quando a opcao de meses nao e "Um ou mais".
	 */
	private int[] getMesesSelecionados() {
		
		// Example: with SELECIONADOS and two rows selected, the result has two entries in list
		// order, each the number DataUtil returns for that row's text. With SELECIONADOS and
		// nothing selected, getSelectedValues gives an empty array, and so does this method.
		Object[] nomesMesesSelecionados = null;

		if ("SELECIONADOS".equals(edtMeses.getInformacao().getConteudoFormatado())) {
			nomesMesesSelecionados = lstMeses.getSelectedValues();
		}

		int[] indiceRealDoMes = null;

		if (nomesMesesSelecionados != null) {
			indiceRealDoMes = new int[nomesMesesSelecionados.length];

			for (int i = 0; i < nomesMesesSelecionados.length; i++) {
				String nomeMes = nomesMesesSelecionados[i].toString();
				// Rows are mapped by their displayed text, so the list model's elements must print
				// as month names that DataUtil.getNumeroMesPorNomeExtenso recognises.
				indiceRealDoMes[i] = DataUtil.getNumeroMesPorNomeExtenso(nomeMes);
			}
		}

		return indiceRealDoMes;
	}

	
    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        jTituloForaPanel1 = new JTituloForaPanel();
        pnlBotoes = new JPanel();
        btnOk = new JButton();
        btnCancelar = new JButton();
        btnAjuda = new JButton();
        jTituloForaPanel2 = new JTituloForaPanel();
        lblAtencaoImpressao = new JEditLabel();
        gcapTitledPanel1 = new JTituloPanel();
        edtSelecionarImpressao = new JEditLogico();
        gcapTitledPanel2 = new JTituloPanel();
        lblMeses = new JEditLabel();
        edtMeses = new JEditLogico();
        scrollMeses = new JScrollPane();
        lstMeses = new JList<>();
        lblCpfSelecionado = new JEditLabel();
        lblCpf = new JEditLabel();

        GroupLayout jTituloForaPanel1Layout = new GroupLayout(jTituloForaPanel1);
        jTituloForaPanel1.setLayout(jTituloForaPanel1Layout);
        jTituloForaPanel1Layout.setHorizontalGroup(
            jTituloForaPanel1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 0, Short.MAX_VALUE)
        );
        jTituloForaPanel1Layout.setVerticalGroup(
            jTituloForaPanel1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 0, Short.MAX_VALUE)
        );

        pnlBotoes.setLayout(new FlowLayout(FlowLayout.RIGHT));

        btnOk.setMnemonic('o');
        btnOk.setText("Ok");
        // All three buttons share a 90 by 27 preferred size inside the right-aligned FlowLayout.
        btnOk.setPreferredSize(new Dimension(90, 27));
        btnOk.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnOkActionPerformed(evt);
            }
        });

        pnlBotoes.add(btnOk);

        btnCancelar.setMnemonic('c');
        btnCancelar.setText("Cancelar");
        btnCancelar.setPreferredSize(new Dimension(90, 27));
        btnCancelar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });

        pnlBotoes.add(btnCancelar);

        btnAjuda.setMnemonic('a');
        btnAjuda.setText("Ajuda");
        btnAjuda.setPreferredSize(new Dimension(90, 27));
        btnAjuda.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnAjudaActionPerformed(evt);
            }
        });

        pnlBotoes.add(btnAjuda);

        jTituloForaPanel2.setTitle("");

        // Generated text; the demonstrativo constructor and the output-mode observer overwrite it
        // with messages from Mensagens.
        lblAtencaoImpressao.setText("<html><body><p>Aten\u00e7\u00e3o: para melhor qualidade na impress\u00e3o do Demonstrativo, configure a impressora para papel tamanho A4.</p></body></html>");
        lblAtencaoImpressao.setAlignmentX(0.5F);
        lblAtencaoImpressao.setMinimumSize(new Dimension(99, 27));

        gcapTitledPanel1.setTitle("Selecione a op\u00e7\u00e3o desejada");

        GroupLayout gcapTitledPanel1Layout = new GroupLayout(gcapTitledPanel1);
        gcapTitledPanel1.setLayout(gcapTitledPanel1Layout);
        gcapTitledPanel1Layout.setHorizontalGroup(
            gcapTitledPanel1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(gcapTitledPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .add(edtSelecionarImpressao, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        gcapTitledPanel1Layout.setVerticalGroup(
            gcapTitledPanel1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(edtSelecionarImpressao, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        gcapTitledPanel2.setTitle("Sele\u00e7\u00e3o de Meses");

        lblMeses.setText("<html><body><p>Selecione o m\u00eas de RECEBIMENTO cujo Darf voc\u00ea deseja imprimir. O vencimento \u00e9 o \u00faltimo dia \u00fatil do m\u00eas seguinte ao do recebimento.</p></body></html>");

        edtMeses.setCorBackgroundComponenteReadOnly(Color.white);
        edtMeses.setOrientacaoTexto(SwingConstants.CENTER);

        scrollMeses.setNextFocusableComponent(lstMeses);

        // Design-time content only; filtraMesesQueContemDarf replaces this model when a
        // demonstrativo is given.
        lstMeses.setModel(new AbstractListModel() {
            String[] strings = { "Janeiro", "Fevereiro", "Mar\u00e7o", "Abril", "Maio", "Junho", "Julho", "Agosto", "Setembro", "Outubro", "Novembro", "Dezembro" };
            public int getSize() { return strings.length; }
            public Object getElementAt(int i) { return strings[i]; }
        });
        // Disabled until the month observer sees SELECIONADOS.
        lstMeses.setEnabled(false);
        scrollMeses.setViewportView(lstMeses);

        GroupLayout gcapTitledPanel2Layout = new GroupLayout(gcapTitledPanel2);
        gcapTitledPanel2.setLayout(gcapTitledPanel2Layout);
        gcapTitledPanel2Layout.setHorizontalGroup(
            gcapTitledPanel2Layout.createParallelGroup(GroupLayout.LEADING)
            .add(gcapTitledPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .add(gcapTitledPanel2Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(GroupLayout.TRAILING, lblMeses, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                    .add(GroupLayout.TRAILING, scrollMeses)
                    .add(edtMeses, GroupLayout.DEFAULT_SIZE, 367, Short.MAX_VALUE))
                .addContainerGap())
        );
        gcapTitledPanel2Layout.setVerticalGroup(
            gcapTitledPanel2Layout.createParallelGroup(GroupLayout.LEADING)
            .add(gcapTitledPanel2Layout.createSequentialGroup()
                .add(lblMeses, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(edtMeses, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .add(9, 9, 9)
                .add(scrollMeses, GroupLayout.DEFAULT_SIZE, 207, Short.MAX_VALUE)
                .addContainerGap())
        );

        lblCpfSelecionado.setText("CPF selecionado:");
        lblCpfSelecionado.setFont(new Font("Tahoma", 1, 11));

        // Kept only after the no-argument constructor; the other constructor writes the
        // declarant's CPF here.
        lblCpf.setText("V\u00e1rios");

        GroupLayout jTituloForaPanel2Layout = new GroupLayout(jTituloForaPanel2);
        jTituloForaPanel2.setLayout(jTituloForaPanel2Layout);
        jTituloForaPanel2Layout.setHorizontalGroup(
            jTituloForaPanel2Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jTituloForaPanel2Layout.createSequentialGroup()
                .add(lblCpfSelecionado, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(lblCpf, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .add(583, 583, 583))
            .add(jTituloForaPanel2Layout.createSequentialGroup()
                .add(jTituloForaPanel2Layout.createParallelGroup(GroupLayout.TRAILING, false)
                    .add(GroupLayout.LEADING, lblAtencaoImpressao, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                    .add(GroupLayout.LEADING, gcapTitledPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(GroupLayout.LEADING, gcapTitledPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .add(0, 0, Short.MAX_VALUE))
        );
        jTituloForaPanel2Layout.setVerticalGroup(
            jTituloForaPanel2Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jTituloForaPanel2Layout.createSequentialGroup()
                .add(jTituloForaPanel2Layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(lblCpfSelecionado, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(lblCpf, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(gcapTitledPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(gcapTitledPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(lblAtencaoImpressao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(48, Short.MAX_VALUE))
        );

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jTituloForaPanel2, GroupLayout.PREFERRED_SIZE, 401, Short.MAX_VALUE)
                    .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                        .add(0, 80, Short.MAX_VALUE)
                        .add(pnlBotoes, GroupLayout.PREFERRED_SIZE, 321, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(jTituloForaPanel2, GroupLayout.PREFERRED_SIZE, 500, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(pnlBotoes, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
    }//GEN-END:initComponents
	
	private boolean imprimirDarf(String opcaoSaidaRelatorio) {
		RelatorioDarf relatorioMoedaAlienada = new RelatorioDarf(null, null);
		boolean isValido = false;

		DemonstrativoGCAP demonstrativo = null;
		int[] mesesParaImprimir = null;

		// demonstrativo starts as the panel's field and stays so if reopening below fails; months
		// are read before validation from the same editor state validation reads.
		demonstrativo = demonstrativoGCAP;
		mesesParaImprimir = getMesesSelecionados();
		isValido = validarImpressaoDarf();

		if (isValido) {

			try {
				// Reopens the demonstrativo through the controller by id and uses the copy it
				// loads for the PDF; a HashInvalidoException is swallowed, leaving demonstrativo
				// as the field value.
				DemonstrativoController.openDemonstrativo(demonstrativoGCAP.getIdDemonstrativo());
				demonstrativo = DemonstrativoController.getDemonstrativo();
			} catch (HashInvalidoException e) {
				// ignorada
			}

			DemonstrativoGCAP decAtual = demonstrativoGCAP;
			
			VerificarPendenciasAction verificarPendenciasAction = new VerificarPendenciasAction();
			// Pendencies are computed from the coin sales of the panel's own demonstrativo, not
			// from the reloaded copy.
			VerificarPendenciasAction.PendenciasDemonstrativo pendencias = verificarPendenciasAction.obterPendencias(decAtual.getMoedasAlienadas());

			// Any error count above zero ends the method without producing a DARF, returning true
			// in both branches below unless reopening fails.
			if (pendencias.getTotalErros() > 0) {
				
				// Under YES_NO_OPTION a return of 0 means Yes; the message receives a single empty
				// parameter.
				if (0 == JOptionPane.showConfirmDialog(getParent(), Mensagens.getMensagem("ErroImprimirDarfErrosImpeditivosExibirListaPendencias", new String[] { "" }),"Confirmação", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE)) {
					
					//Limpa o cache
					DeclaracaoFacade.fecharDeclaracao();
					/** Fecha a DECLARACAO de dentro do relatório
					 */
					try {
						// The declaration close, the quiet close and the asynchronous reopen by id
						// all happen before exibirPendencias; a failure in either try prints the
						// stack trace and returns false without showing pendencies.
						DemonstrativoController.closeDemonstrativoQuietly();
					} catch (Exception e) {
						e.printStackTrace();
						return false;
					}
					
					/** Abre uma DECLARACAO instanciada no contexto
					 */
					try {
						//Abre o objeto de declaracao desta no sistema
						DemonstrativoController.openDemonstrativoAsync(decAtual.getIdDemonstrativo(), true);
					} catch (Exception e) {
						e.printStackTrace();
						return false;
					}
					
					// Shows the pendency list and returns true, so no DARF is produced on this
					// path.
					verificarPendenciasAction.exibirPendencias(pendencias);
					return true;
				}
				else {
					// Declining still closes the controller's demonstrativo before returning.
					DemonstrativoController.closeDemonstrativoQuietly();
					return true;
				}
			}
			else {

				//Fecha a DECLARACAO de dentro do relatório
				DemonstrativoController.closeDemonstrativoQuietly();

			}

			// With no errors, the controller's demonstrativo has already been closed; the local
			// reference obtained earlier is what gets passed to the PDF viewer.
			if ("VISUALIZAR".equals(opcaoSaidaRelatorio)) {
				// exibe na tela o pdf do Darf dos meses selecionados
				ImpressaoDarf impressaoDARF = new ImpressaoDarf();
				impressaoDARF.exibirPdfDarfMoedaEspecie(demonstrativo, PlataformaPPGD.getPlataforma().getPainelPrincipal(), mesesParaImprimir);
				return true;
			}
		}
			
		// Reached when validation fails or when the mode is not VISUALIZAR.
		return false;
	}

	/**
	 * Valida se é possível gerar darf
	 */
	private boolean validarImpressaoDarf() {

		int[] mesesParaImprimir = getMesesSelecionados();
		boolean selecionouAlgumMes = mesesParaImprimir != null && mesesParaImprimir.length > 0;

		String lOpcaoMeses = edtMeses.getInformacao().getConteudoFormatado();
		// Any other value of the month editor fails both tests and also shows the error.
		boolean isMesesConsistentes = (selecionouAlgumMes && lOpcaoMeses.equals("SELECIONADOS")) || lOpcaoMeses.equals("TODOS");

		if (!isMesesConsistentes) {
			// Returns false after the dialog, so imprimirDarf skips reopening, pendency checks and
			// output.
			Dialogs.showError("É necessário escolher ao menos um mês para a geração do DARF.");
			return false;
		}

		return true;
	}
	
}
