/*
 * Restores GCAP statements from backup zip files. For each selected file, the public method reads
 * a CPF and a period from the file name and asks GCAPFacade whether that statement already exists;
 * if it does, the user must confirm overwriting it. It then unzips the matching xml entry into a
 * string, parses it with SAX into a new DemonstrativoGCAP, recomputes derived values, records the
 * outcome in a ResultadoImportacaoDTO and saves the statement through the facade. Once the loop
 * ends, each saved statement is opened and closed without UI.
 */
package br.gov.tordetra.gcap.importacao;

import br.gov.tordetra.gcap.entidades.DemonstrativoGCAP;
import br.gov.tordetra.gcap.entidades.IdDemonstrativoGCAP;
import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.util.GuiUtil;
import br.gov.tordetra.gcap.gui.util.ProgressMonitor;
import br.gov.tordetra.gcap.gui.util.ProgressUtil;
import br.gov.tordetra.gcap.negocio.GCAPFacade;
import br.gov.tordetra.gcap.util.AplicacaoPropertiesUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;

import serpro.ppgd.infraestrutura.PlataformaPPGD;

public class RestauradorCopiaSeguranca {
	/**
	 * Variant of the public restore that restores and saves every file with no existence check and
	 * no recalculation, records failures with an empty reason, and returns only the saved
	 * statements.
	 */
	private List<DemonstrativoGCAP> recuperaDemonstrativosSelecionadosDoDisco( File[] selectedFiles,
			ResultadoImportacaoDTO resultado) throws Exception {
		List<DemonstrativoGCAP> demonstrativosRecuperados = new ArrayList<DemonstrativoGCAP>();
		ProgressMonitor monitor = ProgressUtil.createProgressMonitor(PlataformaPPGD.getPlataforma().getJanelaPrincipal(),
			selectedFiles.length, false, 500, "Restaurando");
		try {
			for (int i = 0; i < selectedFiles.length; i++) {

				// The first iteration starts the monitor and later ones move it to i + 1, so with
				// 3 files it shows "1 de 3", then "2 de 3" at position 2, then "3 de 3" at
				// position 3.
				if (i == 0) {
					monitor.start("Restaurando " + (i + 1) + " de " + selectedFiles.length);
				} else {
					monitor.setCurrent("Restaurando " + (i + 1) + " de " + selectedFiles.length, i + 1);
				}

				DemonstrativoGCAP lDemonstrativo = restaurarCopiaSeguranca(selectedFiles[i]);
				// A null result (unzip or parse failure) or an empty CPF marks the file as not
				// imported, and nothing is saved for it.
				if (lDemonstrativo == null || lDemonstrativo.getIdDemonstrativo().getCpf().isVazio()) {
					resultado.adicionarNaoImportado("", selectedFiles[i].getName());
				} else {
					resultado.adicionarImportado(lDemonstrativo.getIdDemonstrativo().getNome().naoFormatado(),
						 lDemonstrativo.getIdDemonstrativo().getCpf().formatado()
							+ " - (" + lDemonstrativo.getIdDemonstrativo().getDataInicioPermanencia().formatado() + " - "
							+ lDemonstrativo.getIdDemonstrativo().getDataFimPermanencia().formatado() + ")");
					// Persistir a declaracao restaurada
					GCAPFacade.criarDeclaracao(lDemonstrativo);
					GCAPFacade.getInstancia().salvarDeclaracao(lDemonstrativo);
					demonstrativosRecuperados.add(lDemonstrativo);

				}
			}
			// The monitor is moved to the end both on success and before the exception is
			// rethrown, so the progress bar finishes either way.
			if (monitor != null) {
				monitor.setCurrent("Concluído", selectedFiles.length);
			}
		} catch (Exception ex) {
			if (monitor != null) {
				monitor.setCurrent("Concluído", selectedFiles.length);
			}
			throw ex;
		}
		return demonstrativosRecuperados;
	}
	
