/*
 * Builds the "Perguntas" tab for a property disposal. It stacks five question panels, binds each
 * input to a field of the AlienacaoBemImovel taken from the parent screen or of its
 * PerguntasImovel, and registers observers on those inputs. atualizarVisibilidade shows or hides
 * each question using DeclaracaoFacade rules and the disposal's own check. When it hides a
 * question it clears the stored answer, so later steps in the same pass read the cleared value.
 * The constructor runs that pass once while inicializando is true. The observers each receive this
 * panel.
 */
package br.gov.tordetra.gcap.gui.bensimoveis.perguntas;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.entidades.perguntas.CalculoValorAplicado;
import br.gov.tordetra.gcap.entidades.perguntas.PerguntasImovel;
import br.gov.tordetra.gcap.gui.ActionItem;
import br.gov.tordetra.gcap.gui.Screen;
import br.gov.tordetra.gcap.gui.PainelComAbasAb;
import br.gov.tordetra.gcap.gui.PainelDemonstrativoAb;

import classes.DeclaracaoFacade;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.Data;

public class PainelAbaPerguntas extends PainelDemonstrativoAb implements ActionItem {

    private static final long serialVersionUID = 1L;
	/**
	 * Business object taken from the parent tab screen; every shown question reads or writes its
	 * fields or those of its PerguntasImovel.
	 */
	private AlienacaoBemImovel alienacao = null;
	/**
	 * Read once from alienacao in the constructor; the update methods clear its fields whenever
	 * the matching question panel is hidden.
	 */
	private PerguntasImovel perguntas = null;
	/**
	 * Package-visible flag that is true only while the constructor runs the first visibility pass.
	 */
	boolean inicializando = false;
    private Screen tela;
    private JLabel titulo;
	private PainelPerguntaConjuntoBensSuperior35Mil painelConjuntoBens;
	private PainelPerguntaImovelResidencial painelImovelResidencial;
	private PainelPerguntaIndicadorPropriedadeOutroImovel painelOutroImovel;
	private PainelPerguntaMP252 painelMP252;
	private PainelPerguntaOutraAlienacao5anos painelOutraAlienacao;
	private JPanel painelConteudo;


