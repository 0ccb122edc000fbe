/*
 * Swing table that shows a month-by-month capital gain and tax breakdown, backed by a
 * TableModelCalcImpostoPrazo. iniciaModelVazio installs a model over an empty
 * ItemDadosPSocietarias, and configuraLayout sizes its nine columns. getCellRenderer gives
 * read-only value cells a disabled look.
 */
package br.gov.tordetra.gcap.gui.psocietarias.tabela;

import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.abstracao.GCAPTableAb;
import br.gov.tordetra.gcap.gui.componente.table.JCelulaDesabilitadaRenderer;
import br.gov.tordetra.gcap.negocio.ValorBigDecimal;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDadosCPGC;
import br.gov.tordetra.gcap.negocio.entidades.psocietarias.ItemDadosPSocietarias;

import java.util.List;

import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

import serpro.ppgd.negocio.ObjetoNegocio;

public class TableCalculoImpostoPrazo extends GCAPTableAb {

	private static final long serialVersionUID = 1L;	
	
	/**
	 * A single renderer instance is shared by every read-only cell that getCellRenderer redirects.
	 */
	private JCelulaDesabilitadaRenderer celulaDesabilitadaRenderer = new JCelulaDesabilitadaRenderer();

	public TableCalculoImpostoPrazo() {
		super();
		setCellSelectionEnabled(true);
	}

	@Override
	protected void iniciaModelVazio() {
		this.setModel(new TableModelCalcImpostoPrazo(new ItemDadosPSocietarias(false, ControladorGui.getDemonstrativoAberto())));
	}

	@Override
	protected void executaValidacaoAposEdicao(int pCol, int pRow) {
		
	}
	
	/**
	 * Takes the value from obterCloneValorBigDecimalParaCalculo on the prior-years amount, then
	 * adds each CPGC item's valor recebido with somar. For example, 1.000,00 from earlier years
	 * plus items of 200,00 and 300,00 gives 1.500,00.
	 */
	public ValorBigDecimal calculaValorTotalRecebido() {
		List<ObjetoNegocio> lListaCPGC = ((TableModelCalcImpostoPrazo) getModel()).getColCPGC().recuperarLista();
		ValorBigDecimal lValorRecebidoAnosAnteriores = ((TableModelCalcImpostoPrazo) getModel()).getValorRecebidoAnosAnteriores();
		ValorBigDecimal lTotalRecebido = lValorRecebidoAnosAnteriores.obterCloneValorBigDecimalParaCalculo(false);
		for(ObjetoNegocio obj : lListaCPGC) {
			lTotalRecebido.somar(((ItemDadosCPGC)obj).getValorRecebido().getConteudoBigDecimal());
		}
		return lTotalRecebido;
	}
	
	@Override
	protected void configuraLayout() {		
		
		setRowHeight(20);
		
        // Indexes 0 to 8 match the nine columns the model reports, so these widths must change
        // together with the model's columns.
        TableColumnModel lColModel = getColumnModel();
        lColModel.getColumn(0).setPreferredWidth(65);
        lColModel.getColumn(1).setPreferredWidth(110);
        lColModel.getColumn(2).setPreferredWidth(135);
        lColModel.getColumn(3).setPreferredWidth(130);
        lColModel.getColumn(4).setPreferredWidth(130);
        lColModel.getColumn(5).setPreferredWidth(120);
        lColModel.getColumn(6).setPreferredWidth(160);
        lColModel.getColumn(7).setPreferredWidth(170);
        lColModel.getColumn(8).setPreferredWidth(140);
	}
    
	@Override
    public TableCellRenderer getCellRenderer(int row, int column) { 
	    // The model never lets column 0 (month) be edited, so it is excluded to keep its normal
	    // look. Every other read-only cell, including the whole totals row 12, is drawn with the
	    // disabled renderer.
	    if(!isCellEditable(row, column) && column > 0) {
	    	return celulaDesabilitadaRenderer;
	    }
	    
        return super.getCellRenderer(row, column); 
    }
}
