/*
 * Makes a GCAPTableAb's keyboard and mouse gestures call a toolbar listener's button handlers.
 * Both overloads turn off column selection, send Delete to the delete handler, send a double-click
 * to the open handler when a row is selected, and whiten the table's viewport. The ToolBarListener
 * version allows multiple-interval selection and sends Insert to the new-item handler. The
 * ToolBarCompraVendaListener version keeps single selection and ignores Insert.
 */
package br.gov.tordetra.gcap.gui.util;

import br.gov.tordetra.gcap.gui.abstracao.GCAPTableAb;
import br.gov.tordetra.gcap.gui.listener.ToolBarCompraVendaListener;
import br.gov.tordetra.gcap.gui.listener.ToolBarListener;

import java.awt.Color;
import java.awt.Container;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JViewport;
import javax.swing.ListSelectionModel;

public class GCAPTableDecorator
{

	public static void decorate(final GCAPTableAb pTabela, final ToolBarListener pListener)
	{
		pTabela.setColumnSelectionAllowed(false);

		pTabela.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

		pTabela.addKeyListener(new KeyAdapter()
		{

			@Override
			public void keyPressed(KeyEvent ke)
			{
				if (ke.getKeyCode() == KeyEvent.VK_INSERT)
				{
					// Every handler call here passes null where a button event would otherwise go.
					pListener.onBtnNovoClick(null);
				}
				else if (ke.getKeyCode() == KeyEvent.VK_DELETE)
				{
					pListener.onBtnExcluirClick(null);
				}
			}
		});

		pTabela.addMouseListener(new MouseAdapter()
		{

			@Override
			public void mouseClicked(MouseEvent e)
			{
				// With no row selected, a double-click does nothing.
				if (e.getClickCount() == 2 && pTabela.getSelectedRowCount() > 0)
				{
					pListener.onBtnAbrirClick(null);
				}
			}
		});

		// The parent is a JViewport only once the table sits in a scroll pane, so call decorate
		// after that; otherwise the background step is skipped.
		Container lContainer = pTabela.getParent();
		if (lContainer instanceof JViewport)
		{
			lContainer.setBackground(Color.white);
		}
	}

	public static void decorate(final GCAPTableAb pTabela, final ToolBarCompraVendaListener pListener)
	{
		pTabela.setColumnSelectionAllowed(false);

		pTabela.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		pTabela.addKeyListener(new KeyAdapter()
		{

			@Override
			public void keyPressed(KeyEvent ke)
			{
				// Insert is matched but triggers nothing in this variant.
				if (ke.getKeyCode() == KeyEvent.VK_INSERT)
				{
				}
				else if (ke.getKeyCode() == KeyEvent.VK_DELETE)
				{
					pListener.onBtnExcluirClick(null);
				}
			}
		});

		pTabela.addMouseListener(new MouseAdapter()
		{

			@Override
			public void mouseClicked(MouseEvent e)
			{
				if (e.getClickCount() == 2 && pTabela.getSelectedRowCount() > 0)
				{
					pListener.onBtnAbrirClick(null);
				}
			}
		});

		Container lContainer = pTabela.getParent();
		if (lContainer instanceof JViewport)
		{
			lContainer.setBackground(Color.white);
		}
	}
}
