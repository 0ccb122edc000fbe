/*
 * Builds the opening screen: a fixed-size background image hosting a button that creates a
 * demonstrativo and a scrollable list of existing ones, most recently accessed first. The list is
 * filled from GCAPFacade at construction. It is rebuilt on each mudouNumeroDemonstrativos call,
 * which ControladorGui can deliver once preExibir registers the panel as a listener. Clicking an
 * entry opens it through ControladorGui.abrirDemonstrativo, and the button opens
 * PainelNovoDemonstrativo in a dialog. The PainelDemonstrativoIf members report that the screen
 * has no tabs, back, help or print actions and can always be left.
 */
package br.gov.tordetra.gcap.gui.abertura;

import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.abstracao.PainelAbaAb;
import br.gov.tordetra.gcap.gui.componente.ImgGCAPBemVindo;
import br.gov.tordetra.gcap.gui.dialog.PainelNovoDemonstrativo;
import br.gov.tordetra.gcap.gui.interfaces.PainelAbaIf;
import br.gov.tordetra.gcap.gui.interfaces.PainelDemonstrativoIf;
import br.gov.tordetra.gcap.gui.listener.DemonstrativoListener;
import br.gov.tordetra.gcap.gui.util.Dialogs;
import br.gov.tordetra.gcap.negocio.GCAPFacade;
import br.gov.tordetra.gcap.negocio.entidades.demonstrativo.IdentificadorDemonstrativo;
import classes.Mensagens;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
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
import serpro.ppgd.negocio.ObjetoNegocio;

/**
 * Painel/Tela de abertura do AplicativoGCAP
 *
 */
public class GCAPBemVindo extends javax.swing.JPanel implements PainelDemonstrativoIf, DemonstrativoListener {
	private JButton btnCriarNovaDeclaracao;
	private ImgGCAPBemVindo imgGCAPBemVindo;
	private JLabel labelAbrirDecsRecentes;
	/**
	 * Holds one clickable label per demonstrativo; its layout is replaced on every reload.
	 */
	private JPanel panelDeclaracoes;
	private JScrollPane scrollDeclaracoes;

	/**
	 * Construtor da classe.
	 */
	public GCAPBemVindo() {
		// initComponents must run first because carregaDemonstrativos fills panelDeclaracoes,
		// which initComponents creates.
		initComponents();
		carregaDemonstrativos();
	}

	private void carregaDemonstrativos() {
		// Clearing first keeps repeated reloads from stacking duplicate labels.
		panelDeclaracoes.removeAll();
		try {
			final GCAPFacade gcapFacade = GCAPFacade.getInstancia();
			List<ObjetoNegocio> listaOrdenadaIdDemonstrativos;
			// Gets every identifier from the facade and sorts them most recently accessed first.
			// Each element is cast to IdentificadorDemonstrativo below, so the list must hold only
			// that type.
			listaOrdenadaIdDemonstrativos = gcapFacade.ordenarIdDemonstrativosPorAcessoMaisRecente(gcapFacade.obterIdDemonstrativos().recuperarLista());
			// The row count is the larger of the item count and 5. Columns are 0, so GridLayout
			// derives them, which gives a single column. Example: 3 items give 5 rows, each label
			// takes a fifth of the height and the last 2 rows stay empty. 8 items give 8 rows.
			if (listaOrdenadaIdDemonstrativos.size() > 5) {
				panelDeclaracoes.setLayout(new GridLayout(listaOrdenadaIdDemonstrativos.size(), 0));
			}
			else {
				panelDeclaracoes.setLayout(new GridLayout(5, 0));
			}
			for (final ObjetoNegocio declaracao : listaOrdenadaIdDemonstrativos) {
				panelDeclaracoes.add(getLabelItemDemonstrativo((IdentificadorDemonstrativo) declaracao));
			}
			// Needed after changing the children of a displayed container so the new labels are
			// laid out and painted.
			validate();
			repaint();
		}
		catch (final Exception ex) {
			// Failures are only logged. Labels added before the failure stay, and a failure in the
			// facade leaves the list empty because removeAll already ran.
			Logger.getLogger(GCAPBemVindo.class.getName()).log(Level.SEVERE, null, ex);
		}
	}

