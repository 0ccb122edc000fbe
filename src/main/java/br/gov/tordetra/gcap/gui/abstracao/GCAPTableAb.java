package br.gov.tordetra.gcap.gui.abstracao;

import classes.CompositeColumnModel;
import classes.GroupableTableHeader;
import br.gov.tordetra.gcap.gui.componente.table.JComponentCellEditor;
import br.gov.tordetra.gcap.gui.componente.table.JComponentCellRenderer;
import br.gov.tordetra.gcap.gui.componente.table.JPPGDTable;
import br.gov.tordetra.gcap.gui.editors.GCAPCellEditorIf;
import br.gov.tordetra.gcap.gui.editors.GCAPDefaultEditor;
import br.gov.tordetra.gcap.gui.geral.tabela.TableModelCalcImpostoPrazo;
import br.gov.tordetra.gcap.negocio.ValorBigDecimal;
import br.gov.tordetra.gcap.negocio.ValorPositivo;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDadosBem;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.beans.Beans;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumnModel;
import javax.swing.text.JTextComponent;

import serpro.ppgd.gui.xbeans.JEditValor;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.ObjetoNegocio;

public abstract class GCAPTableAb extends JPPGDTable {

  /** atributo. Registra ID para serialização */
  private static final long serialVersionUID = 1L;

  /** atributo. Registra caracter recebido pelo keyListener */
  private char veioDoKeyListener = ' ';

  /** atributo. Referencia para acessar o editorDefault */
  private GCAPDefaultEditor editorDefault = null;

  /**
   * Método abstrato que <b>obrigatoriamente</b> deve iniciar a tabela com os valores vazios.
   */
  protected abstract void iniciaModelVazio();

  /**
   * Método opcional para iniciar a tabela com os valores vazios porém que estão associados ao item de dados
   * passado por parâmetro.
   */
  protected void iniciaModelVazio(ItemDadosBem pItemDadosBem) {
    setModel(new TableModelCalcImpostoPrazo(pItemDadosBem));
  }

  /**
   * Construtor padrão.
   */
  public GCAPTableAb() {
    this(null);
  }

  /**
   * Construtor com o item de dados
   * @param pItemDadosBem
   */
  public GCAPTableAb(ItemDadosBem pItemDadosBem) {
    // Skipped in a GUI builder so design-time instances get no model, editors or listeners.
    if (!Beans.isDesignTime()) {
      setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
      configurarToolTip();
      // Must run before the model is set: it installs the groupable column model, and the columns
      // created from the model are added to it.
      configuraLayoutHeader();
      if (pItemDadosBem == null) {
        iniciaModelVazio();
      } else {
        iniciaModelVazio(pItemDadosBem);
      }
      configuraLayout();
      // Editors are attached per column, so this needs the columns that exist once the model is
      // set; columns added later get no editor from here.
      setaDefaultRenderers();
      preparaEditores();
      configurarKeyListenerEditor();
    }

  }

