/*
 * Swing form that edits one installment of a movable-asset sale paid in instalments, then returns
 * to a parent screen. The constructor keeps the live ParcelaAlienacao and a copy of it taken
 * before any widget is bound. It then builds the widgets and binds each edit field to a property
 * object of the parcel. There are two ways out: onClose runs the parcel's pending checks and, only
 * if none is an error, drops blank parcels, shows the parent screen and refreshes the list panel;
 * onAction restores the saved copy, drops blank parcels and shows the parent screen with no
 * checks.
 */
package br.gov.tordetra.gcap.gui.bensmoveis.calculoimposto;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemMovel;
import br.gov.tordetra.gcap.entidades.alienacao.ParcelaAlienacao;
import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.AvisoCampo;
import br.gov.tordetra.gcap.gui.PainelDemonstrativoAb;
import br.gov.tordetra.gcap.gui.Screen;
import br.gov.tordetra.gcap.gui.util.Dialogs;
import classes.Mensagens;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.FocusEvent;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;

import serpro.ppgd.gui.xbeans.GroupPanelEvent;
import serpro.ppgd.gui.xbeans.JButtonGroupPanel;
import serpro.ppgd.gui.xbeans.JButtonMensagem;
import serpro.ppgd.gui.xbeans.JEditData;
import serpro.ppgd.gui.xbeans.JEditValor;
import serpro.ppgd.gui.xbeans.PPGDRadioItem;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.Pendencia;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.util.FabricaUtilitarios;

/**
 * Overrides the PainelDemonstrativoAb hooks for help id, header, starting component and the two
 * exit paths, and builds its own layout.
 */
public class PainelParcelaBrasilDetalhe extends PainelDemonstrativoAb
{
  private static final long serialVersionUID = 1L;
	public static final String TITULO = "Direitos/Bens Móveis - Cálculo do Imposto - Parcela da Alienação a Prazo";
	public static final String HELP_ID = "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Móvel/Adquirentes";
    /**
     * The parcel edited in place; the widgets are bound to its properties, so it is what holds the
     * user's changes while the panel is open.
     */
    private ParcelaAlienacao parcela = null;
    /**
     * Snapshot made with obterCopia in the constructor; onAction hands it to restaurar so edits
     * made while the panel was open are undone.
     */
    private ParcelaAlienacao parcelaAnterior = null;
    private AlienacaoBemMovel alienacaoBemMovel;
    /**
     * Screen shown again on both exit paths.
     */
    private Screen painelPai;
    /**
     * List panel whose table onClose refreshes after a close that passed validation.
     */
    private PainelCalculoImpostoAPrazoBrasil painelLista;    
    private JButtonMensagem btnMsgUltimaParcela;
    private JEditValor edtAliquotaMediaImpostoDevido;
    private JEditValor edtCustoAquisicaoProporcional;
    private JEditValor edtCustoCorretagem;
    private JEditData edtDataRecebimentoUltimaParcela;
    private JEditValor edtGanhoCapitalProporcional;
    private JEditValor edtImpostoDevido;
    private JEditValor edtImpostoPago;
    private JEditValor edtValorLiquidoAlienacao;
    private JEditValor edtValorRecebido;
    private JButtonGroupPanel grpUltimaParcela;
    private AvisoCampo infoCustoCorretagem;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel17;
    private JLabel jLabel18;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JLabel lblTitulo;
    private PPGDRadioItem rdbNao;
    private PPGDRadioItem rdbSim;

    /**
     * Order matters here. The copy is taken before associarInformacao binds anything, so it
     * reflects the parcel as it was on entry. initComponents must run before associarInformacao,
     * because the latter dereferences the edit fields it creates; reversed, it would throw a
     * NullPointerException. A null parcela fails already at obterCopia.
     */
    public PainelParcelaBrasilDetalhe(Screen painelPai, PainelCalculoImpostoAPrazoBrasil painelLista, AlienacaoBemMovel alienacaoBemMovel, ParcelaAlienacao parcela) {
        this.painelPai = painelPai; 
        this.alienacaoBemMovel = alienacaoBemMovel;
        this.parcela = parcela;
        this.parcelaAnterior = parcela.obterCopia();
        this.painelLista = painelLista;
        // Registers the help topic for this component; getHelpId returns the same constant.
        PlataformaPPGD.getPlataforma().setHelpID(this, HELP_ID);
        initComponents();
        this.associarInformacao();
    }

