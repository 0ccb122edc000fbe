/*
 * Swing panel that lists the purchase, sale and opening-balance operations of one parcela's
 * alienated holding in a table with grouped headers. It lets the user add, edit, delete and print
 * those operations, and carry the last average cost back into the parcela. Each constructor builds
 * the table model over the parcela's operation collection before construirUI, and initComponents
 * reads that model to create the table. Every button goes through a private wrapper to an onBtn
 * handler. The add and edit handlers open a detail panel through ControladorGui on the same shared
 * collection and then refresh the model. Leaving through Transportar or Cancelar removes blank
 * records and reactivates painelPai.
 */
package br.gov.tordetra.gcap.gui.psocietarias.aquisicao;

import br.gov.tordetra.gcap.entidades.ValorPositivo;
import br.gov.tordetra.gcap.entidades.psocietarias.ColecaoOperacaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.entidades.psocietarias.OperacaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.entidades.psocietarias.ParcelaAquisicaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.entidades.psocietarias.ParticipacaoSocietariaAlienada;
import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.GCAPListSelectionModel;
import br.gov.tordetra.gcap.gui.GCAPTableAb;
import br.gov.tordetra.gcap.gui.GCAPTableModelAb;
import br.gov.tordetra.gcap.gui.PainelDemonstrativoIf;
import br.gov.tordetra.gcap.gui.PainelPrincipalAb;
import br.gov.tordetra.gcap.gui.TableLista;
import br.gov.tordetra.gcap.gui.TableListaCellRenderer;
import br.gov.tordetra.gcap.gui.TableListaModel;
import br.gov.tordetra.gcap.gui.TableListaSumario;
import br.gov.tordetra.gcap.gui.table.ColumnGroup;
import br.gov.tordetra.gcap.gui.table.GroupableTableColumnModel;
import br.gov.tordetra.gcap.gui.table.GroupableTableHeader;
import br.gov.tordetra.gcap.gui.util.GCAPTableDecorator;
import br.gov.tordetra.gcap.gui.util.GuiUtil;
import br.gov.tordetra.gcap.impressao.RelatorioPlanilhaCustoAquisicao;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableRowSorter;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import serpro.ppgd.gui.xbeans.JEditValor;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.ObjetoNegocio;
import serpro.ppgd.negocio.RetornoValidacao;

/**
 * Main panel for the cost-of-acquisition worksheet. All its state hangs off the parcela given at
 * construction.
 */
public class PainelListaOperacoesParticipacaoSocietaria extends PainelPrincipalAb {
        
    private static final long 					serialVersionUID 							= 1L;
    /**
     * Set in every constructor before construirUI runs. getTableModel returns it for building the
     * table, and getDefaultFocus uses its row count.
     */
    private TableListaModel 					tableListaModel 							= null;
    /**
     * Public and not final, and getTituloPainel returns whatever value it holds at call time.
     */
    public static String						TITULO										= "Participações Societárias - Apuração do Custo de Aquisição - Planilha";
    public static final String 					HELP_ID 									= "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Móvel/Identificação";

    /**
     * Taken from the parcela. Every handler reaches the operation collection through it, so the
     * table, the detail panels and the transported cost all work on the same collection.
     */
    private ParticipacaoSocietariaAlienada 		participacaoSocietariaAlienada				= null;
    /**
     * Assigned only by the two-argument constructor. executaVoltar activates it, so with the other
     * constructors it stays null.
     */
    private PainelDemonstrativoIf painelPai;
    /**
     * The report is printed from it, and Transportar overwrites its custo medio.
     */
    private ParcelaAquisicaoParticipacaoSocietaria parcela;
    /**
     * Display-only field bound to the collection's last transported cost. It is disabled in
     * initComponents, so its value changes only through onBtnTransportarClick.
     */
    private JEditValor			        edtUltimoCustoMedioTransportado;
    private JButton jButtonAbrir;
    private JButton jButtonCancelar;
    private JButton jButtonCompra;
    private JButton jButtonExcluir;
    private JButton jButtonImprimir;
    private JButton jButtonSaldoInicial;
    private JButton jButtonTransportar;
    private JButton jButtonVenda;
    private JLabel jLabel31;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private TableLista tableLista;    
    
