/*
 * Shows a declaration's pending validation items as a three-column Swing table (a severity icon,
 * an item number and the message), with screen-title lines drawn bold on a tinted background. A
 * click passes the selected row's Pendencia to selecionaPendencia. That method asks the subclass
 * for the open declaration, has the subclass open the screen named by the pendency, and then
 * focuses the edit field mapped to the pendency's Informacao. One renderer draws all three
 * columns: for message cells it builds a wrapping text area and grows the row to fit it.
 * Subclasses supply abrirTelaDaPendencia and obterDeclaracaoAberta.
 */
package br.gov.tordetra.gcap.negocio.pendencia;

import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.tableModel.TableModelPendencia;
import br.gov.tordetra.gcap.gui.util.Dialogs;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableCellRenderer;

import serpro.ppgd.gui.pendencia.MapeamentoInformacaoEditCampo;
import serpro.ppgd.gui.xbeans.JEditCampo;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.ObjetoNegocio;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.util.UtilitariosArquivo;

/**
 * Tabela das pendencias da declaraçao
 * 
 */
public abstract class TabelaPendencia extends JTable {

    private static final long   serialVersionUID     = 1L;

    /**
     * Ícone Erro
     */
    private static final ImageIcon ICO_ERRO_EXTENDIDO    = new ImageIcon(UtilitariosArquivo.localizaArquivoEmClasspath("/icones/png14px/erro.png"));

    /**
     * Ícone Aviso
     */
    private static final ImageIcon ICO_AVISO_EXTENDIDO   = new ImageIcon(UtilitariosArquivo.localizaArquivoEmClasspath("/icones/png14px/atencao.png"));

    /**
     * Cor da fonte usada para o título
     */
    private static final Color     COR_TITULO            = new Color(0, 76, 119);

