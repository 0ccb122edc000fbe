package br.gov.tordetra.gcap.gui.dialogs;

import javax.swing.JFileChooser;

import serpro.ppgd.infraestrutura.util.Tarefa;

/**
 * Escolha da pasta de dados de {@link PainelMigrarDemonstrativo}; escolhida uma, a lista de
 * demonstrativos é recarregada dela.
 */
final class BrowseFolderTask extends Tarefa {

	private final PainelMigrarDemonstrativo painel;

	BrowseFolderTask(PainelMigrarDemonstrativo painel) {
		this.painel = painel;
	}

	@Override
	public Object run() {
		// The chooser starts in the current dataDir. Only an approved choice replaces dataDir and
		// reloads the list; cancelling leaves both as they were.
		JFileChooser escolha = new JFileChooser(painel.dataDir);
		escolha.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		if (escolha.showOpenDialog(painel) == JFileChooser.APPROVE_OPTION) {
			painel.dataDir = escolha.getSelectedFile();
			painel.loadDemonstrativos();
		}
		return null;
	}
}
