/*
 * Recomputes the national and foreign-currency percentages of an acquisition's cost whenever the
 * observed property changes, choosing the case from the acquisition's income-origin code.
 */
package br.gov.tordetra.gcap.observador;

import br.gov.tordetra.gcap.entidades.ValorPositivo;
import br.gov.tordetra.gcap.entidades.aquisicao.Aquisicao;

import serpro.ppgd.negocio.Observador;
import serpro.ppgd.negocio.Valor;

public class ObservadorCalculoPercentualCustoAquisicao extends Observador {

	private Aquisicao aquisicao;

	public ObservadorCalculoPercentualCustoAquisicao(Aquisicao aquisicao) {
		this.aquisicao = aquisicao;
	}

	/** Método utilizado apenas para teste. */
	public static void main(String[] args) {
		Valor percentualAquisicaoMN = new Valor(null, "percentualAquisicaoMN", 11, 3);
		percentualAquisicaoMN.setConteudo("100000,00");
		percentualAquisicaoMN.append('*', "100,000");
		percentualAquisicaoMN.append('/', "101000,00");
		percentualAquisicaoMN.arredonda(2, 5);
		
		System.out.println("percentualAquisicaoMN: " + percentualAquisicaoMN.formatado());
	}
	
	@Override
	public void notifica(Object observado, String propriedade, Object valorAntigo, Object valorNovo) {
		// A single-origin code puts 100,00 on that side and clears the other side.
		if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL.equals(aquisicao.getOrigemRendimentos().naoFormatado())) {
			aquisicao.getPercentualCustoAquisicaoOrigemNacional().setConteudo("100,00");
			aquisicao.getPercentualCustoAquisicaoOrigemME().clear();
		} else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_ESTRANGEIRA.equals(aquisicao.getOrigemRendimentos().naoFormatado())) {
			aquisicao.getPercentualCustoAquisicaoOrigemNacional().clear();
			aquisicao.getPercentualCustoAquisicaoOrigemME().setConteudo("100,00");
		} else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA.equals(aquisicao.getOrigemRendimentos().naoFormatado()) &&
				!aquisicao.getCustoAquisicaoTotalDolar().isVazio()) {
			// National share = national dollar cost × 100 / total dollar cost; for example, 30,00
			// of 120,00 gives 25,00.
			ValorPositivo percentualAquisicaoMN = new ValorPositivo(null, "percentualAquisicaoMN", 3, 9);
			percentualAquisicaoMN.setConteudo(aquisicao.getCustoAquisicaoOrigemNacionalDolar().formatado());
			percentualAquisicaoMN.append('*', "100,000");
			percentualAquisicaoMN.append('/', aquisicao.getCustoAquisicaoTotalDolar().formatado());
			Valor percentualAquisicaoMNArredondado = new Valor(null, "percentualAquisicaoMNArredondado", 3, 9);
			// Copying through a second Valor and rounding it to two decimals turns the intermediate
			// result into the stored percentage.
			percentualAquisicaoMNArredondado.setConteudo(percentualAquisicaoMN.formatado());
			percentualAquisicaoMNArredondado.arredonda(2, 5);
			aquisicao.getPercentualCustoAquisicaoOrigemNacional().setConteudo(percentualAquisicaoMNArredondado.formatado());
			// The foreign share is 100,00 minus the already-rounded national share, so the two
			// always add up to 100,00; in the example, the foreign share is 75,00.
			aquisicao.getPercentualCustoAquisicaoOrigemME().setConteudo(new ValorPositivo("100,00").operacao('-', aquisicao.getPercentualCustoAquisicaoOrigemNacional()));
		} else {
			aquisicao.getPercentualCustoAquisicaoOrigemNacional().clear();
			aquisicao.getPercentualCustoAquisicaoOrigemME().clear();
		}
	}
}
