/*
 * Builds and drives the acquisition tab of a real-estate sale record: a Swing form whose widgets
 * are bound to the acquisition fields of one AlienacaoBemImovel. The constructor builds the cost
 * sub-panels, lays out the widgets, hooks a focus listener on the acquisition date and sets
 * whether the update-value block is visible. Later, associarInformacao binds each widget to its
 * model field and refreshes what is shown. Two yes/no groups steer the form: the
 * reform/parcelled-purchase answer switches between a single cost field and the parcel list held
 * in a flip component, and the updated-asset answer shows or hides the value-and-payment-date
 * block. Row-edit requests are forwarded to whichever flip component is active.
 */
package br.gov.tordetra.gcap.gui.bensimoveis.aquisicao;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.gui.PainelComlListaEditavelIf;
import br.gov.tordetra.gcap.gui.PainelDemonstrativoAb;
import br.gov.tordetra.gcap.gui.PainelDemonstrativoIf;
import br.gov.tordetra.gcap.gui.PainelVazio;
import br.gov.tordetra.gcap.gui.util.GuiUtil;
import br.gov.tordetra.gcap.util.DataUtil;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.border.TitledBorder;

import serpro.ppgd.gui.xbeans.GroupPanelEvent;
import serpro.ppgd.gui.xbeans.GroupPanelListener;
import serpro.ppgd.gui.xbeans.JButtonGroupPanel;
import serpro.ppgd.gui.xbeans.JButtonMensagem;
import serpro.ppgd.gui.xbeans.JEditData;
import serpro.ppgd.gui.xbeans.JEditValor;
import serpro.ppgd.gui.xbeans.JFlipComponentes;
import serpro.ppgd.gui.xbeans.PPGDRadioItem;
import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.Logico;

/**
 * Meets the editable-list interface only by delegation: it keeps no list of its own, see
 * acionarEdicaoLinha.
 */
public class PainelAquisicaoBemImovelBrasil extends PainelDemonstrativoAb implements PainelComlListaEditavelIf {

	private static final long serialVersionUID = 1L;

	public static final String TITULO = "Identificação/Aquisição";
	public static final String NOME_ABA = "Identificação/Aquisição";
	public static final String HELP_ID = "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Móvel/Identificação";

	/**
	 * The one model object shared by every binding, both sub-panels and the date listener; it is
	 * set once in the constructor and never replaced.
	 */
	private AlienacaoBemImovel alienacaoBemImovel = null;

	/**
	 * These are the three panels the flip component can display. criarSubPanels must create them
	 * before initComponents installs them as components A, B and C.
	 */
	private PainelCustoAquisicaoBemImovelBrasil painelCustoAquisicaoBrasil;
	private PainelListaCustoAquisicaoParceladoBemImovelBrasil painelListaCustoAquisicaoParceladoBrasil;
	private PainelVazio painelVazio;

	/**
	 * Kept only to hand on, together with subTitulo, to the parcel list panel's constructor.
	 */
	private PainelDemonstrativoIf painelPai;
	private String subTitulo;
	private JButtonMensagem btnMsgBemAtualizado;
	private JButtonMensagem btnMsgHouveReforma;
	private JEditValor edtCustoAquisicao;
	private JEditData edtDataAquisicao;
	private JEditData edtDataDTA;
	private JEditValor edtValorDTA;
	/**
	 * Holds the three sub-panels and displays one at a time; atualizaSubPainelCustoAquisicao
	 * decides which one.
	 */
	private JFlipComponentes flipCustoAquisicao;
	private JButtonGroupPanel grpAquisicaoParcelada;
	private JButtonGroupPanel grpBemAtualizado;
	private JLabel jLabel1;
	private JLabel jLabel2;
	private JLabel jLabel3;
	private JLabel jLabel4;
	private JLabel jLabel5;
	private JLabel jLabel6;
	private JPanel jPanel1;
	private JLabel lblCustoAquisicao;
	/**
	 * Holds the value and DARF payment date fields plus the red warning label, so all of them
	 * share one visibility switch driven by the model's updated-asset flag.
	 */
	private JPanel pnlDTA;
	/**
	 * Wraps the single cost label and field plus jPanel1 (the updated-asset question and pnlDTA),
	 * so hiding this panel hides all of them at once.
	 */
	private JPanel pnlDadosAquisicao;
	private PPGDRadioItem rdbAquisicaoParceladaNao;
	private PPGDRadioItem rdbAquisicaoParceladaSim;
	private PPGDRadioItem rdbBemAtualizadoNao;
	private PPGDRadioItem rdbBemAtualizadoSim;

