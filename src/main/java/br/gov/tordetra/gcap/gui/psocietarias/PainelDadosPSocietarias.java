/*
 * Builds the seven-tab editor for one participation sale and keeps the tab-dependent state in step
 * with the selected tab. The constructor stores the sale. Then criarAbas creates and adds the
 * tabs, disables the tax calculation tab while required fields are empty, and enables the
 * Adquirentes tab according to the sale's acquirer rule. aoMudarAba reads the selected index to
 * publish the panel name and a help path, refresh the tab being entered and reset the help id.
 * Tabs are addressed by position, so their order must match the index tests in aoMudarAba,
 * atualizarHelpId and setEnabledAt.
 */
package br.gov.tordetra.gcap.gui.psocietarias;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.gui.ClassNameConstants;
import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.PainelComAbasAb;
import br.gov.tordetra.gcap.gui.psocietarias.adquirente.PainelAbaListaAdquirentePSocietaria;
import br.gov.tordetra.gcap.gui.psocietarias.apuracao.PainelAbaApuracaoPsocietaria;
import br.gov.tordetra.gcap.gui.psocietarias.aquisicao.PainelAbaListaApuracaoCustoAquisicao;
import br.gov.tordetra.gcap.gui.psocietarias.calculoimposto.PainelAbaCalculoImpostoPSocietaria;
import br.gov.tordetra.gcap.gui.bensmoveis.consolidacao.PainelAbaConsolidacao;
import br.gov.tordetra.gcap.gui.psocietarias.identificacao.PainelAbaIdentificacaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.gui.psocietarias.operacao.PainelAbaOperacaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.gui.util.Dialogs;

import serpro.ppgd.infraestrutura.PlataformaPPGD;

/**
 * Tabbed editor for one participation sale. Several methods address tabs by position, so the order
 * tabs are added in criarAbas is a contract shared with aoMudarAba, atualizarHelpId and the index
 * passed to setEnabledAt.
 */
public class PainelDadosPSocietarias extends PainelComAbasAb {

  /**
   * Shared by every instance and used both as the title and as the name sent to
   * DemonstrativoController in aoMudarAba.
   */
  private static String titulo = "Participações Societárias";
  private static final long serialVersionUID = 1L;
  /**
   * One field per tab. They are created in criarAbas and kept so that aoMudarAba can refresh a tab
   * when it is entered.
   */
  private PainelAbaIdentificacaoParticipacaoSocietaria identificacaoTab;
  private PainelAbaListaAdquirentePSocietaria adquirentesTab;
  private PainelAbaOperacaoParticipacaoSocietaria operacaoTab;
  private PainelAbaListaApuracaoCustoAquisicao custoAquisicaoTab;
  private PainelAbaApuracaoPsocietaria apuracaoTab;
  private PainelAbaCalculoImpostoPSocietaria impostoTab;
  private PainelAbaConsolidacao consolidacaoTab;
  /**
   * The sale being edited. criarAbas and addTabListener read its fields, so it must be set before
   * criarAbas runs.
   */
  private AlienacaoParticipacaoSocietaria alienacao;

  public PainelDadosPSocietarias(AlienacaoParticipacaoSocietaria alienacao) {
    super(alienacao);
    // Assigned before criarAbas because that method reads this.alienacao to decide which tabs
    // start disabled. If it were assigned later, those checks would hit a null field.
    this.alienacao = alienacao;

    criarAbas();
    atualizarHelpId();
    selectTab("Identificação", true);

    // The warning appears only after the panel is fully built, and only when
    // deveExibirMensagemValorecebidoAnoAnterior returns true.
    if (this.alienacao.deveExibirMensagemValorecebidoAnoAnterior()) {
      Dialogs.showWarning("infoValorRecebidoAnosAnteriores");
    }
  }

  /**
   * The tab objects are created in a different order from the one they are added in. Only the
   * addTab sequence fixes the positions 0 to 6 that the other methods rely on.
   */
  @Override
  protected final void criarAbas() {
    this.identificacaoTab = new PainelAbaIdentificacaoParticipacaoSocietaria(this);
    this.adquirentesTab = new PainelAbaListaAdquirentePSocietaria(this);
    this.custoAquisicaoTab = new PainelAbaListaApuracaoCustoAquisicao(this);
    this.apuracaoTab = new PainelAbaApuracaoPsocietaria(this);
    this.impostoTab = new PainelAbaCalculoImpostoPSocietaria(this);
    this.operacaoTab = new PainelAbaOperacaoParticipacaoSocietaria(this);
    this.consolidacaoTab = new PainelAbaConsolidacao(this);

    // Positions: Identificação 0, Adquirentes 1, Apuração do Custo de Aquisição 2, Operação 3,
    // Apuração 4, Cálculo do Imposto 5, Consolidação 6.
    getTabbedPane().addTab("Identificação", this.identificacaoTab);
    getTabbedPane().addTab("Adquirentes", this.adquirentesTab);
    getTabbedPane().addTab("Apuração do Custo de Aquisição", this.custoAquisicaoTab);
    getTabbedPane().addTab("Operação", this.operacaoTab);
    getTabbedPane().addTab("Apuração", this.apuracaoTab);
    getTabbedPane().addTab("Cálculo do Imposto", this.impostoTab);
    getTabbedPane().addTab("Consolidação", this.consolidacaoTab);

    // Desabilita a aba de cálculo do imposto enquanto os campos não forem preenchidos
    if (this.alienacao.getAlienacaoAPrazo().isVazio() || this.alienacao.getNatureza().isVazio() || this.alienacao.getDataAlienacao().isVazio()) {
      // Index 5 is Cálculo do Imposto, so inserting or moving a tab before it without changing
      // this number disables a different tab. Any single empty field is enough: with Natureza
      // empty and the other two filled, the tab still starts disabled.
      getTabbedPane().setEnabledAt(5, false);
    }
    // Must run after the tabs are added, since it addresses the Adquirentes tab by its title.
    addTabListener();
  }

