// Stand-in for the absent jsignnet.erro.ErroAoGerarPKCS7: failure to build a PKCS#7 signature.
package jsignnet.erro;

public class ErroAoGerarPKCS7 extends Exception {

	private static final long serialVersionUID = 1L;

	public ErroAoGerarPKCS7(Throwable causa) {
		super(causa);
	}
}
