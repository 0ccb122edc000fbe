package br.gov.tordetra.gcap.gui.componente;

import javax.swing.JLabel;

import serpro.ppgd.gui.xbeans.JEditCampo;

/**
 * Rótulo de um campo de edição: setCampoAssociado liga o rótulo ao editor do campo, que passa a
 * ser o componente rotulado (foco pelo mnemônico, nome lido pela acessibilidade).
 */
public class JEditLabel extends JLabel {

	private static final long serialVersionUID = 1L;

	public JEditLabel() {
		super();
	}

	public void setCampoAssociado(JEditCampo pCampo) {
		// A null campo clears the link, so the mnemonic then moves focus nowhere.
		setLabelFor(pCampo == null ? null : pCampo.getComponenteFoco());
	}
}
