package classes;

import br.gov.tordetra.gcap.entidades.DemonstrativoGCAP;
import br.gov.tordetra.gcap.entidades.IdDemonstrativoGCAP;
import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.dialogs.PainelImprimirDemonstrativo;
import br.gov.tordetra.gcap.gui.dialogs.PainelSelecionarImpressaoDarf;
import br.gov.tordetra.gcap.gui.util.Dialogs;

import serpro.ppgd.negocio.RetornoValidacao;

/**
 * Imprime os DARF de bens, direitos e participações societárias de um demonstrativo: o aberto
 * (guardado antes de fechá-lo) ou o escolhido no diálogo.
 */
public final class AcaoImprimirDarf extends AcaoDemonstrativo {

	private static final long serialVersionUID = 1L;

	private static final int DARF_BENS_DIREITOS = 1;

	private IdDemonstrativoGCAP idSelecionado = null;

	@Override
	public final void executar() {
		try {
			if (idSelecionado == null) {
				PainelImprimirDemonstrativo painel = new PainelImprimirDemonstrativo(DARF_BENS_DIREITOS);
				Dialogs.openDialog(painel, true, Mensagens.getMensagem("ImpressaoDarf"), false);
				idSelecionado = painel.getIdSelecionado();
				if (idSelecionado == null) return;
			}
			RetornoValidacao validacao = idSelecionado.getTerritorioParaisoFiscal().validar().getPrimeiroRetornoValidacaoMaisSevero();
			if (validacao.isValido()) {
				ConfiguracaoAplicacao.setModo(-1);
				DeclaracaoFacade.getInstancia().abrirDeclaracao(idSelecionado);
				DemonstrativoGCAP[] demonstrativo = { DeclaracaoFacade.getInstancia().getDeclaracaoAberta() };
				Dialogs.openDialog(new PainelSelecionarImpressaoDarf(demonstrativo), true, Mensagens.getMensagem("ImpressaoDarf"), false);
				// A demonstrativo the user opened from the dialog stays open.
				if (!DemonstrativoController.hasDemonstrativo()) {
					DeclaracaoFacade.getInstancia().fecharDeclaracaoAberta();
					ConfiguracaoAplicacao.setModo(-1);
				}
			} else {
				Dialogs.showWarning("demonstrativoDesatualizado");
			}
			idSelecionado = null;
		} catch (Exception e) {
			idSelecionado = null;
			DemonstrativoController.handleException(e);
		}
	}

	/** Guarda o demonstrativo aberto, que será fechado antes de executar. */
	@Override
	public final boolean isConfirmacaoNecessaria() {
		if (DemonstrativoController.hasDemonstrativo()) {
			idSelecionado = DemonstrativoController.getDemonstrativo().getIdDemonstrativo();
		}
		return true;
	}
}
