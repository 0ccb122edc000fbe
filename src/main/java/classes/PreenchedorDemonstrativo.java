package classes;

import br.gov.tordetra.gcap.entidades.DemonstrativoGCAP;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.LinkedList;

import org.xml.sax.Attributes;

import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.ObjetoNegocio;

/**
 * Preenche o demonstrativo com o XML em que o repositório o grava: o elemento raiz é o demonstrativo;
 * cada elemento filho é o objeto do campo de mesmo nome ou, dentro de uma coleção, um item novo
 * ("item"), incluído na coleção ao fim do elemento; cada atributo é o conteúdo da informação de mesmo
 * nome. Como os caminhos chegam em minúsculas, os nomes são comparados sem distinguir maiúsculas.
 * Elementos e atributos sem campo correspondente são ignorados.
 */
final class PreenchedorDemonstrativo implements ManipuladorElemento {

	private final DemonstrativoGCAP demonstrativo;

	/** Objetos dos elementos abertos, o mais interno primeiro; null para um elemento ignorado. */
	private final LinkedList<ObjetoNegocio> abertos = new LinkedList<>();

	/** Na restauração (o único modo usado) o arquivo é lido inteiro, sem mapeamento. */
	PreenchedorDemonstrativo(DemonstrativoGCAP demonstrativo, ModoImportacao modo) {
		this.demonstrativo = demonstrativo;
	}

	@Override
	public void inicioElemento(String caminho, Attributes atributos) {
		// peek gives null both on an empty stack and under an ignored element, so the root is
		// detected with isEmpty instead.
		ObjetoNegocio pai = abertos.peek();
		ObjetoNegocio objeto;
		if (abertos.isEmpty()) {
			objeto = demonstrativo;
		} else if (pai instanceof Colecao && caminho.endsWith("/item")) {
			objeto = novoItem((Colecao<?>) pai);
		} else {
			// The field name is the last path segment. Under an ignored parent nothing is looked
			// up, so the whole subtree stays ignored.
			Object valor = pai == null ? null : campo(pai, caminho.substring(caminho.lastIndexOf('/') + 1));
			objeto = valor instanceof ObjetoNegocio ? (ObjetoNegocio) valor : null;
		}
		// Clearing on open makes restored items replace any the collection already held instead of
		// adding to them.
		if (objeto instanceof Colecao) {
			((Colecao<?>) objeto).itens().clear();
		}
		for (int i = 0; objeto != null && i < atributos.getLength(); i++) {
			Object valor = campo(objeto, atributos.getQName(i));
			if (valor instanceof Informacao) {
				((Informacao) valor).setConteudo(atributos.getValue(i));
			}
		}
		// Null is pushed too, so every pop in fimElemento pairs with its own start.
		abertos.push(objeto);
	}

	@Override
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void fimElemento(String caminho, String texto) {
		ObjetoNegocio objeto = abertos.pop();
		// After the pop, peek is the parent. The item joins the collection only at its end, once
		// its attributes and children are filled.
		if (objeto != null && abertos.peek() instanceof Colecao && caminho.endsWith("/item")) {
			((Colecao) abertos.peek()).add(objeto);
		}
	}

	/** Item pela fábrica da coleção; se ela não indica a classe dos itens, pelo tipo declarado da coleção. */
	private static ObjetoNegocio novoItem(Colecao<?> colecao) {
		try {
			return colecao.instanciaNovoObjeto();
		} catch (IllegalStateException e) {
			try {
				// Works only when the collection class directly extends a parameterized type whose
				// argument is a class; otherwise the cast fails and the item is ignored as null.
				ParameterizedType tipo = (ParameterizedType) colecao.getClass().getGenericSuperclass();
				return (ObjetoNegocio) ((Class<?>) tipo.getActualTypeArguments()[0]).getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException | RuntimeException e2) {
				return null;
			}
		}
	}

	/** Valor do campo de instância do objeto com esse nome, ou null. */
	private static Object campo(ObjetoNegocio objeto, String nome) {
		// Fields declared in ObjetoNegocio, Colecao and their superclasses are never matched; the
		// first match from the subclass upward wins.
		for (Class<?> c = objeto.getClass(); c != ObjetoNegocio.class && c != Colecao.class; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				if (f.getName().equalsIgnoreCase(nome) && !Modifier.isStatic(f.getModifiers())) {
					try {
						f.setAccessible(true);
						return f.get(objeto);
					} catch (ReflectiveOperationException | RuntimeException e) {
						return null;
					}
				}
			}
		}
		return null;
	}
}
