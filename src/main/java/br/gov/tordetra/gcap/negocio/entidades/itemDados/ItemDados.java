package br.gov.tordetra.gcap.negocio.entidades.itemDados;

import br.gov.tordetra.gcap.negocio.ValorBigDecimal;
import br.gov.tordetra.gcap.negocio.entidades.bensimoveis.ItemDadosBemImovel;
import br.gov.tordetra.gcap.negocio.entidades.demonstrativo.DemonstrativoGCAP;
import br.gov.tordetra.gcap.negocio.entidades.psocietarias.ItemDadosPSocietarias;
import br.gov.tordetra.gcap.negocio.observador.ObservadorAtualizadorCalculos;
import br.gov.tordetra.gcap.negocio.observador.ObservadorAtualizadorCustoAquisicaoReadOnly;
import br.gov.tordetra.gcap.negocio.observador.ObservadorAtualizadorCustoCorretagemReadOnly;
import br.gov.tordetra.gcap.negocio.observador.ObservadorAtualizadorDataAquisicaoReadOnly;
import br.gov.tordetra.gcap.negocio.observador.ObservadorAtualizadorValorAlienacaoReadOnly;
import br.gov.tordetra.gcap.negocio.observador.ObservadorConfiguradorMotivoIsencao;
import br.gov.tordetra.gcap.negocio.observador.ObservadorDataAlienacao;
import br.gov.tordetra.gcap.negocio.observador.ObservadorLimpadorDeTela;
import br.gov.tordetra.gcap.negocio.observador.ObservadorRecebimentoUltimaParcela;
import br.gov.tordetra.gcap.negocio.observador.ObservadorValidadorCustoCorretagem;
import br.gov.tordetra.gcap.negocio.observador.ObservadorValidadorDataRecebimentoUltimaParcela;
import br.gov.tordetra.gcap.negocio.observador.ObservadorVerificadorPercentual;
import br.gov.tordetra.gcap.negocio.observador.ObservadorVerificadorPercentualDiferimentoInvalido;
import br.gov.tordetra.gcap.negocio.validadorEntidades.ValidadorCampoMaiorQueValorAlienacao;
import br.gov.tordetra.gcap.negocio.validadorEntidades.ValidadorConjuntoBensSuperiorLimiteIsencao;
import br.gov.tordetra.gcap.negocio.validadorEntidades.ValidadorData;
import br.gov.tordetra.gcap.negocio.validadorEntidades.ValidadorDataEntrePeriodoVisaoDataAlienacao;
import br.gov.tordetra.gcap.negocio.validadorEntidades.ValidadorDataEntrePeriodoVisaoFlagAPrazo;
import br.gov.tordetra.gcap.negocio.validadorEntidades.ValidadorDataNoExercicio;
import br.gov.tordetra.gcap.negocio.validadorEntidades.ValidadorDataRecebimentoUltimaParcelaNaoNulo;
import br.gov.tordetra.gcap.negocio.validadorEntidades.ValidadorDataUltimaParcelaAnteriorDataAlienacao;
import br.gov.tordetra.gcap.negocio.validadorEntidades.ValidadorImpeditivoComparacaoValor;
import br.gov.tordetra.gcap.negocio.validadorEntidades.ValidadorMesmoCPFContribuinte;
import br.gov.tordetra.gcap.negocio.validadorEntidades.ValidadorNaoNuloData;
import br.gov.tordetra.gcap.validador.ValidadorNaoNuloGCAP;
import br.gov.tordetra.gcap.negocio.validadorEntidades.ValidadorPagamentoRecebidoAposDataRecebimentoUltimaParcela;
import br.gov.tordetra.gcap.negocio.validadorEntidades.ValidadorPagamentoRecebidoNaDataRecebimentoUltimaParcela;
import br.gov.tordetra.gcap.negocio.validadorEntidades.ValidadorPreenchimentoFlagIndicadorRecebimentoUltimaParcela;
import br.gov.tordetra.gcap.negocio.validadorEntidades.ValidadorTamanhoColecao;
import br.gov.tordetra.gcap.negocio.validadorEntidades.ValidadorTotalRecebido;
import br.gov.tordetra.gcap.negocio.validadorEntidades.ValidadorTotalRecebidoColecaoAlienacaoPrazo;
import br.gov.tordetra.gcap.util.AplicacaoPropertiesUtil;
import br.gov.tordetra.gcap.util.DataUtil;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.ObjetoNegocio;

