/*
 * Edits the purchase entry at index ordem of a ColecaoOperacaoEspecie, binding the date, quantity
 * and value editors to that entry's own fields. Before binding, the constructor copies every field
 * into operacaoCopia so that cancel can restore them. Cancel either removes an entry created for
 * this screen or copies the snapshot back, then returns to painelPai. A date observer asks the
 * collection to reorder the entry and stores the returned index, so that getOperacaoEspecie keeps
 * reading the entry being edited. Back returns to painelPai without restoring anything.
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

import serpro.ppgd.gui.xbeans.JEditData;
import serpro.ppgd.gui.xbeans.JEditValor;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.Observador;

/**
 * Painel de entrada de dados correspondente a uma operação de compra de moeda em espécie
 * 
 */
public class PainelOperacaoCompra extends PainelDemonstrativoAb {

	private static final long serialVersionUID = 1L;
	public static final String TITULO = "Moedas em Esp\u00e9cie";
	/**
	 * The same help ID is returned for the whole screen, whatever has focus.
	 */
	public static final String HELP_ID = "\u00CDndice";

	// Indice da operacao atual
	private int ordem = -1;
	// Colecao de operacoes
	private ColecaoOperacaoEspecie operacoes = null;
	// Painel de origem. Acesso pelo botão voltar
	private PainelDemonstrativoIf painelPai = null;
	// Subtítulo personalizado
	private String subtitulo = null;
	// Indica que a operação está sendo criada
	private boolean novaOperacao = false;
	// Cópia da operação, para uso quando cancelar
	private OperacaoEspecie operacaoCopia = null;
	// Construtor
	public PainelOperacaoCompra() {
		// Only builds the widgets: no entry is bound and operacoes stays null, so any method that
		// reads the entry needs the five-argument constructor.
		initComponents();
	}

	/**
	 * Construtor do painel
	 * 
	 * @param painelPai
	 *            painel originário
	 * @param subtitulo
	 *            subtítulo personalizado
	 * @param operacoes
	 *            colecao de operacoes
	 * @param ordem
	 *            indice da operacao
	 * @param novaOperacao
	 *            true quando uma nova operacao esta sendo criada
	 */
	public PainelOperacaoCompra(PainelDemonstrativoIf painelPai, String subtitulo, ColecaoOperacaoEspecie operacoes, int ordem, boolean novaOperacao) {
		// Guarda as referências
		this.operacoes = operacoes;
		// ordem has to be set before the snapshot below, because getOperacaoEspecie locates the
		// entry by getOrdem.
		this.ordem = ordem;
		this.painelPai = painelPai;
		this.subtitulo = subtitulo;
		this.novaOperacao = novaOperacao;
		
		// The snapshot is taken before the editors are bound, so it holds the values the entry had
		// when the screen opened; executaCancelar restores these.
		operacaoCopia = new OperacaoEspecie();
		// The destination comes first, so this fills the copy from the live entry; executaCancelar
		// swaps the two arguments.
		copiarOperacao(operacaoCopia, getOperacaoEspecie());
		
		// Inicializa componentes
		initComponents();

		// Runs after initComponents, because the editors it binds are only created there.
		associarInformacao();
		
		// Reordena a operação quando a data é alterada
		edtData.getInformacao().addObservador(new Observador() {
			@Override
			public void notifica(Object observado, String nomePropriedade, Object valorAntigo, Object valorNovo) {
				// Each date change may move the entry in the collection, so the stored index is
				// refreshed right away.
				atualizarData();
			}
		});
	}
	
	/**
	 * Copies eight fields, destination first: data, quantidade, valor, NI and nome do adquirente,
	 * custo médio, custo de alienação and ganho de capital.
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
		
	protected void associarInformacao() {
		// Only these three fields are bound to editors; the other fields saved by copiarOperacao
		// are not edited on this screen.
		edtData.setInformacao((Informacao) getOperacaoEspecie().getData());
		edtQuantidade.setInformacao(getOperacaoEspecie().getQuantidade());
		edtValor.setInformacao(getOperacaoEspecie().getValor());
	}
	
	protected void atualizarData() {
		// The collection returns the entry's new position, which replaces ordem; for example, if
		// it returns 0 for an entry that was at 2, later reads use index 0.
		ordem = getOperacoes().alterarOrdemOperacaoEspecie(getOrdem());
	}

	/**
	 * Retorna a operação que está sendo editada
	 */
	public OperacaoEspecie getOperacaoEspecie() {
		// The result depends on ordem matching the entry's current position, which atualizarData
		// keeps up to date after date changes.
		return (OperacaoEspecie) getOperacoes().itens().get(getOrdem());
	}

