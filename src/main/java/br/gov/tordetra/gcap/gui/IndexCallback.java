/*
 * Declares one callback that receives a selected index as an int.
 */
package br.gov.tordetra.gcap.gui;

public interface IndexCallback {
	
	void onIndexSelected(final int index);

}
