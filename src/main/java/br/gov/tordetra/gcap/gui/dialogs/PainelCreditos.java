/*
 * Builds a credits screen: a title, a tall scrolling column of role and name labels with two
 * logos, and an OK button that hides the dialog holding the panel. getInstance creates the single
 * instance on first call and reuses it after that, moving the shared scroll pane back to its top
 * on every call. The constructor creates each label and sets its font, colour and text. It lays
 * the labels out in contentPanel with GroupLayout and puts contentPanel into the static scroll
 * pane. It then nests scroll pane, title and button in backgroundPanel, the only child of this
 * panel. A ScrollBarAnimator is built on the scroll pane and started once, during construction.
 */
package br.gov.tordetra.gcap.gui.dialogs;

import classes.AnoExercicio;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;

import serpro.ppgd.negocio.ConstantesGlobais;
import br.gov.tordetra.gcap.gui.util.Dialogs;

/**
 * Singleton panel: the constructor is private and only getInstance calls it, so the labels, the
 * layouts and the started animator are built once per loaded class.
 */
public class PainelCreditos extends JPanel {
	
	/**
	 * Null until the first getInstance call. No shown code sets it back to null, so after the
	 * dialog is hidden the same panel, with its current state, is handed out again.
	 */
	private static PainelCreditos instance = null;
	private JButton okButton;
	private JLabel receitaLogo;
	private JLabel supervisorNameLabel;
	private JLabel supervisorLabel;
	private JLabel comandoTecnicoLabel;
	private JLabel supervisoresLabel;
	private JLabel supervisoresNamesLabel;
	private JLabel helpTeamLabel;
	private JLabel helpTeamNamesLabel;
	private JLabel testersLabel;
	private JLabel secretarioNameLabel;
	private JLabel testersNamesLabel;
	private JLabel serproLogo;
	private JLabel devDepartmentLabel;
	private JLabel projectLeaderLabel;
	private JLabel projectLeaderNameLabel;
	private JLabel developersNamesLabel;
	private JLabel devTeamLabel;
	private JLabel designDepartmentLabel;
	private JLabel designLeaderNameLabel;
	private JLabel designLeaderLabel;
	private JLabel secretarioLabel;
	private JLabel designersLabel;
	private JLabel designersNamesLabel;
	private JLabel subsecretarioNameLabel;
	private JLabel subsecretarioLabel;
	private JLabel coordinatorLabel;
	private JLabel coordinatorNameLabel;
	private JLabel divisionLabel;
	private JLabel divisionNameLabel;
	private JLabel businessCoordinatorLabel;
	private JLabel titleLabel;
	private JLabel businessCoordinatorNameLabel;

	/**
	 * Lazily creates the panel, then resets the scrollbar on every call, including the first. The
	 * constructor must already have assigned the static scrollPane, which it does inside the null
	 * branch before the reset runs.
	 */
	public static PainelCreditos getInstance() {
		if (instance == null) {
			instance = new PainelCreditos();
		}
		// always show the credits from the top
		scrollPane.getVerticalScrollBar().setValue(scrollPane.getVerticalScrollBar().getMinimum());
		return instance;
	}
	
