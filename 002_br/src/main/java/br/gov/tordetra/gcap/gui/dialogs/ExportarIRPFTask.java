/*
 * Runs as a platform task after the user picks a folder to export the demonstrativos selected in
 * the panel's table for the IRPF. run only builds the list of ids and passes it to
 * exportarDemonstrativos, together with the chosen folder, the parent window and one shared
 * compressor. That method reloads and validates each demonstrativo. For each one without blocking
 * errors it hands the target .DEC path and the stored .xml path to the compressor. It advances a
 * progress bar per item, gathers success and error lines, and ends with either a single message or
 * a result panel.
 */
package br.gov.tordetra.gcap.gui.dialogs;

import br.gov.tordetra.gcap.entidades.DemonstrativoGCAP;
import br.gov.tordetra.gcap.entidades.IdDemonstrativoGCAP;

import br.gov.tordetra.gcap.gui.CurrentDemonstrativo;
import br.gov.tordetra.gcap.gui.DemonstrativosTableModel;
import br.gov.tordetra.gcap.gui.util.BarraProgresso;
import br.gov.tordetra.gcap.gui.util.DialogUtil;

import classes.ArquivoCompactador;
import classes.AppPaths;
import classes.Calendario;
import classes.DatasPadrao;
import classes.DemonstrativoValidator;
import classes.GcapFacade;
import classes.Mensagens;

import java.awt.Window;
import java.io.File;

import javax.swing.JOptionPane;
import javax.swing.table.TableRowSorter;

import serpro.ppgd.gui.filechooser.FileChooser;
import serpro.ppgd.gui.filechooser.FileChooserResponse;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.infraestrutura.util.Tarefa;

/**
 * Tarefa executada ao exportar o demonstrativo para o IRPF.
 * 
 *
 */
final class ExportarIRPFTask  extends Tarefa {
    private PainelExportarDemonstrativoIRPF painel;
    private final FileChooserResponse response;
    private final FileChooser chooser;

    ExportarIRPFTask(PainelExportarDemonstrativoIRPF painel, FileChooserResponse response, FileChooser chooser) {
        this.painel = painel;
        this.response = response;
        this.chooser = chooser;
    }

    public final Object run() {
        // Any chooser answer other than APPROVE_OPTION makes the task do nothing and return null.
        if (response == FileChooserResponse.APPROVE_OPTION) {
            int[] selectedRows = painel.tabela.getSelectedRows();
            IdDemonstrativoGCAP[] declaracoes = new IdDemonstrativoGCAP[selectedRows.length];

            DemonstrativosTableModel model = (DemonstrativosTableModel) painel.tabela.getModel();

            // Selected rows are view indices. Each one is mapped through the row sorter to a model
            // row, so a sorted table still yields the right demonstrativo. This assumes a
            // TableRowSorter is installed on the table.
            for (int i = 0; i < selectedRows.length; i++) {
                int viewIndex = selectedRows[i];
                TableRowSorter sorter = (TableRowSorter) painel.tabela.getRowSorter();
                int modelRow = sorter.convertRowIndexToModel(viewIndex);
                IdDemonstrativoGCAP gcap = model.getIdDemonstrativo(modelRow);
                // The array keeps the order of the selection as seen in the view.
                declaracoes[i] = gcap;
            }

            ArquivoCompactador compactador = new ArquivoCompactador();
            Window window = getParent();
            // The selected file is used as the destination folder, not as a file name.
            File pastaEscolhida = chooser.getSelectedFile();
            exportarDemonstrativos(declaracoes, pastaEscolhida, window, compactador);
        }
        return null;
    }

