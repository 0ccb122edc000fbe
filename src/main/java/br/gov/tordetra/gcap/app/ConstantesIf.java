/*
 * Holds the program's shared constants as public static final fields of an interface, so a class
 * can read them as ConstantesIf.NAME or, by implementing the interface, by bare name. The values
 * fall into groups: minimum Java versions, tax rate tiers and their limits written as
 * comma-decimal text, option codes paired with their screen labels for printing and PDF export,
 * resource paths for icons and images, and the HTML shown on the credits screen. Only the credits
 * text calls other code, AplicacaoPropertiesUtil.getExercicio(), when the interface is
 * initialized; every other value is a literal.
 */
package br.gov.tordetra.gcap.app;

import br.gov.tordetra.gcap.util.AplicacaoPropertiesUtil;

/**
 * Constante do GCAP.
 * 
 */
public interface ConstantesIf {

	/**
	 * Kept as text in the form the java.version system property reports on Java 8,
	 * major.minor.patch_update; a second minimum, in three-part form with no update suffix, is
	 * declared further down.
	 */
	public static final String VERSAO_MINIMA_REQUERIDA_JAVA8 = "1.8.0_101";

	/**
	 * Rates are written with a comma as the decimal separator, so a point-form parser such as
	 * Double.parseDouble would reject them; these two values equal those of tiers 1 and 3 below.
	 */
	public static final String PERCENTUAL_ALIQUOTA_ANTIGA_15 = "0,15";
	public static final String PERCENTUAL_ALIQUOTA_ANTIGA_20 = "0,20";

	/**
	 * Display text for the four tiers; each entry matches by number the fraction in
	 * PERCENTUAL_FAIXA_n, e.g. 17,5% pairs with 0,175.
	 */
	public static final String TXT_PERCENTUAL_FAIXA_1 = "15%";
	public static final String TXT_PERCENTUAL_FAIXA_2 = "17,5%";
	public static final String TXT_PERCENTUAL_FAIXA_3 = "20%";
	public static final String TXT_PERCENTUAL_FAIXA_4 = "22,5%";
	
	/**
	 * Rates rise by 0,025 from one tier to the next: 0,15, 0,175, 0,20, 0,225.
	 */
	public static final String PERCENTUAL_FAIXA_1 = "0,15";
	public static final String PERCENTUAL_FAIXA_2 = "0,175";
	public static final String PERCENTUAL_FAIXA_3 = "0,20";
	public static final String PERCENTUAL_FAIXA_4 = "0,225";
	
	/**
	 * Bounds in increasing order, again comma-decimal with two places; three bounds mark out four
	 * ranges, matching the four rates by position, so tier 4 has no limit constant of its own. For
	 * example 7000000,00 lies between LIMITE_FAIXA_1 and LIMITE_FAIXA_2, the range lined up with
	 * tier 2.
	 */
	public static final String LIMITE_FAIXA_1 = "5000000,00";
	public static final String LIMITE_FAIXA_2 = "10000000,00";
	public static final String LIMITE_FAIXA_3 = "30000000,00";

	// Tipos de demonstrativos na exportacao para arquivo pdf e impressao
	public static final String OPCAO_DEMONSTRATIVO = "DEMO";
	/**
	 * Each OPCAO value is a code and the LABEL with the same suffix is its screen text; the two
	 * differ (DEMO against Demonstrativo), so a check written against the label would not match
	 * the code.
	 */
	public static final String OPCAO_DARF = "DARF";
	public static final String LABEL_OPCAO_DEMONSTRATIVO = "Demonstrativo";
	public static final String LABEL_OPCAO_DARF = "Darf";
	// Numero de demonstrativos na exportacao para arquivos pdf e impressao
	public static final String OPCAO_TODOS = "TODOS";
	/**
	 * Choice between exporting every demonstrative or a selection; the selection label reads as
	 * one or more rather than repeating the code.
	 */
	public static final String OPCAO_SELECIONADOS = "SELECIONADOS";
	public static final String LABEL_OPCAO_TODOS = "Todos";
	public static final String LABEL_OPCAO_SELECIONADOS = "Um ou mais";
	// Operacoes em demonstrativo
	public static final String OPCAO_IMPRIMIR = "IMPRIMIR";
	/**
	 * The PDF code is the short word PDF while its label is a full phrase, another case where code
	 * and label text differ.
	 */
	public static final String OPCAO_VISUALIZAR = "VISUALIZAR";
	public static final String OPCAO_EXPORTAR_PDF = "PDF";
	public static final String LABEL_OPCAO_IMPRIMIR = "Imprimir";
	public static final String LABEL_OPCAO_VISUALIZAR = "Visualizar";
	public static final String LABEL_OPCAO_EXPORTAR_PDF = "Gerar imagem PDF";

	public static final String XML = "";
	public static final String RAIZ = "/classe";

