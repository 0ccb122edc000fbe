/*
 * Recomputes three reduction groups of the apuração: reapplication in another property,
 * small-value property, and single property. Each group first sets three percentages (general,
 * national origin, foreign origin) to 100, to a computed rate, or clears them. Each then writes a
 * reduction value equal to the matching capital gain 4 times that percentage divided by 100, kept
 * to two decimals. Because the products read the percentages just set, each group's percentages
 * must be set before its values are computed.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import br.gov.tordetra.gcap.entidades.CampoNumericoNaoNegativo;
import br.gov.tordetra.gcap.entidades.perguntas.CalculoValorAplicado;

import serpro.ppgd.negocio.Observador;

final class ObservadorPercentuaisReducao extends Observador {
	private AlienacaoBemImovel imovel;
	
	ObservadorPercentuaisReducao(AlienacaoBemImovel imovel) {
		this.imovel = imovel;
	}
	
	@Override
	public final void notifica(Object origem, String idCampo, Object valorAnterior,
			Object valorNovo) {
		
		// Runs before anything below reads imovel.getValorAplicado().
		CalculoValorAplicado.getInstance().calcular(imovel);
		// Full reapplication sets all three percentages to 100; partial reapplication computes a
		// rate; neither case clears them.
		if (imovel.getPerguntas().isValorReaplicadoTotalmente()) {
			imovel
					.getApuracao()
					.getPercentualReducaoAplicacaoOutroImovel()
					.setConteudo("100,000000");
			imovel
					.getApuracao()
					.getPercentualReducaoAplicacaoOutroImovelOrigemMN()
					.setConteudo("100,000000");
			imovel
					.getApuracao()
					.getPercentualReducaoAplicacaoOutroImovelOrigemME()
					.setConteudo("100,000000");
		} else if (imovel.getPerguntas().isValorReaplicadoParcialmente()) {
			// If the net value is not above zero, the general percentage keeps whatever it held
			// before, and the division is never attempted.
			if (imovel.getApuracao().getValorLiquidoAlienacao().comparacao(">",
					"0,00")) {
				CampoNumericoNaoNegativo aux = new CampoNumericoNaoNegativo(
						null, "", 12, 9);
				// Rate is applied value * 100 / net value to six decimals: 80.000,00 applied of
				// 200.000,00 gives 40,000000.
				aux.aplicaOperacao('+', imovel.getValorAplicado());
				aux.append('*', "100");
				aux.aplicaOperacao('/', imovel.getApuracao().getValorLiquidoAlienacao());
				aux.converteQtdCasasDecimais(6);
				imovel.getApuracao().getPercentualReducaoAplicacaoOutroImovel()
						.atribuiValor(aux);
			}
			// Both divisors below must be positive: the dollar net value and the national-origin
			// quote.
			if (imovel.getApuracao().getValorLiquidoAlienacaoDolar()
					.comparacao(">", "0,00")
					&& imovel.getApuracao().getCotacaoDolarOrigemNacional().comparacao(">",
							"0,00")) {
				// The applied value times 100 is divided by the dollar net value and then by the
				// national-origin quote, and the same six-decimal result goes to both the
				// national-origin and the foreign-origin percentages.
				CampoNumericoNaoNegativo aux = new CampoNumericoNaoNegativo(
						null, "", 12, 9);
				aux.aplicaOperacao('+', imovel.getValorAplicado());
				aux.append('*', "100");
				aux
						.aplicaOperacao('/', imovel.getApuracao()
								.getValorLiquidoAlienacaoDolar());
				aux.aplicaOperacao('/', imovel.getApuracao()
						.getCotacaoDolarOrigemNacional());
				aux.converteQtdCasasDecimais(6);
				imovel
						.getApuracao()
						.getPercentualReducaoAplicacaoOutroImovelOrigemMN()
						.atribuiValor(aux);
				imovel
						.getApuracao()
						.getPercentualReducaoAplicacaoOutroImovelOrigemME()
						.atribuiValor(aux);
			}
		} else {
			imovel
					.getApuracao()
					.getPercentualReducaoAplicacaoOutroImovel().clear();
			imovel
					.getApuracao()
					.getPercentualReducaoAplicacaoOutroImovelOrigemMN().clear();
			imovel
					.getApuracao()
					.getPercentualReducaoAplicacaoOutroImovelOrigemME().clear();
		}
		
		// Reduction is capital gain 4 * percentage / 100: a gain of 50.000,00 at 40,000000 gives
		// 20.000,00.
		CampoNumericoNaoNegativo auxCampoValorReducaoOperacaoPropria1 = new CampoNumericoNaoNegativo(
				null, "", 12, 9);
		auxCampoValorReducaoOperacaoPropria1.aplicaOperacao('+', imovel
				.getApuracao().getGanhoCapital4());
		auxCampoValorReducaoOperacaoPropria1.aplicaOperacao('*', imovel.getApuracao()
				.getPercentualReducaoAplicacaoOutroImovel());
		auxCampoValorReducaoOperacaoPropria1.append('/', "100");
		auxCampoValorReducaoOperacaoPropria1.converteQtdCasasDecimais(2);
		imovel.getApuracao().getValorReducaoAplicacaoOutroImovel().atribuiValor(auxCampoValorReducaoOperacaoPropria1);

		// Same formula on the national-origin capital gain in reais and its own percentage.
		CampoNumericoNaoNegativo auxCampoValorReducaoOperacaoPropria1OrigemMN = new CampoNumericoNaoNegativo(
				null, "", 12, 9);
		auxCampoValorReducaoOperacaoPropria1OrigemMN.aplicaOperacao('+', imovel
				.getApuracao().getGanhoCapital4OrigemMNReal());
		auxCampoValorReducaoOperacaoPropria1OrigemMN.aplicaOperacao('*', imovel.getApuracao()
				.getPercentualReducaoAplicacaoOutroImovelOrigemMN());
		auxCampoValorReducaoOperacaoPropria1OrigemMN.append('/', "100");
		auxCampoValorReducaoOperacaoPropria1OrigemMN.converteQtdCasasDecimais(2);
		imovel.getApuracao().getValorReducaoAplicacaoOutroImovelOrigemMN().atribuiValor(auxCampoValorReducaoOperacaoPropria1OrigemMN);

		// Same formula on the foreign-origin capital gain in reais and its own percentage.
		CampoNumericoNaoNegativo auxCampoValorReducaoOperacaoPropria1OrigemME = new CampoNumericoNaoNegativo(
				null, "", 12, 9);
		auxCampoValorReducaoOperacaoPropria1OrigemME.aplicaOperacao('+', imovel
				.getApuracao().getGanhoCapital4OrigemMEReal());
		auxCampoValorReducaoOperacaoPropria1OrigemME.aplicaOperacao('*', imovel.getApuracao()
				.getPercentualReducaoAplicacaoOutroImovelOrigemME());
		auxCampoValorReducaoOperacaoPropria1OrigemME.append('/', "100");
		auxCampoValorReducaoOperacaoPropria1OrigemME.converteQtdCasasDecimais(2);
		imovel.getApuracao().getValorReducaoAplicacaoOutroImovelOrigemME().atribuiValor(auxCampoValorReducaoOperacaoPropria1OrigemME);
 		
		// Bem Pequeno Valor
		if (imovel.isBemPequenoValor() && imovel.isValorAlienacaoMenor35k()) {
			// Both conditions, a small-value property and an alienation value under the 35k limit,
			// are needed for the full 100 percent reduction.
			imovel.getApuracao().getPercentualReducaoBemPequenoValor().setConteudo("100,000000");
			imovel.getApuracao().getPercentualReducaoBemPequenoValorOrigemMN().setConteudo("100,000000");
			imovel.getApuracao().getPercentualReducaoBemPequenoValorOrigemME().setConteudo("100,000000");
		} else {
			imovel.getApuracao().getPercentualReducaoBemPequenoValor().clear();
			imovel.getApuracao().getPercentualReducaoBemPequenoValorOrigemMN().clear();
			imovel.getApuracao().getPercentualReducaoBemPequenoValorOrigemME().clear();
		}
		
		// Recomputed on every notification, so the value follows the percentage just set or
		// cleared.
		CampoNumericoNaoNegativo auxCampoValorReducaoBemPequenoValor = new CampoNumericoNaoNegativo(null, "", 12, 9);
		auxCampoValorReducaoBemPequenoValor.aplicaOperacao('+', imovel.getApuracao().getGanhoCapital4());
		auxCampoValorReducaoBemPequenoValor.aplicaOperacao('*', imovel.getApuracao().getPercentualReducaoBemPequenoValor());
		auxCampoValorReducaoBemPequenoValor.append('/', "100");
		auxCampoValorReducaoBemPequenoValor.converteQtdCasasDecimais(2);
		imovel.getApuracao().getValorReducaoBemPequenoValor().atribuiValor(auxCampoValorReducaoBemPequenoValor);
		
		CampoNumericoNaoNegativo auxCampoValorReducaoBemPequenoValorOrigemMN = new CampoNumericoNaoNegativo(null, "", 12, 9);
		auxCampoValorReducaoBemPequenoValorOrigemMN.aplicaOperacao('+', imovel.getApuracao().getGanhoCapital4OrigemMNReal());
		auxCampoValorReducaoBemPequenoValorOrigemMN.aplicaOperacao('*', imovel.getApuracao().getPercentualReducaoBemPequenoValorOrigemMN());
		auxCampoValorReducaoBemPequenoValorOrigemMN.append('/', "100");
		auxCampoValorReducaoBemPequenoValorOrigemMN.converteQtdCasasDecimais(2);
		imovel.getApuracao().getValorReducaoBemPequenoValorOrigemMN().atribuiValor(auxCampoValorReducaoBemPequenoValorOrigemMN);
		
		CampoNumericoNaoNegativo auxCampoValorReducaoBemPequenoValorOrigemME = new CampoNumericoNaoNegativo(null, "", 12, 9);
		auxCampoValorReducaoBemPequenoValorOrigemME.aplicaOperacao('+', imovel.getApuracao().getGanhoCapital4OrigemMEReal());
		auxCampoValorReducaoBemPequenoValorOrigemME.aplicaOperacao('*', imovel.getApuracao().getPercentualReducaoBemPequenoValorOrigemME());
		auxCampoValorReducaoBemPequenoValorOrigemME.append('/', "100");
		auxCampoValorReducaoBemPequenoValorOrigemME.converteQtdCasasDecimais(2);
		imovel.getApuracao().getValorReducaoBemPequenoValorOrigemME().atribuiValor(auxCampoValorReducaoBemPequenoValorOrigemME);
		
		//# Imovel Único
		
		boolean testeAliquotaImovelUnico = imovel.getPerguntas().naoTemOutraAlienacao() && imovel.isValorAlienacaoMenor440k();
		
		// True only when there is no other alienation and the value is under the 440k limit.
		if (testeAliquotaImovelUnico) {
			imovel.getApuracao().getPercentualReducaoUnicoImovel().setConteudo("100,000000");
			imovel.getApuracao().getPercentualReducaoUnicoImovelOrigemMN().setConteudo("100,000000");
			imovel.getApuracao().getPercentualReducaoUnicoImovelOrigemME().setConteudo("100,000000");
		} else {
			imovel.getApuracao().getPercentualReducaoUnicoImovel().clear();
			imovel.getApuracao().getPercentualReducaoUnicoImovelOrigemMN().clear();
			imovel.getApuracao().getPercentualReducaoUnicoImovelOrigemME().clear();
		}
		
		// As in the other groups, the general, national-origin and foreign-origin values each use
		// their own gain and percentage.
		CampoNumericoNaoNegativo auxCampoValorReducaoUnicoImovel = new CampoNumericoNaoNegativo(null, "", 12, 9);
		auxCampoValorReducaoUnicoImovel.aplicaOperacao('+', imovel.getApuracao().getGanhoCapital4());
		auxCampoValorReducaoUnicoImovel.aplicaOperacao('*', imovel.getApuracao().getPercentualReducaoUnicoImovel());
		auxCampoValorReducaoUnicoImovel.append('/', "100");
		auxCampoValorReducaoUnicoImovel.converteQtdCasasDecimais(2);
		imovel.getApuracao().getValorReducaoUnicoImovel().atribuiValor(auxCampoValorReducaoUnicoImovel);

		CampoNumericoNaoNegativo auxCampoValorReducaoUnicoImovelOrigemMN = new CampoNumericoNaoNegativo(null, "", 12, 9);
		auxCampoValorReducaoUnicoImovelOrigemMN.aplicaOperacao('+', imovel.getApuracao().getGanhoCapital4OrigemMNReal());
		
		auxCampoValorReducaoUnicoImovelOrigemMN.aplicaOperacao('*', imovel.getApuracao().getPercentualReducaoUnicoImovelOrigemMN());
		auxCampoValorReducaoUnicoImovelOrigemMN.append('/', "100");
		auxCampoValorReducaoUnicoImovelOrigemMN.converteQtdCasasDecimais(2);
		imovel.getApuracao().getValorReducaoUnicoImovelOrigemMN().atribuiValor(auxCampoValorReducaoUnicoImovelOrigemMN);
		
		CampoNumericoNaoNegativo auxCampoValorReducaoUnicoImovelOrigemME = new CampoNumericoNaoNegativo(null, "", 12, 9);
		auxCampoValorReducaoUnicoImovelOrigemME.aplicaOperacao('+', imovel.getApuracao().getGanhoCapital4OrigemMEReal());
		auxCampoValorReducaoUnicoImovelOrigemME.aplicaOperacao('*', 	imovel.getApuracao().getPercentualReducaoUnicoImovelOrigemME());
		auxCampoValorReducaoUnicoImovelOrigemME.append('/', "100");
		auxCampoValorReducaoUnicoImovelOrigemME.converteQtdCasasDecimais(2);
		imovel.getApuracao().getValorReducaoUnicoImovelOrigemME().atribuiValor(auxCampoValorReducaoUnicoImovelOrigemME);
	}
	
}
