/*
 * Requires an answer to the partial-alienation question except in three cases. The nature may be
 * one of three fixed-rate codes (causa mortis, end of a conjugal or stable union, advance of the
 * legitimate share). The participation species may be one of four investment-fund codes. Or the
 * alienation year may be below Alienacao.CONSTANTE_ANO_MINIMO_ALIENACAO_PARCIAL. All three linked
 * fields are read at each validation.
 */
package br.gov.tordetra.gcap.validador;

import br.gov.tordetra.gcap.entidades.alienacao.Alienacao;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBem;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoParticipacaoSocietaria;
import classes.Mensagens;

import serpro.ppgd.negocio.Codigo;
import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNulo;

public class ValidadorPerguntaAlienacaoParcial extends ValidadorNaoNulo {
	
	private Data dataAlienacao;
	private Codigo naturezaAlienacao;
	private Codigo especieParticipacao;

	public ValidadorPerguntaAlienacaoParcial(Data dataAlienacao, Codigo naturezaAlienacao, Codigo especieParticipacao) {
		super((byte) 3);
		this.dataAlienacao = dataAlienacao;
		this.naturezaAlienacao = naturezaAlienacao;
		this.especieParticipacao = especieParticipacao;
	}

	@Override
	public RetornoValidacao validarImplementado() {
		
		int anoAlienacao = 0;
		boolean aliquotaFixa = false;
		boolean fundoInvestimento = false;
		
		// Any parse failure is swallowed and leaves the default: year 0, not fixed-rate, or not a
		// fund.
		try {
			anoAlienacao = Integer.valueOf(dataAlienacao.getAno());
		} catch (Exception e) { }
		
		try {
			int codNatureza = Integer.valueOf(naturezaAlienacao.naoFormatado());
			aliquotaFixa = (AlienacaoBem.CODIGO_NATUREZA_TRASMISSAO_CAUSA_MORTIS == codNatureza
								|| AlienacaoBem.CODIGO_NATUREZA_DISSOLUCAO_DA_SOCIEDADE_CONJUGAL_OU_UNIAO_ESTAVEL== codNatureza
								|| AlienacaoBem.CODIGO_NATUREZA_DOACAO_ADIANTAMENTO_LEGITIMA == codNatureza);
		} catch (Exception e) { }
		
		try {
			// A null species leaves fundoInvestimento false, so only the nature and the year
			// decide.
			if (this.especieParticipacao != null) {
				fundoInvestimento = (AlienacaoParticipacaoSocietaria.CODIGO_ESPECIE_FII.equals(especieParticipacao.naoFormatado())
										|| AlienacaoParticipacaoSocietaria.CODIGO_ESPECIE_FUNDOS_INVESTIMENTOS_PARTICIPACOES.equals(especieParticipacao.naoFormatado())
										|| AlienacaoParticipacaoSocietaria.CODIGO_ESPECIE_FUNDOS_INVESTIMENTOS_EMPRESAS_EMERGENTES.equals(especieParticipacao.naoFormatado())
										|| AlienacaoParticipacaoSocietaria.CODIGO_ESPECIE_FUNDOS_INVESTIMENTOS_COTAS_FUNDOS_INVESTIMENTOS_PARTICIPACOES.equals(especieParticipacao.naoFormatado()));
			}
		} catch (Exception e) { }

		// An empty date still requires an answer, because isVazio is tested before the year.
		// Example: a nature outside the fixed-rate codes, no fund species and an empty date
		// require an answer; the same case with a filled year below the minimum does not.
		if (!aliquotaFixa && !fundoInvestimento &&
			(this.dataAlienacao.isVazio() || anoAlienacao >= Alienacao.CONSTANTE_ANO_MINIMO_ALIENACAO_PARCIAL)) {
			if (getInformacao().isVazio()) {
				return new RetornoValidacao(Mensagens.getMensagem("perguntaEmBranco", new String[] {getInformacao().getNomeCampo()}));
			}
			
		}
		return new RetornoValidacao((byte) 0);
	}
}
