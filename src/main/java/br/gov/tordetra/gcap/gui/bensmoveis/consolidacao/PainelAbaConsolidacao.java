/*
 * Builds a consolidation tab for the sale held by the parent tabbed screen and shows one of two
 * summary panels in a flip component. The constructor reads the Alienacao from the parent and
 * builds the Brazil and foreign panels over the same consolidation object. It lays out a title
 * above a bordered content panel, then calls atualizaExibicao to pick the visible panel. That
 * choice is made again only when atualizaExibicao is called again, and the icon and header are
 * read from the parent screen on each call.
 */
package br.gov.tordetra.gcap.gui.bensmoveis.consolidacao;

import br.gov.tordetra.gcap.entidades.alienacao.Alienacao;
import br.gov.tordetra.gcap.gui.ActionItem;
import br.gov.tordetra.gcap.gui.Screen;
import br.gov.tordetra.gcap.gui.PainelComAbasAb;
import br.gov.tordetra.gcap.gui.PainelDemonstrativoAb;
import br.gov.tordetra.gcap.gui.consolidacaogeral.PainelAbaConsolidacaoBrasil;
import br.gov.tordetra.gcap.gui.consolidacaogeral.PainelAbaConsolidacaoExterior;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle.ComponentPlacement;

import serpro.ppgd.gui.xbeans.JFlipComponentes;
import serpro.ppgd.infraestrutura.PlataformaPPGD;

/**
 * Consolidation tab of a sale (bem móvel, imóvel or participação). It holds one Brazil and one foreign summary panel and
 * shows only the one that fits the sale.
 */
public class PainelAbaConsolidacao extends PainelDemonstrativoAb implements ActionItem {

    private static final long serialVersionUID = 1L;

    /**
     * Sale read from the parent in the constructor; atualizaExibicao reads its location flag on
     * every call.
     */
    private Alienacao alienacao = null;
    /**
     * Parent screen, used both as the source of the sale and for the icon and header this tab
     * returns.
     */
    private Screen painelPai;

	// ==================================================================================================================
	// Variaveis de componentes graficos
	private PainelAbaConsolidacaoBrasil painelBrasil;
	private PainelAbaConsolidacaoExterior painelExterior;

    private JFlipComponentes flipComponentes;
    private JPanel painelConteudo;
    private JLabel labelTitulo;

    public PainelAbaConsolidacao(Screen pPainelPai) {
        this.painelPai = pPainelPai;

        // The parent must be a PainelComAbasAb whose business object is an Alienacao, or this cast
        // throws ClassCastException.
        this.alienacao = (Alienacao) ((PainelComAbasAb) this.painelPai).getNegocio();

        PlataformaPPGD.getPlataforma().setHelpID(this, "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Móvel/Identificação");

        // Both panels get the same consolidation object, so whichever one is shown displays the
        // same data.
        this.painelBrasil = new PainelAbaConsolidacaoBrasil(this.alienacao.getConsolidacao());
        this.painelExterior = new PainelAbaConsolidacaoExterior(this.alienacao.getConsolidacao());

        labelTitulo = new JLabel();
        painelConteudo = new JPanel();
        flipComponentes = new JFlipComponentes();

        labelTitulo.setFont(new java.awt.Font("DejaVu Sans", 1, 13));
        labelTitulo.setForeground(new java.awt.Color(107, 151, 9));
        labelTitulo.setText("Consolidação do Bem");

        painelConteudo.setBackground(java.awt.Color.white);
        painelConteudo.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(211, 222, 232)));

        flipComponentes.setBackground(java.awt.Color.white);
        flipComponentes.setBorder(null);
        // Brazil is slot A and the foreign panel is slot B; atualizaExibicao depends on this
        // mapping.
        flipComponentes.setComponenteA(painelBrasil);
        flipComponentes.setComponenteB(painelExterior);

        GroupLayout layoutConteudo = new GroupLayout(painelConteudo);
        painelConteudo.setLayout(layoutConteudo);
        layoutConteudo.setHorizontalGroup(
            layoutConteudo.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(flipComponentes, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layoutConteudo.setVerticalGroup(
            layoutConteudo.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(flipComponentes, GroupLayout.DEFAULT_SIZE, 521, Short.MAX_VALUE)
        );

        GroupLayout layoutPrincipal = new GroupLayout(this);
        this.setLayout(layoutPrincipal);
        layoutPrincipal.setHorizontalGroup(
            layoutPrincipal.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layoutPrincipal.createSequentialGroup()
                .addContainerGap()
                .addGroup(layoutPrincipal.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(painelConteudo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(layoutPrincipal.createSequentialGroup()
                        .addComponent(labelTitulo)
                        .addGap(0, 541, Short.MAX_VALUE)))
                .addContainerGap())
        );
        layoutPrincipal.setVerticalGroup(
            layoutPrincipal.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layoutPrincipal.createSequentialGroup()
                .addContainerGap()
                .addComponent(labelTitulo)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(painelConteudo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

        // Runs only after both panels are placed in the flip component, so the right one is
        // visible as soon as the tab is built.
        this.atualizaExibicao();
    }

    /**
     * Shows slot A (Brazil) when isAlienacaoBrasil is true, otherwise slot B (foreign); nothing
     * else calls it here, so a later change to the sale's location shows only after this is called
     * again.
     */
    public final void atualizaExibicao() {
        if (alienacao.isAlienacaoBrasil()) {
            this.flipComponentes.exibeComponenteA();
        } else {
            this.flipComponentes.exibeComponenteB();
        }
    }

    @Override
    public final JComponent getComponent() {
        // Always returns null, unlike the identification tab, which returns its Brazil radio.
        return null;
    }

    @Override
    public final ImageIcon getIcon() {
        // Delegates to the parent, so this tab shows the same icon as its parent screen.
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
