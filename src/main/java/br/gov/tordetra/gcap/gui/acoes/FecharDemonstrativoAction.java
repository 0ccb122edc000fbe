package br.gov.tordetra.gcap.gui.acoes;

import br.gov.tordetra.gcap.gui.abstracao.ActionAb;

import java.awt.event.ActionEvent;

/**
 * Action para fechar um demonstrativo.
 * 
 * 
 */
public class FecharDemonstrativoAction extends ActionAb {

	private static final long serialVersionUID = 1L;

	/*
	 * (non-Javadoc)
	 * 
	 * @see br.gov.tordetra.gcap.gui.abstracao.ActionAb#executarAcao(java.awt.event.ActionEvent)
	 */
	public void executarAcao(ActionEvent e) {
		/*
		 * Esta ação específica não necessita implementar o método executar,
		 * basta somente se comportar como uma action que obrigue o fechamento
		 * do demonstrativo.
		 */
	}

	/**
	 * All of this action's effect comes from this flag. No confirmation key is overridden here,
	 * unlike the other actions.
	 */
	@Override
	public boolean isFecharDemonstrativoExigido() {
		return true;
	}

}
