/*
 * Builds a white Swing form panel that asks, in Portuguese, whether the money from selling a
 * residential property will be reused within 180 days, then asks whether the exemption covers more
 * than one sale and for the date of the first sale. The constructor calls initComponents, which
 * creates every component, sets texts and borders, and arranges three GroupLayout containers: the
 * value subpanel, the date subpanel nested inside the previous-sale subpanel, and the outer panel
 * that stacks them. Getters hand the answer fields and the previous-sale subpanel to callers. The
 * panel itself attaches no listeners between the answers and the subpanels.
 */
package br.gov.tordetra.gcap.gui.bensimoveis.perguntas;

import br.gov.tordetra.gcap.gui.GCAPLabelInfo;
import br.gov.tordetra.gcap.gui.componente.JCustomPanel;
import br.gov.tordetra.gcap.gui.componente.JEditLabel;
import classes.Mensagens;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

import serpro.ppgd.gui.xbeans.JEditData;
import serpro.ppgd.gui.xbeans.JEditLogico;
import serpro.ppgd.gui.xbeans.JEditValor;

/**
 * Layout-only panel with no state or logic beyond component construction. Every field below stays
 * null until initComponents runs in the constructor.
 */
public class PainelPerguntaMP252 extends JCustomPanel{

	private static final long serialVersionUID = 1L;
	/**
	 * Date answer for the first sale. It sits in panelDataAlienacaoAnterior under lblDataAlienacao
	 * and is exposed through getEdtDataAlienacaoAnterior.
	 */
	private JEditData edtDataAlienacaoAnterior;
	/**
	 * Yes/no answer to whether the exemption is used on more than one sale. It is placed inside
	 * panelPerguntaAlienacaoAnterior, not directly on this panel.
	 */
	private JEditLogico edtFlagPerguntaMP252Anterior;
    /**
     * Yes/no answer to the main reuse question. It is placed directly on the outer panel, below
     * the block of explanatory labels.
     */
    private JEditLogico edtFlagValorReaplicadoMP252;
    /**
     * Amount field inside panelValorReaplicadoMP252, captioned by labelValorReaplicacaoMP253.
     */
    private JEditValor edtValorReaplicacaoMP252;
    /**
     * Info component placed beside the date caption. Its text is loaded from the Mensagens bundle,
     * not set inline.
     */
    private GCAPLabelInfo infoDataPrimeiraAlienacao;
    private JEditLabel labelOutroImovel180Dias;
    private JEditLabel labelOutroImovel180Dias1;
    /**
     * labelValorReaplicacaoMP252 through labelValorReaplicacaoMP259 mostly hold one line each of
     * the explanatory text. Their numeric suffixes do not follow the order in which they are
     * displayed, which the vertical group in initComponents fixes.
     */
    private JEditLabel labelValorReaplicacaoMP252;
    private JEditLabel labelValorReaplicacaoMP253;
    private JEditLabel labelValorReaplicacaoMP254;
    private JEditLabel labelValorReaplicacaoMP255;
    private JEditLabel labelValorReaplicacaoMP256;
    private JEditLabel labelValorReaplicacaoMP257;
    private JEditLabel labelValorReaplicacaoMP258;
    private JEditLabel labelValorReaplicacaoMP259;
    private JLabel lblDataAlienacao;
    private JPanel panelDataAlienacaoAnterior;
    /**
     * Container for the previous-sale question, its note, its flag and the date subpanel. It is
     * the only subpanel with a getter.
     */
    private JPanel panelPerguntaAlienacaoAnterior;
    private JPanel panelValorReaplicadoMP252;
    /** Creates new form PainelPerguntaMP252 */
    public PainelPerguntaMP252() {
        // Must run before any field is touched, since every component is created here.
        initComponents();
        // Placed after initComponents because the field is null until that call; moving this line
        // above it would throw a NullPointerException. This colour is not set inside
        // initComponents.
        edtFlagValorReaplicadoMP252.setBackground(Color.WHITE);
    }

    /**
     * Returns the main yes/no field created in initComponents.
     */
    public JEditLogico getEdtFlagValorReaplicadoMP252() {
		return edtFlagValorReaplicadoMP252;
	}

	/**
	 * Returns the amount field, which lives inside panelValorReaplicadoMP252 rather than directly
	 * on this panel.
	 */
	public JEditValor getEdtValorReaplicacaoMP252() {
		return edtValorReaplicacaoMP252;
	}

	/**
	 * Returns the flag for the more-than-one-sale question.
	 */
	public JEditLogico getEdtFlagPerguntaMP252Anterior() {
		return edtFlagPerguntaMP252Anterior;
	}

