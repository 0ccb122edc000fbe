/*
 * Imports alienations from previous-year demonstrative files into the demonstrative currently open
 * in DemonstrativoController. Each selected file is read first, and for alienations in Brazil its
 * installments are folded into the previous-years totals and then cleared. If every file carries
 * the open demonstrative's CPF, installment sales without the last installment and coins with
 * positive stock are inserted into the open lists. Duplicates are matched by specification, name
 * or coin code, and are replaced in place only when the user agrees; a "for all" answer is
 * remembered in the ResultadoRestauracao. obterSaldo must run before inserirMoeda for the same
 * coin, because both use the saldoMoeda field.
 */
package br.gov.tordetra.gcap.importacao;

import br.gov.tordetra.gcap.entidades.DemonstrativoGCAP;
import br.gov.tordetra.gcap.entidades.IdDemonstrativoGCAP;
import br.gov.tordetra.gcap.entidades.ValorBigDecimal;
import br.gov.tordetra.gcap.entidades.ValorPositivo;
import br.gov.tordetra.gcap.entidades.alienacao.Alienacao;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemMovel;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.entidades.alienacao.ParcelaAlienacao;
import br.gov.tordetra.gcap.entidades.alienacao.ParcelaAlienacaoBem;
import br.gov.tordetra.gcap.entidades.especie.MoedaAlienada;
import br.gov.tordetra.gcap.entidades.especie.OperacaoEspecie;
import br.gov.tordetra.gcap.exception.AplicacaoException;
import br.gov.tordetra.gcap.exception.PGDException;
import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.util.Dialogs;
import br.gov.tordetra.gcap.util.AplicacaoPropertiesUtil;
import classes.HtmlText;
import classes.Mensagens;
import classes.OpcaoConfirmacao;
import classes.ResultadoRestauracao;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import serpro.ppgd.negocio.Codigo;
import serpro.ppgd.negocio.Data;

public class ImportacaoAnoAterior {

	/**
	 * Category labels passed to ResultadoRestauracao and to the overwrite dialog, so each message
	 * and error is grouped under the kind of item it refers to.
	 */
	private static final String BENS_IMOVEIS 	 = "Bens Imóveis";
	private static final String BENS_MOVEIS 	 = "Direitos/Bens Móveis";
	private static final String PART_SOCIETARIA  = "Participações Societárias";
	private static final String MOEDAS_ALIENADAS = "Moedas Alienadas";
	
	/**
	 * Item names substituted into the warning messages for refused expropriations and for the MP
	 * 252 nature notice.
	 */
	private static final String BEM_IMOVEL			= "bem imóvel";
	private static final String BEM_MOVEL			= "direito/bem móvel";
	
	/**
	 * Stock ([0]) and balance ([1]) of the coin most recently passed to obterSaldo, as formatted
	 * strings. The import loop tests index 0 and inserirMoeda copies both, so each call for a new
	 * coin overwrites the previous coin's values.
	 */
	private String[] saldoMoeda = new String[2];

	/**
	 * Reads every selected file, in order, and rolls its installments forward with
	 * tratarImportacaoAnterior. The first file that fails stops the whole read: an
	 * AplicacaoException passes through unchanged, and any other exception becomes the
	 * corrupted-demonstrative error, so no partial list is returned. An empty array yields an
	 * empty list.
	 */
	private List<DemonstrativoGCAP> recuperaDemonstrativosSelecionadosDoDisco(File[] selectedFiles) throws Exception{
		DemonstrativoGCAP demonstrativo;
		List<DemonstrativoGCAP> demonstrativosRecuperados = new ArrayList<DemonstrativoGCAP>();
		HtmlText processo;
		
		for(int i=0; i<selectedFiles.length; i++){
		
			// This placeholder is replaced by the result of lerDemonstrativo, or dropped when the
			// read throws.
			demonstrativo = new DemonstrativoGCAP(new IdDemonstrativoGCAP());
			
			try {
				processo = new HtmlText();
			 	demonstrativo = processo.lerDemonstrativo(selectedFiles[i]);
				
			 	// Altera o tratamento informado pelo usuário no ano anterior para importa-lo no exercicio atual
			 	tratarImportacaoAnterior(demonstrativo);
			 	
			} catch (Exception e) {
				if (e instanceof AplicacaoException){
					throw (AplicacaoException)e;
				} else {
					throw new AplicacaoException("demonstrativo_gcap_corrompido");
				}
			}
			demonstrativosRecuperados.add(demonstrativo);
		}
		return demonstrativosRecuperados;
	}
	
