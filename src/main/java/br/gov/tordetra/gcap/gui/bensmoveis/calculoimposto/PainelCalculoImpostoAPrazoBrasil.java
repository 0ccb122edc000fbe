/*
 * Shows the instalments received for a movable-asset sale paid in instalments, taking the sale
 * object from the enclosing tab screen. The table under the toolbar wraps that object's instalment
 * collection. Two read-only radios and a date field are bound to whether the final instalment was
 * received in the exercise year and when. A panel for earlier years and a red tax-due warning sit
 * above and below the table. The constructor builds the layout first, which fetches the sale
 * through criarModelo, and only then binds the radios and date. Add and edit hand one instalment
 * to PainelParcelaBrasilDetalhe, and callers refresh the table, warning and earlier-years panel
 * through the public update methods.
 */
package br.gov.tordetra.gcap.gui.bensmoveis.calculoimposto;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemMovel;
import br.gov.tordetra.gcap.entidades.alienacao.ColecaoParcelaAlienacaoBem;
import br.gov.tordetra.gcap.entidades.alienacao.ParcelaAlienacaoBem;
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
import br.gov.tordetra.gcap.gui.BusinessTableModel;
import br.gov.tordetra.gcap.gui.util.Dialogs;
import br.gov.tordetra.gcap.gui.util.ProgressState;

import classes.AnoExercicio;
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

import serpro.ppgd.gui.xbeans.JButtonGroupPanel;
import serpro.ppgd.gui.xbeans.JEditData;
import serpro.ppgd.gui.xbeans.PPGDRadioItem;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.Logico;

public class PainelCalculoImpostoAPrazoBrasil extends PainelListaAb {

	/**
	 * Owning tab screen; every read of the sale casts it to PainelComAbasAb, so it must be one.
	 */
	private Screen painelComAbas;
	/**
	 * Current sale object, set in the constructor and set again by each criarModelo call; onAdd
	 * and onEdit use whatever value it holds then.
	 */
	private AlienacaoBemMovel alienacaoBem;
	private JEditData dataUltimaParcela;
	/**
	 * Package-private, like the two radios, so the focus handlers below can reach them; it carries
	 * the data binding for both radios.
	 */
	JButtonGroupPanel painelTemUltimaParcela;

	private GCAPToolbar toolbar5;
	private JLabel labelDataRecebimento;
	private JLabel labelParcelaFinal;
	private JPanel painelUltimaParcela;
	private JPanel painelPrincipal;
	private JScrollPane scrollTabela;
	private JLabel labelImpostoZero;
	private PainelAlienacaoAnosAnteriores painelAnosAnteriores;
	PPGDRadioItem radioNao;
	PPGDRadioItem radioSim;
	private ResultTable tabela;
	
	public PainelCalculoImpostoAPrazoBrasil(Screen painelComAbas) {
		super(false);
		
		this.painelComAbas = painelComAbas;
		this.alienacaoBem = (AlienacaoBemMovel) ((PainelComAbasAb) this.painelComAbas).getNegocio();

		// Must run before the bindings below, because the radio group and the date field are
		// created inside setupLayout and are null until then.
		setupLayout();
		
		// Binds the group and the date field to the sale's own fields, so shown values come from
		// and go to the business object.
		painelTemUltimaParcela.setInformacao(alienacaoBem.getTemUltimaParcela());
		dataUltimaParcela.setInformacao(alienacaoBem.getDataRecebimentoUltimaParcela());
		// Both radios stay disabled, so the answer can only be shown here, not changed by the
		// user.
		radioSim.setEnabled(false);
		radioNao.setEnabled(false);
	}

