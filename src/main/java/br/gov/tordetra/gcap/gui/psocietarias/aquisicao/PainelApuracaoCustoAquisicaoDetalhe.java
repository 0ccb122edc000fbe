package br.gov.tordetra.gcap.gui.psocietarias.aquisicao;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.entidades.psocietarias.ParcelaAquisicaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.PainelDemonstrativoAb;
import br.gov.tordetra.gcap.gui.Screen;
import br.gov.tordetra.gcap.gui.componente.PainelCampos;

import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JComponent;

import serpro.ppgd.gui.xbeans.JEditValor;
import serpro.ppgd.gui.xbeans.autocomplete.JAutoCompleteEditCodigo;
import serpro.ppgd.infraestrutura.PlataformaPPGD;

/**
 * Detail screen of one part of the acquisition cost of a participação: its kind, quantity, average
 * cost and total cost. The average cost can be worked out in the operations spreadsheet, which the
 * Planilha button opens and which is offered the first time the average cost is entered.
 */
public class PainelApuracaoCustoAquisicaoDetalhe extends PainelDemonstrativoAb {

	private static final long serialVersionUID = 1L;

	/**
	 * Parent screen. Its header is reused here, and it is shown again on both Ok and Cancelar.
	 */
	private final Screen painelPai;

	/**
	 * The list of parts, whose table is redrawn after either exit.
	 */
	private final PainelAbaListaApuracaoCustoAquisicao lista;

	/**
	 * Owner of the parts collection that Cancelar purges of blank records.
	 */
	final AlienacaoParticipacaoSocietaria alienacao;

	private final ParcelaAquisicaoParticipacaoSocietaria parcela;

	/** Set once the spreadsheet has been offered, so it is offered only once. */
	boolean alterado;

	private final JAutoCompleteEditCodigo campoEspecie;

	public PainelApuracaoCustoAquisicaoDetalhe(Screen painelPai, PainelAbaListaApuracaoCustoAquisicao lista,
			AlienacaoParticipacaoSocietaria alienacao, ParcelaAquisicaoParticipacaoSocietaria parcela) {
		this.painelPai = painelPai;
		this.lista = lista;
		this.alienacao = alienacao;
		this.parcela = parcela;
		PlataformaPPGD.getPlataforma().setHelpID(this, getHelpId());
		PainelCampos campos = new PainelCampos(null);
		// Kept as a field only so that getComponent can return it.
		campoEspecie = campos.adicionar("<html>Espécie <font color=red>*</font></html>", new JAutoCompleteEditCodigo(), parcela.getEspecieAquisicao());
		campos.adicionar(ParcelaAquisicaoParticipacaoSocietaria.CAMPO_QUANTIDADE_QUOTAS, parcela.getQuantidadeQuotas());
		JEditValor custoMedio = campos.adicionar(ParcelaAquisicaoParticipacaoSocietaria.CAMPO_CUSTO_MEDIO, parcela.getCustoMedio());
		// The listener is added to the editor inside the value field, not to the field itself, and
		// receives this panel.
		custoMedio.getComponenteEditor().addFocusListener(new DetalheFocusListener(this));
		campos.adicionar(ParcelaAquisicaoParticipacaoSocietaria.CAMPO_CUSTO_AQUISICAO, parcela.getCustoAquisicao());
		JButton planilha = campos.adicionar(new JButton("Planilha"));
		planilha.addActionListener(new DetalheAcaoPrincipalListener(this));
		PainelCampos.montar(this, "Apuração do Custo de Aquisição", campos);
	}

	/** Opens the spreadsheet of operations that works out the average cost of this part. */
	void abrirListaOperacoes() {
		// This panel is the screen the spreadsheet returns to. Its Transportar writes the average
		// cost into parcela, which this panel's fields are bound to.
		DemonstrativoController.showPanel(new PainelListaOperacoesParticipacaoSocietaria(this, parcela));
	}

	static void setAlterado(PainelApuracaoCustoAquisicaoDetalhe detalhe, boolean alterado) {
		detalhe.alterado = alterado;
	}

	/**
	 * Static entry points for the listeners. Principal opens the spreadsheet, secundária is Ok and
	 * terciária is Cancelar.
	 */
	static void acaoPrincipal(PainelApuracaoCustoAquisicaoDetalhe detalhe, ActionEvent evento) {
		detalhe.abrirListaOperacoes();
	}

	static void acaoSecundaria(PainelApuracaoCustoAquisicaoDetalhe detalhe, ActionEvent evento) {
		detalhe.onClose();
	}

	static void acaoTerciaria(PainelApuracaoCustoAquisicaoDetalhe detalhe, ActionEvent evento) {
		detalhe.onAction();
	}

	@Override
	public final String getTitle() {
		return "Participações Societárias - Custo de Aquisição";
	}

	@Override
	public final String getHelpId() {
		return "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Participação Societária/Apuração do Custo de Aquisição";
	}

	@Override
	public final boolean hasHeader() {
		return true;
	}

	@Override
	public final String getHeader() {
		return painelPai.getHeader();
	}

	@Override
	public final JComponent getComponent() {
		return campoEspecie;
	}

	@Override
	public final boolean hasPrimaryAction() {
		return true;
	}

	@Override
	public final boolean hasConfirm() {
		return true;
	}

	/** Ok: keeps the part and goes back to the list, redrawn. */
	@Override
	public final void onClose() {
		DemonstrativoController.showPanel(painelPai);
		// The table is redrawn only after the parent screen is shown again.
		lista.atualizarTabela();
	}

	/** Cancelar: a part left blank is dropped before going back to the list. */
	@Override
	public final void onAction() {
		// The purge covers every part of the alienação, not only this one. Ok does not purge.
		alienacao.getColecaoParcelaAquisicaoParticipacaoSocietaria().excluirRegistrosEmBranco();
		DemonstrativoController.showPanel(painelPai);
		lista.atualizarTabela();
	}
}
