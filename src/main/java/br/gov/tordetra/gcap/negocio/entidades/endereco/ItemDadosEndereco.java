/*
 * Holds one postal address as a set of typed fields owned by the object, with code-list fields for
 * street type, state and municipality. Choosing a state fires an observer that reloads the
 * municipality list, and a municipality change is handed to an observer that also receives the
 * state and CEP fields. The constructor sets the filter column on the code lists, then registers
 * observers, then attaches validators, so every instance, copies included, gets the same wiring.
 */
package br.gov.tordetra.gcap.negocio.entidades.endereco;

import br.gov.tordetra.gcap.negocio.GCAPFacade;
import br.gov.tordetra.gcap.negocio.entidades.anotacoes.AtributoExportavelIRPF;
import br.gov.tordetra.gcap.negocio.entidades.anotacoes.PendenciaAba;
import br.gov.tordetra.gcap.negocio.observador.ObservadorCEPMunicipio;
import br.gov.tordetra.gcap.negocio.validadorEntidades.ValidadorCampoEndereco;
import br.gov.tordetra.gcap.negocio.validadorEntidades.ValidadorCep;
import br.gov.tordetra.gcap.validador.ValidadorNaoNuloGCAP;
import classes.Mensagens;

import java.util.ArrayList;

import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.CEP;
import serpro.ppgd.negocio.Codigo;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.ObjetoNegocio;
import serpro.ppgd.negocio.Observador;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorCodigo;

@PendenciaAba(tituloAba = "Identificação")
public class ItemDadosEndereco extends ObjetoNegocio {

    @AtributoExportavelIRPF(nomeDestino = "tipoLogradouro")
    private Codigo tipoLogradouro = new Codigo(this, "Tipo de Logradouro", GCAPFacade.getInstancia().recuperarTiposLogradouro());
    @AtributoExportavelIRPF(nomeDestino = "logradouro")
    private Alfa logradouro = new Alfa(this, "Logradouro", 40);
    @AtributoExportavelIRPF(nomeDestino = "numero")
    private Alfa numero = new Alfa(this, "Número", 6);
    @AtributoExportavelIRPF(nomeDestino = "complemento")
    private Alfa complemento = new Alfa(this, "Complemento", 21);
    @AtributoExportavelIRPF(nomeDestino = "bairro")
    private Alfa bairro = new Alfa(this, "Bairro/distrito", 20);
    @AtributoExportavelIRPF(nomeDestino = "uf")
    private Codigo uf = new Codigo(this, "UF", GCAPFacade.getInstancia().recuperarUFs(1));
    @AtributoExportavelIRPF(nomeDestino = "municipio")
    private Codigo municipio = new Codigo(this, "Município", new ArrayList());
    @AtributoExportavelIRPF(nomeDestino = "cep")
    private CEP cep = new CEP(this, "CEP");


	// Recarrega a lista de municípios conforme a UF escolhida; vazia para UF em branco ou exterior
	private void tratarUf() {

		if ((uf.isVazio()) || uf.getConteudoFormatado().equals("EX")){
			municipio.setColecaoElementoTabela(new ArrayList<>());
		} else {

			// This lookup uses column 0 of the selected state entry, while the check above
			// compares the formatted text.
			String strUf = uf.getConteudoAtual(0);
			municipio.setColecaoElementoTabela(GCAPFacade.getInstancia().recuperarMunicipios(strUf, 1));

		}
	}
    

    public ItemDadosEndereco() {
    	
        // Column 1 is set as the filter column on all three code lists before any observer or
        // validator is attached.
        getUf().setColunaFiltro(1);
        getMunicipio().setColunaFiltro(1);
        getTipoLogradouro().setColunaFiltro(1);
        adicionaObservadores();
        adicionarValidadores();
    }

    private void adicionaObservadores() {

    	this.getUf().addObservador(new ObservadorTratadorUF());

    	// The cast passes the CEP field as a plain Informacao, together with the municipality and
    	// state fields, so that observer can act on all three.
    	this.getMunicipio().addObservador(new ObservadorCEPMunicipio(this.municipio, this.uf, (Informacao) this.cep));

	}
    
    public Codigo getTipoLogradouro() {
        return tipoLogradouro;
    }

    public void setTipoLogradouro(Codigo tipoLogradouro) {
        this.tipoLogradouro = tipoLogradouro;
    }

    public Alfa getLogradouro() {
        return logradouro;
    }

    public void setLogradouro(Alfa logradouro) {
        this.logradouro = logradouro;
    }