	/**
	 * Returns the first-sale date field from the nested date subpanel.
	 */
	public JEditData getEdtDataAlienacaoAnterior() {
		return edtDataAlienacaoAnterior;
	}
	
	/**
	 * Returns the whole previous-sale block, so a caller can act on the question, note, flag and
	 * date as one unit.
	 */
	public JPanel getPanelPerguntaAlienacaoAnterior() {
		return panelPerguntaAlienacaoAnterior;
	}

	/**
	 * Works in three stages: create every component, configure texts and borders, then build
	 * layouts from the innermost subpanel outward. In the addComponent(component, min, preferred,
	 * max) calls, -2 is GroupLayout.PREFERRED_SIZE and -1 is GroupLayout.DEFAULT_SIZE. For
	 * example, (-2, 237, -2) fixes a width at 237 pixels, while (-1, -1, Short.MAX_VALUE) lets a
	 * component stretch.
	 */
	private void initComponents() {
        labelValorReaplicacaoMP252 = new JEditLabel();
        edtFlagValorReaplicadoMP252 = new JEditLogico();
        panelValorReaplicadoMP252 = new JPanel();
        edtValorReaplicacaoMP252 = new JEditValor();
        labelValorReaplicacaoMP253 = new JEditLabel();
        labelValorReaplicacaoMP254 = new JEditLabel();
        labelValorReaplicacaoMP255 = new JEditLabel();
        labelValorReaplicacaoMP256 = new JEditLabel();
        panelPerguntaAlienacaoAnterior = new JPanel();
        labelOutroImovel180Dias = new JEditLabel();
        edtFlagPerguntaMP252Anterior = new JEditLogico();
        panelDataAlienacaoAnterior = new JPanel();
        lblDataAlienacao = new JLabel();
        edtDataAlienacaoAnterior = new JEditData();
        infoDataPrimeiraAlienacao = new GCAPLabelInfo();
        labelOutroImovel180Dias1 = new JEditLabel();
        labelValorReaplicacaoMP257 = new JEditLabel();
        labelValorReaplicacaoMP258 = new JEditLabel();
        labelValorReaplicacaoMP259 = new JEditLabel();

        // Paints this panel white. The value and date subpanels are non-opaque, so this white
        // shows through them.
        setBackground(new Color(255, 255, 255));

        labelValorReaplicacaoMP252.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        // The main question is split across this label and labelValorReaplicacaoMP254. The outer
        // vertical group places them with a zero gap so they read as one sentence.
        labelValorReaplicacaoMP252.setText("Voc\u00ea est\u00e1 alienando (vendendo, permutando...) im\u00f3vel residencial e pretende usar o valor recebido,");

        edtFlagValorReaplicadoMP252.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        edtFlagValorReaplicadoMP252.setOrientacaoTexto(0);

        panelValorReaplicadoMP252.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        // Non-opaque so the subpanel takes the parent's white background instead of painting its
        // own.
        panelValorReaplicadoMP252.setOpaque(false);

        labelValorReaplicacaoMP253.setText("Valor da Aplica\u00e7\u00e3o - R$");
        labelValorReaplicacaoMP253.setCampoAssociado(edtValorReaplicacaoMP252);

        GroupLayout panelValorReaplicadoMP252Layout = new GroupLayout(panelValorReaplicadoMP252);
        panelValorReaplicadoMP252.setLayout(panelValorReaplicadoMP252Layout);
        // The label is fixed at 237 pixels and the amount field at 126. The container gap can
        // grow, so extra width stays to the right instead of stretching the field.
        panelValorReaplicadoMP252Layout.setHorizontalGroup(
            panelValorReaplicadoMP252Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panelValorReaplicadoMP252Layout.createSequentialGroup()
                .addGroup(panelValorReaplicadoMP252Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(labelValorReaplicacaoMP253, -2, 237, -2)
                    .addComponent(edtValorReaplicacaoMP252, -2, 126, -2))
                .addContainerGap(-1, Short.MAX_VALUE))
        );
        // Stacks the caption above the amount field with the platform's related-spacing gap.
        panelValorReaplicadoMP252Layout.setVerticalGroup(
            panelValorReaplicadoMP252Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panelValorReaplicadoMP252Layout.createSequentialGroup()
                .addComponent(labelValorReaplicacaoMP253, -2, -1, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(edtValorReaplicacaoMP252, -2, -1, -2))
        );

