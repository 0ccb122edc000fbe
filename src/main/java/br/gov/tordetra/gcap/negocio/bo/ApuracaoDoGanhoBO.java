package br.gov.tordetra.gcap.negocio.bo;

import br.gov.tordetra.gcap.negocio.ValorBigDecimal;
import br.gov.tordetra.gcap.negocio.entidades.bensimoveis.ItemDadosBemImovel;
import br.gov.tordetra.gcap.negocio.entidades.colecoes.ColecaoCustoAquisicao;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDadosCustoAquisicao;
import br.gov.tordetra.gcap.util.GcapUtil;

import java.util.List;

import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.ObjetoNegocio;

/**
 * 
 * BO para as funcionalidades relacionadas ao negocio "Apuracao do Ganho"
 *
 */
public class ApuracaoDoGanhoBO {

	/**
	 * Eagerly created single instance; the BO keeps no state, so sharing it across callers adds no
	 * coupling.
	 */
	private static ApuracaoDoGanhoBO apuracaoDoGanhoBo = new ApuracaoDoGanhoBO();

	private ApuracaoDoGanhoBO() {

	}

	/**
	 * @return a instancia unica do BO
	 */
	public static ApuracaoDoGanhoBO getInstancia() {
		return apuracaoDoGanhoBo;
	}
	
	
	/** 
	 * Remove o custo de aquisicao:
	 * 
	 * @param pBemImovel
	 * @param pArrIndices
	 */
	public void removercustoAquisicao(ItemDadosBemImovel pBemImovel, int pArrIndices[]) {

		/* Remove o custo de aquisicao */
		pBemImovel.removerCustoAquisicao(pArrIndices);

		/* Atualiza os campos calculados da declaracao */
		GeralBO.getInstancia().atualizarCalculos(pBemImovel);
		
	} //removercustoAquisicao
	

	
	/** 
	 * Insere o custo de aquisicao:
	 * 
	 * @param pCustoAquisicao
	 * @param pBemImovel
	 */
	public void inserirCustoAquisicao(ItemDadosCustoAquisicao pCustoAquisicao, ItemDadosBemImovel pBemImovel) {
	
		/* Insere o custo de aquisicao */
		pBemImovel.inserirCustoAquisicao(pCustoAquisicao);
		
		/* Atualiza os campos calculados da declaracao */ 
		GeralBO.getInstancia().atualizarCalculos(pBemImovel);
		
	} //inserirCustoAquisicao
		
	
	
