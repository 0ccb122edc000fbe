/*
 * Abstract business object for an alienated asset, holding its specification, a yes/no flag for
 * acquisition in Brazil and its acquirer collection, which the constructor builds from the
 * alienation passed in.
 */
package br.gov.tordetra.gcap.entidades;

import br.gov.tordetra.gcap.entidades.adquirente.ColecaoAdquirente;
import br.gov.tordetra.gcap.entidades.alienacao.Alienacao;

import java.util.List;

import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.ObjetoNegocio;

/**
 * Bem alienado: especificação, onde foi adquirido (Brasil ou exterior) e os adquirentes.
 */
public abstract class Bem extends ObjetoNegocio {

	private Alfa especificacao = new Alfa(this, "Especificação");
	private Logico bemAdquiridoNoBrasil = new Logico(this, "Bem adquirido no Brasil");
	private ColecaoAdquirente adquirentes;

	protected Bem(Alienacao alienacao) {
		adquirentes = new ColecaoAdquirente(alienacao);
	}

	public abstract List<Informacao> recuperarListaCamposPendenciaAbaIdentificacao();

	public boolean isAdquiridoNoBrasil() {
		return Logico.SIM.equals(bemAdquiridoNoBrasil.naoFormatado());
	}

	/**
	 * Both checks compare the flag's unformatted value with SIM or NAO, so an unanswered flag
	 * makes both this and isAdquiridoNoBrasil return false.
	 */
	public boolean isAdquiridoNoExterior() {
		return Logico.NAO.equals(bemAdquiridoNoBrasil.naoFormatado());
	}

	public Alfa getEspecificacao() { return especificacao; }
	public Logico getBemAdquiridoNoBrasil() { return bemAdquiridoNoBrasil; }
	public ColecaoAdquirente getAdquirentes() { return adquirentes; }
}
