/*
 * Builds the general consolidation report for one demonstrativo and then prints, previews or
 * exports it to PDF. Each of the three public actions first calls preparar, which rebuilds the
 * RelatorioMultiploXML field from scratch. That field holds a single RelatorioXML child for
 * relConsolidacaoGeral.jasper. The child is filled with the general parameters, the demonstrativo
 * data and the consolidation list through static RelatorioDemonstrativo helpers. The field is
 * therefore usable only after preparar has run, and each action replaces it.
 */
package br.gov.tordetra.gcap.relatorio;

import br.gov.tordetra.gcap.negocio.entidades.consolidacao.ItemDadosConsolidacao;
import br.gov.tordetra.gcap.negocio.entidades.demonstrativo.DemonstrativoGCAP;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import serpro.ppgd.formatosexternos.RelatorioMultiploXML;
import serpro.ppgd.formatosexternos.RelatorioXML;

public class RelatorioConsolidacaoGeral  implements ConstantesRelatorioIf
{
    private DemonstrativoGCAP demonstrativo;
    private ItemDadosConsolidacao consolidacaoDemonstrativo;

    /**
     * Package-private and null until preparar runs; every imprimir, visualizar or gerarPDF call
     * replaces it with a new instance.
     */
    RelatorioMultiploXML relatorio;

    public void imprimir()
    { preparar(); relatorio.imprimir(); }

    public void visualizar()
    { preparar(); relatorio.visualizar(); }

    public void gerarPDF()
    { preparar(); relatorio.gerarPDF(); }

    public RelatorioConsolidacaoGeral(DemonstrativoGCAP pDemonstrativo, ItemDadosConsolidacao pConsolidacaoDemonstrativo)
    {
      this.demonstrativo = pDemonstrativo;
      consolidacaoDemonstrativo = pConsolidacaoDemonstrativo;

    }

    protected void preparar()
    {
        // Appending the current epoch milliseconds makes each generated PDF name differ between
        // calls.
        String lNomeArquivoPdfGerado = "consolidacao" + (new Date()).getTime() + ".pdf";

        //inicializa o relatorio
        relatorio = new RelatorioMultiploXML("Título do Relatório: não importa, pois usaremos um em cada relatório individualmente", //titulo
                                            "Nome do relatório: também não importa", //descricao
                                            "", //formatoImpressao
                                            RAIZ, //pathDefault
                                            lNomeArquivoPdfGerado); //nomeArquivoPdfGerado

        //cria um lista de relatorios
        List<RelatorioXML> lRelatorios = new ArrayList<RelatorioXML>();

        RelatorioXML lRelatorio = new RelatorioXML("GCAP - Demonstrativo",
                                                  "relConsolidacaoGeral.jasper", // nomeRelatorio
                                                  "", //formatoImpressao
                                                  RAIZ); //pathDefault

        //adiciona os parametros gerais
        RelatorioDemonstrativo.adicionarParametrosGerais(lRelatorio);
        //adiciona os parametros dos dados do demonstrativo
        RelatorioDemonstrativo.adicionarParametrosDemonstrativo(lRelatorio, demonstrativo);
        
        // The consolidation item is turned into a collection by RelatorioDemonstrativo and handed
        // to the template under the name colecaoConsolidacao.
        lRelatorio.addParametro("colecaoConsolidacao", RelatorioDemonstrativo.obterListaConsolidacao((consolidacaoDemonstrativo)));

        lRelatorios.add(lRelatorio);
        // The container receives a list with only this one report, so its own title and
        // description above are not what the user sees.
        relatorio.setRelatorios(lRelatorios);
    }
}
