/*
 * Shows a calculator value in a right-aligned label and keeps the raw text it was given in
 * valorInterno. Callers pass new text to atualiza, which stores it, turning a bare comma into
 * "0,", and then shows either that text or a version that Valor reformats to 0, 2 or 6 decimal
 * places. getValorInternoTruncado pads or cuts the same stored text to a chosen number of decimals
 * without changing the label.
 */
package br.gov.tordetra.gcap.util.calc;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import serpro.ppgd.negocio.Valor;

public class DisplayForm extends JPanel {

    /**
     * Raw text from the last atualiza call, starting at "0"; every formatting method reads it.
     */
    private String valorInterno = "0";
    private JLabel displayValor;

    public DisplayForm() {
        initComponents();
    }

    private void initComponents() {
        displayValor = new JLabel();
        displayValor.setBackground(new java.awt.Color(255, 255, 255));
        displayValor.setFont(new java.awt.Font("Arial", 0, 18));
        displayValor.setForeground(new java.awt.Color(0, 74, 106));
        displayValor.setHorizontalAlignment(SwingConstants.RIGHT);
        // Initial text, replaced on the first atualiza call.
        displayValor.setText("15000,45");
        displayValor.setBorder(BorderFactory.createEtchedBorder());
        displayValor.setOpaque(true);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(displayValor, GroupLayout.DEFAULT_SIZE, 227, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(displayValor, GroupLayout.DEFAULT_SIZE, 58, Short.MAX_VALUE)
        );

    }

    public void atualiza(String pValor) {
        // Shows the stored text as is, so partial input such as "12," stays visible.
        atualizarValorInterno(pValor);
        getDisplayValor().setText(getValorInterno());
    }

    public void atualiza(String pValor, boolean pReformata) {
        atualizarValorInterno(pValor);
        getDisplayValor().setText(getValorFormatado());
    }

    private void atualizarValorInterno(String pValor) {
        valorInterno = pValor;
        // A lone comma is stored as "0," so the display starts with a digit.
        if (valorInterno.equals(",")) {
            valorInterno = "0,";
        }
    }

    private Valor getConvertidoCasasDecimais(String valor, int casas) {
        Valor valorAtual = new Valor(valor);
        String novoValor = "";
        Valor valorConvertido;
        novoValor = valorAtual.getConteudoFormatado();
        // A positive diff is the number of trailing decimal digits to cut, with no rounding. A
        // negative diff is the number of zeros to append: a value with 2 decimals asked for 4 gets
        // "00".
        int diff = valorAtual.getCasasDecimais() - casas;
        if (diff > 0) {
            // Truncando a parte decimal (arredondar pra baixo)
            novoValor = novoValor.substring(0, novoValor.length() - diff);
        } else if (diff < 0) {
            // Hora de preencher de zeros...
            // Verifica se não tinha parte decimal
            if (valorAtual.getCasasDecimais() == 0) {
                // Adiciona a vírgula
                novoValor = novoValor + ",";
            }
            diff = -diff;
            for (int i = 0; i < diff; i++) {
                novoValor = novoValor + "0";
            }
        }
        valorConvertido = new Valor(novoValor);
        return valorConvertido;
    }

    /**
     * @return the displayValor
     */
    public JLabel getDisplayValor() {
        return displayValor;
    }

    /**
     * @param displayValor the displayValor to set
     */
    public void setDisplayValor(JLabel displayValor) {
        this.displayValor = displayValor;
    }

    /**
     * @return the valorInterno
     */
    public String getValorInterno() {
        return valorInterno;
    }

    /**
     * @param casas
     * @return the valorInterno
     */
    public String getValorInternoTruncado(int casas) {
        // Only the returned text changes; valorInterno and the label are left as they were.
        String truncado = getConvertidoCasasDecimais(getValorInterno(), casas).getConteudoFormatado();
        return truncado;
    }

    /**
     * Formata com 0, 2 ou 6 casas decimais conforme a parte decimal do valor.
     */
    public String getValorFormatado() {
        Valor valorAtual = new Valor(valorInterno);
        String parteDecimalStr = valorAtual.getParteDecimal();
        int parteDecimalInt = 0;
        // An empty decimal part, as for a whole number, counts as zero.
        if (!"".equals(parteDecimalStr)) { parteDecimalInt = Integer.valueOf(parteDecimalStr); }
        if (parteDecimalInt > 0) {
            // Two places suffice when the last non-zero decimal digit is among the first two. "50"
            // gives index 0, so 2 places; "0012" gives index 3, so 6 places.
            int indice = verificarPrimeiroNaoZero(parteDecimalStr);
            if(indice < 2) {
                valorAtual.converteQtdCasasDecimais(2);
                return valorAtual.getConteudoFormatado();
            } else {
                valorAtual.converteQtdCasasDecimais(6);
                return valorAtual.getConteudoFormatado();
            }
        } else {
            // A zero or missing decimal part is shown with no decimal places.
            valorAtual.converteQtdCasasDecimais(0);
            return valorAtual.getConteudoFormatado();
        }
    }

    /**
     * @param pNumero
     * @return índice do último dígito diferente de zero, ou -1 se não houver
     */
    private int verificarPrimeiroNaoZero(String pNumero) {
        // Scanning from the right returns the last non-zero position; "000" gives -1.
        for (int x = pNumero.length()-1; x >= 0; x--) {
            if (pNumero.charAt(x) != '0') {
                return x;
            }
        }
        return -1;
    }
}
