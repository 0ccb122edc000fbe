/*
 * Read-only Swing table of purchasers whose model, TableModelAdquirente, is first bound to an
 * empty ColecaoAdquirente and whose two columns get fixed preferred widths.
 */
package br.gov.tordetra.gcap.gui.geral.tabela;

import br.gov.tordetra.gcap.gui.abstracao.GCAPTableAb;
import br.gov.tordetra.gcap.negocio.entidades.adquirente.ColecaoAdquirente;

import javax.swing.table.TableColumnModel;

/** Componente de tabela da lista de adquirentes
 */
public class TableAdquirente extends GCAPTableAb {

	@Override
	protected void iniciaModelVazio() {
		setModel( new TableModelAdquirente( new ColecaoAdquirente() ) );

	}

	@Override
	protected void configuraLayout() {
		// The base layout runs first, so the widths set below override it.
		super.configuraLayout();
		TableColumnModel cm = getColumnModel();
		cm.getColumn(0).setPreferredWidth(155);
		cm.getColumn(1).setPreferredWidth(455);
	}

	private static final long serialVersionUID = 1L;
}
