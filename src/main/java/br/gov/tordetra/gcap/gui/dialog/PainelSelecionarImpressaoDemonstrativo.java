package br.gov.tordetra.gcap.gui.dialog;

import br.gov.tordetra.gcap.app.ConstantesImpressaoIf;
import br.gov.tordetra.gcap.gui.componente.JCustomTabbedPane;
import br.gov.tordetra.gcap.gui.componente.JEditLabel;
import br.gov.tordetra.gcap.gui.componente.JTituloForaPanel;
import br.gov.tordetra.gcap.gui.componente.JTituloPanel;
import br.gov.tordetra.gcap.gui.util.Dialogs;
import br.gov.tordetra.gcap.negocio.entidades.demonstrativo.DemonstrativoGCAP;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDados;
import br.gov.tordetra.gcap.negocio.observador.ObservadorTela;
import br.gov.tordetra.gcap.relatorio.RelatorioDemonstrativo;
import br.gov.tordetra.gcap.relatorio.RelatorioGCAP;

import java.awt.AWTKeyStroke;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.KeyboardFocusManager;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.AbstractListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import serpro.ppgd.gui.xbeans.JEditLogico;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.ObjetoNegocio;
import serpro.ppgd.negocio.Observador;

public class PainelSelecionarImpressaoDemonstrativo extends JPanel implements ConstantesImpressaoIf {

  private static final long     serialVersionUID = 1L;

  private JButton               btnAjuda;
  private JButton               btnCancelar;
  private JButton               btnOk;
  private JEditLogico           edtBens;
  /**
   * Holds the VISUALIZAR/PDF/IMPRIMIR choice; btnOkActionPerformed and imprimir both read it, and
   * its observer drives the warning label and resets edtBens.
   */
  private JEditLogico           edtSelecionarImpressao;
  private JTituloPanel          gcapTitledPanel1;
  private JTituloPanel          gcapTitledPanel3;
  private JTituloForaPanel      jTituloForaPanel1;
  private JTituloForaPanel      jTituloForaPanel2;
  private JEditLabel            lblAtencaoImpressao;
  /**
   * Shows the formatted CPF of the declarant when a single demonstrativo is given; otherwise it
   * keeps the "Vários" text set in initComponents.
   */
  private JEditLabel            lblCpf;
  private JEditLabel            lblCpfSelecionado;
  private JList                 lstBensImoveis;
  private JList                 lstBensMoveis;
  private JList                 lstPSocietarias;
  private JPanel                pnlBensImoveis;
  private JPanel                pnlBensMoveis;
  private JPanel                pnlBotoes;
  private JPanel                pnlPSocietarias;
  private JScrollPane           scrollBensImoveis;
  private JScrollPane           scrollBensMoveis;
  private JScrollPane           scrollPSocietarias;
  private JTabbedPane           tabBens;

  /**
   * Demonstrativos to report on, set only by the array constructor; its length (one versus
   * several) decides list loading, radio enabling and which RelatorioDemonstrativo constructor is
   * used.
   */
  private DemonstrativoGCAP[] arrayDemonstrativos;