	// Chave para Parâmetro de Icones e Paths
	public static final String PARAMETRO_ICONE = "imagens/brasao.jpg";
	public static final String PARAMETRO_PATH = "";

	// Versão mínima de Java aceita para fazer funcionar
	public static final String VERSAO_MINIMA_REQUERIDA_JAVA = "1.7.0";

	// Pais > NIF do Brasil
	public static final String CODIGO_BRASIL = "105";

	/**
	 * Header images for each screen, all under the png40px folder; each path starts with a slash,
	 * the form Class.getResource resolves from the classpath root rather than relative to the
	 * calling class's package.
	 */
	public static final String IMG_CABECALHO_ABERTURA = "/icones/png40px/DE_cabecalhoAbertura.png";
	public static final String IMG_CABECALHO_IDENTIFICACAO = "/icones/png40px/DE_identificacao.png";
	public static final String IMG_CABECALHO_BENS_MOVEIS = "/icones/png40px/DE_cabecalhoBensMoveis.png";
	public static final String IMG_CABECALHO_BENS_IMOVEIS = "/icones/png40px/DE_cabecalhoBensImoveis.png";
	public static final String IMG_CABECALHO_P_SOCIETARIAS = "/icones/png40px/DE_cabecalhoPSocietarias.png";
	public static final String IMG_CABECALHO_MOEDAS = "/icones/png40px/DE_cabecalhoMoedas.png";
	public static final String IMG_CABECALHO_CONSOLIDACAO_GERAL = "/icones/png40px/DE_cabecalhoConsolidacao.png";
	public static final String IMG_CABECALHO_LIVROCAIXA = "/icones/png40px/DE_livrocaixa.png";
	public static final String IMG_CABECALHO_DEMONSTRATIVO = "/icones/png40px/DE_demonstrativo.png";
	public static final String IMG_CABECALHO_PLANOCONTAS = "/icones/png40px/DE_alterar_planos.png";

	public static final String IMG_CABECALHO_V_PENDENCIAS = "/icones/png40px/DE_verificar_pendencias.png";

	// Icones do ToolBar
	public static final String IMG_TOOLBAR_NOVO = "/icones/png20px/MN_novo.png";
	/**
	 * Toolbar icons under png20px; some file names repeat in the header set, e.g.
	 * DE_identificacao.png serves both IMG_CABECALHO_IDENTIFICACAO and IMG_TOOLBAR_IDENTIFICACAO
	 * from different folders.
	 */
	public static final String IMG_TOOLBAR_ABRIR = "/icones/png20px/MN_abrir.png";
	public static final String IMG_TOOLBAR_FECHAR = "/icones/png20px/MN_fechar.png";
	public static final String IMG_TOOLBAR_IMPRIMIR_DEMONSTRATIVO = "/icones/png20px/IM_decl.png";
	public static final String IMG_TOOLBAR_IMPRIMIR_DARF = "/icones/png20px/IM_darf_cb.png";
	public static final String IMG_TOOLBAR_IMPRIMIR_LIVROCAIXA = "/icones/png20px/IM_livro_caixa.png";
	public static final String IMG_TOOLBAR_IMPRIMIR_PLANOS = "/icones/png20px/IM_planos.png";
	/**
	 * Points at the same file as IMG_TOOLBAR_IMPRIMIR_PLANOS, so both buttons show one image and
	 * replacing that file changes both.
	 */
	public static final String IMG_TOOLBAR_IMPRIMIR_RENDIMENTOS_RECEBIDOS_PF = "/icones/png20px/IM_planos.png";
	public static final String IMG_TOOLBAR_EXCLUIR = "/icones/png20px/MN_excluir.png";
	public static final String IMG_TOOLBAR_VERIFICAR_PENDENCIAS = "/icones/png20px/MN_verificar.png";
	public static final String IMG_TOOLBAR_IMPORTACOES = "/icones/png20px/MN_import.png";
	public static final String IMG_TOOLBAR_IMPORTAR = "/icones/png20px/importar.png";
	public static final String IMG_TOOLBAR_EXPORTAR = "/icones/png20px/exportar.png";
	public static final String IMG_TOOLBAR_CALCULADORA = "/icones/png20px/MN_calc.png";
	public static final String IMG_TOOLBAR_GRAVAR_COPIA = "/icones/png20px/MN_gravar.png";
	public static final String IMG_TOOLBAR_VERIFICAR_ATUALIZACAO = "/icones/png20px/MN_verificar_atualizacao.png";
	public static final String IMG_TOOLBAR_RECUPERAR_COPIA = "/icones/png20px/MN_recuperar.png";
	public static final String IMG_TOOLBAR_COMPARATIVO = "/icones/png20px/MN_comp.png";
	public static final String IMG_TOOLBAR_AJUDA_CONTEUDO = "/icones/png20px/AJ_conteudo.png";
	public static final String IMG_TOOLBAR_AJUDA_INSTRUCOES = "/icones/png20px/AJ_instrucoes.png";
	public static final String IMG_TOOLBAR_AJUDA_TUTORIAL = "/icones/png20px/AJ_tutorial.png";
	public static final String IMG_TOOLBAR_AJUDA_SOBRE = "/icones/png20px/AJ_sobre.png";
	public static final String IMG_TOOLBAR_IDENTIFICACAO = "/icones/png20px/DE_identificacao.png";
	public static final String IMG_TOOLBAR_BENS_IMOVEIS = "/icones/png20px/MN_bens_imoveis.png";
	public static final String IMG_TOOLBAR_BENS_MOVEIS = "/icones/png20px/MN_bens_moveis.png";
	public static final String IMG_TOOLBAR_PART_SOCIETARIAS = "/icones/png20px/socio.png";
	public static final String IMG_TOOLBAR_MOEDAS_ESPECIE = "/icones/png20px/moedas.png";
	public static final String IMG_TOOLBAR_CONSOLIDACAO_GERAL = "/icones/png20px/consolidacao.png";

