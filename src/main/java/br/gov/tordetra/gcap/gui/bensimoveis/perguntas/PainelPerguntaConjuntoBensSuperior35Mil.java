/*
 * Defines a white panel for the question of whether the goods of the same kind sold in the month
 * exceed a value: a required-field label sits above a logical (yes/no) edit field. The static
 * formatarMensagemValor builds the question text from a date and an amount through the message
 * bundle. The owning tab uses that text to replace the placeholder text set here.
 */
package br.gov.tordetra.gcap.gui.bensimoveis.perguntas;

import br.gov.tordetra.gcap.gui.componente.RequiredFieldLabel;

import classes.Mensagens;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

import serpro.ppgd.gui.xbeans.JEditLogico;
import serpro.ppgd.negocio.Data;

public class PainelPerguntaConjuntoBensSuperior35Mil extends JPanel {

    private static final long serialVersionUID = 1L;
	private JEditLogico campoLogico;
	private RequiredFieldLabel textoPergunta;

	/** Creates new form PainelPerguntaConjuntoBensSuperior35Mil */
    @SuppressWarnings("unchecked")
    public PainelPerguntaConjuntoBensSuperior35Mil() {
        textoPergunta = new RequiredFieldLabel();
		campoLogico = new JEditLogico();

	setBackground(new Color(255, 255, 255));

	textoPergunta.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
	// Placeholder text only; the owning tab overwrites it with the text from
	// formatarMensagemValor.
	textoPergunta.setText("<html>O valor do conjunto dos bens ou direitos da mesma natureza, alieanados em (mes/ano), é superior a R$ 35.000,00?</html>");

	campoLogico.setOrientacaoTexto(0);
	campoLogico.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));

	GroupLayout layout = new GroupLayout(this);
	this.setLayout(layout);
	// The label stretches horizontally from a preferred width of 599, while the edit field keeps
	// its preferred width and a flexible gap fills the rest.
	layout.setHorizontalGroup(
	    layout.createParallelGroup(GroupLayout.Alignment.LEADING)
	    .addComponent(textoPergunta, GroupLayout.DEFAULT_SIZE, 599, Short.MAX_VALUE)
	    .addGroup(layout.createSequentialGroup()
		.addComponent(campoLogico, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
		.addGap(0, 0, Short.MAX_VALUE))
		);
	// The label is stacked above the edit field with a related gap, and both keep their preferred
	// heights.
	layout.setVerticalGroup(
	    layout.createParallelGroup(GroupLayout.Alignment.LEADING)
	    .addGroup(layout.createSequentialGroup()
		.addComponent(textoPergunta, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		.addComponent(campoLogico, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
		);

	campoLogico.setBackground(Color.WHITE);

    }

    public final JEditLogico getCampoLogico() {
        return campoLogico;
    }

    public final RequiredFieldLabel getTextoPergunta() {
        return textoPergunta;
    }

    /**
     * Returns the "ConfirmaValorBensMes" message with the month/year text and valor as arguments.
     * data must not be null, since it is dereferenced at once.
     */
    public static String formatarMensagemValor(Data data, String valor)
	{
		String ano = "";
		// For a non-empty, valid date, the first three characters of the formatted text are
		// dropped; a dd/mm/yyyy text becomes mm/yyyy.
		if (!data.isVazio() && data.isValido())
		{
			ano = data.getConteudoFormatado().substring(3);
		}
		// An empty date gets the literal "mês/ano" placeholder. A non-empty but invalid date keeps
		// the empty string.
		if (data.isVazio()){
			ano = "mês/ano";
		}
		return Mensagens.getMensagem("ConfirmaValorBensMes", new String[] { ano, valor });
	}
}
