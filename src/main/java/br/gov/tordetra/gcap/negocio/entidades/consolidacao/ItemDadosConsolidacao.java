/*
 * Holds the consolidated money values of one bem or of a whole demonstrativo as ValorBigDecimal
 * fields owned by this object, plus a flag for the last parcel. Callers read and fill the fields
 * through the getters, which hand out the live field objects rather than copies, and obterCopia
 * builds a separate object with the same contents.
 */
package br.gov.tordetra.gcap.negocio.entidades.consolidacao;

import java.util.List;

import br.gov.tordetra.gcap.negocio.ValorBigDecimal;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.ObjetoNegocio;

/** Consolidation of a bem (or of the whole demonstrativo): income, tax due, paid, withheld and deferred. */
public class ItemDadosConsolidacao extends ObjetoNegocio {

	/**
	 * Built with two extra numbers, unlike the other fields, which use the two-argument form; the
	 * same 3, 6 pair is used where CalculoImpostoDevidoUtil computes the effective rate.
	 */
	private ValorBigDecimal aliquotaEfetiva = new ValorBigDecimal(this, "Alíquota Efetiva", 3, 6);
	private ValorBigDecimal rendimentosIsentosNaoTributaveisTotal = new ValorBigDecimal(this, "Rendimentos Isentos e Não Tributáveis");
	private ValorBigDecimal rendimentosSujeitosTributacaoExclusiva = new ValorBigDecimal(this, "Rendimentos Sujeitos à Tributação Exclusiva");
	private ValorBigDecimal impostoAPagarReferenteAlienacaoExercicio = new ValorBigDecimal(this, "Imposto a Pagar Referente à Alienação no Exercício");
	private ValorBigDecimal impostoAPagarDiferidoDeAnosAnteriores = new ValorBigDecimal(this, "Imposto a Pagar Diferido de Anos Anteriores");
	private ValorBigDecimal impostoAPagarDevidoReferenteAoExercicio = new ValorBigDecimal(this, "Imposto a Pagar Devido Referente ao Exercício");
	private ValorBigDecimal impostoAPagarDiferidoParaAnosPosteriores = new ValorBigDecimal(this, "Imposto a Pagar Diferido para Anos Posteriores");
	private ValorBigDecimal impostoAPagarTotal = new ValorBigDecimal(this, "Imposto a Pagar Total");
	private ValorBigDecimal impostoPagoTotal = new ValorBigDecimal(this, "Imposto Pago Total");
	private ValorBigDecimal IRNaFonte = new ValorBigDecimal(this, "IR na Fonte");
	/**
	 * A plain boolean, not an Informacao, so recuperarCamposInformacao does not return it and
	 * obterCopia has to copy it by hand.
	 */
	private boolean ultimaParcelaRecebida;

	public ValorBigDecimal getAliquotaEfetiva() {
		return aliquotaEfetiva;
	}

	public ValorBigDecimal getRendimentosIsentosNaoTributaveisTotal() {
		return rendimentosIsentosNaoTributaveisTotal;
	}

	public ValorBigDecimal getRendimentosSujeitosTributacaoExclusiva() {
		return rendimentosSujeitosTributacaoExclusiva;
	}

	public ValorBigDecimal getImpostoAPagarReferenteAlienacaoExercicio() {
		return impostoAPagarReferenteAlienacaoExercicio;
	}

	public ValorBigDecimal getImpostoAPagarDiferidoDeAnosAnteriores() {
		return impostoAPagarDiferidoDeAnosAnteriores;
	}

	public ValorBigDecimal getImpostoAPagarDevidoReferenteAoExercicio() {
		return impostoAPagarDevidoReferenteAoExercicio;
	}

	public ValorBigDecimal getImpostoAPagarDiferidoParaAnosPosteriores() {
		return impostoAPagarDiferidoParaAnosPosteriores;
	}

	public ValorBigDecimal getImpostoAPagarTotal() {
		return impostoAPagarTotal;
	}

	public ValorBigDecimal getImpostoPagoTotal() {
		return impostoPagoTotal;
	}

	public ValorBigDecimal getIRNaFonte() {
		return IRNaFonte;
	}

	/** When the last parcel is received no tax stays deferred. */
	public void setUltimaParcelaRecebida(boolean pUltimaParcelaRecebida) {
		this.ultimaParcelaRecebida = pUltimaParcelaRecebida;
	}

	/** A new consolidation with the same values. */
	public ItemDadosConsolidacao obterCopia() {
		ItemDadosConsolidacao lCopia = new ItemDadosConsolidacao();
		List<Informacao> lOrigem = recuperarCamposInformacao();
		List<Informacao> lDestino = lCopia.recuperarCamposInformacao();
		// Copies by position: both lists come from objects of this class, so index i names the
		// same field on each side.
		for (int i = 0; i < lOrigem.size(); i++) {
			lDestino.get(i).setConteudo(lOrigem.get(i));
		}
		// Needed because the loop above covers only Informacao fields; without this line the copy
		// would lose the flag and start as false.
		lCopia.ultimaParcelaRecebida = ultimaParcelaRecebida;
		return lCopia;
	}
}