  /**
   * Adaptador para captura dos eventos ao digitar no teclado. Utilizado para definir se o usuário digitou ENTER ou uma
   * caracter. Após capturado, é realizada a verificação, através do cellEditor, do caracter, para exibir a mensagem
   * correspondente.
   */
  protected void configurarKeyListenerEditor() {
    addKeyListener(new KeyAdapter() {
      
      @Override
      public void keyPressed(KeyEvent e) {
        // Ctrl+C is consumed so the copy shortcut never starts editing a cell.
        if (e.getKeyCode() == KeyEvent.VK_C && e.getModifiers() == KeyEvent.CTRL_MASK) {
          e.consume();
        } else {

          boolean eventosEhInclusao;
          setSurrendersFocusOnKeystroke(true);
          int row = getSelectedRow();
          int col = getSelectedColumn();
          // Column 0 uses the component editor, not the numeric one, so typing there is ignored.
          if (col == 0) {
            return;
          } else {
            if (e.getKeyCode() == KeyEvent.VK_ENTER) {
              setSurrendersFocusOnKeystroke(true);
              // Enter on an editable cell opens its editor; on a read-only cell it moves on as
              // proximaCelula does, wrapping to column 1.
              if (row != -1 && col != -1) {
                if (isCellEditable(row, col)) {

                  selecionaCelula(col, row);
                  editarCelula(row, col);
                  return;
                } else {
                  proximaCelula(row, col);
                  return;
                }
              }
            }
            if (e.getKeyCode() == KeyEvent.VK_DELETE || e.getKeyCode() == KeyEvent.VK_F1) {
              return;
            }

            int ch = e.getKeyCode();

            // Only plain keys count as typing; navigation, modifiers and any chord with Alt,
            // Shift, AltGr or Ctrl fall through without starting an edit.
            eventosEhInclusao = ch != KeyEvent.VK_TAB && ch != KeyEvent.VK_ENTER && ch != KeyEvent.VK_BACK_SPACE &&
                ch != KeyEvent.VK_DELETE && ch != KeyEvent.VK_LEFT && ch != KeyEvent.VK_RIGHT && ch != KeyEvent.VK_UP &&
                ch != KeyEvent.VK_DOWN && ch != KeyEvent.VK_SHIFT && ch != KeyEvent.VK_ALT &&
                ch != KeyEvent.VK_BACK_SPACE && !(e.isAltDown()) && !(e.isShiftDown()) && !(e.isAltGraphDown()) &&
                !(e.isControlDown());

            if (eventosEhInclusao) {
              if (row != -1 && col != -1) {
                if (isCellEditable(row, col)) {
                  // Assumes every editable column's editor implements GCAPCellEditorIf; another
                  // editor type would throw ClassCastException here.
                  GCAPCellEditorIf cellEditor = (GCAPCellEditorIf) getCellEditor(row, col);

                  // Only digits, '-' and ',' may start an edit; any other key is swallowed with
                  // error feedback.
                  boolean ehCaracterValido = Character.isDigit(e.getKeyChar()) || e.getKeyChar() == '-' ||
                      e.getKeyChar() == ',' || e.getKeyCode() == KeyEvent.VK_ENTER;

                  if (!ehCaracterValido) {
                    cancelaKeyTyped(e, cellEditor);
                  } else {
                    // The cell is cleared and the typed character stored so focusGained on the
                    // editor can put it in as the first character of the new text.
                    setValueAt("", row, col);
                    veioDoKeyListener = e.getKeyChar();
                    return;
                  }

                }
              }
            } else {
              setSurrendersFocusOnKeystroke(false);
              return;
            }
          }
        }
      }

      private void cancelaKeyTyped(KeyEvent e, GCAPCellEditorIf cellEditor) {
        setSurrendersFocusOnKeystroke(false);
        e.setKeyChar(KeyEvent.CHAR_UNDEFINED);
        e.consume();
        UIManager.getLookAndFeel().provideErrorFeedback(cellEditor.getEditCampo().getComponenteFoco());
        cellEditor.getEditCampo().getInformacao().disparaObservadores();
      }

    });
  }

  /**
   * Método que instancia o tooltip exibido quando o mouse está sobre a linha com um comportamento padrão Assim,
   * exibindo o valor da célula apontada.
   */
  protected void configurarToolTip() {
    ToolTipManager.sharedInstance().registerComponent(this);
    addMouseMotionListener(new MouseMotionAdapter() {

      /**
       * Sobrescreve o método para verificar a coluna e linha atual da tabela e setar o tooltip.
       * @param-> MouseEvent
       */
      @Override
      public void mouseMoved(MouseEvent me) {
        // Reset first so a stale tooltip from the previous cell is not kept when the pointer is
        // over column 0 or outside any cell.
        setToolTipText("");
        int lin = rowAtPoint(new Point(me.getX(), me.getY()));
        int col = columnAtPoint(new Point(me.getX(), me.getY()));
        String msg = null;
        if (col != -1 && lin != -1 && col != 0) {
          String info = ((GCAPTableModelAb) getModel()).getValorExibir(lin, col);
          if (info != null) {
            msg = new StringBuilder("<HTML><B><LEFT>").append(info).append("</LEFT></B></HTML>").toString();
          }
        }
        setToolTipText(msg);
      }
    });
  }

  /**
   * Método que fixa os renderizadores padrão.
   */
  protected void setaDefaultRenderers() {
    setDefaultRenderer(JPanel.class, new JComponentCellRenderer());
    setDefaultRenderer(ValorPositivo.class, new JComponentCellRenderer());
  }

  /**
   * Método que retorna se a tabela irá ocupar todo o espaço vertical do scroll.
   * @return boolean
   */
  @Override
  public boolean getScrollableTracksViewportHeight() {
    return false;
  }

