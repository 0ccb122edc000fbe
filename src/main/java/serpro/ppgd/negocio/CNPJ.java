package serpro.ppgd.negocio;

import java.util.Random;

import serpro.ppgd.negocio.util.UtilitariosString;
import serpro.ppgd.negocio.util.Validador;

/**
 * Holds a CNPJ kept without mask characters; setConteudo strips the mask on input and the
 * formatting methods add it back on output.
 */
public class CNPJ extends NI {

	public CNPJ() {
		super();
	}
	
	public CNPJ(ObjetoNegocio owner, String nomeCampo) {
		super(owner, nomeCampo);
	}
	
	public String getConteudoFormatado(){
		return UtilitariosString.formataCNPJ(asString());
	}
	
	public void setConteudo(String conteudo){
		// The mask is removed before storing, so "12.345.678/0001-95" and "12345678000195" yield
		// the same content.
		super.setConteudo(UtilitariosString.retiraMascara(conteudo));
	}
	
	public void setConteudo(CNPJ pValor){
		// Copies the other CNPJ's unformatted value so the mask is never stored twice.
		setConteudo(pValor.naoFormatado());
	}
	
	public String formatado(){
		return UtilitariosString.formataCNPJ(this.naoFormatado());
	}

    /**
     * Gera número de CNPJ alfanumérico aleatoriamente.
     * @return Número de CNPJ gerado.
     */
    public static String gerarAleatorio() {

        // A new unseeded Random is created on each call, so successive results are independent and
        // never reproducible.
        Random r = new Random();
        StringBuilder sbCnpjAlfaNumber = new StringBuilder();

        // The base draws from 26 letters plus 10 digits, so each of the 12 positions has 36
        // possibilities.
        String caracteres = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

        // Gera 12 caracteres alfanuméricos aleatórios para a base.
        for (int i = 0; i < 12; i++) {
            int index = r.nextInt(caracteres.length());
            sbCnpjAlfaNumber.append(caracteres.charAt(index));
        }

        // Retorna os 12 caracteres da base mais os dois dígitos verificadores.
        return generateDigits(sbCnpjAlfaNumber.toString());
    }

    /**
     * Calcula os dois dígitos verificadores do CNPJ e os adiciona ao CNPJ base a ser considerado válido.
     * @param baseCnpj CNPJ composto por 12 caracteres alfanuméricos.
     * @return CNPJ válido, com base e dois dígitos verificadores.
     */
    private static String generateDigits(String baseCnpj) {

        // Calcula o primeiro dígito verificador.
        String dv1 = String.format("%d", Validador.calculaDigito(baseCnpj));

        // Calcula o segundo dígito verificador, levando em consideração o primeiro dígito verificador.
        String dv2 = String.format("%d", Validador.calculaDigito(baseCnpj.concat(dv1)));

        // Retorna o CNPJ com base e dígitos verificadores.
        return baseCnpj + dv1 + dv2;
    }

}
