/*
 * Edits the opening-balance ("Saldo Inicial") entry of a shareholding operation collection.
 * Quantity and total value editors, plus a disabled date editor, are bound directly to the entry's
 * fields. As in the purchase and sale panels, the constructor copies the entry before binding, and
 * the primary action either removes a newly added entry or restores the copy. Here the copy covers
 * only date, quantity and value, and closing returns to the owning screen without validation or
 * pruning of blank records. indice is refreshed through alterarOrdem because the collection can
 * move entries.
 */
package br.gov.tordetra.gcap.gui.psocietarias.aquisicao;

import br.gov.tordetra.gcap.entidades.psocietarias.ColecaoOperacaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.entidades.psocietarias.OperacaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.PainelDemonstrativoAb;
import br.gov.tordetra.gcap.gui.Screen;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

import br.gov.tordetra.gcap.gui.util.Dialogs;

public class PainelOperacaoSaldoInicial extends PainelDemonstrativoAb {

	private static final long serialVersionUID = 1L;
	/**
	 * Index into colecao.itens() of the balance entry being edited; it stays -1 when the
	 * no-argument constructor is used.
	 */
	private int indice = -1;
	private ColecaoOperacaoParticipacaoSocietaria colecao = null;
	private Screen janela = null;
	private String titulo = null;
	/**
	 * Set by the caller when the entry was created for this panel; it decides whether onAction
	 * deletes the entry or rolls it back.
	 */
	private boolean nova = false;
	/**
	 * Holds the date, quantity and value the entry had when the panel opened.
	 */
	private OperacaoParticipacaoSocietaria backup = null;

	private serpro.ppgd.gui.xbeans.JEditData campoData;
	private serpro.ppgd.gui.xbeans.JEditValor campoQuantidade;
	private serpro.ppgd.gui.xbeans.JEditValor campoValor;
	private javax.swing.JLabel labelData;
	private javax.swing.JLabel labelQuantidade;
	private javax.swing.JLabel labelValor;
	private javax.swing.JPanel painelCampos;
	private javax.swing.JLabel labelTitulo;

	/**
	 * Creates the widgets alone; with colecao null, anything that calls getOperacaoAtual fails on
	 * this instance.
	 */
	public PainelOperacaoSaldoInicial() {
		inicializarComponentes();
	}

	public PainelOperacaoSaldoInicial(final Screen janela, final String titulo,
			final ColecaoOperacaoParticipacaoSocietaria colecao, final int indice, final boolean nova) {
		// Both colecao and indice are assigned before the backup copy, which depends on
		// getOperacaoAtual.
		this.colecao = colecao;
		this.indice = indice;
		this.janela = janela;
		this.titulo = titulo;
		this.nova = nova;
		backup = new OperacaoParticipacaoSocietaria();
		// The copy is made before binding, so the backup holds the stored values rather than later
		// edits.
		copiarValores(backup, getOperacaoAtual());

		inicializarComponentes();

		// Each editor receives the entry's live information object, so edits change the collection
		// entry directly. The date is bound even though its editor is disabled below, so it still
		// displays the stored date.
		campoData.setInformacao(getOperacaoAtual().getData());
		campoQuantidade.setInformacao(getOperacaoAtual().getQuantidade());
		campoValor.setInformacao(getOperacaoAtual().getValor());

		// The observer watches the bound date information object, not the editor, so disabling
		// campoData does not detach it.
		campoData.getInformacao().addObservador(new OperacaoSaldoInicialObservador(this));
	}

	/**
	 * Copies only data, quantidade and valor. This panel neither backs up nor restores custoMedio
	 * and custoAlienacao, so a cancel leaves them as they are.
	 */
	private static void copiarValores(final OperacaoParticipacaoSocietaria alvo, final OperacaoParticipacaoSocietaria origem) {
		alvo.getData().setConteudo(origem.getData());
		alvo.getQuantidade().copiarConteudo(origem.getQuantidade());
		alvo.getValor().copiarConteudo(origem.getValor());
	}

	/**
	 * Stores the index the collection returns after reordering, keeping getOperacaoAtual aimed at
	 * the same entry.
	 */
	protected final void alterarOrdem() {
		indice = colecao.alterarOrdemOperacaoParticipacaoSocietaria(indice);
	}

	/**
	 * Fetched anew on each call so the current indice is always used; an index outside the list
	 * makes the lookup throw.
	 */
	private OperacaoParticipacaoSocietaria getOperacaoAtual() {
		return colecao.itens().get(indice);
	}

