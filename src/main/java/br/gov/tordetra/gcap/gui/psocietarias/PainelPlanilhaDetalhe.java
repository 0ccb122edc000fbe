/*
 * Edits one acquisition-cost row of a planilha collection in a dialog. The row is either an
 * existing one picked by its list position or a fresh CustoAquisicaoPlanilha that is not yet in
 * the collection. Both constructors run the same sequence: bind the three edit fields to the
 * item's data, quantity and value objects, let the subclass set the history type and adjust the
 * screen, then attach the date validator. For an existing row the formatted values are snapshotted
 * first, so that Cancel or closing the window can write them back. Ok validates the date and hands
 * the item to GCAPFacade, closing the dialog only when that call succeeds.
 */
package br.gov.tordetra.gcap.gui.psocietarias;

import br.gov.tordetra.gcap.exception.NegocioException;
import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.abstracao.PainelDemonstrativoAb;
import br.gov.tordetra.gcap.gui.componente.JEditLabel;
import br.gov.tordetra.gcap.gui.componente.JTituloForaPanel;
import br.gov.tordetra.gcap.gui.util.Dialogs;
import br.gov.tordetra.gcap.negocio.GCAPFacade;
import br.gov.tordetra.gcap.negocio.entidades.psocietarias.ColecaoCustoAquisicaoPlanilha;
import br.gov.tordetra.gcap.negocio.entidades.psocietarias.CustoAquisicaoPlanilha;
import br.gov.tordetra.gcap.negocio.validadorEntidades.ValidadorData;

import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import serpro.ppgd.gui.xbeans.JEditData;
import serpro.ppgd.gui.xbeans.JEditValor;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.RetornosValidacoes;
import serpro.ppgd.negocio.Valor;

/**
 * Subclasses supply setTipoHistorico and may override configuracaoTela; both are called from the
 * constructors here, so they run before any subclass field initializers and should reach the row
 * only through getItem.
 */
public abstract class PainelPlanilhaDetalhe extends PainelDemonstrativoAb {

    private static final long serialVersionUID = 1L;
    /**
     * Collection that holds the edited item or is meant to receive the new one; this panel only
     * passes it on to the facade and never changes it directly.
     */
    private ColecaoCustoAquisicaoPlanilha colecaoCustoAquisicaoPlanilha;
    private CustoAquisicaoPlanilha item;
    /**
     * Not read by this panel; it is passed unchanged to the facade on insert or update.
     */
    private Valor valorCusto;
    /**
     * Decides between insert and update on Ok, and whether Cancel restores values; it is true only
     * when the add-item constructor is used.
     */
    private boolean isNovoItem;
    /**
     * List index of the edited item, used for the update call; for a new item it keeps its default
     * of 0 and is never read.
     */
    private int posicaoColecao;
    
    /**
     * These snapshots are filled by setValoresAntigos, which only the edit constructor calls; for
     * a new item they stay null, and Cancel does not use them in that mode.
     */
    private String dataAntigo;
    private String quantidadeAntigo;
    private String valorAntigo;
    
    public PainelPlanilhaDetalhe() {
        initComponents();
    }
    
    /**
     * Editar item
     * @param pColecaoCustoAquisicaoPlanilha coleção que está contido o item à ser editado
     * @param pPosicaoColecao posição na coleção que está o item a ser editado
     */
    public PainelPlanilhaDetalhe(
            ColecaoCustoAquisicaoPlanilha pColecaoCustoAquisicaoPlanilha,
            int pPosicaoColecao,
            Valor pValorCusto) {
        // initComponents must run first so the edit widgets exist before setCampos binds them.
        this();

        isNovoItem = false;
        colecaoCustoAquisicaoPlanilha = pColecaoCustoAquisicaoPlanilha;
        posicaoColecao = pPosicaoColecao;
        // The item is taken from the collection's list rather than built here; an index outside
        // the list fails at this line, before any field is bound.
        item = (CustoAquisicaoPlanilha) pColecaoCustoAquisicaoPlanilha.recuperarLista().get(pPosicaoColecao);
        valorCusto = pValorCusto;

        // The snapshot has to come before setCampos and configuracaoTela, because a subclass may
        // overwrite item fields in configuracaoTela and Cancel must still restore the values the
        // row had on entry.
        setValoresAntigos();
        setCampos();
        setTipoHistorico();
        configuracaoTela();
        adicionarValidadores();
    }

