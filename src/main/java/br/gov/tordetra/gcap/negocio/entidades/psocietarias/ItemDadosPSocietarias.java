/*
 * Holds one equity-interest sale entry of a capital-gains statement, built on the shared abstract
 * item and wired at construction to observers, validators and read-only fields. The constructor
 * runs its setup in a fixed order: yes/no answer options, read-only flags, observers, validators,
 * then the computed fields that users may not edit. Observers keep derived values current: changes
 * to the participation type, withheld tax, state, sale date and the installment rows trigger
 * recalculation or dependent updates. obterCopia builds a detached duplicate for carrying an entry
 * into a following year, and the remaining methods decide exemption and compute the gross result.
 */
package br.gov.tordetra.gcap.negocio.entidades.psocietarias;

import br.gov.tordetra.gcap.negocio.ValorBigDecimal;
import br.gov.tordetra.gcap.negocio.entidades.anotacoes.AtributoExportavelIRPF;
import br.gov.tordetra.gcap.negocio.entidades.anotacoes.PendenciaAba;
import br.gov.tordetra.gcap.negocio.entidades.demonstrativo.DemonstrativoGCAP;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDadosCPGC;
import br.gov.tordetra.gcap.negocio.observador.ObservadorAtualizadorCalculos;
import br.gov.tordetra.gcap.negocio.observador.ObservadorAtualizadorMunicipiosPSocietaria;
import br.gov.tordetra.gcap.negocio.observador.ObservadorSetEnableImpostoRetidoFontePSocietaria;
import br.gov.tordetra.gcap.negocio.observador.ObservadorZeradorCustoAquisicaoPSocietaria;
import br.gov.tordetra.gcap.negocio.observador.ObservadorZeradorImpostoRetidoFonte;
import br.gov.tordetra.gcap.negocio.pendencia.PendenciaTela;
import br.gov.tordetra.gcap.negocio.validadorEntidades.ValidadorCampoEndereco;
import br.gov.tordetra.gcap.negocio.validadorEntidades.ValidadorNaoNuloCPFAdquirente;
import br.gov.tordetra.gcap.validador.ValidadorNaoNuloGCAP;
import br.gov.tordetra.gcap.negocio.validadorEntidades.ValidadorNome;
import br.gov.tordetra.gcap.negocio.validadorEntidades.ValidadorTamanhoColecao;
import br.gov.tordetra.gcap.negocio.validadorEntidades.ValidadorTotalRecebidoColecaoAlienacaoPrazo;
import br.gov.tordetra.gcap.negocio.validadorEntidades.psocietaria.ValidadorImpostoFonteMenorImpostoDevido;
import br.gov.tordetra.gcap.util.AplicacaoPropertiesUtil;
import br.gov.tordetra.gcap.util.DataUtil;
import classes.Mensagens;

import java.util.List;

import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.ObjetoNegocio;
import serpro.ppgd.negocio.Observador;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorCNPJ;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorCodigo;

@SuppressWarnings("serial")
@PendenciaTela(classeTela = "br.gov.tordetra.gcap.gui.psocietarias.PainelPrincipal")
public class ItemDadosPSocietarias extends ItemDadosPSocietariasAbstract {

    /**
     * Exported under the same name and reported as pending on the "Perguntas" tab when it fails
     * validation.
     */
    @AtributoExportavelIRPF(nomeDestino = "flagTransmissaoCausaMortis")
    @PendenciaAba(tituloAba = "Perguntas")
    private Alfa flagTransmissaoCausaMortis = new Alfa(this, "Transmissão Causa Mortis");

    protected ValorBigDecimal resultado5 = new ValorBigDecimal(this, "Resultado 5");

    public ItemDadosPSocietarias(DemonstrativoGCAP pDemonstrativo) {
        this(true, pDemonstrativo);
    }

