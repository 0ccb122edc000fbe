/*
 * Shows the apuração tab of a bem móvel alienation and picks one of four input sub-panels from how
 * the bem was acquired. The constructor takes the AlienacaoBemMovel from painelAbas and builds the
 * four sub-panels from it. initComponents then places them as components A to D of a
 * JFlipComponentes, and atualizarComponente chooses which one is visible. That method is public,
 * so it can be called again to re-pick the panel and to toggle the red warning beside the title.
 * The order matters: sub-panels come before initComponents, and widgets come before
 * atualizarComponente.
 */
package br.gov.tordetra.gcap.gui.bensmoveis.apuracao;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemMovel;
import br.gov.tordetra.gcap.entidades.apuracao.ApuracaoBemMovel;
import br.gov.tordetra.gcap.entidades.aquisicao.Aquisicao;
import br.gov.tordetra.gcap.gui.ActionItem;
import br.gov.tordetra.gcap.gui.PainelComAbasAb;
import br.gov.tordetra.gcap.gui.PainelDemonstrativoAb;
import br.gov.tordetra.gcap.gui.Screen;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

import serpro.ppgd.gui.xbeans.JFlipComponentes;
import serpro.ppgd.infraestrutura.PlataformaPPGD;

/**
 * Classe do painel da APURACAO.
 *
 */
public class PainelAbaApuracaoBemMovel extends PainelDemonstrativoAb implements ActionItem {

	/**
	 * Serial UID.
	 */
	private static final long serialVersionUID = 1L;
	
	
	/**
	 * Objeto de negócio.
	 */
	private AlienacaoBemMovel alienacao;
	
	/**
	 * Painel de abas principal.
	 */
	private Screen painelAbas; // o painel que contém este componente

	/**
	 * One sub-panel per acquisition case, all built once in the constructor and reused; the
	 * flipper decides which one is visible.
	 */
	private PainelApuracaoBrasil painelBrasil;
	private PainelApuracaoExteriorNacional painelExteriorNacional;
	private PainelApuracaoExteriorME painelExteriorME;
	private PainelApuracaoExteriorAmbas painelExteriorAmbas;
	/**
	 * Holds painelBrasil, painelExteriorNacional, painelExteriorME and painelExteriorAmbas as
	 * components A, B, C and D respectively.
	 */
	private JFlipComponentes painelAlternancia;
	
	
	/**
	 * Construtor.
	 *
	 * @param painelAbas painel que contém este componente
	 */
	public PainelAbaApuracaoBemMovel(Screen painelAbas) {
		this.painelAbas = painelAbas;
		
		// painelAbas must be a PainelComAbasAb whose business object is an AlienacaoBemMovel, or
		// this cast throws ClassCastException.
		AlienacaoBemMovel alienacao = (AlienacaoBemMovel) ((PainelComAbasAb)this.painelAbas).getNegocio();
		this.alienacao = alienacao;
		
		PlataformaPPGD.getPlataforma().setHelpID(this, "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Móvel/Identificação");
		
		// The Brazil, national-currency and foreign-currency panels receive the ApuracaoBemMovel,
		// while the panel for both currencies receives the whole alienation.
		painelBrasil = new PainelApuracaoBrasil(this.alienacao.getApuracao());
		ApuracaoBemMovel apuracao = this.alienacao.getApuracao();
		this.alienacao.getBemMovel().getAquisicao().getOrigemRendimentos().naoFormatado();
		painelExteriorNacional = new PainelApuracaoExteriorNacional(apuracao);
		
		ApuracaoBemMovel apuracaoME = this.alienacao.getApuracao();
		this.alienacao.getBemMovel().getAquisicao().getOrigemRendimentos().naoFormatado();
		painelExteriorME = new PainelApuracaoExteriorME(apuracaoME);
		
		this.alienacao.getBemMovel().getAquisicao().getOrigemRendimentos().naoFormatado();
		painelExteriorAmbas = new PainelApuracaoExteriorAmbas(this.alienacao);
		
		// Runs after the four sub-panels exist, because it installs them into painelAlternancia;
		// until it runs, labelAviso and painelAlternancia are null.
		initComponents();
		
		// Needs the widgets from initComponents, so it cannot move above that call.
		atualizarComponente();
	}
	
