package br.gov.tordetra.gcap.negocio.bo;

import br.gov.tordetra.gcap.negocio.entidades.bensimoveis.ItemDadosBemImovel;
import br.gov.tordetra.gcap.negocio.entidades.demonstrativo.DemonstrativoGCAP;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDados;
import br.gov.tordetra.gcap.util.GcapUtil;

/**
 * When the questions that lead to an exemption or reduction are asked: the small-value limit (bens whose sale value
 * is at most the isenção limit), the single imóvel (value between that limit and the single-imóvel limit, no other
 * sale in 5 years, no other imóvel) and the residential imóvel whose price is applied in another one (MP 252).
 * Only for declarantes living in Brazil and for bens with a gain.
 */
public class PerguntasBO {

	/**
	 * The single shared instance is built when the class loads; the class keeps no other fields,
	 * so every caller gets the same answers.
	 */
	private static final PerguntasBO instancia = new PerguntasBO();

	public static PerguntasBO getInstancia() {
		return instancia;
	}

	public boolean isValorAlienacaoAbaixoLimiteIsencao(ItemDados pBem) {
		// An empty sale value never counts as under the limit, and a value equal to the limit does
		// count.
		return !pBem.getValorAlienacao().isVazio() && pBem.getValorAlienacao().ehMenorOuIgualA(pBem.getValorIsencao(), true);
	}

	public boolean isValorAlienacaoEntreLimitesIsencao(ItemDadosBemImovel pImovel) {
		// Open at the lower limit and closed at the upper one: a value equal to the isenção limit
		// belongs to the small-value question, not to this one.
		return pImovel.getValorAlienacao().ehMaiorQue(pImovel.getValorIsencao(), true)
				&& pImovel.getValorAlienacao().ehMenorOuIgualA(pImovel.getValorIsencaoUnicoImovel(), true);
	}

	/** A bem with a gain, of a declarante living in Brazil. */
	private boolean podeTerIsencao(ItemDados pBem) {
		// A missing demonstrativo reference gives a null demonstrativo here instead of an
		// exception.
		DemonstrativoGCAP lDemonstrativo = pBem.getDemonstrativo() == null ? null : pBem.getDemonstrativo().get();
		return GcapUtil.isDeclaracaoBrasileira(lDemonstrativo) && !pBem.temPrejuizo();
	}

	public boolean deveExibirPerguntaBensInferiorLimiteIsencao(ItemDados pBem) {
		return podeTerIsencao(pBem) && isValorAlienacaoAbaixoLimiteIsencao(pBem);
	}

	public boolean deveExibirPerguntaOutraAlienacao5anos1(ItemDadosBemImovel pImovel) {
		// A bem already exempt by acquisition date skips the whole single-imóvel chain.
		return podeTerIsencao(pImovel) && !pImovel.isIsentoPorDataAquisicao() && isValorAlienacaoEntreLimitesIsencao(pImovel);
	}

	/** Asked once the answer to the other sale in 5 years is no. */
	public boolean deveExibirPerguntaPossuiOutroImovel(ItemDadosBemImovel pImovel) {
		return deveExibirPerguntaOutraAlienacao5anos1(pImovel) && pImovel.getItemDadosPerguntas().naoTemOutraAlienacao();
	}

	/** Asked when no other exemption applies to the gain. */
	public boolean deveExibirPerguntaImovelResidencial(ItemDadosBemImovel pImovel) {
		return podeTerIsencao(pImovel) && !pImovel.isIsentoPorDataAquisicao() && !pImovel.isIsentoPorPequenoValor() && !pImovel.isIsentoPorUnicoImovel();
	}

	/** Asked for a residential imóvel. */
	public boolean deveExibirPerguntaMP252(ItemDadosBemImovel pImovel) {
		// Only the exact flag "S" counts; blank or any other content hides the MP 252 question.
		return deveExibirPerguntaImovelResidencial(pImovel) && "S".equals(pImovel.getItemDadosPerguntas().getFlagImovelResidencial().asString());
	}
}
