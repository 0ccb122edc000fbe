package br.gov.tordetra.gcap.gui.bensimoveis;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.entidades.alienacao.ColecaoAlienacaoBemImovel;
import br.gov.tordetra.gcap.gui.ModeloTabelaColecao;

import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.Informacao;

/**
 * Two-column table model over a real-estate sales collection. Column 0 comes from the base model,
 * and column 1 shows each sale's property description.
 */
public final class TabelaBensImoveis extends ModeloTabelaColecao {

    private static final long serialVersionUID = 1L;

    public TabelaBensImoveis(ColecaoAlienacaoBemImovel colecao) {
        super(colecao);
    }

    @Override
    public final int getColumnCount() {
        return 2;
    }

    @Override
    public final Informacao getInformation(int rowIndex, int columnIndex) {
        Colecao col = (Colecao) getBusinessObject();
        // The row is looked up before the column is checked, so rowIndex must be valid even for an
        // unknown column.
        AlienacaoBemImovel alienacao = (AlienacaoBemImovel) col.itens().get(rowIndex);
        switch (columnIndex) {
        case 0:
            return super.getInformation(rowIndex, columnIndex);
        case 1:
            return alienacao.getBemImovel().getEspecificacao();
        // Any column other than 0 or 1 yields null.
        default:
            return null;
        }
    }

    @Override
    public final String getColumnName(int columnIndex) {
        switch (columnIndex) {
        case 0:
            return super.getColumnName(0);
        case 1:
            // The HTML wrapper centres the header text in the column.
            return "<html><center>Relação de bens imóveis alienados</center></html>";
        default:
            return "";
        }
    }
}
