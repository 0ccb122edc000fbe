package br.gov.tordetra.gcap.gui.consolidacaogeral;

import br.gov.tordetra.gcap.entidades.consolidacao.Consolidacao;

/**
 * Consolidated totals of the bens and rights abroad; they are laid out as the Brazil ones.
 */
public class PainelAbaConsolidacaoExterior extends PainelAbaConsolidacaoBrasil {

	private static final long serialVersionUID = 1L;

	public PainelAbaConsolidacaoExterior(Consolidacao consolidacao) {
		super(consolidacao);
	}
}
