/*
 * Abstract main panel that also handles toolbar events and exposes its table.
 */
package br.gov.tordetra.gcap.gui.abstracao;

import br.gov.tordetra.gcap.gui.listener.ToolBarListener;

public abstract class PainelPrincipalAb extends PainelDemonstrativoAb implements ToolBarListener {
	private static final long serialVersionUID = 1L;

	public abstract GCAPTableAb getTabela();
}
