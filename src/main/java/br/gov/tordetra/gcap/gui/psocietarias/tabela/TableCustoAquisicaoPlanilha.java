package br.gov.tordetra.gcap.gui.psocietarias.tabela;

import classes.ColumnGroup;
import classes.CompositeColumnModel;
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
		CompositeColumnModel cm = (CompositeColumnModel) this.getColumnModel();
		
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
		g_vazio.addChild(cm.getColumn(0));
		g_vazio.addChild(cm.getColumn(1));
		
		ColumnGroup g_entrada = new ColumnGroup("Entrada");
		g_entrada.addChild(cm.getColumn(2));
		g_entrada.addChild(cm.getColumn(3));
		
		ColumnGroup g_saida = new ColumnGroup("Saída");
		g_saida.addChild(cm.getColumn(4));
		g_saida.addChild(cm.getColumn(5));
		
		ColumnGroup g_saldo = new ColumnGroup("Saldo");
		g_saldo.addChild(cm.getColumn(6));
		g_saldo.addChild(cm.getColumn(7));
		g_saldo.addChild(cm.getColumn(8));
		
		// Groups are registered after the widths are set; each column belongs to exactly one
		// group.
		cm.addSource(g_vazio);
		cm.addSource(g_entrada);
		cm.addSource(g_saida);
		cm.addSource(g_saldo);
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
