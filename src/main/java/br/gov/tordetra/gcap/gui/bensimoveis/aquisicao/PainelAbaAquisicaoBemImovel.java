/*
 * Builds the Aquisição tab of a property sale as a flip of three panels: the acquisition in
 * Brazil, the acquisition abroad, and an empty panel. Both real panels are built once with the
 * parent panel, its title and the alienation; atualizarAba chooses which one is shown and rebinds
 * it first. The constructor ends with atualizarAba, so the first panel shown already follows the
 * Identificação data.
 */
package br.gov.tordetra.gcap.gui.bensimoveis.aquisicao;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.gui.ActionItem;
import br.gov.tordetra.gcap.gui.PainelDemonstrativoAb;
import br.gov.tordetra.gcap.gui.PainelVazio;
import br.gov.tordetra.gcap.gui.bensimoveis.PainelDadosBensImoveis;
import br.gov.tordetra.gcap.gui.componente.PainelCampos;

import javax.swing.ImageIcon;

import serpro.ppgd.gui.xbeans.JFlipComponentes;
import serpro.ppgd.infraestrutura.PlataformaPPGD;

/**
 * Aquisição tab of a property sale: the acquisition of a property bought in Brazil or abroad,
 * whichever the Identificação tab says.
 */
public class PainelAbaAquisicaoBemImovel extends PainelDemonstrativoAb implements ActionItem {

	private static final long serialVersionUID = 1L;

	private final PainelDadosBensImoveis painelPai;

	private final AlienacaoBemImovel alienacao;

	private final JFlipComponentes flip = new JFlipComponentes();

	private final PainelAquisicaoBemImovelBrasil painelBrasil;

	private final PainelAquisicaoBemImovelExterior painelExterior;

	public PainelAbaAquisicaoBemImovel(PainelDadosBensImoveis painelPai) {
		this.painelPai = painelPai;
		this.alienacao = (AlienacaoBemImovel) painelPai.getNegocio();
		PlataformaPPGD.getPlataforma().setHelpID(this, "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Imóvel/Aquisição");
		painelBrasil = new PainelAquisicaoBemImovelBrasil(painelPai, painelPai.getTitle(), alienacao);
		painelExterior = new PainelAquisicaoBemImovelExterior(painelPai, painelPai.getTitle(), alienacao);
		flip.setComponenteA(painelBrasil);
		flip.setComponenteB(painelExterior);
		// The empty panel fills slot C for the case where neither place of purchase is given.
		flip.setComponenteC(new PainelVazio());
		PainelCampos.montar(this, "Dados da Aquisição", flip);
		atualizarAba();
	}

	/** Shows the acquisition of where the property was bought; nothing while that is not given. */
	public final void atualizarAba() {
		// Brazil is checked first, so it wins if both checks were ever true.
		if (alienacao.getBemImovel().isAdquiridoNoBrasil()) {
			// Rebinds the panel to the alienation's current fields before showing it; the exterior
			// branch does the same.
			painelBrasil.associarInformacao();
			flip.exibeComponenteA();
		} else if (alienacao.getBemImovel().isAdquiridoNoExterior()) {
			painelExterior.associarInformacao();
			flip.exibeComponenteB();
		} else {
			flip.exibeComponenteC();
		}
	}

	/**
	 * The tab reuses the parent panel's icon and header.
	 */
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
