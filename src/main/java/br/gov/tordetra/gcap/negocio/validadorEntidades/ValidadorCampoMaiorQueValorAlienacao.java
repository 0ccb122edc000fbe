package br.gov.tordetra.gcap.negocio.validadorEntidades;

import br.gov.tordetra.gcap.validador.ValidadorNaoNuloGCAP;
import br.gov.tordetra.gcap.negocio.entidades.bensimoveis.ItemDadosBemImovel;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDados;

import java.util.List;

import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.RetornoValidacao;

public class ValidadorCampoMaiorQueValorAlienacao extends ValidadorNaoNuloGCAP {

	private ItemDados bem;
	private String nomeCampo;

	public ValidadorCampoMaiorQueValorAlienacao(byte severidade,
			ItemDadosBemImovel pItemDadosBem) {
		// This constructor leaves nomeCampo null, so validation finds no field and reports no
		// pendency.
		this(severidade, pItemDadosBem, "");
	}

	public ValidadorCampoMaiorQueValorAlienacao(byte severidade,
			ItemDadosBemImovel pItemDadosBem, String pMsg) {
		super(severidade);
		setVerificaVazio(true);
		setMensagemValidacao(pMsg);
		this.bem = pItemDadosBem;
	}

	public ValidadorCampoMaiorQueValorAlienacao(byte severidade,
			ItemDados itemDados, String pMsg, String nomeCampo) {
		super(severidade);
		setVerificaVazio(true);
		setMensagemValidacao(pMsg);
		this.bem = itemDados;
		this.nomeCampo = nomeCampo;
	}

	@Override
	public RetornoValidacao validarImplementado() {
		List<Informacao> camposInformacao = bem.recuperarCamposInformacao();

		// recupera a Informacao correspondente ao nome do campo

		Informacao campo = null;
		// If several fields share the name, the last one is used.
		for (Informacao i : camposInformacao) {
			if (i.getNomeCampo().equals(this.nomeCampo)) {
				campo = i;
			}
		}

		// A pendency is raised when the alienation value is less than or equal to the field's
		// content; otherwise, or when no field matches, null means no pendency.
		if (campo != null && bem.getValorAlienacao().comparacao("<=",
				campo.getConteudoFormatado())) {
			return new RetornoValidacao(getMensagemValidacao(),
					getSeveridade());
		} else {
			return null;
		}
	}
}