    public Alfa getNumero() {
        return numero;
    }

    public void setNumero(Alfa numero) {
        this.numero = numero;
    }

    public Alfa getComplemento() {
        return complemento;
    }

    public void setComplemento(Alfa complemento) {
        this.complemento = complemento;
    }

    public Alfa getBairro() {
        return bairro;
    }

    public void setBairro(Alfa bairro) {
        this.bairro = bairro;
    }

    public Codigo getUf() {
        return uf;
    }

    public void setUf(Codigo uf) {
        this.uf = uf;
    }

    public Codigo getMunicipio() {
        return municipio;
    }

    public void setMunicipio(Codigo municipio) {
        this.municipio = municipio;
    }

    public CEP getCep() {
        return cep;
    }

    public void setCep(CEP cep) {
        this.cep = cep;
    }


	/**
	 * This is an inner, non-static class, so each instance calls tratarUf on the address that
	 * created it. It ignores the property name and the old and new values and always reloads from
	 * the current state.
	 */
	class ObservadorTratadorUF extends Observador{

		@Override
		public void notifica(Object observado, String nomePropriedade,
				Object valorAntigo, Object valorNovo) {
			tratarUf();

		}
    	
    }

	/**
	 * This is called from the constructor. An override therefore runs before any subclass field
	 * initializers have run.
	 */
	protected void adicionarValidadores() {

		// Most checks use level 3. The non-null checks on neighbourhood and number use level 2.
		getLogradouro().addValidador(
				new ValidadorCampoEndereco((byte) 3));

				getBairro().addValidador(
				new ValidadorCampoEndereco((byte) 3));

				getComplemento().addValidador(
				new ValidadorCampoEndereco((byte) 3));

				// The municipality field gets three validators: the address-field check, a
				// non-null check, and a code check with its own message.
				getMunicipio().addValidador(
				new ValidadorCampoEndereco((byte) 3));

				getNumero().addValidador(
				new ValidadorCampoEndereco((byte) 3));

				// The CEP validator is given this object's own CEP field when it is registered.
				getCep().addValidador(
				new ValidadorCep((byte) 3, cep));

				getBairro().addValidador(new ValidadorNaoNuloGCAP((byte) 2));

				getCep().addValidador(
				new ValidadorNaoNuloGCAP((byte) 3,
				Mensagens
				.getMensagem("ErroMsgCEP")));

				getLogradouro().addValidador(
				new ValidadorNaoNuloGCAP((byte) 3));

				getMunicipio().addValidador(
				new ValidadorNaoNuloGCAP((byte) 3));

				getNumero().addValidador(
				new ValidadorNaoNuloGCAP((byte) 2));

				getTipoLogradouro().addValidador(
				new ValidadorNaoNuloGCAP((byte) 3));

				getUf().addValidador(
				new ValidadorNaoNuloGCAP((byte) 3));

				getMunicipio().addValidador(
				new ValidadorCodigo((byte) 3,
				Mensagens
				.getMensagem("MunicipioInvalido")));

				// The message is built from the field's own name, so it follows any change to that
				// label.
				getTipoLogradouro().addValidador(
				new ValidadorCodigo((byte) 3,
				"\""
				+ getTipoLogradouro().getNomeCampo()
				+ "\""
				+ " " + "está em branco."));
	}
	
	/**
	 * The copy is built by the constructor, so it has its own field objects, observers and
	 * validators. Only the active flag, the record as text and each field's content are carried
	 * over.
	 */
	public ItemDadosEndereco obterCopia (){
		
		ItemDadosEndereco novoEndereco = new ItemDadosEndereco();
		novoEndereco.setAtivo(this.isAtivo());
		novoEndereco.setFicha(this.ficha.toString());
		novoEndereco.getBairro().setConteudo(this.bairro);
		novoEndereco.getComplemento().setConteudo(this.complemento);
		novoEndereco.getLogradouro().setConteudo(this.logradouro);
		novoEndereco.getMunicipio().setConteudo(this.municipio);
		novoEndereco.getMunicipio().setConteudo(this.municipio);
		novoEndereco.getNumero().setConteudo(this.numero);
		novoEndereco.getTipoLogradouro().setConteudo(this.tipoLogradouro);
		// The state is set after the municipality, so the state observer reloads the copy's
		// municipality list only at this point.
		novoEndereco.getUf().setConteudo(this.uf);
		novoEndereco.getCep().setConteudo(this.cep);
		return novoEndereco;
	}
	
	
}
