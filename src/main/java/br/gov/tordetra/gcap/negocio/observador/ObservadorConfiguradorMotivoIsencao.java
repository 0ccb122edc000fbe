package br.gov.tordetra.gcap.negocio.observador;

import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDados;

import serpro.ppgd.negocio.Observador;

/**
 *
 * Observador que determinará se o motivo da isencao esta preenchido ou não.
 *
 *
 */
public class ObservadorConfiguradorMotivoIsencao extends Observador {

    private ItemDados bem;

    public ObservadorConfiguradorMotivoIsencao(ItemDados pBem) {
        bem = pBem;
    }

    @Override
    public void notifica(Object observado, String nomePropriedade,
            Object valorAntigo, Object valorNovo) {
        // A null item is tolerated, and then notifications are ignored; otherwise the item
        // reconfigures its exemption reason on every change.
        if (bem != null) {
            bem.configuraMotivoIsencao();
        }
    }
}
