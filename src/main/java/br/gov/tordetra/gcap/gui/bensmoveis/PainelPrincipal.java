package br.gov.tordetra.gcap.gui.bensmoveis;

import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.abstracao.GCAPTableAb;
import br.gov.tordetra.gcap.gui.abstracao.GCAPTableModelAb;
import br.gov.tordetra.gcap.gui.abstracao.PainelPrincipalAb;
import br.gov.tordetra.gcap.gui.bensmoveis.tabela.TableBensMoveis;
import br.gov.tordetra.gcap.gui.bensmoveis.tabela.TableModelBensMoveis;
import br.gov.tordetra.gcap.gui.principal.JGcapToolbar;
import br.gov.tordetra.gcap.gui.util.GCAPTableDecorator;
import br.gov.tordetra.gcap.gui.util.Dialogs;
import br.gov.tordetra.gcap.negocio.GCAPFacade;
import br.gov.tordetra.gcap.negocio.entidades.bensmoveis.ColecaoBensMoveis;
import br.gov.tordetra.gcap.negocio.entidades.bensmoveis.ItemDadosBemMovel;
import classes.Mensagens;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JScrollPane;

import org.jdesktop.layout.GroupLayout;

import serpro.ppgd.infraestrutura.PlataformaPPGD;

/**
 * Main panel for movable goods: lists the items of the open statement and handles the toolbar's
 * open, delete and new buttons.
 */
public class PainelPrincipal extends PainelPrincipalAb {

	private static final long serialVersionUID = 1L;

	private ImageIcon imagemTitulo;

	private JGcapToolbar jGcapToolbar1;
	private JScrollPane jScrollPane1;
	private TableBensMoveis tableBensMoveis1;

	public PainelPrincipal() {
		initComponents();
		PlataformaPPGD.getPlataforma().setHelpID(this,
				"Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Móvel");

		// titulo da janela
		this.imagemTitulo = Dialogs.getIcon("/imagens/cabecalhoBensMoveis.png");

		// This must run after initComponents, which creates the table. It binds the table to the
		// movable-goods collection of the statement currently open.
		tableBensMoveis1.setObjetoNegocio(ControladorGui.getDemonstrativoAberto().getBensMoveis());

		// configura layout das colunas
		GCAPTableDecorator.decorate(tableBensMoveis1, this);

		// adicona a toolbar como um observer da tabela
		tableBensMoveis1.getModel().addTableModelListener(this.jGcapToolbar1);

		// Selection is only attempted when the table has at least one row.
		if (this.tableBensMoveis1.getModel().getRowCount() > 0) {
			this.tableBensMoveis1.selecionaCelula(1, 0);
		}

	}

	private void initComponents() {

		this.jScrollPane1 = new JScrollPane();
		this.tableBensMoveis1 = new br.gov.tordetra.gcap.gui.bensmoveis.tabela.TableBensMoveis();
		this.jGcapToolbar1 = new JGcapToolbar();
		// The panel listens to its own toolbar, so its clicks reach the onBtn...Click methods
		// below.
		this.jGcapToolbar1.addToolBarListener(this);

		setBackground(new java.awt.Color(212, 212, 212));
		setFocusCycleRoot(true);

		setPreferredSize(new Dimension(591, 368));
		this.jScrollPane1.setViewportView(this.tableBensMoveis1);

		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		// The scroll pane and the toolbar share one column between container gaps. The scroll pane
		// stretches up to Short.MAX_VALUE, while the toolbar stays at its preferred width, aligned
		// right.
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.LEADING)

