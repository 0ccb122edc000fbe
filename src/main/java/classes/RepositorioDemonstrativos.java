package classes;

import br.gov.tordetra.gcap.entidades.ColecaoIdDemonstrativoGCAP;
import br.gov.tordetra.gcap.entidades.DemonstrativoGCAP;
import br.gov.tordetra.gcap.entidades.IdDemonstrativoGCAP;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.DeclaracaoComIdentificador;
import serpro.ppgd.negocio.IdentificadorDeclaracaoXML;
import serpro.ppgd.negocio.util.LogPPGD;
import serpro.ppgd.persistenciagenerica.BackupInexistenteException;
import serpro.ppgd.persistenciagenerica.DefaultTagHandler;
import serpro.ppgd.persistenciagenerica.RepositorioXML;
import serpro.ppgd.persistenciagenerica.RepositorioXMLDefault;
import serpro.ppgd.persistenciagenerica.RepositorioXMLListener;
import serpro.ppgd.persistenciagenerica.XMLSaxHandler;
import serpro.ppgd.repositorio.repositorioXML.RepositorioXMLException;

/**
 * Repositório XML dos demonstrativos GCAP.
 */

public final class RepositorioDemonstrativos extends RepositorioXML implements RepositorioXMLListener{

	
	public RepositorioDemonstrativos(){
		// The repository created here is not stored; registering this instance as listener is what
		// makes the three callbacks below run.
		new RepositorioXMLDefault();
		addRepositorioXMLListener(this);
	}

	/**
	 * Método invocado após a recuperação dos dados de uma declaração específica (recuperarDeclaracao). 
	 * Executa o método adicionaObservadoresCalculosLate() da declaração.
	 */
    public final void recuperouDeclaracao(DeclaracaoComIdentificador declaracao) {
		((DemonstrativoGCAP)declaracao).adicionaObservadoresCalculosLate();
    }
	/**
	 * Método invocado após a abertura de uma declaração (abrirDeclaracao). 
	 * Executa o método adicionaObservadoresCalculosLate() da declaração.
	 */
    public final void abriuDeclaracao(DeclaracaoComIdentificador declaracao) {
		((DemonstrativoGCAP)declaracao).adicionaObservadoresCalculosLate();
    }
    /**
	 * Método invocado após a criação de uma declaração (criarDeclaracao). 
	 * Executa o método adicionaObservadoresCalculosLate() da declaração,
	 * exceto quando o tipo da aplicação é 2.
	 */
    public final void criouDeclaracao(DeclaracaoComIdentificador declaracao) {
    	// Type 2 skips the late observers at creation; open and recover still attach them.
    	if( ConfiguracaoAplicacao.getTipoAplicacao() != 2 ) {
    		((DemonstrativoGCAP)declaracao).adicionaObservadoresCalculosLate();
    	}
    }	
	/**
	 * Exclui a declaração e seu backup e remove a pasta da declaração.
	 */
	@Override
	public final void excluirDeclaracao(IdentificadorDeclaracaoXML idDeclaracao){
		super.excluirDeclaracao(comPath(idDeclaracao));
		
		// A missing backup is only printed, so deleting a declaration without backup still removes
		// its folder.
		try {
			super.excluirBackup(idDeclaracao);
		}catch (BackupInexistenteException e) {
			e.printStackTrace();
		}
	    File dir = new File(idDeclaracao.getPathArquivo());
	    // Deletes the per-CPF folder; File.delete fails silently if other declarations' files are
	    // still inside it.
	    dir.getParentFile().delete();		
		
	}	


	/**
	 *  Recupera a declaração e copia seu identificador para a cópia do identificador.
	 */
    @Override
	public final DeclaracaoComIdentificador recuperarDeclaracao(String codigoDeclaracao) {
		DeclaracaoComIdentificador dec = super.recuperarDeclaracao(codigoDeclaracao);
		DemonstrativoGCAP demo = (DemonstrativoGCAP) dec;
    	// Keeps the copy in sync with the loaded identifier, so later comparisons start from the
    	// stored values.
    	copiaIdentificador(demo.getIdentificadorDeclaracao(), demo.getCopiaIdentificador());
    	
		return dec;		
    }


