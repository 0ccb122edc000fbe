/*
 * Builds and drives the tax-calculation tab for an installment sale of a shareholding, bound to
 * one ItemDadosPSocietarias. The two-argument constructor first creates and lays out the Swing
 * widgets, then binds them to the item's Informacao values, then registers observers on two of
 * those values, and then applies the initial visibility rule. After that, each change to the
 * prior-years amount or to the last-installment flag shows or hides the date field for the last
 * installment. The parent demonstrative calls tratarLabelIsencao to show why the tax is zero.
 */
package br.gov.tordetra.gcap.gui.psocietarias;

import br.gov.tordetra.gcap.gui.abstracao.PainelAbaAb;
import br.gov.tordetra.gcap.gui.componente.JButtonDetalhes;
import br.gov.tordetra.gcap.gui.componente.JEditLabel;
import br.gov.tordetra.gcap.gui.componente.JTituloForaPanel;
import br.gov.tordetra.gcap.gui.interfaces.PainelCalculoImpostoIf;
import br.gov.tordetra.gcap.gui.interfaces.PainelDemonstrativoIf;
import br.gov.tordetra.gcap.gui.psocietarias.tabela.TableCalculoImpostoPrazo;
import br.gov.tordetra.gcap.gui.psocietarias.tabela.TableModelCalcImpostoPrazo;
import br.gov.tordetra.gcap.negocio.GCAPFacade;
import br.gov.tordetra.gcap.negocio.ValorBigDecimal;
import br.gov.tordetra.gcap.negocio.entidades.psocietarias.ItemDadosPSocietarias;
import br.gov.tordetra.gcap.negocio.observador.ObservadorTela;
import br.gov.tordetra.gcap.util.AplicacaoPropertiesUtil;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JScrollPane;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import serpro.ppgd.gui.xbeans.JEditData;
import serpro.ppgd.gui.xbeans.JEditLogico;
import serpro.ppgd.gui.xbeans.JEditValor;
import serpro.ppgd.negocio.Informacao;

/**
 * Tab panel for the installment case, reached by the parent through PainelCalculoImpostoIf and
 * PainelAbaAb.
 */
public class PainelAbaCalculoImpostoPrazo extends PainelAbaAb implements PainelCalculoImpostoIf {

	private static final long serialVersionUID = 1L;
	/**
	 * The business item whose values the widgets edit. It stays null when the no-argument
	 * constructor is used.
	 */
	private ItemDadosPSocietarias itemDadosPSocietarias;
	private JButtonDetalhes btnValorRecebidoAnosAnteriores;
	private JEditData edtDataRecebimentoUltimaParcela;
	private JEditLogico edtIndiceRecebimentoUltimaParcela;
	private JEditValor edtValorRecebidoAnosAnteriores;
	private JEditLabel jLabelIsencao;
	private JEditLabel jLabelMensagens;
	private JScrollPane jScrollPane1;
	private JTituloForaPanel jTituloForaPanel1;
	private JEditLabel labelDataVencimentoUltimaParcela;
	private JEditLabel labelRecebimentoUltimaParcela;
	private JEditLabel lblValorRecebidoAnosAnteriores;
	/**
	 * Installment table shown inside jScrollPane1; iniciarComponentes gives its model the same
	 * item as this panel.
	 */
	private TableCalculoImpostoPrazo tableCalcImpostoPrazoNaoSim1;
 
	/**
	 * Only builds the widgets and the layout: no item is bound and no observers are added, so the
	 * methods that read itemDadosPSocietarias need the other constructor.
	 */
	public PainelAbaCalculoImpostoPrazo() {
		super(null);
		this.initComponents();
	}
	
	/**
	 * The call order matters: adicionarObservadores reads the Informacao of two editors, which
	 * only exists after iniciarComponentes has bound them. tratarPerguntaRecebimentoUltimaParcela
	 * runs last, so the date row starts hidden or shown to match the flag already stored in the
	 * item.
	 */
	public PainelAbaCalculoImpostoPrazo(final PainelDemonstrativoIf pPainelPai, ItemDadosPSocietarias pItemDados) {
		super(pPainelPai);
		this.itemDadosPSocietarias = pItemDados;
		this.initComponents();
		this.iniciarComponentes();
		this.adicionarObservadores();
		this.tratarPerguntaRecebimentoUltimaParcela();
	}
	