	/**
	 * Atualiza os dados do componente, disponibiliza o componente adequado para a entrada dos dados.
	 */
	public final void atualizarComponente() {
		// Hidden first so each call starts clean; only the test at the end turns it back on.
		labelAviso.setVisible(false);
		
		// Acquisition in Brazil takes precedence over any origin code, and an empty origin also
		// falls to the Brazil panel; painelBrasil is shown without an atualizar call.
		if( this.alienacao.getBemMovel().isAdquiridoNoBrasil() || this.alienacao.getBemMovel().getAquisicao().getOrigemRendimentos().isVazio() ) {
			painelAlternancia.exibeComponenteA();
		} else if( this.alienacao.getBemMovel().getAquisicao().getOrigemRendimentos().naoFormatado().equals(Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL) ) {
			// When the origin equals the national-currency code, the national panel is refreshed
			// before it is shown as component B. The next two branches do the same for the
			// foreign-currency code (C) and the code for both currencies (D).
			painelExteriorNacional.atualizar();
			painelAlternancia.exibeComponenteB();
		} else if( this.alienacao.getBemMovel().getAquisicao().getOrigemRendimentos().naoFormatado().equals(Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_ESTRANGEIRA) ) {
			painelExteriorME.atualizar();
			painelAlternancia.exibeComponenteC();
		} else if( this.alienacao.getBemMovel().getAquisicao().getOrigemRendimentos().naoFormatado().equals(Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA) ) {
			painelExteriorAmbas.atualizar();
			// If the bem is not acquired in Brazil and the origin matches none of the three codes,
			// no branch runs and the flipper keeps whatever it showed before.
			painelAlternancia.exibeComponenteD();
		}
		
		// The warning shows only when both tests hold; with isAdquiridoNoExterior false it stays
		// hidden even for an alienação a prazo.
		if( this.alienacao.getBemMovel().isAdquiridoNoExterior() && alienacao.isAlienacaoAPrazo() ) {
			labelAviso.setVisible(true);
		}
	}


	/**
	 * Retorna o componente que deve ter o foco nesta janela.
	 * 
	 * @return o componente que deve ter o foco.
	 */
	@Override
	public final JComponent getComponent() {
		return null;
	}


	private JPanel painelApuracao;
    private JLabel labelTitulo;
    private JLabel labelAviso;
    
    
    
	private void initComponents() {

		painelApuracao = new JPanel();
        painelAlternancia = new JFlipComponentes();
        labelTitulo = new JLabel();
        labelAviso = new JLabel();

        painelApuracao.setBackground(new Color(255, 255, 255));
        painelApuracao.setBorder(BorderFactory.createLineBorder(new Color(211, 222, 232)));

        // Components are registered here once; afterwards atualizarComponente only switches among
        // them.
        painelAlternancia.setComponenteA(painelBrasil);
        painelAlternancia.setComponenteB(painelExteriorNacional);
        painelAlternancia.setComponenteC(painelExteriorME);
        painelAlternancia.setComponenteD(painelExteriorAmbas);

        GroupLayout painelIdentificacaoLayout = new GroupLayout(painelApuracao);
        painelApuracao.setLayout(painelIdentificacaoLayout);
        painelIdentificacaoLayout.setHorizontalGroup(
            painelIdentificacaoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(painelIdentificacaoLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(painelAlternancia, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        // Gives the flipper a preferred height of 536 pixels and lets it grow without limit.
        painelIdentificacaoLayout.setVerticalGroup(
            painelIdentificacaoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(painelIdentificacaoLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(painelAlternancia, GroupLayout.DEFAULT_SIZE, 536, Short.MAX_VALUE)
                .addContainerGap())
        );

        labelTitulo.setFont(new Font("DejaVu Sans", 1, 13));
        labelTitulo.setForeground(new Color(107,151,9));
        labelTitulo.setText("Dados da Apuração");

        // Style 0 is plain. atualizarComponente hides this red text first and shows it only when
        // its last test passes.
        labelAviso.setFont(new Font("DejaVu Sans", 0, 13));
        labelAviso.setForeground(Color.red);
        labelAviso.setText("(Sujeitos a ajuste no recebimento da última parcela)");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Title and warning share one row, followed by glue of 0 to 416 pixels that may stretch;
        // the apuração box takes the full width below.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(painelApuracao, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(labelTitulo)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(labelAviso)
                        .addGap(0, 416, Short.MAX_VALUE)))
                .addContainerGap())
        );
        // Title and warning are aligned on their text baseline, and the apuração box fills the
        // remaining height.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(labelTitulo)
                    .addComponent(labelAviso))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(painelApuracao, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

	}

	

}
