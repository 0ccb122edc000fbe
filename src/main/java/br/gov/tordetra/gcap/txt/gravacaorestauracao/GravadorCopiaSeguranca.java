/*
 * Packs a stored demonstrative's XML file into a zip archive, either as a backup (.DBK) or as an
 * export (.DEC). `gravar` and `exportar` loop over the selected ids, drive a progress monitor, ask
 * before overwriting an existing file, and collect success and error lines for a final dialog.
 * Both work through the shared state of `DemonstrativoController`: a demonstrative must be opened
 * before `getDemonstrativo` is used, and it is closed quietly before its file is zipped.
 * `compactarArquivoSalvandoDados` writes the XML entry and then a temporary `config.properties`
 * entry. In that properties entry the hash is empty for backups and holds the XML's MD5 for
 * exports.
 */
package br.gov.tordetra.gcap.txt.gravacaorestauracao;

import br.gov.tordetra.gcap.acoes.VerificarPendenciasAction;
import br.gov.tordetra.gcap.entidades.DemonstrativoGCAP;
import br.gov.tordetra.gcap.entidades.IdDemonstrativoGCAP;
import br.gov.tordetra.gcap.exception.AplicacaoException;
import br.gov.tordetra.gcap.exception.BarramentoException;
import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.dialogs.PainelResultadoExportacaoIRPF;
import br.gov.tordetra.gcap.gui.dialogs.PainelResultadoGravacao;
import br.gov.tordetra.gcap.gui.util.Dialogs;
import br.gov.tordetra.gcap.gui.util.ProgressState;
import classes.DeclaracaoFacade;
import br.gov.tordetra.gcap.util.AplicacaoPropertiesUtil;
import classes.ConfiguracaoAplicacao;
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

public class GravadorCopiaSeguranca {

