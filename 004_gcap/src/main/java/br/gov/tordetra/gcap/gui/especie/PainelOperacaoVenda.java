/*
 * Edits one OperacaoEspecie, picked by index from a ColecaoOperacaoEspecie, by binding each editor
 * to the matching Informacao of that operation, so typed values go straight into it. The
 * constructor first snapshots the operation's fields into a separate OperacaoEspecie, then builds
 * the widgets, binds them and sets accessible names, in that order. Cancel either removes the
 * entry, for a new operation, or copies the snapshot back, while back keeps the edits; both then
 * return to the parent panel. Changing the date can move the operation within the collection, so
 * an observer on the date refreshes the stored index, keeping later lookups and removal on the
 * same entry.
 */
package br.gov.tordetra.gcap.gui.especie;

import br.gov.tordetra.gcap.entidades.especie.ColecaoOperacaoEspecie;
import br.gov.tordetra.gcap.entidades.especie.OperacaoEspecie;
import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.PainelDemonstrativoAb;
import br.gov.tordetra.gcap.gui.PainelDemonstrativoIf;
import br.gov.tordetra.gcap.gui.util.GuiUtil;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

import serpro.ppgd.gui.xbeans.JEditAlfa;
import serpro.ppgd.gui.xbeans.JEditData;
import serpro.ppgd.gui.xbeans.JEditNI;
import serpro.ppgd.gui.xbeans.JEditValor;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.Observador;

/**
 * Tela para cadastrar operações de venda efetuadas com especie.
 */
public class PainelOperacaoVenda extends PainelDemonstrativoAb {
    private static final long serialVersionUID = 1L;
    public static final String TITULO = "Moeda Alienada - Operações Venda";
    public static final String HELP_ID = "Índice";
    
    /**
     * Position of the edited operation in operacoes.itens(). It stays -1 with the no-argument
     * constructor, where nothing is bound, and is rewritten whenever a date change moves the
     * operation.
     */
    private int ordem = -1;
    private ColecaoOperacaoEspecie operacoes = null;
    private PainelDemonstrativoIf painelPai = null;
    private String subtitulo = null;
    /**
     * Decides what cancel does: true removes the entry from the collection, false restores it from
     * operacaoCopia.
     */
    private boolean novaOperacao = false;
    /**
     * Snapshot of the operation's fields as they were when the panel was built, used only to undo
     * edits on cancel.
     */
    private OperacaoEspecie operacaoCopia = null;
		
	private JEditValor edtCustoAquisicao;
	private JEditValor edtCustoMedio;
	private JEditData edtData;
	private JEditValor edtGanhoCapital;
	private JEditNI edtNIAdquirente;
	private JEditAlfa edtNomeAdquirente;
	private JEditValor edtQuantidade;
	private JEditValor edtValor;
	private JLabel jLabel10;
	private JLabel jLabel11;
	private JLabel jLabel12;
	private JLabel jLabel5;
	private JLabel jLabel6;
	private JLabel jLabel7;
	private JLabel jLabel8;
	private JLabel jLabel9;
	private JPanel jPanel1;
	private JPanel jPanel2;
	private JLabel lblTitulo;
    
	/**
	 * Only builds the widgets: operacoes stays null and ordem -1, so no editor is bound, and
	 * getOperacaoEspecie cannot be used on an instance made this way.
	 */
	public PainelOperacaoVenda() {
		initComponents();
	}
	
	public PainelOperacaoVenda(PainelDemonstrativoIf painelPai, String subtitulo, ColecaoOperacaoEspecie operacoes, int ordem, boolean novaOperacao) {
		this.ordem = ordem;
		this.operacoes = operacoes;
		this.painelPai = painelPai;
		this.subtitulo = subtitulo;
		this.novaOperacao = novaOperacao;
		
		// Cria a cópia para na operação ser cancelada a mudança ser desfeita
        operacaoCopia = new OperacaoEspecie();
        // Taken before any editor is bound, so the snapshot holds the pre-edit values; this needs
        // operacoes to be non-null and ordem to be a valid index into it.
        copiarOperacao(operacaoCopia, getOperacaoEspecie());
		
		// initComponents must come first, because associarInformacao and configurarAcessibilidade
		// dereference the editor and label fields it creates and would hit nulls otherwise.
		initComponents();
		associarInformacao();
		configurarAcessibilidade();
		
		// Registered after binding, so the observer watches the operation's own date Informacao
		// and fires on every change to it, whether typed or set from code.
		edtData.getInformacao().addObservador(new Observador() {                                                
			@Override
			public void notifica(Object observado, String nomePropriedade, Object valorAntigo, Object valorNovo) {
				atualizarData();												 
			}
		});
	}
	
