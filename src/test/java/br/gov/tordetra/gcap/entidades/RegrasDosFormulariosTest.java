package br.gov.tordetra.gcap.entidades;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBem;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemMovel;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.entidades.alienacao.ParcelaAlienacao;
import br.gov.tordetra.gcap.entidades.alienacao.ParcelaAlienacaoBem;
import br.gov.tordetra.gcap.entidades.aquisicao.Aquisicao;
import br.gov.tordetra.gcap.entidades.aquisicao.ParcelaAquisicao;
import br.gov.tordetra.gcap.entidades.especie.ColecaoOperacaoEspecie;
import br.gov.tordetra.gcap.entidades.especie.MoedaAlienada;
import br.gov.tordetra.gcap.entidades.especie.OperacaoEspecie;
import br.gov.tordetra.gcap.entidades.psocietarias.ColecaoOperacaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.entidades.psocietarias.OperacaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.entidades.psocietarias.ParcelaAquisicaoParticipacaoSocietaria;
import classes.AnoExercicio;
import classes.DeclaracaoFacade;
import classes.Mensagens;

import java.io.File;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.RetornoValidacao;

/** As regras de cada formulário, nas entidades como o programa as monta num demonstrativo de residente no Brasil aberto. */
class RegrasDosFormulariosTest {

	static {
		// This runs as the first static initialiser, before ANO touches AnoExercicio. It points
		// aplicacao.dados at a new directory under the temp dir; nanoTime keeps each run's
		// directory apart, so what one run writes there is not seen by the next.
		System.setProperty("aplicacao.dados", new File(System.getProperty("java.io.tmpdir"), "gcap-regras-" + System.nanoTime()).getPath());
	}

	private static final String ANO = AnoExercicio.getAno();
	/**
	 * The year after the exercise, used for dates that must fall outside it.
	 */
	private static final String SEGUINTE = String.valueOf(Integer.parseInt(ANO) + 1);
	/**
	 * Every test in the class shares one demonstrativo, so items added by one test stay for the
	 * next unless removed. reaberto() saves and reopens this same declaration.
	 */
	private static DemonstrativoGCAP demonstrativo;

	/**
	 * The declaration is created and opened once through the facade, with residence covering the
	 * whole exercise year, so validations run against an open declaration.
	 */
	@BeforeAll
	static void abrirDemonstrativo() {
		IdDemonstrativoGCAP id = new IdDemonstrativoGCAP();
		id.getCpf().setConteudo("52998224725");
		id.getNome().setConteudo("Contribuinte Regras");
		id.getPaisDeclarante().setConteudo("105");
		id.getTerritorioParaisoFiscal().setConteudo(Logico.NAO);
		id.getDataInicioPermanencia().setConteudo("01/01/" + ANO);
		id.getDataFimPermanencia().setConteudo("31/12/" + ANO);
		DeclaracaoFacade.criarDeclaracao(id);
		DeclaracaoFacade.abrirDeclaracao(id);
		demonstrativo = DeclaracaoFacade.getDeclaracaoAberta();
	}

	/** A mensagem do validador mais severo do campo; null se o campo é válido. */
	private static String erro(Informacao campo) {
		// The most severe return decides, so assertNull(erro(...)) means no validator of the field
		// complains.
		RetornoValidacao retorno = campo.validar().getPrimeiroRetornoValidacaoMaisSevero();
		return retorno.isValido() ? null : retorno.getMensagemValidacao();
	}

	/** Imóvel no Brasil incluído como PainelListaBemImovel.onAdd o inclui. */
	private static AlienacaoBemImovel imovelNoBrasil() {
		AlienacaoBemImovel imovel = new AlienacaoBemImovel();
		// The country of residence is copied from the declarant before the item joins the list, as
		// the panel does.
		imovel.getPaisResidencia().setConteudo(demonstrativo.getIdDemonstrativo().getPaisDeclarante());
		demonstrativo.getBensImoveis().add(imovel);
		imovel.getBemImovel().getBemAdquiridoNoBrasil().setConteudo(Logico.SIM);
		return imovel;
	}