	/**
	 * Applies to each alienation in Brazil of all three kinds. It adds the sums of the
	 * alienation's installments to the matching previous-years accumulators, then empties the
	 * installment collection. Example: an immovable sale with 1000 and 500 received and 30 and 20
	 * brokerage raises the received previous-years value by 1500 and brokerage by 50. Alienations
	 * outside Brazil keep their installments.
	 */
	private void tratarImportacaoAnterior(DemonstrativoGCAP demonstrativo) {
		for (AlienacaoBemImovel alienacao : demonstrativo.getBensImoveis().itens()) {
			if (alienacao.isAlienacaoBrasil()){
				
				ArrayList<ParcelaAlienacaoBem> parcelas = new ArrayList<ParcelaAlienacaoBem>();
				for(ParcelaAlienacaoBem parcelaAlienacaoBem : alienacao.getColecaoParcelaAlienacao().itens()){
					parcelas.add(parcelaAlienacaoBem);
				}
				
				// New accumulators are created for each alienation, so totals never carry over
				// between alienations. Only immovable goods also total the reduction for applying
				// the proceeds to another property.
				ValorPositivo totalValorRecebido 				=  new ValorPositivo(null, "valorRecebido", 11, 9);
				ValorPositivo totalCustoCorretagem 			    =  new ValorPositivo(null, "custoCorretagem", 11, 9);
				ValorPositivo totalValorAplicacaoOutroImovel    =  new ValorPositivo(null, "valorAplicacaoOutroImovel", 11, 9);
				
				ParcelaAlienacaoBem parcela;
				for(int count = 0; count < parcelas.size(); count++) {
					parcela = parcelas.get(count);
					totalValorRecebido.append('+', parcela.getValorRecebido());
					totalCustoCorretagem.append('+', parcela.getCustoCorretagem());
					totalValorAplicacaoOutroImovel.append('+', parcela.getValorInformadoReducaoAplicacaoOutroImovel());
				}
				
				alienacao.getValorRecebidoAnosAnteriores().append('+', totalValorRecebido);
				alienacao.getCorretagemAnosAnteriores().append('+', totalCustoCorretagem);
				alienacao.getValorAplicadoOutroImovelAnosAnteriores().append('+', totalValorAplicacaoOutroImovel);
				
				// Clearing must come after the appends above, which read these installments. From
				// here on, the totals exist only in the previous-years fields.
				alienacao.getColecaoParcelaAlienacao().itens().clear();
			}
		}
		// Same rollover as for immovable goods, without the value applied to another property.
		for (AlienacaoBemMovel alienacao : demonstrativo.getBensMoveis().itens()) {
			if (alienacao.isAlienacaoBrasil()){
				
				ArrayList<ParcelaAlienacaoBem> parcelas = new ArrayList<ParcelaAlienacaoBem>();
				for(ParcelaAlienacaoBem parcelaAlienacaoBem : alienacao.getColecaoParcelaAlienacao().itens()){
					parcelas.add(parcelaAlienacaoBem);
				}
				
				ValorPositivo totalValorRecebido =  new ValorPositivo(null, "valorRecebido", 11, 9);
				ValorPositivo totalCustoCorretagem =  new ValorPositivo(null, "custoCorretagem", 11, 9);
				
				ParcelaAlienacaoBem parcela;
				for(int count = 0; count < parcelas.size(); count++) {
					parcela = parcelas.get(count);
					totalValorRecebido.append('+', parcela.getValorRecebido());
					totalCustoCorretagem.append('+', parcela.getCustoCorretagem());
				}
				
				alienacao.getValorRecebidoAnosAnteriores().append('+', totalValorRecebido);
				alienacao.getCorretagemAnosAnteriores().append('+', totalCustoCorretagem);
				
				alienacao.getColecaoParcelaAlienacao().itens().clear();
			}
		}
		// Same rollover for shareholdings, whose installments are ParcelaAlienacao rather than
		// ParcelaAlienacaoBem.
		for (AlienacaoParticipacaoSocietaria alienacao : demonstrativo.getParticipacoesSocietarias().itens()) {
			if (alienacao.isAlienacaoBrasil()){
				
				ArrayList<ParcelaAlienacao> parcelas = new ArrayList<ParcelaAlienacao>();
				for(ParcelaAlienacao parcelaAlienacao : alienacao.getColecaoParcelaAlienacao().itens()){
					parcelas.add(parcelaAlienacao);
				}
				
				ValorPositivo totalValorRecebido =  new ValorPositivo(null, "valorRecebido", 11, 9);
				ValorPositivo totalCustoCorretagem =  new ValorPositivo(null, "custoCorretagem", 11, 9);
				
				ParcelaAlienacao parcela;
				for(int count = 0; count < parcelas.size(); count++) {
					parcela = parcelas.get(count);
					totalValorRecebido.append('+', parcela.getValorRecebido());
					totalCustoCorretagem.append('+', parcela.getCustoCorretagem());
				}
				
				alienacao.getValorRecebidoAnosAnteriores().append('+', totalValorRecebido);
				alienacao.getCorretagemAnosAnteriores().append('+', totalCustoCorretagem);
				
				alienacao.getColecaoParcelaAlienacao().itens().clear();
			}
		}
	}

