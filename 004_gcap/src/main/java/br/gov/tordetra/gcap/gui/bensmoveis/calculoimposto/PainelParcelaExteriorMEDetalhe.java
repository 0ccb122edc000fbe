/*
 * Shows one installment of a sale paid in installments and edits it in place, with amounts entered
 * in US dollars. Each editor on the form is bound to the matching value object of a
 * ParcelaAlienacaoBem. The constructor copies the installment before any editor is bound, so
 * executaCancelar can put it back. executaVoltar is the OK action: it checks the installment, may
 * ask once whether the asset is of large value, removes blank installments from the sale, returns
 * to the parent panel and rebuilds the list panel's table. Apart from the references it receives,
 * the only state it keeps between Voltar attempts is the mostrouMensagemPequenoValor flag.
 */
package br.gov.tordetra.gcap.gui.bensmoveis.calculoimposto;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemMovel;
import br.gov.tordetra.gcap.entidades.alienacao.ParcelaAlienacaoBem;
import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.GCAPLabelInfo;
import br.gov.tordetra.gcap.gui.PainelDemonstrativoAb;
import br.gov.tordetra.gcap.gui.PainelDemonstrativoIf;
import br.gov.tordetra.gcap.gui.util.GuiUtil;
import br.gov.tordetra.gcap.util.MensagemUtil;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import serpro.ppgd.gui.xbeans.GroupPanelEvent;
import serpro.ppgd.gui.xbeans.GroupPanelListener;
import serpro.ppgd.gui.xbeans.JButtonGroupPanel;
import serpro.ppgd.gui.xbeans.JButtonMensagem;
import serpro.ppgd.gui.xbeans.JEditData;
import serpro.ppgd.gui.xbeans.JEditValor;
import serpro.ppgd.gui.xbeans.PPGDRadioItem;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.Pendencia;
import serpro.ppgd.negocio.util.FabricaUtilitarios;

/**
 * Detail panel opened from PainelCalculoImpostoAPrazoExterior. It keeps a reference to that list
 * panel and also to a generic parent panel: it navigates back to the parent and then refreshes the
 * list, in that order, in both Voltar and Cancelar.
 */
public class PainelParcelaExteriorMEDetalhe extends PainelDemonstrativoAb {

	private static final long serialVersionUID = 1L;
	/**
	 * Installment being edited. Because the editors are bound to its values, it holds the user's
	 * changes until Voltar accepts them or Cancelar restores them.
	 */
	private ParcelaAlienacaoBem parcela = null;
	/**
	 * Copy taken once, in the constructor, and never updated afterwards, so Cancelar always
	 * returns the installment to the state it had when this panel instance was built.
	 */
	private ParcelaAlienacaoBem parcelaAnterior = null;
	/**
	 * Panel that ControladorGui.acionarPainel shows again when the user leaves through either
	 * Voltar or Cancelar.
	 */
	private PainelDemonstrativoIf painelPai;
	/**
	 * Sale record that owns the installment collection. It supplies the subtitle, the large-value
	 * flag and the sale date used in the small-value question, and the collection that is cleared
	 * of blank records on exit.
	 */
	private AlienacaoBemMovel alienacaoBemMovel;
	/**
	 * List panel. Its table model is rebuilt on both exits, and its exemption text is refreshed
	 * only on Voltar.
	 */
	private PainelCalculoImpostoAPrazoExterior painelLista;
	/**
	 * Becomes true once the large-value question has been asked in executaVoltar. While true,
	 * later Voltar presses on this same panel instance skip the question, even if the large-value
	 * flag has been emptied again.
	 */
	private boolean mostrouMensagemPequenoValor;

	public static final String TITULO = "Direitos/Bens Móveis - Cálculo do Imposto - Parcela da Alienação a Prazo";
	/**
	 * Help topic registered with the platform in the constructor and also returned by getHelpID.
	 */
	public static final String HELP_ID = "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Móvel/Adquirentes";

