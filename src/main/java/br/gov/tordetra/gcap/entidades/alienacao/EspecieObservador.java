/*
 * Reacts to a change in the participation's species code. When a code is set, it refreshes the
 * IRRF field's editability and enables partial alienation only for the shares, other and quotas
 * codes. If the code actually changed, it points each acquired parcel's species field at the
 * matching table and may preselect a default code.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import br.gov.tordetra.gcap.entidades.psocietarias.ParcelaAquisicaoParticipacaoSocietaria;

import java.util.Iterator;
import java.util.List;

import classes.TabelasBasicas;

import serpro.ppgd.negocio.Observador;

final class EspecieObservador extends Observador {

  private AlienacaoParticipacaoSocietaria alienacao;

  EspecieObservador(AlienacaoParticipacaoSocietaria alienacao) {
    super();
    this.alienacao = alienacao;
  }

  @Override
  public final void notifica(Object objeto, String evento, Object dadoantigo,
      Object dadonovo) {
    // Nothing happens while the species is empty, so clearing it leaves the dependent fields as
    // they were.
    if (!alienacao.participacaoSocietaria.getEspecie().isVazio()) {
      alienacao.definirIrrfLei110332004Editavel();
      String conteudo = alienacao.participacaoSocietaria.getEspecie()
          .getConteudoAtual(0);
      if (conteudo.equals(AlienacaoParticipacaoSocietaria.CODIGO_ESPECIE_ACOES)
          || conteudo.equals(AlienacaoParticipacaoSocietaria.CODIGO_ESPECIE_OUTRAS)
          || conteudo.equals(AlienacaoParticipacaoSocietaria.CODIGO_ESPECIE_QUOTAS)) {
        alienacao.getAlienacaoParcial().setReadOnly(false);
      } else {
        // For any other code, partial alienation is locked and the earlier-gain value that depends
        // on it is cleared.
        alienacao.getAlienacaoParcial().setReadOnly(true);
        alienacao.getGanhoCapitalAlienacaoAnterior().clear();
      }

      // Comparing the current content with the old content limits the table rebinding to real
      // changes. Notifying the same code again keeps the parcels' chosen species.
      if (!alienacao.participacaoSocietaria.getEspecie().getConteudoAtual(
          0).equals(
          alienacao.participacaoSocietaria.getEspecie().getConteudoAntigo())) {
        if (!alienacao.getColecaoParcelaAquisicaoParticipacaoSocietaria()
            .isVazio()) {

          // A value of -1 means no default code. ACOES keeps the shares table and -1. OUTRAS loads
          // the other table with CODIGO_OUTRAS. Any other code, such as QUOTAS, loads the quota
          // table with CODIGO_QUOTA.
          int valorEspecieACarregar = -1;
          List parcelasAcoes = TabelasBasicas.getParcelasAcao();

          if (conteudo.equals(AlienacaoParticipacaoSocietaria.CODIGO_ESPECIE_ACOES)
              || conteudo.equals(AlienacaoParticipacaoSocietaria.CODIGO_ESPECIE_OUTRAS)) {
            if (conteudo.equals(AlienacaoParticipacaoSocietaria.CODIGO_ESPECIE_OUTRAS)) {
              parcelasAcoes = TabelasBasicas.getParcelasOutras();
              valorEspecieACarregar = ParcelaAquisicaoParticipacaoSocietaria.CODIGO_OUTRAS;
            }
          } else {
            parcelasAcoes = TabelasBasicas.getParcelasQuota();
            valorEspecieACarregar = ParcelaAquisicaoParticipacaoSocietaria.CODIGO_QUOTA;
          }

          for (Iterator i = alienacao
              .getColecaoParcelaAquisicaoParticipacaoSocietaria().itens()
              .iterator(); i.hasNext();) {
            ParcelaAquisicaoParticipacaoSocietaria elemento;
            elemento = (ParcelaAquisicaoParticipacaoSocietaria) i.next();
            // The old code is cleared before the table is swapped, so no parcel keeps a code
            // picked from the previous table.
            elemento.getEspecieAquisicao().clear();
            elemento.getEspecieAquisicao()
                .setColecaoElementoTabela(parcelasAcoes);
            if (valorEspecieACarregar != -1) {
              elemento.getEspecieAquisicao().setConteudo(String.valueOf(valorEspecieACarregar));
            }
          }
        }
      }
    }

  }

}
