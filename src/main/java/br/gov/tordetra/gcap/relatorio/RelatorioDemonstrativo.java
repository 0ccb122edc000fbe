package br.gov.tordetra.gcap.relatorio;

import br.gov.tordetra.gcap.gui.abstracao.PainelDemonstrativoAb;
import br.gov.tordetra.gcap.gui.bensimoveis.PainelDetalhes;
import br.gov.tordetra.gcap.negocio.GCAPFacade;
import br.gov.tordetra.gcap.negocio.ValorBigDecimal;
import br.gov.tordetra.gcap.negocio.dao.EnderecoDAO;
import br.gov.tordetra.gcap.negocio.entidades.adquirente.ItemDadosAdquirente;
import br.gov.tordetra.gcap.negocio.entidades.bensimoveis.ItemDadosBemImovel;
import br.gov.tordetra.gcap.negocio.entidades.bensmoveis.ItemDadosBemMovel;
import br.gov.tordetra.gcap.negocio.entidades.consolidacao.ItemDadosConsolidacao;
import br.gov.tordetra.gcap.negocio.entidades.demonstrativo.DemonstrativoGCAP;
import br.gov.tordetra.gcap.negocio.entidades.endereco.ItemDadosEndereco;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDados;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDadosBem;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDadosCPGC;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDadosCustoAquisicao;
import br.gov.tordetra.gcap.negocio.entidades.psocietarias.ItemDadosPSocietarias;
import br.gov.tordetra.gcap.negocio.entidades.psocietarias.ItemDadosPSocietariasAbstract;
import br.gov.tordetra.gcap.negocio.entidades.psocietarias.PSocietariasCustoAquisicao;
import br.gov.tordetra.gcap.relatorio.pojo.AdquirenteRelatorio;
import br.gov.tordetra.gcap.relatorio.pojo.AlienacaoPrazoAdapter;
import br.gov.tordetra.gcap.relatorio.pojo.Consolidacao;
import br.gov.tordetra.gcap.relatorio.pojo.CustoAquisicaoBemImovel;
import br.gov.tordetra.gcap.relatorio.pojo.CustoAquisicaoPSocietaria;
import br.gov.tordetra.gcap.relatorio.pojo.Pergunta;
import br.gov.tordetra.gcap.util.AplicacaoPropertiesUtil;
import br.gov.tordetra.gcap.util.DataUtil;
import br.gov.tordetra.gcap.util.PaisUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import serpro.ppgd.formatosexternos.RelatorioXML;
import serpro.ppgd.negocio.ConstantesGlobais;
import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.ObjetoNegocio;

/**
 * Implementação do relatório contendo dados do demonstrativo para impressão.
 * 
 */
public class RelatorioDemonstrativo extends RelatorioGCAP
{

    /** Nome do relatório de demonstrativo participações societárias. */
    private static final String NOME_RELATORIO_PSOC = "relDemonstrativoPSoc.jasper";

    /** Nome do relatório de demonstrativo bens móveis. */
    private static final String NOME_RELATORIO_MOVEIS = "relDemonstrativoMoveis.jasper";

    /** Nome do relatório de demonstrativo bens imóveis. */
    private static final String NOME_RELATORIO_IMOVEIS = "relDemonstrativoImoveis.jasper";

    /** Nome do relatório de consolidação geral. */
    public static final String NOME_RELATORIO_CONSOLIDACAO_GERAL = "relConsolidacaoGeral.jasper";
    
    /** Título do relatório. */
    public static final String TITULO_RELATORIO = "GCAP - Demonstrativo";

    /**
     * Construtor. Ativa a geração da consolidação geral.
     * 
     * @param pDemonstrativos Os demonstrativos que farão parte do relatório.
     */
    public RelatorioDemonstrativo(DemonstrativoGCAP[] pDemonstrativos)
    {
        super(pDemonstrativos);
        // The general consolidation is always generated when several statements are printed.
        gerarConsolidadoGeral = true;
        
    }

    /**
     * Construtor. Ativa a geração da consolidação geral quando não há ítens de dados selecionados.
     * 
     * @param pDemonstrativo O demonstrativo que será impresso.
     * @param pItemDados Lista de números dos ítens de dados que serão impressos.
     */
    public RelatorioDemonstrativo(DemonstrativoGCAP pDemonstrativo, int[][] pItemDados)
    {
        super(pDemonstrativo, pItemDados);
        // With no selection of data items, the whole statement is printed, so the general
        // consolidation is included. With a selection, only the chosen items are printed and the
        // flag keeps the value set by the superclass.
        if (pItemDados == null)
        {
            gerarConsolidadoGeral = true;
        }
    }

    /**
     * Adiciona o relatório com a consolidação geral.
     * 
     * @param pRelatorios Lista de relatórios internos.
     * @param pDemonstrativo Demonstrativo fonte para obtenção dos dados.
     */
    @Override
    protected void adicionarRelatorioConsolidado(List<RelatorioXML> pRelatorios, DemonstrativoGCAP pDemonstrativo)
    {
        // Instancia o relatório com os dados necessários e obtidos a partir do modelo.
        RelatorioXML lRelatorio = new RelatorioXML(TITULO_RELATORIO, NOME_RELATORIO_CONSOLIDACAO_GERAL, "",
                                                   "/classe");

        // Adiciona os parâmetros gerais
        adicionarParametrosGerais(lRelatorio);
        // Adiciona os parâmetros para o Demonstrativo
        adicionarParametrosDemonstrativo(lRelatorio, pDemonstrativo);


        // The general consolidation is requested from the facade for the whole statement, not
        // built from a single item.
        ItemDadosConsolidacao consolidacaoDemonstrativo = GCAPFacade.getInstancia().getConsolidacaoDemonstrativo(pDemonstrativo);
        lRelatorio.addParametro("colecaoConsolidacao", obterListaConsolidacao(consolidacaoDemonstrativo));
        // Adiciona o relatório gerado para ser apresentado no documento completo.
        pRelatorios.add(lRelatorio);
    }

    /**
     * Adiciona ao conjunto de relatórios, o relatório para impressão do bem imóvel. Os ítens de dados são adicionados
     * como parâmetros.
     * 
     * @param pRelatorios Lista de relatórios internos.
     * @param pDemonstrativo Demonstrativo fonte para obtenção dos dados.
     * @param pItemDadosBemImovel ítens de dados do bem imóvel.
     */
    @Override
    protected void adicionarRelatorios(List<RelatorioXML> pRelatorios, DemonstrativoGCAP pDemonstrativo,
                                       ItemDadosBemImovel pItemDadosBemImovel)
    {
        // Instancia o relatório com os dados necessários e obtidos a partir do modelo.
        RelatorioXML lRelatorio = new RelatorioXML(TITULO_RELATORIO, NOME_RELATORIO_IMOVEIS, "", "/classe");

        // Calculations are refreshed before any parameter is read, so the printed results match
        // the current data. Movable and holding items are printed without this refresh.
        GCAPFacade.getInstancia().atualizarCalculos(pItemDadosBemImovel);

        // Adiciona os parâmetros gerais
        adicionarParametrosGerais(lRelatorio);
        // Adiciona os parâmetros para o Demonstrativo
        adicionarParametrosDemonstrativo(lRelatorio, pDemonstrativo);
        // Adiciona os parâmetros do BemImovel
        adicionarParametrosBemImovel(lRelatorio, pItemDadosBemImovel, pDemonstrativo);
        // Adiciona o relatório gerado para ser apresentado no documento completo.
        pRelatorios.add(lRelatorio);
    }

