package br.gov.tordetra.gcap.entidades.aquisicao;

import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.Observador;

/**
 * Faz um "binding" entre o campo que determina se ocorreu ou não reforma e 
 * um campo auxiliar.
 */
final class HouveReformaObserver extends Observador {

	private AquisicaoBemImovel imovel;
	
	HouveReformaObserver(AquisicaoBemImovel colecao) {
		imovel = colecao;
	}

	@Override
	public final void notifica(Object objetoModificado, String caminhoNomeAtributoModificado, Object valorAtributoModificado, Object valorAnteriorAtributo) {
		// Only "S" and "N" are mapped. Any other formatted value, such as an empty auxiliary
		// field, leaves houveReforma unchanged instead of clearing it.
		if (imovel.houveReformaAux.formatado().equals("S")) {
			imovel.houveReforma.setConteudo(Logico.SIM);
		} else if (imovel.houveReformaAux.formatado().equals("N")) {
			imovel.houveReforma.setConteudo(Logico.NAO);
		}
	} 
}
