/*
 * Shows and edits one installment of an asset sale paid in installments, for the case where
 * payment is received abroad and the figures are kept in both reais and dollars. The constructor
 * builds every label, field and GroupLayout, then binds each field to a property of the
 * ParcelaAlienacaoBem and keeps a copy of the installment as it was when the panel opened. Focus
 * listeners on three editable dollar and quote fields re-run atualizarCotacoes, so the two
 * read-only quote rows show the current quote. Listeners on the Sim/Não radios validate the
 * last-installment answer once focus leaves the pair. onClose refuses to leave while an
 * error-level pending issue exists, may ask once whether the asset is of small value, then drops
 * blank installments and returns to the owning screen and refreshes the calculation panel;
 * onAction restores the saved copy instead, discarding the edits.
 */
package br.gov.tordetra.gcap.gui.bensmoveis.calculoimposto;

import br.gov.tordetra.gcap.entidades.CampoNumericoNaoNegativo;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemMovel;
import br.gov.tordetra.gcap.entidades.alienacao.ParcelaAlienacaoBem;
import br.gov.tordetra.gcap.gui.AvisoCampo;
import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.PainelDemonstrativoAb;
import br.gov.tordetra.gcap.gui.Screen;
import br.gov.tordetra.gcap.gui.util.Dialogs;

import classes.Mensagens;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;

import serpro.ppgd.gui.xbeans.GroupPanelEvent;
import serpro.ppgd.gui.xbeans.GroupPanelListener;
import serpro.ppgd.gui.xbeans.JButtonGroupPanel;
import serpro.ppgd.gui.xbeans.JButtonMensagem;
import serpro.ppgd.gui.xbeans.JEditData;
import serpro.ppgd.gui.xbeans.JEditValor;
import serpro.ppgd.gui.xbeans.PPGDRadioItem;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.Pendencia;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.util.FabricaUtilitarios;

/**
 * Recebimento no exterior em reais e dólares.
 */
public class PainelParcelaExteriorAmbasDetalhe extends PainelDemonstrativoAb {

	private static final long serialVersionUID = 1L;
	/**
	 * Installment being edited. Every value field is bound to one of its properties in the
	 * constructor, onClose checks it for pending issues, and onAction restores it from
	 * copiaParcela.
	 */
	private ParcelaAlienacaoBem parcela = null;
	/**
	 * Snapshot returned by obterCopia when the panel is built, before the user can type anything.
	 * It is never reassigned, so a cancel through onAction always goes back to the state at
	 * opening, however many edits came in between.
	 */
	private ParcelaAlienacaoBem copiaParcela = null;
	/**
	 * Sale that owns the installment. It supplies the header text, the data for the small-value
	 * question and the installment collection that is pruned both on close and on cancel.
	 */
	private AlienacaoBemMovel alienacao;
	/**
	 * Screen handed to DemonstrativoController.showPanel when leaving this panel, whether through
	 * onClose or onAction.
	 */
	private Screen janela;

	/**
	 * Calculation panel that opened this detail view. onClose refreshes its message and its table
	 * after leaving; onAction does not touch it.
	 */
	private PainelCalculoImpostoAPrazoExterior painelCalculo;

	/**
	 * Becomes true once the small-value question has been asked and answered in onClose. It keeps
	 * onClose from asking again if it runs more than once on the same panel instance. It is set
	 * only inside the branch that asks, so when the conditions are not met the question can still
	 * come up on a later close.
	 */
	private boolean perguntaPequenoValorFeita;

    /**
     * Message button attached to the Sim/Não group through setButtonMensagem and laid out right
     * after it in the top row.
     */
    private JButtonMensagem botaoMensagem;
    private JEditValor campoAliquotaMedia;
    /**
     * Editable dollar quote bound to parcela.getCotacaoDolar(). When its text component loses
     * focus, atualizarCotacoes copies the quote into the two read-only quote rows below.
     */
    private JEditValor campoCotacaoDolar;
    /**
     * Read-only quote in the national-origin column. It is not bound to the parcel's property
     * directly: atualizarCotacoes gives it a fresh field filled from getCotacaoDolar.
     */
    private JEditValor campoCotacaoMN;
    /**
     * Same quote as campoCotacaoMN, shown in the foreign-currency column. It gets its own separate
     * field instance from atualizarCotacoes.
     */
    private JEditValor campoCotacaoME;
    private JEditValor campoCustoAquisicaoME;
    private JEditValor campoCustoAquisicaoMN;
    private JEditValor campoCustoCorretagem;
    private JEditData campoDataRecebimento;
    private JEditValor campoGanhoTotal;
    private JEditValor campoGanhoCapitalME;
    /**
     * Foreign-origin gain expressed in reais, bound to getGanhoCapital1ProporcionalOrigemMEReal.
     * It sits in the foreign-currency column under the R$ unit label.
     */
    private JEditValor campoGanhoCapitalMEReal;
    private JEditValor campoGanhoCapitalMN;
    private JEditValor campoImpostoDevido;
    /**
     * Bound to getImpostoDevido2. This is a separate property from the one behind
     * campoImpostoDevido (getImpostoDevido), although both rows are labelled as tax due.
     */
    private JEditValor campoImpostoDevidoBrasil;
    private JEditValor campoImpostoPagoBrasil;
    private JEditValor campoImpostoPagoExterior;
    private JEditValor campoValorLiquidoDolar;
    private JEditValor campoValorAlienacaoME;
    /**
     * Dollar amount of the national-origin share, bound to getValorAlienacaoOrigemNacionalDolar.
     * It sits in the national column of the "Valor Líquido Recebido em Dólar" row, beside
     * campoValorAlienacaoME.
     */
    private JEditValor campoValorAlienacaoMNDolar;
    private JEditValor campoValorAlienacaoMN;
    private JEditValor campoValorRecebidoDolar;
    /**
     * Sim/Não group for the last-installment answer, bound to parcela.getUltimaParcela(). It has
     * package access because the static focus helpers call chamaValidacao on it. getComponent also
     * returns it to the base class.
     */
    JButtonGroupPanel painelUltimaParcela;

