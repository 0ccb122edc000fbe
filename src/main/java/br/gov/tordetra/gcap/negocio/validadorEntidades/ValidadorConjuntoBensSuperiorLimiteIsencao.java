/*
 * Runs the inherited non-null check on a bem's field only when the question about the exemption
 * limit applies. Nothing is validated unless ControladorGui has a demonstrativo open. For bens
 * imóveis the perguntas tab must be enabled for that demonstrativo, and the decision for imóveis
 * and móveis is then taken by GCAPFacade. For participações societárias the declaration must be
 * Brazilian and the bem must have no loss. Its alienation date must also be in the exercise year,
 * with an alienation value at or below the limit from ParticipacoesSocietariasBO.
 */
package br.gov.tordetra.gcap.negocio.validadorEntidades;

import br.gov.tordetra.gcap.validador.ValidadorNaoNuloGCAP;
import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.negocio.GCAPFacade;
import br.gov.tordetra.gcap.negocio.ValorBigDecimal;
import br.gov.tordetra.gcap.negocio.bo.ParticipacoesSocietariasBO;
import br.gov.tordetra.gcap.negocio.entidades.bensimoveis.ItemDadosBemImovel;
import br.gov.tordetra.gcap.negocio.entidades.bensmoveis.ItemDadosBemMovel;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDados;
import br.gov.tordetra.gcap.negocio.entidades.psocietarias.ItemDadosPSocietarias;
import br.gov.tordetra.gcap.util.DataUtil;
import br.gov.tordetra.gcap.util.GcapUtil;

import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.RetornoValidacao;

public class ValidadorConjuntoBensSuperiorLimiteIsencao extends ValidadorNaoNuloGCAP {
	private ItemDados bem;

	public ValidadorConjuntoBensSuperiorLimiteIsencao(byte severidade, ItemDados pBem) {
		super(severidade);
		bem = pBem;
	}

	/**
	 * Null means no error; when the field applies, the result of ValidadorNaoNuloGCAP is passed
	 * back unchanged.
	 */
	public RetornoValidacao validarImplementado() {
		boolean deveValidar = deveValidar();
		if (deveValidar) {
			return super.validarImplementado();
		} else {
			return null;
		}
	}

	private boolean deveValidar() {
		if (ControladorGui.isDemonstrativoAberto()) {
		    if (bem instanceof ItemDadosBemImovel) {
		        if (!GCAPFacade.getInstancia().verificaHabilitacaoAbaPerguntas((ItemDadosBemImovel) bem, ControladorGui
						.getDemonstrativoAberto().getIdDemonstrativo()))
					return false;
		    }
            if (bem instanceof ItemDadosBemImovel) {
                return GCAPFacade.getInstancia().deveExibirPerguntaConjuntoBensSuperior35Mil((ItemDadosBemImovel) bem);
            } else if (bem instanceof ItemDadosBemMovel){
                return GCAPFacade.getInstancia().deveExibirPerguntaBensInferior35k1((ItemDadosBemMovel) bem);
            } else if (GcapUtil.isDeclaracaoBrasileira(bem.getDemonstrativo().get()) == false)
				return false;
			if (bem.temPrejuizo())
				return false;
			if (bem instanceof ItemDadosBemImovel) {
			    if(isAnoExercicio(((ItemDadosBemImovel) bem).getDataAlienacao())){			        
			        ValorBigDecimal valorIsencao = bem.getValorIsencao();
			        ValorBigDecimal valorAlienacao = bem.getValorAlienacao();
			        
			        boolean isAbaixoIsencao = valorAlienacao.comparacao("<=",valorIsencao);
			        boolean exibirPorData = ((ItemDadosBemImovel) bem).existeCustoAquisicaoPosterior1969();
			
					if (exibirPorData && isAbaixoIsencao)
					    return true;
			    }		
			}else if (bem instanceof ItemDadosBemMovel) {
			    if(isAnoExercicio(((ItemDadosBemMovel) bem).getDataAlienacao())){			        
			        ValorBigDecimal valorIsencao = bem.getValorIsencao();
			        ValorBigDecimal valorAlienacao = bem.getValorAlienacao();
			        
			        boolean isAbaixoIsencao = valorAlienacao.comparacao("<=",valorIsencao);
			        
			        if (isAbaixoIsencao)
			            return true;
			    }
			}
            else if (bem instanceof ItemDadosPSocietarias) {
		        // The BO computes the limit for each item, and it is wrapped in a ValorBigDecimal;
		        // because the comparison is "<=", an alienation value equal to the limit still
		        // turns the check on.
		        if (isAnoExercicio(((ItemDadosPSocietarias) bem).getDataAlienacao())) {
		            ParticipacoesSocietariasBO bo = ParticipacoesSocietariasBO.getInstancia();
		            ValorBigDecimal valorIsencao = new ValorBigDecimal(bo.getValorLimiteAlienacaoIsencao((ItemDadosPSocietarias)bem));
		            ValorBigDecimal valorAlienacao = bem.getValorAlienacao();
		            
		            boolean isAbaixoIsencao = valorAlienacao.comparacao("<=",valorIsencao);
		            
		            if (isAbaixoIsencao)
		                return true;
		        }
			}
		} else {
			return false;
		}
		return false;
	}

    private boolean isAnoExercicio(Data pDataAlienacao) {
        // validar() runs first so that isValido reflects the current content; the date counts only
        // if it is non-empty, valid and in the exercise year.
        pDataAlienacao.validar();
        if (!pDataAlienacao.isVazio() && pDataAlienacao.isValido() && DataUtil.isDataNoAnoExercicio(pDataAlienacao)) {
            return true;
        }
        return false;
    }
}
