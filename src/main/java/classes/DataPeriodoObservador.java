/*
 * Fills or clears a pair of period dates when the observed Informacao reports a change to its own
 * field. The two Data objects are supplied by the caller and changed in place.
 */
package classes;

import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.Observador;

public final class DataPeriodoObservador extends Observador 
{
	private Data inicioPeriodo;
	private Data fimPeriodo;

	public DataPeriodoObservador(Data _inicioPeriodo, Data _fimPeriodo) 
	{
		this.inicioPeriodo = _inicioPeriodo;
		this.fimPeriodo = _fimPeriodo;
	}

	public final void notifica(Object origem, String acao, Object conteudo, Object conteudoAntigo) 
	{
		Informacao i = ((Informacao) origem);
		
		if (i.getNomeCampo().equals(acao))
		{
			if (conteudoAntigo == null)
			{
				this.inicioPeriodo.clear();
				this.fimPeriodo.clear();
				return;
			}
			
			// Only a previous value of "105" sets the period to the exercise start and end from
			// Pendencias; a null or any other previous value clears both dates.
			if (conteudoAntigo.equals("105") && !conteudoAntigo.equals("-1"))
			{
				this.inicioPeriodo.setConteudo(Pendencias.getInicioExercicio());
				this.fimPeriodo.setConteudo(Pendencias.getFimExercicio());
			}
			else
			{
				this.inicioPeriodo.clear();
				this.fimPeriodo.clear();
			}
			
		}
		
	}
	
}
