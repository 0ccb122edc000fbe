/*
 * Checks a buyer's name with the natural-person name rule, but only when the unformatted CPF/CNPJ
 * is at most 11 characters long.
 */
package br.gov.tordetra.gcap.entidades.adquirente;

import br.gov.tordetra.gcap.validador.ValidadorNomePessoaFisica;

import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

final class ValidadorNomeAdquirente extends ValidadorDefault {

	private Adquirente adquirente;

	ValidadorNomeAdquirente(Adquirente adquirente, byte propagacao) {
		super((byte) 3);
		this.adquirente = adquirente;
	}

	public final RetornoValidacao validarImplementado() {

		// An empty CPF/CNPJ also passes this test and gets the check.
		if ( this.adquirente.cpfCnpj.naoFormatado().length() <= 11 ) {
			Alfa nomePessoa = new Alfa(); 
			nomePessoa.addValidador(new ValidadorNomePessoaFisica((byte) 3));
			// Copies the name into a temporary Alfa so the natural-person validator runs without
			// touching the buyer's own field.
			nomePessoa.setConteudo(this.adquirente.nome);
			RetornoValidacao retorno = nomePessoa.validar().getPrimeiroRetornoValidacaoMaisSevero();
			if ( !retorno.isValido() )
				return retorno;
		}
		
		// Severity 0 is returned for longer numbers and for valid names.
		return new RetornoValidacao((byte) 0);
	}

}
