/*
 * Observer that drives the tax-due and tax-paid fields of one movable-asset item from its limit
 * flag. On each notification it reads the flag's formatted content: "N" clears both fields and
 * makes them read-only, and any other value reopens the paid field and asks the facade to
 * recompute the item.
 */
package br.gov.tordetra.gcap.negocio.observador;

import br.gov.tordetra.gcap.negocio.GCAPFacade;
import br.gov.tordetra.gcap.negocio.entidades.bensmoveis.ItemDadosBemMovel;

import serpro.ppgd.negocio.Observador;

/**
 * Observador responsável por Zerar e Desabilitar todos os campos de Imposto a Pagar marcado com o Flag isento
 *
 */
public class ObservadorZeraEDesabilitaCamposDeImposto extends Observador {

	private ItemDadosBemMovel itemDadosBemMovel;

	public ObservadorZeraEDesabilitaCamposDeImposto(
			ItemDadosBemMovel itemDadosBemMovel) {
		this.itemDadosBemMovel = itemDadosBemMovel;
	}

	@Override
	public void notifica(Object observado, String nomePropriedade,
			Object valorAntigo, Object valorNovo) {

		// Any content other than "N", including an empty one, takes the enable branch.
		if ("N".equals(this.itemDadosBemMovel.getFlagConjuntoBensSuperiorAoLimiteIsencao().getConteudoFormatado())){
			zerarEDesabilitarCamposDeImpostos();
		} else {
			habilitarCamposDeImpostos();
		}
		
	}

	private void zerarEDesabilitarCamposDeImpostos(){
		
		this.itemDadosBemMovel.getImpostoDevido().clear();
		this.itemDadosBemMovel.getImpostoPago().clear();
		
		this.itemDadosBemMovel.getImpostoDevido().setReadOnly(true);
		this.itemDadosBemMovel.getImpostoPago().setReadOnly(true);
	}
	
	/**
	 * Only the paid field is made writable here; the due field keeps whatever read-only state it
	 * already has.
	 */
	private void habilitarCamposDeImpostos(){
		
		this.itemDadosBemMovel.getImpostoPago().setReadOnly(false);
		//recalcula o imposto devido
		GCAPFacade.getInstancia().atualizarCalculos(this.itemDadosBemMovel);
		
	}
	
}
