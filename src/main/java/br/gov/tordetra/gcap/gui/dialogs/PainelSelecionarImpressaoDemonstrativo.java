/*
 * A Swing panel where the user chooses how to output one or more capital-gains statements: view,
 * generate a PDF or print. For a single statement, the user can also print only the items they
 * select. The array constructor loads the first statement's items into four tabbed lists and
 * registers observers on the two option editors. The OK button's handler reads the chosen format
 * and filter, builds a RelatorioDemonstrativo, and calls visualizar, imprimir or gerarPDF. The
 * no-argument constructor only builds the layout and focus keys, so it leaves the statements,
 * option values and list models unset.
 */
package br.gov.tordetra.gcap.gui.dialogs;

import br.gov.tordetra.gcap.app.ConstantesImpressaoIf;
import br.gov.tordetra.gcap.entidades.DemonstrativoGCAP;
import br.gov.tordetra.gcap.gui.componente.ColoredTabbedPane;
import br.gov.tordetra.gcap.gui.componente.JTituloForaPanel;
import br.gov.tordetra.gcap.gui.componente.JTituloPanel;
import br.gov.tordetra.gcap.gui.componente.RequiredFieldLabel;
import br.gov.tordetra.gcap.gui.util.Dialogs;
import br.gov.tordetra.gcap.impressao.RelatorioDemonstrativo;
import br.gov.tordetra.gcap.impressao.RelatorioGCAP;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;

import serpro.ppgd.gui.xbeans.JEditLogico;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.Logico;

public class PainelSelecionarImpressaoDemonstrativo extends javax.swing.JPanel implements ConstantesImpressaoIf
{
    private javax.swing.JButton botaoAjuda;
    private javax.swing.JButton botaoCancelar;
    private javax.swing.JButton botaoOk;
    JEditLogico filtroItens;
    /**
     * Holds the Logico with the VISUALIZAR, PDF and IMPRIMIR keys; botaoOkActionPerformed compares
     * its current value against those same keys.
     */
    JEditLogico formatoSaida;

    private JTituloPanel painelSelecaoDocumento;
    private JTituloPanel painelSelecaoItens;
    private javax.swing.JPanel painelCpf;
    private JTituloForaPanel painelBase;
    RequiredFieldLabel textoAtencao;
    private RequiredFieldLabel textoCpfValor;
    private RequiredFieldLabel rotuloCpf;
    /**
     * The four lists sit in tabs in the order imóveis, móveis, participações, espécies.
     * botaoOkActionPerformed relies on that order when it fills selection rows 0 to 3.
     */
    JList listaBensImoveis;
    JList listaBensMoveis;
    JList listaEspecies;
    JList listaParticipacoes;
    private JPanel painelBensImoveis;
    private JPanel painelBensMoveis;
    private JPanel painelBotoes;
    private JPanel painelEspecies;
    private JPanel painelParticipacoes;
    private JScrollPane scrollBensImoveis;
    private JScrollPane scrollBensMoveis;
    private JScrollPane scrollEspecies;
    private JScrollPane scrollParticipacoes;
    private JTabbedPane abas;
    private static final long serialVersionUID = 1L;

    /**
     * Set only by the array constructor; the no-argument constructor leaves it null. Only element
     * 0 feeds the lists and the CPF label, while the whole array is used when there is more than
     * one statement.
     */
    DemonstrativoGCAP []  demonstrativos;
    
