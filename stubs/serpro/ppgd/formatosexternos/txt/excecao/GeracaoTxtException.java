// Stand-in for the absent serpro.ppgd framework: error while building or reading a fixed-layout text file.
package serpro.ppgd.formatosexternos.txt.excecao;

public class GeracaoTxtException extends Exception {

	public GeracaoTxtException(String mensagem) {
		super(mensagem);
	}
}
