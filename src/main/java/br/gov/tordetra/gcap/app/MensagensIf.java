/*
 * Holds, as string constants, the identifiers the application uses to name its system messages,
 * confirmation prompts, errors and window titles, so calling code refers to a message by constant
 * rather than by repeating the literal. It declares no methods and keeps no state. Every field is
 * a compile-time constant, so a class that reads one copies the literal into its own class file,
 * and a changed value reaches those classes only after they are recompiled. The values follow no
 * single spelling pattern, so the string a constant carries has to be read here, not inferred from
 * its name.
 */
package br.gov.tordetra.gcap.app;

/**
 * Because this is an interface, each field is implicitly public, static and final, so the
 * modifiers written on every line change nothing. Any class that implements MensagensIf can use
 * these names without qualifying them.
 */
public interface MensagensIf {

	// Mensagens do Sistema
	public static final String AJUDA_VALOR_RECEBIDO_ANOS_ANTERIORES = "AjudaValorRecebidoAnosAnteriores";
	public static final String ALERTA_COPIA_SEGURANCA = "AlertaCopiaSeguranca";
	public static final String ARQUIVO_IMPORTACAO_JA_EXISTENTE = "ArquivoImportacaoJaExistente";
	public static final String CAMPO_OBRIGATORIO = "CampoObrigatorio";
	public static final String CEP_INVALIDO_CIDADE_ESTADO = "CepInvalidoCidadeEstado";
	/**
	 * The value does not echo the constant name: it carries an ErroMsg prefix, and because
	 * CepInvalidoCidadeEstado on the line above also contains CepInvalido, a text search for that
	 * fragment matches both keys.
	 */
	public static final String CEP_INVALIDO = "ErroMsgCepInvalido";	
	public static final String CONFIRMA_AINDA_NAO_EXISTE_DEMONSTRATIVO = "ConfirmaAindaNaoExisteDemonstrativo";
	public static final String CONFIRMA_DEMONSTRATIVO_JA_EXISTE = "ConfirmaDemonstrativoJaExiste";
	/**
	 * The constant name is singular but the value ends in Itens, so anything that matches this key
	 * by its literal has to use the plural form.
	 */
	public static final String CONFIRMA_EXCLUIR_ITEM = "ConfirmaExcluirItens";
	/**
	 * From here through CONFIRMA_FECHAR_DEMONSTRATIVO_RESTAURAR_COPIA the names start with
	 * CONFIRMA while the values start with Confirmar. The closing-demonstrative keys differ only
	 * by their suffix; for example, CONFIRMA_FECHAR_DEMONSTRATIVO_NOVO carries
	 * ConfirmarFecharDemonstrativoNovo.
	 */
	public static final String CONFIRMA_FECHAR_DEMONSTRATIVO = "ConfirmarFecharDemonstrativo";
	public static final String CONFIRMA_FECHAR_DEMONSTRATIVO_ABRIR = "ConfirmarFecharDemonstrativoAbrir";
	public static final String CONFIRMA_FECHAR_DEMONSTRATIVO_EXCLUIR = "ConfirmarFecharDemonstrativoExcluir";
	public static final String CONFIRMA_FECHAR_DEMONSTRATIVO_EXPORTAR_IRPF = "ConfirmarFecharDemonstrativoExportarIrpf";
	public static final String CONFIRMA_FECHAR_DEMONSTRATIVO_GRAVAR_COPIA = "ConfirmarFecharDemonstrativoGravarCopia";
	public static final String CONFIRMA_FECHAR_DEMONSTRATIVO_IMPORTAR_EXERCICIO_ANTERIOR = "ConfirmarFecharDemonstrativoImportarExercicioAnterior";
	public static final String CONFIRMA_FECHAR_DEMONSTRATIVO_NOVO = "ConfirmarFecharDemonstrativoNovo";
	public static final String CONFIRMA_SAIR_PROGRAMA = "ConfirmarSairPrograma";
	public static final String CONFIRMA_FECHAR_DEMONSTRATIVO_RESTAURAR_COPIA = "ConfirmarFecharDemonstrativoRestaurarCopia";
	public static final String CONFIRMA_PARTICIPACAO_SOCIETARIA_MUDANCA_ESPECIE = "ConfirmaParticipacaoSocietariaMudancaEspecie";
	public static final String CONFIRMA_PARTICIPACAO_SOCIETARIA_PLANILHA_CUSTO_MEDIO = "ConfirmaParticipacaoSocietariaPlanilhaCustoMedio";
	public static final String CONFIRMA_PARTICIPACAO_SOCIETARIA_TRIBUTACAO_DIFERIDA = "";
	public static final String CONFIRMA_PARTICIPACAO_SOCIETARIA_TRIBUTACAO_DIFERIDA_DETALHE = ""; 
	public static final String CONFIRMA_PARTICIPACAO_SOCIETARIA_VALOR_BENS_MES_DETALHE = "ConfirmaParticipacaoSocietariaValorBensMesDetalhe";	
	public static final String CONFIRMA_PLANILHA_SEM_ALIENACAO = "ConfirmaPlanilhaSemAlienacao";
	public static final String CONFIRMA_VALOR_BENS_MES = "ConfirmaValorBensMes";
	/**
	 * Here the prefixes are the other way round from the block above.
	 * CONFIRMAR_EXCLUIR_DEMONSTRATIVO keeps Confirmar in its value, while the next constant,
	 * CONFIRMAR_MOSTRAR_VERIFICACAO, carries only Confirma.
	 */
	public static final String CONFIRMAR_EXCLUIR_DEMONSTRATIVO = "ConfirmarExcluirDemonstrativo";
	public static final String CONFIRMAR_MOSTRAR_VERIFICACAO = "ConfirmaMostrarVerificacao";
	/**
	 * Unlike its neighbours, this value is lower case with underscores and shares no words with
	 * the constant name PENDENCIAS_NAO_ENCONTRADAS.
	 */
	public static final String PENDENCIAS_NAO_ENCONTRADAS = "msg_nao_pendencias";
	/**
	 * Both values carry words the names leave out: Exportacao here and ImprimirDarf on the next
	 * line. The three impeditive-error keys therefore differ in their values more than in their
	 * names.
	 */
	public static final String ERRO_IMPEDITIVOS_EXIBIR_LISTA_PENDENCIAS = "ErroExportacaoErrosImpeditivosExibirListaPendencias";
	public static final String ERRO_IMPEDITIVOS_DARF_EXIBIR_LISTA_PENDENCIAS = "ErroImprimirDarfErrosImpeditivosExibirListaPendencias";
	public static final String ERRO_IMPEDITIVOS_DARF = "ErroImprimirDarfErrosImpeditivos";
	public static final String COPIA_GRAVADA_SUCESSO = "CopiaGravadaSucesso";
	public static final String COPIA_IMPORTADA_SUCESSO = "CopiaImportadaSucesso";
	public static final String COPIA_JA_EM_EXECUCAO = "CopiaJaEmExecucao";
	public static final String COPIA_RESTAURADA_SUCESSO = "CopiaRestauradaSucesso";
	public static final String COPIA_SEGURANCA_ARQUIVO_INVALIDO = "CopiaSegurancaArquivoInvalido";
	public static final String COPIA_SEGURANCA_JA_EXISTE = "CopiaSegurancaJaExiste";
	public static final String COPIA_SEGURANCA_FALHA = "CopiaSegurancaFalha";
	public static final String EXPORTAR_IRPF_FALHA = "ExportarIRPFFalha";
	public static final String DARF_CAUSA_MORTIS = "DarfCausaMortis";
	public static final String DESCRITIVO_EXPORTACAO_IRPF = "DescritivoExportacaoIrpf";

