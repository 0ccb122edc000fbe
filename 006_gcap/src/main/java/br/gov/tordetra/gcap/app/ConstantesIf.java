/*
 * Collects the application's fixed values in one interface: tax rate strings with their percent
 * text, a split pane id, the minimum Java version, a country code, a postal-code lookup address,
 * classpath image and icon paths, and the credits page as HTML. Every field except HTML_CREDITOS
 * is a compile-time string constant, and the compiler copies these into each class that reads
 * them, so editing one here only takes effect once those classes are recompiled. HTML_CREDITOS
 * calls AplicacaoPropertiesUtil.getExercicio() and is built once, when the interface is
 * initialized.
 */
package br.gov.tordetra.gcap.app;

import br.gov.tordetra.gcap.util.AplicacaoPropertiesUtil;

/**
 * Constantes utilizadas pela aplicacao
 *
 */

public interface ConstantesIf {
	
	/**
	 * Rates are kept as text with a comma as the decimal separator, so Double.parseDouble rejects
	 * them; they need a parser for that format, such as NumberFormat for a comma-decimal locale,
	 * which reads "0,15" as 0.15.
	 */
	public static final String PERCENTUAL_ALIQUOTA_ANTIGA_15 = "0,15";
	/**
	 * Paired with TXT_PERCENTUAL_ALIQUOTA_ANTIGA_20 below; the two strings are kept apart, so a
	 * rate and its text can be read independently.
	 */
	public static final String PERCENTUAL_ALIQUOTA_ANTIGA_20 = "0,20";
	
	// Os valores do texto so referem-se a escrita percentual
	public static final String TXT_PERCENTUAL_ALIQUOTA_ANTIGA_15 = "15%";
	/**
	 * Each TXT value is its rate times 100 followed by a percent sign, so 0,20 becomes 20%;
	 * nothing derives one from the other, so changing a rate means changing its text here too.
	 */
	public static final String TXT_PERCENTUAL_ALIQUOTA_ANTIGA_20 = "20%";

	/** identificador do splitPane */
	public static final String ID_SPLIT_PPGD = "splitPPGD";
	
	/** versao minima do java requerida */
	public static final String VERSAO_MINIMA_REQUERIDA_JAVA = "1.7.0";
	
	/**
	 * Held as a plain string rather than a URL object, so it is not parsed when the interface
	 * loads and a malformed value would only show up where it is used.
	 */
	public static final String SITE_BUSCA_CEP_CORREIOS = "http://www.buscacep.correios.com.br/servicos/dnec/index.do";
	
	/** codigo que identifica o pais Brasil */
	public static final String CODIGO_BRASIL = "105";
	
	/** imagens utilizadas pelo aplicativo */
	public static final String IMG_CABECALHO_BENS_MOVEIS = "/imagens/cabecalhoBensMoveis.png";
	
	/**
	 * Section header images all sit under /imagens; passed to Class.getResource, the leading slash
	 * makes each path resolve from the classpath root rather than from the calling class's
	 * package.
	 */
	public static final String IMG_CABECALHO_IDENTIFICACAO = "/imagens/cabecalhoIdentificacao.png";
	public static final String IMG_CABECALHO_BENS_IMOVEIS = "/imagens/cabecalhoBensImoveis.png";
	public static final String IMG_CABECALHO_PSOCIETARIAS = "/imagens/cabecalhoPSocietarias.png";
	public static final String IMG_CABECALHO_CONSOLIDACAO = "/imagens/cabecalhoConsolidacao.png";
	public static final String IMG_CABECALHO_V_PENDENCIAS = "/imagens/cabecalhoVerificarPendecias.png";

	/**
	 * Opening, welcome, about and credits images share the same /imagens folder as the section
	 * headers.
	 */
	public static final String IMG_CABECALHO_ABERTURA = "/imagens/cabecalhoAbertura.png";
	public static final String IMG_BEMVINDO	  = "/imagens/bemVindo.png";
	public static final String IMG_SOBRE	  = "/imagens/sobre.png";
	public static final String IMG_CREDITOS	  = "/imagens/creditos.png";
	/**
	 * IMG_MARCA_RFB and IMG_MARCA_SERPRO have the same base file names as the [marcaReceita] and
	 * [marcaSerpro] tokens in HTML_CREDITOS.
	 */
	public static final String IMG_MARCA_RFB  = "/imagens/marcaReceita.png";
	public static final String IMG_MARCA_SERPRO  = "/imagens/marcaSerpro.png";
	
