/*
 * Checks a Valor field against a second Valor under a byte-coded comparison rule. It returns a
 * RetornoValidacao carrying a message when the rule fails, and null when the rule holds or either
 * side is null. The instance method takes the field and the comparison value from the
 * ValidadorComparacao base and passes them, with the stored rule, to the static method, which can
 * also be called directly.
 */
package br.gov.tordetra.gcap.validador;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.Valor;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorComparacao;

public class ValidadorComparacaoValor extends ValidadorComparacao {

  /**
   * The rule code is kept here so the instance method can pass it to the static check; the
   * constructor always replaces the default of 1.
   */
  private byte regraValidacao = 1;
  
  public ValidadorComparacaoValor(byte pSeveridade, byte pRegraValidacao, Object pParValidacao) {
    super(pSeveridade, pRegraValidacao, pParValidacao);
    this.regraValidacao = pRegraValidacao;
  }

  public RetornoValidacao validarImplementado() {
    return validarImplementado((Valor) getInformacao(),(Valor) getParValidacao(),regraValidacao);
  }
  public static RetornoValidacao validarImplementado(Valor pInformacao, Valor pParValidacao, byte pRegraValidacao) {
    if (pInformacao == null || pParValidacao == null) {
      return null;
    }
    String menssagem = null;
    String nomeCampo = pInformacao.getNomeCampo();
    String nomeParValidacao = pParValidacao.getNomeCampo();
    
    // The sign of r decides every case; for example, 5 against 3 gives r > 0, so rule 2 passes and
    // rule -3 fails.
    int r = pInformacao.compareTo(pParValidacao);
    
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
          menssagem = "O \""+nomeCampo+"\" deve ser igual ou maior ao \""+nomeParValidacao+"\"";
        }
        break;
      case 2:
        if (r<=0) {
          menssagem = "O \""+nomeCampo+"\" deve ser posterior à \""+nomeParValidacao+"\"";
        }
        break;
      case -3:
        if (r>0) {
          menssagem = "O \""+nomeCampo+"\" deve ser igual ou menor ao \""+nomeParValidacao+"\"";
        }
        break; 
      case -2:
        if (r>=0) {
          menssagem = "O \""+nomeCampo+"\" não pode ser maior ou igual ao \""+nomeParValidacao+"\"";
        }
        break;
      default:
        // Any code other than the six listed rules raises an exception instead of being treated as
        // a pass.
        throw new IllegalArgumentException("regra de validação inválida: " + pRegraValidacao);
    }
    
    if (menssagem != null) {
      return new RetornoValidacao(menssagem);
    }
    return null;
  }
}
