/*
 * Builds a Swing panel that edits the foreign-currency figures of a property sale: the exchange
 * rate, the sale value, the brokerage cost and up to three acquisition costs of the torna. The
 * constructor creates and lays out the components, marks the two real-valued model fields
 * read-only, binds each JEditValor to a value of the sale or of the property's acquisition, and
 * then registers an observer on the natureza. Each time the natureza changes, that observer calls
 * exibirTorna again. Visibility depends on the natureza and on the acquisition's origem dos
 * rendimentos, and is set only by exibirValoresReal and exibirTorna. The constructor calls
 * neither, so a caller must run both once for the panel's initial state.
 */
package br.gov.tordetra.gcap.gui.bensimoveis.operacao;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.entidades.aquisicao.Aquisicao;

import java.awt.Color;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import serpro.ppgd.gui.xbeans.JEditValor;
import serpro.ppgd.negocio.Observador;

public class PainelOperacaoExterior extends JPanel {

	private static final long serialVersionUID = 1L;
	/**
	 * The sale being edited. The anonymous observer added in the constructor captures this panel,
	 * so the panel stays reachable for as long as the natureza object keeps that observer.
	 */
	private AlienacaoBemImovel alienacaoBemImovel;
	private JEditValor edtCotacaoDolar;
	private JEditValor edtCustoAquisicaoTornaOrigemMEDolar;
	private JEditValor edtCustoAquisicaoTornaOrigemMNDolar;
	private JEditValor edtCustoAquisicaoTornaOrigemMNReal;
	private JEditValor edtCustoCorretagemDolar;
	private JEditValor edtCustoCorretagemReal;
	private JEditValor edtValorAlienacaoDolar;
	private JEditValor edtValorAlienacaoReal;
	/**
	 * Labels edtCustoCorretagemDolar; the layout places the two together in one column.
	 */
	private JLabel jLabel6;
	private JLabel lblCotacaoDolar;
	private JLabel lblCustoAquisicaoTornaOrigemMEDolar;
	private JLabel lblCustoAquisicaoTornaOrigemMNDolar;
	private JLabel lblCustoAquisicaoTornaOrigemMNReal;
	private JLabel lblCustoCorretagemReal;
	private JLabel lblValorAlienacaoDolar;
	private JLabel lblValorAlienacaoReal;

	/**
	 * A null argument fails with a NullPointerException in setarReadOnly, because that method
	 * dereferences the model directly.
	 */
	public PainelOperacaoExterior(AlienacaoBemImovel alienacaoBemImovel)
	{
		this.alienacaoBemImovel = alienacaoBemImovel;
		// Must run before associarInformacao: the editor fields stay null until initComponents
		// creates them, and setInformacao would be called on null.
		initComponents();
		// The read-only flag is set on the model values themselves, not on the editors.
		setarReadOnly();
		associarInformacao();

		// Atualiza os campos de torna sempre que a natureza da operacao mudar
		alienacaoBemImovel.getNatureza().addObservador(new Observador() {
			
			// The arguments are ignored. Every notification recomputes everything from the model's
			// current state, so repeated or out-of-order notifications give the same result.
			@Override
			public void notifica(Object observado, String nomePropriedade, Object valorAntigo, Object valorNovo)
			{
				exibirTorna();
			}
		});
	}

