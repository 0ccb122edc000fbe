/*
 * Builds a one-column panel for download progress: a status line, a bar from 0 to 100, a
 * percentage line and a Cancelar button. The panel updates nothing and listens to nothing itself.
 * The caller gets the components through the getters, sets their text and bar value, and attaches
 * the cancel action.
 */
package br.gov.tordetra.gcap.gui.update;

import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

/**
 * Andamento do download de uma atualização, com o botão que o cancela.
 */
@SuppressWarnings("serial")
public class PainelDownloadAtualizacoes extends JPanel {

	private final JLabel labelStatus = new JLabel("Iniciando a transfer\u00eancia de arquivos...");
	private final JLabel labelPorcentagem = new JLabel(" ");
	/**
	 * The range 0 to 100 means callers set the bar to a percentage directly.
	 */
	private final JProgressBar barraProgresso = new JProgressBar(0, 100);
	private final JButton botaoCancelar = new JButton("Cancelar");

	public PainelDownloadAtualizacoes() {
		super(new GridLayout(0, 1, 6, 6));
		setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
		add(labelStatus);
		add(barraProgresso);
		add(labelPorcentagem);
		JPanel botoes = new JPanel();
		botoes.add(botaoCancelar);
		add(botoes);
	}

	public JLabel getLabelStatus() {
		return labelStatus;
	}

	public JLabel getLabelPorcentagem() {
		return labelPorcentagem;
	}

	public JProgressBar getBarraProgresso() {
		return barraProgresso;
	}

	/**
	 * No listener is attached here; whoever runs the download must add the cancel action.
	 */
	public JButton getBotaoCancelar() {
		return botaoCancelar;
	}
}
