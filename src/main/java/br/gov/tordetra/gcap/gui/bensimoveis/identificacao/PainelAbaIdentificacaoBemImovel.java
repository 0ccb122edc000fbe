/*
 * Builds the identification tab for a property sale, with a required specification field and a
 * required Brasil/Exterior location choice that switches which address subpanel is shown. The
 * constructor takes the AlienacaoBemImovel from the parent screen and hands it to both address
 * subpanels. It then lays out the form, binds the widgets to the property's fields, shows the
 * subpanel that matches the stored location and may lock the Exterior option. When the location
 * choice changes, the group listener picks the subpanel again and calls the parent's
 * addTabListener. When focus leaves the specification field, its unformatted text is sent to
 * DemonstrativoController.updateContainerTitle. The PainelAbaIf methods give the tab's name, icon,
 * header and focus component.
 */
package br.gov.tordetra.gcap.gui.bensimoveis.identificacao;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.AvisoCampo;
import br.gov.tordetra.gcap.gui.PainelAbaIf;
import br.gov.tordetra.gcap.gui.PainelComAbasAb;
import br.gov.tordetra.gcap.gui.PainelDemonstrativoAb;
import br.gov.tordetra.gcap.gui.Screen;
import br.gov.tordetra.gcap.gui.PainelVazio;
import br.gov.tordetra.gcap.gui.bensimoveis.PainelDadosBensImoveis;
import br.gov.tordetra.gcap.gui.util.Dialogs;
import classes.Mensagens;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.border.TitledBorder;

import serpro.ppgd.gui.xbeans.GroupPanelEvent;
import serpro.ppgd.gui.xbeans.GroupPanelListener;
import serpro.ppgd.gui.xbeans.JButtonGroupPanel;
import serpro.ppgd.gui.xbeans.JButtonMensagem;
import serpro.ppgd.gui.xbeans.JEditAlfa;
import serpro.ppgd.gui.xbeans.JFlipComponentes;
import serpro.ppgd.gui.xbeans.PPGDRadioItem;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.Logico;

public class PainelAbaIdentificacaoBemImovel extends PainelDemonstrativoAb implements PainelAbaIf {

	private static final long serialVersionUID = 1L;

	/**
	 * Shown as the title of the specification section's border, and reused as the tab name through
	 * NOME_ABA.
	 */
	public static final String TITULO = "Identificação";

	public static final String NOME_ABA = TITULO;

	/**
	 * Help key registered for this panel with PlataformaPPGD in the constructor.
	 */
	public static final String HELP_ID = "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Imóvel";

	/**
	 * Business object read from the parent in the constructor and never replaced. Both address
	 * subpanels get the same instance, so edits anywhere in the tab change one record.
	 */
	private AlienacaoBemImovel alienacaoBemImovel = null;
	
	/**
	 * Kept for getPainelPai and cast to PainelDadosBensImoveis when the location changes. The
	 * constructor also casts it to PainelComAbasAb, so the parent must be both types or a
	 * ClassCastException follows.
	 */
	private Screen painelPai;

	/**
	 * Subpainéis de endereço exibidos conforme a localização do imóvel.
	 */
	private PainelEnderecoBrasil painelEnderecoBrasil;
	/**
	 * Built before initComponents, because the layout code places them in flipLocalizacao as
	 * components A and B.
	 */
	private PainelEnderecoExterior painelEnderecoExterior;
	/**
	 * Shown as flip component C when no location has been chosen yet.
	 */
	private PainelVazio painelVazio;
	
	// Variables declaration - do not modify//GEN-BEGIN:variables
	private JButtonMensagem btnMsgOndeBemAdquirido;
	private JEditAlfa edtEspecificacao;
	private JFlipComponentes flipLocalizacao;
	private JButtonGroupPanel grpEnderecoExterior;
	private AvisoCampo infoPaisExterior;
	private JLabel jLabel1;
	private JLabel jLabel5;
	private JPanel jPanel1;
	private JPanel jPanel2;
	private JPanel jPanel3;
	private JLabel lblTitulo;
	private PPGDRadioItem rdbBrasil;
	private PPGDRadioItem rdbExterior;
	// End of variables declaration//GEN-END:variables

	
	public PainelAbaIdentificacaoBemImovel(Screen painelPai) {
		// The parent must be a PainelComAbasAb whose getNegocio returns an AlienacaoBemImovel.
		// Otherwise the cast fails before any component exists.
		this.painelPai = painelPai;
		this.alienacaoBemImovel = (AlienacaoBemImovel) ((PainelComAbasAb) this.painelPai).getNegocio();
		PlataformaPPGD.getPlataforma().setHelpID(this, HELP_ID);
        // The order matters: the subpanels must exist before initComponents, the widgets must
        // exist before binding, and flipLocalizacao, rdbExterior and infoPaisExterior must exist
        // before the last two calls use them.
        criarSubPanels();
		initComponents();
		associarInformacao();
		atualizaSubPainelLocalizacao();
		//Bloqueia EXTERIOR, salvo em demonstrativo não exterior com país de residência 105
		verificaDemonstrativoExterior();
		((JTextField) edtEspecificacao.getComponenteFoco()).addFocusListener(new FocusAdapter() {
			// Pushes the unformatted specification to the container title whenever the inner text
			// field loses focus. The title therefore follows edits without waiting for the tab to
			// close, and matches what getHeader returns.
			@Override
			public void focusLost(FocusEvent e) {
				DemonstrativoController.updateContainerTitle(alienacaoBemImovel.getBemImovel().getEspecificacao().naoFormatado());
			}
		});
	}
	
