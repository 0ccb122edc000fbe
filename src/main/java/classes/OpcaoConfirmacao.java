/*
 * Confirmation choices whose toString gives a Portuguese label; getValores returns a clone of the
 * constant array.
 */
package classes;

public enum OpcaoConfirmacao
{
    CANCELADO(-1, "Operação cancelada"), SIM(0, "Sim"), NAO(1, "Não"), SIM_PARA_TODOS(2,
            "Sim para Todos"), NAO_PARA_TODOS(3, "Não para Todos");
    
    private String descricao;
    
    public static OpcaoConfirmacao[] getValores()
    {
        return values().clone();
    }
    
    OpcaoConfirmacao(int valor, String Descricao)
    {
        descricao = Descricao;
    }
    
    @Override
    public final String toString()
    {
        return this.descricao;
    }
}
