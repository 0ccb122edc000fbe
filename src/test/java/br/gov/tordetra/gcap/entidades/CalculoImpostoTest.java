/*
 * Tax-calculation tests: each fills items of a demonstrativo through setConteudo with
 * Brazilian-formatted strings (dot for thousands, comma for decimals) and compares formatado()
 * results with expected text. Totals are asserted right after fields change, with no recalculation
 * call, except the band split, read after atualizarCalculoFaixasImposto.
 */
package br.gov.tordetra.gcap.entidades;

import static org.junit.jupiter.api.Assertions.assertEquals;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBem;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemMovel;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.entidades.especie.MoedaAlienada;
import br.gov.tordetra.gcap.entidades.especie.OperacaoEspecie;
import br.gov.tordetra.gcap.entidades.psocietarias.ParcelaAquisicaoParticipacaoSocietaria;
import classes.AnoExercicio;

import org.junit.jupiter.api.Test;

import serpro.ppgd.negocio.Logico;

/** Bem móvel (faixas, isenção de pequeno valor), participação societária e moeda em espécie, num demonstrativo. */
class CalculoImpostoTest {

	/**
	 * JUnit creates a new test instance per method, so each test starts with an empty
	 * demonstrativo and totals from other tests never add in.
	 */
	private final DemonstrativoGCAP demonstrativo = new DemonstrativoGCAP(new IdDemonstrativoGCAP());
	/**
	 * Every date below is built on this exercício year, keeping the operations inside the year
	 * being calculated.
	 */
	private final String ano = String.valueOf(AnoExercicio.getAno());

	@Test
	void faixasSeparamOGanhoAnteriorDoAtualNoLimiteDeCincoMilhoes() {
		// anterior 4.000.000 + atual 2.000.000: faixa de 15% = 600.000 anterior + 1.000.000 x 15% = 150.000 atual; faixa de 17,5% = 1.000.000 x 17,5% = 175.000
		AlienacaoBemMovel movel = new AlienacaoBemMovel();
		demonstrativo.getBensMoveis().add(movel);
		movel.getBemMovel().getBemAdquiridoNoBrasil().setConteudo(Logico.SIM);
		movel.getAquisicao().getDataAquisicao().setConteudo("02/01/" + ano);
		movel.getAquisicao().getCustoAquisicao().setConteudo("1.000.000,00");
		movel.getNatureza().setConteudo(String.valueOf(AlienacaoBem.CODIGO_NATUREZA_VENDA));
		movel.getDataAlienacao().setConteudo("20/01/" + ano);
		movel.getAlienacaoParcial().setConteudo(Logico.SIM);
		movel.getGanhoCapitalAlienacaoAnterior().setConteudo("4.000.000,00");
		// Current gain: 3,000,000 sale minus 1,000,000 cost = 2,000,000, which the 4,000,000
		// earlier gain pushes past the 5,000,000 limit by 1,000,000.
		movel.getValorAlienacao().setConteudo("3.000.000,00");
		// The bands are read only after this explicit call.
		demonstrativo.atualizarCalculoFaixasImposto();
		FaixaImposto faixa15 = movel.getCalculoImposto().getFaixasCalculoImposto().itens().get(0);
		FaixaImposto faixa175 = movel.getCalculoImposto().getFaixasCalculoImposto().itens().get(1);
		assertEquals("600.000,00", faixa15.getValorAnterior().formatado());
		assertEquals("150.000,00", faixa15.getValorAtual().formatado());
		assertEquals("175.000,00", faixa175.getValorAtual().formatado());
		// Sums current values only, 150,000 + 175,000; the 600,000 of the earlier alienation is
		// not included.
		assertEquals("325.000,00", movel.getCalculoImposto().getFaixasCalculoImposto().getTotalValorAtual().formatado());
	}

	@Test
	void moedaEmEspecieTributaDesdeOMesEmQueAsVendasPassamDeCincoMilDolares() {
		// compra 10.000 por 50.000 (custo 5,00); jan: 2.000 por 12.000 (US$ 2.400, ganho 2.000); fev: 2.000 por 14.000
		// (US$ 2.800, acumulado US$ 5.200 > 5.000, ganho 4.000): tributa em fev 2.000 + 4.000 = 6.000 x 15% = 900
		MoedaAlienada moeda = new MoedaAlienada();
		demonstrativo.getMoedasAlienadas().add(moeda);
		// Type "1" is the purchase and takes no dollar rate; type "2" is a sale.
		operacao(moeda, "1", "10/01/", "10.000,00", "50.000,00", "");
		// The dollar amount is the value over the rate: 12,000 / 5.0000 = US$ 2,400; cost 2,000 x
		// 5.00 = 10,000, so the gain is 2,000.
		operacao(moeda, "2", "15/01/", "2.000,00", "12.000,00", "5,0000");
		operacao(moeda, "2", "15/02/", "2.000,00", "14.000,00", "5,0000");
		assertEquals("6.000,00", demonstrativo.getMoedasAlienadas().getGanhoCapitalTotal().formatado());
		assertEquals("900,00", demonstrativo.getMoedasAlienadas().getImpostoDevido().formatado());
		// iene: 100.000 por 3.500 dá custo médio 0,035000; a venda de 50.000 por 2.000 custa 1.750, ganho 250
		MoedaAlienada iene = new MoedaAlienada();
		demonstrativo.getMoedasAlienadas().add(iene);
		operacao(iene, "1", "10/03/", "100.000,00", "3.500,00", "");
		operacao(iene, "2", "15/03/", "50.000,00", "2.000,00", "5,0000");
		// Index 1 is the sale, the second operation added to this currency.
		OperacaoEspecie venda = iene.getOperacoesEspecie().itens().get(1);
		assertEquals("0,035000", venda.getCustoMedio().formatado());
		assertEquals("250,00", venda.getGanhoCapital().formatado());
	}

