/*
 * Shows a movable-asset sale paid in installments. The screen has a sortable table of
 * installments, a toolbar to add or open one, a red notice when the tax due is empty, and a yes/no
 * question with a date about the final installment. The constructor reads the sale from the parent
 * tabbed panel, builds the widgets, then binds the question group and the date editor to the
 * sale's fields. New and Open pass the chosen parcel to a PainelParcelaBrasilDetalhe, and
 * atualizarTableModel lets callers refresh the table after the parcel collection changes.
 */
package br.gov.tordetra.gcap.gui.bensmoveis.calculoimposto;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemMovel;
import br.gov.tordetra.gcap.entidades.alienacao.ColecaoParcelaAlienacaoBem;
import br.gov.tordetra.gcap.entidades.alienacao.ParcelaAlienacaoBem;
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
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableRowSorter;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import serpro.ppgd.gui.xbeans.GroupPanelEvent;
import serpro.ppgd.gui.xbeans.GroupPanelListener;
import serpro.ppgd.gui.xbeans.JButtonGroupPanel;
import serpro.ppgd.gui.xbeans.JEditData;
import serpro.ppgd.gui.xbeans.PPGDRadioItem;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.ObjetoNegocio;

public class PainelCalculoImpostoAPrazoBrasil extends PainelListaAb {

	public static final String TITULO = "Calculo de Imposto";

	public static final String NOME_ABA = "Calculo de Imposto";

	public static final String HELP_ID = "Instru\u00e7\u00f5es para o Preenchimento/Fichas do Programa Ganhos de Capital/Aliena\u00e7\u00e3o de Bem ou Direito - Bem M\u00f3vel/Adquirentes";

	/**
	 * Parent panel; it must also be a PainelComAbasAb, because the sale is read from that class's
	 * data source.
	 */
	private PainelDemonstrativoIf painelPai;

	/**
	 * Sale being shown; getTableModel assigns it again from the parent each time it runs.
	 */
	private AlienacaoBemMovel alienacaoBemMovel;

	private JEditData edtDataRecebimentoUltimaParcela;

	/**
	 * Holds the Sim/Não radios; associaInformacao binds it to the sale's final-installment flag.
	 */
	private JButtonGroupPanel grpUltimaParcela;

	private GCAPToolbar irpfToolbar;

	private JLabel jLabel8;

	private JLabel jLabel9;

	private JPanel jPanel1;

	private JPanel jPanel2;

	private JScrollPane jScrollPane1;

	/**
	 * Red notice; only exibirTextoIsencao changes its visibility after it is built.
	 */
	private JLabel lblMensagemIsencao;

	private PainelAlienacaoAnosAnteriores painelAlienacaoAnosAnteriores;

	private PPGDRadioItem rdbNao;

	private PPGDRadioItem rdbSim;

	/**
	 * Created by instanciarTabela inside initComponents and returned by getTabela.
	 */
	private TableLista tableLista;

	/**
	 * The sale is read before construirUI because initComponents passes it to the prior-years
	 * panel. Binding runs after the widgets exist, and both radios then end up disabled.
	 */
	public PainelCalculoImpostoAPrazoBrasil(final PainelDemonstrativoIf painelPai) {
		super(false);
		this.painelPai = painelPai;
		this.alienacaoBemMovel = (AlienacaoBemMovel) ((PainelComAbasAb) this.painelPai).getDataSource();
		this.construirUI();
		associaInformacao();
		rdbSim.setEnabled(false);
		rdbNao.setEnabled(false);
	}

	/**
	 * Only hands the repository to the superclass: no widgets are built, and painelPai and
	 * alienacaoBemMovel stay null, so methods that use them need the other constructor.
	 */
	public PainelCalculoImpostoAPrazoBrasil(final Colecao<? extends ObjetoNegocio> repositorio) {
		super(repositorio);
	}

	/**
	 * initComponents must run first because it creates the table that getTabela returns. Column
	 * widths come next, and the toolbar is added as a listener on row selection. A cell is
	 * selected only when the model has at least one row.
	 */
	@Override
	public void construirUI() {
		PlataformaPPGD.getPlataforma().setHelpID(this, getButtonHelpID());
		initComponents();

		getTabela().setRowHeight(30);
		configurarTamanhoColunas();

		GCAPTableDecorator.decorate(getTabela(), this);
		getTabela().getSelectionModel().addListSelectionListener(irpfToolbar);
		if (getTabela().getModel().getRowCount() > 0) {
			getTabela().selecionaCelula(1, 0);
		} 
	}

	/**
	 * Dereferences alienacaoBemMovel and both widgets, so the sale must be set and initComponents
	 * must have run.
	 */
	public void associaInformacao() {
		grpUltimaParcela.setInformacao((Informacao) alienacaoBemMovel.getTemUltimaParcela());
		edtDataRecebimentoUltimaParcela.setInformacao((Informacao) alienacaoBemMovel.getDataRecebimentoUltimaParcela());
	}