	/**
	 * Copies eight fields from the second argument into the first through setConteudo. The same
	 * method takes the snapshot in the constructor and restores it in executaCancelar, only with
	 * the arguments swapped.
	 */
	private void copiarOperacao(OperacaoEspecie operacaoCopia, OperacaoEspecie operacao) {
		operacaoCopia.getData().setConteudo(operacao.getData());
		operacaoCopia.getQuantidade().setConteudo(operacao.getQuantidade());
		operacaoCopia.getValor().setConteudo(operacao.getValor());
		operacaoCopia.getNiAdquirente().setConteudo(operacao.getNiAdquirente());
		operacaoCopia.getNomeAdquirente().setConteudo(operacao.getNomeAdquirente());
		operacaoCopia.getCustoMedio().setConteudo(operacao.getCustoMedio());
		operacaoCopia.getCustoAlienacao().setConteudo(operacao.getCustoAlienacao());
		operacaoCopia.getGanhoCapital().setConteudo(operacao.getGanhoCapital());
	}

	/**
	 * Each line looks the operation up again through ordem. edtCustoAquisicao is bound to
	 * getCustoAlienacao, not to a field with a matching name.
	 */
	protected void associarInformacao() {				
		edtNIAdquirente.setInformacao((Informacao) getOperacaoEspecie().getNiAdquirente());
		edtNomeAdquirente.setInformacao((Informacao) getOperacaoEspecie().getNomeAdquirente());
		edtData.setInformacao((Informacao) getOperacaoEspecie().getData());
		edtQuantidade.setInformacao(getOperacaoEspecie().getQuantidade());
		edtValor.setInformacao(getOperacaoEspecie().getValor());
		edtCustoAquisicao.setInformacao(getOperacaoEspecie().getCustoAlienacao());
		edtGanhoCapital.setInformacao(getOperacaoEspecie().getGanhoCapital());
		edtCustoMedio.setInformacao(getOperacaoEspecie().getCustoMedio());				
	}
	
	/**
	 * The names taken from jLabel8, jLabel10, jLabel11 and jLabel12 are the labels' full text,
	 * including the html wrapper set in initComponents; the other editors get plain literal
	 * strings.
	 */
	protected void configurarAcessibilidade() {
		edtNIAdquirente.getAccessibleContext().setAccessibleName(jLabel8.getText());
		edtNomeAdquirente.getAccessibleContext().setAccessibleName("Nome");
		edtData.getAccessibleContext().setAccessibleName("Data da alienação");
		edtQuantidade.getAccessibleContext().setAccessibleName("Quantidade");
		edtValor.getAccessibleContext().setAccessibleName("Valor da alienação");		
		edtCustoMedio.getAccessibleContext().setAccessibleName(jLabel10.getText());		
		edtCustoAquisicao.getAccessibleContext().setAccessibleName(jLabel11.getText());		
		edtGanhoCapital.getAccessibleContext().setAccessibleName(jLabel12.getText());		
	}
	
	/**
	 * The collection reports where the operation now sits after its date changed, and that index
	 * replaces ordem. For example, if the entry at index 2 moves to index 0, ordem becomes 0, and
	 * later getOperacaoEspecie and executaCancelar act on index 0.
	 */
	protected void atualizarData() {		
		ordem = getOperacoes().alterarOrdemOperacaoEspecie(getOrdem());		
	}
	
	/**
	 * Fetches from the collection on every call instead of caching, so the result follows ordem
	 * after any reordering; it depends on ordem being a valid index.
	 */
	public OperacaoEspecie getOperacaoEspecie() {
		return (OperacaoEspecie) getOperacoes().itens().get(getOrdem());
	}


	@Override
	public JComponent getDefaultFocus() {
		return edtNIAdquirente;
	}

	@Override
	public String getTituloPainel() {
		return TITULO;
	}

	@Override
	public boolean isTelaComVoltar() {
		return true;
	}
	
	/**
	 * Returns to the parent without touching the operation, so edits already written through the
	 * bound editors stay in the collection.
	 */
	@Override
	public void executaVoltar() {		
		ControladorGui.acionarPainel(painelPai);				
	}
	
	@Override
	public boolean isTelaComCancelar() {
		return true;
	}

