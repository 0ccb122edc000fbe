/*
 * Shows the prior-years amounts of a property sale: amount received, brokerage cost, net amount
 * received and amount applied to another property. Each amount is a JEditValor bound to an
 * Informacao of an Alienacao. The Alienacao is held only through a WeakReference and every method
 * calls get() again, so the caller must keep the Alienacao strongly referenced while the panel is
 * in use. The net amount is read-only both in the model and in its editor.
 * exibirCampoAplicadoOutroImovelAnosAnteriores shows or hides the applied-to-another-property
 * field and its label, based on the sale year and an answer flag.
 */
package br.gov.tordetra.gcap.gui.bensimoveis.calculoimposto;

import br.gov.tordetra.gcap.entidades.alienacao.Alienacao;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.gui.GCAPLabelInfo;
import br.gov.tordetra.gcap.util.AplicacaoPropertiesUtil;
import br.gov.tordetra.gcap.util.ConstantesGlobaisGCAP;
import br.gov.tordetra.gcap.util.MensagemUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.lang.ref.WeakReference;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.border.TitledBorder;

import serpro.ppgd.gui.xbeans.JEditValor;

public class PainelAlienacaoAnosAnterioresImovel extends JPanel {

	private static final long serialVersionUID = 1L;
	/**
	 * Null when the panel is built with the no-argument constructor. Otherwise it is a weak link
	 * whose get() returns null once nothing else holds the Alienacao.
	 */
	private WeakReference<Alienacao> weakAlienacao = null;

	/**
	 * Builds the components only. Because weakAlienacao stays null, associarInformacao and
	 * exibirCampoAplicadoOutroImovelAnosAnteriores need the other constructor.
	 */
	public PainelAlienacaoAnosAnterioresImovel() {
    	initComponents();
    }
	
	/**
	 * Components are created first because associarInformacao writes into the editor fields.
	 * Despite its name, the parameter is a plain Alienacao that gets wrapped here.
	 */
	public PainelAlienacaoAnosAnterioresImovel(Alienacao weakAlienacao) {
    	initComponents();
    	
    	this.weakAlienacao = new WeakReference<Alienacao>(weakAlienacao);
    	// Marks the net amount read-only in the model, matching the editor disabled in
    	// initComponents, before the editors are bound.
    	this.weakAlienacao.get().getValorLiquidoRecebidoAnosAnteriores().setReadOnly(true);
    	
		associarInformacao();
		
    }
	
	/**
	 * Binds the four editors to the Alienacao's prior-years Informacao objects, so typing updates
	 * the model directly; each line dereferences the weak reference again.
	 */
	public void associarInformacao() {
		// valores anos anteriores
		edtCustoCorretagem.setInformacao(weakAlienacao.get().getCorretagemAnosAnteriores());
		edtValorRecebidoAnosAnteriores.setInformacao(weakAlienacao.get().getValorRecebidoAnosAnteriores());
		edtValorLiquidoRecebidoAnosAnteriores.setInformacao(weakAlienacao.get().getValorLiquidoRecebidoAnosAnteriores());
		edtValorAplicadoOutroImovelAnosAnteriores.setInformacao(weakAlienacao.get().getValorAplicadoOutroImovelAnosAnteriores()); 
	}
	
	public void exibirCampoAplicadoOutroImovelAnosAnteriores() {
		
	    // Any failure while reading or parsing the year, such as a NumberFormatException from
	    // non-numeric text, is swallowed and leaves ano at 0, which then goes through the same
	    // checks below.
	    int ano = 0;
	    try {
	       ano = Integer.valueOf(weakAlienacao.get().getDataAlienacao().getAno());
	    } catch (Exception e) {}
	    
	    // Throws ClassCastException if the held Alienacao is any other subtype; getPerguntas is
	    // reached through this cast.
	    AlienacaoBemImovel alienacaoBemImovel = (AlienacaoBemImovel) weakAlienacao.get();
	    
        // All three conditions must hold: the year differs from the exercise year, is at least
        // ANO_IMPLANTACAO_GCAP, and isValorReaplicadoParcialmente is true. With exercise year N, a
        // sale in year N hides the field whatever the answer. A sale in N-1 that is at or above
        // the implantation year, with the answer true, shows it.
        if(ano != AplicacaoPropertiesUtil.getExercicioAsInt() && ano >=ConstantesGlobaisGCAP.ANO_IMPLANTACAO_GCAP &&
           alienacaoBemImovel.getPerguntas().isValorReaplicadoParcialmente()) {
            // Label and editor are toggled together, so neither appears alone.
            edtValorAplicadoOutroImovelAnosAnteriores.setVisible(true);
            lblAplicacaoOutroImovel.setVisible(true);
        } else {
            edtValorAplicadoOutroImovelAnosAnteriores.setVisible(false);
            lblAplicacaoOutroImovel.setVisible(false);
        }
	}
 