	/**
	 * Copia IdentificadorDeclaracaoXML.
	 * @param fonte - identificador de origem.
	 * @param destino - identificador que recebe a cópia.
	 */
	 @Override
    protected final void copiaIdentificador(IdentificadorDeclaracaoXML fonte, IdentificadorDeclaracaoXML destino) {
    	IdDemonstrativoGCAP idFonte = (IdDemonstrativoGCAP) fonte; 
    	IdDemonstrativoGCAP idDestino = (IdDemonstrativoGCAP) destino;
    	
		// Text fields are copied as strings and dates as values, so the copy shares no field
		// objects with the source.
		idDestino.getCpf().setConteudo(idFonte.getCpf().toString());
		idDestino.getExercicio().setConteudo(idFonte.getExercicio().toString());
		idDestino.getNome().setConteudo(idFonte.getNome().toString());
		idDestino.getDddDeclarante().setConteudo(idFonte.getDddDeclarante().toString());
		idDestino.getTelefoneDeclarante().setConteudo(idFonte.getTelefoneDeclarante().toString());
		idDestino.getDataInicioPermanencia().setConteudo(idFonte.getDataInicioPermanencia());
		idDestino.getDataFimPermanencia().setConteudo(idFonte.getDataFimPermanencia());
		idDestino.getDataUltimoAcesso().setConteudo(idFonte.getDataUltimoAcesso());
		idDestino.getTerritorioParaisoFiscal().setConteudo(idFonte.getTerritorioParaisoFiscal());
    }

	/**
	 * Método que deve devolver uma objeto da sub-classe específica de Colecao, para armazenar todos os identificadores de declarações.
	 * @return Objeto - coleção.
	 */
	 @Override
    protected final Colecao criarListaIdDeclaracoes(){
    	return new ColecaoIdDemonstrativoGCAP();
    }

		
	 /**
	  * Verifica se existe uma declaração com o mesmo cpf e período de permanência
	  * sobreposto entre os identificadores de declaração.
	  * @return true - declaração encontrada.
	  */
	 @Override
	 public final boolean existeDeclaracao(IdentificadorDeclaracaoXML idDeclaracao) {	
		 IdDemonstrativoGCAP demonstrativo = (IdDemonstrativoGCAP) idDeclaracao;
		 List itens = super.getListaIdDeclaracoes().itens();
	     Iterator iter = itens.iterator();
		 while (iter.hasNext()) {
			 IdDemonstrativoGCAP item = (IdDemonstrativoGCAP) iter.next();
			 // CPFs are compared unformatted, so masked and unmasked forms match.
			 if(item.getCpf().naoFormatado().equals(demonstrativo.getCpf().naoFormatado())) {			
				 Data dataInicioIntervalo1 = demonstrativo.getDataInicioPermanencia();
				 Data dataFimIntervalo1 = demonstrativo.getDataFimPermanencia();
				 
				 Data dataInicioIntervalo2 = item.getDataInicioPermanencia();
				 Data dataFimIntervalo2 = item.getDataFimPermanencia();
				 
				 Date main = dataInicioIntervalo1.asDate();
		    	 Date mfim = dataFimIntervalo1.asDate();
		    	 
		    	 Date seci = dataInicioIntervalo2.asDate();
		    	 Date secf = dataFimIntervalo2.asDate();
		    	 // Strict comparisons: periods touching only at an endpoint, e.g. one ending on
		    	 // the 10th and another starting on the 10th, do not count as overlapping.
		    	 if(mfim.after(seci) && main.before(secf)){
		    		return true;
		    	 }
			 }
	     }
		 // An empty list or no matching CPF yields false.
		 return false;
	 }


     /**
      * Cria a declaração a partir do identificador.
      */
      @Override
     protected final DeclaracaoComIdentificador instanciarDeclaracao(IdentificadorDeclaracaoXML idDeclaracao) {
    	return new DemonstrativoGCAP((IdDemonstrativoGCAP)comPath(idDeclaracao));
     }

	/**
	 * Fixa, se ainda não tiver, o arquivo do demonstrativo: a pasta do CPF dentro da pasta de dados.
	 */
	private IdentificadorDeclaracaoXML comPath(IdentificadorDeclaracaoXML idDeclaracao) {
		IdDemonstrativoGCAP id = (IdDemonstrativoGCAP) idDeclaracao;
		if (id.getPathArquivo() == null) {
			id.setPathArquivo(new File(new File(obterPathDados(), id.getCpf().naoFormatado()), id.getNomeArquivo() + ".xml").getPath());
		}
		return id;
	}



