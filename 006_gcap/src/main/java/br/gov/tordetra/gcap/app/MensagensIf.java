/*
 * Declares the application's message and title keys as String constants, grouped by name prefix:
 * help (AJUDA), alerts, confirmations (CONFIRMA), backup copies (COPIA), errors (ERRO), report and
 * print selection, and dialog or window titles (TITULO). The interface has no methods, so a class
 * gets these names unqualified by implementing it, or refers to them as MensagensIf.NAME. Each
 * constant's value is the text handed to whatever code uses it. Renaming a constant is therefore a
 * plain Java refactoring, while changing a value changes the key every user of that constant
 * receives.
 */
package br.gov.tordetra.gcap.app;

/**
 * Fields in an interface are implicitly public static final, so the explicit static final
 * modifiers add nothing. Every value is a compile-time constant and is inlined into the classes
 * that use it, so a changed value only takes effect in those classes once they are recompiled too.
 */
public interface MensagensIf {

    /**
     * The value usually mirrors the constant name in CamelCase: for example,
     * AJUDA_VALOR_RECEBIDO_ANOS_ANTERIORES holds "AjudaValorRecebidoAnosAnteriores". Where name
     * and value differ, the value is what callers actually get.
     */
    static final String AJUDA_VALOR_RECEBIDO_ANOS_ANTERIORES = "AjudaValorRecebidoAnosAnteriores";
    static final String ALERTA_COPIA_SEGURANCA = "AlertaCopiaSeguranca";
    static final String ARQUIVO_IMPORTACAO_JA_EXISTENTE = "ArquivoImportacaoJaExistente";
    static final String CAMPO_OBRIGATORIO = "CampoObrigatorio";
    static final String CEP_INVALIDO_CIDADE_ESTADO = "CepInvalidoCidadeEstado";
    static final String CONFIRMA_AINDA_NAO_EXISTE_DEMONSTRATIVO = "ConfirmaAindaNaoExisteDemonstrativo";
    static final String CONFIRMA_DEMONSTRATIVO_JA_EXISTE = "ConfirmaDemonstrativoJaExiste";
    static final String CONFIRMA_EXCLUIR_ITEM = "ConfirmaExcluirItens";
    /**
     * The CONFIRMA_FECHAR_DEMONSTRATIVO family differs only by the operation suffix (Abrir,
     * Excluir, ExportarIrpf, GravarCopia, ImportarExercicioAnterior, Novo, RestaurarCopia). Their
     * values begin with "Confirmar", whereas the constant names use "CONFIRMA".
     */
    static final String CONFIRMA_FECHAR_DEMONSTRATIVO = "ConfirmarFecharDemonstrativo";
    static final String CONFIRMA_FECHAR_DEMONSTRATIVO_ABRIR = "ConfirmarFecharDemonstrativoAbrir";
    static final String CONFIRMA_FECHAR_DEMONSTRATIVO_EXCLUIR = "ConfirmarFecharDemonstrativoExcluir";
    static final String CONFIRMA_FECHAR_DEMONSTRATIVO_EXPORTAR_IRPF = "ConfirmarFecharDemonstrativoExportarIrpf";
    static final String CONFIRMA_FECHAR_DEMONSTRATIVO_GRAVAR_COPIA = "ConfirmarFecharDemonstrativoGravarCopia";
    static final String CONFIRMA_FECHAR_DEMONSTRATIVO_IMPORTAR_EXERCICIO_ANTERIOR = "ConfirmarFecharDemonstrativoImportarExercicioAnterior";
    static final String CONFIRMA_FECHAR_DEMONSTRATIVO_NOVO = "ConfirmarFecharDemonstrativoNovo";
    static final String CONFIRMA_SAIR_PROGRAMA = "ConfirmarSairPrograma";
    static final String CONFIRMA_FECHAR_DEMONSTRATIVO_RESTAURAR_COPIA = "ConfirmarFecharDemonstrativoRestaurarCopia";
    static final String CONFIRMA_PARTICIPACAO_SOCIETARIA_MUDANCA_ESPECIE = "ConfirmaParticipacaoSocietariaMudancaEspecie";
    static final String CONFIRMA_PARTICIPACAO_SOCIETARIA_PLANILHA_CUSTO_MEDIO = "ConfirmaParticipacaoSocietariaPlanilhaCustoMedio";
    static final String CONFIRMA_PARTICIPACAO_SOCIETARIA_TRIBUTACAO_DIFERIDA = "";
    static final String CONFIRMA_PARTICIPACAO_SOCIETARIA_TRIBUTACAO_DIFERIDA_DETALHE = "";
    static final String CONFIRMA_PARTICIPACAO_SOCIETARIA_VALOR_BENS_MES_DETALHE = "ConfirmaParticipacaoSocietariaValorBensMesDetalhe";
    static final String CONFIRMA_PLANILHA_SEM_ALIENACAO = "ConfirmaPlanilhaSemAlienacao";
    static final String CONFIRMA_VALOR_BENS_MES = "ConfirmaValorBensMes";
    static final String CONFIRMAR_EXCLUIR_DEMONSTRATIVO = "ConfirmarExcluirDemonstrativo";
    static final String CONFIRMAR_MOSTRAR_VERIFICACAO = "ConfirmaMostrarVerificacao";
    /**
     * Although it sits among the confirmation keys, this is an error key. Its value carries an
     * extra "Exportacao" segment that the constant name does not have.
     */
    static final String ERRO_IMPEDITIVOS_EXIBIR_LISTA_PENDENCIAS = "ErroExportacaoErrosImpeditivosExibirListaPendencias";