	public PainelAquisicaoBemImovelBrasil(PainelDemonstrativoIf painelPai, String subTitulo, AlienacaoBemImovel alienacao) {
		super();
		this.painelPai = painelPai;
		this.subTitulo = subTitulo;
		this.alienacaoBemImovel = alienacao;
		// Order matters here. initComponents places the sub-panels into flipCustoAquisicao, so
		// they must already exist, and the focus listener can only be attached once initComponents
		// has created edtDataAquisicao.
		criarSubPanels();
		initComponents();
		edtDataAquisicao.getComponenteFoco().addFocusListener(new DataAquisicaoFocuslistener());
		// Sets pnlDTA from the model right away. The cost sub-panel is not refreshed here;
		// associarInformacao does that after binding.
		atualizarPainelValorDTA();
	}

	/**
	 * Warns when the acquisition date is changed to a year that fails the 1970 check, comparing
	 * against the value the date held when the field gained focus.
	 */
	class DataAquisicaoFocuslistener implements FocusListener {

		/**
		 * Snapshot of the date taken on focus gain. The same instance is reused across focus
		 * cycles, so each gain overwrites it.
		 */
		Data dataAntiga = new Data();

		/**
		 * Invoked when a component gains the keyboard focus.
		 */
		@Override
		public void focusGained(FocusEvent e) {
			// pega a data de aquisição no instante que o componente ganha foco.
			dataAntiga.setConteudo(alienacaoBemImovel.getAquisicao().getDataAquisicao().formatado());
		}

		/**
		 * Invoked when a component loses the keyboard focus.
		 */
		@Override
		public void focusLost(FocusEvent e) {
			// Warns only on the transition. If the old date already failed the 1970 check, the
			// message is skipped, so leaving the field again with 1965 on both sides shows
			// nothing, while changing 1985 to 1965 shows it once.
			if (!DataUtil.isAnoDataAnteriorAno(dataAntiga, 1970)) {

				if (DataUtil.isAnoDataAnteriorAno(alienacaoBemImovel.getAquisicao().getDataAquisicao(), 1970)) {
					GuiUtil.mostrarInfo("anoAlienacaoInferior1970");
				}
			}
		}

	}

	public void associarInformacao() {
		// Starts with no option selected, so the group reflects only what the newly bound
		// Informacao carries rather than an earlier click.
		grpAquisicaoParcelada.getGroup().clearSelection();
		// Each widget is bound to the matching acquisition field of the bem imóvel; the reform
		// question's group writes into getHouveReforma.
		edtDataAquisicao.setInformacao((Informacao) alienacaoBemImovel.getBemImovel().getAquisicao().getDataAquisicao());
		grpAquisicaoParcelada.setInformacao((Informacao) alienacaoBemImovel.getBemImovel().getAquisicao().getHouveReforma());
    	grpBemAtualizado.setInformacao((Informacao) alienacaoBemImovel.getBemImovel().getAquisicao().getBemAtualizado());
		edtCustoAquisicao.setInformacao(alienacaoBemImovel.getBemImovel().getAquisicao().getCustoAquisicao());
		edtValorDTA.setInformacao(alienacaoBemImovel.getBemImovel().getAquisicao().getValorDTA());
		edtDataDTA.setInformacao((Informacao) alienacaoBemImovel.getBemImovel().getAquisicao().getDataDTA());
		// Runs after binding so that visibility follows the values just attached.
		atualizaSubPainelCustoAquisicao();
	}

