package classes;

import br.gov.tordetra.gcap.entidades.alienacao.Alienacao;

import serpro.ppgd.negocio.util.UtilitariosArquivo;

/**
 * Estado do sistema e pastas da aplicação.
 * Estados: -1 abrindo/fechando (ou nenhum demonstrativo aberto), 0 demonstrativo aberto,
 * 1 navegando pelas pendências, 2 restaurando cópia de segurança.
 */
public final class ConfiguracaoAplicacao {

	/**
	 * Same value as the initial estado, so the application starts in the abrindo/fechando state.
	 */
	public static final int estadoSaida = -1;

	/** Pasta dos demonstrativos gravados (iddeclaracoes.xml e as pastas por CPF). */
	public static final String pathDados = UtilitariosArquivo.getPathDados();
	/**
	 * Both names point at the same folder as pathDados, so the index files under
	 * diretorioDeclaracoes sit in the data folder.
	 */
	public static final String diretorioDados = pathDados;
	public static final String diretorioDeclaracoes = pathDados;
	public static final String diretorioAplicacao = UtilitariosArquivo.getPathAplicacao();

	/**
	 * Static and unsynchronized; every setter below writes this one field, so the last writer
	 * wins.
	 */
	private static int estado = -1;

	private ConfiguracaoAplicacao() {
	}

	public static int getModo() {
		return estado;
	}

	public static void setModo(int modo) {
		estado = modo;
	}

	/**
	 * As regras de isenção de imóvel valem só para residente no Brasil.
	 */
	public static boolean isAlienacaoValida(Alienacao alienacao) {
		// Uses the same residence test as usaVencimentoFixo, so changing one rule changes both.
		return usaVencimentoFixo(alienacao);
	}

	/**
	 * O DARF de residente no Brasil vence na data fixa do mês; o de não residente, na data do
	 * recebimento. O país é o do demonstrativo da alienação, copiado para ela ao ser incluída.
	 */
	public static boolean usaVencimentoFixo(Alienacao alienacao) {
		return alienacao.isPaisResidenciaBrasil();
	}

	// Callers use these names for the same state.
	public static void setMode(int modo) { estado = modo; }
	public static void setEstado(int modo) { estado = modo; }
	public static int getTipoAplicacao() { return estado; }
	public static int getModoAplicacao() { return estado; }
	public static int obterModo() { return estado; }
}
