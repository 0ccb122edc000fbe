/*
 * Contract PainelContainer reads to frame a screen: title, message, header, which buttons to show
 * and the help ID; CancelAction calls onAction.
 */
package br.gov.tordetra.gcap.gui;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JTabbedPane;

public interface Screen {
    String getTitle();
	void refresh();
	void commit();
	boolean hasMessage();
	boolean hasHeader();
	String getMessage();
	String getHeader();
	boolean hasPrimaryAction();
	boolean hasConfirm();
	boolean hasHelp();
    void onClose();
    void onAction();
	boolean isConteudoValido();
	JComponent getComponent();
	ImageIcon getIcon();
	JTabbedPane getTabbedPane();
	String getHelpId();
}
