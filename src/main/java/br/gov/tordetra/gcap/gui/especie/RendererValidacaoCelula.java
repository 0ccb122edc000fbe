/*
 * Cell renderer that starts from ObjectRenderer's component and restyles it. Row 0 gets a light
 * blue background and bold font, while other rows get white and plain. When the cell value is an
 * Informacao, it is validated on every paint, and the text turns red if the most severe result is
 * not valid.
 */
package br.gov.tordetra.gcap.gui.especie;

import br.gov.tordetra.gcap.gui.ObjectRenderer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JTable;

import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.RetornoValidacao;

final class RendererValidacaoCelula extends ObjectRenderer
{
	RendererValidacaoCelula(PainelAbaListaOperacoesMoedasEspecie painel)
	{}

	@Override
	public final Component getTableCellRendererComponent(JTable jTable, Object value, boolean isSelected,
			boolean isFocus, int row, int column)
	{
        Component retorno = super.getTableCellRendererComponent(jTable, value, isSelected, isFocus, row, column);

    	// The background is changed only for unselected cells, so a selected cell keeps the
    	// background the base renderer gave it. The font changes in both cases.
    	if (row == 0)
    	{
        	if (!isSelected)
        	{
        		this.setBackground(new Color(234, 242, 251));
        	}
            this.setFont(this.getFont().deriveFont(Font.BOLD));
    	}
    	else
    	{
        	if (!isSelected)
        	{
        		this.setBackground(Color.WHITE);
        	}
        	this.setFont(this.getFont().deriveFont(Font.PLAIN));
        }

        if ((retorno instanceof JLabel) && (value != null) && (value instanceof Informacao))
        {
            JLabel label = (JLabel) retorno;
            Informacao informacao = (Informacao) value;
            // Validation runs again each time the cell is drawn. The first of the most severe
            // results decides the colour.
            RetornoValidacao retornoValidacao = informacao.validar().getPrimeiroRetornoValidacaoMaisSevero();

            if ((retornoValidacao != null) && (!retornoValidacao.isValido()))
            {
            	label.setForeground(Color.RED);
            }
            else
            {
            	// A null foreground resets the colour set for an invalid value, so a valid cell
            	// drawn after an invalid one does not stay red.
            	label.setForeground(null);
            }
        }
        return retorno;
    }
}
