package classes;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import serpro.ppgd.negocio.util.FabricaUtilitarios;

/**
 * ModoImportacao - <br>
 * Mapeamento xml usado na importacao
 */
public final class ModoImportacao {

	/** Nome do mapeamento de importacao do ano anterior, lido do arquivo de configuracoes do sistema. */
	public static String mapeamentoImportacaoAnoAnterior = FabricaUtilitarios.getProperties().getProperty("aplicacao.formatosexternos.mapeamentoXml.importacao.ano.anterior","mapeamentoXmlImportacaoAnoAnterior");

	/** Nome do mapeamento da copia de seguranca, lido do arquivo de configuracoes do sistema. */
	public static String mapeamentoCopiaSeguranca = FabricaUtilitarios.getProperties().getProperty("aplicacao.formatosexternos.mapeamentoXml.copia.seguranca", "mapeamentoXmlCopiaSeguranca");

	/** Arquivo xml carregado contendo todo o mapeamento necessario para importacao */
	Document documentoXml;

	/** Restauracao de copia de seguranca: o arquivo e lido inteiro, sem mapeamento. */
	public static final ModoImportacao RESTAURACAO = new ModoImportacao((Document) null);

	private ModoImportacao(Document documento) {
		documentoXml = documento;
	}


	/** Carrega o mapeamento do recurso informado */
	public ModoImportacao(String nomeArquivo) {
		// If the resource is missing, the stream is null, and DocumentBuilder.parse throws
		// IllegalArgumentException, which is not caught below.
		documentoXml = parseDocument( Thread.currentThread().getContextClassLoader().getResourceAsStream(nomeArquivo));
	}

	/** Construtor default */
	public ModoImportacao() {
		// This fallback includes the .xml extension, unlike the default of
		// mapeamentoImportacaoAnoAnterior.
		String nomeArquivo = FabricaUtilitarios.getProperties().getProperty("aplicacao.formatosexternos.mapeamentoXml.importacao.ano.anterior", "mapeamentoXmlImportacaoAnoAnterior.xml");
		documentoXml = parseDocument( Thread.currentThread().getContextClassLoader().getResourceAsStream(nomeArquivo));
	}

	/**
	 * Carrega o documento com o mapeamento xml das propriedades de importacao.
	 */
	private static Document parseDocument(InputStream arquivo)  {
		// Parse and configuration failures only print the trace, so this returns null and
		// documentoXml can be null.
		Document document = null;

		//	Cria a fabrica de documentos
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setValidating( false );			//	nao testa o documento montado com um DTD

		// Cria o objeto que constroi os documentos DOM  atraves da
		// fabrica
		DocumentBuilder builder;
		try {
			//	nao resolve entidades externas
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			builder = factory.newDocumentBuilder();

			//	parse do arquivo
			document = builder.parse( arquivo );
		} catch (ParserConfigurationException pce) {
			pce.printStackTrace();
		} catch (SAXException se) {
			se.printStackTrace();
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
		return document;
	}


	/**
	 * Only direct "Registro" children are searched. The Nome is lowercased but caminho is not, so
	 * caminho must be given in lowercase.
	 */
	public static Element findRegistro(String caminho, Element raiz) {

		NodeList nl = raiz.getChildNodes();
		//	procura, entre os filhos diretos, o registro com o nome informado
		for (int i = 0; i < nl.getLength(); i++) {
			Node node = nl.item(i);
			if (node instanceof Element) {
				Element elem = (Element) node;
				if(nl.item(i).getNodeName().equals("Registro")){
					String nomeRegistro = elem.getAttribute("Nome");
					if(nomeRegistro != null && nomeRegistro.toLowerCase().equals(caminho)){
						return elem;
					}
				}
			}
		}
		return null;
	}


	/**
	 * Matches direct "Campo" children by "registro/campo" built from the parent's Nome,
	 * lowercased. For example, Registro Nome="Bem" with Campo Nome="Valor" matches "bem/valor".
	 * The caminho must already be lowercase.
	 */
	public static Element findCampo(String caminho, Element raiz) {

		NodeList nl = raiz.getChildNodes();
		String nomeRegistro =  raiz.getAttribute("Nome");
		//	procura, entre os filhos diretos, o campo cujo caminho "registro/campo" corresponde ao informado
		for (int i = 0; i < nl.getLength(); i++) {
			Node node = nl.item(i);
			if (node instanceof Element) {
				Element elem = (Element) node;
				if(nl.item(i).getNodeName().equals("Campo")){
					String nomeCampo = nomeRegistro +"/"+  elem.getAttribute("Nome");
					if(nomeCampo.toLowerCase().equals(caminho)){
						return elem;
					}
				}
			}
		}
		return null;
	}

}
