package br.gov.tordetra.gcap.gui.geral.tabela;

import br.gov.tordetra.gcap.gui.abstracao.GCAPTableAb;
import classes.CompositeColumnModel;
import br.gov.tordetra.gcap.gui.componente.table.JCelulaDesabilitadaRenderer;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDadosBem;

import javax.swing.table.TableCellRenderer;

/** Componente de tabela na tela de Calculo do Imposto, com as parcelas recebidas por mês
 */
public class TableCalculoImpostoPrazo  extends GCAPTableAb {
	
  private JCelulaDesabilitadaRenderer celulaDesabilitadaRenderer = 
	  new JCelulaDesabilitadaRenderer();
  
	public TableCalculoImpostoPrazo (){
		super();
	}
	
	/** Construtor passando o Item que contem as parcelas para serem exibidas
	 * @param pItemDadosBem ItemDados com a Colecao de CPGC (ItemDadosCPGC) 
	 */
	public TableCalculoImpostoPrazo (ItemDadosBem pItemDadosBem){
		super(pItemDadosBem);
		// Lets the user select a single cell instead of a whole row.
		setCellSelectionEnabled(true);
  }

	/**
	 * With no ItemDadosBem the table has no model, so configuraLayout may find no columns.
	 */
	@Override
	protected void iniciaModelVazio() {
		// Sem ItemDadosBem nao ha modelo a criar
	}
	
  @Override
  protected void iniciaModelVazio( ItemDadosBem pItemDadosBem ) {
    setModel( new TableModelCalcImpostoPrazo( pItemDadosBem ) );
  }
	
	
	@Override
	protected void executaValidacaoAposEdicao(int col, int row) {
		// Nenhuma validacao apos a edicao
		
	}
	
	@Override
	protected void configuraLayout() {
		setRowHeight(20);
		// The cast requires the column model to be a CompositeColumnModel.
		CompositeColumnModel cm = (CompositeColumnModel) getColumnModel();
		// Skips the widths when there are no columns yet. The seven widths match the seven columns
		// of TableModelCalcImpostoPrazo.
		if (cm.getColumnCount()!=0) {
 		  cm.getColumn(0).setPreferredWidth(50);
   	  cm.getColumn(1).setPreferredWidth(120);
      cm.getColumn(2).setPreferredWidth(130);
      cm.getColumn(3).setPreferredWidth(120);
      cm.getColumn(4).setPreferredWidth(120);
      cm.getColumn(5).setPreferredWidth(120);
      cm.getColumn(6).setPreferredWidth(120);
		}
	}
	
	@Override
  public TableCellRenderer getCellRenderer(int row, int column) {
    // Column 0 (month) is never editable but keeps the normal renderer. Other read-only cells get
    // the disabled look.
    if (!isCellEditable(row, column)&&column>0){
      return celulaDesabilitadaRenderer;
    } 
    return super.getCellRenderer(row, column);
	}

	private static final long serialVersionUID = 1L;

}
