/*
 * Tabbed pane that gives each component added through the overridden addTab overloads, or set with
 * setComponentAt, the background (241,245,249) before it is inserted. setEnabledAt also fires an
 * "estadoAba" change whose new value is the tab index.
 */
package br.gov.tordetra.gcap.gui.componente;

import java.awt.Color;
import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTabbedPane;

@SuppressWarnings("serial")
public final class ColoredTabbedPane extends JTabbedPane {

	private static Color backgroundColor = new Color(241, 245, 249);
	
	@Override
	public void setEnabledAt(int index, boolean enabled) {
		super.setEnabledAt(index, enabled);
		// The old value is null, so the event fires every time, even when the same index is
		// toggled repeatedly.
		this.firePropertyChange("estadoAba", null, index);
	}

	@Override
	public void addTab(String title, Component component) {
		component.setBackground(backgroundColor);
		super.addTab(title, component);
	}
	
	@Override
	public void addTab(String title, Icon icon, Component component) {
		component.setBackground(backgroundColor);
		super.addTab(title, icon, component);
	}
	
	@Override
	public void addTab(String title, Icon icon, Component component,String tip) {
		component.setBackground(backgroundColor);
		super.addTab(title, icon, component, tip);
	}
	
	@Override
	public void setComponentAt(int index, Component component) {
		component.setBackground(backgroundColor);
		super.setComponentAt(index,component);
	}
}
