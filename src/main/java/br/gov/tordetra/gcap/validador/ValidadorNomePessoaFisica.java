/*
 * Validates a person's full name. validarImplementado passes the field text to
 * validarNomeCompleto, which checks total length and part count, then each whitespace-separated
 * part through validarNome, stopping at the first failure. A null result means the name is valid.
 * On failure, the result's severity is set to this validator's, and its message is stored as the
 * validation message.
 */
package br.gov.tordetra.gcap.validador;

import java.util.StringTokenizer;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

public class ValidadorNomePessoaFisica extends ValidadorDefault
{
	public ValidadorNomePessoaFisica(byte severidade)
	{
		super(severidade);
	}

	public RetornoValidacao validarImplementado()
	{
		RetornoValidacao retorno = validarNomeCompleto(this.getInformacao().asString());

		if (retorno != null)
		{
			retorno.setSeveridade(getSeveridade());
			setMensagemValidacao(retorno.getMensagemValidacao());
		}

		return retorno;
	}
	/**
	 * Limits are at most 60 characters overall and at most 15 parts, split on StringTokenizer's
	 * default whitespace delimiters.
	 */
	public static RetornoValidacao validarNomeCompleto(String nomeCompleto)
	{
		if (nomeCompleto.length() > 60)
		{
			return new RetornoValidacao("Nome tem mais que 60 caracteres.");
		}
		
		//verificando se tem mais de quinze partes
		StringTokenizer testeNomeCompleto = new StringTokenizer(nomeCompleto);
		if (testeNomeCompleto.countTokens() > 15)
		{
			return new RetornoValidacao("Nome deve ter no máximo quinze partes.");
		}
		
		//verificando cada uma dessas partes...
		RetornoValidacao rValidacao = null;
		while (testeNomeCompleto.hasMoreTokens())
		{
			String testeNome = testeNomeCompleto.nextToken();
			// The flag is true only for the final part, which lets a closing "III" pass the
			// repeated-letter rule.
			rValidacao = validarNome(testeNome, !testeNomeCompleto.hasMoreTokens());

			if (rValidacao != null)
			{
				break;
			}
		}

		return rValidacao;
	}

	private static RetornoValidacao validarNome(String parteNomeCompleto, boolean heUltimaParteNome)
	{
		if (parteNomeCompleto.length() > 20)
		{
			return new RetornoValidacao("Cada parte do nome deve ter no máximo 20 caracteres.");
		}

		// The count starts at 1 for the first character, and each later character equal to its
		// predecessor extends the run.
		int letrasRepetidas = 1;

		// Position j is compared with j-1, and the digit and letter checks apply to j-1, so the
		// final character is tested after the loop. Example: "Anna" peaks at a run of 2 and
		// passes; "Annna" reaches 3 and fails.
		for (int j = 1; j < parteNomeCompleto.length(); j++)
		{
			if (parteNomeCompleto.charAt(j) == parteNomeCompleto.charAt(j - 1))
			{
				letrasRepetidas++;
			}
			else
			{
				letrasRepetidas = 1;
			}

			// The error fires at a run of 3 unless the whole part is exactly "III" and is the last
			// part; "III" in any earlier position fails.
			if (letrasRepetidas == 3)
			{
				// Nao eh possivel a informacao do mesmo caractere por 3 ou mais vezes consecutivas.
				// Exceto quando a ultima parte do nome for exatamente "III".
				if (parteNomeCompleto.equals("III") && heUltimaParteNome )
				{
					// Ultima parte "III" e permitida.
				}
				else
				{
					return new RetornoValidacao("Não é possível a informação do mesmo caractere por 3 ou mais vezes consecutivas.");
				}
			}
			
			if (Character.isDigit(parteNomeCompleto.charAt(j - 1)))
			{
				return new RetornoValidacao("Nome não pode ter números.");
			}
			
			if (!Character.isLetter(parteNomeCompleto.charAt(j - 1)))
			{
				return new RetornoValidacao("Nome tem caracteres inválidos.");
			}

		}

		if (Character.isDigit(parteNomeCompleto.charAt(parteNomeCompleto.length() - 1)))
		{
			return new RetornoValidacao("Nome não pode ter números.");
		}
		
		if (!Character.isLetter(parteNomeCompleto.charAt(parteNomeCompleto.length() - 1)))
		{
			return new RetornoValidacao("Nome tem caracteres inválidos.");
		}

		return null;
	}
}
