/*
 * Holds one acquisition parcel: its especie code, a text copy of that especie's description,
 * quantity, custo médio and the derived custo de aquisição, together with its own operation sheet.
 * Quantity and custo médio share one cost observer, which is notified whenever either changes;
 * custo de aquisição is read-only for the user. An anonymous observer keeps the description text
 * in step with the chosen code. The owning collection sets the especie table and, for quota or
 * outras, the preselected code when the parcel is inserted.
 */
package br.gov.tordetra.gcap.entidades.psocietarias;

import br.gov.tordetra.gcap.entidades.CampoNumericoNaoNegativo;
import classes.AquisicaoSocietariaCustoObserver;

import java.util.ArrayList;
import java.util.List;

import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.Codigo;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.ObjetoNegocio;
import serpro.ppgd.negocio.Observador;

/**
 * Parcela do custo de aquisição de uma participação: espécie, quantidade de quotas e custo médio
 * (da planilha de operações); custo de aquisição = custo médio x quantidade.
 */
public class ParcelaAquisicaoParticipacaoSocietaria extends ObjetoNegocio {

	/**
	 * Codes of the especie tables; the collection preselects CODIGO_QUOTA or CODIGO_OUTRAS when it
	 * inserts a parcel.
	 */
	public static final int CODIGO_ACAO_PREFERENCIAL = 1;
	public static final int CODIGO_ACAO_ORDINARIA = 2;
	public static final int CODIGO_QUOTA = 3;
	public static final int CODIGO_OUTRAS = 4;
	public static final String DESCRICAO_ACAO_PREFERENCIAL = "Ação preferencial";
	public static final String DESCRICAO_ACAO_ORDINARIA = "Ação ordinária";
	public static final String DESCRICAO_QUOTA = "Quota";
	public static final String DESCRICAO_OUTRAS = "Outras";

	/** Nomes dos campos: são os eventos que os observadores da parcela recebem. */
	public static final String CAMPO_QUANTIDADE_QUOTAS = "Quantidade";
	public static final String CAMPO_CUSTO_MEDIO = "Custo médio (R$)";
	public static final String CAMPO_CUSTO_AQUISICAO = "Custo de aquisição (R$)";

	/**
	 * Created with an empty list of elements; its real table comes from the collection when the
	 * parcel is inserted.
	 */
	private Codigo especieAquisicao = new Codigo(this, "Espécie", new ArrayList<>());
	private Alfa especieParticipacaoSocietariaAlfa = new Alfa(this, "Espécie");
	private CampoNumericoNaoNegativo quantidadeQuotas = new CampoNumericoNaoNegativo(this, CAMPO_QUANTIDADE_QUOTAS, 11, 2);
	private CampoNumericoNaoNegativo custoMedio = new CampoNumericoNaoNegativo(this, CAMPO_CUSTO_MEDIO, 11, 6);
	private CampoNumericoNaoNegativo custoAquisicao = new CampoNumericoNaoNegativo(this, CAMPO_CUSTO_AQUISICAO, 11, 2);
	/**
	 * Each parcel owns a separate operation sheet, and its custo médio transportado belongs to
	 * this parcel alone.
	 */
	private ParticipacaoSocietariaAlienada participacaoSocietariaAlienada = new ParticipacaoSocietariaAlienada();

	public ParcelaAquisicaoParticipacaoSocietaria() {
		// A single instance on both inputs, so a change to either quantity or custo médio reaches
		// the same observer.
		AquisicaoSocietariaCustoObserver custo = new AquisicaoSocietariaCustoObserver(this);
		custoMedio.addObservador(custo);
		quantidadeQuotas.addObservador(custo);
		// Derived from custo médio × quantidade, for example 100 quotas at 2.500000 give 250.00,
		// so the user cannot edit it.
		custoAquisicao.setReadOnly(true);
		// A descrição da espécie escolhida é o que a lista de parcelas mostra.
		especieAquisicao.addObservador(new Observador() {
			@Override
			public void notifica(Object origem, String nomeCampo, Object valorAnterior, Object valorAtual) {
				// Runs on every change of the code, a clear included, so the text always follows
				// the code's current element at index 1.
				especieParticipacaoSocietariaAlfa.setConteudo(especieAquisicao.getConteudoAtual(1));
			}
		});
	}

	public Codigo getEspecieAquisicao() { return especieAquisicao; }
	public Alfa getEspecieParticipacaoSocietariaAlfa() { return especieParticipacaoSocietariaAlfa; }
	public CampoNumericoNaoNegativo getQuantidadeQuotas() { return quantidadeQuotas; }
	public CampoNumericoNaoNegativo getCustoMedio() { return custoMedio; }
	public CampoNumericoNaoNegativo getCustoAquisicao() { return custoAquisicao; }
	public ParticipacaoSocietariaAlienada getParticipacaoSocietariaAlienada() { return participacaoSocietariaAlienada; }

	/**
	 * Custo de aquisição is not listed because it is read-only and derived from the two fields
	 * listed with it.
	 */
	public List<Informacao> recuperarListaCamposPendenciaAbaApucacaoCustoAquisicao() {
		List<Informacao> lista = new ArrayList<Informacao>();
		lista.add(especieAquisicao);
		lista.add(quantidadeQuotas);
		lista.add(custoMedio);
		return lista;
	}
}
