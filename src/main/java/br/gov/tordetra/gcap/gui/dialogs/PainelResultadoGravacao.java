package br.gov.tordetra.gcap.gui.dialogs;

import br.gov.tordetra.gcap.gui.util.Dialogs;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Resultado da gravação de cópias de segurança de vários demonstrativos: a lista dos gravados e a
 * dos que falharam, um por linha, com o botão OK que fecha a janela.
 */
public class PainelResultadoGravacao extends JPanel {

	private final JList<String> listaSucesso = new JList<>();
	private final JList<String> listaErros = new JList<>();

	public PainelResultadoGravacao() {
		super(new BorderLayout(0, 8));
		setBackground(new Color(240, 241, 245));
		setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		// GridLayout gives both sections equal height whatever their item counts, with 8 px
		// between them.
		JPanel listas = new JPanel(new GridLayout(2, 1, 0, 8));
		// Non-opaque, like botoes below, so the panel's grey background shows through around the
		// lists.
		listas.setOpaque(false);
		listas.add(secao("Demonstrativos gravados com sucesso:", listaSucesso));
		listas.add(secao("Demonstrativos não gravados:", listaErros));
		JButton botaoOK = new JButton("OK");
		botaoOK.addActionListener(new ResultadoGravacaoActionListener(this));
		JPanel botoes = new JPanel(new FlowLayout());
		botoes.setOpaque(false);
		botoes.add(botaoOK);
		add(listas, BorderLayout.CENTER);
		add(botoes, BorderLayout.SOUTH);
	}

	private static JPanel secao(String titulo, JList<String> lista) {
		JPanel secao = new JPanel(new BorderLayout());
		secao.setOpaque(false);
		secao.add(new JLabel(titulo), BorderLayout.NORTH);
		secao.add(new JScrollPane(lista), BorderLayout.CENTER);
		return secao;
	}

	/** Uma linha ("\n") por demonstrativo gravado. */
	public final void setTextoSucesso(String texto) {
		// A null argument throws NullPointerException; an empty string gives one blank row.
		listaSucesso.setListData(texto.split("\n"));
	}

	/** Uma linha ("\n") por demonstrativo não gravado. */
	public final void setTextoErros(String texto) {
		listaErros.setListData(texto.split("\n"));
	}

	/**
	 * Only hides the window; the lists keep their data.
	 */
	final void botaoOKAcao(ActionEvent evt) {
		Dialogs.hideRootWindow(this);
	}
}
