/*
 * Abstract detail panel for one bem: a header label showing the item's description above a tabbed
 * pane whose tabs the subclass builds. The item constructor stores the item and runs the subclass
 * hooks for tabs, observers and listeners. It then makes the label follow description edits and
 * the tax tab follow the a prazo flag. The "Cálculo do Imposto" tab holds either the a prazo or
 * the à vista panel, chosen from that flag and, for imóveis, the alienation year. isPodeSair
 * decides whether the user may leave, and saves a new item only once.
 */
package br.gov.tordetra.gcap.gui.abstracao;

import br.gov.tordetra.gcap.exception.AplicacaoException;
import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.componente.JCustomTabbedPane;
import br.gov.tordetra.gcap.gui.geral.PainelAbaCalculoImpostoPrazo;
import br.gov.tordetra.gcap.gui.interfaces.PainelCalculoImpostoIf;
import br.gov.tordetra.gcap.gui.util.Dialogs;
import br.gov.tordetra.gcap.negocio.entidades.bensimoveis.ItemDadosBemImovel;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDados;
import br.gov.tordetra.gcap.negocio.observador.ObservadorTela;
import br.gov.tordetra.gcap.util.DataUtil;
import classes.Mensagens;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.Informacao;

/**
 * Classe abstrata para os detalhes de bens móveis e imóveis.
 */
public abstract class PainelDetalhesAb extends PainelDemonstrativoAb {

	private static final long serialVersionUID = 1L;

	/**
	 * True while the item has not been saved yet; isPodeSair saves it on leaving and then clears
	 * this, so a later exit does not save again.
	 */
	protected boolean flagNovoItem;

	protected ImageIcon imagemTitulo;

	/**
	 * The item shown; the full constructor reads its description at once, so it must not be null
	 * there.
	 */
	protected ItemDados bem;

	/**
	 * Only one of these two panels occupies the "Cálculo do Imposto" tab at a time, placed by
	 * tratarEscolhaAbaCalculoImposto; the subclass must assign both before that runs.
	 */
	protected PainelAbaAb painelAbaCalculoImpostoPrazo;
	protected PainelAbaAb painelAbaCalculoImpostoVista;

	private JLabel lblDescricao;

	private JCustomTabbedPane tabbedPane;

	protected abstract void salvarNovoItem() throws Exception;

	protected abstract void validarItem() throws AplicacaoException;

	protected abstract void montarAbas();

	protected abstract void tratarMudancaTabbedPane();

	protected abstract void configObservadores();

	public PainelDetalhesAb() {
		initComponents();

	}

	public PainelDetalhesAb(String pImagemTitulo) {
		initComponents();
		// Hook that runs after the layout exists and before the icon is loaded; it is empty by
		// default.
		iniciarComponentes();
		imagemTitulo = Dialogs.getIcon(pImagemTitulo);

	}

	/**
	 * The subclass hooks are called from inside this constructor, so they run before the
	 * subclass's own field initializers and constructor body and must not rely on them.
	 */
	public PainelDetalhesAb(ItemDados pBem, boolean pFlagNovoItem, String pImagemTitulo) {
		this(pImagemTitulo);
		flagNovoItem = pFlagNovoItem;
		bem = pBem;

		if (!flagNovoItem)
			getLblDescricao().setText(pBem.getDescricao().getConteudoFormatado());

		// Tabs are built first so the observers and the tab change listener registered next act on
		// tabs that already exist.
		montarAbas();
		configObservadores();
		configListeners();
		configurarListenerLabelDescricao(pBem.getDescricao());
		// Sets the label for new items too, showing the placeholder while the description is
		// blank.
		atualizarLabelDescricao(pBem.getDescricao().getConteudoFormatado());
		configurarObservadorAbaCalculoImposto();

	}

