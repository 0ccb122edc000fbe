/*
 * Exposes the results of one CalculoImposto as formatted strings for a report. Each getter formats
 * its source value at call time and reads the getter of the same name.
 */
package br.gov.tordetra.gcap.impressao.pojo;

import br.gov.tordetra.gcap.entidades.calculo.CalculoImposto;

public class CalculoImpostoRelatorio
{
	private CalculoImposto calculoImposto;
	
	public CalculoImpostoRelatorio(CalculoImposto calculoImposto)
	{
		this.calculoImposto = calculoImposto;
	}
	
	public String getGanhoCapitalTotal()
	{
		return calculoImposto.getGanhoCapitalTotal().formatado();
	}

	public String getAliquotaMedia()
	{
		return calculoImposto.getAliquotaMedia().formatado();
	}

	public String getImpostoDevido()
	{
		return calculoImposto.getImpostoDevido().formatado();
	}

	public String getTotalImpostoPagoExteriorPassivelCompensacao()
	{
		return calculoImposto.getTotalImpostoPagoExteriorPassivelCompensacao().formatado();
	}

	/**
	 * Reads the second imposto devido value, which is kept apart from getImpostoDevido.
	 */
	public String getImpostoDevido2()
	{
		return calculoImposto.getImpostoDevido2().formatado();
	}

	public String getImpostoPago()
	{
		return calculoImposto.getImpostoPago().formatado();
	}

}
