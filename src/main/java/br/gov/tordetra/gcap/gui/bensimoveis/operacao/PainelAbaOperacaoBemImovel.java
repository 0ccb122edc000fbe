/*
 * Builds the "Operação" tab for editing an AlienacaoBemImovel. The constructor gets that business
 * object from the parent tabbed screen, binds each widget to one of its fields through
 * setInformacao, and nests GroupLayout panels. It then attaches listeners to the natureza combo
 * and the alienation date. A family of atualizar* methods shows, hides, enables or clears sections
 * based on three inputs: the natureza code, the judicial-decision or public-deed choice, and
 * whether the alienation falls in an earlier year. atualizarTela swaps the two operation
 * sub-panels, which share the same business object, according to whether the property was acquired
 * in Brazil. Changes to natureza and to the deferred-payment answer are reported back to the
 * parent PainelDadosBensImoveis.
 */
package br.gov.tordetra.gcap.gui.bensimoveis.operacao;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBem;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.gui.ActionItem;
import br.gov.tordetra.gcap.gui.AvisoCampo;
import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.PainelComAbasAb;
import br.gov.tordetra.gcap.gui.PainelDemonstrativoAb;
import br.gov.tordetra.gcap.gui.Screen;
import br.gov.tordetra.gcap.gui.bensimoveis.PainelDadosBensImoveis;
import br.gov.tordetra.gcap.gui.util.Dialogs;

import classes.AnoExercicio;
import classes.Mensagens;

import java.awt.Color;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.GroupLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import serpro.ppgd.gui.xbeans.GroupPanelEvent;
import serpro.ppgd.gui.xbeans.JButtonGroupPanel;
import serpro.ppgd.gui.xbeans.JEditData;
import serpro.ppgd.gui.xbeans.JEditValor;
import serpro.ppgd.gui.xbeans.JFlipComponentes;
import serpro.ppgd.gui.xbeans.PPGDRadioItem;
import serpro.ppgd.gui.xbeans.autocomplete.JAutoCompleteEditCodigo;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.ElementoTabela;
import serpro.ppgd.negocio.Logico;

/**
 * GUI do painel de Edição de um Imóvel - Aba Operação
 */
public class PainelAbaOperacaoBemImovel extends PainelDemonstrativoAb implements ActionItem {

    private static final long serialVersionUID = 1L;
    
    /**
     * The business object this tab edits; every bound widget reads from and writes to its fields.
     * The null initial value is replaced in the constructor before any widget is bound, so the
     * update methods can rely on it being set.
     */
    AlienacaoBemImovel alienacaoBemImovel = null;
    /**
     * The parent screen is cast to PainelComAbasAb to fetch the business object and to
     * PainelDadosBensImoveis to send notifications, so it must be an instance of both or a
     * ClassCastException follows.
     */
    Screen painelPai;
    
    /**
     * Both sub-panels receive the same business object; flipComponentes shows only one of them at
     * a time, and atualizarTela refreshes both regardless of which is visible.
     */
    private PainelOperacaoBrasil painelOperacaoBrasil;
    private PainelOperacaoExterior painelOperacaoExterior;
    
	// Variáveis de declaração dos componentes
	JAutoCompleteEditCodigo comboNatureza;	
	/**
	 * Leaving this field reruns atualizarPorPrazo with the warning enabled; its caption lives in
	 * labelData, which the natureza and motivo logic rewrites.
	 */
	private JEditData dataAlienacao;
	/**
	 * Lives inside painelDataTransito, which is visible only when the natureza is causa mortis and
	 * the stored motivo is Logico.SIM.
	 */
	private JEditData dataTransitoJulgado;
	/**
	 * Shown together with labelGanhoAnterior and indicadorGanhoParcial only while the business
	 * object reports a partial alienation.
	 */
	private JEditValor ganhoCapitalAnterior;
	/**
	 * Together with valorImpostoExterior, sits in painelImpostoExterior, which atualizarTela shows
	 * only when the property was not acquired in Brazil.
	 */
	private JAutoCompleteEditCodigo comboPaisAcordo;
	/**
	 * Sits in painelPaisResidencia; the constructor shows that panel only when the alienation
	 * country check against the current demonstrativo fails.
	 */
	private JAutoCompleteEditCodigo comboPaisResidencia;
	private JEditValor valorImpostoExterior;
	
	/**
	 * Component A holds painelOperacaoBrasil and component B holds painelOperacaoExterior;
	 * atualizarTela picks which one is displayed.
	 */
	private JFlipComponentes flipComponentes;
	/**
	 * The group's listener only recomputes the visibility of the previous-gain fields; the panel
	 * holding it can be hidden, with its answer cleared, by the partial-alienation rules.
	 */
	private JButtonGroupPanel alienacaoParcial;
	/**
	 * Its two radios are disabled for the three special natureza codes and for alienations in an
	 * earlier year.
	 */
	private JButtonGroupPanel alienacaoAPrazo;
	/**
	 * Used only for causa mortis; the Decisão Judicial radio writes Logico.SIM and Escritura
	 * Pública writes Logico.NAO.
	 */
	private JButtonGroupPanel motivoDecisaoJudicial;
	/**
	 * Warning icon beside the previous-gain field; its tooltip is formatted once, in the
	 * constructor, with the exercise year.
	 */
	private AvisoCampo indicadorGanhoParcial;

