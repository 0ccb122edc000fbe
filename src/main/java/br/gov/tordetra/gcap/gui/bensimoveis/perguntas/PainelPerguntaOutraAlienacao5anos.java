/*
 * Builds a white panel with one question, whether another property was sold in the last five
 * years, shown as an HTML-wrapped label above a yes/no field. Everything is created and laid out
 * in the constructor, and the getter exposes the answer field for outside binding.
 */
package br.gov.tordetra.gcap.gui.bensimoveis.perguntas;

import br.gov.tordetra.gcap.gui.componente.RequiredFieldLabel;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

import serpro.ppgd.gui.xbeans.JEditLogico;

/**
 * <p>Painel para uma pergunta específica sobre a alienação de outro imóvel
 * nos últimos 5 anos.</p>
 * 
 */
public class PainelPerguntaOutraAlienacao5anos extends JPanel {

	private static final long serialVersionUID = 1L;
	
	private JEditLogico respostaOutraAlienacao;
	private RequiredFieldLabel textoOutraAlienacao;
	
	public PainelPerguntaOutraAlienacao5anos() {

		textoOutraAlienacao = new RequiredFieldLabel();
		respostaOutraAlienacao = new JEditLogico();

		setBackground(new java.awt.Color(255, 255, 255));

		textoOutraAlienacao.setBorder(BorderFactory.createEmptyBorder(1, 1, 1,
				1));
		// The sentence is wrapped in html and p tags so the label renders it as HTML, which lets
		// the long question break across lines within the width the layout gives it.
		String textoHTMLPergunta = "<html>"
				+ "<p>" + "Nos últimos cinco anos, você efetuou outra alienação de imóvel a qualquer título, tributada ou não?" + "</p>" + "</html>";
		textoOutraAlienacao.setText(textoHTMLPergunta);

		respostaOutraAlienacao.setOrientacaoTexto(0);
		respostaOutraAlienacao.setBorder(BorderFactory.createEmptyBorder(1, 1,
				1, 1));

		GroupLayout gl_this = new GroupLayout(this);
		this.setLayout(gl_this);
		// Horizontally, the label prefers 599 px and may stretch without limit. The yes/no field
		// keeps its preferred width, with a stretchable gap to its right.
		gl_this
				.setHorizontalGroup(gl_this
						.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addComponent(textoOutraAlienacao,
								GroupLayout.DEFAULT_SIZE, 599,
								Short.MAX_VALUE)
						.addGroup(
								gl_this
										.createSequentialGroup()
										.addComponent(
												respostaOutraAlienacao,
												GroupLayout.PREFERRED_SIZE,
												GroupLayout.DEFAULT_SIZE,
												GroupLayout.PREFERRED_SIZE)
										.addGap(0, 0, Short.MAX_VALUE)));
		// Vertically, the label sits above the field with a related gap. The trailing container
		// gap absorbs any extra height, so the content stays at the top.
		gl_this
				.setVerticalGroup(gl_this
						.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(
								gl_this
										.createSequentialGroup()
										.addComponent(
												textoOutraAlienacao,
												GroupLayout.PREFERRED_SIZE,
												GroupLayout.DEFAULT_SIZE,
												GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(
												LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(
												respostaOutraAlienacao,
												GroupLayout.PREFERRED_SIZE,
												GroupLayout.DEFAULT_SIZE,
												GroupLayout.PREFERRED_SIZE)
										.addContainerGap(GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE)));
    // Backgrounds are set to white after the layout, so the field matches the panel; the panel's
    // own white is set again here.
    respostaOutraAlienacao.setBackground(Color.WHITE);
    setBackground(Color.WHITE);
	}

	/**
	 * Returns the yes/no field holding the answer to the five-year question.
	 */
	public final JEditLogico getRespostaOutraAlienacao() {
		return respostaOutraAlienacao;
	}
}
