/*
 * List model of Portuguese month names for a Swing list. The no-argument constructor lists all
 * twelve months. The map constructor lists only the months whose zero-based numbers are keys in
 * the map, in calendar order. The map's values are never read. The model reads from a single array
 * that retiraNulos may replace and zerarMeses may overwrite.
 */
package br.gov.tordetra.gcap.gui.dialog;

import java.util.Map;

import javax.swing.AbstractListModel;

public class ListModelMesesDarf extends AbstractListModel {

    /**
     * Position i holds the name shown at list row i; after construction there are no null entries.
     */
    private String[] meses;

    public ListModelMesesDarf() {
        this.meses = new String[] {"Janeiro", "Fevereiro", "Março", "Abril", "Maio", "Junho", "Julho",
                                    "Agosto", "Setembro", "Outubro", "Novembro", "Dezembro"};
    }

    /**
     * Example: keys {0, 2} fill the slots as [Janeiro, null, Março, null, ...]; retiraNulos then
     * leaves [Janeiro, Março]. Keys outside 0 to 11 are ignored, and a null map throws
     * NullPointerException.
     */
    public ListModelMesesDarf(Map<Integer, Integer> pMeses) {
        this.meses = new String[12];
        int posicao = 0;

        for(int mes = 0; mes < 12; mes++) {

            if(pMeses.containsKey(mes)) {
                adicionaMes(meses, mes, posicao++);
            }
            else {
                // Passing -1 selects the default case and writes null. posicao rises on every
                // pass, so it always equals mes and each month keeps its slot until compaction.
                adicionaMes(meses, -1, posicao++);
            }
        }
        retiraNulos();
    }

    /**
     * Works in two passes: it counts the non-null entries, then copies them in order into an array
     * of exactly that length. A slot index can therefore shift, for example Março from 2 to 1.
     */
    public void retiraNulos() {
        int qtdNaoNulos = 0;
        for(int i=0; i<meses.length; i++) {
            if(meses[i] != null) {
                qtdNaoNulos++ ;
            }
        }
        String [] novosMeses = new String[qtdNaoNulos];

        int countNovosMeses = 0;
        int countMeses = 0;
        for(countMeses=0; countMeses<meses.length; countMeses++) {
            if(meses[countMeses] != null) {
                novosMeses[countNovosMeses++] = meses[countMeses];
            }
        }
        meses = novosMeses;
    }

    /**
     * Writes the name for pMes at pPosicao; any pMes outside 0 to 11 writes null. pPosicao must
     * lie inside pMeses.
     */
    public void adicionaMes(String[] pMeses, int pMes, int pPosicao) {

        switch(pMes) {
            case 0:
                pMeses[pPosicao] = "Janeiro";
                break;

            case 1:
                pMeses[pPosicao] = "Fevereiro";
                break;

            case 2:
                pMeses[pPosicao] = "Março";
                break;

            case 3:
                pMeses[pPosicao] = "Abril";
                break;

            case 4:
                pMeses[pPosicao] = "Maio";
                break;

            case 5:
                pMeses[pPosicao] = "Junho";
                break;

            case 6:
                pMeses[pPosicao] = "Julho";
                break;

            case 7:
                pMeses[pPosicao] = "Agosto";
                break;

            case 8:
                pMeses[pPosicao] = "Setembro";
                break;

            case 9:
                pMeses[pPosicao] = "Outubro";
                break;

            case 10:
                pMeses[pPosicao] = "Novembro";
                break;

            case 11:
                pMeses[pPosicao] = "Dezembro";
                break;

            default:
                pMeses[pPosicao] = null;
                break;
        }

    }

    @Override
    public int getSize() {
        return this.meses.length;
    }

    public Object getElementAt(int index) {
        return this.meses[index];
    }

    /**
     * Returns the model's own array, so writes through it change what the list shows.
     */
    public String[] getMeses() {
        return meses;
    }

    /**
     * Blanks each entry but keeps the size, so the list shows the same number of empty rows.
     */
    public void zerarMeses() {
        for(int i=0; i<meses.length; i++) {
            meses[i] = "";
        }
    }
}
