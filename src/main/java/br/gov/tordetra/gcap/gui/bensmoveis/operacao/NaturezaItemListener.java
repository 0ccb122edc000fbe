/*
 * When the nature combo's selection changes, stores the selected code in the sale record. It then
 * reruns the tab's dependent updates so the fields, taxation and small-value question match the
 * new nature.
 */
package br.gov.tordetra.gcap.gui.bensmoveis.operacao;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;

import serpro.ppgd.negocio.ElementoTabela;

final class NaturezaItemListener implements ItemListener {

    private PainelAbaOperacaoBemMovel painelAba;

    NaturezaItemListener(PainelAbaOperacaoBemMovel painelAlienacaoNatureza) {
        this.painelAba = painelAlienacaoNatureza;
    }

    @Override
    public final void itemStateChanged(final ItemEvent e) {

        final JComboBox combo = (JComboBox) painelAba.natureza.getComponenteEditor();

        // No selection (index -1) clears the stored nature, so the updates below see an empty
        // nature rather than the previous one.
        if (combo.getSelectedIndex() >= 0) {
            final String naturezaBem = ((ElementoTabela) combo.getSelectedItem()).getConteudo(0);
            painelAba.alienacao.getNatureza().setConteudo(naturezaBem);
        } else {
            painelAba.alienacao.getNatureza().clear();
        }

        // Arruma os campos de acordo com a nova natureza
        painelAba.atualizarCamposCausaMortis();
        // The record is updated before these calls, so each of them reads the new nature.
        painelAba.atualizarCamposNatureza();
        painelAba.atualizarTributacao();
        painelAba.atualizarInfoResgate();
        painelAba.atualizarPainelDados();
        painelAba.atualizarAbasPainelDados();
        painelAba.notificarPainelDados();

        // Refaz pergunta pequeno valor
        painelAba.atualizarPerguntaPequenoValor();
        painelAba.atualizarTextoPerguntaValor();
    }
    
}
