/*
 * Possible answers to a confirmation prompt, each with a numeric index and a display text;
 * toString returns the text.
 */
package br.gov.tordetra.gcap.gui.util;


public enum ResultadoConfirmaOpcoes
{

	/**
	 * Cancellation uses -1, below the 0 to 3 range of the actual answers.
	 */
	CANCELADO(-1, "Operação cancelada"),

	SIM(0, "Sim"),

	NAO(1, "Não"),

	SIM_PARA_TODOS(2, "Sim para Todos"),

	NAO_PARA_TODOS(3, "Não para Todos");

	private int indice;

	private String descricao;

	private ResultadoConfirmaOpcoes(int indice, String descricao)
	{
		this.indice = indice;
		this.descricao = descricao;
	}

	public int getIndice()
	{
		return indice;
	}

	public String getDescricao()
	{
		return descricao;
	}

	@Override
	public String toString()
	{
		return getDescricao();
	}
}
