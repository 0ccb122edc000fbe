package br.gov.tordetra.gcap.gui.especie;

import br.gov.tordetra.gcap.gui.SelecaoTabelaBase;

/**
 * Selection model that refuses any interval starting or ending at row 0.
 */
final class SelecaoIgnoraLinhaZero extends SelecaoTabelaBase
{
	SelecaoIgnoraLinhaZero(PainelAbaListaOperacoesMoedasEspecie aba, int identificadorTabela)
	{
		super(identificadorTabela);
	}

    @Override
    public final void setSelectionInterval(int index0, int index1)
    {
    	// An interval starting or ending at row 0 is ignored entirely, even when it spans later rows.
    	if (index0 > 0 && index1 > 0)
    	{
    		super.setSelectionInterval(index0, index1);
    	}
    }

    @Override
    public final void addSelectionInterval(int index0, int index1)
    {
    	if (index0 > 0 && index1 > 0)
    	{
    		super.addSelectionInterval(index0, index1);
    	}
    }
}
