/*
 * Builds the names of backup (.DBK) and IRPF export (.DEC) files and protects the text document
 * with a chained CRC32 over its lines. The string constants name the file types, record codes and
 * field names used to read and write records through the inherited DocumentoTXTDefault layout.
 * gravarCRC computes the CRC over every line except the last and stores it in the HASHCODE field
 * of that last line, parsed as record "99". verificaCRCCopiaSeguranca recomputes the same value
 * and throws "Arquivo corrompido" on mismatch, so the CRC must be written only after every earlier
 * line is final.
 */
package br.gov.tordetra.gcap.txt.gravacaorestauracao;

import java.io.File;
import java.util.List;
import java.util.Vector;

import serpro.hash.Crc32;
import serpro.ppgd.formatosexternos.txt.DocumentoTXTDefault;
import serpro.ppgd.formatosexternos.txt.RegistroTxt;
import serpro.ppgd.formatosexternos.txt.excecao.GeracaoTxtException;
import serpro.ppgd.negocio.ConstantesGlobais;
import serpro.util.PLong;

/** A classe deve ser responsavel pela importacao e exportação do arquivo no formato .txt **/
public class DocumentoTxtGCAP extends DocumentoTXTDefault {

	// Constantes para Salvar e Restaurar
	
	/** Constante identificadora do tipo de arquivo de cópia de segurança do ano anterior. */
	public static final String ARQ_COPIA_SEG_ANO_ANTERIOR = "ARQ_COPIA_SEG_ANO_ANTERIOR";

	/**
	 * Record code of the header in the previous-year backup file type; the same "01" code is
	 * reused by the other file types' first records below.
	 */
	public static final String ARQ_COPIA_SEG_ANO_ANTERIOR_REG_HEADER = "01";
	
	/** Constante que guarda o nome do campo de CPF */
	public static final String ARQ_COPIA_SEG_ANO_ANTERIOR_REG_HEADER_CPF = "NR_CPF";
	
	/** Constante identificadora do tipo de arquivo de cópia de segurança. */
	public static final String ARQ_COPIA_SEG = "ARQ_COPIA_SEG";

	/**
	 * Record code of the identification record in the backup file type, read together with the
	 * NR_CPF field named just below.
	 */
	public static final String ARQ_COPIA_SEG_REG_IDENTIFICACAO = "01";
	
	/**
	 * Field name for the CPF inside that identification record; same text as the header field of
	 * the previous-year backup.
	 */
	public static final String ARQ_COPIA_SEG_REG_IDENTIFICACAO_CPF = "NR_CPF";

	/** Constante identificadora do registro do arquivo de exportação. */
	public static final String ARQ_EXPORT = "ARQ_EXPORT";

	/**
	 * Record code of the header in the export file type.
	 */
	public static final String ARQ_EXPORT_REG_HEADER = "01";
	
	/**
	 * Record code of the hash record whose HASHCODE field gravarCRC fills and
	 * verificaCRCCopiaSeguranca reads.
	 */
	public static final String REGISTRO_HASHCODE = "99";

	/**
	 * Field name, inside record "99", that holds the CRC as the decimal text of a long.
	 */
	public static final String CAMPO_HASHCODE = "HASHCODE";

	// Identificação da versão do arquivo //

	public static final String ARQ_DECLARACAO = "GCAP";

	// Campos do Registro de Identificacao do Arquivo //

	public static final String REG_DECLARACAO = "01";

	/**
	 * Field names from here on are keys used with fieldByName on RegistroTxt records, so each must
	 * match a field defined in the record layout for the file type.
	 */
	public static final String NR_REG = "NR_REG";

	public static final String SISTEMA = "SISTEMA";

	/**
	 * Value written to the SISTEMA field, as opposed to SISTEMA itself, which is the field name.
	 */
	public static final String REG_SISTEMA = "GCAP";

	public static final String ANO_EXERCICIO_IRPF = "EXERCICIO";

	/**
	 * Fixed exercise year literal for the EXERCICIO field; the path builders below use
	 * ConstantesGlobais.EXERCICIO instead, so the two can differ.
	 */
	public static final String REG_EXERCICIO = "2017";

	public static final String NR_CPF = "NR_CPF";

	public static final String NM_NOME = "NM_NOME";

	public static final String NR_DDD_TELEFONE = "NR_DDD_TELEFONE";

	public static final String DT_INICIO = "DT_INICIO";

	public static final String DT_FIM = "DT_FIM";

