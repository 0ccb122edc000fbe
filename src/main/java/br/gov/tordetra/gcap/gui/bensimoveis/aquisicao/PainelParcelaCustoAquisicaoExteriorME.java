/*
 * Swing panel for editing one ParcelaAquisicao of the exterior ME form, made of a date and a US$
 * cost. The constructor snapshots both values into parcelaEditada, builds the components and then
 * hands each one the item's own field object. onClose only shows the parent screen again and keeps
 * what was typed. onAction discards the edit, either removing a new item or copying the snapshot
 * back. The item is looked up by indice in the shared collection on every access.
 */
package br.gov.tordetra.gcap.gui.bensimoveis.aquisicao;

import br.gov.tordetra.gcap.entidades.aquisicao.ColecaoParcelaAquisicao;
import br.gov.tordetra.gcap.entidades.aquisicao.ParcelaAquisicao;
import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.PainelDemonstrativoAb;
import br.gov.tordetra.gcap.gui.Screen;
import br.gov.tordetra.gcap.gui.util.Dialogs;

import java.awt.Color;
import java.awt.Font;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

import serpro.ppgd.gui.xbeans.JEditData;
import serpro.ppgd.gui.xbeans.JEditValor;

public class PainelParcelaCustoAquisicaoExteriorME extends PainelDemonstrativoAb {

	private static final long serialVersionUID = 1L;

	/**
	 * Screen handed back to DemonstrativoController by both onClose and onAction.
	 */
	private Screen parent = null;
	private String titulo = null;
	/**
	 * Position of the edited item in colecao; the constructor overwrites the -1 default before any
	 * lookup.
	 */
	private int indice = -1;
	/**
	 * Chooses how onAction discards: true removes the item at indice from colecao, false restores
	 * the snapshot into it.
	 */
	private boolean novoRegistro = false;
	/**
	 * Shared with the caller; the item is edited, and on discard removed, in place.
	 */
	private ColecaoParcelaAquisicao colecao = null;
	
	// Cópia dos valores originais, usada para desfazer a edição
	private ParcelaAquisicao parcelaEditada = new ParcelaAquisicao();

	public PainelParcelaCustoAquisicaoExteriorME(Screen parent, String titulo, ColecaoParcelaAquisicao colecao, int indice, boolean novoRegistro) {

		this.parent = parent;
		this.titulo = titulo;
		this.colecao = colecao;
		this.indice = indice;
		this.novoRegistro = novoRegistro;
		
		// The snapshot is taken before any component exists, so it holds the values as they were
		// when the panel opened.
		copiarParcela(this.parcelaEditada, this.getParcelaAtual());

		initComponents();
		
		// Binding needs the components created by initComponents, so it must follow that call;
		// each field gets the item's own object, not a copy.
		this.campoData.setInformacao(this.getParcelaAtual().getData());
		this.campoCustoDolar.setInformacao(this.getParcelaAtual().getCustoAquisicaoOrigemMEDolar());
	}

	/**
	 * Copies only two values, the date and the ME US$ cost, so nothing else in the item is saved
	 * or restored. It writes into destino's existing objects instead of replacing them, so
	 * components bound to those objects stay attached.
	 */
	private static void copiarParcela(ParcelaAquisicao destino, ParcelaAquisicao origem)
	{
		destino.getData().setConteudo(origem.getData());
		destino.getCustoAquisicaoOrigemMEDolar().copiarConteudo(origem.getCustoAquisicaoOrigemMEDolar());
	}
	
    @Override
    public final JComponent getComponent() {
        return this.campoData;
    }

    @Override
    public final String getTitle() {
        return "Ganhos de Capital - Bens Im\u00f3veis";
    }

    @Override
    public final boolean hasPrimaryAction() {
        return true;
    }

    @Override
    public final void onClose() {
        // Keeps the values typed into the item; only onAction undoes an edit.
        DemonstrativoController.showPanel(this.parent);
    }

    @Override
    public final boolean hasConfirm() {
        return true;
    }

    @Override
    public final ImageIcon getIcon() {
        return Dialogs.getIcon("/icones/png40px/DE_cabecalhoBensImoveis.png");
    }

    @Override
    public final String getHelpId() {
        return "Instru\u00e7\u00f5es para o Preenchimento/Fichas do Programa Ganhos de Capital/Aliena\u00e7\u00e3o de Bem ou Direito - Bem M\u00f3vel/Identifica\u00e7\u00e3o";
    }

    @Override
    public final boolean hasHeader() {
        return true;
    }

    @Override
    public final String getHeader() {
        return this.titulo;
    }

    // Descarta a edição: remove o registro novo ou restaura os valores originais
    @Override
    public final void onAction() {
    	if (this.novoRegistro)
    	{
    		// After this removal indice no longer points at the edited item, so nothing below may
    		// call getParcelaAtual; control goes straight back to the parent.
    		this.colecao.remove(this.indice);
    	}
    	else
    	{
    		// Existing item: the snapshot is written back into it, undoing the changes to the date
    		// and US$ cost.
    		copiarParcela(this.getParcelaAtual(), this.parcelaEditada);
    	}
    	
    	DemonstrativoController.showPanel(this.parent);
    }

    private ParcelaAquisicao getParcelaAtual()
    {
    	// Not cached: each call returns whatever item currently sits at indice, so reordering
    	// colecao would change the target.
    	return this.colecao.itens().get(this.indice);
    }
	
	/**
	 * Created only in initComponents; all six are null until the constructor calls it.
	 */
	private JEditValor campoCustoDolar;
	private JEditData campoData;
	private JLabel rotuloCusto;
	private JLabel rotuloData;
	private JPanel painelCampos;
	private JLabel rotuloTitulo;

