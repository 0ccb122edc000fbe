/*
 * Table model that turns a list of issues into display rows. It adds a title row whenever the
 * ficha changes, then one row per issue that is not an adjacent repeat, labelled with its item or
 * navigation steps. getValueAt returns a severity icon in column 0 and the whole LinhaPendencia in
 * column 1, and getColumnClass reports matching classes so the table's custom renderer applies.
 * The row builder also counts warnings, errors and ficha changes into inherited fields.
 */
package br.gov.tordetra.gcap.gui.pendencias;

import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;

import serpro.ppgd.gui.pendencia.LinhaPendencia;
import serpro.ppgd.gui.pendencia.TableModelPendencia;
import serpro.ppgd.negocio.Pendencia;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.util.UtilitariosArquivo;

public class TableModelPendenciaCarneLeao extends TableModelPendencia {
    public TableModelPendenciaCarneLeao(String[] pNomeCol, int pNumMinLinhas, int[] pTamColunas, List pLstPendencia) {
        super(pNomeCol, pNumMinLinhas, pTamColunas, pLstPendencia);
    }
    
    /**
     * Loaded once, when the class initialises, from the classpath.
     */
    protected static final ImageIcon ICO_ERRO_EXTENDIDO = new ImageIcon(UtilitariosArquivo.localizaArquivoEmClasspath("/icones/png14px/erro.png"));
    protected static final ImageIcon ICO_AVISO_EXTENDIDO = new ImageIcon(UtilitariosArquivo.localizaArquivoEmClasspath("/icones/png14px/atencao.png"));
    
    /**
     * Returns null for a missing row, an unknown column, or a severity that is neither ERRO nor
     * AVISO, title rows included.
     */
    public Object getValueAt(int row, int col) {
        LinhaPendencia linhaPendencia = getLinhaPendenciaAt(row);
        if (linhaPendencia != null) {
            switch (col) {
            case 0:
                if (linhaPendencia.getSeveridade() == RetornoValidacao.ERRO) {
                    return ICO_ERRO_EXTENDIDO;
                } else if (linhaPendencia.getSeveridade() == RetornoValidacao.AVISO) {
                    return ICO_AVISO_EXTENDIDO;
                } else {
                    return null;
                }

            case 1:
                // The whole row object is returned so the renderer can read both its severity and
                // its text.
                return linhaPendencia;

            default:
                return null;
            }
        } else {
            return null;
        }
    }
    
