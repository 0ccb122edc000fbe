/*
 * Models one capital-gains statement that holds alienations of real estate, movable goods and
 * equity stakes, plus sold currencies, and keeps two consolidated summaries in step with them
 * through observers. The constructor creates the empty collections and wires observers on them.
 * Each inserted alienation is tagged resident or non-resident from the current identifier, and
 * each acquirer gets a validator that rejects the holder's own CPF. Each change to a
 * per-collection total rebuilds the matching consolidated field. Instalment and currency-operation
 * observers are wired later by adicionaObservadoresCalculosLate, which must run after the
 * collections are loaded. The other public methods walk the collections to recalculate taxes, due
 * dates and bands, or to make observers fire again on data that is already loaded.
 */
package br.gov.tordetra.gcap.entidades;

import br.gov.tordetra.gcap.entidades.adquirente.Adquirente;
import br.gov.tordetra.gcap.entidades.alienacao.Alienacao;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemMovel;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.entidades.alienacao.ColecaoAlienacaoBemImovel;
import br.gov.tordetra.gcap.entidades.alienacao.ColecaoAlienacaoBemMovel;
import br.gov.tordetra.gcap.entidades.alienacao.ColecaoAlienacaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.entidades.alienacao.ParcelaAlienacaoBem;
import br.gov.tordetra.gcap.entidades.aquisicao.Aquisicao;
import br.gov.tordetra.gcap.entidades.consolidacao.Consolidacao;
import br.gov.tordetra.gcap.entidades.especie.ColecaoMoedaAlienada;
import br.gov.tordetra.gcap.entidades.especie.MoedaAlienada;
import br.gov.tordetra.gcap.entidades.especie.OperacaoEspecie;
import br.gov.tordetra.gcap.entidades.especie.TotalizacaoMoedasAlienadas;
import br.gov.tordetra.gcap.observador.ObservadorCalculoTotaisParcelasBem;

import serpro.ppgd.negocio.DataHora;
import serpro.ppgd.negocio.DeclaracaoComIdentificador;
import serpro.ppgd.negocio.IdentificadorDeclaracaoXML;
import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.ObjetoNegocio;
import serpro.ppgd.negocio.Observador;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

/**
 * Root of the statement. The collections it owns are assigned only in the constructor and have no
 * setters, so the observers attached to them stay valid for the object's whole life.
 */
public class DemonstrativoGCAP extends ObjetoNegocio implements DeclaracaoComIdentificador {

	/**
	 * Live identifier, read at notification or validation time by the residence and acquirer
	 * observers. Being transient, Java serialization skips it, while copiaIdentificador is
	 * written.
	 */
	private transient IdDemonstrativoGCAP idDemonstrativo;
	/**
	 * The default instance assigned here is discarded by the constructor, which points this field
	 * at the same object as idDemonstrativo. setIdDemonstrativo later replaces only
	 * idDemonstrativo, so this field keeps the identifier given at construction.
	 */
	private IdDemonstrativoGCAP copiaIdentificador = new IdDemonstrativoGCAP();

	private ColecaoAlienacaoBemImovel bensImoveis;
	private ColecaoAlienacaoBemMovel bensMoveis;
	private ColecaoAlienacaoParticipacaoSocietaria participacoesSocietarias;

	private ColecaoMoedaAlienada moedasAlienadas;
	/**
	 * Recomputed as a whole by the observer from adicionaObservadoresCalculosLate whenever a
	 * watched currency-operation field changes.
	 */
	private TotalizacaoMoedasAlienadas totalizacaoMoedasAlienadas;

	/**
	 * Both summaries are filled by the observers from adicionarObservadoresConsolidacaoGeral. The
	 * Brazil summary draws on all three alienation collections, the exterior summary on real
	 * estate and movable goods.
	 */
	private Consolidacao consolidacaoBrasil;
	private Consolidacao consolidacaoExterior;
	
	/**
	 * Bound to this object under the property name dataHoraSalvamento.
	 */
	private DataHora dataHoraSalvamento = new DataHora(this, "dataHoraSalvamento");


