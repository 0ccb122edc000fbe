/*
 * Result table whose header draws a row of group bands above the column titles. styleHeader swaps
 * in a CompositeColumnModel and a GroupableTableHeader and colours the header. configureTable then
 * builds three groups: an empty one, a national-origin band over columns 1 to 4, and a
 * foreign-currency band over columns 5 and 6. It registers the three on the column model.
 */
package br.gov.tordetra.gcap.gui.bensimoveis.aquisicao;

import br.gov.tordetra.gcap.gui.ModeloTabelaColecao;
import br.gov.tordetra.gcap.gui.ResultTable;

import classes.GroupableTableHeader;
import classes.ColumnGroup;
import classes.CompositeColumnModel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

final class GroupedHeaderTable extends ResultTable
{
    GroupedHeaderTable(final PainelListaCustoAquisicaoParceladoBemImovelExteriorAM painel, final ModeloTabelaColecao modelo, final int colunaCouro, final Integer[] colunasNumericas)
    {
        super(modelo, colunaCouro, colunasNumericas);
    }

    @Override
    protected final void styleHeader()
    {
        super.styleHeader();
        setColumnModel(new CompositeColumnModel());
        setTableHeader(new GroupableTableHeader(getColumnModel()));

        getTableHeader().setForeground(new Color(0, 74, 106));
        getTableHeader().setBackground(new Color(231, 245, 249));
        getTableHeader().setFont(getTableHeader().getFont().deriveFont(Font.BOLD));
    }

    @Override
    protected final void configureTable()
    {
        super.configureTable();

        // The cast succeeds only if styleHeader has already installed the CompositeColumnModel.
        // The indices below also require at least seven columns, as in
        // AcquisitionDetailedTableModel.
        CompositeColumnModel cm = (CompositeColumnModel) getColumnModel();

        ColumnGroup grupoVazio = new ColumnGroup("");
        ColumnGroup grupoNacional = new NationalOriginHeader(this, "<HTML><CENTER>Origem em Moeda Nacional</CENTER></HTML>", cm);
        grupoNacional.addChild(cm.getColumn(1));
        grupoNacional.addChild(cm.getColumn(2));
        grupoNacional.addChild(cm.getColumn(3));
        grupoNacional.addChild(cm.getColumn(4));

        ColumnGroup grupoEstrangeiro = new ForeignOriginHeader(this, "<HTML><CENTER>Origem em Moeda Estrangeira</CENTER></HTML>", cm);
        grupoEstrangeiro.addChild(cm.getColumn(5));
        grupoEstrangeiro.addChild(cm.getColumn(6));

        cm.addSource(grupoVazio);
        cm.addSource(grupoNacional);
        cm.addSource(grupoEstrangeiro);
        // A height of 60 leaves room for the 20-pixel group band plus the two-line column titles
        // beneath it.
        getTableHeader().setPreferredSize(new Dimension(getTableHeader().getWidth(), 60));
    }
}
