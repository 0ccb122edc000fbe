package br.gov.tordetra.gcap.negocio.validadorEntidades;

import br.gov.tordetra.gcap.negocio.entidades.bensmoveis.ItemDadosBemMovel;

/** Every adquirente of a bem móvel must have its CPF/CNPJ, as for the other bens. */
public class ValidadorNaoNuloCPFAdquirenteMovel extends ValidadorNaoNuloCPFAdquirente {

	public ValidadorNaoNuloCPFAdquirenteMovel(ItemDadosBemMovel pBem, byte pSeveridade) {
		// The bem is handed on, but the parent constructor does not keep it.
		super(pBem, pSeveridade);
	}
}
