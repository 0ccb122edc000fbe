/*
 * Builds saved demonstrativos with a movable-asset sale, renders them to PDF through
 * RelatorioDemonstrativo and RelatorioDarf, and checks the text pulled back out of each file. The
 * helper demonstrativo creates, opens and saves the record. Each test then adds what it needs,
 * generates one PDF, reads it with textoPdf and removes the record with exclui. The PDFs are
 * looked up under the temporary folder placed in aplicacao.dir, so that property is set before any
 * test runs. Each test uses its own CPF, so the PDF name one test reads never matches another
 * test's file.
 */
package br.gov.tordetra.gcap.impressao;

import static org.junit.jupiter.api.Assertions.assertTrue;

import br.gov.tordetra.gcap.entidades.DemonstrativoGCAP;
import br.gov.tordetra.gcap.entidades.IdDemonstrativoGCAP;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBem;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemMovel;
import br.gov.tordetra.gcap.entidades.alienacao.ParcelaAlienacaoBem;
import br.gov.tordetra.gcap.entidades.aquisicao.Aquisicao;
import br.gov.tordetra.gcap.entidades.especie.MoedaAlienada;
import br.gov.tordetra.gcap.gui.DemonstrativoController;
import classes.AnoExercicio;
import classes.DeclaracaoFacade;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.io.File;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import serpro.ppgd.negocio.Logico;

/** Demonstrativo e DARF em PDF (opção "Gerar PDF" dos diálogos de impressão) de uma venda de bem móvel. */
class ImpressaoTest {

	@TempDir
	static Path pastaAplicacao;
	/**
	 * Read once when the class is initialized. Every date below is built with it, so acquisition,
	 * sale and receipt all fall in the same exercise year.
	 */
	private static final String ANO = AnoExercicio.getAno();

	@BeforeAll
	static void pastaDosPdfs() {
		// textoPdf reads the PDFs from pastaAplicacao, so the reports are expected to write under
		// aplicacao.dir. The property is set here, before any test runs.
		System.setProperty("aplicacao.dir", pastaAplicacao.toString());
	}

	@AfterAll
	static void limpa() {
		// Cleared so the temporary folder, which JUnit deletes, does not leak into test classes
		// run later in the same JVM.
		System.clearProperty("aplicacao.dir");
	}

	/** Demonstrativo gravado com uma venda de bem móvel (como PainelListaBemMovel.onAdd) de 250.000 com custo de 100.000. */
	private static DemonstrativoGCAP demonstrativo(String cpf, String pais, String aPrazo) {
		IdDemonstrativoGCAP id = new IdDemonstrativoGCAP();
		id.getCpf().setConteudo(cpf);
		id.getNome().setConteudo("Contribuinte " + cpf);
		id.getPaisDeclarante().setConteudo(pais);
		id.getTerritorioParaisoFiscal().setConteudo(Logico.NAO);
		id.getTelefoneDeclarante().setConteudo("91234-5678");
		id.getDataInicioPermanencia().setConteudo("01/01/" + ANO);
		id.getDataFimPermanencia().setConteudo("31/12/" + ANO);
		// The record is created on disk first and then opened, so getDeclaracaoAberta returns the
		// open instance that salvarDeclaracao later writes back.
		DeclaracaoFacade.criarDeclaracao(id);
		DeclaracaoFacade.abrirDeclaracao(id);
		DemonstrativoGCAP demonstrativo = DeclaracaoFacade.getDeclaracaoAberta();
		AlienacaoBemMovel movel = new AlienacaoBemMovel();
		// The sale copies the declarer's country and tax-haven answer, so the resident and
		// non-resident cases differ only by the pais argument.
		movel.getPaisResidencia().setConteudo(id.getPaisDeclarante());
		movel.getTerritorioParaisoFiscal().setConteudo(id.getTerritorioParaisoFiscal());
		demonstrativo.getBensMoveis().add(movel);
		movel.getBemMovel().getBemAdquiridoNoBrasil().setConteudo(Logico.SIM);
		movel.getAquisicao().getDataAquisicao().setConteudo("02/01/" + ANO);
		movel.getAquisicao().getCustoAquisicao().setConteudo("100.000,00");
		movel.getNatureza().setConteudo(String.valueOf(AlienacaoBem.CODIGO_NATUREZA_VENDA));
		movel.getAlienacaoAPrazo().setConteudo(aPrazo);
		movel.getDataAlienacao().setConteudo("15/06/" + ANO);
		movel.getValorAlienacao().setConteudo("250.000,00");
		// Only the instalment case gets a receipt, of 100.000,00 on 10/08; the DARF tests expect
		// that date as the assessment date.
		if (Logico.SIM.equals(aPrazo)) {
			ParcelaAlienacaoBem parcela = new ParcelaAlienacaoBem();
			movel.getColecaoParcelaAlienacao().add(parcela);
			parcela.getDataRecebimento().setConteudo("10/08/" + ANO);
			parcela.getValorRecebido().setConteudo("100.000,00");
		}
		// Recomputes the tax bands before saving, so the saved record and the reports built from
		// it carry the tax figures the tests look for.
		demonstrativo.atualizarCalculoFaixasImposto();
		DeclaracaoFacade.getInstancia().salvarDeclaracao(demonstrativo);
		return demonstrativo;
	}