        labelValorReaplicacaoMP254.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        labelValorReaplicacaoMP254.setText("no prazo de 180 dias, para comprar outro im\u00f3vel ou para quitar um financiamento de im\u00f3vel que j\u00e1 possui?");

        labelValorReaplicacaoMP255.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        labelValorReaplicacaoMP255.setText("Observe que:");

        labelValorReaplicacaoMP256.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        labelValorReaplicacaoMP256.setText("- o im\u00f3vel a ser comprado ou a ter seu financiamento quitado precisa ser residencial e localizado no Brasil;");

        // Unlike the other two subpanels, this one paints its own white background rather than
        // relying on the parent.
        panelPerguntaAlienacaoAnterior.setBackground(Color.white);
        panelPerguntaAlienacaoAnterior.setBorder(null);

        labelOutroImovel180Dias.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        labelOutroImovel180Dias.setText("A isen\u00e7\u00e3o est\u00e1 sendo utilizada na venda de mais de um im\u00f3vel?");

        edtFlagPerguntaMP252Anterior.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        edtFlagPerguntaMP252Anterior.setOrientacaoTexto(0);

        panelDataAlienacaoAnterior.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        panelDataAlienacaoAnterior.setOpaque(false);

        // HTML text renders the caption with a red asterisk beside it. Marking the field as
        // required here is purely visual; this panel does not check the value.
        lblDataAlienacao.setText("<html>Data da primeira aliena\u00e7\u00e3o <font color=red>*</font></html>");

        // The message is looked up by key, so its wording comes from the Mensagens resource and
        // not from this class.
        infoDataPrimeiraAlienacao.setMensagem(Mensagens.getMensagem("infoDataPrimeiraAlienacao"));

