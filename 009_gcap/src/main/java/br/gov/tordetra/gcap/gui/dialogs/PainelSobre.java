/*
 * Builds the "about" panel, created once on the first getInstance call and reused afterwards. The
 * constructor first lays out labels and an OK button over a PainelSobreBackground, then adds mouse
 * listeners: the logo opens the credits dialog and the site label opens a web address. It finally
 * replaces the version label's placeholder with the value from AplicacaoPropertiesUtil. The OK
 * button only hides the enclosing dialog, so the same panel can be shown again later.
 */
package br.gov.tordetra.gcap.gui.dialogs;

import br.gov.tordetra.gcap.gui.util.GuiUtil;
import br.gov.tordetra.gcap.util.AplicacaoPropertiesUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import javax.swing.SwingUtilities;

public class PainelSobre extends JPanel {

	/**
	 * Holds the shared panel; it stays null until the first getInstance call builds it.
	 */
	private static PainelSobre painelSobre = null;

	/** Retorna a única instância do painelSobre. */
	public static PainelSobre getInstance(){
		// Only the first call constructs the panel; later calls return the same object, so its
		// labels and listeners are set up once.
		if (PainelSobre.painelSobre == null) {
			PainelSobre.painelSobre = new PainelSobre();
		}
		return PainelSobre.painelSobre;
	}

	/** Creates new form PainelSobre */
	private PainelSobre() {
		// Must run before anything else here, because the label and button fields stay null until
		// initComponents creates them and the listener calls below would fail on them.
		this.initComponents();
		GuiUtil.inibirEnterNavegacaoFocoBotoes(this.jButton1);
	    
	    this.lblLogotipo.addMouseListener(new MouseAdapter() {

	    	@Override
	    	public void mouseClicked(MouseEvent evt) {
				// The dialog title is computed again on every click, whereas the logo tooltip is
				// computed once during initComponents.
				GuiUtil.exibeDialog(PainelCreditos.getInstance(), true, getTitulo(), false);
	    	}

	    	@Override
	    	public void mouseEntered(MouseEvent evt) {
	    		// The hand cursor marks the label as clickable; mouseExited restores the default
	    		// cursor when the pointer leaves.
	    		lblLogotipo.setCursor(new Cursor(Cursor.HAND_CURSOR));
	    	}

	    	@Override
	    	public void mouseExited(MouseEvent evt) {
	    		lblLogotipo.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	    	}
	    });
	    
	    this.lblSiteReceita.addMouseListener(new MouseAdapter() {

	    	@Override
	    	public void mouseClicked(MouseEvent evt) {
	    		// Makes the site label act like a link by passing the address to GuiUtil.
	    		GuiUtil.abreURL("https://www.gov.br/receitafederal");
	    	}

	    	@Override
	    	public void mouseEntered(MouseEvent evt) {
	    		lblSiteReceita.setCursor(new Cursor(Cursor.HAND_CURSOR));
	    	}

	    	@Override
	    	public void mouseExited(MouseEvent evt) {
	    		lblSiteReceita.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	    	}
	    });
	    
	    // Overwrites the "Versão 1.0" placeholder from initComponents, which works only because
	    // this line runs after it; for example, a version of "2.3" shows "Versão 2.3".
	    this.lblVersao.setText("Versão " + AplicacaoPropertiesUtil.getVersao());
	}

	/**
	 * Retorna o título da janela de créditos, também usado como dica do logotipo.
	 */
	private String getTitulo(){
		// Joins the fixed word, the application name and the exercício with single spaces; a name
		// "App" and exercício "X" give "Créditos App X".
		return "Créditos " + AplicacaoPropertiesUtil.getNomeAplicacao() + " " + AplicacaoPropertiesUtil.getExercicio();
	}
	

