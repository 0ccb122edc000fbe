package classes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.gov.tordetra.gcap.app.PlataformaGCAP;
import br.gov.tordetra.gcap.entidades.IdDemonstrativoGCAP;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBem;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.entidades.alienacao.ParcelaAlienacaoBem;
import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.JanelaPrincipal;

import java.awt.EventQueue;
import java.io.File;
import java.nio.file.Path;
import java.util.List;
import java.util.Properties;
import java.util.zip.ZipFile;


import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.Logico;

/** Gravar e restaurar cópia (.DBK), importar do GCAP anterior e exportar para o IRPF (.DEC), como as tarefas dos diálogos fazem. */
class CopiaSegurancaTest {

	static {
		System.setProperty("aplicacao.dados", new File(System.getProperty("java.io.tmpdir"), "gcap-dados-" + System.nanoTime()).getPath());
	}

	@TempDir
	static Path pasta;

	/** As tarefas rodam com a janela principal criada (como PGDAb a cria, aqui sem a trava de instância). */
	@BeforeAll
	static void janelaPrincipal() throws Exception {
		if (PlataformaPPGD.getPlataforma() == null) {
			EventQueue.invokeAndWait(() -> new PlataformaGCAP().carrega(JanelaPrincipal.class));
		}
	}

	private static IdDemonstrativoGCAP novo(String cpf, String inicio, String fim) {
		IdDemonstrativoGCAP id = new IdDemonstrativoGCAP();
		id.getCpf().setConteudo(cpf);
		id.getNome().setConteudo("Contribuinte " + cpf);
		id.getPaisDeclarante().setConteudo("105");
		id.getDataInicioPermanencia().setConteudo(inicio);
		id.getDataFimPermanencia().setConteudo(fim);
		DeclaracaoFacade.criarDeclaracao(id);
		return id;
	}

	/** O que GravarCopiaSegurancaTask (hash vazio) e ExportarIRPFTask (com hash) fazem com cada demonstrativo escolhido. */
	private static File compactar(IdDemonstrativoGCAP id, String extensao, boolean hash) {
		DemonstrativoController.openDemonstrativo(id);
		DemonstrativoController.closeDemonstrativoQuietly();
		File arquivo = new File(pasta.toFile(), id.getNomeArquivo() + extensao);
		new CompactadorZip().compactar(arquivo.getPath(), xml(id).getPath(), hash);
		return arquivo;
	}

	/** O XML de onde as tarefas compactam. */
	private static File xml(IdDemonstrativoGCAP id) {
		return new File(ConfiguracaoAplicacao.diretorioDados + File.separator + id.getCpf().getUltimoConteudoValido(), id.getNomeArquivo() + ".xml");
	}

	/** Uma cópia do demonstrativo gravado, para restaurar ou importar. */
	private static File copia(IdDemonstrativoGCAP id) {
		File arquivo = new File(pasta.toFile(), id.getNomeArquivo() + ".DBK");
		new CompactadorZip().compactar(arquivo.getPath(), id.getPathArquivo(), false);
		return arquivo;
	}

	private static Properties config(File zip) throws Exception {
		try (ZipFile z = new ZipFile(zip)) {
			Properties p = new Properties();
			p.load(z.getInputStream(z.getEntry("config.properties")));
			return p;
		}
	}

	/** J23: o .DBK fica onde GeradorCaminhoDBK aponta (o nome que a tarefa confere antes de sobrescrever), com o XML e o config sem hash. */
	@Test
	void gravaCopiaDeSeguranca() throws Exception {
		IdDemonstrativoGCAP id = novo("12345678909", "01/01/2024", "31/12/2024");
		File dbk = compactar(id, ".DBK", false);
		assertEquals(GeradorCaminhoDBK.gerarCaminho(pasta.toFile(), "12345678909", "01012024", "31122024"), dbk.getPath());
		try (ZipFile z = new ZipFile(dbk)) {
			assertTrue(new String(z.getInputStream(z.getEntry("12345678909-0101-3112-GCAP-" + AnoExercicio.getAno() + ".xml")).readAllBytes(), "UTF-8")
					.contains("Contribuinte 12345678909"));
		}
		assertEquals("", config(dbk).getProperty("hash"));
		assertEquals(AnoExercicio.obterVersaoPgd(), config(dbk).getProperty("pgd_version"));
		DemonstrativoController.removeDemonstrativos(List.of(id));
	}