    /**
     * Adiciona ao conjunto de relatórios, o relatório para impressão do bem móvel. Os ítens de dados são adicionados
     * como parâmetros.
     * 
     * @param pRelatorios Lista de relatórios internos.
     * @param pDemonstrativo Demonstrativo fonte para obtenção dos dados.
     * @param pItemDadosBemMovel ítens de dados do bem móvel.
     */
    @Override
    protected void adicionarRelatorios(List<RelatorioXML> pRelatorios, DemonstrativoGCAP pDemonstrativo,
                                       ItemDadosBemMovel pItemDadosBemMovel)
    {
        // Instancia o relatório com os dados necessários e obtidos a partir do modelo.
        RelatorioXML lRelatorio = new RelatorioXML(TITULO_RELATORIO, NOME_RELATORIO_MOVEIS, "", "/classe");

        // Adiciona os parâmetros gerais
        adicionarParametrosGerais(lRelatorio);
        // Adiciona os parâmetros para o Demonstrativo
        adicionarParametrosDemonstrativo(lRelatorio, pDemonstrativo);
        // Adiciona os parâmetros do BemMovel
        adicionarParametrosBemMovel(lRelatorio, pItemDadosBemMovel);
        // Adiciona o relatório gerado para ser apresentado no documento completo.
        pRelatorios.add(lRelatorio);
    }

    /**
     * Adiciona ao conjunto de relatórios, o relatório para impressão do bem de participação societaria. Os ítens de
     * dados são adicionados como parâmetros.
     * 
     * @param pRelatorios Lista de relatórios internos.
     * @param pDemonstrativo Demonstrativo fonte para obtenção dos dados.
     * @param pParticipacao ítens de dados do bem de participação societária.
     */
    @Override
    protected void adicionarRelatorios(List<RelatorioXML> pRelatorios, DemonstrativoGCAP pDemonstrativo,
                                       ItemDadosPSocietarias pParticipacao)
    {
        // Instancia o relatório com os dados necessários e obtidos a partir do modelo.
        RelatorioXML lRelatorio = new RelatorioXML(TITULO_RELATORIO, NOME_RELATORIO_PSOC, "", "/classe");

        // Adiciona os parâmetros gerais
        adicionarParametrosGerais(lRelatorio);
        // Adiciona os parâmetros para o Demonstrativo
        adicionarParametrosDemonstrativo(lRelatorio, pDemonstrativo);
        // Adiciona os parâmetros da participação societária
        adicionarParametrosParticipacao(lRelatorio, pParticipacao);
        // Adiciona o relatório gerado para ser apresentado no documento completo.
        pRelatorios.add(lRelatorio);
    }

    /**
     * Adiciona os parâmetros relacionados a um ítem de dados do tipo Bem.
     * 
     * @param pRelatorio Relatório ao qual serão adicionados os parâmetros.
     * @param pItemDadosBem o ítem de dados que contém os dados.
     */
    private void adicionarParametrosBem(RelatorioXML pRelatorio, ItemDadosBem pItemDadosBem)
    {
        // Parâmetros padrões dos itens de dados.
        adicionarParametrosItemDados(pRelatorio, pItemDadosBem);

        // Parâmetros de Bens definidos em GCAP.
        pRelatorio.addParametro("descricaoBem", pItemDadosBem.getDescricaoBem().getConteudoFormatado());
        pRelatorio.addParametro("dataAquisicao", pItemDadosBem.getDataAquisicao().getConteudoFormatado());
        
        String naturezaOperacao = tratarNaturezaOperacao(pItemDadosBem);
        pRelatorio.addParametro("naturezaOperacao", naturezaOperacao);
        pRelatorio.addParametro("valorAlienacao", pItemDadosBem.getValorAlienacao().getConteudoFormatado());
        String labelDataAlienacao = "LABEL DATA ALIENAÇÃO";
        // Nature code "12" prints the court-ruling or public-deed date label. Every other code
        // uses the plain sale-date label. For property items, adicionaParametroNatureza later
        // replaces this label.
        if ("12".equals(pItemDadosBem.getCodNatureza().asString())) {
            labelDataAlienacao = "Data trânsito julgado / escrituração pública";
        } else {
            labelDataAlienacao = "Data de alienação";
        }
        pRelatorio.addParametro("labelDataAlienacao", labelDataAlienacao);
        pRelatorio.addParametro("dataAlienacao", pItemDadosBem.getDataAlienacao().getConteudoFormatado());

        // For sales dated before the exercise year, the capital-gain block is hidden.
        if (DataUtil.isAnoDataAnteriorAoAnoExercicio(pItemDadosBem.getDataAlienacao())) {
            pRelatorio.addParametro("exibirGanhoCapital", Boolean.FALSE);
        } else {
            pRelatorio.addParametro("exibirGanhoCapital", Boolean.TRUE);
        }
        
        // Movable assets never show the acquisition-cost block. For other assets, the parameter is
        // left unset here.
        if (pItemDadosBem instanceof ItemDadosBemMovel) {
            pRelatorio.addParametro("exibirCustoAquisicao", Boolean.FALSE);
        }
    }

