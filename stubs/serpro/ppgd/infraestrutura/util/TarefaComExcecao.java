// Stand-in for the absent serpro.ppgd.infraestrutura.util.TarefaComExcecao: a job for ProcessoSwing whose run may throw.
package serpro.ppgd.infraestrutura.util;

public abstract class TarefaComExcecao {

	public abstract Object run() throws Exception;
}