	public static final String ERRO_ADQUIRENTE_CONTRIBUINTE_ATUAL = "ErroAdquirenteContribuinteAtual";
	public static final String ERRO_ADQUIRENTE_JA_EXISTE = "ErroAdquirenteJaExiste";
	/**
	 * The value drops the AO of the constant name and reads ErroExportarIRPFInvalido. Code that
	 * matches the literal must use that shorter form.
	 */
	public static final String ERRO_AO_EXPORTAR_IRPF_INVALIDO = "ErroExportarIRPFInvalido";
	public static final String ERRO_COMPATIBILIDADE_SO = "ErroCompatibilidadeSO";
	public static final String ERRO_CPF_CNPJ_BRANCO = "ErroCpfCnpjBranco";
	public static final String ERRO_CPF_CNPJ_INVALIDO = "ErroCpfCnpjInvalido";
	public static final String ERRO_DATA_ALIENACAO_ANTES_PERIODO_DEMONSTRATIVO = "ErroDataAlienacaoAntesPeriodoDemonstrativo";
	public static final String ERRO_DATA_ALIENACAO_DEPOIS_PERIODO_DEMONSTRATIVO = "ErroDataAlienacaoDepoisPeriodoDemonstrativo";
	public static final String ERRO_DATA_ANTERIOR = "ErroDataAnterior";
	public static final String ERRO_DATA_DEPOIS_EXERCICIO = "ErroDataDepoisExercicio";
	public static final String ERRO_EXPORTAR_DEMONSTRATIVO = "ErroExportarDemonstrativo";
	public static final String ERRO_GRAVAR_COPIA_SEGURANCA = "ErroGravarCopiaSeguranca";
	public static final String ERRO_INDICE_ALIENACAO_PRAZO_NAO_RESPONDIDO = "ErroIndiceAlienacaoPrazoNaoRespondido";
	public static final String ERRO_ITEM_JA_EXISTE = "ErroItemJaExiste";
	public static final String ERRO_NAVEGADOR_INTERNET = "ErroNavegadorInternet";
	public static final String ERRO_NOME_BRANCO = "ErroNomeBranco";
	public static final String ERRO_PLANILHA_CUSTO_SALDO_NEGATIVO = "ErroPlanilhaCustoSaldoNegativo";
	/**
	 * The two restore-error keys differ only in their last segment, CopiaSeguranca versus
	 * CopiaAnoAnterior.
	 */
	public static final String ERRO_RESTAURAR_COPIA_SEGURANCA = "ErroRestaurarCopiaSeguranca";
	public static final String ERRO_RESTAURAR_COPIA_ANOANTERIOR = "ErroRestaurarCopiaAnoAnterior";
	public static final String ERRO_SELECIONE_ITEM = "ErroSelecioneItem";
	/**
	 * The constant is referred to in code as ERRO_EXCLIR_OPERACAO_ESPECIE_SALDO_INICIAL, but the
	 * string it carries is ErroExcluirOperacaoEspecieSaldoInicial. A search by name will not find
	 * where this key is used as a literal.
	 */
	public static final String ERRO_EXCLIR_OPERACAO_ESPECIE_SALDO_INICIAL = "ErroExcluirOperacaoEspecieSaldoInicial";
	public static final String ERRO_TELA_ASSOCIADA_PENDENCIA = "ErroTelaAssociadaPendencia";
	/**
	 * The value is worded differently from the name, ErroDeTentativaDeTrasnporteDeValorNegativo,
	 * and it has to be copied letter for letter wherever this exact string is expected.
	 */
	public static final String ERRO_TENTATIVA_TRANSPORTE_CALCULADORA_VALOR_NEGATIVO = "ErroDeTentativaDeTrasnporteDeValorNegativo";
	public static final String EXISTE_DEMONSTRATIVO_COM_OS_DADOS = "ExisteDemonstrativoComDados";
	public static final String EXPORTACAO_REALIZADA_SUCESSO = "ExportacaoRealizadaSucesso";
	public static final String EXPORTAR_IRPF_CANCELADO = "ExportarIRPFCancelado";
	public static final String IRRF_MAIOR_IMPOSTO_DEVIDO = "IRRFMaiorImpostoDevido";
	public static final String MENSAGEM_ALIENACAO_DIFERIDA_ANO_ANTERIOR = "MensagemAlienacaoDiferidaAnoAnterior";
	public static final String MENSAGEM_ANO_ANTERIOR_NATUREZAS_CREDITO_JUROS_E_RESGATE_APLICACAO = "MensagemAnoAnteriorNaturezasCreditoJurosEResgateAplicacao";
	public static final String MENSAGEM_ANO_ANTERIOR_NATUREZAS_LEGITIMA_E_DISSOLUCAO = "MensagemAnoAnteriorNaturezasLegitimaEDissolucao";
	public static final String MENSAGEM_ANO_ANTERIOR_NATUREZA_TRANSMISSAO_CAUSA_MORTIS = "MensagemAnoAnteriorNaturezaTrasmissaoCausaMortis";
	public static final String MENSAGEM_GENERICA = "MensagemGenerica";
	public static final String MUNICIPIO_INVALIDO = "MunicipioInvalido";
	public static final String NAO_EXISTEM_DADOS_RELATORIO_DARF = "NaoExistemDadosRelatorioDarf";
	public static final String NAO_EXISTEM_DADOS_RELATORIO_DEMONSTRATIVO = "NaoExistemDadosRelatorioDemonstrativo";
	public static final String NAVEGADOR_NAO_ENCONTRADO = "NavegadorNaoEncontrado";
	public static final String PERCENTUAL_DIFERIMENTO_INVALIDO = "PercentualDiferimentoInvalido";
	public static final String PERCENTUAL_INVALIDO = "PercentualInvalido";
	public static final String SELECIONAR_EXPORTACAO_PDF = "SelecionarExportacaoPdf";
	public static final String SELECIONAR_IMPRESSAO = "SelecionarImpressao";
	public static final String SELECIONAR_VISUALIZACAO = "SelecionarVisualizacao";
	public static final String IMPRESSAO_DARF = "ImpressaoDarf";
	public static final String IMPRESSAO_DEMONSTRATIVO = "ImpressaoDemonstrativo";
	public static final String SELECIONE_DEMONSTRATIVO_COPIA_SEGURANCA = "SelecioneDemonstrativoCopiaSeguranca";
	public static final String SELECIONE_DEMONSTRATIVO_EXPORTACAO = "SelecioneDemonstrativosExportacao";

