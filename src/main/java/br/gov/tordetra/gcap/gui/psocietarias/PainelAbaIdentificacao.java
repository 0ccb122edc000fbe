/*
 * Lays out and drives the identification tab for one corporate-participation item, binding each
 * editor to the matching field of the ItemDadosPSocietarias it receives and reacting as those
 * fields change. The constructor builds the Swing layout, binds the editors, registers observers
 * on the sale value, participation species and sale date, and then runs the same checks the
 * observers use so the tab opens in a consistent state. Edits flow through observers into
 * tratarEspecieParticipacao, verificaDataAlienacao and verificarExibirPerguntaLimiteGanhoCapital,
 * which change flags on the item, enable or disable the causa mortis checkbox and show or hide the
 * question panel about the exemption limit. Two fields are shared across these paths: iniciando
 * stops the prior-year warning dialog during checks the code runs itself, and
 * ultimoValorEdtEspecieParticipacao holds the last accepted species so a change can be reverted.
 */
package br.gov.tordetra.gcap.gui.psocietarias;

import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.abstracao.PainelAbaAb;
import br.gov.tordetra.gcap.gui.abstracao.PainelDemonstrativoAb;
import br.gov.tordetra.gcap.gui.componente.JButtonDetalhes;
import br.gov.tordetra.gcap.gui.componente.JEditLabel;
import br.gov.tordetra.gcap.gui.componente.JTituloForaPanel;
import br.gov.tordetra.gcap.gui.componente.JTituloPanel;
import br.gov.tordetra.gcap.gui.componente.autocomplete.JAutoCompleteEditCodigo;
import br.gov.tordetra.gcap.gui.interfaces.PainelDemonstrativoIf;
import br.gov.tordetra.gcap.gui.interfaces.PainelIdentificacaoIf;
import br.gov.tordetra.gcap.gui.util.Dialogs;
import br.gov.tordetra.gcap.negocio.GCAPFacade;
import br.gov.tordetra.gcap.negocio.bo.GeralBO;
import br.gov.tordetra.gcap.negocio.entidades.psocietarias.ItemDadosPSocietarias;
import br.gov.tordetra.gcap.negocio.entidades.psocietarias.ItemDadosPSocietariasAbstract;
import br.gov.tordetra.gcap.negocio.observador.ObservadorTela;
import br.gov.tordetra.gcap.util.DataUtil;
import br.gov.tordetra.gcap.util.GcapUtil;
import classes.Mensagens;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import serpro.ppgd.gui.xbeans.JEditAlfa;
import serpro.ppgd.gui.xbeans.JEditCNPJ;
import serpro.ppgd.gui.xbeans.JEditCodigo;
import serpro.ppgd.gui.xbeans.JEditData;
import serpro.ppgd.gui.xbeans.JEditLogico;
import serpro.ppgd.gui.xbeans.JEditValor;
import serpro.ppgd.gui.xbeans.listener.ValueChangeEvent;
import serpro.ppgd.gui.xbeans.listener.ValueChangeListener;
import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.Logico;

/**
 * Tab panel tied to a single item: every editor writes straight into that item's Informacao
 * fields, so the panel never copies values back and forth.
 */
public class PainelAbaIdentificacao extends PainelAbaAb implements PainelIdentificacaoIf {

    private static final long serialVersionUID = 1L;
    /**
     * Item being edited; it supplies every bound field, the quota list and the flags this panel
     * toggles.
     */
    private ItemDadosPSocietarias itemDadosPSocietarias;
    /**
     * True only while the panel runs verificaDataAlienacao itself (aposCriarAbas and
     * tratarEspecieParticipacao), so the prior-year warning appears only for checks the observers
     * and posExibir trigger.
     */
    private boolean iniciando = false;
    /**
     * Last accepted participation species, read by tratarEspecieParticipacao to tell a real change
     * from a repeat notification and to know what to restore when the user refuses a change.
     */
    private Object ultimoValorEdtEspecieParticipacao;

