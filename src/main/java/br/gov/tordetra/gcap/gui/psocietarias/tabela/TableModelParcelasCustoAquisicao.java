/*
 * Read-only model for the cost-of-acquisition parcels of a ColecaoPSocietariasCustoAquisicao. Each
 * row shows the quota species as a description, the quantity alienated, the weighted unit cost and
 * the total cost. The species code of each item is translated through a map built in the
 * constructor.
 */
package br.gov.tordetra.gcap.gui.psocietarias.tabela;

import br.gov.tordetra.gcap.gui.abstracao.GCAPTableModelAb;
import br.gov.tordetra.gcap.negocio.entidades.colecoes.ColecaoPSocietariasCustoAquisicao;
import br.gov.tordetra.gcap.negocio.entidades.dominio.TipoQuotaParticipacaoSocietariaEnum;
import br.gov.tordetra.gcap.negocio.entidades.psocietarias.PSocietariasCustoAquisicao;

import java.util.HashMap;
import java.util.Map;

import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.Informacao;

public class TableModelParcelasCustoAquisicao extends GCAPTableModelAb {
	
	/**
	 * Maps each species code to an Alfa whose content is that species' description, so column 0
	 * can return an Informacao that displays text.
	 */
	private Map<Long,Alfa> tipoQuotaParticipacaoSocietaria = new HashMap<Long,Alfa>();
	
	private void adicionaAlfa(TipoQuotaParticipacaoSocietariaEnum pTipoQuota){
		
		Alfa lElemento = new Alfa(pTipoQuota.getDescricao());
		lElemento.setConteudo(pTipoQuota.getDescricao());
		tipoQuotaParticipacaoSocietaria.put(pTipoQuota.getCodigo(), lElemento);
		
	}
	
	/**
	 * Only four species are registered. An item whose code is not among them gets null in column
	 * 0.
	 */
	public TableModelParcelasCustoAquisicao(ColecaoPSocietariasCustoAquisicao colQuota) {
		super(colQuota);
		
		tipoQuotaParticipacaoSocietaria = new HashMap<Long, Alfa>();
		
		adicionaAlfa(TipoQuotaParticipacaoSocietariaEnum.ACAO_PREFERENCIAL_NOMINATIVA);
		adicionaAlfa(TipoQuotaParticipacaoSocietariaEnum.ACAO_ORDINARIA_NOMINATIVA);
		adicionaAlfa(TipoQuotaParticipacaoSocietariaEnum.QUOTA);
		adicionaAlfa(TipoQuotaParticipacaoSocietariaEnum.OUTRAS);
		
	}
	
	public String getValorExibir(int row, int col) {
		if(col==3){
			getInformacaoAt(row, col).getConteudoAntigo();
		}
		return super.getValorExibir(row, col);
	}

	public Informacao getInformacaoAt(int row, int col) {

		Colecao colecao = (Colecao) getObjetoNegocio();
		PSocietariasCustoAquisicao item = (PSocietariasCustoAquisicao) colecao.recuperarLista().get(row);
		switch (col) {
			case 0:
				// The code is cast to long so that it boxes to Long and matches the map's keys; an
				// Integer key would never be found.
				return tipoQuotaParticipacaoSocietaria.get((long) item.getCodigoEspecie().asInteger());
			case 1: 
				return item.getQuantidadeAlienada();
			case 2: 
				return item.getValorPonderado();
			case 3: 
				return item.getValorCusto();
		}
		return null;
	}
	
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return false;
	}
	
	public String getColumnName(int column) {
		switch (column) {
			case 0:
				return "<html><center>Espécie de Participação <br>Societária</center></html>";
				
			case 1: 
				return "<html><center>Quantidade de <br>Quotas/Ações Alienadas</center></html>";
				
			case 2: 
				return "<html><center>Custo Médio <br>Pond./Unitário em Reais-(R$)</center></html>";
				
			case 3: 
				return "<html><center>Custo Total de <br>Aquisição em Reais-(R$)</center></html>";
		}
		return null;
	}
	
	public int getColumnCount() {
		return 4;
	}
	
	/**
	 * Column 0 holds text and is left-aligned, and the numeric columns are right-aligned.
	 */
	protected String getDesAlinhamento(int rowIndex, int columnIndex) {
		if (columnIndex == 0) {
			return "left";
		}
		return "right";
	}

	private static final long serialVersionUID = 1L;

}
