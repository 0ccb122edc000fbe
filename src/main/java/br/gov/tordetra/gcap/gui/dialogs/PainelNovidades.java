/*
 * Shows a scrolling "what's new" panel with up to five collapsible items, each a clickable title
 * above a hidden HTML text. The singleton is built once by getInstance, and its constructor builds
 * the widgets, attaches click and cursor listeners, collapses every text and fills titles and
 * texts from message keys. Clicking a title expands its text and collapses the others, sizing the
 * pane from its wrapped HTML height. Links in the texts open in the system browser. The "don't
 * show again" checkbox and the close button both write one boolean preference through
 * DemonstrativoController, and closing hides the enclosing dialog.
 */
package br.gov.tordetra.gcap.gui.dialogs;

import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.util.AplicacaoPropertiesUtil;
import classes.Mensagens;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.infraestrutura.util.FontesUtil;

public class PainelNovidades extends JPanel {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Lazily created, single shared instance, so expanded items and checkbox state carry over
	 * between showings.
	 */
	private static PainelNovidades painelNovidades = null;

    private static String HELP_ID_NOVIDADE_1   = "Índice";
    private static String HELP_ID_NOVIDADE_2   = "Índice";
    private static String HELP_ID_NOVIDADE_3   = "Índice";
    private static String HELP_ID_NOVIDADE_4   = "Índice";

	/**
	 * Builds the panel on the first call and returns that same object on every later call, so the
	 * constructor's message reading and preference read happen only once per run.
	 */
	public static PainelNovidades getInstance() {
		if (painelNovidades == null) {
			painelNovidades = new PainelNovidades();
		}
		return painelNovidades;
	}
	
	/**
	 * initComponents must run first, because every label and editor-pane field is null until it
	 * assigns them. Listeners are attached before any text is loaded, which works because the
	 * click handler reads the pane's text only when the click happens.
	 */
	private PainelNovidades() {
		this.initComponents();
		
		configCursor(lblTitulo1);
		configCursor(lblTitulo2);
		configCursor(lblTitulo3);
		configCursor(lblTitulo4);
		configCursor(lblTitulo5);
		
		configAcaoAjuda(lblTitulo1, epNovidades1);
		configAcaoAjuda(lblTitulo2, epNovidades2);
		configAcaoAjuda(lblTitulo3, epNovidades3);
		configAcaoAjuda(lblTitulo4, epNovidades4);
		configAcaoAjuda(lblTitulo5, epNovidades5);
		
        // The checkbox is synced from the stored preference only here, so a preference changed
        // elsewhere after construction is not reflected in the checkbox.
        this.setCheckboxNaoExibirNovamente();
        this.escondeTextos();
        
        
        //Lê a mensagem de novidades do programa
        lerNovidade(lblTitulo1, epNovidades1, "msg_novidades_titulo_01", "msg_novidades_01");
        // Each call pairs a title label with its text pane and two message keys. A pair whose text
        // message is absent keeps its title hidden.
        lerNovidade(lblTitulo2, epNovidades2, "msg_novidades_titulo_02", "msg_novidades_02");
        lerNovidade(lblTitulo3, epNovidades3, "msg_novidades_titulo_03", "msg_novidades_03");
        lerNovidade(lblTitulo4, epNovidades4, "msg_novidades_titulo_04", "msg_novidades_04");
        lerNovidade(lblTitulo5, epNovidades5, "msg_novidades_titulo_05", "msg_novidades_05");
	}

	/**
	 * Combines the application name and exercise from AplicacaoPropertiesUtil. For example, name N
	 * and exercise E give "Novidades do N E".
	 */
	public String getTitulo() {		
    	return "Novidades do "+ AplicacaoPropertiesUtil.getNomeAplicacao() + " " + AplicacaoPropertiesUtil.getExercicio();
	}
	
    /**
     * Collapses all five text panes. It is used at construction and before expanding any item, so
     * at most one text is open at a time.
     */
    public void escondeTextos() {
		epNovidades1.setVisible(false);
		epNovidades2.setVisible(false);
		epNovidades3.setVisible(false);
		epNovidades4.setVisible(false);
		epNovidades5.setVisible(false);
	}
    
