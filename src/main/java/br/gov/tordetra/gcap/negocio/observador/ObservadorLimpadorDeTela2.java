/*
 * Clears the item's tax calculation screen when an already answered yes/no question about the
 * property is changed. It then blanks the flag's stored old content, so the next change counts as
 * a first answer. The other-disposal question clears only if the other-property flag is N and the
 * disposal date falls in the exercise year.
 */
package br.gov.tordetra.gcap.negocio.observador;

import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDados;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDadosPerguntasImovel;
import br.gov.tordetra.gcap.util.DataUtil;
import br.gov.tordetra.gcap.util.ItemDadosUtil;

import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.Observador;

/**
 * 
 * Observador que limpa a tela de cálculo do imposto quando uma pergunta do
 * imóvel já respondida é alterada
 *
 */
public class ObservadorLimpadorDeTela2 extends Observador {

	private ItemDados bem;
	private ItemDadosPerguntasImovel itemDadosPerguntas;
	
	public ObservadorLimpadorDeTela2(ItemDados pBem,ItemDadosPerguntasImovel pItemDadosPerguntas) {
		bem = pBem;
		itemDadosPerguntas = pItemDadosPerguntas;
	}
	
	@Override
	public void notifica(Object observado, String nomePropriedade, Object valorAntigo, Object valorNovo) {
	
		Logico info = (Logico) observado;
		// The other-disposal question is told apart by field name, compared with the bound
		// question set's flag.
		boolean isOutraAlienacao = info.getNomeCampo().equals(itemDadosPerguntas.getFlagOutraAlienacao().getNomeCampo());
		
		if (isOutraAlienacao){
			if (itemDadosPerguntas.getFlagPropriedadeOutroImovel().getConteudoFormatado().equals("N")){
				boolean isDoExercicio = DataUtil.isDataNoAnoExercicio(bem.getDataAlienacao());
				// Old content that is blank after trimming means a first answer, which never
				// clears the screen.
				if (!info.getConteudoAntigo().toString().trim().isEmpty() && isDoExercicio) {
					ItemDadosUtil.limparTelaCalculoImposto(bem);	
					info.setConteudoAntigo("");		
				}	
				
			}
		}else
		if (!info.getConteudoAntigo().toString().trim().isEmpty()) {
			ItemDadosUtil.limparTelaCalculoImposto(bem);
			info.setConteudoAntigo("");
		}
	}
}
