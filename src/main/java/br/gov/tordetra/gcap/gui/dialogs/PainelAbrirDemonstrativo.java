/*
 * Builds the body of the dialog that opens a demonstrativo: a label, a DemonstrativoTable in a
 * scroll pane, and the Ok, Cancelar and Ajuda buttons. Listener objects created with this panel
 * are attached to the buttons and the table. The table, the Ok button and both static actions are
 * package-private and take the panel as an argument, so other classes in this package can reach
 * them.
 */
package br.gov.tordetra.gcap.gui.dialogs;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.persistenciagenerica.HashInvalidoException;

import br.gov.tordetra.gcap.entidades.IdDemonstrativoGCAP;
import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.DemonstrativoTable;
import br.gov.tordetra.gcap.gui.util.Dialogs;

/**
 * Lista os demonstrativos gravados para que o usuário escolha o que deseja abrir.
 */
public class PainelAbrirDemonstrativo extends JPanel {
	DemonstrativoTable tabelaDemonstrativos = new DemonstrativoTable();
	JButton botaoAbrir = new JButton("Ok");

	public PainelAbrirDemonstrativo() {
		super(new BorderLayout(5, 5));
		setBackground(new Color(241, 245, 249));
		setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		JLabel label = new JLabel("Selecione o Demonstrativo que deseja abrir");
		label.setForeground(new Color(0, 74, 106));
		JButton botaoCancelar = new JButton("Cancelar");
		JButton botaoAjuda = new JButton("Ajuda");
		botaoAbrir.setMnemonic('O');
		botaoCancelar.setMnemonic('C');
		botaoAjuda.setMnemonic('A');
		// Ok starts disabled because acaoPrincipal reads the selected row, and with no selection
		// getSelectedRow returns -1.
		botaoAbrir.setEnabled(false);
		botaoAbrir.addActionListener(new AbrirDemonstrativoActionListener(this));
		botaoCancelar.addActionListener(new AbrirDemonstrativoSecondaryActionListener(this));
		tabelaDemonstrativos.addSelectionListener(new AbrirDemonstrativoSelectionListener(this));
		tabelaDemonstrativos.addMouseListener(new AbrirDemonstrativoMouseListener(this));
		JPanel botoes = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		botoes.setOpaque(false);
		botoes.add(botaoAbrir);
		botoes.add(botaoCancelar);
		botoes.add(botaoAjuda);
		JScrollPane scroll = new JScrollPane(tabelaDemonstrativos);
		scroll.getViewport().setBackground(Color.WHITE);
		scroll.setPreferredSize(new Dimension(700, 240));
		add(label, BorderLayout.NORTH);
		add(scroll, BorderLayout.CENTER);
		add(botoes, BorderLayout.SOUTH);
		// The same help topic is registered for the panel and for the Ajuda button, which gets no
		// action listener here.
		PlataformaPPGD.getPlataforma().setHelpID(this, "Como fazer para.../... Abrir Demonstrativo");
		PlataformaPPGD.getPlataforma().setHelpID(botaoAjuda, "Como fazer para.../... Abrir Demonstrativo");
	}

	/**
	 * Esconde o diálogo e abre o escolhido (a tabela pode estar ordenada, então a linha da vista é
	 * convertida para a do modelo). A ação que abre este painel já fechou o demonstrativo aberto.
	 */
	static void acaoPrincipal(PainelAbrirDemonstrativo painel, ActionEvent evt) {
		DemonstrativoTable tabela = painel.tabelaDemonstrativos;
		IdDemonstrativoGCAP id = tabela.getDemonstrativo(tabela.convertRowIndexToModel(tabela.getSelectedRow()));
		// The dialog is hidden before the open is started, so it is already off screen while the
		// demonstrativo loads.
		Dialogs.hideRootWindow(painel);
		try {
			// A HashInvalidoException thrown while starting the open goes to the controller's
			// handler instead of escaping the listener.
			DemonstrativoController.openDemonstrativoAsync(id, true);
		} catch (HashInvalidoException e) {
			DemonstrativoController.handleException(e);
		}
	}

	/**
	 * Cancelar only hides the window; nothing is opened and no field changes.
	 */
	static void acaoSecundaria(PainelAbrirDemonstrativo painel, ActionEvent evt) {
		Dialogs.hideRootWindow(painel);
	}
}
