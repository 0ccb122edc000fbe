package br.gov.tordetra.gcap.negocio.entidades.anotacoes;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Anotação para indicar os metadados de cada atributo da entidade mapeando para importação e exportação de XMLs do IRPF.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(value = {ElementType.FIELD})
@Documented
public @interface AtributoExportavelIRPF {
	
	/**
	 * @return nome de destino na tag do XML
	 */
	public String nomeDestino() ;

}
