/*
 * Builds the operation tab for the sale of a corporate holding. It reads the
 * AlienacaoParticipacaoSocietaria held by the parent Screen, binds each widget to one of its
 * values, and shows, hides or disables questions based on the chosen natureza, the holding's
 * especie, the sale date and the answers already given. The constructor builds the widgets in
 * initComponents, binds the data, runs the atualizar methods once for the loaded state, and then
 * registers listeners that each receive this panel. Visibility state is shared:
 * atualizarGanhoCapital reads parcialSim, so callers clear the partial-sale selection before
 * calling it. atualizarHabilitacaoAba enables or disables the parent's tab at index 5 from the
 * natureza, prazo and date fields.
 */
package br.gov.tordetra.gcap.gui.psocietarias.operacao;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBem;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.gui.ActionItem;
import br.gov.tordetra.gcap.gui.AvisoCampo;
import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.PainelComAbasAb;
import br.gov.tordetra.gcap.gui.PainelDemonstrativoAb;
import br.gov.tordetra.gcap.gui.Screen;
import br.gov.tordetra.gcap.gui.psocietarias.PainelDadosPSocietarias;
import br.gov.tordetra.gcap.gui.util.Dialogs;

import classes.AnoExercicio;
import classes.Mensagens;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import serpro.ppgd.gui.xbeans.GroupPanelEvent;
import serpro.ppgd.gui.xbeans.JButtonGroupPanel;
import serpro.ppgd.gui.xbeans.JEditData;
import serpro.ppgd.gui.xbeans.JEditValor;
import serpro.ppgd.gui.xbeans.PPGDRadioItem;
import serpro.ppgd.gui.xbeans.autocomplete.JAutoCompleteEditCodigo;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.ElementoTabela;
import serpro.ppgd.negocio.Logico;

/**
 * The fields natureza, painelPai, participacao, dataLabel and transitoPanel are package-private,
 * so other classes in this package can reach them directly; the rest are private to this panel.
 */
public class PainelAbaOperacaoParticipacaoSocietaria extends PainelDemonstrativoAb implements ActionItem {
    
    
   
    private static final long serialVersionUID = 1L;
    /**
     * This is the business object the tab edits. It is null only until the constructor fills it
     * from the parent's getNegocio, and most update methods read it, so no update method may run
     * before the constructor assigns it.
     */
    AlienacaoParticipacaoSocietaria participacao = null;
    /**
     * The constructor casts this to PainelComAbasAb and atualizarPainelPai casts it to
     * PainelDadosPSocietarias, so the screen passed in must be both, or a ClassCastException
     * follows when that code runs.
     */
    Screen painelPai;
    /**
     * This is a combo of nature codes. Several methods parse the first column of its selected
     * ElementoTabela as an int and compare it with the AlienacaoBem natureza constants;
     * atualizarHabilitacaoAba uses only the selected index.
     */
    JAutoCompleteEditCodigo natureza;
    private JEditValor custoCorretagem;
    private JEditData dataAlienacao;
    private JEditData dataTransitoJulgado;
    private JEditValor ganhoCapitalAnterior;
    private JAutoCompleteEditCodigo paisResidencia;
    private JEditValor valorAlienacao;
    /**
     * These four group panels hold Yes/No or motive radios. Each radio is told by
     * setValorSelecionadoTrue which Logico value it stands for, so the group maps the selected
     * radio onto the bound business field.
     */
    private JButtonGroupPanel alienacaoParcial;
    private JButtonGroupPanel alienacaoAPrazo;
    private JButtonGroupPanel bemGrandeValor;
    private JButtonGroupPanel motivoDecisao;
    /**
     * This is an info icon beside the previous-gain field. Its tooltip is set once in
     * initComponents, and every visibility change of ganhoLabel and ganhoCapitalAnterior in this
     * class also applies to it.
     */
    private AvisoCampo aviso;
    private JLabel espacoLabel;
    private JLabel dadosSobreLabel;
    private JLabel paisLabel;
    private JLabel prazoLabel;
    private JLabel parcialLabel;
    private JLabel naturezaLabel;
    private JPanel conteudoPanel;
    private JPanel bordaPanel;
    private JLabel custoLabel;
    /**
     * Its text follows the transfer motive: "Data de Alienação" for most natures, or the
     * court-decision or deed wording for a causa mortis transfer, as set by
     * atualizarMotivoTransmissao and atualizarDataPorMotivo.
     */
    JLabel dataLabel;
    private JLabel transitoLabel;
    private JLabel ganhoLabel;
    private JLabel perguntaLabel;
    private JLabel tituloLabel;
    private JLabel valorLabel;
    private JPanel paisPanel;
    private JPanel parcialPanel;
    private JPanel prazoPanel;
    /**
     * It holds the trânsito em julgado date and is visible only for a causa mortis transfer whose
     * stored motive flag is Logico.SIM.
     */
    JPanel transitoPanel;
    private JPanel motivoPanel;
    /**
     * It wraps perguntaLabel and the bemGrandeValor radios. atualizarPerguntaBemPequenoValor shows
     * or hides it from the business rule.
     */
    private JPanel bemPequenoPanel;
    private PPGDRadioItem bemGrandeValorNao;
    private PPGDRadioItem bemGrandeValorSim;
    private PPGDRadioItem decisaoJudicial;
    private PPGDRadioItem escrituraPublica;
    private PPGDRadioItem parcialNao;
    private PPGDRadioItem parcialSim;
    private PPGDRadioItem prazoNao;
    private PPGDRadioItem prazoSim;

