/*
 * Builds the apuração tab of a participação societária sale: a PainelApuracaoBrasil, bound to the
 * apuração of the parent's Alienacao, placed in a titled section. The icon and header come from
 * the parent panel, and the help topic is fixed.
 */
package br.gov.tordetra.gcap.gui.psocietarias.apuracao;

import br.gov.tordetra.gcap.entidades.alienacao.Alienacao;
import br.gov.tordetra.gcap.gui.ActionItem;
import br.gov.tordetra.gcap.gui.PainelDemonstrativoAb;
import br.gov.tordetra.gcap.gui.bensmoveis.apuracao.PainelApuracaoBrasil;
import br.gov.tordetra.gcap.gui.componente.PainelCampos;
import br.gov.tordetra.gcap.gui.psocietarias.PainelDadosPSocietarias;

import javax.swing.ImageIcon;

import serpro.ppgd.infraestrutura.PlataformaPPGD;

/**
 * Apuração tab of a participação societária sale: sale value, brokerage, net value, acquisition
 * cost and capital gain.
 */
public class PainelAbaApuracaoPsocietaria extends PainelDemonstrativoAb implements ActionItem {

	private static final long serialVersionUID = 1L;

	private final PainelDadosPSocietarias painelPai;

	public PainelAbaApuracaoPsocietaria(PainelDadosPSocietarias painelPai) {
		this.painelPai = painelPai;
		PlataformaPPGD.getPlataforma().setHelpID(this, "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Participação Societária/Apuração");
		// The parent's business object is cast to Alienacao, so any other type fails here, and the
		// apuração fields are the shared PainelApuracaoBrasil panel.
		PainelCampos.montar(this, "Dados da Apuração", new PainelApuracaoBrasil(((Alienacao) painelPai.getNegocio()).getApuracao()));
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
