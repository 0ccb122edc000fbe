/*
 * Shows a single question, whether the user made another property sale in the last five years,
 * taxed or not, as a wrapping HTML label over a JEditLogico answer field. initComponents builds
 * and lays out both, and the constructor then sets the field and the panel to white.
 * getFlagOutraAlienacao hands the field to outside code, as the panel registers no listeners
 * itself.
 */
package br.gov.tordetra.gcap.gui.bensimoveis.perguntas;

import br.gov.tordetra.gcap.gui.componente.JEditLabel;

import java.awt.Color;

import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

import serpro.ppgd.gui.xbeans.JEditLogico;

/**
 * Classe..........: PainelPerguntaOutraAlienacao5anos
 * Descrição.......: Painel de resposta à Pergunta Outra Alienação nos últimos 5 anos
 */
public class PainelPerguntaOutraAlienacao5anos extends JPanel {

	private static final long serialVersionUID = 1L;

	private JEditLabel labelConjuntoBensSuperior35Mil;

	private JEditLogico flagOutraAlienacao;

	public PainelPerguntaOutraAlienacao5anos() {
		initComponents();
		// This is only valid after initComponents, where the field is instantiated.
		flagOutraAlienacao.setBackground(Color.WHITE);
		setBackground(Color.WHITE);
	}

	public JEditLogico getFlagOutraAlienacao() {
		return flagOutraAlienacao;
	}

	private void initComponents() {

		labelConjuntoBensSuperior35Mil = new JEditLabel();
		flagOutraAlienacao = new JEditLogico();

		setBackground(new java.awt.Color(255, 255, 255));

		labelConjuntoBensSuperior35Mil.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
		labelConjuntoBensSuperior35Mil.setText("<html><p>Nos últimos cinco anos, você efetuou outra alienação de imóvel a qualquer título, tributada ou não?</p></html>");

		flagOutraAlienacao.setOrientacaoTexto(0);
		flagOutraAlienacao.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));

		GroupLayout layout = new GroupLayout(this);
		setLayout(layout);
		// The label fills the available width (599 preferred). The answer field keeps its
		// preferred width, and a stretching gap with a minimum of zero keeps it at the left.
		layout.setHorizontalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(labelConjuntoBensSuperior35Mil, GroupLayout.DEFAULT_SIZE, 599, Short.MAX_VALUE)
						.addGroup(layout.createSequentialGroup().addComponent(flagOutraAlienacao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(0, 0, Short.MAX_VALUE)));
		// The layout runs label, related gap, then field, and the closing container gap absorbs
		// spare height so the pair stays at the top.
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(labelConjuntoBensSuperior35Mil, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(flagOutraAlienacao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

	}

}
