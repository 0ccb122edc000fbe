// Stand-in for the absent serpro.ppgd framework: fixed-layout text file as a list of lines / RegistroTxt records.
package serpro.ppgd.formatosexternos.txt;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import serpro.ppgd.formatosexternos.txt.excecao.GeracaoTxtException;

public class DocumentoTXTDefault {

	private String tipoArquivo;
	private String path;
	private Vector<RegistroTxt> ficha;
	private List<String> linhas;

	public DocumentoTXTDefault() {
	}

	public DocumentoTXTDefault(String tipoArquivo, String path) {
		this.tipoArquivo = tipoArquivo;
		this.path = path;
	}

	public String getTipoArquivo() {
		return tipoArquivo;
	}

	/** The document's lines become those of these records. */
	public void setFicha(Vector<RegistroTxt> ficha) {
		this.ficha = ficha;
		this.linhas = null;
	}

	/** The lines: of the records set, else of the file (ISO-8859-1). */
	public List arquivo() throws GeracaoTxtException {
		if (linhas == null) {
			linhas = new ArrayList<>();
			if (ficha != null) {
				ficha.forEach(registro -> linhas.add(registro.getLinha()));
			} else if (path != null && new File(path).isFile()) {
				try {
					linhas = new ArrayList<>(Files.readAllLines(new File(path).toPath(), StandardCharsets.ISO_8859_1));
				} catch (IOException e) {
					linhas = null;
					throw new GeracaoTxtException("Erro ao ler o arquivo " + path + ": " + e.getMessage());
				}
			}
		}
		return linhas;
	}

	/** The records of the lines that start with the record type. */
	public List getRegistrosTxt(String tipoRegistro) throws GeracaoTxtException {
		List<RegistroTxt> registros = new ArrayList<>();
		for (Object linha : arquivo()) {
			if (((String) linha).startsWith(tipoRegistro)) {
				RegistroTxt registro = new RegistroTxt(tipoArquivo, tipoRegistro);
				registro.setLinha((String) linha);
				registros.add(registro);
			}
		}
		return registros;
	}

	public void atualizarRegistros(int linha, RegistroTxt registro) throws GeracaoTxtException {
		arquivo().set(linha, registro.getLinha());
	}
}
