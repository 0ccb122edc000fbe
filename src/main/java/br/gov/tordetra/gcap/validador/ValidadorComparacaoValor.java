package br.gov.tordetra.gcap.validador;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.Valor;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorComparacao;

/**
 * Validador responsável por validar uma regra de comparação com um determinado valor.
 */
public class ValidadorComparacaoValor extends ValidadorComparacao {

    /**
     * Overwritten by the constructor; valid rules are 0, 1, 2, 3, -2 and -3, with the same meaning
     * as in the date comparison.
     */
    private byte regraValidacao = 1;
    
    /**
     * Construtor da classe.
     * 
     * @param pSeveridade a severidade apontada pela validação.
     * @param pRegraValidacao a regra de validação.
     * @param pParValidacao o objeto contra o qual a regra deve funcionar.
     */
    public ValidadorComparacaoValor(final byte pSeveridade, final byte pRegraValidacao, 
            final Object pParValidacao) {
        super(pSeveridade, pRegraValidacao, pParValidacao);
        regraValidacao = pRegraValidacao;
    }

	/* (non-Javadoc)
	 * @see serpro.ppgd.negocio.ValidadorDefault#validarImplementado()
	 */
	public RetornoValidacao validarImplementado() {
		// Both the field value and the comparison parameter must be Valor instances, or the cast
		// throws ClassCastException.
		return validarImplementado((Valor)getInformacao(), (Valor)getParValidacao(), regraValidacao);
	}
	
	/**
	 * Implementação do validador.
	 * 
	 * @param pInformacao Valor que está sendo validada.
	 * @param pParValidacao Valor que contém o parâmetro de validação.
	 * @param pRegraValidacao Byte que contém os tipos de validação possíveis.
	 * @return RetornoValidacao correspondente à validação.
	 */
	public static RetornoValidacao validarImplementado(Valor pInformacao, Valor pParValidacao, byte pRegraValidacao) {
		// Only null objects are skipped here; an empty Valor is still compared through compareTo.
		if (pInformacao == null || pParValidacao == null) {
			return null;
		}
		String msg = null;
		String nomeCampo = pInformacao.getNomeCampo();
		String nomeParValidacao = pParValidacao.getNomeCampo();
		// Negative when the field is smaller than the parameter, zero when equal, positive when
		// larger.
		int r = pInformacao.compareTo(pParValidacao);
		switch (pRegraValidacao) {
			case 0:
				
				//se os valores não forem iguais, é erro
				if (r != 0){
					msg = new StringBuilder().append("\"").append(nomeCampo).append("\"").append(" é diferente de ")
						.append("\"").append(nomeParValidacao).append("\"").toString();
				}
				break;
			case 1:
				
				//se os valores forem iguais, é erro
				if (r == 0){
					msg = new StringBuilder().append("\"").append(nomeCampo).append("\"").append(" é igual de ")
						.append("\"").append(nomeParValidacao).append("\"").toString();
				}
				break;
			case 2:
				
				//se o valor 1 não for maior o valor 2, é erro
				if (r <= 0) {
					// Rule 2 demands strictly greater; its message still uses the date wording
					// "posterior".
					msg = new StringBuilder().append("O \"").append(nomeCampo).append("\"")
						.append(" deve ser posterior à \"")
						.append(nomeParValidacao).append("\"").toString();
				}
				break;
			case 3:
				
				//se o valor 1 não for maior ou igual ao valor 2, é erro
				if (r < 0) {
					msg = new StringBuilder().append("O \"").append(nomeCampo).append("\"")
						.append(" deve ser igual ou maior ao \"")
						.append(nomeParValidacao).append("\"").toString();
				}
				break;
			case -2:
				
				//se o valor 1 não for menor ao valor 2, é erro
				if (r >= 0) {
					// Rule -2 demands strictly smaller, so equality also fails.
					msg = new StringBuilder().append("O \"").append(nomeCampo).append("\"")
						.append(" não pode ser maior ou igual ao \"").append(nomeParValidacao).append("\"")
						.toString();
				}
				break;
			case -3:
				
				//se o valor 1 não for menor ou igual ao valor 2, é erro
				if (r > 0) {
					msg = new StringBuilder().append("O \"").append(nomeCampo).append("\"")
							.append(" deve ser igual ou menor ao \"")
							.append(nomeParValidacao).append("\"").toString();
				}
				break;
			default:
				// Unknown rule codes are rejected rather than treated as passing.
				throw new IllegalArgumentException(new StringBuilder("regra de validação inválida: ")
					.append(pRegraValidacao).toString());
		}
		// A null return means the rule is satisfied.
		if (msg != null) {
			return new RetornoValidacao(msg);
		} else {
			return null;
		}
	}


}
