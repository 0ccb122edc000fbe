/*
 * Builds the panel that lists a sale's installments in a nine-column table, with a toolbar, a red
 * warning label, a read-only Sim/Nao answer with a date for the last installment, and a
 * prior-years panel. The constructor reads the sale from the Screen, which it casts to
 * PainelComAbasAb, and then calls setupLayout. setupLayout must run before the constructor's
 * binding lines, because it creates every component they use. The owning tab panel then calls
 * atualizarImpostoZero and exibeAnosAnteriores on each refresh. onAdd and onEdit open
 * PainelParcelaDetalhePSocietaria through DemonstrativoController, passing this panel so that the
 * detail view can refer back to it.
 */
package br.gov.tordetra.gcap.gui.psocietarias.calculoimposto;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.entidades.alienacao.ColecaoParcelaAlienacao;
import br.gov.tordetra.gcap.entidades.alienacao.ParcelaAlienacao;
import br.gov.tordetra.gcap.gui.BusinessTableModel;
import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.EditableTable;
import br.gov.tordetra.gcap.gui.GCAPToolbar;
import br.gov.tordetra.gcap.gui.LinhaExtra;
import br.gov.tordetra.gcap.gui.ModeloTabelaColecao;
import br.gov.tordetra.gcap.gui.PainelAlienacaoAnosAnteriores;
import br.gov.tordetra.gcap.gui.PainelComAbasAb;
import br.gov.tordetra.gcap.gui.PainelListaAb;
import br.gov.tordetra.gcap.gui.ResultTable;
import br.gov.tordetra.gcap.gui.Screen;
import br.gov.tordetra.gcap.gui.util.Dialogs;
import br.gov.tordetra.gcap.gui.util.ProgressState;

import classes.AnoExercicio;
import classes.Mensagens;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableRowSorter;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import serpro.ppgd.gui.xbeans.JButtonGroupPanel;
import serpro.ppgd.gui.xbeans.JEditData;
import serpro.ppgd.gui.xbeans.PPGDRadioItem;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.Logico;

public class PainelCalculoImpostoAPrazoPSocietaria extends PainelListaAb {

	private static final long serialVersionUID = 1L;

	private Screen abas;

	/**
	 * The sale whose installment collection feeds the table; criarModelo assigns it again from
	 * abas whenever a model is built.
	 */
	private AlienacaoParticipacaoSocietaria alienacao;

	/**
	 * These are package-private so the static focus handlers at the end of the class can compare
	 * focus targets against them.
	 */
	PPGDRadioItem radioNao;
	PPGDRadioItem radioSim;
	JButtonGroupPanel grupoUltimaParcela;

	private JEditData dataUltimaParcela;

	private GCAPToolbar toolbar6;
	private JLabel labelDataRecebimento;
	private JLabel labelRecebimentoPergunta;
	private JPanel painelRecebimento;
	private JPanel painelPrincipal;
	private JScrollPane scrollTabela;
	private JLabel labelImpostoZero;
	private PainelAlienacaoAnosAnteriores painelAnosAnteriores;
	private ResultTable tabela;

	public PainelCalculoImpostoAPrazoPSocietaria(final Screen abas) {

		super(false);
		this.abas = abas;
		alienacao = (AlienacaoParticipacaoSocietaria) ((PainelComAbasAb) this.abas).getNegocio();

		// The next four lines use components created here; calling them first would throw
		// NullPointerException.
		setupLayout();

		grupoUltimaParcela.setInformacao(alienacao.getTemUltimaParcela());
		dataUltimaParcela.setInformacao(alienacao.getDataRecebimentoUltimaParcela());
		// Both radios are disabled, so the answer reflects only the value stored on the sale and
		// cannot be changed from this panel.
		radioSim.setEnabled(false);
		radioNao.setEnabled(false);

	}

	/**
	 * The tab panel passes true only when the sale date falls in a prior year.
	 */
	public final void exibeAnosAnteriores(final boolean b) {
		painelAnosAnteriores.setVisible(b);
	}

