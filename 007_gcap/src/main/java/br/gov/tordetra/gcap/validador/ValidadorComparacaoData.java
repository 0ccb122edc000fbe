package br.gov.tordetra.gcap.validador;

import java.util.Date;

import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorComparacao;

/**
 * Validador responsável por validar uma regra de comparação com um determinado valor.
 */
public class ValidadorComparacaoData extends ValidadorComparacao {

    /**
     * Overwritten by the constructor; the default only applies if a subclass path skips it. Valid
     * rules are 0, 1, 2, 3, -2 and -3.
     */
    private byte regraValidacao = 1;
    
    /**
     * Construtor da classe.
     * 
     * @param pSeveridade a severidade apontada pela validação.
     * @param pRegraValidacao a regra de validação.
     * @param pParValidacao o objeto contra o qual a regra deve funcionar.
     */
    public ValidadorComparacaoData(final byte pSeveridade, final byte pRegraValidacao, 
            final Object pParValidacao) {
        super(pSeveridade, pRegraValidacao, pParValidacao);
        regraValidacao = pRegraValidacao;
    }

	/* (non-Javadoc)
	 * @see serpro.ppgd.negocio.ValidadorDefault#validarImplementado()
	 */
	public RetornoValidacao validarImplementado() {
		// Both the field value and the comparison parameter must be Data instances, or the cast
		// throws ClassCastException.
		return validarImplementado((Data)getInformacao(), (Data)getParValidacao(), regraValidacao);
	}
	
	/**
	 * Implementação do validador.
	 * 
	 * @param pInformacao Data que está sendo validada.
	 * @param pParValidacao Data que contém o parâmetro de validação.
	 * @param pRegraValidacao Byte que contém os tipos de validação possíveis.
	 * @return RetornoValidacao correspondente à validação.
	 */
	public static RetornoValidacao validarImplementado(Data pInformacao, Data pParValidacao, byte pRegraValidacao) {
		
		Date lData1 = pInformacao.asDate();
		Date lData2 = pParValidacao.asDate();
		// An empty or unparseable date on either side yields no error, so emptiness must be
		// checked by a separate validator.
		if (lData1 == null || lData2 == null) {
			return null;
		}
		String msg = null;
		String nomeCampo = pInformacao.getNomeCampo();
		String nomeParValidacao = pParValidacao.getNomeCampo();
		// Negative when the field date is earlier than the parameter, zero when equal, positive
		// when later.
		int r = lData1.compareTo(lData2);
		switch (pRegraValidacao) {
			case 0:
				
				//se as datas não forem iguais, é erro
				if (r != 0){
					msg = new StringBuilder().append("\"").append(nomeCampo).append("\"").append(" é diferente de ")
						.append("\"").append(nomeParValidacao).append("\"").toString();
				}
				break;
			case 1:
				
				//se as datas forem iguais, é erro
				if (r == 0){
					msg = new StringBuilder().append("\"").append(nomeCampo).append("\"").append(" é igual de ")
						.append("\"").append(nomeParValidacao).append("\"").toString();
				}
				break;
			case 2:
				
				//se a data 1 não for posterior à data 2, é erro
				if (r <= 0) {
					msg = new StringBuilder().append("A \"").append(nomeCampo).append("\" deve ser posterior à \"")
							.append(nomeParValidacao).append("\"").toString();
				}
				break;
			case 3:
				
				//se a data 1 não for posterior ou igual à data 2, é erro
				if (r < 0) {
					msg = new StringBuilder().append("A \"").append(nomeCampo).append("\" deve ser igual ou posterior à \"")
							.append(nomeParValidacao).append("\"").toString();
				}
				break;
			// Negative codes mirror the positive ones: -2 requires strictly earlier, -3 earlier or
			// equal.
			case -2:
				
				//se a data 1 não for anterior à data 2, é erro
				if (r >= 0) {
					msg = new StringBuilder().append("A \"").append(nomeCampo).append("\" deve ser anterior à \"")
							.append(nomeParValidacao).append("\"").toString();
				}
				break;
			case -3:
				
				//se a data 1 não for anterior ou igual à data 2, é erro
				if (r > 0) {
					msg = new StringBuilder().append("A \"").append(nomeCampo).append("\" deve ser igual ou anterior à \"")
							.append(nomeParValidacao).append("\"").toString();
				}
				break;
			// Any rule code outside the six handled values is a programming error, so the call
			// fails loudly instead of passing silently.
			default:
				throw new IllegalArgumentException(new StringBuilder("regra de validação inválida: ").append(pRegraValidacao).toString());
		}
		// A null return means the rule is satisfied.
		if (msg != null) {
			return new RetornoValidacao(msg);
		} else {
			return null;
		}
	}
}
