/*
 * Edits one OperacaoEspecie, found by its index in a ColecaoOperacaoEspecie. The full constructor
 * first saves the operation's values into a separate copy. It then builds the widgets and gives
 * each edit field the operation's own Informacao objects. It also watches the date, so that
 * reordenar keeps the index on the same operation when the collection moves it. onAction discards
 * the edits: it removes a new item, or writes the saved copy back into an existing one. onClose
 * leaves the operation as edited. Both methods return to the Screen passed in.
 */
package br.gov.tordetra.gcap.gui.especie;

import br.gov.tordetra.gcap.entidades.especie.ColecaoOperacaoEspecie;
import br.gov.tordetra.gcap.entidades.especie.OperacaoEspecie;
import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.PainelDemonstrativoAb;
import br.gov.tordetra.gcap.gui.Screen;
import br.gov.tordetra.gcap.gui.util.Dialogs;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import javax.swing.border.TitledBorder;

import serpro.ppgd.gui.xbeans.JEditAlfa;
import serpro.ppgd.gui.xbeans.JEditData;
import serpro.ppgd.gui.xbeans.JEditNI;
import serpro.ppgd.gui.xbeans.JEditValor;

public class PainelOperacaoVenda extends PainelDemonstrativoAb
{
	private static final long serialVersionUID = 1L;
	/**
	 * Position of the edited operation in colecao. It is -1 until the full constructor sets it,
	 * and reordenar replaces it whenever the collection moves the item.
	 */
	private int indice = -1;
	/**
	 * Collection that owns the operation. getOperacao reads from it on every call, so it must be
	 * set before any such call.
	 */
	private ColecaoOperacaoEspecie colecao = null;
	/**
	 * Screen that onClose and onAction show again when this panel is left.
	 */
	private Screen janela = null;
	private String titulo = null;
	/**
	 * True when the operation was added only for this screen. onAction then removes it from the
	 * collection instead of restoring the saved values.
	 */
	private boolean novo = false;
	/**
	 * Values of the operation as they were on entry. onAction writes them back to undo the edits.
	 */
	private OperacaoEspecie copia = null;

    /**
     * Builds the widgets only. colecao stays null and indice stays -1, so no field is bound, and
     * getOperacao, reordenar and onAction need the full constructor.
     */
    public PainelOperacaoVenda()
    {
        initComponents();
    }


  /**
   * Fields are assigned before anything else because getOperacao needs colecao and indice. The
   * snapshot is taken before the widgets exist, so it holds the values as they were when the
   * screen opened.
   */
  public PainelOperacaoVenda(Screen janela, String titulo, ColecaoOperacaoEspecie colecao, int indice, boolean novo)
  {
	  this.indice = indice;
	  this.colecao = colecao;
	  this.janela = janela;
	  this.titulo = titulo;
	  this.novo = novo;
	  
	  // copia is a separate OperacaoEspecie. copiarDados writes into its own Informacao objects,
	  // so it does not share them with the operation.
	  copia = new OperacaoEspecie();
	  copiarDados(copia, getOperacao());
  
      initComponents();

      // Each field receives the Informacao object that the operation itself holds, not one from
      // copia. onAction relies on copia to put those objects' values back.
      campoNiAdquirente.setInformacao(getOperacao().getNiAdquirente());
      
      campoNomeAdquirente.setInformacao(getOperacao().getNomeAdquirente());
      
      campoData.setInformacao(getOperacao().getData());

  	  campoQuantidade.setInformacao(getOperacao().getQuantidade());
  	  
  	  campoValor.setInformacao(getOperacao().getValor());
  	  
  	  campoCustoAlienacao.setInformacao(getOperacao().getCustoAlienacao());
  	  
  	  campoGanhoCapital.setInformacao(getOperacao().getGanhoCapital());

  	  campoCustoMedio.setInformacao(getOperacao().getCustoMedio());
  	  campoCotacaoDolar.setInformacao(getOperacao().getCotacaoDolar());

  	  // The observer is added to the date Informacao that was just bound. A change there reaches
  	  // reordenar through ObservadorPainelVenda.
  	  campoData.getInformacao().addObservador(new ObservadorPainelVenda(this));
  }

