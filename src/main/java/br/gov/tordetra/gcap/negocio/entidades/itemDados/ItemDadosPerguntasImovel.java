/*
 * Holds four answers about a property sale, each exported and tagged with the tab title Perguntas.
 * The constructor registers the options S and N on three flags, and S, N and P on flagMP252. Query
 * methods turn the stored codes into booleans. obterCopia builds a fresh instance and copies each
 * flag's content into it.
 */
package br.gov.tordetra.gcap.negocio.entidades.itemDados;

import br.gov.tordetra.gcap.negocio.entidades.anotacoes.AtributoExportavelIRPF;
import br.gov.tordetra.gcap.negocio.entidades.anotacoes.PendenciaAba;

import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.ObjetoNegocio;

public class ItemDadosPerguntasImovel extends ObjetoNegocio {

	@AtributoExportavelIRPF(nomeDestino = "flagPropriedadeOutroImov")
	@PendenciaAba(tituloAba = "Perguntas")
	private Logico flagPropriedadeOutroImovel = new Logico(this,
			"Proprietário de outro imóvel?");

	@AtributoExportavelIRPF(nomeDestino = "flagOutraAlienacao")
	@PendenciaAba(tituloAba = "Perguntas")
	private Logico flagOutraAlienacao = new Logico(this,
			"Nos últimos cinco anos você efetuou outra alienaçao?");

	@AtributoExportavelIRPF(nomeDestino = "flagMP252")
	@PendenciaAba(tituloAba = "Perguntas")
	private Logico flagMP252 = new Logico(this,
			"Valor da alienação foi aplicado no prazo de 180 dias?");

	@AtributoExportavelIRPF(nomeDestino = "flagImovelResidencial")
	@PendenciaAba(tituloAba = "Perguntas")
	private Logico flagImovelResidencial =new Logico(this,
			"Imóvel Residencial?");

	public ItemDadosPerguntasImovel() {
		super();

		this.adicionaOpcaoSimNao(flagPropriedadeOutroImovel);
		this.adicionaOpcaoSimNao(flagOutraAlienacao);
		this.adicionaOpcaoSimNao(flagImovelResidencial);
		// flagMP252 is the only flag that gets the third code, P.
		this.adicionaOpcaoSimNaoParcialmente(flagMP252);
	}

	protected void adicionaOpcaoSimNao(Logico item) {
		item.addOpcao("S", "Sim");
		item.addOpcao("N", "Não");
	}

	protected void adicionaOpcaoSimNaoParcialmente(Logico item) {
		this.adicionaOpcaoSimNao(item);
		item.addOpcao("P", "Parcialmente");
	}

	public Logico getFlagPropriedadeOutroImovel() {
		return flagPropriedadeOutroImovel;
	}

	public Logico getFlagOutraAlienacao() {
		return flagOutraAlienacao;
	}

	public Logico getFlagMP252() {
		return flagMP252;
	}

	/**
	 * Compares the formatted content with S. When the flag is unanswered, both this method and
	 * naoEhNotProprietarioOutroImovel return false, so neither one is the negation of the other.
	 */
	public boolean ehProprietarioOutroImovel() {
		if (this.getFlagPropriedadeOutroImovel().getConteudoFormatado().equals(
				"S"))
			return true;
		return false;
	}

	public boolean naoEhNotProprietarioOutroImovel() {
		if (this.getFlagPropriedadeOutroImovel().getConteudoFormatado().equals(
				"N"))
			return true;
		return false;
	}

	/**
	 * As with the property pair, this method and naoTemOutraAlienacao both return false when
	 * neither S nor N is stored.
	 */
	public boolean temOutraAlienacao() {
		if (this.getFlagOutraAlienacao().getConteudoFormatado().equals("S"))
			return true;
		return false;
	}

	public boolean naoTemOutraAlienacao() {
		if (this.getFlagOutraAlienacao().getConteudoFormatado().equals("N"))
			return true;
		return false;
	}

	public boolean isValorReaplicadoTotalmente() {
		// Reads the flag through toString, whereas the other queries use getConteudoFormatado.
		return "S".equals(this.getFlagMP252().toString());
	}

	public boolean isValorReaplicadoParcialmente() {
		return "P".equals(this.getFlagMP252().toString());
	}

	/**
	 * Returns true for S or P, and false for N or an empty answer.
	 */
	public boolean isValorReaplicado() {
		if (isValorReaplicadoTotalmente() || isValorReaplicadoParcialmente()) {
			return true;
		}
		return false;
	}

	/**
	 * The copy gets its own Logico objects, with options from its constructor. Only ativo, the
	 * same ficha reference and each flag's content carry over, the content through setConteudo.
	 */
	public ItemDadosPerguntasImovel obterCopia() {
		ItemDadosPerguntasImovel novoItemDadosPerguntasImovel = new ItemDadosPerguntasImovel();

		novoItemDadosPerguntasImovel.setAtivo(this.isAtivo());
		novoItemDadosPerguntasImovel.setFicha(this.ficha);
		novoItemDadosPerguntasImovel.getFlagMP252()
				.setConteudo(this.flagMP252);
		// sem valor, assume imóvel não residencial
		if (flagImovelResidencial == null) {
			this.flagImovelResidencial =  new Logico(this,
					"Imóvel Residencial?");
			this.flagImovelResidencial.setConteudo("N");
		}
		novoItemDadosPerguntasImovel.getFlagImovelResidencial()
				.setConteudo(this.flagImovelResidencial);
		novoItemDadosPerguntasImovel.getFlagOutraAlienacao().setConteudo(
				this.flagOutraAlienacao);
		novoItemDadosPerguntasImovel
				.getFlagPropriedadeOutroImovel()
				.setConteudo(this.flagPropriedadeOutroImovel);

		return novoItemDadosPerguntasImovel;
	}

	public Logico getFlagImovelResidencial() {
		return flagImovelResidencial;
	}

}
