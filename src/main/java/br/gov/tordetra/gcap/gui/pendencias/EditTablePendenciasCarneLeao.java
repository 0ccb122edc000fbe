package br.gov.tordetra.gcap.gui.pendencias;

import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.EditableTable;
import br.gov.tordetra.gcap.gui.IndexCallback;
import br.gov.tordetra.gcap.gui.PainelComAbasAb;
import br.gov.tordetra.gcap.gui.PainelListaAb;
import br.gov.tordetra.gcap.gui.Screen;

import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableRowSorter;

import serpro.ppgd.gui.pendencia.LinhaPendencia;
import serpro.ppgd.gui.pendencia.TableModelPendencia;
import serpro.ppgd.gui.pendencia.TablePendencia;
import serpro.ppgd.negocio.ObjetoNegocio;
import serpro.ppgd.negocio.Pendencia;

import classes.ConfiguracaoAplicacao;
import classes.DeclaracaoFacade;

/**
 * Pending-issues table; clicking a row navigates the GUI to the screen, tab and list item that
 * hold the issue.
 */
public class EditTablePendenciasCarneLeao extends TablePendencia {
    protected void abrirDeclaracao(ObjetoNegocio declaracao) {
    }

    protected ObjetoNegocio obterDeclaracaoAberta() {
        return DeclaracaoFacade.getDeclaracaoAberta();
    }

    /**
     * Opens the panel for classe, then follows the navigation: either the step list of a
     * PendenciaGCAP or the single tab name and item number of a plain Pendencia.
     */
    protected void selecionarNodoArvore(String classe, Pendencia pendencia) {
        // State 1 is set before navigating; selecionaPendencia sets it back to 0 after the
        // superclass call.
        ConfiguracaoAplicacao.setModo(1);
        DemonstrativoController.showPanelByClassName(classe);
        if (pendencia instanceof PendenciaGCAP && ((PendenciaGCAP) pendencia).getListaSelecao() != null) { 
            String SEPARADOR_LISTA_PASSOS_SELECAO_TELA_G = "\\|"; // Substituido pelo '\\| ' para funcionar o split
            String SEPARADOR_PASSOS_SELECAO_TELA_G = "\\;"; // Substituido pelo '\\;' para funcionar o split 
                        
            String TIPO_PASSO_LISTAGEM = "Lista";
            String TIPO_PASSO_ABA = "Aba";
            
            // Steps are split on '|', e.g. "Aba;Bens|Lista;3" gives two steps, run in order, each
            // acting on the panel reached by the previous one.
            String[] listaPassosSelecaoFicha = ((PendenciaGCAP) pendencia).getListaSelecao().split(SEPARADOR_LISTA_PASSOS_SELECAO_TELA_G);
            Screen panel = DemonstrativoController.getPainelAtual();
            for(int i=0; i < listaPassosSelecaoFicha.length; i++){
                // Limit -1 keeps trailing empty fields, so "Lista;" still yields two parts.
                String[] passo = listaPassosSelecaoFicha[i].split(SEPARADOR_PASSOS_SELECAO_TELA_G,-1);
                // A step without a value stops navigation; steps already applied stay applied.
                if(passo.length <= 1){
                    return;
                }
                if(passo[0].equals(TIPO_PASSO_LISTAGEM)){
                    // Values are 1-based; a non-numeric value throws NumberFormatException.
                    int numItem = Integer.parseInt(passo[1]);
                    if (panel instanceof PainelListaAb) {
                        tratarTelaLista(numItem, (PainelListaAb) panel);

                        // Opening a list item shows a new panel, so later steps must act on that
                        // one.
                        panel = DemonstrativoController.getPainelAtual();
                    } else if (panel instanceof IndexCallback) { // Painel com tabela que é possivel editar as linhas
                        ((IndexCallback) panel).onIndexSelected(numItem - 1);
                    } else{
                        return;
                    }
                }else if(passo[0].equals(TIPO_PASSO_ABA)){
                    String nomeAba = passo[1];
                    if (panel instanceof PainelComAbasAb) {
                        ((PainelComAbasAb) panel).selectTab(nomeAba, true);
                        // Later steps act on the newly selected tab's component, which must
                        // implement Screen or the cast fails.
                        panel = (Screen)((PainelComAbasAb) panel).getTabbedPane().getSelectedComponent();
                    }
                }else{
                    // An unknown step type ends navigation.
                    return;
                }
            }
        }else{
            // Without a step list, the tab is chosen first and then, if numItem is set, the item
            // is opened in the list inside it.
            if (pendencia.getNomeAba() != null) {
                Screen panel = DemonstrativoController.getPainelAtual();
                if (panel instanceof PainelComAbasAb) {
                    ((PainelComAbasAb) panel).selectTab(pendencia.getNomeAba(), true);
    
                    // se for para abrir uma ficha, é necessário abrir a aba, selecionar o item
                    // e acionar o botão "abrir"
                    if (pendencia.getNumItem() > -1) {
                        if (((PainelComAbasAb) panel).getTabbedPane()
                                .getSelectedComponent() instanceof PainelListaAb) {
                            tratarTelaLista(pendencia, (PainelListaAb) ((PainelComAbasAb) panel).getTabbedPane().getSelectedComponent());
                        }
                    }
                }
            }
            else{
                // numItem -1 means there is no item to open.
                if (pendencia.getNumItem() > -1) {
                    Screen panel = DemonstrativoController.getPainelAtual();
    
                    // se for para abrir uma ficha, é necessário selecionar o item
                    // e acionar o botão "abrir"
                    if (panel instanceof PainelListaAb) {
                        tratarTelaLista(pendencia, (PainelListaAb) panel);
                    }
                }
            }
        }

    }

