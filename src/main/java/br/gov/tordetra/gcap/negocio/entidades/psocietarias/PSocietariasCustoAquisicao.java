/*
 * One acquisition-cost row for a holding: a type code whose allowed options depend on the holding
 * species, the quantity, a weighted value, a read-only cost and a worksheet collection. The static
 * list builder maps a species to the quota types it allows, and the constructor fixes that list
 * into the code field.
 */
package br.gov.tordetra.gcap.negocio.entidades.psocietarias;

import br.gov.tordetra.gcap.negocio.ValorPositivo;
import br.gov.tordetra.gcap.negocio.entidades.anotacoes.AtributoExportavelIRPF;
import br.gov.tordetra.gcap.negocio.entidades.dominio.EspecieParticipacaoSocietariaEnum;
import br.gov.tordetra.gcap.negocio.entidades.dominio.TipoQuotaParticipacaoSocietariaEnum;

import java.util.ArrayList;
import java.util.List;

import serpro.ppgd.negocio.Codigo;
import serpro.ppgd.negocio.ElementoTabela;
import serpro.ppgd.negocio.ObjetoNegocio;

public class PSocietariasCustoAquisicao extends ObjetoNegocio {

    @AtributoExportavelIRPF(nomeDestino = "codigoEspecie")
    private Codigo codigoEspecie;

    @AtributoExportavelIRPF(nomeDestino = "quantidadeAlienada")
    private ValorPositivo quantidadeAlienada = new ValorPositivo(this, "Quantidade", 11, 0);

    @AtributoExportavelIRPF(nomeDestino = "valorPonderado")
    private ValorPositivo valorPonderado = new ValorPositivo(this, "Valor Ponderado", 11, 6);

    @AtributoExportavelIRPF(nomeDestino = "valorCusto")
    private ValorPositivo valorCusto = new ValorPositivo(this, "Custo");

    @AtributoExportavelIRPF(nomeDestino = "colecaoCustoAquisicaoPlanilha")
    private ColecaoCustoAquisicaoPlanilha colecaoCustoAquisicaoPlanilha = new ColecaoCustoAquisicaoPlanilha();

    // Sem espécie informada, a lista de tipos de quota fica vazia.
    public PSocietariasCustoAquisicao() {
	this(null);
    }

    public PSocietariasCustoAquisicao(EspecieParticipacaoSocietariaEnum pEspecie) {

	// The list is built first because the Codigo receives its options when it is created; they are
	// fixed for this row from then on.
	List<ElementoTabela> lLista = obterListaTipoQuotaParticipacaoSocietaria(pEspecie);

	codigoEspecie = new Codigo(this, "Espécie Participação Societária", lLista);
	// Cost is read-only, so it can be set from code but not edited by the user.
	valorCusto.setReadOnly(true);
    }

    /**
     * ACOES yields two entries, preferred and ordinary nominative shares. FII, FIP, FIC, FIE and
     * QUOTA each yield the single QUOTA entry, and OUTROS yields OUTRAS. Null or any other species
     * yields an empty list; for example, FIP gives one entry.
     */
    public static List<ElementoTabela> obterListaTipoQuotaParticipacaoSocietaria(EspecieParticipacaoSocietariaEnum pEspecie) {
	List<ElementoTabela> lLista = new ArrayList<ElementoTabela>();

	// The null guard is what lets the no-argument constructor produce an empty list instead of
	// failing.
	if (pEspecie != null) {
	    if (EspecieParticipacaoSocietariaEnum.ACOES.equals(pEspecie)) {
		lLista.add(criaElementoTabela(TipoQuotaParticipacaoSocietariaEnum.ACAO_PREFERENCIAL_NOMINATIVA));
		lLista.add(criaElementoTabela(TipoQuotaParticipacaoSocietariaEnum.ACAO_ORDINARIA_NOMINATIVA));
	    } else if (EspecieParticipacaoSocietariaEnum.FII.equals(pEspecie)
		    || EspecieParticipacaoSocietariaEnum.FIP.equals(pEspecie)
		    || EspecieParticipacaoSocietariaEnum.FIC.equals(pEspecie)
		    || EspecieParticipacaoSocietariaEnum.FIE.equals(pEspecie)
		    || EspecieParticipacaoSocietariaEnum.QUOTA.equals(pEspecie)) {
		lLista.add(criaElementoTabela(TipoQuotaParticipacaoSocietariaEnum.QUOTA));
	    } else if (EspecieParticipacaoSocietariaEnum.OUTROS.equals(pEspecie)) {
		lLista.add(criaElementoTabela(TipoQuotaParticipacaoSocietariaEnum.OUTRAS));
	    }
	}
	return lLista;
    }

    private static ElementoTabela criaElementoTabela(TipoQuotaParticipacaoSocietariaEnum pTipoQuota) {
	// Column 0 holds the type code as text and column 1 its description.
	ElementoTabela lElemento = new ElementoTabela();
	lElemento.setConteudo(0, pTipoQuota.getCodigo().toString());
	lElemento.setConteudo(1, pTipoQuota.getDescricao());
	return lElemento;
    }

    public Codigo getCodigoEspecie() {
	return codigoEspecie;
    }

    public ValorPositivo getQuantidadeAlienada() {
	return quantidadeAlienada;
    }

    public ValorPositivo getValorCusto() {
	return valorCusto;
    }

    public ValorPositivo getValorPonderado() {
	return valorPonderado;
    }

    /**
     * @return the colecaoCustoAquisicaoPlanilha
     */
    public ColecaoCustoAquisicaoPlanilha getColecaoCustoAquisicaoPlanilha() {
	return colecaoCustoAquisicaoPlanilha;
    }

    /**
     * @param colecaoCustoAquisicaoPlanilha
     *            the colecaoCustoAquisicaoPlanilha to set
     */
    public void setColecaoCustoAquisicaoPlanilha(ColecaoCustoAquisicaoPlanilha colecaoCustoAquisicaoPlanilha) {
	// Replaces the reference wholesale, so the collection built by the field initializer is
	// dropped and the getter returns the new one, which may be null.
	this.colecaoCustoAquisicaoPlanilha = colecaoCustoAquisicaoPlanilha;
    }

}
