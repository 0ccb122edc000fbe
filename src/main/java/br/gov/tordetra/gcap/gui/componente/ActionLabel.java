/*
 * Swing label that looks and behaves like a link and runs an Action when fired. The constructor
 * runs the text through UtilitariosString, which inserts "<BR>" breaks at width 25 and converts it
 * to HTML. It keeps that result in htmlText so setTextHidden can move it between the label text
 * and the tooltip. Focus, mouse and key listeners receive this label. FocusBorderListener swaps
 * the border between focusBorder and emptyBorder, and setHighlighted swaps the background.
 */
package br.gov.tordetra.gcap.gui.componente;

import classes.ShowPanelAction;

import java.awt.Color;
import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

import org.apache.commons.collections.map.HashedMap;

import serpro.ppgd.negocio.util.UtilitariosString;

import br.gov.tordetra.gcap.gui.util.Dialogs;

/**
 * Label que se comporta como Link e tambem executa uma "ação"
 */

@SuppressWarnings("serial")
public final class ActionLabel extends JLabel {

	/**
	 * Does nothing when no action is set or the label is disabled; otherwise the event uses id 0
	 * and the component name as its command.
	 */
	public final void fireAction() {
		if (action != null && isEnabled()) {
			final ActionEvent actionEvent = new ActionEvent(this, 0, this.getName());
			// The glass pane is hidden again also when the action throws.
			Dialogs.showGlassPane();
			try {
				action.actionPerformed(actionEvent);
			} finally {
				Dialogs.hideGlassPane();
			}
		}
	}

	public final void setHighlighted(boolean enabled) {
		if (enabled) {
			this.setBackground(selectedBackground);
		} else {
			this.setBackground(defaultBackground);
		}
	}

	/**
	 * Returns the panel class name only for a ShowPanelAction; any other action, or a null one,
	 * gives "".
	 */
	public final String getActionKey() {
		String actionKey = "";
		if (action instanceof ShowPanelAction) {
			final ShowPanelAction show = (ShowPanelAction)action;
			actionKey = show.getClassName();
		}
		return actionKey;
	}

	/**
	 * Restores htmlText, the text built at construction, so a later setText is not what comes back
	 * here.
	 */
	public final void setTextHidden(boolean textHidden) {
		if (textHidden) {
			setText("");
			setToolTipText(htmlText);
		} else {
			setText(htmlText);
			setToolTipText(null);
		}
	}

	public final Action getAction() {
		return action;
	}

	private Action action;
	private String htmlText;

	public ActionLabel(String text, String actionKey, Icon icon) {
		this(text, actionKey, icon, SwingConstants.LEFT);
	}

	/**
	 * A string key is turned into a ShowPanelAction, so getActionKey returns a class name for
	 * labels built this way.
	 */
	private ActionLabel(String text, String actionKey, Icon icon, int horizontalAlignment) {
		this(text, icon, SwingConstants.LEFT);
		action = new ShowPanelAction(actionKey);
	}

	public ActionLabel(String text, Action action, Icon icon) {
		this(text, action, icon, SwingConstants.LEFT);
	}

	private ActionLabel(String text, Action action, Icon icon, int horizontalAlignment) {
		this(text, icon, SwingConstants.LEFT);
		this.action = action;
	}

	private ActionLabel(String text, Icon icon, int horizontalAlignment) {
		super(UtilitariosString.strToHtml(UtilitariosString.insereQuebraDeLinha(text, 25, "<BR>")),
				icon, horizontalAlignment);
		htmlText = UtilitariosString.strToHtml(UtilitariosString.insereQuebraDeLinha(text, 25, "<BR>"));
		setFocusable(true);
		setOpaque(true);
		setBackground(defaultBackground);
		setBorder(emptyBorder);
		setFont(getFont().deriveFont(12));
		setForeground(new Color(1, 62, 96));

		this.addFocusListener(new FocusBorderListener(this));

		this.addMouseListener(new LinkMouseListener(this));

		this.addKeyListener(new LinkKeyListener(this));
	}

	/**
	 * Both borders have insets of 1 on each side, so focusing or blurring the label changes its
	 * look without shifting its layout.
	 */
	protected static final Border focusBorder = new DottedBorder(Color.gray, 1, 1, 1);
	protected static final Border emptyBorder = BorderFactory.createEmptyBorder(1, 1, 1, 1);

	public static final Color defaultBackground = new Color(245, 249, 252);
	private static Color selectedBackground = new Color(207, 235, 250);

	static {
		new HashedMap();
		new HashedMap();
	}
}
