/*
 * Produces one DARF page per taxable event of a GCAP statement, plugging into RelatorioGCAP
 * through the adicionarRelatorios hooks. Real estate, movable goods and shareholding sales all go
 * through adicionarRelatoriosBem. That method picks the reference date, revenue code and due date,
 * then adds one RelatorioSimples per qualifying installment, or a single one for a cash sale. Coin
 * collections go through adicionarRelatorioMoedasAlienadas instead. The meses filter set by the
 * constructor limits which months produce a DARF, and amounts that are zero or below the minimum
 * produce none.
 */
package br.gov.tordetra.gcap.impressao;

import br.gov.tordetra.gcap.entidades.DemonstrativoGCAP;
import br.gov.tordetra.gcap.entidades.alienacao.Alienacao;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBem;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemMovel;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.entidades.alienacao.ParcelaAlienacao;
import br.gov.tordetra.gcap.entidades.especie.ColecaoMoedaAlienada;
import br.gov.tordetra.gcap.gui.util.DialogUtil;

import classes.AppPaths;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import serpro.ppgd.formatosexternos.RelatorioSimples;
import serpro.ppgd.negocio.ConstantesGlobais;
import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.ObjetoNegocio;

public class RelatorioDarf extends RelatorioGCAP {
	private static final String NOME_RELATORIO = "relDarf.jasper";
	private static final String TITULO_RELATORIO = "Documento de Arrecadação de Receitas Federais";

	/**
	 * Date string built once, at class load, from EXERCICIO_POSTERIOR.
	 */
	public static String ULTIMO_DIA_DECLARACAO_IRPF_POSTERIOR = "30/04/"+ ConstantesGlobais.EXERCICIO_POSTERIOR;
	/**
	 * Standard due date for each calendar month, keyed 1 to 12, since new Integer("01") parses to
	 * 1. Month 12 rolls into January of EXERCICIO_POSTERIOR. A month with no key makes get return
	 * null.
	 */
	public static final Map<Integer, String> vencimentos = new HashMap<Integer, String>();

	static {
		vencimentos.put(new Integer("01"), "28/02/"
				+ ConstantesGlobais.EXERCICIO);
		vencimentos.put(new Integer("02"), "29/03/"
				+ ConstantesGlobais.EXERCICIO);
		vencimentos.put(new Integer("03"), "30/04/"
				+ ConstantesGlobais.EXERCICIO);
		vencimentos.put(new Integer("04"), "30/05/"
				+ ConstantesGlobais.EXERCICIO);
		vencimentos.put(new Integer("05"), "29/06/"
				+ ConstantesGlobais.EXERCICIO);
		vencimentos.put(new Integer("06"), "31/07/"
				+ ConstantesGlobais.EXERCICIO);
		vencimentos.put(new Integer("07"), "31/08/"
				+ ConstantesGlobais.EXERCICIO);
		vencimentos.put(new Integer("08"), "28/09/"
				+ ConstantesGlobais.EXERCICIO);
		vencimentos.put(new Integer("09"), "31/10/"
				+ ConstantesGlobais.EXERCICIO);
		vencimentos.put(new Integer("10"), "30/11/"
				+ ConstantesGlobais.EXERCICIO);
		vencimentos.put(new Integer("11"), "28/12/"
				+ ConstantesGlobais.EXERCICIO);
		vencimentos.put(new Integer("12"), "31/01/"
				+ ConstantesGlobais.EXERCICIO_POSTERIOR);
	}

	/**
	 * Months to emit, stored 0-based; null means no filter. Only the first two constructors set
	 * it.
	 */
	private int[] meses;

