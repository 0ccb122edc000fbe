/*
 * Table model for the monthly capital gain tax grid of one ItemDadosPSocietarias. setObjetoNegocio
 * caches the item's CPGC collection, alienation value and prior-years received value, fills the
 * month rows with aplicaMeses and rebuilds the totals row. getInformacaoAt maps each of the nine
 * columns to a per-month field or to a rate shared by the whole item. isCellEditable decides per
 * column and row which values the user may type.
 */
package br.gov.tordetra.gcap.gui.psocietarias.tabela;

import br.gov.tordetra.gcap.gui.geral.tabela.TableModelCalcImpostoPrazoAbstract;
import br.gov.tordetra.gcap.negocio.entidades.dominio.EspecieParticipacaoSocietariaEnum;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDados;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDadosCPGC;
import br.gov.tordetra.gcap.negocio.entidades.psocietarias.ItemDadosPSocietarias;

import java.util.Iterator;

import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.ObjetoNegocio;

@SuppressWarnings("serial")
public class TableModelCalcImpostoPrazo extends TableModelCalcImpostoPrazoAbstract {
	
	public TableModelCalcImpostoPrazo(ItemDados pBem) {
		super(pBem);
	}
	
	/**
	 * A null collection leaves the totals row untouched. Otherwise the totals are cleared first,
	 * so repeated calls do not add the same months twice. For example, months receiving 100,00 and
	 * 250,00 leave 350,00 in the total's valor recebido.
	 */
	@Override
	protected void calculaTotal(Colecao colecao) {
		if( colecao != null ){
			Iterator<ObjetoNegocio> it = colecao.recuperarLista().iterator();
			
			// A posição 12 guarda a linha de totais
			ItemDadosCPGC total = vetorMesesItemDadosCPGC[12];
			limpaTotal(total);
			
			while (it.hasNext()) {
				ItemDadosCPGC parcela = (ItemDadosCPGC) it.next();						
				somandoMesAoTotal(total, parcela);
			}
		}
	}
	
	/**
	 * Only the six monetary fields are summed. The percentage columns 2 and 4 come from the item
	 * itself, not from each month.
	 */
	private void somandoMesAoTotal(ItemDadosCPGC totalMeses, ItemDadosCPGC itemMes) {
		totalMeses.getValorRecebido().somar(itemMes.getValorRecebido().getConteudoBigDecimal());
		totalMeses.getGanhoCapital().somar(itemMes.getGanhoCapital().getConteudoBigDecimal());
		totalMeses.getImpostoDevido().somar(itemMes.getImpostoDevido().getConteudoBigDecimal());
		totalMeses.getImpostoRendaFonte().somar(itemMes.getImpostoRendaFonte().getConteudoBigDecimal());
		totalMeses.getImpostoAposComp().somar(itemMes.getImpostoAposComp().getConteudoBigDecimal());
		totalMeses.getImpostoPago().somar(itemMes.getImpostoPago().getConteudoBigDecimal());
	}
	
	/**
	 * Must reset exactly the six fields that somandoMesAoTotal accumulates.
	 */
	private void limpaTotal(ItemDadosCPGC total) {
		total.getValorRecebido().clear();
		total.getGanhoCapital().clear();
		total.getImpostoDevido().clear();
		total.getImpostoRendaFonte().clear();
		total.getImpostoAposComp().clear();
		total.getImpostoPago().clear();
	}
	
	/**
	 * Column 2 follows the month's isPercentDiferimentoEditavel even when the month itself is not
	 * editable, and column 4 is never editable. Columns 1 and 8 open whenever the month is
	 * editable. Column 6 opens only if, in addition, the transition species code equals ACOES.
	 * Columns 0, 3, 5 and 7 are never editable.
	 */
	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		boolean lRetorno = false;
		// A linha 12 é a linha de totais e nunca é editável
		if (rowIndex != 12) {
			if (columnIndex == 2) {
				lRetorno = vetorMesesItemDadosCPGC[rowIndex].isPercentDiferimentoEditavel();
			} else if (columnIndex == 4) {
				lRetorno = false;
			} else if(vetorMesesItemDadosCPGC[rowIndex].isEditavel()){
				if(columnIndex == 1 || columnIndex == 8){
					lRetorno = true;
				}else if (columnIndex == 6) {
					lRetorno = ((ItemDadosPSocietarias )getObjetoNegocio()).getEspecieDeParticipacaoTransicao().asString().equals(EspecieParticipacaoSocietariaEnum.ACOES.getCodigo()); 
				}
			}
		}
		return lRetorno;
	}
	
	/**
	 * HTML markup lets each header wrap onto two centred lines. Indexes outside 0 to 8 yield null.
	 */
	@Override
	public String getColumnName(int column) {
		switch (column) {
		case 0:
			return "<html><center>Mês</center></html>";

		case 1:
			return "<html><center>Valor <br>Recebido-(R$)</center></html>";

		case 2:
			return "<html><center>% Ganho sobre <br>Valor Alienação</center></html>";

		case 3:
			return "<html><center>Ganho de Capital <br>Proporcional-(R$)</center></html>";

		case 4:
			return "<html><center>% Alíquota de<br>Imposto Devido</center></html>";

		case 5:
			return "<html><center>Imposto <br>Devido-(R$)</center></html>";
			
		case 6:
			return "<html><center>IR na Fonte<br>(Lei 11.033/2004)-(R$)</center></html>";
			
		case 7:
			return "<html><center>Imposto Devido<br>Após Compensação-(R$)</center></html>";
			
		case 8:
			return "<html><center>Imposto Pago-(R$)</center></html>";

		}
		return null;
	}

	@Override
	public int getColumnCount() {
		return 9;
	}

	/**
	 * Columns 2 and 4 return the same item-level Informacao for every row, totals included. Column
	 * 0 and unknown columns yield null.
	 */
	@Override
	public Informacao getInformacaoAt(int row, int col) {

		ItemDadosCPGC itemMes = this.vetorMesesItemDadosCPGC[row];

		switch (col) {
		case 1:
			return itemMes.getValorRecebido();
		case 2:
			return ((ItemDados)getObjetoNegocio()).getPercentualDiferimento();
		case 3:
			return itemMes.getGanhoCapital();
		case 4:
			return ((ItemDados)getObjetoNegocio()).getAliquotaEfetiva();
		case 5:
			return itemMes.getImpostoDevido();
		case 6:
			return itemMes.getImpostoRendaFonte();
		case 7:
			return itemMes.getImpostoAposComp();
		case 8:
			return itemMes.getImpostoPago();
		}

		return null;
	}
	
	/**
	 * The business object must be an ItemDadosPSocietarias, or the casts fail. The cached
	 * valorRecebidoAnosAnteriores is what TableCalculoImpostoPrazo adds to its total. aplicaMeses
	 * runs before calculaTotal, so the totals are rebuilt over the freshly applied months.
	 */
	@Override
	public void setObjetoNegocio(ObjetoNegocio pObj) {
		super.setObjetoNegocio(pObj);
		
		colCPGC = ((ItemDados) getObjetoNegocio()).getColCPGC();
		valorAlienacao = ((ItemDadosPSocietarias) getObjetoNegocio()).getValorAlienacao();
		valorRecebidoAnosAnteriores = ((ItemDadosPSocietarias) getObjetoNegocio()).getValorRecebidoAnosAnteriores();
		aplicaMeses(colCPGC);
		calculaTotal(colCPGC);
	}
	
	private static final long serialVersionUID = 1L;
}