  /**
   * Writes all nine values of oOrigem into the existing Informacao objects of oDestino instead of
   * replacing them, so anything holding those objects keeps them. The date, NI and name go through
   * setConteudo; the other six go through b.
   */
  private static void copiarDados(OperacaoEspecie oDestino, OperacaoEspecie oOrigem)
  {
	     oDestino.getData().setConteudo(oOrigem.getData());
		 oDestino.getQuantidade().b(oOrigem.getQuantidade());
		 oDestino.getValor().b(oOrigem.getValor());
	     oDestino.getNiAdquirente().setConteudo(oOrigem.getNiAdquirente());
	     oDestino.getNomeAdquirente().setConteudo(oOrigem.getNomeAdquirente());
	  	 oDestino.getCustoMedio().b(oOrigem.getCustoMedio());
	  	 oDestino.getCustoAlienacao().b(oOrigem.getCustoAlienacao());
	  	 oDestino.getGanhoCapital().b(oOrigem.getGanhoCapital());
	  	 oDestino.getCotacaoDolar().b(oOrigem.getCotacaoDolar());
  }

	/**
	 * Asks the collection to reposition the item at indice and keeps the index it returns. For
	 * example, a returned 0 makes every later getOperacao read item 0, so the screen stays on the
	 * same operation after a date change.
	 */
	protected final void reordenar()
  {
        indice = colecao.alterarOrdemOperacaoEspecie(indice);
  }

	/**
	 * Looks the operation up by indice on every call instead of keeping a reference. This is why
	 * reordenar must keep indice current.
	 */
	private OperacaoEspecie getOperacao()
	{
		return colecao.itens().get(indice);
	}

	@Override
	public final JComponent getComponent()
        {
		return campoNiAdquirente;
	}

	@Override
	public final String getTitle()
        {
		return "Moedas em Espécie";
	}
	
    @Override
    public final boolean hasPrimaryAction()
    {
		return true;
	}
	
	/**
	 * Returns to janela without touching the operation, so values typed into the bound fields stay
	 * in the collection item.
	 */
	@Override
	public final void onClose()
    {
        DemonstrativoController.showPanel(janela);
	}
	
	@Override
	public final boolean hasConfirm()
    {
		return true;
	}
	
    @Override
    public final ImageIcon getIcon()
    {
		return Dialogs.getIcon("/icones/png40px/DE_cabecalhoMoedas.png");
	}
	
    @Override
    public final String getHelpId()
    {
		return "Índice";
	}
	
    @Override
    public final boolean hasHeader()
    {
		return true;
	}
	
    @Override
    public final String getHeader()
    {
		return titulo;
	}
	
	/**
	 * Discards what this screen changed before returning to janela.
	 */
	@Override
	public final void onAction()
	{
		// After colecao.remove, indice no longer names this operation, so nothing on that path
		// calls getOperacao again.
		if (novo)
		{
			//remover o objeto criado
			colecao.remove(indice);
		}
		else{
			//recuperar os dados originais
			copiarDados(getOperacao(), copia);
		}
        DemonstrativoController.showPanel(janela);
	}
	
