package br.gov.tordetra.gcap.gui.psocietarias.tabela;

import br.gov.tordetra.gcap.gui.componente.table.ColumnGroup;
import br.gov.tordetra.gcap.gui.componente.table.GroupableTableColumnModel;
import br.gov.tordetra.gcap.negocio.entidades.psocietarias.ColecaoCustoAquisicaoPlanilha;

import java.awt.Dimension;

import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class TableCustoAquisicaoPlanilha extends TablePSocietarias {

	private static final long serialVersionUID = 1L;	
	
	@Override
	protected void iniciaModelVazio() {
		this.setModel(new TableModelCustoAquisicaoPlanilha(new ColecaoCustoAquisicaoPlanilha()));
	}
	
	/**
     * Método que define a altura do cabeçalho da tabela
     */
	protected void configuraLayoutHeader() {
		// Itens de configuração geral
		super.configuraLayoutHeader();
		
		// The height of 60 leaves room for the group row above the two-line HTML column titles.
		Dimension dim = new Dimension(getTableHeader().getWidth(), 60);
		getTableHeader().setPreferredSize(dim);
	}
	
	/**
     * Método que define o tamanho de cada uma das células da tabela
     */
	protected void configuraLayout() {
		// Itens de configuração geral
		super.configuraLayout();
		
		// Faz o cast para usar a configurado de colunas agrupadas
		GroupableTableColumnModel cm = (GroupableTableColumnModel) this.getColumnModel();
		
		/* AJUSTA A LARGURA DE TODAS AS COLUNAS */
		cm.getColumn(0).setPreferredWidth(114);
		cm.getColumn(1).setPreferredWidth(65);
		cm.getColumn(2).setPreferredWidth(77);
		cm.getColumn(3).setPreferredWidth(85);
		cm.getColumn(4).setPreferredWidth(77);
		cm.getColumn(5).setPreferredWidth(85);
		cm.getColumn(6).setPreferredWidth(77);
		cm.getColumn(7).setPreferredWidth(85);
		cm.getColumn(8).setPreferredWidth(105);	
		
		/* AGRUPA O CABEÇALHO DAS COLUNAS */
		ColumnGroup g_vazio = new ColumnGroup("    ");
		g_vazio.add(cm.getColumn(0));
		g_vazio.add(cm.getColumn(1));
		
		ColumnGroup g_entrada = new ColumnGroup("Entrada");
		g_entrada.add(cm.getColumn(2));
		g_entrada.add(cm.getColumn(3));
		
		ColumnGroup g_saida = new ColumnGroup("Saída");
		g_saida.add(cm.getColumn(4));
		g_saida.add(cm.getColumn(5));
		
		ColumnGroup g_saldo = new ColumnGroup("Saldo");
		g_saldo.add(cm.getColumn(6));
		g_saldo.add(cm.getColumn(7));
		g_saldo.add(cm.getColumn(8));
		
		// Groups are registered after the widths are set; each column belongs to exactly one
		// group.
		cm.addColumnGroup(g_vazio);
		cm.addColumnGroup(g_entrada);
		cm.addColumnGroup(g_saida);
		cm.addColumnGroup(g_saldo);
	}
	
	/**
	 * Método responsável pela renderização das células
	 */
    public TableCellRenderer getCellRenderer(int row, int column) {

    	// A renderer set on the column wins; otherwise, for Object columns, the class of the
    	// cell's value chooses the default renderer.
    	TableColumn tableColumn = getColumnModel().getColumn(column);
    	TableCellRenderer renderer = tableColumn.getCellRenderer();

        if (renderer == null) {

    		Class<?> c = getColumnClass(column);

			if (c.equals(Object.class)) {

	    		Object o = getValueAt(row, column);    			
	            // A null value keeps Object as the class, so the generic default renderer is used.
	            if (o != null) {
	                c = o.getClass();
	            }
    		}
    		renderer = getDefaultRenderer(c);
    	}
    	return renderer;
    }
	
}
