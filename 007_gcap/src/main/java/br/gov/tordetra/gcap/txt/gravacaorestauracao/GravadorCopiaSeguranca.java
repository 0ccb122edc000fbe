package br.gov.tordetra.gcap.txt.gravacaorestauracao;

import br.gov.tordetra.gcap.acoes.VerificarPendenciasAction;
import br.gov.tordetra.gcap.entidades.DemonstrativoGCAP;
import br.gov.tordetra.gcap.entidades.IdDemonstrativoGCAP;
import br.gov.tordetra.gcap.exception.AplicacaoException;
import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.dialogs.PainelResultadoExportacaoIRPF;
import br.gov.tordetra.gcap.gui.dialogs.PainelResultadoGravacao;
import br.gov.tordetra.gcap.gui.util.GuiUtil;
import br.gov.tordetra.gcap.gui.util.ProgressMonitor;
import br.gov.tordetra.gcap.gui.util.ProgressUtil;
import br.gov.tordetra.gcap.negocio.GCAPFacade;
import br.gov.tordetra.gcap.util.AplicacaoPropertiesUtil;
import br.gov.tordetra.gcap.util.GcapUtil;
import classes.Mensagens;

import java.awt.Component;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Properties;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.JOptionPane;

import serpro.ppgd.infraestrutura.PlataformaPPGD;

/**
 * Grava cópias de segurança e exporta demonstrativos para o IRPF.
 */
public class GravadorCopiaSeguranca {

	public void gravar(Component parent, File dir, IdDemonstrativoGCAP[] ids) {
		
		
        // Inicializa o nome do diretorio, caso esteja nulo
        String path = "";
        
        StringBuffer arquivosComSucesso = new StringBuffer();
        StringBuffer arquivosComErro = new StringBuffer();
        
        boolean concluiuImportacao = false;
        
        // The monitor's maximum is ids.length and each item sets its 1-based position, e.g. item 3
        // of 5 sets 3.
        ProgressMonitor monitor = ProgressUtil.createProgressMonitor(PlataformaPPGD.getPlataforma().getJanelaPrincipal(), ids.length, false, 2000, "Gravando");

        try {
            if (ids.length > 0){
            	path = dir.getPath();
            	
            	boolean confirmacao = true;
            	String pathArquivo = "";
            	
            	// Grava as cópia de segurança, individualmente
            	for (int i = 0; i < ids.length; i++) {

            		// Reset per item so the single-item summary after the loop reflects only the
            		// last confirmation answer.
            		confirmacao = true;

            		// Inicia o progressMonitor na primeira chamada
            		if(i==0){
            			monitor.start("Gravando " + (i+1) + " de " + ids.length);
            		} 
            		// Nas demais chamdas, somente informa o anterior e o novo item a ser importado.
            		else {
            			monitor.setCurrent("Gravando " + (i+1) + " de " + ids.length, (i+1));
            		}

            		IdDemonstrativoGCAP idAtual = ids[i];            		
            		
					if(path != ""){
	            		try {
	            			// Monta o caminho e nome do arquivo somente para verificar a existência antes e 
	            			// confirmar a substituição em caso afirmativo.
	            			pathArquivo = DocumentoTxtGCAP.montaPathArquivoCopiaSeguranca(dir, idAtual.getCpf().naoFormatado(), idAtual.getDataInicioPermanencia().naoFormatado(), idAtual.getDataFimPermanencia().naoFormatado());
	            			
	            			// Obtem o arquivo informado na propriedade 'File dir'
	                		File arq = new File(pathArquivo);
	                		
						    // Overwriting requires explicit confirmation; any answer other than
						    // yes, including closing the dialog, skips this item without counting
						    // it as an error.
						    if (arq.exists()) {
						    	if (JOptionPane.showConfirmDialog(parent, Mensagens.getMensagem("CopiaSegurancaJaExiste",
						    			new String[] { idAtual.getCpf().formatado() }), "Confirmação", JOptionPane.YES_NO_OPTION) != JOptionPane.OK_OPTION) {
						    		confirmacao = false;
						    	}
						    }
	
							if(confirmacao){
								// Abre o demostrativo SEM UI para poder gerar a cópia de segurança
								ControladorGui.abrirDemonstrativoSemUI(idAtual);				
								
				                //Fecha o novo demostrativo
				                ControladorGui.fecharDemonstrativoSemUI();
				                		                
				                // Grava a cópia se segurança individual
				    			gravarCopiaSeguranca(dir, idAtual);
				                
				    			// Caso não ocorra um erro, avança na procura de arquivos
				                concluiuImportacao = true;
	                    		// Only items actually written are listed; skipped items appear in
	                    		// neither list.
	                    		arquivosComSucesso.append(idAtual.getCpf().naoFormatado() + " - " + idAtual.getNome().naoFormatado() + "\n");
				    		}
						    
	            		} catch (Exception e) {
	            			// A failure in one item is recorded and the loop continues with the
	            			// next one.
	            			e.printStackTrace();
		            		arquivosComErro.append(idAtual.getCpf().naoFormatado() + " - " + idAtual.getNome().naoFormatado() + "\n");
	            		}

					}
				}
            	
            	// With a single item, a short message replaces the summary panel; failure is
            	// reported when nothing was written and the user did not decline.
            	if(ids.length == 1){
            		if (concluiuImportacao)
            			GuiUtil.mostrarInfo("CopiaSegurancaGravadaSucesso");
            		else if (!confirmacao)
            			GuiUtil.mostrarInfo("CopiaSegurancaCancelada");
            		else
            			GuiUtil.mostrarErro(parent, Mensagens.getMensagem("ErroGravarCopiaSeguranca", new String[] { ids[0].getCpf().formatado() }));
            		return;
            	}

            	// Resultado final
            	PainelResultadoGravacao painelResultadoGravacao = new PainelResultadoGravacao();
            	if(arquivosComSucesso.toString().length() > 0){
            		painelResultadoGravacao.setListaDeclaracoesImportadasOK(arquivosComSucesso.toString());	
            	}
            	if(arquivosComErro.toString().length() > 0){
	            	painelResultadoGravacao.setListaDeclaracoesImportadasErro(arquivosComErro.toString());
            	}
            	
	            GuiUtil.exibeDialog(painelResultadoGravacao, true,  Mensagens.getMensagem("TituloGravarCopiaSeguranca", new String[] { String.valueOf(AplicacaoPropertiesUtil.getExercicioAsInt()) }), false);
            }		
	    } catch (Exception ev) {
			// Any failure outside the per-item handler, such as a null dir, aborts the whole run
			// with one generic message.
			JOptionPane.showMessageDialog(PlataformaPPGD.getPlataforma().getJanelaPrincipal(), Mensagens.getMensagem("CopiaSegurancaFalha"), "Erro",  JOptionPane.ERROR_MESSAGE);
			return;
	    } finally {
		    // Runs after the early return too, so the monitor always reaches ids.length and
		    // closes.
		    if (monitor!=null)
		    	monitor.setCurrent("Concluído", ids.length);		    	
	    }
	}
	