    /**
     * Adiciona os parâmetros relacionados a um ítem de dados do tipo Bem Móvel.
     * 
     * @param pRelatorio Relatório ao qual serão adicionados os parâmetros.
     * @param pItemDadosBemMovel o ítem de dados bem móvel que contém os dados.
     */
    private void adicionarParametrosBemMovel(RelatorioXML pRelatorio, ItemDadosBemMovel pItemDadosBemMovel)
    {
        // Parâmetros padrões dos itens de dados.
        adicionarParametrosBem(pRelatorio, pItemDadosBemMovel);

        pRelatorio.addParametro("tipoBem", "BENS MÓVEIS");
        // Parâmetros de BensMoveis definidos em GCAP.
        pRelatorio.addParametro("aliquota", pItemDadosBemMovel.getAliquotaEfetiva().getConteudoFormatado());
        // Adiciona as perguntas
        ArrayList<Pergunta> lPerguntas = new ArrayList<Pergunta>();
        lPerguntas.add(new Pergunta("A Alienação Foi a Prazo/Prestação?",
            pItemDadosBemMovel.getFlagAlienacaoPrazo().getLabelOpcao(pItemDadosBemMovel.getFlagAlienacaoPrazo().getConteudoFormatado())));

        // The question about the threshold is added only when the facade says so. The limit text
        // shown is fixed at 35.000,00.
        if (GCAPFacade.getInstancia().deveExibirPerguntaBensInferior35k1(pItemDadosBemMovel)) {
            lPerguntas.add(new Pergunta(PainelDemonstrativoAb.getPerguntaConfirmacaoValorAlienacaoVersusLimiteIsencao(pItemDadosBemMovel.getDataAlienacao(),
                                                                                                                      "35.000,00"),
                                        pItemDadosBemMovel.getFlagConjuntoBensSuperiorAoLimiteIsencao()
                                                          .getLabelOpcao(pItemDadosBemMovel.getFlagConjuntoBensSuperiorAoLimiteIsencao()
                                                                                           .getConteudoFormatado())));
        }

        String resposta = "";
        // The answer is printed as Sim only when the flag is "S", with any case. Any other
        // content, including empty, prints as Não.
        if ("S".equalsIgnoreCase(pItemDadosBemMovel.getFlagSemRegistroPublico().getConteudoFormatado())) {
            resposta = "Sim";
        } else {
            resposta = "Não";
        }
        lPerguntas.add(new Pergunta("Sujeito a Registro Público?", resposta));
        
        pRelatorio.addParametro("colecaoPerguntas", lPerguntas);

        // For movable assets, the instalment questions are always added, even when the sale was
        // not on credit. Property items add them only under a condition further down.
        ArrayList<Pergunta> lPerguntasParcelamento = new ArrayList<Pergunta>();
        lPerguntasParcelamento.add(new Pergunta("Valor recebido em anos anteriores - (R$)",
            pItemDadosBemMovel.getValorRecebidoAnosAnteriores().getConteudoFormatado()));

        lPerguntasParcelamento.add(new Pergunta("A prestação/parcela final foi recebida em "
                                                + AplicacaoPropertiesUtil.getExercicio() + "?",
            pItemDadosBemMovel.getFlagRecebimentoUltimaParcela()
                              .getLabelOpcao(pItemDadosBemMovel.getFlagRecebimentoUltimaParcela().getConteudoFormatado())));
        // The last-instalment date is listed only when the flag is exactly "S".
        if ("S".equals(pItemDadosBemMovel.getFlagRecebimentoUltimaParcela().getConteudoFormatado())) {
            lPerguntasParcelamento.add(new Pergunta("Data de recebimento da última parcela",
                pItemDadosBemMovel.getDataRecebimentoUltimaParcela().getConteudoFormatado()));
        }
        pRelatorio.addParametro("colecaoPerguntasParcelamento", lPerguntasParcelamento);

        // Parâmetros de corretagem e valor líquido de alienação.
        adicionaParametroCorretagem(pRelatorio, pItemDadosBemMovel);
    }

    /**
     * Adiciona os parâmetros de custo de corretagem e valor líquido de alienação.
     * 
     * @param pRelatorio Relatório ao qual serão adicionados os parâmetros.
     * @param bem o ítem de dados que contém os dados.
     */
    private void adicionaParametroCorretagem(RelatorioXML pRelatorio, ItemDados bem) {
        // These labels and values can be overwritten for property items by
        // adicionaParametroNatureza, which uses different label text.
        pRelatorio.addParametro("labelCorretagem", "Custo de Corretagem");
        pRelatorio.addParametro("custoCorretagem", bem.getCustoCorretagem().getConteudoFormatado());
        pRelatorio.addParametro("labelValorLiquidoAlienacao", "Valor Líquido de Alienação");
        pRelatorio.addParametro("valorLiquidoAlienacao", bem.getValorLiquidoAlienacao().getConteudoFormatado());        
    }

