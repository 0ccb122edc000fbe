/*
 * Draws operations-list cells in a plain font. It paints red any Informacao value whose most
 * severe validation result is invalid.
 */
package br.gov.tordetra.gcap.gui.psocietarias.aquisicao;

import br.gov.tordetra.gcap.gui.ObjectRenderer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JTable;

import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.RetornoValidacao;

final class ListaOperacoesCellRenderer extends ObjectRenderer
{
	ListaOperacoesCellRenderer(PainelListaOperacoesParticipacaoSocietaria tela)
	{
	}
	
	@Override
	public final Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focus, int row, int col)
	{
		Component c = super.getTableCellRendererComponent(table, value, selected, focus, row, col);
		
		// Selected cells keep the highlight the superclass set. All other cells are forced to
		// white.
		if (!selected)
		{
			this.setBackground(Color.WHITE);
		}
		
		Font font = this.getFont();
		this.setFont(font.deriveFont(Font.PLAIN));
		
		if (c instanceof JLabel)
		{
			JLabel label = (JLabel) c;
			
			if (value != null && value instanceof Informacao)
			{
				Informacao info = (Informacao) value;
				// Validation runs on every paint, and only the first of the most severe results is
				// checked.
				RetornoValidacao retorno = info.validar().getPrimeiroRetornoValidacaoMaisSevero();
				
				if (retorno != null && !retorno.isValido())
				{
					label.setForeground(Color.RED);
				}
				else
				{
					// The reset is needed because the renderer component is reused across cells.
					// Without it, a red value would tint later valid cells.
					label.setForeground(null); //Default
				}
			}
		}
		
		return c;
	}
}
