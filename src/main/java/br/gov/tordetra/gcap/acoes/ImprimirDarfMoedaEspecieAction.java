/*
 * Prints the DARF for the moedas alienadas collection, using either the demonstrativo open in the
 * controller or one the user picks in a dialog. isConfirmacaoNecessaria records the open
 * demonstrativo's id, or null, in idSelecionado; executar reads that field to decide whether to
 * ask for a selection, and clears it afterwards. visualizarDarf refuses empty collections and
 * those with blocking errors; otherwise it opens the print-selection dialog.
 */
package br.gov.tordetra.gcap.acoes;

import classes.AcaoDemonstrativo;

import br.gov.tordetra.gcap.entidades.DemonstrativoGCAP;
import br.gov.tordetra.gcap.entidades.IdDemonstrativoGCAP;
import br.gov.tordetra.gcap.entidades.especie.ColecaoMoedaAlienada;
import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.dialogs.PainelImprimirDemonstrativo;
import br.gov.tordetra.gcap.gui.dialogs.PainelSelecionarImpressaoDarfMoedaEspecie;
import br.gov.tordetra.gcap.gui.util.Dialogs;
import classes.DeclaracaoFacade;
import classes.Mensagens;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import serpro.ppgd.negocio.Pendencia;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.util.FabricaUtilitarios;

public class ImprimirDarfMoedaEspecieAction extends AcaoDemonstrativo {

	private static final long serialVersionUID = 1L;

	private static final int DARF_MOEDAS_ESPECIE = 2;

	private VerificarPendenciasAction verificarPendencias = new VerificarPendenciasAction();

	/**
	 * Filled by temPendencia only when blocking errors exist; its counts are always zero.
	 */
	private VerificarPendenciasAction.PendenciasDemonstrativo pendenciasDemonstrativo;

	private IdDemonstrativoGCAP idSelecionado = null;

	@Override
	public void executar() {
		try {
			if (DemonstrativoController.hasDemonstrativo()) {
				// Deferred to the Swing event thread, so executar returns before the dialog
				// appears.
				SwingUtilities.invokeLater(new Runnable() {

					@Override
					public void run() {
						visualizarDarf(DemonstrativoController.getDemonstrativo());

					}
				});
			}
			else {
				if (idSelecionado == null) {
					PainelImprimirDemonstrativo painelImprimirDemonstrativo = new PainelImprimirDemonstrativo(DARF_MOEDAS_ESPECIE);
					Dialogs.openDialog(painelImprimirDemonstrativo, true, Mensagens.getMensagem("ImpressaoDarf"), false);

					idSelecionado = painelImprimirDemonstrativo.getIdSelecionado();
				}

				// Only the first most severe result of validating the territory field decides
				// whether printing goes ahead.
				RetornoValidacao validacao = idSelecionado.getTerritorioParaisoFiscal().validar().getPrimeiroRetornoValidacaoMaisSevero();

				if (validacao.isValido()) {
					DeclaracaoFacade.abrirDeclaracao(idSelecionado);

					visualizarDarf(DeclaracaoFacade.getDeclaracaoAberta());

					// A declaration opened only for this print is closed again; one already open
					// in the controller stays open.
					if (!DemonstrativoController.hasDemonstrativo()) {
						DeclaracaoFacade.fecharDeclaracao();
					}
				}
				else {
					Dialogs.showWarning("demonstrativoDesatualizado");
				}

				// Cleared so that a later run that skips isConfirmacaoNecessaria asks for a
				// selection again.
				idSelecionado = null;
			}
		}
		catch (Exception pE) {
			DemonstrativoController.handleException(pE);
		}
	}

	public void visualizarDarf(DemonstrativoGCAP demonstrativo) {
		if (!demonstrativo.getMoedasAlienadas().isVazio()) {
			if (temPendencia(demonstrativo.getMoedasAlienadas())) {
				Dialogs.showWarning("ErroImprimirDarfErrosImpeditivos");
				return;
			}

			PainelSelecionarImpressaoDarfMoedaEspecie painelSelecionarImpressao = new PainelSelecionarImpressaoDarfMoedaEspecie(demonstrativo);

			String mensagem = Mensagens.getMensagem("ImpressaoDarf");
			Dialogs.openDialog(painelSelecionarImpressao, true, mensagem, false);
		}
		else {
			Dialogs.showWarning("NaoExistemDadosRelatorioDarf");
		}
	}

	/**
	 * Unlike obterPendencias, only severity RetornoValidacao.ERRO counts here; warnings and other
	 * severities never block printing.
	 */
	private boolean temPendencia(ColecaoMoedaAlienada moedaAlienada) {
		List<Pendencia> listaPendencias = FabricaUtilitarios.verificarPendencias(moedaAlienada);

		List<Pendencia> listaPendenciasDemonstrativo = new ArrayList<Pendencia>();

		// severidade 3: erro impeditivo
		for (Pendencia pendencia : listaPendencias) {
			if (pendencia.getSeveridade() == RetornoValidacao.ERRO) {
				listaPendenciasDemonstrativo.add(pendencia);
			}
		}

		if (listaPendenciasDemonstrativo.size() > 0) {
			// Qualified creation binds the inner class to the held VerificarPendenciasAction
			// instance.
			pendenciasDemonstrativo = verificarPendencias.new PendenciasDemonstrativo(listaPendenciasDemonstrativo, 0, 0);
			return true;
		}

		return false;
	}

	@Override
	public boolean isConfirmacaoNecessaria() {
		if (DemonstrativoController.hasDemonstrativo()) {
			idSelecionado = DemonstrativoController.getDemonstrativo().getIdDemonstrativo();
		} else {
			idSelecionado = null;
		}

		return true;
	}

	protected String getChaveMensagemConfirmaFecharDemonstrativo() {
		return "ConfirmarFecharDemonstrativo";
	}

}
