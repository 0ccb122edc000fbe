/*
 * Exercises the data panels for property, movable assets and share planilhas inside one
 * demonstrativo opened with the main window. @BeforeAll creates and opens that demonstrativo for
 * the whole exercise year. Each test asks the controller for a list panel, adds an item through
 * onAdd and works on the panel that becomes current. Values are set either in the model or through
 * the same combos and radio buttons a user touches. The NaThreadDeEventos interceptor runs every
 * test body on the event thread, and procurar and visivel find components and check their
 * visibility without showing the window.
 */
package br.gov.tordetra.gcap.gui.bensimoveis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.gov.tordetra.gcap.app.PlataformaGCAP;
import br.gov.tordetra.gcap.entidades.IdDemonstrativoGCAP;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBem;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemMovel;
import br.gov.tordetra.gcap.entidades.aquisicao.Aquisicao;
import br.gov.tordetra.gcap.entidades.aquisicao.AquisicaoBemImovel;
import br.gov.tordetra.gcap.entidades.aquisicao.ParcelaAquisicao;
import br.gov.tordetra.gcap.entidades.psocietarias.ParcelaAquisicaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.gui.ClassNameConstants;
import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.JanelaPrincipal;
import br.gov.tordetra.gcap.gui.bensimoveis.adquirente.PainelAbaListaAdquirente;
import br.gov.tordetra.gcap.gui.bensimoveis.adquirente.PainelAdquirenteDetalhe;
import br.gov.tordetra.gcap.gui.bensimoveis.apuracao.PainelApuracaoBemImovelExteriorME;
import br.gov.tordetra.gcap.gui.bensimoveis.aquisicao.PainelParcelaCustoAquisicaoExteriorMN;
import br.gov.tordetra.gcap.gui.bensmoveis.PainelDadosBensMoveis;
import br.gov.tordetra.gcap.gui.bensmoveis.PainelListaBemMovel;
import br.gov.tordetra.gcap.gui.componente.autocomplete.JAutoCompleteComboBox;
import br.gov.tordetra.gcap.gui.psocietarias.aquisicao.PainelListaOperacoesParticipacaoSocietaria;

import classes.AnoExercicio;
import classes.DeclaracaoFacade;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.extension.ExtensionContext;
import org.junit.jupiter.api.extension.InvocationInterceptor;
import org.junit.jupiter.api.extension.ReflectiveInvocationContext;

import serpro.ppgd.gui.xbeans.JEditCodigo;
import serpro.ppgd.gui.xbeans.PPGDRadioItem;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.ElementoTabela;
import serpro.ppgd.negocio.Logico;

/** Abas de uma alienação de bem imóvel aberta pela lista de bens imóveis, com a janela principal criada. */
@ExtendWith(BensImoveisAbasTest.NaThreadDeEventos.class)
class BensImoveisAbasTest {

	static {
		// Set before @BeforeAll loads the platform, giving the run its own data folder named with
		// System.nanoTime.
		System.setProperty("aplicacao.dados", new File(System.getProperty("java.io.tmpdir"), "gcap-dados-" + System.nanoTime()).getPath());
	}

	@BeforeAll
	static void demonstrativoAberto() throws Exception {
		// The platform and main window are loaded before the demonstrativo, since opening it shows
		// its panels through DemonstrativoController.
		EventQueue.invokeAndWait(() -> new PlataformaGCAP().carrega(JanelaPrincipal.class));
		IdDemonstrativoGCAP id = new IdDemonstrativoGCAP();
		id.getCpf().setConteudo("11144477735");
		id.getNome().setConteudo("Contribuinte");
		id.getPaisDeclarante().setConteudo("105");
		// Start and end dates span the whole year of AnoExercicio, so the sales the tests date in
		// that year fall inside the stay.
		id.getDataInicioPermanencia().setConteudo("01/01/" + AnoExercicio.getAno());
		id.getDataFimPermanencia().setConteudo("31/12/" + AnoExercicio.getAno());
		DeclaracaoFacade.criarDeclaracao(id);
		EventQueue.invokeAndWait(() -> DemonstrativoController.openDemonstrativo(id));
	}

