/*
 * Tests the capital-gains calculation for sales of real estate. Each test builds an
 * AlienacaoBemImovel through a helper that adds it to the demonstrativo and then fills its fields,
 * and may override some of those fields afterwards. The tests then read formatted results from the
 * item, its parcels and the demonstrativo's Brazil consolidation. No explicit calculation method
 * is called, so the asserted values are read directly after the field changes.
 */
package br.gov.tordetra.gcap.entidades;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBem;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.entidades.alienacao.ParcelaAlienacaoBem;
import br.gov.tordetra.gcap.entidades.aquisicao.Aquisicao;
import classes.AnoExercicio;

import org.junit.jupiter.api.Test;

import serpro.ppgd.negocio.Logico;

/** Imóvel adquirido no Brasil e vendido no mesmo mês do exercício (um mês de FR2 = 1/1,0035: redução de 0,348779%), num demonstrativo. */
class DemonstrativoGCAPTest {

	/**
	 * JUnit Jupiter creates a new test instance for each method by default, so each test starts
	 * with an empty demonstrativo and its totals cover only the items that test adds.
	 */
	private final DemonstrativoGCAP demonstrativo = new DemonstrativoGCAP(new IdDemonstrativoGCAP());

	/**
	 * Amounts are Brazilian-formatted strings; outroImovel answers both other-property questions
	 * at once, and aPrazo chooses an instalment sale instead of a cash sale.
	 */
	private AlienacaoBemImovel venda(String valor, String custo, String outroImovel, String aPrazo) {
		AlienacaoBemImovel imovel = new AlienacaoBemImovel();
		// The item joins the demonstrativo's property list before any field is set, which is how
		// the consolidation asserts later see it.
		demonstrativo.getBensImoveis().add(imovel);
		imovel.getBemImovel().getBemAdquiridoNoBrasil().setConteudo(Logico.SIM);
		imovel.getAquisicao().getHouveReforma().setConteudo(Logico.NAO);
		// Acquisition on 02/01 and sale on 20/01 of the exercise year give the single month of FR2
		// that the class comment describes.
		imovel.getAquisicao().getDataAquisicao().setConteudo("02/01/" + AnoExercicio.getAno());
		imovel.getAquisicao().getCustoAquisicao().setConteudo(custo);
		imovel.getPerguntas().getPropriedadeOutroImovel().setConteudo(outroImovel);
		imovel.getPerguntas().getOutraAlienacao().setConteudo(outroImovel);
		imovel.getPerguntas().getMP252().setConteudo(Logico.NAO);
		imovel.getNatureza().setConteudo(String.valueOf(AlienacaoBem.CODIGO_NATUREZA_VENDA));
		imovel.getAlienacaoAPrazo().setConteudo(aPrazo);
		imovel.getDataAlienacao().setConteudo("20/01/" + AnoExercicio.getAno());
		imovel.getValorAlienacao().setConteudo(valor);
		return imovel;
	}

	@Test
	void vendaAVistaPagaPelasFaixasProgressivas() {
		// ganho 6.000.000 - 0,348779% = 5.979.073,26; imposto 5.000.000 x 15% + 979.073,26 x 17,5% = 921.337,82
		AlienacaoBemImovel imovel = venda("7.000.000,00", "1.000.000,00", Logico.SIM, Logico.NAO);
		assertEquals("5.979.073,26", imovel.getCalculoImposto().getGanhoCapitalTotal().formatado());
		assertEquals("921.337,82", imovel.getCalculoImposto().getImpostoDevido2().formatado());
		// With a single item in the demonstrativo, the Brazil consolidation's tax equals that
		// item's tax.
		assertEquals("921.337,82", demonstrativo.getConsolidacaoBrasil().getImpostoDevidoAnoAtual().formatado());
	}

