package br.gov.tordetra.gcap.negocio.observador;

import serpro.ppgd.negocio.Observador;

/**
 * Base abstrata para observadores de tela
 * 
 */
public abstract class ObservadorTela extends Observador {

}
