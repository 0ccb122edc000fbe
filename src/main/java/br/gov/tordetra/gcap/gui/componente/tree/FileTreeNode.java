package br.gov.tordetra.gcap.gui.componente.tree;

import java.io.File;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Node of a JFileTree: one file or folder, shown by its name (a root by its path).
 */
public class FileTreeNode extends DefaultMutableTreeNode {

	private static final long serialVersionUID = 1L;

	private boolean carregado;

	public FileTreeNode(File pFile) {
		super(pFile);
	}

	public File getFile() {
		return (File) getUserObject();
	}

	@Override
	public boolean isLeaf() {
		// Anything that is not a directory, including a path that no longer exists, is a leaf. A
		// folder shows an expand handle before its entries are read.
		return !getFile().isDirectory();
	}

	@Override
	public String toString() {
		String nome = getFile().getName();
		// A filesystem root has no name, so its path is shown instead.
		return nome.isEmpty() ? getFile().getPath() : nome;
	}

	/** Reads the folder's entries once, folders first, each group by name. */
	void carregarFilhos(boolean pMostrarArquivos, boolean pMostrarOcultos) {
		if (carregado) {
			return;
		}
		// Marked as loaded before listing, so an unreadable folder is not retried when opened
		// again.
		carregado = true;
		File[] arquivos = getFile().listFiles();
		// listFiles gives null for a folder it cannot read, and the node then stays empty.
		if (arquivos == null) {
			return;
		}
		java.util.Arrays.sort(arquivos, (a, b) -> a.isDirectory() != b.isDirectory()
				? (a.isDirectory() ? -1 : 1) : a.getName().compareToIgnoreCase(b.getName()));
		for (File arquivo : arquivos) {
			if ((pMostrarArquivos || arquivo.isDirectory()) && (pMostrarOcultos || !arquivo.isHidden())) {
				add(new FileTreeNode(arquivo));
			}
		}
	}
}
