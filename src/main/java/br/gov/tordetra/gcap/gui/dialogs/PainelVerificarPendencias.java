/*
 * Swing panel that lists a demonstrativo's pendencies in a PendenciaTable. Error and warning
 * totals sit below the table, and a legend underneath says errors block the IRPF export of the
 * next year and warnings do not. Both constructors build the components through initComponents.
 * Only the list-taking one also stores the list, icon and help id. refresh feeds the stored list
 * to the table model and copies the model's two totals into read-only fields.
 */
package br.gov.tordetra.gcap.gui.dialogs;

import br.gov.tordetra.gcap.gui.PainelDemonstrativoAb;

import classes.AnoExercicio;
import classes.PendenciaTable;

import br.gov.tordetra.gcap.gui.util.Dialogs;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import serpro.ppgd.gui.pendencia.TableModelPendencia;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.Pendencia;

/**
 * Tela de diálogo de pendências do demonstrativo.<br>
 * 
 */
public class PainelVerificarPendencias extends PainelDemonstrativoAb {

	private static final long serialVersionUID = 1L;

	private ImageIcon icon;
	/**
	 * Stored by the list constructor and only read by refresh, which hands it to the table model.
	 */
	private List<Pendencia> pendencias;

	/**
	 * Construtor
	 */
	public PainelVerificarPendencias() {
		initComponents();

	}

	/**
	 * Construtor
	 * 
	 * @param pendencias lista de pendências
	 */
	public PainelVerificarPendencias(List<Pendencia> pendencias) {
		// Only this constructor sets the icon and the list; after the no-argument constructor
		// getIcon returns null and refresh passes a null list to the model.
		initComponents();
		// Registers the same help id that getHelpId returns.
		PlataformaPPGD.getPlataforma().setHelpID(this, "Como fazer para.../Verificar Pendências");
		this.icon = Dialogs.getIcon("/icones/png40px/DE_verificar_pendencias.png");
		this.pendencias = pendencias;
	}

