/*
 * Requires the validated field to be filled only for certain kinds of alienation, which it reads
 * through a weak reference to the owning Alienacao. A value is required for a real-estate
 * alienation with isAlienacaoBrasil set, for a movable-asset alienation with isAlienacaoBrasil set
 * whose asset's public-registry field formats as "1", and for every equity-participation
 * alienation. An empty field in one of these cases returns the erroCampoNulo message with the
 * field name; any other case returns a severity-0 result.
 */
package br.gov.tordetra.gcap.validador;

import br.gov.tordetra.gcap.entidades.alienacao.Alienacao;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemMovel;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoParticipacaoSocietaria;
import classes.Mensagens;

import java.lang.ref.WeakReference;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNulo;

public class ValidadorCpfCnpjAdquirente extends ValidadorNaoNulo {
	/**
	 * Held weakly so this validator does not by itself keep the Alienacao reachable.
	 */
	WeakReference<Alienacao> weakAlienacao;
	
	public ValidadorCpfCnpjAdquirente(Alienacao alienacao) {
		// Severity 3 is given to the non-null base validator.
		super((byte) 3);
		this.weakAlienacao = new WeakReference<Alienacao>(alienacao);
	}

	@Override
	public RetornoValidacao validarImplementado() {
		if(this.weakAlienacao.get() instanceof AlienacaoBemImovel && this.weakAlienacao.get().isAlienacaoBrasil() && this.getInformacao().isVazio()) {
			return new RetornoValidacao(Mensagens.getMensagem("erroCampoNulo", new String[]{this.getInformacao().getNomeCampo()}));
		}else if(this.weakAlienacao.get() instanceof AlienacaoBemMovel && this.weakAlienacao.get().isAlienacaoBrasil() && 
        ((AlienacaoBemMovel) this.weakAlienacao.get()).getBemMovel().getSujeitoRegistroPublico().formatado().equals("1") && this.getInformacao().isVazio()) {
			return new RetornoValidacao(Mensagens.getMensagem("erroCampoNulo", new String[]{this.getInformacao().getNomeCampo()}));
		}else if(this.weakAlienacao.get() instanceof AlienacaoParticipacaoSocietaria && this.getInformacao().isVazio()) {
			return new RetornoValidacao(Mensagens.getMensagem("erroCampoNulo", new String[]{this.getInformacao().getNomeCampo()}));
		}
		
		// Either the alienation kind needs no value or the field is filled; both end in a
		// severity-0 result.
		return new RetornoValidacao((byte) 0);
	}
}
