package br.gov.tordetra.gcap.gui.dialogs;

import br.gov.tordetra.gcap.util.AplicacaoPropertiesUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Splash screen panel showing the exercise year over a background, created once and reused.
 */
public class PainelSplash extends JPanel {

	/**
	 * Lazily created singleton without synchronization; meant to be reached from one thread only.
	 */
	private static PainelSplash painelSplash = null;

	/** Retorna a única instância do painelSplash. */
	public static PainelSplash getInstance(){
		if (PainelSplash.painelSplash == null) {
			PainelSplash.painelSplash = new PainelSplash();
		}
		return PainelSplash.painelSplash;
	}

	/** Creates new form PainelSplash */
	private PainelSplash() {
		this.initComponents();
	}

	/**
	 * Este método é chamado de dentro do construtor para inicializar a janela.
	 * ATENÇÃO: Não modifique este código. O conteúdo deste método é sempre regenerado
	 * pelo Editor de Formulário.
	 */
	// <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        this.painelSplashBackground1 = new PainelSplashBackground();
        this.lblExercicio = new JLabel();

        setPreferredSize(new Dimension(525,287));
        setLayout(new BorderLayout());

        this.lblExercicio.setFont(new Font("Arial", 1, 38));
        this.lblExercicio.setForeground(new Color(142,193,30));
        // The year text is read once when the singleton is built and never updated afterwards.
        this.lblExercicio.setText(AplicacaoPropertiesUtil.getExercicio());

        GroupLayout painelSplashBackground1Layout = new GroupLayout(this.painelSplashBackground1);
        this.painelSplashBackground1.setLayout(painelSplashBackground1Layout);
        painelSplashBackground1Layout.setHorizontalGroup(
            painelSplashBackground1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(painelSplashBackground1Layout.createSequentialGroup()
                .addGap(426, 426, 426)
                .addComponent(this.lblExercicio, GroupLayout.PREFERRED_SIZE, 92, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        painelSplashBackground1Layout.setVerticalGroup(
            painelSplashBackground1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(painelSplashBackground1Layout.createSequentialGroup()
                .addGap(22, 22, 22)
                .addComponent(this.lblExercicio, GroupLayout.PREFERRED_SIZE, 59, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(97, Short.MAX_VALUE))
        );

        add(this.painelSplashBackground1, BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents


	// Variables declaration - do not modify//GEN-BEGIN:variables
	private JLabel lblExercicio;
    private PainelSplashBackground painelSplashBackground1;
	// End of variables declaration//GEN-END:variables

}
