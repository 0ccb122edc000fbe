/*
 * Recomputes the derived tax fields of one share-interest item and keeps its acquisition-cost
 * totals in step with its quota list. atualizarCalculos runs a fixed chain: it copies the result,
 * refreshes the deferral percentage, computes the item tax, and then either clears the installment
 * data (cash sale) or taxes and totals each installment (installment sale). After that it splits
 * the result into exclusive-taxation or exempt income, consolidates, and sets the effective rate.
 * The order matters because later steps read fields written by earlier ones, such as
 * impostoDevido, the per-installment figures and the summed paid and withheld taxes. The quota
 * methods change the quota list and then resum cost and quantity.
 */
package br.gov.tordetra.gcap.negocio.bo;

import br.gov.tordetra.gcap.app.ConstantesIf;
import br.gov.tordetra.gcap.exception.AplicacaoException;
import br.gov.tordetra.gcap.exception.NegocioException;
import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.abstracao.GCAPTableModelAb;
import br.gov.tordetra.gcap.negocio.GCAPFacade;
import br.gov.tordetra.gcap.negocio.ValorBigDecimal;
import br.gov.tordetra.gcap.negocio.calculo.CalculoImpostoDevidoUtil;
import br.gov.tordetra.gcap.negocio.entidades.demonstrativo.DemonstrativoGCAP;
import br.gov.tordetra.gcap.negocio.entidades.dominio.EspecieParticipacaoSocietariaEnum;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDadosCPGC;
import br.gov.tordetra.gcap.negocio.entidades.psocietarias.ItemDadosPSocietarias;
import br.gov.tordetra.gcap.negocio.entidades.psocietarias.PSocietariasCustoAquisicao;
import br.gov.tordetra.gcap.negocio.validadorEntidades.ValidadorObjetoNegocio;
import br.gov.tordetra.gcap.util.DataUtil;

import java.util.List;

import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.ObjetoNegocio;

public class ParticipacoesSocietariasBO extends GeralBO{
  
  /**
   * Built eagerly; with the private constructor, getInstancia always hands out this one shared
   * instance.
   */
  private static ParticipacoesSocietariasBO 			psBo					  = new ParticipacoesSocietariasBO();

  private ParticipacoesSocietariasBO() {
  }

  public static ParticipacoesSocietariasBO getInstancia() {
    return psBo;
  }

  /**
   * Step order is significant: each call below reads values that an earlier call has just stored
   * on the item.
   */
  protected void atualizarCalculos(ItemDadosPSocietarias pPSocietaria){    
    pPSocietaria.atualizarResultado1();
    // Resultado5 must come after atualizarResultado1 because it is a plain copy of the refreshed
    // Resultado1.
    atualizarResultado5(pPSocietaria);  
    // The deferral percentage has to be current before calcularImpostoAlienacaoPrazo, which
    // multiplies every installment's received value by it.
    if(pPSocietaria.isNecessarioAtualizarPercentualDiferimento()){
    	atualizarPercentualDiferimento(pPSocietaria);
      
    }
    // ImpostoDevido is set here before either branch; totalizarImpostoAlienacaoPrazo later uses it
    // when the sale is not fully received.
    calcularImpostoTotal(pPSocietaria);
    if(pPSocietaria.isAlienacaoVista()){
    	limparImpostoAlienacaoPrazo(pPSocietaria);
      atualizarImpostoDevidoAposCompensacao(pPSocietaria);      
    }
    // For species other than ACOES the installments' withheld tax is emptied first, so each
    // installment's after-compensation tax equals its computed tax.
    if(pPSocietaria.isAlienacaoPrazo()){
      //Caso não seja acões, as linhas do irf serão zeradas
      if(!pPSocietaria.getEspecieDeParticipacaoTransicao().asString().equals(EspecieParticipacaoSocietariaEnum.ACOES.getCodigo())){
      	limparImpostoRendaFonteAlienacaoPrazo(pPSocietaria);
      }
      calcularImpostoAlienacaoPrazo(pPSocietaria);
      totalizarImpostoAlienacaoPrazo(pPSocietaria);
    }
    // These two read ImpostoPago and ImpostoRendaFonte, which the installment totalling above has
    // just rewritten for installment sales.
    atualizarRendTributacaoExclusiva(pPSocietaria);
    atualizarRendIsentoNaoTributavel(pPSocietaria);
    calcularConsolidacao(pPSocietaria);
    this.atualizarAliquotaEfetiva(pPSocietaria);
    
  }

