/*
 * Shows the final apuração of a property abroad paid with income earned in foreign currency. The
 * rows run from the dollar sale value, through the dollar gain and its conversion to reais, to
 * gains 1 to 5, each one after one legal reduction. The constructor binds every row and then calls
 * atualizarSubPainelApuracaoFinal. That call rebinds the cost row to the plain or torna cost and
 * shows or hides the three optional reduction pairs. associarInformacao repeats that step after a
 * refresh.
 */
package br.gov.tordetra.gcap.gui.bensimoveis.calculoimposto;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.entidades.apuracao.ApuracaoBemImovel;
import br.gov.tordetra.gcap.gui.componente.PainelCampos;

import serpro.ppgd.gui.xbeans.JEditValor;

/**
 * Final apuração of a property abroad bought with income earned in foreign currency: the gain in
 * dollars turned into reais, then each legal reduction in turn. Only the reductions of the
 * alienation's framing are shown.
 */
public class PainelApuracaoFinalExteriorME extends PainelCampos {

	private static final long serialVersionUID = 1L;

	private final AlienacaoBemImovel alienacao;

	/**
	 * Kept as a field so its bound value can be swapped between the apuração's plain cost and its
	 * torna cost.
	 */
	private final JEditValor custoAquisicao;

	/**
	 * Each reduction's percentage and value rows are shown or hidden together, so they are held
	 * here as pairs.
	 */
	private final JEditValor percentualOutroImovel, valorOutroImovel, percentualUnicoImovel, valorUnicoImovel,
			percentualPequenoValor, valorPequenoValor;

	public PainelApuracaoFinalExteriorME(AlienacaoBemImovel alienacao) {
		super("Apuração (Relativa às Parcelas Recebidas)");
		this.alienacao = alienacao;
		ApuracaoBemImovel apuracao = alienacao.getApuracaoFinal();
		adicionar("Valor Recebido - (US$)", apuracao.getValorAlienacaoOrigemMEDolar());
		adicionar("Custo de Corretagem - (US$)", apuracao.getCustoCorretagemOrigemMEDolar());
		adicionar("Valor Líquido Recebido - (US$)", apuracao.getValorLiquidoAlienacaoOrigemMEDolar());
		// Bound first to the plain cost; the atualizarSubPainelApuracaoFinal call at the end of
		// the constructor switches it to the torna cost when the alienation is an exchange with
		// torna.
		custoAquisicao = adicionar("Custo de Aquisição - (US$)", apuracao.getCustoAquisicaoOrigemMEDolar());
		adicionar("Ganho de Capital - (US$)", apuracao.getGanhoCapital1OrigemMEDolar());
		adicionar("Cotação do Dólar", apuracao.getCotacaoDolarOrigemME());
		adicionar("Ganho de Capital 1 - (R$)", apuracao.getGanhoCapital1OrigemMEReal());
		adicionar("Redução Lei 7.713/88 - (%)", apuracao.getPercentualReducaoLei7713OrigemME());
		adicionar("Redução Lei 7.713/88 - (R$)", apuracao.getValorReducaoLei7713OrigemME());
		adicionar("Ganho de Capital 2 - (R$)", apuracao.getGanhoCapital2OrigemMEReal());
		adicionar("Redução Lei 11.196/05 FR1 - (%)", apuracao.getPercentualReducaoLei11196FR1OrigemME());
		adicionar("Redução Lei 11.196/05 FR1 - (R$)", apuracao.getValorReducaoLei11196FR1OrigemME());
		adicionar("Ganho de Capital 3 - (R$)", apuracao.getGanhoCapital3OrigemMEReal());
		adicionar("Redução Lei 11.196/05 FR2 - (%)", apuracao.getPercentualReducaoLei11196FR2OrigemME());
		adicionar("Redução Lei 11.196/05 FR2 - (R$)", apuracao.getValorReducaoLei11196FR2OrigemME());
		adicionar("Ganho de Capital 4 - (R$)", apuracao.getGanhoCapital4OrigemMEReal());
		// Each of the three pairs from here on shows only for its own framing values, checked in
		// atualizarSubPainelApuracaoFinal.
		percentualOutroImovel = adicionar("Redução por Aplicação em Outro Imóvel - (%)", apuracao.getPercentualReducaoAplicacaoOutroImovelOrigemME());
		valorOutroImovel = adicionar("Redução por Aplicação em Outro Imóvel - (R$)", apuracao.getValorReducaoAplicacaoOutroImovelOrigemME());
		percentualUnicoImovel = adicionar("Redução por Único Imóvel - (%)", apuracao.getPercentualReducaoUnicoImovelOrigemME());
		valorUnicoImovel = adicionar("Redução por Único Imóvel - (R$)", apuracao.getValorReducaoUnicoImovelOrigemME());
		percentualPequenoValor = adicionar("Redução por Bem de Pequeno Valor - (%)", apuracao.getPercentualReducaoBemPequenoValorOrigemME());
		valorPequenoValor = adicionar("Redução por Bem de Pequeno Valor - (R$)", apuracao.getValorReducaoBemPequenoValorOrigemME());
		adicionar("Ganho de Capital 5 - (R$)", apuracao.getGanhoCapital5OrigemMEReal());
		atualizarSubPainelApuracaoFinal();
	}

	/** Binds the fields again to the current values and refreshes the visible rows. */
	public void associarInformacao() {
		atualizar();
		// The cost binding and the visible rows are worked out again after the refresh, since the
		// torna flag or the last instalment's date may have changed since the last call.
		atualizarSubPainelApuracaoFinal();
	}

	/**
	 * The cost is the torna's for an exchange with torna; the reduction rows follow the framing,
	 * initial while the last instalment has no date and final after.
	 */
	public void atualizarSubPainelApuracaoFinal() {
		ApuracaoBemImovel apuracao = alienacao.getApuracaoFinal();
		custoAquisicao.setInformacao(alienacao.isPermutaComTorna() ? apuracao.getCustoAquisicaoTornaOrigemMEDolar() : apuracao.getCustoAquisicaoOrigemMEDolar());
		// While the last instalment's date is empty, the initial framing is used; once a date is
		// filled in, the final framing decides. Example: with no date and an initial framing of
		// REDUCAO_UNICO_IMOVEL, only the único imóvel pair shows and the other two pairs are
		// hidden.
		int enquadramento = alienacao.getDataRecebimentoUltimaParcela().isVazio() ? alienacao.obterEnquadramentoInicial() : alienacao.obterEnquadramentoFinal();
		// The outro imóvel pair shows for REDUCAO_APLICACAO_OUTRO_IMOVEL and also for
		// REDUCAO_AUSENTE. Any framing value not tested here hides all three pairs.
		boolean outroImovel = enquadramento == AlienacaoBemImovel.REDUCAO_APLICACAO_OUTRO_IMOVEL || enquadramento == AlienacaoBemImovel.REDUCAO_AUSENTE;
		mostrar(percentualOutroImovel, outroImovel);
		mostrar(valorOutroImovel, outroImovel);
		mostrar(percentualUnicoImovel, enquadramento == AlienacaoBemImovel.REDUCAO_UNICO_IMOVEL);
		mostrar(valorUnicoImovel, enquadramento == AlienacaoBemImovel.REDUCAO_UNICO_IMOVEL);
		mostrar(percentualPequenoValor, enquadramento == AlienacaoBemImovel.REDUCAO_IMOVEL_PEQUENO_VALOR);
		mostrar(valorPequenoValor, enquadramento == AlienacaoBemImovel.REDUCAO_IMOVEL_PEQUENO_VALOR);
	}
}
