package br.gov.tordetra.gcap.entidades.alienacao;

import classes.AnoExercicio;

import serpro.ppgd.negocio.Observador;

final class ObservadorDataAlienacao extends Observador {
	private AlienacaoBemMovel alienacaoMovel;

	/**
	 *
	 *	Observador para a data de alienação
	 */
	ObservadorDataAlienacao(AlienacaoBemMovel alienacaoMovel) {
		super();
		this.alienacaoMovel = alienacaoMovel;
	}
	
	public final void notifica(Object origem, String nomeCampo, Object oldValue, Object newValue) {
		// limpa este campo nos casos onde a data de alienação não é válida, ou quando o ano da data de alienação é o ano de exercicio
		// tem que chamar o validar, pois a data foi alterada mas ainda não executou a rotina de validação de data
		boolean anoAlienacaoInvalido = !this.alienacaoMovel.getDataAlienacao().validar().getPrimeiroRetornoValidacaoMaisSevero().isValido();
		// || stops at an invalid date, so the year is parsed only for a date that passed
		// validation. A sale in the exercise year also clears the previous-years value.
		if(anoAlienacaoInvalido || Integer.valueOf(this.alienacaoMovel.getDataAlienacao().getAno()).intValue() == AnoExercicio.getAnoAtual()){
			this.alienacaoMovel.getValorLiquidoRecebidoAnosAnteriores().clear();
		}
    }

}