  /**
   * Rate rule: for sales before 2016, FII gets 20,00 and other species 15,00. From 2016 on, FII
   * still gets 20,00, and other species get a rate derived from Resultado1 and ImpostoDevido, so
   * it must run after the tax is computed. The same value goes to the consolidation and to the
   * item. If the year cannot be parsed, the exception is swallowed, and neither field is written,
   * so both keep their earlier content.
   */
  public void atualizarAliquotaEfetiva(ItemDadosPSocietarias pPSocietaria) {
	  
	  ValorBigDecimal aliquotaEfetiva = new ValorBigDecimal(null,null,11, 9);
	  
	  try{
		  int anoAlienacao = Integer.valueOf(pPSocietaria.getDataAlienacao().getAno());
		  
		  
		  if(anoAlienacao < 2016){
		  
			  if(pPSocietaria.isParticipacaoEmFII())
				  aliquotaEfetiva.setConteudo("20,00");
			  else
				  aliquotaEfetiva.setConteudo("15,00");
		  }else{
		  
			  if(pPSocietaria.isParticipacaoEmFII())
				  aliquotaEfetiva.setConteudo("20,00");
		      else	
		        aliquotaEfetiva.setConteudo(CalculoImpostoDevidoUtil.calcularAliquotaEfetivaDeImposto(pPSocietaria.getResultado1() , pPSocietaria.getImpostoDevido()));
		  }
		  
		  pPSocietaria.getConsolidacao().getAliquotaEfetiva().setConteudo(aliquotaEfetiva);
	
		  pPSocietaria.getAliquotaEfetiva().setConteudo(aliquotaEfetiva);
	  }catch(IndexOutOfBoundsException | NumberFormatException e){}
	  
		  
		  
}
  
  /**
   * Taxable exclusive income is Resultado1 minus paid and withheld tax, floored at zero; for
   * example, 10.000 - 1.500 - 0 gives 8.500, while a result of 1.000 with 1.500 paid gives a
   * negative value, which is replaced by an empty value. Exempt items keep the fresh empty value.
   * An empty sale date, or a sale year before the exercise year, forces zero.
   */
  private void atualizarRendTributacaoExclusiva(ItemDadosPSocietarias pPSocietaria){

    ValorBigDecimal lRendTributacaoExclusiva = new ValorBigDecimal();
    
    Data lDataAlienacao = pPSocietaria.getDataAlienacao();
    
    if(!(lDataAlienacao.isVazio()) && !(DataUtil.isAnoDataAnteriorAoAnoExercicio(lDataAlienacao)) ){
    	
    	if(!pPSocietaria.isIsento()){

	      lRendTributacaoExclusiva = pPSocietaria.getResultado1().obterCloneValorBigDecimalParaCalculo(false);

	      lRendTributacaoExclusiva.subtrair(pPSocietaria.getImpostoPago().getConteudoBigDecimal());
	
	      lRendTributacaoExclusiva.subtrair(pPSocietaria.getImpostoRendaFonte().getConteudoBigDecimal());
	      
	    }
	    
	    if(lRendTributacaoExclusiva.ehMenorQue(0L, true)){
	      lRendTributacaoExclusiva = new ValorBigDecimal();
	    }
    
    }else
 	 	lRendTributacaoExclusiva.setConteudoCompleto(0L);
    
    
    
    pPSocietaria.getRendTributacaoExclusiva().setConteudo(lRendTributacaoExclusiva);
  }
  
