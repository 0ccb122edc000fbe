/*
 * Exports the demonstrativos selected in the IRPF export panel's table into a chosen directory as
 * compressed .DEC files, run as a platform Tarefa. The run method reads the selection, checks each
 * item for blocking pendências through DemonstrativoController, and compresses the XML of items
 * without any. One selection ends with an info dialog or the pendências list, several with a
 * result panel.
 */
package br.gov.tordetra.gcap.gui.dialogs;

import br.gov.tordetra.gcap.entidades.DemonstrativoGCAP;
import br.gov.tordetra.gcap.entidades.IdDemonstrativoGCAP;
import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.DemonstrativoTableModel;
import br.gov.tordetra.gcap.gui.util.Dialogs;
import br.gov.tordetra.gcap.gui.util.ProgressState;

import classes.AnoExercicio;
import classes.CheckPendenciasAction;
import classes.CompactadorZip;
import classes.ConfiguracaoAplicacao;
import classes.DeclaracaoFacade;
import classes.Mensagens;
import classes.Pendencias;

import java.awt.Window;
import java.io.File;

import javax.swing.JOptionPane;
import javax.swing.table.TableRowSorter;

import serpro.ppgd.gui.filechooser.FileChooser;
import serpro.ppgd.gui.filechooser.FileChooserResponse;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.infraestrutura.util.Tarefa;

/**
 * Tarefa de exportação dos demonstrativos para arquivo IRPF.
 *
 */
final class ExportarIRPFTask extends Tarefa {
	private FileChooserResponse response;
	private FileChooser chooser;
	private PainelExportarDemonstrativoIRPF irpfPanel;

	ExportarIRPFTask(PainelExportarDemonstrativoIRPF irpfPanel,
					FileChooserResponse response,
					FileChooser chooser) {
		this.irpfPanel = irpfPanel;
		this.response = response;
		this.chooser = chooser;
	}

