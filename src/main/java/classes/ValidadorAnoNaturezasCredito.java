/*
 * Rejects a date field when the linked alienação has either the
 * credit-interest-on-financial-application natureza or the liquidation/redemption natureza, and
 * the date's year is earlier than ConstantesGlobais.EXERCICIO. The flow matches the causa mortis
 * check; only the natureza codes and the message key differ.
 */
package classes;

import br.gov.tordetra.gcap.entidades.alienacao.Alienacao;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBem;

import java.lang.ref.WeakReference;

import serpro.ppgd.negocio.ConstantesGlobais;
import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

public final class ValidadorAnoNaturezasCredito extends ValidadorDefault {

	private WeakReference<Alienacao> alienacaoRef;

	public ValidadorAnoNaturezasCredito(Alienacao alienacao, byte severidade) {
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
		// example, with EXERCICIO equal to E, a redemption dated in year E−2 yields the message
		// naming E.
		if ((AlienacaoBem.CODIGO_NATUREZA_CREDITO_JUROS_APLICACAO_FINANCEIRA == naturezaAlienacao || AlienacaoBem.CODIGO_NATUREZA_LIQUID_OU_RESGATE_DE_APLIC_FINANCEIRA == naturezaAlienacao) 
				&& (dataAlienacao.naoFormatado().length() == 8) && Integer.parseInt(dataAlienacao.getAno()) < Integer.parseInt(ConstantesGlobais.EXERCICIO)) {
			
			return new RetornoValidacao(Mensagens.getTexto("MensagemAnoAnteriorNaturezasCreditoJurosEResgateAplicacao", new String[]{ConstantesGlobais.EXERCICIO}));
		}
		
		return new RetornoValidacao((byte) 0);
	}
}
