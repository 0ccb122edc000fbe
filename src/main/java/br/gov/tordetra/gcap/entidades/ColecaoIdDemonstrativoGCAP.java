/*
 * Collection of IdDemonstrativoGCAP identifiers. It finds the stored identifier whose CPF, start
 * date and end date match a dash-separated string, and removes identifiers one at a time or from a
 * list.
 */
package br.gov.tordetra.gcap.entidades;

import java.util.Iterator;
import java.util.List;

import serpro.ppgd.negocio.Colecao;

public class ColecaoIdDemonstrativoGCAP extends Colecao<IdDemonstrativoGCAP> {

  /**
   * Returns the stored element itself, not the probe built here, or null when no element matches.
   * All three fields are compared in their naoFormatado form.
   */
  public IdDemonstrativoGCAP getIdentificadorDeclaracao(String identificadorDeclaracaoTela) {

    IdDemonstrativoGCAP identificadorDeclaracao = new IdDemonstrativoGCAP();
    // Expects "cpf-start-end". "A-B-C" sets the CPF to A, the start to B and the end to C. "A-B"
    // throws ArrayIndexOutOfBoundsException, and a dash inside a field shifts the parts.
    String campoArray[] = identificadorDeclaracaoTela.split("-");

    identificadorDeclaracao.getCpf().setConteudo(campoArray[0]);
    identificadorDeclaracao.getDataInicioPermanencia().setConteudo(campoArray[1]);
    identificadorDeclaracao.getDataFimPermanencia().setConteudo(campoArray[2]);

    List identificadoresTelaListaDeclaracoes = this.itens();
    boolean encontrado = false;
    int indice = -1;
    // The first match wins, so with duplicates the earliest entry is returned.
    for (IdDemonstrativoGCAP identificadorCombo : (List<IdDemonstrativoGCAP>) identificadoresTelaListaDeclaracoes) {
      indice++;
      if (identificadorCombo.getCpf().naoFormatado().equals(identificadorDeclaracao.getCpf().naoFormatado())
              && identificadorCombo.getDataInicioPermanencia().naoFormatado().equals(identificadorDeclaracao.getDataInicioPermanencia().naoFormatado())
              && identificadorCombo.getDataFimPermanencia().naoFormatado().equals(identificadorDeclaracao.getDataFimPermanencia().naoFormatado())) {
        encontrado = true;
        break;
      }
    }
    if (encontrado && indice >= 0) {
      identificadorDeclaracao = (IdDemonstrativoGCAP) identificadoresTelaListaDeclaracoes.get(indice);
    } else {
      identificadorDeclaracao = null;
    }
    return identificadorDeclaracao;
  }

  public void removeCPF(IdDemonstrativoGCAP identDecl) {
    itens().remove(identDecl);
  }

  /**
   * The list is raw and each element is cast as it is read. Each element is removed with
   * remove(Object), and elements not in the collection are skipped without error.
   */
  public void removeCPF(List identsDecl) {
    Iterator<IdDemonstrativoGCAP> it = identsDecl.iterator();
    while (it.hasNext()) {
      itens().remove(it.next());
    }
  }

}
