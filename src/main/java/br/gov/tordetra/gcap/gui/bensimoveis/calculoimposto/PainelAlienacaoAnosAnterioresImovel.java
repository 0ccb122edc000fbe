/*
 * Shows an "Anos Anteriores" box of four money fields bound to an Alienacao's previous-years
 * amounts: value received, brokerage cost, net value received and value applied to another
 * property. The constructor that takes an Alienacao builds the widgets, marks the net value
 * read-only and binds each field to its information object, so edits go straight into the business
 * object. atualizarVisibilidade then shows or hides the reapplied-value field and its label. That
 * choice depends on the sale year and on the partial-reapplication answer. The alienation is held
 * through a WeakReference, so this panel alone does not keep it reachable.
 */
package br.gov.tordetra.gcap.gui.bensimoveis.calculoimposto;

import br.gov.tordetra.gcap.entidades.alienacao.Alienacao;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.gui.AvisoCampo;

import classes.AnoExercicio;
import classes.ConstantesAplicacao;
import classes.Mensagens;

import java.awt.Color;
import java.awt.Dimension;
import java.lang.ref.WeakReference;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import javax.swing.border.TitledBorder;

import serpro.ppgd.gui.xbeans.JEditValor;

public class PainelAlienacaoAnosAnterioresImovel extends JPanel {

	private static final long serialVersionUID = 1L;
	/**
	 * Left null by the no-argument constructor; only the constructor taking an Alienacao fills it.
	 */
	private WeakReference<Alienacao> alienacaoRef = null;

	public PainelAlienacaoAnosAnterioresImovel() {
		// Builds the widgets without binding them to any business object.
		initComponents();
	}

	public PainelAlienacaoAnosAnterioresImovel(Alienacao alienacao) {
		// initComponents must run first, because the setInformacao calls below use the fields it
		// creates.
		initComponents();
		this.alienacaoRef = new WeakReference<Alienacao>(alienacao);
		// The net value is made read-only in the business object itself, which matches the
		// disabled campoValorLiquido.
		alienacaoRef.get().getValorLiquidoRecebidoAnosAnteriores().setReadOnly(true);

		campoCorretagem.setInformacao(alienacaoRef.get().getCorretagemAnosAnteriores());
		campoValorRecebido.setInformacao(alienacaoRef.get().getValorRecebidoAnosAnteriores());
		campoValorLiquido.setInformacao(alienacaoRef.get().getValorLiquidoRecebidoAnosAnteriores());
		campoValorAplicadoOutroImovel.setInformacao(alienacaoRef.get().getValorAplicadoOutroImovelAnosAnteriores());

	}

	/**
	 * Reads the sale year and the partial-reapplication answer from the bound alienation, so it
	 * reflects their values at the moment of the call.
	 */
	public final void atualizarVisibilidade() {

		// Stays 0 if reading or parsing the sale year throws, because the catch block ignores the
		// exception.
		int ano = 0;

		try {
			ano = Integer.valueOf(alienacaoRef.get().getDataAlienacao().getAno());
		} catch (Exception e) { 	}
		
		// The cast needs the bound alienation to be an AlienacaoBemImovel, although the
		// constructor accepts any Alienacao.
		AlienacaoBemImovel alienacaoImovel = (AlienacaoBemImovel) this.alienacaoRef.get();
		
		// All three conditions must hold: the sale year is not the current year, it is not below
		// ConstantesAplicacao.exercicio, and the answer says the value was only partly reapplied.
		// A sale in the current year hides the field even when the value was partly reapplied.
		if (ano != AnoExercicio.getAnoAtual() && ano >= ConstantesAplicacao.exercicio && alienacaoImovel.getPerguntas().isValorReaplicadoParcialmente() ) {
		// Field and label are toggled together, so a label never shows without its field.
		campoValorAplicadoOutroImovel.setVisible(true);
		lblValorAplicadoOutroImovel.setVisible(true);
		}else{
		campoValorAplicadoOutroImovel.setVisible(false);
		lblValorAplicadoOutroImovel.setVisible(false);	
		}
	}