  /**
   * Creates new form PainelSelecionarImpressaoDemonstrativo
   */
  public PainelSelecionarImpressaoDemonstrativo() {
    // Builds the form and fixes the button focus keys only; no Logico options or observers are
    // attached on this path.
    initComponents();
    inibirEnterNavegacaoFocoBotoes();
  }
  /**
   * Restringe a navegacao de foco dos botoes a tecla TAB,
   * utilizando <code>KeyboardFocusManager</code>.
   */
  private void inibirEnterNavegacaoFocoBotoes() {
    // The set holds only plain TAB with no modifiers, and it replaces the forward traversal set on
    // each button. Any other keystroke in the default or look-and-feel set therefore stops moving
    // focus forward from them. Backward traversal keys are left unchanged.
    final Set<AWTKeyStroke> set = new HashSet<AWTKeyStroke>();
    set.add(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_TAB, 0));
    btnAjuda.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, set);
    btnCancelar.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, set);
    btnOk.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, set);
  }

  public PainelSelecionarImpressaoDemonstrativo(DemonstrativoGCAP[] pDdemonstrativos) {
    arrayDemonstrativos = pDdemonstrativos;
    // Must run before anything else touches the components, because every widget field is created
    // inside initComponents.
    initComponents();
    edtBens.setBackground(Color.WHITE);
    edtSelecionarImpressao.setBackground(Color.WHITE);
    // initComponents fills this label with the A4 warning, but the starting output option is
    // VISUALIZAR, which shows no warning, so the text is cleared here to match.
    lblAtencaoImpressao.setText("<HTML></HTML>");

    Logico selecaoRelatorio = new Logico();
    selecaoRelatorio.addOpcao("VISUALIZAR", "Visualizar");
    selecaoRelatorio.addOpcao("PDF", "Gerar imagem PDF");
    selecaoRelatorio.addOpcao("IMPRIMIR", "Imprimir");
    // The observers are registered only later in adicionarObservadores, so these initial
    // setConteudo calls do not trigger them; the starting UI state is set by hand instead.
    selecaoRelatorio.setConteudo("VISUALIZAR");
    edtSelecionarImpressao.setInformacao(selecaoRelatorio);

    Logico opcaoTodosOuSelecionados = new Logico();
    opcaoTodosOuSelecionados.addOpcao("TODOS", "Todos");
    opcaoTodosOuSelecionados.addOpcao("SELECIONADOS", "Um ou mais");
    opcaoTodosOuSelecionados.setConteudo("TODOS");
    edtBens.setInformacao(opcaoTodosOuSelecionados);
    setHabilitadoListaBensParaSelecao(false);
    // With exactly one demonstrativo, its CPF is shown and its items are listed, so the user can
    // pick individual items by index.
    if (pDdemonstrativos.length == 1) {
      String cpfDeclarante = pDdemonstrativos[0].getIdDemonstrativo().getCpfDeclarante().getConteudoFormatado();
      lblCpf.setText(cpfDeclarante);
      carregarListasDeBensDemonstrativo(pDdemonstrativos[0]);
    }
    else {
      // The radios map is looked up by the display label passed to addOpcao, so this key must
      // match "Um ou mais" exactly. With several demonstrativos, or an empty array, individual
      // picking is blocked and the lists are emptied.
      JRadioButton selecionados = (JRadioButton) edtBens.getRadios().get("Um ou mais");
      selecionados.setEnabled(false);
      zerarListas();
    }

    adicionarObservadores();

    atualizaHelp("VISUALIZAR");

    // Runs here as well because this constructor does not delegate to the no-argument one.
    inibirEnterNavegacaoFocoBotoes();
  }

  /**
   * The parameter is not used; the panel and the Ajuda button get the same help ID whatever output
   * option is chosen.
   */
  private void atualizaHelp(String opcaoSaidaRelatorio) {
    PlataformaPPGD.getPlataforma().setHelpID(this, "Como fazer para.../... Imprimir Demonstrativo");
    PlataformaPPGD.getPlataforma().setHelpID(btnAjuda, "Como fazer para.../... Imprimir Demonstrativo");
  }

  private void adicionarObservadores() {
    adicionaObservadorTipoRelatorio();
    adicionaObservadorBens();
  }

  private void adicionaObservadorBens() {
    // Reacts only to the two known values; any other content leaves the enabled state of the lists
    // as it is.
    Observador lObservadorBens = new ObservadorTela() {
      @Override
      public void notifica(Object observado, String nomePropriedade, Object valorAntigo, Object valorNovo) {
        final Logico opcao = (Logico) observado;
        if (opcao.asString().equals("SELECIONADOS")) {
          setHabilitadoListaBensParaSelecao(true);
        }
        if (opcao.asString().equals("TODOS")) {
          setHabilitadoListaBensParaSelecao(false);
        }

      }
    };
    this.edtBens.getInformacao().addObservador(lObservadorBens);
  }

  private void btnAjudaActionPerformed(java.awt.event.ActionEvent evt) {
  }

  private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
    Dialogs.hideRootWindow(this);
  }

  private void btnOkActionPerformed(java.awt.event.ActionEvent evt) {
    // asString gives the option key compared here; the printer confirmation appears only for
    // IMPRIMIR.
    final String opcaoSaidaRelatorio = edtSelecionarImpressao.getInformacao().asString();
    // If the user declines the confirmation, the method returns before hiding the window, so the
    // dialog stays open for another choice.
    if ("IMPRIMIR".equals(opcaoSaidaRelatorio)
      && !Dialogs.confirm(null, "Se houver uma impressora instalada, a impressão será enviada diretamente para ela, confirma a impressão?"))
      return;

    // The previous cursor is saved so it can be restored after the report call returns. The wait
    // cursor covers the time the report runs, and the window is hidden before output starts.
    Cursor cursor = this.getCursor();
    this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
    Dialogs.hideRootWindow(this);
    // The boolean result is ignored here.
    imprimir();
    this.setCursor(cursor);
  }

  private boolean imprimir() {
    // Reads the formatted content rather than asString. imprimirDemonstrativo sends every value
    // other than VISUALIZAR or IMPRIMIR to gerarPDF.
    final String lTipoRelatorio = edtSelecionarImpressao.getInformacao().getConteudoFormatado();
    return imprimirDemonstrativo(lTipoRelatorio);
  }

  /**
   * adiciona observador ao campo
   *
   */
  private void adicionaObservadorTipoRelatorio() {
    Observador lObservadorTipoRelatorio = new ObservadorTela() {
      @Override
      public void notifica(Object observado, String nomePropriedade, Object valorAntigo, Object valorNovo) {
        // valorNovo is the new option key. VISUALIZAR and PDF clear the warning, and every other
        // value, in practice IMPRIMIR, shows the A4 paper notice.
        String stringNovo = valorNovo.toString();
        if ("VISUALIZAR".equals(stringNovo) || "PDF".equals(stringNovo)) {
          lblAtencaoImpressao.setText("<HTML><body></body></HTML>");
        }
        else {
          lblAtencaoImpressao.setText("<html><body><p>Atenção: para melhor qualidade na impressão do Demonstrativo, configure a impressora para papel tamanho A4.</p></body></html>");
        }
        atualizaHelp(stringNovo);

        edtBens.getInformacao().setConteudo("TODOS");
      }
    };
    this.edtSelecionarImpressao.getInformacao().addObservador(lObservadorTipoRelatorio);
  }

  /**
   * Only the enabled state changes; selections already made in the lists stay in their models, but
   * they are read only when SELECIONADOS is chosen.
   */
  private void setHabilitadoListaBensParaSelecao(boolean isHabilitado) {
    tabBens.setEnabled(isHabilitado);
    lstBensImoveis.setEnabled(isHabilitado);
    lstBensMoveis.setEnabled(isHabilitado);
    lstPSocietarias.setEnabled(isHabilitado);
  }

  /**
   * Each model is a live view over the list returned by recuperarLista. getSize reads its current
   * size, and each row shows the ItemDados description at the same index. That index match lets
   * getArrayBensSelecionados send list positions that line up with the demonstrativo's own items.
   */
  private void carregarListasDeBensDemonstrativo(final DemonstrativoGCAP demonstrativo) {
    final List<ObjetoNegocio> listaBensMoveis = demonstrativo.getBensMoveis().recuperarLista();
    final List<ObjetoNegocio> listaBensImoveis = demonstrativo.getBensImoveis().recuperarLista();
    final List<ObjetoNegocio> listaPSocietarias = demonstrativo.getParticipacoesSocietarias().recuperarLista();
    lstBensMoveis.setModel(new AbstractListModel() {
      @Override
      public int getSize() {
        return listaBensMoveis.size();
      }

      @Override
      public Object getElementAt(int i) {
        // Every element is assumed to be an ItemDados; any other ObjetoNegocio in the list would
        // make this cast throw when the row is rendered.
        return ((ItemDados) listaBensMoveis.get(i)).getDescricao();
      }
    });
    lstBensImoveis.setModel(new AbstractListModel() {
      @Override
      public int getSize() {
        return listaBensImoveis.size();
      }

      @Override
      public Object getElementAt(int i) {
        return ((ItemDados) listaBensImoveis.get(i)).getDescricao();
      }
    });

    lstPSocietarias.setModel(new AbstractListModel() {
      @Override
      public int getSize() {
        return listaPSocietarias.size();
      }

      @Override
      public Object getElementAt(int i) {
        return ((ItemDados) listaPSocietarias.get(i)).getDescricao();
      }
    });
  }

  /**
   * This method is called from within the constructor to initialize the form.
   */
  @SuppressWarnings("unchecked")
  // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
  private void initComponents() {
    this.jTituloForaPanel1 = new JTituloForaPanel();
    this.pnlBotoes = new JPanel();
    this.btnOk = new JButton();
    this.btnCancelar = new JButton();
    this.btnAjuda = new JButton();
    this.jTituloForaPanel2 = new JTituloForaPanel();
    this.lblAtencaoImpressao = new JEditLabel();
    this.gcapTitledPanel1 = new JTituloPanel();
    this.edtSelecionarImpressao = new JEditLogico();
    this.gcapTitledPanel3 = new JTituloPanel();
    this.edtBens = new JEditLogico();
    this.tabBens = new JCustomTabbedPane();
    this.pnlBensImoveis = new JPanel();
    this.scrollBensImoveis = new JScrollPane();
    this.lstBensImoveis = new JList<>();
    this.pnlBensMoveis = new JPanel();
    this.scrollBensMoveis = new JScrollPane();
    this.lstBensMoveis = new JList<>();
    this.pnlPSocietarias = new JPanel();
    this.scrollPSocietarias = new JScrollPane();
    this.lstPSocietarias = new JList<>();
    this.lblCpfSelecionado = new JEditLabel();
    this.lblCpf = new JEditLabel();
    final GroupLayout jTituloForaPanel1Layout = new GroupLayout(this.jTituloForaPanel1.getContentPanel());
    this.jTituloForaPanel1.getContentPanel().setLayout(jTituloForaPanel1Layout);
    jTituloForaPanel1Layout.setHorizontalGroup(jTituloForaPanel1Layout.createParallelGroup(GroupLayout.LEADING)
      .add(0, 0, Short.MAX_VALUE));
    jTituloForaPanel1Layout.setVerticalGroup(jTituloForaPanel1Layout.createParallelGroup(GroupLayout.LEADING)
      .add(0, 0, Short.MAX_VALUE));
    this.pnlBotoes.setLayout(new FlowLayout(FlowLayout.RIGHT));
    this.btnOk.setMnemonic('o');
    this.btnOk.setText("Ok");
    this.btnOk.setPreferredSize(new Dimension(90, 27));
    this.btnOk.addActionListener(new java.awt.event.ActionListener() {

      @Override
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        PainelSelecionarImpressaoDemonstrativo.this.btnOkActionPerformed(evt);
      }
    });
    this.pnlBotoes.add(this.btnOk);
    this.btnCancelar.setMnemonic('c');
    this.btnCancelar.setText("Cancelar");
    this.btnCancelar.setPreferredSize(new Dimension(90, 27));
    this.btnCancelar.addActionListener(new java.awt.event.ActionListener() {

      @Override
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        PainelSelecionarImpressaoDemonstrativo.this.btnCancelarActionPerformed(evt);
      }
    });
    this.pnlBotoes.add(this.btnCancelar);
    this.btnAjuda.setMnemonic('a');
    this.btnAjuda.setText("Ajuda");
    this.btnAjuda.setPreferredSize(new Dimension(90, 27));
    this.btnAjuda.addActionListener(new java.awt.event.ActionListener() {

      @Override
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        PainelSelecionarImpressaoDemonstrativo.this.btnAjudaActionPerformed(evt);
      }
    });
    this.pnlBotoes.add(this.btnAjuda);
    this.jTituloForaPanel2.setTitle("");
    this.lblAtencaoImpressao.setText("<html><body><p>Atenção: para melhor qualidade na impressão do Demonstrativo, configure a impressora para papel tamanho A4.</p></body></html>");
    this.lblAtencaoImpressao.setAlignmentX(0.5F);
    this.lblAtencaoImpressao.setMinimumSize(new Dimension(99, 27));
    this.gcapTitledPanel1.setTitle("Seleção de Documento");
    final GroupLayout gcapTitledPanel1Layout = new GroupLayout(this.gcapTitledPanel1);
    this.gcapTitledPanel1.setLayout(gcapTitledPanel1Layout);
    gcapTitledPanel1Layout.setHorizontalGroup(gcapTitledPanel1Layout.createParallelGroup(GroupLayout.LEADING)
      .add(
        gcapTitledPanel1Layout.createSequentialGroup().addContainerGap().add(this.edtSelecionarImpressao, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE).addContainerGap()));
    gcapTitledPanel1Layout.setVerticalGroup(gcapTitledPanel1Layout.createParallelGroup(GroupLayout.LEADING)
      .add(gcapTitledPanel1Layout.createSequentialGroup().add(this.edtSelecionarImpressao,
        GroupLayout.PREFERRED_SIZE, 61, Short.MAX_VALUE).addContainerGap()));
    this.gcapTitledPanel3.setTitle("Seleção de Itens");
    this.edtBens.setOrientacaoTexto(0);
    // Sample rows used only for the form preview; the array constructor replaces this model
    // through carregarListasDeBensDemonstrativo or zerarListas.
    this.lstBensImoveis.setModel(new javax.swing.AbstractListModel() {

      String[] strings = { "Mansão Flanboyant", "Village Carpedien" };

      @Override
      public int getSize() {
        return this.strings.length;
      }

      @Override
      public Object getElementAt(int i) {
        return this.strings[i];
      }
    });
    this.scrollBensImoveis.setViewportView(this.lstBensImoveis);
    final GroupLayout pnlBensImoveisLayout = new GroupLayout(this.pnlBensImoveis);
    this.pnlBensImoveis.setLayout(pnlBensImoveisLayout);
    pnlBensImoveisLayout.setHorizontalGroup(pnlBensImoveisLayout.createParallelGroup(GroupLayout.LEADING)
      .add(
        pnlBensImoveisLayout.createSequentialGroup().addContainerGap().add(this.scrollBensImoveis, GroupLayout.DEFAULT_SIZE, 403, Short.MAX_VALUE)
          .addContainerGap()));
    pnlBensImoveisLayout.setVerticalGroup(pnlBensImoveisLayout.createParallelGroup(GroupLayout.LEADING)
      .add(
        pnlBensImoveisLayout.createSequentialGroup().addContainerGap().add(this.scrollBensImoveis, GroupLayout.DEFAULT_SIZE, 295, Short.MAX_VALUE)
          .addContainerGap()));
    // Tab order is imóveis, móveis, participações, the same order used for the rows of
    // getArrayBensSelecionados.
    this.tabBens.addTab("Bens Imóveis", this.pnlBensImoveis);
    this.lstBensMoveis.setModel(new javax.swing.AbstractListModel() {

      String[] strings = { "Astra", "Golf", "I-30" };

      @Override
      public int getSize() {
        return this.strings.length;
      }

      @Override
      public Object getElementAt(int i) {
        return this.strings[i];
      }
    });
    this.scrollBensMoveis.setViewportView(this.lstBensMoveis);
    final GroupLayout pnlBensMoveisLayout = new GroupLayout(this.pnlBensMoveis);
    this.pnlBensMoveis.setLayout(pnlBensMoveisLayout);
    pnlBensMoveisLayout.setHorizontalGroup(pnlBensMoveisLayout.createParallelGroup(GroupLayout.LEADING)
      .add(
        pnlBensMoveisLayout.createSequentialGroup().addContainerGap().add(this.scrollBensMoveis, GroupLayout.DEFAULT_SIZE, 403, Short.MAX_VALUE)
          .addContainerGap()));
    pnlBensMoveisLayout.setVerticalGroup(pnlBensMoveisLayout.createParallelGroup(GroupLayout.LEADING)
      .add(
        pnlBensMoveisLayout.createSequentialGroup().addContainerGap().add(this.scrollBensMoveis, GroupLayout.DEFAULT_SIZE, 295, Short.MAX_VALUE)
          .addContainerGap()));
    this.tabBens.addTab("Bens Móveis", this.pnlBensMoveis);
    this.lstPSocietarias.setModel(new javax.swing.AbstractListModel() {

      String[] strings = { "Petro 4", "Vale 5", "BB" };

      @Override
      public int getSize() {
        return this.strings.length;
      }

      @Override
      public Object getElementAt(int i) {
        return this.strings[i];
      }
    });
    this.scrollPSocietarias.setViewportView(this.lstPSocietarias);
    final GroupLayout pnlPSocietariasLayout = new GroupLayout(this.pnlPSocietarias);
    this.pnlPSocietarias.setLayout(pnlPSocietariasLayout);
    pnlPSocietariasLayout.setHorizontalGroup(pnlPSocietariasLayout.createParallelGroup(GroupLayout.LEADING)
      .add(
        pnlPSocietariasLayout.createSequentialGroup().addContainerGap().add(this.scrollPSocietarias, GroupLayout.DEFAULT_SIZE, 403, Short.MAX_VALUE)
          .addContainerGap()));
    pnlPSocietariasLayout.setVerticalGroup(pnlPSocietariasLayout.createParallelGroup(GroupLayout.LEADING)
      .add(
        pnlPSocietariasLayout.createSequentialGroup().addContainerGap().add(this.scrollPSocietarias, GroupLayout.DEFAULT_SIZE, 295,
          Short.MAX_VALUE).addContainerGap()));
    this.tabBens.addTab("Participações Societárias", this.pnlPSocietarias);
    final GroupLayout gcapTitledPanel3Layout = new GroupLayout(this.gcapTitledPanel3);
    this.gcapTitledPanel3.setLayout(gcapTitledPanel3Layout);
    gcapTitledPanel3Layout.setHorizontalGroup(gcapTitledPanel3Layout.createParallelGroup(GroupLayout.LEADING)
      .add(
        GroupLayout.TRAILING,
        gcapTitledPanel3Layout.createSequentialGroup().addContainerGap()
          .add(
            gcapTitledPanel3Layout.createParallelGroup(GroupLayout.TRAILING).add(GroupLayout.LEADING, this.tabBens).add(GroupLayout.LEADING,
              this.edtBens, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addContainerGap()));
    gcapTitledPanel3Layout.setVerticalGroup(gcapTitledPanel3Layout.createParallelGroup(GroupLayout.LEADING)
      .add(
        gcapTitledPanel3Layout.createSequentialGroup().addContainerGap().add(this.edtBens, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
          .addPreferredGap(LayoutStyle.RELATED).add(this.tabBens).addContainerGap()));
    this.lblCpfSelecionado.setText("CPF selecionado:");
    this.lblCpfSelecionado.setFont(new Font("Tahoma", Font.BOLD, 11));
    // Default text, kept when several demonstrativos are given, since only the
    // single-demonstrativo branch overwrites it.
    this.lblCpf.setText("Vários");
    final GroupLayout jTituloForaPanel2Layout = new GroupLayout(this.jTituloForaPanel2.getContentPanel());
    this.jTituloForaPanel2.getContentPanel().setLayout(jTituloForaPanel2Layout);
    jTituloForaPanel2Layout.setHorizontalGroup(jTituloForaPanel2Layout.createParallelGroup(GroupLayout.LEADING)
      .add(
        jTituloForaPanel2Layout.createSequentialGroup().add(
          jTituloForaPanel2Layout.createParallelGroup(GroupLayout.LEADING).add(this.lblAtencaoImpressao, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
            Short.MAX_VALUE).add(
            jTituloForaPanel2Layout
              .createSequentialGroup()
              .add(this.lblCpfSelecionado, GroupLayout.PREFERRED_SIZE, 123, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED,
                GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(this.lblCpf, GroupLayout.PREFERRED_SIZE, 625,
                GroupLayout.PREFERRED_SIZE)).add(
            jTituloForaPanel2Layout.createSequentialGroup().add(this.gcapTitledPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
              GroupLayout.PREFERRED_SIZE).add(18, 18, 18).add(this.gcapTitledPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
              Short.MAX_VALUE))).addContainerGap()));
    jTituloForaPanel2Layout.setVerticalGroup(jTituloForaPanel2Layout.createParallelGroup(GroupLayout.LEADING)
      .add(
        jTituloForaPanel2Layout
          .createSequentialGroup()
          .add(
            jTituloForaPanel2Layout.createParallelGroup(GroupLayout.BASELINE).add(this.lblCpfSelecionado, GroupLayout.PREFERRED_SIZE,
              GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(this.lblCpf, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
              GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.UNRELATED).add(
            jTituloForaPanel2Layout.createParallelGroup(GroupLayout.LEADING).add(this.gcapTitledPanel3, GroupLayout.PREFERRED_SIZE,
              GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(this.gcapTitledPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
              GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.RELATED, 13, Short.MAX_VALUE).add(this.lblAtencaoImpressao,
            GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)));
    final GroupLayout layout = new GroupLayout(this);
    this.setLayout(layout);
    layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(
      GroupLayout.TRAILING,
      layout.createSequentialGroup().addContainerGap().add(
        layout.createParallelGroup(GroupLayout.TRAILING).add(GroupLayout.LEADING, this.jTituloForaPanel2, GroupLayout.DEFAULT_SIZE, 798, Short.MAX_VALUE)
          .add(GroupLayout.LEADING, this.pnlBotoes, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addContainerGap()));
    layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.LEADING)
      .add(
        layout.createSequentialGroup().addContainerGap().add(this.jTituloForaPanel2, GroupLayout.PREFERRED_SIZE, 545, GroupLayout.PREFERRED_SIZE)
          .addPreferredGap(LayoutStyle.RELATED).add(this.pnlBotoes, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
          .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
  }// </editor-fold>//GEN-END:initComponents

  private void zerarListas() {
    // A single empty model is shared by all three lists; it has no entries and never changes, so
    // sharing it is harmless. getElementAt is never reached with size 0.
    AbstractListModel modeloVazio = new AbstractListModel() {
      @Override
      public int getSize() {
        return 0;
      }

      @Override
      public Object getElementAt(int i) {
        return null;
      }
    };

    lstBensMoveis.setModel(modeloVazio);
    lstBensImoveis.setModel(modeloVazio);
    lstPSocietarias.setModel(modeloVazio);
  }

  private boolean imprimirDemonstrativo(String opcaoSaidaRelatorio) {

    // Starting value when the array is empty. Several demonstrativos replace it with the array
    // constructor, and exactly one replaces it in the branch below.
    RelatorioGCAP relatorio = new RelatorioDemonstrativo(null);
    if (arrayDemonstrativos.length > 1) {
      relatorio = new RelatorioDemonstrativo(arrayDemonstrativos);
    }

    if (arrayDemonstrativos.length == 1) {
      DemonstrativoGCAP demonstrativo = arrayDemonstrativos[0];
      // With one demonstrativo, SELECIONADOS passes the picked indices. Otherwise null is passed
      // as the second argument to RelatorioDemonstrativo.
      boolean isImprimirSomenteBensSelecionados = "SELECIONADOS".equals(edtBens.getInformacao().getConteudoFormatado());

      if (isImprimirSomenteBensSelecionados) {
        relatorio = new RelatorioDemonstrativo(demonstrativo, getArrayBensSelecionados());
      }
      else {
        relatorio = new RelatorioDemonstrativo(demonstrativo, null);
      }

    }

    // Dispatch on the output key: VISUALIZAR views, IMPRIMIR prints, and any other string,
    // including PDF, generates a PDF.
    if ("VISUALIZAR".equals(opcaoSaidaRelatorio)) {
      relatorio.visualizar();
    }
    else if ("IMPRIMIR".equals(opcaoSaidaRelatorio)) {
      relatorio.imprimir();
    }
    else {
      relatorio.gerarPDF();
    }

    // The result is true on every path that returns normally.
    return true;
  }

  /**
   * Returns a 3-row jagged array in tab order: row 0 imóveis, row 1 móveis, row 2 participações.
   * Each row holds ascending selected indices and is empty when nothing is picked. For example,
   * picking the second imóvel and the first participação gives {{1},{},{0}}.
   */
  private int[][] getArrayBensSelecionados() {
    final int[][] itemDados = new int[3][];
    itemDados[0] = lstBensImoveis.getSelectedIndices();
    itemDados[1] = lstBensMoveis.getSelectedIndices();
    itemDados[2] = lstPSocietarias.getSelectedIndices();

    return itemDados;
  }

}
