package br.gov.tordetra.gcap.negocio.validadorEntidades;

import br.gov.tordetra.gcap.negocio.entidades.bensimoveis.ItemDadosBemImovel;
import br.gov.tordetra.gcap.validador.ValidadorNaoNuloGCAP;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.RetornoValidacao;

/** The value applied in another residential imóvel (MP 252) must be filled when the answer says it was applied. */
public class ValidadorNaoNuloCampoValorMP252 extends ValidadorNaoNuloGCAP {

	private final Informacao flagMP252;
	private final ItemDadosBemImovel imovel;

	public ValidadorNaoNuloCampoValorMP252(byte pSeveridade, Informacao pFlagMP252, String pMensagem, ItemDadosBemImovel pImovel) {
		super(pSeveridade, pMensagem);
		this.flagMP252 = pFlagMP252;
		this.imovel = pImovel;
	}

	@Override
	public RetornoValidacao validarImplementado() {
		// The non-null check runs only when the MP 252 flag is answered and the answers say the
		// value was reapplied. Otherwise null, a pass.
		return !flagMP252.isVazio() && imovel.getItemDadosPerguntas().isValorReaplicado() ? super.validarImplementado() : null;
	}
}
