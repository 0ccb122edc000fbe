/*
 * Reads demonstrativo files and copies some of their alienações into the demonstrativo open in
 * DemonstrativoController. Files are all read first, and for Brazil alienações their parcelas are
 * folded into the anos anteriores totals. Only files whose CPF matches the open one contribute,
 * and within those only alienações a prazo whose temUltimaParcela is not "1". Moedas are copied
 * only when the open demonstrativo is a Brazil one. An item whose key already exists replaces it
 * in place if the user agrees, and "for all" answers are kept in the ResultadoRestauracao.
 * atualizarEstoqueSaldo writes ultimosEstoqueSaldoEspecie, and incluirMoeda reads it, so for each
 * moeda the first must run before the second.
 */
package classes;

import br.gov.tordetra.gcap.entidades.Campo;
import br.gov.tordetra.gcap.entidades.CampoNumericoNaoNegativo;
import br.gov.tordetra.gcap.entidades.DemonstrativoGCAP;
import br.gov.tordetra.gcap.entidades.IdDemonstrativoGCAP;
import br.gov.tordetra.gcap.entidades.alienacao.Alienacao;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemMovel;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.entidades.alienacao.ParcelaAlienacao;
import br.gov.tordetra.gcap.entidades.alienacao.ParcelaAlienacaoBem;
import br.gov.tordetra.gcap.entidades.especie.MoedaAlienada;
import br.gov.tordetra.gcap.entidades.especie.OperacaoEspecie;
import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.util.Dialogs;
import br.gov.tordetra.gcap.util.AplicacaoPropertiesUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import serpro.ppgd.negocio.Codigo;
import serpro.ppgd.negocio.Data;

/**
 *  FileDeclarationImporter - <br>
 * Importa, a partir de arquivos, as alienacoes de demonstrativos para o demonstrativo aberto
 */
public final class FileDeclarationImporter {

    /**
     * Estoque at index 0 and saldo at index 1, as formatted text, left by the last
     * atualizarEstoqueSaldo call. Both the zero comparison in importarDemonstrativos and
     * incluirMoeda read these values for the same moeda.
     */
    private String[] ultimosEstoqueSaldoEspecie = new String[2];

    /**
     * Reads each file in array order and returns one consolidated demonstrativo per file. One
     * unreadable file throws, so no list comes back at all. An empty array gives an empty list.
     */
    private List<DemonstrativoGCAP> lerDemonstrativos(File[] paths) throws AlertException {
        List<DemonstrativoGCAP> list = new ArrayList<>();
        for (int i = 0 ; i < paths.length ; i++) {
            // This placeholder is replaced at the next read; if the read throws, control leaves
            // before the add, so the list never holds it.
            DemonstrativoGCAP demonstrativo = new DemonstrativoGCAP(new IdDemonstrativoGCAP());
            try {
                HtmlText formatoImportacao = new HtmlText();
                // Each file gets its own HtmlText instance.
                demonstrativo = formatoImportacao.lerDemonstrativo(paths[i]);
                consolidarParcelas(demonstrativo);
            }catch (Exception e) {
                // An AlertException keeps its own message key; every other failure becomes the
                // generic corrupted-file key.
                if (e instanceof AlertException) {
                    throw (AlertException) e;
                }else {
                    throw new AlertException("demonstrativo_gcap_corrompido");
                }
            }
            list.add(demonstrativo);
        }
        return list;
    }

