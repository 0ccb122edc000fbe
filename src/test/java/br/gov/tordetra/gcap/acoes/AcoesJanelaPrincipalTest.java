/*
 * Drives main-window menu commands end to end on a loaded application. Each test prepares
 * demonstrativo files through DeclaracaoFacade, triggers a menu action off the test thread, then
 * waits for the dialogs the action opens, checks their text and hides them so the action can
 * finish. clica finds a menu item and hands its Action to executa, which runs it later on the
 * event thread and returns a latch released when the action returns. aguarda polls the showing
 * windows for a component type, and fecha hides the window around a component. All tests share the
 * one main window and data folder, so tests that create demonstrativos remove them at the end.
 */
package br.gov.tordetra.gcap.acoes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.gov.tordetra.gcap.app.PlataformaGCAP;
import br.gov.tordetra.gcap.entidades.IdDemonstrativoGCAP;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBem;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.entidades.especie.ColecaoOperacaoEspecie;
import br.gov.tordetra.gcap.entidades.especie.MoedaAlienada;
import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.JanelaPrincipal;
import br.gov.tordetra.gcap.gui.dialogs.PainelExportarDemonstrativoIRPF;
import br.gov.tordetra.gcap.gui.dialogs.PainelExportarIRPFAviso;
import br.gov.tordetra.gcap.gui.dialogs.PainelImprimirDemonstrativo;
import br.gov.tordetra.gcap.gui.dialogs.PainelNovoDemonstrativo;
import br.gov.tordetra.gcap.gui.dialogs.PainelSelecionarImpressaoDarf;
import br.gov.tordetra.gcap.gui.dialogs.PainelVerificarPendencias;
import classes.AnoExercicio;
import classes.CompactadorZip;
import classes.DeclaracaoFacade;
import classes.ExitAction;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.icepdf.ri.common.views.AbstractPageViewComponent;
import org.icepdf.ri.common.views.DocumentView;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import serpro.ppgd.gui.xbeans.JEditAlfa;
import serpro.ppgd.gui.xbeans.JEditCPF;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.ConstantesGlobais;
import serpro.ppgd.negocio.Logico;

/** Os comandos da outra versão de volta ao menu da janela principal: DARF, importação do ano anterior, aviso da exportação e F11. */
class AcoesJanelaPrincipalTest {

	static {
		// Runs before @BeforeAll loads the platform. It points the application data at a new
		// temporary folder named with System.nanoTime, so the files the tests create stay apart
		// from those of other runs.
		System.setProperty("aplicacao.dados", new File(System.getProperty("java.io.tmpdir"), "gcap-dados-" + System.nanoTime()).getPath());
	}

	/**
	 * Static, so one folder serves the whole class. JUnit deletes it after all tests, and the
	 * import test writes its backup copy here.
	 */
	@TempDir
	static Path pasta;

	@BeforeAll
	static void janelaPrincipal() throws Exception {
		// Built once on the event thread. Every test then reaches this frame through
		// PlataformaPPGD.getPlataforma().getJanelaPrincipal(), and its menu bar holds the items
		// clica looks for.
		EventQueue.invokeAndWait(() -> new PlataformaGCAP().carrega(JanelaPrincipal.class));
	}

	private static IdDemonstrativoGCAP novo(String cpf, String inicio, String fim) {
		// Fills only the identification fields the tests rely on and creates the demonstrativo's
		// file. The returned id is what tests open, read back and finally pass to
		// removeDemonstrativos.
		IdDemonstrativoGCAP id = new IdDemonstrativoGCAP();
		id.getCpf().setConteudo(cpf);
		id.getNome().setConteudo("Contribuinte " + cpf);
		id.getPaisDeclarante().setConteudo("105");
		id.getTerritorioParaisoFiscal().setConteudo(Logico.NAO);
		id.getDataInicioPermanencia().setConteudo(inicio);
		id.getDataFimPermanencia().setConteudo(fim);
		DeclaracaoFacade.criarDeclaracao(id);
		return id;
	}

	/** Dispara, como um clique, a ação do item do menu da janela principal cujo texto começa assim; o retorno diz quando ela terminou. */
	private static CountDownLatch clica(String texto) throws Exception {
		AtomicReference<Action> acao = new AtomicReference<>();
		// The menu is searched on the event thread and only the item's Action is kept, so the
		// click runs through executa without a real mouse event.
		EventQueue.invokeAndWait(() -> acao.set(item(((JFrame) PlataformaPPGD.getPlataforma().getJanelaPrincipal()).getJMenuBar(), texto).getAction()));
		return executa(acao.get());
	}

