/*
 * Holds one capital-gains statement and wires its parts together with observers: three collections
 * of sales (real estate, movable goods, shareholdings), a collection of sold currency, two
 * consolidations and a save timestamp. The constructor registers insertion observers on the
 * collections and links each sale collection's tax and income totals to shared consolidation
 * observers, so a change in any total reaches the statement as a whole.
 * adicionaObservadoresCalculosLate attaches parcel observers to sales already present in the
 * collections and recalculates them. The other public methods walk the sale collections to
 * recalculate tax, charge flags, bracket tables and inheritance DARF due dates, the last one
 * either locally or through BarramentoIRPFService.
 */
package br.gov.tordetra.gcap.entidades;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemMovel;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.entidades.alienacao.ColecaoAlienacaoBemImovel;
import br.gov.tordetra.gcap.entidades.alienacao.ColecaoAlienacaoBemMovel;
import br.gov.tordetra.gcap.entidades.alienacao.ColecaoAlienacaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.entidades.alienacao.ParcelaAlienacao;
import br.gov.tordetra.gcap.entidades.alienacao.ParcelaAlienacaoBem;
import br.gov.tordetra.gcap.entidades.consolidacao.Consolidacao;
import br.gov.tordetra.gcap.entidades.especie.ColecaoMoedaAlienada;
import br.gov.tordetra.gcap.nuvem.BarramentoIRPFService;

import classes.AlienacaoParcelaFullSummaryObserver;
import classes.AlienacaoBemObserver;

import java.util.List;

import serpro.ppgd.negocio.DataHora;
import serpro.ppgd.negocio.DeclaracaoComIdentificador;
import serpro.ppgd.negocio.IdentificadorDeclaracaoXML;
import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.ObjetoNegocio;
import serpro.ppgd.negocio.Observador;

public class DemonstrativoGCAP extends ObjetoNegocio implements DeclaracaoComIdentificador {

	/**
	 * Java serialization skips this field but writes copiaIdentificador; the constructor points
	 * both at the same object, and setIdDemonstrativo replaces only this one, so the two can
	 * differ afterwards.
	 */
	private transient IdDemonstrativoGCAP idDemonstrativo;
	
	/**
	 * The constructor replaces this default instance with its argument.
	 */
	private IdDemonstrativoGCAP copiaIdentificador = new IdDemonstrativoGCAP();

	/**
	 * The three sale collections get the insertion, parcel and total wiring set up in the
	 * constructor; moedasAlienadas gets only the shared insertion observer.
	 */
	private ColecaoAlienacaoBemImovel bensImoveis;
	private ColecaoAlienacaoBemMovel bensMoveis;
	private ColecaoAlienacaoParticipacaoSocietaria participacoesSocietarias;

	private ColecaoMoedaAlienada moedasAlienadas;	
	private Consolidacao consolidacaoBrasil;
	private Consolidacao consolidacaoExterior;
	

	private DataHora dataHoraSalvamento = new DataHora(this, "dataHoraSalvamento");

	/**
	 * Every collection is built before any observer is attached, because the registrations below
	 * reach the collections through the getters.
	 */
	public DemonstrativoGCAP(IdDemonstrativoGCAP idDeclaracao) {
		this.idDemonstrativo = idDeclaracao;
		this.copiaIdentificador = idDeclaracao;

		this.bensImoveis = new ColecaoAlienacaoBemImovel();
		this.bensMoveis = new ColecaoAlienacaoBemMovel();
		this.participacoesSocietarias = new ColecaoAlienacaoParticipacaoSocietaria();
		this.moedasAlienadas = new ColecaoMoedaAlienada();		
		this.consolidacaoBrasil = new Consolidacao();
		this.consolidacaoExterior = new Consolidacao();
		
		// The same observer is registered on all four collections, so any insertion is handled
		// the same way whatever the asset type.
		ObservadorAlienacaoInserida obs = new ObservadorAlienacaoInserida(this);
		this.getBensImoveis().addObservador("ObjetoInserido", obs);
		this.getBensMoveis().addObservador("ObjetoInserido", obs);
		this.getParticipacoesSocietarias().addObservador("ObjetoInserido", obs);
		this.getMoedasAlienadas().addObservador("ObjetoInserido", obs);

		// One context is shared by the three parcel observers, so whatever state it holds is
		// common to real estate, movable goods and shareholdings; sold currency gets no parcel
		// observer.
		ContextoCalculoParcela ctx = new ContextoCalculoParcela(this);		
		this.getBensImoveis().addObservador("ObjetoInserido", new ObservadorParcelaBemImovel(this, ctx));
		this.getBensMoveis().addObservador("ObjetoInserido", new ObservadorParcelaBemMovel(this, ctx));	
		this.getParticipacoesSocietarias().addObservador("ObjetoInserido", new ObservadorParcelaParticipacao(this, ctx));		

		// A participação inserida é de residente no Brasil quando o demonstrativo é do Brasil.
		this.getParticipacoesSocietarias().addObservador("ObjetoInserido", new Observador() {
			// The flag is read from the current identifier at each insertion, so it follows any
			// later setIdDemonstrativo. valorNovo is cast without a check, so only shareholding
			// sales may be inserted into this collection.
			@Override
			public void notifica(Object observado, String nomePropriedade, Object valorAntigo, Object valorNovo) {
				((AlienacaoParticipacaoSocietaria) valorNovo).getResidenteBrasil().setConteudo(getIdDemonstrativo().isDemonstrativoBrasil() ? Logico.SIM : Logico.NAO);
			}
		});

		adicionarObservadoresConsolidacaoGeral();
		adicionaValidadoresEspeciais();		
	}