    /**
     * Turns a title into an accordion toggle. A click on an open item closes it, and a click on a
     * closed item closes all items and then opens this one.
     */
    private void configAcaoAjuda(JComponent component, final JEditorPane componentTexto) {
    	component.addMouseListener(new MouseAdapter() {
    		
            @Override
            public void mouseClicked(MouseEvent e) {
            	if (componentTexto.isVisible()) {
            		componentTexto.setVisible(false);
            	} else {
            		escondeTextos();
            		
					// The width 593 matches the width getAlturaDoConteudo wraps the HTML at, so
					// the height it returns fits this pane. A fixed preferred size is needed
					// because GroupLayout otherwise sizes the hidden pane from its layout hints
					// rather than its content.
					Dimension tamanho = new Dimension(593, getAlturaDoConteudo(componentTexto.getText()));
					componentTexto.setPreferredSize(tamanho);
            		
					// Revalidates before showing, so the new preferred size is used when the pane
					// appears.
					componentTexto.validate();
            		componentTexto.setVisible(true);
            	}
            }
        });
    }
    
	/**
	 * Gives a title link-like hover feedback. The hand cursor is set on both the platform's main
	 * window and the label, and the window cursor is reset on exit or focus loss. The label keeps
	 * an empty one-pixel border, so its size stays stable.
	 */
	public void configCursor(final JComponent component) {
		
		component.setBorder(BorderFactory.createLineBorder(new Color(76, 76, 76)));
		component.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
		
		component.addMouseListener(new MouseAdapter() {

			public void mouseEntered(MouseEvent evt) {
				PlataformaPPGD.getPlataforma().getJanelaPrincipal().setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
				component.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			}
			
			public void mouseExited(MouseEvent evt) {
				PlataformaPPGD.getPlataforma().getJanelaPrincipal().setCursor(Cursor.getDefaultCursor());
				component.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
			}
		});
		
		component.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent e) {
				PlataformaPPGD.getPlataforma().getJanelaPrincipal().setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
				component.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			}
			public void focusLost(FocusEvent e) {
				PlataformaPPGD.getPlataforma().getJanelaPrincipal().setCursor(Cursor.getDefaultCursor());
				component.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
				component.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
			}
		});
	}

	/**
	 * Reads the "don't show news" flag with false as the default when it was never stored, and
	 * mirrors it in the checkbox.
	 */
	private void setCheckboxNaoExibirNovamente() {
    	if(DemonstrativoController.getGCAPPreferences().getBoolean(DemonstrativoController.NAO_EXIBIR_NOVIDADES_GCAP, false)){
            chkNaoMostrar.setSelected(true);
    	} else {
            chkNaoMostrar.setSelected(false);
    	}
    }

	/**
	 * Creates and lays out every widget on a PainelNovidadesBackground of preferred size 630x1016.
	 * Titles get placeholder text and the panes get empty HTML until lerNovidade fills them.
	 */
	private void initComponents() {

        painelNovidadesBackground1 = new PainelNovidadesBackground();
        lblExercicio = new JLabel();
        lblNovidadesPrograma = new JLabel();
        chkNaoMostrar = new JCheckBox();
        btnFechar = new JButton();
        lblTitulo1 = new JLabel();
        epNovidades1 = new JEditorPane();
        lblTitulo2 = new JLabel();
        epNovidades2 = new JEditorPane();
        lblTitulo3 = new JLabel();
        epNovidades3 = new JEditorPane();
        lblTitulo4 = new JLabel();
        epNovidades4 = new JEditorPane();
        lblTitulo5 = new JLabel();
        epNovidades5 = new JEditorPane();

        setBackground(Color.white);
        painelNovidadesBackground1.setPreferredSize(new Dimension(630, 1016));

        lblExercicio.setFont(new Font("Arial", Font.BOLD, 30)); // NOI18N
        lblExercicio.setForeground(new Color(142, 193, 30));
        // The large header shows the exercise from application properties.
        lblExercicio.setText(AplicacaoPropertiesUtil.getExercicio());
        lblNovidadesPrograma.setFont(new Font("Ubuntu", Font.BOLD, 24)); // NOI18N
        lblNovidadesPrograma.setForeground(new Color(0, 74, 106));
        lblNovidadesPrograma.setHorizontalAlignment(SwingConstants.CENTER);
        lblNovidadesPrograma.setText("Novidades do Programa");
        lblNovidadesPrograma.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        chkNaoMostrar.setText("Não mostrar esta tela novamente");
        chkNaoMostrar.setContentAreaFilled(false);
        // Both widget listeners forward to private handlers, so the behaviour lives in the handler
        // methods below.
        chkNaoMostrar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                chkNaoMostrarActionPerformed(evt);
            }
        });
        btnFechar.setText("Fechar");
        btnFechar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnFecharActionPerformed(evt);
            }
        });
        lblTitulo1.setFont(FontesUtil.FONTE_TITULO_NORMAL);
        lblTitulo1.setIcon(new ImageIcon(getClass().getResource("/icones/png20px/seta_novidade.png")));
        lblTitulo1.setText("Titulo 1");
        epNovidades1.setEditable(false);
        epNovidades1.setBorder(null);
        // The panes render HTML, are read-only and transparent, so the background panel shows
        // through behind the news text.
        epNovidades1.setContentType("text/html");
        epNovidades1.setFont(FontesUtil.FONTE_MENOR);
        epNovidades1.setText("<html>\r   <head>\r \r   </head>\r   <body>\r     <p style=\"margin-top: 0\"></p>\r   </body>\r </html>\r ");
        epNovidades1.setToolTipText("");
        epNovidades1.setOpaque(false);
        lblTitulo2.setFont(FontesUtil.FONTE_TITULO_NORMAL);
        lblTitulo2.setIcon(new ImageIcon(getClass().getResource("/icones/png20px/seta_novidade.png")));
        lblTitulo2.setText("Titulo 2");
        epNovidades2.setEditable(false);
        epNovidades2.setBorder(null);
        epNovidades2.setContentType("text/html");
        epNovidades2.setFont(FontesUtil.FONTE_MENOR);
        epNovidades2.setOpaque(false);
        lblTitulo3.setFont(FontesUtil.FONTE_TITULO_NORMAL);
        lblTitulo3.setIcon(new ImageIcon(getClass().getResource("/icones/png20px/seta_novidade.png")));
        lblTitulo3.setText("Titulo 3");
        epNovidades3.setEditable(false);
        epNovidades3.setBorder(null);
        epNovidades3.setContentType("text/html");
        epNovidades3.setFont(FontesUtil.FONTE_MENOR);
        epNovidades3.setOpaque(false);
        lblTitulo4.setFont(FontesUtil.FONTE_TITULO_NORMAL);
        lblTitulo4.setIcon(new ImageIcon(getClass().getResource("/icones/png20px/seta_novidade.png")));
        lblTitulo4.setText("Titulo 4");
        epNovidades4.setEditable(false);
        epNovidades4.setBorder(null);
        epNovidades4.setContentType("text/html");
        epNovidades4.setFont(FontesUtil.FONTE_MENOR);
        epNovidades4.setOpaque(false);
        lblTitulo5.setFont(FontesUtil.FONTE_TITULO_NORMAL);
        lblTitulo5.setIcon(new ImageIcon(getClass().getResource("/icones/png20px/seta_novidade.png")));
        lblTitulo5.setText("Titulo 5");
        epNovidades5.setEditable(false);
        epNovidades5.setBorder(null);
        epNovidades5.setContentType("text/html");
        epNovidades5.setFont(FontesUtil.FONTE_MENOR);
        epNovidades5.setOpaque(false);
        GroupLayout painelNovidadesBackground1Layout = new GroupLayout(painelNovidadesBackground1);
        painelNovidadesBackground1.setLayout(painelNovidadesBackground1Layout);
        // GroupLayout size arguments: -1 is DEFAULT_SIZE, -2 is PREFERRED_SIZE and 32767 is
        // Short.MAX_VALUE. The titles and panes stretch to the column width, and the checkbox and
        // close button sit on a bottom row separated by a flexible gap.
        painelNovidadesBackground1Layout.setHorizontalGroup(painelNovidadesBackground1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(painelNovidadesBackground1Layout.createSequentialGroup().addContainerGap().addComponent(chkNaoMostrar).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 172, 32767).addComponent(btnFechar, -2, 92, -2).addGap(29, 29, 29)).addGroup(GroupLayout.Alignment.TRAILING, painelNovidadesBackground1Layout.createSequentialGroup().addGroup(painelNovidadesBackground1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING).addGroup(GroupLayout.Alignment.LEADING, painelNovidadesBackground1Layout.createSequentialGroup().addGap(12, 12, 12).addGroup(painelNovidadesBackground1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(epNovidades4, GroupLayout.Alignment.TRAILING).addComponent(lblTitulo4, GroupLayout.Alignment.TRAILING, -1, -1, 32767).addComponent(epNovidades3, GroupLayout.Alignment.TRAILING).addComponent(lblTitulo3, GroupLayout.Alignment.TRAILING, -1, -1, 32767).addComponent(epNovidades2, GroupLayout.Alignment.TRAILING).addComponent(lblTitulo2, GroupLayout.Alignment.TRAILING, -1, -1, 32767).addComponent(epNovidades1, GroupLayout.Alignment.TRAILING).addComponent(lblTitulo1, -1, -1, 32767))).addGroup(GroupLayout.Alignment.LEADING, painelNovidadesBackground1Layout.createSequentialGroup().addContainerGap().addGroup(painelNovidadesBackground1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(epNovidades5, GroupLayout.Alignment.TRAILING).addComponent(lblTitulo5, -1, -1, 32767)))).addGap(126, 126, 126)).addComponent(lblNovidadesPrograma, -1, -1, 32767).addGroup(GroupLayout.Alignment.TRAILING, painelNovidadesBackground1Layout.createSequentialGroup().addContainerGap(-1, 32767).addComponent(lblExercicio, -2, 136, -2).addGap(201, 201, 201)));
        // The items stack top to bottom, each a 20-pixel title then its pane, with 10-pixel gaps.
        // A flexible gap of at least 133 pushes the checkbox and button row to the bottom.
        painelNovidadesBackground1Layout.setVerticalGroup(painelNovidadesBackground1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING).addGroup(GroupLayout.Alignment.LEADING, painelNovidadesBackground1Layout.createSequentialGroup().addContainerGap().addComponent(lblExercicio, -2, 59, -2).addGap(26, 26, 26).addComponent(lblNovidadesPrograma).addGap(20, 20, 20).addComponent(lblTitulo1, -2, 20, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(epNovidades1, -1, 25, 32767).addGap(10, 10, 10).addComponent(lblTitulo2, -2, 20, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(epNovidades2, -1, 25, 32767).addGap(10, 10, 10).addComponent(lblTitulo3, -2, 20, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(epNovidades3, -1, 21, 32767).addGap(10, 10, 10).addComponent(lblTitulo4, -2, 20, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(epNovidades4, -1, 22, 32767).addGap(10, 10, 10).addComponent(lblTitulo5, -2, 20, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(epNovidades5, -1, 16, 32767).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 133, 32767).addGroup(painelNovidadesBackground1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(chkNaoMostrar).addComponent(btnFechar)).addContainerGap()));
        // Axis 1 is SwingConstants.VERTICAL, so all five titles share the same height.
        painelNovidadesBackground1Layout.linkSize(1, new Component[]{lblTitulo1, lblTitulo2, lblTitulo3, lblTitulo4, lblTitulo5});
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The background is fixed at 524 wide and stretches vertically from a 600 default.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(painelNovidadesBackground1, -2, 524, -2));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(painelNovidadesBackground1, -1, 600, 32767));
    }

    /**
     * Stores the checkbox state as the preference once more, then hides the root window. The panel
     * must be placed inside a JDialog, or the cast fails. Hiding rather than disposing keeps the
     * singleton's dialog reusable.
     */
    private void btnFecharActionPerformed(ActionEvent evt) {
        if (chkNaoMostrar.isSelected()) {
        	DemonstrativoController.getGCAPPreferences().putBoolean(DemonstrativoController.NAO_EXIBIR_NOVIDADES_GCAP, true);
        } else {
        	DemonstrativoController.getGCAPPreferences().putBoolean(DemonstrativoController.NAO_EXIBIR_NOVIDADES_GCAP, false);
        }

        ((JDialog)SwingUtilities.getRoot(this)).setVisible(false);
        
    }

    /**
     * Saves the choice immediately on toggle, so it persists even if the dialog is closed without
     * the Fechar button.
     */
    private void chkNaoMostrarActionPerformed(ActionEvent evt) {
        DemonstrativoController.getGCAPPreferences().putBoolean(DemonstrativoController.NAO_EXIBIR_NOVIDADES_GCAP, chkNaoMostrar.isSelected());
    }
               
    /**
     * Loads one news item. An empty text, or a returned text equal to the key itself, is treated
     * as no entry, and only the title is hidden, since the pane is already collapsed.
     */
    private void lerNovidade(JLabel lblTitulo, JEditorPane epNovidades, 
    		String msg_novidades_titulo, String msg_novidades) {
    	
    	String txt_msg_novidade_titulo = Mensagens.getMensagem(msg_novidades_titulo);
    	String html_msg_novidade = Mensagens.getMensagem(msg_novidades);

    	if (html_msg_novidade.isEmpty() || html_msg_novidade.equals(msg_novidades)) { 
    		lblTitulo.setVisible(false);
    	} else {
    		lblTitulo.setText(txt_msg_novidade_titulo);
    		epNovidades.setText(incluirIcones(html_msg_novidade));
    		// The shared escutaLinks instance is already set here, because instance field
    		// initializers run before the constructor body that calls this method.
    		epNovidades.addHyperlinkListener(escutaLinks);
    	}
    }
    
    /**
     * Replaces every "%info%" placeholder with the URL of the bundled 10-pixel info icon, so
     * message HTML such as an img tag whose src is %info% displays the icon. The pattern has no
     * regex metacharacters, so replaceAll matches it literally, and the result is trimmed of
     * surrounding whitespace.
     */
    private String incluirIcones(String HTML) {
    	URL recursoinfo = getClass().getResource("/icones/png10px/info.png");
    	HTML = HTML.replaceAll("%info%", recursoinfo.toString());
    	return HTML.trim();
    }
    
    /**
     * One listener shared by every pane that has content.
     */
    private final HyperlinkListener escutaLinks = new HyperlinkListener() {
        public void hyperlinkUpdate(HyperlinkEvent e) {
        	
            // Reacts only to activation (a click), not to the mouse entering or leaving a link.
            if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
            	
                // The browser is opened only when the platform supports java.awt.Desktop,
                // otherwise the click does nothing.
                if(Desktop.isDesktopSupported()) {
                    
                    try {
                    	Desktop.getDesktop().browse(e.getURL().toURI());
                    } catch (IOException | URISyntaxException iOException) {
                    }
                }
            }
        }
    };
    
	/**
	 * Measures the height an HTML string needs when wrapped at 593 pixels. A throwaway pane is
	 * given that width with an effectively unlimited height, so its preferred height reflects the
	 * wrapped content, and the caller combines it with the same width.
	 */
	public static int getAlturaDoConteudo(String conteudo) {
		JEditorPane dummyEditorPane = new JEditorPane();
		dummyEditorPane.setSize(593, Short.MAX_VALUE);
		dummyEditorPane.setContentType("text/html");
		dummyEditorPane.setText(conteudo);
		return dummyEditorPane.getPreferredSize().height;
	}
    
    private JButton btnFechar;
    private JCheckBox chkNaoMostrar;
    private JEditorPane epNovidades1;
    private JEditorPane epNovidades2;
    private JEditorPane epNovidades3;
    private JEditorPane epNovidades4;
    private JEditorPane epNovidades5;
    private JLabel lblExercicio;
    private JLabel lblNovidadesPrograma;
    private JLabel lblTitulo1;
    private JLabel lblTitulo2;
    private JLabel lblTitulo3;
    private JLabel lblTitulo4;
    private JLabel lblTitulo5;
    private PainelNovidadesBackground painelNovidadesBackground1;
}
