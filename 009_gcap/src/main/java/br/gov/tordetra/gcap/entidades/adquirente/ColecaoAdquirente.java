/*
 * Holds the acquirers of one Alienacao, which it keeps through a weak reference. The duplicate
 * checks compare each acquirer's formatted, trimmed CPF/CNPJ, scanning from the last item back.
 * Adding an acquirer rejects a non-empty CPF/CNPJ that is already present.
 */
package br.gov.tordetra.gcap.entidades.adquirente;

import br.gov.tordetra.gcap.entidades.alienacao.Alienacao;
import br.gov.tordetra.gcap.exception.AplicacaoException;
import br.gov.tordetra.gcap.validador.ValidadorCpfCnpjAdquirente;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.NI;

public class ColecaoAdquirente extends Colecao<Adquirente> {

    /**
     * The reference does not keep the Alienacao alive, so get() returns null once it has been
     * collected.
     */
    private WeakReference<Alienacao> weakAlienacao;

    public ColecaoAdquirente(Alienacao alienacao) {
        super(Adquirente.class.getName());
        weakAlienacao = new WeakReference<Alienacao>(alienacao);
    }

    /**
     * Empty CPF/CNPJ entries are not skipped here, so an empty argument matches an empty item.
     */
    public boolean isExisteAdquirente(NI pCpfCnpj) {
        Adquirente adquirente;
        for (int i = this.itens().size() - 1; i >= 0; i--) {
            adquirente = (Adquirente) this.itens().get(i);
            if (adquirente.getCpfCnpj().formatado().trim().equals(pCpfCnpj.formatado().trim())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The item at pPosicao is ignored, so an entry being edited does not match itself. Example:
     * with equal CPFs at indexes 0 and 1 and pPosicao 1, index 0 matches and the result is true.
     */
    public boolean isExisteAdquirente(NI pCpfCnpj, int pPosicao) {
        Adquirente adquirente;
        for (int i = this.itens().size() - 1; i >= 0; i--) {
            adquirente = (Adquirente) this.itens().get(i);
            if (!adquirente.getCpfCnpj().isVazio()
                    && adquirente.getCpfCnpj().formatado().trim().equals(pCpfCnpj.formatado().trim())
                    && i != pPosicao) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only CPF/CNPJ and name are copied into fresh Adquirente objects, and the copy keeps the same
     * Alienacao.
     */
    public ColecaoAdquirente obterCopia() {
        ColecaoAdquirente novaColecao = new ColecaoAdquirente(this.weakAlienacao.get());
        List<Adquirente> itens = this.itens();

        Adquirente adquirenteRecuperado;
        Adquirente novoAdquirente;
        for (Iterator<Adquirente> i = itens.iterator(); i.hasNext();) {
            adquirenteRecuperado = i.next();
            novoAdquirente = new Adquirente();
            novoAdquirente.getCpfCnpj().setConteudo(adquirenteRecuperado.getCpfCnpj());
            novoAdquirente.getNome().setConteudo(adquirenteRecuperado.getNome());
            novaColecao.itens().add(novoAdquirente);
        }
        return novaColecao;
    }

    public void adicionaAdquirente(Adquirente pAdquirente) throws AplicacaoException {
        // An empty CPF/CNPJ is never rejected, so several blank acquirers can be added.
        if (this.isExisteAdquirente(pAdquirente.getCpfCnpj()) && !pAdquirente.getCpfCnpj().isVazio()) {
            throw new AplicacaoException("ErroAdquirenteJaExiste");
        }
        this.itens().add(pAdquirente);
    }

    @Override
    public void objetoInserido(Adquirente e) {
        e.getCpfCnpj().addValidador(new ValidadorCpfCnpjAdquirente(this.weakAlienacao.get()));
    }
}
