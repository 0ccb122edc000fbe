package br.gov.tordetra.gcap.negocio.dao;

import br.gov.tordetra.gcap.negocio.entidades.anotacoes.AtributoExportavelIRPF;
import br.gov.tordetra.gcap.negocio.entidades.demonstrativo.DemonstrativoGCAPIRPF;
import br.gov.tordetra.gcap.util.AplicacaoPropertiesUtil;

import com.thoughtworks.xstream.XStream;

import java.lang.reflect.Field;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import serpro.hash.Crc32;
import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.ObjetoNegocio;
import serpro.ppgd.negocio.util.UtilitariosString;
import serpro.util.PLong;

public class ExportadorIRPF {
	/**
	 * Length of the CRC32 result string that the current algorithm is expected to produce.
	 */
	protected final static int HASH_QUANTIDADE_CARACTERES_RESULTADO_CRC32 = 10;
	protected final static int HASH_QUANTIDADE_CARACTERES_RESULTADO_MD5   = 32;
    protected static ExportadorIRPF instancia = new ExportadorIRPF();
	
	public final static String HASH_ALGORITMO_CRC32 = "CRC32";
	public final static String HASH_ALGORITMO_MD5 = "MD5";
	public final static String EXPORTACAO_ENCODING = "ISO-8859-1";
	public final static String EXPORTACAO_STREAM_ENCODING = "ISO8859_1";
	/**
	 * The algorithm is fixed at compile time; calcularHash and
	 * obterQuantidadeCaracteresAlgoritmoAtual must be changed together with it.
	 */
	public final static String HASH_ALGORITMO = HASH_ALGORITMO_CRC32;
    
    protected ExportadorIRPF() {
    }
    
    public static ExportadorIRPF getInstancia() {
        return instancia;
    }
    
    /**
     * Only fields declared on the object's own class are found; an inherited field yields null.
     */
    protected Field obterCampoDeclarado(Object pObjeto, String pNomeCampo) {
        Field lCampo = null;
        try {
            lCampo = pObjeto.getClass().getDeclaredField(pNomeCampo);
        }
        catch (SecurityException e) {
			;
        }
        catch (NoSuchFieldException e) {
			;
        }
        return lCampo;
    }
    
    protected AtributoExportavelIRPF obterAnotacaoAtributoExportavelIRPF(Field pCampo){
        AtributoExportavelIRPF lAnotacao = null;
        try {
            if(pCampo != null){
                lAnotacao = pCampo.getAnnotation(AtributoExportavelIRPF.class);
            }
        }
        catch (SecurityException e) {
			;
        }
        return lAnotacao;
    }
    
    protected String obterTagInicio(Field pCampo) {
        StringBuilder lXml = new StringBuilder();
        AtributoExportavelIRPF lAnotacao = obterAnotacaoAtributoExportavelIRPF(pCampo);
        if(lAnotacao != null){
            lXml.append("<");
            // A nomeDestino that is set replaces the Java field name as the tag.
            if (lAnotacao.nomeDestino() != null) {
                lXml.append(lAnotacao.nomeDestino());
            }
            else {
                lXml.append(pCampo.getName());
            }
            lXml.append(">");
        }
        return lXml.toString();
    }
    
    protected String obterTagFim(Field pCampo) {
        StringBuilder lXml = new StringBuilder();
        AtributoExportavelIRPF lAnotacao = obterAnotacaoAtributoExportavelIRPF(pCampo);
        if(lAnotacao != null){
            lXml.append("</");
            if (lAnotacao.nomeDestino() != null) {
                lXml.append(lAnotacao.nomeDestino());
            }
            else {
                lXml.append(pCampo.getName());
            }
            lXml.append(">");
        }
        return lXml.toString();
    }
    
    protected String obterXmlInformacao(Informacao pInformacao, XStream pConversor) {
        StringBuilder lXml = new StringBuilder();
        // Ampersands become "E" because the content is written raw between tags and a bare
        // ampersand would make the XML invalid.
        String lConteudoFormatado = pInformacao.getConteudoFormatado().replaceAll("&", "E");
        if (pInformacao instanceof Alfa) {
            lConteudoFormatado = UtilitariosString.retiraCaracteresEspeciais(lConteudoFormatado);
        }
        lXml.append(lConteudoFormatado);
        return lXml.toString();
    }
    
    protected String obterXmlColecao(Colecao<?> pColecao, XStream pConversor) {
        StringBuilder lXml = new StringBuilder();
        String lTag;
        for (ObjetoNegocio lObjeto : pColecao.recuperarLista()) {
            // Each item tag uses the fully qualified class name, e.g. ITEM-br.gov.x.Bem, so the
            // output depends on package and class names.
            lTag = lObjeto.getClass().getName();
            lXml.append("<ITEM-");
            lXml.append(lTag);
            lXml.append(">");
            lXml.append(obterXmlObjetoNegocio(lObjeto, pConversor));
            lXml.append("</ITEM-");
            lXml.append(lTag);
            lXml.append(">");
        }
        return lXml.toString();
    }
    
