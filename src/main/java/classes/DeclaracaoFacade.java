/*
 * Static facade that routes demonstrative operations (open, create, save, recover, delete, backup,
 * listing) to one RepositorioDemonstrativos owned by a lazily created single instance. Static
 * methods reach the repository through getInstancia and instance methods through the field.
 * Opening and recovery print and swallow repository errors, while saving rethrows them unchecked.
 * It also holds the property alienation rules: four of them return false at once when no
 * declaration is open or the alienation is invalid, then apply date, cost and nature checks before
 * comparing compensated sale values with exemption limits. Field validation results are turned
 * into located pendencies for the panels.
 */
package classes;

import br.gov.tordetra.gcap.entidades.Campo;
import br.gov.tordetra.gcap.entidades.ColecaoIdDemonstrativoGCAP;
import br.gov.tordetra.gcap.entidades.DemonstrativoGCAP;
import br.gov.tordetra.gcap.entidades.IdDemonstrativoGCAP;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.entidades.aquisicao.Aquisicao;
import br.gov.tordetra.gcap.entidades.perguntas.CalculoValorAplicado;
import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.impressao.RelatorioUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.IdentificadorDeclaracaoXML;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.ObjetoNegocio;
import serpro.ppgd.negocio.PPGDFacade;
import serpro.ppgd.negocio.Pendencia;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.repositorio.repositorioXML.RepositorioXMLException;

public final class DeclaracaoFacade implements PPGDFacade{

    // Singleton
    private static DeclaracaoFacade instancia = null;

    /**
     * Repository behind every open, create, save, recover, delete, backup and listing call in this
     * class; it is created once, in the private constructor.
     */
    private RepositorioDemonstrativos repositorio;     
    /**
     * Shared calculator set once in the static block; requerDeclaracaoImovel and
     * ganhoTributavelImovel read it through a local alias.
     */
    private static br.gov.tordetra.gcap.entidades.perguntas.CalculoValorAplicado perguntas;
    
    static {
    	// Runs when the class is loaded, so both singletons already exist before the first facade
    	// call.
    	RelatorioUtil.getInstancia();
    	perguntas = br.gov.tordetra.gcap.entidades.perguntas.CalculoValorAplicado.getInstancia();
	}
    

    /**
     * Construtor
     */
    private DeclaracaoFacade() {
        // cria o repositorio padrao
        this.repositorio = new RepositorioDemonstrativos();
    }
    
    /**
     * The first call builds the facade and, through the constructor, its repository; later calls
     * return that same object.
     */
    public static DeclaracaoFacade getInstancia() {
        if (instancia == null) {
            instancia = new DeclaracaoFacade();
        }
        return instancia;
    }
    
    /**
     * Repository errors are printed and swallowed, so the method returns normally whether or not
     * the declaration opened.
     */
    public static void abrirDeclaracao(IdDemonstrativoGCAP idDef) {
    	try {
			getInstancia().repositorio.abreDeclaracao(idDef);
		} catch (RepositorioXMLException e) {
			e.printStackTrace();
		}
    }
    
    /**
     * Makes the same repository call as abrirDeclaracao, with the same error handling.
     */
    public static void reabrirDeclaracao(IdDemonstrativoGCAP idDef) {
    	try {
			getInstancia().repositorio.abreDeclaracao(idDef);
		} catch (RepositorioXMLException e) {
			e.printStackTrace();
		}    	
    }
    
    public static void restaurarBackup(String nomeAquivoCompactado) {
    	getInstancia().repositorio.restaurarBackup(nomeAquivoCompactado);
	}
    
    public static void fazerBackup(IdDemonstrativoGCAP idDef) {
    	getInstancia().repositorio.fazerBackup(idDef);
	}