    /**
     * Help icon placed beside the brokerage cost field. Its tooltip text comes from the
     * "info.custo.corretagem" message key.
     */
    private AvisoCampo painelAjudaCampo;
    private JLabel rotuloDolarRecebido;
    private JLabel rotuloCustoCorretagem;
    private JLabel rotuloValorLiquidoME;
    private JLabel rotuloUnidadeCorretagem;
    private JLabel rotuloValorLiquidoDolar;
    private JLabel rotuloUnidadeDolarMN;
    private JLabel rotuloUnidadeDolarME;
    private JLabel rotuloUnidadeRealCotacao;
    private JLabel rotuloUnidadeRealImposto;
    private JLabel rotuloCotacaoMN;
    private JLabel rotuloImpostoDevidoBrasil;
    private JLabel rotuloImpostoPagoExterior;
    private JLabel rotuloUnidadeImpostoExterior;
    private JLabel rotuloUnidadeLiquidoME;
    private JLabel rotuloCotacaoDolarObrigatoria;
    private JLabel rotuloValorLiquidoRecebidoMN;
    private JLabel rotuloUnidadeMNValor;
    private JLabel rotuloCustoAquisicaoProporcional;
    private JLabel rotuloUnidadeMNCusto;
    private JLabel rotuloUnidadeMECusto;
    private JLabel rotuloGanhoCapitalDolar;
    private JLabel rotuloUnidadeMEGanho;
    private JLabel rotuloUnidadeMNGanho;
    private JLabel rotuloGanhoCapitalReais;
    private JLabel rotuloUnidadeMEGanhoReais;
    private JLabel rotuloUnidadeMNCotacao;
    private JLabel rotuloAliquotaMedia;
    private JLabel rotuloUnidadeAliquota;
    private JLabel rotuloImpostoDevido;
    private JLabel rotuloUnidadeImpostoDevido;
    private JLabel rotuloImpostoPagoBrasil;
    private JLabel rotuloUnidadeImpostoPago;
    private JLabel rotuloUltimaParcela;
    private JLabel rotuloGanhoCapitalTotal;
    private JLabel rotuloCotacaoME;
    private JLabel rotuloUnidadeCotacaoME;
    private JLabel rotuloUnidadeGanhoTotal;
    private JLabel rotuloDataRecebimento;
    private JLabel rotuloValorRecebido;
    private JPanel painelDados;
    private JSeparator separador;
    private JLabel rotuloMoedaEstrangeira;
    private JLabel rotuloMoedaNacional;
    private JLabel rotuloTitulo;
    /**
     * Both radios have package access so the static focus helpers can compare the component
     * receiving focus against them by reference.
     */
    PPGDRadioItem radioNao;
    PPGDRadioItem radioSim;	