    /**
     * Soma as parcelas das alienacoes no Brasil aos valores de anos anteriores e descarta as parcelas.
     */
    private static void consolidarParcelas(DemonstrativoGCAP demonstrativoGCAP) {
        // Items with isAlienacaoBrasil false keep their parcelas untouched.
        for (AlienacaoBemImovel bemImovel : demonstrativoGCAP.getBensImoveis().itens()) {
            if (bemImovel.isAlienacaoBrasil()) {
                // The parcelas are gathered into a separate list before summing, and the
                // collection itself is cleared only at the end.
                List<ParcelaAlienacaoBem> novasParcelas = new ArrayList<>();
                for (ParcelaAlienacaoBem parcelarBem : bemImovel.getColecaoParcelaAlienacao().itens()){
                    novasParcelas.add(parcelarBem);
                }
                // New accumulators for each item, so totals never carry over from one alienação to
                // the next.
                CampoNumericoNaoNegativo valorRecebido = new CampoNumericoNaoNegativo(null, "valorRecebido", 11, 9);
                CampoNumericoNaoNegativo custoCorretagem = new CampoNumericoNaoNegativo(null, "custoCorretagem", 11, 9);
                CampoNumericoNaoNegativo valorAplicacaoOutroImovel = new CampoNumericoNaoNegativo(null, "valorAplicacaoOutroImovel", 11, 9);
                for (int i = 0; i < novasParcelas.size(); i++) {
                    ParcelaAlienacaoBem parcelaAlienacaoBem = novasParcelas.get(i);
                    // Example: parcelas with valorRecebido 100 and 50 sum to 150. If
                    // valorRecebidoAnosAnteriores held 200, it ends at 350 and the item has no
                    // parcelas left.
                    valorRecebido.aplicarOperacao('+', parcelaAlienacaoBem.getValorRecebido());
                    custoCorretagem.aplicarOperacao('+', parcelaAlienacaoBem.getCustoCorretagem());
                    // Only imóveis carry the aplicação-em-outro-imóvel amount; móveis and
                    // participações sum just valor recebido and corretagem.
                    valorAplicacaoOutroImovel.aplicarOperacao('+', parcelaAlienacaoBem.getValorInformadoReducaoAplicacaoOutroImovel());
                }
                bemImovel.getValorRecebidoAnosAnteriores().aplicarOperacao('+', valorRecebido);
                bemImovel.getCorretagemAnosAnteriores().aplicarOperacao('+', custoCorretagem);
                bemImovel.getValorAplicadoOutroImovelAnosAnteriores().aplicarOperacao('+', valorAplicacaoOutroImovel);
                // From here on, what was received on this item exists only in the anos anteriores
                // fields.
                bemImovel.getColecaoParcelaAlienacao().itens().clear();
            }
        }
        // Same folding as for imóveis, without the outro-imóvel amount.
        for (AlienacaoBemMovel bemMovel : demonstrativoGCAP.getBensMoveis().itens()) {
            if (bemMovel.isAlienacaoBrasil()) {
                List<ParcelaAlienacaoBem> novasParcelas = new ArrayList<>();
                for (ParcelaAlienacaoBem parcelarBem : bemMovel.getColecaoParcelaAlienacao().itens()){
                    novasParcelas.add(parcelarBem);
                }
                CampoNumericoNaoNegativo valorRecebido = new CampoNumericoNaoNegativo(null, "valorRecebido", 11, 9);
                CampoNumericoNaoNegativo custoCorretagem = new CampoNumericoNaoNegativo(null, "custoCorretagem", 11, 9);
                for (int i = 0; i < novasParcelas.size(); i++) {
                    ParcelaAlienacaoBem parcelaAlienacaoBem = novasParcelas.get(i);
                    valorRecebido.aplicarOperacao('+', parcelaAlienacaoBem.getValorRecebido());
                    custoCorretagem.aplicarOperacao('+', parcelaAlienacaoBem.getCustoCorretagem());
                }
                bemMovel.getValorRecebidoAnosAnteriores().aplicarOperacao('+', valorRecebido);
                bemMovel.getCorretagemAnosAnteriores().aplicarOperacao('+', custoCorretagem);
                bemMovel.getColecaoParcelaAlienacao().itens().clear();
            }
        }
        // Same folding for participações societárias, whose parcelas are of type ParcelaAlienacao.
        for (AlienacaoParticipacaoSocietaria participacaoSocietaria : demonstrativoGCAP.getParticipacoesSocietarias().itens()) {
            if (participacaoSocietaria.isAlienacaoBrasil()) {
                List<ParcelaAlienacao> novasParcelas = new ArrayList<>();
                for (ParcelaAlienacao parcelaAlienacao : participacaoSocietaria.getColecaoParcelaAlienacao().itens()) {
                    novasParcelas.add(parcelaAlienacao);
                }
                CampoNumericoNaoNegativo valorRecebido = new CampoNumericoNaoNegativo(null, "valorRecebido", 11, 9);
                CampoNumericoNaoNegativo custoCorretagem = new CampoNumericoNaoNegativo(null, "custoCorretagem", 11, 9);
                for (int i = 0; i < novasParcelas.size(); i++) {
                    ParcelaAlienacao parcelaAlienacao = novasParcelas.get(i);
                    valorRecebido.aplicarOperacao('+', parcelaAlienacao.getValorRecebido());
                    custoCorretagem.aplicarOperacao('+', parcelaAlienacao.getCustoCorretagem());
                }
                participacaoSocietaria.getValorRecebidoAnosAnteriores().aplicarOperacao('+', valorRecebido);
                participacaoSocietaria.getCorretagemAnosAnteriores().aplicarOperacao('+', custoCorretagem);
                participacaoSocietaria.getColecaoParcelaAlienacao().itens().clear();
            }
        }
    }

