/*
 * Rejects a date from a year before ConstantesGlobais.EXERCICIO when the owning alienation's
 * nature code is interest credit or redemption of a financial investment. The code is read through
 * a weak reference from the first current content of the alienation's Natureza, and an empty value
 * becomes 0. A failure returns an HTML message naming the exercise; every other case returns a
 * severity-0 result.
 */
package br.gov.tordetra.gcap.validador;

import br.gov.tordetra.gcap.entidades.alienacao.Alienacao;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBem;
import classes.Mensagens;

import java.lang.ref.WeakReference;

import serpro.ppgd.negocio.ConstantesGlobais;
import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

public class ValidadorDataNaturezaCreditoJurosEResgateAplicacaoFinanceira extends ValidadorDefault {
	WeakReference<Alienacao> weakAlienacao;
	
	public ValidadorDataNaturezaCreditoJurosEResgateAplicacaoFinanceira(Alienacao alienacao, byte pSeveridade) {
		super(pSeveridade);
		this.weakAlienacao = new WeakReference<Alienacao>(alienacao);
	}

	@Override
	public RetornoValidacao validarImplementado() {
		
			Data lData = new Data();
			// The raw text is copied into a Data to get its year and digit length.
			lData.setConteudo(this.getInformacao().naoFormatado());
			// Starts at 0 so an empty nature falls through to the passing result.
			Integer item = 0;
			if(!this.weakAlienacao.get().getNatureza().getConteudoAtual(0).isEmpty()){
				item = Integer.valueOf(this.weakAlienacao.get().getNatureza().getConteudoAtual(0));		
			}
			 
			 // The year test runs only on a complete 8-digit date; with exercise N, a year below N
			 // fails and N or later passes.
			 if(((AlienacaoBem.CODIGO_NATUREZA_CREDITO_JUROS_APLICACAO_FINANCEIRA == item.intValue()) ||
				(AlienacaoBem.CODIGO_NATUREZA_LIQUID_OU_RESGATE_DE_APLIC_FINANCEIRA == item.intValue())) &&	 lData.naoFormatado().length() == 8 && Integer.parseInt(lData.getAno()) < Integer.parseInt(ConstantesGlobais.EXERCICIO)) {
				 return new RetornoValidacao(Mensagens.getHtmlMessage("MensagemAnoAnteriorNaturezasCreditoJurosEResgateAplicacao", new String[]{ConstantesGlobais.EXERCICIO}));
				
			 }
										
		return new RetornoValidacao((byte) 0);
	}

}