    /**
     * pLidoBaseDados is passed straight to the parent; obterCopia passes false, while the
     * one-argument constructor passes true.
     */
    public ItemDadosPSocietarias(boolean pLidoBaseDados, DemonstrativoGCAP pDemonstrativoGCAP) {
        super(pLidoBaseDados, pDemonstrativoGCAP);

        // Cria as opções de resposta.
        adicionaOpcaoSimNao(getFlagConjuntoBensSuperiorAoLimiteIsencao());
        adicionaOpcaoSimNao(getFlagRecebimentoUltimaParcela());
        // The rate starts at zero; obterCopia later overwrites it with the source item's rate.
        aliquota.setConteudo(Long.valueOf(0L));
        adicionaOpcaoSimNao(getFlagConjuntoBensSuperiorAoLimiteIsencao());
        adicionaOpcaoSimNao(getFlagProsseguirTributacaoDiferenciada());
        adicionaOpcaoSimNao(getFlagAlienacaoPrazo());
        adicionaOpcaoSimNao(getFlagBemIsentoPeqValor());
        setReadOnlyTrue(valorAlienacaoReadOnly);
        setReadOnlyTrue(resultado1);
        setReadOnlyTrue(valorLiquidoAlienacao);
        // Both lists are filtered on their second column, which lets the state observer narrow
        // municipalities by the chosen state.
        getMunicipio().setColunaFiltro(1);
        getUf().setColunaFiltro(1);

        // Observers are attached before validators and before the read-only step, so every field
        // already carries its listeners when later setup runs.
        adicionarObservadores();
        adicionarValidadores();
        desabilitaCampos();
    }

    @Override
    protected void adicionarObservadores() {
        super.adicionarObservadores();
        // One calculator instance is shared by the transition field and the withheld tax, so a
        // change to either recalculates this item.
        ObservadorAtualizadorCalculos lObservadorAtualizadorCalculos = new ObservadorAtualizadorCalculos(this);
        especieDeParticipacaoTransicao.addObservador(lObservadorAtualizadorCalculos);
        impostoRendaFonte.addObservador(lObservadorAtualizadorCalculos);
        getImpostoDevido().addObservador(
                new ObservadorZeradorImpostoRetidoFonte(getImpostoRendaFonte(), getImpostoDevido()));
        // Copies the formatted participation type into the transition field, so the transition
        // field's own observers (recalculation and withheld-tax enabling) also fire when the type
        // changes.
        especieDeParticipacao.addObservador(new Observador() {

            @Override
            public void notifica(Object o, String string, Object o1, Object o2) {
                especieDeParticipacaoTransicao.setConteudo(especieDeParticipacao.getConteudoFormatado());
            }

        });

        especieDeParticipacaoTransicao.addObservador(new ObservadorSetEnableImpostoRetidoFontePSocietaria(
                especieDeParticipacaoTransicao, impostoRendaFonte));
        uf.addObservador(new ObservadorAtualizadorMunicipiosPSocietaria(uf, municipio));
        dataAlienacao.addObservador(new ObservadorAtualizadorValidadoresAtivosQuota(dataAlienacao, getColGCapQuota()));
        // Hooks only the installment rows present now; rows added to colCPGC later need this
        // method to be called again.
        adicionarObservadoresCPGC();
        // Registered after the quota-validator observer, so on a sale-date change the active
        // validators are updated before acquisition cost is reconsidered.
        dataAlienacao.addObservador(new ObservadorZeradorCustoAquisicaoPSocietaria(dataAlienacao, colGCapQuota,
                custoAquisicao));
    }

    /**
     * Each installment row gets three separate calculator observers, so a change in received
     * amount, withheld tax or paid tax recalculates the parent item.
     */
    @Override
    public void adicionarObservadoresCPGC() {
        for (ObjetoNegocio obj : colCPGC.recuperarLista()) {
            ItemDadosCPGC itemDadosCPGC = (ItemDadosCPGC) obj;
            itemDadosCPGC.getValorRecebido().addObservador(new ObservadorAtualizadorCalculos(this));
            itemDadosCPGC.getImpostoRendaFonte().addObservador(new ObservadorAtualizadorCalculos(this));
            itemDadosCPGC.getImpostoPago().addObservador(new ObservadorAtualizadorCalculos(this));
        }
    }

