/*
 * Rejects a date from a year before ConstantesGlobais.EXERCICIO when the owning alienation's
 * nature code is an advance-of-legitimate-share donation or a dissolution of marriage or stable
 * union. The code is read through a weak reference from the first current content of the
 * alienation's Natureza, and an empty value becomes 0. A failure returns an HTML message naming
 * the exercise; otherwise the result has severity 0.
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

public class ValidadorDataNaturezaDoacaoLegitimaEDissolucaoConjugal extends ValidadorDefault {
	WeakReference<Alienacao> weakAlienacao;
	
	public ValidadorDataNaturezaDoacaoLegitimaEDissolucaoConjugal(Alienacao alienacao, byte pSeveridade) {
		super(pSeveridade);
		this.weakAlienacao = new WeakReference<Alienacao>(alienacao);
	}

	@Override
	public RetornoValidacao validarImplementado() {
		
			 Data lData = new Data();
			 // Copying the raw text into a Data gives access to its year and its digit length.
			 lData.setConteudo(this.getInformacao().naoFormatado());
			 // Defaults to 0 so that, when no nature is set, the code falls through to the passing
			 // result.
			 Integer item = 0;
				if(!this.weakAlienacao.get().getNatureza().getConteudoAtual(0).isEmpty()){
					item = Integer.valueOf(this.weakAlienacao.get().getNatureza().getConteudoAtual(0));		
				}
		
			 // Only a complete 8-digit date is compared; with exercise N, a year below N fails and
			 // N or later passes.
			 if(((AlienacaoBem.CODIGO_NATUREZA_DOACAO_ADIANTAMENTO_LEGITIMA == item.intValue()) ||
				(AlienacaoBem.CODIGO_NATUREZA_DISSOLUCAO_DA_SOCIEDADE_CONJUGAL_OU_UNIAO_ESTAVEL == item.intValue())) &&	 lData.naoFormatado().length() == 8 && Integer.parseInt(lData.getAno()) < Integer.parseInt(ConstantesGlobais.EXERCICIO)) {
				 return new RetornoValidacao(Mensagens.getHtmlMessage("MensagemAnoAnteriorNaturezasLegitimaEDissolucao", new String[]{ConstantesGlobais.EXERCICIO}));
			 }
										
		return new RetornoValidacao((byte) 0);
	}

}
