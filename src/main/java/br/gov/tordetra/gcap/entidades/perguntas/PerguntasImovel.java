package br.gov.tordetra.gcap.entidades.perguntas;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.validador.ValidadorIsencaoPergunta180Dias;
import br.gov.tordetra.gcap.validador.ValidadorIsencaoPerguntaImovelUnico;
import br.gov.tordetra.gcap.validador.ValidadorPerguntaImovelResidencial;
import br.gov.tordetra.gcap.validador.ValidadorPerguntaMP252;
import br.gov.tordetra.gcap.validador.ValidadorPerguntaMP252Parte2;
import classes.ValidadorInformacaoImovelEmBranco;
import classes.ValidadorPerguntaOutroImovel;
import classes.ValidadorPrimeiraAlienacao180Dias;

import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.ObjetoNegocio;
import serpro.ppgd.negocio.Observador;

/**
 * Respostas às perguntas da alienação de imóvel que decidem as isenções: outro imóvel, outra
 * alienação nos últimos cinco anos, imóvel residencial e aplicação do produto da venda em outro
 * imóvel residencial em 180 dias (art. 39 da Lei 11.196/2005, antiga MP 252).
 */
public class PerguntasImovel extends ObjetoNegocio {

	/** Nome do campo MP 252: é o nome do evento que os observadores dele recebem. */
	public static final String LABEL_CAMPO_MP252 = "Produto da alienação aplicado em imóvel residencial";
	/** Opção de aplicação parcial do produto da venda (SIM = totalmente, NAO = não aplicado). */
	public static final String MP252_PARCIALMENTE = "P";

	/**
	 * Each label is also the field name that its observers and validators receive.
	 */
	private Logico propriedadeOutroImovel = new Logico(this, "Possui outro imóvel");
	private Logico outraAlienacao = new Logico(this, "Alienou outro imóvel nos últimos cinco anos");
	private Logico imovelResidencial = new Logico(this, "Imóvel residencial");
	/**
	 * Holds SIM, MP252_PARCIALMENTE or NAO. The isValorReaplicado methods read these three values.
	 */
	private Logico mp252 = new Logico(this, LABEL_CAMPO_MP252);
	private Logico mp252PrimeiraAlienacao = new Logico(this, "Isenção utilizada na venda de mais de um imóvel");
	private Data dataPrimeiraAlienacao = new Data(this, "Data da primeira alienação");

	public PerguntasImovel(AlienacaoBemImovel alienacao) {
		mp252.addOpcao(Logico.SIM, "Sim, totalmente");
		mp252.addOpcao(MP252_PARCIALMENTE, "Sim, parcialmente");
		mp252.addOpcao(Logico.NAO, "Não");
		// Cada pergunta exibida é obrigatória.
		propriedadeOutroImovel.addValidador(new ValidadorInformacaoImovelEmBranco(alienacao));
		outraAlienacao.addValidador(new ValidadorPerguntaOutroImovel(alienacao));
		imovelResidencial.addValidador(new ValidadorPerguntaImovelResidencial(alienacao));
		mp252.addValidador(new ValidadorPerguntaMP252(alienacao));
		mp252PrimeiraAlienacao.addValidador(new ValidadorPerguntaMP252Parte2(alienacao));
		// As isenções respondidas não podem contradizer as outras alienações do demonstrativo.
		outraAlienacao.addValidador(new ValidadorIsencaoPerguntaImovelUnico(alienacao));
		mp252.addValidador(new ValidadorIsencaoPergunta180Dias(alienacao));
		dataPrimeiraAlienacao.addValidador(new ValidadorPrimeiraAlienacao180Dias(alienacao));
		// A aba Perguntas bloqueia a data enquanto a pergunta da isenção em mais de um imóvel está em
		// branco; respondida Sim, a data (base dos 180 dias) se informa.
		mp252PrimeiraAlienacao.addObservador(new Observador() {
			@Override
			public void notifica(Object origem, String nomeCampo, Object valorAnterior, Object valorAtual) {
				// Any answer other than SIM keeps the date read-only, including NAO and a cleared
				// answer. The date content is not cleared.
				dataPrimeiraAlienacao.setReadOnly(!Logico.SIM.equals(mp252PrimeiraAlienacao.naoFormatado()));
			}
		});
	}

	public Logico getPropriedadeOutroImovel() { return propriedadeOutroImovel; }
	public Logico getOutraAlienacao() { return outraAlienacao; }
	public Logico getImovelResidencial() { return imovelResidencial; }
	public Logico getMP252() { return mp252; }
	public Logico getMP252PrimeiraAlienacao() { return mp252PrimeiraAlienacao; }
	public Data getDataPrimeiraAlienacao() { return dataPrimeiraAlienacao; }

	/**
	 * A blank answer counts as not residential.
	 */
	public boolean isImovelResidencial() { return Logico.SIM.equals(imovelResidencial.naoFormatado()); }

	/** A IN SRF 599/2005 (isenção com aplicação em 180 dias) só alcança o imóvel residencial. */
	public boolean isIN599_2005Aplicavel() { return isImovelResidencial(); }

	public boolean isValorReaplicado() { return isValorReaplicadoTotalmente() || isValorReaplicadoParcialmente(); }
	public boolean isValorReaplicadoTotalmente() { return Logico.SIM.equals(mp252.naoFormatado()); }
	public boolean isValorReaplicadoParcialmente() { return MP252_PARCIALMENTE.equals(mp252.naoFormatado()); }

	/** Com a isenção usada em mais de um imóvel, os 180 dias contam da primeira alienação. */
	public boolean isValorReaplicadoPrimeiraAlienacao() {
		// A SIM on the first-disposal question counts only if a total or partial reapplication was
		// answered.
		return isValorReaplicado() && Logico.SIM.equals(mp252PrimeiraAlienacao.naoFormatado());
	}

	/** Único imóvel: não possui outro e não alienou outro nos últimos cinco anos. */
	public boolean naoTemOutraAlienacao() {
		// Both answers must be an explicit NAO. A blank in either one returns false.
		return Logico.NAO.equals(propriedadeOutroImovel.naoFormatado()) && Logico.NAO.equals(outraAlienacao.naoFormatado());
	}
}