    @Override
    protected void adicionarValidadores() {
        super.adicionarValidadores();
        // Required fields are all registered with the same severity byte, 3, which the CNPJ, name,
        // municipality and buyer validators below also use.
        getEspecieDeParticipacaoTransicao().addValidador(new ValidadorNaoNuloGCAP((byte) 3));
        getCNPJSociedade().addValidador(new ValidadorNaoNuloGCAP((byte) 3));
        getUf().addValidador(new ValidadorNaoNuloGCAP((byte) 3));
        getMunicipio().addValidador(new ValidadorNaoNuloGCAP((byte) 3));
        getValorAlienacao().addValidador(new ValidadorNaoNuloGCAP((byte) 3));
        getMunicipio().addValidador(new ValidadorCampoEndereco((byte) 3));
        getMunicipio().addValidador(
                new ValidadorCodigo((byte) 3, Mensagens.getMensagem("MunicipioInvalido")));
        // The acquisition-cost quota collection is checked against a size of 1 and reported under
        // the "Custo de Aquisição" label.
        getColGCapQuota().addValidadorColecao(new ValidadorTamanhoColecao(1, "Custo de Aquisição"));

        getCNPJSociedade().addValidador(new ValidadorCNPJ((byte) 3));
        // Compares withheld tax against the current impostoDevido field, so the check follows
        // later recalculations of the due tax.
        getImpostoRendaFonte().addValidador(
                new ValidadorImpostoFonteMenorImpostoDevido(getImpostoDevido()));
        getNomeSociedade().addValidador(new ValidadorNome((byte) 3));
        getColAdquirente().addValidadorColecao(
                new ValidadorNaoNuloCPFAdquirente(this, (byte) 3));
    }

    /**
     * These fields are produced by calculation, so making them read-only keeps user input from
     * diverging from the computed values.
     */
    private void desabilitaCampos() {
        getCustoAquisicao().setReadOnly(true);
        getImpostoDevido().setReadOnly(true);
        getImpostoDevidoAposCompensacao().setReadOnly(true);
        getResultado1().setReadOnly(true);
        getPercentualAliquotaImposto().setReadOnly(true);
    }

    /**
     * Resets only the installment-screen answers: prior-year receipts, the last-installment flag
     * and its date.
     */
    public void limpaTelaCalculoImpostoPrazo() {
        getValorRecebidoAnosAnteriores().clear();
        getFlagRecebimentoUltimaParcela().clear();
        getDataRecebimentoUltimaParcela().clear();
    }

    /*
     * Verifica o preenchimento pelo campo de transição da espécie de participação.
     */
    @Override
    public boolean isEspecieDeParticipacaoNaoPreenchido() {
        // Content made only of spaces counts as not filled, because it is trimmed before the
        // emptiness test.
        if (getEspecieDeParticipacaoTransicao().getConteudoAtual(0).trim().isEmpty()) {
            return true;
        }
        return false;
    }