	public void definirVisibilidadePainelAlienacaoAnterior(final boolean visivel) {
		painelAlienacaoAnosAnteriores.setVisible(visivel);
	}

	/**
	 * Shows the notice when the sale's tax due is empty and hides it otherwise.
	 */
	public void exibirTextoIsencao() {
		if (alienacaoBemMovel.getCalculoImposto().getImpostoDevido().isVazio()) {
			this.lblMensagemIsencao.setVisible(true);
		} else {
			this.lblMensagemIsencao.setVisible(false);
		}
	}

	/**
	 * Builds the widgets and their nested GroupLayouts. The table comes from instanciarTabela over
	 * getTableModel, and the prior-years panel reads alienacaoBemMovel, so the sale must be set
	 * before this runs.
	 */
	private void initComponents() {
		jPanel2 = new JPanel();
		jScrollPane1 = new JScrollPane();

		tableLista = this.instanciarTabela(this.getTableModel(), this.getColunaOrdenacao(), this.getColunasOrdenaveis());
		irpfToolbar = new GCAPToolbar();
		lblMensagemIsencao = new JLabel();
		jPanel1 = new JPanel();
		jLabel9 = new JLabel();
		jLabel8 = new JLabel();
		edtDataRecebimentoUltimaParcela = new JEditData();
		grpUltimaParcela = new JButtonGroupPanel();
		rdbSim = new PPGDRadioItem();
		rdbNao = new PPGDRadioItem();
		painelAlienacaoAnosAnteriores = new PainelAlienacaoAnosAnteriores(this.alienacaoBemMovel);

		setBackground(new Color(241, 245, 249));

		jPanel2.setBackground(Color.white);
		jPanel2.setBorder(BorderFactory.createLineBorder(new Color(211, 222, 232)));

		jScrollPane1.setBorder(BorderFactory.createLineBorder(new Color(211, 222, 232)));

		jScrollPane1.setViewportView(tableLista);

		irpfToolbar.addToolBarListener(this);

		lblMensagemIsencao.setForeground(Color.red);
		lblMensagemIsencao.setText(Mensagens.getMensagem("impostoDevidoZero"));

		jPanel1.setBackground(Color.white);
		jPanel1.setBorder(BorderFactory.createLineBorder(new Color(211, 222, 232)));

		// The question includes the exercise year read from the application properties; the
		// radios' accessible names repeat it.
		jLabel9.setText("A presta\u00e7\u00e3o/parcela final foi recebida em " + AplicacaoPropertiesUtil.getExercicio() + "?");

		jLabel8.setText("Data de Recebimento da \u00daltima Parcela");

		grpUltimaParcela.setBorder(null);
		grpUltimaParcela.addGroupPanelListener(new GroupPanelListener() {

			@Override
			public void atualizaPainel(GroupPanelEvent evt) {
				grpUltimaParcelaAtualizaPainel(evt);
			}
		});

		rdbSim.setBackground(new Color(255, 255, 255));
		rdbSim.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		rdbSim.setText("Sim");
		rdbSim.setOpaque(true);
		// Sim is tied to Logico.SIM and Não to Logico.NAO as the values of the bound group.
		rdbSim.setValorSelecionadoTrue(Logico.SIM);
		rdbSim.addFocusListener(new FocusAdapter() {

			@Override
			public void focusLost(FocusEvent evt) {
				rdbSimFocusLost(evt);
			}
		});

		rdbNao.setBackground(new Color(255, 255, 255));
		rdbNao.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		rdbNao.setText("N\u00e3o");
		rdbNao.setOpaque(true);
		rdbNao.setValorSelecionadoTrue(Logico.NAO);
		rdbNao.addFocusListener(new FocusAdapter() {

			@Override
			public void focusLost(FocusEvent evt) {
				rdbNaoFocusLost(evt);
			}
		});

		GroupLayout grpUltimaParcelaLayout = new GroupLayout(grpUltimaParcela);
		grpUltimaParcela.setLayout(grpUltimaParcelaLayout);
		grpUltimaParcelaLayout.setHorizontalGroup(grpUltimaParcelaLayout.createParallelGroup(GroupLayout.LEADING)
				.add(grpUltimaParcelaLayout.createSequentialGroup().add(rdbSim, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.UNRELATED)
						.add(rdbNao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		grpUltimaParcelaLayout.setVerticalGroup(grpUltimaParcelaLayout.createParallelGroup(GroupLayout.LEADING).add(GroupLayout.TRAILING, rdbNao, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.add(GroupLayout.TRAILING, rdbSim, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
		rdbSim.getAccessibleContext().setAccessibleName("A presta\u00e7\u00e3o/parcela final foi recebida em " + AplicacaoPropertiesUtil.getExercicio() + "? Sim");
		rdbNao.getAccessibleContext()
				.setAccessibleName("A presta\u00e7\u00e3o/parcela final foi recebida em " + AplicacaoPropertiesUtil.getExercicio() + "? N\u00e3o");

		GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
		jPanel1.setLayout(jPanel1Layout);
		jPanel1Layout.setHorizontalGroup(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
				.add(jPanel1Layout
						.createSequentialGroup()
						.addContainerGap()
						.add(jLabel9)
						.add(17, 17, 17)
						.add(grpUltimaParcela, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(jLabel8)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(edtDataRecebimentoUltimaParcela, GroupLayout.PREFERRED_SIZE, 119, GroupLayout.PREFERRED_SIZE)
						.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(GroupLayout.LEADING).add(
				jPanel1Layout
						.createSequentialGroup()
						.add(16, 16, 16)
						.add(jPanel1Layout
								.createParallelGroup(GroupLayout.LEADING)
								.add(grpUltimaParcela, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.add(edtDataRecebimentoUltimaParcela, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE).add(jLabel9).add(jLabel8))).addContainerGap(GroupLayout.DEFAULT_SIZE,
						Short.MAX_VALUE)));
		edtDataRecebimentoUltimaParcela.getAccessibleContext().setAccessibleName("Data de Recebimento da \u00daltima Parcela");

		GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
		jPanel2.setLayout(jPanel2Layout);
		jPanel2Layout.setHorizontalGroup(jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
				.add(jPanel2Layout
						.createSequentialGroup()
						.addContainerGap()
						.add(jPanel2Layout
								.createParallelGroup(GroupLayout.LEADING)
								.add(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.add(painelAlienacaoAnosAnteriores, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
								.add(jPanel2Layout.createSequentialGroup().add(lblMensagemIsencao).add(281, 543, Short.MAX_VALUE))
								.add(jScrollPane1)
								.add(GroupLayout.TRAILING,
										jPanel2Layout.createSequentialGroup().add(0, 0, Short.MAX_VALUE).add(irpfToolbar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
												GroupLayout.PREFERRED_SIZE))).addContainerGap()));
		// Top to bottom: prior-years panel, table, toolbar, exemption notice, then the
		// final-installment question.
		jPanel2Layout.setVerticalGroup(jPanel2Layout.createParallelGroup(GroupLayout.LEADING).add(
				jPanel2Layout
						.createSequentialGroup()
						.addContainerGap()
						.add(painelAlienacaoAnosAnteriores, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(jScrollPane1, GroupLayout.DEFAULT_SIZE, 104, Short.MAX_VALUE)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(irpfToolbar, GroupLayout.PREFERRED_SIZE, 35, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.UNRELATED)
						.add(lblMensagemIsencao).addPreferredGap(LayoutStyle.UNRELATED)
						.add(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap()));

		GroupLayout layout = new GroupLayout(this);
		setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(
				layout.createSequentialGroup().addContainerGap().add(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addContainerGap()));
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(
				layout.createSequentialGroup().addContainerGap().add(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addContainerGap()));
	}

	/**
	 * Validates the group only when focus leaves the Sim/Não pair, so moving from Sim to Não does
	 * not trigger validation.
	 */
	private void rdbSimFocusLost(FocusEvent evt) {
		if (evt.getOppositeComponent() != rdbNao) {
			grpUltimaParcela.chamaValidacao();
		}
	}

	/**
	 * Mirror of rdbSimFocusLost: moving to Sim skips validation, and leaving the pair runs it.
	 */
	private void rdbNaoFocusLost(FocusEvent evt) {
		if (evt.getOppositeComponent() != rdbSim) {
			grpUltimaParcela.chamaValidacao();
		}
	}

	private void grpUltimaParcelaAtualizaPainel(GroupPanelEvent evt) {
	}

	/**
	 * Indexes 0 to 8 rely on the model's nine columns; getColumn throws for any index the column
	 * model lacks. The date column gets width 100 and the others 120.
	 */
	@Override
	protected void configurarTamanhoColunas() {
		TableColumnModel tcm = getTabela().getColumnModel();
		tcm.getColumn(0).setPreferredWidth(100);
		tcm.getColumn(1).setPreferredWidth(120);
		tcm.getColumn(2).setPreferredWidth(120);
		tcm.getColumn(3).setPreferredWidth(120);
		tcm.getColumn(4).setPreferredWidth(120);
		tcm.getColumn(5).setPreferredWidth(120);
		tcm.getColumn(6).setPreferredWidth(120);
		tcm.getColumn(7).setPreferredWidth(120);
		tcm.getColumn(8).setPreferredWidth(120);
	}

	/**
	 * Builds the summary table and sets the header names that screen readers announce. It runs
	 * inside initComponents, before tableLista is assigned.
	 */
	@Override
	protected TableListaSumario instanciarTabela(final TableListaModel model, final int colunaOrdenacao, final Integer[] colunasOrdenaveis) {
		TableListaSumario tableLista = new TableListaSumario(model, colunaOrdenacao, colunasOrdenaveis);

		tableLista.accessibleColumnHeader = new String[] { "Data Parcela", "Valor Recebido-(R$)", "% Ganho sobre Valor Aliena\u00e7\u00e3o<", "Ganho de Capital Proporcional",
				"% Al\u00edquota M\u00e9dia de Imposto Devido", "Imposto Devido-(R$)", "Imposto Pago-(R$)" };

		return tableLista;
	}

	@Override
	protected String getClassePainelNavegacao() {
		return null;
	}

	@Override
	protected String getButtonHelpID() {
		return "Instru\u00e7\u00f5es para o Preenchimento/Fichas do Programa Ganhos de Capital/Aliena\u00e7\u00e3o de Bem ou Direito - Bem M\u00f3vel";
	}

	/**
	 * Reads the sale from the parent again on each call, so the model wraps the parcel collection
	 * of the current data source.
	 */
	@Override
	protected TableListaModel getTableModel() {
		alienacaoBemMovel = (AlienacaoBemMovel) ((PainelComAbasAb) painelPai).getDataSource();

		return new TableModelParcelasBrasil(alienacaoBemMovel.getColecaoParcelaAlienacao());
	}

	/**
	 * Sorting starts on column 0, the installment date, and getColunasOrdenaveis makes it the only
	 * sortable column.
	 */
	@Override
	protected int getColunaOrdenacao() {
		return 0;
	}

	@Override
	protected Integer[] getColunasOrdenaveis() {
		return new Integer[] { 0 };
	}

	/**
	 * Message key for the delete confirmation; getParametrosMensagemExclusao supplies its
	 * parameter.
	 */
	@Override
	public String getMensagemExclusao() {
		return "ConfirmaExcluirItens";
	}

	@Override
	public String[] getParametrosMensagemExclusao() {
		return new String[] { "parcela(s)" };
	}

	@Override
	public GCAPTableAb getTabela() {
		return tableLista;
	}

	/**
	 * The new parcel's date holds day one of the exercise year while the parcel is added to the
	 * collection, then is cleared, so the detail panel opens with an empty date. The final
	 * argument is true here, while onBtnAbrirClick passes false for an existing parcel.
	 */
	@Override
	public void onBtnNovoClick(ActionEvent e) {
		AlienacaoBemMovel alienacao = this.alienacaoBemMovel;
		ParcelaAlienacaoBem parcela = new ParcelaAlienacaoBem();
		parcela.getDataRecebimento().setConteudo("01/01/" + AplicacaoPropertiesUtil.getExercicio());

		alienacao.getColecaoParcelaAlienacao().add(parcela);
		parcela.getDataRecebimento().clear();

		ControladorGui.acionarPainel(new PainelParcelaBrasilDetalhe(this.painelPai, this, this.alienacaoBemMovel, parcela, true));
	}

	/**
	 * The selected view row is mapped through the row sorter to a model index, because sorting by
	 * date can reorder rows. An index at or past the item count gets the same warning as no
	 * selection. For example, with three parcels, a row that maps to model index 3 is refused. The
	 * cast assumes a TableRowSorter is installed.
	 */
	@Override
	public void onBtnAbrirClick(ActionEvent e) {
		if (getTabela().getSelectedRow() >= 0) {
			int nLinha = getTabela().getSelectedRow();
			int indiceVetor = ((TableRowSorter<?>) getTabela().getRowSorter()).convertRowIndexToModel(nLinha);
			TableModelParcelasBrasil model = (TableModelParcelasBrasil) getTabela().getModel();
			ColecaoParcelaAlienacaoBem colParcelas = (ColecaoParcelaAlienacaoBem) model.getObjetoNegocio();
			if (indiceVetor >= colParcelas.itens().size()) {
				GuiUtil.mostrarAviso("ErroSelecioneItem");
				return;
			}

			ParcelaAlienacaoBem parcela = (ParcelaAlienacaoBem) colParcelas.itens().get(indiceVetor);

			ControladorGui.acionarPainel(new PainelParcelaBrasilDetalhe(this.painelPai, this, this.alienacaoBemMovel, parcela, false));

		} else {
			GuiUtil.mostrarAviso("ErroSelecioneItem");
		}
	}

	/**
	 * Asks the model to refresh so the table can show changes made to the parcel collection.
	 */
	public void atualizarTableModel() {
		GCAPTableModelAb model = (GCAPTableModelAb) getTabela().getModel();
		model.refresh();
	}

}