	/**
	 * Construtor
	 */
	public DemonstrativoGCAP(IdDemonstrativoGCAP pIdentificadorDemonstrativo) {
	    // Both fields receive the same reference, so until setIdDemonstrativo is called the copy
	    // and the live identifier are one object.
	    idDemonstrativo = pIdentificadorDemonstrativo;
	    copiaIdentificador = pIdentificadorDemonstrativo;
		// The collections must exist before any observer below is registered on them through the
		// getters.
		bensImoveis = new ColecaoAlienacaoBemImovel();
		bensMoveis = new ColecaoAlienacaoBemMovel();
		participacoesSocietarias = new ColecaoAlienacaoParticipacaoSocietaria();
		moedasAlienadas = new ColecaoMoedaAlienada();
		totalizacaoMoedasAlienadas = new TotalizacaoMoedasAlienadas();
		consolidacaoBrasil = new Consolidacao();
		consolidacaoExterior = new Consolidacao();

		// se for demonstrativo do Brasil, marca todas as alienacoes como residente no Brasil
		// se for demonstrativo do exterior, marca todas as alienacoes como nao residente no Brasil
		Observador obsResidenteBrasil = new Observador() {
			public void notifica(Object observado, String nomePropriedade, Object valorAntigo, Object valorNovo) {
				// valorNovo is cast to Alienacao, so the observer assumes the inserted object is
				// an alienation. The identifier is read at each insertion, so after
				// setIdDemonstrativo later insertions get the new flag while earlier ones keep
				// theirs.
				Alienacao alienacao = (Alienacao)valorNovo;
				if (getIdDemonstrativo().isDemonstrativoBrasil()) {
					alienacao.getResidenteBrasil().setConteudo(Logico.SIM);
				} else {
					alienacao.getResidenteBrasil().setConteudo(Logico.NAO);
				}
			}
		};
		// The collections are still empty here, so every alienation later added through an
		// insertion event passes through this observer.
		getBensImoveis().addObservador("ObjetoInserido", obsResidenteBrasil);
		getBensMoveis().addObservador("ObjetoInserido", obsResidenteBrasil);
		getParticipacoesSocietarias().addObservador("ObjetoInserido", obsResidenteBrasil);

		// observador para validar adquirente diferente do titular
		final Observador obsAdquirenteTitular = new Observador() {
			public void notifica(Object observado, String nomePropriedade, Object valorAntigo, Object valorNovo) {
				Adquirente adquirente = (Adquirente)valorNovo;
				// Each notification attaches a new validator to the acquirer's CPF/CNPJ field. The
				// validator compares unformatted values and returns null, meaning no error, when
				// the field is empty or differs. Example: an acquirer field holding the same digit
				// string as the holder's CPF yields the message at the validator's own severity.
				adquirente.getCpfCnpj().addValidador(new ValidadorDefault((byte) 3) {
					public RetornoValidacao validarImplementado() {
						if (!getInformacao().isVazio()
								&&(getInformacao().naoFormatado().equals(getIdDemonstrativo().getCpf().naoFormatado()))) {
							return new RetornoValidacao("O CPF/CNPJ do adquirente não pode ser o mesmo do contribuinte que está preenchendo o demonstrativo atual.", getSeveridade());
						}
						return null;
					}
				});
			}
		};

		// On each new real-estate alienation, the acquirer observer is hooked onto its acquirer
		// collection for future additions and run at once for the acquirers it already carries.
		// This way both preexisting and later acquirers get the validator.
		getBensImoveis().addObservador("ObjetoInserido", new Observador() {
			public void notifica(Object observado, String nomePropriedade, Object valorAntigo, Object valorNovo) {
				AlienacaoBemImovel alienacao = (AlienacaoBemImovel)valorNovo;
				alienacao.getBemImovel().getAdquirentes().addObservador("ObjetoInserido", obsAdquirenteTitular);
				for (Adquirente adquirente : alienacao.getBemImovel().getAdquirentes().itens()) {
					obsAdquirenteTitular.notifica(null, null, null, adquirente);
				}
			}
		});

		// Same two-step hookup as for real estate, reaching the acquirers through getBemMovel().
		getBensMoveis().addObservador("ObjetoInserido", new Observador() {
			public void notifica(Object observado, String nomePropriedade, Object valorAntigo, Object valorNovo) {
				AlienacaoBemMovel alienacao = (AlienacaoBemMovel)valorNovo;
				alienacao.getBemMovel().getAdquirentes().addObservador("ObjetoInserido", obsAdquirenteTitular);
				for (Adquirente adquirente : alienacao.getBemMovel().getAdquirentes().itens()) {
					obsAdquirenteTitular.notifica(null, null, null, adquirente);
				}
			}
		});

		// Equity stakes keep their acquirers directly on the alienation, so no intermediate asset
		// getter is involved.
		getParticipacoesSocietarias().addObservador("ObjetoInserido", new Observador() {
			public void notifica(Object observado, String nomePropriedade, Object valorAntigo, Object valorNovo) {
				AlienacaoParticipacaoSocietaria alienacao = (AlienacaoParticipacaoSocietaria)valorNovo;
				alienacao.getAdquirentes().addObservador("ObjetoInserido", obsAdquirenteTitular);
				for (Adquirente adquirente : alienacao.getAdquirentes().itens()) {
					obsAdquirenteTitular.notifica(null, null, null, adquirente);
				}
			}
		});




		// Consolidation observers react only to later changes of the collection totals, so the
		// consolidated fields stay as created until some total changes.
		adicionarObservadoresConsolidacaoGeral();
		adicionaValidadoresEspeciais(); 
	}


