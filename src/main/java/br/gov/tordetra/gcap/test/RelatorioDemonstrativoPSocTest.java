/*
 * Builds a sample report and displays it. main calls visualizarPSoc, which fills a RelatorioXML
 * with fixed text parameters and two generated collections, then calls visualizar. The nested
 * classes supply row values only through getters that return preformatted strings.
 */
package br.gov.tordetra.gcap.test;

import java.util.ArrayList;
import java.util.Collection;

import serpro.ppgd.formatosexternos.RelatorioXML;

public class RelatorioDemonstrativoPSocTest {


    public static void main(String[] args) {
        visualizarPSoc();
    }

    private static void visualizarPSoc() {
        RelatorioXML relatorio = new RelatorioXML("GCAP - Demonstrativo", "relDemonstrativoPSoc.jasper", "", "/classe");

        relatorio.addParametro("PATH", "");
        relatorio.addParametro("SUBREPORT_DIR", "");
        relatorio.addParametro("icone", "imagens/brasao.jpg");
        relatorio.addParametro("codigoReceita", "4600");

        // The whole collection is passed as a single parameter value, the same way as the plain
        // strings.
        relatorio.addParametro("colecaoAdquirentes", obterListaAdquirentes());

        relatorio.addParametro("colecaoAlienacaoPrazo", obterListaPrazo());

        //Detalhamento Individual
        relatorio.addParametro("nome", "Joana Pereira Lima");
        relatorio.addParametro("cpf", "123.456.789-00");
        relatorio.addParametro("anoCalendario", "2111");
        relatorio.addParametro("nomeSociedade", "Sociedade Fict\u00edcia de Souza e Silva Associados Etc");
        relatorio.addParametro("cnpjSociedade", "12.345.678/0001-90");
        relatorio.addParametro("cidadeSociedade", "S\u00e3o Paulo");
        relatorio.addParametro("ufSociedade", "SP");
        relatorio.addParametro("dataAlienacao", "31/03/2015");
        relatorio.addParametro("especie", "Quotas/Outras");
        // The amounts are preformatted strings with period thousands and comma decimals, and they
        // agree with each other: 120.000,00 over 12000 units gives custoMedio 10,00, 180.000,00
        // minus 120.000,00 gives ganhoCapital 60.000,00, and 9.000,00 minus 1.200,00 retained
        // gives 7.800,00 after compensation.
        relatorio.addParametro("quantidadeAlienada", "12000");
        relatorio.addParametro("custoTotal", "120.000,00");
        relatorio.addParametro("custoMedio", "10,00");
        relatorio.addParametro("valorAlienacao", "180.000,00");
        relatorio.addParametro("ganhoCapital", "60.000,00");
        relatorio.addParametro("rendimentoIsento", "0,00");
        relatorio.addParametro("rendimentoTributacaoExclusiva", "0,00");
        relatorio.addParametro("impostoPago", "1.200,00");
        relatorio.addParametro("impostoDevido", "9.000,00");
        relatorio.addParametro("impostoRetido", "1.200,00");
        relatorio.addParametro("impostoDevidoAposComp", "7.800,00");

        

        // Runs last, so every parameter is already set when the report is shown.
        relatorio.visualizar();
    }

    /**
     * Row holding a name and an identifier. Both fields are public and are also exposed through
     * getters.
     */
    public static class AdquirenteRelatorio {

        public String nome;
        public String nirf;
        
        public AdquirenteRelatorio(String nomeAdquirente, String cpfCnpjAdquirente) {
            nome = nomeAdquirente;
            nirf = cpfCnpjAdquirente;
        }

        /**
         * @return the nome
         */
        public String getNome() {
            return nome;
        }


        /**
         * @return the nirf
         */
        public String getNirf() {
            return nirf;
        }

    }

    /**
     * Row whose varying amounts are all derived from mes. The percentage, retained tax and
     * after-compensation values are constants.
     */
    public static class PrazoRelatorio {

        private int mes;

        public PrazoRelatorio(int mes) {
            this.mes = mes;

        }

        public String getMes() {
            return String.valueOf(mes);
        }

        public String getValorRecebido() {
            // With mes 3 this gives "300,00". getGanhoCapital uses the same formula.
            return String.valueOf((mes * 100)) + ",00";
        }

        public String getGanhoCapital() {
            return String.valueOf((mes * 100)) + ",00";
        }

        public String getGanhoCapitalPercentual() {
            return "99,99";
        }

        public String getImpostoDevido() {
            // With mes 3 this gives "30,99".
            return String.valueOf((mes * 10)) + ",99";
        }

        public String getImpostoRetido() {
            return "0,00";
        }

        public String getImpostoDevidoAposComp() {
            return "999.999,09";
        }
    }

    private static Collection<AdquirenteRelatorio> obterListaAdquirentes() {
        Collection<AdquirenteRelatorio> lRetorno = null;
        lRetorno = new ArrayList<AdquirenteRelatorio>();
        // Runs for i = 1, 2 and 3, so it yields three rows.
        for (int i = 1; i < 4; i++) {
            AdquirenteRelatorio l;
            // Because i stays a single digit, appending it keeps the identifier the same length,
            // for example ending in "-01".
            l = new AdquirenteRelatorio("Nome do Adquirente Fict\u00edcio N\u00famero " + i, "000.000.000-0" + i);
            lRetorno.add(l);
        }
        return lRetorno;
    }

    private static Collection<PrazoRelatorio> obterListaPrazo() {
        Collection<PrazoRelatorio> lRetorno = null;
        lRetorno = new ArrayList<PrazoRelatorio>();
        // The bound is inclusive, so there is one row per month value from 1 to 12.
        for (int i = 1; i <= 12; i++) {
            PrazoRelatorio l;
            l = new PrazoRelatorio(i);
            lRetorno.add(l);
        }
        return lRetorno;
    }
}
