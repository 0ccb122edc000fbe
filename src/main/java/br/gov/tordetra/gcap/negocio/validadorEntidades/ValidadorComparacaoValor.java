package br.gov.tordetra.gcap.negocio.validadorEntidades;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.Valor;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorComparacao;

/**
 * Valida o conteúdo de dois Valor, de acordo com uma determinada regra.<BR>
 * Se for especificada uma regra inválida, gera uma IllegalArgumentException.
 */
public class ValidadorComparacaoValor extends ValidadorComparacao {
    /**
     * Holds the rule code passed to the constructor; the switch below accepts only -3, -2, 0, 1, 2
     * and 3.
     */
    private byte regraValidacao = 1;

	public ValidadorComparacaoValor(byte severidade, byte regra, Object parValidacao) {
		super(severidade, regra, parValidacao);
		this.regraValidacao = regra;
	}

	/**
	 * Implementa a validação comparando a informação com o valor de validação,
	 * segundo a regra configurada.
	 */
    @Override
	public RetornoValidacao validarImplementado() {
	    // Both the checked information and the validation parameter must be Valor instances,
	    // otherwise the casts throw ClassCastException.
	    return validarImplementado((Valor)getInformacao(), (Valor)getParValidacao(), this.regraValidacao);
	}

	
	/**
	 * Compara os dois valores segundo a regra informada; retorna null se a regra
	 * for atendida ou se algum dos valores for nulo.
	 */
   public static RetornoValidacao validarImplementado(Valor pInformacao, Valor pParValidacao, byte pRegraValidacao) {
	    Long lValor1 = pInformacao.getConteudo();
	    Long lValor2 = pParValidacao.getConteudo();
	    
        // An empty value on either side is treated as passing, so emptiness must be checked by a
        // separate validator.
        if ((lValor1 == null) || (lValor2 == null))
            return null;
        
        String msg = null;
        
        String nomeCampo = pInformacao.getNomeCampo();
        String nomeParValidacao = pParValidacao.getNomeCampo();
        
        // r is negative, zero or positive as the first value is below, equal to or above the
        // second; e.g. 5 against 7 gives a negative r, failing rule 2 and passing rule -2.
        int r = lValor1.compareTo(lValor2);
        switch (pRegraValidacao) {
            case 1 : // diferente
                if (r == 0) {
                    msg =  "\"" + nomeCampo + "\" é igual de " + "\"" + nomeParValidacao + "\"";
                }
                break;

            case 0 : // igual
                if (r != 0) {
                    msg = "\"" + nomeCampo + "\" é diferente de " + "\"" + nomeParValidacao + "\"";
                }
                break;
            		
            case 2 : // maior
                if (r <= 0) {
                    msg =  "\"" + nomeCampo + "\" deve ser maior que " + "\"" + nomeParValidacao + "\"" ;
                }
                break;

            case 3 : // maior ou igual
                if (r < 0) {
                    msg =  "\"" + nomeCampo + "\" deve ser maior ou igual que " + "\"" + nomeParValidacao + "\"" ;
                }
                break;
            
            case -2 : // menor
                if (r >= 0) {
                    msg =  "\"" + nomeCampo + "\" deve ser menor que " + "\"" + nomeParValidacao + "\"" ;
                }
                break;
                
            case -3 : // menor ou igual
                if (r > 0) {
                    msg =  "\"" + nomeCampo + "\" deve ser menor ou igual que " + "\"" + nomeParValidacao + "\"" ;
                }
                break;
                
            // The rule is only checked once both values are filled, so an invalid rule goes
            // unnoticed while either value is empty.
            default :
                throw new IllegalArgumentException( "regra de validação inválida: "+pRegraValidacao);
        } // switch
        
        if (msg != null)
            return new RetornoValidacao(msg);
        else
            return null;	    
       
	    
	}

}
