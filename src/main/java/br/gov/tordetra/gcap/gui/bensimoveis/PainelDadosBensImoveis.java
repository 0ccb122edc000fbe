/*
 * Tabbed editor for a single real-estate sale, with eight tabs running from identification to
 * consolidation. The constructor builds the tabs and sets their initial enabled state, then
 * registers one AtualizadorBensImoveis on the sale's date, cost, exchange-rate and value fields.
 * Each edit to those fields calls atualizarAbas and atualizarPerguntas again, which re-enable or
 * disable tabs from the sale's current data. Changing tabs updates the status-bar text and help
 * topic by tab index, and refreshes only the tab that was selected.
 */
package br.gov.tordetra.gcap.gui.bensimoveis;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.gui.ClassNameConstants;
import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.PainelComAbasAb;
import br.gov.tordetra.gcap.gui.bensimoveis.adquirente.PainelAbaListaAdquirente;
import br.gov.tordetra.gcap.gui.bensimoveis.apuracao.PainelAbaApuracaoBemImovel;
import br.gov.tordetra.gcap.gui.bensimoveis.aquisicao.PainelAbaAquisicaoBemImovel;
import br.gov.tordetra.gcap.gui.bensimoveis.calculoimposto.PainelAbaCalculoImpostoBemImovel;
import br.gov.tordetra.gcap.gui.bensmoveis.consolidacao.PainelAbaConsolidacao;
import br.gov.tordetra.gcap.gui.bensimoveis.identificacao.PainelAbaIdentificacaoBemImovel;
import br.gov.tordetra.gcap.gui.bensimoveis.operacao.PainelAbaOperacaoBemImovel;
import br.gov.tordetra.gcap.gui.bensimoveis.perguntas.PainelAbaPerguntas;
import br.gov.tordetra.gcap.gui.util.Dialogs;

import classes.DeclaracaoFacade;

import serpro.ppgd.infraestrutura.PlataformaPPGD;

public class PainelDadosBensImoveis extends PainelComAbasAb {

    private static final long serialVersionUID = 1L;

    /**
     * Static and shared by every instance; sent as the panel name on each tab change and returned
     * by getTitle.
     */
    private static String titulo = "Bens Imóveis";

    private PainelAbaIdentificacaoBemImovel abaIdentificacao;

    private PainelAbaAquisicaoBemImovel abaAquisicao;

    private PainelAbaListaAdquirente abaAdquirentes;

    private PainelAbaOperacaoBemImovel abaOperacao;

    private PainelAbaPerguntas abaPerguntas;

    private PainelAbaApuracaoBemImovel abaApuracao;

    private PainelAbaCalculoImpostoBemImovel abaCalculoImposto;

    private PainelAbaConsolidacao abaConsolidacao;

    /**
     * The sale being edited. It is also passed to the superclass, and every tab rule below reads
     * it.
     */
    private AlienacaoBemImovel alienacao;

    public PainelDadosBensImoveis(AlienacaoBemImovel alienacao) {
        super(alienacao);
        this.alienacao = alienacao;
        // The tabs must exist before selectTab, atualizarPerguntas and the help lookup use them.
        criarAbas();
        atualizarAjudaAba();
        selectTab("Identificação", true);
        // The initial questions-tab state is computed here, because the observer registered below
        // reacts only to later changes.
        atualizarPerguntas();
        // One observer instance is shared by all the fields below, so a change to any of them
        // triggers the same full refresh.
        AtualizadorBensImoveis atualizador = new AtualizadorBensImoveis(this);
        this.alienacao.getDataAlienacao().addObservador(atualizador);
        this.alienacao.getAquisicao().getDataAquisicao().addObservador(atualizador);

        // Observadores para campos de moedas
        this.alienacao.getAquisicao().getCustoAquisicao().addObservador(atualizador);
        this.alienacao.getBemImovel().getAquisicao().getCotacaoDolarDataAquisicao().addObservador(atualizador);
        this.alienacao.getBemImovel().getAquisicao().getCustoAquisicaoOrigemNacionalDolar().addObservador(atualizador);
        this.alienacao.getBemImovel().getAquisicao().getCustoAquisicaoOrigemMEDolar().addObservador(atualizador);
        this.alienacao.getBemImovel().getAquisicao().getCustoAquisicaoOrigemNacionalReal().addObservador(atualizador);
        this.alienacao.getValorAlienacao().addObservador(atualizador);
        this.alienacao.getCotacaoDolarDataAlienacao().addObservador(atualizador);
        this.alienacao.getValorAlienacaoDolar().addObservador(atualizador);
        this.alienacao.getValorCorretagemDolar().addObservador(atualizador);
        this.alienacao.getBemImovel().getAquisicao().getCustoAquisicaoTornaOrigemMNDolar().addObservador(atualizador);
        this.alienacao.getBemImovel().getAquisicao().getCustoAquisicaoTornaOrigemMEDolar().addObservador(atualizador);
        

        // The warning is shown once, after the panel is fully set up, whenever the sale reports
        // that values were received in earlier years.
        if (alienacao.deveExibirMensagemValorecebidoAnoAnterior()) {
        	Dialogs.showWarning("infoValorRecebidoAnosAnteriores");
        }
        
    }

