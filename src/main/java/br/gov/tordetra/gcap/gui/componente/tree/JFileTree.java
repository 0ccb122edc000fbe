package br.gov.tordetra.gcap.gui.componente.tree;

import java.io.File;

import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * Tree of the folders (and, if asked, files) under a root; a folder's entries are read when it is
 * first opened, and each node chosen is handed to selected.
 */
public class JFileTree extends JTree {

	private static final long serialVersionUID = 1L;

	private final boolean mostrarArquivos;
	private final boolean mostrarOcultos;

	public JFileTree(File pRaiz, boolean pMostrarArquivos, boolean pMostrarOcultos) {
		// The model starts with no root. updateRoot sets it once both listeners are in place.
		super(new DefaultTreeModel(null));
		mostrarArquivos = pMostrarArquivos;
		mostrarOcultos = pMostrarOcultos;
		addTreeWillExpandListener(new TreeWillExpandListener() {
			public void treeWillExpand(TreeExpansionEvent e) {
				// Entries are read just before the folder opens, so they show on that same
				// expansion.
				carregar((FileTreeNode) e.getPath().getLastPathComponent());
			}

			public void treeWillCollapse(TreeExpansionEvent e) {
			}
		});
		addTreeSelectionListener(e -> {
			// Clearing the selection also fires this listener; selected is not called then.
			if (getLastSelectedPathComponent() != null) {
				selected((DefaultMutableTreeNode) getLastSelectedPathComponent());
			}
		});
		updateRoot(pRaiz);
	}

	/** Shows the tree under a new root; null empties it. */
	public void updateRoot(File pRaiz) {
		FileTreeNode raiz = pRaiz == null ? null : new FileTreeNode(pRaiz);
		if (raiz != null) {
			// The root's entries are read at once, since the root is shown without going through
			// the expand listener.
			raiz.carregarFilhos(mostrarArquivos, mostrarOcultos);
		}
		((DefaultTreeModel) getModel()).setRoot(raiz);
	}

	public void clear() {
		updateRoot(null);
	}

	private void carregar(FileTreeNode pNo) {
		// Children are read first, then the model is told the node's structure changed, so the
		// tree displays them.
		pNo.carregarFilhos(mostrarArquivos, mostrarOcultos);
		((DefaultTreeModel) getModel()).nodeStructureChanged(pNo);
	}

	/** Called with the node chosen; subclasses act on it. */
	protected void selected(DefaultMutableTreeNode node) {
	}
}
