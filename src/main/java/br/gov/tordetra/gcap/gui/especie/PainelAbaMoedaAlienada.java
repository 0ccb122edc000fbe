/*
 * Builds the identification tab of a sold currency: one auto-complete field bound to the currency
 * of the parent's MoedaAlienada, placed in a titled section. The icon and header come from the
 * parent panel, and getComponent hands out the currency field.
 */
package br.gov.tordetra.gcap.gui.especie;

import br.gov.tordetra.gcap.entidades.especie.MoedaAlienada;
import br.gov.tordetra.gcap.gui.ActionItem;
import br.gov.tordetra.gcap.gui.PainelDemonstrativoAb;
import br.gov.tordetra.gcap.gui.componente.PainelCampos;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

import serpro.ppgd.gui.xbeans.autocomplete.JAutoCompleteEditCodigo;
import serpro.ppgd.infraestrutura.PlataformaPPGD;

/**
 * Identificação tab of a sold currency: the currency, chosen from the table of currencies.
 */
public class PainelAbaMoedaAlienada extends PainelDemonstrativoAb implements ActionItem {

	private static final long serialVersionUID = 1L;

	private final PainelDadosMoedaAlienada painelPai;

	private final JAutoCompleteEditCodigo campoMoeda;

	public PainelAbaMoedaAlienada(PainelDadosMoedaAlienada painelPai) {
		this.painelPai = painelPai;
		PlataformaPPGD.getPlataforma().setHelpID(this, "Índice");
		PainelCampos identificacao = new PainelCampos("Identificação");
		// The cast expects the parent's business object to be a MoedaAlienada; any other type
		// throws ClassCastException while the tab is being built.
		campoMoeda = identificacao.adicionar("<html>Moeda <font color=red>*</font></html>", new JAutoCompleteEditCodigo(),
				((MoedaAlienada) painelPai.getNegocio()).getMoeda());
		PainelCampos.montar(this, "Moeda em Espécie Alienada", identificacao);
	}

	@Override
	public final JComponent getComponent() {
		return campoMoeda;
	}

	@Override
	public final ImageIcon getIcon() {
		return painelPai.getIcon();
	}

	@Override
	public final boolean hasHeader() {
		return true;
	}

	@Override
	public final String getHeader() {
		return painelPai.getHeader();
	}
}
