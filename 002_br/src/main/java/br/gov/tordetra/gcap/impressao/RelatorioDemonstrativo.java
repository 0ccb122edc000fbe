/*
 * Builds the Jasper report for a GCAP demonstrativo. It fills one RelatorioJasper with general and
 * declarant parameters, then with a list of item indexes for each asset kind, and adds it to the
 * output list only when something would be printed. There are two ways in: a selected-items path
 * driven by the base class's arrayItemDados, and an all-items path that walks every collection of
 * the demonstrativo. Before each index is recorded, that alienação's tax-bracket calculation is
 * refreshed from its earlier gain and its total gain.
 */
package br.gov.tordetra.gcap.impressao;

import br.gov.tordetra.gcap.entidades.DemonstrativoGCAP;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemMovel;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.entidades.consolidacao.Consolidacao;
import br.gov.tordetra.gcap.entidades.especie.ColecaoMoedaAlienada;
import br.gov.tordetra.gcap.impressao.pojo.ConsolidacaoRelatorio;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import serpro.ppgd.formatosexternos.RelatorioJasper;
import serpro.ppgd.negocio.ConstantesGlobais;

/**
 * Gera a estrutura do relatório jasper do demonstrativo.
 */
public class RelatorioDemonstrativo extends RelatorioGCAP {

    /**
     * Passed as the title to every RelatorioJasper this class creates.
     */
    public static final String TITULO_RELATORIO = "GCAP - Demonstrativo";

    /**
     * Main template name, always paired with the demonstrativo's file path and "/classe" when a
     * report is built.
     */
    private static final String NOME_RELATORIO_PRINCIPAL = "relGcap.jasper";

    /**
     * Single report that all the parameter methods write into; the second constructor sets it, or
     * adicionarBensAoRelatorio creates it, and adicionarRelatorioBensEspecifados and
     * adicionarRelatorioTodos add it to the output list at most once.
     */
    private RelatorioJasper relatorio;

    /**
     * With this constructor the report field is not set here; adicionarBensAoRelatorio builds one
     * for each demonstrativo.
     */
    public RelatorioDemonstrativo(DemonstrativoGCAP[] demonstrativos) {
        super(demonstrativos);
        // The array form always asks for the general consolidated section.
        this.gerarConsolidadoGeral = true;
    }

    /**
     * With a selection matrix the report is built at once, because the selected-items path never
     * creates one; a null matrix means no selection, so the consolidated flag is turned on as in
     * the array constructor.
     */
    public RelatorioDemonstrativo(DemonstrativoGCAP todos, int[][] posicaoAlienacoes) {
        super(todos, posicaoAlienacoes);
        if (posicaoAlienacoes == null) {
            this.gerarConsolidadoGeral = true;
        }
        relatorio = new RelatorioJasper(TITULO_RELATORIO,
            NOME_RELATORIO_PRINCIPAL, todos.getIdDemonstrativo().getPathArquivo(), "/classe");
        adicionarParametrosGerais(relatorio);
        adicionarParametrosDemonstrativo(relatorio, todos);
    }

    /**
     * Returns false for this report.
     */
    @Override
    protected boolean isPaginado(){
        return false;
    }

    /**
     * Selected-items path: arrayItemDados row 0 holds imóvel indexes, row 1 móvel, row 2
     * participação societária and row 3 moedas; the index lists go into the shared report, which
     * is added to the output only if some row is non-empty.
     */
    @Override
    protected void adicionarBensEspecificadosAoRelatorio(List<RelatorioJasper> dadosRelatorioProcessado, DemonstrativoGCAP todos) {
        adicionarBemImovelEspecificados(relatorio, todos);
        adicionarBemMovelEspecificados(relatorio, todos);
        adicionarParticipacaoSocEspecificados(relatorio, todos);
        adicionarMoedaEmEspecie(relatorio);
        adicionarRelatorioBensEspecifados(dadosRelatorioProcessado);
    }

