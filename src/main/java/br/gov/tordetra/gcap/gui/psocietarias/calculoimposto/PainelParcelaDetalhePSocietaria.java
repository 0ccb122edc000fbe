/*
 * Shows one instalment of a sale on credit as a form whose fields are bound directly to the
 * ParcelaAlienacao, so typing changes the instalment at once. A copy taken in the constructor is
 * the only record of the old values, and Cancelar hands it back to the instalment. Both Ok and
 * Cancelar remove blank instalments from the sale, show the parent screen and then redraw the list
 * panel's table. Ok first runs the instalment's pendências, and any error keeps the screen open.
 * The Sim/Não radios run the group's validation when focus leaves the pair.
 */
package br.gov.tordetra.gcap.gui.psocietarias.calculoimposto;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.entidades.alienacao.ParcelaAlienacao;
import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.PainelDemonstrativoAb;
import br.gov.tordetra.gcap.gui.Screen;
import br.gov.tordetra.gcap.gui.componente.PainelCampos;
import br.gov.tordetra.gcap.gui.util.Dialogs;

import java.awt.Color;
import java.awt.event.FocusEvent;

import javax.swing.JComponent;

import serpro.ppgd.gui.xbeans.JButtonGroupPanel;
import serpro.ppgd.gui.xbeans.JEditData;
import serpro.ppgd.gui.xbeans.PPGDRadioItem;
import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.Pendencia;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.util.FabricaUtilitarios;

/**
 * Detail screen of one instalment received for a participação sold on credit. The instalment is
 * edited in place; Cancelar puts back the values it had when the screen opened.
 */
public class PainelParcelaDetalhePSocietaria extends PainelDemonstrativoAb {

	private static final long serialVersionUID = 1L;

	private final Screen painelPai;

	private final PainelCalculoImpostoAPrazoPSocietaria painelLista;

	private final AlienacaoParticipacaoSocietaria alienacao;

	private final ParcelaAlienacao parcela;

	/**
	 * Taken before the user can type anything, so it holds the values as they were when the screen
	 * opened; onAction passes it to restaurar.
	 */
	private final ParcelaAlienacao parcelaAnterior;

	private final JButtonGroupPanel grupoUltimaParcela = new JButtonGroupPanel();

	private final PPGDRadioItem radioSim = new PPGDRadioItem();

	private final PPGDRadioItem radioNao = new PPGDRadioItem();

	/**
	 * Kept so getComponent can return it.
	 */
	private final JEditData campoData;

	public PainelParcelaDetalhePSocietaria(Screen painelPai, PainelCalculoImpostoAPrazoPSocietaria painelLista,
			AlienacaoParticipacaoSocietaria alienacao, ParcelaAlienacao parcela) {
		this.painelPai = painelPai;
		this.painelLista = painelLista;
		this.alienacao = alienacao;
		this.parcela = parcela;
		// Must run before any field is bound and edited. A copy taken later would already carry
		// the user's changes, and Cancelar would restore nothing.
		this.parcelaAnterior = parcela.obterCopia();
		radioSim.setText("Sim");
		radioSim.setBackground(Color.white);
		// SIM and NAO are the values each radio stands for in the ultimaParcela field the group is
		// bound to below.
		radioSim.setValorSelecionadoTrue(Logico.SIM);
		radioSim.addFocusListener(new ParcelaDetalheFocusLostForwarder(this));
		radioNao.setText("Não");
		radioNao.setBackground(Color.white);
		radioNao.setValorSelecionadoTrue(Logico.NAO);
		radioNao.addFocusListener(new ParcelaDetalheFocusLostSecondaryForwarder(this));
		grupoUltimaParcela.setBackground(Color.white);
		grupoUltimaParcela.add(radioSim);
		grupoUltimaParcela.add(radioNao);
		grupoUltimaParcela.addGroupPanelListener(new ParcelaDetalheGroupPanelListener(this));
		PainelCampos campos = new PainelCampos(null);
		// Binds the group to the instalment's flag, so the radio that starts selected follows the
		// stored answer.
		grupoUltimaParcela.setInformacao(parcela.getUltimaParcela());
		campos.adicionar("É a última parcela?", grupoUltimaParcela);
		// The JEditData is passed in explicitly so the returned component can be kept in
		// campoData. The red asterisk in the HTML label marks the field as required.
		campoData = campos.adicionar("<html>Data de Recebimento <font color=red>*</font></html>", new JEditData(), parcela.getDataRecebimento());
		campos.adicionar(ParcelaAlienacao.CAMPO_VALOR_RECEBIDO, parcela.getValorRecebido());
		campos.adicionar(ParcelaAlienacao.CAMPO_CUSTO_CORRETAGEM, parcela.getCustoCorretagem());
		// The parcel's calculation fills these: shown, not typed.
		campos.adicionar(ParcelaAlienacao.CAMPO_VALOR_LIQUIDO_ALIENACAO, parcela.getValorLiquidoAlienacao()).setEnabled(false);
		campos.adicionar(ParcelaAlienacao.CAMPO_CUSTO_AQUISICAO_PROPORCIONAL, parcela.getCustoAquisicaoProporcional()).setEnabled(false);
		campos.adicionar(ParcelaAlienacao.CAMPO_GANHO_1_PROPORCIONAL, parcela.getGanhoCapital1Proporcional()).setEnabled(false);
		campos.adicionar("% Alíquota Média de Imposto Devido", parcela.getAliquotaMedia()).setEnabled(false);
		campos.adicionar(ParcelaAlienacao.CAMPO_IMPOSTO_DEVIDO, parcela.getImpostoDevido()).setEnabled(false);
		// IRRF and tax paid stay editable, unlike the calculated fields above them.
		campos.adicionar(ParcelaAlienacao.CAMPO_IR_FONTE_LEI_11033_2004, parcela.getIrrfLei110332004());
		campos.adicionar(ParcelaAlienacao.CAMPO_IMPOSTO_PAGO, parcela.getImpostoPago());
		PainelCampos.montar(this, "Parcela da Alienação a Prazo", campos);
	}

