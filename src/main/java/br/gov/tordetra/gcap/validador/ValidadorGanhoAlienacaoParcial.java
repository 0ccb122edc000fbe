/*
 * Requires the gain field to be filled only while the linked partial-alienation flag reads
 * Logico.SIM. The error names the field through erroCampoNulo, and every other case returns
 * severity 0.
 */
package br.gov.tordetra.gcap.validador;

import classes.Mensagens;

import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNulo;

public class ValidadorGanhoAlienacaoParcial extends ValidadorNaoNulo {
	
	private Logico alienacaoParcial;

	public ValidadorGanhoAlienacaoParcial(Logico alienacaoParcial) {
		super((byte) 3);
		this.alienacaoParcial = alienacaoParcial;
	}

	@Override
	public RetornoValidacao validarImplementado() {
		
		if(Logico.SIM.equals(alienacaoParcial.naoFormatado()) && getInformacao().isVazio())
			return new RetornoValidacao(Mensagens.getMensagem("erroCampoNulo", new String[] {getInformacao().getNomeCampo()}));
		
		return new RetornoValidacao((byte) 0);
	}
	
}