	/**
	 * Writes one .DBK backup per id into `dir`; each id's failure is caught on its own, so the
	 * other ids are still written.
	 */
	public void gravar(Component parent, File dir, IdDemonstrativoGCAP[] ids) {
		String path = "";
		StringBuffer arquivosComSucesso = new StringBuffer();
		StringBuffer arquivosComErro = new StringBuffer();
		boolean concluiuImportacao = false;
		ProgressState monitor = ProgressState.create(PlataformaPPGD.getPlataforma().getJanelaPrincipal(), ids.length, false, 2000, "Gravando");
		
		try {
			if (ids.length > 0) {

				// ----------------------------------------------------------------------------------------------------- //
				// Obtém o diretorio selecionado
				path = dir.getPath();
				boolean confirmacao = true;
				// ----------------------------------------------------------------------------------------------------- //

				File arq;
				String pathArquivo = "";
				for (int i = 0; i < ids.length; i++) {
					// Reset on every pass, so after the loop it reflects only the last id; the
					// single-id report below relies on that, since the last id is then the only
					// one.
					confirmacao = true;
					
					// The first pass starts the monitor and later passes update it with i + 1; for
					// 3 ids the messages are "1 de 3", then "2 de 3" with 2, then "3 de 3" with 3.
					if (i == 0) {
						monitor.start("Gravando " + (i + 1) + " de " + ids.length);
					} else {
						monitor.update("Gravando " + (i + 1) + " de " + ids.length, i + 1);
					}
					
					IdDemonstrativoGCAP idAtual = ids[i];

					// ----------------------------------------------------------------------------------------------------- //
					// Monta o arquivo e grava								
					if (path != "") {
						try {
							pathArquivo = DocumentoTxtGCAP
									.montaPathArquivoCopiaSeguranca(dir, idAtual.getCpf().naoFormatado(), idAtual.getDataInicioPermanencia().naoFormatado(),
											idAtual.getDataFimPermanencia().naoFormatado());
							arq = new File(pathArquivo);

							// `showConfirmDialog` returns 0 for Yes, so No or closing the dialog
							// skips only this id, leaving it in neither list.
							if (arq.exists() && JOptionPane.showConfirmDialog(parent,
									Mensagens.getMensagem("CopiaSegurancaJaExiste", new String[] { idAtual.getCpf().formatado() }), "Confirmação",
									JOptionPane.YES_NO_OPTION) != 0) {
								confirmacao = false;
							}

							if (confirmacao) {
								// The demonstrative is opened and closed quietly before its stored
								// XML under the data directory is read and zipped.
								DemonstrativoController.openDemonstrativo(idAtual);
								DemonstrativoController.closeDemonstrativoQuietly();
								gravarCopiaSeguranca(dir, idAtual);
								concluiuImportacao = true;
								arquivosComSucesso.append(idAtual.getCpf().naoFormatado() + " - " + idAtual.getNome().naoFormatado() + "\n");
							}

						} catch (Exception e) {
							e.printStackTrace();
							arquivosComErro.append(idAtual.getCpf().naoFormatado() + " - " + idAtual.getNome().naoFormatado() + "\n");
						}
					}

				}

				// With one id there are three outcomes: written, declined at the overwrite prompt,
				// or failed; more ids get the summary panel instead.
				if (ids.length == 1) {
					if (concluiuImportacao)
						Dialogs.showInfo("CopiaSegurancaGravadaSucesso");
					else if (!confirmacao) {
						Dialogs.showInfo("CopiaSegurancaCancelada");
					} else {
						Dialogs.showError(parent, Mensagens.getMensagem("ErroGravarCopiaSeguranca", new String[] { ids[0].getCpf().formatado() }));
					}

				} else {
					PainelResultadoGravacao painelResultadoGravacao = new PainelResultadoGravacao();

					// Each list is set on the panel only when it has at least one line.
					if (arquivosComSucesso.toString().length() > 0)
						painelResultadoGravacao.setTextoSucesso(arquivosComSucesso.toString());

					if (arquivosComErro.toString().length() > 0)
						painelResultadoGravacao.setTextoErros(arquivosComErro.toString());

					Dialogs.openDialog(painelResultadoGravacao, true, Mensagens.getMensagem("TituloGravarCopiaSeguranca", new String[] { String
							.valueOf(AplicacaoPropertiesUtil.getExercicioAsInt()) }), false);
				}
			}
		} catch (Exception ev) {
			JOptionPane.showMessageDialog(PlataformaPPGD.getPlataforma().getJanelaPrincipal(), Mensagens.getMensagem("CopiaSegurancaFalha"), "Erro",
					JOptionPane.ERROR_MESSAGE);
		} finally {
			// Runs on every exit, moving the monitor to its total of ids.length.
			if (monitor != null) {
				monitor.update("Concluído", ids.length);
			}
		}
	}
	
