/*
 * Swing panel for entering or editing one acquisition-cost installment of a property: its month,
 * year and value. The data constructors bind the three editors to an ItemDadosCustoAquisicao. In
 * insert mode this is a new item carrying the property's acquisition and alienation dates. In edit
 * mode it is the element found at a position of the property's cost collection, and the edit path
 * saves its year, month and value before the user changes them so that Cancel can write them back.
 * OK widens the year to four digits and rejects a month after the alienation month, then either
 * re-sorts the collection and recalculates or inserts the new item through the facade before
 * closing the window.
 */
package br.gov.tordetra.gcap.gui.bensimoveis.dialogs;

import br.gov.tordetra.gcap.exception.NegocioException;
import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.abstracao.PainelDemonstrativoAb;
import br.gov.tordetra.gcap.gui.componente.JEditLabel;
import br.gov.tordetra.gcap.gui.componente.JTituloForaPanel;
import br.gov.tordetra.gcap.gui.util.Dialogs;
import br.gov.tordetra.gcap.negocio.GCAPFacade;
import br.gov.tordetra.gcap.negocio.entidades.bensimoveis.ItemDadosBemImovel;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDadosCustoAquisicao;
import br.gov.tordetra.gcap.util.DataUtil;
import br.gov.tordetra.gcap.util.ItemDadosUtil;

import java.awt.AWTKeyStroke;
import java.awt.Dimension;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import serpro.ppgd.gui.xbeans.JEditNumero;
import serpro.ppgd.gui.xbeans.JEditValor;
import serpro.ppgd.negocio.Informacao;

public class PainelCadastroCustoAquisicao extends PainelDemonstrativoAb {

   private static final long serialVersionUID = 1L;

   /**
    * True only when the edit constructor built the panel. It decides whether OK re-sorts and
    * recalculates or inserts, and whether Cancel restores the saved values.
    */
   private boolean edicao;

   /**
    * The item the editors are bound to. In edit mode it is the element read from the property's
    * cost collection at the given position.
    */
   private ItemDadosCustoAquisicao dadosCustoAquisicao;

   /**
    * Property whose cost collection is being changed. In insert mode it supplies the dates, and on
    * OK it receives the new item or the recalculation.
    */
   private ItemDadosBemImovel bemImovel;

   // Valores antigos para o caso de cancelar
   private int anoAntigo;

   private int mesAntigo;

   private BigDecimal valorAntigo;

   private JButton btnCancelar;

   private JButton btnConfirmar;

   private JEditNumero edtAnoReforma;

   private JEditNumero edtMesReforma;

   private JEditValor edtValorReforma;

   private JEditLabel jLabel4;

   private JEditLabel jLabel5;

   private JEditLabel jLabel6;

   private JPanel jPanel3;

   private JTituloForaPanel jTituloForaPanel1;

   /** Creates new form PainelCadastroCustoAquisicao */
   public PainelCadastroCustoAquisicao() {
      initComponents();
      init();
   }

   /**
    * Construtor utilizado em caso de Inserção
    * 
    */
   public PainelCadastroCustoAquisicao(ItemDadosBemImovel pBemImovel) {
      // The widgets must exist before init binds them, so initComponents runs first.
      initComponents();
      edicao = false;
      bemImovel = pBemImovel;
      // The new item gets the property's acquisition and alienation dates. OK checks the chosen
      // month and year against that alienation date.
      dadosCustoAquisicao = new ItemDadosCustoAquisicao();
      dadosCustoAquisicao.setDataAquisicaoBem(bemImovel.getDataAquisicao());
      dadosCustoAquisicao.setDataAlienacaoBem(bemImovel.getDataAlienacao());
      init();
      // Only the insert path limits the buttons' forward focus keys.
      inibirEnterNavegacaoFocoBotoes();
   }

   /**
    * Restringe a navegacao de foco dos botoes a tecla TAB
    */
   
