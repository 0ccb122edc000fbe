package classes;

import java.io.File;
import java.io.FileFilter;

final class DiretorioCpfFilter implements FileFilter {

	private RepositorioDemonstrativos repositorio;
	
	/**
	 * Construtor da classe.
	 * @param _repositorio - repositorio.
	 */
	DiretorioCpfFilter(RepositorioDemonstrativos _repositorio){
		repositorio = _repositorio;
	}
	

	/**
	 * Implementação dos parâmetros do filtro.
	 * @see java.io.FileFilter#accept(java.io.File)
	 */
	public final boolean accept(File pathname) {
		// Accepts only directories named by exactly eleven digits.
		if(pathname.isDirectory() && pathname.getName().matches(repositorio.obterExpressaoRegularNomePasta())){
			return true;
		}
		return false;
	}


}
