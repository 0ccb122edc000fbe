/*
 * Builds the pending-issues report for the open demonstrativo. The constructor stores the header
 * values and the issue list, counts errors and warnings from a fresh verification of the open
 * demonstrativo, and creates the unpaginated container, whose PDF name comes from that
 * demonstrativo. Each output call (imprimir, visualizar, gerarPDF) first runs preparar. That
 * method builds one new subreport holding the general parameters, header values, totals and issue
 * list, and installs it in the container. An open demonstrativo is therefore needed at
 * construction.
 */
package br.gov.tordetra.gcap.relatorio;

import br.gov.tordetra.gcap.exception.AmbienteException;
import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.negocio.entidades.demonstrativo.DemonstrativoGCAP;
import br.gov.tordetra.gcap.negocio.pendencia.LinhaPendencia;
import br.gov.tordetra.gcap.negocio.pendencia.Pendencia;
import br.gov.tordetra.gcap.negocio.pendencia.PendenciaUtil;

import java.util.ArrayList;
import java.util.List;

import serpro.ppgd.formatosexternos.RelatorioXML;
import serpro.ppgd.negocio.ConstantesGlobais;
import serpro.ppgd.negocio.Data;

public class RelatorioPendencias implements ConstantesRelatorioIf {

    public static final String TITULO_RELATORIO = "GCAP - Verificação de Pendências";

	private String nomeDeclarante;
    private String cpfDeclarante;
    private String anoCalendario;
    private String dataInicial;
    private String dataFinal;
    private String pais;

    /**
     * Filled by calcularErrosAvisos. They start at zero and are never reset, so they add up if
     * that method runs more than once.
     */
    private int totalErros;
    private int totalAvisos;
	
	/**
	 * Passed to the template unchanged. The totals are counted from the constructor's own
	 * verification, not from this list.
	 */
	private List <LinhaPendencia> listaPendencias;
	private RelatorioMultiploXMLGCAP relatorio;

	public RelatorioPendencias(String pNomeDeclarante, String pCpfDeclarante, String pAnoCalendario, String pDataInicial, String pDataFinal,
			String pPais, List<LinhaPendencia> pListaPendencias) {
	super();
	this.nomeDeclarante = pNomeDeclarante;
	this.cpfDeclarante = pCpfDeclarante;
	this.anoCalendario = pAnoCalendario;
	this.dataInicial = pDataInicial;
	this.dataFinal = pDataFinal;
	this.pais = pPais;
	this.listaPendencias = pListaPendencias;
	// A failed verification is only printed and construction goes on. The totals keep the counts
	// reached so far, which stay zero if verification threw before the loop.
	try {
		calcularErrosAvisos(PendenciaUtil.verificarPendencias(ControladorGui.getDemonstrativoAberto()));
	} catch (AmbienteException e) {
		System.out.println(e.getMessage());
		e.printStackTrace();
	}
	this.relatorio = criaRelatorioFisico(ControladorGui.getDemonstrativoAberto());
	}

	
    /**
     * For entries with severities 2, 2, 3, 5 and 1 plus a null entry, the result is two warnings
     * and two errors. Null entries and any other severity are skipped.
     */
    protected void calcularErrosAvisos(List<Pendencia> lstPendencia) throws AmbienteException {
        for (int i = 0; i < lstPendencia.size(); i++) {
            Pendencia lPendencia = lstPendencia.get(i);
            if (lPendencia != null) {
                byte severidade = lPendencia.getRetornoValidacao().getSeveridade();
                // 2 = aviso; 3 e 5 = erro
                if (severidade == 2 || severidade == 3 || severidade == 5) {
                    switch (severidade) {
                    case 2:
                    	totalAvisos++;
                        break;
                    case 3:
                    	totalErros++;
                        break;
                    case 5:
                    	totalErros++;
                    }
                }
            }
        }
    }
	
