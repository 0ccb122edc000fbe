package br.gov.tordetra.gcap.util;

import br.gov.tordetra.gcap.negocio.entidades.colecoes.ColecaoAb;
import br.gov.tordetra.gcap.negocio.pendencia.Pendenciavel;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.ObjetoNegocio;

public final class ReflectionUtil
{
	
	/**
	 * Gates the cache in getAllFields; while false, every call rebuilds its list from
	 * getDeclaredFields.
	 */
	private static boolean usaCacheParaReflexao = false;
	
	/**
	 * Stays null until getCacheTempToReflection creates it, so callers go through that accessor
	 * rather than this field.
	 */
	private static Map<Class<?>, List<Field>> cacheTempToReflection;
	
	public static Map<Class<?>, List<Field>> getCacheTempToReflection()
	{
		if(cacheTempToReflection == null)
		{
			cacheTempToReflection = new Hashtable<Class<?>, List<Field>>();
		}
		return ReflectionUtil.cacheTempToReflection;
	}
	
	
	public static List<ColecaoAb> recuperarColecoes(ObjetoNegocio pObjetoNegocio)
	{
		List<ColecaoAb> listaRetorno = new ArrayList<ColecaoAb>();
		Class<?> lClasse = pObjetoNegocio.getClass();
		listaRetorno = recuperarCampos(lClasse, pObjetoNegocio, listaRetorno);
		return listaRetorno;
	}

	/**
	 * Fills the caller's list in place. For a ColecaoAb field "dependentes" it invokes
	 * getDependentes() and adds the result, which may be null. Any exception, such as a missing
	 * getter, ends the scan of this class and of all higher classes, keeping only what was added
	 * before it.
	 */
	private static List<ColecaoAb> recuperarCampos(Class<?> lClasse, ObjetoNegocio pObjetoNegocio, List<ColecaoAb> listaRetorno)
	{
		Field[] lCampos = lClasse.getDeclaredFields();

		try
		{
			for (Field field : lCampos)
			{
				if (ColecaoAb.class.isAssignableFrom(field.getType()))
				{
					Method lMethod = lClasse.getMethod("get"+(field.getName().toUpperCase().charAt(0))+field.getName().substring(1));
					ColecaoAb lColecao = (ColecaoAb) lMethod.invoke(pObjetoNegocio);
					listaRetorno.add(lColecao);
				}
			}

			// The climb stops by comparing class names, so ObjetoNegocio's own fields are never
			// scanned.
			Class<?> lClazz = lClasse.getSuperclass();

			if (!lClazz.getName().equals(ObjetoNegocio.class.getName()))
			{
				listaRetorno = recuperarCampos(lClazz, pObjetoNegocio, listaRetorno);
			}

			return listaRetorno;
		}
		catch (Exception e)
		{
			// erros de reflexão são ignorados; retorna o que já foi coletado
		}

		return listaRetorno;
	}

	/**
	 * Lists fields typed Informacao or a subtype, from pClass up to but excluding ObjetoNegocio;
	 * if the chain never meets ObjetoNegocio it goes on to Object.
	 */
	public static List<Field> getFieldsCamposInformacao(Class<?> pClass)
	{
		Field[] fields = pClass.getDeclaredFields();
		List<Field> retorno = new ArrayList<Field>(fields.length);
		for (int i = 0; i < fields.length; i++)
		{
			if (Informacao.class.isAssignableFrom(fields[i].getType()))
			{
				retorno.add(fields[i]);
			}
		}

		if (pClass.getSuperclass() != null && !pClass.getSuperclass().equals(ObjetoNegocio.class))
		{
			retorno.addAll(ReflectionUtil.getFieldsCamposInformacao(pClass.getSuperclass()));
		}
		return retorno;
	}
	
	/**
	 * Retorna todos os fields de uma classe, inclusive herdados.
	 * 
	 * @param pClass
	 * @return
	 */
	public static List<Field> getAllFields(Class<?> pClass)
	{
		// With the cache on, the stored list itself is returned, so a caller that changes it
		// changes later results.
		if(usaCacheParaReflexao){
			if(ReflectionUtil.getCacheTempToReflection().containsKey(pClass)){
				return ReflectionUtil.getCacheTempToReflection().get(pClass);
			}
		}
		
		Field[] fields = pClass.getDeclaredFields();
		List<Field> retorno = new ArrayList<Field>(fields.length);
		for (int i = 0; i < fields.length; i++)
		{
			retorno.add(fields[i]);
		}

		// Recurses up to Object, so inherited private and static fields are included; for C
		// extends B, C's fields come before B's.
		if (pClass.getSuperclass() != null)
		{
			retorno.addAll(ReflectionUtil.getAllFields(pClass.getSuperclass()));
		}
		
		if(usaCacheParaReflexao){
			ReflectionUtil.getCacheTempToReflection().put(pClass, retorno);
		}
		return retorno;
	}
	