	/**
	 * Its text is ten spaces; it sits as the last row of painelConteudo so there is padding below
	 * the partial-alienation panel.
	 */
	private JLabel labelEspacador;
	private JLabel labelPaisResidencia;
	private JLabel labelValorImposto;
	private JLabel labelAlienacaoPrazo;
	private JLabel labelAlienacaoParcial;
	private JLabel labelNatureza;
	private JLabel labelPaisAcordo;
	
	/**
	 * Bordered panel holding, from top to bottom, natureza and motivo, deferred-payment and dates,
	 * residence country, the flip component, the partial-alienation panel and the spacer.
	 */
	private JPanel painelConteudo;
	/**
	 * Stacks painelConteudo above painelImpostoExterior, both stretched to its full width.
	 */
	private JPanel painelPrincipal;
	private JLabel labelDadosSobre;
	/**
	 * Its caption is rewritten at runtime to "Data de Alienação", "Data da decisão judicial" or
	 * "Data da Lavratura", depending on natureza and motivo.
	 */
	private JLabel labelData;
	private JLabel labelDataTransito;
	private JLabel labelGanhoAnterior;
	private JLabel labelTitulo;
	
	/**
	 * The panels in this block are shown and hidden as whole units. With GroupLayout's default of
	 * honouring visibility, a hidden panel takes no space and the rows below it move up.
	 */
	private JPanel painelImpostoExterior;
	private JPanel painelPaisResidencia;
	private JPanel painelParcial;
	private JPanel painelDataTransito;
	private JPanel painelMotivo;
	
	/**
	 * Each radio is given the Logico value it stores when selected, through
	 * setValorSelecionadoTrue. The atualizar* logic compares stored values against Logico.SIM, so
	 * that mapping must stay aligned.
	 */
	private PPGDRadioItem radioDecisaoJudicial;
	private PPGDRadioItem radioEscrituraPublica;
	private PPGDRadioItem radioNaoParcial;
	private PPGDRadioItem radioSimParcial;
	private PPGDRadioItem radioNaoPrazo;
	private PPGDRadioItem radioSimPrazo;
	
