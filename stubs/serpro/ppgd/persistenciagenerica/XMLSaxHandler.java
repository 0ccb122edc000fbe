// Stand-in for the absent serpro.ppgd framework: SAX handler passing the elements of registered paths ("/classe/x") to their DefaultTagHandler.
package serpro.ppgd.persistenciagenerica;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class XMLSaxHandler extends DefaultHandler {

	private final Map<String, DefaultTagHandler> handlers = new HashMap<>();
	private final Deque<String> caminhos = new ArrayDeque<>();
	private final Deque<StringBuilder> textos = new ArrayDeque<>();

	public void addTagHandler(String caminho, DefaultTagHandler handler) {
		handlers.put(caminho, handler);
	}

	/** The same handler may parse several files, also after one failed half-way. */
	public void startDocument() {
		caminhos.clear();
		textos.clear();
	}

	public void startElement(String uri, String local, String nome, Attributes atributos) {
		caminhos.push((caminhos.isEmpty() ? "" : caminhos.peek()) + "/" + nome);
		textos.push(new StringBuilder());
		DefaultTagHandler handler = handlers.get(caminhos.peek());
		if (handler != null) {
			handler.startElement(caminhos.peek(), atributos);
		}
	}

	public void characters(char[] ch, int inicio, int tamanho) {
		textos.peek().append(ch, inicio, tamanho);
		DefaultTagHandler handler = handlers.get(caminhos.peek());
		if (handler != null) {
			handler.characters(caminhos.peek(), new String(ch, inicio, tamanho));
		}
	}

	public void endElement(String uri, String local, String nome) {
		DefaultTagHandler handler = handlers.get(caminhos.peek());
		if (handler != null) {
			handler.endElement(caminhos.peek(), textos.peek().toString());
		}
		caminhos.pop();
		textos.pop();
	}
}
