/*
 * Edits one sale ("Venda") entry of the shareholding operation collection through two editors,
 * date and quantity, bound directly to the entry's fields. The constructor backs up the entry
 * first. The primary action then removes a newly added entry or writes the backup back, while
 * closing simply returns to the owning screen without validation. The backup spans data,
 * quantidade, valor, custoMedio and custoAlienacao, so a cancel also rolls back fields this panel
 * never displays. indice is refreshed through alterarOrdem as the collection moves entries.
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

public class PainelOperacaoVendaParticipacaoSocietaria extends PainelDemonstrativoAb {

	private static final long serialVersionUID = 1L;
	/**
	 * Index into colecao.itens() of the sale entry; it remains -1 when only the no-argument
	 * constructor runs.
	 */
	private int indice = -1;
	private ColecaoOperacaoParticipacaoSocietaria colecao = null;
	private Screen janela = null;
	private String titulo = null;
	/**
	 * When true, the entry at indice was created for this panel and the primary action deletes it
	 * rather than restoring it.
	 */
	private boolean nova = false;
	/**
	 * Copy of all five operation fields as they were on opening.
	 */
	private OperacaoParticipacaoSocietaria backup = null;

    private serpro.ppgd.gui.xbeans.JEditData campoData;
    private serpro.ppgd.gui.xbeans.JEditValor campoQuantidade;
    private javax.swing.JLabel labelData;
    private javax.swing.JLabel labelQuantidade;
    private javax.swing.JPanel painelCampos;
    private javax.swing.JLabel labelTitulo;

	/**
	 * Only the widgets are built; colecao stays null, so the data-bound methods need the
	 * five-argument constructor.
	 */
	public PainelOperacaoVendaParticipacaoSocietaria() {
		inicializarComponentes();
	}

	public PainelOperacaoVendaParticipacaoSocietaria(final Screen janela, final String titulo,
			final ColecaoOperacaoParticipacaoSocietaria colecao, final int indice, final boolean nova) {
		// The order of these two assignments does not matter, but both must come before
		// getOperacaoAtual is first called below.
		this.indice = indice;
		this.colecao = colecao;
		this.janela = janela;
		this.titulo = titulo;
		this.nova = nova;
		// The backup is filled before binding, so it reflects the stored entry and not later
		// typing.
		backup = new OperacaoParticipacaoSocietaria();
		copiarValores(backup, getOperacaoAtual());

		inicializarComponentes();

		// Only date and quantity are bound; valor, custoMedio and custoAlienacao have no editor
		// here and can only change through other code.
		campoData.setInformacao(getOperacaoAtual().getData());
		campoQuantidade.setInformacao(getOperacaoAtual().getQuantidade());

		// The observer is registered on the bound date information object itself.
		campoData.getInformacao().addObservador(new OperacaoVendaObservador(this));
	}

	/**
	 * Copies all five fields both when filling and when restoring the backup. For example, if
	 * other code changes custoMedio while this panel is open, a cancel puts the opening value
	 * back.
	 */
	private static void copiarValores(final OperacaoParticipacaoSocietaria alvo, final OperacaoParticipacaoSocietaria origem) {
		alvo.getData().setConteudo(origem.getData());
		alvo.getQuantidade().copiarConteudo(origem.getQuantidade());
		alvo.getValor().copiarConteudo(origem.getValor());
		alvo.getCustoMedio().copiarConteudo(origem.getCustoMedio());
		alvo.getCustoAlienacao().copiarConteudo(origem.getCustoAlienacao());
	}

	/**
	 * Keeps indice equal to the position the collection returns after moving the entry, so
	 * getOperacaoAtual still finds it.
	 */
	protected final void alterarOrdem() {
		indice = colecao.alterarOrdemOperacaoParticipacaoSocietaria(indice);
	}

	/**
	 * Read fresh on each call so a changed indice takes effect immediately; an index outside the
	 * list makes the lookup throw.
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
		return "Participações Societárias - Apuração do Custo de Aquisição - Venda";
	}

	@Override
	public final boolean hasPrimaryAction() {
		return true;
	}

	/**
	 * Closing skips the pending-item check and blank-record pruning that the purchase panel
	 * performs and just shows janela.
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
	 * Cancel: a new entry is removed from colecao; otherwise all five backed-up fields are copied
	 * back. Then janela is shown again.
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

        // Style value 1 is Font.BOLD.
        labelTitulo.setFont(new java.awt.Font("DejaVu Sans", 1, 13)); // NOI18N
        labelTitulo.setForeground(new java.awt.Color(107, 151, 9));
        labelTitulo.setText("Dados da Operação");

        painelCampos.setBackground(new java.awt.Color(255, 255, 255));
        painelCampos.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(211, 222, 232)));

        // The label names the sale date, and the red asterisk marks it as required.
        labelData.setText("<html>Data da alienação: <font color=red>*</font></html>");

        campoData.addFocusListener(new OperacaoVendaFocusAdapter(this));

        labelQuantidade.setText("<html>Quantidade: <font color=red>*</font></html>");

        final javax.swing.GroupLayout layout = new javax.swing.GroupLayout(painelCampos);
        painelCampos.setLayout(layout);
        // Two columns only: the date editor is 144 wide and the quantity editor 175, with a
        // 66-pixel gap between them. The quantity group is TRAILING, but both of its components
        // override this with LEADING, so label and editor share one left edge like the date
        // column.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(labelData, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(campoData, javax.swing.GroupLayout.PREFERRED_SIZE, 144, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(66, 66, 66)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(labelQuantidade, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(campoQuantidade, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.PREFERRED_SIZE, 175, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // A baseline-aligned row of labels sits above a baseline-aligned row of editors, and the
        // trailing gap absorbs any spare height.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(labelData, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(labelQuantidade, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(campoData, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(campoQuantidade, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The outer layout places the title above painelCampos, which stretches to fill the rest
        // of the panel.
        final javax.swing.GroupLayout layout1 = new javax.swing.GroupLayout(this);
        this.setLayout(layout1);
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
