package classes;

import br.gov.tordetra.gcap.util.OpcoesApp;

/**
 * Argumentos da linha de comando: -nolog mantém as mensagens de erro no console, -nofoxtrot
 * desliga o processamento em segundo plano (ver OpcoesApp).
 */
public final class LaunchArguments extends OpcoesApp {

	/**
	 * The arguments go to OpcoesApp unchanged, and processar then applies them.
	 */
	public LaunchArguments(String[] args) {
		super(args);
	}

	public void processar() {
		processaArgs();
	}
}