	/**
	 * Order matters here: scrollPane is assigned near the top and read by getInstance right after
	 * this returns. Child components are configured before they are added to the three
	 * GroupLayouts, and contentPanel is only put into the viewport once its layout is complete.
	 */
	private PainelCreditos(){
		backgroundPanel = new PainelCreditosBackground();
		// blankLabel is non-null here because field initializers run before the constructor body.
		// It is only the first viewport view; setViewportView swaps in contentPanel later.
		scrollPane = new JScrollPane(blankLabel);
		contentPanel = new JPanel();
		secretarioNameLabel = new JLabel();
		secretarioLabel = new JLabel();
		subsecretarioNameLabel = new JLabel();
		subsecretarioLabel = new JLabel();
		coordinatorLabel = new JLabel();
		coordinatorNameLabel = new JLabel();
		divisionLabel = new JLabel();
		divisionNameLabel = new JLabel();
		supervisorNameLabel = new JLabel();
		supervisorLabel = new JLabel();
		comandoTecnicoLabel = new JLabel();
		supervisoresLabel = new JLabel();
		supervisoresNamesLabel = new JLabel();
		helpTeamLabel = new JLabel();
		helpTeamNamesLabel = new JLabel();
		testersLabel = new JLabel();
		testersNamesLabel = new JLabel();
		serproLogo = new JLabel();
		devDepartmentLabel = new JLabel();
		projectLeaderLabel = new JLabel();
		projectLeaderNameLabel = new JLabel();
		developersNamesLabel = new JLabel();
		devTeamLabel = new JLabel();
		designDepartmentLabel = new JLabel();
		designLeaderNameLabel = new JLabel();
		designLeaderLabel = new JLabel();
		designersLabel = new JLabel();
		designersNamesLabel = new JLabel();
		receitaLogo = new JLabel();
		businessCoordinatorLabel = new JLabel();
		businessCoordinatorNameLabel = new JLabel();
		okButton = new JButton();
		titleLabel = new JLabel();

        // The viewport and the scroll pane are made transparent so that whatever backgroundPanel
        // paints shows behind the scrolling labels. Both are needed: an opaque viewport would
        // still paint its own background.
        scrollPane.getViewport().setOpaque(false);
        scrollPane.setBorder(null);
        // Horizontal scrolling is switched off, so content wider than the 468-pixel scroll pane is
        // cut off rather than reachable by scrolling sideways. This is why the long name lists are
        // HTML labels that can wrap.
        scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);

        scrollPane.setOpaque(false);

        contentPanel.setOpaque(false);
        // This fixed preferred size overrides the size the GroupLayout would compute, so it alone
        // sets the scroll length. For example, 1280 pixels of content in a 514-pixel viewport
        // gives the vertical scrollbar a range of 0 to 766. Adding labels below will not lengthen
        // the scroll unless this height is raised too.
        contentPanel.setPreferredSize(new Dimension(465, 1280));

        // Colour convention in this constructor: person names in the upper block use (0, 74, 106),
        // role and section headings use (90, 150, 180), and the team name lists and lower-block
        // names use grey (102, 102, 102). All labels use bold Arial 11 except the title.
        secretarioNameLabel.setFont(new Font("Arial", Font.BOLD, 11)); // NOI18N
        secretarioNameLabel.setForeground(new Color(0, 74, 106));
        secretarioNameLabel.setText("Otávio Brenner Lacerda");

        secretarioLabel.setFont(new Font("Arial", Font.BOLD, 11)); // NOI18N
        secretarioLabel.setForeground(new Color(90, 150, 180));
        secretarioLabel.setText("Secretário da Receita Federal do Brasil");

        subsecretarioNameLabel.setFont(new Font("Arial", Font.BOLD, 11)); // NOI18N
        subsecretarioNameLabel.setForeground(new Color(0, 74, 106));
        subsecretarioNameLabel.setText("Heitor Valadares Quintela");

        subsecretarioLabel.setFont(new Font("Arial", Font.BOLD, 11)); // NOI18N
        subsecretarioLabel.setForeground(new Color(90, 150, 180));
        subsecretarioLabel.setText("Subsecretário de Arrecadação e Atendimento da Receita Federal do Brasil");

        coordinatorLabel.setFont(new Font("Arial", Font.BOLD, 11)); // NOI18N
        coordinatorLabel.setForeground(new Color(90, 150, 180));
        coordinatorLabel.setText("Coordenador Geral de Arrecadação e Cobrança");

        coordinatorNameLabel.setFont(new Font("Arial", Font.BOLD, 11)); // NOI18N
        coordinatorNameLabel.setForeground(new Color(0, 74, 106));
        coordinatorNameLabel.setText("Augusto Rezende Tolentino");

        divisionLabel.setFont(new Font("Arial", Font.BOLD, 11)); // NOI18N
        divisionLabel.setForeground(new Color(90, 150, 180));
        divisionLabel.setText("Divisão de Cobrança da Pessoa Física, do Imóvel Rural e de Obras de Construção Civil");

