/*
 * A single-selection table listing demonstrativo identifiers fetched from GCAPFacade through
 * TableSelecionaDeclaracao's model. The int constructor stores the table's purpose and then loads
 * the collection; for export, only entries whose formatted country equals "105" are kept. It then
 * sorts the entries by declarant name, ignoring case, and sets the header, row height and column
 * widths. A failure while loading goes to ControladorGui.tratarException. The remaining methods
 * attach selection listeners and turn selected row indexes into model entries.
 */
package br.gov.tordetra.gcap.gui.dialog.tabela;

import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.abstracao.GCAPTableAb;
import br.gov.tordetra.gcap.negocio.GCAPFacade;
import br.gov.tordetra.gcap.negocio.entidades.colecoes.ColecaoIdDemonstrativo;
import br.gov.tordetra.gcap.negocio.entidades.demonstrativo.IdentificadorDemonstrativo;

import java.awt.Color;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumnModel;

import serpro.ppgd.negocio.ObjetoNegocio;

public class TableSelecionaDeclaracao extends GCAPTableAb 
{
    private static final long serialVersionUID = 1L;
    
    /**
     * Purpose codes for the int constructor; in this class only TABLE_PARA_EXPORTACAO changes
     * which rows are loaded, and the others are just stored.
     */
    public static final int TABLE_PARA_GRAVAR_COPIA_SEGURANCA = 2;
    public static final int TABLE_PARA_ABRIR_DEMONSTRATIVO = 3;
    public static final int TABLE_PARA_EXCLUIR_DEMONSTRATIVO = 4;
    public static final int TABLE_PARA_IMPRIMIR_DEMONSTRATIVO = 5;
    public static final int TABLE_PARA_EXPORTACAO = 6;
    
    /**
     * Read by obterDemonstrativos, so it is assigned in the constructor before the model is
     * loaded.
     */
    private int tipoTable;
    
    /**
     * Leaves tipoTable at 0 and neither loads a model nor applies the column setup done by the
     * other constructor.
     */
    public TableSelecionaDeclaracao()
    {
        super();
    }
    
    public TableSelecionaDeclaracao(int pTipoTable) 
    {
        super();
        tipoTable = pTipoTable;
        setShowGrid(false);
        // The header height of 25 set here is kept when the width is later replaced with 700.
        Dimension dim = new Dimension(getTableHeader().getWidth(), 25);
        getTableHeader().setPreferredSize(dim);
        // If loading throws, setModel is skipped and the table keeps whatever model it already
        // had; the column setup below still runs against that model.
        try
        {
            ColecaoIdDemonstrativo colDemonstrativos = obterDemonstrativos();
            setModel(new TableModelSelecionaDeclaracao(colDemonstrativos));
        }
        catch (Exception e)
        {
            ControladorGui.tratarException(e);
        }
        this.setBackground(Color.WHITE);
        this.setRowHeight(20);
        getTableHeader().setReorderingAllowed(false);
        setColumnSelectionAllowed(false);
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        
        // These preferred widths sum to 1230, and the call needs the model's five columns to be
        // present, because getColumn fails for a missing index.
        TableColumnModel cm = getColumnModel();
        cm.getColumn(0).setPreferredWidth( 205);
        cm.getColumn(1).setPreferredWidth( 405);
        cm.getColumn(2).setPreferredWidth( 260);
        cm.getColumn(3).setPreferredWidth( 180);
        cm.getColumn(4).setPreferredWidth( 180);
        //Ajusta o tamanho do header;
        getTableHeader().setPreferredSize(new Dimension(700, getTableHeader().getPreferredSize().height));
        
        repaint();
    }
    
    /**
     * Overridden as a no-op, so no empty model is built here; the model comes from
     * obterDemonstrativos in the constructor.
     */
    @Override
    protected void iniciaModelVazio() 
    {
        ;
    }
    
    /**
     * Fetches all identifiers, filters them for export, then sorts the list from recuperarLista in
     * place by each declarant name's toString, ignoring case. For example, "ana" sorts before
     * "Bruno". Collections.sort is stable, so equal names keep their fetched order.
     */
    @SuppressWarnings("unchecked")
    private ColecaoIdDemonstrativo obterDemonstrativos() throws Exception
    {
        ColecaoIdDemonstrativo colDemonstrativos = GCAPFacade.getInstancia().obterIdDemonstrativos();
        
        switch(tipoTable)
        {
            case TableSelecionaDeclaracao.TABLE_PARA_EXPORTACAO:
                colDemonstrativos = retirarDeclaracoesForaDoBrasil(colDemonstrativos);
                break;
            default:
                break;
        }
        
        Collections.sort(colDemonstrativos.recuperarLista(), new Comparator<ObjetoNegocio>() 
        {
            public int compare(ObjetoNegocio o1, ObjetoNegocio o2) 
            {
                return ((IdentificadorDemonstrativo) o1).getNomeDeclarante().toString()
                                                .compareToIgnoreCase(((IdentificadorDemonstrativo) o2).getNomeDeclarante().toString());
            }
        });
        
        return colDemonstrativos;
    }

    /**
     * Builds a new collection holding only the entries whose formatted country content equals the
     * literal "105". The input collection is left unchanged, and the original order is kept.
     */
    private ColecaoIdDemonstrativo retirarDeclaracoesForaDoBrasil(ColecaoIdDemonstrativo colDemonstrativos)
    {
        ColecaoIdDemonstrativo retorno = new ColecaoIdDemonstrativo();
        
        for (ObjetoNegocio o: colDemonstrativos.recuperarLista())
        {
            IdentificadorDemonstrativo id = (IdentificadorDemonstrativo) o;
            if (id.getPaisDeclarante().getConteudoFormatado().equals("105"))
            {
                retorno.recuperarLista().add(o);
            }
        }
        
        return retorno;
    }
    
    public void addDeclaracaoSelectionListener(ListSelectionListener listener)
    {
        getSelectionModel().addListSelectionListener(listener);
    }
    
    public void removeDeclaracaoSelectionListener(ListSelectionListener listener)
    {
        getSelectionModel().removeListSelectionListener(listener);
    }
    
    /**
     * The value -1, which JTable returns when nothing is selected, gives null. Any other row is
     * used unchanged as the model index, so it matches only while the view keeps the model's row
     * order.
     */
    public IdentificadorDemonstrativo getIdentificadorDemonstrativo(int row)
    {
        if (row == -1) 
        {
            return null;
        }
        int index = row;
        TableModelSelecionaDeclaracao model = (TableModelSelecionaDeclaracao) getModel();
        IdentificadorDemonstrativo usuario = model.getIdentificadorDemonstrativo(index);
        return usuario;
    }
    
    /**
     * Returns one entry per index, in the order given, and an empty list for an empty array;
     * indexes are not checked for -1 here.
     */
    public List<IdentificadorDemonstrativo> getIdentificadorDemonstrativo(int[] rows)
    {
        List<IdentificadorDemonstrativo> retorno = new ArrayList<IdentificadorDemonstrativo>();
        for(int i=0; i<rows.length; i++)
        {
            int index = rows[i];
            TableModelSelecionaDeclaracao model = (TableModelSelecionaDeclaracao) getModel();
            IdentificadorDemonstrativo usuario = model.getIdentificadorDemonstrativo(index);
            retorno.add(usuario);
        }
        return retorno;
    }
    
    /**
     * With SINGLE_SELECTION set by the int constructor, the list holds at most one entry.
     */
    public List<IdentificadorDemonstrativo> getSelectedItens()
    {
        int[] lRows = getSelectedRows();
        return getIdentificadorDemonstrativo(lRows);
    }

}
