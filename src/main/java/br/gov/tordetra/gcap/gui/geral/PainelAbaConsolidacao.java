/*
 * Builds a tab that lays out nine value fields in four titled sections: tax payable, tax paid,
 * exempt income and income under definitive taxation. The sections sit inside one outer titled
 * panel, and the fields are filled from an ItemDadosConsolidacao. The two-argument constructor
 * keeps the asset record, builds the widgets in initComponents, then copies the record's
 * consolidation values into the fields through atualizaItemDados. The no-argument constructor only
 * builds the widgets and leaves them unfilled. The kept asset record later selects the help path
 * that getHelpID returns, and the title accessors act on the outer panel.
 */
package br.gov.tordetra.gcap.gui.geral;

import br.gov.tordetra.gcap.gui.abstracao.PainelAbaAb;
import br.gov.tordetra.gcap.gui.componente.JEditLabel;
import br.gov.tordetra.gcap.gui.componente.JTituloForaPanel;
import br.gov.tordetra.gcap.gui.componente.JTituloPanel;
import br.gov.tordetra.gcap.gui.interfaces.PainelDemonstrativoIf;
import br.gov.tordetra.gcap.negocio.entidades.bensimoveis.ItemDadosBemImovel;
import br.gov.tordetra.gcap.negocio.entidades.bensmoveis.ItemDadosBemMovel;
import br.gov.tordetra.gcap.negocio.entidades.consolidacao.ItemDadosConsolidacao;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDados;
import br.gov.tordetra.gcap.negocio.entidades.psocietarias.ItemDadosPSocietarias;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.LayoutStyle;

import serpro.ppgd.gui.xbeans.JEditValor;

/**
 * Registered under PainelConsolidacaoIf.NOME_ABA, the same name that getNomeAba reports, so code
 * that looks tabs up by name finds this one as the consolidation tab.
 */
public class PainelAbaConsolidacao extends PainelAbaAb implements PainelConsolidacaoIf {

	private static final long serialVersionUID = 1L;
	public static final String NOME_ABA_SIMPLIFICADA = "Simplificada";
	public static final String NOME_ABA_DETALHADA = "Detalhada";
	/**
	 * Asset record given to the two-argument constructor; it stays null with the no-argument
	 * constructor, and its runtime type decides the help path in getHelpID.
	 */
	private ItemDados bem;
	/**
	 * Last consolidation object passed to atualizaItemDados and returned by getItemDadosCons; it
	 * stays null until that method runs.
	 */
	private ItemDadosConsolidacao itemDadosCons = null;
	private JEditValor jEditDetImpPagarDevidoRefExercicio;
	private JEditValor jEditDetImpPagarDifAnosAnteriores;
	private JEditValor jEditDetImpPagarDifAnosPosteriores;
	private JEditValor jEditDetImpPagarRefExercicio;
	private JEditValor jEditDetImpPagarTotal;
	private JEditValor jEditDetImpPagoTotal;
	private JEditValor jEditDetImpRendaRetidoFonte;
	private JEditValor jEditDetRendIsentosTotal;
	private JEditValor jEditDetRendTribExclusivaTotal;
	private JEditLabel jLabel12;
	private JEditLabel jLabel16;
	private JEditLabel jLabel17;
	private JEditLabel jLabel3;
	private JEditLabel jLabel4;
	private JEditLabel jLabel5;
	private JEditLabel jLabel6;
	private JEditLabel jLabel7;
	private JEditLabel jLabel8;
	private JTituloPanel jPanel3;
	private JTituloPanel jPanel4;
	private JTituloPanel jPanel5;
	private JTituloPanel jPanel6;
	private JTituloForaPanel jTituloForaPanel2;
	
	
	/**
	 * Construtor sem painel pai e sem bem associado
	 */
	public PainelAbaConsolidacao() {
		// Builds the panel without a parent and without an asset record, so bem stays null,
		// getHelpID returns null and no field receives a value.
		super(null);
		this.setName(PainelConsolidacaoIf.NOME_ABA);
		initComponents();
		// Must follow initComponents, because the outer titled panel only exists after it; this
		// replaces the "Consolidação" title set there.
		setTitulo("Consolidação Geral");		
		// Runs after initComponents so this wording replaces the label text assigned there; only
		// this constructor changes it.
		this.jLabel4.setText("Referente às alienações em 2016 (R$)");		
	}


