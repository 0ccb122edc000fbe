/*
 * Builds the single main content frame: a title bar on top, a scroll area that hosts one
 * PainelDemonstrativoIf panel at a time, and below it the save-time label beside the Voltar,
 * Imprimir and Ajuda buttons. getInstancia creates the instance lazily, and removerInstancia drops
 * it so the next call builds a new one. Each construction registers its HoraSalvamentoPanel with
 * ControladorGui. mudaCorpoPainelPrincipal swaps the hosted panel and reconfigures the three
 * buttons from that panel's flags, and helpIdAlterado rebinds the help button later.
 */
package br.gov.tordetra.gcap.gui.principal;

import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.componente.BarraTitulo;
import br.gov.tordetra.gcap.gui.interfaces.PainelDemonstrativoIf;
import br.gov.tordetra.gcap.gui.listener.HelpListener;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.BevelBorder;

import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.util.LogPPGD;

/**
 * Painel com título e bordas.
 */
public class PainelContainer extends JPanel implements HelpListener {
    /**
     * Shared by getInstancia, and null until first requested and again after removerInstancia.
     */
    private static PainelContainer instancia = null;
    private static final long serialVersionUID = 1L;
    private BarraTitulo barraTitulo1;
    private JButton btnAjuda;
    private JButton btnImprimir;
    private JButton btnVoltar;
    private HoraSalvamentoPanel horaSalvamentoPanel1;
    private JPanel jPanel1;
    /**
     * Public, so other classes can reach the bordered area that holds the scroll pane and the
     * button row.
     */
    public JPanel pnlAreaUtil;
    private JScrollPane scrollAreaProg;
    
    private PainelContainer() {
        initComponents();
        ControladorGui.addDemonstrativoListener(horaSalvamentoPanel1);
    }
    
    private PainelContainer(PainelDemonstrativoIf painel) {
        initComponents();
        // Same setup as the no-argument constructor, then installs pPainel at once; getInstancia
        // uses the other constructor.
        ControladorGui.addDemonstrativoListener(horaSalvamentoPanel1);
        mudaCorpoPainelPrincipal(painel);
    }
    
    public static PainelContainer getInstancia() {
        if (instancia == null) {
            instancia = new PainelContainer();
        }
        return instancia;
    }
    
    public static void removerInstancia() {
        instancia = null;
    }
    
    public void setImagem(ImageIcon pIcon) {
        barraTitulo1.getIconLabel().setIcon(pIcon);
    }
    
    /**
     * The cast assumes the title icon was set as an ImageIcon, as setImagem does, and any other
     * Icon type would throw ClassCastException.
     */
    public ImageIcon getImagem() {
        return (ImageIcon) barraTitulo1.getIconLabel().getIcon();
    }
    
