/*
 * Merges installment-sale disposals from one or more prior-year .DBK archives into the
 * demonstrativo held by CurrentDemonstrativo. importFiles reads every selected file through
 * readDemonstrativo before it merges anything. readDemonstrativo unzips the XML entry and parses
 * it into a fresh DemonstrativoGCAP, then adds each item's received installments to its
 * prior-years total and clears them. importFiles keeps only files whose formatted CPF matches the
 * open demonstrativo and copies unfinished installment sales of real estate, movable assets and
 * shareholdings. When a same-named item already exists, it asks confirmOverwrite, and an
 * ImportSession carries overwrite-all or skip-all choices across items and files.
 */
package classes;

import br.gov.tordetra.gcap.entidades.DemonstrativoGCAP;
import br.gov.tordetra.gcap.entidades.IdDemonstrativoGCAP;
import br.gov.tordetra.gcap.entidades.Acumulador;
import br.gov.tordetra.gcap.entidades.alienacao.Alienacao;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBem;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemMovel;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.entidades.alienacao.ParcelaAlienacao;
import br.gov.tordetra.gcap.entidades.alienacao.ParcelaAlienacaoBem;
import br.gov.tordetra.gcap.entidades.aquisicao.ColecaoParcelaAquisicao;
import br.gov.tordetra.gcap.entidades.aquisicao.ParcelaAquisicao;
import br.gov.tordetra.gcap.gui.CurrentDemonstrativo;
import br.gov.tordetra.gcap.gui.util.DialogUtil;
import br.gov.tordetra.gcap.migracao.DemonstrativoFiller;
import br.gov.tordetra.gcap.migracao.XmlImportHandler;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;

import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.Logico;

/**
 * Importa bens alienados a prazo de demonstrativos do ano anterior, lidos de
 * arquivos .DBK, para o demonstrativo aberto.
 */
public final class PriorYearDisposalImporter {

    /**
     * Set by readDemonstrativo when an archive lacks the expected XML entry. Once set, importFiles
     * no longer shows the other-declarant message for mismatched CPFs. Nothing resets it, so it
     * stays true for later calls on this instance.
     */
    private boolean versionMismatch = false;

