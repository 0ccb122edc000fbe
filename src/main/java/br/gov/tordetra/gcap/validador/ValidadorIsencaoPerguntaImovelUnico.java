/*
 * Rejects the answer that no other sale took place when the open statement's property records show
 * a sale between five years before this sale and its date. The search is made with the property's
 * unformatted specification. The check runs only when a statement is loaded, that answer was
 * chosen and the sale date is valid.
 */
package br.gov.tordetra.gcap.validador;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.gui.DemonstrativoController;
import classes.Mensagens;

import java.lang.ref.WeakReference;

import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

public class ValidadorIsencaoPerguntaImovelUnico extends ValidadorDefault {

    WeakReference<AlienacaoBemImovel> weakAlienacao;

    public ValidadorIsencaoPerguntaImovelUnico(AlienacaoBemImovel alienacao) {
        super((byte) 3);

        this.weakAlienacao = new WeakReference<AlienacaoBemImovel>(alienacao);
    }

    public RetornoValidacao validarImplementado() {
        // If any of the three conditions fails, the answer is accepted without searching.
        if ((DemonstrativoController.getDemonstrativo() != null &&
                (this.weakAlienacao.get().getPerguntas().naoTemOutraAlienacao()) && this.weakAlienacao.get().getDataAlienacao().isValido())) {

            // Data de 5 anos antes da data da alienacao
            Data data5AnosAntesAlienacao = new Data();

            // Five years back is made by subtracting from the year only. Example: 15/03/2024 gives
            // 15/03/2019.
            int cincoAnosAntes = Integer.parseInt(
                    this.weakAlienacao.get().getDataAlienacao().getAno()) - 5;

            data5AnosAntesAlienacao
                    .setConteudo(this.weakAlienacao.get().getDataAlienacao().getDia() +
                            "/" + this.weakAlienacao.get().getDataAlienacao().getMes() +
                    "/" + cincoAnosAntes);

            // Ajuste de 29 de fevereiro
            if (data5AnosAntesAlienacao.getMes().equals("02")) {
                // Example: 28/02/2025 becomes 29/02/2020, and 29/02/2024 becomes 28/02/2019. Any
                // year divisible by 4 is treated as a leap year here.
                if ((data5AnosAntesAlienacao.getDia().equals("28")) &&
                        (cincoAnosAntes % 4 == 0)) {
                    data5AnosAntesAlienacao.setConteudo("29/02/" +
                            data5AnosAntesAlienacao.getAno());
                }
                else if ((data5AnosAntesAlienacao.getDia().equals("29")) &&
                        (cincoAnosAntes % 4 != 0)) {
                    data5AnosAntesAlienacao.setConteudo("28/02/" +
                            data5AnosAntesAlienacao.getAno());
                }
            }

            // The range runs from the date five years back to this sale's date, and any match
            // rejects the answer.
            if (DemonstrativoController.getDemonstrativo().getBensImoveis()
                    .existeAlienacaoEntreDatas(data5AnosAntesAlienacao,
                    this.weakAlienacao.get().getDataAlienacao(),
                    this.weakAlienacao.get().getBemImovel().getEspecificacao().naoFormatado())) {

                return new RetornoValidacao(Mensagens.getMensagem("erroCaso07IsencaoUnicoImovel"));
            }
        }

        // Reached when no earlier sale was found or the preconditions were not met.
        return new RetornoValidacao((byte) 0);
    }
}