	/** Cada teste mexe nos painéis na thread de eventos, como o usuário, e não ao mesmo tempo que ela; a falha dele volta ao teste. */
	static class NaThreadDeEventos implements InvocationInterceptor {
		@Override
		public void interceptTestMethod(Invocation<Void> teste, ReflectiveInvocationContext<Method> metodo, ExtensionContext contexto) throws Throwable {
			// invokeAndWait would wrap a failure thrown in the runnable in an
			// InvocationTargetException. Catching the failure inside and rethrowing it here lets
			// the original assertion error reach JUnit on the test thread.
			Throwable[] falha = new Throwable[1];
			EventQueue.invokeAndWait(() -> {
				try {
					teste.proceed();
				} catch (Throwable t) {
					falha[0] = t;
				}
			});
			if (falha[0] != null) throw falha[0];
		}
	}

	/** Novo bem imóvel como o botão Novo da lista o cria, vendido no ano. */
	private static PainelDadosBensImoveis novoImovel() {
		// Shows the property list and calls onAdd as its Novo button would. Afterwards the
		// controller's current panel is the data panel of the new sale.
		DemonstrativoController.showPanelByClassName(ClassNameConstants.bemImovelClassName);
		((PainelListaBemImovel) DemonstrativoController.getPainelAtual()).onAdd(null);
		PainelDadosBensImoveis painel = (PainelDadosBensImoveis) DemonstrativoController.getPainelAtual();
		// getNegocio returns the AlienacaoBemImovel the panel edits. Nature and date are set on
		// this model, so every caller starts from a sale dated mid-year in the exercise.
		AlienacaoBemImovel alienacao = (AlienacaoBemImovel) painel.getNegocio();
		alienacao.getNatureza().setConteudo(String.valueOf(AlienacaoBem.CODIGO_NATUREZA_VENDA));
		alienacao.getDataAlienacao().setConteudo("15/06/" + AnoExercicio.getAno());
		return painel;
	}

	private static <T> List<T> procurar(Container raiz, Class<T> tipo) {
		// Walks all descendants depth-first, leaving out raiz itself, and keeps them in pre-order.
		List<T> achados = new ArrayList<T>();
		for (Component c : raiz.getComponents()) {
			if (tipo.isInstance(c)) achados.add(tipo.cast(c));
			if (c instanceof Container) achados.addAll(procurar((Container) c, tipo));
		}
		return achados;
	}

	/** Visível dentro do painel: ele e os que o contêm, até o painel (a janela do teste não é mostrada). */
	private static PainelDadosBensMoveis novoBemMovelNoExterior() {
		DemonstrativoController.showPanelByClassName(ClassNameConstants.bemMovelClassName);
		((PainelListaBemMovel) DemonstrativoController.getPainelAtual()).onAdd(null);
		PainelDadosBensMoveis painel = (PainelDadosBensMoveis) DemonstrativoController.getPainelAtual();
		for (PPGDRadioItem radio : procurar(painel, PPGDRadioItem.class)) {
			// doClick fires the radio's listeners as a user click would, switching the panel to an
			// asset held abroad.
			if (radio.getText().equals("Exterior")) radio.doClick();
		}
		return painel;
	}

	private static boolean visivel(Component c, Container painel) {
		// c must lie inside painel, because the loop climbs parents and stops only on reaching it.
		// Every component on the way, c included and painel excluded, must be visible.
		for (; c != painel; c = c.getParent()) {
			if (!c.isVisible()) return false;
		}
		return true;
	}