	@Test
	void bensImoveis() {
		// adquirido em 1988: 5% da Lei 7.713 e os fatores FR1 e FR2
		AlienacaoBemImovel imovel = imovelNoBrasil();
		imovel.getAquisicao().getHouveReforma().setConteudo(Logico.NAO);
		imovel.getAquisicao().getDataAquisicao().setConteudo("10/03/1988");
		imovel.getAquisicao().getCustoAquisicao().setConteudo("100.000,00");
		imovel.getPerguntas().getPropriedadeOutroImovel().setConteudo(Logico.SIM);
		imovel.getNatureza().setConteudo(String.valueOf(AlienacaoBem.CODIGO_NATUREZA_VENDA));
		imovel.getAlienacaoAPrazo().setConteudo(Logico.SIM);
		// A sale in the following year falls after the demonstrativo's period and is rejected; the
		// 15/02 date below is accepted.
		imovel.getDataAlienacao().setConteudo("10/05/" + SEGUINTE);
		assertEquals(Mensagens.getMensagem("dataAlienacaoPosteriorDemonstrativo"), erro(imovel.getDataAlienacao()));
		imovel.getDataAlienacao().setConteudo("15/02/" + ANO);
		assertNull(erro(imovel.getDataAlienacao()));
		imovel.getValorAlienacao().setConteudo("300.000,00");
		// a aba Perguntas bloqueia a data da primeira alienação; a isenção em mais de um imóvel a abre
		imovel.getPerguntas().getDataPrimeiraAlienacao().setReadOnly(true);
		imovel.getPerguntas().getMP252PrimeiraAlienacao().setConteudo(Logico.SIM);
		assertFalse(imovel.getPerguntas().getDataPrimeiraAlienacao().isReadOnly());

		ParcelaAlienacaoBem parcela = new ParcelaAlienacaoBem();
		imovel.getColecaoParcelaAlienacao().add(parcela);
		// 10/02 is before the 15/02 sale, so the parcel date is refused. Moved to the next year,
		// it is refused as outside the exercise instead, with ANO filling both places in that
		// message.
		parcela.getDataRecebimento().setConteudo("10/02/" + ANO);
		parcela.getValorRecebido().setConteudo("100.000,00");
		assertEquals(Mensagens.getTexto("dataParcelaAnteriorAlienacao"), erro(parcela.getDataRecebimento()));
		parcela.getDataRecebimento().setConteudo("10/02/" + SEGUINTE);
		assertEquals(Mensagens.getMensagem("dataParcelaForaExercicio", new String[] { ANO, ANO }), erro(parcela.getDataRecebimento()));

		// a parcela leva os percentuais de redução da apuração, além dos valores proporcionais
		assertEquals("5,000000", parcela.getPercentualReducaoLei7713().formatado());
		// The parcel repeats the item's FR1 and FR2 percentages. FR2 is checked above zero so the
		// equality is not met by two empty values.
		assertEquals(imovel.getApuracao().getPercentualReducaoLei11196FR1().formatado(), parcela.getPercentualReducaoLei11196FR1().formatado());
		assertEquals(imovel.getApuracao().getPercentualReducaoLei11196FR2().formatado(), parcela.getPercentualReducaoLei11196FR2().formatado());
		assertTrue(parcela.getPercentualReducaoLei11196FR2().comparar(">", "0"));
	}

