/*
 * Keeps the acquisition parcels of one alienated participation and prepares each new parcel for
 * the participation's especie. The collection holds its alienation only through a weak reference,
 * so it does not keep the alienation alive. The three totals fields are not computed here; the
 * collection hands itself to the totals observer it registers at construction. On each insertion,
 * objetoInserido reads the participation's especie and picks the table of acquisition species the
 * new parcel may choose from.
 */
package br.gov.tordetra.gcap.entidades.psocietarias;

import br.gov.tordetra.gcap.entidades.CampoNumericoNaoNegativo;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoParticipacaoSocietaria;
import classes.AquisicaoSocietariaTotalsObserver;
import classes.TabelasBasicas;

import java.lang.ref.WeakReference;

import serpro.ppgd.negocio.Colecao;

/**
 * Parcelas do custo de aquisição de uma participação alienada, com os totais de quotas, custo
 * médio e custo de aquisição.
 */
public class ColecaoParcelaAquisicaoParticipacaoSocietaria extends Colecao<ParcelaAquisicaoParticipacaoSocietaria> {

	/**
	 * Read on every insertion, so the alienation must still be reachable elsewhere whenever a
	 * parcel is added; otherwise get() returns null.
	 */
	private WeakReference<AlienacaoParticipacaoSocietaria> weakAlienacao;
	private CampoNumericoNaoNegativo quantidadeQuotasTotal = new CampoNumericoNaoNegativo(this, "Quantidade total", 11, 2);
	/**
	 * Sized (11, 6) like the parcels' and operations' custo médio fields; the other two totals use
	 * (11, 2).
	 */
	private CampoNumericoNaoNegativo custoMedioTotal = new CampoNumericoNaoNegativo(this, "Custo médio total (R$)", 11, 6);
	private CampoNumericoNaoNegativo custoAquisicaoTotal = new CampoNumericoNaoNegativo(this, "Custo de aquisição total (R$)", 11, 2);

	public ColecaoParcelaAquisicaoParticipacaoSocietaria(AlienacaoParticipacaoSocietaria alienacao) {
		super(ParcelaAquisicaoParticipacaoSocietaria.class.getName());
		this.weakAlienacao = new WeakReference<AlienacaoParticipacaoSocietaria>(alienacao);
		// One observer for the whole collection, given the collection itself so it can reach the
		// totals fields above.
		addObservador(new AquisicaoSocietariaTotalsObserver(this));
	}

	public CampoNumericoNaoNegativo getQuantidadeQuotasTotal() { return quantidadeQuotasTotal; }
	public CampoNumericoNaoNegativo getCustoMedioTotal() { return custoMedioTotal; }
	public CampoNumericoNaoNegativo getCustoAquisicaoTotal() { return custoAquisicaoTotal; }

	/** A nova parcela recebe as espécies de aquisição da espécie da participação (quota e outras já escolhidas). */
	@Override
	public void objetoInserido(ParcelaAquisicaoParticipacaoSocietaria parcela) {
		// The participation's especie code, as getConteudoAtual(0) gives it, compared below with
		// the alienation's especie codes.
		String especie = weakAlienacao.get().getParticipacaoSocietaria().getEspecie().getConteudoAtual(0);
		if (especie.equals(AlienacaoParticipacaoSocietaria.CODIGO_ESPECIE_ACOES)) {
			// For shares only the table is set and no content, so the parcel stays unchosen until
			// the user picks one of the share kinds.
			parcela.getEspecieAquisicao().setColecaoElementoTabela(TabelasBasicas.getParcelasAcao());
		} else if (especie.equals(AlienacaoParticipacaoSocietaria.CODIGO_ESPECIE_OUTRAS)) {
			parcela.getEspecieAquisicao().setColecaoElementoTabela(TabelasBasicas.getParcelasOutras());
			// Outras gets its table and is preselected with CODIGO_OUTRAS (4).
			parcela.getEspecieAquisicao().setConteudo(String.valueOf(ParcelaAquisicaoParticipacaoSocietaria.CODIGO_OUTRAS));
		} else if (!especie.isEmpty()) {
			parcela.getEspecieAquisicao().setColecaoElementoTabela(TabelasBasicas.getParcelasQuota());
			parcela.getEspecieAquisicao().setConteudo(String.valueOf(ParcelaAquisicaoParticipacaoSocietaria.CODIGO_QUOTA));
		}
	}
}
