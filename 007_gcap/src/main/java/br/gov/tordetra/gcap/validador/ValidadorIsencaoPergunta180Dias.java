/*
 * Rejects an alienation whose date is newer than a 180-day question date of the open statement,
 * when its questions say the value was reapplied but not in the first alienation. Without an open
 * statement, or outside that case, it returns severity 0.
 */
package br.gov.tordetra.gcap.validador;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.gui.ControladorGui;
import classes.Mensagens;

import java.lang.ref.WeakReference;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

public class ValidadorIsencaoPergunta180Dias extends ValidadorDefault {

	WeakReference<AlienacaoBemImovel> weakAlienacao;

	public ValidadorIsencaoPergunta180Dias(AlienacaoBemImovel alienacao) {
		super((byte) 3);
		weakAlienacao = new WeakReference<AlienacaoBemImovel>(alienacao);
	}

	public RetornoValidacao validarImplementado() {
		if (ControladorGui.getDemonstrativoAberto() != null && weakAlienacao.get().getPerguntas().isValorReaplicado() && !weakAlienacao.get().getPerguntas().isValorReaplicadoPrimeiraAlienacao()) {
			// Pergunta2 is compared only when filled, so an empty second question never fails the
			// check; Pergunta1 is always compared.
			if (weakAlienacao.get().getDataAlienacao().maisNova(ControladorGui.getDemonstrativoAberto().getBensImoveis().getDataPrimeiraAlienacao180DiasPergunta1())
				|| (!ControladorGui.getDemonstrativoAberto().getBensImoveis().getDataPrimeiraAlienacao180DiasPergunta2().isVazio() && weakAlienacao.get().getDataAlienacao().maisNova(ControladorGui.getDemonstrativoAberto().getBensImoveis().getDataPrimeiraAlienacao180DiasPergunta2()))) {
				return new RetornoValidacao(Mensagens.getMensagem("erroCaso01Isencao180Dias"));
			} else {
				return new RetornoValidacao((byte) 0);
			}
		}
		return new RetornoValidacao((byte) 0);
	}
}
