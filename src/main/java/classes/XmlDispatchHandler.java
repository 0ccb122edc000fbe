/*
 * SAX handler that keeps the current element path as a lowercase string such as "/a/b", along with
 * the text read since the last start or end tag. It calls the registered ManipuladorElemento with
 * inicioElemento and the attributes on each start tag, and with fimElemento and the collected text
 * on each end tag. Handlers are looked up by path, falling back to the one under the null key.
 * registrarHandler always uses that key, so a single handler receives every element.
 */
package classes;

import java.util.HashMap;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public final class XmlDispatchHandler extends DefaultHandler
{
    private Map<String, ManipuladorElemento> handlers;
    /**
     * Grows by "/" plus the lowercased qualified name on each start tag and shrinks by qname
     * length plus one on each end tag.
     */
    private StringBuffer caminho;
    private StringBuffer texto;
    
    public XmlDispatchHandler()
    {
        handlers = new HashMap<>();
        caminho = new StringBuffer();
        texto = new StringBuffer();
    }
    
    public final void registrarHandler(ManipuladorElemento H)
    {
        handlers.put(null, H);
    }
    
    @Override
    public final void startDocument()
    {
    }
    
    @Override
    public final void endDocument()
    {
    }
    
    @Override
    public final void characters(char[] ch, int inicio, int tamanho)
    {
        ManipuladorElemento h;
        texto.append(ch, inicio, tamanho);
        if ((h = handlerPara(caminho.toString())) != null)
        {
            // o texto acumulado só é entregue ao handler em endElement
        }
    }
    
    @Override
    public final void startElement(String uri, String lname, String qname,
                                   Attributes attributes)
    {
        ManipuladorElemento h;
        caminho.append((("/" + qname.toLowerCase())));
        if ((h = handlerPara(caminho.toString())) != null)
            h.inicioElemento(caminho.toString(),
                    attributes); 
        // Clearing here and in endElement means a parent's fimElemento receives only the text
        // after its last child's end tag.
        texto.delete(0, texto.length());
    }
    
    @Override
    public final void endElement(String uri, String lname, String qname)
    {
        ManipuladorElemento h;
        if ((h = handlerPara(caminho.toString())) != null)
            h.fimElemento(caminho.toString(), texto.toString());
        texto.delete(0, texto.length());
        // remove "/" + nome do elemento do fim do caminho
        caminho.delete(((caminho.length() - qname.length())) - 1, caminho.length());
    }
    
    private ManipuladorElemento handlerPara(String caminho)
    {
        // Tries an exact path entry first, then the null-key handler. With registrarHandler as
        // written, only the null key is ever present.
        if (handlers.containsKey(caminho))
            return handlers.get(this.caminho.toString());
        else if (handlers.containsKey(null))
            return handlers.get(null);
        else
            return null;
    }
}