        divisionNameLabel.setFont(new Font("Arial", Font.BOLD, 11)); // NOI18N
        divisionNameLabel.setForeground(new Color(0, 74, 106));
        divisionNameLabel.setText("Gilberto Amaral Peixoto");

        supervisorNameLabel.setFont(new Font("Arial", Font.BOLD, 11)); // NOI18N
        supervisorNameLabel.setForeground(new Color(0, 74, 106));
        supervisorNameLabel.setText("Reinaldo Toledo Prado");

        supervisorLabel.setFont(new Font("Arial", Font.BOLD, 11)); // NOI18N
        supervisorLabel.setForeground(new Color(90, 150, 180));
        supervisorLabel.setText("Supervisor Nacional do Programa Imposto sobre a Renda");

        comandoTecnicoLabel.setFont(new Font("Arial", Font.BOLD, 11)); // NOI18N
        comandoTecnicoLabel.setForeground(new Color(90, 150, 180));
        // The value of ConstantesGlobais.EXERCICIO is concatenated once, at construction. Since
        // the panel is a singleton, a later change to that value is not reflected in this label.
        comandoTecnicoLabel.setText("COMANDO TÉCNICO DOS PROGRAMAS DE IRPF " + ConstantesGlobais.EXERCICIO);

        supervisoresLabel.setFont(new Font("Arial", Font.BOLD, 11)); // NOI18N
        supervisoresLabel.setForeground(new Color(90, 150, 180));
        supervisoresLabel.setText("Supervisores de Definição e Desenvolvimento");

        supervisoresNamesLabel.setFont(new Font("Arial", Font.BOLD, 11)); // NOI18N
        supervisoresNamesLabel.setForeground(new Color(102, 102, 102));
        // Wrapping the text in html lets the JLabel break the list across lines within the width
        // the layout gives it, instead of one long line cut off by the scroll pane.
        supervisoresNamesLabel.setText("<html>Helena Bastos Furtado | Vinícius Albuquerque Ramalho</html>");

        helpTeamLabel.setFont(new Font("Arial", Font.BOLD, 11)); // NOI18N
        helpTeamLabel.setForeground(new Color(90, 150, 180));
        helpTeamLabel.setText("Equipe de Elaboração do Ajuda - Cosit/Dirpf");

        helpTeamNamesLabel.setFont(new Font("Arial", Font.BOLD, 11)); // NOI18N
        helpTeamNamesLabel.setForeground(new Color(102, 102, 102));
        // The div with justify alignment spreads each wrapped line of names across the full label
        // width; the same markup is used for the testers, developers and designers lists.
        helpTeamNamesLabel.setText("<html><div align=\"justify\">Ulisses Barreto Fontes | Norberto Sampaio Lins</div></html>");

        testersLabel.setFont(new Font("Arial", Font.BOLD, 11)); // NOI18N
        testersLabel.setForeground(new Color(90, 150, 180));
        testersLabel.setText("Testadores e Homologadores");

        testersNamesLabel.setFont(new Font("Arial", Font.BOLD, 11)); // NOI18N
        testersNamesLabel.setForeground(new Color(102, 102, 102));
        testersNamesLabel.setText("<html><div align=\"justify\">Ademar Teles | Bruno Falcão | Caio Medeiros | Débora Guedes Aragão | Elisa Quintana | Fausto Lago | Gustavo Rangel Neto | Horácio Magalhães | Ivo Sarmento | Jonas Arruda | Kleber Moreira | Lauro Fagundes | Marina Coelho | Nádia Bittencourt | Orlando Siqueira | Priscila Tavares | Quitéria Damasceno | Ulisses Barreto Fontes | Regina Abreu | Sandra Paiva | Tânia Freitas | Úrsula Dantas | Valdir Batista | Walmir Cunha | Yara Mendonça</div></html> ");

        serproLogo.setIcon(new ImageIcon(getClass().getResource("/imagens/marcaSerpro.png"))); // NOI18N
        serproLogo.setIcon(Dialogs.getIcon("/imagens/marcaSerpro.png"));