/**
 * Esta classe possui atributos e regras de negócio referentes a um bem
 * ou direito alienado.
 */
public abstract class ItemDados extends ItemDadosAbstract {

    /**
     * Cria um objeto e inicia seus componentes.
     * 
     * @param pLidoBaseDados
     * @param pDemonstrativo
     */
    public ItemDados(boolean pLidoBaseDados, DemonstrativoGCAP pDemonstrativo) {
        
        super(pLidoBaseDados, pDemonstrativo);
        // The item keeps the demonstrativo only through a WeakReference, so it does not hold it in
        // memory. Code reading this field must allow for a cleared reference.
        this.demonstrativo = new WeakReference<DemonstrativoGCAP>(pDemonstrativo);
        
        // Only new items get their twelve CPGC months here. Items read from the database take
        // theirs from the loaded data.
        if (!pLidoBaseDados)
            instanciarColecaoCPGC();
        
    }
    
    public abstract boolean isIsento();
    
    public abstract void configuraMotivoIsencao();
    
    public abstract ValorBigDecimal getValorIsencao();
    
    public boolean isAlienacaoVista() {
        // Only "N" means à vista. Empty or any other content is neither à vista nor a prazo, and
        // isFlagAlienacaoPrazoNaoPreenchido relies on that.
        if ("N".equals(getFlagAlienacaoPrazo().getConteudoFormatado()))
            return true;
        return false;
    }
    
    public boolean isFlagAlienacaoPrazoNaoPreenchido() {
        if (!isAlienacaoPrazo() && !isAlienacaoVista())
            return true;
        return false;
    }

    public boolean isTorna() {
        // Only a bem imóvel with natureza code "9" is a torna. Every other subclass always returns
        // false.
        if (this instanceof ItemDadosBemImovel) {
            ItemDadosBemImovel imovel = (ItemDadosBemImovel) this;
            if ("9".equals(imovel.getCodNatureza().asString()))
                return true;
        }
        return false;
    }
    
    /**
     * Subtrai do valor líquido de alienação o custo de aquisição (ou a torna).
     * Há prejuízo quando o resultado é negativo.
     * 
     * @return true se o item possui prejuízo
     */
    public boolean temPrejuizo() {
        // A clone is used so the subtraction does not change the stored net alienation value. For
        // example, 1.000,00 minus a cost of 1.200,00 gives -200,00, which is a loss. A result of
        // exactly zero is not a loss.
        ValorBigDecimal valor = getValorLiquidoAlienacao().obterCloneValorBigDecimalParaCalculo(false);
        boolean prejuizo=false;
        if (isTorna())
            valor.subtrair(getCustoAquisicaoTorna().obterCloneBigDecimalParaCalculo());
        else
            valor.subtrair(getCustoAquisicao().obterCloneBigDecimalParaExibicao());
        
        prejuizo = valor.getConteudoBigDecimal().compareTo(BigDecimal.ZERO)<0;
        return prejuizo;
    }
    
    public boolean isDataAlienacaoNaoPreenchido() {
        if (getDataAlienacao().isVazio())
            return true;
        return false;
    }
    
    public boolean isDataAquisicaoNaoPreenchido() {
        if (getDataAquisicao().isVazio())
            return true;
        return false;
    }
    
    public boolean isValorAlienacaoNaoPreenchido() {
        // The formatted strings are compared, so this depends on the "0,00" formatting. The value
        // counts as unfilled only when both the alienation value and the torna cost are zero.
        if (getValorAlienacao().asString().equals("0,00") && getCustoAquisicaoTorna().asString().equals("0,00"))
            return true;
        return false;
    }
    
    /**
     * Metodo utilizado para adicionar as opções sim ou não.
     * 
     * @param item
     */
    protected void adicionaOpcaoSimNao(Logico item) {
        // These codes must stay "S" and "N", because isAlienacaoVista compares the flag against
        // "N".
        item.addOpcao("S", "Sim");
        item.addOpcao("N", "Não");

    }

    /**
     * Metodo para inicializar os 12 meses da coleção de cpgc caso eu for
     * objeto novo
     */
    private void instanciarColecaoCPGC() {
        List<ObjetoNegocio> lista = colCPGC.recuperarLista();

        // Months are appended to whatever the list already holds. Only a count of exactly 12 skips
        // the fill. Entries are created for months 1 to 12 in order.
        if (lista.size() != 12) {
            for (int mes = 1; mes <= 12; mes++)
                lista.add(new ItemDadosCPGC(mes));
        }
    }

