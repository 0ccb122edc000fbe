/*
 * Builds the identification screen of a capital-gains statement and binds its editors to the
 * IdDemonstrativoGCAP of the statement currently open in ControladorGui. The constructor first
 * creates and lays out every widget, then binds each editor to its model value, then fits the
 * telephone mask to the stored number and keeps it fitted through an observer, and finally shows
 * or hides the tax-haven territory question and the tax-haven note from flags on the same model.
 * Every step after initComponents reads fields it creates, and the mask steps read values bound in
 * associarInformacao, so that order has to be kept. The overrides at the end give the host frame
 * this panel's title, help topic, icon and initial focus.
 */
package br.gov.tordetra.gcap.gui.identificacao;

import br.gov.tordetra.gcap.entidades.IdDemonstrativoGCAP;
import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.PainelDemonstrativoAb;
import br.gov.tordetra.gcap.gui.util.GuiUtil;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import org.jdesktop.layout.GroupLayout;

import serpro.ppgd.gui.xbeans.JButtonGroupPanel;
import serpro.ppgd.gui.xbeans.JButtonMensagem;
import serpro.ppgd.gui.xbeans.JEditAlfa;
import serpro.ppgd.gui.xbeans.JEditCPF;
import serpro.ppgd.gui.xbeans.JEditData;
import serpro.ppgd.gui.xbeans.JEditMascara;
import serpro.ppgd.gui.xbeans.PPGDRadioItem;
import serpro.ppgd.gui.xbeans.autocomplete.JAutoCompleteEditCodigo;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.Observador;

/**
 * Its fields are only widgets, so it keeps no copy of the identification data; every editor reads
 * and writes the model objects handed to it in associarInformacao.
 */
public class PainelIdentificacao extends PainelDemonstrativoAb {

    /**
     * Public constant that getTituloPainel returns.
     */
    public static final String TITULO_PAINEL = "Identificação";
    /**
     * Help topic path registered with the platform in the constructor and also returned by
     * getHelpID, so both places use the same topic.
     */
    private static final String HELP_ID =
            "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Identificação do Contribuinte";
    /**
     * Telephone masks, where each asterisk is one slot. The first groups five then four and is
     * chosen only when the number's trimmed text has exactly nine characters. The second groups
     * four then five and is used for every other length, including an empty number.
     */
    private static final String MASCARA_9_DIGITOS = "*****-****";
    private static final String MASCARA_8_DIGITOS = "****-*****";
    /**
     * Message button paired with grpTerritorio in initComponents and laid out beside the Sim/Não
     * buttons.
     */
    private JButtonMensagem btnMsgTerritorio;
    private JEditCPF edtCPF;
    private JEditMascara edtDdd;
    private JEditAlfa edtNome;
    /**
     * Country editor: its inner text editor is disabled in the constructor and its model value is
     * made read-only, so the country is shown but can't be changed here.
     */
    private JAutoCompleteEditCodigo edtPais;
    private JEditMascara edtTelefone;
    /**
     * Radio group bound to the territory answer of the open statement; rdbSim and rdbNao are its
     * two items.
     */
    private JButtonGroupPanel grpTerritorio;
    private JEditData jEditDataFim;
    private JEditData jEditDataInicio;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JPanel jPanel1;
    private JPanel jPanel2;
    /**
     * Shown or hidden by configurarLabelParaisoFiscal from the statement's tax-haven flags.
     */
    private JLabel lblParaisoFiscal;
    private JLabel lblTerritorio;
    /**
     * Holds the territory question, the radio group and its message button; it is visible only
     * when the declarant's country has a tax-haven territory.
     */
    private JPanel pnlTerritorioParaisoFiscal;
    private PPGDRadioItem rdbNao;
    private PPGDRadioItem rdbSim;

