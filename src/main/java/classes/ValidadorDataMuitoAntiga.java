/*
 * Parses the field's formatted text as dd/MM/yyyy and reports it when the year falls more than 200
 * years before AnoExercicio.getAnoAtual(), or when the text cannot be parsed.
 */
package classes;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

/**
 * 
 * O ValidadorDataMuitoAntiga verifica se o ano de uma Data é anterior a 200 anos antes do ano base.
 */
public class ValidadorDataMuitoAntiga extends ValidadorDefault {
    public ValidadorDataMuitoAntiga(byte severidade) {
        super(severidade);
    }

    public RetornoValidacao validarImplementado(){
        // The default message is set to erroCampoInvalido, although both results built below carry
        // their own text.
        setMensagemValidacao(Mensagens.getMensagem("erroCampoInvalido", new String[] {getInformacao().getNomeCampo()}));
        
        RetornoValidacao resultado = null;
        
        String dataString = getInformacao().formatado();
        
        try{
        	SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        	
        	// Strict parsing makes impossible dates such as 31/02 throw ParseException instead of
        	// rolling over; an empty string throws as well.
        	sdf.setLenient(false);
        	Date d = sdf.parse(dataString);
        	
        	Calendar cal = Calendar.getInstance();
        	cal.setTime(d);
        	
        	// With base year 2024 any year before 1824 is flagged.
        	if (cal.get(Calendar.YEAR) < (AnoExercicio.getAnoAtual() - 200)){
        		// The message quotes the field name and the limit year.
        		resultado = new RetornoValidacao("\"" + getInformacao().getNomeCampo() + "\" anterior a " + (AnoExercicio.getAnoAtual() - 200), (byte) 3);
        	}
        }
        catch(ParseException e){
    		resultado = new RetornoValidacao("Data inv\u00e1lida", (byte) 3);
    	}
        
        if (resultado != null){
            // The validator's severity is updated to match the returned result; when there is no
            // result it is left unchanged and null is returned.
            setSeveridade(resultado.getSeveridade());
        }
        
        return resultado;
    }
}
