/*
 * Central entry point for the GCAP demonstrativos: a single shared instance owns one
 * RepositorioXMLGCAP, and the static and instance methods route opening, creating, saving,
 * deleting, backing up and listing demonstrativos through it. The open declaration lives in that
 * repository, so open, save and close calls all act on the same state. The file also zips a data
 * XML into a .DBK safety copy and computes CRC32 and MD5 hashes. It sorts ids by last access date
 * and delegates report consolidation and question-visibility rules to RelatorioUtil and
 * PerguntasUtil. Finally, it turns field validation results into PendenciaGCAP entries.
 */
package br.gov.tordetra.gcap.negocio;

import br.gov.tordetra.gcap.entidades.ColecaoIdDemonstrativoGCAP;
import br.gov.tordetra.gcap.entidades.DemonstrativoGCAP;
import br.gov.tordetra.gcap.entidades.IdDemonstrativoGCAP;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.entidades.consolidacao.Consolidacao;
import br.gov.tordetra.gcap.entidades.perguntas.PerguntasUtil;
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

public class GCAPFacade implements PPGDFacade{

	/**
	 * The first two constants name the same Latin-1 charset in two spellings. UTF-8 is the charset
	 * compactarArquivoSalvandoDados uses both to read the XML and to write the zip entry.
	 */
	public static final String EXPORTACAO_ENCODING = "ISO-8859-1";
	public static final String EXPORTACAO_STREAM_ENCODING = "ISO8859_1";
	public static final String EXPORTACAO_XML_DADOS_STREAM_ENCODING = "UTF-8";

	public static final String HASH_ALGORITMO_CRC32 = "CRC32";
	public static final String HASH_ALGORITMO_MD5 = "MD5";
	/**
	 * Selects CRC32; calcularHash also always goes to calcularHashCRC32.
	 */
	public static final String HASH_ALGORITMO = HASH_ALGORITMO_CRC32;



	/**
	 * Created on the first getInstancia call and reused afterwards.
	 */
	private static GCAPFacade instancia = null;

	/**
	 * Every facade operation, static or not, reaches this one repository, either directly or
	 * through getInstancia().
	 */
	private RepositorioXMLGCAP repositorioXMLGCAP = new RepositorioXMLGCAP();

	private static RelatorioUtil relatorioUtil = RelatorioUtil.getInstancia();

	private static PerguntasUtil perguntasUtil = PerguntasUtil.getInstancia();

	private GCAPFacade(){
		super();
	}

	public static GCAPFacade getInstancia(){
		if (instancia == null)
			instancia = new GCAPFacade();
		return instancia;
	}

	/**
	 * A RepositorioXMLException is printed and swallowed, so the caller returns normally; only
	 * HashInvalidoException reaches the caller. abreDeclaracaoSemUI below has the same body.
	 */
	public static void abreDeclaracao(IdDemonstrativoGCAP id) throws HashInvalidoException {
		try {
			getInstancia().repositorioXMLGCAP.abreDeclaracao(id);
		} catch (RepositorioXMLException e) {
			e.printStackTrace();
		}
	}

	public static void abreDeclaracaoSemUI(IdDemonstrativoGCAP id) throws HashInvalidoException {
		try {
			getInstancia().repositorioXMLGCAP.abreDeclaracao(id);
		} catch (RepositorioXMLException e) {
			e.printStackTrace();
		}
	}


	/**
	 * The backup methods that follow, by id or by path, pass straight to the repository, and its
	 * exceptions propagate unchanged.
	 */
	public void restaurarBackup(IdDemonstrativoGCAP id) throws BackupInexistenteException {
		getInstancia().repositorioXMLGCAP.restaurarBackup(id);
	}


	public void restaurarBackup(String pathArquivo) throws BackupInexistenteException {
		getInstancia().repositorioXMLGCAP.restaurarBackup(pathArquivo);
	}


	public void fazerBackup(IdDemonstrativoGCAP id) {
		getInstancia().repositorioXMLGCAP.fazerBackup(id);
	}


	public void fazerBackup(String pathArquivo) {
		getInstancia().repositorioXMLGCAP.fazerBackup(pathArquivo);
	}


	public void excluirBackup(IdDemonstrativoGCAP id) throws BackupInexistenteException {
		getInstancia().repositorioXMLGCAP.excluirBackup(id);
	}

