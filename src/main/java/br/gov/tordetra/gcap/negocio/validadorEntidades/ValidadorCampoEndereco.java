/*
 * Flags a text field whose formatted content contains "<" or ">", returning a message naming the
 * field at severity 3; any other content, including null, returns severity 0.
 */
package br.gov.tordetra.gcap.negocio.validadorEntidades;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

public class ValidadorCampoEndereco extends ValidadorDefault{
	
	public ValidadorCampoEndereco(byte severidade) {
		super(severidade);
		 this.setVerificaVazio(true);
	}

	public RetornoValidacao validarImplementado() {
	    boolean temCaracteresInvalidos = false;
	    String conteudo = getInformacao().getConteudoFormatado();
        // Either character anywhere in the text is enough to flag it.
        if(conteudo!=null && (conteudo.indexOf(">")!= -1 || conteudo.indexOf("<")!= -1)) {
            temCaracteresInvalidos = true;
        }
        
		if (temCaracteresInvalidos) {
			return new RetornoValidacao("O campo indicativo \"" + getInformacao().getNomeCampo() + "\"" + " tem caracteres inválidos",(byte) 3);
		} else {
			return new RetornoValidacao((byte) 0);
		}
	}

}