	/**
	 * Binds each editor to exactly one model value. The three torna cost editors read from
	 * getBemImovel().getAquisicao(), not from the sale itself. A null property or acquisition
	 * therefore fails here, during construction.
	 */
	private void associarInformacao() {
		edtCotacaoDolar.setInformacao(alienacaoBemImovel.getCotacaoDolarDataAlienacao());
		edtValorAlienacaoDolar.setInformacao(alienacaoBemImovel.getValorAlienacaoDolar());
		edtValorAlienacaoReal.setInformacao(alienacaoBemImovel.getValorAlienacaoReal());
		edtCustoCorretagemDolar.setInformacao(alienacaoBemImovel.getValorCorretagemDolar());
		edtCustoCorretagemReal.setInformacao(alienacaoBemImovel.getValorCorretagemReal());
		edtCustoAquisicaoTornaOrigemMNDolar.setInformacao(alienacaoBemImovel.getBemImovel().getAquisicao().getCustoAquisicaoTornaOrigemMNDolar());
		edtCustoAquisicaoTornaOrigemMNReal.setInformacao(alienacaoBemImovel.getBemImovel().getAquisicao().getCustoAquisicaoTornaOrigemMNReal());
		edtCustoAquisicaoTornaOrigemMEDolar.setInformacao(alienacaoBemImovel.getBemImovel().getAquisicao().getCustoAquisicaoTornaOrigemMEDolar());
	}

	/**
	 * Only the real-valued sale and brokerage amounts are locked; their foreign-currency
	 * counterparts and the exchange rate stay editable.
	 */
	private void setarReadOnly()
	{
		alienacaoBemImovel.getValorAlienacaoReal().setReadOnly(true);
		alienacaoBemImovel.getValorCorretagemReal().setReadOnly(true);
	}

	/**
	 * Shows the real-valued sale and brokerage editors and their labels only when the origem code
	 * equals STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL. The mixed-origin code hides them.
	 * Nothing in this class calls this method, so the caller must run it again whenever the origem
	 * changes.
	 */
	public void exibirValoresReal()
	{
		// Calling equals on the constant means a null naoFormatado() gives false (hidden) rather
		// than an exception.
		boolean visibleMN = Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL.equals(alienacaoBemImovel.getBemImovel().getAquisicao().getOrigemRendimentos().naoFormatado());		

		edtValorAlienacaoReal.setVisible(visibleMN);
		edtCustoCorretagemReal.setVisible(visibleMN);
		lblValorAlienacaoReal.setVisible(visibleMN);
		lblCustoCorretagemReal.setVisible(visibleMN);
	}

