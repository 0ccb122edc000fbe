/*
 * Shows the installments of a sale received abroad in a table, with a red message line and a
 * toolbar under it, then a scrolling block with the final-installment question, one of three
 * apuração subpanels and the year-end adjustment values. The constructor reads the
 * AlienacaoBemMovel from the owning tabbed panel and builds the three subpanels. It then calls
 * setupLayout to create and arrange the widgets, binds the edit fields to the sale's ajuste
 * values, and calls refreshColunas. The sale's origin code, from obterCodigoOrigemRendimentos,
 * decides which subpanel is shown, the column widths, and which detail panel onAdd and onEdit
 * open. onRemove recalculates the installments and refreshes the message line.
 */
package br.gov.tordetra.gcap.gui.bensmoveis.calculoimposto;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemMovel;
import br.gov.tordetra.gcap.entidades.alienacao.ColecaoParcelaAlienacaoBem;
import br.gov.tordetra.gcap.entidades.alienacao.ParcelaAlienacaoBem;
import br.gov.tordetra.gcap.entidades.aquisicao.Aquisicao;
import br.gov.tordetra.gcap.gui.BusinessTableModel;
import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.EditableTable;
import br.gov.tordetra.gcap.gui.GCAPToolbar;
import br.gov.tordetra.gcap.gui.LinhaExtra;
import br.gov.tordetra.gcap.gui.ModeloTabelaColecao;
import br.gov.tordetra.gcap.gui.PainelComAbasAb;
import br.gov.tordetra.gcap.gui.PainelListaAb;
import br.gov.tordetra.gcap.gui.ResultTable;
import br.gov.tordetra.gcap.gui.Screen;
import br.gov.tordetra.gcap.gui.bensmoveis.apuracao.PainelApuracaoExteriorME;
import br.gov.tordetra.gcap.gui.bensmoveis.apuracao.PainelApuracaoExteriorNacional;
import br.gov.tordetra.gcap.gui.util.Dialogs;
import br.gov.tordetra.gcap.gui.util.ProgressState;

import classes.AnoExercicio;
import classes.Mensagens;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableRowSorter;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import serpro.ppgd.gui.xbeans.JButtonGroupPanel;
import serpro.ppgd.gui.xbeans.JEditData;
import serpro.ppgd.gui.xbeans.JEditValor;
import serpro.ppgd.gui.xbeans.JFlipComponentes;
import serpro.ppgd.gui.xbeans.PPGDRadioItem;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.Logico;

/**
 * Plugs the sale's installment collection into PainelListaAb by overriding its hooks: criarModelo,
 * criarTabela, setupColumns, getRowKeys, the help id, confirmation and column-name strings, and
 * getTable. The business object is kept in alienacao and is reassigned whenever criarModelo runs,
 * so alienacao follows the owner's current business object rather than being fixed at
 * construction.
 */
public class PainelCalculoImpostoAPrazoExterior extends PainelListaAb {
    /**
     * The owning screen. It is cast to PainelComAbasAb to reach the business object, and it is
     * passed to each detail panel that onAdd and onEdit open.
     */
    private Screen owner;
    /**
     * The sale whose installments and adjustment values are shown here. It is set in the
     * constructor and again in criarModelo, both times from owner.getNegocio().
     */
    private AlienacaoBemMovel alienacao;
    /**
     * The three apuração views become components A, B and C of flipComponentes, and refreshColunas
     * shows one of them according to the origin code. The nacional and ME panels receive the
     * sale's apuracaoFinal, while the combined panel receives the whole sale.
     */
    private PainelApuracaoExteriorNacional apuracaoBrasil;
    private PainelApuracaoExteriorME apuracaoME;
    private PainelApuracaoFinalExteriorAmbas apuracaoAmbas;

    /**
     * Adjustment fields, bound in the constructor to values of alienacao.getAjuste(). Field names
     * and captions differ. impostoDevido sits beside "Imposto Total Devido".
     * impostoTotalDevidoBrasil holds getImpostoDevido2 beside "Imposto Total Devido no Brasil".
     * saldoImpostoDevidoBrasil sits beside "Imposto Devido na Última Parcela". impostoPago sits
     * beside "Imposto Total Pago no Brasil".
     */
    private JEditValor aliquotaMedia;
    private JEditData dataUltimaParcela;
    private JEditValor ganhoCapitalTotal;
    private JEditValor impostoDevido;
    private JEditValor impostoTotalDevidoBrasil;
    private JEditValor impostoDevidoParcelasAnteriores;
    private JEditValor impostoPagoExterior;
    private JEditValor impostoPago;
    private JEditValor saldoImpostoDevidoBrasil;
    /**
     * Holds the three apuração panels and displays one at a time. When the origin code matches
     * none of the three Aquisicao constants, refreshColunas leaves the current choice unchanged.
     */
    private JFlipComponentes flipComponentes;

    /**
     * The Yes/No group, bound in the constructor to alienacao.getTemUltimaParcela(). The
     * focus-lost handlers of its two radio items call its chamaValidacao.
     */
    JButtonGroupPanel grupoSimNao;
    private GCAPToolbar toolbar2;
    private JLabel labelImpostoTotalDevido;
    private JLabel labelImpostoPagoBrasil;
    private JLabel labelImpostoPagoExteriorCompensavel;
    private JLabel labelImpostoTotalDevidoBrasil;
    private JLabel labelParcelasAnteriores;
    private JLabel labelImpostoUltimaParcela;
    private JLabel labelRecebimento;
    private JLabel labelPercentual;
    private JLabel labelDataUltimaParcela;
    private JLabel labelAliquotaMedia;
    private JLabel labelUnidadeImpostoPago;
    private JLabel labelGanhoCapitalTotal;
    private JLabel labelUnidadeImpostoDevido;
    private JLabel labelUnidadeGanho;
    private JLabel labelUnidadeImpostoPagoExterior;
    private JLabel labelUnidadeImpostoTotalBrasil;
    private JLabel labelUnidadeParcelasAnteriores;
    private JLabel labelUnidadeUltimaParcela;
    private JPanel panelPrincipal;
    private JPanel panelRecebimento;
    private JPanel panelConteudo;
    private JScrollPane scrollTabela;
    private JScrollPane scrollConteudo;
    private JLabel labelMensagem;
    private JLabel labelAjuste;
    private JPanel panelApuracao;
    /**
     * The two choices inside grupoSimNao. The constructor disables both after binding, and each
     * one's focus-lost handler compares the component receiving focus against the other item.
     */
    PPGDRadioItem radioNao;
    PPGDRadioItem radioSim;
    /**
     * The installment table. It is created as a LinhaExtra and cast to EditableTable wherever
     * table methods are needed. Its model is cast to ParcelaAlienacaoMoedaTableModel, which
     * matches what criarModelo returns.
     */
    private ResultTable tabela;

