/*
 * Frames one Screen at a time: a title bar on top and, below it, a header strip, a message strip,
 * a scroll pane holding the screen's panel, and a bottom row with timestampPanel and the Voltar,
 * Cancelar, Imprimir and Ajuda buttons. The constructor builds and lays out every part once.
 * showScreen is then called per screen and resets the shared widgets from that Screen's has/get
 * methods, swapping the scroll pane's content and rebinding the buttons to it. setTitle, setHeader
 * and setHelpId change single parts afterwards.
 */
package br.gov.tordetra.gcap.gui;

import br.gov.tordetra.gcap.gui.componente.BarraTitulo;
import br.gov.tordetra.gcap.gui.componente.MensagemPanel;

import classes.ContainerTela;
import classes.NomeListener;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.util.LogPPGD;

public class PainelContainer extends JPanel implements 
		ActionItem,
		NomeListener,
		ContainerTela{
	private static final long serialVersionUID = 1L;
	
	private BarraTitulo titleBar;
	private JButton ajudaButton;
	private JButton cancelarButton;
	private JButton imprimirButton;
	private JButton voltarButton;
	private HoraSalvamentoPanel timestampPanel;
	private JPanel buttonPanel;
	private JLabel headerLabel;
	private JPanel mainPanel;
	private MensagemPanel messagePanel;
	private JPanel headerPanel;
	private JScrollPane scrollPane;
	
	

    /**
     * The icon goes on the title bar's icon label, beside the title.
     */
    public final void setTitleIcon(final ImageIcon image) {
        this.titleBar.getIconLabel().setIcon(image);
    }
	
    /**
     * Precondition: screen must also be a JPanel, since it is cast to one for the scroll pane.
     * Widgets are reset from the screen's flags on each call; text a flag skips, such as the
     * header when hasHeader is false, keeps its old value.
     */
    public final void showScreen(final Screen screen) {
		this.messagePanel.setVisible(screen.hasMessage());
		if (screen.hasMessage()) {
			this.messagePanel.setMessage(screen.getMessage());
		}
		// A first pass only: setHeader below re-decides visibility with a trimmed check, so a
		// header of "  " is shown here and then hidden.
		this.headerPanel.setVisible(screen.hasHeader() && (screen.getHeader() != null) && !"".equals(screen.getHeader()));
		if (screen.hasHeader()) {
			this.setHeader(screen.getHeader());
		}
		// removeAll before add leaves only the new screen in the viewport; validate then lays it
		// out.
		this.scrollPane.getViewport().removeAll();
		this.scrollPane.getViewport().add((JPanel)screen);
		this.titleBar.getTitleLabel().setText(screen.getTitle());
		// The title also becomes the accessible name, so assistive tools announce it.
		titleBar.getTitleLabel().getAccessibleContext().setAccessibleName(screen.getTitle());
		this.scrollPane.getViewport().validate();
		if (screen.hasPrimaryAction()) {
			this.voltarButton.setVisible(true);
			if (screen.hasConfirm()) {
				// A new action on each call binds the button to this screen; setAction also takes
				// the button text from the action's title, here Ok.
				this.voltarButton.setAction(new BackAction(this, "Ok", screen));
				this.voltarButton.setMnemonic('O');
				this.voltarButton.setToolTipText("Ok");				
			} else {
				this.voltarButton.setAction(new BackAction(this, "Voltar", screen));				
				this.voltarButton.setMnemonic('O');
				this.voltarButton.setToolTipText("Voltar");
			}			
		} else {
			this.voltarButton.setVisible(false);
		}		
		// Cancelar appears only for confirm screens, which, when they have a primary action, also
		// show Ok rather than Voltar.
		if (screen.hasConfirm()) {
			this.cancelarButton.setVisible(true);
			this.cancelarButton.setAction(new CancelAction(this, "Cancelar", screen));
			this.cancelarButton.setMnemonic('C');
			this.cancelarButton.setToolTipText("Cancelar");
		} else {
			this.cancelarButton.setVisible(false);
		}
		
        // Imprimir is hidden for every screen shown through this method.
        this.imprimirButton.setVisible(false);

		if (screen.hasHelp()) {
		    // A screen that reports help but has no help ID logs an error and still shows the
		    // Ajuda button.
		    if(screen.getHelpId() != null){
	            PlataformaPPGD.getPlataforma().setHelpID(ajudaButton, screen.getHelpId());		    	
		    }else{
		    	LogPPGD.erro("Atenção! A tela " + screen.getClass().getName() + " possui Ajuda mas não possui HelpID!");
		    }
			this.ajudaButton.setVisible(true);
			this.ajudaButton.setToolTipText("Ajuda");						
			this.ajudaButton.setMnemonic('A');
		} else {
			this.ajudaButton.setVisible(false);
		}
	}
	
    @Override
    public final void setTitle(final String title) {
        this.titleBar.getTitleLabel().setText(title);
    }

    public PainelContainer() {
        this.titleBar = new BarraTitulo();
        mainPanel = new JPanel();
        scrollPane = new JScrollPane();
        buttonPanel = new JPanel();
        voltarButton = new JButton();
        cancelarButton = new JButton();
        imprimirButton = new JButton();
        ajudaButton = new JButton();
        timestampPanel = new HoraSalvamentoPanel();
        messagePanel = new MensagemPanel();
        headerPanel = new JPanel();
        headerLabel = new JLabel();

        // Focus cycle root, so Tab traversal cycles within this container.
        this.setFocusCycleRoot(true);
        this.setLayout(new BorderLayout());

        this.add(this.titleBar, BorderLayout.PAGE_START);

        mainPanel.setBackground(new java.awt.Color(238, 238, 238));
		
		
		// This compound border and the (238, 238, 238) backgrounds are replaced at the end of the
		// constructor by an empty border and (241, 245, 249).
		mainPanel.setBorder(BorderFactory.createCompoundBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED),
				BorderFactory.createEmptyBorder(5, 5, 0, 5)));
        
		// Replaced by a 1 px empty border further down.
		scrollPane.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));

        buttonPanel.setBackground(new java.awt.Color(238, 238, 238));
        buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));

        voltarButton.setText("Voltar");
		voltarButton.setToolTipText("Retornar a tela principal");
        voltarButton.setPreferredSize(new Dimension(98, 25));
		
        buttonPanel.add(voltarButton);

        cancelarButton.setText("Cancelar");
        cancelarButton.setPreferredSize(new Dimension(98, 25));
        buttonPanel.add(cancelarButton);

        imprimirButton.setText("Imprimir");
		imprimirButton.setToolTipText("Imprimir");
        imprimirButton.setPreferredSize(new Dimension(98, 25));
        buttonPanel.add(imprimirButton);

        ajudaButton.setText("Ajuda");
		ajudaButton.setToolTipText("Ajuda");
        ajudaButton.setPreferredSize(new Dimension(98, 25));
        buttonPanel.add(ajudaButton);


		timestampPanel.setBackground(new java.awt.Color(238, 238, 238));

		messagePanel.setBorder(BorderFactory.createLineBorder(new java.awt.Color(225, 225, 225)));

        headerPanel.setBackground(new java.awt.Color(241, 245, 249));
        headerPanel.setBorder(null);
        headerLabel.setFont(new Font("Verdana", 1, 14));
        headerLabel.setForeground(new java.awt.Color(0, 74, 106));
        headerLabel.setHorizontalAlignment(SwingConstants.CENTER);
        // Placeholder text; setHeader sets the real header.
        headerLabel.setText("jLabel1");

        GroupLayout headerPanelLayout = new GroupLayout(headerPanel);
        headerPanel.setLayout(headerPanelLayout);
        headerPanelLayout.setHorizontalGroup(
        		headerPanelLayout.createParallelGroup(GroupLayout.LEADING)
        		.add(headerLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        headerPanelLayout.setVerticalGroup(
        		headerPanelLayout.createParallelGroup(GroupLayout.LEADING).add(headerLabel));

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);

        

        // Horizontally timestampPanel and the button panel share one row, preferring 178 and 460
        // px, while the scroll pane, message strip and header strip each span the full width.
        mainPanelLayout.setHorizontalGroup(
	        		  mainPanelLayout.createParallelGroup(GroupLayout.LEADING)
	        		   .add(mainPanelLayout.createSequentialGroup()
	        		   .add(timestampPanel, GroupLayout.DEFAULT_SIZE, 178, Short.MAX_VALUE)
	        		   .addPreferredGap(LayoutStyle.UNRELATED)
	        		   .add(buttonPanel, GroupLayout.DEFAULT_SIZE, 460, Short.MAX_VALUE))
	        		 .add(scrollPane)
	        		 .add(GroupLayout.TRAILING, messagePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
	        		 .add(headerPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
         );

        // Vertically, top to bottom: header, message, the scroll pane (the only part that grows,
        // preferring 219 px), then the bottom row as a non-resizable group kept at its preferred
        // height.
        mainPanelLayout.setVerticalGroup(
	         mainPanelLayout.createParallelGroup(GroupLayout.LEADING)
	         .add(GroupLayout.TRAILING, mainPanelLayout.createSequentialGroup()
	         .add(headerPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
	         .addPreferredGap(LayoutStyle.RELATED)
	         .add(messagePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
	         .addPreferredGap(LayoutStyle.RELATED)
	         .add(scrollPane, GroupLayout.DEFAULT_SIZE, 219, Short.MAX_VALUE)
	         .addPreferredGap(LayoutStyle.RELATED)
	         .add(mainPanelLayout.createParallelGroup(GroupLayout.LEADING, false)
	         .add(buttonPanel, GroupLayout.DEFAULT_SIZE, 39, Short.MAX_VALUE)
	         .add(timestampPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
         );

        this.add(mainPanel, java.awt.BorderLayout.CENTER);
        this.mainPanel.setBackground(new Color(241, 245, 249));
        this.timestampPanel.setBackground(new Color(241, 245, 249));
        this.buttonPanel.setBackground(new Color(241, 245, 249));
		this.mainPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 0, 5));
		this.scrollPane.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
    }
	
	/**
	 * Null, empty or all-blank headers hide the strip; the label text is set in every case, null
	 * included.
	 */
	public final void setHeader(String header) {
        if (header != null && !header.trim().equals("")){
            headerPanel.setVisible(true);
        }
        else{
            headerPanel.setVisible(false);
        }
        this.headerLabel.setText(header);
    }
	
	@Override
	public final void setHelpId(String id) {
        // Registers the help ID on the Ajuda button, as showScreen does when the screen has one.
        PlataformaPPGD.getPlataforma().setHelpID(ajudaButton, id);
    }

	public final HoraSalvamentoPanel getTimestampPanel() {
		return timestampPanel;
	}
	
}
