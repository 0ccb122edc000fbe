// Stand-in for the absent serpro.ppgd framework: store of declarations as XML files, with an index of their identifiers, CRC check and internal backup.
package serpro.ppgd.persistenciagenerica;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;

import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.DeclaracaoComIdentificador;
import serpro.ppgd.negocio.IdentificadorDeclaracaoXML;
import serpro.ppgd.negocio.ObjetoNegocio;
import serpro.ppgd.repositorio.repositorioXML.RepositorioXMLException;

/**
 * A declaration lives in the file its identifier names (by default "&lt;dados&gt;/&lt;numero de identificacao&gt;.xml"),
 * with its CRC in the ".conf" file beside it; the internal backup is the pair "&lt;nome&gt;.bkp.xml"/".bkp.conf".
 * The index (a Colecao of identifiers) is stored the same way in obterPathXmlIdsDeclaracoes().
 */
public abstract class RepositorioXML {

	private final RepositorioXMLDefault repositorio = new RepositorioXMLDefault();
	private final List<RepositorioXMLListener> listeners = new ArrayList<>();
	private Colecao listaIdDeclaracoes;
	private DeclaracaoComIdentificador declaracaoAberta;

	protected abstract void copiaIdentificador(IdentificadorDeclaracaoXML origem, IdentificadorDeclaracaoXML destino);

	protected abstract Colecao criarListaIdDeclaracoes();

	protected abstract boolean existeDeclaracao(IdentificadorDeclaracaoXML idDeclaracao);

	protected abstract DeclaracaoComIdentificador instanciarDeclaracao(IdentificadorDeclaracaoXML idDeclaracao);

	protected abstract IdentificadorDeclaracaoXML obterIdentificador(Colecao itens, String codigo);

	protected abstract String obterNumeroIdentificacao(IdentificadorDeclaracaoXML idDeclaracao);

	protected abstract String obterPathXmlIdsDeclaracoes();

	protected abstract String obterPathDados();

	protected abstract DefaultTagHandler obterTagHandler();

	protected abstract void parseXml(Colecao idsDeclaracoes, SAXParser sax, DefaultTagHandler handler, XMLSaxHandler xmlSaxHandler, File[] files);

	protected abstract void removerIdentificador(Colecao colecao, IdentificadorDeclaracaoXML idDeclaracao);

	protected abstract String obterExpressaoRegularNomePasta();

	protected abstract void antesDeSalvar(DeclaracaoComIdentificador declaracao);

	public void addRepositorioXMLListener(RepositorioXMLListener listener) {
		listeners.add(listener);
	}

	public void testaDiretorioDados() {
		new File(obterPathDados()).mkdirs();
	}

	/** The index, read on first use (empty when its file does not exist yet). */
	public Colecao getListaIdDeclaracoes() {
		if (listaIdDeclaracoes == null) {
			Colecao lista = criarListaIdDeclaracoes();
			if (new File(obterPathXmlIdsDeclaracoes()).isFile()) {
				try {
					repositorio.preencheObjeto(lista, obterPathXmlIdsDeclaracoes(), true);
				} catch (RepositorioXMLException e) {
					throw new IllegalStateException(e.getMessage(), e);
				}
			}
			listaIdDeclaracoes = lista;
		}
		return listaIdDeclaracoes;
	}

	public void salvarColecaoId(Colecao ids) throws RepositorioXMLException {
		testaDiretorioDados();
		repositorio.salvar(ids, obterPathXmlIdsDeclaracoes());
	}

	private String path(IdentificadorDeclaracaoXML id) {
		if (id.getPathArquivo() == null) {
			id.setPathArquivo(obterPathDados() + File.separator + obterNumeroIdentificacao(id) + ".xml");
		}
		return id.getPathArquivo();
	}

	private static String pathBackup(String path) {
		return path.replaceFirst("\\.xml$", "") + ".bkp.xml";
	}

	public void criarDeclaracao(IdentificadorDeclaracaoXML idDeclaracao) {
		criarDeclaracao((ObjetoNegocio) instanciarDeclaracao(idDeclaracao));
	}

