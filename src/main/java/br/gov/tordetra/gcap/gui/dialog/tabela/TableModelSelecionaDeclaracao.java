/*
 * A read-only table model whose rows are the entries of a Colecao of IdentificadorDemonstrativo,
 * in list order. It has five columns: CPF, name, country, start date and end date. getInformacaoAt
 * picks each cell's Informacao from the row's entry. The displayed text comes from the superclass,
 * except the country column, which shows the code's getConteudoAtual(1) text. Header names and
 * per-column alignment strings are fixed by column index.
 */
package br.gov.tordetra.gcap.gui.dialog.tabela;

import br.gov.tordetra.gcap.gui.abstracao.GCAPTableModelAb;
import br.gov.tordetra.gcap.negocio.entidades.demonstrativo.IdentificadorDemonstrativo;

import serpro.ppgd.negocio.Codigo;
import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.ObjetoNegocio;

public class TableModelSelecionaDeclaracao extends GCAPTableModelAb
{
    private static final long serialVersionUID = 1L;
    
    public TableModelSelecionaDeclaracao()
    {
        // Passes null as the business object, so row lookups have no collection until one is
        // supplied through the other constructor.
        this(null);
    }
    
    public TableModelSelecionaDeclaracao(ObjetoNegocio pObj)
    {
        super(pObj);
    }
    
    public int getColumnCount()
    {
        return 5;
    }
    
    /**
     * The model's business object is cast to Colecao, and rowIndex is used directly as a list
     * index, so an index outside the list fails as List.get does.
     */
    public IdentificadorDemonstrativo getIdentificadorDemonstrativo(int rowIndex)
    {
        Colecao lCol = (Colecao) getObjetoNegocio();
        IdentificadorDemonstrativo toReturn = (IdentificadorDemonstrativo) lCol.recuperarLista().get(rowIndex);
        return toReturn;
    }
    
    @Override
    public String getValorExibir(int rowIndex, int columnIndex)
    {
    	if (columnIndex == 2) {	// o pais eh um codigo, entao eh preciso obter sua descricao
    		Codigo cod = (Codigo) getInformacaoAt(rowIndex, columnIndex);
    		return cod.getConteudoAtual(1);
    	} else {
    		// Every column except the country code uses the superclass display text.
    		return super.getValorExibir(rowIndex, columnIndex);
    	}
    }
    
    /**
     * Maps a column index to the field of the row's entry; any index outside 0 to 4 gives null.
     */
    public Informacao getInformacaoAt(int rowIndex, int columnIndex)
    {
        IdentificadorDemonstrativo usuario = getIdentificadorDemonstrativo(rowIndex);
        switch (columnIndex) 
        {
            case 0: return (Informacao) usuario.getCpfDeclarante();
            case 1: return (Informacao) usuario.getNomeDeclarante();
            case 2: return (Informacao) usuario.getPaisDeclarante();
            case 3: return (Informacao) usuario.getDataInicioPermanencia();
            case 4: return (Informacao) usuario.getDataFimPermanencia();
        }
        return null;
    }

    /**
     * Headers are wrapped in html tags so Swing renders them as HTML; an unknown column gets an
     * empty name.
     */
    public String getColumnName(int column)
    {
        switch (column) 
        {
            case 0: return "<html>CPF</html>";
            case 1: return "<html>Nome</html>";
            case 2: return "<html>Pais</html>";
            case 3: return "<html>Data Inicio</html>";
            case 4: return "<html>Data Fim</html>";
        }
        return "";
    }

    public boolean isCellEditable(int rowIndex, int columnIndex)
    {
        return false;
    }
    
    /**
     * The CPF and both date columns are centred; name, country and any other index are
     * left-aligned.
     */
    public String getDesAlinhamento(int rowIndex, int columnIndex)
    {
        switch (columnIndex) 
        {
            case 0: return "center";
            case 1: return "left";
            case 2: return "left";
            case 3: return "center";
            case 4: return "center";
        }
        return "left";
    }
    
}
