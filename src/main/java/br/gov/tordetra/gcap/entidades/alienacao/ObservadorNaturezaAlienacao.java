/*
 * Reacts to a change of an Alienacao's Natureza field by relabelling the alienation date and,
 * outside application mode 2, by setting its to-term, partial and earlier-year flags. Any other
 * field name returns at once. The relabelling comes before the mode check, so it runs in every
 * mode.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import classes.ConfiguracaoAplicacao;

import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.Observador;

final class ObservadorNaturezaAlienacao extends Observador {

	private Alienacao alienacao;

	ObservadorNaturezaAlienacao(Alienacao alienacao) {
		super();
		this.alienacao = alienacao;
	}

	public final void notifica(Object observado, String nomeCampo, Object conteudoAnterior, Object novoConteudo) {

		if (!"Natureza".equals(nomeCampo)) {
			return;
		}
		
		int naturezaNova = -1;
		int naturezaAnt = -1;
		
		// A null, non-String or non-numeric content makes this throw, which leaves -1 in place.
		try {
			naturezaNova = Integer.valueOf((String) novoConteudo);
		} catch (Exception e) {
		}
		
		try {
			naturezaAnt = Integer.valueOf((String) conteudoAnterior);
		} catch (Exception e) {
		}
		
		// The label is reset first, so only a real change to transmission causa mortis keeps the
		// judicial-decision label, and re-sending the same nature restores the default.
		alienacao.getDataAlienacao().setNomeCampo("Data de Alienação");

		if (naturezaAnt != naturezaNova) {
			if (naturezaNova == AlienacaoBem.CODIGO_NATUREZA_TRASMISSAO_CAUSA_MORTIS) {
				alienacao.getDataAlienacao().setNomeCampo("Data da decisão judicial");
			}
		}

		if (ConfiguracaoAplicacao.obterModo() == 2) {
			return;
		}

		boolean alienacaoAPrazo = false;
		boolean alienacaoParcial = false;
		if (naturezaNova == AlienacaoBem.CODIGO_NATUREZA_DISSOLUCAO_DA_SOCIEDADE_CONJUGAL_OU_UNIAO_ESTAVEL
				|| naturezaNova == AlienacaoBem.CODIGO_NATUREZA_TRASMISSAO_CAUSA_MORTIS
				|| naturezaNova == AlienacaoBem.CODIGO_NATUREZA_DOACAO_ADIANTAMENTO_LEGITIMA
				|| naturezaNova == AlienacaoBem.CODIGO_NATUREZA_CREDITO_JUROS_APLICACAO_FINANCEIRA
				|| naturezaNova == AlienacaoBem.CODIGO_NATUREZA_LIQUID_OU_RESGATE_DE_APLIC_FINANCEIRA) {
			alienacaoAPrazo = true;
		}
		if (naturezaNova == AlienacaoBem.CODIGO_NATUREZA_DISSOLUCAO_DA_SOCIEDADE_CONJUGAL_OU_UNIAO_ESTAVEL
				|| naturezaNova == AlienacaoBem.CODIGO_NATUREZA_TRASMISSAO_CAUSA_MORTIS
				|| naturezaNova == AlienacaoBem.CODIGO_NATUREZA_DOACAO_ADIANTAMENTO_LEGITIMA) {
			alienacaoParcial = true;
		}
		// The five natures lock the to-term flag at NAO, and the three that are also in the
		// partial group clear the partial flag as well.
		if (alienacaoAPrazo) {
			alienacao.alienacaoAPrazo.setReadOnly(true);
			alienacao.alienacaoAPrazo.setConteudo(Logico.NAO);
			if (alienacaoParcial) {
				alienacao.alienacaoParcial.clear();
			}
		} else {
			// Otherwise an earlier-year alienation forces to-term to SIM, read-only, and
			// earlier-year to SIM, while a current-year one unlocks to-term and leaves its value
			// unchanged.
			if (alienacao.isAlienacaoEmAnoAnterior()) {
				alienacao.alienacaoAPrazo.setConteudo(Logico.SIM);
				alienacao.alienacaoAPrazo.setReadOnly(true);
				alienacao.alienacaoAnoAnterior.setConteudo(Logico.SIM);
				if (!alienacao.podeTerAlienacaoParcial()) {
					alienacao.alienacaoParcial.clear();
				}
			} else {
				alienacao.alienacaoAPrazo.setReadOnly(false);
				alienacao.alienacaoAnoAnterior.setConteudo(Logico.NAO);
			}
		}
	}
}