  /**
   * Enables the Adquirentes tab exactly when the sale requires an acquirer and disables it
   * otherwise. It changes only whether the tab is enabled.
   */
  public final void addTabListener() {
    boolean adquirenteRequerido = alienacao.isAdquirenteRequerido();
    setTabEnabled("Adquirentes", adquirenteRequerido);
  }

  @Override
  protected final void aoMudarAba() {
    // An index outside 0 to 6, such as -1 when nothing is selected, yields the empty status string
    // below.
    int selectedTabIndex = getTabbedPane().getSelectedIndex();

    DemonstrativoController.notifyNameChanged(titulo);
    DemonstrativoController.notifyStatusChanged(//
      selectedTabIndex == 0 ? "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Participação Societária" :
      selectedTabIndex == 1 ? "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Participação Societária/Adquirentes" :
      selectedTabIndex == 2 ? "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Participação Societária/Apuração do Custo de Aquisição" :
      selectedTabIndex == 3 ? "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Participação Societária/Operação" :
      selectedTabIndex == 4 ? "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Participação Societária/Apuração" :
      selectedTabIndex == 5 ? "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Participação Societária/Cálculo do Imposto" :
      selectedTabIndex == 6 ? "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Participação Societária/Consolidação" : ""
    );

    // Only tabs 2, 3 and 5 do work when entered: the cost tab shows its prior-year cost notice,
    // the operation tab updates its screen and the tax tab updates its panel.
    if (getTabbedPane().getSelectedIndex() == 2) {
      custoAquisicaoTab.exibirAvisoCustoAnoAnterior();
    }

    if (getTabbedPane().getSelectedIndex() == 3) {
      operacaoTab.atualizarTela();
    }

    if (getTabbedPane().getSelectedIndex() == 5) {
      impostoTab.atualizarPainel();
    }

    // Runs last so that the help id follows the tab just selected.
    atualizarHelpId();
  }

  @Override
  protected final String[] getTabNames() {
    // Holds the same seven titles that criarAbas adds.
    return new String[] { "Identificação", "Operação", "Consolidação", "Adquirentes", "Apuração do Custo de Aquisição", "Apuração", "Cálculo do Imposto" };
  }

  @Override
  public final String getTitle() {
    return titulo;
  }

  @Override
  public final String getHelpId() {
    return "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Participação Societária";
  }

  /**
   * Uses the same help paths that aoMudarAba sends. Any index other than 0 to 5, including -1,
   * falls to the Consolidação path, whereas aoMudarAba sends an empty string for indexes outside 0
   * to 6.
   */
  private void atualizarHelpId() {
    if (getTabbedPane().getSelectedIndex() == 0) {
      PlataformaPPGD.getPlataforma().setHelpID(this, "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Participação Societária");
    } else if (getTabbedPane().getSelectedIndex() == 1) {
      PlataformaPPGD.getPlataforma().setHelpID(this, "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Participação Societária/Adquirentes");
    } else if (getTabbedPane().getSelectedIndex() == 2) {
      PlataformaPPGD.getPlataforma().setHelpID(this, "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Participação Societária/Apuração do Custo de Aquisição");
    } else if (getTabbedPane().getSelectedIndex() == 3) {
      PlataformaPPGD.getPlataforma().setHelpID(this, "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Participação Societária/Operação");
    } else if (getTabbedPane().getSelectedIndex() == 4) {
      PlataformaPPGD.getPlataforma().setHelpID(this, "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Participação Societária/Apuração");
    } else if (getTabbedPane().getSelectedIndex() == 5) {
      PlataformaPPGD.getPlataforma().setHelpID(this, "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Participação Societária/Cálculo do Imposto");
    } else {
      PlataformaPPGD.getPlataforma().setHelpID(this, "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Participação Societária/Consolidação");
    }
  }

  @Override
  public final boolean hasPrimaryAction() {
    return true;
  }

  @Override
  public final void onClose() {
    // Closing hands control to the panel named by ClassNameConstants.psocietariasClassName.
    DemonstrativoController.showPanelByClassName(ClassNameConstants.psocietariasClassName);
  }

  @Override
  public final boolean hasHeader() {
    return true;
  }

  @Override
  public final String getHeader() {
    // The header is the participation's name in unformatted form, read each time the header is
    // requested.
    return alienacao.getParticipacaoSocietaria().getNome().naoFormatado();
  }
}
