/*
 * Edits the acquisition data of a real property abroad that is being disposed of: acquisition
 * date, foreign currency, that currency's quotation on the date, a Sim/Não question on building
 * work or purchase in parts, and a resident-investment checkbox. The constructor builds three cost
 * panels and installs them in a flip component. atualizaSubPainelCustoAquisicao shows one of them
 * according to the Sim/Não answer, then refreshes the quotation fields and the checkbox.
 * associarInformacao rebinds the editors to the Aquisicao reached through the AlienacaoBemImovel
 * given at construction and then runs that same refresh. Row selections arriving through
 * onIndexSelected are passed on to whichever cost panel is visible.
 */
package br.gov.tordetra.gcap.gui.bensimoveis.aquisicao;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.entidades.aquisicao.Aquisicao;
import br.gov.tordetra.gcap.gui.IndexCallback;
import br.gov.tordetra.gcap.gui.PainelDemonstrativoAb;
import br.gov.tordetra.gcap.gui.Screen;
import br.gov.tordetra.gcap.gui.PainelVazio;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import serpro.ppgd.gui.xbeans.GroupPanelEvent;
import serpro.ppgd.gui.xbeans.JButtonGroupPanel;
import serpro.ppgd.gui.xbeans.JButtonMensagem;
import serpro.ppgd.gui.xbeans.JEditData;
import serpro.ppgd.gui.xbeans.JEditValor;
import serpro.ppgd.gui.xbeans.JFlipComponentes;
import serpro.ppgd.gui.xbeans.PPGDRadioItem;
import serpro.ppgd.gui.xbeans.autocomplete.JAutoCompleteEditCodigo;
import serpro.ppgd.negocio.ElementoTabela;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.Logico;

public class PainelAquisicaoBemImovelExterior extends PainelDemonstrativoAb implements IndexCallback {

	private static final long serialVersionUID = 1L;
	/**
	 * Root of every model value the panel reads and writes. The constructor dereferences it at
	 * once, so it must not be null.
	 */
	AlienacaoBemImovel alienacaoBemImovel = null;
	/**
	 * Cost panel shown in flip slot A, when the Sim/Não answer is Não.
	 */
	private PainelCustoAquisicaoBemImovelExterior subPainelCustoAquisicao;
	/**
	 * Cost panel shown in flip slot B, when the answer is Sim. It also receives the parent screen
	 * and subtitle.
	 */
	private PainelCustoAquisicaoParceladoBemImovelExterior subPainelCustoAquisicaoParcelado;
	/**
	 * Placeholder shown in flip slot C while the question is unanswered.
	 */
	private PainelVazio painelVazio;
	/**
	 * Handed to the Sim cost panel and to the origin observer.
	 */
	private Screen painelPai;
	private String subTitulo;
	private JButtonMensagem btnMsgHouveReforma;
	private JCheckBox chkResidenteBrasilAplicacaoExterior;
	private JEditValor edtCotacaoDolar;
	private JEditData edtDataAquisicao;
	private JAutoCompleteEditCodigo edtMoeda;
	private JFlipComponentes flipCustoAquisicao;
	private JButtonGroupPanel grpAquisicaoParcelada;
	private JLabel jLabel1;
	private JLabel jLabel2;
	private JLabel jLabel3;
	private JLabel lblCotacaoDolar;
	private PPGDRadioItem rdbAquisicaoParceladaNao;
	private PPGDRadioItem rdbAquisicaoParceladaSim;

	/** 
	 * Creates new form PainelAquisicaoBemImovelExterior 
	 */ 
	public PainelAquisicaoBemImovelExterior(Screen painelPai, String subTitulo, AlienacaoBemImovel alienacao ) { 
		this.painelPai = painelPai;
		this.subTitulo = subTitulo;
		this.alienacaoBemImovel = alienacao;
		// The fields must be set before criarSubPanels, which passes them to the sub-panels. The
		// sub-panels must exist before initComponents puts them into flipCustoAquisicao; in the
		// reverse order the flip slots would receive null.
		criarSubPanels();
		initComponents();
		// Changing the income origin can change both the Perguntas tab and which cost fields
		// apply, so the parent is told and this panel is refreshed. The cast assumes the parent is
		// a PainelDadosBensImoveis.
		alienacaoBemImovel.getBemImovel().getAquisicao().getOrigemRendimentos().addObservador(new ExteriorObservador(this, painelPai));
		// The listener is attached to the date editor's inner focus component rather than to the
		// editor wrapper.
		edtDataAquisicao.getComponenteFoco().addFocusListener(new ExteriorDataFocusListener(this));
	} 