	/**
	 * Wraps an existing installment object rather than creating one. parcela must not be null,
	 * because obterCopia is called on it straight away.
	 */
	public PainelParcelaExteriorMEDetalhe(PainelDemonstrativoIf painelPai,
			PainelCalculoImpostoAPrazoExterior painelLista,
			AlienacaoBemMovel alienacaoBemMovel,
			ParcelaAlienacaoBem parcela, boolean itemNovo) {
		this.painelPai = painelPai;
		this.alienacaoBemMovel = alienacaoBemMovel;
		this.parcela = parcela;
		// The copy is taken before associarInformacao binds any editor, so it reflects the
		// installment exactly as it was when the panel opened.
		this.parcelaAnterior = parcela.obterCopia();
		this.painelLista = painelLista;
		// Registers this component under HELP_ID with the platform's help system.
		PlataformaPPGD.getPlataforma().setHelpID(this, HELP_ID);
		// Must run before associarInformacao. The editor fields stay null until initComponents
		// creates them, so binding first would fail with a NullPointerException.
		initComponents();
		associarInformacao();
		// Starts the session with the question not yet asked, so the first valid Voltar can show
		// it.
		mostrouMensagemPequenoValor = false;
	}

	/**
	 * Binds every editor to its value object in the installment: the last-installment flag, the
	 * receipt date, the US$ amounts, the exchange rate, the R$ gain, the average rate and the tax
	 * amounts. Called once, from the constructor, after initComponents.
	 */
	protected void associarInformacao() {
		// The radio group edits a Logico value. Each radio item carries the value it stores when
		// selected, which is set with setValorSelecionadoTrue in initComponents.
		grpUltimaParcela.setInformacao((Informacao) parcela.getUltimaParcela());
		edtDataRecebimentoUltimaParcela.setInformacao((Informacao) parcela.getDataRecebimento());
		edtValorRecebido.setInformacao(parcela.getValorRecebidoDolar());
		edtCustoCorretagem.setInformacao(parcela.getCustoCorretagemDolar());
		edtValorLiquidoAlienacaoDolar.setInformacao(parcela.getValorLiquidoAlienacaoDolar());
		edtCustoAquisicaoProporcionalDolar.setInformacao(parcela.getCustoAquisicaoProporcionalOrigemMEDolar());
		edtGanhoCapitalProporcionalDolar.setInformacao(parcela.getGanhoCapital1ProporcionalOrigemMEDolar());
		edtCotacaoDolar.setInformacao(parcela.getCotacaoDolar());
		// The R$ gain is bound to its own value object, separate from the US$ gain above. On
		// screen it sits in the row right after the exchange rate.
		edtGanhoCapitalProporcionalReal.setInformacao(parcela.getGanhoCapital1ProporcionalOrigemMEReal());
		edtAliquotaMedia.setInformacao(parcela.getAliquotaMedia());
		edtImpostoDevido.setInformacao(parcela.getImpostoDevido());
		edtImpostoPagoExterior.setInformacao(parcela.getImpostoPagoExterior());
		// edtImpostoDevido2 is the "Imposto Devido no Brasil" row, a different value from the one
		// bound to edtImpostoDevido.
		edtImpostoDevido2.setInformacao(parcela.getImpostoDevido2());
		edtImpostoPago.setInformacao(parcela.getImpostoPago());
	}
	
	@Override
	public String getHelpID() {
		return HELP_ID;
	}

	@Override
	public String getTituloPainel() {
		return TITULO;
	}

	/**
	 * Always true, so the frame also shows the text returned by getSubtitulo.
	 */
	@Override
	public boolean isTelaComSubtitulo() {
		return true;
	}

	@Override
	public String getSubtitulo() {
		// Uses the asset's specification, unformatted. The chained calls expect the sale to have
		// an asset with a specification; a null anywhere along the chain throws a
		// NullPointerException.
		return alienacaoBemMovel.getBemMovel().getEspecificacao().naoFormatado();
	}

	/** Identifica o componente que ficará com foco inicial no painel */
	@Override
	public JComponent getDefaultFocus() {
		return grpUltimaParcela;
	}

	/** Retorno sempre true pois um painel-detalhe sempre terá um botão Voltar. */
	@Override
	public boolean isTelaComVoltar() {
		return true;
	}

	// sempre terá um botão Cancelar porque estamos num painel-detalhe
	@Override
	public boolean isTelaComCancelar() {
		return true;
	}

