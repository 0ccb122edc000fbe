/*
 * Form for the address of a property abroad, bound to the Endereco's Ex fields rather than the
 * ones the Brazilian form uses. It has street, number, complement and district rows, with no CEP,
 * UF or municipality. Only street and number carry the required mark, and associarInformacao just
 * refreshes the rows.
 */
package br.gov.tordetra.gcap.gui.bensimoveis.identificacao;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.entidades.bensimoveis.Endereco;
import br.gov.tordetra.gcap.gui.componente.PainelCampos;

import serpro.ppgd.gui.xbeans.JEditAlfa;

/**
 * Address of a property abroad.
 */
public class PainelEnderecoExterior extends PainelCampos {

	private static final long serialVersionUID = 1L;

	public PainelEnderecoExterior(AlienacaoBemImovel alienacao) {
		super("Endereço");
		Endereco endereco = alienacao.getBemImovel().getEndereco();
		adicionar("<html>Logradouro <font color=red>*</font></html>", new JEditAlfa(), endereco.getLogradouroEx());
		adicionar("<html>Número <font color=red>*</font></html>", new JEditAlfa(), endereco.getNumeroEx());
		adicionar("Complemento", new JEditAlfa(), endereco.getComplementoEx());
		adicionar("Bairro/Distrito", new JEditAlfa(), endereco.getBairroEx());
	}

	/** Binds the fields again to the address's current values. */
	public void associarInformacao() {
		atualizar();
	}
}