	private static String textoPdf(String cpf, String sufixo) throws Exception {
		// The name encodes the permanence period as day and month, so 01/01 and 31/12 become
		// 0101-3112. This matches only because demonstrativo always uses those dates. For example,
		// the DARF test reads 28173649022-0101-3112-GCAP-ANO-darf.pdf.
		File pdf = pastaAplicacao.resolve(cpf + "-0101-3112-GCAP-" + ANO + sufixo).toFile();
		assertTrue(pdf.isFile(), pdf.getName());
		PdfReader leitor = new PdfReader(pdf.getPath());
		StringBuilder texto = new StringBuilder();
		// Pages are numbered from 1, so the loop runs up to getNumberOfPages inclusive. The line
		// break after each page keeps amounts on adjacent pages from running together.
		for (int pagina = 1; pagina <= leitor.getNumberOfPages(); pagina++) {
			texto.append(new PdfTextExtractor(leitor).getTextFromPage(pagina)).append('\n');
		}
		// Releases the PDF file the reader opened.
		leitor.close();
		return texto.toString();
	}

	private static void exclui(DemonstrativoGCAP demonstrativo) {
		// Closes the open demonstrativo before removing it.
		DeclaracaoFacade.fecharDeclaracao();
		DemonstrativoController.removeDemonstrativos(List.of(demonstrativo.getIdDemonstrativo()));
	}

	@Test
	void demonstrativoEmPdfTrazGanhoEImposto() throws Exception {
		// ganho 250.000 - 100.000 = 150.000; imposto 15% = 22.500
		DemonstrativoGCAP demonstrativo = demonstrativo("28173649022", "105", Logico.NAO);
		// moeda incluída como PainelAbaListaMoedasEspecie.onAdd: o item sai com o seu número
		MoedaAlienada euro = new MoedaAlienada();
		demonstrativo.getMoedasAlienadas().add(euro);
		euro.getMoeda().setConteudo("EUR");
		// Saved again after adding the currency, so the stored record includes it.
		DeclaracaoFacade.getInstancia().salvarDeclaracao(demonstrativo);
		new RelatorioDemonstrativo(demonstrativo, null).gerarPDF();
		String texto = textoPdf("28173649022", "-imagem-demonstrativo.pdf");
		assertTrue(texto.contains("150.000,00") && texto.contains("22.500,00"), texto);
		assertTrue(texto.contains("1 EURO"), texto);
		exclui(demonstrativo);
	}