	private void criarSubPanels() {
		painelCustoAquisicaoBrasil = new PainelCustoAquisicaoBemImovelBrasil(alienacaoBemImovel);
		// The parcel list receives the model's parcel collection directly, along with the parent
		// panel and subtitle.
		painelListaCustoAquisicaoParceladoBrasil = new PainelListaCustoAquisicaoParceladoBemImovelBrasil(painelPai, subTitulo, alienacaoBemImovel.getBemImovel().getAquisicao().getParcelasAquisicao(), alienacaoBemImovel);
		painelVazio = new PainelVazio();
	}

	/**
	 * The reform answer yields three cases. If it is unanswered, pnlDadosAquisicao is hidden. If
	 * it is Sim, the block is shown with the single cost field hidden and the flip shows the
	 * parcel list. If it is Não, the block is shown with the cost field and the flip shows the
	 * empty panel. Component A is never chosen by this method.
	 */
	public void atualizaSubPainelCustoAquisicao() {

		// isVazio means the question has no answer yet, so none of the acquisition data below is
		// offered.
		if (alienacaoBemImovel.getBemImovel().getAquisicao().getHouveReforma().isVazio()){
			pnlDadosAquisicao.setVisible(false);
		}else{
			pnlDadosAquisicao.setVisible(true);
			// Fires the cost field's observers even though its value did not change, so anything
			// listening recalculates now that the block is visible.
			alienacaoBemImovel.getAquisicao().getCustoAquisicao().forcaDisparoObservadores();
		}

		if (alienacaoBemImovel.getBemImovel().getAquisicao().houveReforma()) {
			flipCustoAquisicao.exibeComponenteB();
			// Re-binds the parcel list every time it is brought to the front.
			painelListaCustoAquisicaoParceladoBrasil.associarInformacao();
			lblCustoAquisicao.setVisible(false);
			edtCustoAquisicao.setVisible(false);

		} else {
			// The cost field's visibility set in this branch only shows on screen when
			// pnlDadosAquisicao was made visible above.
			flipCustoAquisicao.exibeComponenteC();
			lblCustoAquisicao.setVisible(true);
			edtCustoAquisicao.setVisible(true);
		}
	}