    /**
     * Returns the ResultadoRestauracao with one message per item included and one error per item
     * the user declined to overwrite. It returns null only when some file belonged to another
     * declarant and none to the open one. An empty array returns an empty result. Every failure is
     * printed; a LocalizedException is rethrown, and anything else is wrapped as an
     * AlertException.
     */
    public final ResultadoRestauracao importarDemonstrativos(File[] paths) throws LocalizedException, AlertException {
        try {
            ResultadoRestauracao resultado = new ResultadoRestauracao();
            boolean algumMesmoDeclarante = false;
            boolean algumOutroDeclarante = false;
            // All files are read before anything is imported, so a corrupted file stops the import
            // before the open demonstrativo changes.
            List<DemonstrativoGCAP> demonstrativos = lerDemonstrativos(paths);
            // Loops over a copy of the list, not the list itself.
            for (DemonstrativoGCAP demonstrativoImportado : new ArrayList<>(demonstrativos)) {
                // Fetched for each file, and every file is compared with the demonstrativo open at
                // that moment.
                DemonstrativoGCAP demonstrativo = DemonstrativoController.getDemonstrativo();
                // Declarants are matched by comparing the formatted CPF text.
                boolean mesmoDeclarante = demonstrativo.getIdDemonstrativo().getCpf().formatado()
                        .equals(demonstrativoImportado.getIdDemonstrativo().getCpf().formatado());

                if (mesmoDeclarante) {
                    algumMesmoDeclarante = true;
                    for (AlienacaoBemImovel bemImovel : demonstrativoImportado.getBensImoveis().itens()) {
                        // Only alienações a prazo without the "1" última-parcela mark are carried
                        // over; every other item in the file is ignored.
                        boolean tipoUltimaParcela = "1".equals(bemImovel.getTemUltimaParcela().formatado());
                        if (bemImovel.isAlienacaoAPrazo() && !tipoUltimaParcela) {
                            boolean ignorar = false;
                            boolean hasBemImovel = FileDeclarationImporter.jaExisteAlienacao(bemImovel);
                            // The dialog appears only when an item with the same especificação
                            // already exists; a refusal records an error and skips the item.
                            if (hasBemImovel &&
                                    !confirmarSobrescrita("Bens Imóveis", bemImovel.getBemImovel().getEspecificacao().formatado(), resultado)) {
                                resultado.adicionarErro("Bens Imóveis", bemImovel.getBemImovel().getEspecificacao().formatado());
                                ignorar = true;
                            }
                            if (!ignorar) {
                                Codigo paisDeclarante = demonstrativoImportado.getIdDemonstrativo().getPaisDeclarante();
                                // The país declarante comes from the imported file and fills only
                                // an empty país de residência.
                                FileDeclarationImporter.incluirAlienacao(bemImovel, paisDeclarante, 1, DemonstrativoController.getDemonstrativo().getBensImoveis().itens());
                                resultado.adicionarMensagem("Bens Imóveis", bemImovel.getBemImovel().getEspecificacao().formatado());
                            }
                        }
                    }
                    for (AlienacaoBemMovel bemMovel : demonstrativoImportado.getBensMoveis().itens()) {
                        boolean tipoUltimaParcela = "1".equals(bemMovel.getTemUltimaParcela().formatado());
                        if (bemMovel.isAlienacaoAPrazo() && !tipoUltimaParcela) {
                            boolean ignorar = false;
                            boolean hasBemMovel = jaExisteAlienacao(bemMovel);
                            if (hasBemMovel &&
                                    !confirmarSobrescrita("Direitos/Bens Móveis", bemMovel.getBemMovel().getEspecificacao().formatado(), resultado)) {
                                resultado.adicionarErro("Direitos/Bens Móveis", bemMovel.getBemMovel().getEspecificacao().formatado());
                                ignorar = true;
                            }
                            if (!ignorar) {
                                Codigo paisDeclarante = demonstrativoImportado.getIdDemonstrativo().getPaisDeclarante();
                                incluirAlienacao(bemMovel, paisDeclarante, 1, DemonstrativoController.getDemonstrativo().getBensMoveis().itens());
                                resultado.adicionarMensagem("Direitos/Bens Móveis", bemMovel.getBemMovel().getEspecificacao().formatado());
                            }
                        }
                    }
                    for (AlienacaoParticipacaoSocietaria participacaoSocietaria : demonstrativoImportado.getParticipacoesSocietarias().itens()) {
                        boolean tipoUltimaParcela = "1".equals(participacaoSocietaria.getTemUltimaParcela().formatado());
                        if (participacaoSocietaria.isAlienacaoAPrazo() && !tipoUltimaParcela) {
                            boolean ignorar = false;
                            boolean hasEmpresa = jaExisteAlienacao(participacaoSocietaria);
                            if (hasEmpresa &&
                                    !confirmarSobrescrita("Participações Societárias",
                                    participacaoSocietaria.getParticipacaoSocietaria().getNome().formatado(), resultado)) {
                                resultado.adicionarErro("Participações Societárias",
                                        participacaoSocietaria.getParticipacaoSocietaria().getNome().formatado());
                                ignorar = true;
                            }
                            if (!ignorar) {
                                Codigo paisDeclarante = demonstrativoImportado.getIdDemonstrativo().getPaisDeclarante();
                                incluirAlienacao(participacaoSocietaria, paisDeclarante,
                                        1,
                                        DemonstrativoController.getDemonstrativo().getParticipacoesSocietarias().itens());
                                resultado.adicionarMensagem("Participações Societárias",
                                        participacaoSocietaria.getParticipacaoSocietaria().getNome().formatado());
                            }
                        }
                    }
                    // The flag is taken from the open demonstrativo, not from the imported one.
                    if (demonstrativo.getIdDemonstrativo().isDemonstrativoBrasil()) {
                        for (MoedaAlienada moedaAlienada : demonstrativoImportado.getMoedasAlienadas().itens()) {
                            // Must run before the next line and before incluirMoeda, because both
                            // read the field it fills.
                            atualizarEstoqueSaldo(moedaAlienada);
                            Campo alienacao = new Campo(ultimosEstoqueSaldoEspecie[0]);
                            // Only moedas whose latest estoque passes this comparison with zero go
                            // on to the overwrite check and inclusion.
                            if (alienacao.comparar(0L, true)) {
                                boolean ignorar = false;
                                boolean hasMoeda = jaExisteMoeda(moedaAlienada);
                                if (hasMoeda &&
                                        !confirmarSobrescrita("Moedas Alienadas",
                                        moedaAlienada.getMoeda().formatado(), resultado)) {
                                    resultado.adicionarErro("Moedas Alienadas", moedaAlienada.getMoeda().formatado());
                                    ignorar = true;
                                }
                                if (!ignorar) {
                                    // incluirMoeda replaces the moeda's initial values and drops
                                    // its operations before adding it.
                                    incluirMoeda(moedaAlienada, 1, DemonstrativoController.getDemonstrativo().getMoedasAlienadas().itens());
                                    resultado.adicionarMensagem("Moedas Alienadas", moedaAlienada.getMoeda().formatado());
                                }
                            }
                        }
                    }
                } else {
                    // A file from another declarant imports nothing; the result is null only when
                    // no file is from the open declarant.
                    Dialogs.showError("erroDemonstrativoImportadoNaoAberto");
                    // The error dialog is shown once for each foreign file, and that file's items
                    // are all skipped.
                    algumOutroDeclarante = true;
                }
            }
            // Example: one file from the open declarant and one from another returns the result;
            // only the foreign file returns null.
            return (algumOutroDeclarante && !algumMesmoDeclarante) ? null : resultado;
        } catch (Exception e) {
            e.printStackTrace();
            if (e instanceof LocalizedException) {
                throw (LocalizedException) e;
            }else {
                // The original exception is kept as the cause.
                throw new AlertException("ErroRestaurarCopiaAnoAnterior", e);
            }
        }
    }

