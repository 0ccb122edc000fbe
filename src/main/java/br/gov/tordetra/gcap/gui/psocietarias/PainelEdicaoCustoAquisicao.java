/*
 * Swing panel for editing one acquisition-cost entry of quotas/shares, either a new entry built
 * from the parent item's species or an existing entry taken by position from the parent's quota
 * collection. The constructors bind four editors to the entry's fields and attach an observer that
 * recomputes the total cost whenever the quantity or the weighted average cost changes. Confirm
 * validates the entry and hands it to the facade, for insertion or for update validation. Cancel,
 * and closing the window, restores a snapshot taken when editing began, but only for existing
 * entries. initListener relies on the panel already sitting inside a JDialog.
 */
package br.gov.tordetra.gcap.gui.psocietarias;

import br.gov.tordetra.gcap.exception.NegocioException;
import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.abstracao.PainelDemonstrativoAb;
import br.gov.tordetra.gcap.gui.componente.JEditLabel;
import br.gov.tordetra.gcap.gui.componente.JTituloForaPanel;
import br.gov.tordetra.gcap.gui.util.Dialogs;
import br.gov.tordetra.gcap.negocio.GCAPFacade;
import br.gov.tordetra.gcap.negocio.ValorBigDecimal;
import br.gov.tordetra.gcap.negocio.entidades.dominio.EspecieParticipacaoSocietariaEnum;
import br.gov.tordetra.gcap.negocio.entidades.psocietarias.ItemDadosPSocietarias;
import br.gov.tordetra.gcap.negocio.entidades.psocietarias.PSocietariasCustoAquisicao;
import br.gov.tordetra.gcap.negocio.observador.ObservadorTela;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import serpro.ppgd.gui.xbeans.JEditCodigo;
import serpro.ppgd.gui.xbeans.JEditValor;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.ElementoTabela;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.Observador;

/**
 * Formulário para alterar(valores) de uma Quota/Ações adquiridas
 */
public class PainelEdicaoCustoAquisicao extends PainelDemonstrativoAb {

	private static final long serialVersionUID = 1L;
	/**
	 * Decides two things: whether confirm calls inserirQuota or validarAtualizacaoQuota, and
	 * whether cancel restores the snapshot.
	 */
	private boolean isNovoItem; // novo=true
	private ItemDadosPSocietarias itemDadosPSocietarias; // item para incluir/atualizar
	/**
	 * Set only by the editing constructor, as an index into
	 * psoc.getColGCapQuota().recuperarLista(). The new-item constructor leaves it at 0 and never
	 * reads it.
	 */
	private int posicaoColecao;
	/**
	 * The bound editors write straight into this entry's fields, so edits land on it before
	 * confirm.
	 */
	private PSocietariasCustoAquisicao item;	// objeto que será alterado
	
	/**
	 * Makes the sheet prompt appear only on the first focus of the average-cost editor in each
	 * panel instance.
	 */
	private boolean informouSobrePlanilhaCustoMedio = false;
	
	// guarda valores iniciais
	private String codigoEspecieAntigo;
	/**
	 * These snapshot fields are filled by setValoresAntigos, which only the editing constructor
	 * calls.
	 */
	private String quantidadeAlienadaAntigo;
	private String valorPonderadoAntigo;
	private ValorBigDecimal valorCustoAntigo;
	private BigInteger quantidadeAlienadaAntiga;
	
	// gui
	private javax.swing.JButton btnCancelar;
	private javax.swing.JButton btnConfirmar;
	private javax.swing.JButton btnPlanilha;
	private JEditValor edtCustoMedio;
	private JEditValor edtCustoTotal;
	private JEditCodigo edtEspecieParticipacao;
	private JEditValor edtQtdQuotas;
	private JEditLabel jLabel4;
	private JEditLabel jLabel6;
	private JEditLabel jLabel7;
	private JEditLabel jLabel8;
	private JPanel jPanel1;
	private JTituloForaPanel jTituloForaPanel1;

	/**
	 * Only builds the components. Both data constructors call it first through this(), so the
	 * editors exist before setCampos binds them.
	 */
	public PainelEdicaoCustoAquisicao() {
		initComponents();
	}