	/**
	 * Fixed order: fetch the business object, build the sub-panels with it, create and style the
	 * widgets, lay them out, bind them to fields, set the initial visibility, then attach
	 * listeners and lock fields for foreign, earlier-year alienations. Requires
	 * painelPai.getNegocio() to return an AlienacaoBemImovel.
	 */
	public PainelAbaOperacaoBemImovel(Screen painelPai) {
		
		this.painelPai = painelPai;
        // Must run before the sub-panels are built on the next lines, since both receive this
        // object in their constructors.
        this.alienacaoBemImovel = ((AlienacaoBemImovel)((PainelComAbasAb)this.painelPai).getNegocio());
        
        // Associates this panel with a help topic path on the PPGD platform, so help requested
        // from here opens the operation page.
        PlataformaPPGD.getPlataforma().setHelpID(this,"Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem Imóvel/Operação");
		
		// Both sub-panels are built eagerly even though only one is displayed; the flip component
		// needs both set before atualizarTela can switch between them.
		painelOperacaoBrasil = new PainelOperacaoBrasil(alienacaoBemImovel);
		painelOperacaoExterior = new PainelOperacaoExterior(alienacaoBemImovel);
		
		// Campos agrupados
	    painelPrincipal = new JPanel();
	    // All components are instantiated before any property or layout call, because the
	    // GroupLayout definitions below reference every one of them.
	    painelImpostoExterior = new JPanel();
        comboPaisAcordo = new JAutoCompleteEditCodigo();
        labelPaisAcordo = new JLabel();
        valorImpostoExterior = new JEditValor();
        labelValorImposto = new JLabel();
        
        painelConteudo = new JPanel();
        labelAlienacaoPrazo = new JLabel();
        labelNatureza = new JLabel();
        comboNatureza = new JAutoCompleteEditCodigo();
        alienacaoAPrazo = new JButtonGroupPanel();
        radioSimPrazo = new PPGDRadioItem();
        radioNaoPrazo = new PPGDRadioItem();
        flipComponentes = new JFlipComponentes();
        painelMotivo = new JPanel();
        labelDadosSobre = new JLabel();
        motivoDecisaoJudicial = new JButtonGroupPanel();
        radioDecisaoJudicial = new PPGDRadioItem();
        radioEscrituraPublica = new PPGDRadioItem();
        dataAlienacao = new JEditData();
        labelData = new JLabel();
        painelDataTransito = new JPanel();
        labelDataTransito = new JLabel();
        dataTransitoJulgado = new JEditData();
        painelParcial = new JPanel();
        labelAlienacaoParcial = new JLabel();
        alienacaoParcial = new JButtonGroupPanel();
        radioSimParcial = new PPGDRadioItem();
        radioNaoParcial = new PPGDRadioItem();
        labelGanhoAnterior = new JLabel();
        ganhoCapitalAnterior = new JEditValor();
        indicadorGanhoParcial = new AvisoCampo();
        labelEspacador = new JLabel();
        painelPaisResidencia = new JPanel();
        labelPaisResidencia = new JLabel();
        comboPaisResidencia = new JAutoCompleteEditCodigo();
        labelTitulo = new JLabel();
        
        // An empty-titled border frames the whole tab; the visible heading comes from labelTitulo
        // instead.
        setBorder(javax.swing.BorderFactory.createTitledBorder(""));
        
  	  	// -- PROPRIEDADES DOS ELEMENTOS --
        
        // painelPrincipal
        painelPrincipal.setBackground(new java.awt.Color(255, 255, 255));
        painelPrincipal.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(211, 222, 232)));

        // painelImpostoExterior
        painelImpostoExterior.setBackground(new java.awt.Color(255, 255, 255));
        // SansSerif size 11, plain, in a blue title colour; this titled border is the only heading
        // for the foreign-tax group.
        painelImpostoExterior.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Imposto Pago no Exterior", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("SansSerif", 0, 11), new java.awt.Color(0, 102, 153)));

        // labelPaisAcordo
        labelPaisAcordo.setText("<html>País com Acordo Internacional/Reciprocidade de Tratamento <font color=red>*</font></html>");
        
        // labelValorImposto
        labelValorImposto.setText("<html>Valor do Imposto em Reais <font color=red>*</font></html>");
        
        // painelConteudo
        painelConteudo.setBackground(new java.awt.Color(255, 255, 255));
        painelConteudo.setBorder(javax.swing.BorderFactory.createTitledBorder(""));
        
        // labelAlienacaoPrazo
        labelAlienacaoPrazo.setText("<html>A alienação foi a prazo/prestação? <font color=red>*</font></html>");
        
        // labelNatureza
        labelNatureza.setText("<html>Natureza <font color=red>*</font></html>");
        
        // Aliena a Prazo
        this.alienacaoAPrazo.setBorder(null);
        // A change of the deferred-payment answer is only reported to the parent data tab through
        // addTabListener; nothing on this panel is recomputed.
        this.alienacaoAPrazo.addGroupPanelListener(evento -> alienacaoAPrazoAlterada(evento));
        
        // Sim
        this.radioSimPrazo.setBackground(new java.awt.Color(255, 255, 255));
        this.radioSimPrazo.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        this.radioSimPrazo.setText("Sim");
        // Selecting "Sim" stores Logico.SIM in the bound alienacaoAPrazo field; "Não" below stores
        // Logico.NAO.
        this.radioSimPrazo.setValorSelecionadoTrue(Logico.SIM);
        
        // Não
        this.radioNaoPrazo.setBackground(new java.awt.Color(255, 255, 255));
        this.radioNaoPrazo.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        this.radioNaoPrazo.setText("Não");
        this.radioNaoPrazo.setValorSelecionadoTrue(Logico.NAO);
        
        // painelOperacaoBrasil
        flipComponentes.setComponenteA(painelOperacaoBrasil);
        
        // painelOperacaoExterior
        flipComponentes.setComponenteB(painelOperacaoExterior);
        
        // painelMotivo
        painelMotivo.setBackground(Color.white);
        
        // labelDadosSobre
        labelDadosSobre.setText("<html>Dados sobre: <font color=red>*</font></html>");
        
        // motivoDecisaoJudicial
        motivoDecisaoJudicial.setBorder(null);
        // Every change of the judicial-decision or public-deed choice reruns
        // atualizarDecisaoJudicial, which relabels the date and toggles painelDataTransito.
        motivoDecisaoJudicial.addGroupPanelListener(evento -> motivoDecisaoJudicialAlterado(evento));
        
        // Decisao Judicial
        this.radioDecisaoJudicial.setBackground(new java.awt.Color(255, 255, 255));
        this.radioDecisaoJudicial.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        this.radioDecisaoJudicial.setText("Decisão Judicial");
        // Decisão Judicial maps to Logico.SIM, the value atualizarDecisaoJudicial tests for to
        // show the transit-in-rem-judicatam date.
        this.radioDecisaoJudicial.setValorSelecionadoTrue(Logico.SIM);
        this.radioDecisaoJudicial.addActionListener(evento -> { });
        
        // Escritura Pública
        this.radioEscrituraPublica.setBackground(new java.awt.Color(255, 255, 255));
        this.radioEscrituraPublica.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        this.radioEscrituraPublica.setText("Escritura Pública");
        // Escritura Pública maps to Logico.NAO; any value other than SIM, including an empty one,
        // is treated as this option by atualizarDecisaoJudicial.
        this.radioEscrituraPublica.setValorSelecionadoTrue(Logico.NAO);
        
        // labelData
        labelData.setText("<html>Data de alienação <font color=red>*</font></html>");
        
        // painelDataTransito
        painelDataTransito.setBackground(Color.white);
        
        // labelDataTransito
        labelDataTransito.setText("<html>Data do trânsito em julgado<font color=red>*</font></html>");
        
        // painelParcial
        painelParcial.setBackground(Color.white);
        painelParcial.setBorder(null);
        
        // labelAlienacaoParcial
        labelAlienacaoParcial.setText("<html>Já houve alienação parcial desse bem? <font color=red>*</font></html>");
        
        // alienacaoParcial
        alienacaoParcial.setBorder(null);
        // A change of the partial-alienation answer only recomputes the visibility of the
        // previous-gain field, its label and its warning icon.
        alienacaoParcial.addGroupPanelListener(evento -> alienacaoParcialAlterada(evento));
        
        // Sim
        this.radioSimParcial.setBackground(new java.awt.Color(255, 255, 255));
        this.radioSimParcial.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        this.radioSimParcial.setText("Sim");
        this.radioSimParcial.setValorSelecionadoTrue(Logico.SIM);
        
        // Não
        this.radioNaoParcial.setBackground(new java.awt.Color(255, 255, 255));
        this.radioNaoParcial.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        this.radioNaoParcial.setText("Não");
        this.radioNaoParcial.setValorSelecionadoTrue(Logico.NAO);
        
        // labelGanhoAnterior
        labelGanhoAnterior.setText("<html>Ganho de capital da alienação anterior - (R$) <font color=red>*</font></html>");
        
        // indicadorGanhoParcial
        indicadorGanhoParcial.setTooltip(Mensagens.getMensagem("infoGCAPApos0101exercicioAnterior", new String[] {AnoExercicio.getAnoExercicio()}));
        
        // labelEspacador
        labelEspacador.setText("          ");
        
        // painelPaisResidencia
        painelPaisResidencia.setBackground(Color.white);
        painelPaisResidencia.setBorder(null);
        
        // labelPaisResidencia
        labelPaisResidencia.setText("<html>País de residência no ato da alienação</html>");
        
        // labelTitulo
        this.labelTitulo.setFont(new java.awt.Font("DejaVu Sans", 1, 13));
        // Bold DejaVu Sans size 13 in green; the title is placed above painelPrincipal by
        // layoutGeral.
        this.labelTitulo.setForeground(new java.awt.Color(107, 151, 9));
        this.labelTitulo.setText("Dados da Operação");
        
  	  	// -- LAYOUT DOS ELEMENTOS --
        
        // Layout do imposto pago no exterior
        GroupLayout layout = new GroupLayout(painelImpostoExterior);
        painelImpostoExterior.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(comboPaisAcordo, GroupLayout.PREFERRED_SIZE, 363, GroupLayout.PREFERRED_SIZE)
                    .addComponent(labelValorImposto, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(valorImpostoExterior, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE)
                    .addComponent(labelPaisAcordo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // The combo is placed a fixed 33 pixels from the top, in parallel with a label that starts
        // at the container gap. Making the label taller will not push the combo down.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(33, 33, 33)
                        .addComponent(comboPaisAcordo, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(labelPaisAcordo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(labelValorImposto, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(valorImpostoExterior, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(14, Short.MAX_VALUE))
        );
        
        // Layout da alienação à prazo
        GroupLayout layoutAlienacaoAPrazo = new GroupLayout(alienacaoAPrazo);
        alienacaoAPrazo.setLayout(layoutAlienacaoAPrazo);
        layoutAlienacaoAPrazo.setHorizontalGroup(
            layoutAlienacaoAPrazo.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layoutAlienacaoAPrazo.createSequentialGroup()
                .addComponent(radioSimPrazo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(radioNaoPrazo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Baseline alignment keeps the "Sim" and "Não" texts on one line; the same pattern is used
        // for the other radio groups.
        layoutAlienacaoAPrazo.setVerticalGroup(
            layoutAlienacaoAPrazo.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layoutAlienacaoAPrazo.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(radioSimPrazo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(radioNaoPrazo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );
        
        // Layout dos radios
        GroupLayout layoutMotivo = new GroupLayout(motivoDecisaoJudicial);
        motivoDecisaoJudicial.setLayout(layoutMotivo);
        layoutMotivo.setHorizontalGroup(
        	layoutMotivo.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layoutMotivo.createSequentialGroup()
                .addComponent(radioDecisaoJudicial, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(radioEscrituraPublica, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // The motivo radios share a baseline; the group then fills the remaining height in
        // painelMotivo.
        layoutMotivo.setVerticalGroup(
        	layoutMotivo.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layoutMotivo.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(radioDecisaoJudicial, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(radioEscrituraPublica, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );
        
        // Layout do motivo da decisão judicial
        GroupLayout layoutPainelMotivo = new GroupLayout(painelMotivo);
        painelMotivo.setLayout(layoutPainelMotivo);
        layoutPainelMotivo.setHorizontalGroup(
        	layoutPainelMotivo.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layoutPainelMotivo.createSequentialGroup()
                .addGroup(layoutPainelMotivo.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(labelDadosSobre, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(motivoDecisaoJudicial, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layoutPainelMotivo.setVerticalGroup(
            layoutPainelMotivo.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layoutPainelMotivo.createSequentialGroup()
                .addComponent(labelDadosSobre, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(motivoDecisaoJudicial, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        
        // Layout do painelDataTransito
        GroupLayout layoutDataTransito = new GroupLayout(painelDataTransito);
        painelDataTransito.setLayout(layoutDataTransito);
        // The date field gets a fixed preferred width of 141 pixels, the same as dataAlienacao, so
        // the two date columns line up in width.
        layoutDataTransito.setHorizontalGroup(
            layoutDataTransito.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(labelDataTransito, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addComponent(dataTransitoJulgado, GroupLayout.PREFERRED_SIZE, 141, GroupLayout.PREFERRED_SIZE)
        );
        layoutDataTransito.setVerticalGroup(
            layoutDataTransito.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layoutDataTransito.createSequentialGroup()
                .addComponent(labelDataTransito, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dataTransitoJulgado, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );
        
        // Layout dos botões de alienação parcial
        GroupLayout layoutParcialBotoes = new GroupLayout(alienacaoParcial);
        alienacaoParcial.setLayout(layoutParcialBotoes);
        // A trailing container gap of at least 44 pixels after the "Não" radio reserves room to
        // the right of the buttons.
        layoutParcialBotoes.setHorizontalGroup(
            layoutParcialBotoes.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layoutParcialBotoes.createSequentialGroup()
                .addComponent(radioSimParcial, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(radioNaoParcial, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(44, Short.MAX_VALUE))
        );
        layoutParcialBotoes.setVerticalGroup(
            layoutParcialBotoes.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layoutParcialBotoes.createSequentialGroup()
                .addGroup(layoutParcialBotoes.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(radioSimParcial, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(radioNaoParcial, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        
        // parcial 
        GroupLayout layoutParcial = new GroupLayout(painelParcial);
        painelParcial.setLayout(layoutParcial);
        // The question column and the previous-gain column are separated by a fixed 34 pixels. The
        // gain field is 144 pixels wide, with 3-pixel gaps around it, followed by the warning
        // icon. When those fields are hidden, only the question column takes space.
        layoutParcial.setHorizontalGroup(
            layoutParcial.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layoutParcial.createSequentialGroup()
                .addGroup(layoutParcial.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(labelAlienacaoParcial, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(alienacaoParcial, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(34, 34, 34)
                .addGroup(layoutParcial.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layoutParcial.createSequentialGroup()
                        .addGap(3, 3, 3)
                        .addComponent(ganhoCapitalAnterior, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE)
                        .addGap(3, 3, 3)
                        .addComponent(indicadorGanhoParcial, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addComponent(labelGanhoAnterior, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, Short.MAX_VALUE))
        );
        // Two independent vertical sequences run side by side: the question above its buttons, and
        // the gain label above the field and icon.
        layoutParcial.setVerticalGroup(
            layoutParcial.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layoutParcial.createSequentialGroup()
                .addComponent(labelAlienacaoParcial, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(alienacaoParcial, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addGroup(layoutParcial.createSequentialGroup()
                .addComponent(labelGanhoAnterior, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layoutParcial.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(ganhoCapitalAnterior, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(indicadorGanhoParcial, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
        );
        
        // painelPaisResidencia
        GroupLayout layoutPaisResidencia = new GroupLayout(painelPaisResidencia);
        painelPaisResidencia.setLayout(layoutPaisResidencia);
        layoutPaisResidencia.setHorizontalGroup(
            layoutPaisResidencia.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layoutPaisResidencia.createSequentialGroup()
                .addGroup(layoutPaisResidencia.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(labelPaisResidencia, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(comboPaisResidencia, GroupLayout.PREFERRED_SIZE, 280, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(120, Short.MAX_VALUE))
        );
        // The residence combo has a fixed height of 19 pixels, matching comboNatureza and
        // comboPaisAcordo.
        layoutPaisResidencia.setVerticalGroup(
            layoutPaisResidencia.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layoutPaisResidencia.createSequentialGroup()
                .addComponent(labelPaisResidencia, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(comboPaisResidencia, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE))
        );
        
        // contéudo
        GroupLayout layoutConteudo = new GroupLayout(painelConteudo);
        painelConteudo.setLayout(layoutConteudo);
        // The flip component and painelParcial span the full content width. Narrower rows hold
        // natureza with motivo, then the deferred-payment question, the alienation date (125
        // pixels further right) and the transit date. A 0 to 148 pixel elastic gap absorbs
        // leftover width.
        layoutConteudo.setHorizontalGroup(
            layoutConteudo.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layoutConteudo.createSequentialGroup()
                .addContainerGap()
                .addGroup(layoutConteudo.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(flipComponentes, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(painelParcial, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(layoutConteudo.createSequentialGroup()
                        .addGroup(layoutConteudo.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layoutConteudo.createSequentialGroup()
                                .addGroup(layoutConteudo.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(labelNatureza, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(comboNatureza, GroupLayout.PREFERRED_SIZE, 363, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(painelMotivo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            .addGroup(layoutConteudo.createSequentialGroup()
                                .addGroup(layoutConteudo.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(labelAlienacaoPrazo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(alienacaoAPrazo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addGap(125, 125, 125)
                                .addGroup(layoutConteudo.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(dataAlienacao, GroupLayout.PREFERRED_SIZE, 141, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(labelData, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(painelDataTransito, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            .addComponent(labelEspacador)
                            .addComponent(painelPaisResidencia, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addGap(0, 148, Short.MAX_VALUE)))
                .addContainerGap())
        );
        // Vertical order: natureza and motivo in parallel, an 18-pixel gap, the deferred-payment,
        // date and transit row, residence country, the flip component (preferred 50 pixels and
        // free to grow), partial alienation, then the spacer.
        layoutConteudo.setVerticalGroup(
            layoutConteudo.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layoutConteudo.createSequentialGroup()
                .addGroup(layoutConteudo.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layoutConteudo.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(labelNatureza, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(comboNatureza, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layoutConteudo.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(painelMotivo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addGap(18, 18, 18)
                .addGroup(layoutConteudo.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layoutConteudo.createSequentialGroup()
                        .addComponent(labelAlienacaoPrazo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(alienacaoAPrazo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layoutConteudo.createSequentialGroup()
                        .addComponent(labelData, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(dataAlienacao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addComponent(painelDataTransito, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(painelPaisResidencia, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(flipComponentes, GroupLayout.DEFAULT_SIZE, 50, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(painelParcial, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(labelEspacador))
        );

        // principal
        GroupLayout layoutPrincipal = new GroupLayout(painelPrincipal);
        painelPrincipal.setLayout(layoutPrincipal);
        layoutPrincipal.setHorizontalGroup(
            layoutPrincipal.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layoutPrincipal.createSequentialGroup()
                .addContainerGap()
                .addGroup(layoutPrincipal.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(painelConteudo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(painelImpostoExterior, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        // The sequence is TRAILING-aligned with an elastic trailing gap, so when the frame is
        // taller than needed the extra space collects below the foreign-tax panel.
        layoutPrincipal.setVerticalGroup(
            layoutPrincipal.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layoutPrincipal.createSequentialGroup()
                .addContainerGap()
                .addComponent(painelConteudo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(painelImpostoExterior, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        
        // Layout com o título do painel
        GroupLayout layoutGeral = new GroupLayout(this);
        // The panel itself holds the title, capped at 148 pixels wide, above painelPrincipal,
        // which absorbs all extra width and height.
        this.setLayout(layoutGeral);
        layoutGeral.setHorizontalGroup(
            layoutGeral.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layoutGeral.createSequentialGroup()
                .addContainerGap()
                .addGroup(layoutGeral.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layoutGeral.createSequentialGroup()
                        .addComponent(labelTitulo, GroupLayout.PREFERRED_SIZE, 148, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addComponent(painelPrincipal, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        layoutGeral.setVerticalGroup(
            layoutGeral.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layoutGeral.createSequentialGroup()
                .addGap(6, 6, 6)
                .addComponent(labelTitulo)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(painelPrincipal, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
		
        /* Inicializa Componentes */
		comboNatureza.setInformacao(this.alienacaoBemImovel.getNatureza());
		// Each setInformacao binds a widget to one field of the business object. Binding happens
		// after layout, so widgets start by showing the stored values, including the selected
		// radio of each button group.
		dataAlienacao.setInformacao(this.alienacaoBemImovel.getDataAlienacao());
		dataTransitoJulgado.setInformacao(this.alienacaoBemImovel.getDataTransitoJulgado());
        motivoDecisaoJudicial.setInformacao(this.alienacaoBemImovel.getMotivoTransmissaoCausaMortisDecisaoJudicial());
        alienacaoAPrazo.setInformacao(this.alienacaoBemImovel.getAlienacaoAPrazo());
        alienacaoParcial.setInformacao(this.alienacaoBemImovel.getAlienacaoParcial());
		comboPaisResidencia.setInformacao(this.alienacaoBemImovel.getPaisResidencia());
		ganhoCapitalAnterior.setInformacao(this.alienacaoBemImovel.getGanhoCapitalAlienacaoAnterior());
		comboPaisAcordo.setInformacao(this.alienacaoBemImovel.getPaisAcordo());
		valorImpostoExterior.setInformacao(this.alienacaoBemImovel.getValorImpostoExteriorReal());
		
		// Derives the initial visibility of the previous-gain field, label and icon from the
		// stored partial-alienation answer before any listener is attached.
		atualizarCamposParcial();
		
        /* Coloca observadores */
		((JTextField)dataAlienacao.getComponenteFoco()).addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent evento) {
				// A new date can move the alienation into an earlier year, which changes the
				// partial-alienation question; the user is warned when it does.
				atualizarPorPrazo(true);
			}
		});
        ((JComboBox)comboNatureza.getComponenteEditor()).addItemListener(evento -> {
            // Swing fires an ItemEvent for the deselected item and another for the newly selected
            // one, so a single change of natureza can run this body twice. Every step below
            // tolerates being repeated.
            JComboBox combo = (JComboBox) comboNatureza.getComponenteEditor();
            // With a selection, the code in column 0 of the table row is copied into the natureza
            // field; with index -1 (no selection) the field is cleared instead.
            if (combo.getSelectedIndex() >= 0) {
                alienacaoBemImovel.getNatureza().setConteudo(((ElementoTabela) combo.getSelectedItem()).getConteudo(0));
            } else {
                alienacaoBemImovel.getNatureza().clear();
            }
            // The parent refreshes its tabs first; then this panel recomputes the motivo and date
            // sections, and finally the enablement of the deferred-payment radios and the
            // partial-alienation panel.
            notificarAlteracaoNatureza();
            atualizarPorNatureza();
            atualizarHabilitacaoRadios();
        });
		
        // The same two updates used by the natureza listener set the initial state for the stored
        // natureza, since setting the combo's value earlier happened with no listener attached.
        atualizarPorNatureza();
        atualizarHabilitacaoRadios();

        // When the alienation country does not match the current demonstrativo, the
        // residence-country panel is shown. If the alienation is also in an earlier year, natureza
        // and residence country become read-only and disabled, and the date becomes read-only
        // only. When the countries match, the panel stays hidden and nothing is locked.
        if (!this.alienacaoBemImovel.isPaisAlienacaoIgualDemonstrativo(DemonstrativoController.getDemonstrativo().getIdDemonstrativo())) {
            if (this.alienacaoBemImovel.isAlienacaoEmAnoAnterior()) {
                this.alienacaoBemImovel.getNatureza().setReadOnly(true);
                this.alienacaoBemImovel.getNatureza().setHabilitado(false);
                this.alienacaoBemImovel.getDataAlienacao().setReadOnly(true);
                this.alienacaoBemImovel.getPaisResidencia().setReadOnly(true);
                this.alienacaoBemImovel.getPaisResidencia().setHabilitado(false);
            }
            
            this.painelPaisResidencia.setVisible(true);
        } else {
            this.painelPaisResidencia.setVisible(false);
        }
    }
	
	/**
	 * Shows the partial-alienation panel when the business object allows a partial alienation.
	 * Otherwise it clears both the stored answer and the button group's selection and hides the
	 * panel. In every case it ends by recomputing the previous-gain fields.
	 */
	private void atualizarParcial() {
		if (alienacaoBemImovel.podeTerAlienacaoParcial()) {
			painelParcial.setVisible(true);
		} else {
            // The stored value and the radio selection are both cleared so that neither an old
            // answer nor a selected button remains once the question no longer applies.
            alienacaoBemImovel.getAlienacaoParcial().clear();
            alienacaoParcial.getGroup().clearSelection();
			painelParcial.setVisible(false);
		}
		
		// Runs after the visibility decision, so the previous-gain fields follow whatever answer
		// remains, which is empty in the clearing branch.
		atualizarCamposParcial();
	}
	
	/**
	 * Notifica a aba de dados sobre a alteração.
	 */
	 final void notificarPainelDados() {
		((PainelDadosBensImoveis) this.painelPai).addTabListener();
	}
	 
	/**
	 * Este método deve ser chamado após alteração da natureza.
	 */
	final void atualizarPorNatureza() {
		
		// Starts false, so an empty combo takes the non-causa-mortis branch: generic date caption,
		// no transit date, no motivo panel.
		boolean causaMortis = false;
		
		// Proteção para evitar NullPointerException quando o comboNatureza
		// está sem seleção.
		if (((JComboBox)comboNatureza.getComponenteFoco()).getSelectedIndex() != -1) {
			// Column 0 of the selected table row holds the natureza code. It is parsed with
			// Integer.valueOf, which throws NumberFormatException if that column is not numeric.
			ElementoTabela selectedItem = (ElementoTabela) ((JComboBox)comboNatureza.getComponenteFoco()).getSelectedItem();

			if (AlienacaoBem.CODIGO_NATUREZA_TRASMISSAO_CAUSA_MORTIS == Integer.valueOf(selectedItem.getConteudo(0)).intValue()) {
				causaMortis = true;
			}
		}
		
		// Example: with the causa mortis code and a stored motivo of SIM, the label becomes "Data
		// da decisão judicial" and both painelDataTransito and painelMotivo are shown. With any
		// other code, the label resets and the transit panel and motivo panel are hidden.
		if (causaMortis) {
			atualizarDecisaoJudicial();
		} else {
			labelData.setText("<html>Data de Alienação <font color=red>*</font></html>");
			painelDataTransito.setVisible(false);
		}

		// The motivo panel is tied directly to the causa mortis flag, independently of which
		// branch handled the date caption.
		painelMotivo.setVisible(causaMortis);
	}

	/**
	 * Atualiza opção sobre decisão judicial/escritura pública
	 */
    final void atualizarDecisaoJudicial() {
        // Only an unformatted value equal to Logico.SIM counts as a judicial decision. NAO or an
        // empty value selects the Escritura Pública radio, sets the caption to "Data da Lavratura"
        // and hides the transit date.
        if (alienacaoBemImovel.getMotivoTransmissaoCausaMortisDecisaoJudicial().naoFormatado().equals(Logico.SIM)) {
            labelData.setText("<html>Data da decisão judicial <font color=red>*</font></html>");
            this.radioDecisaoJudicial.setSelected(true);
            painelDataTransito.setVisible(true);
        } else {
            labelData.setText("<html>Data da Lavratura <font color=red>*</font></html>");
            this.radioEscrituraPublica.setSelected(true);
            painelDataTransito.setVisible(false);
        }
    }
    
    /**
     * Ajusta a exibição da alienação parcial de acordo com a natureza e o ano da alienação.
     */
    public final void atualizarPorPrazo(boolean exibirAviso) {
        // Becomes true for three natureza codes: donation as advance of inheritance, dissolution
        // of marriage or stable union, and causa mortis.
        boolean causaEspecial = false;
        
        // Proteção para evitar NullPointerException quando o comboNatureza
        // está sem seleção.
        ElementoTabela selectedItem;
        // Here an empty combo is detected through a null selected item instead of a -1 index;
        // either way, no code is parsed and causaEspecial stays false.
        if ((selectedItem = (ElementoTabela) ((JComboBox)comboNatureza.getComponenteFoco()).getSelectedItem()) != null) {
            if (AlienacaoBem.CODIGO_NATUREZA_DOACAO_ADIANTAMENTO_LEGITIMA == Integer.valueOf(selectedItem.getConteudo(0)).intValue()
                || AlienacaoBem.CODIGO_NATUREZA_DISSOLUCAO_DA_SOCIEDADE_CONJUGAL_OU_UNIAO_ESTAVEL == Integer.valueOf(selectedItem.getConteudo(0)).intValue()
                || AlienacaoBem.CODIGO_NATUREZA_TRASMISSAO_CAUSA_MORTIS == Integer.valueOf(selectedItem.getConteudo(0)).intValue()) {
                causaEspecial = true;
            }
        }

        // For an earlier-year alienation, the error dialog appears only when exibirAviso is true
        // and the natureza is not special; atualizarParcial then decides the panel. For the
        // current year, only the panel's visibility changes: hidden for special codes, shown
        // otherwise, with the stored answer left untouched.
        if (alienacaoBemImovel.isAlienacaoEmAnoAnterior()) {
            // The message takes two arguments: the exercise year first, then the calendar year.
            // atualizarTela passes false here, so only the date field's focus loss can show this
            // dialog.
            if (exibirAviso && causaEspecial == false) Dialogs.showError(Dialogs.getMainFrame(), Mensagens.getMessage("MensagemAlienacaoDiferidaAnoAnterior", new String[] {AnoExercicio.getAnoExercicio(), AnoExercicio.getAnoCalendario()}));
            atualizarParcial();
        } else {
            if (causaEspecial) {
                painelParcial.setVisible(false);
            } else {
                painelParcial.setVisible(true);
            }
        }
    }
    
    /**
     * Este método deve ser chamado após alteração da natureza.
     */
    final void atualizarHabilitacaoRadios() {
		// Sentinel for "no readable code". It stays -1 when nothing is selected or the code cannot
		// be parsed, and is then compared against the three special constants as is.
		int codigoNatureza = -1;
		boolean causaEspecial = false;
		
    	// A null selected item raises NullPointerException and a non-numeric code raises
    	// NumberFormatException. Both are caught, their message is printed to standard output, and
    	// execution continues with the sentinel.
    	try {
    		ElementoTabela selectedItem = (ElementoTabela) ((JComboBox)comboNatureza.getComponenteFoco()).getSelectedItem();
    		codigoNatureza = Integer.valueOf(selectedItem.getConteudo(0));
    	} catch (Exception erro) {
    		System.out.println(erro.getMessage());
    	}

    	if (codigoNatureza == AlienacaoBem.CODIGO_NATUREZA_DISSOLUCAO_DA_SOCIEDADE_CONJUGAL_OU_UNIAO_ESTAVEL || 
    		codigoNatureza == AlienacaoBem.CODIGO_NATUREZA_TRASMISSAO_CAUSA_MORTIS || 
    		codigoNatureza == AlienacaoBem.CODIGO_NATUREZA_DOACAO_ADIANTAMENTO_LEGITIMA){
			causaEspecial = true;
		}

		// Special natures disable both deferred-payment radios, wipe the partial answer and its
		// radio selection, and hide the previous-gain fields before hiding the partial panel
		// itself. Unlike atualizarPorPrazo, this clears the stored answer even for current-year
		// alienations.
		if (causaEspecial) {
	        this.radioSimPrazo.setEnabled(false);
	        this.radioNaoPrazo.setEnabled(false);
            alienacaoBemImovel.getAlienacaoParcial().clear();
            alienacaoParcial.getGroup().clearSelection();
			this.atualizarCamposParcial();
			painelParcial.setVisible(false);
		} else {
            // For non-special natures in an earlier year, the deferred-payment radios are locked
            // and atualizarParcial decides whether partial alienation may still be answered. In
            // the current year, the radios are re-enabled and the panel is shown.
            if (alienacaoBemImovel.isAlienacaoEmAnoAnterior()) {
                this.radioSimPrazo.setEnabled(false);
                this.radioNaoPrazo.setEnabled(false);
                atualizarParcial();
            } else {
                this.radioSimPrazo.setEnabled(true);
                this.radioNaoPrazo.setEnabled(true);
                painelParcial.setVisible(true);
            }
        }
	}

	/**
     * Atualiza a tela de acordo com os dados da alienação.
     */
	public final void atualizarTela(){
		// Passing false keeps the earlier-year warning from popping up during a refresh. Natureza
		// is handled second so the date caption, the transit date and the motivo panel reflect the
		// final state. The deferred-payment radios' enablement is not recomputed here.
		atualizarPorPrazo(false);
		atualizarPorNatureza();
		
		// A property acquired in Brazil shows sub-panel A and hides the foreign-tax group; any
		// other property shows sub-panel B and the foreign-tax group.
		if (this.alienacaoBemImovel.getBemImovel().isAdquiridoNoBrasil()) {
			this.flipComponentes.exibeComponenteA();
			painelImpostoExterior.setVisible(false);
		} else {
			this.flipComponentes.exibeComponenteB();
			painelImpostoExterior.setVisible(true);
		}
		
		// Both sub-panels are refreshed on every call, so the hidden one is already current if a
		// later refresh flips to it.
		painelOperacaoBrasil.atualizarTela();
		painelOperacaoExterior.exibirValoresReal();
		painelOperacaoExterior.exibirTorna();
	}
	
	/**
	 * Atualiza o campo Ganho de capital alienação anterior de acordo com a existencia de alienacao parcial.
	 */
	final void atualizarCamposParcial() {
		// The previous-gain field, its label and its warning icon always change visibility
		// together, driven only by the business object's temAlienacaoParcial.
		if (alienacaoBemImovel.temAlienacaoParcial()) {
			this.ganhoCapitalAnterior.setVisible(true);
			labelGanhoAnterior.setVisible(true);
			indicadorGanhoParcial.setVisible(true);
		} else {
			this.ganhoCapitalAnterior.setVisible(false);
			labelGanhoAnterior.setVisible(false);
			indicadorGanhoParcial.setVisible(false);
		} 
	}

	// Métodos acionados pelos observadores dos componentes
	private void notificarAlteracaoNatureza() {
		((PainelDadosBensImoveis) this.painelPai).atualizarAbas();
	}

	/**
	 * Receives every change of the deferred-payment group; it only forwards the notification to
	 * the parent data tab.
	 */
	private void alienacaoAPrazoAlterada(GroupPanelEvent evento) {
		notificarPainelDados();
	}

	/**
	 * Runs for each change of the motivo group, so the date caption and the transit-date panel
	 * follow the new choice right away.
	 */
	private void motivoDecisaoJudicialAlterado(GroupPanelEvent evento) {
		atualizarDecisaoJudicial();
	}

	/**
	 * Runs for each change of the partial-alienation group, so the previous-gain fields appear or
	 * disappear as soon as the answer changes.
	 */
	private void alienacaoParcialAlterada(GroupPanelEvent evento) {
		atualizarCamposParcial();
	}
	
}
