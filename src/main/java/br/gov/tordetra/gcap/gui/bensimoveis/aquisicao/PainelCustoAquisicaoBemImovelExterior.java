package br.gov.tordetra.gcap.gui.bensimoveis.aquisicao;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.entidades.aquisicao.AquisicaoBemImovel;
import br.gov.tordetra.gcap.gui.componente.PainelCampos;

import java.awt.Dimension;

import javax.swing.JLabel;

import serpro.ppgd.gui.xbeans.JEditCodigo;
import serpro.ppgd.gui.xbeans.JEditValor;
import serpro.ppgd.negocio.Codigo;

/**
 * Acquisition cost of a property bought abroad with no later improvements, by the origin of the
 * money, chosen on its combo: earned in reais, in foreign currency or both, with the share of each
 * origin kept up to date by its observer; for an exchange with torna, the torna's cost.
 */
public class PainelCustoAquisicaoBemImovelExterior extends PainelCampos {

	private static final long serialVersionUID = 1L;

	/**
	 * Despite its name, this holds the alienation given to the constructor; the origin of the
	 * money and the torna flag are both read through it.
	 */
	final AlienacaoBemImovel painelDados;

	final JLabel labelPercentualNacional = new JLabel(), labelPercentualMe = new JLabel();

	private final JEditValor nacionalDolar, nacionalReal, estrangeiraDolar,
			tornaNacionalDolar, tornaNacionalReal, tornaEstrangeiraDolar;

	public PainelCustoAquisicaoBemImovelExterior(AlienacaoBemImovel alienacao) {
		super(null);
		this.painelDados = alienacao;
		AquisicaoBemImovel aquisicao = alienacao.getBemImovel().getAquisicao();
		adicionarOrigemRendimentos(this, aquisicao.getOrigemRendimentos());
		nacionalDolar = adicionar("<html>Custo de Aquisição em Moeda Nacional - (US$) <font color=red>*</font></html>", aquisicao.getCustoAquisicaoOrigemNacionalDolar());
		nacionalReal = adicionar("Custo de Aquisição em Moeda Nacional - (R$)", aquisicao.getCustoAquisicaoOrigemNacionalReal());
		estrangeiraDolar = adicionar("<html>Custo de Aquisição em Moeda Estrangeira - (US$) <font color=red>*</font></html>", aquisicao.getCustoAquisicaoOrigemMEDolar());
		adicionar("Percentual em Moeda Nacional", labelPercentualNacional);
		adicionar("Percentual em Moeda Estrangeira", labelPercentualMe);
		// Each observer is registered on its own percentage, so a later change to either share
		// reaches its observer.
		AmCustoPercentualNacionalObservador nacional = new AmCustoPercentualNacionalObservador(this);
		AmCustoPercentualMeObservador estrangeira = new AmCustoPercentualMeObservador(this);
		aquisicao.getPercentualCustoAquisicaoOrigemNacional().addObservador(nacional);
		aquisicao.getPercentualCustoAquisicaoOrigemME().addObservador(estrangeira);
		// The observers are fired once by hand, with null arguments, so the percentages already
		// stored are handled before any later change fires them.
		nacional.notifica(null, null, null, null);
		estrangeira.notifica(null, null, null, null);
		tornaNacionalDolar = adicionar("<html>Custo de Aquisição da Torna em Moeda Nacional - (US$) <font color=red>*</font></html>", aquisicao.getCustoAquisicaoTornaOrigemMNDolar());
		tornaNacionalReal = adicionar("Custo de Aquisição da Torna em Moeda Nacional - (R$)", aquisicao.getCustoAquisicaoTornaOrigemMNReal());
		tornaEstrangeiraDolar = adicionar("<html>Custo de Aquisição da Torna em Moeda Estrangeira - (US$) <font color=red>*</font></html>", aquisicao.getCustoAquisicaoTornaOrigemMEDolar());
		// This runs last, once every row exists, so no mostrar call below gets a field that is not
		// yet built.
		atualizaSubPainelCustoAquisicao();
	}

	/**
	 * The row of the combo of the origin of the money, wide enough for its descriptions; a choice
	 * goes to the field, whose observers refresh the screen.
	 */
	static void adicionarOrigemRendimentos(PainelCampos painel, Codigo origemRendimentos) {
		// This is static so the parcelled panel builds the same combo row on its own fields.
		JEditCodigo combo = painel.adicionar("<html>Origem dos Rendimentos <font color=red>*</font></html>", new JEditCodigo(), origemRendimentos);
		// Only the width is forced to 520; the height stays at the combo's own preferred height.
		combo.setPreferredSize(new Dimension(520, combo.getPreferredSize().height));
	}

	/** Shows the rows of the origin of the money, and the torna's rows only with torna. */
	public void atualizaSubPainelCustoAquisicao() {
		String origem = painelDados.getBemImovel().getAquisicao().getOrigemRendimentos().naoFormatado();
		// An origin that matches none of the three codes, such as one not yet chosen, hides every
		// cost row and every torna row, even for an exchange with torna.
		boolean nacional = AquisicaoBemImovel.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL.equals(origem);
		boolean estrangeira = AquisicaoBemImovel.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_ESTRANGEIRA.equals(origem);
		boolean ambas = AquisicaoBemImovel.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA.equals(origem);
		boolean torna = painelDados.isPermutaComTorna();
		mostrar(nacionalDolar, nacional || ambas);
		// The reais field is shown only for money earned in reais alone; with both origins only
		// the dollar amounts and the two percentages are shown.
		mostrar(nacionalReal, nacional);
		mostrar(estrangeiraDolar, estrangeira || ambas);
		mostrar(labelPercentualNacional, ambas);
		mostrar(labelPercentualMe, ambas);
		// The torna's rows follow the same origin rules as the cost rows, and are also shown only
		// for an exchange with torna.
		mostrar(tornaNacionalDolar, torna && (nacional || ambas));
		mostrar(tornaNacionalReal, torna && nacional);
		mostrar(tornaEstrangeiraDolar, torna && (estrangeira || ambas));
		atualizar();
	}
}