	/** Bem móvel adquirido no exterior: a origem escolhida no combo da aquisição dá o imposto, que a volta da aba Operação mantém. */
	@Test
	void bemMovelNoExteriorComOrigemEscolhidaNoComboTemImposto() {
		PainelDadosBensMoveis painel = novoBemMovelNoExterior();
		AlienacaoBemMovel movel = (AlienacaoBemMovel) painel.getNegocio();
		for (JEditCodigo combo : procurar(painel, JEditCodigo.class)) {
			// The origin combo is picked by the identity of its model information. Selecting index
			// 0 through the combo follows the same path as a user's choice.
			if (combo.getInformacao() == movel.getAquisicao().getOrigemRendimentos()) ((JComboBox<?>) combo.getComponenteEditor()).setSelectedIndex(0);
		}
		movel.getAquisicao().getCotacaoDolarDataAquisicao().setConteudo("4,1000");
		movel.getAquisicao().getCustoAquisicaoOrigemNacionalDolar().setConteudo("50.000,00");
		// The switch to Operação and later to Cálculo do Imposto is the round trip that must keep
		// the tax.
		painel.selectTab("Operação", false);
		movel.getNatureza().setConteudo(String.valueOf(AlienacaoBem.CODIGO_NATUREZA_VENDA));
		movel.getAlienacaoAPrazo().setConteudo(Logico.NAO);
		movel.getDataAlienacao().setConteudo("15/06/" + AnoExercicio.getAno());
		movel.getCotacaoDolarDataAlienacao().setConteudo("5,3800");
		movel.getValorAlienacaoDolar().setConteudo("300.000,00");
		painel.selectTab("Cálculo do Imposto", false);

		// (300.000,00 x 5,38) - (50.000,00 x 4,10) = 1.409.000,00, a 15%
		assertEquals("1.409.000,00", movel.getCalculoImposto().getGanhoCapitalTotal().formatado());
		// 15% of 1.409.000,00 is 211.350,00.
		assertEquals("211.350,00", movel.getCalculoImposto().getImpostoDevido().formatado());
	}

	/** Bem móvel no exterior: a natureza de resgate de aplicação financeira esconde a corretagem, que sai da apuração. */
	@Test
	void resgateDeAplicacaoNoExteriorTiraACorretagemDaApuracao() {
		PainelDadosBensMoveis painel = novoBemMovelNoExterior();
		AlienacaoBemMovel movel = (AlienacaoBemMovel) painel.getNegocio();
		painel.selectTab("Operação", false);
		// The brokerage is entered before the nature changes, so the assertion shows that choosing
		// the nature removes it from the apuração.
		movel.getValorCorretagemDolar().setConteudo("1.000,00");
		for (JEditCodigo combo : procurar(painel, JEditCodigo.class)) {
			if (combo.getInformacao() == movel.getNatureza()) {
				JComboBox<?> itens = (JComboBox<?>) combo.getComponenteEditor();
				for (int i = 0; i < itens.getItemCount(); i++) {
					// Selects the entry whose first column holds the resgate code, going through
					// the combo as a user would.
					if (((ElementoTabela) itens.getItemAt(i)).getConteudo(0).equals(String.valueOf(AlienacaoBem.CODIGO_NATUREZA_LIQUID_OU_RESGATE_DE_APLIC_FINANCEIRA))) itens.setSelectedIndex(i);
				}
			}
		}

		assertEquals(String.valueOf(AlienacaoBem.CODIGO_NATUREZA_LIQUID_OU_RESGATE_DE_APLIC_FINANCEIRA), movel.getNatureza().naoFormatado());
		assertTrue(movel.getApuracao().getCustoCorretagemDolar().isVazio());
	}

