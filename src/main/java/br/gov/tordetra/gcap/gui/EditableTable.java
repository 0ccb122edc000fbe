/*
 * Base table whose column 0 is edited by a ComponentCellEditor and every other column by one
 * shared CampoCellEditor. Two key listeners let a keystroke on a selected cell start editing. The
 * model must be a BusinessTableModel, because prepareEditor, the tooltip listener and the key
 * handlers cast it. All wiring happens in the constructor and only outside design mode.
 */
package br.gov.tordetra.gcap.gui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.ToolTipManager;
import javax.swing.event.ChangeEvent;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;
import javax.swing.text.JTextComponent;

import classes.TypedCellTable;
import classes.ComponentCellEditor;
import classes.CampoCellEditor;
import classes.CampoEditorProvider;
import serpro.ppgd.gui.xbeans.JEditValor;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.Valor;

public abstract class EditableTable extends TypedCellTable
{
 private static final long serialVersionUID = 1L;

 // character typed to start editing a cell; ' ' when there is none
 char pendingChar = ' ';

 /**
  * Created once in the constructor and shared by every column after the first, so its field, focus
  * listener and action listener serve all those cells.
  */
 private CampoCellEditor textEditor = null;

 /**
  * Header labels indexed by column, read by the F12 message in TableKeyHandler2.
  */
 public String[] columnLabels;

 private KeyAdapter keyListener;

 public EditableTable()
 {
  this(null);
 }

 /**
  * Runs in order: header style, model, configureTable, the initialize hook, then editors. Only the
  * columns in the column model at that point get editors from the loop.
  */
 public EditableTable(TableModel
       model)
 {
  if (!PlataformaPPGD.isEmDesign())
  {
   setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);

   EditableTable self = this;
   ToolTipManager.sharedInstance().registerComponent(self);
   self.addMouseMotionListener(new TableTooltipListener(self));

   styleHeader();

   if (model != null)
   {
    setModel(model);
   }

   configureTable();
   initialize();

   TableColumnModel tableColumnModel = this.getColumnModel();

   textEditor = new CampoCellEditor(new JEditValor(new Valor()));
   // A single click starts editing.
   self.textEditor.setClickCountToStart(1);
   Font fontToUse = new JLabel().getFont();

   self.textEditor.getCampoEditor().getComponenteEditor().setFont(fontToUse);
   ((JTextField) self.textEditor.getComponent()).addActionListener(new EditingStopListener(self));
   self.textEditor.getComponent().addFocusListener(new CellFocusListener(self));

   for (int w = 0; w < tableColumnModel.getColumnCount(); w++)
   {
    TableColumn column = self.getColumnModel().getColumn(w);
    TableCellEditor editorToUse = null;
    if (w == 0)
    {
     editorToUse = new ComponentCellEditor();
    }
    else
    {
     editorToUse = self.textEditor;
    }
    column.setCellEditor(editorToUse);
   }

   this.addKeyListener(new TableEnterKeyListener(this));
   this.addKeyListener(keyListener = new TableKeyHandler2(this));
  }
 }

 protected void initialize()
 {
 }

 public boolean getScrollableTracksViewportHeight()
 {
  return false;
 }

 public final void selectCell(int row, int column)
 {
  this.setRowSelectionInterval(0, 0);
  this.setColumnSelectionInterval(row, row);
 }

 /**
  * Besides starting the edit, this moves keyboard focus into the editor's component so typing goes
  * straight into it; the column's editor must be a CampoEditorProvider.
  */
 public final void editCellWithFocus(int row, int column)
 {
  this.editCellAt(row, column);
  CampoEditorProvider editor = (CampoEditorProvider) this.getColumnModel().getColumn(column).getCellEditor();
  JComponent componente = editor.getCampoEditor().getComponenteEditor();
  componente.requestFocusInWindow();
 }

 /**
  * Enter is reported as handled without running any binding, so JTable's own Enter action never
  * runs and only the key listeners react to it.
  */
 protected boolean processKeyBinding(KeyStroke ks, KeyEvent e, int condition, boolean pressed)
 {
  if (ks.getKeyCode() == KeyEvent.VK_ENTER)
  {
   return true;
  }
  else
  {
   return super.processKeyBinding(ks, e, condition, pressed);
  }
 }

 public void editingStopped(ChangeEvent e)
 {
  super.editingStopped(e);
  repaint();
 }

 /**
  * The editor component must be a JTextComponent, and getInformation must return non-null for the
  * cell; the field then shows the Informacao's getConteudoFormatado text.
  */
 public Component prepareEditor(TableCellEditor editor, int row, int column)
 {
  JTextComponent c = (JTextComponent) super.prepareEditor(editor, row, column);

  BusinessTableModel modelTE = (BusinessTableModel) this.getModel();
  String formatted = modelTE.getInformation(row, column).getConteudoFormatado();
  c.setText(formatted);

  return c;
 }

 public final CampoCellEditor getTextEditor()
 {
  return textEditor;
 }

 protected void styleHeader()
 {
  getTableHeader().setReorderingAllowed(false);

  getTableHeader().setForeground(new Color(0x00, 0x4C, 0x77));

  getTableHeader().setBackground(new Color(0xE7, 0xF5, 0xF9));

  getTableHeader().setFont(getTableHeader().getFont().deriveFont(Font.BOLD));
 }

 protected void configureTable()
 {
  setShowGrid(true);
  setRowHeight(20);
 }

 public final KeyAdapter getKeyListener()
 {
  return keyListener;
 }

 public final KeyAdapter setKeyListener(
       KeyAdapter keyListener)
 {
  return this.keyListener = keyListener;
 }
}
