/*
 * Watches a property item's acquisition date and warns the user only when the date moves from a
 * year of 1970 or later to one before 1970. If the user cancels the confirmation dialog, the
 * field's previous content, which the field keeps as its old content, is written back, undoing the
 * edit.
 */
package br.gov.tordetra.gcap.gui.bensimoveis;

import br.gov.tordetra.gcap.negocio.entidades.bensimoveis.ItemDadosBemImovel;
import br.gov.tordetra.gcap.util.DataUtil;

import javax.swing.JOptionPane;

import serpro.ppgd.gui.xbeans.listener.ValueChangeEvent;
import serpro.ppgd.gui.xbeans.listener.ValueChangeListener;
import serpro.ppgd.negocio.Data;

class DataAquisicaoValueChangeListener implements ValueChangeListener {

	private ItemDadosBemImovel imovel;

	public DataAquisicaoValueChangeListener(ItemDadosBemImovel pImovel) {
		this.imovel = pImovel;
	}

	public void valueChanged(ValueChangeEvent event) {
		// Copies the old content into a separate Data so the same year check can run on the
		// previous value and the current one.
		Data dataAntiga = new Data();
		dataAntiga.setConteudo(this.imovel.getDataAquisicao()
				.getConteudoAntigo());
		// Avisa somente quando a data passa de ano >= 1970 para ano anterior a 1970
		if (!DataUtil.isAnoDataAnteriorAno(dataAntiga, 1970)
				&& DataUtil.isAnoDataAnteriorAno(this.imovel
						.getDataAquisicao(), 1970)) {
			int opcao = JOptionPane
					.showConfirmDialog(
									null,
									"A aba \"Perguntas\" fica desabilitada quando o campo indicativo \"Data de Aquisição\" é preenchido com ano igual ou anterior a 1969.",
									"", JOptionPane.CANCEL_OPTION);
			if (opcao == JOptionPane.CANCEL_OPTION) {
				this.imovel.getDataAquisicao().setConteudo(
						this.imovel.getDataAquisicao()
								.getConteudoAntigo());
			}
		}
	}

}
