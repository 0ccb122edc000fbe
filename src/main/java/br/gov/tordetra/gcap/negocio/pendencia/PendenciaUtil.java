/*
 * Walks a business object by reflection and collects a Pendencia for each validation return with
 * severity above zero. Each pass handles one class level: Informacao fields are validated,
 * ColecaoAb fields are validated and their elements walked, nested ObjetoNegocio fields are
 * walked, and then the superclass is walked. An item-number list with one slot per nesting level
 * travels with the pass, and annotation-derived screen and tab names are handed down as fallbacks.
 */
package br.gov.tordetra.gcap.negocio.pendencia;

import br.gov.tordetra.gcap.negocio.entidades.anotacoes.PendenciaAba;
import br.gov.tordetra.gcap.negocio.entidades.colecoes.ColecaoAb;
import br.gov.tordetra.gcap.util.ReflectionUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.ObjetoNegocio;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.RetornosValidacoes;

public final class PendenciaUtil {

	/**
	 * Verifica se há alguma pendência no objeto passado.
	 */
	public static List<Pendencia> verificarPendencias(ObjetoNegocio pObjetoNegocio) {
		List<Pendencia> listaRetorno = new ArrayList<Pendencia>();
		Class<?> lClasse = pObjetoNegocio.getClass();
		ArrayList<Integer> lListaNumeroItem = new ArrayList<Integer>();
		// The root has no parent, so its screen class and tab come only from its own annotations
		// and may be null.
		verificarPendencias(lClasse, pObjetoNegocio, listaRetorno, lListaNumeroItem, getClasseTela(pObjetoNegocio, null), getTituloAba(pObjetoNegocio, null, null));
		return listaRetorno;
	}

	private static void verificarPendencias(Class<?> pClasse, ObjetoNegocio pObjetoNegocio, List<Pendencia> pListaRetorno, ArrayList<Integer> pListaNumeroItem,
			String pNomeClasseTela, String pNomeAba) {
		// Opens this level's slot at 0; isColecaoValida raises it to 1, 2, ... per element, so a
		// field of the second element of a top-level collection gets [2, 0].
		pListaNumeroItem.add(0);
		Field[] lCampos = pClasse.getDeclaredFields();
		for (Field field : lCampos) {
			// Transient and static fields are skipped, and the type checks are tried in the order
			// Informacao, ColecaoAb, ObjetoNegocio.
			if (!Modifier.isTransient(field.getModifiers()) && !Modifier.isStatic(field.getModifiers())) {
				if (isFieldInformacao(field)) {
					try {
						// Not cloned: these fields' Pendencias share this level's list, which this
						// pass does not change after appending its 0.
						pListaRetorno.addAll(isInformacaoValida(field, pObjetoNegocio,  pListaNumeroItem, pNomeClasseTela, pNomeAba));
					} catch (Exception e) {
						System.out.println("Não foi possível acessar o campo " + field.getName() + " da classe " + pClasse.getName() + ". ");
						System.out.println(e.getMessage());
						e.printStackTrace();
					}
				} else if (isFieldColecao(field)) {
					try {
						// Cloned because isColecaoValida bumps the last slot in place; results are
						// added only after it returns, so a failure drops that collection's
						// pendencias.
						pListaRetorno.addAll(isColecaoValida(field, pObjetoNegocio, (ArrayList<Integer>) pListaNumeroItem.clone(), pNomeClasseTela, pNomeAba));
					} catch (Exception e) {
						System.out.println("Não foi possível acessar o campo " + field.getName() + " da classe " + pClasse.getName() + ".");
						System.out.println(e.getMessage());
						e.printStackTrace();
					}
				} else if (isFieldObjetoNegocio(field)) {
					try {
						ObjetoNegocio lObjetoNegocio = (ObjetoNegocio) ReflectionUtil.getValorField(field, pObjetoNegocio);
						// Resolved against the holding object, with the field's own PendenciaAba
						// first, and handed to the nested pass as its fallbacks.
						String lNomeClasseTela = getClasseTela(pObjetoNegocio, pNomeClasseTela);
						String lTituloAba = getTituloAba(pObjetoNegocio, field, pNomeAba);
						// The nested pass appends its own slot to the clone, e.g. [0] becomes [0,
						// 0], and writes straight into the shared result list.
						verificarPendencias(lObjetoNegocio.getClass(), lObjetoNegocio, pListaRetorno, (ArrayList<Integer>) pListaNumeroItem.clone(), lNomeClasseTela, lTituloAba);
					} catch (Exception e) {
						System.out.println("Não foi possível acessar o campo " + field.getName() + " da classe " + pClasse.getName() + ".");
						System.out.println(e.getMessage());
						e.printStackTrace();
					}
				}
			}
		}
		Class<?> lClazz = pClasse.getSuperclass();
		// Stops climbing when the superclass is ObjetoNegocio, compared by name, so that class's
		// declared fields are not walked.
		if (!lClazz.getName().equals(ObjetoNegocio.class.getName())) {
			// The superclass pass works on a copy without this level's slot, since it adds its own
			// 0 slot again, so item numbers keep the same length.
			ArrayList<Integer> lListaSuperclasse = (ArrayList<Integer>) pListaNumeroItem.clone();
			lListaSuperclasse.remove(lListaSuperclasse.size() - 1);
			verificarPendencias(lClazz, pObjetoNegocio, pListaRetorno, lListaSuperclasse, pNomeClasseTela, pNomeAba);
		}
	}

	private static boolean isFieldObjetoNegocio(Field field) {
		return ObjetoNegocio.class.isAssignableFrom(field.getType());
	}