    /**
     * Backup-copy keys: success for writing, importing and restoring a copy, plus cases for a copy
     * already running, an invalid backup file and a backup that already exists.
     */
    static final String COPIA_GRAVADA_SUCESSO = "CopiaGravadaSucesso";
    static final String COPIA_IMPORTADA_SUCESSO = "CopiaImportadaSucesso";
    static final String COPIA_JA_EM_EXECUCAO = "CopiaJaEmExecucao";
    static final String COPIA_RESTAURADA_SUCESSO = "CopiaRestauradaSucesso";
    static final String COPIA_SEGURANCA_ARQUIVO_INVALIDO = "CopiaSegurancaArquivoInvalido";
    static final String COPIA_SEGURANCA_JA_EXISTE = "CopiaSegurancaJaExiste";

    static final String DARF_CAUSA_MORTIS = "DarfCausaMortis";
    static final String DESCRITIVO_EXPORTACAO_IRPF = "DescritivoExportacaoIrpf";
    /**
     * Error keys follow, all with the ERRO_ prefix. Some values drop words from the name; for
     * example, ERRO_AO_EXPORTAR_IRPF_INVALIDO holds "ErroExportarIRPFInvalido" without "Ao".
     */
    static final String ERRO_ADQUIRENTE_CONTRIBUINTE_ATUAL = "ErroAdquirenteContribuinteAtual";
    static final String ERRO_ADQUIRENTE_JA_EXISTE = "ErroAdquirenteJaExiste";
    static final String ERRO_AO_EXPORTAR_IRPF_INVALIDO = "ErroExportarIRPFInvalido";
    static final String ERRO_COMPATIBILIDADE_SO = "ErroCompatibilidadeSO";
    static final String ERRO_CPF_CNPJ_BRANCO = "ErroCpfCnpjBranco";
    static final String ERRO_CPF_CNPJ_INVALIDO = "ErroCpfCnpjInvalido";
    static final String ERRO_DATA_ALIENACAO_ANTES_PERIODO_DEMONSTRATIVO = "ErroDataAlienacaoAntesPeriodoDemonstrativo";
    static final String ERRO_DATA_ALIENACAO_DEPOIS_PERIODO_DEMONSTRATIVO = "ErroDataAlienacaoDepoisPeriodoDemonstrativo";
    static final String ERRO_DATA_ANTERIOR = "ErroDataAnterior";
    static final String ERRO_DATA_DEPOIS_EXERCICIO = "ErroDataDepoisExercicio";
    static final String ERRO_EXPORTAR_DEMONSTRATIVO = "ErroExportarDemonstrativo";
    static final String ERRO_GRAVAR_COPIA_SEGURANCA = "ErroGravarCopiaSeguranca";
    static final String ERRO_INDICE_ALIENACAO_PRAZO_NAO_RESPONDIDO = "ErroIndiceAlienacaoPrazoNaoRespondido";
    static final String ERRO_ITEM_JA_EXISTE = "ErroItemJaExiste";
    static final String ERRO_NAVEGADOR_INTERNET = "ErroNavegadorInternet";
    static final String ERRO_NOME_BRANCO = "ErroNomeBranco";
    static final String ERRO_PLANILHA_CUSTO_SALDO_NEGATIVO = "ErroPlanilhaCustoSaldoNegativo";
    static final String ERRO_RESTAURAR_COPIA_SEGURANCA = "ErroRestaurarCopiaSeguranca";
    static final String ERRO_RESTAURAR_COPIA_ANOANTERIOR = "ErroRestaurarCopiaAnoAnterior";
    static final String ERRO_SELECIONE_ITEM = "ErroSelecioneItem";
    static final String ERRO_TELA_ASSOCIADA_PENDENCIA = "ErroTelaAssociadaPendencia";
    static final String ERRO_TENTATIVA_TRANSPORTE_CALCULADORA_VALOR_NEGATIVO = "ErroDeTentativaDeTrasnporteDeValorNegativo";
    static final String EXISTE_DEMONSTRATIVO_COM_OS_DADOS = "ExisteDemonstrativoComDados";
    static final String EXPORTACAO_REALIZADA_SUCESSO = "ExportacaoRealizadaSucesso";
    static final String EXPORTAR_IRPF_CANCELADO = "ExportarIRPFCancelado";
    static final String IRRF_MAIOR_IMPOSTO_DEVIDO = "IRRFMaiorImpostoDevido";
    static final String MENSAGEM_ALIENACAO_DIFERIDA_ANO_ANTERIOR = "MensagemAlienacaoDiferidaAnoAnterior";
    static final String MENSAGEM_GENERICA = "MensagemGenerica";
    static final String MUNICIPIO_INVALIDO = "MunicipioInvalido";
    static final String NAO_EXISTEM_DADOS_RELATORIO_DARF = "NaoExistemDadosRelatorioDarf";
    static final String NAO_EXISTEM_DADOS_RELATORIO_DEMONSTRATIVO = "NaoExistemDadosRelatorioDemonstrativo";
    static final String NAVEGADOR_NAO_ENCONTRADO = "NavegadorNaoEncontrado";
    static final String PERCENTUAL_DIFERIMENTO_INVALIDO = "PercentualDiferimentoInvalido";
    static final String PERCENTUAL_INVALIDO = "PercentualInvalido";
    /**
     * Three SELECIONAR_ keys cover choosing PDF export, printing or on-screen viewing. The two
     * IMPRESSAO_ keys after them name printing of the DARF and of the demonstrativo.
     */
    static final String SELECIONAR_EXPORTACAO_PDF = "SelecionarExportacaoPdf";
    static final String SELECIONAR_IMPRESSAO = "SelecionarImpressao";
    static final String SELECIONAR_VISUALIZACAO = "SelecionarVisualizacao";
    static final String IMPRESSAO_DARF = "ImpressaoDarf";
    static final String IMPRESSAO_DEMONSTRATIVO = "ImpressaoDemonstrativo";
    static final String SELECIONE_DEMONSTRATIVO_COPIA_SEGURANCA = "SelecioneDemonstrativoCopiaSeguranca";
    static final String SELECIONE_DEMONSTRATIVO_EXPORTACAO = "SelecioneDemonstrativosExportacao";
    static final String SOMA_PARCELAS_INCORRETA_SEM_DESCONTO = "SomaParcelasIncorretaSemDesconto";
    /**
     * Title keys start here. TITULO_ABRIR_DEMONSTRATIVO and TITULO_PLANILHA_CUSTO_AQUISICAO hold
     * values without the "Titulo" prefix ("AbrirDemonstrativo", "PlanilhaCustoAquisicao"), so
     * searching values for "Titulo" will miss them.
     */
    static final String TITULO_ABERTURA = "TituloAbertura";
    static final String TITULO_ABRIR_DEMONSTRATIVO = "AbrirDemonstrativo";
    static final String TITULO_BENS_IMOVEIS = "TituloBensImoveis";
    static final String TITULO_BENS_MOVEIS = "TituloBensMoveis";
    static final String TITULO_CALCULADORA = "TituloCalculadora";
    static final String TITULO_CONFIRMACAO = "TituloConfirmacao";
    static final String TITULO_GRAVAR_COPIA_SEGURANCA = "TituloGravarCopiaSeguranca";
    static final String TITULO_LANCAMENTO_MANUAL = "TituloLancamentoManual";
    /**
     * Three dialog-title keys, one per severity: warning (aviso), error and information.
     */
    static final String TITULO_MENSAGEM_AVISO = "TituloMensagemAviso";
    static final String TITULO_MENSAGEM_ERRO = "TituloMensagemErro";
    static final String TITULO_MENSAGEM_INFO = "TituloMensagemInfo";
    static final String TITULO_PARTICIPACOES_SOCIETARIAS = "TituloParticipacoesSocietarias";
    static final String TITULO_PLANILHA_CUSTO_AQUISICAO = "PlanilhaCustoAquisicao";
    static final String TITULO_RELATORIO = "TituloRelatorio";
    static final String TITULO_VERIFICAR_PENDENCIAS = "TituloVerificarPendencias";
    /**
     * Keys for comparing the sum of installments with the sale (alienacao) value: equal but the
     * last installment not received, greater than it, and less than it.
     */
    static final String TOTAL_PARCELA_IGUAL_ALIENACA0_NAO_RECEBEU_ULTIMA_PARCELA = "TotalParcelaIgualAlienacaoNaoRecebeuUltimaParcela";
    static final String TOTAL_PARCELA_MAIOR_ALIENACAO = "TotalParcelaMaiorAlienacao";
    static final String TOTAL_PARCELA_MENOR_ALIENACAO = "TotalParcelaMenorAlienacao";
    static final String USUARIO_SEM_ACESSO_DIRETORIO = "UsuarioSemAcessoDiretorio";
    /**
     * Keys for a DARF below its minimum issuing value and for an incompatible Java version.
     */
    static final String VALOR_MINIMO_EMISSAO_DARF = "ValorMinimoEmissaoDarf";
    static final String VERSAO_JAVA_INCOMPATIVEL = "VersaoJavaIncompativel";
    
    /**
     * The remaining six values begin with a lowercase letter. Java string comparison is
     * case-sensitive, so "infoNecessarioDemonstrativoAberto" and a capitalised spelling of it are
     * different keys.
     */
    static final String INFO_NECESSARIO_DEMONSTRATIVO_ABERTO = "infoNecessarioDemonstrativoAberto";
    static final String INFO_BENS_SERAO_IMPORTADOS_DEMONSTRATIVO_ABERTO = "infoBensSeraoImportadosDemonstrativoAberto";
    static final String ERRO_DEMONSTRATIVO_IMPORTADO_NAO_ABERTO = "erroDemonstrativoImportadoNaoAberto";
    /**
     * The value is prefixed "aviso" rather than "confirmacao", even though the constant is named
     * as a confirmation.
     */
    static final String CONFIRMACAO_SAIR_SEM_SALVAR_BEM_VAZIO = "avisoConfirmacaoSairSemSalvarBemVazio";
    static final String ERRO_CAMPO_ESPECIFICACAO_VAZIO = "erroCampoEspecificacaoVazio";
    /**
     * Key for a commission (comissao) larger than the sale value.
     */
    static final String ERRO_COMISSAO_MAIOR_ALIENACAO = "erroComissaoMaiorAlienacao";
}