				.add(org.jdesktop.layout.GroupLayout.TRAILING,
						layout.createSequentialGroup().addContainerGap().add(
								layout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING).add(
										org.jdesktop.layout.GroupLayout.LEADING, this.jScrollPane1,
										org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 567, Short.MAX_VALUE).add(
										this.jGcapToolbar1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
										org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
										org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)).addContainerGap()));

		// Vertically, only the scroll pane absorbs extra height, from a preferred 295. The toolbar
		// keeps its preferred height below an unrelated-size gap.
		layout.setVerticalGroup(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(
				org.jdesktop.layout.GroupLayout.TRAILING,

				layout.createSequentialGroup().addContainerGap().add(this.jScrollPane1,
						org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 295, Short.MAX_VALUE).addPreferredGap(
						org.jdesktop.layout.LayoutStyle.UNRELATED).add(this.jGcapToolbar1,
						org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, -1,
						org.jdesktop.layout.GroupLayout.PREFERRED_SIZE).addContainerGap()));
	}

	/**
	 * Get Method for tableBensMoveis.
	 *
	 * @return instância do objeto tableBensMoveis
	 */
	public TableBensMoveis getTableBensMoveis1() {
		return this.tableBensMoveis1;
	}

	/**
	 * Fornece uma imagem com o título da janela.
	 * @return imagem com o título da janela
	 */
	@Override
	public ImageIcon getImagemTitulo() {
		return this.imagemTitulo;
	}

	/**
	 * Retorna o título do painel
	 * @return título do painel
	 */
	@Override
	public String getTituloPainel() {
		return Mensagens.getMensagem("TituloBensMoveis");
	}

	/**
	 * Retorna o componente que deve receber o foco inicial
	 * @return o componente que deve receber o foco inicial
	 */
	@Override
	public JComponent getDefaultFocus() {
		return this.tableBensMoveis1;
	}

	/**
	 * Implementação dos eventos dos botões pressionados e das opções de menu acionadas
	 * @param e evento ocorrido
	 */
	@Override
	public void onBtnAbrirClick(ActionEvent e) {
		// getSelectedRow returns -1 when nothing is selected. That case falls to the warning
		// below.
		if (tableBensMoveis1.getSelectedRow() >= 0) {
			int nLinha = tableBensMoveis1.getSelectedRow();

			GCAPTableModelAb model = (GCAPTableModelAb) this.tableBensMoveis1.getModel();
			ColecaoBensMoveis colBensMoveis = (ColecaoBensMoveis) model.getObjetoNegocio();

			// The view row is used directly as the list index, so table rows must stay in
			// collection order.
			ItemDadosBemMovel bemMovel = (ItemDadosBemMovel) colBensMoveis.recuperarLista().get(nLinha);
			// The item is prepared before the detail panel is built from it.
			bemMovel.adicionarObservadoresCPGC();
			bemMovel.atualizarDependenciaDataAlienacao();
			ControladorGui.setBemAtualmenteExibido(bemMovel);
			// false marks an existing item; onBtnNovoClick passes true for a new one.
			ControladorGui.acionarPainel(new PainelDetalhes(bemMovel, false));
		}
		else {
			Dialogs.showWarning("ErroSelecioneItem");
		}
	}

	/**
	 * Implementação dos eventos dos botões pressionados e das opções de menu acionadas
	 * @param e evento ocorrido
	 */
	@Override
	public void onBtnExcluirClick(ActionEvent e) {
		// Several rows may be selected. An empty array only shows a warning, and deletion also
		// needs the user's confirmation.
		final int[] lSelectedRows = this.tableBensMoveis1.getSelectedRows();
		if (lSelectedRows.length == 0) {
			Dialogs.showWarning("ErroSelecioneItem");
		}
		else if (Dialogs.confirm("ConfirmaExcluirItens")) {
			final TableModelBensMoveis lModel = (TableModelBensMoveis) this.tableBensMoveis1.getModel();
			lModel.removerLinhas(lSelectedRows);
		}
	}

	/**
	 * Implementação dos eventos dos botões pressionados e das opções de menu acionadas
	 * @param e evento ocorrido
	 */
	@Override
	public void onBtnNovoClick(ActionEvent e) {
		final TableModelBensMoveis lModel = (TableModelBensMoveis) this.tableBensMoveis1.getModel();
		ItemDadosBemMovel lItem = (ItemDadosBemMovel) GCAPFacade.getInstancia().getNovoItem(lModel);
		ControladorGui.setBemAtualmenteExibido(lItem);
		// true marks the item as new, unlike the false passed when opening an existing row.
		ControladorGui.acionarPainel(new PainelDetalhes(lItem, true));
	}

	/**
	 * @return GCAPTableAb a tabela deste painel
	 */
	@Override
	public GCAPTableAb getTabela() {
		return this.tableBensMoveis1;
	}

	/**
	 * Must match the help ID registered in the constructor.
	 */
	@Override
	public String getHelpID() {
		return "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Móvel";
	}

}
