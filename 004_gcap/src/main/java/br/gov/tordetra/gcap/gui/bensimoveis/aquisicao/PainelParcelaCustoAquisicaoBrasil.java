/*
 * Edits a single acquisition-cost installment, a date and a cost in reais, stored at a given index
 * of a shared ColecaoParcelaAquisicao. Before binding, the constructor snapshots the installment
 * into a detached ParcelaAquisicao, so the fields edit the live installment directly. Cancel
 * either removes the installment, when the panel was opened for a new one, or copies the snapshot
 * back. Back keeps the edits. Both actions return to the parent panel through ControladorGui.
 */
package br.gov.tordetra.gcap.gui.bensimoveis.aquisicao;

import br.gov.tordetra.gcap.entidades.aquisicao.ColecaoParcelaAquisicao;
import br.gov.tordetra.gcap.entidades.aquisicao.ParcelaAquisicao;
import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.PainelDemonstrativoAb;
import br.gov.tordetra.gcap.gui.PainelDemonstrativoIf;
import br.gov.tordetra.gcap.gui.util.GuiUtil;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

import serpro.ppgd.negocio.Informacao;

public class PainelParcelaCustoAquisicaoBrasil extends PainelDemonstrativoAb {

    private static final long serialVersionUID = 1L;

    /**
     * Title shown in the panel header by getTituloPainel.
     */
    public static final String TITULO = "Bens Imóveis - Desdobramento do Custo de Aquisição";

    /**
     * Help topic identifier returned by getHelpID.
     */
    public static final String HELP_ID = "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Móvel/Identificação";

    /**
     * Panel that both back and cancel return to.
     */
    private PainelDemonstrativoIf painelPai = null;

    private String subtitulo = null;

    /**
     * Position of the edited installment in the collection; the constructor replaces the initial
     * -1.
     */
    private int indiceParcela = -1;

    /**
     * When true, cancelling removes the installment from the collection instead of restoring it.
     */
    private boolean novaParcela = false;

    /**
     * Shared collection that holds the installment being edited.
     */
    private ColecaoParcelaAquisicao parcelas = null;

    /**
     * Detached snapshot that is never added to the collection and serves only to restore the
     * installment's values on cancel.
     */
    private ParcelaAquisicao parcelaCopia = new ParcelaAquisicao();

    public PainelParcelaCustoAquisicaoBrasil(PainelDemonstrativoIf painelPai, String subtitulo,
            ColecaoParcelaAquisicao parcelas, int indiceParcela, boolean novaParcela) {

        this.painelPai = painelPai;
        this.subtitulo = subtitulo;
        this.parcelas = parcelas;
        this.indiceParcela = indiceParcela;
        this.novaParcela = novaParcela;

        // The snapshot must be taken before associarInformacao binds the fields, so that it holds
        // the values as they were before any edit.
        copiarParcela(parcelaCopia, getParcela());

        initComponents();

        associarInformacao();
    }

    protected void associarInformacao() {
        // The fields are bound to the installment's own Informacao objects, so every keystroke
        // changes the stored installment at once.
        edtData.setInformacao((Informacao) getParcela().getData());
        edtCustoAquisicao.setInformacao(getParcela().getCustoAquisicao());
    }

    /**
     * Copies from the second argument into the first. The constructor copies live into snapshot,
     * and executaCancelar copies snapshot into live; swapping the arguments would lose either the
     * original values or the edits.
     */
    private void copiarParcela(ParcelaAquisicao parcelaCopia, ParcelaAquisicao parcela) {
        parcelaCopia.getData().setConteudo(parcela.getData());
        parcelaCopia.getCustoAquisicao().setConteudo(parcela.getCustoAquisicao());
    }

    public JComponent getDefaultFocus() {
        // The date field receives focus first.
        return edtData;
    }

    public String getTituloPainel() {
        return TITULO;
    }

    /**
     * Back is offered, and executaVoltar leaves the edits in place.
     */
    public boolean isTelaComVoltar() {
        return true;
    }

    public void executaVoltar() {
        // Returning without restoring is what makes the edits stick.
        ControladorGui.acionarPainel(painelPai);
    }

    /**
     * Cancel is offered as well, and executaCancelar undoes the edits.
     */
    public boolean isTelaComCancelar() {
        return true;
    }

    public ImageIcon getImagemTitulo() {
        // Header icon, loaded from a classpath resource path.
        return GuiUtil.getImage("/icones/png40px/DE_cabecalhoBensImoveis.png");
    }

    public String getHelpID() {
        return HELP_ID;
    }

    public boolean isTelaComSubtitulo() {
        return true;
    }

    public String getSubtitulo() {
        // Subtitle passed in by whoever opened this panel, returned unchanged.
        return this.subtitulo;
    }

    public void executaCancelar() {

        // A new installment was added to the collection before this panel opened, so cancelling
        // removes it at its index rather than keeping an empty entry.
        if (isNovaParcela()) {
            getParcelas().remove(getIndiceParcela());
        }
        else {
            // An existing installment gets its date and cost back from the snapshot taken in the
            // constructor.
            copiarParcela(getParcela(), parcelaCopia);
        }

        // Both branches end by returning to the parent panel.
        ControladorGui.acionarPainel(painelPai);
    }

    private ParcelaAquisicao getParcela() {
        // The installment is looked up by index on each call, so the index must stay valid in the
        // collection while this panel is open.
        return (ParcelaAquisicao) getParcelas().itens().get(getIndiceParcela());
    }

    public int getIndiceParcela() {
        return indiceParcela;
    }

    public ColecaoParcelaAquisicao getParcelas() {
        return parcelas;
    }

    public boolean isNovaParcela() {
        return novaParcela;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        edtData = new serpro.ppgd.gui.xbeans.JEditData();
        jLabel5 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        edtCustoAquisicao = new serpro.ppgd.gui.xbeans.JEditValor();
        lblTitulo = new javax.swing.JLabel();

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));

        // Red asterisks in the HTML labels mark both fields as required.
        jLabel5.setText("<html>Data&nbsp;<font color=red>*</font></html>");

        jLabel4.setText("<html>Custo de Aquisição - (R$) <font color=red>*</font></html>");

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // The date column (120 px field) and the cost column (167 px field) sit side by side, 33
        // px apart, with slack on the right.
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel5, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(edtData, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(33, 33, 33)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel4, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(edtCustoAquisicao, javax.swing.GroupLayout.PREFERRED_SIZE, 167, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(191, Short.MAX_VALUE))
        );
        // Each label sits above its own field, and extra height gathers below the two fields.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jLabel5, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(edtData, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jLabel4, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(edtCustoAquisicao, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(152, Short.MAX_VALUE))
        );

        edtData.getAccessibleContext().setAccessibleName("Data");

        edtCustoAquisicao.getAccessibleContext().setAccessibleName("Custo de Aquisição - (R$)");

        lblTitulo.setFont(new java.awt.Font("DejaVu Sans", 1, 13)); // NOI18N
        lblTitulo.setForeground(new java.awt.Color(107, 151, 9));
        lblTitulo.setText("Desdobramento do Custo de Aquisição");

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // The green title sits above the white field panel, which stretches to fill the rest of
        // the panel in both directions.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(lblTitulo)
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(lblTitulo)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
    }// </editor-fold>

    // Variables declaration - do not modify
    private serpro.ppgd.gui.xbeans.JEditValor edtCustoAquisicao;
    /**
     * The generated fields are created in initComponents, which the constructor calls before
     * associarInformacao binds them.
     */
    private serpro.ppgd.gui.xbeans.JEditData edtData;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JLabel lblTitulo;
    // End of variables declaration
}
