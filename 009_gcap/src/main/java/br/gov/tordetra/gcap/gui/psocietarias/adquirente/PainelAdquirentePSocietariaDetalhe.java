/*
 * Edits one buyer's CPF/CNPJ and name in a small form whose two edit fields are bound directly to
 * the buyer's Informacao objects, so typing changes the buyer in place. The constructor snapshots
 * the buyer with obterCopia before anything is bound, then builds the components and binds them.
 * Cancelar always restores that snapshot. Voltar restores it only when itemNovo is false. Both
 * then return to the parent panel through ControladorGui.
 */
package br.gov.tordetra.gcap.gui.psocietarias.adquirente;

import br.gov.tordetra.gcap.entidades.adquirente.Adquirente;
import br.gov.tordetra.gcap.entidades.adquirente.ColecaoAdquirente;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.PainelDemonstrativoAb;
import br.gov.tordetra.gcap.gui.PainelDemonstrativoIf;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

import serpro.ppgd.gui.xbeans.JEditAlfa;
import serpro.ppgd.gui.xbeans.JEditNI;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.Informacao;

public class PainelAdquirentePSocietariaDetalhe extends PainelDemonstrativoAb {
	private static final long serialVersionUID = 1L;
	public static  String TITULO = "Participa\u00e7\u00f5es Societ\u00e1rias - Adquirente";
	public static final String HELP_ID = "Instru\u00e7\u00f5es para o Preenchimento/Fichas do Programa Ganhos de Capital/Aliena\u00e7\u00e3o de Bem ou Direito - Bem M\u00f3vel/Adquirentes";

	private Adquirente adquirente = null;
	/**
	 * This is the snapshot taken at construction, and it is the only source restaurar is given.
	 */
	private Adquirente adquirenteAnterior = null;
	private AlienacaoParticipacaoSocietaria alienacaoParticipacaoSocietaria;
	private ColecaoAdquirente colecaoAdquirente;
	private PainelDemonstrativoIf painelPai;
	/**
	 * This flag decides whether Voltar keeps or discards the edits. Both callers in the list tab
	 * pass true.
	 */
	private boolean itemNovo;

	private JEditNI edtCPFCNPJAdquirente;
	private JEditAlfa edtNomeAdquirente;
	private JLabel jLabel1;
	private JLabel jLabel2;
	private JPanel jPanel1;
	private JLabel lblTitulo;

	/**
	 * The buyer must not be null, because obterCopia is called on it at once.
	 */
	public PainelAdquirentePSocietariaDetalhe(PainelDemonstrativoIf painelPai, AlienacaoParticipacaoSocietaria ParticipacaoSocietaria,
			Adquirente adquirente, boolean itemNovo) {

		this.painelPai = painelPai;
		this.alienacaoParticipacaoSocietaria = ParticipacaoSocietaria;
		this.adquirente = adquirente;
		this.itemNovo = itemNovo;
		// The copy is taken before the fields are bound, so it holds the values from before any
		// edit made in this panel.
		adquirenteAnterior = adquirente.obterCopia();
		PlataformaPPGD.getPlataforma().setHelpID(this, HELP_ID);
		// initComponents must come first, because associarInformacao uses the edit fields it
		// creates.
		initComponents();
		associarInformacao();
	}

	protected void associarInformacao() {
		// The table column reads the same Informacao objects, so values typed here show up in the
		// list.
		edtCPFCNPJAdquirente.setInformacao((Informacao) adquirente.getCpfCnpj());
		edtNomeAdquirente.setInformacao((Informacao) adquirente.getNome());
	}

	@Override
	public String getHelpID() {
		return HELP_ID;
	}

	@Override
	public String getTituloPainel() {
		return TITULO;
	}

	@Override
	public boolean isTelaComSubtitulo() {
		return true;
	}

	@Override
	public String getSubtitulo() {		
		return alienacaoParticipacaoSocietaria.getParticipacaoSocietaria().getNome().naoFormatado();		
	}

	@Override
	public JComponent getDefaultFocus() {
		// The cursor starts in the CPF/CNPJ field, the first field of the form.
		return edtCPFCNPJAdquirente;
	}

	@Override
	public boolean isTelaComAjuda() {
		return true;
	}

	@Override
	public boolean isTelaComCancelar() {
		return true;
	}

	@Override
	public boolean isTelaComVoltar() {
		return true;
	}

	@Override
	public void executaVoltar() {
		// Suppose the stored name is "A" and the user types "B". With itemNovo false, Voltar
		// brings the name back to "A". With itemNovo true, "B" stays.
		if (!itemNovo) {
			adquirente.restaurar(adquirenteAnterior);
		}
		ControladorGui.acionarPainel(painelPai);
	}
	
