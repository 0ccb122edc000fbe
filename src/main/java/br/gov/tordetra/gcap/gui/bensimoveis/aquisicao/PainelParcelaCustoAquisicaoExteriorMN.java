/*
 * Swing panel for editing one ParcelaAquisicao of the exterior MN form: its date, dollar rate, US$
 * cost and R$ cost. The constructor first copies those four values into parcelaEditada, then
 * builds the components and hands each one the item's own field object. Leaving through onClose
 * only shows the parent again and keeps whatever was typed. onAction discards the edit, removing
 * the item when novoRegistro is set or copying the snapshot back otherwise. The item is looked up
 * by indice in the shared collection each time, so the collection must not be reordered while the
 * panel is open.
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

public class PainelParcelaCustoAquisicaoExteriorMN extends PainelDemonstrativoAb {

	private static final long serialVersionUID = 1L;

	/**
	 * Screen handed back to DemonstrativoController by both onClose and onAction.
	 */
	private Screen parent = null;
	private String titulo = null;
	/**
	 * Position of the edited item in colecao; the constructor overwrites the -1 default before any
	 * lookup through getParcelaAtual.
	 */
	private int indice = -1;
	/**
	 * Chooses how onAction discards: true removes the item at indice from colecao, false restores
	 * the four saved values into it.
	 */
	private boolean novoRegistro = false;
	/**
	 * Shared with the caller; the item is edited, and on discard removed, in place rather than
	 * through a copy.
	 */
	private ColecaoParcelaAquisicao colecao = null;
	
	// Cópia dos valores originais, usada para desfazer a edição
	private ParcelaAquisicao parcelaEditada = new ParcelaAquisicao();

	/**
	 * indice must point at an existing item of colecao, since the snapshot, all four bindings and
	 * onAction reach the item only through it.
	 */
	public PainelParcelaCustoAquisicaoExteriorMN(Screen parent, String titulo, ColecaoParcelaAquisicao colecao, int indice, boolean novoRegistro) {

		this.parent = parent;
		this.titulo = titulo;
		this.colecao = colecao;
		this.indice = indice;
		this.novoRegistro = novoRegistro;
		
		// The snapshot comes before any component exists, so it holds the four values exactly as
		// they were when the panel opened.
		copiarParcela(this.parcelaEditada, this.getParcelaAtual());

		initComponents();
		
		// Binding must follow initComponents, which creates the fields. Each of the four fields
		// gets the item's own object, so the date, rate, US$ cost and R$ cost are edited directly
		// in the collection.
		this.campoData.setInformacao(this.getParcelaAtual().getData());
		this.campoCotacaoDolar.setInformacao(this.getParcelaAtual().getCotacaoDolar());
		this.campoCustoDolar.setInformacao(this.getParcelaAtual().getCustoAquisicaoOrigemNacionalDolar());
		this.campoCustoReal.setInformacao(this.getParcelaAtual().getCustoAquisicaoOrigemNacionalReal());
	}

	/**
	 * Copies the date, the dollar rate, the US$ cost and the R$ cost. The destination keeps its own objects and
	 * only their contents are overwritten, so the bindings made in the constructor stay in effect.
	 */
	private static void copiarParcela(ParcelaAquisicao destino, ParcelaAquisicao origem)
	{
		destino.getData().setConteudo(origem.getData());
		destino.getCotacaoDolar().copiarConteudo(origem.getCotacaoDolar());
		destino.getCustoAquisicaoOrigemNacionalDolar().copiarConteudo(origem.getCustoAquisicaoOrigemNacionalDolar());
		destino.getCustoAquisicaoOrigemNacionalReal().copiarConteudo(origem.getCustoAquisicaoOrigemNacionalReal());
	}
	
    @Override
    public final JComponent getComponent() {
        // campoData, the top-left field in the layout, is the component this panel reports.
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

    	// novoRegistro decides the kind of discard: a new item is dropped from colecao, while an
    	// existing one gets all four snapshot values back.
    	if (this.novoRegistro)
    	{
    		// After this removal indice no longer points at the edited item, so nothing below may
    		// call getParcelaAtual; control returns straight to the parent.
    		this.colecao.remove(this.indice);
    	}
    	else
    	{
    		// Writes the snapshot back into the existing item's own objects, undoing changes to
    		// all four values.
    		copiarParcela(this.getParcelaAtual(), this.parcelaEditada);
    	}
    	
    	DemonstrativoController.showPanel(this.parent);
    }
    
    private ParcelaAquisicao getParcelaAtual()
    {
    	// Not cached: each call returns whatever item currently sits at indice, so a shifted
    	// collection changes the target.
    	return this.colecao.itens().get(this.indice);
    }
	
	/**
	 * Created only in initComponents; all ten are null until the constructor calls it.
	 */
	private JEditValor campoCotacaoDolar;
	private JEditValor campoCustoDolar;
	private JEditValor campoCustoReal;
	private JEditData campoData;
	private JLabel rotuloCustoDolar;
	private JLabel rotuloData;
	private JLabel rotuloCotacao;
	private JLabel rotuloCustoReal;
	private JPanel painelCampos;
	private JLabel rotuloTitulo;

	/**
	 * Builds a white field panel with two rows, date plus dollar rate above US$ cost plus R$ cost,
	 * and a bold green title above it.
	 */
	private void initComponents() {

		painelCampos = new JPanel();
		campoData = new JEditData();
		rotuloData = new JLabel();
		rotuloCustoDolar = new JLabel();
		campoCustoDolar = new JEditValor();
		campoCotacaoDolar = new JEditValor();
		rotuloCotacao = new JLabel();
		rotuloCustoReal = new JLabel();
		campoCustoReal = new JEditValor();
		rotuloTitulo = new JLabel();

		painelCampos.setBackground(new java.awt.Color(255, 255, 255));

		// The html prefix makes JLabel render markup, placing a red asterisk after each label
		// text.
		rotuloData.setText("<html>Data&nbsp;<font color=red>*</font></html>");

		rotuloCustoDolar.setText("<html>Custo de Aquisi\u00e7\u00e3o - (US$) <font color=red>*</font></html>");

		rotuloCotacao.setText("<html>Cota\u00e7\u00e3o do D\u00f3lar&nbsp;<font color=red>*</font></html>");

		rotuloCustoReal.setText("<html>Custo de Aquisi\u00e7\u00e3o - (R$) <font color=red>*</font></html>");

		GroupLayout painelCamposLayout = new GroupLayout(
				painelCampos);
		painelCampos.setLayout(painelCamposLayout);
		// Horizontal: both rows start at the same left margin. The first row has the date column,
		// with campoData fixed at 120 px, then a fixed 52 px gap and the rate column with
		// campoCotacaoDolar fixed at 138 px. The second row has the US$ cost column at 167 px, a
		// fixed 71 px gap, then the R$ cost column at 167 px, built as a non-resizable parallel
		// group so it stays at its preferred width. A trailing gap preferring 299 px takes any
		// extra width.
		painelCamposLayout
				.setHorizontalGroup(painelCamposLayout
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
																		.addGroup(
																				painelCamposLayout
																						.createParallelGroup(
																								Alignment.LEADING)
																						.addComponent(
																								rotuloData,
																								GroupLayout.PREFERRED_SIZE,
																								GroupLayout.DEFAULT_SIZE,
																								GroupLayout.PREFERRED_SIZE)
																						.addComponent(
																								campoData,
																								GroupLayout.PREFERRED_SIZE,
																								120,
																								GroupLayout.PREFERRED_SIZE))
																		.addGap(52,
																				52, 52)
																		.addGroup(
																				painelCamposLayout
																						.createParallelGroup(
																								Alignment.LEADING)
																						.addComponent(
																								rotuloCotacao,
																								GroupLayout.PREFERRED_SIZE,
																								GroupLayout.DEFAULT_SIZE,
																								GroupLayout.PREFERRED_SIZE)
																						.addComponent(
																								campoCotacaoDolar,
																								GroupLayout.PREFERRED_SIZE,
																								138,
																								GroupLayout.PREFERRED_SIZE)))
														.addGroup(
																painelCamposLayout
																		.createSequentialGroup()
																		.addGroup(
																				painelCamposLayout
																						.createParallelGroup(
																								Alignment.LEADING)
																						.addComponent(
																								rotuloCustoDolar,
																								GroupLayout.PREFERRED_SIZE,
																								GroupLayout.DEFAULT_SIZE,
																								GroupLayout.PREFERRED_SIZE)
																						.addComponent(
																								campoCustoDolar,
																								GroupLayout.PREFERRED_SIZE,
																								167,
																								GroupLayout.PREFERRED_SIZE))
																		.addGap(71,
																				71, 71)
																		.addGroup(
																				painelCamposLayout
																						.createParallelGroup(
																								Alignment.LEADING,
																								false)
																						.addComponent(
																								campoCustoReal,
																								GroupLayout.PREFERRED_SIZE,
																								167,
																								GroupLayout.PREFERRED_SIZE)
																						.addComponent(
																								rotuloCustoReal,
																								GroupLayout.PREFERRED_SIZE,
																								GroupLayout.DEFAULT_SIZE,
																								GroupLayout.PREFERRED_SIZE))))
										.addContainerGap(299, Short.MAX_VALUE)));
		// Vertical: the first row's two columns are aligned on their bottom edges, so the date and
		// rate fields line up even if one label is taller. An 18 px gap separates the second row,
		// whose two columns share a top edge. A trailing gap preferring 86 px takes the remaining
		// height.
		painelCamposLayout
				.setVerticalGroup(painelCamposLayout
						.createParallelGroup(Alignment.LEADING)
						.addGroup(
								painelCamposLayout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												painelCamposLayout
														.createParallelGroup(
																Alignment.TRAILING)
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
																				rotuloCotacao,
																				GroupLayout.PREFERRED_SIZE,
																				GroupLayout.DEFAULT_SIZE,
																				GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(
																				LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(
																				campoCotacaoDolar,
																				GroupLayout.PREFERRED_SIZE,
																				GroupLayout.DEFAULT_SIZE,
																				GroupLayout.PREFERRED_SIZE)))
										.addGap(18, 18, 18)
										.addGroup(
												painelCamposLayout
														.createParallelGroup(
																Alignment.LEADING)
														.addGroup(
																painelCamposLayout
																		.createSequentialGroup()
																		.addComponent(
																				rotuloCustoDolar,
																				GroupLayout.PREFERRED_SIZE,
																				GroupLayout.DEFAULT_SIZE,
																				GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(
																				LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(
																				campoCustoDolar,
																				GroupLayout.PREFERRED_SIZE,
																				GroupLayout.DEFAULT_SIZE,
																				GroupLayout.PREFERRED_SIZE))
														.addGroup(
																painelCamposLayout
																		.createSequentialGroup()
																		.addComponent(
																				rotuloCustoReal,
																				GroupLayout.PREFERRED_SIZE,
																				GroupLayout.DEFAULT_SIZE,
																				GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(
																				LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(
																				campoCustoReal,
																				GroupLayout.PREFERRED_SIZE,
																				GroupLayout.DEFAULT_SIZE,
																				GroupLayout.PREFERRED_SIZE)))
										.addContainerGap(86, Short.MAX_VALUE)));

		// Title styling: bold 13 pt DejaVu Sans in the RGB color 107, 151, 9.
		rotuloTitulo.setFont(new Font("DejaVu Sans", Font.BOLD, 13));
		rotuloTitulo.setForeground(new Color(107, 151, 9));
		rotuloTitulo
				.setText("Desdobramento do Custo de Aquisi\u00e7\u00e3o");

		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		// Outer horizontal: the title keeps its natural width at the left, while painelCampos is
		// trailing-aligned and stretches to the panel's full width.
		layout.setHorizontalGroup(layout.createParallelGroup(Alignment.LEADING)
				.addGroup(
						layout.createSequentialGroup()
								.addContainerGap()
								.addGroup(
										layout.createParallelGroup(
												Alignment.LEADING)
												.addGroup(
														layout.createSequentialGroup()
																.addComponent(
																		rotuloTitulo)
																.addGap(0, 0,
																		Short.MAX_VALUE))
												.addComponent(painelCampos,
														Alignment.TRAILING,
														GroupLayout.DEFAULT_SIZE,
														GroupLayout.DEFAULT_SIZE,
														Short.MAX_VALUE))
								.addContainerGap()));
		// Outer vertical: title, a related gap, then painelCampos taking all remaining height
		// above the bottom margin.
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
