/*
 * Parses the field's formatted text as a strict dd/MM/yyyy date. It rejects text that does not
 * parse, and years more than 200 before AnoExercicio.getAnoAtual(), each with severity 3. On a
 * rejection the validator's own severity is set to match; a valid date returns null.
 */
package br.gov.tordetra.gcap.validador;

import classes.AnoExercicio;
import classes.Mensagens;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;


public class ValidadorData extends ValidadorDefault {
  public ValidadorData(byte pSeveridade) {
    super(pSeveridade);
  }
  public RetornoValidacao validarImplementado() {
    // The default message is set before parsing, so it is present whichever way the check ends.
    setMensagemValidacao(Mensagens.getMensagem("erroCampoInvalido", new String[]{getInformacao().getNomeCampo()}));
    RetornoValidacao lRetorno = null;
    String lDataStr = getInformacao().formatado();

    try {
    	SimpleDateFormat lFormat = new SimpleDateFormat("dd/MM/yyyy");
    	// Non-lenient parsing makes an impossible day such as 31/02 fail instead of rolling over
    	// into the next month.
    	lFormat.setLenient(false);
    	Date lData = lFormat.parse(lDataStr);
    	Calendar lCal = Calendar.getInstance();
    	lCal.setTime(lData);

    	// If the current year is N, any year below N - 200 fails, while N - 200 itself passes.
    	if (lCal.get(Calendar.YEAR) < AnoExercicio.getAnoAtual() - 200) {
    		lRetorno = new RetornoValidacao("\"" + getInformacao().getNomeCampo() + "\" anterior a " + (AnoExercicio.getAnoAtual() - 200), (byte) 3);
    	}
    } catch (ParseException e) {
    	lRetorno = new RetornoValidacao("Data inv\u00e1lida",(byte) 3);
    }

    if (lRetorno != null) {
    	// Copies the failing severity into the validator so callers reading it see the same level.
    	setSeveridade(lRetorno.getSeveridade());
    }
    return lRetorno;
  }

}
