package br.gov.tordetra.gcap.negocio.validadorEntidades;

import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDados;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDadosCPGC;
import br.gov.tordetra.gcap.util.DataUtil;
import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.ObjetoNegocio;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

/** In the month of the last parcel's date a value must have been received. */
public class ValidadorPagamentoRecebidoNaDataRecebimentoUltimaParcela extends ValidadorDefault {

	/**
	 * Protected so the subclass checks the same parcels.
	 */
	protected final ItemDados bem;

	public ValidadorPagamentoRecebidoNaDataRecebimentoUltimaParcela(byte pSeveridade, ItemDados pBem) {
		super(pSeveridade);
		this.bem = pBem;
	}

	/** Month (1 to 12) of the last parcel's date when it is a date of the exercício, else 0. */
	protected int mesUltimaParcela() {
		Data lData = (Data) getInformacao();
		// A date outside the exercise year gives 0, which both this class and its subclass treat
		// as "do not check".
		return DataUtil.isDataNoAnoExercicio(lData) ? Integer.parseInt(lData.getMes()) : 0;
	}

	/** Whether a value was received in a month that the test accepts. */
	protected boolean recebidoNoMes(java.util.function.IntPredicate pMes) {
		for (ObjetoNegocio lObjeto : bem.getColCPGC().recuperarLista()) {
			ItemDadosCPGC lParcela = (ItemDadosCPGC) lObjeto;
			// Only a parcel with a received value greater than zero counts. The first match ends
			// the search, and an empty collection gives false.
			if (pMes.test(lParcela.getMesRecebimento().getConteudoInteiro()) && lParcela.getValorRecebido().ehMaiorQue(0L, true)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public RetornoValidacao validarImplementado() {
		int lMes = mesUltimaParcela();
		if (lMes > 0 && !recebidoNoMes(m -> m == lMes)) {
			return new RetornoValidacao("Não há valor recebido no mês da data de recebimento da última parcela.", getSeveridade());
		}
		return null;
	}
}
