/*
 * A panel for a movable asset abroad: it binds the specification, acquisition date, currency,
 * currency rate and income-origin fields to the asset and switches a flip component among three
 * acquisition sub-panels and an empty one. The origin combo's selected position chooses which card
 * is shown. The constructor needs a fixed order: create the sub-panels, build the components that
 * install them into the flip, bind, refresh, then add listeners. The residence checkbox drives the
 * currency combo: while it is unchecked the combo is forced to the "USA" entry and disabled.
 * tratarMudancaNatureza hides the acquisition block and clears its values for one nature code.
 */
package br.gov.tordetra.gcap.gui.bensmoveis.identificacao;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBem;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemMovel;
import br.gov.tordetra.gcap.entidades.aquisicao.Aquisicao;
import br.gov.tordetra.gcap.gui.Screen;
import br.gov.tordetra.gcap.gui.PainelVazio;
import br.gov.tordetra.gcap.gui.bensmoveis.aquisicao.PainelAquisicaoMoedaEstrangeira;
import br.gov.tordetra.gcap.gui.bensmoveis.aquisicao.PainelAquisicaoMoedaNacional;
import br.gov.tordetra.gcap.gui.bensmoveis.aquisicao.PainelIAquisicaoAmbasMoedas;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import serpro.ppgd.gui.xbeans.JEditAlfa;
import serpro.ppgd.gui.xbeans.JEditCodigo;
import serpro.ppgd.gui.xbeans.JEditData;
import serpro.ppgd.gui.xbeans.JEditValor;
import serpro.ppgd.gui.xbeans.JFlipComponentes;
import serpro.ppgd.gui.xbeans.autocomplete.JAutoCompleteEditCodigo;
import serpro.ppgd.negocio.ElementoTabela;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.Logico;

public class PainelIdentificacaoExterior extends JPanel {
	/**
	 * The model all fields are bound to; criarSubPanels passes this same object to each of the
	 * three acquisition sub-panels.
	 */
	AlienacaoBemMovel alienacaoBemMovel;
	private PainelAquisicaoMoedaNacional painelAquisicaoMoedaNacional;
	private PainelAquisicaoMoedaEstrangeira painelAquisicaoMoedaEstrangeira;
	private PainelIAquisicaoAmbasMoedas painelAquisicaoAmbasMoedas;
	private Screen painelPai;
	private PainelVazio painelVazio;
	private JCheckBox chkResidenteBrasilAplicacaoExterior;
	private JEditValor edtCotacaoDolar;
	private JEditData edtDataAquisicao;
	private JEditAlfa edtEspecificacao;
	/**
	 * Its editor component is a JComboBox whose selected position, plus one, is read as the origin
	 * code in atualizaSubPainelOrigemRendimentos.
	 */
	JEditCodigo comboOrigemRendimentos;
	private JAutoCompleteEditCodigo edtMoeda;
	/**
	 * Card A is the national-currency panel, B the foreign-currency panel, C the both-currencies
	 * panel and D the empty panel, matching the branch order of
	 * atualizaSubPainelOrigemRendimentos.
	 */
	private JFlipComponentes flipOrigemRendimentos;
	private JLabel jLabel1;
	private JLabel jLabel2;
	private JLabel jLabel3;
	private JPanel jPanel2;
	private JLabel lblCotacaoDolar;
	private JLabel lblOrigemRendimentos;
	private JPanel pnlAquisicao;

	/** Construtor PainelIdentificacaoExterior */
	public PainelIdentificacaoExterior(Screen painelPai, AlienacaoBemMovel alienacaoBemMovel) {
		this.painelPai = painelPai;
		this.alienacaoBemMovel = alienacaoBemMovel;

		// Must come before initComponents, which hands these four panels to the flip; run later,
		// the flip would receive null cards.
		criarSubPanels();

		initComponents();
		associarInformacao();
		atualizaSubPainelOrigemRendimentos();
		// Registered after the first binding: a choice on the combo writes the origin into the
		// model and shows its sub-panel.
		((JComboBox) comboOrigemRendimentos.getComponenteEditor()).addItemListener(new OrigemRendimentosItemListener(this, alienacaoBemMovel, painelPai));
		// Added last, so none of the construction steps above reach the focus listener.
		adicionarEventoAtualizarSubtitulo();
	}

