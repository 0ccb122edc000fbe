/*
 * Validates a collection of acquirers against the declarant. An acquirer whose CPF/CNPJ text
 * equals the declarant's CPF text is rejected with severity 3, unless the item is an ItemDadosBem
 * with nature code "11". The first offending acquirer ends the scan. Items that are not
 * ItemDadosBem never fail, and an empty list, like a clean one, returns severity 0.
 */
package br.gov.tordetra.gcap.negocio.validadorEntidades;

import br.gov.tordetra.gcap.negocio.entidades.adquirente.ItemDadosAdquirente;
import br.gov.tordetra.gcap.negocio.entidades.demonstrativo.DemonstrativoGCAP;
import br.gov.tordetra.gcap.negocio.entidades.demonstrativo.IdentificadorDemonstrativo;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDados;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDadosBem;

import java.util.Iterator;

import serpro.ppgd.negocio.CPF;
import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.ObjetoNegocio;
import serpro.ppgd.negocio.RetornoValidacao;

public class ValidadorMesmoCPFContribuinte implements ValidadorColecaoIf {

    private ItemDados bem;
    /**
     * Taken once in the constructor from the item's demonstrativo and reused on every validation.
     */
    private IdentificadorDemonstrativo identificadorDemonstrativo;

    public ValidadorMesmoCPFContribuinte(ItemDados pBem) {
        bem = pBem;
        DemonstrativoGCAP demonstrativo = bem.getDemonstrativo().get();
        this.identificadorDemonstrativo = demonstrativo.getIdDemonstrativo();
    }

    @Override
    public RetornoValidacao validar(Colecao pColecao) {

        Iterator iterator = pColecao.recuperarLista().iterator();

        while (iterator.hasNext()) {
            ObjetoNegocio objeto = (ObjetoNegocio) iterator.next();
            // Every element is cast to ItemDadosAdquirente; any other type throws
            // ClassCastException.
            ItemDadosAdquirente adquirente = (ItemDadosAdquirente) objeto;

            CPF cpfDeclarante = this.identificadorDemonstrativo.getCpfDeclarante();
            String cpfContribuinte = cpfDeclarante.asString();
            // The comparison below is on asString values, so it matches only when both texts are
            // identical.
            String cpfAdquirente = adquirente.getCpfCnpj().asString();

            if (bem instanceof ItemDadosBem) {
                if (cpfContribuinte.equals(cpfAdquirente)) {

                    // Example: equal CPFs with nature "11" move on to the next acquirer, while
                    // equal CPFs with any other code return at once.
                    if (!"11".equals(((ItemDadosBem) bem).getCodNatureza().asString())) {   //dissolução conjugal

                        return new RetornoValidacao("O adquirente só pode ter o mesmo CPF do contribuinte no caso de Dissolução Conjugal", (byte) 3);
                    }
                }
            }
        }
        return new RetornoValidacao((byte) 0);
    }
}
