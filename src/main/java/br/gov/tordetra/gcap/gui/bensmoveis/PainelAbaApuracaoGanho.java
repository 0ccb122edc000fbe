/*
 * Shows the gain-assessment tab of a movable asset: five amount editors, each paired with a label,
 * laid out in two columns inside a titled panel. The two-argument constructor first builds and
 * lays out the widgets in initComponents. It then runs iniciarComponentes, which binds each editor
 * to a value object of the item and sets the panel title. The no-argument constructor builds the
 * widgets only, leaving lBem and tituloPainel null. getNomeAba returns the same text
 * PainelDetalhes uses as this tab's title and in setEnabledAbaPorNome.
 */
package br.gov.tordetra.gcap.gui.bensmoveis;

import br.gov.tordetra.gcap.gui.abstracao.PainelAbaAb;
import br.gov.tordetra.gcap.gui.bensimoveis.PainelApuracaoGanhoIf;
import br.gov.tordetra.gcap.gui.componente.JEditLabel;
import br.gov.tordetra.gcap.gui.componente.JTituloForaPanel;
import br.gov.tordetra.gcap.gui.interfaces.PainelDemonstrativoIf;
import br.gov.tordetra.gcap.negocio.ValorBigDecimal;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDados;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDadosBem;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import serpro.ppgd.gui.xbeans.JEditValor;

public class PainelAbaApuracaoGanho extends PainelAbaAb implements PainelApuracaoGanhoIf { 

	private static final long serialVersionUID = 1L;
	
	/**
	 * The item whose values the editors show; it is declared as ItemDados although the constructor
	 * receives an ItemDadosBem, and it is null when the no-argument constructor is used.
	 */
	private ItemDados lBem;

	/**
	 * Set only by iniciarComponentes, so getTituloPainel returns null for a panel built without an
	 * item.
	 */
	String tituloPainel;
	private JEditValor edtCustoAquisicao;
	private JEditValor edtCustoCorretagem;
	private JEditValor edtResultado1;
	private JEditValor edtValorAlienacao;
	private JEditValor edtValorLiquidoAlienacao;
	private JTituloForaPanel jTituloForaPanel1;
	
	private JEditLabel lbCustoAquisicao;
	private JEditLabel lbCustoCorretagem;
	private JEditLabel lbResultado1;
	private JEditLabel lbValorAlienacao;
	private JEditLabel lbValorLiquidoAlienacao;
	
	public PainelAbaApuracaoGanho() {	
		// There is no parent panel and no item, so iniciarComponentes is not called: its first
		// line reads lBem and would throw NullPointerException.
		super(null);
		setName("Apuração do Ganho");
		initComponents();
	}
	
	/**
	 * pPainelPai goes to the superclass; pItemDadosBem must be non-null because iniciarComponentes
	 * dereferences it.
	 */
	public PainelAbaApuracaoGanho(PainelDemonstrativoIf pPainelPai, ItemDadosBem pItemDadosBem) {
		super(pPainelPai);
		setName("Apuração do Ganho");
		lBem = pItemDadosBem;		
		// initComponents must run first, since iniciarComponentes calls setInformacao on editors
		// it creates.
		initComponents();
		iniciarComponentes();	
	}


