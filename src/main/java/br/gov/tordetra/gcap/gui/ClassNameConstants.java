/*
 * Holds the fully qualified class names of seven panel classes, the welcome panel among them,
 * taken from class literals so that they follow renames of those classes.
 */
package br.gov.tordetra.gcap.gui;

import br.gov.tordetra.gcap.gui.bensimoveis.PainelListaBemImovel;
import br.gov.tordetra.gcap.gui.bensmoveis.PainelListaBemMovel;
import br.gov.tordetra.gcap.gui.consolidacaogeral.PainelDadosConsolidacaoGeral;
import br.gov.tordetra.gcap.gui.especie.PainelDadosMoedas;
import br.gov.tordetra.gcap.gui.identificacao.PainelIdentificacao;
import br.gov.tordetra.gcap.gui.psocietarias.PainelListaPSocietarias;

/**
 * Class names of the application's main panels.
 *
 */
public interface ClassNameConstants {
    
    /**
     * Interface fields are implicitly public static final; each value is computed when the
     * interface is initialized, e.g. this one is "br.gov.tordetra.gcap.gui.GCAPBemVindo".
     */
    String bemVindoClassName = GCAPBemVindo.class.getName();
    String identificacaoClassName = PainelIdentificacao.class.getName();
    String bemMovelClassName = PainelListaBemMovel.class.getName();
    String bemImovelClassName = PainelListaBemImovel.class.getName();
    String psocietariasClassName = PainelListaPSocietarias.class.getName();
    String moedasClassName = PainelDadosMoedas.class.getName();
    String consolidacaoClassName = PainelDadosConsolidacaoGeral.class.getName();
    
}
