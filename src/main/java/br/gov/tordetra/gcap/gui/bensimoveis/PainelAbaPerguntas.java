/*
 * Builds the questions tab for a property-alienation record. Five question panels are stacked in a
 * titled panel, and each editor is bound to a field of the property or of its questions item. The
 * data constructor binds the fields, registers the observers and then runs a first pass of
 * show/hide rules, in that order, because the observers and the rules read the bound fields. Each
 * rule asks GCAPFacade whether its question applies, and a hidden question has its stored answer
 * cleared. Answer changes re-run the dependent rules through observers and ask the facade to
 * recalculate; the inicializando flag holds that back during the first pass, so only one
 * recalculation follows it.
 */
package br.gov.tordetra.gcap.gui.bensimoveis;

import br.gov.tordetra.gcap.gui.abstracao.PainelAbaAb;
import br.gov.tordetra.gcap.gui.componente.JTituloForaPanel;
import br.gov.tordetra.gcap.gui.interfaces.PainelDemonstrativoIf;
import br.gov.tordetra.gcap.negocio.GCAPFacade;
import br.gov.tordetra.gcap.negocio.entidades.bensimoveis.ItemDadosBemImovel;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDadosPerguntasImovel;
import br.gov.tordetra.gcap.negocio.observador.ObservadorTela;

import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.GroupLayout;

import serpro.ppgd.negocio.Informacao;

@SuppressWarnings("serial")
public class PainelAbaPerguntas extends PainelAbaAb {

	/**
	 * Tab name, which both constructors also set as the component name.
	 */
	public static final String NOME_ABA = "Perguntas";

	private static final long serialVersionUID = 1L;
	/**
	 * Record being edited; only the data constructor sets it, so it stays null after the
	 * no-argument constructor.
	 */
	private ItemDadosBemImovel bemImovel = null;
	/**
	 * Questions item taken from bemImovel in iniciarComponentes; most show/hide rules clear
	 * answers through it, so it must be set before any rule runs.
	 */
	private ItemDadosPerguntasImovel itemDadosPerguntas = null;
	/**
	 * True only during the constructor's first pass of rules. While it is set,
	 * processarRespostaPerguntaConjuntoBensSuperior35Mil, tratarExibirPerguntaOutraAlienacao5anos
	 * and tratarIndMP252 skip recalculation; the observer on the reapplied value does not check
	 * it.
	 */
	private boolean inicializando = false;

	private PainelPerguntaConjuntoBensSuperior35Mil painelPerguntaConjuntoBensSuperior35Mil;
	private PainelPerguntaImovelResidencial painelPerguntaImovelResidencial1;
	private PainelPerguntaIndicadorPropriedadeOutroImovel painelPerguntaIndicadorPropriedadeOutroImovel;
	private PainelPerguntaMP252 painelPerguntaMP252;
	private PainelPerguntaOutraAlienacao5anos painelPerguntaOutraAlienacao5anos;

	private JTituloForaPanel panelPerguntas;

	/**
	 * Builds the components only: no record is bound and no observer is registered, so the
	 * show/hide rules would meet null fields on this instance.
	 */
	public PainelAbaPerguntas() {
		super(null);
		setName(NOME_ABA);
		initComponents();
	}

	public PainelAbaPerguntas(final PainelDemonstrativoIf pPainelPai, final ItemDadosBemImovel pBemImovel) {
		super(pPainelPai);
		setName(NOME_ABA);

		bemImovel = pBemImovel;

		// The components must exist before iniciarComponentes binds them and before
		// configObservadores reaches their Informacao objects.
		initComponents();
		iniciarComponentes();
		configObservadores();

		// Suppresses the per-rule recalculations during the first pass; the single call below
		// replaces them.
		inicializando = true;
		tratarExibicaoPerguntas();
		inicializando = false;

		GCAPFacade.getInstancia().atualizarCalculos(this.bemImovel);
	}

