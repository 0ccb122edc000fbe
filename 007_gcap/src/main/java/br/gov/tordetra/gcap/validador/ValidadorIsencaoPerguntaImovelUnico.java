/*
 * When a statement is open and the questions say there was no other alienation, looks for another
 * property alienation in the five years up to this alienation's date. It passes this property's
 * unformatted specification to the open statement's property list. A match gives
 * erroCaso07IsencaoUnicoImovel, and anything else gives severity 0.
 */
package br.gov.tordetra.gcap.validador;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.gui.ControladorGui;
import classes.Mensagens;

import java.lang.ref.WeakReference;

import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

public class ValidadorIsencaoPerguntaImovelUnico extends ValidadorDefault {

	WeakReference<AlienacaoBemImovel> weakAlienacao;

	public ValidadorIsencaoPerguntaImovelUnico(AlienacaoBemImovel alienacao) {
		super((byte) 3);
		weakAlienacao = new WeakReference<AlienacaoBemImovel>(alienacao);
	}

	public RetornoValidacao validarImplementado() {
		if (ControladorGui.getDemonstrativoAberto() != null && weakAlienacao.get().getPerguntas().naoTemOutraAlienacao()) {
			Data data5AnosAntesAlienacao = new Data();
			// A year that is not numeric makes parseInt throw here, and the exception leaves this
			// method.
			int cincoAnosAntes = Integer.parseInt(weakAlienacao.get().getDataAlienacao().getAno()) - 5;
			data5AnosAntesAlienacao.setConteudo(weakAlienacao.get().getDataAlienacao().getDia() +"/"+ weakAlienacao.get().getDataAlienacao().getMes() +"/"+ cincoAnosAntes);
			// ajuste do fim de fevereiro conforme o ano cinco anos antes seja bissexto ou não
			if (data5AnosAntesAlienacao.getMes().equals("02")) {
				// The end of February is moved to fit the target year, judged only by divisibility
				// by 4. For example, 28/02/2021 becomes 28/02/2016 and then 29/02/2016, while
				// 29/02/2024 becomes 29/02/2019 and then 28/02/2019.
				if (data5AnosAntesAlienacao.getDia().equals("28") && (cincoAnosAntes % 4 == 0)) {
					data5AnosAntesAlienacao.setConteudo("29/02/"+ data5AnosAntesAlienacao.getAno());
				} else if (data5AnosAntesAlienacao.getDia().equals("29") && !(cincoAnosAntes % 4 == 0)) {
					data5AnosAntesAlienacao.setConteudo("28/02/"+ data5AnosAntesAlienacao.getAno());
				}
			}
			boolean achouImovel = ControladorGui.getDemonstrativoAberto().getBensImoveis().existeAlienacaoEntreDatas(data5AnosAntesAlienacao, weakAlienacao.get().getDataAlienacao(), weakAlienacao.get().getBemImovel().getEspecificacao().naoFormatado());
			if (achouImovel) {
				return new RetornoValidacao(Mensagens.getMensagem("erroCaso07IsencaoUnicoImovel"));
			} else {
				return new RetornoValidacao((byte) 0);
			}
		}
		return new RetornoValidacao((byte) 0);
	}
}