    /**
     * Adicionar novo item
     * @param pColecaoCustoAquisicaoPlanilha coleção que irá receber o item a ser incluido
     */
    public PainelPlanilhaDetalhe(
            ColecaoCustoAquisicaoPlanilha pColecaoCustoAquisicaoPlanilha, 
            Valor pValorCusto) {
        this();

        isNovoItem = true;
        colecaoCustoAquisicaoPlanilha = pColecaoCustoAquisicaoPlanilha;
        // The new item is not added to the collection here; it is handed over only through
        // inserirCustoAquisicaoPlanilha when Ok succeeds.
        item = new CustoAquisicaoPlanilha();
        valorCusto = pValorCusto;
        
        // No snapshot is taken in this mode, so the old-value fields stay null.
        setCampos();
        setTipoHistorico();
        configuracaoTela();
        adicionarValidadores();
    }
    
    protected void adicionarValidadores() {
        // This is the validator that item.getData().validar() runs when Ok is pressed; the byte
        // argument is passed to it as given.
        this.item.getData().addValidador(new ValidadorData((byte) 3));
    }
    
    protected void setValoresAntigos() {
        // The formatted text is stored rather than the objects, so that setConteudo can put back
        // exactly what was shown.
        dataAntigo = item.getData().getConteudoFormatado();
        quantidadeAntigo = item.getQuantidade().getConteudoFormatado();
        valorAntigo = item.getValor().getConteudoFormatado();
    }
    
    /**
     * This restore is only meaningful after setValoresAntigos has run, and that happens only in
     * edit mode.
     */
    protected void voltaValoresAntigos() {
        item.getData().setConteudo(dataAntigo);
        item.getQuantidade().setConteudo(quantidadeAntigo);
        item.getValor().setConteudo(valorAntigo);
    }

    /**
     * The widgets are bound to the item's own Informacao objects; voltaValoresAntigos exists to
     * undo what is entered through them.
     */
    protected void setCampos() {
        edtDataAlienacao.setInformacao((Informacao) item.getData());
        edtQtd.setInformacao((Informacao) item.getQuantidade());
        edtValor.setInformacao((Informacao) item.getValor());
    }

