/*
 * Abstract base for the instalment tax table: a fixed 13-row array holding one ItemDadosCPGC per
 * month plus a totals row, filled from a CPGC collection by aplicaMeses. Subclasses supply the
 * columns and calculaTotal, and they set the shared fields colCPGC, valorAlienacao and
 * valorRecebidoAnosAnteriores. Reading the second column of the totals row triggers a fresh total,
 * and edits write straight into the cell's Informacao.
 */
package br.gov.tordetra.gcap.gui.geral.tabela;

import br.gov.tordetra.gcap.gui.abstracao.GCAPTableModelAb;
import br.gov.tordetra.gcap.negocio.ValorBigDecimal;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDados;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDadosCPGC;

import java.util.Iterator;

import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.ObjetoNegocio;

/** Modelo de dados abstrato, da tabela que exibe as parcelas e o calculo do imposto
 *  @see TableModelCalcImpostoPrazo
 */
public  abstract class TableModelCalcImpostoPrazoAbstract extends GCAPTableModelAb{
  /**
   * Month numbers 1 to 12 equal the row index plus one; TOTAL, 13, is the totals row at index 12.
   */
  protected static final int JAN = 1;
  protected static final int FEV = 2;
  protected static final int MAR = 3;
  protected static final int ABR = 4;
  protected static final int MAI = 5;
  protected static final int JUN = 6;
  protected static final int JUL = 7;
  protected static final int AGO = 8;
  protected static final int SET = 9;
  protected static final int OUT = 10;
  protected static final int NOV = 11;
  protected static final int DEZ = 12;
  protected static final int TOTAL = 13;
  protected static final long serialVersionUID = 1L;
  /**
   * These stay null until a subclass assigns them, so the getters below return null before that.
   */
  protected Colecao colCPGC = null;
  protected ValorBigDecimal valorAlienacao = null;
  protected ValorBigDecimal valorRecebidoAnosAnteriores = null;
  
  /**
   * Each slot starts as an empty placeholder. aplicaMeses replaces the slots of months that have
   * an instalment, and the other slots keep their current object.
   */
  protected ItemDadosCPGC [] vetorMesesItemDadosCPGC = new ItemDadosCPGC[]{
    new ItemDadosCPGC(JAN), new ItemDadosCPGC(FEV),new ItemDadosCPGC(MAR),new ItemDadosCPGC(ABR),
    new ItemDadosCPGC(MAI), new ItemDadosCPGC(JUN),new ItemDadosCPGC(JUL),new ItemDadosCPGC(AGO),
    new ItemDadosCPGC(SET), new ItemDadosCPGC(OUT),new ItemDadosCPGC(NOV),new ItemDadosCPGC(DEZ),
    new ItemDadosCPGC(TOTAL)}; 
  
  public TableModelCalcImpostoPrazoAbstract (ItemDados pBem){
    super(pBem);
  }

  protected abstract void calculaTotal(Colecao colecao);
  protected void aplicaMeses(Colecao colecao){ // Posiciona cada parcela da colecao na linha do seu mes de recebimento
    ItemDadosCPGC parcela;
    int index;
    Iterator<ObjetoNegocio> it = colecao.recuperarLista().iterator();
    while (it.hasNext()) {
      parcela = (ItemDadosCPGC)it.next();
      // Month 3 lands at index 2. A later instalment for the same month replaces the earlier one,
      // and the index fits the array only for months 1 to 13.
      index = parcela.getMesRecebimento().asInteger()-1;
      vetorMesesItemDadosCPGC[index]=parcela;
    }
  }  
  
  @Override
  public int getRowCount(){
    return vetorMesesItemDadosCPGC.length;
  
  }
  
  @Override
  public Object getValueAt(int rowIndex, int columnIndex){ // Forçar Calculo dos totais
    // Recomputing when column 1 of the totals row is read keeps that row current after edits,
    // since setValueAt announces only the edited row.
    if ( (rowIndex == TOTAL-1) && (columnIndex==1) ){
      calculaTotal(colCPGC);
    }
    if (columnIndex == 0){
      return this.getCelulaMes(rowIndex);
    } else{
      return super.getValueAt(rowIndex, columnIndex);
    }
    
  }
  
  @Override
  protected String getDesAlinhamento(int rowIndex, int columnIndex){
    return "right";
  }
  

  @Override
  public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
    // The value is stored as text in whichever Informacao the subclass maps to this cell.
    getInformacaoAt(rowIndex, columnIndex).setConteudo(aValue.toString());
    fireTableRowsUpdated(rowIndex, rowIndex);
  }
  
  public Colecao getColCPGC() {
    return colCPGC;
  }
  
  public ValorBigDecimal getValorAlienacao() {
    return valorAlienacao;
  }

  public ValorBigDecimal getValorRecebidoAnosAnteriores() {
    return valorRecebidoAnosAnteriores;
  }
  
}
