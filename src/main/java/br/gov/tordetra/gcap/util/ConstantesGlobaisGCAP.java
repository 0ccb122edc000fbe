/*
 * Shared constants for GCAP: the program name and test flag, read once from FabricaUtilitarios
 * properties when the class loads, plus file extensions, a UI border, an exemption limit and
 * law-related date strings.
 */
package br.gov.tordetra.gcap.util;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.util.FabricaUtilitarios;

public class ConstantesGlobaisGCAP {
	
	/**
	 * Falls back to the literal "CONST_NOME_PROGRAMA" when the nomeAplicacao property is absent.
	 */
	public static final String NOME_PROGRAMA = FabricaUtilitarios.getProperties()
																 .getProperty("nomeAplicacao", "CONST_NOME_PROGRAMA");
	/**
	 * Boolean.valueOf gives false for a missing property or any text other than "true", ignoring
	 * case.
	 */
	public static final boolean VERSAO_TESTES = Boolean.valueOf(FabricaUtilitarios.getProperties()
																				  .getProperty("versao_testes"));
    public static final int QTDE_DECLARACOES_RECENTES = 10;
    /**
     * Five pixels of padding on the left and right, none on the top or bottom.
     */
    public static final Border bordaVazia = BorderFactory.createEmptyBorder(0, 5, 0, 5);
    public static final String EXTENSAO_ARQ_BACKUP = "DBK";
    public static final String EXTENSAO_ARQ_EXPORTACAO_IRPF = "DEC";
	/**
	 * This field and the date strings below are not final, so they can be reassigned while the
	 * program runs.
	 */
	public static int ANO_IMPLANTACAO_GCAP = 2018;
	public static final String LIMITE_ISENCAO_MOEDA_ESTRANGEIRA = "5.000,00";
	public static String DATA_INICIO_PAGAMENTO_DARF_LEI_14973 = "24/09/2024";
    public static String DATA_INICIO_LEI_14973 = "16/09/2024";
	public static String DATA_FINAL_LEI_14973 = "16/12/2024";
	public static final String STR_PADRAO_ERRO_406_DARF_QUOTA = "Cod Retorno: 406";

    /**
     * Builds a new Data on each call from the current string, so a reassigned start date is seen
     * by later calls.
     */
    public static Data obterDataInicioPagamentoDARFLei14973() {

        Data data = new Data();
        data.setConteudo(DATA_INICIO_PAGAMENTO_DARF_LEI_14973);

        return data;
    }
}