    private void exportarDemonstrativos(IdDemonstrativoGCAP[] demonstrativos, File pastaEscolhida, Window window,
            ArquivoCompactador compactador) {
        StringBuffer demonstrativosParaResultado = new StringBuffer();
        StringBuffer demonstrativosErroParaResultado = new StringBuffer();
        // alterouStatus turns true once any file is written. sobrescrever holds the last overwrite
        // answer. Both only decide the single-item message after the loop.
        boolean alterouStatus = false;
        boolean sobrescrever = true;
        //barra de progresso
        BarraProgresso progresso = BarraProgresso.criar(PlataformaPPGD.getPlataforma().getJanelaPrincipal(), demonstrativos.length, false, 500, "Gravando");
        try {
        	// With no selected rows nothing is exported and no summary is shown; only the progress
        	// bar is completed in the finally block.
        	if (demonstrativos.length > 0) {
        		if (pastaEscolhida.getPath() != "") {
	        	for (int i = 0; i < demonstrativos.length; i++) {
	        		// The first step sets only the text; later steps also pass the count so far.
	        		// For example, the third of five shows "Gravando 3 de 5" with value 3.
	        		if(i==0){
	        			progresso.atualizar("Gravando " + (i+1) + " de " + demonstrativos.length);
	        		}else{
	        			progresso.atualizar("Gravando " + (i+1) + " de " + demonstrativos.length, i+1);
	        		}
	            	
	                IdDemonstrativoGCAP idDemonstrativo = demonstrativos[i];
	                // The demonstrativo is reloaded through the facade by unformatted CPF and the
	                // formatted start and end dates of permanence. Only the validator's error
	                // count picks the branch, so warnings alone do not block export.
	                DemonstrativoGCAP demonstrativo = GcapFacade.getInstancia().recuperarDeclaracao(idDemonstrativo.getCpf().naoFormatado(),
	                		idDemonstrativo.getDataInicioPermanencia().formatado(), idDemonstrativo.getDataFimPermanencia().formatado());
	                
	                DemonstrativoValidator validator = new DemonstrativoValidator();
	                DatasPadrao pendencias = validator.validar(demonstrativo);
	                if (pendencias.getQuantidadeErros() > 0) {
	                    // declaracao com erros
	                    if (demonstrativos.length == 1) {
	                        String msg = Mensagens.getMensagem("ErroExportacaoErrosImpeditivosExibirListaPendencias", new String[]{idDemonstrativo.getCpf().formatado(), pastaEscolhida.getPath()});
	                        int opcao = JOptionPane.showConfirmDialog(window, msg, "Confirmação", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
	                        // Yes closes the open declaration, opens this one, shows its
	                        // pendencies and returns at once. No summary is shown, but the finally
	                        // block still completes the progress bar.
	                        if (opcao == JOptionPane.YES_OPTION) {
	                        	GcapFacade.fecharDeclaracao();
	                        	CurrentDemonstrativo.abrir(demonstrativo.getIdDemonstrativo(),true);
	                            validator.exibirPendencias(pendencias);
	                            return;
	                        }
	                    } 
                        // Reached on No, or when several items are exported. The open declaration
                        // is closed and the item is listed as an error without writing any file.
                        GcapFacade.fecharDeclaracao();
	                    demonstrativosErroParaResultado.append(idDemonstrativo.getCpf().asString() + " - " + idDemonstrativo.getNome().asString() + "\n");
	                } else {
	                    // declaracao sem erros
	                    sobrescrever = true;
	                    try {
	                        // The target is <folder>/<nomeArquivo>.DEC.
	                        String cminhoarquivo = pastaEscolhida.getPath() + File.separator + idDemonstrativo.getNomeArquivo() + ".DEC";
	                        
	                        File arquivo = new File(cminhoarquivo);
	                        if (arquivo.exists()) {
	                        	// já existe arquivo com mesmo nome
	                            String msg = Mensagens.getMensagem("ExportarIRPFJaExiste", new String[]{idDemonstrativo.getCpf().formatado()});
	                            int opcao = JOptionPane.showConfirmDialog(window, msg, "Confirmação", JOptionPane.YES_NO_OPTION);
	                            // Any answer other than Yes, including closing the dialog, skips
	                            // this item. It then lands in neither the success list nor the
	                            // error list.
	                            if (opcao != JOptionPane.YES_OPTION) {
	                                sobrescrever = false;
	                            }
	                        }
	                        if (sobrescrever) {
	                            // marca o demonstrativo como já aberto na versão 15 e o recarrega
	                            String exportadoir = demonstrativo.getJaAbriuNa15().naoFormatado();
	                            // When the flag is not yet "1", the demonstrativo is loaded as
	                            // current, flagged and saved. All of this happens before the
	                            // compression call below.
	                            if (!"1".equals(exportadoir)) {
	                            	CurrentDemonstrativo.carregar(idDemonstrativo);
	                            	CurrentDemonstrativo.getDemonstrativo().getJaAbriuNa15().setConteudo("1");
	                            	CurrentDemonstrativo.salvar();
	                                // carrega declaracao atualizada
	                                DemonstrativoGCAP novaDeclaracao = GcapFacade.getInstancia().recuperarDeclaracao(idDemonstrativo.getCpf().naoFormatado(),
	                                		idDemonstrativo.getDataInicioPermanencia().formatado(), idDemonstrativo.getDataFimPermanencia().formatado());
	                            }
	                            // gravar
	                            String destino = AppPaths.diretorioDados + File.separator + idDemonstrativo.getCpf().getUltimoConteudoValido() + File.separator
	                            + idDemonstrativo.getNomeArquivo() + ".xml";
	                            // Only the first double slash is collapsed. For example, a data
	                            // directory ending in "/" joined with the separator gives
	                            // "dados//cpf/...", which becomes "dados/cpf/...".
	                            destino = destino.replaceFirst("//", "/");
	                            // The .DEC path and the stored .xml path are passed to the shared
	                            // compressor. The item counts as exported only if the call returns
	                            // without throwing.
	                            compactador.compactarArquivo(arquivo.getPath(), destino, true);
	                            alterouStatus = true;
	                            demonstrativosParaResultado.append(idDemonstrativo.getCpf().asString() + " - " + idDemonstrativo.getNome().asString() + "\n");
	                        }
	                    } catch (Exception fe) {
	                    	// A failure on one item shows the failure dialog and the loop moves
	                    	// on. That item is added to neither list.
	                    	fe.printStackTrace();
	                        JOptionPane.showMessageDialog(PlataformaPPGD.getPlataforma().getJanelaPrincipal(), Mensagens.getMensagem("ExportarIRPFFalha"), "Erro",
	                                JOptionPane.ERROR_MESSAGE);
	                    }
	                }
	            }
        		}
            
            
	        // With one item, a written file shows the success message and a refused overwrite
	        // shows the cancel message. An item with errors shows nothing here, since sobrescrever
	        // stays true. With several items the result panel always opens, even when both lists
	        // are empty.
	        if (demonstrativos.length == 1) {
	            if (alterouStatus) {
	                DialogUtil.exibirMensagem("ExportarIRPFGravadaSucesso");
	            } else {
	                if (!sobrescrever) {
	                    DialogUtil.exibirMensagem("ExportarIRPFCancelada");
	                }
	            }
	        } else {
	            PainelResultadoExportacaoIRPF painelResultadoExportacao = new PainelResultadoExportacaoIRPF();
	
	            if (demonstrativosParaResultado.toString().length() > 0)
	            	painelResultadoExportacao.setSucessos(demonstrativosParaResultado.toString());
	
	            if (demonstrativosErroParaResultado.toString().length() > 0)
	            	painelResultadoExportacao.setErros(demonstrativosErroParaResultado.toString());
	
	            // The title takes the year from Calendario plus one.
	            String titulo = Mensagens.getMensagem("TituloExportarIRPF", new String[] {String.valueOf(Calendario.getAno() + 1)});
	            DialogUtil.exibirPainel(painelResultadoExportacao, true, titulo, false);
	        }
        }
        } catch (Exception e) {
        	// Any exception that escapes the loop or the summary shows the generic failure dialog.
        	e.printStackTrace();
            JOptionPane.showMessageDialog(PlataformaPPGD.getPlataforma().getJanelaPrincipal(), Mensagens.getMensagem("ExportarIRPFFalha"), "Erro", JOptionPane.ERROR_MESSAGE);
        }
        finally {            
            // Runs on every exit, including the early return after showing pendencies, so the bar
            // is set to its full count.
            progresso.atualizar("Concluído", demonstrativos.length);                
        }
    }
}
