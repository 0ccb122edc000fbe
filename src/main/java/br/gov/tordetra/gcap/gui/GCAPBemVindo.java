/*
 * Shows a welcome screen: a background image carrying a title with the exercise year, a button
 * that opens the new-demonstrativo dialog and a list of recent demonstrativos, each a clickable
 * label. loadRecentes builds the list from DeclaracaoFacade at construction and rebuilds it on
 * declarationsListChanged, which reaches the panel once refresh has registered it with
 * DemonstrativoController. The tab, help, commit and validation methods of PainelDemonstrativoAb
 * are answered with fixed values, since the screen has no tabs and no data of its own.
 */
package br.gov.tordetra.gcap.gui;

import br.gov.tordetra.gcap.entidades.IdDemonstrativoGCAP;
import br.gov.tordetra.gcap.gui.componente.ImgGCAPBemVindo;
import br.gov.tordetra.gcap.gui.dialogs.PainelNovoDemonstrativo;
import br.gov.tordetra.gcap.gui.util.Dialogs;

import classes.AnoExercicio;
import classes.DeclaracaoFacade;
import classes.DeclarationStateListener;
import classes.Mensagens;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import serpro.ppgd.infraestrutura.PlataformaPPGD;

/**
 * Welcome panel with the recently used demonstrativos.
 *
 */
public class GCAPBemVindo extends PainelDemonstrativoAb implements DeclarationStateListener {

	/** The imagem bem vindo. */
	private ImgGCAPBemVindo imagemBemVindo;
	
	/** The abrir label. */
	private JLabel abrirLabel;
	
	/** The novo button. */
	private JButton novoButton;
	
	/** The lista panel. */
	private JPanel listaPanel;
	
	/** The scroll pane. */
	private JScrollPane scrollPane;
	
	/** The titulo label. */
	private JLabel tituloLabel;
	