	@Override
	public void executaCancelar() {      
	    // Unlike Voltar, this always undoes the edits made here. For a buyer just created by Novo,
	    // the values come back to the empty ones copied at construction.
	    adquirente.restaurar(adquirenteAnterior);        
	    ControladorGui.acionarPainel(painelPai);
	}

	/**
	 * Creates a bold green title above a white, bordered panel that stacks the CPF/CNPJ label and
	 * field, then the name label and field, all laid out with GroupLayout.
	 */
	private void initComponents() {// GEN-BEGIN:initComponents
		jPanel1 = new javax.swing.JPanel();
		edtCPFCNPJAdquirente = new serpro.ppgd.gui.xbeans.JEditNI();
		edtNomeAdquirente = new serpro.ppgd.gui.xbeans.JEditAlfa();
		jLabel1 = new javax.swing.JLabel();
		jLabel2 = new javax.swing.JLabel();
		lblTitulo = new javax.swing.JLabel();

		jPanel1.setBackground(new java.awt.Color(255, 255, 255));
		jPanel1.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(211, 222, 232)));

		jLabel1.setText("CPF/CNPJ");

		jLabel2.setText("Nome");

		javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
		jPanel1.setLayout(jPanel1Layout);
		// PREFERRED_SIZE as both the minimum and the maximum keeps the fields at fixed widths: 162
		// for CPF/CNPJ and 539 for the name. The trailing gap absorbs any extra width.
		jPanel1Layout.setHorizontalGroup(jPanel1Layout
				.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(
						jPanel1Layout
								.createSequentialGroup()
								.addContainerGap()
								.addGroup(
										jPanel1Layout
												.createParallelGroup(
														javax.swing.GroupLayout.Alignment.LEADING)
												.addComponent(
														edtCPFCNPJAdquirente,
														javax.swing.GroupLayout.PREFERRED_SIZE,
														162,
														javax.swing.GroupLayout.PREFERRED_SIZE)
												.addComponent(jLabel1)
												.addComponent(jLabel2)
												.addComponent(
														edtNomeAdquirente,
														javax.swing.GroupLayout.PREFERRED_SIZE,
														539,
														javax.swing.GroupLayout.PREFERRED_SIZE))
								.addContainerGap(
										javax.swing.GroupLayout.DEFAULT_SIZE,
										Short.MAX_VALUE)));
		// Labels and fields sit in one column with related gaps between them, and the final gap
		// takes any leftover height.
		jPanel1Layout
				.setVerticalGroup(jPanel1Layout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanel1Layout
										.createSequentialGroup()
										.addContainerGap()
										.addComponent(jLabel1)
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(
												edtCPFCNPJAdquirente,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(jLabel2)
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(
												edtNomeAdquirente,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addContainerGap(
												javax.swing.GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE)));

		// Style 1 is Font.BOLD, at size 13.
		lblTitulo.setFont(new java.awt.Font("DejaVu Sans", 1, 13));
		lblTitulo.setForeground(new java.awt.Color(107, 151, 9));
		lblTitulo.setText("Dados do Adquirente");

		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
		this.setLayout(layout);
		// The bordered panel stretches to the full width between the container gaps, while the
		// title keeps its own width and a zero-minimum gap fills the rest.
		layout.setHorizontalGroup(layout.createParallelGroup(
				javax.swing.GroupLayout.Alignment.LEADING).addGroup(
				layout.createSequentialGroup()
						.addContainerGap()
						.addGroup(
								layout.createParallelGroup(
										javax.swing.GroupLayout.Alignment.LEADING)
										.addComponent(
												jPanel1,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE)
										.addGroup(
												layout.createSequentialGroup()
														.addComponent(lblTitulo)
														.addGap(0, 0,
																Short.MAX_VALUE)))
						.addContainerGap()));
		// Below the title, the bordered panel takes all the remaining height.
		layout.setVerticalGroup(layout.createParallelGroup(
				javax.swing.GroupLayout.Alignment.LEADING).addGroup(
				layout.createSequentialGroup()
						.addContainerGap()
						.addComponent(lblTitulo)
						.addPreferredGap(
								javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(jPanel1,
								javax.swing.GroupLayout.DEFAULT_SIZE,
								javax.swing.GroupLayout.DEFAULT_SIZE,
								Short.MAX_VALUE).addContainerGap()));
	}// GEN-END:initComponents
}
