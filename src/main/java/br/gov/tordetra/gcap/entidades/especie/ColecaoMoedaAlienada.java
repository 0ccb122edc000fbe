package br.gov.tordetra.gcap.entidades.especie;

import br.gov.tordetra.gcap.entidades.ValorPositivo;
import br.gov.tordetra.gcap.negocio.CalculoImpostoDevidoUtil;

import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.ObjetoFicha;
import serpro.ppgd.negocio.Observador;

/**
 * Moedas estrangeiras em espécie alienadas no ano. Os totais seguem a apuração mensal: o ganho só
 * é tributado a partir do mês em que as alienações do ano passam de US$ 5.000,00.
 */
public class ColecaoMoedaAlienada extends Colecao<MoedaAlienada> implements ObjetoFicha {

	private TotalizacaoMoedasAlienadas totalizacao = new TotalizacaoMoedasAlienadas(this);
	private ValorPositivo aliquotaMedia = new ValorPositivo(this, "Alíquota Média (%)", 3, 6);

	/** Qualquer mudança numa operação, na lista de operações ou nos valores iniciais refaz os totais. */
	private Observador obsRecalculo = new Observador() {
		@Override
		public void notifica(Object origem, String nomeCampo, Object valorAnterior, Object valorAtual) {
			recalcular();
		}
	};

	private Observador obsOperacaoInserida = new Observador() {
		@Override
		public void notifica(Object origem, String nomeCampo, Object valorAnterior, Object valorAtual) {
			// The new operation's fields are watched before recalculating, so later edits to it
			// also refresh the totals.
			observar((OperacaoEspecie) valorAtual);
			recalcular();
		}
	};

	public ColecaoMoedaAlienada() {
		super(MoedaAlienada.class.getName());
		// Removing a moeda recalculates here; insertion is handled in objetoInserido.
		addObservador("ObjetoRemovido", obsRecalculo);
		setFicha("Moedas em Espécie");
		// Totais calculados, mostrados só para leitura na Consolidação Geral.
		getGanhoCapitalTotal().setReadOnly(true);
		getImpostoDevido().setReadOnly(true);
		aliquotaMedia.setReadOnly(true);
	}

	@Override
	public void objetoInserido(MoedaAlienada moeda) {
		// Insertion, removal and the total gain of each moeda's operation list are all watched, so
		// changes inside it reach the yearly totals.
		moeda.getOperacoesEspecie().addObservador("ObjetoInserido", obsOperacaoInserida);
		moeda.getOperacoesEspecie().addObservador("ObjetoRemovido", obsRecalculo);
		moeda.getOperacoesEspecie().getTotalGanhoCapital().addObservador(obsRecalculo);
		// Operations the moeda already holds when it is added are watched too, not only those
		// inserted later.
		for (OperacaoEspecie operacao : moeda.getOperacoesEspecie().itens()) {
			observar(operacao);
		}
		recalcular();
	}

	private void observar(OperacaoEspecie operacao) {
		operacao.getTipo().addObservador(obsRecalculo);
		operacao.getData().addObservador(obsRecalculo);
		operacao.getQuantidade().addObservador(obsRecalculo);
		operacao.getValor().addObservador(obsRecalculo);
		operacao.getCotacaoDolar().addObservador(obsRecalculo);
	}

	/** Refaz o ganho de cada operação, os totais mensais e a alíquota média do ano. */
	private void recalcular() {
		for (MoedaAlienada moeda : itens()) {
			moeda.getOperacoesEspecie().calcularGanhoTotal();
		}
		totalizacao.recalcular();
		// Reads the taxable total and tax that totalizacao has just recalculated, so it must come
		// after that call.
		aliquotaMedia.setConteudo(CalculoImpostoDevidoUtil.calcularAliquotaEfetivaDeImposto(
				totalizacao.getTotalGanhosCapitalTributavel(), totalizacao.getTotalImpostoDevido()));
	}

	/** Pendências das moedas levam à lista de moedas alienadas. */
	public String getClasseFicha() { return "br.gov.tordetra.gcap.gui.especie.PainelDadosMoedas"; }
	public String getNomeAba() { return "Moedas Alienadas"; }

	public ValorPositivo getGanhoCapitalTotal() { return totalizacao.getTotalGanhosCapital(); }
	public ValorPositivo getImpostoDevido() { return totalizacao.getTotalImpostoDevido(); }
	public ValorPositivo getAliquotaMedia() { return aliquotaMedia; }
	public TotalizacaoMoedasAlienadas getTotalizacao() { return totalizacao; }
}