	@Override
	public final void setupLayout() {
		
		PlataformaPPGD.getPlataforma().setHelpID(
				this, "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Móvel");

		painelPrincipal = new JPanel();
		scrollTabela = new JScrollPane();
		// criarModelo reassigns alienacaoBem from the tab panel, so the table always reflects
		// the tab's current business object.
		tabela = createTabela(criarModelo(), 0, getRowKeys());
		toolbar5 = new GCAPToolbar();
		labelImpostoZero = new JLabel();
		painelUltimaParcela = new JPanel();
		labelParcelaFinal = new JLabel();
		labelDataRecebimento = new JLabel();
		dataUltimaParcela = new JEditData();
		painelTemUltimaParcela = new JButtonGroupPanel();
		radioSim = new PPGDRadioItem();
		radioNao = new PPGDRadioItem();
		// Built after the table so it receives the sale object that criarModelo has just
		// refreshed.
		painelAnosAnteriores = new PainelAlienacaoAnosAnteriores(alienacaoBem);

		//======== this ========
		setBackground(new Color(241, 245, 249));

		//======== painelPrincipal ========
		{
			painelPrincipal.setBackground(Color.white);
			painelPrincipal.setBorder(BorderFactory.createLineBorder( new Color(211, 222, 232)));

			//======== scrollTabela ========
			{
				scrollTabela.setBorder(BorderFactory.createLineBorder(new Color(211, 222, 232)));
				scrollTabela.setViewportView(tabela);
			}

			//---- toolbar5 ----
			toolbar5.addListener(this);

			//---- labelImpostoZero ----
			labelImpostoZero.setForeground(Color.red);
			// JLabel starts visible, so this warning shows until atualizarAvisoImpostoZero hides
			// it.
			labelImpostoZero.setText(Mensagens.getMessage("impostoDevidoZero"));

			//======== painelUltimaParcela ========
			{
				painelUltimaParcela.setBackground(Color.white);
				painelUltimaParcela.setBorder(BorderFactory.createLineBorder(
						new Color(211, 222, 232)));

				//---- labelParcelaFinal ----
				labelParcelaFinal.setText("A prestação/parcela final foi recebida em " + AnoExercicio.getAno() + "?");

				//---- labelDataRecebimento ----
				labelDataRecebimento.setText("Data de Recebimento da Última Parcela");

				//---- painelTemUltimaParcela ----
				painelTemUltimaParcela.setBorder(null);
				// Each radio's focus listener calls back into this panel's
				// radioSimFocusLost/radioNaoFocusLost; the group needs no handling of its own.
				painelTemUltimaParcela.addGroupPanelListener(evento -> { });

				//---- radioSim ----
				radioSim.setBackground(new Color(255, 255, 255));
				radioSim.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
				radioSim.setText("Sim");
				radioSim.setOpaque(true);
				// Selecting this radio writes Logico.SIM into the bound field; radioNao writes
				// Logico.NAO.
				radioSim.setValorSelecionadoTrue(Logico.SIM);
				radioSim.addFocusListener(new FocusAdapter() { public void focusLost(FocusEvent e) { radioSimFocusLost(e); } });

				//---- radioNao ----
				radioNao.setBackground(new Color(255, 255, 255));
				radioNao.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
				radioNao.setText("Não");
				radioNao.setOpaque(true);
				radioNao.setValorSelecionadoTrue(Logico.NAO);
				radioNao.addFocusListener(new FocusAdapter() { public void focusLost(FocusEvent e) { radioNaoFocusLost(e); } });

				// Adding the radios to this GroupLayout is what places them inside the group
				// panel; no separate add call is made.
				GroupLayout panel1Layout = new GroupLayout(painelTemUltimaParcela);
				painelTemUltimaParcela.setLayout(panel1Layout);
				panel1Layout.setHorizontalGroup(
						panel1Layout.createParallelGroup(GroupLayout.LEADING)
						.add(panel1Layout.createSequentialGroup()
								.add(radioSim, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(LayoutStyle.UNRELATED)
								.add(radioNao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				);
				panel1Layout.setVerticalGroup(
						panel1Layout.createParallelGroup(GroupLayout.LEADING)
						.add(GroupLayout.TRAILING, radioNao, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.add(GroupLayout.TRAILING, radioSim, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				);
			}

			// One row: question, a 17-pixel gap, the radios, the date label, then the date field
			// at 119 pixels wide.
			GroupLayout panelUltimaParcelaLayout = new GroupLayout(painelUltimaParcela);
			painelUltimaParcela.setLayout(panelUltimaParcelaLayout);
			panelUltimaParcelaLayout.setHorizontalGroup(
					panelUltimaParcelaLayout.createParallelGroup()
					.add(panelUltimaParcelaLayout.createSequentialGroup()
							.addContainerGap()
							.add(labelParcelaFinal)
							.add(17, 17, 17)
							.add(painelTemUltimaParcela, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
							.addPreferredGap(LayoutStyle.RELATED)
							.add(labelDataRecebimento)
							.addPreferredGap(LayoutStyle.RELATED)
							.add(dataUltimaParcela, GroupLayout.PREFERRED_SIZE, 119, GroupLayout.PREFERRED_SIZE)
							.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
			);
			panelUltimaParcelaLayout.setVerticalGroup(
					panelUltimaParcelaLayout.createParallelGroup()
					.add(panelUltimaParcelaLayout.createSequentialGroup()
							.add(16, 16, 16)
							.add(panelUltimaParcelaLayout.createParallelGroup()
									.add(painelTemUltimaParcela, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
									.add(dataUltimaParcela, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
									.add(panelUltimaParcelaLayout.createParallelGroup(GroupLayout.BASELINE)
											.add(labelParcelaFinal)
											.add(labelDataRecebimento)))
											.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
			);
		}

		GroupLayout panelPrincipalLayout = new GroupLayout(painelPrincipal);
		painelPrincipal.setLayout(panelPrincipalLayout);
		panelPrincipalLayout.setHorizontalGroup(
				panelPrincipalLayout.createParallelGroup()
				.add(panelPrincipalLayout.createSequentialGroup()
						.addContainerGap()
						.add(panelPrincipalLayout.createParallelGroup()
								.add(painelUltimaParcela, GroupLayout.DEFAULT_SIZE, 0, Short.MAX_VALUE)
								.add(painelAnosAnteriores, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
								.add(panelPrincipalLayout.createSequentialGroup()
										.add(labelImpostoZero)
										.add(281, 543, Short.MAX_VALUE))
										.add(scrollTabela)
										.add(GroupLayout.TRAILING, panelPrincipalLayout.createSequentialGroup()
												.add(0, 0, Short.MAX_VALUE)
												.add(toolbar5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
												.addContainerGap())
		);
		// Top-to-bottom order: earlier-years panel, table (at least 104 pixels high, stretching),
		// 35-pixel toolbar, tax warning, final-instalment panel.
		panelPrincipalLayout.setVerticalGroup(
				panelPrincipalLayout.createParallelGroup()
				.add(panelPrincipalLayout.createSequentialGroup()
						.addContainerGap()
						.add(painelAnosAnteriores, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(scrollTabela, GroupLayout.DEFAULT_SIZE, 104, Short.MAX_VALUE)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(toolbar5, GroupLayout.PREFERRED_SIZE, 35, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.UNRELATED)
						.add(labelImpostoZero)
						.addPreferredGap(LayoutStyle.UNRELATED)
						.add(painelUltimaParcela, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addContainerGap())
		);

		GroupLayout contentPanelLayout = new GroupLayout(this);
		setLayout(contentPanelLayout);
		contentPanelLayout.setHorizontalGroup(
				contentPanelLayout.createParallelGroup()
				.add(contentPanelLayout.createSequentialGroup()
						.addContainerGap()
						.add(painelPrincipal, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addContainerGap())
		);
		contentPanelLayout.setVerticalGroup(
				contentPanelLayout.createParallelGroup()
				.add(contentPanelLayout.createSequentialGroup()
						.addContainerGap()
						.add(painelPrincipal, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addContainerGap())
		);

		// Column widths and listeners are set only after the table sits in the layout.
		tabela.setRowHeight(30);
		setupColumns();
		ProgressState.installListeners(tabela, this);
		// The toolbar follows row selection so its actions can react to whether a row is picked.
		tabela.getSelectionModel().addListSelectionListener(toolbar5);
		// A cell is preselected only when the model has rows, so an empty collection leaves
		// nothing selected.
		if (tabela.getModel().getRowCount() > 0)
			tabela.selectCell(1, 0);
	}

	/**
	 * Lets the owner hide or show the earlier-years section without rebuilding the panel.
	 */
	public final void setAnosAnterioresVisible(boolean visivel){
		painelAnosAnteriores.setVisible(visivel);
	}

	/**
	 * Shows the warning exactly when the computed tax due reports isVazio and hides it otherwise;
	 * the check uses the sale object current at call time, so callers invoke it after a
	 * recalculation.
	 */
	public final void atualizarAvisoImpostoZero(){
		if (alienacaoBem.getCalculoImposto().getImpostoDevido().isVazio())
			labelImpostoZero.setVisible(true);
		else
			labelImpostoZero.setVisible(false);
	}

	@Override
	protected final void setupColumns() {
		// First column 100 pixels, the rest 120; getColumn throws if the model supplies fewer than
		// nine columns.
		TableColumnModel columnModel = tabela.getColumnModel();
		columnModel.getColumn(0).setPreferredWidth(100);        
		columnModel.getColumn(1).setPreferredWidth(120);        
		columnModel.getColumn(2).setPreferredWidth(120);
		columnModel.getColumn(3).setPreferredWidth(120);
		columnModel.getColumn(4).setPreferredWidth(120);
		columnModel.getColumn(5).setPreferredWidth(120);
		columnModel.getColumn(6).setPreferredWidth(120);
		columnModel.getColumn(7).setPreferredWidth(120);
		columnModel.getColumn(8).setPreferredWidth(120);
	}

	/**
	 * Shared factory for the constructor path and for criarTabela; linhaInicial and keys go
	 * straight to LinhaExtra.
	 */
	private static LinhaExtra createTabela(ModeloTabelaColecao modelo, int linhaInicial, Integer[] keys) {
		LinhaExtra t = new LinhaExtra(modelo, linhaInicial, keys);
		// These labels are applied to every table built here, including rebuilds through
		// criarTabela.
		t.columnLabels = new String[] { "Data Parcela" , 
				"Valor Recebido-(R$)", 
				"% Ganho sobre Valor Alienação<", 
				"Ganho de Capital Proporcional",
				"% Alíquota Média de Imposto Devido",
				"Imposto Devido-(R$)", 
				"Imposto Pago-(R$)" };
		return t;
	}

	@Override
	protected final String getHelpIdPainel() {
		return "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Móvel";
	}

	@Override
	protected final ModeloTabelaColecao criarModelo() {
		// Reads the tab's business object again on every call, so a model rebuilt later wraps the
		// sale the tab currently holds.
		alienacaoBem = (AlienacaoBemMovel) ((PainelComAbasAb) painelComAbas).getNegocio();	
		return new ParcelaAlienacaoTableModel(alienacaoBem.getColecaoParcelaAlienacao());
	}

	@Override
	protected final Integer[] getRowKeys() {
		// Column 0 is the only key column handed to the table.
		return new Integer[] { 0 };
	}

	@Override
	public final String getConfirmMessage() {
		// Returns a message key, not display text.
		return "ConfirmaExcluirItens";
	}

	@Override
	public final String[] getColumnNames() {
		return new String[] { "parcela(s)" };
	}

	@Override
	public final EditableTable getTable() {
		return tabela;
	}

	@Override
	public final void onAdd(ActionEvent event) {
		// Local copy of the field; the parcel below is added to this sale's collection.
		AlienacaoBemMovel alienacao = this.alienacaoBem;

		ParcelaAlienacaoBem parcela = new ParcelaAlienacaoBem();
		// The date is filled in (the exercise year Y gives "01/01/Y") only while the parcel joins
		// the collection.
		parcela.getDataRecebimento().setConteudo("01/01/" + AnoExercicio.getAno());
		alienacao.getColecaoParcelaAlienacao().add(parcela);

		// Cleared right after adding, so the detail panel opens with an empty receipt date while
		// the parcel is already in the collection.
		parcela.getDataRecebimento().clear();

		// The detail panel gets this list panel as well, so it can call back here after the user
		// edits.
		DemonstrativoController.showPanel(
				new PainelParcelaBrasilDetalhe(painelComAbas, this, alienacaoBem, parcela));
	}    

	@Override
	public final void onEdit() {
		// getSelectedRow is -1 with no selection, which falls to the warning branch.
		if (tabela.getSelectedRow() >= 0) {
			// Maps the view row to the model row because the row sorter can reorder rows; for
			// example, view row 0 may be model row 2 when sorted, and reading itens() with 0 would
			// open the wrong parcel.
			int convertToModel = ((TableRowSorter<?>)tabela.getRowSorter()).convertRowIndexToModel(tabela.getSelectedRow());
			// Takes the parcel from the collection wrapped by the table model, not from the
			// alienacaoBem field, so it matches the rows on screen.
			ParcelaAlienacaoBem parcelaSelecionada = 
					(((ColecaoParcelaAlienacaoBem) ((ParcelaAlienacaoTableModel) tabela.getModel()).getBusinessObject()).itens()).get(convertToModel);

			DemonstrativoController.showPanel(
					new PainelParcelaBrasilDetalhe(painelComAbas, this, alienacaoBem, parcelaSelecionada));
		} else {
			Dialogs.showWarning("ErroSelecioneItem"); 
		}
	}    

	/**
	 * Call after the detail panel or a recalculation changes the collection; the model does not
	 * notice those changes by itself.
	 */
	public final void atualizarTabela() {
		BusinessTableModel model = (BusinessTableModel) tabela.getModel();
		// Makes the table reread every row and the row count from the collection.
		model.fireTableDataChanged();            
	}

	/**
	 * Rebuilds made by the base class go through the same factory, with proximaPosicao used as the
	 * starting line.
	 */
	@Override
	protected final ResultTable criarTabela(
			ModeloTabelaColecao tableModel, int proximaPosicao, Integer[] keyColumns) {
		return createTabela(tableModel, proximaPosicao, keyColumns);
	}

	// Validates the group unless focus moves to the other radio of the same group
	void radioSimFocusLost(FocusEvent event) {
		if (event.getOppositeComponent() != radioNao) {
			painelTemUltimaParcela.chamaValidacao();
		}
	}

	/**
	 * Same rule as radioSimFocusLost with the roles swapped: moving focus from Não to Sim skips
	 * validation, so the group validates once, when focus finally leaves both radios.
	 */
	void radioNaoFocusLost(FocusEvent event) {
		if (event.getOppositeComponent() != radioSim) {
			painelTemUltimaParcela.chamaValidacao();
		}
	}
}