	/**
	 * Atualiza o coeficiente do custo de aquisicao
	 * 
	 * <p></p><p>CG1 : coeficiente do custo: Coeficiente do custo de aquisicao de cada documento ou atividade que compoem
	 * 	o custo de aquisicao do bem imovel, em relacao ao respectivo total.
	 * </p>
	 * 
	 * <p></p><p>Sendo:<br>
	 * \t CG1: coeficiente do custo<br>
	 * \t VP: valor da parcela do produtivo<br>
	 * \t T: total do valor desembolsado para a aquisicao<br>
	 * <br>
	 * Formulas<br>
	 * Se ( valor( T )<>0) Entao<br>
	 * \t CG1 = ( VP x 100 ) / T<br>
	 * Fim<br>
	 * </p>
	 * 
	 * @param pBemImovel
	 */
	protected void atualizarCoeficientesCustoAquisicao(ItemDadosBemImovel pBemImovel) {
		
		/* Obter o a lista dos itens do custo de aquisicao */
		List<ObjetoNegocio> lCustos = pBemImovel.getColCustoAquisicao().recuperarLista();

		/* Para divisoes decimais */
		ValorBigDecimal lTotal = new ValorBigDecimal();
		// The total is copied into a decimal holder so the later division is done in BigDecimal
		// rather than on the scaled integer.
		lTotal.setConteudo( pBemImovel.getCustoAquisicao() );

		// A null list leaves every coefficient unchanged; an empty list does the same.
		if ( lCustos != null ){
			/* So' e' possivel atualizar o Coeficiente do Custo se o Custo de Aquisicao for diferente de 
			 * zero, caso contrario, o coeficiente nao e' alterado. */
			for (ObjetoNegocio lObjetoNegocio : lCustos) {
				// Every item of the collection is cast to ItemDadosCustoAquisicao; any other type
				// throws ClassCastException.
				ItemDadosCustoAquisicao lCustoAquisicao = (ItemDadosCustoAquisicao) lObjetoNegocio;
	
				/* O calculo so' sera feito se o total for diferente de zero */
				if (lTotal.ehDiferenteDe(0L, true)) {
	
					/* Atualizar o coeficiente do custo e armazenar */
					ValorBigDecimal lCoeficiente = new ValorBigDecimal(null, null, 3, 6);
					// The coefficient holder has 3 integer digits and 6 decimals, enough for
					// 100.000000.
					lCoeficiente.setConteudo( lCustoAquisicao.getValorParcela() );
					lCoeficiente.multiplicar(100L);
					// Multiplying before dividing keeps precision: parcel 250 over total 1000
					// gives 250 x 100 / 1000 = 25.000000.
					lCoeficiente.dividir( lTotal.getConteudoBigDecimal() );
			
					lCustoAquisicao.getCoeficienteCusto().setConteudo( lCoeficiente );
						
				} // if
					
			} // for
		}
			
	} //atualizarCoeficientesCustoAquisicao
	
	
	/**
	 * Atualiza o Ganho Bruto de cada Custo de Aquisicao
	 * 
	 * Porcentagem que a parcela do custo de aquisicao representa em relacao ao custo de aquisicao total do
	 * bem imovel, utilizada para apurar o ganho bruto atribuivel sobre cada uma das parcelas.
	 * 
	 * <p></p><p>Formula<br>
	 * GR1 = ( GBC4 x CG1 ) / 100
	 * </p>
	 * 
	 * @param pBemImovel
	 */
	protected void atualizarGanhoBrutoParcela(ItemDadosBemImovel pBemImovel) {
		
		/* Obter o a lista dos itens do custo de aquisicao */
		List<ObjetoNegocio> lCustos = pBemImovel.getColCustoAquisicao().recuperarLista();

		// Depends on the coefficients already computed by atualizarCoeficientesCustoAquisicao;
		// calling it first reads old coefficients.
		if ( lCustos != null ){
			/* para cada item de custo fazer: */
			for (ObjetoNegocio lObjetoNegocio : lCustos) {
				ItemDadosCustoAquisicao lCustoAquisicao = (ItemDadosCustoAquisicao) lObjetoNegocio;
	
				/* Fazer o rateio do ganho bruto */
				ValorBigDecimal lValorGanhoBruto = new ValorBigDecimal();
				// The gross gain is cloned so the arithmetic does not alter the property's own
				// Resultado1; the fresh holder created above is discarded.
				lValorGanhoBruto = pBemImovel.getResultado1().obterCloneValorBigDecimalParaCalculo(false);
				lValorGanhoBruto.multiplicar( lCustoAquisicao.getCoeficienteCusto().getConteudoBigDecimal() );
				// Example: gain 10000 with coefficient 25 gives 10000 x 25 / 100 = 2500 as this
				// parcel's GR1.
				lValorGanhoBruto.dividir(100L);

				/* Armazenar o resultado no valor GR1 */
				lCustoAquisicao.getValorPassivelReducaoResultado1().setConteudo(lValorGanhoBruto);
			
			}
		} //if
		
	} //atualizarGanhoBrutoParcela

	
	
	/**
	 * Atualiza o percentual e o valor de Reducao da lei n. 7.713/88 "RD1"
	 * Percentagem e valor sobre cada componente do custo de aquisicao, utilizada 
	 * para reduzir parte do ganho bruto atribuivel para calculo do ganho liquido
	 * <p></p><p>
	 * 
	 * Formula: 
	 * <br>
	 * VR1 = ( GR1 x %RD1 ) / 100 <br>
	 * O percentual %RD1 e' obtido a partir do ano de aquisicao.<br>
	 * 
	 * </p>
	 */
	protected void atualizarReducaoLei7713Parcela(ColecaoCustoAquisicao pColCustoAquisicao){
		
		/* Obtem a lista de custos de aquisicao */
		List<ObjetoNegocio> lCustos = pColCustoAquisicao.recuperarLista();
		// Reads each item's GR1, so it must run after atualizarGanhoBrutoParcela.
		if ( lCustos != null ){
			/* para cada item de custo fazer: */
			for (ObjetoNegocio lObjetoNegocio : lCustos) {
				ItemDadosCustoAquisicao lCustoAquisicao = (ItemDadosCustoAquisicao) lObjetoNegocio;
	
				/* Atualiza o percentual e o valor da reducao */
				ValorBigDecimal lPercentualReducao = new ValorBigDecimal();
				ValorBigDecimal lValorReducao = new ValorBigDecimal();

				/* Percentual */
				lPercentualReducao = GcapUtil.getPercentualLei7713( lCustoAquisicao.getAno().getConteudoInteiro() );
	
				/* Valor */
				lValorReducao = lCustoAquisicao.getValorPassivelReducaoResultado1().obterCloneValorBigDecimalParaCalculo(false);
				lValorReducao.multiplicar( lPercentualReducao.getConteudoBigDecimal() );
				lValorReducao.dividir(100L);

				/* Armazena o valor da reducao */
				lCustoAquisicao.getPercentualReducao7713().setConteudo(lPercentualReducao);
				// Both percentage and value are stored per item; each item's own acquisition year
				// selects the percentage.
				lCustoAquisicao.getValorReducao7713().setConteudo(lValorReducao);
			
			}
		} //if
		
	} //atualizarReducaoLei7713Parcela

	
	