    /**
     * The order matters: initComponents creates the editors that iniciarComponentes binds, and the
     * observers are registered before aposCriarAbas runs the first date and question checks. The
     * question panel is hidden first and shown again only if those checks allow it.
     */
    public PainelAbaIdentificacao(PainelDemonstrativoIf pPainelPai, ItemDadosPSocietarias psoc) {
        super(pPainelPai);
        this.itemDadosPSocietarias = psoc;
        initComponents();
        iniciarComponentes();
        adicionaPerguntaConjuntoVendaSuperiorAoLimiteIsencao();
        esconderPergunta(panelPerguntaBensMaior);
        adicionarObservadores();
        aposCriarAbas();
        // Passes the current species as both old and new value, so a refused confirmation would
        // restore that same value. The confirmation appears only if quotas exist and this value
        // differs from the one iniciarComponentes recorded. The call also runs the quiet date
        // check and recalculates the item.
        this.tratarEspecieParticipacao(itemDadosPSocietarias.getEspecieDeParticipacaoTransicao().getConteudoAtual(0),
                itemDadosPSocietarias.getEspecieDeParticipacaoTransicao().getConteudoAtual(0));
        // setSelected does not fire the checkbox ActionListener, so the handler is called directly
        // to apply the stored causa mortis state to the date label and the installment flag. The
        // handler ignores its event, which makes null acceptable.
        if(itemDadosPSocietarias.getFlagTransmissaoCausaMortis().getConteudoFormatado().equals(Logico.SIM)){
            chkTransmissaoCausaMortis.setSelected(true);
            chkTransmissaoCausaMortisActionPerformed(null);
        }
        chkTransmissaoCausaMortis.setBackground(Color.white);
    }

    /**
     * Binds the yes/no question editor to the item's flag for a set of assets above the exemption
     * limit, keeping that answer on the item like the other fields.
     */
    private void adicionaPerguntaConjuntoVendaSuperiorAoLimiteIsencao() {
        edtConjuntoVendaSuperior.setInformacao((Informacao) itemDadosPSocietarias.getFlagConjuntoBensSuperiorAoLimiteIsencao());
        edtConjuntoVendaSuperior.setBackground(Color.WHITE);
    }

