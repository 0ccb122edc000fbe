/*
 * Builds a right-aligned Swing button bar and relays its clicks to the registered ToolBarListener
 * objects. The bar holds the standard jButtonNovo, jButtonAbrir and jButtonExcluir buttons, plus
 * optional extra buttons named by the caller. A click passes through a per-button ActionListener
 * to a private handler and then to a dispatch method, which calls every listener under a wait
 * cursor. Extra buttons carry their array index, so listeners can tell them apart through
 * onBtnClick. jButtonAbrir and jButtonExcluir start disabled and follow a list selection once the
 * bar is registered as a ListSelectionListener.
 */
package br.gov.tordetra.gcap.gui;

import br.gov.tordetra.gcap.gui.listener.ToolBarListener;
import br.gov.tordetra.gcap.gui.util.GuiUtil;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class GCAPToolbar extends javax.swing.JPanel implements ListSelectionListener {
  private static final long serialVersionUID = 1L;
  /**
   * Null while no listener is registered, both before the first add and after the last remove;
   * every dispatch method checks for null before iterating.
   */
  private List<ToolBarListener> listaEscutadores;
  /**
   * Extra buttons in the order their names were passed; a button's position here is the index that
   * onBtnClick receives.
   */
  private JButton[] botoesExtras=null;

  public GCAPToolbar() {
    this.initComponents();
    // Set after initComponents so that getBotoesExtras gives an empty array rather than null for
    // the default toolbar.
    this.botoesExtras = new JButton[0];
    GuiUtil.inibirEnterNavegacaoFocoBotoes(this.jButtonNovo, this.jButtonAbrir, this.jButtonExcluir);
  }

  /**
   * Every name marks its mnemonic with an underscore, as described in initComponents; with no
   * extras this yields the same three buttons as the default constructor, but with caller-chosen
   * labels.
   */
  public GCAPToolbar(String botaoNovo, String botaoAbrir, String botaoExcluir, String... botoesExtras) {

    this.initComponents(botaoNovo, botaoAbrir, botaoExcluir, botoesExtras);

    JButton[] botoesPadrao = { jButtonNovo, jButtonAbrir, jButtonExcluir };
    // Copies the extras into a longer array and appends the three standard buttons after them, so
    // Enter focus navigation is inhibited for every button on the bar. Example: two extras give a
    // five-element array with the extras at 0 and 1 and the standard buttons at 2 to 4.
    JButton[] todosBotoes = Arrays.copyOf(this.botoesExtras, this.botoesExtras.length + botoesPadrao.length);

    System.arraycopy(botoesPadrao, 0, todosBotoes, this.botoesExtras.length, botoesPadrao.length);

    GuiUtil.inibirEnterNavegacaoFocoBotoes(todosBotoes);
  }

  /**
   * Escutador indexado de botoes.
   * Repassa o indice do botao para o escutador,
   * possibilitando o tratamento diferenciado por botao
   */
  private class IndexedActionListener implements ActionListener{

    /**
     * Zero-based position of the button in botoesExtras.
     */
    private int i;

    public IndexedActionListener(int i) {
      this.i = i;
    }

    @Override public void actionPerformed(ActionEvent e) {
      GCAPToolbar.this.jButtonActionPerformed(this.i, e);
    }
  }


  private void initComponents(String botaoNovo, String botaoAbrir, String botaoExcluir, String... botoesExtras) {
    this.jButtonNovo = new JButton();
    this.jButtonAbrir = new JButton();
    this.jButtonExcluir = new JButton();
    setBorder(null);
    setOpaque(false);
    setLayout(new FlowLayout(FlowLayout.RIGHT));

    //este bloco adiciona botoes extras de acordo com a necessidade do modulo
    //se for passado um ou mais botoes extras a partir do quarto parametro, deve existir um underscore
    //para indicar a letra mnemonica do botao ou esta será a primeira letra do nome do botao
    //Exemplo...
    //{"N_ovo","Abr_ir","E_xcluir", "E_xtra1", "E_xtra2"};
    this.botoesExtras = new JButton[botoesExtras.length];
    int i = 0;
    for (String o : botoesExtras) {
      if ((o != null) && !o.isEmpty()) {}
      String nome = o;
      // 1 % nome.length() binds before the addition and is 1 for any name longer than one
      // character, so the mnemonic is the character right after the underscore: "E_xtra1" has the
      // underscore at 1, giving index 2 and mnemonic 'x'. Without an underscore indexOf returns
      // -1, so the index is 0 and the first letter is used. Names must be non-empty, since the
      // modulo divides by the length, and must not end in an underscore.
      int indexMnemonico = nome.indexOf('_') + 1 % nome.length();
      char mnemonico = nome.toLowerCase().charAt(indexMnemonico);
      // The underscore is removed only from the visible text and tooltip; the mnemonic was already
      // read from the lowercased name.
      nome = nome.replaceAll("_", "");
      final JButton botao = new JButton();
      botao.setMnemonic(mnemonico);
      botao.setText(nome);
      botao.setToolTipText(nome);
      botao.setPreferredSize(new Dimension(90, 25));
      //Ao invés de usar o escuator comum usa-se o indexado para que seja identificado o indice do botao tratado
      botao.addActionListener(new IndexedActionListener(i));
      // Extras are added before the standard buttons, so in the right-aligned FlowLayout they sit
      // to the left of them.
      this.add(botao);
      this.botoesExtras[i] = botao;
      i++;
    }

    // Same mnemonic rule as for the extras: "N_ovo" has the underscore at 1, giving index 2 and
    // mnemonic 'o'.
    int indexMnemonico = botaoNovo.indexOf('_') + 1 % botaoNovo.length();
    char mnemonico = botaoNovo.toLowerCase().charAt(indexMnemonico);
    botaoNovo = botaoNovo.replaceAll("_", "");

    this.jButtonNovo.setMnemonic(mnemonico);
    this.jButtonNovo.setText(botaoNovo);
    this.jButtonNovo.setToolTipText(botaoNovo);
    this.jButtonNovo.setPreferredSize(new Dimension(90, 25));
    this.jButtonNovo.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent evt) {
        GCAPToolbar.this.jButtonNovoActionPerformed(evt);
      }
    });
    this.add(this.jButtonNovo);

    indexMnemonico = botaoAbrir.indexOf('_') + 1 % botaoAbrir.length();
    mnemonico = botaoAbrir.toLowerCase().charAt(indexMnemonico);
    botaoAbrir = botaoAbrir.replaceAll("_", "");

    this.jButtonAbrir.setMnemonic(mnemonico);
    this.jButtonAbrir.setText(botaoAbrir);
    this.jButtonAbrir.setToolTipText(botaoAbrir);
    // Starts disabled; valueChanged enables it only while a selection exists.
    this.jButtonAbrir.setEnabled(false);
    this.jButtonAbrir.setPreferredSize(new Dimension(90, 25));
    this.jButtonAbrir.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent evt) {
        GCAPToolbar.this.jButtonAbrirActionPerformed(evt);
      }
    });
    this.add(this.jButtonAbrir);

    indexMnemonico = botaoExcluir.indexOf('_') + 1 % botaoExcluir.length();
    mnemonico = botaoExcluir.toLowerCase().charAt(indexMnemonico);
    botaoExcluir = botaoExcluir.replaceAll("_", "");

    this.jButtonExcluir.setMnemonic(mnemonico);
    this.jButtonExcluir.setText(botaoExcluir);
    this.jButtonExcluir.setToolTipText(botaoExcluir);
    this.jButtonExcluir.setEnabled(false);
    this.jButtonExcluir.setPreferredSize(new Dimension(90, 25));
    this.jButtonExcluir.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent evt) {
        GCAPToolbar.this.jButtonExcluirActionPerformed(evt);
      }
    });
    this.add(this.jButtonExcluir);
  }

  /**
   * Calls onBtnAbrirClick on each listener in registration order. The finally block restores the
   * cursor even when a listener throws, and the exception still leaves this method.
   */
  private void dispatchOnBtnAbrirClick(ActionEvent pEvento) {
    GuiUtil.startWaitCursor();
    try {
      if (this.listaEscutadores != null) {
        for (ToolBarListener lListener : this.listaEscutadores) {
          lListener.onBtnAbrirClick(pEvento);
        }
      }
    } finally {
      GuiUtil.stopWaitCursor();
    }
  }

  private void dispatchOnBtnExcluirClick(ActionEvent pEvento) {
    GuiUtil.startWaitCursor();
    try {
      if (this.listaEscutadores != null) {
        for (ToolBarListener lListener : this.listaEscutadores) {
          lListener.onBtnExcluirClick(pEvento);
        }
      }
    } finally {
      GuiUtil.stopWaitCursor();
    }
  }

  private void dispatchOnBtnNovoClick(ActionEvent pEvento) {
    GuiUtil.startWaitCursor();
    try {
      if (this.listaEscutadores != null) {
        for (ToolBarListener lListener : this.listaEscutadores) {
          lListener.onBtnNovoClick(pEvento);
        }
      }
    } finally {
      GuiUtil.stopWaitCursor();
    }
  }

  /**
   * Same pattern as the other dispatch methods, but it passes the zero-based index of the extra
   * button that was clicked.
   */
  private void dispatchOnBtnClick(int index, ActionEvent pEvento) {
    GuiUtil.startWaitCursor();
    try {
      if (this.listaEscutadores != null) {
        for (ToolBarListener lListener : this.listaEscutadores) {
          lListener.onBtnClick(index, pEvento);
        }
      }
    } finally {
      GuiUtil.stopWaitCursor();
    }
  }

  /**
   * The list is created on the first call. Duplicates are not filtered, so a listener added twice
   * is called twice per click.
   */
  public void addToolBarListener(ToolBarListener pListener) {
    if (this.listaEscutadores == null) {
      this.listaEscutadores = new ArrayList<ToolBarListener>();
    }
    this.listaEscutadores.add(pListener);
  }

  /**
   * List.remove drops only the first occurrence and ignores unknown listeners. An emptied list
   * returns to null, the same state as before any add.
   */
  public void removeToolBarListener(ToolBarListener pListener) {
    if (this.listaEscutadores != null) {
      this.listaEscutadores.remove(pListener);
      if (this.listaEscutadores.isEmpty()) {
        this.listaEscutadores = null;
      }
    }
  }

  public JButton getBtnAbrir() {
    return this.jButtonAbrir;
  }

  public JButton getBtnNovo() {
    return this.jButtonNovo;
  }

  public JButton getBtnExcluir() {
    return this.jButtonExcluir;
  }

  /**
   * Default layout with the fixed labels Novo, Editar and Excluir and the mnemonics n, e and x; no
   * extra buttons are created here.
   */
  private void initComponents() {
    this.jButtonNovo = new JButton();
    this.jButtonAbrir = new JButton();
    this.jButtonExcluir = new JButton();

    setBorder(null);
    setOpaque(false);
    setLayout(new FlowLayout(FlowLayout.RIGHT));

    this.jButtonNovo.setMnemonic('n');
    this.jButtonNovo.setText("Novo");
    this.jButtonNovo.setToolTipText("Novo");
    this.jButtonNovo.setPreferredSize(new Dimension(90, 25));
    this.jButtonNovo.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent evt) {
        GCAPToolbar.this.jButtonNovoActionPerformed(evt);
      }
    });
    this.add(this.jButtonNovo);

    this.jButtonAbrir.setMnemonic('e');
    this.jButtonAbrir.setText("Editar");
    this.jButtonAbrir.setToolTipText("Editar");
    this.jButtonAbrir.setEnabled(false);
    this.jButtonAbrir.setPreferredSize(new Dimension(90, 25));
    this.jButtonAbrir.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent evt) {
        GCAPToolbar.this.jButtonAbrirActionPerformed(evt);
      }
    });
    this.add(this.jButtonAbrir);

    this.jButtonExcluir.setMnemonic('x');
    this.jButtonExcluir.setText("Excluir");
    this.jButtonExcluir.setToolTipText("Excluir");
    this.jButtonExcluir.setEnabled(false);
    this.jButtonExcluir.setPreferredSize(new Dimension(90, 25));
    this.jButtonExcluir.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent evt) {
        GCAPToolbar.this.jButtonExcluirActionPerformed(evt);
      }
    });
    this.add(this.jButtonExcluir);
  }

  private void jButtonNovoActionPerformed(ActionEvent evt) {
    dispatchOnBtnNovoClick(evt);
  }

  private void jButtonAbrirActionPerformed(ActionEvent evt) {
    dispatchOnBtnAbrirClick(evt);
  }

  private void jButtonExcluirActionPerformed(ActionEvent evt) {
    dispatchOnBtnExcluirClick(evt);
  }

  /**
   * Ação para ser executada em caso de click de botao dinamico (diferente dos padroes).
   * @param index
   * @param evt
   */
  private void jButtonActionPerformed(int index, ActionEvent evt) {
    dispatchOnBtnClick(index, evt);
  }

  @Override
  public void valueChanged(ListSelectionEvent e) {
    // The event source is cast directly, so the bar must be added as a listener on a
    // ListSelectionModel itself. Both buttons are enabled exactly when at least one index is
    // selected.
    ListSelectionModel lsm = (ListSelectionModel) e.getSource();
    this.jButtonAbrir.setEnabled(!lsm.isSelectionEmpty());
    this.jButtonExcluir.setEnabled(!lsm.isSelectionEmpty());
  }

  private JButton jButtonAbrir;
  private JButton jButtonExcluir;
  private JButton jButtonNovo;

  /**
   * Returns the field itself: the extras in constructor order, or an empty array for the default
   * constructor.
   */
  public JButton[] getBotoesExtras() {
    return this.botoesExtras;
  }
}
