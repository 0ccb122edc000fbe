/*
 * Holds one monthly entry: amount received, gain, tax due, withheld tax, tax after compensation,
 * tax paid and an installment date, each tagged with its export name. Construction runs
 * initValores, then the observer wiring, then the validator wiring. The order matters because
 * initValores swaps in new value objects and creates dataParcela, and the later steps attach to
 * whatever objects the fields hold at that moment. The three editability flags are stored and
 * exposed but never read here.
 */
package br.gov.tordetra.gcap.negocio.entidades.itemDados;

import br.gov.tordetra.gcap.negocio.ValorBigDecimal;
import br.gov.tordetra.gcap.negocio.entidades.anotacoes.AtributoExportavelIRPF;
import br.gov.tordetra.gcap.negocio.observador.ObservadorAntiNegativo;
import br.gov.tordetra.gcap.negocio.observador.ObservadorInformativoDataRecebimentoPagamentoCPGCNaoResidente;
import br.gov.tordetra.gcap.negocio.observador.ObservadorZeradorImpostoRetidoFonteCPGC;
import br.gov.tordetra.gcap.negocio.validadorEntidades.ValidadorDataEntrePeriodoDoDemonstrativo;

import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.Inteiro;
import serpro.ppgd.negocio.ObjetoNegocio;
import serpro.ppgd.negocio.Observador;

public class ItemDadosCPGC extends ObjetoNegocio {

	private boolean editavel = true;
	private boolean percentDiferimentoEditavel = true;
	private boolean percentualAliquotaEfetivaEditavel = true;

	@AtributoExportavelIRPF(nomeDestino = "mesRecebimento")
	private Inteiro mesRecebimento = new Inteiro(this, "");

	@AtributoExportavelIRPF(nomeDestino = "valorRecebido")
	private ValorBigDecimal valorRecebido = new ValorBigDecimal(this, "");

	@AtributoExportavelIRPF(nomeDestino = "ganhoCapital")
	private ValorBigDecimal ganhoCapital = new ValorBigDecimal(this, "");

	@AtributoExportavelIRPF(nomeDestino = "impostoDevido")
	private ValorBigDecimal impostoDevido = new ValorBigDecimal(this, "");

	@AtributoExportavelIRPF(nomeDestino = "impostoRendaFonte2")
	private ValorBigDecimal impostoRendaFonte = new ValorBigDecimal(this, "");

	@AtributoExportavelIRPF(nomeDestino = "impostoAposComp")
	private ValorBigDecimal impostoAposComp = new ValorBigDecimal(this, "");

	@AtributoExportavelIRPF(nomeDestino = "impostoPago2")
	private ValorBigDecimal impostoPago = new ValorBigDecimal(this, "");

	@AtributoExportavelIRPF(nomeDestino = "dataParcela")
	private Data dataParcela;

	public ItemDadosCPGC() {
		super();
		this.initValores();
		this.adicionaObservadores();
		this.adicionaValidadores();
	}

	/**
	 * Sets the month before initValores runs. mesRecebimento is not among the fields initValores
	 * replaces, so pMes survives, and the date validator created afterwards gets this same
	 * Inteiro.
	 */
	public ItemDadosCPGC(int pMes) {
		super();
		this.mesRecebimento.setConteudo(pMes);
		this.initValores();
		this.adicionaObservadores();
		this.adicionaValidadores();
	}

	/**
	 * dataParcela is null until initValores runs, so calling this earlier throws
	 * NullPointerException. The validator is given the mesRecebimento object itself, not its
	 * current number.
	 */
	public void adicionaValidadores() {
	
		this.dataParcela.addValidador(new ValidadorDataEntrePeriodoDoDemonstrativo((byte) 3,
				this.mesRecebimento, "A data está fora do mês"));

	}

	public void adicionaObservadores() {

		// One observer instance is registered on both impostoRendaFonte and impostoDevido, so a
		// change to either one notifies the same object, which holds both.
		Observador lObservador = new ObservadorZeradorImpostoRetidoFonteCPGC(this
				.getImpostoRendaFonte(), this.getImpostoDevido());
		this.getImpostoRendaFonte().addObservador(lObservador);
		this.getImpostoDevido().addObservador(lObservador);

		// Receives dataParcela, mesRecebimento and valorRecebido as they stand after initValores.
		this.getValorRecebido().addObservador(
				new ObservadorInformativoDataRecebimentoPagamentoCPGCNaoResidente(
						this.dataParcela, this.mesRecebimento,this.valorRecebido));
		
		this.valorRecebido.addObservador(new ObservadorAntiNegativo());
		this.impostoPago.addObservador(new ObservadorAntiNegativo());
	}

	/**
	 * Replaces four of the field-initializer objects with no-arg ones and creates dataParcela.
	 * impostoRendaFonte, impostoAposComp and mesRecebimento keep their initializer instances.
	 */
	private void initValores() {
		this.valorRecebido = new ValorBigDecimal();
		this.ganhoCapital = new ValorBigDecimal();
		this.impostoPago = new ValorBigDecimal();
		this.impostoDevido = new ValorBigDecimal();
		this.dataParcela = new Data();
	}

	public Data getDataParcela() {
		return this.dataParcela;
	}

	public ValorBigDecimal getGanhoCapital() {
		return this.ganhoCapital;
	}

	public ValorBigDecimal getImpostoAposComp() {
		return this.impostoAposComp;
	}

	public ValorBigDecimal getImpostoDevido() {
		return this.impostoDevido;
	}

	public ValorBigDecimal getImpostoPago() {
		return this.impostoPago;
	}

	public ValorBigDecimal getImpostoRendaFonte() {
		return this.impostoRendaFonte;
	}

	public Inteiro getMesRecebimento() {
		return this.mesRecebimento;
	}

	public ValorBigDecimal getValorRecebido() {
		return this.valorRecebido;
	}

	public boolean isEditavel() {
		return this.editavel;
	}

	public void setEditavel(boolean editavel) {
		this.editavel = editavel;
	}

	public boolean isPercentDiferimentoEditavel() {
		return this.percentDiferimentoEditavel;
	}

	public void setPercentDiferimentoEditavel(boolean percentDiferimentoEditavel) {
		this.percentDiferimentoEditavel = percentDiferimentoEditavel;
	}

	public boolean isPercentualAliquotaEfetivaEditavel() {
		return this.percentualAliquotaEfetivaEditavel;
	}

	public void setPercentualAliquotaEfetivaEditavel(
			boolean percentualAliquotaEfetivaEditavel) {
		this.percentualAliquotaEfetivaEditavel = percentualAliquotaEfetivaEditavel;
	}

	/**
	 * Replaces the Inteiro itself. The date validator and the informative observer wired in the
	 * constructor still hold the previous object.
	 */
	public void setMesRecebimento(Inteiro mesRecebimento) {
		this.mesRecebimento = mesRecebimento;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("valor recebido: ").append(this.valorRecebido);
		return sb.toString();
	}
}
