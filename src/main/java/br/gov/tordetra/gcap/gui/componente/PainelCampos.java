package br.gov.tordetra.gcap.gui.componente;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import serpro.ppgd.gui.xbeans.JEditCampo;
import serpro.ppgd.gui.xbeans.JEditValor;
import serpro.ppgd.negocio.Informacao;

/**
 * White box of labelled rows as the data tabs show them: each label underlined in light grey, its
 * field at the right. A title, when given, goes on the border.
 */
public class PainelCampos extends JPanel {

	private static final long serialVersionUID = 1L;

	/**
	 * Maps each row's field to its label so that mostrar can hide both together. Components added
	 * through adicionar(T) have no entry here.
	 */
	private final Map<JComponent, JLabel> rotulos = new HashMap<JComponent, JLabel>();

	/**
	 * Next free grid row. Each adicionar call takes one row, so rows appear in the order they were
	 * added.
	 */
	private int linhas;

	public PainelCampos(String titulo) {
		super(new GridBagLayout());
		setBackground(Color.white);
		setBorder(titulo == null ? BorderFactory.createLineBorder(new Color(211, 222, 232))
				: BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(211, 222, 232)), titulo,
						TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, new Color(0, 74, 106)));
	}

	/** Adds a row showing the value in a JEditValor and returns the field. */
	public JEditValor adicionar(String rotulo, Informacao valor) {
		return adicionar(rotulo, new JEditValor(), valor);
	}

	/** Adds a row with the field bound to the information and returns the field. */
	public <T extends JEditCampo> T adicionar(String rotulo, T campo, Informacao informacao) {
		campo.setInformacao(informacao);
		// Width is fixed at 152 pixels so the fields line up in one column. The height stays the
		// field's own preferred height.
		campo.setPreferredSize(new Dimension(152, campo.getPreferredSize().height));
		return adicionar(rotulo, campo);
	}

	/** Adds a row: the label, then the component at the right; returns the component. */
	public <T extends JComponent> T adicionar(String rotulo, T campo) {
		JLabel label = new JLabel(rotulo);
		label.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
		// The label sits in column 0 and takes all the spare width (weightx 1). The field in
		// column 1 keeps its own size and sits at the right edge.
		add(label, new GridBagConstraints(0, linhas, 1, 1, 1, 0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(4, 8, 4, 8), 0, 0));
		// linhas advances only here, after the label has used the same row.
		add(campo, new GridBagConstraints(1, linhas++, 1, 1, 0, 0, GridBagConstraints.EAST,
				GridBagConstraints.NONE, new Insets(4, 8, 4, 8), 0, 0));
		rotulos.put(campo, label);
		return campo;
	}

	/** Adds a component across the whole width, such as a notice or an inner box. */
	public <T extends JComponent> T adicionar(T componente) {
		// Spans both columns and takes a row of its own.
		add(componente, new GridBagConstraints(0, linhas++, 2, 1, 1, 0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(4, 8, 4, 8), 0, 0));
		return componente;
	}

	/** Shows or hides a row: the field and its label together. */
	public void mostrar(JComponent campo, boolean visivel) {
		campo.setVisible(visivel);
		// Only components added with a label may be passed here. A component added through
		// adicionar(T) has no label in the map.
		rotulos.get(campo).setVisible(visivel);
	}

	/** Shows again the current values of the rows' informations. */
	public void atualizar() {
		// Setting the same information again is how each field is refreshed. Components that are
		// not JEditCampo are skipped.
		for (JComponent campo : rotulos.keySet()) {
			if (campo instanceof JEditCampo) {
				((JEditCampo) campo).setInformacao(((JEditCampo) campo).getInformacao());
			}
		}
	}

	/** Lays a tab out as the others are: the title in green, then the parts stacked below it. */
	public static void montar(JPanel painel, String titulo, JComponent... partes) {
		painel.setLayout(new GridBagLayout());
		JLabel labelTitulo = new JLabel(titulo);
		labelTitulo.setFont(new Font("DejaVu Sans", Font.BOLD, 13));
		labelTitulo.setForeground(new Color(107, 151, 9));
		painel.add(labelTitulo, new GridBagConstraints(0, 0, 1, 1, 1, 0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(10, 10, 4, 10), 0, 0));
		// Part i goes to row i + 1, under the title at row 0.
		for (int i = 0; i < partes.length; i++) {
			painel.add(partes[i], new GridBagConstraints(0, i + 1, 1, 1, 1, 0, GridBagConstraints.NORTH,
					GridBagConstraints.HORIZONTAL, new Insets(4, 10, 4, 10), 0, 0));
		}
		// Takes the spare height, so the parts stay at the top.
		painel.add(new JLabel(), new GridBagConstraints(0, partes.length + 1, 1, 1, 1, 1, GridBagConstraints.NORTH,
				GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
	}
}
