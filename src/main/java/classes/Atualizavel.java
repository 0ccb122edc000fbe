package classes;

import java.awt.event.ActionEvent;

/**
 * Receiver of the clicks on a GCAPToolbar: new, edit, delete and the extra buttons by index.
 */
public interface Atualizavel {

	void onAdd(ActionEvent event);

	void onEdit();

	void onRemove(ActionEvent event);

	/**
	 * index identifies which extra button was clicked.
	 */
	void onItemAction(int index, ActionEvent event);
}