	 /**
	  * Streams the file through MD5 and renders the 16-byte digest as lowercase hex via BigInteger
	  * with signum 1, so the value is never negative. Leading zero digits are dropped, so the text
	  * can be shorter than 32 characters. When MD5 is unavailable or the file cannot be read, the
	  * initial value of senhaCriptografada is returned.
	  */
	 public static String calcularMd5(File arquivo){
	    String senhaCriptografada = "";
	    try
	    {
	      MessageDigest m = MessageDigest.getInstance("MD5");
	      try (InputStream fis = new FileInputStream(arquivo))
	      {
	        byte[] buffer = new byte[1024];
	        int count        = 0;
	        // read returns -1 at end of file, which ends the loop; only the count bytes actually
	        // read go to the digest, so a short final chunk adds no stale bytes from the buffer.
	        while ((count = fis.read (buffer)) > 0)
	        {
	    	   m.update(buffer,0,count);
	        }
	      }
	      byte[] digest = m.digest();
	      BigInteger bigInt = new BigInteger(1,digest);
	      senhaCriptografada = bigInt.toString(16);

	    } catch (NoSuchAlgorithmException | IOException n){

	    }

	    return senhaCriptografada;
	  }    
    
    public static boolean existeDeclaracao(IdentificadorDeclaracaoXML idDemonstrativo) {
    	return getInstancia().repositorio.existeDeclaracao(idDemonstrativo);
    }

    /**
     * Linear scan of the index for an entry whose CPF, stay start date and stay end date, in
     * unformatted form, all equal the arguments, so callers must pass unformatted strings. Returns
     * on the first match; an empty index gives false.
     */
    public final boolean existeDeclaracaoPorPeriodo(String cpf, String dataInicial, String dataFinal) {
    	// id
    	br.gov.tordetra.gcap.entidades.IdDemonstrativoGCAP id;
    	// item para varrer a colecao
    	ObjetoNegocio item;
    	// varre colecao de declaracoes
    	for (Iterator i = repositorio.getListaIdDeclaracoes().itens().iterator(); i.hasNext() ; ) {
    		item = (ObjetoNegocio) i.next();
    		// Every item of the index is taken to be an IdDemonstrativoGCAP; any other type would
    		// throw ClassCastException here.
    		id = (br.gov.tordetra.gcap.entidades.IdDemonstrativoGCAP) item;
    		// compara cpf, data inicial e data final de permanencia
    		if( (id.getCpf().naoFormatado().equals(cpf)) &&
    			(id.getDataInicioPermanencia().naoFormatado().equals(dataInicial)) && 
    			(id.getDataFimPermanencia().naoFormatado().equals(dataFinal))){
    			return true;
    		}
    	}
    	return false;
    }

    public static ColecaoIdDemonstrativoGCAP getColecaoIdDeclaracoes() {
        return (ColecaoIdDemonstrativoGCAP) getInstancia().repositorio.getListaIdDeclaracoes();
    }
    
    /**
     * The last access time is stamped before the repository stores the entry, so a new entry sorts
     * to the top of listarDeclaracoes.
     */
    public static void criarDeclaracao(IdDemonstrativoGCAP idDeclaracao) {
    	idDeclaracao.getDataUltimoAcesso().setConteudo(new Date());
    	getInstancia().repositorio.criarDeclaracao(idDeclaracao);
    }        
    
    /**
     * Same timestamping as criarDeclaracao, but the repository receives the whole demonstrativo
     * instead of its identifier.
     */
    public static void registrarDeclaracao(DemonstrativoGCAP demonstrativoGCAP) {
    	demonstrativoGCAP.getIdentificadorDeclaracao().getDataUltimoAcesso().setConteudo(new Date());
    	getInstancia().repositorio.criarDeclaracao(demonstrativoGCAP);
	}
    
    public static void excluirDeclaracao(IdDemonstrativoGCAP idDef) {
    	getInstancia().repositorio.excluirDeclaracao(idDef);
	}
    
    public static void fecharDeclaracaoAberta() {
    	fecharDeclaracao();
    }
    
    public static void fecharDeclaracao() {
    	getInstancia().repositorio.fechaDeclaracao();
    }
    
