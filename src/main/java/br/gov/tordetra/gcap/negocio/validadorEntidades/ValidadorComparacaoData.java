/*
 * Compares a Data field with its paired Data by the rule given at construction, through a static
 * method that can be called with any two Data values. Null is returned, meaning no pendency, when
 * either asDate() returns null or the comparison satisfies the rule. A broken rule returns a
 * RetornoValidacao carrying only a message that names the paired field.
 */
package br.gov.tordetra.gcap.negocio.validadorEntidades;

import java.util.Date;

import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorComparacao;

/**
 * Validador que compara 2 objetos do tipo Data, conforme a regra informada. As
 * regras aceitas são as mesmas do validador ValidadorComparacao.</br> A
 * validação é feita da forma: "dataInformada.compareTo(dataPar) regra 0"</br>
 * 
 */
public class ValidadorComparacaoData extends ValidadorComparacao {
	
	private byte regraValidacao = 1;

	public ValidadorComparacaoData(byte severidade, byte regra,
			Object pValidacao) {
		super(severidade, regra, pValidacao);
		// The rule is kept here as well as being passed to the superclass, and this copy is the
		// one validarImplementado uses.
		this.regraValidacao = regra;
	}

	public RetornoValidacao validarImplementado() {
		return validarImplementado((Data) getInformacao(),
				(Data) getParValidacao(), regraValidacao);
	}

	public static RetornoValidacao validarImplementado(Data pInformacao,
			Data pParValidacao, byte pRegraValidacao) {
		Date lData1 = pInformacao.asDate();
		Date lData2 = pParValidacao.asDate();

		// Válida se tiver algum valor nulo
		if (lData1 == null || lData2 == null) {
			return null;
		} else {
			String msg = null;
			String nomeCampo = pInformacao.getNomeCampo();
			String nomeParValidacao = pParValidacao.getNomeCampo();
			// r is negative, zero or positive when the field's date is before, equal to or after
			// the paired date; each case below sets a message only when r breaks its rule.
			int r = lData1.compareTo(lData2);

			switch (pRegraValidacao) {
			// Example: equal dates give r = 0, so rule 2 (strictly after) fails with a message,
			// while rule 3 (equal or after) passes.
			case 2:
				if (!(r > 0))
					msg = "A data deve ser posterior à " + "\""
							+ nomeParValidacao + "\"";
				break;
			case 3:
				if (r < 0)
					msg = "A data deve ser igual ou posterior à " + "\""
							+ nomeParValidacao + "\"";
				break;
			case 0:
				if (r != 0)
					msg = "\"" + nomeCampo + "\"" + " é diferente de " + "\""
							+ nomeParValidacao + "\"";
				break;
			case 1:
				if (r == 0)
					msg = "\"" + nomeCampo + "\"" + " é igual de " + "\""
							+ nomeParValidacao + "\"";
				break;
			case -3:
				if (r > 0)
					msg = "A data deve ser igual ou anterior à " + "\""
							+ nomeParValidacao + "\"";
				break;
			case -2:
				if (!(r < 0))
					msg = "A data deve ser anterior à " + "\""
							+ nomeParValidacao + "\"";
				break;
			// A rule other than 2, 3, 0, 1, -3 or -2 throws IllegalArgumentException instead of
			// returning a result.
			default:
				throw new IllegalArgumentException("regra de validação inválida: "
						+ pRegraValidacao);
			}

			if (msg != null) {
				return new RetornoValidacao(msg);
			} else {
				return null;
			}
		}

	}
}