	public void associarInformacao() {
		// Removes the previous radio selection before the group is bound to the new Informacao.
		grpAquisicaoParcelada.getGroup().clearSelection();
		edtDataAquisicao.setInformacao((Informacao) alienacaoBemImovel.getBemImovel().getAquisicao().getDataAquisicao());
		grpAquisicaoParcelada.setInformacao((Informacao) alienacaoBemImovel.getBemImovel().getAquisicao().getHouveReforma());
		edtMoeda.setInformacao((Informacao) alienacaoBemImovel.getBemImovel().getAquisicao().getMoedaEstrangeira());
		edtCotacaoDolar.setInformacao(alienacaoBemImovel.getBemImovel().getAquisicao().getCotacaoDolarDataAquisicao());
		// Binding alone leaves the flip, quotation and checkbox as they were, so they are
		// re-derived from the freshly bound model.
		atualizaSubPainelCustoAquisicao();
	}

	private void criarSubPanels(){
		subPainelCustoAquisicao = new PainelCustoAquisicaoBemImovelExterior(alienacaoBemImovel);
		subPainelCustoAquisicaoParcelado = new PainelCustoAquisicaoParceladoBemImovelExterior(painelPai, subTitulo, alienacaoBemImovel);
		painelVazio = new PainelVazio();
	}

	public void exibirCotacaoDolar() {
		// The quotation shows only when the answer is Não and income came in national currency,
		// alone or mixed. For example, answer Não with national origin shows it; answer Sim hides
		// it whatever the origin. The constant-first equals treats a null origin as no match.
		boolean exibirCotacao = alienacaoBemImovel.getBemImovel().getAquisicao().getHouveReforma().naoFormatado().equals(Logico.NAO)
								&&
								(	
									   Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL.equals(alienacaoBemImovel.getBemImovel().getAquisicao().getOrigemRendimentos().naoFormatado())
									|| Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA.equals(alienacaoBemImovel.getBemImovel().getAquisicao().getOrigemRendimentos().naoFormatado())
								);
		edtCotacaoDolar.setVisible( exibirCotacao);
		lblCotacaoDolar.setVisible(exibirCotacao);
	}

	public void atualizaSubPainelCustoAquisicao() {
		// Three-way choice on the same Informacao that grpAquisicaoParcelada edits. Only the
		// sub-panel being shown is asked to refresh itself.
		if(alienacaoBemImovel.getBemImovel().getAquisicao().getHouveReforma().naoFormatado().equals(Logico.NAO)){
			flipCustoAquisicao.exibeComponenteA();
			subPainelCustoAquisicao.atualizaSubPainelCustoAquisicao();
		}else if (alienacaoBemImovel.getBemImovel().getAquisicao().getHouveReforma().naoFormatado().equals(Logico.SIM)){
			flipCustoAquisicao.exibeComponenteB();
			subPainelCustoAquisicaoParcelado.atualizaSubPainelCustoAquisicao();
		}else{
			// Any value other than SIM or NAO, such as an unanswered question, shows the empty
			// panel.
			flipCustoAquisicao.exibeComponenteC();
		}
		// Runs after every branch, so the quotation visibility and the checkbox always track the
		// current model.
		exibirCotacaoDolar();
		atualizarCheckResidenteBrasilAplicacaoExterior();
	}

