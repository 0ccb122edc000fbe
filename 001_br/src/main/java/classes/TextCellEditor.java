package classes;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;

/**
 * Plain text editor of a table's first column.
 */
public class TextCellEditor extends DefaultCellEditor {

	private static final long serialVersionUID = 1L;

	public TextCellEditor() {
		super(new JTextField());
	}
}