	/**
	 * Both identifier getters return the live idDemonstrativo, not copiaIdentificador.
	 */
	public IdentificadorDeclaracaoXML getIdentificador() {
		return idDemonstrativo;
	}

	public IdDemonstrativoGCAP getIdentificadorDeclaracao() {
		return idDemonstrativo;
	}

	/**
	 * Returns the identifier fixed at construction, which differs from getIdDemonstrativo only
	 * after setIdDemonstrativo has been called.
	 */
	public IdDemonstrativoGCAP getCopiaIdentificador() {
		return copiaIdentificador;
	}

	/**
	 * Recupera o valor do atributo <code>idDemonstrativo</code>.
	 *
	 * @return <code>Valor</code> do atributo<code>idDemonstrativo</code>.
	 */
	public IdDemonstrativoGCAP getIdDemonstrativo() {
	    return idDemonstrativo;
	}

	/**
	 * Troca o valor do atributo <code>idDemonstrativo</code>.
	 *
	 * @param idDemonstrativo Novo valor de idDemonstrativo.
	 */
	public void setIdDemonstrativo(IdDemonstrativoGCAP idDemonstrativo) {
	    // Observers and validators registered earlier stay in place. Since they call
	    // getIdDemonstrativo() when they run, they see the new value from then on.
	    this.idDemonstrativo = idDemonstrativo;
	}


	/**
	 * Recupera o valor do atributo <code>bensImoveis</code>.
	 *
	 * @return <code>Valor</code> do atributo<code>bensImoveis</code>.
	 */
	public ColecaoAlienacaoBemImovel getBensImoveis() {
	    return bensImoveis;
	}


	/**
	 * Recupera o valor do atributo <code>bensMoveis</code>.
	 *
	 * @return <code>Valor</code> do atributo<code>bensMoveis</code>.
	 */
	public ColecaoAlienacaoBemMovel getBensMoveis() {
	    return bensMoveis;
	}


	/**
	 * Recupera o valor do atributo <code>participacoesSocietarias</code>.
	 *
	 * @return <code>Valor</code> do atributo<code>participacoesSocietarias</code>.
	 */
	public ColecaoAlienacaoParticipacaoSocietaria getParticipacoesSocietarias() {
	    return participacoesSocietarias;
	}


	/**
	 * Recupera o valor do atributo <code>dataHoraSalvamento</code>.
	 *
	 * @return <code>Valor</code> do atributo<code>dataHoraSalvamento</code>.
	 */
	public DataHora getDataHoraSalvamento() {
	    return dataHoraSalvamento;
	}


	public void adicionarObservadoresPosAbertura() {
		adicionarObservadoresTotaisParcela();
	}


	private void adicionarObservadoresTotaisParcela() {
        // faz nada no momento
	}


	/**
	 * Recupera o valor do atributo <code>moedasAlienadas</code>.
	 *
	 * @return <code>Valor</code> do atributo<code>moedasAlienadas</code>.
	 */
	public ColecaoMoedaAlienada getMoedasAlienadas() {
	    return moedasAlienadas;
	}


	/**
	 * Recupera o valor do atributo <code>consolidacaoBrasil</code>.
	 *
	 * @return <code>Valor</code> do atributo<code>consolidacaoBrasil</code>.
	 */
	public Consolidacao getConsolidacaoBrasil() {
	    return consolidacaoBrasil;
	}


	/**
	 * Recupera o valor do atributo <code>consolidacaoExterior</code>.
	 *
	 * @return <code>Valor</code> do atributo<code>consolidacaoExterior</code>.
	 */
	public Consolidacao getConsolidacaoExterior() {
	    return consolidacaoExterior;
	}


