package br.gov.tordetra.gcap.negocio.entidades.anotacoes;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Read at runtime on fields or types to group pendencies under the tab whose title is given.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(value = {ElementType.FIELD, ElementType.TYPE})
@Documented
public @interface PendenciaAba {
	
	/**
	 * @return titulo da aba da pendencia - usado para montar a lista
	 * de pendencias por aba
	 */
	String tituloAba() ;
	
}
