package classes;

import br.gov.tordetra.gcap.gui.dialogs.PainelExportarDemonstrativoIRPF;
import br.gov.tordetra.gcap.gui.util.Dialogs;

import serpro.ppgd.negocio.ConstantesGlobais;

/**
 * Avisa o que será exportado e abre o diálogo de exportação para o IRPF do exercício seguinte,
 * depois de fechar o demonstrativo aberto.
 */
public final class AcaoExportarIRPF extends AcaoDemonstrativo {

	private static final long serialVersionUID = 1L;

	@Override
	public final void executar() {
		Dialogs.showWarning("DescritivoExportacaoIrpf", new String[] { ConstantesGlobais.EXERCICIO_POSTERIOR });
		Dialogs.openDialog(new PainelExportarDemonstrativoIRPF(), true, "Exportar para o IRPF" + ConstantesGlobais.EXERCICIO_POSTERIOR, false);
	}

	@Override
	public final boolean isConfirmacaoNecessaria() {
		return true;
	}
}
