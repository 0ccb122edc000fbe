package classes;

import br.gov.tordetra.gcap.entidades.alienacao.Alienacao;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemMovel;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoParticipacaoSocietaria;

import java.lang.ref.WeakReference;

import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.Observador;

/**
 * Atualiza a data de recebimento da última parcela de uma alienação.
 */
public final class UltimaParcelaObserver extends Observador {

	/**
	 * A WeakReference keeps this observer from holding the alienation alive; notifica dereferences
	 * it without a null check.
	 */
	private WeakReference<Alienacao> alienacao = null;

	/**
	 * @param alienacao
	 *            objeto de alienação a ser configurado
	 */
	public UltimaParcelaObserver(final Alienacao alienacao) {
		super();
		this.alienacao = new WeakReference<Alienacao>(alienacao);
	}

	/**
	 * Método acionado quando acontece a notificação de inserção, remoção ou mudança no conteúdo do objeto monitorado pelo <code>Observador</code>.
	 * Copia a data da última parcela da coleção de parcelas e, exceto no modo 2, indica se há última parcela.
	 * 
	 * @param origem
	 *            Objeto que originou a notificação.
	 * 
	 * @param nomeEvento
	 *            String identificadora do evento de notificação.
	 * 
	 * @param informacaoOrigem
	 *            Informação cujo conteúdo ocasionou a notificação.
	 * 
	 * @param parametro
	 *            Parâmetro adicional da notificação.
	 * 
	 */
	public final void notifica(final Object origem, final String nomeEvento, final Object informacaoOrigem, final Object parametro) {
		Alienacao alienacao;
		// Only the three listed subtypes copy the date; for any other Alienacao the date is left
		// unchanged, but the flag below is still updated.
		if (this.alienacao.get() instanceof AlienacaoBemImovel) {
			alienacao = this.alienacao.get();
			AlienacaoBemImovel imovel = (AlienacaoBemImovel) alienacao;
			this.alienacao.get().getDataRecebimentoUltimaParcela().setConteudo(imovel.getColecaoParcelaAlienacao().getDataRecebimentoUltimaParcela());
		} else if (this.alienacao.get() instanceof AlienacaoBemMovel) {
			alienacao = this.alienacao.get();
			AlienacaoBemMovel movel = (AlienacaoBemMovel) alienacao;
			this.alienacao.get().getDataRecebimentoUltimaParcela().setConteudo(movel.getColecaoParcelaAlienacao().getDataRecebimentoUltimaParcela());
		} else if (this.alienacao.get() instanceof AlienacaoParticipacaoSocietaria) {
			alienacao = this.alienacao.get();
			AlienacaoParticipacaoSocietaria societaria = (AlienacaoParticipacaoSocietaria) alienacao;
			this.alienacao.get().getDataRecebimentoUltimaParcela().setConteudo(societaria.getColecaoParcelaAlienacao().getDataRecebimentoUltimaParcela());
		}

		// In mode 2 the last-installment flag is not touched; in any other mode it is SIM exactly
		// when the copied date is not empty.
		if (ConfiguracaoAplicacao.getModo() != 2) {
			if (this.alienacao.get().getDataRecebimentoUltimaParcela().isVazio()) {
				this.alienacao.get().getTemUltimaParcela().setConteudo(Logico.NAO);
			} else {
				this.alienacao.get().getTemUltimaParcela().setConteudo(Logico.SIM);
			}
		}
	}
}