	@Override
	public void initListener() {
		// The cast throws ClassCastException unless the root is a JDialog, so this must run after
		// the panel is placed in its dialog. Closing the window goes through the cancel handler,
		// so a close behaves exactly like Cancel.
		JDialog lFramePai = (JDialog) SwingUtilities.getRoot(this);
		lFramePai.addWindowListener(new WindowAdapter() {

			public void windowClosing(java.awt.event.WindowEvent we) {
				btnCancelarActionPerformed(null);
			}
		});
		
		// informa sobre a opção da planilha de Custo Médio
		edtCustoMedio.getComponenteEditor().addFocusListener(new FocusAdapter() {
			// informa da possibilidade de incluir por Plan de Custo Médio Ponderado
			@Override
			public void focusGained(FocusEvent e) {
				// The flag is set before the confirm dialog opens, so focus coming back to the
				// field after that dialog closes does not ask again.
				if (!informouSobrePlanilhaCustoMedio) {
					informouSobrePlanilhaCustoMedio = true;
					if(br.gov.tordetra.gcap.gui.util.Dialogs.confirm("ConfirmaParticipacaoSocietariaPlanilhaCustoMedio")){
						exibePlanilha();
					}
				}
			}
		});
	}


	// Incluir novo
	public PainelEdicaoCustoAquisicao(ItemDadosPSocietarias psoc) {
		this();
		// No snapshot is taken here because cancel does not restore new entries. The species comes
		// from the parent's transition field, looked up by its code.
		this.isNovoItem 	= true;
		this.itemDadosPSocietarias = psoc;
		this.item 		= new PSocietariasCustoAquisicao(EspecieParticipacaoSocietariaEnum.obterPorCodigo(psoc.getEspecieDeParticipacaoTransicao().asString()));
		
		setCampos();
	}

	// Alterar valores
	public PainelEdicaoCustoAquisicao(ItemDadosPSocietarias psoc, int pPosicaoColecao) {
		this();
		this.isNovoItem 	= false;
		this.itemDadosPSocietarias = psoc;
		this.posicaoColecao = pPosicaoColecao;
		// The list element must be a PSocietariasCustoAquisicao, otherwise the cast fails.
		this.item 		= (PSocietariasCustoAquisicao) 
					psoc.getColGCapQuota().recuperarLista().get(pPosicaoColecao);
		
		verificarComboTipoQuota(EspecieParticipacaoSocietariaEnum.obterPorCodigo(psoc.getEspecieDeParticipacaoTransicao().asString()));
		
		// The snapshot is taken before binding and before the total is recomputed, so it holds the
		// values as they were stored. calcularCustoTotal then overwrites the stored total with
		// quantity times average.
		setValoresAntigos();
		setCampos();
		calcularCustoTotal(); // set valor inicial customedio*qtdquotas

	}

	/**
	 * Preenche a Combo com os Elementos Tabela correspondentes à espécie da quota,
	 * caso ainda esteja vazia.
	 * 
	 * @param pEspecie espécie da participação societária
	 */
	private void verificarComboTipoQuota(EspecieParticipacaoSocietariaEnum pEspecie) {
		// Options are loaded only when the collection is empty, so an entry that already has its
		// species options keeps them.
		if(item.getCodigoEspecie().getColecaoElementoTabela().isEmpty()) {
			List<ElementoTabela> lElementos = PSocietariasCustoAquisicao.obterListaTipoQuotaParticipacaoSocietaria(pEspecie);
			item.getCodigoEspecie().setColecaoElementoTabela(lElementos);
		}
	}


	/**
	 * Quantity is captured twice: as formatted text, and as a BigInteger truncated through
	 * BigDecimal. For example, "12.7" becomes 12. The cost is copied into a new ValorBigDecimal
	 * built from its string form.
	 */
	protected void setValoresAntigos() {
		codigoEspecieAntigo 	= this.item.getCodigoEspecie().getConteudoFormatado();
		quantidadeAlienadaAntigo= this.item.getQuantidadeAlienada().getConteudoFormatado();
		valorPonderadoAntigo 	= this.item.getValorPonderado().getConteudoFormatado();
		valorCustoAntigo 	= new ValorBigDecimal(this.item.getValorCusto().asString());
		quantidadeAlienadaAntiga = new BigDecimal(this.item.getQuantidadeAlienada().asString()).toBigInteger();
	}
	