	/**
	 * When the nature equals the credit-interest code, it hides the acquisition block and clears
	 * the date and all five cost values, then resets the origin to national, so no hidden values
	 * remain. Any other nature only shows the block again; cleared values are not restored.
	 */
	public void tratarMudancaNatureza() {
		// String.valueOf turns the constant into text, so it can be compared with the nature's
		// unformatted content.
		if (String.valueOf(AlienacaoBem.CODIGO_NATUREZA_CREDITO_JUROS_APLICACAO_FINANCEIRA).equals(alienacaoBemMovel.getNatureza().naoFormatado())) {
			pnlAquisicao.setVisible(false);
			alienacaoBemMovel.getAquisicao().getDataAquisicao().clear();
			alienacaoBemMovel.getAquisicao().getCustoAquisicao().clear();
			alienacaoBemMovel.getAquisicao().getCustoAquisicaoOrigemMEDolar().clear();
			alienacaoBemMovel.getAquisicao().getCustoAquisicaoOrigemNacionalDolar().clear();
			alienacaoBemMovel.getAquisicao().getCustoAquisicaoOrigemNacionalReal().clear();
			alienacaoBemMovel.getAquisicao().getCustoAquisicaoTotalDolar().clear();
			alienacaoBemMovel.getAquisicao().getOrigemRendimentos().setConteudo(Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL);
		}
		else {
			pnlAquisicao.setVisible(true);
		}
	}

	/**
	 * The cast assumes the specification field's focus component is a JTextField; any other type
	 * throws ClassCastException.
	 */
	private void adicionarEventoAtualizarSubtitulo() {
		((JTextField)edtEspecificacao.getComponenteFoco()).addFocusListener(new EspecificacaoFocusListener(this));
	}
		
	/**
	 * The label and the field are toggled together, so neither is ever shown without the other.
	 */
	private void setVisibilidadeCotacaoDolar(boolean bol) {
		lblCotacaoDolar.setVisible(bol);
		edtCotacaoDolar.setVisible(bol);
	}

	/**
	 * Each sub-panel is built once with the shared model; switching origins only flips between
	 * these instances and never recreates them.
	 */
	private void criarSubPanels() {
		painelAquisicaoMoedaNacional = new PainelAquisicaoMoedaNacional(alienacaoBemMovel);
		painelAquisicaoMoedaEstrangeira = new PainelAquisicaoMoedaEstrangeira(alienacaoBemMovel);
		painelAquisicaoAmbasMoedas = new PainelIAquisicaoAmbasMoedas(alienacaoBemMovel);
		painelVazio = new PainelVazio();
	}

	/**
	 * Adiciona e recupera os beans de seus respectivos campos e demais configurações
	 */
	public void associarInformacao() {
		// The origin combo is bound last, and the refresh at the end reads the combo's position,
		// which matches the model only once the combo is bound.
		edtEspecificacao.setInformacao((Informacao) alienacaoBemMovel.getBemMovel().getEspecificacao());
		edtDataAquisicao.setInformacao((Informacao) alienacaoBemMovel.getBemMovel().getAquisicao().getDataAquisicao());
		edtMoeda.setInformacao((Informacao) alienacaoBemMovel.getBemMovel().getAquisicao().getMoedaEstrangeira());
		edtCotacaoDolar.setInformacao(alienacaoBemMovel.getBemMovel().getAquisicao().getCotacaoDolarDataAquisicao());
		comboOrigemRendimentos.setInformacao(alienacaoBemMovel.getBemMovel().getAquisicao().getOrigemRendimentos());

		atualizaSubPainelOrigemRendimentos();
	}

