/*
 * Handles the identification/acquisition tab of a property sale: the acquisition date plus a
 * Sim/Não question about renovation, extension or purchase in parts. Three sub-panels are built
 * before the Swing components and placed in a JFlipComponentes. atualizaSubPainelCustoAquisicao
 * picks the single-cost panel for Não, the installment list for Sim, or an empty panel otherwise.
 * It runs whenever the data is re-bound or the group panel reports a change. Row selections passed
 * to onIndexSelected go on to whichever sub-panel is showing, if it accepts them.
 */
package br.gov.tordetra.gcap.gui.bensimoveis.aquisicao;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.gui.IndexCallback;
import br.gov.tordetra.gcap.gui.PainelDemonstrativoAb;
import br.gov.tordetra.gcap.gui.Screen;
import br.gov.tordetra.gcap.gui.PainelVazio;

import java.awt.Color;
import java.awt.event.FocusEvent;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;

import serpro.ppgd.gui.xbeans.GroupPanelEvent;
import serpro.ppgd.gui.xbeans.JButtonGroupPanel;
import serpro.ppgd.gui.xbeans.JButtonMensagem;
import serpro.ppgd.gui.xbeans.JEditData;
import serpro.ppgd.gui.xbeans.JFlipComponentes;
import serpro.ppgd.gui.xbeans.PPGDRadioItem;
import serpro.ppgd.negocio.Logico;

public class PainelAquisicaoBemImovelBrasil extends PainelDemonstrativoAb implements IndexCallback {

    private static final long serialVersionUID = 1L;

    public static final String TITULO = "Identificação/Aquisição";
    public static final String NOME_ABA = "Identificação/Aquisição";
    public static final String HELP_ID = "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Móvel/Identificação";

    // Entidades
    AlienacaoBemImovel alienacaoBemImovel = null;

    // Controle
    private PainelCustoAquisicaoBemImovelBrasil painelCustoAquisicaoBrasil;
	private PainelListaCustoAquisicaoParceladoBemImovelBrasil painelListaCustoAquisicaoParceladoBrasil;

    /**
     * Shown when the Sim/Não question has neither answer.
     */
    private PainelVazio painelVazio;

    private Screen painelPai;
    private String subTitulo;
    private JButtonMensagem btnMsgHouveReforma;
    private JEditData edtDataAquisicao;
    private JFlipComponentes flipCustoAquisicao;
    private JButtonGroupPanel grpAquisicaoParcelada;
    private JLabel jLabel1;
    private JLabel jLabel3;
    private PPGDRadioItem rdbAquisicaoParceladaNao;
    private PPGDRadioItem rdbAquisicaoParceladaSim;

    /**
     * Order matters: criarSubPanels fills the fields that initComponents hands to
     * flipCustoAquisicao, and the focus listener can only be attached after initComponents has
     * created edtDataAquisicao.
     */
    public PainelAquisicaoBemImovelBrasil(
			Screen painelPai, 
			String subTitulo, 
			AlienacaoBemImovel alienacao) {
    	
		this.painelPai = painelPai;
		this.subTitulo = subTitulo;
		this.alienacaoBemImovel = alienacao;

		criarSubPanels();
        initComponents();
        
        // The listener goes on the editor's focusable inner component, returned by
        // getComponenteFoco, not on the JEditData wrapper.
        edtDataAquisicao.getComponenteFoco().addFocusListener(new BrasilDataFocusListener(this));
    }
    
    public void associarInformacao() {
        // Limpa a selecao anterior do grupo, para que seja feita a nova, de acordo com o valor recuperado da base de dados
        grpAquisicaoParcelada.getGroup().clearSelection();
        // The date and the Sim/Não group are bound to the acquisition object, so the values shown
        // are the stored ones.
        edtDataAquisicao.setInformacao(alienacaoBemImovel.getBemImovel().getAquisicao().getDataAquisicao());
        grpAquisicaoParcelada.setInformacao(alienacaoBemImovel.getBemImovel().getAquisicao().getHouveReforma());
        // After binding, the flip is refreshed so the visible sub-panel matches the stored answer
        // rather than whatever was shown before.
        atualizaSubPainelCustoAquisicao();
    }

