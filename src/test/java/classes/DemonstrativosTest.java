/*
 * Drives creation, reopening, overlap checking, deletion, backup restore and saving of
 * demonstrativos through DeclaracaoFacade and DemonstrativoController, against a fresh data
 * folder. Each test builds identifiers with id and creates records on disk. It then reads them
 * back through a new RepositorioDemonstrativos or by reopening. At the end it closes the open
 * record and removes every record it created.
 */
package classes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.gov.tordetra.gcap.entidades.IdDemonstrativoGCAP;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.entidades.alienacao.ParcelaAlienacaoBem;
import br.gov.tordetra.gcap.gui.DemonstrativoController;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

import serpro.ppgd.negocio.Logico;
import serpro.ppgd.persistenciagenerica.BackupInexistenteException;
import serpro.ppgd.persistenciagenerica.HashInvalidoException;

/** Novo, abrir, excluir e restaurar demonstrativos como as ações os chamam, numa pasta de dados temporária. */
class DemonstrativosTest {

	static {
		// Runs when the class is initialized, before any test touches the data folder. nanoTime
		// gives a new folder name on every run, so leftovers from earlier runs cannot make
		// existeDeclaracao true.
		System.setProperty("aplicacao.dados", new File(System.getProperty("java.io.tmpdir"), "gcap-dados-" + System.nanoTime()).getPath());
	}

	private static IdDemonstrativoGCAP id(String cpf, String inicio, String fim) {
		// Only builds the identifier; nothing is created on disk until a test calls
		// criarDeclaracao.
		IdDemonstrativoGCAP id = new IdDemonstrativoGCAP();
		id.getCpf().setConteudo(cpf);
		id.getNome().setConteudo("Contribuinte " + cpf);
		id.getPaisDeclarante().setConteudo("105");
		id.getTelefoneDeclarante().setConteudo("91234-5678");
		id.getDataInicioPermanencia().setConteudo(inicio);
		id.getDataFimPermanencia().setConteudo(fim);
		return id;
	}

	/** Como o programa ao iniciar: o índice lido do disco por um repositório novo. */
	private static IdDemonstrativoGCAP doIndice(String cpf) {
		// A new repository is built on each call, so the lookup sees what is on disk now. It
		// returns the first item with that CPF, or null when there is none.
		for (Object item : new RepositorioDemonstrativos().getListaIdDeclaracoes().itens()) {
			if (((IdDemonstrativoGCAP) item).getCpf().naoFormatado().equals(cpf)) {
				return (IdDemonstrativoGCAP) item;
			}
		}
		return null;
	}

	@Test
	void criaReabreRecusaSobrepostoEExclui() {
		IdDemonstrativoGCAP a = id("11144477735", "01/01/2024", "30/06/2024");
		IdDemonstrativoGCAP b = id("52998224725", "01/01/2024", "31/12/2024");
		for (IdDemonstrativoGCAP novo : List.of(a, b)) {
			assertFalse(DeclaracaoFacade.existeDeclaracao(novo));
			DeclaracaoFacade.criarDeclaracao(novo);
		}
		// Each CPF gets its own folder under pathDados.
		File pastaB = new File(ConfiguracaoAplicacao.pathDados, "52998224725");
		assertTrue(new File(a.getPathArquivo()).isFile() && pastaB.isDirectory());
		// Same CPF: 01/06 to 31/07 overlaps a's period of 01/01 to 30/06 in June, so it counts as
		// existing. 01/07 to 31/12 starts after a ends, so it does not.
		assertTrue(DeclaracaoFacade.existeDeclaracao(id("11144477735", "01/06/2024", "31/07/2024")));
		assertFalse(DeclaracaoFacade.existeDeclaracao(id("11144477735", "01/07/2024", "31/12/2024")));

		IdDemonstrativoGCAP reaberto = doIndice("11144477735");
		DeclaracaoFacade.abrirDeclaracao(reaberto);
		IdDemonstrativoGCAP lido = DeclaracaoFacade.getDeclaracaoAberta().getIdentificadorDeclaracao();
		assertEquals("Contribuinte 11144477735", lido.getNome().formatado());
		assertEquals("91234-5678", lido.getTelefoneDeclarante().formatado());
		assertEquals("30/06/2024", lido.getDataFimPermanencia().formatado());
		DeclaracaoFacade.fecharDeclaracao();

		// Removal takes the CPF folder away even after a backup was made, and leaves the other
		// CPF's entry in the index.
		DeclaracaoFacade.fazerBackup(b);
		DemonstrativoController.removeDemonstrativos(List.of(b));
		assertFalse(pastaB.exists());
		assertTrue(doIndice("52998224725") == null && doIndice("11144477735") != null);
		DemonstrativoController.removeDemonstrativos(List.of(a));
	}

