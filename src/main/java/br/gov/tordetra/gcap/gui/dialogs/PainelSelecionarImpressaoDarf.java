/*
 * Lets the user pick which months and which asset sales of a capital-gains statement
 * (DemonstrativoGCAP) go into a DARF payment slip, and whether to view it, save it as PDF or print
 * it. The constructor builds the Swing widgets, loads the first statement's three asset lists into
 * the tab lists and registers observers on the three option fields. Each selection in a tab list
 * is stored by row in indicesSelecionados, and the month list is then rebuilt from the installment
 * receipts and sale dates of the chosen assets. The Ok button calls imprimirRelatorio. That method
 * checks the month and item choices, reopens the statement to check its pending issues and only
 * then sends a RelatorioDarf to the chosen output. The three preencherMeses helpers share one
 * month map and fill it in place.
 */
package br.gov.tordetra.gcap.gui.dialogs;

import br.gov.tordetra.gcap.app.ConstantesImpressaoIf;
import br.gov.tordetra.gcap.entidades.DemonstrativoGCAP;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBem;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemMovel;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.entidades.alienacao.ParcelaAlienacao;
import br.gov.tordetra.gcap.entidades.alienacao.ParcelaAlienacaoBem;
import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.componente.ColoredTabbedPane;
import br.gov.tordetra.gcap.gui.componente.RequiredFieldLabel;
import br.gov.tordetra.gcap.gui.util.Dialogs;
import br.gov.tordetra.gcap.impressao.RelatorioDarf;
import br.gov.tordetra.gcap.impressao.RelatorioGCAP;

import classes.CheckPendenciasAction;
import classes.DeclaracaoFacade;
import classes.Mensagens;
import classes.Pendencias;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;
import javax.swing.event.ListSelectionEvent;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import serpro.ppgd.gui.xbeans.JEditLogico;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.Pendencia;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.util.FabricaUtilitarios;
import serpro.ppgd.persistenciagenerica.HashInvalidoException;

/**
 * Ok and Cancel both close the enclosing window through Dialogs.hideRootWindow; the three buttons
 * get action objects that hold this panel.
 */
public class PainelSelecionarImpressaoDarf extends javax.swing.JPanel implements ConstantesImpressaoIf {