	@Test
	void abaAdquirentesListaEIncluiAdquirente() {
		PainelDadosBensImoveis painel = novoImovel();
		painel.selectTab("Adquirentes", false);
		PainelAbaListaAdquirente aba = (PainelAbaListaAdquirente) painel.getTabbedPane().getSelectedComponent();

		// onAdd makes the detail of a new adquirente the current panel. Its name and CPF are then
		// set on the first adquirente of the property.
		aba.onAdd(null);
		PainelAdquirenteDetalhe detalhe = (PainelAdquirenteDetalhe) DemonstrativoController.getPainelAtual();
		((AlienacaoBemImovel) painel.getNegocio()).getBemImovel().getAdquirentes().itens().get(0).getNome().setConteudo("Comprador");
		((AlienacaoBemImovel) painel.getNegocio()).getBemImovel().getAdquirentes().itens().get(0).getCpfCnpj().setConteudo("12345678909");
		detalhe.onClose();

		// onClose returns to the same data panel. Its tab table then lists one row, with the CPF
		// formatted in column 0 and the name in column 1.
		assertSame(painel, DemonstrativoController.getPainelAtual());
		assertEquals(1, aba.getTable().getRowCount());
		assertEquals("Comprador", aba.getTable().getModel().getValueAt(0, 1).toString());
		assertEquals("123.456.789-09", aba.getTable().getModel().getValueAt(0, 0).toString());
	}

	/** Parcela do custo de origem nacional de imóvel no exterior: o Cancelar desfaz também o valor em reais editado. */
	@Test
	void cancelarParcelaDeOrigemNacionalDesfazOValorEmReais() {
		PainelDadosBensImoveis painel = novoImovel();
		ParcelaAquisicao parcela = new ParcelaAquisicao();
		((AlienacaoBemImovel) painel.getNegocio()).getAquisicao().getParcelasAquisicao().add(parcela);
		// The value present when the edit panel is built is 1.000,00, and the change to 2.000,00
		// comes afterwards.
		parcela.getCustoAquisicaoOrigemNacionalReal().setConteudo("1.000,00");
		PainelParcelaCustoAquisicaoExteriorMN edicao = new PainelParcelaCustoAquisicaoExteriorMN(painel, "Casa", ((AlienacaoBemImovel) painel.getNegocio()).getAquisicao().getParcelasAquisicao(), 0, false);
		parcela.getCustoAquisicaoOrigemNacionalReal().setConteudo("2.000,00");

		// onAction takes the Cancelar path here, so the model value must return to the one present
		// when the panel was built.
		edicao.onAction();

		assertEquals("1.000,00", parcela.getCustoAquisicaoOrigemNacionalReal().formatado());
	}

	@Test
	void apuracaoNoExteriorComRecursosEmMoedaEstrangeiraMostraAsParcelasDoCusto() {
		PainelDadosBensImoveis painel = novoImovel();
		AquisicaoBemImovel aquisicao = ((AlienacaoBemImovel) painel.getNegocio()).getAquisicao();
		((AlienacaoBemImovel) painel.getNegocio()).getBemImovel().getBemAdquiridoNoBrasil().setConteudo(Logico.NAO);
		aquisicao.getOrigemRendimentos().setConteudo(Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_ESTRANGEIRA);
		aquisicao.getHouveReforma().setConteudo(Logico.SIM);
		// Two parcels paid in foreign currency, 80.000,00 and 20.000,00, for a total of
		// 100.000,00.
		for (String custo : new String[] { "80.000,00", "20.000,00" }) {
			ParcelaAquisicao parcela = new ParcelaAquisicao();
			parcela.getData().setConteudo("10/03/2010");
			parcela.getCustoAquisicaoOrigemMEDolar().setConteudo(custo);
			aquisicao.getParcelasAquisicao().add(parcela);
		}

		painel.selectTab("Apuração", false);

		PainelApuracaoBemImovelExteriorME apuracao = procurar(painel, PainelApuracaoBemImovelExteriorME.class).get(0);
		// Both the apuração panel and its table must be visible inside the data panel. visivel is
		// used because the window is never shown.
		assertTrue(visivel(apuracao, painel));
		JTable tabela = apuracao.getTabela();
		assertTrue(visivel(tabela, painel));
		assertEquals(2, tabela.getRowCount());
		assertEquals("80.000,00", tabela.getModel().getValueAt(0, 1).toString());
		// Column 2 holds each parcel's share of the total: 20.000,00 / 100.000,00 = 20%. Only the
		// first five characters are compared, so further decimals do not matter.
		assertEquals("20,00", tabela.getModel().getValueAt(1, 2).toString().substring(0, 5));
	}

