/*
 * Builds the Apuração tab of a property sale as a flip of four panels: a field list in reais for a
 * property bought in Brazil, and three panels for a property bought abroad, one for each origin of
 * the money. The constructor adds the fields in display order, keeps the editors it must change
 * later, and ends with atualizarAba so the first panel shown already fits the sale. atualizarAba
 * runs again whenever the tab has to follow new data. For Brazil it also swaps which cost field is
 * shown and shows only the reduction that applies.
 */
package br.gov.tordetra.gcap.gui.bensimoveis.apuracao;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.entidades.apuracao.ApuracaoBemImovel;
import br.gov.tordetra.gcap.entidades.aquisicao.Aquisicao;
import br.gov.tordetra.gcap.gui.ActionItem;
import br.gov.tordetra.gcap.gui.PainelDemonstrativoAb;
import br.gov.tordetra.gcap.gui.bensimoveis.PainelDadosBensImoveis;
import br.gov.tordetra.gcap.gui.bensimoveis.calculoimposto.PainelApuracaoFinalExteriorBrasil;
import br.gov.tordetra.gcap.gui.componente.PainelCampos;

import javax.swing.ImageIcon;

import serpro.ppgd.gui.xbeans.JEditValor;
import serpro.ppgd.gui.xbeans.JFlipComponentes;
import serpro.ppgd.infraestrutura.PlataformaPPGD;

/**
 * Apuração tab of a property sale: the gain and each legal reduction. A property in Brazil shows
 * the values in reais; one abroad shows the panel of the origin of the money it was bought with,
 * with its cost instalments when it was renovated.
 */
public class PainelAbaApuracaoBemImovel extends PainelDemonstrativoAb implements ActionItem {

	private static final long serialVersionUID = 1L;

	private final PainelDadosBensImoveis painelPai;

	private final AlienacaoBemImovel alienacao;

	/**
	 * Slots A-D hold brasil, national-origin, foreign-currency and mixed-origin panels, the order
	 * the exibeComponente calls in atualizarAba rely on.
	 */
	private final JFlipComponentes flip = new JFlipComponentes();

	private final PainelCampos brasil = new PainelCampos(null);

	private final PainelApuracaoFinalExteriorBrasil exteriorNacional;

	private final PainelApuracaoBemImovelExteriorME exteriorME;

	private final PainelApuracaoBemImovelExteriorAM exteriorAmbas;

	/**
	 * Kept as fields because atualizarAba rebinds custoAquisicao and shows or hides the three
	 * reduction pairs; the other editors are never touched again.
	 */
	private final JEditValor custoAquisicao, percentualOutroImovel, valorOutroImovel, percentualUnicoImovel,
			valorUnicoImovel, percentualPequenoValor, valorPequenoValor;

	public PainelAbaApuracaoBemImovel(PainelDadosBensImoveis painelPai) {
		this.painelPai = painelPai;
		this.alienacao = (AlienacaoBemImovel) painelPai.getNegocio();
		// Context help opened from this tab.
		PlataformaPPGD.getPlataforma().setHelpID(this, "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Imóvel/Apuração");
		ApuracaoBemImovel apuracao = alienacao.getApuracao();
		brasil.adicionar("Valor de Alienação - (R$)", apuracao.getValorAlienacao());
		brasil.adicionar("Custo de Corretagem - (R$)", apuracao.getCustoCorretagem());
		brasil.adicionar("Valor Líquido de Alienação - (R$)", apuracao.getValorLiquidoAlienacao());
		// The label stays the same whatever atualizarAba later binds here: the plain cost or the
		// torna cost.
		custoAquisicao = brasil.adicionar("Custo de Aquisição - (R$)", apuracao.getCustoAquisicao());
		brasil.adicionar("Ganho de Capital 1 - (R$)", apuracao.getGanhoCapital1());
		brasil.adicionar("Redução Lei 7.713/88 - (%)", apuracao.getPercentualReducaoLei7713());
		brasil.adicionar("Redução Lei 7.713/88 - (R$)", apuracao.getValorReducaoLei7713());
		brasil.adicionar("Ganho de Capital 2 - (R$)", apuracao.getGanhoCapital2());
		brasil.adicionar("Redução Lei 11.196/05 FR1 - (%)", apuracao.getPercentualReducaoLei11196FR1());
		brasil.adicionar("Redução Lei 11.196/05 FR1 - (R$)", apuracao.getValorReducaoLei11196FR1());
		brasil.adicionar("Ganho de Capital 3 - (R$)", apuracao.getGanhoCapital3());
		brasil.adicionar("Redução Lei 11.196/05 FR2 - (%)", apuracao.getPercentualReducaoLei11196FR2());
		brasil.adicionar("Redução Lei 11.196/05 FR2 - (R$)", apuracao.getValorReducaoLei11196FR2());
		brasil.adicionar("Ganho de Capital 4 - (R$)", apuracao.getGanhoCapital4());
		// Percentage and value of each optional reduction are added as pairs so atualizarAba can
		// show or hide them together.
		percentualOutroImovel = brasil.adicionar("Redução por Aplicação em Outro Imóvel - (%)", apuracao.getPercentualReducaoAplicacaoOutroImovel());
		valorOutroImovel = brasil.adicionar("Redução por Aplicação em Outro Imóvel - (R$)", apuracao.getValorReducaoAplicacaoOutroImovel());
		percentualUnicoImovel = brasil.adicionar("Redução por Único Imóvel - (%)", apuracao.getPercentualReducaoUnicoImovel());
		valorUnicoImovel = brasil.adicionar("Redução por Único Imóvel - (R$)", apuracao.getValorReducaoUnicoImovel());
		percentualPequenoValor = brasil.adicionar("Redução por Bem de Pequeno Valor - (%)", apuracao.getPercentualReducaoBemPequenoValor());
		valorPequenoValor = brasil.adicionar("Redução por Bem de Pequeno Valor - (R$)", apuracao.getValorReducaoBemPequenoValor());
		brasil.adicionar("Ganho de Capital 5 - (R$)", apuracao.getGanhoCapital5());
		// The abroad panels are built once here and only rebound later, in atualizarAba, through
		// associarInformacao.
		exteriorNacional = new PainelApuracaoFinalExteriorBrasil(alienacao);
		exteriorME = new PainelApuracaoBemImovelExteriorME(alienacao);
		exteriorAmbas = new PainelApuracaoBemImovelExteriorAM(alienacao);
		flip.setComponenteA(brasil);
		flip.setComponenteB(exteriorNacional);
		flip.setComponenteC(exteriorME);
		flip.setComponenteD(exteriorAmbas);
		PainelCampos.montar(this, "Dados da Apuração", flip);
		// Needed last: it reads the alienation and the editors kept above, and picks the panel
		// shown first.
		atualizarAba();
	}

