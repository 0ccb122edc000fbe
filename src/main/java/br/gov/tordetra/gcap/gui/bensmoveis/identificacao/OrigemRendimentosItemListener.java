/*
 * When the income-origin combo's selection changes, refreshes the identification panel's fields
 * and copies the selected table element's first column into the acquisition's income origin. If
 * nothing is selected it clears the origin instead. It then rebuilds the data panel's layout so
 * the screen matches the new origin.
 */
package br.gov.tordetra.gcap.gui.bensmoveis.identificacao;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemMovel;
import br.gov.tordetra.gcap.gui.Screen;
import br.gov.tordetra.gcap.gui.bensmoveis.PainelDadosBensMoveis;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;

import serpro.ppgd.negocio.ElementoTabela;

final class OrigemRendimentosItemListener implements ItemListener {

    private AlienacaoBemMovel bemMovel;

    /**
     * Held as Screen but cast to PainelDadosBensMoveis in itemStateChanged, so it must be that
     * type or a ClassCastException is thrown.
     */
    private Screen painelBase;

    private PainelIdentificacaoExterior painelIdentificacao;


    OrigemRendimentosItemListener(PainelIdentificacaoExterior painelIdentificacaoOrigemRendimentos, AlienacaoBemMovel bemMovelOrigemRendimentos,
            Screen painelBaseOrigemRendimentos) {
        super();
        this.painelIdentificacao = painelIdentificacaoOrigemRendimentos;
        this.bemMovel = bemMovelOrigemRendimentos;
        this.painelBase = painelBaseOrigemRendimentos;
    }

    @Override
    public final void itemStateChanged(ItemEvent e) {
        painelIdentificacao.atualizarCampos();

        JComboBox combo = (JComboBox) painelIdentificacao.comboOrigemRendimentos.getComponenteEditor();

        // Index -1 means no selection; the stored origin is then cleared rather than left holding
        // the previous code.
        if (combo.getSelectedIndex() >= 0) {
            String origemRendimentos = ((ElementoTabela) combo.getSelectedItem()).getConteudo(0);
            bemMovel.getAquisicao().getOrigemRendimentos().setConteudo(origemRendimentos);
        } else {
            bemMovel.getAquisicao().getOrigemRendimentos().clear();
        }

        ( (br.gov.tordetra.gcap.gui.bensmoveis.PainelDadosBensMoveis) painelBase ).buildLayout();
    }

}