	/** J24: restaura o .DBK de um demonstrativo excluído e, por cima dele, de novo: um só item no índice, com o nome original. */
	@Test
	void restauraCopiaDeSeguranca() {
		IdDemonstrativoGCAP id = novo("98765432100", "01/02/2024", "30/11/2024");
		File dbk = copia(id);
		DemonstrativoController.removeDemonstrativos(List.of(id));

		assertEquals(1, DemonstrativoController.importFilesAlt(new File[] { dbk }).getMensagens().size());
		// Por cima do existente RestauradorGcap pergunta (Dialogs.confirm); com o sim, faz o que segue.
		DeclaracaoFacade.registrarDeclaracao(new HtmlText().lerDemonstrativo(dbk));

		List<IdDemonstrativoGCAP> doCpf = ((List<?>) new RepositorioDemonstrativos().getListaIdDeclaracoes().itens()).stream()
				.map(i -> (IdDemonstrativoGCAP) i).filter(i -> i.getCpf().naoFormatado().equals("98765432100")).toList();
		assertEquals(1, doCpf.size());
		DeclaracaoFacade.abrirDeclaracao(doCpf.get(0));
		IdDemonstrativoGCAP lido = DeclaracaoFacade.getDeclaracaoAberta().getIdentificadorDeclaracao();
		assertEquals("Contribuinte 98765432100", lido.getNome().formatado());
		assertEquals("30/11/2024", lido.getDataFimPermanencia().formatado());
		DeclaracaoFacade.fecharDeclaracao();
		DemonstrativoController.removeDemonstrativos(doCpf);
	}

	/** J26: a venda a prazo do demonstrativo anterior entra no aberto, com a parcela já recebida somada aos anos anteriores. */
	@Test
	void importaVendaAPrazoDoAnoAnterior() {
		IdDemonstrativoGCAP anterior = novo("45678912364", "01/01/2024", "30/06/2024");
		DeclaracaoFacade.abrirDeclaracao(anterior);
		AlienacaoBemImovel imovel = new AlienacaoBemImovel();
		DeclaracaoFacade.getDeclaracaoAberta().getBensImoveis().add(imovel);
		imovel.getBemImovel().getEspecificacao().setConteudo("Apartamento");
		imovel.getBemImovel().getBemAdquiridoNoBrasil().setConteudo(Logico.SIM);
		imovel.getNatureza().setConteudo(String.valueOf(AlienacaoBem.CODIGO_NATUREZA_VENDA));
		imovel.getAlienacaoAPrazo().setConteudo(Logico.SIM);
		imovel.getDataAlienacao().setConteudo("20/01/2024");
		imovel.getValorAlienacao().setConteudo("300.000,00");
		ParcelaAlienacaoBem parcela = new ParcelaAlienacaoBem();
		imovel.getColecaoParcelaAlienacao().add(parcela);
		parcela.getDataRecebimento().setConteudo("20/02/2024");
		parcela.getValorRecebido().setConteudo("120.000,00");
		DeclaracaoFacade.getInstancia().salvarDeclaracao(DeclaracaoFacade.getDeclaracaoAberta());
		DeclaracaoFacade.fecharDeclaracao();
		File dbk = copia(anterior);

		IdDemonstrativoGCAP atual = novo("45678912364", "01/07/2024", "31/12/2024");
		DemonstrativoController.openDemonstrativo(atual);
		assertEquals(1, DemonstrativoController.importFiles(new File[] { dbk }).getMensagens().size());
		AlienacaoBemImovel importado = DemonstrativoController.getDemonstrativo().getBensImoveis().itens().get(0);
		assertEquals("Apartamento", importado.getBemImovel().getEspecificacao().formatado());
		assertEquals("120.000,00", importado.getValorRecebidoAnosAnteriores().formatado());
		assertTrue(importado.getColecaoParcelaAlienacao().itens().isEmpty());
		DemonstrativoController.closeDemonstrativoQuietly();
		DemonstrativoController.removeDemonstrativos(List.of(anterior, atual));
	}

	/** J25: sem pendências impeditivas, o .DEC leva no config o MD5 do XML do demonstrativo. */
	@Test
	void exportaParaOIrpf() throws Exception {
		IdDemonstrativoGCAP id = novo("74185296355", "01/01/2024", "31/12/2024");
		DemonstrativoController.openDemonstrativo(id);
		assertEquals(0, new CheckPendenciasAction().summarizePendencias(DemonstrativoController.getDemonstrativo()).getQuantidade());
		DemonstrativoController.closeDemonstrativoQuietly();
		File dec = compactar(id, ".DEC", true);
		assertEquals(DeclaracaoFacade.calcularMd5(xml(id)), config(dec).getProperty("hash"));
		DemonstrativoController.removeDemonstrativos(List.of(id));
	}
}
