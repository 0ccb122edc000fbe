package br.gov.tordetra.gcap.negocio.validadorEntidades;

import java.math.BigDecimal;

import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDados;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDadosCPGC;
import serpro.ppgd.negocio.ObjetoNegocio;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

/** What was received in earlier years and in the parcels of the year cannot exceed the valor de alienação. */
public class ValidadorTotalRecebido extends ValidadorDefault {

	protected final ItemDados bem;

	public ValidadorTotalRecebido(byte pSeveridade, ItemDados pBem) {
		super(pSeveridade);
		this.bem = pBem;
	}

	/** Received in earlier years plus the parcels of the year. */
	protected BigDecimal totalRecebido() {
		// Starts from earlier years and adds each parcel of the year. Example: 10000 earlier plus
		// parcels of 5000 and 3000 gives 18000.
		BigDecimal lTotal = bem.getValorRecebidoAnosAnteriores().getConteudoBigDecimal();
		for (ObjetoNegocio lParcela : bem.getColCPGC().recuperarLista()) {
			lTotal = lTotal.add(((ItemDadosCPGC) lParcela).getValorRecebido().getConteudoBigDecimal());
		}
		return lTotal;
	}

	@Override
	public RetornoValidacao validarImplementado() {
		// Only sales on instalments are checked. A total equal to the valor de alienação passes;
		// only a larger one fails.
		if (bem.isAlienacaoPrazo() && totalRecebido().compareTo(bem.getValorAlienacao().getConteudoBigDecimal()) > 0) {
			return new RetornoValidacao("O total recebido (anos anteriores e parcelas do ano) não pode ser maior que o valor de alienação.", getSeveridade());
		}
		return null;
	}
}
