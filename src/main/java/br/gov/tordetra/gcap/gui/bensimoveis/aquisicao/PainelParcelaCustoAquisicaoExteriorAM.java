/*
 * Shows an edit form for one acquisition-cost installment, taken by index from a
 * ColecaoParcelaAquisicao. Besides a date and a dollar exchange rate, it has four cost values: US$
 * with origin in national currency, R$ with origin in national currency, US$ with origin in
 * foreign currency, and a US$ total. The constructor snapshots those six values into parcelaTemp,
 * builds the components, and then hands the live item's own objects to the six fields. The primary
 * action either removes the item when isExisting is set, or writes the snapshot back over the live
 * item. Both the primary action and closing return to parentFrame through
 * DemonstrativoController.showPanel. No value is computed here; the fields only receive the item's
 * objects.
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
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

import serpro.ppgd.gui.xbeans.JEditData;
import serpro.ppgd.gui.xbeans.JEditValor;

/**
 * Panel driven by the PainelDemonstrativoAb framework, with the same hooks and return values as
 * the Brasil panel. It differs only in the set of values it snapshots and binds, and in its form
 * layout.
 */
public class PainelParcelaCustoAquisicaoExteriorAM extends PainelDemonstrativoAb {

    /**
     * Fixed serialization version id; Swing components are Serializable, so the subclass declares
     * its own.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Screen passed to DemonstrativoController.showPanel by both onClose and onAction.
     */
    private Screen parentFrame = null;

    /**
     * Header text, returned unchanged by getHeader.
     */
    private String label = null;

    /**
     * Position of the edited item in parcelas.itens(). It holds -1 only until the constructor
     * assigns it, and the constructor's seven getParcelaAtual calls and onAction all rely on it.
     */
    private int index = -1;

    /**
     * Selects the onAction branch: true removes the item at index, and false copies the snapshot
     * back into it.
     */
    private boolean isExisting = false;

    /**
     * Collection that owns the edited item. The item is reached only through this collection and
     * index.
     */
    private ColecaoParcelaAquisicao parcelas = null;

    /**
     * Snapshot of six values: date, rate, two US$ origin costs, the R$ cost and the US$ total.
     * Only copyParcela writes it, and only onAction reads it back.
     */
    private ParcelaAquisicao parcelaTemp = new ParcelaAquisicao();

    /**
     * Dollar-rate input, 138 pixels wide in the top row next to the date. It receives the live
     * item's getCotacaoDolar object.
     */
    private JEditValor cotacaoDolarField;

    /**
     * US$ cost with origin in foreign currency: the middle column of the bottom row, 167 pixels
     * wide.
     */
    private JEditValor custoOrigemMEDolarField;

    /**
     * US$ cost with origin in national currency: the left column of the bottom row, 167 pixels
     * wide, with the R$ field stacked below it.
     */
    private JEditValor custoOrigemNacionalDolarField;

    /**
     * R$ cost with origin in national currency. It is placed at the left edge under
     * custoOrigemNacionalDolarField and is 167 pixels wide.
     */
    private JEditValor custoOrigemNacionalRealField;

    /**
     * US$ total cost: the right column of the bottom row, 167 pixels wide and set 34 pixels lower
     * than the other two columns.
     */
    private JEditValor custoTotalDolarField;

    /**
     * Date input, 120 pixels wide at the top left; it is also the component that getComponent
     * returns.
     */
    private JEditData dataField;

    /**
     * Caption for custoOrigemNacionalDolarField.
     */
    private JLabel labelCustoDolar;

    private JLabel labelData;

    /**
     * Caption for cotacaoDolarField.
     */
    private JLabel labelCotacao;

    /**
     * Caption for custoOrigemNacionalRealField.
     */
    private JLabel labelCustoReal;

    /**
     * Caption for custoOrigemMEDolarField.
     */
    private JLabel labelCustoMEDolar;

    /**
     * Caption for custoTotalDolarField.
     */
    private JLabel labelCustoTotal;

