/*
 * Edits one acquisition-cost installment (date, dollar rate, cost in US$ and cost in R$) for an
 * acquisition abroad paid in national currency. Each of the four editors is bound directly to the
 * Informacao objects of the item at indiceParcela in the shared ColecaoParcelaAquisicao. Before
 * the editors are built, the constructor copies the item's four values into a private
 * ParcelaAquisicao, because typing writes straight into the live item. Voltar returns to the
 * parent panel and keeps whatever was typed. Cancelar either removes a new item from the
 * collection or copies the saved values back over the edited one, and then returns to the parent.
 * Every lookup of the item goes through the index, so the collection must keep that item at the
 * same position while this panel is open.
 */
package br.gov.tordetra.gcap.gui.bensimoveis.aquisicao;

import br.gov.tordetra.gcap.entidades.aquisicao.ColecaoParcelaAquisicao;
import br.gov.tordetra.gcap.entidades.aquisicao.ParcelaAquisicao;
import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.PainelDemonstrativoAb;
import br.gov.tordetra.gcap.gui.PainelDemonstrativoIf;
import br.gov.tordetra.gcap.gui.util.GuiUtil;

import java.awt.Color;
import java.awt.Font;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle.ComponentPlacement;

import serpro.ppgd.gui.xbeans.JEditData;
import serpro.ppgd.gui.xbeans.JEditValor;
import serpro.ppgd.negocio.Informacao;

/**
 * Desdobramento do custo de aquisicao para aquisicoes no exterior efetuadas em moeda nacional.
 */
public class PainelParcelaCustoAquisicaoExteriorMN extends PainelDemonstrativoAb {

    private static final long serialVersionUID = 1L;

    /**
     * Panel that ControladorGui reactivates from both executaVoltar and executaCancelar.
     */
    private PainelDemonstrativoIf painelPai = null;

    /**
     * Returned by getTituloPainel; lblTitulo shows a different, shorter text that is set
     * separately in initComponents.
     */
    public static final String TITULO = "Bens Im\u00f3veis - Desdobramento do Custo de Aquisi\u00e7\u00e3o";

    public static final String HELP_ID = "Instru\u00e7\u00f5es para o Preenchimento/Fichas do Programa Ganhos de Capital/" +
    		"Aliena\u00e7\u00e3o de Bem ou Direito - Bem M\u00f3vel/Identifica\u00e7\u00e3o";

    private String subtitulo = null;

    /**
     * Position of the edited item in parcelas.itens(). The -1 is only the initial value and is
     * replaced in the constructor, and getParcela reads it on every call.
     */
    private int indiceParcela = -1;

    /**
     * Chooses what executaCancelar does: true removes the item from the collection, false restores
     * the saved values.
     */
    private boolean novaParcela = false;

    private ColecaoParcelaAquisicao parcelas = null;
    
    /**
     * Detached ParcelaAquisicao that is never added to the collection. It holds the values the
     * item had when the panel opened, so executaCancelar can put them back.
     */
    private ParcelaAquisicao parcelaCopia = new ParcelaAquisicao();

    private JEditValor edtCotacaoDolar;
    private JEditValor edtCustoAquisicaoOrigemMNDolar;
    private JEditValor edtCustoAquisicaoOrigemMNReal;
    private JEditData edtData;

    private JLabel jLabel4;

    private JLabel jLabel5;

    private JLabel jLabel6;

    private JLabel jLabel7;

    private JPanel jPanel1;

    private JLabel lblTitulo;
    
    /**
     * Order matters here. The values are saved before any editor is bound, so they are the
     * pre-edit values. initComponents must run before associarInformacao because the editor fields
     * are null until then. idxParcela must address an existing item, since getParcela is called
     * right away.
     */
    public PainelParcelaCustoAquisicaoExteriorMN(PainelDemonstrativoIf painelPai, String subtitulo,
            ColecaoParcelaAquisicao parcelas, int idxParcela,
            boolean isNovaParcela) {
        this.painelPai = painelPai;
        this.subtitulo = subtitulo;
        this.parcelas = parcelas;
        this.indiceParcela = idxParcela;
        this.novaParcela = isNovaParcela;
        
        copiarParcela(parcelaCopia, getParcela());
        
        initComponents();
        
        associarInformacao();
    }
    

