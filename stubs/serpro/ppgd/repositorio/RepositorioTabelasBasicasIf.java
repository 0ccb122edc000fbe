// Stand-in for the absent serpro.ppgd framework: source of the code tables (rows of ElementoTabela).
package serpro.ppgd.repositorio;

import java.util.List;

import serpro.ppgd.negocio.ElementoTabela;

public interface RepositorioTabelasBasicasIf {

	List<ElementoTabela> recuperarObjetosTabela(String arquivo, boolean usarCache) throws RepositorioException;
}
