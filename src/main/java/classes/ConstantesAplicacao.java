package classes;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

import serpro.ppgd.negocio.util.FabricaUtilitarios;

/**
 * Essa classe contém propriedades relativas a macro-customização da aplicação.
 */
public final class ConstantesAplicacao {

	/** Nome da Aplicação definido no properties, cuja chave é <code>nomeAplicacao</code>. */
	public static final String nomeAplicacao = FabricaUtilitarios.getProperties().getProperty("nomeAplicacao", "CONST_NOME_PROGRAMA"); //$NON-NLS-1$

	/** Flag para definir se a versão é de Teste. */
	public static final boolean versaoTestes = Boolean.valueOf(FabricaUtilitarios.getProperties().getProperty("versao_testes")).booleanValue();

	/** Borda Vazia para os componentes da aplicação. */
	public static final Border bordaVazia = BorderFactory.createEmptyBorder(0, 5, 0, 5);

	/**
	 * Mutable and not final, unlike the other constants; its value can be changed while the
	 * program runs.
	 */
	public static int exercicio = 2018;
}