    /**
     * Adiciona os validadores para o conjunto de campos inerentes a classe.
     */
    protected void adicionarValidadores() {
        getNumeroItem().addValidador(new ValidadorNaoNuloGCAP((byte) 3));

        /**
         * O campo 'Descrição do Bem' é de preenchimento obrigatório.
         */
        getDescricao().addValidador(new ValidadorNaoNuloGCAP((byte) 3));

        /**
         * Informa se a alienação foi parcelada ou se ocorreu à vista. Não Nulo.
         */
        getFlagAlienacaoPrazo().addValidador(new ValidadorNaoNuloGCAP((byte) 3));

        /**
         * Informar a data da Alienação. Não Nulo e Válida
         */
        getDataAlienacao().addValidador(new ValidadorNaoNuloData((byte) 3));
        getDataAlienacao().addValidador(new ValidadorData((byte) 3));
        // The validator receives this item so it can read other fields besides the date.
        getDataAlienacao().addValidador(new ValidadorDataEntrePeriodoVisaoDataAlienacao((byte) 3, this));

        getFlagConjuntoBensSuperiorAoLimiteIsencao().addValidador(
                new ValidadorConjuntoBensSuperiorLimiteIsencao((byte) 3,
                        this));

        /**
         * Valida a flag de alienação a prazo conforme o período da data da
         * alienação.
         */
        getFlagAlienacaoPrazo().addValidador(
                new ValidadorDataEntrePeriodoVisaoFlagAPrazo((byte) 3, this));

        /**
         * Data de Recebimento da Última Parcela: obrigatória quando exigida
         * e dentro do exercício.
         */
        getDataRecebimentoUltimaParcela().addValidador(new ValidadorDataRecebimentoUltimaParcelaNaoNulo(
                (byte) 3, this));
        // The last-installment date must fall within the exercício year when filled.
        getDataRecebimentoUltimaParcela().addValidador(new ValidadorDataNoExercicio((byte) 3));

        /**
         * A data do recebimento da última parcela e os valores recebidos
         * devem estar correlacionados.
         */
        getDataRecebimentoUltimaParcela().addValidador(
                new ValidadorPagamentoRecebidoNaDataRecebimentoUltimaParcela((byte) 3, this));
        getDataRecebimentoUltimaParcela().addValidador(new ValidadorPagamentoRecebidoAposDataRecebimentoUltimaParcela((byte) 3, this));

        /**
         * Valida a data de recebimento da última parcela em relação à data
         * de alienação.
         */
        getDataRecebimentoUltimaParcela().addValidador(new ValidadorDataUltimaParcelaAnteriorDataAlienacao((byte) 3, this));
        
        /**
         * Valida o preenchimento do indicador de recebimento da última parcela.
         */
        flagRecebimentoUltimaParcela.addValidador(new ValidadorPreenchimentoFlagIndicadorRecebimentoUltimaParcela((byte) 3, this));

        /**
         * Obtém a instância do objeto de coleção de CPGC para adicionar um
         * validador do
         * somatório dos itens de coleção de CPGC.
         */
        getColCPGC().addValidadorColecao(new ValidadorTotalRecebidoColecaoAlienacaoPrazo(this));

        /**
         * Valida o campo 'Valores Recebidos em Anos Anteriores'.
         */
        getValorRecebidoAnosAnteriores().addValidador(new ValidadorTotalRecebido((byte) 3, this));

        /**
         * Se for colocado um valor no diferimento, este deve ser comparado
         * com cem.
         */
        ValorBigDecimal valorCemPorcento = new ValorBigDecimal(this,"100");
        // This one instance is shared by the deferral and effective-rate validators, so changing
        // it affects both.
        valorCemPorcento.setConteudoCompleto(100L);
        getPercentualDiferimento().addValidador(new ValidadorImpeditivoComparacaoValor((byte) -3, valorCemPorcento));
        getPercentualDiferimento().addObservador(new ObservadorVerificadorPercentualDiferimentoInvalido());
        
        /**
         * A alíquota efetiva também é comparada com cem.
         */
        getAliquotaEfetiva().addValidador(new ValidadorImpeditivoComparacaoValor((byte) -3, valorCemPorcento));
        getAliquotaEfetiva().addObservador(new ObservadorVerificadorPercentual("PercentualInvalido", "A alíquota efetiva", getConsolidacao()));
        
        /**
         * Deve ter pelo menos um adquirente no bem.
         */
        getColAdquirente().addValidadorColecao(new ValidadorTamanhoColecao(1, "Adquirente"));

        /**
         * Não deverá poder inserir CPF do Adquirente contendo o mesmo CPF
         * do Contribuinte.
         */
        getColAdquirente().addValidadorColecao(new ValidadorMesmoCPFContribuinte(this));
        
        /**
         * Custo da Corretagem não pode ser maior ou igual que o valor de Alienação.
         */
        getCustoCorretagem().addValidador( new ValidadorCampoMaiorQueValorAlienacao(
                (byte) 3, this, "O custo da corretagem não pode ser maior ou igual que o valor de Alienação.",
                getCustoCorretagem().getNomeCampo()) );
    }