	public static final String CD_PAIS = "CD_PAIS";

	public static final String NM_PAIS = "NM_PAIS";

	public static final String GC_TRANSP_VR_EXCLUSIVO = "GC_TRANSP_VR_EXCLUSIVO";

	public static final String GC_TRANSP_VR_PEQUENO = "GC_TRANSP_VR_PEQUENO";

	public static final String GC_TRANSP_VR_UNICO_IMOVEL = "GC_TRANSP_VR_UNICO_IMOVEL";

	public static final String GC_TRANSP_VR_REDUCAO = "GC_TRANSP_VR_REDUCAO";

	public static final String GC_TRANSP_VR_IMPOSTO_PAGO = "GC_TRANSP_VR_IMPOSTO_PAGO";

	public static final String GC_TRANSP_VR_IMPOSTO_DEVIDO = "GC_TRANSP_VR_IMPOSTO_DEVIDO";

	public static final String GC_TRANSP_VR_ISEN_TRIB = "GC_TRANSP_VR_ISEN_TRIB";

	public static final String GC_TRANSP_VR_IMPOSTO_DIFERIDO_ANOS_POSTERIORES = "GC_TRANSP_VR_IMPOSTO_DIFERIDO_ANOS_POSTERIORES";

	public static final String GC_GCAP_MOEDA = "GC_GCAP_MOEDA";

	public static final String GC_IMPOSTO_DEVIDO_MOEDA = "GC_IMPOSTO_DEVIDO_MOEDA";

	public static final String GC_MOEDA_ALIQUOTA_MEDIA = "GC_MOEDA_ALIQUOTA_MEDIA";

	// Campos:Cadeia para o Registro de Informações sobre Bens Imóveis //

	public static final String NR_CONTROLE = "NR_CONTROLE";

	/**
	 * Field names of the records describing operations on real estate and other assets, including
	 * the results of the capital gain calculation.
	 */
	public static final String NR_OPERACAO = "NR_OPERACAO";

	public static final String IN_BRASIL_EXTERIOR = "IN_BRASIL_EXTERIOR";

	public static final String NM_IMOVEL_DESCRICAO = "NM_IMOVEL_DESCRICAO";

	public static final String NM_MOVEL_DESCRICAO = "NM_MOVEL_DESCRICAO";

	public static final String END_TIPO_LOGRADOURO = "END_TIPO_LOGRADOURO";

	public static final String END_LOGRADOURO = "END_LOGRADOURO";

	public static final String END_NUMERO = "END_NUMERO";

	public static final String END_COMPLEMENTO = "END_COMPLEMENTO";

	public static final String END_BAIRRO = "END_BAIRRO";

	public static final String END_CEP = "END_CEP";

	public static final String END_CD_MUNICIPIO = "END_CD_MUNICIPIO";

	public static final String END_MUNICIPIO = "END_MUNICIPIO";

	public static final String END_UF = "END_UF";

	public static final String DT_AQUISICAO = "DT_AQUISICAO";

	public static final String VR_AQUISICAO = "VR_AQUISICAO";

	public static final String IN_REFORMA = "IN_REFORMA";

	public static final String IN_PEQUENO_VALOR = "IN_PEQUENO_VALOR";

	public static final String IN_PROPR_OUTRO_IMOVEL = "IN_PROPR_OUTRO_IMOVEL";

	public static final String IN_OUTRA_ALIENACAO = "IN_OUTRA_ALIENACAO";

	public static final String IN_UNICO_IMOVEL = "IN_UNICO_IMOVEL";

	public static final String IN_RESIDENCIAL = "IN_RESIDENCIAL";

	public static final String IN_UTILIZAZAO_OUTRO_IMOVEL = "IN_UTILIZAZAO_OUTRO_IMOVEL";

	public static final String VR_UTILIZAZAO_OUTRO_IMOVEL = "VR_UTILIZAZAO_OUTRO_IMOVEL";

	public static final String CD_OPERACAO = "CD_OPERACAO";

	public static final String NM_OPERACAO = "NM_OPERACAO";

	public static final String DT_ALIENACAO = "DT_ALIENACAO";

	public static final String DT_DECISAO_JUDICIAL = "DT_DECISAO_JUDICIAL";

	public static final String DT_LAVRATURA = "DT_LAVRATURA";

	public static final String DT_TRANSITO_JULGADO = "DT_TRANSITO_JULGADO";

	public static final String IN_ALIENPRAZO = "IN_ALIENPRAZO";