	/**
	 * The species, average and cost are restored from the snapshot. Quantity is assigned twice,
	 * and the second assignment, the long value of the integer snapshot, is the one that remains.
	 */
	protected void voltaValoresAntigos() {
		item.getCodigoEspecie().setConteudo(codigoEspecieAntigo);
		item.getQuantidadeAlienada().setConteudo(quantidadeAlienadaAntigo);
		item.getValorPonderado().setConteudo(valorPonderadoAntigo);
		item.getValorCusto().setConteudo(valorCustoAntigo);
		item.getQuantidadeAlienada().setConteudo(Long.valueOf(quantidadeAlienadaAntiga.longValue()));
	}


	/**
	 * Each call adds another observer to the quantity and average fields. The constructors call it
	 * once per panel.
	 */
	protected void setCampos() {
		this.edtEspecieParticipacao.setInformacao((Informacao)item.getCodigoEspecie());
		this.edtQtdQuotas.setInformacao(item.getQuantidadeAlienada());
		this.edtCustoMedio.setInformacao(item.getValorPonderado());
		this.edtCustoTotal.setInformacao(item.getValorCusto());
		
		// observer para calcular o custo total (quantquotas * customedio)
		Observador lObservadorCustoTotal = new ObservadorTela() {
			public void notifica(Object origem, String propriedade, Object valorAntigo, Object valorNovo) {
				calcularCustoTotal();
			}
		};
		this.edtQtdQuotas.getInformacao().addObservador(lObservadorCustoTotal);
		this.edtCustoMedio.getInformacao().addObservador(lObservadorCustoTotal);
	}
	
	private void calcularCustoTotal() {
		// The product is written while the cost field is set to 6 decimal places, and the field is
		// then converted back to 2. For example, quantity long value 10 and average long value 25
		// give 250 passed to setConteudo.
		item.getValorCusto().converteQtdCasasDecimais(6);
		item.getValorCusto().setConteudo(Long.valueOf(item.getQuantidadeAlienada().getConteudo().longValue()
				* item.getValorPonderado().getConteudo().longValue()));
		item.getValorCusto().converteQtdCasasDecimais(2);
	}

