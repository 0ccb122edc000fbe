/*
 * Makes the validated field mandatory depending on the kind of alienação it is attached to: a bem
 * imóvel sold in Brasil, a bem móvel sold in Brasil whose public-registry field reads "1", or any
 * participação societária. Each call to validarImplementado re-reads the alienação, so a change to
 * its type flags or registry field takes effect on the next validation.
 */
package classes;

import br.gov.tordetra.gcap.entidades.alienacao.Alienacao;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemMovel;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoParticipacaoSocietaria;

import java.lang.ref.WeakReference;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNulo;

public final class AlienacaoCampoObrigatorio extends ValidadorNaoNulo {
	
	/**
	 * Held through a WeakReference, so this validator does not by itself keep the alienação
	 * reachable.
	 */
	private WeakReference<Alienacao> alienacaoRef;

	public AlienacaoCampoObrigatorio(Alienacao alienacao) {
		super((byte) 3);
		alienacaoRef = new WeakReference<Alienacao>(alienacao);
	}
	
	@Override
	public final RetornoValidacao validarImplementado() {
		if ((alienacaoRef.get() instanceof AlienacaoBemImovel) && (alienacaoRef.get().isAlienacaoBrasil() && getInformacao().isVazio())){
			return new RetornoValidacao(Mensagens.getMensagem("erroCampoNulo", new String[]{getInformacao().getNomeCampo()}));
		}
		if ((alienacaoRef.get() instanceof AlienacaoBemMovel) && (alienacaoRef.get().isAlienacaoBrasil())){
			AlienacaoBemMovel abm = (AlienacaoBemMovel)alienacaoRef.get();
			if ((abm.getBemMovel().getSujeitoRegistroPublico().formatado().equals("1")) && (getInformacao().isVazio())){
				return new RetornoValidacao(Mensagens.getMensagem("erroCampoNulo", new String[]{getInformacao().getNomeCampo()}));
			}
		}
		// Unlike the two checks above, this one does not look at isAlienacaoBrasil, so a
		// participação societária requires the field wherever it was sold.
		if ((alienacaoRef.get() instanceof AlienacaoParticipacaoSocietaria) && (getInformacao().isVazio())) {
			return new RetornoValidacao(Mensagens.getMensagem("erroCampoNulo", new String[]{getInformacao().getNomeCampo()}));
		}
		
		return new RetornoValidacao((byte) 0);
	}
}
