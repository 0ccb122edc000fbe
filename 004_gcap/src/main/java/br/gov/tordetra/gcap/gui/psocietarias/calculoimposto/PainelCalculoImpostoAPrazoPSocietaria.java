/*
 * Shows the installments of a deferred-payment sale of a corporate shareholding in a sortable
 * table that ends in a totals row. It also offers a toolbar to create or open installments, a
 * yes/no group and a date field for the final installment, and a red message shown when tax due is
 * empty. The constructor reads the sale from the parent's data source. It then builds the UI,
 * where initComponents obtains the table model through getTableModel, binds the group and date to
 * the sale's fields, and finally copies label texts into accessible names. New and Open both open
 * a PainelParcelaDetalhePSocietaria through ControladorGui, passing the parent, this panel and the
 * sale; atualizarTableModel is the public hook to redraw the list.
 */
package br.gov.tordetra.gcap.gui.psocietarias.calculoimposto;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.entidades.alienacao.ColecaoParcelaAlienacao;
import br.gov.tordetra.gcap.entidades.alienacao.ParcelaAlienacao;
import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.GCAPTableAb;
import br.gov.tordetra.gcap.gui.GCAPTableModelAb;
import br.gov.tordetra.gcap.gui.GCAPToolbar;
import br.gov.tordetra.gcap.gui.PainelAlienacaoAnosAnteriores;
import br.gov.tordetra.gcap.gui.PainelComAbasAb;
import br.gov.tordetra.gcap.gui.PainelDemonstrativoIf;
import br.gov.tordetra.gcap.gui.PainelListaAb;
import br.gov.tordetra.gcap.gui.TableLista;
import br.gov.tordetra.gcap.gui.TableListaModel;
import br.gov.tordetra.gcap.gui.TableListaSumario;
import br.gov.tordetra.gcap.gui.util.GCAPTableDecorator;
import br.gov.tordetra.gcap.gui.util.GuiUtil;
import br.gov.tordetra.gcap.util.AplicacaoPropertiesUtil;
import classes.Mensagens;

import java.awt.Color;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableRowSorter;

import org.jdesktop.layout.GroupLayout;

import serpro.ppgd.gui.xbeans.GroupPanelEvent;
import serpro.ppgd.gui.xbeans.GroupPanelListener;
import serpro.ppgd.gui.xbeans.JButtonGroupPanel;
import serpro.ppgd.gui.xbeans.JEditData;
import serpro.ppgd.gui.xbeans.PPGDRadioItem;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.ObjetoNegocio;

/**
 * Painel de cálculo do imposto das parcelas da alienação a prazo de participação societária
 */
public class PainelCalculoImpostoAPrazoPSocietaria extends PainelListaAb {

	private static final long serialVersionUID = 1L;
	public static final String TITULO = "Cálculo de Imposto";
	public static final String NOME_ABA = "Cálculo de Imposto";
	public static final String HELP_ID = "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - "
	        + "Bem Móvel/Adquirentes";

	/**
	 * Parent screen; it is cast to PainelComAbasAb to reach its data source, so it must be one.
	 */
	private PainelDemonstrativoIf painelPai;
    /**
     * Sale whose installments are listed; assigned in the constructor and reassigned on every
     * getTableModel call.
     */
    private AlienacaoParticipacaoSocietaria alienacao;
    private JEditData edtDataRecebimentoUltimaParcela;
	private JButtonGroupPanel grpUltimaParcela;
    private GCAPToolbar irpfToolbar;
    private JLabel jLabel8;
	private JLabel jLabel9;
	private JPanel jPanel1;
	private JPanel jPanel2;
	private JScrollPane jScrollPane1;
	private JLabel lblMensagemIsencao;
    private PainelAlienacaoAnosAnteriores painelAlienacaoAnosAnteriores;
	private PPGDRadioItem rdbNao;
	private PPGDRadioItem rdbSim;
	private TableLista tableLista;

	/**
	 * Construtor
	 */
    public PainelCalculoImpostoAPrazoPSocietaria(PainelDemonstrativoIf painelPai) {
	    super(false);
	    this.painelPai = painelPai;
        // The double cast throws ClassCastException unless the parent is a PainelComAbasAb whose
        // data source is an AlienacaoParticipacaoSocietaria.
        this.alienacao = (AlienacaoParticipacaoSocietaria) ((PainelComAbasAb) this.painelPai).getDataSource();
        // Order matters: associarInformacao and configurarAcessibilidade use components and label
        // texts that exist only after construirUI has run initComponents.
        construirUI();
		associarInformacao();
        configurarAcessibilidade();
    }

