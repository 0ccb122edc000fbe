/*
 * Builds a Swing tab that shows how the capital gain on a property item is worked out. It puts a
 * table of acquisition-cost entries at the top and a column of labelled value fields below it. The
 * constructor lays the widgets out in initComponents and then binds each field and the table to
 * values of the item in iniciarComponentes. An observer on the item's reduction-cause value
 * relabels two rows whenever that value changes. The toolbar's new and open buttons open a
 * cost-entry dialog and then refresh the table model. A resize listener on the table's scroll pane
 * switches the table header between two preferred heights.
 */
package br.gov.tordetra.gcap.gui.bensimoveis;

import br.gov.tordetra.gcap.gui.abstracao.PainelAbaAb;
import br.gov.tordetra.gcap.gui.bensimoveis.dialogs.PainelCadastroCustoAquisicao;
import br.gov.tordetra.gcap.gui.bensimoveis.tabela.TableApuracao;
import br.gov.tordetra.gcap.gui.bensimoveis.tabela.TableModelApuracaoDoGanho;
import br.gov.tordetra.gcap.gui.componente.JEditLabel;
import br.gov.tordetra.gcap.gui.componente.JTituloForaPanel;
import br.gov.tordetra.gcap.gui.interfaces.PainelDemonstrativoIf;
import br.gov.tordetra.gcap.gui.listener.ToolBarListener;
import br.gov.tordetra.gcap.gui.util.GCAPTableDecorator;
import br.gov.tordetra.gcap.gui.util.Dialogs;
import br.gov.tordetra.gcap.negocio.entidades.bensimoveis.ItemDadosBemImovel;
import br.gov.tordetra.gcap.negocio.observador.ObservadorTela;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JComponent;
import javax.swing.JScrollPane;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import serpro.ppgd.gui.xbeans.JEditValor;
import serpro.ppgd.infraestrutura.PlataformaPPGD;

/**
 * Tab panel that is also a toolbar listener, so the new, open and delete buttons of the enclosing
 * screen call the onBtn methods below.
 */
