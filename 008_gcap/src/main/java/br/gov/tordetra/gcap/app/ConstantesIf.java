/*
 * Holds the application's shared constants: tax rates and tier limits as text, codes and labels
 * for print and selection options, minimum Java versions, and classpath resource paths for header,
 * toolbar, dialog and background images. As interface fields, each is implicitly public, static
 * and final, so implementing classes and static imports can read them directly.
 */
package br.gov.tordetra.gcap.app;

public interface ConstantesIf {

	/**
	 * Uses the update-suffixed form of a Java version string, unlike the shorter
	 * VERSAO_MINIMA_REQUERIDA_JAVA further down.
	 */
	final String VERSAO_MINIMA_REQUERIDA_JAVA8 = "1.8.0_101";

	/**
	 * Rates are kept as text with a comma as the decimal separator, so Double.parseDouble would
	 * reject them and parsing has to follow that convention.
	 */
	final String PERCENTUAL_ALIQUOTA_ANTIGA_15 = "0,15";

	final String PERCENTUAL_ALIQUOTA_ANTIGA_20 = "0,20";

	/**
	 * Display texts for the four tier rates; each has to stay in step with the numeric
	 * PERCENTUAL_FAIXA constant of the same number, for instance 17,5% with 0,175.
	 */
	final String TXT_PERCENTUAL_FAIXA_1 = "15%";

	final String TXT_PERCENTUAL_FAIXA_2 = "17,5%";

	final String TXT_PERCENTUAL_FAIXA_3 = "20%";

	final String TXT_PERCENTUAL_FAIXA_4 = "22,5%";

	final String PERCENTUAL_FAIXA_1 = "0,15";

	final String PERCENTUAL_FAIXA_2 = "0,175";

	final String PERCENTUAL_FAIXA_3 = "0,20";

	final String PERCENTUAL_FAIXA_4 = "0,225";

	/**
	 * Three ascending limits in the same comma-decimal text form; there is one fewer limit than
	 * there are tier rates.
	 */
	final String LIMITE_FAIXA_1 = "5000000,00";

	final String LIMITE_FAIXA_2 = "10000000,00";

	final String LIMITE_FAIXA_3 = "30000000,00";

	/**
	 * Each option pairs an internal code with a display label of different case or wording, so the
	 * two are not interchangeable.
	 */
	final String OPCAO_DEMONSTRATIVO = "DEMO";

	final String OPCAO_DARF = "DARF";

	final String LABEL_OPCAO_DEMONSTRATIVO = "Demonstrativo";

	final String LABEL_OPCAO_DARF = "Darf";

	/**
	 * Choice between all items and a selection; the selection label reads differently from its
	 * code.
	 */
	final String OPCAO_TODOS = "TODOS";

	final String OPCAO_SELECIONADOS = "SELECIONADOS";

	final String LABEL_OPCAO_TODOS = "Todos";

	final String LABEL_OPCAO_SELECIONADOS = "Um ou mais";

	/**
	 * Output modes: print, on-screen view, or export to PDF, each with a label below.
	 */
	final String OPCAO_IMPRIMIR = "IMPRIMIR";

	final String OPCAO_VISUALIZAR = "VISUALIZAR";

	final String OPCAO_EXPORTAR_PDF = "PDF";

	final String LABEL_OPCAO_IMPRIMIR = "Imprimir";

	final String LABEL_OPCAO_VISUALIZAR = "Visualizar";

	final String LABEL_OPCAO_EXPORTAR_PDF = "Gerar imagem PDF";

	/**
	 * The explicit public static final here changes nothing, as interface fields already carry
	 * these modifiers.
	 */
	public final static String XML = "";

	public final static String RAIZ = "/classe";

	/**
	 * Unlike the image paths below, this one has no leading slash.
	 */
	public final static String PARAMETRO_ICONE = "imagens/brasao.jpg";

	public final static String PARAMETRO_PATH = "";

