package br.gov.tordetra.gcap.relatorio.pojo;

/** A question of a bem and its answer, as the report of the demonstrativo lists them. */
public class Pergunta {

	private final String pergunta;
	private final String resposta;

	/**
	 * Both strings are stored as given; no null check is made.
	 */
	public Pergunta(String pPergunta, String pResposta) {
		this.pergunta = pPergunta;
		this.resposta = pResposta;
	}

	public String getPergunta() {
		return pergunta;
	}

	public String getResposta() {
		return resposta;
	}
}
