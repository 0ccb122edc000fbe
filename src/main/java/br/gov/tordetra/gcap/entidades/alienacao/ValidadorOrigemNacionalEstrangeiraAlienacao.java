/*
 * Runs the base property validation only when the acquisition's unformatted income origin code
 * equals the national-and-foreign constant. For any other origin code it returns null instead of a
 * result.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import br.gov.tordetra.gcap.entidades.aquisicao.Aquisicao;

import serpro.ppgd.negocio.RetornoValidacao;

/**
 * <p>
 * Validadores dos campos para origem de rendimentos
 * nacional e estrangeira.
 */
final class ValidadorOrigemNacionalEstrangeiraAlienacao extends ValidadorBemImovelBase
{
    private AlienacaoBemImovel imovel;
    
    ValidadorOrigemNacionalEstrangeiraAlienacao(AlienacaoBemImovel imovel, byte severidade)
    {
        super(imovel, (byte) 3);
        this.imovel = imovel;
    }
    
    @Override
    public final RetornoValidacao validarImplementado()
    {
    	if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA.equals(imovel.getBemImovel().getAquisicao().getOrigemRendimentos().naoFormatado()))
        {    		
            return super.validarImplementado();
        }

        return null;
    }
}
