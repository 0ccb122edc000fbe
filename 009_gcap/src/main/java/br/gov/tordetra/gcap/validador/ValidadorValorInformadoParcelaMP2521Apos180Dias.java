/*
 * Flags an instalment of a property sale received more than 180 days after the sale when the sale
 * is set for that check, its proceeds were partly reapplied and an amount for another property was
 * entered. Sale and instalment are read through weak references at validation time. The entered
 * amount comes from the instalment field that matches the sale's place and income-origin code.
 */
package br.gov.tordetra.gcap.validador;

import br.gov.tordetra.gcap.entidades.ValorPositivo;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.entidades.alienacao.ParcelaAlienacaoBem;
import br.gov.tordetra.gcap.entidades.aquisicao.AquisicaoBemImovel;
import br.gov.tordetra.gcap.util.MensagemUtil;

import java.lang.ref.WeakReference;
import java.util.Calendar;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

/**
 * Critica parcela recebida mais de 180 (cento e oitenta) dias após a alienação quando houve valor reaplicado em outro imóvel residencial.
 */
public class ValidadorValorInformadoParcelaMP2521Apos180Dias extends ValidadorDefault {

	private WeakReference<AlienacaoBemImovel> weakAlienacao;
	private WeakReference<ParcelaAlienacaoBem> weakParcela;

	public ValidadorValorInformadoParcelaMP2521Apos180Dias(final AlienacaoBemImovel alienacao, final ParcelaAlienacaoBem parcela) {
		super((byte) 3);
		this.weakAlienacao = new WeakReference<AlienacaoBemImovel>(alienacao);
		this.weakParcela = new WeakReference<ParcelaAlienacaoBem>(parcela);
	}

	public RetornoValidacao validarImplementado() {
		RetornoValidacao retorno = new RetornoValidacao((byte) 0);

		// Starts empty. If the sale is abroad and its origin code matches none of the three codes
		// tested below, it stays empty and the date test is skipped.
		ValorPositivo valorInformado = new ValorPositivo();
		if (this.weakAlienacao.get().isAlienacaoBrasil()) {
			valorInformado.setConteudo(this.weakParcela.get().getValorInformadoReducaoAplicacaoOutroImovel());
		} else { // alienação no exterior
			// For sales abroad the field depends on the income-origin code: national currency,
			// foreign currency, or both each have their own instalment field.
			if (AquisicaoBemImovel.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL.equals(this.weakAlienacao.get().obterCodigoOrigemRendimentos().naoFormatado())) {
				valorInformado.setConteudo(this.weakParcela.get().getValorInformadoReducaoAplicacaoOutroImovelMN());
			} else if (AquisicaoBemImovel.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_ESTRANGEIRA.equals(this.weakAlienacao.get().obterCodigoOrigemRendimentos().naoFormatado())) {
				valorInformado.setConteudo(this.weakParcela.get().getValorInformadoReducaoAplicacaoOutroImovelME());
			} else if (AquisicaoBemImovel.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA.equals(this.weakAlienacao.get().obterCodigoOrigemRendimentos().naoFormatado())) {
				valorInformado.setConteudo(this.weakParcela.get().getValorInformadoReducaoAplicacaoOutroImovelAmbas());
			}
		}

		if (this.weakAlienacao.get() instanceof AlienacaoBemImovel) {
			AlienacaoBemImovel alienacao = (AlienacaoBemImovel) this.weakAlienacao.get();

			if (!(this.weakParcela.get().getDataRecebimento().isVazio()) && alienacao.criticarLei180Dias() && alienacao.getPerguntas().isValorReaplicadoParcialmente() && !(valorInformado.isVazio())) {
				Calendar calendarDataAlienacao = Calendar.getInstance();
				calendarDataAlienacao.setTime(alienacao.getDataAlienacao().asDate());

				// Adding to DAY_OF_MONTH rolls over months and years, so the limit is the calendar
				// day 180 days after the sale.
				calendarDataAlienacao.add(Calendar.DAY_OF_MONTH, 180);

				// after() is strict, so a receipt exactly 180 days after the sale passes, while
				// one on day 181 yields the message.
				if (this.weakParcela.get().getDataRecebimento().asDate().after(calendarDataAlienacao.getTime())) {
					retorno = new RetornoValidacao(MensagemUtil.getMensagemComQuebraDeLinhaHTML("dataParcelaSuperior180Dias"));
				}
			}
		}

		return retorno;
	}

}