	@Test
	void vendaAPrazoPagaNaProporcaoDaParcelaRecebida() {
		// ganho 200.000 - 0,348779% = 199.302,44 (15%); parcela de 120.000 = 40% do líquido: ganho 79.720,98, imposto 11.958,15
		AlienacaoBemImovel imovel = venda("300.000,00", "100.000,00", Logico.SIM, Logico.SIM);
		// The parcel is attached to the sale before its date and amount are filled.
		ParcelaAlienacaoBem parcela = new ParcelaAlienacaoBem();
		imovel.getColecaoParcelaAlienacao().add(parcela);
		parcela.getDataRecebimento().setConteudo("20/02/" + AnoExercicio.getAno());
		parcela.getValorRecebido().setConteudo("120.000,00");
		// The proportion is 120.000 / 300.000 = 40%, and 199.302,44 × 0,4 = 79.720,976, which
		// rounds to 79.720,98; at 15% that gives 11.958,147, shown as 11.958,15.
		assertEquals("79.720,98", parcela.getGanhoCapital5Proporcional().formatado());
		assertEquals("11.958,15", parcela.getImpostoDevido().formatado());
		assertEquals("11.958,15", demonstrativo.getConsolidacaoBrasil().getImpostoDevidoAnoAtual().formatado());
		// a data da última parcela da alienação segue a parcela marcada (nada fica diferido) e desmarcada
		parcela.getUltimaParcela().setConteudo(Logico.SIM);
		assertEquals("20/02/" + AnoExercicio.getAno(), imovel.getDataRecebimentoUltimaParcela().formatado());
		assertEquals("0,00", imovel.getConsolidacao().getImpostoDiferidoAnosPosteriores().formatado());
		// Clearing the flag must also clear the item's last-parcel date, not leave the earlier
		// value behind.
		parcela.getUltimaParcela().setConteudo(Logico.NAO);
		assertTrue(imovel.getDataRecebimentoUltimaParcela().isVazio());
	}

	@Test
	void vendaAPrazoDeAnoAnteriorDifereOImpostoInformadoMenosODaParcela() {
		// vendido em 10/06/2022 (FR2 40,375022%): parcela de 100.000 no exercício, imposto 5.366,25; o diferido de anos
		// anteriores informado depois dela (21.464,99) deixa 16.098,74 para anos posteriores
		AlienacaoBemImovel imovel = venda("500.000,00", "200.000,00", Logico.SIM, Logico.SIM);
		// Overriding the helper's dates moves the sale to an earlier year, so the parcel received
		// in the exercise year pays part of an older sale.
		imovel.getAquisicao().getDataAquisicao().setConteudo("15/03/2010");
		imovel.getDataAlienacao().setConteudo("10/06/2022");
		ParcelaAlienacaoBem parcela = new ParcelaAlienacaoBem();
		imovel.getColecaoParcelaAlienacao().add(parcela);
		parcela.getDataRecebimento().setConteudo("15/03/" + AnoExercicio.getAno());
		parcela.getValorRecebido().setConteudo("100.000,00");
		// The deferred amount is entered after the parcel, and the posterior figure is 21.464,99 −
		// 5.366,25 = 16.098,74.
		imovel.getConsolidacao().getImpostoDiferidoAnosAnteriores().setConteudo("21.464,99");
		assertEquals("5.366,25", imovel.getConsolidacao().getImpostoDevidoAnoAtual().formatado());
		assertEquals("16.098,74", imovel.getConsolidacao().getImpostoDiferidoAnosPosteriores().formatado());
	}

	@Test
	void unicoImovelAte440MilEhIsento() {
		// ganho 400.000 - 100.000 = 300.000, reduzido em 100% (único imóvel): sem imposto, 300.000 isentos
		AlienacaoBemImovel imovel = venda("400.000,00", "100.000,00", Logico.NAO, Logico.NAO);
		// Passing NAO for both other-property questions is what makes the single-property
		// exemption apply.
		assertTrue(imovel.isIsentoPorUnicoImovel());
		assertEquals("0,00", imovel.getCalculoImposto().getImpostoDevido2().formatado());
		// The whole 400.000 − 100.000 gain is reported as exempt income instead of taxable income.
		assertEquals("300.000,00", demonstrativo.getConsolidacaoBrasil().getTotalRendIsentosNaoTributaveis().formatado());
	}

	@Test
	void adquiridoEm1988ReduzPelaLei7713EPorFR1EFR2() {
		// ganho 400.000 - 5% (1988) = 380.000; FR1 1/1,006^119 (jan/96-nov/05): -193.523,60 = 186.476,40;
		// FR2 1/1,0035^218 (dez/05-jan/24): -99.412,98 = 87.063,42; imposto 15% = 13.059,51
		AlienacaoBemImovel imovel = venda("500.000,00", "100.000,00", Logico.SIM, Logico.NAO);
		// Only the acquisition date is replaced; the cost and sale value still come from the
		// helper.
		imovel.getAquisicao().getDataAquisicao().setConteudo("10/03/1988");
		// GanhoCapital3 is the gain after the 5% and FR1 steps: 380.000 − 193.523,60 = 186.476,40.
		assertEquals("186.476,40", imovel.getApuracao().getGanhoCapital3().formatado());
		assertEquals("87.063,42", imovel.getCalculoImposto().getGanhoCapitalTotal().formatado());
		// 87.063,42 × 15% = 13.059,513, rounded to 13.059,51.
		assertEquals("13.059,51", imovel.getCalculoImposto().getImpostoDevido2().formatado());
	}