  /**
   * Mirror of the method above for exempt items: Resultado1 floored at zero. Because isIsento
   * selects one side, a positive result lands in either exclusive or exempt income, never both.
   */
  private void atualizarRendIsentoNaoTributavel(ItemDadosPSocietarias pPSocietaria){
    
    ValorBigDecimal lRendIsentoNaoTributavel = new ValorBigDecimal();
    
    Data lDataAlienacao = pPSocietaria.getDataAlienacao();
    
    if(!(lDataAlienacao.isVazio()) && !(DataUtil.isAnoDataAnteriorAoAnoExercicio(lDataAlienacao)) ){
    
    	if(pPSocietaria.isIsento()){
    		lRendIsentoNaoTributavel = pPSocietaria.getResultado1().obterCloneValorBigDecimalParaCalculo(false);
    	}  
    	
    	if(lRendIsentoNaoTributavel.ehMenorQue(0L, true)){
    		lRendIsentoNaoTributavel = new ValorBigDecimal();
    	}
 	
    }else
 	 	lRendIsentoNaoTributavel.setConteudoCompleto(0L);
 	  
	 
    
    pPSocietaria.getRendIsentoNaoTributavel().setConteudo(lRendIsentoNaoTributavel);
  }
  
  
   
  
  /**
   * Sums the paid, due, after-compensation and withheld taxes over all installments, skipping
   * empty fields. This method is private and is called only for installment sales, after
   * calcularImpostoAlienacaoPrazo has filled those installment fields.
   */
  private void totalizarImpostoAlienacaoPrazo(ItemDadosPSocietarias pPSocietaria){
    
    ValorBigDecimal lValorTotalImpostoDevido = new ValorBigDecimal();
    
    ValorBigDecimal lValorTotalImpostoDevidoAposComp = new ValorBigDecimal();
    
    ValorBigDecimal lValorTotalImpostoPago = new ValorBigDecimal();
    
    ValorBigDecimal lValorTotalImpostoRendaFonte = new ValorBigDecimal();
    
    for(Object obj : pPSocietaria.getColCPGC().recuperarLista()){
      
      ItemDadosCPGC objCPGC = (ItemDadosCPGC)obj;
      
      
      if(!objCPGC.getImpostoPago().isVazio()){
      	lValorTotalImpostoPago.somar(objCPGC.getImpostoPago().getConteudoBigDecimal());
      	
      }
      if(!objCPGC.getImpostoDevido().isVazio()){
        lValorTotalImpostoDevido.somar(objCPGC.getImpostoDevido().getConteudoBigDecimal());
        
      }

      if(!objCPGC.getImpostoAposComp().isVazio()){
        lValorTotalImpostoDevidoAposComp.somar(objCPGC.getImpostoAposComp().getConteudoBigDecimal());
        
      }
      if(!objCPGC.getImpostoRendaFonte().isVazio()){
        lValorTotalImpostoRendaFonte.somar(objCPGC.getImpostoRendaFonte().getConteudoBigDecimal());
        
      }     
    
    }
    
    ValorBigDecimal lTotalRecebido 								= null; 
    ValorBigDecimal lValorAlienacao 							= null;
    ItemDadosPSocietarias lItemDados = pPSocietaria;
    
    
  		lTotalRecebido 		= GCAPFacade.getInstancia().calculaValorTotalRecebido(lItemDados);
  		lValorAlienacao 	= lItemDados.getValorAlienacao().obterCloneValorBigDecimalParaCalculo(false);
  		
  		boolean dataAnteriorAoExercicio = DataUtil.isAnoDataAnteriorAoAnoExercicio(pPSocietaria.getDataAlienacao());
  	  
      // A sale from a year before the exercise year zeroes the item tax and leaves the
      // after-compensation tax untouched.
      if(pPSocietaria.isAlienacaoPrazo() && dataAnteriorAoExercicio){
    	  pPSocietaria.getImpostoDevido().setConteudoCompleto(0L);
    	  
      }else if(lTotalRecebido.ehIgualA(lValorAlienacao, true)){

				pPSocietaria.getImpostoDevido().setConteudo(lValorTotalImpostoDevido);

				pPSocietaria.getImpostoDevidoAposCompensacao().setConteudo(lValorTotalImpostoDevidoAposComp);

			} else {

				// Partly received: after-compensation is the item tax from calcularImpostoTotal
				// minus the summed withheld tax, for example 3.000 - 200 = 2.800. It is not
				// floored at zero.
				lValorTotalImpostoDevidoAposComp.setConteudo(0L);

				lValorTotalImpostoDevidoAposComp.somar(pPSocietaria.getImpostoDevido().obterCloneBigDecimalParaCalculo());

				lValorTotalImpostoDevidoAposComp.subtrair(lValorTotalImpostoRendaFonte.getConteudoBigDecimal());

				pPSocietaria.getImpostoDevidoAposCompensacao().setConteudo(lValorTotalImpostoDevidoAposComp);
  		}

    
    
    // Paid and withheld totals are written in every branch, including the earlier-year case.
    pPSocietaria.getImpostoPago().setConteudo(lValorTotalImpostoPago);
    pPSocietaria.getImpostoRendaFonte().setConteudo(lValorTotalImpostoRendaFonte);
    
  }
  
