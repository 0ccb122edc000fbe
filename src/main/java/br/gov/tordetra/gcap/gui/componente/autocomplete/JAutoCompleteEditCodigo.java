/*
 * Wraps a JAutoCompleteComboBox as an editing field bound to a Codigo information object. The
 * combo is filled from the Codigo's element list, and the user's choice is written back as the
 * element's code, getConteudo(0). When the information has no blocking validators, the code is
 * written on each combo action. When it has them, the code is written only on focus loss, after
 * those validators accept the selected element. A "ComboReiniciado" property change reloads the
 * items.
 */
package br.gov.tordetra.gcap.gui.componente.autocomplete;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.beans.PropertyChangeEvent;
import java.util.List;

import javax.swing.JComponent;

import serpro.ppgd.gui.xbeans.JButtonMensagem;
import serpro.ppgd.gui.xbeans.JEditCampo;
import serpro.ppgd.gui.xbeans.PainelBotao;
import serpro.ppgd.negocio.Codigo;
import serpro.ppgd.negocio.ElementoTabela;
import serpro.ppgd.negocio.Informacao;

public class JAutoCompleteEditCodigo extends JEditCampo implements ActionListener {

	protected JAutoCompleteComboBox combo;

	public JAutoCompleteEditCodigo() {
		super(new Codigo("Código"));
		aplicaItens(((Codigo) campo).getColecaoElementoTabela());
		inicio();
	}

	public JAutoCompleteEditCodigo(Informacao aCampo) {
		super(aCampo);
		inicio();
	}

	public JAutoCompleteEditCodigo(Informacao aCampo, String idAjuda) {
		super(aCampo, idAjuda);
		inicio();
	}

	/**
	 * This method dereferences combo, so buildComponente must have created it before this runs.
	 */
	private void inicio() {
		combo.addActionListener(this);

		combo.getTextComponent().addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				Component oposto = e.getOppositeComponent();
				// When focus leaves with no opposite component, nothing is validated or written.
				if (oposto != null) {
					if (isFocusLostAtivo()) {
						if (!getInformacao().getListaValidadoresImpeditivos().isEmpty()) {
							ElementoTabela element = (ElementoTabela) combo.getSelectedItem();
							if (!verificaValidacoesImpeditivas(element)) {
								return;
							}
							setaCampo();
						}
						chamaValidacao();
					}
				}
			}
		});
		getInformacao().getObservadores().addPropertyChangeListener("ComboReiniciado", this);
	}

	/**
	 * Selected element gives its getConteudo(0); no selection with empty text gives null; no
	 * selection with typed text gives "-1", so text that matched no element still stores a value.
	 */
	public void setaCampo() {
		String codigo;
		ElementoTabela elem = (ElementoTabela) combo.getSelectedItem();
		if (elem != null) {
			codigo = elem.getConteudo(0);
		} else if (combo.getTextComponent().getText().isEmpty()) {
			codigo = null;
		} else {
			codigo = "-1";
		}
		campo.setConteudo(codigo);
	}

	protected void buildComponente() {
		this.removeAll();
		this.setLayout(new BorderLayout());
		if (combo == null) {
			combo = new JAutoCompleteComboBox();
		}

		this.add(combo, BorderLayout.CENTER);

		JButtonMensagem btnMsg = getButtonMensagem();
		if (btnMsg != null) {
			PainelBotao panel = new PainelBotao(btnMsg);
			this.add(panel, BorderLayout.EAST);
		}
	}

	@Override
	public JComponent getComponenteEditor() {
		return combo;
	}

	@Override
	public JComponent getComponenteFoco() {
		return combo;
	}

	protected void habilitadoPropertyChange(boolean habilitado) {
		combo.setEnabled(habilitado);
	}

	/**
	 * Não faz nada: o combo reflete o conteúdo através do modelo aplicado em informacaoModificada.
	 */
	public void conteudoPropertyChange(PropertyChangeEvent evt) {
	}

	/**
	 * Quando os itens do combo são reiniciados, reaplica o modelo via informacaoModificada.
	 */
	public void implementacaoPropertyChange(PropertyChangeEvent evt) {
		if (evt.getPropertyName() != null && evt.getPropertyName().equals("ComboReiniciado")) {
			informacaoModificada();
		}
	}

	protected void informacaoModificada() {
		aplicaItens(((Codigo) campo).getColecaoElementoTabela());
	}

	/**
	 * A null list leaves the current model untouched. Both calls go through the combo's overrides
	 * that set atualizandoManual, so the text changes they cause are not recorded as a typed
	 * pattern.
	 */
	private void aplicaItens(List<ElementoTabela> elems) {
		if (elems != null) {
			combo.setModel(new JAutoCompleteComboModel(elems));
			combo.setSelectedItem(((Codigo) campo).getElementoTabela());
		}
	}

	protected void readOnlyPropertyChange(boolean readOnly) {
		combo.setEnabled(!readOnly);
	}

	/**
	 * deriveFont(int) changes only the style and keeps the current size.
	 */
	public void setEstiloFonte(int estilo) {
		Font f = combo.getFont();
		f = f.deriveFont(estilo);
		combo.setFont(f);
	}

	/**
	 * The first call records the original size, with -1.0f as the not-yet-recorded mark, so
	 * increments do not add up: from an original 12, increment 2 gives 14, and a later increment 4
	 * gives 16, not 18.
	 */
	public void setIncrementoTamanhoFonte(int incremento) {
		this.incrementoTamanhoFonte = incremento;
		Font f = combo.getFont();
		if (tamanhoOriginal == -1.0f) {
			tamanhoOriginal = f.getSize2D();
		}
		f = f.deriveFont(tamanhoOriginal + incremento);
		combo.setFont(f);
	}

	public int getIncrementoTamanhoFonte() {
		return incrementoTamanhoFonte;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// With blocking validators present, writing is left to focus loss, where the selection is
		// checked first.
		if (!getInformacao().getListaValidadoresImpeditivos().isEmpty()) {
			return;
		}
		setaCampo();
	}

}
