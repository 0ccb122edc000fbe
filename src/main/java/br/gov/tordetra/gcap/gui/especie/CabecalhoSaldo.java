/*
 * Draws a header group over columns 6, 7 and 8. computeSize reads their current widths on every
 * call and adds them, with a fixed height of 20.
 */
package br.gov.tordetra.gcap.gui.especie;

import classes.ColumnGroup;
import classes.CompositeColumnModel;

import java.awt.Dimension;

import javax.swing.JTable;

final class CabecalhoSaldo extends ColumnGroup
{
	private CompositeColumnModel colunas;

	CabecalhoSaldo(TabelaOperacoesEspecie tabelaOperacoesEspecie, String nomeColuna,
					CompositeColumnModel colunaModel)
	{
		super(nomeColuna);
		this.colunas = colunaModel;
	}

	public final Dimension computeSize(JTable tabela)
	{
	    return new Dimension(colunas.getColumn(6).getWidth() + colunas.getColumn(7).getWidth() + colunas.getColumn(8).getWidth(),20);
	}
}
