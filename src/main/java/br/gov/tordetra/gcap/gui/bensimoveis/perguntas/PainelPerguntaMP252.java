/*
 * Builds, entirely in the constructor, a white panel for the MP 252 exemption questions. The first
 * question is a paragraph made of four stacked text lines, followed by a yes/no field and a
 * sub-panel for the applied value. A nested sub-panel then holds the second question, its 180-day
 * note, a yes/no field and a date block with a help icon. Three GroupLayouts place the inner
 * sub-panels and the panel itself. The panel keeps no state beyond its components. The getters
 * hand the editing fields and the nested question block to outside code, which binds and reacts to
 * them.
 */
package br.gov.tordetra.gcap.gui.bensimoveis.perguntas;

import br.gov.tordetra.gcap.gui.AvisoCampo;
import br.gov.tordetra.gcap.gui.componente.JCustomPanel;
import br.gov.tordetra.gcap.gui.componente.RequiredFieldLabel;

import classes.Mensagens;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

import serpro.ppgd.gui.xbeans.JEditData;
import serpro.ppgd.gui.xbeans.JEditLogico;
import serpro.ppgd.gui.xbeans.JEditValor;

/**
 * <p>
 * Painel para uma pergunta específica sobre a isenção de imposto pela Medida
 * Provisória 252.<br/>
 * </p>
 * <p>
 * Visualmente possui a seguinte organização: 
 * <pre>O produto da alienação foi ou será aplicado na aquisição ou na quitação de prestações de imóvel
 * residencial no Brasil no prazo de cento e oitenta dias, em conformidade com o art. 39 da Lei nº
 * 11.196, de 2005? (Caso tenha usado a isenção desta Lei nos últimos cinco anos ou não deseje
 * utilizá-la, responda NÃO)
 * [  ] sim       [  ] não
 * Valor da Aplicação - R$
 * [  valor  ]
 * 
 * A isenção está sendo utilizada na venda de mais de um imóvel?
 * As alienações devem ocorrer no período de 180 dias contados da primeira operação.
 * [  ] sim       [  ] não
 * Data da primeira alienação *
 * [    ] data
 * </pre>
 * </p>
 * 
 */
public class PainelPerguntaMP252 extends JCustomPanel {

  private static final long serialVersionUID = 1L;
	
  /**
   * The next four fields are the only editing controls. They are returned by the getters at the
   * end under different names, so map them by the getter bodies, not by the names.
   */
  private JEditData dataPrimeiraAlienacao;
  private JEditLogico isencaoMaisDeUmImovel;
  private JEditLogico aplicadoAquisicao;
  private JEditValor valorAplicacao;

  /**
   * Help icon next to the date label. Its tooltip text comes from the message key set in the
   * constructor.
   */
  private AvisoCampo ajudaDataAlienacao;

  private RequiredFieldLabel textoMaisDeUmImovel;

  /**
   * Text lines of both questions. The first question's sentence is split across four separate
   * labels, stacked with zero gaps below, so that together they read as one paragraph.
   */
  private RequiredFieldLabel textoPrazo180Dias;
	private RequiredFieldLabel textoAplicacaoProduto;
	private RequiredFieldLabel rotuloValorAplicacao;
  private RequiredFieldLabel textoLeiResidencial;
  private RequiredFieldLabel textoLei11196;	
  private RequiredFieldLabel textoUtilizarIsencao;

	/**
	 * This label is a plain JLabel, not a RequiredFieldLabel, so its red asterisk is drawn with
	 * inline HTML.
	 */
	private JLabel rotuloDataPrimeiraAlienacao;
  private JPanel painelDataPrimeiraAlienacao;
	/**
	 * Container for the whole second question. A getter exposes it, so callers receive the
	 * question, note, answer and date as one component.
	 */
	private JPanel painelPerguntasIsencao;
	private JPanel painelValorAplicacao;

