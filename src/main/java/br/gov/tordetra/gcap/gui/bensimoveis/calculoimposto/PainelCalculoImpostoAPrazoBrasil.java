/*
 * Lists the installments received for a real-estate sale paid in installments. A toolbar adds and
 * edits installments, a red notice shows when the tax due is empty, and a yes/no question with a
 * date covers the final installment. An embedded previous-years panel sits above the table. The
 * installments come from the AlienacaoBemImovel of the owning tabbed screen through a
 * RealEstateAlienationTableModel shown in a LinhaExtra table. Adding or editing opens a
 * PainelParcelaBrasilDetalhe for one ParcelaAlienacaoBem through DemonstrativoController. The
 * owning tab calls atualizarAvisoImposto and setAnosAnterioresVisivel each time it shows this
 * panel.
 */
package br.gov.tordetra.gcap.gui.bensimoveis.calculoimposto;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.entidades.alienacao.ColecaoParcelaAlienacaoBem;
import br.gov.tordetra.gcap.entidades.alienacao.ParcelaAlienacaoBem;
import br.gov.tordetra.gcap.gui.BusinessTableModel;
import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.EditableTable;
import br.gov.tordetra.gcap.gui.GCAPToolbar;
import br.gov.tordetra.gcap.gui.LinhaExtra;
import br.gov.tordetra.gcap.gui.ModeloTabelaColecao;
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
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableRowSorter;

import serpro.ppgd.gui.xbeans.JButtonGroupPanel;
import serpro.ppgd.gui.xbeans.JEditData;
import serpro.ppgd.gui.xbeans.PPGDRadioItem;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.Logico;

/**
 * Tabela de parcelas de alienacoes a prazo
 */
public class PainelCalculoImpostoAPrazoBrasil extends PainelListaAb {

	/**
	 * The tabbed screen that owns this panel. It supplies the business object and is passed on to
	 * each detail panel opened from here.
	 */
	private Screen painelAbas;
	/**
	 * Set by the constructor and set again in criarModelo, both times from the same screen.
	 */
	private AlienacaoBemImovel alienacao;

	private JLabel lblPergunta;
	// data da ultima parcela
	private JLabel lblDataUltimaParcela;
	private JEditData campoDataUltimaParcela;
	/**
	 * Yes/no group bound to alienacao.getTemUltimaParcela(). It is package-private, like the two
	 * radio items.
	 */
	JButtonGroupPanel temUltimaParcela;

	
	private PainelAlienacaoAnosAnterioresImovel anosAnteriores;

	// aviso para colocar imposto zero
	private JLabel lblImpostoZero;
	/**
	 * Created by criarModeloTabela; every other use casts it to EditableTable.
	 */
	private ResultTable tabela; 
	PPGDRadioItem radioNao;
	PPGDRadioItem radioSim;
	private GCAPToolbar toolbar4;
	private javax.swing.JPanel painelConteudo;

	private javax.swing.JScrollPane scrollTabela;

	private JPanel painelData;

	public PainelCalculoImpostoAPrazoBrasil(Screen painelAbas) {
		super(false);
		this.painelAbas = painelAbas;
		// Must be assigned before setupLayout, which passes it to the previous-years panel.
		this.alienacao = (AlienacaoBemImovel) ((PainelComAbasAb) this.painelAbas).getNegocio();
		setupLayout();

		// Binding comes after setupLayout, because that method creates temUltimaParcela and
		// campoDataUltimaParcela.
		temUltimaParcela.setInformacao(alienacao.getTemUltimaParcela());
		campoDataUltimaParcela.setInformacao(alienacao.getDataRecebimentoUltimaParcela());
		
		// Both radio items are disabled, so the final-installment answer is shown here but cannot
		// be changed from this panel.
		radioSim.setEnabled(false);
		radioNao.setEnabled(false);
		
	}

