/*
 * Applies the inherited not-null check to the other-property question only when GCAPFacade says
 * that question should be shown for this property. When the question is hidden it returns a
 * severity-0 result, not null. Before delegating, it replaces the message with the erroCampoNulo
 * text built from the field's name.
 */
package br.gov.tordetra.gcap.negocio.validadorEntidades;

import br.gov.tordetra.gcap.negocio.GCAPFacade;
import br.gov.tordetra.gcap.negocio.entidades.bensimoveis.ItemDadosBemImovel;
import classes.Mensagens;

import serpro.ppgd.negocio.RetornoValidacao;

/**
 * Validador para perguntas utilizada nas fichas que estão nulas
 *
 */
public class ValidadorFlagPropriedadeOutroImovNaoNulo extends ValidadorNaoNuloParaPerguntas {

    private ItemDadosBemImovel bemImovel;

    public ValidadorFlagPropriedadeOutroImovNaoNulo(byte severidade, ItemDadosBemImovel pImovel) {
        super(severidade, pImovel);
        this.bemImovel = pImovel;
    }

    @Override
    public RetornoValidacao validarImplementado() {
        boolean deveValidar = deveValidar();
        
        if (deveValidar) {
            return realizaValidacao();
        }

        return new RetornoValidacao((byte) 0);
    }

    private RetornoValidacao realizaValidacao() {
        // Rebuilt on every run from the current field's name, before the superclass check runs.
        this.setMensagemValidacao(Mensagens.getMensagem("erroCampoNulo", new String[]{getInformacao().getNomeCampo()}));
        return super.validarImplementado();
    }

    /**
     * @return <b>true</b>, caso a pergunta sobre a posse de outro imóvel deva
     * ser exibida
     */
    private boolean deveValidar() {        
        // The facade's display rule for the question is the sole condition for validating.
        return GCAPFacade.getInstancia().deveExibirPerguntaPossuiOutroImovel(bemImovel);
    }
}