  /**
   * Cash-sale counterpart: due minus withheld, for example 1.500 - 100 = 1.400. A withholding
   * above the due tax leaves a negative value here.
   */
  private void atualizarImpostoDevidoAposCompensacao(ItemDadosPSocietarias pPSocietaria){
    
	  pPSocietaria.getImpostoDevidoAposCompensacao().setConteudo(pPSocietaria.getImpostoDevido().obterCloneBigDecimalParaCalculo());
    	
    pPSocietaria.getImpostoDevidoAposCompensacao().subtrair(pPSocietaria.getImpostoRendaFonte().getConteudoBigDecimal());
    
    
  }
  
  private void atualizarResultado5(ItemDadosPSocietarias pPSocietaria){  
    pPSocietaria.getResultado5().setConteudo(pPSocietaria.getResultado1());
  }
  
  
  /**
   * An installment sale from an earlier year gets zero tax. Otherwise exempt items get an empty
   * tax, and other items are taxed on Resultado1 by sale year.
   */
  private void calcularImpostoTotal(ItemDadosPSocietarias pPSocietaria){
    
    ValorBigDecimal imposto = new ValorBigDecimal();
    
    if(pPSocietaria.isAlienacaoPrazo() && (DataUtil.isAnoDataAnteriorAoAnoExercicio(pPSocietaria.getDataAlienacao())) )
    	pPSocietaria.getImpostoDevido().setConteudoCompleto(0L);
    else{
    
    	 if (!pPSocietaria.isIsento() ){

    		String aliquotaAntiga = ConstantesIf.PERCENTUAL_ALIQUOTA_ANTIGA_15;
    		boolean usarAliquotaAntiga = false;
        	// FII passes the 20 constant and forces its use; other species pass the 15 constant
        	// and let the utility decide.
        	if (pPSocietaria.isParticipacaoEmFII()){
        	  	aliquotaAntiga = ConstantesIf.PERCENTUAL_ALIQUOTA_ANTIGA_20;
        	  	usarAliquotaAntiga = true;
        	}
        	try{
        	  int anoAlienacao = Integer.valueOf(pPSocietaria.getDataAlienacao().getAno());
        	  imposto = CalculoImpostoDevidoUtil.calcularImpostoDevidoAlienacaoAVista(pPSocietaria.getResultado1(), anoAlienacao, aliquotaAntiga, usarAliquotaAntiga); 
        	}catch(IndexOutOfBoundsException| NumberFormatException e){}
    	}
    	
     
      pPSocietaria.getImpostoDevido().setConteudo(imposto);
    }
  }
  
  /**
   * Used for cash sales; it empties gain, paid, withheld and due tax on every installment but
   * leaves each ImpostoAposComp as it was.
   */
  protected void limparImpostoAlienacaoPrazo(ItemDadosPSocietarias pPSocietaria){
    
    List<ObjetoNegocio> lCPGC = pPSocietaria.getColCPGC().recuperarLista();
    
    ItemDadosCPGC cpgc = null;
    
    for(ObjetoNegocio obj : lCPGC){
      cpgc = (ItemDadosCPGC)obj;
      cpgc.getGanhoCapital().clear();
      cpgc.getImpostoPago().clear();
      cpgc.getImpostoRendaFonte().clear();
      cpgc.getImpostoDevido().clear();
    }
  }
  
  protected void calcularImpostoAlienacaoPrazo(ItemDadosPSocietarias pPSocietaria){
    
    List<ObjetoNegocio> lCPGC = pPSocietaria.getColCPGC().recuperarLista();
    
    ItemDadosCPGC cpgc = null;
    
    for(ObjetoNegocio obj : lCPGC){
      cpgc = (ItemDadosCPGC)obj;
      calcularImpostoParcela(pPSocietaria, cpgc);
    }
  }
  