    /**
     * With construir false, no Swing components exist until the caller runs construirUI itself.
     * Until then, any method that touches the buttons or the table has nothing to work on.
     */
    public PainelListaOperacoesParticipacaoSocietaria(boolean construir) {
        super();
        parcela = new ParcelaAquisicaoParticipacaoSocietaria();
        participacaoSocietariaAlienada = parcela.getParticipacaoSocietariaAlienada();
        tableListaModel = new TableModelOperacoesParticipacaoSocietaria(participacaoSocietariaAlienada.getOperacoesParticipacaoSocietaria());
        if (construir)
        	construirUI();
    }
    
    /**
     * Builds the UI at once over a new blank parcela.
     */
    public PainelListaOperacoesParticipacaoSocietaria() {
    	this(true);
    }

    /**
     * This is the only constructor that takes the parent panel and the parcela to edit; the other
     * constructors work on a new blank parcela with no parent. The model must exist before
     * construirUI, because initComponents reads it through getTableModel().
     */
    public PainelListaOperacoesParticipacaoSocietaria(PainelDemonstrativoIf painelPai, ParcelaAquisicaoParticipacaoSocietaria parcela){    
        super();
        this.painelPai = painelPai;
        this.parcela = parcela;
        participacaoSocietariaAlienada = parcela.getParticipacaoSocietariaAlienada();
        tableListaModel = new TableModelOperacoesParticipacaoSocietaria(participacaoSocietariaAlienada.getOperacoesParticipacaoSocietaria());
        construirUI();
        // Must follow construirUI, because jButtonSaldoInicial is only created inside
        // initComponents.
        habilitarBotaoSaldoInicial();
    }

    @Override
    public String getTituloPainel() {
        return TITULO;
    }

    /**
     * Enables the button, then disables it at the first operation whose type code is "0". At most
     * one such operation can therefore be added through the button. Example: with types 1, 0, 2
     * the loop disables the button at the second item and stops; with an empty collection the
     * button stays enabled.
     */
    private void habilitarBotaoSaldoInicial(){
    	this.jButtonSaldoInicial.setEnabled(true);
    	
    	for(OperacaoParticipacaoSocietaria item : participacaoSocietariaAlienada.getOperacoesParticipacaoSocietaria().itens()){
        	if(item.getTipo().naoFormatado().equals("0")){
        		jButtonSaldoInicial.setEnabled(false);
        		break;
        	}
        }
    }
    
    /**
     * Runs after initComponents has created the editor. The binding is to the collection's
     * Informacao, so later changes to that value reach the field.
     */
    protected void associarInformacao(){
    	this.edtUltimoCustoMedioTransportado.setInformacao(participacaoSocietariaAlienada.getOperacoesParticipacaoSocietaria().getUltimoCustoMedioTransportado());
    }
    
    
    protected void configurarAcessibilidade() {
        getTabela().getAccessibleContext().setAccessibleName("Planilha de apuração do custo de aquisição");
        this.edtUltimoCustoMedioTransportado.getAccessibleContext().setAccessibleName("Último custo médio transportado");
    }
    
    /**
     * Order matters here. Components must exist before binding and accessibility names are set,
     * and the decorator runs on the fully configured table. When the table has rows, the first
     * cell is selected so the keyboard has a starting point.
     */
    public void construirUI() {
        PlataformaPPGD.getPlataforma().setHelpID(this, getButtonHelpID());
        initComponents();
        associarInformacao();
        configurarAcessibilidade();
        getTabela().setRowHeight(30);
        configurarTamanhoColunas();
        GCAPTableDecorator.decorate(getTabela(), this);
        // An empty table is left with no selection.
        if (getTabela().getModel().getRowCount() > 0) {
            getTabela().selecionaCelula(0, 0);
        }
    }

    /**
     * The colecao argument is not used; the panel is built over a new blank parcela.
     */
    public PainelListaOperacoesParticipacaoSocietaria(Colecao<? extends ObjetoNegocio> colecao) {
        // Same as the no-argument constructor.
        this(true);
    }


