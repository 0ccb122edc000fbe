/*
 * Dialog panel that edits the date and quantity of one acquisition-cost worksheet entry, either an
 * existing one at a given position or a new one. The editors are bound straight to the item's
 * fields, so typing changes the item itself. For existing items, formatted snapshots are taken
 * before binding, and Cancel or closing the window writes them back. Each data constructor runs
 * the same steps: snapshot (edit only), bind fields, set history type, run the screen hook, add
 * the date validator. Ok validates the date, then hands the item to the facade for insertion or
 * update validation and closes the window only if no exception is thrown.
 */
package br.gov.tordetra.gcap.gui.psocietarias;

import br.gov.tordetra.gcap.exception.NegocioException;
import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.abstracao.PainelDemonstrativoAb;
import br.gov.tordetra.gcap.gui.componente.JEditLabel;
import br.gov.tordetra.gcap.gui.componente.JTituloForaPanel;
import br.gov.tordetra.gcap.gui.util.Dialogs;
import br.gov.tordetra.gcap.negocio.GCAPFacade;
import br.gov.tordetra.gcap.negocio.entidades.psocietarias.ColecaoCustoAquisicaoPlanilha;
import br.gov.tordetra.gcap.negocio.entidades.psocietarias.CustoAquisicaoPlanilha;
import br.gov.tordetra.gcap.negocio.validadorEntidades.ValidadorData;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import serpro.ppgd.gui.xbeans.JEditData;
import serpro.ppgd.gui.xbeans.JEditValor;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.RetornosValidacoes;
import serpro.ppgd.negocio.Valor;

public class PainelAlienacaoPlanilhaDetalhe extends PainelDemonstrativoAb {

	private static final long serialVersionUID = 1L;
	/**
	 * The collection the item belongs to, or will be inserted into through the facade.
	 */
	private ColecaoCustoAquisicaoPlanilha colecaoCustoAquisicaoPlanilha;
	private CustoAquisicaoPlanilha item;
	/**
	 * Passed unchanged to both facade calls on confirm; this class never reads it.
	 */
	private Valor valorCusto;
	/**
	 * Decides whether confirm inserts or updates, and whether cancel restores the snapshots. It
	 * stays false when only the no-argument constructor runs.
	 */
	private boolean isNovoItem;
	/**
	 * Index into recuperarLista() of the edited item. It is used only when isNovoItem is false and
	 * stays 0 for new items.
	 */
	private int posicaoColecao;
	/**
	 * Formatted values captured on open for an existing item and written back by
	 * voltaValoresAntigos.
	 */
	private String dataAntigo;
	private String quantidadeAntigo;
	private String valorAntigo;
	private JButton btnCancelar;
	private JButton btnConfirmar;
	private JEditData edtDataAlienacao;
	private JEditValor edtQtd;
	private JEditLabel jLabel4;
	private JEditLabel jLabel5;
	private JPanel jPanel3;
	private JTituloForaPanel jTituloForaPanel1;

	/** Creates new form PainelAlienacaoPlanilhaDetalhe */
	public PainelAlienacaoPlanilhaDetalhe() {
		// Builds the widgets only; item stays null, so nothing is bound and confirm would have no
		// item to validate.
		initComponents();
	}

	public PainelAlienacaoPlanilhaDetalhe(ColecaoCustoAquisicaoPlanilha pColecaoCustoAquisicaoPlanilha, int pPosicaoColecao,
			Valor pValorCusto) {
		// this() must come first so the editors exist before setCampos binds them.
		this();
		this.isNovoItem = false;
		this.colecaoCustoAquisicaoPlanilha = pColecaoCustoAquisicaoPlanilha;
		this.posicaoColecao = pPosicaoColecao;
		// The item is taken by position from the list returned by recuperarLista, and the bound
		// editors modify this object directly.
		this.item = (CustoAquisicaoPlanilha) pColecaoCustoAquisicaoPlanilha.recuperarLista().get(
				pPosicaoColecao);
		this.valorCusto = pValorCusto;
		// The snapshot is taken before setCampos binds the editors, so it holds the values from
		// before any typing.
		setValoresAntigos();
		setCampos();
		setTipoHistorico();
		configuracaoTela();
		adicionarValidadores();
	}

	public PainelAlienacaoPlanilhaDetalhe(ColecaoCustoAquisicaoPlanilha pColecaoCustoAquisicaoPlanilha, Valor pValorCusto) {
		this();
		this.isNovoItem = true;
		this.colecaoCustoAquisicaoPlanilha = pColecaoCustoAquisicaoPlanilha;
		// A fresh item that joins the collection only through inserirCustoAquisicaoPlanilha. It
		// needs no snapshot because cancel simply drops it.
		this.item = new CustoAquisicaoPlanilha();
		this.valorCusto = pValorCusto;
		setCampos();
		setTipoHistorico();
		configuracaoTela();
		adicionarValidadores();
	}