    /**
     * Importa dados de bens a receber de um ou mais arquivos .DBK do ano anterior.
     *
     * @param selectedFiles arquivos selecionados pelo usuário
     */
    public final ImportSession importFiles(File[] selectedFiles) {
        // An ImportAbortException is printed and rethrown unchanged, and any other exception is
        // printed and wrapped in an ImportException keyed ErroRestaurarCopiaAnoAnterior. Merging
        // edits the open demonstrativo's lists directly, so items copied before a failure stay
        // there.
        try {
            ImportSession session = new ImportSession();
            // One flag records that a file matched the open declarant and the other that a file
            // did not. Together they decide between returning the session and returning null.
            boolean algumMesmoDeclarante = false, algumOutroDeclarante = false;

            // Fase 1: Carregar todos os arquivos selecionados para memória
    		List demonstrativos = new ArrayList();

            // readDemonstrativo catches its own errors while unzipping and parsing, so a bad
            // archive still adds a demonstrativo here, possibly with no items, instead of stopping
            // the loop.
            for ( int idemo = 0; idemo < selectedFiles.length; idemo++ ) {

                DemonstrativoGCAP demonstrativoAnteriorDBK = readDemonstrativo(selectedFiles[idemo] );
                demonstrativos.add(demonstrativoAnteriorDBK);
            }

            // Varrer todas as declarações selecionadas para recuperar os bens a receber.
            ArrayList tempDemos = new ArrayList(demonstrativos);
    		for (Iterator it = tempDemos.iterator();it.hasNext();) {

    			DemonstrativoGCAP demoGCAP = (DemonstrativoGCAP) it.next();
    			// Only demonstrativos whose formatted CPF matches the open demonstrativo are
    			// merged; any other file is skipped with a message. The result is null only when
    			// no file is from the open declarant.
    			if (!CurrentDemonstrativo.getDemonstrativo().getIdDemonstrativo().getCpf().formatado().equals(demoGCAP.getIdDemonstrativo().getCpf().formatado())) {
    				// Each file from another declarant shows this message again, unless a version
    				// error was reported earlier.
    				if(!versionMismatch)
    					DialogUtil.showMessage("erroDemonstrativoImportadoNaoAberto");
    				algumOutroDeclarante = true;
    				continue;
    			}
    			algumMesmoDeclarante = true;

    			List itens = demoGCAP.getBensImoveis().itens();

    			for (Iterator itIt = itens.iterator();itIt.hasNext();) {

    				AlienacaoBemImovel copia = (AlienacaoBemImovel) itIt.next();

    				// An item is copied only when its last-installment-received flag does not
    				// format to "1" and its installment-sale flag formats to "S". Other items in
    				// the file are ignored without being recorded in the session.
    				if (
    						!"1".equals(copia.getRecebimentoUltimaParcelaAnoAnterior().formatado()) &&
    						copia.getAlienacaoAPrazoImovelAux().formatado().equals("S")
    						) {
    					// A refusal from confirmOverwrite records the item as skipped and moves to
    					// the next one. A cancel choice throws out of the whole import.
    					if (isAlreadyInCurrent(copia) && !confirmOverwrite("Bens Imóveis", copia.getBemImovel().getEspecificacao().formatado(), session)) {
    						session.recordSkipped("Bens Imóveis", copia.getBemImovel().getEspecificacao().formatado());
    						continue;
    					}

    					// Replaces in place or appends. With three current items and a match at
    					// index 1, that item is removed, the copy is numbered 2 and reinserted at
    					// index 1. With no match, the copy is numbered 4 and added at index 3, the
    					// end.
    					Integer idBemDemoCount = indexOfImovel(copia,CurrentDemonstrativo.getDemonstrativo().getBensImoveis().itens());
                        if (idBemDemoCount != null) {
                            CurrentDemonstrativo.getDemonstrativo().getBensImoveis().itens().remove(idBemDemoCount.intValue());
                            idBemDemoCount = new Integer(idBemDemoCount.intValue() + 1);
                        } else {
                        	idBemDemoCount = new Integer(CurrentDemonstrativo.getDemonstrativo().getBensImoveis().itens().size() + 1);
                        }

                        // Only the copy's item number is set, from its 1-based position; the
                        // numbers of the other items are left as they were.
                        copia.getNumeroItem().setConteudo(String.valueOf(idBemDemoCount.intValue()));

    					CurrentDemonstrativo.getDemonstrativo().getBensImoveis().itens().add(idBemDemoCount.intValue() - 1, copia);

    					// Stored by ImportSession as the specification followed by " (Bens
    					// Imóveis)".
    					session.recordImported("Bens Imóveis", copia.getBemImovel().getEspecificacao().formatado());
    				}
    			}

    			// Movable assets and rights go through the same filter, confirmation and in-place
    			// replacement as real estate, keyed on the movable asset's specification.
    			List itensMoveis = demoGCAP.getBensMoveis().itens();

    			for (Iterator itIt = itensMoveis.iterator();itIt.hasNext();) {

    				AlienacaoBemMovel copiaM = (AlienacaoBemMovel) itIt.next();

    				if (
    						!"1".equals(copiaM.getRecebimentoUltimaParcelaAnoAnterior().formatado()) &&
    						copiaM.getAlienacaoAPrazoMovelAux().formatado().equals("S")
    						) {
    					if (isAlreadyInCurrent(copiaM) && !confirmOverwrite("Direitos/Bens Móveis", copiaM.getBemMovel().getEspecificacao().formatado(), session)) {
    						session.recordSkipped("Direitos/Bens Móveis", copiaM.getBemMovel().getEspecificacao().formatado());
    						continue;
    					}

    					Integer idBemDemoCountM = indexOfMovel(copiaM,CurrentDemonstrativo.getDemonstrativo().getBensMoveis().itens());
                        if (idBemDemoCountM != null) {
                            CurrentDemonstrativo.getDemonstrativo().getBensMoveis().itens().remove(idBemDemoCountM.intValue());
                            idBemDemoCountM = new Integer(idBemDemoCountM.intValue() + 1);
                        } else {
                        	idBemDemoCountM = new Integer(CurrentDemonstrativo.getDemonstrativo().getBensMoveis().itens().size() + 1);
                        }

                        copiaM.getNumeroItem().setConteudo(String.valueOf(idBemDemoCountM.intValue()));

    					CurrentDemonstrativo.getDemonstrativo().getBensMoveis().itens().add(idBemDemoCountM.intValue() - 1, copiaM);

    					session.recordImported("Direitos/Bens Móveis", copiaM.getBemMovel().getEspecificacao().formatado());
    				}
    			}

    			// Shareholdings follow the same steps, keyed on the company name instead of a
    			// specification.
    			List itensSoc = demoGCAP.getParticipacoesSocietarias().itens();

    			for (Iterator itIt = itensSoc.iterator();itIt.hasNext();) {

    				AlienacaoParticipacaoSocietaria copiaM = (AlienacaoParticipacaoSocietaria) itIt.next();

    				if (
    						!"1".equals(copiaM.getRecebimentoUltimaParcelaAnoAnterior().formatado()) &&
    						copiaM.getAlienacaoAPrazoPartSocAux().formatado().equals("S")
    						) {
    					if (isAlreadyInCurrent(copiaM) && !confirmOverwrite("Participações Societárias", copiaM.getParticipacaoSocietaria().getNome().formatado(), session)) {
    						session.recordSkipped("Participações Societárias", copiaM.getParticipacaoSocietaria().getNome().formatado());
    						continue;
    					}

    					Integer idBemDemoCountM = indexOfSocietaria(copiaM,CurrentDemonstrativo.getDemonstrativo().getParticipacoesSocietarias().itens());
                        if (idBemDemoCountM != null) {
                            CurrentDemonstrativo.getDemonstrativo().getParticipacoesSocietarias().itens().remove(idBemDemoCountM.intValue());
                            idBemDemoCountM = new Integer(idBemDemoCountM.intValue() + 1);
                        } else {
                        	idBemDemoCountM = new Integer(CurrentDemonstrativo.getDemonstrativo().getParticipacoesSocietarias().itens().size() + 1);
                        }

                        copiaM.getNumeroItem().setConteudo(String.valueOf(idBemDemoCountM.intValue()));

    					CurrentDemonstrativo.getDemonstrativo().getParticipacoesSocietarias().itens().add(idBemDemoCountM.intValue() - 1, copiaM);

    					session.recordImported("Participações Societárias", copiaM.getParticipacaoSocietaria().getNome().formatado());
    				}
    			}
    		}

            // Null means at least one file belonged to another declarant and none to the open one.
            // An empty selection leaves both flags false and still returns the session.
            return (algumOutroDeclarante && !algumMesmoDeclarante) ? null : session;

        } catch (ImportAbortException e) {
            e.printStackTrace();
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
            throw new ImportException("ErroRestaurarCopiaAnoAnterior", e);
        }
    }

