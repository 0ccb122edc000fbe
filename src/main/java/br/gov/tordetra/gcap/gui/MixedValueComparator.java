/*
 * Compares sort values by type: two Inteiro values by their int content, two Data values by date,
 * and anything else by toString text.
 */
package br.gov.tordetra.gcap.gui;

import java.util.Comparator;
import java.util.Date;

import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.Inteiro;

final class MixedValueComparator implements Comparator<Object> {
	
	/**
	 * The table argument is not kept.
	 */
	MixedValueComparator(ResultTable table) {		
	}
	
	@SuppressWarnings("rawtypes")
	@Override
	public final int compare(final Object o1, final Object o2) {


		if ((o1 instanceof Inteiro) && (o2 instanceof Inteiro)) {
			return Integer.valueOf(((Inteiro) o1).getConteudoInteiro()).compareTo(
					Integer.valueOf(((Inteiro) o2).getConteudoInteiro()));
		}

		if (o1 instanceof Data && o2 instanceof Data) {
			int resultadoComparator = -1;
			try {
				final Date data1 = ((Data) o1).asDate();
				final Date data2 = ((Data) o2).asDate();
				final Data novaData = new Data();
				// Empty dates become 01/01/1900, so they sort before any later date. If reading a
				// date throws, the result is 1.
				novaData.setConteudo("01/01/1900");
				resultadoComparator = (data1 != null ? data1 : novaData.asDate()).compareTo(data2 != null ? data2
						: novaData.asDate());
			} catch (final Exception e) {
				resultadoComparator = 1;
			}
			return resultadoComparator;
		}

		return o1.toString().compareTo(o2.toString());
	}
}
