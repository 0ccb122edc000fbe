/*
 * Builds an abstract Swing panel that places a multi-select table of demonstratives beside a drive
 * combo box and a directory tree, and leaves each reaction to subclasses through five abstract
 * hooks. The constructor stores the table purpose before initComponents runs, because that value
 * chooses the argument the table is built with. Selecting rows enables OK and passes the current
 * drive and the selected items to the hooks. Choosing a drive re-roots or empties the tree, and
 * clicking a directory node reports that directory. OK calls acaoConfirmar, Ajuda calls acaoAjuda,
 * and Cancel passes the panel to Dialogs.hideRootWindow.
 */
package br.gov.tordetra.gcap.gui.abstracao;

import br.gov.tordetra.gcap.gui.componente.JEditLabel;
import br.gov.tordetra.gcap.gui.componente.JFileRootsComboBox;
import br.gov.tordetra.gcap.gui.componente.tree.FileTreeNode;
import br.gov.tordetra.gcap.gui.componente.tree.JFileTree;
import br.gov.tordetra.gcap.gui.dialog.tabela.TableSelecionaDeclaracao;
import br.gov.tordetra.gcap.gui.util.Dialogs;
import br.gov.tordetra.gcap.negocio.entidades.demonstrativo.IdentificadorDemonstrativo;

import java.awt.AWTKeyStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Inicio os combos e tabelas de seleção de demontrativos do GCAP
 */
public abstract class PainelAcessoArquivoAb extends JPanel {

    /**
     * Table purpose read once by initComponents: the value 2 builds the table with argument 2, and
     * any other value, including the default -1, builds it with 6.
     */
    private int finalidadeTabela;
    private JButton jButtonAjuda;
   
    private JButton jButtonCancelar;
    private JButton jButtonOk;
    private JFileRootsComboBox jFileRootsComboBox1;
    
    private JFileTree jFileTree1;    
	private JEditLabel jLabelListaDemonstrativos;
	private JEditLabel jLabelSelecaoDiretorio;
	private JPanel jPanel1;
	private JScrollPane jScrollPane1;
	private JScrollPane jScrollPane2;
	private TableSelecionaDeclaracao tableSelecionaDeclaracao1;
	
    public int getFinalidadeTabela() {
		return finalidadeTabela;
	}

	/**
	 * Only stores the value; the table already exists by then, so a later call does not rebuild
	 * it.
	 */
	public void setFinalidadeTabela(int finalidadeTabela) {
		this.finalidadeTabela = finalidadeTabela;
	}

    /**
     * Construtor padrão da classe, sem finalidade de tabela definida
     */
    public PainelAcessoArquivoAb(){
    	// -1 is not 2, so a panel made this way gets a table built with argument 6.
    	this(-1);
    }
    
    public PainelAcessoArquivoAb(int tipoDeTable) {
    	
    	// Must be assigned before initComponents, which reads it through getFinalidadeTabela to
    	// choose the table.
    	finalidadeTabela = tipoDeTable;
        initComponents();
        
        tableSelecionaDeclaracao1.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        // With one or more rows selected, the hooks receive the current drive and the selected
        // items, and OK is enabled. With no rows selected, selecionouDeclaracao gets an empty
        // list, never null, and OK is disabled.
        tableSelecionaDeclaracao1.addDeclaracaoSelectionListener(new ListSelectionListener() {

            public void valueChanged(ListSelectionEvent e) {
                List<IdentificadorDemonstrativo> lDemonstrativosSelecionados =  null;
                if(tableSelecionaDeclaracao1.getSelectedRowCount() > 0) {
                        lDemonstrativosSelecionados = tableSelecionaDeclaracao1.getSelectedItens();
                        // The combo's selected item is cast to File and may be null if the combo
                        // has no selection.
                        selecionouDrive((File) jFileRootsComboBox1.getSelectedItem());
                        jButtonOk.setEnabled(true);
                    
                } else {
                   lDemonstrativosSelecionados = new ArrayList<IdentificadorDemonstrativo>();
                   jButtonOk.setEnabled(false);
                }
                selecionouDeclaracao(lDemonstrativosSelecionados);
            }
        });
        
        // Paints the viewport white so the empty area below the last row matches the table.
        jScrollPane1.getViewport().setBackground(Color.WHITE);
        
        // Runs after initComponents because the three buttons must already exist.
        inibirEnterNavegacaoFocoBotoes();
    }
    
    

   

