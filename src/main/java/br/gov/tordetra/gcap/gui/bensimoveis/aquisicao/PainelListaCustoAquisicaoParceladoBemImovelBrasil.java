package br.gov.tordetra.gcap.gui.bensimoveis.aquisicao;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.entidades.aquisicao.ColecaoParcelaAquisicao;
import br.gov.tordetra.gcap.gui.BusinessTableModel;
import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.EditableTable;
import br.gov.tordetra.gcap.gui.GCAPToolbar;
import br.gov.tordetra.gcap.gui.IndexCallback;
import br.gov.tordetra.gcap.gui.LinhaExtra;
import br.gov.tordetra.gcap.gui.ModeloTabelaColecao;
import br.gov.tordetra.gcap.gui.ResultTable;
import br.gov.tordetra.gcap.gui.Screen;
import br.gov.tordetra.gcap.gui.util.Dialogs;
import br.gov.tordetra.gcap.gui.util.ProgressState;

import classes.Atualizavel;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableRowSorter;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import serpro.ppgd.gui.xbeans.JEditValor;
import serpro.ppgd.negocio.Colecao;

public class PainelListaCustoAquisicaoParceladoBemImovelBrasil extends JPanel implements IndexCallback, Atualizavel
{

	private static final long serialVersionUID = 1L;
	private Screen contAbas;
	private String nomeBem;
 	private AlienacaoBemImovel alienacao;
	
	private ModeloTabelaColecao modelo = null;
	private ColecaoParcelaAquisicao colecaoParcelas;
	private GCAPToolbar toolbar;
	private ResultTable tabela;
    private JScrollPane scrollTabela;
	private JLabel labelTitulo;
	private JPanel painelRodape;
	private JEditValor campoValor;
	private JLabel labelUnidade;
	
	public PainelListaCustoAquisicaoParceladoBemImovelBrasil(Screen contAbas, String nomeBem, ColecaoParcelaAquisicao colecao, AlienacaoBemImovel alienacao)
	{		
		this.contAbas = contAbas;
		this.nomeBem = nomeBem;
		this.colecaoParcelas = colecao;
		this.alienacao = alienacao;
		this.modelo = new AcquisitionSummaryTableModel(colecaoParcelas);
		initGUI();
	}

