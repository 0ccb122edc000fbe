/*
 * Builds a question panel asking whether same-kind assets alienated in the period exceed the
 * limit: a label placed above a logical editor. The label starts with placeholder text and gets
 * its real wording from ajustarMensagem, which fills in the alienation date and the 35.000,00
 * limit. PainelAbaPerguntas binds the editor to the over-limit flag and calls ajustarMensagem
 * again whenever the date changes.
 */
package br.gov.tordetra.gcap.gui.bensimoveis;

import br.gov.tordetra.gcap.gui.abstracao.PainelDemonstrativoAb;
import br.gov.tordetra.gcap.gui.componente.JEditLabel;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

import serpro.ppgd.gui.xbeans.JEditLogico;
import serpro.ppgd.negocio.Data;

@SuppressWarnings("serial")
public class PainelPerguntaConjuntoBensSuperior35Mil extends JPanel {

	private static final long serialVersionUID = 1L;
	private JEditLogico flagConjuntoBensSuperior35Mil;
	private JEditLabel labelConjuntoBensSuperior35Mil;

	public PainelPerguntaConjuntoBensSuperior35Mil() {
		initComponents();
		// Runs after initComponents, which creates the editor.
		flagConjuntoBensSuperior35Mil.setBackground(Color.WHITE);
	}

	public JEditLogico getFlagConjuntoBensSuperior35Mil() {
		return flagConjuntoBensSuperior35Mil;
	}

	public JEditLabel getLabelConjuntoBensSuperior35Mil() {
		return labelConjuntoBensSuperior35Mil;
	}

	/**
	 * Only swaps the field; the layout keeps the label added in initComponents.
	 */
	public void setLabelConjuntoBensSuperior35Mil(final JEditLabel labelConjuntoBensSuperior35Mil) {
		this.labelConjuntoBensSuperior35Mil = labelConjuntoBensSuperior35Mil;
	}

	/**
	 * Wraps the wording that PainelDemonstrativoAb builds for the given date and the fixed
	 * "35.000,00" limit in html tags, as the initial text is, and replaces that placeholder.
	 */
	public void ajustarMensagem(final Data dataAlienacao) {
		this.getLabelConjuntoBensSuperior35Mil().setText(
				new StringBuilder("<html>").append(PainelDemonstrativoAb.getPerguntaConfirmacaoValorAlienacaoVersusLimiteIsencao(dataAlienacao, "35.000,00"))
				.append("</html>").toString());

	}


	private void initComponents() {

		labelConjuntoBensSuperior35Mil = new JEditLabel();
		flagConjuntoBensSuperior35Mil = new JEditLogico();

		labelConjuntoBensSuperior35Mil.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
		labelConjuntoBensSuperior35Mil.setText("<html>O valor do conjunto dos bens ou direitos da mesma natureza, alieanados em (mes/ano), é superior a R$ 35.000,00?</html>");

		flagConjuntoBensSuperior35Mil.setOrientacaoTexto(0);
		flagConjuntoBensSuperior35Mil.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));

		final GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		// The label stretches horizontally from a 599-pixel base, and the editor keeps a 213-pixel
		// preferred width below it.
		layout.setHorizontalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(labelConjuntoBensSuperior35Mil, GroupLayout.DEFAULT_SIZE, 599, Short.MAX_VALUE)
				.addGroup(layout.createSequentialGroup()
						.addComponent(flagConjuntoBensSuperior35Mil, GroupLayout.PREFERRED_SIZE, 213, GroupLayout.PREFERRED_SIZE)
						.addContainerGap())
		);
		layout.setVerticalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addComponent(labelConjuntoBensSuperior35Mil, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(flagConjuntoBensSuperior35Mil, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);
	}

}
