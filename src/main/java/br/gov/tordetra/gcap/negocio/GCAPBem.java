/*
 * Abstract business-object base that adds nothing to ObjetoNegocio, giving subclasses a common
 * supertype.
 */
package br.gov.tordetra.gcap.negocio;

import serpro.ppgd.negocio.ObjetoNegocio;


public abstract class GCAPBem extends ObjetoNegocio
{
	
}
