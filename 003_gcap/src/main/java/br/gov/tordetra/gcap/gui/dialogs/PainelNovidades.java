/*
 * Shows a "what's new" panel with up to five collapsible items, plus a "don't show again" checkbox
 * and a close button. Each item's title and HTML body come from message keys. The constructor
 * builds the Swing layout and wires a hover cursor and a click toggle on each title label. It then
 * loads the checkbox from the stored preferences, hides every body, and fills each title/body
 * pair, hiding the title when its message is missing. Clicking a title works like an accordion:
 * all bodies are hidden, and the chosen one is sized by rendering its HTML off-screen at a fixed
 * width and then shown.
 */
package br.gov.tordetra.gcap.gui.dialogs;

import br.gov.tordetra.gcap.gui.ControladorGui;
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
    private static PainelNovidades painelNovidades = null;

    private static String HELP_ID_NOVIDADE_1 = "Índice";
    private static String HELP_ID_NOVIDADE_2 = "Índice";
    private static String HELP_ID_NOVIDADE_3 = "Índice";
    private static String HELP_ID_NOVIDADE_4 = "Índice";

    /**
     * Creates the panel on the first call and returns that same instance afterwards. The
     * constructor's work, including reading the preference into the checkbox and loading the
     * messages, therefore happens once per run. Closing only hides the dialog, so this instance
     * can be shown again.
     */
    public static PainelNovidades getInstance() {
        if (painelNovidades == null) {
            painelNovidades = new PainelNovidades();
        }
        return painelNovidades;
    }

    /**
     * Shared by every body pane that received text. It reacts only to ACTIVATED events, which are
     * link clicks, and ignores hover enter and exit. It does nothing when the platform has no
     * Desktop support; otherwise the link opens in the system browser.
     */
    private final HyperlinkListener escutaLinks = new HyperlinkListener() {
        public void hyperlinkUpdate(HyperlinkEvent e) {
            if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED && Desktop.isDesktopSupported()) {
                try {
                    Desktop.getDesktop().browse(e.getURL().toURI());
                } catch (IOException | URISyntaxException ex) {
                }
            }
        }
    };

    /**
     * Order matters here. initComponents must run first, since every later call touches its
     * fields. escondeTextos runs before lerNovidade so no body appears until its title is clicked,
     * and lerNovidade then hides the titles whose message is absent.
     */
    private PainelNovidades() {
        initComponents();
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

        setCheckboxNaoExibirNovamente();
        escondeTextos();

        lerNovidade(lblTitulo1, epNovidades1, "msg_novidades_titulo_01", "msg_novidades_01");
        lerNovidade(lblTitulo2, epNovidades2, "msg_novidades_titulo_02", "msg_novidades_02");
        lerNovidade(lblTitulo3, epNovidades3, "msg_novidades_titulo_03", "msg_novidades_03");
        lerNovidade(lblTitulo4, epNovidades4, "msg_novidades_titulo_04", "msg_novidades_04");
        lerNovidade(lblTitulo5, epNovidades5, "msg_novidades_titulo_05", "msg_novidades_05");

    }

    /**
     * Builds the dialog caption by joining "Novidades do ", the application name and the exercise
     * value, both read through AplicacaoPropertiesUtil, with a space between the last two.
     */
    public String getTitulo() {
        return "Novidades do " + AplicacaoPropertiesUtil.getNomeAplicacao() + " "
                + AplicacaoPropertiesUtil.getExercicio();
    }

    /**
     * Hides all five bodies. It runs at startup and again before any body is opened, which keeps
     * at most one body open at a time.
     */
    public void escondeTextos() {
        epNovidades1.setVisible(false);
        epNovidades2.setVisible(false);
        epNovidades3.setVisible(false);
        epNovidades4.setVisible(false);
        epNovidades5.setVisible(false);
    }

    /**
     * Clicking a title toggles its body. An open body is simply hidden. A closed one first closes
     * all bodies, then gets a preferred size 593 wide and as tall as its HTML needs at that width,
     * as measured by getAlturaDoConteudo. For example, content that wraps to 120 pixels at 593
     * wide gets a 593x120 preferred size, and the layout makes room for the full text.
     */
    private void configAcaoAjuda(JComponent component, JEditorPane componentTexto) {
        component.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if (componentTexto.isVisible()) {
                    componentTexto.setVisible(false);
                } else {
                    escondeTextos();
                    // The width 593 matches the width getAlturaDoConteudo measures with, so the
                    // height fits the text as it wraps here.
                    Dimension tamanho = new Dimension(593, getAlturaDoConteudo(componentTexto.getText()));
                    componentTexto.setPreferredSize(tamanho);
                    componentTexto.validate();
                    componentTexto.setVisible(true);
                }
            }
        });
    }

    /**
     * Gives a label a 1-pixel empty border and shows the hand cursor while the mouse is over it or
     * it has focus. The cursor is set on both the component and the platform's main window.
     * Leaving the label or losing focus restores the main window's default cursor.
     */
    public void configCursor(final JComponent component) {
        component.setBorder(BorderFactory.createLineBorder(new Color(76, 76, 76)));
        component.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        component.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseEntered(MouseEvent evt) {
                PlataformaPPGD.getPlataforma().getJanelaPrincipal().setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                component.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            }

            @Override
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

            @Override
            public void focusLost(FocusEvent e) {
                PlataformaPPGD.getPlataforma().getJanelaPrincipal().setCursor(Cursor.getDefaultCursor());
                component.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                component.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
            }
        });
    }

    private void setCheckboxNaoExibirNovamente() {
        // An absent preference reads as false. On first use the checkbox therefore starts
        // unchecked and the panel keeps appearing.
        if (ControladorGui.getGCAPPreferences().getBoolean(ControladorGui.NAO_EXIBIR_NOVIDADES_GCAP, false)) {
            chkNaoMostrar.setSelected(true);
        } else {
            chkNaoMostrar.setSelected(false);
        }
    }

    /**
     * Builds the widgets and a GroupLayout on the background panel. At the top is a fixed header
     * with the exercise and a heading. Below it sit five title/body pairs stacked with 10-pixel
     * gaps. At the bottom is a baseline-aligned row holding the checkbox and the close button,
     * pushed down by a stretchable gap.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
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

        // Preferred size is 630 by 1016 pixels; the outer layout lets this background stretch past
        // its 500x600 default.
        painelNovidadesBackground1.setPreferredSize(new java.awt.Dimension(630, 1016));

        lblExercicio.setFont(new java.awt.Font("Arial", 1, 30)); // NOI18N
        lblExercicio.setForeground(new Color(142, 193, 30));
        // This large label shows only the exercise value, not the application name.
        lblExercicio.setText(AplicacaoPropertiesUtil.getExercicio());

        lblNovidadesPrograma.setFont(new java.awt.Font("Ubuntu", 1, 24)); // NOI18N
        lblNovidadesPrograma.setForeground(new Color(0, 74, 106));
        lblNovidadesPrograma.setHorizontalAlignment(SwingConstants.CENTER);
        lblNovidadesPrograma.setText("Novidades do Programa");
        lblNovidadesPrograma.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));

        chkNaoMostrar.setText("Não mostrar esta tela novamente");
        chkNaoMostrar.setContentAreaFilled(false);
        // Toggling the checkbox is routed to chkNaoMostrarActionPerformed, which stores the choice
        // at once.
        chkNaoMostrar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkNaoMostrarActionPerformed(evt);
            }
        });

        btnFechar.setText("Fechar");

        btnFechar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnFecharActionPerformed(evt);
            }
        });

        lblTitulo1.setFont(FontesUtil.FONTE_TITULO_NORMAL);
        lblTitulo1.setIcon(new ImageIcon(getClass().getResource("/icones/png20px/seta_novidade.png")));
        lblTitulo1.setText("Titulo 1");

        // Read-only HTML panes are the ones whose HTML kit reports link clicks as hyperlink
        // events, which is what lets escutaLinks receive them.
        epNovidades1.setEditable(false);
        epNovidades1.setBorder(null);
        epNovidades1.setContentType("text/html");
        epNovidades1.setFont(FontesUtil.FONTE_MENOR);
        // Placeholder HTML; lerNovidade replaces it whenever the message text exists.
        epNovidades1.setText("<html>\r   <head>\r \r   </head>\r   <body>\r     <p style=\"margin-top: 0\"></p>\r   </body>\r </html>\r ");
        epNovidades1.setToolTipText("");
        // A non-opaque pane lets the background panel show through behind the text.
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
        painelNovidadesBackground1Layout.setHorizontalGroup(
            painelNovidadesBackground1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
    	    .addGroup(GroupLayout.Alignment.TRAILING, painelNovidadesBackground1Layout.createSequentialGroup()
            .addGroup(painelNovidadesBackground1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
    	    	.addGroup(GroupLayout.Alignment.LEADING, painelNovidadesBackground1Layout.createSequentialGroup()
                    .addGap(12, 12, 12)
    		.addGroup(painelNovidadesBackground1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
    		    .addComponent(epNovidades4, GroupLayout.Alignment.TRAILING)
    		    .addComponent(lblTitulo4, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
    		    .addComponent(epNovidades3, GroupLayout.Alignment.TRAILING)
                    .addComponent(epNovidades2, GroupLayout.Alignment.TRAILING)
    		    .addComponent(lblTitulo2, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
    		    .addComponent(lblTitulo1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
    		    .addGroup(painelNovidadesBackground1Layout.createSequentialGroup()
                        .addComponent(epNovidades1, GroupLayout.PREFERRED_SIZE, 450, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, Short.MAX_VALUE))))
    	        .addGroup(GroupLayout.Alignment.LEADING, painelNovidadesBackground1Layout.createSequentialGroup()
                .addContainerGap()
    		.addGroup(painelNovidadesBackground1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
    		    .addComponent(epNovidades5, GroupLayout.Alignment.TRAILING)
                    .addComponent(lblTitulo5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
                .addGap(38, 38, 38))
    	    .addComponent(lblNovidadesPrograma, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
    	    .addGroup(painelNovidadesBackground1Layout.createSequentialGroup()
            .addContainerGap()
    	    .addGroup(painelNovidadesBackground1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
    		.addGroup(painelNovidadesBackground1Layout.createSequentialGroup()
                    .addComponent(lblTitulo3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addContainerGap())
    		.addGroup(painelNovidadesBackground1Layout.createSequentialGroup()
                    .addComponent(chkNaoMostrar)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(btnFechar, GroupLayout.PREFERRED_SIZE, 92, GroupLayout.PREFERRED_SIZE)
                    .addGap(29, 29, 29))))
    	    .addGroup(painelNovidadesBackground1Layout.createSequentialGroup()
            .addGap(187, 187, 187)
            .addComponent(lblExercicio, GroupLayout.PREFERRED_SIZE, 197, GroupLayout.PREFERRED_SIZE)
            .addGap(0, 0, Short.MAX_VALUE)));
        
        // Each body pane's row can stretch up to Short.MAX_VALUE. A body given a large preferred
        // size by the click handler therefore pushes the items below it, and the bottom row,
        // further down.
        painelNovidadesBackground1Layout.setVerticalGroup(
            painelNovidadesBackground1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
    	    .addGroup(GroupLayout.Alignment.LEADING, painelNovidadesBackground1Layout.createSequentialGroup()
    		.addContainerGap()
    		.addComponent(lblExercicio, GroupLayout.PREFERRED_SIZE, 55, GroupLayout.PREFERRED_SIZE)
    		.addGap(30, 30, 30)
    		.addComponent(lblNovidadesPrograma)
    		.addGap(20, 20, 20)
    		.addComponent(lblTitulo1, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
    		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
    		.addComponent(epNovidades1, GroupLayout.DEFAULT_SIZE, 17, Short.MAX_VALUE)
    		.addGap(10, 10, 10)
    		.addComponent(lblTitulo2, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
    		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
    		.addComponent(epNovidades2, GroupLayout.DEFAULT_SIZE, 17, Short.MAX_VALUE)
    		.addGap(10, 10, 10)
    		.addComponent(lblTitulo3, GroupLayout.DEFAULT_SIZE, 30, Short.MAX_VALUE)
    		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
    		.addComponent(epNovidades3, GroupLayout.DEFAULT_SIZE, 13, Short.MAX_VALUE)
    		.addGap(10, 10, 10)
    		.addComponent(lblTitulo4, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
    		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
    		.addComponent(epNovidades4, GroupLayout.DEFAULT_SIZE, 14, Short.MAX_VALUE)
    		.addGap(10, 10, 10)
    		.addComponent(lblTitulo5, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
    		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
    		.addComponent(epNovidades5, GroupLayout.DEFAULT_SIZE, 8, Short.MAX_VALUE)
    		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 123, Short.MAX_VALUE)
    		.addGroup(painelNovidadesBackground1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(chkNaoMostrar)
                    .addComponent(btnFechar))
    		.addContainerGap()));

        // Linking the five titles vertically makes GroupLayout give them one common height.
        painelNovidadesBackground1Layout.linkSize(SwingConstants.VERTICAL, new Component[] { lblTitulo1, lblTitulo2, lblTitulo3, lblTitulo4, lblTitulo5 });
        
        // The panel itself holds only the background, which fills it in both directions.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);

        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(painelNovidadesBackground1, GroupLayout.DEFAULT_SIZE, 500, Short.MAX_VALUE));

        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(painelNovidadesBackground1, GroupLayout.DEFAULT_SIZE, 600, Short.MAX_VALUE));
    }//GEN-END:initComponents

    /**
     * Saves the checkbox state once more, then hides the top-level container. The cast requires
     * this panel's root to be a JDialog. Hiding rather than disposing leaves the singleton ready
     * to be shown again by whoever holds the dialog.
     */
    private void btnFecharActionPerformed(ActionEvent evt) {
        if (chkNaoMostrar.isSelected()) {
            ControladorGui.getGCAPPreferences().putBoolean(ControladorGui.NAO_EXIBIR_NOVIDADES_GCAP, true);
        } else {
            ControladorGui.getGCAPPreferences().putBoolean(ControladorGui.NAO_EXIBIR_NOVIDADES_GCAP, false);
        }
        ((JDialog) SwingUtilities.getRoot(this)).setVisible(false);
    }

    /**
     * Persists the choice on every toggle, so it is kept even if the dialog is closed by the
     * window frame instead of the Fechar button.
     */
    private void chkNaoMostrarActionPerformed(java.awt.event.ActionEvent evt) {
        ControladorGui.getGCAPPreferences().putBoolean(ControladorGui.NAO_EXIBIR_NOVIDADES_GCAP, chkNaoMostrar.isSelected());
    }

    /**
     * Looks up the title and the HTML body by their message keys. Only the body decides whether
     * the item appears: it counts as present when non-empty and different from its own key. For
     * example, a lookup of "msg_novidades_04" that returns "msg_novidades_04" counts as missing.
     * When present, the title is set, icons are substituted and the link listener is attached.
     * When missing, the title label is hidden and the body stays hidden from escondeTextos, so the
     * item vanishes.
     */
    private void lerNovidade(JLabel lblTitulo, JEditorPane epNovidades, String msg_novidades_titulo, String msg_novidades) {
        String txt_msg_novidade_titulo = Mensagens.getMensagem(msg_novidades_titulo);
        String html_msg_novidade = Mensagens.getMensagem(msg_novidades);
        if (!html_msg_novidade.isEmpty() && !html_msg_novidade.equals(msg_novidades)) {
            lblTitulo.setText(txt_msg_novidade_titulo);
            epNovidades.setText(incluirIcones(html_msg_novidade));
            epNovidades.addHyperlinkListener(escutaLinks);
        } else {
            lblTitulo.setVisible(false);
        }
    }

    /**
     * Replaces each "%info%" marker in the message HTML with the URL of the bundled 10-pixel info
     * icon. An img tag written as src="%info%" then loads the icon from the classpath. Surrounding
     * whitespace is trimmed afterwards. The pattern is a regular expression, but it has no special
     * characters.
     */
    private String incluirIcones(String HTML) {
        URL recursoinfo = getClass().getResource("/icones/png10px/info.png");
        HTML = HTML.replaceAll("%info%", recursoinfo.toString());
        return HTML.trim();
    }

    /**
     * Measures how tall the HTML renders at 593 pixels wide using a throwaway pane. The width is
     * fixed and the height left at Short.MAX_VALUE (32767), so the HTML view wraps lines at that
     * width and the preferred height reflects the wrapped text. The method is static and touches
     * no panel state, so it can run before the target pane has ever been laid out.
     */
    public static int getAlturaDoConteudo(String conteudo){
        JEditorPane dummyEditorPane = new JEditorPane();
        dummyEditorPane.setSize(593, Short.MAX_VALUE);
        dummyEditorPane.setContentType("text/html");
        dummyEditorPane.setText(conteudo);
        return dummyEditorPane.getPreferredSize().height;
    }

    /**
     * Widgets created in initComponents. Every other method assumes they are non-null, which holds
     * once the constructor's first call has returned.
     */
    private javax.swing.JButton btnFechar;
    private javax.swing.JCheckBox chkNaoMostrar;
    private javax.swing.JEditorPane epNovidades1;
    private javax.swing.JEditorPane epNovidades2;
    private javax.swing.JEditorPane epNovidades3;
    private javax.swing.JEditorPane epNovidades4;
    private javax.swing.JEditorPane epNovidades5;
    private javax.swing.JLabel lblExercicio;
    private javax.swing.JLabel lblNovidadesPrograma;
    private javax.swing.JLabel lblTitulo1;
    private javax.swing.JLabel lblTitulo2;
    private javax.swing.JLabel lblTitulo3;
    private javax.swing.JLabel lblTitulo4;
    private javax.swing.JLabel lblTitulo5;
    /**
     * Background panel holding every other widget; the background layout in initComponents places
     * all of them inside it.
     */
    private br.gov.tordetra.gcap.gui.dialogs.PainelNovidadesBackground painelNovidadesBackground1;
}
