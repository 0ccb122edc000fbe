package classes;

import java.util.Vector;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

/**
 * Classe que representa o cabeçalho das tabelas no formulário necessário
 *  para conseguir receber um grupo de colunas. 
 * Estende JTableHeader para que o GroupableTableHeaderUI possa ser usado.
 */
public final class GroupableTableHeader extends JTableHeader {   
	private static final long serialVersionUID = 1L;
	private Vector<ColumnGroup> groups = null;
    
    public GroupableTableHeader(TableColumnModel cm) {
        super(cm);
        setUI(new GroupableTableHeaderUI());
        setReorderingAllowed(false);
    }
    
    /**
     * Ignores the argument; reordering stays disabled because the grouped paint lays columns out
     * in model order.
     */
    public final void setReorderingAllowed(boolean b) {
        reorderingAllowed = false;
    }
}