	private void initGUI() 
	{

		// Instancia os componentes
		this.toolbar = new GCAPToolbar();
		this.scrollTabela= new JScrollPane();
		// Column 0 is passed as the initial sort column and is also listed in the Integer array.
		// The casts to TableRowSorter elsewhere depend on this table having a row sorter.
		this.tabela = new ResultTable(modelo, 0, new Integer[] {0});
		this.painelRodape = new JPanel();
		this.labelTitulo = new JLabel();
		this.campoValor = new JEditValor();
		this.labelUnidade = new JLabel();
		
		// Muda a cor do fundo do painel para branco
	    this.setBackground(new Color(255, 255, 255));
	    
	    // Adiciona um listener a barra de ferramentas
	    toolbar.addListener(this);
	    
		// Adiciona a tabela em resultados ao painel - Configurações de layout		
        scrollTabela.setBorder(BorderFactory.createLineBorder(new Color(211, 222, 232)));
        // Joga a tabela para dentro do scroll pane
        scrollTabela.setViewportView(tabela);
        
      //Configurando rodapé
		painelRodape.setBackground(new Color(255, 255, 255));
		painelRodape.setBorder(BorderFactory.createLineBorder(new Color(211, 222, 232)));
		labelTitulo.setHorizontalAlignment(SwingConstants.LEFT);
		labelTitulo.setText("Custo de Aquisição");
		labelTitulo.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
		labelUnidade.setText("(R$)");
		
		GroupLayout jPanel1Layout = new GroupLayout(painelRodape);
	      painelRodape.setLayout(jPanel1Layout);
	      jPanel1Layout.setHorizontalGroup(
	          jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
	          .add(jPanel1Layout.createSequentialGroup()
	              .addContainerGap()
	              .add(labelTitulo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
	              .addPreferredGap(LayoutStyle.RELATED)
	              .add(labelUnidade)
	              .addPreferredGap(LayoutStyle.RELATED)
	              .add(campoValor, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE)
	              .addContainerGap())
	          );
	      jPanel1Layout.setVerticalGroup(
	          jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
	          .add(GroupLayout.TRAILING, jPanel1Layout.createSequentialGroup()
	              .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
	              .add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
	                  .add(labelTitulo)
	                  .add(campoValor, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
	                  .add(labelUnidade))
	              .addContainerGap())
	          );
	      
	      GroupLayout layout2 = new GroupLayout(this);
	      this.setLayout(layout2);
	      layout2.setHorizontalGroup(
	          layout2.createParallelGroup(GroupLayout.LEADING)
	          .add(scrollTabela, GroupLayout.DEFAULT_SIZE, 557, Short.MAX_VALUE)
	          .add(toolbar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
	          .add(painelRodape, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
	      layout2.setVerticalGroup(
	          layout2.createParallelGroup(GroupLayout.LEADING)
	            .add(GroupLayout.TRAILING, layout2.createSequentialGroup()
	              .add(scrollTabela, GroupLayout.DEFAULT_SIZE, 315, Short.MAX_VALUE)
	              .addPreferredGap(LayoutStyle.RELATED)
	              .add(toolbar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
	              .add(18, 18, 18)
	              .add(painelRodape, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)));
	      
		// Configura a altura da linha da tabela
		((EditableTable)tabela).setRowHeight(30);
		
		// Configura largura das colunas
		TableColumnModel columnModel= ((EditableTable)tabela).getColumnModel();         
		// Three columns are sized here, so the model must provide at least three, or getColumn
		// throws.
		columnModel.getColumn(0).setPreferredWidth(20);
		columnModel.getColumn(1).setPreferredWidth(240);
		columnModel.getColumn(2).setPreferredWidth(240);
		
		//Configura a sensibilidade dos menus da tool bar
		ProgressState.installListeners(tabela, this);
		
		// Adiciona um listener na tabela - ouve a seleção 
		((EditableTable)tabela).getSelectionModel().addListSelectionListener(toolbar);

		// Seleciona uma linha se houver resultados
		if (((EditableTable)tabela).getModel().getRowCount() > 0)
		{													
			((EditableTable)tabela).selectCell(1, 0);
		}
		
		// The footer total is filled in during construction so it is correct before the first
		// refresh arrives through Atualizavel.
		atualizarTotais();
	}

	public final void atualizarTotais() {
		// The footer value is taken from the collection total, not from the table rows, so it
		// reflects the collection's own total and not any sorting of the view.
		campoValor.setInformacao(colecaoParcelas.getTotalCustoAquisicao());
		// Blank records are purged from the collection before fireTableDataChanged, so the
		// refreshed table does not show empty parcels left over from an abandoned edit.
		if (((BusinessTableModel)((EditableTable)tabela).getModel()).getBusinessObject() instanceof Colecao) {
	    	((Colecao)((BusinessTableModel)((EditableTable)tabela).getModel()).getBusinessObject()).excluirRegistrosEmBranco();
    	}
		((BusinessTableModel)((EditableTable)tabela).getModel()).fireTableDataChanged();
    	
	}
	
	/**
	 * Exclui os itens selecionados na tabela, após confirmação do usuário
	 */
	@Override
	public final void onRemove(ActionEvent ae) 
	{
		//Obtendo tabela atual
		EditableTable tabela = this.tabela;		
		boolean tabelaComLinhaExtra = tabela instanceof LinhaExtra;
		// Verifica se alguma linha está selecionada 
		if (tabela.getSelectedRowCount() > 0 && (!tabelaComLinhaExtra || tabela.getSelectedRow() < tabela.getRowCount()-1))
		{
			// Obtém os índices das linhas selecionadas
			int[] linhas = tabela.getSelectedRows();
			
			//Obtendo título do item à ser excluído
			String mensagem = "ConfirmaExcluirItens";
			String nomeTipoRemocao = "desdobramento do custo de aquisição";						
			if (Dialogs.confirmYesNo(mensagem, new String[] {nomeTipoRemocao}))
			{
				//Removendo as linhas selecionadas, exceto a linha extra
				ModeloTabelaColecao modelo = (ModeloTabelaColecao) tabela.getModel();
				List<Integer> linhasOriginais = new ArrayList<Integer>();
				for (int i : linhas)
				{
					if (tabelaComLinhaExtra)
					{
						// In a table with an extra row, the last view row is the blank entry row.
						// Because getSelectedRows is ascending, the first index that reaches it
						// ends the loop, and no later index can be a real item.
						if (i >= tabela.getRowCount()-1)
						{
							break;
						}						
					}					
					int linha = i;										
					// Selected rows are view indices; marcarLinha and removerLinhas work on model
					// indices, so each one is converted through the sorter, which keeps deletion
					// correct while the table is sorted.
					int linhaOriginal = ((TableRowSorter)tabela.getRowSorter()).convertRowIndexToModel(linha);
					// Items are removed one by one in the order getSelectedRows returns them, and
					// only afterwards are the rows dropped from the model in a single removerLinhas
					// call, so the sorter's view-to-model mapping stays unchanged while this loop
					// runs.
					modelo.marcarLinha(linhaOriginal);
					linhasOriginais.add(linhaOriginal);					
				}		
				
				//Removendo linhas do model
				modelo.removerLinhas(linhasOriginais.toArray(new Integer[linhasOriginais.size()]));	
				
				// Deleting a parcel can change whether any acquisition cost after 1969 still
				// exists, so the enabled state of tab index 4 is recomputed after every confirmed
				// deletion.
				if ( alienacao.existeCustoAquisicaoPosterior1969() ) {
					contAbas.getTabbedPane().setEnabledAt(4, true);
				} else {
					contAbas.getTabbedPane().setEnabledAt(4, false);
				}
			}
		}
		else
		{
			// Apresenta um alerta para o usuário
			Dialogs.showWarning("ErroSelecioneItem");
		}	
	}

	/**
	 * Não utilizado neste painel
	 */
	@Override
	public final void onItemAction(int indice, ActionEvent ae) {
	}
	
	/**
	 * Inclui uma nova parcela e abre o painel para sua edição
	 */
	@Override
	@SuppressWarnings("unchecked")
	public final void onAdd(ActionEvent ae)
	{	
		// Cria uma nova parcela em edição na coleção
		
		colecaoParcelas.novaParcelaEdicao();
		
		// Abre o painel de edição da nova parcela
		PainelParcelaCustoAquisicaoBrasil painelTabela = new PainelParcelaCustoAquisicaoBrasil(contAbas, nomeBem, colecaoParcelas, colecaoParcelas.itens().size() - 1, true);
		DemonstrativoController.showPanel(painelTabela);
	}
	
	
	@Override
	public final void onEdit()
	{
		if (((EditableTable)tabela).getSelectedRow() >= 0)
		{
			int row = ((EditableTable)tabela).getSelectedRow();
			
			// Abre o painel de edição da parcela selecionada
			PainelParcelaCustoAquisicaoBrasil painelTabela = new PainelParcelaCustoAquisicaoBrasil(contAbas, nomeBem, colecaoParcelas, ((TableRowSorter)((EditableTable)tabela).getRowSorter()).convertRowIndexToModel(row), false);
			DemonstrativoController.showPanel(painelTabela);
		}
		else
		{
			// Apresenta um alerta para o usuário
			Dialogs.showWarning("ErroSelecioneItem");
		}	
	}

	@Override
	public final void onIndexSelected(int indice)
	{
		EditableTable tabela = this.tabela;
		// The callback index is a model index and is converted to a view row for selection, the
		// reverse of the conversion in onEdit, which then converts it back.
		int linhaReal = ((TableRowSorter)tabela.getRowSorter()).convertRowIndexToView(indice);
		tabela.setRowSelectionInterval(linhaReal, linhaReal);
		onEdit();
	}
}
