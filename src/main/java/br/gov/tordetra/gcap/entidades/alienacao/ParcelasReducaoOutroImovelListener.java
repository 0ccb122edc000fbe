/*
 * When the MP252 answer is set to anything other than P on a sale a prazo, clears the values
 * informed for reduction by investment in another imovel on every parcel.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import br.gov.tordetra.gcap.entidades.perguntas.PerguntasImovel;

import java.util.List;

import serpro.ppgd.negocio.Observador;

final class ParcelasReducaoOutroImovelListener extends Observador {

    private AlienacaoBemImovel imovel;

    ParcelasReducaoOutroImovelListener(AlienacaoBemImovel imovel) {
        super();
        this.imovel = imovel;
    }

    @Override
    public final void notifica(Object sujeito, String qualificadorEvento, Object valorAnterior, Object valorNovo) {

        // Events from any other field are ignored.
        if (PerguntasImovel.LABEL_CAMPO_MP252.equals(qualificadorEvento)) {
            if (!"P".equals(valorNovo) && imovel.isAlienacaoAPrazo()) {
                // itens() is cast through a raw List so its items can be read as
                // ParcelaAlienacaoBem, and an item of another type fails with a ClassCastException
                // in the loop.
                List<ParcelaAlienacaoBem> parcelas = (List<ParcelaAlienacaoBem>) (List) imovel.getColecaoParcelaAlienacao().itens();
                for (ParcelaAlienacaoBem parcela : parcelas) {
                    // The plain, MN and ME variants are always cleared together.
                    parcela.getValorInformadoReducaoAplicacaoOutroImovel().clear();
                    parcela.getValorInformadoReducaoAplicacaoOutroImovelMN().clear();
                    parcela.getValorInformadoReducaoAplicacaoOutroImovelME().clear();
                }
            }
        }
    }
}