    /**
     * Starts from the moeda's estoque and saldo inicial, then keeps the values of the operation
     * with the latest date after 1 January of the previous exercício. On a date tie an operation of
     * tipo "2" wins in either order. For example, a tipo "1" and a tipo "2" on the same latest
     * date leave the tipo "2" values. Among several tipo "2" operations on that date, the last one
     * listed wins.
     */
    private void atualizarEstoqueSaldo(MoedaAlienada moeda) {
        // These values stay in force when no operation is dated after the starting bound.
        ultimosEstoqueSaldoEspecie[0] = moeda.getEstoqueInicial().formatado();
        ultimosEstoqueSaldoEspecie[1] = moeda.getSaldoInicial().formatado();
        // Operations dated on or before 1 January of the previous year are not taken as newer.
        Data maiorData = new Data();
        // The bound is built as "0101" followed by the previous exercício, so only operations
        // newer than that date replace the initial values.
        maiorData.setConteudo("0101"+ AplicacaoPropertiesUtil.getExercicioAnterior());
        for (OperacaoEspecie operacaoEspecie : moeda.getOperacoesEspecie().itens()) {
            // A strictly newer date moves the bound forward, so after the loop the bound holds the
            // latest date seen.
            if (operacaoEspecie.getData().maisNova(maiorData)) {
                maiorData.setConteudo(operacaoEspecie.getData());
                ultimosEstoqueSaldoEspecie[0] = operacaoEspecie.getEstoque().formatado();
                ultimosEstoqueSaldoEspecie[1] = operacaoEspecie.getSaldo().formatado();
            }else if (operacaoEspecie.getData().igual(maiorData) && operacaoEspecie.getTipo().formatado().equals("2")) {
                maiorData.setConteudo(operacaoEspecie.getData());
                ultimosEstoqueSaldoEspecie[0] = operacaoEspecie.getEstoque().formatado();
                ultimosEstoqueSaldoEspecie[1] = operacaoEspecie.getSaldo().formatado();
            }
        }
    }