	/**
	 * A new item with an empty description asks whether to discard it, and an existing one is
	 * refused with a warning. A null description skips both checks. Otherwise a new item is saved.
	 * A validation failure asks whether to leave and lose the changes, and any other failure is
	 * reported and keeps the user on the panel.
	 */
	public boolean isPodeSair() {
		boolean descarta = false;
		if (flagNovoItem && bem.getDescricao() != null && bem.getDescricao().isVazio()) {
			descarta = Dialogs.confirm(PlataformaPPGD.getPlataforma().getJanelaPrincipal(),Mensagens.getMensagem("avisoConfirmacaoSairSemSalvarBemVazio"));
			return descarta;
		}

		if( !flagNovoItem && bem.getDescricao() != null && bem.getDescricao().isVazio() ) {
			Dialogs.showWarning(Mensagens.getMensagem("erroCampoEspecificacaoVazio"));
			return false;
		}

		try {
			if (flagNovoItem) {
				salvarNovoItem();
				flagNovoItem = false;
			}
			return true;
		} catch (AplicacaoException e) {
			return Dialogs.confirm(PlataformaPPGD.getPlataforma().getJanelaPrincipal(),
					e.getMessage() + "\nSe sair agora as alterações serão perdidas. Deseja continuar?");

		} catch (Exception e) {
			ControladorGui.tratarException(e);
			return false;
		}
	}

	protected void iniciarComponentes() {

	}

	public ImageIcon getImagemTitulo() {
		return imagemTitulo;
	}

	/**
	 * Obtém o painel de cálculo de imposto a partir da aba correspondente.
	 *
	 * @return PainelCalculoImpostoIf painel de cálculo de imposto
	 */
	public PainelCalculoImpostoIf getPainelCalculoImposto() {
		// The tab is found by its title text, and the panel placed there must implement
		// PainelCalculoImpostoIf for the cast below.
		int index = getIndiceAbaPorNome("Cálculo do Imposto");

		return (PainelCalculoImpostoIf) getTabbedPane().getComponentAt(index);
	}

	public void posExibir() {
		tratarHabilitacaoAbas();
	}

