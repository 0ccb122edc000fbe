/*
 * Table for movable assets that, when empty, starts with a model over a new collection tied to the
 * open statement, then caps the first column's width after the base layout.
 */
package br.gov.tordetra.gcap.gui.bensmoveis.tabela;

import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.abstracao.GCAPTableAb;
import br.gov.tordetra.gcap.negocio.entidades.bensmoveis.ColecaoBensMoveis;

import javax.swing.table.TableColumnModel;

public class TableBensMoveis extends GCAPTableAb {

	@Override
	protected void iniciaModelVazio() {
		setModel(new TableModelBensMoveis(new ColecaoBensMoveis(ControladorGui.getDemonstrativoAberto())));
	}

	@Override
	protected void configuraLayout() {
		super.configuraLayout();
		TableColumnModel lColModel = this.getColumnModel();
		// Column 0 holds the item number, so it is capped at 100 pixels; the description column
		// takes the rest.
		lColModel.getColumn(0).setMaxWidth(100);
	}

}