	/** Shows the sub-panel of the origin chosen on the combo. */
	void atualizarCampos() {
		atualizaSubPainelOrigemRendimentos();
	}

	private void atualizaSubPainelOrigemRendimentos() {
		// The combo lists the origins in code order 1 to 3, so its position plus one is the code;
		// with no choice (-1) it is 0, the empty panel. Bound, the combo shows the model's origin.
		int posicaoComboOrigem = ((JComboBox) comboOrigemRendimentos.getComponenteEditor()).getSelectedIndex() + 1;
		// Example: the second combo entry has index 1, giving code 2, which is the
		// foreign-currency branch if the constants hold 1 to 3 as the comment above states.
		if (posicaoComboOrigem == Aquisicao.CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL) {
			// Every branch except the both-currencies one calls limparPercental on the
			// both-currencies panel.
			painelAquisicaoAmbasMoedas.limparPercental();

			flipOrigemRendimentos.exibeComponenteA();
			// The national panel is rebound each time it is shown, so it reflects the model's
			// current value objects.
			painelAquisicaoMoedaNacional.associarInformacao();
			
			setVisibilidadeCotacaoDolar(true);
		} else if (posicaoComboOrigem == Aquisicao.CODIGO_ORIGEM_RENDIMENTOS_MOEDA_ESTRANGEIRA) {
			painelAquisicaoAmbasMoedas.limparPercental();

			flipOrigemRendimentos.exibeComponenteB();
			painelAquisicaoMoedaEstrangeira.associarInformacao();
			
			// The currency rate is hidden only for foreign origin and for the empty case.
			setVisibilidadeCotacaoDolar(false);
		} else if (posicaoComboOrigem == Aquisicao.CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA) {
			// This is the only branch that writes the origin code into the model. It does so
			// before atualizarPercentualAquisicaoMoeda(true) and the rebinding run.
			alienacaoBemMovel.getBemMovel().getAquisicao().getOrigemRendimentos().setConteudo(Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA);
			painelAquisicaoAmbasMoedas.atualizarPercentualAquisicaoMoeda(true);

			flipOrigemRendimentos.exibeComponenteC();
			painelAquisicaoAmbasMoedas.associarInformacao();

			setVisibilidadeCotacaoDolar(true);
		} else {
			painelAquisicaoAmbasMoedas.limparPercental();

			flipOrigemRendimentos.exibeComponenteD();
			
			setVisibilidadeCotacaoDolar(false);
		}
		
		// Every branch ends by syncing the residence checkbox and the currency combo with the
		// model.
		atualizarCheckResidenteBrasilAplicacaoExterior();
		
	}