	/**
	 * Returns the ResultadoRestauracao with imported items (messages) and skipped ones (errors)
	 * per category. It returns null after an error dialog when a file belongs to another CPF.
	 * Accepted items are written straight into the open demonstrative's lists, so a cancel or
	 * exception midway leaves earlier insertions in place. A PGDException is rethrown as is; any
	 * other exception is wrapped after its stack trace is printed.
	 */
	public ResultadoRestauracao importaDemonstrativoExercicioAnterior(File[] selectedFiles) throws Exception{
		try {
			
			ResultadoRestauracao resultado = new ResultadoRestauracao();
			List<DemonstrativoGCAP> demonstrativosImportados =  recuperaDemonstrativosSelecionadosDoDisco(selectedFiles);
			List<DemonstrativoGCAP> temp = new ArrayList<DemonstrativoGCAP>(demonstrativosImportados);
			
			// Nada é incluído se algum arquivo não for do mesmo CPF do demonstrativo aberto.
			String cpfAbertoInicial = DemonstrativoController.getDemonstrativo().getIdDemonstrativo().getCpf().formatado();
			// The CPF check covers all files before any insertion, so one file from another CPF
			// blocks the whole batch rather than only its own items.
			for (DemonstrativoGCAP importado : temp) {
				if (!cpfAbertoInicial.equals(importado.getIdDemonstrativo().getCpf().formatado())) {
					Dialogs.showError("erroDemonstrativoImportadoNaoAberto");
					return null; //para não incluir nada.
				}
			}
			
			for (DemonstrativoGCAP demonstrativoImportado : temp) {
				DemonstrativoGCAP demonstrativoAberto = DemonstrativoController.getDemonstrativo();
				String cpfDemonstrativoAberto     = demonstrativoAberto.getIdDemonstrativo().getCpf().formatado();
				String cpfDemonstrativoImportado  = demonstrativoImportado.getIdDemonstrativo().getCpf().formatado();
				
				boolean isDemonstrativoAberto = cpfDemonstrativoAberto.equals(cpfDemonstrativoImportado);
				if (isDemonstrativoAberto){
					List<AlienacaoBemImovel> bensImoveisParaImportar = demonstrativoImportado.getBensImoveis().itens();
					for (AlienacaoBemImovel imovelParaImportar : bensImoveisParaImportar) {
						// Only installment sales whose last-installment flag is not "1" are
						// carried over. Cash sales and sales flagged "1" are skipped silently,
						// with no message or error.
						boolean RecebeuUltimaParcela = "1".equals(imovelParaImportar.getTemUltimaParcela().formatado());
						if(imovelParaImportar.isAlienacaoAPrazo() && !RecebeuUltimaParcela){
							
							boolean podeImportar = true;
							
							// Desapropriação a prazo não pode ser importada.
							if (imovelParaImportar.isDesapropriacao()) {
								// An expropriation gets a warning here and is then recorded as an
								// error in the else branch below.
								podeImportar = false;
								Dialogs.showWarning(null,Mensagens.getMensagem("desapropriacaoNaoPermitido",
										new String[]{ BEM_IMOVEL , 
										imovelParaImportar.getBemImovel().getEspecificacao().formatado()}));
								
							} else {
								
								// Natureza com MP 252 sem permissão: apenas avisa, o item continua sendo importado.
								if (imovelParaImportar.isNaturezaComMP252SemPermissao()){
									// This is only a warning: podeImportar stays true, so the item
									// still goes through the duplicate check and insertion.
									Dialogs.showWarning(null,Mensagens.getMensagem("naturezaComMP252SemPermissao",
											new String[]{ BEM_IMOVEL,
													imovelParaImportar.getBemImovel().getEspecificacao().formatado(),
													imovelParaImportar.getNatureza().getConteudoAtual(1)}));
								}
							}
							
							// Short-circuit evaluation means the overwrite dialog is shown only
							// when an item with the same specification already exists. A refusal,
							// or an earlier "no to all", lands in the else branch as an error.
							if(podeImportar && (!existeBemDescricao(imovelParaImportar) || deveSobrescreverItem(BENS_IMOVEIS, 
								imovelParaImportar.getBemImovel().getEspecificacao().formatado(), demonstrativoImportado, resultado))){
								// sobrescrever is true because the user either agreed or no match
								// exists, and with no match the insert simply appends. The file's
								// declarant country fills an empty residence country.
								inserirBemImovel(imovelParaImportar, demonstrativoImportado.getIdDemonstrativo().getPaisDeclarante(), true);
								resultado.adicionarMensagem(BENS_IMOVEIS, imovelParaImportar.getBemImovel().getEspecificacao().formatado());
							}
							else{
								resultado.adicionarErro(BENS_IMOVEIS, imovelParaImportar.getBemImovel().getEspecificacao().formatado());
							}					
						}
					}
					
					List<AlienacaoBemMovel> bensMoveisParaImportar = demonstrativoImportado.getBensMoveis().itens();
					for (AlienacaoBemMovel movel : bensMoveisParaImportar) {
						
						boolean RecebeuUltimaParcela = "1".equals(movel.getTemUltimaParcela().formatado());
						if(movel.isAlienacaoAPrazo() && !RecebeuUltimaParcela){
							
							boolean podeImportar = true;
							
							// Desapropriação a prazo não pode ser importada.
							if (movel.isDesapropriacao()) {
								podeImportar = false;
								Dialogs.showWarning(null,Mensagens.getMensagem("desapropriacaoNaoPermitido",
										new String[]{ BEM_MOVEL , 
										movel.getBemMovel().getEspecificacao().formatado()}));
							} 
							
							// Movable goods follow the immovable-goods rules, except that they get
							// no MP 252 notice.
							if(podeImportar && (!existeBemDescricao(movel) || deveSobrescreverItem(BENS_MOVEIS, movel.getBemMovel().getEspecificacao().formatado(), demonstrativoImportado, resultado))){
								inserirBemMovel(movel, demonstrativoImportado.getIdDemonstrativo().getPaisDeclarante(), true);
								resultado.adicionarMensagem(BENS_MOVEIS, movel.getBemMovel().getEspecificacao().formatado());
							}
							else{
								resultado.adicionarErro(BENS_MOVEIS, movel.getBemMovel().getEspecificacao().formatado());
							}
						}
					}
					
					List<AlienacaoParticipacaoSocietaria> bensPSocietariaParaImportar = demonstrativoImportado.getParticipacoesSocietarias().itens();
					for (AlienacaoParticipacaoSocietaria pSocietaria : bensPSocietariaParaImportar) {
						boolean RecebeuUltimaParcela = "1".equals(pSocietaria.getTemUltimaParcela().formatado());
						if(pSocietaria.isAlienacaoAPrazo() && !RecebeuUltimaParcela){
							// Shareholdings are not checked for expropriation. They are imported
							// unless a same-name item exists and the user declines to overwrite
							// it.
							boolean psDescricaoJaExiste = existeBemDescricao(pSocietaria);
							if(psDescricaoJaExiste && !deveSobrescreverItem(PART_SOCIETARIA, 
									pSocietaria.getParticipacaoSocietaria().getNome().formatado(), demonstrativoImportado, resultado)){
								resultado.adicionarErro(PART_SOCIETARIA, pSocietaria.getParticipacaoSocietaria().getNome().formatado());
							}else{
								inserirParticipacaoSocietaria(pSocietaria, demonstrativoImportado.getIdDemonstrativo().getPaisDeclarante(), true);
								resultado.adicionarMensagem(PART_SOCIETARIA, pSocietaria.getParticipacaoSocietaria().getNome().formatado());
							}
						}
					}
					
					
					//Moedas só são importadas quando o demonstrativo aberto é do Brasil
					if (demonstrativoAberto.getIdDemonstrativo().isDemonstrativoBrasil()) {
						// Coins are considered only when the open demonstrative is for Brazil;
						// otherwise they are skipped without any message.
						List<MoedaAlienada> moedasAlienadaParaImportar = demonstrativoImportado.getMoedasAlienadas().itens();
						for (MoedaAlienada moeda : moedasAlienadaParaImportar) {
							// Must run before both the stock test and inserirMoeda, because both
							// read the saldoMoeda values it leaves.
							obterSaldo(moeda);
							ValorBigDecimal estoque = new ValorBigDecimal(saldoMoeda[0]);
							// Coins whose final stock is not greater than zero are left out, with
							// no message or error.
							if(estoque.ehMaiorQue(0L, true)){
								boolean moedaJaExiste = existeMoeda(moeda);
								if(moedaJaExiste && !deveSobrescreverItem(MOEDAS_ALIENADAS, moeda.getMoeda().formatado(), demonstrativoImportado, resultado)){
									resultado.adicionarErro(MOEDAS_ALIENADAS, moeda.getMoeda().formatado());
								}
								else{
									// As with goods, true replaces a coin with the same code in
									// place, or appends when there is none.
									inserirMoeda( moeda, true);
									resultado.adicionarMensagem(MOEDAS_ALIENADAS, moeda.getMoeda().formatado());
								}
							}
						}
					}
				} else {
					Dialogs.showError("erroDemonstrativoImportadoNaoAberto");
					resultado = null; //para não incluir nada.
				}
			}
			return resultado;
		} catch(Exception ex){
			ex.printStackTrace();
			if(ex instanceof PGDException){
				throw ex;
			} else {
				throw new AplicacaoException("ErroRestaurarCopiaAnoAnterior", ex);
			}
		}
	}

	
	/**
	 * Finds the stock and balance after the coin's latest operation and stores them in saldoMoeda.
	 * If no operation qualifies, the initial stock and balance are kept. The reference date starts
	 * as "0101" followed by the previous exercise year, and moves to the date of each operation
	 * that replaces the stored pair. Because each operation is compared with the running latest
	 * date, the operations need not be sorted.
	 */
	public void obterSaldo(MoedaAlienada moeda){
		saldoMoeda[0] = moeda.getEstoqueInicial().formatado();
		saldoMoeda[1] = moeda.getSaldoInicial().formatado();
		
		Data dataUltimaOperacao = new Data();
		dataUltimaOperacao.setConteudo("0101" + AplicacaoPropertiesUtil.getExercicioAnterior());
		
		for(OperacaoEspecie operacao : moeda.getOperacoesEspecie().itens()){
			if(operacao.getData().maisNova(dataUltimaOperacao)){
				dataUltimaOperacao.setConteudo(operacao.getData());
				saldoMoeda[0] = operacao.getEstoque().formatado();
				saldoMoeda[1] = operacao.getSaldo().formatado();
			}else if(operacao.getData().igual(dataUltimaOperacao) && operacao.getTipo().formatado().equals("2")){
				dataUltimaOperacao.setConteudo(operacao.getData());
				saldoMoeda[0] = operacao.getEstoque().formatado();
				saldoMoeda[1] = operacao.getSaldo().formatado();
			}
		}
		
	}
	
