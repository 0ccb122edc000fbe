/*
 * Presents an ObjetoNegocio that is a Colecao as a two-column table model, where each row is one
 * element of its itens() list and each cell's text comes from the Informacao a subclass returns
 * from getInformation. A ModelObserver on the collection refreshes the table on inserts and
 * removals. getValueAt returns a striped panel holding a label instead of a raw value.
 */
package br.gov.tordetra.gcap.gui;

import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;

import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.ObjetoNegocio;
import serpro.ppgd.negocio.Observador;

public abstract class BusinessTableModel extends AbstractTableModel
{
 private static final long serialVersionUID = 1L;

 private ObjetoNegocio businessObject = null;

 private Observador observer = null;

 /**
  * The observer is attached before businessObject is set, and a non-Colecao argument is stored but
  * never observed.
  */
 public BusinessTableModel(ObjetoNegocio oObjetoNegocio)
 {
  observer = new ModelObserver(this);
  if (businessObject != null && businessObject instanceof Colecao)
  {
   ((Colecao) businessObject).removeObservador(observer);
  }

  if (oObjetoNegocio != null && oObjetoNegocio instanceof Colecao)
  {
   ((Colecao) oObjetoNegocio).addObservador(observer);
  }
  businessObject = oObjetoNegocio;

  fireTableDataChanged();
 }

 public final ObjetoNegocio getBusinessObject()
 {
  return businessObject;
 }

 /**
  * Returns null when the business object is not a Colecao, and rowIndex must lie within itens().
  */
 public ObjetoNegocio getItem(int rowIndex)
 {
  ObjetoNegocio item = null;
  if (businessObject != null && businessObject instanceof Colecao)
  {
   item = (ObjetoNegocio) ((Colecao) businessObject).itens().get(rowIndex);
  }

  return item;
 }

 /**
  * Items are collected first and removed in one call, so each index refers to the list before any
  * removal: rows {0, 2} on [a, b, c] leave [b].
  */
 public void removeRows(Integer[] rows)
 {
  if (businessObject != null && businessObject instanceof Colecao)
  {
   List itemsToRemove = new ArrayList<ObjetoNegocio>();

   for (int i : rows)
   {
    itemsToRemove.add(((Colecao) businessObject).itens().get(i));
   }
   ((Colecao) businessObject).itens().removeAll(itemsToRemove);
  }
 }

 /**
  * Requires businessObject to be a Colecao, and the count is the size of its itens() list.
  */
 public int getRowCount()
 {
  Colecao temp = (Colecao) businessObject;
  int count = 0;
  count = temp.itens().size();
  return count;
 }

 public int getColumnCount()
 {
  return 2;
 }

 public Object getValueAt(int row, int column)
 {
  JComponent toReturn = null;

  JLabel label = new JLabel();
  label.setText(getFormattedValue(row, column));

  String alignment = "left";

  JPanel returnComponent = new JPanel();

  if ("center".equals(alignment))
  {
   returnComponent.setLayout(new FlowLayout(FlowLayout.CENTER));
  }
  else if ("right".equals(alignment))
  {
   returnComponent.setLayout(new FlowLayout(FlowLayout.RIGHT));
  }
  else
  {
   returnComponent.setLayout(new FlowLayout(FlowLayout.LEFT));
  }

  returnComponent.add(label);

  // Even rows use Table.background and odd rows use Table.alternateRowColor from the look and
  // feel, so row 3 gets the alternate colour.
  if (row % 2 == 0)
  {
   returnComponent.setBackground(UIManager.getColor("Table.background"));
  }
  else
  {
   returnComponent.setBackground(UIManager.getColor("Table.alternateRowColor"));
  }

  toReturn = returnComponent;

  return toReturn;
 }

 /**
  * Null when getInformation gives no Informacao for the cell; the tooltip listener also reads this
  * text.
  */
 public final String getFormattedValue(int row, int column)
 {
  String toReturn = null;

  Informacao information = getInformation(row, column);
  if (information != null)
  {
   toReturn = information.formatado();
  }

  return toReturn;
 }

 public abstract Informacao getInformation(int row, int column);

 public boolean isCellEditable(int rowIndex, int columnIndex)
 {
  return true;
 }

 public void setValueAt(Object aValue, int rowIndex, int columnIndex)
 {
 }

 /**
  * Each listener receives a whole-table change event before it is registered, so it refreshes once
  * right away.
  */
 public void addTableModelListener(TableModelListener l)
 {
  l.tableChanged(new TableModelEvent(this));
  super.addTableModelListener(l);
 }
}
