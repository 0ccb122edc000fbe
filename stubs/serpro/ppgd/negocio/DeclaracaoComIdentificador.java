// Stand-in for the absent serpro.ppgd framework: a saved declaration that knows its identifier.
package serpro.ppgd.negocio;

public interface DeclaracaoComIdentificador {

	IdentificadorDeclaracaoXML getIdentificador();
}
