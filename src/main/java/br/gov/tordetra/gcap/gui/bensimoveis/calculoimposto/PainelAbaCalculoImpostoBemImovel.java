/*
 * Shows the tax-calculation tab for a real-estate sale by switching between four calculation
 * panels. The panel is chosen from where the property was acquired (Brazil or abroad) and whether
 * payment is up front or in installments. Each panel is built the first time its case occurs, then
 * kept in its own slot (A to D) of one JFlipComponentes. atualizarPainel runs from the constructor
 * and can run again to switch the visible slot and refresh that panel.
 */
package br.gov.tordetra.gcap.gui.bensimoveis.calculoimposto;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.gui.ActionItem;
import br.gov.tordetra.gcap.gui.PainelComAbasAb;
import br.gov.tordetra.gcap.gui.PainelDemonstrativoAb;
import br.gov.tordetra.gcap.gui.Screen;

import classes.Pendencias;

import javax.swing.GroupLayout;
import javax.swing.JComponent;

import serpro.ppgd.gui.xbeans.JFlipComponentes;
import serpro.ppgd.infraestrutura.PlataformaPPGD;

public class PainelAbaCalculoImpostoBemImovel extends PainelDemonstrativoAb implements ActionItem {

	private static final long serialVersionUID = 1L;
	private AlienacaoBemImovel alienacao;

	private PainelCalculoImpostoAVistaBrasil painelVistaBrasil = null;
	private PainelCalculoImpostoAVistaBrasil painelVistaExterior = null;
	private PainelCalculoImpostoAPrazoBrasil painelPrazoBrasil = null;
	private PainelCalculoImpostoAPrazoExterior painelPrazoExterior = null;
	private Screen screen;
	/**
	 * Holds up to four calculation panels, one per slot, and shows one slot at a time.
	 */
	private JFlipComponentes flipComponentes;

	public PainelAbaCalculoImpostoBemImovel(Screen screen) {
		this.screen = screen;
		// The screen must be a PainelComAbasAb whose business object is an AlienacaoBemImovel;
		// otherwise these casts throw ClassCastException.
		this.alienacao = (AlienacaoBemImovel) ((PainelComAbasAb) this.screen).getNegocio();
		PlataformaPPGD.getPlataforma().setHelpID(this, "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Imóvel/Cálculo do Imposto");
		this.flipComponentes = new JFlipComponentes();
		
		GroupLayout gl_jPainelFlip = new GroupLayout(this);
		setLayout(gl_jPainelFlip);
		gl_jPainelFlip.setHorizontalGroup(
			gl_jPainelFlip.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(flipComponentes, GroupLayout.DEFAULT_SIZE, 514, Short.MAX_VALUE)
		);
		gl_jPainelFlip.setVerticalGroup(
			gl_jPainelFlip.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(flipComponentes, GroupLayout.DEFAULT_SIZE, 427, Short.MAX_VALUE)
		);
		// Runs after the layout is installed, so the first chosen panel is placed inside the flip
		// component already laid out.
		atualizarPainel();
	}

	/**
	 * When none of the four combinations matches, no branch runs and the slot shown before stays
	 * visible.
	 */
	public final void atualizarPainel() {
		// Exibe o painel de cálculo conforme o local de aquisição do imóvel
		// e a forma de recebimento (à vista ou a prazo)
		if (alienacao.getBemImovel().isAdquiridoNoBrasil() && alienacao.isAlienacaoAVista()) {
			// The panel is created and placed in its slot only once; later calls just show and
			// refresh it.
			if (painelVistaBrasil == null) {
				painelVistaBrasil = new PainelCalculoImpostoAVistaBrasil(alienacao);
				flipComponentes.setComponenteA(painelVistaBrasil);
			}
			flipComponentes.exibeComponenteA();
			painelVistaBrasil.atualizarAviso();
		} else if (alienacao.getBemImovel().isAdquiridoNoBrasil() && alienacao.isAlienacaoAPrazo()) {
			if (painelPrazoBrasil == null) {
				painelPrazoBrasil = new PainelCalculoImpostoAPrazoBrasil(screen);
				flipComponentes.setComponenteB(painelPrazoBrasil);
			}
			flipComponentes.exibeComponenteB();
			painelPrazoBrasil.atualizarAvisoImposto();
			// The previous-years box is shown only when Pendencias.isAnoAnterior accepts the sale
			// date, and its inner field visibility is recomputed on every call.
			if(Pendencias.isAnoAnterior(alienacao.getDataAlienacao())){
				painelPrazoBrasil.setAnosAnterioresVisivel(true);
				painelPrazoBrasil.getAnosAnteriores().atualizarVisibilidade();
			}else{
				painelPrazoBrasil.setAnosAnterioresVisivel(false);
			}
		} else if (alienacao.getBemImovel().isAdquiridoNoExterior() && alienacao.isAlienacaoAVista()) {
			if (painelVistaExterior == null) {
				// The abroad up-front case uses the same PainelCalculoImpostoAVistaBrasil class,
				// but as a separate instance in slot C.
				painelVistaExterior = new PainelCalculoImpostoAVistaBrasil(alienacao);
				flipComponentes.setComponenteC(painelVistaExterior);
			}
			flipComponentes.exibeComponenteC();
			painelVistaExterior.atualizarAviso();
		} else if (alienacao.getBemImovel().isAdquiridoNoExterior() && alienacao.isAlienacaoAPrazo()) {
			if (painelPrazoExterior == null) {
				painelPrazoExterior = new PainelCalculoImpostoAPrazoExterior(screen);
				flipComponentes.setComponenteD(painelPrazoExterior);
			}
			flipComponentes.exibeComponenteD();
			// The abroad installment panel refreshes both its table and its message on every call.
			painelPrazoExterior.atualizarTabela();
			painelPrazoExterior.atualizarMensagem();
		}
	}

	@Override
	public final JComponent getComponent() {
		return null;
	}
}
