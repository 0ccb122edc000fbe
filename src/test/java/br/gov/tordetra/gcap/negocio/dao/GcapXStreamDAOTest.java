package br.gov.tordetra.gcap.negocio.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;

import br.gov.tordetra.gcap.negocio.entidades.bensimoveis.ItemDadosBemImovel;
import br.gov.tordetra.gcap.negocio.entidades.demonstrativo.DemonstrativoGCAP;
import br.gov.tordetra.gcap.negocio.entidades.demonstrativo.IdentificadorDemonstrativo;

import org.junit.jupiter.api.Test;

/** The separate version's backup (XStream) gives back the demonstrativo it wrote: CPF field and bens included. */
class GcapXStreamDAOTest {

	@Test
	void copiaDeSegurancaRestauraODemonstrativo() throws Exception {
		IdentificadorDemonstrativo id = new IdentificadorDemonstrativo();
		id.getCpfDeclarante().setConteudo("11144477735");
		id.getDataInicioPermanencia().setConteudo("01/01/2016");
		id.getDataFimPermanencia().setConteudo("31/12/2016");
		DemonstrativoGCAP demonstrativo = new DemonstrativoGCAP(id);
		ItemDadosBemImovel imovel = (ItemDadosBemImovel) demonstrativo.getBensImoveis().instanciaNovoObjeto();
		imovel.getValorAlienacao().setConteudo("100.000,00");
		demonstrativo.getBensImoveis().add(imovel);

		File pasta = Files.createTempDirectory("gcap-copia").toFile();
		GcapXStreamDAO dao = new GcapXStreamDAO();
		dao.gravarCopiaSeguranca(demonstrativo, pasta);
		DemonstrativoGCAP restaurado = dao.restaurarCopiaSeguranca(pasta.listFiles()[0]);

		assertEquals("11144477735", restaurado.getIdDemonstrativo().getCpfDeclarante().asString());
		ItemDadosBemImovel imovelRestaurado = (ItemDadosBemImovel) restaurado.getBensImoveis().recuperarLista().get(0);
		assertEquals("100.000,00", imovelRestaurado.getValorAlienacao().asString());
	}
}
