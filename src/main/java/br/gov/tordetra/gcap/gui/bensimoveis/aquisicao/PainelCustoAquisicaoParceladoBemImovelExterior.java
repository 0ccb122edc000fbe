/*
 * Lets the user enter, instalment by instalment, the acquisition cost of a property abroad. The
 * origin combo, shared with PainelCustoAquisicaoBemImovelExterior, sits above a JFlipComponentes
 * that holds one list panel per origin. All three list panels are built over the same parcel
 * collection and alienation. atualizaSubPainelCustoAquisicao reads the held origin code, refreshes
 * that origin's list and flips to it; the constructor itself calls none of the exibe methods.
 */
package br.gov.tordetra.gcap.gui.bensimoveis.aquisicao;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.entidades.aquisicao.Aquisicao;
import br.gov.tordetra.gcap.entidades.aquisicao.ColecaoParcelaAquisicao;
import br.gov.tordetra.gcap.gui.Screen;
import br.gov.tordetra.gcap.gui.componente.PainelCampos;

import serpro.ppgd.gui.xbeans.JFlipComponentes;

/**
 * Acquisition cost, part by part, of a property bought abroad and improved later: the combo of the
 * origin of the money it was bought with, and below it the list of parts of that origin.
 */
public class PainelCustoAquisicaoParceladoBemImovelExterior extends PainelCampos {

	private static final long serialVersionUID = 1L;

	private final AlienacaoBemImovel alienacao;

	/**
	 * Card A is the reais list, B the foreign-currency list and C the list for both, as set in the
	 * constructor and read back by atualizaSubPainelCustoAquisicao.
	 */
	private final JFlipComponentes listas = new JFlipComponentes();

	private final PainelListaCustoAquisicaoParceladoBemImovelExteriorMN listaNacional;

	private final PainelListaCustoAquisicaoParceladoBemImovelExteriorME listaEstrangeira;

	private final PainelListaCustoAquisicaoParceladoBemImovelExteriorAM listaAmbas;

	public PainelCustoAquisicaoParceladoBemImovelExterior(Screen painelPai, String subTitulo, AlienacaoBemImovel alienacao) {
		super(null);
		this.alienacao = alienacao;
		PainelCustoAquisicaoBemImovelExterior.adicionarOrigemRendimentos(this, alienacao.getBemImovel().getAquisicao().getOrigemRendimentos());
		adicionar(listas);
		// All three lists share this one collection, so changing the origin changes which view of
		// the same parcels is shown.
		ColecaoParcelaAquisicao parcelas = alienacao.getBemImovel().getAquisicao().getParcelasAquisicao();
		listaNacional = new PainelListaCustoAquisicaoParceladoBemImovelExteriorMN(painelPai, subTitulo, parcelas, alienacao);
		listaEstrangeira = new PainelListaCustoAquisicaoParceladoBemImovelExteriorME(painelPai, subTitulo, parcelas, alienacao);
		listaAmbas = new PainelListaCustoAquisicaoParceladoBemImovelExteriorAM(painelPai, subTitulo, parcelas, alienacao);
		listas.setComponenteA(listaNacional);
		listas.setComponenteB(listaEstrangeira);
		listas.setComponenteC(listaAmbas);
	}

	/** Shows, with current totals, the list of the origin of the money. */
	public void atualizaSubPainelCustoAquisicao() {
		String origem = alienacao.getBemImovel().getAquisicao().getOrigemRendimentos().naoFormatado();
		// The raw code from naoFormatado() is compared. An origin that matches none of the three
		// constants leaves the current card and its totals as they were.
		if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL.equals(origem)) {
			listaNacional.atualizarTotais();
			listas.exibeComponenteA();
		} else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_ESTRANGEIRA.equals(origem)) {
			listaEstrangeira.atualizarTotais();
			listas.exibeComponenteB();
		} else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA.equals(origem)) {
			// The mixed list is refreshed with atualizarValores, not with atualizarTotais as the
			// single-origin lists are.
			listaAmbas.atualizarValores();
			listas.exibeComponenteC();
		}
	}
}
