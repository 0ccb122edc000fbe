/*
 * Rejects a date field when the linked alienação has the doação-as-adiantamento-de-legítima
 * natureza or the conjugal-partnership dissolution natureza, and the date's year is earlier than
 * ConstantesGlobais.EXERCICIO. The flow matches the other year-by-natureza checks.
 */
package classes;

import br.gov.tordetra.gcap.entidades.alienacao.Alienacao;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBem;

import java.lang.ref.WeakReference;

import serpro.ppgd.negocio.ConstantesGlobais;
import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

public final class ValidadorAnoNaturezasLegitima extends ValidadorDefault {

	private WeakReference<Alienacao> alienacaoRef;

	public ValidadorAnoNaturezasLegitima(Alienacao alienacao, byte severidade) {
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
		
		// Either code triggers the year test, and the date must have eight characters. For
		// example, with EXERCICIO equal to E, a dissolution dated in year E−1 is flagged and one
		// in year E passes.
		if ((AlienacaoBem.CODIGO_NATUREZA_DOACAO_ADIANTAMENTO_LEGITIMA == naturezaAlienacao || AlienacaoBem.CODIGO_NATUREZA_DISSOLUCAO_DA_SOCIEDADE_CONJUGAL_OU_UNIAO_ESTAVEL == naturezaAlienacao) 
				&& (dataAlienacao.naoFormatado().length() == 8) && Integer.parseInt(dataAlienacao.getAno()) < Integer.parseInt(ConstantesGlobais.EXERCICIO)) {
			
			return new RetornoValidacao(Mensagens.getTexto("MensagemAnoAnteriorNaturezasLegitimaEDissolucao", new String[]{ConstantesGlobais.EXERCICIO}));
		}
		
		return new RetornoValidacao((byte) 0);
	}
}