    /**
     * Binds each editor to the matching Informacao of the live item, so edits change the item in
     * the collection immediately rather than a copy; this is why the constructor saves the values
     * first.
     */
    protected void associarInformacao() {
        edtData.setInformacao((Informacao) getParcela().getData());
        
        edtCotacaoDolar.setInformacao(getParcela().getCotacaoDolar());
        
        edtCustoAquisicaoOrigemMNDolar.setInformacao(getParcela().getCustoAquisicaoOrigemNacionalDolar());
    
        edtCustoAquisicaoOrigemMNReal.setInformacao(getParcela().getCustoAquisicaoOrigemNacionalReal());
    }

    /**
     * Copies content from parcela into parcelaCopia for data, dollar rate, dollar cost and reais
     * cost. The same method serves both directions: taking the snapshot and restoring it on cancel.
     */
    private void copiarParcela(ParcelaAquisicao parcelaCopia, ParcelaAquisicao parcela) {
        // The first argument receives the values. In the constructor that is the field
        // parcelaCopia; in executaCancelar it is the live item, because the parameter named
        // parcelaCopia shadows the field.
        parcelaCopia.getData().setConteudo(parcela.getData());
        parcelaCopia.getCotacaoDolar().setConteudo(parcela.getCotacaoDolar());
        parcelaCopia.getCustoAquisicaoOrigemNacionalDolar().setConteudo(parcela.getCustoAquisicaoOrigemNacionalDolar());
        parcelaCopia.getCustoAquisicaoOrigemNacionalReal().setConteudo(parcela.getCustoAquisicaoOrigemNacionalReal());
    }


    /**
     * Focus starts on the date editor, the first field of the top row.
     */
    @Override
    public JComponent getDefaultFocus() {
        return edtData;
    }

    @Override
    public String getTituloPainel() {
        return TITULO;
    }

    @Override
    public boolean isTelaComVoltar() {
        return true;
    }

    /**
     * Goes back without touching the saved values, so whatever was typed into the live item is
     * kept.
     */
    @Override
    public void executaVoltar() {
        ControladorGui.acionarPainel(painelPai);
    }

    @Override
    public boolean isTelaComCancelar() {
        return true;
    }

    @Override
    public ImageIcon getImagemTitulo() {
        return GuiUtil.getImage("/icones/png40px/DE_cabecalhoBensImoveis.png");
    }

    @Override
    public String getHelpID() {
        return HELP_ID;
    }

    @Override
    public boolean isTelaComSubtitulo() {
        return true;
    }
   
    @Override
    public String getSubtitulo() {
        return subtitulo;
    }

    @Override
    public void executaCancelar() {
        // A new item is taken out of the collection at indiceParcela; an existing item gets its
        // four values overwritten from the values saved at construction.
        if (isNovaParcela())  {
            getParcelas().remove(getIndiceParcela());
        } else {
            copiarParcela(getParcela(), parcelaCopia);
        }

        // Runs in both branches, only after the collection or the item has been put back.
        ControladorGui.acionarPainel(painelPai);
    }

