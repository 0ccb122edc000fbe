// Stand-in for the absent serpro.ppgd framework: unknown message key.
package serpro.ppgd.negocio.exception;

public class MensagemNaoEncontradaException extends Exception {

	public MensagemNaoEncontradaException(String chave) {
		super("Mensagem não encontrada: " + chave);
	}
}
