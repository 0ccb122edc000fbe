/*
 * Writes a backup copy (.DBK) of each demonstrativo selected in the panel's table into the folder
 * the user chose. run maps the selected view rows to model ids and passes them to gravarCopias,
 * together with the folder, the parent window and one compressor. That method loops over the ids
 * with a progress bar and asks before overwriting an existing file. For each item it hands the
 * target .DBK path and the stored .xml path to the compressor and records a success or error line.
 * It ends with one message for a single item, or a result panel for several.
 */
package br.gov.tordetra.gcap.gui.dialogs;

import br.gov.tordetra.gcap.entidades.IdDemonstrativoGCAP;

import br.gov.tordetra.gcap.gui.DemonstrativosTableModel;
import br.gov.tordetra.gcap.gui.util.BarraProgresso;
import br.gov.tordetra.gcap.gui.util.DialogUtil;

import classes.ArquivoCompactador;
import classes.AppPaths;
import classes.Calendario;
import classes.Mensagens;

import java.awt.Window;
import java.io.File;

import javax.swing.JOptionPane;
import javax.swing.table.TableRowSorter;

import serpro.ppgd.gui.filechooser.FileChooser;
import serpro.ppgd.gui.filechooser.FileChooserResponse;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.infraestrutura.util.Tarefa;
import serpro.ppgd.negocio.ConstantesGlobais;

/**
 * Tarefa executada ao gravar copia de seguranã do demonstrativo.
 * 
 *
 */
final class GravarCopiaSegurancaTask extends Tarefa {
    private PainelGravarCopiaSegurancaDemonstrativo painel;
    private final FileChooserResponse response;
    private final FileChooser chooser;

    GravarCopiaSegurancaTask(PainelGravarCopiaSegurancaDemonstrativo painel, FileChooserResponse response, FileChooser chooser) {
        this.painel = painel;
        this.response = response;
        this.chooser = chooser;
    }

    public final Object run() {
        // Only an approved chooser answer does anything. View rows are mapped through the row
        // sorter, which must be a TableRowSorter, so a sorted table still yields the right ids.
        if (response == FileChooserResponse.APPROVE_OPTION) {
            int[] selectedRows = painel.tabela.getSelectedRows();
            IdDemonstrativoGCAP[] declaracoes = new IdDemonstrativoGCAP[selectedRows.length];
            
            DemonstrativosTableModel model = (DemonstrativosTableModel) painel.tabela.getModel();
            
            for (int i = 0; i < selectedRows.length; i++) {
                int viewIndex = selectedRows[i];
                TableRowSorter sorter = (TableRowSorter) painel.tabela.getRowSorter(); 
                int modelRow = sorter.convertRowIndexToModel(viewIndex);
                IdDemonstrativoGCAP gcap = model.getIdDemonstrativo(modelRow);
                declaracoes[i] = gcap;
            }
            
            ArquivoCompactador compactador = new ArquivoCompactador();
            Window window = getParent();
            // The selected file is treated as the destination folder.
            File pastaEscolhida = chooser.getSelectedFile();
            gravarCopias(declaracoes, pastaEscolhida, window, compactador);
        }
        return null;
    }