	/**
	 * Exports each id to a .DEC file after checking its pendencies and refreshing its DARF due
	 * date online. The due-date failure is the one case that stops the whole run.
	 */
	public void exportar(Component parent, File dir, IdDemonstrativoGCAP[] ids) {
		String path = "";
		StringBuffer arquivosComSucesso = new StringBuffer();
		StringBuffer arquivosComErro = new StringBuffer();
		boolean concluiuImportacao = false;
		// Set only when the online due-date update fails, so the outer catch can show the longer
		// message.
		boolean falhaObterDataVencimentoTCM = false;
		ProgressState monitor = ProgressState.create(PlataformaPPGD.getPlataforma().getJanelaPrincipal(), ids.length, false, 500, "Gravando");
		
		try {
			if (ids.length > 0) {

				// ----------------------------------------------------------------------------------------------------- //
				// Obtém o diretorio selecionado
				path = dir.getPath();
				boolean confirmacao = true;
				// ----------------------------------------------------------------------------------------------------- //

				File arq;		
				String pathArquivo = "";

				if (path != "") {
					for (int i = 0; i < ids.length; i++) {

						if (i == 0) {
							monitor.start("Gravando " + (i + 1) + " de " + ids.length);
						} else {
							monitor.update("Gravando " + (i + 1) + " de " + ids.length, i + 1);
						}

						IdDemonstrativoGCAP idAtual = ids[i];

						// Loaded before the demonstrative is opened and used only to reopen it
						// when its pendencies are shown.
						DemonstrativoGCAP decAtual = DeclaracaoFacade.getInstancia().recuperarDeclaracao(idAtual.getCpf().naoFormatado(),
								idAtual.getDataInicioPermanencia().formatado(), idAtual.getDataFimPermanencia().formatado());
												
						DemonstrativoController.openDemonstrativo(idAtual);					

						//Verifica a existencia de pendencias e erros impeditivos do IRpf.
						VerificarPendenciasAction verificarPendenciasAction = new VerificarPendenciasAction();						
						// Reads the demonstrative opened just above, so `openDemonstrativo` must
						// come first.
						VerificarPendenciasAction.PendenciasDemonstrativo pendencias = verificarPendenciasAction.obterPendencias(DemonstrativoController.getDemonstrativo());
						
						// Only a demonstrative with zero blocking errors is exported; warnings
						// alone do not stop it.
						if (pendencias.getTotalErros() == 0) {
							try {
								//Atualiza a data de vencimento do DARF
								DemonstrativoController.getDemonstrativo().atualizarDataDarfTCMOnline();
								DemonstrativoController.closeDemonstrativoQuietly();
								
								// Reset only on this branch, before the overwrite prompt can clear
								// it.
								confirmacao = true;
							}
							catch (AplicacaoException | BarramentoException ex){
								falhaObterDataVencimentoTCM = true;
								DemonstrativoController.closeDemonstrativoQuietly();
								throw ex;
							}

							
							//se não houver erros impeditivos então exporta
							try {
								//interação com usuário para substituição do DEC 
								pathArquivo = dir.getPath() + File.separator + idAtual.getNomeArquivo() + ".DEC";
								arq = new File(pathArquivo);

								// Same overwrite rule as in `gravar`: any answer other than Yes
								// skips this id.
								if (arq.exists() && JOptionPane.showConfirmDialog(parent,
										Mensagens.getMensagem("ExportarIRPFJaExiste", new String[] { idAtual.getCpf().formatado() }), "Confirmação",
										JOptionPane.YES_NO_OPTION) != 0) {
									confirmacao = false;
								}

								if (confirmacao) {
									exportarParaIRPF(arq, idAtual);
									concluiuImportacao = true;
									arquivosComSucesso.append(idAtual.getCpf().asString() + " - " + idAtual.getNome().asString() + "\n");
								}
							} catch (Exception e) {
								e.printStackTrace();
								JOptionPane.showMessageDialog(PlataformaPPGD.getPlataforma().getJanelaPrincipal(), Mensagens.getMensagem("ExportarIRPFFalha"), "Erro",
										JOptionPane.ERROR_MESSAGE);
							}
						}
						else { //se houver erros, então exibe lista de erros
							DemonstrativoController.closeDemonstrativoQuietly();
							
							// Only a single selection offers to show the pendency list.
							if (ids.length == 1) {
								if (0 == JOptionPane.showConfirmDialog(parent,
										Mensagens.getMensagem("ErroExportacaoErrosImpeditivosExibirListaPendencias", new String[] { idAtual.getCpf().formatado(), path }), "Confirmação",
										JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE)) {
									
									DeclaracaoFacade.fecharDeclaracao();
									// On Yes the declaration is closed, the demonstrative is
									// reopened asynchronously and its pendencies are recomputed
									// and shown. The return skips the result dialogs, but the
									// finally block still completes the monitor.
									DemonstrativoController.openDemonstrativoAsync(decAtual.getIdDemonstrativo(), true);
									verificarPendenciasAction.exibirPendencias(verificarPendenciasAction.obterPendencias(DemonstrativoController.getDemonstrativo()));
									
									return;
								}
							}

							// Otherwise the id is closed and listed as pending, which appears in
							// the summary panel when several ids were chosen.
							DeclaracaoFacade.fecharDeclaracao();
							arquivosComErro.append(idAtual.getCpf().asString() + " - " + idAtual.getNome().asString() + "\n");
						}
					}
				}

				// With one id, no dialog appears here if the export failed or the id was pending
				// and the list declined; those cases already showed their own message.
				if (ids.length == 1) {
					if (concluiuImportacao)
						Dialogs.showInfo("ExportarIRPFGravadaSucesso");
					else if (!confirmacao) {
						Dialogs.showInfo("ExportarIRPFCancelada");
					}

				} else {
					PainelResultadoExportacaoIRPF painelResultadoGravacao = new PainelResultadoExportacaoIRPF();

					if (arquivosComSucesso.toString().length() > 0)
						painelResultadoGravacao.setExportedItems(arquivosComSucesso.toString());

					if (arquivosComErro.toString().length() > 0)
						painelResultadoGravacao.setPendingItems(arquivosComErro.toString());

					// The title shows the next exercise: for exercise N it shows N + 1.
					Dialogs.openDialog(painelResultadoGravacao, true, Mensagens.getMensagem("TituloExportarIRPF", new String[] { String
							.valueOf(AplicacaoPropertiesUtil.getExercicioAsInt() + 1) }), false);
				}
			}
		} catch (Exception ev) {
			ev.printStackTrace();
			// The extra text is added only when the online due-date update failed.
			if (falhaObterDataVencimentoTCM) {
				JOptionPane.showMessageDialog(PlataformaPPGD.getPlataforma().getJanelaPrincipal(), Mensagens.getMensagem("ExportarIRPFFalha") + "Tente novamente e em caso de falha, reporte o problema à Receita Federal do Brasil.", "Erro",
						JOptionPane.ERROR_MESSAGE);				
			} else {
			JOptionPane.showMessageDialog(PlataformaPPGD.getPlataforma().getJanelaPrincipal(), Mensagens.getMensagem("ExportarIRPFFalha"), "Erro",
					JOptionPane.ERROR_MESSAGE);
			}
		} finally {
			if (monitor != null) {
				monitor.update("Concluído", ids.length);
			}
		}
	}