	/**
	 * Atualiza o percentual e o valor de Reducao da lei n. 11.196/05 "RD2"
	 * Percentagem e valor sobre o ganho bruto apos dedução da Lei n. 7.713/88, utilizada para reduzir parte do 
	 * ganho bruto para calculo do ganho liquido, considerando o mes e o ano de aquisicao
	 * 
	 * Formula<br>
	 * VR2 = ( ( GR1 - VR1 ) x %RD2 ) / 100<br>
	 * 
	 */
	protected void atualizarReducaoFR1Lei11196Parcela(ColecaoCustoAquisicao pColCustoAquisicao){

		/*Obter lista de custos de aquisicao */
		List<ObjetoNegocio> lCustos = pColCustoAquisicao.recuperarLista();
		// Reads the item's 7713 reduction, so it must run after atualizarReducaoLei7713Parcela;
		// running it earlier uses the old VR1.
		if ( lCustos != null ){
			/* para cada item de custo fazer: */
			for (ObjetoNegocio lObjetoNegocio : lCustos) {
				ItemDadosCustoAquisicao lCustoAquisicao = (ItemDadosCustoAquisicao) lObjetoNegocio;
	
				/* Atualiza o percentual e o valor da reducao */
				ValorBigDecimal lPercentualReducao = new ValorBigDecimal();
				ValorBigDecimal lValorReducao = new ValorBigDecimal();
	
				/* Atualiza o Percentual */
				lPercentualReducao = GcapUtil.getPercentualFR1Lei11196(
						lCustoAquisicao.getAno().getConteudoInteiro(), lCustoAquisicao.getMes().getConteudoInteiro() );

				/* Atualiza o Valor */
				lValorReducao = lCustoAquisicao.getValorPassivelReducaoResultado1().obterCloneValorBigDecimalParaCalculo(false);
				// Example: GR1 2500, VR1 500 and %RD2 10 give (2500 - 500) x 10 / 100 = 200.
				lValorReducao.subtrair( lCustoAquisicao.getValorReducao7713().obterCloneBigDecimalParaCalculo() );
				lValorReducao.multiplicar( lPercentualReducao.getConteudoBigDecimal() );
				lValorReducao.dividir( 100L );
			
				/* armazena os valores da reducao */
				lCustoAquisicao.getPercentualReducaoFR1().setConteudo(lPercentualReducao);
				lCustoAquisicao.getValorReducaoFR1().setConteudo(lValorReducao);
	
			}	//for
		} //if 
	} //atualizarReducaoFR1Lei11196Parcela


	
	/**
	 * Atualiza o percentual e o valor de Reducao da lei n. 11.196/05 "RD3"
	 * 
	 * Percentagem e valor sobre o ganho bruto apos deducao da Lei n. 7.713/88 e da reducao "RD2", utilizada para
	 * reduzir parte do ganho bruto para o calculo do ganho, considerando a data de aquisicao e a data de alienacao
	 * 
	 * Formula:<br>
	 * VR3 = ( ( GR1 - VR1 - VR2 ) x %RD3 ) / 100
	 * 
	 */
	protected void atualizarReducaoFR2Lei11196Parcela(ColecaoCustoAquisicao pColCustoAquisicao, Data pDataAlienacao) {
	
		/* Obtem a lista de custos de aquisicao */
		List<ObjetoNegocio> lCustos = pColCustoAquisicao.recuperarLista();

		// Reads both VR1 and VR2 per item, so it must follow both earlier reduction steps.
		if ( lCustos != null ){
			/* Para cada item de custo fazer: */
			for (ObjetoNegocio lObjetoNegocio : lCustos) {
				ItemDadosCustoAquisicao lCustoAquisicao = (ItemDadosCustoAquisicao) lObjetoNegocio;
	
				/* Atualiza o percentual e o valor da reducao */
				ValorBigDecimal lPercentualReducao = new ValorBigDecimal(null, null, 3, 6);
				ValorBigDecimal lValorReducao = new ValorBigDecimal();
	
				/* Atualiza o Percentual */
				lPercentualReducao = GcapUtil.getPercentualFR2Lei11196(
						lCustoAquisicao.getMes().getConteudoInteiro(), lCustoAquisicao.getAno().getConteudoInteiro(), pDataAlienacao);
				/* Atualiza o Valor */
				lValorReducao = lCustoAquisicao.getValorPassivelReducaoResultado1().obterCloneValorBigDecimalParaCalculo(false);
				// Example: GR1 2500, VR1 500, VR2 200 and %RD3 20 give (2500 - 700) x 20 / 100 =
				// 360.
				lValorReducao.subtrair( lCustoAquisicao.getValorReducao7713().getConteudoBigDecimal() );
				lValorReducao.subtrair( lCustoAquisicao.getValorReducaoFR1().getConteudoBigDecimal() );
				lValorReducao.multiplicar( lPercentualReducao.getConteudoBigDecimal() );
				lValorReducao.dividir(100L);
			
				/* armazena os valores da reducao */
				lCustoAquisicao.getPercentualReducaoFR2().setConteudo(lPercentualReducao);
				lCustoAquisicao.getValorReducaoFR2().setConteudo(lValorReducao);
	
			}	//for
		} //if 
		
	} //atualizarReducaoFR2Lei11196Parcela
	

	
	/**
	 * Obtem o somatorio das parcelas da reducao lei 7713
	 * Atualizar campo VR : (RD1) Reducao do Ganho Bruto pela  Lei n. 7.713/88
	 * 
	 * VR = SUM( VRn )
	 * 
	 * @param pBemImovel
	 */
	protected void obterSomatorioParcelasReducaoLei7713(ItemDadosBemImovel pBemImovel){
		
		/* Obtem a lista de custos de aquisicao */
		List<ObjetoNegocio> lCustos = pBemImovel.getColCustoAquisicao().recuperarLista();

		/* Variavel que obtera' o somatorio dos valores */
		ValorBigDecimal lTotal = new ValorBigDecimal();

		// With a null or empty list the total stays at the ValorBigDecimal default and is still
		// stored.
		if ( lCustos != null ){
			/* Obtem o somatorio dos valores */
			for (ObjetoNegocio lObjetoNegocio : lCustos) {
				ItemDadosCustoAquisicao lCustoAquisicao = (ItemDadosCustoAquisicao) lObjetoNegocio;
				lTotal.somar( lCustoAquisicao.getValorReducao7713().getConteudoBigDecimal() );
			} //for
		} //if
		
		/* armazena o somatorio */
		pBemImovel.getValorReducao7713().setConteudo(lTotal);
		
	} //obterSomatorioParcelasReducaoLei7713
	
	
	
