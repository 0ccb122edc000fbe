/*
 * Observer that calls alterarOrdem on its PainelOperacaoCompra for every notification and ignores
 * all four arguments.
 */
package br.gov.tordetra.gcap.gui.especie;

import serpro.ppgd.negocio.Observador;

final class ObservadorPainelCompra extends Observador
{
	  private PainelOperacaoCompra painel;
	
	  ObservadorPainelCompra(PainelOperacaoCompra painel)
	  {
		  this.painel = painel;
	  }	
	
      @Override
      public final void notifica(Object objetoNotificado, String mensagem, Object argumento,
              Object quemNotificou)
      {
    	  painel.alterarOrdem();
      }
}