	/**
	 * Reports whether the open demonstrative already has an item of the same kind whose
	 * unformatted value matches. Goods are compared by specification and shareholdings by name.
	 * Any other Alienacao subtype falls through to false.
	 */
	public boolean existeBemDescricao(Alienacao alienacao) {
		DemonstrativoGCAP demonstrativo = DemonstrativoController.getDemonstrativo();

		if (alienacao instanceof AlienacaoBemImovel) {
			for (AlienacaoBemImovel imovel : demonstrativo.getBensImoveis().itens()) {
				if (((AlienacaoBemImovel) alienacao).getBemImovel().getEspecificacao().naoFormatado().equals(imovel.getBemImovel().getEspecificacao().naoFormatado())){
					return true;
				}
			}
		}
		
		if (alienacao instanceof AlienacaoBemMovel) {
			for (AlienacaoBemMovel movel : demonstrativo.getBensMoveis().itens()) {
				if (((AlienacaoBemMovel) alienacao).getBemMovel().getEspecificacao().naoFormatado().equals(movel.getBemMovel().getEspecificacao().naoFormatado())){
					return true;
				}
			}
		}
		
		if (alienacao instanceof AlienacaoParticipacaoSocietaria) {
			for (AlienacaoParticipacaoSocietaria pSocietaria : demonstrativo.getParticipacoesSocietarias().itens()) {
				if (((AlienacaoParticipacaoSocietaria) alienacao).getParticipacaoSocietaria().getNome().naoFormatado().equals(pSocietaria.getParticipacaoSocietaria().getNome().naoFormatado())){
					return true;
				}
			}
		}
		
		return false;
		
	}
	
