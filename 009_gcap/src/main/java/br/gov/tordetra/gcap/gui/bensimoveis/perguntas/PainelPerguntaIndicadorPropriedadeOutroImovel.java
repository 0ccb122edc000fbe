/*
 * Shows one question, whether the user holds another property as sole owner, in co-ownership or
 * communion, or as usufructuary, as a wrapping HTML label above a JEditLogico answer field.
 * initComponents creates and lays out both components, and the constructor then sets them to
 * white. getFlagPossuiOutroImovel hands the field to outside code, since the panel registers no
 * listeners of its own.
 */
package br.gov.tordetra.gcap.gui.bensimoveis.perguntas;

import br.gov.tordetra.gcap.gui.componente.JEditLabel;

import java.awt.Color;

import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

import serpro.ppgd.gui.xbeans.JEditLogico;

/**
 * Classe..........: PainelPerguntaIndicadorPropriedadeOutroImovel
 * Descrição.......: Painel de resposta à Pergunta Outro Imóvel
 */
public class PainelPerguntaIndicadorPropriedadeOutroImovel extends JPanel {

	private static final long serialVersionUID = 1L;

	private JEditLabel labelConjuntoBensSuperior35Mil;

	private JEditLogico flagPossuiOutroImovel;

	public PainelPerguntaIndicadorPropriedadeOutroImovel() {
		initComponents();
		// This must come after initComponents, because that is where the field is created; called
		// earlier, it would hit a null reference.
		flagPossuiOutroImovel.setBackground(Color.WHITE);
		setBackground(Color.WHITE);
	}

	public JEditLogico getFlagPossuiOutroImovel() {
		return flagPossuiOutroImovel;
	}

	private void initComponents() {

		labelConjuntoBensSuperior35Mil = new JEditLabel();
		flagPossuiOutroImovel = new JEditLogico();

		setBackground(new java.awt.Color(255, 255, 255));

		labelConjuntoBensSuperior35Mil.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
		labelConjuntoBensSuperior35Mil.setText("<html><p>Você possui outro imóvel, seja como proprietário individual, em condomínio ou em comunhão ou como usufrutuário?</p></html>");

		flagPossuiOutroImovel.setOrientacaoTexto(0);
		flagPossuiOutroImovel.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));

		GroupLayout layout = new GroupLayout(this);
		setLayout(layout);
		// The label takes all available width (599 preferred, no upper bound). The field keeps its
		// preferred width, and a stretching gap after it, with a minimum of zero, holds it at the
		// left edge.
		layout.setHorizontalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(labelConjuntoBensSuperior35Mil, GroupLayout.DEFAULT_SIZE, 599, Short.MAX_VALUE)
						.addGroup(layout.createSequentialGroup().addComponent(flagPossuiOutroImovel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(0, 0, Short.MAX_VALUE)));
		// Top to bottom, the layout is the label, a small related gap, then the field; the
		// trailing container gap absorbs spare height so both stay at the top.
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(labelConjuntoBensSuperior35Mil, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(flagPossuiOutroImovel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
	}
}
