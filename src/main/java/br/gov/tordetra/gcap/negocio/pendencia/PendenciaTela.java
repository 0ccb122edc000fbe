package br.gov.tordetra.gcap.negocio.pendencia;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Esta anotação deve ser utilizada em Objeto de negócio que seja considerado uma Tela.<br>
 * Quando o Framework localizar uma classe com esta anotação, considerará todas as pendências contidas no Objeto de negócio como sendo referentes à uma Tela.<br>
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(value={ElementType.TYPE})
@Documented
public @interface PendenciaTela {

	 // The screen class name PendenciaUtil records for every pendency found under the annotated
	 // object, unless a nested object carries its own annotation.
	 String classeTela();
}
