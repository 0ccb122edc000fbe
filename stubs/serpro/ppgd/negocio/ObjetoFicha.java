// Stand-in for the absent serpro.ppgd framework: entity edited on its own screen (panel class and tab).
package serpro.ppgd.negocio;

public interface ObjetoFicha {

	String getClasseFicha();

	String getNomeAba();
}
