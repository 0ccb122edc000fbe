/*
 * Clears the owning alienation's large-value answer once the small-value exemption question can no
 * longer be answered. This observer is tied to a ColecaoParcelaAlienacaoBem and reaches the
 * alienation through the collection's weakAlienacao reference. It acts only when
 * ConfiguracaoAplicacao.getModo() returns 0.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import classes.ConfiguracaoAplicacao;

import serpro.ppgd.negocio.Observador;

final class BemGrandeValorObservador extends Observador {

  private ColecaoParcelaAlienacaoBem colecao;

  BemGrandeValorObservador(ColecaoParcelaAlienacaoBem colecao) {
    super();
    this.colecao = colecao;
  }

  @Override
  public final void notifica(Object objeto, String evento, Object dadoantigo,
      Object dadonovo) {
    // so processa quando o modo da aplicacao for 0
    if (ConfiguracaoAplicacao.getModo() == 0) {

      if (colecao.weakAlienacao.get() instanceof AlienacaoBemImovel) {
        AlienacaoBemImovel alienacao = (AlienacaoBemImovel) colecao.weakAlienacao
            .get();

        // so limparemos a pergunta caso o simulador nao possa mais responder
        // as perguntas
        if (!alienacao.podeResponderPerguntaBemIsentoPorPequenoValor()) {
          alienacao.getBemGrandeValor().clear();
        }
      } else {
        // Any owner that is not an AlienacaoBemImovel is handled as an AlienacaoBemMovel. Both
        // types expose the same two calls used here.
        AlienacaoBemMovel alienacao = (AlienacaoBemMovel) colecao.weakAlienacao
            .get();
        if (!alienacao.podeResponderPerguntaBemIsentoPorPequenoValor()) {
          alienacao.getBemGrandeValor().clear();
        }
      }
    }
  }

}
