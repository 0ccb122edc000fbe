package br.gov.tordetra.gcap.negocio.observador;

import br.gov.tordetra.gcap.negocio.ValorBigDecimal;

import serpro.ppgd.negocio.Observador;

/**
 * Observador responsável por verificar se o imposto retido na fonte é maior que o imposto devido (PF) 
 * e se for, deve zerar o imposto retido da fonte
 * 
 *
 */
public class ObservadorZeradorImpostoRetidoFonte extends Observador {

	private ValorBigDecimal impostoRendaFonte;
	
	private ValorBigDecimal impostoDevido; 
	
	public ObservadorZeradorImpostoRetidoFonte(ValorBigDecimal pImpostoRendaFonte, ValorBigDecimal pImpostoDevido) {
		super();
		this.impostoRendaFonte = pImpostoRendaFonte;
		this.impostoDevido = pImpostoDevido;
	}

	@Override
	public void notifica(Object obs, String nomeProp, Object vAnt, Object vNovo) {

		// With an empty tax due the withholding is kept as it is, so a withholding typed before
		// the tax due is computed is not wiped.
		if (!this.impostoDevido.isVazio()){

			// The withholding is zeroed only when it exceeds the tax due; an equal amount is kept.
			if (impostoRendaFonte.ehMaiorQue(this.impostoDevido, true)){
					impostoRendaFonte.setConteudoCompleto(0l);
			}
		}
		
	}

	
	
}
