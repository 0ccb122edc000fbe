package br.gov.tordetra.gcap.gui.abstracao;

import br.gov.tordetra.gcap.gui.interfaces.PainelAbaIf;
import br.gov.tordetra.gcap.gui.interfaces.PainelDemonstrativoIf;
import classes.Mensagens;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import serpro.ppgd.negocio.Data;

/**
 * Painel base a todos os demonstrativos gerenciados pelo SISGCAP
 *
 */
public abstract class PainelDemonstrativoAb extends JPanel implements PainelDemonstrativoIf {

	/*
	 * Identificador da "Serial version"
	*/
	private static final long serialVersionUID = 1L;

	/**
	 * @return boolean	Indica se a tela possui ou não botão de ajuda
	 */	
	public boolean isTelaComAjuda() {
		return true;
	}
	
	/**
	 * @return boolean	Indica se a tela possui ou não botão de voltar
	 */	 
	public boolean isTelaComVoltar() {
		return false;
	}
	
	/**
	 * @return boolean	Indica se a tela possui ou não botão de impressão
	 */	 
	public boolean isTelaComImpressao() {
		return false;
	}	
	
	/**
	 * Dispara o método a ser executado quando é solicitado pelo usuário a impressão da tela
	 */		
	public void executaImpressao() {
	}
	
	/**
	 * Dispara o método a ser executado quando é solicitado pelo usuário o retorno para a tela anterior
	 */			
	public void executaVoltar() {
	}
	
	/**
	 * Dispara o método a ser executado quando é solicitado pelo usuário a abertura do sistema de ajuda
	 */			
	public void executaAjuda() {
	}
	
	public boolean isPodeSair () {
		return true;
	}
	
	public void posExibir() {
	}		
	
	public void preExibir() {
	}		
	
	public String getTituloPainel() {
		return null;
	}
	
	public JComponent getDefaultFocus() {
		return null;
	}
	
	public ImageIcon getImagemTitulo() {
		return null;
	}
	
	public boolean isPossuiAbas() {
		// Depends on getAbas(), which returns null unless getTabbedPane() is overridden and has
		// tabs.
		if (getAbas() != null && getAbas().length > 0) {
			return true;
		} else {
			return false;
		}
	}
	
	public JTabbedPane getTabbedPane() {
		return null;
	}	 
	
	public PainelAbaIf[] getAbas() {
		
		PainelAbaIf[] lPaineis = null;
		
		// Returns null rather than an empty array when there is no tabbed pane or it has no tabs.
		if (getTabbedPane() != null && getTabbedPane().getTabCount() > 0) {
			lPaineis = new PainelAbaIf[getTabbedPane().getTabCount()];
		} else {
			return lPaineis;
		}

    	for (int i = 0; i < getTabbedPane().getTabCount(); i++){
    			// Every tab component must implement PainelAbaIf, or this cast throws
    			// ClassCastException.
    			lPaineis[i] = (PainelAbaIf) getTabbedPane().getComponentAt(i);
    	}
    
    	return lPaineis;
	}
	
	/**
	 * Aciona a aba especificada.
	 *
	 */
	public void acionarAba(String pNomeAba, boolean pFocusPadraoDaAba) {

		int indice = getIndiceAbaPorNome(pNomeAba);
		
		// Disabled tabs are not selected and get no focus; an unknown name gives -1 and does
		// nothing.
		if (indice != -1 && getTabbedPane().isEnabledAt(indice)) {
		
			getTabbedPane().setSelectedIndex(indice);
			
			// Needs the tab component to be a PainelAbaAb, a stricter type than the PainelAbaIf
			// cast in getAbas.
			PainelAbaAb lPainel = (PainelAbaAb) getTabbedPane().getComponentAt(indice);
			if (pFocusPadraoDaAba) {
				if (lPainel.getDefaultFocus() != null) {
					lPainel.getDefaultFocus().requestFocus();
				}
			}
			
		}
	}
	
    /**
	 * Retorna o índice de uma aba, quando o nome da mesma é passado por parâmetro.
	 * @param nomeAba - nome da aba
	 * @return o indice da aba que têm o nome passado
	 */
	public int getIndiceAbaPorNome(String nomeAba){

    	//Busca o índice pelo título da aba
    	if(isPossuiAbas()){

    		// Matches on the tab title, so the name must equal the title exactly; if several tabs
    		// share it, the first wins.
    		return getTabbedPane().indexOfTab(nomeAba);

    	}

    	// Also returned when the panel has no tabbed pane or no tabs, so callers cannot tell "no
    	// tabs" from "no such tab".
    	return -1;

    }
	
