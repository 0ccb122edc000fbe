package br.gov.tordetra.gcap.negocio;

import java.math.BigDecimal;
import java.math.RoundingMode;

import serpro.ppgd.negocio.ObjetoNegocio;
import serpro.ppgd.negocio.Valor;

/**
 * 
 * Essa classe tem como intuito facilitar a manipulacao dos valores baseados no
 * tipo DOUBLE.
 * 
 * <p>
 * Herda a classe Valor
 * </p>
 * 
 * @see serpro.ppgd.negocio.Valor
 */
public class ValorDouble extends Valor {

	/** Valor do conteudo */
	private Double conteudoDouble;

	public ValorDouble() {
		super();
	}

	/**
	 * Construtor dos Valores Double(valor decimal)
	 * 
	 * @param owner
	 *            - Objeto de Negocio que contenha o Valor
	 * @param nomeCampo
	 *            - Nome do campo
	 */
	public ValorDouble(ObjetoNegocio owner, String nomeCampo) {
		super(owner, nomeCampo);
	}

	/**
	 * Construtor dos Valores Double(valor decimal)
	 * 
	 * @param owner
	 *            - Objeto de Negocio que contenha o Valor
	 * @param nomeCampo
	 *            - Nome do campo
	 * @param pMaximoDigitosInteiros
	 *            - Quantidade maxima de digitos inteiros que o campo pode ter
	 *            (sem contar os digitos decimais)
	 * @param pQtdCasasDecimais
	 *            - Quantidade de digitos decimais que o campo pode ter
	 */
	public ValorDouble(ObjetoNegocio owner, String nomeCampo,
			int pMaximoDigitosInteiros, int pQtdCasasDecimais) {
		super(owner, nomeCampo, pMaximoDigitosInteiros, pQtdCasasDecimais);
	}

	/**
	 * Construtor dos Valores Double(valor decimal)
	 * 
	 * @param owner
	 *            - Objeto de Negocio que contenha o Valor
	 * @param nomeCampo
	 *            - Nome do campo
	 * @param readOnly
	 *            - Se e somente-leitura
	 */
	public ValorDouble(ObjetoNegocio owner, String nomeCampo, boolean readOnly) {
		super(owner, nomeCampo, readOnly);
	}

	/**
	 * Limpa o conteudo do valor setando-o para ZERO
	 */
	public void clear() {
		// Zero goes through the Double overload, so both the double mirror and the scaled integer
		// content are reset together.
		setConteudo(Double.valueOf(0));
	}

	/**
	 * The Long is read as already scaled by the decimal places: with 2 places, 12345 becomes
	 * 123.45 in the double mirror while 12345 is passed on unchanged.
	 */
	public void setConteudo(Long pConteudo) {

		/* Verifica se Conteudo e negativo. Se sim, entao zera */
		if (pConteudo < 0) {
			// A null argument fails here on unboxing before the clamp is reached.
			pConteudo = 0L;
		}

		/* Atualiza o conteudo do atributo correspondente */
		this.conteudoDouble = pConteudo.doubleValue()
				/ Math.pow(10, getCasasDecimais());
		super.setConteudo(pConteudo);
	}

	/**
	 * Altera o conteudo do campo pelo novo valor definido no parametro.
	 * 
	 * @param pConteudo
	 *            - O novo valor
	 */
	public void setConteudo(String pConteudo) {

		/* Nao permite a insercao de uma String nula */
		if (pConteudo == null) {
			// A null string falls through the same cleanup as input "0.00", which ends as 0 after
			// the dot is removed.
			pConteudo = "0.00";
		}

		/* Substitui [.] por caractere vazio */
		String lConteudoLimpo = pConteudo.replaceAll("[.]", "");

		/* Substitui [,] por [.] */
		lConteudoLimpo = lConteudoLimpo.replaceAll("[,]", ".");

		/* Verifica se o campo nao possui nenhum conteudo */
		if (lConteudoLimpo == null || lConteudoLimpo.trim().equals("")) {
			lConteudoLimpo = "0";
		}

		// The cleaned text is already the decimal number: with 2 places, "1.234,56" is cleaned to
		// "1234.56" and the double mirror holds 1234.56, as the superclass stores it.
		try {

			/* Atualiza o conteudo do atributo correspondente */
			this.conteudoDouble = Double.parseDouble(lConteudoLimpo);

			/* Verifica se Conteudo e negativo. Se sim, entao zera */
			if (this.conteudoDouble < 0) {
				// The raw text, not the cleaned one, is what reaches the superclass unless it was
				// negative or unparsable, in which case "0" is sent instead.
				pConteudo = "0";
				this.conteudoDouble = 0.0;
			}

		} catch (Exception e) {

			this.conteudoDouble = 0.0;
			// Any parse failure leaves both the double mirror and the stored content at zero
			// rather than propagating.
			pConteudo = "0";

		}

		/* Armazenar no valor correspondente */
		super.setConteudo(pConteudo);
	}