	/**
     * Cria um novo PainelAbaOperacaoParticipacaoSocietaria
     */
    public PainelAbaOperacaoParticipacaoSocietaria(Screen painelPai) {
        this.painelPai = painelPai;
        // The cast needs the parent's getNegocio to return an AlienacaoParticipacaoSocietaria; any
        // other type aborts construction with a ClassCastException before any widget exists.
        this.participacao = (AlienacaoParticipacaoSocietaria) ((PainelComAbasAb) this.painelPai).getNegocio();
        // This registers the help topic path for this panel, so the platform help opens on the
        // operation instructions page.
        PlataformaPPGD.getPlataforma().setHelpID(this, "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Participação Societária/Operação");
        // The widgets must exist before the setInformacao calls below bind them. Binding before
        // initComponents would dereference null fields.
        initComponents();
        // Each setInformacao attaches a widget to the matching field of participacao, so the
        // widget shows the stored value.
        natureza.setInformacao(participacao.getNatureza());
        dataAlienacao.setInformacao(participacao.getDataAlienacao());
        dataTransitoJulgado.setInformacao(participacao.getDataTransitoJulgado());
        alienacaoAPrazo.setInformacao(participacao.getAlienacaoAPrazo());
        paisResidencia.setInformacao(participacao.getPaisResidencia());
        alienacaoParcial.setInformacao(participacao.getAlienacaoParcial());
        bemGrandeValor.setInformacao(participacao.getBemGrandeValor());
        valorAlienacao.setInformacao(participacao.getValorAlienacao());
        custoCorretagem.setInformacao(participacao.getCustoCorretagem());
        ganhoCapitalAnterior.setInformacao(participacao.getGanhoCapitalAlienacaoAnterior());
        // The motive radios share one flag: decisaoJudicial stands for Logico.SIM and
        // escrituraPublica for Logico.NAO.
        motivoDecisao.setInformacao(participacao.getMotivoTransmissaoCausaMortisDecisaoJudicial());
        // The first run sets whether the small-value question is visible for the loaded data,
        // before any listener is registered below.
        atualizarPerguntaBemPequenoValor();
        // The especie is read from the first column of the holding's current content. When it is
        // empty the question text is not rebuilt here, so perguntaLabel keeps the placeholder set
        // in initComponents.
        if (!participacao.getParticipacaoSocietaria().getEspecie().getConteudoAtual(0).equals("")) {
        	atualizarPerguntaEspecie(participacao.getParticipacaoSocietaria().getEspecie().getConteudoAtual(0));
        }

        String especie;
        // The previous-gain widgets start visible and are hidden for the four fund especies. Their
        // final visibility is decided again by the atualizarGanhoCapital call further down, from
        // parcialSim.
        ganhoLabel.setVisible(true);
        ganhoCapitalAnterior.setVisible(true);
        aviso.setVisible(true);
        if (!participacao.getParticipacaoSocietaria().getEspecie().getConteudoAtual(0).equals("")) {
        	especie = participacao.getParticipacaoSocietaria().getEspecie().getConteudoAtual(0);
        	// For these four fund especies the partial-sale answer is blanked and both radios are
        	// disabled, so the user cannot answer it. Only the radio selection is cleared here;
        	// the business value is not touched.
        	if (especie.equals(AlienacaoParticipacaoSocietaria.CODIGO_ESPECIE_FII) ||
        		especie.equals(AlienacaoParticipacaoSocietaria.CODIGO_ESPECIE_FUNDOS_INVESTIMENTOS_COTAS_FUNDOS_INVESTIMENTOS_PARTICIPACOES) ||
        		especie.equals(AlienacaoParticipacaoSocietaria.CODIGO_ESPECIE_FUNDOS_INVESTIMENTOS_EMPRESAS_EMERGENTES) ||
        		especie.equals(AlienacaoParticipacaoSocietaria.CODIGO_ESPECIE_FUNDOS_INVESTIMENTOS_PARTICIPACOES) ){
        		alienacaoParcial.getGroup().clearSelection();
        		parcialSim.setEnabled(false);
        		parcialNao.setEnabled(false);
        		ganhoLabel.setVisible(false);
        		ganhoCapitalAnterior.setVisible(false);
        		aviso.setVisible(false);
        	
       	}
        }

        // With comAviso false, opening the tab never pops the deferred-sale error dialog. Only a
        // call that passes true can show it.
        atualizarParcialComAviso(false);
        // This must come after the clearSelection above, because it decides from
        // parcialSim.isSelected whether the previous-gain field, its label and the icon are shown.
        atualizarGanhoCapital();
        ((JTextField) dataAlienacao.getComponenteFoco()).addFocusListener(new EspecieFocusLostListener(this));
        ((JTextField) valorAlienacao.getComponenteFoco()).addFocusListener(new EspecieFocusLostSimplesListener(this));
        ((JComboBox) natureza.getComponenteEditor()).addItemListener(new NaturezaItemListener(this));
        ((JRadioButton) parcialSim).addChangeListener(new AtualizaCalculoChangeListener(this));
        ((JRadioButton) parcialNao).addChangeListener(new AtualizaResumoChangeListener(this));
        ((JRadioButton) decisaoJudicial).addChangeListener(new AbaChangeListener(this));
        ((JRadioButton) escrituraPublica).addChangeListener(new ValorChangeListener(this));
        // The listeners are registered just above this line. The setSelected calls inside
        // atualizarMotivoTransmissao can therefore fire the change listeners now attached to
        // decisaoJudicial and escrituraPublica.
        atualizarMotivoTransmissao();
        // This decides, from the selected natureza and from whether the sale falls in an earlier
        // year, whether the prazo radios are enabled and whether the partial-sale panel shows.
        atualizarPorNatureza();
        // When the sale country matches the current demonstrativo's, the country question is
        // hidden. Otherwise it is shown, and for a sale in an earlier year the natureza, date and
        // country fields are first made read-only in the business object.
        if(participacao.isPaisAlienacaoIgualDemonstrativo(DemonstrativoController.getDemonstrativo().getIdDemonstrativo()))
		{
			paisPanel.setVisible(false);
		}
		else
		{
			if (participacao.isAlienacaoEmAnoAnterior()) {

				// Natureza and country get both setReadOnly(true) and setHabilitado(false), while
				// the sale date gets only setReadOnly(true).
				participacao.getNatureza().setReadOnly(true);
				participacao.getNatureza().setHabilitado(false);
				participacao.getDataAlienacao().setReadOnly(true);		
				participacao.getPaisResidencia().setReadOnly(true);

				participacao.getPaisResidencia().setHabilitado(false);
			}				
			paisPanel.setVisible(true);
		}
    }

