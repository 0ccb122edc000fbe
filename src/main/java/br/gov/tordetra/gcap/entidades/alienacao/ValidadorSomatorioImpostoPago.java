/*
 * Adds the foreign tax eligible for offset to the tax already paid and reports an error when that
 * sum exceeds the tax due.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import br.gov.tordetra.gcap.entidades.CampoNumericoNaoNegativo;

import classes.Mensagens;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

/**
 * Valida se a soma do imposto pago no exterior e no Brasil não excede o imposto devido.
 */
final class ValidadorSomatorioImpostoPago extends ValidadorDefault 
{
   private AlienacaoBemImovel imovel;
   
   ValidadorSomatorioImpostoPago(AlienacaoBemImovel imovel, byte severidade)
   {
      super((byte) 3);
      this.imovel = imovel;
   }
   public final RetornoValidacao validarImplementado()
   {
      // A fresh non-negative field holds the sum, so operar changes neither of the tax-calculation
      // fields it reads.
      CampoNumericoNaoNegativo impostoCalculado = new CampoNumericoNaoNegativo();
      impostoCalculado.setValor(imovel.getCalculoImposto().getTotalImpostoPagoExteriorPassivelCompensacao());
      impostoCalculado.operar('+', imovel.getCalculoImposto().getImpostoPago());
      // Example: 300 abroad plus 800 paid against 1,000 due gives 1,100, which fails. A sum of
      // exactly 1,000 passes, since the test is strictly greater.
      if (impostoCalculado.comparar(">", imovel.getCalculoImposto().getImpostoDevido()))
      {
         return new RetornoValidacao(Mensagens.getMensagem("somatorioImpostoPagoBrasilMaisExterior"));
      }
      return new RetornoValidacao((byte) 0);
   }
}
