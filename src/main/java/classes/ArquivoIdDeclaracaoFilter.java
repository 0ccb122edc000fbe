package classes;

import java.io.File;
import java.io.FileFilter;

final class ArquivoIdDeclaracaoFilter implements FileFilter {

	/**
	 * Constructor.
	 * 
	 * @param _repositorio - repositorio.
	 */
	ArquivoIdDeclaracaoFilter(RepositorioDemonstrativos _repositorio) {
	}
	
	/**
	 * Aceita filtro dos arquivos de dados da declaracao GCAP.
	 */
	public final boolean accept(File pathname) {
		// Example for year 2024: "12345678901-1234-5678-GCAP-2024.xml"; files of other exercise
		// years are rejected.
		if (pathname.isFile()
				&& pathname.getName().matches("(\\d){11}\\-(\\d){4}-(\\d){4}-" 	+ "GCAP-"
						+ AnoExercicio.getAno() + "\\.xml")) {
			return true;
		}
		return false;
	}

}
