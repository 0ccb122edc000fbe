/*
 * Holds the statement's property sales and keeps twelve non-negative totals, split between Brazil
 * and abroad, next to them. The totals are tied to ImovelConsolidacaoTotalsObserver instances: one
 * on the collection and one more on each inserted item's consolidation. It also derives dates for
 * the exemption for reapplying proceeds in another property within 180 days.
 * atualizarDatasAlienacoes rescans every item for the earliest qualifying dates, and removal
 * re-runs it. The two existeAlienacao methods and obterData180DiasMaisAntigaPossivel share the
 * private outraEntreDatas scan, which ignores the property whose specification is passed in.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import br.gov.tordetra.gcap.entidades.CampoNumericoNaoNegativo;
import classes.ImovelConsolidacaoTotalsObserver;

import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.ObjetoFicha;

/**
 * Alienações de imóveis do demonstrativo, com os totais da consolidação (Brasil e exterior) e as
 * datas das primeiras alienações com aplicação do produto em outro imóvel em 180 dias.
 */
public class ColecaoAlienacaoBemImovel extends Colecao<AlienacaoBemImovel> implements ObjetoFicha {

	/**
	 * Nothing in this class writes these totals; they are only exposed through getters, and the
	 * ImovelConsolidacaoTotalsObserver instances receive this collection.
	 */
	private CampoNumericoNaoNegativo totalImpostoDiferidoAnosAnteriores = new CampoNumericoNaoNegativo();
	private CampoNumericoNaoNegativo totalImpostoReferenteAlienacaoAnoAtual = new CampoNumericoNaoNegativo();
	private CampoNumericoNaoNegativo totalImpostoTotal = new CampoNumericoNaoNegativo();
	private CampoNumericoNaoNegativo totalValorIRF = new CampoNumericoNaoNegativo();
	private CampoNumericoNaoNegativo totalImpostoDevidoAnoAtual = new CampoNumericoNaoNegativo();
	private CampoNumericoNaoNegativo totalImpostoDiferidoAnosPosteriores = new CampoNumericoNaoNegativo();
	private CampoNumericoNaoNegativo totalImpostoPagoBrasil = new CampoNumericoNaoNegativo();
	private CampoNumericoNaoNegativo totalRendIsentosNaoTributaveisBrasil = new CampoNumericoNaoNegativo();
	private CampoNumericoNaoNegativo totalRendSujeitosTributacaoBrasil = new CampoNumericoNaoNegativo();
	private CampoNumericoNaoNegativo totalImpostoPagoExterior = new CampoNumericoNaoNegativo();
	private CampoNumericoNaoNegativo totalRendIsentosNaoTributaveisExterior = new CampoNumericoNaoNegativo();
	private CampoNumericoNaoNegativo totalRendSujeitosTributacaoExterior = new CampoNumericoNaoNegativo();
	/** Alienação mais antiga com o produto aplicado em outro imóvel (pergunta 1) e primeira alienação declarada (pergunta 2). */
	private Data dataPrimeiraAlienacao180DiasPergunta1 = new Data(this, "Data da primeira alienação com aplicação em 180 dias");
	private Data dataPrimeiraAlienacao180DiasPergunta2 = new Data(this, "Data da primeira alienação declarada");
	private Alfa especificacaoDataPrimeiraAlienacao180DiasPergunta1 = new Alfa(this, "Imóvel da primeira alienação com aplicação em 180 dias");
	private Alfa especificacaoDataPrimeiraAlienacao180DiasPergunta2 = new Alfa(this, "Imóvel da primeira alienação declarada");

	public ColecaoAlienacaoBemImovel() {
		super(AlienacaoBemImovel.class.getName());
		// One observer is attached to the collection itself, in addition to the one added per item
		// on insertion.
		addObservador(new ImovelConsolidacaoTotalsObserver(this));
		setFicha("Bens Imóveis");
	}

	/**
	 * Each insertion attaches a new observer to that item's consolidation, so edits inside any
	 * sale reach this collection's totals. An item inserted twice gets two observers.
	 */
	@Override
	public void objetoInserido(AlienacaoBemImovel objeto) {
		ImovelConsolidacaoTotalsObserver totais = new ImovelConsolidacaoTotalsObserver(this);
		objeto.getConsolidacao().addObservador(totais);
	}