	/**
	 * Toolbar icons come from /icones/png20px, a separate tree from the /imagens headers.
	 */
	public static final String IMG_TOOLBAR_IDENTIFICACAO = "/icones/png20px/identificacao.png";
	public static final String IMG_TOOLBAR_NOVO = "/icones/png20px/novo.png";
	public static final String IMG_TOOLBAR_ABRIR = "/icones/png20px/abrir.png";
	public static final String IMG_TOOLBAR_FECHAR = "/icones/png20px/fechar.png";
	/**
	 * The two print icons use file names that do not follow their constant names (IM_darf_cb,
	 * IM_decl), so when replacing an icon, search by path rather than by constant name.
	 */
	public static final String IMG_TOOLBAR_IMPRIMIR_DARF = "/icones/png20px/IM_darf_cb.png";
	public static final String IMG_TOOLBAR_IMPRIMIR_DEMONSTRATIVO = "/icones/png20px/IM_decl.png";
	public static final String IMG_TOOLBAR_EXCLUIR = "/icones/png20px/excluir.png";
	public static final String IMG_TOOLBAR_EXPORT_PDF = "/icones/png20px/pdf.png";
	public static final String IMG_TOOLBAR_VERIFICAR_PENDENCIAS = "/icones/png20px/verificar.png";
	public static final String IMG_TOOLBAR_CALCULADORA = "/icones/png20px/calculadora.png";
	/**
	 * The copy save and restore actions use salvar.png and recuperar.png.
	 */
	public static final String IMG_TOOLBAR_GRAVAR_COPIA = "/icones/png20px/salvar.png";
	public static final String IMG_TOOLBAR_RECUPERAR_COPIA = "/icones/png20px/recuperar.png";

	/**
	 * Export and import icons form a pair, placed next to each other in the toolbar group.
	 */
	public static final String IMG_TOOLBAR_EXPORTAR_IRPF = "/icones/png20px/exportar.png";
	public static final String IMG_TOOLBAR_IMPORTAR_IRPF = "/icones/png20px/importar.png";

	/**
	 * The help entries use four icons: the main help icon plus contents, instructions and about.
	 */
	public static final String IMG_TOOLBAR_AJUDA = "/icones/png20px/ajuda.png";
	public static final String IMG_TOOLBAR_AJUDA_CONTEUDO = "/icones/png20px/conteudo.png";
	public static final String IMG_TOOLBAR_AJUDA_INSTRUCOES = "/icones/png20px/instrucoes.png";
	public static final String IMG_TOOLBAR_AJUDA_SOBRE = "/icones/png20px/sobre.png";
	/**
	 * Icons for the three asset sections and the consolidation view, matching the four section
	 * header images above.
	 */
	public static final String IMG_TOOLBAR_BENS_IMOVEIS = "/icones/png20px/imoveis.png";
	public static final String IMG_TOOLBAR_BENS_MOVEIS = "/icones/png20px/moveis.png";
	public static final String IMG_TOOLBAR_PART_SOCIETARIAS = "/icones/png20px/socio.png";
	public static final String IMG_TOOLBAR_CONSOLIDACAO = "/icones/png20px/consolidacao.png";

	/**
	 * Expand and collapse are the only toolbar icons taken from png14px instead of png20px.
	 */
	public static final String IMG_TOOLBAR_EXPANDIR = "/icones/png14px/expandir.png";
	public static final String IMG_TOOLBAR_RECOLHER = "/icones/png14px/recolher.png";
	
	
	
	/**
	 * The text is built by concatenation around getExercicio(), so it is not a compile-time
	 * constant: the first read of it initializes the interface and calls getExercicio() once, and
	 * the year stays fixed for the life of that class loader. If the call throws, initialization
	 * fails with ExceptionInInitializerError and later reads fail with NoClassDefFoundError. The
	 * img src values are bracketed tokens, not loadable paths, so whatever renders this text has
	 * to replace them. The spans use three style classes: categoria for headings, and
	 * nomeAutoridadeRFB and nomeDemais for names.
	 */
	public static final String HTML_CREDITOS =
	"<html>\n" +
	"<head>\n" +
	"	<style type=\"text/css\">\n" +
	"		body{\n" +
	"			margin-top: 50px;\n" +
	"			margin-bottom: 50px;\n" +
	"			margin-left: 8px;\n" +
	"			margin-right: 8px;\n" +
	"		}\n" +
	"\n" +
	"		p{\n" +
	"            		width: 460;\n" +
	"		}\n" +
	"\n" +
	"		.categoria{\n" +
	"			color: #5a96b4;\n" +
	"			font-weight: bold;\n" +
	"			font-size: 9px;\n" +
	"			font-family: Arial;\n" +
	"		}\n" +
	"\n" +
	"		.nomeAutoridadeRFB{\n" +
	"			color: #004a6a;\n" +
	"			font-weight: bold;\n" +
	"			font-size: 9px;\n" +
	"			font-family: Arial;\n" +
	"		}\n" +
	"\n" +
	"		.nomeDemais{\n" +
	"			color: ##666666;\n" +
	"			font-weight: bold;\n" +
	"			font-size: 9px;\n" +
	"			font-family: Arial;\n" +
	"		}\n" +
	"\n" +
	"	</style>\n" +
	"</head>\n" +
	"\n" +
	"<body>\n" +
	"\n" +
	"<p>\n" +
	"<img src=\"[marcaReceita]\"> \n" +
	"</p>\n" +
	"\n" +
	