    /**
     * Searches the open demonstrativo for an item of the copy's own kind whose unformatted
     * specification, or company name for shareholdings, equals the copy's. Any other Alienacao
     * subtype returns false.
     */
    private static boolean isAlreadyInCurrent(Alienacao copia) {
    	DemonstrativoGCAP currentDemonstrativo = CurrentDemonstrativo.getDemonstrativo();
    	if (copia instanceof AlienacaoBemImovel) {
    		for (Iterator itIt = currentDemonstrativo.getBensImoveis().itens().iterator();itIt.hasNext();) {
    			AlienacaoBemImovel other = (AlienacaoBemImovel) itIt.next();
    			if (((AlienacaoBemImovel) copia).getBemImovel().getEspecificacao().naoFormatado().equals(other.getBemImovel().getEspecificacao().naoFormatado())) {
    				return true;
    			}
    		}
    	}
    	if (copia instanceof AlienacaoBemMovel) {
    		for (Iterator itIt = currentDemonstrativo.getBensMoveis().itens().iterator();itIt.hasNext();) {
    			AlienacaoBemMovel other = (AlienacaoBemMovel) itIt.next();
    			if (((AlienacaoBemMovel) copia).getBemMovel().getEspecificacao().naoFormatado().equals(other.getBemMovel().getEspecificacao().naoFormatado())) {
    				return true;
    			}
    		}
    	}
    	if (copia instanceof AlienacaoParticipacaoSocietaria) {
    		for (Iterator itIt = currentDemonstrativo.getParticipacoesSocietarias().itens().iterator();itIt.hasNext();) {
    			AlienacaoParticipacaoSocietaria other = (AlienacaoParticipacaoSocietaria) itIt.next();
    			if (((AlienacaoParticipacaoSocietaria) copia).getParticipacaoSocietaria().getNome().naoFormatado().equals(other.getParticipacaoSocietaria().getNome().naoFormatado())) {
    				return true;
    			}
    		}
    	}
		return false;
	}