	/**
	 * Listener that ignores the event details and re-runs the visibility rule on every
	 * notification, whatever value changed.
	 */
	class ObservadorPerguntaUltimaParcela extends ObservadorTela {
        public void notifica(Object origem, String evento, Object valorAntigo,
                Object valorNovo) {
            
            tratarPerguntaRecebimentoUltimaParcela();
        }    
    }
	

	/**
	 * Adds one separate listener instance to each bound value, so editing the prior-years amount
	 * and editing the last-installment flag both re-check the date row.
	 */
	protected void adicionarObservadores() {
        edtValorRecebidoAnosAnteriores.getInformacao().addObservador(new ObservadorPerguntaUltimaParcela());
        edtIndiceRecebimentoUltimaParcela.getInformacao().addObservador(new ObservadorPerguntaUltimaParcela());
    }

    /**
     * Shows the last-installment date row only when the item's flag reads "S". When shown, it also
     * runs the received-total check; it always finishes with tratarPerguntaDesconto.
     */
    private void tratarPerguntaRecebimentoUltimaParcela() {
        
        // Reads the flag from the item rather than from the widget, comparing its formatted
        // content with the literal "S". Any other value, including an empty flag, takes the else
        // branch.
        if("S".equals(this.itemDadosPSocietarias.getFlagRecebimentoUltimaParcela().getConteudoFormatado())) {
            this.edtDataRecebimentoUltimaParcela.setVisible(true);
            this.labelDataVencimentoUltimaParcela.setVisible(true);
            this.verificarTotalRecebidoParcelas();
        } else {
            // Clears the stored date before hiding it, so a date typed earlier does not remain in
            // the item once the answer is no longer "S".
            this.edtDataRecebimentoUltimaParcela.getInformacao().clear();
            this.edtDataRecebimentoUltimaParcela.setVisible(false);
            this.labelDataVencimentoUltimaParcela.setVisible(false);
        }
        this.tratarPerguntaDesconto();
    }
    
    private void tratarPerguntaDesconto() {
        
    }
    
