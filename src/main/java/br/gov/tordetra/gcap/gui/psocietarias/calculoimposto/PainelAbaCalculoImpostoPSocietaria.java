package br.gov.tordetra.gcap.gui.psocietarias.calculoimposto;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.gui.ActionItem;
import br.gov.tordetra.gcap.gui.EditableTable;
import br.gov.tordetra.gcap.gui.IndexCallback;
import br.gov.tordetra.gcap.gui.PainelComAbasAb;
import br.gov.tordetra.gcap.gui.PainelDemonstrativoAb;
import br.gov.tordetra.gcap.gui.PainelListaAb;
import br.gov.tordetra.gcap.gui.Screen;
import br.gov.tordetra.gcap.gui.bensimoveis.calculoimposto.PainelCalculoImpostoAVistaBrasil;

import classes.Pendencias;

import javax.swing.GroupLayout;
import javax.swing.JComponent;
import javax.swing.table.TableRowSorter;

import serpro.ppgd.gui.xbeans.JFlipComponentes;
import serpro.ppgd.infraestrutura.PlataformaPPGD;

public class PainelAbaCalculoImpostoPSocietaria extends PainelDemonstrativoAb implements ActionItem, IndexCallback {

	private static final long serialVersionUID = 1L;
	
	private AlienacaoParticipacaoSocietaria alienacao;

	private Screen abas;

	private PainelCalculoImpostoAVistaBrasil painelAVista = null;
	private PainelCalculoImpostoAPrazoPSocietaria painelAPrazo = null;
	private JFlipComponentes flipComponentes;
		
	public PainelAbaCalculoImpostoPSocietaria(final Screen abas) {
		super();
		this.abas = abas;
		
		// abas must be a PainelComAbasAb whose business object is a participação societária
		// alienation, or the casts fail.
		this.alienacao = (AlienacaoParticipacaoSocietaria) ((PainelComAbasAb) abas)
				.getNegocio();		
		
		PlataformaPPGD.getPlataforma()
			.setHelpID(this, "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Participação Societária/Cálculo do Imposto");		
			
		// This must run before atualizarPainel, because atualizarPainel uses flipComponentes and
		// it is created here.
		initComponents();
		atualizarPainel();
	}

	/*
	 * O Painel de Parcelas de Alienacao a Prazo deve ser mostrado caso a
	 * Alienacao tenha a forma de pagamento definida como A Prazo.
	 * 
	 * Apenas mostra o painel de anos anteriores caso a data da alienacao
	 * seja de um ano anterior.
	 * 
	 * O Painel de Parcelas de Alienacao a Vista deve ser mostrado caso a
	 * Alienacao tenha a forma de pagamento definida como A Vista.
	 */
	public final void atualizarPainel() {
		
		// When the payment form is neither à vista nor a prazo, nothing changes and the flip keeps
		// showing whichever panel was last displayed.
		if (this.alienacao.isAlienacaoAVista()) {

			// Each panel is built once and then reused, so switching the payment form back and
			// forth only flips visibility. Each call refreshes the panel's contents.
			if (painelAVista == null) {
				painelAVista = new PainelCalculoImpostoAVistaBrasil(this.alienacao);
				this.flipComponentes.setComponenteA(painelAVista);
			}
			this.flipComponentes.exibeComponenteA(); 
			painelAVista.atualizarAviso();

		} else if (this.alienacao.isAlienacaoAPrazo()) {

			if (painelAPrazo == null) {
				painelAPrazo = new PainelCalculoImpostoAPrazoPSocietaria(abas);
				this.flipComponentes.setComponenteB(painelAPrazo);
			}

			flipComponentes.exibeComponenteB();
			painelAPrazo.atualizarImpostoZero();

			if (Pendencias.isAnoAnterior(this.alienacao.getDataAlienacao())) {
				painelAPrazo.exibeAnosAnteriores(true);
			} else {
				painelAPrazo.exibeAnosAnteriores(false);
			}
		}
	}

	@Override
	public final JComponent getComponent() {
		return null;
	}


	private void initComponents() {
		flipComponentes = new JFlipComponentes();

		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addComponent(this.flipComponentes,
				GroupLayout.DEFAULT_SIZE, 514, Short.MAX_VALUE));
		layout.setVerticalGroup(layout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addComponent(this.flipComponentes,
				GroupLayout.DEFAULT_SIZE, 427, Short.MAX_VALUE));

	}

	@Override
	public final void onIndexSelected(final int index) {
		// The index is ignored unless the visible panel is a list panel with an editable table.
		if ((this.flipComponentes.getAtivo() != null)
				&& (this.flipComponentes.getAtivo() instanceof PainelListaAb)) {
			PainelListaAb painel = (PainelListaAb) this.flipComponentes.getAtivo();
			EditableTable table = painel.getTable();
			// The index arrives in model order, but selection works in view order. onEdit then
			// converts the selected row back to the model index before loading the item.
			int i = ((TableRowSorter<?>) table.getRowSorter()).convertRowIndexToView(index);
			table.setRowSelectionInterval(i, i);
			painel.onEdit();
		}
	}
}