    @Override
    protected final void criarAbas() {
        abaIdentificacao = new PainelAbaIdentificacaoBemImovel(this);
        abaAquisicao = new PainelAbaAquisicaoBemImovel(this);
        abaAdquirentes = new PainelAbaListaAdquirente(this);
        abaApuracao = new PainelAbaApuracaoBemImovel(this);
        abaCalculoImposto = new PainelAbaCalculoImpostoBemImovel(this);
        abaOperacao = new PainelAbaOperacaoBemImovel(this);
        abaPerguntas = new PainelAbaPerguntas(this);
        abaConsolidacao = new PainelAbaConsolidacao(this);

        // Insertion order fixes the indexes used elsewhere: 0 Identificação, 1 Aquisição, 2
        // Adquirentes, 3 Operação, 4 Perguntas, 5 Apuração, 6 Cálculo do Imposto, 7 Consolidação.
        getTabbedPane().addTab("Identificação", abaIdentificacao);
        getTabbedPane().addTab("Aquisição", abaAquisicao);
        getTabbedPane().addTab("Adquirentes", abaAdquirentes);
        getTabbedPane().addTab("Operação", abaOperacao);
        getTabbedPane().addTab("Perguntas", abaPerguntas);
        getTabbedPane().addTab("Apuração", abaApuracao);
        getTabbedPane().addTab("Cálculo do Imposto", abaCalculoImposto);
        getTabbedPane().addTab("Consolidação", abaConsolidacao);
        // Must follow the addTab calls, because addTabListener addresses tabs 4 and 6 by index.
        addTabListener();
        buildLayout();
    }

    /**
     * Despite its name, this registers no listener. It sets the enabled state of two tabs by
     * position and reads the open declaration through the facade each time it runs.
     */
    public final void addTabListener() {
        // Guard so that the index-6 lookup is made only when at least seven tabs exist.
        if (getTabbedPane().getTabCount() > 6) {
            final boolean demonstrativoBrasil = DeclaracaoFacade
                    .getInstancia()
                    .getDeclaracaoAberta()
                    .getIdDemonstrativo()
                    .isDemonstrativoBrasil();
            // Tab 4 (Perguntas) is enabled only for a Brazil demonstrativo. atualizarPerguntas may
            // change this state again afterwards.
            getTabbedPane().setEnabledAt(4, demonstrativoBrasil);
            // Tab 6 (Cálculo do Imposto) follows the sale's podePreencherCalculo.
            getTabbedPane().setEnabledAt(6, alienacao.podePreencherCalculo());
        }
    }

    @Override
    protected final void aoMudarAba() {
        // The status text is picked by selected index, for example index 3 gives the Operação
        // path. Any index outside 0 to 7 gives an empty string.
        DemonstrativoController.notifyNameChanged(titulo);
        // AGORA FALTA ATUALIZAR A BARRA DE STATUS...
        DemonstrativoController.notifyStatusChanged(getTabbedPane().getSelectedIndex() == 0 ? "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Imóvel"
                : getTabbedPane().getSelectedIndex() == 1 ? "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Imóvel/Identificação"
                        : getTabbedPane().getSelectedIndex() == 2 ? "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem Imóvel/Adquirentes"
                                : getTabbedPane().getSelectedIndex() == 3 ? "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem Imóvel/Operação"
                                        : getTabbedPane().getSelectedIndex() == 4 ? "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem Imóvel/Perguntas"
                                                : getTabbedPane().getSelectedIndex() == 5 ? "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Imóvel/Apuração"
                                                        : getTabbedPane().getSelectedIndex() == 6 ? "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Imóvel/Cálculo do Imposto"
                                                                : getTabbedPane().getSelectedIndex() == 7 ? "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem Imóvel/Consolidação" : "");
        
        // Only the tab just selected is refreshed. Each tab uses its own refresh method, and tabs
        // 0 and 2 have none here.
        if (getTabbedPane().getSelectedIndex() == 1) {
            abaAquisicao.atualizarAba();
        }
        if (getTabbedPane().getSelectedIndex() == 3) {
            abaOperacao.atualizarTela();
        }
        if (getTabbedPane().getSelectedIndex() == 4) {
            abaPerguntas.atualizarVisibilidade();
        }
        if (getTabbedPane().getSelectedIndex() == 5) {
            abaApuracao.atualizarAba();
        }
        if (getTabbedPane().getSelectedIndex() == 6) {
            abaCalculoImposto.atualizarPainel();
        }
        if (getTabbedPane().getSelectedIndex() == 7) {
            abaConsolidacao.atualizaExibicao();
        }
        atualizarAjudaAba();
    }