    /**
     * Adiciona os parâmetros relacionados a um ítem de dados do tipo Bem Imóvel.
     * 
     * @param pRelatorio Relatório ao qual serão adicionados os parâmetros.
     * @param pItemDadosBemImovel o ítem de dados bem imóvel que contém os dados.
     * @param pDemonstrativo Demonstrativo ao qual pertence o bem imóvel.
     */
    private void adicionarParametrosBemImovel(RelatorioXML pRelatorio, ItemDadosBemImovel pItemDadosBemImovel,
                                              DemonstrativoGCAP pDemonstrativo)
    {
        // Parâmetros padrões para Bens.
        adicionarParametrosBem(pRelatorio, pItemDadosBemImovel);

        // Parâmetros de ítens de endereço.
        ItemDadosEndereco lEndereco = pItemDadosBemImovel.getEndereco();
        // The address parameters are added before the property-specific ones. Several keys set
        // earlier, such as the labels and the liquid value, are later replaced by
        // adicionaParametroNatureza.
        adicionarParametrosEndereco(pRelatorio, lEndereco);

        pRelatorio.addParametro("tipoBem", "BENS IMÓVEIS");
        
        // Parâmetros de Bens Imóveis definidos em GCAP.
        pRelatorio.addParametro("ganhoCapitalResultado2", pItemDadosBemImovel.getResultado2().getConteudoFormatado());
        pRelatorio.addParametro("ganhoCapitalResultado3", pItemDadosBemImovel.getResultado3().getConteudoFormatado());
        pRelatorio.addParametro("ganhoCapitalResultado4", pItemDadosBemImovel.getResultado4().getConteudoFormatado());        

        pRelatorio.addParametro("percentualReducao7713", pItemDadosBemImovel.getPercentualReducao7713().getConteudoFormatado());
        pRelatorio.addParametro("percentualReducaoFR1", pItemDadosBemImovel.getPercentualReducaoFR1().getConteudoFormatado());
        pRelatorio.addParametro("percentualReducaoFR2", pItemDadosBemImovel.getPercentualReducaoFR2().getConteudoFormatado());
        pRelatorio.addParametro("valorReducao7713", pItemDadosBemImovel.getValorReducao7713().getConteudoFormatado());
        pRelatorio.addParametro("valorReducaoFR1", pItemDadosBemImovel.getValorReducaoFR1().getConteudoFormatado());
        pRelatorio.addParametro("valorReducaoFR2", pItemDadosBemImovel.getValorReducaoFR2().getConteudoFormatado());
        pRelatorio.addParametro("percentualReducaoValorAlienacao", pItemDadosBemImovel.getPercentualReducaoPelasPerguntas().getConteudoFormatado());
        pRelatorio.addParametro("valorReducaoValorAlienacao", pItemDadosBemImovel.getValorReducaoPelasPerguntas().getConteudoFormatado());
        pRelatorio.addParametro("colecaoCustoAquisicao", obterListaCustoAquisicao(pItemDadosBemImovel));
        
        // The simple cost layout is used only when there was no renovation and the sale falls in
        // or after the exercise year. Otherwise the flag is "N".
        if (!"S".equals(pItemDadosBemImovel.getFlagReforma().asString()) && 
            !DataUtil.isAnoDataAnteriorAoAnoExercicio(pItemDadosBemImovel.getDataAlienacao())) {
            pRelatorio.addParametro("flagCustoSimples", "S");
        } else {
            pRelatorio.addParametro("flagCustoSimples", "N");
        }
        // This call must come after adicionarParametrosBem, because it overwrites
        // labelDataAlienacao, labelCorretagem and the cost and liquid-value entries set there and
        // in the shared item parameters.
        adicionaParametroNatureza(pRelatorio, pItemDadosBemImovel);
        
        // Reduction cause "1" and cause "2" have their own labels. Any other value, including
        // empty, falls back to the labels for reinvestment in another property.
        if ("1".equals(pItemDadosBemImovel.getCausaReducaoPelasPerguntas().getConteudoFormatado())) {
            pRelatorio.addParametro("rotuloPercentualReducaoValorAlienacao", "Percentual de redução - Bem de pequeno valor");
            pRelatorio.addParametro("rotuloValorReducaoValorAlienacao", "Valor de redução - Bem de pequeno valor"); 
        } else if ("2".equals(pItemDadosBemImovel.getCausaReducaoPelasPerguntas().getConteudoFormatado())) {
            pRelatorio.addParametro("rotuloPercentualReducaoValorAlienacao", "Percentual de redução - Único imóvel");
            pRelatorio.addParametro("rotuloValorReducaoValorAlienacao", "Valor de redução - Único imóvel");   
        } else {
            pRelatorio.addParametro("rotuloPercentualReducaoValorAlienacao", "Percentual de Redução -  Aplicação em Outro Imóvel");
            pRelatorio.addParametro("rotuloValorReducaoValorAlienacao", "Valor de redução - Aplicação em Outro imóvel");
        }

        pRelatorio.addParametro("aliquota", pItemDadosBemImovel.getAliquotaEfetiva().getConteudoFormatado());

        ArrayList<Pergunta> lPerguntas = new ArrayList<Pergunta>();

        lPerguntas.add(new Pergunta("A Alienação Foi a Prazo/Prestação?", 
                                    pItemDadosBemImovel.getFlagAlienacaoPrazo().getLabelOpcao(pItemDadosBemImovel.getFlagAlienacaoPrazo().getConteudoFormatado())));

        //imóveis de exercício anterior, não fazer essa pergunta
        if (!DataUtil.isAnoDataAnteriorAoAnoExercicio(pItemDadosBemImovel.getDataAlienacao())) {
            lPerguntas.add(new Pergunta("Houve no imóvel alienado edificação, ampliação, reforma ou trata-se de imóvel adquirido em partes e em datas diferentes?",
                                        pItemDadosBemImovel.getFlagReforma().getLabelOpcao(pItemDadosBemImovel.getFlagReforma().getConteudoFormatado())));            
        }        

        // The questions in this block are printed only when the questions tab is enabled for this
        // property within this statement. Each question is then also gated by its own facade
        // check.
        if (PainelDetalhes.verificaHabilitacaoAbaPerguntas(pItemDadosBemImovel, pDemonstrativo)) {
            
            if (GCAPFacade.getInstancia().deveExibirPerguntaConjuntoBensSuperior35Mil(pItemDadosBemImovel)) {
                lPerguntas.add(new Pergunta(PainelDemonstrativoAb.getPerguntaConfirmacaoValorAlienacaoVersusLimiteIsencao(pItemDadosBemImovel.getDataAlienacao(),
                                                                                                                          "35.000,00"),
                                            pItemDadosBemImovel.getFlagConjuntoBensSuperiorAoLimiteIsencao()
                                                              .getLabelOpcao(pItemDadosBemImovel.getFlagConjuntoBensSuperiorAoLimiteIsencao()
                                                                                               .getConteudoFormatado())));
            }
            
            if (GCAPFacade.getInstancia().deveExibirPerguntaPossuiOutroImovel(pItemDadosBemImovel)) {
            lPerguntas.add(new Pergunta(
                                        "Você possui outro imovel, seja como proprietário individual, em condomínio ou em comunhão?",
                            pItemDadosBemImovel.getItemDadosPerguntas().getFlagPropriedadeOutroImovel().getLabelOpcao(pItemDadosBemImovel.getItemDadosPerguntas()
                                                                                                                                          .getFlagPropriedadeOutroImovel()
                                                                                                                                          .getConteudoFormatado())));
            }
        
            if (GCAPFacade.getInstancia().deveExibirPerguntaOutraAlienacao5anos(pItemDadosBemImovel)) {
            lPerguntas.add(new Pergunta(
                                        "Nos últimos cinco anos, você efetuou outra alienação de imóvel a qualquer título, tributada ou não?",
                            pItemDadosBemImovel.getItemDadosPerguntas().getFlagOutraAlienacao()
                                               .getLabelOpcao(pItemDadosBemImovel.getItemDadosPerguntas().getFlagOutraAlienacao()
                                                                                 .getConteudoFormatado())));
            }

            if (GCAPFacade.getInstancia().deveExibirPerguntaImovelResidencial(pItemDadosBemImovel)) {
                lPerguntas.add(new Pergunta("Trata-se de imóvel residencial?", pItemDadosBemImovel.getItemDadosPerguntas()
                                                                                                  .getFlagImovelResidencial()
                                                                                                  .getLabelOpcao(pItemDadosBemImovel.getItemDadosPerguntas()
                                                                                                                                    .getFlagImovelResidencial()
                                                                                                                                    .getConteudoFormatado())));
            }

            if (GCAPFacade.getInstancia().verificaExibirPerguntaMP252(pItemDadosBemImovel)) {
                lPerguntas.add(new Pergunta(
                                            "O produto da alienação foi ou será aplicado na aquisição de imóvel residencial no prazo de cento e oitenta dias, nos termos do art. 39 da Lei 11.196, de 2005?",
                                pItemDadosBemImovel.getItemDadosPerguntas().getFlagMP252()
                                                   .getLabelOpcao(pItemDadosBemImovel.getItemDadosPerguntas().getFlagMP252()
                                                                                     .getConteudoFormatado())));
                // The reinvested amount is listed only after the reinvestment question is shown,
                // and only when a value was reinvested.
                if (pItemDadosBemImovel.getItemDadosPerguntas().isValorReaplicado()) {
                    lPerguntas.add(new Pergunta("Valor da Aplicação", "R$ "
                                                                + pItemDadosBemImovel.getValorAplicado().getConteudoFormatado()));
                }
            }
            
        }
        pRelatorio.addParametro("colecaoPerguntas", lPerguntas);

        boolean alienacaoExercicioAnteriorDeImovel = DataUtil.isAnoDataAnteriorAoAnoExercicio(pItemDadosBemImovel.getDataAlienacao());
        // The instalment block is set only for earlier-year sales or term sales. Otherwise
        // colecaoPerguntasParcelamento is never set for property reports.
        if (alienacaoExercicioAnteriorDeImovel || pItemDadosBemImovel.isAlienacaoPrazo()) {
            ArrayList<Pergunta> lPerguntasParcelamento = new ArrayList<Pergunta>();
            lPerguntasParcelamento.add(new Pergunta("Valor recebido em anos anteriores - (R$)",
                pItemDadosBemImovel.getValorRecebidoAnosAnteriores().getConteudoFormatado()));
            lPerguntasParcelamento.add(new Pergunta("A prestação/parcela final foi recebida em "
                                                    + AplicacaoPropertiesUtil.getExercicio() + "?",
                pItemDadosBemImovel.getFlagRecebimentoUltimaParcela()
                                   .getLabelOpcao(pItemDadosBemImovel.getFlagRecebimentoUltimaParcela().getConteudoFormatado())));
            if ("S".equals(pItemDadosBemImovel.getFlagRecebimentoUltimaParcela().getConteudoFormatado())) {
                lPerguntasParcelamento.add(new Pergunta("Data de recebimento da última parcela",
                    pItemDadosBemImovel.getDataRecebimentoUltimaParcela().getConteudoFormatado()));
            }
            pRelatorio.addParametro("colecaoPerguntasParcelamento", lPerguntasParcelamento);
        }
    }