    @Override
    public void initListener() {
        // The panel must already sit inside a JDialog when this runs; any other root makes this
        // cast throw ClassCastException.
        JDialog lFramePai = (JDialog) SwingUtilities.getRoot(this);
        lFramePai.addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(java.awt.event.WindowEvent we) {
                // Closing the window behaves exactly like Cancel, so an edited row gets its old
                // values back; the handler does not use the event, so null is enough.
                btnCancelarActionPerformed(null);
            }
        });
    }

    /**
     * Called from both constructors to set the item's history type before the screen is
     * configured.
     */
    protected abstract void setTipoHistorico();

    /**
     * Hook run during construction after the fields are bound and the history type is set; it does
     * nothing here.
     */
    protected void configuracaoTela() {
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel3 = new JPanel();
        btnConfirmar = new JButton();
        btnCancelar = new JButton();
        jTituloForaPanel1 = new JTituloForaPanel();
        edtQtd = new JEditValor();
        jLabel4 = new JEditLabel();
        edtDataAlienacao = new JEditData();
        jLabel5 = new JEditLabel();
        edtValor = new JEditValor();
        jLabel6 = new JEditLabel();

        org.jdesktop.layout.GroupLayout jPanel3Layout = new org.jdesktop.layout.GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(0, 100, Short.MAX_VALUE)
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(0, 100, Short.MAX_VALUE)
        );

        btnConfirmar.setMnemonic('o');
        btnConfirmar.setText("Ok");
        btnConfirmar.setPreferredSize(new java.awt.Dimension(90, 29));
        btnConfirmar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnConfirmarActionPerformed(evt);
            }
        });

        btnCancelar.setMnemonic('c');
        btnCancelar.setText("Cancelar");
        btnCancelar.setPreferredSize(new java.awt.Dimension(90, 29));
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });

        jTituloForaPanel1.setTitle("Dados da Operação");

        jLabel4.setText("Data");

        jLabel5.setText("Quantidade");

        jLabel6.setText("Valor total");

        org.jdesktop.layout.GroupLayout jTituloForaPanel1Layout = new org.jdesktop.layout.GroupLayout(jTituloForaPanel1.getContentPanel());
        jTituloForaPanel1.getContentPanel().setLayout(jTituloForaPanel1Layout);
        // The data, quantity and value fields sit side by side, each 145 px wide with 18 px
        // between them, and each label sits above its field.
        jTituloForaPanel1Layout.setHorizontalGroup(
            jTituloForaPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jTituloForaPanel1Layout.createSequentialGroup()
                .add(jTituloForaPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(jLabel4, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, -1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(edtDataAlienacao, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 145, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .add(18, 18, 18)
                .add(jTituloForaPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(jLabel5, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, -1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(edtQtd, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 145, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .add(18, 18, 18)
                .add(jTituloForaPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(edtValor, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 145, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jLabel6, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, -1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(26, Short.MAX_VALUE))
        );
        jTituloForaPanel1Layout.setVerticalGroup(
            jTituloForaPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jTituloForaPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .add(jTituloForaPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                    .add(jTituloForaPanel1Layout.createSequentialGroup()
                        .add(jLabel6, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, -1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(edtValor, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 27, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                    .add(jTituloForaPanel1Layout.createSequentialGroup()
                        .add(jLabel5, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, -1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(edtQtd, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 27, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                    .add(jTituloForaPanel1Layout.createSequentialGroup()
                        .add(jLabel4, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, -1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(edtDataAlienacao, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 27, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(6, Short.MAX_VALUE))
        );

        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(this);
        this.setLayout(layout);
        // The titled panel stretches across the width, with Ok and Cancel in a row beneath it.
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(2, jTituloForaPanel1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 529, Short.MAX_VALUE)
                    .add(2, layout.createSequentialGroup()
                        .add(btnConfirmar, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
                        .add(btnCancelar, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(jTituloForaPanel1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 120, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(btnCancelar, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(btnConfirmar, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }// </editor-fold>//GEN-END:initComponents

    private void btnConfirmarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnConfirmarActionPerformed
        // Only the date is checked at this point; quantity and value reach the facade without any
        // check by this panel.
        RetornosValidacoes retorno = item.getData().validar();
        if (retorno.isTodosValidos()) {
            try {
                // A new item is inserted; an existing one goes to the facade with its list
                // position so the facade can check and apply the change.
                if (isNovoItem)
                    GCAPFacade.getInstancia().inserirCustoAquisicaoPlanilha(item, colecaoCustoAquisicaoPlanilha, valorCusto);
                else
                    GCAPFacade.getInstancia().validarAtualizacaoCustoAquisicaoPlanilha(item, colecaoCustoAquisicaoPlanilha, posicaoColecao, valorCusto);
                // The dialog closes only if the facade call returned normally; after an exception
                // it stays open with the user's input.
                Dialogs.hideRootWindow(this);
            } catch (NegocioException e) {
                // Business-rule failures are shown to the user and focus is moved; any other
                // exception goes to the global handler.
                Dialogs.showErrorAndFocus(e);
            } catch (Exception e) {
                ControladorGui.tratarException(e);
            }
        } else {
            // Shows the message key erroCampoInvalido with the field name as its argument.
            Dialogs.showError("erroCampoInvalido", new String[]{"Data"});
        }
    }//GEN-LAST:event_btnConfirmarActionPerformed

    private void btnCancelarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnCancelarActionPerformed
        // A new item was never put into the collection, so there is nothing to restore.
        if (!isNovoItem)
            voltaValoresAntigos();
        Dialogs.hideRootWindow(this);
    }//GEN-LAST:event_btnCancelarActionPerformed

    /**
     * This only swaps the reference; the widgets stay bound to the item that setCampos bound
     * earlier.
     */
    public void setItem(CustoAquisicaoPlanilha item) {
        this.item = item;
    }

    public CustoAquisicaoPlanilha getItem() {
        return this.item;
    }

    public String getHelpID() {
        return "Anexos/Planilha - Apuração do Custo de Aquisição";
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton btnCancelar;
    private JButton btnConfirmar;
    private JEditData edtDataAlienacao;
    private JEditValor edtQtd;
    private JEditValor edtValor;
    private JEditLabel jLabel4;
    private JEditLabel jLabel5;
    private JEditLabel jLabel6;
    private JPanel jPanel3;
    private JTituloForaPanel jTituloForaPanel1;
    // End of variables declaration//GEN-END:variables
}