	@Override
	public final JComponent getComponent() {
		return campoData;
	}

	@Override
	public final String getTitle() {
		return "Participações Societárias - Apuração do Custo de Aquisição - Saldo Inicial";
	}

	@Override
	public final boolean hasPrimaryAction() {
		return true;
	}

	/**
	 * Unlike the purchase panel, closing runs no pending-item check and leaves blank records in
	 * the collection; it only returns to janela.
	 */
	@Override
	public final void onClose() {
		DemonstrativoController.showPanel(janela);
	}

	@Override
	public final boolean hasConfirm() {
		return true;
	}

	@Override
	public final ImageIcon getIcon() {
		return Dialogs.getIcon("/icones/png40px/DE_cabecalhoPSocietarias.png");
	}

	@Override
	public final String getHelpId() {
		return "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Móvel/Identificação";
	}

	@Override
	public final boolean hasHeader() {
		return true;
	}

	@Override
	public final String getHeader() {
		return titulo;
	}

	/**
	 * Cancel: a new entry is deleted from colecao; otherwise the three backed-up fields are
	 * written back. Then janela is shown again.
	 */
	@Override
	public final void onAction() {
		if (nova) {
			colecao.remove(indice);
		} else {
			copiarValores(getOperacaoAtual(), backup);
		}
		DemonstrativoController.showPanel(janela);
	}


    private void inicializarComponentes() {

        labelTitulo = new javax.swing.JLabel();
        painelCampos = new javax.swing.JPanel();
        labelData = new javax.swing.JLabel();
        campoData = new serpro.ppgd.gui.xbeans.JEditData();
        labelQuantidade = new javax.swing.JLabel();
        campoQuantidade = new serpro.ppgd.gui.xbeans.JEditValor();
        labelValor = new javax.swing.JLabel();
        campoValor = new serpro.ppgd.gui.xbeans.JEditValor();

        // Style value 1 is Font.BOLD, giving a bold 13-point section title.
        labelTitulo.setFont(new java.awt.Font("DejaVu Sans", 1, 13)); // NOI18N
        labelTitulo.setForeground(new java.awt.Color(107, 151, 9));
        labelTitulo.setText("Dados da Operação");

        painelCampos.setBackground(new java.awt.Color(255, 255, 255));
        painelCampos.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(211, 222, 232)));

        // The red asterisk marks the field as required; the date label keeps it even though the
        // date cannot be typed on this panel.
        labelData.setText("<html>Data da aquisição: <font color=red>*</font></html>");

        campoData.addFocusListener(new OperacaoSaldoInicialFocusAdapter(this));
        // The date is shown but cannot be edited, so only quantity and total value can change
        // here; the focus listener added above stays attached to the disabled field.
        campoData.setEnabled(false);

        labelQuantidade.setText("<html>Quantidade: <font color=red>*</font></html>");

        labelValor.setText("<html>Valor total (R$): <font color=red>*</font></html>");

        // Same three-column arrangement as the purchase panel: each label sits over its editor,
        // editor widths are 144, 175 and 186, the gaps between columns are 66 and 39, and a
        // stretchable trailing gap keeps extra width on the right.
        final javax.swing.GroupLayout layout = new javax.swing.GroupLayout(painelCampos);
        painelCampos.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(labelData, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(campoData, javax.swing.GroupLayout.PREFERRED_SIZE, 144, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(66, 66, 66)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(labelQuantidade, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(campoQuantidade, javax.swing.GroupLayout.PREFERRED_SIZE, 175, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(39, 39, 39)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(labelValor, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(campoValor, javax.swing.GroupLayout.PREFERRED_SIZE, 186, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Labels form one baseline-aligned row, and the editors form a second row just under it.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(labelData, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(labelQuantidade, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(labelValor, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(campoData, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(campoQuantidade, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(campoValor, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The outer layout puts the title above painelCampos, which grows to fill the remaining
        // width and height.
        final javax.swing.GroupLayout layout1 = new javax.swing.GroupLayout(this);
        this.setLayout(layout1);
        // The title is followed by a gap that can grow from 0 to Short.MAX_VALUE, pinning it to
        // the left at its natural width.
        layout1.setHorizontalGroup(
            layout1.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout1.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout1.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(painelCampos, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(layout1.createSequentialGroup()
                        .addComponent(labelTitulo)
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        layout1.setVerticalGroup(
            layout1.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout1.createSequentialGroup()
                .addContainerGap()
                .addComponent(labelTitulo)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(painelCampos, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

    }

}