    /**
     * White inner panel holding the two rows of inputs. It has its own GroupLayout and sits below
     * the title in the outer layout.
     */
    private JPanel painelCampos;

    /**
     * Bold green title placed above painelCampos.
     */
    private JLabel labelTitulo;

    /**
     * Precondition: parcelas.itens() must already contain an item at index, because
     * getParcelaAtual is called before anything is built. Example: with index 0 and isExisting
     * false, item 0's six values are copied into parcelaTemp and each field gets item 0's matching
     * object. A later primary action then copies those six snapshot values back into item 0.
     */
    public PainelParcelaCustoAquisicaoExteriorAM(Screen parentFrame, String label,
                    ColecaoParcelaAquisicao parcelas, int index, boolean isExisting) {
        this.parentFrame = parentFrame;
        this.label = label;
        this.parcelas = parcelas;
        this.index = index;
        this.isExisting = isExisting;
        // The snapshot is taken before any field receives a live object, so parcelaTemp keeps the
        // values as they stood when the panel opened.
        copyParcela(parcelaTemp, getParcelaAtual());
        // Must run before the setInformacao calls below, because every field stays null until
        // initComponents creates it.
        initComponents();
        // From here on, each field gets the live item's own object from getParcelaAtual, not the
        // copy held in parcelaTemp.
        dataField.setInformacao(getParcelaAtual().getData());
        // Rate and costs are each paired with the getter of the same name. A field left out of
        // these calls would show nothing from the item.
        cotacaoDolarField.setInformacao(getParcelaAtual().getCotacaoDolar());
        custoOrigemNacionalDolarField.setInformacao(getParcelaAtual().getCustoAquisicaoOrigemNacionalDolar());
        // Neither the R$ field here nor the total field below carries the red required marker.
        custoOrigemNacionalRealField.setInformacao(getParcelaAtual().getCustoAquisicaoOrigemNacionalReal());
        // The field named ME gets the foreign-currency-origin cost, which labelCustoMEDolar
        // captions.
        custoOrigemMEDolarField.setInformacao(getParcelaAtual().getCustoAquisicaoOrigemMEDolar());
        // The total is handed to its field like the other values; nothing in this panel derives it
        // from the other costs.
        custoTotalDolarField.setInformacao(getParcelaAtual().getCustoAquisicaoTotalDolar());
    }

    /**
     * Copies the date, the dollar rate, the two US$ costs split by origin, the R$ cost and the US$
     * total. The date goes through setConteudo and the other values through copiar.
     */
    private static void copyParcela(ParcelaAquisicao destino, ParcelaAquisicao origem) {
        destino.getData().setConteudo(origem.getData());
        // Every value after the date follows the same pattern: call copiar on destino's object
        // with origem's object of the same getter. A value added to the form also needs a line
        // here, or the snapshot and restore will skip it.
        destino.getCotacaoDolar().copiar(origem.getCotacaoDolar());
        destino.getCustoAquisicaoOrigemNacionalDolar().copiar(origem.getCustoAquisicaoOrigemNacionalDolar());
        destino.getCustoAquisicaoOrigemMEDolar().copiar(origem.getCustoAquisicaoOrigemMEDolar());
        destino.getCustoAquisicaoOrigemNacionalReal().copiar(origem.getCustoAquisicaoOrigemNacionalReal());
        // The total is copied like any entered value, so restoring the snapshot also restores the
        // total as it stood when the panel opened.
        destino.getCustoAquisicaoTotalDolar().copiar(origem.getCustoAquisicaoTotalDolar());
    }

    /**
     * Returns the date field as the panel's designated component for the framework.
     */
    @Override
    public final JComponent getComponent() {
        return dataField;
    }

    @Override
    public final String getTitle() {
        // Fixed window title, identical in the Brasil panel.
        return "Ganhos de Capital - Bens Imóveis";
    }

    @Override
    public final boolean hasPrimaryAction() {
        // Always true; onAction is this panel's primary-action handler.
        return true;
    }

