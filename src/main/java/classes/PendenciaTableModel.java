/*
 * Table model of the pendências panel. Column 0 holds an error or warning icon and column 1 holds
 * the whole LinhaPendencia. montaTableListaPendencia turns the pendência list into display rows: a
 * title row each time the ficha changes, and one message row per pendência. A consecutive repeat
 * of the same field and item is skipped. When a pendência has a location, its message gets a tab
 * and item suffix. The totalAvisos and totalErros counters and the title count are updated as rows
 * are built.
 */
package classes;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.ImageIcon;

import serpro.ppgd.gui.pendencia.LinhaPendencia;
import serpro.ppgd.gui.pendencia.TableModelPendencia;
import serpro.ppgd.negocio.Pendencia;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.util.UtilitariosArquivo;

/**
 *
 * Concrete implementation of the TableModelPendencia class
 *
 *
 */
public final class PendenciaTableModel extends TableModelPendencia {

	/**
	 * Icones da tabela de pendencias
	 */
	private static ImageIcon errorIcon = new ImageIcon(UtilitariosArquivo.localizaArquivoEmClasspath("/icones/png14px/erro.png"));

	/**
	 * Both icons are loaded once from the classpath and shared by all instances.
	 */
	private static ImageIcon warningIcon = new ImageIcon(UtilitariosArquivo.localizaArquivoEmClasspath("/icones/png14px/atencao.png"));

	/**
	 * The superclass always receives 1 fixed column, whatever colunasFixas holds.
	 */
	public PendenciaTableModel(String[] nomesColunas, int colunasFixas,
			int[] tamanhoColunas, List<Pendencia> listaPendencia) {
		super(nomesColunas, 1, tamanhoColunas, listaPendencia);
	}

	@Override
	public final Object getValueAt(int linha, int coluna) {

		// Severities other than ERRO and AVISO leave the icon cell null.
		Object valorCampo = null;

		LinhaPendencia pendencia = getLinhaPendenciaAt(linha);

		if (pendencia != null) {
			switch (coluna) {

			case 0:
				if (pendencia.getSeveridade() == RetornoValidacao.ERRO) {
					valorCampo = errorIcon;
				} else if (pendencia.getSeveridade() == RetornoValidacao.AVISO) {
					valorCampo = warningIcon;
				}
				break;

			case 1:
				valorCampo = pendencia;
			}
		}

		return valorCampo;
	}

