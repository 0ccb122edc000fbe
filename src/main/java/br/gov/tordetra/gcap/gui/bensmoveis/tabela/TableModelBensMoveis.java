package br.gov.tordetra.gcap.gui.bensmoveis.tabela;

import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.abstracao.GCAPTableModelAb;
import br.gov.tordetra.gcap.negocio.entidades.bensmoveis.ColecaoBensMoveis;
import br.gov.tordetra.gcap.negocio.entidades.bensmoveis.ItemDadosBemMovel;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDados;

import java.util.List;

import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.ObjetoNegocio;

/**
 * Read-only model with two columns: item number and description.
 */
public class TableModelBensMoveis extends GCAPTableModelAb {

	private static final long serialVersionUID = 1L;

	/**
	 * Construtor que recebe uma coleção como parâmetro.
	 * @param pObj coleção associada a este table model.
	 */
	public TableModelBensMoveis(ColecaoBensMoveis pObj) {
		super(pObj);
	}

    /**
     * Retorna o número de colunas.
     * @return número de colunas.
     */
	@Override
	public int getColumnCount() {
		return 2;
	}

    /**
     * Retorna o nome que deve ser mostrado do cabecalho.
     *
     * @param column número da coluna.
     * @return Retorna o nome do cabecalho da coluna.
     */
	@Override
	public String getColumnName(int column) {

		switch(column){
			case 0: return "Item";
			case 1: return "Relação de bens móveis alienados";
			default: return "";
		}
	}

    /**
     * Recupera o objeto informação dentro da coleção.
     *
     * @param row é o número da linha.
     * @param col é o número da coluna.
     * @return retorna o objeto informação.
     */
	@Override
	public Informacao getInformacaoAt(int row, int col) {

		Colecao colecao = (Colecao) getObjetoNegocio();
		// The row is used directly as the list index; an index outside the list throws
		// IndexOutOfBoundsException.
		ItemDados item = (ItemDados) colecao.recuperarLista().get(row);

		switch(col){
			case 0: return (Informacao) item.getNumeroItem();
			case 1: return (Informacao) item.getDescricao();
			// Columns beyond 1 have no information.
			default: return null;
		}
	}

	/**
	 * Retorna o alinhamento do texto.
	 *
	 * @param rowIndex índice da linha
	 * @param columnIndex índice da coluna
	 * @return String "center" ou "left", de acordo com o alinhamento
	 */
	@Override
	public String getDesAlinhamento(int rowIndex, int columnIndex) {

		switch(columnIndex){
			case 0: return "center";
			default: return "left";
		}
	}

	/**
	 * @see javax.swing.table.TableModel#isCellEditable(int, int)
	 *
	 */
	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return false;
	}

	/**
	 * Retorna uma linha da tabela.
	 *
	 * @param pRow índice da linha da tabela
	 * @return ItemDadosBemMovel linha da tabela
	 */
	public ItemDadosBemMovel getCorretagem(final int pRow) {
		return (ItemDadosBemMovel) ((ColecaoBensMoveis) getObjetoNegocio()).recuperarLista().get(pRow);
	}

	/**
	 * Adiciona uma linha vazia objeto da tabela.
	 *
	 * @return ItemDadosBemMovel item adicionado.
	 */
	public ItemDadosBemMovel addLinhaVazia() {
		ItemDadosBemMovel lItem = new ItemDadosBemMovel(false, ControladorGui.getDemonstrativoAberto());
		ColecaoBensMoveis lColecao = (ColecaoBensMoveis) getObjetoNegocio();

		// adiciona o item na coleção
		lColecao.recuperarLista().add(lItem);

		// gera evento para que os listeners sejam notificados da alteração
		this.fireTableRowsInserted(lColecao.getTamanho(), lColecao.getTamanho());

		return lItem;
	}

	/**
	 * Remove o objeto da tabela, sem percorrer a coleção.
	 *
	 * @param pRow indíce do objeto na tabela.
	 */
	public void removerLinha(final int pRow) {
		Colecao lColecao = (Colecao) getObjetoNegocio();
		// Renumbering afterwards keeps item numbers contiguous from 1.
		lColecao.removeObjeto(pRow);
		this.fireTableRowsDeleted(pRow, pRow);
		renumerarItens();
	}

	/**
	 * Remove os objetos da tabela, sem percorrer a coleção, utilizando o array das linhas selecionadas
	 *
	 * @param pRows linhas selecionadas para remoção.
	 */
	public void removerLinhas(final int[] pRows) {
		Colecao lColecao = (Colecao) getObjetoNegocio();
		// do último bem para o primeiro
		for (int i = pRows.length - 1; i >= 0; i--) {
			lColecao.removeObjeto(pRows[i]);
		}
		// pRows must not be empty, since pRows[0] is read. The event spans first..last even when
		// the selection has gaps.
		fireTableRowsDeleted(pRows[0], pRows[pRows.length - 1]);
		renumerarItens();
	}


	/**
	 * Renumera (alterando o conteudo) os itens da tabela e refresca o model.
	 */
	private void renumerarItens() {
		Colecao lColecao = (Colecao) getObjetoNegocio();
		List<ObjetoNegocio> lLista = lColecao.recuperarLista();
		int numeroItem = 1;
		for (ObjetoNegocio objetoNegocio : lLista) {
			ItemDados item = (ItemDados) objetoNegocio;
			// Numbers are stored as text: "1", "2", ... in list order.
			item.getNumeroItem().setConteudo(numeroItem++ + "");
		}
		this.fireTableRowsUpdated(0, lLista.size() - 1);
	}

}