    /**
     * All-items path: each item of every collection in the demonstrativo goes into the report, and
     * consolidadoGeral is written last from the flag the constructors set.
     */
    @Override
    protected void adicionarBensAoRelatorio(List<RelatorioJasper> dadosRelatorioProcessado, DemonstrativoGCAP todos) {
        // A new report is built when none exists or when several demonstrativos are processed, so
        // each gets its own declarant parameters and file path; for example, three demonstrativos
        // yield three separate reports. With one demonstrativo the report from the constructor is
        // reused.
        if (relatorio == null || arrayDemonstrativos.length > 1) {
            relatorio = new RelatorioJasper(TITULO_RELATORIO,
                NOME_RELATORIO_PRINCIPAL, todos.getIdDemonstrativo().getPathArquivo(), "/classe");
            adicionarParametrosGerais(relatorio);
            adicionarParametrosDemonstrativo(relatorio, todos);
        }
        adicionarBensImoveisAoRelatorio(relatorio, todos);
        adicionarBensMoveisAoRelatorio(relatorio, todos);
        adicionarBensParticipacaoSocietariaAoRelatorio(relatorio, todos);
        adicionarMoedaEmEspecie(relatorio, todos);
        adicionarRelatorioTodos(dadosRelatorioProcessado, todos);
        // Setting this after the list add still reaches the output, because the list holds the
        // same report object.
        relatorio.adicionarParametro("consolidadoGeral", gerarConsolidadoGeral);
    }

    /**
     * For each index in row 0 this fetches the imóvel alienação, refreshes it and keeps the index,
     * so a row {2, 5} gives SelecaoBensImoveis [2, 5]; an empty row still sets an empty list, and
     * a null matrix sets nothing.
     */
    private void adicionarBemImovelEspecificados(RelatorioJasper referencia, DemonstrativoGCAP todos) {
        if (arrayItemDados != null) {
            List<Integer> imoveis = new ArrayList<Integer>();
            AlienacaoBemImovel alienacaoSel;
            for (int i = 0; i < arrayItemDados[0].length; i++) {
                alienacaoSel = ((AlienacaoBemImovel)todos.getBensImoveis().itens().get(arrayItemDados[0][i]));
                
                // Recomputes the brackets from the earlier alienação gain and the current total
                // gain, so the printed bracket values match the current data.
                alienacaoSel.getCalculoImposto().atualizarCalculoFaixasImposto(alienacaoSel.getGanhoCapitalAlienacaoAnterior(), 
                    alienacaoSel.getCalculoImposto().getGanhoCapitalTotal());                
                
                imoveis.add(arrayItemDados[0][i]);
            }
            referencia.adicionarParametro("SelecaoBensImoveis", imoveis);
        }
    }

    /**
     * Same as the imóvel selection, but for row 1 and the móveis list, written as
     * SelecaoBensMoveis.
     */
    private void adicionarBemMovelEspecificados(RelatorioJasper referencia, DemonstrativoGCAP todos) {
        if (arrayItemDados != null) {
            List<Integer> moveis = new ArrayList<Integer>();
            AlienacaoBemMovel alienacaoSel;
            for (int i = 0; i < arrayItemDados[1].length; i++) {
                alienacaoSel = ((AlienacaoBemMovel)todos.getBensMoveis().itens().get(arrayItemDados[1][i]));
                
                alienacaoSel.getCalculoImposto().atualizarCalculoFaixasImposto(alienacaoSel.getGanhoCapitalAlienacaoAnterior(), 
                    alienacaoSel.getCalculoImposto().getGanhoCapitalTotal());                
                
                moveis.add(arrayItemDados[1][i]);                
            }
            referencia.adicionarParametro("SelecaoBensMoveis", moveis);
        }
    }

    /**
     * Same pattern for row 2 and the participações societárias, written as SelecaoParticipacaoSoc.
     */
    private void adicionarParticipacaoSocEspecificados(RelatorioJasper referencia,
        DemonstrativoGCAP todos) {
        if (arrayItemDados != null) {
            List<Integer> participacoesSoc = new ArrayList<Integer>();
            AlienacaoParticipacaoSocietaria alienacaoSel;
            for (int i = 0; i < arrayItemDados[2].length; i++) {
                alienacaoSel = ((AlienacaoParticipacaoSocietaria)todos.getParticipacoesSocietarias().itens().get(arrayItemDados[2][i]));
                
                alienacaoSel.getCalculoImposto().atualizarCalculoFaixasImposto(alienacaoSel.getGanhoCapitalAlienacaoAnterior(), 
                    alienacaoSel.getCalculoImposto().getGanhoCapitalTotal());                

                participacoesSoc.add(arrayItemDados[2][i]);
            }
            referencia.adicionarParametro("SelecaoParticipacaoSoc", participacoesSoc);
        }
    }