	private static CountDownLatch executa(Action acao) {
		// Uses invokeLater rather than invokeAndWait because the action may open modal dialogs
		// that block it. The test thread must stay free to find and hide those dialogs.
		CountDownLatch fim = new CountDownLatch(1);
		EventQueue.invokeLater(() -> {
			try {
				// Actions here receive a null event. countDown sits in finally, so the latch is
				// released even when the action throws, and await reports the end instead of
				// timing out.
				acao.actionPerformed(null);
			} finally {
				fim.countDown();
			}
		});
		return fim;
	}

	private static JMenuItem item(Container menu, String texto) {
		// A JMenu keeps its items in its popup, not among its own components, so getMenuComponents
		// is needed to descend into it. The search is depth-first and returns the first item whose
		// text starts with texto, or null.
		Component[] itens = menu instanceof JMenu ? ((JMenu) menu).getMenuComponents() : menu.getComponents();
		for (Component c : itens) {
			if (c instanceof JMenuItem && ((JMenuItem) c).getText().startsWith(texto)) {
				return (JMenuItem) c;
			}
			JMenuItem achado = c instanceof Container ? item((Container) c, texto) : null;
			if (achado != null) {
				return achado;
			}
		}
		return null;
	}

	/** Espera um componente do tipo dado numa janela visível. */
	private static <T extends Component> T aguarda(Class<T> tipo) throws Exception {
		// Polls up to 200 times, 50 ms apart, about ten seconds in all. Each poll scans the
		// windows on the event thread; when several showing windows hold the type, the last one in
		// Window.getWindows wins.
		for (int i = 0; i < 200; i++) {
			AtomicReference<T> achado = new AtomicReference<>();
			EventQueue.invokeAndWait(() -> {
				for (Window janela : Window.getWindows()) {
					if (janela.isShowing() && procura(janela, tipo) != null) {
						achado.set(procura(janela, tipo));
					}
				}
			});
			if (achado.get() != null) {
				return achado.get();
			}
			Thread.sleep(50);
		}
		throw new AssertionError(tipo.getSimpleName() + " não apareceu");
	}

	private static <T extends Component> T procura(Component c, Class<T> tipo) {
		return procura(c, tipo, t -> true);
	}

	private static <T extends Component> T procura(Component c, Class<T> tipo, Predicate<T> filtro) {
		// Pre-order search: the component itself is tested before its children, and filtro is
		// applied only to instances of tipo.
		if (tipo.isInstance(c) && filtro.test(tipo.cast(c))) {
			return tipo.cast(c);
		}
		if (c instanceof Container) {
			for (Component filho : ((Container) c).getComponents()) {
				T achado = procura(filho, tipo, filtro);
				if (achado != null) {
					return achado;
				}
			}
		}
		return null;
	}

	private static String textos(Component c) {
		// Collects label texts and JOptionPane messages, one per line, from the whole tree, so
		// assertions can look for a phrase without knowing which label holds it. A message that is
		// not a string is appended through its toString.
		StringBuilder texto = new StringBuilder(c instanceof JLabel ? ((JLabel) c).getText() + "\n" : "");
		if (c instanceof JOptionPane) {
			texto.append(((JOptionPane) c).getMessage()).append('\n');
		}
		if (c instanceof Container) {
			for (Component filho : ((Container) c).getComponents()) {
				texto.append(textos(filho));
			}
		}
		return texto.toString();
	}

	private static void fecha(Component c) throws Exception {
		// Hiding a modal dialog returns its blocked show call, which lets the action waiting on it
		// continue and release its latch.
		EventQueue.invokeAndWait(() -> SwingUtilities.getWindowAncestor(c).setVisible(false));
	}

	/** Com um demonstrativo aberto, o DARF fecha-o, não pede outro e mostra a seleção do DARF dele; depois a declaração é fechada. */
	@Test
	void darfDoDemonstrativoAberto() throws Exception {
		IdDemonstrativoGCAP id = novo("60412935805", "01/01/2024", "31/12/2024");
		EventQueue.invokeAndWait(() -> DemonstrativoController.openDemonstrativo(id));
		CountDownLatch fim = clica("Darf Bens/Direitos/Participações Societárias");

		// The test waits for the selection dialog first. While it shows, the demonstrativo is
		// already closed in the controller but its declaration is still open in the facade, which
		// the next two asserts check.
		PainelSelecionarImpressaoDarf darf = aguarda(PainelSelecionarImpressaoDarf.class);
		assertFalse(DemonstrativoController.hasDemonstrativo());
		assertEquals("60412935805", DeclaracaoFacade.getDeclaracaoAberta().getIdDemonstrativo().getCpf().naoFormatado());
		fecha(darf);
		// Hiding the selection ends the action, and only then is the declaration closed.
		assertTrue(fim.await(10, TimeUnit.SECONDS));
		assertNull(DeclaracaoFacade.getDeclaracaoAberta());
		DemonstrativoController.removeDemonstrativos(List.of(id));
	}

