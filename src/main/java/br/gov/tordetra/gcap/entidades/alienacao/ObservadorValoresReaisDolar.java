package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.Observador;

/**
 * Observador dos valores em dolar na tela -exterior- de alienacao de bem,
 * e atualizacao dos campos referentes aos valores em Reais equivalentes
 * aos mesmos. 
 */
final class ObservadorValoresReaisDolar extends Observador {
        private AlienacaoBem alienacaoBem;

        ObservadorValoresReaisDolar( AlienacaoBem alienacaoBem ){
    	this.alienacaoBem = alienacaoBem;
        }

        @Override
        public final void notifica(Object origem, String campo, Object valorAnterior, Object valorAtual) {
           // The event arguments are ignored, so any watched field triggers both recomputations.
           alienacaoBem.valorAlienacaoReal.b( alienacaoBem.valorAlienacaoDolar.a( '*', alienacaoBem.cotacaoDolarDataAlienacao ) ); 
           alienacaoBem.valorCorretagemReal.b( alienacaoBem.valorCorretagemDolar.a( '*', alienacaoBem.cotacaoDolarDataAlienacao ) );   
        }

}