	/**
	 * This method is called from within the constructor to
	 * initialize the form.
	 */
	@SuppressWarnings("unchecked")
	private void initComponents() {

		// Every child is created before any layout group is built, because the groups below refer
		// to these instances.
		painelConteudo = new JPanel();
		painelConjuntoBens = new PainelPerguntaConjuntoBensSuperior35Mil();
		painelOutroImovel = new PainelPerguntaIndicadorPropriedadeOutroImovel();
		painelOutraAlienacao = new PainelPerguntaOutraAlienacao5anos();
		painelImovelResidencial = new PainelPerguntaImovelResidencial();
		painelMP252 = new PainelPerguntaMP252();
		titulo = new JLabel();

		painelConteudo.setBackground(new Color(255, 255, 255));
		painelConteudo.setBorder(BorderFactory.createLineBorder(new Color(211, 222, 232)));

		GroupLayout painelConteudoLayout = new GroupLayout(painelConteudo);
		painelConteudo.setLayout(painelConteudoLayout);
		// The five question panels share one non-resizable column, with painelOutraAlienacao
		// allowed to shrink to zero width; the trailing gap prefers 79 pixels and absorbs any
		// extra width.
		painelConteudoLayout.setHorizontalGroup(painelConteudoLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(painelConteudoLayout.createSequentialGroup()
		    .addContainerGap().addGroup(painelConteudoLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false).addComponent(painelConjuntoBens, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(painelOutroImovel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(painelOutraAlienacao, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
		        .addComponent(painelImovelResidencial, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(painelMP252, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addContainerGap(79, Short.MAX_VALUE)));
		// The panels stack top to bottom in a fixed order, each at its preferred height and
		// separated by unrelated gaps; a stretchable bottom gap takes the spare height, so hidden
		// panels do not leave holes.
		painelConteudoLayout.setVerticalGroup(painelConteudoLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(painelConteudoLayout.createSequentialGroup()
		    .addContainerGap().addComponent(painelConjuntoBens, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
		    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(painelOutroImovel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
		    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(painelOutraAlienacao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
		    .addComponent(painelImovelResidencial, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
		    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(painelMP252, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

		titulo.setFont(new Font("DejaVu Sans", 1, 13)); // NOI18N
		titulo.setForeground(new Color(107, 151, 9));
		titulo.setText("Perguntas");

		// Outer layout: the title sits above the bordered content panel, which takes all extra
		// space, with a fixed 25-pixel gap at the bottom.
		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup()
		    .addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(titulo).addComponent(painelConteudo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addContainerGap()));
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
		    .addContainerGap().addComponent(titulo).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(painelConteudo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGap(25, 25, 25)));

	}

	/** Creates new form PainelAbaPerguntas */
	@SuppressWarnings("unchecked")
	public PainelAbaPerguntas(Screen telaPai) {
    	// The screen is stored first because the business object is read from it on the next line.
    	tela = telaPai;
    	// telaPai must be a PainelComAbasAb whose business object is an AlienacaoBemImovel;
    	// otherwise this cast throws ClassCastException.
    	alienacao = (AlienacaoBemImovel)((PainelComAbasAb)tela).getNegocio();
		PlataformaPPGD.getPlataforma().setHelpID(this, "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem Imóvel/Perguntas");
    	initComponents();
		initComponents();
		// perguntas must be set before the bindings below, which read its fields.
		perguntas = alienacao.getPerguntas();
		//bens ou direitos de valor superior a R$ 35.000,00
		painelConjuntoBens.getCampoLogico().setInformacao(alienacao.getBemGrandeValor());
		//possui outro imóvel?
		painelOutroImovel.getCampoLogico().setInformacao(perguntas.getPropriedadeOutroImovel());

		//outra alienação
		painelOutraAlienacao.getRespostaOutraAlienacao().setInformacao(perguntas.getOutraAlienacao());

		//MP 252
		painelMP252.getEdtFlagValorReaplicadoMP252().setInformacao(perguntas.getMP252());
		// This edit is bound to alienacao's valorAplicado, so when atualizarValorAplicado sets
		// content through getInformacao it writes into that value.
		painelMP252.getEdtValorReaplicacaoMP252().setInformacao(alienacao.getValorAplicado());
		painelMP252.getEdtFlagPerguntaMP252Anterior().setInformacao(perguntas.getMP252PrimeiraAlienacao());
		painelMP252.getEdtDataAlienacaoAnterior().setInformacao(perguntas.getDataPrimeiraAlienacao());

		//O imóvel alienado é residencial?
		painelImovelResidencial.getCampoLogico().setInformacao(perguntas.getImovelResidencial());

		/*
		 * Observadores
		 */
		alienacao.getDataAlienacao().addObservador(new RefreshPerguntasListener(this));
		// Observers attach to the information objects bound above, so they must be registered
		// after the setInformacao calls; some fields get two observers, for example the
		// residential answer on this line and on the one six below.
		painelConjuntoBens.getCampoLogico().getInformacao().addObservador(new AbaUpdateListener(this));
		painelImovelResidencial.getCampoLogico().getInformacao().addObservador(new MP252PerguntasListener(this));
		painelOutroImovel.getCampoLogico().getInformacao().addObservador(new StringPerguntasListener(this));
		painelOutraAlienacao.getRespostaOutraAlienacao().getInformacao().addObservador(new MP252AbaListener(this));
		painelMP252.getEdtFlagValorReaplicadoMP252().getInformacao().addObservador(new ValorAplicadoListener(this));
		painelMP252.getEdtValorReaplicacaoMP252().getInformacao().addObservador(new NoOpPerguntasListener(this));
		painelImovelResidencial.getCampoLogico().getInformacao().addObservador(new VisibilidadeAbaListener(this));
		painelOutraAlienacao.getRespostaOutraAlienacao().getInformacao().addObservador(new VisibilidadePerguntasListener(this));
		painelOutroImovel.getCampoLogico().getInformacao().addObservador(new ImovelResidencialListener(this));

		/* FIM OBSERVADORES */

		inicializando = true;
		atualizarVisibilidade();
		inicializando = false;
	}

	/**
	 * Puts the disposal date's month and year, together with the fixed amount "35.000,00", into
	 * the first question's label, wrapped in html so the label can wrap lines.
	 */
	final void atualizarTextoLimite() {
		PainelPerguntaConjuntoBensSuperior35Mil painelConjuntoBens = this.painelConjuntoBens;
		Data dataAlienacao = this.alienacao.getDataAlienacao();
		PainelPerguntaConjuntoBensSuperior35Mil painelCopia = painelConjuntoBens;
		painelConjuntoBens.getTextoPergunta().setText(
                new StringBuilder("<html>")
                        .append(PainelPerguntaConjuntoBensSuperior35Mil.formatarMensagemValor(dataAlienacao, "35.000,00"))
                        .append("</html>")
                        .toString());
	}

	/**
	 * The previous-disposal question is shown only when valor is exactly "0". Any other text,
	 * including null, hides it and clears the stored answer. The MP 252 visibility is then
	 * refreshed.
	 */
	final void atualizarOutraAlienacao(String valor){
		if("0".equals(valor)){
			painelOutraAlienacao.setVisible(true);
		}
		else{
			painelOutraAlienacao.setVisible(false);
			perguntas.getOutraAlienacao().clear();
		}
		atualizarMP252();
		if(inicializando){
		}
	}

	/**
	 * Runs the full visibility pass in order: the high-value question, its label text, the
	 * other-property question, the residential question, MP 252, the reapplied value, and the
	 * previous-disposal question. Each step may clear answers that a later step reads.
	 */
	public final void atualizarVisibilidade() {
		//bens ou direitos de valor superior a R$ 35.000,00
		if(alienacao.podeResponderPerguntaBemIsentoPorPequenoValor()){
			painelConjuntoBens.setVisible(true);
		}else{
			painelConjuntoBens.setVisible(false);
			alienacao.getBemGrandeValor().clear();
		}
		// The label text is refreshed even when the panel is hidden, so it already shows the
		// current date when the panel becomes visible again.
		atualizarTextoLimite();
		//possui outro imóvel?
		if (DeclaracaoFacade.getInstancia().requerDeclaracaoImovel(alienacao)) {
			painelOutroImovel.setVisible(true);
		} else {
			painelOutroImovel.setVisible(false);
			perguntas.getPropriedadeOutroImovel().clear();
		}
		atualizarImovelResidencial();
		atualizarMP252();
		atualizarValorAplicado();
		atualizarOutraAlienacao(perguntas.getPropriedadeOutroImovel().formatado());
		atualizarValorAplicado();
	}

	/**
	 * The residential question appears only when DeclaracaoFacade reports a taxable gain for this
	 * disposal; otherwise its answer is cleared.
	 */
	final void atualizarImovelResidencial(){
		if(DeclaracaoFacade.getInstancia().ganhoTributavelImovel(alienacao)){
			painelImovelResidencial.setVisible(true);
		}else{
			painelImovelResidencial.setVisible(false);
			perguntas.getImovelResidencial().clear();
		}
	}
	/**
	 * Shows the MP 252 panel when DeclaracaoFacade reports an exempt residence. Otherwise it
	 * clears both the MP 252 answer and the applied value, so no amount is kept for a hidden
	 * question.
	 */
	final public void atualizarMP252(){

		boolean visivel =  DeclaracaoFacade.getInstancia().residenciaIsentaImovel(this.alienacao);
		if (visivel){
			painelMP252.setVisible(true);
		} else {
			painelMP252.setVisible(false);
			perguntas.getMP252().clear();
			alienacao.getValorAplicado().clear();
		}
	}

	/**
	 * Sets the applied value and its editability from the reapplication answer, then shows or
	 * hides the previous-disposal sub-question and its date.
	 */
	final public void atualizarValorAplicado(){
		// Partial reapplication is checked first and only unlocks the field, leaving whatever
		// amount the user typed.
		if (perguntas.isValorReaplicadoParcialmente()) {
			alienacao.getValorAplicado().setReadOnly(false);
		} else if (perguntas.isValorReaplicadoTotalmente()) {
			// For total reapplication the amount is computed by CalculoValorAplicado from the
			// whole disposal, written as formatted text, and then locked.
			painelMP252.getEdtValorReaplicacaoMP252()
			.getInformacao()
			.setConteudo(
					CalculoValorAplicado.getInstancia()
							.calcularValorAplicado(
					alienacao)
							.formatado());
			alienacao.getValorAplicado().setReadOnly(true);
		} else {
			// With neither partial nor total reapplication, the amount is forced to "0" and
			// locked.
			painelMP252.getEdtValorReaplicacaoMP252().getInformacao().setConteudo("0");
			alienacao.getValorAplicado().setReadOnly(true);
		}
		if (inicializando) {
		}

	    // The previous-disposal sub-question is shown only when some reapplication was answered.
	    if (perguntas.isValorReaplicado()) {
			painelMP252.getPanelPerguntaAlienacaoAnterior().setVisible(true);
			// While the previous-disposal answer is empty, its date is cleared and made read-only;
			// this method does not make it editable again.
			if(alienacao.getPerguntas().getMP252PrimeiraAlienacao().isVazio()){
				alienacao.getPerguntas().getDataPrimeiraAlienacao().clear();
				alienacao.getPerguntas().getDataPrimeiraAlienacao().setReadOnly(true);
			}
		} else {
			// When the sub-question is hidden, both its answer and its date are cleared so no
			// hidden values remain.
			painelMP252.getPanelPerguntaAlienacaoAnterior().setVisible(false);
			alienacao.getPerguntas().getMP252PrimeiraAlienacao().clear();
			alienacao.getPerguntas().getDataPrimeiraAlienacao().clear();
		}
	}
}
