/*
 * Shows and edits one acquirer's CPF/CNPJ and name inside a property sale (alienação de bem
 * imóvel), then returns to the parent panel. The constructor keeps the acquirer it is given, takes
 * a copy of its values, builds the editors and binds them to the acquirer's fields. Cancelar
 * always resets the acquirer from that copy, while Voltar does so only for an existing item. Both
 * then reactivate the parent panel through ControladorGui.
 */
package br.gov.tordetra.gcap.gui.bensimoveis.adquirente;

import br.gov.tordetra.gcap.entidades.adquirente.Adquirente;
import br.gov.tordetra.gcap.entidades.adquirente.ColecaoAdquirente;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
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

public class PainelAdquirenteDetalhe extends PainelDemonstrativoAb {
	
	private static final long serialVersionUID = 1L;
	
	public static String TITULO = "Bens Imóveis - Adquirente";
	public static final String HELP_ID = "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem Imóvel/Adquirentes";
	
	/**
	 * The entity shown on screen; the editors are bound to its fields, and Cancelar and Voltar
	 * call restaurar on it.
	 */
	private Adquirente adquirente = null;
	/**
	 * Holds the acquirer's values as they were when the panel opened; restaurar uses it to undo
	 * edits.
	 */
	private Adquirente adquirenteAnterior = null;
	private AlienacaoBemImovel alienacaoBemImovel;
	private ColecaoAdquirente colecaoAdquirente;
	private PainelDemonstrativoIf painelPai;
	/**
	 * True when the acquirer was just created for this screen; it changes only how executaVoltar
	 * behaves.
	 */
	private boolean itemNovo;
    private JEditNI edtCPFCNPJAdquirente;
    private JEditAlfa edtNomeAdquirente;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JPanel jPanel1;
    private JLabel lblTitulo;	
	
	public PainelAdquirenteDetalhe(
			PainelDemonstrativoIf painelPai,		
			AlienacaoBemImovel alienacaoBemImovel,		
			Adquirente adquirente,
			boolean itemNovo) {
		this.painelPai = painelPai;
		this.alienacaoBemImovel = alienacaoBemImovel;
		this.adquirente = adquirente;
		this.itemNovo = itemNovo;
		
		// The copy is taken before associarInformacao binds the editors, so it holds the values
		// from before any typing on this screen.
		adquirenteAnterior = adquirente.obterCopia();
		
		PlataformaPPGD.getPlataforma().setHelpID(this, HELP_ID);
		
		// initComponents must run before associarInformacao, because it creates the editors that
		// associarInformacao binds; in the other order those fields would still be null.
		initComponents();
		
		associarInformacao();
		
	}
	
	protected void associarInformacao() {
		edtCPFCNPJAdquirente.setInformacao(adquirente.getCpfCnpj());
		edtNomeAdquirente.setInformacao(adquirente.getNome());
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
		// The subtitle is the unformatted specification of the property being sold, read on each
		// call, so it follows any later change to that text.
		return alienacaoBemImovel.getBemImovel().getEspecificacao().naoFormatado();
	}

	@Override
	public JComponent getDefaultFocus() {
		// The CPF/CNPJ editor receives focus when the panel opens, matching its place as the first
		// field.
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
		// For an existing acquirer, Voltar resets it to its opening values before leaving. For a
		// new acquirer, the values typed here are kept.
		if(!itemNovo){
			adquirente.restaurar(adquirenteAnterior);
		}
		ControladorGui.acionarPainel(painelPai);			
	}
	
	@Override
	public void executaCancelar() {
		// Unlike Voltar, Cancelar also resets a new acquirer, so it ends up with the values it had
		// when the panel opened.
		adquirente.restaurar(adquirenteAnterior);
		ControladorGui.acionarPainel(painelPai);
	}	
    
    private void initComponents() {

        jPanel1 = new JPanel();
        edtCPFCNPJAdquirente = new JEditNI();
        edtNomeAdquirente = new JEditAlfa();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        lblTitulo = new JLabel();

        jPanel1.setBackground(new Color(255, 255, 255));
        jPanel1.setBorder(BorderFactory.createLineBorder(new Color(211, 222, 232)));

        jLabel1.setText("CPF/CNPJ");

        jLabel2.setText("Nome");

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // The labels sit above their editors in one left-aligned column; the CPF/CNPJ editor is
        // fixed at 162 px and the name editor at 539 px, and the trailing gap absorbs extra width.
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(edtCPFCNPJAdquirente, GroupLayout.PREFERRED_SIZE, 162, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel1)
                    .addComponent(jLabel2)
                    .addComponent(edtNomeAdquirente, GroupLayout.PREFERRED_SIZE, 539, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(edtCPFCNPJAdquirente, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(edtNomeAdquirente, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        edtCPFCNPJAdquirente.getAccessibleContext().setAccessibleName("CPF/CNPJ");
        edtNomeAdquirente.getAccessibleContext().setAccessibleName("Nome");

        // The style value 1 is Font.BOLD, so the title is bold at 13 points.
        lblTitulo.setFont(new Font("DejaVu Sans", 1, 13));
        lblTitulo.setForeground(new Color(107, 151, 9));
        lblTitulo.setText("Dados do Adquirente");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The outer layout puts the title above the bordered panel. The title's trailing gap and
        // the panel's Short.MAX_VALUE size let the panel take all the width and the remaining
        // height.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(lblTitulo)
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(lblTitulo)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
    }
}
