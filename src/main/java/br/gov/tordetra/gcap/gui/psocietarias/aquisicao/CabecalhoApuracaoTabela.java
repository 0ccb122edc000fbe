/*
 * Builds a results table with a two-row header. styleHeader swaps in a composite column model and
 * a groupable header, then configureTable groups columns 1–2, 3–4 and 5–7 under the Entrada, Saída
 * and Saldo captions. configureTable casts the column model to CompositeColumnModel, so it relies
 * on styleHeader having installed that model first.
 */
package br.gov.tordetra.gcap.gui.psocietarias.aquisicao;

import br.gov.tordetra.gcap.gui.ModeloTabelaColecao;
import br.gov.tordetra.gcap.gui.ResultTable;

import classes.ColumnGroup;
import classes.GroupableTableHeader;
import classes.CompositeColumnModel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

final class CabecalhoApuracaoTabela extends ResultTable
{
	CabecalhoApuracaoTabela(PainelListaOperacoesParticipacaoSocietaria societaria, ModeloTabelaColecao model, int height, Integer[] columnWidths)
	{
		super(model, height, columnWidths);
	}
	
	@Override
	protected final void styleHeader()
	{
		super.styleHeader();
		// The groupable header is built from the column model, so the composite model has to be
		// installed before the header on the next line.
		setColumnModel (new CompositeColumnModel ());
		setTableHeader (new GroupableTableHeader(getColumnModel ()));
		
		// Fixed RGB colours and a bold font are applied to the new header, not the one the
		// superclass styled.
		getTableHeader().setForeground(new Color (0, 74, 106));
		getTableHeader().setBackground(new Color (213, 231, 245));
		getTableHeader().setFont(getTableHeader().getFont().deriveFont(Font.BOLD));
	}
	
	@Override
	protected final void configureTable()
	{
		super.configureTable();
		CompositeColumnModel colunas = (CompositeColumnModel) getColumnModel ();
        // This group has an empty caption and no columns. It is added as the first source, ahead
        // of the three captioned groups.
        ColumnGroup vazio = new ColumnGroup ("");
        
        //Entrada
        ColumnGroup entrada = new GrupoColunasEntrada (this, "<HTML><CENTER>Entrada</CENTER></HTML>", colunas);
        entrada.addChild(colunas.getColumn (1));
        entrada.addChild(colunas.getColumn (2));
                
        //Saída
        ColumnGroup saida = new GrupoColunasSaida (this, "<HTML><CENTER>Saída</CENTER></HTML>", colunas);
        saida.addChild(colunas.getColumn (3));
        saida.addChild(colunas.getColumn (4));
        
        //Saldo
        ColumnGroup saldo = new GrupoColunasSaldo (this, "<HTML><CENTER>Saldo</CENTER></HTML>", colunas);
        saldo.addChild(colunas.getColumn (5));
        saldo.addChild(colunas.getColumn (6));
        saldo.addChild(colunas.getColumn (7));
         
        colunas.addSource (vazio);   
        colunas.addSource (entrada);
        colunas.addSource (saida);
        colunas.addSource (saldo);
        
        // Fixes the header height at 80 pixels and keeps its current width, leaving room for the
        // 20-pixel group captions above the two-line column titles.
        this.getTableHeader().setPreferredSize(new Dimension(this.getTableHeader().getWidth(), 80));
	}
}