    private void gravarCopias(IdDemonstrativoGCAP[] demonstrativos, File pastaEscolhida, Window window, ArquivoCompactador compactador) {
        StringBuffer demonstrativosParaResultado = new StringBuffer();
        StringBuffer demonstrativosErroParaResultado = new StringBuffer();
        // After the loop, alterouStatus and sobrescrever decide which single-item message appears.
        boolean alterouStatus = false;
        boolean sobrescrever = true;
        //barra de progresso
        BarraProgresso progresso = BarraProgresso.criar(PlataformaPPGD.getPlataforma().getJanelaPrincipal(), demonstrativos.length, false, 500, "Gravando");
        try {
        	String destino;
        	// With an empty selection no copy is written and no message is shown; only the
        	// progress bar is completed.
        	if (demonstrativos.length > 0) {
	        	for (int i = 0; i < demonstrativos.length; i++) {
	        		// Reset for each item, so an overwrite answer only affects its own item. After
	        		// the loop it holds the last item's answer.
	        		sobrescrever = true;
	        		String cpf = "";
	        		String dataInicioPermanencia = "";
	        		String dataFimPermanencia = "";
	        		// The first step sets only the text; later steps also pass the count so far,
	        		// e.g. "Gravando 2 de 4" with value 2.
	        		if(i==0){
	        			progresso.atualizar("Gravando " + (i+1) + " de " + demonstrativos.length);
	        		}else{
	        			progresso.atualizar("Gravando " + (i+1) + " de " + demonstrativos.length, i+1);
	        		}
	            	
	                IdDemonstrativoGCAP idDemonstrativo = demonstrativos[i];
	                String cminhoarquivo;
	                File arquivo;
	                String ultimosanos;
	                String nomearquivo;
	                if(pastaEscolhida.getPath() != ""){
		                try{
			                cpf = idDemonstrativo.getCpf().naoFormatado();
			                dataInicioPermanencia = idDemonstrativo.getDataInicioPermanencia().naoFormatado();
			                dataFimPermanencia = idDemonstrativo.getDataFimPermanencia().naoFormatado();		                	
			                // Uses the first four characters of each unformatted date. For
			                // example, dates starting "2019" and "2021" give "2019-2021-GCAP-"
			                // followed by EXERCICIO. A date shorter than four characters throws,
			                // and the item goes to the error list.
			                ultimosanos = dataInicioPermanencia.substring(0, 4) + "-" + dataFimPermanencia.substring(0, 4) + "-GCAP-"
			                + ConstantesGlobais.EXERCICIO;
			                nomearquivo = cpf + "-" + ultimosanos;		                	
			                cminhoarquivo = pastaEscolhida.getPath() + File.separator + nomearquivo + ".DBK";
			                arquivo = new File(cminhoarquivo);
		
			                // The existence check uses the name <cpf>-<years>.DBK built above.
			                if (arquivo.exists()) {
			                	// já existe arquivo com mesmo nome
			                    String msg = Mensagens.getMensagem("CopiaSegurancaJaExiste", new String[]{idDemonstrativo.getCpf().formatado()});
			                    int opcao = JOptionPane.showConfirmDialog(window, msg, "Confirmação", JOptionPane.YES_NO_OPTION);
			                    // Any answer other than Yes, including closing the dialog, skips
			                    // this item without listing it anywhere.
			                    if (opcao != JOptionPane.YES_OPTION) {
			                        sobrescrever = false;
			                    }
			                }
			                if (sobrescrever) {
			                	// The target path is rebuilt as <folder>/<nomeArquivo>.DBK, and
			                	// its first double slash is collapsed.
			                	cminhoarquivo = pastaEscolhida.getPath() + File.separator + idDemonstrativo.getNomeArquivo() + ".DBK";
			                	destino = cminhoarquivo.replaceFirst("//", "/");
	                            String destinoCopia = AppPaths.diretorioDados + File.separator + idDemonstrativo.getCpf().getUltimoConteudoValido() + File.separator
	                            + idDemonstrativo.getNomeArquivo() + ".xml";
	                            // The source is the stored .xml under the data directory in a
	                            // subfolder named after the last valid CPF value. Only the first
	                            // "//" is collapsed to "/".
	                            destinoCopia = destinoCopia.replaceFirst("//", "/");
	                            // The .DBK path comes first and the stored .xml path second, with
	                            // false as the last argument. Only after this returns is the item
	                            // counted as a success.
	                            compactador.compactarArquivo(destino, destinoCopia, false);
			                    alterouStatus = true;
			                    demonstrativosParaResultado.append(idDemonstrativo.getCpf().asString() + " - " + idDemonstrativo.getNome().asString() + "\n");
			                }
		                }catch (Exception fe) {
		                	// Any failure for one item, such as a short date or a compressor
		                	// error, only lists it as an error. The loop continues without a
		                	// dialog.
		                	fe.printStackTrace();
		                	demonstrativosErroParaResultado.append(idDemonstrativo.getCpf().asString() + " - " + idDemonstrativo.getNome().asString() + "\n");
		                }
	                }
	            }
        	
	        // With one item the user sees success, cancel, or an error naming the CPF. The error
	        // case covers an item that threw while sobrescrever was still true.
	        if (demonstrativos.length == 1) {
	        	if (alterouStatus) {
	                DialogUtil.exibirMensagem("CopiaSegurancaGravadaSucesso");
	            } else {
	                if (!sobrescrever) {
	                    DialogUtil.exibirMensagem("CopiaSegurancaCancelada");
	                } else {
	                	DialogUtil.exibirErro(window, Mensagens.getMensagem("ErroGravarCopiaSeguranca", new String[] {demonstrativos[0].getCpf().formatado()}));
	                }
	            }
	        } else {        	
	            PainelResultadoGravacao painelResultadoGravacao = new PainelResultadoGravacao();
	
	            if (demonstrativosParaResultado.toString().length() > 0)
	            	painelResultadoGravacao.setSucessos(demonstrativosParaResultado.toString());
	
	            if (demonstrativosErroParaResultado.toString().length() > 0)
	            	painelResultadoGravacao.setErros(demonstrativosErroParaResultado.toString());
	
	            // The title uses the year from Calendario without adding one.
	            String titulo = Mensagens.getMensagem("TituloGravarCopiaSeguranca", new String[] {String.valueOf(Calendario.getAno())});
	            DialogUtil.exibirPainel(painelResultadoGravacao, true, titulo, false);
	        }
        	}
        }catch (Exception e) {
            // Any exception escaping the loop or the summary shows the backup failure dialog. It
            // is not printed.
            JOptionPane.showMessageDialog(
                    PlataformaPPGD.getPlataforma().getJanelaPrincipal(),
                    Mensagens.getMensagem("CopiaSegurancaFalha"), "Erro",
                    JOptionPane.ERROR_MESSAGE);
       } finally {
    	   // Runs on every exit, so the progress bar is set to its full count.
    	   progresso.atualizar("Concluído", demonstrativos.length);       	   
       }
    }
}
