/*
 * Keeps two lists: dados, the full set of ElementoTabela, and dadosFiltrado, the subset the combo
 * actually shows, because getSize and getElementAt read only the filtered list. updatePattern
 * rebuilds the filtered list from dados by testing each element's getConteudo(1) text against the
 * pattern, then notifies list listeners. The selected item is held apart from both lists in
 * itemSelecionado, and it can be given as an element or as a String resolved to the filtered
 * element whose text equals it ignoring case.
 */
package br.gov.tordetra.gcap.gui.componente.autocomplete;

import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractListModel;
import javax.swing.MutableComboBoxModel;

import serpro.ppgd.negocio.ElementoTabela;

public class JAutoCompleteComboModel extends AbstractListModel implements MutableComboBoxModel {

	protected ArrayList<ElementoTabela> dados = new ArrayList<ElementoTabela>();
	protected ArrayList<ElementoTabela> dadosFiltrado;
	protected ElementoTabela itemSelecionado;
	protected boolean matchStartOnly;
	protected boolean caseSensitive;

	public JAutoCompleteComboModel() {
		super();
		// Create the filtered item list
		dadosFiltrado = new ArrayList<ElementoTabela>();

		// Set default "match start only" value
		matchStartOnly = false;

		// Set default case sensitivity
		caseSensitive = false;
	}

	public JAutoCompleteComboModel(ElementoTabela[] pItens) {
		this();
		setDados(pItens, dados);
		setDados(pItens, dadosFiltrado);
		// Set first entry as current selected item
		selecionarPrimeiroElemento();
	}

	private void setDados(ElementoTabela[] pItens, ArrayList<ElementoTabela> pLista) {
		pLista.ensureCapacity(pItens.length);
		int c = pItens.length;
		for (int i = 0; i < c; i++) {
			pLista.add(pItens[i]);
		}
	}


	/**
	 * Unlike the array constructor, this one does not chain to this(), so matchStartOnly and
	 * caseSensitive keep Java's default false, the same values the no-argument constructor sets.
	 */
	public JAutoCompleteComboModel(List<ElementoTabela> pLista) {
		dados.addAll(pLista);
		dadosFiltrado = new ArrayList<ElementoTabela>();
		dadosFiltrado.addAll(pLista);
		// Set first entry as current selected item
		selecionarPrimeiroElemento();
	}

	/**
	 * On an empty list the selection stays null.
	 */
	private void selecionarPrimeiroElemento() {
		if (getSize() > 0) {
			itemSelecionado = (ElementoTabela) getElementAt(0);
		}
	}

	@Override
	public Object getElementAt(int index) {
		// Return the filtered list element
		return dadosFiltrado.get(index);
	}

	@Override
	public int getSize() {
		return dadosFiltrado.size();
	}

	@Override
	public void addElement(Object obj) {
		dadosFiltrado.add((ElementoTabela)obj);
	}

	@Override
	public void insertElementAt(Object obj, int index) {
		dadosFiltrado.add(index, (ElementoTabela)obj);
		fireIntervalAdded(this, index, index);
	}

	@Override
	public void removeElement(Object obj) {
		int index = dadosFiltrado.indexOf(obj);
		if (index != -1) {
			removeElementAt(index);
		}
	}

	@Override
	public void removeElementAt(int index) {
		// Handle the itemSelecionado change
		ElementoTabela lElemento = (ElementoTabela) getElementAt(index);
		// If the element being removed is the selected one (identity check), the selection moves
		// before removal: at index 0 to the next element, or to null when it is the only one;
		// elsewhere to the previous one, e.g. removing selected index 3 selects index 2.
		if (lElemento == itemSelecionado) {
			if (index == 0) {
				setSelectedItem(getSize() == 1 ? null : getElementAt(index + 1));
			} else {
				setSelectedItem(getElementAt(index - 1));
			}
		}
		dadosFiltrado.remove(index);
		fireIntervalRemoved(this, index, index);
	}

	@Override
	public Object getSelectedItem() {
		return itemSelecionado;
	}

	@Override
	public void setSelectedItem(Object anItem) {
		ElementoTabela lElemento = null;
		if (anItem instanceof String) {
			lElemento = this.getItemByPattern((String)anItem);
		} else {
			lElemento = (ElementoTabela) anItem;
		}
		// Fires a change with range -1..-1 only when the selection actually differs; a String that
		// matches no element resolves to null and so clears the selection.
		if ((itemSelecionado == null && lElemento != null) || (itemSelecionado != null && !itemSelecionado.equals(lElemento))) {
			itemSelecionado = lElemento;
			fireContentsChanged(this, -1, -1);
		}
	}

	/**
	 * Returns the position in the filtered list of the first element whose getConteudo(1) equals
	 * the pattern ignoring case; a null or empty pattern gives -1.
	 */
	public int indexOf(String pPattern) {
		if (pPattern == null || pPattern.isEmpty()) {
			return -1;
		}
		for (int i = 0; i < dadosFiltrado.size(); i++) {
			ElementoTabela lElemento = dadosFiltrado.get(i);
			if (lElemento.getConteudo(1).toLowerCase().equals(pPattern.toLowerCase())) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Same comparison as indexOf but returns the element itself, or null when nothing matches or
	 * the pattern is null or empty.
	 */
	public ElementoTabela getItemByPattern(String pPattern) {
		if (pPattern == null || pPattern.isEmpty()) {
			return null;
		}
		for (ElementoTabela lElemento : dadosFiltrado) {
			if (lElemento.getConteudo(1).toLowerCase().equals(pPattern.toLowerCase())) {
				return lElemento;
			}
		}
		return null;
	}

	public void updatePattern(String pPattern) {
		// Get the size of the filtered list
		int size = getSize();

		// Remove all filtered elements
		// Then repopulate the filter list with the content matching pattern
		dadosFiltrado.clear();
		// A null or empty pattern restores the full list.
		if (pPattern != null && !pPattern.isEmpty()) {
			// convert the pattern to lowercase
			pPattern = pPattern.toLowerCase();
			for (ElementoTabela lElemento : dados) {
				String lItem = lElemento.getConteudo(1);
				if (buscar(lItem, pPattern)) {
					dadosFiltrado.add(lElemento);
				}
			}
		} else {
			dadosFiltrado.addAll(dados);
		}

		// Get the new size of the filtered list
		int size2 = getSize();

		// Update all the listeners
		// ... new list is smaller size
		if (size > size2) {
			fireIntervalRemoved(this, size2, size - 1);
			fireContentsChanged(this, 0, size2 - 1);
		}
		// ..new list is bigger in size
		else if (size < size2) {
			fireIntervalAdded(this, size, size2 - 1);
			fireContentsChanged(this, 0, size - 1);
		}
	}

	protected boolean buscar(String pTitulo, String pPattern) {
		String lTitulo = pTitulo;
		String lPattern = pPattern;

		if (!caseSensitive) {
			lTitulo = lTitulo.toLowerCase();
			lPattern = lPattern.toLowerCase();
		}

		// Chooses a prefix match over a substring match, e.g. pattern "ar" matches "carro" only in
		// substring mode.
		if (this.matchStartOnly) {
			return lTitulo.startsWith(pPattern);
		} else {
			return lTitulo.contains(pPattern);
		}

	}

	public boolean isMatchStartOnly() {
		return matchStartOnly;
	}

	public void setMatchStartOnly(boolean matchStartOnly) {
		this.matchStartOnly = matchStartOnly;
	}

	public boolean isCaseSensitive() {
		return caseSensitive;
	}

	public void setCaseSensitive(boolean caseSensitive) {
		this.caseSensitive = caseSensitive;
	}

}
