/*
 * Single access point between the screens and the XML repository for GCAP statements. It keeps one
 * lazily created instance that owns a RepositorioXMLGCAP. Open, create, save, delete and backup
 * calls pass through to that repository; create and save also stamp a date on the statement or its
 * identifier. It also writes zipped .DBK safety copies of a statement's data file and computes
 * CRC32 or MD5 text hashes. It sorts identifiers by last access date for the recent list, decides
 * whether question tabs and questions are shown for a property sale, and turns validation results
 * into PendenciaGCAP entries for the pending-items list.
 */
package br.gov.tordetra.gcap.negocio;

import br.gov.tordetra.gcap.entidades.ColecaoIdDemonstrativoGCAP;
import br.gov.tordetra.gcap.entidades.DemonstrativoGCAP;
import br.gov.tordetra.gcap.entidades.IdDemonstrativoGCAP;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.entidades.consolidacao.Consolidacao;
import classes.DeclaracaoFacade;
import br.gov.tordetra.gcap.exception.AplicacaoException;
import br.gov.tordetra.gcap.gui.pendencias.PendenciaGCAP;
import br.gov.tordetra.gcap.impressao.RelatorioUtil;
import br.gov.tordetra.gcap.util.DataUtil;
import br.gov.tordetra.gcap.util.GcapUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import serpro.hash.Crc32;
import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.IdentificadorDeclaracaoXML;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.PPGDFacade;
import serpro.ppgd.negocio.Pendencia;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.persistenciagenerica.BackupInexistenteException;
import serpro.ppgd.persistenciagenerica.HashInvalidoException;
import serpro.ppgd.repositorio.repositorioXML.RepositorioXMLException;
import serpro.util.PLong;

public class GCAPFacade implements PPGDFacade {
	
	/**
	 * Latin-1 charset name used to turn text into bytes for the MD5 text hash; the next constant
	 * is the alias form of the same charset.
	 */
	public static final String EXPORTACAO_ENCODING = "ISO-8859-1";;
	public static final String EXPORTACAO_STREAM_ENCODING = "ISO8859_1";
	/**
	 * Charset used both to read the data XML and to write it into the zipped safety copy, so the
	 * copied characters keep their encoding.
	 */
	public static final String EXPORTACAO_XML_DADOS_STREAM_ENCODING = "UTF-8";
	
    // Algoritmo para o hash
    public static final String HASH_ALGORITMO_CRC32 = "CRC32";
    public static final String HASH_ALGORITMO_MD5 = "MD5";
    /**
     * Selects CRC32 as the default; calcularHash uses the CRC32 routine directly.
     */
    public static final String HASH_ALGORITMO = HASH_ALGORITMO_CRC32; 

	/**
	 * Set by the first getInstancia call; the constructor is private, so every static and instance
	 * method reaches the same repository.
	 */
	private static GCAPFacade instancia = null;

	/** repositorio */
	private RepositorioXMLGCAP repositorioXMLGCAP = new RepositorioXMLGCAP();
	/**
	 * Shared report helper, taken once when the class loads and used only to build consolidations.
	 */
	private static RelatorioUtil relatorioUtil = RelatorioUtil.getInstancia();

	/**
	 * construtor privado para SINGLETON
	 */
	private GCAPFacade() {
	}

	/**
	 * @return retorna a instancia, caso seja nula a cria
	 */
	public static GCAPFacade getInstancia() {
		if (null == instancia) {
			instancia = new GCAPFacade();
		}
		return instancia;
	}

	/**
	 * abreDeclaracao
	 * @param id IdDemonstrativoGCAP
	 * @throws HashInvalidoException
	 */
	public static void abreDeclaracao(IdDemonstrativoGCAP id) throws HashInvalidoException{
		try {
			// Only RepositorioXMLException is caught and printed here; an invalid hash still
			// reaches the caller as HashInvalidoException.
			getInstancia().repositorioXMLGCAP.abreDeclaracao(id);
		} catch (RepositorioXMLException e) {
			e.printStackTrace();
		}
	}
	