    private void criarSubPanels() {
    	
		painelCustoAquisicaoBrasil = new PainelCustoAquisicaoBemImovelBrasil(alienacaoBemImovel);
		
		// The installment list panel works directly on the acquisition's installment collection
		// and receives the same parent and subtitle as this panel.
		painelListaCustoAquisicaoParceladoBrasil = new PainelListaCustoAquisicaoParceladoBemImovelBrasil(
				painelPai, 
				subTitulo,
				alienacaoBemImovel.getBemImovel().getAquisicao().getParcelasAquisicao(), 
				alienacaoBemImovel);
		
		painelVazio = new PainelVazio();
    }

    /**
     * Chooses the visible sub-panel from the stored answer. For example, if the answer is
     * Logico.NAO, component A, the single-cost panel, is shown and re-bound. If it is Logico.SIM,
     * component B, the installment list, is shown and its totals are recomputed. Any other value
     * shows the empty panel.
     */
    public void atualizaSubPainelCustoAquisicao() {
        // The comparison uses naoFormatado, the raw stored value, so display formatting cannot
        // affect which branch is taken.
        if (alienacaoBemImovel.getBemImovel().getAquisicao().getHouveReforma().naoFormatado().equals(Logico.NAO)) {
        	flipCustoAquisicao.exibeComponenteA();
        	painelCustoAquisicaoBrasil.associarInformacao();
        } else if (alienacaoBemImovel.getBemImovel().getAquisicao().getHouveReforma().naoFormatado().equals(Logico.SIM)) {
        	flipCustoAquisicao.exibeComponenteB();
        	painelListaCustoAquisicaoParceladoBrasil.atualizarTotais();
        } else {
        	// Reached when the answer is neither SIM nor NAO, such as a blank answer after
        	// clearSelection on a new record.
        	flipCustoAquisicao.exibeComponenteC();
        }
    }

