/*
 * Export action that first shows a warning filled in with the following exercise year. It then
 * opens the export dialog titled with that year, after requiring the open demonstrativo to be
 * closed.
 */
package br.gov.tordetra.gcap.gui.acoes;

import br.gov.tordetra.gcap.gui.abstracao.ActionAb;
import br.gov.tordetra.gcap.gui.dialog.PainelExportarDemonstrativo;
import br.gov.tordetra.gcap.gui.util.Dialogs;

import java.awt.event.ActionEvent;

import serpro.ppgd.negocio.ConstantesGlobais;

public class ExportarParaIRPFAction extends ActionAb {

	private static final long serialVersionUID = 1L;

	@Override
	public void executarAcao(ActionEvent e) {

		Dialogs.showWarning("DescritivoExportacaoIrpf", new String[] { ConstantesGlobais.EXERCICIO_POSTERIOR });
		// The title is the literal text followed directly by the year, with no separator between
		// them.
		Dialogs.openDialog(new PainelExportarDemonstrativo(), true, new StringBuilder("Exportar para o IRPF")
				.append(ConstantesGlobais.EXERCICIO_POSTERIOR).toString(), false);

	}

	@Override
	public boolean isFecharDemonstrativoExigido() {
		return true;
	}

	@Override
	protected String getChaveMensagemConfirmaFecharDemonstrativo() {
		// Key of the confirmation asked before closing the demonstrativo for the export.
		return "ConfirmarFecharDemonstrativoExportarIrpf";
	}

}
