package br.gov.tordetra.gcap.gui.calc;

import br.gov.tordetra.gcap.negocio.ValorBigDecimal;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import serpro.ppgd.negocio.Valor;

public class DisplayForm extends javax.swing.JPanel {

	/**
	 * Raw text as typed, with a decimal comma and no thousands separators, e.g. "12,5" or "0,".
	 */
	private String valorInterno = "0";
	private JLabel displayValor;
	
	public DisplayForm() {
		super();
		initComponents();
	}
	
    private void initComponents() {
    	
    	//GEN-BEGIN:initComponents
        displayValor = new JLabel();

        displayValor.setBackground(java.awt.Color.white);
        displayValor.setFont(new java.awt.Font("DejaVu Sans", 1, 18));
        displayValor.setHorizontalAlignment(SwingConstants.RIGHT);
        // Placeholder text, shown until the first atualiza call replaces it.
        displayValor.setText("15000,45");
        displayValor.setBorder(BorderFactory.createEtchedBorder());
        displayValor.setOpaque(true);

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(displayValor, GroupLayout.DEFAULT_SIZE, 227, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(displayValor, GroupLayout.DEFAULT_SIZE, 58, Short.MAX_VALUE)
        );
    }

	/**
	 * @param pValor - Novo conteudo a ser considerado
	 */
	public void atualiza(String pValor) {
		atualizarValorInterno(pValor);
		getDisplayValor().setText(getValorInterno());
	}

	
	/**
	 * @param pValor - Novo conteudo a ser considerado
	 */
	public void atualiza(String pValor, boolean pReformata) {
		// Unlike atualiza(String), this shows the trimmed formatted form, e.g. "2,500" as "2,5";
		// the raw text is still stored.
		atualizarValorInterno(pValor);		 
		getDisplayValor().setText(getValorFormatado());
	}
	
	private void atualizarValorInterno(String pValor){
		valorInterno = pValor;
		// A lone comma is stored as "0," so the value still parses.
		if (valorInterno.equals(",")) {
			valorInterno = "0,";
		}
	}
	
	/**
	 * Retorna um Valor do tipo correto informado e convertido
	 * de acordo com a nova quantidade de casas decimais.
	 * 
	 * @param valor Conteudo a ser convertido.
	 * @param casas Nova quantidade de casas decimais.
	 * 
	 * @return Valor do tipo correto informado e convertido.
	 * 
	 */
	private Valor getConvertidoCasasDecimais(String valor, int casas) {
		
		Valor valorAtual = new Valor(valor);		
		String novoValor = "";
		
		novoValor = valorAtual.getConteudoFormatado();
	   	
    	// Positive diff drops trailing characters, so 3 places to 2 turns "1,239" into "1,23";
    	// negative diff pads with zeros, adding a comma when there were none ("5" to 2 places
    	// gives "5,00").
    	int diff = valorAtual.getCasasDecimais() - casas;
	    
	    if (diff > 0) {
	    	novoValor = novoValor.substring(0, novoValor.length() - diff);
	    } else if (diff < 0) {
	    	if (valorAtual.getCasasDecimais() == 0) { 
	    		novoValor += ",";
	    	}
	    	diff = -diff;
    		for (int i = 0; i < diff; i++) {
	    		novoValor += "0";
	    	}
	    }	    
		
		Valor valorConvertido = new Valor(novoValor);
		
	    return valorConvertido;
	}
	
	/**
	 * @return Returns the displayValor.
	 */
	public JLabel getDisplayValor() {
		return displayValor;
	}
	/**
	 * @param pDisplayValor - The displayValor to set.
	 */
	public void setDisplayValor(JLabel pDisplayValor) {
		displayValor = pDisplayValor;
	}
	
	/**
	 * @return Retorna o valor interno atual
	 */
	public String getValorInterno() {
		return valorInterno;
	}			
	
	/**
	 * @param casas numero de casas decimais
	 * @return Retorna o valor decimal interno truncado conforme a quantidade de casas decimais
	 */
	public String getValorInternoTruncado(int casas) {
		String truncado = getConvertidoCasasDecimais(getValorInterno(), casas).getConteudoFormatado();
		return truncado;
	}			

	/**
	 * @return Returna o valor atual interno com apenas o necessario de casas decimais.
	 */
	public String getValorFormatado() {
	// Conversão do valorInterno para ValorBigDecimal com 9 casas decimais para aproveitar o artificio de preencher
	// a string valorInterno de acordo com o numero de casas decimais.
	ValorBigDecimal valorAtual = new ValorBigDecimal();
	// With 9 decimal places the conversion pads the fraction, giving a fixed-width decimal part to
	// test and trim.
	valorAtual.setCasasDecimais(9);
	valorAtual.setConteudo(valorInterno);

	String parteDecimalStr = valorAtual.getParteDecimal(); 

	int parteDecimalInt = 0;
	
	// Reference comparison; an empty part only skips the parse when it is the same string
	// instance.
	if (parteDecimalStr != "") {
		parteDecimalInt = Integer.valueOf(parteDecimalStr);

	}
		// elimina "," se for inteiro
		if (parteDecimalInt>0) {

		String lValor = valorAtual.getConteudoFormatado();

		// Trailing zeros are trimmed; "2,500000000" gives index of the 5, so "2,5".
		int indice = verificarPrimeiroNaoZero(lValor);

		if (indice != lValor.length()-1) {
			lValor = lValor.substring(0, indice+1);
		}
		return lValor;
		} else {
			valorAtual.converteQtdCasasDecimais(0);
		}
		return valorAtual.getConteudoFormatado();
	}
	
	/**
	 * Index of the last character that is not '0'; -1 when the string is empty or all zeros.
	 */
	private int verificarPrimeiroNaoZero(String pNumero){
		
		for (int x = pNumero.length()-1; x >= 0 ; x--) {
			if(pNumero.charAt(x) != '0'){
				return x;
			}
		}
		
		return -1;
	}
}