	/**
	 * Este método deve chamar um método específico da sub-classe de Colecao que retorna o identificador baseado no chave primária.
	 * @param itens - lista de itens
	 * @param codigo - código 
	 * @return Identificador.
	 */
	@Override
	protected final IdentificadorDeclaracaoXML obterIdentificador(Colecao itens, String codigo){
		IdentificadorDeclaracaoXML identificadorDeclaracao = ((ColecaoIdDemonstrativoGCAP)itens).getIdentificadorDeclaracao(codigo);
		return identificadorDeclaracao;
	}




    public final String getXPathCopiaId() {
    	return "/classe/copiaIdentificador";
    }
	/**
	 * Este método constrói o número único de identificação da declaração
	 * concatenando o cpf e as datas de início e fim da permanência.
	 * @param idDeclaracao
	 * @return campo Numero Identificacao
	 */
     @Override
    protected final String obterNumeroIdentificacao(IdentificadorDeclaracaoXML idDeclaracao) {
		IdDemonstrativoGCAP idTela = (IdDemonstrativoGCAP)idDeclaracao;
		// Example: CPF 12345678901 with start and end dates gives "12345678901-<start>-<end>", so
		// the same CPF may hold several declarations with different periods.
		return idTela.getCpf().naoFormatado() + "-" + idTela.getDataInicioPermanencia().naoFormatado() + "-" + idTela.getDataFimPermanencia().naoFormatado();
    }

  
    /**
	 * Este método deve devolver o path do arquivo de Ids de todas as
	 * declarações do banco de dados.
	 * 
	 * @return String.
	 */
	@Override
	protected final String obterPathXmlIdsDeclaracoes(){
		 String separator = File.separator;
		 // The ids file sits directly in the data folder, beside the per-CPF folders.
		 String bkp = obterPathDados() + separator + "iddeclaracoes.xml";
		 return bkp;
	}

	
	@Override
	protected final String obterPathDados(){
		return ConfiguracaoAplicacao.pathDados;
	}

    /**
     * Método que instancia e devolve o tratador de tags para parsing, utilizando SAX. 
     * @return DefaultTagHandler 
     */
    @Override
    protected final DefaultTagHandler obterTagHandler() {
    	return new DemonstrativoTagHandler();
    }

    /**
     * Método utilizado para executar o parsing do XML, utilizando SAX.
     */
	@Override
    protected final void parseXml(Colecao idsDeclaracoes, SAXParser sax, DefaultTagHandler handler, XMLSaxHandler xmlSaxHandler, File[] files) {
		try {
			DemonstrativoTagHandler tagHandler = (DemonstrativoTagHandler) handler;
			IdDemonstrativoGCAP demo = new IdDemonstrativoGCAP();
			tagHandler.setDemonstrativo(demo);
			sax.parse(files[0], xmlSaxHandler);
			IdDemonstrativoGCAP id = tagHandler.getDemonstrativo();
			// Only identifiers of the current exercise year enter the list; parse errors are
			// swallowed, so an unreadable file is simply left out.
			if(AnoExercicio.getAno().equals(id.getExercicio().naoFormatado())){
				idsDeclaracoes.itens().add(((DemonstrativoTagHandler)handler).getDemonstrativo());
			}
		} catch (SAXException e) {
		} catch (IOException e) {
		} 
	}


	@Override
	protected final void removerIdentificador(Colecao colecao, IdentificadorDeclaracaoXML id) {
		((ColecaoIdDemonstrativoGCAP)colecao).removeCPF((IdDemonstrativoGCAP)id);
	}


	@Override
	protected final String obterExpressaoRegularNomePasta() {
	    // Exactly eleven digits, matching an unformatted CPF folder name.
	    return "(\\d){11}";
	}
	