	/** Um imóvel excluído deixa de contar nas datas das primeiras alienações. */
	@Override
	public void objetoRemovido(Object objeto) {
		// The removed object is not consulted; the full rescan over itens() drops its dates.
		atualizarDatasAlienacoes();
	}

	/** Recalcula as datas das primeiras alienações com isenção pela aplicação em 180 dias. */
	public void atualizarDatasAlienacoes() {
		// Clearing first is required because the scan only ever replaces a date with an older one.
		// Without it, a date from a removed or edited sale would survive. An empty collection
		// leaves all four fields blank.
		dataPrimeiraAlienacao180DiasPergunta1.clear();
		dataPrimeiraAlienacao180DiasPergunta2.clear();
		especificacaoDataPrimeiraAlienacao180DiasPergunta1.clear();
		especificacaoDataPrimeiraAlienacao180DiasPergunta2.clear();
		for (AlienacaoBemImovel a : itens()) {
			// Question 1 takes the sale's own date only if the proceeds were reapplied and the
			// date is valid. For example, reapplied sales on 10/03 and 02/02 leave 02/02 together
			// with that property's specification.
			if (a.getPerguntas().isValorReaplicado() && a.getDataAlienacao().isValido() && maisAntiga(a.getDataAlienacao(), dataPrimeiraAlienacao180DiasPergunta1)) {
				dataPrimeiraAlienacao180DiasPergunta1.setConteudo(a.getDataAlienacao());
				especificacaoDataPrimeiraAlienacao180DiasPergunta1.setConteudo(a.getBemImovel().getEspecificacao());
			}
			// Question 2 uses the first-sale date the item declares. It is accepted when it parses
			// to a date, rather than by isValido, and only when the proceeds of that first sale
			// were reapplied.
			Data primeira = a.getPerguntas().getDataPrimeiraAlienacao();
			if (a.getPerguntas().isValorReaplicadoPrimeiraAlienacao() && primeira.asDate() != null && maisAntiga(primeira, dataPrimeiraAlienacao180DiasPergunta2)) {
				dataPrimeiraAlienacao180DiasPergunta2.setConteudo(primeira);
				especificacaoDataPrimeiraAlienacao180DiasPergunta2.setConteudo(a.getBemImovel().getEspecificacao());
			}
		}
	}

	/**
	 * An empty current value accepts any date, which seeds the minimum on the first match.
	 */
	private static boolean maisAntiga(Data data, Data atual) {
		return atual.isVazio() || data.maisAntiga(atual);
	}

	/** Há alienação de outro imóvel (especificação diferente) com data em [inicio, fim]. */
	public boolean existeAlienacaoEntreDatas(Data inicio, Data fim, String especificacao) {
		return outraEntreDatas(inicio, fim, especificacao, false) != null;
	}

	/** Idem, só as que usaram a isenção da aplicação em outro imóvel em 180 dias. */
	public boolean existeAlienacaoEntreDatasComIsencao180Dias(Data inicio, Data fim, String especificacao) {
		return outraEntreDatas(inicio, fim, especificacao, true) != null;
	}

	/**
	 * Data da primeira alienação do período de 180 dias que termina na alienação dada: a mais
	 * antiga entre a declarada e as de outros imóveis com a isenção nesse período.
	 */
	public Data obterData180DiasMaisAntigaPossivel(String especificacao, Data dataAlienacao, Data dataPrimeiraAlienacao) {
		// A sale date that does not parse gives null, not an empty Data.
		if (dataAlienacao.asDate() == null) return null;
		Data inicio = new Data();
		inicio.setConteudo(new java.util.Date(dataAlienacao.asDate().getTime() - 180L * 24 * 60 * 60 * 1000));
		Data maisAntiga = new Data();
		maisAntiga.setConteudo(dataAlienacao);
		// The window runs from inicio to the sale date. Only other properties with reapplied
		// proceeds count, and the oldest of them replaces the sale date when it is older.
		AlienacaoBemImovel outra = outraEntreDatas(inicio, dataAlienacao, especificacao, true);
		if (outra != null && outra.getDataAlienacao().maisAntiga(maisAntiga)) maisAntiga.setConteudo(outra.getDataAlienacao());
		// The declared first date counts only when it is valid, older than the current minimum and
		// not older than inicio, so a declared date outside the 180 days is ignored.
		if (dataPrimeiraAlienacao.isValido() && dataPrimeiraAlienacao.maisAntiga(maisAntiga) && !dataPrimeiraAlienacao.maisAntiga(inicio)) maisAntiga.setConteudo(dataPrimeiraAlienacao);
		return maisAntiga;
	}

