/*
 * Read-only Swing table that overrides hooks of GCAPTableAb: its empty model wraps a
 * ColecaoPSocietarias built for the demonstrativo currently open in ControladorGui, no cell can be
 * edited, and the first column is capped at 100 pixels.
 */
package br.gov.tordetra.gcap.gui.psocietarias.tabela;

import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.abstracao.GCAPTableAb;
import br.gov.tordetra.gcap.negocio.entidades.psocietarias.ColecaoPSocietarias;

import javax.swing.table.TableColumnModel;

public class TablePSocietarias extends GCAPTableAb
{

	private static final long serialVersionUID = 1L;


	@Override
	protected void iniciaModelVazio()
	{
		setModel(new TableModelPSocietarias(new ColecaoPSocietarias(ControladorGui.getDemonstrativoAberto())));
	}

	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex)
	{
		return false;
	}

	@Override
	protected void configuraLayout()
	{
		super.configuraLayout();

		TableColumnModel lColModel = getColumnModel();

		lColModel.getColumn(0).setMaxWidth(100);
	}

	/**
	 * Left empty, so the base class's move-to-next-cell and post-edit validation hooks do nothing
	 * for this table.
	 */
	@Override
	public void proximaCelula(int row, int col)
	{
	}

	@Override
	protected void executaValidacaoAposEdicao(int col, int row)
	{
	}

}
