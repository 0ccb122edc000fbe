/*
 * Flags an installment of a property sale that was received more than 180 days after a reference
 * alienation date. The check applies only when the sale is subject to the 180-day rule and part of
 * the value was reported as reapplied. The reduction amount for another property is chosen first,
 * and the date check runs only if that amount is filled.
 */
package classes;

import br.gov.tordetra.gcap.entidades.CampoNumericoNaoNegativo;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.entidades.alienacao.ParcelaAlienacaoBem;
import br.gov.tordetra.gcap.entidades.aquisicao.AquisicaoBemImovel;

import java.lang.ref.WeakReference;
import java.util.Calendar;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

public final class ValidadorDataReaplicacao180Dias extends ValidadorDefault {


	/**
	 * Both references are weak, so the validator does not keep the sale or the installment
	 * reachable, and every check dereferences them with get().
	 */
	private WeakReference<AlienacaoBemImovel> imovel;
	private WeakReference<ParcelaAlienacaoBem> parcela;
	
	public ValidadorDataReaplicacao180Dias(AlienacaoBemImovel _imovel, ParcelaAlienacaoBem _parcela) {

		super((byte) 3);

		imovel = new WeakReference<AlienacaoBemImovel>(_imovel);
		parcela = new WeakReference<ParcelaAlienacaoBem>(_parcela);
	}

	public final RetornoValidacao validarImplementado() {

		// Stays empty when no branch below matches, and the date check is then skipped.
		CampoNumericoNaoNegativo valorReducao = new CampoNumericoNaoNegativo();
		
		// A sale in Brazil uses the single reduction field. Otherwise the field is chosen by the
		// income-origin code: national currency, foreign currency or both.
		if( imovel.get().isAlienacaoBrasil()){
			valorReducao.atribuiValor(parcela.get().getValorInformadoReducaoAplicacaoOutroImovel());
		}
		else if(AquisicaoBemImovel.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL.equals(imovel.get().obterCodigoOrigemRendimentos().naoFormatado())){
			valorReducao.atribuiValor(parcela.get().getValorInformadoReducaoAplicacaoOutroImovelMN());
		}
		else if(AquisicaoBemImovel.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_ESTRANGEIRA.equals(imovel.get().obterCodigoOrigemRendimentos().naoFormatado())){
			valorReducao.atribuiValor(parcela.get().getValorInformadoReducaoAplicacaoOutroImovelME());
		}
		else if(AquisicaoBemImovel.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA.equals(imovel.get().obterCodigoOrigemRendimentos().naoFormatado())){
			valorReducao.atribuiValor(parcela.get().getValorInformadoReducaoAplicacaoOutroImovelAmbas());
		}
		
		// All conditions are required: a filled receipt date, a sale under the 180-day rule, a
		// partial-reapplication answer and a non-empty reduction.
		if (imovel.get() instanceof AlienacaoBemImovel && !parcela.get().getDataRecebimento().isVazio() && imovel.get().criticarLei180Dias() && imovel.get().getPerguntas().isValorReaplicadoParcialmente() &&  !valorReducao.isVazio()) {

				
			// The reference date is the first alienation date when the answers say the value came
			// from that first alienation and the date is valid and filled. Otherwise the
			// property's own alienation date is used.
			Calendar dataCompara = Calendar.getInstance();
			
			// check da data de alienacao do imovel
			if(imovel.get().getPerguntas().isValorReaplicadoPrimeiraAlienacao() && imovel.get().getPerguntas().getDataPrimeiraAlienacao().isValido() && !imovel.get().getPerguntas().getDataPrimeiraAlienacao().isVazio()){
				dataCompara.setTime( imovel.get().getPerguntas().getDataPrimeiraAlienacao().asDate());
			}else{
				dataCompara.setTime(imovel.get().getDataAlienacao().asDate());
			}
			
			// soma 180 dias na data para criticar.
			dataCompara.add(Calendar.DAY_OF_MONTH, 180);

			// For example, an alienation on 1 March plus 180 days gives 28 August. At the same
			// time of day, a receipt on 28 August passes and one on 29 August fails, because
			// after() is strict.
			if (parcela.get().getDataRecebimento().asDate().after(dataCompara.getTime())) {

				String msg = Mensagens.getMensagem("dataParcelaSuperior180Dias");

				return new RetornoValidacao(msg);
			} 
		}
		return new RetornoValidacao((byte) 0);
	}
}
