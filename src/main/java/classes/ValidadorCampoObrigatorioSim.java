/*
 * Makes the validated field mandatory only while the Logico indicador passed in holds Logico.SIM.
 * The indicador is read on every validation, so changing it drops or restores the requirement.
 */
package classes;

import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNulo;

public final class ValidadorCampoObrigatorioSim extends ValidadorNaoNulo {
	
	private Logico indicador;

	public ValidadorCampoObrigatorioSim(Logico indicador) {
		super((byte) 3);
		this.indicador = indicador;
	}
	
	@Override
	public final RetornoValidacao validarImplementado() {
		// With any other indicador value, an empty field passes.
		if (Logico.SIM.equals(indicador.naoFormatado()) && getInformacao().isVazio()){
			return new RetornoValidacao(Mensagens.getMensagem("erroCampoNulo", new String[]{getInformacao().getNomeCampo()}));
		}
		return new RetornoValidacao((byte) 0);
	}
}
