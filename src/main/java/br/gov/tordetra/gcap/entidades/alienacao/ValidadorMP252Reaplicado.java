/*
 * Requires the applied value only when the value was reapplied and the MP252 first-alienation
 * answer is still empty; any other answer skips the check.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNulo;

/**
 * Validador do campo valorAplicado 
 * se valorReaplicado = {1}
 * e mp252PrimeiraAlienacao = <Nulo>
 * 
 * 
 */
final class ValidadorMP252Reaplicado extends ValidadorNaoNulo {

	private AlienacaoBemImovel imovel;

	  ValidadorMP252Reaplicado(AlienacaoBemImovel imovel, byte severidade) {
		  super((byte) 3);
		  this.imovel = imovel;
	  }

	  @Override
	  public final RetornoValidacao validarImplementado() {
		  // If the value was not reapplied, or the MP252 answer is filled, it returns a
		  // RetornoValidacao built with 0 and does not run the non-null check; only the remaining
		  // case delegates to ValidadorNaoNulo.
		  if (!imovel.getPerguntas().isValorReaplicado()
				  || !imovel.getPerguntas().getMP252PrimeiraAlienacao().isVazio()) {
			  return new RetornoValidacao((byte) 0);
		  } else {
			  return super.validarImplementado();
		  }
	  }

}
