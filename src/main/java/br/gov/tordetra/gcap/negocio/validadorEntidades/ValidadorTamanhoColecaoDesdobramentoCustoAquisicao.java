package br.gov.tordetra.gcap.negocio.validadorEntidades;

import br.gov.tordetra.gcap.negocio.entidades.bensimoveis.ItemDadosBemImovel;
import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.RetornoValidacao;

/** The acquisition cost of an imóvel with reforma is split into at least the minimum number of parcels. */
public class ValidadorTamanhoColecaoDesdobramentoCustoAquisicao extends ValidadorTamanhoColecao {

	private final ItemDadosBemImovel imovel;

	public ValidadorTamanhoColecaoDesdobramentoCustoAquisicao(int pMinimo, String pNomeItem, ItemDadosBemImovel pImovel) {
		super(pMinimo, pNomeItem);
		this.imovel = pImovel;
	}

	@Override
	public RetornoValidacao validar(Colecao pColecao) {
		// Without reforma the split is not required and null is returned, whatever the collection
		// holds. The flag is read on each validation.
		return imovel.isImovelComReforma() ? super.validar(pColecao) : null;
	}
}
