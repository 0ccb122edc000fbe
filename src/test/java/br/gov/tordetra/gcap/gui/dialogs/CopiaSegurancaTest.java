package br.gov.tordetra.gcap.gui.dialogs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.gov.tordetra.gcap.app.PlataformaGCAP;
import br.gov.tordetra.gcap.entidades.IdDemonstrativoGCAP;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBem;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.entidades.alienacao.ParcelaAlienacaoBem;
import br.gov.tordetra.gcap.entidades.especie.MoedaAlienada;
import br.gov.tordetra.gcap.entidades.especie.OperacaoEspecie;
import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.DemonstrativoTable;
import br.gov.tordetra.gcap.gui.DemonstrativoTableModel;
import br.gov.tordetra.gcap.gui.JanelaPrincipal;
import br.gov.tordetra.gcap.util.AplicacaoPropertiesUtil;

import classes.AnoExercicio;
import classes.ConfiguracaoAplicacao;
import classes.DeclaracaoFacade;
import classes.GeradorCaminhoDBK;
import classes.HtmlText;
import classes.RepositorioDemonstrativos;

import java.awt.EventQueue;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Properties;
import java.util.zip.ZipFile;

import javax.swing.JDialog;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import serpro.ppgd.gui.filechooser.FileChooser;
import serpro.ppgd.gui.filechooser.FileChooserResponse;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.infraestrutura.util.ProcessoSwing;
import serpro.ppgd.infraestrutura.util.Tarefa;
import serpro.ppgd.negocio.Logico;

