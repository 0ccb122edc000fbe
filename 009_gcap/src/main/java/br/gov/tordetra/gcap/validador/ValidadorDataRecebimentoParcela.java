/*
 * Validates the receipt date of one instalment of an alienation. First it asks the alienation's
 * instalment collection four questions: whether a last instalment already exists, and whether this
 * date or instalment clashes with it or with another instalment. For real-estate alienations with
 * the 180-day rule active, it also asks whether the date falls more than 180 days after the
 * alienation date. The flags are then tested in a fixed order, and the first failure becomes the
 * returned error. An empty date, or one that passes every test, yields a severity-0 result.
 */
package br.gov.tordetra.gcap.validador;

import br.gov.tordetra.gcap.entidades.alienacao.Alienacao;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBem;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.entidades.alienacao.ParcelaAlienacao;
import br.gov.tordetra.gcap.util.AplicacaoPropertiesUtil;
import br.gov.tordetra.gcap.util.MensagemUtil;

import java.lang.ref.WeakReference;
import java.util.Calendar;

import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNulo;

public class ValidadorDataRecebimentoParcela extends ValidadorNaoNulo {
	
	/**
	 * Through the WeakReference this validator does not keep the alienation reachable on its own,
	 * and each get() below reads the referent again.
	 */
	private WeakReference<Alienacao> weakAlienacao = null;
	
	/**
	 * The instalment under validation; it is passed to the collection's clash queries, and its own
	 * receipt date is compared with the alienation date.
	 */
	private ParcelaAlienacao parcela ;
	
	public ValidadorDataRecebimentoParcela(Alienacao weakAlienacao,ParcelaAlienacao parcela) {
		// The validator's own severity is fixed at 3; the error results below are built from a
		// message alone.
		super((byte) 3);
		this.weakAlienacao = new WeakReference<Alienacao>(weakAlienacao);
		this.parcela = parcela;
	}