    /**
     * Adiciona os observadores para o conjunto de campos inerentes a classe.
     */
    protected void adicionarObservadores() {

        // One shared calculation observer is attached to every field that affects the result,
        // including fields of the consolidação and of each month. A change to any of them triggers
        // a recalculation.
        ObservadorAtualizadorCalculos lObservadorAtualizadorCalculos = new ObservadorAtualizadorCalculos(this);

        aliquota.addObservador(lObservadorAtualizadorCalculos);
        consolidacao.getImpostoAPagarDiferidoDeAnosAnteriores().addObservador(lObservadorAtualizadorCalculos);
        dataAlienacao.addObservador(lObservadorAtualizadorCalculos);
        dataAquisicao.addObservador(lObservadorAtualizadorCalculos);
        custoAquisicao.addObservador(lObservadorAtualizadorCalculos);
        valorAlienacao.addObservador(lObservadorAtualizadorCalculos);
        custoCorretagem.addObservador(lObservadorAtualizadorCalculos);
        impostoPago.addObservador(lObservadorAtualizadorCalculos);
        flagAlienacaoPrazo.addObservador(lObservadorAtualizadorCalculos);
        percentualDiferimento.addObservador(lObservadorAtualizadorCalculos);
        flagConjuntoBensSuperiorAoLimiteIsencao.addObservador(lObservadorAtualizadorCalculos);
        dataAlienacao.addObservador(new ObservadorDataAlienacao(this));
        
        // Only the CPGC entries present at this moment get observers. The twelve months must
        // already be in the list, so this runs after instanciarColecaoCPGC for new items, or after
        // loading for items read from the database.
        for (ObjetoNegocio obj : colCPGC.recuperarLista()) {
            ItemDadosCPGC parcela = (ItemDadosCPGC) obj;
            parcela.getValorRecebido().addObservador(lObservadorAtualizadorCalculos);
            parcela.getImpostoPago().addObservador(lObservadorAtualizadorCalculos);
            parcela.getValorRecebido().
                addObservador(new ObservadorValidadorDataRecebimentoUltimaParcela(getDataRecebimentoUltimaParcela()));
        }

        /**
         * Observa o indicador de recebimento da última parcela.
         */
        flagRecebimentoUltimaParcela.addObservador(new ObservadorRecebimentoUltimaParcela(consolidacao, this));

        /**
         * Observador utilizado para limpar os dados da tela de CPGC 
         */
        flagAlienacaoPrazo.addObservador(new ObservadorLimpadorDeTela(this));
        
        /**
         * Observador utilizado para atualizar a propriedade de ReadOnly do Valor da Alienacao
         */
        valorAlienacao.addObservador(new ObservadorAtualizadorValorAlienacaoReadOnly(this));
        
        /**
         * Observador utilizado para atualizar a propriedade de ReadOnly da data de aquisicao
         */
        dataAquisicao.addObservador(new ObservadorAtualizadorDataAquisicaoReadOnly(this));
        
        /**
         * Observador utilizado para atualizar a propriedade de ReadOnly do Custo da Aquisicao
         */
        custoAquisicao.addObservador(new ObservadorAtualizadorCustoAquisicaoReadOnly(this));
        
        /**
         * Observador utilizado para configurar o motivo de isenção.
         */
        flagConjuntoBensSuperiorAoLimiteIsencao.addObservador(new ObservadorConfiguradorMotivoIsencao(this));
        
        // Separate motivo de isenção configurators watch the limit flag, the alienation date and
        // the alienation value, so a change to any of the three reconfigures the exemption reason.
        dataAlienacao.addObservador(new ObservadorConfiguradorMotivoIsencao(this));
        
        valorAlienacao.addObservador(new ObservadorConfiguradorMotivoIsencao(this));
        
        /**
         * Observador utilizado para atualizar a propriedade de ReadOnly do campo Custo da 
         * Corretagem.
         */
        custoCorretagem.addObservador( new ObservadorAtualizadorCustoCorretagemReadOnly(this) );
        
        /**
         * Valida o Custo da Corretagem
         */
        valorAlienacao.addObservador( new ObservadorValidadorCustoCorretagem(this) );
    }