	public static final String SOMA_PARCELAS_INCORRETA_SEM_DESCONTO = "SomaParcelasIncorretaSemDesconto";

	// Título das Janelas
	public static final String TITULO_ABERTURA = "TituloAbertura";
	/**
	 * Unlike TITULO_BENS_IMOVEIS and most other titles, this value has no Titulo prefix. The same
	 * holds for TITULO_PLANILHA_CUSTO_AQUISICAO and TITULO_MIGRAR_DEMONSTRATIVO.
	 */
	public static final String TITULO_ABRIR_DEMONSTRATIVO = "AbrirDemonstrativo";
	public static final String TITULO_BENS_IMOVEIS = "TituloBensImoveis";
	public static final String TITULO_BENS_MOVEIS = "TituloBensMoveis";
	public static final String TITULO_CALCULADORA = "TituloCalculadora";
	public static final String TITULO_CONFIRMACAO = "TituloConfirmacao";
	public static final String TITULO_GRAVAR_COPIA_SEGURANCA = "TituloGravarCopiaSeguranca";
	public static final String TITULO_EXPORTAR_IRPF = "TituloExportarIRPF";
	public static final String TITULO_LANCAMENTO_MANUAL = "TituloLancamentoManual";
	public static final String TITULO_MENSAGEM_AVISO = "TituloMensagemAviso";
	public static final String TITULO_MENSAGEM_ERRO = "TituloMensagemErro";
	public static final String TITULO_MENSAGEM_INFO = "TituloMensagemInfo";
	public static final String TITULO_PARTICIPACOES_SOCIETARIAS = "TituloParticipacoesSocietarias";
	public static final String TITULO_PLANILHA_CUSTO_AQUISICAO = "PlanilhaCustoAquisicao";
	public static final String TITULO_RELATORIO = "TituloRelatorio";
	public static final String TITULO_VERIFICAR_PENDENCIAS = "TituloVerificarPendencias";
	/**
	 * These three keys sit under the window-title heading but carry no Titulo prefix. Their names
	 * cover the equal, greater and lesser outcomes of comparing parcel totals with the alienation.
	 * The first constant is named TOTAL_PARCELA_IGUAL_ALIENACA0_NAO_RECEBEU_ULTIMA_PARCELA as
	 * written, and its value reads TotalParcelaIgualAlienacaoNaoRecebeuUltimaParcela.
	 */
	public static final String TOTAL_PARCELA_IGUAL_ALIENACA0_NAO_RECEBEU_ULTIMA_PARCELA = "TotalParcelaIgualAlienacaoNaoRecebeuUltimaParcela";
	public static final String TOTAL_PARCELA_MAIOR_ALIENACAO = "TotalParcelaMaiorAlienacao";
	public static final String TOTAL_PARCELA_MENOR_ALIENACAO = "TotalParcelaMenorAlienacao";
	public static final String USUARIO_SEM_ACESSO_DIRETORIO = "UsuarioSemAcessoDiretorio";
	public static final String VALOR_MINIMO_EMISSAO_DARF = "ValorMinimoEmissaoDarf";