/** Gravar e restaurar cópia (.DBK), importar do GCAP anterior e exportar para o IRPF (.DEC), pelas tarefas dos diálogos. */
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

	/** A tarefa como o Avançar do diálogo a roda, com a linha do demonstrativo marcada e a pasta aprovada no seletor; fecha a mensagem com que termina. */
	private static void executar(DemonstrativoTable tabela, IdDemonstrativoGCAP id, Tarefa tarefa) throws Exception {
		DemonstrativoTableModel modelo = (DemonstrativoTableModel) tabela.getModel();
		for (int i = 0; i < modelo.getRowCount(); i++) {
			if (modelo.getDemonstrativo(i).getNomeArquivo().equals(id.getNomeArquivo())) {
				tabela.setRowSelectionInterval(tabela.convertRowIndexToView(i), tabela.convertRowIndexToView(i));
			}
		}
		Thread tarefaRodando = new Thread(() -> ProcessoSwing.executa(tarefa));
		tarefaRodando.start();
		while (tarefaRodando.isAlive()) {
			EventQueue.invokeAndWait(() -> {
				for (Window janela : Window.getWindows()) {
					if (janela instanceof JDialog && ((JDialog) janela).isModal() && janela.isShowing()) {
						janela.dispose();
					}
				}
			});
			tarefaRodando.join(200);
		}
	}

	private static FileChooser pastaEscolhida() {
		return new FileChooser() {
			@Override
			public File getSelectedFile() {
				return pasta.toFile();
			}
		};
	}

	/** O .DBK que GravarCopiaSegurancaTask grava na pasta escolhida. */
	private static File gravarCopia(IdDemonstrativoGCAP id) throws Exception {
		PainelGravarCopiaSegurancaDemonstrativo painel = new PainelGravarCopiaSegurancaDemonstrativo();
		executar(painel.edtTableDecs, id, new GravarCopiaSegurancaTask(painel, FileChooserResponse.APPROVE_OPTION, pastaEscolhida()));
		File dbk = new File(pasta.toFile(), id.getNomeArquivo() + ".DBK");
		assertTrue(dbk.isFile());
		return dbk;
	}

	/** O XML do demonstrativo na pasta de dados, de onde as tarefas compactam. */
	private static File xml(IdDemonstrativoGCAP id) {
		return new File(ConfiguracaoAplicacao.diretorioDados + File.separator + id.getCpf().getUltimoConteudoValido(), id.getNomeArquivo() + ".xml");
	}

	private static String conteudo(File zip, IdDemonstrativoGCAP id) throws Exception {
		try (ZipFile z = new ZipFile(zip)) {
			return new String(z.getInputStream(z.getEntry(id.getNomeArquivo() + ".xml")).readAllBytes(), "UTF-8");
		}
	}

	private static Properties config(File zip) throws Exception {
		try (ZipFile z = new ZipFile(zip)) {
			Properties p = new Properties();
			p.load(z.getInputStream(z.getEntry("config.properties")));
			return p;
		}
	}

	/** Se o processo ainda tem o arquivo aberto, pelos descritores em /proc/self/fd (Linux; fora dele, false). */
	private static boolean aberto(File arquivo) throws Exception {
		if (!Files.isDirectory(Path.of("/proc/self/fd"))) {
			return false;
		}
		try (var descritores = Files.list(Path.of("/proc/self/fd"))) {
			return descritores.anyMatch(fd -> {
				try {
					return Files.readSymbolicLink(fd).equals(arquivo.toPath().toRealPath());
				} catch (Exception e) {
					return false;
				}
			});
		}
	}

	/** Gravar cópia de segurança: GravarCopiaSegurancaTask grava o .DBK onde GeradorCaminhoDBK aponta (o nome que a tarefa confere antes de sobrescrever), com o XML e o config sem hash. */
	@Test
	void gravaCopiaDeSeguranca() throws Exception {
		IdDemonstrativoGCAP id = novo("12345678909", "01/01/2024", "31/12/2024");
		File dbk = gravarCopia(id);
		assertEquals(GeradorCaminhoDBK.gerarCaminho(pasta.toFile(), "12345678909", "01012024", "31122024"), dbk.getPath());
		assertTrue(conteudo(dbk, id).contains("Contribuinte 12345678909"));
		assertEquals("", config(dbk).getProperty("hash"));
		assertEquals(AnoExercicio.obterVersaoPgd(), config(dbk).getProperty("pgd_version"));
		DemonstrativoController.removeDemonstrativos(List.of(id));
	}

	/** Restaurar cópia de segurança: restaura o .DBK de um demonstrativo excluído e, por cima dele, de novo: um só item no índice, com o nome original; lido o .DBK, ele não fica aberto. */
	@Test
	void restauraCopiaDeSeguranca() throws Exception {
		IdDemonstrativoGCAP id = novo("98765432100", "01/02/2024", "30/11/2024");
		File dbk = gravarCopia(id);
		DemonstrativoController.removeDemonstrativos(List.of(id));

		assertEquals(1, DemonstrativoController.importFilesAlt(new File[] { dbk }).getMensagens().size());
		// Por cima do existente RestauradorGcap pergunta (Dialogs.confirm); com o sim, faz o que segue.
		DeclaracaoFacade.registrarDeclaracao(new HtmlText().lerDemonstrativo(dbk));
		assertFalse(aberto(dbk), "o .DBK lido fica aberto");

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

	/** Importar dados do GCAP do ano anterior: a venda a prazo do demonstrativo anterior entra no aberto, com a parcela já recebida somada aos anos anteriores, e o dólar comprado no ano anterior entra com o estoque que ficou. */
	@Test
	void importaVendaAPrazoDoAnoAnterior() throws Exception {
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
		MoedaAlienada dolar = new MoedaAlienada();
		DeclaracaoFacade.getDeclaracaoAberta().getMoedasAlienadas().add(dolar);
		dolar.getMoeda().setConteudo("USA");
		OperacaoEspecie compra = new OperacaoEspecie();
		dolar.getOperacoesEspecie().add(compra);
		compra.getTipo().setConteudo("1");
		compra.getData().setConteudo("10/03/" + AplicacaoPropertiesUtil.getExercicioAnterior());
		compra.getQuantidade().setConteudo("5.000,00");
		compra.getValor().setConteudo("25.000,00");
		DeclaracaoFacade.getInstancia().salvarDeclaracao(DeclaracaoFacade.getDeclaracaoAberta());
		DeclaracaoFacade.fecharDeclaracao();
		File dbk = gravarCopia(anterior);

		IdDemonstrativoGCAP atual = novo("45678912364", "01/07/2024", "31/12/2024");
		EventQueue.invokeAndWait(() -> DemonstrativoController.openDemonstrativo(atual));
		assertEquals(2, DemonstrativoController.importFiles(new File[] { dbk }).getMensagens().size());
		AlienacaoBemImovel importado = DemonstrativoController.getDemonstrativo().getBensImoveis().itens().get(0);
		assertEquals("Apartamento", importado.getBemImovel().getEspecificacao().formatado());
		assertEquals("120.000,00", importado.getValorRecebidoAnosAnteriores().formatado());
		assertTrue(importado.getColecaoParcelaAlienacao().itens().isEmpty());
		assertEquals("5.000,00", DemonstrativoController.getDemonstrativo().getMoedasAlienadas().itens().get(0).getEstoqueInicial().formatado());
		assertEquals("5,000000", DemonstrativoController.getDemonstrativo().getMoedasAlienadas().itens().get(0).getOperacoesEspecie().getCustoMedioInicial().formatado());
		EventQueue.invokeAndWait(DemonstrativoController::closeDemonstrativoQuietly);
		DemonstrativoController.removeDemonstrativos(List.of(anterior, atual));
	}

	/** Exportar para o IRPF: sem pendências impeditivas, ExportarIRPFTask grava o .DEC com o XML do demonstrativo e, no config, o MD5 do arquivo de dados. */
	@Test
	void exportaParaOIrpf() throws Exception {
		IdDemonstrativoGCAP id = novo("74185296355", "01/01/2024", "31/12/2024");
		PainelExportarDemonstrativoIRPF painel = new PainelExportarDemonstrativoIRPF();
		executar(painel.tabelaDemonstrativos, id, new ExportarIRPFTask(painel, FileChooserResponse.APPROVE_OPTION, pastaEscolhida()));
		File dec = new File(pasta.toFile(), id.getNomeArquivo() + ".DEC");
		assertTrue(conteudo(dec, id).contains("Contribuinte 74185296355"));
		assertEquals(DeclaracaoFacade.calcularMd5(xml(id)), config(dec).getProperty("hash"));
		// o arquivo de dados do .DEC é o XML de que o MD5 foi tirado, linha a linha
		assertEquals(Files.readString(xml(id).toPath()), conteudo(dec, id));
		DemonstrativoController.removeDemonstrativos(List.of(id));
	}
}
