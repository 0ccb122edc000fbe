/*
 * Flags an empty field when a bem says the last instalment was received but the total received is
 * still below its alienation value. For imóvel and móvel items,
 * GCAPFacade.calculaValorTotalRecebido gives the total and getValorAlienacao gives the alienation
 * value. Participações societárias follow the same route through their own type. A non-blank
 * configured message is returned when all conditions hold, a default "está em branco" text
 * otherwise, and null when any condition fails.
 */
package br.gov.tordetra.gcap.negocio.validadorEntidades;

import br.gov.tordetra.gcap.negocio.GCAPFacade;
import br.gov.tordetra.gcap.negocio.ValorBigDecimal;
import br.gov.tordetra.gcap.negocio.entidades.bensimoveis.ItemDadosBemImovel;
import br.gov.tordetra.gcap.negocio.entidades.bensmoveis.ItemDadosBemMovel;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDados;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDadosBem;
import br.gov.tordetra.gcap.negocio.entidades.psocietarias.ItemDadosPSocietarias;

import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

/**
 * Verifica que se o contribuinte informou que recebeu, no período demonstrado, a última parcela do valor
 * de alienação do bem, se o total recebido é menor ao valor de alienação, valor concedido de desconto não 
 * pode ser nulo.
 */
 
public class ValidadorConcedidoDescontoNaoNulo extends ValidadorDefault {
	private ItemDados bem = null;	
	
	public ValidadorConcedidoDescontoNaoNulo(byte severidade, ItemDados pBem) {
		super(severidade);
		this.bem = pBem;
	}
	

	public RetornoValidacao validarImplementado() {
        Logico flagRecebimentoUltimaParcela = bem.getFlagRecebimentoUltimaParcela();		
		ValorBigDecimal lTotalRecebido = null;
        ValorBigDecimal lValorAlienacao = null;	        
        
        // Imóvel and móvel share the ItemDadosBem cast, while participações societárias are cast
        // to their own type before the same two values are fetched.
        if (bem instanceof ItemDadosBemImovel || bem instanceof ItemDadosBemMovel) {
            ItemDadosBem lItemDados = (ItemDadosBem) bem;
            lTotalRecebido = GCAPFacade.getInstancia().calculaValorTotalRecebido(lItemDados);
            lValorAlienacao = lItemDados.getValorAlienacao().obterCloneValorBigDecimalParaCalculo(false);
        } else if (bem instanceof ItemDadosPSocietarias) {
            ItemDadosPSocietarias lItemDados = (ItemDadosPSocietarias) bem;
            lTotalRecebido = GCAPFacade.getInstancia().calculaValorTotalRecebido(lItemDados);
            lValorAlienacao = lItemDados.getValorAlienacao().obterCloneValorBigDecimalParaCalculo(false);
        }
        
        // All three must hold: the flag's text is exactly "S", the total is below the alienation
        // value (ehMenorQue called with true), and the validated field is empty.
        if ((flagRecebimentoUltimaParcela.asString().equals("S"))
            && (lTotalRecebido.ehMenorQue(lValorAlienacao, true))
            && (getInformacao().isVazio())) {
            if (getMensagemValidacao().trim().length() > 0)
                return new RetornoValidacao(getMensagemValidacao());
            else
                return new RetornoValidacao("\"" + getInformacao().getNomeCampo() + "\" " + "está em branco.");
        }
        
		return null;
	}
    
    public boolean isVerificaVazio(){
        return true;
    }    
}
