/*
 * Builds a titled panel with five labelled value fields (ValorAlienacao, CustoCorretagem,
 * ValorLiquidoAlienacao, CustoAquisicao and Resultado1) and attaches each field to the matching
 * value of the ItemDadosPSocietarias passed in. The constructor hands the parent panel to
 * PainelAbaAb and stores the item. It then builds the widgets in initComponents and only
 * afterwards calls iniciarComponentes, which needs both the item and the created fields. The
 * remaining overrides return the fixed tab name, a title looked up in Mensagens and a fixed help
 * topic path.
 */
package br.gov.tordetra.gcap.gui.psocietarias;

import br.gov.tordetra.gcap.gui.abstracao.PainelAbaAb;
import br.gov.tordetra.gcap.gui.bensimoveis.PainelApuracaoGanhoIf;
import br.gov.tordetra.gcap.gui.interfaces.PainelDemonstrativoIf;
import br.gov.tordetra.gcap.negocio.entidades.psocietarias.ItemDadosPSocietarias;
import classes.Mensagens;

import serpro.ppgd.gui.xbeans.JEditValor;

/**
 * Keeps no state beyond the item and its widgets; every value shown comes from psoc.
 */
public class PainelAbaApuracaoGanho extends PainelAbaAb implements PainelApuracaoGanhoIf {

    private static final long serialVersionUID = 1L;
    /**
     * The item whose values the five fields show. It is final and is assigned in the constructor
     * before iniciarComponentes reads it.
     */
    private final ItemDadosPSocietarias psoc;
	
    /**
     * Fixed tab caption that does not depend on the item.
     */
    @Override
    public java.lang.String getNomeAba() {
	return "Apuração do Ganho";
    }