	// Validates the answer only when focus leaves the Sim/Não pair
	void componentesFocusLost(FocusEvent evento) {
		// A move from Sim to Não skips validation, because focus is still inside the pair. A move
		// to any other component, or to none, validates.
		if (evento.getOppositeComponent() != radioNao) {
			grupoUltimaParcela.chamaValidacao();
		}
	}

	/**
	 * Mirror of componentesFocusLost for the Não radio: only a move to Sim skips validation.
	 */
	void componentesFocusLostSecondary(FocusEvent evento) {
		if (evento.getOppositeComponent() != radioSim) {
			grupoUltimaParcela.chamaValidacao();
		}
	}

	@Override
	public final String getTitle() {
		return "Participações Societárias - Cálculo do Imposto - Parcela da Alienação a Prazo";
	}

	@Override
	public final String getHelpId() {
		return "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Participação Societária/Cálculo do Imposto";
	}

	@Override
	public final boolean hasHeader() {
		return true;
	}

	@Override
	public final String getHeader() {
		// The detail screen reuses the parent screen's header.
		return painelPai.getHeader();
	}

	@Override
	public final JComponent getComponent() {
		return campoData;
	}

	@Override
	public final boolean hasPrimaryAction() {
		return true;
	}

	@Override
	public final boolean hasConfirm() {
		return true;
	}

	/** Ok: a blocking pending item keeps the screen open; otherwise back to the list, redrawn. */
	@Override
	public final void onClose() {
		// Only ERRO blocks the screen; warnings pass. The first error's message is shown, and the
		// return leaves the instalment edited and the collection untouched.
		for (Pendencia pendencia : FabricaUtilitarios.verificarPendencias(parcela)) {
			if (pendencia.getSeveridade() == RetornoValidacao.ERRO) {
				Dialogs.showError(null, pendencia.getMsg());
				return;
			}
		}
		// Blank instalments are removed before the table is redrawn, so the list does not show
		// them.
		alienacao.getColecaoParcelaAlienacao().excluirRegistrosEmBranco();
		DemonstrativoController.showPanel(painelPai);
		painelLista.atualizarTabela();
	}

	/** Cancelar: the instalment gets back its values; one left blank is dropped. */
	@Override
	public final void onAction() {
		// Cancel skips the pendência check, so it always leaves the screen, even when the restored
		// values are themselves invalid.
		parcela.restaurar(parcelaAnterior);
		alienacao.getColecaoParcelaAlienacao().excluirRegistrosEmBranco();
		DemonstrativoController.showPanel(painelPai);
		painelLista.atualizarTabela();
	}
}