public class PainelAbaApuracaoGanhoComReforma88 
extends PainelAbaAb
implements ToolBarListener,
PainelApuracaoGanhoIf {
  private static final long serialVersionUID = 1L;

  /**
   * Property item whose values and cost collection feed every field and the table. Only the
   * two-argument constructor sets it, so it stays null after the no-argument one.
   */
  private ItemDadosBemImovel bemImovel;
  private TableApuracao tabelaCustoAquisicao;  
  /**
   * Stays false until the first resize event of the scroll pane arrives. After that event,
   * scrolPane_larguraInicial holds the width that event reported.
   */
  private boolean scrollPaneRedimensionado;
  /**
   * Width taken from the first resize event; each later width is compared with it to choose the
   * header height.
   */
  private int scrolPane_larguraInicial;
  private JEditValor edtCustoCorretagem;
  private JEditValor edtPercentReducaoValorAlienacao;
  private JEditValor edtPercentualReducaoFR1;
  private JEditValor edtPercentualReducaoFR2;
  private JEditValor edtResultado1;
  private JEditValor edtResultado2;
  private JEditValor edtResultado3;
  private JEditValor edtResultado4;
  private JEditValor edtResultado5;
  private JEditValor edtValorAlienacao;
  private JEditValor edtValorLiquidoAlienacao;
  private JEditValor edtValorReducao1988;
  private JEditValor edtValorReducaoFR1;
  private JEditValor edtValorReducaoFR2;
  private JEditValor edtValorReducaoValorAlienacao;
  private JEditValor edtcustoAquisicao;
  private JScrollPane jScrollPane1;
  private JTituloForaPanel jTituloForaPanel1;
  private JEditLabel lblCustoAquisicao;
  private JEditLabel lblCustoCorretagem;

  private JEditLabel lblGCAPResultado3;
  private JEditLabel lblGCAPResultado5;
  private JEditLabel lblPercentAplicado;

  private JEditLabel lblPercentualReducaoFR1;
  private JEditLabel lblPercentualReducaoFR2;
  private JEditLabel lblResultado1;
  private JEditLabel lblResultado2;
  private JEditLabel lblResultado4;
  private JEditLabel lblValorAlienacao;
  private JEditLabel lblValorAplicado;

  private JEditLabel lblValorLiquidoAlienacao;
  private JEditLabel lblValorReducaoFR1;
  private JEditLabel lblValorReducaoFR2;
  private JEditLabel lblvalorReducao1988;
  
  /**
   * Passes a null parent and builds no widgets and binds no item, so every component field and
   * bemImovel stay null on this path.
   */
  public PainelAbaApuracaoGanhoComReforma88() {
    super(null);
  }
  /**
   * The call order matters here. initComponents creates the fields that iniciarComponentes
   * dereferences, so swapping them throws NullPointerException. tratarLabelValorAplicado runs
   * last, so the two reduction labels show the item's current cause from the start instead of the
   * generic texts that initComponents sets.
   */
  public PainelAbaApuracaoGanhoComReforma88(
			PainelDemonstrativoIf pPainelPai, 
			ItemDadosBemImovel pBemImovel) {
		super(pPainelPai);
		// Same text that getNomeAba returns.
		this.setName("Apuração do Ganho");
		bemImovel = pBemImovel;
		
		initComponents();
		iniciarComponentes();
		configObservadores();
		tratarLabelValorAplicado();
	}
	
  /**
   * Each setInformacao call links one field to one value of the item, so the field displays that
   * value. The table gets the item's cost collection as its data.
   */
  protected void iniciarComponentes(){
  	
  	tabelaCustoAquisicao.setObjetoNegocio(bemImovel.getColCustoAquisicao());
  	edtValorAlienacao.setInformacao(bemImovel.getValorAlienacaoReadOnly());
  	edtCustoCorretagem.setInformacao(bemImovel.getCustoCorretagemReadOnly());
  	edtResultado2.setInformacao(bemImovel.getResultado2());
  	edtResultado3.setInformacao(bemImovel.getResultado3());
  	edtResultado4.setInformacao(bemImovel.getResultado4());
  	edtPercentualReducaoFR1.setInformacao(bemImovel.getPercentualReducaoFR1());
  	edtValorReducaoFR1.setInformacao(bemImovel.getValorReducaoFR1());
  	edtPercentualReducaoFR2.setInformacao(bemImovel.getPercentualReducaoFR2());
  	edtValorReducaoFR2.setInformacao(bemImovel.getValorReducaoFR2());
  	edtResultado5.setInformacao(bemImovel.getResultado5());
  	edtPercentReducaoValorAlienacao.setInformacao(bemImovel.getPercentualReducaoPelasPerguntas());
  	edtValorReducaoValorAlienacao.setInformacao(bemImovel.getValorReducaoPelasPerguntas());
  	edtValorLiquidoAlienacao.setInformacao(bemImovel.getValorLiquidoAlienacao());
    //Se Natureza Torna
  	if("9".equals(bemImovel.getCodNatureza().asString())){
    	edtcustoAquisicao.setInformacao(bemImovel.getCustoAquisicaoTorna());
    }else{
    	edtcustoAquisicao.setInformacao(bemImovel.getCustoAquisicaoReadOnly());
    }
  	
  	// The field named for 1988 is bound to getValorReducao7713.
  	edtValorReducao1988.setInformacao(bemImovel.getValorReducao7713());
  	edtResultado1.setInformacao(bemImovel.getResultado1());

  	// Runs after setObjetoNegocio, so the table already holds its data when it is decorated with
  	// this panel.
  	GCAPTableDecorator.decorate(tabelaCustoAquisicao, this);
  	
  }
  
  /**
   * Registers one anonymous observer per constructor call. It ignores the old and new values it
   * receives and simply rereads the cause in tratarLabelValorAplicado.
   */
  private void configObservadores() {
		bemImovel.getCausaReducaoPelasPerguntas().addObservador(
				new ObservadorTela() {
					@Override
					public void notifica(Object observado, String nomePropriedade, Object valorAntigo,
							Object valorNovo) {
						tratarLabelValorAplicado();
					}
			});
	 }

	/**
	 * Sets the texts of the two reduction rows from the item's formatted cause value. "1" and "2"
	 * each get their own pair of texts. Any other content, including empty or null, gets the third
	 * pair. For example, if the cause changes from "1" to "3", both labels switch to the
	 * "Aplicação em Outro Imóvel" texts.
	 */
	private void tratarLabelValorAplicado() {
		
		// The cause is read again in the else-if instead of being stored, so both comparisons see
		// the value as it is at call time.
		if("1".equals(bemImovel.getCausaReducaoPelasPerguntas().getConteudoFormatado())) {
			lblPercentAplicado.setText("Percentual de Redução - Bem de Pequeno Valor");
			lblValorAplicado.setText("Valor de Redução - Bem de Pequeno Valor - (R$)");
		} else if("2".equals(bemImovel.getCausaReducaoPelasPerguntas().getConteudoFormatado())) {
			lblPercentAplicado.setText("Percentual de Redução - Único imóvel");
			lblValorAplicado.setText("Valor de Redução - Único Imóvel - (R$)");
		} else {
			lblPercentAplicado.setText("Percentual de Redução - Aplicação em Outro Imóvel");
			lblValorAplicado.setText("Valor de Redução - Aplicação em Outro Imóvel - (R$)");
		}
		
	}

  
  /**
   * Creates every widget first, then sets the label texts, then builds the two layouts. Creation
   * order does not affect placement, which the layout groups alone decide.
   */
  @SuppressWarnings("unchecked")
	private void initComponents() {
    jTituloForaPanel1 = new JTituloForaPanel();
    jScrollPane1 = new JScrollPane();
    tabelaCustoAquisicao = new TableApuracao();
    edtResultado3 = new JEditValor();
    lblGCAPResultado3 = new JEditLabel();
    edtValorReducaoFR1 = new JEditValor();
    edtValorReducaoValorAlienacao = new JEditValor();
    edtPercentReducaoValorAlienacao = new JEditValor();
    edtResultado5 = new JEditValor();
    lblGCAPResultado5 = new JEditLabel();
    lblValorReducaoFR2 = new JEditLabel();
    edtValorReducaoFR2 = new JEditValor();
    lblPercentualReducaoFR2 = new JEditLabel();
    edtPercentualReducaoFR2 = new JEditValor();
    lblResultado2 = new JEditLabel();
    edtResultado2 = new JEditValor();
    edtPercentualReducaoFR1 = new JEditValor();
    lblValorAplicado = new JEditLabel();
    lblResultado4 = new JEditLabel();
    lblPercentualReducaoFR1 = new JEditLabel();
    lblPercentAplicado = new JEditLabel();
    edtResultado4 = new JEditValor();
    lblValorReducaoFR1 = new JEditLabel();
    lblvalorReducao1988 = new JEditLabel();
    edtValorReducao1988 = new JEditValor();
    lblResultado1 = new JEditLabel();
    edtResultado1 = new JEditValor();
    lblValorLiquidoAlienacao = new JEditLabel();
    edtValorLiquidoAlienacao = new JEditValor();
    lblCustoAquisicao = new JEditLabel();
    edtcustoAquisicao = new JEditValor();
    lblCustoCorretagem = new JEditLabel();
    edtCustoCorretagem = new JEditValor();
    lblValorAlienacao = new JEditLabel();
    edtValorAlienacao = new JEditValor();
    
    jTituloForaPanel1.setTitle("Apuração de Ganho");

    // The adapter forwards every resize of the scroll pane, including the first one when the panel
    // is laid out, to jScrollPane1ComponentResized.
    jScrollPane1.addComponentListener(new ComponentAdapter() {
        public void componentResized(ComponentEvent evt) {
        	jScrollPane1ComponentResized(evt);
        }
    });
    
    // With the table as the viewport view, Swing places the table header in the scroll pane's
    // column header. That is the header whose height the resize handler changes.
    jScrollPane1.setViewportView(tabelaCustoAquisicao);

    lblGCAPResultado3.setText("Ganho de Capital - Resultado 3 - (R$)");

    lblGCAPResultado5.setText("Ganho de Capital - Resultado 5 - (R$)");

    lblValorReducaoFR2.setText("Valor de Redução (Lei nº 11.196, de 2005 - FR2) - (R$)");

    lblPercentualReducaoFR2.setText("Percentual de Redução (Lei nº 11.196, de 2005 - FR2)");

    lblResultado2.setText("Ganho de Capital - Resultado 2 - (R$)");

    // The constructor replaces this generic text through tratarLabelValorAplicado.
    lblValorAplicado.setText("Valor aplicado na aquisição de imóvel residencial - (R$)");

    lblResultado4.setText("Ganho de Capital - Resultado 4 - (R$)");

    lblPercentualReducaoFR1.setText("Percentual de Redução (Lei nº 11.196, de 2005 - FR1)");

    // The constructor also replaces this generic text through tratarLabelValorAplicado.
    lblPercentAplicado.setText("Percentual do valor aplicado em relação ao valor de alienação");

    lblValorReducaoFR1.setText("Valor de Redução (Lei nº 11.196, de 2005 - FR1) - (R$)");

    lblvalorReducao1988.setText("Valor de Redução Lei nº 7.713, de 1988 - (R$)");

    lblResultado1.setText("Ganho de Capital Resultado 1 - (R$)");

    lblValorLiquidoAlienacao.setText("Valor Líquido de Alienação - (R$)");
    // Only four labels get an associated field. They are the four top rows: alienation value,
    // brokerage cost, net alienation value and acquisition cost.
    lblValorLiquidoAlienacao.setCampoAssociado(edtValorLiquidoAlienacao);
    
    lblCustoAquisicao.setText("Custo de Aquisição - (R$)");
    lblCustoAquisicao.setCampoAssociado(edtcustoAquisicao);

    lblCustoCorretagem.setText("Custo de Corretagem - (R$)");
    lblCustoCorretagem.setCampoAssociado(edtCustoCorretagem);

    lblValorAlienacao.setText("Valor de  Alienação - (R$)");
    lblValorAlienacao.setCampoAssociado(edtValorAlienacao);

    // The form lives in the inner panel of the titled panel, not in the titled panel itself, so
    // the layout is built on getContentPanel.
    GroupLayout jTituloForaPanel1Layout = new GroupLayout(jTituloForaPanel1.getContentPanel());
    jTituloForaPanel1.getContentPanel().setLayout(jTituloForaPanel1Layout);
    // The table spans the full width. Below it sit two blocks, each made of a label column, a
    // stretchable gap and a field column. The top block has four rows with a 306 minimum gap. The
    // bottom block has twelve rows with a 141 gap. Order inside these horizontal groups does not
    // set row order, which comes from the vertical group.
    jTituloForaPanel1Layout.setHorizontalGroup(
      jTituloForaPanel1Layout.createParallelGroup(GroupLayout.LEADING)
      .add(jScrollPane1, GroupLayout.DEFAULT_SIZE, 656, Short.MAX_VALUE)
      .add(GroupLayout.TRAILING, jTituloForaPanel1Layout.createSequentialGroup()
        .addContainerGap()
        .add(jTituloForaPanel1Layout.createParallelGroup(GroupLayout.TRAILING)
          .add(jTituloForaPanel1Layout.createSequentialGroup()
            .add(jTituloForaPanel1Layout.createParallelGroup(GroupLayout.LEADING)
              .add(lblCustoAquisicao, GroupLayout.PREFERRED_SIZE,-1,GroupLayout.PREFERRED_SIZE)
              .add(lblValorLiquidoAlienacao, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
              .add(lblCustoCorretagem, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
              .add(lblValorAlienacao,GroupLayout.PREFERRED_SIZE,-1,GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.RELATED, 306, Short.MAX_VALUE)
            .add(jTituloForaPanel1Layout.createParallelGroup(GroupLayout.TRAILING, false)
              .add(edtValorAlienacao, GroupLayout.DEFAULT_SIZE, 136, Short.MAX_VALUE)
              .add(edtCustoCorretagem, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
              .add(edtValorLiquidoAlienacao, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
              .add(edtcustoAquisicao, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
          .add(jTituloForaPanel1Layout.createSequentialGroup()
            .add(jTituloForaPanel1Layout.createParallelGroup(GroupLayout.LEADING)
              .add(lblGCAPResultado5, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
              .add(lblValorAplicado, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
              .add(lblPercentAplicado, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
              .add(lblResultado4, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
              .add(lblValorReducaoFR2, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
              .add(lblGCAPResultado3, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
              .add(lblResultado1, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
              .add(lblvalorReducao1988, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
              .add(lblPercentualReducaoFR1, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
              .add(lblPercentualReducaoFR2, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
              .add(lblValorReducaoFR1, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
              .add(lblResultado2, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.RELATED, 141, Short.MAX_VALUE)
            .add(jTituloForaPanel1Layout.createParallelGroup(GroupLayout.LEADING, false)
              .add(edtResultado5, GroupLayout.DEFAULT_SIZE, 136, Short.MAX_VALUE)
              .add(edtValorReducao1988, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
              .add(edtResultado2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
              .add(edtPercentualReducaoFR1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
              .add(edtValorReducaoFR1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
              .add(edtResultado3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
              .add(edtPercentualReducaoFR2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
              .add(edtValorReducaoFR2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
              .add(edtResultado4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
              .add(edtPercentReducaoValorAlienacao, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
              .add(edtValorReducaoValorAlienacao, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
              .add(GroupLayout.TRAILING, edtResultado1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
        .addContainerGap())
    );
    // The table is fixed at 162 high. Below it, each label and its field share one row. The rows
    // run from alienation value, brokerage cost, net value, acquisition cost, Resultado 1 and the
    // 1988 reduction, then a fixed 7-pixel gap, then Resultado 2 down to Resultado 5. Labels are
    // 20 high, and the remaining space goes below the last row.
    jTituloForaPanel1Layout.setVerticalGroup(
      jTituloForaPanel1Layout.createParallelGroup(GroupLayout.LEADING)
      .add(jTituloForaPanel1Layout.createSequentialGroup()
        .add(jScrollPane1, GroupLayout.PREFERRED_SIZE, 162, GroupLayout.PREFERRED_SIZE)
        .addPreferredGap(LayoutStyle.UNRELATED)
        .add(jTituloForaPanel1Layout.createParallelGroup(GroupLayout.TRAILING)
          .add(edtValorAlienacao, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
          .add(lblValorAlienacao, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(LayoutStyle.RELATED)
        .add(jTituloForaPanel1Layout.createParallelGroup(GroupLayout.TRAILING)
          .add(edtCustoCorretagem, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
          .add(lblCustoCorretagem, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(LayoutStyle.RELATED)
        .add(jTituloForaPanel1Layout.createParallelGroup(GroupLayout.TRAILING)
          .add(edtValorLiquidoAlienacao, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)          
          .add(lblValorLiquidoAlienacao, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(LayoutStyle.RELATED)
        .add(jTituloForaPanel1Layout.createParallelGroup(GroupLayout.TRAILING)
          .add(edtcustoAquisicao, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
          .add(lblCustoAquisicao, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(LayoutStyle.RELATED)
        .add(jTituloForaPanel1Layout.createParallelGroup(GroupLayout.TRAILING)
          .add(lblResultado1, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
          .add(edtResultado1, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(LayoutStyle.RELATED)
        .add(jTituloForaPanel1Layout.createParallelGroup(GroupLayout.TRAILING)
          .add(lblvalorReducao1988, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
          .add(edtValorReducao1988, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
        .add(7, 7, 7)
        .add(jTituloForaPanel1Layout.createParallelGroup(GroupLayout.LEADING)
          .add(lblResultado2, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
          .add(edtResultado2, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(LayoutStyle.RELATED)
        .add(jTituloForaPanel1Layout.createParallelGroup(GroupLayout.LEADING)
          .add(lblPercentualReducaoFR1, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
          .add(edtPercentualReducaoFR1, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(LayoutStyle.RELATED)
        .add(jTituloForaPanel1Layout.createParallelGroup(GroupLayout.LEADING)
          .add(lblValorReducaoFR1, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
          .add(edtValorReducaoFR1, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(LayoutStyle.RELATED)
        .add(jTituloForaPanel1Layout.createParallelGroup(GroupLayout.LEADING)
          .add(lblGCAPResultado3, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
          .add(edtResultado3, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(LayoutStyle.RELATED)
        .add(jTituloForaPanel1Layout.createParallelGroup(GroupLayout.LEADING)
          .add(lblPercentualReducaoFR2, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
          .add(edtPercentualReducaoFR2, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(LayoutStyle.RELATED)
        .add(jTituloForaPanel1Layout.createParallelGroup(GroupLayout.LEADING)
          .add(lblValorReducaoFR2, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
          .add(edtValorReducaoFR2, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(LayoutStyle.RELATED)
        .add(jTituloForaPanel1Layout.createParallelGroup(GroupLayout.LEADING)
          .add(lblResultado4, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
          .add(edtResultado4, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(LayoutStyle.RELATED)
        .add(jTituloForaPanel1Layout.createParallelGroup(GroupLayout.LEADING)
          .add(lblPercentAplicado, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
          .add(edtPercentReducaoValorAlienacao, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(LayoutStyle.RELATED)
        .add(jTituloForaPanel1Layout.createParallelGroup(GroupLayout.LEADING)
          .add(lblValorAplicado, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
          .add(edtValorReducaoValorAlienacao, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(LayoutStyle.RELATED)
        .add(jTituloForaPanel1Layout.createParallelGroup(GroupLayout.LEADING)
          .add(lblGCAPResultado5, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
          .add(edtResultado5, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
        .addContainerGap(-1, Short.MAX_VALUE))
    );

    // Accessible names are set on seven fields only. Their wording differs slightly from the
    // visible label texts.
    edtResultado3.getAccessibleContext().setAccessibleName("Ganho de Capital Resultado 3 - (R$)");

    edtValorReducaoFR1.getAccessibleContext().setAccessibleName("Valor de Redução (Lei nº 11.196, de 2005 FR1) - (R$)");

    edtValorReducaoFR2.getAccessibleContext().setAccessibleName("Valor de Redução (Lei nº 11.196, de 2005  FR2) - (R$)");

    edtPercentualReducaoFR2.getAccessibleContext().setAccessibleName("Percentual de Redução (Lei nº 11.196, de 2005 FR2)");

    edtResultado2.getAccessibleContext().setAccessibleName("Ganho de Capital Resultado 2 - (R$)");

    edtPercentualReducaoFR1.getAccessibleContext().setAccessibleName("Percentual de Redução (Lei nº 11.196, de 2005 FR1)");

    edtResultado4.getAccessibleContext().setAccessibleName("Ganho de Capital Resultado 4 - (R$)");

    // Outer layout for the tab itself. The titled panel is fixed at 642 high with 88 pixels
    // beneath it. The flexible gap above takes any extra height, so the panel stays near the
    // bottom.
    GroupLayout layout = new GroupLayout(this);
    this.setLayout(layout);
    layout.setHorizontalGroup(
      layout.createParallelGroup(GroupLayout.LEADING)
      .add(layout.createSequentialGroup()
        .addContainerGap()
        .add(jTituloForaPanel1, GroupLayout.DEFAULT_SIZE, 688, Short.MAX_VALUE)
        .addContainerGap())
    );
    layout.setVerticalGroup(
      layout.createParallelGroup(GroupLayout.LEADING)
      .add(GroupLayout.TRAILING, layout.createSequentialGroup()
        .addContainerGap(-1, Short.MAX_VALUE)
        .add(jTituloForaPanel1, GroupLayout.PREFERRED_SIZE, 642, GroupLayout.PREFERRED_SIZE)
        .add(88, 88, 88))
    );
  }

	/**
	 * @return the scrollPaneRedimensionado
	 */
	public boolean isScrollPaneRedimensionado() {
		return scrollPaneRedimensionado;
	}


	/**
	 * @param scrollPaneRedimensionado the scrollPaneRedimensionado to set
	 */
	public void setScrollPaneRedimensionado(boolean scrollPaneRedimensionado) {
		// Public, so outside code can reset this flag to false. The next resize event then records
		// a new starting width.
		this.scrollPaneRedimensionado = scrollPaneRedimensionado;
	}


	/**
	 * @return the scrolPane_larguraInicial
	 */
	public int getScrolPane_larguraInicial() {
		return scrolPane_larguraInicial;
	}


	/**
	 * @param scrolPane_larguraInicial the scrolPane_larguraInicial to set
	 */
	public void setScrolPane_larguraInicial(int scrolPane_larguraInicial) {
		this.scrolPane_larguraInicial = scrolPane_larguraInicial;
	}

	// Guarda a largura inicial do painel e aumenta a altura do cabecalho da
	// tabela quando o painel fica mais estreito que essa largura
	private void jScrollPane1ComponentResized(ComponentEvent evt) {
		// Only the first event takes this branch, so the starting width is recorded once until the
		// flag is reset.
		if (!isScrollPaneRedimensionado()) {
			setScrollPaneRedimensionado(true);
			setScrolPane_larguraInicial(evt.getComponent().getWidth());
		}

		// Narrower than the starting width gives a 75-high header, and equal or wider gives 45.
		// For example, with a starting width of 656, a resize to 600 sets 75, and a resize back to
		// 700 sets 45. The header's current width is kept, and only its preferred height changes.
		if (getScrolPane_larguraInicial() > evt.getComponent().getWidth()) {
		    Dimension dim = new Dimension
		    			();
		    		dim.setSize(getTableCustoAquisicao().getTableHeader().getWidth(),75);
		    		getTableCustoAquisicao().getTableHeader().setPreferredSize(dim);
		} else {
		    Dimension dim = new Dimension
			();
		    dim.setSize(getTableCustoAquisicao().getTableHeader().getWidth(),45);
		    getTableCustoAquisicao().getTableHeader().setPreferredSize(dim);
		}
	}

  @Override
  public JComponent getDefaultFocus() {
    // Focus goes to the cost table when the tab receives its default focus.
    return tabelaCustoAquisicao;
  }

  @Override
  public void onBtnNovoClick(ActionEvent e) {
  	// The refresh follows the openDialog call, so the table rereads the cost collection the dialog
  	// works on. The cast requires the table's model to be a TableModelApuracaoDoGanho; any other
  	// model type throws ClassCastException.
  	Dialogs.openDialog(PlataformaPPGD.getPlataforma().getJanelaPrincipal(), new PainelCadastroCustoAquisicao(bemImovel), true, "Novo Item", false, null, null);
  	((TableModelApuracaoDoGanho) tabelaCustoAquisicao.getModel()).refresh();
  }

  @Override
  public void onBtnAbrirClick(ActionEvent e) {
  	// Uses the same dialog class as the new-item button, in its edit form: the selected row is
  	// the item's position in the bem imovel's cost collection, which the table lists in order.
  	int linhaSelecionada = tabelaCustoAquisicao.getSelectedRow();
  	// JTable reports -1 when no row is selected. In that case only a warning is shown with the key
  	// "ErroSelecioneItem", and no dialog opens.
  	if (linhaSelecionada < 0) {
  		Dialogs.showWarning("ErroSelecioneItem");
  	} else {
  		// Passes the selected row index straight to the dialog as the position of the entry to
  		// edit, then refreshes the model once the call returns.
  		Dialogs.openDialog(PlataformaPPGD.getPlataforma().getJanelaPrincipal(), new PainelCadastroCustoAquisicao(bemImovel, linhaSelecionada), true, "Editar Item", false, null, null);
  		((TableModelApuracaoDoGanho) tabelaCustoAquisicao.getModel()).refresh();
  	}
  }

  @Override
  public void onBtnExcluirClick(ActionEvent e) {
    throw new UnsupportedOperationException("Not supported yet.");
  }

  @Override
  public String getNomeAba() {
    // Matches the name given to the panel in the constructor.
    return "Apuração do Ganho";
  }

  /**
   * The resize handler uses this to reach the table header.
   */
  public TableApuracao getTableCustoAquisicao() {
    return tabelaCustoAquisicao;
  }
  
  @Override
  public String getHelpID() {

	  // Help topic path handed to the help system for this tab.
	  return "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Imóvel/Apuração do Ganho - com desdobramento do Custo de Aquisição";
  }
	/**
	 * Returns the live label widget, so changes a caller makes appear on this tab.
	 */
	public JEditLabel getLabelAlienacaoLiquida() {
		return lblValorLiquidoAlienacao;
	}
	public JEditLabel getLabelAlienacao() {
		return lblValorAlienacao;
	}
	/**
	 * Label of the acquisition-cost row, which is associated with edtcustoAquisicao.
	 */
	public JEditLabel getLabelCustoAquisicao() {
		return lblCustoAquisicao;
	}
	/**
	 * Returns the field whose bound value depends on the nature code checked in
	 * iniciarComponentes.
	 */
	public JEditValor getEdtcustoAquisicao() {
		return edtcustoAquisicao;
	}
	
}