	@Test
	void aquisicaoComAmbasAsOrigensMostraOsPercentuaisDeCadaUma() {
		PainelDadosBensImoveis painel = novoImovel();
		AquisicaoBemImovel aquisicao = ((AlienacaoBemImovel) painel.getNegocio()).getAquisicao();
		((AlienacaoBemImovel) painel.getNegocio()).getBemImovel().getBemAdquiridoNoBrasil().setConteudo(Logico.NAO);
		aquisicao.getOrigemRendimentos().setConteudo(Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA);
		aquisicao.getHouveReforma().setConteudo(Logico.NAO);
		painel.selectTab("Aquisição", false);

		// 30,00 national and 90,00 foreign give 30 / 120 = 25% and 90 / 120 = 75%. Both
		// percentages must appear in visible labels followed by "%".
		aquisicao.getCustoAquisicaoOrigemNacionalDolar().setConteudo("30,00");
		aquisicao.getCustoAquisicaoOrigemMEDolar().setConteudo("90,00");

		List<String> textos = new ArrayList<String>();
		for (JLabel label : procurar(painel, JLabel.class)) {
			if (visivel(label, painel)) textos.add(label.getText());
		}
		assertTrue(textos.contains(aquisicao.getPercentualCustoAquisicaoOrigemNacional().formatado() + "%"), textos::toString);
		assertTrue(textos.contains(aquisicao.getPercentualCustoAquisicaoOrigemME().formatado() + "%"), textos::toString);
		assertTrue(aquisicao.getPercentualCustoAquisicaoOrigemNacional().formatado().startsWith("25,"));
	}

	@Test
	void origemEscolhidaNoComboDaAquisicaoComReformaDaOImposto() {
		PainelDadosBensImoveis painel = novoImovel();
		AlienacaoBemImovel alienacao = (AlienacaoBemImovel) painel.getNegocio();
		AquisicaoBemImovel aquisicao = alienacao.getAquisicao();
		alienacao.getBemImovel().getBemAdquiridoNoBrasil().setConteudo(Logico.NAO);
		aquisicao.getHouveReforma().setConteudo(Logico.SIM);
		alienacao.getDataAlienacao().setConteudo("10/09/" + AnoExercicio.getAno());
		// The sale is 150.000,00 dollars at 5,50, that is R$ 825.000,00.
		alienacao.getCotacaoDolarDataAlienacao().setConteudo("5,5000");
		alienacao.getValorAlienacaoDolar().setConteudo("150.000,00");
		painel.selectTab("Aquisição", false);
		// Sem a caixa de residente marcada, a moeda é o dólar.
		assertEquals("DÓLAR DOS ESTADOS UNIDOS", aquisicao.getMoedaEstrangeira().getConteudoAtual(1));

		// Only the visible origin combo is changed. Index 2 is the entry whose code the later
		// assertion checks, both origins.
		for (JEditCodigo combo : procurar(painel, JEditCodigo.class)) {
			if (combo.getInformacao() == aquisicao.getOrigemRendimentos() && visivel(combo, painel)) {
				((JComboBox<?>) combo.getComponenteEditor()).setSelectedIndex(2);
			}
		}
		// Parcelas como a tela as inclui, vazias e então preenchidas: data, cotação, US$ em reais e em moeda estrangeira.
		for (String[] dados : new String[][] { { "10/06/2012", "2,0000", "100.000,00", "0,00" }, { "10/06/2016", "3,5000", "0,00", "20.000,00" } }) {
			ParcelaAquisicao parcela = new ParcelaAquisicao();
			aquisicao.getParcelasAquisicao().add(parcela);
			parcela.getData().setConteudo(dados[0]);
			parcela.getCotacaoDolar().setConteudo(dados[1]);
			parcela.getCustoAquisicaoOrigemNacionalDolar().setConteudo(dados[2]);
			parcela.getCustoAquisicaoOrigemMEDolar().setConteudo(dados[3]);
		}

		// Partes 5/6 e 1/6 da venda; ganhos 487.500,00 (reais, só a parcela de 2012) e 27.500,00 (moeda estrangeira,
		// só a de 2016), menos o FR2 de cada uma (40,375022%, 148 meses; 29,488116%, 100 meses): 310.062,54 a 15%.
		assertEquals(Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA, aquisicao.getOrigemRendimentos().naoFormatado());
		// The parts 5/6 and 1/6 come from the dollar costs 100.000,00 and 20.000,00. 5/6 of
		// 825.000,00, less 100.000,00 × 2,00, gives 487.500,00. 1/6 of 150.000,00 dollars, less
		// 20.000,00, gives 5.000,00 × 5,50 = 27.500,00. After the cuts, 487.500,00 × 0,59624978 ≈
		// 290.671,77 and 27.500,00 × 0,70511884 ≈ 19.390,77 add up to 310.062,54, and 15% of that
		// is 46.509,38.
		assertEquals("46.509,38", alienacao.getCalculoImposto().getImpostoDevido().formatado());
	}