	/**
	 * Este método é chamado de dentro do construtor para inicializar a janela.
	 * ATENÇÃO: Não modifique este código. O conteúdo deste método é sempre regenerado
	 * pelo Editor de Formulário.
	 */
	@SuppressWarnings("unchecked")
	// <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
	private void initComponents() {

		this.painelSobreBackground1 = new PainelSobreBackground();
		this.lblSiteReceita = new JLabel();
		this.lblLogotipo = new JLabel();
		this.lblVersao = new JLabel();
		this.jButton1 = new JButton();
		this.lblExercicio = new JLabel();
		this.lblCredito = new JLabel();

		// Uses the same 525 by 287 preferred size as the splash panel.
		setPreferredSize(new Dimension(525,287));
		setLayout(new BorderLayout());

		this.painelSobreBackground1.setPreferredSize(new Dimension(147,19));
		this.painelSobreBackground1.setRedimensionavel(false);

		this.lblSiteReceita.setFont(new Font("Arial", 1, 11));
		this.lblSiteReceita.setForeground(new Color(90,150,180));
		this.lblSiteReceita.setText("gov.br/receitafederal");

		// Set once at build time, so later changes to the application properties do not update the
		// tooltip.
		this.lblLogotipo.setToolTipText(getTitulo());

		this.lblVersao.setFont(new Font("Arial", 1, 11));
		this.lblVersao.setForeground(new Color(0,74,106));
		// This placeholder is replaced by the constructor once initComponents returns.
		this.lblVersao.setText("Versão 1.0");

		this.jButton1.setText("OK");
		// Delegates the click to jButton1ActionPerformed.
		this.jButton1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton1ActionPerformed(evt);
			}
		});

		this.lblExercicio.setFont(new Font("Arial", 1, 32));
		this.lblExercicio.setForeground(new Color(142,193,30));
		this.lblExercicio.setText(AplicacaoPropertiesUtil.getExercicio());

		this.lblCredito.setFont(new Font("Arial", Font.PLAIN, 11));
		this.lblCredito.setForeground(new Color(82,85,86));
		// The HTML text breaks the credit into four lines; the layout fixes this label at 241
		// pixels wide and 60 high.
		this.lblCredito.setText("<html>Este produto foi desenvolvido pelo SERPRO,<br>sob a responsabilidade e supervisão da<br>Coordenação-Geral de Administração do<br>Crédito Tributário - Corat.<html>");

		GroupLayout painelSobreBackground1Layout = new GroupLayout(this.painelSobreBackground1);
		this.painelSobreBackground1.setLayout(painelSobreBackground1Layout);
		// Horizontally, the logo sits 32 pixels in at 60 wide, followed by a 93-pixel gap and the
		// 156-pixel exercício label; the OK button starts 236 pixels from the left at 52 wide.
		painelSobreBackground1Layout.setHorizontalGroup(
			painelSobreBackground1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(painelSobreBackground1Layout.createSequentialGroup()
				.addGroup(painelSobreBackground1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGroup(painelSobreBackground1Layout.createSequentialGroup()
						.addGap(32, 32, 32)
						.addGroup(painelSobreBackground1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
							.addGroup(painelSobreBackground1Layout.createSequentialGroup()
								.addComponent(this.lblLogotipo, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
								.addGap(93, 93, 93)
								.addComponent(this.lblExercicio, GroupLayout.PREFERRED_SIZE, 156, GroupLayout.PREFERRED_SIZE)
								.addGap(0, 0, Short.MAX_VALUE))
							.addGroup(GroupLayout.Alignment.TRAILING, painelSobreBackground1Layout.createSequentialGroup()
								.addComponent(this.lblSiteReceita)
								.addGap(127, 127, 127)
								.addGroup(painelSobreBackground1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
									.addGroup(GroupLayout.Alignment.TRAILING, painelSobreBackground1Layout.createSequentialGroup()
										.addComponent(this.lblVersao, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
										.addGap(161, 161, 161))
									.addComponent(this.lblCredito, GroupLayout.PREFERRED_SIZE, 241, GroupLayout.PREFERRED_SIZE)))))
					.addGroup(painelSobreBackground1Layout.createSequentialGroup()
						.addGap(236, 236, 236)
						.addComponent(this.jButton1, GroupLayout.PREFERRED_SIZE, 52, GroupLayout.PREFERRED_SIZE)))
				.addContainerGap())
		);
		// Vertically, a 69-pixel gap separates the logo row from the site, version and credit row,
		// and the bottom gap starts at 63 pixels but can grow.
		painelSobreBackground1Layout.setVerticalGroup(
			painelSobreBackground1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(painelSobreBackground1Layout.createSequentialGroup()
				.addGroup(painelSobreBackground1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGroup(painelSobreBackground1Layout.createSequentialGroup()
						.addContainerGap()
						.addComponent(this.lblLogotipo, GroupLayout.PREFERRED_SIZE, 53, GroupLayout.PREFERRED_SIZE))
					.addComponent(this.lblExercicio, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE))
				.addGap(69, 69, 69)
				.addGroup(painelSobreBackground1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
					.addComponent(this.lblSiteReceita)
					.addGroup(painelSobreBackground1Layout.createSequentialGroup()
						.addComponent(this.lblVersao)
						.addGap(0, 0, 0)
						.addComponent(this.lblCredito, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)))
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(this.jButton1)
				.addContainerGap(63, Short.MAX_VALUE))
		);

		// Placed in the BorderLayout center, the background takes up the whole panel.
		add(this.painelSobreBackground1, BorderLayout.CENTER);
	}// </editor-fold>//GEN-END:initComponents

	/**
	 * Requires the panel's root to be a JDialog, or the cast throws a ClassCastException; hiding
	 * instead of disposing keeps the shared instance reusable.
	 */
	private void jButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
		((JDialog) SwingUtilities.getRoot(this)).setVisible(false);
	}//GEN-LAST:event_jButton1ActionPerformed


	// Variables declaration - do not modify//GEN-BEGIN:variables
	private JButton jButton1;
	private JLabel lblCredito;
	private JLabel lblExercicio;
	private JLabel lblLogotipo;
	private JLabel lblSiteReceita;
	private JLabel lblVersao;
	/**
	 * Hosts every label and the button through its GroupLayout.
	 */
	private PainelSobreBackground painelSobreBackground1;
	// End of variables declaration//GEN-END:variables

}
