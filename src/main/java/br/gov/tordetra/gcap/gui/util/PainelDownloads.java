package br.gov.tordetra.gcap.gui.util;

import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

/**
 * Andamento de arquivos obtidos de um serviço (como PainelDownloadAtualizacoes): título, descrição
 * do passo atual, barra sem fim definido e o botão que cancela.
 */
@SuppressWarnings("serial")
public class PainelDownloads extends JPanel {

	private final JLabel lblDescricao = new JLabel(" ");
	private final JButton btnCancelar = new JButton("Cancelar");

	/** A descrição inicial é o texto de {@code descricao}, se houver. */
	public PainelDownloads(String titulo, Object descricao) {
		// Zero rows with one column means each add makes a new row, so the rows show in add order:
		// title, description, bar, button.
		super(new GridLayout(0, 1, 6, 6));
		setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
		add(new JLabel(titulo));
		if (descricao != null) {
			lblDescricao.setText(descricao.toString());
		}
		add(lblDescricao);
		// An indeterminate bar shows activity with no percentage, for steps of unknown length.
		JProgressBar barra = new JProgressBar();
		barra.setIndeterminate(true);
		add(barra);
		// The button sits in its own panel so it keeps its preferred size instead of filling the
		// grid cell.
		JPanel botoes = new JPanel();
		botoes.add(btnCancelar);
		add(botoes);
	}

	public JLabel getLblDescricao() {
		return lblDescricao;
	}

	public JButton getBtnCancelar() {
		return btnCancelar;
	}
}