	private void initComponents() {

		legendPanel = new JPanel();
		erroLegend = new JLabel();
		avisoLegend = new JLabel();
		contentPanel = new JPanel();
		totalsPanel = new JPanel();
		errosLabel = new JLabel();
		totalErros = new JTextField();
		indicatorPanel = new JPanel();
		avisosLabel = new JLabel();
		totalAvisos = new JTextField();
		scrollPane = new JScrollPane();
		pendenciasTable = new PendenciaTable();

		// The panel, legend and totals bar each get a fixed background colour; the legend and
		// totals bar also get a line border with inner padding.
		setBackground(new Color(241, 245, 249));

		legendPanel.setBackground(new Color(229, 238, 243));
		legendPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(new Color(161, 168, 171)),
				BorderFactory.createEmptyBorder(10, 10, 10, 10)));
		// One row with as many columns as needed, so the two legends share the width equally.
		legendPanel.setLayout(new GridLayout(1, 0));

		erroLegend.setFont(new Font("Arial", 0, 11));
		erroLegend.setForeground(new Color(0, 74, 106));
		erroLegend.setHorizontalAlignment(SwingConstants.CENTER);
		erroLegend.setIcon(new ImageIcon(getClass().getResource("/icones/png14px/erro.png")));
		// The year is AnoExercicio.getAnoAtual() plus one, so a current year N shows "IRPF N+1".
		// The warning legend below uses the same year.
		erroLegend.setText(new StringBuilder().append("Impede a exportação do demonstrativo para o IRPF ").append(String.valueOf(AnoExercicio.getAnoAtual() + 1)).toString());

		legendPanel.add(erroLegend);

		avisoLegend.setFont(new Font("Arial", 0, 11));
		avisoLegend.setForeground(new Color(0, 74, 106));
		avisoLegend.setHorizontalAlignment(SwingConstants.CENTER);
		avisoLegend.setIcon(new ImageIcon(getClass().getResource("/icones/png14px/atencao.png")));
		avisoLegend.setText(new StringBuilder().append("Não impede a exportação do demonstrativo para o IRPF ").append(String.valueOf(AnoExercicio.getAnoAtual() + 1)).toString());

		legendPanel.add(avisoLegend);

		contentPanel.setLayout(new BorderLayout());

		totalsPanel.setBackground(new Color(205, 224, 239));
		totalsPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(new Color(177, 188, 199)),
				BorderFactory.createEmptyBorder(1, 10, 1, 1)));
		// Fixes the totals bar at 35 pixels high; its width of 636 is only preferred.
		totalsPanel.setPreferredSize(new Dimension(636, 35));
		totalsPanel.setLayout(new FlowLayout(FlowLayout.LEFT));

		errosLabel.setFont(new Font("Arial", 1, 12));
		errosLabel.setForeground(new Color(0, 74, 106));
		errosLabel.setText("Total de Erros ");

		totalsPanel.add(errosLabel);

		// Both total fields are read-only; only refresh fills them.
		totalErros.setEditable(false);
		totalErros.setPreferredSize(new Dimension(45, 23));

		totalsPanel.add(totalErros);

		// Empty transparent panel whose group layout asks for 40 by 4 pixels. Inside the
		// left-aligned flow layout it acts as a gap between the error total and the warning label.
		indicatorPanel.setMinimumSize(new Dimension(5, 100));
		indicatorPanel.setOpaque(false);
		indicatorPanel.setPreferredSize(new Dimension(40, 4));

		GroupLayout indicatorPanelLayout = new GroupLayout(indicatorPanel);
		indicatorPanel.setLayout(indicatorPanelLayout);
		indicatorPanelLayout.setHorizontalGroup(indicatorPanelLayout.createParallelGroup(
				GroupLayout.LEADING).add(0, 40, Short.MAX_VALUE));
		indicatorPanelLayout.setVerticalGroup(indicatorPanelLayout.createParallelGroup(
				GroupLayout.LEADING).add(0, 4, Short.MAX_VALUE));

		totalsPanel.add(indicatorPanel);

		avisosLabel.setFont(new Font("Arial", 1, 12));
		avisosLabel.setForeground(new Color(0, 74, 106));
		avisosLabel.setText("Total de Avisos");

		totalsPanel.add(avisosLabel);

		totalAvisos.setEditable(false);
		totalAvisos.setPreferredSize(new Dimension(45, 23));
		// Only the warning field is kept from taking focus on request.
		totalAvisos.setRequestFocusEnabled(false);

		totalsPanel.add(totalAvisos);

		contentPanel.add(totalsPanel, BorderLayout.PAGE_END);

		scrollPane.setViewportView(pendenciasTable);
		// A zero column margin makes the columns of the pendency table touch with no gap.
		pendenciasTable.getColumnModel().setColumnMargin(0);

		contentPanel.add(scrollPane, BorderLayout.CENTER);

		// Horizontally, the legend and content panels stretch side by side, starting from 730
		// pixels, with container gaps at both edges. Vertically, a fixed 46-pixel top gap comes
		// first, then the content, which grows from 395 pixels. An unrelated-size gap follows,
		// then the legend at its preferred height.
		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(
				layout.createSequentialGroup().addContainerGap().add(
						layout.createParallelGroup(GroupLayout.LEADING).add(legendPanel, GroupLayout.DEFAULT_SIZE, 730, Short.MAX_VALUE).add(
								contentPanel, GroupLayout.DEFAULT_SIZE, 730, Short.MAX_VALUE)).addContainerGap()));
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.LEADING)
				.add(
						layout.createSequentialGroup().add(46, 46, 46).add(
								contentPanel, GroupLayout.DEFAULT_SIZE, 395, Short.MAX_VALUE)
								.addPreferredGap(LayoutStyle.UNRELATED).add(legendPanel, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
								.addContainerGap()));
	}

	/**
	 * Always reports itself enabled, whatever the state of the demonstrativo.
	 */
	public final boolean isAlwaysEnabled() {
		return true;
	}

	@Override
	public final String getTitle() {
		return "Verificar Pendências";
	}

	/**
	 * Recupera o ícone associado a tela.
	 * 
	 */
	@Override
	public final ImageIcon getIcon() {
		return icon;
	}

	@Override
	public final void refresh() {
		// Assumes PendenciaTable installs a TableModelPendencia; any other model throws
		// ClassCastException here.
		TableModelPendencia model = (TableModelPendencia) pendenciasTable.getModel();
		scrollPane.getViewport().setBackground(Color.white);
		model.atualizaPendencias(pendencias);
		model.getTotalErros();
		model.getTotalAvisos();
		// The totals are turned into text by appending the model's counts to an empty
		// StringBuilder.
		this.totalErros.setText(new StringBuilder().append(model.getTotalErros()).toString());
		this.totalAvisos.setText(new StringBuilder().append(model.getTotalAvisos()).toString());
	}

	@Override
	public final String getMessage() {
		// HTML so the hint can wrap within its label.
		return "<html>Para corrigir erro ou aviso, clique na respectiva descrição. O programa indicará o campo a ser corrigido.</html>";

	}

	@Override
	public final boolean hasMessage() {
		return true;
	}

	@Override
	public final boolean hasHelp() {
		return true;
	}

	@Override
	public final String getHelpId() {
		return "Como fazer para.../Verificar Pendências";
	}

	/**
	 * These component fields are declared after the methods but assigned in initComponents, which
	 * both constructors call before anything else, so refresh and the layout code never see them
	 * unset.
	 */
	private JLabel avisoLegend;
	private JLabel avisosLabel;
	private JPanel contentPanel;
	private JLabel erroLegend;
	private JLabel errosLabel;
	private JPanel indicatorPanel;
	private JPanel legendPanel;
	private PendenciaTable pendenciasTable;
	private JScrollPane scrollPane;
	private JTextField totalAvisos;
	private JTextField totalErros;
	private JPanel totalsPanel;

}