    /**
     * Runs in a fixed order: build the widgets, bind them to the open statement, pick and track
     * the telephone mask, register help, then apply the territory and tax-haven visibility rules.
     * An open statement must be available from ControladorGui, because associarInformacao and both
     * configurar methods read it.
     */
    public PainelIdentificacao() {
        initComponents();
        associarInformacao();
        // The initial mask follows the stored number. For example, 912345678 has 9 characters
        // after trimming and gets MASCARA_9_DIGITOS, while 12345678 (8 characters) or an empty
        // value takes the else branch and gets MASCARA_8_DIGITOS. This reads the bound model, so
        // it must follow associarInformacao.
        if (edtTelefone.getInformacao().naoFormatado().trim().length() == 9) {
            edtTelefone.setMascara(MASCARA_9_DIGITOS);
        } else {
            edtTelefone.setMascara(MASCARA_8_DIGITOS);
        }
        // Repeats the same length test on every change the telephone model reports, so the mask
        // keeps following the value when it is edited or replaced. It tests the string form of
        // valorNovo, not the unformatted text used for the initial choice above.
        edtTelefone.getInformacao().addObservador(new Observador() {

            public void notifica(Object observado, String nomePropriedade, Object valorAntigo, Object valorNovo) {
                if (valorNovo.toString().trim().length() == 9) {
                    edtTelefone.setMascara(MASCARA_9_DIGITOS);
                } else {
                    edtTelefone.setMascara(MASCARA_8_DIGITOS);
                }
            }

        });
        // Only the inner editor component is disabled, so the country stays displayed but can't be
        // typed into.
        edtPais.getComponenteEditor().setEnabled(false);
        // Registers this panel's help topic with the platform; it is the same value getHelpID
        // returns.
        PlataformaPPGD.getPlataforma().setHelpID(this, HELP_ID);
        // Both calls read flags of the open statement and show or hide widgets, so they run last,
        // once those widgets exist.
        configurarPerguntaTerritorioParaisoFiscal();
        configurarLabelParaisoFiscal();
    }

    /**
     * When the declarant's country has a tax-haven territory, this shows the panel and rewrites
     * the question from the country's data; otherwise it hides the whole panel. In both cases the
     * Sim and Não buttons end up disabled.
     */
    private void configurarPerguntaTerritorioParaisoFiscal() {
        if (ControladorGui.getDemonstrativoAberto().getIdDemonstrativo().paisTemTerritorioParaisoFiscal()) {
            pnlTerritorioParaisoFiscal.setVisible(true);
            // texto utilizado 'user friendly'
            this.lblTerritorio.setText("<html>É residente de "
                    + ControladorGui.getDemonstrativoAberto().getIdDemonstrativo().getPaisDeclarante().getConteudoAtual(3)
                    + "?" + " "
                    + "<font color=red>*</font></html>");

            // texto utilizado pelo leitor de tela
            this.lblTerritorio.getAccessibleContext().setAccessibleName("É residente de "
                    + ControladorGui.getDemonstrativoAberto().getIdDemonstrativo().getPaisDeclarante().getConteudoAtual(3)
                    + "?");
        } else {
            pnlTerritorioParaisoFiscal.setVisible(false);
        }
        // These run whether or not the panel is shown, so the territory answer stays as loaded
        // from the model and can't be changed on this screen.
        this.rdbSim.setEnabled(false);
        this.rdbNao.setEnabled(false);
    }

    /**
     * Shows the "(Paraíso Fiscal)" note beside Data Fim when either the country itself or its
     * territory is flagged as a tax haven; the note is hidden only when both flags are false.
     */
    private void configurarLabelParaisoFiscal() {
        IdDemonstrativoGCAP idDemonstrativoGcap = ControladorGui.getDemonstrativoAberto().getIdDemonstrativo();        
        if (idDemonstrativoGcap.isParaisoFiscal() || idDemonstrativoGcap.isTerritorioParaisoFiscal()) {
            lblParaisoFiscal.setVisible(true);
        } else {
            lblParaisoFiscal.setVisible(false);
        }
    }

