package br.gov.tordetra.gcap.gui.dialogs;

import serpro.ppgd.negocio.Observador;

/**
 * Observador do país do declarante em um {@link PainelNovoDemonstrativo}:
 * exibe a pergunta de residência quando o país tem território considerado
 * paraíso fiscal.
 */
final class NovoDemonstrativoPaisObservador extends Observador
{
    private PainelNovoDemonstrativo painel;

    /**
     * Instancia um novo observador sobre o país, integrado a um painel.
     * @param demonstrativo
     *            a ser integrado ao observador.
     */
    NovoDemonstrativoPaisObservador(final PainelNovoDemonstrativo demonstrativo) {
        this.painel = demonstrativo;
    }

    @Override
    public final void notifica(final Object origem, final String acao,
            final Object novo, final Object antigo) {
        // Visibility is recomputed on every notification, whatever the action or values are, so
        // the panel always follows the current country.
        if (painel.idDemonstrativo.paisTemTerritorioParaisoFiscal()) {
            painel.painelLabuan.setVisible(true);
            // Each comma in the country text becomes a line break, so every listed territory
            // appears on its own line in the html label.
            painel.labelResidenteLabuan.setText("<html>É residente de " + painel.idDemonstrativo
                .getPaisDeclarante().getConteudoAtual(3)
                .replaceAll(",", "<BR>") + "? <font color=red>*</font></html>");
        } else { painel.painelLabuan.setVisible(false); }
    }
}
