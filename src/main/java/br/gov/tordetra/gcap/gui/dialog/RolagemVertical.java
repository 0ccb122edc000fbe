/*
 * A thread that scrolls a JScrollPane's vertical bar one unit every 45 ms, from 0 to the maximum
 * minus the visible amount, re-reading that bound on each pass. An interrupted sleep is ignored,
 * so scrolling goes on.
 */
package br.gov.tordetra.gcap.gui.dialog;

class RolagemVertical extends Thread
{
    private javax.swing.JScrollPane scroll;
    
    public void run()
    {  
        for(int x=0;x<=this.scroll.getVerticalScrollBar().getMaximum()-this.scroll.getVerticalScrollBar().getVisibleAmount();x++)
        { 
            try 
            {
                Thread.sleep(45);
            }
            catch (InterruptedException e){}
           
            // If the bar is no longer where the last step left it, because it was moved by
            // something else, x jumps to the current value. For example, at x = 10 with the value
            // at 50, x becomes 50, then 51 is set on the next pass.
            if(x == 0 || this.scroll.getVerticalScrollBar().getValue() == (x - 1))
            {
                scroll.getVerticalScrollBar().setValue(x);
            }
            else
            {
                x = this.scroll.getVerticalScrollBar().getValue();
            }
        }
    }
   
    public RolagemVertical(javax.swing.JScrollPane pPainel)
    {
       this.scroll=pPainel;
    }
}