	/**
	 * Matches coins on the unformatted coin code against the open demonstrative's coin list.
	 */
	public boolean existeMoeda(MoedaAlienada moeda) {
		DemonstrativoGCAP demonstrativo = DemonstrativoController.getDemonstrativo();

		for (MoedaAlienada moedaAux : demonstrativo.getMoedasAlienadas().itens()) {
			if (moeda.getMoeda().naoFormatado().equals(moedaAux.getMoeda().naoFormatado())){
				return true;
			}
		}
		return false;
	}
		
	/**
	 * Verifica se a flag do sobreescrever para todos já foi selecionada.
     * Se não foi, abre a pergunta para o usuário e depois verifica a resposta.
     * Em caso de populado, não abre a dialog e utiliza a flag de sobreescrita
	 * @param tipo tipo do item (bens imóveis, bens móveis, participações societárias ou moedas)
	 * @param nome
	 * @return true se o item existente deve ser sobrescrito
	 * @throws AplicacaoException se o usuário cancelar a operação
	 */
	private boolean deveSobrescreverItem(String tipo, String nome, DemonstrativoGCAP demonstrativoImportado, ResultadoRestauracao resultado) throws AplicacaoException {
        // resultado is shared by every item and file of one import, so after a "for all" answer no
        // further dialog is shown.
        if (resultado.isIgnorarErros()){
            return true;
        } else if (resultado.isInterrompido()) {
            return false;
        } else {
            OpcaoConfirmacao retorno = 
            	Dialogs.chooseOption(Mensagens.getMensagem("ConfirmarSobrescritaItemImportacao", new String[]{ tipo, nome}));
            
			switch (retorno){
                // The fall-through is needed: each "for all" case sets its flag and then continues
                // into SIM or NAO, which returns the answer. CANCELADO throws, ending the whole
                // import through the caller's catch.
                case SIM_PARA_TODOS : resultado.setIgnorarErros(true);
                case SIM : return true;
                case NAO_PARA_TODOS : resultado.setInterrompido(true);
                case NAO : return false;
                case CANCELADO : throw new AplicacaoException("Operação cancelada pelo usuário.");
                default: return false;
            }
        }
	}


