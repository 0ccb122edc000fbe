package br.gov.tordetra.gcap.entidades.bensmoveis;

import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.Observador;

/**
 * Faz um "binding" entre o campo que determina se o bem está sujeito a registro público e 
 * um campo auxiliar.
 */
final class SujeitoRegistroPublicoObserver extends Observador {

	private BemMovel movel;
	
	SujeitoRegistroPublicoObserver(BemMovel colecao) {
		this.movel = colecao;
	}

	@Override
	public final void notifica(Object objetoModificado, String caminhoNomeAtributoModificado, Object valorAtributoModificado, Object valorAnteriorAtributo) {
		// Unlike the reform binding, any value other than "S", including an empty one, sets the
		// field to NAO.
		if (this.movel.sujeitoRegistroPublicoAux.formatado().equals("S")) {
			this.movel.sujeitoRegistroPublico.setConteudo(Logico.SIM);
		} else {
			this.movel.sujeitoRegistroPublico.setConteudo(Logico.NAO);
		}
	} 
}