   private void inibirEnterNavegacaoFocoBotoes() {
      // The set holds only TAB with no modifiers and replaces each button's forward traversal
      // keys. Any other key the focus manager would treat as forward traversal therefore no longer
      // moves focus off OK or Cancel.
      Set<AWTKeyStroke> set = new HashSet<AWTKeyStroke>();
      set.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0));
      btnConfirmar.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, set);
      btnCancelar.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, set);
   }

   /**
    * Construtor utilizado em caso de Edição
    * 
    */
   public PainelCadastroCustoAquisicao(ItemDadosBemImovel pBemImovel, int pPosicaoColecao) {
      initComponents();
      edicao = true;
      bemImovel = pBemImovel;
      // Takes the element at pPosicaoColecao in the property's cost list. A position outside the
      // list makes List.get throw IndexOutOfBoundsException.
      dadosCustoAquisicao =
         (ItemDadosCustoAquisicao) bemImovel.getColCustoAquisicao().recuperarLista().get(pPosicaoColecao);
      init();
      // The values are saved after init binds the editors and before any user input, so Cancel can
      // restore what the item held when the panel opened.
      guardaValoresAntigos();
   }

   /**
    * Binds the month, year and value editors to the item's fields. It also adds a focus-lost
    * listener to the year editor's inner focus component, so the year is widened to four digits as
    * soon as the user leaves that field.
    */
   protected void init() {
      edtMesReforma.setInformacao((Informacao) dadosCustoAquisicao.getMes());
      edtAnoReforma.setInformacao((Informacao) dadosCustoAquisicao.getAno());
      edtValorReforma.setInformacao(dadosCustoAquisicao.getValorParcela());
      edtAnoReforma.getComponenteFoco().addFocusListener(new FocusAdapter() {

         public void focusLost(FocusEvent evt) {
            verificaConsistenciaAno(evt);
         }
      });
   }

   /**
    * Copies the year and month as ints and the value as a BigDecimal from the bound item. Only the
    * edit constructor calls it.
    */
   protected void guardaValoresAntigos() {
      anoAntigo = dadosCustoAquisicao.getAno().getConteudoInteiro();
      mesAntigo = dadosCustoAquisicao.getMes().getConteudoInteiro();
      valorAntigo = dadosCustoAquisicao.getValorParcela().getConteudoBigDecimal();
   }

   /**
    * Writes the saved values back into the item. Cancel calls it only in edit mode, since the
    * insert path hands its new item to the facade only through OK.
    */
   protected void voltaValoresAntigos() {
      dadosCustoAquisicao.getAno().setConteudo(anoAntigo);
      dadosCustoAquisicao.getMes().setConteudoInteiro(mesAntigo);
      dadosCustoAquisicao.getValorParcela().setConteudo(valorAntigo);
   }

   /**
    * Reads the year editor's text, passes it through DataUtil.obterAnoEmQuatroDigitos and writes
    * the result back as text. Integer.valueOf throws NumberFormatException when the text is not a
    * plain integer, empty text included.
    */
   private void verificaConsistenciaAno(FocusEvent evt) {
      String stringAno = edtAnoReforma.getInformacao().asString();
      Integer ano = Integer.valueOf(stringAno);
      ano = DataUtil.obterAnoEmQuatroDigitos(ano);
      edtAnoReforma.getInformacao().setConteudo(ano.toString());
   }

   /** This method is called from within the constructor to
    * initialize the form.
    */
   private void initComponents() {
   
      jPanel3 = new JPanel();
      btnConfirmar = new JButton();
      btnCancelar = new JButton();
      jTituloForaPanel1 = new JTituloForaPanel();
      jLabel6 = new JEditLabel();
      jLabel5 = new JEditLabel();
      edtValorReforma = new JEditValor();
      jLabel4 = new JEditLabel();
      edtMesReforma = new JEditNumero();
      edtAnoReforma = new JEditNumero();

      GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
      jPanel3.setLayout(jPanel3Layout);
      jPanel3Layout.setHorizontalGroup(
         jPanel3Layout.createParallelGroup(GroupLayout.LEADING)
         .add(0, 100, Short.MAX_VALUE)
      );
      jPanel3Layout.setVerticalGroup(
         jPanel3Layout.createParallelGroup(GroupLayout.LEADING)
         .add(0, 100, Short.MAX_VALUE)
      );

      btnConfirmar.setMnemonic('o');
      btnConfirmar.setText("OK");
      btnConfirmar.setMaximumSize(new Dimension(90, 27));
      btnConfirmar.setPreferredSize(new Dimension(90, 25));
      btnConfirmar.addActionListener(new ActionListener() {

         public void actionPerformed(ActionEvent evt) {
            btnConfirmarActionPerformed(evt);
         }
      });

      btnCancelar.setMnemonic('c');
      btnCancelar.setText("Cancelar");
      btnCancelar.setMaximumSize(new Dimension(90, 27));
      btnCancelar.setPreferredSize(new Dimension(90, 25));
      btnCancelar.addActionListener(new ActionListener() {

         public void actionPerformed(ActionEvent evt) {
            btnCancelarActionPerformed(evt);
         }
      });

      jTituloForaPanel1.setTitle("Dados da Operação");
      jLabel6.setText("Valor");

      jLabel5.setText("Ano");

      edtValorReforma.setPreferredSize(new Dimension(130, 23));

      jLabel4.setText("Mês");

      // Inside the titled panel, month, year and value each sit as a label over its editor, side
      // by side. Only the year editor's width may grow; month stays at 120 and value at its
      // preferred size.
      GroupLayout jTituloForaPanel1Layout = new GroupLayout(jTituloForaPanel1.getContentPanel());
      jTituloForaPanel1.getContentPanel().setLayout(jTituloForaPanel1Layout);
      jTituloForaPanel1Layout.setHorizontalGroup(
         jTituloForaPanel1Layout.createParallelGroup(GroupLayout.LEADING)
         .add(jTituloForaPanel1Layout.createSequentialGroup()
            .add(jTituloForaPanel1Layout.createParallelGroup(GroupLayout.LEADING)
               .add(jLabel4, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
               .add(edtMesReforma, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
            .add(4, 4, 4)
            .add(jTituloForaPanel1Layout.createParallelGroup(GroupLayout.LEADING)
               .add(jLabel5, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
               .add(edtAnoReforma, GroupLayout.DEFAULT_SIZE, 112, Short.MAX_VALUE))
            .addPreferredGap(LayoutStyle.RELATED)
            .add(jTituloForaPanel1Layout.createParallelGroup(GroupLayout.LEADING)
               .add(jLabel6, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
               .add(edtValorReforma, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
         )
      );
      jTituloForaPanel1Layout.setVerticalGroup(
         jTituloForaPanel1Layout.createParallelGroup(GroupLayout.LEADING)
         .add(jTituloForaPanel1Layout.createSequentialGroup()
            .addContainerGap()
            .add(jTituloForaPanel1Layout.createParallelGroup(GroupLayout.LEADING)
               .add(jLabel4, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
               .add(jTituloForaPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
                  .add(jLabel5, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                  .add(jLabel6, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
            )
            .add(jTituloForaPanel1Layout.createParallelGroup(GroupLayout.LEADING)
               .add(edtAnoReforma, 0, 0, Short.MAX_VALUE)
               .add(jTituloForaPanel1Layout.createParallelGroup(GroupLayout.LEADING, false)
                  .add(edtValorReforma, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                  .add(edtMesReforma, 0, 0, Short.MAX_VALUE)))
            .addContainerGap(12, Short.MAX_VALUE)
         )
      );

      // Outer layout: the titled panel is fixed at 410 by 116 at the top. OK (98 wide) and Cancel
      // sit right-aligned on one baseline below it.
      GroupLayout layout = new GroupLayout(this);
      this.setLayout(layout);
      layout.setHorizontalGroup(
         layout.createParallelGroup(GroupLayout.LEADING)
         .add(layout.createSequentialGroup()
            .addContainerGap()
            .add(jTituloForaPanel1, GroupLayout.PREFERRED_SIZE, 410, GroupLayout.PREFERRED_SIZE)
            .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
         .add(GroupLayout.TRAILING, layout.createSequentialGroup()
            .addContainerGap(222, Short.MAX_VALUE)
            .add(btnConfirmar, GroupLayout.PREFERRED_SIZE, 98, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.UNRELATED)
            .add(btnCancelar, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
            .addContainerGap())
      );
      layout.setVerticalGroup(
         layout.createParallelGroup(GroupLayout.LEADING)
         .add(layout.createSequentialGroup()
            .addContainerGap()
            .add(jTituloForaPanel1, GroupLayout.PREFERRED_SIZE, 116, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.UNRELATED)
            .add(layout.createParallelGroup(GroupLayout.BASELINE)
               .add(btnCancelar, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
               .add(btnConfirmar, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
            .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
      );
   }

   private void btnConfirmarActionPerformed(ActionEvent evt) {
      try {
         // Widens the item's year to four digits before the date check, without relying on the
         // focus-lost handler having run.
         garantirConsistenciaAno(dadosCustoAquisicao);
         // The alienation year and month come from the item's stored alienation date. The
         // candidate year and month are read back as text from the two editors.
         int anoAlienacao = Integer.valueOf(dadosCustoAquisicao.getDataAlienacaoBem().getAno());
         int mesAlienacao = Integer.valueOf(dadosCustoAquisicao.getDataAlienacaoBem().getMes());
         int anoInformado = Integer.valueOf(edtAnoReforma.getInformacao().asString());
         int mesInformado = Integer.valueOf(edtMesReforma.getInformacao().asString());
         // Accepts any year before the alienation year, and in the alienation year only months up
         // to and including the alienation month. With alienation 2010/06, both 2010/06 and
         // 2009/12 pass, while 2010/07 and 2011/01 are rejected.
         if (anoInformado <= anoAlienacao && !(anoInformado == anoAlienacao && mesInformado > mesAlienacao)) {
            if (isEdicao()) {
               // In edit mode nothing is inserted: the collection is re-sorted and the property's
               // calculations are refreshed.
               ItemDadosUtil.ordenarColecaoItemDadosCustoAquisicao(bemImovel.getColCustoAquisicao());
               GCAPFacade.getInstancia().atualizarCalculos(bemImovel);
            }
            else {
               // In insert mode the facade adds the new item to the property.
               GCAPFacade.getInstancia().inserirCustoAquisicao(dadosCustoAquisicao, bemImovel);
            }
         }         
         else {
            // A rejected date shows the error and returns without closing the window, so the
            // entered values stay for correction.
            Dialogs.showError("ErroDataPosteriorAlienacao");
            return;
         }   
         // The window closes only after the edit or insert finished without an exception.
         Dialogs.hideRootWindow(this);
      }
      catch (NegocioException e) {
         // A business-rule failure is shown to the user and the window stays open. Any other
         // exception goes to the GUI's general handler.
         Dialogs.showErrorAndFocus(e);
      }
      catch (Exception e) {
         ControladorGui.tratarException(e);
      }
   }

   /**
    * Reads the year from the parameter but writes it to the field. The one caller passes the field
    * itself, so both refer to the same item.
    */
   private void garantirConsistenciaAno(ItemDadosCustoAquisicao pDadosCustoAquisicao) {
      
      // Obtem o ano informado já com quatro digitos
      int ano = DataUtil.obterAnoEmQuatroDigitos(pDadosCustoAquisicao.getAno().asInteger());
      // Atualiza o objeto com o valor correto
      dadosCustoAquisicao.getAno().setConteudo(ano);
   }

   /**
    * Cancel restores the saved values only in edit mode, then closes the window without calling
    * the facade.
    */
   private void btnCancelarActionPerformed(ActionEvent evt) {
      if (isEdicao()) {
         voltaValoresAntigos();
      }
      Dialogs.hideRootWindow(this);
   }

   /** Indica se o painel está sendo utilizado como edicao ou não
    */
   public boolean isEdicao() {
      return edicao;
   }

}