    /**
     * Creates new form PainelAbaApuracaoGanho
     */
    public PainelAbaApuracaoGanho(final PainelDemonstrativoIf pPainelPai, ItemDadosPSocietarias psoc) {
        // PainelAbaAb receives the parent demonstrative panel.
        super(pPainelPai);
        // Must be assigned before iniciarComponentes, which dereferences psoc.
        this.psoc = psoc;
        // Creates the fields that iniciarComponentes fills; swapping these two calls would leave
        // the fields null when they are used.
        initComponents();
        iniciarComponentes();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {
    	
        // All widgets are created before the layout code below refers to them.
        this.jTituloForaPanel1 = new br.gov.tordetra.gcap.gui.componente.JTituloForaPanel();
        this.lbCustoAquisicao = new br.gov.tordetra.gcap.gui.componente.JEditLabel();
        this.edtCustoAquisicao = new JEditValor();
		this.edtResultado1 = new serpro.ppgd.gui.xbeans.JEditValor();
		this.lbResultado1 = new br.gov.tordetra.gcap.gui.componente.JEditLabel();
		this.edtValorAlienacao = new serpro.ppgd.gui.xbeans.JEditValor();
		this.lbValorAlienacao = new br.gov.tordetra.gcap.gui.componente.JEditLabel();
		this.lbCustoCorretagem = new br.gov.tordetra.gcap.gui.componente.JEditLabel();
		this.edtCustoCorretagem = new serpro.ppgd.gui.xbeans.JEditValor();
		this.edtValorLiquidoAlienacao = new serpro.ppgd.gui.xbeans.JEditValor();
		this.lbValorLiquidoAlienacao = new br.gov.tordetra.gcap.gui.componente.JEditLabel();

		this.jTituloForaPanel1.setTitle("Apuração de Ganho");

		this.lbCustoAquisicao.setText("Custo de Aquisição - (R$) ");
		// Links the label to its edit field. Only this label and lbResultado1 get such a link
		// here.
		this.lbCustoAquisicao.setCampoAssociado(this.edtCustoAquisicao);

		this.lbResultado1.setText("Ganho de Capital  - Resultado 1 - (R$)");
		this.lbResultado1.setCampoAssociado(this.edtResultado1);

		this.lbValorAlienacao.setText("Valor de Alienação - (R$) ");

		this.lbCustoCorretagem.setText("Custo de Corretagem - (R$) ");

		this.lbValorLiquidoAlienacao.setText("Valor Líquido de Alienação - (R$) ");

		// Uses the swing-layout library's GroupLayout on the title panel's content panel, not on
		// the title panel itself.
		final org.jdesktop.layout.GroupLayout jTituloForaPanel1Layout = new org.jdesktop.layout.GroupLayout(
				this.jTituloForaPanel1.getContentPanel());
		this.jTituloForaPanel1.getContentPanel().setLayout(jTituloForaPanel1Layout);
		// Two columns: labels at a fixed 283 pixels, a fixed 68-pixel gap, and fields at a fixed
		// 156 pixels. A trailing gap of at least 115 absorbs extra width, so the preferred width
		// is 283+68+156+115 = 622.
		jTituloForaPanel1Layout.setHorizontalGroup(jTituloForaPanel1Layout.createParallelGroup(
				org.jdesktop.layout.GroupLayout.LEADING).add(
				jTituloForaPanel1Layout.createSequentialGroup().add(
						jTituloForaPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(
								this.lbValorAlienacao, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 283,
								org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
								.add(this.lbCustoCorretagem, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 283,
										org.jdesktop.layout.GroupLayout.PREFERRED_SIZE).add(this.lbValorLiquidoAlienacao,
										org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 283,
										org.jdesktop.layout.GroupLayout.PREFERRED_SIZE).add(
										this.lbCustoAquisicao, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 283,
										org.jdesktop.layout.GroupLayout.PREFERRED_SIZE).add(this.lbResultado1,
										org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 283,
										org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)).add(68, 68,
								68).add(
								jTituloForaPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(
										this.edtResultado1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 156,
										org.jdesktop.layout.GroupLayout.PREFERRED_SIZE).add(this.edtCustoAquisicao,
										org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 156,
										org.jdesktop.layout.GroupLayout.PREFERRED_SIZE).add(
										this.edtValorLiquidoAlienacao, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
										156, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE).add(
										this.edtCustoCorretagem, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 156,
										org.jdesktop.layout.GroupLayout.PREFERRED_SIZE).add(this.edtValorAlienacao,
										org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 156,
										org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)).addContainerGap(115,
								Short.MAX_VALUE)));
		// Rows run ValorAlienacao, CustoCorretagem, ValorLiquidoAlienacao, CustoAquisicao,
		// Resultado1. Each label is 20 pixels high and its field sits 2 or 3 pixels lower. The top
		// gap and the gaps between the first three rows stretch, while the last rows have fixed
		// 3-pixel gaps and a fixed 65-pixel bottom gap, so extra height spreads only over the
		// upper part.
		jTituloForaPanel1Layout.setVerticalGroup(jTituloForaPanel1Layout.createParallelGroup(
				org.jdesktop.layout.GroupLayout.LEADING).add(
				org.jdesktop.layout.GroupLayout.TRAILING,
				jTituloForaPanel1Layout
						.createSequentialGroup()
						.addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.add(
								jTituloForaPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(
										this.lbValorAlienacao, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20,
										org.jdesktop.layout.GroupLayout.PREFERRED_SIZE).add(
										jTituloForaPanel1Layout.createSequentialGroup().add(2, 2, 2).add(
												this.edtValorAlienacao, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
												org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
												org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))).addPreferredGap(
								org.jdesktop.layout.LayoutStyle.RELATED, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
								Short.MAX_VALUE).add(
								jTituloForaPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(
										this.lbCustoCorretagem, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20,
										org.jdesktop.layout.GroupLayout.PREFERRED_SIZE).add(
										jTituloForaPanel1Layout.createSequentialGroup().add(2, 2, 2).add(
												this.edtCustoCorretagem,
												org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
												org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
												org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))).addPreferredGap(
								org.jdesktop.layout.LayoutStyle.RELATED, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
								Short.MAX_VALUE).add(
								jTituloForaPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(
										this.lbValorLiquidoAlienacao, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
										20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE).add(
										jTituloForaPanel1Layout.createSequentialGroup().add(2, 2, 2).add(
												this.edtValorLiquidoAlienacao,
												org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
												org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
												org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))).add(3, 3, 3).add(
								jTituloForaPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(
										this.lbCustoAquisicao, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20,
										org.jdesktop.layout.GroupLayout.PREFERRED_SIZE).add(
										jTituloForaPanel1Layout.createSequentialGroup().add(3, 3, 3).add(
												this.edtCustoAquisicao,
												org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
												org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
												org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))).add(3, 3, 3).add(
								jTituloForaPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(
										this.lbResultado1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20,
										org.jdesktop.layout.GroupLayout.PREFERRED_SIZE).add(
										jTituloForaPanel1Layout.createSequentialGroup().add(3, 3, 3).add(
												this.edtResultado1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
												org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
												org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))).add(65, 65, 65)));

		// Accessible names are set here only for the acquisition-cost and Resultado 1 fields.
		this.edtCustoAquisicao.getAccessibleContext().setAccessibleName("Custo de Aquisição");
		this.edtResultado1.getAccessibleContext().setAccessibleName("Ganho de Capital  Resultado 1");

		// The titled panel fills the width between container gaps, with a preferred width of 654.
		// Its height is fixed at 263, followed by a bottom gap of 24 that may grow.
		final org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(
				layout.createSequentialGroup().addContainerGap().add(this.jTituloForaPanel1,
						org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 654, Short.MAX_VALUE).addContainerGap()));
		layout.setVerticalGroup(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(
				layout.createSequentialGroup().addContainerGap().add(this.jTituloForaPanel1,
						org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 263,
						org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
						.addContainerGap(24, Short.MAX_VALUE)));
    }

    /**
     * The title text is looked up by key in Mensagens rather than written inline like the tab
     * name.
     */
    @Override
    public String getTituloPainel() {
        return Mensagens.getMensagem("TituloParticipacoesSocietarias");
    }
    
    /**
     * Returns a fixed help topic path for this tab.
     */
    @Override
    public String getHelpID() {
	return "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Participação Societária/Apuração do Ganho de Capital";
    }        

    /**
     * Attaches each field to a value from psoc through setInformacao. ValorAlienacao and
     * CustoCorretagem come from the getters named ReadOnly, the other three from plain getters.
     * Called from the constructor after initComponents.
     */
    @Override
    protected void iniciarComponentes() {
    	
        this.edtValorAlienacao.setInformacao(psoc.getValorAlienacaoReadOnly());
        this.edtCustoCorretagem.setInformacao(psoc.getCustoCorretagemReadOnly());
        
        this.edtValorLiquidoAlienacao.setInformacao(psoc.getValorLiquidoAlienacao());
        this.edtCustoAquisicao.setInformacao(psoc.getCustoAquisicao());
        this.edtResultado1.setInformacao(psoc.getResultado1());
       
    }
    
    /** Variables declaration */
    private br.gov.tordetra.gcap.gui.componente.JTituloForaPanel jTituloForaPanel1;
    /**
     * Widgets built in initComponents; each lb label is paired with the edt field of the same
     * suffix.
     */
    private br.gov.tordetra.gcap.gui.componente.JEditLabel lbCustoAquisicao;
    private JEditValor edtCustoAquisicao;
	private serpro.ppgd.gui.xbeans.JEditValor edtResultado1;
	private br.gov.tordetra.gcap.gui.componente.JEditLabel lbResultado1;
	private serpro.ppgd.gui.xbeans.JEditValor edtValorAlienacao;
	private br.gov.tordetra.gcap.gui.componente.JEditLabel lbValorAlienacao;
	private br.gov.tordetra.gcap.gui.componente.JEditLabel lbCustoCorretagem;
	private serpro.ppgd.gui.xbeans.JEditValor edtCustoCorretagem;
	private serpro.ppgd.gui.xbeans.JEditValor edtValorLiquidoAlienacao;
	private br.gov.tordetra.gcap.gui.componente.JEditLabel lbValorLiquidoAlienacao;

	// End of variables declaration
}