	/**
	 * Day, month and year of each permanence date are concatenated with no separator. The name
	 * joins CPF, start, end, program name, a fixed tag and the exercise with hyphens, and adds
	 * ".pdf" for the generated file.
	 */
	private RelatorioMultiploXMLGCAP criaRelatorioFisico(DemonstrativoGCAP demonstrativo) {
		Data dataInicio = demonstrativo.getIdDemonstrativo().getDataInicioPermanencia();
		Data dataFim = demonstrativo.getIdDemonstrativo().getDataFimPermanencia();

		String strInicio = "" + dataInicio.getDia() + dataInicio.getMes() + dataInicio.getAno();
		String strFim = "" + dataFim.getDia() + dataFim.getMes() + dataFim.getAno();

		String lNomeArquivoDisco = demonstrativo.getIdDemonstrativo().getCpfDeclarante().asString() + "-" + strInicio + "-" + strFim + "-"
				+ ConstantesGlobais.NOME_PROGRAMA + "-" + "verificacaoPendencias" + "-" + ConstantesGlobais.EXERCICIO;
		String lNomeArquivoPdfGerado = lNomeArquivoDisco + ".pdf";

		RelatorioMultiploXMLGCAP relatorio = new RelatorioMultiploXMLGCAP("Título do Relatório: " + lNomeArquivoDisco,
				"Nome do relatório: também não importa", "", "/classe", lNomeArquivoPdfGerado);
		relatorio.setPaginado(false);
		return relatorio;
	}

	/**
	 * Each output method rebuilds the subreport first, so one instance can be output again with
	 * the current field values.
	 */
	public void imprimir() {
		preparar();
		if (isValido()) {
			relatorio.imprimir();
		}
	}

    private boolean isValido() {
    	return true;
    }

	public void visualizar() {
		preparar();
		if (isValido()) {
			relatorio.visualizar();
		}
	}

	public void gerarPDF() {
		preparar();
		if (isValido()) {
			relatorio.gerarPDF();
		}
	}

	/**
	 * A new list replaces whatever the container held, so repeated calls never stack subreports.
	 */
	protected void preparar() {
		List<RelatorioXML> lRelatorios = new ArrayList<RelatorioXML>();
		//popula o pojo
		adicionarDados(lRelatorios);
		//injeta o pojo no relatório
		relatorio.setRelatorios(lRelatorios);
	}

	protected void adicionarDados(List<RelatorioXML> pRelatorios) {
		RelatorioXML relatorio = new RelatorioXML(TITULO_RELATORIO, "relPendencias.jasper", "", "/classe");

		// Both calls add "anoCalendario": the header value from the constructor is added after the
		// exercise constant.
		adicionarParametrosGerais(relatorio);
		adicionaParametroCabecalho(relatorio);
		adicionaParametroPendencias(relatorio);

	      pRelatorios.add(relatorio);		
	}

	private void adicionaParametroPendencias(RelatorioXML pRelatorio) {
		pRelatorio.addParametro("listaPendencias", listaPendencias);
	}

    private void adicionaParametroCabecalho(RelatorioXML pRelatorio) {
        pRelatorio.addParametro("nomeDeclarante", nomeDeclarante);
        pRelatorio.addParametro("cpfDeclarante", cpfDeclarante);
        pRelatorio.addParametro("anoCalendario", anoCalendario);
        pRelatorio.addParametro("pais", pais);
        pRelatorio.addParametro("dataFinal", dataFinal);
        pRelatorio.addParametro("dataInicial", dataInicial);
        
        pRelatorio.addParametro("totalErros", "" + totalErros);
        pRelatorio.addParametro("totalAvisos", "" + totalAvisos);
    }

	/**
	 * Public and static so other reports can share it. It sets an empty path, an empty subreport
	 * directory, a relative icon path and the exercise as the year.
	 */
	public static void adicionarParametrosGerais(RelatorioXML pRelatorio) {
		pRelatorio.addParametro("PATH", "");
		pRelatorio.addParametro("SUBREPORT_DIR", "");
		pRelatorio.addParametro("icone", "imagens/brasao.jpg");
		pRelatorio.addParametro("anoCalendario", ConstantesGlobais.EXERCICIO);
	}
}
