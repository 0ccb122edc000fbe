/*
 * Static helpers, used from a JasperReports scriptlet, that format Brazilian identifiers, money
 * and names, and turn table codes into text. Each formatter first passes its input through
 * corrigirString, so null becomes empty and outer whitespace is trimmed. The lookup methods scan a
 * table from CadastroTabelasGCAP, match column 0 against the code and return column 1 (column 2 in
 * obterFlagParaisoFiscalPais), or an empty string when no row matches. retornaValorFaixa parses a
 * delimited grid string and picks one cell by position.
 */
package br.gov.tordetra.gcap.util.scriptlet;

import br.gov.tordetra.gcap.tabelas.CadastroTabelasGCAP;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

import javax.swing.text.MaskFormatter;

import net.sf.jasperreports.engine.JRDefaultScriptlet;

import serpro.ppgd.negocio.ElementoTabela;

@SuppressWarnings("deprecation")
public class FuncoesFormatacao extends JRDefaultScriptlet {
	
	/**
	 * Turns null into "" so the callers' length, replace and mask calls can run; the \A and \z
	 * anchors strip whitespace only at the ends and keep inner spaces.
	 */
	private static String corrigirString(String valor) {

		if (valor == null)
			valor = "";

		// Remove espacos em branco no inicio e no fim da string
		valor = valor.replaceAll("(\\A(\\n|\\s|\\t)+)|((\\n|\\s|\\t)+\\z)", "");

		return valor;
	}

	public static String formatarCPF(String valor) {

		valor = corrigirString(valor);

		MaskFormatter mask;
		try {
			mask = new MaskFormatter("###.###.###-##");
			// The input holds digits only and the mask adds the dots and dash, e.g. "12345678901"
			// becomes "123.456.789-01"; valueToString throws ParseException when the value does
			// not fit the mask.
			mask.setValueContainsLiteralCharacters(false);

			return mask.valueToString(valor);

		} catch (ParseException e) {
			e.printStackTrace();
			// The ParseException is printed and then rethrown unchecked, so a bad CPF stops report
			// filling instead of showing a blank.
			throw new RuntimeException(e);
		}

	}

	public static String formatarCNPJ(String valor) {

		valor = corrigirString(valor);

		MaskFormatter mask;
		try {
			mask = new MaskFormatter("##.###.###/####-##");
			mask.setValueContainsLiteralCharacters(false);

			return mask.valueToString(valor);

		} catch (ParseException e) {
			// Unlike formatarCPF, nothing is printed before the exception is rethrown.
			throw new RuntimeException(e);
		}

	}
	
	public static String formatarNI(String valor){
		
		valor = corrigirString(valor);
		
		// An 11-digit value goes to the CPF mask and a 14-digit value to the CNPJ mask; lengths 12
		// and 13 also take the CNPJ branch.
		if(valor.length() < 12){
			return formatarCPF(valor);
			
		}else{
			return formatarCNPJ(valor);
		}
	}
	
	public static String formatarMoeda(String valor){
		
		valor = corrigirString(valor);
		
		// The pt-BR format uses a dot for grouping and a comma for decimals, with at least two
		// decimals shown.
		NumberFormat nf = NumberFormat.getInstance(new Locale("pt", "BR"));
		nf.setMinimumFractionDigits(2);
		
		// The comma is switched to a dot so Double can parse it: "1234,5" gives 1234.5 and then
		// "R$ 1.234,50"; an empty or null input throws NumberFormatException.
		return "R$ " + nf.format( new Double(valor.replace(',', '.')).doubleValue() );
	}
	
	public static String formatarNome(String valor){
		valor = corrigirString(valor);
		
		// Remove espacos em brancos intermediarios
		valor = valor.replaceAll("(\\n|\\s|\\t)+", " ");
		
		return valor;
	}
	
	
	public static String obterTiposOrigemRendimentos(String codOrigem) {
		String origem = "";
		
		// The scan is linear and the first match wins; codes are compared as exact text, and a
		// null code never matches.
		for (ElementoTabela et : CadastroTabelasGCAP.recuperarTiposOrigemRendimentos() ) {
			if(et.getConteudo(0).equals(codOrigem)){
				origem = et.getConteudo(1);
				break;
			}
		}
		
		return origem;
	}
	
	
	public static String obterDescricaoNaturezaGCAPBemImovel(String codigo){
		String descricao = "";
		
		for (ElementoTabela et : CadastroTabelasGCAP.recuperarNaturezaGCAPBemImovel() ) {
			if(et.getConteudo(0).equals(codigo)){
				descricao = et.getConteudo(1);
				break;
			}
		}
		
		return descricao;
		
	}

	
	public static String obterDescricaoNaturezaGCMEBemImovel(String codigo){
		String descricao = "";
		
		for (ElementoTabela et : CadastroTabelasGCAP.recuperarNaturezaGCMEBemImovel() ) {
			if(et.getConteudo(0).equals(codigo)){
				descricao = et.getConteudo(1);
				break;
			}
		}
		
		return descricao;		
	}	

	
	public static String obterDescricaoNaturezaGCAPBemMovelDireitos(String codigo){
		String descricao = "";
		
		for (ElementoTabela et : CadastroTabelasGCAP.recuperarNaturezaGCAPBemMovelDireitos() ) {
			if(et.getConteudo(0).equals(codigo)){
				descricao = et.getConteudo(1);
				break;
			}
		}
		
		return descricao;		
	}	

	
	public static String obterDescricaoNaturezaGCMEBemMovelDireitos(String codigo){
		String descricao = "";
		
		for (ElementoTabela et : CadastroTabelasGCAP.recuperarNaturezaGCMEBemMovelDireitos() ) {
			if(et.getConteudo(0).equals(codigo)){
				descricao = et.getConteudo(1);
				break;
			}
		}
		
		return descricao;		
	}	
	
	
	