	/**
	 * This method and getIdentificadorDeclaracao both return the field that setIdDemonstrativo
	 * replaces, not copiaIdentificador.
	 */
	public IdentificadorDeclaracaoXML getIdentificador() {
		return idDemonstrativo;
	}

	public IdDemonstrativoGCAP getIdentificadorDeclaracao() {
		return idDemonstrativo;
	}


	public IdDemonstrativoGCAP getCopiaIdentificador() {
		return copiaIdentificador;		
	}


	public IdDemonstrativoGCAP getIdDemonstrativo() {
		return idDemonstrativo;
	}

	public void setIdDemonstrativo(IdDemonstrativoGCAP idDemonstrativo) {
		this.idDemonstrativo = idDemonstrativo;
	}
	
	public ColecaoAlienacaoBemImovel getBensImoveis() {
		return bensImoveis;
	}

	public ColecaoAlienacaoBemMovel getBensMoveis() {
		return bensMoveis;
	}

	public ColecaoAlienacaoParticipacaoSocietaria getParticipacoesSocietarias() {
		return participacoesSocietarias;
	}

	public DataHora getDataHoraSalvamento() {
		return dataHoraSalvamento;
	}

	public void adicionarObservadoresPosAbertura() {
		adicionarObservadoresTotaisParcela();
	}

	private void adicionarObservadoresTotaisParcela() {
	}       

	public ColecaoMoedaAlienada getMoedasAlienadas() {
		return moedasAlienadas;
	}


	public Consolidacao getConsolidacaoBrasil() {
		return consolidacaoBrasil;
	}


	public Consolidacao getConsolidacaoExterior() {
		return consolidacaoExterior;
	}
	
