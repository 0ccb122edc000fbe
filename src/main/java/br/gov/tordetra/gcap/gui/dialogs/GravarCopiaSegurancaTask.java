/*
 * Writes backup archives with the .DBK extension for the demonstrativos selected in the panel's
 * table, running as a Tarefa after a file chooser has closed. It does nothing unless the chooser's
 * response was APPROVE_OPTION. Each selected view row is mapped through the table's row sorter to
 * a model row. Each demonstrativo is then opened and closed through DemonstrativoController, and
 * its XML data file is zipped into the chosen directory while a progress indicator advances.
 * Successes and failures are collected in two logs. A single selection ends with one info or error
 * message, and several selections end with a result panel showing both logs.
 */
package br.gov.tordetra.gcap.gui.dialogs;

import br.gov.tordetra.gcap.entidades.IdDemonstrativoGCAP;

import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.DemonstrativoTableModel;
import br.gov.tordetra.gcap.gui.util.Dialogs;
import br.gov.tordetra.gcap.gui.util.ProgressState;

import classes.AnoExercicio;
import classes.CompactadorZip;
import classes.ConfiguracaoAplicacao;
import classes.GeradorCaminhoDBK;
import classes.Mensagens;

import java.awt.Window;
import java.io.File;

import javax.swing.JOptionPane;
import javax.swing.table.TableRowSorter;

import serpro.ppgd.gui.filechooser.FileChooser;
import serpro.ppgd.gui.filechooser.FileChooserResponse;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.infraestrutura.util.Tarefa;

final class GravarCopiaSegurancaTask extends Tarefa {
	/**
	 * Result of the chooser. When it is anything other than APPROVE_OPTION, run skips all work and
	 * returns null.
	 */
	private FileChooserResponse response;
	private FileChooser chooser;
	private PainelGravarCopiaSegurancaDemonstrativo demonstrativo;
	
    GravarCopiaSegurancaTask(PainelGravarCopiaSegurancaDemonstrativo demonstrativo, FileChooserResponse response, FileChooser chooser) {
        this.demonstrativo = demonstrativo;
        this.response = response;
        this.chooser = chooser;
    }
    