    /**
     * Gets the total received from the GCAPFacade singleton and a calculation copy of the sale
     * value from the item, then compares the two with ehMenorQue.
     */
    protected void verificarTotalRecebidoParcelas() {
        ValorBigDecimal lTotalRecebido = GCAPFacade.getInstancia().calculaValorTotalRecebido(this.itemDadosPSocietarias);
        
        ValorBigDecimal lValorAlienacao = this.itemDadosPSocietarias.getValorAlienacao().obterCloneValorBigDecimalParaCalculo(false);
        
        lTotalRecebido.ehMenorQue(lValorAlienacao, true);
    }
	
   
    /**
     * Creates every widget, sets its fixed texts and arranges it with the swing-layout
     * GroupLayout. The titled panel holds the content, and the messages label sits above it.
     */
    private void initComponents() {

    	jLabelMensagens = new JEditLabel();
        jTituloForaPanel1 = new JTituloForaPanel();
        edtValorRecebidoAnosAnteriores = new JEditValor();
        lblValorRecebidoAnosAnteriores = new JEditLabel();
        btnValorRecebidoAnosAnteriores = new JButtonDetalhes();
        jScrollPane1 = new JScrollPane();
        tableCalcImpostoPrazoNaoSim1 = new TableCalculoImpostoPrazo();
        labelRecebimentoUltimaParcela = new JEditLabel();
        edtIndiceRecebimentoUltimaParcela = new JEditLogico();
        edtDataRecebimentoUltimaParcela = new JEditData();
        labelDataVencimentoUltimaParcela = new JEditLabel();
        jLabelIsencao = new JEditLabel();

        jTituloForaPanel1.setMinimumSize(new Dimension(1000, 20));
        jTituloForaPanel1.setTitle("Cálculo do Imposto - Alienação a Prazo/Prestação");

        lblValorRecebidoAnosAnteriores.setText("Valor recebido em anos anteriores - (R$)");
        lblValorRecebidoAnosAnteriores.setCampoAssociado(edtValorRecebidoAnosAnteriores);

        btnValorRecebidoAnosAnteriores.setText("jButtonDetalhes1");

        tableCalcImpostoPrazoNaoSim1.setMinimumSize(new Dimension(850, 360));
        jScrollPane1.setViewportView(tableCalcImpostoPrazoNaoSim1);

        // Placeholder text; iniciarComponentes replaces it with a question that names the exercise
        // year.
        labelRecebimentoUltimaParcela.setText("<html><p>Última parcela foi recebida?</p></html>");

        edtIndiceRecebimentoUltimaParcela.setOrientacaoTexto(0);
        edtIndiceRecebimentoUltimaParcela.setCorBackgroundComponenteNormal(Color.white);
        edtIndiceRecebimentoUltimaParcela.setToolTipText("Informe se o valor da venda será recebido em parcelas");

        labelDataVencimentoUltimaParcela.setText("Data de recebimento da última parcela: ");

        jLabelIsencao.setForeground(new Color(244, 16, 8));
        // Red default text for the zero-tax notice. tratarLabelIsencao rewrites it or hides the
        // label.
        jLabelIsencao.setText("<html>O imposto devido é igual a zero tendo em vista que, pelos dados digitados, não foi apurado ganho de capital nesta operação.</html>");
        GroupLayout jTituloForaPanel1Layout = new GroupLayout(jTituloForaPanel1.getContentPanel());
        jTituloForaPanel1.getContentPanel().setLayout(jTituloForaPanel1Layout);
        // Horizontally, the prior-years row holds the label (294 px), a fixed 49 px gap, the value
        // field (142 px) and the help button, with a stretchable gap after them. The question and
        // date columns sit 73 px apart. The notice and the table span a preferred 956 px and can
        // grow.
        jTituloForaPanel1Layout.setHorizontalGroup(
            jTituloForaPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                .add(jTituloForaPanel1Layout.createSequentialGroup()
                    .add(jTituloForaPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                        .add(jTituloForaPanel1Layout.createSequentialGroup()
                            .add(lblValorRecebidoAnosAnteriores, GroupLayout.PREFERRED_SIZE, 294, GroupLayout.PREFERRED_SIZE)
                            .add(49, 49, 49)
                            .add(edtValorRecebidoAnosAnteriores, GroupLayout.PREFERRED_SIZE, 142, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.RELATED)
                            .add(btnValorRecebidoAnosAnteriores, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .add(0, 445, Short.MAX_VALUE))
                        .add(jTituloForaPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                            .add(jTituloForaPanel1Layout.createSequentialGroup()
                                .add(jTituloForaPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                                    .add(labelRecebimentoUltimaParcela, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .add(edtIndiceRecebimentoUltimaParcela, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .add(73, 73, 73)
                                .add(jTituloForaPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                                    .add(labelDataVencimentoUltimaParcela, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .add(edtDataRecebimentoUltimaParcela, GroupLayout.PREFERRED_SIZE, 108, GroupLayout.PREFERRED_SIZE))
                                .add(0, 322, Short.MAX_VALUE))
                            .add(jLabelIsencao, GroupLayout.DEFAULT_SIZE, 956, Short.MAX_VALUE))
                        .add(jScrollPane1, GroupLayout.DEFAULT_SIZE, 956, Short.MAX_VALUE))
                    .addContainerGap())
        );
        // Vertically, from top to bottom: the prior-years row, an 18 px gap, the table viewport
        // fixed at 292 px, the zero-tax notice, the two question labels, and then the flag and
        // date editors, with the spare height left at the bottom.
        jTituloForaPanel1Layout.setVerticalGroup(
            jTituloForaPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                .add(jTituloForaPanel1Layout.createSequentialGroup()
                    .add(jTituloForaPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                        .add(jTituloForaPanel1Layout.createSequentialGroup()
                            .addContainerGap()
                            .add(jTituloForaPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                                .add(edtValorRecebidoAnosAnteriores, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .add(lblValorRecebidoAnosAnteriores, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                        .add(jTituloForaPanel1Layout.createSequentialGroup()
                            .add(12, 12, 12)
                            .add(btnValorRecebidoAnosAnteriores, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                    .add(18, 18, 18)
                    .add(jScrollPane1, GroupLayout.PREFERRED_SIZE, 292, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.UNRELATED)
                    .add(jLabelIsencao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.UNRELATED)
                    .add(jTituloForaPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                        .add(labelRecebimentoUltimaParcela, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .add(labelDataVencimentoUltimaParcela, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.RELATED)
                    .add(jTituloForaPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                        .add(edtIndiceRecebimentoUltimaParcela, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .add(edtDataRecebimentoUltimaParcela, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Outer layout: the messages label is at its preferred height, and the titled panel below
        // it takes a preferred 500 px and absorbs any extra space. Both stretch to the panel
        // width.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
                .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                    .addContainerGap()
                    .add(layout.createParallelGroup(GroupLayout.TRAILING)
                        .add(GroupLayout.LEADING, jTituloForaPanel1, GroupLayout.DEFAULT_SIZE, 1000, Short.MAX_VALUE)
    	                .add(GroupLayout.LEADING, jLabelMensagens, GroupLayout.DEFAULT_SIZE, 1000, Short.MAX_VALUE))
                    .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
                .add(layout.createSequentialGroup()
                    .addContainerGap()
                    .add(jLabelMensagens, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.RELATED)
                    .add(jTituloForaPanel1, GroupLayout.DEFAULT_SIZE, 500, Short.MAX_VALUE)
                    .addContainerGap())
        );
    }

    @Override
    public String getTituloPainel() {
        return "Ganho de Capital - Bens Imóveis";
    }

    @Override
    public JComponent getDefaultFocus() {
    	// Puts initial focus on the table's scroll pane rather than on an editor.
    	return jScrollPane1;
    }
    
    @Override
    public String getNomeAba() {
        return "Cálculo do Imposto";
    }

    public TableCalculoImpostoPrazo getTableCalcImpostoPrazoNaoSim1() {
        return this.tableCalcImpostoPrazoNaoSim1;
    }

    public JEditLogico getEdtIndiceRecebimentoUltimaParcela() {
        return this.edtIndiceRecebimentoUltimaParcela;
    }

    @Override
    public String getHelpID() {
        return "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Participação Societária/Cálculo do Imposto - Alienação a Prazo//Prestação";
    }
    
    /**
     * Sets the notice visible first and then narrows it down: a loss (temPrejuizo) takes
     * precedence over exemption (isIsento). When neither holds, the label is hidden again.
     */
    public void tratarLabelIsencao(){
		jLabelIsencao.setVisible(true);
		if(itemDadosPSocietarias.temPrejuizo()){
			jLabelIsencao.setText("<html>O imposto devido é igual a zero tendo em vista que, pelos dados digitados," +
					" não foi apurado ganho de capital nesta operação.</html>");
		}else if(itemDadosPSocietarias.isIsento()){
			jLabelIsencao.setText("<html>O imposto devido é igual a zero tendo em vista que, pelos dados digitados," +
					" o ganho de capital está isento de tributação.</html>");
		}else{
			jLabelIsencao.setVisible(false);
		}
	}
    
    /**
     * Binds each editor to the matching Informacao of the item, so edits go straight into the
     * item. The flag and date values are cast to Informacao before binding.
     */
    @Override
    protected void iniciarComponentes() {
             
        this.edtValorRecebidoAnosAnteriores.setInformacao(this.itemDadosPSocietarias.getValorRecebidoAnosAnteriores());
        this.edtIndiceRecebimentoUltimaParcela.setInformacao((Informacao) this.itemDadosPSocietarias.getFlagRecebimentoUltimaParcela());
        // The question text names the exercise year taken from AplicacaoPropertiesUtil, replacing
        // the placeholder set in initComponents.
        this.labelRecebimentoUltimaParcela.setText("A prestação/parcela final foi recebida em "+AplicacaoPropertiesUtil.getExercicio()+"?");
        this.edtDataRecebimentoUltimaParcela.setInformacao((Informacao) this.itemDadosPSocietarias.getDataRecebimentoUltimaParcela());
        
        // Assumes the table's model is a TableModelCalcImpostoPrazo; any other model type would
        // fail this cast.
        TableModelCalcImpostoPrazo lTableModelParcelas = (TableModelCalcImpostoPrazo) this.tableCalcImpostoPrazoNaoSim1.getModel();
        lTableModelParcelas.setObjetoNegocio(this.itemDadosPSocietarias);
        // Points the details button at the help message with key
        // "AjudaValorRecebidoAnosAnteriores".
        this.btnValorRecebidoAnosAnteriores.definirMensagem("AjudaValorRecebidoAnosAnteriores");
    }

}
