/*
 * Shows and manages the parcel list and the tax adjustment of an AlienacaoBemImovel whose proceeds
 * are classified by an origin code: national currency, foreign currency, or both. The constructor
 * takes the business object from its tabbed screen, builds one apuração subpanel per origin, lays
 * out the widgets in setupLayout and then binds the adjustment fields to the object's values.
 * exibirApuracao, atualizarTabela, onAdd, onEdit and onRemove all branch on the same unformatted
 * origin code to reach the matching subpanel or detail panel. setupColumns branches on that code
 * and on mudouEnquadramento to size the table columns. The table model is rebuilt from the
 * business object each time criarModelo runs.
 */
package br.gov.tordetra.gcap.gui.bensimoveis.calculoimposto;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.entidades.alienacao.ColecaoParcelaAlienacaoBem;
import br.gov.tordetra.gcap.entidades.alienacao.ParcelaAlienacaoBem;
import br.gov.tordetra.gcap.entidades.aquisicao.Aquisicao;
import br.gov.tordetra.gcap.gui.BusinessTableModel;
import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.EditableTable;
import br.gov.tordetra.gcap.gui.GCAPToolbar;
import br.gov.tordetra.gcap.gui.LinhaExtra;
import br.gov.tordetra.gcap.gui.ModeloTabelaColecao;
import br.gov.tordetra.gcap.gui.PainelComAbasAb;
import br.gov.tordetra.gcap.gui.PainelListaAb;
import br.gov.tordetra.gcap.gui.ResultTable;
import br.gov.tordetra.gcap.gui.Screen;
import br.gov.tordetra.gcap.gui.util.Dialogs;
import br.gov.tordetra.gcap.gui.util.ProgressState;

import classes.AnoExercicio;
import classes.Mensagens;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableRowSorter;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import serpro.ppgd.gui.xbeans.JButtonGroupPanel;
import serpro.ppgd.gui.xbeans.JEditData;
import serpro.ppgd.gui.xbeans.JEditValor;
import serpro.ppgd.gui.xbeans.JFlipComponentes;
import serpro.ppgd.gui.xbeans.PPGDRadioItem;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.Logico;

/**
 * A list panel of parcels with a toolbar, plus a scrolling area that holds the last-parcel
 * question, a switchable apuração subpanel and the adjustment totals.
 */
public class PainelCalculoImpostoAPrazoExterior extends PainelListaAb {

	/**
	 * Business object shared with the three apuração subpanels and the detail panels; criarModelo
	 * reassigns it from the screen each time it runs.
	 */
	private AlienacaoBemImovel alienacao;
	/**
	 * Three subpanels, one per origin code, all built on the same alienacao; the flip shows one at
	 * a time.
	 */
	private PainelApuracaoFinalExteriorBrasil apuracaoBrasil;
	private PainelApuracaoFinalExteriorME apuracaoME;
	private PainelApuracaoFinalExteriorAmbas apuracaoAmbas;

	private JEditValor aliquotaMedia;
	private JEditData dataUltimaParcela;
	private JEditValor ganhoCapitalTotal;
	private JEditValor impostoDevido;
	private JEditValor impostoDevidoUltimaParcela;
	private JEditValor impostoDevidoAnteriores;
	private JEditValor impostoPagoExterior;
	private JEditValor impostoPago;
	private JEditValor saldoImpostoDevidoBrasil;
	private JFlipComponentes flip;
	/**
	 * The group and both radios are reached by the static focus handlers below through the panel
	 * reference they receive.
	 */
	JButtonGroupPanel grupoUltimaParcela;
	private GCAPToolbar toolbar;
	private JLabel labelImpostoTotalDevido;
	private JLabel labelImpostoPagoBrasil;
	private JLabel labelImpostoPagoExterior;
	private JLabel labelImpostoDevidoBrasil;
	private JLabel labelImpostoDevidoAnteriores;
	private JLabel labelImpostoDevidoUltimaParcela;
	private JLabel labelPergunta;
	private JLabel labelPercentual;
	private JLabel labelDataRecebimento;
	private JLabel labelAliquotaMedia;
	private JLabel unidadeImpostoPago;
	private JLabel labelGanhoCapitalTotal;
	private JLabel unidadeImpostoDevido;
	private JLabel unidadeGanhoCapital;
	private JLabel unidadeImpostoPagoExterior;
	private JLabel unidadeImpostoDevidoBrasil;
	private JLabel unidadeImpostoDevidoAnteriores;
	private JLabel unidadeSaldoImposto;
	private JPanel painelConteudo;
	private JPanel painelPrincipal;
	private JPanel painelDataUltimaParcela;
	private JScrollPane scrollParcelas;
	private JScrollPane scrollConteudo;
	private JLabel labelAviso;
	private JLabel labelAjuste;
	private JPanel painelAjuste;
	private Screen tela;

	PPGDRadioItem radioNao;
	PPGDRadioItem radioSim;
	/**
	 * Created in setupLayout by criarLinhaExtra; its model is replaced by exibirApuracao and
	 * atualizarTabela, so anything kept from the old model is lost.
	 */
	private ResultTable tabela;