	/**
	 * Retorna fields de um tipo específico de uma classe, inclusive herdados.
	 * 
	 * @param pClass
	 * @param pTipoDesejado
	 * @return
	 */
	public static List<Field> getAllFieldsOfSpecificType(Class<?> pClass, Class<?> pTipoDesejado)
	{
		Field[] fields = pClass.getDeclaredFields();
		List<Field> retorno = new ArrayList<Field>(fields.length);
		for (int i = 0; i < fields.length; i++)
		{
			if (pTipoDesejado.isAssignableFrom(fields[i].getType()))
			{
				retorno.add(fields[i]);
			}
		}

		// Unlike getFieldsCamposInformacao, this climb does not stop before ObjetoNegocio and
		// includes its fields.
		if (pClass.getSuperclass() != null)
		{
			retorno.addAll(ReflectionUtil.getAllFieldsOfSpecificType(pClass.getSuperclass(), pTipoDesejado));
		}
		return retorno;
	}
	
	public static List<Field> getFieldsCamposObjetoNegocio(Class<?> pClass)
	{
		Field[] fields = pClass.getDeclaredFields();
		List<Field> retorno = new ArrayList<Field>(fields.length);
		for (int i = 0; i < fields.length; i++)
		{
			if (ObjetoNegocio.class.isAssignableFrom(fields[i].getType()))
			{
				retorno.add(fields[i]);
			}
		}

		if (pClass.getSuperclass() != null && !pClass.getSuperclass().equals(ObjetoNegocio.class))
		{
			retorno.addAll(ReflectionUtil.getFieldsCamposObjetoNegocio(pClass.getSuperclass()));
		}
		return retorno;
	}

	/**
	 * Switches accessibility on for the read and restores the previous flag on success and on
	 * failure. Failures, such as a null pInstancia for an instance field, are rethrown as
	 * IllegalArgumentException carrying only the original message.
	 */
	public static Object getValorField(Field pField, Object pInstancia) throws IllegalArgumentException
	{
		Object retorno = null;
		boolean isAcessible = pField.isAccessible();
		try
		{
			pField.setAccessible(true);
			retorno = pField.get(pInstancia);
			pField.setAccessible(isAcessible);
		}
		catch (Exception e)
		{
			pField.setAccessible(isAcessible);
			throw new IllegalArgumentException("Erro na obtenção do valor do atributo: " + e.getMessage());
		}
		return retorno;

	}

	public static Object getValorField(String pField, Object pInstancia) throws IllegalArgumentException
	{
		try
		{
			Field f = null;
			// Only Informacao fields are searched and the loop has no break, so a name declared in
			// both a class and its superclass reads the superclass field, listed later. With no
			// match f stays null, the inner call throws NullPointerException before its own try,
			// and the catch below wraps it.
			Iterator<Field> itFields = ReflectionUtil.getFieldsCamposInformacao(pInstancia.getClass()).iterator();
			while (itFields.hasNext())
			{
				Field fieldAtual = itFields.next();
				if (fieldAtual.getName().equals(pField))
				{
					f = fieldAtual;
				}
			}
			return getValorField(f, pInstancia);
		}
		catch (Exception e)
		{
			throw new IllegalArgumentException("Erro na obtenção do valor do atributo: " + e.getMessage());
		}
	}

	public static Object getValorFieldGenerico(String pField, Object pInstancia) throws IllegalArgumentException
	{
		try
		{
			// A null instance or an unknown name yields null rather than an exception; the first
			// match wins, so a subclass field hides a superclass field of the same name.
			if(pInstancia != null){
				Iterator<Field> itFields = ReflectionUtil.getAllFields(pInstancia.getClass()).iterator();
				while (itFields.hasNext())
				{
					Field fieldAtual = itFields.next();
					if (fieldAtual.getName().equals(pField))
					{
						Field f = fieldAtual;
						return getValorField(f, pInstancia);
					}
				}
				return null;			  
			} else{
				return null;
			}
		}
		catch (Exception e)
		{
			throw new IllegalArgumentException("Erro na obtenção do valor do atributo :" + pField  + " \nErro:\n" + e.getMessage());
		}
		
	}

	public static List<ColecaoAb> recuperarColecoes(Pendenciavel pObjetoPendenciavel)
	{
		List<ColecaoAb> listaRetorno = new ArrayList<ColecaoAb>();
		Class<?> lClasse = pObjetoPendenciavel.getClass();
		listaRetorno = recuperarColecoes(lClasse, pObjetoPendenciavel, listaRetorno);
		return listaRetorno;
	}

