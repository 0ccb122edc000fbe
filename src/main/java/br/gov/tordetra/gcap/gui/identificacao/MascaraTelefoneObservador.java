/*
 * Watches the stored phone value and switches the phone editor's mask each time it changes,
 * between a 5-4 layout for 9 characters and a 4-5 layout for any other length.
 */
package br.gov.tordetra.gcap.gui.identificacao;

import serpro.ppgd.negocio.Observador;

final class MascaraTelefoneObservador extends Observador
{
	private PainelIdentificacao painelIdentificacao;

	MascaraTelefoneObservador(PainelIdentificacao p)
	{
		super();
		painelIdentificacao = p;
	}

	@Override
	public final void notifica(Object origem, String nomeAtributo, Object antes, Object depois)
	{
		// The value is trimmed before counting. For example, "912345678" has 9 characters and gets
		// *****-****, while an 8-character value gets ****-*****.
		if (depois.toString().trim().length() == 9)
		{
			painelIdentificacao.telefone.setMascara("*****-****");
		}
		else
		{
			painelIdentificacao.telefone.setMascara("****-*****");
		}
	}
}