    public ItemDadosPSocietarias obterCopia() {
        // Built with pLidoBaseDados false, so the copy runs the full constructor setup of options,
        // observers and validators before values are copied in.
        ItemDadosPSocietarias pSocietaria = new ItemDadosPSocietarias(false, demonstrativo.get());
        // Prior-year receipts for the copy fold in this item's installment amounts, so in the copy
        // they become receipts of earlier years.
        ValorBigDecimal valorRecebidoAnosAnterioresAtualizado = calcularValorRecebidoAnosAnterioresParaImportacaoExercicioAnterior();
        pSocietaria.valorRecebidoAnosAnteriores.setConteudo(valorRecebidoAnosAnterioresAtualizado);
        pSocietaria.colAdquirente = colAdquirente.obterCopia();
        // The installment rows are copied with this item passed in, and the copy's row collection
        // then gets a validator on the total received that refers to the copy.
        pSocietaria.colCPGC = colCPGC.obterCopia(this);
        pSocietaria.colGCapQuota = colGCapQuota.obterCopia();
        pSocietaria.getColCPGC().addValidadorColecao(new ValidadorTotalRecebidoColecaoAlienacaoPrazo(pSocietaria));
        // The copy of this item's consolidation comes before the rate step, so in the pre-2017
        // branches the rate written there stays in the copy's consolidation.
        pSocietaria.consolidacao = consolidacao.obterCopia();
        // From 2017 on the copy takes its rate from this item's consolidation; before that the rate
        // is fixed by asset type, 20,00 for FII participation and 15,00 otherwise.
        if (AplicacaoPropertiesUtil.getExercicioAsInt() > 2016) {
            pSocietaria.getAliquotaEfetiva().setConteudo(consolidacao.getAliquotaEfetiva());
        } else if (isParticipacaoEmFII()) {
            pSocietaria.getAliquotaEfetiva().setConteudo("20,00");
            pSocietaria.getConsolidacao().getAliquotaEfetiva().setConteudo("20,00");
        } else {
            pSocietaria.getAliquotaEfetiva().setConteudo("15,00");
            pSocietaria.getConsolidacao().getAliquotaEfetiva().setConteudo("15,00");
        }
        pSocietaria.setFicha(ficha);
        pSocietaria.aliquota.setConteudo(aliquota);
        pSocietaria.getCNPJSociedade().setConteudo(getCNPJSociedade());
        pSocietaria.custoAquisicao.setConteudo(custoAquisicao);

        pSocietaria.custoAquisicao.setConteudo(custoAquisicao);
        pSocietaria.dataAlienacao.setConteudo(dataAlienacao);
        pSocietaria.dataRecebimentoUltimaParcela.setConteudo(dataRecebimentoUltimaParcela);
        pSocietaria.especieDeParticipacao.setConteudo(especieDeParticipacao);

        // The transition value is derived from the formatted participation type only when the
        // source has no transition field but has a non-empty type; otherwise the source's
        // transition value is copied as is.
        if (especieDeParticipacaoTransicao == null && especieDeParticipacao != null
                && !especieDeParticipacao.isVazio()) {
            // Set after especieDeParticipacao, so this explicit value replaces anything the copy's
            // type observer may have written into the transition field.
            pSocietaria.especieDeParticipacaoTransicao.setConteudo(especieDeParticipacao
                    .getConteudoFormatado());
        } else {
            pSocietaria.especieDeParticipacaoTransicao.setConteudo(especieDeParticipacaoTransicao);
        }

        pSocietaria.flagAlienacaoPrazo.setConteudo(flagAlienacaoPrazo);
        pSocietaria.flagBemIsentoPeqValor.setConteudo(flagBemIsentoPeqValor);
        pSocietaria.flagConjuntoBensSuperiorAoLimiteIsencao.setConteudo(flagConjuntoBensSuperiorAoLimiteIsencao);
        pSocietaria.getFlagProsseguirTributacaoDiferenciada().setConteudo(getFlagProsseguirTributacaoDiferenciada());
        pSocietaria.impostoDevido.setConteudo(impostoDevido);
        pSocietaria.getImpostoDevidoAposCompensacao().setConteudo(getImpostoDevidoAposCompensacao());
        pSocietaria.impostoPago.setConteudo(impostoPago);
        pSocietaria.impostoRendaFonte.setConteudo(impostoRendaFonte);
        pSocietaria.municipio.setConteudo(municipio);
        pSocietaria.getNomeSociedade().setConteudo(getNomeSociedade());
        pSocietaria.percentualDiferimento.setConteudo(percentualDiferimento);
        pSocietaria.getQuantidadeAlienada().setConteudo(getQuantidadeAlienada());
        pSocietaria.rendIsentoNaoTributavel.setConteudo(rendIsentoNaoTributavel);
        pSocietaria.rendTributacaoExclusiva.setConteudo(rendTributacaoExclusiva);
        pSocietaria.resultado1.setConteudo(resultado1);
        pSocietaria.uf.setConteudo(uf);
        pSocietaria.valorAlienacao.setConteudo(valorAlienacao);
        pSocietaria.custoCorretagem.setConteudo(getCustoCorretagem());
        pSocietaria.setFicha(getFicha());
        return pSocietaria;
    }

