package classes;

import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.Observador;

/**
 * Observador que atualiza o conteúdo de duas informações de data de acordo com o valor recebido na notificação:<br>
 * - Se o valor for null, as datas são limpas;<br>
 * - Se for o código "105", as datas recebem o início e o fim do exercício;<br>
 * - Nos demais casos, as datas são limpas.<br>
 * 
 */
public final class DatasCampoObserver extends Observador {

	private Data dataInicial;
	private Data dataFinal;

	public DatasCampoObserver(final Data pDataInicial, final Data pDataFinal) {
		super();
		dataInicial = pDataInicial;
		dataFinal = pDataFinal;
	}

	/**
	 * Método acionado quando acontece a notificação de inserção, remoção ou mudança no conteúdo do objeto monitorado pelo <code>Observador</code>.
	 * Só reage quando o evento tem o nome do campo de origem.
	 * 
	 * @param origem
	 *            Informação que originou a notificação.
	 * 
	 * @param evento
	 *            String identificadora do evento de notificação.
	 * 
	 * @param informacao
	 *            Objeto cujo conteúdo ocasionou a notificação.
	 * 
	 * @param parametro
	 *            Valor usado para decidir o conteúdo das datas.
	 * 
	 */
	public final void notifica(final Object origem, final String evento, final Object informacao, final Object parametro) {
		// Reacts only when the event name equals the origin field's name; the origin must be an
		// Informacao.
		if (((Informacao) origem).getNomeCampo().equals(evento)) {
			if (parametro == null) {
				dataInicial.clear();
				dataFinal.clear();
			} else if (!(parametro.equals("105")) || parametro.equals("-1")) {
				dataInicial.clear();
				dataFinal.clear();
			} else {
				// The exercise start and end dates come from Pendencias.
				dataInicial.setConteudo(Pendencias.getInicioExercicio());
				dataFinal.setConteudo(Pendencias.getFimExercicio());
			}
		}
	}
}
