// Stand-in for the absent serpro.ppgd framework: writes an ObjetoNegocio tree to an XML file (with a CRC file beside it) and reads it back.
package serpro.ppgd.persistenciagenerica;

import java.util.Map;
import java.util.HashMap;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import serpro.hash.Crc32;
import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.ObjetoNegocio;
import serpro.ppgd.repositorio.repositorioXML.RepositorioXMLException;
import serpro.util.PLong;

/**
 * Format: root element "classe"; every non-static, non-transient field of the object is written by its Java name
 * (a superclass's fields before its subclass's, and read back in that order, as the constructors set them),
 * an Informacao as an attribute (its content), an ObjetoNegocio as a child element; the items of a Colecao are
 * child elements "item". An object met twice (a back reference) is written once.
 */
public class RepositorioXMLDefault {

	public void salvar(ObjetoNegocio objeto, String path) throws RepositorioXMLException {
		try {
			Document documento = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			documento.appendChild(elemento(documento, "classe", objeto, Collections.newSetFromMap(new IdentityHashMap<>())));
			File arquivo = new File(path);
			arquivo.getAbsoluteFile().getParentFile().mkdirs();
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.transform(new DOMSource(documento), new StreamResult(arquivo));
			Files.writeString(new File(pathHash(path)).toPath(), hash(path));
			cache.put(path, objeto);
		} catch (Exception e) {
			throw new RepositorioXMLException("Erro ao gravar " + path, e);
		}
	}

	/** Fills the given object (and the objects and items it holds) from the file; checks the file's CRC first when asked. */
	public void preencheObjeto(ObjetoNegocio objeto, String path, boolean verificarHash) throws RepositorioXMLException {
		try {
			if (verificarHash && !hashValido(path)) {
				throw new HashInvalidoException(path);
			}
			preencher(objeto, DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(path)).getDocumentElement());
			cache.put(path, objeto);
		} catch (HashInvalidoException e) {
			throw e;
		} catch (Exception e) {
			throw new RepositorioXMLException("Erro ao ler " + path, e);
		}
	}

	private static Element elemento(Document documento, String nome, ObjetoNegocio objeto, Set<Object> vistos) throws IllegalAccessException {
		Element elemento = documento.createElement(nome);
		vistos.add(objeto);
		for (Field campo : campos(objeto)) {
			Object valor = campo.get(objeto);
			if (valor instanceof Informacao) {
				elemento.setAttribute(campo.getName(), ((Informacao) valor).asString());
			} else if (valor instanceof ObjetoNegocio && !vistos.contains(valor)) {
				elemento.appendChild(elemento(documento, campo.getName(), (ObjetoNegocio) valor, vistos));
			}
		}
		if (objeto instanceof Colecao) {
			for (ObjetoNegocio item : ((Colecao<?>) objeto).recuperarLista()) {
				elemento.appendChild(elemento(documento, "item", item, vistos));
			}
		}
		return elemento;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private static void preencher(ObjetoNegocio objeto, Element elemento) throws ReflectiveOperationException {
		for (Field campo : campos(objeto)) {
			Object valor = campo.get(objeto);
			if (valor instanceof Informacao && elemento.hasAttribute(campo.getName())) {
				((Informacao) valor).setConteudo(elemento.getAttribute(campo.getName()));
			} else if (valor instanceof ObjetoNegocio && !filhos(elemento, campo.getName()).isEmpty()) {
				preencher((ObjetoNegocio) valor, filhos(elemento, campo.getName()).get(0));
			}
		}
		if (objeto instanceof Colecao) {
			Colecao colecao = (Colecao) objeto;
			colecao.itens().clear();
			for (Element elementoItem : filhos(elemento, "item")) {
				ObjetoNegocio item = novoItem(colecao);
				preencher(item, elementoItem);
				colecao.add(item);
			}
		}
	}

	/** The collection's own factory; for a collection that names no item class, its type argument's no-arg constructor. */
	private static ObjetoNegocio novoItem(Colecao<?> colecao) throws ReflectiveOperationException {
		try {
			return colecao.instanciaNovoObjeto();
		} catch (IllegalStateException e) {
			ParameterizedType tipo = (ParameterizedType) colecao.getClass().getGenericSuperclass();
			return (ObjetoNegocio) ((Class<?>) tipo.getActualTypeArguments()[0]).getDeclaredConstructor().newInstance();
		}
	}

	private static List<Field> campos(ObjetoNegocio objeto) {
		List<Field> campos = new ArrayList<>();
		for (Class<?> c = objeto.getClass(); c != ObjetoNegocio.class && c != Colecao.class; c = c.getSuperclass()) {
			int posicao = 0;
			for (Field campo : c.getDeclaredFields()) {
				if ((campo.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0 && !campo.isSynthetic()) {
					campo.setAccessible(true);
					campos.add(posicao++, campo);
				}
			}
		}
		return campos;
	}

	private static List<Element> filhos(Element pai, String nome) {
		List<Element> filhos = new ArrayList<>();
		for (Node no = pai.getFirstChild(); no != null; no = no.getNextSibling()) {
			if (no instanceof Element && no.getNodeName().equals(nome)) {
				filhos.add((Element) no);
			}
		}
		return filhos;
	}

	/** "x.xml" keeps its CRC in "x.conf". */
	static String pathHash(String path) {
		return path.replaceFirst("\\.xml$", "") + ".conf";
	}

	/** CRC-32 of the file's bytes, as text. */
	static String hash(String path) throws IOException {
		String conteudo = new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.ISO_8859_1);
		Crc32 crc = new Crc32();
		crc.CalcCrc32(conteudo, conteudo.length(), new PLong());
		return crc.getStrCrc32();
	}

	/** False also when the CRC file is missing. */
	static boolean hashValido(String path) throws IOException {
		String atual = hash(path);
		File arquivoHash = new File(pathHash(path));
		return arquivoHash.isFile() && Files.readString(arquivoHash.toPath()).trim().equals(atual);
	}
	/** The objects last written or read, by path. */
	private final Map<String, ObjetoNegocio> cache = new HashMap<>();

	public boolean temObjetoNegocioEmCache(String path) {
		return cache.containsKey(path);
	}

	public ObjetoNegocio getObjeto(String path) {
		return cache.get(path);
	}

	public void zeraCache() {
		cache.clear();
	}

	/** Deletes the file and its CRC file and forgets the object. */
	public void excluir(String path) {
		cache.remove(path);
		new File(path).delete();
		new File(pathHash(path)).delete();
	}
}