    /**
     * Adiciona os rótulos e valores que dependem da natureza da operação do bem imóvel.
     * 
     * @param pRelatorio Relatório ao qual serão adicionados os parâmetros.
     * @param pItemDadosBemImovel o ítem de dados bem imóvel que contém os dados.
     */
    private void adicionaParametroNatureza(RelatorioXML pRelatorio, ItemDadosBemImovel pItemDadosBemImovel) {
        
        // These placeholder texts are always replaced by the branches below.
        String labelValorAlienacao = "LABEL ALIENAÇÃO"; 
        String labelValorLiquidoAlienacao = "LABEL LIQUIDO ALIENAÇÃO";
        String labelDataAlienacao = "LABEL DATA ALIENAÇÃO";
        String labelCustoAquisicaoTornaOuNao = "Custo de Aquisição";
        String valorCustoAquisicaoTornaOuNao = pItemDadosBemImovel.getCustoAquisicao().getConteudoFormatado();
        
        // This uses the same rule for code "12" as adicionarParametrosBem, but with a capital A in
        // the sale label. This value is the one that prevails for property items.
        if ("12".equals(pItemDadosBemImovel.getCodNatureza().asString())) {
            labelDataAlienacao = "Data trânsito julgado / escrituração pública";
        } else {
            labelDataAlienacao = "Data de Alienação";
        }
        
        // Nature code "9" switches the labels and the cost column to the torna variants. Only that
        // case also sets the custoAquisicaoTorna parameter. The total acquisition cost below still
        // prints the regular cost in both cases.
        if (!"9".equals(pItemDadosBemImovel.getCodNatureza().asString())) {
            labelValorAlienacao =  "Valor de Alienação";
            labelValorLiquidoAlienacao = "Valor Líquido de Alienação";
            labelCustoAquisicaoTornaOuNao = "Custo de Aquisição";
            valorCustoAquisicaoTornaOuNao = pItemDadosBemImovel.getCustoAquisicao().getConteudoFormatado();
        } else {
            labelValorAlienacao =  "Valor da Torna";
            labelValorLiquidoAlienacao = "Valor Líquido da Torna";
            pRelatorio.addParametro("custoAquisicaoTorna", pItemDadosBemImovel.getCustoAquisicaoTorna().getConteudoFormatado());
            labelCustoAquisicaoTornaOuNao = "Custo de Aquisição da Torna";
            valorCustoAquisicaoTornaOuNao = pItemDadosBemImovel.getCustoAquisicaoTorna().getConteudoFormatado();
        }

        pRelatorio.addParametro("custoTotalAquisicao", pItemDadosBemImovel.getCustoAquisicao().getConteudoFormatado());
        pRelatorio.addParametro("valorLiquidoAlienacao", pItemDadosBemImovel.getValorLiquidoAlienacao().getConteudoFormatado());
        pRelatorio.addParametro("custoCorretagem", pItemDadosBemImovel.getCustoCorretagem().getConteudoFormatado());
        
        pRelatorio.addParametro("labelValorLiquidoAlienacao", labelValorLiquidoAlienacao);           
        // This label differs from the "Custo de Corretagem" text that movable and holding items
        // use.
        pRelatorio.addParametro("labelCorretagem", "Custo Corretagem");
        pRelatorio.addParametro("labelValorAlienacao", labelValorAlienacao);             
        pRelatorio.addParametro("labelDataAlienacao", labelDataAlienacao);
        pRelatorio.addParametro("labelCustoAquisicaoTornaOuNao", labelCustoAquisicaoTornaOuNao);
        pRelatorio.addParametro("valorCustoAquisicaoTornaOuNao", valorCustoAquisicaoTornaOuNao);

    }

    /**
     * Obtém os ítens de endereço e os adiciona nos parâmetros do relatório.
     * 
     * @param pRelatorio Relatório no qual serão adicionados os parâmetros.
     * @param pEndereco Endereço do qual serão extraídos os dados.
     */
    private void adicionarParametrosEndereco(RelatorioXML pRelatorio, ItemDadosEndereco pEndereco)
    {
        pRelatorio.addParametro("enderecoTipoLogradouro", pEndereco.getTipoLogradouro().getDescricaoDefault());
        pRelatorio.addParametro("enderecoLogradouro", pEndereco.getLogradouro().getConteudoFormatado());
        pRelatorio.addParametro("enderecoNumero", pEndereco.getNumero().getConteudoFormatado());
        pRelatorio.addParametro("enderecoComplemento", pEndereco.getComplemento().getConteudoFormatado());
        pRelatorio.addParametro("enderecoBairro", pEndereco.getBairro().getConteudoFormatado());
        pRelatorio.addParametro("enderecoMunicipio", pEndereco.getMunicipio().getDescricaoDefault());
        pRelatorio.addParametro("enderecoCep", pEndereco.getCep().getConteudoFormatado());
        pRelatorio.addParametro("enderecoUf", pEndereco.getUf().getConteudoFormatado());
    }

