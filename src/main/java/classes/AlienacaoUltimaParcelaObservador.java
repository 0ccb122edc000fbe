package classes;

import br.gov.tordetra.gcap.entidades.alienacao.Alienacao;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemMovel;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoParticipacaoSocietaria;

import java.lang.ref.WeakReference;

import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.Observador;

/**
 * Keeps a disposal's last-installment receipt date and its yes/no flag in line with the
 * installment collection of the matching disposal type.
 */
public final class AlienacaoUltimaParcelaObservador extends Observador 
{
    /**
     * Held weakly so the observer does not keep the disposal alive; notifica assumes it is still
     * reachable.
     */
    private WeakReference<Alienacao> alienacao = null;

    /**
     * Construtor de observador especializado para alienações, registrando a instância de alienação a que este
     * estará vinculado.
     *
     * @param _alienacao Objeto de alienação ao qual este observador está ligado.
     */
    public AlienacaoUltimaParcelaObservador(Alienacao _alienacao)
    {
    	this.alienacao = new WeakReference<Alienacao>(_alienacao);
    }

    @Override
    public final void notifica(Object origem, String acao, Object conteudo, Object conteudoAntigo)
    {
    	// Only these three subtypes have an installment collection to copy from. For any other
    	// Alienacao the date keeps its current value and only the flag below is recomputed.
    	if (this.alienacao.get() instanceof AlienacaoBemImovel)
    	{
    		AlienacaoBemImovel imovel = (AlienacaoBemImovel) this.alienacao.get();
    		this.alienacao.get().getDataRecebimentoUltimaParcela().setConteudo(imovel.getColecaoParcelaAlienacao().getDataRecebimentoUltimaParcela());
    	}
    	else if (this.alienacao.get() instanceof AlienacaoBemMovel)
    	{
    		AlienacaoBemMovel movel = (AlienacaoBemMovel) this.alienacao.get();
    		this.alienacao.get().getDataRecebimentoUltimaParcela().setConteudo(movel.getColecaoParcelaAlienacao().getDataRecebimentoUltimaParcela());
    	}
    	else if (this.alienacao.get() instanceof AlienacaoParticipacaoSocietaria)
    	{
    		AlienacaoParticipacaoSocietaria societaria = (AlienacaoParticipacaoSocietaria) this.alienacao.get();
    		this.alienacao.get().getDataRecebimentoUltimaParcela().setConteudo(societaria.getColecaoParcelaAlienacao().getDataRecebimentoUltimaParcela());
    	}

    	// O campo temUltimaParcela informa se a data de recebimento da última parcela permanece vazia ou não.
    	if (this.alienacao.get().getDataRecebimentoUltimaParcela().isVazio())
    	{
    		this.alienacao.get().getTemUltimaParcela().setConteudo(Logico.NAO);
    	}
    	else
    	{
    		this.alienacao.get().getTemUltimaParcela().setConteudo(Logico.SIM);
    	}
    }
}
