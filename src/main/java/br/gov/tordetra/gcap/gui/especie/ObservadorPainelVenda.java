/*
 * Observer that PainelOperacaoVenda puts on its date Informacao. Every notification, whatever its
 * arguments, makes the panel run reordenar.
 */
package br.gov.tordetra.gcap.gui.especie;

import serpro.ppgd.negocio.Observador;

final class ObservadorPainelVenda extends Observador
{
	  private PainelOperacaoVenda painel;
	
	  ObservadorPainelVenda(PainelOperacaoVenda painel)
	  {
		  this.painel = painel;
	  }	
	
      @Override
      public final void notifica(Object objetoNotificado, String mensagem, Object argumento,
              Object quemNotificou)
      {
    	  painel.reordenar();
      }
}