	public void exportar(Component parent, File dir, IdDemonstrativoGCAP[] ids) {
		
		
        // Inicializa o nome do diretorio, caso esteja nulo
        String path = "";
        
        StringBuffer arquivosComSucesso = new StringBuffer();
        StringBuffer arquivosComErro = new StringBuffer();
        
        boolean concluiuImportacao = false;
        
        ProgressMonitor monitor = ProgressUtil.createProgressMonitor(PlataformaPPGD.getPlataforma().getJanelaPrincipal(), ids.length, false, 500, "Gravando");

        try {
            if (ids.length > 0){
            	path = dir.getPath();
            	
            	boolean confirmacao = true;
            	String pathArquivo = "";
            	
            	if(path != ""){

	            	// Exporta os demonstrativos, individualmente
	            	for (int i = 0; i < ids.length; i++) {

	            		// Inicia o progressMonitor na primeira chamada
	            		if(i==0){
	            			monitor.start("Gravando " + (i+1) + " de " + ids.length);
	            		} 
	            		// Nas demais chamdas, somente informa o anterior e o novo item a ser importado.
	            		else {
	            			monitor.setCurrent("Gravando " + (i+1) + " de " + ids.length, (i+1));
	            		}

	            		IdDemonstrativoGCAP idAtual = ids[i];            		
	            		
	            		// Recovered before opening so its id can reopen the demonstrativo with UI
	            		// when the user asks to see pending items.
	            		DemonstrativoGCAP decAtual = GCAPFacade.getInstancia().recuperarDemonstrativoGCAP(
	            				idAtual.getCpf().naoFormatado(),
	            				idAtual.getDataInicioPermanencia().formatado(),
	            				idAtual.getDataFimPermanencia().formatado());
		                ControladorGui.abrirDemonstrativoSemUI(idAtual);
		                
		                VerificarPendenciasAction verificarPendenciasAction = new VerificarPendenciasAction();
		                // Pending items are read from the demonstrativo opened just above, so the
		                // close must come after this call.
		                VerificarPendenciasAction.PendenciasDemonstrativo pendencias = verificarPendenciasAction.obterPendencias(ControladorGui.getDemonstrativoAberto());
	
		                //Fecha o novo demostrativo
		                ControladorGui.fecharDemonstrativoSemUI();
		                
		                // Items with blocking errors are never exported.
		                if (pendencias.getTotalErros() > 0) {
		                	// Only for a single item is the user offered the pending list; in
		                	// batch mode the item is recorded as an error and the loop moves on.
		                	if (ids.length == 1 && JOptionPane.showConfirmDialog(parent, Mensagens.getMensagem("ErroExportacaoErrosImpeditivosExibirListaPendencias",
		                			new String[] { idAtual.getCpf().formatado(), path }), "Confirmação", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION) {
								//Exibe na tela de pendências
	            				GCAPFacade.limpaCacheDeclaracoes();
								// Reopens with UI after clearing the cache so the pending list
								// reflects the stored data; the method returns without the final
								// summary.
								ControladorGui.abrirDemonstrativo(decAtual.getIdDemonstrativo(), true);
								verificarPendenciasAction.exibirPendencias(
										verificarPendenciasAction.obterPendencias(ControladorGui.getDemonstrativoAberto()));
		                		return;
		                	} else {
	            				GCAPFacade.limpaCacheDeclaracoes();
								arquivosComErro.append(idAtual.getCpf().asString() + " - " + idAtual.getNome().asString() + "\n");
		                		continue;
		                	}
		                }	                
		                
	            		try {
	            			confirmacao = true;
	            			
	            			// Monta o caminho e nome do arquivo 
	            			pathArquivo = dir.getPath() + File.separator + idAtual.getNomeArquivo() + ".DEC";
	            			
	            			// Obtem o arquivo informado na propriedade 'File dir'
	                		File arq = new File(pathArquivo);
	                		
						    if (arq.exists()) {
						    	if (JOptionPane.showConfirmDialog(parent, Mensagens.getMensagem("ExportarIRPFJaExiste",
						    			new String[] { idAtual.getCpf().formatado() }), "Confirmação", JOptionPane.YES_NO_OPTION) != JOptionPane.OK_OPTION) {
						    		confirmacao = false;
						    	}
						    }
	
							if(confirmacao){
								// Exporta o demonstrativo individual para o IRPF
				    			exportarParaIRPF(arq, idAtual);
				                
				    			// Caso não ocorra um erro, avança na procura de arquivos
				                concluiuImportacao = true;
	                    		arquivosComSucesso.append(idAtual.getCpf().asString() + " - " + idAtual.getNome().asString() + "\n");
				    		}
	
	            		} catch (Exception e) {
	            			e.printStackTrace();
	            			// In export, a write failure shows a message per item and the item is
	            			// listed in neither result list.
	            			JOptionPane.showMessageDialog(PlataformaPPGD.getPlataforma().getJanelaPrincipal(), Mensagens.getMensagem("ExportarIRPFFalha"), "Erro",  JOptionPane.ERROR_MESSAGE);
	            		}
					}
				}
            	// Unlike gravar, a single failed export shows no extra message here, because the
            	// error dialog or pending list was already shown.
            	if(ids.length == 1){
            		if (concluiuImportacao)
            			GuiUtil.mostrarInfo("ExportarIRPFGravadaSucesso");
            		else if (!confirmacao)
            			GuiUtil.mostrarInfo("ExportarIRPFCancelada");
            		return;
            	}

            	// Resultado final
            	PainelResultadoExportacaoIRPF painelResultadoGravacao = new PainelResultadoExportacaoIRPF();
            	if(arquivosComSucesso.toString().length() > 0){
            		painelResultadoGravacao.setListaDeclaracoesImportadasOK(arquivosComSucesso.toString());	
            	}
            	if(arquivosComErro.toString().length() > 0){
	            	painelResultadoGravacao.setListaDeclaracoesImportadasErro(arquivosComErro.toString());
            	}
            	
	            // The title uses the exercise year plus one, e.g. exercise 2023 gives 2024.
	            GuiUtil.exibeDialog(painelResultadoGravacao, true,  Mensagens.getMensagem("TituloExportarIRPF", new String[] { String.valueOf(AplicacaoPropertiesUtil.getExercicioAsInt() + 1) }), false);
            }		
	    } catch (Exception ev) {
	    	ev.printStackTrace();
			JOptionPane.showMessageDialog(PlataformaPPGD.getPlataforma().getJanelaPrincipal(), Mensagens.getMensagem("ExportarIRPFFalha"), "Erro",  JOptionPane.ERROR_MESSAGE);
	    } finally {
		    if (monitor!=null)
		    	monitor.setCurrent("Concluído", ids.length);		    	
	    }
	}
	
	/**
	 * Efetua a gravacao da Copia de seguranca
	 * 
	 * @param diretorioGravacao
	 *            - diretorio onde o arquivo sera gravado
	 * @throws Exception 
	 */
	public void gravarCopiaSeguranca(File diretorioGravacao, IdDemonstrativoGCAP idDemonstrativo) throws Exception{		
		
		// Extrai os dados da capa do demostrativo para importar e 
		// configurar o nome do arquivo
		String lCaminhoNomeArquivo = diretorioGravacao.getPath() + File.separator 
		+ idDemonstrativo.getNomeArquivo() + ".DBK" ;
	
		//remove a barra dupla
		lCaminhoNomeArquivo = lCaminhoNomeArquivo.replaceFirst("//", "/");

		// Both methods read the demonstrativo's saved XML from DIR_DADOS/<cpf>/<nomeArquivo>.xml,
		// so the file must already exist there.
		String lCaminhoNomeArquivoDADOS = GcapUtil.DIR_DADOS + File.separator 
		+ idDemonstrativo.getCpf().getUltimoConteudoValido() + File.separator
		+ idDemonstrativo.getNomeArquivo() + ".xml" ;
	
		//remove a barra dupla
		lCaminhoNomeArquivoDADOS = lCaminhoNomeArquivoDADOS.replaceFirst("//", "/");

		boolean hash = false;
        // Backups carry an empty hash property; only exportarParaIRPF asks for an MD5 hash.
        compactarArquivoSalvandoDados(lCaminhoNomeArquivo, lCaminhoNomeArquivoDADOS, hash);
	} 	

	public void exportarParaIRPF(File arquivoGravacao, IdDemonstrativoGCAP idDemonstrativo) throws Exception {		

		String lCaminhoNomeArquivoDADOS = GcapUtil.DIR_DADOS + File.separator 
			+ idDemonstrativo.getCpf().getUltimoConteudoValido() + File.separator
			+ idDemonstrativo.getNomeArquivo() + ".xml" ;
	
		//remove a barra dupla
		lCaminhoNomeArquivoDADOS = lCaminhoNomeArquivoDADOS.replaceFirst("//", "/");
		
		// IRPF exports carry the MD5 of the data XML in config.properties.
		boolean hash = true;
		compactarArquivoSalvandoDados(arquivoGravacao.getPath(), lCaminhoNomeArquivoDADOS, hash);  	
	} 	
	
	/**
	 * Compacta um arquivo e salva no caminho indicado por parametro.
	 * 
	 * @param pCaminhoNomeArquivo  caminho para onde o arquivo será salvo
	 * @param pCaminhoNomeArquivoDADOS  caminho do arquivo que será salvo
	 */
	public void compactarArquivoSalvandoDados(String pCaminhoNomeArquivo, String pCaminhoNomeArquivoDADOS, boolean hash) throws Exception{
		ZipOutputStream out = null;
		Writer lWriter = null;
		File fConfig = null;

        try {
			// Compacta o arquivo
			out = new ZipOutputStream( new FileOutputStream(pCaminhoNomeArquivo) );			
			// Especifica o nível de compactação variando de 0-9. Se valor for 0 indica que não irá compactar. Caso o valor seja -1 
			// será atribuido o valor padrão Deflater.DEFAULT_COMPRESSION.
			out.setLevel(Deflater.DEFAULT_COMPRESSION);

			// Obtem o arquivo de origem p/ compactar. c:\diretorioOrigem\nomeDoArquivoParaCompactar
			File fCaminhoNomeArquivoDADOS = new File(pCaminhoNomeArquivoDADOS);

			// Compacta o arquivo xml
			out.putNextEntry(new ZipEntry( fCaminhoNomeArquivoDADOS.getName() ) ); 
			BufferedReader bfr = new BufferedReader(new InputStreamReader(new FileInputStream(fCaminhoNomeArquivoDADOS), "UTF-8"));
			// A new writer is wrapped around the same zip stream for each entry; it must be
			// flushed before closeEntry so buffered characters land in the right entry.
			lWriter = new OutputStreamWriter(out, "UTF-8");
			String line;
			char[] buffer = new char[8192];
			int lidos;
			// The XML is copied as read, line terminators included, while the config entry below
			// is written line by line with a "\n" after each line.
			while ((lidos = bfr.read(buffer)) != -1){
				lWriter.write(buffer, 0, lidos);
			};
			lWriter.flush();
			// Fecha o arquivo de entrada
			bfr.close();	
			out.closeEntry();		

			// Cria o arquivo config 
			fConfig = criarArquivoConfiguracao(fCaminhoNomeArquivoDADOS, hash);
			
			// Compacta o arquivo config.properties
			out.putNextEntry(new ZipEntry( fConfig.getName() ) );
			bfr = new BufferedReader(new InputStreamReader(new FileInputStream(fConfig), "UTF-8")); 
			// This replaces the first writer without closing it, because closing it would close
			// the zip stream and end the archive.
			lWriter = new OutputStreamWriter(out, "UTF-8");
			
			while ((line = bfr.readLine()) != null){
				lWriter.write(line + "\n");
			};
			lWriter.flush();
			bfr.close();
			out.closeEntry();	
		} finally {
            // Closing the writer also closes the ZipOutputStream it wraps, which writes the zip's
            // central directory; it is closed only here, after both entries.
            if (lWriter != null)
                lWriter.close();
			if (fConfig!=null){
				// The config file is a temporary under DIR_DADOS/.tmp and is removed even when
				// compression fails, so each call recreates it.
				fConfig.delete();
			}
		}
	}

	public File criarArquivoConfiguracao(File arquivoXML, boolean hash) throws AplicacaoException {

		File configFile = null;
		try {			
			Properties properties = new Properties();
			properties.setProperty("pgd_version", AplicacaoPropertiesUtil.getVersao());
			properties.setProperty("java_home", System.getProperty("java.home"));
			properties.setProperty("java_version", System.getProperty("java.version"));
			properties.setProperty("os_name", System.getProperty("os.name"));
			properties.setProperty("os_arch", System.getProperty("os.arch"));
			properties.setProperty("os_version", System.getProperty("os.version"));
			
			if(hash){
				// The MD5 is taken over the source XML file on disk, not over the bytes written
				// into the zip entry.
				String md5 = GCAPFacade.calcularHashMD5(arquivoXML);
				properties.setProperty("hash", md5);
			}
			else
				properties.setProperty("hash", "");
			
			String path = GcapUtil.DIR_DADOS + File.separator + ".tmp";
			// mkdirs result is ignored; a failure surfaces as the FileNotFoundException below.
			new File(path).mkdirs();
			configFile = new File(path + File.separator + "config.properties");
			FileOutputStream fileOut = new FileOutputStream(configFile);
			// Properties.store writes ISO-8859-1 escaped text, which the caller reads back as
			// UTF-8 without changing ASCII content.
			properties.store(fileOut, "config.properties");
			fileOut.close();
			
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// Returns null if the file could not be written, since I/O errors are only printed here;
		// the caller then fails on fConfig.getName().
		return configFile;
	}	

	
	/**
	 * Writes one file as an entry of an open zip stream; closing the writer in finally also closes
	 * that zip stream, so this can add only the last entry.
	 */
	private void adicionarArquivoZip(File fCaminhoNomeArquivoDADOS, ZipOutputStream out) throws Exception{
		Writer writer = null;
        try{
			out.putNextEntry(new ZipEntry( fCaminhoNomeArquivoDADOS.getName() ) ); 
			BufferedReader bfr = new BufferedReader(new InputStreamReader(new FileInputStream(fCaminhoNomeArquivoDADOS), "UTF-8"));
			writer = new OutputStreamWriter(out, "UTF-8");
			char[] buffer = new char[8192];
			int lidos;
			while ((lidos = bfr.read(buffer)) != -1){
				writer.write(buffer, 0, lidos);
			};
			writer.flush();
			// Fecha o arquivo de entrada
			bfr.close();	
			out.closeEntry();		
		} finally {
            if (writer != null)
            	writer.close();
        }
	}
}