    private void tratarTelaLista(Pendencia pendencia, PainelListaAb panel) {
        tratarTelaLista(pendencia.getNumItem(), panel);
    }
    
    /**
     * numItem is a 1-based model position. It is converted to a view index because the table may
     * be sorted: item 3 is model row 2 but can be shown at another row. The item is then opened as
     * if Abrir were clicked, with a null event.
     */
    private void tratarTelaLista(int numItem, PainelListaAb panel) {
        EditableTable tabela = panel.getTable();

        // pegar a posicao da linha na tabela
        // a pendencia tem o indice do modelo
        // é necessário verificar se a tabela está ordenada e 
        // referenciar a linha na visão da tabela e não
        // do modelo
        int indiceModel = numItem - 1;
        // Requires the table's row sorter to be a TableRowSorter.
        int indiceTabela = ((TableRowSorter) tabela.getRowSorter())
                .convertRowIndexToView(indiceModel);
        tabela.setRowSelectionInterval(indiceTabela, indiceTabela);
        panel.onEdit();
    }

    public EditTablePendenciasCarneLeao() {
        // Two columns, an icon column 15 wide and a text column 430 wide; the list starts empty.
        super(new TableModelPendenciaCarneLeao(new String[] { "Tipo", "Campo" }, 1,
                new int[] { 15, 430 }, new ArrayList()));
        configuraLayout();
        addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                TableModelPendencia model = (TableModelPendencia) getModel();
                // The selected row index is passed to the model as is, with no view conversion.
                int selRow = getSelectedRow();
                if (selRow > -1) {
                    Pendencia pendencia = model.getPendenciaAt(selRow);
                    selecionaPendencia(pendencia);
                }
            }