    /**
     * The order of steps matters here. owner is stored before setupLayout because setupLayout
     * calls criarModelo, which reads owner. The apuração panels are built before setupLayout,
     * which hands them to flipComponentes; built later, null would be installed. The setInformacao
     * calls follow setupLayout, since the fields they target are created there. refreshColunas
     * runs last so the shown apuração panel and the column widths match the sale's origin code.
     */
    public PainelCalculoImpostoAPrazoExterior(Screen owner) {
        super(false);
        this.owner = owner;
        // Throws ClassCastException if owner is not a PainelComAbasAb or if its business object is
        // not an AlienacaoBemMovel.
        alienacao = (AlienacaoBemMovel) ((PainelComAbasAb) this.owner)
                .getNegocio();
        apuracaoBrasil = new PainelApuracaoExteriorNacional(alienacao.getApuracaoFinal());
        apuracaoME = new PainelApuracaoExteriorME(alienacao.getApuracaoFinal());
        apuracaoAmbas = new PainelApuracaoFinalExteriorAmbas(alienacao);
        setupLayout();
        // Each field is bound to a value object of the sale, so the widget shows that value
        // instead of holding its own copy of the number. alienacao.getAjuste() is called again for
        // each field.
        grupoSimNao.setInformacao(alienacao.getTemUltimaParcela());
        dataUltimaParcela
                .setInformacao(alienacao.getDataRecebimentoUltimaParcela());
        ganhoCapitalTotal.setInformacao(alienacao.getAjuste()
                .getGanhoCapitalTotal());
        aliquotaMedia
                .setInformacao(alienacao.getAjuste().getAliquotaMedia());
        impostoDevido.setInformacao(alienacao.getAjuste().getImpostoDevido());
        impostoPagoExterior.setInformacao(alienacao.getAjuste().getImpostoPagoExterior());
        impostoTotalDevidoBrasil.setInformacao(alienacao.getAjuste().getImpostoDevido2());
        impostoDevidoParcelasAnteriores.setInformacao(alienacao.getAjuste().getImpostoDevidoNoBrasilRelativoParcelasAnteriores());
        saldoImpostoDevidoBrasil.setInformacao(alienacao.getAjuste().getSaldoImpostoDevidoNoBrasil());
        impostoPago.setInformacao(alienacao.getAjuste().getImpostoPago());
        // Besides choosing the apuração panel, this repeats setupColumns after a table-structure
        // change, so the widths set during setupLayout are reapplied.
        refreshColunas();
        // With both radios disabled, the Yes/No answer shows the bound value but cannot be changed
        // from this panel.
        radioSim.setEnabled(false);
        radioNao.setEnabled(false);
    }