	/**
	 * Writes the item into the open immovable list. With a same-specification match and
	 * sobrescrever set, the old entry is removed and the new one takes its index and number;
	 * otherwise it is appended as number size+1. Example: with three items and a match at index 1,
	 * numItem is 2 and the item returns to index 1. With no match, numItem is 4 and the item goes
	 * at the end. No other item is renumbered.
	 */
	private void inserirBemImovel(AlienacaoBemImovel bemImovel, Codigo paisResidenciaAnterior,
			boolean sobrescrever) throws Exception {
		int numItem;
		List<AlienacaoBemImovel> bens = DemonstrativoController.getDemonstrativo().getBensImoveis().itens();
		Integer indexExistente = obterBemImovelMesmoNome(bemImovel, bens);
		if (sobrescrever && indexExistente != null){
			bens.remove(indexExistente.intValue());
			numItem = indexExistente.intValue() + 1;
		} else {
			numItem = bens.size() + 1;
		}

		// An empty residence country defaults to the declarant country of the file the item came
		// from.
		if (bemImovel.getPaisResidencia().isVazio()) {
			bemImovel.getPaisResidencia().setConteudo(paisResidenciaAnterior);
		}
		
		bemImovel.getNumeroItem().setConteudo(""+numItem);
		bens.add(numItem - 1, bemImovel);
	}

	
	/**
	 * Returns the index of the first item whose formatted specification equals this one, or null;
	 * this lookup compares formatted values, while existeBemDescricao compares unformatted ones.
	 */
	private Integer obterBemImovelMesmoNome(AlienacaoBemImovel bemImovel, List<AlienacaoBemImovel> bens) {
		for(int i = 0; i < bens.size(); i++){
			AlienacaoBemImovel bemImovelCorrente = bens.get(i);
			if (bemImovelCorrente.getBemImovel().getEspecificacao().formatado().equals(bemImovel.getBemImovel().getEspecificacao().formatado())){
				return i;
			}
		}
		return null;
	}

