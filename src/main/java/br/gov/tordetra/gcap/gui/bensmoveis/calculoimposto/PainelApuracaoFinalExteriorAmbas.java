/*
 * Lays out the final apuração for the received installments as a grid with a Moeda Nacional column
 * and a Moeda Estrangeira column. It has one row each for amount received, brokerage cost, net
 * amount in dollars, net amount in reais, total acquisition cost, capital gain in dollars and
 * capital gain in reais. All work happens in the constructor, in a fixed order: create every
 * component, set texts and fonts, build the GroupLayout over them, then hand each of the twelve
 * value fields the matching object from alienacao.getApuracaoFinal(). Not every row fills both
 * columns: net in reais has only a national field, and capital gain in dollars only a foreign one.
 */
package br.gov.tordetra.gcap.gui.bensmoveis.calculoimposto;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemMovel;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import serpro.ppgd.gui.xbeans.JEditValor;

/**
 * Painel de apuração final relativa às parcelas recebidas, com valores em
 * moeda nacional e em moeda estrangeira.
 */
public class PainelApuracaoFinalExteriorAmbas extends JPanel {

    // VARIABLES
    private AlienacaoBemMovel alienacao;
    /**
     * Each value field is named after the getApuracaoFinal() getter whose result it receives.
     * OrigemNacional fields sit in the Moeda Nacional column and OrigemME fields in the Moeda
     * Estrangeira column. The Dolar or Real suffix matches the "(US$)" or "(R$)" unit label placed
     * just before the field in its row.
     */
    private JEditValor custoAquisicaoOrigemMEDolar;
    private JEditValor custoAquisicaoOrigemNacionalReal;
    private JEditValor custoCorretagemOrigemMEDolar;
    private JEditValor custoCorretagemOrigemNacionalDolar;
    private JEditValor ganhoCapital1OrigemMEDolar;
    private JEditValor ganhoCapital1OrigemMEReal;
    private JEditValor ganhoCapital1OrigemNacionalReal;
    private JEditValor valorAlienacaoOrigemMEDolar;
    private JEditValor valorAlienacaoOrigemNacionalDolar;
    private JEditValor valorLiquidoAlienacaoOrigemMEDolar;
    private JEditValor valorLiquidoAlienacaoOrigemNacionalDolar;
    private JEditValor valorLiquidoAlienacaoOrigemNacionalReal;
    /**
     * Captions fill the left column, one per row. The labelUnidade labels hold only a currency
     * unit; those ending in ME, plus labelUnidadeGanhoCapitalDolar and
     * labelUnidadeValorRecebidoME, sit before the Moeda Estrangeira field, and the others share
     * one unit column before the Moeda Nacional fields.
     */
    private JLabel labelCustoCorretagem;
    private JLabel labelValorLiquidoReais;
    private JLabel labelCustoTotalAquisicao;
    private JLabel labelUnidadeCorretagemME;
    private JLabel labelUnidadeValorRecebido;
    private JLabel labelUnidadeCorretagemNacional;
    private JLabel labelUnidadeLiquidoNacional;
    private JLabel labelUnidadeLiquidoME;
    private JLabel labelUnidadeLiquidoReais;
    private JLabel labelUnidadeCustoAquisicao;
    private JLabel labelUnidadeCustoAquisicaoME;
    private JLabel labelGanhoCapitalDolar;
    private JLabel labelUnidadeGanhoCapitalDolar;
    private JLabel labelGanhoCapitalReais;
    private JLabel labelUnidadeGanhoCapitalME;
    private JLabel labelUnidadeGanhoCapitalNacional;
    private JLabel labelValorRecebido;
    private JLabel labelValorLiquidoDolar;
    private JLabel labelUnidadeValorRecebidoME;
    private JLabel labelMoedaEstrangeira;
    private JLabel labelMoedaNacional;
    private JLabel labelTitulo;