    @Override
    public final void onClose() {
        // Returns to parentFrame without calling copyParcela or remove, so the live item is
        // neither restored from parcelaTemp nor dropped from the collection.
        DemonstrativoController.showPanel(parentFrame);
    }

    @Override
    public final boolean hasConfirm() {
        // Always true, as reported to the framework.
        return true;
    }

    @Override
    public final ImageIcon getIcon() {
        // Loads the header icon through Dialogs.getIcon from the same resource path as the Brasil
        // panel.
        return Dialogs
                        .getIcon("/icones/png40px/DE_cabecalhoBensImoveis.png");
    }

    @Override
    public final String getHelpId() {
        // Help key passed to the framework as a slash-separated path string, identical in both
        // panels.
        return "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Móvel/Identificação";
    }

    @Override
    public final boolean hasHeader() {
        return true;
    }

    @Override
    public final String getHeader() {
        // Returns the constructor's label, unchanged.
        return label;
    }

    /**
     * When isExisting is true, the item at index is removed and parcelaTemp is discarded.
     * Otherwise all six snapshot values are written back over the live item at index. Both
     * branches then return to parentFrame.
     */
    @Override
    public final void onAction() {
        if (isExisting) {
            // The removal is by position, so it depends on index still addressing the item read in
            // the constructor. The method does not read getParcelaAtual after this call.
            parcelas.remove(index);
        } else {
            // The destination is the live item and the source is the snapshot, the reverse of the
            // constructor's copy.
            copyParcela(getParcelaAtual(), parcelaTemp);
        }
        // Runs for both branches, so the panel is always left after the primary action.
        DemonstrativoController.showPanel(parentFrame);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {
        // All fourteen components are created before any layout group refers to them.
        painelCampos = new JPanel();
        dataField = new JEditData();
        labelData = new JLabel();
        labelCustoDolar = new JLabel();
        custoOrigemNacionalDolarField = new JEditValor();
        cotacaoDolarField = new JEditValor();
        labelCotacao = new JLabel();
        labelCustoReal = new JLabel();
        custoOrigemNacionalRealField = new JEditValor();
        labelCustoMEDolar = new JLabel();
        custoOrigemMEDolarField = new JEditValor();
        labelCustoTotal = new JLabel();
        custoTotalDolarField = new JEditValor();
        labelTitulo = new JLabel();

        // RGB 255, 255, 255 is white, so the field area stands out from the panel behind it.
        painelCampos.setBackground(new Color(255, 255, 255));

        // A JLabel renders text that starts with <html> as HTML. The red asterisk marks a required
        // field, and &nbsp; keeps it on the same line as the caption.
        labelData.setText("<html>Data&nbsp;<font color=red>*</font></html>");

        // Three-line caption: the title with the required marker, then a 90%-size note split over
        // two lines by <br>. Its height is what the 34-pixel drop of the total column is measured
        // against in the vertical group.
        labelCustoDolar.setText("<html>Custo de Aquisição - (US$)&nbsp;<font color=red>*</font><br><font style=\"font-size: 90%\">Origem dos rendimentos em <br>moeda nacional</font></html>");

        // Single-line caption with the required marker, in the top row.
        labelCotacao.setText("<html>Cotação do Dólar&nbsp;<font color=red>*</font></html>");

        // Same three-line form as the US$ caption, with a trailing &nbsp; after the currency and
        // then the two-line note.
        labelCustoReal.setText("<html>Custo de Aquisição - (R$)&nbsp;<br><font style=\"font-size: 90%\">Origem dos rendimentos em <br>moeda nacional</font></html>");

        // Same three-line form as labelCustoDolar, with the required marker; only the note's last
        // word differs.
        labelCustoMEDolar.setText("<html>Custo de Aquisição - (US$)&nbsp;<font color=red>*</font><br><font style=\"font-size: 90%\">Origem dos rendimentos em <br>moeda estrangeira</font></html>");

        // Single line with no note.
        labelCustoTotal.setText("<html>Custo de Aquisição Total - (US$)</html>");

        // GroupLayout requires each component it manages to appear in both the horizontal and the
        // vertical group; otherwise it throws an IllegalStateException during layout.
        GroupLayout painelCamposLayout = new GroupLayout(painelCampos);
        painelCampos.setLayout(painelCamposLayout);
        // Horizontally, after the left margin, three parts share one left edge. The top row has
        // the date column (120-pixel field), a fixed 50-pixel gap and the rate column (138-pixel
        // field). Next come the R$ caption and field on their own. The bottom row has three
        // 167-pixel columns separated by fixed gaps of 61 and 51 pixels. With captions no wider
        // than their fields, the bottom row needs 167 + 61 + 167 + 51 + 167 = 613 pixels and the
        // top row only 308, so 613 plus the right gap of at least 76 sets the width.
        painelCamposLayout
                        .setHorizontalGroup(painelCamposLayout
                                        .createParallelGroup(
                                                        GroupLayout.Alignment.LEADING)
                                        .addGroup(
                                                        painelCamposLayout
                                                                        .createSequentialGroup()
                                                                        .addContainerGap()
                                                                        .addGroup(
                                                                                        painelCamposLayout
                                                                                                        .createParallelGroup(
                                                                                                                        GroupLayout.Alignment.LEADING)
                                                                                                        .addGroup(
                                                                                                                        painelCamposLayout
                                                                                                                                        .createSequentialGroup()
                                                                                                                                        .addGroup(
                                                                                                                                                        painelCamposLayout
                                                                                                                                                                        .createParallelGroup(
                                                                                                                                                                                        GroupLayout.Alignment.LEADING)
                                                                                                                                                                        .addComponent(
                                                                                                                                                                                        labelData,
                                                                                                                                                                                        GroupLayout.PREFERRED_SIZE,
                                                                                                                                                                                        GroupLayout.DEFAULT_SIZE,
                                                                                                                                                                                        GroupLayout.PREFERRED_SIZE)
                                                                                                                                                                        .addComponent(
                                                                                                                                                                                        dataField,
                                                                                                                                                                                        GroupLayout.PREFERRED_SIZE,
                                                                                                                                                                                        120,
                                                                                                                                                                                        GroupLayout.PREFERRED_SIZE))
                                                                                                                                        .addGap(50,
                                                                                                                                                        50,
                                                                                                                                                        50)
                                                                                                                                        .addGroup(
                                                                                                                                                        painelCamposLayout
                                                                                                                                                                        .createParallelGroup(
                                                                                                                                                                                        GroupLayout.Alignment.LEADING)
                                                                                                                                                                        .addComponent(
                                                                                                                                                                                        labelCotacao,
                                                                                                                                                                                        GroupLayout.PREFERRED_SIZE,
                                                                                                                                                                                        GroupLayout.DEFAULT_SIZE,
                                                                                                                                                                                        GroupLayout.PREFERRED_SIZE)
                                                                                                                                                                        .addComponent(
                                                                                                                                                                                        cotacaoDolarField,
                                                                                                                                                                                        GroupLayout.PREFERRED_SIZE,
                                                                                                                                                                                        138,
                                                                                                                                                                                        GroupLayout.PREFERRED_SIZE)))
                                                                                                        .addComponent(
                                                                                                                        custoOrigemNacionalRealField,
                                                                                                                        GroupLayout.PREFERRED_SIZE,
                                                                                                                        167,
                                                                                                                        GroupLayout.PREFERRED_SIZE)
                                                                                                        .addComponent(
                                                                                                                        labelCustoReal,
                                                                                                                        GroupLayout.PREFERRED_SIZE,
                                                                                                                        GroupLayout.DEFAULT_SIZE,
                                                                                                                        GroupLayout.PREFERRED_SIZE)
                                                                                                        .addGroup(
                                                                                                                        painelCamposLayout
                                                                                                                                        .createSequentialGroup()
                                                                                                                                        .addGroup(
                                                                                                                                                        painelCamposLayout
                                                                                                                                                                        .createParallelGroup(
                                                                                                                                                                                        GroupLayout.Alignment.LEADING)
                                                                                                                                                                        .addComponent(
                                                                                                                                                                                        labelCustoDolar,
                                                                                                                                                                                        GroupLayout.PREFERRED_SIZE,
                                                                                                                                                                                        GroupLayout.DEFAULT_SIZE,
                                                                                                                                                                                        GroupLayout.PREFERRED_SIZE)
                                                                                                                                                                        .addComponent(
                                                                                                                                                                                        custoOrigemNacionalDolarField,
                                                                                                                                                                                        GroupLayout.PREFERRED_SIZE,
                                                                                                                                                                                        167,
                                                                                                                                                                                        GroupLayout.PREFERRED_SIZE))
                                                                                                                                        .addGap(61,
                                                                                                                                                        61,
                                                                                                                                                        61)
                                                                                                                                        .addGroup(
                                                                                                                                                        painelCamposLayout
                                                                                                                                                                        .createParallelGroup(
                                                                                                                                                                                        GroupLayout.Alignment.LEADING)
                                                                                                                                                                        .addComponent(
                                                                                                                                                                                        labelCustoMEDolar,
                                                                                                                                                                                        GroupLayout.PREFERRED_SIZE,
                                                                                                                                                                                        GroupLayout.DEFAULT_SIZE,
                                                                                                                                                                                        GroupLayout.PREFERRED_SIZE)
                                                                                                                                                                        .addComponent(
                                                                                                                                                                                        custoOrigemMEDolarField,
                                                                                                                                                                                        GroupLayout.PREFERRED_SIZE,
                                                                                                                                                                                        167,
                                                                                                                                                                                        GroupLayout.PREFERRED_SIZE))
                                                                                                                                        .addGap(51,
                                                                                                                                                        51,
                                                                                                                                                        51)
                                                                                                                                        .addGroup(
                                                                                                                                                        painelCamposLayout
                                                                                                                                                                        .createParallelGroup(
                                                                                                                                                                                        GroupLayout.Alignment.LEADING)
                                                                                                                                                                        .addComponent(
                                                                                                                                                                                        labelCustoTotal,
                                                                                                                                                                                        GroupLayout.PREFERRED_SIZE,
                                                                                                                                                                                        GroupLayout.DEFAULT_SIZE,
                                                                                                                                                                                        GroupLayout.PREFERRED_SIZE)
                                                                                                                                                                        .addComponent(
                                                                                                                                                                                        custoTotalDolarField,
                                                                                                                                                                                        GroupLayout.PREFERRED_SIZE,
                                                                                                                                                                                        167,
                                                                                                                                                                                        GroupLayout.PREFERRED_SIZE))))
                                                                        .addContainerGap(
                                                                                        76,
                                                                                        Short.MAX_VALUE)));
        // Vertically, the date and rate columns come first side by side, each as caption, related
        // gap, field, and then a fixed 18-pixel gap. Three stacks follow side by side. The left
        // stack is the US$ national caption and field, another 18-pixel gap, and the R$ caption
        // and field. The middle stack is the US$ foreign caption and field from the top. The right
        // stack is the total caption and field after a fixed 34-pixel drop. The bottom gap's
        // preferred size of -1 is GroupLayout.DEFAULT_SIZE, and it can grow to take the spare
        // height.
        painelCamposLayout
                        .setVerticalGroup(painelCamposLayout
                                        .createParallelGroup(
                                                        GroupLayout.Alignment.LEADING)
                                        .addGroup(
                                                        painelCamposLayout
                                                                        .createSequentialGroup()
                                                                        .addContainerGap()
                                                                        .addGroup(
                                                                                        painelCamposLayout
                                                                                                        .createParallelGroup(
                                                                                                                        GroupLayout.Alignment.LEADING)
                                                                                                        .addGroup(
                                                                                                                        painelCamposLayout
                                                                                                                                        .createSequentialGroup()
                                                                                                                                        .addComponent(
                                                                                                                                                        labelData,
                                                                                                                                                        GroupLayout.PREFERRED_SIZE,
                                                                                                                                                        GroupLayout.DEFAULT_SIZE,
                                                                                                                                                        GroupLayout.PREFERRED_SIZE)
                                                                                                                                        .addPreferredGap(
                                                                                                                                                        LayoutStyle.ComponentPlacement.RELATED)
                                                                                                                                        .addComponent(
                                                                                                                                                        dataField,
                                                                                                                                                        GroupLayout.PREFERRED_SIZE,
                                                                                                                                                        GroupLayout.DEFAULT_SIZE,
                                                                                                                                                        GroupLayout.PREFERRED_SIZE))
                                                                                                        .addGroup(
                                                                                                                        painelCamposLayout
                                                                                                                                        .createSequentialGroup()
                                                                                                                                        .addComponent(
                                                                                                                                                        labelCotacao,
                                                                                                                                                        GroupLayout.PREFERRED_SIZE,
                                                                                                                                                        GroupLayout.DEFAULT_SIZE,
                                                                                                                                                        GroupLayout.PREFERRED_SIZE)
                                                                                                                                        .addPreferredGap(
                                                                                                                                                        LayoutStyle.ComponentPlacement.RELATED)
                                                                                                                                        .addComponent(
                                                                                                                                                        cotacaoDolarField,
                                                                                                                                                        GroupLayout.PREFERRED_SIZE,
                                                                                                                                                        GroupLayout.DEFAULT_SIZE,
                                                                                                                                                        GroupLayout.PREFERRED_SIZE)))
                                                                        .addGap(18,
                                                                                        18,
                                                                                        18)
                                                                        .addGroup(
                                                                                        painelCamposLayout
                                                                                                        .createParallelGroup(
                                                                                                                        GroupLayout.Alignment.LEADING)
                                                                                                        .addGroup(
                                                                                                                        painelCamposLayout
                                                                                                                                        .createSequentialGroup()
                                                                                                                                        .addComponent(
                                                                                                                                                        labelCustoDolar,
                                                                                                                                                        GroupLayout.PREFERRED_SIZE,
                                                                                                                                                        GroupLayout.DEFAULT_SIZE,
                                                                                                                                                        GroupLayout.PREFERRED_SIZE)
                                                                                                                                        .addPreferredGap(
                                                                                                                                                        LayoutStyle.ComponentPlacement.RELATED)
                                                                                                                                        .addComponent(
                                                                                                                                                        custoOrigemNacionalDolarField,
                                                                                                                                                        GroupLayout.PREFERRED_SIZE,
                                                                                                                                                        GroupLayout.DEFAULT_SIZE,
                                                                                                                                                        GroupLayout.PREFERRED_SIZE)
                                                                                                                                        .addGap(18,
                                                                                                                                                        18,
                                                                                                                                                        18)
                                                                                                                                        .addComponent(
                                                                                                                                                        labelCustoReal,
                                                                                                                                                        GroupLayout.PREFERRED_SIZE,
                                                                                                                                                        GroupLayout.DEFAULT_SIZE,
                                                                                                                                                        GroupLayout.PREFERRED_SIZE)
                                                                                                                                        .addPreferredGap(
                                                                                                                                                        LayoutStyle.ComponentPlacement.RELATED)
                                                                                                                                        .addComponent(
                                                                                                                                                        custoOrigemNacionalRealField,
                                                                                                                                                        GroupLayout.PREFERRED_SIZE,
                                                                                                                                                        GroupLayout.DEFAULT_SIZE,
                                                                                                                                                        GroupLayout.PREFERRED_SIZE))
                                                                                                        .addGroup(
                                                                                                                        painelCamposLayout
                                                                                                                                        .createSequentialGroup()
                                                                                                                                        .addGap(34,
                                                                                                                                                        34,
                                                                                                                                                        34)
                                                                                                                                        .addComponent(
                                                                                                                                                        labelCustoTotal,
                                                                                                                                                        GroupLayout.PREFERRED_SIZE,
                                                                                                                                                        GroupLayout.DEFAULT_SIZE,
                                                                                                                                                        GroupLayout.PREFERRED_SIZE)
                                                                                                                                        .addPreferredGap(
                                                                                                                                                        LayoutStyle.ComponentPlacement.RELATED)
                                                                                                                                        .addComponent(
                                                                                                                                                        custoTotalDolarField,
                                                                                                                                                        GroupLayout.PREFERRED_SIZE,
                                                                                                                                                        GroupLayout.DEFAULT_SIZE,
                                                                                                                                                        GroupLayout.PREFERRED_SIZE))
                                                                                                        .addGroup(
                                                                                                                        painelCamposLayout
                                                                                                                                        .createSequentialGroup()
                                                                                                                                        .addComponent(
                                                                                                                                                        labelCustoMEDolar,
                                                                                                                                                        GroupLayout.PREFERRED_SIZE,
                                                                                                                                                        GroupLayout.DEFAULT_SIZE,
                                                                                                                                                        GroupLayout.PREFERRED_SIZE)
                                                                                                                                        .addPreferredGap(
                                                                                                                                                        LayoutStyle.ComponentPlacement.RELATED)
                                                                                                                                        .addComponent(
                                                                                                                                                        custoOrigemMEDolarField,
                                                                                                                                                        GroupLayout.PREFERRED_SIZE,
                                                                                                                                                        GroupLayout.DEFAULT_SIZE,
                                                                                                                                                        GroupLayout.PREFERRED_SIZE)))
                                                                        .addContainerGap(
                                                                                        -1,
                                                                                        Short.MAX_VALUE)));

        // Style 1 is Font.BOLD, giving 13-point bold DejaVu Sans.
        labelTitulo.setFont(new Font("DejaVu Sans", 1, 13));
        // RGB 107, 151, 9 is the same green the Brasil panel uses for its title.
        labelTitulo.setForeground(new Color(107, 151, 9));
        // Same title text as the Brasil panel.
        labelTitulo.setText("Desdobramento do Custo de Aquisição");

        // Outer layout set on the panel itself; it places only labelTitulo and painelCampos.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The title row ends in a gap from 0 to unbounded, so the title keeps its preferred width
        // at the left. painelCampos, trailing-aligned in the same parallel group, may stretch to
        // any width between the left and right margins.
        layout.setHorizontalGroup(layout.createParallelGroup(
                        GroupLayout.Alignment.LEADING).addGroup(
                        layout.createSequentialGroup().addContainerGap()
                                        .addGroup(
                                                        layout.createParallelGroup(
                                                                        GroupLayout.Alignment.LEADING)
                                                                        .addGroup(
                                                                                        layout.createSequentialGroup()
                                                                                                        .addComponent(
                                                                                                                        labelTitulo)
                                                                                                        .addGap(0,
                                                                                                                        0,
                                                                                                                        Short.MAX_VALUE))
                                                                        .addComponent(
                                                                                        painelCampos,
                                                                                        GroupLayout.Alignment.TRAILING,
                                                                                        GroupLayout.DEFAULT_SIZE,
                                                                                        GroupLayout.DEFAULT_SIZE,
                                                                                        Short.MAX_VALUE))
                                        .addContainerGap()));
        // Top to bottom: margin, title, related gap, then painelCampos stretched to fill the rest
        // of the height, then the bottom margin, the same arrangement as the Brasil panel.
        layout.setVerticalGroup(layout
                        .createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(
                                        GroupLayout.Alignment.TRAILING,
                                        layout.createSequentialGroup()
                                                        .addContainerGap()
                                                        .addComponent(labelTitulo)
                                                        .addPreferredGap(
                                                                        LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(
                                                                        painelCampos,
                                                                        GroupLayout.DEFAULT_SIZE,
                                                                        GroupLayout.DEFAULT_SIZE,
                                                                        Short.MAX_VALUE)
                                                        .addContainerGap()));

    }

    /**
     * Reads the item by index on each call instead of holding a reference. The constructor alone
     * calls it seven times, and each call returns whatever parcelas.itens() holds at index at that
     * moment.
     */
    private ParcelaAquisicao getParcelaAtual() {
        return parcelas.itens().get(index);
    }

}
