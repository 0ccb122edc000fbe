/*
 * Limits a file chooser to directories, so the user can browse, and to files named by the two
 * patterns below; the filter is described as "Arquivos GCAP" plus EXERCICIO.
 */
package classes;

import java.io.File;

import javax.swing.filechooser.FileFilter;

import serpro.ppgd.negocio.ConstantesGlobais;
import serpro.ppgd.negocio.util.Validador;

final class DemonstrativoFileFilter
	extends FileFilter
{
	/**
	 * The whole name must match: 11 digits, a 4-digit group, another 4-digit group, NOME_PROGRAMA
	 * and EXERCICIO, all joined by hyphens, then .DBK or .DEC.
	 */
	private final String dbkPattern = "^(\\d{11}-\\d{4}-\\d{4}-" + ConstantesGlobais.NOME_PROGRAMA + "-" + ConstantesGlobais.EXERCICIO + "\\.DBK" + ")$";
	private final String decPattern =
	"^(\\d{11}-\\d{4}-\\d{4}-" + ConstantesGlobais.NOME_PROGRAMA + "-" + ConstantesGlobais.EXERCICIO + "\\.DEC" + ")$";

	@Override
	public final boolean accept(final File f) {
		if (f.isDirectory()) {
			return true;
		}
		if ((Validador.validarString(f.getName(), dbkPattern)) || (
			Validador.validarString(f.getName(), decPattern))) {
			return true;
		}
		return false;
	}

	@Override
	public final String getDescription() {
		return "Arquivos GCAP " + ConstantesGlobais.EXERCICIO;
	}
}