	/**
	 * The last two reuse the header file names DE_demonstrativo.png and DE_alterar_planos.png, but
	 * from the png20px folder, so each size is kept as its own file.
	 */
	public static final String IMG_TOOLBAR_ESCRITURACAO = "/icones/png20px/DE_livro_caixa.png";
	public static final String IMG_TOOLBAR_DEMONSTRATIVO = "/icones/png20px/DE_demonstrativo.png";
	public static final String IMG_TOOLBAR_PLANO_CONTAS = "/icones/png20px/DE_alterar_planos.png";

	/**
	 * Expand and collapse icons come from the png14px folder, a smaller set than the rest of the
	 * toolbar.
	 */
	public static final String IMG_TOOLBAR_EXPANDIR = "/icones/png14px/expandir.png";
	public static final String IMG_TOOLBAR_RECOLHER = "/icones/png14px/recolher.png";

	// Dialogos de Alerta
	public static final String IMG_ATENCAO = "/icones/atencao.png";
	public static final String IMG_ERRO = "/icones/erro.png";
	public static final String IMG_INFO = "/icones/info.png";
	/**
	 * The info icon exists in three places: /icones/info.png, a png10px copy and a png16px copy,
	 * chosen by constant name.
	 */
	public static final String IMG_INFO_PEQUENO = "/icones/png10px/info.png";
	public static final String IMG_INFO_GRANDE = "/icones/png16px/info.png";
	public static final String IMG_PERGUNTA = "/icones/pergunta.png";
	public static final String IMG_LUPA = "/icones/png14px/lente_aumento.png";
	/**
	 * Title-bar icon, then the vertical expand and collapse pair, which also come from png14px.
	 */
	public static final String IMG_BARRA_TITULO = "/icones/png16px/Icon_barraTitulo_16px.png";
	public static final String IMG_EXPANDIR_VERTICAL = "/icones/png14px/expandir-vertical.png";
	public static final String IMG_RECOLHER_VERTICAL = "/icones/png14px/recolher-vertical.png";
	/**
	 * Full-screen backgrounds live under /imagens rather than /icones.
	 */
	public static final String IMG_BACKGROUND_BEM_VINDOS = "/imagens/tela-bem-vindos/img_fundo.png";
	public static final String IMG_BACKGROUND_SOBRE = "/imagens/sobre.png";
	public static final String IMG_BACKGROUND_CREDITOS = "/imagens/creditos.png";
	public static final String IMG_BACKGROUND_SPLASH = "/imagens/splash.png";
	public static final String IMG_PASTA_ABERTA = "/icones/pastaAberta.png";
	public static final String IMG_PASTA_FECHADA = "/icones/pastaFechada.png";

	/**
	 * Paths of the two logo images; their names match the bracketed tokens in the img tags of
	 * HTML_CREDITOS.
	 */
	public static final String IMG_MARCA_RECEITA = "/imagens/marcaReceita.png";
	public static final String IMG_MARCA_SERPRO = "/imagens/marcaSerpro.png";

	/**
	 * Title-bar background and backdrop for the update screen, both from /imagens.
	 */
	public static final String IMG_UPDATE_BARRA_TITULO = "/imagens/cabecalhoFundo.png";
	public static final String IMG_UPDATE_FUNDO = "/imagens/fundo-update.png";
	

	/**
	 * Built by concatenation around AplicacaoPropertiesUtil.getExercicio(), so it is not a
	 * compile-time constant: it is computed once, when the interface is first initialized, and is
	 * read from the field at each use instead of being copied into callers. A later change in what
	 * getExercicio returns does not reach this text. The img tags hold bracketed tokens, not
	 * resource paths, and entities such as &aacute; keep accented letters as plain ASCII in the
	 * source.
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
