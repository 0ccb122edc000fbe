/*
 * Shows a fixed-size "about" panel: a background panel holding a logo label, a version label, a
 * site label and an OK button, placed by GroupLayout. OK hides the enclosing window through
 * Dialogs.hideRootWindow. Clicking the site label opens a fixed address in a browser. Clicking the
 * logo opens a PainelCreditos dialog and then hides this window. Both clickable labels show a hand
 * cursor while the mouse is over them. The constructor must build the components before changing
 * the focus keys, because the focus-key step uses btOk.
 */
package br.gov.tordetra.gcap.gui.dialog;

import br.gov.tordetra.gcap.gui.dialogs.PainelSobreBackground;
import br.gov.tordetra.gcap.gui.util.Dialogs;

import java.awt.AWTKeyStroke;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.util.HashSet;
import java.util.Set;

import javax.swing.KeyStroke;

public class PainelSobre extends javax.swing.JPanel 
{
    private javax.swing.JButton btOk;
    private javax.swing.JLabel lblLogotipoRFB;
    private javax.swing.JLabel lblSiteRFB;
    private javax.swing.JLabel lblVersao;
    private PainelSobreBackground sobreBackground;
    
    public PainelSobre() 
    {
        initComponents();
        inibirEnterNavegacaoFocoBotoes();
    } 
    
    /**
     * Replaces the OK button's forward focus-traversal keys with a set holding only Tab with no
     * modifiers. After this, plain Tab is the only key that moves focus forward from this button,
     * and any other default forward-traversal key no longer does. Calling this before
     * initComponents would fail because btOk would still be null.
     */
    private void inibirEnterNavegacaoFocoBotoes()
    {
        Set<AWTKeyStroke> set = new HashSet<AWTKeyStroke>();
        set.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0));
        btOk.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, set);
    }
                        
    /**
     * Creates every child, wires each listener to the matching private handler, and sizes this
     * panel and the background to the same 525x287 so the background fills it exactly.
     */
    private void initComponents() 
    {
        sobreBackground = new PainelSobreBackground();
        btOk = new javax.swing.JButton();
        lblVersao = new javax.swing.JLabel();
        lblSiteRFB = new javax.swing.JLabel();
        lblLogotipoRFB = new javax.swing.JLabel();

        setPreferredSize(new java.awt.Dimension(525, 287));

        sobreBackground.setPreferredSize(new java.awt.Dimension(525, 287));

        btOk.setText("OK");
        btOk.addActionListener(new java.awt.event.ActionListener() 
        {
            public void actionPerformed(java.awt.event.ActionEvent evt) 
            {
                btOkActionPerformed(evt);
            }
        });

        lblVersao.setFont(new java.awt.Font("Arial", Font.BOLD, 11));
        lblVersao.setForeground(new java.awt.Color(0, 74, 106));
        lblVersao.setText("Versão 1.0");

        lblSiteRFB.setFont(new java.awt.Font("Arial", Font.BOLD, 11));
        lblSiteRFB.setForeground(new java.awt.Color(90, 150, 180));
        lblSiteRFB.setText("www.receita.fazenda.gov.br");
        lblSiteRFB.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                lblSiteRFBMouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                lblSiteRFBMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                lblSiteRFBMouseExited(evt);
            }
        });

        // No text or icon is set on this label here, so its clickable area is only the 57 by 55
        // size given by the layout constraints below.
        lblLogotipoRFB.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                lblLogotipoRFBMouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                lblLogotipoRFBMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                lblLogotipoRFBMouseExited(evt);
            }
        });

        javax.swing.GroupLayout sobreBackgroundLayout = new javax.swing.GroupLayout(sobreBackground);
        sobreBackground.setLayout(sobreBackgroundLayout);
        // Horizontally, the version label is pushed right by a stretchable leading gap and held
        // 204 pixels from the right edge. The logo and site labels start at x = 31, and OK starts
        // at x = 248 with at least 247 pixels after it.
        sobreBackgroundLayout.setHorizontalGroup(
            sobreBackgroundLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, 
                      sobreBackgroundLayout.createSequentialGroup()
                             .addContainerGap(-1, Short.MAX_VALUE)
                             .addComponent(lblVersao)
                             .addGap(204, 204, 204))
            .addGroup(sobreBackgroundLayout.createSequentialGroup()
                             .addGroup(sobreBackgroundLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                              .addGroup(sobreBackgroundLayout.createSequentialGroup()
                                              .addGap(31, 31, 31)
                                              .addGroup(sobreBackgroundLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                              .addComponent(lblLogotipoRFB, javax.swing.GroupLayout.PREFERRED_SIZE, 57, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                       .addComponent(lblSiteRFB)))
     .addGroup(sobreBackgroundLayout.createSequentialGroup()
                             .addGap(248, 248, 248)
                             .addComponent(btOk)))
                             .addContainerGap(247, Short.MAX_VALUE)));
        // Vertically the parts stack top to bottom: a 23 gap, the 55-high logo, an 84 gap, the
        // version label, a 35 gap, the site label, a 21 gap, then OK and the default container
        // gap.
        sobreBackgroundLayout.setVerticalGroup(sobreBackgroundLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(sobreBackgroundLayout.createSequentialGroup()
                        .addGap(23, 23, 23)
                        .addComponent(lblLogotipoRFB, javax.swing.GroupLayout.PREFERRED_SIZE, 55, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(84, 84, 84)
                        .addComponent(lblVersao)
                        .addGap(35, 35, 35)
                        .addComponent(lblSiteRFB)
                        .addGap(21, 21, 21)
                        .addComponent(btOk)
                        .addContainerGap())
        );

        // The background's minimum and maximum are both its preferred size, so the outer panel
        // cannot stretch it beyond 525x287.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(sobreBackground, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(sobreBackground, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        );
    }                      

    private void btOkActionPerformed(java.awt.event.ActionEvent evt) 
    {                                     
        Dialogs.hideRootWindow(this);
    }                                    

    private void lblSiteRFBMouseEntered(java.awt.event.MouseEvent evt) 
    {                                        
        lblSiteRFB.setCursor(new Cursor(Cursor.HAND_CURSOR));
    }                                       

    private void lblSiteRFBMouseExited(java.awt.event.MouseEvent evt) 
    {                                       
        lblSiteRFB.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }                                      

    private void lblSiteRFBMouseClicked(java.awt.event.MouseEvent evt) 
    {                                        
        Dialogs.openBrowser("http://www.receita.fazenda.gov.br/");
    }                                       

    private void lblLogotipoRFBMouseEntered(java.awt.event.MouseEvent evt) 
    {                                            
        lblLogotipoRFB.setCursor(new Cursor(Cursor.HAND_CURSOR));
    }                                           

    private void lblLogotipoRFBMouseExited(java.awt.event.MouseEvent evt) 
    {                                           
        lblLogotipoRFB.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }                                          

    /**
     * The credits dialog is opened first and this window is hidden afterwards, in that order.
     */
    private void lblLogotipoRFBMouseClicked(java.awt.event.MouseEvent evt) 
    {                                            
        Dialogs.openDialog(new PainelCreditos(), true, "Créditos GCAP 2016", false);
        Dialogs.hideRootWindow(this);
    }                                           
}
