/*
 * Keeps a list of movable-property disposal items together with twelve non-negative running totals
 * of their tax and income values. Change observers of type TotaisBemMovelObserver, each built with
 * this collection, are attached to the collection itself when it is constructed and to nine
 * consolidation fields of every item as it is inserted. The getters hand out the total field
 * objects themselves, so observers and screens read and write the same instances.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import br.gov.tordetra.gcap.entidades.CampoNumericoNaoNegativo;
import classes.TotaisBemMovelObserver;
import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.ObjetoFicha;

public class ColecaoAlienacaoBemMovel extends Colecao<AlienacaoBemMovel> implements ObjetoFicha {
	
	/**
	 * Totals for the six deferred, current-year and withheld tax values, each matching one item
	 * consolidation field of similar name.
	 */
	private CampoNumericoNaoNegativo totalImpostoDiferidoAnosAnteriores = new CampoNumericoNaoNegativo();
	private CampoNumericoNaoNegativo totalImpostoReferenteAlienacaoAnoAtual = new CampoNumericoNaoNegativo();
	private CampoNumericoNaoNegativo totalImpostoTotal = new CampoNumericoNaoNegativo();
	private CampoNumericoNaoNegativo totalValorIRF = new CampoNumericoNaoNegativo();
	private CampoNumericoNaoNegativo totalImpostoDevidoAnoAtual = new CampoNumericoNaoNegativo();
	private CampoNumericoNaoNegativo totalImpostoDiferidoAnosPosteriores = new CampoNumericoNaoNegativo();
	
	/**
	 * Items expose a single paid-tax, exempt-income and taxable-income field each, so these Brasil
	 * totals and the Exterior ones below both draw on those same three item fields.
	 */
	private CampoNumericoNaoNegativo totalImpostoPagoBrasil = new CampoNumericoNaoNegativo();
	private CampoNumericoNaoNegativo totalRendIsentosNaoTributaveisBrasil = new CampoNumericoNaoNegativo();
	private CampoNumericoNaoNegativo totalRendSujeitosTributacaoBrasil = new CampoNumericoNaoNegativo();
	
	private CampoNumericoNaoNegativo totalImpostoPagoExterior = new CampoNumericoNaoNegativo();
	private CampoNumericoNaoNegativo totalRendIsentosNaoTributaveisExterior = new CampoNumericoNaoNegativo();
	private CampoNumericoNaoNegativo totalRendSujeitosTributacaoExterior = new CampoNumericoNaoNegativo();

	
	/**
	 * Observing the collection itself means that adding or removing items, and not only editing
	 * item values, reaches the totals observer.
	 */
	public ColecaoAlienacaoBemMovel() {
		adicionarObservadores();
		setFicha("Direitos/Bens Móveis");
	}

	/**
	 * Gives the panel class as a fully qualified name string rather than a class reference; no tab
	 * name is supplied.
	 */
	public String getClasseFicha() { return "br.gov.tordetra.gcap.gui.bensmoveis.PainelListaBemMovel"; }
	public String getNomeAba() { return null; }
	
	private void adicionarObservadores() {
		this.addObservador(new TotaisBemMovelObserver(this));
	}

	/**
	 * Each of the nine consolidation fields gets its own new observer, so editing any one of them
	 * on any inserted item signals the observer bound to this collection.
	 */
	@Override
	public void objetoInserido(AlienacaoBemMovel objeto) {
		objeto.getConsolidacao().getImpostoDiferidoAnosAnteriores().addObservador(new TotaisBemMovelObserver(this));
		objeto.getConsolidacao().getImpostoReferenteAlienacaoAnoAtual().addObservador(new TotaisBemMovelObserver(this));
		objeto.getConsolidacao().getImpostoTotal().addObservador(new TotaisBemMovelObserver(this));
		objeto.getConsolidacao().getValorIRF().addObservador(new TotaisBemMovelObserver(this));
		objeto.getConsolidacao().getImpostoDevidoAnoAtual().addObservador(new TotaisBemMovelObserver(this));
		objeto.getConsolidacao().getImpostoDiferidoAnosPosteriores().addObservador(new TotaisBemMovelObserver(this));
		objeto.getConsolidacao().getTotalImpostoPago().addObservador(new TotaisBemMovelObserver(this));
		objeto.getConsolidacao().getTotalRendIsentosNaoTributaveis().addObservador(new TotaisBemMovelObserver(this));
		objeto.getConsolidacao().getTotalRendSujeitosTributacao().addObservador(new TotaisBemMovelObserver(this));
	}


	/**
	 * Returns the field object itself, not a copy of its value.
	 */
	public CampoNumericoNaoNegativo getTotalImpostoDiferidoAnosAnteriores() {
		return totalImpostoDiferidoAnosAnteriores;
	}

	public CampoNumericoNaoNegativo getTotalImpostoReferenteAlienacaoAnoAtual() {
		return totalImpostoReferenteAlienacaoAnoAtual;
	}

	public CampoNumericoNaoNegativo getTotalImpostoTotal() {
		return totalImpostoTotal;
	}

	public CampoNumericoNaoNegativo getTotalValorIRF() {
		return totalValorIRF;
	}

	public CampoNumericoNaoNegativo getTotalImpostoDevidoAnoAtual() {
		return totalImpostoDevidoAnoAtual;
	}

	public CampoNumericoNaoNegativo getTotalImpostoDiferidoAnosPosteriores() {
		return totalImpostoDiferidoAnosPosteriores;
	}

	public CampoNumericoNaoNegativo getTotalImpostoPagoBrasil() {
		return totalImpostoPagoBrasil;
	}

	public CampoNumericoNaoNegativo getTotalRendIsentosNaoTributaveisBrasil() {
		return totalRendIsentosNaoTributaveisBrasil;
	}

	public CampoNumericoNaoNegativo getTotalRendSujeitosTributacaoBrasil() {
		return totalRendSujeitosTributacaoBrasil;
	}

	public CampoNumericoNaoNegativo getTotalImpostoPagoExterior() {
		return totalImpostoPagoExterior;
	}

	public CampoNumericoNaoNegativo getTotalRendIsentosNaoTributaveisExterior() {
		return totalRendIsentosNaoTributaveisExterior;
	}

	public CampoNumericoNaoNegativo getTotalRendSujeitosTributacaoExterior() {
		return totalRendSujeitosTributacaoExterior;
	}
}