	/**
	 * Obtem o somatorio dos percentuais e valores das parcelas da reducao
	 * da lei n. 11.196/05 (FR1)
	 * 
	 * VR2 = SUM( VR2n )<br>
	 * %RD2 = ( VR2 / GBC1 ) * 100<br>
	 * GLDC4 = ( GBC1 - VR2 )
	 * 
	 */
	protected void obterSomatorioParcelasReducaoFR1Lei11196(ItemDadosBemImovel pBemImovel){
		
		/* Obtem a lista de custos de aquisicao */
		List<ObjetoNegocio> lCustos = pBemImovel.getColCustoAquisicao().recuperarLista();

		/* Variavel que obtera' o somatorio dos valores e dos percentuais */
		ValorBigDecimal lTotal = new ValorBigDecimal();
		ValorBigDecimal lResultado =new ValorBigDecimal();
		ValorBigDecimal lPercentual =new ValorBigDecimal();

		// Sums each item's FR1 value, so the per-item FR1 step must run first.
		if ( lCustos != null ){
			/* Obtem o somatorio dos valores */
			for (ObjetoNegocio lObjetoNegocio : lCustos) {
				ItemDadosCustoAquisicao lCustoAquisicao = (ItemDadosCustoAquisicao) lObjetoNegocio;
				/* Faz o somatorio dos valores da reducao FR1 */
				lTotal.somar( lCustoAquisicao.getValorReducaoFR1().getConteudoBigDecimal() );
			} //for
		} //if
		
		/* armazena o somatorio dos valores */
		pBemImovel.getValorReducaoFR1().setConteudo(lTotal);
		
		/* Faz o percentual */
		if ( pBemImovel.getResultado2().ehDiferenteDe(0L, true)){
			// The percentage is only rewritten when Resultado2 is non-zero; otherwise the old
			// percentage stays.
			lPercentual = lTotal.obterCloneValorBigDecimalParaCalculo(false);
			// Six decimal places are set before the division so the percentage keeps precision:
			// total 200 over base 2000 gives 10.000000.
			lPercentual.converteQtdCasasDecimais(6);
			lPercentual.multiplicar(100L);
			lPercentual.dividir( pBemImovel.getResultado2().getConteudoBigDecimal() );
			
			/* armazenar o percentual */
			pBemImovel.getPercentualReducaoFR1().setConteudo(lPercentual);
		}
		
		/* Subtrair os valores da reducao do resultado 2 */
		lResultado = pBemImovel.getResultado2().obterCloneValorBigDecimalParaCalculo(false);
		// The sum is subtracted from Resultado2 and written to Resultado3, which the FR2 summation
		// reads afterwards.
		lResultado.subtrair( lTotal.getConteudoBigDecimal() );
		
		/* Armazena o resultado */
		pBemImovel.getResultado3().setConteudo(lResultado);
		
	} //obterSomatorioParcelasReducaoFR1Lei11196

	
	