    /**
     * Informa quais os componentes da orelha que devem ter suas informações
     * atualizadas.
     * 
     */
    public void atualizarDependenciaDataAlienacao() {

        // The months are updated first, then the received value from earlier years, then the
        // deferred tax. The middle step may clear the date's old content, so anything placed after
        // it that reads the old content sees it empty.
        atualizarMesesReadyOnlyPelaDataAlienacao(getDataAlienacao());

        atualizarEdicaoValorRecebidoAnosAnteriores(getDataAlienacao());

        atualizarEdicaoDiferidoAnosAnteriores(getDataAlienacao());

    }

    /**
     * Este metodo selecionara os meses que devem ter sua informacao exibida de
     * acordo com a data de alienacao
     * 
     */
    protected void atualizarMesesReadyOnlyPelaDataAlienacao(Data pDataAlienacao) {

        List<ObjetoNegocio> lLista = null;
        lLista = getColCPGC().recuperarLista();
        
        // An empty date leaves every month with its previous editability and values.
        if (!pDataAlienacao.isVazio()) {

            boolean  anoExercicio = pDataAlienacao.getAno().equals(AplicacaoPropertiesUtil.getExercicio());
            // Only emptiness is checked before parsing, so a non-numeric month would throw here.
            int lMesAlienacao = Integer.parseInt(pDataAlienacao.getMes());
            Iterator<ObjetoNegocio> it = lLista.iterator();

            while (it.hasNext()) {
                ItemDadosCPGC item = (ItemDadosCPGC) it.next();
                item.setPercentDiferimentoEditavel(false); 
                item.setPercentualAliquotaEfetivaEditavel(false);
                
                // For an earlier year, every month becomes editable, including deferral and
                // effective rate. For the exercício year, those two always stay read-only, and
                // only months from the alienation month onward are editable. For example, with
                // alienation in month 5, months 1 to 4 are locked and have their received value,
                // tax paid and withheld tax set to zero.
                if (!anoExercicio){
                    item.setEditavel(true);
                    item.setPercentDiferimentoEditavel(true);
                    item.setPercentualAliquotaEfetivaEditavel(true);
                }
                else if (item.getMesRecebimento().getConteudoInteiro() >= lMesAlienacao) {
                        item.setEditavel(true);
                }
                else {
                    item.setEditavel(false);                    
                    item.getValorRecebido().setConteudoCompleto(0L);
                    item.getImpostoPago().setConteudoCompleto(0L);
                    item.getImpostoRendaFonte().setConteudoCompleto(0L);
                }
                
            }
        }
    }

    /**
     * Método que habilita / desabilita o botão de DIFERIDO de acordo com a data
     * de Alienação
     * 
     */
    protected void atualizarEdicaoDiferidoAnosAnteriores(Data lDataAlienacao) {

        // Validation runs first so that isValido reflects the current content. An empty or invalid
        // date leaves the read-only state and the value as they were.
        lDataAlienacao.validar();

        if (!lDataAlienacao.isVazio()
                && lDataAlienacao.isValido()) {
            // Only a year strictly before the exercício year unlocks the deferred tax from earlier
            // years. The exercício year itself and later years lock it and set it to zero.
            if (Integer.parseInt(lDataAlienacao.getAno()) < Integer
                    .parseInt(AplicacaoPropertiesUtil.getExercicio())) {
                getConsolidacao()
                        .getImpostoAPagarDiferidoDeAnosAnteriores()
                        .setReadOnly(false);
            } else {
                /*
                 * Se a data de alienação não for anterior ao ano de
                 * exercício, então o botão deve ser desabilitado, e o valor
                 * deve ser zerado.
                 */
                getConsolidacao().getImpostoAPagarDiferidoDeAnosAnteriores().setReadOnly(true);
                getConsolidacao().getImpostoAPagarDiferidoDeAnosAnteriores().setConteudoCompleto(0L);
            }
        }
    }

