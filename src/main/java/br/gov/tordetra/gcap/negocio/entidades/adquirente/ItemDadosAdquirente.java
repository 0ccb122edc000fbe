/*
 * Business object for one acquirer, holding a name of up to 60 characters and a CPF/CNPJ. The
 * annotations export these to IRPF XML under "nome" and "cpfCnpj". The constructor attaches a
 * duplicated-space observer to the name, a number validator to the CPF/CNPJ, and a not-null rule
 * plus a name rule to the name. recuperarListaCamposPendencia exposes both fields for the
 * pending-items list.
 */
package br.gov.tordetra.gcap.negocio.entidades.adquirente;

import br.gov.tordetra.gcap.negocio.entidades.anotacoes.AtributoExportavelIRPF;
import br.gov.tordetra.gcap.negocio.observador.ObservadorEspacosDuplicados;
import br.gov.tordetra.gcap.validador.ValidadorNaoNuloGCAP;
import br.gov.tordetra.gcap.negocio.validadorEntidades.ValidadorNome;
import classes.Mensagens;

import java.util.ArrayList;
import java.util.List;

import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.NI;
import serpro.ppgd.negocio.ObjetoNegocio;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNI;

public class ItemDadosAdquirente extends ObjetoNegocio implements Cloneable {
	
	@AtributoExportavelIRPF(nomeDestino="nome")
	private Alfa nome = new Alfa(this, "Nome do adquirente", 60);
	
	@AtributoExportavelIRPF(nomeDestino="cpfCnpj")
	private NI cpfCnpj = new NI(this, "CPF/CNPJ do adquirente"); 
	
	/**
	 * @return Returns the nome do adquirente.
	 */
	public Alfa getNome() {
		return nome;
	}

	/**
	 * @param pNome the nome do adquirente to set.
	 */
	public void setNome(Alfa pNome) {
		// Replacing the field drops the observer and validators that the constructor attached to
		// the old object, unless the new object carries its own.
		nome = pNome;
	}

	/**
	 * @return Returns the CPF/CNPJ.
	 */
	public NI getCpfCnpj() {
		return cpfCnpj;
	}

	/**
	 * @param pCpf the CPF/CNPJ to set.
	 */
	public void setCpfCnpj(NI pCpf) {
		cpfCnpj = pCpf;
	}

	public ItemDadosAdquirente(){
		adicionaObservadores();
		adicionaValidadores();
	}
	
	/**
	 * Both validators on the name stay attached, so an empty name fails the not-null rule and a
	 * filled one is also checked by ValidadorNome.
	 */
	private void adicionaValidadores() {
		//valida o CPF/CNPJ informado
		cpfCnpj.addValidador(new ValidadorNI((byte) 3, 
				Mensagens.getMensagem("erroCampoInvalido",new String[]{cpfCnpj.getNomeCampo()})));
		//impede que o campo fique vazio
		nome.addValidador(
				new ValidadorNaoNuloGCAP((byte) 3, 
						Mensagens.getMensagem("erroCampoNulo",new String[]{nome.getNomeCampo()})));
		
		//valida o nome informado
		nome.addValidador(new ValidadorNome(nome.getNomeCampo(), (byte) 3));
	}

	private void adicionaObservadores() {
		nome.addObservador(new ObservadorEspacosDuplicados());
	}

	/**
	 * The list is built fresh on each call, in the order CPF/CNPJ then name.
	 */
	protected List<Informacao> recuperarListaCamposPendencia() {
		List<Informacao> retorno = new ArrayList<>();
		retorno.add(cpfCnpj);
		retorno.add(nome);
		return retorno;
	}
}