    /** This method is called from within the constructor to
     * initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel3 = new JPanel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        edtCustoCorretagem = new JEditValor();
        edtValorLiquidoRecebidoAnosAnteriores = new JEditValor();
        jLabel1 = new JLabel();
        edtValorRecebidoAnosAnteriores = new JEditValor();
        infoPaisExterior = new GCAPLabelInfo();
        lblAplicacaoOutroImovel = new JLabel();
        edtValorAplicadoOutroImovelAnosAnteriores = new JEditValor();

        // Non-opaque so the parent's background shows around the white, bordered jPanel3.
        setOpaque(false);

        jPanel3.setBackground(new Color(255, 255, 255));
        jPanel3.setBorder(BorderFactory.createTitledBorder(null, "Anos Anteriores", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("SansSerif", 0, 11), new Color(0, 74, 106)));
        jPanel3.setName(""); // NOI18N
        jPanel3.setPreferredSize(new Dimension(1235, 45));

        jLabel3.setText("<html>Valor Recebido (R$) <font color=red>*</font></html>");

        jLabel4.setText("<html>Custo de Corretagem (R$) </html>");

        // Disabled for input; the value comes from the model, which the constructor also marks
        // read-only.
        edtValorLiquidoRecebidoAnosAnteriores.setEnabled(false);

        jLabel1.setText("<html>Valor L\u00edquido Recebido (R$): </html>");

        // Help icon placed beside the Valor Recebido label, filled from a message key with line
        // breaks kept.
        infoPaisExterior.setMensagem(MensagemUtil.getMensagemComQuebraDeLinha("AjudaValorRecebidoAnosAnteriores"));

        lblAplicacaoOutroImovel.setText("<html>Valor Aplicado Outro Im\u00f3vel (R$)</html>");

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        // Four label-over-field columns run left to right: received, brokerage, net, applied to
        // another property. Field widths are fixed, with gaps of 44, 51 and 60, and the trailing
        // gap grows so the fields keep their widths.
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel3Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(edtValorRecebidoAnosAnteriores, GroupLayout.PREFERRED_SIZE, 124, GroupLayout.PREFERRED_SIZE)
                        .addGroup(jPanel3Layout.createSequentialGroup()
                            .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(infoPaisExterior, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                    .addGap(44, 44, 44)
                    .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLabel4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(edtCustoCorretagem, GroupLayout.PREFERRED_SIZE, 117, GroupLayout.PREFERRED_SIZE))
                    .addGap(51, 51, 51)
                    .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(edtValorLiquidoRecebidoAnosAnteriores, GroupLayout.PREFERRED_SIZE, 116, GroupLayout.PREFERRED_SIZE))
                    .addGap(60, 60, 60)
                    .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(edtValorAplicadoOutroImovelAnosAnteriores, GroupLayout.PREFERRED_SIZE, 117, GroupLayout.PREFERRED_SIZE)
                        .addComponent(lblAplicacaoOutroImovel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // The labels share the top row and the editors share a baseline-aligned second row. The
        // help icon may stretch to the height of the label row.
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel3Layout.createSequentialGroup()
                    .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING, false)
                        .addComponent(infoPaisExterior, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jLabel3)
                        .addComponent(jLabel1)
                        .addComponent(jLabel4)
                        .addComponent(lblAplicacaoOutroImovel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel3Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(edtValorRecebidoAnosAnteriores, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(edtCustoCorretagem, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(edtValorLiquidoRecebidoAnosAnteriores, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(edtValorAplicadoOutroImovelAnosAnteriores, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        )
            );

        edtCustoCorretagem.getAccessibleContext().setAccessibleName("Custo de Corretagem");

        edtValorLiquidoRecebidoAnosAnteriores.getAccessibleContext().setAccessibleName("Valor L\u00edquido Recebido ");

        edtValorRecebidoAnosAnteriores.getAccessibleContext().setAccessibleName("Valor Recebido ");

        edtValorAplicadoOutroImovelAnosAnteriores.getAccessibleContext().setAccessibleName("Valor Aplicado Outro Im\u00f3vel");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // jPanel3 fills the whole panel, with 948 by 70 as its preferred size in this layout and
        // no upper limit on growth.
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addComponent(jPanel3, GroupLayout.PREFERRED_SIZE, 948, Short.MAX_VALUE));
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addComponent(jPanel3, GroupLayout.PREFERRED_SIZE, 70, Short.MAX_VALUE));
    }// </editor-fold>//GEN-END:initComponents


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JEditValor edtCustoCorretagem;
    private JEditValor edtValorAplicadoOutroImovelAnosAnteriores;
    private GCAPLabelInfo infoPaisExterior;
    private JLabel jLabel1;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JPanel jPanel3;
    private JEditValor edtValorLiquidoRecebidoAnosAnteriores;
    private JEditValor edtValorRecebidoAnosAnteriores;
    private JLabel lblAplicacaoOutroImovel;
    // End of variables declaration//GEN-END:variables

}