	/**
	 * Requires a non-null parc, because obterCopia is called on it straight away, and a non-null
	 * alien, which onClose, onAction and getHeader all dereference. The order inside is: store
	 * references, take the snapshot, register help, create components, configure them, lay them
	 * out, bind data, fill the quote rows, then attach the focus listeners.
	 */
	public PainelParcelaExteriorAmbasDetalhe(final Screen jan, final PainelCalculoImpostoAPrazoExterior painelCalculoImpostoExterior, final AlienacaoBemMovel alien, final ParcelaAlienacaoBem parc) {
		janela = jan;
		alienacao = alien;
		parcela = parc;
		// The snapshot is taken before any field is bound or any listener exists, so it holds the
		// installment exactly as received.
		copiaParcela = parc.obterCopia();
		painelCalculo = painelCalculoImpostoExterior;
		// getHelpId returns a constant string, so calling it from the constructor does not depend
		// on which fields are already set.
		PlataformaPPGD.getPlataforma().setHelpID(this, getHelpId());

        // Every component is created before any configuration or layout. The GroupLayout
        // definitions below refer to all of them, and a component still null at that point would
        // fail when it is added to a group.
        painelDados = new JPanel();
        rotuloDataRecebimento = new JLabel();
        campoDataRecebimento = new JEditData();
        rotuloUltimaParcela = new JLabel();
        painelUltimaParcela = new JButtonGroupPanel();
        radioSim = new PPGDRadioItem();
        radioNao = new PPGDRadioItem();
        botaoMensagem = new JButtonMensagem();
        rotuloMoedaNacional = new JLabel();
        rotuloMoedaEstrangeira = new JLabel();
        rotuloValorLiquidoDolar = new JLabel();
        rotuloUnidadeDolarMN = new JLabel();
        campoValorAlienacaoMNDolar = new JEditValor();
        rotuloUnidadeDolarME = new JLabel();
        campoValorAlienacaoME = new JEditValor();
        rotuloValorLiquidoRecebidoMN = new JLabel();
        rotuloUnidadeMNValor = new JLabel();
        campoValorAlienacaoMN = new JEditValor();
        rotuloCustoAquisicaoProporcional = new JLabel();
        rotuloUnidadeMNCusto = new JLabel();
        campoCustoAquisicaoMN = new JEditValor();
        rotuloUnidadeMECusto = new JLabel();
        campoCustoAquisicaoME = new JEditValor();
        rotuloGanhoCapitalDolar = new JLabel();
        rotuloUnidadeMEGanho = new JLabel();
        campoGanhoCapitalME = new JEditValor();
        rotuloUnidadeMNGanho = new JLabel();
        rotuloGanhoCapitalReais = new JLabel();
        campoGanhoCapitalMEReal = new JEditValor();
        rotuloUnidadeMEGanhoReais = new JLabel();
        campoGanhoCapitalMN = new JEditValor();
        rotuloAliquotaMedia = new JLabel();
        rotuloUnidadeAliquota = new JLabel();
        campoAliquotaMedia = new JEditValor();
        rotuloImpostoDevido = new JLabel();
        rotuloUnidadeImpostoDevido = new JLabel();
        campoImpostoDevido = new JEditValor();
        rotuloImpostoPagoBrasil = new JLabel();
        rotuloUnidadeImpostoPago = new JLabel();
        campoImpostoPagoBrasil = new JEditValor();
        separador = new JSeparator();
        rotuloCotacaoMN = new JLabel();
        rotuloUnidadeMNCotacao = new JLabel();
        campoCotacaoMN = new JEditValor();
        rotuloCotacaoME = new JLabel();
        rotuloUnidadeCotacaoME = new JLabel();
        campoCotacaoME = new JEditValor();
        campoGanhoTotal = new JEditValor();
        rotuloGanhoCapitalTotal = new JLabel();
        rotuloUnidadeGanhoTotal = new JLabel();
        rotuloUnidadeRealImposto = new JLabel();
        rotuloImpostoDevidoBrasil = new JLabel();
        campoImpostoDevidoBrasil = new JEditValor();
        rotuloImpostoPagoExterior = new JLabel();
        campoImpostoPagoExterior = new JEditValor();
        rotuloUnidadeImpostoExterior = new JLabel();
        campoValorRecebidoDolar = new JEditValor();
        rotuloDolarRecebido = new JLabel();
        rotuloValorRecebido = new JLabel();
        painelAjudaCampo = new AvisoCampo();
        campoCustoCorretagem = new JEditValor();
        rotuloUnidadeCorretagem = new JLabel();
        rotuloCustoCorretagem = new JLabel();
        campoValorLiquidoDolar = new JEditValor();
        rotuloUnidadeLiquidoME = new JLabel();
        rotuloValorLiquidoME = new JLabel();
        campoCotacaoDolar = new JEditValor();
        rotuloUnidadeRealCotacao = new JLabel();
        rotuloCotacaoDolarObrigatoria = new JLabel();
        rotuloTitulo = new JLabel();


        // White data area with a thin light border. The radios below get the same white background
        // so they blend into it.
        painelDados.setBackground(new Color(255, 255, 255));
        painelDados.setBorder(BorderFactory.createLineBorder(new Color(211, 222, 232)));

        // HTML labels put a red asterisk after the text of required entries. Four labels do this:
        // receipt date, last installment, amount received and the editable dollar quote.
        rotuloDataRecebimento.setText("<html>Data de Recebimento da Parcela:<font color=red>*</font></html>");

        rotuloUltimaParcela.setText("<html>Esta é a última parcela? <font color=red>*</font></html>");

        // Links the message button to the group, so the group's validation messages have a button
        // to show on.
        painelUltimaParcela.setButtonMensagem(botaoMensagem);
        painelUltimaParcela.setBorder(null);
        painelUltimaParcela.setButtonMensagem(botaoMensagem);
        // Registers ExteriorAmbasGroupListener, which holds a reference back to this panel, on the
        // Sim/Não group.
        painelUltimaParcela.addGroupPanelListener(new ExteriorAmbasGroupListener(this));

        radioSim.setBackground(new Color(255, 255, 255));
        radioSim.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        radioSim.setText("Sim");
        // Choosing Sim gives the group the value Logico.SIM, and choosing Não (below) gives
        // Logico.NAO. This is what gets written to getUltimaParcela through the binding.
        radioSim.setValorSelecionadoTrue(Logico.SIM);
        // Focus loss on Sim is passed to radioSimFocusLost, which skips validation while focus is
        // only moving to Não.
        radioSim.addFocusListener(new ExteriorAmbasFocusLostSecond(this));

        radioNao.setBackground(new Color(255, 255, 255));
        radioNao.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        radioNao.setText("Não");
        radioNao.setValorSelecionadoTrue(Logico.NAO);
        // Mirror of the Sim listener: focus loss on Não goes to radioNaoFocusLost.
        radioNao.addFocusListener(new ExteriorAmbasFocusLostThird(this));

        // Inner layout of the group panel. Sim comes first, then an unrelated-size gap, then Não,
        // and a trailing container gap that grows up to Short.MAX_VALUE takes the spare width.
        // Vertically, both radios stretch to the panel height.
        final GroupLayout gl_painelUltimaParcela = new GroupLayout(painelUltimaParcela);
        painelUltimaParcela.setLayout(gl_painelUltimaParcela);
        gl_painelUltimaParcela.setHorizontalGroup(
            gl_painelUltimaParcela.createParallelGroup(Alignment.LEADING)
                .addGroup(gl_painelUltimaParcela.createSequentialGroup()
                    .addComponent(radioSim, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addComponent(radioNao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        gl_painelUltimaParcela.setVerticalGroup(
            gl_painelUltimaParcela.createParallelGroup(Alignment.LEADING)
                .addComponent(radioNao, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(radioSim, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Placeholder caption on the message button; the button is sized at its preferred size in
        // the layout.
        botaoMensagem.setText("jButtonMensagem1");

        // Font style 1 is Font.BOLD. These two 12-point headers sit above the national and foreign
        // columns.
        rotuloMoedaNacional.setFont(new Font("FreeSans", 1, 12));
        rotuloMoedaNacional.setText("Moeda Nacional");
        // Column labels carry the component name "lblMN" or "lblME".
        rotuloMoedaNacional.setName("lblMN");

        rotuloMoedaEstrangeira.setFont(new Font("FreeSans", 1, 12));
        rotuloMoedaEstrangeira.setText("Moeda Estrangeira");
        rotuloMoedaEstrangeira.setName("lblME");

        // A one-pixel bottom matte border draws a light grey underline beneath each row caption.
        // Most row labels below use the same border.
        rotuloValorLiquidoDolar.setText("Valor Líquido Recebido em Dólar");
        rotuloValorLiquidoDolar.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

        rotuloUnidadeDolarMN.setText("(US$)");
        rotuloUnidadeDolarMN.setName("lblMN");

        rotuloUnidadeDolarME.setText("(US$)");
        rotuloUnidadeDolarME.setName("lblME");

        rotuloValorLiquidoRecebidoMN.setText("Valor Líquido Recebido");
        rotuloValorLiquidoRecebidoMN.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

        rotuloUnidadeMNValor.setHorizontalAlignment(SwingConstants.RIGHT);
        rotuloUnidadeMNValor.setText("(R$)");
        rotuloUnidadeMNValor.setName("lblMN");

        rotuloCustoAquisicaoProporcional.setText("Custo de Aquisição Proporcional");
        rotuloCustoAquisicaoProporcional.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

        rotuloUnidadeMNCusto.setHorizontalAlignment(SwingConstants.RIGHT);
        rotuloUnidadeMNCusto.setText("(R$)");
        rotuloUnidadeMNCusto.setName("lblMN");

        rotuloUnidadeMECusto.setHorizontalAlignment(SwingConstants.RIGHT);
        rotuloUnidadeMECusto.setText("(US$)");
        rotuloUnidadeMECusto.setName("lblME");

        rotuloGanhoCapitalDolar.setText("Ganho de Capital em Dólar");
        rotuloGanhoCapitalDolar.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

        rotuloUnidadeMEGanho.setHorizontalAlignment(SwingConstants.RIGHT);
        rotuloUnidadeMEGanho.setText("(US$)");
        rotuloUnidadeMEGanho.setName("lblME");

        rotuloUnidadeMNGanho.setHorizontalAlignment(SwingConstants.RIGHT);
        rotuloUnidadeMNGanho.setText("(R$)");
        rotuloUnidadeMNGanho.setName("lblMN");

        rotuloGanhoCapitalReais.setText("Ganho de Capital em Reais");
        rotuloGanhoCapitalReais.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

        rotuloUnidadeMEGanhoReais.setHorizontalAlignment(SwingConstants.RIGHT);
        rotuloUnidadeMEGanhoReais.setText("(R$)");
        rotuloUnidadeMEGanhoReais.setName("lblME");

        rotuloAliquotaMedia.setText("Alíquota Média");
        rotuloAliquotaMedia.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

        rotuloUnidadeAliquota.setHorizontalAlignment(SwingConstants.RIGHT);
        rotuloUnidadeAliquota.setText("(%)");
        rotuloUnidadeAliquota.setName("lblME");

        rotuloImpostoDevido.setText("Imposto Devido");
        rotuloImpostoDevido.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

        rotuloUnidadeImpostoDevido.setHorizontalAlignment(SwingConstants.RIGHT);
        rotuloUnidadeImpostoDevido.setText("(R$)");
        rotuloUnidadeImpostoDevido.setName("lblME");

        rotuloImpostoPagoBrasil.setText("Imposto Pago no Brasil");
        rotuloImpostoPagoBrasil.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

        rotuloUnidadeImpostoPago.setHorizontalAlignment(SwingConstants.RIGHT);
        rotuloUnidadeImpostoPago.setText("(R$)");
        rotuloUnidadeImpostoPago.setName("lblME");

        // The national-column and foreign-column quote captions use identical text. Both rows
        // display the same quote, filled by atualizarCotacoes.
        rotuloCotacaoMN.setText("Cotação do Dólar na Data do Recebimento da Parcela ");
        rotuloCotacaoMN.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

        rotuloUnidadeMNCotacao.setHorizontalAlignment(SwingConstants.RIGHT);
        rotuloUnidadeMNCotacao.setText("(R$)");
        rotuloUnidadeMNCotacao.setName("lblMN");

        rotuloCotacaoME.setText("Cotação do Dólar na Data do Recebimento da Parcela ");
        rotuloCotacaoME.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

        rotuloUnidadeCotacaoME.setHorizontalAlignment(SwingConstants.RIGHT);
        rotuloUnidadeCotacaoME.setText("(R$)");
        rotuloUnidadeCotacaoME.setName("lblME");

        rotuloGanhoCapitalTotal.setText("Ganho de Capital Total");
        rotuloGanhoCapitalTotal.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

        rotuloUnidadeGanhoTotal.setHorizontalAlignment(SwingConstants.RIGHT);
        rotuloUnidadeGanhoTotal.setText("(R$)");
        rotuloUnidadeGanhoTotal.setName("lblME");

        rotuloUnidadeRealImposto.setHorizontalAlignment(SwingConstants.RIGHT);
        rotuloUnidadeRealImposto.setText("(R$)");

        rotuloImpostoDevidoBrasil.setText("Imposto Devido no Brasil");
        rotuloImpostoDevidoBrasil.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

        rotuloImpostoPagoExterior.setText("Imposto Pago no Exterior Passível de Compensação");
        rotuloImpostoPagoExterior.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

        rotuloUnidadeImpostoExterior.setHorizontalAlignment(SwingConstants.RIGHT);
        rotuloUnidadeImpostoExterior.setText("(R$)");

        rotuloDolarRecebido.setHorizontalAlignment(SwingConstants.RIGHT);
        rotuloDolarRecebido.setText("(US$)");

        // Required amount in dollars. Its field is one of the three text components whose focus
        // loss refreshes the quote rows.
        rotuloValorRecebido.setText("<html>Valor Recebido <font color=red>*</font></html>");
        rotuloValorRecebido.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

        // Mensagens.getWrappedMessage gives the tooltip text for the help icon next to the
        // brokerage cost row.
        painelAjudaCampo.setTooltip(Mensagens.getWrappedMessage("info.custo.corretagem"));

        rotuloUnidadeCorretagem.setHorizontalAlignment(SwingConstants.RIGHT);
        rotuloUnidadeCorretagem.setText("(US$)");

        rotuloCustoCorretagem.setText("Custo de Corretagem");
        rotuloCustoCorretagem.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

        rotuloUnidadeLiquidoME.setHorizontalAlignment(SwingConstants.RIGHT);
        rotuloUnidadeLiquidoME.setText("(US$)");

        rotuloValorLiquidoME.setText("Valor Líquido Recebido");
        rotuloValorLiquidoME.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

        rotuloUnidadeRealCotacao.setHorizontalAlignment(SwingConstants.RIGHT);
        rotuloUnidadeRealCotacao.setText("(R$)");

        // Caption for the editable quote, with the required-field marker. The two caption-only
        // quote rows above have no marker because their fields are read-only mirrors.
        rotuloCotacaoDolarObrigatoria.setText("<html>Cotação do Dólar na Data do Recebimento da Parcela <font color=red>*</font></html>");
        rotuloCotacaoDolarObrigatoria.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

        // Main form layout on painelDados. Rows are defined once horizontally and once vertically,
        // and every component must appear in both definitions, otherwise GroupLayout rejects the
        // layout when it is computed.
        final GroupLayout layout = new GroupLayout(painelDados);
        painelDados.setLayout(layout);
        // Horizontal plan. Each row is a caption that stretches up to Short.MAX_VALUE, a unit
        // label mostly 36 pixels wide, and a value field mostly 149 pixels wide. The middle block
        // splits into a national column and a foreign column, each with its own unit and field
        // groups. The top row is separate: question, radios, message button, date caption and a
        // 115-pixel date field, with a zero-minimum gap soaking up the rest.
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(rotuloGanhoCapitalTotal, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(rotuloUnidadeGanhoTotal, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                            .addGap(6, 6, 6)
                            .addComponent(campoGanhoTotal, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE))
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(rotuloAliquotaMedia, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(rotuloUnidadeAliquota, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                            .addGap(6, 6, 6)
                            .addComponent(campoAliquotaMedia, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE))
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(rotuloImpostoDevido, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(rotuloUnidadeImpostoDevido, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                            .addGap(6, 6, 6)
                            .addComponent(campoImpostoDevido, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE))
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(rotuloImpostoPagoBrasil, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(rotuloUnidadeImpostoPago, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                            .addGap(6, 6, 6)
                            .addComponent(campoImpostoPagoBrasil, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE))
                        .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                            .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                                .addComponent(rotuloCotacaoMN, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 477, Short.MAX_VALUE)
                                .addComponent(rotuloValorLiquidoRecebidoMN, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(rotuloCustoAquisicaoProporcional, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(rotuloGanhoCapitalDolar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(rotuloCotacaoME, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(rotuloGanhoCapitalReais, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(rotuloValorLiquidoDolar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                                    .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                                        .addGroup(layout.createSequentialGroup()
                                            .addGroup(layout.createParallelGroup(Alignment.TRAILING, false)
                                                .addComponent(rotuloUnidadeMNValor, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(rotuloUnidadeMNCusto, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(rotuloUnidadeMNGanho, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE))
                                            .addPreferredGap(ComponentPlacement.RELATED)
                                            .addGroup(layout.createParallelGroup(Alignment.LEADING, false)
                                                .addComponent(campoCustoAquisicaoMN, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(campoValorAlienacaoMN, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(campoGanhoCapitalMN, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE)))
                                        .addGroup(layout.createSequentialGroup()
                                            .addGroup(layout.createParallelGroup(Alignment.TRAILING, false)
                                                .addComponent(rotuloUnidadeMNCotacao, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(rotuloUnidadeDolarMN, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                            .addPreferredGap(ComponentPlacement.RELATED)
                                            .addGroup(layout.createParallelGroup(Alignment.LEADING, false)
                                                .addComponent(campoCotacaoMN, GroupLayout.DEFAULT_SIZE, 149, Short.MAX_VALUE)
                                                .addComponent(campoValorAlienacaoMNDolar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addGroup(layout.createParallelGroup(Alignment.TRAILING, false)
                                        .addGroup(layout.createSequentialGroup()
                                            .addGroup(layout.createParallelGroup(Alignment.TRAILING, false)
                                                .addComponent(rotuloUnidadeMECusto, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(rotuloUnidadeMEGanho))
                                            .addGap(6, 6, 6)
                                            .addGroup(layout.createParallelGroup(Alignment.LEADING, false)
                                                .addComponent(campoCustoAquisicaoME, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(campoGanhoCapitalME, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE)))
                                        .addGroup(layout.createSequentialGroup()
                                            .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                                                .addComponent(rotuloUnidadeMEGanhoReais, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(rotuloUnidadeCotacaoME, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE))
                                            .addGap(6, 6, 6)
                                            .addGroup(layout.createParallelGroup(Alignment.LEADING, false)
                                                .addComponent(campoCotacaoME, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(campoGanhoCapitalMEReal, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE)))))
                                .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                                    .addComponent(rotuloUnidadeDolarME, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                                    .addGap(6, 6, 6)
                                    .addComponent(campoValorAlienacaoME, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE))))
                        .addGroup(layout.createSequentialGroup()
                            .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(separador)
                                .addGroup(layout.createSequentialGroup()
                                    .addComponent(rotuloUltimaParcela, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(painelUltimaParcela, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(botaoMensagem, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(rotuloDataRecebimento, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(campoDataRecebimento, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE)
                                    .addGap(0, 0, Short.MAX_VALUE)))
                            .addContainerGap())
                        .addGroup(layout.createSequentialGroup()
                            .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(rotuloImpostoPagoExterior, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(rotuloImpostoDevidoBrasil, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(rotuloUnidadeImpostoExterior, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                                .addComponent(rotuloUnidadeRealImposto, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE))
                            .addGap(9, 9, 9)
                            .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(campoImpostoPagoExterior, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE)
                                .addComponent(campoImpostoDevidoBrasil, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE)))
                        .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                            .addComponent(rotuloValorRecebido)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(rotuloDolarRecebido)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(campoValorRecebidoDolar, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE)
                            .addGap(34, 34, 34))
                        .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                            .addGap(0, 0, Short.MAX_VALUE)
                            .addComponent(rotuloMoedaNacional, GroupLayout.PREFERRED_SIZE, 152, GroupLayout.PREFERRED_SIZE)
                            .addGap(51, 51, 51)
                            .addComponent(rotuloMoedaEstrangeira, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE))
                        .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                            .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                .addGroup(layout.createSequentialGroup()
                                    .addComponent(rotuloCustoCorretagem, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(rotuloUnidadeCorretagem))
                                .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                                    .addComponent(rotuloValorLiquidoME, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(rotuloUnidadeLiquidoME))
                                .addGroup(layout.createSequentialGroup()
                                    .addComponent(rotuloCotacaoDolarObrigatoria)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(rotuloUnidadeRealCotacao, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)))
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addGroup(layout.createParallelGroup(Alignment.LEADING, false)
                                .addComponent(campoCotacaoDolar, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
                                .addComponent(campoValorLiquidoDolar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(campoCustoCorretagem, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(painelAjudaCampo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
        );
        // Vertical order from top to bottom. The last-installment and date row comes first, then
        // amount received, brokerage (beside the help icon), net dollar value and the required
        // quote. After an 18-pixel gap come the column headers and the two-column block of net
        // value, quote, cost and gain. A separator follows, then total gain, average rate, tax
        // due, foreign tax, tax due in Brazil and tax paid. Most rows align on BASELINE, so
        // captions and field text line up.
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(layout.createParallelGroup(Alignment.TRAILING, false)
                            .addComponent(campoDataRecebimento, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(painelUltimaParcela, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(rotuloUltimaParcela, Alignment.LEADING)
                            .addComponent(rotuloDataRecebimento, Alignment.LEADING))
                        .addComponent(botaoMensagem, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGap(9, 9, 9)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(campoValorRecebidoDolar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(rotuloDolarRecebido)
                        .addComponent(rotuloValorRecebido, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(Alignment.LEADING, false)
                        .addComponent(painelAjudaCampo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(campoCustoCorretagem, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(rotuloUnidadeCorretagem)
                            .addComponent(rotuloCustoCorretagem)))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(campoValorLiquidoDolar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(rotuloUnidadeLiquidoME)
                        .addComponent(rotuloValorLiquidoME))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(campoCotacaoDolar, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                        .addComponent(rotuloUnidadeRealCotacao)
                        .addComponent(rotuloCotacaoDolarObrigatoria, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGap(18, 18, 18)
                    .addGroup(layout.createParallelGroup(Alignment.LEADING, false)
                        .addComponent(rotuloMoedaEstrangeira, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(rotuloMoedaNacional, GroupLayout.PREFERRED_SIZE, 46, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(rotuloValorLiquidoDolar)
                        .addComponent(campoValorAlienacaoME, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(rotuloUnidadeDolarME)
                        .addComponent(rotuloUnidadeDolarMN)
                        .addComponent(campoValorAlienacaoMNDolar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(rotuloCotacaoMN)
                        .addComponent(rotuloUnidadeMNCotacao)
                        .addComponent(campoCotacaoMN, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(rotuloValorLiquidoRecebidoMN)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                                .addComponent(campoCustoAquisicaoME, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(rotuloUnidadeMECusto)
                                .addComponent(rotuloCustoAquisicaoProporcional))
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                                .addComponent(campoGanhoCapitalME, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(rotuloGanhoCapitalDolar)))
                        .addGroup(layout.createSequentialGroup()
                            .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                                .addComponent(rotuloUnidadeMNValor)
                                .addComponent(campoValorAlienacaoMN, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                                .addComponent(rotuloUnidadeMNCusto)
                                .addComponent(campoCustoAquisicaoMN, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(rotuloUnidadeMEGanho, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                            .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                                .addComponent(campoCotacaoME, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(rotuloUnidadeCotacaoME)
                                .addComponent(rotuloCotacaoME))
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                                .addComponent(campoGanhoCapitalMEReal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(rotuloUnidadeMEGanhoReais)
                                .addComponent(rotuloGanhoCapitalReais)))
                        .addGroup(Alignment.TRAILING, layout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(campoGanhoCapitalMN, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(rotuloUnidadeMNGanho)))
                    .addGap(18, 18, 18)
                    .addComponent(separador, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(rotuloGanhoCapitalTotal)
                        .addComponent(campoGanhoTotal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(rotuloUnidadeGanhoTotal))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(rotuloAliquotaMedia)
                        .addComponent(campoAliquotaMedia, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(rotuloUnidadeAliquota))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(rotuloImpostoDevido)
                        .addComponent(campoImpostoDevido, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(rotuloUnidadeImpostoDevido))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(campoImpostoPagoExterior, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(rotuloUnidadeImpostoExterior)
                        .addComponent(rotuloImpostoPagoExterior))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(campoImpostoDevidoBrasil, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(rotuloUnidadeRealImposto)
                        .addComponent(rotuloImpostoDevidoBrasil))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(rotuloImpostoPagoBrasil)
                        .addComponent(campoImpostoPagoBrasil, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(rotuloUnidadeImpostoPago))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Font style 1 is bold. The title is centred in a 15-point font above the data area.
        rotuloTitulo.setFont(new Font("DejaVu Sans", 1, 15));
        rotuloTitulo.setForeground(new Color(107, 151, 9));
        rotuloTitulo.setHorizontalAlignment(SwingConstants.CENTER);
        rotuloTitulo.setText("Dados da Parcela");

        // Outer layout of this panel. The title sits above painelDados, both span the full width
        // between container gaps, and painelDados takes the spare height.
        final GroupLayout painelLayout = new GroupLayout(this);
        this.setLayout(painelLayout);
        painelLayout.setHorizontalGroup(
            painelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(painelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(painelLayout.createParallelGroup(Alignment.LEADING)
                        .addComponent(painelDados, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(rotuloTitulo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addContainerGap())
        );
        painelLayout.setVerticalGroup(
            painelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(painelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(rotuloTitulo)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(painelDados, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addContainerGap())
        );

		// Atualiza os dados
		painelUltimaParcela.setInformacao(parcela.getUltimaParcela());
		// Binds each component to the value returned by the matching parcel getter. The first
		// block holds the entries the user types: date, amount received, brokerage, net dollar
		// value and quote. The rest are the derived amounts shown in the two-column and totals
		// sections.
		campoDataRecebimento.setInformacao(parcela.getDataRecebimento());
		campoValorRecebidoDolar.setInformacao(parcela.getValorRecebidoDolar());
		campoCustoCorretagem.setInformacao(parcela.getCustoCorretagemDolar());
		campoValorLiquidoDolar.setInformacao(parcela.getValorLiquidoAlienacaoDolar());
		campoCotacaoDolar.setInformacao(parcela.getCotacaoDolar());
		// The two-column block starts here. National-origin values come in dollars and reais,
		// foreign-origin values in dollars, and the foreign gain is also given in reais.
		campoValorAlienacaoMNDolar.setInformacao(parcela.getValorAlienacaoOrigemNacionalDolar());
		campoValorAlienacaoME.setInformacao(parcela.getValorAlienacaoOrigemMEDolar());
		campoValorAlienacaoMN.setInformacao(parcela.getValorAlienacaoOrigemNacionalReal());
		campoCustoAquisicaoMN.setInformacao(parcela.getCustoAquisicaoProporcionalOrigemNacionalReal());
		campoCustoAquisicaoME.setInformacao(parcela.getCustoAquisicaoProporcionalOrigemMEDolar());
		campoGanhoCapitalMN.setInformacao(parcela.getGanhoCapital1ProporcionalOrigemNacionalReal());
		campoGanhoCapitalME.setInformacao(parcela.getGanhoCapital1ProporcionalOrigemMEDolar());
		campoGanhoCapitalMEReal.setInformacao(parcela.getGanhoCapital1ProporcionalOrigemMEReal());
		// Totals section: total proportional gain in reais, average rate, tax due, foreign tax,
		// the second tax-due property and tax paid.
		campoGanhoTotal.setInformacao(parcela.getGanhoCapital1ProporcionalTotalReal());
		campoAliquotaMedia.setInformacao(parcela.getAliquotaMedia());
		campoImpostoDevido.setInformacao(parcela.getImpostoDevido());
		campoImpostoPagoExterior.setInformacao(parcela.getImpostoPagoExterior());
		campoImpostoDevidoBrasil.setInformacao(parcela.getImpostoDevido2());
		campoImpostoPagoBrasil.setInformacao(parcela.getImpostoPago());

		// Fills the two read-only quote rows when the panel opens. Otherwise they would stay empty
		// until one of the three watched fields first lost focus.
		atualizarCotacoes();

    	// One handler instance is shared by the three fields. It is added to each field's
    	// getComponenteFoco() result, cast to JTextField. That cast throws ClassCastException
    	// during construction if the focus component is of any other type.
    	ExteriorAmbasFocusLostHandler handle = new ExteriorAmbasFocusLostHandler(this);
    	((JTextField)campoValorRecebidoDolar.getComponenteFoco()).addFocusListener(handle);
    	((JTextField)campoCustoCorretagem.getComponenteFoco()).addFocusListener(handle);
    	((JTextField)campoCotacaoDolar.getComponenteFoco()).addFocusListener(handle);

		// Explicit start state: the small-value question has not been asked on this panel instance
		// yet.
		perguntaPequenoValorFeita = false;
	}

	/**
	 * Rebuilds both display quotes from parcela.getCotacaoDolar() each time it is called, from the
	 * constructor and from every focus loss on the three watched fields. It reads the parcel's
	 * property, not the campo, so it shows whatever the binding has stored there by that moment.
	 */
	final void atualizarCotacoes() {
		// New non-negative numeric field with a null owner and an empty name. The sizes 11 and 4
		// are passed as given and match the instance built below.
		CampoNumericoNaoNegativo cotacaoMN = new CampoNumericoNaoNegativo(null, "", 11, 4);
		// Read-only, so the mirrored quote cannot be typed into. The only place to change the
		// quote is campoCotacaoDolar.
		cotacaoMN.setReadOnly(true);
		// Filled from the parcel's quote. For example, if the editable quote holds 5,2500, then
		// both campoCotacaoMN and campoCotacaoME display 5,2500 after this call.
		cotacaoMN.atribuir(parcela.getCotacaoDolar());
		campoCotacaoMN.setInformacao(cotacaoMN);

		// A separate instance for the foreign column, so the two components never share one field
		// object.
		CampoNumericoNaoNegativo cotacaoME = new CampoNumericoNaoNegativo(null, "", 11, 4);
		cotacaoME.setReadOnly(true);
		cotacaoME.atribuir(parcela.getCotacaoDolar());
		campoCotacaoME.setInformacao(cotacaoME);
	}

	/**
	 * Returns a constant true, reporting to the base class that this panel offers a confirm
	 * action. onClose holds the logic that runs on leaving with the edits kept.
	 */
	@Override
	public final boolean hasConfirm() {
		return true;
	}

	/**
	 * Returns a constant true. onAction below is the primary action: it discards the edits by
	 * restoring the snapshot.
	 */
	@Override
	public final boolean hasPrimaryAction() {
		return true;
	}

	/**
	 * Constant help topic. The constructor registers it with the platform through setHelpID.
	 */
	@Override
	public final String getHelpId() {
		return "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Móvel/Adquirentes";
	}

	/**
	 * Closing keeps the edits. It validates the installment, may ask the small-value question,
	 * then prunes blank installments, navigates back and refreshes the calculation panel. When an
	 * error blocks the close, nothing is pruned or refreshed and the panel stays where it is.
	 */
	@Override
	public final void onClose() {
		// Only the installment is checked here, not the whole sale. Pending issues of any severity
		// come back in the list.
		List<Pendencia> listapendencias = FabricaUtilitarios.verificarPendencias(parcela);
		Pendencia err = null;
		// a primeira pendência de severidade 3 impede a confirmação
		for(Pendencia p : listapendencias) {
			// Worked case: for a list of a warning, error A and error B, err becomes A, only A's
			// message is shown, and the loop stops. A list with no ERRO severity leaves err null,
			// and the close goes ahead.
			if(p.getSeveridade() == RetornoValidacao.ERRO) {
				err = p;
				break;
			}
		}
		if(err != null) {
			// Shows the error with no parent component and returns without navigating. The panel
			// stays open with the user's edits intact so the field can be corrected.
			Dialogs.showError((Component)null, err.getMsg());
		}
		else {
			if(!perguntaPequenoValorFeita) {

				// All four conditions must hold before asking. The sale has no answer yet in
				// getBemGrandeValor, it allows the per-installment small-value question, and both
				// the dollar amount received and the quote are filled. For example, an amount
				// entered with an empty quote skips the question and goes straight to pruning.
				if(alienacao.getBemGrandeValor().isVazio() &&
					alienacao.podeResponderPerguntaPequenoValorNoExteriorPorParcelas() &&
					!parcela.getValorRecebidoDolar().isVazio() && !parcela.getCotacaoDolar().isVazio()) {
					// Builds the first dialog parameter as the sale date's month, a slash, then
					// its year, each taken as returned by getMes and getAno.
					String dataAlienacao = "";
					dataAlienacao += alienacao.getDataAlienacao().getMes()+"/";
					dataAlienacao += alienacao.getDataAlienacao().getAno();

					// Confirm dialog by message key, filled in order with the month/year text, the
					// exemption value as text and the word "operação". Its boolean answer decides
					// the flag stored on the sale.
					boolean alvo = Dialogs.confirm("perguntaBemPequenoValorSemhtml", new String[] {dataAlienacao, alienacao.getValorIsencaoAsString(), "operação" });

					// Yes stores Logico.SIM in getBemGrandeValor. No stores Logico.NAO and then
					// shows a warning whose key refers to zero tax due for a small-value asset.
					// Either answer leaves the property filled in.
					if( alvo ) {
						alienacao.getBemGrandeValor().setConteudo(Logico.SIM);
					} else {
						alienacao.getBemGrandeValor().setConteudo(Logico.NAO);
						Dialogs.showWarning("impostoDevidoZeroPorBemPequenoValor");
					}
					// Recorded only after an answer, so a close that skipped the question because
					// a condition failed does not block it on a later close.
					perguntaPequenoValorFeita = true;
				}
			}

			// Asks the sale's installment collection to drop its blank records, so an installment
			// opened and left empty is not kept. onAction does the same on cancel.
			alienacao.getColecaoParcelaAlienacao().excluirRegistrosEmBranco();
			// Refreshes the calculation panel's message before switching screens, then its table
			// after showPanel, so both reflect the saved installment when the screen shows.
			painelCalculo.atualizaMensagem();
			DemonstrativoController.showPanel(janela);
			painelCalculo.atualizaTabela();
		}
	}

	/**
	 * Cancel path: puts the installment back as it was at opening, prunes blank records and
	 * returns to the screen. It does not validate, ask questions or refresh the calculation
	 * panel's message or table.
	 */
	@Override
	public final void onAction() {
		// Restores from the snapshot taken in the constructor, undoing every change made through
		// the bound fields while this panel was open.
		parcela.restaurar(copiaParcela);
		// Also drops blank installments, so a new installment cancelled while still empty goes
		// away too.
		alienacao.getColecaoParcelaAlienacao().excluirRegistrosEmBranco();
		DemonstrativoController.showPanel(janela);
	}

	/**
	 * Constant window title for this installment form.
	 */
	@Override
	public final String getTitle() {
		return "Direitos/Bens Móveis - Cálculo do Imposto - Parcela da Alienação a Prazo";
	}

	@Override
	public final boolean hasHelp() {
		return true;
	}

	/**
	 * Header text is the unformatted description of the sale's movable asset. getBemMovel and
	 * getEspecificacao must not return null here.
	 */
	@Override
	public final String getHeader() {
		return alienacao.getBemMovel().getEspecificacao().naoFormatado();
	}
	/**
	 * Gives the base class the Sim/Não group, the first input row of the form, rather than the
	 * whole panel.
	 */
	@Override
	public final JComponent getComponent() {
		return painelUltimaParcela;
	}

	// Valida a resposta apenas quando o foco não passa para a outra opção do grupo
	static void radioSimFocusLost(final PainelParcelaExteriorAmbasDetalhe painel, final FocusEvent ev) {
		// Reference comparison against the Não radio. Moving from Sim to Não stays inside the pair
		// and skips validation. A move to any other component, or a null opposite component when
		// focus goes to another window, runs chamaValidacao on the group.
		if (ev.getOppositeComponent() != painel.radioNao) {
			painel.painelUltimaParcela.chamaValidacao();
		}
	}

	/**
	 * Mirror of radioSimFocusLost: moving focus from Não to Sim does not validate, and a null
	 * opposite component still validates.
	 */
	static void radioNaoFocusLost(final PainelParcelaExteriorAmbasDetalhe painel, final FocusEvent ev) {
		// Worked cases: Não to Sim does nothing; Não to the date field validates; Não to no
		// component (null) validates.
		if (ev.getOppositeComponent() != painel.radioSim) {
			painel.painelUltimaParcela.chamaValidacao();
		}
	}


	/**
	 * One instance is shared by the amount received, brokerage and editable quote fields. It keeps
	 * the back-reference it was given rather than using the enclosing instance, and any of the
	 * three losing focus refreshes the mirrored quote rows.
	 */
	class ExteriorAmbasFocusLostHandler implements FocusListener {
	
		final PainelParcelaExteriorAmbasDetalhe painel;
	
		ExteriorAmbasFocusLostHandler(final PainelParcelaExteriorAmbasDetalhe jan) {
			painel = jan;
		}

		@Override
		public void focusGained(FocusEvent ev) {
		}
		
		@Override
		public void focusLost(final FocusEvent ev) {
			// Runs on every focus loss, including a switch to another window, and rebuilds both
			// quote rows each time, even when the value has not changed.
			painel.atualizarCotacoes();
		}
	}

	/**
	 * Focus listener for the Sim radio. It only forwards focus loss to radioSimFocusLost with the
	 * panel it holds.
	 */
	class ExteriorAmbasFocusLostSecond implements FocusListener {

		final PainelParcelaExteriorAmbasDetalhe painel;

		ExteriorAmbasFocusLostSecond(final PainelParcelaExteriorAmbasDetalhe jan) {
			painel = jan;
		}

		@Override
		public void focusLost(final FocusEvent ev) {
			PainelParcelaExteriorAmbasDetalhe.radioSimFocusLost(painel, ev);
		}

		@Override
		public void focusGained(FocusEvent focusevent) {
		}
	}
	
	/**
	 * Focus listener for the Não radio. It only forwards focus loss to radioNaoFocusLost with the
	 * panel it holds.
	 */
	class ExteriorAmbasFocusLostThird implements FocusListener {

		final PainelParcelaExteriorAmbasDetalhe painel;

		ExteriorAmbasFocusLostThird(final PainelParcelaExteriorAmbasDetalhe jan) {
			painel = jan;
		}

		@Override
		public void focusLost(final FocusEvent ev) {
			PainelParcelaExteriorAmbasDetalhe.radioNaoFocusLost(painel, ev);
		}
		
		@Override
		public void focusGained(FocusEvent focusevent) {
		}
	}

	/**
	 * Group listener registered on the Sim/Não panel in the constructor, holding a reference back
	 * to this panel.
	 */
	class ExteriorAmbasGroupListener implements GroupPanelListener {

		final PainelParcelaExteriorAmbasDetalhe painel;

		ExteriorAmbasGroupListener(final PainelParcelaExteriorAmbasDetalhe jan) {
			painel = jan;
		}

		@Override
		public void atualizaPainel(final GroupPanelEvent evento) {
		}
	}
}