    /**
     * Creates the widgets and nests the GroupLayouts. The radios go inside grupoSimNao, and that
     * group goes inside panelRecebimento. The recebimento, flip and apuração panels go inside
     * panelConteudo, which scrolls inside panelPrincipal below the table and the message/toolbar
     * row. panelPrincipal fills this panel. Every component in a GroupLayout has to appear in both
     * its horizontal and its vertical group, so adding or removing a widget means editing both
     * groups.
     */
    @Override
    public final void setupLayout() {
        PlataformaPPGD plataforma = PlataformaPPGD.getPlataforma();
        // Registers the help topic for this panel. getHelpIdPainel returns the same path string.
        plataforma.setHelpID(this,
                         "Instru\u00e7\u00f5es para o Preenchimento/Fichas do Programa Ganhos de Capital/Aliena\u00e7\u00e3o de Bem ou Direito - Bem M\u00f3vel");

        panelPrincipal = new JPanel();
        scrollTabela = new JScrollPane();

        // criarModelo also refreshes alienacao from owner, so it relies on the constructor having
        // stored owner already.
        ModeloTabelaColecao modelo = this.criarModelo();
        // Index 0 and null row keys are passed on to LinhaExtra, the same way criarTabela passes
        // its arguments.
        tabela = criarLinhaExtra(modelo, 0, null);

        // toolbar2 is the list's action bar. It is placed beside labelMensagem in panelPrincipal
        // and listens to the table's row selection once the table is configured.
        toolbar2 = new GCAPToolbar();
        scrollConteudo = new JScrollPane();
        panelConteudo = new JPanel();
        panelRecebimento = new JPanel();
        labelRecebimento = new JLabel();
        labelDataUltimaParcela = new JLabel();
        dataUltimaParcela = new JEditData();
        grupoSimNao = new JButtonGroupPanel();
        radioSim = new PPGDRadioItem();
        radioNao = new PPGDRadioItem();
        flipComponentes = new JFlipComponentes();
        panelApuracao = new JPanel();
        aliquotaMedia = new JEditValor();
        impostoDevido = new JEditValor();
        labelAliquotaMedia = new JLabel();
        labelPercentual = new JLabel();
        impostoPago = new JEditValor();
        labelUnidadeImpostoPago = new JLabel();
        labelUnidadeImpostoDevido = new JLabel();
        labelImpostoTotalDevido = new JLabel();
        ganhoCapitalTotal = new JEditValor();
        labelUnidadeGanho = new JLabel();
        labelAjuste = new JLabel();
        labelGanhoCapitalTotal = new JLabel();
        labelImpostoPagoBrasil = new JLabel();
        labelParcelasAnteriores = new JLabel();
        impostoDevidoParcelasAnteriores = new JEditValor();
        labelUnidadeParcelasAnteriores = new JLabel();
        labelImpostoUltimaParcela = new JLabel();
        saldoImpostoDevidoBrasil = new JEditValor();
        labelUnidadeUltimaParcela = new JLabel();
        impostoPagoExterior = new JEditValor();
        labelUnidadeImpostoPagoExterior = new JLabel();
        labelImpostoPagoExteriorCompensavel = new JLabel();
        labelUnidadeImpostoTotalBrasil = new JLabel();
        labelImpostoTotalDevidoBrasil = new JLabel();
        impostoTotalDevidoBrasil = new JEditValor();
        labelMensagem = new JLabel();

        // Light blue-grey outer background. panelPrincipal and the content panels are white. The
        // principal panel and both scroll panes share the same thin line border colour.
        setBackground(new Color(241, 245, 249));

        panelPrincipal.setBackground(Color.white);
        panelPrincipal.setBorder(BorderFactory
                .createLineBorder(new Color(211, 222, 232)));

        scrollTabela.setBorder(BorderFactory
                .createLineBorder(new Color(211, 222, 232)));
        scrollTabela.setViewportView(tabela);

        // Registers this panel with the toolbar. The toolbar is also added as a selection listener
        // on the table, near the end of this method.
        this.toolbar2.addListener(this);

        scrollConteudo.setBorder(BorderFactory
                .createLineBorder(new Color(211, 222, 232)));

        panelConteudo.setBackground(Color.white);
        panelConteudo.setBorder(null);

        panelRecebimento.setBackground(Color.white);
        panelRecebimento.setBorder(null);

        // The exercise year is read once, when the layout is built, so the question text keeps
        // that year even if AnoExercicio later returns another.
        labelRecebimento
                .setText("A presta\u00e7\u00e3o/parcela final foi recebida em "
                        + AnoExercicio.getAno() + "?");

        labelDataUltimaParcela.setText("Data de Recebimento da \u00daltima Parcela");
        grupoSimNao.setBorder(null);
        // An empty listener, so a change in the group triggers nothing extra in this panel.
        grupoSimNao.addGroupPanelListener(evento -> { });

        radioSim.setBackground(new Color(255, 255, 255));
        radioSim.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        radioSim.setText("Sim");
        radioSim.setOpaque(true);
        // Logico.SIM and Logico.NAO are the values the two radio items stand for within the bound
        // group.
        radioSim.setValorSelecionadoTrue(Logico.SIM);
        // Focus loss is routed to the static helpers at the end of the class. The panel is passed
        // explicitly so the helpers can compare against its radios and call its group.
        radioSim.addFocusListener(new FocusAdapter() { public void focusLost(FocusEvent e) { aoPerderFocoRadioSim(PainelCalculoImpostoAPrazoExterior.this, e); } });

        radioNao.setBackground(new Color(255, 255, 255));
        radioNao.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        radioNao.setText("N\u00e3o");
        radioNao.setOpaque(true);
        radioNao.setValorSelecionadoTrue(Logico.NAO);
        radioNao.addFocusListener(new FocusAdapter() { public void focusLost(FocusEvent e) { aoPerderFocoRadioNao(PainelCalculoImpostoAPrazoExterior.this, e); } });

        // Sim and Não sit side by side at their preferred sizes, separated by an unrelated-style
        // gap. The trailing container gap can grow without limit and takes any extra width, so the
        // pair stays at the left.
        GroupLayout layoutGrupoSimNao = new GroupLayout(grupoSimNao);
        this.grupoSimNao.setLayout(layoutGrupoSimNao);
        layoutGrupoSimNao.setHorizontalGroup(layoutGrupoSimNao
                .createParallelGroup(GroupLayout.LEADING).add(
                        layoutGrupoSimNao.createSequentialGroup().add(
                                radioSim,
                                GroupLayout.PREFERRED_SIZE,
                                GroupLayout.DEFAULT_SIZE,
                                GroupLayout.PREFERRED_SIZE).addPreferredGap(
                                LayoutStyle.UNRELATED).add(
                                radioNao,
                                GroupLayout.PREFERRED_SIZE,
                                GroupLayout.DEFAULT_SIZE,
                                GroupLayout.PREFERRED_SIZE).addContainerGap(
                                GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        // Vertically, both radios stretch to the full height of the group.
        layoutGrupoSimNao.setVerticalGroup(layoutGrupoSimNao
                .createParallelGroup(GroupLayout.LEADING).add(2, radioNao,
                        GroupLayout.DEFAULT_SIZE,
                        GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(2,
                        radioSim, GroupLayout.DEFAULT_SIZE,
                        GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));

        // The leading gap prefers 16 pixels but may grow without limit, so extra width is absorbed
        // before the question label and the row sits to the right. The question and the radio
        // group are 17 pixels apart. The date field is held at 119 pixels wide.
        GroupLayout layoutRecebimento = new GroupLayout(panelRecebimento);
        this.panelRecebimento.setLayout(layoutRecebimento);
        layoutRecebimento.setHorizontalGroup(layoutRecebimento
                .createParallelGroup(GroupLayout.LEADING).add(
                        layoutRecebimento
                                .createSequentialGroup()
                                .addContainerGap(16, Short.MAX_VALUE).add(
                                        labelRecebimento).add(17, 17, 17).add(
                                        grupoSimNao,
                                        GroupLayout.PREFERRED_SIZE,
                                        GroupLayout.DEFAULT_SIZE,
                                        GroupLayout.PREFERRED_SIZE).addPreferredGap(
                                        LayoutStyle.RELATED).add(
                                        labelDataUltimaParcela).addPreferredGap(
                                        LayoutStyle.RELATED).add(
                                        dataUltimaParcela,
                                        GroupLayout.PREFERRED_SIZE, 119,
                                        GroupLayout.PREFERRED_SIZE)));

        // Vertically, the date label and the radio group stretch to the row height. The date field
        // and the 20-pixel-high question label share a top-aligned group with a flexible filler
        // below it.
        layoutRecebimento.setVerticalGroup(layoutRecebimento
                .createParallelGroup(GroupLayout.LEADING).add(
                        labelDataUltimaParcela,
                        GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
                        Short.MAX_VALUE).add(
                        layoutRecebimento
                                .createSequentialGroup().add(
                                        layoutRecebimento.createParallelGroup(
                                                GroupLayout.LEADING).add(
                                                dataUltimaParcela,
                                                GroupLayout.PREFERRED_SIZE,
                                                GroupLayout.DEFAULT_SIZE,
                                                GroupLayout.PREFERRED_SIZE).add(
                                                labelRecebimento,
                                                GroupLayout.PREFERRED_SIZE, 20,
                                                GroupLayout.PREFERRED_SIZE))
                                .add(0, 0, Short.MAX_VALUE)).add(
                        grupoSimNao, GroupLayout.DEFAULT_SIZE,
                        GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));

        // refreshColunas later calls exibeComponenteA, B or C to pick among these by origin code:
        // A for moeda nacional, B for moeda estrangeira, C for both.
        flipComponentes.setBackground(Color.white);
        flipComponentes.setBorder(null);
        flipComponentes.setComponenteA(apuracaoBrasil);
        flipComponentes.setComponenteB(apuracaoME);
        flipComponentes.setComponenteC(apuracaoAmbas);

        panelApuracao.setBackground(Color.white);

        labelAliquotaMedia.setText("Al\u00edquota M\u00e9dia");
        // The bottom-only matte border underlines the caption as a separator between rows. The
        // other captions in the adjustment block reuse the same border and colour.
        labelAliquotaMedia.setBorder(BorderFactory.createMatteBorder(0, 0, 1,
                0, new Color(230, 230, 230)));

        // Unit captions are right-aligned so that they sit against the value field to their right.
        labelPercentual.setHorizontalAlignment(SwingConstants.RIGHT);
        labelPercentual.setText("(%)");

        labelUnidadeImpostoPago.setHorizontalAlignment(SwingConstants.RIGHT);
        labelUnidadeImpostoPago.setText("(R$)");

        labelUnidadeImpostoDevido.setHorizontalAlignment(SwingConstants.RIGHT);
        labelUnidadeImpostoDevido.setText("(R$)");

        labelImpostoTotalDevido.setText("Imposto Total Devido");
        labelImpostoTotalDevido.setBorder(BorderFactory.createMatteBorder(0, 0,
                1, 0, new Color(230, 230, 230)));

        labelUnidadeGanho.setHorizontalAlignment(SwingConstants.RIGHT);
        labelUnidadeGanho.setText("(R$)");

        // Font style 1 is Font.BOLD, so the Ajuste heading is bold at 14 points.
        labelAjuste.setFont(new Font("FreeSans", 1, 14));
        labelAjuste.setText("Ajuste");

        labelGanhoCapitalTotal.setText("Ganho de Capital Total");
        labelGanhoCapitalTotal.setBorder(BorderFactory.createMatteBorder(0, 0,
                1, 0, new Color(230, 230, 230)));

        labelImpostoPagoBrasil.setText("Imposto Total Pago no Brasil");
        labelImpostoPagoBrasil.setBorder(BorderFactory.createMatteBorder(0, 0,
                1, 0, new Color(230, 230, 230)));

        // This caption and the Última Parcela caption are indented 24 pixels in the horizontal
        // layout, under "Imposto Total Pago no Brasil".
        labelParcelasAnteriores
                .setText("Imposto Devido Relativo \u00e0s Parcelas Anteriores");
        labelParcelasAnteriores.setBorder(BorderFactory.createMatteBorder(0, 0,
                1, 0, new Color(230, 230, 230)));

        labelUnidadeParcelasAnteriores
                .setHorizontalAlignment(SwingConstants.RIGHT);
        labelUnidadeParcelasAnteriores.setText("(R$)");

        labelImpostoUltimaParcela.setText("Imposto Devido na \u00daltima Parcela");
        labelImpostoUltimaParcela.setBorder(BorderFactory.createMatteBorder(0,
                0, 1, 0, new Color(230, 230, 230)));

        labelUnidadeUltimaParcela.setHorizontalAlignment(SwingConstants.RIGHT);
        labelUnidadeUltimaParcela.setText("(R$)");

        labelUnidadeImpostoPagoExterior.setHorizontalAlignment(SwingConstants.RIGHT);
        labelUnidadeImpostoPagoExterior.setText("(R$)");

        // Caption for impostoPagoExterior, which is bound to getImpostoPagoExterior of the ajuste.
        labelImpostoPagoExteriorCompensavel.setText("Imposto Pago no Exterior Pass\u00edvel de Compensa\u00e7\u00e3o");
        labelImpostoPagoExteriorCompensavel.setBorder(BorderFactory.createMatteBorder(0, 0,
                1, 0, new Color(230, 230, 230)));

        labelUnidadeImpostoTotalBrasil.setHorizontalAlignment(SwingConstants.RIGHT);
        labelUnidadeImpostoTotalBrasil.setText("(R$)");

        // Caption for impostoTotalDevidoBrasil, which is bound to getImpostoDevido2 rather than to
        // getImpostoDevido.
        labelImpostoTotalDevidoBrasil.setText("Imposto Total Devido no Brasil");
        labelImpostoTotalDevidoBrasil.setBorder(BorderFactory.createMatteBorder(0, 0,
                1, 0, new Color(230, 230, 230)));

        // Horizontal layout of the adjustment block in three columns: caption, unit and value.
        // Value fields default to 142 pixels wide. The total-devido-no-Brasil row is its own
        // sequential group, added trailing-aligned. "Imposto Total Pago no Brasil" and the two
        // indented captions below it share their unit and value columns separately from the upper
        // four rows.
        GroupLayout layoutApuracao = new GroupLayout(panelApuracao);
        this.panelApuracao.setLayout(layoutApuracao);
        layoutApuracao
                .setHorizontalGroup(layoutApuracao
                        .createParallelGroup(GroupLayout.LEADING)
                        .add(
                                layoutApuracao
                                        .createSequentialGroup()
                                        .addContainerGap()
                                        .add(
                                                layoutApuracao
                                                        .createParallelGroup(
                                                                GroupLayout.LEADING)
                                                        .add(
                                                                layoutApuracao
                                                                        .createSequentialGroup()
                                                                        .add(
                                                                                labelAjuste)
                                                                        .add(
                                                                                0,
                                                                                0,
                                                                                Short.MAX_VALUE))
                                                        .add(
                                                                layoutApuracao
                                                                        .createSequentialGroup()
                                                                        .add(
                                                                                layoutApuracao
                                                                                        .createParallelGroup(
                                                                                                GroupLayout.LEADING)
                                                                                        .add(
                                                                                                layoutApuracao
                                                                                                        .createSequentialGroup()
                                                                                                        .add(
                                                                                                                layoutApuracao
                                                                                                                        .createParallelGroup(
                                                                                                                                GroupLayout.LEADING)
                                                                                                                        .add(
                                                                                                                                labelAliquotaMedia,
                                                                                                                                GroupLayout.DEFAULT_SIZE,
                                                                                                                                GroupLayout.DEFAULT_SIZE,
                                                                                                                                Short.MAX_VALUE)
                                                                                                                        .add(
                                                                                                                                labelGanhoCapitalTotal,
                                                                                                                                GroupLayout.DEFAULT_SIZE,
                                                                                                                                GroupLayout.DEFAULT_SIZE,
                                                                                                                                Short.MAX_VALUE)
                                                                                                                        .add(
                                                                                                                                2,
                                                                                                                                labelImpostoTotalDevido,
                                                                                                                                GroupLayout.DEFAULT_SIZE,
                                                                                                                                GroupLayout.DEFAULT_SIZE,
                                                                                                                                Short.MAX_VALUE)
                                                                                                                        .add(
                                                                                                                                2,
                                                                                                                                labelImpostoPagoExteriorCompensavel,
                                                                                                                                GroupLayout.DEFAULT_SIZE,
                                                                                                                                GroupLayout.DEFAULT_SIZE,
                                                                                                                                Short.MAX_VALUE))
                                                                                                        .addPreferredGap(
                                                                                                                LayoutStyle.RELATED)
                                                                                                        .add(
                                                                                                                layoutApuracao
                                                                                                                        .createParallelGroup(
                                                                                                                                GroupLayout.LEADING)
                                                                                                                        .add(
                                                                                                                                2,
                                                                                                                                labelUnidadeImpostoPagoExterior)
                                                                                                                        .add(
                                                                                                                                2,
                                                                                                                                labelUnidadeImpostoDevido)
                                                                                                                        .add(
                                                                                                                                2,
                                                                                                                                labelPercentual,
                                                                                                                                GroupLayout.PREFERRED_SIZE,
                                                                                                                                26,
                                                                                                                                GroupLayout.PREFERRED_SIZE)
                                                                                                                        .add(
                                                                                                                                2,
                                                                                                                                labelUnidadeGanho))
                                                                                                        .addPreferredGap(
                                                                                                                LayoutStyle.RELATED)
                                                                                                        .add(
                                                                                                                layoutApuracao
                                                                                                                        .createParallelGroup(
                                                                                                                                GroupLayout.LEADING,
                                                                                                                                false)
                                                                                                                        .add(
                                                                                                                                2,
                                                                                                                                aliquotaMedia,
                                                                                                                                GroupLayout.DEFAULT_SIZE,
                                                                                                                                142,
                                                                                                                                Short.MAX_VALUE)
                                                                                                                        .add(
                                                                                                                                2,
                                                                                                                                impostoDevido,
                                                                                                                                GroupLayout.DEFAULT_SIZE,
                                                                                                                                GroupLayout.DEFAULT_SIZE,
                                                                                                                                Short.MAX_VALUE)
                                                                                                                        .add(
                                                                                                                                2,
                                                                                                                                impostoPagoExterior,
                                                                                                                                GroupLayout.DEFAULT_SIZE,
                                                                                                                                GroupLayout.DEFAULT_SIZE,
                                                                                                                                Short.MAX_VALUE)
                                                                                                                        .add(
                                                                                                                                ganhoCapitalTotal,
                                                                                                                                GroupLayout.DEFAULT_SIZE,
                                                                                                                                GroupLayout.DEFAULT_SIZE,
                                                                                                                                Short.MAX_VALUE)))
                                                                                        .add(
                                                                                                layoutApuracao
                                                                                                        .createSequentialGroup()
                                                                                                        .add(
                                                                                                                layoutApuracao
                                                                                                                        .createParallelGroup(
                                                                                                                                GroupLayout.LEADING)
                                                                                                                        .add(
                                                                                                                                labelImpostoPagoBrasil,
                                                                                                                                GroupLayout.DEFAULT_SIZE,
                                                                                                                                GroupLayout.DEFAULT_SIZE,
                                                                                                                                Short.MAX_VALUE)
                                                                                                                        .add(
                                                                                                                                layoutApuracao
                                                                                                                                        .createSequentialGroup()
                                                                                                                                        .add(
                                                                                                                                                24,
                                                                                                                                                24,
                                                                                                                                                24)
                                                                                                                                        .add(
                                                                                                                                                layoutApuracao
                                                                                                                                                        .createParallelGroup(
                                                                                                                                                                GroupLayout.LEADING)
                                                                                                                                                        .add(
                                                                                                                                                                2,
                                                                                                                                                                labelParcelasAnteriores,
                                                                                                                                                                GroupLayout.DEFAULT_SIZE,
                                                                                                                                                                645,
                                                                                                                                                                Short.MAX_VALUE)
                                                                                                                                                        .add(
                                                                                                                                                                labelImpostoUltimaParcela,
                                                                                                                                                                GroupLayout.DEFAULT_SIZE,
                                                                                                                                                                GroupLayout.DEFAULT_SIZE,
                                                                                                                                                                Short.MAX_VALUE))))
                                                                                        .addPreferredGap(
                                                                                                LayoutStyle.RELATED)
                                                                                        .add(
                                                                                                layoutApuracao
                                                                                                        .createParallelGroup(
                                                                                                                GroupLayout.LEADING,
                                                                                                                false)
                                                                                                        .add(
                                                                                                                layoutApuracao
                                                                                                                        .createSequentialGroup()
                                                                                                                        .add(
                                                                                                                                labelUnidadeImpostoPago,
                                                                                                                                GroupLayout.DEFAULT_SIZE,
                                                                                                                                GroupLayout.DEFAULT_SIZE,
                                                                                                                                Short.MAX_VALUE)
                                                                                                                        .addPreferredGap(
                                                                                                                                LayoutStyle.RELATED)
                                                                                                                        .add(
                                                                                                                                impostoPago,
                                                                                                                                GroupLayout.PREFERRED_SIZE,
                                                                                                                                142,
                                                                                                                                GroupLayout.PREFERRED_SIZE))
                                                                                                        .add(
                                                                                                                layoutApuracao
                                                                                                                        .createSequentialGroup()
                                                                                                                        .add(
                                                                                                                                layoutApuracao
                                                                                                                                        .createParallelGroup(
                                                                                                                                                GroupLayout.LEADING,
                                                                                                                                                false)
                                                                                                                                        .add(
                                                                                                                                                labelUnidadeParcelasAnteriores,
                                                                                                                                                GroupLayout.DEFAULT_SIZE,
                                                                                                                                                GroupLayout.DEFAULT_SIZE,
                                                                                                                                                Short.MAX_VALUE)
                                                                                                                                        .add(
                                                                                                                                                labelUnidadeUltimaParcela,
                                                                                                                                                GroupLayout.DEFAULT_SIZE,
                                                                                                                                                GroupLayout.DEFAULT_SIZE,
                                                                                                                                                Short.MAX_VALUE))
                                                                                                                        .addPreferredGap(
                                                                                                                                LayoutStyle.RELATED)
                                                                                                                        .add(
                                                                                                                                layoutApuracao
                                                                                                                                        .createParallelGroup(
                                                                                                                                                GroupLayout.LEADING,
                                                                                                                                                false)
                                                                                                                                        .add(
                                                                                                                                                impostoDevidoParcelasAnteriores,
                                                                                                                                                GroupLayout.DEFAULT_SIZE,
                                                                                                                                                142,
                                                                                                                                                Short.MAX_VALUE)
                                                                                                                                        .add(
                                                                                                                                                saldoImpostoDevidoBrasil,
                                                                                                                                                GroupLayout.DEFAULT_SIZE,
                                                                                                                                                GroupLayout.DEFAULT_SIZE,
                                                                                                                                                Short.MAX_VALUE)))))
                                                        .add(
                                                                2,
                                                                layoutApuracao
                                                                        .createSequentialGroup()
                                                                        .add(
                                                                                labelImpostoTotalDevidoBrasil,
                                                                                GroupLayout.DEFAULT_SIZE,
                                                                                GroupLayout.DEFAULT_SIZE,
                                                                                Short.MAX_VALUE)
                                                                        .addPreferredGap(LayoutStyle.RELATED)
                                                                        .add(labelUnidadeImpostoTotalBrasil)
                                                                        .addPreferredGap(LayoutStyle.RELATED)
                                                                        .add(impostoTotalDevidoBrasil, GroupLayout.PREFERRED_SIZE, 142, GroupLayout.PREFERRED_SIZE)))
                                        .addContainerGap()))));

        // Vertical order of the rows, each aligned on its baseline: ganho de capital, alíquota
        // média, imposto total devido, imposto pago no exterior, imposto total devido no Brasil,
        // parcelas anteriores, última parcela, imposto pago. The horizontal groups list the rows
        // in a different order, so moving a row means editing both groups.
        layoutApuracao
                .setVerticalGroup(layoutApuracao
                        .createParallelGroup(GroupLayout.LEADING)
                        .add(
                                layoutApuracao
                                        .createSequentialGroup()
                                        .add(labelAjuste)
                                        .addPreferredGap(LayoutStyle.RELATED)
                                        .add(
                                                layoutApuracao
                                                        .createParallelGroup(
                                                                GroupLayout.BASELINE)
                                                        .add(labelGanhoCapitalTotal)
                                                        .add(
                                                                ganhoCapitalTotal,
                                                                GroupLayout.PREFERRED_SIZE,
                                                                GroupLayout.DEFAULT_SIZE,
                                                                GroupLayout.PREFERRED_SIZE)
                                                        .add(labelUnidadeGanho))
                                        .addPreferredGap(LayoutStyle.RELATED)
                                        .add(
                                                layoutApuracao
                                                        .createParallelGroup(
                                                                GroupLayout.BASELINE)
                                                        .add(labelAliquotaMedia)
                                                        .add(aliquotaMedia, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        .add(labelPercentual))
                                        .addPreferredGap(LayoutStyle.RELATED)
                                        .add(
                                                layoutApuracao
                                                        .createParallelGroup(
                                                                GroupLayout.BASELINE)
                                                        .add(labelImpostoTotalDevido)
                                                        .add(impostoDevido, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        .add(labelUnidadeImpostoDevido))
                                        .addPreferredGap(LayoutStyle.RELATED)
                                        .add(
                                                layoutApuracao
                                                        .createParallelGroup(
                                                                GroupLayout.BASELINE)
                                                        .add(labelImpostoPagoExteriorCompensavel)
                                                        .add(impostoPagoExterior, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        .add(labelUnidadeImpostoPagoExterior))
                                        .addPreferredGap(LayoutStyle.RELATED)
                                        .add(
                                                layoutApuracao
                                                        .createParallelGroup(
                                                                GroupLayout.BASELINE)
                                                        .add(labelImpostoTotalDevidoBrasil)
                                                        .add(impostoTotalDevidoBrasil, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        .add(labelUnidadeImpostoTotalBrasil))
                                        .addPreferredGap(LayoutStyle.RELATED)
                                        .add(
                                                layoutApuracao
                                                        .createParallelGroup(
                                                                GroupLayout.BASELINE)
                                                        .add(labelParcelasAnteriores)
                                                        .add(impostoDevidoParcelasAnteriores, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        .add(labelUnidadeParcelasAnteriores))
                                        .addPreferredGap(LayoutStyle.RELATED)
                                        .add(
                                                layoutApuracao
                                                        .createParallelGroup(
                                                                GroupLayout.BASELINE)
                                                        .add(labelImpostoUltimaParcela)
                                                        .add(saldoImpostoDevidoBrasil, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        .add(labelUnidadeUltimaParcela))
                                        .addPreferredGap(LayoutStyle.RELATED)
                                        .add(
                                                layoutApuracao
                                                        .createParallelGroup(
                                                                GroupLayout.BASELINE)
                                                        .add(impostoPago, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        .add(labelUnidadeImpostoPago)
                                                        .add(labelImpostoPagoBrasil))
                                        .addContainerGap(
                                                GroupLayout.DEFAULT_SIZE,
                                                Short.MAX_VALUE)));

        // Stacks the recebimento row, the flip panel and the apuração block. The recebimento row
        // is fixed at its preferred width; the other two stretch across.
        GroupLayout layoutConteudo = new GroupLayout(panelConteudo);
        this.panelConteudo.setLayout(layoutConteudo);
        layoutConteudo
                .setHorizontalGroup(layoutConteudo
                        .createParallelGroup(GroupLayout.LEADING)
                        .add(
                                layoutConteudo
                                        .createSequentialGroup()
                                        .add(
                                                layoutConteudo
                                                        .createParallelGroup(
                                                                GroupLayout.LEADING)
                                                        .add(panelRecebimento, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        .add(flipComponentes, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                        .add(panelApuracao, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                        .addContainerGap()));
        // The flip panel prefers 135 pixels of height and takes any extra height. The recebimento
        // row and the apuração block keep their preferred heights.
        layoutConteudo.setVerticalGroup(layoutConteudo.createParallelGroup(GroupLayout.LEADING).add(
                layoutConteudo.createSequentialGroup().addContainerGap().add(panelRecebimento, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(
                        LayoutStyle.RELATED).add(flipComponentes, GroupLayout.DEFAULT_SIZE, 135, Short.MAX_VALUE).addPreferredGap(
                        LayoutStyle.RELATED).add(panelApuracao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap()));

        // panelConteudo scrolls as a whole, so the adjustment block stays reachable when the
        // window is short.
        this.scrollConteudo.setViewportView(panelConteudo);

        // Red warning line beside the toolbar. It starts with the impostoDevidoZero message,
        // whatever the data, until atualizaMensagem replaces it.
        labelMensagem.setFont(new Font("Ubuntu", Font.PLAIN, 12));
        labelMensagem.setForeground(Color.red);
        labelMensagem.setText(Mensagens.getMessage("impostoDevidoZero"));

        GroupLayout layoutPrincipal = new GroupLayout(panelPrincipal);
        this.panelPrincipal.setLayout(layoutPrincipal);
        // In the message/toolbar row, the message takes the spare width and the toolbar keeps its
        // preferred size. The content scroll pane prefers 911 pixels of width.
        layoutPrincipal.setHorizontalGroup(layoutPrincipal.createParallelGroup(GroupLayout.LEADING).add(
                layoutPrincipal.createSequentialGroup().addContainerGap().add(
                        layoutPrincipal.createParallelGroup(GroupLayout.LEADING).add(
                                layoutPrincipal.createSequentialGroup().add(labelMensagem, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addPreferredGap(LayoutStyle.RELATED).add(
                                        toolbar2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).add(scrollTabela).add(scrollConteudo, GroupLayout.DEFAULT_SIZE, 911, Short.MAX_VALUE)).addContainerGap()));
        // The table scroll pane is held at 230 pixels of height and followed by a 10-pixel gap.
        // Next comes the message/toolbar row, in which the message may reach 41 pixels. The
        // content scroll pane prefers 465 pixels and takes the remaining growth.
        layoutPrincipal.setVerticalGroup(layoutPrincipal.createParallelGroup(GroupLayout.LEADING).add(
                layoutPrincipal.createSequentialGroup().addContainerGap().add(scrollTabela, GroupLayout.PREFERRED_SIZE, 230, GroupLayout.PREFERRED_SIZE).add(10, 10, 10).add(
                        layoutPrincipal.createParallelGroup(GroupLayout.LEADING, false).add(toolbar2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(labelMensagem, GroupLayout.DEFAULT_SIZE, 41, Short.MAX_VALUE)).addPreferredGap(LayoutStyle.RELATED).add(
                        scrollConteudo, GroupLayout.DEFAULT_SIZE, 465, Short.MAX_VALUE).addContainerGap()));

        GroupLayout layoutPainel = new GroupLayout(this);
        this.setLayout(layoutPainel);
        // panelPrincipal fills this panel inside container gaps on each side, leaving the outer
        // background visible as a frame.
        layoutPainel.setHorizontalGroup(layoutPainel.createParallelGroup(GroupLayout.LEADING).add(
                layoutPainel.createSequentialGroup().addContainerGap().add(panelPrincipal, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addContainerGap()));
        layoutPainel.setVerticalGroup(layoutPainel.createParallelGroup(GroupLayout.LEADING).add(
                layoutPainel.createSequentialGroup().addContainerGap().add(panelPrincipal, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addContainerGap()));

        ((EditableTable) tabela).setRowHeight(30);

        // The table has its model at this point, so the column model can be sized. refreshColunas
        // repeats this after each structure change.
        setupColumns();

        // Hooks the table into ProgressState with this panel. Then, in the next call, toolbar2
        // starts listening to the table's row selection.
        ProgressState.installListeners(tabela, this);
        ((EditableTable) tabela).getSelectionModel().addListSelectionListener(toolbar2);

        // Preselects a cell only when the collection has rows, so this method makes no selection
        // on an empty list.
        if (((EditableTable) tabela).getModel().getRowCount() > 0) {
            ((EditableTable) tabela).selectCell(1, 0);
        }
    }

    /**
     * Sets the red message line from the sale's state, in priority order. With no
     * final-installment date, only isPrevisaoPrejuizo and isIsento matter: if either is true the
     * impostoDevidoZero message is shown, otherwise the line is blanked, and the enquadramento
     * check is never reached. With a date, any non-null text from
     * obterMensagemMudancaEnquadramento wins. Failing that, an empty impostoDevido in the ajuste
     * shows impostoDevidoZero. Example: date filled, no enquadramento text, impostoDevido empty
     * gives impostoDevidoZero.
     */
    public final void atualizaMensagem() {
        String s;
        if (alienacao.getDataRecebimentoUltimaParcela().isVazio()) {
            if (alienacao.isPrevisaoPrejuizo() || alienacao.isIsento()) {
                labelMensagem.setText(Mensagens.getMessage("impostoDevidoZero"));
            }
            else {
                labelMensagem.setText(" ");
            }
            return;
        }
        // A non-null text from the sale is shown as it is, and the method returns before the
        // imposto devido check.
        if ((s = alienacao.obterMensagemMudancaEnquadramento()) != null) {
            labelMensagem.setText(s);
            return;
        }
        if (alienacao.getAjuste().getImpostoDevido().isVazio()) {
            labelMensagem.setText(Mensagens.getMessage("impostoDevidoZero"));
        }
        else {
            labelMensagem.setText(" ");
        }
    }

    /**
     * Brings the panel back in line with the sale's current origin code. The table model reports a
     * structure change, the matching apuração panel is flipped into view, and the column widths
     * are reapplied. A code equal to none of the three constants leaves the flip panel as it was,
     * and setupColumns then sets no widths either.
     */
    public final void refreshColunas() {
        String s;
        ((ParcelaAlienacaoMoedaTableModel) tabela.getModel()).fireTableStructureChanged();
        // The raw code is compared with the constants through naoFormatado(), that is, without
        // display formatting.
        s = alienacao.obterCodigoOrigemRendimentos().naoFormatado();
        if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL.equals(s)) {
            flipComponentes.exibeComponenteA();
        }
        else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_ESTRANGEIRA.equals(s)) {
            flipComponentes.exibeComponenteB();
        }
        else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA.equals(s)) {
            flipComponentes.exibeComponenteC();
        }
        // A structure change makes a JTable that creates its columns from the model rebuild them
        // at default widths, which is why the widths are set after the change and not before.
        setupColumns();
    }

    /**
     * Sets preferred widths by origin code. The nacional and estrangeira layouts size columns 0 to
     * 10, the combined layout columns 0 to 7. The column model must hold at least that many
     * columns for the current code, or getColumn throws ArrayIndexOutOfBoundsException. An
     * unrecognised code changes nothing. Example: for the estrangeira code column 4 gets 115
     * pixels, while the nacional layout gives it 80.
     */
    @Override
    protected final void setupColumns() {
        // The code is read again in each condition below rather than once, so every comparison
        // sees the sale's value at the time of the call.
        TableColumnModel columnModel = ((EditableTable) tabela).getColumnModel();
        if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL.equals(alienacao
                .obterCodigoOrigemRendimentos().naoFormatado())) {
            columnModel.getColumn(0).setPreferredWidth(80);
            columnModel.getColumn(1).setPreferredWidth(105);
            columnModel.getColumn(2).setPreferredWidth(120);
            columnModel.getColumn(3).setPreferredWidth(105);
            columnModel.getColumn(4).setPreferredWidth(80);
            columnModel.getColumn(5).setPreferredWidth(115);
            columnModel.getColumn(6).setPreferredWidth(100);
            columnModel.getColumn(7).setPreferredWidth(110);
            columnModel.getColumn(8).setPreferredWidth(80);
            columnModel.getColumn(9).setPreferredWidth(100);
            columnModel.getColumn(10).setPreferredWidth(100);
        }
        else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_ESTRANGEIRA
                .equals(alienacao.obterCodigoOrigemRendimentos().naoFormatado())) {
            columnModel.getColumn(0).setPreferredWidth(80);
            columnModel.getColumn(1).setPreferredWidth(105);
            columnModel.getColumn(2).setPreferredWidth(120);
            columnModel.getColumn(3).setPreferredWidth(105);
            columnModel.getColumn(4).setPreferredWidth(115);
            columnModel.getColumn(5).setPreferredWidth(115);
            columnModel.getColumn(6).setPreferredWidth(80);
            columnModel.getColumn(7).setPreferredWidth(110);
            columnModel.getColumn(8).setPreferredWidth(80);
            columnModel.getColumn(9).setPreferredWidth(100);
            columnModel.getColumn(10).setPreferredWidth(100);
        }
        else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA
                .equals(alienacao.obterCodigoOrigemRendimentos().naoFormatado())) {
            // The combined layout gives 110 pixels to columns 1 to 4 and sets nothing past column
            // 7, so any further columns keep their current width.
            columnModel.getColumn(0).setPreferredWidth(80);
            columnModel.getColumn(1).setPreferredWidth(110);
            columnModel.getColumn(2).setPreferredWidth(110);
            columnModel.getColumn(3).setPreferredWidth(110);
            columnModel.getColumn(4).setPreferredWidth(110);
            columnModel.getColumn(5).setPreferredWidth(100);
            columnModel.getColumn(6).setPreferredWidth(80);
            columnModel.getColumn(7).setPreferredWidth(80);
        }
    }

    /**
     * Static, and shared by setupLayout and criarTabela, so both produce the same kind of table.
     * It builds a LinhaExtra over the model with the given index and row keys, then replaces its
     * columnLabels with seven fixed captions.
     */
    private static LinhaExtra criarLinhaExtra(ModeloTabelaColecao modelo,
            int indice, Integer[] integers) {
        LinhaExtra linha;
        linha = new LinhaExtra(modelo, indice, integers);
        linha.columnLabels = new String[] { "Data Parcela",
                "Valor Recebido-(R$)",
                "% Ganho sobre Valor Aliena\u00e7\u00e3o<",
                "Ganho de Capital Proporcional",
                "% Al\u00edquota M\u00e9dia de Imposto Devido",
                "Imposto Devido-(R$)",
                "Imposto Pago-(R$)" };
        return linha;
    }

    /**
     * Returns the same help path that setupLayout registers through PlataformaPPGD.
     */
    @Override
    protected final String getHelpIdPainel() {
        return "Instru\u00e7\u00f5es para o Preenchimento/Fichas do Programa Ganhos de Capital/Aliena\u00e7\u00e3o de Bem ou Direito - Bem M\u00f3vel";
    }

    /**
     * Besides building the model, this re-reads alienacao from owner, so the field follows the
     * owner's current business object each time a model is made. The model wraps the sale's
     * installment collection and receives the acquisition's getOrigemRendimentos. refreshColunas
     * and onEdit cast the table model back to ParcelaAlienacaoMoedaTableModel, and atualizaTabela
     * casts it to BusinessTableModel.
     */
    @Override
    protected final ModeloTabelaColecao criarModelo() {
        alienacao = (AlienacaoBemMovel) ((PainelComAbasAb) owner)
                .getNegocio();
        return new ParcelaAlienacaoMoedaTableModel(
                alienacao.getBemMovel().getAquisicao().getOrigemRendimentos(),
                alienacao.getColecaoParcelaAlienacao());
    }

    /**
     * No row keys. setupLayout also passes null for them to criarLinhaExtra.
     */
    @Override
    protected final Integer[] getRowKeys() {
        return null;
    }

    @Override
    public final String getConfirmMessage() {
        return "ConfirmaExcluirItens";
    }

    /**
     * Returns a single name, which PainelListaAb receives through this hook.
     */
    @Override
    public final String[] getColumnNames() {
        return new String[] { "parcela(s)" };
    }

    /**
     * Returns the same table object as EditableTable. The cast relies on LinhaExtra being an
     * EditableTable, which the rest of the panel assumes as well.
     */
    @Override
    public final EditableTable getTable() {
        return (EditableTable) tabela;
    }

    /**
     * Creates an installment, appends it to the sale's collection, and opens the detail panel that
     * matches the origin code, passing it this panel, the sale and the new item. The receipt date
     * is filled only while add runs and is cleared right after, so the item enters the collection
     * with a date but the detail panel starts with an empty one. Example: for exercise year Y, the
     * temporary text is 01/01/Y.
     */
    @Override
    public final void onAdd(ActionEvent event) {
        ParcelaAlienacaoBem parcela;
        String s;
        parcela = new ParcelaAlienacaoBem();
        parcela.getDataRecebimento().setConteudo("01/01/" + AnoExercicio.getAno());
        alienacao.getColecaoParcelaAlienacao().add(parcela);
        // The clear acts on the same object that is now in the collection, so the stored item is
        // left with an empty date too.
        parcela.getDataRecebimento().clear();
        // The same three-way choice as refreshColunas. The nacional, ME and combined detail panels
        // pair with flip components A, B and C.
        s = alienacao.obterCodigoOrigemRendimentos().naoFormatado();
        if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL.equals(s)) {
            DemonstrativoController
                    .showPanel(new PainelParcelaExteriorNacionalDetalhe(owner,
                            this, alienacao, parcela));
        }
        else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_ESTRANGEIRA.equals(s)) {
            DemonstrativoController.showPanel(new PainelParcelaExteriorMEDetalhe(owner, this, alienacao, parcela));
        }
        else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA .equals(s)) {
            DemonstrativoController.showPanel(new PainelParcelaExteriorAmbasDetalhe(owner, this, alienacao, parcela));
        }
    }

    /**
     * Opens the detail panel for the selected installment, chosen by origin code as in onAdd. The
     * view row is converted through the table's row sorter before indexing the collection, because
     * sorting can show rows in another order than itens(). Example: if sorting shows the third
     * stored item in view row 0, convertRowIndexToModel(0) returns 2, and itens().get(2) is that
     * item.
     */
    @Override
    public final void onEdit() {
        if (((EditableTable) tabela).getSelectedRow() >= 0) {
            int selectedRow = ((EditableTable) tabela).getSelectedRow();
            // The cast requires the table's row sorter to be a TableRowSorter.
            int convertRowIndexToModel=((TableRowSorter)((EditableTable) tabela).getRowSorter()).convertRowIndexToModel(selectedRow);
            ParcelaAlienacaoMoedaTableModel model;
            ColecaoParcelaAlienacaoBem colecao;
            ParcelaAlienacaoBem parcelaSelecionada;
            model = (ParcelaAlienacaoMoedaTableModel) ((EditableTable) tabela).getModel() ;
            // The business object behind the model is the same collection that criarModelo passed
            // in, alienacao.getColecaoParcelaAlienacao().
            colecao = (ColecaoParcelaAlienacaoBem) model.getBusinessObject();
            parcelaSelecionada = colecao.itens().get(convertRowIndexToModel);
            String s;
            s = alienacao.obterCodigoOrigemRendimentos().naoFormatado();
            if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL.equals(s)) {
                DemonstrativoController .showPanel(new PainelParcelaExteriorNacionalDetalhe(
                        owner, this, alienacao, parcelaSelecionada));
            }
            else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_ESTRANGEIRA.equals(s)) {
                DemonstrativoController.showPanel(new PainelParcelaExteriorMEDetalhe(owner, this, alienacao, parcelaSelecionada));
            }
            else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA .equals(s)) {
                DemonstrativoController.showPanel(new PainelParcelaExteriorAmbasDetalhe(owner, this, alienacao, parcelaSelecionada));
            }
        }
        else {
            // getSelectedRow returns -1 when nothing is selected, so this warning is shown and no
            // detail panel opens.
            Dialogs.showWarning("ErroSelecioneItem");
        }
    }

    /**
     * PainelListaAb performs the removal. The recalculation runs after it so it works on the
     * remaining installments. The message is refreshed last because atualizaMensagem reads sale
     * values that the recalculation may change.
     */
    @Override
    public final void onRemove(ActionEvent event) {
        super.onRemove(event);
        alienacao.calcularParcelasExterior();
        atualizaMensagem();
    }

    /**
     * Signals a data change only. Rows are re-read, but the column structure, and with it the
     * widths from setupColumns, is kept, unlike in refreshColunas.
     */
    public final void atualizaTabela() {
        BusinessTableModel modelo = (BusinessTableModel) ((EditableTable) tabela)
                .getModel();
        modelo.fireTableDataChanged();
    }

    /**
     * Tables created through the inherited hook get the same class and captions as the one
     * setupLayout builds.
     */
    @Override
    protected final ResultTable criarTabela(ModeloTabelaColecao modelo, int indice, Integer[] integers) {
        return criarLinhaExtra(modelo, indice, integers);
    }

    // Validates the Sim/Nao group unless focus moved to the other radio button.
    static void aoPerderFocoRadioSim(PainelCalculoImpostoAPrazoExterior painel, FocusEvent event) {
        // Focus moving from Sim straight to Não skips validation, so moving inside the pair does
        // not validate halfway. Any other destination calls chamaValidacao, including a null
        // opposite component, as when focus leaves the window.
        if (event.getOppositeComponent() != painel.radioNao) {
            painel.grupoSimNao.chamaValidacao();
        }
    }

    /**
     * Mirror of the Sim handler. Moving from Não to Sim skips validation; any other destination,
     * null included, validates the group.
     */
    static void aoPerderFocoRadioNao(PainelCalculoImpostoAPrazoExterior painel, FocusEvent event) {
        if (event.getOppositeComponent() != painel.radioSim) {
            painel.grupoSimNao.chamaValidacao();
        }
    }
}