    public final IdDemonstrativoGCAP getIdDeclaracaoAberto() {
    	return (IdDemonstrativoGCAP) repositorio.getIdDeclaracaoAberto();
    }
    
    /**
     * The three names are joined with hyphens, for example a, b and c become a-b-c, and that
     * single key goes to the repository. Any exception, including a failed cast, is printed and
     * null is returned.
     */
    public final DemonstrativoGCAP recuperarDeclaracao(String nomeArquivo, String nomeArquivoIdentificador, String nomeArquivoInformacoes) {
      	  DemonstrativoGCAP demonstrativo = null;
    	  try{
    		  demonstrativo = (DemonstrativoGCAP) repositorio.recuperarDeclaracao(nomeArquivo+"-"+nomeArquivoIdentificador+"-"+nomeArquivoInformacoes);
    	  }catch(Exception rxe){
    		  rxe.printStackTrace();
    	  }
          return demonstrativo;
    }
    
    /**
     * The save timestamp is set before the repository writes, so the saved file holds the time of
     * this save.
     */
    public final void salvarDeclaracao(DemonstrativoGCAP demonstrativoGCAP) {
    	try {
	    	demonstrativoGCAP.getDataHoraSalvamento().setConteudo(new Date());
			repositorio.salvarDeclaracao(demonstrativoGCAP);
		} catch (Exception re) {
			re.printStackTrace();
			// Unlike opening and recovery, a failed save reaches the caller as an unchecked
			// exception after being printed.
			throw new RuntimeException(re);
		}
    }
    
    /**
     * True when the index holds at least one entry.
     */
    public static boolean possuiDeclaracoes() {
    	int nuberOfDef = getColecaoIdDeclaracoes().itens().size();
    	if (nuberOfDef > 0) return true;
    	return false;
    }
    
    public static DemonstrativoGCAP getDeclaracaoAberta() {
        return (DemonstrativoGCAP) getInstancia().repositorio.getDeclaracaoAberta();
    }    
    
    // verifica os identificadores de declaracoes
    // em caso de falha, apaga os arquivos de identificadores e verifica novamente
    public static void verificarDeclaracoes() {
    	try {
			getInstancia().repositorio.verificaIdDeclaracoes();
		} catch (Exception re) {
			try {
				// Both deletes and the second check share one try: if the first file is missing,
				// Files.delete throws, so the second file stays and the check is not retried, and
				// the failure is dropped.
				java.nio.file.Files.delete(Paths.get(ConfiguracaoAplicacao.diretorioDeclaracoes + File.separator + "iddeclaracoes.conf"));
				java.nio.file.Files.delete(Paths.get(ConfiguracaoAplicacao.diretorioDeclaracoes + File.separator + "iddeclaracoes.xml"));
				getInstancia().repositorio.verificaIdDeclaracoes();
			} catch (Exception namsp) {
				
			}
		}     	
    }    
    
    /**
     * Returns a new typed list built from the index items after sorting them with
     * ComparadorUltimoAcesso: latest last access first, entries without a date at the end. For
     * access dates on the 10th, none and the 12th, the result is 12th, 10th, then the undated one.
     */
    public static List<IdDemonstrativoGCAP> listarDeclaracoes(boolean order) {
    	
        List colecao = getColecaoIdDeclaracoes().itens();
        List<IdDemonstrativoGCAP> idDefs = new ArrayList<IdDemonstrativoGCAP>();        
        // ordena por data via comparador
        Collections.sort(colecao, new ComparadorUltimoAcesso());
            	
        for (Object objetoNegocio : colecao) {
        	idDefs.add((IdDemonstrativoGCAP) objetoNegocio);
        }
        return idDefs;       
    }           

