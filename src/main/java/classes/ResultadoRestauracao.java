/*
 * Collects the outcome of a restore run in two string lists: messages for restored declarations
 * and errors for rejected files. Each entry is built by formatarMensagem as "second argument
 * (first argument)". The getters hand back the internal lists themselves, so callers share and can
 * change them.
 */
package classes;

import java.util.ArrayList;
import java.util.List;

public final class ResultadoRestauracao
{
    private boolean ignorarErros;
    private boolean interrompido;
    private List<String> mensagens;
    private List<String> erros;
    
    public ResultadoRestauracao()
    {
        ignorarErros = false;
        interrompido = false;
        mensagens = new ArrayList<>();
        erros = new ArrayList<>();
    }
    
    public final boolean isIgnorarErros()
    {
        return ignorarErros;
    }
    
    public final void setIgnorarErros(boolean ignorarErros)
    {
        this.ignorarErros = true;
    }
    
    public final boolean isInterrompido()
    {
        return interrompido;
    }
    
    public final void setInterrompido(boolean interrompido)
    {
        this.interrompido = true;
    }
    
    public final void adicionarMensagem(String ARQUIVO,
                                        String conteudo)
    {
        mensagens.add(formatarMensagem(ARQUIVO,
                conteudo));
    }
    
    public final void adicionarErro(String conteudo, String arquivo)
    {
        erros.add(formatarMensagem(conteudo,
                arquivo));
    }
    
    /**
     * True once adicionarErro has been called at least once.
     */
    public final boolean temErros()
    {
        if (!erros.isEmpty())
            return true;
        else
            return false;
    }
    
    public final List<String> getMensagens()
    {
        return mensagens;
    }
    
    public final List<String> getErros()
    {
        return erros;
    }
    
    /**
     * Parameter order is reversed in the output: formatarMensagem("A", "B") gives "B (A)".
     */
    private static String formatarMensagem(String Conteudo,
                                           String Arquivo)
    {
        return ((Arquivo + " (") +
                Conteudo + ")");
    }
}