	/**
	 * Builds every widget, wires the toolbar and table listeners, and nests three layouts. The
	 * radio pair goes inside temUltimaParcela and the question row inside painelData. The content
	 * panel holds, top to bottom, the previous-years box, the table, the toolbar, the zero-tax
	 * notice and the question row.
	 */
	@Override
	public final void setupLayout() {
		PlataformaPPGD.getPlataforma().setHelpID(this, "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Móvel");
		
		painelConteudo = new JPanel();
		scrollTabela = new JScrollPane();
		// criarModelo reads the business object from the screen, so the table shows that screen's
		// installments.
		tabela = criarModeloTabela(this.criarModelo(), 0, getRowKeys());
		toolbar4 = new GCAPToolbar();
		lblImpostoZero = new JLabel();
		painelData = new JPanel();
		lblPergunta = new JLabel();
		lblDataUltimaParcela = new JLabel();
		campoDataUltimaParcela = new JEditData();
		temUltimaParcela = new JButtonGroupPanel();
		radioSim = new PPGDRadioItem();
		radioNao = new PPGDRadioItem();
		
		// Depends on the alienacao field the constructor set before calling this method.
		anosAnteriores = new PainelAlienacaoAnosAnterioresImovel(alienacao);

		setBackground(new Color(241, 245, 249));

		painelConteudo.setBackground(Color.white);
		painelConteudo.setBorder(BorderFactory.createLineBorder(new Color(211, 222, 232)));

		scrollTabela.setBorder(BorderFactory.createLineBorder(new Color(211, 222, 232)));

		scrollTabela.setViewportView(tabela);

		// The toolbar sends its add and edit actions to this panel.
		toolbar4.addListener(this);

		lblImpostoZero.setForeground(Color.red);
		lblImpostoZero.setText(Mensagens.getMessage("impostoDevidoZero"));

		painelData.setBackground(Color.white);
		painelData.setBorder(BorderFactory.createLineBorder(new Color(211, 222, 232)));

		// The question text embeds the calendar year from AnoExercicio.
		lblPergunta.setText("A prestação/parcela final foi recebida em " + AnoExercicio.getAnoCalendario() + "?");

		lblDataUltimaParcela.setText("Data de Recebimento da Última Parcela");

		temUltimaParcela.setBorder(null);
		// The group listener does nothing; validation is started from the radio items' focus
		// listeners instead.
		temUltimaParcela.addGroupPanelListener(evento -> { });

		radioSim.setBackground(new Color(255, 255, 255));
		radioSim.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		radioSim.setText("Sim");
		// Selecting Sim stores Logico.SIM in the bound information; the Não item below stores
		// Logico.NAO.
		radioSim.setValorSelecionadoTrue(Logico.SIM);
		radioSim.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				// valida o grupo apenas quando o foco nao passa para a outra opcao
				if (e.getOppositeComponent() != radioNao) {
					temUltimaParcela.chamaValidacao();
				}
			}
		});
		
		
		
		radioNao.setBackground(new Color(255, 255, 255));
		radioNao.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		radioNao.setText("Não");
		radioNao.setValorSelecionadoTrue(Logico.NAO);
		radioNao.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				// valida o grupo apenas quando o foco nao passa para a outra opcao
				if (e.getOppositeComponent() != radioSim) {
					temUltimaParcela.chamaValidacao();
				}
			}
		});

		org.jdesktop.layout.GroupLayout jPanel3Layout = new org.jdesktop.layout.GroupLayout(temUltimaParcela);
		temUltimaParcela.setLayout(jPanel3Layout);
		jPanel3Layout.setHorizontalGroup(
			jPanel3Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
			.add(jPanel3Layout.createSequentialGroup()
			.add(radioSim, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
			.addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
			.add(radioNao, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
			.addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
			);
			jPanel3Layout.setVerticalGroup(
			jPanel3Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
			.add(org.jdesktop.layout.GroupLayout.TRAILING, radioNao, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.add(org.jdesktop.layout.GroupLayout.TRAILING, radioSim, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			);
			org.jdesktop.layout.GroupLayout jPanel5Layout = new org.jdesktop.layout.GroupLayout(painelData);
			painelData.setLayout(jPanel5Layout);
			jPanel5Layout.setHorizontalGroup(
			jPanel5Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
			.add(jPanel5Layout.createSequentialGroup()
			.addContainerGap()
			.add(lblPergunta)
			.add(17, 17, 17)
			.add(temUltimaParcela, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
			.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
			.add(lblDataUltimaParcela)
			.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
			.add(campoDataUltimaParcela, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 119, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
			.addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
			);
			jPanel5Layout.setVerticalGroup(
			jPanel5Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
			.add(jPanel5Layout.createSequentialGroup()
			.add(16, 16, 16)
			.add(jPanel5Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
			.add(temUltimaParcela, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
			.add(campoDataUltimaParcela, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
			.add(jPanel5Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
			.add(lblPergunta)
			.add(lblDataUltimaParcela)))
			.addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
			);
		org.jdesktop.layout.GroupLayout jPanel4Layout = new org.jdesktop.layout.GroupLayout(painelConteudo);
		painelConteudo.setLayout(jPanel4Layout);
		jPanel4Layout.setHorizontalGroup(
			jPanel4Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
			.add(jPanel4Layout.createSequentialGroup()
			.addContainerGap()
			.add(jPanel4Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
			.add(jPanel4Layout.createSequentialGroup()
			.add(painelData, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.addContainerGap())
			.add(jPanel4Layout.createSequentialGroup()
			.add(lblImpostoZero)
			.add(0, 0, Short.MAX_VALUE))
			.add(org.jdesktop.layout.GroupLayout.TRAILING, jPanel4Layout.createSequentialGroup()
			.add(0, 0, Short.MAX_VALUE)
			.add(toolbar4, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
			.add(org.jdesktop.layout.GroupLayout.TRAILING, jPanel4Layout.createSequentialGroup()
			.add(jPanel4Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
			.add(scrollTabela, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 921, Short.MAX_VALUE)
			.add(anosAnteriores, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
			.add(12, 12, 12))))
			);
			jPanel4Layout.setVerticalGroup(
			jPanel4Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
			.add(jPanel4Layout.createSequentialGroup()
			.add(6, 6, 6)
			.add(anosAnteriores, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
			.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
			.add(scrollTabela, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 104, Short.MAX_VALUE)
			.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
			.add(toolbar4, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 35, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
			.addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
			.add(lblImpostoZero)
			.addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
			.add(painelData, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
			.addContainerGap())
			);
			org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(this);
			this.setLayout(layout);
			layout.setHorizontalGroup(
			layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
			.add(layout.createSequentialGroup()
			.addContainerGap()
			.add(painelConteudo, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			)
			);
			layout.setVerticalGroup(
			layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
			.add(layout.createSequentialGroup()
			.addContainerGap()
			.add(painelConteudo, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.addContainerGap())
			);
			((EditableTable) tabela).setRowHeight(30);
		// Column widths are set only after the table has been built and placed, when its column
		// model exists.
		setupColumns();
		
		ProgressState.installListeners(this.tabela, this);
		
		((EditableTable) tabela).getSelectionModel().addListSelectionListener(this.toolbar4);

		if (((EditableTable) tabela).getModel().getRowCount() > 0) {
			((EditableTable) tabela).selectCell(1, 0);
		}
	}
	
	/**
	 * Shows or hides the whole previous-years box; the calculation tab passes true only for sales
	 * dated in an earlier year.
	 */
	public final void setAnosAnterioresVisivel(boolean painelVisivel) {
		anosAnteriores.setVisible(painelVisivel);
	}
	
	/**
	 * The red zero-tax notice is visible only while the tax due has no value (isVazio), and hides
	 * once it holds one.
	 */
	public final void atualizarAvisoImposto() {
		if (alienacao.getCalculoImposto().getImpostoDevido().isVazio()) {
			lblImpostoZero.setVisible(true);
		} else {
			lblImpostoZero.setVisible(false);
		}
	}

	@Override
	protected final void setupColumns() {
		// Sets only preferred widths, so the table can still resize the columns.
		TableColumnModel colunas = ((EditableTable) this.tabela).getColumnModel();
		colunas.getColumn(0).setPreferredWidth(100);
		colunas.getColumn(1).setPreferredWidth(120);
		colunas.getColumn(2).setPreferredWidth(120);
		colunas.getColumn(3).setPreferredWidth(120);
		colunas.getColumn(4).setPreferredWidth(120);
		colunas.getColumn(5).setPreferredWidth(120);
		colunas.getColumn(6).setPreferredWidth(120);
		colunas.getColumn(7).setPreferredWidth(120);
		colunas.getColumn(8).setPreferredWidth(120);
	}

	/**
	 * Wraps the model in a LinhaExtra table and sets its column headers. addLinhas and chaves go
	 * straight to the LinhaExtra constructor, and criarTabela delegates here, so both paths
	 * produce the same headers.
	 */
	private static LinhaExtra criarModeloTabela(ModeloTabelaColecao modelo, int addLinhas, Integer[] chaves) {
		LinhaExtra tabela = new LinhaExtra(modelo, addLinhas, chaves);

		tabela.columnLabels = new String[] { "Data Parcela", "Valor Recebido-(R$)", "% Ganho sobre Valor Alienação<",
				"Ganho de Capital Proporcional", "% Alíquota Média de Imposto Devido", "Imposto Devido-(R$)", "Imposto Pago-(R$)" };

		return tabela;
	}

	@Override
	protected final String getHelpIdPainel() {
		return "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Móvel";
	}

	@Override
	protected final ModeloTabelaColecao criarModelo() {
		// Re-reads the business object from the screen, so the model and the alienacao field refer
		// to the same object.
		alienacao = (AlienacaoBemImovel) ((PainelComAbasAb) painelAbas).getNegocio();
		return new br.gov.tordetra.gcap.gui.bensimoveis.calculoimposto.RealEstateAlienationTableModel(alienacao);
	}

	@Override
	protected final Integer[] getRowKeys() {
		// A single key, column 0, is handed to the table as its row key.
		return new Integer[] { 0 };
	}

	@Override
	public final String getConfirmMessage() {
		// Returns a message key, not text, for confirming item deletion.
		return "ConfirmaExcluirItens";
	}

	@Override
	public final String[] getColumnNames() {
		return new String[] { "parcela(s)" };
	}

	@Override
	public final void onAdd(ActionEvent e) {
		// The new installment is added to the collection before the detail panel opens, so the
		// detail panel edits an item already in the list.
		ParcelaAlienacaoBem p = new ParcelaAlienacaoBem();
		// The receipt date holds 1 January of the calendar year only while the add runs. It is
		// cleared right after, so the detail form opens with an empty date.
		p.getDataRecebimento().setConteudo("01/01/" + AnoExercicio.getAnoCalendario());
		alienacao.getColecaoParcelaAlienacao().add(p);
		p.getDataRecebimento().clear();

		DemonstrativoController.showPanel(new PainelParcelaBrasilDetalhe(painelAbas, this, alienacao, p));
	}

	@Override
	public final void onEdit() {
		// getSelectedRow gives -1 when nothing is selected, which leads to the warning below.
		if (((EditableTable) tabela).getSelectedRow() >= 0) {

			// The selected view row is converted to a model row because the sorter can reorder
			// rows; with three installments sorted in reverse, view row 0 is model row 2.
			final int row = ((TableRowSorter) ((EditableTable) this.tabela).getRowSorter()).convertRowIndexToModel(((EditableTable) this.tabela).getSelectedRow());

			// The model row indexes directly into the installment collection's items, so the
			// model's rows must follow the collection's order.
			ParcelaAlienacaoBem p = ((ColecaoParcelaAlienacaoBem) ((br.gov.tordetra.gcap.gui.bensimoveis.calculoimposto.RealEstateAlienationTableModel) ((EditableTable) this.tabela).getModel()).getBusinessObject()).itens().get(row);

			DemonstrativoController.showPanel(new PainelParcelaBrasilDetalhe(painelAbas, this, alienacao, p));
		} else {
			Dialogs.showWarning("ErroSelecioneItem");
		}
	}

	@Override
	public final EditableTable getTable() {
		return (EditableTable) tabela;
	}

	/**
	 * Not called from the calculation tab; it is available for callers that change the installment
	 * collection.
	 */
	public final void atualizarTabela() {
		BusinessTableModel m = (BusinessTableModel) ((EditableTable) this.tabela).getModel();
		// Tells the table that every row may have changed, so it re-reads the whole model.
		m.fireTableDataChanged();
	}

	@Override
	protected final ResultTable criarTabela(ModeloTabelaColecao modelo, int addLinhas, Integer[] chaves) {
		return criarModeloTabela(modelo, addLinhas, chaves);
	}

	/**
	 * Used by the calculation tab to recompute the reapplied-value field's visibility after
	 * showing the box.
	 */
	public final PainelAlienacaoAnosAnterioresImovel getAnosAnteriores() {
		return anosAnteriores;
	}

}
