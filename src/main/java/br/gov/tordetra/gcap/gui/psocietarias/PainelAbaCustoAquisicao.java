/*
 * Tab panel for the acquisition-cost step of a shareholding item. The table is bound to the item's
 * quota collection and the total field to its acquisition cost. The toolbar's New, Open and Delete
 * actions either open a PainelEdicaoCustoAquisicao dialog or ask the facade to delete the selected
 * row, then refresh the table model. In the data constructor the order matters: widgets are built
 * first, then the item is stored and bound, then quotas are recalculated, and the table is
 * decorated last.
 */
package br.gov.tordetra.gcap.gui.psocietarias;

import br.gov.tordetra.gcap.gui.abstracao.PainelAbaAb;
import br.gov.tordetra.gcap.gui.componente.JEditLabel;
import br.gov.tordetra.gcap.gui.componente.JTituloForaPanel;
import br.gov.tordetra.gcap.gui.componente.JTituloPanel;
import br.gov.tordetra.gcap.gui.interfaces.PainelDemonstrativoIf;
import br.gov.tordetra.gcap.gui.listener.ToolBarListener;
import br.gov.tordetra.gcap.gui.principal.JGcapToolbar;
import br.gov.tordetra.gcap.gui.psocietarias.tabela.TableCustoAquisicao;
import br.gov.tordetra.gcap.gui.psocietarias.tabela.TableModelParcelasCustoAquisicao;
import br.gov.tordetra.gcap.gui.util.GCAPTableDecorator;
import br.gov.tordetra.gcap.gui.util.Dialogs;
import br.gov.tordetra.gcap.negocio.GCAPFacade;
import br.gov.tordetra.gcap.negocio.entidades.psocietarias.ItemDadosPSocietarias;
import classes.Mensagens;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import serpro.ppgd.gui.xbeans.JEditValor;
import serpro.ppgd.infraestrutura.PlataformaPPGD;

public class PainelAbaCustoAquisicao extends PainelAbaAb implements ToolBarListener {

	/**
	 * Returned by getNomeAba; the frame title set in initComponents repeats the same text
	 * literally, so a rename has to touch both.
	 */
	public static final String NOME_ABA = "Apuração do Custo de Aquisição";
	
	public String getNomeAba() {
		return NOME_ABA;
	}

	
	private static final long serialVersionUID = 1L;
	/**
	 * Supplies the quota collection shown in the table and the cost shown in the total field. It
	 * stays null when the no-argument constructor is used.
	 */
	private ItemDadosPSocietarias itemDadosPSocietarias;

	private JEditValor edtTotalCustoAquisicao;
	private JTituloPanel gcapTitledPanel1;
	private JGcapToolbar jGcapToolbar1;
	private JEditLabel jLabel2;
	private JScrollPane jScrollPane1;
	private JTituloForaPanel jTituloForaPanel1;
	private TableCustoAquisicao tableCustoAquisicao1;

	/** Creates new form PainelAbaCustoAquisicao */
	public PainelAbaCustoAquisicao() {
		// With no parent panel and no item, this path only builds and decorates the widgets.
		// iniciarComponentes is never called, so the table has no business object and the total
		// field has no data.
		super(null);
		initComponents();
		GCAPTableDecorator.decorate(tableCustoAquisicao1, this);
	}

