// Stand-in for the absent serpro.ppgd framework: handler of unexpected errors.
package serpro.ppgd.negocio.util;

public interface TrataErroSistemicoIf {

	void trataErroSistemico(Exception e);
}