	/**
	 * Each consolidation observer is a single instance that receives the matching total from every
	 * collection that has one, so a change in any of those totals reaches the same observer, built
	 * with this statement.
	 */
	private void adicionarObservadoresConsolidacaoGeral()
	{
		ImpostoDevidoAnoAtualObserver observadorImpostoDevidoAnoAtual = new ImpostoDevidoAnoAtualObserver(this);
		
		/* Se algum totalizador avisa que mudou, modifico o valor do totalizador
		 * calculado...  
		 */
		getBensImoveis()
			.getTotalImpostoDevidoAnoAtual()
				.addObservador(observadorImpostoDevidoAnoAtual);
		getBensMoveis()
			.getTotalImpostoDevidoAnoAtual()
				.addObservador(observadorImpostoDevidoAnoAtual);
		getParticipacoesSocietarias()
			.getTotalImpostoDevidoAnoAtual()
				.addObservador(observadorImpostoDevidoAnoAtual);

		ImpostoDiferidoAnosAnterioresObserver observadorImpostoDiferidoAnosAnteriores = new ImpostoDiferidoAnosAnterioresObserver(this);
		getBensImoveis()
			.getTotalImpostoDiferidoAnosAnteriores()
				.addObservador(observadorImpostoDiferidoAnosAnteriores);
		getBensMoveis()
			.getTotalImpostoDiferidoAnosAnteriores()
				.addObservador(observadorImpostoDiferidoAnosAnteriores);
		getParticipacoesSocietarias()
			.getTotalImpostoDiferidoAnosAnteriores()
				.addObservador(observadorImpostoDiferidoAnosAnteriores);
		
		ImpostoDiferidoAnosPosterioresObserver observadorImpostoDiferidoAnosPosteriores = new ImpostoDiferidoAnosPosterioresObserver(this);
		getBensImoveis()
			.getTotalImpostoDiferidoAnosPosteriores()
				.addObservador(observadorImpostoDiferidoAnosPosteriores);
		getBensMoveis()
			.getTotalImpostoDiferidoAnosPosteriores()
				.addObservador(observadorImpostoDiferidoAnosPosteriores);
		getParticipacoesSocietarias()
			.getTotalImpostoDiferidoAnosPosteriores()
				.addObservador(observadorImpostoDiferidoAnosPosteriores);
		
		ImpostoAlienacaoAnoAtualObserver observadorImpostoReferenteAlienacaoAnoAtual = new ImpostoAlienacaoAnoAtualObserver(this);
		getBensImoveis()
			.getTotalImpostoReferenteAlienacaoAnoAtual()
				.addObservador(observadorImpostoReferenteAlienacaoAnoAtual);
		getBensMoveis()
			.getTotalImpostoReferenteAlienacaoAnoAtual()
				.addObservador(observadorImpostoReferenteAlienacaoAnoAtual);
		getParticipacoesSocietarias()
			.getTotalImpostoReferenteAlienacaoAnoAtual()
				.addObservador(observadorImpostoReferenteAlienacaoAnoAtual);

		
		ObservadorImpostoTotal observadorImpostoTotal = new ObservadorImpostoTotal(this);
		getBensImoveis()
			.getTotalImpostoTotal()
				.addObservador(observadorImpostoTotal);
		getBensMoveis()
			.getTotalImpostoTotal()
				.addObservador(observadorImpostoTotal);
		getParticipacoesSocietarias()
			.getTotalImpostoTotal()
				.addObservador(observadorImpostoTotal);

		ObservadorValorIRF observadorValorIRF = new ObservadorValorIRF(this);
		getBensImoveis()
			.getTotalValorIRF()
				.addObservador(observadorValorIRF);
		getBensMoveis()
			.getTotalValorIRF()
				.addObservador(observadorValorIRF);
		getParticipacoesSocietarias()
			.getTotalValorIRF()
				.addObservador(observadorValorIRF);
		
		ImpostoPagoBrasilObserver observadorImpostoPagoBrasil = new ImpostoPagoBrasilObserver(this);
		getBensImoveis()
			.getTotalImpostoPagoBrasil()
				.addObservador(observadorImpostoPagoBrasil);
		getBensMoveis()
			.getTotalImpostoPagoBrasil()
				.addObservador(observadorImpostoPagoBrasil);
		// Shareholdings have one paid-tax total with no Brazil/abroad split, and it is wired to
		// the Brazil observer.
		getParticipacoesSocietarias()
			.getTotalImpostoPago()
				.addObservador(observadorImpostoPagoBrasil);

		// Only real estate and movable goods feed the abroad-side observers for paid tax, exempt
		// income and taxable income.
		ImpostoPagoExteriorObserver observadorImpostoPagoExterior = new ImpostoPagoExteriorObserver(this);
		getBensImoveis()
			.getTotalImpostoPagoExterior()
				.addObservador(observadorImpostoPagoExterior);
		getBensMoveis()
			.getTotalImpostoPagoExterior()
				.addObservador(observadorImpostoPagoExterior);
		
		RendIsentosBrasilObserver observadorRendIsentosBrasil = new RendIsentosBrasilObserver(this);
		getBensImoveis()
			.getTotalRendIsentosNaoTributaveisBrasil()
				.addObservador(observadorRendIsentosBrasil);
		getBensMoveis()
			.getTotalRendIsentosNaoTributaveisBrasil()
				.addObservador(observadorRendIsentosBrasil);
		// As with paid tax, the shareholding totals that have no Brazil/abroad suffix go to the
		// Brazil-side observers.
		getParticipacoesSocietarias()
			.getTotalRendIsentosNaoTributaveis()
				.addObservador(observadorRendIsentosBrasil);
			
		RendIsentosExteriorObserver observadorRendIsentosExterior = new RendIsentosExteriorObserver(this);
		getBensImoveis()
			.getTotalRendIsentosNaoTributaveisExterior()
				.addObservador(observadorRendIsentosExterior);
		getBensMoveis()
			.getTotalRendIsentosNaoTributaveisExterior()
				.addObservador(observadorRendIsentosExterior);
			
		RendTributacaoBrasilObserver observadorRendSujeitosBrasil = new RendTributacaoBrasilObserver(this);
		getBensImoveis()
			.getTotalRendSujeitosTributacaoBrasil()
				.addObservador(observadorRendSujeitosBrasil);
		getBensMoveis()
			.getTotalRendSujeitosTributacaoBrasil()
				.addObservador(observadorRendSujeitosBrasil);
		getParticipacoesSocietarias()
			.getTotalRendSujeitosTributacao()
				.addObservador(observadorRendSujeitosBrasil);
			
		RendTributacaoExteriorObserver observadorRendSujeitosExterior = new RendTributacaoExteriorObserver(this);
		getBensImoveis()
			.getTotalRendSujeitosTributacaoExterior()
				.addObservador(observadorRendSujeitosExterior);
		getBensMoveis()
			.getTotalRendSujeitosTributacaoExterior()
				.addObservador(observadorRendSujeitosExterior);
	}
	
	
	/**
	 * Real estate and movable goods are recalculated under the rules for the place where each sale
	 * took place. Shareholdings always use the Brazil calculation, and sold currency is not
	 * touched. The cast through a raw List lets the untyped itens() be iterated with the element
	 * type.
	 */
	public void recalcularAlienacoes() {
		
		for (AlienacaoBemImovel alienacao : (List<AlienacaoBemImovel>) (List) getBensImoveis().itens()) {
			if (alienacao.isAlienacaoBrasil())
				alienacao.recalcularImpostoBrasil();
			else
				alienacao.recalcularImpostoExterior();				
		}

		for (AlienacaoBemMovel alienacao : (List<AlienacaoBemMovel>) (List) getBensMoveis().itens()) {
			if (alienacao.isAlienacaoBrasil())
				alienacao.recalcularImpostoBrasil();
			else
				alienacao.recalcularImpostoExterior();				
		}

		for (AlienacaoParticipacaoSocietaria alienacao : (List<AlienacaoParticipacaoSocietaria>) (List) getParticipacoesSocietarias().itens()) {
			alienacao.recalcularImpostoBrasil();				
		}		
	}

