package br.gov.tordetra.gcap.entidades.adquirente;

import classes.Mensagens;
import classes.WhitespaceNormalizerObserver;

import java.util.ArrayList;
import java.util.List;

import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.NI;
import serpro.ppgd.negocio.ObjetoNegocio;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNulo;

/**
 * Adquirente de um bem alienado: CPF/CNPJ e nome.
 */
public class Adquirente extends ObjetoNegocio {

	NI cpfCnpj = new NI(this, "CPF/CNPJ do adquirente");
	Alfa nome = new Alfa(this, "Nome do adquirente");

	public Adquirente() {
		nome.addObservador(new WhitespaceNormalizerObserver());
		// The name is required whatever the number. ValidadorNomeAdquirente adds the person-name
		// rules on top.
		nome.addValidador(new ValidadorNaoNulo((byte) 3, Mensagens.getMensagem("erroCampoNulo", new String[] { nome.getNomeCampo() })));
		nome.addValidador(new ValidadorNomeAdquirente(this, (byte) 3));
	}

	public NI getCpfCnpj() { return cpfCnpj; }
	public Alfa getNome() { return nome; }

	/** Cópia com CPF/CNPJ e nome, usada para desfazer a edição com restaurar. */
	public Adquirente obterCopia() {
		Adquirente copia = new Adquirente();
		// restaurar copies only CPF/CNPJ and name. The copy's observer and validators come from
		// its own constructor.
		copia.restaurar(this);
		return copia;
	}

	public void restaurar(Adquirente outro) {
		// Only contents are copied, and each object keeps its own fields.
		cpfCnpj.setConteudo(outro.cpfCnpj);
		nome.setConteudo(outro.nome);
	}

	/** CPF/CNPJ antes do nome: a ordem das pendências da aba. */
	public List<Informacao> recuperarListaCamposPendenciaAbaAdquirentes() {
		List<Informacao> lista = new ArrayList<Informacao>();
		lista.add(cpfCnpj);
		lista.add(nome);
		return lista;
	}
}
