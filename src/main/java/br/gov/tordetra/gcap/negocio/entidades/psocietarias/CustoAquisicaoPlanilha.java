package br.gov.tordetra.gcap.negocio.entidades.psocietarias;

import br.gov.tordetra.gcap.gui.util.Dialogs;
import br.gov.tordetra.gcap.negocio.entidades.anotacoes.AtributoExportavelIRPF;
import br.gov.tordetra.gcap.util.DataUtil;

import java.util.ArrayList;
import java.util.List;

import serpro.ppgd.negocio.Codigo;
import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.ElementoTabela;
import serpro.ppgd.negocio.ObjetoNegocio;
import serpro.ppgd.negocio.Observador;
import serpro.ppgd.negocio.Valor;

/**
 * One row of the acquisition-cost sheet: a history entry with its quantities, values and running
 * balance.
 */
public class CustoAquisicaoPlanilha extends ObjetoNegocio {

	/**
	 * These codes must match column 0 of the tipoHistorico table built in initTipoHistorico.
	 */
	public final static String SALDO = "S";
	public final static String ENTRADA = "E";
	public final static String ALIENACAO = "A";

	@AtributoExportavelIRPF(nomeDestino = "tipoHistorico") private Codigo tipoHistorico = new Codigo(this, "Histórico", new ArrayList<ElementoTabela>());
	@AtributoExportavelIRPF(nomeDestino = "data") private Data data = new Data(this, "Data");
	@AtributoExportavelIRPF(nomeDestino = "quantidade") private Valor quantidade = new Valor(this, "Quantidade");
	@AtributoExportavelIRPF(nomeDestino = "valor") private Valor valor = new Valor(this, "Valor");
	@AtributoExportavelIRPF(nomeDestino = "quantidadeSaldo") private Valor quantidadeSaldo = new Valor(this, "Quantidade Saldo");
	@AtributoExportavelIRPF(nomeDestino = "valorSaldo") private Valor valorSaldo = new Valor(this, "Valor Saldo");
	@AtributoExportavelIRPF(nomeDestino = "custoMedio") private Valor custoMedio = new Valor(this, "Custo Médio");

	public CustoAquisicaoPlanilha() {

		super();

		// Quantities are handled with zero decimal places.
		this.getQuantidade().converteQtdCasasDecimais(0);
		this.getQuantidadeSaldo().converteQtdCasasDecimais(0);
		// The history table must be filled before any code lookup. Otherwise isCompra, isVenda and
		// isSaldoInicial have no entries to match.
		initTipoHistorico();
		// The observer attaches to the Data object held at this point. A Data passed later to
		// setData does not get it.
		adicionaObservadores();

	}

	/**
	 * Adiciona o observador da data da operação,verificando se ela não é
	 * posterior ao exercício do demonstrativo do IRPF.
	 */
	public void adicionaObservadores() {

		// Checks the year of the entered date against the exercise year and clears dates that fall
		// outside the allowed range.
		this.getData().addObservador(new Observador() {

			@Override
			public void notifica(Object origem, String propriedade, Object valorAntigo, Object valorNovo) {

				Data lDataAlienacao = getData();

				if (!lDataAlienacao.isVazio()) {

					// A year after the exercise year is rejected for every history type.
					if (Integer.parseInt(lDataAlienacao.getAno()) > DataUtil.obterAnoExercicio().intValue()) {
						Dialogs.showWarning("ErroDataDepoisExercicio");
						lDataAlienacao.clear();
						// Returns early so the second check does not run on the date that was just
						// cleared.
						return;
					} else if (!isSaldoInicial() && Integer.parseInt(lDataAlienacao.getAno()) < DataUtil.obterAnoExercicio()) {
						Dialogs.showWarning("ErroDataAnterior", new String[]{"01/01/" + DataUtil.obterAnoExercicio()});
						lDataAlienacao.clear();
					}

				}
			}
		});

	}

	/**
	 * Inicializa o código do tipo de histórico.
	 */
	protected void initTipoHistorico() {

		List<ElementoTabela> lstTipoHistorico = new ArrayList<ElementoTabela>();

		ElementoTabela e = new ElementoTabela();
		e.setConteudo(0, "S");
		e.setConteudo(1, "Saldo");
		lstTipoHistorico.add(e);

		e = new ElementoTabela();
		e.setConteudo(0, "E");
		e.setConteudo(1, "Aquisição/Bonificação");
		lstTipoHistorico.add(e);

		e = new ElementoTabela();
		e.setConteudo(0, "A");
		e.setConteudo(1, "Alienação");
		lstTipoHistorico.add(e);

		tipoHistorico.getColecaoElementoTabela().addAll(lstTipoHistorico);
		
	}

	/**
	 * @return the data
	 */
	public Data getData() {
		return data;
	}

	/**
	 * @param data the data to set
	 */
	public void setData(Data data) {
		this.data = data;
	}

	/**
	 * Verifica se é uma compra.
	 */
	public boolean isCompra() {
		// Compares column 0 of the selected entry, which holds the code, not the label.
		return this.tipoHistorico.getConteudoAtual(0).equals(CustoAquisicaoPlanilha.ENTRADA);
	}

	/**
	 * Verifica se é uma venda.
	 */
	public boolean isVenda() {
		return this.tipoHistorico.getConteudoAtual(0).equals(CustoAquisicaoPlanilha.ALIENACAO);
	}

	/**
	 * Verifica se é saldo inicial.
	 */
	public boolean isSaldoInicial() {
		return this.tipoHistorico.getConteudoAtual(0).equals(CustoAquisicaoPlanilha.SALDO);
	}

	/**
	 * @return the custoMedio
	 */
	public Valor getCustoMedio() {
		return custoMedio;
	}

	/**
	 * @param custoMedio the custoMedio to set
	 */
	public void setCustoMedio(Valor custoMedio) {
		this.custoMedio = custoMedio;
	}

	/**
	 * @return the quantidade
	 */
	public Valor getQuantidade() {
		return quantidade;
	}

	/**
	 * @param quantidade the quantidade to set
	 */
	public void setQuantidade(Valor quantidade) {
		this.quantidade = quantidade;
	}

	/**
	 * @return the quantidadeSaldo
	 */
	public Valor getQuantidadeSaldo() {
		return quantidadeSaldo;
	}

	/**
	 * @param quantidadeSaldo the quantidadeSaldo to set
	 */
	public void setQuantidadeSaldo(Valor quantidadeSaldo) {
		this.quantidadeSaldo = quantidadeSaldo;
	}

	/**
	 * @return the tipoHistorico
	 */
	public Codigo getTipoHistorico() {
		return tipoHistorico;
	}

	/**
	 * @param tipoHistorico the tipoHistorico to set
	 */
	public void setTipoHistorico(Codigo tipoHistorico) {
		// Replacing the Codigo drops the table filled in the constructor unless the new one
		// carries its own.
		this.tipoHistorico = tipoHistorico;
	}

	/**
	 * @return the valor
	 */
	public Valor getValor() {
		return valor;
	}

	/**
	 * @param valor the valor to set
	 */
	public void setValor(Valor valor) {
		this.valor = valor;
	}

	/**
	 * @return the valorSaldo
	 */
	public Valor getValorSaldo() {
		return valorSaldo;
	}

	/**
	 * @param valorSaldo the valorSaldo to set
	 */
	public void setValorSaldo(Valor valorSaldo) {
		this.valorSaldo = valorSaldo;
	}

}