	// monta a lista a ser exibida na tabela de declaração;
	// parâmetro: lista com pendências da declaração (armazenadas no objeto de
	// negócio)
	protected final List<LinhaPendencia> montaTableListaPendencia(
			List<Pendencia> listaPendencias) {

		// Sized for the input list, though title rows may add more entries.
		List<LinhaPendencia> linhas = new ArrayList<LinhaPendencia>(
				listaPendencias.size());
		LinhaPendencia linha;
		String obtemItemPendenciaIgual;
		String obtemFichaPendenciaAtual;
		String obtemFichaPendenciaAnterior = null;
		Pendencia pendencia;
		int numLinhasTitulo = 0;
		byte severidadePendenciaAtual = 0;
		boolean pendenciaCorrente = true;
		Pendencia pendenciaAnterior = null;

		for (Iterator<Pendencia> i = listaPendencias.iterator(); i.hasNext();) {

			pendencia = i.next();
			
			// The ficha comes from the field when there is one, otherwise from the pendência's
			// collection.
			if ( pendencia.getCampoInformacao() != null ) { 
				obtemFichaPendenciaAtual = pendencia.getCampoInformacao().getFicha();
			} else {
				obtemFichaPendenciaAtual = pendencia.getColecao().getFicha();;
			}

			severidadePendenciaAtual = pendencia.getSeveridade();

			// Fichas are compared only with the previous pendência, so a ficha that appears again
			// after another one gets a second title row. Title rows have severity 0 and no
			// pendência. numLinhasTitulo counts every ficha change, even one whose severity added
			// no title.
			if (!obtemFichaPendenciaAtual.equals(obtemFichaPendenciaAnterior)) {

				if (severidadePendenciaAtual == 2
						|| severidadePendenciaAtual == 3
						|| severidadePendenciaAtual == 5) {
					// Pendencia tipo titulo
					linha = new LinhaPendencia((byte) 0,
							obtemFichaPendenciaAtual, null);

					linhas.add(linha);
				}

				obtemFichaPendenciaAnterior = obtemFichaPendenciaAtual;
				numLinhasTitulo++;
			}

			if (obtemFichaPendenciaAtual.equals(obtemFichaPendenciaAnterior)) {

				pendenciaCorrente = true;

				// A pendência is skipped when it has the same CampoInformacao object (compared by
				// reference, so two nulls match) and the same item number as the one just before
				// it; the first of such a run is the one shown.
				if (pendenciaAnterior != null
						&& pendencia.getCampoInformacao() == pendenciaAnterior
								.getCampoInformacao()
						&& pendencia.getNumItem() == pendenciaAnterior
								.getNumItem())
					pendenciaCorrente = false;

				if (pendenciaCorrente) {
					// Pendencia para exibir a mensagem
					String msg;

					obtemItemPendenciaIgual = "";

					// Builds a suffix from the location path. For example, "Aba;Moedas
					// Alienadas|Lista;2;Item nº 2" gives " - Aba: Moedas Alienadas - Item nº 2". A
					// "Lista" step without a label gives " - Item nº2", and steps that are neither
					// Aba nor Lista add nothing.
					if (pendencia instanceof PendenciaComLocalizacao) {
						String localizacao = ((PendenciaComLocalizacao) pendencia)
								.getLocalizacao();
						String[] info;
						String[] partes = localizacao.split("\\|");

						for (int index = 0; index < partes.length; index++) {

							info = partes[index].split("\\;", -1);

							if (info.length > 1) {

								if (info[0].equals("Lista")) {
									// A "Lista" step with no label uses "Item nº" plus the number.
									// A step with exactly two parts also uses it.
									if (info.length < 3
											|| info[2].isEmpty())
										obtemItemPendenciaIgual += " - Item nº"
												+ info[1];
									else
										obtemItemPendenciaIgual += " - "
												+ info[2];
								} else if (info[0].equals("Aba")) {
									obtemItemPendenciaIgual += " - Aba: "
											+ info[1];
								}
							}
						}
					} else if (pendencia.getNumItem() > 0) {
						// Without a location, items numbered 1 or more get the superclass's
						// numbering label as the suffix.
						obtemItemPendenciaIgual = getLabelNumeracaoItem(pendencia);
					}

					if (obtemItemPendenciaIgual.equals("")) {
						msg = pendencia.getMsg();
					} else {
						// Before the suffix is appended, br and html tags become spaces,
						// whitespace is collapsed and trimmed, and one trailing period is dropped.
						// For example, "<html>Campo obrigatório.</html>" plus " - Item nº 2" gives
						// "Campo obrigatório - Item nº 2". Messages without a suffix keep their
						// markup.
						String basic = pendencia.getMsg().replaceAll(
								"<(b|B)(r|R)>", " ");
						basic = basic.replaceAll("<(/)?(h|H)(t|T)(m|M)(l|L)>",
								" ");
						basic = basic.replaceAll("(\\s)+", " ").trim();

						if (basic.endsWith(".")) {
							basic = basic.substring(0, basic.length() - 1);
						}
						msg = basic + obtemItemPendenciaIgual;
					}

					// An empty message produces no row and is not counted.
					if (!msg.equals("")) {

						// Severities 3 and 5 both count as errors, the same split
						// CheckPendenciasAction uses.
						switch (severidadePendenciaAtual) {
						case 2:
							totalAvisos++;
							break;
						case 3:
							totalErros++;
							break;
						case 5:
							totalErros++;
							break;
						}

						if (severidadePendenciaAtual == 2
								|| severidadePendenciaAtual == 3
								|| severidadePendenciaAtual == 5) {
							linha = new LinhaPendencia(severidadePendenciaAtual,
									msg, pendencia);

							linhas.add(linha);
						}
					}

				}
			}

			// Updated for every pendência, including skipped ones, so the duplicate check always
			// compares against the one just before.
			pendenciaAnterior = pendencia;
		}

		// Stored in the inherited field once all rows are built.
		this.numLinhasTitulo = numLinhasTitulo;

		return linhas;
	}

	/**
	 * These classes select the renderers PendenciaTable registers for ImageIcon and
	 * LinhaPendencia; any other column is treated as String.
	 */
	@Override
	public final Class<?> getColumnClass(final int coluna) {

		if (coluna == 0) {
			return ImageIcon.class;
		}
		if (coluna == 1) {
			return LinhaPendencia.class;
		}
		return String.class;
	}

}
