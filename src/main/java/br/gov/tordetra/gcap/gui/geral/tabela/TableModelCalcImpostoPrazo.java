/*
 * Seven-column model of a bem's instalments per month plus a totals row, covering month, amount
 * received, gain percentage, proportional gain, tax rate, tax due and tax paid. setObjetoNegocio
 * binds the bem, places each CPGC instalment in its month row through aplicaMeses and fills the
 * last row through calculaTotal. The percentage and rate cells read the bem itself, so every row
 * shows the same value there.
 */
package br.gov.tordetra.gcap.gui.geral.tabela;

import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDados;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDadosBem;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDadosCPGC;

import java.util.Iterator;

import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.ObjetoNegocio;

/** Modelo de dados da tabela que exibe as parcelas e o calculo do imposto
 */
public class TableModelCalcImpostoPrazo extends TableModelCalcImpostoPrazoAbstract {

	public TableModelCalcImpostoPrazo(ItemDados pBem) {
		super(pBem);
	}

	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		boolean lRetorno = false;
		// The totals row (index 12) is never editable. Otherwise column 2 follows the month's own
		// flag, column 4 is never editable, and columns 1 and 6 are editable only when the month
		// is; for example, April (row 3) column 6 needs vetorMesesItemDadosCPGC[3].isEditavel().
		if (rowIndex != TOTAL - 1) {
			if (columnIndex == 2) { // percentual de ganho sobre o valor de alienacao
		    lRetorno = vetorMesesItemDadosCPGC[rowIndex].isPercentDiferimentoEditavel();
			} else if (columnIndex == 4) {
		    lRetorno = false;
			} else if (vetorMesesItemDadosCPGC[rowIndex].isEditavel()) {
		    if (columnIndex == 1 || columnIndex == 6) lRetorno = true;
			}
		}
		return lRetorno;
	}

	@Override
	public String getColumnName(int column) {
		switch (column) {
		case 0: return "<html><center>Mês</center></html>";
		case 1: return "<html><center>Valor <br>Recebido-(R$)</center></html>";
		case 2: return "<html><center>% Ganho sobre <br>Valor Alienação</center></html>";
		case 3: return "<html><center>Ganho de Capital <br>Proporcional</center></html>";
		case 4: return "<html><center>% Alíquota de<br>Imposto Devido</center></html>";
		case 5: return "<html><center>Imposto <br>Devido-(R$)</center></html>";
		case 6: return "<html><center>Imposto <br>Pago-(R$)</center></html>";
		}
		return null;
	}

	@Override
	public int getColumnCount() {
		return 7;
	}

	@Override
	public Informacao getInformacaoAt(int row, int col) {
		// Column 0 has no Informacao here and yields null; getValueAt serves the month label for
		// that column instead.
		ItemDadosCPGC item = vetorMesesItemDadosCPGC[row];
		
		switch(col) {
		case 1: return item.getValorRecebido();
		case 2: return ((ItemDados)getObjetoNegocio()).getPercentualDiferimento();
		case 3: return item.getGanhoCapital();
		case 4: return ((ItemDados)getObjetoNegocio()).getAliquotaEfetiva();
		case 5: return item.getImpostoDevido();
		case 6: return item.getImpostoPago();
		}
		return null;
	}
	
	@Override
	protected void calculaTotal(Colecao colecao) { //Atualiza(calcula) a linha para exibir o total
		// Only the instalments in the collection are summed, not the array rows, and the
		// percentage and rate cells of the totals row are left untouched; a null collection keeps
		// the previous totals.
		if (colecao!=null) {
			Iterator<ObjetoNegocio> it = colecao.recuperarLista().iterator();
			ItemDadosCPGC item;
			ItemDadosCPGC total = vetorMesesItemDadosCPGC[TOTAL-1];
			
			// Clearing first stops repeated recalculations from adding onto earlier sums.
			total.getValorRecebido().clear();
			total.getGanhoCapital().clear();
			total.getImpostoDevido().clear();
			total.getImpostoPago().clear();
			
			while (it.hasNext()) {
        item = (ItemDadosCPGC)it.next();
        total.getGanhoCapital().somar(item.getGanhoCapital().getConteudoBigDecimal()); 
        total.getImpostoDevido().somar(item.getImpostoDevido().getConteudoBigDecimal());
        total.getImpostoPago().somar(item.getImpostoPago().getConteudoBigDecimal());
        total.getValorRecebido().somar(item.getValorRecebido().getConteudoBigDecimal());
			}
		}
	}
	
  @Override
  public void setObjetoNegocio(ObjetoNegocio pObj) {
    super.setObjetoNegocio(pObj);
    // The bem must be an ItemDadosBem or the cast below fails; colCPGC is assigned before
    // aplicaMeses and calculaTotal because both read it.
    ItemDados lBem = (ItemDados)getObjetoNegocio();
    colCPGC = lBem.getColCPGC();

    valorAlienacao = ((ItemDadosBem)lBem).getValorAlienacao(); //referenciando o mesmo (ValorBigdecimal) 
    valorRecebidoAnosAnteriores = lBem.getValorRecebidoAnosAnteriores();
    aplicaMeses(colCPGC);
    calculaTotal(colCPGC);
  }
	private static final long serialVersionUID = 1L;

}
