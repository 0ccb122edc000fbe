/*
 * Models one real-estate disposal entry. The constructor registers observers that clear screens
 * and trigger recalculation when question flags, the reform flag or the acquisition-cost
 * collection change, then adds validators and tab labels. Exemption checks in isIsento and
 * configuraMotivoIsencao run only for disposals dated in the exercise year, and they test small
 * value, then single property, then the remaining grounds, in a fixed order. The
 * atualizarResultado2 to atualizarResultado5 methods form a chain in which each reads the previous
 * result, so they must run in that order once resultado1 is set. obterCopia builds a fresh item
 * that is not marked as read from the base, then fills it with copies of the fields and
 * sub-collections and with an updated prior-years received total.
 */
package br.gov.tordetra.gcap.negocio.entidades.bensimoveis;

import br.gov.tordetra.gcap.negocio.ValorBigDecimal;
import br.gov.tordetra.gcap.negocio.entidades.adquirente.ColecaoAdquirente;
import br.gov.tordetra.gcap.negocio.entidades.colecoes.ColecaoCPGC;
import br.gov.tordetra.gcap.negocio.entidades.colecoes.ColecaoCustoAquisicao;
import br.gov.tordetra.gcap.negocio.entidades.consolidacao.ItemDadosConsolidacao;
import br.gov.tordetra.gcap.negocio.entidades.demonstrativo.DemonstrativoGCAP;
import br.gov.tordetra.gcap.negocio.entidades.endereco.ItemDadosEndereco;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDadosCPGC;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDadosCustoAquisicao;
import br.gov.tordetra.gcap.negocio.observador.ObservadorAtualizadorCalculos;
import br.gov.tordetra.gcap.negocio.observador.ObservadorConfiguradorMotivoIsencao;
import br.gov.tordetra.gcap.negocio.observador.ObservadorFlagMP252;
import br.gov.tordetra.gcap.negocio.observador.ObservadorLimpadorDeTela2;
import br.gov.tordetra.gcap.negocio.observador.ObservadorLimpadorTelaCustoAquisicao;
import br.gov.tordetra.gcap.negocio.observador.ObservadorValidadorDataRecebimentoUltimaParcela;
import br.gov.tordetra.gcap.negocio.pendencia.PendenciaTela;
import br.gov.tordetra.gcap.negocio.validadorEntidades.ValidadorColCustoAquisicaoComDataAquisicao;
import br.gov.tordetra.gcap.negocio.validadorEntidades.ValidadorFlagMP252NaoNulo;
import br.gov.tordetra.gcap.negocio.validadorEntidades.ValidadorFlagOutraAlienacaoNaoNulo;
import br.gov.tordetra.gcap.negocio.validadorEntidades.ValidadorFlagPropriedadeOutroImovNaoNulo;
import br.gov.tordetra.gcap.negocio.validadorEntidades.ValidadorHouveReforma;
import br.gov.tordetra.gcap.negocio.validadorEntidades.ValidadorNaoNuloCPFAdquirente;
import br.gov.tordetra.gcap.negocio.validadorEntidades.ValidadorNaoNuloCampoValorMP252;
import br.gov.tordetra.gcap.negocio.validadorEntidades.ValidadorNaoNuloPerguntaImovelResidencial;
import br.gov.tordetra.gcap.negocio.validadorEntidades.ValidadorTamanhoColecaoDesdobramentoCustoAquisicao;
import br.gov.tordetra.gcap.negocio.validadorEntidades.ValidadorTotalRecebidoColecaoAlienacaoPrazo;
import br.gov.tordetra.gcap.negocio.validadorEntidades.ValidadorValorAplicadoMaiorQueValorAlienacao;
import br.gov.tordetra.gcap.util.AplicacaoPropertiesUtil;
import br.gov.tordetra.gcap.util.DataUtil;
import br.gov.tordetra.gcap.util.GcapUtil;
import br.gov.tordetra.gcap.util.ItemDadosUtil;

import java.util.Iterator;
import java.util.List;

import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.ObjetoNegocio;

/**
 * Negocio do itemDados Bens Imoveis
 *
 */
@PendenciaTela(classeTela = "br.gov.tordetra.gcap.gui.bensimoveis.PainelPrincipal")
public class ItemDadosBemImovel extends ItemDadosBemImovelAbstract {

