/*
 * Builds the opening panel: a background image component carrying the exercise label, a button
 * that opens the new-demonstrativo dialog, and a scrollable list of saved demonstrativos fetched
 * from GCAPFacade ordered by access date. Each list entry is a label that highlights on hover and
 * opens its demonstrativo through ControladorGui when clicked. The list is built once in the
 * constructor. It is rebuilt whenever the panel, registered as a DemonstrativoListener in
 * preExibir, is told that the number of demonstrativos changed; the other listener callbacks do
 * nothing. Tabs, printing, help and back navigation are all switched off by the
 * PainelDemonstrativoAb overrides.
 */
package br.gov.tordetra.gcap.gui;

import br.gov.tordetra.gcap.entidades.IdDemonstrativoGCAP;
import br.gov.tordetra.gcap.gui.componente.ImgGCAPBemVindo;
import br.gov.tordetra.gcap.gui.dialogs.PainelNovoDemonstrativo;
import br.gov.tordetra.gcap.gui.listener.DemonstrativoListener;
import br.gov.tordetra.gcap.gui.util.GuiUtil;
import br.gov.tordetra.gcap.negocio.GCAPFacade;
import br.gov.tordetra.gcap.util.AplicacaoPropertiesUtil;
import classes.Mensagens;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;

import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.persistenciagenerica.HashInvalidoException;

public class GCAPBemVindo extends PainelDemonstrativoAb implements DemonstrativoListener {
    
    private javax.swing.JButton btnCriarNovaDeclaracao;
    private br.gov.tordetra.gcap.gui.componente.ImgGCAPBemVindo imgGCAPBemVindo;
    private javax.swing.JLabel labelAbrirDecsRecentes;
    private javax.swing.JLabel lblExercicio;
    /**
     * Holds one label per demonstrativo; carregaDemonstrativos replaces its layout on every
     * reload.
     */
    private javax.swing.JPanel panelDeclaracoes;
    private javax.swing.JScrollPane scrollDeclaracoes;
    
    
    /**
     * initComponents must run first because the accessible name, the description and the list
     * loading all touch the components it creates; getMensagemTela supplies the accessible
     * description.
     */
    public GCAPBemVindo() {
        initComponents();
        getAccessibleContext().setAccessibleName(getTituloPainel());
        getAccessibleContext().setAccessibleDescription(getMensagemTela());
        carregaDemonstrativos();
    }
    
