/*
 * Looks up message text in the shared TabelaMensagens and keeps each result in a static map keyed
 * by a ChaveComposta built from the key and, when given, its arguments. The getMensagem, getTexto
 * and formatarMensagem overloads, along with the wrapped and HTML variants, all route through the
 * two getMessage methods. formatarTexto is the exception: it formats the supplied text directly
 * with MessageFormat. The wrapped and HTML variants pass the resolved text to insereQuebraDeLinha
 * with width 100, using a newline or "<br>" as the break.
 */
package classes;

import java.util.HashMap;

import serpro.ppgd.negocio.exception.MensagemNaoEncontradaException;
import serpro.ppgd.negocio.util.TabelaMensagens;
import serpro.ppgd.negocio.util.UtilitariosString;

public final class Mensagens {
    private static HashMap<ChaveComposta, String> cache = new HashMap<>();
    private static TabelaMensagens messages = TabelaMensagens.getTabelaMensagens();

    public static String getMessage(final String key){
        String msg;
        ChaveComposta chaveComposta = new ChaveComposta(key);
        
        // The assignment inside the condition reads the cache once; only a null result leads to a
        // table lookup.
        if ((msg = cache.get(chaveComposta)) == null){
            try {
                msg = messages.msg(key);
            }
            catch (MensagemNaoEncontradaException ex){
                // With no entry in the table, the key itself becomes the text. It is cached like a
                // real message, so later calls with an equal key return it from the cache.
                msg = key;
            }
            cache.put(chaveComposta, msg);
        }
        
        return msg;
    }

    public static String getMessage(final String key, final String[] args){
        String msg;
        // The arguments are built into the cache key as well as passed to the table lookup.
        ChaveComposta chaveComposta = new ChaveComposta(key, args);
        
        if ((msg = cache.get(chaveComposta)) == null){
            try {
                msg = messages.msg(key, args);
            }
            catch (MensagemNaoEncontradaException ex){
                msg = key;
            }
            cache.put(chaveComposta, msg);
        }
        
        return msg;
    }

    // Callers use these names for the same lookups.
    public static String getMensagem(final String key){ return getMessage(key); }
    public static String getMensagem(final String key, final String[] args){ return getMessage(key, args); }
    public static String getTexto(final String key){ return getMessage(key); }
    public static String getTexto(final String key, final String[] args){ return getMessage(key, args); }
    public static String formatarMensagem(final String key, final String[] args){ return getMessage(key, args); }
    /**
     * This skips the table and the cache. texto is itself the MessageFormat pattern, e.g. "{0} de
     * {1}" with {"a","b"} gives "a de b".
     */
    public static String formatarTexto(final String texto, final String[] args){ return java.text.MessageFormat.format(texto, (Object[]) args); }

    public static String getWrappedMessage(final String key){
        return UtilitariosString.insereQuebraDeLinha(Mensagens.getMessage(key), 100, "\n");
    }

    /**
     * The break marker is "<br>" so breaks show when rendered as HTML. The <html> tags wrap the
     * already broken text.
     */
    public static String getHtmlMessage(final String key){
        return "<html>"
             + UtilitariosString.insereQuebraDeLinha(Mensagens.getMessage(key), 100, "<br>")
             + "</html>";
    }

    public static String getWrappedMessage(final String key, final String[] args){
        return UtilitariosString.insereQuebraDeLinha(Mensagens.getMessage(key, args), 100, "\n");
    }

    public static String getHtmlMessage(final String key, final String[] args){
        return "<html>"
             + UtilitariosString.insereQuebraDeLinha(Mensagens.getMessage(key, args), 100, "<br>")
             + "</html>";
    }
}
