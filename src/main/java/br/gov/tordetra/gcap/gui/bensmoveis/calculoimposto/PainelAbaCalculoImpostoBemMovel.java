/*
 * Picks and shows the tax calculation panel that fits an alienation of a movable asset. The
 * constructor takes the alienation from the enclosing tab screen, makes a JFlipComponentes the
 * only child and then calls atualizarPainel. That method tests the acquisition origin (Brazil or
 * abroad) and the payment form (à vista or a prazo), builds the matching panel the first time it
 * is needed, puts it in its own slot A to D and shows that slot. onIndexSelected passes a row
 * index on to the active panel when that panel is a PainelListaAb.
 */
package br.gov.tordetra.gcap.gui.bensmoveis.calculoimposto;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemMovel;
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

/**
 * Aba de cálculo do imposto do bem móvel: exibe o painel de cálculo conforme
 * a origem da aquisição e a forma de pagamento da alienação.
 */
public class PainelAbaCalculoImpostoBemMovel extends PainelDemonstrativoAb implements ActionItem, IndexCallback {

    private static final long serialVersionUID = 1L;
    private AlienacaoBemMovel alienacao;
    private Screen painelAbas;
    /**
     * Each of the four calculation panels stays null until atualizarPainel first needs it, and is
     * then built once and reused.
     */
    private PainelCalculoImpostoAVistaBrasil painelAVistaBrasil = null;
    private PainelCalculoImpostoAVistaBrasil painelAVistaExterior = null;
    private PainelCalculoImpostoAPrazoBrasil painelAPrazoBrasil = null;
    private PainelCalculoImpostoAPrazoExterior painelAPrazoExterior = null;
    private JFlipComponentes flipComponentes;

    public PainelAbaCalculoImpostoBemMovel(Screen painelAbas) {
        this.painelAbas = painelAbas;
        // painelAbas must be a PainelComAbasAb whose business object is an AlienacaoBemMovel, or
        // one of the casts throws ClassCastException.
        alienacao = (AlienacaoBemMovel) ((PainelComAbasAb) this.painelAbas).getNegocio();
        PlataformaPPGD.getPlataforma().setHelpID(this,
                "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Móvel/Identificação");
        this.flipComponentes = new JFlipComponentes();
        // layout
        GroupLayout jYCalculoImposto1Layout = new GroupLayout(this);
        this.setLayout(jYCalculoImposto1Layout);
        // Minimum DEFAULT_SIZE, preferred 514 wide and 427 high, maximum Short.MAX_VALUE, so the
        // flip component grows with the tab in both directions.
        jYCalculoImposto1Layout.setHorizontalGroup(jYCalculoImposto1Layout
                .createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.flipComponentes, GroupLayout.DEFAULT_SIZE, 514, Short.MAX_VALUE));
        jYCalculoImposto1Layout.setVerticalGroup(jYCalculoImposto1Layout
                .createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.flipComponentes, GroupLayout.DEFAULT_SIZE, 427, Short.MAX_VALUE));
        atualizarPainel();
    }

    /**
     * The first matching branch wins. When none of the four combinations holds, no slot changes
     * and the panel shown before stays visible. Each call refreshes the notices of the shown
     * panel, even one that already existed.
     */
    public final void atualizarPainel() {
        // adquirido no Brasil, alienação à vista
        if (alienacao.getBemMovel().isAdquiridoNoBrasil() && alienacao.isAlienacaoAVista()) {
            if (painelAVistaBrasil == null) {
                painelAVistaBrasil = new PainelCalculoImpostoAVistaBrasil(alienacao);
                flipComponentes.setComponenteA(painelAVistaBrasil);
            }
            flipComponentes.exibeComponenteA();
            painelAVistaBrasil.atualizarAviso();
            // adquirido no Brasil, alienação a prazo
        } else if (alienacao.getBemMovel().isAdquiridoNoBrasil() && alienacao.isAlienacaoAPrazo()) {
            if (painelAPrazoBrasil == null) {
                painelAPrazoBrasil = new PainelCalculoImpostoAPrazoBrasil(painelAbas);
                flipComponentes.setComponenteB(painelAPrazoBrasil);
            }
            flipComponentes.exibeComponenteB();
            painelAPrazoBrasil.atualizarAvisoImpostoZero();
            // The previous-years part is visible only while Pendencias.isAnoAnterior accepts the
            // alienation date, and a later call hides it again.
            if (Pendencias.isAnoAnterior(alienacao.getDataAlienacao()))
                painelAPrazoBrasil.setAnosAnterioresVisible(true);
            else
                painelAPrazoBrasil.setAnosAnterioresVisible(false);
            // adquirido no Exterior, alienação à vista
        } else if (alienacao.getBemMovel().isAdquiridoNoExterior() && alienacao.isAlienacaoAVista()) {
            if (painelAVistaExterior == null) {
                // The exterior à vista case gets its own instance of this class, kept in slot C
                // apart from the slot A instance.
                painelAVistaExterior = new PainelCalculoImpostoAVistaBrasil(alienacao);
                flipComponentes.setComponenteC(painelAVistaExterior);
            }
            flipComponentes.exibeComponenteC();
            painelAVistaExterior.atualizarAviso();
            // adquirido no Exterior, alienação a prazo
        } else if (alienacao.getBemMovel().isAdquiridoNoExterior() && alienacao.isAlienacaoAPrazo()) {
            if (painelAPrazoExterior == null) {
                painelAPrazoExterior = new PainelCalculoImpostoAPrazoExterior(painelAbas);
                flipComponentes.setComponenteD(painelAPrazoExterior);
            }
            flipComponentes.exibeComponenteD();
            painelAPrazoExterior.atualizaMensagem();
            painelAPrazoExterior.refreshColunas();
        }
    }

    @Override
    public final JComponent getComponent() {
        return null;
    }

    // interface IndexCallback
    @Override
    public final void onIndexSelected(int aIndex) {
        // aIndex is a model index. The row sorter maps it to a view row, so under sorting, model
        // row 3 may be view row 0. That single row is then selected and editing starts. The sorter
        // must be a TableRowSorter or the cast throws ClassCastException.
        if (flipComponentes.getAtivo() != null && flipComponentes.getAtivo() instanceof PainelListaAb) {
            PainelListaAb aba = (PainelListaAb) flipComponentes.getAtivo();
            EditableTable table = aba.getTable();
            TableRowSorter model = (TableRowSorter) table.getRowSorter();
            int row = model.convertRowIndexToView(aIndex);
            table.setRowSelectionInterval(row, row);
            aba.onEdit();
        }
    }

}
