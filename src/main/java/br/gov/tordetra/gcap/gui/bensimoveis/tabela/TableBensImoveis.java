/*
 * Sets up the property table with an empty model over a new collection tied to the currently open
 * demonstrativo, and caps the item-number column at 100 pixels.
 */
package br.gov.tordetra.gcap.gui.bensimoveis.tabela;

import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.abstracao.GCAPTableAb;
import br.gov.tordetra.gcap.negocio.entidades.bensimoveis.ColecaoBensImoveis;

import javax.swing.table.TableColumnModel;

public class TableBensImoveis extends GCAPTableAb {

   protected void iniciaModelVazio() {
      setModel(new TableModelBensImoveis(new ColecaoBensImoveis(ControladorGui.getDemonstrativoAberto())));
      TableColumnModel lColModel = getColumnModel();
      lColModel.getColumn(0).setMaxWidth(100);
   }

}
