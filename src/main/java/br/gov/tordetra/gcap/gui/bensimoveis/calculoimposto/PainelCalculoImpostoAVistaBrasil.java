/*
 * Shows the tax calculation for one sale as a titled white box of labelled value rows: capital
 * gain, average rate, tax due, withholding tax, tax paid abroad and tax paid, followed by a red
 * warning line. The constructor builds every widget, lays them out with two nested GroupLayouts
 * (an inner one for the box and an outer one for the title above it) and then copies the values
 * from the sale's calculation object into the fields. It shows two of the rows only for certain
 * kinds of sale. The sale is kept so that atualizarAviso can read the tax due again later and
 * decide whether the warning shows.
 */
package br.gov.tordetra.gcap.gui.bensimoveis.calculoimposto;

import br.gov.tordetra.gcap.entidades.alienacao.Alienacao;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoParticipacaoSocietaria;

import classes.Mensagens;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

import serpro.ppgd.gui.xbeans.JEditValor;

public class PainelCalculoImpostoAVistaBrasil extends JPanel {

	/**
	 * Kept for atualizarAviso; every value is read through getCalculoImposto() on this object.
	 */
	private Alienacao bemImovel;

	private JEditValor aliquotaMedia;
	private JEditValor impostoDevido;
	private JEditValor impostoPago;
	private JEditValor ganhoCapital;
	private JLabel unidadeGanhoCapital;
	private JLabel labelGanhoCapital;
	private JLabel labelAliquotaMedia;
	private JLabel labelImpostoDevido;
	private JLabel labelImpostoPago;
	private JLabel unidadeAliquota;
	private JLabel unidadeImpostoDevido;
	private JLabel unidadeImpostoPago;
	private JPanel painel;
	/**
	 * The constructor never sets this label's visibility, so whether it shows depends on
	 * atualizarAviso being called after the panel is built.
	 */
	private JLabel avisoImpostoZero;
	private JLabel labelTitulo;