	@Test
	void restauraArquivoAlterado() throws Exception {
		IdDemonstrativoGCAP c = id("39053344705", "01/01/2024", "31/12/2024");
		DeclaracaoFacade.criarDeclaracao(c);
		Path arquivo = new File(c.getPathArquivo()).toPath();
		// Before fazerBackup there is nothing to restore from.
		assertThrows(BackupInexistenteException.class, () -> DeclaracaoFacade.restaurarBackup(c.getPathArquivo()));

		DeclaracaoFacade.fazerBackup(c);
		// Editing the saved text outside the program breaks its stored hash. The next open
		// therefore fails, and the exception carries the path to restore.
		Files.writeString(arquivo, Files.readString(arquivo).replace("Contribuinte", "Alterado"));
		HashInvalidoException e = assertThrows(HashInvalidoException.class, () -> DeclaracaoFacade.abrirDeclaracao(c));

		// Restoring from the backup taken before the edit brings back the original name.
		DeclaracaoFacade.restaurarBackup(e.getPathArquivo());
		DeclaracaoFacade.abrirDeclaracao(c);
		assertEquals("Contribuinte 39053344705", DeclaracaoFacade.getDeclaracaoAberta().getIdentificadorDeclaracao().getNome().formatado());
		DeclaracaoFacade.fecharDeclaracao();
		DemonstrativoController.removeDemonstrativos(List.of(c));
	}

	/**
	 * O salvar guarda a hora dele mesmo, o enquadramento com que as parcelas de um imóvel no exterior foram calculadas
	 * primeiro e a resposta "Houve reforma".
	 */
	@Test
	void salvarGuardaAHoraOEnquadramentoInicialEAReforma() {
		IdDemonstrativoGCAP d = id("71428793860", "01/01/2024", "31/12/2024");
		DeclaracaoFacade.criarDeclaracao(d);
		DeclaracaoFacade.abrirDeclaracao(d);
		AlienacaoBemImovel imovel = new AlienacaoBemImovel();
		DeclaracaoFacade.getDeclaracaoAberta().getBensImoveis().add(imovel);
		imovel.getBemImovel().getBemAdquiridoNoBrasil().setConteudo(Logico.NAO);
		imovel.getAquisicao().getHouveReforma().setConteudo(Logico.SIM);
		imovel.getValorAlienacao().setConteudo("300.000,00");
		imovel.getPerguntas().getPropriedadeOutroImovel().setConteudo(Logico.NAO);
		imovel.getPerguntas().getOutraAlienacao().setConteudo(Logico.NAO);
		imovel.getColecaoParcelaAlienacao().add(new ParcelaAlienacaoBem());
		// Computed while both answers are NAO; the assertions below expect this to give
		// REDUCAO_UNICO_IMOVEL as the initial framing.
		imovel.calcularParcelasExterior();
		// Changed after the calculation, so the saved answers no longer match the initial framing
		// and mudouEnquadramento reads true after reopening.
		imovel.getPerguntas().getOutraAlienacao().setConteudo(Logico.SIM);
		DeclaracaoFacade.getInstancia().salvarDeclaracao(DeclaracaoFacade.getDeclaracaoAberta());

		// Reopened so the assertions read what salvarDeclaracao stored.
		DeclaracaoFacade.abrirDeclaracao(d);
		assertFalse(DeclaracaoFacade.getDeclaracaoAberta().getDataHoraSalvamento().isVazio());
		AlienacaoBemImovel lido = DeclaracaoFacade.getDeclaracaoAberta().getBensImoveis().itens().get(0);
		assertEquals(AlienacaoBemImovel.REDUCAO_UNICO_IMOVEL, lido.obterEnquadramentoInicial());
		assertTrue(lido.mudouEnquadramento());
		assertTrue(lido.getAquisicao().houveReforma());
		DeclaracaoFacade.fecharDeclaracao();
		DemonstrativoController.removeDemonstrativos(List.of(d));
	}
}