    /**
     * Creates every component and nests them with GroupLayout: a specification panel (name, CNPJ,
     * UF, municipality) and an operation-data panel (species, dates, values, question panel), both
     * stacked inside the titled outer panel. The sizes in the layout calls are preferred pixel
     * widths and gaps.
     */
    private void initComponents() {
        jTituloForaPanel1 = new JTituloForaPanel();
        JPanelEspecificacao = new JTituloPanel();
        edtMunicipio = new JAutoCompleteEditCodigo();
        labelMunicipio = new JEditLabel();
        labelUf = new JEditLabel();
        edtUf = new JEditCodigo();
        edtCNPJSociedade = new JEditCNPJ();
        edtNomeSociedade = new JEditAlfa();
        labelCnpjSociedade = new JEditLabel();
        labelNomeSociedade = new JEditLabel();
        JPanelDadosDaOperacao = new JTituloPanel();
        panelPerguntaBensMaior = new JPanel();
        labelPerguntaValorBensMaiorLimiteIsencao = new JEditLabel();
        edtConjuntoVendaSuperior = new JEditLogico();
        btnPerguntaBensMaior = new JButtonDetalhes();
        lblEspecieParticipacao = new JEditLabel();
        edtValorAlienacao = new JEditValor();
        lblValorAlienacao = new JEditLabel();
        edtDataAlienacao = new JEditData();
        lblDataAlienacao = new JEditLabel();
        lblAlienacaoPrazo = new JEditLabel();
        edtIndiceAlienacaoPrazo = new JEditLogico();
        lblCustoCorretagem = new JEditLabel();
        edtCustoCorretagem = new JEditValor();
        edtEspecieParticipacao = new JAutoCompleteEditCodigo();
        chkTransmissaoCausaMortis = new JCheckBox();

        jTituloForaPanel1.setOpaque(true);
        jTituloForaPanel1.setTitle("Dados da Participa\u00e7\u00e3o Societ\u00e1ria");

        JPanelEspecificacao.setTitle("Especifica\u00e7\u00e3o");

        // The municipality editor takes no keyboard focus; as its tooltip says, it is filled only
        // by picking from the arrow list. The species editor below follows the same rule.
        edtMunicipio.setFocusable(false);
        edtMunicipio.setToolTipText("Esse campo n\u00e3o \u00e9 edit\u00e1vel. S\u00f3 pode ser preenchido por meio de sele\u00e7\u00e3o na seta \u00e0 direita.");
        labelMunicipio.setText("Munic\u00edpio");
        labelMunicipio.setCampoAssociado(edtMunicipio);

        labelUf.setText("UF");
        labelUf.setCampoAssociado(edtUf);

        edtUf.setFocusable(false);
        edtUf.setToolTipText("Sigla da Unidade da Federa\u00e7\u00e3o.");

        labelCnpjSociedade.setText("CNPJ da sociedade");
        labelCnpjSociedade.setCampoAssociado(edtCNPJSociedade);

        labelNomeSociedade.setText("Nome da sociedade");
        labelNomeSociedade.setCampoAssociado(edtNomeSociedade);

        // Two rows: name and CNPJ side by side, then UF and municipality, each field with its
        // label stacked above it.
        GroupLayout JPanelEspecificacaoLayout = new GroupLayout(JPanelEspecificacao);
        JPanelEspecificacao.setLayout(JPanelEspecificacaoLayout);
        JPanelEspecificacaoLayout.setHorizontalGroup(
            JPanelEspecificacaoLayout.createParallelGroup(GroupLayout.LEADING)
            .add(JPanelEspecificacaoLayout.createSequentialGroup()
                .addContainerGap()
                .add(JPanelEspecificacaoLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(JPanelEspecificacaoLayout.createSequentialGroup()
                        .add(JPanelEspecificacaoLayout.createParallelGroup(GroupLayout.LEADING)
                            .add(labelNomeSociedade, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .add(2, edtNomeSociedade, GroupLayout.PREFERRED_SIZE, 326, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(JPanelEspecificacaoLayout.createParallelGroup(GroupLayout.LEADING)
                            .add(labelCnpjSociedade, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .add(edtCNPJSociedade, GroupLayout.PREFERRED_SIZE, 155, GroupLayout.PREFERRED_SIZE)))
                    .add(JPanelEspecificacaoLayout.createSequentialGroup()
                        .add(JPanelEspecificacaoLayout.createParallelGroup(GroupLayout.LEADING)
                            .add(edtUf, GroupLayout.PREFERRED_SIZE, 111, GroupLayout.PREFERRED_SIZE)
                            .add(labelUf, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .add(18, 18, 18)
                        .add(JPanelEspecificacaoLayout.createParallelGroup(GroupLayout.LEADING)
                            .add(edtMunicipio, GroupLayout.PREFERRED_SIZE, 339, GroupLayout.PREFERRED_SIZE)
                            .add(labelMunicipio, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        JPanelEspecificacaoLayout.setVerticalGroup(
            JPanelEspecificacaoLayout.createParallelGroup(GroupLayout.LEADING)
            .add(JPanelEspecificacaoLayout.createSequentialGroup()
                .add(JPanelEspecificacaoLayout.createParallelGroup(GroupLayout.BASELINE)
                    .add(labelNomeSociedade, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(labelCnpjSociedade, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(JPanelEspecificacaoLayout.createParallelGroup(GroupLayout.TRAILING, false)
                    .add(1, edtNomeSociedade, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(1, edtCNPJSociedade, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(JPanelEspecificacaoLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(labelMunicipio, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(labelUf, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(JPanelEspecificacaoLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(edtUf, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(edtMunicipio, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(15, Short.MAX_VALUE))
        );
        edtCNPJSociedade.getAccessibleContext().setAccessibleName("CNPJ da sociedade");
        edtNomeSociedade.getAccessibleContext().setAccessibleName("Nome da sociedade");

        JPanelDadosDaOperacao.setTitle("Dados da Opera\u00e7\u00e3o");

        panelPerguntaBensMaior.setOpaque(false);
        panelPerguntaBensMaior.setPreferredSize(new Dimension(364, 91));

        // Placeholder only; verificarExibirPerguntaLimiteGanhoCapital replaces this text before
        // the panel is shown. The label has a fixed size in the layout below, so a longer question
        // may be clipped if that size changes.
        labelPerguntaValorBensMaiorLimiteIsencao.setText("<html>Este texto ser\u00e1 definido quando a mensagem for exibida, entrada \"ConfirmaValorBensMes\". CUIDADO AO REDIMENSIONAR!!</html>");
        labelPerguntaValorBensMaiorLimiteIsencao.setVerticalAlignment(SwingConstants.TOP);

        edtConjuntoVendaSuperior.setOrientacaoTexto(0);

        btnPerguntaBensMaior.setText("jButtonDetalhes1");

        // Question text with the details button to its right on top, and the yes/no editor under
        // the text.
        GroupLayout panelPerguntaBensMaiorLayout = new GroupLayout(panelPerguntaBensMaior);
        panelPerguntaBensMaior.setLayout(panelPerguntaBensMaiorLayout);
        panelPerguntaBensMaiorLayout.setHorizontalGroup(
            panelPerguntaBensMaiorLayout.createParallelGroup(GroupLayout.LEADING)
            .add(panelPerguntaBensMaiorLayout.createSequentialGroup()
                .addContainerGap()
                .add(panelPerguntaBensMaiorLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(panelPerguntaBensMaiorLayout.createSequentialGroup()
                        .add(labelPerguntaValorBensMaiorLimiteIsencao, GroupLayout.PREFERRED_SIZE, 565, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(btnPerguntaBensMaior, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .add(edtConjuntoVendaSuperior, GroupLayout.PREFERRED_SIZE, 182, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        panelPerguntaBensMaiorLayout.setVerticalGroup(
            panelPerguntaBensMaiorLayout.createParallelGroup(GroupLayout.LEADING)
            .add(panelPerguntaBensMaiorLayout.createSequentialGroup()
                .addContainerGap()
                .add(panelPerguntaBensMaiorLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(panelPerguntaBensMaiorLayout.createSequentialGroup()
                        .add(labelPerguntaValorBensMaiorLimiteIsencao, GroupLayout.PREFERRED_SIZE, 39, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .add(edtConjuntoVendaSuperior, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap())
                    .add(2, panelPerguntaBensMaiorLayout.createSequentialGroup()
                        .add(0, 0, Short.MAX_VALUE)
                        .add(btnPerguntaBensMaior, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .add(54, 54, 54)))
                )
        );

        lblEspecieParticipacao.setText("Qual a Esp\u00e9cie de Participa\u00e7\u00e3o?");
        lblEspecieParticipacao.setCampoAssociado(edtEspecieParticipacao);

        lblValorAlienacao.setText("Valor de aliena\u00e7\u00e3o - (R$)");
        lblValorAlienacao.setCampoAssociado(edtValorAlienacao);

        lblDataAlienacao.setText("Data de aliena\u00e7\u00e3o");
        lblDataAlienacao.setCampoAssociado(edtDataAlienacao);

        lblAlienacaoPrazo.setText("<html><p>A aliena\u00e7\u00e3o foi a prazo/presta\u00e7\u00e3o?</p></html>");
        lblAlienacaoPrazo.setCampoAssociado(edtIndiceAlienacaoPrazo);

        edtIndiceAlienacaoPrazo.setOrientacaoTexto(0);

        lblCustoCorretagem.setText("Custo de Corretagem - (R$)");
        lblCustoCorretagem.setCampoAssociado(edtCustoCorretagem);

        edtEspecieParticipacao.setFocusable(false);
        edtEspecieParticipacao.setToolTipText("Esse campo n\u00e3o \u00e9 edit\u00e1vel. S\u00f3 pode ser preenchido por meio de sele\u00e7\u00e3o na seta \u00e0 direita.");

        chkTransmissaoCausaMortis.setText("Transmiss\u00e3o Causa Mortis");
        chkTransmissaoCausaMortis.setOpaque(true);
        // Clicks go to chkTransmissaoCausaMortisActionPerformed. verificaDataAlienacao and the
        // constructor call the same handler directly after changing the selection in code.
        chkTransmissaoCausaMortis.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                chkTransmissaoCausaMortisActionPerformed(evt);
            }
        });

        GroupLayout JPanelDadosDaOperacaoLayout = new GroupLayout(JPanelDadosDaOperacao);
        JPanelDadosDaOperacao.setLayout(JPanelDadosDaOperacaoLayout);
        // The question panel fills a full-width row of its own; the other fields form two columns
        // (species, causa mortis, value on the left; date and installment question on the right),
        // with brokerage cost beneath them.
        JPanelDadosDaOperacaoLayout.setHorizontalGroup(
            JPanelDadosDaOperacaoLayout.createParallelGroup(GroupLayout.LEADING)
            .add(JPanelDadosDaOperacaoLayout.createSequentialGroup()
                .add(panelPerguntaBensMaior, GroupLayout.DEFAULT_SIZE, 636, Short.MAX_VALUE)
                .add(24, 24, 24))
            .add(JPanelDadosDaOperacaoLayout.createSequentialGroup()
                .addContainerGap()
                .add(JPanelDadosDaOperacaoLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(JPanelDadosDaOperacaoLayout.createSequentialGroup()
                        .add(JPanelDadosDaOperacaoLayout.createParallelGroup(GroupLayout.LEADING)
                            .add(lblEspecieParticipacao, GroupLayout.PREFERRED_SIZE, 286, GroupLayout.PREFERRED_SIZE)
                            .add(edtValorAlienacao, GroupLayout.PREFERRED_SIZE, 161, GroupLayout.PREFERRED_SIZE)
                            .add(lblValorAlienacao, GroupLayout.PREFERRED_SIZE, 205, GroupLayout.PREFERRED_SIZE)
                            .add(edtEspecieParticipacao, GroupLayout.PREFERRED_SIZE, 339, GroupLayout.PREFERRED_SIZE)
                            .add(chkTransmissaoCausaMortis, GroupLayout.PREFERRED_SIZE, 236, GroupLayout.PREFERRED_SIZE))
                        .add(18, 18, 18)
                        .add(JPanelDadosDaOperacaoLayout.createParallelGroup(GroupLayout.LEADING)
                            .add(edtDataAlienacao, GroupLayout.PREFERRED_SIZE, 142, GroupLayout.PREFERRED_SIZE)
                            .add(lblDataAlienacao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .add(lblAlienacaoPrazo, GroupLayout.PREFERRED_SIZE, 233, GroupLayout.PREFERRED_SIZE)
                            .add(edtIndiceAlienacaoPrazo, GroupLayout.PREFERRED_SIZE, 187, GroupLayout.PREFERRED_SIZE)))
                    .add(edtCustoCorretagem, GroupLayout.PREFERRED_SIZE, 161, GroupLayout.PREFERRED_SIZE)
                    .add(lblCustoCorretagem, GroupLayout.PREFERRED_SIZE, 205, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(58, Short.MAX_VALUE))

        );
        // Vertically: species beside sale date, then causa mortis and value beside the installment
        // question, then brokerage cost, and the question panel last at a fixed height of 81.
        JPanelDadosDaOperacaoLayout.setVerticalGroup(
            JPanelDadosDaOperacaoLayout.createParallelGroup(GroupLayout.LEADING)
            .add(JPanelDadosDaOperacaoLayout.createSequentialGroup()
                .addContainerGap()
                .add(JPanelDadosDaOperacaoLayout.createParallelGroup(GroupLayout.TRAILING, false)
                    .add(JPanelDadosDaOperacaoLayout.createSequentialGroup()
                        .add(lblEspecieParticipacao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .add(5, 5, 5)
                        .add(edtEspecieParticipacao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .add(JPanelDadosDaOperacaoLayout.createSequentialGroup()
                        .add(lblDataAlienacao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(edtDataAlienacao, 0, 0,  Short.MAX_VALUE)))
                .add(11, 11, 11)
                .add(JPanelDadosDaOperacaoLayout.createParallelGroup(GroupLayout.TRAILING)
                    .add(JPanelDadosDaOperacaoLayout.createSequentialGroup()
                        .add(lblAlienacaoPrazo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(edtIndiceAlienacaoPrazo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .add(JPanelDadosDaOperacaoLayout.createSequentialGroup()
                        .add(chkTransmissaoCausaMortis)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(lblValorAlienacao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .add(11, 11, 11)
                        .add(edtValorAlienacao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(lblCustoCorretagem, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .add(11, 11, 11)
                .add(edtCustoCorretagem, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(panelPerguntaBensMaior, GroupLayout.PREFERRED_SIZE, 81, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(17, Short.MAX_VALUE))
        );
        edtValorAlienacao.getAccessibleContext().setAccessibleName("Valor de aliena\u00e7\u00e3o");
        edtDataAlienacao.getAccessibleContext().setAccessibleName("Data de aliena\u00e7\u00e3o");

        // The layout belongs to the titled panel's content panel, not the titled panel itself, so
        // the two inner panels sit under its title.
        GroupLayout jTituloForaPanel1Layout = new GroupLayout(jTituloForaPanel1.getContentPanel());
        jTituloForaPanel1.getContentPanel().setLayout(jTituloForaPanel1Layout);
        jTituloForaPanel1Layout.setHorizontalGroup(
            jTituloForaPanel1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(JPanelEspecificacao, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .add(JPanelDadosDaOperacao, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        jTituloForaPanel1Layout.setVerticalGroup(
            jTituloForaPanel1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jTituloForaPanel1Layout.createSequentialGroup()
                .add(JPanelEspecificacao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(JPanelDadosDaOperacao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            )
        );
        // Fills this tab with the titled panel, leaving container gaps at the edges.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(jTituloForaPanel1, GroupLayout.DEFAULT_SIZE, 702, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(jTituloForaPanel1, GroupLayout.DEFAULT_SIZE, 561, Short.MAX_VALUE)
                .addContainerGap())
        );
    }

    /**
     * Editors kept public, unlike the rest, so they can be reached from outside the panel.
     */
    public JAutoCompleteEditCodigo edtEspecieParticipacao;
    private JEditAlfa edtNomeSociedade;
    private JEditCNPJ edtCNPJSociedade;
    public JAutoCompleteEditCodigo edtMunicipio;
    private JPanel panelPerguntaBensMaior;
    private JEditLogico edtConjuntoVendaSuperior;
    private JEditValor edtValorAlienacao;
    private JEditData edtDataAlienacao;
    private JEditLabel lblEspecieParticipacao;
    private JEditLabel lblValorAlienacao;
    private JEditLabel lblDataAlienacao;
    private JEditLogico edtIndiceAlienacaoPrazo;
    private JEditValor edtCustoCorretagem;
    private JEditLabel lblAlienacaoPrazo;
    private JEditLabel lblCustoCorretagem;
    private JTituloPanel JPanelDadosDaOperacao;
    private JTituloForaPanel jTituloForaPanel1;
    private JTituloPanel JPanelEspecificacao;
    private JEditLabel labelCnpjSociedade;
    private JEditLabel labelNomeSociedade;
    private JEditLabel labelMunicipio;
    public JEditCodigo edtUf;
    private JEditLabel labelUf;
    private JEditLabel labelPerguntaValorBensMaiorLimiteIsencao;
    private JButtonDetalhes btnPerguntaBensMaior;
    private JCheckBox chkTransmissaoCausaMortis;

    /**
     * Keeps the item in step with the checkbox. When selected: flag SIM, the date field is renamed
     * on both the model and its label to the final-judgment/deed label, installment is forced to
     * "N" and locked. When cleared: flag NAO, the sale-date label is restored and the installment
     * flag is unlocked, keeping its current value.
     */
    private void chkTransmissaoCausaMortisActionPerformed(ActionEvent evt) {
        if(chkTransmissaoCausaMortis.isSelected()){
            itemDadosPSocietarias.getFlagTransmissaoCausaMortis().setConteudo(Logico.SIM);
            itemDadosPSocietarias.getDataAlienacao().setNomeCampo(ItemDadosPSocietariasAbstract.LABEL_DATA_TRANSITO_JULGADO_ESCRITURA);
            lblDataAlienacao.setText(ItemDadosPSocietariasAbstract.LABEL_DATA_TRANSITO_JULGADO_ESCRITURA);
            itemDadosPSocietarias.getFlagAlienacaoPrazo().setConteudo("N");
            // Each pair of setReadOnly calls sets the opposite state first, so the second call
            // always changes the state rather than repeating it. Here the flag ends read-only.
            itemDadosPSocietarias.getFlagAlienacaoPrazo().setReadOnly(false);
            itemDadosPSocietarias.getFlagAlienacaoPrazo().setReadOnly(true);
        }else {
            itemDadosPSocietarias.getFlagTransmissaoCausaMortis().setConteudo(Logico.NAO);
            itemDadosPSocietarias.getDataAlienacao().setNomeCampo(ItemDadosPSocietariasAbstract.LABEL_DATA_ALIENACAO);
            lblDataAlienacao.setText(ItemDadosPSocietariasAbstract.LABEL_DATA_ALIENACAO);
            // Same pairing in reverse, leaving the installment flag editable.
            itemDadosPSocietarias.getFlagAlienacaoPrazo().setReadOnly(true);
            itemDadosPSocietarias.getFlagAlienacaoPrazo().setReadOnly(false);
        }
    }

    /**
     * Wires the three reactive paths. Must run after iniciarComponentes, because the species
     * observer is attached to the Informacao already bound to its editor.
     */
    private void adicionarObservadores() {
        // Any edit to the sale value can move it across the exemption limit, so the question's
        // visibility is re-evaluated.
        edtValorAlienacao.addValueChangeListener(new ValueChangeListener() {

            public void valueChanged(ValueChangeEvent vce) {
                verificarExibirPerguntaLimiteGanhoCapital();
            }
        });
        // Species changes go through the model observer, so a value set in code, such as the
        // revert in tratarEspecieParticipacao, also reaches the handler.
        edtEspecieParticipacao.getInformacao().addObservador(new  ObservadorTela() {

            public void notifica(Object observado, String nomePropriedade, Object valorAntigo, Object valorNovo) {
                tratarEspecieParticipacao((String) valorAntigo, (String)valorNovo);
            }
        });
        // Date changes whose previous value equals "_" are ignored; any other change reruns the
        // full date check, which may show the prior-year warning because iniciando is false here.
        itemDadosPSocietarias.getDataAlienacao().addObservador(new ObservadorTela() {
            public void notifica(Object observado, String nomePropriedade, Object valorAntigo, Object valorNovo) {
                if(!valorAntigo.equals("_"))
                    verificaDataAlienacao();
            }
        });
    }

    @Override
    public String getTituloPainel() {
        // Tab title comes from the message bundle key, not a literal.
        return Mensagens.getMensagem("TituloParticipacoesSocietarias");
    }

    /**
     * The name field takes focus when the tab opens.
     */
    public JComponent getDefaultFocus() {
        return edtNomeSociedade;
    }

    @Override
    public String getNomeAba() {
        return "Identificação";
    }

    /**
     * Hides the question in three cases: the facade returns an empty limit for this item, the open
     * declaration is not Brazilian, or the sale date's year is before the exercise year. Otherwise
     * it fills the question text and the details message from the current date and limit, then
     * shows the panel.
     */
    protected void verificarExibirPerguntaLimiteGanhoCapital() {
        String lValorLimite = GCAPFacade.getInstancia().getValorLimiteAlienacaoIsencao(itemDadosPSocietarias);

        if("".equals(lValorLimite)
            || !GcapUtil.isDeclaracaoBrasileira(
                    ControladorGui.getDemonstrativoAberto())
            || DataUtil.isAnoDataAnteriorAoAnoExercicio((Data) edtDataAlienacao.getInformacao())) {
            esconderPergunta(panelPerguntaBensMaior);
            return;
        }
        String lMesAnoAlienacao="";
        // The month/year argument is the formatted date minus its first three characters (with a
        // day-first dd/MM/yyyy form, that leaves month and year). It stays empty when the date is
        // empty or invalid, and the details message then gets an empty argument.
        if (!edtDataAlienacao.getInformacao().isVazio() && edtDataAlienacao.getInformacao().isValido()) {
            lMesAnoAlienacao=edtDataAlienacao.getInformacao().getConteudoFormatado().substring(3);
        }
        // Wrapping the text in html lets the fixed-width label break long question text into
        // lines.
        labelPerguntaValorBensMaiorLimiteIsencao.setText("<html>" + PainelDemonstrativoAb.getPerguntaConfirmacaoValorAlienacaoVersusLimiteIsencao(
                (Data)edtDataAlienacao.getInformacao(),lValorLimite) + "</html>");
        btnPerguntaBensMaior.definirMensagem("ConfirmaParticipacaoSocietariaValorBensMesDetalhe", new String[] {lMesAnoAlienacao});
        exibirPergunta(panelPerguntaBensMaior);
    }

    /**
     * Reruns the date check every time the tab is displayed. iniciando is not set here, so a
     * prior-year date shows the warning again.
     */
    @Override
    public void posExibir() {
       verificaDataAlienacao();
    }

    /**
     * Initial pass after the tabs exist: the date check runs with iniciando set so the prior-year
     * warning is not shown while the screen opens. The question is then evaluated once more for
     * the final state.
     */
    public void aposCriarAbas() {
        iniciando = true;
        verificaDataAlienacao();
        verificarExibirPerguntaLimiteGanhoCapital();
        iniciando = false;
    }

    /**
     * Handles a new species. Example with quotas present, stored species A, and the user picking
     * B: the user is asked to confirm. Yes clears the quota list, zeroes the acquisition cost and
     * records B. No records A and writes A back to the editor. That write notifies the observer
     * again with new value A, which now equals the recorded value, so the second call takes the
     * else branch and only re-evaluates the question. A null new value never counts as a change.
     */
    private void tratarEspecieParticipacao(String valorAntigo, String valorNovo){
        boolean isColGCAPQuotaVazia = itemDadosPSocietarias.getColGCapQuota().recuperarLista().isEmpty();
        boolean isValorAlterado = valorNovo != null && !valorNovo.equals(ultimoValorEdtEspecieParticipacao);

        // The confirmation appears only when quotas would be lost; with no quotas, any change is
        // simply accepted.
        if (!isColGCAPQuotaVazia && isValorAlterado) {
            if(Dialogs.confirm("ConfirmaParticipacaoSocietariaMudancaEspecie")){
                this.itemDadosPSocietarias.getColGCapQuota().recuperarLista().clear();
                ultimoValorEdtEspecieParticipacao = valorNovo;
                // Acquisition cost is reset together with the quota list, so no cost remains once
                // the quotas it relates to are removed.
                itemDadosPSocietarias.getCustoAquisicao().setConteudoCompleto(0l);
                verificarExibirPerguntaLimiteGanhoCapital();
            }else{
                ultimoValorEdtEspecieParticipacao = valorAntigo;
                edtEspecieParticipacao.getInformacao().setConteudo(valorAntigo);
            }
        }else {
            if (isValorAlterado) {
                ultimoValorEdtEspecieParticipacao = valorNovo;
            }
            verificarExibirPerguntaLimiteGanhoCapital();
        }
        // Runs the date check quietly, since changing the species is not a date edit, then asks
        // the facade to recalculate the item with the new species and any cleared quotas.
        iniciando = true;
        verificaDataAlienacao();
        iniciando = false;
        GCAPFacade.getInstancia().atualizarCalculos(itemDadosPSocietarias);
    }

    @Override
    public String getHelpID() {
        // Help topic path used for this tab.
        return "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Participação Societária/Identificação";
    }

    /**
     * Visibility is the only state the question panel has; hiding it leaves the bound flag value
     * as it is.
     */
    private void exibirPergunta(JPanel pPainel) {
        pPainel.setVisible(true);
    }

    private void esconderPergunta(JPanel pPainel) {
        pPainel.setVisible(false);
    }

    /**
     * Acts only on a non-empty, valid date after validating it. A date in the exercise year
     * enables the causa mortis checkbox and the questions. A date in an earlier year, or after the
     * exercise when the item is not causa mortis, forces installment "S", clears and disables the
     * checkbox, and locks the questions. A date after the exercise on a causa mortis item matches
     * neither case: the checkbox is left alone but the questions are still locked.
     */
    protected void verificaDataAlienacao() {
        Data lData = (Data)edtDataAlienacao.getInformacao();
        boolean habilitaPerguntas = false;
        // Validation must run first, because isValido on the next line reflects its result.
        lData.validar();
        if(!lData.isVazio() && lData.isValido()){
            if(DataUtil.isDataNoAnoExercicio(lData)){
                habilitaPerguntas = true;
                chkTransmissaoCausaMortis.setEnabled(true);
            }else if(DataUtil.isAnoDataAnteriorAoAnoExercicio(lData) ||
                    (DataUtil.isDataAposExercicio(lData) && ! GeralBO.getInstancia().isTransmissaoCausaMortis(this.itemDadosPSocietarias))){
                itemDadosPSocietarias.getFlagAlienacaoPrazo().setConteudo("S");
                chkTransmissaoCausaMortis.setSelected(false);
                // Calling the handler after clearing the checkbox sets the flag to NAO and
                // restores the sale-date label. It also unlocks the installment flag, which the
                // else branch below locks again, leaving the forced "S" read-only.
                chkTransmissaoCausaMortisActionPerformed(null);
                chkTransmissaoCausaMortis.setEnabled(false);
            }
            // The warning arguments are the previous and current exercise years followed by three
            // tab names. It is skipped while iniciando is true.
            if(DataUtil.isAnoDataAnteriorAoAnoExercicio(lData) && !iniciando)
               Dialogs.showWarning("MensagemAlienacaoDiferidaAnoAnterior",
                                   new String[] {String.valueOf(DataUtil.obterAnoAnteriorExercicio()),
                                                 String.valueOf(DataUtil.obterAnoExercicio()),
                                                 "Identificação",
                                                 "Adquirente",
                                                 "Cálculo do Imposto"});

            // With questions enabled, both flags end editable and keep their values. Otherwise
            // installment is locked and the exemption-limit answer is cleared before being locked,
            // so no answer remains for a date that disables the question.
            if(habilitaPerguntas){
                itemDadosPSocietarias.getFlagAlienacaoPrazo().setReadOnly(true);
                itemDadosPSocietarias.getFlagAlienacaoPrazo().setReadOnly(false);
                itemDadosPSocietarias.getFlagConjuntoBensSuperiorAoLimiteIsencao().setReadOnly(true);
                itemDadosPSocietarias.getFlagConjuntoBensSuperiorAoLimiteIsencao().setReadOnly(false);
            }else{
                itemDadosPSocietarias.getFlagAlienacaoPrazo().setReadOnly(false);
                itemDadosPSocietarias.getFlagAlienacaoPrazo().setReadOnly(true);
                itemDadosPSocietarias.getFlagConjuntoBensSuperiorAoLimiteIsencao().clear();
                itemDadosPSocietarias.getFlagConjuntoBensSuperiorAoLimiteIsencao().setReadOnly(false);
                itemDadosPSocietarias.getFlagConjuntoBensSuperiorAoLimiteIsencao().setReadOnly(true);
            }
            // Re-evaluated last, after the flags settle, because the date just checked also
            // decides whether the question is shown.
            verificarExibirPerguntaLimiteGanhoCapital();
        }
    }
    @Override
    protected void iniciarComponentes() {
        edtCNPJSociedade.setInformacao((Informacao) itemDadosPSocietarias.getCNPJSociedade());
        edtDataAlienacao.setInformacao((Informacao) itemDadosPSocietarias.getDataAlienacao());
        edtEspecieParticipacao.setInformacao((Informacao) itemDadosPSocietarias.getEspecieDeParticipacaoTransicao());
        edtIndiceAlienacaoPrazo.setInformacao((Informacao) itemDadosPSocietarias.getFlagAlienacaoPrazo());
        edtNomeSociedade.setInformacao((Informacao) itemDadosPSocietarias.getNomeSociedade());
        edtValorAlienacao.setInformacao(itemDadosPSocietarias.getValorAlienacao());
        edtCustoCorretagem.setInformacao(itemDadosPSocietarias.getCustoCorretagem());
        edtUf.setInformacao((Informacao) itemDadosPSocietarias.getUf());
        edtMunicipio.setInformacao((Informacao) itemDadosPSocietarias.getMunicipio());
        edtIndiceAlienacaoPrazo.setBackground(Color.WHITE);
        edtEspecieParticipacao.setBackground(Color.WHITE);
        ultimoValorEdtEspecieParticipacao = edtEspecieParticipacao.getInformacao().getConteudoFormatado();
        edtNomeSociedade.setMaxChars(60);
    }
}
