/*
 * Builds an eight-row address box on PainelCampos and fills it from an ItemDadosEndereco. The rows
 * are added while the fields are initialized, through campo, so their top-to-bottom order is the
 * order in which the fields are declared. setEndereco later binds each field to the matching part
 * of the address.
 */
package br.gov.tordetra.gcap.gui.componente;

import java.awt.Dimension;

import br.gov.tordetra.gcap.negocio.entidades.endereco.ItemDadosEndereco;

import serpro.ppgd.gui.xbeans.JEditAlfa;
import serpro.ppgd.gui.xbeans.JEditCampo;
import serpro.ppgd.gui.xbeans.JEditCodigo;
import serpro.ppgd.gui.xbeans.autocomplete.JAutoCompleteEditCodigo;

/**
 * Address of a bem imóvel in Brazil: one labelled field for each part of an ItemDadosEndereco,
 * bound to it by setEndereco.
 */
public class JEnderecoPanel extends PainelCampos {

	private static final long serialVersionUID = 1L;

	/**
	 * Field initializers run after super("Endereço") returns, so the grid and row counter of
	 * PainelCampos are ready here; moving a declaration moves its row.
	 */
	private final JEditCodigo tipoLogradouro = campo("Tipo de Logradouro", new JAutoCompleteEditCodigo());
	private final JEditAlfa logradouro = campo("Logradouro", new JEditAlfa());
	private final JEditAlfa numero = campo("Número", new JEditAlfa());
	private final JEditAlfa complemento = campo("Complemento", new JEditAlfa());
	private final JEditAlfa bairro = campo("Bairro/distrito", new JEditAlfa());
	private final JEditAlfa cep = campo("CEP", new JEditAlfa());
	private final JEditCodigo uf = campo("UF", new JEditCodigo());
	private final JEditCodigo municipio = campo("Município", new JAutoCompleteEditCodigo());

	public JEnderecoPanel() {
		super("Endereço");
	}

	/**
	 * Fixes the width at 152 while keeping the editor's own height, then adds the row; unlike
	 * PainelCampos.adicionar with an Informacao, nothing is bound yet.
	 */
	private <T extends JEditCampo> T campo(String rotulo, T campo) {
		campo.setPreferredSize(new Dimension(152, campo.getPreferredSize().height));
		return adicionar(rotulo, campo);
	}

	/**
	 * pEndereco must not be null. Calling this again with another address rebinds every field to
	 * that address.
	 */
	public void setEndereco(ItemDadosEndereco pEndereco) {
		tipoLogradouro.setInformacao(pEndereco.getTipoLogradouro());
		logradouro.setInformacao(pEndereco.getLogradouro());
		numero.setInformacao(pEndereco.getNumero());
		complemento.setInformacao(pEndereco.getComplemento());
		bairro.setInformacao(pEndereco.getBairro());
		cep.setInformacao(pEndereco.getCep());
		uf.setInformacao(pEndereco.getUf());
		municipio.setInformacao(pEndereco.getMunicipio());
	}
}