	protected void adicionarValidadores() {

		// Attached to this item's date; the validar call in btnConfirmarActionPerformed runs it.
		// Each constructor calls this once for its own item.
		item.getData().addValidador(new ValidadorData((byte) 3));

	}

	protected void setValoresAntigos() {
		this.dataAntigo = item.getData().getConteudoFormatado();
		this.quantidadeAntigo = item.getQuantidade().getConteudoFormatado();
		this.valorAntigo = item.getValor().getConteudoFormatado();
	}

	/**
	 * Reverses edits made through the bound editors, including any change to the value field,
	 * which this panel snapshots but does not show.
	 */
	protected void voltaValoresAntigos() {
		item.getData().setConteudo(dataAntigo);
		item.getQuantidade().setConteudo(quantidadeAntigo);
		item.getValor().setConteudo(valorAntigo);
	}

	protected void setCampos() {
		// Only date and quantity get editors; the casts expose them as Informacao, which is what
		// the edit widgets accept.
		edtDataAlienacao.setInformacao((Informacao) item.getData());
		edtQtd.setInformacao((Informacao) item.getQuantidade());
	}

	public void initListener() {
		// Precondition: the panel must already sit inside a JDialog, since the root is cast to
		// JDialog. Closing the window then behaves exactly like Cancel, restoring the old values.
		JDialog lFramePai = (JDialog) SwingUtilities.getRoot(this);
		lFramePai.addWindowListener(new WindowAdapter() {

			public void windowClosing(WindowEvent we) {
				btnCancelarActionPerformed(null);
			}
		});
	}

	protected void setTipoHistorico() {
		// Stamps history type "A" on the item. Subclasses override this, and the constructors call
		// it after item is set, so getItem is not null here.
		getItem().getTipoHistorico().setConteudo("A");
	}

	protected void configuracaoTela() {
		// ponto de extensão para subclasses
	}

