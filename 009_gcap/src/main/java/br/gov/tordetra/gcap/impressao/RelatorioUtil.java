/*
 * Sums the tax and income figures of every movable-asset alienation in a demonstrativo into one
 * Consolidacao for the reports. It also decides whether the small-value question applies to a
 * movable-asset alienation, and it builds the monthly confirmation message.
 * getConsolidacaoDemonstrativo calls obterTodasConsolidacoes, which takes the items listed by
 * obterTodosBens and adds each item's Consolidacao fields into a fresh total. The single shared
 * instance holds no fields, so calls keep no state between them.
 */
package br.gov.tordetra.gcap.impressao;

import br.gov.tordetra.gcap.entidades.DemonstrativoGCAP;
import br.gov.tordetra.gcap.entidades.ValorPositivo;
import br.gov.tordetra.gcap.entidades.alienacao.Alienacao;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemMovel;
import br.gov.tordetra.gcap.entidades.consolidacao.Consolidacao;
import br.gov.tordetra.gcap.util.AplicacaoPropertiesUtil;
import classes.Mensagens;

import java.util.ArrayList;
import java.util.List;

import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.ObjetoNegocio;

public class RelatorioUtil
{
	/**
	 * Created once when the class loads. The private constructor leaves this as the only instance.
	 */
	private static RelatorioUtil relatorioUtil = new RelatorioUtil();

	private RelatorioUtil()
	{

	}

	public static RelatorioUtil getInstancia()
	{
		return relatorioUtil;
	}

	public Consolidacao getConsolidacaoDemonstrativo(DemonstrativoGCAP pDemonstrativo)
	{
		Consolidacao lConsolidacaoRetorno = obterTodasConsolidacoes(pDemonstrativo);
		return lConsolidacaoRetorno;
	}
	
	private Consolidacao obterTodasConsolidacoes(DemonstrativoGCAP pDemonstrativo)
	{
		List<ObjetoNegocio> lLista = obterTodosBens(pDemonstrativo);

		Consolidacao lConsolidacaoSomatorio = new Consolidacao();
		ValorPositivo impostoTotal = new ValorPositivo();

		// With no items, the loop is skipped and the result keeps its initial values. ImpostoTotal
		// is then set from an accumulator that was never added to.
		for (ObjetoNegocio objNegocio : lLista)
		{
			// The cast assumes every listed item is an Alienacao. Any other type throws
			// ClassCastException.
			Alienacao lBem = (Alienacao) objNegocio;
			Consolidacao lConsolidacaoItem = lBem.getConsolidacao();

			lConsolidacaoSomatorio.getImpostoDiferidoAnosAnteriores().append('+', lConsolidacaoItem.getImpostoDiferidoAnosAnteriores());
			lConsolidacaoSomatorio.getImpostoReferenteAlienacaoAnoAtual().append('+', lConsolidacaoItem.getImpostoReferenteAlienacaoAnoAtual());
			// Each item adds its prior-years deferred tax plus its current-year alienation tax.
			// For example, items (100 + 50) and (20 + 0) leave the accumulator at 170, which is
			// copied into ImpostoTotal after the loop.
			impostoTotal.append('+', lConsolidacaoItem.getImpostoDiferidoAnosAnteriores().operacao('+', lConsolidacaoItem.getImpostoReferenteAlienacaoAnoAtual()));
			lConsolidacaoSomatorio.getImpostoDevidoAnoAtual().append('+', lConsolidacaoItem.getImpostoDevidoAnoAtual());
			lConsolidacaoSomatorio.getImpostoDiferidoAnosPosteriores().append('+', lConsolidacaoItem.getImpostoDiferidoAnosPosteriores());
			lConsolidacaoSomatorio.getTotalImpostoPago().append('+', lConsolidacaoItem.getTotalImpostoPago());
			lConsolidacaoSomatorio.getTotalRendIsentosNaoTributaveis().append('+', lConsolidacaoItem.getTotalRendIsentosNaoTributaveis());
			lConsolidacaoSomatorio.getTotalRendSujeitosTributacao().append('+', lConsolidacaoItem.getTotalRendSujeitosTributacao());
			lConsolidacaoSomatorio.getValorIRF().append('+', lConsolidacaoItem.getValorIRF());
		}
		lConsolidacaoSomatorio.getImpostoTotal().setConteudo(impostoTotal);
		
		return lConsolidacaoSomatorio;
	}

	private List<ObjetoNegocio> obterTodosBens(DemonstrativoGCAP pDemonstrativo)
	{
		// The items are copied into a new list, so the demonstrativo's own collection is not
		// changed here.
		List<ObjetoNegocio> lLista = new ArrayList<ObjetoNegocio>();
		lLista.addAll(pDemonstrativo.getBensMoveis().itens());
		return lLista;
	}

	public Boolean exibirPerguntaBemPequenoValor(AlienacaoBemMovel alienacaoBemMovel)
	{
		boolean retorno = false;
		ValorPositivo valorAlienacaoReal = new ValorPositivo();

		// Brings the sale value into reais. Items acquired in Brazil use valorAlienacao as it is;
		// others multiply the dollar value by the dollar rate on the alienation date, so 1000 × 5
		// gives 5000.
		if (alienacaoBemMovel.getBemMovel().isAdquiridoNoBrasil())
		{
			valorAlienacaoReal.setConteudo(alienacaoBemMovel.getValorAlienacao());
		}
		else
		{
			valorAlienacaoReal.setConteudo(alienacaoBemMovel.getValorAlienacaoDolar().operacao('*',alienacaoBemMovel.getCotacaoDolarDataAlienacao()));
		}

		// Returns true only if the value in reais is at or below the exemption limit and the
		// alienation year equals the configured exercise year.
		if (valorAlienacaoReal.comparacao("<=", alienacaoBemMovel.getValorIsencaoAsString())
				&& AplicacaoPropertiesUtil.getExercicio().equals(alienacaoBemMovel.getDataAlienacao().getAno()))
		{
			retorno = true;
		}
		return retorno;
	}

	/**
	 * Retorna a pergunta do sistema para confirmação do valor total de alienação dos bens do mês
	 */
	public static String getPerguntaConfirmacaoValorAlienacaoVersusLimiteIsencao(Data pData, String pValor)
	{
		String lMesAnoAlienacao = "";
		// Keeps the formatted date text after its first three characters. A non-empty but invalid
		// date leaves the empty string in the message.
		if (!pData.isVazio() && pData.isValido())
		{
			lMesAnoAlienacao = pData.formatado().substring(3);
		}
		if (pData.isVazio())
		{
			lMesAnoAlienacao = "mês/ano";
		}
		return Mensagens.getMensagem("ConfirmaValorBensMes", new String[] { lMesAnoAlienacao, pValor });
	}

}