    /**
     * Binds each editor to its value in the open statement's identification record. CPF, country
     * and both residence dates are marked read-only on the model objects before any editor is
     * bound to them. Name, DDD, telephone and the territory answer are left writable on the model.
     */
    private void associarInformacao() {
        IdDemonstrativoGCAP idDec = ControladorGui.getDemonstrativoAberto().getIdDemonstrativo();
        idDec.getCpf().setReadOnly(true);
        idDec.getPaisDeclarante().setReadOnly(true);
        idDec.getDataInicioPermanencia().setReadOnly(true);
        idDec.getDataFimPermanencia().setReadOnly(true);
        edtNome.setInformacao(idDec.getNome());
        edtCPF.setInformacao(idDec.getCpf());
        edtPais.setInformacao(idDec.getPaisDeclarante());
        edtDdd.setInformacao(idDec.getDddDeclarante());
        edtTelefone.setInformacao(idDec.getTelefoneDeclarante());
        jEditDataInicio.setInformacao(idDec.getDataInicioPermanencia());
        jEditDataFim.setInformacao(idDec.getDataFimPermanencia());
        grpTerritorio.setInformacao(idDec.getTerritorioParaisoFiscal());
    }

    /**
     * Creates every widget, sets its font, colours, masks and accessible names, and nests the
     * widgets with GroupLayout. The title jLabel1 sits over jPanel1; jPanel1 holds CPF, DDD,
     * telephone and name above jPanel2, the Residência box with country, dates, tax-haven note and
     * territory panel. The constructor calls this first because every other method uses these
     * fields.
     */
    @SuppressWarnings({"unchecked", "deprecation"})
    private void initComponents() {
        jLabel1 = new JLabel();
        jPanel1 = new JPanel();
        jLabel2 = new JLabel();
        edtCPF = new JEditCPF();
        jLabel3 = new JLabel();
        edtNome = new JEditAlfa();
        edtDdd = new JEditMascara();
        edtTelefone = new JEditMascara();
        jPanel2 = new JPanel();
        jEditDataInicio = new JEditData();
        jEditDataFim = new JEditData();
        jLabel6 = new JLabel();
        jLabel7 = new JLabel();
        edtPais = new JAutoCompleteEditCodigo();
        jLabel8 = new JLabel();
        pnlTerritorioParaisoFiscal = new JPanel();
        lblTerritorio = new JLabel();
        grpTerritorio = new JButtonGroupPanel();
        rdbSim = new PPGDRadioItem();
        rdbNao = new PPGDRadioItem();
        btnMsgTerritorio = new JButtonMensagem();
        lblParaisoFiscal = new JLabel();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();

        setBackground(new Color(241, 245, 249));
        setForeground(new Color(255, 255, 255));

        // In java.awt.Font style 1 is bold and 0 is plain, so section titles are bold Arial 12 and
        // field labels below are plain Arial 11.
        jLabel1.setFont(new Font("Arial", 1, 12));
        jLabel1.setForeground(new Color(0, 74, 106));
        jLabel1.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel1.setText("Contribuinte");

        jPanel1.setBackground(new Color(255, 255, 255));
        jPanel1.setBorder(BorderFactory.createLineBorder(new Color(211, 222, 232)));
        jPanel1.setForeground(new Color(255, 255, 255));

        jLabel2.setFont(new Font("Arial", 0, 11));
        jLabel2.setForeground(new Color(89, 89, 89));
        // The red asterisk in the HTML marks the field as required; the DDD and Telefone labels
        // carry none.
        jLabel2.setText("<html>CPF <font color=red>*</font></html>");
        jLabel2.setVerticalAlignment(SwingConstants.BOTTOM);

        jLabel3.setFont(new Font("Arial", 0, 11));
        jLabel3.setForeground(new Color(89, 89, 89));
        jLabel3.setText("<html>Nome <font color=red>*</font></html>");
        jLabel3.setVerticalAlignment(SwingConstants.BOTTOM);

        // The name field accepts at most 60 characters.
        edtNome.setMaxChars(60);

        // Only digits and spaces may be typed, and the two-slot mask holds a two-digit area code.
        edtDdd.setCaracteresValidos("1234567890 ");
        edtDdd.setMascara("**");

        edtTelefone.setCaracteresValidos("1234567890 ");
        // The starting mask is the same as MASCARA_9_DIGITOS; the constructor replaces it after
        // binding, according to the stored number's length.
        edtTelefone.setMascara("*****-****");

        jPanel2.setBackground(Color.white);
        // The titled border groups the residence fields. Passing null as the first argument makes
        // BorderFactory use the look-and-feel default border under the title.
        jPanel2.setBorder(BorderFactory.createTitledBorder(null, "Residência", TitledBorder.DEFAULT_JUSTIFICATION,
                TitledBorder.DEFAULT_POSITION, new Font("Arial", 1, 11), new Color(0, 74, 106))); // NOI18N

        jLabel6.setFont(new Font("Arial", 0, 11));
        jLabel6.setForeground(new Color(89, 89, 89));
        jLabel6.setText("<html>Data Fim <font color=red>*</font></html>");
        jLabel6.setVerticalAlignment(SwingConstants.BOTTOM);

        jLabel7.setFont(new Font("Arial", 0, 11));
        jLabel7.setForeground(new Color(89, 89, 89));
        jLabel7.setText("<html>Data Início <font color=red>*</font></html>");
        jLabel7.setVerticalAlignment(SwingConstants.BOTTOM);

        jLabel8.setFont(new Font("Arial", 0, 11));
        jLabel8.setForeground(new Color(89, 89, 89));
        jLabel8.setText("<html>País <font color=red>*</font></html>");
        jLabel8.setVerticalAlignment(SwingConstants.BOTTOM);

        pnlTerritorioParaisoFiscal.setBackground(Color.white);

        // This text is overwritten in configurarPerguntaTerritorioParaisoFiscal whenever the panel
        // is made visible; when the panel is hidden it is never seen.
        lblTerritorio.setText("<html>É residente de Wilayah Persekutuan Labuan? <font color=red>*</font></html>");

        grpTerritorio.setBorder(null);
        // Pairs the message button with the radio group; the layout below places the button right
        // after the two radio items.
        grpTerritorio.setButtonMensagem(btnMsgTerritorio);

        rdbSim.setBackground(new Color(255, 255, 255));
        rdbSim.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        rdbSim.setText("Sim");
        // Sets the value this item stands for in the group: Logico.SIM here, and Logico.NAO for
        // rdbNao below.
        rdbSim.setValorSelecionadoTrue(Logico.SIM);
        // Both radio items send focus loss to handlers that may run the group's validation.
        rdbSim.addFocusListener(new FocusAdapter() {

            public void focusLost(FocusEvent evt) {
                rdbSimFocusLost(evt);
            }
        });

        rdbNao.setBackground(new Color(255, 255, 255));
        rdbNao.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        rdbNao.setText("Não");
        rdbNao.setValorSelecionadoTrue(Logico.NAO);
        rdbNao.addFocusListener(new FocusAdapter() {

            public void focusLost(FocusEvent evt) {
                rdbNaoFocusLost(evt);
            }
        });

        // Sim and Não sit side by side with an unrelated-size gap between them. Here -1 is
        // GroupLayout.DEFAULT_SIZE, and Short.MAX_VALUE lets the trailing container gap take any
        // spare width.
        org.jdesktop.layout.GroupLayout grpTerritorioLayout = new org.jdesktop.layout.GroupLayout(grpTerritorio);
        grpTerritorio.setLayout(grpTerritorioLayout);
        grpTerritorioLayout.setHorizontalGroup(
                grpTerritorioLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(grpTerritorioLayout.createSequentialGroup().add(rdbSim, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED).add(rdbNao, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addContainerGap(-1, Short.MAX_VALUE)));
        grpTerritorioLayout.setVerticalGroup(
                grpTerritorioLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(rdbNao, GroupLayout.DEFAULT_SIZE, -1, Short.MAX_VALUE).add(rdbSim, GroupLayout.DEFAULT_SIZE, -1, Short.MAX_VALUE));

        // Text set on the message button; the layout below fixes the button's width at 29 pixels.
        btnMsgTerritorio.setText("jButtonMensagem1");

        org.jdesktop.layout.GroupLayout pnlTerritorioParaisoFiscalLayout = new org.jdesktop.layout.GroupLayout(pnlTerritorioParaisoFiscal);
        pnlTerritorioParaisoFiscal.setLayout(pnlTerritorioParaisoFiscalLayout);
        // The label is on top, with the radio group and message button on the next row. The
        // trailing add(0, 0, Short.MAX_VALUE) gap lets the panel widen without stretching its
        // contents.
        pnlTerritorioParaisoFiscalLayout.setHorizontalGroup(
            pnlTerritorioParaisoFiscalLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(pnlTerritorioParaisoFiscalLayout.createSequentialGroup().add(pnlTerritorioParaisoFiscalLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(lblTerritorio, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).add(pnlTerritorioParaisoFiscalLayout.createSequentialGroup().add(grpTerritorio, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(btnMsgTerritorio, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE))).add(0, 0, Short.MAX_VALUE))
        );
        pnlTerritorioParaisoFiscalLayout.setVerticalGroup(
            pnlTerritorioParaisoFiscalLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(pnlTerritorioParaisoFiscalLayout.createSequentialGroup().add(lblTerritorio, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(pnlTerritorioParaisoFiscalLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(grpTerritorio, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).add(btnMsgTerritorio, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)))
        );

        // The note uses a lighter grey and a different font from the field labels, so it reads as
        // a remark and not as a field caption.
        lblParaisoFiscal.setFont(new Font("Ubuntu", 0, 12));
        lblParaisoFiscal.setForeground(new Color(111, 111, 111));
        lblParaisoFiscal.setText("(Paraíso Fiscal)");

        org.jdesktop.layout.GroupLayout jPanel2Layout = new org.jdesktop.layout.GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        // Country (363 pixels), Data Início (113), Data Fim (109) and the 107-pixel tax-haven note
        // share one row. The territory panel spans the full width beneath them.
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(org.jdesktop.layout.GroupLayout.TRAILING, jPanel2Layout.createSequentialGroup()
                        .add(jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                            .add(jLabel8, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                            .add(edtPais, GroupLayout.PREFERRED_SIZE, 363, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                            .add(jEditDataInicio, GroupLayout.PREFERRED_SIZE, 113, GroupLayout.PREFERRED_SIZE)
                            .add(jLabel7, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                            .add(jLabel6, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                            .add(jPanel2Layout.createSequentialGroup()
                                .add(jEditDataFim, GroupLayout.PREFERRED_SIZE, 109, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                                .add(lblParaisoFiscal, GroupLayout.PREFERRED_SIZE, 107, GroupLayout.PREFERRED_SIZE)))
                        .add(0, 0, Short.MAX_VALUE))
                    .add(pnlTerritorioParaisoFiscal, GroupLayout.DEFAULT_SIZE, -1, Short.MAX_VALUE))
                .addContainerGap())
        );
        // There is a fixed 23-pixel gap above the labels inside the titled border. The editor row
        // is a non-resizable trailing group (the false argument), so country, dates and note share
        // that row's height instead of stretching the panel.
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel2Layout.createSequentialGroup()
                .add(23, 23, 23)
                .add(jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                    .add(jLabel6, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                    .add(jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                        .add(jLabel7, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                        .add(jLabel8, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING, false)
                    .add(jEditDataFim, GroupLayout.DEFAULT_SIZE, -1, Short.MAX_VALUE)
                    .add(jEditDataInicio, GroupLayout.DEFAULT_SIZE, -1, Short.MAX_VALUE)
                    .add(edtPais, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                    .add(lblParaisoFiscal, GroupLayout.DEFAULT_SIZE, -1, Short.MAX_VALUE))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(pnlTerritorioParaisoFiscal, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addContainerGap(-1, Short.MAX_VALUE))
        );

        // Accessible names for editors whose visible captions are separate labels, some of them
        // HTML.
        jEditDataInicio.getAccessibleContext().setAccessibleName("Data Início");
        jEditDataFim.getAccessibleContext().setAccessibleName("Data Fim");
        edtPais.getAccessibleContext().setAccessibleName("País");

        jLabel4.setFont(new Font("Arial", 0, 11));
        jLabel4.setForeground(new Color(89, 89, 89));
        jLabel4.setText("DDD");
        jLabel4.setVerticalAlignment(SwingConstants.BOTTOM);

        jLabel5.setFont(new Font("Arial", 0, 11));
        jLabel5.setForeground(new Color(89, 89, 89));
        jLabel5.setText("Telefone");
        jLabel5.setVerticalAlignment(SwingConstants.BOTTOM);

        // CPF (160 pixels), DDD (56) and telephone (138) sit on one row, with the name (544)
        // below. jPanel2 stretches across the full width of jPanel1.
        org.jdesktop.layout.GroupLayout jPanel1Layout = new org.jdesktop.layout.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(jPanel2, GroupLayout.DEFAULT_SIZE, -1, Short.MAX_VALUE)
                    .add(jPanel1Layout.createSequentialGroup()
                        .add(jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                            .add(jLabel3, GroupLayout.PREFERRED_SIZE, 44, GroupLayout.PREFERRED_SIZE)
                            .add(jPanel1Layout.createSequentialGroup()
                                .add(jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                                    .add(jLabel2, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                    .add(edtCPF, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE))
                                .add(18, 18, 18)
                                .add(jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                                    .add(jLabel4)
                                    .add(edtDdd, GroupLayout.PREFERRED_SIZE, 56, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                                .add(jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                                    .add(edtTelefone, GroupLayout.PREFERRED_SIZE, 138, GroupLayout.PREFERRED_SIZE)
                                    .add(jLabel5)))
                            .add(edtNome, GroupLayout.PREFERRED_SIZE, 544, GroupLayout.PREFERRED_SIZE))
                        .add(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        // Vertical order: CPF, DDD and telephone with their captions, then an unrelated gap, the
        // Nome caption and editor, an 18-pixel gap, and finally the Residência box.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                        .add(jPanel1Layout.createSequentialGroup()
                            .add(jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                                .add(jLabel2, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                                .add(jLabel4))
                            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                            .add(edtCPF, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                        .add(edtDdd, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                    .add(jPanel1Layout.createSequentialGroup()
                        .add(jLabel5)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(edtTelefone, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
                .add(jLabel3, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(edtNome, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .add(18, 18, 18)
                .add(jPanel2, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addContainerGap(-1, Short.MAX_VALUE))
        );

        edtCPF.getAccessibleContext().setAccessibleName("CPF");
        edtNome.getAccessibleContext().setAccessibleName("Nome do contribuinte");
        // The accessible name tells screen-reader users that two digits are expected, matching the
        // "**" mask.
        edtDdd.getAccessibleContext().setAccessibleName("Ddd com dois dígitos");
        edtTelefone.getAccessibleContext().setAccessibleName("Telefone");

        // The outer layout places the title over jPanel1, and jPanel1 grows with the window in
        // both directions.
        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(jLabel1, GroupLayout.DEFAULT_SIZE, -1, Short.MAX_VALUE)
                    .add(layout.createSequentialGroup()
                        .add(jPanel1, GroupLayout.DEFAULT_SIZE, -1, Short.MAX_VALUE)
                        .addContainerGap())))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(jLabel1)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jPanel1, GroupLayout.DEFAULT_SIZE, -1, Short.MAX_VALUE)
                .addContainerGap())
        );
    }

    /**
     * Runs the group's validation when focus leaves Sim for any component except Não. Focus moving
     * from Sim to Não returns early, while focus moving from Sim to another field calls
     * chamaValidacao. This way, switching between the two items of one question doesn't validate a
     * half-made choice.
     */
    @SuppressWarnings("unused")
	private void rdbSimFocusLost(FocusEvent evt) {
        if (evt.getOppositeComponent() == rdbNao) {
            return;
        }
        grpTerritorio.chamaValidacao();
    }

    /**
     * Mirror of rdbSimFocusLost: focus moving from Não to Sim is ignored, and any other focus loss
     * validates the group.
     */
    @SuppressWarnings("unused")
	private void rdbNaoFocusLost(FocusEvent evt) {
        if (evt.getOppositeComponent() == rdbSim) {
            return;
        }
        grpTerritorio.chamaValidacao();
    }

    @Override
    public String getTituloPainel() {
        return TITULO_PAINEL;
    }

    /**
     * Initial focus goes to the name field rather than CPF, whose model value is made read-only in
     * associarInformacao.
     */
    @Override
    public javax.swing.JComponent getDefaultFocus() {
        return edtNome;
    }

    @Override
    public String getHelpID() {
        return HELP_ID;
    }

    @Override
    public ImageIcon getImagemTitulo() {
        // Title icon loaded through GuiUtil from a classpath resource path.
        return GuiUtil.getImage("/icones/png40px/DE_identificacao.png");
    }

}