	/**
	 * Same replace-in-place or append logic as inserirBemImovel, applied to the movable list.
	 */
	private void inserirBemMovel(AlienacaoBemMovel bemMovel, Codigo paisResidenciaAnterior,
			boolean sobrescrever) throws Exception {
		int numItem;
		List<AlienacaoBemMovel> bens = DemonstrativoController.getDemonstrativo().getBensMoveis().itens();
		Integer indexExistente = obterBemMovelMesmoNome(bemMovel, bens);
		if (sobrescrever && indexExistente != null){
			bens.remove(indexExistente.intValue());
			numItem = indexExistente.intValue() + 1;
		} else {
			numItem = bens.size() + 1;
		}

		if (bemMovel.getPaisResidencia().isVazio()) {
			bemMovel.getPaisResidencia().setConteudo(paisResidenciaAnterior);
		}
		
		bemMovel.getNumeroItem().setConteudo(""+numItem);
		bens.add(numItem - 1, bemMovel);
	}

	/**
	 * Returns the index of the first movable item with an equal formatted specification, or null.
	 */
	private Integer obterBemMovelMesmoNome(AlienacaoBemMovel bemMovel, List<AlienacaoBemMovel> bens) {
		for(int i = 0; i < bens.size(); i++){
			AlienacaoBemMovel bemMovelCorrente = bens.get(i);
			if (bemMovelCorrente.getBemMovel().getEspecificacao().formatado().equals(bemMovel.getBemMovel().getEspecificacao().formatado())){
				return i;
			}
		}
		return null;
	}   