	/**
	 * Obtem o somatorio das parcelas da reducao da lei 11.196
	 * VR3
	 * 
	 * VR3 = SUM( VR3n )
	 * 
	 * GB2 = GB1 - VR3 
	 * 
	 */
	protected void obterSomatorioParcelasReducaoFR2Lei11196(ItemDadosBemImovel pBemImovel){
		
		/* Obtem a lista de custos de aquisicao */
		List<ObjetoNegocio> lCustos = pBemImovel.getColCustoAquisicao().recuperarLista();

		/* Variavel que obtera' o somatorio dos valores e dos percentuais */
		ValorBigDecimal lTotal = new ValorBigDecimal();
		ValorBigDecimal lResultado = new ValorBigDecimal();
		ValorBigDecimal lPercentual = new ValorBigDecimal();

		// Sums each item's FR2 value, so the per-item FR2 step must run first.
		if ( lCustos != null ){
			/* Obtem o somatorio dos valores */
			for (ObjetoNegocio lObjetoNegocio : lCustos) {
				ItemDadosCustoAquisicao lCustoAquisicao = (ItemDadosCustoAquisicao) lObjetoNegocio;
				/* Faz o somatorio dos valores da reducao FR2 */
				lTotal.somar( lCustoAquisicao.getValorReducaoFR2().getConteudoBigDecimal() );
			} //for
		} //if
		
		/* armazena o somatorio dos valores */
		pBemImovel.getValorReducaoFR2().setConteudo(lTotal);
		
		/* Faz o percentual */
		if ( pBemImovel.getResultado3().ehDiferenteDe(0L, true)){
			// The percentage base is Resultado3, so obterSomatorioParcelasReducaoFR1Lei11196 has
			// to have set it beforehand.
			lPercentual = lTotal.obterCloneValorBigDecimalParaCalculo(false);
			lPercentual.converteQtdCasasDecimais(6);
			lPercentual.multiplicar(100L);
			lPercentual.dividir( pBemImovel.getResultado3().getConteudoBigDecimal() );
			
			/* armazenar o percentual */
			pBemImovel.getPercentualReducaoFR2().setConteudo(lPercentual);
		}
		
		/* Subtrair os valores da reducao do resultado 3 */
		lResultado = pBemImovel.getResultado3().obterCloneValorBigDecimalParaCalculo(false);
		// Example: Resultado3 1800 minus the FR2 total 360 stores 1440 in Resultado4.
		lResultado.subtrair( lTotal.getConteudoBigDecimal() );
		
		/* Armazena o resultado */
		pBemImovel.getResultado4().setConteudo(lResultado);
		
	} //obterSomatorioParcelasReducaoFR2Lei11196
	
}
