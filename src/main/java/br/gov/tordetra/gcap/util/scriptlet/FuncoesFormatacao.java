package br.gov.tordetra.gcap.util.scriptlet;

import classes.TabelasBasicas;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.List;
import java.util.Locale;

import javax.swing.text.MaskFormatter;

import net.sf.jasperreports.engine.JRDefaultScriptlet;

import serpro.ppgd.negocio.ElementoTabela;

/**
 *  Classe que retorna valores formatados para as models
 */
public class FuncoesFormatacao extends JRDefaultScriptlet {

    private static String corrigirString(String s){
        if(s == null) s = "";
        // Strips only leading and trailing whitespace; inner whitespace is kept. A null input
        // becomes the empty string, so callers never see a NullPointerException from here.
        return s.replaceAll("(\\A(\\n|\\s|\\t)+)|((\\n|\\s|\\t)+\\z)", "");        
    }
    
	/**
	 * Retorna um CPF formatado com pontos e traços.	
	 * @param str
	 */
	public static String formatarCPF(String str) {
        String resultado = null;
        str = corrigirString(str);
        
        MaskFormatter formatter;
		try {
			// Literals are supplied by the mask, so the input must be digits only. For example,
			// "12345678901" becomes "123.456.789-01". Non-digit or too-long input makes
			// valueToString throw ParseException, which is rethrown as RuntimeException.
			formatter = new MaskFormatter("###.###.###-##");		
			formatter.setValueContainsLiteralCharacters(false);
	        resultado = formatter.valueToString(str);
		} catch (ParseException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		return resultado;
	}
	
	/**
	 * Retorna um CNPJ formatado com pontos, barra e traço.	
	 * @param str
	 */
	public static String formatarCNPJ(String str) {
		String resultado = null;  
		str = corrigirString(str);
		
		MaskFormatter formatter;
		try {
			formatter = new MaskFormatter("##.###.###/####-##");		
			formatter.setValueContainsLiteralCharacters(false);
	        resultado = formatter.valueToString(str);
		} catch (ParseException e) {
			throw new RuntimeException(e);
		}
		return resultado;
	}
	
	/**
	 * retorna um numero de inscrição (NI) formatado, de acordo com seu tamanho
	 * 
	 * @param str
	 * @return string formatada
	 */
	public static String formatarNI(String str)
	{
	    str = corrigirString(str);
	    // The length check is done after trimming, so lengths up to 11 are formatted as CPF and
	    // anything longer as CNPJ.
	    if (str.length() < 12)
            return formatarCPF(str);
		else
			return formatarCNPJ(str);
	}
	
	public static String formatarMoeda(String str){
		String resultado = null;  
		str = corrigirString(str);
		
		// pt-BR uses a comma as the decimal separator and a dot for grouping. For example,
		// "1234.5" becomes "R$ 1.234,50".
		NumberFormat nf = NumberFormat.getInstance(new Locale("pt", "BR"));
		nf.setMinimumFractionDigits(2);
		
        // A comma is turned into a dot so that Double can parse input such as "10,5". Input that
        // already has thousand separators, or is empty after trimming, throws
        // NumberFormatException.
        resultado = "R$ ".concat(nf.format(new Double(str.replace(',', '.')).doubleValue()));
        
		return resultado;
	}
	
	/**
	 * Remove os espaços das extremidades do nome e substitui cada sequência
	 * de CR, LF, TAB e espaços por um único espaço.
	 * 
	 * @param str
	 * @return nome formatado
	 */
	public static String formatarNome(String str) {
        String resultado = null;
        str = corrigirString(str);
        // This runs after corrigirString, so the ends are already trimmed and only the inner runs
        // collapse. For example, " a \n\t b " becomes "a b".
        resultado = str.replaceAll("(\\n|\\s|\\t)+", " ");
		return resultado;
	}
	
	/**
	 * Recebe a chave do origem de rendimento e formata para retornar o tipo de rendimento
	 * 
	 * @param str
	 * @return String
	 */
	public static String obterTiposOrigemRendimentos(String str) {
        String result = "";
        List<ElementoTabela> tabOrigemRendimento = TabelasBasicas.getOrigemRendimentos();
		for (ElementoTabela element : tabOrigemRendimento) {
			// Column 0 holds the key and column 1 the description. The first match wins, and an
			// unknown key returns the empty string. The lookup methods below all follow this
			// pattern.
			if (element.getConteudo(0).equals(str)) {
				result = element.getConteudo(1);
				break;
			}
		}
		
		return result;
	}

	/**
	 * Recebe a chave da natureza e retorna a descrição da natureza GCAP para BEM IMOVEIS
	 * 
	 * @param str
	 * @return String
	 */
	public static String obterDescricaoNaturezaGCAPBemImovel(String str) {
        String result = "";
        List<ElementoTabela> tabNatureza = TabelasBasicas.getNaturezasAlienacaoBemComPermuta();
		for (ElementoTabela element : tabNatureza) {
			if (element.getConteudo(0).equals(str)) {
				result = element.getConteudo(1);
				break;
			}
		}
		
		return result;
	}

	
	/**
	 * Recebe a chave da natureza e retorna a descrição da natureza GCME para BEM IMOVEIS
	 * 
	 * @param str
	 * @return String
	 */
	public static String obterDescricaoNaturezaGCMEBemImovel(String str) {
        String result = "";
        List<ElementoTabela> tabNatureza = TabelasBasicas.getNaturezasAlienacaoBem();
		for (ElementoTabela element : tabNatureza) {
			if (element.getConteudo(0).equals(str)) {
				result = element.getConteudo(1);
				break;
			}
		}
		
		return result;
	}

	/**
	 * Recebe a chave da natureza e retorna a descrição da natureza GCAP para BEM MOVEIS e DIREITOS
	 * 
	 * @param str
	 * @return String
	 */
	public static String obterDescricaoNaturezaGCAPBemMovelDireitos(String str) {
        String result = "";
        List<ElementoTabela> tabNatureza = TabelasBasicas.getNaturezasAlienacaoBemSemPermuta();
		for (ElementoTabela element : tabNatureza) {
			if (element.getConteudo(0).equals(str)) {
				result = element.getConteudo(1);
				break;
			}
		}
		
		return result;
	}
	
	/**
	 * Recebe a chave da natureza e retorna a descrição da natureza GCME para BEM MOVEIS e DIREITOS
	 * 
	 * @param str
	 * @return String
	 */
	public static String obterDescricaoNaturezaGCMEBemMovelDireitos(String str) {
        String result = "";
        List<ElementoTabela> tabNatureza = TabelasBasicas.getNaturezasAlienacaoBemComCredito();
		for (ElementoTabela element : tabNatureza) {
			if (element.getConteudo(0).equals(str)) {
				result = element.getConteudo(1);
				break;
			}
		}
		
		return result;
	}
	
	/**
	 * Recebe a chave da natureza e retorna a descrição da natureza para participação societária
	 * 
	 * @param str
	 * @return String
	 */
	public static String obterDescricaoNaturezaParticipacaoSocietaria(String str) {
        String result = "";
        List<ElementoTabela> tabNatureza = TabelasBasicas.getNaturezasResgateAplicacao();
		for (ElementoTabela element : tabNatureza) {
			if (element.getConteudo(0).equals(str)) {
				result = element.getConteudo(1);
				break;
			}
		}
		
		return result;
	}

	
	/**
	 * Recebe a chave do especie operacao e formata para retornar a descrição da espécie da operação para participação societária
	 * 
	 * @param str
	 * @return String
	 */
	public static String obterEspecieOperacaoParticipacaoSocietaria(String str) {
        String result = "";
        List<ElementoTabela> tabEspecie = TabelasBasicas.getEspeciesParticipacao();
		for (ElementoTabela element : tabEspecie) {
			if (element.getConteudo(0).equals(str)) {
				result = element.getConteudo(1);
				break;
			}
		}
		
		return result;
	}
	
	
	/**
	 * Recebe a chave do especie operacao e formata para retornar a descrição da parcela da operação para especie de aquisição de
	 * participação societária do tipo ações
	 * 
	 * @param str
	 * @return String
	 */
	public static String obterEspecieAquisicaoPSAcoes(String str) {
        String result = "";
        List<ElementoTabela> tabEspecie = TabelasBasicas.getParcelasAcao();
		for (ElementoTabela element : tabEspecie) {
			if (element.getConteudo(0).equals(str)) {
				result = element.getConteudo(1);
				break;
			}
		}
		
		return result;
	}

	/**
	 * Recebe a chave do tipo do logradouro e retorna a descricao do mesmo
	 * 
	 * @param str
	 * @return String
	 */
	public static String obterTipoLogradouro(String str) {
        String result = "";
        List<ElementoTabela> tabEspecie = TabelasBasicas.getTiposLogradouro();
		for (ElementoTabela element : tabEspecie) {
			if (element.getConteudo(0).equals(str)) {
				result = element.getConteudo(1);
				break;
			}
		}
		
		return result;
	}
	
	/**
	 * Recebe a UF e a chave do municipio e retorna a descricao do mesmo
	 * 
	 * @param uf
	 * @param str
	 * @return String
	 */
	public static String obterNomeMunicipio(String uf, String str) {
        String result = "";
        // The table is selected by UF through getTabelaCacheada with argument 1 and searched by
        // municipality key, just like the other lookups.
        List<ElementoTabela> tabEspecie = TabelasBasicas.getTabelaCacheada(uf, 1);
		for (ElementoTabela element : tabEspecie) {
			if (element.getConteudo(0).equals(str)) {
				result = element.getConteudo(1);
				break;
			}
		}
		
		return result;
	}
	
	/**
	 * Recebe a chave do país e retorna a descricao do mesmo
	 * 
	 * @param str
	 * @return String
	 */
	
	public static String obterNomePaises (String str) {
        String result = "";
        List<ElementoTabela> tabela = TabelasBasicas.getPaises();
        for (ElementoTabela element: tabela) {
        	if (element.getConteudo(0).equals(str)) {
        		result = element.getConteudo(1);
        		break;
        	}
        }
        return result;
	}
	
	/**
	 * Recebe a chave do país e retorna o flag paraisofiscal do mesmo
	 * 
	 * @param str
	 * @return String
	 */
	
	public static String obterFlagParaisoFiscalPais (String str) {
        String result = "";
        List<ElementoTabela> tabela = TabelasBasicas.getPaises();
        for (ElementoTabela element: tabela) {
        	if (element.getConteudo(0).equals(str)) {
        		// Unlike obterNomePaises, this reads column 2 of the same country table rather
        		// than column 1.
        		result = element.getConteudo(2);
        		break;
        	}
        }
        return result;
	}
	
	/**
	 * Recebe a chave da moeda e retorna a descricao da mesma
	 * 
	 * @param str
	 * @return String
	 */
	
	public static String obterDescricaoMoeda (String str) {
        String result = "";
        List<ElementoTabela> tabela = TabelasBasicas.getMoedas();
        for (ElementoTabela element: tabela) {
        	if (element.getConteudo(0).equals(str)) {
        		result = element.getConteudo(1);
        		break;
        	}
        }
        return result;
	}

	public static void main(String[] args) {
		System.out.println("Descricao: " + obterDescricaoNaturezaGCAPBemImovel("1"));
	}
	
    public static String retornaValorFaixa(String strF, String chave) {
        String resultado = null;
        
        // Both "|" and "#" act as row separators, and ";" separates columns within a row. For
        // example, "a;b;c|d;e;f" gives row 0 = a,b,c and row 1 = d,e,f.
        strF = strF.replace("|", "#");
        String[] temp = strF.split("#");
        // The grid is fixed at 10x10, so more than 10 rows or 10 columns throws
        // ArrayIndexOutOfBoundsException. A null strF throws NullPointerException at the replace
        // above.
        String[][] valor = new String[10][10];
        
        for (int i = 0; i < temp.length; i++) {
        	String[] linha = temp[i].split(";");
			for (int j = 0; j < linha.length; j++) {
				valor[i][j] = linha[j];
			}
		}
        
        // Keys "1" to "15" map row by row onto the first three columns of the first five rows, so
        // key n reads row (n-1)/3 and column (n-1)%3. For example, "8" reads row 2, column 1. Any
        // other key, or a missing cell, returns null, and a null chave throws NullPointerException
        // in the switch.
        switch (chave) {
		case "1":
			resultado = valor[0][0];
			break;
		case "2":
			resultado = valor[0][1];
			break;
		case "3":
			resultado = valor[0][2];
			break;
		case "4":
			resultado = valor[1][0];
			break;
		case "5":
			resultado = valor[1][1];
			break;
		case "6":
			resultado = valor[1][2];
			break;
		case "7":
			resultado = valor[2][0];
			break;
		case "8":
			resultado = valor[2][1];
			break;
		case "9":
			resultado = valor[2][2];
			break;
		case "10":
			resultado = valor[3][0];
			break;
		case "11":
			resultado = valor[3][1];
			break;
		case "12":
			resultado = valor[3][2];
			break;
		case "13":
			resultado = valor[4][0];
			break;
		case "14":
			resultado = valor[4][1];
			break;
		case "15":
			resultado = valor[4][2];
			break;
		}
        
        return resultado;
    }
}
