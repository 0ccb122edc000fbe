/*
 * Checks the pending items that CheckPendenciasAction collects for a demonstrativo built in
 * memory. A complete record must have none. For incomplete items, the test checks the form, panel,
 * item number and location each pending item points to. The constructor fills in one complete
 * movable-asset sale, and each test adds at most one item before summarizing. Nothing is saved
 * through DeclaracaoFacade, so no data folder is involved.
 */
package classes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.gov.tordetra.gcap.entidades.DemonstrativoGCAP;
import br.gov.tordetra.gcap.entidades.IdDemonstrativoGCAP;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBem;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemMovel;
import br.gov.tordetra.gcap.entidades.especie.MoedaAlienada;
import br.gov.tordetra.gcap.entidades.especie.OperacaoEspecie;
import br.gov.tordetra.gcap.gui.ClassNameConstants;

import org.junit.jupiter.api.Test;

import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.Pendencia;

/** Verificar Pendências (F5): as pendências que CheckPendenciasAction reúne de um demonstrativo completo, com uma venda de bem móvel. */
class VerificarPendenciasTest {

	/**
	 * By default JUnit creates a new instance for each test method, so each test starts from the
	 * complete record the constructor builds.
	 */
	private final DemonstrativoGCAP demonstrativo = new DemonstrativoGCAP(new IdDemonstrativoGCAP());

	VerificarPendenciasTest() {
		IdDemonstrativoGCAP id = demonstrativo.getIdDemonstrativo();
		id.getCpf().setConteudo("83056721407");
		id.getNome().setConteudo("Contribuinte Completo");
		id.getPaisDeclarante().setConteudo("105");
		id.getTerritorioParaisoFiscal().setConteudo(Logico.NAO);
		id.getTelefoneDeclarante().setConteudo("91234-5678");
		// Both dates fall inside the exercise year from AnoExercicio; the complete-record test
		// expects them to raise no pending item.
		id.getDataInicioPermanencia().setConteudo("01/01/" + AnoExercicio.getAno());
		id.getDataFimPermanencia().setConteudo("31/12/" + AnoExercicio.getAno());
		// um bem móvel preenchido por inteiro, como PainelListaBemMovel.onAdd o cria
		AlienacaoBemMovel movel = new AlienacaoBemMovel();
		movel.getPaisResidencia().setConteudo(id.getPaisDeclarante());
		movel.getTerritorioParaisoFiscal().setConteudo(id.getTerritorioParaisoFiscal());
		demonstrativo.getBensMoveis().add(movel);
		movel.getBemMovel().getBemAdquiridoNoBrasil().setConteudo(Logico.SIM);
		movel.getAquisicao().getDataAquisicao().setConteudo("02/01/" + AnoExercicio.getAno());
		movel.getAquisicao().getCustoAquisicao().setConteudo("100.000,00");
		movel.getNatureza().setConteudo(String.valueOf(AlienacaoBem.CODIGO_NATUREZA_VENDA));
		movel.getAlienacaoAPrazo().setConteudo(Logico.NAO);
		movel.getDataAlienacao().setConteudo("15/06/" + AnoExercicio.getAno());
		movel.getValorAlienacao().setConteudo("250.000,00");
	}

	@Test
	void demonstrativoCompletoNaoTemPendencias() {
		Pendencias pendencias = new CheckPendenciasAction().summarizePendencias(demonstrativo);
		// When the list is not empty, the message supplier shows the first pending item's text.
		assertTrue(pendencias.getPendencias().isEmpty(), () -> pendencias.getPendencias().get(0).getMsg());
	}

	@Test
	void imovelIncompletoTemErrosNaFichaBensImoveis() {
		// como PainelListaBemImovel.onAdd: país do declarante copiado e nada mais preenchido
		AlienacaoBemImovel imovel = new AlienacaoBemImovel();
		// Only the country is filled in, so the other required fields of the new asset are left to
		// raise pending items.
		imovel.getPaisResidencia().setConteudo(demonstrativo.getIdDemonstrativo().getPaisDeclarante());
		demonstrativo.getBensImoveis().add(imovel);
		Pendencias pendencias = new CheckPendenciasAction().summarizePendencias(demonstrativo);
		assertFalse(pendencias.getPendencias().isEmpty());
		assertTrue(pendencias.getQuantidade() > 0);
		// Every pending item must belong to the new asset, item 1 of the Bens Imóveis list; none
		// may come from the complete movable sale.
		for (Pendencia p : pendencias.getPendencias()) {
			assertEquals("Bens Imóveis", p.getCampoInformacao().getFicha(), p.getMsg());
			assertEquals(ClassNameConstants.bemImovelClassName, p.getClassePainel(), p.getMsg());
			assertEquals(1, p.getNumItem());
		}
	}

	@Test
	void operacaoDeMoedaLevaAAbaOperacoes() {
		// como a lista de moedas e a de operações: uma compra datada no ano seguinte
		MoedaAlienada moeda = new MoedaAlienada();
		demonstrativo.getMoedasAlienadas().add(moeda);
		moeda.getMoeda().setConteudo("NZL");
		// inserirNovaOperacaoCompra returns the index of the new operation, which is then used to
		// fetch it from the list.
		OperacaoEspecie compra = moeda.getOperacoesEspecie().itens().get(moeda.getOperacoesEspecie().inserirNovaOperacaoCompra());
		// Dated in the year after the exercise, so the date field is expected to raise a pending
		// item.
		compra.getData().setConteudo("10/03/" + (Integer.parseInt(AnoExercicio.getAno()) + 1));
		// Matched by identity with the compra date field; orElseThrow fails the test when no such
		// pending item exists.
		Pendencia data = new CheckPendenciasAction().summarizePendencias(demonstrativo).getPendencias().stream()
				.filter(p -> p.getCampoInformacao() == compra.getData()).findFirst().orElseThrow();
		assertEquals(ClassNameConstants.moedasClassName, data.getClassePainel());
		// The location leads from the Moedas Alienadas tab to item 1, then through the Operações
		// tab to operation 1.
		assertEquals("Aba;Moedas Alienadas|Lista;1;Item nº 1|Aba;Operações|Lista;1;Operação nº 1", ((PendenciaComLocalizacao) data).getLocalizacao());
	}
}
