/*
 * Shows an edit form for one acquisition-cost installment, taken by index from a
 * ColecaoParcelaAquisicao, with one date field and one R$ cost field. The constructor first
 * snapshots the item's date and cost into parcelaTemp. It then builds the Swing components and
 * hands the live item's own date and cost objects to the fields. The primary action does one of
 * two things: it removes the item from the collection when the panel was opened with isExisting
 * set, or it writes the snapshot back over the live item. Both the primary action and closing
 * return to parentFrame through DemonstrativoController.showPanel. The item is looked up by index
 * on every access, so index must keep pointing at the same item while the panel is open.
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
 * Panel driven by the PainelDemonstrativoAb framework. The overridden getters supply its title,
 * icon, header text, help key and the component returned by getComponent, and onAction and onClose
 * are the two hooks that end the edit.
 */
public class PainelParcelaCustoAquisicaoBrasil extends PainelDemonstrativoAb {

    /**
     * Fixed serialization version id; Swing components are Serializable, so the subclass declares
     * its own.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Screen passed to DemonstrativoController.showPanel when the panel finishes, from both
     * onClose and onAction.
     */
    private Screen parentFrame = null;

    /**
     * Header text, returned unchanged by getHeader.
     */
    private String label = null;

    /**
     * Position of the edited item in parcelas.itens(). It holds -1 only until the constructor
     * assigns it, and every getParcelaAtual call and the remove in onAction depend on it.
     */
    private int index = -1;

    /**
     * Selects what onAction does: true removes the item at index, and false copies the snapshot
     * back into it.
     */
    private boolean isExisting = false;

    /**
     * Collection that owns the edited item. The panel reaches the item only through this
     * collection and index, never through a stored reference.
     */
    private ColecaoParcelaAquisicao parcelas = null;

    /**
     * Snapshot holder created together with the panel. After the constructor it holds the item's
     * date and cost as they stood when the panel opened, and only onAction reads it again.
     */
    private ParcelaAquisicao parcelaTemp = new ParcelaAquisicao();

    /**
     * R$ cost input; it receives the live item's getCustoAquisicao object after initComponents.
     */
    private JEditValor valorCustoField;

    /**
     * Date input; it is also the component that getComponent returns.
     */
    private JEditData dataField;

    private JLabel labelCusto;

    private JLabel labelData;

    /**
     * White inner panel holding the two caption-over-field columns. It has its own GroupLayout and
     * sits below the title in the outer layout.
     */
    private JPanel painelCampos;

    /**
     * Bold green title placed above painelCampos.
     */
    private JLabel labelTitulo;

    /**
     * Precondition: parcelas.itens() must already contain an item at index, because
     * getParcelaAtual is called before anything is built. Example: with index 2 and isExisting
     * false, item 2's date and cost are copied into parcelaTemp and the fields get item 2's own
     * objects. A later primary action then copies the snapshot back into item 2.
     */
    public PainelParcelaCustoAquisicaoBrasil(Screen parentFrame, String label,
                    ColecaoParcelaAquisicao parcelas, int index, boolean isExisting) {
        this.parentFrame = parentFrame;
        this.label = label;
        this.parcelas = parcelas;
        this.index = index;
        this.isExisting = isExisting;
        // The snapshot is taken before the fields receive the live objects, so parcelaTemp keeps
        // the values as they stood when the panel opened.
        copyParcela(parcelaTemp, getParcelaAtual());
        // Must run before the setInformacao calls, because dataField and valorCustoField stay null
        // until initComponents creates them.
        initComponents();
        // The fields get the live item's objects from getParcelaAtual, not the copies held in
        // parcelaTemp.
        dataField.setInformacao(getParcelaAtual().getData());
        valorCustoField.setInformacao(getParcelaAtual().getCustoAquisicao());
    }

    /**
     * Copies only the date and the acquisition cost from origem into destino, leaving any other
     * part of ParcelaAquisicao as it was. It runs in both directions: live item to snapshot in the
     * constructor, and snapshot to live item in onAction.
     */
    private static void copyParcela(ParcelaAquisicao destino,
                    ParcelaAquisicao origem) {
        // The date is transferred through setConteudo with the source date object as its argument.
        destino.getData().setConteudo(origem.getData());
        // The cost is transferred through copiar on the destination's own cost object, so destino
        // keeps its object and only what copiar sets changes.
        destino.getCustoAquisicao().copiar(origem.getCustoAquisicao());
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
        // Fixed window title, identical in the exterior variant of this panel.
        return "Ganhos de Capital - Bens Imóveis";
    }

    @Override
    public final boolean hasPrimaryAction() {
        // Always true; onAction is this panel's primary-action handler.
        return true;
    }

    /**
     * Returns to parentFrame without calling copyParcela or remove, so the live item is neither
     * restored from parcelaTemp nor dropped from the collection.
     */
    @Override
    public final void onClose() {
        DemonstrativoController.showPanel(parentFrame);
    }

    @Override
    public final boolean hasConfirm() {
        // Always true, as reported to the framework.
        return true;
    }

    @Override
    public final ImageIcon getIcon() {
        // Loads the header icon through Dialogs.getIcon from the given resource path.
        return Dialogs
                        .getIcon("/icones/png40px/DE_cabecalhoBensImoveis.png");
    }

    @Override
    public final String getHelpId() {
        // Help key passed to the framework as a slash-separated path string.
        return "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Móvel/Identificação";
    }

    @Override
    public final boolean hasHeader() {
        return true;
    }

    @Override
    public final String getHeader() {
        // Returns the label given to the constructor, unchanged.
        return label;
    }

