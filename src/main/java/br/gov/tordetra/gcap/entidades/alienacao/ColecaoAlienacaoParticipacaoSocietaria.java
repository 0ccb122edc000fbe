/*
 * Keeps the shareholding sales of the statement together with nine tax and income totals over
 * them. The constructor hooks a totals observer to the list itself, and objetoInserido hooks
 * another to each inserted sale's consolidation, so the totals can follow both list changes and
 * changes inside a sale. The getters hand out the live total fields.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import br.gov.tordetra.gcap.entidades.CampoNumericoNaoNegativo;
import classes.TotaisParticipacaoSocietariaObserver;

import serpro.ppgd.negocio.Colecao;

/**
 * Alienações de participações societárias do demonstrativo com os totais da consolidação, que
 * TotaisParticipacaoSocietariaObserver mantém (sem separação Brasil/exterior).
 */
public class ColecaoAlienacaoParticipacaoSocietaria extends Colecao<AlienacaoParticipacaoSocietaria> {

	/**
	 * Each total starts as an empty field built with the no-arg constructor, and nothing in this
	 * class writes it, so its value comes only from code holding these fields through the getters.
	 */
	private CampoNumericoNaoNegativo totalImpostoDiferidoAnosAnteriores = new CampoNumericoNaoNegativo();
	private CampoNumericoNaoNegativo totalImpostoReferenteAlienacaoAnoAtual = new CampoNumericoNaoNegativo();
	private CampoNumericoNaoNegativo totalImpostoTotal = new CampoNumericoNaoNegativo();
	private CampoNumericoNaoNegativo totalValorIRF = new CampoNumericoNaoNegativo();
	private CampoNumericoNaoNegativo totalImpostoDevidoAnoAtual = new CampoNumericoNaoNegativo();
	private CampoNumericoNaoNegativo totalImpostoDiferidoAnosPosteriores = new CampoNumericoNaoNegativo();
	private CampoNumericoNaoNegativo totalImpostoPago = new CampoNumericoNaoNegativo();
	private CampoNumericoNaoNegativo totalRendIsentosNaoTributaveis = new CampoNumericoNaoNegativo();
	private CampoNumericoNaoNegativo totalRendSujeitosTributacao = new CampoNumericoNaoNegativo();

	public ColecaoAlienacaoParticipacaoSocietaria() {
		super(AlienacaoParticipacaoSocietaria.class.getName());
		addObservador(new TotaisParticipacaoSocietariaObserver(this));
		// Binds the list to the same sheet name that the item class declares.
		setFicha(AlienacaoParticipacaoSocietaria.NOME_FICHA_PSOCIETARIA);
	}

	/**
	 * Runs once per inserted sale and attaches a new observer, built around this list, to that
	 * sale's consolidation only.
	 */
	@Override
	public void objetoInserido(AlienacaoParticipacaoSocietaria objeto) {
		objeto.getConsolidacao().addObservador(new TotaisParticipacaoSocietariaObserver(this));
	}

	/**
	 * The getters return the fields themselves, so a value written through one is the value every
	 * other reader sees.
	 */
	public CampoNumericoNaoNegativo getTotalImpostoDiferidoAnosAnteriores() { return totalImpostoDiferidoAnosAnteriores; }
	public CampoNumericoNaoNegativo getTotalImpostoReferenteAlienacaoAnoAtual() { return totalImpostoReferenteAlienacaoAnoAtual; }
	public CampoNumericoNaoNegativo getTotalImpostoTotal() { return totalImpostoTotal; }
	public CampoNumericoNaoNegativo getTotalValorIRF() { return totalValorIRF; }
	public CampoNumericoNaoNegativo getTotalImpostoDevidoAnoAtual() { return totalImpostoDevidoAnoAtual; }
	public CampoNumericoNaoNegativo getTotalImpostoDiferidoAnosPosteriores() { return totalImpostoDiferidoAnosPosteriores; }
	public CampoNumericoNaoNegativo getTotalImpostoPago() { return totalImpostoPago; }
	public CampoNumericoNaoNegativo getTotalRendIsentosNaoTributaveis() { return totalRendIsentosNaoTributaveis; }
	public CampoNumericoNaoNegativo getTotalRendSujeitosTributacao() { return totalRendSujeitosTributacao; }
}