	/** Imóvel no exterior em moeda estrangeira (custo US$ 40.000, um mês de FR2), vendido a prazo a 5,0, com uma parcela recebida a 5,0. */
	private ParcelaAlienacaoBem parcelaNoExterior(AlienacaoBemImovel imovel, String valorDolar, String parcelaDolar) {
		// The caller creates the item and passes it in, so it can set further answers after the
		// parcel is calculated.
		demonstrativo.getBensImoveis().add(imovel);
		imovel.getBemImovel().getBemAdquiridoNoBrasil().setConteudo(Logico.NAO);
		imovel.getAquisicao().getHouveReforma().setConteudo(Logico.NAO);
		imovel.getAquisicao().getDataAquisicao().setConteudo("02/01/" + AnoExercicio.getAno());
		// With foreign-currency origin, the cost is entered in dollars and converted at the rates
		// set below, not given in reais.
		imovel.getAquisicao().getOrigemRendimentos().setConteudo(Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_ESTRANGEIRA);
		imovel.getAquisicao().getCustoAquisicaoOrigemMEDolar().setConteudo("40.000,00");
		imovel.getNatureza().setConteudo(String.valueOf(AlienacaoBem.CODIGO_NATUREZA_VENDA));
		imovel.getAlienacaoAPrazo().setConteudo(Logico.SIM);
		imovel.getDataAlienacao().setConteudo("20/01/" + AnoExercicio.getAno());
		imovel.getCotacaoDolarDataAlienacao().setConteudo("5,0000");
		imovel.getValorAlienacaoDolar().setConteudo(valorDolar);
		ParcelaAlienacaoBem parcela = new ParcelaAlienacaoBem();
		imovel.getColecaoParcelaAlienacao().add(parcela);
		parcela.getDataRecebimento().setConteudo("20/02/" + AnoExercicio.getAno());
		parcela.getValorRecebidoDolar().setConteudo(parcelaDolar);
		// The same 5,0000 rate at sale and at receipt keeps the worked figures in round numbers.
		parcela.getCotacaoDolar().setConteudo("5,0000");
		return parcela;
	}

	@Test
	void imovelNoExteriorAPrazoLevaAsReducoesDaParcelaAosIsentos() {
		// (US$ 100.000 - 40.000) x 5,0 = 300.000, FR2 de um mês -1.046,34; a parcela de US$ 50.000 leva a metade
		AlienacaoBemImovel imovel = new AlienacaoBemImovel();
		ParcelaAlienacaoBem parcela = parcelaNoExterior(imovel, "100.000,00", "50.000,00");
		// 300.000 − 1.046,34 = 298.953,66; the US$ 50.000 parcel is half of US$ 100.000, giving
		// 149.476,83.
		assertEquals("149.476,83", parcela.getGanhoCapital5ProporcionalTotalReal().formatado());
		assertEquals("523,17", parcela.getValorReducaoLei11196FR2ME().formatado());
		// The parcel's FR2 reduction, half of 1.046,34, is the only amount carried to the item's
		// exempt total.
		assertEquals("523,17", imovel.getConsolidacao().getTotalRendIsentosNaoTributaveis().formatado());
	}

	@Test
	void imovelNoExteriorAPrazoQuePassaAUnicoImovelLevaOGanhoDaParcelaAosIsentos() {
		// (US$ 80.000 - 40.000) x 5,0 = 200.000 (venda de 400.000, até 440.000); a parcela de US$ 40.000 leva a metade:
		// FR2 348,78 e resultado 4 99.651,22, isentos pelo único imóvel respondido depois de calculada a parcela
		AlienacaoBemImovel imovel = new AlienacaoBemImovel();
		ParcelaAlienacaoBem parcela = parcelaNoExterior(imovel, "80.000,00", "40.000,00");
		// These answers come after the parcel already exists, which is the case where the item's
		// classification changes.
		imovel.getPerguntas().getPropriedadeOutroImovel().setConteudo(Logico.NAO);
		imovel.getPerguntas().getOutraAlienacao().setConteudo(Logico.NAO);
		assertTrue(imovel.mudouEnquadramento());
		// Half of 200.000 is 100.000, and 100.000 − 348,78 = 99.651,22.
		assertEquals("99.651,22", parcela.getGanhoCapital4ProporcionalME().formatado());
		// The exempt total is 99.651,22 + 348,78, meaning the parcel's whole gain, including the
		// FR2 part.
		assertEquals("100.000,00", imovel.getConsolidacao().getTotalRendIsentosNaoTributaveis().formatado());
	}
}
