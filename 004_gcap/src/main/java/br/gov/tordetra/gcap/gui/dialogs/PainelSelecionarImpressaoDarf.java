/*
 * Collects the user's choices for producing DARF documents for a single capital-gains
 * demonstrativo: the output mode (view, PDF or print), which receipt months and which items (real
 * estate, movable goods, corporate holdings). The constructor binds three Logico choices to
 * JEditLogico editors, fills the item lists from the demonstrativo and attaches observers. Each
 * item-list change stores its selected indices in bensSelecionados and recomputes the month list
 * from parcel receipt dates and cash-sale dates. On Ok the dialog closes, the choices are
 * validated, pending errors are checked with the demonstrativo opened without UI, and only then is
 * the selection handed to ImpressaoDarf or RelatorioDarf.
 */
package br.gov.tordetra.gcap.gui.dialogs;

import br.gov.tordetra.gcap.acoes.VerificarPendenciasAction;
import br.gov.tordetra.gcap.app.ConstantesImpressaoIf;
import br.gov.tordetra.gcap.entidades.DemonstrativoGCAP;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBem;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemMovel;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.entidades.alienacao.ParcelaAlienacao;
import br.gov.tordetra.gcap.entidades.alienacao.ParcelaAlienacaoBem;
import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.componente.JCustomTabbedPane;
import br.gov.tordetra.gcap.gui.componente.JEditLabel;
import br.gov.tordetra.gcap.gui.componente.JTituloForaPanel;
import br.gov.tordetra.gcap.gui.componente.JTituloPanel;
import br.gov.tordetra.gcap.gui.util.GuiUtil;
import br.gov.tordetra.gcap.impressao.ImpressaoDarf;
import br.gov.tordetra.gcap.impressao.RelatorioDarf;
import br.gov.tordetra.gcap.negocio.GCAPFacade;
import br.gov.tordetra.gcap.observador.ObservadorTela;
import br.gov.tordetra.gcap.util.DataUtil;
import classes.Mensagens;

import java.awt.AWTKeyStroke;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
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
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import serpro.ppgd.gui.xbeans.JEditLogico;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.Observador;
import serpro.ppgd.negocio.Pendencia;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.util.FabricaUtilitarios;
import serpro.ppgd.persistenciagenerica.HashInvalidoException;

/**
 * Swing panel shown inside a dialog; GuiUtil.fecharDialog(this) is how both buttons close that
 * dialog, while the panel object and its editors stay readable afterwards.
 */
public class PainelSelecionarImpressaoDarf extends javax.swing.JPanel implements ConstantesImpressaoIf{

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
    private static final long serialVersionUID = 1L;
    /**
     * Demonstrativos passed to the constructor; month filtering and printing act only when exactly
     * one is present, and several paths read element zero directly.
     */
    private DemonstrativoGCAP[] arrayDemonstrativos;
    /**
     * One slot per item kind: 0 real estate, 1 movable goods, 2 corporate holdings. A slot stays
     * null until its list fires a selection event, then holds selected positions that index
     * straight into the matching demonstrativo list.
     */
    private int[][] bensSelecionados = new int[3][];
    /**
     * Only reset through zerarMeses; the month list actually shown gets a fresh ListModelMesesDarf
     * built in filtraMesesQueContemDarf.
     */
    private ListModelMesesDarf listModelMeses;
	/**
	 * Enclosing instance needed to build the inner PendenciasDemonstrativo in temPendencia.
	 */
	private VerificarPendenciasAction verificarPendencias = new VerificarPendenciasAction();
	/**
	 * Filled by temPendencia with the error-level pendências of the selected items whenever it
	 * returns true.
	 */
	private VerificarPendenciasAction.PendenciasDemonstrativo pendenciasDemonstrativo;

    /**
     * Builds the components only; arrayDemonstrativos and listModelMeses stay null and no editor
     * gets a Logico value or observer.
     */
    public PainelSelecionarImpressaoDarf() {
        initComponents();
        inibirEnterNavegacaoFocoBotoes();
    }

