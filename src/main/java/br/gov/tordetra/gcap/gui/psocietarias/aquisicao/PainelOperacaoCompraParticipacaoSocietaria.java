/*
 * Edits one purchase ("Compra") entry of a shared collection of shareholding operations. It binds
 * a date editor, a quantity editor and a value editor directly to that entry's fields, so typing
 * changes the collection entry in place. The constructor copies the entry into a backup before
 * binding, which lets the primary action either drop a newly added entry or roll an existing one
 * back. Closing instead validates the entry and stays open while an error-level pending item
 * exists; otherwise it prunes blank records and returns to the owning screen. Because the
 * collection can move entries, indice is refreshed through alterarOrdem rather than kept fixed.
 */
package br.gov.tordetra.gcap.gui.psocietarias.aquisicao;

import br.gov.tordetra.gcap.entidades.psocietarias.ColecaoOperacaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.entidades.psocietarias.OperacaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.PainelDemonstrativoAb;
import br.gov.tordetra.gcap.gui.Screen;
import br.gov.tordetra.gcap.gui.util.Dialogs;

import java.awt.Component;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

import serpro.ppgd.negocio.Pendencia;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.util.FabricaUtilitarios;

public class PainelOperacaoCompraParticipacaoSocietaria extends PainelDemonstrativoAb {

	private static final long serialVersionUID = 1L;
	/**
	 * Position of the edited operation in colecao.itens(); it stays -1 only in a panel built with
	 * the no-argument constructor, where nothing is bound.
	 */
	private int indice = -1;
	private ColecaoOperacaoParticipacaoSocietaria colecao = null;
	private Screen janela = null;
	private String titulo = null;
	/**
	 * True when the entry at indice was added just for this panel, which makes the primary action
	 * remove it instead of restoring the backup.
	 */
	private boolean nova = false;
	/**
	 * Detached copy of the operation, taken before any editor is bound; the primary action copies
	 * it back over the live entry.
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
	 * Builds only the widgets; colecao stays null, so getOperacaoAtual and every method that uses
	 * it need the five-argument constructor.
	 */
	public PainelOperacaoCompraParticipacaoSocietaria() {
		inicializarComponentes();
	}

	public PainelOperacaoCompraParticipacaoSocietaria(final Screen janela, final String titulo,
			final ColecaoOperacaoParticipacaoSocietaria colecao, final int indice, final boolean nova) {
		// colecao and indice must be set before the backup step below, because getOperacaoAtual
		// reads both.
		this.colecao = colecao;
		this.indice = indice;
		this.janela = janela;
		this.titulo = titulo;
		this.nova = nova;
		// The copy is taken before the editors are bound, so it holds the values the entry had on
		// opening and not anything typed later.
		backup = new OperacaoParticipacaoSocietaria();
		copiarValores(backup, getOperacaoAtual());

		// The widgets have to exist before the setInformacao calls that follow, or those calls
		// would reach null fields.
		inicializarComponentes();

		// Each editor gets the operation's own information object, not a copy, so edits land
		// directly in the collection entry.
		campoData.setInformacao(getOperacaoAtual().getData());
		campoQuantidade.setInformacao(getOperacaoAtual().getQuantidade());
		campoValor.setInformacao(getOperacaoAtual().getValor());

		// The observer is attached to the bound date information object rather than to the editor
		// widget.
		campoData.getInformacao().addObservador(new OperacaoCompraObservador(this));
	}

	/**
	 * Copies data, quantidade, valor, custoMedio and custoAlienacao from origem into alvo; the
	 * same method fills the backup and restores it, so a field left out here would keep its edited
	 * value after a cancel.
	 */
	private static void copiarValores(final OperacaoParticipacaoSocietaria alvo, final OperacaoParticipacaoSocietaria origem) {
		alvo.getData().setConteudo(origem.getData());
		alvo.getQuantidade().copiarConteudo(origem.getQuantidade());
		alvo.getValor().copiarConteudo(origem.getValor());
		alvo.getCustoMedio().copiarConteudo(origem.getCustoMedio());
		alvo.getCustoAlienacao().copiarConteudo(origem.getCustoAlienacao());
	}

	/**
	 * Lets the collection move the current entry and sets indice to the position it returns, so
	 * later getOperacaoAtual calls still reach the same operation.
	 */
	protected final void alterarOrdem() {
		indice = colecao.alterarOrdemOperacaoParticipacaoSocietaria(indice);
	}

	/**
	 * Looks the operation up on every call instead of caching it, so a new indice after reordering
	 * takes effect at once; an index outside the list makes the lookup throw.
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
		return "Participações Societárias - Apuração do Custo de Aquisição - Compra";
	}

	@Override
	public final boolean hasPrimaryAction() {
		return true;
	}

	/**
	 * Closing keeps the panel open while the entry has an error-level pending item. For example,
	 * with pending items [warning, error A, error B] the loop stops at A and shows only A's
	 * message.
	 */
	@Override
	public final void onClose() {
		final List<Pendencia> pendencias = FabricaUtilitarios.verificarPendencias(getOperacaoAtual());
		Pendencia pendencia = null;
		// a primeira pendência de severidade 3 impede o fechamento do painel
		for (final Pendencia item : pendencias) {
			if (item.getSeveridade() == RetornoValidacao.ERRO) {
				pendencia = item;
				break;
			}
		}
		if (pendencia != null) {
			// The cast selects the Component-parameter overload of showError; the null argument
			// supplies no parent component.
			Dialogs.showError((Component) null, pendencia.getMsg());
		} else {
			// Only when the entry is valid are blank records dropped from the collection before
			// returning to janela.
			colecao.excluirRegistrosEmBranco();
			DemonstrativoController.showPanel(janela);
		}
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
	 * Primary action that undoes this panel's edits: a new entry is removed outright, and an
	 * existing one gets its five backed-up fields copied back. In both cases control returns to
	 * janela.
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

		// Style value 1 is Font.BOLD, so the section title is bold at 13 points.
		labelTitulo.setFont(new java.awt.Font("DejaVu Sans", 1, 13)); // NOI18N
		labelTitulo.setForeground(new java.awt.Color(107, 151, 9));
		labelTitulo.setText("Dados da Operação");

		painelCampos.setBackground(new java.awt.Color(255, 255, 255));
		painelCampos.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(211, 222, 232)));

		// The HTML text renders a red asterisk after each field label, marking the field as
		// required.
		labelData.setText("<html>Data da aquisição: <font color=red>*</font></html>");

		campoData.addFocusListener(new OperacaoCompraFocusAdapter(this));

		labelQuantidade.setText("<html>Quantidade: <font color=red>*</font></html>");

		labelValor.setText("<html>Valor da aquisição (R$): <font color=red>*</font></html>");

        // Inner layout with three columns, each a label above its editor. The editors have fixed
        // widths of 144, 175 and 186 pixels, with gaps of 66 and 39 between columns. The trailing
        // container gap can stretch to Short.MAX_VALUE, so extra width collects on the right
        // instead of widening the editors.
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
        // Vertically, the three labels share one baseline-aligned row and the three editors form a
        // second row below it, separated by the related-component gap.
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

        // Outer layout on the panel itself: the title sits above painelCampos, which stretches to
        // fill the width and height the title leaves.
        final javax.swing.GroupLayout layout1 = new javax.swing.GroupLayout(this);
        this.setLayout(layout1);
        // The gap after labelTitulo has a minimum of 0 and can grow without limit, so the title
        // keeps its preferred width at the left edge.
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
