/*
 * Runs the inherited ValidadorNaoNuloGCAP not-null check on the MP 252 answer only when the
 * property has no loss item and GCAPFacade says the MP 252 question is shown for it. deveValidar
 * makes that decision and realizaValidacao delegates to the superclass; in every other case null
 * is returned without checking.
 */
package br.gov.tordetra.gcap.negocio.validadorEntidades;

import br.gov.tordetra.gcap.validador.ValidadorNaoNuloGCAP;
import br.gov.tordetra.gcap.negocio.GCAPFacade;
import br.gov.tordetra.gcap.negocio.entidades.bensimoveis.ItemDadosBemImovel;

import serpro.ppgd.negocio.RetornoValidacao;

/**
 * Validador da pergunta referente à MP 252.
 *
 */
public class ValidadorFlagMP252NaoNulo extends ValidadorNaoNuloGCAP {

    /**
     * Property whose loss items and MP 252 visibility decide whether the check runs.
     */
    private ItemDadosBemImovel imovel;

    public ValidadorFlagMP252NaoNulo(byte severidade, ItemDadosBemImovel pImovel) {
        super(severidade);
        imovel = pImovel;
    }

    @Override
    public RetornoValidacao validarImplementado() {
        boolean deveValidar = deveValidar();

        if (deveValidar) {
            return realizaValidacao();
        }

        return null;
    }

    private RetornoValidacao realizaValidacao() {
        return super.validarImplementado();
    }

    /**
     * @return <b>false</b>, caso exista um item de prejuízo e, também caso a
     * validação MP252 não ocorra
     */
    private boolean deveValidar() {
        // A loss item short-circuits here, so the facade is not consulted in that case.
        if (imovel.temPrejuizo()) {
            return false;
        }

        return GCAPFacade.getInstancia().verificaExibirPerguntaMP252(imovel);
    }
}