	@Override
	public ImageIcon getImagemTitulo() {
		return GuiUtil.getImage("/icones/png40px/DE_cabecalhoMoedas.png");
	}

	@Override
	public String getHelpID() {
		return HELP_ID;
	}

	@Override
	public boolean isTelaComSubtitulo() {
		return true;
	}

	@Override
	public String getSubtitulo() {		
		return subtitulo;
	}
	
	@Override
    public void executaCancelar() {
        // The removal uses the current ordem, which already reflects any move caused by a date
        // change. For an existing operation, copying the snapshot back undoes what the bound
        // editors wrote into it.
        if (isNovaOperacao())
            getOperacoes().remove(getOrdem());
        else
            copiarOperacao(getOperacaoEspecie(), operacaoCopia);
    
        // Both branches end on the parent panel, just as executaCancelar's counterpart
        // executaVoltar does.
        ControladorGui.acionarPainel(painelPai);
	}

    /**
     * Builds all widgets and nested GroupLayouts. In the size arguments, -2 is
     * GroupLayout.PREFERRED_SIZE, -1 is GroupLayout.DEFAULT_SIZE and 32767 is Short.MAX_VALUE, so
     * for example (-2, 170, -2) fixes a width of 170 and (-1, -1, 32767) lets a component stretch.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
      lblTitulo = new JLabel();
      jPanel1 = new JPanel();
      jLabel5 = new JLabel();
      edtData = new JEditData();
      jLabel6 = new JLabel();
      edtQuantidade = new JEditValor();
      jLabel7 = new JLabel();
      edtValor = new JEditValor();
      jPanel2 = new JPanel();
      jLabel8 = new JLabel();
      jLabel9 = new JLabel();
      edtNIAdquirente = new JEditNI();
      edtNomeAdquirente = new JEditAlfa();
      jLabel10 = new JLabel();
      edtCustoMedio = new JEditValor();
      jLabel11 = new JLabel();
      edtCustoAquisicao = new JEditValor();
      jLabel12 = new JLabel();
      edtGanhoCapital = new JEditValor();

      lblTitulo.setFont(new Font("DejaVu Sans", 1, 13));
      lblTitulo.setForeground(new Color(107, 151, 9));
      lblTitulo.setText("Dados da Opera\u00e7\u00e3o");

      jPanel1.setBackground(new Color(255, 255, 255));
      jPanel1.setBorder(BorderFactory.createLineBorder(new Color(211, 222, 232)));

      // The red asterisk in the label HTML marks a required field; the CPF/CNPJ label and the
      // three cost and gain labels carry none.
      jLabel5.setText("<html>Data da aliena\u00e7\u00e3o: <font color=red>*</font></html>");

      edtData.addFocusListener(new FocusAdapter() {
          @Override
          public void focusLost(FocusEvent evt) {
              edtDataFocusLost(evt);
          }
      });

      jLabel6.setText("<html>Quantidade: <font color=red>*</font></html>");

      jLabel7.setText("<html>Valor da aliena\u00e7\u00e3o (R$): <font color=red>*</font></html>");

      jPanel2.setBackground(new Color(255, 255, 255));
      jPanel2.setBorder(BorderFactory.createTitledBorder(BorderFactory.createTitledBorder(
              null, "Adquirente", 0, 0, null, new Color(0, 74, 106))));

      jLabel8.setText("<html>CPF/CNPJ:</html>");

      jLabel9.setText("<html>Nome: <font color=red>*</font></html>");

      // Adquirente box: CPF/CNPJ and Nome sit side by side, each label above its editor, with a
      // 48-pixel gap between the two columns.
      GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
      jPanel2.setLayout(jPanel2Layout);
      jPanel2Layout.setHorizontalGroup(
          jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addGroup(jPanel2Layout.createSequentialGroup()
              .addContainerGap()
              .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                  .addComponent(jLabel8, -2, -1, -2)
                  .addComponent(edtNIAdquirente, -2, 170, -2))
              .addGap(48)
              .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                  .addComponent(jLabel9, -2, -1, -2)
                  .addComponent(edtNomeAdquirente, -2, 384, -2))
              .addContainerGap(47, 32767))
      );
      jPanel2Layout.setVerticalGroup(
          jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addGroup(jPanel2Layout.createSequentialGroup()
              .addContainerGap()
              .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                  .addComponent(jLabel8, -2, -1, -2)
                  .addComponent(jLabel9, -2, -1, -2))
              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
              .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                  .addComponent(edtNIAdquirente, -2, -1, -2)
                  .addComponent(edtNomeAdquirente, -2, -1, -2))
              .addContainerGap(-1, 32767))
      );

      jLabel10.setText("<html>Custo m\u00e9dio(R$):</html>");

      jLabel11.setText("<html>Custo de aquisi\u00e7\u00e3o(R$):</html>");

      jLabel12.setText("<html>Ganho de capital (R$):</html>");

      // Main box: the Adquirente box on top, then three columns holding two rows of label and
      // editor pairs, date, quantity and value first, then average cost, acquisition cost and
      // capital gain.
      GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
      jPanel1.setLayout(jPanel1Layout);
      jPanel1Layout.setHorizontalGroup(
          jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addGroup(jPanel1Layout.createSequentialGroup()
              .addContainerGap()
              .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                  .addComponent(jPanel2, -1, -1, 32767)
                  .addGroup(jPanel1Layout.createSequentialGroup()
                      .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                          .addComponent(jLabel5, -2, -1, -2)
                          .addComponent(edtData, -2, 144, -2)
                          .addComponent(jLabel10, -2, -1, -2)
                          .addComponent(edtCustoMedio, -2, 172, -2))
                      .addGap(38)
                      .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                          .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                              .addComponent(edtCustoAquisicao, GroupLayout.Alignment.LEADING, -1, -1, 32767)
                              .addComponent(jLabel6, GroupLayout.Alignment.LEADING, -2, -1, -2)
                              .addComponent(edtQuantidade, GroupLayout.Alignment.LEADING, -1, 175, 32767))
                          .addComponent(jLabel11, -2, -1, -2))
                      .addGap(39)
                      .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                          .addComponent(jLabel12, -2, -1, -2)
                          .addComponent(jLabel7, -2, -1, -2)
                          .addComponent(edtValor, -1, 186, 32767)
                          .addComponent(edtGanhoCapital, -1, -1, 32767))
                      .addGap(0, 0, 32767)))
              .addContainerGap())
      );
      // Rows are baseline-aligned, so the labels and editors in each row line up; the trailing gap
      // of at least 150 keeps the fields near the top when the panel grows.
      jPanel1Layout.setVerticalGroup(
          jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
              .addContainerGap()
              .addComponent(jPanel2, -2, -1, -2)
              .addGap(18)
              .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                  .addComponent(jLabel5, -2, -1, -2)
                  .addComponent(jLabel6, -2, -1, -2)
                  .addComponent(jLabel7, -2, -1, -2))
              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
              .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                  .addComponent(edtData, -2, -1, -2)
                  .addComponent(edtQuantidade, -2, -1, -2)
                  .addComponent(edtValor, -2, -1, -2))
              .addGap(18)
              .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                  .addComponent(jLabel10, -2, -1, -2)
                  .addComponent(jLabel11, -2, -1, -2)
                  .addComponent(jLabel12, -2, -1, -2))
              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
              .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                  .addComponent(edtCustoMedio, -2, -1, -2)
                  .addComponent(edtCustoAquisicao, -2, -1, -2)
                  .addComponent(edtGanhoCapital, -2, -1, -2))
              .addContainerGap(150, 32767))
      );

      // Outer layout places the title label above jPanel1 and lets jPanel1 take all remaining
      // width and height.
      GroupLayout layout = new GroupLayout(this);
      setLayout(layout);
      layout.setHorizontalGroup(
          layout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addGroup(layout.createSequentialGroup()
              .addContainerGap()
              .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                  .addComponent(jPanel1, -1, -1, 32767)
                  .addGroup(layout.createSequentialGroup()
                      .addComponent(lblTitulo)
                      .addGap(0, 0, 32767)))
              .addContainerGap())
      );
      layout.setVerticalGroup(
          layout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addGroup(layout.createSequentialGroup()
              .addContainerGap()
              .addComponent(lblTitulo)
              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
              .addComponent(jPanel1, -1, -1, 32767)
              .addContainerGap())
      );
  }//GEN-END:initComponents
		
	
	private void edtDataFocusLost(FocusEvent evt) {//GEN-FIRST:event_edtDataFocusLost
		
	}//GEN-LAST:event_edtDataFocusLost
	

	public int getOrdem() {
		return ordem;
	}


	public ColecaoOperacaoEspecie getOperacoes() {
		return operacoes;
	}


	public boolean isNovaOperacao() {
		return novaOperacao;
	}
}