	public static String obterDescricaoNaturezaParticipacaoSocietaria(String codigo){
		String descricao = "";
		
		for (ElementoTabela et : CadastroTabelasGCAP.recuperarNaturezaParticipacaoSocietaria() ) {
			if(et.getConteudo(0).equals(codigo)){
				descricao = et.getConteudo(1);
				break;
			}
		}
		
		return descricao;
		
	}
	
	
	public static String obterEspecieOperacaoParticipacaoSocietaria(String codigo){
		String especie = "";
		
		for (ElementoTabela et : CadastroTabelasGCAP.recuperarEspecieOperacaoPSocietaria() ) {
			if(et.getConteudo(0).equals(codigo)){
				especie = et.getConteudo(1);
				break;
			}
		}
		
		return especie;
		
	}
	
	public static String obterEspecieAquisicaoPSAcoes(String codigo){
		String especie = "";
		
		for (ElementoTabela et : CadastroTabelasGCAP.recuperarEspecieAquisicaoPSAcoes() ) {
			if(et.getConteudo(0).equals(codigo)){
				especie = et.getConteudo(1);
				break;
			}
		}
		
		return especie;
		
	}

	public static String obterTipoLogradouro(String codigo){
		String tipo = "";
		
		for (ElementoTabela et : CadastroTabelasGCAP.recuperarTiposLogradouro() ) {
			if(et.getConteudo(0).equals(codigo)){
				tipo = et.getConteudo(1);
				break;
			}
		}
		
		return tipo;
	}	

	public static String obterNomeMunicipio(String uf, String codigo){
		String municipio = "";
		
		// Only the municipalities of the given uf are searched, so the same code can name
		// different places in different uf values.
		for (ElementoTabela et : CadastroTabelasGCAP.recuperarMunicipios(uf, 1) ) {
			if(et.getConteudo(0).equals(codigo)){
				municipio = et.getConteudo(1);
				break;
			}
		}
		
		return municipio;
	}	

	public static String obterNomePaises(String codigo){
		String pais = "";
		
		for (ElementoTabela et : CadastroTabelasGCAP.recuperarPaises() ) {
			if(et.getConteudo(0).equals(codigo)){
				pais = et.getConteudo(1);
				break;
			}
		}
		
		return pais;
	}	
	
	public static String obterFlagParaisoFiscalPais(String codigo){
		String pais = "";
		
		for (ElementoTabela et : CadastroTabelasGCAP.recuperarPaises() ) {
			if(et.getConteudo(0).equals(codigo)){
				// Reads column 2 of the country row rather than the name in column 1.
				pais = et.getConteudo(2);
				break;
			}
		}
		
		return pais;
	}	
	
	public static String obterDescricaoMoeda(String codigo){
		String moeda = "";
		
		for (ElementoTabela et : CadastroTabelasGCAP.recuperarMoedas() ) {
			if(et.getConteudo(0).equals(codigo)){
				moeda = et.getConteudo(1);
				break;
			}
		}
		
		return moeda;
	}	
	
	
	/**
	 * Prints one lookup for a manual check.
	 */
	public static void main(String[] args) {
		System.out.println("Descricao: " + obterDescricaoNaturezaGCAPBemImovel("1"));
	}	
	
	// Posicoes de 1 a 15 percorrem as tres primeiras colunas das cinco primeiras linhas
	public static String retornaValorFaixa(String faixas, String linhaColunaConcatenado){
		String valorFaixa = null;
		// Both "|" and "#" separate rows, and ";" separates columns: "a;b;c|d;e;f" puts "e" at row
		// 1, column 1.
		faixas = faixas.replace("|", "#");
		String[] linhas = faixas.split("#");
		// The fixed 10x10 grid throws ArrayIndexOutOfBoundsException for more than ten rows or
		// columns; cells that are not supplied stay null.
		String[][] campoFaixas = new String[10][10];
		
		for (int i = 0; i < linhas.length; i++) {
			String[] colunas = linhas[i].split(";");
			for (int k = 0; k < colunas.length; k++) {
				campoFaixas[i][k] = colunas[k];
			}
		}	
		
		// Position n maps to row (n-1)/3 and column (n-1)%3, so "5" reads [1][1]; any other key
		// returns null, and a null key throws NullPointerException.
		switch (linhaColunaConcatenado) {
		case "1":
			valorFaixa = campoFaixas[0][0];
			break;
		case "2":
			valorFaixa = campoFaixas[0][1];
			break;
		case "3":
			valorFaixa = campoFaixas[0][2];
			break;
		case "4":
			valorFaixa = campoFaixas[1][0];
			break;
		case "5":
			valorFaixa = campoFaixas[1][1];
			break;
		case "6":
			valorFaixa = campoFaixas[1][2];
			break;
		case "7":
			valorFaixa = campoFaixas[2][0];
			break;
		case "8":
			valorFaixa = campoFaixas[2][1];
			break;
		case "9":
			valorFaixa = campoFaixas[2][2];
			break;
		case "10":
			valorFaixa = campoFaixas[3][0];
			break;
		case "11":
			valorFaixa = campoFaixas[3][1];
			break;
		case "12":
			valorFaixa = campoFaixas[3][2];
			break;
		case "13":
			valorFaixa = campoFaixas[4][0];
			break;
		case "14":
			valorFaixa = campoFaixas[4][1];
			break;
		case "15":
			valorFaixa = campoFaixas[4][2];
			break;

		default:
			break;
		}
		
		return valorFaixa;
	}

}