	/**
	 * pBem must be non-null, because its consolidation object is read right after the widgets are
	 * built.
	 */
	public PainelAbaConsolidacao(PainelDemonstrativoIf pPainelPai, ItemDados pBem) {
		super(pPainelPai);
		// Stores the record before the widgets exist, so getHelpID works from the first moment the
		// panel can be shown.
		configuraTitulo(pBem);
		this.setName(PainelConsolidacaoIf.NOME_ABA);
		initComponents();
		// Needs initComponents to have run, because atualizaItemDados writes straight into the
		// value fields and those are null before then.
		atualizaItemDados(pBem.getConsolidacao());
		setTitulo("Consolidação Geral");
	}

	/**
	 * Despite its name, this only stores the asset record; the title itself is set through
	 * setTitulo.
	 */
	private void configuraTitulo(ItemDados pBem) {
		this.bem = pBem;
	}


	@Override
	public boolean isTelaComImpressao() {
		// Always true, so this tab is always reported as a screen that can be printed.
		return true;
	}


	/**
	 * Keeps the given object and passes nine of its values, one per field, to setInformacao. The
	 * argument must be non-null: it is stored first and then dereferenced, so a null fails at the
	 * first getter with the field already overwritten. Each call replaces the previous contents of
	 * all nine fields.
	 */
	public void atualizaItemDados(ItemDadosConsolidacao pItemDadosConsolidacao) {
		this.itemDadosCons = pItemDadosConsolidacao;
		this.jEditDetImpPagarDifAnosAnteriores.setInformacao(itemDadosCons.getImpostoAPagarDiferidoDeAnosAnteriores());
		this.jEditDetImpPagarRefExercicio.setInformacao(itemDadosCons.getImpostoAPagarReferenteAlienacaoExercicio());
		this.jEditDetImpPagarTotal.setInformacao(itemDadosCons.getImpostoAPagarTotal());
		this.jEditDetImpRendaRetidoFonte.setInformacao(itemDadosCons.getIRNaFonte());
		// Shown beside the "Devido em 2016" label (jLabel6) in the tax payable section.
		this.jEditDetImpPagarDevidoRefExercicio.setInformacao(itemDadosCons.getImpostoAPagarDevidoReferenteAoExercicio());
		// Shown beside the "Diferido para anos posteriores" label (jLabel7), the last row of the
		// tax payable section.
		this.jEditDetImpPagarDifAnosPosteriores.setInformacao(itemDadosCons.getImpostoAPagarDiferidoParaAnosPosteriores());
		this.jEditDetImpPagoTotal.setInformacao(itemDadosCons.getImpostoPagoTotal());
		this.jEditDetRendIsentosTotal.setInformacao(itemDadosCons.getRendimentosIsentosNaoTributaveisTotal());
		this.jEditDetRendTribExclusivaTotal.setInformacao(itemDadosCons.getRendimentosSujeitosTributacaoExclusiva());

	}


	/**
	 * Left empty because the widgets are built by initComponents, which both constructors call
	 * directly.
	 */
	@Override
	protected void iniciarComponentes() {
		
	}


	@Override
	public String getNomeAba() {
		// Returns the same constant the constructors pass to setName, so the reported tab name and
		// the component name match.
		return PainelConsolidacaoIf.NOME_ABA;
	}


	@SuppressWarnings("unchecked")
	// <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Creates every widget before any layout is configured, because each GroupLayout below
        // refers to components that must already exist.
        jTituloForaPanel2 = new JTituloForaPanel();
        jPanel3 = new JTituloPanel();
        jLabel3 = new JEditLabel();
        jEditDetImpPagarRefExercicio = new JEditValor();
        jLabel4 = new JEditLabel();
        jEditDetImpPagarDifAnosPosteriores = new JEditValor();
        jLabel5 = new JEditLabel();
        jEditDetImpPagarTotal = new JEditValor();
        jLabel6 = new JEditLabel();
        jEditDetImpPagarDifAnosAnteriores = new JEditValor();
        jLabel7 = new JEditLabel();
        jEditDetImpPagarDevidoRefExercicio = new JEditValor();
        jLabel8 = new JEditLabel();
        jEditDetImpRendaRetidoFonte = new JEditValor();
        jPanel6 = new JTituloPanel();
        jLabel17 = new JEditLabel();
        jEditDetImpPagoTotal = new JEditValor();
        jPanel5 = new JTituloPanel();
        jLabel16 = new JEditLabel();
        jEditDetRendIsentosTotal = new JEditValor();
        jPanel4 = new JTituloPanel();
        jLabel12 = new JEditLabel();
        jEditDetRendTribExclusivaTotal = new JEditValor();

        jTituloForaPanel2.setTitle("Consolidação");

        jPanel3.setTitle("Imposto a Pagar");

