package br.gov.tordetra.gcap.negocio.validadorEntidades;

import br.gov.tordetra.gcap.validador.ValidadorNaoNuloGCAP;
import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.RetornoValidacao;

/** The acquisition cost is asked for once the data de alienação is filled. */
public class ValidadorNaoNuloCustoAquisicao extends ValidadorNaoNuloGCAP {

	private final Data dataAlienacao;

	public ValidadorNaoNuloCustoAquisicao(byte pSeveridade, String pMensagem, Data pDataAlienacao) {
		super(pSeveridade, pMensagem);
		this.dataAlienacao = pDataAlienacao;
	}

	@Override
	public RetornoValidacao validarImplementado() {
		// While the alienation date is empty, the cost is not required and null is returned. The
		// date is read on each run.
		return dataAlienacao.isVazio() ? null : super.validarImplementado();
	}
}
