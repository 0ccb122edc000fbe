/*
 * Abstract base for one holding in a company or fund that is being sold: it keeps the holding's
 * identity, tax, quantity and acquisition-cost fields, and answers business questions from them.
 * The code chosen in especieDeParticipacaoTransicao drives everything here. Each isParticipacaoEm*
 * check compares that code with one species of EspecieParticipacaoSocietariaEnum, and those checks
 * then pick the exemption limit and the tax rate. The alienation value, date, rate holder and
 * exemption flags are inherited rather than declared here, so these methods read and modify state
 * that the superclass owns.
 */
package br.gov.tordetra.gcap.negocio.entidades.psocietarias;

import br.gov.tordetra.gcap.negocio.GCAPFacade;
import br.gov.tordetra.gcap.negocio.ValorBigDecimal;
import br.gov.tordetra.gcap.negocio.ValorPositivo;
import br.gov.tordetra.gcap.negocio.entidades.anotacoes.AtributoExportavelIRPF;
import br.gov.tordetra.gcap.negocio.entidades.anotacoes.PendenciaAba;
import br.gov.tordetra.gcap.negocio.entidades.colecoes.ColecaoPSocietariasCustoAquisicao;
import br.gov.tordetra.gcap.negocio.entidades.demonstrativo.DemonstrativoGCAP;
import br.gov.tordetra.gcap.negocio.entidades.dominio.EspecieParticipacaoSocietariaEnum;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDados;
import br.gov.tordetra.gcap.negocio.pendencia.PendenciaTela;

import java.util.ArrayList;

import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.CNPJ;
import serpro.ppgd.negocio.Codigo;
import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.Logico;

/**
 * Participação Societária - Itens dados
 */
@PendenciaTela(classeTela = "br.gov.tordetra.gcap.gui.psocietarias.PainelPrincipal")
public abstract class ItemDadosPSocietariasAbstract extends ItemDados {

    public static String LABEL_DATA_ALIENACAO = "Data de alienação";
    public static String LABEL_DATA_TRANSITO_JULGADO_ESCRITURA = "Data trânsito em julgado/Escrituração pública";

    /**
     * Participação Societária
     **/

    @AtributoExportavelIRPF(nomeDestino = "nomeSociedade")
    @PendenciaAba(tituloAba = "Identificação")
    private Alfa nomeSociedade = new Alfa(this, "Nome da sociedade", 60);

    @AtributoExportavelIRPF(nomeDestino = "CNPJSociedade")
    @PendenciaAba(tituloAba = "Identificação")
    private CNPJ CNPJSociedade = new CNPJ(this, "CNPJ da sociedade");

    /**
     * The UF options are fetched from the facade once, when each item is constructed.
     */
    @AtributoExportavelIRPF(nomeDestino = "uf")
    @PendenciaAba(tituloAba = "Identificação")
    protected Codigo uf = new Codigo(this, "UF", GCAPFacade.getInstancia().recuperarUFs(1));

    /**
     * Starts with an empty option list, so no municipality code can be chosen until a list is
     * supplied.
     */
    @AtributoExportavelIRPF(nomeDestino = "municipio")
    @PendenciaAba(tituloAba = "Identificação")
    protected Codigo municipio = new Codigo(this, "Município", new ArrayList());

    @AtributoExportavelIRPF(nomeDestino = "especieDeParticipacao")
    @PendenciaAba(tituloAba = "Identificação")
    protected Logico especieDeParticipacao = new Logico(this, "Espécie de Participação");

    /**
     * The single source for the species checks below; its options come from the facade's list of
     * holding types.
     */
    @AtributoExportavelIRPF(nomeDestino = "especieDeParticipacaoTransicao")
    @PendenciaAba(tituloAba = "Identificação")
    protected Codigo especieDeParticipacaoTransicao = new Codigo(this, "Espécie de participação Transição",
	    GCAPFacade.getInstancia().recuperarTiposPSocietaria());

    /**
     * Unlike most fields here, this one and the next two non-tax fields carry no tab annotation
     * for pending items.
     */
    @AtributoExportavelIRPF(nomeDestino = "impostoDevidoAposComp")
    private ValorBigDecimal impostoDevidoAposComp = new ValorBigDecimal(this, "Imposto devido após compensação");

    @PendenciaAba(tituloAba = "Cálculo do Imposto")
    @AtributoExportavelIRPF(nomeDestino = "impostoRendaFonte")
    protected ValorBigDecimal impostoRendaFonte = new ValorBigDecimal(this, "Imposto de renda na fonte");