    /**
     * Obtém os ítens de Demonstrativo a partir do Demonstrativo e os adiciona nos parâmetros do relatório.
     * 
     * @param pRelatorio Relatório no qual serão adicionados os parâmetros.
     * @param pDemonstrativo Demonstrativo do qual serão extraídos os dados.
     */
    public static void adicionarParametrosDemonstrativo(RelatorioXML pRelatorio, DemonstrativoGCAP pDemonstrativo)
    {
        // código da receita conforme o país do declarante
        String lCodigoReceita = null;
        // Country code "105" selects revenue code 4600. Every other country, including an empty
        // code, selects 0473.
        if("105".equals(pDemonstrativo.getIdDemonstrativo().getPaisDeclarante().asString())){
        	lCodigoReceita = "4600";
        }
        else{
        	lCodigoReceita = "0473";
        }

        pRelatorio.addParametro("codigoReceita", lCodigoReceita);
        pRelatorio.addParametro("nomeDeclarante", pDemonstrativo.getIdDemonstrativo().getNomeDeclarante()
                                                                .getConteudoFormatado());
        pRelatorio.addParametro("cpfDeclarante", pDemonstrativo.getIdDemonstrativo().getCpfDeclarante()
                                                               .getConteudoFormatado());
        // recupera utilitário de páises
        PaisUtil paisUtil = obterPaisUtil();
        pRelatorio.addParametro("pais",
                                paisUtil.getPaisByCodigo(pDemonstrativo.getIdDemonstrativo().getPaisDeclarante()
                                                                       .asString()));
        pRelatorio.addParametro("dataInicial", pDemonstrativo.getIdDemonstrativo().getDataInicioPermanencia()
                                                             .getConteudoFormatado());
        pRelatorio.addParametro("dataFinal", pDemonstrativo.getIdDemonstrativo().getDataFimPermanencia()
                                                           .getConteudoFormatado());
        pRelatorio.addParametro("telefoneDeclarante", pDemonstrativo.getIdDemonstrativo().getTelefoneDeclarante()
                                                                    .getConteudoFormatado());
        pRelatorio.addParametro("dddDeclarante", pDemonstrativo.getIdDemonstrativo().getDddDeclarante()
                                                               .getConteudoFormatado());
    }

    /**
     * Obtém dados de países.
     * 
     * @return Utilitário de países.
     */
    private static PaisUtil obterPaisUtil()
    {
        EnderecoDAO e = new EnderecoDAO();
        return new PaisUtil(e.recuperarPaises());
    }

    /**
     * Adiciona dados comuns a todos os itens de dados.
     * 
     * @param pRelatorio Relatório de origem, que receberá os dados extraídos dos itens de dados.
     * @param pBem Dados que serão adicionados ao relatório.
     */
    private void adicionarParametrosItemDados(RelatorioXML pRelatorio, ItemDados pBem)
    {
        // Property items later overwrite the total acquisition cost in adicionaParametroNatureza
        // with the same value, so both writes must stay in step.
        pRelatorio.addParametro("custoTotalAquisicao", pBem.getCustoAquisicao().getConteudoFormatado());
        pRelatorio.addParametro("ganhoCapitalResultado1", pBem.getResultado1().getConteudoFormatado());
        // Only property items carry a distinct fifth result. For every other kind, the fifth
        // result repeats the first, so the template always receives a value under that key.
        if (pBem instanceof ItemDadosBemImovel) {
            pRelatorio.addParametro("ganhoCapitalResultado5", pBem.getResultado5().getConteudoFormatado());
        } else {
            pRelatorio.addParametro("ganhoCapitalResultado5", pBem.getResultado1().getConteudoFormatado());
            
        }
        pRelatorio.addParametro("impostoDevido", pBem.getImpostoDevido().getConteudoFormatado());
        pRelatorio.addParametro("impostoPago", pBem.getImpostoPago().getConteudoFormatado());

        pRelatorio.addParametro("colecaoAdquirentes", obterListaAdquirentes(pBem));
        Collection<AlienacaoPrazoAdapter> colecao = obterListaPrazo(pBem);
        // The parcel list is always built, but it is only passed to the report when the table must
        // show. When the table is hidden, the parameter is left unset and is not passed as an
        // empty list.
        if (isExibirAlienacaoPrazo(pBem)) {
            pRelatorio.addParametro("colecaoAlienacaoPrazo", colecao);
        }
        pRelatorio.addParametro("colecaoConsolidacao", obterListaConsolidacao(pBem));
        // This is a fixed value passed to the template. It does not depend on the size of any
        // collection added here.
        pRelatorio.addParametro("tamanhoColecao", 2);
    }

    /**
     * Indica se a tabela de alienação a prazo deve ser exibida: alienação a prazo ou imóvel alienado em exercício
     * anterior.
     */
    private boolean isExibirAlienacaoPrazo(ItemDados pBem) {
        
        Boolean alienacaoExercicioAnteriorDeImovel = false;
        if (pBem instanceof ItemDadosBemImovel) {
            alienacaoExercicioAnteriorDeImovel = DataUtil.isAnoDataAnteriorAoAnoExercicio(((ItemDadosBemImovel) pBem).getDataAlienacao());
        }
        
        // A property sold in an earlier year shows the parcel table even when it is not flagged as
        // a term sale. Other kinds of item show the table only for term sales. The list built by
        // obterListaPrazo is still empty when the term-sale flag is off.
        if (!alienacaoExercicioAnteriorDeImovel && !pBem.isAlienacaoPrazo()) {
            return false;
        }
        
        return true;
    }