    @SuppressWarnings({"rawtypes", "unchecked"})
    /**
     * @param pObjeto ObjetoNegocio a ser serializado
     * @param pConversor instância do XStream que será usada para exportar o objeto
     * @return String com conteúdo XML equivalente da informação do ObjetoNegocio
     */
    protected String obterXmlObjetoNegocio(ObjetoNegocio pObjeto, XStream pConversor) {
        
        StringBuilder lXml = new StringBuilder();
        Field[] lCampos;
        Field lCampo;
        Class lClasseAtual;
        Object lObjeto;
        AtributoExportavelIRPF lAnotacao;
        List<Class> lClasses = new ArrayList<Class>();
        
        // Montar lista das classes da hierarquia do objeto em questão, abaixo de ObjetoNegocio
        for (lClasseAtual = pObjeto.getClass(); !(lClasseAtual.getName().equals(Object.class.getName()) || lClasseAtual.getName().equals(
                ObjetoNegocio.class.getName())); lClasseAtual = lClasseAtual.getSuperclass()) {
            lClasses.add(lClasseAtual);
        }
        
        // Percorre hierarquia de classes da mais genérica à subclasse mais específica do objeto em questão exportando os campos exportáveis de cada classe da hierarquia 
        for (int lContador = lClasses.size() - 1; lContador >= 0; lContador--) {
            lClasseAtual = lClasses.get(lContador);
            lCampos = lClasseAtual.getDeclaredFields();
            // Percorre os campos da classe de interesse
            for (Field lCampo_ : lCampos) {
                lCampo = lCampo_;
                // Obtém a anotação de exportação do campo de interesse (se esta existir)
                lAnotacao = obterAnotacaoAtributoExportavelIRPF(lCampo);
                // Se o campo de interesse possui anotação de interesse...
                if (lAnotacao != null) {
                    // Troca flag de acesso, de forma a permitir acessar o objeto em questão independente do seu modificador de acesso
                    lCampo.setAccessible(true);
                    // Inclui o início da tag correspondente ao campo (<TAG-CAMPO>)
                    lXml.append(obterTagInicio(lCampo));
                    // A field that cannot be read is treated as null, leaving an empty tag pair.
                    lObjeto = null;
                    try {
                        // Obtém o objeto contido/referenciado no campo de interesse
                        lObjeto = lCampo.get(pObjeto);
                    }
                    catch (IllegalArgumentException e) {
						;
                    }
                    catch (IllegalAccessException e) {
						;
                    }
                    // Se o objeto contido/referenciado no campo de interesse estiver instanciado...
                    if (lObjeto != null) {
                        // Exporta o conteúdo do objeto de acordo com a classe deste (coleções, objetos de negócio, informações e outros objetos não previstos)
                        if (lObjeto instanceof Colecao) {
                            lXml.append(obterXmlColecao((Colecao) lObjeto, pConversor));
                        }
                        else if (lObjeto instanceof ObjetoNegocio) {
                            lXml.append(obterXmlObjetoNegocio((ObjetoNegocio) lObjeto, pConversor));
                        }
                        else if (lObjeto instanceof Informacao) {
                            lXml.append(obterXmlInformacao((Informacao) lObjeto, pConversor));
                        }
                        else {
                            // Values of other types fall back to the generic XStream
                            // serialization, including its own root element.
                            lXml.append(pConversor.toXML(lObjeto));
                        }
                    }
                    // Inclui o fim da tag correspondente ao campo (</TAG-CAMPO>)
                    lXml.append(obterTagFim(lCampo));
                }
            }
        }
        
        return lXml.toString();
    }
    
    /**
     * Calcula o CRC32 de determinado texto
     * @param pTexto texto do qual será calculado o CRC
     * @return valor do CRC32 calculado
     */
    public static String calcularHashCRC32(String pTexto) {
		PLong pLong = new PLong();
		Crc32 crc32 = new Crc32();		
		pLong.setValue(0);
		// The CRC runs over the string length in characters; the accumulator starts at zero.
		crc32.CalcCrc32(pTexto, pTexto.length(), pLong);
        return crc32.getStrCrc32();
    }
    