	"<p>\n" +
	"<br><span class=\"nomeAutoridadeRFB\">Autoridade Exemplo Um</span>\n" +
	"<br><span class=\"categoria\">Secret&aacute;rio da Receita Federal do Brasil</span>\n" +
	"</p>\n" +
	"\n" +
	"<p>\n" +
	"<br><span class=\"nomeAutoridadeRFB\">Autoridade Exemplo Dois</span>\n" +
	"<br><span class=\"categoria\">Subsecret&aacute;rio de Arrecada&ccedil;&atilde;o e Atendimento da Receita Federal do Brasil</span>\n" +
	"</p>\n" +
	"\n" +
	"<p>\n" +
	"<br><span class=\"nomeAutoridadeRFB\">Autoridade Exemplo Tres</span>\n" +
	"<br><span class=\"categoria\">Coordenador Geral de Arrecada&ccedil;&atilde;o e Cobran&ccedil;a</span>\n" +
	"</p>\n" +
	"\n" +
	"<p>\n" +
	"<br><span class=\"nomeAutoridadeRFB\">Autoridade Exemplo Quatro</span>\n" +
	"<br><span class=\"categoria\">Divis&atilde;o de Cobran&ccedil;a da Pessoa F&iacute;sica, do Im&oacute;vel Rural e de Obras de Constru&ccedil;&atilde;o Civil</span>\n" +
	"</p>\n" +
	"\n" +
	"<p>\n" +
	"<br><span class=\"nomeAutoridadeRFB\">Autoridade Exemplo Cinco</span>\n" +
	"<br><span class=\"categoria\">Supervisor Nacional do Programa Imposto sobre a Renda</span>\n" +
	"</p>\n" +
	"\n" +
	"<p>\n" +
	"<br><br><br><span class=\"categoria\">COMANDO T&Eacute;CNICO DOS PROGRAMAS DE IRPF " + AplicacaoPropertiesUtil.getExercicio() + "</span>\n" +
	"</p>\n" +

	
	"\n" +
	"<p>\n" +
	"<br><br><span class=\"categoria\">Supervisora de Defini&ccedil;&atilde;o e Desenvolvimento</span>\n" +
	"<br><span class=\"nomeDemais\">Supervisora Exemplo - SARTI/5&ordf; RF</span>\n" +
	"</p>\n" +
	
	
	"\n" +
	"<p>\n" +
	"<br><span class=\"categoria\">Equipe de Elabora&ccedil;&atilde;o do Ajuda - COSIT/DIRPF</span>\n" +
	"<br><span class=\"nomeDemais\">Redator Exemplo Um</span>\n" +
	"<br><span class=\"nomeDemais\">Redator Exemplo Dois</span>\n" +
	"<br><span class=\"nomeDemais\">Redator Exemplo Tres</span>\n" +
	"<br><span class=\"nomeDemais\">Redator Exemplo Quatro</span>\n" +
	"<br><span class=\"nomeDemais\">Redator Exemplo Cinco</span>\n" +
	"<br><span class=\"nomeDemais\">Redator Exemplo Seis</span>\n" +
	"</p>\n" +
	