	/** A alienação mais antiga de outro imóvel com data em [inicio, fim] (e com a isenção de 180 dias, se pedido). */
	private AlienacaoBemImovel outraEntreDatas(Data inicio, Data fim, String especificacao, boolean comIsencao180Dias) {
		AlienacaoBemImovel achada = null;
		// Skips the property whose unformatted specification equals the argument, so callers pass
		// it unformatted. Of the rest, it keeps the oldest valid date that is not older than
		// inicio and not newer than fim, optionally only reapplied ones, and returns null when
		// none matches.
		for (AlienacaoBemImovel a : itens())
			if (!a.getBemImovel().getEspecificacao().naoFormatado().equals(especificacao) && a.getDataAlienacao().isValido()
					&& !a.getDataAlienacao().maisAntiga(inicio) && !a.getDataAlienacao().maisNova(fim)
					&& (!comIsencao180Dias || a.getPerguntas().isValorReaplicado())
					&& (achada == null || a.getDataAlienacao().maisAntiga(achada.getDataAlienacao()))) achada = a;
		return achada;
	}

	/**
	 * The panel class is named by its fully qualified name as a string, and getNomeAba returns
	 * null.
	 */
	public String getClasseFicha() { return "br.gov.tordetra.gcap.gui.bensimoveis.PainelListaBemImovel"; }
	public String getNomeAba() { return null; }
	public CampoNumericoNaoNegativo getTotalImpostoDiferidoAnosAnteriores() { return totalImpostoDiferidoAnosAnteriores; }
	public CampoNumericoNaoNegativo getTotalImpostoReferenteAlienacaoAnoAtual() { return totalImpostoReferenteAlienacaoAnoAtual; }
	public CampoNumericoNaoNegativo getTotalImpostoTotal() { return totalImpostoTotal; }
	public CampoNumericoNaoNegativo getTotalValorIRF() { return totalValorIRF; }
	public CampoNumericoNaoNegativo getTotalImpostoDevidoAnoAtual() { return totalImpostoDevidoAnoAtual; }
	public CampoNumericoNaoNegativo getTotalImpostoDiferidoAnosPosteriores() { return totalImpostoDiferidoAnosPosteriores; }
	public CampoNumericoNaoNegativo getTotalImpostoPagoBrasil() { return totalImpostoPagoBrasil; }
	public CampoNumericoNaoNegativo getTotalRendIsentosNaoTributaveisBrasil() { return totalRendIsentosNaoTributaveisBrasil; }
	public CampoNumericoNaoNegativo getTotalRendSujeitosTributacaoBrasil() { return totalRendSujeitosTributacaoBrasil; }
	public CampoNumericoNaoNegativo getTotalImpostoPagoExterior() { return totalImpostoPagoExterior; }
	public CampoNumericoNaoNegativo getTotalRendIsentosNaoTributaveisExterior() { return totalRendIsentosNaoTributaveisExterior; }
	public CampoNumericoNaoNegativo getTotalRendSujeitosTributacaoExterior() { return totalRendSujeitosTributacaoExterior; }
	public Data getDataPrimeiraAlienacao180DiasPergunta1() { return dataPrimeiraAlienacao180DiasPergunta1; }
	public Data getDataPrimeiraAlienacao180DiasPergunta2() { return dataPrimeiraAlienacao180DiasPergunta2; }
	public Alfa getEspecificacaoDataPrimeiraAlienacao180DiasPergunta1() { return especificacaoDataPrimeiraAlienacao180DiasPergunta1; }
	public Alfa getEspecificacaoDataPrimeiraAlienacao180DiasPergunta2() { return especificacaoDataPrimeiraAlienacao180DiasPergunta2; }
}
