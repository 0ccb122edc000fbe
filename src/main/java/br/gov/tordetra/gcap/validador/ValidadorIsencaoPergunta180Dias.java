package br.gov.tordetra.gcap.validador;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.gui.DemonstrativoController;
import classes.Mensagens;

import java.lang.ref.WeakReference;

import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

/**
 * Validador da pergunta "o valor do bem foi reaplicado em outro imóvel, até o ultimo dia do prazo de 180 após a data da alienação?"
 *
 */
public class ValidadorIsencaoPergunta180Dias extends ValidadorDefault {

  WeakReference<AlienacaoBemImovel> weakAlienacao;
  
  public ValidadorIsencaoPergunta180Dias(AlienacaoBemImovel alienacao) {
    
    super((byte) 3);
    
    weakAlienacao = new WeakReference<AlienacaoBemImovel>(alienacao);
  }
  
  @Override
  public RetornoValidacao validarImplementado() {
    
    // Without an open statement or a valid sale date no rule applies and the answer is accepted.
    if(DemonstrativoController.getDemonstrativo() != null && weakAlienacao.get().getDataAlienacao().isValido()){
      
      //Calculando data de 5 anos antes ate a data da alienaçao
      Data data5AnosAntesAlienacao = new Data();
      // Example: a sale on 15/03/2020 gives 15/03/2015 as the start of the five-year window.
      int cincoAnosAntes = Integer.parseInt(weakAlienacao.get().getDataAlienacao().getAno()) - 5;
      data5AnosAntesAlienacao.setConteudo(weakAlienacao.get().getDataAlienacao().getDia() + "/" + weakAlienacao.get().getDataAlienacao().getMes()  + "/" + (cincoAnosAntes));
      
      //Ajustando 29 de Fevereiro
      if(data5AnosAntesAlienacao.getMes().equals("02")){
        // Leap years are detected by year modulo 4 only, so years like 2100 count as leap here. A
        // 28 February in a year divisible by 4 becomes 29 February.
        if(data5AnosAntesAlienacao.getDia().equals("28") && (cincoAnosAntes % 4) == 0){
          data5AnosAntesAlienacao.setConteudo("29/02/"+data5AnosAntesAlienacao.getAno());
        } else if(data5AnosAntesAlienacao.getDia().equals("29") && (cincoAnosAntes % 4) != 0){
          data5AnosAntesAlienacao.setConteudo("28/02/"+data5AnosAntesAlienacao.getAno());
        } 
      } 
      
      boolean existeAlienacaoIsencao180DiasMenos5Anos = DemonstrativoController.getDemonstrativo().getBensImoveis().existeAlienacaoEntreDatasComIsencao180Dias(
          data5AnosAntesAlienacao, 
          weakAlienacao.get().getDataAlienacao(),
          weakAlienacao.get().getBemImovel().getEspecificacao().naoFormatado());
      
      // Rejected when reinvestment is claimed as not tied to a first sale, yet the exemption was
      // already used in the previous five years or this sale is newer than the recorded first
      // exempt sale.
      if(weakAlienacao.get().getPerguntas().isValorReaplicado() && !weakAlienacao.get().getPerguntas().isValorReaplicadoPrimeiraAlienacao() && (
              
              //Existe isençao 180 dias para alienaçao de 5 anos antes
            existeAlienacaoIsencao180DiasMenos5Anos || ( 
                
                //Desde que foi vendido o primeiro imovel isentou Lei 180 dias (Maximo de uma a cada 5 anos)  
                !DemonstrativoController.getDemonstrativo().getBensImoveis().getDataPrimeiraAlienacao180DiasPergunta2().isVazio() &&
                
                weakAlienacao.get().getDataAlienacao().maisNova(DemonstrativoController.getDemonstrativo().getBensImoveis().getDataPrimeiraAlienacao180DiasPergunta2()))))
            
      {
        return new RetornoValidacao(Mensagens.getMensagem("erroCaso01Isencao180Dias"));
      }
    }
    
    return new RetornoValidacao((byte) 0);
  }

}