    /**
     * Seta o estado de uma aba passada como paramento.
	 * @param pNomeAba - nome da aba
	 * @param pEnabled - estado a ser setado na aba 
	 */
	public void setEnabledAbaPorNome(String pNomeAba, boolean pEnabled){

    	int index = getIndiceAbaPorNome(pNomeAba);

    	if(index > -1){

    		getTabbedPane().setEnabledAt(index, pEnabled);

    	}

    }
    
    /**
     * Obtém o estatus de uma aba
	 * @param pNomeAba - nome da aba
	 * @return - o estatus da aba 
	 */
	public boolean isEnabledAbaPorNome(String pNomeAba){

    	int index = getIndiceAbaPorNome(pNomeAba);

    	if(index > -1){

    		return getTabbedPane().isEnabledAt(index);

    	}

    	return false;

    }
	
	/**
	 * Seta um outro painei a uma aba passada como parâmetro, mantendo a aba no mesmo lugar.
	 * @param pPainelAba - painel que irá substituir o que está na aba
	 * @param pNomeAbaSubstituir - nome da aba
	 */
	public void setAbaPorNome(PainelAbaAb pPainelAba, String pNomeAbaSubstituir){
		
		int index = getIndiceAbaPorNome(pNomeAbaSubstituir);
		
		if(index > -1){
			
			getTabbedPane().setComponentAt(index, pPainelAba);
			
		}		
		
	}
	
	/**
	 * Remove a aba passada como parâmetro.
	 * @param pNomeAba
	 */
	public void removeAbaPorNome(String pNomeAba){
		
		int index = getIndiceAbaPorNome(pNomeAba);
		
		if(index > -1){
			
			getTabbedPane().remove(index);			
			
		}		
		
	}	
	
	/**
	 * Adiciona uma aba no fim.
	 * @param pPainelAba
	 */
	public void adicionarAba(PainelAbaAb pPainelAba){
		
		// A panel whose name already matches a tab title is silently not added, so titles stay
		// unique through this method. With no tabs yet, getTabbedPane() must still return a pane,
		// or add throws NullPointerException.
		if(getIndiceAbaPorNome(pPainelAba.getNomeAba()) == -1){
			
			getTabbedPane().add(pPainelAba);			
			
		}		
		
	}
	
	/**
	 * Adiciona uma aba na posição passada nos parâmetros
	 * @param pPainelAba
	 * @param pIndex	-	posição da aba
	 */
	public void adicionarAba(PainelAbaAb pPainelAba, int pIndex) {		
		if(getIndiceAbaPorNome(pPainelAba.getNomeAba()) == -1) {			
			getTabbedPane().add(pPainelAba, pIndex);			
		}			
	} 
	
	/**
	 * Trata da inicialização dos listeners dos das tabelas das abas do demonstrativo
	 *
	 */
	public void initListener(){
	}
	
	/**
	 * Obtém a tabela do painel 
	 */
	public GCAPTableAb getTabela(){
		return null;
	}	
	
	/**
	 * Obtém a pergunta que deve ser apresentada no alerta de confirmação do valor
	 * de alienação em relação ao limite de isenção do mês.
	 * @param pData	Objeto contendo a data de alienação dos bens
	 * @param pValor	Valor a ser exibido na mensagem
	 */
	public static String getPerguntaConfirmacaoValorAlienacaoVersusLimiteIsencao(Data pData, String pValor){
		
		String lMesAnoAlienacao = "";
		
		// Drops the first three characters of the formatted date; for a day/month/year text like
		// 15/03/2010 this leaves 03/2010.
		if(!pData.isVazio() && pData.isValido()){
			lMesAnoAlienacao = pData.getConteudoFormatado().substring(3);
		}
		
		// A date that is filled in but invalid keeps the empty string, while an empty date shows
		// the placeholder "mês/ano".
		if(pData.isVazio()){
			lMesAnoAlienacao = "mês/ano";
		}
		
		// The month/year goes into the first message argument and pValor into the second.
		return Mensagens.getMensagem("ConfirmaValorBensMes", new String[] {lMesAnoAlienacao, pValor});
		
	}		
	
	public	String getHelpID() {
		return null;
	}
	
}
