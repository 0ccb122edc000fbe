/*
 * Builds a right-aligned panel of fixed-size buttons: new, edit and delete, optionally preceded by
 * extra buttons made from label strings. Each button's ActionListener hands the click to every
 * Atualizavel added through addListener, in the order they were added. valueChanged enables edit
 * and delete only while the observed selection is non-empty. The listeners field is
 * package-private because those button listeners read it directly.
 */
package br.gov.tordetra.gcap.gui;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import classes.Atualizavel;

import br.gov.tordetra.gcap.gui.util.Dialogs;

/**
 * Toolbar with new, edit and delete buttons (and optional extra buttons)
 * that forwards button clicks to its listeners.
 * 
 */
public class GCAPToolbar extends JPanel implements ListSelectionListener {

	/** Serial number for serializable class. */
	private static final long serialVersionUID = 1L;

	/** The action listeners. */
	List<Atualizavel> listeners;

	/** The edit button. */
	private JButton editButton;

	/** The delete button. */
	private JButton deleteButton;

	/** The new button. */
	private JButton newButton;

	/**
	 * Holds the extra buttons in label order; the no-argument constructor sets it to an empty
	 * array, so it is never null after construction.
	 */
	private JButton[] buttons = null;

	/**
	 * Instantiates the toolbar with the default button labels.
	 */
	public GCAPToolbar() {
		newButton = new JButton();
		editButton = new JButton();
		deleteButton = new JButton();

		setBorder(null);
		setOpaque(false);
		setLayout(new FlowLayout(FlowLayout.RIGHT));

		newButton.setMnemonic('n');
		newButton.setText("Novo");
		newButton.setToolTipText("Novo");
		newButton.setPreferredSize(new Dimension(90, 25));
		newButton.addActionListener(new NewButtonListener(this));
		add(newButton);

		editButton.setMnemonic('e');
		editButton.setText("Editar");
		editButton.setToolTipText("Editar");
		// Edit and delete start disabled and are enabled only by valueChanged.
		editButton.setEnabled(false);
		editButton.setPreferredSize(new Dimension(90, 25));
		editButton.addActionListener(new EditButtonListener(this));
		add(editButton);

		deleteButton.setMnemonic('x');
		deleteButton.setText("Excluir");
		deleteButton.setToolTipText("Excluir");
		deleteButton.setEnabled(false);
		deleteButton.setPreferredSize(new Dimension(90, 25));
		deleteButton.addActionListener(new DeleteButtonListener(this));
		add(deleteButton);

		buttons = new JButton[0];
		Dialogs.setTabTraversalKeys(newButton, editButton, deleteButton);
	}

	public GCAPToolbar(final String newLabel, final String editLabel, final String deleteLabel, final String ... labels) {
		initButtons(newLabel, editLabel, deleteLabel, labels);
		final JButton[] standard = new JButton[]{newButton, editButton, deleteButton};
		// The extras come first, then the standard three, matching the order they were added to
		// the panel. With two extra labels, keys is {x0, x1, new, edit, delete}.
		final JButton[] keys = Arrays.copyOf(buttons, buttons.length + standard.length);
		System.arraycopy(standard, 0, keys, buttons.length, standard.length);
		Dialogs.setTabTraversalKeys(keys);
	}