	/**
	 * Sets visibility, label text and accessible names for the torna fields. With origem
	 * MOEDA_NACIONAL_E_ESTRANGEIRA and the torna natureza, all three cost editors appear with
	 * longer labels. With origem MOEDA_NACIONAL and the torna natureza, only the two MN editors
	 * appear. With any other natureza, all three stay hidden and the sale labels read "Valor de
	 * alienação". It is safe to call repeatedly.
	 */
	public void exibirTorna()
	{
		boolean visibleMN = false;
		boolean visibleAM = false;
		boolean visibleME = false;
		
		// At this point visibleMN means only that the origem is MOEDA_NACIONAL; the next lines
		// widen it to include the mixed origin and gate it on torna.
		visibleMN = Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL.equals(alienacaoBemImovel.getBemImovel().getAquisicao().getOrigemRendimentos().naoFormatado());
		
		// String.valueOf turns the constant into text so it can be compared with the string from
		// naoFormatado(). Any other natureza, or a null one, gives false.
		boolean torna = String.valueOf(AlienacaoBemImovel.CODIGO_NATUREZA_PERMURTA_COM_RECEBIMENTO_DE_TORNA).equals(alienacaoBemImovel.getNatureza().naoFormatado());
		visibleAM = Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA.equals(alienacaoBemImovel.getBemImovel().getAquisicao().getOrigemRendimentos().naoFormatado());
		// The MN pair is shown for the national or the mixed origin, but only under the torna
		// natureza.
		visibleMN = (visibleMN||visibleAM) && torna;

		// The ME editor mirrors this rule for the foreign origin: shown for the foreign or the
		// mixed origin, again only under the torna natureza.
		visibleME = (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_ESTRANGEIRA.equals(alienacaoBemImovel.getBemImovel().getAquisicao().getOrigemRendimentos().naoFormatado())||visibleAM) && torna;

		edtCustoAquisicaoTornaOrigemMNDolar.setVisible( visibleMN );
		lblCustoAquisicaoTornaOrigemMNDolar.setVisible( visibleMN );

		edtCustoAquisicaoTornaOrigemMNReal.setVisible( visibleMN );
		lblCustoAquisicaoTornaOrigemMNReal.setVisible( visibleMN );

		edtCustoAquisicaoTornaOrigemMEDolar.setVisible( visibleME );
		lblCustoAquisicaoTornaOrigemMEDolar.setVisible( visibleME );

		// Both sale-value fields are reused for the torna amount. Only their label and accessible
		// name change, so the bound model values stay the same in either case.
		if(torna)
		{
			lblValorAlienacaoDolar.setText("<html>Valor da torna - (XX$) <font color=red>*</font></html>");
			edtValorAlienacaoDolar.getAccessibleContext().setAccessibleName("Valor da torna em dólar");
			lblValorAlienacaoReal.setText("<html>Valor da torna - (R$) <font color=red>*</font></html>");
			edtValorAlienacaoReal.getAccessibleContext().setAccessibleName("Valor da torna em real");
		}
		else
		{
			lblValorAlienacaoDolar.setText("<html>Valor de alienação - (XX$) <font color=red>*</font></html>");
			edtValorAlienacaoDolar.getAccessibleContext().setAccessibleName("Valor de alienação em dólar");
			lblValorAlienacaoReal.setText("<html>Valor de alienação - (R$) <font color=red>*</font></html>");
			edtValorAlienacaoReal.getAccessibleContext().setAccessibleName("Valor de alienação em real");
		}

		// In the mixed case both the MN and the ME cost editors are visible at once, so each label
		// gets a subtitle naming its origin of funds. The accessible names carry the same
		// distinction.
		if(visibleAM)
		{
			lblCustoAquisicaoTornaOrigemMNDolar.setText("<html>Custo de aquisição da torna - (XX$)<br>" +
			"<font style=\"font-size: 90%\">Origem dos rendimentos em <br>moeda nacional</font></html>");
			edtCustoAquisicaoTornaOrigemMNDolar.getAccessibleContext().setAccessibleName("Custo de aquisição da torna em dólar Origem dos rendimentos em moeda nacional");

			lblCustoAquisicaoTornaOrigemMNReal.setText("<html>Custo de aquisição da torna - (R$)<br>" +
			"<font style=\"font-size: 90%\">Origem dos rendimentos em <br>moeda nacional</font></html>");
			edtCustoAquisicaoTornaOrigemMNReal.getAccessibleContext().setAccessibleName("Custo de aquisição da torna em real Origem dos rendimentos em moeda nacional");

			lblCustoAquisicaoTornaOrigemMEDolar.setText("<html>Custo de aquisição da torna - (US$)<br>" +
			"<font style=\"font-size: 90%\">Origem dos rendimentos em <br>moeda estrangeira</font></html>");
			edtCustoAquisicaoTornaOrigemMEDolar.getAccessibleContext().setAccessibleName("Custo de aquisição da torna em dólar Origem dos rendimentos em moeda estrangeira");
		}
		else
		{
			// These plain texts replace the ones from initComponents and drop the red asterisk
			// those texts carried.
			lblCustoAquisicaoTornaOrigemMNDolar.setText("<html>Custo de aquisição da torna - (XX$)</html>");
			edtCustoAquisicaoTornaOrigemMNDolar.getAccessibleContext().setAccessibleName("Custo de aquisição da torna em dólar");

			lblCustoAquisicaoTornaOrigemMNReal.setText("<html>Custo de aquisição da torna - (R$)</html>");
			edtCustoAquisicaoTornaOrigemMNReal.getAccessibleContext().setAccessibleName("Custo de aquisição da torna em real");

			lblCustoAquisicaoTornaOrigemMEDolar.setText("<html>Custo de aquisição da torna - (US$)</html>");
			edtCustoAquisicaoTornaOrigemMEDolar.getAccessibleContext().setAccessibleName("Custo de aquisição da torna em dólar");
		}

	}
	
