/*
 * Builds the Identificação tab of the share-disposal form and ties its fields to the model. The
 * constructor takes the AlienacaoParticipacaoSocietaria from the parent screen, creates the labels
 * and edit fields, and lays them out with nested GroupLayouts: the fields panel sits inside a
 * bordered panel, which sits inside this tab under a title. It then hands each field the matching
 * attribute of getParticipacaoSocietaria() through setInformacao. A FocusLostNomeListener on the
 * name field sends the unformatted name to DemonstrativoController.updateContainerTitle when that
 * field loses focus, and getHeader reads the same value, so the container title and the tab header
 * show the same name.
 */
package br.gov.tordetra.gcap.gui.psocietarias.identificacao;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.gui.ActionItem;
import br.gov.tordetra.gcap.gui.PainelComAbasAb;
import br.gov.tordetra.gcap.gui.PainelDemonstrativoAb;
import br.gov.tordetra.gcap.gui.Screen;
import br.gov.tordetra.gcap.gui.util.Dialogs;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import serpro.ppgd.gui.xbeans.JEditAlfa;
import serpro.ppgd.gui.xbeans.JEditCNPJ;
import serpro.ppgd.gui.xbeans.JEditCodigo;
import serpro.ppgd.gui.xbeans.autocomplete.JAutoCompleteEditCodigo;
import serpro.ppgd.infraestrutura.PlataformaPPGD;

/**
 * Aba "Identificação" do demonstrativo "Alienação de Participação Societária".
 */
public class PainelAbaIdentificacaoParticipacaoSocietaria extends PainelDemonstrativoAb implements ActionItem {

	private static final long serialVersionUID = 1L;

	/**
	 * Demonstrativo de alienação.
	 */
	AlienacaoParticipacaoSocietaria alienacao = null;

	/**
	 * Tela pai do sistema.
	 */
	private Screen painelPai;

	/**
	 * Campo espécie.
	 */
	private JAutoCompleteEditCodigo campoEspecie;
    
	/**
	 * Campo município. 
	 */
	private JAutoCompleteEditCodigo campoMunicipio;

	/**
	 * Campo com nome da sociedade.
	 */
	private JEditAlfa campoNome;

	/**
	 * Campo com UF.
	 */
	private JEditCodigo campoUf;

	/**
	 * Campo com CNPJ da sociedade.
	 */
	private JEditCNPJ campoCnpj;

	/**
	 * Labels and inner panels are created and laid out only in the constructor; nothing else in
	 * this class reads them afterwards.
	 */
	private JLabel labelNome;
	private JLabel labelCnpj;
	private JLabel labelUf;
	private JLabel labelMunicipio;
	private JLabel labelEspecie;
	private JPanel painelBorda;
	private JPanel painelIdentificacao;
	private JLabel labelTitulo;

