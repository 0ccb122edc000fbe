/*
 * Edits one acquirer's CPF/CNPJ and name in a form that works on the given Adquirente object
 * itself, keeping a copy taken at construction so the values can be put back. The constructor
 * takes that snapshot, registers the help ID, builds the Swing layout and only then binds the two
 * edit fields to the acquirer's values, since binding needs the fields to exist. Closing restores
 * the snapshot only for an item not marked new. The primary action always restores it. Both then
 * show the parent screen again.
 */
package br.gov.tordetra.gcap.gui.bensimoveis.adquirente;

import br.gov.tordetra.gcap.entidades.adquirente.Adquirente;
import br.gov.tordetra.gcap.entidades.adquirente.ColecaoAdquirente;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.PainelDemonstrativoAb;
import br.gov.tordetra.gcap.gui.Screen;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import serpro.ppgd.gui.xbeans.JEditAlfa;
import serpro.ppgd.gui.xbeans.JEditNI;
import serpro.ppgd.infraestrutura.PlataformaPPGD;

public class PainelAdquirenteDetalhe extends PainelDemonstrativoAb {

    private static final long serialVersionUID = 1L;

    public static String TITULO = "Bens Imóveis - Adquirente";

    public static final String HELP_ID = "Instru\u00e7\u00f5es para o Preenchimento/Fichas do Programa Ganhos de Capital/Aliena\u00e7\u00e3o de Bem Im\u00f3vel/Adquirentes";

    private Adquirente adquirente = null;

    /**
     * Copy of the acquirer as it was when the panel opened; restaurar copies it back onto the
     * acquirer to discard edits.
     */
    private Adquirente adquirenteAnterior = null;

    private AlienacaoBemImovel alienacaoBemImovel;

    private ColecaoAdquirente colecaoAdquirente;

    private Screen painelPai;

    /**
     * True when the acquirer is treated as new; closing then keeps whatever was entered instead of
     * restoring the snapshot.
     */
    private boolean itemNovo;

    private JEditNI edtCPFCNPJAdquirente;

    private JEditAlfa edtNomeAdquirente;

    private JLabel jLabel1;

    private JLabel jLabel2;

    private JPanel jPanel1;

    private JLabel lblTitulo;

    public PainelAdquirenteDetalhe(Screen painelPai, AlienacaoBemImovel alienacaoBemImovel, Adquirente adquirente, boolean itemNovo) {

        this.painelPai = painelPai;
        this.alienacaoBemImovel = alienacaoBemImovel;
        this.adquirente = adquirente;
        this.itemNovo = itemNovo;
        // The snapshot is taken before associarInformacao binds the fields, so it holds the values
        // from before any editing.
        this.adquirenteAnterior = adquirente.obterCopia();

        PlataformaPPGD.getPlataforma().setHelpID(this, HELP_ID);

        initComponents();
        // Runs after initComponents because the edit fields stay null until they are created
        // there.
        associarInformacao();
    }

    /**
     * Hands each edit field the acquirer's own CPF/CNPJ and name values, the same objects the list
     * table model returns for its cells.
     */
    protected void associarInformacao() {

        edtCPFCNPJAdquirente.setInformacao(adquirente.getCpfCnpj());
        edtNomeAdquirente.setInformacao(adquirente.getNome());
    }

    @Override
    public String getHelpId() {
        return HELP_ID;
    }

    @Override
    public String getTitle() {
        return TITULO;
    }

    @Override
    public boolean hasHeader() {
        return true;
    }

    @Override
    public String getHeader() {
        return this.alienacaoBemImovel.getBemImovel().getEspecificacao().naoFormatado();
    }

    @Override
    public JComponent getComponent() {
        return edtCPFCNPJAdquirente;
    }

    @Override
    public boolean hasHelp() {
        return true;
    }

    @Override
    public boolean hasConfirm() {
        return true;
    }

    @Override
    public boolean hasPrimaryAction() {
        return true;
    }

    /**
     * For an existing item the snapshot is copied back, discarding edits; for a new item (itemNovo
     * true) the entered values are kept.
     */
    @Override
    public void onClose() {
        if (!itemNovo) {
            adquirente.restaurar(adquirenteAnterior);
        }
        DemonstrativoController.showPanel(painelPai);
    }

    /**
     * Unlike onClose, this restores the snapshot whatever itemNovo is, then returns to the parent
     * screen.
     */
    @Override
    public void onAction() {
        adquirente.restaurar(adquirenteAnterior);
        DemonstrativoController.showPanel(painelPai);
    }

    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        edtCPFCNPJAdquirente = new serpro.ppgd.gui.xbeans.JEditNI();
        edtNomeAdquirente = new serpro.ppgd.gui.xbeans.JEditAlfa();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        lblTitulo = new javax.swing.JLabel();

        // White inner panel with a thin light blue-grey border that holds the two labelled fields.
        jPanel1.setBackground(new java.awt.Color(255, 255, 255));
        jPanel1.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(211, 222, 232)));

        jLabel1.setText("CPF/CNPJ");

        jLabel2.setText("Nome");

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // Labels and fields stack in one column, with the CPF/CNPJ field fixed at 162 pixels wide
        // and the name field at 539; the trailing gap absorbs any extra width.
        jPanel1Layout.setHorizontalGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(jPanel1Layout.createSequentialGroup().addContainerGap().addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(edtCPFCNPJAdquirente, javax.swing.GroupLayout.PREFERRED_SIZE, 162, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(jLabel1).addComponent(jLabel2).addComponent(edtNomeAdquirente, javax.swing.GroupLayout.PREFERRED_SIZE, 539,
                javax.swing.GroupLayout.PREFERRED_SIZE)).addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(jPanel1Layout.createSequentialGroup().addContainerGap().addComponent(jLabel1).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(edtCPFCNPJAdquirente, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(jLabel2).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(edtNomeAdquirente,
                javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE).addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        // Style 1 is Font.BOLD, so the title is 13-point bold, drawn in green.
        lblTitulo.setFont(new java.awt.Font("DejaVu Sans", 1, 13));
        lblTitulo.setForeground(new java.awt.Color(107, 151, 9));
        lblTitulo.setText("Dados do Adquirente");

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // The outer layout puts the title above the inner panel, which stretches to fill the width
        // and the remaining height.
        layout.setHorizontalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGroup(layout.createSequentialGroup().addComponent(lblTitulo).addGap(0, 0, Short.MAX_VALUE))).addContainerGap()));
        layout.setVerticalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addComponent(lblTitulo).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap()));
    }
}
