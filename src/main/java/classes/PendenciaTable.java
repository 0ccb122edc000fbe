/*
 * Table of pendências that takes the user to the screen where each one occurs. Its model,
 * PendenciaTableModel, supplies an icon column and a message column, and both get the same
 * renderer. When a row is selected, selecionarNodoArvore opens the panel named by the row. If the
 * pendência carries a localização, it walks that path of tab and list-row steps. Otherwise it uses
 * the tab name and item number. ConfiguracaoAplicacao mode is set to 1 while a panel is opened and
 * back to 0 once selecionaPendencia finishes.
 */
package classes;

import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.EditableTable;
import br.gov.tordetra.gcap.gui.IndexCallback;
import br.gov.tordetra.gcap.gui.PainelComAbasAb;
import br.gov.tordetra.gcap.gui.PainelListaAb;
import br.gov.tordetra.gcap.gui.Screen;

import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.table.TableRowSorter;

import serpro.ppgd.gui.pendencia.LinhaPendencia;
import serpro.ppgd.gui.pendencia.TablePendencia;
import serpro.ppgd.negocio.ObjetoNegocio;
import serpro.ppgd.negocio.Pendencia;

public final class PendenciaTable extends TablePendencia {

	/**
	 * Linha e coluna sob o mouse (-1: nenhuma), mantidas pelos ouvintes de mouse e lidas pelo
	 * renderizador.
	 */
	static int selectionDepth = 0;
	static int selectionCount = 0;

	/**
	 * The model starts empty, with the columns "Tipo" and "Campo", widths 15 and 430, and one
	 * fixed column.
	 */
	public PendenciaTable() {
		super(new PendenciaTableModel(new String[] { "Tipo", "Campo" }, 1,
				new int[] { 15, 430 }, new ArrayList<Pendencia>()));

		configuraLayout();

		addMouseListener(new AcaoCancelar(this));
		addMouseMotionListener(new AcaoAjuda(this));

		// Renderers are registered by column class, which matches what
		// PendenciaTableModel.getColumnClass returns for columns 0 and 1.
		setDefaultRenderer(ImageIcon.class, new ObservadorSelecaoMeses(this, (byte) 0));

		setDefaultRenderer(LinhaPendencia.class, new ObservadorSelecaoMeses(this, (byte) 0));
	}

	/**
	 * Does nothing when asked to open a declaration.
	 */
	@Override
	protected final void abrirDeclaracao(ObjetoNegocio declaracao) {

	}

	@Override
	protected final ObjetoNegocio obterDeclaracaoAberta() {
		return DeclaracaoFacade.getInstancia().getDeclaracaoAberta();
	}

	@Override
	protected final void selecionarNodoArvore(String arvore, Pendencia pen) {

		// A row with no panel (no ficha) leads nowhere.
		if (arvore == null || arvore.isEmpty())
			return;

		// Mode 1 is set before the panel is shown; selecionaPendencia resets it to 0 after the
		// superclass call.
		ConfiguracaoAplicacao.setMode(1);

		DemonstrativoController.showPanelByClassName(arvore);

		// Localização path example: "Aba;Moedas Alienadas|Lista;2;Item nº 2|Aba;Operações" selects
		// the tab, then row 2, then the Operações tab of the panel that is now current. An unknown
		// step kind, or a step without ';', stops the walk there.
		if (pen instanceof PendenciaComLocalizacao
				&& ((PendenciaComLocalizacao) pen).getLocalizacao() != null) {
			String localizacao = ((PendenciaComLocalizacao) pen).getLocalizacao();
			int index;
			String[] info;
			String[] partes = localizacao.split("\\|");
			Screen painel = DemonstrativoController.getPainelAtual();

			for (index = 0; index < partes.length; index++) {

				// The -1 limit keeps empty trailing fields, so "Aba;" splits into two fields with
				// an empty tab name.
				info = partes[index].split("\\;", -1);

				if (info.length <= 1)
					return;

				if (info[0].equals("Lista")) {
					// Row numbers in the path start at 1. A list panel selects that row; an
					// IndexCallback panel receives the number minus 1. A number that is not an
					// integer makes parseInt throw NumberFormatException.
					final int k = Integer.parseInt(info[1]);
					if (painel instanceof PainelListaAb) {
						selectListRow(k, (PainelListaAb) painel);
						// Re-read after onEdit so the next step acts on whatever panel is current
						// then.
						painel = DemonstrativoController.getPainelAtual();
					} else if (painel instanceof IndexCallback) {
						((IndexCallback) painel).onIndexSelected(k - 1);
					} else
						return;
				} else if (info[0].equals("Aba")) {
					String aba = info[1];
					// An "Aba" step on a panel without tabs is skipped and leaves the current
					// panel unchanged.
					if (painel instanceof PainelComAbasAb) {
						((PainelComAbasAb) painel).selectTab(aba, true);
						painel = (Screen) ((PainelComAbasAb) painel).getTabbedPane()
								.getSelectedComponent();
					}
				} else {
					return;
				}

			}
			return;
		} else if (pen.getNomeAba() != null) {

			Screen painel = DemonstrativoController.getPainelAtual();

			if (painel instanceof PainelComAbasAb) {

				((PainelComAbasAb) painel).selectTab(pen.getNomeAba(), true);

				// Only item numbers of 1 or more are navigated to. Selecting a list row subtracts
				// 1 from the number.
				if (pen.getNumItem() > 0) {

					// The item row is selected only when the chosen tab shows a list panel.
					if (((PainelComAbasAb) painel).getTabbedPane()
							.getSelectedComponent() instanceof PainelListaAb) {
						selectPendenciaItem(
								pen,
								(PainelListaAb) ((PainelComAbasAb) painel)
										.getTabbedPane().getSelectedComponent());
					}
				}
			}
		} else if (pen.getNumItem() > 0) {

			// No tab name: the item row is selected directly when the current panel is a list.
			Screen painel = DemonstrativoController.getPainelAtual();
			if (painel instanceof PainelListaAb) {
				selectPendenciaItem(pen, (PainelListaAb) painel);
			}
		}
	}

	private void selectPendenciaItem(Pendencia pendencia, PainelListaAb painel) {

		selectListRow(pendencia.getNumItem(), painel);
	}

	/**
	 * Converts the 1-based item number to a model row and then, through the sorter, to a view row,
	 * so the right row is chosen even when the table is sorted. For example, item 3 becomes model
	 * row 2. onEdit is then called on the panel.
	 */
	private static void selectListRow(final int rowIndex, PainelListaAb painel) {

		EditableTable table = painel.getTable();

		int row = ((TableRowSorter) table.getRowSorter())
				.convertRowIndexToView(rowIndex - 1);
		table.setRowSelectionInterval(row, row);
		painel.onEdit();
	}

	@Override
	public final void selecionaPendencia(Pendencia pen) {
		super.selecionaPendencia(pen);

		ConfiguracaoAplicacao.setMode(0);
	}

}
