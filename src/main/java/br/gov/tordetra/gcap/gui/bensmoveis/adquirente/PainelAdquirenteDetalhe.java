/*
 * Edits one adquirente's CPF/CNPJ and name in a detail panel for a bem móvel alienation. The
 * constructor snapshots the adquirente, builds the widgets, and then binds the two edit fields to
 * the adquirente's own Informacao objects, so typing changes the entity in place. Both onClose and
 * onAction hand control back to painelAbas through DemonstrativoController. Before that, onAction
 * always rolls the adquirente back to the snapshot, while onClose does so only when confirmado is
 * false. The header shows the specification of the alienated bem.
 */
package br.gov.tordetra.gcap.gui.bensmoveis.adquirente;

import br.gov.tordetra.gcap.entidades.adquirente.Adquirente;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBem;
import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.PainelDemonstrativoAb;
import br.gov.tordetra.gcap.gui.Screen;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

import serpro.ppgd.gui.xbeans.JEditAlfa;
import serpro.ppgd.gui.xbeans.JEditNI;
import serpro.ppgd.infraestrutura.PlataformaPPGD;

/**
 * Painel para detalhe do Adquirente
 *
 */
public class PainelAdquirenteDetalhe extends PainelDemonstrativoAb {

	private static final long serialVersionUID = 1L;
	/**
	 * Static and shared by every instance; getTitle returns it unchanged.
	 */
	private static String titulo = "Direitos/Bens Móveis - Adquirente";
	private Adquirente adquirente = null;
	/**
	 * Snapshot from obterCopia; passing it to restaurar puts the adquirente back to the state it
	 * had when the panel was built.
	 */
	private Adquirente copia = null;
	private AlienacaoBem alienacao;
	private Screen painelAbas; // o painel que contém este componente
	// flag para verificar se existe alteração e se esta foi ou não confirmada
	private boolean confirmado;

	/**
	 * The edited object is the adquirente passed in. A snapshot taken here lets onAction and
	 * onClose undo changes.
	 */
	public PainelAdquirenteDetalhe(Screen painelAbas,
								  AlienacaoBem alienacao,
								  Adquirente adquirente, boolean novo) {


		this.painelAbas = painelAbas;
		this.alienacao = alienacao;
		this.adquirente = adquirente;
		// Starts true, so onClose keeps the edits unless confirmado has been cleared first.
		this.confirmado = true;
		// Taken before the fields are bound, so the copy holds the values from before this panel
		// opened, which is the state both undo paths restore.
		this.copia = adquirente.obterCopia();

		// Registers the same help path that getHelpId returns.
		PlataformaPPGD.getPlataforma().setHelpID(this, "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Móvel/Adquirentes");
		// Must run before the two setInformacao calls below, because it creates campoCpfCnpj and
		// campoNome; calling them earlier would throw NullPointerException.
		initComponents();

		// The fields receive the adquirente's Informacao objects themselves, not copies made here,
		// so edits land directly on the adquirente.
		campoCpfCnpj.setInformacao(this.adquirente.getCpfCnpj());
		campoNome.setInformacao(this.adquirente.getNome());
	}

	@Override
	public final String getHelpId() {
		return "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Móvel/Adquirentes";
	}

	@Override
	public final String getTitle() {
		return titulo;
	}

	@Override
	public final boolean hasHeader() {
		return true;
	}

	@Override
	public final String getHeader() {
		// Requires alienacao and its bem to be non-null; the text is the bem's specification
		// without formatting, the same value the adquirente list panel uses as its header.
		return alienacao.getBem().getEspecificacao().naoFormatado();
	}

	@Override
	public final JComponent getComponent() {
		// Hands back the CPF/CNPJ field, the first editable field in the layout.
		return campoCpfCnpj;
	}

	@Override
	public final boolean hasHelp() {
		return true;
	}

	@Override
	public final boolean hasConfirm() {
		return true;
	}

	@Override
	public final boolean hasPrimaryAction() {
		return true;
	}

	@Override
	public final void onClose() {
		// With confirmado true, as the constructor sets it, the edits already written into the
		// adquirente stay; otherwise they are rolled back to copia before leaving.
		if (!confirmado) {
			adquirente.restaurar(copia);
		}
		DemonstrativoController.showPanel(painelAbas);
	}

	@Override
	public final void onAction() {
		// Rolls back whatever confirmado holds, so any change made through the fields since
		// construction is discarded before returning to painelAbas.
		adquirente.restaurar(copia);
		DemonstrativoController.showPanel(painelAbas);
	}

	/**
	 * All six widgets stay null until the constructor calls initComponents.
	 */
	private JEditNI campoCpfCnpj;
    private JEditAlfa campoNome;
    private JLabel labelCpfCnpj;
    private JLabel labelNome;
    private JPanel painelDados;
    private JLabel labelTitulo;
    
    private void initComponents() {
    	painelDados = new JPanel();
        campoCpfCnpj = new JEditNI();
        campoNome = new JEditAlfa();
        labelCpfCnpj = new JLabel();
        labelNome = new JLabel();
        labelTitulo = new JLabel();

        // The white data box with a thin border sits inside this panel, and the title label goes
        // above it.
        painelDados.setBackground(new Color(255, 255, 255));
        painelDados.setBorder(BorderFactory.createLineBorder(new Color(211, 222, 232)));

        labelCpfCnpj.setText("CPF/CNPJ");
        labelNome.setText("Nome");

        GroupLayout painelDadosLayout = new GroupLayout(painelDados);
        painelDados.setLayout(painelDadosLayout);
        // One leading-aligned column: the CPF/CNPJ field is fixed at 162 pixels and the name field
        // at 539, with the labels at natural size. The trailing gap takes any extra width, so the
        // fields do not stretch.
        painelDadosLayout.setHorizontalGroup(
            painelDadosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(painelDadosLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(painelDadosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(campoCpfCnpj, GroupLayout.PREFERRED_SIZE, 162, GroupLayout.PREFERRED_SIZE)
                    .addComponent(labelCpfCnpj)
                    .addComponent(labelNome)
                    .addComponent(campoNome, GroupLayout.PREFERRED_SIZE, 539, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Stacks label, field, label, field from top to bottom with related-size gaps; the final
        // gap absorbs spare height.
        painelDadosLayout.setVerticalGroup(
            painelDadosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(painelDadosLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(labelCpfCnpj)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(campoCpfCnpj, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(labelNome)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(campoNome, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Style value 1 is Font.BOLD, at size 13.
        labelTitulo.setFont(new Font("DejaVu Sans", 1, 13));
        labelTitulo.setForeground(new Color(107,151,9));
        labelTitulo.setText("Dados do Adquirente");


        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The data box stretches to full width, while the title row keeps the label at the left
        // with zero-minimum glue filling the rest.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(painelDados, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(labelTitulo)
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        // Title above, then the data box, which may grow vertically to fill the panel.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(labelTitulo)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(painelDados, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

    }
}
