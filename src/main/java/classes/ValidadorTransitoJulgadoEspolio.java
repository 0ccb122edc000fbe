/*
 * Checks the trânsito em julgado date of an espólio alienação. When the alienação is a causa
 * mortis transmission whose judicial-decision motive holds Logico.SIM, the date is required and
 * may not precede the alienação date.
 */
package classes;

import br.gov.tordetra.gcap.entidades.alienacao.Alienacao;

import java.lang.ref.WeakReference;

import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNulo;

public final class ValidadorTransitoJulgadoEspolio extends ValidadorNaoNulo {
	
	private WeakReference<Alienacao> alienacaoRef;

	public ValidadorTransitoJulgadoEspolio(Alienacao alienacao, byte severidade) {
		super((byte) 3);
		alienacaoRef = new WeakReference<Alienacao>(alienacao);
	}
	
	@Override
	public final RetornoValidacao validarImplementado() {
		Data dataTransito = new Data();
		dataTransito.setConteudo(getInformacao().naoFormatado());
		
		// Both conditions are re-read from the alienação on every call, so toggling the motive
		// changes the outcome immediately.
		boolean isSimCausaMortis = alienacaoRef.get().isTransmissaoCausaMortis() && alienacaoRef.get().getMotivoTransmissaoCausaMortisDecisaoJudicial().naoFormatado().equals(Logico.SIM); 
		boolean isDataAlienacaoPreenchida = (alienacaoRef.get().getDataAlienacao().naoFormatado().trim().length() == 8);
		
		if (isSimCausaMortis && dataTransito.isVazio()){
			// The message names the field with a fixed label rather than
			// getInformacao().getNomeCampo().
			return new RetornoValidacao(Mensagens.getMensagem("erroCampoNulo", new String[]{"Data do tr\u00e2nsito em julgado"}));
		}
		// The ordering test needs an eight-character alienação date; an incomplete alienação date
		// skips it.
		if (isSimCausaMortis && isDataAlienacaoPreenchida && dataTransito.maisAntiga(alienacaoRef.get().getDataAlienacao())){
			return new RetornoValidacao(Mensagens.getMensagem("espolio_dt_transito_anterior_dt_decisao_jud"));
		}
		
		return new RetornoValidacao((byte) 0);
	}
}