    /**
     * Cria um novo ItemDadosBemImovel novo e lido da base de dados
     *
     * @param pDemonstrativo Demostrativo do itemDados
     */
    public ItemDadosBemImovel(DemonstrativoGCAP pDemonstrativo) {
        // Delegates with pLidoBaseDados set to true.
        this(true, pDemonstrativo);

    }

    /**
     * Cria um novo ItemDadosBemImovel novo e lido da base de dados se
     * pLidoBaseDados = true o itemDados sera criado setado como lido da base de
     * daos
     *
     * @param pLidoBaseDados Se for true o itemDados sera criado setado como lido
     *                       da base de daos
     * @param pDemonstrativo Demostrativo do itemDados
     */
    public ItemDadosBemImovel(boolean pLidoBaseDados, DemonstrativoGCAP pDemonstrativo) {
        // The three setup calls run only after super returns, because they attach to fields,
        // collections and the question item reached through the inherited getters.
        super(pLidoBaseDados, pDemonstrativo);
        adicionarObservadores();
        configurarInformacaoEmAbas();
        adicionarValidadores();
    }

    @Override
    public void adicionarObservadores() {
        // The base class registrations run first, and this override adds further observers on top
        // of them.
        super.adicionarObservadores();
        // A change to the flag for the set of goods above the exemption limit, or to the
        // other-disposal flag, makes ObservadorLimpadorDeTela2 act on this item and its question
        // item.
        flagConjuntoBensSuperiorAoLimiteIsencao.addObservador(new ObservadorLimpadorDeTela2(this, getItemDadosPerguntas()));
        getItemDadosPerguntas().getFlagOutraAlienacao().addObservador(new ObservadorLimpadorDeTela2(this, getItemDadosPerguntas()));
        // A change to the reform flag is handed to the acquisition-cost screen cleaner.
        getFlagReforma().addObservador(new ObservadorLimpadorTelaCustoAquisicao(this));
        // Atualizador do calculo
        ObservadorAtualizadorCalculos lObservadorAtualizadorCalculos = new ObservadorAtualizadorCalculos(this);
        // One ObservadorAtualizadorCalculos instance is shared by three sources, so a change in
        // any of them reaches the same recalculation observer.
        getItemDadosPerguntas().getFlagOutraAlienacao().addObservador(lObservadorAtualizadorCalculos);
        getItemDadosPerguntas().getFlagPropriedadeOutroImovel().addObservador(lObservadorAtualizadorCalculos);
        getColCustoAquisicao().addObservador(lObservadorAtualizadorCalculos);
        // Observador para os flags de isencao
        getItemDadosPerguntas().getFlagMP252().addObservador(new ObservadorFlagMP252(this));
        // These three flags feed the exemption tests, so each one gets a separate
        // ObservadorConfiguradorMotivoIsencao instance.
        getItemDadosPerguntas().getFlagOutraAlienacao().addObservador(new ObservadorConfiguradorMotivoIsencao(this));
        getItemDadosPerguntas().getFlagPropriedadeOutroImovel().addObservador(new ObservadorConfiguradorMotivoIsencao(this));
        getItemDadosPerguntas().getFlagMP252().addObservador(new ObservadorConfiguradorMotivoIsencao(this));
    }

    @Override
    public void adicionarObservadoresCPGC() {
        // Covers only the CPGC items present at call time. Items added later get no observers
        // unless the method runs again, and a second call on the same items registers the
        // observers a second time.
        for (ObjetoNegocio obj : colCPGC.recuperarLista()) {
            ItemDadosCPGC itemDadosCPGC = (ItemDadosCPGC) obj;
            // Unlike adicionarObservadores, each field here gets its own new recalculation
            // observer instance.
            itemDadosCPGC.getValorRecebido().addObservador(new ObservadorAtualizadorCalculos(this));
            itemDadosCPGC.getImpostoPago().addObservador(new ObservadorAtualizadorCalculos(this));
            // The validator receives the dataRecebimentoUltimaParcela object that the getter
            // returns at this moment, so a later swap of that object is not seen.
            itemDadosCPGC.getValorRecebido().addObservador(
                    new ObservadorValidadorDataRecebimentoUltimaParcela(getDataRecebimentoUltimaParcela()));
        }
    }