	/**
	 * <p>
	 * Se ( pConteudo ) < ( 0 ) entao <br>
	 * \t pConteudo = 0 <br>
	 * fim
	 * </p>
	 * <p>
	 * Atualiza o conteudoDouble com o valor de pConteudo e armazena no campo
	 * super.conteudo o valor ( conteudoDouble x 10^( casasDecimais ) )
	 * </p>
	 * <p>
	 * Altera o conteudo do campo utilizando como parametro, Valor.
	 * </p>
	 * 
	 * @param pConteudo
	 *            - A quantidade decimal
	 */
	public void setConteudo(Valor pConteudo) {
		// The clamp writes zero into the argument itself, so the caller's Valor is changed as a
		// side effect.
		if (pConteudo.getConteudo() < 0) {
			pConteudo.setConteudo(0L);
		}

		Long lConteudo = null;
		if (pConteudo instanceof ValorDouble) {
			this.conteudoDouble = ((ValorDouble) pConteudo).getConteudoDouble();
			// Flooring truncates toward negative infinity; the value is non-negative here, so
			// extra decimals are cut, not rounded: 1.239 with 2 places stores 123.
			lConteudo = BigDecimal.valueOf(((ValorDouble) pConteudo).getConteudoDouble())
					.movePointRight(getCasasDecimais()).setScale(0, RoundingMode.FLOOR).longValue();
		} else {
			// A plain Valor is taken as a scaled integer using this object's decimal places, not
			// those of the source.
			this.conteudoDouble = pConteudo.getConteudo()
					/ Math.pow(10, getCasasDecimais());
			lConteudo = pConteudo.getConteudo();
		}

		// Armazena o valor no campo correspondente
		super.setConteudo(lConteudo);
	}

	/**
	 * <p>
	 * Se ( pConteudo() < 0 ) entao <br>
	 * \t pConteudo = 0.0 <br>
	 * fim
	 * </p>
	 * <p>
	 * Atualiza o conteudoDouble com o valor de pConteudo <br>
	 * super.setConteudo( conteudoDouble * ( 10^(casasDecimais) ) )
	 * </p>
	 * <p>
	 * Altera o conteudo do campo utilizando como parametro, um Double.
	 * </p>
	 * 
	 * @param pConteudo
	 *            - A quantidade decimal
	 */
	public void setConteudo(Double pConteudo) {

		/* Verifica se Conteudo e negativo. Se sim, entao zera */
		if (pConteudo < 0) {
			// A null argument fails on unboxing before this clamp.
			pConteudo = 0.0;
		}

		/* Atualiza o conteudo do Double */
		this.conteudoDouble = pConteudo;

		/* Atualiza o conteudo do atributo correspondente */
		/*
		 * Floor: Retorna o maior valor double que seja menor ou igual ao
		 * argumento e seja um inteiro matematico
		 */
		Long lConteudo = BigDecimal.valueOf(pConteudo).movePointRight(getCasasDecimais())
				.setScale(0, RoundingMode.FLOOR).longValue();
		// The content is truncated, so the double mirror may hold more precision than the stored
		// integer: 1.239 with 2 places keeps 1.239 but stores 123.
		super.setConteudo(lConteudo);
	}

	/**
	 * Devolve o Double do conteudo referente ao valor em decimais do campo
	 * 
	 * @return O Double encapsulando o conteudo do campo
	 */
	public Double getConteudoDouble() {

		/* Verifica se Conteudo e nulo. Se sim, retorna zero */
		if (conteudoDouble == null) {
			// The field is null until a setter runs; the no-arg and other constructors never
			// assign it.
			return 0.0;
		}

		/* Retorna o Double */
		return conteudoDouble;
	}

}
