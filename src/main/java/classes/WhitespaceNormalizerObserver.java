/*
 * Collapses runs of spaces in the notifying text field to single spaces and trims both ends,
 * rewriting the field on every notification.
 */
package classes;

import java.util.StringTokenizer;

import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.Observador;

public final class WhitespaceNormalizerObserver extends Observador
{

	@Override
	public void notifica(Object notificador, String evento, Object parametro, Object valor)
	{
		Alfa campo;
		String conteudo;
		StringTokenizer tokenizer;
		StringBuffer buffer;

		// The notifier must be an Alfa or the cast throws.
		campo = (Alfa)notificador;
		conteudo = campo.asString();
		// Only ' ' splits tokens, so tabs survive; "  a   b " becomes "a b".
		tokenizer = new StringTokenizer(conteudo, " ");
		buffer = new StringBuffer();
		while (tokenizer.hasMoreTokens())
		{
			buffer.append(tokenizer.nextToken() + " ");
		}
		campo.setConteudo(buffer.toString().trim());
	}

}