    // verifica se o valor da alienacao do imovel esta dentro do limite de isencao
    public static boolean ultrapassaIsencaoImovel(AlienacaoBemImovel alienacaoBemImovel) {

        // Guards in order: no open declaration, invalid alienation, missing post-1969 acquisition
        // cost, or a nature that waives the declaration each return false before any value is
        // computed.
        if (getInstancia().getDeclaracaoAberta() == null) {
            return false;
        }
        
    	if (!ConfiguracaoAplicacao.isAlienacaoValida(alienacaoBemImovel)) {
    		return false;
    	}   
        
		// exige o custo de aquisicao posterior a 1969 preenchido
		if ( !alienacaoBemImovel.existeCustoAquisicaoPosterior1969() ) {
			return false;
		}    	
		
		if ( br.gov.tordetra.gcap.entidades.perguntas.CalculoValorAplicado.naturezaDispensaDeclaracao(alienacaoBemImovel) ) {
			return false;
		}	    	
		
		// apura o custo de aquisicao e o valor de isencao 
		Campo valorVendaCompensado = br.gov.tordetra.gcap.entidades.perguntas.CalculoValorAplicado.calcularValorVendaCompensado(alienacaoBemImovel);
		// This exemption value is the ceiling compared, at the end, against the compensated sale
		// value computed just above.
		Campo valorIsencao = alienacaoBemImovel.getValorIsencao();
		
		// em permuta com recebimento de torna, o custo de aquisicao e' somado
		if ((String.valueOf(AlienacaoBemImovel.CODIGO_NATUREZA_PERMURTA_COM_RECEBIMENTO_DE_TORNA)).equals(alienacaoBemImovel.getNatureza().naoFormatado())) {
			// For a swap with cash received, the acquisition cost is added; in Brazil it is the
			// plain cost, abroad it depends on the income origin code at index 0.
			if (alienacaoBemImovel.isAlienacaoBrasil()) {
				valorVendaCompensado.acumular('+', alienacaoBemImovel.getApuracao().getCustoAquisicao());
			} else {
				// quando for exterior, soma conforme a origem dos rendimentos
				String codigoOrigem = alienacaoBemImovel.obterCodigoOrigemRendimentos().getConteudoAtual(0);
				if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL.equals(codigoOrigem)) {
					valorVendaCompensado.acumular('+', alienacaoBemImovel.getApuracao().getCustoAquisicaoOrigemNacionalReal());
				} else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_ESTRANGEIRA.equals(codigoOrigem)) {
					// The foreign-currency cost is held in dollars and multiplied by the dollar
					// rate on the alienation date before being added; 10,000 dollars at a rate of
					// 5 adds 50,000.
					valorVendaCompensado.acumular('+', alienacaoBemImovel.getApuracao().getCustoAquisicaoOrigemMEDolar().calcular('*', alienacaoBemImovel.getCotacaoDolarDataAlienacao()));

				} else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA.equals(codigoOrigem)) {
					// Mixed origin adds both the real part and the converted dollar part; an
					// origin code matching none of the three branches adds nothing.
					valorVendaCompensado.acumular('+', alienacaoBemImovel.getApuracao().getCustoAquisicaoOrigemNacionalReal());
					valorVendaCompensado.acumular('+', alienacaoBemImovel.getApuracao().getCustoAquisicaoOrigemMEDolar().calcular('*', alienacaoBemImovel.getCotacaoDolarDataAlienacao()));
				}
			}
		}		
		
		// True when the compensated value is at or below the exemption value: 30,000 against
		// 35,000 gives true, 40,000 against 35,000 gives false.
		return valorVendaCompensado.comparar("<=", valorIsencao);
    }
    
    // valida aba da alienacao
    public static boolean validaAlienacaoImovel(AlienacaoBemImovel alienacaoBemImovel) {
    	
    	// Both the alienation and acquisition dates must be filled; an empty one fails here,
    	// before the configuration and cost checks.
    	if (alienacaoBemImovel.getDataAlienacao().isVazio()  || alienacaoBemImovel.getAquisicao().getDataAquisicao().isVazio()) {
			return false;
		}    	

        if (!ConfiguracaoAplicacao.isAlienacaoValida(alienacaoBemImovel)) {
            return false;
        }                       
  
  	  // exige o custo de aquisicao posterior a 1969 preenchido
  	  if ( !alienacaoBemImovel.existeCustoAquisicaoPosterior1969() ) {
  		return false;
  	  }   
  	  
  	  // operando com datas
  	  Data dataAlienacao = alienacaoBemImovel.getDataAlienacao();
  	  // The date is validated here, just before its validity flag is read.
  	  dataAlienacao.validar();
  	  if ( dataAlienacao.isVazio() || !dataAlienacao.isValido() ) {
		return false;
	  }	    	
  	  br.gov.tordetra.gcap.entidades.perguntas.CalculoValorAplicado.getInstancia();
  	  // A nature that waives the declaration rejects the tab only for alienations in Brazil;
  	  // abroad it falls through to true.
  	  if ( br.gov.tordetra.gcap.entidades.perguntas.CalculoValorAplicado.naturezaDispensaDeclaracao(alienacaoBemImovel) ) {
		if (alienacaoBemImovel.isAlienacaoBrasil()) {	
			return false;
		}
	  }	 
	  return true;
    }    
    
    /**
     * Checks run in a fixed order and the first that decides wins: open declaration, valid
     * alienation, tab validation when the controller holds a demonstrativo, the foreign rule, the
     * waiving nature, the post-1969 cost, and finally the shared calculator.
     */
    public static boolean requerDeclaracaoImovel(AlienacaoBemImovel alienacaoBemImovel) {
    	br.gov.tordetra.gcap.entidades.perguntas.CalculoValorAplicado novasPerguntas = perguntas;

        if (getInstancia().getDeclaracaoAberta() == null) {
            return false;
        }
        
    	if (!ConfiguracaoAplicacao.isAlienacaoValida(alienacaoBemImovel)) {
    		return false;
    	}               	
    	
    	// com demonstrativo aberto, valida a aba da alienacao
    	if (DemonstrativoController.hasDemonstrativo()) {
    		DeclaracaoFacade.getInstancia();
			DeclaracaoFacade.getInstancia();
			DeclaracaoFacade.getDeclaracaoAberta().getIdDemonstrativo();
    		if(validaAlienacaoImovel(alienacaoBemImovel) == false) return false;
    	}

    	// alienacao no exterior com data nao numerica ou a partir do exercicio requer declaracao
		if (!alienacaoBemImovel.isAlienacaoBrasil()) {
			// Abroad, the empty branch lets a numeric date with a year before the exercise go on
			// to the later checks, while a non-numeric date or a year from the exercise on returns
			// true. The short-circuit && means parseInt runs only on a numeric date.
			if (Pendencias.isDataNumerica(alienacaoBemImovel.getDataAlienacao())
				&& Integer.parseInt(alienacaoBemImovel.getDataAlienacao().getAno()) < ConstantesAplicacao.exercicio) {
			} else {
				return true;
			}
		}
    	
    	// se a natureza da alienacao nao requer declaração então nao permite
    	if (br.gov.tordetra.gcap.entidades.perguntas.CalculoValorAplicado.naturezaDispensaDeclaracao(alienacaoBemImovel) ) {
    		return false;
    	}     	
    	    	
		// exige o custo de aquisicao posterior a 1969 preenchido
		if ( !alienacaoBemImovel.existeCustoAquisicaoPosterior1969() ) {
			return false;
		}    				
				
		return novasPerguntas.requerDeclaracao(alienacaoBemImovel);
    }
    
    /**
     * Same early guards as requerDeclaracaoImovel plus a check for transmission by inheritance,
     * and it needs a capital gain over the acquisition cost before weighing the exemption flags.
     */
    public static boolean ganhoTributavelImovel(AlienacaoBemImovel alienacaoBemImovel) {
    	br.gov.tordetra.gcap.entidades.perguntas.CalculoValorAplicado novasPerguntas = perguntas;

        if (getInstancia().getDeclaracaoAberta() == null) {
            return false;
        }
        
    	if (!ConfiguracaoAplicacao.isAlienacaoValida(alienacaoBemImovel)) {
    		return false;
    	}
        
        // com demonstrativo aberto, valida a aba da alienacao
    	if (DemonstrativoController.hasDemonstrativo()) {
    		DeclaracaoFacade.getInstancia();
			DeclaracaoFacade.getInstancia();
			DeclaracaoFacade.getDeclaracaoAberta().getIdDemonstrativo();
    		if(validaAlienacaoImovel(alienacaoBemImovel) == false) return false;
    	} 

		// transmissao por causa mortis não permite ganho de capital tributavel
		if(alienacaoBemImovel.isTransmissaoCausaMortis()) return false;
    	
    	// alienacao no exterior com data nao numerica ou a partir do exercicio e' tributavel
		if (!alienacaoBemImovel.isAlienacaoBrasil()) {
			if (Pendencias.isDataNumerica(alienacaoBemImovel.getDataAlienacao())
				&& Integer.parseInt(alienacaoBemImovel.getDataAlienacao().getAno()) < ConstantesAplicacao.exercicio) {
			} else {
				return true;
			}
		}

		// exige o custo de aquisicao posterior a 1969 preenchido
		if ( !alienacaoBemImovel.existeCustoAquisicaoPosterior1969() ) {
			return false;
		}    	
		
		if (!alienacaoBemImovel.existeGanhoDeCapitalSobreCustoAquisicao()) {
			return false;
		}
		
		// flags individuais para cada isento de ganho de capital
		boolean isencaoRNP = "0".equals(alienacaoBemImovel.getPerguntas().getPropriedadeOutroImovel().formatado());
		boolean isencaoRPM = "1".equals(alienacaoBemImovel.getPerguntas().getPropriedadeOutroImovel().formatado());
		boolean isencaoUIA = "1".equals(alienacaoBemImovel.getPerguntas().getOutraAlienacao().formatado());
		boolean isencaoAVA = alienacaoBemImovel.getPerguntas().getPropriedadeOutroImovel().isVazio() && 
				alienacaoBemImovel.getPerguntas().getOutraAlienacao().isVazio();
		// Whether the shared calculator demands a declaration; it is used only in the last term of
		// the result.
		boolean unicoRIA = novasPerguntas.requerDeclaracao(alienacaoBemImovel);
		Campo valorVendaCompensado = br.gov.tordetra.gcap.entidades.perguntas.CalculoValorAplicado.calcularValorVendaCompensado(alienacaoBemImovel);
		Campo valorIsencaoUnicoImovel = alienacaoBemImovel.getValorIsencaoUnicoImovel();
		// em permuta com recebimento de torna, o custo de aquisicao e' somado
		if ((String.valueOf(AlienacaoBemImovel.CODIGO_NATUREZA_PERMURTA_COM_RECEBIMENTO_DE_TORNA)).equals(alienacaoBemImovel.getNatureza().naoFormatado())) {
			if (alienacaoBemImovel.isAlienacaoBrasil()) {
				valorVendaCompensado.acumular('+', alienacaoBemImovel.getApuracao().getCustoAquisicao());
			} else {
				String codigoOrigem = alienacaoBemImovel.obterCodigoOrigemRendimentos().getConteudoAtual(0);
				if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL.equals(codigoOrigem)) {
					valorVendaCompensado.acumular('+', alienacaoBemImovel.getApuracao().getCustoAquisicaoOrigemNacionalReal());
				} else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_ESTRANGEIRA.equals(codigoOrigem)) {
					valorVendaCompensado.acumular('+', alienacaoBemImovel.getApuracao().getCustoAquisicaoOrigemMEDolar().calcular('*', alienacaoBemImovel.getCotacaoDolarDataAlienacao()));
				} else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA.equals(codigoOrigem)) {
					valorVendaCompensado.acumular('+', alienacaoBemImovel.getApuracao().getCustoAquisicaoOrigemNacionalReal());
					valorVendaCompensado.acumular('+', alienacaoBemImovel.getApuracao().getCustoAquisicaoOrigemMEDolar().calcular('*', alienacaoBemImovel.getCotacaoDolarDataAlienacao()));
				}
			}
		}
		// True when the compensated value, including any swap cost added above, exceeds the
		// single-property exemption value.
		boolean isencaoUIG = valorVendaCompensado.comparar(">", valorIsencaoUnicoImovel);
		String grandeValor = alienacaoBemImovel.getBemGrandeValor().formatado();

		// Any of four cases makes the gain taxable: value over the single-property limit; another
		// property owned (1); another alienation (1) with the other-property answer 0; or both
		// questions empty, no declaration required and the high-value flag 1. For example, other
		// property 0, other alienation 1 and a value under the limit returns true through the
		// third term.
		return isencaoUIG || isencaoRPM || (isencaoUIA && isencaoRNP) || (isencaoAVA && !unicoRIA && grandeValor.equals("1")); 
    }
    
    /**
     * Same open-declaration and validity guards as the other rules; a transmission by inheritance
     * is never exempt on this ground.
     */
    public static boolean residenciaIsentaImovel(AlienacaoBemImovel alienacaoBemImovel) {

        	if (getInstancia().getDeclaracaoAberta() == null) {
            	return false;
        	}
        	        	
        	if (!ConfiguracaoAplicacao.isAlienacaoValida(alienacaoBemImovel)) {
            	return false;
        	}
        
			// transmissao por causa mortis não permite denotar como isenção por residencia
			if(alienacaoBemImovel.isTransmissaoCausaMortis()) return false;       
			
			// alienacao no exterior com data nao numerica ou a partir do exercicio depende apenas da pergunta de imovel residencial
			if (!alienacaoBemImovel.isAlienacaoBrasil()) {
				if (Pendencias.isDataNumerica(alienacaoBemImovel.getDataAlienacao())
					&& Integer.parseInt(alienacaoBemImovel.getDataAlienacao().getAno()) < ConstantesAplicacao.exercicio) {
				} else {
					// Abroad with a non-numeric date or a year from the exercise on, the result is
					// only whether the residential question answers 1; an empty answer gives
					// false.
					if (!alienacaoBemImovel.getPerguntas().getImovelResidencial().isVazio() && "1".equals(alienacaoBemImovel.getPerguntas().getImovelResidencial().formatado())) {
						return true;
					}
					return false;
				}				
			}			           	    

            // Without the post-1969 cost the result is false; with it, a nature that waives the
            // declaration also gives false.
            if(alienacaoBemImovel.existeCustoAquisicaoPosterior1969() == true ){
            	if ( CalculoValorAplicado.naturezaDispensaDeclaracao(alienacaoBemImovel) ) {
                	return false;                		
            	}
            }else{
            	return false;
            }
            
        	// nao denota zero nem ausencia da aplicacao como residencial
        	if ( alienacaoBemImovel.getPerguntas().getImovelResidencial().isVazio() || "0".equals(alienacaoBemImovel.getPerguntas().getImovelResidencial().formatado())) {
        		return false;
        	} 
    
    			// verifica os 3 casos em que denota ganho de capital isento
        	    boolean hasIsencaoAliquota = alienacaoBemImovel.isIsentoPorPequenoValor();
        	    boolean hasIsencaoUnico = alienacaoBemImovel.isIsentoPorUnicoImovel();
        	    boolean hasIsencaoData = alienacaoBemImovel.isIsentoPorDataAquisicao();
        	    // Any of the small-value, single-property or acquisition-date exemptions counts as
        	    // another treatment and denies the residence exemption; a small-value exemption
        	    // alone makes the method return false.
        	    boolean hasIsentoOutroTratamento =  ( hasIsencaoAliquota || hasIsencaoUnico  || hasIsencaoData ) ? true : false;        	        	    

        	
        	// isento por residencia somente quando nao ha outra isencao
            return !hasIsentoOutroTratamento;	        	
    }    
    
    /**
     * Each field is tagged with the panel id and validated, and for each whose most severe return
     * has severity above zero a located pendency is appended to the caller's list, which is where
     * results collect. Severity zero adds nothing, and an empty field list leaves the list
     * unchanged.
     */
    public static List<Pendencia> validarInformacoes(List<Informacao> campos, List<Pendencia> pendencias, 
			                                         String idClientePainel, String classePainel, int idItemPainel,
			                                         String nomeAba, String nomeClassePaginaDetalhe) {
    	// para cada campo que devera' ser validado
    	for (Informacao campo : campos) {
            campo.setFicha(idClientePainel);
            // RetornoValidacao segura a mensagem e tambem a severidade
            RetornoValidacao mensagemDeValidacaoMaisSevera = campo.validar().getPrimeiroRetornoValidacaoMaisSevero();
            // cria pendencia somente se a severidade for maior do que zero (0)
            if (mensagemDeValidacaoMaisSevera.getSeveridade() > 0) {
                // cria pendencia baseado no retorno da validacao
            	PendenciaComLocalizacao pendencia = new PendenciaComLocalizacao(mensagemDeValidacaoMaisSevera.getSeveridade(),
                                                                           				campo,
                                                                           				campo.getNomeCampo(),
                                                                           				mensagemDeValidacaoMaisSevera.getMensagemValidacao(),
                                                                           				idItemPainel);
            	// informa para a pendencia o painel de onde ela foi gerada
            	pendencia.setClassePainel(classePainel);
            	pendencia.setNomeAba(nomeAba);
            	pendencia.setClassePaginaDetalhe(nomeClassePaginaDetalhe);
            	// adiciona pendencia na lista
            	pendencias.add(pendencia);
            }                    	
    	};
    	return null;
	}    
    
	/**
	 * Builds one pendency not tied to a real field: a placeholder Alfa holding the message carries
	 * the panel id, the field name is fixed and the item index is -1. It is returned, not added to
	 * any list.
	 */
	public static Pendencia criarPendenciaParticipacao(byte severidade,
													   String mensagem,
													   String classePainel,
													   String nomeAba,
													   String nomeClassePaginaDetalhe,
													   String idClientePainel) {
    	Alfa campoFicticio = new Alfa(mensagem);
        campoFicticio.setFicha(idClientePainel);
        PendenciaComLocalizacao pendencia = new PendenciaComLocalizacao(
                                                    severidade,
                                                    campoFicticio, 
                                                    "Participa\u00e7\u00f5es",
                                                    mensagem,
                                                    -1);
        
    	pendencia.setClassePainel(classePainel);
    	pendencia.setNomeAba(nomeAba);
    	pendencia.setClassePaginaDetalhe(nomeClassePaginaDetalhe);
    	return pendencia;
	}    

    /** A pergunta sobre a primeira alienação da MP 252 aparece quando o valor foi reaplicado em imóvel residencial. */
    public static boolean deveExibirPerguntaMP252Parte2(AlienacaoBemImovel alienacaoBemImovel) {
        // The && short-circuits, so the reapplication answer is read only when the residence
        // exemption holds.
        return residenciaIsentaImovel(alienacaoBemImovel) && alienacaoBemImovel.getPerguntas().isValorReaplicado();
    }

    /**
     * Os identificadores dos demonstrativos de uma pasta de dados de outra versão; uma coleção
     * vazia quando o índice não pode ser lido.
     */
    public static ColecaoIdDemonstrativoGCAP migrarColecao(String path) {
        try {
            return new br.gov.tordetra.gcap.migracao.GerenciadorIdDemonstrativos(path).carregarColecao();
        } catch (Exception ex) {
            ex.printStackTrace();
            return new ColecaoIdDemonstrativoGCAP();
        }
    }
}