    /**
     * Construtor, configura a matriz para uma tabela que gera o painel de pendência
     */
    public TabelaPendencia() {
        // The model is built with the three column names and an initially empty pendency list;
        // rows are later read back through getPendenciaAt by both the click handler and
        // changeSelection.
        super(new TableModelPendencia(new String[] {"Tipo", "Item", "Campo"}, 1,
                new int[] {12, 20, 430}, new ArrayList<Pendencia>(1)));
        configuraLayout();
        addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // The glass pane stays up for the whole handling of the click, including opening
                // the pendency's screen, and is hidden afterwards.
                Dialogs.showGlassPane();
                TableModelPendencia model = (TableModelPendencia) getModel();
                int selRow = getSelectedRow();
                // getSelectedRow returns -1 when nothing is selected, and then no screen is
                // opened.
                if (selRow > -1) {
                    Pendencia pendencia = model.getPendenciaAt(selRow);
                    selecionaPendencia(pendencia);
                }
                Dialogs.hideGlassPane();
            }
        });
    }

    /**
     * Configuração dos tamanhos das colunas e outras propriedades globais
     */
    protected void configuraLayout() {
        // remove o cabecalho
        setTableHeader(null);

        // 25 is the base row height; the renderer may make message rows taller but never sets a
        // row below this.
        setRowHeight(25);

        // configura o tamanho das colunas
        getColumnModel().getColumn(0).setPreferredWidth(60);
        getColumnModel().getColumn(0).setMaxWidth(60);
        getColumnModel().getColumn(0).setMinWidth(60);
        getColumnModel().getColumn(1).setPreferredWidth(70);
        getColumnModel().getColumn(1).setMaxWidth(70);
        getColumnModel().getColumn(1).setMinWidth(70);

        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        setShowVerticalLines(false);
        setShowHorizontalLines(true);
        // A 1-pixel vertical gap with no horizontal gap lets only the horizontal grid lines show
        // between rows.
        setIntercellSpacing(new Dimension(0, 1));
        setBackground(Color.WHITE);

        // This one renderer draws every cell whose column class is LinhaPendencia; the column
        // index decides which part of the line is shown.
        setDefaultRenderer(LinhaPendencia.class, new DefaultTableCellRenderer() {
            private static final long serialVersionUID = 1L;

            @Override
            public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
                // The superclass reuses one label for every cell and sets its selection colours,
                // so each branch below resets any text, icon and tooltip it does not want, or
                // values from the previously painted cell would remain.
                Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

                JLabel lLabel = (JLabel) c;
                LinhaPendencia lLinhaPendencia = (LinhaPendencia) value;

                if (lLinhaPendencia != null) {

                    if (column == 0) {
                        lLabel.setText(null);
                        lLabel.setHorizontalAlignment(SwingConstants.CENTER);
                        // Column 0 shows only an icon, chosen by comparing the line's severity
                        // with RetornoValidacao.ERRO and AVISO; any other severity leaves the cell
                        // blank.
                        if (lLinhaPendencia.getSeveridade() == RetornoValidacao.ERRO) {
                            lLabel.setIcon(ICO_ERRO_EXTENDIDO);
                            lLabel.setToolTipText("Erro");
                        } else if (lLinhaPendencia.getSeveridade() == RetornoValidacao.AVISO) {
                            lLabel.setIcon(ICO_AVISO_EXTENDIDO);
                            lLabel.setToolTipText("Aviso");
                        } else {
                            lLabel.setIcon(null);
                            lLabel.setToolTipText(null);
                        }
                    }

                    else if (column == 1) {
                        // Title lines leave the item column empty.
                        if (!lLinhaPendencia.isApenasNomeTela()) {
                            lLabel.setHorizontalAlignment(SwingConstants.LEFT);
                            lLabel.setText(lLinhaPendencia.getNumItem());
                            lLabel.setIcon(null);
                            lLabel.setToolTipText("Número do item da tabela.");
                        } else {
                            lLabel.setText(""); //$NON-NLS-1$
                            lLabel.setIcon(null);
                            lLabel.setToolTipText(null);
                        }
                    }

                    else if (column == 2) {
                        // Title lines reuse the label to show the screen name; message lines
                        // replace c with a new wrapping text area, and the row height is updated
                        // from it every time the cell is painted.
                        if (lLinhaPendencia.isApenasNomeTela()) {
                            montaLinhaTitulo(lLabel, lLinhaPendencia);
                        } else {
                            c = montaLinhaMensagem(lLinhaPendencia);
                            atualizaAlturaLinha(table, row, (JTextArea) c);
                        }
                    }

                    // Colocando em negrito o titulo da tela
                    if (lLinhaPendencia.isApenasNomeTela()) {
                        // Styling is applied to c, which in column 2 may be the text area rather
                        // than the label.
                        c.setFont(c.getFont().deriveFont(Font.BOLD, 13));
                        c.setForeground(COR_TITULO);
                    } else {
                        c.setFont(c.getFont().deriveFont(Font.PLAIN));
                        c.setForeground(Color.BLACK);
                    }

                    // A selected cell keeps the background the superclass set for selection.
                    if (!isSelected) { // NÃO ESTIVER SELECIONADA: fundo destacado para os títulos das telas
                        if (lLinhaPendencia.isApenasNomeTela()) {
                            c.setBackground(new Color(229, 238, 243));
                        } else {
                            c.setBackground(Color.WHITE);
                        }
                    }
                }

                return c;
            }

            // A new JTextArea on each call lets long messages wrap on word boundaries inside the
            // cell; the border leaves 6 pixels above, below and to the right.
            private JTextArea montaLinhaMensagem(LinhaPendencia lLinhaPendencia) {
                JTextArea textArea = new JTextArea();
                textArea.setLineWrap(true);
                textArea.setWrapStyleWord(true);
                textArea.setLayout(new BorderLayout());
                textArea.setBorder(new EmptyBorder(6, 0, 6, 6));
                textArea.setToolTipText("Pendência");
                textArea.setText(removeQuebrasDeLinha(lLinhaPendencia.getTextoPendencia()));
                return textArea;
            }

            private void montaLinhaTitulo(JLabel lLabel, LinhaPendencia lLinhaPendencia) {
                lLabel.setHorizontalAlignment(SwingConstants.LEFT);
                lLabel.setText(lLinhaPendencia.getTextoPendencia());
                lLabel.setIcon(null);
                lLabel.setToolTipText("Pendência");
            }

            // Only "\n" is removed, so the text area wraps the message to the column width instead
            // of following the message's own line breaks.
            private String removeQuebrasDeLinha(String textoPendencia) {
                return textoPendencia.replaceAll("\n", "");
            }

            private int getTextAreaWidth(JTable table) {
                return table.getColumnModel().getColumn(2).getWidth();
            }

            // Sizing the area to the column width with a huge height makes getPreferredSize report
            // the height of the wrapped text at that width. Example: a preferred height of 58 sets
            // the row to 58, while 20 leaves the row unchanged.
            private void atualizaAlturaLinha(final JTable table, final int row, JTextArea textArea) {
                textArea.setSize(getTextAreaWidth(table), 999999999);
                if (textArea.getPreferredSize().height > 25) {
                    table.setRowHeight(row, textArea.getPreferredSize().height);
                }
            }

        });
    }

    /**
     * Verifica se a linha clicada pode ser selecionada, evitando a seleção de linhas com informações sobre as telas. Exemplo: IMÓVEIS, BENS , ETC...
     */
    @Override
    public void changeSelection(int rowIndex, int columnIndex, boolean toggle, boolean extend) {
        // Rows for which the model returns no Pendencia are ignored, whether reached by mouse or
        // keyboard, and the current selection stays as it was.
        Pendencia lPendencia = ((TableModelPendencia) getModel()).getPendenciaAt(rowIndex);
        if (lPendencia != null) {
            super.changeSelection(rowIndex, columnIndex, toggle, extend);
        }
    }

    /**
     * Método chamado ao clicar em uma pendência
     * 
     * @param pPendencia A pendência selecionada na tabela de pendências.
     */
    public void selecionaPendencia(Pendencia pPendencia) {
    	 // The ControladorGui flag stays true while the screen is opened and is cleared in
    	 // finally, so an exception cannot leave it set.
    	 ControladorGui.setVerificarPendencia(true);
         try {
             if (pPendencia != null) {
                 // Obter declaração atual
                 ObjetoNegocio lDeclaracao = obterDeclaracaoAberta();
                 
                 String lClasseTela = pPendencia.getNomeClasseTela();
                 // Without an open declaration nothing happens. A null screen class only logs to
                 // System.err, but focusing the field is still attempted.
                 if (lDeclaracao != null) {
                     if (lClasseTela != null) {
                    	 abrirTelaDaPendencia(lClasseTela, pPendencia);
                     } else {
                         System.err.println("Atenção: não foi possível mostrar a pendência pois a classe da tela está nula. Favor verificar o ObjetoNegocio referente, "
                                 + "ele deve conter a anotação PendenciaTela."); //$NON-NLS-1$
                     }

                     Informacao informacao = pPendencia.getInformacao();
                     
                     // Verifica se tem uma informação associada e aplica o foco
                     if (informacao != null) {
                         // The edit component mapped to the pendency's Informacao is cast to
                         // JEditCampo. Focusing it is posted with invokeLater, so it runs only
                         // after this method returns, after the flag is reset and after events
                         // already queued have been handled.
                         final JEditCampo edit = (JEditCampo) MapeamentoInformacaoEditCampo.getEditAssociado(informacao);
                         if (edit != null) {
                             SwingUtilities.invokeLater(new Runnable() {
                                 public void run() {
                                     edit.aplicaFocoPendencia();
                                 }
                             });
                         }
                     }
                 }
             }
         } finally {
             ControladorGui.setVerificarPendencia(false);
         }
    }
    
    /**
     * Abre a tela informada no parâmetro. O método será implementado pelas subclasses de {@link TabelaPendencia}.<br>
     * 
     * @param pClasseTela classe da tela que será aberta.
     */
    protected abstract void abrirTelaDaPendencia(String pClasseTela, Pendencia pPendencia);
    
    /**
     * Retorna a declaração aberta.<br>
     * O método será implementado pelas subclasses de {@link TabelaPendencia}.<br>
     * 
     * @return {@link ObjetoNegocio} com a declaração aberta.
     */
    protected abstract ObjetoNegocio obterDeclaracaoAberta();
    
    
}
