/*
 * Copies the imovel's getBemGrandeValor into its getBemGrandeValorOperacao field when notified,
 * under the condition below.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.Observador;

final class BemGrandeValorOperacaoListener extends Observador {

    private AlienacaoBemImovel imovel;

    BemGrandeValorOperacaoListener(AlienacaoBemImovel imovel) {
        super();
        this.imovel = imovel;
    }

    @Override
    public final void notifica(Object sujeito, String qualificadorEvento, Object valorAnterior, Object valorNovo) {

        String textoNovo = "";
        boolean grolenta = imovel.isValorOperacaoMaior35K();

        // If valorNovo is not a String, the ClassCastException is swallowed and textoNovo stays
        // empty.
        try {
            textoNovo = (String) valorNovo;
        } catch (Exception e) {
            // faz nada
        }

        // This reduces to grolenta or a non-empty new text; in any other case the field keeps its
        // content.
        if (grolenta || (!grolenta && textoNovo.length() > 0)) {
            imovel.getBemGrandeValorOperacao().setConteudo(imovel.getBemGrandeValor());
        }

    }

}