        devDepartmentLabel.setFont(new Font("Arial", Font.BOLD, 11)); // NOI18N
        devDepartmentLabel.setForeground(new Color(90, 150, 180));
        devDepartmentLabel.setText("DESENVOLVIMENTO - DESDR | SUPDE");

        projectLeaderLabel.setFont(new Font("Arial", Font.BOLD, 11)); // NOI18N
        projectLeaderLabel.setForeground(new Color(90, 150, 180));
        projectLeaderLabel.setText("Líder de Projeto");

        projectLeaderNameLabel.setFont(new Font("Arial", Font.BOLD, 11)); // NOI18N
        projectLeaderNameLabel.setForeground(new Color(102, 102, 102));
        projectLeaderNameLabel.setText("Marcelo Quadros");

        developersNamesLabel.setFont(new Font("Arial", Font.BOLD, 11)); // NOI18N
        developersNamesLabel.setForeground(new Color(102, 102, 102));
        developersNamesLabel.setText("<html><div align=\"justify\">Alceu Brito | Beatriz Xavier |Cícero Duarte  | Danilo Ferreira | Emílio Castro | Fábio Holanda | Gisele Porto | Hugo Rocha | Ivan Matos | Jairo Campos</div></html>");

        devTeamLabel.setFont(new Font("Arial", Font.BOLD, 11)); // NOI18N
        devTeamLabel.setForeground(new Color(90, 150, 180));
        devTeamLabel.setText("Equipe de Desenvolvimento");

        designDepartmentLabel.setFont(new Font("Arial", Font.BOLD, 11)); // NOI18N
        designDepartmentLabel.setForeground(new Color(90, 150, 180));
        designDepartmentLabel.setText("DESIGN DE INTERFACE - DEBHE | SUPDE");

        designLeaderNameLabel.setFont(new Font("Arial", Font.BOLD, 11)); // NOI18N
        designLeaderNameLabel.setForeground(new Color(102, 102, 102));
        designLeaderNameLabel.setText("Renan Aguiar");

        designLeaderLabel.setFont(new Font("Arial", Font.BOLD, 11)); // NOI18N
        designLeaderLabel.setForeground(new Color(90, 150, 180));
        designLeaderLabel.setText("Líder de Projeto");

        designersLabel.setFont(new Font("Arial", Font.BOLD, 11)); // NOI18N
        designersLabel.setForeground(new Color(90, 150, 180));
        designersLabel.setText("Designers");

        designersNamesLabel.setFont(new Font("Arial", Font.BOLD, 11)); // NOI18N
        designersNamesLabel.setForeground(new Color(102, 102, 102));
        designersNamesLabel.setText("<html><div align=\"justify\">Mateus Bezerra | Nilton Guerra | Olívia Pacheco | Poliana Leão | Sabrina Torres</div></html>");

        receitaLogo.setIcon(new ImageIcon(getClass().getResource("/imagens/marcaReceita.png"))); // NOI18N
        receitaLogo.setIcon(Dialogs.getIcon("/imagens/marcaReceita.png"));

        businessCoordinatorLabel.setFont(new Font("Arial", Font.BOLD, 11)); // NOI18N
        businessCoordinatorLabel.setForeground(new Color(90, 150, 180));
        businessCoordinatorLabel.setText("COORDENADOR DE NEGÓCIOS");

        businessCoordinatorNameLabel.setFont(new Font("Arial", Font.BOLD, 11)); // NOI18N
        businessCoordinatorNameLabel.setForeground(new Color(102, 102, 102));
        businessCoordinatorNameLabel.setText("<html>Sueli Marques</html>");