	/** A cópia do ano anterior do mesmo CPF (só ela passa no filtro) entra no demonstrativo aberto, que é reaberto. */
	@Test
	void importaDadosDoAnoAnterior() throws Exception {
		// Builds the earlier-period demonstrativo of the same CPF with one sold property, then
		// saves and closes it, so its XML file exists on disk.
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
		DeclaracaoFacade.getInstancia().salvarDeclaracao(DeclaracaoFacade.getDeclaracaoAberta());
		DeclaracaoFacade.fecharDeclaracao();
		// a cópia de segurança como o GCAP do exercício anterior a grava: CPF-ddMM-ddMM-GCAP-<exercício anterior>.DBK
		String nome = anterior.getNomeArquivo().replace("GCAP-" + AnoExercicio.getAno(), "GCAP-" + ConstantesGlobais.EXERCICIO_ANTERIOR);
		Path xml = Files.copy(Path.of(anterior.getPathArquivo()), pasta.resolve(nome + ".xml"));
		File copia = pasta.resolve(nome + ".DBK").toFile();
		// Zips the copied XML into the .DBK file inside the temporary folder. This archive is the
		// file later selected in the chooser.
		new CompactadorZip().compactar(copia.getPath(), xml.toString(), false);

		// Same CPF as the backup but a later period, so the filter must accept the backup for this
		// demonstrativo.
		IdDemonstrativoGCAP atual = novo("45678912364", "01/07/2024", "31/12/2024");
		EventQueue.invokeAndWait(() -> DemonstrativoController.openDemonstrativo(atual));
		CountDownLatch fim = clica("Importar dados do GCAP");
		// The first message box must be hidden before the chooser can be found.
		fecha(aguarda(JOptionPane.class));
		JFileChooser escolha = aguarda(JFileChooser.class);
		assertTrue(escolha.getFileFilter().accept(copia));
		// The same file name carrying another CPF is rejected, so the filter depends on the CPF in
		// the name.
		assertFalse(escolha.getFileFilter().accept(new File(pasta.toFile(), copia.getName().replace("45678912364", "60412935805"))));
		// Selection and approval run on the event thread, as a user's click would. Approving lets
		// the import go on to the success message.
		EventQueue.invokeAndWait(() -> {
			escolha.setSelectedFiles(new File[] { copia });
			escolha.approveSelection();
		});
		JOptionPane sucesso = aguarda(JOptionPane.class);
		assertTrue(textos(sucesso).contains("importados com sucesso"), textos(sucesso));
		fecha(sucesso);
		assertTrue(fim.await(10, TimeUnit.SECONDS));

		// The first property of the reopened demonstrativo carries the specification saved in the
		// backup, which shows the data was copied in.
		assertEquals("Apartamento", DemonstrativoController.getDemonstrativo().getBensImoveis().itens().get(0).getBemImovel().getEspecificacao().formatado());
		EventQueue.invokeAndWait(DemonstrativoController::closeDemonstrativoQuietly);
		DemonstrativoController.removeDemonstrativos(List.of(anterior, atual));
	}

	/** Exportar para o IRPF mostra antes o aviso (ano do IRPF), e o "Sim" leva à escolha dos demonstrativos. */
	@Test
	void avisoAntesDaExportacao() throws Exception {
		// The latch is not kept; the flow ends when the test hides the export dialog.
		clica("Exportar para o IRPF");
		PainelExportarIRPFAviso aviso = aguarda(PainelExportarIRPFAviso.class);
		assertTrue(textos(aviso).contains(ConstantesGlobais.EXERCICIO_POSTERIOR), textos(aviso));
		// The first button in pre-order inside the warning must be "Sim". Clicking it leads to the
		// export dialog, which is then hidden.
		AbstractButton sim = procura(aviso, AbstractButton.class);
		assertEquals("Sim", sim.getText());
		EventQueue.invokeAndWait(sim::doClick);
		fecha(aguarda(PainelExportarDemonstrativoIRPF.class));
	}

