package br.gov.tordetra.gcap.negocio.observador;

import br.gov.tordetra.gcap.negocio.ValorBigDecimal;

import serpro.ppgd.negocio.Observador;

/**
 * Observador responsável por verificar se o imposto retido na fonte é maior que o imposto devido (PF) 
 * e se for, deve zerar o imposto retido da fonte
 * 
 *
 */
public class ObservadorZeradorImpostoRetidoFonteCPGC extends Observador {

	private ValorBigDecimal impostoRendaFonte;
	
	private ValorBigDecimal impostoDevido; 
	
	public ObservadorZeradorImpostoRetidoFonteCPGC(ValorBigDecimal pImpostoRendaFonte, ValorBigDecimal pImpostoDevido) {
		super();
		this.impostoRendaFonte = pImpostoRendaFonte;
		this.impostoDevido = pImpostoDevido;
	}

	@Override
	public void notifica(Object obs, String nomeProp, Object vAnt, Object vNovo) {
	
			// Unlike ObservadorZeradorImpostoRetidoFonte, there is no check for an empty tax due
			// here, so the comparison runs even before the tax due is filled.
			if (impostoRendaFonte.ehMaiorQue(this.impostoDevido,true)){
			impostoRendaFonte.setConteudoCompleto(0l);
	
		}
		
	}

	
	
}