	/**
	 * The screen must be a PainelComAbasAb whose business object is an AlienacaoBemImovel, or the
	 * casts below throw ClassCastException.
	 */
	public PainelCalculoImpostoAPrazoExterior(Screen tela) {
		super(false);
		this.tela = tela;
		alienacao = (AlienacaoBemImovel) ((PainelComAbasAb) this.tela).getNegocio();
		
		// The subpanels must exist before setupLayout, because setupLayout hands them to the flip
		// component.
		apuracaoBrasil = new PainelApuracaoFinalExteriorBrasil(alienacao);
		apuracaoME = new PainelApuracaoFinalExteriorME(alienacao);
		apuracaoAmbas = new PainelApuracaoFinalExteriorAmbas(alienacao);
		
		// Must run before the setInformacao calls: every edit field and the radio group are
		// created inside setupLayout and are null until then.
		setupLayout();
		
		// Binds each widget to the matching value held by the business object or its ajuste; from
		// here on the widgets display those values.
		grupoUltimaParcela.setInformacao(alienacao.getTemUltimaParcela());
		dataUltimaParcela.setInformacao(alienacao.getDataRecebimentoUltimaParcela());
		ganhoCapitalTotal.setInformacao(alienacao.getAjuste().getGanhoCapitalTotal());
		aliquotaMedia.setInformacao(alienacao.getAjuste().getAliquotaMedia());
		impostoDevido.setInformacao(alienacao.getAjuste().getImpostoDevido());
		impostoPagoExterior.setInformacao(alienacao.getAjuste().getImpostoPagoExterior());
		// The field named for the last parcel is bound to getImpostoDevido2.
		impostoDevidoUltimaParcela.setInformacao(alienacao.getAjuste().getImpostoDevido2());
		impostoDevidoAnteriores.setInformacao(alienacao.getAjuste().getImpostoDevidoNoBrasilRelativoParcelasAnteriores());
		saldoImpostoDevidoBrasil.setInformacao(alienacao.getAjuste().getSaldoImpostoDevidoNoBrasil());
		impostoPago.setInformacao(alienacao.getAjuste().getImpostoPago());
		
		// Chooses the subpanel for the current origin code and sets the column widths for the
		// freshly built model.
		exibirApuracao();

		// Both radios are disabled after binding, so the answer bound from getTemUltimaParcela is
		// shown but can't be changed on this panel.
		radioSim.setEnabled(false);
		radioNao.setEnabled(false);
		
	}
	