	/**
	 * Only real estate and movable goods have their charge flag adjusted; shareholdings are left
	 * as they are.
	 */
	public void ajustarFlagCobranca() {

		for (AlienacaoBemImovel alienacao : (List<AlienacaoBemImovel>) (List) getBensImoveis().itens()) {
			alienacao.ajustarFlagCobranca();
		}

		for (AlienacaoBemMovel alienacao : (List<AlienacaoBemMovel>) (List) getBensMoveis().itens()) {
			alienacao.ajustarFlagCobranca();
		}		
	}
	
	private void adicionaValidadoresEspeciais() {
	}
	
	/**
	 * For each sale of the three kinds, the bracket table is rebuilt from the gain carried over
	 * from earlier sales and the total gain held by its own tax calculation.
	 */
	public void atualizarCalculoFaixasImposto() {

		for (AlienacaoBemImovel alienacao : (List<AlienacaoBemImovel>) (List) bensImoveis.itens()) {
			alienacao.getCalculoImposto().atualizarCalculoFaixasImposto(
					alienacao.getGanhoCapitalAlienacaoAnterior(),
					alienacao.getCalculoImposto().getGanhoCapitalTotal());
		}

		for (AlienacaoBemMovel alienacao : (List<AlienacaoBemMovel>) (List) bensMoveis.itens()) {
			alienacao.getCalculoImposto().atualizarCalculoFaixasImposto(
					alienacao.getGanhoCapitalAlienacaoAnterior(),
					alienacao.getCalculoImposto().getGanhoCapitalTotal());
		}
		
		for (AlienacaoParticipacaoSocietaria alienacao : (List<AlienacaoParticipacaoSocietaria>) (List) participacoesSocietarias.itens()) {
			alienacao.getCalculoImposto().atualizarCalculoFaixasImposto(
					alienacao.getGanhoCapitalAlienacaoAnterior(),
					alienacao.getCalculoImposto().getGanhoCapitalTotal());
		}
	}
	
