/*
 * Shows the consolidated capital-gains results for the open demonstrativo, with a fixed info
 * banner above a tabbed consolidation panel. The constructor starts with an empty
 * ItemDadosConsolidacao and builds the components. preExibir then loads the real data through
 * GCAPFacade for ControladorGui's open demonstrativo and hands it to the tab panel.
 * executaImpressao prints whatever data the field holds at that moment. The remaining methods
 * report the panel's title, image, help ID and flags to the base class.
 */
package br.gov.tordetra.gcap.gui.consolidacao;

import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.abstracao.PainelDemonstrativoAb;
import br.gov.tordetra.gcap.gui.componente.JEditLabel;
import br.gov.tordetra.gcap.gui.geral.PainelAbaConsolidacao;
import br.gov.tordetra.gcap.gui.util.Dialogs;
import br.gov.tordetra.gcap.negocio.GCAPFacade;
import br.gov.tordetra.gcap.negocio.entidades.consolidacao.ItemDadosConsolidacao;
import br.gov.tordetra.gcap.relatorio.RelatorioConsolidacaoGeral;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JTabbedPane;
import javax.swing.LayoutStyle;

import serpro.ppgd.infraestrutura.PlataformaPPGD;

/**
 * Com esta funcionalidade, o contribuinte pode ver o consolidado de Ganhos de Capital
 */
public class PainelPrincipal extends PainelDemonstrativoAb {

	/** identificador da serialização */
    private static final long serialVersionUID = 1L;

    /**
     * Holds an empty item until preExibir replaces it with the data for the open demonstrativo.
     */
    private ItemDadosConsolidacao consolidacaoDemonstrativo;

    private ImageIcon imagemTitulo;

    private JEditLabel jLabel1;

    private PainelAbaConsolidacao painelAbaConsolidacao1;

    public PainelPrincipal() {
        PlataformaPPGD.getPlataforma().setHelpID(this, HELP_ID);
        consolidacaoDemonstrativo =  new ItemDadosConsolidacao();
        // Must run before preExibir or getTabbedPane is called, because it creates
        // painelAbaConsolidacao1.
        initComponents();
        // The title image loads after initComponents; getImagemTitulo returns whatever
        // Dialogs.getIcon gives for this path.
        imagemTitulo = Dialogs.getIcon("/imagens/cabecalhoConsolidacao.png");
    }

    /**
     * Fetches the consolidation again on every display, so the tab panel shows the current state
     * of the open demonstrativo.
     */
    public void preExibir() {
        consolidacaoDemonstrativo = GCAPFacade.getInstancia().
                        getConsolidacaoDemonstrativo(ControladorGui.getDemonstrativoAberto());
        painelAbaConsolidacao1.atualizaItemDados(consolidacaoDemonstrativo);
    }

    public String getTituloPainel() {
        return "Consolidação dos Resultados de Ganho de Capital";
    }

    public ImageIcon getImagemTitulo() {
        return imagemTitulo;
    }

    public boolean isTelaComImpressao() {
        return false;
    }


    /**
     * Builds the report from the open demonstrativo and the cached field, so printing before
     * preExibir uses the empty item.
     */
    public void executaImpressao() {
        new RelatorioConsolidacaoGeral(ControladorGui.getDemonstrativoAberto(),
                consolidacaoDemonstrativo).imprimir();
    }

    /**
     * Exposes the inner tab panel's JTabbedPane so callers can reach the consolidation tabs.
     */
    public JTabbedPane getTabbedPane() {
       return painelAbaConsolidacao1.getTabbedPane();
    }

    private void initComponents() {

        jLabel1 = new JEditLabel();
        painelAbaConsolidacao1 = new PainelAbaConsolidacao();

        setBackground(new Color(212, 212, 212));

        jLabel1.setBackground(new Color(238, 238, 238));
        jLabel1.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
        jLabel1.setForeground(new Color(1, 62, 96));
        jLabel1.setIcon(new ImageIcon(getClass().getResource(
            "/icones/png20px/info.png")));
        jLabel1.setText("<html>Esta ficha mostra uma consolidação dos resultados. Estes dados, bem como o " +
                            "do Demonstrativo devem ser exportados para a Declaração de Ajuste Anual " +
                            "IRPF 2017 por meio do menu ferramentas, opção exportar para o IRPF 2017.</hmtl>");
        jLabel1.setFont(new java.awt.Font("Verdana", 0, 10));
        jLabel1.setOpaque(true);
        // The layout below fixes the banner height at 35, so the 25 pixels of this preferred
        // height do not apply.
        jLabel1.setPreferredSize(new Dimension(1337, 25));

        painelAbaConsolidacao1.setBackground(new Color(212, 212, 212));

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Both components stretch to the full width, with 755 pixels as the preferred width.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(painelAbaConsolidacao1, GroupLayout.DEFAULT_SIZE, 755, Short.MAX_VALUE)
            .addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, 755, Short.MAX_VALUE)
        );
        // The banner keeps a fixed height of 35, then a related gap follows, and the tab panel
        // takes all the remaining height.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
            .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 35, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(painelAbaConsolidacao1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }

    /**
     * Returns the empty item before preExibir and the last fetched consolidation after it.
     */
    public ItemDadosConsolidacao getConsolidacaoDemonstrativo() {
        return consolidacaoDemonstrativo;
    }

    /**
     * {@inheritDoc}
     */
    public String getHelpID() {
        return HELP_ID;
    }

    /**
     * ID para identificar a exibição da ajuda.
     */
    private final static String HELP_ID = "Instruções para o Preenchimento/" +
                            "Fichas do Programa Ganhos de Capital/Consolidação Geral";

    public boolean isTelaComAjuda() {
        return true;
    }

}