	/**
	 * Brazilian movable good bought 02/01 and sold 20/01 of the exercício, with alienação a prazo
	 * set to NÃO and the given cost and sale value; it is added to the demonstrativo before its
	 * fields are set.
	 */
	private AlienacaoBemMovel movel(String custo, String valor) {
		AlienacaoBemMovel movel = new AlienacaoBemMovel();
		demonstrativo.getBensMoveis().add(movel);
		movel.getBemMovel().getBemAdquiridoNoBrasil().setConteudo(Logico.SIM);
		movel.getAquisicao().getDataAquisicao().setConteudo("02/01/" + ano);
		movel.getAquisicao().getCustoAquisicao().setConteudo(custo);
		movel.getNatureza().setConteudo(String.valueOf(AlienacaoBem.CODIGO_NATUREZA_VENDA));
		movel.getAlienacaoAPrazo().setConteudo(Logico.NAO);
		movel.getDataAlienacao().setConteudo("20/01/" + ano);
		movel.getValorAlienacao().setConteudo(valor);
		return movel;
	}

	@Test
	void bemMovelAte35MilNoMesEhIsentoEAcimaPaga15PorCento() {
		// 30.000 - 20.000 = 10.000 isentos (imposto 0); 50.000 - 20.000 = 30.000 x 15% = 4.500
		AlienacaoBemMovel pequeno = movel("20.000,00", "30.000,00");
		// Only the small sale is marked as not of large value; grande leaves this flag unset and
		// is taxed at 15%.
		pequeno.getBemGrandeValor().setConteudo(Logico.NAO);
		AlienacaoBemMovel grande = movel("20.000,00", "50.000,00");
		assertEquals("0,00", pequeno.getCalculoImposto().getImpostoDevido2().formatado());
		assertEquals("4.500,00", grande.getCalculoImposto().getImpostoDevido2().formatado());
		// Only the 10,000 gain of the small sale counts as exempt; the large sale's 30,000 gain is
		// taxed instead.
		assertEquals("10.000,00", demonstrativo.getConsolidacaoBrasil().getTotalRendIsentosNaoTributaveis().formatado());
		assertEquals("4.500,00", demonstrativo.getConsolidacaoBrasil().getImpostoDevidoAnoAtual().formatado());
	}

	@Test
	void participacaoSocietariaApuraLiquidoGanhoEImpostoDasParcelasDeAquisicao() {
		// líquido 120.000 - 2.000 = 118.000; custo 1.000 quotas x 50 = 50.000; ganho 68.000 x 15% = 10.200
		AlienacaoParticipacaoSocietaria ps = new AlienacaoParticipacaoSocietaria();
		demonstrativo.getParticipacoesSocietarias().add(ps);
		ps.getParticipacaoSocietaria().getEspecie().setConteudo(AlienacaoParticipacaoSocietaria.CODIGO_ESPECIE_QUOTAS);
		ps.getNatureza().setConteudo(String.valueOf(AlienacaoBem.CODIGO_NATUREZA_ALIENACAO_RESGATES_OUTRAS));
		ps.getAlienacaoAPrazo().setConteudo(Logico.NAO);
		ps.getDataAlienacao().setConteudo("20/01/" + ano);
		ps.getValorAlienacao().setConteudo("120.000,00");
		ps.getCustoCorretagem().setConteudo("2.000,00");
		// The acquisition cost comes from the parcels, quantity times custo médio: 1,000 x 50 =
		// 50,000.
		ParcelaAquisicaoParticipacaoSocietaria parcela = new ParcelaAquisicaoParticipacaoSocietaria();
		ps.getColecaoParcelaAquisicaoParticipacaoSocietaria().add(parcela);
		parcela.getQuantidadeQuotas().setConteudo("1.000,00");
		parcela.getCustoMedio().setConteudo("50,000000");
		assertEquals("118.000,00", ps.getApuracao().getValorLiquidoAlienacao().formatado());
		assertEquals("68.000,00", ps.getCalculoImposto().getGanhoCapitalTotal().formatado());
		assertEquals("10.200,00", ps.getCalculoImposto().getImpostoDevido2().formatado());
		assertEquals("10.200,00", demonstrativo.getConsolidacaoBrasil().getImpostoDevidoAnoAtual().formatado());
		ps.getValorAlienacao().setConteudo("130.000,00"); // corrigido por último: (128.000 - 50.000) x 15% = 11.700
		// The consolidation follows the corrected value without any recalculation call.
		assertEquals("11.700,00", demonstrativo.getConsolidacaoBrasil().getImpostoDevidoAnoAtual().formatado());
	}

	/**
	 * Adds an operation to the currency, then fills it; cotação is set before quantity and value,
	 * and purchases are passed an empty rate.
	 */
	private void operacao(MoedaAlienada moeda, String tipo, String diaMes, String quantidade, String valor, String cotacao) {
		OperacaoEspecie operacao = new OperacaoEspecie();
		moeda.getOperacoesEspecie().add(operacao);
		operacao.getTipo().setConteudo(tipo);
		// diaMes carries its trailing slash, so "15/01/" plus the year gives a full dd/MM/yyyy
		// date.
		operacao.getData().setConteudo(diaMes + ano);
		operacao.getCotacaoDolar().setConteudo(cotacao);
		operacao.getQuantidade().setConteudo(quantidade);
		operacao.getValor().setConteudo(valor);
	}
}
