/*
 * Menu action that saves the demonstrativo, collects its pendências and displays them.
 * summarizePendencias starts from the generic verification. It replaces the participações
 * societárias entries, and the item-level moedas entries, with checks of its own that carry a
 * navigation path. It then counts warnings (severity 2) and errors (3 and 5) and drops every other
 * severity. showPendencias shows an info message for an empty list, or else opens
 * PainelVerificarPendencias and highlights this action in the main window.
 */
package classes;

import br.gov.tordetra.gcap.entidades.DemonstrativoGCAP;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.entidades.especie.ColecaoOperacaoEspecie;
import br.gov.tordetra.gcap.entidades.especie.MoedaAlienada;
import br.gov.tordetra.gcap.gui.ClassNameConstants;
import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.dialogs.PainelVerificarPendencias;
import br.gov.tordetra.gcap.gui.util.Dialogs;

import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import serpro.ppgd.negocio.Pendencia;
import serpro.ppgd.negocio.util.FabricaUtilitarios;

/**
 *
 * Realiza a ação do menu Verificar pendências.
 *
 */

public class CheckPendenciasAction extends AcaoDemonstrativo {

	private static final long serialVersionUID = 1L;

	@Override
	public final void executar() {

		// A failed save is only logged; the check still runs on whatever getDemonstrativo returns.
		try {
			DemonstrativoController.saveDemonstrativo();
		}
		catch (Exception cu) {
			Logger.getLogger(CheckPendenciasAction.class.getName()).log(Level.SEVERE, null, cu);
		}

		Pendencias pendencies = summarizePendencias(DemonstrativoController
				.getDemonstrativo());
		showPendencias(pendencies);
	}

	public final Pendencias summarizePendencias(DemonstrativoGCAP demonstrativo) {

		int errorCount = 0;
		int warningCount = 0;

		List<Pendencia> pendencies = FabricaUtilitarios
				.verificarPendencias(demonstrativo);
		// Participações societárias have their own check, with the path to the item, tab and row.
		pendencies.removeIf(p -> ClassNameConstants.psocietariasClassName.equals(p.getClassePainel()));
		List<AlienacaoParticipacaoSocietaria> participacoes = demonstrativo.getParticipacoesSocietarias().itens();
		// Participações are numbered from 1, so list index 0 is item 1.
		for (int n = 0; n < participacoes.size(); n++) pendencies.addAll(participacoes.get(n).verificarPendencias(n + 1));
		// Moedas em espécie too: the currency on its Identificação tab, the stock and each operação on its Operações tab.
		pendencies.removeIf(p -> ClassNameConstants.moedasClassName.equals(p.getClassePainel()) && p.getNumItem() > 0);
		List<MoedaAlienada> moedas = demonstrativo.getMoedasAlienadas().itens();
		// Moedas are numbered from 1 for display, so each access subtracts 1 to reach the list
		// index.
		for (int n = 1; n <= moedas.size(); n++) {
			// Path steps are separated by '|' and fields by ';', the format PendenciaTable and
			// PendenciaTableModel parse. For moeda 2 this gives "Aba;Moedas Alienadas|Lista;2;Item
			// nº 2|Aba;", and the calls below append the tab name.
			String caminho = "Aba;Moedas Alienadas|Lista;" + n + ";Item nº " + n + "|Aba;";
			ColecaoOperacaoEspecie operacoes = moedas.get(n - 1).getOperacoesEspecie();
			DeclaracaoFacade.validarInformacoes(moedas.get(n - 1).recuperarCamposInformacao(), pendencies, "Moedas em Espécie", ClassNameConstants.moedasClassName, n, "Moedas Alienadas", caminho + "Identificação");
			DeclaracaoFacade.validarInformacoes(operacoes.recuperarCamposInformacao(), pendencies, "Moedas em Espécie", ClassNameConstants.moedasClassName, n, "Moedas Alienadas", caminho + "Operações");
			// Each operação gets its own row step. For example, operação 3 of moeda 2 ends in
			// "Aba;Operações|Lista;3;Operação nº 3".
			for (int i = 1; i <= operacoes.itens().size(); i++) DeclaracaoFacade.validarInformacoes(operacoes.itens().get(i - 1).recuperarCamposInformacao(), pendencies, "Moedas em Espécie", ClassNameConstants.moedasClassName, n, "Moedas Alienadas", caminho + "Operações|Lista;" + i + ";Operação nº " + i);
		}

		// An explicit iterator is used so entries can be removed safely while the severities are
		// counted.
		for (Iterator<Pendencia> it = pendencies.iterator(); it.hasNext();) {

			Pendencia pendencia = it.next();

			switch (pendencia.getSeveridade()) {

			// Any severity other than 2, 3 or 5 is removed, so the returned list holds exactly the
			// counted entries.
			default:
				it.remove();
				break;

			case 2:
				warningCount++;
				break;

			case 3:
			case 5:
				errorCount++;
				break;
			}
		}

		return new Pendencias(this, pendencies, errorCount, warningCount);
	}

	public final void showPendencias(Pendencias pendencias) {

		// Emptiness is checked on the already filtered list, so a list that only had other
		// severities also shows msg_nao_pendencias.
		if (pendencias.getPendencias().isEmpty())
			Dialogs.showInfo("msg_nao_pendencias");
		else {
			PainelVerificarPendencias panel = new PainelVerificarPendencias(
					pendencias.getPendencias());

			DemonstrativoController.showPanel(panel);
			DemonstrativoController.getMainWindow().destacarPorAcao(this.getClass());
		}
	}
}