	private void atualizarCheckResidenteBrasilAplicacaoExterior() {
		// JCheckBox.setSelected fires no ActionEvent, so syncing from the model here does not pass
		// through chkResidenteBrasilAplicacaoExteriorActionPerformed or write the value back.
		chkResidenteBrasilAplicacaoExterior.setSelected(alienacaoBemImovel.getAquisicao().
						getResidenteBrasilAplicacaoExterior().naoFormatado().
						equals(Logico.SIM));

		// When the box is clear, the currency is forced to the USA entry and, on the next line,
		// the combo is disabled. The currency can therefore be chosen freely only while the box is
		// checked.
		if(!chkResidenteBrasilAplicacaoExterior.isSelected()) {
			selecionarDolarAmericano();
		}
		((JComboBox)edtMoeda.getComponenteEditor()).setEnabled(chkResidenteBrasilAplicacaoExterior.isSelected());
	}

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents() {//GEN-BEGIN:initComponents
		edtDataAquisicao = new JEditData();
		jLabel2 = new JLabel();
		grpAquisicaoParcelada = new JButtonGroupPanel();
		rdbAquisicaoParceladaSim = new PPGDRadioItem();
		rdbAquisicaoParceladaNao = new PPGDRadioItem();
		jLabel3 = new JLabel();
		flipCustoAquisicao = new JFlipComponentes();
		jLabel1 = new JLabel();
		lblCotacaoDolar = new JLabel();
		edtCotacaoDolar = new JEditValor();
		btnMsgHouveReforma = new JButtonMensagem();
		edtMoeda = new JAutoCompleteEditCodigo();
		chkResidenteBrasilAplicacaoExterior = new JCheckBox();

		// White background, matching the radios and the checkbox below.
		setBackground(new Color(255, 255, 255));
		jLabel2.setText("<html>Moeda Estrangeira <font color=red>*</font></html>");

		grpAquisicaoParcelada.setBorder(null);
		// Associates the message button with the radio group.
		grpAquisicaoParcelada.setButtonMensagem(btnMsgHouveReforma);
		grpAquisicaoParcelada.addGroupPanelListener(new GroupPanelExteriorListener(this));

		rdbAquisicaoParceladaSim.setBackground(new Color(255, 255, 255));
		rdbAquisicaoParceladaSim.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		rdbAquisicaoParceladaSim.setText("Sim");
		// Each radio carries the Logico value that atualizaSubPainelCustoAquisicao and
		// exibirCotacaoDolar compare against: Sim maps to SIM and Não to NAO.
		rdbAquisicaoParceladaSim.setValorSelecionadoTrue(Logico.SIM);
		rdbAquisicaoParceladaSim.addFocusListener(new ExteriorFocusLostAdapter(this));

		rdbAquisicaoParceladaNao.setBackground(new Color(255, 255, 255));
		rdbAquisicaoParceladaNao.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		rdbAquisicaoParceladaNao.setText("N\u00e3o");
		rdbAquisicaoParceladaNao.setValorSelecionadoTrue(Logico.NAO);
		rdbAquisicaoParceladaNao.addFocusListener(new ExteriorFocusLostAdapterAno(this));

		// Places Sim and Não side by side. The trailing container gap may grow up to 32767, taking
		// up any extra width.
		GroupLayout grpAquisicaoParceladaLayout = new GroupLayout(grpAquisicaoParcelada);
		grpAquisicaoParcelada.setLayout(grpAquisicaoParceladaLayout);
		grpAquisicaoParceladaLayout.setHorizontalGroup(
			grpAquisicaoParceladaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(grpAquisicaoParceladaLayout.createSequentialGroup()
				.addComponent(rdbAquisicaoParceladaSim, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(rdbAquisicaoParceladaNao, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
				.addContainerGap(-1, 32767)
			)
		);
		grpAquisicaoParceladaLayout.setVerticalGroup(
			grpAquisicaoParceladaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(grpAquisicaoParceladaLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
				.addComponent(rdbAquisicaoParceladaSim, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
				.addComponent(rdbAquisicaoParceladaNao, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
			)
		);
		rdbAquisicaoParceladaSim.getAccessibleContext().setAccessibleName("Houve no imóvel alienado edificação, ampliação, reforma ou <br>trata-se de imóvel adquirido em partes e em datas diferentes? Sim");
		rdbAquisicaoParceladaNao.getAccessibleContext().setAccessibleName("Houve no imóvel alienado edificação, ampliação, reforma ou <br>trata-se de imóvel adquirido em partes e em datas diferentes? Não");

		jLabel3.setText("<html>Houve no im\u00f3vel alienado edifica\u00e7\u00e3o, amplia\u00e7\u00e3o, reforma ou <br>trata-se de im\u00f3vel adquirido em partes e em datas diferentes? <font color=red>*</font></html>");

		// The slot letters must stay in step with the exibeComponenteA, exibeComponenteB and
		// exibeComponenteC calls in atualizaSubPainelCustoAquisicao.
		flipCustoAquisicao.setComponenteA(subPainelCustoAquisicao);
		flipCustoAquisicao.setComponenteB(subPainelCustoAquisicaoParcelado);
		flipCustoAquisicao.setComponenteC(painelVazio);

		jLabel1.setText("<html>Data de Aquisi\u00e7\u00e3o <font color=red>*</font></html>");

		lblCotacaoDolar.setText("<html>Cota\u00e7\u00e3o da Moeda Estrangeira<br>na Data de Aquisi\u00e7\u00e3o <font color=red>*</font></html>");

		btnMsgHouveReforma.setText("jButtonMensagem1");

		chkResidenteBrasilAplicacaoExterior.setBackground(Color.white);
		chkResidenteBrasilAplicacaoExterior.setText("<html>Contribuinte é Pessoa física residente no País e o bem é aplicação financeira, entidade controlada ou trust no exterior?</html>");
		chkResidenteBrasilAplicacaoExterior.setOpaque(true);
		chkResidenteBrasilAplicacaoExterior.setVerticalAlignment(SwingConstants.TOP);
		// Every user toggle is written straight into the model by the handler below.
		chkResidenteBrasilAplicacaoExterior.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				chkResidenteBrasilAplicacaoExteriorActionPerformed(evt);
			}
		});

		GroupLayout layout = new GroupLayout(this);
		setLayout(layout);
		// The flip panel spans the full width, preferring 700. The date column sits beside the
		// checkbox, followed by the currency field, then the question and radios beside the
		// quotation column.
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addComponent(flipCustoAquisicao, GroupLayout.DEFAULT_SIZE, 700, 32767)
			.addGroup(layout.createSequentialGroup()
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
					.addComponent(edtDataAquisicao, GroupLayout.PREFERRED_SIZE, 123, GroupLayout.PREFERRED_SIZE)
				)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(chkResidenteBrasilAplicacaoExterior, GroupLayout.PREFERRED_SIZE, 480, GroupLayout.PREFERRED_SIZE)
			)
			.addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
			.addComponent(edtMoeda, GroupLayout.PREFERRED_SIZE, 425, GroupLayout.PREFERRED_SIZE)
			.addGroup(layout.createSequentialGroup()
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
					.addGroup(layout.createSequentialGroup()
						.addComponent(grpAquisicaoParcelada, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
						.addGap(18, 18, 18)
						.addComponent(btnMsgHouveReforma, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE)
					)
				)
				.addGap(18, 18, 18)
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addComponent(lblCotacaoDolar, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
					.addComponent(edtCotacaoDolar, GroupLayout.PREFERRED_SIZE, 109, GroupLayout.PREFERRED_SIZE)
				)
			)
		);
		// Top to bottom: date with checkbox, currency, question and quotation labels on one
		// baseline, then the radios and quotation field, and finally the flip panel, which takes
		// the remaining height.
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGroup(layout.createSequentialGroup()
						.addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(edtDataAquisicao, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
					)
					.addGroup(layout.createSequentialGroup()
						.addContainerGap()
						.addComponent(chkResidenteBrasilAplicacaoExterior, GroupLayout.PREFERRED_SIZE, 46, GroupLayout.PREFERRED_SIZE)
					)
				)
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(edtMoeda, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
					.addComponent(lblCotacaoDolar, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
				)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addComponent(grpAquisicaoParcelada, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
					.addComponent(edtCotacaoDolar, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
					.addComponent(btnMsgHouveReforma, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
				)
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(flipCustoAquisicao, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, 32767)
			)
		);

		edtDataAquisicao.getAccessibleContext().setAccessibleName("Data de Aquisi\u00e7\u00e3o");
		edtCotacaoDolar.getAccessibleContext().setAccessibleName("Cota\u00e7\u00e3o da Moeda Estrangeira na Data de Aquisi\u00e7\u00e3o ");
		edtMoeda.getAccessibleContext().setAccessibleName("Moeda Estrangeira");
	}//GEN-END:initComponents