	/**
	 * Cria o painel de boas-vindas.
	 */
	public GCAPBemVindo() {
		imagemBemVindo = new ImgGCAPBemVindo();
		scrollPane = new JScrollPane();
		listaPanel = new JPanel();
		novoButton = new JButton();
		abrirLabel = new JLabel();
		tituloLabel = new JLabel();

        setBackground(new Color(241, 245, 249));
        setLayout(new GridBagLayout());

        imagemBemVindo.setBorder(null);
        // The image keeps a fixed 605x489 preferred size, and the GroupLayout gaps below are pixel
        // offsets inside it.
        imagemBemVindo.setPreferredSize(new java.awt.Dimension(605, 489));

        scrollPane.setBorder(BorderFactory.createLineBorder(new Color(175, 196, 214)));
        listaPanel.setBackground(new Color(227, 239, 251));
        listaPanel.setLayout(new GridLayout(1, 0));
        scrollPane.setViewportView(listaPanel);

        novoButton.setBackground(new Color(255, 255, 255));
        novoButton.setFont(new java.awt.Font("Arial", 1, 12));
        novoButton.setForeground(new Color(0, 74, 106));
        novoButton.setIcon(new ImageIcon(getClass().getResource("/icones/png20px/MN_novo.png")));
        novoButton.setText("Criar Novo Demonstrativo");
        novoButton.setBorder(null);
        novoButton.setBorderPainted(false);
        novoButton.setContentAreaFilled(false);
        novoButton.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        novoButton.addMouseListener(new WelcomeHoverListener(this));
        novoButton.addActionListener(new WelcomeActionListener(this));

        abrirLabel.setFont(new java.awt.Font("Arial", 1, 12));
        abrirLabel.setForeground(new Color(0, 76, 106));
        abrirLabel.setIcon(new ImageIcon(getClass().getResource("/icones/png20px/MN_abrir.png")));
        abrirLabel.setText("Abrir demonstrativos recentes");

        // This is a bold version of the label's current font, 29 points larger, so a 12-point
        // default becomes 41 points.
        tituloLabel.setFont(tituloLabel.getFont().deriveFont(tituloLabel.getFont().getStyle() | java.awt.Font.BOLD, tituloLabel.getFont().getSize() + 29));
        tituloLabel.setForeground(new Color(142, 193, 30));
        tituloLabel.setText(AnoExercicio.getDescricao());

        // The layout is set on the image component, so the title, button, caption and list are
        // drawn on top of the image rather than beside it.
        GroupLayout layout = new GroupLayout(imagemBemVindo);
        imagemBemVindo.setLayout(layout);
        // Horizontally, the title starts 229 px in and is 134 px wide. The button starts 52 px in,
        // and 26 px to its right the list (287 px preferred) and the caption share one column,
        // with a 65 px preferred right margin.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
				layout.createSequentialGroup().addGroup(
					layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
						layout.createSequentialGroup().addGap(229, 229, 229).addComponent(tituloLabel, GroupLayout.PREFERRED_SIZE, 134, GroupLayout.PREFERRED_SIZE)
					).addGroup(
						layout.createSequentialGroup().addGap(52, 52, 52).addComponent(novoButton).addGap(26, 26, 26).addGroup(
							layout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 287, Short.MAX_VALUE).addComponent(abrirLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						)
					)
				).addContainerGap(65, Short.MAX_VALUE)
			)
        );

        // Vertically, a 28 px gap comes first, then the 67 px title, a stretchable gap of 127 px
        // preferred and the caption. After that comes a row where the 146 px list sits beside the
        // button, which ends 72 px above the row's bottom, and 93 px remain below.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                GroupLayout.Alignment.TRAILING,
				layout.createSequentialGroup().addGap(28, 28, 28).addComponent(tituloLabel, GroupLayout.PREFERRED_SIZE, 67, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 127, Short.MAX_VALUE).addComponent(abrirLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(
					layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(scrollPane, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE).addGroup(
							GroupLayout.Alignment.TRAILING,	layout.createSequentialGroup().addComponent(novoButton).addGap(72, 72, 72)
					)
				).addGap(93, 93, 93)
		));

		// Default GridBagConstraints keep the image at its preferred size and centred in the
		// panel.
		add(imagemBemVindo, new GridBagConstraints());
		
		loadRecentes();
	}

    /**
     * Calling removeAll first keeps repeated rebuilds from stacking duplicate labels.
     */
    private void loadRecentes() {
        listaPanel.removeAll();
        try {
            // The returned instance is not used; the call only precedes the static
            // listarDeclaracoes.
            DeclaracaoFacade.getInstancia();
            // The list is raw, and each element is cast to IdDemonstrativoGCAP below, so any other
            // element type throws ClassCastException, which lands in the catch.
            List lista = DeclaracaoFacade.listarDeclaracoes(false);
            // At least five rows keep each label at most one fifth of the height. Three entries
            // still get five rows, two of them empty, while eight entries get eight rows.
            if (lista.size() > 5) {
                listaPanel.setLayout(new GridLayout(lista.size(), 0));
            } else {
                listaPanel.setLayout(new GridLayout(5, 0));
            }
            for (Iterator it = lista.iterator(); it.hasNext();) {
                IdDemonstrativoGCAP decl = (IdDemonstrativoGCAP) it.next();
                JLabel link = new JLabel();
				link.setFont(new Font("Arial", 0, 12));
				link.setForeground(new Color(0, 74, 106));
				// The label text is the formatted CPF, " - " and the name.
				link.setText(decl.getCpf().formatado()+" - "+decl.getNome().asString());
				link.setIcon(Dialogs.getIcon("/icones/png20px/MN_novo.png"));
				link.setHorizontalAlignment(SwingConstants.LEFT);
				link.setBackground(new Color(227, 239, 251));
				link.setOpaque(true);
				link.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
				// The mouse listener receives the panel, this entry's id and its label.
				link.addMouseListener(new ObservadorConjuntoBens(this, decl, link));
				
				listaPanel.add(link);
			}
            // validate and repaint make the changed children get laid out and drawn.
            validate();
            repaint();
		} catch (Exception ex) {
			Logger.getLogger(GCAPBemVindo.class.getName()).log(Level.SEVERE, null, ex);
		}
	}
	
	@Override
	public final String getTitle() {
		return Mensagens.getMensagem("TituloAbertura");
	}

	@Override
	public final void declarationClosed() { }

    @Override
    public final void declarationChanged() { }

    @Override
	public final void declarationSaved() { }

	@Override
	public final void declarationsListChanged() {
	    // This is the only state event with an effect here: it rebuilds the recent list.
	    loadRecentes();
	}
	
	@Override
	public final JComponent getComponent() {
		// Returns the recent-list panel, not this whole screen.
		return listaPanel;
	}

	@Override
	public final ImageIcon getIcon() {
		return Dialogs.getIcon("/icones/png40px/DE_cabecalhoAbertura.png");
	}

	@Override
	public final void refresh() {
		// The constructor does not register with DemonstrativoController; this call adds the panel
		// as a state observer.
		DemonstrativoController.addStateObserver(this);
	}

	@Override
	public final boolean hasTabs() {
		// The screen has no tabs, and getTabs and getTabbedPane return null, so callers need to
		// check hasTabs first.
		return false;
	}
	
	@Override
	public final ActionItem[] getTabs() {
		return null;
	}

	@Override
	public final JTabbedPane getTabbedPane() {
		return null;
	}

	public final int indexOfTab2(String name) {
		return 0;
	}

	@Override
	public final void onClose() { }
	
	@Override
	public final void commit() { }

	@Override
	public final boolean isConteudoValido() {
		// Nothing on this screen can be invalid, so validation always passes.
		return true;
	}

	@Override
	public final boolean hasPrimaryAction() {
		return false;
	}

	@Override
	public final boolean hasHelp() {
		return false;
	}

	@Override
	public final String getHelpId() { return null; }

	@Override
	public final void setTabEnabled(final String tabTitle, final boolean enabled) {
	}

	public final void setTabVisible(final String tabTitle, final boolean visible) {
	}

	/**
	 * Shows the hand cursor on the main window; used by the new button's mouse listener.
	 */
	void showHandCursor(final MouseEvent event) {
		// The cursor is set on the main window's glass pane rather than on the button itself.
		PlataformaPPGD.getPlataforma().getJanelaPrincipal().getGlassPane().setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	}

	/**
	 * Restores the default cursor on the main window; used by the new button's mouse listener.
	 */
	void showDefaultCursor(final MouseEvent event) {
		PlataformaPPGD.getPlataforma().getJanelaPrincipal().getGlassPane().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * Opens the dialog for creating a new demonstrativo.
	 */
	void criarNovoDemonstrativo(final ActionEvent event) {
		// Every click creates a fresh PainelNovoDemonstrativo for the dialog.
		Dialogs.openDialog(new PainelNovoDemonstrativo(), true, "Novo Demonstrativo", false);
	}
}