    /**
     * Creates new form PainelApuracaoFinalExteriorAmbas
     * 
     * @param alienacao alienação do bem móvel
     */
    public PainelApuracaoFinalExteriorAmbas(AlienacaoBemMovel alienacao) {
        // alienacao is read only at the end of the constructor. A null alienation, or a null
        // getApuracaoFinal(), throws NullPointerException there, after the whole layout has been
        // built.
        this.alienacao = alienacao;

        // Every component is created before any is configured or laid out, because the GroupLayout
        // below refers to all of them, and GroupLayout.addComponent rejects a null component with
        // IllegalArgumentException.
        this.labelTitulo = new JLabel();
        this.labelMoedaNacional = new JLabel();
        this.labelMoedaEstrangeira = new JLabel();
        this.labelUnidadeLiquidoNacional = new JLabel();
        this.labelUnidadeCorretagemNacional = new JLabel();
        this.labelUnidadeValorRecebido = new JLabel();
        this.custoCorretagemOrigemNacionalDolar = new JEditValor();
        this.custoCorretagemOrigemMEDolar = new JEditValor();
        this.labelValorRecebido = new JLabel();
        this.valorLiquidoAlienacaoOrigemNacionalDolar = new JEditValor();
        this.labelValorLiquidoDolar = new JLabel();
        this.valorAlienacaoOrigemNacionalDolar = new JEditValor();
        this.valorLiquidoAlienacaoOrigemMEDolar = new JEditValor();
        this.valorAlienacaoOrigemMEDolar = new JEditValor();
        this.labelCustoCorretagem = new JLabel();
        this.labelUnidadeValorRecebidoME = new JLabel();
        this.labelUnidadeCorretagemME = new JLabel();
        this.labelUnidadeLiquidoME = new JLabel();
        this.labelValorLiquidoReais = new JLabel();
        this.labelUnidadeLiquidoReais = new JLabel();
        this.valorLiquidoAlienacaoOrigemNacionalReal = new JEditValor();
        this.labelCustoTotalAquisicao = new JLabel();
        this.labelUnidadeCustoAquisicao = new JLabel();
        this.custoAquisicaoOrigemNacionalReal = new JEditValor();
        this.labelUnidadeCustoAquisicaoME = new JLabel();
        this.custoAquisicaoOrigemMEDolar = new JEditValor();
        this.labelGanhoCapitalDolar = new JLabel();
        this.labelUnidadeGanhoCapitalDolar = new JLabel();
        this.ganhoCapital1OrigemMEDolar = new JEditValor();
        this.labelGanhoCapitalReais = new JLabel();
        this.labelUnidadeGanhoCapitalNacional = new JLabel();
        this.ganhoCapital1OrigemNacionalReal = new JEditValor();
        this.labelUnidadeGanhoCapitalME = new JLabel();
        this.ganhoCapital1OrigemMEReal = new JEditValor();

        this.setBackground(Color.white);
        this.setBorder(null);

        // Style 1 is Font.BOLD: 14 point for the title and 12 point for the two column headers. If
        // FreeSans is not installed, Java substitutes a default logical font, so the size stays
        // but the face may differ.
        this.labelTitulo.setFont(new Font("FreeSans", 1, 14));
        this.labelTitulo.setText("Apuração (Relativa às Parcelas Recebidas)");

        this.labelMoedaNacional.setFont(new Font("FreeSans", 1, 12));
        this.labelMoedaNacional.setText("Moeda Nacional");
        // The name lblMN is shared by this header and by several caption and unit labels, and
        // lblME likewise by the Moeda Estrangeira header and its labels. Swing does not require
        // component names to be unique, so each name marks a group of labels rather than one
        // label.
        this.labelMoedaNacional.setName("lblMN");

        this.labelMoedaEstrangeira.setFont(new Font("FreeSans", 1, 12));
        this.labelMoedaEstrangeira.setText("Moeda Estrangeira");
        this.labelMoedaEstrangeira.setName("lblME");

        // Unit labels get no border; only the row captions carry the bottom rule.
        this.labelUnidadeLiquidoNacional.setText("(US$)");
        this.labelUnidadeLiquidoNacional.setName("lblMN");

        this.labelUnidadeCorretagemNacional.setText("(US$)");
        this.labelUnidadeCorretagemNacional.setName("lblMN");

        // Right alignment keeps the unit text against the field to its right when the shared unit
        // column is wider than the text.
        this.labelUnidadeValorRecebido.setHorizontalAlignment(SwingConstants.RIGHT);
        this.labelUnidadeValorRecebido.setText("(US$)");
        this.labelUnidadeValorRecebido.setName("lblMN");

        this.labelValorRecebido.setText("Valor Recebido");
        // A matte border with insets (0, 0, 1, 0) draws a one-pixel line along the bottom edge
        // only, in light gray RGB 230, 230, 230, so each caption is underlined across the width it
        // is given.
        this.labelValorRecebido.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

        this.labelValorLiquidoDolar.setText("Valor Líquido Recebido em Dólar");
        this.labelValorLiquidoDolar.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

        this.labelCustoCorretagem.setText("Custo de Corretagem");
        this.labelCustoCorretagem.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

        this.labelUnidadeValorRecebidoME.setText("(US$)");
        this.labelUnidadeValorRecebidoME.setName("lblME");

        this.labelUnidadeCorretagemME.setText("(US$)");
        this.labelUnidadeCorretagemME.setName("lblME");

        this.labelUnidadeLiquidoME.setText("(US$)");
        this.labelUnidadeLiquidoME.setName("lblME");

        this.labelValorLiquidoReais.setText("Valor Líquido Recebido em Reais");
        this.labelValorLiquidoReais.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
        // This caption is tagged lblMN, and its row holds only a Moeda Nacional field, with
        // "(R$)".
        this.labelValorLiquidoReais.setName("lblMN");

        this.labelUnidadeLiquidoReais.setHorizontalAlignment(SwingConstants.RIGHT);
        this.labelUnidadeLiquidoReais.setText("(R$)");
        this.labelUnidadeLiquidoReais.setName("lblMN");

        this.labelCustoTotalAquisicao.setText("Custo Total de Aquisição");
        this.labelCustoTotalAquisicao.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

        this.labelUnidadeCustoAquisicao.setHorizontalAlignment(SwingConstants.RIGHT);
        this.labelUnidadeCustoAquisicao.setText("(R$)");
        this.labelUnidadeCustoAquisicao.setName("lblMN");

        this.labelUnidadeCustoAquisicaoME.setText("(US$)");
        this.labelUnidadeCustoAquisicaoME.setName("lblME");

        this.labelGanhoCapitalDolar.setText("Ganho de Capital em Dólar");
        this.labelGanhoCapitalDolar.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

        this.labelUnidadeGanhoCapitalDolar.setText("(US$)");
        this.labelUnidadeGanhoCapitalDolar.setName("lblME");

        this.labelGanhoCapitalReais.setText("Ganho de Capital em Reais");
        this.labelGanhoCapitalReais.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
        this.labelGanhoCapitalReais.setName("lblME");

        this.labelUnidadeGanhoCapitalNacional.setHorizontalAlignment(SwingConstants.RIGHT);
        this.labelUnidadeGanhoCapitalNacional.setText("(R$)");
        this.labelUnidadeGanhoCapitalNacional.setName("lblMN");

        this.labelUnidadeGanhoCapitalME.setHorizontalAlignment(SwingConstants.RIGHT);
        this.labelUnidadeGanhoCapitalME.setText("(R$)");
        this.labelUnidadeGanhoCapitalME.setName("lblME");

        // The layout is created for and installed on this panel before its groups are set.
        // GroupLayout requires each component to appear in both the horizontal and the vertical
        // group, or it throws IllegalStateException when laying out, so a component added to one
        // group must be added to the other too.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The horizontal group stacks three branches between container gaps. The first is the
        // title, followed by a stretching gap. The second is the block of six caption rows:
        // captions, the national unit column, a 6-pixel gap, national fields of 147 pixels, the
        // foreign unit labels, another 6-pixel gap and foreign fields of 149 pixels. The third is
        // the Valor Recebido row, built apart with a 48-pixel gap, where each column header shares
        // a parallel group with its value field so the header sits above that field. Fields sized
        // PREFERRED_SIZE, 147 or 149, PREFERRED_SIZE keep that width, so the captions take any
        // spare width.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(this.labelTitulo)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(this.labelCustoCorretagem, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(this.labelValorLiquidoDolar, GroupLayout.DEFAULT_SIZE, 422, Short.MAX_VALUE)
                            .addComponent(this.labelValorLiquidoReais, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 422, Short.MAX_VALUE)
                            .addComponent(this.labelCustoTotalAquisicao, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(this.labelGanhoCapitalDolar,  GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(this.labelGanhoCapitalReais,  GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                            .addComponent(this.labelUnidadeLiquidoNacional, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(this.labelUnidadeCorretagemNacional, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(this.labelUnidadeLiquidoReais, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(this.labelUnidadeCustoAquisicao, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(this.labelUnidadeGanhoCapitalNacional, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(this.labelUnidadeValorRecebido, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addGap(6, 6, 6)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(this.valorLiquidoAlienacaoOrigemNacionalReal, GroupLayout.PREFERRED_SIZE, 147, GroupLayout.PREFERRED_SIZE)
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                    .addComponent(this.custoCorretagemOrigemNacionalDolar, GroupLayout.PREFERRED_SIZE, 147, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(this.labelUnidadeCorretagemME)
                                    .addGap(6, 6, 6)
                                    .addComponent(this.custoCorretagemOrigemMEDolar, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE))
                                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                        .addGroup(layout.createSequentialGroup()
                                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                .addComponent(this.valorLiquidoAlienacaoOrigemNacionalDolar, GroupLayout.PREFERRED_SIZE, 147, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(this.custoAquisicaoOrigemNacionalReal, GroupLayout.PREFERRED_SIZE, 147, GroupLayout.PREFERRED_SIZE))
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                .addComponent(this.labelUnidadeLiquidoME, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(this.labelUnidadeCustoAquisicaoME, GroupLayout.DEFAULT_SIZE,  GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                                    .addGroup(layout.createSequentialGroup()
                                        .addComponent(this.ganhoCapital1OrigemNacionalReal, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                            .addComponent(this.labelUnidadeGanhoCapitalME, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                            .addComponent(this.labelUnidadeGanhoCapitalDolar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
                                .addGap(6, 6, 6)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(this.valorLiquidoAlienacaoOrigemMEDolar,  GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(this.custoAquisicaoOrigemMEDolar,  GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(this.ganhoCapital1OrigemMEDolar,  GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(this.ganhoCapital1OrigemMEReal,  GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE))))))
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(this.labelValorRecebido, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGap(48, 48, 48)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(this.valorAlienacaoOrigemNacionalDolar, GroupLayout.DEFAULT_SIZE, 147, Short.MAX_VALUE)
                            .addComponent(this.labelMoedaNacional, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(this.labelUnidadeValorRecebidoME)
                        .addGap(6, 6, 6)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(this.valorAlienacaoOrigemMEDolar, GroupLayout.DEFAULT_SIZE, 149, Short.MAX_VALUE)
                            .addComponent(this.labelMoedaEstrangeira, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
                        .addContainerGap())
        );
        // Vertically the panel stacks the title, the header row and seven data rows. Each data row
        // is BASELINE-aligned, so its caption, fields and unit labels share one text baseline. The
        // headers are fixed at 39 pixels high, with an UNRELATED gap before the first data row and
        // RELATED gaps between the others. The closing container gap, with maximum
        // Short.MAX_VALUE, takes any extra height and keeps the rows packed at the top.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(this.labelTitulo)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(this.labelMoedaNacional, GroupLayout.PREFERRED_SIZE, 39, GroupLayout.PREFERRED_SIZE)
                    .addComponent(this.labelMoedaEstrangeira, GroupLayout.PREFERRED_SIZE, 39, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(this.labelValorRecebido)
                    .addComponent(this.valorAlienacaoOrigemMEDolar,GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE,GroupLayout.PREFERRED_SIZE)
                    .addComponent(this.valorAlienacaoOrigemNacionalDolar,GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE,GroupLayout.PREFERRED_SIZE)
                    .addComponent(this.labelUnidadeValorRecebidoME)
                    .addComponent(this.labelUnidadeValorRecebido))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(this.labelCustoCorretagem)
                    .addComponent(this.custoCorretagemOrigemMEDolar, GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE,GroupLayout.PREFERRED_SIZE)
                    .addComponent(this.custoCorretagemOrigemNacionalDolar,GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE,GroupLayout.PREFERRED_SIZE)
                    .addComponent(this.labelUnidadeCorretagemME)
                    .addComponent(this.labelUnidadeCorretagemNacional))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(this.labelValorLiquidoDolar)
                    .addComponent(this.valorLiquidoAlienacaoOrigemMEDolar,GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE,GroupLayout.PREFERRED_SIZE)
                    .addComponent(this.valorLiquidoAlienacaoOrigemNacionalDolar,GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE,GroupLayout.PREFERRED_SIZE)
                    .addComponent(this.labelUnidadeLiquidoME)
                    .addComponent(this.labelUnidadeLiquidoNacional))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(this.valorLiquidoAlienacaoOrigemNacionalReal,GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE,GroupLayout.PREFERRED_SIZE)
                    .addComponent(this.labelUnidadeLiquidoReais)
                    .addComponent(this.labelValorLiquidoReais))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(this.custoAquisicaoOrigemMEDolar, GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE,GroupLayout.PREFERRED_SIZE)
                    .addComponent(this.labelUnidadeCustoAquisicaoME)
                    .addComponent(this.custoAquisicaoOrigemNacionalReal,GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE,GroupLayout.PREFERRED_SIZE)
                    .addComponent(this.labelUnidadeCustoAquisicao)
                    .addComponent(this.labelCustoTotalAquisicao))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(this.ganhoCapital1OrigemMEDolar,GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE,GroupLayout.PREFERRED_SIZE)
                    .addComponent(this.labelUnidadeGanhoCapitalDolar)
                    .addComponent(this.labelGanhoCapitalDolar))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(this.ganhoCapital1OrigemMEReal, GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE,GroupLayout.PREFERRED_SIZE)
                    .addComponent(this.labelUnidadeGanhoCapitalME)
                    .addComponent(this.ganhoCapital1OrigemNacionalReal, GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE,GroupLayout.PREFERRED_SIZE)
                    .addComponent(this.labelUnidadeGanhoCapitalNacional)
                    .addComponent(this.labelGanhoCapitalReais))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Binding comes last, once every field exists and is placed. Each setInformacao call gives
        // a field the object returned by the getter of the same name. For example,
        // valorAlienacaoOrigemNacionalDolar gets getValorAlienacaoOrigemNacionalDolar() and shows
        // in the Moeda Nacional column of the Valor Recebido row, next to "(US$)".
        // getApuracaoFinal() is called again for each of the twelve fields. A field added to the
        // layout above needs its own call here, or it stays without information.
        this.valorAlienacaoOrigemNacionalDolar.setInformacao(this.alienacao.getApuracaoFinal().getValorAlienacaoOrigemNacionalDolar());
        this.valorAlienacaoOrigemMEDolar.setInformacao(this.alienacao.getApuracaoFinal().getValorAlienacaoOrigemMEDolar());
        this.custoCorretagemOrigemNacionalDolar.setInformacao(this.alienacao.getApuracaoFinal().getCustoCorretagemOrigemNacionalDolar());
        this.custoCorretagemOrigemMEDolar.setInformacao(this.alienacao.getApuracaoFinal().getCustoCorretagemOrigemMEDolar());
        this.valorLiquidoAlienacaoOrigemNacionalDolar.setInformacao(this.alienacao.getApuracaoFinal().getValorLiquidoAlienacaoOrigemNacionalDolar());
        this.valorLiquidoAlienacaoOrigemNacionalReal.setInformacao(this.alienacao.getApuracaoFinal().getValorLiquidoAlienacaoOrigemNacionalReal());
        this.valorLiquidoAlienacaoOrigemMEDolar.setInformacao(this.alienacao.getApuracaoFinal().getValorLiquidoAlienacaoOrigemMEDolar());
        this.custoAquisicaoOrigemNacionalReal.setInformacao(this.alienacao.getApuracaoFinal().getCustoAquisicaoOrigemNacionalReal());
        this.custoAquisicaoOrigemMEDolar.setInformacao(this.alienacao.getApuracaoFinal().getCustoAquisicaoOrigemMEDolar());
        this.ganhoCapital1OrigemMEDolar.setInformacao(this.alienacao.getApuracaoFinal().getGanhoCapital1OrigemMEDolar());
        this.ganhoCapital1OrigemMEReal.setInformacao(this.alienacao.getApuracaoFinal().getGanhoCapital1OrigemMEReal());
        this.ganhoCapital1OrigemNacionalReal.setInformacao(this.alienacao.getApuracaoFinal().getGanhoCapital1OrigemNacionalReal());
    }
}