	/**
	 * Shorter version form than VERSAO_MINIMA_REQUERIDA_JAVA8 above.
	 */
	final String VERSAO_MINIMA_REQUERIDA_JAVA = "1.7.0";

	final String CODIGO_BRASIL = "105";

	/**
	 * Section header images use the 40-pixel icon folder; the leading slash marks each as a path
	 * from the classpath root when resolved with Class.getResource.
	 */
	final String IMG_CABECALHO_ABERTURA = "/icones/png40px/DE_cabecalhoAbertura.png";

	final String IMG_CABECALHO_IDENTIFICACAO = "/icones/png40px/DE_identificacao.png";

	final String IMG_CABECALHO_BENS_MOVEIS = "/icones/png40px/DE_cabecalhoBensMoveis.png";

	final String IMG_CABECALHO_BENS_IMOVEIS = "/icones/png40px/DE_cabecalhoBensImoveis.png";

	final String IMG_CABECALHO_P_SOCIETARIAS = "/icones/png40px/DE_cabecalhoPSocietarias.png";

	final String IMG_CABECALHO_MOEDAS = "/icones/png40px/DE_cabecalhoMoedas.png";

	final String IMG_CABECALHO_CONSOLIDACAO_GERAL = "/icones/png40px/DE_cabecalhoConsolidacao.png";

	final String IMG_CABECALHO_LIVROCAIXA = "/icones/png40px/DE_livrocaixa.png";

	final String IMG_CABECALHO_DEMONSTRATIVO = "/icones/png40px/DE_demonstrativo.png";

	final String IMG_CABECALHO_PLANOCONTAS = "/icones/png40px/DE_alterar_planos.png";

	final String IMG_CABECALHO_V_PENDENCIAS = "/icones/png40px/DE_verificar_pendencias.png";


	/**
	 * Toolbar and menu icons come from the 20-pixel folder; the expand and collapse icons come
	 * from the 14-pixel one.
	 */
	final String IMG_TOOLBAR_NOVO = "/icones/png20px/MN_novo.png";

	final String IMG_TOOLBAR_ABRIR = "/icones/png20px/MN_abrir.png";

	final String IMG_TOOLBAR_FECHAR = "/icones/png20px/MN_fechar.png";

	final String IMG_TOOLBAR_IMPRIMIR_DEMONSTRATIVO = "/icones/png20px/IM_decl.png";

	final String IMG_TOOLBAR_IMPRIMIR_DARF = "/icones/png20px/IM_darf_cb.png";

	final String IMG_TOOLBAR_IMPRIMIR_LIVROCAIXA = "/icones/png20px/IM_livro_caixa.png";

	final String IMG_TOOLBAR_IMPRIMIR_PLANOS = "/icones/png20px/IM_planos.png";

	/**
	 * Points to the same image file as IMG_TOOLBAR_IMPRIMIR_PLANOS.
	 */
	final String IMG_TOOLBAR_IMPRIMIR_RENDIMENTOS_RECEBIDOS_PF = "/icones/png20px/IM_planos.png";

	final String IMG_TOOLBAR_EXCLUIR = "/icones/png20px/MN_excluir.png";

	final String IMG_TOOLBAR_VERIFICAR_PENDENCIAS = "/icones/png20px/MN_verificar.png";

	final String IMG_TOOLBAR_IMPORTACOES = "/icones/png20px/MN_import.png";

	final String IMG_TOOLBAR_IMPORTAR = "/icones/png20px/importar.png";

	final String IMG_TOOLBAR_EXPORTAR = "/icones/png20px/exportar.png";

	final String IMG_TOOLBAR_CALCULADORA = "/icones/png20px/MN_calc.png";

	final String IMG_TOOLBAR_GRAVAR_COPIA = "/icones/png20px/MN_gravar.png";

	final String IMG_TOOLBAR_VERIFICAR_ATUALIZACAO = "/icones/png20px/MN_verificar_atualizacao.png";

