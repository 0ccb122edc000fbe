/*
 * Shows a label with the current demonstrativo's save time. It stays hidden until declarationSaved
 * finds one, then shows only the time for a save made today and the date plus time otherwise; the
 * other state events leave it unchanged.
 */
package br.gov.tordetra.gcap.gui;

import br.gov.tordetra.gcap.entidades.DemonstrativoGCAP;

import java.awt.GridLayout;
import java.util.Calendar;
import java.util.Date;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import classes.DeclarationStateListener;
import classes.Pendencias;

import serpro.ppgd.negocio.DataHora;

/**
 * This panel shows when the demonstrativo was last saved.
 *
 */
public class HoraSalvamentoPanel extends JPanel implements DeclarationStateListener{

	/** The salvamento label. */
	private JLabel salvamentoLabel;
	
	/**
	 * Instantiates a new save time panel.
	 */
	public HoraSalvamentoPanel(){
		salvamentoLabel = new JLabel();
		
		setLayout(new GridLayout(1, 0));
        
        salvamentoLabel.setFont(new java.awt.Font("Arial", 0, 11));
        salvamentoLabel.setIcon(new ImageIcon(getClass().getResource("/icones/png20px/relogio.png")));
        salvamentoLabel.setText("Ainda n\u00e3o foi salvo");
        
        add(salvamentoLabel);
		
        salvamentoLabel.setVisible(false);
	}

    @Override
	public final void declarationClosed() {}

    @Override
	public final void declarationChanged() {}

    @Override
	public final void declarationsListChanged() {}

    @Override
	public final void declarationSaved() {
	    DemonstrativoGCAP dmn = DemonstrativoController.getDemonstrativo();
		// Without a current demonstrativo, the label is left as it was.
		if (dmn != null) {
			DataHora dataSalvamento = dmn.getDataHoraSalvamento();
			String text = null;
			if (dataSalvamento == null) {
				// A demonstrativo with no save time hides the label.
				salvamentoLabel.setVisible(false);
				return;
			} else {
	            String mask;
	            // This is the single Date argument that both masks read through %1$.
	            final Object[] locale = new Object[] { dataSalvamento.asDate()};
				
	            final Date date = dataSalvamento.asDate();
	            
	            final Calendar today = Calendar.getInstance();
	            Pendencias.zerarHorario(today);
	            
	            final Calendar base = Calendar.getInstance();
	            base.setTime(date);
	            Pendencias.zerarHorario(base);
	            
	            // Both calendars went through Pendencias.zerarHorario before equals compares them.
	            if (today.equals(base)) {
	                mask = "Informa\u00e7\u00f5es salvas \u00e0s %1$tT.";
	                // %1$tT is the 24-hour time, e.g. "Informações salvas às 14:05:09."
	                text = String.format(mask, locale);
	            } else {
	                // This mask gives the two-digit day, two-digit month and four-digit year, then
	                // the 24-hour time.
	                mask = "Informa\u00e7\u00f5es salvas %1$td/%1$tm/%1$tY \u00e0s %1$tT.";
	                text = String.format(mask, locale);
	            }
	            
			}
			salvamentoLabel.setText(text);
			salvamentoLabel.setToolTipText(text);
			salvamentoLabel.setVisible(true);
		}
	}
}
