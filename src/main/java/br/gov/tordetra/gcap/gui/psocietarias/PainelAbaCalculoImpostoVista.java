/*
 * Shows the computed figures of the tax calculation for a lump-sum (à vista) sale of a
 * shareholding, bound to one ItemDadosPSocietarias. The two-argument constructor builds the layout
 * and then binds six value editors to the item's values: gain, effective rate, tax due, withheld
 * tax, tax after offset and tax paid. No observers are added here, so the editors reflect the item
 * through their bindings alone. The parent calls tratarLabelIsencao to show or hide the zero-tax
 * notice, and it can reach that label and the tax-paid editor through getters.
 */
package br.gov.tordetra.gcap.gui.psocietarias;

import br.gov.tordetra.gcap.gui.abstracao.PainelAbaAb;
import br.gov.tordetra.gcap.gui.componente.JEditLabel;
import br.gov.tordetra.gcap.gui.componente.JTituloForaPanel;
import br.gov.tordetra.gcap.gui.interfaces.PainelCalculoImpostoIf;
import br.gov.tordetra.gcap.gui.interfaces.PainelDemonstrativoIf;
import br.gov.tordetra.gcap.negocio.ValorBigDecimal;
import br.gov.tordetra.gcap.negocio.entidades.psocietarias.ItemDadosPSocietarias;

import java.awt.Color;

import javax.swing.JComponent;
import javax.swing.JLabel;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import serpro.ppgd.gui.xbeans.JEditValor;

/**
 * Tab panel for the lump-sum case, exposed to the parent through PainelCalculoImpostoIf.
 */
public class PainelAbaCalculoImpostoVista extends PainelAbaAb implements PainelCalculoImpostoIf {

	private static final long serialVersionUID = 1L;
	/**
	 * The item whose values are displayed. It stays null with the no-argument constructor.
	 */
	private ItemDadosPSocietarias itemDados = null;

	private JEditValor edtAliquota;
	private JEditValor edtImpostoDevido;
	private JEditValor edtImpostoDevidoAposCompensacao;
	private JEditValor edtImpostoPago;
	private JEditValor edtImpostoRendaFonte;
	private JEditValor edtResultado5;
	private JEditLabel jLabel1;
	private JEditLabel jLabel2;
	private JEditLabel jLabel3;
	private JEditLabel jLabel4;
	private JEditLabel jLabel5;
	private JEditLabel jLabel6;
	private JEditLabel jLabelIsencao;
	private JTituloForaPanel jTituloForaPanel1;

	/**
	 * Builds the widgets only. Nothing is bound, and itemDados stays null.
	 */
	public PainelAbaCalculoImpostoVista() {
		super(null);
		this.initComponents();
	}
	
	/**
	 * Creates the layout before binding, because iniciarComponentes writes to editors that
	 * initComponents instantiates.
	 */
	public PainelAbaCalculoImpostoVista(final PainelDemonstrativoIf pPainelPai, ItemDadosPSocietarias pItemDados) {
		super(pPainelPai);		
		this.itemDados = pItemDados;
		this.initComponents();
		this.iniciarComponentes();
	}
	
