// Stand-in for the absent serpro.ppgd framework: validator contract bound to one Informacao.
package serpro.ppgd.negocio;

public interface ValidadorIf {

	RetornoValidacao validar();

	void setInformacao(Informacao informacao);

	byte getSeveridade();
}