	/**
	 * Builds a white field panel with the date column and the US$ cost column side by side, and a
	 * bold green title above it.
	 */
	private void initComponents() {

		this.painelCampos = new JPanel();
		this.campoData = new JEditData();
		this.rotuloData = new JLabel();
		this.rotuloCusto = new JLabel();
		this.campoCustoDolar = new JEditValor();
		this.rotuloTitulo = new JLabel();

		this.painelCampos.setBackground(new java.awt.Color(255, 255, 255));

		// The html prefix makes JLabel render markup, placing a red asterisk after the label text.
		this.rotuloData.setText("<html>Data&nbsp;<font color=red>*</font></html>");

		this.rotuloCusto.setText("<html>Custo de Aquisi\u00e7\u00e3o - (US$) <font color=red>*</font></html>");

		GroupLayout painelCamposLayout = new GroupLayout(painelCampos);
		painelCampos.setLayout(painelCamposLayout);
		// Horizontal: margin, then the date column with campoData fixed at 120 px, a fixed 33 px
		// gap, and the cost column with campoCustoDolar fixed at 167 px. A trailing gap preferring
		// 181 px grows to take any extra width.
		painelCamposLayout.setHorizontalGroup(painelCamposLayout
				.createParallelGroup(Alignment.LEADING)
				.addGroup(
						painelCamposLayout
								.createSequentialGroup()
								.addContainerGap()
								.addGroup(
										painelCamposLayout
												.createParallelGroup(
														Alignment.LEADING)
												.addComponent(rotuloData,
														GroupLayout.PREFERRED_SIZE,
														GroupLayout.DEFAULT_SIZE,
														GroupLayout.PREFERRED_SIZE)
												.addComponent(campoData,
														GroupLayout.PREFERRED_SIZE,
														120,
														GroupLayout.PREFERRED_SIZE))
								.addGap(33, 33, 33)
								.addGroup(
										painelCamposLayout
												.createParallelGroup(
														Alignment.LEADING)
												.addComponent(rotuloCusto,
														GroupLayout.PREFERRED_SIZE,
														GroupLayout.DEFAULT_SIZE,
														GroupLayout.PREFERRED_SIZE)
												.addComponent(campoCustoDolar,
														GroupLayout.PREFERRED_SIZE,
														167,
														GroupLayout.PREFERRED_SIZE))
								.addContainerGap(181, Short.MAX_VALUE)));
		// Vertical: both columns start at the same top edge, each label stacked over its field
		// with a related gap. A trailing gap preferring 152 px takes the remaining height.
		painelCamposLayout.setVerticalGroup(painelCamposLayout
				.createParallelGroup(Alignment.LEADING)
				.addGroup(
						painelCamposLayout
								.createSequentialGroup()
								.addContainerGap()
								.addGroup(
										painelCamposLayout
												.createParallelGroup(
														Alignment.LEADING)
												.addGroup(
														painelCamposLayout
																.createSequentialGroup()
																.addComponent(
																		rotuloData,
																		GroupLayout.PREFERRED_SIZE,
																		GroupLayout.DEFAULT_SIZE,
																		GroupLayout.PREFERRED_SIZE)
																.addPreferredGap(
																		LayoutStyle.ComponentPlacement.RELATED)
																.addComponent(
																		campoData,
																		GroupLayout.PREFERRED_SIZE,
																		GroupLayout.DEFAULT_SIZE,
																		GroupLayout.PREFERRED_SIZE))
												.addGroup(
														painelCamposLayout
																.createSequentialGroup()
																.addComponent(
																		rotuloCusto,
																		GroupLayout.PREFERRED_SIZE,
																		GroupLayout.DEFAULT_SIZE,
																		GroupLayout.PREFERRED_SIZE)
																.addPreferredGap(
																		LayoutStyle.ComponentPlacement.RELATED)
																.addComponent(
																		campoCustoDolar,
																		GroupLayout.PREFERRED_SIZE,
																		GroupLayout.DEFAULT_SIZE,
																		GroupLayout.PREFERRED_SIZE)))
								.addContainerGap(152, Short.MAX_VALUE)));

		rotuloTitulo.setFont(new Font("DejaVu Sans", Font.BOLD, 13));
		rotuloTitulo.setForeground(new Color(107, 151, 9));
		rotuloTitulo
				.setText("Desdobramento do Custo de Aquisi\u00e7\u00e3o");

		// Outer layout: the title keeps its natural size at the top left, and painelCampos below
		// it stretches with the panel in both directions.
		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(Alignment.LEADING)
				.addGroup(
						layout.createSequentialGroup()
								.addContainerGap()
								.addGroup(
										layout.createParallelGroup(
												Alignment.LEADING)
												.addComponent(painelCampos,
														GroupLayout.DEFAULT_SIZE,
														GroupLayout.DEFAULT_SIZE,
														Short.MAX_VALUE)
												.addGroup(
														layout.createSequentialGroup()
																.addComponent(
																		rotuloTitulo)
																.addGap(0, 0,
																		Short.MAX_VALUE)))
								.addContainerGap()));
		layout.setVerticalGroup(layout.createParallelGroup(Alignment.LEADING)
				.addGroup(
						Alignment.TRAILING,
						layout.createSequentialGroup()
								.addContainerGap()
								.addComponent(rotuloTitulo)
								.addPreferredGap(
										LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(painelCampos,
										GroupLayout.DEFAULT_SIZE,
										GroupLayout.DEFAULT_SIZE,
										Short.MAX_VALUE).addContainerGap()));
	}

}
