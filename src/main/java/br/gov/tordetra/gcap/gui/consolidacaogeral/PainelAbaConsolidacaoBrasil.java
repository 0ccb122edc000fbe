/*
 * Lays out a consolidation tab from one Consolidacao as four titled boxes of value rows, each row
 * a JEditValor bound to one of the Consolidacao's Informacao objects. The boxes are stacked by
 * PainelCampos.montar under the title Consolidação. The Exterior subclass passes its own
 * Consolidacao through this same constructor, so both tabs share the title and the layout.
 */
package br.gov.tordetra.gcap.gui.consolidacaogeral;

import br.gov.tordetra.gcap.entidades.consolidacao.Consolidacao;
import br.gov.tordetra.gcap.gui.componente.PainelCampos;

/**
 * Consolidated tax, tax paid and income totals of the bens and rights in Brazil (or, through the
 * subclass, abroad), as the Consolidacao holds them.
 */
public class PainelAbaConsolidacaoBrasil extends br.gov.tordetra.gcap.gui.PainelDemonstrativoAb implements br.gov.tordetra.gcap.gui.ActionItem {

	private static final long serialVersionUID = 1L;

	public PainelAbaConsolidacaoBrasil(Consolidacao consolidacao) {
		// Each adicionar call appends one row below the last, so the six tax rows appear in the
		// order of these calls; their labels come from Consolidacao's constants.
		PainelCampos impostoPagar = new PainelCampos("Imposto a Pagar");
		impostoPagar.adicionar(Consolidacao.CAMPO_IMPOSTO_DIFERIDO_ANOS_ANTERIORES, consolidacao.getImpostoDiferidoAnosAnteriores());
		impostoPagar.adicionar(Consolidacao.CAMPO_REFERENTE_ALIENACAO_ANO_ATUAL, consolidacao.getImpostoReferenteAlienacaoAnoAtual());
		impostoPagar.adicionar(Consolidacao.CAMPO_IMPOSTO_TOTAL, consolidacao.getImpostoTotal());
		impostoPagar.adicionar(Consolidacao.CAMPO_VALOR_IRF, consolidacao.getValorIRF());
		impostoPagar.adicionar(Consolidacao.CAMPO_IMPOSTO_DEVIDO_ANO_ATUAL, consolidacao.getImpostoDevidoAnoAtual());
		impostoPagar.adicionar(Consolidacao.CAMPO_IMPOSTO_DIFERIDO_ANOS_POSTERIORES, consolidacao.getImpostoDiferidoAnosPosteriores());
		PainelCampos impostoPago = new PainelCampos("Imposto Pago");
		impostoPago.adicionar("Total - (R$)", consolidacao.getTotalImpostoPago());
		PainelCampos isentos = new PainelCampos("Rendimentos Isentos e Não Tributáveis");
		isentos.adicionar("Total - (R$)", consolidacao.getTotalRendIsentosNaoTributaveis());
		PainelCampos sujeitos = new PainelCampos("Rendimentos Sujeitos à Tributação Definitiva");
		sujeitos.adicionar("Total - (R$)", consolidacao.getTotalRendSujeitosTributacao());
		// montar resets this panel's layout to a GridBagLayout and stacks the boxes in argument
		// order, with a filler below that keeps them at the top.
		PainelCampos.montar(this, "Consolidação", impostoPagar, impostoPago, isentos, sujeitos);
	}
}
