/*
 * Draws a header group over columns 3, 4 and 5. computeSize reads their current widths on every
 * call and adds them, with a fixed height of 20.
 */
package br.gov.tordetra.gcap.gui.especie;

import classes.ColumnGroup;
import classes.CompositeColumnModel;

import java.awt.Dimension;

import javax.swing.JTable;

final class CabecalhoSaida extends ColumnGroup
{
	private CompositeColumnModel colunas;

	CabecalhoSaida(TabelaOperacoesEspecie tabelaOperacoesEspecie, String nomeColuna,
					CompositeColumnModel colunaModel)
	{
		super(nomeColuna);
		this.colunas = colunaModel;
	}

	public final Dimension computeSize(JTable tabela)
	{
	    return new Dimension(colunas.getColumn(3).getWidth() + colunas.getColumn(4).getWidth() + colunas.getColumn(5).getWidth(),20);
	}
}
