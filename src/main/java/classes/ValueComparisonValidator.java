/*
 * Compares a Valor field with the Valor given as validation parameter. It uses the same rule codes
 * and flow as ValidadorIntervaloData, but Valor.compareTo decides the order. The superclass
 * receives severity 3 whatever severidade is passed, and the rule is also kept here for the
 * switch. A missing side or a satisfied rule yields null; a broken rule yields a RetornoValidacao
 * naming both fields.
 */
package classes;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.Valor;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorComparacao;

public final class ValueComparisonValidator extends ValidadorComparacao {
    private byte rule = 1;

    public ValueComparisonValidator(byte severidade, byte regraIgual, Object objectvalido){
        super((byte)3, regraIgual, objectvalido);

        // This local copy of the rule is what validarImplementado switches on.
        this.rule = regraIgual;
    }

    /**
     * Compara a informação com o parâmetro de validação segundo a regra
     * configurada.
     * 
     * @return  (@code RetornoValidacao) - Objeto com a mensagem de erro, ou
     * null quando a comparação é válida.
     * 
     */
    @Override
    public final RetornoValidacao validarImplementado() {
        Valor info = (Valor) getInformacao();
        Valor parVal = (Valor) getParValidacao();
        String erroMsg = null;
        byte rule = this.rule;
        String infoName;
        String parValName;
        int compareTo;

        // nulls dão OK tb
        if (info == null || parVal == null) {
            return null;
        }

        infoName = info.getNomeCampo();
        parValName = parVal.getNomeCampo();
        // A negative, zero or positive result means the field's value is less than, equal to or
        // greater than the parameter's value.
        compareTo = info.compareTo(parVal);

        // The codes are: 0 requires equal values, 1 different, 2 greater, 3 greater or equal, -2
        // less, -3 less or equal. For example, rule 3 with info 5 and parameter 7 gives a negative
        // compareTo and an error.
        switch (rule) {
            case 0:
                if (compareTo != 0) {
                    erroMsg = "\"" + infoName + "\" é diferente de " + "\"" + parValName + "\"";
                }
                break;

            case 1:
                if (compareTo == 0) {
                    erroMsg = "\"" + infoName + "\" é igual de " + "\"" + parValName + "\"";
                }
                break;

            case -2:
                if (compareTo >= 0) {
                    erroMsg = "O \"" + infoName
                            + "\" não pode ser maior ou igual ao \"" + parValName + "\"";
                }
                break;

            case -3:
                if (compareTo > 0) {
                    erroMsg = "O \"" + infoName + "\" deve ser igual ou menor ao \"" + parValName + "\"";
                }
                break;

            case 2:
                if (compareTo <= 0) {
                    erroMsg = "O \"" + infoName + "\" deve ser posterior à \"" + parValName + "\"";
                }
                break;

            case 3:
                if (compareTo < 0) {
                    erroMsg = "O \"" + infoName + "\" deve ser igual ou maior ao \"" + parValName + "\"";
                }
                break;

            // Codes outside the six handled values throw rather than pass.
            default:
                throw new IllegalArgumentException("regra de validação inválida: " + rule);
        }

        // A null result signals a passed check to the caller, both here and in the null-input
        // branch.
        if (erroMsg != null) {
            return new RetornoValidacao(erroMsg);
        } else {
            return null;
        }
    }
}