    // Only TAB moves the focus forward from the buttons
    private void inibirEnterNavegacaoFocoBotoes() {
    	// Replacing the forward-traversal set with plain TAB alone means any other key that was in
    	// the default set no longer moves focus away from these three buttons; the same set
    	// instance is shared by all three.
    	Set<AWTKeyStroke> set = new HashSet<AWTKeyStroke>();
    	set.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0));

    	btnAjuda.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, set);
    	btnCancelar.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, set);
    	btnOk.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, set);
	}

	/**
	 * Construction order matters: the month model must exist before filtering, components must
	 * exist before any editor is touched, and the default option values must be in place before
	 * the first month filter runs.
	 */
	public PainelSelecionarImpressaoDarf(DemonstrativoGCAP[] pDdemonstrativos) {
        this.arrayDemonstrativos = pDdemonstrativos;
        listModelMeses = new ListModelMesesDarf();

        initComponents();

        // Replaces the A4 hint text that initComponents put in this label with the message for the
        // default VISUALIZAR mode.
        lblAtencaoImpressao.setText(Mensagens.getMensagem("vencimentodardiautil"));

        edtMeses.setBackground(Color.WHITE);
        edtBens.setBackground(Color.WHITE);
        edtSelecionarImpressao.setBackground(Color.WHITE);

        // The option codes stored here are the strings btnOkActionPerformed, imprimirDarf and the
        // type observer compare against, so they must stay in step with those comparisons.
        Logico selecaoRelatorio = new Logico();
        selecaoRelatorio.addOpcao("VISUALIZAR", "Visualizar");
        selecaoRelatorio.addOpcao("PDF", "Gerar imagem PDF");
        selecaoRelatorio.addOpcao("IMPRIMIR", "Imprimir");
        selecaoRelatorio.setConteudo("VISUALIZAR");
        edtSelecionarImpressao.setInformacao(selecaoRelatorio);

        Logico opcaoTodosOuSelecionados = new Logico();
        opcaoTodosOuSelecionados.addOpcao("TODOS", "Todos");
        opcaoTodosOuSelecionados.addOpcao("SELECIONADOS", "Um ou mais");
        opcaoTodosOuSelecionados.setConteudo("TODOS");
        edtBens.setInformacao(opcaoTodosOuSelecionados);

        setHabilitadoListaBensParaSelecao(false);

        // A separate Logico instance for months, so the month and item editors never share a value
        // or an observer list.
        opcaoTodosOuSelecionados = new Logico();
        opcaoTodosOuSelecionados.addOpcao("TODOS", "Todos");
        opcaoTodosOuSelecionados.addOpcao("SELECIONADOS", "Um ou mais");
        opcaoTodosOuSelecionados.setConteudo("TODOS");
        edtMeses.setInformacao(opcaoTodosOuSelecionados);
        edtMeses.getInformacao().setReadOnly(true);

        // The CPF label is read from the declaration currently held by GCAPFacade, not from the
        // demonstrativo passed in; with several demonstrativos the label keeps its "Vários" text.
        if(pDdemonstrativos.length == 1){
            String cpfDeclarante = GCAPFacade.getInstancia().getDeclaracao().getIdDemonstrativo().getCpf().formatado();
            this.lblCpf.setText(cpfDeclarante);
            carregarListasDeBensDemonstrativo(pDdemonstrativos[0]);
        }
        else{
            JRadioButton selecionados = (JRadioButton) edtBens.getRadios().get("Um ou mais");
            selecionados.setEnabled(false);
            zerarListas();
        }

        // Observers go on before the contents are set again below, so those later setConteudo
        // calls may notify them.
        adicionarObservadores();

        edtMeses.getInformacao().setConteudo("TODOS");
    	edtMeses.getInformacao().setReadOnly(false);
        
        filtraMesesQueContemDarf(null, null, null);
        edtBens.getInformacao().setConteudo("TODOS");

        edtMeses.setBackground(Color.WHITE);

        atualizaHelp("VISUALIZAR");

        inibirEnterNavegacaoFocoBotoes();
    }

    /**
     * The same help topic is bound to the panel and to the Ajuda button whatever output option is
     * passed in.
     */
    private void atualizaHelp(String opcaoSaidaRelatorio) {
        PlataformaPPGD.getPlataforma().setHelpID(this, "Como fazer para.../... Imprimir Darf");
        PlataformaPPGD.getPlataforma().setHelpID(btnAjuda, "Como fazer para.../... Imprimir Darf");
    }

    /**
     * Registers one observer each on the output-type, month-scope and item-scope editors.
     */
    private void adicionarObservadores() {
        adicionaObservadorTipoRelatorio();

        adicionaObservadorMeses();
        
        adicionaObservadorBens();
    }

    private void adicionaObservadorBens() {
        Observador lObservadorBens = new ObservadorTela() {

            public void notifica(Object observado, String nomePropriedade, Object valorAntigo, Object valorNovo) {
                Logico opcao = (Logico) observado;

                if(opcao.asString().equals("SELECIONADOS")){
                    setHabilitadoListaBensParaSelecao(true);
                }

                if( opcao.asString().equals("TODOS")){
                    setHabilitadoListaBensParaSelecao(false);
                }

                atualizarListaMesesDisponiveisPorBensSelecionados(bensSelecionados);
            }
        };

        edtBens.getInformacao().addObservador(lObservadorBens);
    }


    /**
     * Handles Ok: only the print option asks for confirmation first, and declining returns without
     * closing anything.
     */
    private void btnOkActionPerformed(java.awt.event.ActionEvent evt) {
        String opcaoSaidaRelatorio = edtSelecionarImpressao.getInformacao().asString();

        if ("IMPRIMIR".equals(opcaoSaidaRelatorio)) {
            if(!GuiUtil.mostrarConfirma(null, "Se houver uma impressora instalada, a impressão será enviada diretamente para ela, confirma a impressão?")){
            	return;
            }
        }

        // The wait cursor is set on this panel and restored after printing; the dialog is closed
        // before imprimir runs, so validation messages and reports appear with the dialog already
        // gone, and imprimir's result is not used.
        Cursor cursor = getCursor();
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        GuiUtil.fecharDialog(this);
        imprimir();
        setCursor(cursor);
    }

    private void lstBensImoveisValueChanged(javax.swing.event.ListSelectionEvent evt) {
        // Each list keeps its own slot up to date on every selection change, including
        // deselection, which stores an empty array rather than null.
        bensSelecionados[0] = ((JList) evt.getSource()).getSelectedIndices();
        atualizarListaMesesDisponiveisPorBensSelecionados(bensSelecionados);
    }

    private void lstBensMoveisValueChanged(javax.swing.event.ListSelectionEvent evt) {
        bensSelecionados[1] = ((JList) evt.getSource()).getSelectedIndices();
        atualizarListaMesesDisponiveisPorBensSelecionados(bensSelecionados);
    }

    private void lstPSocietariasValueChanged(javax.swing.event.ListSelectionEvent evt) {
        bensSelecionados[2] = ((JList) evt.getSource()).getSelectedIndices();
        atualizarListaMesesDisponiveisPorBensSelecionados(bensSelecionados);
    }

    private void adicionaObservadorMeses() {
        // Reads the editor's current value instead of valorNovo; only SELECIONADOS enables the
        // month list, any other value disables it.
        Observador lObservadorMeses = new ObservadorTela() {

            public void notifica(Object observado, String nomePropriedade, Object valorAntigo, Object valorNovo) {
                String escolhaMesesUsuario = edtMeses.getInformacao().asString();

                if( "SELECIONADOS".equals(escolhaMesesUsuario)){
                    lstMeses.setEnabled(true);
                }
                else{
                    lstMeses.setEnabled(false);
                }
            }
        };

        edtMeses.getInformacao().addObservador(lObservadorMeses);
    }

    /**
     * Adds to mesesComPagamento the zero-based month of each DARF-bearing event for the given
     * real-estate sales, using the month as both key and value so repeated months collapse into
     * one entry. Instalment sales contribute each parcel that has a tax due and a receipt date
     * whose most severe validation result is below ERRO; e.g. parcels received in months 03 and 07
     * add keys 2 and 6.
     */
    private void obterMesesPagamentoPrazoBensImoveis(List<AlienacaoBemImovel> listaBens, Map<Integer, Integer> mesesComPagamento) {
        for(AlienacaoBemImovel bem : listaBens){

                if(bem.isAlienacaoAPrazo()){
                    List<ParcelaAlienacaoBem> listaCPGC = bem.getColecaoParcelaAlienacao().itens();

                    for (int i = 0; i < listaCPGC.size(); i++) {
                        ParcelaAlienacaoBem cpgc = listaCPGC.get(i);
                        boolean dataValida =
                        cpgc.getDataRecebimento().validar().getPrimeiroRetornoValidacaoMaisSevero().getSeveridade() < RetornoValidacao.ERRO;
                        if (!cpgc.getImpostoDevido().isVazio() && dataValida) {
                            mesesComPagamento.put(Integer.valueOf(cpgc.getDataRecebimento().getMes())-1,Integer.valueOf(cpgc.getDataRecebimento().getMes())-1);
                        }
                    }
                }

                // For a transmission causa mortis decided in court (nature code matches and motive
                // is "1") the month comes from the final-judgment date, otherwise from the sale
                // date.
                Data dataConsiderada = null;
                if(String.valueOf(AlienacaoBem.CODIGO_NATUREZA_TRASMISSAO_CAUSA_MORTIS).equals(bem.getNatureza().naoFormatado()) && bem.getMotivoTransmissaoCausaMortisDecisaoJudicial().naoFormatado().equals("1")){
                	dataConsiderada = bem.getDataTransitoJulgado();
                }
                else{
                	dataConsiderada = bem.getDataAlienacao();
                }
                
                // Only non-exempt cash sales with a non-blank month count; the month text is then
                // parsed with Integer.valueOf, so it must be numeric. A sale dated month 11 adds
                // key 10.
                if(bem.isAlienacaoAVista() && !bem.isIsento() && dataConsiderada.getMes().trim().length()>0){
                    int mesDarf = Integer.valueOf(dataConsiderada.getMes());
                    mesesComPagamento.put(mesDarf-1, mesDarf-1);
                }

            }
    }

    /**
     * Same month rules as for real estate, applied to movable-goods sales; results merge into the
     * same map.
     */
    private void obterMesesPagamentoPrazoBensMoveis(List<AlienacaoBemMovel> listaBens, Map<Integer, Integer> mesesComPagamento) {
        for(AlienacaoBemMovel bem : listaBens){
                if(bem.isAlienacaoAPrazo()) {
                    List<ParcelaAlienacaoBem> listaCPGC = bem.getColecaoParcelaAlienacao().itens();

                    for (int i = 0; i < listaCPGC.size(); i++) {
                        ParcelaAlienacaoBem cpgc = listaCPGC.get(i);
                        boolean dataValida =
                        cpgc.getDataRecebimento().validar().getPrimeiroRetornoValidacaoMaisSevero().getSeveridade() < RetornoValidacao.ERRO;
                        if (!cpgc.getImpostoDevido().isVazio() && dataValida) {
                            mesesComPagamento.put(Integer.valueOf(cpgc.getDataRecebimento().getMes())-1,Integer.valueOf(cpgc.getDataRecebimento().getMes())-1);
                        }
                    }
                }

                Data dataConsiderada = null;
                if(String.valueOf(AlienacaoBem.CODIGO_NATUREZA_TRASMISSAO_CAUSA_MORTIS).equals(bem.getNatureza().naoFormatado()) && bem.getMotivoTransmissaoCausaMortisDecisaoJudicial().naoFormatado().equals("1")){
                	dataConsiderada = bem.getDataTransitoJulgado();
                }
                else{
                	dataConsiderada = bem.getDataAlienacao();
                }
                
                if(bem.isAlienacaoAVista() && !bem.isIsento() && dataConsiderada.getMes().trim().length()>0){
                    int mesDarf = Integer.valueOf(dataConsiderada.getMes());
                    mesesComPagamento.put(mesDarf-1, mesDarf-1);
                }

            }
    }

    /**
     * Same month rules applied to corporate-holding sales, merging into the same map with
     * zero-based month keys.
     */
    private void obterMesesPagamentoPrazoParticipacaoSoc(List<AlienacaoParticipacaoSocietaria> listaBens, Map<Integer, Integer> mesesComPagamento) {
            for(AlienacaoParticipacaoSocietaria partSoc : listaBens){

                if(partSoc.isAlienacaoAPrazo()){
                    List<ParcelaAlienacao> listaCPGC = partSoc.getColecaoParcelaAlienacao().itens();

                    for (int i = 0; i < listaCPGC.size(); i++) {
                        ParcelaAlienacao cpgc = listaCPGC.get(i);
                        boolean dataValida =
                        cpgc.getDataRecebimento().validar().getPrimeiroRetornoValidacaoMaisSevero().getSeveridade() < RetornoValidacao.ERRO;
                        if (!cpgc.getImpostoDevido().isVazio() && dataValida) {
                            mesesComPagamento.put(Integer.valueOf(cpgc.getDataRecebimento().getMes())-1,Integer.valueOf(cpgc.getDataRecebimento().getMes()));
                        }
                    }
                }

                Data dataConsiderada = null;
                if(String.valueOf(AlienacaoBem.CODIGO_NATUREZA_TRASMISSAO_CAUSA_MORTIS).equals(partSoc.getNatureza().naoFormatado()) && partSoc.getMotivoTransmissaoCausaMortisDecisaoJudicial().naoFormatado().equals("1")){
                	dataConsiderada = partSoc.getDataTransitoJulgado();
                }
                else{
                	dataConsiderada = partSoc.getDataAlienacao();
                }
                
                if(partSoc.isAlienacaoAVista() && !partSoc.isIsento() && dataConsiderada.getMes().trim().length()>0){
                
                        int mesDarf = Integer.valueOf(dataConsiderada.getMes());
                        mesesComPagamento.put(mesDarf-1, mesDarf-1);

                }

            }       
            
    }

    private void filtraMesesQueContemDarf(List<AlienacaoBemImovel> pListaBensImoveis,
                                          List<AlienacaoBemMovel> pListaBensMoveis,
                                          List<AlienacaoParticipacaoSocietaria> pListaBensPS
                                          ) {

        listModelMeses.zerarMeses();
        if( arrayDemonstrativos.length == 1){
            DemonstrativoGCAP demonstrativo = arrayDemonstrativos[0];
            Map<Integer, Integer> mesesComPagamento = new HashMap<Integer, Integer>();

            if ("TODOS".equals(edtBens.getInformacao().asString())) {
                pListaBensImoveis = demonstrativo.getBensImoveis().itens();
                pListaBensMoveis = demonstrativo.getBensMoveis().itens();
                pListaBensPS = demonstrativo.getParticipacoesSocietarias().itens();
            }

            obterMesesPagamentoPrazoBensImoveis(pListaBensImoveis, mesesComPagamento);
            obterMesesPagamentoPrazoBensMoveis(pListaBensMoveis, mesesComPagamento);
            obterMesesPagamentoPrazoParticipacaoSoc(pListaBensPS, mesesComPagamento);
            // A new model replaces the shown one, so any month the user had selected is dropped
            // whenever items change.
            ListModelMesesDarf listModelMesesEncontrados = new ListModelMesesDarf(mesesComPagamento);
            lstMeses.setModel(listModelMesesEncontrados);
        }

    }

    /**
     * Passes the editor's formatted content, which imprimirDarf compares against the option codes.
     */
    private boolean imprimir() {
        String lTipoRelatorio = edtSelecionarImpressao.getInformacao().getConteudoFormatado();
        return imprimirDarf(lTipoRelatorio);
    }

    private void adicionaObservadorTipoRelatorio() {
        // Any output value other than VISUALIZAR or PDF switches the warning label to the second
        // message key; returning to either of those two restores the default one.
        Observador lObservadorTipoRelatorio = new ObservadorTela() {

            public void notifica(Object observado, String nomePropriedade, Object valorAntigo, Object valorNovo) {
                String stringNovo = valorNovo.toString();
                if (!"VISUALIZAR".equals(stringNovo)&& !"PDF".equals(stringNovo)) {
                    lblAtencaoImpressao.setText(Mensagens.getMensagem("vencimentodardiautilmaispapela4"));
                } else {
                    lblAtencaoImpressao.setText(Mensagens.getMensagem("vencimentodardiautil"));
                }
                atualizaHelp(stringNovo);
            }
        };

        edtSelecionarImpressao.getInformacao().addObservador(lObservadorTipoRelatorio);
    }


    /**
     * The tab pane is toggled together with the three lists so the user cannot switch tabs either
     * while selection is off.
     */
    private void setHabilitadoListaBensParaSelecao (boolean isHabilitado){
        tabBens.setEnabled(isHabilitado);
        lstBensImoveis.setEnabled(isHabilitado);
        lstBensMoveis.setEnabled(isHabilitado);
        lstPSocietarias.setEnabled(isHabilitado);
    }

    /**
     * Each model reads the demonstrativo's lists live, so row i of a JList is item i of the
     * matching list; bensSelecionados and the later index lookups rely on that position match.
     */
    private void carregarListasDeBensDemonstrativo(DemonstrativoGCAP demonstrativo){
        final List<AlienacaoBemMovel> listaBensMoveis = demonstrativo.getBensMoveis().itens();
        final List<AlienacaoBemImovel> listaBensImoveis = demonstrativo.getBensImoveis().itens();
        final List<AlienacaoParticipacaoSocietaria> listaPSocietarias = demonstrativo.getParticipacoesSocietarias().itens();

        this.lstBensMoveis.setModel(new AbstractListModel() {  public int getSize() { return listaBensMoveis.size(); }
            public Object getElementAt(int i) { return listaBensMoveis.get(i).getBemMovel().getEspecificacao(); }    });
        this.lstBensImoveis.setModel(new AbstractListModel() { public int getSize() { return listaBensImoveis.size(); }
            public Object getElementAt(int i) { return listaBensImoveis.get(i).getBemImovel().getEspecificacao(); }   });
        this.lstPSocietarias.setModel(new AbstractListModel() { public int getSize() { return listaPSocietarias.size(); }
            public Object getElementAt(int i) { return listaPSocietarias.get(i).getParticipacaoSocietaria().getNome(); }  });
        
    }

    /**
     * Does nothing itself; help for the button is registered through setHelpID in atualizaHelp.
     */
    private void btnAjudaActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        GuiUtil.fecharDialog(this);
    }

    private int[] getMesesSelecionados(){
        Object[] nomesMesesSelecionados = null;

        if("SELECIONADOS".equals(edtMeses.getInformacao().getConteudoFormatado())){
            nomesMesesSelecionados = lstMeses.getSelectedValues();
        }

        int[] indiceRealDoMes = null;

        if ( nomesMesesSelecionados != null ){

            indiceRealDoMes = new int[nomesMesesSelecionados.length];

            for(int i = 0; i < nomesMesesSelecionados.length; i++){
                String nomeMes = nomesMesesSelecionados[i].toString();
                indiceRealDoMes[i] = DataUtil.getNumeroMesPorNomeExtenso(nomeMes);
            }
        }

        return indiceRealDoMes;
    }

    /**
     * Builds and lays out every component; the list models set here remain only until the
     * demonstrativo constructor loads real items or empties the lists, and in the
     * multi-demonstrativo case the month list keeps its twelve names.
     */
    private void initComponents() {
        this.jTituloForaPanel1 = new JTituloForaPanel();
        this.pnlBotoes = new JPanel();
        this.btnOk = new javax.swing.JButton();
        this.btnCancelar = new javax.swing.JButton();
        this.btnAjuda = new javax.swing.JButton();
        this.jTituloForaPanel2 = new JTituloForaPanel();
        this.lblAtencaoImpressao = new JEditLabel();
        this.gcapTitledPanel1 = new JTituloPanel();
        this.edtSelecionarImpressao = new JEditLogico();
        this.gcapTitledPanel2 = new JTituloPanel();
        this.lblMeses = new JEditLabel();
        this.edtMeses = new JEditLogico();
        this.scrollMeses = new JScrollPane();
        this.lstMeses = new JList();
        this.gcapTitledPanel3 = new JTituloPanel();
        this.edtBens = new JEditLogico();
        this.tabBens = new JCustomTabbedPane();
        this.pnlBensImoveis = new JPanel();
        this.scrollBensImoveis = new JScrollPane();
        this.lstBensImoveis = new JList();
        this.pnlBensMoveis = new JPanel();
        this.scrollBensMoveis = new JScrollPane();
        this.lstBensMoveis = new JList();
        this.pnlPSocietarias = new JPanel();
        this.scrollPSocietarias = new JScrollPane();
        this.lstPSocietarias = new JList();
        this.lblCpfSelecionado = new JEditLabel();
        this.lblCpf = new JEditLabel();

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

        this.jTituloForaPanel2.setTitulo("");

        // Overwritten right after construction by the message-key text in the demonstrativo
        // constructor.
        this.lblAtencaoImpressao.setText("<html><body><p>Atenção: para melhor qualidade na impressão do Demonstrativo, configure a impressora para papel tamanho A4.</p></body></html>");
        this.lblAtencaoImpressao.setAlignmentX(0.5F);
        this.lblAtencaoImpressao.setMinimumSize(new java.awt.Dimension(99, 27));

        this.gcapTitledPanel1.setTitulo("Selecione a opção desejada");

        GroupLayout gcapTitledPanel1Layout = new GroupLayout(this.gcapTitledPanel1);
        this.gcapTitledPanel1.setLayout(gcapTitledPanel1Layout);
        gcapTitledPanel1Layout.setHorizontalGroup(
            gcapTitledPanel1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(gcapTitledPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .add(edtSelecionarImpressao, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                .addContainerGap())
        );
        gcapTitledPanel1Layout.setVerticalGroup(
            gcapTitledPanel1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(edtSelecionarImpressao, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        this.gcapTitledPanel2.setTitulo("Seleção de Meses");

        this.lblMeses.setText("<html><body><p>Selecione o mês de RECEBIMENTO cujo Darf você deseja imprimir. O vencimento é o último dia útil do mês seguinte ao do recebimento.</p></body></html>");

        this.edtMeses.setCorBackgroundComponenteReadOnly(Color.white);
        this.edtMeses.setOrientacaoTexto(0);

        this.scrollMeses.setNextFocusableComponent(lstMeses);

        this.lstMeses.setModel(new AbstractListModel() {
            String[] strings = { "Janeiro", "Fevereiro", "Março", "Abril", "Maio", "Junho", "Julho", "Agosto", "Setembro", "Outubro", "Novembro", "Dezembro" };
            public int getSize() { return strings.length; }
            public Object getElementAt(int i) { return strings[i]; }
        });
        this.lstMeses.setEnabled(false);
        this.scrollMeses.setViewportView(lstMeses);

        GroupLayout gcapTitledPanel2Layout = new GroupLayout(this.gcapTitledPanel2);
        this.gcapTitledPanel2.setLayout(gcapTitledPanel2Layout);
        gcapTitledPanel2Layout.setHorizontalGroup(
            gcapTitledPanel2Layout.createParallelGroup(GroupLayout.LEADING)
            .add(gcapTitledPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .add(gcapTitledPanel2Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(GroupLayout.TRAILING, lblMeses, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                    .add(GroupLayout.TRAILING, scrollMeses, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                    .add(edtMeses, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE))
                .addContainerGap())
        );
        gcapTitledPanel2Layout.setVerticalGroup(
            gcapTitledPanel2Layout.createParallelGroup(GroupLayout.LEADING)
            .add(gcapTitledPanel2Layout.createSequentialGroup()
                .add(lblMeses, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(edtMeses, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .add(9, 9, 9)
                .add(scrollMeses)
                .addContainerGap())
        );

        this.gcapTitledPanel3.setTitulo("Seleção de Itens");

        this.edtBens.setOrientacaoTexto(0);

        this.pnlBensImoveis.setNextFocusableComponent(scrollBensImoveis);

        this.scrollBensImoveis.setNextFocusableComponent(lstBensImoveis);

        this.lstBensImoveis.setModel(new AbstractListModel() {
            String[] strings = { "Mansão Flanboyant", "Village Carpedien" };
            public int getSize() { return strings.length; }
            public Object getElementAt(int i) { return strings[i]; }
        });
        // Every selection change is routed to the handler that updates slot 0 of bensSelecionados.
        this.lstBensImoveis.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent evt) {
                lstBensImoveisValueChanged(evt);
            }
        });
        this.scrollBensImoveis.setViewportView(lstBensImoveis);

        GroupLayout pnlBensImoveisLayout = new GroupLayout(pnlBensImoveis);
        this.pnlBensImoveis.setLayout(pnlBensImoveisLayout);
        pnlBensImoveisLayout.setHorizontalGroup(
            pnlBensImoveisLayout.createParallelGroup(GroupLayout.LEADING)
            .add(pnlBensImoveisLayout.createSequentialGroup()
                .addContainerGap()
                .add(scrollBensImoveis, GroupLayout.DEFAULT_SIZE, 439, Short.MAX_VALUE)
                .addContainerGap())
        );
        pnlBensImoveisLayout.setVerticalGroup(
            pnlBensImoveisLayout.createParallelGroup(GroupLayout.LEADING)
            .add(pnlBensImoveisLayout.createSequentialGroup()
                .addContainerGap()
                .add(scrollBensImoveis, GroupLayout.DEFAULT_SIZE, 417, Short.MAX_VALUE)
                .addContainerGap())
        );

        // Tab order is real estate, movable goods, corporate holdings, the same order as the slots
        // in bensSelecionados.
        this.tabBens.addTab("Bens Imóveis", pnlBensImoveis);

        this.pnlBensMoveis.setNextFocusableComponent(scrollBensMoveis);

        this.scrollBensMoveis.setNextFocusableComponent(lstBensMoveis);

        this.lstBensMoveis.setModel(new AbstractListModel() {
            String[] strings = { "Astra", "Golf", "I-30" };
            public int getSize() { return strings.length; }
            public Object getElementAt(int i) { return strings[i]; }
        });
        // Routes selection changes to the handler for slot 1.
        this.lstBensMoveis.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent evt) {
                lstBensMoveisValueChanged(evt);
            }
        });
        this.scrollBensMoveis.setViewportView(lstBensMoveis);

        GroupLayout pnlBensMoveisLayout = new GroupLayout(pnlBensMoveis);
        this.pnlBensMoveis.setLayout(pnlBensMoveisLayout);
        pnlBensMoveisLayout.setHorizontalGroup(
            pnlBensMoveisLayout.createParallelGroup(GroupLayout.LEADING)
            .add(pnlBensMoveisLayout.createSequentialGroup()
                .addContainerGap()
                .add(scrollBensMoveis, GroupLayout.DEFAULT_SIZE, 439, Short.MAX_VALUE)
                .addContainerGap())
        );
        pnlBensMoveisLayout.setVerticalGroup(
            pnlBensMoveisLayout.createParallelGroup(GroupLayout.LEADING)
            .add(pnlBensMoveisLayout.createSequentialGroup()
                .addContainerGap()
                .add(scrollBensMoveis, GroupLayout.DEFAULT_SIZE, 417, Short.MAX_VALUE)
                .addContainerGap())
        );

        this.tabBens.addTab("Bens Móveis", pnlBensMoveis);

        this.pnlPSocietarias.setNextFocusableComponent(scrollPSocietarias);

        this.scrollPSocietarias.setNextFocusableComponent(lstPSocietarias);

        this.lstPSocietarias.setModel(new AbstractListModel() {
            String[] strings = { "Petro 4", "Vale 5", "BB" };
            public int getSize() { return strings.length; }
            public Object getElementAt(int i) { return strings[i]; }
        });
        // Routes selection changes to the handler for slot 2.
        this.lstPSocietarias.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent evt) {
                lstPSocietariasValueChanged(evt);
            }
        });
        this.scrollPSocietarias.setViewportView(lstPSocietarias);

        GroupLayout pnlPSocietariasLayout = new GroupLayout(pnlPSocietarias);
        this.pnlPSocietarias.setLayout(pnlPSocietariasLayout);
        pnlPSocietariasLayout.setHorizontalGroup(
            pnlPSocietariasLayout.createParallelGroup(GroupLayout.LEADING)
            .add(pnlPSocietariasLayout.createSequentialGroup()
                .addContainerGap()
                .add(scrollPSocietarias, GroupLayout.DEFAULT_SIZE, 439, Short.MAX_VALUE)
                .addContainerGap())
        );
        pnlPSocietariasLayout.setVerticalGroup(
            pnlPSocietariasLayout.createParallelGroup(GroupLayout.LEADING)
            .add(pnlPSocietariasLayout.createSequentialGroup()
                .addContainerGap()
                .add(scrollPSocietarias, GroupLayout.DEFAULT_SIZE, 417, Short.MAX_VALUE)
                .addContainerGap())
        );

        this.tabBens.addTab("Participações Societárias", pnlPSocietarias);

        GroupLayout gcapTitledPanel3Layout = new GroupLayout(this.gcapTitledPanel3);
        this.gcapTitledPanel3.setLayout(gcapTitledPanel3Layout);
        gcapTitledPanel3Layout.setHorizontalGroup(
            gcapTitledPanel3Layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, gcapTitledPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .add(gcapTitledPanel3Layout.createParallelGroup(GroupLayout.TRAILING)
                    .add(1, tabBens)
                    .add(1, edtBens, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        gcapTitledPanel3Layout.setVerticalGroup(
            gcapTitledPanel3Layout.createParallelGroup(GroupLayout.LEADING)
            .add(gcapTitledPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .add(edtBens, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(tabBens, GroupLayout.DEFAULT_SIZE, 493, Short.MAX_VALUE)
                .addContainerGap())
        );

        this.lblCpfSelecionado.setText("CPF selecionado:");
        // Style value 1 is Font.BOLD, at 11 points.
        this.lblCpfSelecionado.setFont(new java.awt.Font("Tahoma", 1, 11));

        // Shown as-is when several demonstrativos are given; the single-demonstrativo constructor
        // replaces it with the formatted CPF.
        this.lblCpf.setText("Vários");

        GroupLayout jTituloForaPanel2Layout = new GroupLayout(jTituloForaPanel2);
        jTituloForaPanel2.setLayout(jTituloForaPanel2Layout);
        jTituloForaPanel2Layout.setHorizontalGroup(
            jTituloForaPanel2Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jTituloForaPanel2Layout.createSequentialGroup()
                .add(jTituloForaPanel2Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(lblAtencaoImpressao, GroupLayout.DEFAULT_SIZE, 786, Short.MAX_VALUE)
                    .add(jTituloForaPanel2Layout.createSequentialGroup()
                        .add(lblCpfSelecionado, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(lblCpf, GroupLayout.PREFERRED_SIZE, 613, GroupLayout.PREFERRED_SIZE))
                    .add(jTituloForaPanel2Layout.createSequentialGroup()
                        .add(jTituloForaPanel2Layout.createParallelGroup(GroupLayout.LEADING, false)
                            .add(gcapTitledPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .add(gcapTitledPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .add(18, 18, 18)
                        .add(gcapTitledPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addContainerGap())
        );
        jTituloForaPanel2Layout.setVerticalGroup(
            jTituloForaPanel2Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jTituloForaPanel2Layout.createSequentialGroup()
                .add(jTituloForaPanel2Layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(lblCpfSelecionado, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(lblCpf, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(jTituloForaPanel2Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jTituloForaPanel2Layout.createSequentialGroup()
                        .add(gcapTitledPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.UNRELATED)
                        .add(gcapTitledPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .add(gcapTitledPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(lblAtencaoImpressao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        this.btnOk.setMnemonic('o');
        this.btnOk.setText("Ok");
        this.btnOk.setPreferredSize(new java.awt.Dimension(90, 27));
        this.btnOk.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnOkActionPerformed(evt);
            }
        });

        this.btnCancelar.setMnemonic('c');
        this.btnCancelar.setText("Cancelar");
        this.btnCancelar.setPreferredSize(new java.awt.Dimension(90, 27));
        this.btnCancelar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });

        this.btnAjuda.setMnemonic('a');
        this.btnAjuda.setText("Ajuda");
        this.btnAjuda.setPreferredSize(new java.awt.Dimension(90, 27));
        this.btnAjuda.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnAjudaActionPerformed(evt);
            }
        });

        // Top-level layout: the content panel is fixed at 613 pixels high, with the button row
        // aligned to the right below it.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                        .add(layout.createParallelGroup(GroupLayout.TRAILING)
                            .add(1, jTituloForaPanel2, GroupLayout.DEFAULT_SIZE, 798, Short.MAX_VALUE)
                            .add(1, pnlBotoes, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addContainerGap())
                    .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                        .add(0, 0, Short.MAX_VALUE)
                        .add(btnOk, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .add(5, 5, 5)
                        .add(btnCancelar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .add(5, 5, 5)
                        .add(btnAjuda, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .add(22, 22, 22)))
            )
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(jTituloForaPanel2, GroupLayout.PREFERRED_SIZE, 613, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(pnlBotoes, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(btnOk, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(btnCancelar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(btnAjuda, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
    }

    /**
     * One empty model instance is shared by all three lists, leaving nothing to select when
     * several demonstrativos are shown.
     */
    private void zerarListas() {
        AbstractListModel modeloVazio = new AbstractListModel() { public int getSize() { return 0; }
        public Object getElementAt(int i) { return null; } };

        this.lstBensMoveis.setModel(modeloVazio);
        this.lstBensImoveis.setModel(modeloVazio);
        this.lstPSocietarias.setModel(modeloVazio);
    }

    /**
     * Turns stored list positions into the actual items of the first demonstrativo and recomputes
     * the months from them. A null slot contributes nothing; e.g. slots {[1], null, [0, 2]} give
     * one real-estate item, no movable goods and two corporate holdings.
     */
    private void atualizarListaMesesDisponiveisPorBensSelecionados(int[][] pBensSelecionados) {
        int[] imoveisSelecionados = pBensSelecionados[0];
        int[] moveisSelecionados = pBensSelecionados[1];
        int[] psSelecionados = pBensSelecionados[2];

        List<AlienacaoBemImovel> listaBensImoveis = new ArrayList<AlienacaoBemImovel>();
        List<AlienacaoBemMovel> listaBensMoveis = new ArrayList<AlienacaoBemMovel>();
        List<AlienacaoParticipacaoSocietaria> listaBensPS = new ArrayList<AlienacaoParticipacaoSocietaria>();

        DemonstrativoGCAP demonstrativo = arrayDemonstrativos[0];

        if (imoveisSelecionados != null) {
            for (int i = 0; i < imoveisSelecionados.length; i++) {
                listaBensImoveis.add((AlienacaoBemImovel) demonstrativo.getBensImoveis().recuperarLista().get(imoveisSelecionados[i]));
            }
        }

        if (moveisSelecionados != null) {
            for (int i = 0; i < moveisSelecionados.length; i++) {
                listaBensMoveis.add((AlienacaoBemMovel) demonstrativo.getBensMoveis().recuperarLista().get(moveisSelecionados[i]));
            }
        }

        if (psSelecionados != null) {
            for (int i = 0; i < psSelecionados.length; i++) {
                listaBensPS.add((AlienacaoParticipacaoSocietaria) demonstrativo.getParticipacoesSocietarias().recuperarLista().
                        get(psSelecionados[i]));
            }
        }

        filtraMesesQueContemDarf(listaBensImoveis, listaBensMoveis, listaBensPS);
    }

    private boolean imprimirDarf(String opcaoSaidaRelatorio) {

        RelatorioDarf relatorioDarf = new RelatorioDarf(null, null);
        if(arrayDemonstrativos.length > 1){
            return false;
        }

        boolean isValido = false;
        DemonstrativoGCAP demonstrativo = null;
        int[][] itemDados = null;
        int[] mesesParaImprimir = null;

        if ( arrayDemonstrativos.length == 1 ) {
            demonstrativo = arrayDemonstrativos[0];
            itemDados = getArrayBensSelecionadosDarf();
            mesesParaImprimir = getMesesSelecionados();
            isValido = validarImpressaoDarf();
        }

        if (isValido) {

        	try {
				// The demonstrativo is opened without UI around the pendency check; every later
				// branch closes it again before returning or printing.
				ControladorGui.abrirDemonstrativoSemUI(this.arrayDemonstrativos[0].getIdDemonstrativo());
			} catch (HashInvalidoException e) {
			}
            
        	DemonstrativoGCAP decAtual = arrayDemonstrativos[0];
            
        	if(this.edtBens.getInformacao().formatado().equals("TODOS")){

    			VerificarPendenciasAction verificarPendenciasAction = new VerificarPendenciasAction();
    			VerificarPendenciasAction.PendenciasDemonstrativo pendencias = verificarPendenciasAction.obterPendencias(decAtual);

    			if(pendencias.getTotalErros() > 0){

    				// On errors, Yes clears the declaration cache, reopens the demonstrativo with
    				// its UI and shows the pendency list, while No just closes it; both return
    				// true without producing any DARF.
    				if(JOptionPane.YES_OPTION == JOptionPane.showConfirmDialog(
    						this.getParent(), 
    						Mensagens.getMensagem("ErroImprimirDarfErrosImpeditivosExibirListaPendencias", new String[] {""}), 
    						"Confirmação", 
    						JOptionPane.YES_NO_OPTION, 
    						JOptionPane.QUESTION_MESSAGE))
    				{
    					GCAPFacade.limpaCacheDeclaracoes();

    					try {
    						ControladorGui.fecharDemonstrativoSemUI();
    						ControladorGui.abrirDemonstrativo(decAtual.getIdDemonstrativo(), true);
    					} catch (Exception e) {
    						e.printStackTrace();
    						return false;
    					}

    					verificarPendenciasAction.exibirPendencias(pendencias);

    					return true;

    				}else{

    					ControladorGui.fecharDemonstrativoSemUI();
    					
    					return true;
    				}
    			}

    			ControladorGui.fecharDemonstrativoSemUI();    			
    		} 
    		else{

    			// Errors among the selected items close the demonstrativo, show a warning and stop
    			// without output.
    			if (this.temPendencia()){

    				ControladorGui.fecharDemonstrativoSemUI();
    				GuiUtil.mostrarAviso("ErroImprimirDarfErrosImpeditivos");

					return true;
				}

				ControladorGui.fecharDemonstrativoSemUI();
			}

            // Viewing shows the DARF PDFs on the platform's main panel from the same
            // demonstrativo, item indices and months.
            if ( "VISUALIZAR".equals(opcaoSaidaRelatorio) )  {
                ImpressaoDarf impressaoDarf = new ImpressaoDarf();
                impressaoDarf.exibirPdfsDarfsBens(PlataformaPPGD.getPlataforma().getPainelPrincipal(), demonstrativo, itemDados, mesesParaImprimir);
                return true;
            }
            
            // Print and PDF build the DARF from the same selection through the report.
            relatorioDarf = new RelatorioDarf(demonstrativo, itemDados, mesesParaImprimir);
            if ( "IMPRIMIR".equals(opcaoSaidaRelatorio) )  {
                relatorioDarf.imprimir();
            } else {
                relatorioDarf.gerarPDF();
            }
            return true;
        }

        return false;
    }

	private boolean temPendencia() {
		DemonstrativoGCAP demonstrativo = arrayDemonstrativos[0];
		
        List<AlienacaoBemImovel> bensImoveisSelecionados = new ArrayList<AlienacaoBemImovel>();
        List<AlienacaoBemImovel> bensImoveis = demonstrativo.getBensImoveis().itens();
        List<AlienacaoBemMovel> bensMoveisSelecionados = new ArrayList<AlienacaoBemMovel>();
        List<AlienacaoBemMovel> bensMoveis = demonstrativo.getBensMoveis().itens();
        List<AlienacaoParticipacaoSocietaria> participacaoSocSelecionados = new ArrayList<AlienacaoParticipacaoSocietaria>();
        List<AlienacaoParticipacaoSocietaria> participacaoSocs = demonstrativo.getParticipacoesSocietarias().itens();

        if (this.edtBens.getInformacao().formatado().equals("TODOS")) {
			bensImoveisSelecionados = bensImoveis;
			bensMoveisSelecionados = bensMoveis;
			participacaoSocSelecionados = participacaoSocs;
		}else{	
			// Positions come from the JList listeners and index itens(), matching the order the
			// list models display.
			if (this.bensSelecionados[0] != null) {
				for (int i = 0; i < this.bensSelecionados[0].length; i++) {
					bensImoveisSelecionados.add(bensImoveis.get(bensSelecionados[0][i]));
				}
			}

			if (this.bensSelecionados[1] != null) {
				for (int i = 0; i < this.bensSelecionados[1].length; i++) {
					bensMoveisSelecionados.add(bensMoveis.get(bensSelecionados[1][i]));
				}
			}

			if (this.bensSelecionados[2] != null) {
				for (int i = 0; i < this.bensSelecionados[2].length; i++) {
					participacaoSocSelecionados.add(participacaoSocs.get(bensSelecionados[2][i]));
				}
			}
		}
        
        List<Pendencia> listaPendencias = new ArrayList<Pendencia>();
        
        for (AlienacaoBemImovel alienacaoBemImovel : bensImoveisSelecionados) {
        	listaPendencias.addAll(FabricaUtilitarios.verificarPendencias(alienacaoBemImovel));
        }
        for (AlienacaoBemMovel alienacaoBemMovel : bensMoveisSelecionados) {
        	listaPendencias.addAll(FabricaUtilitarios.verificarPendencias(alienacaoBemMovel));
        }
        for (AlienacaoParticipacaoSocietaria alienacaoParticSoc : participacaoSocSelecionados) {
        	listaPendencias.addAll(FabricaUtilitarios.verificarPendencias(alienacaoParticSoc));
        }
        
        List<Pendencia> listaPendenciasErro = new ArrayList<Pendencia>();
        for (Pendencia pendencia : listaPendencias) {
        	if(pendencia.getSeveridade() == RetornoValidacao.ERRO){
        		listaPendenciasErro.add(pendencia);
        	}
		}
        
        if(listaPendenciasErro.size() > 0){
        	VerificarPendenciasAction.PendenciasDemonstrativo pendencias = verificarPendencias.new PendenciasDemonstrativo(listaPendenciasErro, 0, 0);
        	this.pendenciasDemonstrativo = pendencias;

        	return true;
        }
		
		return false;
	}

    private boolean validarImpressaoDarf() {
        DemonstrativoGCAP demonstrativo = arrayDemonstrativos[0];
        boolean isMesesConsistentes;
        boolean isBensConsistentes;

        int[] mesesParaImprimir = getMesesSelecionados();

        boolean selecionouAlgumMes = (mesesParaImprimir != null) && (mesesParaImprimir.length > 0);

        String lOpcaoMeses = edtMeses.getInformacao().getConteudoFormatado();
        isMesesConsistentes = ( selecionouAlgumMes   && lOpcaoMeses.equals("SELECIONADOS") ) ||
                              ( lOpcaoMeses.equals("TODOS") );

        if(!isMesesConsistentes){
            GuiUtil.mostrarErro("É necessário escolher ao menos um mês para a geração do DARF.");
            return false;
        }

        boolean selecionouAlgumBem = false;
        if (bensSelecionados != null) {
            for (int[] selecionadosTipo : bensSelecionados) {
                if (selecionadosTipo != null && selecionadosTipo.length > 0) {
                    selecionouAlgumBem = true;
                }
            }
        }
        String lOpcaoBens = edtBens.getInformacao().getConteudoFormatado();
        isBensConsistentes = ( "SELECIONADOS".equals(lOpcaoBens) && selecionouAlgumBem) ||
                             ( "TODOS".equals(lOpcaoBens) &&
                                ( !demonstrativo.getBensImoveis().recuperarLista().isEmpty() ||
                                  !demonstrativo.getBensMoveis().recuperarLista().isEmpty() ||
                                  !demonstrativo.getParticipacoesSocietarias().recuperarLista().isEmpty() ) );

        if(!isBensConsistentes){
            GuiUtil.mostrarErro("É necessário escolher ao menos um bem para a geração do DARF.");
            return false;
        }

        return true;
    }

    private int[][] getArrayBensSelecionadosDarf() {
        int[][] itemDados = null;
        boolean isImprimirSomenteSelecionados = "SELECIONADOS".equals(edtBens.getInformacao().getConteudoFormatado());

        if (isImprimirSomenteSelecionados) {
            itemDados = getArrayBensSelecionados();
        }

        return itemDados;
    }

    /**
     * Reads the selections straight from the three lists in the same 0, 1, 2 order as
     * bensSelecionados, which the listeners keep equal to these on every change.
     */
    private int[][] getArrayBensSelecionados() {
        int[][] itemDados = new int[3][];

        itemDados[0] = lstBensImoveis.getSelectedIndices();
        itemDados[1] = lstBensMoveis.getSelectedIndices();
        itemDados[2] = lstPSocietarias.getSelectedIndices();

        return itemDados;
    }
}
