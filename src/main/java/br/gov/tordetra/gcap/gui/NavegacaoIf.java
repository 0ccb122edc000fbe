/*
 * Names the navigation panels by the fully qualified names of their panel classes, so each key
 * always equals its class's getName() and follows any rename or move. Interface fields are
 * implicitly public static final, so every implementer and caller shares these values.
 */
package br.gov.tordetra.gcap.gui;

import br.gov.tordetra.gcap.gui.bensimoveis.PainelListaBemImovel;
import br.gov.tordetra.gcap.gui.bensmoveis.PainelListaBemMovel;
import br.gov.tordetra.gcap.gui.consolidacaogeral.PainelDadosConsolidacaoGeral;
import br.gov.tordetra.gcap.gui.especie.PainelDadosMoedas;
import br.gov.tordetra.gcap.gui.identificacao.PainelIdentificacao;
import br.gov.tordetra.gcap.gui.psocietarias.PainelListaPSocietarias;

public interface NavegacaoIf {

  String PAINEL_BEM_VINDOS = GCAPBemVindo.class.getName();
  String PAINEL_IDENTIFICACAO_CONTRIBUINTE = PainelIdentificacao.class.getName();
  String PAINEL_BEM_MOVEL = PainelListaBemMovel.class.getName();
  String PAINEL_BEM_IMOVEL = PainelListaBemImovel.class.getName();
  String PAINEL_PARTICIPACAO_SOCIETARIA = PainelListaPSocietarias.class.getName();
  String PAINEL_MOEDA_ESPECIE = PainelDadosMoedas.class.getName();
  String PAINEL_CONSOLIDACAO_GERAL = PainelDadosConsolidacaoGeral.class.getName();

}