	@Test
	void imovelExcluidoDeixaDeContarNaDataDaPrimeiraAlienacao() {
		// dois imóveis com a isenção da aplicação em 180 dias; excluído o de venda mais antiga, vale a do outro
		AlienacaoBemImovel[] imoveis = new AlienacaoBemImovel[2];
		String[] datas = { "15/03/" + ANO, "15/06/" + ANO };
		// Both answer MP252, so both dates count toward the first sale of the 180-day question.
		for (int i = 0; i < 2; i++) {
			imoveis[i] = imovelNoBrasil();
			imoveis[i].getDataAlienacao().setConteudo(datas[i]);
			imoveis[i].getPerguntas().getMP252().setConteudo(Logico.SIM);
		}
		demonstrativo.getBensImoveis().atualizarDatasAlienacoes(); // sem o controlador, a que ObservadorDatasAlienacao pede
		assertEquals(datas[0], demonstrativo.getBensImoveis().getDataPrimeiraAlienacao180DiasPergunta1().formatado());
		// Removed through itens() with no further update call: the first-sale date must follow the
		// removal by itself.
		demonstrativo.getBensImoveis().itens().remove(imoveis[0]);
		assertEquals(datas[1], demonstrativo.getBensImoveis().getDataPrimeiraAlienacao180DiasPergunta1().formatado());
		// This leaves the shared demonstrativo without these items for the other tests.
		demonstrativo.getBensImoveis().itens().remove(imoveis[1]);
	}

	@Test
	void imovelComReformaReduzCadaParcelaSobreOQueLheResta() {
		// 1985 (R$ 100.000, 7.713 de 20%, FR1 de 119 meses) e reforma de 2010 (R$ 50.000, só FR2), vendido por R$ 500.000:
		// ganho 350.000,00; o FR1 do terço de 1985 incide sobre a sua parte menos os 20% (31,339853% do ganho 2)
		// e o FR2 de cada parte sobre o que lhe resta (48,750006%): ganho 106.737,91 a 15%.
		AlienacaoBemImovel imovel = imovelNoBrasil();
		imovel.getAquisicao().getDataAquisicao().setConteudo("15/06/1985");
		imovel.getAquisicao().getHouveReforma().setConteudo(Logico.SIM);
		imovel.getNatureza().setConteudo(String.valueOf(AlienacaoBem.CODIGO_NATUREZA_VENDA));
		imovel.getAlienacaoAPrazo().setConteudo(Logico.NAO);
		imovel.getDataAlienacao().setConteudo("15/04/2024");
		imovel.getValorAlienacao().setConteudo("500.000,00");
		// The 1985 part is 100.000 of the 150.000 cost, so its 20% becomes 20% x 2/3 = 13,333333%
		// of the gain.
		for (String[] dados : new String[][] { { "15/06/1985", "100.000,00" }, { "15/03/2010", "50.000,00" } }) {
			ParcelaAquisicao parcela = new ParcelaAquisicao();
			imovel.getAquisicao().getParcelasAquisicao().add(parcela);
			parcela.getData().setConteudo(dados[0]);
			parcela.getCustoAquisicao().setConteudo(dados[1]);
		}
		assertEquals("13,333333", imovel.getApuracao().getPercentualReducaoLei7713().formatado());
		assertEquals("31,339853", imovel.getApuracao().getPercentualReducaoLei11196FR1().formatado());
		assertEquals("48,750006", imovel.getApuracao().getPercentualReducaoLei11196FR2().formatado());
		// 350.000 less 13,333333% is 303.333,33 before FR1; 106.737,91 x 15% = 16.010,69.
		assertEquals("16.010,69", imovel.getCalculoImposto().getImpostoDevido().formatado());
	}