    protected List<LinhaPendencia> montaTableListaPendencia(List<Pendencia> lstPendencia) {
        List<LinhaPendencia> listaPendencia = new ArrayList<LinhaPendencia>(lstPendencia.size());
        String tituloFichaAtual, tituloFichaAnterior = null;
        Pendencia pendenciaAnterior = null;
        byte severidade;
        int contaLinhasTitulo = 0;
        String itemPendente = "";
        String msgPendencia = "";
        for (Pendencia pendencia : lstPendencia) {
            // Each issue needs either a campo or a colecao; the ficha title comes from whichever
            // is present.
            if (pendencia.getCampoInformacao() != null)
                tituloFichaAtual = pendencia.getCampoInformacao().getFicha();
            else
                tituloFichaAtual = pendencia.getColecao().getFicha();
            severidade = pendencia.getSeveridade();
            // The first issue always gets a title, since the previous title starts as null. Issues
            // of one ficha must be adjacent, or its title repeats. Only severities 2, 3 and 5 add
            // a title row.
            if (!tituloFichaAtual.equals(tituloFichaAnterior)) {
                // Linha de titulo da ficha
                if ((severidade == 2) || (severidade == 3) || (severidade == 5)) {
                    listaPendencia.add(new LinhaPendencia((byte)0, tituloFichaAtual, null));
                }
                tituloFichaAnterior = tituloFichaAtual;
                // Counts every ficha change, even those where no title row was added.
                contaLinhasTitulo++;
            }
            // The repeat check compares campo by reference and numItem with the previous kept
            // issue. Because continue skips the update at the loop end, a run of repeats is
            // compared with its first issue.
            if (tituloFichaAtual.equals(tituloFichaAnterior)) {
                //No caso de ficha com varias pendencias podem ser acumulados varios erros em um mesmo campo
                //Vamos mostrar so um com os itens com erro nao repetidos.
                if ((pendenciaAnterior != null) && 
                        (pendencia.getCampoInformacao() == pendenciaAnterior.getCampoInformacao()) &&
                        (pendencia.getNumItem() == pendenciaAnterior.getNumItem())) continue; 
                
                String item = "";
                if(pendencia instanceof PendenciaGCAP && ((PendenciaGCAP) pendencia).getListaSelecao() != null) {
                    // For example, "Aba;X|Lista;3;" gives " - Aba: X - Item nº3", because an empty
                    // description falls back to the number, while "Lista;3;Carro" gives " -
                    // Carro".
                    String[] listaTelaSelecao = ((PendenciaGCAP) pendencia).getListaSelecao().split("\\|");
                    for(int i=0; i < listaTelaSelecao.length; i++){
                        String[] itemSelecao = listaTelaSelecao[i].split(PendenciaGCAP.SEPARADOR_PASSOS_SELECAO_TELA, -1);        
                        if(itemSelecao.length > 0){
                            if(itemSelecao[0].equals(PendenciaGCAP.TIPO_PASSO_SELECAO_TELA_LISTAGEM)){
                                if((itemSelecao.length < 3) || (itemSelecao[2].isEmpty())){
                                    if(itemSelecao.length > 1){
                                        item += " - " + "Item nº" + itemSelecao[1];
                                    }
                                }else{
                                    // sem o nome do tipo
                                    item += " - " + itemSelecao[2];
                                }
                            }else if(itemSelecao[0].equals(PendenciaGCAP.TIPO_PASSO_SELECAO_TELA_ABA)){
                                // An Aba step must have a tab name after ';', or indexing
                                // itemSelecao[1] throws.
                                item += " - " + "Aba: " + itemSelecao[1];
                            }
                        }
                    }
                }else if (pendencia.getNumItem() >= 1) {
                    item = getLabelNumeracaoItem(pendencia);                
                } 
                
                // Without a suffix the raw message is used unchanged. Otherwise it is cleaned,
                // loses a final period, and gets the suffix: "Valor inválido." with " - Item nº3"
                // gives "Valor inválido - Item nº3".
                if (item.equals("")) {
                    itemPendente = pendencia.getMsg();
                } else {
                    msgPendencia = pendencia.getMsg().replaceAll("<(b|B)(r|R)>", " ").
                                                      replaceAll("<(/)?(h|H)(t|T)(m|M)(l|L)>", " ").
                                                      replaceAll("(\\s)+", " ").
                                                      trim();
                    
                    if((msgPendencia.endsWith("."))){
                        msgPendencia = msgPendencia.substring(0, msgPendencia.length()-1);   
                    }
                    itemPendente = msgPendencia + item;
                }
                // An empty message adds no row and is not counted.
                if (!itemPendente.equals("")) {
                    //Coloca o erro
                    switch (severidade) {
                    // Severity 2 counts as a warning, and 3 and 5 as errors. These inherited
                    // totals are not reset in this method, and other severities are neither
                    // counted nor listed.
                    case 2:
                        totalAvisos++;
                        break;
                    case 3:
                        totalErros++;
                        break;
                    case 5:
                        totalErros++;
                        break;
                    }
                    if ((severidade == 2) || (severidade == 3) || (severidade == 5)) {
                        listaPendencia.add(new LinhaPendencia(severidade, itemPendente, pendencia));
                    }
                }
            }
            pendenciaAnterior = pendencia;
        }
        // Stores the ficha-change count in the inherited field.
        numLinhasTitulo = contaLinhasTitulo;
        return listaPendencia;
    }

    /**
     * Column 0 maps to the icon renderer and column 1 to the LinhaPendencia renderer; any other
     * column is treated as String.
     */
    public Class<?> getColumnClass(int c) {
        if (c == 0) {
            return ImageIcon.class;
        } else if (c == 1) {
            return LinhaPendencia.class;
        } else {
            return String.class;
        }
    }
}
