/*
 * Compares two Data fields as java.util.Date values under the same byte-coded rules used for
 * Valor, with message wording for earlier and later dates. The instance method reads the field and
 * the comparison value from the ValidadorComparacao base and delegates to the static method. The
 * static method returns a message result when the rule fails and null when it holds.
 */
package br.gov.tordetra.gcap.validador;

import java.util.Date;

import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorComparacao;

public class ValidadorComparacaoData extends ValidadorComparacao {
  /**
   * Holds the rule passed to the constructor for use by the instance method; the default of 1 is
   * always overwritten.
   */
  private byte regraValidacao = 1;
  
  public ValidadorComparacaoData(byte pSeveridade, byte pRegraValidacao, Object pParValidacao) {
    super(pSeveridade, pRegraValidacao, pParValidacao);
    this.regraValidacao = pRegraValidacao;
  }

  public RetornoValidacao validarImplementado() {
    return validarImplementado((Data) getInformacao(),(Data) getParValidacao(),regraValidacao);
  }

  public static RetornoValidacao validarImplementado(Data pInformacao, Data pParValidacao, byte pRegraValidacao) {
    // Both Data arguments must be non-null objects, because asDate() is called on each before any
    // check; only the converted Date values are tested for null.
    Date lData1 = pInformacao.asDate();
    Date lData2 = pParValidacao.asDate();

    // If either date cannot be produced as a Date, the comparison is skipped and no result is
    // given.
    if (lData1 == null || lData2 == null) {
      return null;
    }
    String menssagem = null;
    String nomeCampo = pInformacao.getNomeCampo();
    String nomeParValidacao = pParValidacao.getNomeCampo();
    
    // Date.compareTo orders by instant, so the 10th of a month against the 5th of the same month
    // gives r > 0: rule 2 passes and rule -2 fails.
    int r = lData1.compareTo(lData2);
    
    // regras: 0 igual, 1 diferente, 3 maior ou igual, 2 maior, -3 menor ou igual, -2 menor
    switch (pRegraValidacao) {
      case 0:
        if (r!=0) {
          menssagem = "\""+nomeCampo+"\" é diferente de \""+nomeParValidacao+"\"";
        }
        break;
      case 1:
        if (r==0) {
          menssagem = "\""+nomeCampo+"\" é igual de \""+nomeParValidacao+"\"";
        }
        break;            
      case 3:
        if (r<0) {
          menssagem = "A \""+nomeCampo+"\" deve ser igual ou posterior à \""+nomeParValidacao+"\"";
        }
        break;
      case 2:
        if (r<=0) {
          menssagem = "A \""+nomeCampo+"\" deve ser posterior à \""+nomeParValidacao+"\"";
        }
        break;
      case -3:
        if (r>0) {
          menssagem = "A \""+nomeCampo+"\" deve ser igual ou anterior à \""+nomeParValidacao+"\"";
        }
        break; 
      case -2:
        if (r>=0) {
          menssagem = "A \""+nomeCampo+"\" deve ser anterior à \""+nomeParValidacao+"\"";
        }
        break;
      default:
        // Rule codes outside the six handled cases throw instead of passing silently.
        throw new IllegalArgumentException("regra de validação inválida: " + pRegraValidacao);
    }
    
    if (menssagem != null) {
      return new RetornoValidacao(menssagem);
    }
    return null;
  }


}
