package br.gov.tordetra.gcap.txt.gravacaorestauracao;

import br.gov.tordetra.gcap.entidades.IdDemonstrativoGCAP;

import java.util.List;
import java.util.logging.Logger;

import serpro.ppgd.formatosexternos.txt.RegistroTxt;
import serpro.ppgd.formatosexternos.txt.excecao.GeracaoTxtException;
import serpro.ppgd.negocio.ConstantesGlobais;
import serpro.ppgd.negocio.util.Validador;

/**
 * Construtor de objetos a partir de registros do arquivo txt.
 */
public class ConversorRegistros2ObjetosCarneLeao {

	private final static Logger logger = Logger.getLogger(ConversorRegistros2ObjetosCarneLeao.class.getName());

	/* **********************************************************************************/
	/* MÉTODOS RELACIONADOS A MONTAGEM DE OBJETOS PERSISTENTES.                         */
	/* **********************************************************************************/

	/**
	 * Gera o número com DV da identificação do comprovante.
	 * @param numRecibo número do recibo sem DV
	 * @return número acrescido dos dois DVs, se tiver 10 dígitos; senão, o próprio número
	 */
	public String getNumReciboComDV(String numRecibo) {
		// Only a 10-digit number gets check digits; any other length is returned unchanged.
		if(numRecibo.trim().length() == 10) {
			//calcula DV recibo
			String dvNumRecibo1 = "" + Validador.calcularModulo11(numRecibo, null, 2);
			// The second digit is computed over the number plus the first digit, so the order of
			// the two steps matters.
			String dvNumRecibo2 = "" + Validador.calcularModulo11(numRecibo+dvNumRecibo1, null, 2);
	
			return numRecibo + dvNumRecibo1 + dvNumRecibo2;
		} else {
			return numRecibo;
		}
	}
	/**
	 * Preenche a identificação a partir do registro de identificação do arquivo txt.
	 * @param vRegIdentif
	 * @param idDeclaracao
	 * @throws GeracaoTxtException
	 */
	public void montarIdDeclaracao( List<RegistroTxt> vRegIdentif, IdDemonstrativoGCAP idDeclaracao ) throws GeracaoTxtException {

		RegistroTxt objRegTXT = null;
		try {
			// An empty list makes get(0) throw; that is turned into a GeracaoTxtException with a
			// readable message.
			objRegTXT = (RegistroTxt)vRegIdentif.get(0);
		} catch (Exception e) {
			throw new GeracaoTxtException( "Registro Identificação não encontrado no arquivo." );
		}

		String cpf = objRegTXT.fieldByName("NR_CPF").asString(); //cpf 
		idDeclaracao.getCpf().setConteudo(cpf);
		idDeclaracao.getNome().setConteudo( objRegTXT.fieldByName("NM_NOME").asString() );
		// The exercise is not read from the record; it always takes the current global exercise.
		idDeclaracao.getExercicio().setConteudo(ConstantesGlobais.EXERCICIO); //valor default
	}

	public void montarIdentificacaoExercicioAnterior(List<RegistroTxt> vRegistro, IdDemonstrativoGCAP identificacao) throws GeracaoTxtException {
		montarIdentificacao(vRegistro,identificacao);
	}
	
	public void montarIdentificacao(List<RegistroTxt> vRegistro, IdDemonstrativoGCAP identificacao) throws GeracaoTxtException {
		RegistroTxt objRegTXT;

		// Unlike montarIdDeclaracao, an empty list throws IndexOutOfBoundsException here rather
		// than GeracaoTxtException.
		objRegTXT = (RegistroTxt) vRegistro.get(0);
		// Each target field is filled from the record field on the same line; the pairings must
		// stay in step with the record layout.
		identificacao.getCpf().setConteudo(objRegTXT.fieldByName("NR_CPF").asString());
		identificacao.getNome().setConteudo(objRegTXT.fieldByName("NM_NOME").asString());
	
		identificacao.getExercicio().setConteudo(objRegTXT.fieldByName("EXERCICIO").asString());
		identificacao.getDataInicioPermanencia().setConteudo(objRegTXT.fieldByName("DT_INICIO").asString());
		identificacao.getDataFimPermanencia().setConteudo(objRegTXT.fieldByName("DT_FIM").asString());
	
		identificacao.getDataUltimoAcesso().setConteudo(objRegTXT.fieldByName("NR_CEP").asString());
		identificacao.getDddDeclarante().setConteudo(objRegTXT.fieldByName("NR_DDD_TELEFONE").asString());
		identificacao.getTelefoneDeclarante().setConteudo(objRegTXT.fieldByName("NR_TELEFONE").asString());
		identificacao.getPaisDeclarante().setConteudo(objRegTXT.fieldByName("CD_PAIS").asString());
		 
	}
	
	
	/* **********************************************************************************/
	/* MÉTODOS RELACIONADOS A MONTAGEM DE OBJETOS NÃO PERSISTENTES (QUADROS COM VALORES */
	/* NÃO FORMATADOS).                                                                 */
	/* **********************************************************************************/
	public IdDemonstrativoGCAP montarIdDeclaracaoNaoPersistido(List<RegistroTxt> vRegistroIdentificacao, boolean anoAnterior) {
		// Any failure, including an empty list or a missing field, is printed and returns null, so
		// callers must check for null.
		try {
			RegistroTxt regIdentificacao = vRegistroIdentificacao.get(0);
			IdDemonstrativoGCAP idDeclaracao = new IdDemonstrativoGCAP();
			idDeclaracao.getCpf().setConteudo(regIdentificacao.fieldByName("NR_CPF").asString() );
			idDeclaracao.getNome().setConteudo( regIdentificacao.fieldByName("NM_NOME").asString() );
			idDeclaracao.getExercicio().setConteudo(ConstantesGlobais.EXERCICIO);
			return idDeclaracao;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

}
