/*
 * Mirrors one Informacao into another: on every notification, whatever the action, the target's
 * content is overwritten with the source's naoFormatado value.
 */
package classes;

import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.Observador;

public final class InformacaoEspelhoObservador extends Observador
{
    private Informacao informacao = null;
	
	public InformacaoEspelhoObservador() 
	{
	}

	public InformacaoEspelhoObservador(Informacao _informacao) 
	{
        this.informacao = _informacao;
	}

	@Override
	public final void notifica(Object origem, String acao, Object conteudo, Object conteudoAntigo) 
	{
		Informacao o = (Informacao) origem;
		informacao.setConteudo(o.naoFormatado());
	}
	
}