	/**
	 * Same walk as recuperarCampos but skipping transient fields. If the hierarchy never reaches
	 * ObjetoNegocio, the climb gets to Object, whose null superclass raises an exception that
	 * lands in the catch, returning what was gathered.
	 */
	private static List<ColecaoAb> recuperarColecoes(Class<?> lClasse, Pendenciavel pObjetoPendenciavel, List<ColecaoAb> listaRetorno)
	{
		Field[] lCampos = lClasse.getDeclaredFields();

		try
		{
			for (Field field : lCampos)
			{
				if(Modifier.isTransient(field.getModifiers()))	//não processar atributos transientes
					continue;
				
				if (ColecaoAb.class.isAssignableFrom(field.getType()))
				{
					Method lMethod = lClasse.getMethod("get"+(field.getName().toUpperCase().charAt(0))+field.getName().substring(1));
					ColecaoAb lColecao = (ColecaoAb) lMethod.invoke(pObjetoPendenciavel);
					listaRetorno.add(lColecao);
				}
			}

			Class<?> lClazz = lClasse.getSuperclass();

			if (!lClazz.getName().equals(ObjetoNegocio.class.getName()))
			{
				listaRetorno = recuperarColecoes(lClazz, pObjetoPendenciavel, listaRetorno);
			}

			return listaRetorno;
		}
		catch (Exception e)
		{
			// erros de reflexão são ignorados; retorna o que já foi coletado
		}

		return listaRetorno;
	}

	public static List<Informacao> recuperarInformacoes(Pendenciavel pObjetoPendenciavel)
	{
		List<Informacao> listaRetorno = new ArrayList<Informacao>();
		Class<?> lClasse = pObjetoPendenciavel.getClass();
		listaRetorno = recuperarInformacoes(lClasse, pObjetoPendenciavel, listaRetorno);
		return listaRetorno;
	}

	private static List<Informacao> recuperarInformacoes(Class<?> lClasse, Pendenciavel pObjetoPendenciavel, List<Informacao> listaRetorno)
	{
		Field[] lCampos = lClasse.getDeclaredFields();

		try
		{
			for (Field field : lCampos)
			{
				if(Modifier.isTransient(field.getModifiers()))	//não processar atributos transientes
					continue;
				
				if (Informacao.class.isAssignableFrom(field.getType()))
				{
					// The try is per field, so a field without a matching getter is reported on
					// standard output and the scan continues, whereas in recuperarColecoes one
					// failure stops the rest.
					try {
						Method lMethod = lClasse.getMethod("get"+(field.getName().toUpperCase().charAt(0))+field.getName().substring(1));
						Informacao lInformacao = (Informacao) lMethod.invoke(pObjetoPendenciavel);
						listaRetorno.add(lInformacao);
					} catch (Exception e) {
						//avisa sobre atributos de classes de Negócio sem getter correspondente
						System.out.println("O campo " + field.getName() + " da classe " + lClasse.getName() + " não está sendo usado!");
					}
				}
			}

			Class<?> lClazz = lClasse.getSuperclass();

			if (!lClazz.getName().equals(ObjetoNegocio.class.getName()))
			{
				listaRetorno = recuperarInformacoes(lClazz, pObjetoPendenciavel, listaRetorno);
			}

			return listaRetorno;
		}
		catch (Exception e)
		{
			// erros de reflexão são ignorados; retorna o que já foi coletado
		}

		return listaRetorno;
	}
	
	
	/**
	 * Retorna uma anotação consultando a hierarquia do objeto de negócio.
	 * 
	 * @param pClasseObjetoNegocio - classe do objeto de negócio que deve ser consultado como também sua superclasses
	 * @param pClasseAnotacao - classe da anotação que deve ser consultada
	 * @return Retorna a anotação se ela existir ou null caso contrário
	 *
	 */

	public static <A extends Annotation> A getAnotacaoRecursivamente(Class<?> pClasseObjetoNegocio, Class<A> pClasseAnotacao)
	{
		// pClasseObjetoNegocio must descend from ObjetoNegocio: otherwise the climb reaches
		// Object, whose null superclass makes getName throw NullPointerException, which is not
		// caught here. ObjetoNegocio itself is never checked.
		A lAnotacao = pClasseObjetoNegocio.getAnnotation(pClasseAnotacao);
		
		if(lAnotacao == null)
		{
			Class<?> lSuperClasse = pClasseObjetoNegocio.getSuperclass();
			
			if (!lSuperClasse.getName().equals(ObjetoNegocio.class.getName()))
			{
				lAnotacao = getAnotacaoRecursivamente(lSuperClasse, pClasseAnotacao);
			}
		}
		
		return lAnotacao;
	}
	
	/**
	 * Instanciar uma classe a partir do nome da classe.
	 * 
	 * @param pClasse
	 * @return objeto da classe instanciada.
	 */
	public static Object instanciar(String pClasse)
	{
		try
		{
			// Needs an accessible no-argument constructor; an unknown name or a failing
			// constructor yields null instead of an exception.
			Class<?> lClasse = Class.forName(pClasse);
			return lClasse.newInstance();
		}
		catch (Exception e)
		{
			return null;
		}
	}
}