	@Override
	public JComponent getDefaultFocus() {
		return edtData;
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
	 * Back keeps any edits already written to the entry, unlike executaCancelar, and returns to
	 * the panel given to the constructor.
	 */
	@Override
	public void executaVoltar() {
		// Volta para o painel de origem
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
		// This is the text supplied by the caller; the no-argument constructor leaves it null.
		return subtitulo;
	}
	
	@Override
	public void executaCancelar() {
		// A new entry is already in the collection at ordem, so cancelling removes it by index; an
		// existing entry instead gets the snapshot copied back over its fields.
		if (isNovaOperacao()) {
			getOperacoes().remove(getOrdem());
		} else {
			copiarOperacao(getOperacaoEspecie(), operacaoCopia);
		}
			
		// Navigation happens last, after the collection has been restored or trimmed.
		ControladorGui.acionarPainel(painelPai);
	}
	
	/**
	 * Creates the title and a white bordered panel holding three columns, each a label above its
	 * editor: date, quantity and value.
	 */
	private void initComponents() {
        lblTitulo = new JLabel();
        jPanel1 = new JPanel();
        jLabel5 = new JLabel();
        edtData = new JEditData();
        jLabel6 = new JLabel();
        edtQuantidade = new JEditValor();
        jLabel7 = new JLabel();
        edtValor = new JEditValor();

        // Style 1 is Font.BOLD.
        lblTitulo.setFont(new Font("DejaVu Sans", 1, 13));
        lblTitulo.setForeground(new Color(107, 151, 9));
        lblTitulo.setText("Dados da Opera\u00e7\u00e3o");

        jPanel1.setBackground(new Color(255, 255, 255));
        jPanel1.setBorder(BorderFactory.createLineBorder(new Color(211, 222, 232)));

        // The red asterisk in the HTML label marks a required field; the other two labels use the
        // same markup.
        jLabel5.setText("<html>Data da aquisi\u00e7\u00e3o: <font color=red>*</font></html>");

        edtData.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent evt) {
                edtDataFocusLost(evt);
            }
        });

        jLabel6.setText("<html>Quantidade: <font color=red>*</font></html>");

        jLabel7.setText("<html>Valor da aquisi\u00e7\u00e3o (R$): <font color=red>*</font></html>");

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // Editor widths are fixed at 144, 175 and 186 pixels, with gaps of 66 and 39 between
        // columns; only the trailing gap, at least 38, grows.
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                    .addComponent(edtData, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))
                .addGap(66, 66, 66)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel6, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                    .addComponent(edtQuantidade, GroupLayout.PREFERRED_SIZE, 175, GroupLayout.PREFERRED_SIZE))
                .addGap(39, 39, 39)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel7, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                    .addComponent(edtValor, GroupLayout.PREFERRED_SIZE, 186, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(38, Short.MAX_VALUE))
        );
        // Labels share one baseline row and editors share the row below; the bottom gap starts at
        // 157 and absorbs extra height.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel6, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel7, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(edtData, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                    .addComponent(edtQuantidade, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                    .addComponent(edtValor, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(157, Short.MAX_VALUE))
        );

        // The outer layout puts the title above the data panel, and the data panel stretches in
        // both directions.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(lblTitulo)
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(lblTitulo)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
    }

    private void edtDataFocusLost(FocusEvent evt) {
    }

    /**
     * This index can change while the screen is open, each time atualizarData reorders the entry.
     */
    public int getOrdem() {
        return ordem;
    }


    public ColecaoOperacaoEspecie getOperacoes() {
        return operacoes;
    }


    // Variables declaration - do not modify                     
    private JEditData edtData;
    private JEditValor  edtQuantidade;
    private JEditValor edtValor;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JPanel jPanel1;
    private JLabel lblTitulo;
    // End of variables declaration                   

    /**
	 * @return o novaOperacao
	 */
	public boolean isNovaOperacao() {
		// Decides whether executaCancelar removes the entry or restores it from the snapshot.
		return novaOperacao;
	}

}