	private static boolean isFieldColecao(Field field) {
		return ColecaoAb.class.isAssignableFrom(field.getType());
	}

	private static boolean isFieldInformacao(Field field) {
		return Informacao.class.isAssignableFrom(field.getType());
	}

	/**
	 * Precedence is the field's PendenciaAba, then one found from the object's class, then the
	 * parent's title; annotation values cannot be null, so any annotation found wins.
	 */
	private static String getTituloAba(ObjetoNegocio pObjetoNegocio, Field pCampo, String pTituloAbaPai) {
		String lRetorno = null;
		PendenciaAba lPendencia = null;
		if (pCampo != null) {
			lPendencia = pCampo.getAnnotation(PendenciaAba.class);
		}

		if (lPendencia == null) {
			lPendencia = ReflectionUtil.getAnotacaoRecursivamente(pObjetoNegocio.getClass(), PendenciaAba.class);
		}

		if (lPendencia != null) {
			lRetorno = lPendencia.tituloAba();
		}

		if (lRetorno == null) {
			lRetorno = pTituloAbaPai;
		}

		return lRetorno;
	}

	private static String getClasseTela(ObjetoNegocio pObjetoNegocio, String pClasseTelaPai) {
		String lRetorno = null;
		// Same fallback as getTituloAba without the field level: the object's PendenciaTela first,
		// else the parent's screen class.
		PendenciaTela lPendencia = ReflectionUtil.getAnotacaoRecursivamente(pObjetoNegocio.getClass(), PendenciaTela.class);
		if (lPendencia != null) {
			lRetorno = lPendencia.classeTela();
		}
		
		if (lRetorno == null) {
			lRetorno = pClasseTelaPai;
		}
		
		return lRetorno;
	}

	/**
	 * Retorna as pendências dos retornos de validação da informação contida no campo.<br>
	 * @param pCampo O campo que contém a informação.
	 */
	public static List<Pendencia> isInformacaoValida(Field pCampo, ObjetoNegocio pObjetoPai, ArrayList<Integer> pListaNumeroItem, String pNomeClasseTelaPai, String pTituloAbaPai) {
		Informacao lInformacao = (Informacao) ReflectionUtil.getValorField(pCampo, pObjetoPai);
		if (lInformacao.getListaValidadoresImpeditivos() == null) {
			System.out.println("NUlo somente em : " + lInformacao.getNomeCampo());
		}
		List<Pendencia> listaPendencias = new ArrayList<Pendencia>();
		RetornosValidacoes lRetorno = lInformacao.validar();
		Enumeration<RetornoValidacao> lEnumRetorno = lRetorno.elements();

		String lNomeClasseTela = getClasseTela(pObjetoPai, pNomeClasseTelaPai);
		String lTituloAba = getTituloAba(pObjetoPai, pCampo, pTituloAbaPai);
		
		while (lEnumRetorno.hasMoreElements()) {
			RetornoValidacao lRv = lEnumRetorno.nextElement();
			// Returns with severity 0 or lower produce no Pendencia.
			if (lRv.getSeveridade() > 0) {
				listaPendencias.add(new Pendencia(lRv, lNomeClasseTela, lTituloAba,  lInformacao, pListaNumeroItem, pObjetoPai.getClass().getName()));
			}
		}
		return listaPendencias;
	}


	/**
	 * Validates the collection itself and then numbers and walks each element; the given list is
	 * changed in place, so callers pass a clone.
	 */
	public static List<Pendencia> isColecaoValida(Field pCampo, ObjetoNegocio pObjetoPai, ArrayList<Integer> pListaNumeroItem, String pNomeClasseTelaPai, String pTituloAbaPai) {
		ColecaoAb lColecao = (ColecaoAb) ReflectionUtil.getValorField(pCampo, pObjetoPai);
		List<Pendencia> listaPendencias = new ArrayList<Pendencia>();
		
		RetornosValidacoes lRetorno = lColecao.validar();
		Enumeration<RetornoValidacao> lEnumRetorno = lRetorno.elements();

		String lNomeClasseTela = getClasseTela(pObjetoPai, pNomeClasseTelaPai);
		String lTituloAba = getTituloAba(pObjetoPai, pCampo, pTituloAbaPai);
		
		while (lEnumRetorno.hasMoreElements()) {
			RetornoValidacao lRv = lEnumRetorno.nextElement();
			if (lRv.getSeveridade() > 0) {
				// Cloned before the element loop runs, so collection-level pendencias keep the
				// trailing 0.
				listaPendencias.add(new Pendencia(lRv, lNomeClasseTela, lTituloAba, (ArrayList<Integer>) pListaNumeroItem.clone(), pObjetoPai.getClass().getName()));
			}
		}
		
		List<ObjetoNegocio> lListaObjestos = lColecao.recuperarLista();
		for (int x = 0; x < lListaObjestos.size(); x++) {
			ObjetoNegocio lObjetoNegocio = lListaObjestos.get(x);
			int lPosicao = pListaNumeroItem.size() - 1;
			// Increments the deepest slot: given [2, 0], elements get [2, 1], [2, 2], and each
			// recursive pass appends its own 0, e.g. [2, 1, 0].
			pListaNumeroItem.set(lPosicao, pListaNumeroItem.get(lPosicao) + 1);
			verificarPendencias(lObjetoNegocio.getClass(), lObjetoNegocio, listaPendencias, (ArrayList<Integer>) pListaNumeroItem.clone(), lNomeClasseTela, lTituloAba);
		}
		return listaPendencias;
	}
}
