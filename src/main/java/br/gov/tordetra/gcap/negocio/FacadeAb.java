/*
 * Abstract facade base that adds nothing to PPGDFacade, giving subclasses a common supertype.
 */
package br.gov.tordetra.gcap.negocio;

import serpro.ppgd.negocio.PPGDFacade;

public abstract class FacadeAb implements PPGDFacade
{

}