        // Horizontally every label sits in one left-aligned column after a container gap. The
        // order in which components are listed here does not affect where they appear vertically;
        // that comes only from the vertical group below.
        GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
        contentPanel.setLayout(contentPanelLayout);
        // designersNamesLabel is pinned to 346 pixels. helpTeamNamesLabel, testersNamesLabel and
        // developersNamesLabel share a non-resizable nested group: each may stretch up to
        // Short.MAX_VALUE, so they are laid out to one common width, with developersNamesLabel
        // asking for 418.
        contentPanelLayout.setHorizontalGroup(
            contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(contentPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(receitaLogo)
                    .addComponent(supervisorLabel)
                    .addComponent(supervisorNameLabel)
                    .addComponent(secretarioLabel)
                    .addComponent(secretarioNameLabel)
                    .addComponent(subsecretarioLabel)
                    .addComponent(subsecretarioNameLabel)
                    .addComponent(coordinatorLabel)
                    .addComponent(coordinatorNameLabel)
                    .addComponent(divisionLabel)
                    .addComponent(divisionNameLabel)
                    .addComponent(comandoTecnicoLabel)
                    .addComponent(testersLabel)
                    .addComponent(supervisoresNamesLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(supervisoresLabel)
                    .addComponent(helpTeamLabel)
                    .addComponent(devTeamLabel)
                    .addComponent(serproLogo)
                    .addComponent(devDepartmentLabel)
                    .addComponent(projectLeaderNameLabel)
                    .addComponent(projectLeaderLabel)
                    .addComponent(designersLabel)
                    .addComponent(designersNamesLabel, GroupLayout.PREFERRED_SIZE, 346, GroupLayout.PREFERRED_SIZE)
                    .addComponent(designDepartmentLabel)
                    .addComponent(designLeaderNameLabel)
                    .addComponent(designLeaderLabel)
                    .addComponent(businessCoordinatorLabel)
                    .addComponent(businessCoordinatorNameLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                        .addComponent(helpTeamNamesLabel, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                        .addComponent(testersNamesLabel, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                        .addComponent(developersNamesLabel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 418, Short.MAX_VALUE)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                )
        );
        // The vertical sequence fixes the on-screen order. The upper block shows each name
        // directly above its role, 1 pixel apart, with an UNRELATED gap between pairs. A 30-pixel
        // gap separates it from the technical-command heading and the teams below. The final
        // container gap has a preferred size of 307, but the fixed 1280 preferred height set
        // earlier still decides the scroll length.
        contentPanelLayout.setVerticalGroup(
            contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(contentPanelLayout.createSequentialGroup()
                .addComponent(receitaLogo)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(secretarioNameLabel)
                .addGap(1, 1, 1)
                .addComponent(secretarioLabel)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(subsecretarioNameLabel)
                .addGap(1, 1, 1)
                .addComponent(subsecretarioLabel)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(coordinatorNameLabel)
                .addGap(1, 1, 1)
                .addComponent(coordinatorLabel)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(divisionNameLabel)
                .addGap(1, 1, 1)
                .addComponent(divisionLabel)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(supervisorNameLabel)
                .addGap(1, 1, 1)
                .addComponent(supervisorLabel)
                .addGap(30, 30, 30)
                .addComponent(comandoTecnicoLabel)
                .addGap(18, 18, 18)
                .addComponent(supervisoresLabel)
                .addGap(1, 1, 1)
                .addComponent(supervisoresNamesLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(helpTeamLabel)
                .addGap(1, 1, 1)
                .addComponent(helpTeamNamesLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(testersLabel)
                .addGap(1, 1, 1)
                .addComponent(testersNamesLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(19, 19, 19)
                .addComponent(serproLogo)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(businessCoordinatorLabel)
                .addGap(5, 5, 5)
                .addComponent(businessCoordinatorNameLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(devDepartmentLabel)
                .addGap(18, 18, 18)
                .addComponent(projectLeaderLabel)
                .addGap(1, 1, 1)
                .addComponent(projectLeaderNameLabel)
                .addGap(18, 18, 18)
                .addComponent(devTeamLabel)
                .addGap(1, 1, 1)
                .addComponent(developersNamesLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(26, 26, 26)
                .addComponent(designDepartmentLabel)
                .addGap(18, 18, 18)
                .addComponent(designLeaderLabel)
                .addGap(1, 1, 1)
                .addComponent(designLeaderNameLabel)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(designersLabel)
                .addGap(1, 1, 1)
                .addComponent(designersNamesLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(307, Short.MAX_VALUE))
        );

        // From here on contentPanel is the viewport view, so the scrollbar range follows
        // contentPanel's preferred height.
        scrollPane.setViewportView(contentPanel);

        okButton.setText("OK");
        // The listener is handed this panel, and the static, package-visible
        // okButtonActionPerformed below also takes the panel as a parameter. That method hides the
        // top-level JDialog with setVisible(false) rather than disposing it, so the singleton can
        // be shown again. The panel must sit inside a JDialog when OK is pressed, or the cast
        // fails.
        okButton.addActionListener(new CreditosActionListener(this));

        titleLabel.setFont(new Font("Arial", Font.BOLD, 22));
        // The title uses its own size 22 font and a green tone, unlike every other label in the
        // panel.
        titleLabel.setForeground(new Color(142, 193, 30));
        // The title text comes from AnoExercicio rather than being fixed here.
        titleLabel.setText(AnoExercicio.getTitulo());

        // Horizontally the button starts 239 pixels from the left and the scroll pane 40 pixels
        // from the left at a fixed 468 width. At least 18 pixels remain on the right, so this
        // column needs 40 + 468 + 18 = 526 pixels. The title is a separate row, 93 pixels wide,
        // pushed to the right edge by a flexible gap.
        GroupLayout backgroundPanelLayout = new GroupLayout(backgroundPanel);
        backgroundPanel.setLayout(backgroundPanelLayout);
        backgroundPanelLayout.setHorizontalGroup(
            backgroundPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(backgroundPanelLayout.createSequentialGroup()
                .addGroup(backgroundPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(backgroundPanelLayout.createSequentialGroup()
                        .addGap(239, 239, 239)
                        .addComponent(okButton))
                    .addGroup(backgroundPanelLayout.createSequentialGroup()
                        .addGap(40, 40, 40)
                        .addComponent(scrollPane, GroupLayout.PREFERRED_SIZE, 468, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(18, Short.MAX_VALUE))
            .addGroup(GroupLayout.Alignment.TRAILING, backgroundPanelLayout.createSequentialGroup()
                .addGap(0, 0, Short.MAX_VALUE)
                .addComponent(titleLabel, GroupLayout.PREFERRED_SIZE, 93, GroupLayout.PREFERRED_SIZE))
        );
        // Vertically the stack is title, then scroll pane, then button, all pushed to the bottom.
        // The scroll pane is fixed at 514 pixels and the title prefers 57 pixels but may grow, so
        // it takes up any extra height.
        backgroundPanelLayout.setVerticalGroup(
            backgroundPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, backgroundPanelLayout.createSequentialGroup()
                .addComponent(titleLabel, GroupLayout.DEFAULT_SIZE, 57, Short.MAX_VALUE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(scrollPane, GroupLayout.PREFERRED_SIZE, 514, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(okButton)
                .addContainerGap())
        );

        // This panel's own layout holds only backgroundPanel, fixed at its preferred size in both
        // directions, so the outer dialog's size is decided by the nested layouts above.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(backgroundPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(backgroundPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );

        blankLabel.setText("");
        // The animator is created and started once per instance. Because the constructor runs only
        // once, a single animator works on the shared scroll pane, while later getInstance calls
        // only reset the scrollbar value.
        ScrollBarAnimator scrollTask = new ScrollBarAnimator(scrollPane);
        scrollTask.start();
        
        requestFocus();
	}

	// hides the dialog that holds the credits panel
	static void okButtonActionPerformed(PainelCreditos creditos, ActionEvent event) {
		((JDialog) SwingUtilities.getRoot(creditos)).setVisible(false);
	}

	/**
	 * Holds the title, the scroll pane and the OK button, and is the only child of this panel.
	 */
	private PainelCreditosBackground backgroundPanel;
	/**
	 * The long column of credit labels. It is transparent and has its preferred size fixed in the
	 * constructor, and it becomes the scroll pane's viewport view.
	 */
	private JPanel contentPanel;
	/**
	 * Static so that the static getInstance can reset its scrollbar. It stays null until the
	 * constructor assigns it, which getInstance ensures happens before the reset.
	 */
	private static JScrollPane scrollPane;
	/**
	 * Created by the field initializer, so it exists before the constructor passes it to the
	 * JScrollPane constructor as the initial view.
	 */
	private JLabel blankLabel = new JLabel();

}
