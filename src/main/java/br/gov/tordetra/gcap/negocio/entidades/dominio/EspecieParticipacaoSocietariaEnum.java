/*
 * Lists the espécies of participação societária, each pairing a code and a description taken by
 * static import from AlienacaoParticipacaoSocietaria. Callers can look up an espécie by its code
 * or get all of them.
 */
package br.gov.tordetra.gcap.negocio.entidades.dominio;

import static br.gov.tordetra.gcap.entidades.alienacao.AlienacaoParticipacaoSocietaria.*;

import java.util.Arrays;
import java.util.Collection;

/** Espécie of a participação societária, with the program's codes and names of the espécies. */
public enum EspecieParticipacaoSocietariaEnum {

	ACOES(CODIGO_ESPECIE_ACOES, DESCRICAO_ESPECIE_ACOES),
	QUOTA(CODIGO_ESPECIE_QUOTAS, DESCRICAO_ESPECIE_QUOTAS),
	FII(CODIGO_ESPECIE_FII, DESCRICAO_ESPECIE_FII),
	FIP(CODIGO_ESPECIE_FUNDOS_INVESTIMENTOS_PARTICIPACOES, DESCRICAO_ESPECIE_FUNDOS_INVESTIMENTOS_PARTICIPACOES),
	FIC(CODIGO_ESPECIE_FUNDOS_INVESTIMENTOS_COTAS_FUNDOS_INVESTIMENTOS_PARTICIPACOES, DESCRICAO_ESPECIE_FUNDOS_INVESTIMENTOS_COTAS_FUNDOS_INVESTIMENTOS_PARTICIPACOES),
	FIE(CODIGO_ESPECIE_FUNDOS_INVESTIMENTOS_EMPRESAS_EMERGENTES, DESCRICAO_ESPECIE_FUNDOS_INVESTIMENTOS_EMPRESAS_EMERGENTES),
	OUTROS(CODIGO_ESPECIE_OUTRAS, DESCRICAO_ESPECIE_OUTRAS);

	private final String codigo;
	private final String descricao;

	private EspecieParticipacaoSocietariaEnum(String pCodigo, String pDescricao) {
		this.codigo = pCodigo;
		this.descricao = pDescricao;
	}

	public String getCodigo() {
		return codigo;
	}

	public String getDescricao() {
		return descricao;
	}

	/** The espécie of the code; null for none. */
	public static EspecieParticipacaoSocietariaEnum obterPorCodigo(String pCodigo) {
		// Linear scan in declaration order, so if two constants shared a code the first would win;
		// a null argument matches nothing, since String.equals(null) is false.
		for (EspecieParticipacaoSocietariaEnum lEspecie : values()) {
			if (lEspecie.codigo.equals(pCodigo)) {
				return lEspecie;
			}
		}
		return null;
	}

	public static Collection<EspecieParticipacaoSocietariaEnum> obterTodos() {
		// values() returns a new array on each call, so the list is fixed-size: elements can't be
		// added or removed.
		return Arrays.asList(values());
	}
}
