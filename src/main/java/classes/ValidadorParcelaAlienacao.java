/*
 * Validates a parcel's receipt date against the alienação it belongs to. Flags describing the
 * parcel collection are gathered first, then the 180-day limit for imóveis is computed, and
 * finally the date is tested against a fixed sequence of rules, returning the message of the first
 * rule that fails. An empty date skips every rule. The validated information must be a Data,
 * because it is cast directly.
 */
package classes;

import br.gov.tordetra.gcap.entidades.alienacao.Alienacao;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBem;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.entidades.alienacao.ParcelaAlienacao;

import java.lang.ref.WeakReference;
import java.util.Calendar;

import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNulo;

/**
*
* Classe responsável por Validar se a data do Recebimento da parcela está dentro do ano do exercicio
* 
*/
public final class ValidadorParcelaAlienacao extends ValidadorNaoNulo {
	
	private WeakReference<Alienacao> alienacaoRef = null;
	/**
	 * The parcel is held strongly, unlike the alienação. It is the one passed to
	 * existeParcelaAposUltima, and its receipt date is the one compared below.
	 */
	private ParcelaAlienacao parcela;

	public ValidadorParcelaAlienacao(Alienacao alienacao, ParcelaAlienacao parcela) {
		super((byte) 3);
		this.alienacaoRef = new WeakReference<Alienacao>(alienacao);
		this.parcela = parcela;
	}
	
	@Override
	public final RetornoValidacao validarImplementado() {
				
		Data dataParcela = ((Data) getInformacao());
		String anoExercicio = AnoExercicio.getAnoExercicio();
		
		boolean isUltimaParcela = false;
		boolean isParcelaPosteriorUltima = false;
		boolean existeParcelaAposUltima = false;
		boolean isDataSuperior180Dias = false;
		
		// Only AlienacaoBem and AlienacaoParticipacaoSocietaria provide a parcel collection here;
		// for any other type the three flags stay false.
		if(alienacaoRef.get() instanceof AlienacaoBem ){
			isUltimaParcela = ((AlienacaoBem)alienacaoRef.get()).getColecaoParcelaAlienacao().jaTemUltimaParcela();
			isParcelaPosteriorUltima = ((AlienacaoBem)alienacaoRef.get()).getColecaoParcelaAlienacao().parcelaPosteriorUltima(dataParcela);
			existeParcelaAposUltima = ((AlienacaoBem)alienacaoRef.get()).getColecaoParcelaAlienacao().existeParcelaAposUltima(parcela);
		}else if(alienacaoRef.get() instanceof AlienacaoParticipacaoSocietaria ){
			isUltimaParcela = ((AlienacaoParticipacaoSocietaria)alienacaoRef.get()).getColecaoParcelaAlienacao().jaTemUltimaParcela();
			isParcelaPosteriorUltima = ((AlienacaoParticipacaoSocietaria)alienacaoRef.get()).getColecaoParcelaAlienacao().parcelaPosteriorUltima(dataParcela);
			existeParcelaAposUltima = ((AlienacaoParticipacaoSocietaria)alienacaoRef.get()).getColecaoParcelaAlienacao().existeParcelaAposUltima(parcela);
		}
		
		// The 180-day check runs only for an imóvel with a non-empty date that asks for the
		// 180-day rule and whose value was fully reapplied.
		if ((alienacaoRef.get() instanceof AlienacaoBemImovel) && !dataParcela.isVazio() &&
				((AlienacaoBemImovel)alienacaoRef.get()).criticarLei180Dias() && 
				((AlienacaoBemImovel)alienacaoRef.get()).getPerguntas().isValorReaplicadoTotalmente()){
			
			Calendar cal = Calendar.getInstance();
			// The window starts at the first-sale date when the first-sale question is answered
			// and that date is valid and filled; otherwise it starts at the alienação date.
			if(((AlienacaoBemImovel)alienacaoRef.get()).getPerguntas().isValorReaplicadoPrimeiraAlienacao()
					&& ((AlienacaoBemImovel)alienacaoRef.get()).getPerguntas().getDataPrimeiraAlienacao().isValido()
					&& !((AlienacaoBemImovel)alienacaoRef.get()).getPerguntas().getDataPrimeiraAlienacao().isVazio()){
				cal.setTime(((AlienacaoBemImovel)alienacaoRef.get()).getPerguntas().getDataPrimeiraAlienacao().asDate());
			}else{
				cal.setTime(alienacaoRef.get().getDataAlienacao().asDate());
			}
			cal.add(Calendar.DATE, 180);
			
			// The comparison is a strict "after": starting from day D, a parcel dated day D+181
			// sets the flag.
			if(dataParcela.asDate().after(cal.getTime())){
				isDataSuperior180Dias = true;
			}
		}
		
		// The checks below stop at the first failure, so their order decides which message the
		// user sees when several apply.
		if (!dataParcela.isVazio()) {
			// For a sale in Brasil the year must equal the exercise year. For a sale abroad, only
			// a four-digit year later than the exercise year is rejected, so earlier years pass.
			if (alienacaoRef.get().isAlienacaoBrasil() && !anoExercicio.equals(dataParcela.getAno())) {
				return new RetornoValidacao(Mensagens.getMensagem("dataParcelaForaExercicio", new String[]{anoExercicio,anoExercicio}));
			}else if (!alienacaoRef.get().isAlienacaoBrasil() && dataParcela.getAno().matches("\\d{4}")
					&& (Integer.valueOf(dataParcela.getAno()).intValue() > Integer.valueOf(anoExercicio).intValue())) {
				return new RetornoValidacao(Mensagens.getMensagem("dataParcelaPosteriorExercicio", new String[]{anoExercicio,anoExercicio}));
			}
			 
			// Se já existe uma última parcela informada.
			if (isUltimaParcela) {
				return new RetornoValidacao(Mensagens.getMensagem("JaExisteUltimaParcelaInformada"));
			}
			
			// Se a data da parcela for posterior à da parcela marcada como última.
			if(isParcelaPosteriorUltima ) {
				return new RetornoValidacao(Mensagens.getMensagem("ParcelaPosteriorUltima"));
			}
			
			// Se a data da parcela for anterior à data da alienação
			if(parcela.getDataRecebimento().maisAntiga(alienacaoRef.get().getDataAlienacao())) {
				return new RetornoValidacao(Mensagens.getTexto("dataParcelaAnteriorAlienacao"));
			}
			// Se existir parcela posterior à última parcela
			if(existeParcelaAposUltima) {
				return new RetornoValidacao(Mensagens.getTexto("dataParcelaPosteriorUltimaParcela"));
			}
			// Se a data da parcela for superior a 180 dias para imóveis com indicador CriticaLei180Dias = SIM
			if(isDataSuperior180Dias) {
				return new RetornoValidacao(Mensagens.getTexto("dataParcelaSuperior180Dias"));
			}
		}
		// Reached when the date is empty or every rule passes.
		return new RetornoValidacao((byte) 0);
	}
}
