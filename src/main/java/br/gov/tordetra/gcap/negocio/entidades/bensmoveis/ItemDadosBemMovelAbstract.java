/*
 * Base for movable-asset items. It adds the Sujeito a Registro Público flag and, once the
 * ItemDadosBem constructor has run, marks as read-only the tax due, the results, the net value and
 * rate, and the read-only views of value, cost, acquisition date and brokerage.
 */
package br.gov.tordetra.gcap.negocio.entidades.bensmoveis;

import br.gov.tordetra.gcap.negocio.entidades.anotacoes.AtributoExportavelIRPF;
import br.gov.tordetra.gcap.negocio.entidades.anotacoes.PendenciaAba;
import br.gov.tordetra.gcap.negocio.entidades.demonstrativo.DemonstrativoGCAP;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDadosBem;
import br.gov.tordetra.gcap.negocio.pendencia.PendenciaTela;

import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.Logico;

/**
 * Classe abstrata dos itens dos bens móveis
 */
@PendenciaTela(classeTela = "br.gov.tordetra.gcap.gui.bensmoveis.PainelPrincipal")
public abstract class ItemDadosBemMovelAbstract extends ItemDadosBem {

	/**
	 * Annotated for IRPF export under the name flagSemRegistroPublico and for pending-item display
	 * on the Identificação tab.
	 */
	@AtributoExportavelIRPF(nomeDestino = "flagSemRegistroPublico")
	@PendenciaAba(tituloAba = "Identificação")
	protected Logico flagSemRegistroPublico;

	public ItemDadosBemMovelAbstract(DemonstrativoGCAP pDemonstrativo) {
		this(true, pDemonstrativo);
	}

	public ItemDadosBemMovelAbstract(boolean pLidoBaseDados, DemonstrativoGCAP pDemonstrativo) {
		super(pLidoBaseDados, pDemonstrativo);
		// Assigned after super(), so subclass constructors find it set, while code run during the
		// ItemDadosBem constructor would still see null.
		flagSemRegistroPublico = new Logico(this, "Sujeito a Registro Público?");
		setReadOnlyTrue(getImpostoDevido());
		setReadOnlyTrue(getResultado1());
		setReadOnlyTrue(getResultado5());
		setReadOnlyTrue(getValorAlienacaoReadOnly());
		setReadOnlyTrue(getCustoAquisicaoReadOnly());
		setReadOnlyTrue(getValorLiquidoAlienacao());
		setReadOnlyTrue(getPercentualAliquotaImposto());
		setReadOnlyTrue((Informacao) getDataAquisicaoReadOnly());
		setReadOnlyTrue(getCustoCorretagemReadOnly());
	}

	public Logico getFlagSemRegistroPublico() {
		return flagSemRegistroPublico;
	}

}
