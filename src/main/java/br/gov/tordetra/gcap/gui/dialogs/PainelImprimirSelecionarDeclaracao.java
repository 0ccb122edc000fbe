/*
 * Builds the body of the dialog that chooses a demonstrativo to print: a label, a
 * DemonstrativoTable in a scroll pane, and Ok, Cancelar and Ajuda buttons, with the help topic
 * given by the caller. Listener objects built with this panel are attached to the buttons and the
 * table. confirmarAcao stores the chosen id and hides the window, while cancelarAcao only hides
 * it, so the caller reads getIdSelecionado once the dialog has closed.
 */
package br.gov.tordetra.gcap.gui.dialogs;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import serpro.ppgd.infraestrutura.PlataformaPPGD;

import br.gov.tordetra.gcap.entidades.IdDemonstrativoGCAP;
import br.gov.tordetra.gcap.gui.DemonstrativoTable;
import br.gov.tordetra.gcap.gui.util.Dialogs;

/**
 * Lista os demonstrativos gravados para que o usuário escolha o que deseja imprimir; a escolha
 * fica em getIdSelecionado (null se o diálogo for cancelado).
 */
public class PainelImprimirSelecionarDeclaracao extends JPanel {
	DemonstrativoTable tabelaDeclaracoes = new DemonstrativoTable();
	JButton botaoConfirmar = new JButton("Ok");
	/**
	 * Stays null until confirmarAcao runs, and nothing here clears it after a confirm.
	 */
	private IdDemonstrativoGCAP idSelecionado;

	public PainelImprimirSelecionarDeclaracao(String helpId) {
		super(new BorderLayout(5, 5));
		setBackground(new Color(241, 245, 249));
		setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		JLabel label = new JLabel("Selecione o Demonstrativo que deseja imprimir");
		label.setForeground(new Color(0, 74, 106));
		JButton botaoCancelar = new JButton("Cancelar");
		JButton botaoAjuda = new JButton("Ajuda");
		botaoConfirmar.setMnemonic('O');
		botaoCancelar.setMnemonic('C');
		botaoAjuda.setMnemonic('A');
		// Disabled at first because confirmarAcao reads the selected row, which is -1 when nothing
		// is selected.
		botaoConfirmar.setEnabled(false);
		botaoConfirmar.addActionListener(new DeclaracaoConfirmarListener(this));
		botaoCancelar.addActionListener(new DeclaracaoCancelarListener(this));
		tabelaDeclaracoes.addSelectionListener(new DeclaracaoSelectionListener(this));
		tabelaDeclaracoes.addMouseListener(new DeclaracaoDoubleClickListener(this));
		JPanel botoes = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		botoes.setOpaque(false);
		botoes.add(botaoConfirmar);
		botoes.add(botaoCancelar);
		botoes.add(botaoAjuda);
		JScrollPane scroll = new JScrollPane(tabelaDeclaracoes);
		scroll.getViewport().setBackground(Color.WHITE);
		add(label, BorderLayout.NORTH);
		add(scroll, BorderLayout.CENTER);
		add(botoes, BorderLayout.SOUTH);
		// The caller's help topic is registered for the panel and for the Ajuda button.
		PlataformaPPGD.getPlataforma().setHelpID(this, helpId);
		PlataformaPPGD.getPlataforma().setHelpID(botaoAjuda, helpId);
	}

	/** Guarda o demonstrativo da linha selecionada (convertida para a linha do modelo) e fecha o diálogo. */
	void confirmarAcao(ActionEvent evt) {
		idSelecionado = tabelaDeclaracoes.getDemonstrativo(tabelaDeclaracoes.convertRowIndexToModel(tabelaDeclaracoes.getSelectedRow()));
		Dialogs.hideRootWindow(this);
	}

	/**
	 * Leaves idSelecionado as it is and only hides the window.
	 */
	void cancelarAcao(ActionEvent evt) {
		Dialogs.hideRootWindow(this);
	}

	public IdDemonstrativoGCAP getIdSelecionado() {
		return idSelecionado;
	}
}
