package br.gov.tordetra.gcap.gui.identificacao;

import static org.junit.jupiter.api.Assertions.assertEquals;

import br.gov.tordetra.gcap.app.PlataformaGCAP;
import br.gov.tordetra.gcap.entidades.IdDemonstrativoGCAP;
import br.gov.tordetra.gcap.gui.ClassNameConstants;
import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.JanelaPrincipal;
import classes.AnoExercicio;
import classes.DeclaracaoFacade;

import java.awt.EventQueue;
import java.io.File;

import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

/** A ficha Identificação de um demonstrativo reaberto mostra o telefone gravado. */
class PainelIdentificacaoTest {

	static {
		System.setProperty("aplicacao.dados", new File(System.getProperty("java.io.tmpdir"), "gcap-dados-" + System.nanoTime()).getPath());
	}

	@Test
	void telefoneGravadoComHifenApareceEFica() throws Exception {
		EventQueue.invokeAndWait(() -> {
			new PlataformaGCAP().carrega(JanelaPrincipal.class);
			IdDemonstrativoGCAP id = new IdDemonstrativoGCAP();
			id.getCpf().setConteudo("11144477735");
			id.getNome().setConteudo("Contribuinte");
			id.getPaisDeclarante().setConteudo("105");
			id.getTelefoneDeclarante().setConteudo("91234-5678");
			id.getDataInicioPermanencia().setConteudo("01/01/" + AnoExercicio.getAno());
			id.getDataFimPermanencia().setConteudo("31/12/" + AnoExercicio.getAno());
			DeclaracaoFacade.criarDeclaracao(id);
			DemonstrativoController.openDemonstrativo(id);
			DemonstrativoController.showPanelByClassName(ClassNameConstants.identificacaoClassName);
			JTextField telefone = (JTextField) ((PainelIdentificacao) DemonstrativoController.getPainelAtual()).telefone.getComponenteEditor();
			assertEquals("912345678", telefone.getText().replaceAll("\\D", ""));
			telefone.postActionEvent();
			assertEquals("912345678", DemonstrativoController.getDemonstrativo().getIdDemonstrativo().getTelefoneDeclarante().naoFormatado());
		});
	}
}