    /**
     * Starts from a new value built from the field's content, so summing leaves
     * valorRecebidoAnosAnteriores itself unchanged; with 1.000,00 already recorded and rows of
     * 300,00 and 200,00, the result is 1.500,00. An empty row list returns the recorded amount
     * alone.
     */
    private ValorBigDecimal calcularValorRecebidoAnosAnterioresParaImportacaoExercicioAnterior() {
        List<ObjetoNegocio> listaCPGC = colCPGC.recuperarLista();

        ValorBigDecimal totalRecebidoAnosAnteriores = new ValorBigDecimal(
                valorRecebidoAnosAnteriores.getConteudoBigDecimal());
        for (ObjetoNegocio objetoNegocio : listaCPGC) {
            ItemDadosCPGC itemDadosCPGC = (ItemDadosCPGC) objetoNegocio;
            totalRecebidoAnosAnteriores.somar(itemDadosCPGC.getValorRecebido().getConteudoBigDecimal());
        }

        return totalRecebidoAnosAnteriores;
    }

    @Override
    public boolean isIsento() {
        // A sale outside the exercise year is never exempt, whatever its value or answers.
        boolean isDataNoExercicio = DataUtil.isDataNoAnoExercicio(getDataAlienacao());
        if (isDataNoExercicio) {
            boolean isValorAlienacaoMenorQueLimiteDeIsencao = !isValorAlienacaoMaiorQueLimiteDeIsencao();
            boolean isDeclaradoQueConjuntoBensEhInferiorAoLimiteIsencaoPositiva = isDeclaradoQueConjuntoBensEhInferiorAoLimiteIsencaoPositiva();
            // Exempt when the sale value does not exceed the limit and the user answered "N" to
            // the goods set exceeding it; otherwise exemption falls back to whether a gross result
            // exists.
            if (isValorAlienacaoMenorQueLimiteDeIsencao && isDeclaradoQueConjuntoBensEhInferiorAoLimiteIsencaoPositiva) {
                return true;
            }
            // resultado1 is cleared by atualizarResultado1 when the net sale value does not exceed
            // acquisition cost, so a sale without gain counts as exempt here.
            return resultado1.isVazio();
        }
        return false;
    }

    @Override
    public boolean isDeclaradoQueConjuntoBensEhInferiorAoLimiteIsencaoPositiva() {
        // Only the exact answer "N" counts; an empty answer returns false.
        if ("N".equals(getFlagConjuntoBensSuperiorAoLimiteIsencao().getConteudoFormatado())) {
            return true;
        }
        return false;
    }

    @Override
    public void configuraMotivoIsencao() {
        // The reason text depends only on isIsento, so a no-gain sale gets the same reason as a
        // small-value one.
        if (isIsento()) {
            setMotivoIsencao("isento por conjunto de bens com pequeno valor");
        } else {
            setMotivoIsencao("Não Isento");
        }
    }

    @Override
    public void atualizarResultado1() {
        // Works on a calculation clone of the sale value, so the subtractions below never alter
        // valorAlienacao.
        ValorBigDecimal lResultado1 = valorAlienacao.obterCloneValorBigDecimalParaCalculo(false);
        // Brokerage is deducted only when the sale value is strictly greater; for 10.000,00 with
        // 200,00 brokerage the net value becomes 9.800,00, and a sale equal to the brokerage
        // clears the net value.
        if(valorAlienacao.comparacao(">", custoCorretagem)){
            lResultado1.subtrair(custoCorretagem.getConteudoBigDecimal());
            valorLiquidoAlienacao.setConteudo(lResultado1.obterCloneBigDecimalParaExibicao());
        } else {
            valorLiquidoAlienacao.clear();
        }
        // The gain is kept only when the net value strictly exceeds acquisition cost: net 9.800,00
        // against cost 6.000,00 gives 3.800,00, while net 4.800,00 against 6.000,00 clears
        // resultado1.
        if(valorLiquidoAlienacao.comparacao(">", custoAquisicao)){
            lResultado1.subtrair(custoAquisicao.getConteudoBigDecimal());
            resultado1.setConteudo(lResultado1);
        } else {
            resultado1.clear();
        }
    }

    public boolean isNecessarioAtualizarPercentualDiferimento() {
        // The deferral percentage is left untouched only for an installment sale whose sale date
        // falls in a year before the exercise year; every other case needs an update.
        if (isAlienacaoPrazo() && DataUtil.isAnoDataAnteriorAoAnoExercicio(getDataAlienacao())) {
            return false;
        } else {
            return true;
        }
    }

    public Alfa getFlagTransmissaoCausaMortis() {
        return flagTransmissaoCausaMortis;
    }

}