  /**
   * Installment gain = received × deferral percentage / 100, for example 20.000 × 25 / 100 =
   * 5.000. Exempt items keep an empty tax. After-compensation is installment tax minus its
   * withholding. Unlike calcularImpostoTotal, a malformed year is not caught here and propagates
   * to the caller. A null item does nothing.
   */
  private void calcularImpostoParcela(ItemDadosPSocietarias pPSocietaria, ItemDadosCPGC pParcela){

    if(pPSocietaria!=null)
    {
	    ValorBigDecimal lValorGanhoCapitalParcela 			= new ValorBigDecimal(null,null,11, 9);
	    ValorBigDecimal lValorImpostoDevidoParcela 			= new ValorBigDecimal(null,null,11, 9);
	    ValorBigDecimal lValorImpostoDevidoAposComp 		= new ValorBigDecimal(null,null,11, 9);
	    
	    // The precision-configured instance created above is replaced by this clone, so its
	    // settings do not apply to the gain.
	    lValorGanhoCapitalParcela = pParcela.getValorRecebido().obterCloneValorBigDecimalParaCalculo(false);
	    lValorGanhoCapitalParcela.multiplicar(pPSocietaria.getPercentualDiferimento().getConteudoBigDecimal());
	    lValorGanhoCapitalParcela.dividir(100L);
	    pParcela.getGanhoCapital().setConteudo(lValorGanhoCapitalParcela);
	    	    
	    if (!pPSocietaria.isIsento() ){
	    	
	    	String aliquotaAntiga = ConstantesIf.PERCENTUAL_ALIQUOTA_ANTIGA_15;
	   		boolean usarAliquotaAntiga = false;
	       	if (pPSocietaria.isParticipacaoEmFII()){
	       	  	aliquotaAntiga = ConstantesIf.PERCENTUAL_ALIQUOTA_ANTIGA_20;
	       	  	usarAliquotaAntiga = true;
	       	}
	    	
	    	lValorImpostoDevidoParcela = CalculoImpostoDevidoUtil.CalcularImpostoDevidoParcela(pPSocietaria.getResultado1() , pParcela.getGanhoCapital() ,
	    			Integer.valueOf(pPSocietaria.getDataAlienacao().getAno()),
				    aliquotaAntiga, usarAliquotaAntiga);
	    }
	    
	    pParcela.getImpostoDevido().setConteudo(lValorImpostoDevidoParcela);
	    
	    // Reset to zero and then add, so the after-compensation value is built from scratch on
	    // each recalculation.
	    lValorImpostoDevidoAposComp.setConteudo(0L);
	    lValorImpostoDevidoAposComp.somar(lValorImpostoDevidoParcela.obterCloneBigDecimalParaCalculo());
	    lValorImpostoDevidoAposComp.subtrair(pParcela.getImpostoRendaFonte().obterCloneBigDecimalParaCalculo());
	    
	    pParcela.getImpostoAposComp().setConteudo(lValorImpostoDevidoAposComp);
    }
  }
  
  private void calcularConsolidacao(ItemDadosPSocietarias pPSocietaria) {
    ConsolidacaoBO.getInstancia().calcularConsolidacao(pPSocietaria);
  }

  /**
   * Removes by row index, so the index must match the list order; the totals are then resummed
   * from what remains.
   */
  public void excluirCustoAquisicao(ItemDadosPSocietarias pItemDadosPSocietarias, int pLinhaSelecionada){
    pItemDadosPSocietarias.getColGCapQuota().recuperarLista().remove(pLinhaSelecionada);
    recalcularQuotas(pItemDadosPSocietarias);
    
  }

  public void inserirQuota(PSocietariasCustoAquisicao item, ItemDadosPSocietarias itemDadosPSocietarias){
    itemDadosPSocietarias.getColGCapQuota().recuperarLista().add(item);
    recalcularQuotas(itemDadosPSocietarias);
  }
  
  /**
   * The resum runs only if validation returns normally; a thrown NegocioException or
   * AplicacaoException leaves the totals as they were.
   */
  public void validarAtualizacaoQuota(PSocietariasCustoAquisicao item, ItemDadosPSocietarias itemDadosPSocietarias, int posicaoColecao) throws NegocioException, AplicacaoException {
    ValidadorObjetoNegocio.isTodosCamposValidos(item);
    recalcularQuotas(itemDadosPSocietarias);
  }
  
