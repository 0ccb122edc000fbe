/*
 * Static helpers called from JasperReports report expressions: they trim and mask CPF/CNPJ
 * numbers, format money in the pt-BR locale, tidy names, and turn codes into descriptions. Each
 * lookup scans one table from TabelaPaises, comparing column 0 with the code and returning column
 * 1 (column 2 for countries), or an empty string when no row matches. retornaValorFaixa splits a
 * delimited string into a grid and picks one cell by a numeric code. The methods share no state;
 * the text formatters pass their input through corrigirString first.
 */
package br.gov.tordetra.gcap.util.scriptlet;

import classes.TabelaPaises;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.List;
import java.util.Locale;

import javax.swing.text.MaskFormatter;

import net.sf.jasperreports.engine.JRDefaultScriptlet;

import serpro.ppgd.negocio.ElementoTabela;

public class FuncoesFormatacao extends JRDefaultScriptlet {

	/**
	 * Null input becomes an empty string, so callers never get a NullPointerException from the
	 * trimming step; inner whitespace is kept as it is.
	 */
	private static String corrigirString(String string) {
		if (string == null)
			string = "";
		return string.replaceAll("(\\A(\\n|\\s|\\t)+)|((\\n|\\s|\\t)+\\z)", ""); // remove os espaços em branco do início e final
	}

