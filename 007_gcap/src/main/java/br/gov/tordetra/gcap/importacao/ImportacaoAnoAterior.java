/*
 * Imports earlier-year demonstrativos from files into the demonstrativo open in the GUI, carrying
 * forward only installment sales still awaiting their last parcel and currencies with remaining
 * stock. Each file is read by ProcessoImportacaoGCAP, and its Brazil alienations have their
 * parcels folded into the prior-years totals. For each file whose CPF matches the open one, items
 * are merged into the open lists, and same-named entries are replaced only after a confirmation
 * whose "for all" answers are remembered in the ResultadoImportacaoDTO. Currencies depend on call
 * order: obterSaldo must fill the shared saldoMoeda array before inserirMoeda reads it.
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
import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.util.GuiUtil;
import br.gov.tordetra.gcap.util.AplicacaoPropertiesUtil;
import classes.Mensagens;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import serpro.ppgd.negocio.Codigo;
import serpro.ppgd.negocio.Data;

public class ImportacaoAnoAterior {

    /**
     * Category labels passed to the ResultadoImportacaoDTO lists and to the overwrite confirmation
     * message, so each reported item says which list it belongs to.
     */
    private static final String BENS_IMOVEIS = "Bens Imóveis";
    private static final String BENS_MOVEIS = "Direitos/Bens Móveis";
    private static final String PART_SOCIETARIA = "Participações Societárias";
    private static final String MOEDAS_ALIENADAS = "Moedas Alienadas";

    /**
     * Scratch state shared by obterSaldo and inserirMoeda: index 0 holds the formatted stock and
     * index 1 the formatted balance of the currency most recently passed to obterSaldo. Because it
     * is an instance field, a currency is inserted correctly only when obterSaldo ran for that
     * same currency just before.
     */
    private String[] saldoMoeda = new String[2];

    /**
     * Lê arquivos do disco e retorna demonstrativo em memória para importação.
     */
    private List<DemonstrativoGCAP> recuperaDemonstrativosSelecionadosDoDisco(File[] selectedFiles) throws Exception {
        List<DemonstrativoGCAP> demonstrativosRecuperados = new ArrayList<DemonstrativoGCAP>();
        // The files are processed in the given order, and the result keeps that order; an empty
        // array gives an empty list.
        for (int i = 0; i < selectedFiles.length; i++) {
            DemonstrativoGCAP demonstrativo = new DemonstrativoGCAP(new IdDemonstrativoGCAP());
            try {
                ProcessoImportacaoGCAP processo = new ProcessoImportacaoGCAP();
                // Each file gets its own ProcessoImportacaoGCAP, and the parcel folding runs right
                // after reading, so callers only ever see demonstrativos whose Brazil alienations
                // have no parcels left.
                demonstrativo = processo.importar(selectedFiles[i]);
                tratarImportacaoAnterior(demonstrativo);

            } catch (Exception e) {
                // An AplicacaoException keeps its own message, and any other failure becomes the
                // generic "demonstrativo_gcap_corrompido" error; either way one bad file aborts
                // the whole batch and no partial list is returned.
                if (e instanceof AplicacaoException) {
                    throw (AplicacaoException) e;
                } else {
                    throw new AplicacaoException("demonstrativo_gcap_corrompido");
                }
            }
            demonstrativosRecuperados.add(demonstrativo);
        }
        return demonstrativosRecuperados;
    }

    /**
     * Moves the parcels received in the earlier year into each alienation's "anos anteriores"
     * accumulators and then empties the parcel collection, so the imported item starts the new
     * year with no parcels but keeps their sums. Only alienations flagged isAlienacaoBrasil are
     * touched; the others keep their parcels unchanged.
     */
    private void tratarImportacaoAnterior(DemonstrativoGCAP demonstrativo) {

        //Bens Imóveis
        for (AlienacaoBemImovel alienacao : (List<AlienacaoBemImovel>) demonstrativo.getBensImoveis().itens()) {
            if (alienacao.isAlienacaoBrasil()) {
                // The parcels are first copied into a local list, and the sums below walk that
                // copy rather than the collection that is cleared at the end.
                ArrayList<ParcelaAlienacaoBem> parcelas = new ArrayList<ParcelaAlienacaoBem>();
                for (ParcelaAlienacaoBem parcelaAlienacaoBem : (List<ParcelaAlienacaoBem>) alienacao.getColecaoParcelaAlienacao().itens()) {
                    parcelas.add(parcelaAlienacaoBem);
                }
                ValorPositivo totalValorRecebido = new ValorPositivo(null, "valorRecebido", 11, 9);
                ValorPositivo totalCustoCorretagem = new ValorPositivo(null, "custoCorretagem", 11, 9);
                ValorPositivo totalValorAplicacaoOutroImovel = new ValorPositivo(null, "valorAplicacaoOutroImovel",
                        11, 9);
                // Example: parcels receiving 100 and 50 with brokerage 3 and 2 give totals of 150
                // and 5, which are then added to whatever the prior-years fields already held.
                for (int count = 0; count < parcelas.size(); count++) {
                    ParcelaAlienacaoBem parcela = parcelas.get(count);
                    totalValorRecebido.append('+', parcela.getValorRecebido());
                    totalCustoCorretagem.append('+', parcela.getCustoCorretagem());
                    totalValorAplicacaoOutroImovel.append('+', parcela.getValorInformadoReducaoAplicacaoOutroImovel());
                }
                alienacao.getValorRecebidoAnosAnteriores().append('+', totalValorRecebido);
                alienacao.getCorretagemAnosAnteriores().append('+', totalCustoCorretagem);
                alienacao.getValorAplicadoOutroImovelAnosAnteriores().append('+', totalValorAplicacaoOutroImovel);

                // Clearing must come after the sums are appended; done earlier, the prior-years
                // fields would receive zero.
                alienacao.getColecaoParcelaAlienacao().itens().clear();

            }
        }

        //Bens Moveis
        for (AlienacaoBemMovel alienacao : (List<AlienacaoBemMovel>) demonstrativo.getBensMoveis().itens()) {
            if (alienacao.isAlienacaoBrasil()) {
                ArrayList<ParcelaAlienacaoBem> parcelas = new ArrayList<ParcelaAlienacaoBem>();
                for (ParcelaAlienacaoBem parcelaAlienacaoBem : (List<ParcelaAlienacaoBem>) alienacao.getColecaoParcelaAlienacao().itens()) {
                    parcelas.add(parcelaAlienacaoBem);
                }
                ValorPositivo totalValorRecebido = new ValorPositivo(null, "valorRecebido", 11, 9);
                ValorPositivo totalCustoCorretagem = new ValorPositivo(null, "custoCorretagem", 11, 9);
                for (int count = 0; count < parcelas.size(); count++) {
                    ParcelaAlienacaoBem parcela = parcelas.get(count);
                    totalValorRecebido.append('+', parcela.getValorRecebido());
                    totalCustoCorretagem.append('+', parcela.getCustoCorretagem());
                }
                alienacao.getValorRecebidoAnosAnteriores().append('+', totalValorRecebido);
                alienacao.getCorretagemAnosAnteriores().append('+', totalCustoCorretagem);

                alienacao.getColecaoParcelaAlienacao().itens().clear();

            }
        }

        //Participacoes Societarias
        for (AlienacaoParticipacaoSocietaria alienacao : (List<AlienacaoParticipacaoSocietaria>) demonstrativo.getParticipacoesSocietarias().itens()) {
            if (alienacao.isAlienacaoBrasil()) {
                ArrayList<ParcelaAlienacao> parcelas = new ArrayList<ParcelaAlienacao>();
                for (ParcelaAlienacao parcelaAlienacao : (List<ParcelaAlienacao>) alienacao.getColecaoParcelaAlienacao().itens()) {
                    parcelas.add(parcelaAlienacao);
                }
                ValorPositivo totalValorRecebido = new ValorPositivo(null, "valorRecebido", 11, 9);
                ValorPositivo totalCustoCorretagem = new ValorPositivo(null, "custoCorretagem", 11, 9);
                for (int count = 0; count < parcelas.size(); count++) {
                    ParcelaAlienacao parcela = parcelas.get(count);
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
     * Método principal para importação do demonstrativo do ano anterior.
     * 
     * @param selectedFiles
     *            arquivos selecionados para recuperação
     * @return resultado da importação
     */
    public ResultadoImportacaoDTO importaDemonstrativoExercicioAnterior(File[] selectedFiles) throws Exception {
        try {
            ResultadoImportacaoDTO resultado = new ResultadoImportacaoDTO();
            boolean algumMesmoCpf = false;
            boolean algumOutroCpf = false;

            List<DemonstrativoGCAP> demonstrativosImportados = recuperaDemonstrativosSelecionadosDoDisco(selectedFiles);
            // The loop walks a copy of the recovered list.
            List<DemonstrativoGCAP> temp = new ArrayList<DemonstrativoGCAP>(demonstrativosImportados);

            for (DemonstrativoGCAP demonstrativoImportado : temp) {
                // The open demonstrativo is fetched again on each pass, and every insertion below
                // writes straight into its item lists.
                DemonstrativoGCAP demonstrativoAberto = ControladorGui.getDemonstrativoAberto();

                String cpfDemonstrativoAberto = demonstrativoAberto.getIdDemonstrativo().getCpf().formatado();
                String cpfDemonstrativoImportado = demonstrativoImportado.getIdDemonstrativo().getCpf().formatado();

                // CPFs are compared in formatted form; a match switches the method into merge mode
                // for this file.
                boolean isDemonstrativoAberto = cpfDemonstrativoAberto.equals(cpfDemonstrativoImportado);
                if (isDemonstrativoAberto) {
                    algumMesmoCpf = true;

                    List<AlienacaoBemImovel> bensImoveisParaImportar = demonstrativoImportado.getBensImoveis().itens();

                    for (AlienacaoBemImovel imovelParaImportar : bensImoveisParaImportar) {
                        // An item is carried forward only if it was sold on installment and
                        // temUltimaParcela does not format as "1"; every other item of the file is
                        // skipped silently and appears in neither result list.
                        boolean recebeuUltimaParcela = "1".equals(imovelParaImportar.getTemUltimaParcela().formatado());

                        if (imovelParaImportar.isAlienacaoAPrazo() && !recebeuUltimaParcela) {
                            boolean imovelDescricaoJaExiste = existeBemDescricao(imovelParaImportar);

                            // When the open demonstrativo already has an item with the same
                            // specification, the user decides; a "no" records the item as not
                            // imported and skips to the next one.
                            if (imovelDescricaoJaExiste) {
                                if (!deveSobrescreverItem(BENS_IMOVEIS, imovelParaImportar.getBemImovel().getEspecificacao().formatado(),
                                        demonstrativoImportado, resultado)) {
                                    resultado.adicionarNaoImportado(BENS_IMOVEIS,
                                            imovelParaImportar.getBemImovel().getEspecificacao().formatado());

                                    continue;
                                }
                            }
                            // Insertion always asks to overwrite, so a same-named item in the open
                            // list is replaced in place; the imported file's declaring country
                            // fills an empty residence country.
                            inserirBemImovel(imovelParaImportar, demonstrativoImportado.getIdDemonstrativo().getPaisDeclarante(), true);
                            resultado.adicionarImportado(BENS_IMOVEIS,
                                    imovelParaImportar.getBemImovel().getEspecificacao().formatado());
                        }
                    }

                    List<AlienacaoBemMovel> bensMoveisParaImportar = demonstrativoImportado.getBensMoveis().itens();
                    for (AlienacaoBemMovel movel : bensMoveisParaImportar) {
                        boolean recebeuUltimaParcela = "1".equals(movel.getTemUltimaParcela().formatado());

                        if (movel.isAlienacaoAPrazo() && !recebeuUltimaParcela) {
                            boolean movelDescricaoJaExiste = existeBemDescricao(movel);

                            if (movelDescricaoJaExiste) {
                                if (!deveSobrescreverItem(BENS_MOVEIS, movel.getBemMovel().getEspecificacao().formatado(),
                                        demonstrativoImportado, resultado)) {
                                    resultado.adicionarNaoImportado(BENS_MOVEIS,
                                            movel.getBemMovel().getEspecificacao().formatado());

                                    continue;
                                }
                            }
                            // Same flow as for real estate, keyed by the movable good's
                            // specification.
                            inserirBemMovel(movel, demonstrativoImportado.getIdDemonstrativo().getPaisDeclarante(), true);
                            resultado.adicionarImportado(BENS_MOVEIS,
                                    movel.getBemMovel().getEspecificacao().formatado());
                        }
                    }

                    List<AlienacaoParticipacaoSocietaria> bensPSocietariaParaImportar = demonstrativoImportado.getParticipacoesSocietarias().itens();
                    for (AlienacaoParticipacaoSocietaria pSocietaria : bensPSocietariaParaImportar) {
                        boolean recebeuUltimaParcela = "1".equals(pSocietaria.getTemUltimaParcela().formatado());

                        if (pSocietaria.isAlienacaoAPrazo() && !recebeuUltimaParcela) {
                            boolean psDescricaoJaExiste = existeBemDescricao(pSocietaria);

                            if (psDescricaoJaExiste) {
                                if (!deveSobrescreverItem(PART_SOCIETARIA, pSocietaria.getParticipacaoSocietaria().getNome()
                                        .formatado(), demonstrativoImportado, resultado)) {
                                    resultado.adicionarNaoImportado(PART_SOCIETARIA, pSocietaria.getParticipacaoSocietaria()
                                            .getNome().formatado());

                                    continue;
                                }
                            }
                            // Same flow as for real estate, but holdings are matched and reported
                            // by name rather than by specification.
                            inserirParticipacaoSocietaria(pSocietaria, demonstrativoImportado.getIdDemonstrativo()
                                    .getPaisDeclarante(), true);
                            resultado.adicionarImportado(PART_SOCIETARIA, pSocietaria.getParticipacaoSocietaria().getNome()
                                    .formatado());
                        }
                    }

                    // Currencies are carried forward only when the open demonstrativo reports
                    // isDemonstrativoBrasil; otherwise the file's currency list is ignored.
                    if (demonstrativoAberto.getIdDemonstrativo().isDemonstrativoBrasil()) {
                        List<MoedaAlienada> moedasAlienadaParaImportar = demonstrativoImportado.getMoedasAlienadas().itens();
                        for (MoedaAlienada moeda : moedasAlienadaParaImportar) {
                            // This call fills saldoMoeda with the currency's closing position, and
                            // both the stock test below and inserirMoeda read that shared array,
                            // so it must stay first in the loop body.
                            obterSaldo(moeda);
                            ValorBigDecimal estoque = new ValorBigDecimal(saldoMoeda[0]);
                            // Only currencies whose closing stock is greater than zero are offered
                            // for import; the rest are skipped without being reported.
                            if (estoque.ehMaiorQue(0L, true)) {
                                boolean moedaJaExiste = existeMoeda(moeda);
                                if (moedaJaExiste) {
                                    if (!deveSobrescreverItem(MOEDAS_ALIENADAS, moeda.getMoeda().formatado(),
                                            demonstrativoImportado, resultado)) {
                                        resultado.adicionarNaoImportado(MOEDAS_ALIENADAS,
                                                moeda.getMoeda().formatado());
                                        continue;
                                    }
                                }

                                inserirMoeda(moeda, true);
                                resultado.adicionarImportado(MOEDAS_ALIENADAS, moeda.getMoeda().formatado());
                            }
                        }
                    }
                } else {
                    GuiUtil.mostrarErro("erroDemonstrativoImportadoNaoAberto");
                    // A file with a different CPF shows an error and imports nothing; the result is
                    // null only when no file has the CPF of the open demonstrativo.
                    algumOutroCpf = true;
                }
            }
            return (algumOutroCpf && !algumMesmoCpf) ? null : resultado;
        } catch (Exception ex) {
            ex.printStackTrace();
            if (ex instanceof PGDException) {
                throw ex;
            } else {
                throw new AplicacaoException("ErroRestaurarCopiaAnoAnterior", ex);
            }
        }
    }

    /**
     * Finds the currency's closing stock and balance by scanning its operations. The scan starts
     * from the initial values and a reference date of 01/01 of the prior exercise, then keeps the
     * values of the newest operation seen.
     */
    public void obterSaldo(MoedaAlienada moeda) {
        this.saldoMoeda[0] = moeda.getEstoqueInicial().formatado();
        this.saldoMoeda[1] = moeda.getSaldoInicial().formatado();
        Data dataUltimaOperacao = new Data();
        dataUltimaOperacao.setConteudo("0101" + AplicacaoPropertiesUtil.getExercicioAnterior());
        for (OperacaoEspecie operacao : (List<OperacaoEspecie>) moeda.getOperacoesEspecie().itens()) {
            // A strictly newer operation always wins. Among operations on the reference date, only
            // one of tipo "2" replaces the values already held, so on equal dates the result
            // depends on list order.
            if (operacao.getData().maisNova(dataUltimaOperacao)) {
                dataUltimaOperacao.setConteudo(operacao.getData());
                this.saldoMoeda[0] = operacao.getEstoque().formatado();
                this.saldoMoeda[1] = operacao.getSaldo().formatado();
            } else if (operacao.getData().igual(dataUltimaOperacao) && operacao.getTipo().formatado().equals("2")) {
                dataUltimaOperacao.setConteudo(operacao.getData());
                this.saldoMoeda[0] = operacao.getEstoque().formatado();
                this.saldoMoeda[1] = operacao.getSaldo().formatado();
            }
        }
    }

    /**
     * Tells whether the open demonstrativo already holds an item of the same kind with the same
     * unformatted specification, or the same name for a holding. It returns false for any other
     * Alienacao subtype and for an empty list.
     */
    public boolean existeBemDescricao(Alienacao alienacao) {
        DemonstrativoGCAP demonstrativo = ControladorGui.getDemonstrativoAberto();

        if (alienacao instanceof AlienacaoBemImovel) {
            for (AlienacaoBemImovel imovel : demonstrativo.getBensImoveis().itens()) {
                if (((AlienacaoBemImovel) alienacao).getBemImovel().getEspecificacao().naoFormatado()
                        .equals(imovel.getBemImovel().getEspecificacao().naoFormatado())) {
                    return true;
                }
            }
        }

        if (alienacao instanceof AlienacaoBemMovel) {
            for (AlienacaoBemMovel movel : demonstrativo.getBensMoveis().itens()) {
                if (((AlienacaoBemMovel) alienacao).getBemMovel().getEspecificacao().naoFormatado()
                        .equals(movel.getBemMovel().getEspecificacao().naoFormatado())) {
                    return true;
                }
            }
        }

        if (alienacao instanceof AlienacaoParticipacaoSocietaria) {
            for (AlienacaoParticipacaoSocietaria partSoc : demonstrativo.getParticipacoesSocietarias().itens()) {
                if (((AlienacaoParticipacaoSocietaria) alienacao).getParticipacaoSocietaria().getNome().naoFormatado()
                        .equals(partSoc.getParticipacaoSocietaria().getNome().naoFormatado())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Matches currencies by unformatted currency code against the open demonstrativo's list; it
     * returns false when that list is empty.
     */
    public boolean existeMoeda(MoedaAlienada moeda) {
        DemonstrativoGCAP demonstrativo = ControladorGui.getDemonstrativoAberto();

        for (MoedaAlienada moedaAux : demonstrativo.getMoedasAlienadas().itens()) {
            if (moeda.getMoeda().naoFormatado().equals(moedaAux.getMoeda().naoFormatado())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true when the existing item should be overwritten. Once the user has answered "yes
     * to all" or "no to all", that flag on resultado answers every later prompt for the rest of
     * the import, in any category and any file.
     */
    private boolean deveSobrescreverItem(String tipo, String nome, DemonstrativoGCAP demonstrativoImportado,
            ResultadoImportacaoDTO resultado) throws AplicacaoException {

        if (resultado.isMarcadoSimParaTodos()) {
            return true;
        } else if (resultado.isMarcadoNaoParaTodos()) {
            return false;
        }

        ResultadoConfirmaOpcoes retorno = GuiUtil.mostrarConfirmaOpcoes(Mensagens.getMensagem(
                "ConfirmarSobrescritaItemImportacao", new String[] { tipo, nome }));

        switch (retorno) {
            // Cancelling throws at once, which aborts the whole import, including items already
            // inserted into the open demonstrativo during this run.
            case CANCELADO:
                throw new AplicacaoException("Operação cancelada pelo usuário.");
            case SIM:
                break;
            case NAO_PARA_TODOS:
                resultado.setMarcadoNaoParaTodos(true);
                // segue para NAO
            case NAO:
                return false;
            case SIM_PARA_TODOS:
                resultado.setMarcadoSimParaTodos(true);
                break;
            // Any answer not handled above is treated as "no".
            default:
                return false;
        }
        return true;
    }

    /**
     * Replaces or appends an imported real-estate item in the open list and sets its item number
     * to its 1-based position. With overwrite and a match at index 2, the old entry is removed and
     * the new one is inserted at index 2 with number 3. Without a match, in a list of 4, it is
     * appended at index 4 with number 5; the other items are never renumbered.
     */
    private void inserirBemImovel(AlienacaoBemImovel bemImovel, Codigo paisResidenciaAnterior, boolean sobrescrever)
            throws Exception {
        List<AlienacaoBemImovel> bens = ControladorGui.getDemonstrativoAberto().getBensImoveis().itens();
        int numItem;
        Integer indexExistente = obterBemImovelMesmoNome(bemImovel, bens);

        if (sobrescrever && indexExistente != null) {
            bens.remove(indexExistente.intValue());
            numItem = indexExistente.intValue() + 1;
        } else {
            numItem = bens.size() + 1;
        }

        // The declaring country is copied only when the item has no residence country of its own.
        if (bemImovel.getPaisResidencia().isVazio()) {
            bemImovel.getPaisResidencia().setConteudo(paisResidenciaAnterior);
        }
        bemImovel.getNumeroItem().setConteudo(new StringBuilder().append(numItem).toString());
        bens.add(numItem - 1, bemImovel);
    }

    /**
     * Returns the index of the first entry whose formatted specification equals the imported one,
     * or null if none does; null sends the caller down the append branch.
     */
    private Integer obterBemImovelMesmoNome(AlienacaoBemImovel bemImovel, List<AlienacaoBemImovel> bens) {
        for (int i = 0; i < bens.size(); i++) {
            AlienacaoBemImovel bemImovelCorrente = bens.get(i);

            if (bemImovelCorrente.getBemImovel().getEspecificacao().formatado()
                    .equals(bemImovel.getBemImovel().getEspecificacao().formatado())) {
                return i;
            }
        }
        return null;
    }

    /**
     * Same replace-or-append and numbering rule as inserirBemImovel, applied to the open list of
     * movable goods.
     */
    private void inserirBemMovel(AlienacaoBemMovel bemMovel, Codigo paisResidenciaAnterior, boolean sobrescrever)
            throws Exception {
        List<AlienacaoBemMovel> bens = ControladorGui.getDemonstrativoAberto().getBensMoveis().itens();
        int numItem;

        Integer indexExistente = obterBemMovelMesmoNome(bemMovel, bens);

        if (sobrescrever && indexExistente != null) {
            bens.remove(indexExistente.intValue());
            numItem = indexExistente.intValue() + 1;
        } else {
            numItem = bens.size() + 1;
        }

        if (bemMovel.getPaisResidencia().isVazio()) {
            bemMovel.getPaisResidencia().setConteudo(paisResidenciaAnterior);
        }
        bemMovel.getNumeroItem().setConteudo(new StringBuilder().append(numItem).toString());
        bens.add(numItem - 1, bemMovel);
    }

    /**
     * First index with an equal formatted specification, or null when the list has no such entry.
     */
    private Integer obterBemMovelMesmoNome(AlienacaoBemMovel bemMovel, List<AlienacaoBemMovel> bens) {
        for (int i = 0; i < bens.size(); i++) {
            AlienacaoBemMovel bemMovelCorrente = bens.get(i);

            if (bemMovelCorrente.getBemMovel().getEspecificacao().formatado()
                    .equals(bemMovel.getBemMovel().getEspecificacao().formatado())) {
                return i;
            }
        }
        return null;
    }

    /**
     * Same replace-or-append and numbering rule, applied to corporate holdings matched by
     * formatted name.
     */
    private void inserirParticipacaoSocietaria(AlienacaoParticipacaoSocietaria pSocietaria,
            Codigo paisResidenciaAnterior, boolean sobrescrever) throws Exception {
        List<AlienacaoParticipacaoSocietaria> bens = ControladorGui.getDemonstrativoAberto()
                .getParticipacoesSocietarias().itens();
        int numItem;

        Integer indexExistente = obterParticipacaoSocietariaMesmoNome(pSocietaria, bens);

        if (sobrescrever && indexExistente != null) {
            bens.remove(indexExistente.intValue());
            numItem = indexExistente.intValue() + 1;
        } else {
            numItem = bens.size() + 1;
        }

        if (pSocietaria.getPaisResidencia().isVazio()) {
            pSocietaria.getPaisResidencia().setConteudo(paisResidenciaAnterior);
        }
        pSocietaria.getNumeroItem().setConteudo(new StringBuilder().append(numItem).toString());
        bens.add(numItem - 1, pSocietaria);
    }

    /**
     * Replaces or appends a currency like the other insert methods, but also resets its opening
     * stock and balance to the values left in saldoMoeda and drops its operations, so the currency
     * enters the new year at last year's closing position.
     */
    public void inserirMoeda(MoedaAlienada moeda, boolean sobrescrever) throws Exception {
        List<MoedaAlienada> moedas = ControladorGui.getDemonstrativoAberto().getMoedasAlienadas().itens();
        int numItem;

        Integer indexExistente = obterMoedaMesmoCodigo(moeda, moedas);

        if (sobrescrever && indexExistente != null) {
            moedas.remove(indexExistente.intValue());
            numItem = indexExistente.intValue() + 1;
        } else {
            numItem = moedas.size() + 1;
        }

        moeda.getNumeroItem().setConteudo(new StringBuilder().append(numItem).toString());
        // These two lines read whatever obterSaldo stored last; calling this method without first
        // calling obterSaldo for the same currency would copy another currency's figures.
        moeda.getEstoqueInicial().setConteudo(this.saldoMoeda[0]);
        moeda.getSaldoInicial().setConteudo(this.saldoMoeda[1]);
        // The operations are cleared only after their closing values were taken into the opening
        // fields; clearing first would not change those fields but would leave the item empty of
        // history.
        moeda.getOperacoesEspecie().itens().clear();
        moedas.add(numItem - 1, moeda);
    }

    /**
     * First index whose formatted holding name matches the imported one, or null when nothing
     * does.
     */
    private Integer obterParticipacaoSocietariaMesmoNome(AlienacaoParticipacaoSocietaria pSocietaria,
            List<AlienacaoParticipacaoSocietaria> bens) {
        for (int i = 0; i < bens.size(); i++) {
            AlienacaoParticipacaoSocietaria pSocietariaCorrente = bens.get(i);

            if (pSocietariaCorrente.getParticipacaoSocietaria().getNome().formatado()
                    .equals(pSocietaria.getParticipacaoSocietaria().getNome().formatado())) {
                return i;
            }
        }
        return null;
    }

    /**
     * First index whose formatted currency code matches, or null when nothing does, which makes
     * inserirMoeda append the currency.
     */
    private Integer obterMoedaMesmoCodigo(MoedaAlienada moeda, List<MoedaAlienada> moedas) {
        for (int i = 0; i < moedas.size(); i++) {
            MoedaAlienada moedaCorrente = moedas.get(i);

            if (moedaCorrente.getMoeda().formatado().equals(moeda.getMoeda().formatado())) {
                return i;
            }
        }
        return null;
    }

}
