/*
 * Top-level tabbed panel for the open declaration's collection of alienated currencies, with a
 * list tab and a consolidation tab. The public constructor fetches the collection from the
 * DeclaracaoFacade singleton and hands it to the superclass. It then builds the tabs, sets the
 * help id and opens the list tab. criarAbas reads the collection back through getNegocio for the
 * consolidation tab. Tab changes republish the title and status and reset the help id.
 */
package br.gov.tordetra.gcap.gui.especie;

import br.gov.tordetra.gcap.entidades.especie.ColecaoMoedaAlienada;
import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.PainelComAbasAb;
import br.gov.tordetra.gcap.gui.consolidacaogeral.PainelAbaConsolidacaoMoeda;
import br.gov.tordetra.gcap.gui.util.Dialogs;

import classes.DeclaracaoFacade;

import javax.swing.ImageIcon;

import serpro.ppgd.infraestrutura.PlataformaPPGD;

public class PainelDadosMoedas extends PainelComAbasAb {

    private static final long serialVersionUID = 1L;

    public static String TITULO = " Moedas em Espécie";

    private PainelAbaListaMoedasEspecie   abaLista         = null;

    private PainelAbaConsolidacaoMoeda    abaConsolidacao  = null;

    public PainelDadosMoedas() {
        // A declaration must be open in DeclaracaoFacade at construction time, since the
        // collection is taken from it.
        this(DeclaracaoFacade.getInstancia().getDeclaracaoAberta().getMoedasAlienadas());
    }

    private PainelDadosMoedas(ColecaoMoedaAlienada moedaAlienada) {
        super(moedaAlienada);
        criarAbas();
        addTabListener();
        this.selectTab("Moedas Alienadas", true);
    }

    @Override
    protected final void criarAbas() {
        abaLista = new PainelAbaListaMoedasEspecie(this);
        getTabbedPane().addTab("Moedas Alienadas", abaLista);
        // The collection is read back from the superclass rather than kept in a field of this
        // class.
        abaConsolidacao = new PainelAbaConsolidacaoMoeda((ColecaoMoedaAlienada) getNegocio());
        getTabbedPane().addTab("Consolidação", abaConsolidacao);
    }

    @Override
    protected final void aoMudarAba() {
        DemonstrativoController.notifyNameChanged(TITULO);

        String status;
        // Both tabs get the same status; any other index clears it.
        switch (getTabbedPane().getSelectedIndex()) {
        case 0:
            status = "Índice";
            break;
        case 1:
            status = "Índice";
            break;
        default:
            status = "";
            break;
        }
        DemonstrativoController.notifyStatusChanged(status);
        addTabListener();
    }

    @Override
    protected final String[] getTabNames() {
        return new String[] { "Moedas Alienadas", "Consolidação" };
    }

    @Override
    public final String getTitle() {
        return TITULO;
    }

    @Override
    public final String getHelpId() {
        return "Índice";
    }

    private void addTabListener() {
        // Only indices 0 and 1 set a help id; other values keep the previous one.
        switch (getTabbedPane().getSelectedIndex()) {
        case 0:
        	PlataformaPPGD.getPlataforma().setHelpID(this, "Índice");
            break;
        case 1:
        	PlataformaPPGD.getPlataforma().setHelpID(this, "Índice");
            break;
        }
    }

    @Override
    public final ImageIcon getIcon() {
        return Dialogs.getIcon("/icones/png40px/DE_cabecalhoMoedas.png");
    }
}
