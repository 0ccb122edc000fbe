// Stand-in for the absent serpro.ppgd framework: marker of the application facades.
package serpro.ppgd.negocio;

public interface PPGDFacade {
}
