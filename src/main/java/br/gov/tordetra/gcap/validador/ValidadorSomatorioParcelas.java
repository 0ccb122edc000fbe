/*
 * For sales in Brazil paid in instalments, compares what was received against the declared sale
 * value, both net of brokerage. The declared side is the sale value minus brokerage. The received
 * side is the instalments received minus their brokerage, plus the net amount received in earlier
 * years, read from whichever of the three sale types the object is. A shortfall is reported only
 * once the last instalment is marked, while an excess is reported as soon as it appears, each with
 * its own severity set on the validator.
 */
package br.gov.tordetra.gcap.validador;

import br.gov.tordetra.gcap.entidades.ValorPositivo;
import br.gov.tordetra.gcap.entidades.alienacao.Alienacao;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemMovel;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoParticipacaoSocietaria;
import classes.Mensagens;

import java.lang.ref.WeakReference;

import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNulo;

/**
 * Somatório das parcelas não pode estar abaixo nem acima do valor de alienação.
 */
public class ValidadorSomatorioParcelas extends ValidadorNaoNulo {

	private WeakReference<Alienacao> weakAlienacao;

	public ValidadorSomatorioParcelas(final Alienacao alienacao) {
		super((byte) 2);
		this.weakAlienacao = new WeakReference<Alienacao>(alienacao);
	}

	@Override
	public RetornoValidacao validarImplementado() {

		RetornoValidacao ret = new RetornoValidacao((byte) 0);

		// Sales abroad or paid at once return the default result built with code 0 without summing
		// anything.
		if (this.weakAlienacao.get().isAlienacaoBrasil() && this.weakAlienacao.get().isAlienacaoAPrazo()) {

			ValorPositivo valorDeclaradoAlienacao = new ValorPositivo(null, "valorDeclaradoAlienacao", 11, 2);
			valorDeclaradoAlienacao.setConteudo(this.weakAlienacao.get().getValorAlienacao());
			valorDeclaradoAlienacao.append('-', this.weakAlienacao.get().getCustoCorretagem());

			// If the sale is none of the three types, this sum stays empty.
			ValorPositivo somatorioParcelasMaisAnoAnterior = new ValorPositivo(null, "somatorio", 11, 2);
			if (this.weakAlienacao.get() instanceof AlienacaoBemImovel) {
				AlienacaoBemImovel alienacao = (AlienacaoBemImovel) this.weakAlienacao.get();
				somatorioParcelasMaisAnoAnterior.setConteudo(alienacao.getColecaoParcelaAlienacao().getValorRecebidoTotal());
				somatorioParcelasMaisAnoAnterior.append('-', alienacao.getColecaoParcelaAlienacao().getCustoCorretagemTotal());
				somatorioParcelasMaisAnoAnterior.append('+', alienacao.getValorLiquidoRecebidoAnosAnteriores());
			} else if (this.weakAlienacao.get() instanceof AlienacaoBemMovel) {
				AlienacaoBemMovel alienacao = (AlienacaoBemMovel) this.weakAlienacao.get();
				somatorioParcelasMaisAnoAnterior.setConteudo(alienacao.getColecaoParcelaAlienacao().getValorRecebidoTotal());
				somatorioParcelasMaisAnoAnterior.append('-', alienacao.getColecaoParcelaAlienacao().getCustoCorretagemTotal());
				somatorioParcelasMaisAnoAnterior.append('+', alienacao.getValorLiquidoRecebidoAnosAnteriores());
			}
			if (this.weakAlienacao.get() instanceof AlienacaoParticipacaoSocietaria) {
				AlienacaoParticipacaoSocietaria alienacao = (AlienacaoParticipacaoSocietaria) this.weakAlienacao.get();
				somatorioParcelasMaisAnoAnterior.setConteudo(alienacao.getColecaoParcelaAlienacao().getValorRecebidoTotal());
				somatorioParcelasMaisAnoAnterior.append('-', alienacao.getColecaoParcelaAlienacao().getCustoCorretagemTotal());
				somatorioParcelasMaisAnoAnterior.append('+', alienacao.getValorLiquidoRecebidoAnosAnteriores());
			}

			// Example: a value of 100,000 less 5,000 brokerage gives 95,000. Received 60,000 less
			// 3,000 brokerage plus 30,000 from earlier years gives 87,000, which is below and is
			// reported only if the last instalment is flagged. A received total of 100,000 would
			// exceed it.
			if (somatorioParcelasMaisAnoAnterior.comparacao("<", valorDeclaradoAlienacao)) {
				if (Logico.SIM.equals(this.weakAlienacao.get().getTemUltimaParcela().naoFormatado())) {
					// setSeveridade changes the validator's own severity along with the result,
					// and a later passing run does not reset it.
					setSeveridade((byte) 2);
					String mensagem = Mensagens.getMensagem("TotalParcelaMenorAlienacao");
					ret = new RetornoValidacao(mensagem, (byte) 2);
				}
			} else if (somatorioParcelasMaisAnoAnterior.comparacao(">", valorDeclaradoAlienacao)) {
				setSeveridade((byte) 3);
				String mensagem = Mensagens.getMensagem("TotalParcelaMaiorAlienacao");
				ret = new RetornoValidacao(mensagem, (byte) 3);
			}
		}

		return ret;
	}

}
