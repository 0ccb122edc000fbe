// Stand-in for the absent serpro.ppgd framework: callbacks of RepositorioXML after a declaration is read, opened or created.
package serpro.ppgd.persistenciagenerica;

import serpro.ppgd.negocio.DeclaracaoComIdentificador;

public interface RepositorioXMLListener {

	void recuperouDeclaracao(DeclaracaoComIdentificador declaracao);

	void abriuDeclaracao(DeclaracaoComIdentificador declaracao);

	void criouDeclaracao(DeclaracaoComIdentificador declaracao);
}