	/**
	 * Adiciona observadores para o preenchimento dos totais do demonstrativo consolidado Brasil 
	 * e do demonstrativo consolidado Exterior
	 */
	private void adicionarObservadoresConsolidacaoGeral() {
		// Observadores para Consolidacao Brasil

		Observador obsTotalImpostoDevidoAnoAtual = new Observador() {
			// Each observer rebuilds its total from scratch out of the current values of all
			// sources, appending each with '+', instead of applying a delta, so the order in which
			// sources change does not matter. Example: real estate 100.00, movable goods 50.00 and
			// equity 25.00 give 175.00 in the consolidated field. A later change of movable goods
			// to 60.00 recomputes 185.00.
			public void notifica(Object observado, String nomePropriedade, Object valorAntigo, Object valorNovo) {
				ValorPositivo total = new ValorPositivo();
				total.append('+', getBensImoveis().getTotalImpostoDevidoAnoAtual());
				total.append('+', getBensMoveis().getTotalImpostoDevidoAnoAtual());
				total.append('+', getParticipacoesSocietarias().getTotalImpostoDevidoAnoAtual());
				getConsolidacaoBrasil().getImpostoDevidoAnoAtual().setConteudo(total);
			}			
		};
		// One observer instance watches all three sources, so a change in any of them triggers the
		// full recomputation for this field.
		getBensImoveis().getTotalImpostoDevidoAnoAtual().addObservador(obsTotalImpostoDevidoAnoAtual);
		getBensMoveis().getTotalImpostoDevidoAnoAtual().addObservador(obsTotalImpostoDevidoAnoAtual);
		getParticipacoesSocietarias().getTotalImpostoDevidoAnoAtual().addObservador(obsTotalImpostoDevidoAnoAtual);

		Observador obsTotalImpostoDiferidoAnosAnteriores = new Observador() {
			public void notifica(Object observado, String nomePropriedade, Object valorAntigo, Object valorNovo) {
				ValorPositivo total = new ValorPositivo();
				total.append('+', getBensImoveis().getTotalImpostoDiferidoAnosAnteriores());
				total.append('+', getBensMoveis().getTotalImpostoDiferidoAnosAnteriores());
				total.append('+', getParticipacoesSocietarias().getTotalImpostoDiferidoAnosAnteriores());
				getConsolidacaoBrasil().getImpostoDiferidoAnosAnteriores().setConteudo(total);
			}			
		};
		getBensImoveis().getTotalImpostoDiferidoAnosAnteriores().addObservador(obsTotalImpostoDiferidoAnosAnteriores);
		getBensMoveis().getTotalImpostoDiferidoAnosAnteriores().addObservador(obsTotalImpostoDiferidoAnosAnteriores);
		getParticipacoesSocietarias().getTotalImpostoDiferidoAnosAnteriores().addObservador(obsTotalImpostoDiferidoAnosAnteriores);
		
		Observador obsTotalImpostoDiferidoAnosPosteriores = new Observador() {
			public void notifica(Object observado, String nomePropriedade, Object valorAntigo, Object valorNovo) {
				ValorPositivo total = new ValorPositivo();
				total.append('+', getBensImoveis().getTotalImpostoDiferidoAnosPosteriores());
				total.append('+', getBensMoveis().getTotalImpostoDiferidoAnosPosteriores());
				total.append('+', getParticipacoesSocietarias().getTotalImpostoDiferidoAnosPosteriores());
				getConsolidacaoBrasil().getImpostoDiferidoAnosPosteriores().setConteudo(total);
			}			
		};
		getBensImoveis().getTotalImpostoDiferidoAnosPosteriores().addObservador(obsTotalImpostoDiferidoAnosPosteriores);
		getBensMoveis().getTotalImpostoDiferidoAnosPosteriores().addObservador(obsTotalImpostoDiferidoAnosPosteriores);
		getParticipacoesSocietarias().getTotalImpostoDiferidoAnosPosteriores().addObservador(obsTotalImpostoDiferidoAnosPosteriores);
		
		Observador obsTotalImpostoReferenteAlienacaoAnoAtual = new Observador() {
			public void notifica(Object observado, String nomePropriedade, Object valorAntigo, Object valorNovo) {
				ValorPositivo total = new ValorPositivo();
				total.append('+', getBensImoveis().getTotalImpostoReferenteAlienacaoAnoAtual());
				total.append('+', getBensMoveis().getTotalImpostoReferenteAlienacaoAnoAtual());
				total.append('+', getParticipacoesSocietarias().getTotalImpostoReferenteAlienacaoAnoAtual());
				getConsolidacaoBrasil().getImpostoReferenteAlienacaoAnoAtual().setConteudo(total);
			}			
		};
		getBensImoveis().getTotalImpostoReferenteAlienacaoAnoAtual().addObservador(obsTotalImpostoReferenteAlienacaoAnoAtual);
		getBensMoveis().getTotalImpostoReferenteAlienacaoAnoAtual().addObservador(obsTotalImpostoReferenteAlienacaoAnoAtual);
		getParticipacoesSocietarias().getTotalImpostoReferenteAlienacaoAnoAtual().addObservador(obsTotalImpostoReferenteAlienacaoAnoAtual);
		
		Observador obsTotalImpostoTotal = new Observador() {
			public void notifica(Object observado, String nomePropriedade, Object valorAntigo, Object valorNovo) {
				ValorPositivo total = new ValorPositivo();
				total.append('+', getBensImoveis().getTotalImpostoTotal());
				total.append('+', getBensMoveis().getTotalImpostoTotal());
				total.append('+', getParticipacoesSocietarias().getTotalImpostoTotal());
				getConsolidacaoBrasil().getImpostoTotal().setConteudo(total);
			}			
		};
		getBensImoveis().getTotalImpostoTotal().addObservador(obsTotalImpostoTotal);
		getBensMoveis().getTotalImpostoTotal().addObservador(obsTotalImpostoTotal);
		getParticipacoesSocietarias().getTotalImpostoTotal().addObservador(obsTotalImpostoTotal);
		
		Observador obsTotalValorIRF = new Observador() {
			public void notifica(Object observado, String nomePropriedade, Object valorAntigo, Object valorNovo) {
				ValorPositivo total = new ValorPositivo();
				total.append('+', getBensImoveis().getTotalValorIRF());
				total.append('+', getBensMoveis().getTotalValorIRF());
				total.append('+', getParticipacoesSocietarias().getTotalValorIRF());
				getConsolidacaoBrasil().getValorIRF().setConteudo(total);
			}			
		};
		getBensImoveis().getTotalValorIRF().addObservador(obsTotalValorIRF);
		getBensMoveis().getTotalValorIRF().addObservador(obsTotalValorIRF);
		getParticipacoesSocietarias().getTotalValorIRF().addObservador(obsTotalValorIRF);
		
		Observador obsTotalImpostoPagoBrasil = new Observador() {
			public void notifica(Object observado, String nomePropriedade, Object valorAntigo, Object valorNovo) {
				ValorPositivo total = new ValorPositivo();
				// Real estate and movable goods expose a Brazil-specific paid-tax total, while
				// equity stakes expose a single getTotalImpostoPago with no Brazil or exterior
				// split. That single total feeds the Brazil summary.
				total.append('+', getBensImoveis().getTotalImpostoPagoBrasil());
				total.append('+', getBensMoveis().getTotalImpostoPagoBrasil());
				total.append('+', getParticipacoesSocietarias().getTotalImpostoPago());
				getConsolidacaoBrasil().getTotalImpostoPago().setConteudo(total);
			}			
		};
		getBensImoveis().getTotalImpostoPagoBrasil().addObservador(obsTotalImpostoPagoBrasil);
		getBensMoveis().getTotalImpostoPagoBrasil().addObservador(obsTotalImpostoPagoBrasil);
		getParticipacoesSocietarias().getTotalImpostoPago().addObservador(obsTotalImpostoPagoBrasil);

		Observador obsTotalRendIsentosNaoTributaveisBrasil = new Observador() {
			public void notifica(Object observado, String nomePropriedade, Object valorAntigo, Object valorNovo) {
				ValorPositivo total = new ValorPositivo();
				// Equity stakes again contribute their unsplit exempt-income total alongside the
				// Brazil-specific totals of the other two collections.
				total.append('+', getBensImoveis().getTotalRendIsentosNaoTributaveisBrasil());
				total.append('+', getBensMoveis().getTotalRendIsentosNaoTributaveisBrasil());
				total.append('+', getParticipacoesSocietarias().getTotalRendIsentosNaoTributaveis());
				getConsolidacaoBrasil().getTotalRendIsentosNaoTributaveis().setConteudo(total);
			}			
		};
		getBensImoveis().getTotalRendIsentosNaoTributaveisBrasil().addObservador(obsTotalRendIsentosNaoTributaveisBrasil);
		getBensMoveis().getTotalRendIsentosNaoTributaveisBrasil().addObservador(obsTotalRendIsentosNaoTributaveisBrasil);
		getParticipacoesSocietarias().getTotalRendIsentosNaoTributaveis().addObservador(obsTotalRendIsentosNaoTributaveisBrasil);
		
		Observador obsTotalRendSujeitosTributacaoBrasil = new Observador() {
			public void notifica(Object observado, String nomePropriedade, Object valorAntigo, Object valorNovo) {
				ValorPositivo total = new ValorPositivo();
				// Taxable income follows the same pattern: Brazil-specific totals for real estate
				// and movable goods, the unsplit total for equity stakes.
				total.append('+', getBensImoveis().getTotalRendSujeitosTributacaoBrasil());
				total.append('+', getBensMoveis().getTotalRendSujeitosTributacaoBrasil());
				total.append('+', getParticipacoesSocietarias().getTotalRendSujeitosTributacao());
				getConsolidacaoBrasil().getTotalRendSujeitosTributacao().setConteudo(total);
			}			
		};
		getBensImoveis().getTotalRendSujeitosTributacaoBrasil().addObservador(obsTotalRendSujeitosTributacaoBrasil);
		getBensMoveis().getTotalRendSujeitosTributacaoBrasil().addObservador(obsTotalRendSujeitosTributacaoBrasil);
		getParticipacoesSocietarias().getTotalRendSujeitosTributacao().addObservador(obsTotalRendSujeitosTributacaoBrasil);
		
		// Observadores para Consolidacao Exterior

		Observador obsTotalImpostoPagoExterior = new Observador() {
			// Exterior totals sum only real estate and movable goods. No exterior observer is
			// attached to equity stakes, so changes to equity stakes leave consolidacaoExterior as
			// it is.
			public void notifica(Object observado, String nomePropriedade, Object valorAntigo, Object valorNovo) {
				ValorPositivo total = new ValorPositivo();
				total.append('+', getBensImoveis().getTotalImpostoPagoExterior());
				total.append('+', getBensMoveis().getTotalImpostoPagoExterior());
				getConsolidacaoExterior().getTotalImpostoPago().setConteudo(total);
			}			
		};
		getBensImoveis().getTotalImpostoPagoExterior().addObservador(obsTotalImpostoPagoExterior);
		getBensMoveis().getTotalImpostoPagoExterior().addObservador(obsTotalImpostoPagoExterior);

		Observador obsTotalRendIsentosNaoTributaveisExterior = new Observador() {
			public void notifica(Object observado, String nomePropriedade, Object valorAntigo, Object valorNovo) {
				ValorPositivo total = new ValorPositivo();
				total.append('+', getBensImoveis().getTotalRendIsentosNaoTributaveisExterior());
				total.append('+', getBensMoveis().getTotalRendIsentosNaoTributaveisExterior());
				getConsolidacaoExterior().getTotalRendIsentosNaoTributaveis().setConteudo(total);
			}			
		};
		getBensImoveis().getTotalRendIsentosNaoTributaveisExterior().addObservador(obsTotalRendIsentosNaoTributaveisExterior);
		getBensMoveis().getTotalRendIsentosNaoTributaveisExterior().addObservador(obsTotalRendIsentosNaoTributaveisExterior);

		Observador obsTotalRendSujeitosTributacaoExterior = new Observador() {
			public void notifica(Object observado, String nomePropriedade, Object valorAntigo, Object valorNovo) {
				ValorPositivo total = new ValorPositivo();
				total.append('+', getBensImoveis().getTotalRendSujeitosTributacaoExterior());
				total.append('+', getBensMoveis().getTotalRendSujeitosTributacaoExterior());
				getConsolidacaoExterior().getTotalRendSujeitosTributacao().setConteudo(total);
			}			
		};
		getBensImoveis().getTotalRendSujeitosTributacaoExterior().addObservador(obsTotalRendSujeitosTributacaoExterior);
		getBensMoveis().getTotalRendSujeitosTributacaoExterior().addObservador(obsTotalRendSujeitosTributacaoExterior);
		
	}