    /**
     * When isExisting is true, the item at index is removed and parcelaTemp is discarded.
     * Otherwise the snapshot's date and cost are written back over the live item at index. In both
     * cases control then returns to parentFrame, and nothing in the method reads getParcelaAtual
     * after the remove, when index may no longer address this item.
     */
    @Override
    public final void onAction() {
        if (isExisting) {
            // The removal is by position, so it depends on index still pointing at the item the
            // constructor read.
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
        // All components are created first, because the layout groups below refer to each of them.
        painelCampos = new JPanel();
        dataField = new JEditData();
        labelData = new JLabel();
        labelCusto = new JLabel();
        valorCustoField = new JEditValor();
        labelTitulo = new JLabel();

        // RGB 255, 255, 255 is white, so the field area stands out from the panel behind it.
        painelCampos.setBackground(new Color(255, 255, 255));

        // A JLabel renders text that starts with <html> as HTML. The red asterisk marks the field
        // as required, and &nbsp; keeps it on the same line as the word.
        labelData.setText("<html>Data&nbsp;<font color=red>*</font></html>");

        // Carries the same red required marker as the date caption, but with an ordinary space
        // before the asterisk instead of &nbsp;.
        labelCusto.setText("<html>Custo de Aquisição - (R$) <font color=red>*</font></html>");

        // GroupLayout requires each component it manages to appear in both the horizontal and the
        // vertical group; otherwise it throws an IllegalStateException during layout.
        GroupLayout painelCamposLayout = new GroupLayout(painelCampos);
        painelCampos.setLayout(painelCamposLayout);
        // Horizontally the content is the left margin, then a column with the date caption over a
        // 120-pixel date field, then a fixed 33-pixel gap, then a column with the cost caption
        // over a 167-pixel cost field. A right gap of at least 191 pixels absorbs any extra width.
        // If neither caption is wider than its field, the content needs 120 + 33 + 167 + 191 = 511
        // pixels plus the left margin.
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
                                                                        .addGap(33,
                                                                                        33,
                                                                                        33)
                                                                        .addGroup(
                                                                                        painelCamposLayout
                                                                                                        .createParallelGroup(
                                                                                                                        GroupLayout.Alignment.LEADING)
                                                                                                        .addComponent(
                                                                                                                        labelCusto,
                                                                                                                        GroupLayout.PREFERRED_SIZE,
                                                                                                                        GroupLayout.DEFAULT_SIZE,
                                                                                                                        GroupLayout.PREFERRED_SIZE)
                                                                                                        .addComponent(
                                                                                                                        valorCustoField,
                                                                                                                        GroupLayout.PREFERRED_SIZE,
                                                                                                                        167,
                                                                                                                        GroupLayout.PREFERRED_SIZE))
                                                                        .addContainerGap(
                                                                                        191,
                                                                                        Short.MAX_VALUE)));
        // Vertically the two columns sit side by side in one parallel group, each stacked as
        // caption, related gap, field. A bottom gap that prefers 152 pixels and can grow without
        // limit takes the spare height.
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
                                                                                                                                                        labelCusto,
                                                                                                                                                        GroupLayout.PREFERRED_SIZE,
                                                                                                                                                        GroupLayout.DEFAULT_SIZE,
                                                                                                                                                        GroupLayout.PREFERRED_SIZE)
                                                                                                                                        .addPreferredGap(
                                                                                                                                                        LayoutStyle.ComponentPlacement.RELATED)
                                                                                                                                        .addComponent(
                                                                                                                                                        valorCustoField,
                                                                                                                                                        GroupLayout.PREFERRED_SIZE,
                                                                                                                                                        GroupLayout.DEFAULT_SIZE,
                                                                                                                                                        GroupLayout.PREFERRED_SIZE)))
                                                                        .addContainerGap(
                                                                                        152,
                                                                                        Short.MAX_VALUE)));

        // Style 1 is Font.BOLD, giving 13-point bold DejaVu Sans.
        labelTitulo.setFont(new Font("DejaVu Sans", 1, 13));
        // RGB 107, 151, 9 is a green tone, the same one the exterior panel uses for its title.
        labelTitulo.setForeground(new Color(107, 151, 9));
        labelTitulo.setText("Desdobramento do Custo de Aquisição");

        // Outer layout set on the panel itself; it places only labelTitulo and painelCampos.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The title and painelCampos share the left margin. painelCampos may grow to any width,
        // while the gap after the title, from 0 to unbounded, lets the title keep its preferred
        // width.
        layout.setHorizontalGroup(layout.createParallelGroup(
                        GroupLayout.Alignment.LEADING).addGroup(
                        layout.createSequentialGroup().addContainerGap()
                                        .addGroup(
                                                        layout.createParallelGroup(
                                                                        GroupLayout.Alignment.LEADING)
                                                                        .addComponent(
                                                                                        painelCampos,
                                                                                        GroupLayout.DEFAULT_SIZE,
                                                                                        GroupLayout.DEFAULT_SIZE,
                                                                                        Short.MAX_VALUE)
                                                                        .addGroup(
                                                                                        layout.createSequentialGroup()
                                                                                                        .addComponent(
                                                                                                                        labelTitulo)
                                                                                                        .addGap(0,
                                                                                                                        0,
                                                                                                                        Short.MAX_VALUE)))
                                        .addContainerGap()));
        // Top to bottom: margin, title, related gap, then painelCampos stretched to fill the rest
        // of the height, then the bottom margin. The sequence is trailing-aligned within the
        // parallel group.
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
     * Reads the item by index on each call instead of holding a reference, so each caller gets
     * whatever parcelas.itens() holds at index at that moment.
     */
    private ParcelaAquisicao getParcelaAtual() {
        return parcelas.itens().get(index);
    }

}