    /**
     * Rebuilds the list from scratch: removeAll drops the old labels, so a reload never duplicates
     * entries. On any exception the failure is only logged, and the panel stays empty because the
     * removal has already happened.
     */
    private void carregaDemonstrativos() {
        panelDeclaracoes.removeAll();
        try {
        	// The returned instance is not used; the call is simply made before the static list
        	// query.
        	GCAPFacade.getInstancia();
            List<IdDemonstrativoGCAP> listaOrdenadaIdDemonstrativos = GCAPFacade.getListaDeclaracoesOrdenadasPorDataAcesso(false);
            // Rows are max(size, 5), and GridLayout derives the columns. With 3 entries the grid
            // still has 5 rows, so each label takes a fifth of the height and two rows stay blank;
            // with 8 entries the grid has 8 rows, one per label.
            if (listaOrdenadaIdDemonstrativos.size() > 5) {
                panelDeclaracoes.setLayout(new GridLayout(listaOrdenadaIdDemonstrativos.size(), 0));
            } else {
                panelDeclaracoes.setLayout(new GridLayout(5, 0));
            }
            for (Iterator iterator = listaOrdenadaIdDemonstrativos.iterator(); iterator.hasNext();) {
                IdDemonstrativoGCAP demonstrativo = (IdDemonstrativoGCAP) iterator.next();
                panelDeclaracoes.add(getLabelItemDemonstrativo(demonstrativo));
            }
            // validate and repaint are needed because the labels change while the panel may
            // already be on screen, as when mudouNumeroDemonstrativos triggers a reload.
            this.validate();
            this.repaint();
        } catch (Exception ex) {
            Logger.getLogger(GCAPBemVindo.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
    /**
     * Creates one clickable entry showing the formatted CPF and the name; the anonymous listener
     * captures the label, to change its background, and the demonstrativo, to open it.
     */
    private JLabel getLabelItemDemonstrativo(final IdDemonstrativoGCAP demonstrativo) {
        final JLabel lblDemonstrativo = new JLabel();
        lblDemonstrativo.setFont(new java.awt.Font("Arial", 0, 12));
        lblDemonstrativo.setForeground(new java.awt.Color(0, 74, 106));
        lblDemonstrativo.setText(demonstrativo.getCpf().formatado() + " - " + demonstrativo.getNome().asString());
        lblDemonstrativo.setIcon(GuiUtil.getImage("/icones/png20px/MN_novo.png"));
        lblDemonstrativo.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        // This background matches panelDeclaracoes' own, and setOpaque(true) is required for a
        // JLabel to paint it; mouseEntered swaps it to white and mouseExited restores this colour,
        // which gives the hover highlight.
        lblDemonstrativo.setBackground(new java.awt.Color(227, 239, 251));
        lblDemonstrativo.setOpaque(true);
        lblDemonstrativo.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        lblDemonstrativo.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                // The glass-pane cursor is set back to default before opening, the same reset
                // mouseExited performs, so the hand cursor set on entry is not left on the main
                // window.
                PlataformaPPGD.getPlataforma().getJanelaPrincipal().getGlassPane().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                try {
                    // A HashInvalidoException raised while opening is passed to
                    // ControladorGui.tratarException instead of propagating out of the Swing event
                    // handler.
                    ControladorGui.abrirDemonstrativo(demonstrativo, true);
                } catch (HashInvalidoException e) {
                    ControladorGui.tratarException(e);
                }
            }
            
            @Override
            public void mouseEntered(MouseEvent evt) {
                PlataformaPPGD.getPlataforma().getJanelaPrincipal().getGlassPane().setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                lblDemonstrativo.setBackground(Color.white);
            }
            
            @Override
            public void mouseExited(MouseEvent evt) {
                PlataformaPPGD.getPlataforma().getJanelaPrincipal().getGlassPane().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                lblDemonstrativo.setBackground(new java.awt.Color(227, 239, 251));
            }
        });
        return lblDemonstrativo;
    }
    
