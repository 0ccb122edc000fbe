/*
 * A splash panel created once through getInstancia. It shows the application name in a large font
 * at the top right of a background panel that fills it. The trailing group, with a leading gap of
 * at least 590 pixels, pushes the name label, fixed at 105 pixels wide, to the right edge. The
 * vertical group puts it 22 pixels from the top with at least 97 pixels below.
 */
package br.gov.tordetra.gcap.gui.dialogs;

import classes.AnoExercicio;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class PainelSplash extends JPanel
{
    private static PainelSplash instancia = null;
    
    private JLabel rotuloNome;
    
    private PainelSplashBackground painelFundo;
    
    /**
     * The first call builds the panel; later calls return the same object, so the layout is built
     * only once.
     */
    public static PainelSplash getInstancia()
    {
        if (instancia==null)
        {
            instancia = new PainelSplash();
        }
        
        return instancia;
    }
    
    /*
     * Painel de "splash" <code>PainelSplash</code>
     */
    private PainelSplash()
    {
        painelFundo = new PainelSplashBackground();
        rotuloNome = new JLabel();

        setPreferredSize( new Dimension( 525, 287 ) );
        setLayout( new BorderLayout() );

        rotuloNome.setFont( new Font( "Arial", 1, 38 ) );
        rotuloNome.setForeground( new Color( 142, 193, 30 ) );
        rotuloNome.setText( AnoExercicio.getNomeAplicacao() );

        GroupLayout layout = new GroupLayout(painelFundo);
        painelFundo.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap(590, Short.MAX_VALUE)
                .addComponent(rotuloNome, GroupLayout.PREFERRED_SIZE, 105, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(22, 22, 22)
                .addComponent(rotuloNome, GroupLayout.PREFERRED_SIZE, 59, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(97, Short.MAX_VALUE))
        );

        add( painelFundo, BorderLayout.CENTER );
    }
}
