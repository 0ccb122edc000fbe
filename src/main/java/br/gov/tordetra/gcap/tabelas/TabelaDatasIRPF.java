package br.gov.tordetra.gcap.tabelas;

import br.gov.tordetra.gcap.exception.AplicacaoException;
import br.gov.tordetra.gcap.util.DataUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import serpro.ppgd.negocio.ElementoTabela;
import serpro.ppgd.negocio.util.FabricaTratamentoErro;
import serpro.ppgd.repositorio.RepositorioException;
import serpro.ppgd.repositorio.repositorioXML.RepositorioTabelasBasicasXML;

/**
 * Classe para guardar as datas vencimento Ir. 
 * Essas datas são guardadas em um documento XML
 */
public class TabelaDatasIRPF {

	/**
	 * Filled lazily by getDatas; keys are the first column of each table row, values the second,
	 * both as read from the XML.
	 */
	private static Map<String, String> datas = new HashMap<String, String>();
	private static RepositorioTabelasBasicasXML repositorioTabelasBasicas = new RepositorioTabelasBasicasXML(); 

	public static final String NOME_ARQUIVO_DATAS_IRPF = "resources/datasPrazoIrpf.xml";
	
	
	//======================================================================== Static Methods ========================================================================//
	/**
	 * Retorna um Map<Exercicio, DataPrazo>. Cada Elemento desse Map e retornado como uma String.
	 */
	public static Map<String,String> getDatas(){
		// An empty map triggers a reload on every call, so a failed or empty load is retried the
		// next time instead of being cached.
		if (datas.isEmpty())
			carregarDatas();
		
		return datas;
	}
	
	
	public static String obterVencimentoExercicio(String exercicio) throws AplicacaoException{
		// Keys carry the "irpf" prefix, so exercise "2023" is looked up as "irpf2023"; an unknown
		// exercise passes null to the date converter.
		return DataUtil.converterFormatoDatayyyyMMddParaddMMyyyy(TabelaDatasIRPF.getDatas().get("irpf" + exercicio), true);
	}
	
	
	public static void carregarDatas() {
		List<ElementoTabela> colecaoDatas = new  ArrayList<ElementoTabela>();
		try {
			repositorioTabelasBasicas.recuperarObjetosTabela(NOME_ARQUIVO_DATAS_IRPF, colecaoDatas, true);
			// Cleared only after the repository call returns, so a failed read leaves the previous
			// dates in place.
			datas.clear();
			for (ElementoTabela et : colecaoDatas) {
				datas.put(et.getConteudo(0), et.getConteudo(1));
			}
		} catch (RepositorioException e) {
			// Errors are handed to the systemic error handler and not rethrown, so callers see the
			// old or empty map.
			FabricaTratamentoErro.getTrataErroSistemico().trataErroSistemico(e);
		}
	}
	
	
	
	/*
	 * Retorna o valor do hash usado para verificacao de integridade
	 */
	public static String getHash() {
		return 	repositorioTabelasBasicas.getCRC(NOME_ARQUIVO_DATAS_IRPF);
	}
	
	/*
	 * Retorna a vigencia da tabela
	 */
	public static String getVersao() {
		return 	repositorioTabelasBasicas.getVigencia(NOME_ARQUIVO_DATAS_IRPF);
	}
}
