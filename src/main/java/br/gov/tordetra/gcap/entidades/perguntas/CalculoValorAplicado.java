package br.gov.tordetra.gcap.entidades.perguntas;

import br.gov.tordetra.gcap.entidades.Campo;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBem;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;

/**
 * Valores da venda do imóvel que as perguntas de isenção comparam: o valor de venda em reais, o
 * valor aplicado em outro imóvel residencial e as naturezas que dispensam as perguntas.
 */
public class CalculoValorAplicado {

	/**
	 * One stateless instance serves both getters; the calculations read only the
	 * AlienacaoBemImovel passed in.
	 */
	private static final CalculoValorAplicado instancia = new CalculoValorAplicado();

	public static CalculoValorAplicado getInstancia() { return instancia; }

	public static CalculoValorAplicado getInstance() { return instancia; }

	/** Transmissão causa mortis, doação em adiantamento da legítima e dissolução da sociedade conjugal não passam pelas perguntas de isenção. */
	public static boolean naturezaDispensaDeclaracao(AlienacaoBemImovel imovel) {
		// The unformatted nature code is compared as text, so each numeric constant is turned into
		// a string first.
		String natureza = imovel.getNatureza().naoFormatado();
		return String.valueOf(AlienacaoBem.CODIGO_NATUREZA_TRASMISSAO_CAUSA_MORTIS).equals(natureza)
				|| String.valueOf(AlienacaoBem.CODIGO_NATUREZA_DOACAO_ADIANTAMENTO_LEGITIMA).equals(natureza)
				|| String.valueOf(AlienacaoBem.CODIGO_NATUREZA_DISSOLUCAO_DA_SOCIEDADE_CONJUGAL_OU_UNIAO_ESTAVEL).equals(natureza);
	}

	/** Valor de venda em reais; bem adquirido no exterior: valor em dólar vezes a cotação da data da alienação. */
	public static Campo calcularValorVendaCompensado(AlienacaoBemImovel imovel) {
		Campo valor = new Campo();
		if (imovel.getBemImovel().isAdquiridoNoBrasil()) {
			valor.atribuir(imovel.getValorAlienacao());
		} else {
			valor.atribuir(imovel.getValorAlienacaoDolar());
			// Example: 100.000,00 dollars at a rate of 5,00 gives 500.000,00 reais.
			valor.operar('*', imovel.getCotacaoDolarDataAlienacao());
		}
		return valor;
	}

	/** A pergunta do único imóvel cabe quando a venda não passa do limite dessa isenção. */
	public boolean requerDeclaracao(AlienacaoBemImovel imovel) {
		// A sale exactly at the limit still asks the question, because the comparison is "<=".
		return calcularValorVendaCompensado(imovel).comparar("<=", imovel.getValorIsencaoUnicoImovel());
	}

	/** Valor líquido da venda em reais (no exterior, convertido pela cotação da data da alienação): o valor aplicado quando o produto é aplicado totalmente. */
	public Campo calcularValorAplicado(AlienacaoBemImovel imovel) {
		Campo valor = new Campo();
		if (imovel.getBemImovel().isAdquiridoNoBrasil()) {
			valor.atribuir(imovel.getApuracao().getValorLiquidoAlienacao());
		} else {
			valor.atribuir(imovel.getApuracao().getValorLiquidoAlienacaoDolar());
			valor.operar('*', imovel.getCotacaoDolarDataAlienacao());
		}
		return valor;
	}

	/** Aplicação total preenche o valor aplicado; sem aplicação ele é limpo; a parcial fica como informada. */
	public void calcular(AlienacaoBemImovel imovel) {
		if (imovel.getPerguntas().isValorReaplicadoTotalmente()) {
			// A total reapplication overwrites any value typed earlier with the net proceeds, on
			// every call.
			imovel.getValorAplicado().atribuir(calcularValorAplicado(imovel));
		} else if (!imovel.getPerguntas().isValorReaplicado()) {
			imovel.getValorAplicado().clear();
		}
	}
}
