/*
 * Application-wide constants, resolved once at class initialization from the properties returned
 * by FabricaUtilitarios.
 */
package classes;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

import serpro.ppgd.negocio.util.FabricaUtilitarios;

public final class ConstantesAplicacao 
{
	public final static String nomeAplicacao = FabricaUtilitarios.getProperties().getProperty("nomeAplicacao", "CONST_NOME_PROGRAMA");
	/**
	 * Boolean.valueOf yields true only for the text "true", ignoring case, so a missing or
	 * different value gives false.
	 */
	public final static boolean versaoTestes = Boolean.valueOf(FabricaUtilitarios.getProperties().getProperty("versao_testes")).booleanValue();
	public final static Border bordaVazia = BorderFactory.createEmptyBorder(0, 5, 0, 5);
}
