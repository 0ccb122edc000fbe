/*
 * Checks that a typed CEP lies within the inclusive range stored for the selected municipality
 * code. A null result means no pendency. Null is returned when either value is empty, when the CEP
 * is in range, and when a bound fails to parse or the message lookup fails. An out-of-range CEP
 * returns the validator's severity with message "76" from TabelaMensagens.
 */
package br.gov.tordetra.gcap.negocio.validadorEntidades;

import serpro.ppgd.negocio.CEP;
import serpro.ppgd.negocio.Codigo;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;
import serpro.ppgd.negocio.exception.MensagemNaoEncontradaException;
import serpro.ppgd.negocio.util.TabelaMensagens;

/**
 * Valida se o CEP informado está dentro da faixa de CEPs do município.
 * 
 */
public class ValidadorCepMunicipio extends ValidadorDefault {
		    
	    private Codigo municipio;
	    private CEP cep;
	    
	    public ValidadorCepMunicipio(byte severidade) {
	        super(severidade);
	    }
	    
	    public ValidadorCepMunicipio(byte severidade, Codigo pMunicipio, CEP pCep, String pMsg) {
	        this(severidade);
	        this.municipio = pMunicipio;
	        this.cep = pCep;
	        setMensagemValidacao(pMsg);
	    }
	
	    public RetornoValidacao validarImplementado() {
	        RetornoValidacao retorno = new RetornoValidacao(getSeveridade());
	        
	        try {
	            // se pelo menos o municipio ou o cep estiverem vazios n deve ser perguntado qualquer pendencia
	            if(municipio.isVazio() || cep.isVazio()){
	                return null;
	            }
	            //recupera o Cep Inicial
	            int cepIni = Integer.parseInt(municipio.getConteudoAtual(4).substring(0, 8));
	            
	            int cepFim = Integer.parseInt(municipio.getConteudoAtual(4).substring(8, 16));
	        
	            int cepDigitado = 0;
	            
	            try{
	                // An unparsable typed CEP leaves cepDigitado at 0, which falls below any
	                // positive lower bound and so is reported as out of range.
	                cepDigitado = Integer.parseInt(cep.asString().trim());
	            }
	            catch (NumberFormatException e) {
	            }
	            // É valido deve estar no range especificado
	            if(cepDigitado <cepIni || cepDigitado > cepFim){
	                retorno.setMensagemValidacao(TabelaMensagens.getTabelaMensagens().msg("76"));
	            }else{
	                retorno = null;
	            }
	        }
	        catch (NumberFormatException e) {
	            System.out.println(e);
	            e.printStackTrace();
	            return null;
	        }
	        catch (MensagemNaoEncontradaException e) {
                System.out.println(e);
                e.printStackTrace();
                return null;
	        }
	        return retorno;
	    }
	}