	/**
	 * Answers without asking once the session holds a decision, with overwrite-all checked before
	 * skip-all. Otherwise it shows ConfirmarSobrescritaItemImportacao with the item kind and
	 * identifier as arguments.
	 */
	private static boolean confirmOverwrite(String tipoItem, String identificador, ImportSession session) {
        if (session.isOverwriteAll()) return true;
        if (session.isSkipAll()) return false;

        String msg = Mensagens.getMessage("ConfirmarSobrescritaItemImportacao", new String[]{tipoItem, identificador});
        ConfirmationChoice choice = DialogUtil.askConfirmation(msg);
        // NAO_PARA_TODOS sets skip-all and falls through to NAO, so both return false, while
        // SIM_PARA_TODOS sets overwrite-all and returns true. CANCELADO throws, and any unlisted
        // choice counts as a refusal.
        switch (choice) {
            case SIM_PARA_TODOS:
                session.setOverwriteAll(true);
                return true;
            case NAO_PARA_TODOS:
                session.setSkipAll(true);
            case NAO:
                return false;
            case SIM:
                return true;
            case CANCELADO:
                throw new ImportException("Operação cancelada pelo usuário.");
            default:
                return false;
        }
    }

	/**
	 * Returns the 0-based index of the first item whose formatted specification equals the copy's,
	 * or null when none does; importFiles treats null as append.
	 */
	private static Integer indexOfImovel(AlienacaoBemImovel copia,
			List itensImoveis) {
		AlienacaoBemImovel mb;
		for (int i = 0; i < itensImoveis.size(); i++) {
			mb = (AlienacaoBemImovel) itensImoveis.get(i);
			if (mb.getBemImovel().getEspecificacao().formatado().equals(copia.getBemImovel().getEspecificacao().formatado())) {
				return new Integer(i);
			}
		}
		return null;
	}

	/**
	 * Same search over movable assets, by formatted specification; null when absent.
	 */
	private static Integer indexOfMovel(AlienacaoBemMovel copia,
			List itensMoveis) {
		AlienacaoBemMovel mb;
		for (int i = 0; i < itensMoveis.size(); i++) {
			mb = (AlienacaoBemMovel) itensMoveis.get(i);
			if (mb.getBemMovel().getEspecificacao().formatado().equals(copia.getBemMovel().getEspecificacao().formatado())) {
				return new Integer(i);
			}
		}
		return null;
	}

	/**
	 * Same search over shareholdings, comparing formatted company names; null when absent.
	 */
	private static Integer indexOfSocietaria(AlienacaoParticipacaoSocietaria copia,
			List itensMoveis) {
		AlienacaoParticipacaoSocietaria mb;
		for (int i = 0; i < itensMoveis.size(); i++) {
			mb = (AlienacaoParticipacaoSocietaria) itensMoveis.get(i);
			if (mb.getParticipacaoSocietaria().getNome().formatado().equals(copia.getParticipacaoSocietaria().getNome().formatado())) {
				return new Integer(i);
			}
		}
		return null;
	}

