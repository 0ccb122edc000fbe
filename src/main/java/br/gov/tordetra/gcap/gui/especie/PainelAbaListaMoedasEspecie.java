/*
 * Tab that lists the moedas alienadas in a two-column table, adds an empty MoedaAlienada, and
 * opens a selected one for editing. The table model wraps the moedas alienadas of the declaration
 * opened through DeclaracaoFacade. onAdd appends to the collection of the demonstrativo held by
 * DemonstrativoController and then asks the model to reload. Adding and editing both end by
 * showing a PainelDadosMoedaAlienada through DemonstrativoController.
 */
package br.gov.tordetra.gcap.gui.especie;

import br.gov.tordetra.gcap.entidades.DemonstrativoGCAP;
import br.gov.tordetra.gcap.entidades.especie.ColecaoMoedaAlienada;
import br.gov.tordetra.gcap.entidades.especie.MoedaAlienada;
import br.gov.tordetra.gcap.gui.ActionItem;
import br.gov.tordetra.gcap.gui.BusinessTableModel;
import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.EditableTable;
import br.gov.tordetra.gcap.gui.ModeloTabelaColecao;
import br.gov.tordetra.gcap.gui.PainelListaAb;
import br.gov.tordetra.gcap.gui.ResultTable;
import br.gov.tordetra.gcap.gui.Screen;
import br.gov.tordetra.gcap.gui.util.Dialogs;

import classes.DeclaracaoFacade;

import java.awt.event.ActionEvent;

import javax.swing.table.TableColumnModel;
import javax.swing.table.TableRowSorter;

public class PainelAbaListaMoedasEspecie extends PainelListaAb implements ActionItem {
    private static final long serialVersionUID = 1L;

    public PainelAbaListaMoedasEspecie(Screen donoPainel) {}

    // Métodos para JTable
    @Override
    protected final void setupColumns() {
        // These are preferred widths, 100 for the item column and 1000 for the coin list, so under
        // auto-resize the second column takes most of the space.
        TableColumnModel cm = this.getTable().getColumnModel();
        cm.getColumn(0).setPreferredWidth(100);
        cm.getColumn(1).setPreferredWidth(1000);
    }
    
    @Override
    protected final ResultTable criarTabela(ModeloTabelaColecao model, int autoResizeMode, Integer[] visibleColumns) {
        ResultTable tabela = new ResultTable(model, autoResizeMode, visibleColumns);
        // The labels must stay in the same order as the columns sized in setupColumns.
        tabela.columnLabels = new String[]{"Item", "Relação de Moedas Alienadas"};
        return tabela;
    }
    
    @Override
    protected final String getHelpIdPainel() {
        return "Índice";
    }
    
    @Override
    protected final ModeloTabelaColecao criarModelo(){
        // Its return value is discarded; the call runs before the static getDeclaracaoAberta
        // lookup.
        DeclaracaoFacade.getInstancia();
        return new ModeloMoedasAlienadas(DeclaracaoFacade.getDeclaracaoAberta().getMoedasAlienadas());
    }
    
    @Override
    protected final Integer[] getRowKeys(){
        // Model columns 0 and 1 are the row keys.
        return new Integer[]{0,1};
    }
    
    // Métodos do painel
	@Override
	public final void onAdd(ActionEvent e){
		//Usuário clicou incluir nesta aba específica.
		//Usar controller para mostrar a tela de inclusão de dados.
        
        //modelo
        final DemonstrativoGCAP demonstrativo = DemonstrativoController.getDemonstrativo();
        // The cast requires the model to be the ModeloMoedasAlienadas built by criarModelo.
        final BusinessTableModel model = (ModeloMoedasAlienadas) this.getTable().getModel();
        
        
        //cria nova moeda e adiciona-a a coleção antes de abri-la 
        final MoedaAlienada novaMoeda  = new MoedaAlienada();
        // The coin joins the collection before its form opens, so the panel edits an item that is
        // already listed.
        demonstrativo.getMoedasAlienadas().add(novaMoeda);
        // fireTableDataChanged follows so that the table reads its rows again and includes the
        // appended coin.
        DemonstrativoController.showPanel(new PainelDadosMoedaAlienada(novaMoeda));
        //visão        
        model.fireTableDataChanged();
    }
	
    @Override
    public final void onEdit(){
        if(this.getTable().getSelectedRow() >= 0 ){
            EditableTable table = this.getTable();
            int linha = table.getSelectedRow();
            // The view row is converted so that the coin is fetched by its collection position
            // even when the table is sorted; selected view row 2 may be model row 0, for example.
            int i = ((TableRowSorter<?>)table.getRowSorter()).convertRowIndexToModel(linha);
            ModeloTabelaColecao modeloTabela = (ModeloTabelaColecao) table.getModel();
            // The model's business object must be a ColecaoMoedaAlienada. The same MoedaAlienada
            // instance found at the model index is handed to the data panel.
            ColecaoMoedaAlienada colecao = (ColecaoMoedaAlienada) modeloTabela.getBusinessObject();
            MoedaAlienada moeda = colecao.itens().get(i);
            DemonstrativoController.showPanel(new PainelDadosMoedaAlienada(moeda));
        }
        else
            Dialogs.showWarning("ErroSelecioneItem");
    }
    
    @Override
    public final String getConfirmMessage(){
        // Message key for the confirmation that is shown before selected items are removed.
        return "ConfirmaExcluirItens";
    }
    
    @Override
    public final String[]getColumnNames() {
        // Text filled into the removal confirmation message.
        return new String[]{"moedas em espécie"};
     }

    @Override
    public final String getTitle() {
        return "Moedas em Espécie";
    }
}
