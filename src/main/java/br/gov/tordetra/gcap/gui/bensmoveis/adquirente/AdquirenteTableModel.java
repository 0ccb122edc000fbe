package br.gov.tordetra.gcap.gui.bensmoveis.adquirente;

import br.gov.tordetra.gcap.entidades.adquirente.Adquirente;
import br.gov.tordetra.gcap.entidades.adquirente.ColecaoAdquirente;
import br.gov.tordetra.gcap.gui.ModeloTabelaColecao;

import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.Informacao;

/**
 * Modelo para a tabela de adquirentes.
 *
 */
public final class AdquirenteTableModel extends ModeloTabelaColecao {

	private static final long serialVersionUID = 1L;

	/**
	 * Instancia um novo modelo da tabela de adquirentes.
	 * @param colecao Coleção de adquirentes
	 */
	public AdquirenteTableModel(ColecaoAdquirente colecao) {
		super(colecao);
	}

	/**
	 * Retorna o número de colunas na tabela.
	 * @return número de colunas na tabela.
	 */
	@Override
	public final int getColumnCount() {
		// Must agree with the cases in getInformation and getColumnName, and with the widths set
		// in setupColumns.
		return 2;
	}

	/**
	 * @param linha linha
	 * @param coluna coluna
	 * @return invobjeto Objeto.
	 */
	@Override
	public final Informacao getInformation(int linha, int coluna) {
		// linha is a model index. Callers convert view rows first, and an index past the end
		// throws IndexOutOfBoundsException.
		Colecao colecao = (Colecao) getBusinessObject();
		Adquirente adquirente = (Adquirente) colecao.itens().get(linha);

		Informacao invobjeto = null;
		// Any column other than 0 or 1 yields null.
		switch (coluna) {
			case 0:
				invobjeto = adquirente.getCpfCnpj();
				break;
			case 1:
				invobjeto = adquirente.getNome();
				break;
		}

		return invobjeto;
	}

	@Override
	public final String getColumnName(int column) {
		String nomeColuna = "";
		// Any column other than 0 or 1 gets an empty name.
		switch (column) {
			case 0: // NI
				nomeColuna = "CPF/CNPJ";
				break;
			case 1: // Nome
				// The HTML wrapper centers the header text.
				nomeColuna = "<html><center>Nome</center></html>";
				break;
		}

		return nomeColuna;
	}
}