    /**
     * The flag is only ever set to true; when row 3 is empty the parameter is left unset.
     */
    private void adicionarMoedaEmEspecie(RelatorioJasper referencia) {
        if (arrayItemDados[3].length != 0) {
            referencia.adicionarParametro("colecaoMoedaAlienada", true);
        }
    }

    /**
     * All-items variant: the list is simply 0..size-1, so three imóveis give [0, 1, 2], and each
     * alienação is refreshed first.
     */
    private void adicionarBensImoveisAoRelatorio(RelatorioJasper referencia, DemonstrativoGCAP todos) {
        List imoveis = todos.getBensImoveis().itens();
        List<Integer> selecaoImoveis = new ArrayList<Integer>();
        AlienacaoBemImovel alienacaoSel;
        for (int i = 0; i < imoveis.size(); i++) {
            alienacaoSel = (AlienacaoBemImovel)imoveis.get(i);
            
            alienacaoSel.getCalculoImposto().atualizarCalculoFaixasImposto(alienacaoSel.getGanhoCapitalAlienacaoAnterior(), 
                alienacaoSel.getCalculoImposto().getGanhoCapitalTotal());                
            
            selecaoImoveis.add(i);
        }
        referencia.adicionarParametro("SelecaoBensImoveis", selecaoImoveis);
    }

    /**
     * Same as the imóvel variant over the móveis collection.
     */
    private void adicionarBensMoveisAoRelatorio(RelatorioJasper referencia,
        DemonstrativoGCAP todos) {
        List moveis = todos.getBensMoveis().itens();
        List<Integer> selecaoMoveis = new ArrayList<Integer>();
        AlienacaoBemMovel alienacaoSel;
        for (int i = 0; i < moveis.size(); i++) {
            alienacaoSel = (AlienacaoBemMovel)moveis.get(i);
            
            alienacaoSel.getCalculoImposto().atualizarCalculoFaixasImposto(alienacaoSel.getGanhoCapitalAlienacaoAnterior(), 
                alienacaoSel.getCalculoImposto().getGanhoCapitalTotal());
                        
            selecaoMoveis.add(i);            
        }
        referencia.adicionarParametro("SelecaoBensMoveis", selecaoMoveis);
    }

    /**
     * Same as the imóvel variant over the participações societárias collection.
     */
    private void adicionarBensParticipacaoSocietariaAoRelatorio(
        RelatorioJasper referencia, DemonstrativoGCAP todos) {
        List partSoc = todos.getParticipacoesSocietarias()
            .itens();
        List<Integer> selecaoPartSoc = new ArrayList<Integer>();
        AlienacaoParticipacaoSocietaria alienacaoSel;
        for (int i = 0; i < partSoc.size(); i++) {
            alienacaoSel = (AlienacaoParticipacaoSocietaria)partSoc.get(i);
            
            alienacaoSel.getCalculoImposto().atualizarCalculoFaixasImposto(alienacaoSel.getGanhoCapitalAlienacaoAnterior(), 
                alienacaoSel.getCalculoImposto().getGanhoCapitalTotal());            
            
            selecaoPartSoc.add(i);
        }
        referencia.adicionarParametro("SelecaoParticipacaoSoc", selecaoPartSoc);
    }

    /**
     * Sets the flag when the demonstrativo has any alienated coins, without looking at a
     * selection.
     */
    private void adicionarMoedaEmEspecie(RelatorioJasper referencia, DemonstrativoGCAP todos) {
        if (!todos.getMoedasAlienadas().isVazio()) {
            referencia.adicionarParametro("colecaoMoedaAlienada", true);
        }
    }

    /**
     * Adds the report when at least one of the four selection rows has an entry; the contains
     * check stops a repeat call from adding the same report twice.
     */
    private void adicionarRelatorioBensEspecifados(
        List<RelatorioJasper> demonstrativos) {
        if ((!(arrayItemDados[0].length == 0)) ||
            (!(arrayItemDados[1].length == 0)) ||
            (!(arrayItemDados[2].length == 0)) ||
            (!(arrayItemDados[3].length == 0))) {
            if (!demonstrativos.contains(relatorio)) {
                demonstrativos.add(relatorio);
            }
        }
    }

