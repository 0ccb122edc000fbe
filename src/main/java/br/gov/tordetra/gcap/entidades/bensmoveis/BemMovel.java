package br.gov.tordetra.gcap.entidades.bensmoveis;

import br.gov.tordetra.gcap.entidades.Bem;
import br.gov.tordetra.gcap.entidades.alienacao.Alienacao;
import br.gov.tordetra.gcap.entidades.aquisicao.Aquisicao;

import java.util.ArrayList;
import java.util.List;

import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.Logico;

/**
 * Bem móvel alienado: identificação, aquisição e se está sujeito a registro público (a tela
 * grava "S"/"N" no campo auxiliar, que o observador traduz para o Logico).
 */
public class BemMovel extends Bem {

	private Aquisicao aquisicao = new Aquisicao();
	Logico sujeitoRegistroPublico = new Logico(this, "Sujeito a registro público");
	/**
	 * Holds the raw "S"/"N" from the screen; read sujeitoRegistroPublico instead, which the
	 * constructor's observer keeps in step.
	 */
	Alfa sujeitoRegistroPublicoAux = new Alfa(this, "sujeitoRegistroPublicoAux");

	public BemMovel(Alienacao alienacao) {
		super(alienacao);
		sujeitoRegistroPublicoAux.addObservador(new SujeitoRegistroPublicoObserver(this));
	}

	public Aquisicao getAquisicao() { return aquisicao; }
	public Logico getSujeitoRegistroPublico() { return sujeitoRegistroPublico; }

	@Override
	public List<Informacao> recuperarListaCamposPendenciaAbaIdentificacao() {
		List<Informacao> lista = new ArrayList<Informacao>();
		lista.add(getEspecificacao());
		lista.add(getBemAdquiridoNoBrasil());
		// The Logico goes on the pending list, not the auxiliary Alfa, so pendências point at the
		// translated value.
		lista.add(sujeitoRegistroPublico);
		return lista;
	}
}