	/**
	 * Same replace-in-place or append logic for shareholdings, matched by formatted name.
	 */
	private void inserirParticipacaoSocietaria(AlienacaoParticipacaoSocietaria pSocietaria, Codigo paisResidenciaAnterior,
			boolean sobrescrever) throws Exception {

		int numItem;
		List<AlienacaoParticipacaoSocietaria> bens = DemonstrativoController.getDemonstrativo().getParticipacoesSocietarias().itens();
		Integer indexExistente = obterParticipacaoSocietariaMesmoNome(pSocietaria, bens);
		if (sobrescrever && indexExistente != null){
			bens.remove(indexExistente.intValue());
			numItem = indexExistente.intValue() + 1;
		} else {
			numItem = bens.size() + 1;
		}

		if (pSocietaria.getPaisResidencia().isVazio()) {
			pSocietaria.getPaisResidencia().setConteudo(paisResidenciaAnterior);
		}
		
		pSocietaria.getNumeroItem().setConteudo(""+numItem);
		bens.add(numItem - 1, pSocietaria);
	}


	/**
	 * Replaces a coin with the same code in place, or appends the coin. It then sets the coin's
	 * initial stock and balance to the values obterSaldo computed and drops its operations, so the
	 * coin starts from that closing position. Call it right after obterSaldo for this same coin.
	 */
	public void inserirMoeda(MoedaAlienada moeda, boolean sobrescrever) throws Exception  {
		int numItem;
		List<MoedaAlienada> moedas = DemonstrativoController.getDemonstrativo().getMoedasAlienadas().itens();
		Integer indexExistente = obterMoedaMesmoCodigo(moeda, moedas);
		
		if (sobrescrever && indexExistente != null){
			moedas.remove(indexExistente.intValue());
			numItem = indexExistente.intValue() + 1;
		} else {
			numItem = moedas.size() + 1;
		}

		moeda.getNumeroItem().setConteudo(""+numItem);
		moeda.getEstoqueInicial().setConteudo(saldoMoeda[0]);
		moeda.getSaldoInicial().setConteudo(saldoMoeda[1]);
		// Operations are cleared only after the saldoMoeda values, which came from them, have been
		// copied into the coin.
		moeda.getOperacoesEspecie().itens().clear();
		moedas.add(numItem - 1, moeda);
	}

	/**
	 * Returns the index of the first shareholding with an equal formatted name, or null.
	 */
	private Integer obterParticipacaoSocietariaMesmoNome(
			AlienacaoParticipacaoSocietaria pSocietaria,
			List<AlienacaoParticipacaoSocietaria> bens) {
		for(int i = 0; i < bens.size(); i++){
			AlienacaoParticipacaoSocietaria pSocietariaCorrente = bens.get(i);
			if (pSocietariaCorrente.getParticipacaoSocietaria().getNome().formatado().equals(pSocietaria.getParticipacaoSocietaria().getNome().formatado())){
				return i;
			}
		}
		return null;
	}
	
	/**
	 * Returns the index of the first coin with an equal formatted code, or null.
	 */
	private Integer obterMoedaMesmoCodigo(MoedaAlienada moeda, List<MoedaAlienada> moedas) {
		for(int i = 0; i < moedas.size(); i++){
			MoedaAlienada moedaCorrente = moedas.get(i);
			if (moedaCorrente.getMoeda().formatado().equals(moeda.getMoeda().formatado())){
				return i;
			}
		}
		return null;
	}



	
}