    /**
     * Only valid after construirUI, since the earlier-years panel is created in initComponents.
     */
    public void definirVisibilidadePainelAlienacaoAnterior(boolean visivel) {
        this.painelAlienacaoAnosAnteriores.setVisible(visivel);
    }

	/**
	 * Leaves painelPai and alienacao unassigned, so getTableModel, associarInformacao and the
	 * button handlers depend on the other constructor.
	 */
	public PainelCalculoImpostoAPrazoPSocietaria(Colecao<? extends ObjetoNegocio> colecao) {
	    super(colecao);
    }

    @Override
    public void construirUI() {
	    PlataformaPPGD.getPlataforma().setHelpID(this, getButtonHelpID());
	    initComponents();
	    // Runs after initComponents because the table is only created there.
	    getTabela().setRowHeight(30);
	    configurarTamanhoColunas();
	    GCAPTableDecorator.decorate(getTabela(), this);
	    // The toolbar is registered as a selection listener, so it is notified on every change of
	    // selected row.
	    getTabela().getSelectionModel().addListSelectionListener(irpfToolbar);
	    // Selects row 1, column 0 only when the model reports at least one row.
	    if(getTabela().getModel().getRowCount() > 0) {
	        getTabela().selecionaCelula(1, 0);
	    }
	}

	public void associarInformacao() {
		// Binds the controls to the sale's own Informacao objects, so choices made here are held
		// on the sale.
		grpUltimaParcela.setInformacao(alienacao.getTemUltimaParcela());
		edtDataRecebimentoUltimaParcela.setInformacao(alienacao.getDataRecebimentoUltimaParcela());
	}

	public void configurarAcessibilidade() {
		getTabela().getAccessibleContext().setAccessibleName("Parcelas de alienação");
		// Accessible names reuse the visible label texts set in initComponents.
		grpUltimaParcela.getAccessibleContext().setAccessibleName(jLabel9.getText());
		edtDataRecebimentoUltimaParcela.getAccessibleContext().setAccessibleName(jLabel8.getText());
	}

	public void exibirTextoIsencao() {
		// The red exemption message is visible exactly when the computed tax due is empty, and
		// hidden otherwise; callers must invoke this after the tax changes.
		if (alienacao.getCalculoImposto().getImpostoDevido().isVazio()) {
			lblMensagemIsencao.setVisible(true);
		} else {
			lblMensagemIsencao.setVisible(false);
		}
	}

	// <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {
		jPanel2 = new JPanel();
		jScrollPane1 = new JScrollPane();
		// The table is built through the overridden instanciarTabela with a model from
		// getTableModel, which also re-reads the sale from the parent.
		tableLista = instanciarTabela(getTableModel(), getColunaOrdenacao(), getColunasOrdenaveis());
		irpfToolbar = new GCAPToolbar();
		lblMensagemIsencao = new JLabel();
		jPanel1 = new JPanel();
		jLabel9 = new JLabel();
		jLabel8 = new JLabel();
		edtDataRecebimentoUltimaParcela = new JEditData();
		grpUltimaParcela = new JButtonGroupPanel();
		rdbSim = new PPGDRadioItem();
		rdbNao = new PPGDRadioItem();
		// The earlier-years panel works on the same sale object as this panel.
		painelAlienacaoAnosAnteriores = new PainelAlienacaoAnosAnteriores(this.alienacao);

		setBackground(new Color(241, 245, 249));
		jPanel2.setBackground(Color.white);
		jPanel2.setBorder(BorderFactory.createLineBorder(new Color(211, 222, 232)));
		jScrollPane1.setBorder(BorderFactory.createLineBorder(new Color(211, 222, 232)));
		jScrollPane1.setViewportView(tableLista);

		// Toolbar button events come back to this panel's handlers, such as onBtnNovoClick and
		// onBtnAbrirClick.
		irpfToolbar.addToolBarListener(this);

		lblMensagemIsencao.setForeground(Color.red);
		lblMensagemIsencao.setText(Mensagens.getMensagem("impostoDevidoZero"));