    @AtributoExportavelIRPF(nomeDestino = "flagProsseguirTributacaoDiferenciada")
    private Logico flagProsseguirTributacaoDiferenciada = new Logico(this, "Percentual de diferimento (tributação "
	    + "diferenciada)");

    @AtributoExportavelIRPF(nomeDestino = "quantidadeAlienada")
    private ValorPositivo quantidadeAlienada = new ValorPositivo(this, "Quantidade", 11, 0);

    /**
     * Each row of this collection is one acquisition-cost entry for the holding.
     */
    @AtributoExportavelIRPF(nomeDestino = "colGCapQuota")
    @PendenciaAba(tituloAba = "Apuração do Custo de Aquisição")
    protected ColecaoPSocietariasCustoAquisicao colGCapQuota = new ColecaoPSocietariasCustoAquisicao();

    /**
     * Delegates with pLidoBaseDados set to true.
     */
    public ItemDadosPSocietariasAbstract(DemonstrativoGCAP pDemonstrativo) {
	this(true, pDemonstrativo);
    }

    public ItemDadosPSocietariasAbstract(boolean pLidoBaseDados, DemonstrativoGCAP pDemonstrativoGCAP) {
	super(pLidoBaseDados, pDemonstrativoGCAP);
    }

    public Codigo getUf() {
	return uf;
    }

    public Codigo getMunicipio() {
	return municipio;
    }

    public Codigo getEspecieDeParticipacaoTransicao() {
	return especieDeParticipacaoTransicao;
    }

    public boolean isParticipacaoEmAcoes() {
	// Compares the enum code with the text form of the selected code, so an empty selection
	// matches no species. The six sibling checks below follow the same pattern, each for one enum
	// constant.
	if (getEspecieDeParticipacaoTransicao() != null
		&& EspecieParticipacaoSocietariaEnum.ACOES.getCodigo().equals(
			getEspecieDeParticipacaoTransicao().toString())) {
	    return true;
	} else {
	    return false;
	}
    }

    public boolean isParticipacaoEmFII() {
	if (getEspecieDeParticipacaoTransicao() != null
		&& EspecieParticipacaoSocietariaEnum.FII.getCodigo()
			.equals(getEspecieDeParticipacaoTransicao().toString())) {
	    return true;
	} else {
	    return false;
	}
    }

    public boolean isParticipacaoEmFIP() {
	if (getEspecieDeParticipacaoTransicao() != null
		&& EspecieParticipacaoSocietariaEnum.FIP.getCodigo()
			.equals(getEspecieDeParticipacaoTransicao().toString())) {
	    return true;
	} else {
	    return false;
	}
    }

    public boolean isParticipacaoEmFIC() {
	if (getEspecieDeParticipacaoTransicao() != null
		&& EspecieParticipacaoSocietariaEnum.FIC.getCodigo()
			.equals(getEspecieDeParticipacaoTransicao().toString())) {
	    return true;
	} else {
	    return false;
	}
    }

    public boolean isParticipacaoEmFIE() {
	if (getEspecieDeParticipacaoTransicao() != null
		&& EspecieParticipacaoSocietariaEnum.FIE.getCodigo()
			.equals(getEspecieDeParticipacaoTransicao().toString())) {
	    return true;
	} else {
	    return false;
	}
    }

    public boolean isParticipacaoEmCotas() {
	if (getEspecieDeParticipacaoTransicao() != null
		&& EspecieParticipacaoSocietariaEnum.QUOTA.getCodigo()
			.equals(getEspecieDeParticipacaoTransicao().toString())) {
	    return true;
	} else {
	    return false;
	}
    }

    public boolean isParticipacaoEmOutros() {
	if (getEspecieDeParticipacaoTransicao() != null
		&& EspecieParticipacaoSocietariaEnum.OUTROS.getCodigo().equals(
			getEspecieDeParticipacaoTransicao().toString())) {
	    return true;
	} else {
	    return false;
	}
    }

    /**
     * True when either check holds; for example, a FII holding gives false for OUTROS and true for
     * FII, so the result is true.
     */
    public boolean isParticipacaoEmOutrosOuFII() {
	if (!(isParticipacaoEmOutros() || isParticipacaoEmFII())) {
	    return false;
	} else {
	    return true;
	}

    }

