/*
 * Once the alienation counts as made in an earlier year, this observer clears the list of
 * participation operations held by each parcel in the acquired-parcel collection.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import br.gov.tordetra.gcap.entidades.psocietarias.ParcelaAquisicaoParticipacaoSocietaria;

import java.util.Iterator;

import serpro.ppgd.negocio.Observador;

final class OperacoesAnoAnteriorObservador extends Observador {

  private AlienacaoParticipacaoSocietaria alienacao;

  OperacoesAnoAnteriorObservador(AlienacaoParticipacaoSocietaria alienacao) {
    super();
    this.alienacao = alienacao;
  }

  @Override
  public final void notifica(Object objeto, String evento, Object dadoantigo,
      Object dadonovo) {
    // If the alienation is not in an earlier year, nothing is cleared, so the operations already
    // entered stay in place.
    if (alienacao.isAlienacaoEmAnoAnterior()) {
      for (Iterator i = alienacao
          .getColecaoParcelaAquisicaoParticipacaoSocietaria().itens()
          .iterator(); i.hasNext();) {
        ParcelaAquisicaoParticipacaoSocietaria obj = (ParcelaAquisicaoParticipacaoSocietaria) i
            .next();
        obj.getParticipacaoSocietariaAlienada()
            .getOperacoesParticipacaoSocietaria().clear();
      }
    }
  }

}
