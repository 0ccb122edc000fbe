/*
 * Observer that keeps the validators of a quota cost collection in step with an alienation date.
 * On any notification it turns the validators off when the date's year is before the exercise
 * year, and on otherwise; the notification arguments themselves are ignored.
 */
package br.gov.tordetra.gcap.negocio.entidades.psocietarias;

import br.gov.tordetra.gcap.negocio.entidades.colecoes.ColecaoPSocietariasCustoAquisicao;
import br.gov.tordetra.gcap.util.DataUtil;

import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.Observador;

/**
 * Classe observadora para setter as regras de validação na
 * ColecaoPSocietariasCustoAquisicao.
 * 
 */
public class ObservadorAtualizadorValidadoresAtivosQuota extends Observador {

    private Data dataAlienacao;
    private ColecaoPSocietariasCustoAquisicao colQuota;

    public ObservadorAtualizadorValidadoresAtivosQuota(Data lDataAlienacao,
	    ColecaoPSocietariasCustoAquisicao lColGCapQuota) {
	super();
	this.dataAlienacao = lDataAlienacao;
	this.colQuota = lColGCapQuota;
    }

    private void tratarDataAlienacao() {

	// Reads the Data held since construction, so the check uses whatever value that object has
	// when the notification arrives. Nothing runs at construction, so the collection keeps its
	// prior setting until the first notification.
	Data lData = this.dataAlienacao;
	if (DataUtil.isAnoDataAnteriorAoAnoExercicio(lData)) {
	    this.colQuota.setValidadoresAtivos(false);
	} else {
	    this.colQuota.setValidadoresAtivos(true);
	}
    }

    @Override
    public void notifica(Object observado, String nomePropriedade, Object valorAntigo, Object valorNovo) {
	tratarDataAlienacao();
    }
}
