/*
 * List panel for the movable-asset disposals of the open declaration. criarModelo binds the table
 * to that declaration's disposal collection through ModeloTabelaBemMovel. onAdd appends a new
 * disposal pre-filled from the declaration's identification data. onEdit maps the selected,
 * possibly sorted, view row back to its collection item. Both then open a PainelDadosBensMoveis
 * for that disposal.
 */
package br.gov.tordetra.gcap.gui.bensmoveis;

import br.gov.tordetra.gcap.entidades.DemonstrativoGCAP;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemMovel;
import br.gov.tordetra.gcap.entidades.alienacao.ColecaoAlienacaoBemMovel;
import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.ModeloTabelaColecao;
import br.gov.tordetra.gcap.gui.PainelListaAb;
import br.gov.tordetra.gcap.gui.ResultTable;
import br.gov.tordetra.gcap.gui.util.Dialogs;

import classes.DeclaracaoFacade;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableRowSorter;

import serpro.ppgd.negocio.Logico;

public class PainelListaBemMovel extends PainelListaAb {

	private static final long serialVersionUID = 1L;

	@Override
	public final String getTitle() {
		return "Direitos/Bens Móveis";
	}

	@Override
	public final void onAdd(ActionEvent evt) {
		DemonstrativoGCAP gcap = DemonstrativoController.getDemonstrativo();
		ModeloTabelaBemMovel modeloBens = (ModeloTabelaBemMovel) getTable().getModel();
		AlienacaoBemMovel novaAlienacao = new AlienacaoBemMovel();
		// The new disposal inherits the declarant's country and tax-haven territory from the
		// declaration's identification.
		novaAlienacao.getPaisResidencia().setConteudo(DemonstrativoController.getDemonstrativo().getIdDemonstrativo().getPaisDeclarante());
		novaAlienacao.getTerritorioParaisoFiscal().setConteudo(DemonstrativoController.getDemonstrativo().getIdDemonstrativo().getTerritorioParaisoFiscal());
		// For a declaration flagged as exterior, the asset is preset as acquired in Brazil (SIM);
		// otherwise the field is cleared so the user has to fill it in.
		if(gcap.getIdDemonstrativo().isDemonstrativoExterior()){
			novaAlienacao.getBemMovel().getBemAdquiridoNoBrasil().setConteudo(Logico.SIM);
		}else{
			novaAlienacao.getBemMovel().getBemAdquiridoNoBrasil().clear();
		}
		// The item joins the collection before its detail panel opens, and fireTableDataChanged
		// then makes the table show the added row.
		gcap.getBensMoveis().add(novaAlienacao);
		DemonstrativoController.showPanel(new PainelDadosBensMoveis(novaAlienacao));
		modeloBens.fireTableDataChanged();
	}

	@Override
	public final void onEdit() {
		// With no selection getSelectedRow returns -1, and the user gets the ErroSelecioneItem
		// warning instead.
		if (getTable().getSelectedRow() >= 0) {
			int selectedRow = getTable().getSelectedRow();
			ModeloTabelaBemMovel modeloTableModel = (ModeloTabelaBemMovel) getTable().getModel();
			TableRowSorter rowSorter = (TableRowSorter) getTable().getRowSorter();
			// The view row has to be converted because sorting can reorder rows. For example, if
			// sorting puts the third item on top, view row 0 converts to model row 2, which is the
			// index used on itens().
			int modelRow = rowSorter.convertRowIndexToModel(selectedRow);
			ColecaoAlienacaoBemMovel bens = (ColecaoAlienacaoBemMovel) modeloTableModel.getBusinessObject();
			AlienacaoBemMovel selectedObject = bens.itens().get(modelRow);
			DemonstrativoController.showPanel(new PainelDadosBensMoveis(selectedObject));
		} else {
			Dialogs.showWarning("ErroSelecioneItem");
		}

	}

	@Override
	protected final void setupColumns() {
		TableColumnModel tcm = getTable().getColumnModel();
		// The 100 to 1000 ratio leaves the item number narrow and gives the specification column
		// most of the width.
		tcm.getColumn(0).setPreferredWidth(100);
		tcm.getColumn(1).setPreferredWidth(1000);
	}

	@Override
	protected final ModeloTabelaColecao criarModelo() {
		// The model is bound to the collection of the currently open declaration, the same one
		// onAdd adds to through DemonstrativoController.
		return new ModeloTabelaBemMovel(DeclaracaoFacade.getInstancia().getDeclaracaoAberta().getBensMoveis());
	}

	@Override
	protected final ResultTable criarTabela(ModeloTabelaColecao modelo, int id, Integer[] colunas) {
		ResultTable tabela = new ResultTable(modelo, id, colunas);
		// The labels are given in model column order: item number first, then the specification.
		tabela.columnLabels = new String[] {
				"Item",
				"Relação de Bens Móveis Alienados"
		};
		return tabela;
	}

	@Override
	protected final String getHelpIdPainel() {
		return "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Móvel";
	}

	@Override
	protected final Integer[] getRowKeys() {
		return new Integer[]{0,1};
	}

	@Override
	public final ImageIcon getIcon() {
		return Dialogs.getIcon("/icones/png40px/DE_cabecalhoBensMoveis.png");
	}

	@Override
	public final String getConfirmMessage() {
		return "ConfirmaExcluirItens";
	}

	@Override
	public final String[] getColumnNames() {
		return new String[]{"bens móveis"};
	}

	@Override
	public final boolean hasHeader() {
		return false;
	}

	@Override
	public final String getHeader() {
		return null;
	}

}