    /**
     * Adiciona os parâmetros relacionados a um ítem de dados do tipo PSocietaria.
     * 
     * @param pRelatorio Relatório ao qual serão adicionados os parâmetros.
     * @param pParticipacao o ítem de dados que contém os dados.
     */
    private void adicionarParametrosParticipacao(RelatorioXML pRelatorio, ItemDadosPSocietarias pParticipacao)
    {
        // Parâmetros padrões dos itens de dados.
        adicionarParametrosItemDados(pRelatorio, pParticipacao);

        pRelatorio.addParametro("tipoBem", "BENS PARTICIPAÇÃO SOCIETÁRIA");
        
        // Parâmetros de PSocietarias definidos em GCAP.
        pRelatorio.addParametro("nomeSociedade", pParticipacao.getNomeSociedade().getConteudoFormatado());
        pRelatorio.addParametro("cnpjSociedade", pParticipacao.getCNPJSociedade().getConteudoFormatado());
        pRelatorio.addParametro("cidadeSociedade", pParticipacao.getMunicipio().getDescricaoDefault());
        pRelatorio.addParametro("ufSociedade", pParticipacao.getUf().getConteudoFormatado());
        pRelatorio.addParametro("dataAlienacao", pParticipacao.getDataAlienacao().getConteudoFormatado());
        // The kind of holding is taken from option 1 of the transition field's current content,
        // not from its formatted text.
        pRelatorio.addParametro("especieParticipacao",
                                pParticipacao.getEspecieDeParticipacaoTransicao().getConteudoAtual(1));
        // Only the value "1" means a transfer on death. That case changes the sale-date label to
        // the court-ruling or public-deed one.
        if (pParticipacao.getFlagTransmissaoCausaMortis().getConteudoFormatado().equals("1")) {
            pRelatorio.addParametro("transmissaoCausaMortis", "Sim");
            pRelatorio.addParametro("labelDataAlienacao", ItemDadosPSocietariasAbstract.LABEL_DATA_TRANSITO_JULGADO_ESCRITURA);
        } else {
            pRelatorio.addParametro("transmissaoCausaMortis", "Não");
            pRelatorio.addParametro("labelDataAlienacao", ItemDadosPSocietariasAbstract.LABEL_DATA_ALIENACAO);
        }

        pRelatorio.addParametro("valorAlienacao", pParticipacao.getValorAlienacao().getConteudoFormatado());

        pRelatorio.addParametro("impostoRetido", pParticipacao.getImpostoRendaFonte().getConteudoFormatado());
        pRelatorio.addParametro("impostoDevidoAposComp",
                                pParticipacao.getImpostoDevidoAposCompensacao().getConteudoFormatado());

        // The rate is formatted from a clone meant for calculation, so formatting does not change
        // the stored rate.
        pRelatorio.addParametro("aliquota",
                                pParticipacao.getAliquotaEfetiva().obterCloneValorBigDecimalParaCalculo(false)
                                             .getConteudoFormatado());

        Data lData = pParticipacao.getDataAlienacao();
        
        // The acquisition-cost table is added only when the sale falls in or after the exercise
        // year. Earlier-year sales also hide the capital gain.
        if (!DataUtil.isAnoDataAnteriorAoAnoExercicio(lData)) {
            pRelatorio.addParametro("colecaoCustoAquisicao", obterListaCustoAquisicao(pParticipacao));
            pRelatorio.addParametro("exibirGanhoCapital", Boolean.TRUE);
        } else {
            pRelatorio.addParametro("exibirGanhoCapital", Boolean.FALSE);
        }
        
        ArrayList<Pergunta> lPerguntas = new ArrayList<Pergunta>();
        lPerguntas.add(new Pergunta("A Alienação Foi a Prazo/Prestação?",
            pParticipacao.getFlagAlienacaoPrazo().getLabelOpcao(pParticipacao.getFlagAlienacaoPrazo().getConteudoFormatado())));

        String lValorLimite = GCAPFacade.getInstancia().getValorLimiteAlienacaoIsencao(pParticipacao);
        // An empty limit string from the facade means the threshold question does not apply and is
        // left out.
        if (!"".equals(lValorLimite)) {
            lPerguntas.add(new Pergunta(PainelDemonstrativoAb.getPerguntaConfirmacaoValorAlienacaoVersusLimiteIsencao(pParticipacao.getDataAlienacao(),
                                                                                                                      lValorLimite),
                                        pParticipacao.getFlagConjuntoBensSuperiorAoLimiteIsencao()
                                                     .getLabelOpcao(pParticipacao.getFlagConjuntoBensSuperiorAoLimiteIsencao()
                                                                                 .getConteudoFormatado())));
        }        
        
        pRelatorio.addParametro("colecaoPerguntas", lPerguntas);

        ArrayList<Pergunta> lPerguntasParcelamento = new ArrayList<Pergunta>();
        lPerguntasParcelamento.add(new Pergunta("Valor recebido em anos anteriores - (R$)",
            pParticipacao.getValorRecebidoAnosAnteriores().getConteudoFormatado()));

        lPerguntasParcelamento.add(new Pergunta("A prestação/parcela final foi recebida em "
                                                + AplicacaoPropertiesUtil.getExercicio() + "?",
            pParticipacao.getFlagRecebimentoUltimaParcela()
                         .getLabelOpcao(pParticipacao.getFlagRecebimentoUltimaParcela().getConteudoFormatado())));
        if ("S".equals(pParticipacao.getFlagRecebimentoUltimaParcela().getConteudoFormatado())) {
            lPerguntasParcelamento.add(new Pergunta("Data de recebimento da última parcela",
                pParticipacao.getDataRecebimentoUltimaParcela().getConteudoFormatado()));
        }
        pRelatorio.addParametro("colecaoPerguntasParcelamento", lPerguntasParcelamento);

        adicionaParametroCorretagem(pRelatorio, pParticipacao);
    }

    /**
     * Obtém os ítens de custo de aquisição das quotas de uma participação societária.
     * 
     * @param pParticipacao Participação societária fonte.
     * @return Lista de ítens de custo de aquisição.
     */
    private Collection<CustoAquisicaoPSocietaria> obterListaCustoAquisicao(ItemDadosPSocietarias pParticipacao) {
        
        ArrayList<CustoAquisicaoPSocietaria> lRetorno = new ArrayList<CustoAquisicaoPSocietaria> ();
        // Every quota row is expected to be a PSocietariasCustoAquisicao. Any other type fails the
        // cast with a ClassCastException.
        for (ObjetoNegocio lObjeto : pParticipacao.getColGCapQuota().recuperarLista() ) {
            PSocietariasCustoAquisicao lItemDadosCustoAquisicao = (PSocietariasCustoAquisicao) lObjeto;
            lRetorno.add(new CustoAquisicaoPSocietaria(lItemDadosCustoAquisicao));
        }
        
        return lRetorno;
    }

    /**
     * Adiciona dados que serão usados em vários relatórios.
     * 
     * @param pRelatorio Relatório ao qual serão adicionados os parâmetros.
     */
    public static void adicionarParametrosGerais(RelatorioXML pRelatorio)
    {
        // The empty path and subreport directory make the templates resolve their resources
        // relative to the default location.
        pRelatorio.addParametro("PATH", "");
        pRelatorio.addParametro("SUBREPORT_DIR", "");
        pRelatorio.addParametro("icone", "imagens/brasao.jpg");
        // The calendar year comes from the global constant. The instalment questions instead use
        // the exercise value from the application properties.
        pRelatorio.addParametro("anoCalendario", ConstantesGlobais.EXERCICIO);
    }

    /**
     * Obtém os ítens de custo de aquisição a partir de um bem imóvel. Esses ítens serão utilizados em uma tabela, e
     * adicionados em uma coleção.
     * 
     * @param pItemDadosBemImovel Bem imóvel fonte.
     * @return Lista de ítens de dados de custo de aquisição.
     */
    private Collection<CustoAquisicaoBemImovel> obterListaCustoAquisicao(ItemDadosBemImovel pItemDadosBemImovel)
    {
        ArrayList<CustoAquisicaoBemImovel> lRetorno = new ArrayList<CustoAquisicaoBemImovel>();
        // Every row is expected to be an ItemDadosCustoAquisicao. Any other type fails the cast.
        for (ObjetoNegocio lObjeto : pItemDadosBemImovel.getColCustoAquisicao().recuperarLista()) {
            ItemDadosCustoAquisicao lItemDadosCustoAquisicao = (ItemDadosCustoAquisicao) lObjeto;
            lRetorno.add(new CustoAquisicaoBemImovel(lItemDadosCustoAquisicao));
        }
        return lRetorno;
    }

