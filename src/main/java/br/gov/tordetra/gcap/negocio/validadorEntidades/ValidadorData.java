package br.gov.tordetra.gcap.negocio.validadorEntidades;

import br.gov.tordetra.gcap.util.DataUtil;
import classes.Mensagens;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

/**
 * Validador de Data
 * 
 */
public class ValidadorData extends ValidadorDefault {

	/**
	 * Construtor
	 * 
	 * @param severidade
	 */
	public ValidadorData(byte severidade) {
		super(severidade);
	}

	/**
	 * Verifica se a data é válida e não é anterior a 200 anos do exercício
	 */
	public RetornoValidacao validarImplementado() {

		String lDataStr = null;
		Date lData = null;
		Calendar lCal = null;

		// Formata a mensagem de erro
		setMensagemValidacao(Mensagens.getMensagem("erroCampoInvalido", new String[] { getInformacao().getNomeCampo() }));

		// Cria o retorno
		RetornoValidacao lRetorno = null;

		// Obtém valor do campo
		lDataStr = getInformacao().getConteudoFormatado();

		// Non-lenient parsing rejects impossible dates such as 31/02 instead of rolling them over.
		try {
			// Valida no padrão dd/MM/yyyy
			SimpleDateFormat lFormat = new SimpleDateFormat("dd/MM/yyyy");
			lFormat.setLenient(false);
			// An empty or badly formatted text throws ParseException and yields "Data inválida".
			lData = lFormat.parse(lDataStr);

			// Obtém o calendário
			lCal = Calendar.getInstance();
			lCal.setTime(lData);

			// Se for menor que ano exercicio - 200, erro
			if (lCal.get(Calendar.YEAR) < DataUtil.obterAnoExercicio().intValue() - 200) {
				lRetorno = new RetornoValidacao("\"" + getInformacao().getNomeCampo() + "\" anterior a " + (DataUtil.obterAnoExercicio().intValue() - 200), (byte) 3);
			}
		} catch (ParseException e) {
			// Formato da data é inválido
			lRetorno = new RetornoValidacao("Data inválida", (byte) 3);
		}
		// Ajusta a severidade conforme o retorno
		if (lRetorno != null) {
			// The validator's own severity is overwritten by the result's, so it stays changed for
			// later runs.
			this.setSeveridade(lRetorno.getSeveridade());
		}
		return lRetorno;
	}

}