    /**
     * Lê um demonstrativo DBK e popula bens à receber.
     */
	private DemonstrativoGCAP readDemonstrativo( File declaracao) {
		// Stays empty when the archive cannot be opened, has no matching entry or fails while
		// reading. An empty string skips parsing, so an empty demonstrativo is returned.
		String retorno = "";
		try {
			String strNomePathCompleto = declaracao.getAbsolutePath();
			String strDado = "";

	        File file = new File(strNomePathCompleto);

	        try (ZipFile zipfile = new ZipFile(new File(strNomePathCompleto))) {

				// The entry name is the archive's file name with each "DBK" replaced by "xml",
				// case-sensitively, so "X.DBK" looks for "X.xml".
				String xmlName = file.getName().replace("DBK", "xml");
				InputStream inZipFile = null;
				ZipEntry ze = zipfile.getEntry(xmlName);
				if(ze != null)
					inZipFile = zipfile.getInputStream(zipfile.getEntry(xmlName));
				else
				{
					// A missing entry is reported as a wrong version, and the method still goes on
					// to return a demonstrativo with no parsed data.
					DialogUtil.showMessage("erroDemonstrativoImportadoVersaoIncorreta");
					versionMismatch = true;
				}

				if (inZipFile != null) {
					BufferedReader dataInput = new BufferedReader(new InputStreamReader(
							inZipFile, "UTF-8"));

					StringBuilder dados = new StringBuilder();
					// readLine drops line terminators, so the lines are joined with nothing
					// between them before parsing.
					while ((strDado = dataInput.readLine()) != null) {
						dados.append(strDado);
					}
					retorno = dados.toString();
				}
	        }

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		SAXParser parser = null;
		try {
			SAXParserFactory parserFactor = SAXParserFactory.newInstance();
			// Não resolve entidades nem DTDs externos do arquivo importado
			try {
				parserFactor.setFeature("http://xml.org/sax/features/external-general-entities", false);
				parserFactor.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				parserFactor.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			// Reached even when the factory rejected one of the features above, because that
			// failure is only printed.
			parser = parserFactor.newSAXParser();
		} catch (Exception ex) {
			ex.printStackTrace();
        }

		// The parsed data lands in this fresh demonstrativo with a new id, through the
		// DemonstrativoFiller handed to the handler.
		DemonstrativoGCAP demoGCAP = new DemonstrativoGCAP( new IdDemonstrativoGCAP() );

		DemonstrativoFiller demoFiller = new DemonstrativoFiller(demoGCAP);

		XmlImportHandler handler = new XmlImportHandler();

		handler.setFiller(demoFiller);

		try {
            if (!retorno.isEmpty()) {
				InputSource is = null;
				is = new InputSource(new java.io.StringReader(retorno));
				// This static edit mode is switched on only around the parse. Because it is
				// shared, other code sees it on while parsing runs.
				ColecaoParcelaAquisicao.setModoEdicao(true);
				parser.parse(is,handler);
				ColecaoParcelaAquisicao.setModoEdicao(false);
            }

		} catch (Exception ex) {
			ex.printStackTrace();
        }

		// Popular bens à receber:
		List boi = demoGCAP.getBensImoveis().itens();
		for ( Iterator it = boi.iterator(); it.hasNext(); ) {
			AlienacaoBemImovel acbi = (AlienacaoBemImovel) it.next();

			// Blank installment records are removed first, so they neither become the last
			// installment nor add to the received total.
			acbi.getColecaoParcelaAlienacao().excluirRegistrosEmBranco();

			// The nature read from the file is a code string that natureFromCode turns into a
			// nature constant; unknown codes become 0.
			acbi.getNatureza().setConteudo( natureFromCode( acbi.getNatureza().formatado() ) );

			// The installments are copied into a list so each can be addressed by position, which
			// separates the last one from the rest.
			ArrayList tmp = new ArrayList();
			for ( Iterator itParcela = acbi.getColecaoParcelaAlienacao().itens().iterator(); itParcela.hasNext(); )
				tmp.add(itParcela.next());

			Acumulador valorRecebido = new Acumulador( null, "valorRecebido", 11, 9 );

			// With three installments, the first two get ultimaParcela NAO and a date built from
			// their month. The third gets SIM and the item's last-installment date when that is
			// filled, otherwise NAO and a built date. A lone installment is handled as the last.
			for ( int i = 0; i < tmp.size(); i++ ) {
				ParcelaAlienacaoBem parcelaImportada  = (ParcelaAlienacaoBem) tmp.get(i);
				if (i+1 != tmp.size()) {
                    parcelaImportada.getUltimaParcela().setConteudo( Logico.NAO );
                    parcelaImportada.getDataRecebimento().setConteudo( buildReceiptDate( parcelaImportada.getMesRecebimentoAux().naoFormatado() ));
                } else {
					if (!acbi.getDataRecebimentoUltimaParcelaAux().isVazio()) {
						parcelaImportada.getUltimaParcela().setConteudo( Logico.SIM );
						parcelaImportada.getDataRecebimento().setConteudo( acbi.getDataRecebimentoUltimaParcelaAux() );
					} else {
						parcelaImportada.getUltimaParcela().setConteudo( Logico.NAO );
						parcelaImportada.getDataRecebimento().setConteudo( buildReceiptDate( parcelaImportada.getMesRecebimentoAux().naoFormatado() ));
					}
                }

				// Every installment, the last included, adds its received value to the running
				// total.
				valorRecebido.accumulate('+', parcelaImportada.getValorRecebido());
			}
			acbi.getAquisicao().getCustoAquisicao().forcaDisparoObservadores();

			// The total is added to the value already received in earlier years rather than
			// written over it.
			acbi.getValorLiquidoRecebidoAnosAnteriores().accumulate('+', valorRecebido);

			// Parcela de índice 0 com data anterior à de aquisição do bem recebe a data de aquisição.
			for (Iterator it3 = acbi.getBemImovel().getAquisicao().getParcelasAquisicao().itens().iterator(); it3.hasNext(); ) {
				ParcelaAquisicao parcela = (ParcelaAquisicao)it3.next();
				// Builds DDMMAAAA with day 01, the month padded to two digits and the year as
				// formatted. For example, month "7" gives "0107" followed by the year.
				String data = new StringBuilder("01").append(
						(parcela.getMesAux().formatado().length() == 1) ? new StringBuilder("0").append(parcela.getMesAux().formatado()).toString() : parcela.getMesAux().formatado()).append( parcela.getAnoAux().formatado()).toString();

				Data dataAux = new Data();
				dataAux.setConteudo(data); // DDMMAAAA

				if (parcela.getIndice().asInteger() == 0 && dataAux.maisAntiga(acbi.getBemImovel().getAquisicao().getDataAquisicao())) {
					parcela.getData().setConteudo(acbi.getBemImovel().getAquisicao().getDataAquisicao());
				} else {
					parcela.getData().setConteudo(dataAux);
				}
			}
			// After this, only the received total remains, and the item carries no installment
			// records into the open demonstrativo.
			acbi.getColecaoParcelaAlienacao().itens().clear();
		}

		List bom = demoGCAP.getBensMoveis().itens();
		// Movable assets get the same installment marking and total as real estate, but no
		// acquisition-parcel date adjustment.
		for ( Iterator it = bom.iterator(); it.hasNext(); ) {
			AlienacaoBemMovel acbi = (AlienacaoBemMovel) it.next();

			acbi.getColecaoParcelaAlienacao().excluirRegistrosEmBranco();

			acbi.getNatureza().setConteudo( natureFromCode( acbi.getNatureza().formatado() ) );

			ArrayList tmp = new ArrayList();
			for ( Iterator itParcela = acbi.getColecaoParcelaAlienacao().itens().iterator(); itParcela.hasNext(); )
				tmp.add(itParcela.next());

			Acumulador valorRecebido = new Acumulador( null, "valorRecebido", 11, 9 );

			for ( int i = 0; i < tmp.size(); i++ ) {
				ParcelaAlienacaoBem parcelaImportada  = (ParcelaAlienacaoBem) tmp.get(i);
				if (i+1 != tmp.size()) {
                    parcelaImportada.getUltimaParcela().setConteudo( Logico.NAO );
                    parcelaImportada.getDataRecebimento().setConteudo( buildReceiptDate( parcelaImportada.getMesRecebimentoAux().naoFormatado() ));
                } else {
					if (!acbi.getDataRecebimentoUltimaParcelaAux().isVazio()) {
						parcelaImportada.getUltimaParcela().setConteudo( Logico.SIM );
						parcelaImportada.getDataRecebimento().setConteudo( acbi.getDataRecebimentoUltimaParcelaAux() );
					} else {
						parcelaImportada.getUltimaParcela().setConteudo( Logico.NAO );
						parcelaImportada.getDataRecebimento().setConteudo( buildReceiptDate( parcelaImportada.getMesRecebimentoAux().naoFormatado() ));
					}
                }

				valorRecebido.accumulate('+', parcelaImportada.getValorRecebido());
			}
			// Tax is recalculated after the installments are marked and before the prior-years
			// total is increased.
			acbi.recalcularImpostoBrasil();

			acbi.getValorLiquidoRecebidoAnosAnteriores().accumulate('+', valorRecebido);

			acbi.getColecaoParcelaAlienacao().itens().clear();
		}

		List psm = demoGCAP.getParticipacoesSocietarias().itens();
		for ( Iterator it = psm.iterator(); it.hasNext(); ) {
			AlienacaoParticipacaoSocietaria acbi = (AlienacaoParticipacaoSocietaria) it.next();

			acbi.getColecaoParcelaAlienacao().excluirRegistrosEmBranco();

			// Shareholdings always get the RESGATES_OUTRAS nature, whatever code the file held.
			acbi.getNatureza().setConteudo( AlienacaoBem.CODIGO_NATUREZA_ALIENACAO_RESGATES_OUTRAS );

			ArrayList tmp = new ArrayList();
			for ( Iterator itParcela = acbi.getColecaoParcelaAlienacao().itens().iterator(); itParcela.hasNext(); )
				tmp.add(itParcela.next());

			Acumulador valorRecebido = new Acumulador( null, "valorRecebido", 11, 9 );

			for ( int i = 0; i < tmp.size(); i++ ) {
				ParcelaAlienacao parcelaImportada  = (ParcelaAlienacao) tmp.get(i);
				if (i+1 != tmp.size()) {
                    parcelaImportada.getUltimaParcela().setConteudo( Logico.NAO );
                    parcelaImportada.getDataRecebimento().setConteudo( buildReceiptDate( parcelaImportada.getMesRecebimentoAux().naoFormatado() ));
                } else {
					if (!acbi.getDataRecebimentoUltimaParcelaAux().isVazio()) {
						parcelaImportada.getUltimaParcela().setConteudo( Logico.SIM );
						parcelaImportada.getDataRecebimento().setConteudo( acbi.getDataRecebimentoUltimaParcelaAux() );
					} else {
						parcelaImportada.getUltimaParcela().setConteudo( Logico.NAO );
						parcelaImportada.getDataRecebimento().setConteudo( buildReceiptDate( parcelaImportada.getMesRecebimentoAux().naoFormatado() ));
					}
                }

				valorRecebido.accumulate('+', parcelaImportada.getValorRecebido());
			}

			acbi.getValorLiquidoRecebidoAnosAnteriores().accumulate('+', valorRecebido);

			acbi.getColecaoParcelaAlienacao().itens().clear();
		}


		return demoGCAP;
	}

	/**
	 * Maps codes "1" to "3" and "5" to "12" to nature constants. "4" and any other string return
	 * 0, and a null code throws NullPointerException from the string switch.
	 */
	private static int natureFromCode(String string) {
    	int retorno = 0;
    	switch (string) {
		case "1": retorno = AlienacaoBem.CODIGO_NATUREZA_VENDA;
			break;
		case "2": retorno = AlienacaoBem.CODIGO_NATUREZA_DESAPROPRIACAO;
			break;
		case "3": retorno = AlienacaoBem.CODIGO_NATUREZA_DACAO_EM_PAGAMENTO;
			break;
		case "5": retorno = AlienacaoBem.CODIGO_NATUREZA_PROCURACAO_EM_CAUSA_PROPRIA;
			break;
		case "6": retorno = AlienacaoBem.CODIGO_NATUREZA_PROMESSA_DE_COMPRA_E_VENDA;
		 	break;
		case "7": retorno = AlienacaoBem.CODIGO_NATUREZA_CESSAO_DE_DIREITOS;
			break;
		case "8": retorno = AlienacaoBem.CODIGO_NATUREZA_OUTROS;
			break;
		case "9": retorno = AlienacaoBem.CODIGO_NATUREZA_PERMURTA_COM_RECEBIMENTO_DE_TORNA;
			break;
		case "10": retorno = AlienacaoBem.CODIGO_NATUREZA_ALIENACAO_RESGATES_OUTRAS;
			break;
		case "11": retorno = AlienacaoBem.CODIGO_NATUREZA_DISSOLUCAO_DA_SOCIEDADE_CONJUGAL_OU_UNIAO_ESTAVEL;
			break;
		case "12": retorno = AlienacaoBem.CODIGO_NATUREZA_TRASMISSAO_CAUSA_MORTIS;
			break;
		}
    	return retorno;
    }

	private static String buildReceiptDate( String mes ) {
    	// Month "3" becomes "01" + "03" + Calendario.getAno(). A two-digit month is used as is,
    	// and an empty month adds nothing between day and year.
    	return new StringBuilder("01").append((mes.length() == 1) ? new StringBuilder("0").append(mes).toString() : mes).append( Calendario.getAno() ).toString();
    }
}