	public static final String VERSAO_JAVA_INCOMPATIVEL = "VersaoJavaIncompativel";
	/**
	 * The constant name spells IMCOMPATIVEL while the value spells Incompativel, so the two
	 * Java-version keys share the same ending in their values but not in their names.
	 */
	public static final String VERSAO_BUILD_JAVA_IMCOMPATIVEL = "VersaoBuildJavaIncompativel";

	/**
	 * From here on many values start with a lower-case letter. Java strings are case-sensitive, so
	 * the exact capitalisation shown must be kept when the literal is written elsewhere.
	 */
	public static final String INFO_NECESSARIO_DEMONSTRATIVO_ABERTO = "infoNecessarioDemonstrativoAberto";
	public static final String INFO_BENS_SERAO_IMPORTADOS_DEMONSTRATIVO_ABERTO = "infoBensSeraoImportadosDemonstrativoAberto";
	public static final String ERRO_DEMONSTRATIVO_IMPORTADO_NAO_ABERTO = "erroDemonstrativoImportadoNaoAberto";

	public static final String CONFIRMACAO_SAIR_SEM_SALVAR_BEM_VAZIO = "avisoConfirmacaoSairSemSalvarBemVazio";
	public static final String ERRO_CAMPO_ESPECIFICACAO_VAZIO = "erroCampoEspecificacaoVazio";
	public static final String ERRO_COMISSAO_MAIOR_ALIENACAO = "erroComissaoMaiorAlienacao";
	/**
	 * The name separates the day and month as 01_01, while the value runs them together as 0101
	 * and switches to lower case for exercicio.
	 */
	public static final String INFO_GCAP_APOS_01_01_EXERCICIO_ANTERIOR = "infoGCAPApos0101exercicioAnterior";