	/**
	 * Creates the buttons; the character after an underscore in a label becomes its mnemonic.
	 */
	private void initButtons(final String newLabel, final String editLabel, final String deleteLabel, final String ... labels) {
		newButton = new JButton();
		editButton = new JButton();
		deleteButton = new JButton();

		setBorder(null);
		setOpaque(false);
		setLayout(new FlowLayout(FlowLayout.RIGHT));

		// Each label gets one extra button, and idx gives it the same position in buttons and in
		// its IndexedButtonListener, so onItemAction receives 0 for the first label.
		buttons = new JButton[labels.length];

		int idx = 0;
		for(String label : labels){
			if(label != null){
				label.isEmpty();
			}
			// For a label longer than one character with a leading underscore, such as "_Salvar",
			// indexOf gives 0 and 1 % 6 is 1, so index 1 picks 's'. Without an underscore, indexOf
			// gives -1 and the first letter is used.
			final int i = label.indexOf('_') + 1 % label.length();
			final char mnemonic = label.toLowerCase().charAt(i);
			// Every underscore is removed from the shown text and the tooltip.
			final String txt = label.replaceAll("_", "");
			final JButton btn = new JButton();
			btn.setMnemonic(mnemonic);
			btn.setText(txt);
			btn.setToolTipText(txt);
			btn.setPreferredSize(new Dimension(90, 25));
			btn.addActionListener(new IndexedButtonListener(this, idx));
			// Extra buttons are added before the standard three, so FlowLayout places them to
			// their left.
			add(btn);
			buttons[idx] = btn;
			idx++;
		}

		// The new, edit and delete labels follow the same mnemonic rule as the extras, e.g.
		// "_Novo" yields 'n' and the text "Novo".
		final int newMnemonicIndex = newLabel.indexOf('_') + 1 % newLabel.length();
		final char newMnemonic = newLabel.toLowerCase().charAt(newMnemonicIndex);
		final String newText = newLabel.replaceAll("_", "");

		newButton.setMnemonic(newMnemonic);
		newButton.setText(newText);
		newButton.setToolTipText(newText);
		newButton.setPreferredSize(new Dimension(90, 25));
		newButton.addActionListener(new NewButtonListener(this));
		add(newButton);

		final int editMnemonicIndex = editLabel.indexOf('_') + 1 % editLabel.length();
		final char editMnemonic = editLabel.toLowerCase().charAt(editMnemonicIndex);
		final String editText = editLabel.replaceAll("_", "");

		editButton.setMnemonic(editMnemonic);
		editButton.setText(editText);
		editButton.setToolTipText(editText);
		editButton.setEnabled(false);
		editButton.setPreferredSize(new Dimension(90, 25));
		editButton.addActionListener(new EditButtonListener(this));
		add(editButton);

		final int deleteMnemonicIndex = deleteLabel.indexOf('_') + 1 % deleteLabel.length();
		final char deleteMnemonic = deleteLabel.toLowerCase().charAt(deleteMnemonicIndex);
		final String deleteText = deleteLabel.replaceAll("_", "");

		deleteButton.setMnemonic(deleteMnemonic);
		deleteButton.setText(deleteText);
		deleteButton.setToolTipText(deleteText);
		deleteButton.setEnabled(false);
		deleteButton.setPreferredSize(new Dimension(90, 25));
		deleteButton.addActionListener(new DeleteButtonListener(this));
		add(deleteButton);
	}

	/**
	 * Adds the listener.
	 * 
	 * @param listener
	 *            the listener
	 */
	public final void addListener(final Atualizavel listener) {
		// The list is created on the first add, and the button listeners skip dispatch while it is
		// still null.
		if (listeners == null) {
			listeners = new ArrayList<Atualizavel>();
		}

		// Duplicates are kept, so a listener added twice is called twice per click.
		listeners.add(listener);
	}

	/* (non-Javadoc)
	 * @see javax.swing.event.ListSelectionListener#valueChanged(javax.swing.event.ListSelectionEvent)
	 */
	@Override
	public void valueChanged(final ListSelectionEvent event) {
		// The event source is cast, so the toolbar has to be registered on a ListSelectionModel
		// rather than on a component.
		final ListSelectionModel lsm = (ListSelectionModel) event.getSource();
		// One selected row is enough to enable both edit and delete, and both follow the same
		// flag.
		final boolean enabled = !lsm.isSelectionEmpty();

		editButton.setEnabled(enabled);
		deleteButton.setEnabled(enabled);
	}
}
