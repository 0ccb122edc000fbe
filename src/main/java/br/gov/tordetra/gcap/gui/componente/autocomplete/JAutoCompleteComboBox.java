package br.gov.tordetra.gcap.gui.componente.autocomplete;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.Timer;
import javax.swing.text.JTextComponent;

import serpro.ppgd.negocio.ElementoTabela;

/**
 * Editable combo that filters its model as the user types; typed text is picked up by the document
 * and applied later by a timer, not inside the edit itself.
 */
public class JAutoCompleteComboBox extends JComboBox {

	private final JTextComponent textComponent;

	private String novoPattern;
	private boolean mudouPattern;

	private boolean arrowKeyPressed = false;
	private boolean atualizandoModel = false;

	/**
	 * True only while setModel or a selection setter runs, so text the combo writes into the
	 * editor is not taken as a new typed pattern.
	 */
	private boolean atualizandoManual = false;

	private boolean cleared = false;

	private Timer timer;

	public JAutoCompleteComboBox() {
		super(new JAutoCompleteComboModel());
		this.textComponent = (JTextComponent) this.getEditor().getEditorComponent();
		iniciar();
	}

	public JAutoCompleteComboBox(ArrayList<ElementoTabela> pDados) {
		super(new JAutoCompleteComboModel(pDados));
		this.textComponent = (JTextComponent) this.getEditor().getEditorComponent();
		iniciar();
	}

	private void iniciar() {
		mudouPattern = false;
		// Set the editable
		this.setEditable(true);

		// Set the document so we can track what the user is typing
		this.textComponent.setDocument(new JAutoCompleteComboDocument(this));

		this.setRenderer(new JAutoCompleteComboRenderer());
		this.setEditor(new JAutoCompleteComboEditor(this.getEditor()));

		// Create the timer; it runs only while the combo is displayable (addNotify/removeNotify).
		this.timer = new Timer(20, new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				verificarAtualizacaoPattern();
			}
		});


		// Use a key listener so we can trap the arrow keys
		this.textComponent.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				int key = e.getKeyCode();
				if (key != KeyEvent.VK_ENTER) {
					if (key == KeyEvent.VK_UP || key == KeyEvent.VK_DOWN) {
						// Set the flag
						arrowKeyPressed = true;
					}
				}
			}
		});
	}

	@Override
	public void addNotify() {
		super.addNotify();
		this.timer.start();
	}

	@Override
	public void removeNotify() {
		super.removeNotify();
		this.timer.stop();
	}

	@Override
	public void setModel(ComboBoxModel aModel) {
		this.atualizandoManual = true;
		super.setModel(aModel);
		this.atualizandoManual = false;
	}

	@Override
	public void setSelectedIndex(int anIndex) {
		this.atualizandoManual = true;
		super.setSelectedIndex(anIndex);
		this.atualizandoManual = false;
	}

	@Override
	public void setSelectedItem(Object anObject) {
		this.atualizandoManual = true;
		super.setSelectedItem(anObject);
		this.atualizandoManual = false;
	}

	/**
	 * Runs on the timer: does nothing until a new pattern arrives and the combo is displayable,
	 * and one arrow-key press skips exactly one pending pattern.
	 */
	private void verificarAtualizacaoPattern() {
		if (this.mudouPattern && this.isDisplayable()) {
			if (this.arrowKeyPressed) {
				// An arrow key was pressed, don't correct or display
				// return to false
				this.arrowKeyPressed = false;
			} else {
				// Try to lookup a possible value
				// and at the same time update the pattern with the value
				this.setPopupVisible(false);
				this.atualizandoModel = true;
				((JAutoCompleteComboModel) this.getModel()).updatePattern(novoPattern);
				ElementoTabela lPossivelElemento = ((JAutoCompleteComboModel) this.getModel()).getItemByPattern(novoPattern);
				this.getModel().setSelectedItem(lPossivelElemento);

				// setting the entry will cause the document (subclass of PlainDocument) to be modified;
				// set the flag back to false to avoid an endless loop
				this.atualizandoModel = false;
				// Only popup if there are matching items
				if (this.getModel().getSize() > 0 && !this.cleared) {
					// Display the popup
					this.setPopupVisible(true);
				}
				// A clear suppresses the popup for one pattern change only.
				this.cleared = false;
			}
			// Reset in both branches so each typed pattern is handled at most once.
			this.mudouPattern = false;
		}
	}

	/**
	 * Ignored while atualizandoManual is set; otherwise only the latest pattern is kept, so
	 * several edits between ticks collapse into one.
	 */
	public void updatePattern(String pPattern) {
		if (!atualizandoManual) {
			this.novoPattern = pPattern;
			this.mudouPattern = true;
		}
	}

	public boolean isAtualizandoModel() {
		return atualizandoModel;
	}

	public void setAtualizandoModel(boolean atualizandoModel) {
		this.atualizandoModel = atualizandoModel;
	}

	/**
	 * Sets cleared before emptying the text so the resulting empty pattern reloads the full list
	 * without opening the popup.
	 */
	public void clearSelection() {
		this.cleared  = true;
		this.textComponent.setText(null);
	}

	public JTextComponent getTextComponent() {
		return textComponent;
	}

}