	/**
	 * Observers attach to the Informacao objects bound in iniciarComponentes, so this must run
	 * after it. The residential, other-property and other-alienation flags each get two observers,
	 * so one change runs both handlers; for example, a residential change re-runs the MP252 rule
	 * and then the whole tratarExibicaoPerguntas pass.
	 */
	private void configObservadores() {

		bemImovel.getDataAlienacao().addObservador(new ObservadorTela() {
			@Override
			public void notifica(final Object observado, final String nomePropriedade,
					final Object valorAntigo, final Object valorNovo) {

				atualizarLabelPerguntasBemSuperior35Mil();
			}
		});

		painelPerguntaConjuntoBensSuperior35Mil.getFlagConjuntoBensSuperior35Mil().getInformacao().addObservador(new ObservadorTela() {
			@Override
			public void notifica(final Object pSource, final String nomePropriedade,
					final Object valorAntigo, final Object valorNovo) {

				processarRespostaPerguntaConjuntoBensSuperior35Mil();
			}
		});

		painelPerguntaImovelResidencial1.getEdtFlagImovelResidencial().getInformacao().addObservador(new ObservadorTela() {
			@Override
			public void notifica(final Object observado, final String nomePropriedade,
					final Object valorAntigo, final Object valorNovo) {

				tratarExibicaoPerguntaMP252();
			}
		});

		painelPerguntaIndicadorPropriedadeOutroImovel.getFlagPossuiOutroImovel().getInformacao().addObservador(new ObservadorTela() {
			@Override
			public void notifica(final Object observado, final String nomePropriedade,
					final Object valorAntigo, final Object valorNovo) {

				// The observed object's string form is passed on as the answer and compared there
				// with "N".
				tratarExibirPerguntaOutraAlienacao5anos(observado.toString());
			}
		});

		painelPerguntaOutraAlienacao5anos.getFlagOutraAlienacao().getInformacao().addObservador(new ObservadorTela() {
			@Override
			public void notifica(final Object pSource, final String nomePropriedade,
					final Object valorAntigo, final Object valorNovo) {

				tratarExibicaoPerguntaMP252();

			}
		});

		painelPerguntaMP252.getEdtFlagValorReaplicadoMP252().getInformacao().addObservador(new ObservadorTela() {
			@Override
			public void notifica(final Object pSource, final String pValor, final Object valorAntigo,
					final Object valorNovo) {

				tratarIndMP252();
			}
		});

		painelPerguntaMP252.getEdtValorReaplicacaoMP252().getInformacao().addObservador(new ObservadorTela() {
			@Override
			public void notifica(final Object pSource, final String pValor, final Object valorAntigo,
					final Object valorNovo) {

				// Recalculates on every change of the reapplied value, without checking
				// inicializando.
				GCAPFacade.getInstancia().atualizarCalculos(bemImovel);

			}
		});

		painelPerguntaImovelResidencial1.getEdtFlagImovelResidencial().getInformacao().addObservador(new ObservadorTela() {
			@Override
			public void notifica(final Object observado, final String nomePropriedade,
					final Object valorAntigo, final Object valorNovo) {

				tratarExibicaoPerguntas();
			}
		});

		painelPerguntaOutraAlienacao5anos.getFlagOutraAlienacao().getInformacao().addObservador(new ObservadorTela() {
			@Override
			public void notifica(final Object observado, final String nomePropriedade,
					final Object valorAntigo, final Object valorNovo) {

				tratarExibicaoPerguntas();

			}
		});

		painelPerguntaIndicadorPropriedadeOutroImovel.getFlagPossuiOutroImovel().getInformacao().addObservador(new ObservadorTela() {
			@Override
			public void notifica(final Object observado, final String nomePropriedade,
					final Object valorAntigo, final Object valorNovo) {

				tratarExibicaoPerguntaImovelResidencial();
			}
		});

	}