    /**
     * Recomputes the Adquirentes state through buildLayout, then enables Perguntas only when the
     * facade validates this sale.
     */
    public final void atualizarPerguntas() {
        buildLayout();
        DeclaracaoFacade facade = DeclaracaoFacade.getInstancia();
        AlienacaoBemImovel imovel = alienacao;
        DemonstrativoController.getDemonstrativo().getIdDemonstrativo();
        boolean estaApto = facade.validaAlienacaoImovel(imovel);
        if (estaApto)
            setTabEnabled("Perguntas", true);
        else {
            // Clears the sale's stored answers whenever the tab is disabled, so answers from an
            // earlier, now invalid, state do not persist.
            setTabEnabled("Perguntas", false);
            alienacao.limparPerguntas();
        }
    }

    /**
     * Called from the observer on each field change to reapply the index-based rules and the
     * Adquirentes rule.
     */
    public final void atualizarAbas() {
        addTabListener();
        buildLayout();
    }

    public final void buildLayout() {
        // The buyers tab is enabled exactly when the sale reports that buyers are required.
        setTabEnabled("Adquirentes", alienacao.isAdquirenteRequerido());
    }

    @Override
    protected final String[] getTabNames() {
        return new String[] { "Identificação", "Aquisição", "Adquirentes", "Operação", "Perguntas", "Apuração", "Consolidação" };
    }

    @Override
    public final String getTitle() {
        return titulo;
    }

    @Override
    public final String getHelpId() {
        return "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Imóvel";
    }

    /**
     * Same index mapping as the status text in aoMudarAba. Any index other than 0 to 6, including
     * the -1 that Swing returns when no tab is selected, falls to the Consolidação topic.
     */
    private void atualizarAjudaAba() {
        if (getTabbedPane().getSelectedIndex() == 0) {
            PlataformaPPGD.getPlataforma().setHelpID(this, "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Imóvel");
        } else if (getTabbedPane().getSelectedIndex() == 1) {
            PlataformaPPGD.getPlataforma().setHelpID(this, "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Imóvel/Identificação");
        } else if (getTabbedPane().getSelectedIndex() == 2) {
            PlataformaPPGD.getPlataforma().setHelpID(this, "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem Imóvel/Adquirentes");
        } else if (getTabbedPane().getSelectedIndex() == 3) {
            PlataformaPPGD.getPlataforma().setHelpID(this, "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem Imóvel/Operação");
        } else if (getTabbedPane().getSelectedIndex() == 4) {
            PlataformaPPGD.getPlataforma().setHelpID(this, "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem Imóvel/Perguntas");
        } else if (getTabbedPane().getSelectedIndex() == 5) {
            PlataformaPPGD.getPlataforma().setHelpID(this, "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Imóvel/Apuração");
        } else if (getTabbedPane().getSelectedIndex() == 6) {
            PlataformaPPGD.getPlataforma().setHelpID(this, "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Imóvel/Cálculo do Imposto");
        } else {
            // aba consolidacao
            PlataformaPPGD.getPlataforma().setHelpID(this, "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem Imóvel/Consolidação");
        }
    }

    @Override
    public final boolean hasPrimaryAction() {
        return true;
    }

    // Neste caso, quando voltar deve ir direto para o painel do bem imóvel
    @Override
    public final void onClose() {
        DemonstrativoController.showPanelByClassName(ClassNameConstants.bemImovelClassName);
    }

    @Override
    public final boolean hasHeader() {
        return true;
    }

    @Override
    public final String getHeader() {
        // The header shows the property's description in its unformatted form, taken from the
        // sale's linked property.
        return alienacao.getBemImovel().getEspecificacao().naoFormatado();
    }
}
