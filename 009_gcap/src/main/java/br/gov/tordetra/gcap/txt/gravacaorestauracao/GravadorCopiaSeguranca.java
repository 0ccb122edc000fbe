/*
 * Writes per-taxpayer backup files (.DBK) and IRPF export files (.DEC) for a list of demonstrativo
 * ids. For each id, the demonstrativo is opened without UI through ControladorGui and updated,
 * corrected and saved, then closed. The saved XML is then read from the data directory and zipped
 * together with a generated config.properties. Export also checks pendencias first and writes only
 * when there are no blocking errors, and its config entry carries an MD5 of the XML. A progress
 * monitor advances one step per id, and the results appear as a single message for one id or a
 * result panel for several.
 */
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

public class GravadorCopiaSeguranca
{		
	public void gravar(Component parent, File dir, IdDemonstrativoGCAP[] ids)
	{
		String path = "";
		StringBuffer arquivosComSucesso = new StringBuffer();
		StringBuffer arquivosComErro = new StringBuffer();
		// Set to true once any id is written; in the single-id summary it selects the success
		// message.
		boolean concluiuImportacao = false;		
		
		// The monitor total is ids.length, and each id moves it to step i+1.
		ProgressMonitor monitor = ProgressUtil.createProgressMonitor(PlataformaPPGD.getPlataforma().getJanelaPrincipal(), ids.length, false, 2000, "Gravando");
		
		try {			
			if (ids.length > 0) {
				path = dir.getPath();
				boolean confirmacao = true;
				String pathArquivo = "";				
				
				
				for(int i = 0; i < ids.length; i++)
				{
					// Reset for every id, so after the loop it holds only the last id's answer,
					// which the single-id summary reads.
					confirmacao = true;
					
					// The first iteration starts the monitor and later ones advance it, e.g. with
					// 3 ids: start at "1 de 3", then steps 2 and 3.
					if(i == 0) {
						monitor.start("Gravando "+(i+1)+" de "+ids.length);
					}
					else {
						monitor.setCurrent("Gravando "+(i+1)+" de "+ids.length, i+1);						
					}
					
					IdDemonstrativoGCAP idAtual = ids[i];
					if (path != "") {
						try {
							pathArquivo = DocumentoTxtGCAP.montaPathArquivoCopiaSeguranca(dir, idAtual.getCpf().naoFormatado(), idAtual.getDataInicioPermanencia().naoFormatado(), idAtual.getDataFimPermanencia().naoFormatado());
							File arq = new File(pathArquivo);
							// The dialog appears only when the file already exists; any answer
							// other than Yes skips the id without adding it to either list.
							if (arq.exists()
									&& ( JOptionPane.showConfirmDialog(parent, Mensagens.getMensagem("CopiaSegurancaJaExiste", new String[] {idAtual.getCpf().formatado()}), "Confirmação", JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION ))
							{
									confirmacao = false;
							}
							// The demonstrativo must be opened, corrected, saved and closed before
							// gravarCopiaSeguranca runs, because the zip is built from the XML
							// saved on disk.
							if (confirmacao)
							{
								//abrir demonstrativo sem UI
								ControladorGui.abrirDemonstrativoSemUI(idAtual);
								//atualizar data darf tcm
								ControladorGui.getDemonstrativoAberto().atualizarDataDarfTCM();
								
								ControladorGui.getDemonstrativoAberto().corrigirErroGCAP2020_1_5();
								ControladorGui.getDemonstrativoAberto().corrigirErroGCAPRendIsentoIndevido();
								ControladorGui.salvarDemonstrativoAberto();
								//fechar demonstrativo
								ControladorGui.fecharDemonstrativoSemUI();
								gravarCopiaSeguranca(dir, idAtual);
								concluiuImportacao = true;
								arquivosComSucesso.append(idAtual.getCpf().naoFormatado()+" - "+idAtual.getNome().naoFormatado()+"\n");
							}
						} catch (Exception e) {
							e.printStackTrace();
							arquivosComErro.append(idAtual.getCpf().naoFormatado()+" - "+idAtual.getNome().naoFormatado()+"\n");
							continue;
						}
					}
				}
				
				// One id gives three outcomes: written, cancelled because confirmacao is false, or
				// an error message.
				if(ids.length == 1) { //single
					if (concluiuImportacao)
					{
						GuiUtil.mostrarInfo("CopiaSegurancaGravadaSucesso");
					}
					else if(!confirmacao) {
						GuiUtil.mostrarInfo("CopiaSegurancaCancelada");
					}
					else {
						GuiUtil.mostrarErro(parent, 
								MensagemUtil.
								getMensagem("ErroGravarCopiaSeguranca",
										new String[]{ids[0].getCpf().formatado()}));
					}
				}
				else { //Multiple
					// Each list is passed to the panel only when it is non-empty.
					PainelResultadoGravacao painelResultadoGravacao = new PainelResultadoGravacao();
					if(arquivosComSucesso.toString().length() > 0)
						painelResultadoGravacao.setListaDeclaracoesImportadasOK(arquivosComSucesso.toString());
					if(arquivosComErro.toString().length() > 0)
						painelResultadoGravacao.setListaDeclaracoesImportadasErro(arquivosComErro.toString());
					
					GuiUtil.exibeDialog(painelResultadoGravacao, true, Mensagens.getMensagem("TituloGravarCopiaSeguranca", new String[]{String.valueOf(AplicacaoPropertiesUtil.getExercicioAsInt())}), false);
				}				
			}
			
		} catch (Exception ev) {				
			JOptionPane.showMessageDialog(PlataformaPPGD.getPlataforma().getJanelaPrincipal(), Mensagens.getMensagem("CopiaSegurancaFalha"), "Erro", JOptionPane.ERROR_MESSAGE);
			return;
		}
		finally {
			if(monitor != null)
				monitor.setCurrent("Concluído", ids.length);
		}
	}	
	
	public void exportar(Component parent, File dir, IdDemonstrativoGCAP[] ids)
	{
		String path = "";
		StringBuffer arquivosComSucesso = new StringBuffer();
		StringBuffer arquivosComErro = new StringBuffer();
		boolean concluiuImportacao = false;		
		
		ProgressMonitor monitor = ProgressUtil.createProgressMonitor(PlataformaPPGD.getPlataforma().getJanelaPrincipal(), ids.length, false, 500, "Gravando");
		
		try {			
			if (ids.length > 0) {
				path = dir.getPath();
				boolean confirmacao = true;
				String pathArquivo = "";				
					
				if (path != "") {					
					for(int i = 0; i < ids.length; i++)
					{
						if(i == 0) {
							monitor.start("Gravando "+(i+1)+" de "+ids.length);
						}
						else {
							monitor.setCurrent("Gravando "+(i+1)+" de "+ids.length, i+1);						
						}
						
						IdDemonstrativoGCAP idAtual = ids[i];						
						// Kept so the demonstrativo can be reopened with UI if the user chooses to
						// view its pendencias.
						DemonstrativoGCAP decAtual = GCAPFacade.getInstancia().recuperarDemonstrativoGCAP(idAtual.getCpf().naoFormatado(), idAtual.getDataInicioPermanencia().formatado(),idAtual.getDataFimPermanencia().formatado());

						//abrir demonstrativo sem UI
						ControladorGui.abrirDemonstrativoSemUI(idAtual);
						VerificarPendenciasAction verificarPendenciasAction = new VerificarPendenciasAction();
						// Pendencias are taken before the date update and the corrections, so the
						// error count reflects the demonstrativo as it was stored.
						VerificarPendenciasAction.PendenciasDemonstrativo pendencias = verificarPendenciasAction.obterPendencias(ControladorGui.getDemonstrativoAberto());
						ControladorGui.getDemonstrativoAberto().atualizarDataDarfTCM();
						ControladorGui.getDemonstrativoAberto().corrigirErroGCAP2020_1_5();
						ControladorGui.getDemonstrativoAberto().corrigirErroGCAPRendIsentoIndevido();
						ControladorGui.salvarDemonstrativoAberto();
						//fechar demonstrativo
						ControladorGui.fecharDemonstrativoSemUI();
						
						// With blocking errors no file is written; only a single id offers to show
						// the pendencias.
						if (pendencias.getTotalErros() > 0) {
							if(ids.length == 1) {
								// ha erros impeditivos. Verificar pendencias?
								if (JOptionPane.YES_OPTION == JOptionPane.showConfirmDialog(parent, 
										Mensagens.getMensagem("ErroExportacaoErrosImpeditivosExibirListaPendencias", new String[]{idAtual.getCpf().formatado(), path}),
										"Confirmação", JOptionPane.YES_NO_OPTION,
										JOptionPane.QUESTION_MESSAGE))
								{
									
									//Esvaziar cache de declaracoes
									GCAPFacade.limpaCacheDeclaracoes();
													
									// Recarrega o demonstrativo e exibe a tela de pendencias
									ControladorGui.abrirDemonstrativo(decAtual.getIdDemonstrativo(),true);
									// Pendencias are recomputed on the reopened demonstrativo and
									// shown, and the return skips the summary while the finally
									// block still runs.
									verificarPendenciasAction.exibirPendencias(verificarPendenciasAction.obterPendencias(ControladorGui.getDemonstrativoAberto()));
									
									return;
								}	
								else
								{
									//Esvaziar cache de declaracoes
									GCAPFacade.limpaCacheDeclaracoes();
								
									// Declining here leaves concluiuImportacao false and
									// confirmacao true, so the single-id summary shows neither
									// message.
									arquivosComErro.append(idAtual.getCpf().asString()+" - "+idAtual.getNome().asString()+"\n");
								}
							}
							else {
								//Esvaziar cache de declaracoes
								GCAPFacade.limpaCacheDeclaracoes();
								arquivosComErro.append(idAtual.getCpf().asString()+" - "+idAtual.getNome().asString()+"\n");
							}
						}
						else {
							confirmacao = true;
							try {
								// The export target is dir/<nomeArquivo>.DEC, and this path is
								// checked for an existing file.
								pathArquivo = dir.getPath() + File.separator + idAtual.getNomeArquivo() + ".DEC";
								File arq = new File(pathArquivo);
								if (arq.exists()
										&& ( JOptionPane.showConfirmDialog(parent, Mensagens.getMensagem("ExportarIRPFJaExiste", new String[] {idAtual.getCpf().formatado()}), "Confirmação", JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION ))
								{
										confirmacao = false;
								}
								if (confirmacao)
								{
									exportarParaIRPF(arq, idAtual);
									concluiuImportacao = true;
									arquivosComSucesso.append(idAtual.getCpf().asString()+" - "+idAtual.getNome().asString()+"\n");
								}
							} catch (Exception e) {
								e.printStackTrace();
								JOptionPane.showMessageDialog(PlataformaPPGD.getPlataforma().getJanelaPrincipal(), Mensagens.getMensagem("ExportarIRPFFalha"), "Erro", JOptionPane.ERROR_MESSAGE);
							}
						}
					}
				}
				if(ids.length == 1) { //single
					if (concluiuImportacao)
					{
						GuiUtil.mostrarInfo("ExportarIRPFGravadaSucesso");
					}
					else if(!confirmacao) {
						GuiUtil.mostrarInfo("ExportarIRPFCancelada");
					}
				}
				else { //Multiple
					
					PainelResultadoExportacaoIRPF painelResultadoGravacao = new PainelResultadoExportacaoIRPF();
					if(arquivosComSucesso.toString().length() > 0)
						painelResultadoGravacao.setListaDeclaracoesImportadasOK(arquivosComSucesso.toString());
					if(arquivosComErro.toString().length() > 0)
						painelResultadoGravacao.setListaDeclaracoesImportadasErro(arquivosComErro.toString());
					
					// The title uses the exercise plus one, e.g. exercise N shows N+1.
					GuiUtil.exibeDialog(painelResultadoGravacao, true, Mensagens.getMensagem("TituloExportarIRPF", new String[]{String.valueOf(AplicacaoPropertiesUtil.getExercicioAsInt()+1)}), false);
				}				
			}
		} catch (Exception ev) {
			ev.printStackTrace();
			JOptionPane.showMessageDialog(PlataformaPPGD.getPlataforma().getJanelaPrincipal(), Mensagens.getMensagem("ExportarIRPFFalha"), "Erro", JOptionPane.ERROR_MESSAGE);
			return;
		}
		finally {
			if(monitor != null)
				monitor.setCurrent("Concluído", ids.length);					
		}
	}	
	
	/**
	 * Writes dir/<nomeArquivo>.DBK from DIR_DADOS/<last valid cpf content>/<nomeArquivo>.xml, with
	 * an empty hash.
	 */
	public void gravarCopiaSeguranca(File diretorioGravacao, IdDemonstrativoGCAP idDemonstrativo) throws Exception
	{		
		String lCaminhoNomeArquivo =  diretorioGravacao.getPath() + File.separator + idDemonstrativo.getNomeArquivo() + ".DBK";
		// Only the first "//" is collapsed, e.g. dir "/" gives "//x.DBK", which becomes "/x.DBK".
		lCaminhoNomeArquivo = lCaminhoNomeArquivo.replaceFirst("//", "/");
		String lCaminhoNomeArquivoDADOS = GcapUtil.DIR_DADOS + File.separator + idDemonstrativo.getCpf().getUltimoConteudoValido() + File.separator + idDemonstrativo.getNomeArquivo() + ".xml";
		lCaminhoNomeArquivoDADOS = lCaminhoNomeArquivoDADOS.replaceFirst("//", "/");

		compactarArquivoSalvandoDados(lCaminhoNomeArquivo,lCaminhoNomeArquivoDADOS,false);
	}
	
	/**
	 * The caller chooses the target file, and the hash flag is true, so the config entry carries
	 * the XML's MD5.
	 */
	public void exportarParaIRPF(File arquivoGravacao, IdDemonstrativoGCAP idDemonstrativo) throws Exception
	{		
		String lCaminhoNomeArquivoDADOS = GcapUtil.DIR_DADOS + File.separator + idDemonstrativo.getCpf().getUltimoConteudoValido() + File.separator + idDemonstrativo.getNomeArquivo() + ".xml";
		lCaminhoNomeArquivoDADOS = lCaminhoNomeArquivoDADOS.replaceFirst("//", "/");

		compactarArquivoSalvandoDados(arquivoGravacao.getPath(), lCaminhoNomeArquivoDADOS,true);
	}
	
	/**
	 * Builds a zip with two entries, first the XML under its own file name and then
	 * config.properties, both re-encoded as UTF-8. The finally block closes the writer, which also
	 * closes the zip stream, and deletes the temporary config file.
	 */
	public void compactarArquivoSalvandoDados(String pCaminhoNomeArquivo, String pCaminhoNomeArquivoDADOS, boolean hash) throws Exception
	{			
		ZipOutputStream out = null;
		String line = null;
		BufferedReader bfr = null;
		Writer writer = null;
		File fConfig = null;
		
		try {
			// FileOutputStream replaces any existing file at this path.
			out = new ZipOutputStream(new FileOutputStream(pCaminhoNomeArquivo));
			out.setLevel(Deflater.DEFAULT_COMPRESSION);
			
			File fCaminhoNomeArquivoDADOS = new File(pCaminhoNomeArquivoDADOS);
						
			out.putNextEntry(new ZipEntry(fCaminhoNomeArquivoDADOS.getName()));							
			bfr = new BufferedReader(new InputStreamReader(new FileInputStream(fCaminhoNomeArquivoDADOS),"UTF-8"));
			// The writer wraps the zip stream, so it is only flushed between entries; closing it
			// would close the zip.
			writer =  new OutputStreamWriter(out,"UTF-8");																
			
			char[] buffer = new char[8192];
			int lidos;
			while ((lidos = bfr.read(buffer))!=-1)
			{
				// The XML is copied as read, line terminators included. The config entry below is
				// written line by line with "\n".
				writer.write(buffer, 0, lidos);
			}
			
			// The flush must come before closeEntry, or buffered characters would be missing from
			// or land after the entry.
			writer.flush();
			// Closing the reader closes only the source XML, not the zip.
			bfr.close();
			
			out.closeEntry();
			
			//Gerar um arquivo de configuração
			fConfig = criarArquivoConfiguracao(fCaminhoNomeArquivoDADOS, hash);
			
			out.putNextEntry(new ZipEntry(fConfig.getName()));							
			bfr = new BufferedReader(new InputStreamReader(new FileInputStream(fConfig),"UTF-8"));
			writer =  new OutputStreamWriter(out,"UTF-8");																
			
			// readLine strips line terminators, so each line is written back with "\n".
			while ((line = bfr.readLine())!=null)
			{
				writer.write(line+"\n");							
			}
							
			writer.flush();
			bfr.close();
			
			out.closeEntry();
		}finally{
			if (writer != null){
				writer.close();
			}
			// The temporary config file is deleted whether or not zipping succeeded, once it has
			// been created.
			if (fConfig != null){
				fConfig.delete();
			}
		}
	}
	
	/**
	 * Builds the config properties: program version, Java and OS system properties, and either the
	 * MD5 of the XML from GCAPFacade or an empty hash. They are stored in
	 * DIR_DADOS/.tmp/config.properties. Every call writes to that same path, so each call
	 * overwrites the previous file.
	 */
	public File criarArquivoConfiguracao(File arquivoXML, boolean hash) throws AplicacaoException
	{
		File configFile = null;
		try {
				Properties properties = new Properties();
				
				//Versao
				properties.setProperty("pgd_version",AplicacaoPropertiesUtil.getVersao());
				
				//Dados da Maquina
				properties.setProperty("java_home", System.getProperty("java.home"));
				properties.setProperty("java_version", System.getProperty("java.version"));
				
				properties.setProperty("os_name", System.getProperty("os.name"));
				properties.setProperty("os_arch", System.getProperty("os.arch"));
				properties.setProperty("os_version", System.getProperty("os.version"));
				
				//Hash
				if (hash){
					// The MD5 covers the XML file on disk, which the zip entry copies as read.
					properties.setProperty("hash", GCAPFacade.calcularHashMD5(arquivoXML));
				}
				else{
					properties.setProperty("hash", "");
				}
				
				// mkdirs creates .tmp and any missing parents; its result is ignored when the
				// directory already exists.
				String path = GcapUtil.DIR_DADOS+File.separator+".tmp";
				//cria o diretorio se ele não existe
				new File(path).mkdirs();
				
				configFile = new File(path+File.separator+"config.properties");
				FileOutputStream fileOut = new FileOutputStream(configFile);
				// Properties.store writes the comment line and a timestamp comment before the
				// key=value lines.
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
	 * Copies one file into the zip the same way as the first entry above. Closing the writer in
	 * finally also closes the ZipOutputStream, so nothing more can be added to it afterwards.
	 */
	private void adicionarArquivoZip(File fCaminhoNomeArquivoDADOS, ZipOutputStream out) throws Exception
	{
		Writer writer = null;
		
		try{
			out.putNextEntry(new ZipEntry(fCaminhoNomeArquivoDADOS.getName()));							
			BufferedReader bfr = new BufferedReader(new InputStreamReader(new FileInputStream(fCaminhoNomeArquivoDADOS),"UTF-8"));
			writer =  new OutputStreamWriter(out,"UTF-8");
			
			char[] buffer = new char[8192];
			int lidos;
			while ((lidos = bfr.read(buffer))!=-1)
			{
				writer.write(buffer, 0, lidos);
			}
			
			writer.flush();
			bfr.close();
			out.closeEntry();
		}finally{
			if (writer != null){
				writer.close();
			}
		}
	}
		
}
