/*
 * Checks a Data field against a comparison Data by comparing their Date values under a rule code
 * stored in this class. The superclass receives severity 3 whatever severidade is passed.
 * validarImplementado returns null when either date is absent or the rule holds. Otherwise it
 * returns a RetornoValidacao with a Portuguese message naming both fields.
 */
package classes;

import java.util.Date;

import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorComparacao;

public final class ValidadorIntervaloData extends ValidadorComparacao {
    private byte rule = 1;

    public ValidadorIntervaloData(byte severidade, byte regraIgual, Object informacaoPraValidar){
        super((byte)3, regraIgual, informacaoPraValidar);

        // The rule is kept here as well, because validarImplementado switches on this copy.
        this.rule = regraIgual;
    }

    @Override
    public final RetornoValidacao validarImplementado(){
        Data info = (Data) getInformacao();
        Data parVal = (Data) getParValidacao();
        byte rule = this.rule;

        Date infoTempo = info.asDate();
        Date pvTempo = parVal.asDate();

        // A Data without a Date value counts as valid, so an empty date never fails this check.
        if (infoTempo == null || pvTempo == null){
            return null;
        }

        String erroMsg = null;
        String infoName = info.getNomeCampo();
        String parValName = parVal.getNomeCampo();
        // compareTo is negative, zero or positive as the field's date is before, equal to or after
        // the comparison date.
        int compareTo = infoTempo.compareTo(pvTempo);

        // The codes are: 0 requires equal dates, 1 different, 2 after, 3 after or equal, -2
        // before, -3 before or equal. For example, rule -2 with two equal dates gives compareTo 0
        // and so an error.
        switch (rule){
            case 1:
                if (compareTo == 0){
                    erroMsg = "\"" + infoName + "\" é igual de " + "\"" + parValName + "\"";
                }

                break;
            case -2:
                if (compareTo >= 0){
                    erroMsg = "A \"" + infoName + "\" deve ser anterior à \"" + parValName + "\"";
                }

                break;
            case -3:
                if (compareTo > 0){
                    erroMsg = "A \"" + infoName + "\" deve ser igual ou anterior à \"" + parValName + "\"";
                }

                break;
            case 0:
                if (compareTo != 0){
                    erroMsg = "\"" + infoName + "\" é diferente de " + "\"" + parValName + "\"";
                }

                break;
            case 2:
                if (compareTo <= 0){
                    erroMsg = "A \"" + infoName + "\" deve ser posterior à \"" + parValName + "\"";
                }

                break;
            case 3:
                if (compareTo < 0){
                    erroMsg = "A \"" + infoName + "\" deve ser igual ou posterior à \"" + parValName + "\"";
                }

                break;
            // Any other code throws instead of returning a result.
            default:
                throw new IllegalArgumentException("regra de validação inválida: " + rule);
        }

        if (erroMsg != null){
            return new RetornoValidacao(erroMsg);
        } else {
            return null;
        }
    }
}