	protected void configListeners() {

		getTabbedPane().addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				tratarMudancaTabbedPane();
			}

		});

	}

	protected void atualizarLabelDescricao(String pValorNovo) {
		// Null, empty and whitespace-only values all show the placeholder; for example "  " trims
		// to empty.
		if (pValorNovo != null && !pValorNovo.trim().isEmpty()) {
			lblDescricao.setText(pValorNovo);
		} else {
			lblDescricao.setText("<Especificação não fornecida>");
		}
		Dialogs.fitLabel(lblDescricao, 60);
	}

	protected void configurarListenerLabelDescricao(Informacao pInformacao) {
		pInformacao.addObservador(new ObservadorTela() {

			public void notifica(Object o, String string, Object pValorAntigo, Object pValorNovo) {

				// The new value is cast to String, so the observed Informacao must carry string
				// values.
				atualizarLabelDescricao((String) pValorNovo);

			}

		});

	}

	/**
	 * For example, an imóvel alienated in the year before the exercise gets the a prazo panel even
	 * with the a prazo flag off; only items failing both tests get the à vista panel.
	 */
	protected void tratarEscolhaAbaCalculoImposto() {


		setEnabledAbaPorNome("Cálculo do Imposto", true);

		boolean isAlienacaoPrazo = bem.isAlienacaoPrazo();

		boolean alienacaoExercicioAnteriorDeImovel = false;

		// Caso a transação seja de um imóvel e tenha sido realizada em um ano anterior ao ano do exercício
		if (bem instanceof ItemDadosBemImovel) {
			alienacaoExercicioAnteriorDeImovel = DataUtil.isAnoDataAnteriorAoAnoExercicio(((ItemDadosBemImovel) bem)
					.getDataAlienacao());

		}


		// alienação de imóvel em ano anterior ao exercício usa a aba de cálculo a prazo
		if (alienacaoExercicioAnteriorDeImovel) {
			setAbaPorNome(painelAbaCalculoImpostoPrazo, "Cálculo do Imposto");
		}
		// Caso o bem seja alienado a prazo
		else if (isAlienacaoPrazo) {
			setAbaPorNome(painelAbaCalculoImpostoPrazo, "Cálculo do Imposto");
		}
		// Caso o bem não seja alienado a prazo
		else {
			setAbaPorNome(painelAbaCalculoImpostoVista, "Cálculo do Imposto");
		}


	}



	public PainelAbaCalculoImpostoPrazo getPainelAbaCalculoImpostoPrazo() {
		return (PainelAbaCalculoImpostoPrazo) painelAbaCalculoImpostoPrazo;
	}

	/**
	 * Same field cast to the psocietarias package's panel class; which getter works depends on the
	 * class the subclass stored, and the other one throws ClassCastException.
	 */
	public br.gov.tordetra.gcap.gui.psocietarias.PainelAbaCalculoImpostoPrazo getPainelAbaCalculoImpostoPrazoPSocietarias() {
		return (br.gov.tordetra.gcap.gui.psocietarias.PainelAbaCalculoImpostoPrazo) painelAbaCalculoImpostoPrazo;
	}

	protected abstract boolean isIsento();

	protected void tratarHabilitacaoAbas() {
		// aba cálculo do imposto
		tratarEscolhaAbaCalculoImposto();
	}

	/**
	 * Re-chooses the tax panel whenever the a prazo flag changes, so the tab follows edits while
	 * the panel is open.
	 */
	private void configurarObservadorAbaCalculoImposto() {

		bem.getFlagAlienacaoPrazo().addObservador(new ObservadorTela() {

			public void notifica(Object observado, String nomePropriedade, Object valorAntigo, Object valorNovo) {
				tratarEscolhaAbaCalculoImposto();
			}
		});

	}

	protected JLabel getLblDescricao() {
		return lblDescricao;
	}

	@Override
	public JTabbedPane getTabbedPane() {
		return tabbedPane;
	}

	/**
	 * This method is called from within the constructor to initialize the form. WARNING: Do NOT modify this code. The
	 * content of this method is always regenerated by the Form Editor.
	 */
	// // GEN-BEGIN:initComponents
	private void initComponents() {

		tabbedPane = new JCustomTabbedPane();
		lblDescricao = new JLabel();

		setBackground(new java.awt.Color(212, 212, 212));

		lblDescricao.setBackground(new java.awt.Color(229, 238, 243));
		lblDescricao.setFont(new java.awt.Font("DejaVu Sans", 1, 13));
		lblDescricao.setForeground(new java.awt.Color(0, 94, 178));
		lblDescricao.setHorizontalAlignment(SwingConstants.CENTER);
		lblDescricao.setText("<Especificação não fornecida>");
		lblDescricao.setBorder(BorderFactory.createEtchedBorder());
		lblDescricao.setMinimumSize(new java.awt.Dimension(49, 25));
		lblDescricao.setOpaque(true);
		lblDescricao.setPreferredSize(new java.awt.Dimension(49, 25));

		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		// The label spans the full width; the tabbed pane sits below it, with a container gap on
		// the left and 12 pixels on the right, and takes all extra height.
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(lblDescricao,
				GroupLayout.DEFAULT_SIZE, 432, Short.MAX_VALUE).add(
				GroupLayout.TRAILING,
				layout.createSequentialGroup().addContainerGap()
						.add(tabbedPane, GroupLayout.DEFAULT_SIZE, 408, Short.MAX_VALUE).add(12, 12, 12)));
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(
				layout.createSequentialGroup()
						.add(lblDescricao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.RELATED).add(tabbedPane, GroupLayout.DEFAULT_SIZE, 265, Short.MAX_VALUE)
						.addContainerGap()));
	}// GEN-END:initComponents

}