    /**
     * Obtém os ítens de adquirente de um bem. Esses ítens serão utilizados em uma tabela, e adicionados em uma coleção.
     * 
     * @param pBem Bem fonte contendo a lista de adquirentes.
     * @return Lista de ítens de dados de adquirentes.
     */
    private Collection<AdquirenteRelatorio> obterListaAdquirentes(ItemDados pBem)
    {
        ArrayList<AdquirenteRelatorio> lRetorno = new ArrayList<AdquirenteRelatorio>();
        // Every buyer row is expected to be an ItemDadosAdquirente. An empty buyer list gives an
        // empty table.
        for (ObjetoNegocio lObjeto : pBem.getColAdquirente().recuperarLista()) {
            ItemDadosAdquirente lAdquirente = (ItemDadosAdquirente) lObjeto;
            lRetorno.add(new AdquirenteRelatorio(lAdquirente));
        }
        return lRetorno;
    }

    /**
     * Obtém os ítens de consolidação a partir de um bem. Esses ítens serão utilizados em uma tabela, e
     * adicionados em uma coleção.
     * 
     * @param pBem Bem fonte.
     * @return Lista de ítens de dados de consolidação.
     */
    private Collection<Consolidacao> obterListaConsolidacao(ItemDados pBem)
    {
        ArrayList<Consolidacao> lRetorno = new ArrayList<Consolidacao>();
        // The template reads a collection, so the single item is wrapped in a one-element list.
        lRetorno.add(new Consolidacao(pBem));

        return lRetorno;
    }

    /**
     * Obtém os ítens de consolidação a partir da consolidação do demonstrativo. Esses ítens serão utilizados em uma
     * tabela, e adicionados em uma coleção.
     * 
     * @param pConsolidacaoDemonstrativo Consolidação do demonstrativo.
     * @return Lista de ítens de dados de consolidação.
     */
    public static Collection<Consolidacao> obterListaConsolidacao(ItemDadosConsolidacao pConsolidacaoDemonstrativo)
    {
        ArrayList<Consolidacao> lRetorno = new ArrayList<Consolidacao>();
        // This wraps the statement-wide consolidation in a one-element list for the template, in
        // the same way as the per-item version.
        lRetorno.add(new Consolidacao(pConsolidacaoDemonstrativo));
        return lRetorno;
    }

    /**
     * Obtém os ítens de alienação a prazo, a partir de um bem. Esses ítens serão utilizados em uma tabela, e
     * adicionados em uma coleção. Só são adicionadas as parcelas nas quais houve recebimento de valor. Uma linha
     * vazia e uma linha de totais são incluídas ao fim, contendo a soma de todas as parcelas.
     * 
     * @param pBem Bem fonte.
     * @return Lista de ítens de dados de alienação a prazo.
     */
    private Collection<AlienacaoPrazoAdapter> obterListaPrazo(ItemDados pBem)
    {
        ArrayList<AlienacaoPrazoAdapter> lRetorno = new ArrayList<AlienacaoPrazoAdapter>();

        // Não é alienação a prazo - retorna lista vazia.
        if (!pBem.isAlienacaoPrazo())
        {
            return lRetorno;
        }

        // Ítem de dados de parcelas vazio, usado como linha em branco antes dos totais.
        ItemDadosCPGC emBranco = new ItemDadosCPGC(13);

        // The totals row is built from a fresh parcel item whose monetary fields are cleared
        // first, so the sums below start from zero and not from any default content.
        ItemDadosCPGC total = new ItemDadosCPGC(14);
        total.getValorRecebido().clear();
        total.getGanhoCapital().clear();
        total.getImpostoDevido().clear();
        total.getImpostoRendaFonte().clear();
        total.getImpostoAposComp().clear();
        total.getImpostoPago().clear();

        // Para todos os ítens de dados de parcelas, cria adaptadores de alienação a prazo.
        for (ObjetoNegocio lObjeto: pBem.getColCPGC().recuperarLista()) {
            ItemDadosCPGC lCPGC = (ItemDadosCPGC) lObjeto;
            // Só adiciona o valor recebido se ele existir.
            if (lCPGC.getValorRecebido().ehMaiorQue(0L, true)) {
                // Each row gets the item's deferral percentage and a clone of the effective rate.
                // Parcel rows and the totals row therefore share the same rate without changing
                // the item's own value.
                lRetorno.add(new AlienacaoPrazoAdapter(lCPGC, pBem.getPercentualDiferimento(),
                                                       pBem.getAliquotaEfetiva()
                                                           .obterCloneValorBigDecimalParaCalculo(false)));

                // Realiza a soma dos ítens parcelados para obtenção da prestação total
                total.getValorRecebido().somar(lCPGC.getValorRecebido().getConteudoBigDecimal());
                // The totals row sums the same six columns that the parcel rows show. For example,
                // two parcels received as 1.000,00 and 2.500,00 give a total received of 3.500,00.
                // Any column added to the adapter needs a matching sum here.
                total.getGanhoCapital().somar(lCPGC.getGanhoCapital().getConteudoBigDecimal());
                total.getImpostoDevido().somar(lCPGC.getImpostoDevido().getConteudoBigDecimal());
                total.getImpostoRendaFonte().somar(lCPGC.getImpostoRendaFonte().getConteudoBigDecimal());
                total.getImpostoAposComp().somar(lCPGC.getImpostoAposComp().getConteudoBigDecimal());
                total.getImpostoPago().somar(lCPGC.getImpostoPago().getConteudoBigDecimal());
            }
        }

        // Adiciona uma linha vazia a lista de adaptadores, antes dos totais.
        lRetorno.add(new AlienacaoPrazoAdapter(emBranco, new ValorBigDecimal(), new ValorBigDecimal()));
        // Adiciona um item de dados com os totais a lista de adaptadores.
        lRetorno.add(new AlienacaoPrazoAdapter(total, pBem.getPercentualDiferimento(),
                                               pBem.getAliquotaEfetiva().obterCloneValorBigDecimalParaCalculo(false)));

        return lRetorno;
    }

    /**
     * Indica se as páginas deverão vir divididas ou coladas (capa, demonstrativo, bem)
     * 
     * @return true para páginas desagrupadas, false para páginas agrupadas em um único relatório.
     */
    @Override
    protected boolean isPaginado() {
        // Cover, statement and items are printed together in a single report, not as separate
        // pages.
        return false;
    }
    
    /**
     * Obtém a descrição da natureza da operação, abreviando a de dissolução de sociedade conjugal.
     */
    private String tratarNaturezaOperacao(ItemDadosBem pItemDadosBem) {
        String naturezaOperacao = pItemDadosBem.getCodNatureza().getDescricaoDefault();
        
        // Only this exact description is shortened. Any other wording is returned unchanged.
        if (naturezaOperacao.equals("Dissolução da sociedade conjugal ou união estável")) {
            return "Dissolução soc. conjugal ou união estável";
        }
        
        return naturezaOperacao;
    }
}
