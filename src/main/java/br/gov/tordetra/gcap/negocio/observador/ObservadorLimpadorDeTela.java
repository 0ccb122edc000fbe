package br.gov.tordetra.gcap.negocio.observador;

import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDados;
import br.gov.tordetra.gcap.util.ItemDadosUtil;

import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.Observador;

/**
 * 
 * Observador que limpa a tela de cálculo do imposto quando um flag já
 * preenchido é alterado
 *
 */
public class ObservadorLimpadorDeTela extends Observador {

	private ItemDados bem;
	
	
	public ObservadorLimpadorDeTela(ItemDados pBem) {
		bem = pBem;
	}
	
	@Override
	public void notifica(Object observado, String nomePropriedade, Object valorAntigo, Object valorNovo) {
	
		Logico info = (Logico) observado;
	
		// Runs only when the flag was already answered and still has a value; resetting the old
		// content makes the next change count as a first answer.
		if (!info.getConteudoAntigo().isEmpty() && !info.getConteudoFormatado().isEmpty()) {
			ItemDadosUtil.limparTelaCalculoImposto(bem);
			info.setConteudoAntigo("");
		}
	}

}