    /**
     * Same rule as the selection version, but it checks whether the demonstrativo's four
     * collections are empty.
     */
    private void adicionarRelatorioTodos(
        List<RelatorioJasper> demonstrativos, DemonstrativoGCAP todos) {
        if ((!todos.getBensImoveis().isVazio()) ||
            (!todos.getBensMoveis().isVazio()) ||
            (!todos.getParticipacoesSocietarias().isVazio()) ||
            (!todos.getMoedasAlienadas().isVazio())) {
            if (!demonstrativos.contains(relatorio)) {
                demonstrativos.add(relatorio);
            }
        }
    }

    /**
     * The receita code depends on the unformatted declarant country: exactly "105" gives "4600",
     * and any other value, empty included, gives "0473". The remaining parameters copy formatted
     * declarant fields.
     */
    public static void adicionarParametrosDemonstrativo(RelatorioJasper referencia,
        DemonstrativoGCAP todos) {
        String codigoReceita;
        if ("105".equals(todos.getIdDemonstrativo().getPaisDeclarante()
            .naoFormatado())) {
            codigoReceita = "4600";
        } else {
            codigoReceita = "0473";
        }
        referencia.adicionarParametro("codigoReceita", codigoReceita);
        referencia.adicionarParametro("nomeDeclarante", todos.getIdDemonstrativo().getNome().formatado());
        referencia.adicionarParametro("cpfDeclarante", todos.getIdDemonstrativo().getCpf().formatado());
        referencia.adicionarParametro("pais", todos.getIdDemonstrativo().getPaisDeclarante()
            .getConteudoAtual(1));
        referencia.adicionarParametro("dataInicial", todos.getIdDemonstrativo().getDataInicioPermanencia()
            .formatado());
        referencia.adicionarParametro("dataFinal", todos.getIdDemonstrativo().getDataFimPermanencia()
            .formatado());
        referencia.adicionarParametro("telefoneDeclarante", todos.getIdDemonstrativo().getTelefoneDeclarante()
            .formatado());
        referencia.adicionarParametro("dddDeclarante", todos.getIdDemonstrativo().getDddDeclarante()
            .formatado());
    }

    /**
     * PATH and SUBREPORT_DIR are set to empty strings, the icon is a relative image path, and
     * anoCalendario comes from ConstantesGlobais.EXERCICIO.
     */
    public static void adicionarParametrosGerais(RelatorioJasper referencia) {
        referencia.adicionarParametro("PATH", "");
        referencia.adicionarParametro("SUBREPORT_DIR", "");
        referencia.adicionarParametro("icone", "imagens/brasao.jpg");
        referencia.adicionarParametro("anoCalendario", ConstantesGlobais.EXERCICIO);
    }

    /**
     * Wraps one consolidation in a one-element list, so it can be passed where a collection of
     * ConsolidacaoRelatorio is expected.
     */
    public static Collection<ConsolidacaoRelatorio> obterListaConsolidacao(Consolidacao consolidacao) {
        ArrayList<ConsolidacaoRelatorio> retorno = new ArrayList<ConsolidacaoRelatorio>();
        retorno.add(new ConsolidacaoRelatorio(consolidacao));
        return retorno;
    }

    /**
     * Obtem a extensao para o arquivo relatório.
     */
    @Override
    protected String obterExtensaoArquivoRelatorio(){
        // Suffix for the generated report file's name.
        String nomeArquivoRelatorio = "-imagem-demonstrativo.pdf";
        return nomeArquivoRelatorio;
    }        
    
    /**
     * The per-item and consolidated hooks do nothing here; all content goes through the single
     * report filled above.
     */
    @Override
    protected void adicionarRelatorios(List<RelatorioJasper> dadosRelatorioProcessado, DemonstrativoGCAP todos, AlienacaoBemImovel imovel) {}

    @Override
    protected void adicionarRelatorios(List<RelatorioJasper> dadosRelatorioProcessado, DemonstrativoGCAP todos, AlienacaoBemMovel movel) {}

    @Override
    protected void adicionarRelatorios(List<RelatorioJasper> dadosRelatorioProcessado, DemonstrativoGCAP todos, AlienacaoParticipacaoSocietaria participacao) {}

    @Override
    protected void adicionarRelatorios(List<RelatorioJasper> dadosRelatorioProcessado, DemonstrativoGCAP todos, ColecaoMoedaAlienada moedas) {}

    @Override
    protected void adicionarRelatorioConsolidado(List<RelatorioJasper> dadosRelatorioProcessado, DemonstrativoGCAP todos) {}
}