	/**
	 * Creates the widgets, sets their texts and colors, and lays them out with GroupLayout. The
	 * titled inner panel holds four label-over-field columns in a row, and this panel is filled by
	 * that inner panel.
	 */
	private void initComponents() {
		// Cria os componentes
		painelAnosAnteriores = new JPanel();
		lblValorRecebido = new JLabel();
		lblCorretagem = new JLabel();
		this.campoCorretagem = new JEditValor();
		this.campoValorLiquido = new JEditValor();
		lblValorLiquido = new JLabel();
		this.campoValorRecebido = new JEditValor();
		ajuda = new AvisoCampo();
		lblValorAplicadoOutroImovel = new JLabel();
		campoValorAplicadoOutroImovel = new JEditValor();

		// Componentes
		setOpaque(false);

		painelAnosAnteriores.setBackground(new Color(255, 255, 255));
		painelAnosAnteriores.setBorder(BorderFactory.createTitledBorder(null, "Anos Anteriores", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
				null, new Color(0, 74, 106)));
		painelAnosAnteriores.setName("");
		painelAnosAnteriores.setPreferredSize(new Dimension(1235, 45));

		// The red asterisk in the HTML label marks the value received as required.
		lblValorRecebido.setText("<html>Valor Recebido (R$) <font color=red>*</font></html>");
		lblCorretagem.setText("<html>Custo de Corretagem (R$) </html>");
		// Disabled because the net value is only displayed, never typed.
		this.campoValorLiquido.setEnabled(false);
		lblValorLiquido.setText("<html>Valor Líquido Recebido (R$): </html>");
		// The help icon next to the value-received label shows the wrapped message under key
		// AjudaValorRecebidoAnosAnteriores as its tooltip.
		ajuda.setTooltip(Mensagens.getWrappedMessage("AjudaValorRecebidoAnosAnteriores"));
		lblValorAplicadoOutroImovel.setText("<html>Valor Aplicado Outro Imóvel (R$)</html>");

		GroupLayout jPanel2Layout = new GroupLayout(painelAnosAnteriores);
		painelAnosAnteriores.setLayout(jPanel2Layout);
		jPanel2Layout.setHorizontalGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
				jPanel2Layout.createSequentialGroup().addContainerGap().addGroup(
						jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.campoValorRecebido, GroupLayout.PREFERRED_SIZE, 124,
								GroupLayout.PREFERRED_SIZE).addGroup(
								jPanel2Layout.createSequentialGroup().addComponent(lblValorRecebido, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(ajuda,
										GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))).addGap(44, 44, 44).addGroup(
						jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(lblCorretagem, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
								GroupLayout.PREFERRED_SIZE).addComponent(this.campoCorretagem, GroupLayout.PREFERRED_SIZE, 117, GroupLayout.PREFERRED_SIZE)).addGap(
						51, 51, 51).addGroup(
						jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(lblValorLiquido, GroupLayout.PREFERRED_SIZE,
								GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.campoValorLiquido, GroupLayout.PREFERRED_SIZE, 116,
								GroupLayout.PREFERRED_SIZE)).addGap(60, 60, 60).addGroup(
						jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.campoValorAplicadoOutroImovel,
								GroupLayout.PREFERRED_SIZE, 117, GroupLayout.PREFERRED_SIZE).addComponent(lblValorAplicadoOutroImovel, GroupLayout.PREFERRED_SIZE,
								GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

		// The label row is a non-resizable parallel group because of the false argument, and the
		// fields sit below it aligned on their baselines.
		jPanel2Layout.setVerticalGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
				jPanel2Layout.createSequentialGroup().addGroup(
						jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(ajuda,
								GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(lblValorRecebido)
								.addComponent(lblValorLiquido).addComponent(lblCorretagem).addComponent(lblValorAplicadoOutroImovel, GroupLayout.PREFERRED_SIZE,
										GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(
						jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.campoValorRecebido, GroupLayout.PREFERRED_SIZE,
								GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.campoCorretagem, GroupLayout.DEFAULT_SIZE,
								GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(this.campoValorLiquido, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
								Short.MAX_VALUE).addComponent(this.campoValorAplicadoOutroImovel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
								GroupLayout.PREFERRED_SIZE))));

		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(painelAnosAnteriores, GroupLayout.DEFAULT_SIZE, 948,
				Short.MAX_VALUE));
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(painelAnosAnteriores, GroupLayout.DEFAULT_SIZE, 70,
				Short.MAX_VALUE));

	}
	private JPanel painelAnosAnteriores;
	private JLabel lblCorretagem;
	private JLabel lblValorAplicadoOutroImovel;
	/**
	 * Bound to the brokerage cost of previous years by the Alienacao constructor.
	 */
	private JEditValor campoCorretagem;
	/**
	 * Bound to the read-only net value of previous years.
	 */
	private JEditValor campoValorLiquido;
	private JLabel lblValorLiquido;
	private JEditValor campoValorRecebido;
	private JLabel lblValorRecebido;
	private AvisoCampo ajuda;
	private JEditValor campoValorAplicadoOutroImovel;
	
}