    /**
     * Binds the ten input widgets one to one with parcel properties. The radio group and the date
     * field receive their value through an Informacao cast, while the value fields take the
     * property directly.
     */
    protected void associarInformacao(){
      grpUltimaParcela.setInformacao((Informacao) parcela.getUltimaParcela());
      edtDataRecebimentoUltimaParcela.setInformacao((Informacao) parcela.getDataRecebimento());
      edtValorRecebido.setInformacao(parcela.getValorRecebido());
      edtCustoCorretagem.setInformacao(parcela.getCustoCorretagem());
      edtValorLiquidoAlienacao.setInformacao(parcela.getValorLiquidoAlienacao());
      edtCustoAquisicaoProporcional.setInformacao(parcela.getCustoAquisicaoProporcional());
      // The gain field shows getGanhoCapital1Proporcional, so choosing a different gain figure for
      // this screen is done on this line.
      edtGanhoCapitalProporcional.setInformacao(parcela.getGanhoCapital1Proporcional());
      edtAliquotaMediaImpostoDevido.setInformacao(parcela.getAliquotaMedia());
      edtImpostoDevido.setInformacao(parcela.getImpostoDevido());
      edtImpostoPago.setInformacao(parcela.getImpostoPago());
      // The parcel's calculation fills these: shown, not typed.
      for (JEditValor calculado : new JEditValor[] { edtValorLiquidoAlienacao, edtCustoAquisicaoProporcional, edtGanhoCapitalProporcional, edtAliquotaMediaImpostoDevido, edtImpostoDevido }) {
        // Disabling after binding keeps the bound values visible. Only edtValorRecebido,
        // edtCustoCorretagem, edtImpostoPago, the date and the radio pair stay editable.
        calculado.setEnabled(false);
      }
    }
    

    @Override
    public String getHelpId() {
        return HELP_ID;
    }

	@Override
	public boolean hasHeader() {
		return true;
	}

	@Override
	public String getHeader() {
		// The header comes from the asset specification of the whole alienation, unformatted, not
		// from the parcel; every parcel of the same sale therefore shows the same header.
		return alienacaoBemMovel.getBemMovel().getEspecificacao().naoFormatado();
	}

    @Override
    public JComponent getComponent() {
        // Returns the radio group, which is the first input row of the form.
        return grpUltimaParcela;
    }
    
    @Override
    public boolean hasPrimaryAction() {
    	return true;
    }
    
    @Override
    public boolean hasConfirm() {
        return true;
    }
    
    @Override
    public void onClose() {
    	// Collects every pending issue of the parcel. Only severity ERRO blocks closing, so a
    	// parcel with warnings alone still closes.
    	List<Pendencia> pendencias = FabricaUtilitarios.verificarPendencias(parcela);
    	Pendencia erro = null;
    	// Keeps just the first error: for the list [warning W, error A, error B] the loop stops at
    	// A, and only A's message is shown.
    	for (Pendencia pendencia : pendencias) {
			if (pendencia.getSeveridade() == RetornoValidacao.ERRO) {
				erro = pendencia;
				break;
			}
		}
    	
    	if (erro != null) {
    		// The panel stays open with the parcel as edited, so the user can correct the field;
    		// the dialog is given no parent component.
    		Dialogs.showError(null, erro.getMsg());
    	} else {
        	// Blank entries are dropped before the parent screen is shown, so the refreshed table
        	// does not list them.
        	this.alienacaoBemMovel.getColecaoParcelaAlienacao().excluirRegistrosEmBranco();
        	DemonstrativoController.showPanel(this.painelPai);
        	// Refresh runs after switching screens, so the table then shows the values written
        	// into the parcel while this panel was open.
        	this.painelLista.atualizarTabela();
    	}
	}
    
    @Override
    public void onAction() {
        // Puts every property back to the constructor snapshot, discarding the edits. No pending
        // check runs on this path, and the list table is not refreshed here.
        parcela.restaurar(parcelaAnterior);
        // The same blank-entry cleanup as onClose, so the collection is treated alike whichever
        // way the panel is left.
        alienacaoBemMovel.getColecaoParcelaAlienacao().excluirRegistrosEmBranco();
    	DemonstrativoController.showPanel(this.painelPai);
    }
       