    /**
     * Builds components, focus keys and help IDs only; it sets no option editors, list models or
     * statements.
     */
    public PainelSelecionarImpressaoDemonstrativo()
    {
        initComponents();
        configurarFoco();
        
        PlataformaPPGD.getPlataforma().setHelpID(this, "Como fazer para.../Imprimir Demonstrativo");
        PlataformaPPGD.getPlataforma().setHelpID(botaoAjuda, "Como fazer para.../Imprimir Demonstrativo");
    }

    
    /**
     * Replaces each button's forward traversal set with plain Tab alone, so other keys in the
     * default set no longer move focus forward from these buttons. Must run after initComponents,
     * because the buttons are created there.
     */
    private void configurarFoco()
    {
        HashSet<KeyStroke> ks = new HashSet<KeyStroke>();
        ks.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0));
        
        botaoAjuda.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, ks);
        botaoCancelar.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, ks);
        botaoOk.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, ks);
    }

    /**
     * The array must have at least one element: index 0 is read with no length check, so an empty
     * array throws ArrayIndexOutOfBoundsException. initComponents runs first because every field
     * touched below is created there.
     */
    public PainelSelecionarImpressaoDemonstrativo(DemonstrativoGCAP [] demonstrativos)
    {
        this.demonstrativos = demonstrativos;
        initComponents();

        filtroItens.setBackground(Color.WHITE);
        formatoSaida.setBackground(Color.WHITE);

        // Overwrites the A4 paper warning set in initComponents with empty HTML, so this
        // constructor shows no warning text.
        textoAtencao.setText("<HTML></HTML>");

        // informa os tipos possiveis de impressao
        Logico logico = new Logico();
        // Each option is registered as a key and a label; setConteudo makes VISUALIZAR the
        // starting choice.
        logico.addOpcao("VISUALIZAR", "Visualizar");
        logico.addOpcao("PDF", "Gerar imagem PDF");
        logico.addOpcao("IMPRIMIR", "Imprimir");
        logico.setConteudo("VISUALIZAR");
        formatoSaida.setInformacao(logico);

        // informa os filtros da lista
        logico = new Logico();
        logico.addOpcao("TODOS", "Todos");
        logico.addOpcao("SELECIONADOS", "Um ou mais");
        logico.setConteudo("TODOS");
        filtroItens.setInformacao(logico);
        
        // inicialmente os itens não podem ser selecionados
        habilitarSelecao(false);

        // exibe o CPF do primeiro demonstrativo
        String cpf = demonstrativos[0].getIdDemonstrativo().getCpf().formatado();
        // Replaces the "Vários" placeholder from initComponents with the first statement's
        // formatted CPF, even when the array holds several statements.
        textoCpfValor.setText(cpf);

        // The lists show only this first statement's items; the other statements in the array are
        // not listed.
        DemonstrativoGCAP demonstrativo = demonstrativos[0];
        List listaMoveis = demonstrativo.getBensMoveis().itens();
        List listaImoveis = demonstrativo.getBensImoveis().itens();
        List listaParticipacoes = demonstrativo.getParticipacoesSocietarias().itens();
        // The species tab holds at most one entry, the alienated-currency collection itself, and
        // only when that collection has at least one item; otherwise the tab's list is empty.
        List listaEspecies = new ArrayList();
        
        if (demonstrativo.getMoedasAlienadas().itens().size() > 0)
        {
            listaEspecies.add(demonstrativo.getMoedasAlienadas());
        }

        // These models replace the empty DefaultListModel placeholders from initComponents. Each
        // model gets this panel along with its source list.
        this.listaBensMoveis.setModel(new ModeloBensMoveis(this, listaMoveis));
        this.listaBensImoveis.setModel(new ModeloBensImoveis(this, listaImoveis));
        this.listaParticipacoes.setModel(new ModeloParticipacoes(this, listaParticipacoes));
        this.listaEspecies.setModel(new ModeloEspecies(this, listaEspecies));

        // adiciona ouvintes para mudança de formato de saida e de itens a exportar
        this.formatoSaida.getInformacao().addObservador(new DemonstrativoPrintListener(this));
        // The observers attach to the Logico objects passed to setInformacao above, so they must
        // be added after those calls. If setInformacao were called again, the observers would stay
        // on the old objects.
        this.filtroItens.getInformacao().addObservador(new ObservadorItens(this));

        atualizarAjuda();
        configurarFoco();
    }

    /**
     * Gives the panel and the help button the same fixed topic. It is called from the constructor
     * and again from opcaoAlterada on each option change, and always sets the same value.
     */
    final void atualizarAjuda()
    {
        PlataformaPPGD.getPlataforma().setHelpID(this, "Como fazer para.../... Imprimir Demonstrativo");
        PlataformaPPGD.getPlataforma().setHelpID(botaoAjuda, "Como fazer para.../... Imprimir Demonstrativo");
    }

    /**
     * Switches the tab pane and all four lists together, so no list can be left enabled while its
     * tabs are disabled, or the other way round.
     */
    final void habilitarSelecao(boolean habilitar)
    {
        abas.setEnabled(habilitar);
        listaBensImoveis.setEnabled(habilitar);
        listaBensMoveis.setEnabled(habilitar);
        listaParticipacoes.setEnabled(habilitar);
        listaEspecies.setEnabled(habilitar);
    }

    /** Cria e posiciona os componentes do painel. */
    private void initComponents()
    {
        painelBase = new JTituloForaPanel();
        painelBotoes = new javax.swing.JPanel();
        botaoOk = new javax.swing.JButton();
        botaoCancelar = new javax.swing.JButton();
        botaoAjuda = new javax.swing.JButton();
        painelCpf = new javax.swing.JPanel();
        textoAtencao = new RequiredFieldLabel();
        painelSelecaoDocumento = new JTituloPanel();
        formatoSaida = new serpro.ppgd.gui.xbeans.JEditLogico();
        painelSelecaoItens = new JTituloPanel();
        filtroItens = new serpro.ppgd.gui.xbeans.JEditLogico();
        abas = new ColoredTabbedPane();
        painelBensImoveis = new javax.swing.JPanel();
        scrollBensImoveis = new javax.swing.JScrollPane();
        listaBensImoveis = new javax.swing.JList();
        painelBensMoveis = new javax.swing.JPanel();
        scrollBensMoveis = new javax.swing.JScrollPane();
        listaBensMoveis = new javax.swing.JList();
        painelParticipacoes = new javax.swing.JPanel();
        scrollParticipacoes = new javax.swing.JScrollPane();
        listaParticipacoes = new javax.swing.JList();
        painelEspecies = new javax.swing.JPanel();
        scrollEspecies = new javax.swing.JScrollPane();
        listaEspecies = new javax.swing.JList();
        rotuloCpf = new RequiredFieldLabel();
        textoCpfValor = new RequiredFieldLabel();

        // Gets an empty GroupLayout with zero-size groups and is not added to any container in
        // this method.
        org.jdesktop.layout.GroupLayout painelBaseLayout = new org.jdesktop.layout.GroupLayout(painelBase);
        painelBase.setLayout(painelBaseLayout);
        painelBaseLayout.setHorizontalGroup(
            painelBaseLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(0, 0, Short.MAX_VALUE)
        );
        painelBaseLayout.setVerticalGroup(
            painelBaseLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(0, 0, Short.MAX_VALUE)
        );

        // FlowLayout.RIGHT right-aligns the buttons in the order they are added: OK, Cancel, Help.
        painelBotoes.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        botaoOk.setMnemonic('o');
        botaoOk.setText("Ok");
        botaoOk.setPreferredSize(new java.awt.Dimension(90, 27));
        // The listener gets this panel; the OK and Cancel clicks end up in botaoOkActionPerformed
        // and botaoCancelarActionPerformed.
        botaoOk.addActionListener(new ListenerOk(this));

        painelBotoes.add(botaoOk);

        botaoCancelar.setMnemonic('c');
        botaoCancelar.setText("Cancelar");
        botaoCancelar.setPreferredSize(new java.awt.Dimension(90, 27));
        botaoCancelar.addActionListener(new ListenerCancelar(this));

        painelBotoes.add(botaoCancelar);

        botaoAjuda.setMnemonic('a');
        botaoAjuda.setText("Ajuda");
        botaoAjuda.setPreferredSize(new java.awt.Dimension(90, 27));
        botaoAjuda.addActionListener(new ListenerAjuda(this));

        painelBotoes.add(botaoAjuda);

        painelCpf.setBackground(new java.awt.Color(255, 255, 255));
        painelCpf.setBorder(javax.swing.BorderFactory.createTitledBorder(""));
        // Default warning text; the array constructor later blanks it.
        textoAtencao.setText("<html><body><p>Aten\u00e7\u00e3o: para melhor qualidade na impress\u00e3o do Demonstrativo, configure a impressora para papel tamanho A4.</p></body></html>");
        textoAtencao.setAlignmentX(0.5F);
        textoAtencao.setMinimumSize(new java.awt.Dimension(99, 27));

        painelSelecaoDocumento.setBackground(new java.awt.Color(255, 255, 255));
        painelSelecaoDocumento.setTitle("Sele\u00e7\u00e3o de Documento");

        org.jdesktop.layout.GroupLayout painelSelecaoDocumentoLayout = new org.jdesktop.layout.GroupLayout(painelSelecaoDocumento);
        painelSelecaoDocumento.setLayout(painelSelecaoDocumentoLayout);
        painelSelecaoDocumentoLayout.setHorizontalGroup(
            painelSelecaoDocumentoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(painelSelecaoDocumentoLayout.createSequentialGroup()
                .addContainerGap()
                .add(formatoSaida, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                .addContainerGap())
        );
        painelSelecaoDocumentoLayout.setVerticalGroup(
            painelSelecaoDocumentoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(painelSelecaoDocumentoLayout.createSequentialGroup()
                .add(formatoSaida, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 61, Short.MAX_VALUE)
                .addContainerGap())
        );

        painelSelecaoItens.setBackground(new java.awt.Color(255, 255, 255));
        painelSelecaoItens.setTitle("Sele\u00e7\u00e3o de Itens");

        filtroItens.setOrientacaoTexto(0);

        // Placeholder models so the lists are valid before the array constructor installs the real
        // ones.
        listaBensImoveis.setModel(new DefaultListModel());
        scrollBensImoveis.setViewportView(listaBensImoveis);

        org.jdesktop.layout.GroupLayout painelBensImoveisLayout = new org.jdesktop.layout.GroupLayout(painelBensImoveis);
        painelBensImoveis.setLayout(painelBensImoveisLayout);
        painelBensImoveisLayout.setHorizontalGroup(
            painelBensImoveisLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(painelBensImoveisLayout.createSequentialGroup()
                .addContainerGap()
                .add(scrollBensImoveis, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 440, Short.MAX_VALUE)
                .addContainerGap())
        );
        painelBensImoveisLayout.setVerticalGroup(
            painelBensImoveisLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(painelBensImoveisLayout.createSequentialGroup()
                .addContainerGap()
                .add(scrollBensImoveis, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 295, Short.MAX_VALUE)
                .addContainerGap())
        );

        // The tab order added here must match the row order of the selection array built in
        // botaoOkActionPerformed.
        abas.addTab("Bens Imóveis", painelBensImoveis);

        listaBensMoveis.setModel(new DefaultListModel());
        scrollBensMoveis.setViewportView(listaBensMoveis);

        org.jdesktop.layout.GroupLayout painelBensMoveisLayout = new org.jdesktop.layout.GroupLayout(painelBensMoveis);
        painelBensMoveis.setLayout(painelBensMoveisLayout);
        painelBensMoveisLayout.setHorizontalGroup(
            painelBensMoveisLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(painelBensMoveisLayout.createSequentialGroup()
                .addContainerGap()
                .add(scrollBensMoveis, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 440, Short.MAX_VALUE)
                .addContainerGap())
        );
        painelBensMoveisLayout.setVerticalGroup(
            painelBensMoveisLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(painelBensMoveisLayout.createSequentialGroup()
                .addContainerGap()
                .add(scrollBensMoveis, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 295, Short.MAX_VALUE)
                .addContainerGap())
        );

        abas.addTab("Bens Móveis", painelBensMoveis);

        listaParticipacoes.setModel(new DefaultListModel());
        scrollParticipacoes.setViewportView(listaParticipacoes);

        org.jdesktop.layout.GroupLayout painelParticipacoesLayout = new org.jdesktop.layout.GroupLayout(painelParticipacoes);
        painelParticipacoes.setLayout(painelParticipacoesLayout);
        painelParticipacoesLayout.setHorizontalGroup(
            painelParticipacoesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(painelParticipacoesLayout.createSequentialGroup()
                .addContainerGap()
                .add(scrollParticipacoes, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 440, Short.MAX_VALUE)
                .addContainerGap())
        );
        painelParticipacoesLayout.setVerticalGroup(
            painelParticipacoesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(painelParticipacoesLayout.createSequentialGroup()
                .addContainerGap()
                .add(scrollParticipacoes, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 295, Short.MAX_VALUE)
                .addContainerGap())
        );

        abas.addTab("Participações Societárias", painelParticipacoes);

        listaEspecies.setModel(new DefaultListModel());
        scrollEspecies.setViewportView(listaEspecies);

        org.jdesktop.layout.GroupLayout painelEspeciesLayout = new org.jdesktop.layout.GroupLayout(painelEspecies);
        painelEspecies.setLayout(painelEspeciesLayout);
        painelEspeciesLayout.setHorizontalGroup(
            painelEspeciesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(painelEspeciesLayout.createSequentialGroup()
                .addContainerGap()
                .add(scrollEspecies, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 440, Short.MAX_VALUE)
                .addContainerGap())
        );
        painelEspeciesLayout.setVerticalGroup(
            painelEspeciesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(painelEspeciesLayout.createSequentialGroup()
                .addContainerGap()
                .add(scrollEspecies, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 295, Short.MAX_VALUE)
                .addContainerGap())
        );

        abas.addTab("Espécies", painelEspecies);

        org.jdesktop.layout.GroupLayout painelSelecaoItensLayout = new org.jdesktop.layout.GroupLayout(painelSelecaoItens);
        painelSelecaoItens.setLayout(painelSelecaoItensLayout);
        // The tabs and the filter editor share one column, with the filter at a fixed 25 pixels
        // high above the tabs.
        painelSelecaoItensLayout.setHorizontalGroup(
            painelSelecaoItensLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, painelSelecaoItensLayout.createSequentialGroup()
                .addContainerGap()
                .add(painelSelecaoItensLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                    .add(org.jdesktop.layout.GroupLayout.LEADING, abas)
                    .add(org.jdesktop.layout.GroupLayout.LEADING, filtroItens, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        painelSelecaoItensLayout.setVerticalGroup(
            painelSelecaoItensLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(painelSelecaoItensLayout.createSequentialGroup()
                .addContainerGap()
                .add(filtroItens, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 25, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(abas)
                .addContainerGap())
        );

        rotuloCpf.setText("CPF selecionado:");
        rotuloCpf.setFont(new java.awt.Font("Tahoma", 1, 11));
        // Placeholder that stays visible only when the no-argument constructor is used.
        textoCpfValor.setText("Vários");

        org.jdesktop.layout.GroupLayout painelCpfLayout = new org.jdesktop.layout.GroupLayout(painelCpf);
        painelCpf.setLayout(painelCpfLayout);
        // Inside the bordered panel, the CPF label and value form the top row. Below it the format
        // panel sits at its preferred width, and the item panel takes the remaining width to its
        // right. The warning text spans the width underneath.
        painelCpfLayout.setHorizontalGroup(
            painelCpfLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(painelCpfLayout.createSequentialGroup()
                .add(painelCpfLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(painelCpfLayout.createSequentialGroup()
                        .addContainerGap()
                        .add(rotuloCpf, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 123, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .add(44, 44, 44)
                        .add(textoCpfValor, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .add(painelCpfLayout.createSequentialGroup()
                        .add(6, 6, 6)
                        .add(painelCpfLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                            .add(textoAtencao, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .add(painelCpfLayout.createSequentialGroup()
                                .add(painelSelecaoDocumento, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
                                .add(painelSelecaoItens, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))))
                .addContainerGap())
        );
        painelCpfLayout.setVerticalGroup(
            painelCpfLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(painelCpfLayout.createSequentialGroup()
                .add(11, 11, 11)
                .add(painelCpfLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(rotuloCpf, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(textoCpfValor, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .add(18, 18, 18)
                .add(painelCpfLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(painelSelecaoItens, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(painelSelecaoDocumento, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, 27, Short.MAX_VALUE)
                .add(textoAtencao, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 27, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        // Stacks the bordered panel above the button row with an 18-pixel gap; extra height goes
        // below the buttons.
        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(painelCpf, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(painelBotoes, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(painelCpf, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(18, 18, 18)
                .add(painelBotoes, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }

    /**
     * Ignores valor and only refreshes the help ID.
     */
    void opcaoAlterada(String valor)
    {
        atualizarAjuda();
    }

    /**
     * Direct printing needs a confirmation, because the || short-circuits only when the format is
     * not IMPRIMIR; declining the dialog leaves the window open and does nothing. The report type
     * depends on the array length: with more than one statement the filter is ignored and the
     * whole array is passed.
     */
    void botaoOkActionPerformed(ActionEvent evt)
    {
        // a impressao direta exige confirmacao do usuario
        if (!"IMPRIMIR".equals(formatoSaida.getInformacao().asString())
            || Dialogs.confirm(null, "Se houver uma impressora instalada, a impress\u00e3o ser\u00e1 enviada diretamente para ela, confirma a impress\u00e3o?"))
        {
            // The current cursor is saved so it can be put back once the report call returns.
            Cursor cursor = getCursor();
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            // The window is hidden before the report is built, so the viewer or print dialog does
            // not open behind it.
            Dialogs.hideRootWindow(this);

            String formato = formatoSaida.getInformacao().getConteudoFormatado();

            // Stays in use only when the array is empty, because neither branch below applies
            // then.
            RelatorioGCAP relatorio = new RelatorioDemonstrativo(null);
            if (demonstrativos.length > 1)
            {
                relatorio = new RelatorioDemonstrativo(demonstrativos);
            }
            if (demonstrativos.length == 1)
            {
                DemonstrativoGCAP demonstrativo = demonstrativos[0];
                if ("SELECIONADOS".equals(filtroItens.getInformacao().getConteudoFormatado()))
                {
                    int[][] selecionados = new int[4][];
                    selecionados[0] = listaBensImoveis.getSelectedIndices();
                    selecionados[1] = listaBensMoveis.getSelectedIndices();
                    selecionados[2] = listaParticipacoes.getSelectedIndices();
                    selecionados[3] = listaEspecies.getSelectedIndices();
                    relatorio = new RelatorioDemonstrativo(demonstrativo, selecionados);
                }
                else
                {
                    relatorio = new RelatorioDemonstrativo(demonstrativo, null);
                }
            }

            // Any format other than VISUALIZAR or IMPRIMIR, including the PDF key, falls through
            // to gerarPDF.
            if ("VISUALIZAR".equals(formato))
            {
                relatorio.visualizar();
            }
            else if ("IMPRIMIR".equals(formato))
            {
                relatorio.imprimir();
            }
            else
            {
                relatorio.gerarPDF();
            }

            setCursor(cursor);
        }
    }

    /**
     * Hides the window only, with no report built.
     */
    void botaoCancelarActionPerformed(ActionEvent evt)
    {
        Dialogs.hideRootWindow(this);
    }
}