	/**
	 * Builds one entry showing the formatted CPF, " - " and the name. The light-blue background
	 * matches panelDeclaracoes and is painted only because of setOpaque(true). Hovering turns it
	 * white, and leaving restores the blue.
	 */
	private JLabel getLabelItemDemonstrativo(final IdentificadorDemonstrativo demonstrativo) {
		final JLabel lblDemonstrativo = new JLabel();
		lblDemonstrativo.setFont(new Font("Arial", Font.PLAIN, 12));
		lblDemonstrativo.setForeground(new Color(0, 74, 106));
		lblDemonstrativo.setText(demonstrativo.getCpfDeclarante().getConteudoFormatado() + " - " + demonstrativo.getNomeDeclarante().asString());
		lblDemonstrativo.setIcon(Dialogs.getIcon("/icones/png20px/novo.png"));
		lblDemonstrativo.setHorizontalAlignment(SwingConstants.LEFT);
		lblDemonstrativo.setBackground(new Color(227, 239, 251));
		lblDemonstrativo.setOpaque(true);
		lblDemonstrativo.setCursor(new Cursor(Cursor.HAND_CURSOR));
		lblDemonstrativo.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(final MouseEvent evt) {
				// Muda a imagem do mouse.
				PlataformaPPGD.getPlataforma().getJanelaPrincipal().getGlassPane().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				// After resetting the hand cursor that mouseEntered put on the main window's glass
				// pane, opens the entry captured by this listener, passing false to
				// ControladorGui.abrirDemonstrativo.
				ControladorGui.abrirDemonstrativo(demonstrativo, false);
			}

			@Override
			public void mouseEntered(final MouseEvent evt) {
				// Muda a imagem do mouse.
				PlataformaPPGD.getPlataforma().getJanelaPrincipal().getGlassPane().setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
				lblDemonstrativo.setBackground(Color.white);
			}

			@Override
			public void mouseExited(final MouseEvent evt) {
				// Muda a imagem do mouse.
				PlataformaPPGD.getPlataforma().getJanelaPrincipal().getGlassPane().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				// Uses the same blue as the label's initial background, so the two colors must
				// change together.
				lblDemonstrativo.setBackground(new Color(227, 239, 251));
			}
		});
		return lblDemonstrativo;
	}

	/**
	 * Lays out the image as a GroupLayout container holding the button, label and list. The image
	 * is added with default GridBagConstraints, so it stays at its 647x551 preferred size,
	 * centered. The GridLayout(1,0) set on panelDeclaracoes is replaced by carregaDemonstrativos
	 * right after construction.
	 */
	private void initComponents() {

		imgGCAPBemVindo = new ImgGCAPBemVindo();
		scrollDeclaracoes = new JScrollPane();
		panelDeclaracoes = new JPanel();
		btnCriarNovaDeclaracao = new JButton();
		labelAbrirDecsRecentes = new JLabel();

		setBackground(new Color(241, 245, 249));
		setLayout(new GridBagLayout());

		imgGCAPBemVindo.setBorder(null);
		imgGCAPBemVindo.setPreferredSize(new Dimension(647, 551));

		scrollDeclaracoes.setBorder(BorderFactory.createLineBorder(new Color(175, 196, 214)));

		panelDeclaracoes.setBackground(new Color(227, 239, 251));
		panelDeclaracoes.setLayout(new GridLayout(1, 0));
		scrollDeclaracoes.setViewportView(panelDeclaracoes);

		btnCriarNovaDeclaracao.setBackground(new Color(255, 255, 255));
		btnCriarNovaDeclaracao.setFont(new Font("Arial", Font.BOLD, 12));
		btnCriarNovaDeclaracao.setForeground(new Color(0, 74, 106));
		btnCriarNovaDeclaracao.setIcon(new ImageIcon(getClass().getResource("/icones/png20px/novo.png")));
		btnCriarNovaDeclaracao.setText("Criar Novo Demonstrativo");
		btnCriarNovaDeclaracao.setBorder(null);
		btnCriarNovaDeclaracao.setBorderPainted(false);
		btnCriarNovaDeclaracao.setContentAreaFilled(false);
		btnCriarNovaDeclaracao.setCursor(new Cursor(Cursor.HAND_CURSOR));
		// Only mouse clicks open the dialog. No ActionListener is registered, so the button's
		// action events do nothing here.
		btnCriarNovaDeclaracao.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(final MouseEvent evt) {
				btnCriarNovaDeclaracaoMouseClicked(evt);
			}

			@Override
			public void mouseEntered(final MouseEvent evt) {
				btnCriarNovaDeclaracaoMouseEntered(evt);
			}

			@Override
			public void mouseExited(final MouseEvent evt) {
				btnCriarNovaDeclaracaoMouseExited(evt);
			}
		});

		labelAbrirDecsRecentes.setFont(new Font("Arial", Font.BOLD, 12));
		labelAbrirDecsRecentes.setForeground(new Color(0, 76, 106));
		labelAbrirDecsRecentes.setIcon(new ImageIcon(getClass().getResource("/icones/png20px/abrir.png")));
		labelAbrirDecsRecentes.setText("Abrir demonstrativos recentes");

		final GroupLayout imgGCAPBemVindoLayout = new GroupLayout(imgGCAPBemVindo);
		imgGCAPBemVindo.setLayout(imgGCAPBemVindoLayout);
		// Horizontally: a 61 px margin, the button, 26 px, then a column with the label (234 px
		// wide) and the list (287 px wide). The trailing gap absorbs any extra width.
		imgGCAPBemVindoLayout.setHorizontalGroup(
			imgGCAPBemVindoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(imgGCAPBemVindoLayout.createSequentialGroup()
				.addGap(61, 61, 61)
				.addComponent(btnCriarNovaDeclaracao)
				.addGap(26, 26, 26)
				.addGroup(imgGCAPBemVindoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addComponent(labelAbrirDecsRecentes, GroupLayout.PREFERRED_SIZE, 234, GroupLayout.PREFERRED_SIZE)
					.addComponent(scrollDeclaracoes, GroupLayout.PREFERRED_SIZE, 287, GroupLayout.PREFERRED_SIZE))
				.addContainerGap(116, Short.MAX_VALUE))
		);
		// Vertically: a stretchable top gap, then the label, the 146 px list and a fixed 168 px
		// bottom margin. The button is bottom-aligned beside the list, 72 px above the list's
		// lower edge.
		imgGCAPBemVindoLayout.setVerticalGroup(
			imgGCAPBemVindoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(GroupLayout.Alignment.TRAILING, imgGCAPBemVindoLayout.createSequentialGroup()
				.addContainerGap(211, Short.MAX_VALUE)
				.addComponent(labelAbrirDecsRecentes)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(imgGCAPBemVindoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addComponent(scrollDeclaracoes, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE)
					.addGroup(GroupLayout.Alignment.TRAILING, imgGCAPBemVindoLayout.createSequentialGroup()
						.addComponent(btnCriarNovaDeclaracao)
						.addGap(72, 72, 72)))
				.addGap(168, 168, 168))
		);

		add(imgGCAPBemVindo, new GridBagConstraints());
	}

	private void btnCriarNovaDeclaracaoMouseClicked(final MouseEvent evt) {
		// Opens PainelNovoDemonstrativo in a dialog titled "Novo Demonstrativo".
		Dialogs.openDialog(new PainelNovoDemonstrativo(), true, "Novo Demonstrativo", false);
	}

	/**
	 * The hand cursor is set on the main window's glass pane as well as on the button, and
	 * mouseExited restores the default.
	 */
	private void btnCriarNovaDeclaracaoMouseEntered(final MouseEvent evt) {
		// Muda a imagem do mouse.
		PlataformaPPGD.getPlataforma().getJanelaPrincipal().getGlassPane().setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	}

	private void btnCriarNovaDeclaracaoMouseExited(final MouseEvent evt) {
		// Muda a imagem do mouse.
		PlataformaPPGD.getPlataforma().getJanelaPrincipal().getGlassPane().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	@Override
	public String getTituloPainel() {
		return Mensagens.getMensagem("TituloAbertura");
	}

	@Override
	public void preExibir() {
		// Registers this panel with ControladorGui so later mudouNumeroDemonstrativos calls
		// rebuild the list.
		ControladorGui.addDemonstrativoListener(this);
	}

	@Override
	public void posExibir() {
		// Nada a fazer
	}

	@Override
	public boolean isTelaComVoltar() {
		return false;
	}

	@Override
	public boolean isTelaComAjuda() {
		return false;
	}

	@Override
	public boolean isTelaComImpressao() {
		return false;
	}

	@Override
	public void executaAjuda() {
		// Nada a fazer
	}

	@Override
	public void executaImpressao() {
		// Nada a fazer
	}

	@Override
	public void executaVoltar() {
		// Nada a fazer
	}

	@Override
	public boolean isPodeSair() {
		return true;
	}

	@Override
	public JComponent getDefaultFocus() {
		// Initial focus goes to the panel holding the entries.
		return panelDeclaracoes;
	}

	@Override
	public ImageIcon getImagemTitulo() {
		return Dialogs.getIcon("/imagens/cabecalhoAbertura.png");
	}

	@Override
	public boolean isPossuiAbas() {
		return false;
	}

	@Override
	public PainelAbaIf[] getAbas() {
		// Returns null rather than an empty array, matching isPossuiAbas returning false.
		return null;
	}

	@Override
	public void acionarAba(final String pNomeAba, final boolean pFocusPadraoDaAba) {
		// Nada a fazer
	}

	@Override
	public JTabbedPane getTabbedPane() {
		return null;
	}

	@Override
	public int getIndiceAbaPorNome(final String nomeAba) {
		// Answers 0 for any name, even though the screen has no tabs.
		return 0;
	}

	@Override
	public void setEnabledAbaPorNome(final String pNomeAba, final boolean pEnabled) {
		// Nada a fazer
	}

	@Override
	public void removeAbaPorNome(final String pNomeAba) {
		// Nada a fazer
	}

	@Override
	public void adicionarAba(final PainelAbaAb pPainelAba) {
		// nada a fazer
	}

	@Override
	public void adicionarAba(final PainelAbaAb pPainelAba, final int pIndex) {
		// nada a fazer
	}

	@Override
	public void setAbaPorNome(final PainelAbaAb pPainelAba, final String pNomeAbaSubstituir) {
		// nada a fazer
	}

	@Override
	public void initListener() {
		// nada a fazer
	}

	@Override
	public boolean isEnabledAbaPorNome(final String pNomeAba) {
		return false;
	}

	@Override
	public String getHelpID() {
		// Nada a fazer.
		return null;
	}

	@Override
	public void demonstrativoAberto() {
		// Não executa comportamento específico.
	}

	@Override
	public void demonstrativoFechado() {
		// Não executa comportamento específico.
	}

	@Override
	public void demonstrativoSalvo() {
		// Não executa comportamento específico.
	}

	@Override
	public void mudouNumeroDemonstrativos() {
		// The only DemonstrativoListener callback that acts: a change in the number of
		// demonstrativos reloads the list so added or removed entries appear.
		carregaDemonstrativos();
	}
}
