/*
 * Both fields are bound to a fresh ItemDadosAdquirente, so typing does not touch the collection
 * before Ok. A row of -1 means insert, and a non-negative row means edit of that row. Ok runs
 * confirmar and closes the window only if no check fails, while Cancelar closes without any
 * change.
 */
package br.gov.tordetra.gcap.gui.geral;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.abstracao.PainelDemonstrativoAb;
import br.gov.tordetra.gcap.gui.componente.PainelCampos;
import br.gov.tordetra.gcap.gui.util.Dialogs;
import br.gov.tordetra.gcap.negocio.GCAPFacade;
import br.gov.tordetra.gcap.negocio.entidades.adquirente.ColecaoAdquirente;
import br.gov.tordetra.gcap.negocio.entidades.adquirente.ItemDadosAdquirente;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDados;

import serpro.ppgd.gui.xbeans.JEditAlfa;
import serpro.ppgd.gui.xbeans.JEditCampo;
import serpro.ppgd.gui.xbeans.JEditNI;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.RetornoValidacao;

/**
 * Adds an adquirente to a bem's list, or edits the one at a row: CPF/CNPJ and name are typed into
 * a new adquirente (for an edit, a copy of the row's), checked field by field, then checked by the
 * facade against the declarant and the other adquirentes; only then is it added, or copied back
 * into the row.
 */
public class PainelNovoAdquirente extends PainelDemonstrativoAb {

	private static final long serialVersionUID = 1L;

	private final ColecaoAdquirente colecao;
	private final int linha;
	private final ItemDados bem;
	private final ItemDadosAdquirente adquirente = new ItemDadosAdquirente();
	private final JEditNI edtCpfCnpj = new JEditNI();
	private final JEditAlfa edtNome = new JEditAlfa();

	public PainelNovoAdquirente(ColecaoAdquirente pColecao, String pHelpId, ItemDados pBem) {
		// -1 selects insert mode, which confirmar recognizes by testing linha < 0.
		this(pColecao, -1, pHelpId, pBem);
	}

	public PainelNovoAdquirente(ColecaoAdquirente pColecao, int pLinha, String pHelpId, ItemDados pBem) {
		colecao = pColecao;
		linha = pLinha;
		bem = pBem;
		if (linha >= 0) {
			// In edit mode linha must be an index of the collection's list; an index outside it
			// fails here, while the panel is built.
			ItemDadosAdquirente original = (ItemDadosAdquirente) colecao.recuperarLista().get(linha);
			// Contents are copied field by field, so the row's own objects stay untouched until
			// the checks in confirmar pass.
			adquirente.getCpfCnpj().setConteudo(original.getCpfCnpj());
			adquirente.getNome().setConteudo(original.getNome());
		}
		setLayout(new BorderLayout(0, 8));
		setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		PainelCampos campos = new PainelCampos("Adquirente");
		campos.adicionar("CPF/CNPJ", edtCpfCnpj, adquirente.getCpfCnpj());
		campos.adicionar("Nome", edtNome, adquirente.getNome());

		JButton btnOk = new JButton("Ok");
		JButton btnCancelar = new JButton("Cancelar");
		JButton btnAjuda = new JButton("Ajuda");
		btnOk.setMnemonic('O');
		btnCancelar.setMnemonic('C');
		btnAjuda.setMnemonic('A');
		btnOk.addActionListener(e -> confirmar());
		btnCancelar.addActionListener(e -> Dialogs.hideRootWindow(this));
		PlataformaPPGD.getPlataforma().setHelpID(this, pHelpId);
		PlataformaPPGD.getPlataforma().setHelpID(btnAjuda, pHelpId);
		JPanel botoes = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		botoes.add(btnOk);
		botoes.add(btnCancelar);
		botoes.add(btnAjuda);
		add(campos, BorderLayout.CENTER);
		add(botoes, BorderLayout.SOUTH);
	}

	private void confirmar() {
		// The CPF/CNPJ check runs first and short-circuits, so at most one error message is shown
		// and the focus goes to the first bad field.
		if (!valido(edtCpfCnpj) || !valido(edtNome)) {
			return;
		}
		try {
			if (linha < 0) {
				GCAPFacade.getInstancia().inserirAdquiente(adquirente, colecao, bem);
			} else {
				// The update check runs before the row is touched; if it throws, the catch reports
				// it and the row keeps its old values.
				GCAPFacade.getInstancia().validarAtualizacaoAdquiente(adquirente, colecao, linha, bem);
				ItemDadosAdquirente original = (ItemDadosAdquirente) colecao.recuperarLista().get(linha);
				original.getCpfCnpj().setConteudo(adquirente.getCpfCnpj());
				original.getNome().setConteudo(adquirente.getNome());
			}
			// Reached only when nothing threw, so a failed check leaves the dialog open for
			// correction.
			Dialogs.hideRootWindow(this);
		} catch (Exception e) {
			ControladorGui.tratarException(e);
		}
	}

	/** Shows the field's most severe message and puts the focus on it when it is not valid. */
	private static boolean valido(JEditCampo pCampo) {
		RetornoValidacao retorno = pCampo.getInformacao().validar().getPrimeiroRetornoValidacaoMaisSevero();
		// Any severity at or above ERRO blocks the field; lower severities let it pass without a
		// message.
		if (retorno.getSeveridade() >= RetornoValidacao.ERRO) {
			Dialogs.showError(Dialogs.getMainFrame(), retorno.getMensagemValidacao());
			pCampo.getComponenteFoco().requestFocusInWindow();
			return false;
		}
		return true;
	}

	@Override
	public JComponent getDefaultFocus() {
		// The CPF/CNPJ field gets the first focus because it is the first field checked.
		return edtCpfCnpj.getComponenteFoco();
	}
}