	/**
	 * Creates every widget and lays them out with three GroupLayouts: one inside painelAdquirente,
	 * one inside painelPrincipal, and one on this panel that puts the title above painelPrincipal.
	 * Most labels use HTML text, and several end with a red asterisk.
	 */
	private void initComponents()
    {
		this.labelTitulo = new JLabel();
		this.painelPrincipal = new JPanel();
		this.labelData = new JLabel();
		this.campoData = new JEditData();
		this.labelQuantidade = new JLabel();
		this.campoQuantidade = new JEditValor();
		this.labelValor = new JLabel();
		this.campoValor = new JEditValor();
		this.painelAdquirente = new JPanel();
		this.labelCpfCnpj = new JLabel();
		this.labelNome = new JLabel();
		this.campoNiAdquirente = new JEditNI();
		this.campoNomeAdquirente = new JEditAlfa();
		this.labelCustoMedio = new JLabel();
		this.campoCustoMedio = new JEditValor();
		this.labelCustoAquisicao = new JLabel();
		this.campoCustoAlienacao = new JEditValor();
		this.labelGanhoCapital = new JLabel();
		this.campoGanhoCapital = new JEditValor();
		// This label gets its text in the constructor; the other labels get theirs through setText
		// further down.
		this.labelCotacaoDolar = new JLabel("<html>Cotação do dólar (R$): <font color=red>*</font></html>");
		this.campoCotacaoDolar = new JEditValor();
		labelTitulo.setFont(new Font("DejaVu Sans", Font.BOLD, 13)); // NOI18N
		labelTitulo.setForeground(new Color(107, 151, 9));
		labelTitulo.setText("Dados da Operação");
		painelPrincipal.setBackground(new Color(255, 255, 255));
		painelPrincipal.setBorder(BorderFactory.createLineBorder(new Color(211, 222, 232)));
		labelData.setText("<html>Data da alienação: <font color=red>*</font></html>");
		// The focus listener added to the date field has an empty focusLost.
		campoData.addFocusListener(new FocoPainelVenda(this));
		labelQuantidade.setText("<html>Quantidade: <font color=red>*</font></html>");
		labelValor.setText("<html>Valor da alienação (R$): <font color=red>*</font></html>");
		painelAdquirente.setBackground(new Color(255, 255, 255));
		// The inner titled border carries the Adquirente text and colour. The outer
		// createTitledBorder call wraps it with an empty title.
		painelAdquirente.setBorder(BorderFactory.createTitledBorder(BorderFactory.createTitledBorder(null, "Adquirente", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, new Color(0, 74, 106))));
		labelCpfCnpj.setText("<html>CPF/CNPJ:</html>");
		labelNome.setText("<html>Nome: <font color=red>*</font></html>");
		// In the adquirente layout, NI and name sit in two columns, each with its label above, 48
		// pixels apart. The NI field is fixed at 170 pixels wide and the name field at 384.
		GroupLayout groupLayout1 = new GroupLayout(painelAdquirente);
		painelAdquirente.setLayout(groupLayout1);
		groupLayout1.setHorizontalGroup(groupLayout1.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(groupLayout1.createSequentialGroup().addContainerGap().addGroup(groupLayout1.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(labelCpfCnpj, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addComponent(campoNiAdquirente, GroupLayout.PREFERRED_SIZE, 170, GroupLayout.PREFERRED_SIZE)).addGap(48, 48, 48).addGroup(groupLayout1.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(labelNome, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addComponent(campoNomeAdquirente, GroupLayout.PREFERRED_SIZE, 384, GroupLayout.PREFERRED_SIZE)).addContainerGap(47, 32767)));
		groupLayout1.setVerticalGroup(groupLayout1.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(groupLayout1.createSequentialGroup().addContainerGap().addGroup(groupLayout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(labelCpfCnpj, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addComponent(labelNome, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(groupLayout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(campoNiAdquirente, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addComponent(campoNomeAdquirente, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)).addContainerGap(-1, 32767)));
		labelCustoMedio.setText("<html>Custo médio(R$):</html>");
		labelCustoAquisicao.setText("<html>Custo de aquisição(R$):</html>");
		labelGanhoCapital.setText("<html>Ganho de capital (R$):</html>");
		// In the main layout, the adquirente panel runs across the top, with three columns below
		// it. The first column holds date, custo médio and cotação; the second holds quantidade
		// and custo de aquisição; the third holds valor and ganho de capital. The columns are 38
		// and 39 pixels apart, and the rows of labels and fields are separated by 18-pixel gaps.
		GroupLayout groupLayout2 = new GroupLayout(painelPrincipal);
		painelPrincipal.setLayout(groupLayout2);
		groupLayout2.setHorizontalGroup(groupLayout2.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(groupLayout2.createSequentialGroup().addContainerGap().addGroup(groupLayout2.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(painelAdquirente, GroupLayout.DEFAULT_SIZE, -1, 32767).addGroup(groupLayout2.createSequentialGroup().addGroup(groupLayout2.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(labelData, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addComponent(campoData, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE).addComponent(labelCustoMedio, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addComponent(campoCustoMedio, GroupLayout.PREFERRED_SIZE, 172, GroupLayout.PREFERRED_SIZE).addComponent(labelCotacaoDolar, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addComponent(campoCotacaoDolar, GroupLayout.PREFERRED_SIZE, 172, GroupLayout.PREFERRED_SIZE)).addGap(38, 38, 38).addGroup(groupLayout2.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(groupLayout2.createParallelGroup(GroupLayout.Alignment.TRAILING, false).addComponent(campoCustoAlienacao, GroupLayout.Alignment.LEADING, -1, -1, 32767).addComponent(labelQuantidade, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addComponent(campoQuantidade, GroupLayout.Alignment.LEADING, -1, 175, 32767)).addComponent(labelCustoAquisicao, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)).addGap(39, 39, 39).addGroup(groupLayout2.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(labelGanhoCapital, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addComponent(labelValor, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addComponent(campoValor, -1, 186, 32767).addComponent(campoGanhoCapital, -1, -1, 32767)).addGap(0, 0, 32767))).addContainerGap()));
		groupLayout2.setVerticalGroup(groupLayout2.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, groupLayout2.createSequentialGroup().addContainerGap().addComponent(painelAdquirente, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addGap(18, 18, 18).addGroup(groupLayout2.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(labelData, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addComponent(labelQuantidade, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addComponent(labelValor, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(groupLayout2.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(campoData, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addComponent(campoQuantidade, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addComponent(campoValor, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)).addGap(18, 18, 18).addGroup(groupLayout2.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(labelCustoMedio, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addComponent(labelCustoAquisicao, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addComponent(labelGanhoCapital, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(groupLayout2.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(campoCustoMedio, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addComponent(campoCustoAlienacao, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addComponent(campoGanhoCapital, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)).addGap(18, 18, 18).addComponent(labelCotacaoDolar, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(campoCotacaoDolar, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addContainerGap(150, 32767)));
		// In the outer layout, the title sits at the top left and painelPrincipal takes the
		// remaining space, stretching up to 32767 pixels each way.
		GroupLayout groupLayout3 = new GroupLayout(this);
		this.setLayout(groupLayout3);
		groupLayout3.setHorizontalGroup(groupLayout3.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(groupLayout3.createSequentialGroup().addContainerGap().addGroup(groupLayout3.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(painelPrincipal, GroupLayout.DEFAULT_SIZE, -1, 32767).addGroup(groupLayout3.createSequentialGroup().addComponent(labelTitulo).addGap(0, 0, 32767))).addContainerGap()));
		groupLayout3.setVerticalGroup(groupLayout3.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(groupLayout3.createSequentialGroup().addContainerGap().addComponent(labelTitulo).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(painelPrincipal, GroupLayout.DEFAULT_SIZE, -1, 32767).addContainerGap()));
	}

		 /**
		  * These widgets are created in initComponents; the full constructor later binds the edit
		  * fields to the operation.
		  */
		 private JLabel labelTitulo, labelData, labelQuantidade, labelValor, labelCpfCnpj, labelNome, 
		  	 labelCustoMedio, labelCustoAquisicao, labelGanhoCapital, labelCotacaoDolar;
		 
		 private JPanel painelPrincipal, painelAdquirente;

		 
		 private JEditAlfa campoNomeAdquirente;

		 
		 private JEditData campoData;

		 
		 private JEditNI campoNiAdquirente;

		 
		 private JEditValor campoCustoAlienacao, campoCustoMedio, campoGanhoCapital, campoQuantidade, campoValor, campoCotacaoDolar;

}
