/*
 * Fills an IdDemonstrativoGCAP from XML attributes during loading: at each start element, ten
 * named attributes are copied into the matching fields of one target object. Text and end-element
 * events are ignored. The target is either created by the handler or supplied by the caller, and
 * getIdDec returns it once parsing ends.
 */
package br.gov.tordetra.gcap.util;

import br.gov.tordetra.gcap.entidades.IdDemonstrativoGCAP;

import org.xml.sax.Attributes;

import serpro.ppgd.persistenciagenerica.DefaultTagHandler;

/**
* Classe usada nos metodos de carrego do programa
*/
public class IdDeclaracaoXMLTagHandler extends DefaultTagHandler {
    /**
     * Target shared by all start events, so each element overwrites the fields written by the
     * previous one.
     */
    private IdDemonstrativoGCAP idDec;
       
    public IdDeclaracaoXMLTagHandler() {
        super();
        this.idDec = new IdDemonstrativoGCAP();
    }

    /**
     * Fills the caller's object in place instead of a new one.
     */
    public IdDeclaracaoXMLTagHandler(final IdDemonstrativoGCAP idDec) {
        super();
        this.idDec = idDec;
    }

    /**
     * All data comes from attributes, so element text is discarded.
     */
    @Override
    public void characters(String tagPath, String texto) {
    }

    @Override
    public void endElement(String tagPath, String textoCompleto) {
    }

    @Override
    public void startElement(final String tagPath, final  Attributes attributes) {

        // No check on tagPath; an absent attribute yields null from Attributes.getValue, which is
        // passed to setConteudo as is.
        idDec.getCpf().setConteudo(attributes.getValue("cpf"));
        idDec.getNome().setConteudo(attributes.getValue("nome"));
        idDec.getExercicio().setConteudo(attributes.getValue("exercicio"));
        idDec.getDataFimPermanencia().setConteudo(attributes.getValue("dataFimPermanencia"));
        idDec.getDataInicioPermanencia().setConteudo(attributes.getValue("dataInicioPermanencia"));
        
        idDec.getDataUltimoAcesso().setConteudo(attributes.getValue("dataUltimoAcesso"));
        
        idDec.getDddDeclarante().setConteudo(attributes.getValue("dddDeclarante"));
        idDec.getPaisDeclarante().setConteudo(attributes.getValue("paisDeclarante"));
        idDec.getTelefoneDeclarante().setConteudo(attributes.getValue("telefoneDeclarante"));
        idDec.getTerritorioParaisoFiscal().setConteudo(attributes.getValue("territorioParaisoFiscal"));  
        
        
    }

    public IdDemonstrativoGCAP getIdDec() {
        return idDec;
    }

    public void setIdDec(final IdDemonstrativoGCAP idDec) {
        this.idDec = idDec;
    }
}