	/**
	 * Exposes the inner focus component of the foreign-currency sale value editor, for example so
	 * a caller can move focus to it. The cast throws ClassCastException if that component is not a
	 * JTextField.
	 */
	public JTextField getCampoValor()
	{
		return (JTextField) edtValorAlienacaoDolar.getComponenteFoco();
	}

	/**
	 * Creates every label and editor, sets the initial texts, and arranges the components with a
	 * GroupLayout. Many of these texts and accessible names are replaced later by exibirTorna.
	 */
	private void initComponents()
	{
		lblCotacaoDolar = new JLabel();
		lblValorAlienacaoDolar = new JLabel();
		edtValorAlienacaoDolar = new JEditValor();
		jLabel6 = new JLabel();
		edtCustoCorretagemDolar = new JEditValor();
		edtCustoCorretagemReal = new JEditValor();
		lblCustoCorretagemReal = new JLabel();
		edtValorAlienacaoReal = new JEditValor();
		lblValorAlienacaoReal = new JLabel();
		edtCotacaoDolar = new JEditValor();
		lblCustoAquisicaoTornaOrigemMEDolar = new JLabel();
		edtCustoAquisicaoTornaOrigemMEDolar = new JEditValor();
		lblCustoAquisicaoTornaOrigemMNDolar = new JLabel();
		edtCustoAquisicaoTornaOrigemMNDolar = new JEditValor();
		edtCustoAquisicaoTornaOrigemMNReal = new JEditValor();
		lblCustoAquisicaoTornaOrigemMNReal = new JLabel();

		// White background (RGB 255, 255, 255).
		setBackground(new java.awt.Color(255, 255, 255));
		lblCotacaoDolar.setText("<html>Cotação da Moeda Estrangeira na data de alienação <font color=red>*</font></html>");
		lblValorAlienacaoDolar.setText("<html>Valor de alienação - (XX$) <font color=red>*</font></html>");
		jLabel6.setText("<html>Custo de corretagem - (XX$)</html>");
		lblCustoCorretagemReal.setText("<html>Custo de Corretagem - (R$)</html>");
		lblValorAlienacaoReal.setText("<html>Valor de alienação - (R$) <font color=red>*</font></html>");
		lblCustoAquisicaoTornaOrigemMEDolar.setText("<html>Custo de aquisição da torna - (XX$) <font color=red>*</font></html>");
		lblCustoAquisicaoTornaOrigemMNDolar.setText("<html>Custo de aquisição da torna - (XX$) <font color=red>*</font></html>");
		lblCustoAquisicaoTornaOrigemMNReal.setText("<html>Custo de aquisição da torna - (R$) <font color=red>*</font></html>");
		
		// GroupLayout by default honours component visibility, so editors hidden by exibirTorna or
		// exibirValoresReal take up no space. The remaining rows close up instead of leaving gaps.
		GroupLayout layout = new GroupLayout(this);
		setLayout(layout);
		// Horizontally: the rate label and editor share one row. The ME cost label and editor sit
		// alone at the left. The MN dollar and real pairs sit side by side, 18 px apart. The last
		// row has four columns: sale value in foreign currency, sale value in reais, a 45 px gap,
		// then brokerage in foreign currency and in reais. Editors are 144 px wide, except the
		// rate editor at 146.
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGroup(layout.createSequentialGroup()
						.addComponent(lblCotacaoDolar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addGap(18, 18, 18)
						.addComponent(edtCotacaoDolar, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE))
					.addComponent(edtCustoAquisicaoTornaOrigemMEDolar, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE)
					.addComponent(lblCustoAquisicaoTornaOrigemMEDolar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addGroup(layout.createSequentialGroup()
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
							.addComponent(edtCustoAquisicaoTornaOrigemMNDolar, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE)
							.addComponent(lblCustoAquisicaoTornaOrigemMNDolar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addGap(18, 18, 18)
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
							.addComponent(lblCustoAquisicaoTornaOrigemMNReal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
							.addComponent(edtCustoAquisicaoTornaOrigemMNReal, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE)))
					.addGroup(layout.createSequentialGroup()
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
							.addComponent(lblValorAlienacaoDolar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
							.addComponent(edtValorAlienacaoDolar, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))
						.addGap(18, 18, 18)
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
							.addComponent(edtValorAlienacaoReal, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE)
							.addComponent(lblValorAlienacaoReal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addGap(45, 45, 45)
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
							.addComponent(jLabel6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
							.addComponent(edtCustoCorretagemDolar, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))
						.addGap(18, 18, 18)
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
							.addComponent(lblCustoCorretagemReal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
							.addComponent(edtCustoCorretagemReal, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))))
				.addContainerGap(40, Short.MAX_VALUE))
		);
		// Vertically: the rate row comes first, then an 18 px gap and a block holding the sale and
		// brokerage rows with the MN torna pair below them. The ME torna cost comes last. The
		// brokerage-in-reais editor sits 24 px below its label's top rather than under a preferred
		// gap. The three torna editors have a fixed height of 24.
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(edtCotacaoDolar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addComponent(lblCotacaoDolar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addGap(18, 18, 18)
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGroup(layout.createSequentialGroup()
						.addGap(24, 24, 24)
						.addComponent(edtCustoCorretagemReal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addComponent(lblCustoCorretagemReal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addGroup(layout.createSequentialGroup()
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
							.addGroup(layout.createSequentialGroup()
								.addComponent(lblValorAlienacaoDolar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(edtValorAlienacaoDolar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
							.addGroup(layout.createSequentialGroup()
								.addComponent(lblValorAlienacaoReal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(edtValorAlienacaoReal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
							.addGroup(layout.createSequentialGroup()
								.addComponent(jLabel6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(edtCustoCorretagemDolar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
						.addGap(18, 18, 18)
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
							.addGroup(layout.createSequentialGroup()
								.addComponent(lblCustoAquisicaoTornaOrigemMNDolar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(edtCustoAquisicaoTornaOrigemMNDolar, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE))
							.addGroup(layout.createSequentialGroup()
								.addComponent(lblCustoAquisicaoTornaOrigemMNReal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(edtCustoAquisicaoTornaOrigemMNReal, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)))))
				.addGap(18, 18, 18)
				.addComponent(lblCustoAquisicaoTornaOrigemMEDolar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(edtCustoAquisicaoTornaOrigemMEDolar, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE))
		);
		// These accessible names describe the initial state. exibirTorna overwrites those of the
		// two sale-value editors and the three torna cost editors each time it runs.
		edtValorAlienacaoDolar.getAccessibleContext().setAccessibleName("Valor de Alienação em moeda estrangeira");
		edtCustoCorretagemDolar.getAccessibleContext().setAccessibleName("Custo de corretagem em moeda estrangeira");
		edtCustoCorretagemReal.getAccessibleContext().setAccessibleName("Custo de corretagem em reais");
		edtValorAlienacaoReal.getAccessibleContext().setAccessibleName("Valor de Alienação em reais");
		edtCotacaoDolar.getAccessibleContext().setAccessibleName("Cotação da moeda estrangeira na data de alienação");
		edtCustoAquisicaoTornaOrigemMEDolar.getAccessibleContext().setAccessibleName("Custo de aquisição da torna em moeda estrangeira");
		// Starts with the same accessible name as edtCustoAquisicaoTornaOrigemMEDolar; the two
		// differ only after exibirTorna runs for the mixed origin.
		edtCustoAquisicaoTornaOrigemMNDolar.getAccessibleContext().setAccessibleName("Custo de aquisição da torna em moeda estrangeira");
		edtCustoAquisicaoTornaOrigemMNReal.getAccessibleContext().setAccessibleName("Custo de aquisição da torna em reais");
	}
}