    /**
     * Tells whether the open demonstrativo already has an alienação of the same kind and key:
     * especificação for imóveis and móveis, nome for participações. Any other subclass gives
     * false. The key here is the naoFormatado text, while buscarIndice, which finds the slot to
     * replace, compares the formatado text.
     */
    private static boolean jaExisteAlienacao(Alienacao Alienacao) {
        DemonstrativoGCAP demonstrativo = DemonstrativoController.getDemonstrativo();

        if (Alienacao instanceof AlienacaoBemImovel) {
            for (AlienacaoBemImovel bemImovel : demonstrativo.getBensImoveis().itens()) {

                if (((AlienacaoBemImovel) Alienacao).getBemImovel().getEspecificacao().naoFormatado().equals(bemImovel.getBemImovel().getEspecificacao().naoFormatado())) {
                    return true;
                }
            }
        }
        if (Alienacao instanceof AlienacaoBemMovel) {
            for (AlienacaoBemMovel bemMovel : demonstrativo.getBensMoveis().itens()) {

                if (((AlienacaoBemMovel) Alienacao).getBemMovel().getEspecificacao().naoFormatado().equals(bemMovel.getBemMovel().getEspecificacao().naoFormatado())) {
                    return true;
                }
            }
        }

        if (Alienacao instanceof AlienacaoParticipacaoSocietaria) {
            for (AlienacaoParticipacaoSocietaria participacaoSocietaria : demonstrativo.getParticipacoesSocietarias().itens()) {

                if (((AlienacaoParticipacaoSocietaria) Alienacao).getParticipacaoSocietaria().getNome().naoFormatado().equals(participacaoSocietaria.getParticipacaoSocietaria().getNome().naoFormatado())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Tells whether the open demonstrativo already lists the same moeda, compared by its
     * naoFormatado text.
     */
    private static boolean jaExisteMoeda(MoedaAlienada moedaAlienada) {
        DemonstrativoGCAP demonstrativo = DemonstrativoController.getDemonstrativo();

        for (MoedaAlienada moedaDemonstrativo : demonstrativo.getMoedasAlienadas().itens()) {
            if (moedaAlienada.getMoeda().naoFormatado().equals(moedaDemonstrativo.getMoeda().naoFormatado())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true to overwrite and false to skip. Once ignorarErros is set, every later call
     * returns true with no dialog; once interrompido is set, every later call returns false with
     * no dialog. The flags live in the ResultadoRestauracao, so they last for the whole import
     * call.
     */
    private static boolean confirmarSobrescrita(String secao, String descricao, ResultadoRestauracao resultado) throws AlertException {
        if (resultado.isIgnorarErros()) {
            return true;
        }else if (!resultado.isInterrompido()) {
            // The message shows the section and the item's description.
            OpcaoConfirmacao resposta = Dialogs.chooseOption(Mensagens.getMessage("ConfirmarSobrescritaItemImportacao", new String[]{secao, descricao}));
            switch (resposta) {
                // Falls through on purpose: "yes to all" sets the flag and then returns true like
                // SIM.
                case SIM_PARA_TODOS:
                    resultado.setIgnorarErros(true);
                case SIM:
                    return true;
                // Falls through on purpose: "no to all" marks the result interrupted and then
                // returns false like NAO.
                case NAO_PARA_TODOS:
                    resultado.setInterrompido(true);
                case NAO:
                    return false;
                case CANCELADO:
                    // Cancelling ends the whole import through importarDemonstrativos' catch
                    // instead of skipping one item.
                    throw new AlertException("Operação cancelada pelo usuário.");
                default:
                    return false;
            }
        }else {
            return false;
        }
    }

    /**
     * Substitui o item de mesma especificacao na lista, mantendo sua posicao, ou o inclui no fim.
     */
    private static void incluirAlienacao(AlienacaoBemImovel bemImovel, Codigo paisDeclarante, int incremento, List<AlienacaoBemImovel> bensImoveis) {
        // Looks up the slot by the formatted especificação.
        Integer indice = buscarIndice(bemImovel, bensImoveis);
        int numeroItem;
        if (indice != null) {
            // Removes by position, since intValue() selects remove(int) rather than
            // remove(Object). Example: a match at index 2 is removed, gets numeroItem 3 and is put
            // back at index 2. With no match in a list of 4, numeroItem is 5 and the item goes to
            // index 4.
            bensImoveis.remove(indice.intValue());
            numeroItem = indice.intValue() + 1;
        } else {
            numeroItem = bensImoveis.size() + 1;
        }
        // A país already present in the imported item is kept.
        if (bemImovel.getPaisResidencia().isVazio()) {
            bemImovel.getPaisResidencia().setConteudo(paisDeclarante);
        }
        // numeroItem is 1-based and always equals the insertion index plus one.
        bemImovel.getNumeroItem().setConteudo(String.valueOf(numeroItem));
        bensImoveis.add(numeroItem - 1, bemImovel);
    }

    /**
     * Same replace-or-append as the imóvel overload for bens móveis: keeps the matched position or
     * appends, numbers the item from 1 and fills an empty país de residência with the declarant's
     * país.
     */
    private static void incluirAlienacao(AlienacaoBemMovel bemMovel, Codigo paisDeclarante, int incremento, List<AlienacaoBemMovel> bensMoveis) {
        Integer indice = buscarIndice(bemMovel, bensMoveis);
        int numeroItem;
        if (indice != null) {
            bensMoveis.remove(indice.intValue());
            numeroItem = indice.intValue() + 1;
        } else {
            numeroItem = bensMoveis.size() + 1;
        }
        if (bemMovel.getPaisResidencia().isVazio()) {
            bemMovel.getPaisResidencia().setConteudo(paisDeclarante);
        }
        bemMovel.getNumeroItem().setConteudo(String.valueOf(numeroItem));
        bensMoveis.add(numeroItem - 1, bemMovel);
    }

    /**
     * Same replace-or-append for participações societárias, matched by the company nome, with the
     * same 1-based numbering and país fill.
     */
    private static void incluirAlienacao(AlienacaoParticipacaoSocietaria participacaoSocietaria, Codigo paisDeclarante, int incremento, List<AlienacaoParticipacaoSocietaria> participacoesSocietarias) {
        Integer indice = buscarIndice(participacaoSocietaria, participacoesSocietarias);
        int numeroItem;
        if (indice != null) {
            participacoesSocietarias.remove(indice.intValue());
            numeroItem = indice.intValue() + 1;
        } else {
            numeroItem = participacoesSocietarias.size() + 1;
        }
        if (participacaoSocietaria.getPaisResidencia().isVazio()) {
            participacaoSocietaria.getPaisResidencia().setConteudo(paisDeclarante);
        }
        participacaoSocietaria.getNumeroItem().setConteudo(String.valueOf(numeroItem));
        participacoesSocietarias.add(numeroItem - 1, participacaoSocietaria);
    }

    /**
     * Inclui a moeda com o ultimo estoque e saldo apurados, e o custo medio que deles resulta, como valores iniciais, sem as operacoes.
     */
    private void incluirMoeda(MoedaAlienada moedaAlienada, int incremento, List<MoedaAlienada> moedasAlienadas) {
        // Matched by the formatted moeda text; like the other inclusions, it keeps the matched
        // position or appends at the end.
        Integer indice = buscarIndice(moedaAlienada, moedasAlienadas);
        int numeroItem;
        if (indice != null) {
            moedasAlienadas.remove(indice.intValue());
            numeroItem = indice.intValue() + 1;
        } else {
            numeroItem = moedasAlienadas.size() + 1;
        }
        moedaAlienada.getNumeroItem().setConteudo(String.valueOf(numeroItem));
        // Estoque and saldo must be set before the custo médio is computed from them.
        moedaAlienada.getEstoqueInicial().setConteudo(ultimosEstoqueSaldoEspecie[0]);
        moedaAlienada.getSaldoInicial().setConteudo(ultimosEstoqueSaldoEspecie[1]);
        // The custo médio inicial is derived from the new estoque and saldo iniciais through the
        // moeda's own operations object.
        moedaAlienada.getOperacoesEspecie().getCustoMedioInicial().atribuirValor(moedaAlienada.getOperacoesEspecie().calcularCustoMedio(moedaAlienada.getEstoqueInicial(), moedaAlienada.getSaldoInicial()));
        // Operations are cleared only after the custo médio is computed, so the moeda is carried
        // over as opening values alone.
        moedaAlienada.getOperacoesEspecie().itens().clear();
        moedasAlienadas.add(numeroItem - 1, moedaAlienada);
    }

    /**
     * Returns the index of the first item whose formatted especificação equals the given one, or
     * null when none does. Using Integer lets null mean absent.
     */
    private static Integer buscarIndice(AlienacaoBemImovel bemImovel, List<AlienacaoBemImovel> bensImoveis) {
        for (int i = 0; i < bensImoveis.size(); i++) {
            AlienacaoBemImovel bemImovelDemonstrativo = bensImoveis.get(i);
            if (bemImovelDemonstrativo.getBemImovel().getEspecificacao().formatado().equals(bemImovel.getBemImovel().getEspecificacao().formatado())) {
                return i;
            }
        }
        return null;
    }

    /**
     * Returns the first index with the same formatted especificação of the bem móvel, or null.
     */
    private static Integer buscarIndice(AlienacaoBemMovel bemMovel, List<AlienacaoBemMovel> bensMoveis) {
        for (int i = 0; i < bensMoveis.size(); i++) {
            AlienacaoBemMovel bemMovelDemonstrativo = bensMoveis.get(i);
            if (bemMovelDemonstrativo.getBemMovel().getEspecificacao().formatado().equals(bemMovel.getBemMovel().getEspecificacao().formatado())) {
                return i;
            }
        }
        return null;
    }

    /**
     * Returns the first index with the same formatted company nome, or null.
     */
    private static Integer buscarIndice(AlienacaoParticipacaoSocietaria participacaoSocietaria, List<AlienacaoParticipacaoSocietaria> participacoesSocietarias) {
        for (int i = 0; i < participacoesSocietarias.size(); i++) {
            AlienacaoParticipacaoSocietaria participacaoSocietariaDemonstrativo = participacoesSocietarias.get(i);
            if (participacaoSocietariaDemonstrativo.getParticipacaoSocietaria().getNome().formatado().equals(participacaoSocietaria.getParticipacaoSocietaria().getNome().formatado())) {
                return i;
            }
        }
        return null;
    }

    /**
     * Returns the first index with the same formatted moeda, or null.
     */
    private static Integer buscarIndice(MoedaAlienada moedaAlienada, List<MoedaAlienada> moedasAlienadas) {
        for (int i = 0; i < moedasAlienadas.size(); i++) {
            MoedaAlienada moeda = moedasAlienadas.get(i);
            if (moeda.getMoeda().formatado().equals(moedaAlienada.getMoeda().formatado())) {
                return i;
            }
        }
        return null;
    }

}
