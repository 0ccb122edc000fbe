/*
 * Form strip with three currency fields for an Alienacao's prior-year amounts (received value,
 * brokerage cost and net value received), each with a label, plus a help marker beside the
 * received value. initComponents creates and lays out every widget, so the constructor taking an
 * Alienacao must call it first: the fields it binds exist only after that. The net-value field is
 * display only, because its Informacao is made read-only and the widget is disabled.
 */
package br.gov.tordetra.gcap.gui;

import br.gov.tordetra.gcap.entidades.alienacao.Alienacao;

import classes.Mensagens;

import java.lang.ref.WeakReference;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

import serpro.ppgd.gui.xbeans.JEditValor;

public class PainelAlienacaoAnosAnteriores extends javax.swing.JPanel {
	private static final long serialVersionUID = 1L;

    /**
     * Holds the Alienacao weakly, so this panel alone does not keep it reachable; it is
     * dereferenced only in the constructor.
     */
    private WeakReference<Alienacao> alienacaoRef = null;

    /**
     * Builds the widgets without binding any of them to an Informacao.
     */
    public PainelAlienacaoAnosAnteriores() {
        initComponents();
    }

    public PainelAlienacaoAnosAnteriores(Alienacao alienacao) {
        initComponents();
        alienacaoRef = new WeakReference<Alienacao>(alienacao);
        // Marks the net value read-only on the Informacao object itself; initComponents separately
        // disables the widget.
        alienacaoRef.get().getValorLiquidoRecebidoAnosAnteriores().setReadOnly(true);
        // Each setInformacao binds one JEditValor to the matching Informacao of the Alienacao.
        corretagem.setInformacao(alienacaoRef.get().getCorretagemAnosAnteriores());
        valorRecebido.setInformacao(alienacaoRef.get().getValorRecebidoAnosAnteriores());
        valorLiquido.setInformacao(alienacaoRef.get().getValorLiquidoRecebidoAnosAnteriores());
    }

    private void initComponents() {

        painel = new javax.swing.JPanel();
        labelValorRecebido = new javax.swing.JLabel();
        labelCorretagem = new javax.swing.JLabel();
        corretagem = new serpro.ppgd.gui.xbeans.JEditValor();
        valorLiquido = new serpro.ppgd.gui.xbeans.JEditValor();
        labelValorLiquido = new javax.swing.JLabel();
        valorRecebido = new serpro.ppgd.gui.xbeans.JEditValor();
        ajuda = new br.gov.tordetra.gcap.gui.AvisoCampo();

        // Non-opaque so the parent's background shows in any space around the titled inner panel.
        setOpaque(false);

        painel.setBackground(new java.awt.Color(255, 255, 255));
        painel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Anos Anteriores", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, null, new java.awt.Color(0, 74, 106)));

        // The HTML red asterisk marks the received value as required; the brokerage label has
        // none.
        labelValorRecebido.setText("<html>Valor Recebido (R$) <font color=red>*</font></html>");

        labelCorretagem.setText("<html>Custo de Corretagem (R$) </html>");

        javax.swing.GroupLayout painelLayout = new javax.swing.GroupLayout(painel);
        painel.setLayout(painelLayout);

        valorLiquido.setEnabled(false);

        labelValorLiquido.setText("Valor L\u00edquido Recebido (R$):");
        
        // The help marker's tooltip is looked up in Mensagens under the key
        // AjudaValorRecebidoAnosAnteriores.
        ajuda.setTooltip(Mensagens.getMensagem("AjudaValorRecebidoAnosAnteriores"));
        
        // Horizontally every widget sits in one row: received label, its field at 133 px, the help
        // marker, a 12 px gap, brokerage label and field at 133 px, a 45 px gap, net label and its
        // field at 155 px, then a trailing gap of at least 65 px that absorbs any extra width.
        painelLayout.setHorizontalGroup(
        		
        		painelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
        		.addGroup(painelLayout.createSequentialGroup().addContainerGap()
        		.addComponent(labelValorRecebido, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
        		.addComponent(valorRecebido, GroupLayout.PREFERRED_SIZE, 133, GroupLayout.PREFERRED_SIZE)
        		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
        		.addComponent(ajuda, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        		.addGap(12, 12, 12)
        		.addComponent(labelCorretagem, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
        		.addComponent(corretagem, GroupLayout.PREFERRED_SIZE, 133, GroupLayout.PREFERRED_SIZE)
        		.addGap(45, 45, 45)
        		.addComponent(labelValorLiquido)
        		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
        		.addComponent(valorLiquido, GroupLayout.PREFERRED_SIZE, 155, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(65, Short.MAX_VALUE))
        );
        
   
        
        // Vertically the labels and fields share one baseline row, the help marker is top-aligned
        // beside them, and a gap preferring 4 px that can grow sits below.
        painelLayout.setVerticalGroup(   	
        		painelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
        		.addGroup(painelLayout.createSequentialGroup()
        		.addGroup(painelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
	        		.addGroup(painelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
		        		.addComponent(labelValorRecebido, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
		        		.addComponent(valorLiquido, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
		        		.addComponent(labelValorLiquido)
		        		.addComponent(corretagem, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
		        		.addComponent(valorRecebido, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
		        		.addComponent(labelCorretagem, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
	        		.addComponent(ajuda, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        		.addGap(0, 4, Short.MAX_VALUE))
        		);

        // The outer layout stretches the inner panel to fill this component in both directions.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(painel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(painel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
    }                       
    /**
     * Assigned only in initComponents, so these are null until it runs.
     */
    private JEditValor corretagem;
    private JEditValor valorLiquido;
    private JEditValor valorRecebido;
    private AvisoCampo ajuda;
    private JLabel labelValorLiquido;
    private JLabel labelValorRecebido;
    private JLabel labelCorretagem;
    private JPanel painel;
}