	public void excluirBackup(String nomeArquivo) throws BackupInexistenteException {
		getInstancia().repositorioXMLGCAP.excluirBackup(nomeArquivo);
	}

	/**
	 * Target is <dir>/<nomeArquivo>.DBK; source is DIR_DADOS/<last valid cpf>/<nomeArquivo>.xml.
	 * replaceFirst collapses only the first "//", which appears when a joined part already ends
	 * with '/'. For example "dados/" + "/" + "123" gives "dados//123", which becomes "dados/123".
	 */
	public void gravarCopiaSeguranca(File diretorioGravacao, IdDemonstrativoGCAP idDemonstrativo) throws Exception
	{
		String lCaminhoNomeArquivo = diretorioGravacao.getPath() + File.separator + idDemonstrativo.getNomeArquivo() + ".DBK";
		lCaminhoNomeArquivo = lCaminhoNomeArquivo.replaceFirst("//", "/");
		String lCaminhoNomeArquivoDADOS = GcapUtil.DIR_DADOS + File.separator + idDemonstrativo.getCpf().getUltimoConteudoValido() + File.separator
																			+ idDemonstrativo.getNomeArquivo() + ".xml";
		lCaminhoNomeArquivoDADOS = lCaminhoNomeArquivoDADOS.replaceFirst("//", "/");
		compactarArquivoSalvandoDados(lCaminhoNomeArquivo, lCaminhoNomeArquivoDADOS);
	}

	/**
	 * Writes a zip holding one entry, named after the XML file's own name, without its
	 * directories, with the file's text copied through UTF-8 readers and writers. Closing lWriter
	 * in finally also closes the ZipOutputStream under it, which is what completes the archive.
	 */
	private void compactarArquivoSalvandoDados(String pCaminhoNomeArquivo, String pCaminhoNomeArquivoDADOS) throws Exception
	{
		ZipOutputStream out = null;
		Writer lWriter = null;
		try
		{	out = new ZipOutputStream(new FileOutputStream(pCaminhoNomeArquivo));
			out.setLevel(Deflater.DEFAULT_COMPRESSION);
			out.closeEntry();
			File fCaminhoNomeArquivoDADOS = new File(pCaminhoNomeArquivoDADOS);
			out.putNextEntry(new ZipEntry(fCaminhoNomeArquivoDADOS.getName()));
			// Reading and writing with the same charset keeps the entry bytes equal to the file's
			// bytes for valid UTF-8 input.
			BufferedReader bfr = new BufferedReader(new InputStreamReader(new FileInputStream(fCaminhoNomeArquivoDADOS), EXPORTACAO_XML_DADOS_STREAM_ENCODING));
			lWriter = new OutputStreamWriter(out, EXPORTACAO_XML_DADOS_STREAM_ENCODING);
			char[] buffer = new char[8192];
			int lidos;
			// The content is copied as read, line terminators included, so the zipped copy
			// matches the data file.
			while ((lidos = bfr.read(buffer)) != -1) {
				lWriter.write(buffer, 0, lidos);
			}
			lWriter.flush();
			bfr.close();
			out.closeEntry();
		}
		finally
		{	if (lWriter != null) lWriter.close();
		}
	}

	/**
	 * The result is the string Crc32 reports after processing pTexto.length() characters, with
	 * pLong starting at 0.
	 */
	public static String calcularHashCRC32(String pTexto){
		PLong pLong = new PLong();
		Crc32 crc32 = new Crc32();
		pLong.setValue(0L);
		crc32.CalcCrc32(pTexto, pTexto.length(), pLong);
		return crc32.getStrCrc32();
	}

	/**
	 * Hashes the Latin-1 bytes of the text; characters outside Latin-1 are encoded as '?' by
	 * getBytes.
	 */
	public static String calcularHashMD5(String pTexto) throws Exception {
		MessageDigest lMessageDigest = null;
		lMessageDigest = MessageDigest.getInstance(HASH_ALGORITMO_MD5);
		byte[] lDados = pTexto.getBytes("ISO-8859-1");
		lMessageDigest.update(lDados, 0, lDados.length);
		BigInteger lValorBigInt = new BigInteger(1,lMessageDigest.digest());
		// Formats as exactly 32 uppercase hex digits, zero-padded, so a digest whose first byte is
		// 0x0A yields "0A…" rather than losing the leading zero.
		return String.format("%1$032X", lValorBigInt);
	}

