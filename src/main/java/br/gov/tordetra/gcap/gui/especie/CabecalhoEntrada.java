/*
 * Draws a header group over columns 1 and 2 of the composite column model. computeSize adds the
 * current widths of those two columns and uses a fixed height of 20.
 */
package br.gov.tordetra.gcap.gui.especie;

import classes.ColumnGroup;
import classes.CompositeColumnModel;

import java.awt.Dimension;

import javax.swing.JTable;

final class CabecalhoEntrada extends ColumnGroup
{
	private CompositeColumnModel colunas;

	CabecalhoEntrada(TabelaOperacoesEspecie tabelaOperacoesEspecie, String nomeColuna,
					CompositeColumnModel modeloColunas)
	{
		super(nomeColuna);
		this.colunas = modeloColunas;
	}

	public final Dimension computeSize(JTable tabela)
	{
	    return new Dimension(colunas.getColumn(1).getWidth() + colunas.getColumn(2).getWidth(),20);
	}
}