	public void gravarCopiaSeguranca(File diretorioGravacao, IdDemonstrativoGCAP idDemonstrativo) throws Exception {

		String lCaminhoNomeArquivo = diretorioGravacao.getPath() + File.separator + idDemonstrativo.getNomeArquivo() + ".DBK";
		// Only the first "//" is collapsed; a `dir` of "/" gives "//x.DBK", which becomes
		// "/x.DBK".
		lCaminhoNomeArquivo = lCaminhoNomeArquivo.replaceFirst("//", "/");

		String lCaminhoNomeArquivoDADOS = ConfiguracaoAplicacao.diretorioDados + File.separator + idDemonstrativo.getCpf().getUltimoConteudoValido() + File.separator
										+ idDemonstrativo.getNomeArquivo() + ".xml";	
		lCaminhoNomeArquivoDADOS = lCaminhoNomeArquivoDADOS.replaceFirst("//", "/");		
		
		compactarArquivoSalvandoDados(lCaminhoNomeArquivo, lCaminhoNomeArquivoDADOS, false);
	}
	
	/**
	 * Same source XML as the backup, but the target path is taken from the given file and the
	 * config entry carries the MD5 hash.
	 */
	public void exportarParaIRPF(File arquivoGravacao, IdDemonstrativoGCAP idDemonstrativo) throws Exception {
		String lCaminhoNomeArquivoDADOS = ConfiguracaoAplicacao.diretorioDados + File.separator + idDemonstrativo.getCpf().getUltimoConteudoValido() + File.separator
										+ idDemonstrativo.getNomeArquivo() + ".xml";	
		lCaminhoNomeArquivoDADOS = lCaminhoNomeArquivoDADOS.replaceFirst("//", "/");			
	
		compactarArquivoSalvandoDados(arquivoGravacao.getPath(), lCaminhoNomeArquivoDADOS, true);
	}
	
	
	/** Metodo utilizado para compactar o arquivo
	 * @param pCaminhoNomeArquivo
	 * @throws Exception 
	 */
	public void compactarArquivoSalvandoDados(String pCaminhoNomeArquivo, String pCaminhoNomeArquivoDADOS, boolean hash) throws Exception {
			
		// The archive holds two entries in order: the XML, under its own file name, and then the
		// config properties file.
		ZipOutputStream out = null;
		Writer lWriter = null;
		File fConfig = null;		
		
		try {
			// `FileOutputStream` truncates any existing archive at this path.
			out = new ZipOutputStream(new FileOutputStream(pCaminhoNomeArquivo));
			out.setLevel(Deflater.DEFAULT_COMPRESSION);
			 
			File fCaminhoNomeArquivoDADOS = new File(pCaminhoNomeArquivoDADOS);
			
			out.putNextEntry(new ZipEntry(fCaminhoNomeArquivoDADOS.getName()));
					
			BufferedReader bfr = new BufferedReader(new InputStreamReader(new FileInputStream(fCaminhoNomeArquivoDADOS),"UTF-8"));
			
			// The writer only wraps the zip stream; it is flushed before `closeEntry` so all
			// buffered characters land in this entry. Closing it here would also close the zip
			// stream.
			lWriter = new OutputStreamWriter(out, "UTF-8");
			
			String line;
			char[] buffer = new char[8192];
			int lidos;
			
			while ((lidos = bfr.read(buffer)) != -1) {
				// The XML is copied as read, line terminators included, so the entry matches the
				// file; the config entry below is written line by line with "\n".
				lWriter.write(buffer, 0, lidos);
			}			
			
			lWriter.flush();

			bfr.close();
			out.closeEntry();
	
			// Built after the XML entry is closed. When hash is true it holds the MD5 of the XML
			// file on disk.
			fConfig = criarArquivoConfiguracao(fCaminhoNomeArquivoDADOS, hash);
			out.putNextEntry(new ZipEntry(fConfig.getName()));
			
			bfr = new BufferedReader(new InputStreamReader(new FileInputStream(fConfig),"UTF-8"));
			// A second writer over the same stream; the first is left open because closing it
			// would close the zip stream.
			lWriter = new OutputStreamWriter(out, "UTF-8");
			
			// `readLine` drops line terminators, so each line is rewritten ending in "\n".
			while ((line = bfr.readLine()) != null) {
				lWriter.write(line + "\n");								
			}			
			
			lWriter.flush();

			bfr.close();
			out.closeEntry();
		}		
		finally {
			// Closing the last writer also closes the zip stream and finishes the archive. The
			// temporary config file is deleted even when writing failed.
			if (lWriter != null) {
				lWriter.close();
			}
			if (fConfig != null) {
				fConfig.delete();
			}
		}		

	}
	
