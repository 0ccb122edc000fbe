/*
 * Validates the first-sale date of a property sale when the 180-day question says the value was
 * reinvested from a first sale. An empty date falls back to the non-null check of
 * ValidadorNaoNulo. The first-sale date must fall from 0 to 180 days before the sale date, and any
 * parse failure becomes an invalid-field message. When a statement is open in
 * DemonstrativoController, the date must also equal the earliest date that the statement's
 * property records allow for the same property specification.
 */
package br.gov.tordetra.gcap.validador;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.gui.DemonstrativoController;
import classes.Mensagens;

import java.lang.ref.WeakReference;
import java.util.GregorianCalendar;

import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNulo;

public class ValidadorIsencao180DiasDataPrimeiraAlienacao extends ValidadorNaoNulo {
  
  WeakReference<AlienacaoBemImovel> weakAlienacao;

  public ValidadorIsencao180DiasDataPrimeiraAlienacao(AlienacaoBemImovel alienacao) {
    
    super((byte) 3);
    
    weakAlienacao = new WeakReference<AlienacaoBemImovel>(alienacao);
  }

  @Override
  public RetornoValidacao validarImplementado() {
    
    // If the answer is not reinvestment from a first sale, no rule applies and the field is
    // accepted.
    if (weakAlienacao.get().getPerguntas().isValorReaplicadoPrimeiraAlienacao()) {
      
      // An empty date is judged only by the parent's non-null rule.
      if(getInformacao().isVazio()){
        
        return super.validarImplementado();
      }
      
      // Without a valid sale date the interval cannot be measured, so the field is accepted.
      if (weakAlienacao.get().getDataAlienacao().isValido()) {
        
        int diaDI;
        int mesDI;
        int anoDI;
        
        int diaDF;
        int mesDF;
        int anoDF;
        
        try {
          
          // Any non-numeric part throws here and is turned into the invalid-field message by the
          // catch below.
          diaDI = Integer.parseInt(weakAlienacao.get().getPerguntas().getDataPrimeiraAlienacao().getDia());
          mesDI = Integer.parseInt(weakAlienacao.get().getPerguntas().getDataPrimeiraAlienacao().getMes());
          anoDI = Integer.parseInt(weakAlienacao.get().getPerguntas().getDataPrimeiraAlienacao().getAno());

          diaDF = Integer.parseInt(weakAlienacao.get().getDataAlienacao().getDia());
          mesDF = Integer.parseInt(weakAlienacao.get().getDataAlienacao().getMes());
          anoDF = Integer.parseInt(weakAlienacao.get().getDataAlienacao().getAno());
          
          // GregorianCalendar months are zero-based, hence the minus one.
          GregorianCalendar dI = new GregorianCalendar(anoDI, mesDI - 1, diaDI);
          GregorianCalendar dF = new GregorianCalendar(anoDF, mesDF - 1, diaDF);
          
          long difMilisegundos = dF.getTimeInMillis() - dI.getTimeInMillis();
          
          // Integer division by 86,400,000 ms gives whole days. Example: 01/01/2023 to 30/06/2023
          // is 180 days and passes, while 01/07/2023 gives 181 and fails.
          long difDias = difMilisegundos / (1000 * 60 * 60 * 24);

          // A negative difference means the first sale is later than this sale.
          if (difDias > 180 || difDias < 0) {
            
            return new RetornoValidacao(Mensagens.getMensagem("dataPrimeiraAlienacaoFora180Dias"));
          }
        }
        catch (Exception ex) {
          
          return new RetornoValidacao(Mensagens.getMensagem("erroCampoInvalido", new String[] { getInformacao().getNomeCampo() }));
        }
        
        // Without a loaded statement the cross-sale rule cannot be checked, so the field is
        // accepted.
        if (DemonstrativoController.getDemonstrativo() == null) {
          
          return new RetornoValidacao((byte) 0);
        }
        
        // Regras Caso02 demonstrativo anterior
        Data dataMaisAntiga = DemonstrativoController.getDemonstrativo().getBensImoveis().obterData180DiasMaisAntigaPossivel(
            weakAlienacao.get().getBemImovel().getEspecificacao().naoFormatado(), 
            weakAlienacao.get().getDataAlienacao(),
            weakAlienacao.get().getPerguntas().getDataPrimeiraAlienacao());
        
        // A missing earliest date, or any date other than the one entered, is rejected, and the
        // message shows the entered date formatted.
        if (dataMaisAntiga == null
            || !weakAlienacao.get().getPerguntas().getDataPrimeiraAlienacao().igual(dataMaisAntiga)) {
          
          return new RetornoValidacao(Mensagens.getMensagem("erroCaso02Isencao180Dias", new String[] { weakAlienacao.get().getPerguntas().getDataPrimeiraAlienacao().formatado() }));
        }
      }
    }
    return new RetornoValidacao((byte) 0);
  }

}