	private void initComponents() {
		jTituloForaPanel1 = new JTituloForaPanel();
        lbValorAlienacao = new JEditLabel();
        edtValorAlienacao = new JEditValor();
        lbCustoAquisicao = new JEditLabel();
        edtCustoAquisicao = new JEditValor();
        edtValorLiquidoAlienacao = new JEditValor();
        lbValorLiquidoAlienacao = new JEditLabel();
        lbCustoCorretagem = new JEditLabel();
        edtCustoCorretagem = new JEditValor();
        lbResultado1 = new JEditLabel();
        edtResultado1 = new JEditValor();

        jTituloForaPanel1.setTitle("Apuração do Ganho");

        lbValorAlienacao.setText("Valor Alienação - (R$)");
        // Each label is paired with the editor shown in its row.
        lbValorAlienacao.setCampoAssociado(edtValorAlienacao);

        lbCustoAquisicao.setText("Custo de Aquisição - (R$)");
		lbCustoAquisicao.setCampoAssociado(edtCustoAquisicao);
		
        lbValorLiquidoAlienacao.setText("Valor Líquido de Alienação - (R$)");
		lbValorLiquidoAlienacao.setCampoAssociado(edtValorLiquidoAlienacao);
		
		lbCustoCorretagem.setText("Custo de Corretagem - (R$)");
		lbCustoCorretagem.setCampoAssociado(edtCustoCorretagem);

		lbResultado1.setText("Resultado 1 - (R$)");
		lbResultado1.setCampoAssociado(edtResultado1);

		// The layout is installed on the titled panel's content panel, not on jTituloForaPanel1
		// itself.
		GroupLayout jTituloForaPanel1Layout = new GroupLayout(jTituloForaPanel1.getContentPanel());
		jTituloForaPanel1.getContentPanel().setLayout(jTituloForaPanel1Layout);
		// Horizontally, labels sit in one column at their preferred width, followed by a fixed
		// 41-pixel gap and the editors in a parallel group created with resizable false. All
		// editors have an unbounded maximum, so they share one width, the largest preferred width,
		// which custo de aquisição sets to at least 164. A growable gap with a preferred width of
		// 279 fills the right side.
		jTituloForaPanel1Layout.setHorizontalGroup(
				jTituloForaPanel1Layout.createParallelGroup(GroupLayout.LEADING)
				.add(jTituloForaPanel1Layout.createSequentialGroup()
						.add(jTituloForaPanel1Layout.createParallelGroup(GroupLayout.LEADING)
								.add(lbValorAlienacao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.add(lbCustoCorretagem, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.add(lbValorLiquidoAlienacao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.add(lbCustoAquisicao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.add(lbResultado1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.add(41, 41, 41)
						.add(jTituloForaPanel1Layout.createParallelGroup(GroupLayout.TRAILING, false)
								.add(edtCustoAquisicao, GroupLayout.DEFAULT_SIZE, 164, Short.MAX_VALUE)
								.add(GroupLayout.LEADING, edtValorLiquidoAlienacao, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.add(GroupLayout.LEADING, edtCustoCorretagem, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.add(GroupLayout.LEADING, edtValorAlienacao, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.add(edtResultado1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
						.addContainerGap(279, Short.MAX_VALUE)));
		// Vertically, the rows run Valor Alienação, Custo de Corretagem, Valor Líquido, Custo de
		// Aquisição and Resultado 1, and each label is fixed at 21 pixels. The first two rows form
		// a label column beside an editor column, the later rows are label–editor pairs, and a
		// growable bottom gap has a preferred height of 144.
		jTituloForaPanel1Layout.setVerticalGroup(
				jTituloForaPanel1Layout.createParallelGroup(GroupLayout.LEADING)
				.add(jTituloForaPanel1Layout.createSequentialGroup()
						.add(jTituloForaPanel1Layout.createParallelGroup(GroupLayout.LEADING)
								.add(jTituloForaPanel1Layout.createSequentialGroup()
										.add(lbValorAlienacao, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(LayoutStyle.RELATED)
										.add(lbCustoCorretagem, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE))
								.add(jTituloForaPanel1Layout.createSequentialGroup()
										.add(edtValorAlienacao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(LayoutStyle.RELATED)
										.add(edtCustoCorretagem, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
						.addPreferredGap(LayoutStyle.RELATED)
						.add(jTituloForaPanel1Layout.createParallelGroup(GroupLayout.LEADING)
								.add(lbValorLiquidoAlienacao, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
								.add(edtValorLiquidoAlienacao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.RELATED)
						.add(jTituloForaPanel1Layout.createParallelGroup(GroupLayout.LEADING)
								.add(lbCustoAquisicao, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
								.add(edtCustoAquisicao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.RELATED)
						.add(jTituloForaPanel1Layout.createParallelGroup(GroupLayout.LEADING)
								.add(lbResultado1, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
								.add(edtResultado1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addContainerGap(144, Short.MAX_VALUE)));
		// The accessible name given here matches the visible label "Valor Alienação - (R$)".
		edtValorAlienacao.getAccessibleContext().setAccessibleName("Valor Alienação - (R$)");

		// The outer layout fixes the titled panel at 706 pixels wide, with a container gap on the
		// left and a growable gap on the right; vertically it prefers 325 pixels and may grow.
		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
	    layout.setHorizontalGroup(
	        layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
	        .add(layout.createSequentialGroup()
	            .addContainerGap()
	            .add(jTituloForaPanel1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 706, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE) 
	            .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
	    );
	    layout.setVerticalGroup(
	        layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
	        .add(layout.createSequentialGroup()
	            .addContainerGap()
	            .add(jTituloForaPanel1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 325, Short.MAX_VALUE)
	            .addContainerGap()));
}

	@Override
	public String getTituloPainel(){
		return tituloPainel;
	}
	
	@Override
	public String getNomeAba() {
		// Must equal the tab title passed to addTab in PainelDetalhes, since tabs are enabled and
		// disabled by this name.
		return "Apuração do Ganho";
	}


	@Override
	public String getHelpID() {
		// A fixed, slash-separated help-topic path, the same for every item, which PainelDetalhes
		// reads when this tab is selected.
		return "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Móvel/Apuração do Ganho";
	}
	
	@Override
	protected void iniciarComponentes() {
		// The tax-rate value object is marked read-only on the shared item; no editor in this tab
		// shows it, so the change reaches any other panel bound to that same object.
		ValorBigDecimal percentualAliquota = lBem.getPercentualAliquotaImposto();
		////Codigo e titulo de referencia
		tituloPainel = "Ganho de Capital - Direitos/Bens Móveis";
		
		//// campos ReadOnly
		percentualAliquota.setReadOnly(true);
		
		//// inicializando valores 
		edtValorAlienacao.setInformacao(lBem.getValorAlienacaoReadOnly());
		// Valor alienação, corretagem and custo de aquisição are bound through the item's
		// ReadOnly-named accessors, while valor líquido and resultado 1 use the plain getters;
		// each editor follows the read-only state of the object it is bound to.
		edtCustoCorretagem.setInformacao(lBem.getCustoCorretagemReadOnly());
		edtCustoAquisicao.setInformacao(lBem.getCustoAquisicaoReadOnly());
		edtValorLiquidoAlienacao.setInformacao(lBem.getValorLiquidoAlienacao());
		edtResultado1.setInformacao(lBem.getResultado1());

	}
}
