/*
 * Presents a collection of participation sales as a two-column table. Column 0 is delegated to the
 * base model, and column 1 shows each sale's participation name, with rows indexing the
 * collection's items in order.
 */
package br.gov.tordetra.gcap.gui.psocietarias;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.entidades.alienacao.ColecaoAlienacaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.gui.ModeloTabelaColecao;

import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.Informacao;

public final class ParticipacoesSocietariasTableModel extends ModeloTabelaColecao {

  private static final long serialVersionUID = 1L;

  public ParticipacoesSocietariasTableModel(ColecaoAlienacaoParticipacaoSocietaria colecao) {
    super(colecao);
  }

  @Override
  public final int getColumnCount() {
    return 2;
  }

  @Override
  public final Informacao getInformation(int linha, int coluna) {
    Colecao colecao = (Colecao) this.getBusinessObject();
    // The item is fetched before the switch, so an out-of-range row fails here even for column 0,
    // which never uses it.
    AlienacaoParticipacaoSocietaria alienacaoParticipacaoSocietaria = (AlienacaoParticipacaoSocietaria) colecao.itens().get(linha);

    switch (coluna) {
    case 0:
      return super.getInformation(linha, coluna);
    case 1:
      return alienacaoParticipacaoSocietaria.getParticipacaoSocietaria().getNome();
    default:
      // Columns beyond 1 give null, in line with getColumnCount returning 2.
      return null;
    }
  }

  @Override
  public final String getColumnName(int coluna) {
    switch (coluna) {
    case 0:
      return super.getColumnName(0);
    case 1:
      // The HTML centers this header. Column 0 keeps the base class's name.
      return "<html><center>Relação de participações societárias alienadas</center></html>";
    default:
      return "";
    }
  }
}