		jPanel1.setBackground(Color.white);
		jPanel1.setBorder(BorderFactory.createLineBorder(new Color(211, 222, 232)));

		// The question embeds the current exercise year read from application properties.
		jLabel9.setText("A prestação/parcela final foi recebida em " + AplicacaoPropertiesUtil.getExercicio() + "?"); // NOI18N

		jLabel8.setText("Data de Recebimento da Última Parcela"); // NOI18N

		grpUltimaParcela.setBorder(null);
		// Group changes are forwarded to grpUltimaParcelaAtualizaPainel, whose body is empty.
		grpUltimaParcela.addGroupPanelListener(new GroupPanelListener() {
			public void atualizaPainel(GroupPanelEvent evt) {
				grpUltimaParcelaAtualizaPainel(evt);
            }
		});

		rdbSim.setBackground(new Color(255, 255, 255));
		rdbSim.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		rdbSim.setText("Sim"); // NOI18N
		// Selecting Sim stores Logico.SIM in the bound information; Não stores Logico.NAO.
		rdbSim.setValorSelecionadoTrue(Logico.SIM);
		rdbSim.addFocusListener(new java.awt.event.FocusAdapter() {
			@Override
            public void focusLost(java.awt.event.FocusEvent evt) {
				rdbSimFocusLost(evt);
            }
		});

		rdbNao.setBackground(new Color(255, 255, 255));
		rdbNao.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		rdbNao.setText("Não"); // NOI18N
		rdbNao.setValorSelecionadoTrue(Logico.NAO);
		rdbNao.addFocusListener(new java.awt.event.FocusAdapter() {
			@Override
            public void focusLost(java.awt.event.FocusEvent evt) {
				rdbNaoFocusLost(evt);
            }
		});