        // Each label gets a 1-pixel light-grey line along its bottom edge only (top, left and
        // right widths are 0), drawn as a row separator.
        jLabel3.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
        jLabel3.setText("Diferido de anos anteriores - (R$)");

        jLabel4.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
        jLabel4.setText("Referente à alienação em 2016 - (R$)");

        jLabel5.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
        jLabel5.setText("Total - (R$)");

        jLabel6.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
        jLabel6.setText("Devido em 2016 - (R$)");

        jLabel7.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
        jLabel7.setText("Diferido para anos posteriores - (R$)");

        jLabel8.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
        jLabel8.setText("IR na fonte (Lei 11.033/2004) - (R$)");

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        // Each row places a label that can grow up to 32767 px next to a value field fixed at 134
        // px, with a 10 px gap between them, so extra width goes to the labels. The last two rows
        // share one pair of parallel groups, which keeps the "Devido" and "Diferido para anos
        // posteriores" fields the same width.
        jPanel3Layout.setHorizontalGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel3Layout.createSequentialGroup().addContainerGap().addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, jPanel3Layout.createSequentialGroup().addComponent(jLabel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, 32767).addGap(10, 10, 10).addComponent(jEditDetImpPagarDifAnosAnteriores, GroupLayout.PREFERRED_SIZE, 134, GroupLayout.PREFERRED_SIZE)).addGroup(GroupLayout.Alignment.TRAILING, jPanel3Layout.createSequentialGroup().addComponent(jLabel4, GroupLayout.DEFAULT_SIZE, 436, 32767).addGap(10, 10, 10).addComponent(jEditDetImpPagarRefExercicio, GroupLayout.PREFERRED_SIZE, 134, GroupLayout.PREFERRED_SIZE)).addGroup(GroupLayout.Alignment.TRAILING, jPanel3Layout.createSequentialGroup().addComponent(jLabel5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, 32767).addGap(10, 10, 10).addComponent(jEditDetImpPagarTotal, GroupLayout.PREFERRED_SIZE, 134, GroupLayout.PREFERRED_SIZE)).addGroup(jPanel3Layout.createSequentialGroup().addComponent(jLabel8, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, 32767).addGap(10, 10, 10).addComponent(jEditDetImpRendaRetidoFonte, GroupLayout.PREFERRED_SIZE, 134, GroupLayout.PREFERRED_SIZE)).addGroup(GroupLayout.Alignment.TRAILING, jPanel3Layout.createSequentialGroup().addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(jLabel7, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, 32767).addComponent(jLabel6, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, 32767)).addGap(10, 10, 10).addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(jEditDetImpPagarDifAnosPosteriores, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, 32767).addComponent(jEditDetImpPagarDevidoRefExercicio, GroupLayout.DEFAULT_SIZE, 134, 32767)))).addContainerGap()));
        // Rows stack top to bottom as: deferred from earlier years, current-year sale, total,
        // withheld income tax, due in the year, deferred to later years. The gaps are 7 px or the
        // look-and-feel's related spacing.
        jPanel3Layout.setVerticalGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel3Layout.createSequentialGroup().addContainerGap().addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jEditDetImpPagarDifAnosAnteriores, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGap(7, 7, 7).addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jEditDetImpPagarRefExercicio, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(jLabel4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGap(7, 7, 7).addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jEditDetImpPagarTotal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jEditDetImpRendaRetidoFonte, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(jLabel8, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jEditDetImpPagarDevidoRefExercicio, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(jLabel6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGap(7, 7, 7).addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jEditDetImpPagarDifAnosPosteriores, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(jLabel7, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addContainerGap(GroupLayout.DEFAULT_SIZE, 32767)));

        jPanel6.setTitle("Imposto Pago");

        jLabel17.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
        jLabel17.setText("Total - (R$)");

        GroupLayout jPanel6Layout = new GroupLayout(jPanel6);
        jPanel6.setLayout(jPanel6Layout);
        // The label takes the remaining width, and the paid-total field stays at 134 px on the
        // right.
        jPanel6Layout.setHorizontalGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, jPanel6Layout.createSequentialGroup().addContainerGap().addComponent(jLabel17, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, 32767).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jEditDetImpPagoTotal, GroupLayout.PREFERRED_SIZE, 134, GroupLayout.PREFERRED_SIZE).addContainerGap()));
        // The non-resizable parallel group gives the label and the field the same height in this
        // single-row section.
        jPanel6Layout.setVerticalGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel6Layout.createSequentialGroup().addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false).addComponent(jLabel17, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, 32767).addComponent(jEditDetImpPagoTotal, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, 32767)).addContainerGap(GroupLayout.DEFAULT_SIZE, 32767)));

        jPanel5.setTitle("Rendimentos Isentos e Não Tributáveis");

        jLabel16.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
        jLabel16.setText("Total - (R$)");

        GroupLayout jPanel5Layout = new GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        jPanel5Layout.setHorizontalGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel5Layout.createSequentialGroup().addContainerGap().addComponent(jLabel16, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, 32767).addGap(18, 18, 18).addComponent(jEditDetRendIsentosTotal, GroupLayout.PREFERRED_SIZE, 134, GroupLayout.PREFERRED_SIZE).addContainerGap()));
        // Two vertical sequences run in parallel: the label followed by a fixed 80 px gap, and the
        // field followed by a container gap. The taller of the two sets the height this section
        // asks for.
        jPanel5Layout.setVerticalGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel5Layout.createSequentialGroup().addComponent(jLabel16, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, 32767).addGap(80, 80, 80)).addGroup(jPanel5Layout.createSequentialGroup().addComponent(jEditDetRendIsentosTotal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap()));

        jPanel4.setTitle("Rendimentos Sujeitos a Tributação Definitiva");

        jLabel12.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
        jLabel12.setText("Total - (R$)");

        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, jPanel4Layout.createSequentialGroup().addContainerGap().addComponent(jLabel12, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, 32767).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jEditDetRendTribExclusivaTotal, GroupLayout.PREFERRED_SIZE, 134, GroupLayout.PREFERRED_SIZE).addContainerGap()));
        jPanel4Layout.setVerticalGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel4Layout.createSequentialGroup().addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(jLabel12, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, 32767).addComponent(jEditDetRendTribExclusivaTotal, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addContainerGap()));

        // The layout is attached to the titled panel's content panel rather than to the titled
        // panel itself, so the sections go inside its title frame.
        GroupLayout jTituloForaPanel2Layout = new GroupLayout(jTituloForaPanel2.getContentPanel());
        jTituloForaPanel2.getContentPanel().setLayout(jTituloForaPanel2Layout);
        // The four sections sit in a parallel group that cannot resize independently, so they all
        // take the same width. At least 42 px remain free on the right.
        jTituloForaPanel2Layout.setHorizontalGroup(jTituloForaPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jTituloForaPanel2Layout.createSequentialGroup().addGroup(jTituloForaPanel2Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false).addComponent(jPanel6, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, 32767).addComponent(jPanel3, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, 32767).addComponent(jPanel5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, 32767).addComponent(jPanel4, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, 32767)).addContainerGap(42, 32767)));
        // Stacks the tax payable, tax paid, exempt income and definitive taxation sections in that
        // order. The middle two are preferred at 50 and 51 px high, with the look-and-feel's
        // unrelated spacing between sections.
        jTituloForaPanel2Layout.setVerticalGroup(jTituloForaPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jTituloForaPanel2Layout.createSequentialGroup().addComponent(jPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(jPanel6, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(jPanel5, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(jPanel4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap(GroupLayout.DEFAULT_SIZE, 32767)));

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The outer titled panel fills this tab with a preferred width of 688 px and a preferred
        // height of 459 px (next line), plus container gaps on each side.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addComponent(jTituloForaPanel2, GroupLayout.DEFAULT_SIZE, 688, 32767).addContainerGap()));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addComponent(jTituloForaPanel2, GroupLayout.DEFAULT_SIZE, 459, 32767).addContainerGap()));
    }// </editor-fold>//GEN-END:initComponents

    
    /**
     * Returns null if the panel came from the no-argument constructor and atualizaItemDados was
     * never called.
     */
    public ItemDadosConsolidacao getItemDadosCons() {
		return itemDadosCons;
	}

	
    @Override
    public String getHelpID() {
		String retorno = null;
		// instanceof is false for null, so a panel without an asset record, or with a record of
		// any other type, gets a null help ID.
		if(this.bem instanceof ItemDadosPSocietarias)
			retorno = "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Participação "
						+ "Societária/Consolidação";
		else if(this.bem instanceof ItemDadosBemMovel)
			retorno = "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito"
						+ " - Bem Móvel/Consolidação";
		else if(this.bem instanceof ItemDadosBemImovel)
			retorno = "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito"
						+ " - Bem Imóvel/Consolidação";
		
		return retorno;
	}
    
    public String getTitulo() {
    	// Reads the outer titled panel, so this is only valid after initComponents has created it.
    	return this.jTituloForaPanel2.getTitle();
    }
    
    
    public void setTitulo(String  titulo) {
    	this.jTituloForaPanel2.setTitle(titulo);
    }

}