    /**
     * Método que habilita / desabilita o botão de VALOR RECEBIDO EM ANOS
     * ANTERIORES de acordo com a data de Alienação
     * 
     */
    protected void atualizarEdicaoValorRecebidoAnosAnteriores( Data lDataAlienacao ) {

        // Validation runs first so that isValido reflects the current content. An empty or invalid
        // date changes nothing.
        lDataAlienacao.validar();

        if (!lDataAlienacao.isVazio()
                && lDataAlienacao.isValido()) {
            
            boolean dataAnoAnterior = DataUtil.isAnoDataAnteriorAoAnoExercicio(lDataAlienacao);
                    
            if (dataAnoAnterior) {
                /*
                 * Se a data de alienação colocada for anterior ao ano de exercício,
                 * então o botão deve ser habilitado.
                 */
                getValorRecebidoAnosAnteriores().setReadOnly(false);
                // The old content is read as 8 characters with the year in positions 4 to 7, as in
                // "ddmmaaaa". Any other length skips the reset.
                if (lDataAlienacao.getConteudoAntigo().trim().length() == 8) {
                    // If the previous date was in the exercício year and the new one is earlier,
                    // the deferral percentage is cleared once. Clearing the old content afterwards
                    // makes its length 0, so a later notification for the same date does not clear
                    // the percentage again.
                    String lAnoAnterior = lDataAlienacao.getConteudoAntigo().trim().substring(4, 8);
                    if (Integer.parseInt(lAnoAnterior) == Integer.parseInt(AplicacaoPropertiesUtil.getExercicio())) {
                        /*
                         * A data antiga era do ano de exercício: zerar o
                         * percentual do diferido.
                         */
                        getPercentualDiferimento().setConteudoCompleto(0L);
                        /*
                         * Em seguida, deve-se zerar a data antiga.
                         */
                        lDataAlienacao.setConteudoAntigo("");
                    }
                }
            } else {
                /*
                 * Se a data de alienação colocada for igual ou posterior ao
                 * ano de exercício, então o botão deve ser desabilitado, e o valor
                 * deve ser zerado.
                 */
                getValorRecebidoAnosAnteriores().setReadOnly(true);
                // Locking the field also discards any value typed while it was editable.
                getValorRecebidoAnosAnteriores().setConteudoCompleto(0L);
            }
        }
    }

    /**
     * Este metodo é utilizado para calcular o valor do campo resultado 1
     */
    public abstract void atualizarResultado1();   
    
    
    /**
     * Retorna a alíquota do imposto, definida pela classe concreta.
     * 
     * @return percentual da alíquota
     */
    public abstract ValorBigDecimal getPercentualAliquotaImposto();
    
    public boolean isAptoParaCalculo(){
        
        // Se data de alienacao invalida ou nao preenchida, para.
        if (getDataAlienacao()       == null
            ||
            getDataAquisicao()       == null
            ||
            getDataAlienacao().isVazio() 
            || 
            !DataUtil.isDataValida(getDataAlienacao())) {
            
            return false;
        }
        
        // A participação societária still needs a non-null acquisition date, but it may be empty
        // or invalid.
        boolean isPSocietaria = (this instanceof ItemDadosPSocietarias);
        
        // Este if abaixo não serve para item de psocietaria. 
        if (!isPSocietaria 
            && 
           (getDataAquisicao().isVazio() || !DataUtil.isDataValida(getDataAquisicao()))) {
            
            return false;
        }
        
        // Apto somente se o valor de alienacao estiver preenchido e diferente de zero.
        if (getValorAlienacao() != null && !getValorAlienacao().isVazio() && getValorAlienacao().ehDiferenteDe( 0L, true)) {
            return true;
        }
        
        return false;
    }
    
    
    @Override
    public String toString(){
        // Appends the description object itself, so the text depends on that object's toString.
        return new StringBuilder("Bem ").append(this.getClass().getSimpleName()).append(": ").append(getDescricao()).toString();
    }
    
    
    public ValorBigDecimal getResultado5(){
        
        // Se não for bem imóvel, deixar o IR ser o mesmo da 1.
        if (this instanceof ItemDadosBemImovel) {
            // This call through the cast is still virtual, so it relies on ItemDadosBemImovel
            // overriding getResultado5. Every other subclass gets resultado 1.
            return ((ItemDadosBemImovel)this).getResultado5();
        }
        
        return this.getResultado1();
    }
    
    /**
     * Metodo para adicionar os observadores da colecao de cpgc.
     */
    public abstract void adicionarObservadoresCPGC();

}