	/**
	 * Restaura os demonstrativos a partir dos arquivos de cópia de segurança selecionados
	 */
	public ResultadoImportacaoDTO restaurarCopiaSeguranca(File[] selectedFiles) throws Exception {
		ResultadoImportacaoDTO resultado = new ResultadoImportacaoDTO();
		List<DemonstrativoGCAP> demonstrativosRecuperados = new ArrayList<DemonstrativoGCAP>();

		ProgressMonitor monitor = ProgressUtil.createProgressMonitor(PlataformaPPGD.getPlataforma().getJanelaPrincipal(),
				selectedFiles.length, false, 1000, "Restaurando");
		try {
			for (int i = 0; i < selectedFiles.length; i++) {
				
				// With a single file no progress is shown: start, setCurrent and the final
				// "Concluído" are all skipped.
				if (selectedFiles.length > 1 ) {
					if (i == 0) {
						monitor.start("Restaurando " + (i + 1) + " de " + selectedFiles.length);
					} else {
						monitor.setCurrent("Restaurando " + (i + 1) + " de " + selectedFiles.length, i + 1);
					}
				}

				// verifica se a declaracao existe
				String[] partes = selectedFiles[i].getName().split("-");
				String dataInicio = partes[1].substring(0, 2) + partes[1].substring(2, 4)
						+ AplicacaoPropertiesUtil.getExercicio();
				String dataFim = partes[2].substring(0, 2) + partes[2].substring(2, 4)
						+ AplicacaoPropertiesUtil.getExercicio();

				// The same day and month with slashes, used only in the confirmation message.
				String dataInicioFormatada = partes[1].substring(0, 2) + "/" + partes[1].substring(2, 4) + "/"
						+ AplicacaoPropertiesUtil.getExercicio();
				String dataFimFormatada = partes[2].substring(0, 2) + "/" + partes[2].substring(2, 4) + "/"
						+ AplicacaoPropertiesUtil.getExercicio();

				boolean existeDemonstrativo = GCAPFacade.getInstancia().existeDemonstrativo(partes[0], dataInicio,
						dataFim);
				// The file is restored when no statement exists or the user confirms overwriting
				// it. If the user declines, the file is skipped and not recorded in the result at
				// all.
				if (existeDemonstrativo == false || (existeDemonstrativo == true && GuiUtil.mostrarConfirmaSemQuebraDeLinha(
						"copia_seg_restauracao_confirmacao", new String[] { partes[0], dataInicioFormatada + "-" + dataFimFormatada }))) {

					DemonstrativoGCAP lDemonstrativo = restaurarCopiaSeguranca(selectedFiles[i]);
					if (lDemonstrativo == null || lDemonstrativo.getIdDemonstrativo().getCpf().isVazio()) {
						resultado.adicionarNaoImportado("Arquivo corrompido ou inválido", selectedFiles[i].getName());
					} else {
						
						// Derived values are recomputed on the restored data before it is recorded
						// and saved.
						lDemonstrativo.atualizarCalculoFaixasImposto();
						lDemonstrativo.ajustarFlagCobranca();
						lDemonstrativo.atualizarDataDarfTCM();
						lDemonstrativo.getBensImoveis().atualizarDatasAlienacoes();
						
						resultado.adicionarImportado(lDemonstrativo.getIdDemonstrativo().getNome().naoFormatado(),
								lDemonstrativo.getIdDemonstrativo().getCpf().formatado()
										+ " - (" + lDemonstrativo.getIdDemonstrativo().getDataInicioPermanencia().formatado() + " - "
										+ lDemonstrativo.getIdDemonstrativo().getDataFimPermanencia().formatado() + ")");
						// Persistir a declaracao restaurada
						GCAPFacade.criarDeclaracao(lDemonstrativo);
						GCAPFacade.getInstancia().salvarDeclaracao(lDemonstrativo);
						demonstrativosRecuperados.add(lDemonstrativo);
					}
				}
			}
			if (monitor != null && selectedFiles.length > 1) {
				monitor.setCurrent("Concluído", selectedFiles.length);
			}
		} catch (Exception ex) {
			if (monitor != null && selectedFiles.length > 1) {
				monitor.setCurrent("Concluído", selectedFiles.length);
			}
			throw ex;
		}
		
		// Each saved statement is opened and closed without UI. Exceptions here are swallowed, so
		// they never change the returned result.
		for(DemonstrativoGCAP dec : demonstrativosRecuperados) {
			try {
				ControladorGui.abrirDemonstrativoSemUI(dec.getIdentificadorDeclaracao());
				ControladorGui.fecharDemonstrativoSemUI();
			}catch(Exception e) {}
		}
		

		return resultado;
	}

