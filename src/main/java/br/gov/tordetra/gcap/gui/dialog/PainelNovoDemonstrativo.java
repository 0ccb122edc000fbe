/*
 * Dialog panel that creates a demonstrativo from an empty IdentificadorDemonstrativo. Each field
 * is bound to one of the identifier's informações, so the values typed end up in id. confirmar
 * validates id, checks it against the saved ones and passes it to GCAPFacade to be created. The
 * campos array holds the fields in display order and sets the order of validation. Ok runs
 * confirmar; Cancelar only hides the window.
 */
package br.gov.tordetra.gcap.gui.dialog;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;

import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.componente.PainelCampos;
import br.gov.tordetra.gcap.gui.util.Dialogs;
import br.gov.tordetra.gcap.negocio.GCAPFacade;
import br.gov.tordetra.gcap.negocio.entidades.demonstrativo.IdentificadorDemonstrativo;

import serpro.ppgd.gui.xbeans.JEditAlfa;
import serpro.ppgd.gui.xbeans.JEditCPF;
import serpro.ppgd.gui.xbeans.JEditCampo;
import serpro.ppgd.gui.xbeans.JEditData;
import serpro.ppgd.gui.xbeans.autocomplete.JAutoCompleteEditCodigo;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.RetornoValidacao;

/**
 * Creates a demonstrativo: the declarante's identification is typed into a new header, each field
 * is checked in the order shown (the first one in error gets its message and the focus), a
 * demonstrativo already saved for the same declarante and period is refused, and the new one is
 * saved and opened.
 */
public class PainelNovoDemonstrativo extends JPanel {

	private static final long serialVersionUID = 1L;

	/**
	 * Shared by every field below and by confirmar: it holds the data typed and is the key the
	 * facade searches for and creates.
	 */
	private final IdentificadorDemonstrativo id = new IdentificadorDemonstrativo();
	private final JEditCampo[] campos;

	public PainelNovoDemonstrativo() {
		super(new BorderLayout(0, 8));
		setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		PainelCampos painel = new PainelCampos("Identificação do Declarante");
		// Rows are added and stored in the same order, so the first field found in error is the
		// topmost one on screen.
		campos = new JEditCampo[] {
				painel.adicionar("CPF", new JEditCPF(), id.getCpfDeclarante()),
				painel.adicionar("Nome", new JEditAlfa(), id.getNomeDeclarante()),
				painel.adicionar("País de Residência", new JAutoCompleteEditCodigo(), id.getPaisDeclarante()),
				painel.adicionar("DDD", new JEditAlfa(), id.getDddDeclarante()),
				painel.adicionar("Telefone", new JEditAlfa(), id.getTelefoneDeclarante()),
				painel.adicionar("Data de Início da Permanência", new JEditData(), id.getDataInicioPermanencia()),
				painel.adicionar("Data de Fim da Permanência", new JEditData(), id.getDataFimPermanencia()) };

		JButton btnOk = new JButton("Ok");
		JButton btnCancelar = new JButton("Cancelar");
		JButton btnAjuda = new JButton("Ajuda");
		btnOk.setMnemonic('O');
		btnCancelar.setMnemonic('C');
		btnAjuda.setMnemonic('A');
		btnOk.addActionListener(e -> confirmar());
		btnCancelar.addActionListener(e -> Dialogs.hideRootWindow(this));
		PlataformaPPGD.getPlataforma().setHelpID(this, "Como fazer para.../... Criar Novo Demonstrativo");
		PlataformaPPGD.getPlataforma().setHelpID(btnAjuda, "Como fazer para.../... Criar Novo Demonstrativo");
		JPanel botoes = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		botoes.add(btnOk);
		botoes.add(btnCancelar);
		botoes.add(btnAjuda);
		add(painel, BorderLayout.CENTER);
		add(botoes, BorderLayout.SOUTH);
	}

	private void confirmar() {
		for (JEditCampo campo : campos) {
			// Takes the most severe of the information's validation returns; anything below ERRO,
			// such as a warning, lets the loop go on to the next field.
			RetornoValidacao retorno = campo.getInformacao().validar().getPrimeiroRetornoValidacaoMaisSevero();
			// Example: if CPF passes and Nome returns ERRO, Nome's message is shown and Nome gets
			// the focus; the fields after it are not checked.
			if (retorno.getSeveridade() >= RetornoValidacao.ERRO) {
				Dialogs.showError(Dialogs.getMainFrame(), retorno.getMensagemValidacao());
				campo.getComponenteFoco().requestFocusInWindow();
				return;
			}
		}
		try {
			// A duplicate is refused with a message while the dialog stays open, so the
			// declarante's data can be changed and Ok pressed again.
			if (GCAPFacade.getInstancia().existeDemonstrativo(id)) {
				Dialogs.showError("ExisteDemonstrativoComDados");
				return;
			}
			// The window is hidden only after creation succeeds; if creation throws,
			// tratarException handles it and the dialog stays open.
			GCAPFacade.getInstancia().criarDemonstrativo(id);
			Dialogs.hideRootWindow(this);
			ControladorGui.abrirDemonstrativo(id, true);
		} catch (Exception e) {
			ControladorGui.tratarException(e);
		}
	}
}