	/** Planilha de custo de uma participação: o saldo inicial novo cancelado deixa o botão Saldo Inicial incluir outro. */
	@Test
	void saldoInicialCanceladoNaPlanilhaDeixaIncluirOutro() {
		DemonstrativoController.showPanelByClassName(ClassNameConstants.psocietariasClassName);
		// The planilha is built directly, with the list panel as parent and a new parcela, then
		// shown so it becomes the current panel.
		PainelListaOperacoesParticipacaoSocietaria planilha = new PainelListaOperacoesParticipacaoSocietaria(DemonstrativoController.getPainelAtual(), new ParcelaAquisicaoParticipacaoSocietaria());
		DemonstrativoController.showPanel(planilha);
		JButton saldoInicial = null;
		for (JButton botao : procurar(planilha, JButton.class)) {
			if (botao.getText().equals("Saldo Inicial")) saldoInicial = botao;
		}

		saldoInicial.doClick();
		// While the new saldo inicial is being edited, the button stays disabled and the editor is
		// the controller's current panel.
		assertFalse(saldoInicial.isEnabled());
		// Calling onAction on the editor leaves it. The controller must return to the planilha,
		// and the button must be enabled again.
		DemonstrativoController.getPainelAtual().onAction();

		assertSame(planilha, DemonstrativoController.getPainelAtual());
		assertTrue(saldoInicial.isEnabled());
	}

	/** Combo de autocompletar de uma tela aberta e fechada: tirado da janela, nada mais o prende. */
	@Test
	void comboDeAutocompletarTiradoDaJanelaNaoFicaPreso() throws Exception {
		// pack makes the frame displayable without showing it. After the combo is removed and the
		// frame disposed, the weak reference below must be the only one left.
		JFrame janela = new JFrame();
		JAutoCompleteComboBox combo = new JAutoCompleteComboBox();
		janela.add(combo);
		janela.pack();
		janela.remove(combo);
		janela.dispose();
		WeakReference<JAutoCompleteComboBox> ref = new WeakReference<JAutoCompleteComboBox>(combo);
		combo = null;
		// Tries up to 20 collections, 50 ms apart. The reference is cleared only when nothing
		// strong still reaches the combo.
		for (int i = 0; i < 20 && ref.get() != null; i++) {
			System.gc();
			Thread.sleep(50);
		}

		assertNull(ref.get());
	}
}