  /**
   * Rebuilds both totals from zero by reparsing each quota's text; an empty list yields zero cost
   * and zero quantity.
   */
  public void recalcularQuotas(ItemDadosPSocietarias itemDadosPSocietarias) {
    ValorBigDecimal lCusto = new ValorBigDecimal("0");
    ValorBigDecimal lQuantidade = new ValorBigDecimal("0");

    for(ObjetoNegocio o : itemDadosPSocietarias.getColGCapQuota().recuperarLista()) {
      PSocietariasCustoAquisicao quota = (PSocietariasCustoAquisicao)o;
      lCusto.somar(new ValorBigDecimal(quota.getValorCusto().asString()).getConteudoBigDecimal());
      lQuantidade.somar( new ValorBigDecimal(quota.getQuantidadeAlienada().asString()).getConteudoBigDecimal());
    }

    itemDadosPSocietarias.getCustoAquisicao().setConteudo(lCusto);
    itemDadosPSocietarias.getQuantidadeAlienada().setConteudo(lQuantidade);
  }
  
  /**
   * Returns the display text of the exemption limit only when the sale value is within it: ACOES
   * up to 20.000, the fund, QUOTA and OUTROS species up to 35.000. For example, ACOES sold for
   * 18.000 gives "20.000,00", and ACOES sold for 25.000 gives "". An unknown species code also
   * gives "".
   */
  public String getValorLimiteAlienacaoIsencao(ItemDadosPSocietarias psoc){
  	EspecieParticipacaoSocietariaEnum lEspecie = EspecieParticipacaoSocietariaEnum.obterPorCodigo( psoc.getEspecieDeParticipacaoTransicao().asString() );
    
    if(lEspecie == null){
    	return "";
    }
    
    ValorBigDecimal lValor = psoc.getValorAlienacao().obterCloneValorBigDecimalParaCalculo(false);
    
    if(EspecieParticipacaoSocietariaEnum.ACOES.getCodigo().equals(lEspecie.getCodigo())){
      if(lValor.ehMenorOuIgualA(20000L, true)){
        return "20.000,00";
      }
    } else if(EspecieParticipacaoSocietariaEnum.FII.getCodigo().equals(lEspecie.getCodigo()) ||
              EspecieParticipacaoSocietariaEnum.FIP.getCodigo().equals(lEspecie.getCodigo()) ||
              EspecieParticipacaoSocietariaEnum.FIC.getCodigo().equals(lEspecie.getCodigo()) ||
              EspecieParticipacaoSocietariaEnum.FIE.getCodigo().equals(lEspecie.getCodigo()) ||
              EspecieParticipacaoSocietariaEnum.QUOTA.getCodigo().equals(lEspecie.getCodigo()) ||
              EspecieParticipacaoSocietariaEnum.OUTROS.getCodigo().equals(lEspecie.getCodigo())){
      if(lValor.ehMenorOuIgualA(35000L, true)){
        return "35.000,00";
      }
    } 
    return "";
   
  }

  /**
   * A new item belongs to the open demonstrativo and is numbered one past the current row count,
   * so a table with 3 rows yields item "4".
   */
  @Override
  public ItemDadosPSocietarias getNovoItem(GCAPTableModelAb pTableModel) {
    ItemDadosPSocietarias lItem = new ItemDadosPSocietarias(false,ControladorGui.getDemonstrativoAberto());
    int lTamanho  = pTableModel.getRowCount();
    lTamanho     += 1;
    lItem.getNumeroItem().setConteudo("" + lTamanho);
    return lItem;    
  }
  
  /**
   * Only the withheld tax is emptied; the other installment fields are left for
   * calcularImpostoAlienacaoPrazo to overwrite.
   */
  private void limparImpostoRendaFonteAlienacaoPrazo(ItemDadosPSocietarias pItemDados){
    
    List<ObjetoNegocio> lCPGC = pItemDados.getColCPGC().recuperarLista();
    
    ItemDadosCPGC cpgc = null;
    
    for(ObjetoNegocio obj : lCPGC){
      cpgc = (ItemDadosCPGC)obj;
      cpgc.getImpostoRendaFonte().clear();
      
    }
  }
  
  /**
   * Exact, case-sensitive match against the descriptions of the open demonstrativo's
   * share-interest items; a null description is never found.
   */
  protected boolean existePSDescricao(String descricao){
		if(descricao == null){
			return false;
		}
		
		DemonstrativoGCAP demonstrativo = ControladorGui.getDemonstrativoAberto();

		for (Object objeto : demonstrativo.getParticipacoesSocietarias().recuperarLista()) {
			ItemDadosPSocietarias ps = (ItemDadosPSocietarias) objeto ;
			if (descricao.equals(ps.getDescricao().asString())) {
				return true;
			}
		}

		return false;
	}
 
}