  /**
   * Método para instanciar os editores das colunas.
   * Editor Padrão clickCountToStart(1), para começar a editar a tabela com 1 click.
   */
  public void preparaEditores() {
    TableColumnModel cm = getColumnModel();
    ValorBigDecimal vbd = new ValorBigDecimal();
    // The shared default editor keeps 6 decimal places, e.g. 1,5 is edited as 1,500000.
    vbd.converteQtdCasasDecimais(6);
    setEditorDefault(new GCAPDefaultEditor(new JEditValor(vbd)));
    getEditorDefault().setClickCountToStart(1);

    Font fonteDefault = new JLabel().getFont();
    getEditorDefault().getEditCampo().getComponenteEditor().setFont(fonteDefault);

    ((JTextField) getEditorDefault().getComponent()).addActionListener(new ActionListener() {

      /**
       * Sobrescrita do método que executa a ação.
       * @param e
       */
      @Override
      public void actionPerformed(ActionEvent e) {
        if (isEditing()) {
          int row = getEditingRow();
          int col = getEditingColumn();
          // The editing cell is read before stopCellEditing, since after it getEditingRow and
          // getEditingColumn return -1.
          getColumnModel().getColumn(col).getCellEditor().stopCellEditing();
          proximaCelula(row, col);
        }
      }
    });

    getEditorDefault().getComponent().addFocusListener(new FocusAdapter() {

      boolean keyListener = false;

      private int linhaEditada = -1;

      private int colunaEditada = -1;

      /**
       * Sobrescreve o método para selecionar todo o texto do editor. (somente o JText)
       * @param-> FocusEvent
       */
      @Override
      public void focusGained(final FocusEvent e) {
        // Row and column are recorded on focus gain because by focusLost editing may have stopped
        // and the table no longer reports them.
        linhaEditada = getEditingRow();
        colunaEditada = getEditingColumn();
        if (veioDoKeyListener != ' ') {
          ((JTextField) getEditorDefault().getComponent()).setText(String.valueOf(veioDoKeyListener));
          veioDoKeyListener = ' ';
          keyListener = true;
        }
        String textoAjustado = ((JTextField) getEditorDefault().getComponent()).getText().trim();
        final String texto = textoAjustado;
        // Deferred so the selection is applied after Swing's own focus handling, which would
        // otherwise override it.
        SwingUtilities.invokeLater(new Runnable() {

          @Override
          public void run() {
            int pos = texto.length();
            // After a typed first character the caret sits after it (position 1) so further typing
            // appends; otherwise the whole text is selected to be overwritten.
            if (keyListener) {
              ((JTextField) getEditorDefault().getComponent()).setSelectionStart(1);
              ((JTextField) getEditorDefault().getComponent()).setSelectionEnd(1);
              keyListener = false;
            } else {
              ((JTextField) getEditorDefault().getComponent()).setSelectionStart(0);
              ((JTextField) getEditorDefault().getComponent()).setSelectionEnd(pos);
            }
          }
        });

      }

      /**
       * Sobrescreve o método para setar o stopCellEditing quando o editor
       * no foco é perdido
       * @param-> FocusEvent
       */
      @Override
      public void focusLost(FocusEvent e) {
        // Stays -1 until focus was first gained during an edit, so an early focus loss does not
        // touch any column.
        if (colunaEditada >= 0) {
          getColumnModel().getColumn(colunaEditada).getCellEditor().stopCellEditing();
          executaValidacaoAposEdicao(colunaEditada, linhaEditada);
        }
      }

    });

    ((JTextField) getEditorDefault().getComponent()).addKeyListener(new KeyAdapter() {

      /**
       * Sobrescreve o método para selecionar a coluna ao clicar Enter
       * @param-> KeyEvent
       */
      @Override
      public void keyPressed(KeyEvent e) {
        if (isEditing()) {
          if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            int row = getEditingRow();
            int col = getEditingColumn();
            getColumnModel().getColumn(col).getCellEditor().stopCellEditing();
            proximaCelula(row, col);
            e.consume();
          }
        }
      }
    });

