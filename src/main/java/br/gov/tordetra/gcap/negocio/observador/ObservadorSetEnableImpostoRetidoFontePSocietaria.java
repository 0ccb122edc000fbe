package br.gov.tordetra.gcap.negocio.observador;

import br.gov.tordetra.gcap.negocio.ValorBigDecimal;
import br.gov.tordetra.gcap.negocio.entidades.dominio.EspecieParticipacaoSocietariaEnum;

import serpro.ppgd.negocio.Codigo;
import serpro.ppgd.negocio.Observador;

/**
 * Observador ObservadorSetEnableImpostoRetidoFontePSocietaria realiza a funcao de habilitar ou desabilitar
 * o campo ImpostoRendaFonte dependendo do valor selecionado no campo especieDeParticipacaoTransicao o
 * qual quando selecionado AÇÕES habilitará o imposto e, caso contrário, zerará e desabilitará o imposto
 */
public class ObservadorSetEnableImpostoRetidoFontePSocietaria extends Observador {

	private ValorBigDecimal impostoRendaFonte;

	private Codigo especieDeParticipacaoTransicao;

	public ObservadorSetEnableImpostoRetidoFontePSocietaria(Codigo lEspecieDeParticipacaoTransicao, ValorBigDecimal lImpostoRendaFonte) {
		especieDeParticipacaoTransicao = lEspecieDeParticipacaoTransicao;
		impostoRendaFonte = lImpostoRendaFonte;
	}

	@Override
	public void notifica(final Object observado, final String nomePropriedade, final Object valorAntigo, final Object valorNovo) {
		tratarEspecie();
	}

	/**
	 * Withholding tax is enabled only for the shares code; any other species first sets the tax to
	 * zero, then disables it.
	 */
	private void tratarEspecie() {
           // This call's result is discarded and has no visible effect here.
           EspecieParticipacaoSocietariaEnum.ACOES.getCodigo();
		// Only the first current value of the code is compared.
		if (especieDeParticipacaoTransicao.getConteudoAtual(0).equals(EspecieParticipacaoSocietariaEnum.ACOES.getCodigo())) {
			impostoRendaFonte.setHabilitado(true);
		} else {
			impostoRendaFonte.setConteudo(Long.valueOf(0));
			impostoRendaFonte.setHabilitado(false);
		}
	}
}