    /**
     * Looks the item up by index on every call instead of keeping a reference, so it returns
     * whatever sits at indiceParcela at that moment, cast to ParcelaAquisicao.
     */
    private ParcelaAquisicao getParcela() {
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


    /** This method is called from within the constructor to
     * initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Builds a white inner panel with two rows of label-over-field pairs, date beside dollar
        // rate and US$ cost beside R$ cost, and places it under a title label.
        jPanel1 = new JPanel();
        edtData = new JEditData();
        jLabel5 = new JLabel();
        jLabel4 = new JLabel();
        edtCustoAquisicaoOrigemMNDolar = new JEditValor();
        edtCotacaoDolar = new JEditValor();
        jLabel6 = new JLabel();
        jLabel7 = new JLabel();
        edtCustoAquisicaoOrigemMNReal = new JEditValor();
        lblTitulo = new JLabel();

        jPanel1.setBackground(new Color(255, 255, 255));

        // HTML text lets the label show a red asterisk after its words; the accessible names set
        // further down carry the plain text without it.
        jLabel5.setText("<html>Data&nbsp;<font color=red>*</font></html>");

        jLabel4.setText("<html>Custo de Aquisi\u00e7\u00e3o - (US$) <font color=red>*</font></html>");

        jLabel6.setText("<html>Cota\u00e7\u00e3o do D\u00f3lar&nbsp;<font color=red>*</font></html>");

        jLabel7.setText("<html>Custo de Aquisi\u00e7\u00e3o - (R$) <font color=red>*</font></html>");

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // Field widths are fixed (120, 138, 167 and 167 pixels), with gaps of 52 and 71 between
        // the columns. The trailing container gap starts at 299 and may grow up to
        // Short.MAX_VALUE, so extra width goes to the right instead of stretching the fields.
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                            .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(edtData, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                            .addGap(52, 52, 52)
                            .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(jLabel6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(edtCotacaoDolar, GroupLayout.PREFERRED_SIZE, 138, GroupLayout.PREFERRED_SIZE)))
                        .addGroup(jPanel1Layout.createSequentialGroup()
                            .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(jLabel4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(edtCustoAquisicaoOrigemMNDolar, GroupLayout.PREFERRED_SIZE, 167, GroupLayout.PREFERRED_SIZE))
                            .addGap(71, 71, 71)
                            .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING, false)
                                .addComponent(edtCustoAquisicaoOrigemMNReal, GroupLayout.PREFERRED_SIZE, 167, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jLabel7, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
                    .addContainerGap(299, Short.MAX_VALUE))
        );
        // Each column stacks its label above its field. The two rows are 18 pixels apart, and the
        // bottom gap, at least 86, absorbs extra height.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.TRAILING)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                            .addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(edtData, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addGroup(jPanel1Layout.createSequentialGroup()
                            .addComponent(jLabel6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(edtCotacaoDolar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                    .addGap(18, 18, 18)
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                            .addComponent(jLabel4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(edtCustoAquisicaoOrigemMNDolar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addGroup(jPanel1Layout.createSequentialGroup()
                            .addComponent(jLabel7, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(edtCustoAquisicaoOrigemMNReal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                    .addContainerGap(86, Short.MAX_VALUE))
        );

        edtData.getAccessibleContext().setAccessibleName("Data");

        edtCustoAquisicaoOrigemMNDolar.getAccessibleContext().setAccessibleName("Custo de Aquisi\u00e7\u00e3o - (US$) ");

        edtCotacaoDolar.getAccessibleContext().setAccessibleName("Cota\u00e7\u00e3o do d\u00f3lar");
        edtCotacaoDolar.getAccessibleContext().setAccessibleDescription("");

        edtCustoAquisicaoOrigemMNReal.getAccessibleContext().setAccessibleName("Custo de Aquisi\u00e7\u00e3o - (R$) ");

        // Style value 1 is Font.BOLD.
        lblTitulo.setFont(new Font("DejaVu Sans", 1, 13));
        lblTitulo.setForeground(new Color(107, 151, 9));
        lblTitulo.setText("Desdobramento do Custo de Aquisi\u00e7\u00e3o");

        // Places lblTitulo at its natural size above jPanel1, which stretches to fill the
        // remaining width and height.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(lblTitulo)
                            .addGap(0, 0, Short.MAX_VALUE))
                        .addComponent(jPanel1, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(lblTitulo)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addContainerGap())
        );
    }// </editor-fold>//GEN-END:initComponents

}