    for (int i = 0; i < cm.getColumnCount(); i++) {
      (getColumnModel().getColumn(i)).setCellEditor(instanciaCellEditor(i));
    }
  }

  /**
   * Método para instancia de Editors, de acordo com a coluna em questão.
   * @param-> int
   * @return TableCellEditor
   */
  protected TableCellEditor instanciaCellEditor(int col) {
    // Column 0 gets the component editor; every other column shares the one default numeric editor
    // instance.
    if (col == 0) {
      return new JComponentCellEditor();
    } else {
      return getEditorDefault();
    }
  }

  /**
   * @param-> int
   */
  public void selecionaCelula(int col, int lin) {
    setRowSelectionInterval(lin, lin);
    setColumnSelectionInterval(col, col);
  }

  /**
   * Metodo para editar célula em foco
   * obs.: toda celula da tabela está com o editor manual
   * @param linha e coluna
   */
  public void editarCelula(int pRow, int pCol) {
    editCellAt(pRow, pCol);
    ((GCAPCellEditorIf) getColumnModel().getColumn(pCol).getCellEditor()).getEditCampo().requestFocusInWindow();
  }

  /**
   * Método para setar comportamento padrão ao apertar ENTER.
   * @param-> KeyStroke
   * @param-> KeyEvent
   * @param-> int
   * @return boolean
   */
  @Override
  protected boolean processKeyBinding(KeyStroke ks, KeyEvent e, int condition, boolean pressed) {
    if (ks.getKeyCode() == KeyEvent.VK_ENTER) {
      // Returning true claims every Enter binding, so JTable's default move-down never runs and
      // Enter is handled only by the listeners above.
      return true;
    } else {
      return super.processKeyBinding(ks, e, condition, pressed);
    }
  }

  /**
   * Método para setar um objeto de negócio.
   * @param-> ObjetoNegocio
   */
  public void setObjetoNegocio(ObjetoNegocio obj) {
    ((GCAPTableModelAb) getModel()).setObjetoNegocio(obj);
  }

  /**
   * Método que repinta a tabela ao término da edição.
   * @param-> ChangeEvent
   */
  @Override
  public void editingStopped(ChangeEvent e) {
    super.editingStopped(e);
    repaint();
  }

  /**
   * Método que prepara o editor preenchendo-o com o conteúdo formatado da célula.
   * @param editor e coluna(int) linha(int)
   * @return Componente
   */
  @Override
  public Component prepareEditor(TableCellEditor editor, int row, int column) {
    // Assumes every editor component is a JTextComponent, so a non-text editor would throw
    // ClassCastException; the text is replaced with the formatted value of the Informacao.
    JTextComponent component = (JTextComponent)super.prepareEditor(editor, row, column);
    Informacao inf = ((GCAPTableModelAb) getModel()).getInformacaoAt(row, column);
    component.setText(inf.getConteudoFormatado());
    return component;
  }

  /**
   * Método para setar o Editor como padrão.
   * @param-> GCAPDefaultEditor
   */
  public void setEditorDefault(GCAPDefaultEditor editorDefault) {
    this.editorDefault = editorDefault;
  }

  /**
   * Método para capturar o Editor padrão.
   * @return GCAPDefaultEditor
   */
  public GCAPDefaultEditor getEditorDefault() {
    return editorDefault;
  }

  /**
   * Método para executar uma validação após a edição.
   * @param col e row
   */
  protected void executaValidacaoAposEdicao(int col, int row) { }

  /**
   * Método para setar o Layout do Header, negritando a fonte.
   * Definição da fonte de acordo com o design.
   */
  protected void configuraLayoutHeader() {
    setColumnModel(new CompositeColumnModel());
    setTableHeader(new GroupableTableHeader(getColumnModel()));
    getTableHeader().setReorderingAllowed(false);
    getTableHeader().setForeground(new Color(0, 76, 119));
    getTableHeader().setFont(getTableHeader().getFont().deriveFont(Font.BOLD));
    Dimension dim = new Dimension(getTableHeader().getWidth(), 30);
    getTableHeader().setPreferredSize(dim);
  }

  /**
   * Método para setar o Layout padrão das Tabelas calculadoras.
   * Altura padrão das linhas: 20
   */
  protected void configuraLayout() {
    setShowGrid(true);
    setRowHeight(20);
  }

  /**
   * Método para selecionar a próxima célula com seu respectivo editor.
   * @param linha e colunas
   */
  public void proximaCelula(int row, int col) {
    int proximaLinha;
    int proximaColuna;
    // From the last cell it wraps to row 0, column 1; column 0 is always skipped.
    if (col == getColumnModel().getColumnCount() - 1 && row == getRowCount() - 1) {
      proximaColuna = 1;
      proximaLinha = 0;
    } else if (col == getColumnModel().getColumnCount() - 1) {
      proximaColuna = 1;
      proximaLinha = row + 1;
    } else {
      proximaColuna = col + 1;
      proximaLinha = row;
    }
    selecionaCelula(proximaColuna, proximaLinha);
    editarCelula(proximaLinha, proximaColuna);
  }
}