	public static final String FUNCIONALIDADE_NAO_DISPONIVEL_NESSA_VERSAO = "FuncionalidadeNaoDisponivelNessaVersao";

	// Mensagem genérica para tratar estouro de campos
	public static final String MSG_ESTOURO_CAMPO = "msg_estouro_campo";

	public static final String TITULO_MIGRAR_DEMONSTRATIVO = "MigrarDemonstrativo";				
	/**
	 * The name abbreviates the directory word as DIR, but the value spells out Diretorio.
	 */
	public static final String SELECIONAR_DIR_GCAP2017_DADOS = "SelecionarDiretorioGCAP2017Dados";
	/**
	 * This value uses lower case with underscores, unlike the camel-case TITULO_EXPORTAR_IRPF and
	 * EXPORTAR_IRPF_FALHA keys that share its subject.
	 */
	public static final String EXPORTAR_IRPF_ANO_SEGUINTE = "exportar_irpf_ano_seguinte";
	/**
	 * Both values on these two lines start with lower-case erro, unlike the capitalised Erro
	 * prefix of the earlier error keys.
	 */
	public static final String ERRO_DEMONSTRATIVO_IMPORTADO_VERSAO_INCORRETA = "erroDemonstrativoImportadoVersaoIncorreta";
	public static final String ERRO_COPIA_SEGURANCA_CORROMPIDA = "erroCopiaSegurancaCorrompida";

	public static final String INFO_VALOR_RECEBIDO_ANOS_ANTERIORES = "infoValorRecebidoAnosAnteriores";
	public static final String INFO_MOEDA_ESPECIE_DESABILITADA = "infoMoedaEspecieDesabilitada";
	public static final String INFO_CUSTO_AQUISICAO_ANO_ANTES_2017 = "infoCustoAquisicaoAnoAntes2017";

	/**
	 * The three nuvem keys are made of lower-case segments separated by dots, a style that appears
	 * nowhere else in this interface. The last key also uses an underscore inside a segment,
	 * servico_indisponivel, so both separators must be reproduced exactly.
	 */
	public static final String NUVEM_ERRO_INESPERADO = "nuvem.erro.inesperado";
	public static final String NUVEM_ERRO_SEM_INTERNET = "nuvem.erro.sem.internet";
	public static final String NUVEM_ERRO_SERVICO_INDISPONIVEL = "nuvem.erro.servico_indisponivel";
	
}