	/**
	 * Remove o TAB das teclas de navegacao de foco dos botoes
	 */
	private void configurarTeclasFoco() {
		// The set holds only unmodified TAB, so on the three buttons TAB becomes the sole forward
		// traversal key and any other default forward key is no longer honored.
		HashSet<KeyStroke> conj;
		//Desfaz o TAB
		conj = new HashSet<KeyStroke>();
		conj.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0));
		botaoAjuda.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS,conj);
		botaoCancelar.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS,conj);
		botaoOk.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS,conj);
	}// fim configurarTeclasFoco()

   private javax.swing.JButton botaoAjuda;
   private javax.swing.JButton botaoCancelar;
   private javax.swing.JButton botaoOk;
   private serpro.ppgd.gui.xbeans.JEditLogico campoSelecaoItens;
   /**
    * Package-private, like the other unqualified fields, so helper classes in this package can
    * reach it; mesesSelecionados reads it to choose between all months and the ones picked in
    * listaMeses.
    */
   JEditLogico campoSelecaoMeses;
   /**
    * Output mode VISUALIZAR, PDF or IMPRIMIR; its formatted content is passed straight to
    * imprimirRelatorio as tipoSaida.
    */
   JEditLogico campoSaida;
   private br.gov.tordetra.gcap.gui.componente.JTituloPanel painelOpcao;
   private br.gov.tordetra.gcap.gui.componente.JTituloPanel painelSelecaoMeses;
   private br.gov.tordetra.gcap.gui.componente.JTituloPanel painelSelecaoItens;
   private br.gov.tordetra.gcap.gui.componente.JTituloForaPanel painelCabecalhoVazio;
   private br.gov.tordetra.gcap.gui.componente.JTituloForaPanel painelTituloPrincipal;
   /**
    * Starts with the A4 paper notice from iniciarComponentes, which the constructor then replaces
    * with a message from Mensagens.
    */
   RequiredFieldLabel labelAviso;
   /**
    * Shows "Vários" by default; the constructor overwrites it with the formatted CPF of the open
    * declaration.
    */
   private br.gov.tordetra.gcap.gui.componente.RequiredFieldLabel labelVarios;
   private br.gov.tordetra.gcap.gui.componente.RequiredFieldLabel labelCpf;
   private br.gov.tordetra.gcap.gui.componente.RequiredFieldLabel labelInstrucaoMeses;
   private javax.swing.JList listaBensImoveis;
   private javax.swing.JList listaBensMoveis;
   /**
    * Its model is replaced by each month refresh in atualizarMeses, so other code must not keep a
    * reference to an old model.
    */
   JList listaMeses;

   private javax.swing.JList listaParticipacoes;
   private javax.swing.JPanel painelAbaImoveis;
   private javax.swing.JPanel painelAbaMoveis;
   private javax.swing.JPanel painelBotoes;
   private javax.swing.JPanel painelAbaParticipacoes;
   private javax.swing.JScrollPane scrollImoveis;
   private javax.swing.JScrollPane scrollMoveis;
   private javax.swing.JScrollPane scrollMeses;
   private javax.swing.JScrollPane scrollParticipacoes;
   private javax.swing.JTabbedPane abas;
   
   private static final long serialVersionUID = 1L;

	/**
	 * Must hold at least one element, because the constructor reads index 0 unconditionally. Only
	 * index 0 feeds the item lists, the month list and the pending-issue checks. With more than
	 * one element, atualizarMeses leaves the month list alone and imprimirRelatorio skips the
	 * selection checks.
	 */
	private DemonstrativoGCAP[] demonstrativos;

	/**
	 * Row 0 is real estate, row 1 movable goods and row 2 company shares, matching the tab order.
	 * Each row stays null until its list fires a selection event, and afterwards holds that list's
	 * selected indices, possibly empty.
	 */
	int[][] indicesSelecionados = new int[3][];

	/**
	 * Set only by the main constructor and cleared in atualizarMeses; the list itself always
	 * receives a freshly built model.
	 */
	private ModeloMesesDeclarados modeloMeses;
	
	private CheckPendenciasAction gerenciadorPendencias = new CheckPendenciasAction();

	/**
	 * Builds the widgets only and leaves demonstrativos and modeloMeses null, so atualizarMeses,
	 * carregarSelecao and imprimirRelatorio need the other constructor.
	 */
	public PainelSelecionarImpressaoDarf()
	{
		iniciarComponentes();
		configurarTeclasFoco();
	}


	/** Construtor. */
	public PainelSelecionarImpressaoDarf(DemonstrativoGCAP[] demonstrativos) {
		this.demonstrativos = demonstrativos;
		modeloMeses = new ModeloMesesDeclarados();

		iniciarComponentes();

		// Overrides the A4 notice set in iniciarComponentes; this has to run after
		// iniciarComponentes, which creates labelAviso.
		labelAviso.setText(Mensagens.getMensagem("vencimentodardiautil"));

		campoSelecaoMeses.setBackground(Color.WHITE);
		campoSelecaoItens.setBackground(Color.WHITE);
		campoSaida.setBackground(Color.WHITE);

		// All three option fields get their values before any observer is attached, so these
		// initial setConteudo calls reach no observer.
		Logico logSaida = new Logico();
		logSaida.addOpcao("VISUALIZAR", "Visualizar");
		logSaida.addOpcao("PDF", "Gerar imagem PDF");
		logSaida.addOpcao("IMPRIMIR", "Imprimir");
		logSaida.setConteudo("VISUALIZAR");
		campoSaida.setInformacao(logSaida);

		Logico logTodosMuitos = new Logico();
		logTodosMuitos.addOpcao("TODOS", "Todos");
		logTodosMuitos.addOpcao("SELECIONADOS", "Um ou mais");
		logTodosMuitos.setConteudo("TODOS");
		campoSelecaoItens.setInformacao(logTodosMuitos);

		habilitarComponentes(false);

		Logico logMeses = new Logico();
		logMeses.addOpcao("TODOS", "Todos");
		logMeses.addOpcao("SELECIONADOS", "Um ou mais");
		logMeses.setConteudo("TODOS");
		campoSelecaoMeses.setInformacao(logMeses);
		// The month choice stays read-only during setup and is unlocked after the observers are
		// registered.
		campoSelecaoMeses.getInformacao().setReadOnly(true);
		String cpf;
		// The result of getInstancia is discarded; the CPF comes from the static
		// getDeclaracaoAberta, which must return an open declaration here.
		DeclaracaoFacade.getInstancia();
		cpf = DeclaracaoFacade.getDeclaracaoAberta().getIdDemonstrativo().getCpf().formatado();

		labelVarios.setText(cpf);

		// Only the first statement fills the tabs, even when several statements were passed in.
		DemonstrativoGCAP demonstrativo = demonstrativos[0];
		List<AlienacaoBemImovel> bensImoveis = demonstrativo.getBensImoveis().itens();
		List<AlienacaoBemMovel> bensMoveis = demonstrativo.getBensMoveis().itens();
		List<AlienacaoParticipacaoSocietaria> participacoesSocietarias = demonstrativo.getParticipacoesSocietarias().itens();
		// These models replace the placeholder models installed by iniciarComponentes, so each tab
		// row index matches an index in the statement's item list.
		this.listaBensMoveis.setModel(new ModeloBensMoveis(this, bensMoveis));
		this.listaBensImoveis.setModel(new ModeloBensImoveis(this, bensImoveis));
		this.listaParticipacoes.setModel(new ModeloParticipacoes(this, participacoesSocietarias));

		// Each observer holds this panel; observers are attached only now, after the lists have
		// real models.
		PainelSelecionarImpressaoDarf painel = this;
		DarfEnableListener ombm = new DarfEnableListener(painel);
		this.campoSelecaoMeses.getInformacao().addObservador(ombm);

		SelecaoImpressaoDarfObservador osi = new SelecaoImpressaoDarfObservador(painel);
		this.campoSelecaoItens.getInformacao().addObservador(osi);

		DarfVisualizarListener otp = new DarfVisualizarListener(painel);
		this.campoSaida.getInformacao().addObservador(otp);

		// This is set again after registration and then unlocked, so later user changes go through
		// the observers.
		this.campoSelecaoMeses.getInformacao().setConteudo("TODOS");
		this.campoSelecaoMeses.getInformacao().setReadOnly(false);
		atualizarMeses(null, null, null);
		this.campoSelecaoItens.getInformacao().setConteudo("TODOS");
		
		this.campoSelecaoMeses.setBackground(Color.WHITE);
		this.configurarAjuda();
		configurarTeclasFoco();		
		
	}// fim construtor()

	/**
	 * Binds the same help topic to the panel and to the Ajuda button; saidaAlterada calls it
	 * again.
	 */
	final void configurarAjuda()
	{
		PlataformaPPGD pl = PlataformaPPGD.getPlataforma();
		pl.setHelpID(this,"Como fazer para.../... Imprimir Darf");
		pl.setHelpID(this.botaoAjuda,"Como fazer para.../... Imprimir Darf");
	}// fim configurarAjuda()

	/**
	 * Preenche Selecao de Meses de bens Imoveis
	 * @param bensImoveis
	 * @param meses
	 */
	private static void preencherMesesImoveis(List<AlienacaoBemImovel> bensImoveis, Map<Integer, Integer> meses) {
		// Each real-estate sale adds zero-based month keys to meses. An installment sale adds the
		// receipt month of each installment whose receipt date validates below ERRO severity and
		// whose tax due is not empty. A cash sale that is not exempt adds its sale month. For
		// example, an installment received in month "03" adds key 2, and a second sale in March
		// adds nothing new.
		for (AlienacaoBemImovel imovel : bensImoveis) {
			AlienacaoBemImovel bemImovel = imovel;
			if (bemImovel.isAlienacaoAPrazo()) {
				List<ParcelaAlienacaoBem> parcelas = bemImovel.getColecaoParcelaAlienacao().itens();
				for (int j = 0; j < parcelas.size(); j++) {
					ParcelaAlienacaoBem parcela = parcelas.get(j);
					boolean validado = false;
					// Installments whose receipt date fails validation at ERRO level are skipped,
					// so the month text is parsed only for dates that passed validation.
					if (parcela.getDataRecebimento().validar().getPrimeiroRetornoValidacaoMaisSevero().getSeveridade() < RetornoValidacao.ERRO)
						validado = true;
					if (!parcela.getImpostoDevido().isVazio() && validado)
						meses.put(Integer.valueOf(parcela.getDataRecebimento().getMes()).intValue() - 1, Integer.valueOf(parcela.getDataRecebimento().getMes()).intValue() - 1);
				}
			}
			Data dataAlienacao;
			// When the nature equals the causa mortis code constant and the judicial-decision
			// motive is "1", the month comes from the transit-in-judgment date instead of the sale
			// date.
			if (String.valueOf(AlienacaoBem.CODIGO_NATUREZA_TRASMISSAO_CAUSA_MORTIS).equals(bemImovel.getNatureza().naoFormatado()) && bemImovel.getMotivoTransmissaoCausaMortisDecisaoJudicial().naoFormatado().equals("1")) {
				dataAlienacao = bemImovel.getDataTransitoJulgado();
			} else {
				dataAlienacao = bemImovel.getDataAlienacao();
			}

			// A blank month is skipped before Integer.valueOf, which would otherwise throw on an
			// empty string; month "07" gives key 6.
			if (bemImovel.isAlienacaoAVista() && !bemImovel.isIsento() && dataAlienacao.getMes().trim().length() > 0) {
				Integer mes = Integer.valueOf(dataAlienacao.getMes());
				meses.put(mes.intValue() - 1, mes.intValue() - 1);
			}
		}
	}// fim preencherMesesImoveis(List<AlienacaoBemImovel> bensImoveis)

	/**
	 * Preenche selecao de Meses de bens Moveis
	 * @param bensMoveis
	 * @param meses
	 */
	private static void preencherMesesMoveis(List<AlienacaoBemMovel> bensMoveis, Map<Integer, Integer> meses) {
		// Same rules as preencherMesesImoveis, applied to movable goods and writing into the same
		// map.
		for (AlienacaoBemMovel bem: bensMoveis) {
		 	AlienacaoBemMovel bemMovel = bem;
			if (bemMovel.isAlienacaoAPrazo()) {
				List<ParcelaAlienacaoBem> parcelas = bemMovel.getColecaoParcelaAlienacao().itens();
				for (int j = 0; j < parcelas.size(); j++) {
					ParcelaAlienacaoBem parcela = parcelas.get(j);
					boolean validado = false;
					if (parcela.getDataRecebimento().validar().getPrimeiroRetornoValidacaoMaisSevero().getSeveridade() < RetornoValidacao.ERRO)
						validado = true;
					if (!parcela.getImpostoDevido().isVazio() && validado)
						meses.put(Integer.valueOf(parcela.getDataRecebimento().getMes()).intValue() - 1, Integer.valueOf(parcela.getDataRecebimento().getMes()).intValue() - 1);
				}
			}
			Data dataAlienacao;
			// The date is chosen the same way as for real estate: the transit-in-judgment date
			// replaces the sale date only for the causa mortis nature with motive "1".
			if (String.valueOf(AlienacaoBem.CODIGO_NATUREZA_TRASMISSAO_CAUSA_MORTIS).equals(bemMovel.getNatureza().naoFormatado()) && bemMovel.getMotivoTransmissaoCausaMortisDecisaoJudicial().naoFormatado().equals("1")) {
				dataAlienacao = bemMovel.getDataTransitoJulgado();
			} else {
				dataAlienacao = bemMovel.getDataAlienacao();
			}

			if (bemMovel.isAlienacaoAVista() && !bemMovel.isIsento() && dataAlienacao.getMes().trim().length() > 0) {
				Integer mes = Integer.valueOf(dataAlienacao.getMes());
				meses.put(mes.intValue() - 1, mes.intValue() - 1);
			}
		}
	}// fim preencherMesesMoveis(List<AlienacaoBemMovel> bensMoveis)

	/**
	 * Preenche a selecao de Meses de Participacoes
	 * @param participacoes
	 * @param meses
	 */
	private static void preencherMesesParticipacoes(List<AlienacaoParticipacaoSocietaria> participacoes, Map<Integer, Integer> meses) {
		// Same rules for company share sales, whose installments are ParcelaAlienacao rather than
		// ParcelaAlienacaoBem; the keys are still zero-based months.
		for (AlienacaoParticipacaoSocietaria participacao: participacoes) {
		 	AlienacaoParticipacaoSocietaria parSoc = participacao;
		 	if (parSoc.isAlienacaoAPrazo()) {
				List<ParcelaAlienacao> parcelas = parSoc.getColecaoParcelaAlienacao().itens();
				for (int j = 0; j < parcelas.size(); j++) {
					ParcelaAlienacao parcela = parcelas.get(j);
					boolean validado = false;
					if (parcela.getDataRecebimento().validar().getPrimeiroRetornoValidacaoMaisSevero().getSeveridade() < RetornoValidacao.ERRO)
						validado = true;
					if (!parcela.getImpostoDevido().isVazio() && validado)
						meses.put(Integer.valueOf(parcela.getDataRecebimento().getMes()).intValue() - 1, Integer.valueOf(parcela.getDataRecebimento().getMes()));
				}
			}
			Data dataAlienacao;
			if(String.valueOf(AlienacaoBem.CODIGO_NATUREZA_TRASMISSAO_CAUSA_MORTIS).equals(parSoc.getNatureza().naoFormatado()) && 
			   parSoc.getMotivoTransmissaoCausaMortisDecisaoJudicial().naoFormatado().equals("1")) { 
				dataAlienacao =	parSoc.getDataTransitoJulgado(); 
			} else {
				dataAlienacao = parSoc.getDataAlienacao();
			}

			if (parSoc.isAlienacaoAVista() && !parSoc.isIsento() && dataAlienacao.getMes().trim().length() > 0) {
				Integer mes = Integer.valueOf(dataAlienacao.getMes());
				meses.put(mes.intValue() - 1, mes.intValue() - 1);
			}
		}
	}// fim preencherMesesParticipacoes(List<AlienacaoParticipacaoSocietaria> participacoes)

	/**
	 * Atualiza Meses
	 * @param bensImoveis
	 * @param bensMoveis
	 * @param participacoes
	 */
	private void atualizarMeses(List<AlienacaoBemImovel> bensImoveis, List<AlienacaoBemMovel> bensMoveis, List<AlienacaoParticipacaoSocietaria> participacoes) {
		// Clears the field model, then, for a single statement only, builds a fresh month map and
		// installs a new ModeloMesesDeclarados on listaMeses. With several statements the list
		// keeps its current model.
		this.modeloMeses.limpar();
		Map<Integer, Integer> meses;

		if (this.demonstrativos.length == 1)
		{
			DemonstrativoGCAP demonstrativo = this.demonstrativos[0];
			meses = new HashMap<Integer, Integer>();

			if ("TODOS".equals(campoSelecaoItens.getInformacao().asString())) {
				bensImoveis = demonstrativo.getBensImoveis().itens();
				bensMoveis = demonstrativo.getBensMoveis().itens();
				participacoes = demonstrativo.getParticipacoesSocietarias().itens();
			}

			// All three helpers write into one map, so a month reached by several assets appears
			// once in the list.
			preencherMesesImoveis(bensImoveis, meses);
			preencherMesesMoveis(bensMoveis, meses);
			preencherMesesParticipacoes(participacoes, meses);
			ModeloMesesDeclarados modelo = new ModeloMesesDeclarados(meses);
			    listaMeses.setModel(modelo);
		}
	}// fim atualizarMeses(bensImoveis bensMoveis, participacoes)

	/**
	 * Habilita ou Desabilita Componentes
	 * @param enabled
	 */
	void habilitarComponentes(boolean enabled) {
		// listaMeses is not affected; only the tabs and the three item lists are switched.
		this.abas.setEnabled(enabled);
		this.listaBensImoveis.setEnabled(enabled);
		this.listaBensMoveis.setEnabled(enabled);
		this.listaParticipacoes.setEnabled(enabled);
	}// fim habilitarComponentes()

	/**
	 * retorna os Meses Selecionados
	 * @return
	 */
	private int[] mesesSelecionados() {
		// Returns null unless the month choice is SELECIONADOS. Otherwise it maps each selected
		// list value to a zero-based month by matching Portuguese month names case-insensitively,
		// with or without the cedilla in março. For example, a selection of Março and Dezembro
		// gives [2, 11]. Unmatched text gives -1, and an empty selection gives a zero-length array
		// rather than null.
		Object[] temp = null;
		if ("SELECIONADOS".equals(this.campoSelecaoMeses.getInformacao().getConteudoFormatado())) {
			temp = this.listaMeses.getSelectedValues();
		}
		int[] reto = null;
		if (temp != null) {
			reto = new int[temp.length];
			int i = 0;
			while (i < temp.length) {
				String t = temp[i].toString();
				int indice = -1;
				if (t.equalsIgnoreCase("janeiro"))
					indice = 0;
				else if (t.equalsIgnoreCase("fevereiro"))
					indice = 1;
				else if (t.equalsIgnoreCase("marco") || t.equalsIgnoreCase("março"))
					indice = 2;
				else if (t.equalsIgnoreCase("abril"))
					indice = 3;
				else if (t.equalsIgnoreCase("maio"))
					indice = 4;
				else if (t.equalsIgnoreCase("junho"))
					indice = 5;
				else if (t.equalsIgnoreCase("julho"))
					indice = 6;
				else if (t.equalsIgnoreCase("agosto"))
					indice = 7;
				else if (t.equalsIgnoreCase("setembro"))
					indice = 8;
				else if (t.equalsIgnoreCase("outubro"))
					indice = 9;
				else if (t.equalsIgnoreCase("novembro"))
					indice = 10;
				else if (t.equalsIgnoreCase("dezembro"))
					indice = 11;
				reto[i] = indice;
				i++;
			}
		}
		return reto;
	}// fim mesesSelecionados()

	/**
	 * Creates every widget and the GroupLayout tree. The tab order, real estate then movable goods
	 * then company shares, is the order the indicesSelecionados rows and carregarSelecao rely on.
	 */
	private void iniciarComponentes()
   {

      painelCabecalhoVazio = new br.gov.tordetra.gcap.gui.componente.JTituloForaPanel();
      painelBotoes = new javax.swing.JPanel();
      painelTituloPrincipal = new br.gov.tordetra.gcap.gui.componente.JTituloForaPanel();
      labelAviso = new RequiredFieldLabel();
      painelOpcao = new br.gov.tordetra.gcap.gui.componente.JTituloPanel();
      campoSaida = new JEditLogico();
      painelSelecaoMeses = new br.gov.tordetra.gcap.gui.componente.JTituloPanel();
      labelInstrucaoMeses = new RequiredFieldLabel();
      campoSelecaoMeses = new JEditLogico();
      scrollMeses = new javax.swing.JScrollPane();
      listaMeses = new JList();
      painelSelecaoItens = new br.gov.tordetra.gcap.gui.componente.JTituloPanel();
      campoSelecaoItens = new serpro.ppgd.gui.xbeans.JEditLogico();
      abas = new ColoredTabbedPane();
      painelAbaImoveis = new javax.swing.JPanel();
      scrollImoveis = new javax.swing.JScrollPane();
      listaBensImoveis = new javax.swing.JList();
      painelAbaMoveis = new javax.swing.JPanel();
      scrollMoveis = new javax.swing.JScrollPane();
      listaBensMoveis = new javax.swing.JList();
      painelAbaParticipacoes = new javax.swing.JPanel();
      scrollParticipacoes = new javax.swing.JScrollPane();
      listaParticipacoes = new javax.swing.JList();
      labelCpf = new RequiredFieldLabel();
      labelVarios = new RequiredFieldLabel();
      botaoOk = new javax.swing.JButton();
      botaoCancelar = new javax.swing.JButton();
      botaoAjuda = new javax.swing.JButton();

      GroupLayout painelCabecalhoVazioLayout = new GroupLayout(painelCabecalhoVazio.getContentPanel());
      painelCabecalhoVazio.getContentPanel().setLayout(painelCabecalhoVazioLayout);
      painelCabecalhoVazioLayout.setHorizontalGroup(
         painelCabecalhoVazioLayout.createParallelGroup(GroupLayout.LEADING)
         .add(0, 0, Short.MAX_VALUE)
      );
      painelCabecalhoVazioLayout.setVerticalGroup(
         painelCabecalhoVazioLayout.createParallelGroup(GroupLayout.LEADING)
         .add(0, 0, Short.MAX_VALUE)
      );

      painelBotoes.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

      painelTituloPrincipal.setTitle("");

      // This text is temporary; the main constructor replaces it.
      labelAviso.setText("<html><body><p>Aten\u00e7\u00e3o: para melhor qualidade na impress\u00e3o do Demonstrativo, configure a impressora para papel tamanho A4.</p></body></html>");
      labelAviso.setAlignmentX(0.5F);
      labelAviso.setMinimumSize(new java.awt.Dimension(99, 27));

      painelOpcao.setTitle("Selecione a op\u00e7\u00e3o desejada");

      GroupLayout painelOpcaoLayout = new GroupLayout(painelOpcao);
      painelOpcao.setLayout(painelOpcaoLayout);
      painelOpcaoLayout.setHorizontalGroup(
         painelOpcaoLayout.createParallelGroup(GroupLayout.LEADING)
         .add(painelOpcaoLayout.createSequentialGroup()
            .addContainerGap()
            .add(campoSaida, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
            .addContainerGap())
      );
      painelOpcaoLayout.setVerticalGroup(
         painelOpcaoLayout.createParallelGroup(GroupLayout.LEADING)
         .add(campoSaida, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
      );

      painelSelecaoMeses.setTitle("Sele\u00e7\u00e3o de Meses");

      labelInstrucaoMeses.setText("<html><body><p>Selecione o m\u00eas de RECEBIMENTO cujo Darf voc\u00ea deseja imprimir. O vencimento \u00e9 o \u00faltimo dia \u00fatil do m\u00eas seguinte ao do recebimento.</p></body></html>");

      campoSelecaoMeses.setOrientacaoTexto(0);
      campoSelecaoMeses.setCorBackgroundComponenteReadOnly(java.awt.Color.white);

      listaMeses.setModel(new ModeloMesesDeclarados());
      // The month list starts disabled; nothing in this class enables it again, so only a
      // package-level helper can do so.
      listaMeses.setEnabled(false);
      scrollMeses.setViewportView(listaMeses);

      GroupLayout painelSelecaoMesesLayout = new GroupLayout(painelSelecaoMeses);
      painelSelecaoMeses.setLayout(painelSelecaoMesesLayout);
      painelSelecaoMesesLayout.setHorizontalGroup(
         painelSelecaoMesesLayout.createParallelGroup(GroupLayout.LEADING)
         .add(painelSelecaoMesesLayout.createSequentialGroup()
            .addContainerGap()
            .add(painelSelecaoMesesLayout.createParallelGroup(GroupLayout.LEADING)
               .add(GroupLayout.TRAILING, labelInstrucaoMeses, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
               .add(GroupLayout.TRAILING, scrollMeses, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
               .add(campoSelecaoMeses, GroupLayout.PREFERRED_SIZE, 229, Short.MAX_VALUE))
            .addContainerGap())
      );
      painelSelecaoMesesLayout.setVerticalGroup(
         painelSelecaoMesesLayout.createParallelGroup(GroupLayout.LEADING)
         .add(painelSelecaoMesesLayout.createSequentialGroup()
            .add(labelInstrucaoMeses, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.RELATED)
            .add(campoSelecaoMeses, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .add(9, 9, 9)
            .add(scrollMeses, GroupLayout.DEFAULT_SIZE, 234, Short.MAX_VALUE)
            .addContainerGap())
      );

      painelSelecaoItens.setTitle("Sele\u00e7\u00e3o de Itens");

      campoSelecaoItens.setOrientacaoTexto(0);

      // A placeholder model; the main constructor installs ModeloBensImoveis in its place.
      listaBensImoveis.setModel(new DefaultListModel());
      // Each tab list gets its own selection observer holding this panel, attached before the real
      // models are set.
      listaBensImoveis.addListSelectionListener(new ObservadorItensImoveis(this));
      scrollImoveis.setViewportView(listaBensImoveis);

      GroupLayout painelAbaImoveisLayout = new GroupLayout(painelAbaImoveis);
      painelAbaImoveis.setLayout(painelAbaImoveisLayout);
      painelAbaImoveisLayout.setHorizontalGroup(
         painelAbaImoveisLayout.createParallelGroup(GroupLayout.LEADING)
         .add(painelAbaImoveisLayout.createSequentialGroup()
            .addContainerGap()
            .add(scrollImoveis, GroupLayout.DEFAULT_SIZE, 407, Short.MAX_VALUE)
            .addContainerGap())
      );
      painelAbaImoveisLayout.setVerticalGroup(
         painelAbaImoveisLayout.createParallelGroup(GroupLayout.LEADING)
         .add(painelAbaImoveisLayout.createSequentialGroup()
            .addContainerGap()
            .add(scrollImoveis, GroupLayout.DEFAULT_SIZE, 364, Short.MAX_VALUE)
            .addContainerGap())
      );

      abas.addTab("Bens Im\u00f3veis", painelAbaImoveis);

      // A different placeholder from the other two tabs; the constructor replaces it with
      // ModeloBensMoveis.
      listaBensMoveis.setModel(new ModeloListaDarf(this));
      listaBensMoveis.addListSelectionListener(new ObservadorItensMoveis(this));
      scrollMoveis.setViewportView(listaBensMoveis);

      GroupLayout painelAbaMoveisLayout = new GroupLayout(painelAbaMoveis);
      painelAbaMoveis.setLayout(painelAbaMoveisLayout);
      painelAbaMoveisLayout.setHorizontalGroup(
         painelAbaMoveisLayout.createParallelGroup(GroupLayout.LEADING)
         .add(painelAbaMoveisLayout.createSequentialGroup()
            .addContainerGap()
            .add(scrollMoveis, GroupLayout.DEFAULT_SIZE, 407, Short.MAX_VALUE)
            .addContainerGap())
      );
      painelAbaMoveisLayout.setVerticalGroup(
         painelAbaMoveisLayout.createParallelGroup(GroupLayout.LEADING)
         .add(painelAbaMoveisLayout.createSequentialGroup()
            .addContainerGap()
            .add(scrollMoveis, GroupLayout.DEFAULT_SIZE, 364, Short.MAX_VALUE)
            .addContainerGap())
      );

      abas.addTab("Bens M\u00f3veis", painelAbaMoveis);

      // A placeholder until the constructor installs ModeloParticipacoes.
      listaParticipacoes.setModel(new DefaultListModel());
      listaParticipacoes.addListSelectionListener(new ObservadorItensParticipacoes(this));
      scrollParticipacoes.setViewportView(listaParticipacoes);

      GroupLayout painelAbaParticipacoesLayout = new GroupLayout(painelAbaParticipacoes);
      painelAbaParticipacoes.setLayout(painelAbaParticipacoesLayout);
      painelAbaParticipacoesLayout.setHorizontalGroup(
         painelAbaParticipacoesLayout.createParallelGroup(GroupLayout.LEADING)
         .add(painelAbaParticipacoesLayout.createSequentialGroup()
            .addContainerGap()
            .add(scrollParticipacoes, GroupLayout.DEFAULT_SIZE, 407, Short.MAX_VALUE)
            .addContainerGap())
      );
      painelAbaParticipacoesLayout.setVerticalGroup(
         painelAbaParticipacoesLayout.createParallelGroup(GroupLayout.LEADING)
         .add(painelAbaParticipacoesLayout.createSequentialGroup()
            .addContainerGap()
            .add(scrollParticipacoes, GroupLayout.DEFAULT_SIZE, 364, Short.MAX_VALUE)
            .addContainerGap())
      );

      abas.addTab("Participa\u00e7\u00f5es Societ\u00e1rias", painelAbaParticipacoes);

      GroupLayout painelSelecaoItensLayout = new GroupLayout(painelSelecaoItens);
      painelSelecaoItens.setLayout(painelSelecaoItensLayout);
      painelSelecaoItensLayout.setHorizontalGroup(
         painelSelecaoItensLayout.createParallelGroup(GroupLayout.LEADING)
         .add(GroupLayout.TRAILING, painelSelecaoItensLayout.createSequentialGroup()
            .addContainerGap()
            .add(painelSelecaoItensLayout.createParallelGroup(GroupLayout.TRAILING)
               .add(GroupLayout.LEADING, abas)
               .add(GroupLayout.LEADING, campoSelecaoItens, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addContainerGap())
      );
      painelSelecaoItensLayout.setVerticalGroup(
         painelSelecaoItensLayout.createParallelGroup(GroupLayout.LEADING)
         .add(painelSelecaoItensLayout.createSequentialGroup()
            .addContainerGap()
            .add(campoSelecaoItens, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.RELATED)
            .add(abas)
            .addContainerGap())
      );

      labelCpf.setText("CPF selecionado:");
      labelCpf.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N

      labelVarios.setText("V\u00e1rios");

      GroupLayout painelTituloPrincipalLayout = new GroupLayout(painelTituloPrincipal.getContentPanel());
      painelTituloPrincipal.getContentPanel().setLayout(painelTituloPrincipalLayout);
      painelTituloPrincipalLayout.setHorizontalGroup(
         painelTituloPrincipalLayout.createParallelGroup(GroupLayout.LEADING)
         .add(painelTituloPrincipalLayout.createSequentialGroup()
            .add(painelTituloPrincipalLayout.createParallelGroup(GroupLayout.LEADING)
               .add(labelAviso, GroupLayout.DEFAULT_SIZE, 754, Short.MAX_VALUE)
               .add(painelTituloPrincipalLayout.createSequentialGroup()
                  .add(labelCpf, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                  .addPreferredGap(LayoutStyle.RELATED)
                  .add(labelVarios, GroupLayout.PREFERRED_SIZE, 613, GroupLayout.PREFERRED_SIZE))
               .add(painelTituloPrincipalLayout.createSequentialGroup()
                  .add(painelTituloPrincipalLayout.createParallelGroup(GroupLayout.LEADING, false)
                     .add(painelSelecaoMeses, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                     .add(painelOpcao, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                  .add(18, 18, 18)
                  .add(painelSelecaoItens, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
            .addContainerGap())
      );
      painelTituloPrincipalLayout.setVerticalGroup(
         painelTituloPrincipalLayout.createParallelGroup(GroupLayout.LEADING)
         .add(painelTituloPrincipalLayout.createSequentialGroup()
            .add(painelTituloPrincipalLayout.createParallelGroup(GroupLayout.BASELINE)
               .add(labelCpf, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
               .add(labelVarios, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.UNRELATED)
            .add(painelTituloPrincipalLayout.createParallelGroup(GroupLayout.LEADING)
               .add(painelTituloPrincipalLayout.createSequentialGroup()
                  .add(painelOpcao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                  .addPreferredGap(LayoutStyle.UNRELATED)
                  .add(painelSelecaoMeses, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
               .add(painelSelecaoItens, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addPreferredGap(LayoutStyle.UNRELATED)
            .add(labelAviso, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
      );

      // The mnemonics o, c and a match the first letters of the button labels.
      botaoOk.setMnemonic('o');
      botaoOk.setText("Ok");
      botaoOk.setPreferredSize(new java.awt.Dimension(90, 27));
      botaoOk.addActionListener(new AcaoOk(this));
      
      botaoCancelar.setMnemonic('c');
      botaoCancelar.setText("Cancelar");
      botaoCancelar.setPreferredSize(new java.awt.Dimension(90, 27));
      botaoCancelar.addActionListener(new AcaoCancelar(this));
     

      botaoAjuda.setMnemonic('a');
      botaoAjuda.setText("Ajuda");
      botaoAjuda.setPreferredSize(new java.awt.Dimension(90, 27));
      botaoAjuda.addActionListener(new AcaoAjuda(this));
      
      GroupLayout layout = new GroupLayout(this);
      this.setLayout(layout);
      layout.setHorizontalGroup(
         layout.createParallelGroup(GroupLayout.LEADING)
         .add(layout.createSequentialGroup()
            .addContainerGap()
            .add(layout.createParallelGroup(GroupLayout.LEADING)
               .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                  .add(layout.createParallelGroup(GroupLayout.TRAILING)
                     .add(GroupLayout.LEADING, painelTituloPrincipal, GroupLayout.DEFAULT_SIZE, 798, Short.MAX_VALUE)
                     .add(GroupLayout.LEADING, painelBotoes, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                  .addContainerGap())
               .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                  .add(0, 0, Short.MAX_VALUE)
                  .add(botaoOk, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                  .add(5, 5, 5)
                  .add(botaoCancelar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                  .add(5, 5, 5)
                  .add(botaoAjuda, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                  .add(22, 22, 22))))
      );
      layout.setVerticalGroup(
         layout.createParallelGroup(GroupLayout.LEADING)
         .add(layout.createSequentialGroup()
            .addContainerGap()
            .add(painelTituloPrincipal, GroupLayout.PREFERRED_SIZE, 613, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.RELATED)
            .add(painelBotoes, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .add(layout.createParallelGroup(GroupLayout.LEADING)
               .add(botaoOk, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
               .add(botaoCancelar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
               .add(botaoAjuda, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addContainerGap())
      );

   }// fim iniciarComponentes()

	/**
	 * Carrega Selecao de Itens
	 * @param params
	 */
	void carregarSelecao(int[][] params) {
		int[] selecaoImoveis = params[0];
		int[] selecaoMoveis = params[1];
		int[] selecaoParticipacoes = params[2];
		List<AlienacaoBemImovel> bensImoveis = new ArrayList<AlienacaoBemImovel>();
		List<AlienacaoBemMovel> bensMoveis = new ArrayList<AlienacaoBemMovel>();
		List<AlienacaoParticipacaoSocietaria> participacoes = new ArrayList<AlienacaoParticipacaoSocietaria>();
		DemonstrativoGCAP demonstrativo = this.demonstrativos[0];
		if (selecaoImoveis != null) {
			for (int i = 0; i < selecaoImoveis.length; i++) {
				bensImoveis.add((AlienacaoBemImovel) demonstrativo.getBensImoveis().recuperarLista().get(selecaoImoveis[i]));
			}
		}
		if (selecaoMoveis != null) {
			for (int i = 0; i < selecaoMoveis.length; i++) {
				bensMoveis.add((AlienacaoBemMovel) demonstrativo.getBensMoveis().recuperarLista().get(selecaoMoveis[i]));
			}
		}
		if (selecaoParticipacoes != null) {
			for (int i = 0; i < selecaoParticipacoes.length; i++) {
				participacoes.add((AlienacaoParticipacaoSocietaria) demonstrativo.getParticipacoesSocietarias().recuperarLista().get(selecaoParticipacoes[i]));
			}
		}
		atualizarMeses(bensImoveis, bensMoveis, participacoes);
	}// fim carregarSelecao(int[][] indices)

	/**
	 * Imprime Relatorio
	 * @param tipoSaida
	 * @return
	 */
	private boolean imprimirRelatorio(String tipoSaida) {
		// Starts as an empty report, is replaced at once for several statements, and for a single
		// statement is replaced only after both selection checks pass.
		RelatorioGCAP relatorio = new RelatorioDarf(null, null);
		if (this.demonstrativos.length > 1) {
			relatorio = new RelatorioDarf(this.demonstrativos, null);
		}
		boolean selecaoConfirmada = true;
		if (this.demonstrativos.length == 1) {
			int[][] selecao = null;
			if ("SELECIONADOS".equals(this.campoSelecaoItens.getInformacao().getConteudoFormatado())) {
				selecao = new int[3][];
				selecao[0] = this.listaBensImoveis.getSelectedIndices();
				selecao[1] = this.listaBensMoveis.getSelectedIndices();
				selecao[2] = this.listaParticipacoes.getSelectedIndices();
			}
			int[] selecaoMeses = mesesSelecionados();

			DemonstrativoGCAP demonstrativo = this.demonstrativos[0];

			boolean algumMes = false;
			int[] meses = mesesSelecionados();
			if (meses != null && meses.length > 0) {
				algumMes = true;
			}
			if ((algumMes && this.campoSelecaoMeses.getInformacao().getConteudoFormatado().equals("SELECIONADOS")) || this.campoSelecaoMeses.getInformacao().getConteudoFormatado().equals("TODOS")) {
				selecaoConfirmada = true;
			} else {
				Dialogs.showError("É necessário escolher ao menos um mês para a geração do DARF.");
				selecaoConfirmada = false;
			}
			if (selecaoConfirmada == true) {
				boolean alienacaoMarcada = false;
				// The item check reads indicesSelecionados, which is filled by selection events,
				// rather than the selecao array built above.
				for (int[] indices : this.indicesSelecionados) {
					if (indices != null && indices.length > 0) {
						alienacaoMarcada = true;
					}
				}
				if (("SELECIONADOS".equals(this.campoSelecaoItens.getInformacao().getConteudoFormatado()) && alienacaoMarcada) || ("TODOS".equals(this.campoSelecaoItens.getInformacao().getConteudoFormatado()) && (!demonstrativo.getBensImoveis().recuperarLista().isEmpty() || !demonstrativo.getBensMoveis().recuperarLista().isEmpty() || !demonstrativo.getParticipacoesSocietarias().recuperarLista().isEmpty()))) {
					selecaoConfirmada = true;
				} else {
					Dialogs.showError("É necessário escolher ao menos um bem para a geração do DARF.");
					selecaoConfirmada = false;
				}
			}
			if (selecaoConfirmada == true) {
				relatorio = new RelatorioDarf(demonstrativo, selecao, selecaoMeses);
			}
		}
		if (true == selecaoConfirmada){
			try
	         {
	            // The first statement is reopened for the pending-issue checks even when several
	            // were passed in; a HashInvalidoException is caught and processing continues.
	            DemonstrativoController.openDemonstrativo(demonstrativos[0].getIdDemonstrativo());
	         }
	         catch(HashInvalidoException ex)
	         {
	         }
	         DemonstrativoGCAP demonstrativo = demonstrativos[0];
	         if(campoSelecaoItens.getInformacao().formatado().equals("TODOS"))
	         {
	            CheckPendenciasAction gerenciadorPendencias = new CheckPendenciasAction();
	            Pendencias pendencias = gerenciadorPendencias.summarizePendencias(demonstrativo);
	            int erros = pendencias.getQuantidade();

	            if (erros>0){
	                int opcao = JOptionPane.showConfirmDialog(this.getParent(),
                        Mensagens.getMensagem("ErroImprimirDarfErrosImpeditivosExibirListaPendencias",new String[]{""}), 
                        "Confirmação", 
                        JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
	                // 0 is JOptionPane.YES_OPTION. The declaration is saved and the statement
	                // reopened so its pending issues can be shown; a failure while reopening
	                // returns false.
	                if(0 == opcao)
	               {
	                  DeclaracaoFacade.getInstancia().salvarDeclaracao(DeclaracaoFacade.getDeclaracaoAberta());
	                  try
	                  {
	                     DemonstrativoController.closeDemonstrativoQuietly();
	                     DemonstrativoController.openDemonstrativoAsync(demonstrativo.getIdDemonstrativo(), true);
	                  }
	                  catch(Exception erro)
	                  {
	                	  erro.printStackTrace();
	                     return false;
	                  }
	                  gerenciadorPendencias.showPendencias(gerenciadorPendencias.summarizePendencias(DemonstrativoController.getDemonstrativo()));
	                  
	               }
	                else
	                {
	               DemonstrativoController.closeDemonstrativoQuietly();
	            }
	                // Returns true even though no report was produced, and botaoOkActionPerformed
	                // ignores the value.
	                return true;
	         }
	            else
	            {
	               // No pending issues: the statement is closed and control falls through to the
	               // output step.
	               DemonstrativoController.closeDemonstrativoQuietly();
	            }
	      }
	         else
	         {
	            // With SELECIONADOS, only the items whose indices are stored in
	            // indicesSelecionados are verified, each through
	            // FabricaUtilitarios.verificarPendencias.
	            DemonstrativoGCAP demonstra = demonstrativos[0];
	            List<AlienacaoBemImovel> bensImoveis = new ArrayList<AlienacaoBemImovel>();
	            List<AlienacaoBemImovel> bensImoveisTodos = demonstra.getBensImoveis().itens();
	            List<AlienacaoBemMovel> bensMoveis = new ArrayList<AlienacaoBemMovel>();
	            List<AlienacaoBemMovel> bensMoveisTodos = demonstra.getBensMoveis().itens();
	            List<AlienacaoParticipacaoSocietaria> participacoes = new ArrayList<AlienacaoParticipacaoSocietaria>();
	            List<AlienacaoParticipacaoSocietaria> participacoesTodos = demonstra.getParticipacoesSocietarias().itens();

	            if(campoSelecaoItens.getInformacao().formatado().equals("TODOS"))
	            {
	               bensImoveis = bensImoveisTodos;
	               bensMoveis = bensMoveisTodos;
	               participacoes = participacoesTodos;
	            }
	            else
	            {
	               if(this.indicesSelecionados[0] != null)
	               {
	                  for(int i = 0; i < this.indicesSelecionados[0].length; i++)
	                  {
	                     bensImoveis.add(bensImoveisTodos.get(indicesSelecionados[0][i]));
	                  }
	               }
	               if(this.indicesSelecionados[1] != null)
	               {
	                  for(int i = 0; i < this.indicesSelecionados[1].length; i++)
	                  {
	                     bensMoveis.add(bensMoveisTodos.get(indicesSelecionados[1][i]));
	                  }
	               }
	               if(this.indicesSelecionados[2] != null)
	               {
	                  for(int i = 0; i < this.indicesSelecionados[2].length; i++)
	                  {
	                     participacoes.add(participacoesTodos.get(indicesSelecionados[2][i]));
	                  }
	               }
	            }

	            List<Pendencia> pendencias = new ArrayList<Pendencia>();

	            for(AlienacaoBemImovel bi : bensImoveis)
	               pendencias.addAll(FabricaUtilitarios.verificarPendencias(bi));

	            for(AlienacaoBemMovel bi : bensMoveis)
	               pendencias.addAll(FabricaUtilitarios.verificarPendencias(bi));

	            for(AlienacaoParticipacaoSocietaria ps : participacoes)
	               pendencias.addAll(FabricaUtilitarios.verificarPendencias(ps));


	            boolean imp = false;
	            List<Pendencia> impeditivos = new ArrayList<Pendencia>();
	            // Only issues at exactly ERRO severity block output; lower severities are dropped.
	            for(Pendencia p : pendencias)
	               if(p.getSeveridade() == RetornoValidacao.ERRO)
	                  impeditivos.add(p);

	            if(impeditivos.size() > 0)
	            {
	            	new Pendencias(gerenciadorPendencias, impeditivos,0,0);
	               imp = true;
	            }

	            // Blocking errors close the statement, show a warning and return true without
	            // printing. Otherwise the statement is closed before the report runs.
	            if(imp == true)
	            {
	               DemonstrativoController.closeDemonstrativoQuietly();
	               Dialogs.showWarning("ErroImprimirDarfErrosImpeditivos");
	               return true;
	            }
	            else
	            {
	               DemonstrativoController.closeDemonstrativoQuietly();
	            }
	         }
	      // Any tipoSaida other than VISUALIZAR or IMPRIMIR, including PDF, leads to gerarPDF.
	      if ("VISUALIZAR".equals(tipoSaida)) {
				relatorio.visualizar();
			} else  if ("IMPRIMIR".equals(tipoSaida)) {
				  relatorio.imprimir();
			} else {
					relatorio.gerarPDF();
				}
			} else {
				// Reached only when a month or item check failed, after its error dialog was
				// shown.
				return false;
			}
			return true;
		}

	/**
	 * Trata a alteracao do tipo de saida
	 * @param saida
	 */
	void saidaAlterada(String saida) {
		// The argument is not used; a change of output mode only reapplies the help bindings.
		configurarAjuda();
	}// fim saidaAlterada(String saida)

	/**
	 * Atualiza os meses conforme os bens imoveis selecionados
	 * @param evento
	 */
	void listaBensImoveisValueChanged(ListSelectionEvent evento) {
		// Stores this tab's selection in row 0 and recomputes months from all three rows. For
		// example, picking rows 0 and 2 while row 1 is still null uses imoveis 0 and 2 plus any
		// stored share rows.
		this.indicesSelecionados[0] = ((JList) evento.getSource()).getSelectedIndices();
		carregarSelecao(this.indicesSelecionados);
	}// fim listaBensImoveisValueChanged(ListSelectionEvent evento)

	/**
	 * Atualiza os meses conforme os bens moveis selecionados
	 * @param evento
	 */
	void listaBensMoveisValueChanged(ListSelectionEvent evento) {
		// Stores the movable-goods selection in row 1 and recomputes months from all three rows.
		this.indicesSelecionados[1] = ((JList) evento.getSource()).getSelectedIndices();
		carregarSelecao(this.indicesSelecionados);
	}// fim listaBensMoveisValueChanged(ListSelectionEvent evento)

	/**
	 * Atualiza os meses conforme as participacoes selecionadas
	 * @param evento
	 */
	void listaParticipacoesValueChanged(ListSelectionEvent evento) {
		// Stores the share selection in row 2 and recomputes months from all three rows.
		this.indicesSelecionados[2] = ((JList) evento.getSource()).getSelectedIndices();
		carregarSelecao(this.indicesSelecionados);
	}// fim listaParticipacoesValueChanged(ListSelectionEvent evento)

	/**
	 * Gera a saida escolhida, pedindo confirmacao antes de imprimir
	 * @param evento
	 */
	void botaoOkActionPerformed(ActionEvent evento) {
		// Only the IMPRIMIR mode asks for confirmation; viewing and PDF export proceed directly.
		// The window is hidden before the report is built, and the cursor is restored afterwards.
		if (!"IMPRIMIR".equals(this.campoSaida.getInformacao().asString()) || Dialogs.confirm(null,
				"Se houver uma impressora instalada, a impress\u00e3o ser\u00e1 enviada diretamente para ela, confirma a impress\u00e3o?")) {
			Cursor cursorAnterior = this.getCursor();
			this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
			Dialogs.hideRootWindow(this);
			imprimirRelatorio(this.campoSaida.getInformacao().getConteudoFormatado());
			this.setCursor(cursorAnterior);
		}
	}// fim botaoOkActionPerformed(ActionEvent evento)

	/**
	 * Fecha a janela sem imprimir
	 * @param evento
	 */
	void botaoCancelarActionPerformed(ActionEvent evento) {
		// Only hides the window; the stored selections and month list are left unchanged.
		Dialogs.hideRootWindow(this);
	}// fim botaoCancelarActionPerformed(ActionEvent evento)
}// fim PainelSelecionarImpressaoDarf