	public static String formatarCPF(String cpf) {
		cpf = corrigirString(cpf);
		try {
			// With literal characters switched off, valueToString inserts the dots and dash
			// itself, so the input must be bare digits, e.g. "12345678901" gives "123.456.789-01";
			// input that does not fit the mask raises ParseException, which is rethrown unchecked.
			MaskFormatter mask = new MaskFormatter("###.###.###-##");
			mask.setValueContainsLiteralCharacters(false);
			return mask.valueToString(cpf);
		} catch (ParseException e) {
			// Unlike formatarCNPJ, this path also prints the stack trace before rethrowing.
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	public static String formatarCNPJ(String cnpj) {
		cnpj = corrigirString(cnpj);
		try {
			MaskFormatter mask = new MaskFormatter("##.###.###/####-##");
			mask.setValueContainsLiteralCharacters(false);
			return mask.valueToString(cnpj);
		} catch (ParseException e) {
			throw new RuntimeException(e);
		}
	}

	public static String formatarNI(String NI) {
		NI = corrigirString(NI);
		// Lengths are counted after trimming: an 11-digit CPF stays under 12 and takes the CPF
		// mask, and a 14-digit CNPJ such as "12345678000195" takes the CNPJ mask.
		if (NI.length() < 12) {
			return formatarCPF(NI);
		} else {
			return formatarCNPJ(NI);
		}
	}

	public static String formatarMoeda(String valor) {
		valor = corrigirString(valor);
		NumberFormat nf = NumberFormat.getInstance(new Locale("pt", "BR"));
		nf.setMinimumFractionDigits(2);
		// The comma is swapped for a dot so Double can parse it: "1234,5" becomes 1234.5 and
		// prints as "R$ 1.234,50". Input that already has thousands dots, such as "1.234,50", or
		// an empty string after trimming, throws NumberFormatException.
		return "R$ " + nf.format((new Double(valor.replace(',', '.'))).doubleValue());
	}

	public static String formatarNome(String nome) {
		String nomeFormatado;
		nomeFormatado = corrigirString(nome);
		// After trimming, each inner run of spaces, tabs or newlines becomes one space: "
		// Ana\n\tSilva " gives "Ana Silva".
		return nomeFormatado.replaceAll("(\\n|\\s|\\t)+", " ");
	}

	public static String obterTiposOrigemRendimentos(String codigoOrigemRendimentos) {
		String descricao = "";
		// The match is an exact string comparison with no trimming, so " 1" does not find row "1";
		// the loop stops at the first match, so with duplicate codes the first row wins. The other
		// lookup methods below follow the same pattern.
		for (ElementoTabela tipoOrigem : TabelaPaises.obterTabelaOrigemRendimentos()) {
			if (tipoOrigem.getConteudo(0).equals(codigoOrigemRendimentos)) {
				descricao = tipoOrigem.getConteudo(1);
				break;
			}
		}
		return descricao;
	}

	public static String obterDescricaoNaturezaGCAPBemImovel(String codigoNaturezaGCAPBemImovel) {
		String descricao = "";
		for (ElementoTabela tipoGCAPBemImovel : TabelaPaises.obterTabelaNaturezaGCAPBemImovel()) {
			if (tipoGCAPBemImovel.getConteudo(0).equals(codigoNaturezaGCAPBemImovel)) {
				descricao = tipoGCAPBemImovel.getConteudo(1);
				break;
			}
		}
		return descricao;
	}

	public static String obterDescricaoNaturezaGCMEBemImovel(String codigoNaturezaGCMEBemImovel) {
		String descricao = "";
		for (ElementoTabela tipoGCMEBemImovel : TabelaPaises.obterTabelaNaturezaGCMEBemImovel()) {
			if (tipoGCMEBemImovel.getConteudo(0).equals(codigoNaturezaGCMEBemImovel)) {
				descricao = tipoGCMEBemImovel.getConteudo(1);
				break;
			}
		}
		return descricao;
	}

	public static String obterDescricaoNaturezaGCAPBemMovelDireitos(String codigoNaturezaGCAPBemMovelDireitos) {
		String descricao = "";
		for (ElementoTabela tipoGCAPBemMovelDireitos : TabelaPaises.obterTabelaNaturezaGCAPBemMovelDireitos()) {
			if (tipoGCAPBemMovelDireitos.getConteudo(0).equals(codigoNaturezaGCAPBemMovelDireitos)) {
				descricao = tipoGCAPBemMovelDireitos.getConteudo(1);
				break;
			}
		}
		return descricao;
	}

	public static String obterDescricaoNaturezaGCMEBemMovelDireitos(String codigoNaturezaGCMEBemMovelDireitos) {
		String descricao = "";
		for (ElementoTabela tipoGCMEBemMovelDireitos : TabelaPaises.obterTabelaNaturezaGCMEBemMovelDireitos()) {
			if (tipoGCMEBemMovelDireitos.getConteudo(0).equals(codigoNaturezaGCMEBemMovelDireitos)) {
				descricao = tipoGCMEBemMovelDireitos.getConteudo(1);
				break;
			}
		}
		return descricao;
	}

	public static String obterDescricaoNaturezaParticipacaoSocietaria(String codigoNaturezaParticipacaoSocietaria) {
		String descricao = "";
		for (ElementoTabela tipoParticipacaoSocietaria : TabelaPaises.obterTabelaNaturezaParticipacaoSocietaria()) {
			if (tipoParticipacaoSocietaria.getConteudo(0).equals(codigoNaturezaParticipacaoSocietaria)) {
				descricao = tipoParticipacaoSocietaria.getConteudo(1);
				break;
			}
		}
		return descricao;
	}

	public static String obterEspecieOperacaoParticipacaoSocietaria(String codigoNaturezaParticipacaoSocietaria) {
		String descricao = "";
		for (ElementoTabela tipoParticipacaoSocietaria : TabelaPaises.obterTabelaEspecieOperacaoParticipacaoSocietaria()) {
			if (tipoParticipacaoSocietaria.getConteudo(0).equals(codigoNaturezaParticipacaoSocietaria)) {
				descricao = tipoParticipacaoSocietaria.getConteudo(1);
				break;
			}
		}
		return descricao;
	}

	public static String obterEspecieAquisicaoPSAcoes(String codigoEspecieAcoes) {
		String descricao = "";
		for (ElementoTabela tipoEspecieAcoes : TabelaPaises.obterTabelaEspecieAquisicaoPSAcoes()) {
			if (tipoEspecieAcoes.getConteudo(0).equals(codigoEspecieAcoes)) {
				descricao = tipoEspecieAcoes.getConteudo(1);
				break;
			}
		}
		return descricao;
	}

	public static String obterTipoLogradouro(String codigoTipoLogr) {
		String descricao = "";
		for (ElementoTabela tipoLogradouro : TabelaPaises.obterTabelaTipoLogradouro()) {
			if (tipoLogradouro.getConteudo(0).equals(codigoTipoLogr)) {
				descricao = tipoLogradouro.getConteudo(1);
				break;
			}
		}
		return descricao;
	}

	public static String obterNomeMunicipio(String UF, String cidade) {
		String descricao = "";
		// The table is fetched again on each call and is limited to the given UF, so the same city
		// code can resolve differently under another UF.
		for (ElementoTabela tipoMunicipio : TabelaPaises.obterTabelaMunicipios(UF, 1)) {
			if (tipoMunicipio.getConteudo(0).equals(cidade)) {
				descricao = tipoMunicipio.getConteudo(1);
				break;
			}
		}
		return descricao;
	}

	public static String obterNomePaises(String pais) {
		String descricao = "";
		for (ElementoTabela tipoPais : TabelaPaises.obterTabelaPaises()) {
			if (tipoPais.getConteudo(0).equals(pais)) {
				// Countries return column 2, not column 1 as the other lookups do.
				descricao = tipoPais.getConteudo(2);
				break;
			}
		}
		return descricao;
	}

	public static String obterDescricaoMoeda(String tipoMoeda) {
		String descricao = "";
		for (ElementoTabela tipoMoedaTab : TabelaPaises.obterTabelaMoedas()) {
			if (tipoMoedaTab.getConteudo(0).equals(tipoMoeda)) {
				descricao = tipoMoedaTab.getConteudo(1);
				break;
			}
		}
		return descricao;
	}

	public static void main(String[] args) {
		// Prints one lookup so the table access can be checked by hand.
		System.out.println("Descricao: " + FuncoesFormatacao.obterDescricaoNaturezaGCAPBemImovel("1"));
	}

	public static String retornaValorFaixa(String faixas, String motivoIsencao) {
		String valorFaixa = null;
		// "|" and "#" both separate rows; each row is then split on ";" into cells.
		faixas = faixas.replace("|", "#");
		String[] partes = faixas.split("#");

		// The grid is fixed at 10 by 10: input with more than ten rows, or more than ten cells in
		// a row, throws ArrayIndexOutOfBoundsException, and cells not filled stay null.
		String[][] selecao = new String[10][10];

		for (int i = 0; i < partes.length; i++) {
			String patesInternas[];
			patesInternas = partes[i].split(";");
			for (int j = 0; j < patesInternas.length; j++) {
				selecao[i][j] = patesInternas[j];
			}
		}

		// Codes 1 to 15 map row by row onto the first three cells of rows 0 to 4, row (code-1)/3
		// and column (code-1)%3: with faixas "a;b;c|d;e;f", code "5" gives row 1, column 1, "e".
		// Any other code, or a cell the input did not fill, returns null, and a null code throws
		// NullPointerException.
		switch (motivoIsencao) {
		case "1":
			valorFaixa = selecao[0][0];
			break;

		case "2":
			valorFaixa = selecao[0][1];
			break;

		case "3":
			valorFaixa = selecao[0][2];
			break;
		
		case "4":
			valorFaixa = selecao[1][0];
			break;

		case "5":
			valorFaixa = selecao[1][1];
			break;

		case "6":
			valorFaixa = selecao[1][2];
			break;
			
		case "7":
			valorFaixa = selecao[2][0];
			break;

		case "8":
			valorFaixa = selecao[2][1];
			break;

		case "9":
			valorFaixa = selecao[2][2];
			break;

		case "10":
			valorFaixa = selecao[3][0];
			break;

		case "11":
			valorFaixa = selecao[3][1];
			break;

		case "12":
			valorFaixa = selecao[3][2];
			break;
		case "13":
			valorFaixa = selecao[4][0];
			break;

		case "14":
			valorFaixa = selecao[4][1];
			break;

		case "15":
			valorFaixa = selecao[4][2];
			break;

		default:
			break;
		}
		return valorFaixa;
	}

}