	/**
	 * Runs once, from the constructor. The Exterior option stays enabled only when the
	 * demonstrativo is not an exterior one and the residence country's unformatted value is
	 * exactly "105". In every other case, including an exterior demonstrativo with that country,
	 * rdbExterior is disabled and the warning is shown. Nothing here enables the option again
	 * later.
	 */
	private void verificaDemonstrativoExterior() {
		if (!DemonstrativoController.getDemonstrativo().getIdDemonstrativo().isDemonstrativoExterior() && alienacaoBemImovel.getPaisResidencia().naoFormatado().equals("105")) {
			// The option stays as built in this case, so the warning is only hidden.
			infoPaisExterior.setVisible(false);
		} else {
			rdbExterior .setEnabled(false);
			// The warning's tooltip is the "demonstrativoPaisExterior" message, set in
			// initComponents.
			infoPaisExterior.setVisible(true);
		}
	}

	/**
	 * Every subpanel receives the same AlienacaoBemImovel this tab edits.
	 */
	private void criarSubPanels() {
		painelEnderecoBrasil = new PainelEnderecoBrasil(alienacaoBemImovel);
		painelEnderecoExterior = new PainelEnderecoExterior(alienacaoBemImovel);
		painelVazio = new PainelVazio();
	}

	/**
	 * Brasil is tested first, then Exterior; if neither holds, the empty component C is shown. A
	 * subpanel is bound to its fields only when it becomes visible, and it is bound again each
	 * time the location changes. For example, switching from Exterior to Brasil shows component A
	 * and calls painelEnderecoBrasil.associarInformacao again.
	 */
	private void atualizaSubPainelLocalizacao() {
		if (alienacaoBemImovel.getBemImovel().isAdquiridoNoBrasil()) {
			flipLocalizacao.exibeComponenteA();	
			painelEnderecoBrasil.associarInformacao();
		} else if (alienacaoBemImovel.getBemImovel().isAdquiridoNoExterior()) {
			flipLocalizacao.exibeComponenteB();
			painelEnderecoExterior.associarInformacao();
		} else {
			flipLocalizacao.exibeComponenteC();
		}
	}
	