	public static final String VR_OPERACAO = "VR_OPERACAO";

	public static final String VR_CORRETAGEM = "VR_CORRETAGEM";

	public static final String IN_GCAP_ANTERIOR = "IN_GCAP_ANTERIOR";

	public static final String VR_GCAP_OPERACAO = "VR_GCAP_OPERACAO";

	public static final String VR_OPERACAO_BRUTO_ANT = "VR_OPERACAO_BRUTO_ANT";

	public static final String VR_CORRETAGEM_ANT = "VR_CORRETAGEM_ANT";

	public static final String VR_GCAP_CI_ANT_LIQUIDO = "VR_GCAP_CI_ANT_LIQUIDO";

	public static final String VR_GCAP_CI = "VR_GCAP_CI";

	public static final String VR_ALIQUOTA_MEDIA_CI = "VR_ALIQUOTA_MEDIA_CI";

	public static final String VR_IMPOSTO_DEVIDO_CI = "VR_IMPOSTO_DEVIDO_CI";

	public static final String VR_IMPOSTO_PAGO_CI = "VR_IMPOSTO_PAGO_CI";

	public static final String VR_DIFERIDO_ANTERIORES_CB = "VR_DIFERIDO_ANTERIORES_CB";

	public static final String VR_EXERCICIO_CB = "VR_EXERCICIO_CB";

	public static final String VR_TOTAL_CB = "VR_TOTAL_CB";

	public static final String VR_IR_CB = "VR_IR_CB";

	public static final String VR_IR_DEVIDO_CB = "VR_IR_DEVIDO_CB";

	public static final String VR_DIFERIDO_POSTERIOR_CB = "VR_DIFERIDO_POSTERIOR_CB";

	public static final String VR_IMPOSTO_PAGO_CB = "VR_IMPOSTO_PAGO_CB";

	public static final String VR_ISENTO_CB = "VR_ISENTO_CB";

	public static final String VR_EXCLUSIVO_CB = "VR_EXCLUSIVO_CB";

	public static final String IN_REGISTRO_PUBLICO = "IN_REGISTRO_PUBLICO";

	public static final String IN_VALOR_SUPERIOR = "IN_VALOR_SUPERIOR";

	public static final String CD_ESPECIE = "CD_ESPECIE";

	public static final String NM_ESPECIE = "NM_ESPECIE";

	public static final String VR_VALOR_ALIENACAO_AP = "VR_VALOR_ALIENACAO_AP";

	public static final String VR_CUSTO_CORRATAGEM_AP = "VR_CUSTO_CORRATAGEM_AP";

	public static final String VR_LIQGUIDO_ALIENACAO_AP = "VR_LIQGUIDO_ALIENACAO_AP";

	public static final String VR_CUSTO_TOTAL_AQUISICAO = "VR_CUSTO_TOTAL_AQUISICAO";

	public static final String VR_CUSTO_TRANSP_PLANILHA = "VR_CUSTO_TRANSP_PLANILHA";

	// Campos Compra /Venda Sub-rotinas //


	public static final String IN_TIPO = "IN_TIPO";

	/**
	 * Field names for income origin, exchange rates and values converted between currencies.
	 */
	public static final String IN_ORIGEM_REND = "IN_ORIGEM_REND";

	public static final String NM_ORIGEM_REND_DESC = "NM_ORIGEM_REND_DESC";

	public static final String VR_COTACAO_ALIENACAO = "VR_COTACAO_ALIENACAO";

	public static final String VR_COTACAO_AQUISICAO = "VR_COTACAO_AQUISICAO";

	public static final String VR_BEM_AQUISICAO_DOLAR = "VR_BEM_AQUISICAO_DOLAR";

	public static final String VR_BEM_AQUISICAO_RMN = "VR_BEM_AQUISICAO_RMN";

	public static final String FT_BEM_AQUISICAO_RMN = "FT_BEM_AQUISICAO_RMN";

	public static final String VR_BEM_AQUISICAO_RME = "VR_BEM_AQUISICAO_RME";

	public static final String FT_BEM_AQUISICAO_RME = "FT_BEM_AQUISICAO_RME";

	public static final String COD_PAIS_ACORDO = "COD_PAIS_ACORDO";

	public static final String VR_IMPOSTO_REAL_ACORDO = "VR_IMPOSTO_REAL_ACORDO";

	public static final String VR_GCAP_TOTAL_AJUSTE = "VR_GCAP_TOTAL_AJUSTE";