	/** Creates new form PainelAbaCustoAquisicao */
	public PainelAbaCustoAquisicao(PainelDemonstrativoIf pPainelPai, ItemDadosPSocietarias psoc) {
		super(pPainelPai);
		initComponents();

		// Must be assigned before iniciarComponentes, which reads the quota collection and the
		// cost from this item.
		itemDadosPSocietarias = psoc;
		iniciarComponentes();
		// Runs only after the table and the total field are bound to this item's data.
		GCAPFacade.getInstancia().recalcularQuotas(itemDadosPSocietarias);
		// Decoration is the last step in both constructors, after initComponents has created the
		// table it decorates.
		GCAPTableDecorator.decorate(tableCustoAquisicao1, this);
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	private void initComponents() {
		jTituloForaPanel1 = new JTituloForaPanel();
		this.jScrollPane1 = new javax.swing.JScrollPane();
		this.tableCustoAquisicao1 = new TableCustoAquisicao();
		this.jGcapToolbar1 = new JGcapToolbar();
		// Registers this panel as the toolbar's ToolBarListener, so the onBtn handlers below
		// receive the toolbar's clicks.
		jGcapToolbar1.addToolBarListener(this);

		this.gcapTitledPanel1 = new JTituloPanel();
		this.edtTotalCustoAquisicao = new JEditValor();
		this.jLabel2 = new JEditLabel();

		this.jTituloForaPanel1.setTitle("Apuração do Custo de Aquisição");

		this.jScrollPane1.setViewportView(this.tableCustoAquisicao1);

		this.gcapTitledPanel1.setTitle("");

		this.jLabel2.setText("Total do Custo de Aquisição - (R$)");
		// Links the label to the total field it describes.
		this.jLabel2.setCampoAssociado(this.edtTotalCustoAquisicao);

		// In these GroupLayout calls, -1 is DEFAULT_SIZE and -2 is PREFERRED_SIZE. For example,
		// add(jLabel2, -2, -1, -2) keeps the label at exactly its preferred width, while the total
		// field is fixed at 137 and the trailing gap of 194 or more absorbs any extra width.
		org.jdesktop.layout.GroupLayout gcapTitledPanel1Layout = new org.jdesktop.layout.GroupLayout(this.gcapTitledPanel1);

		this.gcapTitledPanel1.setLayout(gcapTitledPanel1Layout);

		gcapTitledPanel1Layout.setHorizontalGroup(gcapTitledPanel1Layout.createParallelGroup(
			org.jdesktop.layout.GroupLayout.LEADING).add(
			gcapTitledPanel1Layout.createSequentialGroup().addContainerGap().add(this.jLabel2,
				-2, -1, -2).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(
				this.edtTotalCustoAquisicao, -2, 137, -2).addContainerGap(194, Short.MAX_VALUE)));

		gcapTitledPanel1Layout.setVerticalGroup(gcapTitledPanel1Layout.createParallelGroup(
			org.jdesktop.layout.GroupLayout.LEADING).add(
			gcapTitledPanel1Layout.createSequentialGroup().addContainerGap().add(
				gcapTitledPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
					.add(this.edtTotalCustoAquisicao, -2, -1, -2).add(this.jLabel2, -2, 20, -2))
				.addContainerGap(-1, Short.MAX_VALUE)));

		this.edtTotalCustoAquisicao.getAccessibleContext().setAccessibleName(
			"Total do Custo de Aquisição em Reais");

		// Inside the framed content, the table's scroll pane grows in both directions (preferred
		// 605 by 307). The total panel and the right-aligned toolbar sit below it at their
		// preferred heights.
		org.jdesktop.layout.GroupLayout jTituloForaPanel1Layout = new org.jdesktop.layout.GroupLayout(
			this.jTituloForaPanel1.getContentPanel());

		this.jTituloForaPanel1.getContentPanel().setLayout(jTituloForaPanel1Layout);

		jTituloForaPanel1Layout.setHorizontalGroup(jTituloForaPanel1Layout.createParallelGroup(
			org.jdesktop.layout.GroupLayout.LEADING).add(
			org.jdesktop.layout.GroupLayout.TRAILING,
			jTituloForaPanel1Layout.createSequentialGroup().addContainerGap().add(
				this.jGcapToolbar1, -2, -1, -2)).add(org.jdesktop.layout.GroupLayout.TRAILING,
			this.gcapTitledPanel1, -1, -1, Short.MAX_VALUE).add(
			this.jScrollPane1, -1, 605, Short.MAX_VALUE));

		jTituloForaPanel1Layout.setVerticalGroup(jTituloForaPanel1Layout.createParallelGroup(
			org.jdesktop.layout.GroupLayout.LEADING).add(
			org.jdesktop.layout.GroupLayout.TRAILING,
			jTituloForaPanel1Layout.createSequentialGroup().add(this.jScrollPane1, -1, 307,
				Short.MAX_VALUE).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(
				this.gcapTitledPanel1, -2, -1, -2).addPreferredGap(
				org.jdesktop.layout.LayoutStyle.UNRELATED).add(this.jGcapToolbar1, -2, -1, -2)));

		org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(this);

		this.setLayout(layout);

		layout.setHorizontalGroup(layout.createParallelGroup(
			org.jdesktop.layout.GroupLayout.LEADING).add(
			layout.createSequentialGroup().addContainerGap().add(this.jTituloForaPanel1, -1, 637,
				Short.MAX_VALUE).addContainerGap()));

		// The outer frame is held at a fixed height of 469, and the gap below it takes any extra
		// vertical space.
		layout.setVerticalGroup(layout.createParallelGroup(
			org.jdesktop.layout.GroupLayout.LEADING).add(
			layout.createSequentialGroup().addContainerGap().add(this.jTituloForaPanel1, -2, 469,
				-2).addContainerGap(53, Short.MAX_VALUE)));

	}

	public String getTituloPainel() {
		return Mensagens.getMensagem("TituloParticipacoesSocietarias");
	}

	/**
	 * Focus starts on the total field rather than on the table.
	 */
	public JComponent getDefaultFocus() {
		return this.edtTotalCustoAquisicao;
	}

	/**
	 * The table model is refreshed only after openDialog returns, so it rereads the collection
	 * after the editing panel has run.
	 */
	public void onBtnNovoClick(java.awt.event.ActionEvent evt) {
		Dialogs.openDialog(PlataformaPPGD.getPlataforma().getJanelaPrincipal(),
			new PainelEdicaoCustoAquisicao(itemDadosPSocietarias), true,
			"Novo Custo de Aquisição", false, null, null);
		((TableModelParcelasCustoAquisicao) this.tableCustoAquisicao1.getModel()).refresh();

	}

	public void onBtnAbrirClick(java.awt.event.ActionEvent evt) {
		// A negative index means no row is selected. Otherwise the index is passed unchanged to
		// the editing panel as the position to edit.
		int linhaSelecionada = this.tableCustoAquisicao1.getSelectedRow();

		if (linhaSelecionada < 0) {
			Dialogs.showWarning("ErroSelecioneItem");
		} else {
			Dialogs.openDialog(PlataformaPPGD.getPlataforma().getJanelaPrincipal(),
				new PainelEdicaoCustoAquisicao(itemDadosPSocietarias, linhaSelecionada), true,
				"Editar Custo de Aquisição", false, null, null);
			((TableModelParcelasCustoAquisicao) this.tableCustoAquisicao1.getModel()).refresh();
		}

	}

	/**
	 * The facade removes the entry only when a row is selected and the user confirms. Answering no
	 * leaves both the data and the table untouched.
	 */
	public void onBtnExcluirClick(java.awt.event.ActionEvent evt) {
		int linhaSelecionada = this.tableCustoAquisicao1.getSelectedRow();

		if (linhaSelecionada < 0) {
			Dialogs.showWarning("ErroSelecioneItem");
		} else if (Dialogs.confirm("ConfirmaExcluirItens")) {

			GCAPFacade.getInstancia().excluirCustoAquisicao(itemDadosPSocietarias, linhaSelecionada);
			((TableModelParcelasCustoAquisicao) this.tableCustoAquisicao1.getModel()).refresh();

		}
	}
	public String getHelpID() {
		return "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Participação Societária/Apuração do Custo de Aquisição";
	}

	@Override
	protected void iniciarComponentes() {
		// Single selection guarantees that getSelectedRow names the one entry the Open and Delete
		// actions act on.
		this.tableCustoAquisicao1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		this.tableCustoAquisicao1.setObjetoNegocio(itemDadosPSocietarias.getColGCapQuota());
        this.edtTotalCustoAquisicao.setInformacao(itemDadosPSocietarias.getCustoAquisicao());
        
		// A cell is preselected only when the model has at least one row, so an empty table is
		// never asked to select anything.
		if (this.tableCustoAquisicao1.getModel().getRowCount() > 0)
			this.tableCustoAquisicao1.selecionaCelula(1, 0);
	}
}