	/**
	 * Returns null on every path; work is done only when the chooser response was APPROVE_OPTION.
	 */
	public final Object run() {
		if (this.response == FileChooserResponse.APPROVE_OPTION) {
			// Selected rows are view indices; each is converted through the row sorter to a model
			// index before asking the model for its id, so a sorted table still yields the right
			// demonstrativo.
			int[] lines = this.irpfPanel.tabelaDemonstrativos.getSelectedRows();
			IdDemonstrativoGCAP[] ids = new IdDemonstrativoGCAP[lines.length];
			DemonstrativoTableModel model = (DemonstrativoTableModel) this.irpfPanel.tabelaDemonstrativos.getModel();
			for (int i=0; i<lines.length; i++) {
				ids[i] = model.getDemonstrativo(((TableRowSorter<?>) this.irpfPanel.tabelaDemonstrativos.getRowSorter()).convertRowIndexToModel(lines[i]));
			}
			CompactadorZip compactador = new CompactadorZip();
			Window parent = this.getParent();
			File destino = this.chooser.getSelectedFile();
			StringBuffer exportados = new StringBuffer();
			StringBuffer naoExportados = new StringBuffer();
			boolean gravou = false;
			// The progress bar is sized to the number of ids, and the finally block sets it to
			// that total even when run returns early inside the try.
			ProgressState progresso = ProgressState.create(PlataformaPPGD.getPlataforma().getJanelaPrincipal(),
							ids.length, false, 500, "Gravando");
			try {
				if (ids.length > 0) {
					String path = destino.getPath();
					boolean confirmado = true;
					if (path != "") {
						for (int i=0; i<ids.length; i++) {
							String mensagem = "Gravando " + (i + 1) + " de " + ids.length;
							// For three ids the progress starts with Gravando 1 de 3 and is then
							// updated to 2 of 3 and 3 of 3.
							if (i == 0) {
								progresso.start(mensagem);
							} else {
								progresso.update(mensagem, i + 1);
							}
							IdDemonstrativoGCAP id = ids[i];
							DemonstrativoGCAP demonstrativo = DeclaracaoFacade.getInstancia().recuperarDeclaracao(
											id.getCpf().naoFormatado(),
											id.getDataInicioPermanencia().formatado(),
											id.getDataFimPermanencia().formatado());
							// Verifica pendências impeditivas antes de exportar
							DemonstrativoController.openDemonstrativo(id);
							// The demonstrativo is opened only to summarize its pendências and is
							// closed quietly before any dialog or export.
							CheckPendenciasAction verificador = new CheckPendenciasAction();
							Pendencias resultado = verificador.summarizePendencias(DemonstrativoController.getDemonstrativo());
							DemonstrativoController.closeDemonstrativoQuietly();
							if (resultado.getQuantidade() > 0) {
								// Only a single-item export offers to show the pendências; a yes
								// reopens it asynchronously, shows the list and stops. Otherwise
								// the item goes to the not-exported list.
								if (ids.length == 1 && JOptionPane.showConfirmDialog(parent,
												Mensagens.formatarMensagem("ErroExportacaoErrosImpeditivosExibirListaPendencias",
																new String[]{id.getCpf().formatado(), path}),
												"Confirmação", JOptionPane.YES_NO_OPTION,
												JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION) {
									DeclaracaoFacade.fecharDeclaracao();
									DemonstrativoController.openDemonstrativoAsync(demonstrativo.getIdDemonstrativo(), true);
									verificador.showPendencias(verificador.summarizePendencias(DemonstrativoController.getDemonstrativo()));
									return null;
								}
								DeclaracaoFacade.fecharDeclaracao();
								naoExportados.append(id.getCpf().asString() + " - " + id.getNome().asString() + "\n");
							} else {
								confirmado = true;
								try {
									File arquivo = new File(destino.getPath() + File.separator + id.getNomeArquivo() + ".DEC");
									// An existing .DEC file is overwritten only on a yes answer;
									// declining leaves confirmado false and skips the item.
									if (arquivo.exists() && JOptionPane.showConfirmDialog(parent,
													Mensagens.formatarMensagem("ExportarIRPFJaExiste",
																	new String[]{id.getCpf().formatado()}),
													"Confirmação", JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
										confirmado = false;
									}
									if (confirmado) {
										// Source is the item's XML in a folder under the data
										// directory named after the CPF's last valid content; the
										// first double slash is collapsed to one.
										String origem = (ConfiguracaoAplicacao.diretorioDados + File.separator
														+ id.getCpf().getUltimoConteudoValido() + File.separator
														+ id.getNomeArquivo() + ".xml").replaceFirst("//", "/");
										compactador.compactar(arquivo.getPath(), origem, true);
										gravou = true;
										exportados.append(id.getCpf().asString() + " - " + id.getNome().asString() + "\n");
									}
								} catch (Exception e) {
									e.printStackTrace();
									JOptionPane.showMessageDialog(PlataformaPPGD.getPlataforma().getJanelaPrincipal(),
													Mensagens.getMensagem("ExportarIRPFFalha"), "Erro", JOptionPane.ERROR_MESSAGE);
								}
							}
						}
					}
					// With one id, a written file gives a success notice and a declined overwrite
					// a cancel notice; an item with pendências ends with no dialog.
					if (ids.length == 1) {
						if (gravou) {
							Dialogs.showInfo("ExportarIRPFGravadaSucesso");
							return null;
						}
						if (!confirmado) {
							Dialogs.showInfo("ExportarIRPFCancelada");
						}
						return null;
					}
					// With several ids, a result panel shows each non-empty list; its title uses
					// the current exercise year plus one.
					PainelResultadoExportacaoIRPF painelResultado = new PainelResultadoExportacaoIRPF();
					if (exportados.toString().length() > 0) {
						painelResultado.setExportedItems(exportados.toString());
					}
					if (naoExportados.toString().length() > 0) {
						painelResultado.setPendingItems(naoExportados.toString());
					}
					Dialogs.openDialog(painelResultado, true,
									Mensagens.formatarMensagem("TituloExportarIRPF",
													new String[]{String.valueOf(AnoExercicio.getAnoAtual() + 1)}), false);
				}
				return null;
			} catch (Exception e) {
				e.printStackTrace();
				JOptionPane.showMessageDialog(PlataformaPPGD.getPlataforma().getJanelaPrincipal(),
								Mensagens.getMensagem("ExportarIRPFFalha"), "Erro", JOptionPane.ERROR_MESSAGE);
			} finally {
				progresso.update("Concluído", ids.length);
			}
		}
		return null;
	}
}