	void grpAquisicaoParceladaAtualizaPainel(GroupPanelEvent evt) {//GEN-FIRST:event_grpAquisicaoParceladaAtualizaPainel
		atualizaSubPainelCustoAquisicao();
	}//GEN-LAST:event_grpAquisicaoParceladaAtualizaPainel

	void rdbAquisicaoParceladaSimFocusLost(FocusEvent evt) {//GEN-FIRST:event_rdbAquisicaoParceladaSimFocusLost
		// Focus moving to the sibling radio stays inside the group, so validation runs only when
		// focus leaves the pair altogether.
		if (evt.getOppositeComponent() != rdbAquisicaoParceladaNao) {
			grpAquisicaoParcelada.chamaValidacao();
		}
	}//GEN-LAST:event_rdbAquisicaoParceladaSimFocusLost

	void rdbAquisicaoParceladaNaoFocusLost(FocusEvent evt) {//GEN-FIRST:event_rdbAquisicaoParceladaNaoFocusLost
		// Mirror of the Sim handler: moving to Sim does not trigger validation.
		if (evt.getOppositeComponent() != rdbAquisicaoParceladaSim) {
			grpAquisicaoParcelada.chamaValidacao();
		}
	}//GEN-LAST:event_rdbAquisicaoParceladaNaoFocusLost