	/**
	 * Creates, configures and lays out every widget with nested GroupLayouts. The top row holds
	 * the date and the reform question, followed by pnlDadosAquisicao, and the flip component
	 * fills the remaining height.
	 */
	private void initComponents() {

		edtDataAquisicao = new JEditData();
		grpAquisicaoParcelada = new JButtonGroupPanel();
		rdbAquisicaoParceladaSim = new PPGDRadioItem();
		rdbAquisicaoParceladaNao = new PPGDRadioItem();
		jLabel3 = new JLabel();
		flipCustoAquisicao = new JFlipComponentes();
		jLabel1 = new JLabel();
		btnMsgHouveReforma = new JButtonMensagem();
		pnlDadosAquisicao = new JPanel();
		edtCustoAquisicao = new JEditValor();
		lblCustoAquisicao = new JLabel();
		jPanel1 = new JPanel();
		grpBemAtualizado = new JButtonGroupPanel();
		rdbBemAtualizadoSim = new PPGDRadioItem();
		rdbBemAtualizadoNao = new PPGDRadioItem();
		btnMsgBemAtualizado = new JButtonMensagem();
		jLabel4 = new JLabel();
		pnlDTA = new JPanel();
		jLabel5 = new JLabel();
		edtValorDTA = new JEditValor();
		jLabel6 = new JLabel();
		edtDataDTA = new JEditData();
		jLabel2 = new JLabel();

		setBackground(new Color(255, 255, 255));

		grpAquisicaoParcelada.setBorder(null);
		// The group shows its validation messages through btnMsgHouveReforma.
		grpAquisicaoParcelada.setButtonMensagem(btnMsgHouveReforma);
		// A change of answer in this group calls back here to redo the cost sub-panel visibility.
		grpAquisicaoParcelada.addGroupPanelListener(new GroupPanelListener() {
			@Override
			public void atualizaPainel(GroupPanelEvent evt) {
				grpAquisicaoParceladaAtualizaPainel(evt);
			}
		});

		rdbAquisicaoParceladaSim.setBackground(new Color(255, 255, 255));
		rdbAquisicaoParceladaSim.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		rdbAquisicaoParceladaSim.setText("Sim");
		// Maps each radio to the Logico value written into the bound field when that radio is
		// chosen.
		rdbAquisicaoParceladaSim.setValorSelecionadoTrue(Logico.SIM);
		// The focus-loss hooks run validation only when focus leaves the pair; see the FocusLost
		// methods below.
		rdbAquisicaoParceladaSim.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent evt) {
				rdbAquisicaoParceladaSimFocusLost(evt);
			}
		});

		rdbAquisicaoParceladaNao.setBackground(new Color(255, 255, 255));
		rdbAquisicaoParceladaNao.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		rdbAquisicaoParceladaNao.setText("Não");
		rdbAquisicaoParceladaNao.setValorSelecionadoTrue(Logico.NAO);
		rdbAquisicaoParceladaNao.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent evt) {
				rdbAquisicaoParceladaNaoFocusLost(evt);
			}
		});

		GroupLayout grpAquisicaoParceladaLayout = new GroupLayout(grpAquisicaoParcelada);
		grpAquisicaoParcelada.setLayout(grpAquisicaoParceladaLayout);
		// Here -1 equals GroupLayout.DEFAULT_SIZE. The trailing container gap absorbs extra width
		// so the two radios stay at the left.
		grpAquisicaoParceladaLayout.setHorizontalGroup(grpAquisicaoParceladaLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(grpAquisicaoParceladaLayout.createSequentialGroup().addComponent(rdbAquisicaoParceladaSim, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(rdbAquisicaoParceladaNao, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addContainerGap(-1, Short.MAX_VALUE)));
		grpAquisicaoParceladaLayout.setVerticalGroup(grpAquisicaoParceladaLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(grpAquisicaoParceladaLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(rdbAquisicaoParceladaSim, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addComponent(rdbAquisicaoParceladaNao, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)));

		rdbAquisicaoParceladaSim.getAccessibleContext().setAccessibleName("Houve no imóvel alienado edificação, ampliação, reforma ou trata-se de imóvel adquirido em partes e em datas diferentes?  Sim");
		rdbAquisicaoParceladaNao.getAccessibleContext().setAccessibleName("Houve no imóvel alienado edificação, ampliação, reforma ou trata-se de imóvel adquirido em partes e em datas diferentes?  Não");

		jLabel3.setText("<html>Houve no imóvel alienado edificação, ampliação, reforma ou <br>trata-se de imóvel adquirido em partes e em datas diferentes? <font color=red>*</font></html>");

		// A is the single-cost panel, B is the parcel list and C is an empty placeholder.
		flipCustoAquisicao.setComponenteA(painelCustoAquisicaoBrasil);
		flipCustoAquisicao.setComponenteB(painelListaCustoAquisicaoParceladoBrasil);
		flipCustoAquisicao.setComponenteC(painelVazio);

		jLabel1.setText("<html>Data de Aquisição <font color=red>*</font></html>");

		btnMsgHouveReforma.setText("jButtonMensagem1");

		pnlDadosAquisicao.setBackground(Color.white);
		pnlDadosAquisicao.setBorder(null);

		lblCustoAquisicao.setText("<html>Custo de Aquisição - (R$) <font color=red>*</font></html>");

		jPanel1.setBackground(Color.white);
		// A titled border with an empty title draws just a coloured frame around the updated-asset
		// question and pnlDTA.
		jPanel1.setBorder(BorderFactory.createTitledBorder(null, "", TitledBorder.DEFAULT_JUSTIFICATION,
        TitledBorder.DEFAULT_POSITION, new Font("SansSerif", 0, 11), new Color(0, 74, 106)));

		grpBemAtualizado.setBorder(null);
		grpBemAtualizado.setButtonMensagem(btnMsgBemAtualizado);
		// Changing the updated-asset answer refreshes both the DTA block and the cost sub-panel.
		grpBemAtualizado.addGroupPanelListener(new GroupPanelListener() {
			@Override
			public void atualizaPainel(GroupPanelEvent evt) {
				grpBemAtualizadoAtualizaPainel(evt);
			}
		});

		rdbBemAtualizadoSim.setBackground(new Color(255, 255, 255));
		rdbBemAtualizadoSim.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		rdbBemAtualizadoSim.setText("Sim");
		rdbBemAtualizadoSim.setValorSelecionadoTrue(Logico.SIM);
		rdbBemAtualizadoSim.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent evt) {
				rdbBemAtualizadoSimFocusLost(evt);
			}
		});

		rdbBemAtualizadoNao.setBackground(new Color(255, 255, 255));
		rdbBemAtualizadoNao.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		rdbBemAtualizadoNao.setText("Não");
		rdbBemAtualizadoNao.setValorSelecionadoTrue(Logico.NAO);
		rdbBemAtualizadoNao.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent evt) {
				rdbBemAtualizadoNaoFocusLost(evt);
			}
		});

		GroupLayout grpBemAtualizadoLayout = new GroupLayout(grpBemAtualizado);
		grpBemAtualizado.setLayout(grpBemAtualizadoLayout);
		grpBemAtualizadoLayout.setHorizontalGroup(
			grpBemAtualizadoLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(grpBemAtualizadoLayout.createSequentialGroup()
					.addComponent(rdbBemAtualizadoSim, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addPreferredGap(ComponentPlacement.UNRELATED)
					.addComponent(rdbBemAtualizadoNao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);
		grpBemAtualizadoLayout.setVerticalGroup(
			grpBemAtualizadoLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(grpBemAtualizadoLayout.createSequentialGroup()
					.addGroup(grpBemAtualizadoLayout.createParallelGroup(Alignment.BASELINE)
						.addComponent(rdbBemAtualizadoSim, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addComponent(rdbBemAtualizadoNao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);
		rdbBemAtualizadoSim.getAccessibleContext().setAccessibleName("Bem atualizado de acordo com a Lei 14.973/2024? Sim");
		rdbBemAtualizadoNao.getAccessibleContext().setAccessibleName("Bem atualizado de acordo com a Lei 14.973/2024? Não");

		btnMsgBemAtualizado.setText("jButtonMensagem1");

		jLabel4.setText("<html>Bem atualizado de acordo com a Lei 14.973/2024? <font color=red>*</font></html>");

		pnlDTA.setBackground(Color.white);
		pnlDTA.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));

		jLabel5.setText("<html>Valor acrescido referente à atualização <font color=red>*</font></html>");

		jLabel6.setText("<html>Data do pagamento do DARF <font color=red>*</font></html>");

		jLabel2.setForeground(Color.red);
		// The red notice sits under the two DTA fields inside pnlDTA, so it appears and disappears
		// with them.
		jLabel2.setText("<html><b>Atenção:</b> O valor acrescido referente à atualização do bem em função da Lei nº 14.973/2024 somente poderá ser utilizado após 36 meses da data do recolhimento do imposto devido e obedecendo os percentuais definidos no artigo 8º. Para o ano de 2025 esse valor deve ser informado <u>apenas</u> no campo acima e <u>não</u> como uma nova parcela de aquisição.</html>");

		GroupLayout pnlDTALayout = new GroupLayout(pnlDTA);
		pnlDTA.setLayout(pnlDTALayout);
		// jLabel2 gets a minimum width of 0 and an unbounded maximum, so its HTML text wraps to
		// the panel width instead of forcing the panel wider. Its height is fixed at 72 in the
		// vertical group.
		pnlDTALayout.setHorizontalGroup(
			pnlDTALayout.createParallelGroup(Alignment.LEADING)
				.addGroup(pnlDTALayout.createSequentialGroup()
					.addGroup(pnlDTALayout.createParallelGroup(Alignment.LEADING)
						.addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addComponent(edtValorDTA, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))
					.addGap(18)
					.addGroup(pnlDTALayout.createParallelGroup(Alignment.LEADING)
						.addComponent(edtDataDTA, GroupLayout.PREFERRED_SIZE, 123, GroupLayout.PREFERRED_SIZE)
						.addComponent(jLabel6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addGap(0, 172, Short.MAX_VALUE))
				.addGroup(pnlDTALayout.createSequentialGroup()
					.addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
					.addContainerGap())
		);
		pnlDTALayout.setVerticalGroup(
			pnlDTALayout.createParallelGroup(Alignment.LEADING)
				.addGroup(pnlDTALayout.createSequentialGroup()
					.addGroup(pnlDTALayout.createParallelGroup(Alignment.BASELINE)
						.addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addComponent(jLabel6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(ComponentPlacement.RELATED)
					.addGroup(pnlDTALayout.createParallelGroup(Alignment.BASELINE)
						.addComponent(edtValorDTA, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addComponent(edtDataDTA, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(ComponentPlacement.RELATED)
					.addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 72, GroupLayout.PREFERRED_SIZE)
					.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);
		jLabel5.getAccessibleContext().setAccessibleName("Valor acrescido referente a atualização (DTA)");
		edtValorDTA.getAccessibleContext().setAccessibleName("Valor acrescido referente a atualização (DTA)");
		edtDataDTA.getAccessibleContext().setAccessibleName("Data (DTA)");

		GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
		jPanel1.setLayout(jPanel1Layout);
		// pnlDTA stretches across jPanel1, while the question label and its radio group keep their
		// preferred width.
		jPanel1Layout.setHorizontalGroup(
			jPanel1Layout.createParallelGroup(Alignment.LEADING)
				.addGroup(jPanel1Layout.createSequentialGroup()
					.addContainerGap()
					.addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
						.addComponent(pnlDTA, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addGroup(jPanel1Layout.createSequentialGroup()
							.addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
								.addComponent(jLabel4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addGroup(jPanel1Layout.createSequentialGroup()
									.addComponent(grpBemAtualizado, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
									.addPreferredGap(ComponentPlacement.RELATED)
									.addComponent(btnMsgBemAtualizado, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
							.addGap(0, 0, Short.MAX_VALUE)))
					.addContainerGap())
		);
		jPanel1Layout.setVerticalGroup(
			jPanel1Layout.createParallelGroup(Alignment.LEADING)
				.addGroup(jPanel1Layout.createSequentialGroup()
					.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(jLabel4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addPreferredGap(ComponentPlacement.RELATED)
					.addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
						.addComponent(btnMsgBemAtualizado, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addComponent(grpBemAtualizado, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(ComponentPlacement.RELATED)
					.addComponent(pnlDTA, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
		);

		GroupLayout pnlDadosAquisicaoLayout = new GroupLayout(pnlDadosAquisicao);
		pnlDadosAquisicao.setLayout(pnlDadosAquisicaoLayout);
		// Every item in this block keeps its preferred width, and the trailing gap takes the rest.
		pnlDadosAquisicaoLayout.setHorizontalGroup(
			pnlDadosAquisicaoLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(pnlDadosAquisicaoLayout.createSequentialGroup()
					.addGroup(pnlDadosAquisicaoLayout.createParallelGroup(Alignment.LEADING)
						.addComponent(lblCustoAquisicao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addComponent(edtCustoAquisicao, GroupLayout.PREFERRED_SIZE, 167, GroupLayout.PREFERRED_SIZE)
						.addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addGap(0, 0, Short.MAX_VALUE))
		);
		pnlDadosAquisicaoLayout.setVerticalGroup(
			pnlDadosAquisicaoLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(pnlDadosAquisicaoLayout.createSequentialGroup()
					.addComponent(lblCustoAquisicao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addPreferredGap(ComponentPlacement.RELATED)
					.addComponent(edtCustoAquisicao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addPreferredGap(ComponentPlacement.RELATED)
					.addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
		);

		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		// The flip component and pnlDadosAquisicao span the full width, with 812 as the flip's
		// preferred width.
		layout.setHorizontalGroup(
			layout.createParallelGroup(Alignment.LEADING)
				.addComponent(flipCustoAquisicao, GroupLayout.DEFAULT_SIZE, 812, Short.MAX_VALUE)
				.addGroup(layout.createSequentialGroup()
					.addGroup(layout.createParallelGroup(Alignment.LEADING)
						.addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addComponent(edtDataAquisicao, GroupLayout.PREFERRED_SIZE, 123, GroupLayout.PREFERRED_SIZE))
					.addGap(18)
					.addGroup(layout.createParallelGroup(Alignment.LEADING)
						.addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addGroup(layout.createSequentialGroup()
							.addComponent(grpAquisicaoParcelada, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
							.addPreferredGap(ComponentPlacement.RELATED)
							.addComponent(btnMsgHouveReforma, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
					.addGap(0, 0, Short.MAX_VALUE))
				.addComponent(pnlDadosAquisicao, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		);
		layout.setVerticalGroup(
			layout.createParallelGroup(Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
					.addGroup(layout.createParallelGroup(Alignment.LEADING)
						.addGroup(layout.createSequentialGroup()
							.addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
							.addPreferredGap(ComponentPlacement.RELATED)
							.addComponent(edtDataAquisicao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addGroup(layout.createSequentialGroup()
							.addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
							.addPreferredGap(ComponentPlacement.RELATED)
							.addGroup(layout.createParallelGroup(Alignment.LEADING, false)
								.addComponent(grpAquisicaoParcelada, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addComponent(btnMsgHouveReforma, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE))))
					.addPreferredGap(ComponentPlacement.UNRELATED)
					.addComponent(pnlDadosAquisicao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addPreferredGap(ComponentPlacement.UNRELATED)
					.addComponent(flipCustoAquisicao, GroupLayout.DEFAULT_SIZE, 96, Short.MAX_VALUE))
		);

		edtDataAquisicao.getAccessibleContext().setAccessibleName("Data de Aquisição");
	}

	/**
	 * Called by the group listener whenever the reform answer changes; it just reruns the
	 * visibility logic.
	 */
	private void grpAquisicaoParceladaAtualizaPainel(GroupPanelEvent evt) {
		atualizaSubPainelCustoAquisicao();
	}

	private void rdbAquisicaoParceladaSimFocusLost(FocusEvent evt) {
		// valida somente quando o foco sai do grupo de opções
		if (evt.getOppositeComponent()!=rdbAquisicaoParceladaNao) {
				grpAquisicaoParcelada.chamaValidacao();
		}
	}

	private void rdbAquisicaoParceladaNaoFocusLost(FocusEvent evt) {
		// valida somente quando o foco sai do grupo de opções
		if (evt.getOppositeComponent()!=rdbAquisicaoParceladaSim) {
				grpAquisicaoParcelada.chamaValidacao();
		}
	}

	private void rdbBemAtualizadoSimFocusLost(FocusEvent evt) {
		// valida somente quando o foco sai do grupo de opções
		if (evt.getOppositeComponent()!=rdbBemAtualizadoNao) {
				grpBemAtualizado.chamaValidacao();
		}
	}

	private void rdbBemAtualizadoNaoFocusLost(FocusEvent evt) {
		// valida somente quando o foco sai do grupo de opções
		if (evt.getOppositeComponent()!=rdbBemAtualizadoSim) {
				grpBemAtualizado.chamaValidacao();
		}
	}

	/**
	 * Updates DTA visibility first, then the cost sub-panel, which also refires the cost observers
	 * when the reform question is answered.
	 */
	private void grpBemAtualizadoAtualizaPainel(GroupPanelEvent evt) {
		atualizarPainelValorDTA();
		atualizaSubPainelCustoAquisicao();
	}

	/**
	 * Returns the live group instance, giving callers direct access to its validation and focus.
	 */
	public JButtonGroupPanel getGrpAquisicaoParcelada() {
		return grpAquisicaoParcelada;
	}

	/**
	 * Forwards a row-edit request, with the row index unchanged, to the active flip component when
	 * it implements the editable-list interface. With any other component active, the request is
	 * silently dropped.
	 */
	@Override
	public void acionarEdicaoLinha(int linha) {
		if (flipCustoAquisicao.getAtivo() != null && flipCustoAquisicao.getAtivo() instanceof PainelComlListaEditavelIf) {
			PainelComlListaEditavelIf panel = (PainelComlListaEditavelIf)flipCustoAquisicao.getAtivo();
			panel.acionarEdicaoLinha(linha);
		}
	}

	private void atualizarPainelValorDTA() {
		// Reads the model's updated-asset flag on each call; pnlDTA is visible only while that
		// flag is true.
		if (alienacaoBemImovel.getBemImovel().getAquisicao().bemAtualizado()) {
			pnlDTA.setVisible(true);
		}else {
			pnlDTA.setVisible(false);
		}
	}
}