	@Override
	public final void setupLayout() {

		PlataformaPPGD.getPlataforma().setHelpID(this,
				"Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Móvel");

		painelPrincipal = new JPanel();
		scrollTabela = new JScrollPane();
		// The table is created first. criarModelo also reloads the alienacao field, and columnIdx
		// is fixed at 0 with no row keys.
		tabela = criarModeloTabela(criarModelo(), 0, null);
		toolbar6 = new GCAPToolbar();
		labelImpostoZero = new JLabel();
		painelRecebimento = new JPanel();
		labelRecebimentoPergunta = new JLabel();
		labelDataRecebimento = new JLabel();
		dataUltimaParcela = new JEditData();
		grupoUltimaParcela = new JButtonGroupPanel();
		radioSim = new PPGDRadioItem();
		radioNao = new PPGDRadioItem();
		// The prior-years panel takes the sale that the constructor has already assigned.
		painelAnosAnteriores = new PainelAlienacaoAnosAnteriores(alienacao);

		setBackground(new Color(241, 245, 249));

		painelPrincipal.setBackground(Color.white);
		painelPrincipal.setBorder(BorderFactory.createLineBorder(new Color(211, 222, 232)));

		scrollTabela.setBorder(BorderFactory.createLineBorder(new Color(211, 222, 232)));

		scrollTabela.setViewportView(tabela);

		toolbar6.addListener(this);

		labelImpostoZero.setForeground(Color.red);
		labelImpostoZero.setText(Mensagens.getMessage("impostoDevidoZero"));

		painelRecebimento.setBackground(Color.white);
		painelRecebimento.setBorder(BorderFactory.createLineBorder(new Color(211, 222, 232)));

		// The question is built with the exercise year at construction time, so it does not change
		// while the panel exists.
		labelRecebimentoPergunta.setText("A prestação/parcela final foi recebida em " + AnoExercicio.getAno() + "?");

		labelDataRecebimento.setText("Data de Recebimento da Última Parcela");

		grupoUltimaParcela.setBorder(null);
		// The answer group needs no handling of its own when it changes.
		grupoUltimaParcela.addGroupPanelListener(evento -> { });

		radioSim.setBackground(new Color(255, 255, 255));
		radioSim.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		radioSim.setText("Sim");
		radioSim.setValorSelecionadoTrue(Logico.SIM);
		radioSim.addFocusListener(new PrazoFocusLostForwarder(this));

		radioNao.setBackground(new Color(255, 255, 255));
		radioNao.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		radioNao.setText("N\u00e3o");
		radioNao.setValorSelecionadoTrue(Logico.NAO);
		radioNao.addFocusListener(new PrazoFocusLostSecondaryForwarder(this));

		GroupLayout layout = new GroupLayout(grupoUltimaParcela);
		grupoUltimaParcela.setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(

				layout.createSequentialGroup().add(radioSim, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
						GroupLayout.PREFERRED_SIZE).addPreferredGap(GroupLayout.LEADING).add(radioNao,
						GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(2, radioNao,
				GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(2, radioSim,
				GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));

		GroupLayout painelRecebimentoLayout = new GroupLayout(painelRecebimento);
		painelRecebimento.setLayout(painelRecebimentoLayout);
		painelRecebimentoLayout.setHorizontalGroup(painelRecebimentoLayout.createParallelGroup(GroupLayout.LEADING)
				.add(
						painelRecebimentoLayout
								.createSequentialGroup()
								.addContainerGap()
								.add(labelRecebimentoPergunta)
								.add(17, 17, 17)
								.add(grupoUltimaParcela, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED)
								.add(labelDataRecebimento).addPreferredGap(LayoutStyle.RELATED)
								.add(dataUltimaParcela, GroupLayout.PREFERRED_SIZE, 119, GroupLayout.PREFERRED_SIZE)
								.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		painelRecebimentoLayout.setVerticalGroup(painelRecebimentoLayout.createParallelGroup(GroupLayout.LEADING).add(
				painelRecebimentoLayout.createSequentialGroup().add(16, 16, 16)
						.add(painelRecebimentoLayout.createParallelGroup(GroupLayout.LEADING)
								.add(grupoUltimaParcela, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE).add(dataUltimaParcela, GroupLayout.PREFERRED_SIZE,
										GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.add(painelRecebimentoLayout.createParallelGroup(GroupLayout.BASELINE).add(

										labelRecebimentoPergunta).add(labelDataRecebimento))).addContainerGap(
						GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

		GroupLayout painelPrincipalLayout = new GroupLayout(painelPrincipal);
		painelPrincipal.setLayout(painelPrincipalLayout);
		painelPrincipalLayout.setHorizontalGroup(painelPrincipalLayout.createParallelGroup(GroupLayout.LEADING).add(
				painelPrincipalLayout
						.createSequentialGroup()
						.addContainerGap()
						.add(painelPrincipalLayout
								.createParallelGroup(GroupLayout.LEADING)
								.add(scrollTabela)
								.add(painelRecebimento, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
										Short.MAX_VALUE)
								.add(

										painelPrincipalLayout.createSequentialGroup().add(labelImpostoZero).add(0, 0,
												Short.MAX_VALUE))
								.add(

										GroupLayout.TRAILING, painelPrincipalLayout.createSequentialGroup().add(0, 0,
												Short.MAX_VALUE).add(toolbar6, GroupLayout.PREFERRED_SIZE,
												GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).add(painelAnosAnteriores, GroupLayout.PREFERRED_SIZE, 0,
												Short.MAX_VALUE)).addContainerGap()));

		// From top to bottom the order is prior-years panel, a 12-pixel gap, the table (at least
		// 111 px), the toolbar (35 px), the warning label, then the receipt box.
		painelPrincipalLayout.setVerticalGroup(painelPrincipalLayout.createParallelGroup(GroupLayout.LEADING)
				.add(
						painelPrincipalLayout
								.createSequentialGroup()
								.addContainerGap()
								.add(painelAnosAnteriores, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE).add(12, 12, 12)
								.add(scrollTabela, GroupLayout.DEFAULT_SIZE, 111, Short.MAX_VALUE)
								.addPreferredGap(LayoutStyle.RELATED).add(toolbar6, GroupLayout.PREFERRED_SIZE, 35,
										GroupLayout.PREFERRED_SIZE).addPreferredGap(GroupLayout.LEADING).add(
										labelImpostoZero).addPreferredGap(GroupLayout.LEADING)
								.add(painelRecebimento, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE).addContainerGap()));

		GroupLayout layout6 = new GroupLayout(this);
		setLayout(layout6);
		layout6.setHorizontalGroup(layout6.createParallelGroup(GroupLayout.LEADING).add(
				layout6.createSequentialGroup().addContainerGap().add(painelPrincipal, GroupLayout.DEFAULT_SIZE,
						GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addContainerGap()));
		layout6.setVerticalGroup(layout6.createParallelGroup(GroupLayout.LEADING).add(
				layout6.createSequentialGroup().addContainerGap().add(painelPrincipal, GroupLayout.DEFAULT_SIZE,
						GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addContainerGap()));

		((EditableTable) tabela).setRowHeight(30);

		setupColumns();
		ProgressState.installListeners(tabela, this);
		((EditableTable) tabela).getSelectionModel().addListSelectionListener(toolbar6);

		// A cell is preselected only when the model has rows, so an empty collection starts with
		// no selection.
		if (((EditableTable) tabela).getModel().getRowCount() > 0) {
			((EditableTable) tabela).selectCell(1, 0);
		}

	}

	public final void atualizarImpostoZero() {
		// The red label is visible only while the computed tax due is empty, and it hides once a
		// value exists.
		if (alienacao.getCalculoImposto().getImpostoDevido().isVazio()) {
			labelImpostoZero.setVisible(true);
		} else {
			labelImpostoZero.setVisible(false);
		}
	}

	@Override
	protected final void setupColumns() {
		// The nine widths match the nine labels set in criarModeloTabela, one for each index from
		// 0 to 8. Index 7, the tax after compensation, is the widest at 110.
		TableColumnModel tcm = ((EditableTable) tabela).getColumnModel();

		tcm.getColumn(0).setPreferredWidth(90);
		tcm.getColumn(1).setPreferredWidth(100);
		tcm.getColumn(2).setPreferredWidth(100);
		tcm.getColumn(3).setPreferredWidth(100);
		tcm.getColumn(4).setPreferredWidth(100);
		tcm.getColumn(5).setPreferredWidth(100);
		tcm.getColumn(6).setPreferredWidth(100);
		tcm.getColumn(7).setPreferredWidth(110);
		tcm.getColumn(8).setPreferredWidth(100);

	}

	/**
	 * The method is static so setupLayout and criarTabela share the same construction and the same
	 * nine column labels. criarTabela passes its initRow into the columnIdx parameter.
	 */
	private static LinhaExtra criarModeloTabela(final ModeloTabelaColecao model, final int columnIdx, final Integer[] keys) {
		LinhaExtra tabela = new LinhaExtra(model, columnIdx, keys);
		tabela.columnLabels = new String[] { "Data Parcela", "Valor Recebido-(R$)", "% Ganho sobre Valor Alienação<",
				"Ganho de Capital Proporcional", "% Alíquota Média de Imposto Devido", "Imposto Devido-(R$)",
				"IR na Fonte (Lei 11.033/2004)-(R$)", "Imposto Devido Após Compensação-(R$)", "Imposto Pago-(R$)" };
		return tabela;
	}

	@Override
	protected final ModeloTabelaColecao criarModelo() {
		// The sale is re-read from abas, so a newly built model always wraps the collection of the
		// current business object.
		alienacao = (AlienacaoParticipacaoSocietaria) ((PainelComAbasAb) abas).getNegocio();
		return new CalculoImpostoAlienacaoTableModel(alienacao.getColecaoParcelaAlienacao());
	}

	@Override
	protected final ResultTable criarTabela(final ModeloTabelaColecao model, final int initRow, final Integer[] keys) {
		return criarModeloTabela(model, initRow, keys);
	}

	@Override
	protected final String getHelpIdPainel() {
		return "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Móvel";
	}

	@Override
	protected final Integer[] getRowKeys() {
		return null;
	}

	@Override
	public final String getConfirmMessage() {
		// This returns a message key rather than display text.
		return "ConfirmaExcluirItens";
	}

	@Override
	public final String[] getColumnNames() {
		// This is the item noun for the single-element list that the list base class uses.
		return new String[] { "parcela(s)" };
	}

	@Override
	public final EditableTable getTable() {
		return tabela;
	}

	@Override
	public final void onAdd(final ActionEvent e) {
		// The local variable named alienacao shadows the field, so alienacaoOld keeps the sale and
		// receives the new installment.
		AlienacaoParticipacaoSocietaria alienacaoOld = alienacao;
		ParcelaAlienacao alienacao = new ParcelaAlienacao();
		// The installment enters the collection with the date 01/01 of the exercise year. The date
		// is cleared right after, so the detail panel opens with an empty date.
		alienacao.getDataRecebimento().setConteudo("01/01/" + AnoExercicio.getAno());
		alienacaoOld.getColecaoParcelaAlienacao().add(alienacao);
		alienacao.getDataRecebimento().clear();
		DemonstrativoController.showPanel(new PainelParcelaDetalhePSocietaria(abas, this, alienacaoOld, alienacao));
	}

	@Override
	public final void onEdit() {
		int idx;
		// getSelectedRow returns -1 when nothing is selected; the method then warns and opens
		// nothing.
		if (((EditableTable) tabela).getSelectedRow() >= 0) {
			idx = ((EditableTable) tabela).getSelectedRow();
		} else {
			Dialogs.showWarning("ErroSelecioneItem");
			return;
		}
		// Selection is in view order, but the collection is in model order. For example, if
		// sorting shows model row 2 at view row 0, selecting view row 0 loads itens().get(2). This
		// is the reverse of the conversion done by the tab panel's onIndexSelected.
		idx = ((TableRowSorter<?>) ((EditableTable) tabela).getRowSorter()).convertRowIndexToModel(idx);
		CalculoImpostoAlienacaoTableModel tableModel = (CalculoImpostoAlienacaoTableModel) ((EditableTable) tabela).getModel();
		// The collection is taken from the table's own model, so the index lines up with the rows
		// the table is showing.
		ColecaoParcelaAlienacao coleParcelaAlienacao = (ColecaoParcelaAlienacao) tableModel.getBusinessObject();
		ParcelaAlienacao objectToLoad = (ParcelaAlienacao) coleParcelaAlienacao.itens().get(idx);
		DemonstrativoController.showPanel(new PainelParcelaDetalhePSocietaria(abas, this, alienacao, objectToLoad));
	}

	public final void atualizarTabela() {
		// Signals that every row may have changed, so the table redraws from the current contents
		// of the collection.
		BusinessTableModel model = (BusinessTableModel) ((EditableTable) tabela).getModel();
		model.fireTableDataChanged();
	}

	// Validates the group only when focus leaves the Sim/Nao pair
	static void radioSimFocusLost(final PainelCalculoImpostoAPrazoPSocietaria painel, final FocusEvent e) {
		// Moving from Sim straight to Nao skips validation. A null opposite component, as when
		// focus leaves the window, still triggers it.
		if (e.getOppositeComponent() != painel.radioNao) {
			painel.grupoUltimaParcela.chamaValidacao();
		}
	}

	/**
	 * This mirrors radioSimFocusLost: the hop from Nao to Sim is ignored, and any other focus loss
	 * validates the group.
	 */
	static void radioNaoFocusLost(final PainelCalculoImpostoAPrazoPSocietaria painel, final FocusEvent e) {
		if (e.getOppositeComponent() != painel.radioSim) {
			painel.grupoUltimaParcela.chamaValidacao();
		}
	}
}
