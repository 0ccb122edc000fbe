package br.gov.tordetra.gcap.validador;

import br.gov.tordetra.gcap.util.DataUtil;
import classes.Mensagens;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

/**
 * Implementação de validador responsável por verificar os campos do tipo data
 * da aplicação do PGDGCAP.
 */
public class ValidadorData extends ValidadorDefault {

	public ValidadorData(byte pSeveridade) {
		super(pSeveridade);
	}
	
	/**
	 * Validação do campo em questão.
	 * 
	 * @return RetornoValidacao se a data é inválida ou anterior ao ano de exercício - 200; null caso contrário
	 */
	public RetornoValidacao validarImplementado() {

		//msg de erro padrão
		setMensagemValidacao(Mensagens.getMensagem("erroCampoInvalido", new String[]{getInformacao().getNomeCampo()}));
		RetornoValidacao lRetorno = null;
		// The field is validated through its formatted text, so the pattern below must match that
		// format.
		String lDataStr = getInformacao().formatado();
		try {
            SimpleDateFormat lFormat = new SimpleDateFormat("dd/MM/yyyy");
            // Non-lenient parsing rejects dates such as 31/02 instead of rolling them into the
            // next month.
            lFormat.setLenient(false); // datas inválidas não deverão ser utilizadas
            //parse para descobrir se a data é válida
            Date lData = lFormat.parse(lDataStr);
            
            // Uses the default time zone; only the year is read, so the time of day does not
            // matter.
            Calendar lCal = Calendar.getInstance();
            lCal.setTime(lData);
            
            //data não deve ser anterior a duzentos anos antes do ano de exercício
            if (lCal.get(Calendar.YEAR) < DataUtil.obterAnoExercicio() - 200) {
            	
                // For example, with exercise year 2000 any year before 1800 is rejected.
                lRetorno = new RetornoValidacao(new StringBuilder().append("\"").append(getInformacao().getNomeCampo())
                        .append("\" anterior a ").append(DataUtil.obterAnoExercicio() - 200)
                        .toString(), (byte) 3);
            }

        } catch (ParseException e) {
            // Unparseable text, including an empty field, ends up here.
            lRetorno = new RetornoValidacao("Data inválida", (byte) 3);

        }
		if (lRetorno != null) {
			// Both error paths use severity 3, so this raises the validator's own severity to
			// match the returned error.
			setSeveridade(lRetorno.getSeveridade());
		}
		return lRetorno;
	}
}