	private void initComponents() {
		this.jPanel3 = new javax.swing.JPanel();
		this.btnConfirmar = new JButton();
		this.btnCancelar = new JButton();
		this.jTituloForaPanel1 = new JTituloForaPanel();
		this.edtQtd = new JEditValor();
		this.jLabel4 = new JEditLabel();
		this.edtDataAlienacao = new JEditData();
		this.jLabel5 = new JEditLabel();

		org.jdesktop.layout.GroupLayout jPanel3Layout = new org.jdesktop.layout.GroupLayout(
				this.jPanel3);

		this.jPanel3.setLayout(jPanel3Layout);

		jPanel3Layout.setHorizontalGroup(jPanel3Layout.createParallelGroup(
				org.jdesktop.layout.GroupLayout.LEADING).add(0, 100, Short.MAX_VALUE));

		jPanel3Layout.setVerticalGroup(jPanel3Layout.createParallelGroup(
				org.jdesktop.layout.GroupLayout.LEADING).add(0, 100, Short.MAX_VALUE));

		this.btnConfirmar.setMnemonic('o');
		this.btnConfirmar.setText("Ok");
		this.btnConfirmar.setPreferredSize(new java.awt.Dimension(90, 29));
		this.btnConfirmar.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnConfirmarActionPerformed(evt);
			}
		});

		this.btnCancelar.setMnemonic('c');
		this.btnCancelar.setText("Cancelar");
		this.btnCancelar.setPreferredSize(new java.awt.Dimension(90, 29));
		this.btnCancelar.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnCancelarActionPerformed(evt);
			}
		});

		this.jTituloForaPanel1.setTitle("Dados da Operação");

		this.jLabel4.setText("Data");

		this.jLabel5.setText("Quantidade");

		org.jdesktop.layout.GroupLayout jTituloForaPanel1Layout = new org.jdesktop.layout.GroupLayout(
				this.jTituloForaPanel1.getContentPanel());

		this.jTituloForaPanel1.getContentPanel().setLayout(jTituloForaPanel1Layout);

		// Two columns, each a label above a 145-wide field, separated by a fixed 18-pixel gap.
		jTituloForaPanel1Layout.setHorizontalGroup(jTituloForaPanel1Layout.createParallelGroup(
				org.jdesktop.layout.GroupLayout.LEADING).add(
				jTituloForaPanel1Layout.createSequentialGroup().add(
						jTituloForaPanel1Layout.createParallelGroup(
								org.jdesktop.layout.GroupLayout.LEADING).add(this.jLabel4, -2, -1,
								-2).add(this.edtDataAlienacao, -2, 145, -2)).add(18, 18, 18).add(
						jTituloForaPanel1Layout.createParallelGroup(
								org.jdesktop.layout.GroupLayout.LEADING).add(this.jLabel5, -2, -1,
								-2).add(this.edtQtd, -2, 145, -2)).addContainerGap(21,
						Short.MAX_VALUE)));

		jTituloForaPanel1Layout.setVerticalGroup(jTituloForaPanel1Layout.createParallelGroup(
				org.jdesktop.layout.GroupLayout.LEADING).add(
				jTituloForaPanel1Layout
						.createSequentialGroup()
						.addContainerGap()
						.add(
								jTituloForaPanel1Layout
										.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
										.add(
												jTituloForaPanel1Layout
														.createSequentialGroup()
														.add(this.jLabel5, -2, -1, -2)
														.addPreferredGap(
																org.jdesktop.layout.LayoutStyle.RELATED)
														.add(this.edtQtd, -2, 27, -2))
										.add(
												jTituloForaPanel1Layout
														.createSequentialGroup()
														.add(this.jLabel4, -2, -1, -2)
														.addPreferredGap(
																org.jdesktop.layout.LayoutStyle.RELATED)
														.add(this.edtDataAlienacao, -2, 27, -2)))
						.addContainerGap(6, Short.MAX_VALUE)));

		org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(this);

		this.setLayout(layout);

		// The frame stretches to the panel width, and the Ok and Cancel buttons are right-aligned
		// beneath it.
		layout.setHorizontalGroup(layout.createParallelGroup(
				org.jdesktop.layout.GroupLayout.LEADING).add(
				layout.createSequentialGroup().addContainerGap().add(
						layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(
								org.jdesktop.layout.GroupLayout.TRAILING, this.jTituloForaPanel1,
								-1, 361, Short.MAX_VALUE).add(
								org.jdesktop.layout.GroupLayout.TRAILING,
								layout.createSequentialGroup().add(this.btnConfirmar, -2, -1, -2)
										.addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
										.add(this.btnCancelar, -2, -1, -2))).addContainerGap()));

		layout.setVerticalGroup(layout.createParallelGroup(
				org.jdesktop.layout.GroupLayout.LEADING).add(
				layout.createSequentialGroup().addContainerGap().add(this.jTituloForaPanel1, -2,
						120, -2).addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED).add(
						layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE).add(
								this.btnCancelar, -2, -1, -2).add(this.btnConfirmar, -2, -1, -2))
						.addContainerGap(-1, Short.MAX_VALUE)));
	}

	private void btnConfirmarActionPerformed(java.awt.event.ActionEvent evt) {
		// Only the date's validators run here. Rejections from the facade arrive as
		// NegocioException and are shown to the user, with focus handled by Dialogs.
		RetornosValidacoes retorno = item.getData().validar();
		if (retorno.isTodosValidos()) {
			try {
				if (isNovoItem) {
					GCAPFacade.getInstancia().inserirCustoAquisicaoPlanilha(item,
							colecaoCustoAquisicaoPlanilha, valorCusto);
				} else {
					// For an edit the item already holds the typed values; the facade also
					// receives the position within the collection.
					GCAPFacade.getInstancia().validarAtualizacaoCustoAquisicaoPlanilha(item,
							colecaoCustoAquisicaoPlanilha, posicaoColecao, valorCusto);
				}
				// The window closes only when the facade call returns normally. On any exception
				// it stays open with the typed values still in the item.
				Dialogs.hideRootWindow(this);
			} catch (NegocioException e) {
				Dialogs.showErrorAndFocus(e);
			} catch (Exception e) {
				ControladorGui.tratarException(e);
			}
		} else {
			// Shown when the date fails validation; the argument names the offending field.
			Dialogs.showError("erroCampoInvalido", new String[] { "Data" });
		}
	}
	
	private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
		// A new item is simply abandoned, while an existing one gets its snapshots back before the
		// window hides.
		if (!isNovoItem) {
			voltaValoresAntigos();
		}
		Dialogs.hideRootWindow(this);
	}

	/**
	 * Replaces the item without rebinding the editors or retaking the snapshots.
	 */
	public void setItem(CustoAquisicaoPlanilha item) {
		this.item = item;
	}
	
	public CustoAquisicaoPlanilha getItem() {
		return item;
	}

	public String getHelpID() {
		return "Anexos/Planilha - Apuração do Custo de Aquisição";
	}	
		
}
