/*
 * Displays the up-front tax calculation for one data item in a tab: the capital gain result, the
 * effective rate, the tax due and the tax paid, plus a red notice explaining when the tax due is
 * zero. The two-argument constructor stores the item, builds the widgets in initComponents and
 * then binds each value field to the item's values in iniciarComponentes. The no-argument
 * constructor only builds the widgets, so lBem and tituloPainel stay null. Later,
 * tratarLabelIsencao and getHelpID read the item's flags and runtime type to choose the notice
 * text and the help path.
 */
package br.gov.tordetra.gcap.gui.geral;

import br.gov.tordetra.gcap.gui.abstracao.PainelAbaAb;
import br.gov.tordetra.gcap.gui.componente.JEditLabel;
import br.gov.tordetra.gcap.gui.componente.JTituloForaPanel;
import br.gov.tordetra.gcap.gui.interfaces.PainelCalculoImpostoIf;
import br.gov.tordetra.gcap.gui.interfaces.PainelDemonstrativoIf;
import br.gov.tordetra.gcap.negocio.ValorBigDecimal;
import br.gov.tordetra.gcap.negocio.entidades.bensimoveis.ItemDadosBemImovel;
import br.gov.tordetra.gcap.negocio.entidades.bensmoveis.ItemDadosBemMovel;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDados;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDadosBem;
import br.gov.tordetra.gcap.negocio.entidades.psocietarias.ItemDadosPSocietarias;

import java.awt.Color;

import javax.swing.JComponent;
import javax.swing.JLabel;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import serpro.ppgd.gui.xbeans.JEditCampo;
import serpro.ppgd.gui.xbeans.JEditValor;

public class PainelAbaCalculoImpostoVista extends PainelAbaAb implements PainelCalculoImpostoIf{


	private static final long serialVersionUID = 1L;
	
	/**
	 * Item whose values the fields display. It is null when the no-argument constructor is used,
	 * and every method that dereferences it needs it set first.
	 */
	private ItemDados lBem = null;
	
	/**
	 * Set only by iniciarComponentes, so getTituloPainel returns null until the item-based
	 * constructor has run.
	 */
	String tituloPainel = null;
    private JEditValor edtAliquota;
    private JEditValor edtImpostoDevido;
    private JEditValor edtImpostoPago;
    private JEditValor edtResultado5;
    private JEditLabel jLabelIsencao;
    private JTituloForaPanel jTituloForaPanel1;
    private JEditLabel lbAliquota;
    private JEditLabel lbImpostoDevido;
    private JEditLabel lbImpostoPago;
    private JEditLabel lbResultado;

	
	/**
	 * Builds the layout with a null parent panel and never calls iniciarComponentes, so the fields
	 * stay unbound and lBem stays null.
	 */
	public PainelAbaCalculoImpostoVista(){
		super(null);
		setName("Cálculo do Imposto");		
		initComponents();
	}
	
	/**
	 * Order matters here: lBem must be stored and the widgets created before iniciarComponentes,
	 * because that method reads the item and calls setInformacao on the fields.
	 */
	public PainelAbaCalculoImpostoVista(PainelDemonstrativoIf pPainelPai,ItemDadosBem pItemDadosBem){
		super(pPainelPai);
		setName("Cálculo do Imposto");		
		lBem = pItemDadosBem;	
		initComponents();
		iniciarComponentes();
	}
	

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        jTituloForaPanel1 = new JTituloForaPanel();
        edtAliquota = new JEditValor();
        lbAliquota = new JEditLabel();
        edtImpostoDevido = new JEditValor();
        lbImpostoDevido = new JEditLabel();
        lbImpostoPago = new JEditLabel();
        edtImpostoPago = new JEditValor();
        jLabelIsencao = new JEditLabel();
        lbResultado = new JEditLabel();
        edtResultado5 = new JEditValor();

        jTituloForaPanel1.setTitle("Cálculo do Imposto a Vista");

        lbAliquota.setText("Alíquota - (%)");
        lbAliquota.setCampoAssociado(edtAliquota);

        lbImpostoDevido.setText("Imposto Devido - (R$)");
        lbImpostoDevido.setCampoAssociado(edtImpostoDevido);

        lbImpostoPago.setText("Imposto Pago - (R$)");
        lbImpostoPago.setCampoAssociado(edtImpostoPago);

        // This initial red text is only a default; tratarLabelIsencao later replaces it or hides
        // the label, depending on the item.
        jLabelIsencao.setForeground(new Color(244, 16, 8));
        jLabelIsencao.setText("<html>O imposto devido é igual a zero tendo em vista que, <br/>pelos dados digitados, não foi apurado ganho de capital nesta operação.</html>");

        lbResultado.setText("Ganho de Capital - Resultado 5 - (R$)");
        lbResultado.setCampoAssociado(edtResultado5);