    /**
     * This builds the widget tree with nested GroupLayouts. Each Yes/No pair sits in its
     * JButtonGroupPanel, those sit in white sub-panels with their labels, the sub-panels fill
     * conteudoPanel, and conteudoPanel sits inside bordaPanel under tituloLabel. It only creates
     * and lays out widgets and attaches group listeners; no data is bound here.
     */
    @SuppressWarnings("serial")
	private void initComponents() {
        // Every widget is created before any layout code refers to it, because
        // GroupLayout.addComponent needs the component instances.
        bordaPanel = new JPanel();
        conteudoPanel = new JPanel();
        valorAlienacao = new JEditValor();
        valorLabel = new JLabel();
        naturezaLabel = new JLabel();
        natureza = new JAutoCompleteEditCodigo();
        custoLabel = new JLabel();
        custoCorretagem = new JEditValor();
        bemPequenoPanel = new JPanel();
        perguntaLabel = new JLabel();
        bemGrandeValor = new JButtonGroupPanel();
        bemGrandeValorSim = new PPGDRadioItem();
        bemGrandeValorNao = new PPGDRadioItem();
        prazoPanel = new JPanel();
        prazoLabel = new JLabel();
        alienacaoAPrazo = new JButtonGroupPanel();
        prazoSim = new PPGDRadioItem();
        prazoNao = new PPGDRadioItem();
        dataLabel = new JLabel();
        dataAlienacao = new JEditData();
        transitoPanel = new JPanel();
        transitoLabel = new JLabel();
        dataTransitoJulgado = new JEditData();
        motivoPanel = new JPanel();
        dadosSobreLabel = new JLabel();
        motivoDecisao = new JButtonGroupPanel();
        decisaoJudicial = new PPGDRadioItem();
        escrituraPublica = new PPGDRadioItem();
        parcialPanel = new JPanel();
        parcialLabel = new JLabel();
        alienacaoParcial = new JButtonGroupPanel();
        parcialSim = new PPGDRadioItem();
        parcialNao = new PPGDRadioItem();
        ganhoLabel = new JLabel();
        ganhoCapitalAnterior = new JEditValor();
        aviso = new AvisoCampo();
        espacoLabel = new JLabel();
        paisPanel = new JPanel();
        paisLabel = new JLabel();
        paisResidencia = new JAutoCompleteEditCodigo();
        tituloLabel = new JLabel();

        // An empty-title titled border gives the panel a frame with no caption.
        setBorder(BorderFactory.createTitledBorder(""));

        bordaPanel.setBackground(new Color(255, 255, 255));
        bordaPanel.setBorder(BorderFactory.createLineBorder(new Color(211, 222, 232)));

        conteudoPanel.setBackground(new Color(255, 255, 255));
        conteudoPanel.setBorder(BorderFactory.createTitledBorder(""));

        // Labels use HTML so a red asterisk can follow the text to mark a required answer.
        // custoLabel and paisLabel carry no asterisk.
        valorLabel.setText("<html>Valor de alienação - (R$) <font color=red>*</font></html>");

        naturezaLabel.setText("<html>Natureza <font color=red>*</font></html>");

        custoLabel.setText("<html>Custo de corretagem - (R$)</html>");

        bemPequenoPanel.setBackground(Color.white);

        // This is placeholder text. atualizarPerguntaEspecie replaces it with the
        // perguntaBemPequenoValor message, filled with the sale month/year and a value.
        perguntaLabel.setText("Pergunta");

        bemGrandeValor.setBorder(null);
        // Group listeners are attached here, each given this panel, before the constructor binds
        // the group with setInformacao.
        bemGrandeValor.addGroupPanelListener(new AtualizaPainelVazioListener(this));

        bemGrandeValorSim.setBackground(new Color(255, 255, 255));
        bemGrandeValorSim.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        bemGrandeValorSim.setText("Sim");
        // setValorSelecionadoTrue ties each radio to the Logico value the group writes when it is
        // selected: Sim writes Logico.SIM and Não writes Logico.NAO. The same pattern repeats for
        // every Yes/No pair below.
        bemGrandeValorSim.setValorSelecionadoTrue(Logico.SIM);

        bemGrandeValorNao.setBackground(new Color(255, 255, 255));
        bemGrandeValorNao.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        bemGrandeValorNao.setText("Não");
        bemGrandeValorNao.setValorSelecionadoTrue(Logico.NAO);

        // The Sim and Não radios sit side by side with an unrelated-size gap and share a baseline.
        // A trailing container gap of 44 that can stretch keeps them packed to the left.
        GroupLayout bemGrandeValorLayout = new GroupLayout(bemGrandeValor);
        bemGrandeValor.setLayout(bemGrandeValorLayout);
        bemGrandeValorLayout.setHorizontalGroup(bemGrandeValorLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(bemGrandeValorLayout.createSequentialGroup().addComponent(bemGrandeValorSim, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(bemGrandeValorNao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap(44, Short.MAX_VALUE)));
        bemGrandeValorLayout.setVerticalGroup(bemGrandeValorLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(bemGrandeValorLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(bemGrandeValorSim, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(bemGrandeValorNao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)));

        GroupLayout bemPequenoPanelLayout = new GroupLayout(bemPequenoPanel);
        bemPequenoPanel.setLayout(bemPequenoPanelLayout);
        bemPequenoPanelLayout.setHorizontalGroup(bemPequenoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(bemPequenoPanelLayout.createSequentialGroup().addGroup(bemPequenoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(perguntaLabel).addComponent(bemGrandeValor, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGap(0, 0, Short.MAX_VALUE)));
        bemPequenoPanelLayout.setVerticalGroup(bemPequenoPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).addGroup(bemPequenoPanelLayout.createSequentialGroup().addGap(6, 6, 6).addComponent(perguntaLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(bemGrandeValor, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)));

        prazoPanel.setBackground(Color.white);

        prazoLabel.setText("<html>A alienação foi a prazo/prestação? <font color=red>*</font></html>");

        alienacaoAPrazo.setBorder(null);
        // The prazo group's listener is in place before the constructor binds alienacaoAPrazo and
        // before atualizarPorNatureza enables or disables its radios.
        alienacaoAPrazo.addGroupPanelListener(new GroupPanelEventListener(this));

        prazoSim.setBackground(new Color(255, 255, 255));
        prazoSim.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        prazoSim.setText("Sim");
        prazoSim.setValorSelecionadoTrue(Logico.SIM);

        prazoNao.setBackground(new Color(255, 255, 255));
        prazoNao.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        prazoNao.setText("Não");
        prazoNao.setValorSelecionadoTrue(Logico.NAO);

        GroupLayout alienacaoAPrazoLayout = new GroupLayout(alienacaoAPrazo);
        alienacaoAPrazo.setLayout(alienacaoAPrazoLayout);
        alienacaoAPrazoLayout.setHorizontalGroup(alienacaoAPrazoLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(alienacaoAPrazoLayout.createSequentialGroup().addComponent(prazoSim, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(prazoNao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap(44, Short.MAX_VALUE)));
        alienacaoAPrazoLayout.setVerticalGroup(alienacaoAPrazoLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(alienacaoAPrazoLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(prazoSim, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(prazoNao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)));

        dataLabel.setText("<html>Data de alienação <font color=red>*</font></html>");

        GroupLayout prazoPanelLayout = new GroupLayout(prazoPanel);
        prazoPanel.setLayout(prazoPanelLayout);
        // The prazo question and its radios form the left column. The sale date field, with a
        // preferred width of 141, and its label form the right column of the same sub-panel.
        prazoPanelLayout.setHorizontalGroup(prazoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(prazoPanelLayout.createSequentialGroup().addGroup(prazoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(prazoLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(alienacaoAPrazo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(prazoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(dataAlienacao, GroupLayout.PREFERRED_SIZE, 141, GroupLayout.PREFERRED_SIZE).addComponent(dataLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))));
        prazoPanelLayout.setVerticalGroup(prazoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(prazoPanelLayout.createSequentialGroup().addGroup(prazoPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(prazoLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(dataLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(prazoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(prazoPanelLayout.createSequentialGroup().addComponent(alienacaoAPrazo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGap(24, 24, 24)).addGroup(prazoPanelLayout.createSequentialGroup().addComponent(dataAlienacao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))));

        transitoPanel.setBackground(Color.white);

        transitoLabel.setText("<html>Data do trânsito em julgado<font color=red>*</font></html>");

        GroupLayout transitoPanelLayout = new GroupLayout(transitoPanel);
        transitoPanel.setLayout(transitoPanelLayout);
        // The label stacks over the trânsito date field, which has a preferred width of 141; a gap
        // of up to 5 that can stretch closes the vertical group.
        transitoPanelLayout.setHorizontalGroup(transitoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(transitoLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(dataTransitoJulgado, GroupLayout.PREFERRED_SIZE, 141, GroupLayout.PREFERRED_SIZE));
        transitoPanelLayout.setVerticalGroup(transitoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(transitoPanelLayout.createSequentialGroup().addComponent(transitoLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(dataTransitoJulgado, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(0, 5, Short.MAX_VALUE)));

        motivoPanel.setBackground(Color.white);

        dadosSobreLabel.setText("<html>Dados sobre: <font color=red>*</font></html>");

        motivoDecisao.setBorder(null);
        // The motive group gets its own listener. The constructor later adds change listeners to
        // each of its two radios as well.
        motivoDecisao.addGroupPanelListener(new AtualizaPainelListener(this));

        decisaoJudicial.setBackground(new Color(255, 255, 255));
        decisaoJudicial.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        decisaoJudicial.setText("Decisão Judicial");
        // Because decisaoJudicial writes Logico.SIM, a SIM in
        // getMotivoTransmissaoCausaMortisDecisaoJudicial means the court-decision option.
        // atualizarMotivoTransmissao and atualizarDataPorMotivo test for exactly that value.
        decisaoJudicial.setValorSelecionadoTrue(Logico.SIM);
        // This radio also gets an ActionListener given this panel, on top of the change listener
        // the constructor adds.
        decisaoJudicial.addActionListener(new AcaoVaziaListener(this));

        escrituraPublica.setBackground(new Color(255, 255, 255));
        escrituraPublica.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        escrituraPublica.setText("Escritura Pública");
        escrituraPublica.setValorSelecionadoTrue(Logico.NAO);
 
        GroupLayout motivoDecisaoLayout = new GroupLayout(motivoDecisao);
        motivoDecisao.setLayout(motivoDecisaoLayout);
        motivoDecisaoLayout.setHorizontalGroup(motivoDecisaoLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(motivoDecisaoLayout.createSequentialGroup().addComponent(decisaoJudicial, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(escrituraPublica, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        motivoDecisaoLayout.setVerticalGroup(motivoDecisaoLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(motivoDecisaoLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(decisaoJudicial, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(escrituraPublica, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)));

        GroupLayout motivoPanelLayout = new GroupLayout(motivoPanel);
        motivoPanel.setLayout(motivoPanelLayout);
        motivoPanelLayout.setHorizontalGroup(motivoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(motivoPanelLayout.createSequentialGroup().addGroup(motivoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(dadosSobreLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(motivoDecisao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        motivoPanelLayout.setVerticalGroup(motivoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(motivoPanelLayout.createSequentialGroup().addComponent(dadosSobreLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(motivoDecisao, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGap(24, 24, 24)));

        parcialPanel.setBackground(Color.white);
        parcialPanel.setBorder(null);

        parcialLabel.setText("<html>Já houve alienação parcial desse bem? <font color=red>*</font></html>");

        // No group listener is attached to alienacaoParcial. Partial-sale changes are observed
        // through the change listeners the constructor puts on parcialSim and parcialNao.
        alienacaoParcial.setBorder(null);

        parcialSim.setBackground(new Color(255, 255, 255));
        parcialSim.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        parcialSim.setText("Sim");
        parcialSim.setValorSelecionadoTrue(Logico.SIM);

        parcialNao.setBackground(new Color(255, 255, 255));
        parcialNao.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        parcialNao.setText("Não");
        parcialNao.setValorSelecionadoTrue(Logico.NAO);
	
        GroupLayout alienacaoParcialLayout = new GroupLayout(alienacaoParcial);
        alienacaoParcial.setLayout(alienacaoParcialLayout);
        alienacaoParcialLayout.setHorizontalGroup(alienacaoParcialLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(alienacaoParcialLayout.createSequentialGroup().addComponent(parcialSim, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(parcialNao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap(44, Short.MAX_VALUE)));
        alienacaoParcialLayout.setVerticalGroup(alienacaoParcialLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(alienacaoParcialLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(parcialSim, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(parcialNao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)));

        ganhoLabel.setText("<html>Ganho de  Capital Alienação Anterior - (R$) <font color=red>*</font></html>");

        // The tooltip comes from the infoGCAPApos0101exercicioAnterior message, with the current
        // exercício year inserted as its only argument.
        aviso.setTooltip(Mensagens.getWrappedMessage("infoGCAPApos0101exercicioAnterior", new String[]{AnoExercicio.getExercicio()}));

        GroupLayout parcialPanelLayout = new GroupLayout(parcialPanel);
        parcialPanel.setLayout(parcialPanelLayout);
        // The previous-gain label stacks over the value field, which has a preferred width of 144,
        // with the aviso icon right beside it, all to the right of the partial-sale question.
        parcialPanelLayout.setHorizontalGroup(parcialPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(parcialPanelLayout.createSequentialGroup().addGroup(parcialPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(alienacaoParcial, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(parcialLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(parcialPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(ganhoLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGroup(parcialPanelLayout.createSequentialGroup().addComponent(ganhoCapitalAnterior, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(aviso, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))).addGap(0, 0, Short.MAX_VALUE)));
        parcialPanelLayout.setVerticalGroup(parcialPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(parcialPanelLayout.createSequentialGroup().addComponent(parcialLabel, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(alienacaoParcial, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGroup(parcialPanelLayout.createSequentialGroup().addComponent(ganhoLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(parcialPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(ganhoCapitalAnterior, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(aviso, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))));


        // The blank text gives this label some width and height. The content layout places it
        // last, after a gap that can stretch, so it pads the bottom of conteudoPanel.
        espacoLabel.setText("          ");

        paisPanel.setBackground(Color.white);
        paisPanel.setBorder(null);

        paisLabel.setText("<html>País de residência no ato da alienação</html>");

        GroupLayout paisPanelLayout = new GroupLayout(paisPanel);
        paisPanel.setLayout(paisPanelLayout);
        // The country combo has a preferred width of 280. A trailing gap of 119 that can stretch
        // keeps the panel's preferred width wider than the combo.
        paisPanelLayout.setHorizontalGroup(paisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(paisPanelLayout.createSequentialGroup().addGroup(paisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(paisLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(paisResidencia, GroupLayout.PREFERRED_SIZE, 280, GroupLayout.PREFERRED_SIZE)).addContainerGap(119, Short.MAX_VALUE)));
        paisPanelLayout.setVerticalGroup(paisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(paisPanelLayout.createSequentialGroup().addComponent(paisLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(paisResidencia, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)));
        
        GroupLayout conteudoPanelLayout = new GroupLayout(conteudoPanel);
        conteudoPanel.setLayout(conteudoPanelLayout);
        // Horizontally, the first group holds natureza beside the motive panel, prazo beside
        // trânsito, and the small-value and partial panels stretched across the width. The second
        // group holds valor and custo side by side, then the spacer and the country panel.
        conteudoPanelLayout.setHorizontalGroup(conteudoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(conteudoPanelLayout.createSequentialGroup().addContainerGap().addGroup(conteudoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(conteudoPanelLayout.createSequentialGroup().addGroup(conteudoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(conteudoPanelLayout.createSequentialGroup().addGroup(conteudoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(conteudoPanelLayout.createSequentialGroup().addComponent(prazoPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(transitoPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGroup(conteudoPanelLayout.createSequentialGroup().addGroup(conteudoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(naturezaLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(natureza, GroupLayout.PREFERRED_SIZE, 321, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(motivoPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))).addGap(0, 0, Short.MAX_VALUE)).addComponent(bemPequenoPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(parcialPanel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addContainerGap()).addGroup(conteudoPanelLayout.createSequentialGroup().addGroup(conteudoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(conteudoPanelLayout.createSequentialGroup().addGroup(conteudoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(valorLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(valorAlienacao, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(conteudoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(custoLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(custoCorretagem, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))).addComponent(espacoLabel).addComponent(paisPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGap(0, 0, Short.MAX_VALUE)))));
        // Vertically, the order is: natureza and motive row, prazo and trânsito row, country
        // panel, valor and custo row, small-value panel, partial panel, a stretching gap, and then
        // the spacer. Hidden sub-panels leave their rows collapsed.
        conteudoPanelLayout.setVerticalGroup(conteudoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(conteudoPanelLayout.createSequentialGroup().addContainerGap().addGroup(conteudoPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).addGroup(conteudoPanelLayout.createSequentialGroup().addComponent(naturezaLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(natureza, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)).addComponent(motivoPanel, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(conteudoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(transitoPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(prazoPanel, GroupLayout.PREFERRED_SIZE, 53, Short.MAX_VALUE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(paisPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(conteudoPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).addGroup(conteudoPanelLayout.createSequentialGroup().addComponent(valorLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(valorAlienacao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGroup(conteudoPanelLayout.createSequentialGroup().addComponent(custoLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(custoCorretagem, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(bemPequenoPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(parcialPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(espacoLabel)));
        GroupLayout bordaPanelLayout = new GroupLayout(bordaPanel);
        bordaPanel.setLayout(bordaPanelLayout);
        bordaPanelLayout.setHorizontalGroup(bordaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(bordaPanelLayout.createSequentialGroup().addContainerGap().addComponent(conteudoPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addContainerGap()));
        bordaPanelLayout.setVerticalGroup(bordaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(bordaPanelLayout.createSequentialGroup().addContainerGap().addComponent(conteudoPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addContainerGap()));

        // Style 1 is Font.BOLD, so the title is bold at size 13.
        tituloLabel.setFont(new Font("DejaVu Sans", 1, 13)); // NOI18N
        tituloLabel.setForeground(new Color(107, 151, 9));
        tituloLabel.setText("Dados da Operação");

        // The panel itself stacks tituloLabel, with a preferred width of 148, above bordaPanel,
        // which takes all remaining space.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(tituloLabel, GroupLayout.PREFERRED_SIZE, 148, GroupLayout.PREFERRED_SIZE).addGap(0, 0, Short.MAX_VALUE)).addComponent(bordaPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addContainerGap()));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGap(6, 6, 6).addComponent(tituloLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(bordaPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addContainerGap()));
    }

    /**
     * This enables the parent's tab at index 5 only when three things hold: a natureza is
     * selected, a prazo answer is chosen, and the sale date differs from the empty mask. If any
     * one fails, the tab is disabled. For example, a chosen natureza with Sim on prazo but the
     * date still "  /  /    " disables it.
     */
    final void atualizarHabilitacaoAba() {
        // The check needs more than 5 tabs because index 5 is toggled below; with 5 or fewer tabs
        // setEnabledAt(5, ...) would throw IndexOutOfBoundsException, so the guard skips the
        // update entirely.
        if (painelPai.getTabbedPane().getTabCount() > 5) {
            // Despite its name, this holds the combo's selected index, not the code in its first
            // column. The index is -1 when nothing is selected, which fails the >= 0 test.
            int codigoNatureza = ((JComboBox) natureza.getComponenteEditor()).getSelectedIndex();
            if (codigoNatureza >= 0 && alienacaoAPrazo.getGroup().getSelection() != null
                    && dataAlienacao != null && !dataAlienacao.getConteudoComMascara().equals("  /  /    ")) {
                painelPai.getTabbedPane().setEnabledAt(5, true);
            } else {
                painelPai.getTabbedPane().setEnabledAt(5, false);
            }
        }
    }
    
    /**
     * The business object decides whether the small-value question applies. When it does not, the
     * panel is hidden and only the radio selection is cleared, so no answer stays selected on
     * screen.
     */
    public final void atualizarPerguntaBemPequenoValor() {
    	 if (participacao.podeResponderPerguntaBemIsentoPorPequenoValor()) {
             bemPequenoPanel.setVisible(true);
         } else {
             bemPequenoPanel.setVisible(false);
             bemGrandeValor.getGroup().clearSelection();
         }
    }

    /**
     * This shows the partial-sale question when the business object allows it. Otherwise it clears
     * the value and the selection and hides the panel. It always ends by refreshing the
     * previous-gain widgets.
     */
    private void atualizarVisibilidadeParcial() {
    
        if (participacao.podeTerAlienacaoParcial()) {
            parcialPanel.setVisible(true);
        } else {
            // Garantia de que o valor vai ser identico no zero no negócio e nada na
            // tela
            participacao.getAlienacaoParcial().clear();
            alienacaoParcial.getGroup().clearSelection();
            parcialPanel.setVisible(false);
        }
        // After a clearSelection above, parcialSim is no longer selected, so this call hides the
        // previous-gain field, its label and the icon.
        atualizarGanhoCapital();
    }

    /**
     * Three natures (dissolução da sociedade conjugal ou união estável, transmissão causa mortis,
     * doação adiantamento de legítima) disable both prazo radios and clear and hide the partial
     * question. For other natures, a sale in an earlier year locks prazo and defers to
     * atualizarVisibilidadeParcial, while a current-year sale enables prazo and shows the partial
     * panel.
     */
    final void atualizarPorNatureza() {
       
        // This stays -1 when nothing is selected or the code cannot be parsed, and the comparisons
        // below then run with -1.
        int codigoNatureza = -1;
        boolean desabilitar = false;
        try {
        	
            // With no selection, elementoTabela is null and getConteudo throws a
            // NullPointerException. A non-numeric code throws a NumberFormatException. The catch
            // below swallows both.
            ElementoTabela elementoTabela = (ElementoTabela) ((JComboBox) natureza.getComponenteFoco()).getSelectedItem();
            codigoNatureza = Integer.valueOf(elementoTabela.getConteudo(0));
        } catch (Exception ex) {
            // The exception message is printed to standard output, and execution continues with
            // codigoNatureza still -1.
            System.out.println(ex.getMessage());
        }

        // For example, with transmissão causa mortis selected, codigoNatureza equals
        // CODIGO_NATUREZA_TRASMISSAO_CAUSA_MORTIS, desabilitar becomes true, and the prazo radios
        // end up disabled.
        if (codigoNatureza == AlienacaoBem.CODIGO_NATUREZA_DISSOLUCAO_DA_SOCIEDADE_CONJUGAL_OU_UNIAO_ESTAVEL || codigoNatureza == AlienacaoBem.CODIGO_NATUREZA_TRASMISSAO_CAUSA_MORTIS || codigoNatureza == AlienacaoBem.CODIGO_NATUREZA_DOACAO_ADIANTAMENTO_LEGITIMA) {
            desabilitar = true;
        }

        if (desabilitar) {
            prazoSim.setEnabled(false);
            prazoNao.setEnabled(false);
            // Garantia de que o valor vai ser identico no zero no negócio e nada na
            // tela
            participacao.getAlienacaoParcial().clear();
            alienacaoParcial.getGroup().clearSelection();
            // This runs after clearSelection, so it sees parcialSim unselected and hides the
            // previous-gain widgets before the panel itself is hidden.
            atualizarGanhoCapital();
            parcialPanel.setVisible(false);
        } else {
            // For a sale in an earlier year, prazo is locked even for natures outside the three
            // above, and partial-sale visibility follows podeTerAlienacaoParcial.
            if (participacao.isAlienacaoEmAnoAnterior()) {
                prazoSim.setEnabled(false);
                prazoNao.setEnabled(false);
                atualizarVisibilidadeParcial();
           } else {
    
                prazoSim.setEnabled(true);
                prazoNao.setEnabled(true);
                // For a current-year sale with a non-exempt natureza, the partial panel is shown
                // without consulting podeTerAlienacaoParcial.
                parcialPanel.setVisible(true);
            }
        }
    }
    
    /**
     * This fills the small-value question with the sale month/year and a limit: "20.000,00" for
     * CODIGO_ESPECIE_ACOES and "35.000,00" for any other especie. For the four fund especies it
     * also clears the partial radio selection and refreshes the previous-gain widgets first.
     */
    public final void atualizarPerguntaEspecie(String especie) {
    	// This fallback text appears in the question whenever the stored sale date does not pass
    	// validation.
    	String mesAno = "mês/ano";
        // Only a date whose most severe validation result is valid supplies the month and year.
        // The text then becomes getMes, a slash and getAno.
        if (participacao.getDataAlienacao().validar().getPrimeiroRetornoValidacaoMaisSevero().isValido()) {
        	mesAno = participacao.getDataAlienacao().getMes()+"/"+participacao.getDataAlienacao().getAno();
        }
    	if (especie.equals(AlienacaoParticipacaoSocietaria.CODIGO_ESPECIE_ACOES)){
    		perguntaLabel.setText(Mensagens.getMensagem("perguntaBemPequenoValor",new String[] {mesAno,"20.000,00"}));
        } else {
        	
       	 if (especie.equals(AlienacaoParticipacaoSocietaria.CODIGO_ESPECIE_FII) ||
        		especie.equals(AlienacaoParticipacaoSocietaria.CODIGO_ESPECIE_FUNDOS_INVESTIMENTOS_COTAS_FUNDOS_INVESTIMENTOS_PARTICIPACOES) ||
        		especie.equals(AlienacaoParticipacaoSocietaria.CODIGO_ESPECIE_FUNDOS_INVESTIMENTOS_EMPRESAS_EMERGENTES) ||
        		especie.equals(AlienacaoParticipacaoSocietaria.CODIGO_ESPECIE_FUNDOS_INVESTIMENTOS_PARTICIPACOES) ){
        		// Only the on-screen selection is cleared here; the partial-sale value in
        		// participacao is left as it was.
        		alienacaoParcial.getGroup().clearSelection();
        		atualizarGanhoCapital();
        }
       
          perguntaLabel.setText(Mensagens.getMensagem("perguntaBemPequenoValor",new String[] {mesAno,"35.000,00"}));
       	
      }
    }
    

    
    /**
     * This reads the selected natureza. For transmissão causa mortis it shows the motive panel,
     * selects the radio that matches the stored flag, and sets the date label, showing trânsito
     * only for the court-decision option. Any other natureza, or none, gets the generic date label
     * with both the trânsito and motive panels hidden.
     */
    final void atualizarMotivoTransmissao() {
    	
        boolean causaMortis = false;
        
        // Checking index -1 first avoids casting and reading a null selected item when the combo
        // is empty.
        if (((JComboBox) natureza.getComponenteFoco()).getSelectedIndex() != -1) {
            ElementoTabela elemento = (ElementoTabela) ((JComboBox) natureza.getComponenteFoco()).getSelectedItem();
            causaMortis = (AlienacaoBem.CODIGO_NATUREZA_TRASMISSAO_CAUSA_MORTIS == Integer.valueOf(elemento.getConteudo(0)));
        }
        
        if (causaMortis) {
            if (participacao.getMotivoTransmissaoCausaMortisDecisaoJudicial().naoFormatado().equals(Logico.SIM)) {
                dataLabel.setText("<html>Data da decisão judicial <font color=red>*</font></html>");
                // setSelected brings the radio in line with the business flag, and it can fire the
                // change listeners the constructor registered on decisaoJudicial and
                // escrituraPublica.
                decisaoJudicial.setSelected(true);
                transitoPanel.setVisible(true);
            } else {
                dataLabel.setText("<html>Data da Lavratura <font color=red>*</font></html>");
                escrituraPublica.setSelected(true);
                transitoPanel.setVisible(false);
            }
        } else {
            dataLabel.setText("<html>Data de Alienação <font color=red>*</font></html>");
            transitoPanel.setVisible(false);
        }
        // The motive question is visible only while causa mortis is the selected natureza.
        motivoPanel.setVisible(causaMortis);
    }

    /**
     * naturezaIsenta is true for doação adiantamento de legítima, dissolução and causa mortis. For
     * an earlier-year sale, an error dialog appears only when comAviso is true and the natureza is
     * not one of those three, and then atualizarVisibilidadeParcial decides. For a current-year
     * sale, the panel is hidden for those three natures and shown for the rest, without clearing
     * any value.
     */
    public final void atualizarParcialComAviso(boolean comAviso) {
    
        boolean naturezaIsenta = false;
        // This local variable shadows the field of the same name, so the field is reached through
        // this.natureza on this line.
        ElementoTabela natureza = (ElementoTabela) ((JComboBox) this.natureza.getComponenteFoco()).getSelectedItem();
   
        // The null check covers an empty selection. The code column is parsed again for each of
        // the three comparisons.
        if (natureza != null && (AlienacaoBem.CODIGO_NATUREZA_DOACAO_ADIANTAMENTO_LEGITIMA == Integer.valueOf(natureza.getConteudo(0)) || AlienacaoBem.CODIGO_NATUREZA_DISSOLUCAO_DA_SOCIEDADE_CONJUGAL_OU_UNIAO_ESTAVEL == Integer.valueOf(natureza.getConteudo(0)) || AlienacaoBem.CODIGO_NATUREZA_TRASMISSAO_CAUSA_MORTIS == Integer.valueOf(natureza.getConteudo(0)))) {
            naturezaIsenta = true;
        }
        if (participacao.isAlienacaoEmAnoAnterior()) {
            if (comAviso && !naturezaIsenta) {
                // The message is filled with the current exercício and ano-calendário and shown
                // over the main frame.
                Dialogs.showError(Dialogs.getMainFrame(), Mensagens.getMessage("MensagemAlienacaoDiferidaAnoAnterior", new String[]{AnoExercicio.getExercicio(), AnoExercicio.getAnoCalendario()}));
            }
            atualizarVisibilidadeParcial();
        } else {
        
            if (naturezaIsenta) {
            	
                parcialPanel.setVisible(false);
            } else {
            
                parcialPanel.setVisible(true);
            }
        }
    }


    /**
     * This public refresh re-runs the partial, small-value and especie updates with comAviso
     * false, so it never opens the dialog. Unlike the constructor, it calls
     * atualizarPerguntaEspecie even when the especie content is empty.
     */
    public final void atualizarTela() {
    	
        atualizarParcialComAviso(false);
        atualizarPerguntaBemPequenoValor();
        atualizarPerguntaEspecie(participacao.getParticipacaoSocietaria().getEspecie().getConteudoAtual(0));
    }

    /**
     * The previous-gain field, its label and the icon are visible exactly when parcialSim is
     * selected. Hiding them therefore requires the selection to be cleared before this runs.
     */
    final void atualizarGanhoCapital() {
       if (parcialSim.isSelected()) {
           ganhoCapitalAnterior.setVisible(true);
           ganhoLabel.setVisible(true);
           aviso.setVisible(true);
       } else {
           ganhoCapitalAnterior.setVisible(false);
           ganhoLabel.setVisible(false);
           aviso.setVisible(false);
       }
    }

    /**
     * The parent must be a PainelDadosPSocietarias; this method asks it to add its tab listener.
     */
    void atualizarPainelPai() {
        ((PainelDadosPSocietarias) painelPai).addTabListener();
    }

    // Ajusta o rótulo da data e o painel do trânsito em julgado conforme o motivo escolhido
    void atualizarDataPorMotivo() {
        // Unlike atualizarMotivoTransmissao, this neither checks the natureza nor selects a radio
        // or touches motivoPanel; it reads only the stored flag, where Logico.SIM means decisão
        // judicial.
        if (participacao.getMotivoTransmissaoCausaMortisDecisaoJudicial().naoFormatado().equals(Logico.SIM)) {
            dataLabel.setText("<html>Data da decisão judicial <font color=red>*</font></html>");
            transitoPanel.setVisible(true);
        } else {
            dataLabel.setText("<html>Data da Lavratura <font color=red>*</font></html>");
            transitoPanel.setVisible(false);
        }
    }

    /**
     * A change in the prazo group only re-evaluates whether the tab is enabled; the event itself
     * is not read.
     */
    void alienacaoAPrazoAlterada(GroupPanelEvent event) {
        atualizarHabilitacaoAba();
    }
}
