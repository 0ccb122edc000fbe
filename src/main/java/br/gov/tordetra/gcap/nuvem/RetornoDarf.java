package br.gov.tordetra.gcap.nuvem;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Extends the bus reply with DARF data. Dates are kept as the strings received from the service,
 * and amounts are BigDecimal so that no floating-point rounding is introduced. Serializable uses a
 * fixed serialVersionUID, so adding or removing fields changes compatibility with stored instances
 * only within the default serialization rules.
 */
public class RetornoDarf extends RetornoBarramento implements Serializable {

    private static final long serialVersionUID = 1L;

    private String cpf;
    private String uf;
    /**
     * Integer rather than int, so an absent municipio stays null instead of becoming 0.
     */
    private Integer municipio;
    private String nome;
    /**
     * The principal and the debtor balances are separate fields. The code does not require them to
     * add up to any total.
     */
    private BigDecimal principal;
    private BigDecimal saldoDevedorImposto;
    private BigDecimal saldoDevedorMulta;
    private BigDecimal saldoDevedorJuros;
    private BigDecimal peMulta;
    private BigDecimal peJuros;
    private String dtPA;
    private String vencimento;
    private String dtDAC;
    private String dtDACEmpregada;
    private String dtLimitePagamento;

    /**
     * Holds a text line exactly as received or produced, with no parsing done in this class.
     */
    private String linhaEntrada;

    /**
     * @return the cpf
     */
    public String getCpf() {
        return cpf;
    }

    /**
     * @param cpf the cpf to set
     */
    public void setCpf(String cpf) {
        this.cpf = cpf;
    }


    public String getDtLimitePagamento() {
        return dtLimitePagamento;
    }

    /**
     * @param dtLimitePagamento the dtLimitePagamento to set
     */
    public void setDtLimitePagamento(String dtLimitePagamento) {
        this.dtLimitePagamento = dtLimitePagamento;
    }

    /**
     * @return the principal
     */
    public BigDecimal getPrincipal() {
        return principal;
    }

    /**
     * @param principal the principal to set
     */
    public void setPrincipal(BigDecimal principal) {
        this.principal = principal;
    }

    public BigDecimal getSaldoDevedorImposto() {
        return saldoDevedorImposto;
    }

    public void setSaldoDevedorImposto(BigDecimal saldoDevedorImposto) {
        this.saldoDevedorImposto = saldoDevedorImposto;
    }

    public BigDecimal getSaldoDevedorJuros() {
        return saldoDevedorJuros;
    }

    public void setSaldoDevedorJuros(BigDecimal saldoDevedorJuros) {
        this.saldoDevedorJuros = saldoDevedorJuros;
    }


    public BigDecimal getSaldoDevedorMulta() {
        return saldoDevedorMulta;
    }

    public void setSaldoDevedorMulta(BigDecimal saldoDevedorMulta) {
        this.saldoDevedorMulta = saldoDevedorMulta;
    }

    public String getVencimento() {
        return vencimento;
    }

    public void setVencimento(String vencimento) {
        this.vencimento = vencimento;
    }

    /**
     * @return the dtDAC
     */
    public String getDtDAC() {
        return dtDAC;
    }

    /**
     * @param dtDAC the dtDAC to set
     */
    public void setDtDAC(String dtDAC) {
        this.dtDAC = dtDAC;
    }

    /**
     * @return the nome
     */
    public String getNome() {
        return nome;
    }

    /**
     * @param nome the nome to set
     */
    public void setNome(String nome) {
        this.nome = nome;
    }

    /**
     * @return the uf
     */
    public String getUf() {
        return uf;
    }

    /**
     * @param uf the uf to set
     */
    public void setUf(String uf) {
        this.uf = uf;
    }

    /**
     * @return the municipio
     */
    public Integer getMunicipio() {
        return municipio;
    }

    /**
     * @param municipio the municipio to set
     */
    public void setMunicipio(Integer municipio) {
        this.municipio = municipio;
    }

    /**
     * @return the peMulta
     */
    public BigDecimal getPeMulta() {
        return peMulta;
    }

    /**
     * @param peMulta the peMulta to set
     */
    public void setPeMulta(BigDecimal peMulta) {
        this.peMulta = peMulta;
    }

    /**
     * @return the peJuros
     */
    public BigDecimal getPeJuros() {
        return peJuros;
    }

    /**
     * @param peJuros the peJuros to set
     */
    public void setPeJuros(BigDecimal peJuros) {
        this.peJuros = peJuros;
    }

    /**
     * @return the dtPA
     */
    public String getDtPA() {
        return dtPA;
    }

    /**
     * @param dtPA the dtPA to set
     */
    public void setDtPA(String dtPA) {
        this.dtPA = dtPA;
    }

    public String getDtDACEmpregada() {
        return dtDACEmpregada;
    }

    public void setDtDACEmpregada(String dtDACEmpregada) {
        this.dtDACEmpregada = dtDACEmpregada;
    }

    public String getLinhaEntrada() {
        return linhaEntrada;
    }

    public void setLinhaEntrada(String linhaEntrada) {
        this.linhaEntrada = linhaEntrada;
    }
}