	public static final String FT_ALIQUOTA_MEDIA_AJUSTE = "FT_ALIQUOTA_MEDIA_AJUSTE";

	public static final String VR_IMPOSTO_TOTAL_AJUSTE = "VR_IMPOSTO_TOTAL_AJUSTE";

	public static final String VR_IMPOSTO_PARCELA_AJUSTE = "VR_IMPOSTO_PARCELA_AJUSTE";

	public static final String VR_SALDO_IMPOSTO_AJUSTE = "VR_SALDO_IMPOSTO_AJUSTE";

	public static final String VR_IMPOSTO_PAGO_AJUSTE = "VR_IMPOSTO_PAGO_AJUSTE";

	//Bens Moveis Tipo Veículos
	public static final String NR_CPF_CNPJ  = "NR_CPF_CNPJ";
	
	/**
	 * Field names for the installment records of vehicle sales.
	 */
	public static final String NR_NOME = "NR_NOME";
	
	public static final String NR_ITEM = "NR_ITEM";
	
	public static final String DT_DATA = "DT_DATA";
	
	public static final String VR_VALOR_REAIS = "VR_VALOR_REAIS";
	
	public static final String VR_TOTAL_PARCELA  = "VR_TOTAL_PARCELA";

	//Bem/Direitos Tipo Ações  //

	public static final String VR_COTACAO_AMPLIACAO = "VR_COTACAO_AMPLIACAO";

	/**
	 * Field names for the step-by-step calculation on shares, where each VR_RESULTADO_n_APURACAO
	 * follows the reduction factor and value that come before it.
	 */
	public static final String NR_TIPO_APURACAO = "NR_TIPO_APURACAO";

	public static final String VR_LIQUIDO_APURACAO = "VR_LIQUIDO_APURACAO";

	public static final String VR_CUSTO_APURACAO = "VR_CUSTO_APURACAO";

	public static final String VR_RESULTADO_1_APURACAO = "VR_RESULTADO_1_APURACAO";

	public static final String FT_REDUCAO_LEI7713_APURACAO = "FT_REDUCAO_LEI7713_APURACAO";

	public static final String VR_REDUCAO_LEI7713_APURACAO = "VR_REDUCAO_LEI7713_APURACAO";

	public static final String VR_RESULTADO_2_APURACAO = "VR_RESULTADO_2_APURACAO";

	public static final String FT_REDUCAO_LEI11196FR1 = "FT_REDUCAO_LEI11196FR1";

	public static final String VR_REDUCAO_LEI11196FR1 = "VR_REDUCAO_LEI11196FR1";

	public static final String VR_RESULTADO_3_APURACAO = "VR_RESULTADO_3_APURACAO";    

	public static final String FT_REDUCAO_LEI11196FR2 = "FT_REDUCAO_LEI11196FR2";

	public static final String VR_REDUCAO_LEI11196FR2 = "VR_REDUCAO_LEI11196FR2";

	public static final String VR_RESULTADO_4_APURACAO = "VR_RESULTADO_4_APURACAO";

	public static final String FT_APLICA_OUTRO_APURACAO = "FT_APLICA_OUTRO_APURACAO";

	public static final String VR_APLICA_OUTRO_APURACAO = "VR_APLICA_OUTRO_APURACAO";

	public static final String VR_RESULTADO_5_APURACAO = "VR_RESULTADO_5_APURACAO";

	public static final String VR_COTACAO_APURACAO = "VR_COTACAO_APURACAO";

	public static final String VR_APURACAO_REAIS = "VR_APURACAO_REAIS";

	//Bem/Direitos Tipo Moeda Estrangeira //

	public static final String IN_ESPECIE = "IN_ESPECIE";

	/**
	 * Field names for foreign currency holdings.
	 */
	public static final String NM_DESCRICAO_ESPECIE = "NM_DESCRICAO_ESPECIE";

	public static final String VR_QUANTIDADE_ALIENADA = "VR_QUANTIDADE_ALIENADA";

	public static final String VR_CUSTO_MEDIO = "VR_CUSTO_MEDIO";

	public static final String VR_CUSTO_TOTAL = "VR_CUSTO_TOTAL";

	public static final String PAIS = "PAIS";

	public static final String NM_MOEDA = "NM_MOEDA";

	// Operação de moeda

	public static final String TIPO_OPERACAO = "TIPO_OPERACAO";

	/**
	 * Field names for currency sale operations; the _ANT fields hold the previous balance next to
	 * the current one.
	 */
	public static final String NI_ADQUIRENTE = "NI_ADQUIRENTE";