	@Test
	void bensMoveis() {
		// adquirido no exterior: a origem dos rendimentos é pedida; custo total em dólar e parte nacional em reais
		AlienacaoBemMovel movel = new AlienacaoBemMovel();
		demonstrativo.getBensMoveis().add(movel);
		movel.getBemMovel().getBemAdquiridoNoBrasil().setConteudo(Logico.NAO);
		Aquisicao aquisicao = movel.getAquisicao();
		// With no origin answered, the message names the field itself.
		assertEquals(Mensagens.getMensagem("erroCampoNulo", new String[] { aquisicao.getOrigemRendimentos().getNomeCampo() }), erro(aquisicao.getOrigemRendimentos()));
		aquisicao.getOrigemRendimentos().setConteudo(Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA);
		assertNull(erro(aquisicao.getOrigemRendimentos()));
		aquisicao.getCotacaoDolarDataAquisicao().setConteudo("5,0000");
		aquisicao.getCustoAquisicaoOrigemNacionalDolar().setConteudo("1.000,00");
		aquisicao.getCustoAquisicaoOrigemMEDolar().setConteudo("3.000,00");
		// 1.000 + 3.000 in dollars. The national part at 5,0 is 5.000 in reais, and 1.000 / 4.000
		// = 25% of the cost.
		assertEquals("4.000,00", aquisicao.getCustoAquisicaoTotalDolar().formatado());
		assertEquals("5.000,00", aquisicao.getCustoAquisicaoOrigemNacionalReal().formatado());
		// Only the first five characters are compared, so the number of decimals shown does not
		// matter.
		assertEquals("25,00", aquisicao.getPercentualCustoAquisicaoOrigemNacional().formatado().substring(0, 5));

		// no Brasil, vendido por 30.000,00 (até 35.000,00): a pergunta do pequeno valor é obrigatória
		AlienacaoBemMovel pequeno = new AlienacaoBemMovel();
		demonstrativo.getBensMoveis().add(pequeno);
		pequeno.getBemMovel().getBemAdquiridoNoBrasil().setConteudo(Logico.SIM);
		pequeno.getValorAlienacao().setConteudo("30.000,00");
		// 30.000 is within 35.000, so the small-value question must be answered; NAO then
		// satisfies it.
		assertTrue(erro(pequeno.getBemGrandeValor()) != null);
		pequeno.getBemGrandeValor().setConteudo(Logico.NAO);
		assertNull(erro(pequeno.getBemGrandeValor()));

		// transmissão causa mortis por escritura pública: a pendência da data é a da lavratura, como na tela
		AlienacaoBemMovel heranca = new AlienacaoBemMovel();
		demonstrativo.getBensMoveis().add(heranca);
		heranca.getNatureza().setConteudo(String.valueOf(AlienacaoBem.CODIGO_NATUREZA_TRASMISSAO_CAUSA_MORTIS));
		heranca.getMotivoTransmissaoCausaMortisDecisaoJudicial().setConteudo(Logico.NAO);
		// Not by judicial decision, so the sale date field is reported under the name Data da
		// Lavratura.
		assertEquals(Mensagens.getMensagem("erroCampoNulo", new String[] { "Data da Lavratura" }), erro(heranca.getDataAlienacao()));
		// Removed so the incomplete item does not stay in the shared list or in the file saved
		// below.
		demonstrativo.getBensMoveis().itens().remove(heranca);

		// no Brasil, custo 20.000,00, vendido a prazo por 80.000,00 e metade recebida: ganho 60.000 x 15% = 9.000, 4.500 no ano;
		// gravado, fechado e reaberto, o item lido do arquivo mantém o imposto do ano e o diferido
		AlienacaoBemMovel aPrazo = new AlienacaoBemMovel();
		demonstrativo.getBensMoveis().add(aPrazo);
		aPrazo.getBemMovel().getBemAdquiridoNoBrasil().setConteudo(Logico.SIM);
		aPrazo.getAquisicao().getDataAquisicao().setConteudo("10/01/2020");
		aPrazo.getAquisicao().getCustoAquisicao().setConteudo("20.000,00");
		aPrazo.getNatureza().setConteudo(String.valueOf(AlienacaoBem.CODIGO_NATUREZA_VENDA));
		aPrazo.getAlienacaoAPrazo().setConteudo(Logico.SIM);
		aPrazo.getDataAlienacao().setConteudo("15/04/" + ANO);
		aPrazo.getValorAlienacao().setConteudo("80.000,00");
		ParcelaAlienacaoBem parcela = new ParcelaAlienacaoBem();
		aPrazo.getColecaoParcelaAlienacao().add(parcela);
		parcela.getDataRecebimento().setConteudo("15/04/" + ANO);
		parcela.getValorRecebido().setConteudo("40.000,00");
		// The position is taken before reopening, and the reloaded list is read at the same index,
		// so the test relies on saving keeping the order.
		int item = demonstrativo.getBensMoveis().itens().indexOf(aPrazo);
		DemonstrativoGCAP reaberto = reaberto();
		AlienacaoBemMovel lida = reaberto.getBensMoveis().itens().get(item);
		// 80.000 - 20.000 = 60.000, x 15% = 9.000. Half received gives 4.500 in the year and 4.500
		// deferred.
		assertEquals("4.500,00", lida.getConsolidacao().getImpostoDevidoAnoAtual().formatado());
		assertEquals("4.500,00", lida.getConsolidacao().getImpostoDiferidoAnosPosteriores().formatado());
		assertEquals("4.500,00", reaberto.getBensMoveis().getTotalImpostoDevidoAnoAtual().formatado());
	}