	private void chkResidenteBrasilAplicacaoExteriorActionPerformed(ActionEvent evt) {//GEN-FIRST:event_chkResidenteBrasilAplicacaoExteriorActionPerformed
		// Stores SIM or NAO so the model matches the box.
		// atualizarCheckResidenteBrasilAplicacaoExterior later reads this value when it restores
		// the box.
		if(chkResidenteBrasilAplicacaoExterior.isSelected()) {
			alienacaoBemImovel.getAquisicao().getResidenteBrasilAplicacaoExterior().setConteudo(Logico.SIM);
		} else {
			alienacaoBemImovel.getAquisicao().getResidenteBrasilAplicacaoExterior().setConteudo(Logico.NAO);
		}

		// Same currency rule as atualizarCheckResidenteBrasilAplicacaoExterior. Clearing the box
		// resets the currency to USA and locks the combo.
		if(!chkResidenteBrasilAplicacaoExterior.isSelected()) {
			selecionarDolarAmericano();
		}
		((JComboBox)edtMoeda.getComponenteEditor()).setEnabled(chkResidenteBrasilAplicacaoExterior.isSelected());
	}//GEN-LAST:event_chkResidenteBrasilAplicacaoExteriorActionPerformed

	public JButtonGroupPanel getGrpAquisicaoParcelada() {
		return grpAquisicaoParcelada;
	}

	public void onIndexSelected(int linha) {
		// The instanceof test decides the forwarding. When the empty panel or any panel not
		// implementing IndexCallback is showing, the row index is dropped.
		if (flipCustoAquisicao.getAtivo() != null && flipCustoAquisicao.getAtivo() instanceof IndexCallback) {
			IndexCallback panel = (IndexCallback) flipCustoAquisicao.getAtivo();
			panel.onIndexSelected(linha);
		}
	}

	private void selecionarDolarAmericano() {
		// Linear scan that treats every combo item as an ElementoTabela and compares its first
		// column with "USA". It selects the first match and stops; if no item matches, the current
		// selection is left unchanged.
		for (int i=0; i<((JComboBox)edtMoeda.getComponenteEditor()).getItemCount(); i++) {
			ElementoTabela item = (ElementoTabela) ((JComboBox)edtMoeda.getComponenteEditor()).getItemAt(i);
			if(item.getConteudo(0).equals("USA")) {
				((JComboBox)edtMoeda.getComponenteEditor()).setSelectedIndex(i);
				break;
			}
		}
	}

}