    @Override
	protected final void antesDeSalvar(DeclaracaoComIdentificador declaracao){
		DemonstrativoGCAP dec = (DemonstrativoGCAP) declaracao;

		IdDemonstrativoGCAP copiaIdentificadorDeclaracao = dec.getCopiaIdentificador();
    	IdentificadorDeclaracaoXML idDeclaracao = comPath(dec.getIdentificador());
		
		// The access date is stamped before copying, so the copy also receives the new date.
		dec.getIdentificadorDeclaracao().getDataUltimoAcesso().setConteudo(new Date());
		
		copiaIdentificador(idDeclaracao, copiaIdentificadorDeclaracao);
	}

	
	/**
	 * Verifica se a lista de ids corresponde aos arquivos da pasta de dados
	 * e a reconstrói quando necessário.
	 */
	public final void verificaIdDeclaracoes(){
		
		// recupera todos os ids.
		final Colecao idsDeclaracoes = super.getListaIdDeclaracoes();
		
		// Runs before listing so the data folder exists when listFiles is called.
		super.testaDiretorioDados();
		
		// Recupera os arquivos que existem na pasta dados.
		List<File> arquivos = new ArrayList<File>();
		
		try{
			File diretorioDados = new File(obterPathDados());
			// pastas cujo nome é um cpf
			File[] files = diretorioDados.listFiles(new DiretorioCpfFilter(this));
			// listFiles returns null on an I/O error; the resulting exception is logged and the
			// check stops without touching the list.
			for(File dir:files){
				// arquivos de declaração GCAP do exercício
				File[] dec = dir.listFiles(new ArquivoIdDeclaracaoFilter(this));
				Collections.addAll(arquivos, dec);			
			}
		}catch(Exception e){
			LogPPGD.erro(e.getMessage());
			return;
		}
		
		// remove ids de declaracoes de outros exercicios.
		removerIdsOutrosExercicios((ColecaoIdDemonstrativoGCAP)idsDeclaracoes);

		// Only the count is compared: equal counts with different files do not trigger a rebuild.
		if(idsDeclaracoes == null ||  idsDeclaracoes.itens().size() != arquivos.size() ){
			// Rebuild clears the list first, so ids without a matching file are dropped.
			recuperarIds(idsDeclaracoes, arquivos);
			try{
				salvarColecaoId(idsDeclaracoes);
			} catch (RepositorioXMLException e) {
				LogPPGD.erro(e.getMessage());
			}
		}
	}	// fim do método verificaIdDeclaracoes.


	/**
	 * Removes ids outros exercicios.
	 * @param idsDeclaracoes - collection
	 */
	private static void removerIdsOutrosExercicios(ColecaoIdDemonstrativoGCAP idsDeclaracoes) {
		// Removal is deferred to a second loop so the collection is not modified while iterated.
		List<IdDemonstrativoGCAP> remover = new ArrayList<IdDemonstrativoGCAP>(); 
		if(idsDeclaracoes != null){
			for(IdDemonstrativoGCAP id: idsDeclaracoes.itens()){
				if(!AnoExercicio.getAno().equals(id.getExercicio().naoFormatado())){
					remover.add(id);
				}
			}
			for(IdDemonstrativoGCAP id: remover){
				idsDeclaracoes.remove(id);
			}
		}
	}


	/**
	 * Reconstrói a lista de ids a partir dos arquivos.
	 * @param idsDeclaracoes - lista de ids.
	 * @param arquivos - arquivos existentes.
	 */
	private void recuperarIds(Colecao idsDeclaracoes, List<File> arquivos){
		
		System.out.println("Recuperando Ids... total: "+arquivos.size());
		
		if(idsDeclaracoes == null){
			// This new collection is local only; the caller keeps its null reference.
			idsDeclaracoes= criarListaIdDeclaracoes();
		}else{
		    idsDeclaracoes.itens().clear();
		}
		
		DefaultTagHandler tagHandler = obterTagHandler();
		
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			// Desativa a resolução de entidades externas nos arquivos lidos.
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			// Turning off external entities means parsed declaration files cannot pull in outside
			// files or URLs.
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			SAXParser sax = factory.newSAXParser();
			XMLSaxHandler xmlSaxHandler = new XMLSaxHandler();
			// Only the copiaIdentificador element is handled, so ids come from the saved copy, not
			// the live identifier.
			xmlSaxHandler.addTagHandler(getXPathCopiaId(), tagHandler);
			for(int i=0; i< arquivos.size();i++){
				// Each file is parsed in its own try so one failure does not stop the rest.
				try{
					File f = arquivos.get(i);
					parseXml(idsDeclaracoes, sax, tagHandler, xmlSaxHandler, new File[]{f});
				}catch(Exception e){
					LogPPGD.erro(e.getMessage());
				}
			}
		} catch (ParserConfigurationException e) {
			LogPPGD.erro(e.getMessage());
		} catch (SAXException e) {
			LogPPGD.erro(e.getMessage());
		}
	}	
	
}