    private void initComponents() {
        this.jScrollPane1 = new JScrollPane();
        // getTableModel must already return the model built by the constructor, because the table
        // and its selection model are sized from it here.
        this.tableLista = instanciarTabela(getTableModel(), this.getColunaOrdenacao(), this.getColunasOrdenaveis());
        this.jButtonSaldoInicial = new JButton();
        this.jButtonCompra = new JButton();
        this.jButtonVenda = new JButton();
        this.jButtonImprimir = new JButton();
        this.jButtonAbrir = new JButton();
        this.jButtonExcluir = new JButton();
        this.jButtonTransportar = new JButton();
        this.jButtonCancelar = new JButton();
        this.jPanel1 = new JPanel();
        this.edtUltimoCustoMedioTransportado   = new JEditValor();
        this.jLabel31 = new JLabel();
        
        this.setBackground(new Color(241, 245, 249));
        // Putting the table in a scroll pane viewport is what makes its header appear above it.
        jScrollPane1.setViewportView(this.tableLista);

        this.jButtonSaldoInicial.setMnemonic('S');
        this.jButtonSaldoInicial.setText("Saldo Inicial");
        // Each button delegates to a private wrapper, which in turn calls the matching onBtn
        // handler. Subclasses can override the handlers without touching the wiring.
        this.jButtonSaldoInicial.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonSaldoInicialActionPerformed(evt);
            }
        });

        this.jButtonCompra.setMnemonic('M');
        this.jButtonCompra.setText("Compra");
        this.jButtonCompra.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonCompraActionPerformed(evt);
            }
        });

        this.jButtonVenda.setMnemonic('V');
        this.jButtonVenda.setText("Venda");
        this.jButtonVenda.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonVendaActionPerformed(evt);
            }
        });

        // Imprimir is routed to onBtnNovoClick, which prints the worksheet report.
        jButtonImprimir.setMnemonic('I');
        jButtonImprimir.setText("Imprimir");
        jButtonImprimir.setToolTipText("Novo");	// NOI18N
        jButtonImprimir.setPreferredSize(new Dimension(90, 25));
        jButtonImprimir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonImprimirActionPerformed(evt);
            }
        });

        jButtonAbrir.setMnemonic('e');
        jButtonAbrir.setText("Editar");
        jButtonAbrir.setToolTipText("Editar");	// NOI18N
        jButtonAbrir.setEnabled(true);
        jButtonAbrir.setPreferredSize(new Dimension(90, 25));
        jButtonAbrir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonAbrirActionPerformed(evt);
            }
        });

        jButtonExcluir.setMnemonic('x');
        jButtonExcluir.setText("Excluir");
        jButtonExcluir.setToolTipText("Excluir");	// NOI18N
        jButtonExcluir.setEnabled(true);
        jButtonExcluir.setPreferredSize(new Dimension(90, 25));
        jButtonExcluir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonExcluirActionPerformed(evt);
            }
        });
        
        jButtonTransportar.setMnemonic('T');
        jButtonTransportar.setText("Transportar");	// NOI18N
        jButtonTransportar.setToolTipText("Novo");	// NOI18N
        jButtonTransportar.setPreferredSize(new Dimension(90, 25));
        jButtonTransportar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonTransportarActionPerformed(evt);
            }
        });
        
        jButtonCancelar.setMnemonic('c');
        jButtonCancelar.setText("Cancelar");
        jButtonCancelar.setToolTipText("Cancelar");         // NOI18N
        jButtonCancelar.setPreferredSize(new Dimension(90, 25));
        jButtonCancelar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonCancelarActionPerformed(evt);
            }
        });
        
        
        jPanel1.setBackground(new Color(234, 242, 251));
        jPanel1.setBorder(BorderFactory.createLineBorder(new Color(211, 222, 232)));

        // Disabled so the user cannot type a value. Only Transportar writes to the bound
        // Informacao.
        edtUltimoCustoMedioTransportado.setEnabled(false);
              
        jLabel31.setFont(new Font("FreeSans", 1, 12));       
        jLabel31.setForeground(new Color(0, 74, 106));
        jLabel31.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel31.setText("Último custo médio transportado :");
        jLabel31.setName("lblMN");

        // A flexible leading gap pushes the label and the 175-pixel-wide editor to the right edge
        // of the info panel.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel1Layout.createSequentialGroup()
            .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .add(jLabel31)
            .addPreferredGap(LayoutStyle.RELATED)
            .add(edtUltimoCustoMedioTransportado, GroupLayout.PREFERRED_SIZE, 175, GroupLayout.PREFERRED_SIZE)
            .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, jPanel1Layout.createSequentialGroup()
            .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
            .add(edtUltimoCustoMedioTransportado, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .add(jLabel31))
            .addContainerGap())
        );
        
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The scroll pane takes the full width. Below it, a zero-minimum stretchable gap
        // right-aligns the button row, with fixed gaps of 5 and 12 pixels between buttons. The
        // info panel spans the full width at the bottom.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
            .addContainerGap()
            .add(layout.createParallelGroup(GroupLayout.LEADING)
            .add(jScrollPane1)
            .add(GroupLayout.TRAILING, layout.createSequentialGroup()
            .add(0, 0, Short.MAX_VALUE)
            .add(jButtonSaldoInicial)
            .add(5, 5, 5)
            .add(jButtonCompra)
            .add(5, 5, 5)
            .add(jButtonVenda)
            .add(12, 12, 12)
            .add(jButtonImprimir, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .add(5, 5, 5)
            .add(jButtonAbrir, GroupLayout.PREFERRED_SIZE ,GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .add(5, 5, 5)
            .add(jButtonExcluir, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.RELATED)
            .add(jButtonTransportar, GroupLayout.PREFERRED_SIZE, 96, GroupLayout.PREFERRED_SIZE)
            .add(5, 5, 5)
            .add(jButtonCancelar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .add(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addContainerGap())
        );
        // The scroll pane starts at 162 pixels and absorbs any extra height. The buttons sit in a
        // non-resizable parallel group, so they all share one height, and an 18-pixel gap
        // separates them from the info panel.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
            .addContainerGap()
            .add(jScrollPane1, GroupLayout.DEFAULT_SIZE, 162, Short.MAX_VALUE)
            .addPreferredGap(LayoutStyle.RELATED)
            .add(layout.createParallelGroup(GroupLayout.LEADING, false)
            .add(jButtonCompra, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .add(jButtonVenda, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .add(jButtonImprimir, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .add(jButtonAbrir, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .add(jButtonExcluir, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .add(jButtonTransportar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .add(jButtonCancelar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .add(jButtonSaldoInicial, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .add(18, 18, 18)

            .add(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addContainerGap())
        );


    }
         

    /**
     * Pass-through wrappers from the listeners to the public handlers.
     */
    private void jButtonSaldoInicialActionPerformed(ActionEvent evt) {
        onBtnSaldoInicialClick(evt);
    }
    
    private void jButtonImprimirActionPerformed(ActionEvent evt) {
        onBtnNovoClick(evt);
    }

    private void jButtonAbrirActionPerformed(ActionEvent evt) {
        onBtnAbrirClick(evt);
    }
    
    private void jButtonExcluirActionPerformed(ActionEvent evt) {
        onBtnExcluirClick(evt);
    }
    
    private void jButtonTransportarActionPerformed(ActionEvent evt) {
        onBtnTransportarClick(evt);
    }
    
    private void jButtonCancelarActionPerformed(ActionEvent evt) {
        onBtnCancelarClick(evt);
    }

    private void jButtonCompraActionPerformed(ActionEvent evt) {
        onBtnCompraClick(evt);
    }

    private void jButtonVendaActionPerformed(ActionEvent evt) {
        onBtnVendaClick(evt);
    }
    

    @Override
    public GCAPTableAb getTabela() {
        return this.tableLista;
    }

    /**
     * Hook left empty. construirUI still calls it, so a subclass can set widths after the table is
     * built.
     */
    protected void configurarTamanhoColunas() {
    }

    /**
     * Builds a TableLista that swaps in a groupable header, a selection model sized to the current
     * row count, and a renderer that marks invalid values in red.
     */
    protected TableLista instanciarTabela(TableListaModel model, int colunaOrdenacao, Integer colunasOrdenaveis[]) {

    	TableLista tableLista = new TableLista(model, colunaOrdenacao, colunasOrdenaveis) {
    		private static final long serialVersionUID = 1L;
    		@Override
    		protected void configuraLayoutHeader() {
    			super.configuraLayoutHeader();
    			
    			// Replacing both the column model and the header here is what makes the
    			// GroupableTableColumnModel cast in configuraLayout hold.
    			setColumnModel(new GroupableTableColumnModel());
    			
                setTableHeader(new GroupableTableHeader(getColumnModel()));
                                  
                getTableHeader().setForeground(new Color(0, 74, 106));
                getTableHeader().setBackground(new Color(213, 231, 245));
                getTableHeader().setFont(getTableHeader().getFont().deriveFont(java.awt.Font.BOLD));
                
                 
    		}

    		@Override
    		protected void configuraLayout() {
                super.configuraLayout();
                // cm is captured by the anonymous group classes below, so their sizes always read
                // the live column widths.
                GroupableTableColumnModel cm = (GroupableTableColumnModel) getColumnModel();
    			
                // Grupos de colunas do cabeçalho: Entrada, Saída e Saldo
    			
    			ColumnGroup cgVazio = new ColumnGroup("");
                
                // The group width is recomputed on each call from the current column widths, so
                // the span follows column resizing. Example: columns 1 and 2 at 100 and 120 pixels
                // give an Entrada cell of 220 by 20.
                ColumnGroup cgEntrada = new ColumnGroup("<HTML><CENTER>Entrada</CENTER></HTML>") {
                	@Override
                    public Dimension getSize(JTable table) {
                        return new Dimension(cm.getColumn(1).getWidth() + cm.getColumn(2).getWidth(),
                        		             20);
                    }
                };
                
                // Columns 1–2 form Entrada, 3–4 form Saída and 5–7 form Saldo, matching the order
                // of accessibleColumnHeader. Column 0, the date, is in no group, and cgVazio is
                // registered without columns.
                cgEntrada.add(cm.getColumn(1));
                cgEntrada.add(cm.getColumn(2));
                
                ColumnGroup cgSaida = new ColumnGroup("<HTML><CENTER>Saída</CENTER></HTML>") {
                	@Override
                    public Dimension getSize(JTable table) {
                        return new Dimension(cm.getColumn(3).getWidth() + cm.getColumn(4).getWidth(),
                        		             20);
                    }
                };
                cgSaida.add(cm.getColumn(3));
                cgSaida.add(cm.getColumn(4));

                ColumnGroup cgSaldo = new ColumnGroup("<HTML><CENTER>Saldo</CENTER></HTML>") {
                	@Override
                    public Dimension getSize(JTable table) {
                        return new Dimension(cm.getColumn(5).getWidth() + cm.getColumn(6).getWidth() + cm.getColumn(7).getWidth(),
                        		             20);
                    }
                };
                cgSaldo.add(cm.getColumn(5));
                cgSaldo.add(cm.getColumn(6));
                cgSaldo.add(cm.getColumn(7));
                
                cm.addColumnGroup(cgVazio);
                cm.addColumnGroup(cgEntrada);
                cm.addColumnGroup(cgSaida);
                cm.addColumnGroup(cgSaldo);
                // The 80-pixel height leaves room for the group row above the column titles.
                getTableHeader().setPreferredSize(new Dimension(getTableHeader().getWidth(),80));
    		}
    	};
    	
    	// One accessible name per model column, in model order, for eight columns.
    	tableLista.accessibleColumnHeader = new String[]{"Data","Quantidade de Entrada","Custo Total de Aquisição","Quantidade de Saída","Custo Total","Quantidade","Valor Acumulado","Custo Médio Ponderado Unitário"};  
    	// The row count is taken when the table is created. Both overrides only delegate to the
    	// superclass.
    	tableLista.setSelectionModel(new GCAPListSelectionModel(model.getRowCount()) {
    		@Override
    		public void setSelectionInterval(int index0, int index1) {
    			super.setSelectionInterval(index0, index1);
    		}

    		@Override
    		public void addSelectionInterval(int index0, int index1) {
    			super.addSelectionInterval(index0, index1);
    		}

    	});
    	// Unselected cells are forced to a white background and every cell to a plain font.
    	tableLista.setDefaultRenderer(Object.class, new TableListaCellRenderer() {

    		@Override
    		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
    			Component retorno = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    			if (!isSelected)
    				setBackground(Color.WHITE);

    			setFont(getFont().deriveFont(java.awt.Font.PLAIN));
    			if (retorno instanceof JLabel && value != null && value instanceof Informacao) {
    				JLabel lRetorno = (JLabel) retorno;
    				Informacao info = (Informacao) value;
    				// Each render validates the cell's Informacao and looks only at the most
    				// severe first result; an invalid result paints the text red.
    				RetornoValidacao ret = info.validar().getPrimeiroRetornoValidacaoMaisSevero();

    				if (ret != null && !ret.isValido()) {
    					lRetorno.setForeground(Color.RED);	    					    
    				}
    				else {
    					// Resets to the default color, because the renderer component is reused
    					// and would otherwise keep red from a previous invalid cell.
    					lRetorno.setForeground(null);
    				}
    			}
    			return retorno;

    		}
    	});
    	
    	return tableLista;
    }

    protected String getClassePainelNavegacao() {
        return null;
    }

    protected String getButtonHelpID() {
        return HELP_ID;
    }

    /**
     * Column 0, the date, is passed to TableLista as the sort column.
     */
    protected int getColunaOrdenacao() {
        return 0;
    }

    /**
     * null is passed on to TableLista as the sortable-column list.
     */
    protected Integer[] getColunasOrdenaveis() {
        return null;
    }

    protected TableListaModel getTableModel() {
        return this.tableListaModel;
    }

    /**
     * When the model's business object is a Colecao, blank records are dropped before the refresh.
     * The saldo inicial button is then re-checked, since the drop may have removed the type "0"
     * operation.
     */
    @Override
    public void preExibir() {
        if(((GCAPTableModelAb) getTabela().getModel()).getObjetoNegocio() instanceof Colecao) {
        	((Colecao<? extends ObjetoNegocio>)((GCAPTableModelAb) getTabela().getModel()).getObjetoNegocio()).excluirRegistrosEmBranco();
        }
        ((GCAPTableModelAb) getTabela().getModel()).refresh();
        habilitarBotaoSaldoInicial();
    }

    /**
     * View rows are converted to model indices through the row sorter. Each approved index is
     * collected, and all are removed in one call. Example: selected view rows {1, 3} that the
     * sorter maps to model rows {4, 0} lead to removeObjetoNegocio([4, 0]). The total gain is
     * recalculated only after the removal. If nothing is selected, only the warning is shown.
     */
    @Override
    public void onBtnExcluirClick(ActionEvent e) {
    	GCAPTableAb tabela = getTabela();
    	boolean temSumario = tabela instanceof TableListaSumario;
    	// With a summary table, a selected row at or past getRowCount is treated as no usable
    	// selection.
    	if (tabela.getSelectedRowCount() > 0 && !(temSumario && tabela.getSelectedRow() >= tabela.getRowCount())) {
    		int[] linhasTabela = tabela.getSelectedRows();
    		if (GuiUtil.mostrarConfirmaNaoPadrao(this.getMensagemExclusao(), this.getParametrosMensagemExclusao())) {
    			TableListaModel model = (TableListaModel) tabela.getModel();
    			List<Integer> linhasExcluidas = new ArrayList<Integer>();
    			for (int linhaTabela : linhasTabela) {
    				// Skips summary rows when a summary exists; otherwise every selected row is
    				// kept.
    				if ((temSumario && linhaTabela < tabela.getRowCount()) || (!temSumario)) {
    					int indiceVetor = ((TableRowSorter)tabela.getRowSorter()).convertRowIndexToModel(linhaTabela);
    					ObjetoNegocio objetoNegocio = (ObjetoNegocio) model.getObjetoNegocio(indiceVetor);
    					if (validarExclusao(indiceVetor, objetoNegocio)) {
    						linhasExcluidas.add(new Integer(indiceVetor));
    					}
    				}
    			}
    			model.removeObjetoNegocio(linhasExcluidas.toArray(new Integer[linhasExcluidas.size()]));
    			participacaoSocietariaAlienada.getOperacoesParticipacaoSocietaria().recalcularGanhoTotal();
  
    		}
    	} else {
    		GuiUtil.mostrarAviso("ErroSelecioneItem");
    	}
    	// Runs on every path, because deleting the type "0" operation must re-enable Saldo
    	// Inicial.
    	habilitarBotaoSaldoInicial();
    }

    @Override
    public void onBtnClick(int botaoClicado, ActionEvent e) {
        // Metodo abstrato; nao ha tratamento neste painel
    }

    /**
     * The index form ignores the index and defers to the single-argument form, which approves
     * every object. Deletion is therefore limited only by the selection and the confirmation.
     */
    public boolean validarExclusao(int indiceVetor, ObjetoNegocio objetoNegocio) {
        // to prevendo a possibilidade de nao querermos excluir um determinado
        // objeto
        return validarExclusao(objetoNegocio);
    }

    public boolean validarExclusao(ObjetoNegocio objetoNegocio) {
        // to prevendo a possibilidade de nao querermos excluir um determinado
        // objeto
        return true;
    }

    /**
     * Message key passed to GuiUtil together with the parameters below.
     */
    public String getMensagemExclusao() {
        return "ConfirmaExcluirItens";
    }

    public String[] getParametrosMensagemExclusao() {
        return new String[] { "operação(ões)" };
    }

    @Override
    public String getHelpID() {
        return getButtonHelpID();
    }

    
    /**
     * Prints the worksheet for the parcela this panel was built with.
     */
    @Override
    public void onBtnNovoClick(ActionEvent e) {
        new RelatorioPlanilhaCustoAquisicao(
                  		   parcela
                    	   ).imprimir();
    }
    
    /**
     * Only the lead selected row is opened. Its view index is converted through the sorter because
     * itens() is in model order. The type code picks the detail panel: "1" opens the purchase
     * panel, "2" the sale panel and "0" the opening-balance panel, each in edit mode (false).
     */
    @Override
    public void onBtnAbrirClick(ActionEvent e) {
        if (getTabela().getSelectedRow() >= 0) {
            int nLinha = getTabela().getSelectedRow();           
            int indiceVetor = ((TableRowSorter)getTabela().getRowSorter()).convertRowIndexToModel(nLinha);            
            OperacaoParticipacaoSocietaria operacao = (OperacaoParticipacaoSocietaria) participacaoSocietariaAlienada.getOperacoesParticipacaoSocietaria().itens().get(indiceVetor);
            if(operacao.getTipo().naoFormatado().equals("1")){
            	ControladorGui.acionarPainel(new PainelOperacaoCompraParticipacaoSocietaria(
                               this,
                               "Alteração da Operação de Compra",                               
                               participacaoSocietariaAlienada.getOperacoesParticipacaoSocietaria(),
                               indiceVetor,
                               false)
                );
            } else if(operacao.getTipo().naoFormatado().equals("2")){
            	ControladorGui.acionarPainel(new PainelOperacaoVendaParticipacaoSocietaria(
                        this,
                        "Alteração da Operação de Venda",                               
                        participacaoSocietariaAlienada.getOperacoesParticipacaoSocietaria(),
                        indiceVetor,
                        false)
         		);
            }
            // A separate check rather than an else branch. For type "0" the date is made read-only
            // before the opening-balance panel is shown.
            if(operacao.getTipo().naoFormatado().equals("0")){
            	( (OperacaoParticipacaoSocietaria) participacaoSocietariaAlienada.getOperacoesParticipacaoSocietaria().itens().get(indiceVetor)).getData().setReadOnly(true);
                ControladorGui.acionarPainel(new PainelOperacaoSaldoInicial(
                             this,
                             "Alteração do Saldo Incial",                               
                             participacaoSocietariaAlienada.getOperacoesParticipacaoSocietaria(),
                             indiceVetor,
                             false)
                );
            }
                        
        } else {
        	GuiUtil.mostrarAviso("ErroSelecioneItem");
        }
      
    }
    
    /**
     * The collection inserts the new operation and returns its index, which is handed to the panel
     * in new mode (true). Afterwards the model is refreshed and the button is re-checked, since a
     * type "0" operation may now exist.
     */
    public void onBtnSaldoInicialClick(ActionEvent e) {
    	    	
    	int ordem = participacaoSocietariaAlienada.getOperacoesParticipacaoSocietaria().inserirNovaOperacaoSaldoInicial();
        ControladorGui.acionarPainel(    		
	            new PainelOperacaoSaldoInicial(
	            				this,
	            				" Novo Saldo Inicial",
	            				participacaoSocietariaAlienada.getOperacoesParticipacaoSocietaria(),
	            				ordem,
	                            true
	            				)	
        );
        GCAPTableModelAb lModel = (GCAPTableModelAb) getTabela().getModel();
        lModel.refresh();        
        habilitarBotaoSaldoInicial();
    }

    /**
     * Same insert-then-open flow for a purchase. Neither this handler nor the sale handler
     * re-checks the saldo inicial button.
     */
    public void onBtnCompraClick(ActionEvent e) {
    	int ordem = participacaoSocietariaAlienada.getOperacoesParticipacaoSocietaria().inserirNovaOperacaoCompra();
        ControladorGui.acionarPainel(
	            new PainelOperacaoCompraParticipacaoSocietaria(
	            				this,
	            				"Nova Operação de Compra",
	            				participacaoSocietariaAlienada.getOperacoesParticipacaoSocietaria(),
	            				ordem,
	            				true
	            				)	
        );
        GCAPTableModelAb lModel = (GCAPTableModelAb) getTabela().getModel();
        lModel.refresh();
    }

    /**
     * Inserts a sale, opens it in new mode, then refreshes the table.
     */
    public void onBtnVendaClick(ActionEvent e) {
    	int ordem = participacaoSocietariaAlienada.getOperacoesParticipacaoSocietaria().inserirNovaOperacaoVenda();
        ControladorGui.acionarPainel(    		
	            new PainelOperacaoVendaParticipacaoSocietaria(
	            				this,
	            				" Nova Operação de Venda",
	            				participacaoSocietariaAlienada.getOperacoesParticipacaoSocietaria(),
	            				ordem,
	                            true
	            				)	
        );
        GCAPTableModelAb lModel = (GCAPTableModelAb) getTabela().getModel();
        lModel.refresh();
        
    }

    /**
     * Uses the last item in collection order, not in the sorted view. Its custo medio is copied
     * both into the collection's transported-cost field and into the parcela. An empty collection
     * leaves both untouched before returning.
     */
    public void onBtnTransportarClick(ActionEvent checarTudo) {
		ColecaoOperacaoParticipacaoSocietaria colecao = participacaoSocietariaAlienada.getOperacoesParticipacaoSocietaria();
		if (!colecao.isVazio()) {
			ValorPositivo ultimoCustoMedio = colecao.itens().get(colecao.itens().size() - 1).getCustoMedio();
			// Atualiza o campo Último custo médio transportado
			colecao.getUltimoCustoMedioTransportado().setConteudo(ultimoCustoMedio);
			
			// Atualiza a base de custo de aquisição
			parcela.getCustoMedio().setConteudo(ultimoCustoMedio);
		}
		executaVoltar();
    }

    private void onBtnCancelarClick(ActionEvent checarTudo) {
		executaVoltar();
	}
    
    /**
     * Records that excluirRegistrosEmBranco treats as blank are removed before the parent panel is
     * reactivated. Cancelar therefore returns through this same cleanup.
     */
    @Override
    public void executaVoltar() {
    	
    	participacaoSocietariaAlienada.getOperacoesParticipacaoSocietaria().excluirRegistrosEmBranco();    	
    	ControladorGui.acionarPainel(painelPai);        
     }
    
    /**
     * Focuses the table when it has rows, otherwise the Saldo Inicial button.
     */
    @Override
    public JComponent getDefaultFocus() {
    	if (tableListaModel.getRowCount() > 0)
    		return tableLista;
    	else
    		return this.jButtonSaldoInicial;
    }

}