	/**
	 * Cria um novo formulário para exibir o cálculo do imposto à vista para o imóvel no Brasil
	 *
	 * @param bemImovel o imóvel
	 */
	public PainelCalculoImpostoAVistaBrasil(Alienacao bemImovel) {
		// The value fields are filled from this object at the end of the constructor.
		this.bemImovel = bemImovel;
		labelTitulo = new JLabel();
		painel = new JPanel();
		labelGanhoCapital = new JLabel();
		ganhoCapital = new JEditValor();
		labelAliquotaMedia = new JLabel();
		aliquotaMedia = new JEditValor();
		labelImpostoDevido = new JLabel();
		impostoDevido = new JEditValor();
		labelImpostoPago = new JLabel();
		impostoPago = new JEditValor();
		avisoImpostoZero = new JLabel();
		unidadeGanhoCapital = new JLabel();
		unidadeAliquota = new JLabel();
		unidadeImpostoDevido = new JLabel();
		unidadeImpostoPago = new JLabel();
		// A participação's IR na fonte (Lei 11.033/2004), editable for ações, comes off the tax due.
		JLabel labelIrrf = new JLabel("IR na fonte (Lei 11.033/2004)");
		// These two widgets are locals rather than fields, so once the constructor returns, only
		// the layout still refers to them and atualizarAviso cannot reach them.
		JEditValor irrf = new JEditValor();
		// A bem abroad's tax paid abroad (País com Acordo), up to the Valor do Imposto em Reais, comes off the tax due.
		JLabel labelExterior = new JLabel("Imposto Pago no Exterior Passível de Compensação");
		JEditValor exterior = new JEditValor();

		// Style 1 is Font.BOLD.
		labelTitulo.setFont(new java.awt.Font("DejaVu Sans", 1, 13));
		labelTitulo.setForeground(new java.awt.Color(107, 151, 9));
		labelTitulo.setText("Cálculo do Imposto");

		painel.setBackground(Color.white);
		painel.setBorder(BorderFactory.createLineBorder(new Color(211, 222, 232)));

		labelGanhoCapital.setText("Ganho de Capital");
		// A matte border of 1 pixel on the bottom edge only draws a light rule under each label.
		labelGanhoCapital.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

		labelAliquotaMedia.setText("Alíquota Média");
		labelAliquotaMedia.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

		labelImpostoDevido.setText("Imposto Devido");
		labelImpostoDevido.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

		labelImpostoPago.setText("Imposto Pago");
		labelImpostoPago.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

		avisoImpostoZero.setForeground(Color.red);
		// The text is looked up by message key, so changing the wording is done in the messages,
		// not here.
		avisoImpostoZero.setText(Mensagens.getMessage("impostoDevidoZero"));

		unidadeGanhoCapital.setText("(R$)");
		unidadeAliquota.setText("(%)");
		unidadeImpostoDevido.setText("(R$)");
		unidadeImpostoPago.setText("(R$)");

		GroupLayout painelLayout = new GroupLayout(painel);
		painel.setLayout(painelLayout);
		// Labels sit in a right-aligned column, then a 6-pixel gap, then the unit column, then the
		// value column; the capital-gain row has its own inner group (label preferred 406 wide
		// plus its unit) above the other labels. The value column is a non-resizable parallel
		// group, so its width is its preferred width: ganhoCapital and aliquotaMedia fix it at
		// 152, and the other value fields, whose maximum is Short.MAX_VALUE, stretch to those same
		// 152 pixels. The warning spans the full width on its own row.
		painelLayout.setHorizontalGroup(
			painelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(painelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(painelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGroup(painelLayout.createSequentialGroup()
						.addGroup(painelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
							.addGroup(painelLayout.createSequentialGroup()
								.addComponent(labelGanhoCapital, GroupLayout.DEFAULT_SIZE, 406, Short.MAX_VALUE)
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(unidadeGanhoCapital))
							.addGroup(painelLayout.createSequentialGroup()
								.addGroup(painelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
									.addComponent(labelImpostoDevido, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
									.addComponent(labelAliquotaMedia, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
									.addComponent(labelIrrf, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
									.addComponent(labelExterior, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
									.addComponent(labelImpostoPago, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
								.addGap(6, 6, 6)
								.addGroup(painelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
									.addComponent(unidadeAliquota, GroupLayout.Alignment.TRAILING)
									.addComponent(unidadeImpostoDevido, GroupLayout.Alignment.TRAILING)
									.addComponent(unidadeImpostoPago, GroupLayout.Alignment.TRAILING))))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(painelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
							.addComponent(ganhoCapital, GroupLayout.PREFERRED_SIZE, 152, GroupLayout.PREFERRED_SIZE)
							.addComponent(impostoPago, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
							.addComponent(impostoDevido, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
							.addComponent(irrf, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
							.addComponent(exterior, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
							.addComponent(aliquotaMedia, GroupLayout.PREFERRED_SIZE, 152, GroupLayout.PREFERRED_SIZE)))
					.addGroup(painelLayout.createSequentialGroup()
						.addComponent(avisoImpostoZero)
						.addGap(0, 0, Short.MAX_VALUE)))
				.addContainerGap())
		);
		// Rows are stacked top to bottom in the same order as the labels, each aligned on the text
		// baseline; the withholding and abroad rows carry no unit label. The bottom container gap
		// has maximum Short.MAX_VALUE, so extra height collects below the warning and the rows
		// stay at the top.
		painelLayout.setVerticalGroup(
			painelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(painelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(painelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(labelGanhoCapital)
					.addComponent(ganhoCapital, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addComponent(unidadeGanhoCapital))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(painelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(labelAliquotaMedia)
					.addComponent(aliquotaMedia, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addComponent(unidadeAliquota))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(painelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(labelImpostoDevido)
					.addComponent(impostoDevido, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addComponent(unidadeImpostoDevido))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(painelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(labelIrrf).addComponent(irrf, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(painelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(labelExterior).addComponent(exterior, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(painelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(labelImpostoPago)
					.addComponent(impostoPago, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addComponent(unidadeImpostoPago)
				)
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(avisoImpostoZero)
				.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		// The outer layout places the title at its natural width over the box; the box takes every
		// leftover pixel in both directions.
		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGroup(layout.createSequentialGroup()
						.addComponent(labelTitulo)
						.addGap(0, 0, Short.MAX_VALUE))
					.addComponent(painel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				.addContainerGap())
		);
		// The title keeps its preferred height and the box gets the rest of the height.
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addComponent(labelTitulo)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(painel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addContainerGap())
		);

		// The fields are filled only here, once, when the panel is built. Later changes to
		// the calculation are not pushed into these fields by anything in this class.
		ganhoCapital.setInformacao(bemImovel.getCalculoImposto().getGanhoCapitalTotal());
		// getCalculoImposto() is called again for each field, so each value comes from whatever
		// calculation object the sale returns at that moment.
		aliquotaMedia.setInformacao(bemImovel.getCalculoImposto().getAliquotaMedia());
		impostoDevido.setInformacao(bemImovel.getCalculoImposto().getImpostoDevido());
		impostoPago.setInformacao(bemImovel.getCalculoImposto().getImpostoPago());
		irrf.setInformacao(bemImovel.getCalculoImposto().getIRRFLei110332004());
		// GroupLayout ignores invisible components by default, so when the sale is not an
		// AlienacaoParticipacaoSocietaria, this row takes no space and the rows below move up.
		labelIrrf.setVisible(bemImovel instanceof AlienacaoParticipacaoSocietaria);
		irrf.setVisible(bemImovel instanceof AlienacaoParticipacaoSocietaria);
		exterior.setInformacao(bemImovel.getCalculoImposto().getTotalImpostoPagoExteriorPassivelCompensacao());
		// Shown only when isAlienacaoBrasil() is false; since this test is independent of the one
		// above, a sale can show both extra rows, one of them, or neither.
		labelExterior.setVisible(!bemImovel.isAlienacaoBrasil());
		exterior.setVisible(!bemImovel.isAlienacaoBrasil());
	}

	/**
	 * Exibe o aviso somente quando o imposto devido está vazio
	 */
	public final void atualizarAviso() {
		// Reads the tax due fresh from the sale each time, so calling this after the calculation
		// changes updates the warning even though the displayed fields are not refreshed; an empty
		// value, not a zero amount, is what turns the warning on.
		if (bemImovel.getCalculoImposto().getImpostoDevido().isVazio()) {
			avisoImpostoZero.setVisible(true);
		} else {
			// Hiding the label lets the layout drop its row, because hidden components take no
			// space.
			avisoImpostoZero.setVisible(false);
		}
	}
}
