/*
 * Specializes the planilha row editor for the opening balance. The row is marked with history type
 * S, and its date is set to 31/12/ followed by the previous exercise and then disabled.
 */
package br.gov.tordetra.gcap.gui.psocietarias;

import br.gov.tordetra.gcap.negocio.entidades.psocietarias.ColecaoCustoAquisicaoPlanilha;

import serpro.ppgd.negocio.ConstantesGlobais;
import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.Valor;

public class PainelSaldoInicialPlanilhaDetalhe extends PainelPlanilhaDetalhe {

    private static final long serialVersionUID = 1L;
    
    PainelSaldoInicialPlanilhaDetalhe(
            ColecaoCustoAquisicaoPlanilha colecaoCustoAquisicaoPlanilha, 
            int linhaSelecionada, 
            Valor pValorCusto) {
        super(colecaoCustoAquisicaoPlanilha, linhaSelecionada, pValorCusto);
    }

    PainelSaldoInicialPlanilhaDetalhe(
            ColecaoCustoAquisicaoPlanilha colecaoCustoAquisicaoPlanilha, 
            Valor pValorCusto) {
        super(colecaoCustoAquisicaoPlanilha, pValorCusto);
    }

    /**
     * This runs from both constructors, so an edited row also gets the suggested date. In edit
     * mode the old date was snapshotted before this point, so Cancel still restores it.
     */
    @Override
    protected void configuracaoTela() {
        super.configuracaoTela();
        
        // data sugerida
        Data dataSugerida = new Data();
        dataSugerida.setConteudo(new StringBuilder("31/12/").append(ConstantesGlobais.EXERCICIO_ANTERIOR).toString());
        getItem().getData().setConteudo(dataSugerida);
        // Disabling keeps the user from changing the suggested date.
        getItem().getData().setHabilitado(false);
    }

    @Override
    protected void setTipoHistorico() {
        getItem().getTipoHistorico().setConteudo("S");
    }

    public String getHelpID() {
        return "Anexos/Planilha - Apuração do Custo de Aquisição";
    }
}
