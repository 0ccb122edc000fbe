package br.gov.tordetra.gcap.gui.especie;

import br.gov.tordetra.gcap.gui.ModeloTabelaColecao;
import br.gov.tordetra.gcap.gui.ResultTable;

import classes.ColumnValueCollector;
import classes.CompositeColumnModel;
import classes.CompositeTableHeader;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

/**
 * Operations table whose header groups columns under Entrada, Saída and Saldo.
 */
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
		// The header is built on the composite column model, so it has to be replaced after the
		// base styling.
		this.setColumnModel(new CompositeColumnModel());
		this.setTableHeader(new CompositeTableHeader(this.getColumnModel()));
		this.getTableHeader().setForeground(new Color(0, 74, 106));
		this.getTableHeader().setBackground(new Color(231, 245, 249));
		this.getTableHeader().setFont(this.getTableHeader().getFont().deriveFont(Font.BOLD));
	}

	@Override
	protected final void configureTable()
	{
		super.configureTable();
		CompositeColumnModel modeloColunas = (CompositeColumnModel) getColumnModel();
		// Blank group placed over the column that belongs to no group.
		ColumnValueCollector colunaVaziaMeio = new ColumnValueCollector("");

		//Entrada
		ColumnValueCollector cabecalhoEntrada = new CabecalhoEntrada(this,"<HTML><CENTER>Entrada</CENTER></HTML>",modeloColunas);
		// Columns 1 and 2 form the Entrada group; the group classes size their header from these
		// same indexes.
		cabecalhoEntrada.addColumn(modeloColunas.getColumn(1));
		cabecalhoEntrada.addColumn(modeloColunas.getColumn(2));

		//Saida
		ColumnValueCollector cabecalhoSaida = new CabecalhoSaida(this,"<HTML><CENTER>Saída</CENTER></HTML>",modeloColunas);
		cabecalhoSaida.addColumn(modeloColunas.getColumn(3));
		cabecalhoSaida.addColumn(modeloColunas.getColumn(4));
		cabecalhoSaida.addColumn(modeloColunas.getColumn(5));

		//Saldo
		ColumnValueCollector cabecalhoSaldo = new CabecalhoSaldo(this,"<HTML><CENTER>Saldo</CENTER></HTML>",modeloColunas);
		cabecalhoSaldo.addColumn(modeloColunas.getColumn(6));
		cabecalhoSaldo.addColumn(modeloColunas.getColumn(7));
		cabecalhoSaldo.addColumn(modeloColunas.getColumn(8));

		//Coloca o cabecalho "vazio" no modeloColunas.
		modeloColunas.addCollector(colunaVaziaMeio);
		modeloColunas.addCollector(cabecalhoEntrada);
        modeloColunas.addCollector(cabecalhoSaida);
        modeloColunas.addCollector(cabecalhoSaldo);
        
        // A taller header fits the grouped row above the column titles.
        this.getTableHeader().setPreferredSize( new Dimension( this.getTableHeader().getWidth(), 80 ) );
	}
}