	/*
	 * Recalcula a data de vencimento do DARF das alienações por transmissão causa mortis.
	 */
	public void atualizarDataDarfTCM() {
		// Sales not made by inheritance keep their stored due date. The date is computed locally
		// with no remote call, unlike in atualizarDataDarfTCMOnline.
		for (AlienacaoBemImovel alienacao : (List<AlienacaoBemImovel>) (List) getBensImoveis().itens()) {
			if (alienacao.isTransmissaoCausaMortis()) {
					alienacao.getDataVencimentoTCM().setConteudo(alienacao.calculaDataVencimentoDarfCausaMortis());
			}
		}

		for (AlienacaoBemMovel alienacao : (List<AlienacaoBemMovel>) (List) getBensMoveis().itens()) {
			if (alienacao.isTransmissaoCausaMortis()) {
				alienacao.getDataVencimentoTCM().setConteudo(alienacao.calculaDataVencimentoDarfCausaMortis());
			}
		}

		for (AlienacaoParticipacaoSocietaria alienacao : (List<AlienacaoParticipacaoSocietaria>) (List) getParticipacoesSocietarias().itens()) {
			if (alienacao.isTransmissaoCausaMortis()) {
				alienacao.getDataVencimentoTCM().setConteudo(alienacao.calculaDataVencimentoDarfCausaMortis());
			}
		}
	}
	
	/**
	 * Only real estate sales whose acquisition has houveReforma equal to SIM are recalculated,
	 * each under the rules for where it took place; every other sale is left as it is.
	 */
	public void corrigirErroGCAP2020_1_5() {
	
		for (AlienacaoBemImovel alienacao : (List<AlienacaoBemImovel>) (List) getBensImoveis().itens()) {			
			if (alienacao.getBemImovel().getAquisicao().getHouveReforma().naoFormatado().equals(Logico.SIM)) {
				if (alienacao.isAlienacaoBrasil()) {
					alienacao.recalcularImpostoBrasil();
				} else {
					alienacao.recalcularImpostoExterior();
				}
			}
		}	
	}


	/**
	 * For each kind of sale, this first registers an insertion observer for sales added later and
	 * then attaches parcel observers to the sales already present. Each call registers another
	 * full set of observers, so calling it more than once makes each change notify duplicate
	 * observers.
	 */
	public void adicionaObservadoresCalculosLate() {

		getBensImoveis().addObservador(
				"ObjetoInserido", 
				new ObservadorInsercaoBemImovel(this));

		for (AlienacaoBemImovel alienacao : (List<AlienacaoBemImovel>) (List) getBensImoveis().itens()) {
						
			// The observer goes on the parcel collection, for parcels added or removed, and on
			// each existing parcel, for edits to that parcel.
			alienacao.getColecaoParcelaAlienacao().addObservador(new AlienacaoBemObserver(alienacao));
			
			for (ParcelaAlienacaoBem parcela : (List<ParcelaAlienacaoBem>) (List) alienacao.getColecaoParcelaAlienacao().itens()) {				
				parcela.addObservador(new AlienacaoBemObserver(alienacao));
			}
			// Adding and then removing a blank parcel leaves the list as it was read but passes a
			// collection change through the observers just attached. It has to come after those
			// registrations, or no observer would react.
			ParcelaAlienacaoBem parcela =  new ParcelaAlienacaoBem(); 
			
			alienacao.getColecaoParcelaAlienacao().add(parcela);
			alienacao.getColecaoParcelaAlienacao().remove(parcela);
			// The totals this re-sums equal those read, so nothing downstream fires again; and read from the
			// file, the parcel totals came before the parcels, so the consolidation they fired summed no
			// parcel: each sale is recalculated over the parcels now in place, under the rules for where it took place.
			if (alienacao.isAlienacaoBrasil()) alienacao.recalcularImpostoBrasil();
			else alienacao.recalcularImpostoExterior();
		}
		
		getBensMoveis().addObservador(
				"ObjetoInserido", 
				new ObservadorInsercaoBemMovel(this));
		
		for (AlienacaoBemMovel alienacao : (List<AlienacaoBemMovel>) (List) getBensMoveis().itens()) {
			alienacao.getColecaoParcelaAlienacao().addObservador(new AlienacaoBemObserver(alienacao));
			
			for (ParcelaAlienacaoBem parcela : (List<ParcelaAlienacaoBem>) (List) alienacao.getColecaoParcelaAlienacao().itens()) {				
				parcela.addObservador(new AlienacaoBemObserver(alienacao));
			}
			ParcelaAlienacaoBem parcela =  new ParcelaAlienacaoBem(); 
			
			alienacao.getColecaoParcelaAlienacao().add(parcela);
			alienacao.getColecaoParcelaAlienacao().remove(parcela);			
			if (alienacao.isAlienacaoBrasil()) alienacao.recalcularImpostoBrasil();
			else alienacao.recalcularImpostoExterior();
		}

		getParticipacoesSocietarias().addObservador(
				"ObjetoInserido", 
				new ObservadorInsercaoParticipacao(this));
		
		for (AlienacaoParticipacaoSocietaria alienacao : (List<AlienacaoParticipacaoSocietaria>) (List) getParticipacoesSocietarias().itens()) {
			
			// Shareholding parcels use an observer built over the parcel collection instead of
			// over the sale, both on the collection and on each existing parcel.
			alienacao.getColecaoParcelaAlienacao().addObservador(new AlienacaoParcelaFullSummaryObserver(alienacao.getColecaoParcelaAlienacao()));
			for (ParcelaAlienacao parcela : (List<ParcelaAlienacao>) (List) alienacao.getColecaoParcelaAlienacao().itens()) {
				parcela.addObservador(new AlienacaoParcelaFullSummaryObserver(alienacao.getColecaoParcelaAlienacao()));
			}
			ParcelaAlienacaoBem parcela =  new ParcelaAlienacaoBem(); 
			alienacao.getColecaoParcelaAlienacao().add(parcela);
			alienacao.getColecaoParcelaAlienacao().remove(parcela);
			// Read from the file, the parcel totals came before the parcels, and the consolidation they
			// fired summed no parcel: the tax is recalculated over the parcels now in place.
			alienacao.recalcularImpostoBrasil();
		}
		
	}