    /**
     * Creates and styles every child and lays them out over the image component, whose preferred
     * size is 605 by 489; panelDeclaracoes gets a placeholder one-row grid that
     * carregaDemonstrativos replaces.
     */
    private void initComponents() {
        
        imgGCAPBemVindo = new ImgGCAPBemVindo();
        scrollDeclaracoes = new javax.swing.JScrollPane();
        panelDeclaracoes = new javax.swing.JPanel();
        btnCriarNovaDeclaracao = new javax.swing.JButton();
        labelAbrirDecsRecentes = new javax.swing.JLabel();
        lblExercicio = new javax.swing.JLabel();
        
        setBackground(new java.awt.Color(241, 245, 249));
        setLayout(new GridBagLayout());
        
        imgGCAPBemVindo.setBorder(null);
        imgGCAPBemVindo.setPreferredSize(new java.awt.Dimension(605, 489));
        
        scrollDeclaracoes.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(175, 196, 214)));
        
        panelDeclaracoes.setBackground(new java.awt.Color(227, 239, 251));
        panelDeclaracoes.setLayout(new GridLayout(1, 0));
        scrollDeclaracoes.setViewportView(panelDeclaracoes);
        
        btnCriarNovaDeclaracao.setBackground(new java.awt.Color(255, 255, 255));
        btnCriarNovaDeclaracao.setFont(new java.awt.Font("Arial", 1, 12));
        btnCriarNovaDeclaracao.setForeground(new java.awt.Color(0, 74, 106));
        btnCriarNovaDeclaracao.setIcon(new javax.swing.ImageIcon(getClass().getResource("/icones/png20px/MN_novo.png")));
        btnCriarNovaDeclaracao.setText("Criar Novo Demonstrativo");
        btnCriarNovaDeclaracao.setBorder(null);
        btnCriarNovaDeclaracao.setBorderPainted(false);
        btnCriarNovaDeclaracao.setContentAreaFilled(false);
        // The button keeps the default component cursor; the mouse listener below shows the hand
        // cursor through the glass pane instead.
        btnCriarNovaDeclaracao.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        btnCriarNovaDeclaracao.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btnCriarNovaDeclaracaoMouseEntered(evt);
            }
            @Override
            public void mouseExited(java.awt.event.MouseEvent evt) {
                btnCriarNovaDeclaracaoMouseExited(evt);
            }
        });
        btnCriarNovaDeclaracao.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCriarNovaDeclaracaoActionPerformed(evt);
            }
        });
        
        labelAbrirDecsRecentes.setFont(new java.awt.Font("Arial", 1, 12));
        labelAbrirDecsRecentes.setForeground(new java.awt.Color(0, 76, 106));
        labelAbrirDecsRecentes.setIcon(new javax.swing.ImageIcon(getClass().getResource("/icones/png20px/MN_abrir.png")));
        labelAbrirDecsRecentes.setText("Abrir demonstrativos recentes");
        
        // Derives a font 29 points larger than the label's default and adds bold, keeping any
        // style already set.
        lblExercicio.setFont(lblExercicio.getFont().deriveFont(lblExercicio.getFont().getStyle() | java.awt.Font.BOLD, lblExercicio.getFont().getSize()+29));
        lblExercicio.setForeground(new java.awt.Color(142, 193, 30));
        // The exercise text is read once from AplicacaoPropertiesUtil at construction.
        lblExercicio.setText(AplicacaoPropertiesUtil.getExercicio());
        
        javax.swing.GroupLayout imgGCAPBemVindoLayout = new javax.swing.GroupLayout(imgGCAPBemVindo);
        imgGCAPBemVindo.setLayout(imgGCAPBemVindoLayout);
        // Horizontally, the exercise label sits 229 pixels in. Below it, the button starts 52
        // pixels in, and after a 26-pixel gap a column holds the recent-demonstrativos caption
        // over the scroll pane, which has a preferred width of 287 pixels and can stretch.
        imgGCAPBemVindoLayout.setHorizontalGroup(
                imgGCAPBemVindoLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(imgGCAPBemVindoLayout.createSequentialGroup()
                .addGroup(imgGCAPBemVindoLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(imgGCAPBemVindoLayout.createSequentialGroup()
                .addGap(229, 229, 229)
                .addComponent(lblExercicio, javax.swing.GroupLayout.PREFERRED_SIZE, 134, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGroup(imgGCAPBemVindoLayout.createSequentialGroup()
                .addGap(52, 52, 52)
                .addComponent(btnCriarNovaDeclaracao)
                .addGap(26, 26, 26)
                .addGroup(imgGCAPBemVindoLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                .addComponent(scrollDeclaracoes, javax.swing.GroupLayout.DEFAULT_SIZE, 287, Short.MAX_VALUE)
                .addComponent(labelAbrirDecsRecentes, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
                .addContainerGap(65, Short.MAX_VALUE))
                );
        // Vertically, the 67-pixel exercise label sits 28 pixels down, followed by a stretchable
        // gap, the caption and the 146-pixel scroll pane. The button's bottom sits 72 pixels above
        // the scroll pane's bottom, and 93 pixels separate that row from the bottom edge.
        imgGCAPBemVindoLayout.setVerticalGroup(
                imgGCAPBemVindoLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, imgGCAPBemVindoLayout.createSequentialGroup()
                .addGap(28, 28, 28)
                .addComponent(lblExercicio, javax.swing.GroupLayout.PREFERRED_SIZE, 67, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 127, Short.MAX_VALUE)
                .addComponent(labelAbrirDecsRecentes)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(imgGCAPBemVindoLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(scrollDeclaracoes, javax.swing.GroupLayout.PREFERRED_SIZE, 146, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, imgGCAPBemVindoLayout.createSequentialGroup()
                .addComponent(btnCriarNovaDeclaracao)
                .addGap(72, 72, 72)))
                .addGap(93, 93, 93))
                );
        
        // Default GridBagConstraints have no fill and zero weights, so the image component keeps
        // its preferred size and is centred in the panel.
        add(imgGCAPBemVindo, new GridBagConstraints());
    }
    
    /**
     * Together with the exit handler, shows the hand cursor over the button through the main
     * window's glass pane.
     */
    private void btnCriarNovaDeclaracaoMouseEntered(java.awt.event.MouseEvent evt) {
        PlataformaPPGD.getPlataforma().getJanelaPrincipal().getGlassPane().setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    }
    
    private void btnCriarNovaDeclaracaoMouseExited(java.awt.event.MouseEvent evt) {
        PlataformaPPGD.getPlataforma().getJanelaPrincipal().getGlassPane().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }
    
    /**
     * Opens PainelNovoDemonstrativo in a dialog titled Novo Demonstrativo; this list is reloaded
     * only when mudouNumeroDemonstrativos later fires.
     */
    private void btnCriarNovaDeclaracaoActionPerformed(java.awt.event.ActionEvent evt) {
        GuiUtil.exibeDialog(new PainelNovoDemonstrativo(), true, "Novo Demonstrativo", false);
    }
    
    @Override
    public String getTituloPainel() {
        return Mensagens.getMensagem("TituloAbertura");
    }
    
    @Override
    public void preExibir() {
        // This registration is what lets mudouNumeroDemonstrativos, and so the list reloads, reach
        // this panel.
        ControladorGui.addDemonstrativoListener(this);
    }
    
    @Override
    public void posExibir() {
    }
    
    @Override
    public boolean isTelaComVoltar() {
        return false;
    }
    
    @Override
    public boolean isTelaComAjuda() {
        return false;
    }
    
    @Override
    public boolean isTelaComImpressao() {
        return false;
    }
    
    @Override
    public void executaImpressao() {
    }
    
    @Override
    public void executaVoltar() {
    }
    
    /**
     * Always allows leaving this screen; demonstrativoVaiFechar likewise never objects to closing.
     */
    @Override
    public boolean isPodeSair() {
        return true;
    }
    
    @Override
    public JComponent getDefaultFocus() {
        return panelDeclaracoes;
    }
    
    @Override
    public ImageIcon getImagemTitulo() {
        return GuiUtil.getImage("/icones/png40px/DE_cabecalhoAbertura.png");
    }
    
    @Override
    public boolean isPossuiAbas() {
        return false;
    }
    
    /**
     * Returns null, as getTabbedPane does, consistent with isPossuiAbas returning false;
     * getIndiceAbaPorNome answers 0 for any name.
     */
    @Override
    public PainelAbaIf[] getAbas() {
        return null;
    }
    
    @Override
    public void acionarAba(String pNomeAba, boolean pFocusPadraoDaAba) {
    }
    
    @Override
    public JTabbedPane getTabbedPane() {
        return null;
    }
    
    @Override
    public int getIndiceAbaPorNome(String nomeAba) {
        return 0;
    }
    
    @Override
    public void setEnabledAbaPorNome(String pNomeAba, boolean pEnabled) {
    }
    
    @Override
    public void removeAbaPorNome(String pNomeAba) {
    }
    
    @Override
    public void initListener() {
    }
    
    @Override
    public boolean isEnabledAbaPorNome(String pNomeAba) {
        return false;
    }
    
    @Override
    public String getHelpID() {
        return null;
    }
    
    public void demonstrativoAberto() {
    }
    
    public void demonstrativoFechado() {
    }
    
    public void demonstrativoSalvo() {
    }
    
    /**
     * The only listener callback here that acts: any change in the number of demonstrativos
     * rebuilds the whole list.
     */
    public void mudouNumeroDemonstrativos() {
        carregaDemonstrativos();
    }
    
    public boolean demonstrativoVaiFechar() {
        return true;
    }
    
    /**
     * Supplies the accessible description set in the constructor, a hint about the F11
     * accessibility help key.
     */
    public String getMensagemTela() {
        return "Use a tecla F11 para informa\u00e7\u00f5es de ajuda de acessibilidade";
    }
    
    
}
