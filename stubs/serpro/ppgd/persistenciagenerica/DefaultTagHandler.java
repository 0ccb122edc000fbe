// Stand-in for the absent serpro.ppgd framework: SAX callbacks for the elements of one path, given by XMLSaxHandler.
package serpro.ppgd.persistenciagenerica;

import org.xml.sax.Attributes;

public class DefaultTagHandler {

	public void startElement(String caminho, Attributes atributos) {
	}

	/** texto: all the text of the element, outside its child elements. */
	public void endElement(String caminho, String texto) {
	}

	public void characters(String caminho, String texto) {
	}
}