	/**
	 * 
	 * Lê o XML e traduz a string para um Demonstrativo. Descompacta o arquivo em memória e lê
	 * o xml contido nele
	 * 
	 * @param file
	 *            O arquivo zip a ser restaurado
	 * @return Objeto DemonstrativoGCAP correspondente ao arquivo zip, ou null se ocorrer erro
	 */
	private DemonstrativoGCAP restaurarCopiaSeguranca(File file) {
		DemonstrativoGCAP demonstrativo = null;
		try {
			String strXml = descompactarArquivoObtendoDados(file.getAbsolutePath());
			SAXParserFactory factory = SAXParserFactory.newInstance();
			// impede a resolucao de entidades e DTDs externos
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			SAXParser parser = factory.newSAXParser();
			// The handler fills this fresh statement, built with an empty id, using the
			// backup-file mapping.
			demonstrativo = new DemonstrativoGCAP(new IdDemonstrativoGCAP());

			ObjetoNegocioXMLReaderTagHandler tagHandler = new ObjetoNegocioXMLReaderTagHandler(demonstrativo,
					MapeamentoXmlReader.MAPEAMENTO_ARQUIVO_COPIA_SEGURANCA);
			XMLSaxHandler handler = new XMLSaxHandler();
			handler.addDefaultTagHandler(tagHandler);
			// When the zip has no matching entry, the string is empty and parsing is skipped, so
			// an unfilled statement is returned rather than null.
			if ( !strXml.isEmpty() ) {
				InputSource in2 = new InputSource(new StringReader(strXml));
				parser.parse(in2, handler);				  
			}
			
		} catch (Exception e) {
			// Any failure in unzipping or parsing becomes null, which callers record as not
			// imported.
			e.printStackTrace();
			demonstrativo = null;
		}
		return demonstrativo;
	}
	
	private String descompactarArquivoObtendoDados(String pCaminhoNomeArquivo) throws Exception {
		String lDados = "";
		InputStream in = null;
		File file = new File(pCaminhoNomeArquivo);
		// Closing the zip file also closes the entry stream and the reader that wraps it.
		try (ZipFile zipFile = new ZipFile(new File(pCaminhoNomeArquivo))) {
			// The entry name is the file name with every "DBK" or "DEC" replaced by "xml", e.g.
			// "X-0101-3112.DBK" looks for "X-0101-3112.xml"; the replacement also hits those
			// letters anywhere else in the name.
			String arquivo = file.getName().replace("DBK", "xml").replace("DEC", "xml");
			in = getObterFile(arquivo ,  zipFile);
			if (in != null) {
				BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
				StringBuilder out = new StringBuilder();
				String line;
				// readLine drops line breaks, so the XML is joined into one line, and text that
				// spans lines loses its newlines.
				while ((line = reader.readLine()) != null) {
					out.append(line);
				}
				lDados = out.toString();
			}
		}
		return lDados;
	}
	
    
    /**
     * Returns the entry's stream, or null when the zip has no entry with exactly that name. The
     * stream is usable only while zipFile stays open.
     */
    public InputStream getObterFile(String filename ,ZipFile zipFile) throws IOException {
    	InputStream file= null;
        ZipEntry zipEntry =null;
        if(zipFile.getEntry(filename)!=null){       
        	zipEntry = zipFile.getEntry(filename);
        	file = zipFile.getInputStream(zipEntry);
    	}
         
        return file;
    }
}
