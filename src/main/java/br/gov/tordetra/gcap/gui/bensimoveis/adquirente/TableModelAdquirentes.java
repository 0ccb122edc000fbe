/*
 * Adapts an acquirer collection to a two-column table, returning for each cell the acquirer's own
 * CPF/CNPJ or name value object rather than plain text.
 */
package br.gov.tordetra.gcap.gui.bensimoveis.adquirente;

import br.gov.tordetra.gcap.entidades.adquirente.Adquirente;
import br.gov.tordetra.gcap.entidades.adquirente.ColecaoAdquirente;
import br.gov.tordetra.gcap.gui.ModeloTabelaColecao;

import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.Informacao;

public class TableModelAdquirentes extends ModeloTabelaColecao {

    private static final long serialVersionUID = 1L;

    public TableModelAdquirentes(ColecaoAdquirente adquirentes) {
        super(adquirentes);

    }

    @Override
    public int getColumnCount() {
        return 2;

    }

    @Override
    public Informacao getInformation(int row, int col) {
        // Row is a model index in the collection's item order, so a sorted view must convert its
        // row index first; any column other than 0 or 1 yields null.
        Colecao colecao = (Colecao) getBusinessObject();
        Adquirente item = (Adquirente) colecao.itens().get(row);
        switch (col) {
        case 0:
            return (Informacao) item.getCpfCnpj();
        case 1:
            return (Informacao) item.getNome();
        default:
            return null;
        }
    }

    @Override
    public String getColumnName(int column) {
        switch (column) {
        case 0:
            return "CPF/CNPJ";
        case 1:
            // HTML markup centres the Nome header; any column other than 0 or 1 gets an empty
            // name.
            return "<html><center>Nome</center></html>";
        default:
            return "";
        }
    }
}