	public static final String DT_ALIEN = "DT_ALIEN";

	public static final String VR_ALIEN = "VR_ALIEN";

	public static final String NR_QUANTIDADE = "NR_QUANTIDADE";

	public static final String VR_CUSTO = "VR_CUSTO";

	public static final String VR_CUSTO_ANTERIOR = "VR_CUSTO_ANTERIOR";

	public static final String VR_CUSTO_TOT_AQUIS = "VR_CUSTO_TOT_AQUIS";

	public static final String VR_GANHO_CAPITAL = "VR_GANHO_CAPITAL"; 

	public static final String VR_SALDO_REAIS = "VR_SALDO_REAIS";

	public static final String VR_SALDO_REAIS_ANT = "VR_SALDO_REAIS_ANT";

	public static final String VR_ME = "VR_ME";

	public static final String VR_ME_ANT = "VR_ME_ANT";

    /**
     * tipoArquivo is also passed to RegistroTxt when the hash record is built, so the layout it
     * names must define record "99" with a HASHCODE field.
     */
    public DocumentoTxtGCAP(String tipoArquivo, String path) {
        super(tipoArquivo, path);
    }
    
    public static String montaPathArquivoCopiaSeguranca(File dir, String cpf, String dataInicio, String dataFim){
		// Takes the first four characters of each date, so both must be non-null and at least four
		// long; for example dates "20160101" and "20161231" give
		// "<cpf>-2016-2016-GCAP-<exercise>".
		String sistema = cpf +"-"+ dataInicio.substring(0,4)+"-"+dataFim.substring(0,4)+"-GCAP-"+ConstantesGlobais.EXERCICIO;
		// Joins with the platform separator; the .DBK extension marks the backup file that
		// verificaCRCCopiaSeguranca checks on restore.
		return dir.getPath() + File.separator + sistema + ".DBK";
	}
    
    public static String montaPathArquivoExportacaoIRPF(File dir, String cpf, String dataInicio, String dataFim) {
		// The current exercise is appended twice, giving "-GCAP-2016-2016-<ex>-<ex>" for the dates
		// of the example above.
		String sistema = "-GCAP-" + dataInicio.substring(0, 4) + "-" + dataFim.substring(0, 4) + "-" + ConstantesGlobais.EXERCICIO + "-"
				+ ConstantesGlobais.EXERCICIO;
		// The type suffix uses the following exercise, so the name ends in "-EXPORTA-IRPF<next
		// exercise>.DEC" after the CPF and the part above.
		String tipo = "-EXPORTA-IRPF" + ConstantesGlobais.EXERCICIO_POSTERIOR;
		return dir.getPath() + File.separator + cpf + sistema + tipo + ".DEC";

	}
    
    /**
	 * Grava o CRC no arquivo
	 * 
	 * @throws GeracaoTxtException
	 */
	public void gravarCRC() throws GeracaoTxtException {
		// Running CRC state passed into every CalcCrc32 call, so each line's result depends on all
		// lines before it.
		PLong pLongAcumulado = new PLong();
		Crc32 crc32Acumulado = new Crc32();
		long hashCalculadoLinhaAnterior = 0;
		// Stops before the last line because that line is the hash record and is overwritten; on
		// an empty document the loop does nothing and get(size - 1) below fails.
		for (int i = 0; i < this.arquivo().size() - 1; i++) {
			String linha = (String) this.arquivo().get(i);
			// Reseeds the accumulator with the previous line's result; after a zero result it is
			// not reseeded and keeps whatever value it already holds.
			if (hashCalculadoLinhaAnterior != 0) {
				pLongAcumulado.setValue(hashCalculadoLinhaAnterior);
			}
			hashCalculadoLinhaAnterior = crc32Acumulado.CalcCrc32(linha, linha.length(), pLongAcumulado);
		}
		// With a single line the loop never runs and the stored CRC is "0".
		String crcAcumuladoFinal = String.valueOf(hashCalculadoLinhaAnterior);
		// The existing last line is parsed as record "99" so that its other fields are kept and
		// only HASHCODE changes.
		RegistroTxt reg = new RegistroTxt(this.getTipoArquivo(), REGISTRO_HASHCODE);
		reg.setLinha((String) this.arquivo().get(this.arquivo().size() - 1));
		reg.fieldByName(CAMPO_HASHCODE).set(crcAcumuladoFinal);
		// Writes the updated record back into the document's own line list at the last position.
		this.atualizarRegistros(this.arquivo().size() - 1, reg);
	}
	