	/** Gravado, fechado e reaberto pela fachada: o demonstrativo lido do arquivo. */
	private static DemonstrativoGCAP reaberto() {
		// The reopened demonstrativo is a different object; the static field keeps pointing to the
		// one saved here.
		DeclaracaoFacade.getInstancia().salvarDeclaracao(demonstrativo);
		DeclaracaoFacade.fecharDeclaracao();
		DeclaracaoFacade.abrirDeclaracao(demonstrativo.getIdDemonstrativo());
		return DeclaracaoFacade.getDeclaracaoAberta();
	}

	@Test
	void participacoesSocietarias() {
		// como PainelListaPSocietarias.onAdd: R$ 30.000 de quotas vendidos por residente, sem outras vendas no mês
		AlienacaoParticipacaoSocietaria ps = new AlienacaoParticipacaoSocietaria();
		ps.getPaisResidencia().setConteudo(demonstrativo.getIdDemonstrativo().getPaisDeclarante());
		ps.getTerritorioParaisoFiscal().setConteudo(demonstrativo.getIdDemonstrativo().getTerritorioParaisoFiscal());
		demonstrativo.getParticipacoesSocietarias().add(ps);
		ps.getParticipacaoSocietaria().getEspecie().setConteudo(AlienacaoParticipacaoSocietaria.CODIGO_ESPECIE_QUOTAS);
		ps.getNatureza().setConteudo(String.valueOf(AlienacaoBem.CODIGO_NATUREZA_ALIENACAO_RESGATES_OUTRAS));
		ps.getAlienacaoAPrazo().setConteudo(Logico.NAO);
		ps.getDataAlienacao().setConteudo("10/06/" + ANO);
		ps.getValorAlienacao().setConteudo("30.000,00");
		// A quota sale of 30.000 with no other sales in the month allows the small-value question.
		// NAO makes it exempt: the whole 30.000 counts as gain, but no tax is due.
		assertTrue(ps.podeResponderPerguntaBemIsentoPorPequenoValor());
		ps.getBemGrandeValor().setConteudo(Logico.NAO);
		assertTrue(ps.isIsento());
		assertEquals("30.000,00", ps.getCalculoImposto().getGanhoCapitalTotal().formatado());
		assertEquals("0,00", ps.getCalculoImposto().getImpostoDevido().formatado());

		// planilha de custo: compra e venda no exercício; o saldo inicial vem de antes
		OperacaoParticipacaoSocietaria compra = new OperacaoParticipacaoSocietaria();
		// With tipo "1" a date in the following year is rejected; with "0" the same date passes.
		compra.getTipo().setConteudo("1");
		compra.getData().setConteudo("10/03/" + SEGUINTE);
		assertEquals("A data deve estar dentro do ano de " + ANO + ".", erro(compra.getData()));
		compra.getTipo().setConteudo("0");
		assertNull(erro(compra.getData()));
		// a venda de todas as quotas sai pelo custo médio corrente e o mantém: é o que Transportar leva para a parcela
		ColecaoOperacaoParticipacaoSocietaria planilha = new ParcelaAquisicaoParticipacaoSocietaria().getParticipacaoSocietariaAlienada().getOperacoesParticipacaoSocietaria();
		OperacaoParticipacaoSocietaria saldo = planilha.itens().get(planilha.inserirNovaOperacaoSaldoInicial());
		saldo.getQuantidade().setConteudo("100,00");
		saldo.getValor().setConteudo("1.000,00");
		OperacaoParticipacaoSocietaria venda = planilha.itens().get(planilha.inserirNovaOperacaoVenda());
		venda.getQuantidade().setConteudo("100,00");
		// Selling all 100 of a 1.000 balance gives an average cost of 10 and a cost of sale of
		// 1.000.
		planilha.recalcularGanhoTotal();
		assertEquals("1.000,00", venda.getCustoAlienacao().formatado());
		assertEquals("10,000000", venda.getCustoMedio().formatado());

		// a prazo (como PainelCalculoImpostoAPrazoPSocietaria.onAdd): 1.000 quotas a 20,00 vendidas por 80.000,00; metade recebida
		AlienacaoParticipacaoSocietaria aPrazo = new AlienacaoParticipacaoSocietaria();
		demonstrativo.getParticipacoesSocietarias().add(aPrazo);
		aPrazo.getParticipacaoSocietaria().getEspecie().setConteudo(AlienacaoParticipacaoSocietaria.CODIGO_ESPECIE_QUOTAS);
		ParcelaAquisicaoParticipacaoSocietaria quotas = new ParcelaAquisicaoParticipacaoSocietaria();
		aPrazo.getColecaoParcelaAquisicaoParticipacaoSocietaria().add(quotas);
		quotas.getQuantidadeQuotas().setConteudo("1.000,00");
		quotas.getCustoMedio().setConteudo("20,000000");
		aPrazo.getNatureza().setConteudo(String.valueOf(AlienacaoBem.CODIGO_NATUREZA_ALIENACAO_RESGATES_OUTRAS));
		aPrazo.getAlienacaoAPrazo().setConteudo(Logico.SIM);
		aPrazo.getDataAlienacao().setConteudo("10/08/" + ANO);
		aPrazo.getValorAlienacao().setConteudo("80.000,00");
		ParcelaAlienacao recebida = new ParcelaAlienacao();
		aPrazo.getColecaoParcelaAlienacao().add(recebida);
		recebida.getDataRecebimento().setConteudo("10/09/" + ANO);
		recebida.getValorRecebido().setConteudo("40.000,00");
		// 1.000 quotas x 20,00 = 20.000 of cost; 80.000 - 20.000 = 60.000.
		assertEquals("60.000,00", aPrazo.getApuracao().getGanhoCapital1().formatado());
		assertEquals("40.000,00", recebida.getValorLiquidoAlienacao().formatado());
		// The parcel is half the price, so it carries half the cost, 10.000, and a gain of 30.000.
		// 9.000 / 60.000 gives the 15% average rate and 4.500 of tax.
		assertEquals("10.000,00", recebida.getCustoAquisicaoProporcional().formatado());
		assertEquals("30.000,00", recebida.getGanhoCapital1Proporcional().formatado());
		assertEquals("15,000000", recebida.getAliquotaMedia().formatado());
		assertEquals("4.500,00", recebida.getImpostoDevido2().formatado());
		assertTrue(recebida.getIrrfLei110332004().isReadOnly(), "IR na fonte só em ações");
		// excluída uma segunda parcela (como a grade faz), a linha TOTAL volta à da que fica
		ParcelaAlienacao excluida = new ParcelaAlienacao();
		aPrazo.getColecaoParcelaAlienacao().add(excluida);
		excluida.getDataRecebimento().setConteudo("10/10/" + ANO);
		excluida.getValorRecebido().setConteudo("40.000,00");
		// Two parcels of 40.000 add up to 9.000 of tax; removing one must bring every total back
		// to the remaining parcel.
		assertEquals("9.000,00", aPrazo.getColecaoParcelaAlienacao().getImpostoDevido2Total().formatado());
		aPrazo.getColecaoParcelaAlienacao().remove(excluida);
		assertEquals("10.000,00", aPrazo.getColecaoParcelaAlienacao().getCustoAquisicaoProporcionalTotal().formatado());
		assertEquals("4.500,00", aPrazo.getColecaoParcelaAlienacao().getImpostoDevido2Total().formatado());
		assertEquals("4.500,00", aPrazo.getConsolidacao().getImpostoDevidoAnoAtual().formatado());
		// sem a última parcela, o restante do imposto (9.000,00 - 4.500,00) fica para anos posteriores
		assertEquals("4.500,00", aPrazo.getConsolidacao().getImpostoDiferidoAnosPosteriores().formatado());

		// gravado, fechado e reaberto, o item lido do arquivo mantém o cálculo; recebida a última parcela, nada fica diferido
		int item = demonstrativo.getParticipacoesSocietarias().itens().indexOf(aPrazo);
		DemonstrativoGCAP reaberto = reaberto();
		AlienacaoParticipacaoSocietaria lida = reaberto.getParticipacoesSocietarias().itens().get(item);
		assertEquals("4.500,00", lida.getConsolidacao().getImpostoDevidoAnoAtual().formatado());
		assertEquals("4.500,00", lida.getConsolidacao().getImpostoDiferidoAnosPosteriores().formatado());
		assertEquals("4.500,00", reaberto.getParticipacoesSocietarias().getTotalImpostoDevidoAnoAtual().formatado());
		// The only parcel left after the removal above.
		ParcelaAlienacao ultima = lida.getColecaoParcelaAlienacao().itens().get(0);
		ultima.getUltimaParcela().setConteudo(Logico.SIM);
		// Marked as last, its date still validates and the deferred tax drops to zero.
		assertNull(erro(ultima.getDataRecebimento()));
		assertEquals("0,00", lida.getConsolidacao().getImpostoDiferidoAnosPosteriores().formatado());
	}

	@Test
	void moedasEmEspecie() {
		// como PainelAbaListaMoedasEspecie e a lista de operações: compra e venda novas na moeda
		MoedaAlienada moeda = new MoedaAlienada();
		demonstrativo.getMoedasAlienadas().add(moeda);
		ColecaoOperacaoEspecie operacoes = moeda.getOperacoesEspecie();
		OperacaoEspecie compra = operacoes.itens().get(operacoes.inserirNovaOperacaoCompra());
		compra.getData().setConteudo("10/03/" + SEGUINTE);
		assertEquals("A data deve estar dentro do ano de " + ANO + ".", erro(compra.getData()));
		OperacaoEspecie venda = operacoes.itens().get(operacoes.inserirNovaOperacaoVenda());
		venda.getData().setConteudo("15/06/" + ANO);
		assertNull(erro(venda.getData()));
		// A zero quote is refused as an empty field, while the purchase's untouched quote raises
		// no error.
		venda.getCotacaoDolar().setConteudo("0,0000");
		assertEquals(Mensagens.getMensagem("erroCampoNulo", new String[] { venda.getCotacaoDolar().getNomeCampo() }), erro(venda.getCotacaoDolar()));
		assertNull(erro(compra.getCotacaoDolar()));
	}
}