	/**
	 * Recalculates each alienation by where it took place. Real estate and movable goods choose
	 * the Brazil or exterior routine from isAlienacaoBrasil, while every equity stake takes the
	 * Brazil routine. Any resulting change in a collection total reaches the summaries through the
	 * consolidation observers.
	 */
	public void recalcularAlienacoes() {
		for (AlienacaoBemImovel imovel : getBensImoveis().itens()) {
			if (imovel.isAlienacaoBrasil()) {
				imovel.recalcularImpostoBrasil();
			} else {
				imovel.recalcularImpostoExterior();
			}
		}
		for (AlienacaoBemMovel movel : getBensMoveis().itens()) {
			if (movel.isAlienacaoBrasil()) {
				movel.recalcularImpostoBrasil();
			} else {
				movel.recalcularImpostoExterior();
			}
		}
		for (AlienacaoParticipacaoSocietaria sociedade : getParticipacoesSocietarias().itens()) {
			sociedade.recalcularImpostoBrasil();
		}
	}

	
	/**
	 * Visits only real estate and movable goods; equity stakes are not adjusted here.
	 */
	public void ajustarFlagCobranca() {
		for (AlienacaoBemImovel imovel : getBensImoveis().itens()) {
			imovel.ajustarFlagCobranca();
		}
		for (AlienacaoBemMovel movel : getBensMoveis().itens()) {
			movel.ajustarFlagCobranca();
		}
	}
	
	
	/**
	 * Reads the fields directly instead of the getters. For each alienation in all three
	 * collections, it feeds the prior-alienation gain and the calculation's own total gain back
	 * into that same calculation.
	 */
	public void atualizarCalculoFaixasImposto() {
		for (AlienacaoBemImovel imovel : bensImoveis.itens()) {
			imovel.getCalculoImposto().atualizarCalculoFaixasImposto(imovel.getGanhoCapitalAlienacaoAnterior(), imovel.getCalculoImposto().getGanhoCapitalTotal());
		}
		for (AlienacaoBemMovel movel : bensMoveis.itens()) {
			movel.getCalculoImposto().atualizarCalculoFaixasImposto(movel.getGanhoCapitalAlienacaoAnterior(), movel.getCalculoImposto().getGanhoCapitalTotal());
		}
		for (AlienacaoParticipacaoSocietaria pSocietaria : participacoesSocietarias.itens()) {
			pSocietaria.getCalculoImposto().atualizarCalculoFaixasImposto(pSocietaria.getGanhoCapitalAlienacaoAnterior(), pSocietaria.getCalculoImposto().getGanhoCapitalTotal());
		}
	}

	
	/**
	 * Writes the DARF due date only for transmissions causa mortis; the date field of other
	 * alienations is left untouched.
	 */
	public void atualizarDataDarfTCM() {
		for(AlienacaoBemImovel alienacao : getBensImoveis().itens()) {
			if(alienacao.isTransmissaoCausaMortis()) {
				alienacao.getDataVencimentoTCM().setConteudo(alienacao.calculaDataVencimentoDarfCausaMortis());
			}
		}
		for(AlienacaoBemMovel alienacao : getBensMoveis().itens()) {
			if(alienacao.isTransmissaoCausaMortis()) {
				alienacao.getDataVencimentoTCM().setConteudo(alienacao.calculaDataVencimentoDarfCausaMortis());
			}
		}
		for(AlienacaoParticipacaoSocietaria alienacao : getParticipacoesSocietarias().itens()) {
			if(alienacao.isTransmissaoCausaMortis()) {
				alienacao.getDataVencimentoTCM().setConteudo(alienacao.calculaDataVencimentoDarfCausaMortis());
			}
		}
	}

	
	/**
	 * Restricted to real estate whose acquisition records a renovation, compared on the
	 * unformatted value against Logico.SIM. For those it uses the same Brazil or exterior dispatch
	 * as recalcularAlienacoes.
	 */
	public void corrigirErroGCAP2020_1_5() {
		for (AlienacaoBemImovel imovel : getBensImoveis().itens()) {
			if (imovel.getBemImovel().getAquisicao().getHouveReforma().naoFormatado().equals(Logico.SIM)) {
				if (imovel.isAlienacaoBrasil()) {
					imovel.recalcularImpostoBrasil();
				} else {
					imovel.recalcularImpostoExterior();
				}
			}
		}
	}

	
	/**
	 * Re-fires the gain 5 observers. Exterior sales pick the national or foreign currency field
	 * from the origin of funds. The "national and foreign" code appears in both conditions, so
	 * both the national and the foreign currency fields fire for it. A sale
	 * with any other origin fires nothing.
	 */
	public void corrigirErroGCAP2024_1_2() {
		for (AlienacaoBemImovel imovel : getBensImoveis().itens()) {
			if (imovel.isAlienacaoBrasil()) {
				// Brazilian sales fire the single gain-5 field without looking at the origin of
				// funds.
				imovel.getApuracao().getGanhoCapital5().forcaDisparoObservadores();
			} else {
				if (imovel.getAquisicao().getOrigemRendimentos().naoFormatado().equals(Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL) || 
				    imovel.getAquisicao().getOrigemRendimentos().naoFormatado().equals(Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA)) {
					imovel.getApuracao().getGanhoCapital5OrigemMNReal().forcaDisparoObservadores();
				}
				if (imovel.getAquisicao().getOrigemRendimentos().naoFormatado().equals(Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_ESTRANGEIRA) || 
						   imovel.getAquisicao().getOrigemRendimentos().naoFormatado().equals(Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA)) {
					imovel.getApuracao().getGanhoCapital5OrigemMEReal().forcaDisparoObservadores();
				}
			}
		}
	}

	
	/**
	 * Forces the adjustment total-gain observers to run again for exterior alienations of real
	 * estate and movable goods. Brazilian ones and equity stakes are skipped.
	 */
	public void corrigirErroGCAPSemFaixasAjuste() {
		for (AlienacaoBemImovel imovel : getBensImoveis().itens()) {
			if (!imovel.isAlienacaoBrasil()) {
				imovel.getAjuste().getGanhoCapitalTotal().forcaDisparoObservadores();
			}
		}
		for (AlienacaoBemMovel movel : getBensMoveis().itens()) {
			if (!movel.isAlienacaoBrasil()) {
				movel.getAjuste().getGanhoCapitalTotal().forcaDisparoObservadores();
			}
		}
	}
	
	
	/**
	 * Fires the first gain field only when it is empty while the alienation's consolidated exempt
	 * income is filled. Brazilian sales use getGanhoCapital1 and exterior sales use the
	 * national-origin real field, so each alienation matches at most one branch.
	 */
	public void corrigirErroGCAPRendIsentoIndevido() {
		for (AlienacaoBemImovel imovel : getBensImoveis().itens()) {
			if (imovel.isAlienacaoBrasil()
					&& imovel.getApuracao().getGanhoCapital1().isVazio()
					&&(!imovel.getConsolidacao().getTotalRendIsentosNaoTributaveis().isVazio())) {
				imovel.getApuracao().getGanhoCapital1().forcaDisparoObservadores();
			} else if (!imovel.isAlienacaoBrasil()
					&& imovel.getApuracao().getGanhoCapital1OrigemNacionalReal().isVazio()
					&&(!imovel.getConsolidacao().getTotalRendIsentosNaoTributaveis().isVazio())) {
				imovel.getApuracao().getGanhoCapital1OrigemNacionalReal().forcaDisparoObservadores();
			}
		}
	}

	
	/**
	 * Adiciona observadores para o cálculo dos totais das parcelas dos bens e para o recálculo da totalização das moedas alienadas
	 */
	public void adicionaObservadoresCalculosLate() {
		// Covers alienations inserted after this call: each gets an instalment-total observer on
		// its instalment collection. Per-instalment observers are attached only by the loop below,
		// to instalments present at call time.
		getBensImoveis().addObservador(
			"ObjetoInserido", 
			new Observador() {
				public void notifica(Object observado, String nomePropriedade, Object valorAntigo, Object valorNovo) {
					AlienacaoBemImovel imovel = (AlienacaoBemImovel)valorNovo;
					imovel.getColecaoParcelaAlienacao().addObservador(new ObservadorCalculoTotaisParcelasBem(imovel));
				}				
			}
		);
		
		// For alienations already loaded, the collection observer catches later instalment
		// additions and removals, and the per-instalment observers catch edits to existing
		// instalments. The method must run after loading, so that every alienation is reached
		// either by this loop or by the insertion observer above.
		for (AlienacaoBemImovel imovel : getBensImoveis().itens()) {
			imovel.getColecaoParcelaAlienacao().addObservador(new ObservadorCalculoTotaisParcelasBem(imovel));
			for (ParcelaAlienacaoBem parcela : imovel.getColecaoParcelaAlienacao().itens()) {
				parcela.addObservador(new ObservadorCalculoTotaisParcelasBem(imovel));
			}
			// adiciona e remove uma parcela ficticia para disparar os observadores
			ParcelaAlienacaoBem parcelaFake = new ParcelaAlienacaoBem();
			// Adding and then removing the same new instalment leaves the collection contents
			// unchanged but makes the collection notify, so the freshly attached observers compute
			// the totals right away.
			imovel.getColecaoParcelaAlienacao().add(parcelaFake);
			imovel.getColecaoParcelaAlienacao().remove(parcelaFake);
		}
		
		getBensMoveis().addObservador(
			"ObjetoInserido", 
			new Observador() {
				public void notifica(Object observado, String nomePropriedade, Object valorAntigo, Object valorNovo) {
					AlienacaoBemMovel movel = (AlienacaoBemMovel)valorNovo;
					movel.getColecaoParcelaAlienacao().addObservador(new ObservadorCalculoTotaisParcelasBem(movel));
				}				
			}
		);
		
		// Same wiring for movable goods as for real estate above, including the add-and-remove
		// trigger.
		for (AlienacaoBemMovel movel : getBensMoveis().itens()) {
			movel.getColecaoParcelaAlienacao().addObservador(new ObservadorCalculoTotaisParcelasBem(movel));
			for (ParcelaAlienacaoBem parcela : movel.getColecaoParcelaAlienacao().itens()) {
				parcela.addObservador(new ObservadorCalculoTotaisParcelasBem(movel));
			}
			// adiciona e remove uma parcela ficticia para disparar os observadores
			ParcelaAlienacaoBem parcelaFake = new ParcelaAlienacaoBem();
			movel.getColecaoParcelaAlienacao().add(parcelaFake);
			movel.getColecaoParcelaAlienacao().remove(parcelaFake);
		}
		
		// A change to any watched field recomputes the whole currency totalisation, whichever
		// field changed.
		final Observador obsRecalculoOperacoes = new Observador() {
			public void notifica(Object observado, String nomePropriedade, Object valorAntigo, Object valorNovo) {
				totalizacaoMoedasAlienadas.recalcular();
			}			
		};
		
		// This loop watches only operations present at call time whose unformatted type is "2".
		// For each one it hooks the observer onto date, quantity, value and dollar rate.
		for (MoedaAlienada moeda : moedasAlienadas.itens()) {
			for (OperacaoEspecie operacao : moeda.getOperacoesEspecie().itens()) {
				if ("2".equals(operacao.getTipo().naoFormatado())) {
					operacao.getData().addObservador(obsRecalculoOperacoes);
					operacao.getQuantidade().addObservador(obsRecalculoOperacoes);
					operacao.getValor().addObservador(obsRecalculoOperacoes);
					operacao.getCotacaoDolar().addObservador(obsRecalculoOperacoes);
				}
			}
		}
	}
	
	
	private void adicionaValidadoresEspeciais() {
		
	}

	public TotalizacaoMoedasAlienadas getTotalizacaoMoedasAlienadas() {
		return totalizacaoMoedasAlienadas;
	}
}