	/** Adds the declaration's identifier to the index (in place of one with the same number) and writes both. */
	@SuppressWarnings("unchecked")
	public void criarDeclaracao(ObjetoNegocio declaracao) {
		DeclaracaoComIdentificador dec = (DeclaracaoComIdentificador) declaracao;
		getListaIdDeclaracoes().itens().removeIf(i -> obterNumeroIdentificacao((IdentificadorDeclaracaoXML) i).equals(obterNumeroIdentificacao(dec.getIdentificador())));
		getListaIdDeclaracoes().add(dec.getIdentificador());
		try {
			salvarDeclaracao(declaracao);
		} catch (RepositorioXMLException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
		listeners.forEach(l -> l.criouDeclaracao(dec));
	}

	/** Writes the declaration and the index (antesDeSalvar may have changed the identifier). */
	public void salvarDeclaracao(ObjetoNegocio declaracao) throws RepositorioXMLException {
		DeclaracaoComIdentificador dec = (DeclaracaoComIdentificador) declaracao;
		antesDeSalvar(dec);
		repositorio.salvar(declaracao, path(dec.getIdentificador()));
		salvarColecaoId(getListaIdDeclaracoes());
	}

	private DeclaracaoComIdentificador ler(IdentificadorDeclaracaoXML idDeclaracao) throws RepositorioXMLException {
		DeclaracaoComIdentificador declaracao = instanciarDeclaracao(idDeclaracao);
		repositorio.preencheObjeto((ObjetoNegocio) declaracao, path(idDeclaracao), true);
		return declaracao;
	}

	/** Reads the declaration into a new object and makes it the open one; HashInvalidoException if its file was altered. */
	public void abreDeclaracao(IdentificadorDeclaracaoXML idDeclaracao) throws RepositorioXMLException {
		DeclaracaoComIdentificador declaracao = ler(idDeclaracao);
		declaracaoAberta = declaracao;
		listeners.forEach(l -> l.abriuDeclaracao(declaracao));
	}

	/** Reads, without opening it, the declaration whose identifier the subclass finds by this code. */
	public DeclaracaoComIdentificador recuperarDeclaracao(String codigo) {
		IdentificadorDeclaracaoXML id = obterIdentificador(getListaIdDeclaracoes(), codigo);
		if (id == null) {
			throw new IllegalArgumentException("Declara\u00e7\u00e3o inexistente: " + codigo);
		}
		try {
			DeclaracaoComIdentificador declaracao = ler(id);
			listeners.forEach(l -> l.recuperouDeclaracao(declaracao));
			return declaracao;
		} catch (RepositorioXMLException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
	}

	public void fechaDeclaracao() {
		declaracaoAberta = null;
	}

	public DeclaracaoComIdentificador getDeclaracaoAberta() {
		return declaracaoAberta;
	}

	public IdentificadorDeclaracaoXML getIdDeclaracaoAberto() {
		return declaracaoAberta == null ? null : declaracaoAberta.getIdentificador();
	}

	/** Deletes the declaration's files and takes its identifier out of the index. */
	public void excluirDeclaracao(IdentificadorDeclaracaoXML idDeclaracao) {
		String path = path(idDeclaracao);
		new File(path).delete();
		new File(RepositorioXMLDefault.pathHash(path)).delete();
		removerIdentificador(getListaIdDeclaracoes(), idDeclaracao);
		try {
			salvarColecaoId(getListaIdDeclaracoes());
		} catch (RepositorioXMLException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
	}

	public void fazerBackup(IdentificadorDeclaracaoXML idDeclaracao) {
		copiar(path(idDeclaracao), pathBackup(path(idDeclaracao)));
	}

	/** Puts the backup back over the declaration file pathArquivo. */
	public void restaurarBackup(String pathArquivo) {
		if (!new File(pathBackup(pathArquivo)).isFile()) {
			throw new BackupInexistenteException(pathBackup(pathArquivo));
		}
		copiar(pathBackup(pathArquivo), pathArquivo);
	}

	public void excluirBackup(IdentificadorDeclaracaoXML idDeclaracao) {
		String backup = pathBackup(path(idDeclaracao));
		if (!new File(backup).delete()) {
			throw new BackupInexistenteException(backup);
		}
		new File(RepositorioXMLDefault.pathHash(backup)).delete();
	}

	/** Copies the XML file and its CRC file. */
	private static void copiar(String origem, String destino) {
		try {
			Files.copy(Paths.get(origem), Paths.get(destino), StandardCopyOption.REPLACE_EXISTING);
			Files.copy(Paths.get(RepositorioXMLDefault.pathHash(origem)), Paths.get(RepositorioXMLDefault.pathHash(destino)), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			throw new IllegalStateException("Erro ao copiar " + origem + " para " + destino, e);
		}
	}
}
