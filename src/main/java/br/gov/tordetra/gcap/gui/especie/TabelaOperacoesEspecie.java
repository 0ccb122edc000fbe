/*
 * Results table whose header has two levels. Above the model columns, Entrada spans columns 1–2,
 * Saída spans 3–5 and Saldo spans 6–8, and an empty group is added ahead of them. configureTable
 * casts the column model to CompositeColumnModel, so styleHeader must have installed that model
 * and the GroupableTableHeader first.
 */
package br.gov.tordetra.gcap.gui.especie;

import br.gov.tordetra.gcap.gui.ModeloTabelaColecao;
import br.gov.tordetra.gcap.gui.ResultTable;

import classes.ColumnGroup;
import classes.CompositeColumnModel;
import classes.GroupableTableHeader;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

final class TabelaOperacoesEspecie extends ResultTable
{
	TabelaOperacoesEspecie(PainelAbaListaOperacoesMoedasEspecie painelAba,
			ModeloTabelaColecao modeloMoedas, int style, Integer[] hiddenColumns)
	{
		super(modeloMoedas, style,hiddenColumns);
	}

	@Override
	protected final void styleHeader()
	{
		super.styleHeader();
		// Replacing the column model here is what makes the cast in configureTable valid. The
		// header is then rebuilt on the new model so that it draws the groups.
		this.setColumnModel(new CompositeColumnModel());
		this.setTableHeader(new GroupableTableHeader(this.getColumnModel()));
		this.getTableHeader().setForeground(new Color(0, 74, 106));
		this.getTableHeader().setBackground(new Color(231, 245, 249));
		this.getTableHeader().setFont(this.getTableHeader().getFont().deriveFont(Font.BOLD));
	}

	@Override
	protected final void configureTable()
	{
		super.configureTable();
		CompositeColumnModel modeloColunas = (CompositeColumnModel) getColumnModel();
		ColumnGroup colunaVaziaMeio = new ColumnGroup("");

		//Entrada
		ColumnGroup cabecalhoEntrada = new CabecalhoEntrada(this,"<HTML><CENTER>Entrada</CENTER></HTML>",modeloColunas);
		// The columns added to each group must be the same ones its subclass adds up in
		// computeSize; otherwise the group label's width will not match the columns below it.
		cabecalhoEntrada.addChild(modeloColunas.getColumn(1));
		cabecalhoEntrada.addChild(modeloColunas.getColumn(2));

		//Saida
		ColumnGroup cabecalhoSaida = new CabecalhoSaida(this,"<HTML><CENTER>Saída</CENTER></HTML>",modeloColunas);
		cabecalhoSaida.addChild(modeloColunas.getColumn(3));
		cabecalhoSaida.addChild(modeloColunas.getColumn(4));
		cabecalhoSaida.addChild(modeloColunas.getColumn(5));

		//Saldo
		ColumnGroup cabecalhoSaldo = new CabecalhoSaldo(this,"<HTML><CENTER>Saldo</CENTER></HTML>",modeloColunas);
		cabecalhoSaldo.addChild(modeloColunas.getColumn(6));
		cabecalhoSaldo.addChild(modeloColunas.getColumn(7));
		cabecalhoSaldo.addChild(modeloColunas.getColumn(8));

		//Coloca o cabecalho "vazio" no modeloColunas.
		modeloColunas.addSource(colunaVaziaMeio);
		// Sources are added in this order: empty group, Entrada, Saída, Saldo.
		modeloColunas.addSource(cabecalhoEntrada);
        modeloColunas.addSource(cabecalhoSaida);
        modeloColunas.addSource(cabecalhoSaldo);
        
        // The header height is fixed at 80 pixels and its current width is kept, leaving room for
        // the group row above the column titles.
        this.getTableHeader().setPreferredSize( new Dimension( this.getTableHeader().getWidth(), 80 ) );
	}
}
