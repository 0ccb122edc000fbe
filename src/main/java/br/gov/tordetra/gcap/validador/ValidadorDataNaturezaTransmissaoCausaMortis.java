/*
 * For a causa mortis transmission, refuses a complete date whose year is earlier than
 * ConstantesGlobais.EXERCICIO. The nature code is taken from the alienation's first current
 * content and parsed to an integer.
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

public class ValidadorDataNaturezaTransmissaoCausaMortis extends ValidadorDefault {
	
	WeakReference<Alienacao> weakAlienacao;
	
	public ValidadorDataNaturezaTransmissaoCausaMortis(Alienacao alienacao, byte severidade) {
		super(severidade);
		this.weakAlienacao = new WeakReference<Alienacao>(alienacao);
	}
	
	public RetornoValidacao validarImplementado() {
		
		Data lData = new Data();
		lData.setConteudo(this.getInformacao().naoFormatado());
		// Empty nature content leaves item at 0, so the nature comparison cannot match the causa
		// mortis code unless that code is 0.
		Integer item = 0;
		if(!this.weakAlienacao.get().getNatureza().getConteudoAtual(0).isEmpty()){
			item = Integer.valueOf(this.weakAlienacao.get().getNatureza().getConteudoAtual(0));
		}
					
		// The length-8 test limits the check to a fully typed unformatted date; a partial date
		// passes. With exercise E, a date in year E-1 fails and a date in year E passes.
		if(AlienacaoBem.CODIGO_NATUREZA_TRASMISSAO_CAUSA_MORTIS == item && lData.naoFormatado().length() == 8) {
			
			if(Integer.parseInt(lData.getAno()) < Integer.parseInt(ConstantesGlobais.EXERCICIO)){
				return new RetornoValidacao(Mensagens.getHtmlMessage(
						"MensagemAnoAnteriorNaturezaTrasmissaoCausaMortis", new String[] { ConstantesGlobais.EXERCICIO }));
			}
		}
			
		return new RetornoValidacao((byte) 0);

	}
		
}
