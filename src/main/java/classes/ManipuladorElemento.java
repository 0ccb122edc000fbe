package classes;

import org.xml.sax.Attributes;

/**
 * Recebe de {@link XmlDispatchHandler} os elementos de um XML, cada um pelo caminho em minúsculas
 * (por exemplo "/raiz/item").
 */
public interface ManipuladorElemento {

	/**
	 * Called when an element starts. Its text arrives only later, in fimElemento.
	 */
	void inicioElemento(String caminho, Attributes atributos);

	/** texto: o texto do elemento depois de seu último filho. */
	void fimElemento(String caminho, String texto);
}
