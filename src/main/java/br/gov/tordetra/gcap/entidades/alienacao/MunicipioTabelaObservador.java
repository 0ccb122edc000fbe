/*
 * Reloads the municipality choices when the observed field changes. The municipality field's table
 * is replaced by the cached table that TabelasBasicas.getTabelaCacheada returns for the
 * participation's formatted UF, with 1 as its second argument.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import classes.TabelasBasicas;

import serpro.ppgd.negocio.Observador;

final class MunicipioTabelaObservador extends Observador {

  private AlienacaoParticipacaoSocietaria alienacao;

  MunicipioTabelaObservador(AlienacaoParticipacaoSocietaria alienacao) {
    super();
    this.alienacao = alienacao;
  }

  @Override
  public final void notifica(Object objeto, String evento, Object dadoantigo,
      Object dadonovo) {
    alienacao.participacaoSocietaria
        .getMunicipio()
        .setColecaoElementoTabela(
            TabelasBasicas
                .getTabelaCacheada(
                    alienacao.participacaoSocietaria.getUf().formatado(),
                    1));
  }
}
