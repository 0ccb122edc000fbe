package br.gov.tordetra.gcap.entidades.alienacao;

import br.gov.tordetra.gcap.entidades.aquisicao.Aquisicao;

import serpro.ppgd.negocio.RetornoValidacao;

/**
 * Valida o custo de aquisicao de origem nacional em dolar quando a origem
 * dos rendimentos eh moeda nacional e estrangeira e o campo esta vazio.
 */
final class AquisicaoOrigemRendimentosValidador extends BemMovelExteriorValidador {
	private AlienacaoBemMovel bem;

	/**
	 * The exterior check in the superclass reads alienacaoBemMovel, while the origin and cost
	 * checks below read bem.
	 */
	AquisicaoOrigemRendimentosValidador(AlienacaoBemMovel alienacaoBemMovel, AlienacaoBemMovel bem, byte nivel ) {
		super( alienacaoBemMovel, (byte) 3 );
		this.bem = bem;
	}

	@Override
	public final RetornoValidacao validarImplementado(){
		// Exterior validation runs only for mixed-currency origin with an empty dollar cost.
		// Otherwise the result is null, not a level-0 result.
		if( Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA.equals( this.bem.getBemMovel().getAquisicao().getOrigemRendimentos().naoFormatado() ) &&
			this.bem.getBemMovel().getAquisicao().getCustoAquisicaoOrigemNacionalDolar().isVazio() ){
			return super.validarImplementado();
		}
		return null;
	}
}