	/** Os totais mensais das moedas alienadas, mantidos pela coleção. */
	public br.gov.tordetra.gcap.entidades.especie.TotalizacaoMoedasAlienadas getTotalizacaoMoedasAlienadas() {
		return getMoedasAlienadas().getTotalizacao();
	}

	/**
	 * Como atualizarDataDarfTCM, com o vencimento de cada transmissão causa mortis dado pelo serviço
	 * de DARF, a partir do vencimento calculado aqui.
	 */
	public void atualizarDataDarfTCMOnline() throws br.gov.tordetra.gcap.exception.AplicacaoException, br.gov.tordetra.gcap.exception.BarramentoException {
		// The CPF is sent to the service unformatted.
		String cpf = getIdDemonstrativo().getCpf().naoFormatado();
		// Sales of all three kinds are gathered into one list; sold currency is not included.
		List<br.gov.tordetra.gcap.entidades.alienacao.Alienacao> alienacoes = new java.util.ArrayList<>();
		alienacoes.addAll(getBensImoveis().itens());
		alienacoes.addAll(getBensMoveis().itens());
		alienacoes.addAll(getParticipacoesSocietarias().itens());
		for (br.gov.tordetra.gcap.entidades.alienacao.Alienacao alienacao : alienacoes) {
			if (alienacao.isTransmissaoCausaMortis()) {
				// The DARF type depends on residence first, then on the place of sale. A
				// non-resident gets AlienacaoBrasilResidenteExterior, a resident selling in Brazil
				// gets AlienacaoBrasilResidenteBrasil, and a resident selling abroad gets
				// AlienacaoExteriorResidenteBrasil.
				BarramentoIRPFService.TipoDarfGCAP tipo = !alienacao.isPaisResidenciaBrasil() ? BarramentoIRPFService.TipoDarfGCAP.AlienacaoBrasilResidenteExterior
						: alienacao.isAlienacaoBrasil() ? BarramentoIRPFService.TipoDarfGCAP.AlienacaoBrasilResidenteBrasil : BarramentoIRPFService.TipoDarfGCAP.AlienacaoExteriorResidenteBrasil;
				// The final-judgment date is sent only when the motive code is "1"; otherwise null
				// is passed.
				java.util.Date transitoJulgado = "1".equals(alienacao.getMotivoTransmissaoCausaMortisDecisaoJudicial().naoFormatado()) ? alienacao.getDataTransitoJulgado().asDate() : null;
				// The sale date and the locally computed due date go to the service, and the
				// returned date replaces the stored one. If the service throws on one sale, the
				// loop stops, and sales handled before it keep their new dates.
				alienacao.getDataVencimentoTCM().setConteudo(BarramentoIRPFService.obterDataVencimentoTCM(tipo, cpf, alienacao.getDataAlienacao().asDate(),
						alienacao.calculaDataVencimentoDarfCausaMortis().asDate(), transitoJulgado));
			}
		}
	}
}
