/*
 * Validation issue that can also carry an optional navigation string, listaSelecao. Its
 * constructors only forward to Pendencia. When listaSelecao is set, TableModelPendenciaCarneLeao
 * builds the row label from it, and EditTablePendenciasCarneLeao replays it to reach the screen.
 */
package br.gov.tordetra.gcap.gui.pendencias;

import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.Pendencia;

public class PendenciaGCAP extends Pendencia{
    // passos separados por '|'; cada passo no formato tipo;valor[;descricao]
    
    public static final String TIPO_PASSO_SELECAO_TELA_LISTAGEM = "Lista";
    public static final String TIPO_PASSO_SELECAO_TELA_ABA = "Aba";
    
    /**
     * Plain characters; consumers escape '|' before handing it to String.split, which takes a
     * regex.
     */
    public static final String SEPARADOR_LISTA_PASSOS_SELECAO_TELA = "|";   
    public static final String SEPARADOR_PASSOS_SELECAO_TELA = ";";   
    /**
     * null means no step list, and both consumers then fall back to numItem and the tab name.
     */
    private String listaSelecao = null;

    public PendenciaGCAP(byte severidade, Informacao campoInformacao, Informacao campoInformacaoSelecao, String descricaoCampo, String mensagem, int numItem) {
        super(severidade, campoInformacao, campoInformacaoSelecao, descricaoCampo, mensagem, numItem);
    }

    
    public PendenciaGCAP(byte severidade, Colecao colecao, String mensagem) {
        super(severidade, colecao, mensagem);
    }

    public PendenciaGCAP(byte severidade, Informacao campoInformacao, String descricaoCampo, String mensagem, int numItem) {
        super(severidade, campoInformacao, descricaoCampo, mensagem, numItem);
    }

    public PendenciaGCAP(Exception ePendencia, String entidade, String campo, int numItem) {
        super(ePendencia, entidade, campo, numItem);
    }

    public PendenciaGCAP(boolean erro, String entidade, String campo, String mensagem, int numItem) {
        super(erro, entidade, campo, mensagem, numItem);
    }


    public String getListaSelecao() {
        return this.listaSelecao;
    }

    public void setListaSelecao(String listaSelecao) {
        this.listaSelecao = listaSelecao;
    }
    
    
    
}
