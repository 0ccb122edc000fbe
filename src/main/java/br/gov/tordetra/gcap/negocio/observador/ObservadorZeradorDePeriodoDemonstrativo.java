package br.gov.tordetra.gcap.negocio.observador;

import br.gov.tordetra.gcap.util.DataUtil;

import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.Observador;

/**
 * Observador responsável pelos campos Data de Início de Permanência
 * e Data de Fim de Permanência: quando o Tipo de Renda for "105" preenche a data início com 01/01 do ano corrente
 * e a data fim com 31/12 do ano corrente; nos demais casos, ou se nenhum tipo de renda for escolhido, deixa em branco
 * 
 *
 */
public class ObservadorZeradorDePeriodoDemonstrativo extends Observador {

	private Data dataInicio;
	
	private Data dataFim;
	
	public ObservadorZeradorDePeriodoDemonstrativo(Data dataInicioPermanencia,  Data dataFimPermanencia) {
		this.dataInicio = dataInicioPermanencia;
		this.dataFim = dataFimPermanencia;
	}

	@Override
	public void notifica(Object obs, String nomeProp, Object vAnt, Object vNovo) {
		
		// A null new value, meaning no income type was chosen, blanks both dates just like any
		// type other than "105".
		if(vNovo == null){
			this.dataInicio.clear();
			this.dataFim.clear();
		} else {
			
			// The second test can never change the result, since a value equal to "105" is never
			// equal to "-1". The comparison uses equals on the raw new value, so only a String
			// "105" matches.
			if(vNovo.equals("105") && !vNovo.equals("-1")) {
				this.dataInicio.setConteudo(DataUtil.getPrimeiroDiaDoAno());
				this.dataFim.setConteudo(DataUtil.getUltimoDiaDoAno());
			} else {
				this.dataInicio.clear();
				this.dataFim.clear();
			}
		}
	}

}