	public static void abreDeclaracaoSemUI(IdDemonstrativoGCAP id) throws HashInvalidoException{
		 try {
			getInstancia().repositorioXMLGCAP.abreDeclaracao(id);
		} catch (RepositorioXMLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * @param id
	 */
	public void restaurarBackup(IdDemonstrativoGCAP id) throws BackupInexistenteException {
		getInstancia().repositorioXMLGCAP.restaurarBackup(id);
    }

	/**
	 * @param pathArquivo
	 * @throws BackupInexistenteException 
	 */
	public void restaurarBackup(String pathArquivo) throws BackupInexistenteException {
		getInstancia().repositorioXMLGCAP.restaurarBackup(pathArquivo);
    }

    /**
     * @param id
     */
    public void fazerBackup(IdDemonstrativoGCAP id) {
    	getInstancia().repositorioXMLGCAP.fazerBackup(id);
    }

    /**
     * @param pathArquivo
     */
    public void fazerBackup(String pathArquivo) {
    	getInstancia().repositorioXMLGCAP.fazerBackup(pathArquivo);
    }

    /**
     * @param id
     * @throws BackupInexistenteException 
     */
    public void excluirBackup(IdDemonstrativoGCAP id) throws BackupInexistenteException {
    	getInstancia().repositorioXMLGCAP.excluirBackup(id);
    }

    /**
     * @param pathArquivo
     * @throws BackupInexistenteException
     */
    public void excluirBackup(String pathArquivo) throws BackupInexistenteException {
    	getInstancia().repositorioXMLGCAP.excluirBackup(pathArquivo);
    }
	public void gravarCopiaSeguranca(File diretorioGravacao, IdDemonstrativoGCAP idDemonstrativo) throws Exception{
		// The copy is named after the statement's file name plus .DBK inside the chosen folder;
		// replaceFirst collapses the first doubled slash, e.g. "/home/u/" + "/" + "x.DBK" becomes
		// "/home/u/x.DBK".
		String lCaminhoNomeArquivo = diretorioGravacao.getPath() + File.separator+ idDemonstrativo.getNomeArquivo()+".DBK";
		lCaminhoNomeArquivo = lCaminhoNomeArquivo.replaceFirst("//", "/");
		
		// The source is the statement's XML kept under the data folder, in a subfolder named by
		// the last valid CPF content.
		String lCaminhoNomeArquivoDADOS = GcapUtil.DIR_DADOS + File.separator + idDemonstrativo.getCpf().getUltimoConteudoValido() + File.separator + idDemonstrativo.getNomeArquivo()+".xml";
		lCaminhoNomeArquivoDADOS = lCaminhoNomeArquivoDADOS.replaceFirst("//", "/");
		
		compactarArquivoSalvandoDados(lCaminhoNomeArquivo, lCaminhoNomeArquivoDADOS);
	}
	
	private void compactarArquivoSalvandoDados(String pCaminhoNomeArquivo, String pCaminhoNomeArquivoDADOS) throws Exception{
		ZipOutputStream out = null;
		Writer lWriter = null;
		try {
			//Compactar
			out = new ZipOutputStream(new FileOutputStream(pCaminhoNomeArquivo));
			out.setLevel(Deflater.DEFAULT_COMPRESSION);
			out.closeEntry();
			
			//Adicionar arquivo
			File fCaminhoNomeArquivoDADOS = new File(pCaminhoNomeArquivoDADOS);
			// The zip entry gets only the bare file name, with no folder path, so the archive
			// holds a single flat XML entry.
			out.putNextEntry(new ZipEntry(fCaminhoNomeArquivoDADOS.getName()));
			
			BufferedReader bfr = new BufferedReader(new InputStreamReader(new FileInputStream(fCaminhoNomeArquivoDADOS), EXPORTACAO_XML_DADOS_STREAM_ENCODING));
			// Closing this writer in the finally block also closes the ZipOutputStream beneath it,
			// which writes the archive's closing directory.
			lWriter = new OutputStreamWriter(out, EXPORTACAO_XML_DADOS_STREAM_ENCODING);
			char[] buffer = new char[8192];
			int lidos;
			// The content is copied as read, line terminators included, so the zipped entry
			// matches the data file.
			while((lidos = bfr.read(buffer)) != -1) {
				lWriter.write(buffer, 0, lidos);
			}
			// Flushing before closeEntry pushes buffered characters into the current entry;
			// without it the tail of the XML could be missing from the entry.
			lWriter.flush();
			bfr.close();
			out.closeEntry();
		} finally{
			if (lWriter!=null){
				lWriter.close();
			}
		}
	}
	
	//TODO: Incluir essa funcionalidade em Alfa.java
	public static String calcularHashCRC32(String pTexto){
		PLong pLong = new PLong();
		Crc32 crc32 = new Crc32();

		pLong.setValue(0);
		// The whole string is hashed, with the length taken in chars; the text form of the result
		// comes from getStrCrc32.
		crc32.CalcCrc32(pTexto, pTexto.length(), pLong);
		
		return crc32.getStrCrc32();
	}
	
	public static String calcularHashMD5(String pTexto) throws Exception{
		MessageDigest lMessageDigest = null;
		lMessageDigest = MessageDigest.getInstance(HASH_ALGORITMO_MD5);
		// Characters that Latin-1 cannot encode become replacement bytes, so two texts that differ
		// only in such characters give the same digest.
		byte[] lDados = pTexto.getBytes(EXPORTACAO_ENCODING);
		lMessageDigest.update(lDados, 0, lDados.length);
		// Signum 1 keeps the digest non-negative; the format pads to 32 upper-case hex digits, so
		// a digest with a leading zero byte still yields 32 characters.
		BigInteger lValorBigInt = new BigInteger(1, lMessageDigest.digest());
		return String.format("%1$032X", lValorBigInt );
	}
	
	//TODO: Incluir essa funcionalidade em Alfa.java
	public static String calcularHash(String pTexto) throws Exception{
		return calcularHashCRC32(pTexto);
	} 
	
	/**
	 * Hashes the raw file bytes, not decoded text.
	 */
	public static String calcularHashMD5(File arquivoXML) throws AplicacaoException {
		String output = ""; 
		try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            InputStream is = new FileInputStream(arquivoXML); 

            byte[] buffer = new byte[1024]; 
            int read = 0; 
            while((read = is.read(buffer)) > 0) { 
                digest.update(buffer, 0, read); 
            } 
            byte[] md5sum = digest.digest(); 
            BigInteger bigInt = new BigInteger(1, md5sum); 
            // toString(16) gives lower-case hex without zero padding, so the result can be shorter
            // than 32 characters and differs in case from the text overload.
            output = bigInt.toString(16); 
        } 
        catch (NoSuchAlgorithmException | IOException e) {
        	// em caso de erro retorna string vazia
        }   
        // An empty string here means the algorithm was unavailable or the file could not be read.
        return output;
	}

	/**
	 * @param dec
	 */
	public static void abreDeclaracao(DemonstrativoGCAP dec) {
		try {
			getInstancia().repositorioXMLGCAP.abreDeclaracao(dec);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * existeDeclaracao
	 * @param idDec
	 * @return boolean
	 */
	public static boolean existeDeclaracao(IdentificadorDeclaracaoXML idDec) {
		return getInstancia().repositorioXMLGCAP.existeDeclaracao(idDec);
	}
	
	public boolean existeDemonstrativo(String cpf, 
                                    String dataInicio, 
                                    String dataFim){
	    return this.repositorioXMLGCAP.existeDemonstrativo(cpf, dataInicio, dataFim);
	}

    public boolean existeCopiaSeguranca(File diretorio, IdDemonstrativoGCAP idDemonstrativo){
		File arquivo = new File(diretorio.getPath() + File.separator +idDemonstrativo.getNomeArquivo()+".DBK");
		return arquivo.exists();
	}

	/**
	 * @return retorna a lista de declacoes
	 */
	public static ColecaoIdDemonstrativoGCAP getListaIdDeclaracoes() {
		return (ColecaoIdDemonstrativoGCAP) getInstancia().repositorioXMLGCAP.getListaIdDeclaracoes();
	}

	/**
	 * @param status
	 */
	public static void setCacheIdDeclaracao(boolean status) {
		getInstancia().repositorioXMLGCAP.setCacheIdDeclaracao(status);

	}

	public static void criarDeclaracao(IdDemonstrativoGCAP id) {
		// The access date is stamped before creation; this date orders
		// getListaDeclaracoesOrdenadasPorDataAcesso.
		id.getDataUltimoAcesso().setConteudo(DataUtil.obterDataAtual());
		getInstancia().repositorioXMLGCAP.criarDeclaracao(id);
	}

	/**
	 * @param dec
	 */
	public static void criarDeclaracao(DemonstrativoGCAP dec) {
		dec.getIdentificadorDeclaracao().getDataUltimoAcesso().setConteudo(DataUtil.obterDataAtual());
		getInstancia().repositorioXMLGCAP.criarDeclaracao(dec);
	}

	/**
	 * @param id
	 */
	public static void excluirDeclaracao(IdDemonstrativoGCAP id) {
		getInstancia().repositorioXMLGCAP.excluirDeclaracao(id);
	}

	/**
	 * @param ids
	 */
	public static void excluirDeclaracao(List<IdentificadorDeclaracaoXML> ids) {
		getInstancia().repositorioXMLGCAP.excluirDeclaracao(ids);
	}

	public static void salvaDeclaracaoAberta() {
		getInstancia().repositorioXMLGCAP.salvaDeclaracaoAberta();
	}

	public static void fechaDeclaracao() {
		// Closing the open statement and clearing the cache are the same repository call,
		// fechaDeclaracao.
		limpaCacheDeclaracoes();
	}

	public static void limpaCacheDeclaracoes() {
		getInstancia().repositorioXMLGCAP.fechaDeclaracao();
	}

	/**
	 * @return true sse ha uma declaracao aberta
	 */
	public boolean isDeclaracaoAberta() {
		// True only when the repository exists and holds an open statement.
		if (getInstancia().repositorioXMLGCAP != null
				&& getInstancia().repositorioXMLGCAP.getDeclaracaoAberta() != null)
			return true;
		return false;
	}

	public IdDemonstrativoGCAP getIdDeclaracaoAberto(){
		return (IdDemonstrativoGCAP) repositorioXMLGCAP.getIdDeclaracaoAberto();
	}

	public IdDemonstrativoGCAP recuperarIdDeclaracao(String cpf, String dataInicio, String dataFim){
		// Identifiers are looked up by the key cpf-dataInicio-dataFim, built the same way as in
		// recuperarDemonstrativoGCAP.
		return (IdDemonstrativoGCAP) repositorioXMLGCAP.obterIdentificador(
                                        getListaIdDeclaracoes(),
                                        cpf + "-" + dataInicio + "-" + dataFim);
	}

	public DemonstrativoGCAP recuperarDemonstrativoGCAP(String cpf, String dataInicio, String dataFim){
		try {
			// Any failure is printed and yields null, so callers must handle a null result.
			return (DemonstrativoGCAP) repositorioXMLGCAP.recuperarDeclaracao(cpf + "-" + dataInicio + "-" + dataFim);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * @param dec
	 */
	public void salvarDeclaracao(DemonstrativoGCAP dec) {
		try {
			repositorioXMLGCAP.salvarDeclaracao(dec);
			// The save timestamp is set only after the repository call returns; a failed save
			// leaves it unchanged and is rethrown unchecked.
			dec.getDataHoraSalvamento().setConteudo(DataUtil.obterDataAtual());
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	/**
	 * @return true sse ha declaracoes salvas
	 */
	public boolean existeDeclaracoes() {
		// Reads the whole identifier collection on each call.
		return getListaIdDeclaracoes().itens().size() > 0;
	}
	
	/**
	 * @return DemonstrativoGCAP
	 */
	public DemonstrativoGCAP getDeclaracao() {
		return (DemonstrativoGCAP) getInstancia().repositorioXMLGCAP.getDeclaracaoAberta();
	}

	public void verificarIdDeclaracoes() {
		try {
            getInstancia().repositorioXMLGCAP.verificaIdDeclaracoes();
		} catch (Exception ex1) {
			// arquivos de identificadores invalidos: exclui e tenta novamente
			try {
			    // Files.delete throws when a file is missing, so if the .conf file is absent the
			    // .xml is not deleted and the retry is skipped; errors here are swallowed.
			    Files.delete(Paths.get(GcapUtil.DIR_DADOS + File.separator + "iddeclaracoes.conf"));
			    Files.delete(Paths.get(GcapUtil.DIR_DADOS + File.separator + "iddeclaracoes.xml"));
			    getInstancia().repositorioXMLGCAP.verificaIdDeclaracoes();
			} catch (Exception e) {
			}
		}
	}

	public static List<IdDemonstrativoGCAP> getListaDeclaracoesRecentes(){
		return getListaDeclaracoesOrdenadasPorDataAcesso(true);
	}

	public static List<IdDemonstrativoGCAP> getListaDeclaracoesOrdenadasPorDataAcesso(boolean apenasRecentes){
		List<IdDemonstrativoGCAP> lista = getListaIdDeclaracoes().itens();
		List<IdDemonstrativoGCAP> listaOrdenada = new ArrayList<IdDemonstrativoGCAP>();
		// Sorts the list returned by itens() in place, latest access first; identifiers with no
		// access date go after those with one.
		Collections.sort(lista,
			new Comparator<IdDemonstrativoGCAP>() {
				@Override
				public int compare(IdDemonstrativoGCAP i1, IdDemonstrativoGCAP i2) {
					Date d1 = i1.getDataUltimoAcesso().asDate();
					Date d2 = i2.getDataUltimoAcesso().asDate();
					if ((d1 != null) && (d2 != null)) {
						return i2.getDataUltimoAcesso().asDate().compareTo(i1.getDataUltimoAcesso().asDate());
					} else if (d1 == null) {
						return 1;
					} else {
						return -1;
					}
				}
			});

		int cont = 0;
		for (IdDemonstrativoGCAP objetoNegocio : lista) {
			IdDemonstrativoGCAP id = objetoNegocio;
			listaOrdenada.add(id);
			cont++;

			// The count is checked after adding, so the recent list holds at most 10 identifiers;
			// with apenasRecentes false all are copied.
			if (apenasRecentes && (cont >= 10)){
				break;
			}
		}
		return listaOrdenada;
	}

	public Consolidacao getConsolidacaoDemonstrativo(DemonstrativoGCAP pDemonstrativo) {
		return relatorioUtil.getConsolidacaoDemonstrativo(pDemonstrativo);
	}
	
	public boolean deveExibirPerguntaConjuntoBensSuperior35Mil(AlienacaoBemImovel alienacaoBemImovel) {
		return alienacaoBemImovel.podeResponderPerguntaBemIsentoPorPequenoValor();
	}
	
	
	public boolean verificaHabilitacaoAbaPerguntas(AlienacaoBemImovel alienacaoBemImovel, IdDemonstrativoGCAP idDemonstrativo) {
    	// The tab stays disabled until both the sale date and the purchase date are filled in.
    	if (alienacaoBemImovel.getDataAlienacao().isVazio() || alienacaoBemImovel.getAquisicao().getDataAquisicao().isVazio()) {
    		return false;
    	} else {
    		if(GcapUtil.isDeclaracaoBrasileira(alienacaoBemImovel)){
    			// Outside a Brazilian declaration, or with no purchase cost after 1969, the tab is
    			// disabled.
    			boolean existeParteAquisicaoPosterior1969 = alienacaoBemImovel.existeCustoAquisicaoPosterior1969();
    			if (existeParteAquisicaoPosterior1969) {
    				Data data = alienacaoBemImovel.getDataAlienacao();
    				// validar runs before isValido is read, so the check reflects the date's
    				// current content.
    				data.validar();
    				if(!(data.isVazio()) && data.isValido()) {
    					// Trace: a loss on a sale in Brazil gives false, a loss on a sale abroad
    					// gives true, and any non-loss sale with a valid date gives true.
    					if (alienacaoBemImovel.isPrejuizo()) {
                            if (alienacaoBemImovel.isAlienacaoBrasil()) {
                                return false;
                            } else {
                                return true;
                            }
    					}
    					return true;
    				} else return false;
    			} else return false;
    		}
    	}
    	return false;
    }
    
    public boolean deveExibirPerguntaPossuiOutroImovel(AlienacaoBemImovel alienacaoBemImovel) {
    	return DeclaracaoFacade.requerDeclaracaoImovel(alienacaoBemImovel);
    }
    
    public boolean deveExibirPerguntaImovelResidencial(AlienacaoBemImovel alienacaoBemImovel) {
    	return DeclaracaoFacade.ganhoTributavelImovel(alienacaoBemImovel);
    }
    
    public boolean deveExibirPerguntaMP252(AlienacaoBemImovel alienacaoBemImovel) {
    	return DeclaracaoFacade.residenciaIsentaImovel(alienacaoBemImovel);
    }

    public List<Pendencia> verificarPendenciasObjetoNegocio(List<Informacao> informacoes, 
    														List<Pendencia> listaPendencias, 
    														String nomeFicha, 
    														String classeFicha, 
    														int numeroItem, 
    														String nomeAba, 
    														String listaSelecao) {
    	for (Informacao informacao : informacoes) {
    		// The ficha name is set before validation so it is available on the Informacao when
    		// the pendency points back to it.
    		informacao.setFicha(nomeFicha);
    		RetornoValidacao retornoValidacao = informacao.validar().getPrimeiroRetornoValidacaoMaisSevero();
    		// Only a result with severity above zero becomes a pendency; results are appended to
    		// the caller's list and the method returns null, so callers read listaPendencias.
    		if (retornoValidacao.getSeveridade() > 0) {
    			PendenciaGCAP pendencia = new PendenciaGCAP(
    					retornoValidacao.getSeveridade(),
    					informacao,
    					informacao.getNomeCampo(),
    					retornoValidacao.getMensagemValidacao(),
    					numeroItem);

    			pendencia.setClassePainel(classeFicha);
    			pendencia.setNomeAba(nomeAba);
    			pendencia.setListaSelecao(listaSelecao);
    			listaPendencias.add(pendencia);
    		}
    	}
    	return null;
    }
    
    public Pendencia criarPendenciaSemCampo(byte severidade, 
											String msgErro, 
											String classeFicha,
											String nomeAba, 
											String listaPassosSelecaoTela, 
											String ficha ) {
    	// The message is wrapped in an Alfa so the pendency has an Informacao to refer to even
    	// though no form field is involved.
    	Alfa dummy = new Alfa(msgErro);
		dummy.setFicha(ficha);
		// Item number -1 marks the pendency as not tied to any list item; the three setters below
		// need the PendenciaGCAP cast.
		Pendencia pendencia = new PendenciaGCAP(severidade, dummy, "Participa\u00E7\u00F5es", msgErro, -1);
		((PendenciaGCAP)pendencia).setClassePainel(classeFicha);
		((PendenciaGCAP)pendencia).setNomeAba(nomeAba);
		((PendenciaGCAP)pendencia).setListaSelecao(listaPassosSelecaoTela);
		
		return pendencia;
    }
}
