/*
 * For a property sale where the 180-day rule applies and the value was only partly reinvested,
 * rejects an installment that carries a reduction amount but was received more than 180 days after
 * the reference date. The amount is first picked from the installment field that matches the
 * sale's location and currency origin. Only then are the date and the window checked.
 */
package br.gov.tordetra.gcap.validador;

import br.gov.tordetra.gcap.entidades.ValorPositivo;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.entidades.alienacao.ParcelaAlienacaoBem;
import br.gov.tordetra.gcap.entidades.aquisicao.AquisicaoBemImovel;
import classes.Mensagens;

import java.lang.ref.WeakReference;
import java.util.Calendar;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

public class ValidadorValorInformadoParcelaMP2521Apos180Dias extends ValidadorDefault {

  /**
   * Both the sale and the installment are held weakly and read through get() on each use.
   */
  private WeakReference<AlienacaoBemImovel> weakAlienacao;
  private WeakReference<ParcelaAlienacaoBem> weakParcela;

  public ValidadorValorInformadoParcelaMP2521Apos180Dias(AlienacaoBemImovel alienacao, ParcelaAlienacaoBem parcela) {
    super((byte) 3);
    this.weakAlienacao =  new WeakReference<AlienacaoBemImovel>(alienacao);
    this.weakParcela =  new WeakReference<ParcelaAlienacaoBem>(parcela);
  }

  /**
   * Critica parcela com valor de reducao informado recebida apos o prazo de 180 dias da alienacao.
   */
  @Override
  public RetornoValidacao validarImplementado() {
    
    // A sale in Brazil uses the plain amount field, while a sale abroad picks the national,
    // foreign or combined currency field by origin code. An unmatched code leaves the amount
    // empty, and the check then passes.
    ValorPositivo valorInformado = new ValorPositivo();
    if(weakAlienacao.get().isAlienacaoBrasil()){
      valorInformado.setConteudo(weakParcela.get().getValorInformadoReducaoAplicacaoOutroImovel());
    } else if (AquisicaoBemImovel.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL.equals(weakAlienacao.get().obterCodigoOrigemRendimentos().naoFormatado())) {
      valorInformado.setConteudo(weakParcela.get().getValorInformadoReducaoAplicacaoOutroImovelMN());
    } else if (AquisicaoBemImovel.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_ESTRANGEIRA.equals(weakAlienacao.get().obterCodigoOrigemRendimentos().naoFormatado())) {
      valorInformado.setConteudo(weakParcela.get().getValorInformadoReducaoAplicacaoOutroImovelME());
    } else if (AquisicaoBemImovel.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA.equals(weakAlienacao.get().obterCodigoOrigemRendimentos().naoFormatado())) {
      valorInformado.setConteudo(weakParcela.get().getValorInformadoReducaoAplicacaoOutroImovelAmbas());
    }
    
    if (weakAlienacao.get() instanceof AlienacaoBemImovel) {
      // An installment with no receipt date cannot be late, so it passes.
      if (!weakParcela.get().getDataRecebimento().isVazio()) {
        // This is the partial-reinvestment counterpart of the full-reinvestment check in
        // ValidadorDataRecebimentoParcela, and it reports the same message.
        if (weakAlienacao.get().criticarLei180Dias() && weakAlienacao.get().getPerguntas().isValorReaplicadoParcialmente()) {
          // Only installments that claim a reduction amount are subject to the window.
          if(!valorInformado.isVazio()){
            Calendar calendarDataAlienacao = Calendar.getInstance();
            // The window starts at the first sale date when the answer says the reinvestment came
            // from a first sale and that date is valid and filled; otherwise it starts at the sale
            // date.
            if (weakAlienacao.get().getPerguntas().isValorReaplicadoPrimeiraAlienacao() && weakAlienacao.get().getPerguntas().getDataPrimeiraAlienacao().isValido() && !weakAlienacao.get().getPerguntas().getDataPrimeiraAlienacao().isVazio()) {
              calendarDataAlienacao.setTime(weakAlienacao.get().getPerguntas().getDataPrimeiraAlienacao().asDate());
            } else {
              calendarDataAlienacao.setTime(weakAlienacao.get().getDataAlienacao().asDate());
            }
            // Example: a sale on 10/01/2023 gives a limit of 09/07/2023, so a receipt on
            // 10/07/2023 is rejected because after is strict.
            calendarDataAlienacao.add(Calendar.DATE, 180);
            if (weakParcela.get().getDataRecebimento().asDate().after(calendarDataAlienacao.getTime())) {
              return new RetornoValidacao(Mensagens.getHtmlMessage("dataParcelaSuperior180Dias"));
            }
          }
        }
      }
    }
    // Returned when any of the conditions above does not hold or the receipt falls inside the
    // window.
    return new RetornoValidacao((byte) 0);
  }
}