    @Override
    public final Object run() {
    	if (this.response == FileChooserResponse.APPROVE_OPTION) {
    		// These are view indices, which differ from model indices once the table is sorted,
    		// hence the conversion below.
    		int[] selecionados = this.demonstrativo.edtTableDecs.getSelectedRows();
    		IdDemonstrativoGCAP demonstrativosSelecionados[] = new IdDemonstrativoGCAP[selecionados.length];

    		DemonstrativoTableModel modelo = (DemonstrativoTableModel) this.demonstrativo.edtTableDecs.getModel();
    		for (int index = 0; index < selecionados.length; index++) {
    			// The cast requires the table's row sorter to be a TableRowSorter. If the table is
    			// sorted, view row 0 might convert to model row 3, and getDemonstrativo is then
    			// asked for 3.
    			demonstrativosSelecionados[index] = modelo.getDemonstrativo(((TableRowSorter<?>) this.demonstrativo.edtTableDecs.getRowSorter()).convertRowIndexToModel(selecionados[index]));
    		}
        	
            CompactadorZip compactadorZip = new CompactadorZip();
            
            Window window = this.getParent();
            File targetFile = this.chooser.getSelectedFile();
            IdDemonstrativoGCAP demonstrativos[] = demonstrativosSelecionados;

            // It is set as soon as any item is written and is never reset, so it decides the
            // outcome message only when a single item was selected.
            boolean sucesso = false;

            StringBuffer logSucesso = new StringBuffer();
            StringBuffer logErros = new StringBuffer();
            
            // Progress is counted in demonstrativos, so its maximum equals the number of selected
            // rows.
            ProgressState progressMessage = ProgressState.create(PlataformaPPGD.getPlataforma().getJanelaPrincipal(), demonstrativos.length, false, 2000, "Gravando");
            try {
                if (demonstrativos.length > 0) {
                    String diretorioDestinoString = targetFile.getPath();
                    // It is reset for each item but read after the loop, where it tells whether
                    // the user declined to overwrite the last item's existing backup.
                    boolean proceder = true;
                    for (int i = 0; i < demonstrativos.length; i++) {
                        proceder = true;
                        
                        // The first item starts the progress display and each later item updates
                        // it with a 1-based position, so three items read Gravando 1 de 3, 2 de 3
                        // and 3 de 3.
                        if (i == 0) {
                    		progressMessage.start("Gravando " + (i+1) + " de " + demonstrativos.length);
                    	} else {
                    		progressMessage.update("Gravando " + (i+1) + " de " + demonstrativos.length, i + 1);                    		
                    	}
                        
                        IdDemonstrativoGCAP demonstrativo = demonstrativos[i];

                        if(diretorioDestinoString != "") {
                            try {
                                // Built from the unformatted CPF and the start and end dates of
                                // permanence, this path is used only for the existence check. The
                                // archive itself is written to the path assembled in the compactar
                                // call below.
                                String caminhoArquivoBackup = GeradorCaminhoDBK.gerarCaminho(targetFile, demonstrativo.getCpf().naoFormatado(), demonstrativo.getDataInicioPermanencia().naoFormatado(), demonstrativo.getDataFimPermanencia().naoFormatado());
                                
                                File arquivoBackup = new File(caminhoArquivoBackup);
                                
                                if (arquivoBackup.exists()) {
                                	// Any answer other than Yes skips this item without recording
                                	// it as either a success or an error.
                                	if (JOptionPane.showConfirmDialog(window, Mensagens.getMessage("CopiaSegurancaJaExiste", new String[] {demonstrativo.getCpf().formatado()}), "Confirmação", JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
                    		            proceder = false;
                                	}
                                }
                                
                                if (proceder) {
                                	// The open and close cycle runs before compactar reads the XML
                                	// file from the data directory.
                                	DemonstrativoController.openDemonstrativo(demonstrativo);
                                	DemonstrativoController.closeDemonstrativoQuietly();
                                	IdDemonstrativoGCAP demonstrativoIsolado = demonstrativo;
                                	// Zips diretorioDados/CPF/nomeArquivo.xml into
                                	// target/nomeArquivo.DBK, where CPF is the last valid content.
                                	// replaceFirst collapses only the first doubled slash: a
                                	// target of / first yields //X.DBK, which becomes /X.DBK.
                                	compactadorZip.compactar((targetFile.getPath() + File.separator + demonstrativoIsolado.getNomeArquivo() + ".DBK").replaceFirst("//", "/"),
                                                  (ConfiguracaoAplicacao.diretorioDados + File.separator + demonstrativoIsolado.getCpf().getUltimoConteudoValido() + File.separator + demonstrativoIsolado.getNomeArquivo() + ".xml").replaceFirst("//", "/"),
                                                  false);
                                
                                	sucesso = true;

                                	logSucesso.append(demonstrativo.getCpf().naoFormatado() + " - " + demonstrativo.getNome().naoFormatado() + "\n");
                                }
                            } catch (Exception e) {
                            	// A failure on one item is printed and added to logErros, and the
                            	// loop then carries on with the next item.
                            	e.printStackTrace();
                            	logErros.append(demonstrativo.getCpf().naoFormatado() + " - " + demonstrativo.getNome().naoFormatado() + "\n");
                            }
                        }
                    }
                    
                    // For a single item, success is reported first. Failing that, a declined
                    // overwrite reports a cancellation, and otherwise an error names that item's
                    // formatted CPF.
                    if (demonstrativos.length == 1) {
                    	if (sucesso) {
                    		Dialogs.showInfo("CopiaSegurancaGravadaSucesso");
                    	} else if (!proceder) {
                    		Dialogs.showInfo("CopiaSegurancaCancelada");
                    	} else {
                        	Dialogs.showError(window, Mensagens.getMessage("ErroGravarCopiaSeguranca", new String[] {demonstrativos[0].getCpf().formatado()}));
                    	}
                    } else {
                    	// For several items, an empty log is left unset, so the result panel fills
                    	// only the sections that have entries.
                    	PainelResultadoGravacao painel = new PainelResultadoGravacao();
                    	if (logSucesso.toString().length() > 0) {
                    		painel.setTextoSucesso(logSucesso.toString());
                    	}
                    	if (logErros.toString().length() > 0) {
                        	painel.setTextoErros(logErros.toString());
                    	}
                		// The title message is given the current exercise year as its single
                		// parameter.
                		Dialogs.openDialog(painel, true, Mensagens.getMessage("TituloGravarCopiaSeguranca", new String[] {String.valueOf(AnoExercicio.getAno())}), false);
                    }
                }
            } catch (Exception e) {
            	// Failures outside the per-item handler, such as in the progress display or the
            	// outcome dialogs, end in one generic error message.
            	JOptionPane.showMessageDialog(PlataformaPPGD.getPlataforma().getJanelaPrincipal(), Mensagens.getMessage("CopiaSegurancaFalha"), "Erro", JOptionPane.ERROR_MESSAGE);
            } finally {
                // It runs on every path, including an empty selection and a failure, and sets
                // progress to its full count with the text Concluído.
                progressMessage.update("Concluído", demonstrativos.length);
            }
    	}
    	
    	// The result is always null; outcomes are reported only through dialogs.
    	return null;
    }
}