        GroupLayout panelDataAlienacaoAnteriorLayout = new GroupLayout(panelDataAlienacaoAnterior);
        panelDataAlienacaoAnterior.setLayout(panelDataAlienacaoAnteriorLayout);
        // The date field is fixed at 141 pixels. The caption and info component sit side by side
        // above it, and a trailing gap of preferred size 35 can grow to absorb extra width.
        panelDataAlienacaoAnteriorLayout.setHorizontalGroup(
            panelDataAlienacaoAnteriorLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panelDataAlienacaoAnteriorLayout.createSequentialGroup()
                .addGroup(panelDataAlienacaoAnteriorLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(edtDataAlienacaoAnterior, -2, 141, -2)
                    .addGroup(panelDataAlienacaoAnteriorLayout.createSequentialGroup()
                        .addComponent(lblDataAlienacao,- 2, -1, -2)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(infoDataPrimeiraAlienacao, -2, -1, -2)))
                .addGap(0, 35, Short.MAX_VALUE))
        );
        // Uses a trailing alignment with a leading zero-minimum gap that can grow. If the subpanel
        // gets more height than it needs, the caption and date field are pushed to the bottom
        // edge.
        panelDataAlienacaoAnteriorLayout.setVerticalGroup(
            panelDataAlienacaoAnteriorLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING
            		, panelDataAlienacaoAnteriorLayout.createSequentialGroup()
            		.addGap(0, 0, Short.MAX_VALUE)
            		.addGroup(panelDataAlienacaoAnteriorLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
            				.addComponent(lblDataAlienacao, -2, -1, -2)
            				.addComponent(infoDataPrimeiraAlienacao, -2, -1, -2))
            			.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            			.addComponent(edtDataAlienacaoAnterior, -2, -1, -2)
                )
        );

        labelOutroImovel180Dias1.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        labelOutroImovel180Dias1.setText("As aliena\u00e7\u00f5es devem ocorrer no per\u00edodo de 180 dias contados da primeira opera\u00e7\u00e3o.");

        GroupLayout panelPerguntaAlienacaoAnteriorLayout = new GroupLayout(panelPerguntaAlienacaoAnterior);
        panelPerguntaAlienacaoAnterior.setLayout(panelPerguntaAlienacaoAnteriorLayout);
        // The question and its note are fixed at 700 pixels. The flag and date subpanel keep their
        // preferred widths, and the trailing gap absorbs any extra width.
        panelPerguntaAlienacaoAnteriorLayout.setHorizontalGroup(
            panelPerguntaAlienacaoAnteriorLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panelPerguntaAlienacaoAnteriorLayout.createSequentialGroup()
                .addGroup(panelPerguntaAlienacaoAnteriorLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(labelOutroImovel180Dias, -2, 700, -2)
                    .addComponent(edtFlagPerguntaMP252Anterior, -2, -1, -2)
                    .addComponent(panelDataAlienacaoAnterior, -2, -1, -2)
                    .addComponent(labelOutroImovel180Dias1, -2, 700, -2))
                .addGap(0, 0, Short.MAX_VALUE))
        );
        // The question and its note are joined with a zero gap to read as one block. After the
        // flag, an unrelated-size gap sets the date subpanel apart.
        panelPerguntaAlienacaoAnteriorLayout.setVerticalGroup(
            panelPerguntaAlienacaoAnteriorLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panelPerguntaAlienacaoAnteriorLayout.createSequentialGroup()
                .addComponent(labelOutroImovel180Dias, -2, -1, -2)
                .addGap(0, 0, 0)
                .addComponent(labelOutroImovel180Dias1, -2, -1, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(edtFlagPerguntaMP252Anterior, -2, -1, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(panelDataAlienacaoAnterior, -2, -1, -2))
        );

        labelValorReaplicacaoMP257.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        labelValorReaplicacaoMP257.setText("- a quita\u00e7\u00e3o pode ser total ou parcial e o financiamento pode ser a prazo ou \u00e0 presta\u00e7\u00e3o.");

        labelValorReaplicacaoMP258.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        // This text continues the sentence started in labelValorReaplicacaoMP259. The outer
        // vertical group therefore places MP259 above MP258, despite their name order.
        labelValorReaplicacaoMP258.setText("n\u00e3o cumpra com os requisitos ou n\u00e3o deseje utiliz\u00e1-la, responda N\u00c3O.");

        labelValorReaplicacaoMP259.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        labelValorReaplicacaoMP259.setText("Caso j\u00e1 tenha usado a isen\u00e7\u00e3o do art. 39 da Lei de n\u00ba 11.196, de 2005, nos \u00faltimos cinco anos,");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The labels share a non-resizable parallel group (the false argument), so they take the
        // width of its widest member, such as the 696-pixel preferred width of MP254 and MP256.
        // The previous-sale subpanel can stretch to the full width, while the value subpanel and
        // main flag keep fixed widths of 170 and 341.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(panelPerguntaAlienacaoAnterior, -1, -1, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                .addComponent(labelValorReaplicacaoMP255, -1, -1, Short.MAX_VALUE)
                                .addComponent(labelValorReaplicacaoMP254, -2, 696, Short.MAX_VALUE)
                                .addComponent(labelValorReaplicacaoMP252, -1, -1, Short.MAX_VALUE)
                                .addComponent(labelValorReaplicacaoMP258, -1, -1, Short.MAX_VALUE)
                                .addComponent(labelValorReaplicacaoMP259, -1, -1, Short.MAX_VALUE)
                                .addComponent(labelValorReaplicacaoMP257, GroupLayout.Alignment.TRAILING, -1, -1, Short.MAX_VALUE)
                                .addComponent(labelValorReaplicacaoMP256, GroupLayout.Alignment.TRAILING, -2, 696, Short.MAX_VALUE))
                            .addComponent(panelValorReaplicadoMP252, -2, 170, -2)
                            .addComponent(edtFlagValorReaplicadoMP252, -2, 341, -2))
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        // Sets the on-screen order: main question, notes, the reuse-condition sentence (MP259 then
        // MP258), the main flag, the value subpanel, and the previous-sale block. Zero gaps join
        // lines of one sentence, and unrelated-size gaps separate topics. The final container gap,
        // preferred at 142, can grow, so extra height falls below the content.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING
            		, layout.createSequentialGroup()
            		.addComponent(labelValorReaplicacaoMP252, -2, -1, -2)
            		.addGap(0, 0, 0)
            		.addComponent(labelValorReaplicacaoMP254, -2, -1, -2)
            		.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            		.addComponent(labelValorReaplicacaoMP255, -2, -1, -2)
            		.addGap(0, 0, 0)
            		.addComponent(labelValorReaplicacaoMP256, -2, -1, -2)
            		.addGap(0, 0, 0)
            		.addComponent(labelValorReaplicacaoMP257, -2, -1, -2)
            		.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            		.addComponent(labelValorReaplicacaoMP259, -2, -1, -2)
            		.addGap(0, 0, 0)
            		.addComponent(labelValorReaplicacaoMP258, -2, -1, -2)
            		.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            		.addComponent(edtFlagValorReaplicadoMP252, -2, -1, -2)
            		.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            		.addComponent(panelValorReaplicadoMP252, -2, -1, -2)
            		.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            		.addComponent(panelPerguntaAlienacaoAnterior, -2, -1, -2)
            		.addContainerGap(142, Short.MAX_VALUE)
                )
        );
    }

}
