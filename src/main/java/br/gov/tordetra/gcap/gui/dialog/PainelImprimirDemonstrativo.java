/*
 * Dialog panel that lists saved demonstrativos for printing and hands the chosen ones, loaded
 * through GCAPFacade, to the next print dialog. Ok and a double-click with rows selected both lead
 * to confirmar; Cancelar only hides the window. The type string given at construction decides both
 * the help topic and which print dialog opens, and a null or unknown type takes the demonstrativo
 * path.
 */
package br.gov.tordetra.gcap.gui.dialog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.dialog.tabela.TableSelecionaDeclaracao;
import br.gov.tordetra.gcap.gui.util.Dialogs;
import br.gov.tordetra.gcap.negocio.GCAPFacade;
import br.gov.tordetra.gcap.negocio.entidades.demonstrativo.DemonstrativoGCAP;
import br.gov.tordetra.gcap.negocio.entidades.demonstrativo.IdentificadorDemonstrativo;

import classes.Mensagens;

import serpro.ppgd.infraestrutura.PlataformaPPGD;

/**
 * Chooses the saved demonstrativos to print when none is open: "DARF" goes on to the DARF
 * printing dialog, any other kind ("DEMO") to the demonstrativo printing dialog, with the
 * demonstrativos chosen.
 */
public class PainelImprimirDemonstrativo extends JPanel {

	private static final long serialVersionUID = 1L;

	private final String tipo;
	private final TableSelecionaDeclaracao tabela =
			new TableSelecionaDeclaracao(TableSelecionaDeclaracao.TABLE_PARA_IMPRIMIR_DEMONSTRATIVO);
	private final JButton btnOk = new JButton("Ok");

	public PainelImprimirDemonstrativo(String pTipo) {
		super(new BorderLayout(0, 6));
		tipo = pTipo;
		setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		// Several rows may be chosen; each becomes one demonstrativo passed on to the print
		// dialog.
		tabela.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		// Ok follows the selection: it is enabled only while at least one row is selected.
		tabela.addDeclaracaoSelectionListener(e -> btnOk.setEnabled(tabela.getSelectedRowCount() > 0));
		tabela.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// A double-click confirms only when some row is selected, the same rule that
				// enables Ok.
				if (e.getClickCount() == 2 && tabela.getSelectedRowCount() > 0) {
					confirmar();
				}
			}
		});
		JScrollPane rolagem = new JScrollPane(tabela);
		rolagem.getViewport().setBackground(Color.WHITE);

		JButton btnCancelar = new JButton("Cancelar");
		JButton btnAjuda = new JButton("Ajuda");
		btnOk.setMnemonic('O');
		btnCancelar.setMnemonic('C');
		btnAjuda.setMnemonic('A');
		// Starts disabled; the selection listener turns it on once rows are chosen.
		btnOk.setEnabled(false);
		btnOk.addActionListener(e -> confirmar());
		btnCancelar.addActionListener(e -> Dialogs.hideRootWindow(this));
		// Example: tipo "DARF" gives the topic ending in "Imprimir DARF"; "DEMO" or any other
		// value gives "Imprimir Demonstrativo". The same id goes on the panel and on Ajuda, which
		// gets no listener here.
		String ajuda = "Como fazer para.../... Imprimir " + ("DARF".equals(tipo) ? "DARF" : "Demonstrativo");
		PlataformaPPGD.getPlataforma().setHelpID(this, ajuda);
		PlataformaPPGD.getPlataforma().setHelpID(btnAjuda, ajuda);
		JPanel botoes = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		botoes.add(btnOk);
		botoes.add(btnCancelar);
		botoes.add(btnAjuda);

		add(new JLabel("<HTML><B>Selecione o(s) demonstrativo(s) que deseja imprimir: </B></HTML>"), BorderLayout.NORTH);
		add(rolagem, BorderLayout.CENTER);
		add(botoes, BorderLayout.SOUTH);
	}

	private void confirmar() {
		// The ids are read from the table before the window is hidden; the rest of the method
		// works only from this list.
		List<IdentificadorDemonstrativo> ids = tabela.getIdentificadorDemonstrativo(tabela.getSelectedRows());
		Dialogs.hideRootWindow(this);
		try {
			DemonstrativoGCAP[] demonstrativos = new DemonstrativoGCAP[ids.size()];
			for (int i = 0; i < demonstrativos.length; i++) {
				// Loaded one by one in the list's order; any failure here or in opening the next
				// dialog goes to tratarException, and the window stays hidden.
				demonstrativos[i] = GCAPFacade.getInstancia().obterDemonstrativo(ids.get(i));
			}
			// Null-safe comparison: only the exact string DARF picks the DARF dialog.
			if ("DARF".equals(tipo)) {
				Dialogs.openDialog(new PainelSelecionarImpressaoDarf(demonstrativos), true,
						Mensagens.getMensagem("ImpressaoDarf"), false);
			} else {
				Dialogs.openDialog(new PainelSelecionarImpressaoDemonstrativo(demonstrativos), true,
						Mensagens.getMensagem("ImpressaoDemonstrativo"), false);
			}
		} catch (Exception e) {
			ControladorGui.tratarException(e);
		}
	}
}
