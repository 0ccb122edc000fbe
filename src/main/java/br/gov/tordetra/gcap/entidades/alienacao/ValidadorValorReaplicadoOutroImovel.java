/*
 * Compares the declared amount applied to another property with the sum of per-installment
 * reapplication amounts. This only happens for an installment sale that is not from an earlier
 * year and that has partial reapplication. Sales in Brazil sum the plain amount. Other sales sum
 * the national, foreign or combined amount chosen by the acquisition's income origin code. A
 * declared amount below the sum always fails, while one above it fails only once the last
 * installment's receipt date is filled. Severity is reset on each call: 3 for Brazil, 2 otherwise.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import br.gov.tordetra.gcap.entidades.CampoNumericoNaoNegativo;
import br.gov.tordetra.gcap.entidades.aquisicao.Aquisicao;

import classes.Mensagens;

import java.util.Iterator;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

/**
 * Verifica se o valor reaplicado foi corretamente declarado.
 */
final class ValidadorValorReaplicadoOutroImovel extends ValidadorDefault 
{
   private AlienacaoBemImovel imovel;
   
   ValidadorValorReaplicadoOutroImovel(AlienacaoBemImovel imovel, byte severidade)
   {
      super((byte) 3);
      this.imovel = imovel;
   }
   
   public final RetornoValidacao validarImplementado()
   {
      // Starts empty and grows through operar('+'), so an origin code matching none of the three
      // constants leaves it empty.
      CampoNumericoNaoNegativo valorReaplicado = new CampoNumericoNaoNegativo();
            
      if(!imovel.isAlienacaoEmAnoAnterior() && imovel.isAlienacaoAPrazo() && imovel.getPerguntas().isValorReaplicadoParcialmente())
      {       
         ParcelaAlienacaoBem parcelaAlienacao;
         if (imovel.isAlienacaoBrasil()) 
         {
            // Set on every run because the other branch lowers it to 2, and that value would
            // otherwise remain on this instance.
            setSeveridade((byte) 3);
            
            for (Iterator iter = imovel.getColecaoParcelaAlienacao().itens().iterator() ; iter.hasNext();) 
            {                
               parcelaAlienacao = (ParcelaAlienacaoBem) iter.next();
               valorReaplicado.operar('+', parcelaAlienacao.getValorInformadoReducaoAplicacaoOutroImovel());
            }     
         }
         else
         {
            setSeveridade((byte) 2);
                                    
            // Each origin reads a different per-installment field, and only one of the three loops
            // runs.
            if(Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL.equals(imovel.obterCodigoOrigemRendimentos().naoFormatado()))
            {
               for (Iterator iter = imovel.getColecaoParcelaAlienacao().itens().iterator() ; iter.hasNext();) 
               {                
                  parcelaAlienacao = (ParcelaAlienacaoBem) iter.next();
                  valorReaplicado.operar('+', parcelaAlienacao.getValorInformadoReducaoAplicacaoOutroImovelMN());
               }
            }
            else if(Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_ESTRANGEIRA.equals(imovel.obterCodigoOrigemRendimentos().naoFormatado()))
            {
               for (Iterator iter = imovel.getColecaoParcelaAlienacao().itens().iterator() ; iter.hasNext();) 
               {                
                  parcelaAlienacao = (ParcelaAlienacaoBem) iter.next();
                  valorReaplicado.operar('+', parcelaAlienacao.getValorInformadoReducaoAplicacaoOutroImovelME());
               }
            }
            else if(Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA.equals(imovel.obterCodigoOrigemRendimentos().naoFormatado()))
            {
               for (Iterator iter = imovel.getColecaoParcelaAlienacao().itens().iterator() ; iter.hasNext();) 
               {                
                  parcelaAlienacao = (ParcelaAlienacaoBem) iter.next();
                  valorReaplicado.operar('+', parcelaAlienacao.getValorInformadoReducaoAplicacaoOutroImovelAmbas());
               }
            }
         }
          
         // Example: installments reapplying 40,000 and 30,000 sum to 70,000. Declaring 60,000
         // fails here, while declaring 80,000 fails below only if the last installment's date is
         // filled.
         if (imovel.getValorAplicado().comparar("<", valorReaplicado))
         {
            return new RetornoValidacao(Mensagens.getMensagem("valorAplicadoOutroImovelMaiorQueDeclarado", new String[] {valorReaplicado.formatado(), imovel.getValorAplicado().formatado()}));
         }
         else if((!imovel.getDataRecebimentoUltimaParcela().isVazio()) && imovel.getValorAplicado().comparar(">", valorReaplicado))
         {
            return new RetornoValidacao(Mensagens.getMensagem("valorAplicadoOutroImovelMenorQueDeclarado", new String[] {valorReaplicado.formatado(), imovel.getValorAplicado().formatado()}));
         }
      }
      return new RetornoValidacao((byte) 0);
   }

}