  /** Creates a new instance of PainelPerguntaMP252 */
	public PainelPerguntaMP252() {
    
    // Every component is created before any layout is built, because the GroupLayout definitions
    // below reference them and must not receive null.
    textoAplicacaoProduto = new RequiredFieldLabel();
    aplicadoAquisicao = new JEditLogico();
    painelValorAplicacao = new JPanel();
    valorAplicacao = new JEditValor();
    rotuloValorAplicacao = new RequiredFieldLabel();
    textoLeiResidencial = new RequiredFieldLabel();
    textoLei11196 = new RequiredFieldLabel();
    textoUtilizarIsencao = new RequiredFieldLabel();
    
    painelPerguntasIsencao = new JPanel();
    textoMaisDeUmImovel = new RequiredFieldLabel();
    isencaoMaisDeUmImovel = new JEditLogico();
    painelDataPrimeiraAlienacao = new JPanel();
		rotuloDataPrimeiraAlienacao = new JLabel();
    dataPrimeiraAlienacao = new JEditData();
    ajudaDataAlienacao = new AvisoCampo();
		textoPrazo180Dias = new RequiredFieldLabel();

		setBackground(new java.awt.Color(255, 255, 255));
    
    textoAplicacaoProduto.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
    textoAplicacaoProduto.setText("O produto da alienação foi ou será aplicado na aquisição ou na quitação de prestações de imóvel");

    aplicadoAquisicao.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
    aplicadoAquisicao.setOrientacaoTexto(0);
	
    painelValorAplicacao.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
    // Made transparent so the white panel behind it shows through instead of a default background.
    painelValorAplicacao.setOpaque(false);

    rotuloValorAplicacao.setText("Valor da Aplicação - R$");
    rotuloValorAplicacao.setField(valorAplicacao);

    GroupLayout gl_painelValorAplicacao = new GroupLayout(painelValorAplicacao);
    painelValorAplicacao.setLayout(gl_painelValorAplicacao);
    // One column: the label gets a fixed 237 px width and the value field a fixed 126 px width.
    // The trailing container gap absorbs any extra horizontal space.
    gl_painelValorAplicacao.setHorizontalGroup(
      gl_painelValorAplicacao.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(gl_painelValorAplicacao.createSequentialGroup()
        .addGroup(gl_painelValorAplicacao.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addComponent(rotuloValorAplicacao, GroupLayout.PREFERRED_SIZE, 237, GroupLayout.PREFERRED_SIZE)
          .addComponent(valorAplicacao, GroupLayout.PREFERRED_SIZE, 126, GroupLayout.PREFERRED_SIZE)
        )
        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
      )
    );
    // Label above field, separated by the standard related gap.
    gl_painelValorAplicacao.setVerticalGroup(
      gl_painelValorAplicacao.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(gl_painelValorAplicacao.createSequentialGroup()
        .addComponent(rotuloValorAplicacao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(valorAplicacao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
      )
    );

    textoLeiResidencial.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
    // The break points of the four question lines follow the layout shown in the class Javadoc.
    // Rewording one line usually means rebalancing the others so that each stays within the column
    // width.
    textoLeiResidencial.setText("residencial no Brasil no prazo de cento e oitenta dias, em conformidade com o art. 39 da Lei nº");

    textoLei11196.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
    textoLei11196.setText("11.196, de 2005? (Caso tenha usado a isenção desta Lei nos últimos cinco anos ou não deseje");

    textoUtilizarIsencao.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
    textoUtilizarIsencao.setText("utilizá-la, responda NÃO)");

    
		// Background set to white explicitly, with no border, so the nested block blends into the
		// outer panel.
		painelPerguntasIsencao.setBackground(Color.white);
		painelPerguntasIsencao.setBorder(null);

		textoMaisDeUmImovel.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
    textoMaisDeUmImovel.setText("A isenção está sendo utilizada na venda de mais de um imóvel?");

		isencaoMaisDeUmImovel.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
		isencaoMaisDeUmImovel.setOrientacaoTexto(0);
	
		painelDataPrimeiraAlienacao
				.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
		painelDataPrimeiraAlienacao.setOpaque(false);

		rotuloDataPrimeiraAlienacao.setText("<html>"
				+ "Data da primeira alienação"
				+ " <font color=red>" + "*" + "</font>"
				+ "</html>");

    // Tooltip text is loaded by key from Mensagens rather than written inline.
    ajudaDataAlienacao.setTooltip(Mensagens.getMensagem("infoDataPrimeiraAlienacao"));

		GroupLayout gl_painelDataPrimeiraAlienacao = new GroupLayout(
				painelDataPrimeiraAlienacao);
		painelDataPrimeiraAlienacao.setLayout(gl_painelDataPrimeiraAlienacao);
		// Horizontally, the date field (fixed 141 px) and the label-plus-help row share one
		// left-aligned column. The trailing gap may stretch from 0 px up to an unbounded width,
		// with a preferred size of 35 px.
		gl_painelDataPrimeiraAlienacao.setHorizontalGroup(gl_painelDataPrimeiraAlienacao
			.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(gl_painelDataPrimeiraAlienacao
					.createSequentialGroup()
					.addGroup(gl_painelDataPrimeiraAlienacao
							.createParallelGroup(GroupLayout.Alignment.LEADING)
							.addComponent(dataPrimeiraAlienacao,
									GroupLayout.PREFERRED_SIZE, 141,
									GroupLayout.PREFERRED_SIZE)
							.addGroup(gl_painelDataPrimeiraAlienacao
									.createSequentialGroup()
									.addComponent(rotuloDataPrimeiraAlienacao,
											GroupLayout.PREFERRED_SIZE,
											GroupLayout.DEFAULT_SIZE,
											GroupLayout.PREFERRED_SIZE)
									.addPreferredGap(
											LayoutStyle.ComponentPlacement.RELATED)
									.addComponent(ajudaDataAlienacao,
											GroupLayout.PREFERRED_SIZE,
											GroupLayout.DEFAULT_SIZE,
											GroupLayout.PREFERRED_SIZE)))
					.addGap(0, 35, Short.MAX_VALUE)));
		// Vertically, the group is aligned to the trailing edge, and a stretchable gap on top
		// pushes the content to the bottom. The label and help icon are bottom-aligned in one row,
		// with the date field below them.
		gl_painelDataPrimeiraAlienacao.setVerticalGroup(gl_painelDataPrimeiraAlienacao
			.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(GroupLayout.Alignment.TRAILING,
					gl_painelDataPrimeiraAlienacao
							.createSequentialGroup()
							.addGap(0, 0, Short.MAX_VALUE)
							.addGroup(gl_painelDataPrimeiraAlienacao
									.createParallelGroup(
											GroupLayout.Alignment.TRAILING)
									.addComponent(rotuloDataPrimeiraAlienacao,
											GroupLayout.PREFERRED_SIZE,
											GroupLayout.DEFAULT_SIZE,
											GroupLayout.PREFERRED_SIZE)
									.addComponent(ajudaDataAlienacao,
											GroupLayout.PREFERRED_SIZE,
											GroupLayout.DEFAULT_SIZE,
											GroupLayout.PREFERRED_SIZE))
							.addPreferredGap(
									LayoutStyle.ComponentPlacement.RELATED)
							.addComponent(dataPrimeiraAlienacao,
									GroupLayout.PREFERRED_SIZE,
									GroupLayout.DEFAULT_SIZE,
									GroupLayout.PREFERRED_SIZE)));

		textoPrazo180Dias.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
    textoPrazo180Dias.setText("As alienações devem ocorrer no período de 180 dias contados da primeira operação.");

		// Single-column layout for the second question. The two text lines are pinned at a 700 px
		// width, while the yes/no field and the date panel keep their preferred sizes.
		GroupLayout gl_painelPerguntasIsencao = new GroupLayout(
				painelPerguntasIsencao);
		painelPerguntasIsencao.setLayout(gl_painelPerguntasIsencao);
		gl_painelPerguntasIsencao.setHorizontalGroup(gl_painelPerguntasIsencao
			.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(gl_painelPerguntasIsencao.createSequentialGroup()
					.addGroup(gl_painelPerguntasIsencao
							.createParallelGroup(GroupLayout.Alignment.LEADING)
							.addComponent(textoMaisDeUmImovel,
									GroupLayout.PREFERRED_SIZE,
									700,
									GroupLayout.PREFERRED_SIZE)
							.addComponent(isencaoMaisDeUmImovel,
									GroupLayout.PREFERRED_SIZE,
									GroupLayout.DEFAULT_SIZE,
									GroupLayout.PREFERRED_SIZE)
							.addComponent(painelDataPrimeiraAlienacao, GroupLayout.PREFERRED_SIZE,
									GroupLayout.DEFAULT_SIZE,
									GroupLayout.PREFERRED_SIZE)
							.addComponent(textoPrazo180Dias,
									GroupLayout.PREFERRED_SIZE,
									700,
									GroupLayout.PREFERRED_SIZE))
					.addGap(0, 16, Short.MAX_VALUE)));
		// Top to bottom: the question, then the 180-day note with zero gap so it reads as part of
		// the question, then the answer, then an unrelated gap, then the date panel.
		gl_painelPerguntasIsencao.setVerticalGroup(gl_painelPerguntasIsencao
			.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(gl_painelPerguntasIsencao
					.createSequentialGroup()
					.addComponent(textoMaisDeUmImovel,
							GroupLayout.PREFERRED_SIZE,
							GroupLayout.DEFAULT_SIZE,
							GroupLayout.PREFERRED_SIZE)
					.addGap(0, 0, 0)
					.addComponent(textoPrazo180Dias, GroupLayout.PREFERRED_SIZE,
							GroupLayout.DEFAULT_SIZE,
							GroupLayout.PREFERRED_SIZE)
					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
					.addComponent(isencaoMaisDeUmImovel,
							GroupLayout.PREFERRED_SIZE,
							GroupLayout.DEFAULT_SIZE,
							GroupLayout.PREFERRED_SIZE)
					.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
					.addComponent(painelDataPrimeiraAlienacao,
							GroupLayout.PREFERRED_SIZE,
							GroupLayout.DEFAULT_SIZE,
							GroupLayout.PREFERRED_SIZE)));

		// Outer layout, with two parts stacked: a left-aligned column for the first question, then
		// the nested question block spanning the full width.
		GroupLayout gl_this = new GroupLayout(this);
		this.setLayout(gl_this);
		// The column's parallel group is created non-resizable, so it keeps its preferred width,
		// which is at least the 700 px preferred width of the first text line. The other three
		// lines can stretch to that width. The value panel (170 px) and the yes/no field (341 px)
		// are fixed.
		gl_this
				.setHorizontalGroup(gl_this
						.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(
								gl_this.createSequentialGroup().addGroup(
										gl_this
												.createParallelGroup(GroupLayout.Alignment.LEADING, false)

                        .addComponent(painelValorAplicacao,
                            GroupLayout.PREFERRED_SIZE,
                            170,
                            GroupLayout.PREFERRED_SIZE)
								            .addComponent(aplicadoAquisicao,
                        GroupLayout.PREFERRED_SIZE,
                        341,
                        GroupLayout.PREFERRED_SIZE)
                            

                        .addComponent(textoUtilizarIsencao,
                            GroupLayout.DEFAULT_SIZE,
                            GroupLayout.DEFAULT_SIZE,
                            Short.MAX_VALUE)
                        .addComponent(textoLei11196,
                          GroupLayout.DEFAULT_SIZE,
                          GroupLayout.DEFAULT_SIZE,
                          Short.MAX_VALUE)
                        .addComponent(textoLeiResidencial,
                          GroupLayout.DEFAULT_SIZE,
                          GroupLayout.DEFAULT_SIZE,
                          Short.MAX_VALUE)
                        .addComponent(textoAplicacaoProduto,
                            GroupLayout.DEFAULT_SIZE,
                            700,
                            Short.MAX_VALUE)

											)
										.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
						.addComponent(painelPerguntasIsencao, GroupLayout.DEFAULT_SIZE,
										GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
    // The four question lines are stacked with zero gaps. Unrelated gaps then separate the answer,
    // the value panel and the nested block.
    gl_this
        .setVerticalGroup(gl_this
            .createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING,
                    gl_this
                      .createSequentialGroup()
                      .addComponent(textoAplicacaoProduto, GroupLayout.PREFERRED_SIZE,
                        GroupLayout.DEFAULT_SIZE,
                        GroupLayout.PREFERRED_SIZE)
                      .addGap(0, 0, 0)
                      .addComponent(textoLeiResidencial, GroupLayout.PREFERRED_SIZE,
                          GroupLayout.DEFAULT_SIZE,
                          GroupLayout.PREFERRED_SIZE)
                      .addGap(0, 0, 0)
                      .addComponent(textoLei11196, GroupLayout.PREFERRED_SIZE,
                          GroupLayout.DEFAULT_SIZE,
                          GroupLayout.PREFERRED_SIZE)
                      .addGap(0, 0, 0)                      
                      .addComponent(textoUtilizarIsencao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                      .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                      .addComponent(aplicadoAquisicao, GroupLayout.PREFERRED_SIZE,
                          GroupLayout.DEFAULT_SIZE,
                      GroupLayout.PREFERRED_SIZE)
                      .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                      .addComponent(painelValorAplicacao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
											.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
											.addComponent(painelPerguntasIsencao,
                          GroupLayout.PREFERRED_SIZE,
                          GroupLayout.DEFAULT_SIZE,
													GroupLayout.PREFERRED_SIZE)));

    // Background set after the layout, so the yes/no field also shows white like the panel around
    // it.
    aplicadoAquisicao.setBackground(Color.WHITE);
	}

  /**
   * Returns the yes/no answer to the first question, which asks whether the proceeds were applied
   * to a residential property.
   */
  public final JEditLogico getEdtFlagValorReaplicadoMP252() {
    return aplicadoAquisicao;
  }

	/**
	 * Returns the field for the applied value, shown below the first answer.
	 */
	public final JEditValor getEdtValorReaplicacaoMP252() {
		return valorAplicacao;
	}

  /**
   * Returns the yes/no answer to whether the exemption covers more than one sale.
   */
  public final JEditLogico getEdtFlagPerguntaMP252Anterior() {
    return isencaoMaisDeUmImovel;
  }

	/**
	 * Returns the date-of-first-sale field inside the nested block.
	 */
	public final JEditData getEdtDataAlienacaoAnterior() {
		return dataPrimeiraAlienacao;
	}

	/**
	 * Returns the nested sub-panel holding the second question, its note, its answer and the date
	 * panel, rather than any single component in it.
	 */
	public final JPanel getPanelPerguntaAlienacaoAnterior() {
		return painelPerguntasIsencao;
	}

}
