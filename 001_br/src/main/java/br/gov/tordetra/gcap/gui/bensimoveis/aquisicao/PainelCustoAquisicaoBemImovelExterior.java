package br.gov.tordetra.gcap.gui.bensimoveis.aquisicao;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.entidades.aquisicao.AquisicaoBemImovel;
import br.gov.tordetra.gcap.gui.componente.PainelCampos;

import serpro.ppgd.gui.xbeans.JEditValor;

/**
 * Acquisition cost of a property bought abroad with no later improvements, by the origin of the
 * money: earned in reais, in foreign currency or both; for an exchange with torna, the torna's cost.
 */
public class PainelCustoAquisicaoBemImovelExterior extends PainelCampos {

	private static final long serialVersionUID = 1L;

	private final AlienacaoBemImovel alienacao;

	private final JEditValor nacionalDolar, nacionalReal, estrangeiraDolar, percentualNacional, percentualME,
			tornaNacionalDolar, tornaNacionalReal, tornaEstrangeiraDolar;

	public PainelCustoAquisicaoBemImovelExterior(AlienacaoBemImovel alienacao) {
		super(null);
		this.alienacao = alienacao;
		AquisicaoBemImovel aquisicao = alienacao.getBemImovel().getAquisicao();
		nacionalDolar = adicionar("<html>Custo de Aquisição em Moeda Nacional - (US$) <font color=red>*</font></html>", aquisicao.getCustoAquisicaoOrigemNacionalDolar());
		nacionalReal = adicionar("Custo de Aquisição em Moeda Nacional - (R$)", aquisicao.getCustoAquisicaoOrigemNacionalReal());
		estrangeiraDolar = adicionar("<html>Custo de Aquisição em Moeda Estrangeira - (US$) <font color=red>*</font></html>", aquisicao.getCustoAquisicaoOrigemMEDolar());
		percentualNacional = adicionar("Percentual em Moeda Nacional - (%)", aquisicao.getPercentualCustoAquisicaoOrigemNacional());
		percentualME = adicionar("Percentual em Moeda Estrangeira - (%)", aquisicao.getPercentualCustoAquisicaoOrigemME());
		tornaNacionalDolar = adicionar("<html>Custo de Aquisição da Torna em Moeda Nacional - (US$) <font color=red>*</font></html>", aquisicao.getCustoAquisicaoTornaOrigemMNDolar());
		tornaNacionalReal = adicionar("Custo de Aquisição da Torna em Moeda Nacional - (R$)", aquisicao.getCustoAquisicaoTornaOrigemMNReal());
		tornaEstrangeiraDolar = adicionar("<html>Custo de Aquisição da Torna em Moeda Estrangeira - (US$) <font color=red>*</font></html>", aquisicao.getCustoAquisicaoTornaOrigemMEDolar());
		atualizaSubPainelCustoAquisicao();
	}

	/** Shows the rows of the origin of the money, and the torna's rows only with torna. */
	public void atualizaSubPainelCustoAquisicao() {
		String origem = alienacao.getBemImovel().getAquisicao().getOrigemRendimentos().naoFormatado();
		boolean nacional = AquisicaoBemImovel.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL.equals(origem);
		boolean estrangeira = AquisicaoBemImovel.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_ESTRANGEIRA.equals(origem);
		boolean ambas = AquisicaoBemImovel.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA.equals(origem);
		boolean torna = alienacao.isPermutaComTorna();
		mostrar(nacionalDolar, nacional || ambas);
		mostrar(nacionalReal, nacional);
		mostrar(estrangeiraDolar, estrangeira || ambas);
		mostrar(percentualNacional, ambas);
		mostrar(percentualME, ambas);
		mostrar(tornaNacionalDolar, torna && (nacional || ambas));
		mostrar(tornaNacionalReal, torna && nacional);
		mostrar(tornaEstrangeiraDolar, torna && (estrangeira || ambas));
		atualizar();
	}
}