    /**
     * Calcula o MD5 de determinado texto
     * @param pTexto texto do qual será calculado o MD5
     * @return valor do MD5 calculado
     * @throws Exception
     */
    public static String calcularHashMD5(String pTexto) throws Exception{
	    MessageDigest lMessageDigest = null;
	    lMessageDigest = MessageDigest.getInstance(HASH_ALGORITMO_MD5);
	    byte[] lDados = pTexto.getBytes(EXPORTACAO_ENCODING);
	    lMessageDigest.update(lDados, 0, lDados.length);
	    BigInteger lValorBigInt = new BigInteger(1, lMessageDigest.digest());
	    // The digest is read as a positive number and padded to 32 uppercase hex digits, so
	    // leading zero bytes are kept.
	    return String.format("%1$032X", lValorBigInt);
    }
    
    /**
     * Calcula o hash de determinado texto de acordo com o algoritmo atual
     * @param pTexto texto do qual será calculado o hash
     * @return valor do hash calculado
     * @throws Exception
     */
    public static String calcularHash(String pTexto) throws Exception{
    	return calcularHashCRC32(pTexto);
    }

    /**
     * Retorna o quantidade de caracteres do resultado do algoritmo atual
     * @return quantidade de caracteres do resultado
     */
    public static int obterQuantidadeCaracteresAlgoritmoAtual(){
    	return HASH_QUANTIDADE_CARACTERES_RESULTADO_CRC32;
    }
    

    
    @SuppressWarnings("unused")
    /**
     * @param pComprovante DemonstrativoGCAPIRPF a ser serializado
     * @param pConversor instância do XStream que será usada para exportar o objeto
     * @return String com o XML equivalente do DemonstrativoGCAPIRPF
     */
    public String obterXmlExportacao(DemonstrativoGCAPIRPF pComprovante, XStream pConversor) throws Exception {
        StringBuilder lXml = new StringBuilder();
        lXml.append("<?xml version='1.0' encoding='");
        lXml.append(EXPORTACAO_ENCODING);
        lXml.append("'?>");
        lXml.append("<DemonstrativoGCAPIRPF>");
        lXml.append("<versaoGCAP>" + AplicacaoPropertiesUtil.getVersao()+ "</versaoGCAP>");
        
        Field lCampo = null;
        String lXmlDemonstrativo = null;
        String lXmlDataHoraCarga = "";
        
        // Each section is written only when its field carries the export annotation; the field is
        // looked up on the runtime class.
        lCampo = obterCampoDeclarado(pComprovante, "demonstrativo");
        if(obterAnotacaoAtributoExportavelIRPF(lCampo) != null) {
            lXmlDemonstrativo = obterXmlObjetoNegocio(pComprovante.getDemonstrativo(), pConversor);
            lXml.append(obterTagInicio(lCampo));
            lXml.append(lXmlDemonstrativo);
            lXml.append(obterTagFim(lCampo));
        }
        
        lCampo = obterCampoDeclarado(pComprovante, "dataHoraCarga");
        if(obterAnotacaoAtributoExportavelIRPF(lCampo) != null) {
            // The date is not wrapped when its field lacks the annotation, so the hash then covers
            // the demonstrative alone, as this stays an empty string.
            lXmlDataHoraCarga = pConversor.toXML(pComprovante.getDataHoraCarga());
            lXml.append(obterTagInicio(lCampo));
            lXml.append(lXmlDataHoraCarga);
            lXml.append(obterTagFim(lCampo));
        }
        
        lCampo = obterCampoDeclarado(pComprovante, "hashDemonstrativo");
        if(obterAnotacaoAtributoExportavelIRPF(lCampo) != null) {
            // The hash covers the demonstrative XML followed by the date XML, exactly as written
            // above, so any change to their serialization changes the hash.
            if(lXmlDemonstrativo != null) {
            	pComprovante.setHashDemonstrativo(calcularHash(lXmlDemonstrativo.concat(lXmlDataHoraCarga)));
            }
            lXml.append(obterTagInicio(lCampo));
            lXml.append(pConversor.toXML(pComprovante.getHashDemonstrativo()));
            lXml.append(obterTagFim(lCampo));
        }
        
        lXml.append("</DemonstrativoGCAPIRPF>");
        
        return lXml.toString();
    }
    
    /**
     * Retorna instância do XStream a ser utilizada para gerar XML do objeto desejado
     * @return XStream instância para conversão
     */
    public static XStream obterInstanciaXStream(){
    	// The Alfa converter is registered on every new instance so special characters are
    	// stripped from Alfa values on serialization.
    	XStream lConversor = new XStream();
    	lConversor.registerConverter(new AlfaXStreamConverter(lConversor));
    	lConversor.registerConverter(new WeakReferenceXStreamConverter(lConversor.getMapper()));
    	// The security framework of XStream 1.4.18+ reads only the types allowed: the demonstrativo's own and the framework's.
    	lConversor.allowTypesByRegExp(new String[] { "br\\.gov\\.tordetra\\.gcap\\..*", "serpro\\.ppgd\\..*" });
    	return lConversor;
    }
    	
}