    /**
     * Creates one label per value editor, links each label to its field with setCampoAssociado,
     * and places them in two aligned columns inside the titled panel.
     */
    private void initComponents() {

        jTituloForaPanel1 = new JTituloForaPanel();
        edtImpostoPago = new JEditValor();
        edtResultado5 = new JEditValor();
        jLabel1 = new JEditLabel();
        jLabel6 = new JEditLabel();
        jLabel3 = new JEditLabel();
        edtAliquota = new JEditValor();
        jLabel2 = new JEditLabel();
        edtImpostoDevido = new JEditValor();
        edtImpostoRendaFonte = new JEditValor();
        jLabel4 = new JEditLabel();
        edtImpostoDevidoAposCompensacao = new JEditValor();
        jLabel5 = new JEditLabel();
        jLabelIsencao = new JEditLabel();

        jTituloForaPanel1.setTitle("Calculo do Imposto - Alienação a Vista");

        jLabel1.setText("Ganho de Capital - (R$)");
        jLabel1.setCampoAssociado(edtResultado5);
        // A plain (style 0) 10-point DejaVu Sans face; each of the six field labels repeats this
        // setting.
        jLabel1.setFont(new java.awt.Font("DejaVu Sans", 0, 10));

        jLabel6.setText("Imposto Pago - (R$)");
        jLabel6.setCampoAssociado(edtImpostoPago);
        jLabel6.setFont(new java.awt.Font("DejaVu Sans", 0, 10));

        jLabel3.setText("Alíquota - (%)");
        jLabel3.setCampoAssociado(edtAliquota);
        jLabel3.setFont(new java.awt.Font("DejaVu Sans", 0, 10));

        jLabel2.setText("Imposto Devido - (R$)");
        jLabel2.setCampoAssociado(edtImpostoDevido);
        jLabel2.setFont(new java.awt.Font("DejaVu Sans", 0, 10));

        jLabel4.setText("Imposto de Renda na Fonte (Lei nº 11.033, de 2004) - (R$)");
        jLabel4.setCampoAssociado(edtImpostoRendaFonte);
        jLabel4.setFont(new java.awt.Font("DejaVu Sans", 0, 10));

        jLabel5.setText("Imposto Devido após Compensação - (R$)");
        jLabel5.setCampoAssociado(edtImpostoDevidoAposCompensacao);
        jLabel5.setFont(new java.awt.Font("DejaVu Sans", 0, 10));

        // Red default notice. tratarLabelIsencao replaces its text or hides it.
        jLabelIsencao.setForeground(new Color(244, 16, 8));
        jLabelIsencao.setText("<html>O imposto devido é igual a zero tendo em vista que, pelos dados digitados, não foi apurado ganho de capital nesta operação.</html>");
        GroupLayout jTituloForaPanel1Layout = new GroupLayout(jTituloForaPanel1.getContentPanel());
        jTituloForaPanel1.getContentPanel().setLayout(jTituloForaPanel1Layout);
        // Horizontally, the label column and the editor column are non-resizable parallel groups,
        // so each column takes the width of its widest member. The notice sits to their right at a
        // preferred 226 px. The rate label (jLabel3) is placed directly in the outer group rather
        // than in the label column.
        jTituloForaPanel1Layout.setHorizontalGroup(
            jTituloForaPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                .add(jTituloForaPanel1Layout.createSequentialGroup()
                    .add(jTituloForaPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                        .add(jTituloForaPanel1Layout.createSequentialGroup()
                            .add(jTituloForaPanel1Layout.createParallelGroup(GroupLayout.LEADING, false)
                                .add(jLabel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .add(jLabel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .add(jLabel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .add(jLabel6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .add(jLabel5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                            .addPreferredGap(LayoutStyle.RELATED)
                            .add(jTituloForaPanel1Layout.createParallelGroup(GroupLayout.LEADING, false)
                                .add(edtImpostoDevidoAposCompensacao, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .add(edtImpostoPago, GroupLayout.DEFAULT_SIZE, 111, Short.MAX_VALUE)
                                .add(edtAliquota, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .add(edtImpostoDevido, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .add(edtImpostoRendaFonte, GroupLayout.DEFAULT_SIZE, 124, Short.MAX_VALUE)
                                .add(edtResultado5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                            .addPreferredGap(LayoutStyle.RELATED)
                            .add(jLabelIsencao, GroupLayout.DEFAULT_SIZE, 226, Short.MAX_VALUE))
                        .add(jLabel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap())
        );
        // Vertically, the labels are stacked at heights of 20 to 21 px and the editors at their
        // preferred height. The notice lines up beside the tax-due block, and the tax-paid row
        // comes after both columns.
        jTituloForaPanel1Layout.setVerticalGroup(
            jTituloForaPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                .add(jTituloForaPanel1Layout.createSequentialGroup()
                    .add(jTituloForaPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                        .add(jTituloForaPanel1Layout.createSequentialGroup()
                            .add(jLabel1, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.RELATED)
                            .add(jLabel3, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.RELATED)
                            .add(jLabel2, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.RELATED)
                            .add(jLabel4, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.RELATED)
                            .add(jLabel5, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE))
                        .add(jTituloForaPanel1Layout.createSequentialGroup()
                            .add(edtResultado5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.RELATED)
                            .add(edtAliquota, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.RELATED)
                            .add(jTituloForaPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                                .add(jLabelIsencao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .add(jTituloForaPanel1Layout.createSequentialGroup()
                                    .add(edtImpostoDevido, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(LayoutStyle.RELATED)
                                    .add(edtImpostoRendaFonte, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(LayoutStyle.RELATED)
                                    .add(edtImpostoDevidoAposCompensacao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))))
                    .addPreferredGap(LayoutStyle.RELATED)
                    .add(jTituloForaPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                        .add(jLabel6, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
                        .add(edtImpostoPago, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Accessible names are set for four of the editors only; the other editors get none here.
        edtResultado5.getAccessibleContext().setAccessibleName("Ganho de Capital Resultado 4 - (R$)");
        edtAliquota.getAccessibleContext().setAccessibleName("Alíquota - (%)");
        edtImpostoDevido.getAccessibleContext().setAccessibleName("Imposto Devido - (R$)");
        edtImpostoRendaFonte.getAccessibleContext().setAccessibleName("Imposto Pago - (R$)");

        // The titled panel is fixed at 704 x 220 px, with at least 62 px of gap below it.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
                .add(layout.createSequentialGroup()
                    .addContainerGap()
                    .add(jTituloForaPanel1, GroupLayout.PREFERRED_SIZE, 704, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
                .add(layout.createSequentialGroup()
                    .addContainerGap()
                    .add(jTituloForaPanel1, GroupLayout.PREFERRED_SIZE, 220, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(62, Short.MAX_VALUE))
        );
    }

    @Override
    public String getTituloPainel() {
        return "Ganho de Capital - Bens Imóveis";
    }

    @Override
    public JComponent getDefaultFocus() {
    	// Initial focus goes to the capital-gain editor.
    	return edtResultado5;
    }
    
    @Override
    public String getNomeAba() {
        return "Cálculo do Imposto";
    }
    
    /**
     * Lets the parent reach the zero-tax notice directly, besides tratarLabelIsencao.
     */
    public JLabel getJLabelIsencao() {
		return this.jLabelIsencao;
	}

    @Override
    public String getHelpID() {
        return "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Participação Societária/Cálculo do Imposto - Alienação à Vista";
    }

    /**
	 * @return the edtImpostoPago
	 */
	public JEditValor getEdtImpostoPago() {
		return edtImpostoPago;
	}

	/**
	 * @param edtImpostoPago the edtImpostoPago to set
	 */
	public void setEdtImpostoPago(JEditValor edtImpostoPago) {
		// Changes only the field. The component that initComponents placed in the layout and that
		// iniciarComponentes bound stays on screen.
		this.edtImpostoPago = edtImpostoPago;
	}

	/**
	 * Same rule as the installment tab: the notice is made visible, a loss is checked before
	 * exemption, and the label is hidden when neither applies.
	 */
	public void tratarLabelIsencao(){
		jLabelIsencao.setVisible(true);
		if(itemDados.temPrejuizo()){
			// The <br/> splits the text over two lines so it fits the narrower notice column
			// beside the editors.
			jLabelIsencao.setText("<html>O imposto devido é igual a zero, tendo em vista que, " +
					"<br/>pelos dados digitados, não foi apurado ganho de capital nesta operação.</html>");
		}else if(itemDados.isIsento()){
			jLabelIsencao.setText("<html>O imposto devido é igual a zero tendo em vista que, " +
					"<br/>pelos dados digitados, o ganho de capital está isento de tributação.</html>");
		}else{
			jLabelIsencao.setVisible(false);
		}
	}
	
	/**
	 * Binds each editor to the item's value. The rate shown is the item's effective rate, taken
	 * from getAliquotaEfetiva.
	 */
	@Override
	protected void iniciarComponentes() {
		ValorBigDecimal percentualAliquota;
		percentualAliquota = itemDados.getAliquotaEfetiva();
		// Marks the rate value read-only before binding it, so its editor cannot change the item's
		// effective rate.
		percentualAliquota.setReadOnly(true);
		// The gain editor, edtResultado5, shows the item's getResultado1 value.
		this.edtResultado5.setInformacao(itemDados.getResultado1());
		this.edtAliquota.setInformacao(percentualAliquota);
		this.edtImpostoDevido.setInformacao(itemDados.getImpostoDevido());
		this.edtImpostoRendaFonte.setInformacao(itemDados.getImpostoRendaFonte());
		this.edtImpostoDevidoAposCompensacao.setInformacao(itemDados.getImpostoDevidoAposCompensacao());
		this.edtImpostoPago.setInformacao(itemDados.getImpostoPago());
	}

}
