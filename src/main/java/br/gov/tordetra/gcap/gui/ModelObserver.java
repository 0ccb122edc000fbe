/*
 * Observer on a Colecao that refreshes the whole table when an object is inserted or removed; any
 * other event ID is ignored.
 */
package br.gov.tordetra.gcap.gui;

import serpro.ppgd.negocio.Observador;

final class ModelObserver extends Observador
{
 private BusinessTableModel model;

 ModelObserver(BusinessTableModel model)
 {
  super();
  this.model = model;
 }

 public final void notifica(Object _theObservable, String eventID, Object data, Object iquiai)
 {
  if (eventID.equals("ObjetoInserido"))
  {
   model.fireTableDataChanged();
  }
  else if (eventID.equals("ObjetoRemovido"))
  {
   model.fireTableDataChanged();
  }
 }
}