	"\n" +
	"<p>\n" +
	"<br><span class=\"categoria\">Testadores e Homologadores</span>\n" +
	"<br><span class=\"nomeDemais\">Testador Exemplo 01 - SUARA/CODAC/DIPEF</span>\n" +
	"<br><span class=\"nomeDemais\">Testador Exemplo 02 - RF10/ ESPEI/ Porto Alegre</span>\n" +
	"<br><span class=\"nomeDemais\">Testador Exemplo 03 - RF02/DRF Rio Branco</span>\n" +
	"<br><span class=\"nomeDemais\">Testador Exemplo 04 - COTEC/SARTI 06</span>\n" +
	"<br><span class=\"nomeDemais\">Testador Exemplo 05 - RF07/DRF Vit&oacute;ria</span>\n" +
	"<br><span class=\"nomeDemais\">Testador Exemplo 06 - UC/CODAC/COBRA/DIPEF</span>\n" +
	"<br><span class=\"nomeDemais\">Testador Exemplo 07 - RF05/SRRF05/DITEC</span>\n" +
	"<br><span class=\"nomeDemais\">Testador Exemplo 08 - RF03/DRF Fortaleza</span>\n" +
	"<br><span class=\"nomeDemais\">Testador Exemplo 09 - SUARA/COREC</span>\n" +
	"<br><span class=\"nomeDemais\">Testador Exemplo 10 - RF08/SRRF08/DITEC</span>\n" +
	"<br><span class=\"nomeDemais\">Testador Exemplo 11 - RF04/SRRF04/DITEC</span>\n" +
	"<br><span class=\"nomeDemais\">Testador Exemplo 12 - RF03/SRRF03/DITEC</span>\n" +
	"<br><span class=\"nomeDemais\">Testador Exemplo 13 - RF04/SRRF04/DITEC</span>\n" +
	"<br><span class=\"nomeDemais\">Testador Exemplo 14 - RF06/DRF Divin&oacute;polis</span>\n" +
	"<br><span class=\"nomeDemais\">Testador Exemplo 15 - RF05/DRF Itabuna</span>\n" +
	"<br><span class=\"nomeDemais\">Testador Exemplo 16 - RF06/DRF Sete Lagoas</span>\n" +
	"<br><span class=\"nomeDemais\">Testador Exemplo 17 - RF07/DRF RJ 01</span>\n" +
	"<br><span class=\"nomeDemais\">Testador Exemplo 18 - RF02/DRF Bel&eacute;m</span>\n" +
	"<br><span class=\"nomeDemais\">Testador Exemplo 19 - SRRF06/DIVIC</span>\n" +
	"<br><span class=\"nomeDemais\">Testador Exemplo 20 - RF08/SRRF08/DITEC</span>\n" +
	"<br><span class=\"nomeDemais\">Testador Exemplo 21 - SUARA/CODAC/DIPEF</span>\n" +
	"<br><span class=\"nomeDemais\">Testador Exemplo 22 - RF10/SRRF10/DITEC</span>\n" +
	"<br><span class=\"nomeDemais\">Testador Exemplo 23 - RF03/DRF Fortaleza</span>\n" +
	"<br><span class=\"nomeDemais\">Testador Exemplo 24 - RF03/SRRF03/DITEC</span>\n" +
	"<br><span class=\"nomeDemais\">Testador Exemplo 25 - RF07/SRR0F/DITEC</span>\n" +
	"<br><span class=\"nomeDemais\">Testador Exemplo 26 - RF03/DRF S&atilde;o Luis</span>\n" +
	"<br><span class=\"nomeDemais\">Testador Exemplo 27 - Serti/COTEC</span>\n" +
	"<br><span class=\"nomeDemais\">Testador Exemplo 28 - RF06/DRF Sete Lagoas</span>\n" +
	"</p>\n" +
	
	"\n" +
	"<p>\n" +
	"<br><br><br><img src=\"[marcaSerpro]\"> \n" +
	"</p>\n" +
	
	"\n" +
	"<p>\n" +
	"<br><span class=\"categoria\">Coordenador de Neg&oacute;cios - SERPRO</span>\n" +
	"<br><span class=\"nomeDemais\">Coordenador Exemplo Um</span>\n" +
	"<br><span class=\"nomeDemais\">Coordenador Exemplo Dois</span>\n" +
	"</p>\n" +
	
	"\n" +
	"<p>\n" +
	"<br><br><span class=\"categoria\">DESENVOLVIMENTO DESDR/SUPDE</span>\n" +
	"</p>\n" +	
	
	"\n" +		
	"<p>\n" +
	"<br><br><span class=\"categoria\">L&iacute;der de Projeto</span>\n" +
	"<br><span class=\"nomeDemais\">Lider Exemplo</span>\n" +
	"</p>\n" +

	"\n" +
	"<p>\n" +
	"<br><span class=\"categoria\">Equipe de Desenvolvimento</span>\n" +
	"<br><span class=\"nomeDemais\">Desenvolvedor Exemplo Um</span>\n" +
	"<br><span class=\"nomeDemais\">Desenvolvedor Exemplo Dois</span>\n" +
	"<br><span class=\"nomeDemais\">Desenvolvedor Exemplo Tres</span>\n" +
	"<br><span class=\"nomeDemais\">Desenvolvedor Exemplo Quatro</span>\n" +
	"<br><span class=\"nomeDemais\">Desenvolvedor Exemplo Cinco</span>\n" +
	"<br><span class=\"nomeDemais\">Desenvolvedor Exemplo Seis</span>\n" +
	"</p>\n" +
	
	"\n" +
	"</body>\n" +
	"</html>";
}
