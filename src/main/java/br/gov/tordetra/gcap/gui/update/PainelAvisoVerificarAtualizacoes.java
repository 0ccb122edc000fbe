/*
 * Builds a warning panel with a bold title, a message and an icon chosen by the TipoAviso.
 * Clicking a button records that button's answer and closes the window holding the panel. The
 * caller reads isConfirmado after the window closes. The shorter constructors default to Sim/Não
 * buttons and the question icon.
 */
package br.gov.tordetra.gcap.gui.update;

import br.gov.tordetra.gcap.gui.util.Dialogs;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Aviso de atualização com título, mensagem e até dois botões; o primeiro confirma, o outro não.
 * Um botão sem texto (null) não aparece.
 */
@SuppressWarnings("serial")
public class PainelAvisoVerificarAtualizacoes extends JPanel {

	/**
	 * False until a button sets it, so any other way of closing the window reads as not confirmed.
	 */
	private boolean confirmado;

	public PainelAvisoVerificarAtualizacoes(String titulo, String mensagem) {
		this(titulo, mensagem, "Sim", "N\u00e3o");
	}

	public PainelAvisoVerificarAtualizacoes(String titulo, String mensagem, String textoSim, String textoNao) {
		this(titulo, mensagem, TipoAviso.PERGUNTA, textoSim, textoNao);
	}

	public PainelAvisoVerificarAtualizacoes(String titulo, String mensagem, TipoAviso tipo, String textoSim, String textoNao) {
		super(new BorderLayout(10, 10));
		setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
		// JLabel HTML ignores plain newlines, so each one becomes <br>. String.valueOf turns a
		// null message into the text "null".
		add(new JLabel("<html><b>" + titulo + "</b><br><br>" + String.valueOf(mensagem).replace("\n", "<br>") + "</html>",
				Dialogs.getIcon(tipo.icone), JLabel.LEFT), BorderLayout.CENTER);
		JPanel botoes = new JPanel();
		adicionaBotao(botoes, textoSim, true);
		adicionaBotao(botoes, textoNao, false);
		add(botoes, BorderLayout.SOUTH);
	}

	private void adicionaBotao(JPanel botoes, String texto, final boolean resposta) {
		if (texto != null) {
			JButton botao = new JButton(texto);
			// Inside the lambda, this is the panel, so hideRootWindow receives the panel itself.
			botao.addActionListener(e -> {
				confirmado = resposta;
				Dialogs.hideRootWindow(this);
			});
			botoes.add(botao);
		}
	}

	public boolean isConfirmado() {
		return confirmado;
	}
}
