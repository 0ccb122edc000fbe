/*
 * Reacts to a flag on a property item. A change from S to P zeroes the applied value, and S clears
 * the deadline tax screen. N turns off every validator of the applied value, and any other value
 * turns them back on.
 */
package br.gov.tordetra.gcap.negocio.observador;

import br.gov.tordetra.gcap.negocio.entidades.bensimoveis.ItemDadosBemImovel;
import br.gov.tordetra.gcap.util.ItemDadosUtil;

import java.math.BigDecimal;
import java.util.List;

import serpro.ppgd.negocio.Observador;
import serpro.ppgd.negocio.ValidadorDefault;
import serpro.ppgd.negocio.ValidadorIf;

/**
 *
 *
 * Observador que liga/desliga os validadores do valor aplicado conforme o flag observado
 */
public class ObservadorFlagMP252 extends Observador {

	private ItemDadosBemImovel itemDadosBemImovel;

	public ObservadorFlagMP252(ItemDadosBemImovel itemDadosBemImovel) {
		this.itemDadosBemImovel = itemDadosBemImovel;
	}

	public void notifica(Object observado, String nomePropriedade, Object valorAntigo, Object valorNovo) {
		// Zerar o valor aplicado caso tenha transição
		if ("S".equals(valorAntigo.toString()) && "P".equals(valorNovo.toString())) {
			itemDadosBemImovel.getValorAplicado().setConteudo(new BigDecimal(0));
		}

		if ("S".equals(valorNovo.toString())) {
			ItemDadosUtil.limparTelaCalculoImpostoPrazo(itemDadosBemImovel);
		}

		// Each validator is cast to ValidadorDefault, so the list must hold only that type or a
		// ClassCastException is thrown.
		final List<ValidadorIf> validadores = itemDadosBemImovel.getValorAplicado().getListaValidadores();

		// Any value other than N re-enables the validators, including S, P or an empty flag.
		if ("N".equals(valorNovo.toString())) {
			for (final ValidadorIf v : validadores) {
				((ValidadorDefault) v).setValidadorAtivo(false);
			}
		} else {
			for (final ValidadorIf v : validadores) {
				((ValidadorDefault) v).setValidadorAtivo(true);
			}
		}
	}
}