    /**
     * Define apenas o TAB como tecla de navegação de foco para frente nos botões.
     */
    private void inibirEnterNavegacaoFocoBotoes() {
        // Each button's forward traversal set is replaced by TAB alone, so any other key in the
        // default set stops moving focus forward from these buttons.
        Set<AWTKeyStroke> set = new HashSet<AWTKeyStroke>();
        set.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0));
        
        jButtonOk.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, set);
        jButtonCancelar.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, set);
        jButtonAjuda.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, set);
    }

	@SuppressWarnings("serial")
    private void initComponents() {
        jScrollPane1 = new JScrollPane();
        if(getFinalidadeTabela() != 2) {
        	tableSelecionaDeclaracao1 = new TableSelecionaDeclaracao(6);
        } else {
        	tableSelecionaDeclaracao1 = new TableSelecionaDeclaracao(2);
        }
        jLabelListaDemonstrativos = new JEditLabel();
        jLabelSelecaoDiretorio = new JEditLabel();
        jPanel1 = new JPanel();
        jButtonOk = new JButton();
        jButtonCancelar = new JButton();
        jButtonAjuda = new JButton();
        // A non-null root is reported to the subclass and becomes the tree's root; a null
        // selection is reported as null and empties the tree. The override uses jFileTree1, which
        // is created a few lines below, so the tree has to exist before the combo reports a
        // selection.
        jFileRootsComboBox1 = new JFileRootsComboBox(){
            @Override
            protected void selecionou(File pFile) {
                if(pFile!=null){
                    selecionouDrive(pFile);                    
                    jFileTree1.updateRoot(pFile);
                }else{
                    selecionouDrive(null);
                    jFileTree1.clear();
                }
            }
        };
        // Reports the first root before any user action, so the subclass has a drive even if the
        // combo is never touched. This runs inside the constructor, so the subclass's own field
        // initializers have not run yet when the hook executes.
        selecionouDrive(jFileRootsComboBox1.getItemAt(0));
        jScrollPane2 = new JScrollPane();
        // The tree starts on the same first root that was just reported, so the tree and the combo
        // begin in agreement.
        jFileTree1 = new JFileTree(jFileRootsComboBox1.getItemAt(0),false,false){

			@Override
			protected void selected(DefaultMutableTreeNode node) {
                // Assumes every node in this tree is a FileTreeNode. Only directories reach
                // selecionouDiretorio; selecting a plain file does nothing.
                FileTreeNode fNode = (FileTreeNode) node;				
                if(fNode.getFile().isDirectory()){
                	selecionouDiretorio(fNode.getFile());  
                }                
			}
			
		};

        jScrollPane1.setViewportView(tableSelecionaDeclaracao1);

        jLabelListaDemonstrativos.setText("Selecione os demonstrativos");

        jLabelSelecaoDiretorio.setText("<html>Selecione a unidade e pasta de destino</html>");

        jPanel1.setLayout(new FlowLayout(FlowLayout.RIGHT));

        jButtonOk.setMnemonic('O');
        jButtonOk.setText("OK");
        // Stays disabled until the table listener sees at least one selected row.
        jButtonOk.setEnabled(false);
        // All three buttons share the 90x27 preferred size, so they line up evenly in the
        // right-aligned FlowLayout row.
        jButtonOk.setPreferredSize(new Dimension(90, 27));
        jButtonOk.addActionListener(
    		new ActionListener() {
	            public void actionPerformed(ActionEvent evt) {
	                jButtonOkActionPerformed(evt);
	            }
        	}
        );
        jPanel1.add(jButtonOk);

        jButtonCancelar.setMnemonic('C');
        jButtonCancelar.setText("Cancelar");
        jButtonCancelar.setPreferredSize(new Dimension(90, 27));
        jButtonCancelar.addActionListener(
    		new ActionListener() {
	            public void actionPerformed(ActionEvent evt) {
	                jButtonCancelarActionPerformed(evt);
	            }
        	}
       	);

        jPanel1.add(jButtonCancelar);

        jButtonAjuda.setMnemonic('A');
        jButtonAjuda.setText("Ajuda");
        jButtonAjuda.setPreferredSize(new Dimension(90, 27));
        jButtonAjuda.addActionListener(
    		new ActionListener() {
	            public void actionPerformed(ActionEvent evt) {
	                jButtonAjudaActionPerformed(evt);
	            }
        	}
       	);

        jPanel1.add(jButtonAjuda);

        jScrollPane2.setViewportView(jFileTree1);

        // Horizontally, the table column (preferred width 519) sits beside a directory column
        // whose label is fixed at 156 and whose combo and tree share one width (tree preferred
        // 200). The button panel spans both columns below them (preferred 731). Vertically, the
        // two labels share a row. The table (preferred 190) stands beside the combo stacked over
        // the tree (preferred 157), followed by the buttons and a 12-pixel bottom gap.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabelListaDemonstrativos)
                            .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 519, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabelSelecaoDiretorio, GroupLayout.PREFERRED_SIZE, 156, GroupLayout.PREFERRED_SIZE)
                            .addGroup(GroupLayout.Alignment.TRAILING, layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                .addComponent(jFileRootsComboBox1, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(jScrollPane2, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE))))
                    .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, 731, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jLabelSelecaoDiretorio, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabelListaDemonstrativos))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jFileRootsComboBox1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 157, Short.MAX_VALUE))
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 190, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(12, 12, 12))
        );
    }

    private void jButtonOkActionPerformed(ActionEvent evt) {
        acaoConfirmar();
    }

    private void jButtonCancelarActionPerformed(ActionEvent evt) {
        // Cancel calls no subclass hook; it only hands this panel to Dialogs.hideRootWindow.
        Dialogs.hideRootWindow(this);
    }

    private void jButtonAjudaActionPerformed(ActionEvent evt) {
      acaoAjuda();
    }


    
    /**
     * Protected, so only subclasses and this package can reach the help button.
     */
    protected JButton getBtnAjuda() {
       return jButtonAjuda;
    }
    
    /**
     * Returns the live combo, so callers that change its selection trigger the same selecionou
     * override as the user does.
     */
    public JFileRootsComboBox getComboFileRoots(){    	
    	return jFileRootsComboBox1;    	
    }
    
    public String getTextoListaDeclaracao() {
        return jLabelListaDemonstrativos.getText();
    }

    public void setTextoListaDeclaracao(String pTexto) {
        jLabelListaDemonstrativos.setText(pTexto);
    }

    public void setTextoListaArquivos(String pTexto) {
        jLabelSelecaoDiretorio.setText(pTexto);
    }

    public String getTextoListaArquivos() {
        return jLabelSelecaoDiretorio.getText();
    }
    

    
    /**
     * Called at initialization, on each combo change, and on each non-empty table selection; the
     * argument may be null.
     */
    protected abstract void selecionouDrive(File pFile);
    /**
     * Receives only directories, never plain files.
     */
    protected abstract void selecionouDiretorio(File pFile);
    /**
     * Receives the selected items, or an empty list when the selection is cleared; never null.
     */
    protected abstract void selecionouDeclaracao(List<IdentificadorDemonstrativo> pDemonstrativos);
    protected abstract void acaoAjuda();
    /**
     * Reached only through OK, which is enabled only while at least one table row is selected.
     */
    protected abstract void acaoConfirmar();
}