	final String IMG_TOOLBAR_RECUPERAR_COPIA = "/icones/png20px/MN_recuperar.png";

	final String IMG_TOOLBAR_COMPARATIVO = "/icones/png20px/MN_comp.png";

	final String IMG_TOOLBAR_AJUDA_CONTEUDO = "/icones/png20px/AJ_conteudo.png";

	final String IMG_TOOLBAR_AJUDA_INSTRUCOES = "/icones/png20px/AJ_instrucoes.png";

	final String IMG_TOOLBAR_AJUDA_TUTORIAL = "/icones/png20px/AJ_tutorial.png";

	final String IMG_TOOLBAR_AJUDA_SOBRE = "/icones/png20px/AJ_sobre.png";

	final String IMG_TOOLBAR_IDENTIFICACAO = "/icones/png20px/DE_identificacao.png";

	final String IMG_TOOLBAR_BENS_IMOVEIS = "/icones/png20px/MN_bens_imoveis.png";

	final String IMG_TOOLBAR_BENS_MOVEIS = "/icones/png20px/MN_bens_moveis.png";

	final String IMG_TOOLBAR_PART_SOCIETARIAS = "/icones/png20px/socio.png";

	final String IMG_TOOLBAR_MOEDAS_ESPECIE = "/icones/png20px/moedas.png";

	final String IMG_TOOLBAR_CONSOLIDACAO_GERAL = "/icones/png20px/consolidacao.png";

	final String IMG_TOOLBAR_ESCRITURACAO = "/icones/png20px/DE_livro_caixa.png";

	final String IMG_TOOLBAR_DEMONSTRATIVO = "/icones/png20px/DE_demonstrativo.png";

	final String IMG_TOOLBAR_PLANO_CONTAS = "/icones/png20px/DE_alterar_planos.png";

	final String IMG_TOOLBAR_EXPANDIR = "/icones/png14px/expandir.png";

	final String IMG_TOOLBAR_RECOLHER = "/icones/png14px/recolher.png";


	/**
	 * Message-dialog and small utility icons, taken from several size folders.
	 */
	final String IMG_ATENCAO = "/icones/atencao.png";

	final String IMG_ERRO = "/icones/erro.png";

	final String IMG_INFO = "/icones/info.png";

	final String IMG_INFO_PEQUENO = "/icones/png10px/info.png";

	final String IMG_INFO_GRANDE = "/icones/png16px/info.png";

	final String IMG_PERGUNTA = "/icones/pergunta.png";

	final String IMG_LUPA = "/icones/png14px/lente_aumento.png";

	final String IMG_BARRA_TITULO = "/icones/png16px/Icon_barraTitulo_16px.png";

	final String IMG_EXPANDIR_VERTICAL = "/icones/png14px/expandir-vertical.png";

	final String IMG_RECOLHER_VERTICAL = "/icones/png14px/recolher-vertical.png";

	/**
	 * Full-size images for screens and dialogs, kept under /imagens instead of /icones.
	 */
	final String IMG_BACKGROUND_BEM_VINDOS = "/imagens/tela-bem-vindos/img_fundo.png";

	final String IMG_BACKGROUND_SOBRE = "/imagens/sobre.png";

	final String IMG_BACKGROUND_CREDITOS = "/imagens/creditos.png";

	final String IMG_BACKGROUND_SPLASH = "/imagens/splash.png";

	final String IMG_BACKGROUND_NOVIDADES = "/imagens/novidades.png";

	final String IMG_PASTA_ABERTA = "/icones/pastaAberta.png";

	final String IMG_PASTA_FECHADA = "/icones/pastaFechada.png";

	final String IMG_MARCA_RECEITA = "/imagens/marcaReceita.png";

	final String IMG_MARCA_SERPRO = "/imagens/marcaSerpro.png";

	final String IMG_UPDATE_BARRA_TITULO = "/imagens/cabecalhoFundo.png";

	final String IMG_UPDATE_FUNDO = "/imagens/fundo-update.png";



}
