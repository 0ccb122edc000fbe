package classes;

import br.gov.tordetra.gcap.gui.dialogs.PainelExportarDemonstrativoIRPF;
import br.gov.tordetra.gcap.gui.dialogs.PainelExportarIRPFAviso;
import br.gov.tordetra.gcap.gui.util.Dialogs;

import serpro.ppgd.negocio.ConstantesGlobais;

/**
 * Mostra o aviso do que será exportado (PainelExportarIRPFAviso) e abre o diálogo de exportação para o IRPF do exercício seguinte,
 * depois de fechar o demonstrativo aberto.
 */
public final class AcaoExportarIRPF extends AcaoDemonstrativo {

	private static final long serialVersionUID = 1L;

	@Override
	public final void executar() {
		// The export dialog opens after this call returns, however the notice was closed, because
		// no result is checked.
		Dialogs.openDialog(new PainelExportarIRPFAviso(), true, "Exportar para o IRPF" + ConstantesGlobais.EXERCICIO_POSTERIOR, false);
		Dialogs.openDialog(new PainelExportarDemonstrativoIRPF(), true, "Exportar para o IRPF" + ConstantesGlobais.EXERCICIO_POSTERIOR, false);
	}

	@Override
	public final boolean isConfirmacaoNecessaria() {
		return true;
	}
}