    private void initComponents() {

        edtDataAquisicao = new JEditData();
        grpAquisicaoParcelada = new JButtonGroupPanel();
        rdbAquisicaoParceladaSim = new PPGDRadioItem();
        rdbAquisicaoParceladaNao = new PPGDRadioItem();
        jLabel3 = new JLabel();
        flipCustoAquisicao = new JFlipComponentes();
        jLabel1 = new JLabel();
        btnMsgHouveReforma = new JButtonMensagem();

        setBackground(new Color(255, 255, 255));

        grpAquisicaoParcelada.setBorder(null);
        // The message button is linked to the group, so the group's validation messages appear
        // beside the radio buttons.
        grpAquisicaoParcelada.setButtonMensagem(btnMsgHouveReforma);
        grpAquisicaoParcelada.addGroupPanelListener(new GroupPanelBrasilListener(this));

        rdbAquisicaoParceladaSim.setBackground(new Color(255, 255, 255));
        rdbAquisicaoParceladaSim.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        rdbAquisicaoParceladaSim.setText("Sim");
        // The Sim button is tied to Logico.SIM and the Não button to Logico.NAO, the same values
        // atualizaSubPainelCustoAquisicao compares against.
        rdbAquisicaoParceladaSim.setValorSelecionadoTrue(Logico.SIM);
        rdbAquisicaoParceladaSim.addFocusListener(new BrasilFocusLostAdapter(this));

        rdbAquisicaoParceladaNao.setBackground(new Color(255, 255, 255));
        rdbAquisicaoParceladaNao.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        rdbAquisicaoParceladaNao.setText("Não");
        rdbAquisicaoParceladaNao.setValorSelecionadoTrue(Logico.NAO);
        rdbAquisicaoParceladaNao.addFocusListener(new BrasilFocusLostAdapterAno(this));

        GroupLayout grpAquisicaoParceladaLayout = new GroupLayout(grpAquisicaoParcelada);
        grpAquisicaoParcelada.setLayout(grpAquisicaoParceladaLayout);
        grpAquisicaoParceladaLayout.setHorizontalGroup(
            grpAquisicaoParceladaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(grpAquisicaoParceladaLayout.createSequentialGroup()
                .addComponent(rdbAquisicaoParceladaSim, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(rdbAquisicaoParceladaNao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        grpAquisicaoParceladaLayout.setVerticalGroup(
            grpAquisicaoParceladaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(grpAquisicaoParceladaLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(rdbAquisicaoParceladaSim, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(rdbAquisicaoParceladaNao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        rdbAquisicaoParceladaSim.getAccessibleContext().setAccessibleName("Houve no imóvel alienado edificação, ampliação, reforma ou trata-se de imóvel adquirido em partes e em datas diferentes?  Sim");
        rdbAquisicaoParceladaNao.getAccessibleContext().setAccessibleName("Houve no imóvel alienado edificação, ampliação, reforma ou trata-se de imóvel adquirido em partes e em datas diferentes?  Não");

        jLabel3.setText("<html>Houve no imóvel alienado edificação, ampliação, reforma ou <br>trata-se de imóvel adquirido em partes e em datas diferentes? <font color=red>*</font></html>");

        // The A/B/C slots must match the branches in atualizaSubPainelCustoAquisicao: A is cost, B
        // is installments, C is empty.
        flipCustoAquisicao.setComponenteA(painelCustoAquisicaoBrasil);
        flipCustoAquisicao.setComponenteB(painelListaCustoAquisicaoParceladoBrasil);
        flipCustoAquisicao.setComponenteC(painelVazio);

        jLabel1.setText("<html>Data de Aquisição <font color=red>*</font></html>");

        btnMsgHouveReforma.setText("jButtonMensagem1");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The date column and the question column sit side by side over a full-width flip area.
        // The final gap, from 0 up to 58 px, lets the top row stay left-aligned when the panel is
        // wider.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(flipCustoAquisicao, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(edtDataAquisicao, GroupLayout.PREFERRED_SIZE, 123, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(grpAquisicaoParcelada, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btnMsgHouveReforma, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE)))
                .addGap(0, 58, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(edtDataAquisicao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(grpAquisicaoParcelada, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(btnMsgHouveReforma, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE))))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(flipCustoAquisicao, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE))
        );

        edtDataAquisicao.getAccessibleContext().setAccessibleName("Data de Aquisição");
    }

    /**
     * Any change reported for the Sim/Não group simply re-runs the sub-panel selection.
     */
    void grpAquisicaoParceladaAtualizaPainel(GroupPanelEvent evt) {
        atualizaSubPainelCustoAquisicao();
    }

    void rdbAquisicaoParceladaSimFocusLost(FocusEvent evt) {
        // Validation runs only when focus leaves the pair of buttons. Moving from Sim to Não is
        // not treated as leaving, so the user is not warned halfway through answering.
        if (evt.getOppositeComponent() != rdbAquisicaoParceladaNao) {
            grpAquisicaoParcelada.chamaValidacao();
        }
    }

    void rdbAquisicaoParceladaNaoFocusLost(FocusEvent evt) {
        if (evt.getOppositeComponent() != rdbAquisicaoParceladaSim) {
            grpAquisicaoParcelada.chamaValidacao();
        }
    }
    
    
    
	
	
       

	/**
	 * @return the grpAquisicaoParcelada
	 */
	public JButtonGroupPanel getGrpAquisicaoParcelada() {
		return grpAquisicaoParcelada;
	}

	/**
	 * Forwards a selected row to the visible sub-panel, for example the installment list, only if
	 * it implements IndexCallback; otherwise the selection is ignored.
	 */
	@Override
	public void onIndexSelected(int linha) {
		if (flipCustoAquisicao.getAtivo() != null
				&& flipCustoAquisicao.getAtivo() instanceof IndexCallback) {
			IndexCallback panel = (IndexCallback) flipCustoAquisicao.getAtivo();
			panel.onIndexSelected(linha);
		}
	}
    
}