	private void atualizarCheckResidenteBrasilAplicacaoExterior() {
		// The box is checked only when the model's unformatted content equals Logico.SIM; any
		// other content, including NAO, leaves it unchecked.
		chkResidenteBrasilAplicacaoExterior.setSelected(alienacaoBemMovel.getAquisicao().getResidenteBrasilAplicacaoExterior().naoFormatado().equals(Logico.SIM));
		if (!chkResidenteBrasilAplicacaoExterior.isSelected()) {
			// While the box is unchecked, every refresh sets the currency back to the "USA" entry
			// and disables the combo, so another currency can be picked only while the box is
			// checked.
			selecionarDolarAmericano();
		}
		((JComboBox) edtMoeda.getComponenteEditor()).setEnabled(chkResidenteBrasilAplicacaoExterior.isSelected());
	}
	private void selecionarDolarAmericano() {
		// Linear scan for the first item whose column 0 is "USA". If no item matches, the current
		// selection is left as it is.
		for (int i = 0; i < ((JComboBox) edtMoeda.getComponenteEditor()).getItemCount(); i++) {
			// The cast assumes every combo item is an ElementoTabela.
			ElementoTabela item = (ElementoTabela) ((JComboBox) edtMoeda.getComponenteEditor()).getItemAt(i);
			if (item.getConteudo(0).equals("USA")) {
				((JComboBox) edtMoeda.getComponenteEditor()).setSelectedIndex(i);
				break;
			}
		}
	}
	// <editor-fold defaultstate="collapsed" desc="Generated Code">
	private void initComponents() {
		jPanel2 = new javax.swing.JPanel();
		jLabel1 = new javax.swing.JLabel();
		edtEspecificacao = new serpro.ppgd.gui.xbeans.JEditAlfa();
		pnlAquisicao = new javax.swing.JPanel();
		jLabel3 = new javax.swing.JLabel();
		edtDataAquisicao = new serpro.ppgd.gui.xbeans.JEditData();
		flipOrigemRendimentos = new serpro.ppgd.gui.xbeans.JFlipComponentes();
		lblCotacaoDolar = new JLabel();
		edtCotacaoDolar = new serpro.ppgd.gui.xbeans.JEditValor();
		jLabel2 = new javax.swing.JLabel();
		edtMoeda = new serpro.ppgd.gui.xbeans.autocomplete.JAutoCompleteEditCodigo();
		chkResidenteBrasilAplicacaoExterior = new javax.swing.JCheckBox();
		lblOrigemRendimentos = new JLabel();
		comboOrigemRendimentos = new JEditCodigo();

		setBackground(new Color(254, 254, 254));

		jPanel2.setBackground(new Color(255, 255, 255));
		jPanel2.setBorder(BorderFactory.createTitledBorder(null, "Identificação", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new Font("SansSerif", 0, 11), new Color(0, 74, 106)));

		jLabel1.setText("<html>Especificação <font color=red>*</font></html>");

		GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
		jPanel2.setLayout(jPanel2Layout);
		jPanel2Layout.setHorizontalGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel2Layout.createSequentialGroup().addContainerGap().addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(edtEspecificacao, GroupLayout.PREFERRED_SIZE, 517, GroupLayout.PREFERRED_SIZE)).addContainerGap(402, Short.MAX_VALUE)));
		jPanel2Layout.setVerticalGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel2Layout.createSequentialGroup().addContainerGap().addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(edtEspecificacao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		edtEspecificacao.getAccessibleContext().setAccessibleName("Especificação");

		pnlAquisicao.setBackground(new Color(255, 255, 255));
		pnlAquisicao.setBorder(BorderFactory.createTitledBorder(null, "Aquisição", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new Font("SansSerif", 0, 11), new Color(0, 74, 106)));

		jLabel3.setText("<html>Data de Aquisição <font color=red>*</font></html>");

		// The cards are installed in the same A to D order that the origin branches rely on.
		flipOrigemRendimentos.setComponenteA(painelAquisicaoMoedaNacional);
		flipOrigemRendimentos.setComponenteB(painelAquisicaoMoedaEstrangeira);
		flipOrigemRendimentos.setComponenteC(painelAquisicaoAmbasMoedas);
		flipOrigemRendimentos.setComponenteD(painelVazio);
		// The flip container takes no focus itself; focus goes to the controls inside the card it
		// shows.
		flipOrigemRendimentos.setFocusable(false);

		lblCotacaoDolar.setText("<html>Cotação da Moeda Estrangeira na data de aquisição <font color=red>*</font></html>");
		
		jLabel2.setText("<html>Moeda Estrangeira <font color=red>*</font></html>");

		lblOrigemRendimentos.setText("<html>Origem dos Rendimentos <font color=red>*</font></html>");

		chkResidenteBrasilAplicacaoExterior.setBackground(Color.white);
		chkResidenteBrasilAplicacaoExterior.setText("<html>Contribuinte é Pessoa física residente no País e o bem é aplicação financeira, entidade controlada ou trust no exterior?</html>");
		chkResidenteBrasilAplicacaoExterior.setOpaque(true);
		// Routes clicks to chkResidenteBrasilAplicacaoExteriorActionPerformed, which writes the
		// choice into the model.
		chkResidenteBrasilAplicacaoExterior.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				chkResidenteBrasilAplicacaoExteriorActionPerformed(evt);
			}
		});

		GroupLayout pnlAquisicaoLayout = new GroupLayout(pnlAquisicao);
		pnlAquisicao.setLayout(pnlAquisicaoLayout);
		// The flip is the only component here that stretches to the full width; the other controls
		// keep their preferred widths of 517, 365, 131, 139 and 480.
		pnlAquisicaoLayout.setHorizontalGroup(pnlAquisicaoLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(pnlAquisicaoLayout.createSequentialGroup().addContainerGap().addGroup(pnlAquisicaoLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(flipOrigemRendimentos, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(lblOrigemRendimentos, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(comboOrigemRendimentos, GroupLayout.PREFERRED_SIZE, 517, GroupLayout.PREFERRED_SIZE).addGroup(pnlAquisicaoLayout.createSequentialGroup().addGroup(pnlAquisicaoLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(pnlAquisicaoLayout.createSequentialGroup().addGroup(pnlAquisicaoLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(edtMoeda, GroupLayout.PREFERRED_SIZE, 365, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(pnlAquisicaoLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(edtCotacaoDolar, GroupLayout.PREFERRED_SIZE, 131, GroupLayout.PREFERRED_SIZE).addComponent(lblCotacaoDolar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))).addGroup(pnlAquisicaoLayout.createSequentialGroup().addGroup(pnlAquisicaoLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(edtDataAquisicao, GroupLayout.PREFERRED_SIZE, 139, GroupLayout.PREFERRED_SIZE).addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(chkResidenteBrasilAplicacaoExterior, GroupLayout.PREFERRED_SIZE, 480, GroupLayout.PREFERRED_SIZE))).addGap(0, 0, Short.MAX_VALUE))).addContainerGap()));
		pnlAquisicaoLayout.setVerticalGroup(pnlAquisicaoLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(pnlAquisicaoLayout.createSequentialGroup().addGroup(pnlAquisicaoLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(pnlAquisicaoLayout.createSequentialGroup().addContainerGap().addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(edtDataAquisicao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGroup(pnlAquisicaoLayout.createSequentialGroup().addGap(21, 21, 21).addComponent(chkResidenteBrasilAplicacaoExterior, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE))).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(pnlAquisicaoLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(lblCotacaoDolar, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(pnlAquisicaoLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(edtCotacaoDolar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(edtMoeda, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(lblOrigemRendimentos, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(comboOrigemRendimentos, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(flipOrigemRendimentos, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addContainerGap()));
		edtDataAquisicao.getAccessibleContext().setAccessibleName("Data de aquisição");
		// The currency-rate field gets an empty accessible name and a description instead.
		edtCotacaoDolar.getAccessibleContext().setAccessibleName("");
		edtCotacaoDolar.getAccessibleContext().setAccessibleDescription("Cotação do dolar na data de aquisição");

		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(pnlAquisicao, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(pnlAquisicao, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addContainerGap()));
	}// </editor-fold>


	/**
	 * Writes SIM or NAO into the model, then applies the same currency rule as
	 * atualizarCheckResidenteBrasilAplicacaoExterior; any change to that rule has to be made in
	 * both places.
	 */
	private void chkResidenteBrasilAplicacaoExteriorActionPerformed(ActionEvent evt) {
		if (chkResidenteBrasilAplicacaoExterior.isSelected()) {
			alienacaoBemMovel.getAquisicao().getResidenteBrasilAplicacaoExterior().setConteudo(Logico.SIM);
		} else {
			alienacaoBemMovel.getAquisicao().getResidenteBrasilAplicacaoExterior().setConteudo(Logico.NAO);
		}
		// Unchecking forces the "USA" entry immediately, not only on the next refresh.
		if (!chkResidenteBrasilAplicacaoExterior.isSelected()) {
			selecionarDolarAmericano();
		}
		((JComboBox) edtMoeda.getComponenteEditor()).setEnabled(chkResidenteBrasilAplicacaoExterior.isSelected());
	}
}