        // Labels share one column and the value fields a second one. The trailing group is created
        // non-resizable, so the four fields take a common width, seeded by the 164-pixel preferred
        // width of edtImpostoDevido. The notice, fixed at 363 pixels, sits in the field column.
        GroupLayout jTituloForaPanel1Layout = new GroupLayout(jTituloForaPanel1.getContentPanel());
        jTituloForaPanel1.getContentPanel().setLayout(jTituloForaPanel1Layout);
        jTituloForaPanel1Layout.setHorizontalGroup(
            jTituloForaPanel1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jTituloForaPanel1Layout.createSequentialGroup()
                .add(12, 12, 12)
                .add(jTituloForaPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(lbAliquota, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(jTituloForaPanel1Layout.createSequentialGroup()
                        .add(jTituloForaPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                            .add(lbImpostoDevido, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .add(lbImpostoPago, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .add(lbResultado, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(jTituloForaPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                            .add(jLabelIsencao, GroupLayout.PREFERRED_SIZE, 363, GroupLayout.PREFERRED_SIZE)
                            .add(jTituloForaPanel1Layout.createParallelGroup(GroupLayout.TRAILING, false)
                                .add(edtImpostoDevido, GroupLayout.DEFAULT_SIZE, 164, Short.MAX_VALUE)
                                .add(GroupLayout.LEADING, edtAliquota, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .add(GroupLayout.LEADING, edtResultado5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .add(edtImpostoPago, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))))
                .addContainerGap(22, Short.MAX_VALUE))
        );
        // Vertically, the labels and the fields are two parallel stacks in the same order: gain
        // result, rate, tax due, tax paid. The fixed label heights of 20 or 21 pixels keep each
        // label beside its field. The notice follows below, then a gap of at least 111 pixels.
        jTituloForaPanel1Layout.setVerticalGroup(
            jTituloForaPanel1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jTituloForaPanel1Layout.createSequentialGroup()
                .add(jTituloForaPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jTituloForaPanel1Layout.createSequentialGroup()
                        .add(lbResultado, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(lbAliquota, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(lbImpostoDevido, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(lbImpostoPago, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE))
                    .add(jTituloForaPanel1Layout.createSequentialGroup()
                        .add(edtResultado5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(edtAliquota, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(edtImpostoDevido, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(edtImpostoPago, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jLabelIsencao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(111, Short.MAX_VALUE))
        );

        edtAliquota.getAccessibleContext().setAccessibleName("Alíquota - (%)");

        edtImpostoDevido.getAccessibleContext().setAccessibleName("Imposto Devido - (R$)");

        edtImpostoPago.getAccessibleContext().setAccessibleName("Imposto Pago - (R$)");

        // The titled panel keeps a fixed width of 688 pixels with free space to its right.
        // Vertically it starts at 325 pixels and grows with the tab.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(jTituloForaPanel1, GroupLayout.PREFERRED_SIZE, 688, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(jTituloForaPanel1, GroupLayout.DEFAULT_SIZE, 325, Short.MAX_VALUE)
                .addContainerGap())
        );
    }

    public String getTituloPainel() {
		return tituloPainel;
	}

	/**
	 * Initial focus goes to the tax-paid field, the last of the four, not to the gain result shown
	 * first.
	 */
	public JComponent getDefaultFocus(){
	     return edtImpostoPago;
	 }
	
	public String getNomeAba(){
	     return "Cálculo do Imposto";
	}

    public JLabel getJLabelIsencao() {
        return jLabelIsencao;
    }

	public JLabel getJLabelResultado() {
        return lbResultado;
    }
	
	
    
	/**
	 * Picks the help path from the runtime type of lBem. The checks run in sequence without else,
	 * so if the item matched more than one type, the later assignment would win. A null lBem or
	 * any other type yields null.
	 */
	public String getHelpID() {
		
		String retorno = null;
		
		if (this.lBem instanceof ItemDadosBemMovel) {
			
			retorno = "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Móvel/Cálculo do Imposto - Alienação à Vista";
			
		}
		if (this.lBem instanceof ItemDadosBemImovel) {
			
			retorno = "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Imóvel/Cálculo do Imposto - Alienação à Vista";
			
		}
		if (this.lBem instanceof ItemDadosPSocietarias) {
			
			retorno = "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Participação Societária/Cálculo do Imposto - Alienação à Vista";
			
		}
		
		return retorno;
	}

	/**
	 * Loss is tested before exemption, so an item where both temPrejuizo and isIsento are true
	 * shows the no-gain text. The label is hidden only when neither flag holds. This needs a
	 * non-null lBem, which the no-argument constructor never sets.
	 */
	public void tratarLabelIsencao(){
	     
        jLabelIsencao.setVisible(true);

        if (this.lBem.temPrejuizo()){
            this.jLabelIsencao.setText("<html>O imposto devido é igual a zero, tendo em vista que, "
                    + "<br/>pelos dados digitados, não foi apurado ganho de capital nesta operação.</html>");
        } else if (this.lBem.isIsento()) {
            this.jLabelIsencao.setText("<html>O imposto devido é igual a zero, tendo em vista que, "
                    + "<br/>pelos dados digitados, o ganho de capital está isento de tributação.</html>");            
        } else {
            this.jLabelIsencao.setVisible(false);
        }
	}
	
	/**
	 * Exposes the tax-paid field under the more general JEditCampo type so callers outside the
	 * panel can reach it.
	 */
	public JEditCampo getEdtImpostoPago() {
		return edtImpostoPago;
	}

	/**
	 * Reads everything from lBem, so it must run after initComponents and with lBem set. Any type
	 * other than ItemDadosBemImovel, including ItemDadosPSocietarias, gets the movable-goods
	 * title.
	 */
	protected void iniciarComponentes(){
		ValorBigDecimal percentualAliquota = lBem.getAliquotaEfetiva();

		if(lBem instanceof ItemDadosBemImovel)
			tituloPainel = "Ganho de Capital - Bens Imóveis";
		else
			tituloPainel = "Ganho de Capital - Direitos/Bens Móveis";
		
		// The read-only flag is set on the rate object obtained from the item, before it is bound
		// to its field. The other three values are bound without any change made here.
		percentualAliquota.setReadOnly(true);
		edtResultado5.setInformacao(this.lBem.getResultado5());
		edtAliquota.setInformacao(percentualAliquota);
		edtImpostoDevido.setInformacao(this.lBem.getImpostoDevido());   
	    edtImpostoPago.setInformacao(this.lBem.getImpostoPago());
	}   
	
		
}
