/*
 * Form for the address of a property in Brazil, each row bound to a field of the property's
 * Endereco. It covers street type, street, number, complement, district, CEP, UF and municipality,
 * and every row but the complement carries the red required mark. associarInformacao only
 * refreshes the rows, so it shows an Endereco changed elsewhere.
 */
package br.gov.tordetra.gcap.gui.bensimoveis.identificacao;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.entidades.bensimoveis.Endereco;
import br.gov.tordetra.gcap.gui.componente.PainelCampos;

import serpro.ppgd.gui.xbeans.JEditAlfa;
import serpro.ppgd.gui.xbeans.JEditCodigo;
import serpro.ppgd.gui.xbeans.autocomplete.JAutoCompleteEditCodigo;

/**
 * Address of a property in Brazil.
 */
public class PainelEnderecoBrasil extends PainelCampos {

	private static final long serialVersionUID = 1L;

	public PainelEnderecoBrasil(AlienacaoBemImovel alienacao) {
		super("Endereço");
		Endereco endereco = alienacao.getBemImovel().getEndereco();
		// Street type and municipality use the autocomplete code editor and UF a plain code
		// editor; the remaining rows, CEP included, are free text.
		adicionar("<html>Tipo de Logradouro <font color=red>*</font></html>", new JAutoCompleteEditCodigo(), endereco.getTipoLogradouro());
		adicionar("<html>Logradouro <font color=red>*</font></html>", new JEditAlfa(), endereco.getLogradouro());
		adicionar("<html>Número <font color=red>*</font></html>", new JEditAlfa(), endereco.getNumero());
		adicionar("Complemento", new JEditAlfa(), endereco.getComplemento());
		adicionar("<html>Bairro <font color=red>*</font></html>", new JEditAlfa(), endereco.getBairro());
		adicionar("<html>CEP <font color=red>*</font></html>", new JEditAlfa(), endereco.getCep());
		adicionar("<html>UF <font color=red>*</font></html>", new JEditCodigo(), endereco.getUf());
		adicionar("<html>Município <font color=red>*</font></html>", new JAutoCompleteEditCodigo(), endereco.getMunicipio());
	}

	/** Binds the fields again to the address's current values. */
	public void associarInformacao() {
		atualizar();
	}
}