		org.jdesktop.layout.GroupLayout grpUltimaParcelaLayout = new org.jdesktop.layout.GroupLayout(grpUltimaParcela);
		grpUltimaParcela.setLayout(grpUltimaParcelaLayout);
		grpUltimaParcelaLayout.setHorizontalGroup(grpUltimaParcelaLayout.createParallelGroup(
		        org.jdesktop.layout.GroupLayout.LEADING).add(
		        grpUltimaParcelaLayout.createSequentialGroup().add(rdbSim, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
		                org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE).addPreferredGap(
		                org.jdesktop.layout.LayoutStyle.UNRELATED).add(rdbNao, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
		                org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE).addContainerGap(
		                org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		grpUltimaParcelaLayout.setVerticalGroup(grpUltimaParcelaLayout.createParallelGroup(
		        org.jdesktop.layout.GroupLayout.LEADING).add(
		        org.jdesktop.layout.GroupLayout.TRAILING,
		        rdbNao,
		        org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
		        org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
		        Short.MAX_VALUE).add(org.jdesktop.layout.GroupLayout.TRAILING, rdbSim,
		        org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));

		org.jdesktop.layout.GroupLayout jPanel1Layout = new org.jdesktop.layout.GroupLayout(jPanel1);
		jPanel1.setLayout(jPanel1Layout);
		jPanel1Layout.setHorizontalGroup(jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(
		        jPanel1Layout.createSequentialGroup().addContainerGap().add(jLabel9).add(17, 17, 17).add(grpUltimaParcela,
		                org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
		                org.jdesktop.layout.GroupLayout.PREFERRED_SIZE).addPreferredGap(
		                org.jdesktop.layout.LayoutStyle.RELATED).add(jLabel8).addPreferredGap(
		                org.jdesktop.layout.LayoutStyle.RELATED).add(edtDataRecebimentoUltimaParcela,
		                org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 119, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE).addContainerGap(
		                org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(
		        jPanel1Layout.createSequentialGroup().add(16, 16, 16).add(
		                jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(
		                        grpUltimaParcela,
		                        org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
		                        org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
		                        org.jdesktop.layout.GroupLayout.PREFERRED_SIZE).add(edtDataRecebimentoUltimaParcela,
		                        org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
		                        org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
		                        org.jdesktop.layout.GroupLayout.PREFERRED_SIZE).add(
		                        jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE).add(jLabel9).add(
		                                jLabel8))).addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

		org.jdesktop.layout.GroupLayout jPanel2Layout = new org.jdesktop.layout.GroupLayout(jPanel2);
		jPanel2.setLayout(jPanel2Layout);
		jPanel2Layout.setHorizontalGroup(jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(
		        jPanel2Layout.createSequentialGroup().addContainerGap().add(
		                jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(jScrollPane1).add(jPanel1,
		                        org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
		                        org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
		                        Short.MAX_VALUE).add(
		                        jPanel2Layout.createSequentialGroup().add(lblMensagemIsencao).add(0, 0, Short.MAX_VALUE)).add(
		                        org.jdesktop.layout.GroupLayout.TRAILING,
		                        jPanel2Layout.createSequentialGroup().add(0, 0, Short.MAX_VALUE).add(irpfToolbar,
		                                org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
		                                org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
		                                org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)).add(painelAlienacaoAnosAnteriores,
		                        GroupLayout.PREFERRED_SIZE,
		                        0,
		                        Short.MAX_VALUE)).addContainerGap()));
		jPanel2Layout.setVerticalGroup(jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(
		        jPanel2Layout.createSequentialGroup().addContainerGap().add(painelAlienacaoAnosAnteriores,
		                GroupLayout.PREFERRED_SIZE,
		                GroupLayout.DEFAULT_SIZE,
		                GroupLayout.PREFERRED_SIZE).add(12, 12, 12).add(jScrollPane1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
		                111, Short.MAX_VALUE).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(irpfToolbar,
		                org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 35, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE).addPreferredGap(
		                org.jdesktop.layout.LayoutStyle.UNRELATED).add(lblMensagemIsencao).addPreferredGap(
		                org.jdesktop.layout.LayoutStyle.UNRELATED).add(jPanel1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
		                org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE).addContainerGap()));

		org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(
		        layout.createSequentialGroup().addContainerGap().add(jPanel2, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
		                org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addContainerGap()));
		layout.setVerticalGroup(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(
		        layout.createSequentialGroup().addContainerGap().add(jPanel2, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
		                org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addContainerGap()));
	}// </editor-fold>

	private void rdbSimFocusLost(java.awt.event.FocusEvent evt) {

		// Validation is skipped when focus moves to the sibling radio, so the group is validated
		// only once focus leaves the Sim/Não pair.
		if(evt.getOppositeComponent() != rdbNao) {
			grpUltimaParcela.chamaValidacao();
		}
	}

	private void rdbNaoFocusLost(java.awt.event.FocusEvent evt) {
		if(evt.getOppositeComponent() != rdbSim) {
            grpUltimaParcela.chamaValidacao();
        }
	}

	private void grpUltimaParcelaAtualizaPainel(GroupPanelEvent evt) {

	}

    /*
	 * (non-Javadoc)
	 * 
	 * @see br.gov.tordetra.gcap.gui.PainelListaAb#configurarTamanhoColunas()
	 */
	@Override
    protected void configurarTamanhoColunas() {
		// Indices 0 to 8 must match the nine columns of TableModelParcelasPSocietaria; a missing
		// column makes getColumn throw.
		TableColumnModel tcm = getTabela().getColumnModel();

		tcm.getColumn(0).setPreferredWidth(90);// data da parcela
		tcm.getColumn(1).setPreferredWidth(100);// valor recebido
		tcm.getColumn(2).setPreferredWidth(100);// custo de corretagem
		tcm.getColumn(3).setPreferredWidth(100);// valor liquido
		tcm.getColumn(4).setPreferredWidth(100);// custo de aquisicao
		// proporcional
		tcm.getColumn(5).setPreferredWidth(100);// ganho de capital proporcional
		tcm.getColumn(6).setPreferredWidth(100);// % aliq. media imposto devido
		tcm.getColumn(7).setPreferredWidth(110);// imposto devido
		tcm.getColumn(8).setPreferredWidth(100);// imposto pago
	}

	@Override
    protected TableListaSumario instanciarTabela(TableListaModel model, int colunaOrdenacao, Integer[] colunasOrdenaveis) {
		TableListaSumario tableLista = new TableListaSumario(model, colunaOrdenacao, colunasOrdenaveis);
		// Screen-reader header names, one per column position.
		tableLista.accessibleColumnHeader = new String[] {"Data Parcela", "Valor Recebido-(R$)", "% Ganho sobre Valor Alienação<",
				"Ganho de Capital Proporcional", "% Alíquota Média de Imposto Devido", "Imposto Devido-(R$)",
				"IR na Fonte (Lei 11.033/2004)-(R$)", "Imposto Devido Após Compensação-(R$)", "Imposto Pago-(R$)"};
		return tableLista;
	}

	@Override
    protected String getClassePainelNavegacao() {
		return null;
	}

	@Override
    protected String getButtonHelpID() {
		return "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - "
				+ "Bem Móvel";
	}

	@Override
	protected TableListaModel getTableModel() {
		// The model wraps the sale's live installment collection, so later changes to that
		// collection appear after a refresh.
		this.alienacao = (AlienacaoParticipacaoSocietaria) ((PainelComAbasAb) painelPai).getDataSource();
		return new TableModelParcelasPSocietaria(alienacao.getColecaoParcelaAlienacao());
	}

	@Override
	protected int getColunaOrdenacao() {
		// Column 0, the installment date, is the sort column.
		return 0;
	}

	@Override
	protected Integer[] getColunasOrdenaveis() {
		return null;
	}

	@Override
	public String getMensagemExclusao() {
		// Message key for the delete confirmation; getParametrosMensagemExclusao supplies the item
		// noun.
		return "ConfirmaExcluirItens";
	}

	@Override
    public String[] getParametrosMensagemExclusao() {
		return new String[] {"parcela(s)"};
	}

	@Override
	public GCAPTableAb getTabela() {
		return tableLista;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see br.gov.tordetra.gcap.gui.PainelListaAb#onBtnNovoClick(java.awt.event.ActionEvent)
	 */
	@Override
    public void onBtnNovoClick(ActionEvent e) {
		// The local copy refers to the same sale object as the field.
		AlienacaoParticipacaoSocietaria alienacao = this.alienacao;
		ParcelaAlienacao parcela = new ParcelaAlienacao();
		// The new installment carries a placeholder date of 1 January of the exercise while it is
		// added to the collection. The date is cleared right after, so the detail panel opens with
		// an empty date field.
		parcela.getDataRecebimento().setConteudo("01/01/" + AplicacaoPropertiesUtil.getExercicio());
		alienacao.getColecaoParcelaAlienacao().add(parcela);
		parcela.getDataRecebimento().clear();

		// The installment is already in the collection when the detail panel opens; the true flag
		// marks it as new.
		ControladorGui.acionarPainel(new PainelParcelaDetalhePSocietaria(this.painelPai, this, alienacao, parcela, true));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see br.gov.tordetra.gcap.gui.PainelListaAb#onBtnAbrirClick(java.awt.event.ActionEvent)
	 */
	@Override
    public void onBtnAbrirClick(ActionEvent e) {
		ParcelaAlienacao parcela;
		// getSelectedRow returns -1 when nothing is selected, which shows the ErroSelecioneItem
		// warning and returns without opening anything.
		if(getTabela().getSelectedRow() >= 0) {
			int nLinha = getTabela().getSelectedRow();
			// Converts the view row to a model row through the sorter, which must be a
			// TableRowSorter. For example, if sorting shows model row 2 at the top, selecting view
			// row 0 yields index 2.
			int indiceVetor = (((TableRowSorter) getTabela().getRowSorter()).convertRowIndexToModel(nLinha));
			TableModelParcelasPSocietaria model = (TableModelParcelasPSocietaria) getTabela().getModel();
			// The installment is taken from the collection held by the model, which is the same
			// collection that getTableModel wrapped.
			ColecaoParcelaAlienacao colParcelas = (ColecaoParcelaAlienacao) model.getObjetoNegocio();
			parcela = colParcelas.itens().get(indiceVetor);
		} else {
			GuiUtil.mostrarAviso("ErroSelecioneItem");
			return;
		}

		// The false flag opens an existing installment rather than a new one.
		ControladorGui.acionarPainel(new PainelParcelaDetalhePSocietaria(this.painelPai, this, alienacao, parcela, false));

	}

	public void atualizarTableModel() {
        // Redraws the list from the model's collection, e.g. after the detail panel has changed an
        // installment.
        GCAPTableModelAb lModel = (GCAPTableModelAb) getTabela().getModel();
        lModel.refresh();
    }
}
