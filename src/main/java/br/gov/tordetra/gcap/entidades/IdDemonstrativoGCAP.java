/*
 * Holds the statement's identification fields and answers questions derived from them. The
 * constructor fills the exercise year, makes five fields mandatory, adds a check that the stay
 * period is not inverted and a check on the favoured-territory answer, then assigns the object to
 * the "Identificação" sheet. The country checks read the chosen country's code and further columns
 * of the country table through getConteudoAtual. Nothing else is recomputed here: each answer is
 * worked out on demand from the current field contents.
 */
package br.gov.tordetra.gcap.entidades;

import classes.AnoExercicio;
import classes.Mensagens;
import classes.TabelasBasicas;
import classes.ValidadorPeriodoDatasInvertido;

import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.CPF;
import serpro.ppgd.negocio.Codigo;
import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.DataHora;
import serpro.ppgd.negocio.IdentificadorDeclaracaoXML;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.ObjetoFicha;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNulo;

/**
 * Identificação do demonstrativo: declarante, período de permanência, país de residência (Brasil
 * ou exterior) e a resposta sobre residência em território de tributação favorecida.
 */
public class IdDemonstrativoGCAP extends IdentificadorDeclaracaoXML implements ObjetoFicha {

	/**
	 * Country code treated as Brazil by isDemonstrativoBrasil.
	 */
	private static final String CODIGO_BRASIL = "105";

	private CPF cpf = new CPF(this, "CPF");
	private Alfa nome = new Alfa(this, "Nome");
	private Alfa exercicio = new Alfa(this, "Exercício");
	private Data dataInicioPermanencia = new Data(this, "Data de Início da Permanência");
	private Data dataFimPermanencia = new Data(this, "Data de Fim da Permanência");
	private Codigo paisDeclarante = new Codigo(this, "País de Residência", TabelasBasicas.getPaises());
	private Alfa dddDeclarante = new Alfa(this, "DDD");
	private Alfa telefoneDeclarante = new Alfa(this, "Telefone");
	private DataHora dataUltimoAcesso = new DataHora(this, "Data do Último Acesso");
	private Logico territorioParaisoFiscal = new Logico(this, "Residente em território de tributação favorecida");

	public IdDemonstrativoGCAP() {
		// The exercise year comes from AnoExercicio at construction rather than from user input.
		exercicio.setConteudo(AnoExercicio.getAno());
		for (Informacao campo : new Informacao[] { cpf, nome, paisDeclarante, dataInicioPermanencia, dataFimPermanencia }) {
			// Each message is built with that field's own name, so the one loop yields five
			// distinct messages at severity 3.
			campo.addValidador(new ValidadorNaoNulo((byte) 3, Mensagens.getMensagem("erroCampoNulo", new String[] { campo.getNomeCampo() })));
		}
		// Both dates are passed to the validator so it can compare them, but it is attached only
		// to the end date.
		dataFimPermanencia.addValidador(new ValidadorPeriodoDatasInvertido(dataInicioPermanencia, dataFimPermanencia, (byte) 3));
		territorioParaisoFiscal.addValidador(new ValidadorTerritorioParaisoFiscalVazio(this, (byte) 3));
		setFicha("Identificação");
	}

	public String getClasseFicha() { return "br.gov.tordetra.gcap.gui.identificacao.PainelIdentificacao"; }
	public String getNomeAba() { return null; }

	/** Nome dos arquivos do demonstrativo: CPF e período de permanência. */
	public String getNomeArquivo() {
		// cpf-ddMM-ddMM-GCAP-exercício, the name the repository's file filter accepts.
		return cpf.naoFormatado() + "-" + dataInicioPermanencia.naoFormatado().substring(0, 4) + "-"
				+ dataFimPermanencia.naoFormatado().substring(0, 4) + "-GCAP-" + AnoExercicio.getAno();
	}

	public boolean isDemonstrativoBrasil() {
		// An empty country counts as Brazil, so a new statement with no country chosen is a Brazil
		// statement; isDemonstrativoExterior is the exact negation.
		return paisDeclarante.isVazio() || CODIGO_BRASIL.equals(paisDeclarante.naoFormatado());
	}

	public boolean isDemonstrativoExterior() {
		return !isDemonstrativoBrasil();
	}

	/** País de tributação favorecida (coluna 2 da tabela de países). */
	public boolean isParaisoFiscal() {
		return Logico.SIM.equals(paisDeclarante.getConteudoAtual(2));
	}

	/** País com território de tributação favorecida, cujo nome está na coluna 3 da tabela. */
	public boolean paisTemTerritorioParaisoFiscal() {
		// An empty entry in column 3 means the country has no such territory.
		return !paisDeclarante.getConteudoAtual(3).isEmpty();
	}

	public boolean isTerritorioParaisoFiscal() {
		// The stored yes/no answer counts only when the current country has such a territory, so a
		// "yes" kept for a country without one is ignored.
		return paisTemTerritorioParaisoFiscal() && Logico.SIM.equals(territorioParaisoFiscal.naoFormatado());
	}

	public CPF getCpf() { return cpf; }
	public Alfa getNome() { return nome; }
	public Alfa getExercicio() { return exercicio; }
	public Data getDataInicioPermanencia() { return dataInicioPermanencia; }
	public Data getDataFimPermanencia() { return dataFimPermanencia; }
	public Codigo getPaisDeclarante() { return paisDeclarante; }
	public Alfa getDddDeclarante() { return dddDeclarante; }
	public Alfa getTelefoneDeclarante() { return telefoneDeclarante; }
	public DataHora getDataUltimoAcesso() { return dataUltimoAcesso; }
	public Logico getTerritorioParaisoFiscal() { return territorioParaisoFiscal; }
}