    /**
     * Creates all widgets and then three GroupLayouts: the radio pair inside grpUltimaParcela, the
     * bordered form panel jPanel1, and the outer panel with the title above jPanel1. It is called
     * once, from the constructor, before any binding.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        jPanel1 = new JPanel();
        jLabel8 = new JLabel();
        edtDataRecebimentoUltimaParcela = new JEditData();
        jLabel5 = new JLabel();
        grpUltimaParcela = new JButtonGroupPanel();
        rdbSim = new PPGDRadioItem();
        rdbNao = new PPGDRadioItem();
        btnMsgUltimaParcela = new JButtonMensagem();
        edtValorRecebido = new JEditValor();
        jLabel1 = new JLabel();
        jLabel9 = new JLabel();
        infoCustoCorretagem = new AvisoCampo();
        edtCustoCorretagem = new JEditValor();
        jLabel15 = new JLabel();
        jLabel16 = new JLabel();
        edtValorLiquidoAlienacao = new JEditValor();
        jLabel18 = new JLabel();
        jLabel17 = new JLabel();
        jLabel2 = new JLabel();
        jLabel10 = new JLabel();
        edtCustoAquisicaoProporcional = new JEditValor();
        jLabel3 = new JLabel();
        jLabel11 = new JLabel();
        edtGanhoCapitalProporcional = new JEditValor();
        jLabel4 = new JLabel();
        jLabel12 = new JLabel();
        edtAliquotaMediaImpostoDevido = new JEditValor();
        jLabel6 = new JLabel();
        jLabel13 = new JLabel();
        edtImpostoDevido = new JEditValor();
        jLabel7 = new JLabel();
        jLabel14 = new JLabel();
        edtImpostoPago = new JEditValor();
        lblTitulo = new JLabel();

        jPanel1.setBackground(new Color(255, 255, 255));
        jPanel1.setBorder(BorderFactory.createLineBorder(new Color(211, 222, 232)));
        jLabel8.setText("<html>Data de Recebimento da Parcela:<font color=red>*</font></html>");

        jLabel5.setText("<html>Esta é a última parcela? <font color=red>*</font></html>");

        grpUltimaParcela.setButtonMensagem(btnMsgUltimaParcela);
        grpUltimaParcela.setBorder(null);
        grpUltimaParcela.setButtonMensagem(btnMsgUltimaParcela);
        // Changes made through the group are reported to ParcelaBrasilGroupListener, which ignores them.
        grpUltimaParcela.addGroupPanelListener(new ParcelaBrasilGroupListener(this));

        rdbSim.setBackground(new Color(255, 255, 255));
        rdbSim.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        rdbSim.setText("Sim");
        // Each radio item carries the Logico constant its choice stands for: SIM for rdbSim and
        // NAO for rdbNao.
        rdbSim.setValorSelecionadoTrue(Logico.SIM);
        // The focus listeners receive this panel; the validation rule they rely on is in
        // rdbSimFocusLost and rdbNaoFocusLost below.
        rdbSim.addFocusListener(new ParcelaBrasilFocusLostFirst(this));

        rdbNao.setBackground(new Color(255, 255, 255));
        rdbNao.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        rdbNao.setText("Não");
        rdbNao.setValorSelecionadoTrue(Logico.NAO);
        rdbNao.addFocusListener(new ParcelaBrasilFocusLostSecond(this));

        GroupLayout grpUltimaParcelaLayout = new GroupLayout(grpUltimaParcela);
        grpUltimaParcela.setLayout(grpUltimaParcelaLayout);
        // Sim and Não sit side by side with an unrelated-size gap. The trailing container gap
        // takes any extra width, so the pair stays at the left edge.
        grpUltimaParcelaLayout.setHorizontalGroup(
            grpUltimaParcelaLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(grpUltimaParcelaLayout.createSequentialGroup()
                    .addComponent(rdbSim, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addComponent(rdbNao, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(-1, Short.MAX_VALUE))
        );
        // Both options may stretch to the full height of the group, so they line up with the
        // taller components in the top row.
        grpUltimaParcelaLayout.setVerticalGroup(
            grpUltimaParcelaLayout.createParallelGroup(Alignment.LEADING)
                .addComponent(rdbNao, -1, -1, Short.MAX_VALUE)
                .addComponent(rdbSim, -1, -1, Short.MAX_VALUE)
        );

        // The accessible names repeat the question, so a screen reader announces it together with
        // each option, not just "Sim" or "Não".
        rdbSim.getAccessibleContext().setAccessibleName("Esta é a última parcela? Sim");
        rdbNao.getAccessibleContext().setAccessibleName("Esta é a última parcela? Não");

        btnMsgUltimaParcela.setText("jButtonMensagem1");

        jLabel1.setText("(R$)");

        // The red asterisk marks required input. Only the question, the date and Valor Recebido
        // carry it.
        jLabel9.setText("<html>Valor Recebido <font color=red>*</font></html>");
        // A one-pixel bottom matte border underlines the label across its stretched width. The
        // other value labels repeat this look.
        jLabel9.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0,  new Color(230, 230, 230)));

        // The tooltip text is read from Mensagens under the key info.custo.corretagem, in its
        // wrapped form.
        infoCustoCorretagem.setTooltip(Mensagens.getWrappedMessage("info.custo.corretagem"));

        jLabel15.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel15.setText("(R$)");

        jLabel16.setText("Custo de Corretagem");
        jLabel16.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0,  new Color(230, 230, 230)));

        jLabel18.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel18.setText("(R$)");

        jLabel17.setText("Valor Líquido Recebido");
        jLabel17.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0,  new Color(230, 230, 230)));

        jLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel2.setText("(R$)");

        jLabel10.setText("Custo de Aquisição Proporcional");
        jLabel10.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0,  new Color(230, 230, 230)));

        jLabel3.setText("(R$)");

        jLabel11.setText("Ganho de Capital");
        jLabel11.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0,  new Color(230, 230, 230)));

        jLabel4.setText("(%)");

        jLabel12.setText("Alíquota Média");
        jLabel12.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0,  new Color(230, 230, 230)));

        jLabel6.setText("(R$)");

        jLabel13.setText("Imposto Devido");
        jLabel13.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0,  new Color(230, 230, 230)));

        jLabel7.setText("(R$)");

        jLabel14.setText("Imposto Pago");
        jLabel14.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0,  new Color(230, 230, 230)));

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // Two blocks are stacked. The first is a top row of question, radio group, message button,
        // date label and a 115 px date field. The second is a right-aligned column of rows, each a
        // stretching label, a unit label and a 146 px value field. The corretagem info icon sits 5
        // px to the right of that column.
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                            .addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(grpUltimaParcela, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(btnMsgUltimaParcela, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(jLabel8, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(edtDataRecebimentoUltimaParcela, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE)
                            .addGap(0, 45, Short.MAX_VALUE))
                        .addGroup(Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                            .addGroup(jPanel1Layout.createParallelGroup(Alignment.TRAILING)
                                .addGroup(jPanel1Layout.createSequentialGroup()
                                    .addComponent(jLabel17, GroupLayout.DEFAULT_SIZE, -1, Short.MAX_VALUE)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(jLabel18, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(edtValorLiquidoAlienacao, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE))
                                .addGroup(jPanel1Layout.createSequentialGroup()
                                    .addComponent(jLabel16, GroupLayout.DEFAULT_SIZE, -1, Short.MAX_VALUE)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(jLabel15)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(edtCustoCorretagem, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE))
                                .addGroup(jPanel1Layout.createSequentialGroup()
                                    .addComponent(jLabel9)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(jLabel1)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(edtValorRecebido, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE))
                                .addGroup(Alignment.LEADING, jPanel1Layout.createSequentialGroup()
                                    .addComponent(jLabel12, GroupLayout.DEFAULT_SIZE, -1, Short.MAX_VALUE)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(jLabel4)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(edtAliquotaMediaImpostoDevido, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE))
                                .addGroup(Alignment.LEADING, jPanel1Layout.createSequentialGroup()
                                    .addComponent(jLabel13, GroupLayout.DEFAULT_SIZE, -1, Short.MAX_VALUE)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(jLabel6)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(edtImpostoDevido, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE))
                                .addGroup(Alignment.LEADING, jPanel1Layout.createSequentialGroup()
                                    .addComponent(jLabel14, GroupLayout.DEFAULT_SIZE, -1, Short.MAX_VALUE)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(jLabel7)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(edtImpostoPago, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE))
                                .addGroup(jPanel1Layout.createSequentialGroup()
                                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.TRAILING)
                                        .addComponent(jLabel10, GroupLayout.DEFAULT_SIZE, -1, Short.MAX_VALUE)
                                        .addComponent(jLabel11, GroupLayout.DEFAULT_SIZE, -1, Short.MAX_VALUE))
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING, false)
                                        .addGroup(Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                            .addComponent(jLabel3)
                                            .addPreferredGap(ComponentPlacement.RELATED)
                                            .addComponent(edtGanhoCapitalProporcional, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE))
                                        .addGroup(Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                            .addComponent(jLabel2)
                                            .addPreferredGap(ComponentPlacement.RELATED)
                                            .addComponent(edtCustoAquisicaoProporcional, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE)))))
                            .addGap(5, 5, 5)
                            .addComponent(infoCustoCorretagem, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)))
            )
        );
        // The top row is aligned to the trailing edge. Below it comes one BASELINE row per value
        // field, in this order: Valor Recebido, Custo de Corretagem, Valor Líquido, Custo de
        // Aquisição, Ganho, Alíquota, Imposto Devido, Imposto Pago. The info icon shares the Custo
        // de Corretagem row, and the final container gap takes any spare height.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel1Layout.createParallelGroup(Alignment.TRAILING, false)
                            .addComponent(edtDataRecebimentoUltimaParcela, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                            .addComponent(grpUltimaParcela, GroupLayout.DEFAULT_SIZE, -1, Short.MAX_VALUE)
                            .addComponent(jLabel5, Alignment.LEADING)
                            .addComponent(jLabel8, Alignment.LEADING))
                        .addComponent(btnMsgUltimaParcela, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(edtValorRecebido, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel1)
                        .addComponent(jLabel9, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING, false)
                        .addComponent(infoCustoCorretagem, GroupLayout.DEFAULT_SIZE, -1, Short.MAX_VALUE)
                        .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(edtCustoCorretagem, GroupLayout.DEFAULT_SIZE, -1, Short.MAX_VALUE)
                            .addComponent(jLabel15)
                            .addComponent(jLabel16)))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(edtValorLiquidoAlienacao, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel18)
                        .addComponent(jLabel17))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(edtCustoAquisicaoProporcional, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel2)
                        .addComponent(jLabel10))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(edtGanhoCapitalProporcional, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel3)
                        .addComponent(jLabel11))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(edtAliquotaMediaImpostoDevido, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel4)
                        .addComponent(jLabel12))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(edtImpostoDevido, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel6)
                        .addComponent(jLabel13))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(edtImpostoPago, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel7)
                        .addComponent(jLabel14))
                    .addContainerGap(-1, Short.MAX_VALUE))
        );

        // The accessible names match the visible labels without their HTML and asterisks, so
        // assistive tools read plain text.
        edtDataRecebimentoUltimaParcela.getAccessibleContext().setAccessibleName("Data de Recebimento da Parcela");
        edtValorRecebido.getAccessibleContext().setAccessibleName("Valor Recebido");
        edtCustoCorretagem.getAccessibleContext().setAccessibleName("Custo de Corretagem");
        edtValorLiquidoAlienacao.getAccessibleContext().setAccessibleName("Valor Líquido Recebido");
        edtCustoAquisicaoProporcional.getAccessibleContext().setAccessibleName("Custo de Aquisição Proporcional");
        edtGanhoCapitalProporcional.getAccessibleContext().setAccessibleName("Ganho de Capital");
        edtAliquotaMediaImpostoDevido.getAccessibleContext().setAccessibleName("Alíquota Média");
        edtImpostoDevido.getAccessibleContext().setAccessibleName("Imposto Devido");
        edtImpostoPago.getAccessibleContext().setAccessibleName("Imposto Pago");

        // Style 1 is Font.BOLD, so the title is bold at 15 points and centred over the form.
        lblTitulo.setFont(new Font("DejaVu Sans", 1, 15));
        lblTitulo.setForeground(new Color(107, 151, 9));
        lblTitulo.setHorizontalAlignment(SwingConstants.CENTER);
        lblTitulo.setText("Dados da Parcela");

        // Outer layout: the title spans the full width above jPanel1, and jPanel1 takes the
        // remaining height.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, -1, Short.MAX_VALUE)
                        .addComponent(lblTitulo, GroupLayout.DEFAULT_SIZE, -1, Short.MAX_VALUE))
                    .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(lblTitulo)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, -1, Short.MAX_VALUE)
                    .addContainerGap())
        );
    }//GEN-END:initComponents

    /**
     * Package-private, so other classes in this package can call it. Validation waits while focus
     * moves within the pair: tabbing from Sim to Não validates nothing, and later leaving Não for
     * the date field validates once.
     */
    void rdbSimFocusLost(FocusEvent evt) {//GEN-FIRST:event_rdbSimFocusLost
        // Focus moving to the other option of the same group does not trigger validation
        if (evt.getOppositeComponent() != rdbNao ) grpUltimaParcela.chamaValidacao();
    }//GEN-LAST:event_rdbSimFocusLost

    /**
     * Mirror of rdbSimFocusLost with the two options swapped. When focus leaves the window, AWT
     * reports a null opposite component, which is not rdbSim, so validation still runs.
     */
    void rdbNaoFocusLost(FocusEvent evt) {//GEN-FIRST:event_rdbNaoFocusLost
        if (evt.getOppositeComponent() != rdbSim ) grpUltimaParcela.chamaValidacao();
    }//GEN-LAST:event_rdbNaoFocusLost

    private void grpUltimaParcelaAtualizaPainel(GroupPanelEvent evt) {//GEN-FIRST:event_grpUltimaParcelaAtualizaPainel
    
    }//GEN-LAST:event_grpUltimaParcelaAtualizaPainel


}
