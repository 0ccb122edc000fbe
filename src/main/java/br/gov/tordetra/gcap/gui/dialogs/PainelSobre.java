/*
 * An "about" panel created once and shared through getInstancia. It shows the application name, a
 * version label, a site label, a description, and a credits area that shows text only as a
 * tooltip. All labels and the OK button are laid out on a background panel that fills the panel.
 * The credits and site labels get mouse listeners constructed with this panel, and OK hides the
 * enclosing dialog without disposing it, so the same instance can be shown again.
 */
package br.gov.tordetra.gcap.gui.dialogs;

import classes.AnoExercicio;

import br.gov.tordetra.gcap.gui.util.Dialogs;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import javax.swing.SwingUtilities;

/**
 * Painel com as informações sobre o sistema.
 *
 */

public class PainelSobre
    extends JPanel
{
    /**
     * Shared instance, created on the first getInstancia call.
     */
    private static PainelSobre instancia = null;
    
    private JButton botaoOk;
    
    private JLabel rotuloDescricao;
    
    private JLabel rotuloNome;
    
    JLabel rotuloCreditos;
    
    JLabel rotuloSite;
    
    private JLabel rotuloVersao;
    
    private PainelSobreBackground painelFundo;
    
    /**
     * The first call builds the panel and all its listeners; later calls return that same object,
     * so the constructor runs once.
     */
    public static PainelSobre getInstancia()
    {
        if (instancia==null)
        {
            instancia = new PainelSobre();
        }
        
        return instancia;
    }
    
    /**
     * Painel de "sobre" <code>PainelSobre</code>
     */
    private PainelSobre()
    {
        painelFundo = new PainelSobreBackground();
        rotuloSite = new JLabel();
        rotuloCreditos = new JLabel();
        rotuloVersao = new JLabel();
        botaoOk = new JButton();
        rotuloNome = new JLabel();
        rotuloDescricao = new JLabel();
        
        setPreferredSize( new Dimension( 525, 287 ) );
        setLayout( new BorderLayout() );
        
        // configurarFoco(false) is applied to the background panel before the labels are laid out
        // on it.
        painelFundo.setPreferredSize( new Dimension( 147, 19 ) );
        painelFundo.configurarFundo( false );
        
        rotuloSite.setFont( new Font( "Arial", 1, 11 ) );
        rotuloSite.setForeground( new Color( 90, 150, 180 ) );
        rotuloSite.setText( "portal.example" );
        
        // The credits label has no text of its own, only this tooltip over a fixed 64 by 53 area,
        // built from getTextoCreditos.
        rotuloCreditos.setToolTipText( getTextoCreditos() );
        
        rotuloVersao.setFont( new Font( "Arial", 1, 11 ) );
        rotuloVersao.setForeground( new Color( 0, 74, 106 ) );
        // Placeholder that the end of the constructor overwrites with AnoExercicio.getVersao().
        rotuloVersao.setText( "Versão 1.0" );
        
        botaoOk.setText( "OK" );
        botaoOk.addActionListener( new SobreActionListener( this ) );
        
        rotuloNome.setFont( new Font( "Arial", 1, 32 ) );
        rotuloNome.setForeground( new Color( 142, 193, 30 ) );
        rotuloNome.setText( AnoExercicio.getNomeAplicacao() );
        
        rotuloDescricao.setFont( new Font( "Arial", 0, 11 ) );
        rotuloDescricao.setForeground( new Color( 82, 85, 86 ) );
        rotuloDescricao.setText(
            "<html>Este produto foi desenvolvido pela Empresa Modelo,<br>sob a responsabilidade e supervisão da<br>Unidade Gestora Exemplo<br>- UGE.<html>" );
        
        // Name and credits share the top band. The site label sits in a second row with the
        // version and description in a column beside it, and the OK button sits 255 pixels from
        // the left at the bottom.
        GroupLayout layout = new GroupLayout(painelFundo);
        painelFundo.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(31, 31, 31)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(rotuloCreditos, GroupLayout.PREFERRED_SIZE, 64, GroupLayout.PREFERRED_SIZE)
                                .addGap(94, 94, 94)
                                .addComponent(rotuloNome, GroupLayout.PREFERRED_SIZE, 141, GroupLayout.PREFERRED_SIZE))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(rotuloSite)
                                .addGap(149, 149, 149)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(rotuloDescricao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(rotuloVersao)))))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(255, 255, 255)
                        .addComponent(botaoOk, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(rotuloNome, GroupLayout.PREFERRED_SIZE, 53, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(23, 23, 23)
                        .addComponent(rotuloCreditos, GroupLayout.PREFERRED_SIZE, 53, GroupLayout.PREFERRED_SIZE)))
                .addGap(76, 76, 76)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(rotuloSite)
                    .addComponent(rotuloVersao))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(rotuloDescricao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(botaoOk)
                .addGap(17, 17, 17))
        );
        
        add( painelFundo, BorderLayout.CENTER );
        
        Dialogs.setTabTraversalKeys( botaoOk );
        
        // Listeners are attached once, which is possible because the instance is built only once.
        rotuloCreditos.addMouseListener( new SobreCreditosMouseListener( this ) );
        rotuloSite.addMouseListener( new SobreReceitaMouseListener( this ) );
        
        // Replaces the "Versão 1.0" placeholder set earlier, so the shown version always comes
        // from AnoExercicio.
        rotuloVersao.setText( "Versão " + AnoExercicio.getVersao() );
    }
    
    /**
     * Package-private and static so it can be called without an instance; it joins the credit
     * complement and the application name after the word "Créditos".
     */
    static String getTextoCreditos()
    {
        return "Créditos " + AnoExercicio.getComplementoCreditos() + " " + AnoExercicio.getNomeAplicacao();
    }

    /**
     * The cast assumes the root of this panel is a JDialog; inside any other root window it throws
     * ClassCastException. The dialog is only hidden, not disposed.
     */
    void botaoOkActionPerformed( ActionEvent evt )
    {
        ( (JDialog) SwingUtilities.getRoot( this ) ).setVisible( false );
    }
}