	/** F11 na escolha do demonstrativo a imprimir: a ajuda de acessibilidade com o título da tela. */
	@Test
	void f11NaEscolhaDoDemonstrativo() throws Exception {
		AtomicReference<PainelImprimirDemonstrativo> painel = new AtomicReference<>();
		// Built on the event thread and never shown. The F11 binding is read straight from its
		// input and action maps, and the bound action is run through executa.
		EventQueue.invokeAndWait(() -> painel.set(new PainelImprimirDemonstrativo(1)));
		Object chave = painel.get().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).get(KeyStroke.getKeyStroke("F11"));
		executa(painel.get().getActionMap().get(chave));
		JOptionPane ajuda = aguarda(JOptionPane.class);
		assertTrue(textos(ajuda).contains("Impressão do Darf"), textos(ajuda));
		fecha(ajuda);
	}

	/** Novo demonstrativo: o nome digitado por último vale no clique do Ok com o cursor ainda nele (apertar e soltar chegam antes da troca de foco). */
	@Test
	void novoComONomeDigitadoPorUltimo() throws Exception {
		CountDownLatch fim = clica("Novo");
		PainelNovoDemonstrativo painel = aguarda(PainelNovoDemonstrativo.class);
		// Matching the exact class leaves out subclasses of JEditAlfa. getComponenteFoco gives the
		// inner component that takes focus and holds the typed text.
		JComponent nome = procura(painel, JEditAlfa.class, c -> c.getClass() == JEditAlfa.class).getComponenteFoco();
		JButton ok = procura(painel, JButton.class, b -> "Ok".equals(b.getText()));
		EventQueue.invokeAndWait(() -> {
			// The CPF goes straight into its model, so only the name is left typed in a field when
			// Ok is pressed.
			procura(painel, JEditCPF.class).getInformacao().setConteudo("27184639537");
			nome.requestFocusInWindow();
		});
		// Focus arrives asynchronously, so the test waits up to 100 × 50 ms for it.
		for (int i = 0; i < 100 && !nome.isFocusOwner(); i++) {
			Thread.sleep(50);
		}
		assertTrue(nome.isFocusOwner());
		EventQueue.invokeAndWait(() -> {
			((JTextField) nome).setText("Maria Teste");
			// Posting press and release inside this same event-thread task queues them right after
			// setText, while the name field still owns focus; that is the case under test.
			EventQueue fila = Toolkit.getDefaultToolkit().getSystemEventQueue();
			fila.postEvent(new MouseEvent(ok, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, 5, 5, 1, false, MouseEvent.BUTTON1));
			fila.postEvent(new MouseEvent(ok, MouseEvent.MOUSE_RELEASED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1));
		});
		assertTrue(fim.await(10, TimeUnit.SECONDS), "o diálogo não fechou");
		// The dialog can close before the demonstrativo opens, so the test waits up to 200 × 50 ms
		// for it.
		for (int i = 0; i < 200 && !DemonstrativoController.hasDemonstrativo(); i++) {
			Thread.sleep(50);
		}
		IdDemonstrativoGCAP id = DeclaracaoFacade.getDeclaracaoAberta().getIdDemonstrativo();
		assertEquals("Maria Teste", id.getNome().formatado());
		EventQueue.invokeAndWait(DemonstrativoController::closeDemonstrativoQuietly);
		DemonstrativoController.removeDemonstrativos(List.of(id));
	}

	/** Ajuda do Novo demonstrativo, já na primeira vez: a janela da ajuda mostra a página do capítulo "... Incluir novo Demonstrativo". */
	@Test
	void ajudaDoNovoNoCapituloDoPainel() throws Exception {
		CountDownLatch fim = clica("Novo");
		PainelNovoDemonstrativo painel = aguarda(PainelNovoDemonstrativo.class);
		// Clicks Ajuda on the event thread. The help frame this opens is then looked up among the
		// showing JFrames by its title.
		EventQueue.invokeAndWait(procura(painel, JButton.class, b -> "Ajuda".equals(b.getText()))::doClick);
		AtomicReference<AbstractPageViewComponent> pagina = new AtomicReference<>();
		AtomicReference<JFrame> janela = new AtomicReference<>();
		EventQueue.invokeAndWait(() -> {
			for (Window w : Window.getWindows()) {
				if (w instanceof JFrame && "Ajuda".equals(((JFrame) w).getTitle()) && w.isShowing()) {
					janela.set((JFrame) w);
				}
			}
			JScrollPane rolagem = procura(janela.get(), JScrollPane.class, r -> r.getViewport().getView() instanceof DocumentView);
			// Finds the centre of the visible area in the document view's coordinates: the view
			// position plus half the viewport's width and height. For example, a view position of
			// (0, 1200) and an 800×600 viewport give (400, 1500).
			Point meio = rolagem.getViewport().getViewPosition();
			meio.translate(rolagem.getViewport().getWidth() / 2, rolagem.getViewport().getHeight() / 2);
			// Each page's bounds are converted from its parent into the view's coordinates so they
			// can be compared with that centre. The page that contains the centre is the one on
			// screen.
			pagina.set(procura(rolagem, AbstractPageViewComponent.class,
					p -> SwingUtilities.convertRectangle(p.getParent(), p.getBounds(), rolagem.getViewport().getView()).contains(meio)));
		});
		String texto = pagina.get().getPage().getText().toString();
		assertTrue(texto.contains("Como fazer para.../... Incluir novo Demonstrativo"), texto);
		// Hides the help frame first, then the new-demonstrativo dialog, whose closing lets the
		// Novo action end.
		fecha(janela.get().getContentPane());
		fecha(painel);
		assertTrue(fim.await(10, TimeUnit.SECONDS));
	}

	/** Darf Moedas em Espécie com erro impeditivo: o aviso e a lista das pendências do demonstrativo reaberto, sem voltar ao início. */
	@Test
	void darfMoedasComPendencias() throws Exception {
		IdDemonstrativoGCAP id = novo("71852436090", "01/01/2024", "31/12/2024");
		// Opens the saved demonstrativo directly and adds a currency with one sale operation dated
		// in EXERCICIO_POSTERIOR. It then saves and closes it before opening it through the
		// controller.
		DeclaracaoFacade.abrirDeclaracao(id);
		MoedaAlienada moeda = new MoedaAlienada();
		DeclaracaoFacade.getDeclaracaoAberta().getMoedasAlienadas().add(moeda);
		ColecaoOperacaoEspecie operacoes = moeda.getOperacoesEspecie();
		// inserirNovaOperacaoVenda returns the index of the new operation in itens.
		operacoes.itens().get(operacoes.inserirNovaOperacaoVenda()).getData().setConteudo("10/03/" + ConstantesGlobais.EXERCICIO_POSTERIOR);
		DeclaracaoFacade.getInstancia().salvarDeclaracao(DeclaracaoFacade.getDeclaracaoAberta());
		DeclaracaoFacade.fecharDeclaracao();
		EventQueue.invokeAndWait(() -> DemonstrativoController.openDemonstrativo(id));
		CountDownLatch fim = clica("Darf Moedas em Espécie");
		JOptionPane aviso = aguarda(JOptionPane.class);
		assertTrue(textos(aviso).contains("impedem a impressão do DARF"), textos(aviso));
		fecha(aviso);
		assertTrue(fim.await(10, TimeUnit.SECONDS));
		// After the warning is hidden, the controller shows the pending-items panel rather than
		// the first screen.
		assertTrue(DemonstrativoController.getPainelAtual() instanceof PainelVerificarPendencias);
		EventQueue.invokeAndWait(DemonstrativoController::closeDemonstrativoQuietly);
		DemonstrativoController.removeDemonstrativos(List.of(id));
	}

	/** Sair com o arquivo do demonstrativo aberto impossível de gravar: a falha aparece numa mensagem de erro antes do fim do programa. */
	@Test
	void sairComFalhaAoSalvar() throws Exception {
		IdDemonstrativoGCAP id = novo("52998224725", "01/01/2024", "31/12/2024");
		EventQueue.invokeAndWait(() -> DemonstrativoController.openDemonstrativo(id));
		// Replaces the demonstrativo's XML file with a directory at the same path, so saving it on
		// exit fails.
		Path xml = Path.of(id.getPathArquivo());
		Files.delete(xml);
		Files.createDirectory(xml);
		// onExit throws instead of ending the JVM, and executa still releases its latch in its
		// finally block.
		ExitAction sair = new ExitAction() {
			@Override
			protected void onExit() {
				throw new IllegalStateException("o teste não encerra a JVM");
			}
		};
		// With confirmation turned off, the first dialog the action shows is the save error.
		sair.disableExitConfirmation(true);
		CountDownLatch fim = executa(sair);
		JOptionPane erro = aguarda(JOptionPane.class);
		assertTrue(textos(erro).contains("Erro ao gravar"), textos(erro));
		fecha(erro);
		assertTrue(fim.await(10, TimeUnit.SECONDS));
		// Removes the directory left in place of the file before the demonstrativo is closed and
		// removed.
		Files.delete(xml);
		EventQueue.invokeAndWait(DemonstrativoController::closeDemonstrativoQuietly);
		DemonstrativoController.removeDemonstrativos(List.of(id));
	}
}