	@Test
	void demonstrativoEmPdfDeBemNoExteriorAPrazo() throws Exception {
		// venda de US$ 300.000 a 5,38 = R$ 1.614.000; parcela de US$ 100.000 a 5,50: 550.000 - 205.000 / 3 = 481.666,67, a 15% = 72.250,00
		DemonstrativoGCAP demonstrativo = demonstrativo("52998224725", "105", Logico.NAO);
		AlienacaoBemMovel movel = new AlienacaoBemMovel();
		movel.getPaisResidencia().setConteudo("105");
		movel.getTerritorioParaisoFiscal().setConteudo(Logico.NAO);
		demonstrativo.getBensMoveis().add(movel);
		movel.getBemMovel().getBemAdquiridoNoBrasil().setConteudo(Logico.NAO);
		movel.getAquisicao().getDataAquisicao().setConteudo("10/01/2020");
		movel.getAquisicao().getOrigemRendimentos().setConteudo(Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL);
		movel.getAquisicao().getCotacaoDolarDataAquisicao().setConteudo("4,1000");
		movel.getAquisicao().getCustoAquisicaoOrigemNacionalDolar().setConteudo("50.000,00");
		movel.getNatureza().setConteudo(String.valueOf(AlienacaoBem.CODIGO_NATUREZA_VENDA));
		movel.getAlienacaoAPrazo().setConteudo(Logico.SIM);
		movel.getDataAlienacao().setConteudo("15/06/" + ANO);
		movel.getCotacaoDolarDataAlienacao().setConteudo("5,3800");
		movel.getValorAlienacaoDolar().setConteudo("300.000,00");
		ParcelaAlienacaoBem parcela = new ParcelaAlienacaoBem();
		movel.getColecaoParcelaAlienacao().add(parcela);
		parcela.getDataRecebimento().setConteudo("10/07/" + ANO);
		parcela.getValorRecebidoDolar().setConteudo("100.000,00");
		parcela.getCotacaoDolar().setConteudo("5,5000");
		DeclaracaoFacade.getInstancia().salvarDeclaracao(demonstrativo);
		new RelatorioDemonstrativo(demonstrativo, null).gerarPDF();
		String texto = textoPdf("52998224725", "-imagem-demonstrativo.pdf");
		// o bem no Brasil segue com o seu valor e imposto; o do exterior, com o valor convertido e o imposto da parcela (não 211.350,00, da venda toda)
		assertTrue(texto.contains("250.000,00") && texto.contains("22.500,00"), texto);
		// 211.350,00 is 15% of the whole-sale gain: 1.614.000 - 205.000 = 1.409.000. Its absence
		// shows that only the instalment's tax is printed.
		assertTrue(texto.contains("1.614.000,00") && texto.contains("72.250,00") && !texto.contains("211.350,00"), texto);
		exclui(demonstrativo);
	}

	@Test
	void darfDeResidenteVenceNaDataFixaDoMes() throws Exception {
		DemonstrativoGCAP demonstrativo = demonstrativo("60412935805", "105", Logico.NAO);
		new RelatorioDarf(demonstrativo, null, null).gerarPDF();
		String texto = textoPdf("60412935805", "-darf.pdf");
		// The sale is dated 15/06, so the expected due date is entry 6 of vencimentos. 22.500,00
		// is the tax on the 150.000 gain.
		assertTrue(texto.contains("22.500,00") && texto.contains("4600") && texto.contains(RelatorioDarf.vencimentos.get(6)), texto);
		exclui(demonstrativo);
	}

	@Test
	void darfDeParcelaTemPeriodoDeApuracaoNoRecebimento() throws Exception {
		// venda de 15/06 com parcela recebida em 10/08: o DARF da parcela apura em 10/08 e vence no fim de setembro
		DemonstrativoGCAP demonstrativo = demonstrativo("39053344705", "105", Logico.SIM);
		new RelatorioDarf(demonstrativo, null, null).gerarPDF();
		String texto = textoPdf("39053344705", "-darf.pdf");
		// The expected due date is entry 8 of vencimentos, which matches the receipt month 08
		// rather than the sale month.
		assertTrue(texto.contains("Apuração: 10/08/" + ANO) && texto.contains(RelatorioDarf.vencimentos.get(8)), texto);
		exclui(demonstrativo);
	}

	@Test
	void darfDeNaoResidenteAPrazoVenceNoRecebimentoDaParcela() throws Exception {
		// parcela de 100.000 = 40% do valor: ganho 60.000, imposto 9.000
		DemonstrativoGCAP demonstrativo = demonstrativo("71520384653", "023", Logico.SIM);
		new RelatorioDarf(demonstrativo, null, null).gerarPDF();
		String texto = textoPdf("71520384653", "-darf.pdf");
		// The due date asserted is the receipt date itself, 10/08, and the code expected is 0473
		// rather than the 4600 seen in the resident DARF.
		assertTrue(texto.contains("9.000,00") && texto.contains("0473") && texto.contains("10/08/" + ANO), texto);
		exclui(demonstrativo);
	}
}