	/**
	 * Same algorithm applied to a caller-supplied vector, which is changed in place; the
	 * document's own arquivo() is not touched.
	 */
	public void gravarCRC(Vector arquivo) throws GeracaoTxtException {
		PLong pLongAcumulado = new PLong();
		Crc32 crc32Acumulado = new Crc32();
		long hashCalculadoLinhaAnterior = 0;
		for (int i = 0; i < arquivo.size() - 1; i++) {
			String linha = (String) arquivo.get(i);
			if (hashCalculadoLinhaAnterior != 0) {
				pLongAcumulado.setValue(hashCalculadoLinhaAnterior);
			}
			hashCalculadoLinhaAnterior = crc32Acumulado.CalcCrc32(linha, linha.length(), pLongAcumulado);
		}
		String crcAcumuladoFinal = String.valueOf(hashCalculadoLinhaAnterior);
		RegistroTxt reg = new RegistroTxt(this.getTipoArquivo(), REGISTRO_HASHCODE);
		// toString rather than a cast, so the last element need not be a String, while earlier
		// elements are still cast and must be Strings.
		reg.setLinha(arquivo.get(arquivo.size() - 1).toString());
		reg.fieldByName(CAMPO_HASHCODE).set(crcAcumuladoFinal);
		// As in the no-argument method, the hash record line replaces the last element, so the
		// vector keeps its size.
		arquivo.set(arquivo.size() - 1, reg.getLinha());
	}
	
	/**
	 * Checks a list against a CRC supplied by the caller instead of reading it from record "99";
	 * the list's last element is skipped, just as when writing.
	 */
	public void verificaCRCCopiaSeguranca(List<String> arquivo, String hashCode) throws GeracaoTxtException{
		PLong pLongAcumulado = new PLong();
		Crc32 crc32Acumulado = new Crc32();
		// Must follow exactly the reseeding rule used in gravarCRC, or a file written there would
		// be rejected here.
		long hashCalculadoLinhaAnterior = 0;     
		for (int i = 0; i < arquivo.size()-1; i++) {
			String linha = arquivo.get(i);
			if (hashCalculadoLinhaAnterior != 0)
				pLongAcumulado.setValue(hashCalculadoLinhaAnterior);
			hashCalculadoLinhaAnterior = crc32Acumulado.CalcCrc32(linha, linha.length(), pLongAcumulado);
		}
		String crcAcumuladoFinal = String.valueOf(hashCalculadoLinhaAnterior);
		// Plain text comparison, so the stored value must be the same decimal text, without
		// padding or leading zeros; a null hashCode throws NullPointerException.
		if(! hashCode.equals(crcAcumuladoFinal))
			throw new GeracaoTxtException("Arquivo corrompido");

	}	

	/**
	 * Verifica o valor do CRC
	 * 
	 * @throws GeracaoTxtException
	 */
	public void verificaCRCCopiaSeguranca() throws GeracaoTxtException {
		// Verifies the document as loaded, using the CRC stored in its own hash record.
		PLong pLongAcumulado = new PLong();
		Crc32 crc32Acumulado = new Crc32();
		long hashCalculadoLinhaAnterior = 0;
		// Excludes the last line, assuming the hash record is the last line, as gravarCRC writes
		// it.
		for (int i = 0; i < this.arquivo().size() - 1; i++) {
			String linha = (String) this.arquivo().get(i);
			if (hashCalculadoLinhaAnterior != 0) {
				pLongAcumulado.setValue(hashCalculadoLinhaAnterior);
			}
			hashCalculadoLinhaAnterior = crc32Acumulado.CalcCrc32(linha, linha.length(), pLongAcumulado);
		}
		String crcAcumuladoFinal = String.valueOf(hashCalculadoLinhaAnterior);
		// Reads the first record with code "99" wherever it sits; if there is none, get(0) fails
		// before any comparison.
		RegistroTxt reg = (RegistroTxt) this.getRegistrosTxt(REGISTRO_HASHCODE).get(0);
		// The stored text is compared to the recomputed decimal string, for example "0" for a file
		// holding only the hash line.
		String crcLido = reg.fieldByName(CAMPO_HASHCODE).asString();
		if (!crcLido.equals(crcAcumuladoFinal)) {

			// Any change to a line before the hash record, including whitespace, yields a
			// different chained value and ends here.
			throw new GeracaoTxtException("Arquivo corrompido");
		}
	}


}