    @Override
    public void adicionarValidadores() {
        // The base validators are added before the ones specific to real estate.
        super.adicionarValidadores();
        // adiciona validador ao itemDados sendo 2 o mínimo permitido para a coleção
        getColCustoAquisicao().addValidadorColecao(new ValidadorTamanhoColecaoDesdobramentoCustoAquisicao(2,
                "desdobramento do custo de aquisição", this));

        // adiciona validador ao itemsDados
        getColCustoAquisicao().addValidadorColecao(new ValidadorColCustoAquisicaoComDataAquisicao(this));

        // adiciona validador ao itemsDados
        getValorAplicado().addValidador(
                new ValidadorNaoNuloCampoValorMP252(
                        (byte) 3,
                        (Informacao) getItemDadosPerguntas().getFlagMP252(), "", this));

        // valorAplicado carries two validators: the MP252-dependent non-null check added just
        // above, and a comparison against the disposal value.
        getValorAplicado().addValidador(
                new ValidadorValorAplicadoMaiorQueValorAlienacao(
                        (byte) 3, this));

        // adiciona validador ao itemDados
        getFlagReforma().addValidador(
                new ValidadorHouveReforma(
                        (byte) 3, this));

        // Each question flag gets a non-null validator, and this one does the same for the MP252
        // flag.
        getItemDadosPerguntas().getFlagMP252().addValidador(
                new ValidadorFlagMP252NaoNulo(
                        (byte) 3, this));
        // adiciona validador ao itemDados
        getItemDadosPerguntas().getFlagOutraAlienacao().addValidador(
                new ValidadorFlagOutraAlienacaoNaoNulo(
                        (byte) 3, this));

        // Same non-null rule for the flag for ownership of another property.
        getItemDadosPerguntas().getFlagPropriedadeOutroImovel().addValidador(
                new ValidadorFlagPropriedadeOutroImovNaoNulo(
                        (byte) 3, this));

        // Same non-null rule for the residential-property question.
        getItemDadosPerguntas().getFlagImovelResidencial().addValidador(
                new ValidadorNaoNuloPerguntaImovelResidencial(
                        (byte) 3, this));

        // The CPF check is attached to the acquirer collection as a whole, not to the individual
        // fields.
        ValidadorNaoNuloCPFAdquirente vcpf = new ValidadorNaoNuloCPFAdquirente(this, (byte) 3);
        getColAdquirente().addValidadorColecao(vcpf);
    }

    /**
     * Address, nature, dates, disposal value and instalment flag all get the identification tab
     * label, while only the total acquisition cost gets the cost tab label.
     */
    private void configurarInformacaoEmAbas() {
        // Aba Identificacao
        getEndereco().getTipoLogradouro().setAba("Identificação");
        getEndereco().getTipoLogradouro().setAba("Identificação");
        getEndereco().getLogradouro().setAba("Identificação");
        getEndereco().getNumero().setAba("Identificação");
        getEndereco().getComplemento().setAba("Identificação");
        getEndereco().getBairro().setAba("Identificação");
        getEndereco().getUf().setAba("Identificação");
        getEndereco().getMunicipio().setAba("Identificação");
        getEndereco().getCep().setAba("Identificação");
        getCodNatureza().setAba("Identificação");
        getDataAlienacao().setAba("Identificação");
        getDataAquisicao().setAba("Identificação");
        getValorAlienacao().setAba("Identificação");
        getFlagAlienacaoPrazo().setAba("Identificação");
        // Aba apuracao do custo de aquisicao
        getCustoAquisicao().setAba("Apuração do Custo de Aquisição");
    }

