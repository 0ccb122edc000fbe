/*
 * Shows three money fields for the prior years of an Alienacao inside a white titled box: value
 * received, brokerage cost and net value received. The constructor that takes an Alienacao stores
 * it weakly, marks the net value read-only, and binds each JEditValor to its information object
 * through associarInformacao, so edits go straight into the model. The no-argument constructor
 * only builds the components and binds nothing.
 */
package br.gov.tordetra.gcap.gui;

import br.gov.tordetra.gcap.entidades.alienacao.Alienacao;
import br.gov.tordetra.gcap.util.MensagemUtil;

import java.awt.Color;
import java.awt.Font;
import java.lang.ref.WeakReference;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import javax.swing.border.TitledBorder;

import serpro.ppgd.gui.xbeans.JEditValor;

public class PainelAlienacaoAnosAnteriores extends javax.swing.JPanel {
    
	private static final long serialVersionUID = 1L;
    
    /**
     * Weak reference to the bound Alienacao, so this panel does not by itself keep it alive; it
     * stays null when the no-argument constructor is used.
     */
    private WeakReference<Alienacao> weakAlienacao = null;
    
    private JEditValor edtCustoCorretagem;
    private JEditValor edtValorLiquidoRecebidoAnosAnteriores;
    private JEditValor edtValorRecebidoAnosAnteriores;
    private GCAPLabelInfo infoPaisExterior;
    private JLabel jLabel1;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JPanel jPanel3;

    public PainelAlienacaoAnosAnteriores() {
        initComponents();
    }

    /**
     * Order matters: the editors must exist before associarInformacao binds them. The net value is
     * also made read-only in the model before binding, in addition to its editor being disabled in
     * initComponents.
     */
    public PainelAlienacaoAnosAnteriores(Alienacao weakAlienacao) {
        initComponents();
        this.weakAlienacao = new WeakReference<Alienacao>(weakAlienacao);
        this.weakAlienacao.get().getValorLiquidoRecebidoAnosAnteriores().setReadOnly(true);
        associarInformacao();
    }

    /**
     * Rebinds all three editors to the current information objects of the referenced Alienacao. It
     * requires weakAlienacao to be set and its referent still reachable, because each line calls
     * get() again.
     */
    public void associarInformacao() {

        edtCustoCorretagem.setInformacao(weakAlienacao.get().getCorretagemAnosAnteriores());
        edtValorRecebidoAnosAnteriores.setInformacao(weakAlienacao.get().getValorRecebidoAnosAnteriores());
        edtValorLiquidoRecebidoAnosAnteriores.setInformacao(weakAlienacao.get().getValorLiquidoRecebidoAnosAnteriores());
    }

    /**
     * Builds the fields and captions and places them on a single row inside jPanel3, which fills
     * this transparent panel.
     */
    private void initComponents() {

        jPanel3 = new JPanel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        edtCustoCorretagem = new JEditValor();
        edtValorLiquidoRecebidoAnosAnteriores = new JEditValor();
        jLabel1 = new JLabel();
        edtValorRecebidoAnosAnteriores = new JEditValor();
        infoPaisExterior = new GCAPLabelInfo();

        setOpaque(false);

        jPanel3.setBackground(new Color(255, 255, 255));
        // Titled border with the caption Anos Anteriores, in an 11-point SansSerif font and the
        // same dark blue used for text on the opening panel.
        jPanel3.setBorder(BorderFactory.createTitledBorder(null, "Anos Anteriores", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("SansSerif", 0, 11), new Color(0, 74, 106)));

        // The HTML label lets the caption carry a red asterisk after the received value.
        jLabel3.setText("<html>Valor Recebido (R$) <font color=red>*</font></html>");

        jLabel4.setText("<html>Custo de Corretagem (R$) </html>");

        // Disabled so the net value can be seen but not typed into.
        edtValorLiquidoRecebidoAnosAnteriores.setEnabled(false);

        jLabel1.setText("Valor Líquido Recebido (R$):");

        // The info label beside the received value shows the help text for the
        // AjudaValorRecebidoAnosAnteriores key, keeping its line breaks.
        infoPaisExterior.setMensagem(MensagemUtil.getMensagemComQuebraDeLinha("AjudaValorRecebidoAnosAnteriores"));

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        // In GroupLayout, -2 is PREFERRED_SIZE and -1 is DEFAULT_SIZE, so each component keeps a
        // fixed width. The two input fields are 133 pixels wide and the net field 155, and only
        // the trailing gap, preferring 65 pixels, stretches.
        jPanel3Layout.setHorizontalGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                             .addGroup(jPanel3Layout.createSequentialGroup()
                                                           .addContainerGap()
                                                           .addComponent(jLabel3, -2, -1, -2)
                                                           .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                           .addComponent(edtValorRecebidoAnosAnteriores, -2, 133, -2)
                                                           .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                           .addComponent(infoPaisExterior, -2, -1, -2)
                                                           .addGap(12, 12, 12)
                                                           .addComponent(jLabel4, -2, -1, -2)
                                                           .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                           .addComponent(edtCustoCorretagem, -2, 133, -2)
                                                           .addGap(45, 45, 45)
                                                           .addComponent(jLabel1)
                                                           .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                           .addComponent(edtValorLiquidoRecebidoAnosAnteriores, -2, 155, -2)
                                                           .addContainerGap(65, Short.MAX_VALUE))
        );
        // Labels and fields share a baseline; the info label sits outside that group, top-aligned,
        // and a bottom gap that prefers 4 pixels absorbs any extra height.
        jPanel3Layout.setVerticalGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                           .addGroup(jPanel3Layout.createSequentialGroup()
                                                         .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                       .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                                                     .addComponent(jLabel3, -2, -1, -2)
                                                                                     .addComponent(edtValorLiquidoRecebidoAnosAnteriores, -2, -1, -2)
                                                                                     .addComponent(jLabel1)
                                                                                     .addComponent(edtCustoCorretagem, -2, -1, -2)
                                                                                     .addComponent(edtValorRecebidoAnosAnteriores, -2, -1, -2)
                                                                                     .addComponent(jLabel4, -2, -1, -2))
                                                                       .addComponent(infoPaisExterior, -2, -1, -2))
                                                         .addGap(0, 4, Short.MAX_VALUE))
        );

        // Accessible names let screen readers announce each field by name.
        jLabel4.getAccessibleContext().setAccessibleName("Custo de Corretagem ");
        edtCustoCorretagem.getAccessibleContext().setAccessibleName("Custo de Corretagem");
        edtValorLiquidoRecebidoAnosAnteriores.getAccessibleContext().setAccessibleName("Valor Líquido Recebido");
        edtValorRecebidoAnosAnteriores.getAccessibleContext().setAccessibleName("Valor Recebido");

        // jPanel3 stretches to fill this panel in both directions.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                      .addComponent(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
    }
}
