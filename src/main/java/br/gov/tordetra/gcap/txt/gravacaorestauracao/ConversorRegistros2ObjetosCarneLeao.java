/*
 * Copies named fields from the first text record of a list into an IdDemonstrativoGCAP, and
 * appends two check digits to ten-character receipt numbers. Each builder reads only element 0 of
 * its list. On a missing record the three builders behave differently: montarIdDeclaracao throws
 * GeracaoTxtException, montarIdentificacao lets the runtime exception escape, and
 * montarIdDeclaracaoNaoPersistido returns null. montarIdentificacaoExercicioAnterior simply
 * delegates to montarIdentificacao.
 */
package br.gov.tordetra.gcap.txt.gravacaorestauracao;

import br.gov.tordetra.gcap.entidades.IdDemonstrativoGCAP;

import java.util.List;
import java.util.logging.Logger;

import serpro.ppgd.formatosexternos.txt.RegistroTxt;
import serpro.ppgd.formatosexternos.txt.excecao.GeracaoTxtException;
import serpro.ppgd.negocio.ConstantesGlobais;
import serpro.ppgd.negocio.util.Validador;

public class ConversorRegistros2ObjetosCarneLeao {

	private final static Logger logger = Logger.getLogger(ConversorRegistros2ObjetosCarneLeao.class.getName());
	
	/*
	 * Método que monta o DV de um número de RECIBO.
	 * */
	public String getNumReciboComDV(String numRecibo){
		
		// Only a number whose trimmed length is exactly 10 gets digits; any other length is
		// returned unchanged, and a null argument throws NullPointerException.
		if(numRecibo.trim().length() == 10){
			
			String dvNumRecibo1 = "" + Validador.calcularModulo11(numRecibo, null, 2); 
			// The second digit is computed over the number with the first digit already appended,
			// so the two steps must stay in this order.
			String dvNumRecibo2 = "" + Validador.calcularModulo11(numRecibo + dvNumRecibo1, null, 2); 
			
			// Appends to the untrimmed value, so surrounding spaces are kept in the result.
			numRecibo = numRecibo + dvNumRecibo1 + dvNumRecibo2; 
		}
		
		return numRecibo;
	}
	
	public void montarIdDeclaracao(List<RegistroTxt> vRegIdentif, IdDemonstrativoGCAP idDeclaracao) throws GeracaoTxtException {
		RegistroTxt objRegTXT = null;		
		try {			
			// Any failure here, an empty list or a null list, is turned into GeracaoTxtException.
			objRegTXT = vRegIdentif.get(0);
		} catch (Exception e) {
			throw new GeracaoTxtException("Registro Identificação não encontrado no arquivo.");
		}
		
		String cpf = objRegTXT.fieldByName(ConstantesRepositorio.NR_CPF).asString();		
		idDeclaracao.getCpf().setConteudo(cpf);
		idDeclaracao.getNome().setConteudo(objRegTXT.fieldByName(ConstantesRepositorio.HEADER_NM_NOME).asString());
		// The exercise comes from the global constant, not from the record.
		idDeclaracao.getExercicio().setConteudo(ConstantesGlobais.EXERCICIO);
	}
	
	public void montarIdentificacaoExercicioAnterior(List<RegistroTxt> vRegistro, IdDemonstrativoGCAP identificacao) throws GeracaoTxtException {
		montarIdentificacao(vRegistro, identificacao);
	}
	
	public void montarIdentificacao(List<RegistroTxt> vRegistro, IdDemonstrativoGCAP identificacao) throws GeracaoTxtException {
		//Válido como recuperação de IDENTIFICAÇÃO de Exercício Anterior e Exercício atual.
		//Sempre 0 (zero), por existir um único registro no texto.
		RegistroTxt objRegTXT = vRegistro.get(0);		
		identificacao.getCpf().setConteudo(objRegTXT.fieldByName(ConstantesRepositorio.NR_CPF).asString());
		identificacao.getNome().setConteudo(objRegTXT.fieldByName(ConstantesRepositorio.HEADER_NM_NOME).asString());
		// Unlike montarIdDeclaracao, the exercise is read from the record itself.
		identificacao.getExercicio().setConteudo(objRegTXT.fieldByName(DocumentoTxtGCAP.ANO_EXERCICIO_IRPF).asString());
		identificacao.getDataInicioPermanencia().setConteudo(objRegTXT.fieldByName(DocumentoTxtGCAP.DT_INICIO).asString());
		identificacao.getDataFimPermanencia().setConteudo(objRegTXT.fieldByName(DocumentoTxtGCAP.DT_FIM).asString());
		// The last-access date is filled from the field named by IDENTIFICACAO_NR_CEP.
		identificacao.getDataUltimoAcesso().setConteudo(objRegTXT.fieldByName(ConstantesRepositorio.IDENTIFICACAO_NR_CEP).asString());
		identificacao.getDddDeclarante().setConteudo(objRegTXT.fieldByName(ConstantesRepositorio.IDENTIFICACAO_NR_DDD_TELEFONE).asString());
		identificacao.getTelefoneDeclarante().setConteudo(objRegTXT.fieldByName(ConstantesRepositorio.IDENTIFICACAO_NR_TELEFONE).asString());
		identificacao.getPaisDeclarante().setConteudo(objRegTXT.fieldByName(DocumentoTxtGCAP.CD_PAIS).asString());
	}
	
	/*
	 * Monta um id de declaração novo a partir do registro de identificação; retorna null em caso de erro.
	 * */
	public IdDemonstrativoGCAP montarIdDeclaracaoNaoPersistido(List<RegistroTxt> vRegistroIdentificacao, boolean anoAnterior) {
		// Any exception, such as an empty list or a missing field, prints its stack trace and
		// yields null, so callers must check for null.
		try {
			RegistroTxt regIdentificacao = vRegistroIdentificacao.get(0);
			IdDemonstrativoGCAP idDeclaracao = new IdDemonstrativoGCAP();
			idDeclaracao.getCpf().setConteudo(regIdentificacao.fieldByName(ConstantesRepositorio.NR_CPF).asString());
			idDeclaracao.getNome().setConteudo(regIdentificacao.fieldByName(ConstantesRepositorio.HEADER_NM_NOME).asString());
			// The exercise is always the global constant, whatever record is read.
			idDeclaracao.getExercicio().setConteudo(ConstantesGlobais.EXERCICIO);
			return idDeclaracao;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