    /**
     * Retorna true caso o imovel tenha sido reformado
     *
     * @return true se o flag de reforma for "S"
     */
    public boolean isImovelComReforma() {
        // Any content other than "S", including an empty flag, gives false.
        if (getFlagReforma().getConteudoFormatado().equals("S")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Retorna true caso o imovel nao tenha sido reformado
     *
     * @return true se o flag de reforma for "N"
     */
    public boolean isImovelSemReforma() {
        // This is not the negation of isImovelComReforma: when the flag is empty, both methods
        // return false.
        if (getFlagReforma().getConteudoFormatado().equals("N")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Clears the answers that the isIsentoPorUnicoImovel and isIsentoPorPequenoValor checks read,
     * so both return false until the answers are given again.
     */
    public void limparTelaPerguntas() {
        getItemDadosPerguntas().getFlagOutraAlienacao().clear();
        getItemDadosPerguntas().getFlagPropriedadeOutroImovel().clear();
        getFlagConjuntoBensSuperiorAoLimiteIsencao().clear();
    }

    /**
     * Retorna true caso identifique que este bem ou direito é isento
     *
     * @return confirma se o bem ou direito é isento
     */
    @Override
    public boolean isIsento() {
        // A disposal dated outside the exercise year is never exempt here, whatever the other
        // answers are.
        if (DataUtil.isDataNoAnoExercicio(getDataAlienacao())) {

            // The checks run in order and the first one that passes decides, so later checks are
            // skipped once an earlier one holds.
            if (isIsentoPorPequenoValor()) {
                return true;
            }

            if (isIsentoPorUnicoImovel()) {
                return true;
            }

            if (isIsentoPorDataAquisicao()) {
                return true;
            }

            if (isIsentoPorReaplicacao()) {
                return true;
            }

            // When no named ground applies, the item counts as exempt only if resultado1 is empty.
            return resultado1.isVazio();
        }
        return false;
    }

    private boolean isIsentoPorReaplicacao() {
        // Reapplication exemption depends only on the MP252 flag being "S".
        if (getItemDadosPerguntas().getFlagMP252().getConteudoFormatado().equals("S")) {
            return true;
        }
        return false;
    }

    public boolean isIsentoPorDataAquisicao() {
        // data de aquisicao ate 1969 sem custo de aquisicao posterior a 1969
        if (!getDataAquisicao().isVazio() && (GcapUtil.isDeclaracaoBrasileira())) {
            // Example: with an acquisition year of 1968 and cost items from 1965 and 1970,
            // existeCustoAquisicaoPosterior1969 returns true, so this ground fails. With cost
            // items only up to 1969, it passes.
            if (Integer.parseInt(getDataAquisicao().getAno()) <= 1969 && !existeCustoAquisicaoPosterior1969()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true when the acquisition year itself is after 1969, or else when any
     * acquisition-cost item has a year after 1969. An empty acquisition date gives false.
     */
    public boolean existeCustoAquisicaoPosterior1969() {
        try
        {
            if (!getDataAquisicao().isVazio()) {
                // Example: for an acquisition year of 1975 the method returns true at once,
                // without reading the cost items.
                boolean posterior1969 = 1969 < Integer.parseInt(getDataAquisicao().getAno());
                if (posterior1969) {
                    return true;
                } else {
                    // Stops at the first cost item whose year is after 1969, and an empty
                    // collection ends the loop with false.
                    for (Iterator iterator = getColCustoAquisicao().recuperarLista().iterator(); iterator.hasNext(); ) {
                        ObjetoNegocio o = (ObjetoNegocio) iterator.next();
                        ItemDadosCustoAquisicao custoAquisicao = (ItemDadosCustoAquisicao) o;
                        posterior1969 = 1969 < custoAquisicao.getAno().asInteger();
                        if (posterior1969) {
                            return true;
                        }
                    }
                    return false;
                }
            }
            return false;
        }
        catch(Exception e)
        {
            // Any exception, such as a non-numeric year or an item of another type, is printed and
            // returns false. In isIsentoPorDataAquisicao, false means no later cost was found.
            e.printStackTrace();
            return false;
        }
    }

    public boolean isIsentoPorUnicoImovel() {

        // The value must be strictly above getValorIsencao and at most getValorIsencaoUnicoImovel.
        // The lower bound is the complement of the one in isIsentoPorPequenoValor, so a value
        // equal to getValorIsencao can only qualify for the small-value ground.
        boolean isValorAlienacaoMaior35k = getValorAlienacao().ehMaiorQue(getValorIsencao(), true);
        boolean isValorAlienacaoMenor440k = getValorAlienacao().ehMenorOuIgualA(getValorIsencaoUnicoImovel(), true);
        boolean naoHouveOutraVenda5Anos = getItemDadosPerguntas().naoTemOutraAlienacao();
        boolean naoEhProprietarioOutroImovel = getItemDadosPerguntas().getFlagPropriedadeOutroImovel()
                .getConteudoFormatado().equals("N");

        // All four conditions must hold. An empty answer to the ownership question is not "N", so
        // it blocks this ground.
        if (isValorAlienacaoMaior35k && isValorAlienacaoMenor440k && naoHouveOutraVenda5Anos && naoEhProprietarioOutroImovel) {
            return true;
        }

        return false;
    }

    public boolean isIsentoPorPequenoValor() {
        // Example: a disposal value equal to getValorIsencao with the set-of-goods flag at "N"
        // qualifies. The same value with an empty flag does not.
        boolean isValorAlienacaoMenor35k = getValorAlienacao().ehMenorOuIgualA(getValorIsencao(), true);

        boolean conjuntoBensInferiorLimiteIsencao = getFlagConjuntoBensSuperiorAoLimiteIsencao()
                .getConteudoFormatado().equals("N");

        boolean isIsentoPorPequenoValor;

        isIsentoPorPequenoValor = isValorAlienacaoMenor35k && conjuntoBensInferiorLimiteIsencao;

        if (isIsentoPorPequenoValor) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void configuraMotivoIsencao() {
        // Uses the same date gate and the same first two checks as isIsento. Any other exemption
        // is labelled only through resultado5's active validators, and every remaining case gets
        // "Não Isento".
        if (DataUtil.isDataNoAnoExercicio(getDataAlienacao())) {

            if (isIsentoPorPequenoValor()) {
                setMotivoIsencao("isento por conjunto de bens com pequeno valor");
                return;
            }
            if (isIsentoPorUnicoImovel()) {
                setMotivoIsencao("Isento por único imóvel");
                return;
            }
            if (getResultado5().isValidadoresAtivos()) {
                setMotivoIsencao("isento outros");
                return;
            }
        }
        setMotivoIsencao("Não Isento");
    }

    /*
     * Retorna o valor limite (440.000,00) para isenção por único imóvel.
     *
     * @see
     * br.gov.tordetra.gcap.negocio.entidades.bensimoveis.ItemDadosBemImovelAbstract
     * #getValorIsencaoUnicoImovel()
     */
    @Override
    public ValorBigDecimal getValorIsencaoUnicoImovel() {

        // Builds a new object on each call, so a caller may change the returned value without
        // affecting later calls.
        ValorBigDecimal valorIsencaoUnicoImovel = new ValorBigDecimal(null, null, 10, 2);
        valorIsencaoUnicoImovel.setConteudoCompleto(440000L);

        return valorIsencaoUnicoImovel;
    }

    /**
     * Retorna uma copia do bem imóvel atual, copia as informacoes não vindas da
     * base
     *
     * @return Bem imovel copiado
     */
    public ItemDadosBemImovel obterCopia() {
        // The copy goes through the full constructor with pLidoBaseDados false, so its observers,
        // validators and tab labels are set up before any content is copied in.
        ItemDadosBemImovel imovel = new ItemDadosBemImovel(false, demonstrativo.get());
        imovel.flagAlienacaoPrazo.setConteudo(flagAlienacaoPrazo);
        // Example: 10.000,00 received in prior years plus instalments of 5.000,00 and 3.000,00 in
        // this item gives 18.000,00 for the copy's prior-years field.
        ValorBigDecimal valorRecebidoAnosAnterioresAtualizado = calcularValorRecebidoAnosAnterioresParaImportacaoExercicioAnterior();
        imovel.valorRecebidoAnosAnteriores.setConteudo(valorRecebidoAnosAnterioresAtualizado);

        // The sub-objects are replaced by copies through the setters, which only swap the
        // references.
        imovel.setItemDadosPerguntas(getItemDadosPerguntas().obterCopia());
        imovel.setColAdquirente(colAdquirente.obterCopia());
        // The CPGC copy receives the source item, not the new one.
        imovel.setColCPGC(colCPGC.obterCopia(this));
        // The total-received validator is bound to the new item and added only to the copied CPGC
        // collection.
        imovel.getColCPGC().addValidadorColecao(new ValidadorTotalRecebidoColecaoAlienacaoPrazo(imovel));
        imovel.setcolCustoAquisicao(colCustoAquisicao.obterCopia());
        imovel.setconsolidacao(consolidacao.obterCopia());
        // Caso o exercicio seja > 2016 a aliquota efetiva e herdada da consolidacao
        if (AplicacaoPropertiesUtil.getExercicioAsInt() > 2016) {
            // This reads this item's consolidacao, so the rate taken here comes from the source
            // item, not from the freshly created object.
            imovel.getAliquotaEfetiva().setConteudo(consolidacao.getAliquotaEfetiva());
        }
        // Caso o exercicio seja <= 2016 a aliquota e sempre 15
        else {
            imovel.getAliquotaEfetiva().setConteudo("15,00");
            // Both the item and its consolidacao get 15,00 here; the copy's consolidacao was set
            // above, so the rate stays in it.
            imovel.getConsolidacao().getAliquotaEfetiva().setConteudo("15,00");
        }

        // From here on, most fields are copied by setConteudo into the copy's own field objects.
        imovel.setEndereco(endereco.obterCopia());
        imovel.setAtivo(isAtivo());
        imovel.dataAlienacao.setConteudo(getDataAlienacao());
        imovel.dataAquisicao.setConteudo(getDataAquisicao());
        imovel.valorAlienacao.setConteudo(getValorAlienacao());
        // The copy's valorTorna receives the content of this item's getCustoAquisicaoTorna.
        imovel.valorTorna.setConteudo(getCustoAquisicaoTorna());
        imovel.causaReducaoPelasPerguntas.setConteudo(causaReducaoPelasPerguntas);
        imovel.codNatureza.setConteudo(codNatureza);
        imovel.flagBemIsentoPeqValor.setConteudo(flagBemIsentoPeqValor);
        imovel.flagConjuntoBensSuperiorAoLimiteIsencao.setConteudo(flagConjuntoBensSuperiorAoLimiteIsencao);
        imovel.flagReforma.setConteudo(flagReforma);
        imovel.impostoDevido.setConteudo(impostoDevido);
        imovel.impostoPago.setConteudo(impostoPago);
        imovel.dataRecebimentoUltimaParcela.setConteudo(dataRecebimentoUltimaParcela);
        imovel.descricaoBem.setConteudo(descricaoBem);
        imovel.percentualReducaoPelasPerguntas.setConteudo(getPercentualReducaoPelasPerguntas());
        imovel.rendTributacaoExclusiva.setConteudo(rendTributacaoExclusiva);
        imovel.resultado1.setConteudo(resultado1);
        imovel.resultado2.setConteudo(resultado2);
        imovel.resultado3.setConteudo(resultado3);
        imovel.resultado4.setConteudo(resultado4);
        imovel.resultado5.setConteudo(resultado5);
        imovel.valorAplicado.setConteudo(valorAplicado);
        imovel.valorReducao7713.setConteudo(valorReducao7713);
        imovel.valorReducaoFR1.setConteudo(valorReducaoFR1);
        imovel.valorReducaoFR2.setConteudo(valorReducaoFR2);
        imovel.valorReducaoPelasPerguntas.setConteudo(valorReducaoPelasPerguntas);
        imovel.percentualReducao7713.setConteudo(percentualReducao7713);
        imovel.percentualReducaoFR1.setConteudo(percentualReducaoFR1);
        imovel.percentualReducaoFR2.setConteudo(percentualReducaoFR2);
        imovel.rendIsentoNaoTributavel.setConteudo(rendIsentoNaoTributavel);
        imovel.percentualDiferimento.setConteudo(percentualDiferimento);
        // Ficha and naturezaOperacao are assigned directly rather than through setConteudo.
        imovel.setFicha(getFicha());
        imovel.naturezaOperacao = naturezaOperacao;
        // custoAquisicao is copied as stored and is not recomputed from the copied cost
        // collection.
        imovel.custoAquisicao.setConteudo(custoAquisicao);
        imovel.custoCorretagem.setConteudo(getCustoCorretagem());

        return imovel;
    }

    /**
     * These setters replace references only, and none of them re-registers observers or
     * validators.
     */
    private void setEndereco(ItemDadosEndereco pEndereco) {
        this.endereco = pEndereco;
    }

    private void setconsolidacao(ItemDadosConsolidacao pItemDadosConsolidacao) {
        this.consolidacao = pItemDadosConsolidacao;
    }

    private void setcolCustoAquisicao(ColecaoCustoAquisicao pColCustoAquisicao) {
        this.colCustoAquisicao = pColCustoAquisicao;
    }

    @Override
    public void setColCPGC(ColecaoCPGC pColCPGC) {
        this.colCPGC = pColCPGC;
    }

    @Override
    public void setColAdquirente(ColecaoAdquirente pColAdquirente) {
        this.colAdquirente = pColAdquirente;
    }

    /**
     * Calcula o valor recebido anos anteriores considerando o valor digitado
     * anteriormente mais o somatório de cada recebimento nas parcelas.
     *
     * @return valor recebido em anos anteriores atualizado
     */
    private ValorBigDecimal calcularValorRecebidoAnosAnterioresParaImportacaoExercicioAnterior() {

        // The prior-years total is the stored prior value plus every CPGC valorRecebido, summed in
        // list order.
        List<ObjetoNegocio> listaCPGC = colCPGC.recuperarLista();
        // Starts from a new value built from the content, so somar does not change
        // valorRecebidoAnosAnteriores.
        ValorBigDecimal totalRecebidoAnosAnteriores = new ValorBigDecimal(valorRecebidoAnosAnteriores.getConteudoBigDecimal());

        for (ObjetoNegocio objetoNegocio : listaCPGC) {
            ItemDadosCPGC itemDadosCPGC = (ItemDadosCPGC) objetoNegocio;
            totalRecebidoAnosAnteriores.somar(itemDadosCPGC.getValorRecebido().getConteudoBigDecimal());
        }

        return totalRecebidoAnosAnteriores;
    }

    /**
     * Atualiza o valor do resultado 2, valor obtido menos o valor da reducao da coluna
     * 2
     */
    public void atualizarResultado2() {
        // Works on a clone, and a negative result is replaced by a fresh default ValorBigDecimal.
        // Example: resultado1 1.000,00 minus 300,00 gives 700,00, while minus 1.200,00 gives the
        // default.
        ValorBigDecimal lNovoResultado2 = resultado1.obterCloneValorBigDecimalParaExibicao(false);
        lNovoResultado2.subtrair(getValorReducao7713().obterCloneBigDecimalParaExibicao());
        if (lNovoResultado2.ehMenorQue(0L, true)) {
            lNovoResultado2 = new ValorBigDecimal();
        }
        getResultado2().setConteudo(lNovoResultado2);
    }

    /**
     * Atualiza valor do resultado 3 obtido menos a reducao da coluna 3
     */
    public void atualizarResultado3() {
        // Reads resultado2, so atualizarResultado2 must run first for this value to be current.
        ValorBigDecimal lNovoResultado3 = getResultado2().obterCloneValorBigDecimalParaExibicao(false);
        lNovoResultado3.subtrair(getValorReducaoFR1().obterCloneBigDecimalParaExibicao());
        if (lNovoResultado3.ehMenorQue(0L, true)) {
            lNovoResultado3 = new ValorBigDecimal();
        }
        getResultado3().setConteudo(lNovoResultado3);
    }

    /**
     * Atualiza o valor do resultado 4, valor obtido menos o valor da reducao da
     * coluna 4
     */
    public void atualizarResultado4() {
        // Reads resultado3 and follows the same clamp rule as the previous steps.
        ValorBigDecimal lNovoResultado4 = getResultado3().obterCloneValorBigDecimalParaExibicao(false);
        lNovoResultado4.subtrair(getValorReducaoFR2().obterCloneBigDecimalParaExibicao());
        if (lNovoResultado4.ehMenorQue(0L, true)) {
            lNovoResultado4 = new ValorBigDecimal();
        }
        getResultado4().setConteudo(lNovoResultado4);
    }

    /**
     * Atualiza o resultado 5, aplicando sobre o resultado 4 o percentual de
     * reducao obtido pelas perguntas
     */
    public void atualizarResultado5() {
        // These defaults are stored when resultado4 yields no clone.
        ValorBigDecimal lNovoResultado5 = new ValorBigDecimal();
        ValorBigDecimal lValorReducaoPelasPerguntas = new ValorBigDecimal(null, null, 3, 6);

        ValorBigDecimal lResultado4 = getResultado4().obterCloneValorBigDecimalParaCalculo(false);
        if (lResultado4 != null) {
            lValorReducaoPelasPerguntas = lResultado4.obterCloneValorBigDecimalParaCalculo(false);
            // Example: resultado4 1.000,00 with a 20 percent reduction gives 1.000 × 20 / 100 =
            // 200,00 of reduction and 800,00 for resultado5.
            lValorReducaoPelasPerguntas.multiplicar(getPercentualReducaoPelasPerguntas().getConteudoBigDecimal());
            lValorReducaoPelasPerguntas.dividir(100L);
            lNovoResultado5 = lResultado4.obterCloneValorBigDecimalParaCalculo(false);
            lNovoResultado5.subtrair(lValorReducaoPelasPerguntas.getConteudoBigDecimal());

            if (lNovoResultado5.ehMenorQue(0L, true)) {
                lNovoResultado5 = new ValorBigDecimal();
            }
        }
        resultado5.setConteudo(lNovoResultado5);
        // The reduction is stored even when resultado5 was clamped.
        getValorReducaoPelasPerguntas().setConteudo(lValorReducaoPelasPerguntas);
    }

    /**
     * Sums valorParcela over every acquisition-cost item. A null list gives a fresh default value.
     */
    public ValorBigDecimal obterTotalCustoAquisicao() {
        List<ObjetoNegocio> lCustos = getColCustoAquisicao().recuperarLista();
        ValorBigDecimal lTotal = new ValorBigDecimal();
        if (lCustos != null) {
            for (ObjetoNegocio lObjetoNegocio : lCustos) {
                ItemDadosCustoAquisicao lCustoAquisicao = (ItemDadosCustoAquisicao) lObjetoNegocio;
                lTotal.somar(lCustoAquisicao.getValorParcela().getConteudoBigDecimal());
            }
            return lTotal;
        } else {
            return lTotal;
        }
    }

    public void atualizarCustoAquisicao() {
        // Copies the computed total into custoAquisicao, which calcularCustoAquisicaoTorna later
        // reads.
        getCustoAquisicao().setConteudo(obterTotalCustoAquisicao());
    }

    public void removerCustoAquisicao(int pPosicao) {
        // Removes by index under the List.remove(int) contract, so an index outside the list
        // throws IndexOutOfBoundsException.
        getColCustoAquisicao().recuperarLista().remove(pPosicao);
    }

    @Override
    public void inserirCustoAquisicao(ItemDadosCustoAquisicao pCustoAquisicao) {
        // The list is re-sorted after every insert, so the positions given to the removal methods
        // refer to the sorted order.
        getColCustoAquisicao().recuperarLista().add(pCustoAquisicao);
        ItemDadosUtil.ordenarColecaoItemDadosCustoAquisicao(getColCustoAquisicao());
    }

    @Override
    public void removerCustoAquisicao(int[] pPosicao) {
        // Removing from the last position to the first keeps earlier indices valid, so the array
        // must be in ascending order. Example: [1, 3] removes index 3 and then index 1.
        for (int i = pPosicao.length - 1; i >= 0; i--) {
            getColCustoAquisicao().recuperarLista().remove(pPosicao[i]);
        }
    }

    public void calcularCustoAquisicaoTorna() {

        // Every intermediate value is created with the same (1, 6) arguments before the content is
        // copied in.
        ValorBigDecimal lValorTorna = new ValorBigDecimal(null, null, 1, 6);
        ValorBigDecimal lValorAlienacao = new ValorBigDecimal(null, null, 1, 6);
        ValorBigDecimal lCustoAquisicao = new ValorBigDecimal(null, null, 1, 6);
        ValorBigDecimal lCustoAquisicaoTorna = new ValorBigDecimal(null, null, 1, 6);
        ValorBigDecimal lAquisicaoEAlienacaoLiquida = new ValorBigDecimal(null, null, 1, 6);
        ValorBigDecimal lValorLiquidoAlienacao = new ValorBigDecimal(null, null, 1, 6);
        ValorBigDecimal lCustoCorretagem = new ValorBigDecimal(null, null, 1, 6);

        lValorAlienacao.setConteudo(getValorAlienacao());
        lCustoAquisicao.setConteudo(getCustoAquisicao());
        lCustoCorretagem.setConteudo(getCustoCorretagem());

        // The net disposal value is the disposal value minus the brokerage cost.
        lValorLiquidoAlienacao.somar(lValorAlienacao.getConteudoBigDecimal());
        lValorLiquidoAlienacao.subtrair(lCustoCorretagem.getConteudoBigDecimal());

        // The denominator is the acquisition cost plus the net disposal value.
        lAquisicaoEAlienacaoLiquida.somar(lCustoAquisicao.getConteudoBigDecimal());
        lAquisicaoEAlienacaoLiquida.somar(lValorLiquidoAlienacao.getConteudoBigDecimal());

        // A zero denominator leaves custoAquisicaoTorna unchanged.
        if (lAquisicaoEAlienacaoLiquida.ehDiferenteDe(0L, true)) {
            lValorTorna.setConteudo(lValorLiquidoAlienacao);
            // Example: a sale of 100.000,00 with 10.000,00 brokerage gives a net of 90.000,00.
            // With a cost of 50.000,00 the ratio is 90.000 / 140.000, about 0,642857, and the
            // torna cost is about 32.142,86.
            lValorTorna.dividir(lAquisicaoEAlienacaoLiquida.getConteudoBigDecimal());

            lCustoAquisicaoTorna.setConteudo(lCustoAquisicao);
            lCustoAquisicaoTorna.multiplicar(lValorTorna.getConteudoBigDecimal());

            getCustoAquisicaoTorna().setConteudo(lCustoAquisicaoTorna);
        }

    }
}