	/**
	 * Writes the app version, the Java and OS system properties and the hash to
	 * dataDir/.tmp/config.properties. The name is fixed, so each call overwrites the previous
	 * file. I/O errors are printed, not thrown.
	 */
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
			
			if (hash) {
				properties.setProperty("hash", DeclaracaoFacade.calcularMd5(arquivoXML));
			} else {
				// Backups get the key with an empty value rather than no key.
				properties.setProperty("hash", "");
			}
			
			String path = ConfiguracaoAplicacao.diretorioDados + File.separator + ".tmp";
			
			// Creates the .tmp directory, and any missing parents, on first use.
			new File(path).mkdirs();
					
			configFile = new File(path + File.separator +"config.properties");
			
			FileOutputStream fileOut = new FileOutputStream(configFile);
		
			// `Properties.store` writes a comment line and a timestamp line before the key=value
			// lines; all of them are copied into the archive.
			properties.store(fileOut, "config.properties");
			fileOut.close();
			
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return configFile;
	}

	
	/**
	 * Adds one file as an entry, copied as read like compactarArquivoSalvandoDados does;
	 * closing the writer in finally also closes the zip stream.
	 */
	private void adicionarArquivoZip(File fCaminhoNomeArquivoDADOS, ZipOutputStream out) throws Exception {
		Writer writer = null;
		
		try {
			out.putNextEntry(new ZipEntry(fCaminhoNomeArquivoDADOS.getName()));
					
			BufferedReader bfr = new BufferedReader(new InputStreamReader(new FileInputStream(fCaminhoNomeArquivoDADOS),"UTF-8"));
			
			writer = new OutputStreamWriter(out, "UTF-8");
			
			char[] buffer = new char[8192];
			int lidos;
			
			while ((lidos = bfr.read(buffer)) != -1) {
				writer.write(buffer, 0, lidos);
			}			
			
			// Flushing before `closeEntry` puts the writer's buffered characters into this entry
			// rather than the next one.
			writer.flush();

			bfr.close();
			out.closeEntry();
		} finally {
			if (writer != null) {
				writer.close();
			}
		}
	}
}