	// implementa a ação do botão Voltar (também é a ação de OK desta tela).
	@Override
	public void executaVoltar() {
		// Checks only this installment, not the whole sale, so problems in other installments do
		// not stop this panel from closing.
		List<Pendencia> pendencias = FabricaUtilitarios.verificarPendencias(parcela);
		Pendencia erro = null;
		// The loop stops at the first pendency whose severity equals 3. Pendencies of any other
		// severity never block leaving, and when several qualify only the first one's message is
		// shown.
		for (Pendencia pendencia : pendencias) {
			if (pendencia.getSeveridade() == 3) {
				erro = pendencia;				
				break;
			}
		}
		if (erro != null) {
			// On a blocking pendency the panel stays open and no cleanup or navigation happens, so
			// the user can correct the field and press Voltar again.
			GuiUtil.mostrarErro(null, erro.getMsg());
		}
		else {
			/* Caso o sistema esteja recalculando um bem de pequeno valor,
			 * reapresentar a mensagem somente se ainda não tiver sido emitida nesta sessão e
			 * se a situação que gera esta mensagem for mantida.
			 */
			if (!mostrouMensagemPequenoValor && 
					alienacaoBemMovel.getBemGrandeValor().isVazio() &&
					alienacaoBemMovel.podeResponderPerguntaPequenoValorNoExteriorPorParcelas() &&
					!parcela.getValorRecebidoDolar().isVazio() &&
					!parcela.getCotacaoDolar().isVazio()) {
		    	// perguntar ao usuário se o bem é de grande valor ou não
		    	String mesAno = alienacaoBemMovel.getDataAlienacao().getMes() + "/" + alienacaoBemMovel.getDataAlienacao().getAno();
		    	// The question is shown only if it has not been asked yet, the large-value flag is
		    	// still empty, the sale allows the per-installment small-value question, and both
		    	// the amount received and the exchange rate are filled. The message is filled with
		    	// the sale's month/year, the exemption value as text and the word "operação".
		    	// Confirming marks the asset as large value; a false return marks it as not large
		    	// value.
		    	if (GuiUtil.mostrarConfirma("perguntaBemPequenoValorSemhtml", new String[] { mesAno, alienacaoBemMovel.getValorIsencaoAsString(), "operação" })) {
		    		alienacaoBemMovel.getBemGrandeValor().setConteudo(Logico.SIM);
		    	}
		    	else {
		    		// Records NAO first and then shows the impostoDevidoZeroPorBemPequenoValor
		    		// notice, so the flag is already stored when the user reads the warning.
		    		alienacaoBemMovel.getBemGrandeValor().setConteudo(Logico.NAO);
		    		GuiUtil.mostrarAviso("impostoDevidoZeroPorBemPequenoValor");
		    	}
		    	// Set in both branches. Together with the isVazio check it stops the question from
		    	// repeating: after an answer the flag is filled, and if the flag is emptied again
		    	// later this field still suppresses the question for this panel instance.
		    	mostrouMensagemPequenoValor = true;
			}
			// remover as parcelas em branco do registro de alienação, caso existam, para não comprometer o modelo
			alienacaoBemMovel.getColecaoParcelaAlienacao().excluirRegistrosEmBranco();
			// Runs after the large-value answer above has been stored and the blank records
			// removed.
			painelLista.exibirTextoIsencao();
			// Switches back to the parent before the list's table model is rebuilt.
			ControladorGui.acionarPainel(painelPai);
			// Rebuilt after the blank-record cleanup, so any installment removed there does not
			// appear as a row.
			painelLista.atualizarTableModel();
		}
	}
	
	/**
	 * Cancelling undoes every edit made on this panel by restoring the snapshot taken in the
	 * constructor, then removes blank parcels and returns to the parent. No validation is run, and
	 * the list panel's exemption text is not refreshed here; only its table model is rebuilt.
	 */
	@Override
	public void executaCancelar() {
		// retornar para o estado anterior
		parcela.restaurar(parcelaAnterior);
		// remover as parcelas em branco do registro de alienação, caso existam, para não comprometer o modelo
		alienacaoBemMovel.getColecaoParcelaAlienacao().excluirRegistrosEmBranco();
		// Unlike executaVoltar, the list panel's exemption text is left untouched after a cancel;
		// the table model is rebuilt from the cleaned collection.
		ControladorGui.acionarPainel(painelPai);
		// Rebuilt last, from the collection as it stands after the restore and the blank-record
		// cleanup.
		painelLista.atualizarTableModel();
	}
	
