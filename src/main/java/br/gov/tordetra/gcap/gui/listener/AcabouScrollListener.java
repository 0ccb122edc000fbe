/*
 * A single callback, acabouScroll, that takes no arguments and returns nothing.
 */
package br.gov.tordetra.gcap.gui.listener;

public interface AcabouScrollListener {

    public void acabouScroll();
    
}
