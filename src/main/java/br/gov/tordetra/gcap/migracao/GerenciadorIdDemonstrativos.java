package br.gov.tordetra.gcap.migracao;

import br.gov.tordetra.gcap.entidades.ColecaoIdDemonstrativoGCAP;

import java.io.File;

import serpro.ppgd.persistenciagenerica.RepositorioXMLDefault;
import serpro.ppgd.repositorio.repositorioXML.RepositorioXMLException;

/**
 * O índice (iddeclaracoes.xml) de uma pasta de dados de outra versão do programa.
 */
public class GerenciadorIdDemonstrativos {

	private final String pathDados;

	public GerenciadorIdDemonstrativos(String pathDados) {
		this.pathDados = pathDados;
	}

	/** Os identificadores do índice; vazio quando a pasta não tem índice. */
	public ColecaoIdDemonstrativoGCAP carregarColecao() {
		ColecaoIdDemonstrativoGCAP colecao = new ColecaoIdDemonstrativoGCAP();
		File indice = new File(pathDados, "iddeclaracoes.xml");
		// isFile is false both when the index is missing and when that path is a directory. In
		// either case an empty collection is returned.
		if (indice.isFile()) {
			try {
				new RepositorioXMLDefault().preencheObjeto(colecao, indice.getPath(), true);
			} catch (RepositorioXMLException e) {
				// The checked repository error becomes unchecked and keeps its message and cause.
				throw new IllegalStateException(e.getMessage(), e);
			}
		}
		return colecao;
	}
}