	@Override
	public RetornoValidacao validarImplementado() {
		
		Data dataRecebimento = (Data)this.getInformacao();
		String exercicio = AplicacaoPropertiesUtil.getExercicio();
		boolean jaTemUltimaParcela = false;
		boolean parcelaPosteriorUltima = false;
		boolean existeParcelaAposUltima = false;
		boolean existeParcelaNaMesmaData = false;

		boolean parcelaFora180Dias = false;
		
		// Only these two alienation kinds have their instalment collection queried here; for any
		// other kind all four flags stay false.
		if (weakAlienacao.get() instanceof AlienacaoBem) {
			jaTemUltimaParcela = ((AlienacaoBem)weakAlienacao.get()).getColecaoParcelaAlienacao().jaTemUltimaParcela();
			parcelaPosteriorUltima = ((AlienacaoBem)weakAlienacao.get()).getColecaoParcelaAlienacao().parcelaPosteriorUltima(dataRecebimento);
			existeParcelaAposUltima = ((AlienacaoBem)weakAlienacao.get()).getColecaoParcelaAlienacao().existeParcelaAposUltima(this.parcela);
			existeParcelaNaMesmaData = ((AlienacaoBem)weakAlienacao.get()).getColecaoParcelaAlienacao().existeParcelaNaMesmaData(this.parcela);
			
		}else if (weakAlienacao.get() instanceof AlienacaoParticipacaoSocietaria) {
			jaTemUltimaParcela = ((AlienacaoParticipacaoSocietaria)weakAlienacao.get()).getColecaoParcelaAlienacao().jaTemUltimaParcela();
			parcelaPosteriorUltima = ((AlienacaoParticipacaoSocietaria)weakAlienacao.get()).getColecaoParcelaAlienacao().parcelaPosteriorUltima(dataRecebimento);
			existeParcelaAposUltima = ((AlienacaoParticipacaoSocietaria)weakAlienacao.get()).getColecaoParcelaAlienacao().existeParcelaAposUltima(this.parcela);
			existeParcelaNaMesmaData = ((AlienacaoParticipacaoSocietaria)weakAlienacao.get()).getColecaoParcelaAlienacao().existeParcelaNaMesmaData(this.parcela);
		}
		
		
		// Somente para alienacao de bem imovel quando a critica da lei dos 180 dias esta ativa.
		
		if( weakAlienacao.get() instanceof AlienacaoBemImovel && ! dataRecebimento.isVazio() ){
		
			AlienacaoBemImovel alienacaoImovel = (AlienacaoBemImovel) weakAlienacao.get();
			
			// The deadline applies only when the real-estate alienation both has the 180-day rule
			// active and reports the value as fully reinvested.
			if(alienacaoImovel.criticarLei180Dias() && alienacaoImovel.getPerguntas().isValorReaplicadoTotalmente()){
			
				Calendar calendarDataAlienacao = Calendar.getInstance();
				calendarDataAlienacao.setTime(weakAlienacao.get().getDataAlienacao().asDate());
				// Example: an alienation dated 10 January in a non-leap year gives a limit of 9
				// July. A receipt on 10 July is after the limit and is flagged, while a date equal
				// to the limit is not after it and passes.
				calendarDataAlienacao.add(Calendar.DAY_OF_MONTH, 180);
				
				if (dataRecebimento.asDate().after(calendarDataAlienacao.getTime())){
					parcelaFora180Dias = true;
				}
				
			}
			
		}
		
		
		// An empty receipt date skips every check below and falls through to the severity-0
		// result.
		if (!dataRecebimento.isVazio()) {
		
			// The year tests come first, so a date in the wrong year reports that error even if it
			// also clashes with another instalment. For a Brazil alienation the year must equal
			// the exercise. Otherwise, only a year after the exercise is refused, and only a
			// four-digit year is parsed. With exercise E, year E+1 fails in both cases, while year
			// E-1 fails only for Brazil.
			if (weakAlienacao.get().isAlienacaoBrasil() && !exercicio.equals(dataRecebimento.getAno())) {
				return new RetornoValidacao(MensagemUtil.getMensagem("dataParcelaForaExercicio", new String[]{exercicio, exercicio}));
			}
			else if (!weakAlienacao.get().isAlienacaoBrasil() && dataRecebimento.getAno().matches("\\d{4}") && Integer.valueOf(dataRecebimento.getAno()) > Integer.valueOf(exercicio))
			{
				return new RetornoValidacao(MensagemUtil.getMensagem("dataParcelaPosteriorExercicio", new String[]{exercicio, exercicio}));
			} else
			if (jaTemUltimaParcela) {
				return new RetornoValidacao(MensagemUtil.getMensagem("JaExisteUltimaParcelaInformada"));
			}
			else if (parcelaPosteriorUltima) {
				return new RetornoValidacao(MensagemUtil.getMensagem("ParcelaPosteriorUltima"));
			}	else if(parcela.getDataRecebimento().maisAntiga(this.weakAlienacao.get().getDataAlienacao()))	{
				return new RetornoValidacao(MensagemUtil.getMensagemComQuebraDeLinhaHTML("dataParcelaAnteriorAlienacao"));
			} else if(existeParcelaAposUltima)  {
				return new RetornoValidacao(MensagemUtil.getMensagemComQuebraDeLinhaHTML("dataParcelaPosteriorUltimaParcela"));
			} else if(existeParcelaNaMesmaData) {
				return new RetornoValidacao(MensagemUtil.getMensagemComQuebraDeLinhaHTML("dataParcelaIgualOutraParcela"));				
			} else if (parcelaFora180Dias){
				return new RetornoValidacao(MensagemUtil.getMensagemComQuebraDeLinhaHTML("dataParcelaSuperior180Dias"));
			}
		}
		
		// Severity 0 marks the field as valid.
		return new RetornoValidacao((byte) 0);
		
	}
	
}