	/**
	 * Construtor.
	 * @param painelPai tela pai.
	 */
	public PainelAbaIdentificacaoParticipacaoSocietaria(Screen painelPai) {
		this.painelPai = painelPai;
		// Both casts throw ClassCastException unless painelPai is a PainelComAbasAb whose
		// getNegocio() yields an AlienacaoParticipacaoSocietaria. The field is package-private
		// because FocusLostNomeListener reads it directly. It must be set before the setInformacao
		// calls below, which all dereference it.
		this.alienacao = (AlienacaoParticipacaoSocietaria) ((PainelComAbasAb)this.painelPai).getNegocio();
		
		// Registers this panel's help topic with the platform, using the topic's path in the
		// instructions.
		PlataformaPPGD.getPlataforma().setHelpID(this, "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Participação Societária");

		// Every component is created before any layout is defined, because the GroupLayout groups
		// below reference them and would otherwise receive null.
		this.painelBorda = new javax.swing.JPanel();
		this.painelIdentificacao = new javax.swing.JPanel();
		this.labelNome = new javax.swing.JLabel();
		this.campoNome = new serpro.ppgd.gui.xbeans.JEditAlfa();
		this.campoCnpj = new serpro.ppgd.gui.xbeans.JEditCNPJ();
		this.labelCnpj = new javax.swing.JLabel();
		this.labelUf = new javax.swing.JLabel();
		this.labelMunicipio = new javax.swing.JLabel();
		this.campoMunicipio = new serpro.ppgd.gui.xbeans.autocomplete.JAutoCompleteEditCodigo();
		this.labelEspecie = new javax.swing.JLabel();
		this.campoEspecie = new serpro.ppgd.gui.xbeans.autocomplete.JAutoCompleteEditCodigo();
		this.campoUf = new serpro.ppgd.gui.xbeans.JEditCodigo();
		this.labelTitulo = new javax.swing.JLabel();

		// Both panels get a white background. The outer one has a thin light-blue line border, and
		// the inner one a titled border that sets only the text colour, leaving font and
		// justification at their defaults.
		this.painelBorda.setBackground(new java.awt.Color(255, 255, 255));
		this.painelBorda.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(211, 222, 232)));

		this.painelIdentificacao.setBackground(new java.awt.Color(255, 255, 255));
		this.painelIdentificacao.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Identificação", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, null, new java.awt.Color(0, 74, 106)));

		// The red asterisk in each HTML label marks the field as required for the user; it is
		// display only and enforces nothing.
		this.labelNome.setText("<html>Nome da sociedade<font color=red>*</font></html>");
		this.labelCnpj.setText("<html>CNPJ da sociedade<font color=red>*</font></html>");
		this.labelUf.setText("<html>UF<font color=red>*</font></html>");
		this.labelMunicipio.setText("<html>Município<font color=red>*</font></html>");
		this.labelEspecie.setText("<html>Qual a espécie da participação?<font color=red>*</font></html>");

		// The UF field is left out of keyboard focus traversal, so the user tabs past it; the
		// tooltip still describes the value.
		this.campoUf.setFocusable(false);
		this.campoUf.setToolTipText("Sigla da Unidade da Federação.");

		// Inner panel, horizontally: row one pairs name (338 wide) with CNPJ (156 wide) across a
		// stretchable gap, row two pairs UF (184) with Município (353), and the espécie field
		// (549) gets its own row. A size of -1 is DEFAULT_SIZE, so the component uses its
		// preferred width.
		javax.swing.GroupLayout jPanel4Layout = new javax.swing.GroupLayout(this.painelIdentificacao);
		this.painelIdentificacao.setLayout(jPanel4Layout);
		jPanel4Layout.setHorizontalGroup(
			jPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(jPanel4Layout.createSequentialGroup()
			.addContainerGap()
			.addGroup(jPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(jPanel4Layout.createSequentialGroup()
			.addGroup(jPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
			.addGroup(jPanel4Layout.createSequentialGroup()
			.addGroup(jPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addComponent(this.campoNome, javax.swing.GroupLayout.PREFERRED_SIZE, 338, javax.swing.GroupLayout.PREFERRED_SIZE)
			.addComponent(this.labelNome, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
			.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.addGroup(jPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
			.addComponent(this.labelCnpj, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
			.addComponent(this.campoCnpj, javax.swing.GroupLayout.PREFERRED_SIZE, 156, javax.swing.GroupLayout.PREFERRED_SIZE))
			.addGap(544, 544, 544))
			.addGroup(jPanel4Layout.createSequentialGroup()
			.addGroup(jPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(jPanel4Layout.createSequentialGroup()
			.addComponent(this.labelUf, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
			.addGap(169, 169, 169))
			.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel4Layout.createSequentialGroup()
			.addComponent(this.campoUf, javax.swing.GroupLayout.PREFERRED_SIZE, 184, javax.swing.GroupLayout.PREFERRED_SIZE)
			.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)))
			.addGroup(jPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addComponent(this.labelMunicipio, javax.swing.GroupLayout.PREFERRED_SIZE, 109, javax.swing.GroupLayout.PREFERRED_SIZE)
			.addComponent(this.campoMunicipio, javax.swing.GroupLayout.PREFERRED_SIZE, 353, javax.swing.GroupLayout.PREFERRED_SIZE))))
			.addGap(0, 0, Short.MAX_VALUE))
			.addGroup(jPanel4Layout.createSequentialGroup()
			.addGroup(jPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addComponent(this.labelEspecie, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
			.addComponent(this.campoEspecie, javax.swing.GroupLayout.PREFERRED_SIZE, 549, javax.swing.GroupLayout.PREFERRED_SIZE))
			.addContainerGap()))));
		// Vertically the rows stack as name/CNPJ labels, then name/CNPJ fields (both pairs aligned
		// on the text baseline), then UF/Município labels and their fields. After a larger
		// UNRELATED gap come the espécie label and a 19-pixel-tall espécie field. The bottom gap
		// is at least 81 pixels and absorbs any extra height.
		jPanel4Layout.setVerticalGroup(
			jPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(jPanel4Layout.createSequentialGroup()
			.addContainerGap()
			.addGroup(jPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
			.addComponent(this.labelNome, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
			.addComponent(this.labelCnpj, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE))
			.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
			.addGroup(jPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
			.addComponent(this.campoNome, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
			.addComponent(this.campoCnpj, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE))
			.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
			.addGroup(jPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addComponent(this.labelUf, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
			.addComponent(this.labelMunicipio, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE))
			.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
			.addGroup(jPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addComponent(this.campoMunicipio, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
			.addComponent(this.campoUf, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE))
			.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
			.addComponent(this.labelEspecie, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
			.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
			.addComponent(this.campoEspecie, javax.swing.GroupLayout.PREFERRED_SIZE, 19, javax.swing.GroupLayout.PREFERRED_SIZE)
			.addContainerGap(81, Short.MAX_VALUE)));

		// The bordered panel holds the fields panel at a fixed width of 593 pixels; any wider
		// space goes into the trailing gap instead of stretching the fields.
		javax.swing.GroupLayout jPanel3Layout = new javax.swing.GroupLayout(this.painelBorda);
		this.painelBorda.setLayout(jPanel3Layout);
		jPanel3Layout.setHorizontalGroup(
			jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(jPanel3Layout.createSequentialGroup()
			.addContainerGap()
			.addComponent(this.painelIdentificacao, javax.swing.GroupLayout.PREFERRED_SIZE, 593, javax.swing.GroupLayout.PREFERRED_SIZE)
			.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		// The fields panel keeps its preferred height, with at least 47 pixels below it that grow
		// with the bordered panel.
		jPanel3Layout.setVerticalGroup(
			jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(jPanel3Layout.createSequentialGroup()
			.addContainerGap()
			.addComponent(this.painelIdentificacao, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
			.addContainerGap(47, Short.MAX_VALUE)));

		// Font style 1 is Font.BOLD, so the title is bold at 13 points, drawn in green.
		this.labelTitulo.setFont(new java.awt.Font("DejaVu Sans", 1, 13));
		this.labelTitulo.setForeground(new java.awt.Color(107, 151, 9));
		this.labelTitulo.setText("Dados da Participação Societária");

		// The tab stacks the title above the bordered panel. The bordered panel stretches in both
		// directions to fill the tab, while the title keeps its natural width, followed by a
		// growable gap that prefers 373 pixels.
		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
			.addContainerGap()
			.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
			.addComponent(this.labelTitulo)
			.addGap(0, 373, Short.MAX_VALUE))
			.addComponent(this.painelBorda, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
			.addContainerGap()));
		layout.setVerticalGroup(
			layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
			.addContainerGap()
			.addComponent(this.labelTitulo)
			.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
			.addComponent(this.painelBorda, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.addContainerGap()));

		//Setando os valores
		this.campoUf.setInformacao(this.alienacao.getParticipacaoSocietaria().getUf());
		// Fields are bound only after the layout is built and after alienacao is set; each one
		// gets its attribute from the same getParticipacaoSocietaria() result.
		this.campoMunicipio.setInformacao(this.alienacao.getParticipacaoSocietaria().getMunicipio());
		this.campoNome.setInformacao(this.alienacao.getParticipacaoSocietaria().getNome());
		this.campoCnpj.setInformacao(this.alienacao.getParticipacaoSocietaria().getCnpj());
		this.campoEspecie.setInformacao(this.alienacao.getParticipacaoSocietaria().getEspecie());

		((JTextField)this.campoNome.getComponenteFoco()).addFocusListener(new FocusLostNomeListener(this));
	}

	@Override
	public final JComponent getComponent() {
		// No separate component is offered for this item, so callers get null.
		return null;
	}

	@Override
	public final ImageIcon getIcon() {
		// The icon is resolved by Dialogs.getIcon from this resource path.
		return Dialogs.getIcon("/icones/png40px/DE_cabecalhoPSocietarias.png");
	}

	@Override
	public final boolean hasHeader() {
		// A header is always shown, with its text coming from getHeader.
		return true;
	}

	@Override
	public final String getHeader() {
		// The header is the unformatted company name, the same value FocusLostNomeListener passes
		// to updateContainerTitle.
		return alienacao.getParticipacaoSocietaria().getNome().naoFormatado();
	}
}
