/*
 * Keeps the IRPF deadline table from the resources/datasPrazoIrpf.xml resource in a static map,
 * using each row's first column as the key and its second column as the value. getDatas fills the
 * map lazily on first use, and obterVencimentoExercicio looks up "irpf" plus the exercise and
 * converts the stored yyyyMMdd date to ddMMyyyy.
 */
package br.gov.tordetra.gcap.tabelas;

import br.gov.tordetra.gcap.exception.AplicacaoException;
import br.gov.tordetra.gcap.util.DataUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import serpro.ppgd.negocio.ElementoTabela;
import serpro.ppgd.negocio.util.FabricaTratamentoErro;
import serpro.ppgd.repositorio.RepositorioException;

public class TabelaDatasIRPF {
	
	private static Map<String,String> datas = new HashMap<String,String>();
	private static CadastroTabelasGCAP.RepositorioTabelasBasicasIRPF repositorioTabelasBasicas = new CadastroTabelasGCAP.RepositorioTabelasBasicasIRPF();

	public final static String NOME_ARQUIVO_DATAS_IRPF = "resources/datasPrazoIrpf.xml";
	
	
	public static Map<String,String> getDatas() {
		// An empty map also results from a failed or empty read, so every later call tries loading
		// again.
		if(datas.isEmpty()) {
			carregarDatas();
		}
		
		return datas;
	}
	
	public static String obterVencimentoExercicio(String exercicio) throws AplicacaoException {
		return DataUtil.converterFormatoDatayyyyMMddParaddMMyyyy(getDatas().get("irpf" + exercicio), true);
	}
	
	public static void carregarDatas() {
		ArrayList<ElementoTabela> colecaoDatas = new ArrayList<ElementoTabela>();
					
		try {
			repositorioTabelasBasicas.recuperarObjetosTabela(NOME_ARQUIVO_DATAS_IRPF, colecaoDatas, true);
			// Clearing only after a successful read means a failed read keeps the earlier entries.
			datas.clear();
			for(ElementoTabela et: colecaoDatas) {
				// If two rows share a key, the later row overwrites the earlier one.
				datas.put(et.getConteudo(0), et.getConteudo(1));
			}
		} catch (RepositorioException e) {
			FabricaTratamentoErro.getTrataErroSistemico().trataErroSistemico(e);
		}	
	}	
	
	public static String getHash() {
		return repositorioTabelasBasicas.getCRC(NOME_ARQUIVO_DATAS_IRPF); 
	}
	
	public static String getVersao() {
		return repositorioTabelasBasicas.getVigencia(NOME_ARQUIVO_DATAS_IRPF); 
	}
}
