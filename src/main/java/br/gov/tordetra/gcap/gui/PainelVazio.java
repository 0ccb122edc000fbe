/*
 * Builds a blank white panel whose layout asks for a preferred size of 340 by 18 pixels and lets
 * it grow in both directions.
 */
package br.gov.tordetra.gcap.gui;

import java.awt.Color;

import javax.swing.GroupLayout;
import javax.swing.JPanel;

public class PainelVazio extends JPanel {

	/**
	 * Painel vazio com fundo branco
	 */
	public PainelVazio() {
		this.setBackground(Color.white);

		GroupLayout painelVazioLayout = new GroupLayout(this);
		this.setLayout(painelVazioLayout);
		// Each axis holds one gap with minimum 0 and maximum Short.MAX_VALUE, so the panel can
		// shrink to nothing or stretch to fill whatever space its container gives it.
		painelVazioLayout.setHorizontalGroup(
			painelVazioLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGap(0, 340, Short.MAX_VALUE)
		);
		painelVazioLayout.setVerticalGroup(
			painelVazioLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGap(0, 18, Short.MAX_VALUE)
		);
	}

}
