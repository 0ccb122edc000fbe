package br.gov.tordetra.gcap.gui.psocietarias.tabela;

import br.gov.tordetra.gcap.negocio.entidades.colecoes.ColecaoPSocietariasCustoAquisicao;

import javax.swing.table.TableColumnModel;

public class TableCustoAquisicao extends TablePSocietarias {

	private static final long serialVersionUID = 1L;	
	
	@Override
	protected void iniciaModelVazio() {
		this.setModel(new TableModelParcelasCustoAquisicao(new ColecaoPSocietariasCustoAquisicao()));
	}
	
	/**
     * Método que define a largura máxima de cada uma das colunas da tabela
     */
	protected void configuraLayout() {
		// Itens de configuração geral
		super.configuraLayout();
		
		/* AJUSTA A LARGURA DE TODAS AS COLUNAS */
        TableColumnModel lColModel = getColumnModel();
        // Indices 0 to 3 match the four columns of TableModelParcelasCustoAquisicao; only the
        // maximum width is capped here.
        lColModel.getColumn(0).setMaxWidth(400);
        lColModel.getColumn(1).setMaxWidth(300);
        lColModel.getColumn(2).setMaxWidth(300);
        lColModel.getColumn(3).setMaxWidth(300);        
	}

}