	/**
	 * Creates and lays out every component. A white, bordered inner panel (jPanel1) holds rows of
	 * label, unit label and editor, and a centered title sits above it. The editors are created
	 * empty here and only get data later, in associarInformacao.
	 */
	private void initComponents() {

        // All components are instantiated before any is configured, because the layout code below
        // refers to them all.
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
        infoCustoCorretagem = new GCAPLabelInfo();
        edtCustoCorretagem = new JEditValor();
        jLabel2 = new JLabel();
        jLabel10 = new JLabel();
        edtValorLiquidoAlienacaoDolar = new JEditValor();
        jLabel3 = new JLabel();
        jLabel11 = new JLabel();
        jLabel23 = new JLabel();
        edtImpostoDevido2 = new JEditValor();
        edtGanhoCapitalProporcionalReal = new JEditValor();
        jLabel7 = new JLabel();
        jLabel14 = new JLabel();
        edtCustoAquisicaoProporcionalDolar = new JEditValor();
        edtGanhoCapitalProporcionalDolar = new JEditValor();
        jLabel15 = new JLabel();
        jLabel16 = new JLabel();
        jLabel17 = new JLabel();
        edtAliquotaMedia = new JEditValor();
        jLabel18 = new JLabel();
        jLabel19 = new JLabel();
        edtImpostoDevido = new JEditValor();
        jLabel20 = new JLabel();
        jLabel25 = new JLabel();
        edtImpostoPago = new JEditValor();
        jLabel26 = new JLabel();
        jLabel22 = new JLabel();
        jLabel4 = new JLabel();
        jLabel21 = new JLabel();
        jLabel12 = new JLabel();
        edtImpostoPagoExterior = new JEditValor();
        edtCotacaoDolar = new JEditValor();
        jLabel24 = new JLabel();
        jLabel6 = new JLabel();
        jLabel13 = new JLabel();
        lblTitulo = new JLabel();

        // The white background and light line border set the data area apart from the surrounding
        // panel.
        jPanel1.setBackground(new java.awt.Color(255, 255, 255));
        jPanel1.setBorder(BorderFactory.createLineBorder(new java.awt.Color(211, 222, 232)));

        // A red asterisk in HTML marks a required field. The same marker appears on the
        // last-installment question, the amount received and the exchange-rate labels.
        jLabel8.setText("<html>Data de Recebimento da Parcela:<font color=red>*</font></html>");

        jLabel5.setText("<html>Esta é a última parcela? <font color=red>*</font></html>");

        // Links the message button to the radio group. In the layout the button sits to the right
        // of the two radio items.
        grpUltimaParcela.setButtonMensagem(btnMsgUltimaParcela);
        grpUltimaParcela.setBorder(null);
        grpUltimaParcela.setButtonMensagem(btnMsgUltimaParcela);
        grpUltimaParcela.addGroupPanelListener(new GroupPanelListener() {
            public void atualizaPainel(GroupPanelEvent evt) {
                grpUltimaParcelaAtualizaPainel(evt);
            }
        });

        rdbSim.setBackground(new java.awt.Color(255, 255, 255));
        rdbSim.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        rdbSim.setText("Sim");
        // Selecting Sim stores Logico.SIM in the bound value, and rdbNao below stores Logico.NAO,
        // so the pair together edits a single Logico.
        rdbSim.setValorSelecionadoTrue(Logico.SIM);
        // The group is validated when focus leaves it. rdbSimFocusLost explains why a move to the
        // other radio item is ignored.
        rdbSim.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent evt) {
                rdbSimFocusLost(evt);
            }
        });

        rdbNao.setBackground(new java.awt.Color(255, 255, 255));
        rdbNao.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        rdbNao.setText("Não");
        rdbNao.setValorSelecionadoTrue(Logico.NAO);
        rdbNao.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent evt) {
                rdbNaoFocusLost(evt);
            }
        });

        // The two radio items sit side by side with an unrelated-size gap between them and stretch
        // to the group's full height.
        GroupLayout grpUltimaParcelaLayout = new GroupLayout(grpUltimaParcela);
        grpUltimaParcela.setLayout(grpUltimaParcelaLayout);
        grpUltimaParcelaLayout.setHorizontalGroup(
            grpUltimaParcelaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(grpUltimaParcelaLayout.createSequentialGroup()
                .addComponent(rdbSim, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(rdbNao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        grpUltimaParcelaLayout.setVerticalGroup(
            grpUltimaParcelaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(rdbNao, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(rdbSim, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // The visible item text is only Sim or Não, so the accessible names repeat the question to
        // give screen-reader users the context.
        rdbSim.getAccessibleContext().setAccessibleName("Esta é a última parcela? Sim");
        rdbNao.getAccessibleContext().setAccessibleName("Esta é a última parcela? Não");

        btnMsgUltimaParcela.setText("jButtonMensagem1");

        // Each amount row is a row label, a right-aligned unit label and an editor. The unit
        // labels show which fields are in US$, R$ or %.
        jLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel1.setText("(US$)");

        // A one-pixel light-gray bottom border under each row label draws a divider line that runs
        // as far as the unit column.
        jLabel9.setText("<html>Valor Recebido <font color=red>*</font></html>");
        jLabel9.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));

        // Help text for the brokerage-cost info icon, read from the message key with its line
        // breaks kept.
        infoCustoCorretagem.setMensagem(MensagemUtil.getMensagemComQuebraDeLinha("info.custo.corretagem"));

        jLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel2.setText("(US$)");

        jLabel10.setText("Custo de Corretagem");
        jLabel10.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));

        jLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel3.setText("(US$)");

        jLabel11.setText("Valor Líquido Recebido");
        jLabel11.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));

        jLabel23.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel23.setText("(R$)");

        jLabel7.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel7.setText("(US$)");

        jLabel14.setText("Custo de Aquisição Proporcional");
        jLabel14.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));

        jLabel15.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel15.setText("(US$)");

        jLabel16.setText("Ganho de Capital");
        jLabel16.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));

        jLabel17.setText("Alíquota Média");
        jLabel17.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));

        jLabel18.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel18.setText("(%)");

        jLabel19.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel19.setText("(R$)");

        jLabel20.setText("Imposto Devido");
        jLabel20.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));

        jLabel25.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel25.setText("(R$)");

        jLabel26.setText("Imposto Pago no Brasil");
        jLabel26.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));

        jLabel22.setText("Imposto Pago no Exterior Passível de Compensação");
        jLabel22.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));

        jLabel4.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel4.setText("(R$)");

        jLabel21.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel21.setText("(R$)");

        // The exchange-rate label is long. The horizontal layout gives it its own group with fixed
        // gaps so it does not run under the rate editor.
        jLabel12.setText("<html>Cotação do Dólar na Data do Recebimento da Parcela <font color=red>*</font></html>");
        jLabel12.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));

        jLabel24.setText("Imposto Devido no Brasil");
        jLabel24.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));

        jLabel6.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel6.setText("(R$)");

        jLabel13.setText("Ganho de Capital");
        jLabel13.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));

        // Horizontally, the first line holds the question, the radios, the message button, the
        // date label and a 115-pixel date editor. Below it, the row labels stretch, unit labels
        // are mostly 36 pixels and most editors 146 pixels, so the editors line up in a right-hand
        // column. The exchange-rate label (200-pixel trailing gap) and its unit and editor
        // (524-pixel leading gap) are separate horizontal groups that share one row vertically.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(grpUltimaParcela, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btnMsgUltimaParcela, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel8, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(edtDataRecebimentoUltimaParcela, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(jLabel9)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jLabel1))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(jLabel10, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(jLabel11, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jLabel3)))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(edtCustoCorretagem, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE)
                                .addGap(9, 9, 9)
                                .addComponent(infoCustoCorretagem, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            .addComponent(edtValorRecebido, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE)
                            .addComponent(edtValorLiquidoAlienacaoDolar, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(jLabel13, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jLabel6, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(edtGanhoCapitalProporcionalReal, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE))
                            .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                    .addComponent(jLabel20, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(jLabel17, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(jLabel16, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(jLabel14, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(jPanel1Layout.createSequentialGroup()
                                        .addComponent(jLabel19, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(edtImpostoDevido, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE))
                                    .addGroup(jPanel1Layout.createSequentialGroup()
                                        .addComponent(jLabel18, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(edtAliquotaMedia, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE))
                                    .addGroup(jPanel1Layout.createSequentialGroup()
                                        .addComponent(jLabel15, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(edtGanhoCapitalProporcionalDolar, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE))
                                    .addGroup(jPanel1Layout.createSequentialGroup()
                                        .addComponent(jLabel7, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(edtCustoAquisicaoProporcionalDolar, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE))))
                            .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                .addComponent(jLabel12)
                                .addGap(200, 200, 200))
                            .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                .addGap(524, 524, 524)
                                .addComponent(jLabel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(edtCotacaoDolar, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE))
                            .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(jLabel26, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(jLabel22, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(jLabel24, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(jLabel21, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(jLabel23, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(jLabel25, GroupLayout.Alignment.TRAILING))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                    .addComponent(edtImpostoPagoExterior, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(edtImpostoDevido2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(edtImpostoPago, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)))
                        .addGap(30, 30, 30))))
        );
        // Vertically the rows run: question/date, received, brokerage, net received, proportional
        // cost, US$ gain, exchange rate, R$ gain, average rate, tax due, foreign tax, tax due in
        // Brazil, tax paid. Each row aligns on baseline, except the brokerage row, which also lets
        // the info icon span its height. The final container gap of at least 20 takes any extra
        // height at the bottom.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                        .addComponent(edtDataRecebimentoUltimaParcela, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(grpUltimaParcela, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jLabel5, GroupLayout.Alignment.LEADING)
                        .addComponent(jLabel8, GroupLayout.Alignment.LEADING))
                    .addComponent(btnMsgUltimaParcela, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(edtValorRecebido, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel1)
                    .addComponent(jLabel9, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(infoCustoCorretagem, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(edtCustoCorretagem, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jLabel2)
                        .addComponent(jLabel10)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(edtValorLiquidoAlienacaoDolar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel3)
                    .addComponent(jLabel11))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(edtCustoAquisicaoProporcionalDolar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel7)
                    .addComponent(jLabel14))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(edtGanhoCapitalProporcionalDolar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel15)
                    .addComponent(jLabel16))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(edtCotacaoDolar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel4)
                    .addComponent(jLabel12, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(edtGanhoCapitalProporcionalReal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel6)
                    .addComponent(jLabel13))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(edtAliquotaMedia, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel18)
                    .addComponent(jLabel17))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(edtImpostoDevido, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel19)
                    .addComponent(jLabel20))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(edtImpostoPagoExterior, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel21)
                    .addComponent(jLabel22))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(edtImpostoDevido2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel23)
                    .addComponent(jLabel24))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(edtImpostoPago, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel25)
                    .addComponent(jLabel26))
                .addContainerGap(20, Short.MAX_VALUE))
        );

        // The accessible names add the currency to the US$ editors, because the visible unit is a
        // separate label that a screen reader would not link to the field.
        edtDataRecebimentoUltimaParcela.getAccessibleContext().setAccessibleName("Data de Recebimento da Parcela");
        edtValorRecebido.getAccessibleContext().setAccessibleName("Valor Recebido em dólar");
        edtCustoCorretagem.getAccessibleContext().setAccessibleName("Custo de Corretagem em dólar");
        edtValorLiquidoAlienacaoDolar.getAccessibleContext().setAccessibleName("Valor Líquido Recebido em dólar");
        edtImpostoDevido2.getAccessibleContext().setAccessibleName("Imposto Devido no Brasil");
        edtGanhoCapitalProporcionalReal.getAccessibleContext().setAccessibleName("Ganho de Capital");
        edtCustoAquisicaoProporcionalDolar.getAccessibleContext().setAccessibleName("Custo de Aquisição Proporcional em dólar");
        edtGanhoCapitalProporcionalDolar.getAccessibleContext().setAccessibleName("Ganho de Capital em dólar");
        edtAliquotaMedia.getAccessibleContext().setAccessibleName("Alíquota Média");
        edtImpostoDevido.getAccessibleContext().setAccessibleName("Imposto Devido");
        edtImpostoPago.getAccessibleContext().setAccessibleName("Imposto Pago no Brasil");
        edtImpostoPagoExterior.getAccessibleContext().setAccessibleName("Imposto Pago no Exterior Passível de Compensação");
        edtCotacaoDolar.getAccessibleContext().setAccessibleName("Cotação do Dólar na Data do Recebimento da Parcela");

        // Bold 15-point title in green, centered across the full width above the inner panel.
        lblTitulo.setFont(new java.awt.Font("DejaVu Sans", 1, 15)); // NOI18N
        lblTitulo.setForeground(new java.awt.Color(107, 151, 9));
        lblTitulo.setHorizontalAlignment(SwingConstants.CENTER);
        lblTitulo.setText("Dados da Parcela");

        // Outer layout: the title and the inner panel both stretch to the panel's width, and the
        // inner panel takes any extra vertical space below the title.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(lblTitulo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(lblTitulo)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
    }

    /**
     * Validation runs when focus leaves Sim, except when it moves to Não, so moving between the
     * two items of the same group does not count as leaving it. A null opposite component, for
     * example when focus leaves the window, is not rdbNao, so validation runs in that case.
     */
    private void rdbSimFocusLost(FocusEvent evt) {
    	if (evt.getOppositeComponent() != rdbNao) {
    		grpUltimaParcela.chamaValidacao();
    	}
    }

    /**
     * Mirrors rdbSimFocusLost. A move from Não to Sim is ignored, and any other focus loss,
     * including one with a null opposite component, validates the group.
     */
    private void rdbNaoFocusLost(FocusEvent evt) {
    	if (evt.getOppositeComponent() != rdbSim) {
    		grpUltimaParcela.chamaValidacao();
    	}
    }

    /**
     * Target of the GroupPanelListener that initComponents registers on grpUltimaParcela.
     */
    private void grpUltimaParcelaAtualizaPainel(GroupPanelEvent evt) {

    }

    
    // Variables declaration - do not modify
    private JButtonMensagem btnMsgUltimaParcela;
    private JEditValor edtAliquotaMedia;
    /**
     * Editor for the exchange rate on the receipt date. Its unit label is R$, and its row comes
     * between the US$ gain and the R$ gain.
     */
    private JEditValor edtCotacaoDolar;
    private JEditValor edtCustoAquisicaoProporcionalDolar;
    private JEditValor edtCustoCorretagem;
    /**
     * Receipt-date editor, placed on the same line as the last-installment question.
     */
    private JEditData edtDataRecebimentoUltimaParcela;
    private JEditValor edtGanhoCapitalProporcionalDolar;
    private JEditValor edtGanhoCapitalProporcionalReal;
    private JEditValor edtImpostoDevido;
    private JEditValor edtImpostoDevido2;
    private JEditValor edtImpostoPago;
    private JEditValor edtImpostoPagoExterior;
    private JEditValor edtValorLiquidoAlienacaoDolar;
    private JEditValor edtValorRecebido;
    /**
     * Radio group for the last-installment flag, holding rdbSim and rdbNao. It is also the panel's
     * initial focus.
     */
    private JButtonGroupPanel grpUltimaParcela;
    private GCAPLabelInfo infoCustoCorretagem;
    /**
     * The labels jLabel1 to jLabel26 are numbered in creation order, not screen order. For
     * example, jLabel5 is the last-installment question, jLabel12 the exchange-rate label and
     * jLabel13 the R$ gain label.
     */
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
    private JLabel jLabel19;
    private JLabel jLabel2;
    private JLabel jLabel20;
    private JLabel jLabel21;
    private JLabel jLabel22;
    private JLabel jLabel23;
    private JLabel jLabel24;
    private JLabel jLabel25;
    private JLabel jLabel26;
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

}