	private void exibePlanilha() {
		// The sheet dialog receives the entry's sheet collection and the same average-cost field
		// that the average editor is bound to.
		Dialogs.openDialog(PlataformaPPGD.getPlataforma().getJanelaPrincipal(),
				new PainelCustoAquisicaoPlanilha(item.getColecaoCustoAquisicaoPlanilha(), item.getValorPonderado()),
				true, "Planilha - Apuração do Custo de Aquisição", false, null, null);
	}
	
	
	/**
	 * Inicializa elementos visuais
	 */
	private void initComponents() {
	
	jTituloForaPanel1 = new JTituloForaPanel();
	jLabel4 = new JEditLabel();
	jLabel6 = new JEditLabel();
	edtQtdQuotas = new JEditValor();
	jLabel7 = new JEditLabel();
	edtCustoMedio = new JEditValor();
	edtCustoTotal = new JEditValor();
	jLabel8 = new JEditLabel();
	edtEspecieParticipacao = new JEditCodigo();
	jPanel1 = new JPanel();
	btnPlanilha = new JButton();
	btnConfirmar = new JButton();
	btnCancelar = new JButton();
	
	// Grid: labels sit in rows 0 and 3, and editors in rows 1 and 4. Column 0 holds species and
	// average, and column 2 holds quantity and total. Quantity spans rows 1 to 2, and species
	// spans two columns.
	jTituloForaPanel1.setTitle("Dados da Apuração do Custo de Aquisição");
	jTituloForaPanel1.getContentPanel().setLayout(new GridBagLayout());
	
	jLabel4.setFont(new Font("SansSerif", 0, 10));
	jLabel4.setText("<html>Espécie de Participação <br/>Societária</html>");
	GridBagConstraints gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.gridx = 0;
	gridBagConstraints.gridy = 0;
	gridBagConstraints.ipadx = 91;
	gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
	gridBagConstraints.insets = new Insets(28, 21, 0, 0);
	jTituloForaPanel1.getContentPanel().add(jLabel4, gridBagConstraints);
	
	jLabel6.setFont(new Font("SansSerif", 0, 10));
	jLabel6.setText("<html>Custo Médio Ponderado <br/>Unitário em Reais</html>");
	gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.gridx = 0;
	gridBagConstraints.gridy = 3;
	gridBagConstraints.ipadx = 99;
	gridBagConstraints.anchor = GridBagConstraints.SOUTHWEST;
	gridBagConstraints.insets = new Insets(2, 21, 0, 0);
	jTituloForaPanel1.getContentPanel().add(jLabel6, gridBagConstraints);
	
	gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.gridx = 2;
	gridBagConstraints.gridy = 1;
	gridBagConstraints.gridheight = 2;
	gridBagConstraints.fill = GridBagConstraints.BOTH;
	gridBagConstraints.ipadx = 124;
	gridBagConstraints.anchor = GridBagConstraints.NORTHEAST;
	gridBagConstraints.insets = new Insets(6, 0, 0, 28);
	jTituloForaPanel1.getContentPanel().add(edtQtdQuotas, gridBagConstraints);
	
	jLabel7.setFont(new Font("SansSerif", 0, 10));
	jLabel7.setText("<html>Quantidade de Quotas/<br/>Ações Alienadas</html>");
	gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.gridx = 2;
	gridBagConstraints.gridy = 0;
	gridBagConstraints.ipadx = 97;
	gridBagConstraints.anchor = GridBagConstraints.NORTHEAST;
	gridBagConstraints.insets = new Insets(28, 0, 0, 28);
	jTituloForaPanel1.getContentPanel().add(jLabel7, gridBagConstraints);
	
	gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.gridx = 0;
	gridBagConstraints.gridy = 4;
	gridBagConstraints.fill = GridBagConstraints.BOTH;
	gridBagConstraints.ipadx = 121;
	gridBagConstraints.anchor = GridBagConstraints.SOUTHWEST;
	gridBagConstraints.insets = new Insets(6, 21, 28, 0);
	jTituloForaPanel1.getContentPanel().add(edtCustoMedio, gridBagConstraints);
	
	// The total is computed only by the observer, so its editor takes no focus and cannot be
	// edited.
	edtCustoTotal.setAceitaFoco(false);
	edtCustoTotal.setEnabled(false);
	gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.gridx = 2;
	gridBagConstraints.gridy = 4;
	gridBagConstraints.fill = GridBagConstraints.BOTH;
	gridBagConstraints.ipadx = 124;
	gridBagConstraints.anchor = GridBagConstraints.SOUTHEAST;
	gridBagConstraints.insets = new Insets(6, 0, 28, 28);
	jTituloForaPanel1.getContentPanel().add(edtCustoTotal, gridBagConstraints);
	
	jLabel8.setFont(new Font("SansSerif", 0, 10));
	jLabel8.setText("<html>Custo Total de <br/>Aquisição em Reais</html>");
	gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.gridx = 2;
	gridBagConstraints.gridy = 3;
	gridBagConstraints.ipadx = 107;
	gridBagConstraints.anchor = GridBagConstraints.SOUTHEAST;
	gridBagConstraints.insets = new Insets(2, 0, 0, 28);
	jTituloForaPanel1.getContentPanel().add(jLabel8, gridBagConstraints);
	
	edtEspecieParticipacao.setMinimumSize(new Dimension(177, 23));
	edtEspecieParticipacao.setPreferredSize(new Dimension(177, 23));
	gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.gridx = 0;
	gridBagConstraints.gridy = 1;
	gridBagConstraints.gridwidth = 2;
	gridBagConstraints.fill = GridBagConstraints.BOTH;
	gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
	gridBagConstraints.insets = new Insets(3, 16, 0, 0);
	jTituloForaPanel1.getContentPanel().add(edtEspecieParticipacao, gridBagConstraints);
	
	// Planilha, Ok and Cancelar are right-aligned in the order they are added.
	jPanel1.setLayout(new FlowLayout(FlowLayout.RIGHT));
	
	btnPlanilha.setMnemonic('p');
	btnPlanilha.setText("Planilha");
	btnPlanilha.setPreferredSize(new Dimension(86, 26));
	btnPlanilha.addActionListener(new ActionListener() {
	public void actionPerformed(ActionEvent evt) {
	btnPlanilhaActionPerformed(evt);
	}
	});
	jPanel1.add(btnPlanilha);
	
	btnConfirmar.setMnemonic('o');
	btnConfirmar.setText("Ok");
	btnConfirmar.setPreferredSize(new Dimension(86, 26));
	btnConfirmar.addActionListener(new ActionListener() {
	public void actionPerformed(ActionEvent evt) {
	btnConfirmarActionPerformed(evt);
	}
	});
	jPanel1.add(btnConfirmar);
	
	btnCancelar.setMnemonic('c');
	btnCancelar.setText("Cancelar");
	btnCancelar.setPreferredSize(new Dimension(86, 26));
	btnCancelar.addActionListener(new ActionListener() {
	public void actionPerformed(ActionEvent evt) {
	btnCancelarActionPerformed(evt);
	}
	});
	jPanel1.add(btnCancelar);
	
	// The title panel sits above the button bar. Both stretch horizontally, the title panel also
	// grows vertically, and the bar stays 36 high.
	GroupLayout layout = new GroupLayout(this);
	this.setLayout(layout);
	layout.setHorizontalGroup(
	layout.createParallelGroup(GroupLayout.LEADING)
	.add(layout.createSequentialGroup()
	.addContainerGap()
	.add(layout.createParallelGroup(GroupLayout.LEADING)
	.add(jTituloForaPanel1, GroupLayout.DEFAULT_SIZE, 407, Short.MAX_VALUE)
	.add(GroupLayout.TRAILING, jPanel1, GroupLayout.DEFAULT_SIZE, 407, Short.MAX_VALUE))
	.addContainerGap())
	);
	layout.setVerticalGroup(
	layout.createParallelGroup(GroupLayout.LEADING)
	.add(GroupLayout.TRAILING, layout.createSequentialGroup()
	.addContainerGap()
	.add(jTituloForaPanel1, GroupLayout.PREFERRED_SIZE, 193, Short.MAX_VALUE)
	.addPreferredGap(LayoutStyle.RELATED)
	.add(jPanel1, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
	.addContainerGap())
	);
	}

	/**
	 * A validation message leaves the dialog open. The dialog is hidden only when the facade call
	 * returns without throwing. A business exception is shown with focus handling, and anything
	 * else goes to ControladorGui.
	 */
	private void btnConfirmarActionPerformed(ActionEvent evt) {

		try {
			String msg = validarCustoAquisicao(this.item);
			if(msg !=null){
				Dialogs.showWarning(msg);
				return;
			}
			if(isNovoItem)
				GCAPFacade.getInstancia().inserirQuota(this.item, this.itemDadosPSocietarias);
			else
				GCAPFacade.getInstancia().validarAtualizacaoQuota(this.item, this.itemDadosPSocietarias, posicaoColecao);
			Dialogs.hideRootWindow(this);
		}catch (NegocioException e) {
			Dialogs.showErrorAndFocus(e);
		}catch (Exception e) {
			ControladorGui.tratarException(e);
		}		
	}

	/**
	 * Checks run in a fixed order and the first failing one returns its message; null means every
	 * check passed. The quantity check rejects only the trimmed text exactly equal to "0".
	 */
	private String validarCustoAquisicao(PSocietariasCustoAquisicao pItem) throws Exception {

		if(pItem.getCodigoEspecie().toString().trim().isEmpty())
			return "Espécie de Participação Societária não fornecida";
		
		if(pItem.getQuantidadeAlienada().toString().trim().equals("0"))
			return "Quantidade de quotas/ações alienadas está definida como zero";
		
		if(pItem.getValorPonderado().toString().trim().isEmpty())
			return "Custo médio ponderado não fornecido";
		
		if(pItem.getValorCusto().toString().trim().isEmpty())
			return "Custo total não fornecido";
		
		return null;
	}

	/**
	 * A new entry was never inserted, so nothing needs restoring; an existing one gets its
	 * snapshot back before the dialog hides.
	 */
	private void btnCancelarActionPerformed(ActionEvent evt) {

		if(!isNovoItem)
			voltaValoresAntigos();
		Dialogs.hideRootWindow(this);
	}

	/**
	 * Opens the same sheet as the first-focus prompt on the average-cost editor, without asking
	 * first.
	 */
	private void btnPlanilhaActionPerformed(ActionEvent evt) {
		exibePlanilha();
	}

	@Override
	public String getHelpID() {
		// Help topic key for this screen.
		return "Anexos/Planilha - Apuração do Custo de Aquisição";
	}

    
}
