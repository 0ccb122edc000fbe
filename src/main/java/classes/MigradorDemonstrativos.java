package classes;

import br.gov.tordetra.gcap.entidades.IdDemonstrativoGCAP;
import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.dialogs.PainelResultadoMigracaoVersaoAnterior;
import br.gov.tordetra.gcap.gui.util.Dialogs;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Traz para os dados do programa demonstrativos de uma pasta de dados de outra versão: o XML de
 * cada um vai numa cópia de segurança temporária, restaurada como na restauração de cópia.
 */
public final class MigradorDemonstrativos {

	/** Migra os identificadores escolhidos, lidos de pathDados/CPF/nome.xml, e mostra o resultado. */
	public void migra(List ids, String pathDados) {
		try {
			// Each run gets a new temporary folder, so copies named after the files cannot clash
			// with those of an earlier run.
			File pasta = Files.createTempDirectory("gcap-migracao").toFile();
			List<File> copias = new ArrayList<File>();
			for (Object item : ids) {
				IdDemonstrativoGCAP id = (IdDemonstrativoGCAP) item;
				File xml = new File(pathDados + File.separator + id.getCpf().getUltimoConteudoValido(), id.getNomeArquivo() + ".xml");
				File copia = new File(pasta, id.getNomeArquivo() + ".DBK");
				// Each XML is zipped into a .DBK with the same name, so the restoration reads it
				// as a backup copy.
				new CompactadorZip().compactar(copia.getPath(), xml.getPath(), false);
				copias.add(copia);
			}
			// All copies are restored in one call. A null result shows no dialog.
			ResultadoRestauracao resultado = DemonstrativoController.importFilesAlt(copias.toArray(new File[0]));
			if (resultado != null) {
				PainelResultadoMigracaoVersaoAnterior painel = new PainelResultadoMigracaoVersaoAnterior();
				painel.setDemonstrativosMigrados(String.join("\n", resultado.getMensagens()));
				painel.setDemonstrativosCorrompidos(String.join("\n", resultado.getErros()));
				Dialogs.openDialog(painel, true, "Migrar Demonstrativos", false);
			}
		} catch (Exception e) {
			// Any failure stops the loop and goes to the controller's handler. If it happens
			// before importFilesAlt, nothing is restored.
			DemonstrativoController.handleException(e);
		}
	}
}