	/**
	 * Shows the panel that fits where and with what money the property was bought; while the origin
	 * of the money is not given, the panel shown last stays.
	 */
	public final void atualizarAba() {
		// Read before the branch but used only by the abroad cases.
		String origem = alienacao.getBemImovel().getAquisicao().getOrigemRendimentos().naoFormatado();
		// Only this check separates the cases, so a property whose place of purchase is not given
		// yet falls through to the origin checks.
		if (alienacao.getBemImovel().isAdquiridoNoBrasil()) {
			ApuracaoBemImovel apuracao = alienacao.getApuracao();
			// In a swap with a cash balance (permuta com torna) the cost field shows the torna
			// cost instead of the plain one.
			custoAquisicao.setInformacao(alienacao.isPermutaComTorna() ? apuracao.getCustoAquisicaoTorna() : apuracao.getCustoAquisicao());
			int enquadramento = alienacao.obterEnquadramentoAtual();
			// The aplicação-em-outro-imóvel pair shows both for that reduction and when no
			// reduction applies; for example, with REDUCAO_UNICO_IMOVEL only the único-imóvel pair
			// is shown and the other four are hidden.
			boolean outroImovel = enquadramento == AlienacaoBemImovel.REDUCAO_APLICACAO_OUTRO_IMOVEL || enquadramento == AlienacaoBemImovel.REDUCAO_AUSENTE;
			brasil.mostrar(percentualOutroImovel, outroImovel);
			brasil.mostrar(valorOutroImovel, outroImovel);
			brasil.mostrar(percentualUnicoImovel, enquadramento == AlienacaoBemImovel.REDUCAO_UNICO_IMOVEL);
			brasil.mostrar(valorUnicoImovel, enquadramento == AlienacaoBemImovel.REDUCAO_UNICO_IMOVEL);
			brasil.mostrar(percentualPequenoValor, enquadramento == AlienacaoBemImovel.REDUCAO_IMOVEL_PEQUENO_VALOR);
			brasil.mostrar(valorPequenoValor, enquadramento == AlienacaoBemImovel.REDUCAO_IMOVEL_PEQUENO_VALOR);
			// Applies the show and hide calls above to the field list before it is displayed.
			brasil.atualizar();
			flip.exibeComponenteA();
		} else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL.equals(origem)) {
			// Each abroad panel is rebound to the current alienation before it is shown.
			exteriorNacional.associarInformacao();
			flip.exibeComponenteB();
		} else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_ESTRANGEIRA.equals(origem)) {
			exteriorME.associarInformacao();
			flip.exibeComponenteC();
		} else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA.equals(origem)) {
			exteriorAmbas.associarInformacao();
			flip.exibeComponenteD();
		}
	}

	@Override
	public final ImageIcon getIcon() {
		// Icon and header come from the parent property panel, so every tab of the sale shows the
		// same ones.
		return painelPai.getIcon();
	}

	@Override
	public final boolean hasHeader() {
		return true;
	}

	@Override
	public final String getHeader() {
		return painelPai.getHeader();
	}
}