            // Clears the hover position so no row is drawn as a link after the mouse leaves.
            public void mouseExited(MouseEvent e) {
                mouseRow = -1;
                mouseColumn = -1;
            }

        });
        
        addMouseMotionListener(new MouseAdapter() {
            public void mouseMoved(MouseEvent e) {
                int lin = rowAtPoint(new Point(e.getX(), e.getY()));
                int col = columnAtPoint(new Point(e.getX(), e.getY()));

                // Repaints only when the hovered cell changes, not on every mouse move.
                if (lin != mouseRow || col != mouseColumn) {
                    mouseRow = lin;
                    mouseColumn = col;
                    repaint();
                }
            }
        });

        setDefaultRenderer(ImageIcon.class, new LabelPendenciaCellRenderer());
        setDefaultRenderer(LinhaPendencia.class, new LabelPendenciaCellRenderer());
    }

    /**
     * Hover position read by the renderer; -1 means none. Being static, it is shared by all
     * instances.
     */
    private static int mouseRow = 0;
    private static int mouseColumn = 0;

    /**
     * Draws title rows bold on a blue background, item rows in alternating colors, and the hovered
     * item underlined in blue.
     */
    private class LabelPendenciaCellRenderer extends DefaultTableCellRenderer {

        private final Color COR_BG_TITULO_FICHA = new Color(205, 224, 239);
        private final Color COR_BG_LINHA_ALTERNADA = new Color(234, 242, 251);

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            JLabel c = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            if (value instanceof LinhaPendencia) {
                LinhaPendencia linhaPendencia = (LinhaPendencia) value;
                // Severity 0 marks the title rows built by the model.
                if (linhaPendencia.getSeveridade() == (byte) 0) /*TITULO*/ {
                    String texto = linhaPendencia.getCampo();
                    // Tag removal here is case-sensitive, unlike the item branch below.
                    texto = texto.replaceAll("<BR>", " ");
                    texto = texto.replaceAll("\n", " ");
                    texto = texto.replaceAll("<HTML>", " ");	
                    texto = texto.replaceAll("</HTML>", " ");
                    c.setText("<html><b>" + texto + "</b></html>");
                    c.setForeground(Color.BLACK);
                    c.setBackground(COR_BG_TITULO_FICHA);
                } else {

                    String texto =  linhaPendencia.getCampo().replaceAll("\n", " "). 
                                                              replaceAll("<(b|B)(r|R)>", " ").
                                                              replaceAll("<(/)?(h|H)(t|T)(m|M)(l|L)>", " ").
                                                              replaceAll("(\\s)+", " ").
                                                              trim();
                    c.setBackground( (row % 2 == 0) ? (COR_BG_LINHA_ALTERNADA) :  Color.WHITE  );
                    
                    // muda a cor da letra para azul, para o usuário saber que é link
                    if(mouseColumn > -1 && mouseColumn == column && mouseRow > -1 && mouseRow == row) {
                        c.setText("<html><u>"+texto+"</u><br><br></html>");
                        c.setForeground(Color.BLUE);                                                        
                    }
                    else {
                        c.setText("<html>" + texto + "<br><br></html>");
                        c.setForeground(Color.BLACK);
                    }                    
                }

                // Row height follows the rendered text plus 30 px; it is set only when different,
                // since setRowHeight triggers a new layout and repaint.
                if (getRowHeight(row) != (c.getPreferredSize().height + 30)) {
                    setRowHeight(row, (c.getPreferredSize().height + 30));
                }
            } else {
                c.setHorizontalAlignment(SwingConstants.CENTER);

                // A null value is the icon column of a title row.
                if (value == null) /* eh porque nao tem icone */ {
                    c.setBackground(COR_BG_TITULO_FICHA);
                } else {
                    c.setBackground((row % 2 == 0) ? (COR_BG_LINHA_ALTERNADA) : Color.WHITE);
                }
            }

            // The superclass configures and returns the renderer itself, so this is the same
            // component.
            return this;
        }

        @Override
        public void setValue(Object valor) {
            // The renderer is reused across cells, so a non-icon value must clear any icon left
            // from a previous cell.
            if (valor instanceof Icon) {
                setIcon((Icon) valor);
            } else {
                setIcon(null);
                super.setValue(valor);
            }
        }
    }

    public EditTablePendenciasCarneLeao(TableModelPendencia pTableModel) {
        super(pTableModel);
    }

    @Override
    public void selecionaPendencia(Pendencia pendencia) {
        // Ends the navigation state set in selecionarNodoArvore.
        super.selecionaPendencia(pendencia);
        ConfiguracaoAplicacao.setModo(0);
    }
}
