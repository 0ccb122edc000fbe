/*
 * Keeps a collection of AlienacaoBemMovel entries together with twelve ValorPositivo totals that
 * are exposed through getters but never computed in this class. The constructor attaches an
 * ObservadorTotaisConsolidacaoMovel bound to this collection to the collection itself, and
 * objetoInserido attaches one more to each of nine values of every inserted item's consolidation.
 * Changes to the collection or to those item values therefore notify observers that hold a
 * reference back to these totals.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import br.gov.tordetra.gcap.entidades.ValorPositivo;
import br.gov.tordetra.gcap.observador.ObservadorTotaisConsolidacaoMovel;

import serpro.ppgd.negocio.Colecao;

public class ColecaoAlienacaoBemMovel extends Colecao<AlienacaoBemMovel> {
	/**
	 * Each total is created when the collection is built, so every getter returns a non-null
	 * object from the start, and callers share that same instance.
	 */
	private ValorPositivo totalImpostoDiferidoAnosAnteriores = new ValorPositivo();
	private ValorPositivo totalImpostoReferenteAlienacaoAnoAtual = new ValorPositivo();
	private ValorPositivo totalImpostoTotal = new ValorPositivo();
	private ValorPositivo totalValorIRF = new ValorPositivo();
	private ValorPositivo totalImpostoDevidoAnoAtual = new ValorPositivo();
	private ValorPositivo totalImpostoDiferidoAnosPosteriores = new ValorPositivo();
	private ValorPositivo totalImpostoPagoBrasil = new ValorPositivo();
	private ValorPositivo totalRendIsentosNaoTributaveisBrasil = new ValorPositivo();
	private ValorPositivo totalRendSujeitosTributacaoBrasil = new ValorPositivo();
	private ValorPositivo totalImpostoPagoExterior = new ValorPositivo();
	private ValorPositivo totalRendIsentosNaoTributaveisExterior = new ValorPositivo();
	private ValorPositivo totalRendSujeitosTributacaoExterior = new ValorPositivo();
	
	/**
	 * Registering the observer here means it is attached before any item can be added.
	 */
	public ColecaoAlienacaoBemMovel(){
		adicionarObservadores();
	}
	
	private void adicionarObservadores() {
		addObservador(new ObservadorTotaisConsolidacaoMovel(this));
	}
	
	@Override
	public void objetoInserido(AlienacaoBemMovel pObj) {
		pObj.getConsolidacao().getImpostoDiferidoAnosAnteriores().addObservador(new ObservadorTotaisConsolidacaoMovel(this));
		pObj.getConsolidacao().getImpostoReferenteAlienacaoAnoAtual().addObservador(new ObservadorTotaisConsolidacaoMovel(this));
		pObj.getConsolidacao().getImpostoTotal().addObservador(new ObservadorTotaisConsolidacaoMovel(this));
		pObj.getConsolidacao().getValorIRF().addObservador(new ObservadorTotaisConsolidacaoMovel(this));
		pObj.getConsolidacao().getImpostoDevidoAnoAtual().addObservador(new ObservadorTotaisConsolidacaoMovel(this));
		pObj.getConsolidacao().getImpostoDiferidoAnosPosteriores().addObservador(new ObservadorTotaisConsolidacaoMovel(this));
		pObj.getConsolidacao().getTotalImpostoPago().addObservador(new ObservadorTotaisConsolidacaoMovel(this));
		pObj.getConsolidacao().getTotalRendIsentosNaoTributaveis().addObservador(new ObservadorTotaisConsolidacaoMovel(this));
		pObj.getConsolidacao().getTotalRendSujeitosTributacao().addObservador(new ObservadorTotaisConsolidacaoMovel(this));
	}
	
	
	public ValorPositivo getTotalImpostoDiferidoAnosAnteriores() {
	    return totalImpostoDiferidoAnosAnteriores;
    }
	public ValorPositivo getTotalImpostoReferenteAlienacaoAnoAtual() {
	    return totalImpostoReferenteAlienacaoAnoAtual;
    }
	public ValorPositivo getTotalImpostoTotal() {
	    return totalImpostoTotal;
    }
	public ValorPositivo getTotalValorIRF() {
	    return totalValorIRF;
    }
	public ValorPositivo getTotalImpostoDevidoAnoAtual() {
	    return totalImpostoDevidoAnoAtual;
    }
	public ValorPositivo getTotalImpostoDiferidoAnosPosteriores() {
	    return totalImpostoDiferidoAnosPosteriores;
    }
	public ValorPositivo getTotalImpostoPagoBrasil() {
	    return totalImpostoPagoBrasil;
    }
	public ValorPositivo getTotalRendIsentosNaoTributaveisBrasil() {
	    return totalRendIsentosNaoTributaveisBrasil;
    }
	public ValorPositivo getTotalRendSujeitosTributacaoBrasil() {
	    return totalRendSujeitosTributacaoBrasil;
    }
	public ValorPositivo getTotalImpostoPagoExterior() {
	    return totalImpostoPagoExterior;
    }
	public ValorPositivo getTotalRendIsentosNaoTributaveisExterior() {
	    return totalRendIsentosNaoTributaveisExterior;
    }
	public ValorPositivo getTotalRendSujeitosTributacaoExterior() {
	    return totalRendSujeitosTributacaoExterior;
    }
}