	/**
	 * Binds the two widgets of this panel to the business fields. The radio group is bound to
	 * getBemAdquiridoNoBrasil, so a single field holds the location answer, written as Logico.SIM
	 * for Brasil and Logico.NAO for Exterior.
	 */
	protected void associarInformacao() {
		edtEspecificacao.setInformacao((Informacao) alienacaoBemImovel.getBemImovel().getEspecificacao());
		grpEnderecoExterior.setInformacao((Informacao) alienacaoBemImovel.getBemImovel().getBemAdquiridoNoBrasil());
	}

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	@SuppressWarnings("unchecked")
	//<editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
private void initComponents() {

	jPanel1 = new JPanel();
	jPanel2 = new JPanel();
	jLabel1 = new JLabel();
	edtEspecificacao = new JEditAlfa();
	jPanel3 = new JPanel();
	flipLocalizacao = new JFlipComponentes();
	jLabel5 = new JLabel();
	grpEnderecoExterior = new JButtonGroupPanel();
	rdbBrasil = new PPGDRadioItem();
	rdbExterior = new PPGDRadioItem();
	btnMsgOndeBemAdquirido = new JButtonMensagem();
	infoPaisExterior = new br.gov.tordetra.gcap.gui.AvisoCampo();
	lblTitulo = new javax.swing.JLabel();

	jPanel1.setBackground(new java.awt.Color(255, 255, 255));
	jPanel1.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(211, 222, 232)));

	jPanel2.setBackground(new java.awt.Color(255, 255, 255));
	jPanel2.setBorder(BorderFactory.createTitledBorder(null, TITULO, TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", 0, 12), new Color(0, 74, 106))
	);

	jLabel1.setText("<html>Especificação <font color=red>*</font></html>");

	GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
	jPanel2.setLayout(jPanel2Layout);
	jPanel2Layout.setHorizontalGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addGroup(jPanel2Layout.createSequentialGroup()
			.addContainerGap()
			.addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addComponent(edtEspecificacao, GroupLayout.PREFERRED_SIZE, 517, GroupLayout.PREFERRED_SIZE))
			.addContainerGap(174, Short.MAX_VALUE))
	);
	jPanel2Layout.setVerticalGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addGroup(jPanel2Layout.createSequentialGroup()
			.addContainerGap()
			.addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
			.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
			.addComponent(edtEspecificacao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
			.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
	);

	edtEspecificacao.getAccessibleContext().setAccessibleName("Especificação");

	jPanel3.setBackground(new java.awt.Color(255, 255, 255));
	jPanel3.setBorder(BorderFactory.createTitledBorder(null, "Endereço", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", 0, 12), new Color(0, 74, 106))
	);

	// The A/B/C slots line up with exibeComponenteA/B/C in atualizaSubPainelLocalizacao: Brasil
	// address, exterior address, empty panel.
	flipLocalizacao.setComponenteA(painelEnderecoBrasil);
	flipLocalizacao.setComponenteB(painelEnderecoExterior);
	flipLocalizacao.setComponenteC(painelVazio);
	flipLocalizacao.setFocusable(false);

	jLabel5.setLabelFor(grpEnderecoExterior);
	jLabel5.setText("<html>Onde o imóvel está localizado? <font color=red>*</font></html>");

	grpEnderecoExterior.setButtonMensagem(btnMsgOndeBemAdquirido);
	grpEnderecoExterior.setBorder(null);
	grpEnderecoExterior.setButtonMensagem(btnMsgOndeBemAdquirido);
	// Fires whenever the radio group updates its panel, which is how a new location choice reaches
	// grpEnderecoExteriorAtualizaPainel.
	grpEnderecoExterior.addGroupPanelListener(new GroupPanelListener() {
		public void atualizaPainel(GroupPanelEvent evt) {
			grpEnderecoExteriorAtualizaPainel(evt);
		}
	});

	rdbBrasil.setBackground(new java.awt.Color(255, 255, 255));
	rdbBrasil.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
	rdbBrasil.setText("Brasil");
	// Choosing Brasil stores SIM in the bound field.
	rdbBrasil.setValorSelecionadoTrue(Logico.SIM);
	rdbBrasil.addFocusListener(new java.awt.event.FocusAdapter() {
		public void focusLost(java.awt.event.FocusEvent evt) {
			rdbBrasilFocusLost(evt);
		}
	});

	rdbExterior.setBackground(new java.awt.Color(255, 255, 255));
	rdbExterior.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
	rdbExterior.setText("Exterior");
	// Choosing Exterior stores NAO in the same field, so the two values separate the two
	// locations.
	rdbExterior.setValorSelecionadoTrue(Logico.NAO);
	rdbExterior.addFocusListener(new java.awt.event.FocusAdapter() {
		public void focusLost(java.awt.event.FocusEvent evt) {
			rdbExteriorFocusLost(evt);
		}
	});

	GroupLayout grpEnderecoExteriorLayout = new GroupLayout(grpEnderecoExterior);
	grpEnderecoExterior.setLayout(grpEnderecoExteriorLayout);
	grpEnderecoExteriorLayout.setHorizontalGroup(grpEnderecoExteriorLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addGroup(grpEnderecoExteriorLayout.createSequentialGroup()
			.addComponent(rdbBrasil, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
			.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
			.addComponent(rdbExterior, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
			.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
	);
	grpEnderecoExteriorLayout.setVerticalGroup(grpEnderecoExteriorLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addComponent(rdbExterior, GroupLayout.DEFAULT_SIZE, 28, Short.MAX_VALUE)
		.addComponent(rdbBrasil, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
	);

	rdbBrasil.getAccessibleContext().setAccessibleName("Imóvel localizado no Brasil");
	rdbExterior.getAccessibleContext().setAccessibleName("Imóvel localizado no Exterior");

	btnMsgOndeBemAdquirido.setText("jButtonMensagem1");

	// Text comes from Mensagens at build time. The icon's visibility is decided afterwards by
	// verificaDemonstrativoExterior.
	infoPaisExterior.setTooltip(Mensagens.getMensagem("demonstrativoPaisExterior"));

	GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
	jPanel3.setLayout(jPanel3Layout);
	jPanel3Layout.setHorizontalGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addGroup(jPanel3Layout.createSequentialGroup()
			.addContainerGap()
			.addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(flipLocalizacao, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addGroup(jPanel3Layout.createSequentialGroup()
					.addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(jPanel3Layout.createSequentialGroup()
							.addComponent(grpEnderecoExterior, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							.addComponent(btnMsgOndeBemAdquirido, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE))
						.addGroup(jPanel3Layout.createSequentialGroup()
							.addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							.addComponent(infoPaisExterior, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
					.addGap(0, 0, Short.MAX_VALUE)))
			.addContainerGap())
	);
	jPanel3Layout.setVerticalGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addGroup(jPanel3Layout.createSequentialGroup()
			.addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
				.addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addComponent(infoPaisExterior, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
			.addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(jPanel3Layout.createSequentialGroup()
					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
					.addComponent(grpEnderecoExterior, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addGroup(GroupLayout.Alignment.TRAILING, jPanel3Layout.createSequentialGroup()
					.addGap(8, 8, 8)
					.addComponent(btnMsgOndeBemAdquirido, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)))
			.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
			.addComponent(flipLocalizacao, GroupLayout.DEFAULT_SIZE, 261, Short.MAX_VALUE)
			.addContainerGap())
	);

	GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
	jPanel1.setLayout(jPanel1Layout);
	jPanel1Layout.setHorizontalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addGroup(jPanel1Layout.createSequentialGroup()
			.addContainerGap()
			.addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addComponent(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
			.addContainerGap())
	);
	jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addGroup(jPanel1Layout.createSequentialGroup()
			.addContainerGap()
			.addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
			.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
			.addComponent(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.addContainerGap())
	);

	lblTitulo.setFont(new java.awt.Font("DejaVu Sans", 1, 13)); // NOI18N
	lblTitulo.setForeground(new java.awt.Color(107, 151, 9));
	lblTitulo.setText("Dados do Imóvel");

	GroupLayout layout = new GroupLayout(this);
	this.setLayout(layout);
	layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addGroup(layout.createSequentialGroup()
			.addContainerGap()
			.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
					.addComponent(lblTitulo)
					.addGap(0, 0, Short.MAX_VALUE))
				.addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
			.addContainerGap())
	);
	layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
			.addContainerGap()
			.addComponent(lblTitulo)
			.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
			.addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.addContainerGap())
	);
}// </editor-fold>//GEN-END:initComponents

/**
 * Shows the subpanel that matches the new location first, then asks the parent to add its tab
 * listener again, presumably because the set of address fields has just changed.
 */
private void grpEnderecoExteriorAtualizaPainel(GroupPanelEvent evt) {
	atualizaSubPainelLocalizacao();
	((PainelDadosBensImoveis) painelPai).addTabListener();
}

private void rdbExteriorFocusLost(FocusEvent evt) {//GEN-FIRST:event_rdbExteriorFocusLost
	// Validation is skipped when focus moves to the other radio item, so switching between Brasil
	// and Exterior does not trigger it. Validation runs only when focus leaves the pair.
	if (evt.getOppositeComponent() != rdbBrasil) {
		System.out.println("valida...");
		grpEnderecoExterior.chamaValidacao();
	}
}//GEN-LAST:event_rdbExteriorFocusLost

private void rdbBrasilFocusLost(FocusEvent evt) {//GEN-FIRST:event_rdbBrasilFocusLost
	// Mirrors rdbExteriorFocusLost: moving to Exterior does not validate, and leaving the group by
	// any other route does.
	if (evt.getOppositeComponent() != rdbExterior) {
		System.out.println("valida...");
		grpEnderecoExterior.chamaValidacao();
	}
}//GEN-LAST:event_rdbBrasilFocusLost


	/**
	 * Returns the Brasil radio item rather than the whole panel.
	 */
	@Override
	public JComponent getComponent() {
		return rdbBrasil;
	}

	@Override
	public ImageIcon getIcon() {
		// Loaded through Dialogs.getIcon from a classpath resource path.
		return Dialogs.getIcon("/icones/png40px/DE_cabecalhoBensImoveis.png");
	}

    @Override
    public void aposCriarAbas() {

    }

	@Override
	public String getNomeAba() {
		return NOME_ABA;
	}

	@Override
	public Screen getPainelPai() {
		return painelPai;
	}

    @Override
    public boolean hasHeader() {
		// Always true, so getHeader is always consulted.
		return true;
	}

	@Override
	public String getHeader() {
		// Gives the same unformatted specification that the focus listener pushes into the
		// container title.
		return alienacaoBemImovel.getBemImovel().getEspecificacao().naoFormatado();
	}

	
	
}