	@Override
	public final void setupLayout(){
		// The same help ID text is returned by getHelpIdPainel; the two strings must be changed
		// together.
		PlataformaPPGD.getPlataforma().setHelpID(this,"Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Móvel");
		painelPrincipal = new JPanel();
		scrollParcelas = new JScrollPane();
		
		// Built through criarLinhaExtra so the table carries this panel's column labels;
		// criarModelo reads alienacao from the screen here as well.
		tabela=criarLinhaExtra(criarModelo(), 0, getRowKeys());
		toolbar = new GCAPToolbar();
		scrollConteudo = new JScrollPane();
		painelConteudo = new JPanel();
		painelDataUltimaParcela = new JPanel();
		labelPergunta = new JLabel();
		labelDataRecebimento = new JLabel();
		dataUltimaParcela = new JEditData();
		grupoUltimaParcela = new JButtonGroupPanel();
		radioSim = new PPGDRadioItem();
		radioNao = new PPGDRadioItem();
		flip = new JFlipComponentes();
		painelAjuste = new JPanel();
		aliquotaMedia = new JEditValor();
		impostoDevido = new JEditValor();
		labelAliquotaMedia = new JLabel();
		labelPercentual = new JLabel();
		impostoPago = new JEditValor();
		unidadeImpostoPago = new JLabel();
		unidadeImpostoDevido = new JLabel();
		labelImpostoTotalDevido = new JLabel();
		ganhoCapitalTotal = new JEditValor();
		unidadeGanhoCapital = new JLabel();
		labelAjuste = new JLabel();
		labelGanhoCapitalTotal = new JLabel();
		labelImpostoPagoBrasil = new JLabel();
		labelImpostoDevidoAnteriores = new JLabel();
		impostoDevidoAnteriores = new JEditValor();
		unidadeImpostoDevidoAnteriores = new JLabel();
		labelImpostoDevidoUltimaParcela = new JLabel();
		saldoImpostoDevidoBrasil = new JEditValor();
		unidadeSaldoImposto = new JLabel();
		labelImpostoPagoExterior = new JLabel();
		unidadeImpostoPagoExterior = new JLabel();
		impostoPagoExterior = new JEditValor();
		labelImpostoDevidoBrasil = new JLabel();
		unidadeImpostoDevidoBrasil = new JLabel();
		impostoDevidoUltimaParcela = new JEditValor();
		labelAviso = new JLabel();

		setBackground(new Color(241, 245, 249));

		painelPrincipal.setBackground(Color.white);
		painelPrincipal.setBorder(BorderFactory.createLineBorder(new Color(211, 222, 232)));

		scrollParcelas.setBorder(BorderFactory.createLineBorder(new Color(211, 222, 232)));
		scrollParcelas.setViewportView(tabela);

		// The toolbar's actions come back to this panel, which handles them in onAdd, onEdit and
		// onRemove.
		toolbar.addListener(this);

		scrollConteudo.setBorder(BorderFactory.createLineBorder(new Color(211, 222, 232)));
		// A preferred size of 654 by 800 for the scroll pane, which also gets a minimum height of
		// 502 in the layout below.
		scrollConteudo.setPreferredSize(new Dimension(654, 800));

		painelConteudo.setBackground(Color.white);
		painelConteudo.setBorder(null);

		painelDataUltimaParcela.setBackground(Color.white);
		painelDataUltimaParcela.setBorder(null);

		// The question quotes the exercise year from AnoExercicio, so the text follows that year.
		labelPergunta.setText(
				"A prestação/parcela final foi recebida em " + AnoExercicio.getAno() + "?");

		labelDataRecebimento.setText("Data de Recebimento da Última Parcela");

		grupoUltimaParcela.setBorder(null);
		// Group changes need no handling of their own.
		grupoUltimaParcela.addGroupPanelListener(evento -> { });

		radioSim.setBackground(new Color(255, 255, 255));
		radioSim.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		radioSim.setText("Sim");
		radioSim.setOpaque(true);
		// Each radio is given a Logico constant through setValorSelecionadoTrue: SIM for this one,
		// NAO for radioNao.
		radioSim.setValorSelecionadoTrue(Logico.SIM);
		// Focus handling is delegated to the static methods at the end of the class; the panel
		// instance is passed so they can reach the radios and the group.
		radioSim.addFocusListener(new FocusAdapter() { public void focusLost(FocusEvent e) { radioSimFocoPerdido(PainelCalculoImpostoAPrazoExterior.this, e); } });

		radioNao.setBackground(new Color(255, 255, 255));
		radioNao.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		radioNao.setText("Não");
		radioNao.setOpaque(true);
		radioNao.setValorSelecionadoTrue(Logico.NAO);
		radioNao.addFocusListener(new FocusAdapter() { public void focusLost(FocusEvent e) { radioNaoFocoPerdido(PainelCalculoImpostoAPrazoExterior.this, e); } });

		// The two radios sit side by side with an unrelated gap between them, and trailing space
		// absorbs any extra width.
		GroupLayout grupoUltimaParcelaLayout = new GroupLayout(grupoUltimaParcela);
		grupoUltimaParcela.setLayout(grupoUltimaParcelaLayout);
		grupoUltimaParcelaLayout
				.setHorizontalGroup(grupoUltimaParcelaLayout.createParallelGroup(GroupLayout.LEADING).add(grupoUltimaParcelaLayout.createSequentialGroup()
						.add(radioSim, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.UNRELATED)
						.add(radioNao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		// In the vertical group both radios may stretch to the group's full height, since their
		// maximum is Short.MAX_VALUE.
		grupoUltimaParcelaLayout.setVerticalGroup(grupoUltimaParcelaLayout.createParallelGroup(GroupLayout.LEADING).add(2, radioNao, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.add(2, radioSim, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));

		GroupLayout painelDataUltimaParcelaLayout = new GroupLayout(painelDataUltimaParcela);
		painelDataUltimaParcela.setLayout(painelDataUltimaParcelaLayout);
		// One row: question, radios, date label, then the date field at a preferred width of 119.
		painelDataUltimaParcelaLayout.setHorizontalGroup(painelDataUltimaParcelaLayout.createParallelGroup(GroupLayout.LEADING).add(painelDataUltimaParcelaLayout.createSequentialGroup()
				.addContainerGap().add(labelPergunta).add(17, 17, 17).add(grupoUltimaParcela, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(labelDataRecebimento)
				.addPreferredGap(LayoutStyle.RELATED).add(dataUltimaParcela, GroupLayout.PREFERRED_SIZE, 119, GroupLayout.PREFERRED_SIZE).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		// The date label spans the full height, while the question is fixed at 20 pixels tall and
		// aligned with the date field.
		painelDataUltimaParcelaLayout.setVerticalGroup(painelDataUltimaParcelaLayout.createParallelGroup(GroupLayout.LEADING).add(labelDataRecebimento, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.add(painelDataUltimaParcelaLayout
						.createSequentialGroup()
						.add(painelDataUltimaParcelaLayout
								.createParallelGroup(GroupLayout.LEADING)
								.add(dataUltimaParcela,
										GroupLayout.PREFERRED_SIZE,
										GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.add(labelPergunta,
										GroupLayout.PREFERRED_SIZE, 20,
										GroupLayout.PREFERRED_SIZE))
						.add(0, 0, Short.MAX_VALUE)).add(grupoUltimaParcela, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));

		flip.setBackground(Color.white);
		flip.setBorder(null);
		// Slot A is shown for the national-currency code, B for the foreign-currency code and C
		// for both; see exibirApuracao.
		flip.setComponenteA(apuracaoBrasil);
		flip.setComponenteB(apuracaoME);
		flip.setComponenteC(apuracaoAmbas);

		painelAjuste.setBackground(Color.white);

		labelAliquotaMedia.setText("Alíquota Média");
		labelAliquotaMedia.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

		labelPercentual.setText("(%)");

		unidadeImpostoPago.setText("(R$)");

		unidadeImpostoDevido.setText("(R$)");

		labelImpostoTotalDevido.setText("Imposto Total Devido");
		labelImpostoTotalDevido.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

		unidadeGanhoCapital.setText("(R$)");

		// Font style 1 is Font.BOLD, so the section title is bold at size 14.
		labelAjuste.setFont(new Font("FreeSans", 1, 14));
		labelAjuste.setText("Ajuste");

		labelGanhoCapitalTotal.setText("Ganho de Capital Total");
		labelGanhoCapitalTotal.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

		labelImpostoPagoBrasil.setText("Imposto Total Pago no Brasil");
		labelImpostoPagoBrasil.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

		unidadeImpostoDevidoAnteriores.setText("(R$)");

		labelImpostoDevidoAnteriores.setText("Imposto Devido Relativo às Parcelas Anteriores");
		labelImpostoDevidoAnteriores.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

		unidadeSaldoImposto.setText("(R$)");

		labelImpostoDevidoUltimaParcela.setText("Imposto Devido na Última Parcela");
		labelImpostoDevidoUltimaParcela.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

		labelImpostoPagoExterior.setText("Imposto Pago no Exterior Passível de Compensação");
		labelImpostoPagoExterior.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

		unidadeImpostoPagoExterior.setText("(R$)");

		unidadeImpostoDevidoBrasil.setText("(R$)");

		labelImpostoDevidoBrasil.setText("Imposto Total Devido no Brasil");
		labelImpostoDevidoBrasil.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

		// The horizontal layout puts the labels in one column, then the units, then the value
		// fields, most at a preferred width of 143.
		GroupLayout painelAjusteLayout = new GroupLayout(painelAjuste);
		painelAjuste.setLayout(painelAjusteLayout);
		painelAjusteLayout
				.setHorizontalGroup(painelAjusteLayout.createParallelGroup(GroupLayout.LEADING).add(painelAjusteLayout.createSequentialGroup().addContainerGap()
						.add(painelAjusteLayout.createParallelGroup(GroupLayout.LEADING)
								.add(painelAjusteLayout.createSequentialGroup().add(labelAjuste).add(0, 0, Short.MAX_VALUE))
								.add(painelAjusteLayout
										.createSequentialGroup()
										.add(painelAjusteLayout
												.createParallelGroup(
														GroupLayout.LEADING)
												.add(GroupLayout.TRAILING, painelAjusteLayout
														.createSequentialGroup()
														.add(labelImpostoPagoBrasil, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
														.add(44, 44, 44)
														.add(impostoPago, GroupLayout.PREFERRED_SIZE, 143, GroupLayout.PREFERRED_SIZE))
												.add(GroupLayout.TRAILING, painelAjusteLayout
														.createSequentialGroup()
														.add(painelAjusteLayout
																.createParallelGroup(
																		GroupLayout.LEADING)
																.add(painelAjusteLayout
																		.createSequentialGroup()
																		.add(painelAjusteLayout.createParallelGroup(GroupLayout.LEADING)
																				.add(GroupLayout.TRAILING, labelImpostoTotalDevido, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
																				.add(GroupLayout.TRAILING, labelAliquotaMedia, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
																				.add(labelGanhoCapitalTotal, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
																		.addPreferredGap(LayoutStyle.RELATED)
																		.add(painelAjusteLayout
																				.createParallelGroup(GroupLayout.LEADING, false)
																				.add(unidadeImpostoDevido, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
																				.add(labelPercentual, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
																				.add(unidadeGanhoCapital, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
																.add(painelAjusteLayout.createSequentialGroup()
																		.add(labelImpostoPagoExterior, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
																		.addPreferredGap(LayoutStyle.RELATED)
																		.add(unidadeImpostoPagoExterior))
																.add(painelAjusteLayout.createSequentialGroup()
																		.add(labelImpostoDevidoBrasil, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
																		.addPreferredGap(LayoutStyle.RELATED)
																		.add(unidadeImpostoDevidoBrasil)))
														.addPreferredGap(LayoutStyle.RELATED)
														.add(painelAjusteLayout.createParallelGroup(GroupLayout.LEADING)
																.add(impostoDevidoUltimaParcela, GroupLayout.PREFERRED_SIZE, 142, GroupLayout.PREFERRED_SIZE)
																.add(GroupLayout.TRAILING, painelAjusteLayout.createParallelGroup(GroupLayout.LEADING, false)
																		.add(impostoDevido, GroupLayout.DEFAULT_SIZE, 143, Short.MAX_VALUE)
																		.add(aliquotaMedia, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
																		.add(ganhoCapitalTotal, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
																		.add(impostoPagoExterior, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
												.add(GroupLayout.TRAILING, painelAjusteLayout.createSequentialGroup().add(12, 12, 12)
														.add(painelAjusteLayout
																.createParallelGroup(
																		GroupLayout.LEADING)
																.add(labelImpostoDevidoUltimaParcela, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
																.add(labelImpostoDevidoAnteriores, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addPreferredGap(LayoutStyle.RELATED)
														.add(painelAjusteLayout
																.createParallelGroup(
																		GroupLayout.LEADING)
																.add(GroupLayout.TRAILING, painelAjusteLayout
																		.createParallelGroup(
																				GroupLayout.LEADING)
																		.add(unidadeSaldoImposto).add(painelAjusteLayout.createSequentialGroup().add(unidadeImpostoDevidoAnteriores).addPreferredGap(LayoutStyle.RELATED).add(impostoDevidoAnteriores, GroupLayout.PREFERRED_SIZE, 143, GroupLayout.PREFERRED_SIZE)).add(unidadeImpostoPago))
																.add(GroupLayout.TRAILING, saldoImpostoDevidoBrasil, GroupLayout.PREFERRED_SIZE, 143, GroupLayout.PREFERRED_SIZE))))
										.addContainerGap()))));
		// Which field sits beside which label comes from these baseline rows, not from the names.
		// The field bound to getImpostoDevido2 is on the row labelled Imposto Total Devido no
		// Brasil. saldoImpostoDevidoBrasil is on the row labelled Imposto Devido na Última
		// Parcela. impostoPago is on the row labelled Imposto Total Pago no Brasil.
		painelAjusteLayout.setVerticalGroup(painelAjusteLayout.createParallelGroup(GroupLayout.LEADING).add(painelAjusteLayout.createSequentialGroup()
				.add(labelAjuste)
				.addPreferredGap(LayoutStyle.RELATED)
				.add(painelAjusteLayout
						.createParallelGroup(GroupLayout.BASELINE)
						.add(labelGanhoCapitalTotal)
						.add(ganhoCapitalTotal,
								GroupLayout.PREFERRED_SIZE,
								GroupLayout.DEFAULT_SIZE,
								GroupLayout.PREFERRED_SIZE)
						.add(unidadeGanhoCapital))
				.addPreferredGap(LayoutStyle.RELATED)
				.add(painelAjusteLayout
						.createParallelGroup(GroupLayout.BASELINE)
						.add(labelAliquotaMedia)
						.add(aliquotaMedia,
								GroupLayout.PREFERRED_SIZE,
								GroupLayout.DEFAULT_SIZE,
								GroupLayout.PREFERRED_SIZE)
						.add(labelPercentual))
				.addPreferredGap(LayoutStyle.RELATED)
				.add(painelAjusteLayout
						.createParallelGroup(GroupLayout.BASELINE)
						.add(labelImpostoTotalDevido)
						.add(impostoDevido,
								GroupLayout.PREFERRED_SIZE,
								GroupLayout.DEFAULT_SIZE,
								GroupLayout.PREFERRED_SIZE)
						.add(unidadeImpostoDevido))
				.addPreferredGap(LayoutStyle.RELATED)
				.add(painelAjusteLayout
						.createParallelGroup(GroupLayout.BASELINE)
						.add(impostoPagoExterior,
								GroupLayout.PREFERRED_SIZE,
								GroupLayout.DEFAULT_SIZE,
								GroupLayout.PREFERRED_SIZE)
						.add(unidadeImpostoPagoExterior)
						.add(labelImpostoPagoExterior))
				.addPreferredGap(LayoutStyle.RELATED)
				.add(painelAjusteLayout
						.createParallelGroup(GroupLayout.BASELINE)
						.add(impostoDevidoUltimaParcela,
								GroupLayout.PREFERRED_SIZE,
								GroupLayout.DEFAULT_SIZE,
								GroupLayout.PREFERRED_SIZE)
						.add(unidadeImpostoDevidoBrasil)
						.add(labelImpostoDevidoBrasil))
				.addPreferredGap(LayoutStyle.RELATED)
				.add(painelAjusteLayout
						.createParallelGroup(GroupLayout.BASELINE)
						.add(impostoDevidoAnteriores,
								GroupLayout.PREFERRED_SIZE,
								GroupLayout.DEFAULT_SIZE,
								GroupLayout.PREFERRED_SIZE)
						.add(unidadeImpostoDevidoAnteriores)
						.add(labelImpostoDevidoAnteriores))
				.addPreferredGap(LayoutStyle.RELATED)
				.add(painelAjusteLayout
						.createParallelGroup(GroupLayout.BASELINE)
						.add(labelImpostoDevidoUltimaParcela)
						.add(saldoImpostoDevidoBrasil,
								GroupLayout.PREFERRED_SIZE,
								GroupLayout.DEFAULT_SIZE,
								GroupLayout.PREFERRED_SIZE)
						.add(unidadeSaldoImposto))
				.addPreferredGap(LayoutStyle.RELATED)
				.add(painelAjusteLayout
						.createParallelGroup(GroupLayout.BASELINE)
						.add(impostoPago,
								GroupLayout.PREFERRED_SIZE,
								GroupLayout.DEFAULT_SIZE,
								GroupLayout.PREFERRED_SIZE)
						.add(unidadeImpostoPago)
						.add(labelImpostoPagoBrasil)).addContainerGap()));

		GroupLayout painelConteudoLayout = new GroupLayout(painelConteudo);
		painelConteudo.setLayout(painelConteudoLayout);
		// The date panel and the adjustment panel fill the width; the flip keeps a container gap
		// on its right.
		painelConteudoLayout.setHorizontalGroup(painelConteudoLayout.createParallelGroup(GroupLayout.LEADING).add(painelDataUltimaParcela, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(painelAjuste, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(
				painelConteudoLayout.createSequentialGroup().add(flip, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addContainerGap()));
		
		// Top to bottom: last-parcel question, flip subpanel (preferred 231 and free to grow),
		// then the adjustment totals at their preferred height.
		painelConteudoLayout.setVerticalGroup(painelConteudoLayout.createParallelGroup(GroupLayout.LEADING).add(painelConteudoLayout.createSequentialGroup()
				.addContainerGap()
				.add(painelDataUltimaParcela, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.UNRELATED)
				.add(flip, GroupLayout.DEFAULT_SIZE, 231, Short.MAX_VALUE)
				.addPreferredGap(LayoutStyle.RELATED)
				.add(painelAjuste, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)));
		
		scrollConteudo.setViewportView(painelConteudo);

		// The red warning text shown here is replaced by atualizarMensagem, which also hides the
		// label when there is nothing to warn about.
		labelAviso.setFont(new Font("Ubuntu", 0, 12));
		labelAviso.setForeground(Color.red);
		labelAviso.setText("Mensagem Isenção");

		GroupLayout painelPrincipalLayout = new GroupLayout(painelPrincipal);
		painelPrincipal.setLayout(painelPrincipalLayout);
		// Parcel table, warning and toolbar row, and content scroll pane are stacked, with the
		// content at a preferred width of 721.
		painelPrincipalLayout
				.setHorizontalGroup(painelPrincipalLayout.createParallelGroup(GroupLayout.LEADING).add(painelPrincipalLayout.createSequentialGroup().addContainerGap().add(painelPrincipalLayout.createParallelGroup(GroupLayout.LEADING).add(scrollParcelas)
						.add(GroupLayout.TRAILING, painelPrincipalLayout.createSequentialGroup().add(labelAviso, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addPreferredGap(LayoutStyle.RELATED).add(toolbar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).add(scrollConteudo, GroupLayout.DEFAULT_SIZE, 721, Short.MAX_VALUE)).addContainerGap()));
		// The parcel table keeps a fixed height of 230 and the warning row is 31 tall, so any
		// extra height goes to the content scroll pane.
		painelPrincipalLayout.setVerticalGroup(painelPrincipalLayout.createParallelGroup(GroupLayout.LEADING).add(painelPrincipalLayout
						.createSequentialGroup()
						.addContainerGap()
						.add(scrollParcelas,
								GroupLayout.PREFERRED_SIZE, 230,
								GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(painelPrincipalLayout
								.createParallelGroup(
										GroupLayout.LEADING)
								.add(toolbar,
										GroupLayout.PREFERRED_SIZE,
										GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.add(labelAviso,
										GroupLayout.PREFERRED_SIZE,
										31,
										GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.RELATED)
						.add(scrollConteudo,
								GroupLayout.DEFAULT_SIZE, 502,
								Short.MAX_VALUE).addContainerGap()));
		
		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(
				GroupLayout.LEADING).add(
				layout.createSequentialGroup().addContainerGap().add(
						painelPrincipal, GroupLayout.DEFAULT_SIZE,
						GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addContainerGap()));
		layout.setVerticalGroup(layout
				.createParallelGroup(GroupLayout.LEADING)
				.add(layout
						.createSequentialGroup()
						.addContainerGap()
						.add(painelPrincipal, GroupLayout.DEFAULT_SIZE,
								GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addContainerGap()));

		
		// Row height and column widths are set after the layout because the table already exists
		// and holds its first model.
		tabela.setRowHeight(30);
		setupColumns();
		// Installed after the table is built, so the listeners attach to this table and this
		// panel.
		ProgressState.installListeners(tabela,this);
		// Registered before the initial selection below, so the toolbar hears about that selection
		// too.
		tabela.getSelectionModel().addListSelectionListener(toolbar);
		// A selection is made only when the model has rows, so an empty parcel list leaves nothing
		// selected.
		if (tabela.getModel().getRowCount() > 0){
			tabela.selectCell(1, 0);
		}

	}
	
	/**
	 * Rebuilds the table model, refreshes only the subpanel for the current origin code, then
	 * recomputes the warning. Unlike exibirApuracao, it neither switches the flip nor calls
	 * setupColumns.
	 */
	public final void atualizarTabela() {
		tabela.setModel(this.criarModelo());
		// The unformatted code is compared with the three Aquisicao constants; when it matches
		// none of them, no subpanel is refreshed.
		String codigo = alienacao.obterCodigoOrigemRendimentos().naoFormatado();
		if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL.equals(codigo)) {
			apuracaoBrasil.atualizarSubPainelApuracaoFinal();
		} else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_ESTRANGEIRA.equals(codigo)) {
			apuracaoME.atualizarSubPainelApuracaoFinal();
		} else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA.equals(codigo)) {
			apuracaoAmbas.atualizarSubPainelApuracaoFinal();
		}
		atualizarMensagem();

	}
	
	/**
	 * Atualiza a mensagem de aviso exibida acima do conteúdo, ocultando-a
	 * quando não há mensagem a mostrar.
	 */
	public final void atualizarMensagem() {
		// Assigned inside the condition below, so it holds the reclassification message only on
		// the branch where a last-parcel date exists.
		String mensagem;
		
		// sem data de recebimento da última parcela
		if (alienacao.getDataRecebimentoUltimaParcela().isVazio()) {
			
			// Read only on the branch without a date. For example, with no date and an
			// enquadramento equal to REDUCAO_UNICO_IMOVEL, the zero-tax message is shown even when
			// no loss is forecast.
			int enquadramento = alienacao.obterEnquadramentoInicial();
			
			// Any one of four conditions shows the zero-tax message: a forecast loss, either of
			// the two reduction classifications, or a fully reinvested value from the answers.
			if (alienacao.isPrevisaoPrejuizo() || enquadramento == AlienacaoBemImovel.REDUCAO_UNICO_IMOVEL
					|| (enquadramento == AlienacaoBemImovel.REDUCAO_IMOVEL_PEQUENO_VALOR)
					|| alienacao.getPerguntas().isValorReaplicadoTotalmente()) {
				
				labelAviso.setVisible(true);
				labelAviso.setText(Mensagens.getMessage("impostoDevidoZero"));
				
			} else {
				// The text is set to a blank space before hiding, so a stale message is not left
				// behind if the label is shown again.
				labelAviso.setText(" ");
				labelAviso.setVisible(false);
			}
			
		} else {
			
			// busca mensagem sobre mudança de enquadramento (prevalece)
			if ((mensagem = alienacao.obterMensagemMudancaEnquadramento()) != null) {
				
				labelAviso.setVisible(true);
				labelAviso.setText(mensagem);
				
			} else {
				// verifica se o imposto devido está vazio
				if (alienacao.getAjuste().getImpostoDevido().isVazio()) {
					labelAviso.setVisible(true);
					labelAviso.setText(Mensagens.getMessage("impostoDevidoZero"));
				
				} else {
					labelAviso.setText(" ");
					labelAviso.setVisible(false);
				}
				
			}
			
		}
		
	}
	
	////////////////////////////////////////////////////////////////////////////
	
	public final void exibirApuracao() {
		// Exibe o painel de apuração correspondente à origem dos rendimentos
		tabela.setModel(this.criarModelo());
		
		// When the code matches none of the three constants, the flip keeps whichever subpanel it
		// was showing and nothing is refreshed.
		String codigo = alienacao.obterCodigoOrigemRendimentos().naoFormatado();
		
		if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL.equals(codigo)) {
			flip.exibeComponenteA();
			apuracaoBrasil.atualizarSubPainelApuracaoFinal();
		} else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_ESTRANGEIRA.equals(codigo)) {
			flip.exibeComponenteB();
			apuracaoME.atualizarSubPainelApuracaoFinal();
		} else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA.equals(codigo)) {
			flip.exibeComponenteC();
			apuracaoAmbas.atualizarSubPainelApuracaoFinal();
		}
		
		setupColumns();
	}
	
	@Override
	protected final void setupColumns() {
		TableColumnModel modelo = tabela.getColumnModel();
		// Narrow columns get 80, and the rest get the branch's largura. For example, national
		// without a reclassification totals 80+105+80+5×105+80+90+90 = 1050.
		int largura0 = 80;
		if (alienacao.mudouEnquadramento()) {
			
			// Configura largura das colunas
			if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL.equals(alienacao.obterCodigoOrigemRendimentos().naoFormatado())) {
				// Columns 0 and 2 are narrow (80); columns 1 and 3 through 7 are 105.
				int largura = 105;
				modelo.getColumn(0).setPreferredWidth(largura0);
				modelo.getColumn(1).setPreferredWidth(largura);
				modelo.getColumn(2).setPreferredWidth(largura0);
				modelo.getColumn(3).setPreferredWidth(largura);
				modelo.getColumn(4).setPreferredWidth(largura);
				modelo.getColumn(5).setPreferredWidth(largura);
				modelo.getColumn(6).setPreferredWidth(largura);
				modelo.getColumn(7).setPreferredWidth(largura);
			
			} else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_ESTRANGEIRA.equals(alienacao.obterCodigoOrigemRendimentos().naoFormatado())) {
				// Columns 0 and 3 are narrow; column 6 is widest at 150.
				int largura = 105;
				modelo.getColumn(0).setPreferredWidth(largura0);
				modelo.getColumn(1).setPreferredWidth(largura);
				modelo.getColumn(2).setPreferredWidth(largura);
				modelo.getColumn(3).setPreferredWidth(largura0);
				modelo.getColumn(4).setPreferredWidth(largura);
				modelo.getColumn(5).setPreferredWidth(largura);
				modelo.getColumn(6).setPreferredWidth(150);
			
			} else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA.equals(alienacao.obterCodigoOrigemRendimentos().naoFormatado())) {
				// For the combined origin the general width rises to 110; only column 0 is narrow.
				int largura = 110;
				modelo.getColumn(0).setPreferredWidth(largura0);
				modelo.getColumn(1).setPreferredWidth(largura);
				modelo.getColumn(2).setPreferredWidth(largura);
				modelo.getColumn(3).setPreferredWidth(largura);
				modelo.getColumn(4).setPreferredWidth(largura);
			}
			
			
		} else { // / else do "if(mudouEnquadramento)"...
			
			// Configura largura das colunas
			if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL.equals(alienacao.obterCodigoOrigemRendimentos().naoFormatado())) {
				// The same first eight widths as the reclassified national case, followed by three
				// more columns: 80, 90 and 90.
				int largura = 105;
				modelo.getColumn(0).setPreferredWidth(largura0);
				modelo.getColumn(1).setPreferredWidth(largura);
				modelo.getColumn(2).setPreferredWidth(largura0);
				modelo.getColumn(3).setPreferredWidth(largura);
				modelo.getColumn(4).setPreferredWidth(largura);
				modelo.getColumn(5).setPreferredWidth(largura);
				modelo.getColumn(6).setPreferredWidth(largura);
				modelo.getColumn(7).setPreferredWidth(largura);
				modelo.getColumn(8).setPreferredWidth(largura0);
				modelo.getColumn(9).setPreferredWidth(90);
				modelo.getColumn(10).setPreferredWidth(90);
			
			} else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_ESTRANGEIRA.equals(alienacao.obterCodigoOrigemRendimentos().naoFormatado())) {
				// Columns 0, 3, 8 and 9 are 80, column 7 is 90, and the rest are 105.
				int largura = 105;
				modelo.getColumn(0).setPreferredWidth(largura0);
				modelo.getColumn(1).setPreferredWidth(largura);
				modelo.getColumn(2).setPreferredWidth(largura);
				modelo.getColumn(3).setPreferredWidth(largura0);
				modelo.getColumn(4).setPreferredWidth(largura);
				modelo.getColumn(5).setPreferredWidth(largura);
				modelo.getColumn(6).setPreferredWidth(largura);
				modelo.getColumn(7).setPreferredWidth(90);
				modelo.getColumn(8).setPreferredWidth(largura0);
				modelo.getColumn(9).setPreferredWidth(largura0);
			
			} else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA.equals(alienacao.obterCodigoOrigemRendimentos().naoFormatado())) {
				// Columns 0, 6 and 7 are 80; columns 1 to 5 are 110.
				int largura = 110;
				modelo.getColumn(0).setPreferredWidth(largura0);
				modelo.getColumn(1).setPreferredWidth(largura);
				modelo.getColumn(2).setPreferredWidth(largura);
				modelo.getColumn(3).setPreferredWidth(largura);
				modelo.getColumn(4).setPreferredWidth(largura);
				modelo.getColumn(5).setPreferredWidth(largura);
				modelo.getColumn(6).setPreferredWidth(largura0);
				modelo.getColumn(7).setPreferredWidth(largura0);
			}
			
		}
		
	}
	
	////////////////////////////////////////////////////////////////////////////
	private static LinhaExtra criarLinhaExtra(ModeloTabelaColecao modelo, int indiceInicial, Integer[] chavesLinhas) {
		LinhaExtra tabelaExtra = new LinhaExtra(modelo, indiceInicial, chavesLinhas);
		// The seven header labels are set directly on the table's columnLabels field, replacing
		// whatever LinhaExtra set from the model.
		tabelaExtra.columnLabels = new String[] { "Data Parcela", "Valor Recebido-(R$)",
				"% Ganho sobre Valor Alienação<", "Ganho de Capital Proporcional",
				"% Alíquota Média de Imposto Devido", "Imposto Devido-(R$)",
				"Imposto Pago-(R$)" };
		
		return tabelaExtra;
	}
	
	@Override
	protected final String getHelpIdPainel(){
		// Must match the ID passed to setHelpID in setupLayout.
		return "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Móvel";
	}
	
	@Override
	protected final ModeloTabelaColecao criarModelo() {
		alienacao= (AlienacaoBemImovel) ((PainelComAbasAb)tela).getNegocio();
		// setupColumns branches on mudouEnquadramento; no model of its own is known for a changed
		// classification, so both cases use TableModelParcelasExterior.
		if (alienacao.mudouEnquadramento()) {
			return new TableModelParcelasExterior(alienacao);
		} else {
			return new TableModelParcelasExterior(alienacao);
		}
	}
	
	@Override
	protected final Integer[] getRowKeys(){
		// A single row key, 0, passed with starting index 0 to LinhaExtra when the table is built.
		return new Integer[] {0};
	}
	
	@Override
	public final String getConfirmMessage() {
		// Returned as a key string, in the same form as the keys passed to Dialogs and Mensagens
		// elsewhere in this class.
		return "ConfirmaExcluirItens";
	}
	
	@Override
	public final String[] getColumnNames() {
		// A single entry, so one name covers the whole parcel list.
		String[] nomes = {"parcela(s)"};
		return nomes;
	}
	
	@Override
	public final EditableTable getTable() {
		return tabela;
	}
	
	@Override
	public final void onAdd(ActionEvent evento) {
		ParcelaAlienacaoBem parcela = new ParcelaAlienacaoBem();
		// The date is filled with 1 January of the exercise year while the parcel is added, then
		// cleared at once. The parcel enters the collection with a date but reaches the detail
		// panel with the field blank.
		parcela.getDataRecebimento().setConteudo("01/01/"+ AnoExercicio.getAno());
		alienacao.getColecaoParcelaAlienacao().add(parcela);
		parcela.getDataRecebimento().clear();
		// The same three origin codes pick the detail panel; with an unmatched code the parcel
		// stays added but no panel opens.
		String codigo = alienacao.obterCodigoOrigemRendimentos().naoFormatado();
		
		if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL.equals(codigo)) {
			PainelParcelaExteriorNacionalDetalhe detalheParcelasExterior = new PainelParcelaExteriorNacionalDetalhe(tela, this, alienacao, parcela);
			DemonstrativoController.showPanel(detalheParcelasExterior);
		} else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_ESTRANGEIRA.equals(codigo)) {
			PainelParcelaExteriorMEDetalhe detalheParcelasExterior = new PainelParcelaExteriorMEDetalhe(tela, this, alienacao, parcela);
			DemonstrativoController.showPanel(detalheParcelasExterior);
		} else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA.equals(codigo)) {
			PainelParcelaExteriorAmbasDetalhe detalheParcelasExterior = new PainelParcelaExteriorAmbasDetalhe(tela, this, alienacao, parcela);
			DemonstrativoController.showPanel(detalheParcelasExterior);
		}
	}
	
	@Override
	public final void onEdit() {
		// getSelectedRow returns -1 when nothing is selected, which leads to the warning below.
		int selecionado=tabela.getSelectedRow();
		if(selecionado>=0){
			// The view row is mapped to the model row, so a sorted table still picks the right
			// parcel. For example, if sorting shows model row 2 first, selecting view row 0 edits
			// item 2. This requires the row sorter to be a TableRowSorter.
			selecionado=((TableRowSorter)tabela.getRowSorter()).convertRowIndexToModel(selecionado);
			// Casts the current model to TableModelParcelasExterior to reach its collection.
			TableModelParcelasExterior modelo=(TableModelParcelasExterior) tabela.getModel();
			// The model's business object is the parcel collection; the model row indexes straight
			// into itens().
			ColecaoParcelaAlienacaoBem lista=(ColecaoParcelaAlienacaoBem) modelo.getBusinessObject();
			String codigo = alienacao.obterCodigoOrigemRendimentos().naoFormatado();
			ParcelaAlienacaoBem parcela = lista.itens().get((selecionado));
			
			if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL.equals(codigo)) {
				
				PainelParcelaExteriorNacionalDetalhe detalheParcelasExterior = new PainelParcelaExteriorNacionalDetalhe(tela, this, alienacao, parcela);
				DemonstrativoController.showPanel(detalheParcelasExterior);
			
			} else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_ESTRANGEIRA.equals(codigo)) {
				
				PainelParcelaExteriorMEDetalhe detalheParcelasExterior = new PainelParcelaExteriorMEDetalhe(tela, this, alienacao, parcela);
				DemonstrativoController.showPanel(detalheParcelasExterior);
			} else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA.equals(codigo)) {
				PainelParcelaExteriorAmbasDetalhe detalheParcelasExterior = new PainelParcelaExteriorAmbasDetalhe(tela, this, alienacao, parcela);
				DemonstrativoController.showPanel(detalheParcelasExterior);
			}
		}else
		Dialogs.showWarning("ErroSelecioneItem");
	}
	
	@Override
	public final void onRemove(ActionEvent evento) {
		// The base class removes the selected items first. The parcels are then recalculated, so
		// the subpanel rebinds to the new totals.
		super.onRemove(evento);
		alienacao.calcularParcelasExterior();
		
		// Only the subpanel matching the current origin code is rebound.
		String codigo = alienacao.obterCodigoOrigemRendimentos().naoFormatado();
		if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL.equals(codigo)) {
			apuracaoBrasil.associarInformacao();
		
		} else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_ESTRANGEIRA.equals(codigo)) {
			apuracaoME.associarInformacao();
		
		} else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA.equals(codigo)) {
			apuracaoAmbas.associarInformacao();
		}
		
		// Rebuilds the model and recomputes the warning after the removal and recalculation.
		atualizarTabela();
	}
	
	/**
	 * Tells the current model that all its rows changed, so the table redraws from the collection
	 * without a new model being built. The model must be a BusinessTableModel or the cast fails.
	 */
	public final void notificarAlteracao() {
		((BusinessTableModel) tabela.getModel()).fireTableDataChanged();
	}
	


	@Override
	protected final ResultTable criarTabela(ModeloTabelaColecao modelo, int indice, Integer[] chavesDasLinhas) {
		return PainelCalculoImpostoAPrazoExterior.criarLinhaExtra(modelo, indice, chavesDasLinhas); 
		
	}
	
	// Valida o grupo quando o foco sai do "Sim" para fora do "Não"
	static void radioSimFocoPerdido(PainelCalculoImpostoAPrazoExterior painel, FocusEvent evento) {
		// Comparing against the other radio skips validation while focus only moves within the
		// pair, so the group is checked once, when focus leaves both.
		if (evento.getOppositeComponent() != painel.radioNao) {
			painel.grupoUltimaParcela.chamaValidacao();
		}
	}
	
	// Valida o grupo quando o foco sai do "Não" para fora do "Sim"
	static void radioNaoFocoPerdido(PainelCalculoImpostoAPrazoExterior painel, FocusEvent evento) {
		// Same rule as radioSimFocoPerdido, with the roles of the two radios swapped.
		if (evento.getOppositeComponent() != painel.radioSim) {
			painel.grupoUltimaParcela.chamaValidacao();
		}
	}
	
}
