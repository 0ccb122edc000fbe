/*
 * Rejects a date field when the linked alienação has the causa mortis transmission natureza and
 * the date's year is earlier than ConstantesGlobais.EXERCICIO. The natureza is read from the
 * alienação at validation time, so the result follows later edits to it.
 */
package classes;

import br.gov.tordetra.gcap.entidades.alienacao.Alienacao;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBem;

import java.lang.ref.WeakReference;

import serpro.ppgd.negocio.ConstantesGlobais;
import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

public final class ValidadorAnoNaturezaCausaMortis extends ValidadorDefault {

	private WeakReference<Alienacao> alienacaoRef;

	public ValidadorAnoNaturezaCausaMortis(Alienacao alienacao, byte severidade) {
		super((byte) 3);
		alienacaoRef = new WeakReference<Alienacao>(alienacao);
	}
	
	@Override
	public final RetornoValidacao validarImplementado() {
		
		Data dataAlienacao = new Data();
		dataAlienacao.setConteudo(getInformacao().naoFormatado());
		
		Integer naturezaAlienacao = 0;
		// The natureza is parsed from its first current content; when that content is empty the
		// value stays 0.
		if (!alienacaoRef.get().getNatureza().getConteudoAtual(0).isEmpty()){
			naturezaAlienacao = Integer.valueOf(alienacaoRef.get().getNatureza().getConteudoAtual(0));
		}
		
		// Only an eight-character date is checked, so a partial date passes. For example, with
		// EXERCICIO equal to E, a causa mortis date in year E−1 is flagged and one in year E is
		// not.
		if ( (AlienacaoBem.CODIGO_NATUREZA_TRASMISSAO_CAUSA_MORTIS == naturezaAlienacao) 
				&& (dataAlienacao.naoFormatado().length() == 8) && Integer.parseInt(dataAlienacao.getAno()) < Integer.parseInt(ConstantesGlobais.EXERCICIO)) {
			
			return new RetornoValidacao(Mensagens.getTexto("MensagemAnoAnteriorNaturezaTrasmissaoCausaMortis", new String[]{ConstantesGlobais.EXERCICIO}));
		}
		
		return new RetornoValidacao((byte) 0);
	}
}
