/*
 * Checks the receipt date of one installment of a sale against the tax year, the sale's other
 * installments, the sale date and, for property sales, a 180-day reinvestment window. Flags from
 * the installment collection are gathered first for AlienacaoBem or
 * AlienacaoParticipacaoSocietaria. The 180-day flag is then set only for AlienacaoBemImovel. A
 * fixed-order chain returns the message of the first failed check, or a result built from byte 0
 * when the date is empty or no check fails.
 */
package br.gov.tordetra.gcap.validador;

import br.gov.tordetra.gcap.entidades.alienacao.Alienacao;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBem;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.entidades.alienacao.ParcelaAlienacao;
import br.gov.tordetra.gcap.util.AplicacaoPropertiesUtil;
import classes.Mensagens;

import java.lang.ref.WeakReference;
import java.util.Calendar;

import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNulo;

public class ValidadorDataRecebimentoParcela extends ValidadorNaoNulo {

  /**
   * The sale is held weakly, so this validator does not stop it from being collected; every check
   * reads it again through get().
   */
  private WeakReference<Alienacao> weakAlienacao = null;

  private ParcelaAlienacao parcela;

  public ValidadorDataRecebimentoParcela(Alienacao weakAlienacao, ParcelaAlienacao parcela) {

    super((byte) 3);
    this.weakAlienacao = new WeakReference<Alienacao>(weakAlienacao);
    this.parcela = parcela;
  }

  @Override
  public RetornoValidacao validarImplementado() {

    // The validated value is expected to be a Data; any other type fails at this cast.
    Data dataRecebimento = (Data) getInformacao();

    // The tax year comes back as text and is compared as text with the year of the receipt date.
    String exercicio = AplicacaoPropertiesUtil.getExercicio();

    boolean jaTemUltimaParcela = false;

    boolean parcelaPosteriorUltima = false;

    boolean existeParcelaAposUltima = false;

    boolean existeParcelaNaMesmaData = false;

    boolean parcelaFora180Dias = false;

    // For any other sale type these three flags stay false, so the related checks below never
    // fire.
    if (weakAlienacao.get() instanceof AlienacaoBem) {

      jaTemUltimaParcela = ((AlienacaoBem) weakAlienacao.get()).getColecaoParcelaAlienacao().jaTemUltimaParcela();

      parcelaPosteriorUltima = ((AlienacaoBem) weakAlienacao.get()).getColecaoParcelaAlienacao().parcelaPosteriorUltima(dataRecebimento);

      existeParcelaAposUltima = ((AlienacaoBem) weakAlienacao.get()).getColecaoParcelaAlienacao().existeParcelaAposUltima(parcela);
    }
    else if (weakAlienacao.get() instanceof AlienacaoParticipacaoSocietaria) {

      jaTemUltimaParcela = ((AlienacaoParticipacaoSocietaria) weakAlienacao.get()).getColecaoParcelaAlienacao().jaTemUltimaParcela();

      parcelaPosteriorUltima = ((AlienacaoParticipacaoSocietaria) weakAlienacao.get()).getColecaoParcelaAlienacao().parcelaPosteriorUltima(dataRecebimento);

      existeParcelaAposUltima = ((AlienacaoParticipacaoSocietaria) weakAlienacao.get()).getColecaoParcelaAlienacao().existeParcelaAposUltima(parcela);
    }

    // The 180-day check needs three things: a filled receipt date, criticarLei180Dias and an
    // answer that the value was fully reinvested.
    if (weakAlienacao.get() instanceof AlienacaoBemImovel) {

      if (!dataRecebimento.isVazio()) {

        if (((AlienacaoBemImovel) weakAlienacao.get()).criticarLei180Dias() && ((AlienacaoBemImovel) weakAlienacao.get()).getPerguntas().isValorReaplicadoTotalmente()) {

          Calendar calendarDataAlienacao = Calendar.getInstance();

          // The window starts at the first sale date when the answer says the reinvestment came
          // from a first sale and that date is valid and filled; otherwise it starts at this
          // sale's date.
          if (((AlienacaoBemImovel) weakAlienacao.get()).getPerguntas().isValorReaplicadoPrimeiraAlienacao()

              && ((AlienacaoBemImovel) weakAlienacao.get()).getPerguntas().getDataPrimeiraAlienacao().isValido()

              && !((AlienacaoBemImovel) weakAlienacao.get()).getPerguntas().getDataPrimeiraAlienacao().isVazio()) {

            calendarDataAlienacao.setTime(((AlienacaoBemImovel) weakAlienacao.get()).getPerguntas().getDataPrimeiraAlienacao().asDate());
          }
          else {

            calendarDataAlienacao.setTime(weakAlienacao.get().getDataAlienacao().asDate());
          }
          // Example: start 10/01/2023 plus 180 days gives 09/07/2023. Since after is strict, a
          // receipt on 09/07 passes and one on 10/07 is flagged, assuming both dates carry the
          // same time of day.
          calendarDataAlienacao.add(Calendar.DATE, 180);
          if (dataRecebimento.asDate().after(calendarDataAlienacao.getTime())) {
            parcelaFora180Dias = true;
          }
        }
      }
    }

    // The checks run in order and only the first match is reported, so changing their order
    // changes which message the user sees.
    if (!dataRecebimento.isVazio()) {

      // A sale in Brazil needs a receipt year equal to the tax year. For other sales only a later
      // year is rejected, and only when the year is four digits, so Integer.valueOf is never
      // called on a malformed year.
      if (weakAlienacao.get().isAlienacaoBrasil() && !exercicio.equals(dataRecebimento.getAno())) {

        return new RetornoValidacao(Mensagens.getMensagem("dataParcelaForaExercicio", new String[] { exercicio, exercicio }));
      }
      else if (!weakAlienacao.get().isAlienacaoBrasil() && dataRecebimento.getAno().matches("\\d{4}") && Integer.valueOf(dataRecebimento.getAno()).intValue() > Integer.valueOf(exercicio).intValue()) {

        return new RetornoValidacao(Mensagens.getMensagem("dataParcelaPosteriorExercicio", new String[] { exercicio, exercicio }));
      }
      else if (jaTemUltimaParcela) {

        return new RetornoValidacao(Mensagens.getMensagem("JaExisteUltimaParcelaInformada"));
      }
      else if (parcelaPosteriorUltima) {

        return new RetornoValidacao(Mensagens.getMensagem("ParcelaPosteriorUltima"));
      }
      else if (parcela.getDataRecebimento().maisAntiga(weakAlienacao.get().getDataAlienacao())) {
        return new RetornoValidacao(Mensagens.getHtmlMessage("dataParcelaAnteriorAlienacao"));
      }
      else if (existeParcelaAposUltima) {

        return new RetornoValidacao(Mensagens.getHtmlMessage("dataParcelaPosteriorUltimaParcela"));
      }
      else if (existeParcelaNaMesmaData) {
        return new RetornoValidacao(Mensagens.getHtmlMessage("dataParcelaIgualOutraParcela"));
      }
      else if (parcelaFora180Dias) {
        return new RetornoValidacao(Mensagens.getHtmlMessage("dataParcelaSuperior180Dias"));
      }
    }
    // Reached when the date is empty or every check passed.
    return new RetornoValidacao((byte) 0);
  }
}