    private void initComponents() {
        barraTitulo1 = new BarraTitulo();
        pnlAreaUtil = new JPanel();
        scrollAreaProg = new JScrollPane();
        jPanel1 = new JPanel();
        btnVoltar = new JButton();
        btnImprimir = new JButton();
        btnAjuda = new JButton();
        horaSalvamentoPanel1 = new HoraSalvamentoPanel();
        
        setLayout(new BorderLayout());
        
        add(barraTitulo1, BorderLayout.PAGE_START);
        
        // Lowered bevel outside, with 5 px padding inside on the top, left and right and none at
        // the bottom.
        pnlAreaUtil.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED), BorderFactory.createEmptyBorder(5, 5, 0, 5)));
        scrollAreaProg.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        
        jPanel1.setBorder(null);
        jPanel1.setLayout(new FlowLayout(FlowLayout.RIGHT));
        
        btnVoltar.setText("Voltar");
        btnVoltar.setToolTipText("Retornar a tela principal");
        btnVoltar.setPreferredSize(new Dimension(98, 25));
        jPanel1.add(btnVoltar);
        
        btnImprimir.setText("Imprimir");
        btnImprimir.setToolTipText("Imprimir");
        btnImprimir.setPreferredSize(new Dimension(98, 25));
        jPanel1.add(btnImprimir);
        
        btnAjuda.setText("Ajuda");
        btnAjuda.setToolTipText("Ajuda");
        btnAjuda.setPreferredSize(new Dimension(98, 25));
        jPanel1.add(btnAjuda);
        
        org.jdesktop.layout.GroupLayout pnlAreaUtilLayout = new org.jdesktop.layout.GroupLayout(pnlAreaUtil);
        pnlAreaUtil.setLayout(pnlAreaUtilLayout);
        // Horizontally the save-time label starts at 201 px and absorbs extra width while the
        // button row stays fixed at 356 px. The scroll area spans the full width with a preferred
        // 569 px.
        pnlAreaUtilLayout.setHorizontalGroup(pnlAreaUtilLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(org.jdesktop.layout.GroupLayout.TRAILING, pnlAreaUtilLayout.createSequentialGroup().add(horaSalvamentoPanel1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 201, Short.MAX_VALUE).addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED).add(jPanel1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 356, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)).add(scrollAreaProg, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 569, Short.MAX_VALUE));
        // Vertically the scroll area (preferred 183 px) takes all extra height. The status row
        // below it is sized to its taller component because its group is not resizable.
        pnlAreaUtilLayout.setVerticalGroup(pnlAreaUtilLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(org.jdesktop.layout.GroupLayout.TRAILING, pnlAreaUtilLayout.createSequentialGroup().add(scrollAreaProg, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 183, Short.MAX_VALUE).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(pnlAreaUtilLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING, false).add(horaSalvamentoPanel1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(jPanel1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))));
        
        add(pnlAreaUtil, BorderLayout.CENTER);
    }
    
    /**
     * pPainel must also be a JPanel, or the cast throws ClassCastException. Removing all viewport
     * children first keeps exactly one hosted panel.
     */
    public void mudaCorpoPainelPrincipal(final PainelDemonstrativoIf pPainel) {
        scrollAreaProg.getViewport().removeAll();
        scrollAreaProg.getViewport().add((JPanel)pPainel);
        barraTitulo1.getTitleLabel().setText(pPainel.getTituloPainel());
        // Validating the viewport lays out the new view right away.
        scrollAreaProg.getViewport().validate();
        
        if (pPainel.isTelaComVoltar()) {
            btnVoltar.setVisible(true);
            // setAction resets the button's text, tooltip and mnemonic from the action, which here
            // has only a name, so the tooltip and mnemonic must be set after it. Each call
            // replaces the previous panel's action, so while visible the button acts on the panel
            // last installed.
            btnVoltar.setAction(new AbstractAction("Voltar") {
                public void actionPerformed(ActionEvent ae) {
                    pPainel.executaVoltar();
                }
            });
            btnVoltar.setToolTipText("Voltar a tela principal");
            btnVoltar.setMnemonic('V');
        } else {
            btnVoltar.setVisible(false);
        }
        
        if (pPainel.isTelaComImpressao()) {
            btnImprimir.setVisible(true);
            btnImprimir.setAction(new AbstractAction("Imprimir") {
                public void actionPerformed(ActionEvent ae) {
                    pPainel.executaImpressao();
                }
            });
            btnImprimir.setToolTipText("Imprimir");
            btnImprimir.setMnemonic('I');
        } else {
            btnImprimir.setVisible(false);
        }
        
        if (pPainel.isTelaComAjuda()) {
            // When the panel reports help but has no help ID, the error is logged and the button
            // is still shown, but no help ID is assigned in this call.
            if (pPainel.getHelpID() != null) {
                PlataformaPPGD.getPlataforma().setHelpID(btnAjuda, pPainel.getHelpID());
            } else {
                LogPPGD.erro("Atenção! A tela " + pPainel.getClass().getName() + " possui Ajuda mas não possui HelpID!");
            }
            btnAjuda.setVisible(true);
            btnAjuda.setToolTipText("Ajuda");
            btnAjuda.setMnemonic('A');
        } else {
            btnAjuda.setVisible(false);
        }
    }
    
    /**
     * Rebinds the Ajuda button to the new help ID whether or not the button is visible.
     */
    public void helpIdAlterado(String novoHelpId) {
        PlataformaPPGD.getPlataforma().setHelpID(btnAjuda, novoHelpId);
    }
}
