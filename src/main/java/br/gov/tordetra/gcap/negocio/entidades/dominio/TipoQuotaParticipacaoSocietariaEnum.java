package br.gov.tordetra.gcap.negocio.entidades.dominio;

import static br.gov.tordetra.gcap.entidades.psocietarias.ParcelaAquisicaoParticipacaoSocietaria.*;

/** Kind of the shares or quotas acquired, with the program's codes and names. */
public enum TipoQuotaParticipacaoSocietariaEnum {

	ACAO_PREFERENCIAL_NOMINATIVA(CODIGO_ACAO_PREFERENCIAL, DESCRICAO_ACAO_PREFERENCIAL),
	ACAO_ORDINARIA_NOMINATIVA(CODIGO_ACAO_ORDINARIA, DESCRICAO_ACAO_ORDINARIA),
	QUOTA(CODIGO_QUOTA, DESCRICAO_QUOTA),
	OUTRAS(CODIGO_OUTRAS, DESCRICAO_OUTRAS);

	private final Long codigo;
	private final String descricao;

	private TipoQuotaParticipacaoSocietariaEnum(int pCodigo, String pDescricao) {
		// The int code is widened to long and then boxed.
		this.codigo = (long) pCodigo;
		this.descricao = pDescricao;
	}

	public Long getCodigo() {
		return codigo;
	}

	public String getDescricao() {
		return descricao;
	}

	/** The kind of the code; null for none. */
	public static TipoQuotaParticipacaoSocietariaEnum obterPorCodigo(long pCodigo) {
		for (TipoQuotaParticipacaoSocietariaEnum lTipo : values()) {
			// pCodigo is a primitive long, so codigo is unboxed and the values are compared, not
			// Long references.
			if (lTipo.codigo == pCodigo) {
				return lTipo;
			}
		}
		return null;
	}
}