	/**
	 * Takes a 1-based month and matches it against the 0-based entries by adding one. Example:
	 * meses {0, 2} accepts months 1 and 3 and rejects month 2. With meses null every month passes,
	 * and with an empty array none does.
	 */
	private boolean isMesConsiderado(int mes) {
		if (meses == null) {
			return true;
		} else {
			for (int mesAux : meses) {
				if (mes == (mesAux + 1)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Builds one single-page DARF from strings that are already formatted. Every caller passes an
	 * empty observation and the declarant's CPF as nirf, and exercicio and anoBase are always
	 * blank.
	 */
	private RelatorioSimples criarRelatorio(String obs, String nirf, String dataVencimento,
			String nome, String telefone, String dddDeclarante, String valor,
			String dataReferencia, String codigo) {
		RelatorioSimples relatorio = new RelatorioSimples(TITULO_RELATORIO, NOME_RELATORIO, "", "/classe");
		relatorio.definirParametro("PATH", "");
		relatorio.definirParametro("icone", "imagens/brasao.jpg");
		relatorio.definirParametro("observacao", obs);
		relatorio.definirParametro("nirf", nirf);
		relatorio.definirParametro("dataVencimento", dataVencimento);
		relatorio.definirParametro("nome", nome);
		relatorio.definirParametro("exercicio", "");
		relatorio.definirParametro("anoBase", "");
		relatorio.definirParametro("Telefone", telefone);
		relatorio.definirParametro("DDDTelefone", dddDeclarante);
		relatorio.definirParametro("ValorQuota", valor);
		relatorio.definirParametro("periodoApuracao", dataReferencia);
		relatorio.definirParametro("cod", codigo);
		return relatorio;

	}

	/**
	 * Adds the DARFs for one alienation. An empty date adds nothing. For an installment sale, each
	 * parcel gets its own DARF, dated by its receipt date, if its month is nonzero and passes the
	 * filter and its tax is high enough. Otherwise a cash sale whose month passes the filter gets
	 * one DARF for the whole tax.
	 */
	private void adicionarRelatoriosBem(List<RelatorioSimples> relatorios,
			DemonstrativoGCAP gcap, Alienacao alienacao) {
		Data data = alienacao.getDataAlienacao();

		// Para alienacoes por transmissao causa mortis, a data de referencia
		// depende do motivo da transmissao.
		if (String.valueOf(AlienacaoBem.CODIGO_NATUREZA_TRASMISSAO_CAUSA_MORTIS)
				.equals(alienacao.getNatureza().naoFormatado())) {
			if (alienacao.getMotivoTransmissaoCausaMortisDecisaoJudicial()
					.naoFormatado().equals("1")) { // Decisao judicial com
													// sentenca transitada
				data = alienacao.getDataTransitoJulgado();
			} else { // Outros
				data = alienacao.getDataAlienacao();
			}
		}

		// Returns before any DARF is added when the chosen date is empty, for example motivo "1"
		// with an empty trânsito em julgado date.
		if (data.isVazio()) {
			return;
		}

		String dataReferencia = data.formatado();

		Integer mes = data.getMes();

		BigInteger impostoTotal;
		String impostoFormatado;

		// Both branches read getImpostoDevido2. The cast is needed because only AlienacaoBem is
		// tested, and anything else is cast to AlienacaoParticipacaoSocietaria.
		if (alienacao instanceof AlienacaoBem) {
			impostoTotal = alienacao.getCalculoImposto().getImpostoDevido2()
					.asBigInteger();
			impostoFormatado = alienacao.getCalculoImposto()
					.getImpostoDevido2().formatado();
		} else {
			impostoTotal = ((AlienacaoParticipacaoSocietaria) alienacao)
					.getCalculoImposto().getImpostoDevido2().asBigInteger();
			impostoFormatado = ((AlienacaoParticipacaoSocietaria) alienacao)
					.getCalculoImposto().getImpostoDevido2().formatado();
		}

		// Revenue code: declarant country "105" gives 4600 when isAlienacaoBrasil is true and 8523
		// otherwise; any other country gives 0473.
		String codigoReceita;
		if ("105".equals(gcap.getIdDemonstrativo().getPaisDeclarante()
				.asString())) {
			if (alienacao.isAlienacaoBrasil()) {
				codigoReceita = "4600";
			} else {
				codigoReceita = "8523";
			}
		} else {
			codigoReceita = "0473";
		}

		if (alienacao.isAlienacaoAPrazo()) {
			if (alienacao instanceof AlienacaoBem) {
				AlienacaoBem alienacaoBem = (AlienacaoBem) alienacao;
				for (ObjetoNegocio obj : alienacaoBem
						.getColecaoParcelaAlienacao().itens()) {
					ParcelaAlienacao parcelaAlienacao = (ParcelaAlienacao) obj;
					Integer mesParcela = parcelaAlienacao.getDataRecebimento()
							.getMes();
					// dataReferencia is overwritten for every parcel, including ones skipped
					// below, so each DARF carries its own receipt date as the period.
					dataReferencia = parcelaAlienacao.getDataRecebimento().formatado();
					// A parcel whose month is 0 or fails the filter produces nothing.
					if (mesParcela != 0 && isMesConsiderado(mesParcela)) {
						BigInteger impostoParcela = parcelaAlienacao
								.getImpostoDevido2().asBigInteger();
						String impostoParcelaFormatado = parcelaAlienacao
								.getImpostoDevido2().getConteudoFormatado();
						// Zero tax is skipped silently. Tax below 1000 shows the
						// ValorMinimoEmissaoDarf message with "10,00" and is skipped, once per
						// such parcel, so several small parcels show several messages.
						if (impostoParcela.equals(BigInteger.ZERO)) {
							continue;
						}
						if (impostoParcela.compareTo(new BigInteger("1000")) < 0) {
							DialogUtil.exibirMensagem("ValorMinimoEmissaoDarf",
									new String[] { "10,00" });
							continue;
						}

						String dataVencimento;
						// The standard due date comes from vencimentos by receipt month; for
						// example, a receipt in month 3 gives 30/04 of EXERCICIO. Otherwise the
						// receipt date itself is the due date.
						if (AppPaths.usaVencimentoPadrao(gcap)) {
							dataVencimento = RelatorioDarf.vencimentos
									.get(mesParcela);
						} else {
							dataVencimento = parcelaAlienacao
									.getDataRecebimento().formatado();
						}
						// Either branch builds the same DARF fields; only dataVencimento, chosen
						// above, differs.
						if (AppPaths.usaVencimentoPadrao(gcap)) {
							relatorios.add(criarRelatorio("", gcap
									.getIdDemonstrativo().getCpf().formatado(),
									dataVencimento, gcap.getIdDemonstrativo()
											.getNome().formatado(), gcap
											.getIdDemonstrativo()
											.getTelefoneDeclarante()
											.formatado(), gcap
											.getIdDemonstrativo()
											.getDddDeclarante().formatado(),
									impostoParcelaFormatado, dataReferencia,
									codigoReceita));
						} else {
							relatorios.add(criarRelatorio("", gcap
									.getIdDemonstrativo().getCpf().formatado(),
									dataVencimento, gcap.getIdDemonstrativo()
											.getNome().formatado(), gcap
											.getIdDemonstrativo()
											.getTelefoneDeclarante()
											.formatado(), gcap
											.getIdDemonstrativo()
											.getDddDeclarante().formatado(),
									impostoParcelaFormatado, dataReferencia,
									codigoReceita));
						}
					}
				}
			} else {
				AlienacaoParticipacaoSocietaria alienacaoParticipacao = (AlienacaoParticipacaoSocietaria) alienacao;
				for (ObjetoNegocio obj : alienacaoParticipacao
						.getColecaoParcelaAlienacao().itens()) {
					ParcelaAlienacao parcelaAlienacao = (ParcelaAlienacao) obj;
					Integer mesParcela = parcelaAlienacao.getDataRecebimento()
							.getMes();
					dataReferencia = parcelaAlienacao.getDataRecebimento().formatado();
					// Same parcel rules as the AlienacaoBem branch, applied to the shareholding
					// sale's parcels.
					if (mesParcela != 0 && isMesConsiderado(mesParcela)) {
						BigInteger impostoParcela = parcelaAlienacao
								.getImpostoDevido2().asBigInteger();
						String impostoParcelaFormatado = parcelaAlienacao
								.getImpostoDevido2().getConteudoFormatado();
						if (impostoParcela.equals(BigInteger.ZERO)) {
							continue;
						}
						if (impostoParcela.compareTo(new BigInteger("1000")) < 0) {
							DialogUtil.exibirMensagem("ValorMinimoEmissaoDarf",
									new String[] { "10,00" });
							continue;
						}

						String dataVencimento;
						if (AppPaths.usaVencimentoPadrao(gcap)) {
							dataVencimento = RelatorioDarf.vencimentos
									.get(mesParcela);
						} else {
							dataVencimento = parcelaAlienacao
									.getDataRecebimento().formatado();
						}

						if (AppPaths.usaVencimentoPadrao(gcap)) {
							relatorios.add(criarRelatorio("", gcap
									.getIdDemonstrativo().getCpf().formatado(),
									dataVencimento, gcap.getIdDemonstrativo()
											.getNome().formatado(), gcap
											.getIdDemonstrativo()
											.getTelefoneDeclarante()
											.formatado(), gcap
											.getIdDemonstrativo()
											.getDddDeclarante().formatado(),
									impostoParcelaFormatado, dataReferencia,
									codigoReceita));
						} else {
							relatorios.add(criarRelatorio("", gcap
									.getIdDemonstrativo().getCpf().formatado(),
									dataVencimento, gcap.getIdDemonstrativo()
											.getNome().formatado(), gcap
											.getIdDemonstrativo()
											.getTelefoneDeclarante()
											.formatado(), gcap
											.getIdDemonstrativo()
											.getDddDeclarante().formatado(),
									impostoParcelaFormatado, dataReferencia,
									codigoReceita));
						}
					}
				}
			}
		} else if (alienacao.isAlienacaoAVista()
				&& isMesConsiderado(mes.intValue())) {
			// Cash-sale path, reached only when the month of the chosen date passes the filter. It
			// emits one DARF for the whole tax and applies the same zero and minimum rules as the
			// parcels.
			if (impostoTotal.equals(BigInteger.ZERO)) {
				return;
			}
			if (impostoTotal.compareTo(new BigInteger("1000")) < 0) {
				DialogUtil.exibirMensagem("ValorMinimoEmissaoDarf",
						new String[] { "10,00" });
				return;
			}
			// Default due date for the alienation month. For the causa mortis natureza it is
			// replaced by calculaDataVencimentoDarfCausaMortis.
			String dataVencimento = RelatorioDarf.vencimentos.get(mes);

			// Para alienacoes por transmissao causa mortis, o vencimento do
			// DARF tem calculo proprio.
			if (alienacao
					.getNatureza()
					.getConteudoAtual(0)
					.equals(String
							.valueOf(AlienacaoBem.CODIGO_NATUREZA_TRASMISSAO_CAUSA_MORTIS))) {
				dataVencimento = alienacao
						.calculaDataVencimentoDarfCausaMortis().formatado();
			}

			// Without the standard schedule, the reference date is passed as the due date, so the
			// causa mortis date computed above goes unused.
			if (AppPaths.usaVencimentoPadrao(gcap)) {
				relatorios.add(criarRelatorio("", gcap.getIdDemonstrativo()
						.getCpf().formatado(), dataVencimento, gcap
						.getIdDemonstrativo().getNome().formatado(), gcap
						.getIdDemonstrativo().getTelefoneDeclarante()
						.formatado(), gcap.getIdDemonstrativo()
						.getDddDeclarante().formatado(), impostoFormatado,
						dataReferencia, codigoReceita));
			} else {
				relatorios
						.add(criarRelatorio("", gcap.getIdDemonstrativo()
								.getCpf().formatado(), dataReferencia, gcap
								.getIdDemonstrativo().getNome().formatado(),
								gcap.getIdDemonstrativo()
										.getTelefoneDeclarante().formatado(),
								gcap.getIdDemonstrativo().getDddDeclarante()
										.formatado(), impostoFormatado,
								dataReferencia, codigoReceita));
			}
		}
	}

	@Override
	protected void adicionarRelatorioConsolidado(List<RelatorioSimples> relatorios,
			DemonstrativoGCAP gcap) {
		// Nao ha relatorio consolidado para DARF.
	}

	public RelatorioDarf(DemonstrativoGCAP[] gcap, int[] meses) {
		super(gcap);
		this.meses = meses;
	}

	public RelatorioDarf(DemonstrativoGCAP gcap, int[][] opcoesImpressao,
			int[] meses) {
		super(gcap, opcoesImpressao);
		this.meses = meses;
	}

	/**
	 * Leaves meses null, so every month is considered.
	 */
	public RelatorioDarf(DemonstrativoGCAP gcap, boolean isDividido) {
		super(gcap, isDividido);
	}

	@Override
	protected void adicionarRelatorios(List<RelatorioSimples> relatorios,
			DemonstrativoGCAP gcap, AlienacaoBemImovel alienacao) {
		adicionarRelatoriosBem(relatorios, gcap, alienacao);
	}

	@Override
	protected void adicionarRelatorios(List<RelatorioSimples> relatorios,
			DemonstrativoGCAP gcap, AlienacaoBemMovel alienacao) {
		adicionarRelatoriosBem(relatorios, gcap, alienacao);
	}

	@Override
	protected void adicionarRelatorios(List<RelatorioSimples> relatorios,
			DemonstrativoGCAP gcap, AlienacaoParticipacaoSocietaria alienacao) {
		adicionarRelatoriosBem(relatorios, gcap, alienacao);
	}

	@Override
	protected void adicionarRelatorios(List<RelatorioSimples> relatorios,
			DemonstrativoGCAP gcap, ColecaoMoedaAlienada colecao) {
		adicionarRelatorioMoedasAlienadas(relatorios, gcap, colecao);
	}

	/**
	 * Adds one DARF for the year's coin-collection tax: period 31/12 of EXERCICIO, code 8960, due
	 * 30/04 of EXERCICIO_POSTERIOR. The meses filter is not applied here. Zero tax adds nothing,
	 * and tax below 1000 shows the minimum message instead of adding a DARF.
	 */
	private void adicionarRelatorioMoedasAlienadas(List<RelatorioSimples> relatorios,
			DemonstrativoGCAP gcap, ColecaoMoedaAlienada colecao) {
		String dataReferencia = "31/12/" + ConstantesGlobais.EXERCICIO;
		BigInteger impostoTotal = colecao.getImpostoDevido().asBigInteger();
		String impostoFormatado = colecao.getImpostoDevido().formatado();
		String codigoReceita = "8960";

		if (impostoTotal.equals(BigInteger.ZERO)) {
			return;
		}

		if (impostoTotal.compareTo(new BigInteger("1000")) < 0) {
			DialogUtil.exibirMensagem("ValorMinimoEmissaoDarf", new String[] {
					"10,00" });
			return;
		}
		String dataVencimento = "30/04/" + ConstantesGlobais.EXERCICIO_POSTERIOR;
		relatorios.add(criarRelatorio("", gcap.getIdDemonstrativo().getCpf()
				.formatado(), dataVencimento, gcap.getIdDemonstrativo()
				.getNome().formatado(), gcap.getIdDemonstrativo()
				.getTelefoneDeclarante().formatado(), gcap
				.getIdDemonstrativo().getDddDeclarante().formatado(),
				impostoFormatado, dataReferencia, codigoReceita));

	}

	@Override
	protected String obterExtensaoArquivoRelatorio() {
		return "-darf.pdf";
	}

	@Override
	protected boolean isPaginado() {
		return false;
	}
}