	/**
	 * Creates the five sub-panels and adds them left-aligned to the titled panel in display order;
	 * the titled panel is held at 688 by 505 pixels, with container gaps around it.
	 */
	private void initComponents() {

		panelPerguntas = new JTituloForaPanel();
		painelPerguntaConjuntoBensSuperior35Mil = new PainelPerguntaConjuntoBensSuperior35Mil();
		painelPerguntaIndicadorPropriedadeOutroImovel = new PainelPerguntaIndicadorPropriedadeOutroImovel();
		painelPerguntaOutraAlienacao5anos = new PainelPerguntaOutraAlienacao5anos();
		painelPerguntaImovelResidencial1 = new PainelPerguntaImovelResidencial();
		painelPerguntaMP252 = new PainelPerguntaMP252();

		setPreferredSize(new Dimension(312, 529));

		panelPerguntas.setTitle("Perguntas");
		panelPerguntas.getContentPanel().setLayout(new FlowLayout(FlowLayout.LEFT));
		panelPerguntas.getContentPanel().add(painelPerguntaConjuntoBensSuperior35Mil);
		panelPerguntas.getContentPanel().add(painelPerguntaIndicadorPropriedadeOutroImovel);
		panelPerguntas.getContentPanel().add(painelPerguntaOutraAlienacao5anos);
		panelPerguntas.getContentPanel().add(painelPerguntaImovelResidencial1);
		panelPerguntas.getContentPanel().add(painelPerguntaMP252);

		final GroupLayout layout = new GroupLayout(this);
		setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
					.addContainerGap()
					.addComponent(panelPerguntas, GroupLayout.PREFERRED_SIZE, 688, GroupLayout.PREFERRED_SIZE)
					.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
					.addContainerGap()
					.addComponent(panelPerguntas, GroupLayout.PREFERRED_SIZE, 505, GroupLayout.PREFERRED_SIZE)
					.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);
	}

	/**
	 * Rebuilds the question text from the current alienation date, so the label follows date
	 * edits.
	 */
	private void atualizarLabelPerguntasBemSuperior35Mil() {
		painelPerguntaConjuntoBensSuperior35Mil.ajustarMensagem(bemImovel.getDataAlienacao());
	}

	/**
	 * The MP252 rule runs first because it follows this answer too; the facade then recalculates
	 * unless the first pass is running.
	 */
	private void processarRespostaPerguntaConjuntoBensSuperior35Mil() {

		tratarExibicaoPerguntaMP252();

		if (!inicializando) {
			GCAPFacade.getInstancia().atualizarCalculos(this.bemImovel);
		}
	}

	/**
	 * pResposta is the other-property answer as text. "N" shows the five-year question; any other
	 * value hides it and clears its answer, so a stale answer is not kept. The MP252 rule runs
	 * afterwards, as the observer on the five-year flag also does.
	 */
	private void tratarExibirPerguntaOutraAlienacao5anos(final String pResposta) {

		if ("N".equals(pResposta)) {
			painelPerguntaOutraAlienacao5anos.setVisible(true);
		}
		else {
			painelPerguntaOutraAlienacao5anos.setVisible(false);
			itemDadosPerguntas.getFlagOutraAlienacao().clear();
		}

		tratarExibicaoPerguntaMP252();

		if (!inicializando) {
			GCAPFacade.getInstancia().atualizarCalculos(this.bemImovel);
		}
	}

	/**
	 * Re-applies every rule: the over-limit, other-property and residential questions first, then
	 * MP252 visibility and its value state. The five-year question is decided from the
	 * other-property answer, and that step re-runs the MP252 rule, which may clear the MP252 flag;
	 * tratarIndMP252 therefore runs again to match the final state.
	 */
	public void tratarExibicaoPerguntas() {
		tratarExibicaoPerguntaConjuntoBensSuperior35Mil();
		tratarExibicaoPerguntaPropriedadeOutroImovel();
		tratarExibicaoPerguntaImovelResidencial();

		tratarExibicaoPerguntaMP252();
		tratarIndMP252();

		tratarExibirPerguntaOutraAlienacao5anos(itemDadosPerguntas.getFlagPropriedadeOutroImovel().getConteudoFormatado());
		tratarIndMP252();
	}

	/**
	 * Shows the residential question when the facade says it applies; otherwise hides it and
	 * clears the residential flag.
	 */
	private void tratarExibicaoPerguntaImovelResidencial() {
		if (GCAPFacade.getInstancia().deveExibirPerguntaImovelResidencial(bemImovel)) {
			painelPerguntaImovelResidencial1.setVisible(true);
		}
		else {
			this.painelPerguntaImovelResidencial1.setVisible(false);

			itemDadosPerguntas.getFlagImovelResidencial().clear();
		}
	}

	/**
	 * Uses the same rule for the over-limit question, whose answer lives on bemImovel rather than
	 * on the questions item; the label is refreshed in both cases.
	 */
	private void tratarExibicaoPerguntaConjuntoBensSuperior35Mil() {
		if (GCAPFacade.getInstancia().deveExibirPerguntaConjuntoBensSuperior35Mil(bemImovel)) {
			painelPerguntaConjuntoBensSuperior35Mil.setVisible(true);
		}
		else {
			painelPerguntaConjuntoBensSuperior35Mil.setVisible(false);

			bemImovel.getFlagConjuntoBensSuperiorAoLimiteIsencao().clear();
		}

		atualizarLabelPerguntasBemSuperior35Mil();
	}

	/**
	 * Hiding clears the other-property answer, which tratarExibicaoPerguntas later passes to the
	 * five-year rule.
	 */
	private void tratarExibicaoPerguntaPropriedadeOutroImovel() {
		if (GCAPFacade.getInstancia().deveExibirPerguntaPossuiOutroImovel(bemImovel)) {
			painelPerguntaIndicadorPropriedadeOutroImovel.setVisible(true);

		}
		else {
			painelPerguntaIndicadorPropriedadeOutroImovel.setVisible(false);

			itemDadosPerguntas.getFlagPropriedadeOutroImovel().clear();
		}
	}

	/**
	 * Hiding clears both the MP252 flag and the property's applied value, so no reapplied amount
	 * is kept once the question no longer applies.
	 */
	public void tratarExibicaoPerguntaMP252() {

		boolean exibir = GCAPFacade.getInstancia().verificaExibirPerguntaMP252(bemImovel);
		if (exibir) {
			painelPerguntaMP252.setVisible(true);
		}
		else {
			painelPerguntaMP252.setVisible(false);

			itemDadosPerguntas.getFlagMP252().clear();
			bemImovel.getValorAplicado().clear();
		}
	}

	/**
	 * Derives the reapplied value from the MP252 answer. Partial reapplication leaves the applied
	 * value editable and keeps its content. Total reapplication copies the formatted net
	 * alienation value into the reapplication field and locks it. Any other answer, including
	 * none, writes "0" and locks it. The reapplication editor is bound to
	 * bemImovel.getValorAplicado() in iniciarComponentes, so the written value and the locked
	 * value are the same field.
	 */
	public void tratarIndMP252() {
		if (itemDadosPerguntas.isValorReaplicadoParcialmente()) {
			bemImovel.getValorAplicado().setReadOnly(false);
		}
		else if (itemDadosPerguntas.isValorReaplicadoTotalmente()) {
			painelPerguntaMP252.getEdtValorReaplicacaoMP252().getInformacao()
			.setConteudo(bemImovel.getValorLiquidoAlienacao().getConteudoFormatado());

			bemImovel.getValorAplicado().setReadOnly(true);
		}
		else {
			painelPerguntaMP252.getEdtValorReaplicacaoMP252().getInformacao().setConteudo("0");
			bemImovel.getValorAplicado().setReadOnly(true);
		}

		if (!inicializando) {
			GCAPFacade.getInstancia().atualizarCalculos(this.bemImovel);
		}
	}


	@Override
	public String getNomeAba() {
		return NOME_ABA;
	}

	@Override
	public String getHelpID() {
		// Help topic path for this tab.
		return "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - " +
				"Bem Imóvel/Perguntas";
	}

	/**
	 * Binds each editor to its data field; it must run after initComponents and before
	 * configObservadores or any rule.
	 */
	@Override
	protected void iniciarComponentes() {
		itemDadosPerguntas = bemImovel.getItemDadosPerguntas();

		// The over-limit flag comes from bemImovel itself, not from the questions item.
		painelPerguntaConjuntoBensSuperior35Mil.getFlagConjuntoBensSuperior35Mil()
		.setInformacao((Informacao) bemImovel.getFlagConjuntoBensSuperiorAoLimiteIsencao());

		painelPerguntaIndicadorPropriedadeOutroImovel
		.getFlagPossuiOutroImovel().setInformacao((Informacao) itemDadosPerguntas.getFlagPropriedadeOutroImovel());

		painelPerguntaOutraAlienacao5anos.getFlagOutraAlienacao()
		.setInformacao((Informacao) itemDadosPerguntas.getFlagOutraAlienacao());

		painelPerguntaMP252.getEdtFlagValorReaplicadoMP252().setInformacao((Informacao) itemDadosPerguntas.getFlagMP252());
		painelPerguntaMP252.getEdtValorReaplicacaoMP252().setInformacao(bemImovel.getValorAplicado());

		painelPerguntaImovelResidencial1.getEdtFlagImovelResidencial()
		.setInformacao((Informacao) itemDadosPerguntas.getFlagImovelResidencial());
	}
}