	public static String calcularHash(String pTexto) throws Exception {
		return calcularHashCRC32(pTexto);
	}

	/**
	 * Streams the file through MD5 in 1 KB chunks. On a missing algorithm or an I/O error it
	 * returns "".
	 */
	public static String calcularHashMD5(File arquivoXML) throws AplicacaoException {
		String output = "";
	    try {
	        MessageDigest digest = MessageDigest.getInstance(HASH_ALGORITMO_MD5);
	        try (InputStream is = new FileInputStream(arquivoXML)) {
	            byte[] buffer = new byte[1024];
	            int read = 0;
	            while ((read = is.read(buffer)) > 0) {
	                digest.update(buffer, 0, read);
	            }
	        }
	        byte[] md5sum = digest.digest();
	        BigInteger bigInt = new BigInteger(1, md5sum);
	        // toString(16) gives lowercase hex with no zero padding, so a digest starting with
	        // 0x00 yields fewer than 32 characters. Output here can therefore differ in case and
	        // length from the String overload.
	        output = bigInt.toString(16);
	        return output;
	    } catch (NoSuchAlgorithmException | IOException e) {
	    }
	    return output;
	}

	/**
	 * Any exception from the repository is printed and swallowed.
	 */
	public static void abreDeclaracao(DemonstrativoGCAP dec) {
		try {
			getInstancia().repositorioXMLGCAP.abreDeclaracao(dec);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static boolean existeDeclaracao(IdentificadorDeclaracaoXML idDec){
		return getInstancia().repositorioXMLGCAP.existeDeclaracao(idDec);
	}

	public boolean existeDemonstrativo(String cpf, String dataInicio, String dataFim){
		return repositorioXMLGCAP.existeDemonstrativo(cpf, dataInicio, dataFim);
	}

	/**
	 * Checks the same <dir>/<nomeArquivo>.DBK name that gravarCopiaSeguranca writes, though
	 * without the "//" collapse.
	 */
	public boolean existeCopiaSeguranca(File diretorio, IdDemonstrativoGCAP idDemonstrativo)
	{
		File arquivo = new File(diretorio.getPath() + File.separator + idDemonstrativo.getNomeArquivo() + ".DBK");
		return arquivo.exists();
	}

	public static ColecaoIdDemonstrativoGCAP getListaIdDeclaracoes(){
		return (ColecaoIdDemonstrativoGCAP)getInstancia().repositorioXMLGCAP.getListaIdDeclaracoes();
	}

	public static void setCacheIdDeclaracao(boolean status){
		getInstancia().repositorioXMLGCAP.setCacheIdDeclaracao(status);
	}

	/**
	 * Stamps the last access date with today before creation; that date is what
	 * getListaDeclaracoesOrdenadasPorDataAcesso sorts on. The DemonstrativoGCAP overload does the
	 * same through its identifier.
	 */
	public static void criarDeclaracao(IdDemonstrativoGCAP id){
		id.getDataUltimoAcesso().setConteudo(DataUtil.obterDataAtual());
		getInstancia().repositorioXMLGCAP.criarDeclaracao(id);
	}

	public static void criarDeclaracao(DemonstrativoGCAP dec){
		dec.getIdentificadorDeclaracao().getDataUltimoAcesso().setConteudo(DataUtil.obterDataAtual());
		getInstancia().repositorioXMLGCAP.criarDeclaracao(dec);
	}

	public static void excluirDeclaracao(IdDemonstrativoGCAP id){
		getInstancia().repositorioXMLGCAP.excluirDeclaracao(id);
	}

	public static void excluirDeclaracao(List<IdentificadorDeclaracaoXML> ids){
		getInstancia().repositorioXMLGCAP.excluirDeclaracao(ids);
	}

	public static void salvaDeclaracaoAberta(){
		getInstancia().repositorioXMLGCAP.salvaDeclaracaoAberta();
	}

	/**
	 * Closing and clearing the cache are the same operation: both end in the repository's
	 * fechaDeclaracao.
	 */
	public static void fechaDeclaracao(){
		limpaCacheDeclaracoes();
	}

	public static void limpaCacheDeclaracoes(){
		getInstancia().repositorioXMLGCAP.fechaDeclaracao();
	}

	/**
	 * True only when the repository exists and currently holds an open declaration.
	 */
	public boolean isDeclaracaoAberta(){
		if (getInstancia().repositorioXMLGCAP != null &&
				getInstancia().repositorioXMLGCAP.getDeclaracaoAberta() != null) {
			return true;
		}
		else {
			return false;
		}
	}

	public IdDemonstrativoGCAP getIdDeclaracaoAberto(){
		return (IdDemonstrativoGCAP)repositorioXMLGCAP.getIdDeclaracaoAberto();
	}

	/**
	 * Looks up the id by the key "cpf-dataInicio-dataFim", the same key recuperarDemonstrativoGCAP
	 * uses; the lookup runs over the full id list.
	 */
	public IdDemonstrativoGCAP recuperarIdDeclaracao(String cpf, String dataInicio, String dataFim){
		return (IdDemonstrativoGCAP)repositorioXMLGCAP.obterIdentificador(getListaIdDeclaracoes(), cpf + "-" + dataInicio + "-" + dataFim);
	}

	public DemonstrativoGCAP recuperarDemonstrativoGCAP(
			String cpf, String dataInicio, String dataFim){

		// On any failure the trace is printed and null is returned, so callers must handle null.
		try {
			return (DemonstrativoGCAP)repositorioXMLGCAP.recuperarDeclaracao(
					cpf + "-" + dataInicio + "-" + dataFim
					);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * The save-time stamp is set only after the repository save returns. A failure is printed and
	 * rethrown unchecked, leaving the stamp unchanged.
	 */
	public void salvarDeclaracao(DemonstrativoGCAP dec){
		try {
			repositorioXMLGCAP.salvarDeclaracao(dec);
			dec.getDataHoraSalvamento().setConteudo(DataUtil.obterDataAtual());
		}
		catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	public boolean existeDeclaracoes(){
		if (getListaIdDeclaracoes().itens().size() > 0) {
			return true;
		}
		else {
			return false;
		}
	}

	public DemonstrativoGCAP getDeclaracao() {
		return (DemonstrativoGCAP) getInstancia().repositorioXMLGCAP.getDeclaracaoAberta();
	}

	/**
	 * If verification throws, both id-index files in DIR_DADOS are deleted and verification runs
	 * once more. Files.delete throws when a file is absent, so a missing .conf skips deleting the
	 * .xml and the retry. Any error in this second attempt is ignored.
	 */
	public void verificarIdDeclaracoes(){
		try {
			getInstancia().repositorioXMLGCAP.verificaIdDeclaracoes();
		} catch (Exception ex) {
			try {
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

	/**
	 * Sorts the list from itens() in place, newest access first, and pushes ids with no date to
	 * the end. Example: accesses of 10/03, none and 12/03 come out as 12/03, 10/03, none. With
	 * apenasRecentes the copy stops after 10 ids; otherwise all are copied.
	 */
	public static List<IdDemonstrativoGCAP> getListaDeclaracoesOrdenadasPorDataAcesso(boolean apenasRecentes){
		List<IdDemonstrativoGCAP> lista = getListaIdDeclaracoes().itens();
		List<IdDemonstrativoGCAP> listaOrdenada = new ArrayList<IdDemonstrativoGCAP>();
		Collections.sort(lista, new Comparator<IdDemonstrativoGCAP>() {
			@Override
			public int compare(IdDemonstrativoGCAP idDemonstrativo1, IdDemonstrativoGCAP idDemonstrativo2) {
				Date d1 = idDemonstrativo1.getDataUltimoAcesso().asDate();
				Date d2 = idDemonstrativo2.getDataUltimoAcesso().asDate();
				if (d1 != null && d2 != null) {
					return idDemonstrativo2.getDataUltimoAcesso().asDate().compareTo(
							idDemonstrativo1.getDataUltimoAcesso().asDate());
				}
				else if (d1 == null) {
					return 1;
				}
				return -1;
			}
		});
		int cont = 0;
		for (IdDemonstrativoGCAP objetoNegocio : lista) {
			IdDemonstrativoGCAP id = objetoNegocio;
			listaOrdenada.add(id);
			cont++;
			if (apenasRecentes && cont >= 10) break;
		}
		return listaOrdenada;
	}

	public Consolidacao getConsolidacaoDemonstrativo(DemonstrativoGCAP pDemonstrativo) {
		return relatorioUtil.getConsolidacaoDemonstrativo(pDemonstrativo);
	}

	/**
	 * Delegates to PerguntasUtil's rule for goods below the exemption limit.
	 */
	public boolean deveExibirPerguntaConjuntoBensSuperior35Mil(AlienacaoBemImovel alienacaoBemImovel) {
		return perguntasUtil.deveExibirPerguntaBensInferiorLimiteIsencao(alienacaoBemImovel);
	}

	/**
	 * The questions tab is enabled only when both the sale and acquisition dates are filled,
	 * GcapUtil treats the declaration as Brazilian, and an acquisition cost after 1969 exists. The
	 * sale date must also pass validar as valid. Even then it stays disabled when PerguntasUtil
	 * finds a loss and the sale took place in Brazil.
	 */
	public boolean verificaHabilitacaoAbaPerguntas(AlienacaoBemImovel alienacaoBemImovel, IdDemonstrativoGCAP idDemonstrativo){
		if(alienacaoBemImovel.getDataAlienacao().isVazio() || alienacaoBemImovel.getAquisicao().getDataAquisicao().isVazio()) return false;
		boolean isBrasileira = GcapUtil.isDeclaracaoBrasileira(alienacaoBemImovel);
		if(isBrasileira){
			if(alienacaoBemImovel.existeCustoAquisicaoPosterior1969()){
				Data data = alienacaoBemImovel.getDataAlienacao();
				data.validar();
				if(!data.isVazio() && data.isValido()){
					if(PerguntasUtil.getInstancia().temPrejuizo(alienacaoBemImovel) && alienacaoBemImovel.isAlienacaoBrasil()){
						return false;
					}
					return true;
				}
			}
		}
		return false;

	}

	public boolean deveExibirPerguntaPossuiOutroImovel(AlienacaoBemImovel alienacaoBemImovel) {
		return perguntasUtil.deveExibirPerguntaPossuiOutroImovel(alienacaoBemImovel);
	}

	public boolean deveExibirPerguntaImovelResidencial(AlienacaoBemImovel alienacaoBemImovel) {
		return perguntasUtil.deveExibirPerguntaImovelResidencial(alienacaoBemImovel);
	}

	public boolean deveExibirPerguntaMP252(AlienacaoBemImovel alienacaoBemImovel) {
		return perguntasUtil.deveExibirPerguntaMP252(alienacaoBemImovel);
	}

	/**
	 * For each informacao, the ficha is set before validar, and only the most severe first return
	 * is used. Any severity above 0 appends a PendenciaGCAP, carrying the panel class, tab and
	 * selection path, to the caller's listaPendencias. Results come only through that list, since
	 * the method returns null.
	 */
	public List<Pendencia> verificarPendenciasObjetoNegocio(List<Informacao> informacoes,
			List<Pendencia> listaPendencias, String nomeFicha, String classeFicha,
			int numeroItem, String nomeAba, String listaSelecao){
		for (Informacao informacao : informacoes) {
			informacao.setFicha(nomeFicha);
			RetornoValidacao retornoValidacao = informacao.validar().getPrimeiroRetornoValidacaoMaisSevero();
			if (retornoValidacao.getSeveridade() > 0) {
				PendenciaGCAP pendencia = new PendenciaGCAP(retornoValidacao.getSeveridade(),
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

	/**
	 * Builds a pendency not tied to a real field: an Alfa holding the message carries the ficha,
	 * the field name is fixed as "Participações" and the item number is -1.
	 */
	public Pendencia criarPendenciaSemCampo(byte severidade,
			String msgErro, String classeFicha, String nomeAba, String listaPassosSelecaoTela,
			String ficha){
		Alfa dummy = new Alfa(msgErro);
		dummy.setFicha(ficha);
		PendenciaGCAP pendencia = new PendenciaGCAP(severidade, dummy, "Participações", msgErro, -1);
		pendencia.setClassePainel(classeFicha);
		pendencia.setNomeAba(nomeAba);
		pendencia.setListaSelecao(listaPassosSelecaoTela);
		return pendencia;
	}
}
