/*
 * Abstract Observador subclass that declares no members and adds no behaviour.
 */
package classes;

import serpro.ppgd.negocio.Observador;

public abstract class BaseObserver extends Observador
{

}