    /**
     * Verifica se o valor de alienação é maior que o limite de isenção e traz o resultado:
     * <ul>
     * <li>verdadeiro</li>
     * <li>falso</li>
     * </ul>
     * 
     * @return True ou False
     */
    public boolean isValorAlienacaoMaiorQueLimiteDeIsencao() {

	// Shares use a 20000 limit and every other species uses 35000. For example, an alienation
	// value of 25000 gives true for shares and false for a quota.
	if (isParticipacaoEmAcoes() && getValorAlienacao().ehMaiorQue(20000L, true)) {
	    return true;
	}
	// Runs only for non-shares, so at most one of the two limits ever applies; an unfilled species
	// counts as non-shares here.
	if (!isParticipacaoEmAcoes() && getValorAlienacao().ehMaiorQue(35000L, true)) {
	    return true;
	}
	return false;
    }

    /**
     * Verifica se foi declarado que o conjunto de bens é superior ao limite de isenção e traz o resultado:
     * <ul>
     * <li>verdadeiro</li>
     * <li>falso</li>
     * </ul>
     * 
     * @return True ou False
     */
    public boolean isDeclaracaoConjuntoBensSuperiorAoLimiteIsencaoPositiva() {
	// Only the formatted value "S" counts as positive. "N", empty or any other value gives false.
	if ("S".equals(getFlagConjuntoBensSuperiorAoLimiteIsencao().getConteudoFormatado())) {
	    return true;
	}
	return false;
    }

    @Override
    public Data getDataAlienacao() {
	// Returns the inherited date field, which this class does not declare itself.
	return dataAlienacao;
    }

    /**
     * Imposto devido após compensação
     * 
     * @return Valor do Imposto
     */
    public ValorBigDecimal getImpostoDevidoAposCompensacao() {
	return impostoDevidoAposComp;
    }

    public ValorBigDecimal getImpostoRendaFonte() {
	return impostoRendaFonte;
    }

    /**
     * Nome da Sociedade
     * 
     * @return nome da Sociedade
     */
    public Alfa getNomeSociedade() {
	return nomeSociedade;
    }

    /**
     * CNPJ da Sociedade
     * 
     * @return CNPJ da Sociedade
     */
    public CNPJ getCNPJSociedade() {
	return CNPJSociedade;
    }

    @Override
    public Alfa getDescricao() {
	// The item's description is the company name, so both return the same Alfa instance.
	return getNomeSociedade();
    }

    public ColecaoPSocietariasCustoAquisicao getColGCapQuota() {
	return colGCapQuota;
    }

    /**
     * Prosseguir tributação diferenciada
     * 
     * @return True ou False
     */
    public Logico getFlagProsseguirTributacaoDiferenciada() {
	return flagProsseguirTributacaoDiferenciada;
    }

    @Override
    public ValorBigDecimal getPercentualAliquotaImposto() {

	// Overwrites the shared inherited aliquota on each call and returns that same object: 20 for
	// FII and 15 for every other species, including an unfilled one. Reading aliquota without
	// calling this method may therefore give a stale rate.
	if (isParticipacaoEmFII()) {
	    aliquota.setConteudoCompleto(20L);
	} else {
	    aliquota.setConteudoCompleto(15L);
	}

	return aliquota;
    }

    public ValorPositivo getQuantidadeAlienada() {
	return quantidadeAlienada;
    }

    public boolean isEspecieDeParticipacaoNaoPreenchido() {
	// True when the selected code is blank after trimming, e.g. a code of only spaces.
	if (getEspecieDeParticipacaoTransicao().asString().trim().isEmpty()) {
	    return true;
	}
	return false;
    }

    public boolean isDeclaradoQueConjuntoBensEhInferiorAoLimiteIsencaoPositiva() {
	// Mirrors the "S" check above: only "N" is true, so an empty flag makes both methods false.
	if ("N".equals(getFlagConjuntoBensSuperiorAoLimiteIsencao().getConteudoFormatado())) {
	    return true;
	}
	return false;
    }

    @Override
    public void configuraMotivoIsencao() {
	// The reason text depends only on the inherited isIsento result.
	if (isIsento()) {
	    setMotivoIsencao("isento por conjunto de bens com pequeno valor");
	} else {
	    setMotivoIsencao("Não Isento");
	}
    }

    @Override
    public ValorBigDecimal getValorIsencao() {
	// Always returns null, so callers must handle a null value.
	return null;
    }

}
