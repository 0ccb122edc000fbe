/*
 * Swing form that collects the identification of a new demonstrativo (CPF, name, DDD, telephone,
 * country and the start and end of permanence) and writes it into one IdDemonstrativoGCAP. The
 * constructor attaches an observer to the country, builds the components, puts default values into
 * the model and then binds each edit field to its part of the model. On Ok, the form checks the
 * model field by field, rejects an identifier the repository already has, registers it and hands
 * it to ControladorDemonstrativo to be opened. Cancel drops the model and hides the dialog. Both
 * buttons expect the panel's root to be a JDialog.
 */
package br.gov.tordetra.gcap.gui.dialogs;

import br.gov.tordetra.gcap.entidades.IdDemonstrativoGCAP;
import br.gov.tordetra.gcap.gui.ControladorDemonstrativo;
import br.gov.tordetra.gcap.gui.util.DialogUtil;

import classes.DataPeriodoObservador;
import classes.DatasPadrao;
import classes.Mensagens;
import classes.RepositorioDemonstrativos;

import java.awt.event.ActionEvent;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import serpro.ppgd.gui.xbeans.JEditAlfa;
import serpro.ppgd.gui.xbeans.JEditCPF;
import serpro.ppgd.gui.xbeans.JEditData;
import serpro.ppgd.gui.xbeans.JEditMascara;
import serpro.ppgd.gui.xbeans.autocomplete.JAutoCompleteEditCodigo;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.IdentificadorDeclaracaoXML;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.persistenciagenerica.HashInvalidoException;

public class PainelNovoDemonstrativo extends javax.swing.JPanel {
    /**
     * The model the form edits. Each edit component is bound to one of its parts in the
     * constructor, so typing in the form changes this object directly. Cancel replaces it with
     * null.
     */
    IdDemonstrativoGCAP idDemonstrativo = new IdDemonstrativoGCAP();

    /** Creates new form PainelNovoDemonstrativo */
    public PainelNovoDemonstrativo() {
    	// The observer is built from the two permanence dates and registered on the country before
    	// the default country is assigned below, so it is already attached when that value is set.
    	idDemonstrativo.getPaisDeclarante().addObservador(new DataPeriodoObservador(idDemonstrativo.getDataInicioPermanencia(), idDemonstrativo.getDataFimPermanencia()));
        // The components must exist before the setInformacao calls below; all are created in
        // initComponents.
        initComponents();

        // Defaults go into the model before binding, so each bound field shows them at once: a
        // fixed country code and the start and end dates supplied by DatasPadrao.
        idDemonstrativo.getPaisDeclarante().setConteudo("105");
        idDemonstrativo.getDataInicioPermanencia().setConteudo(DatasPadrao.getInicioPadrao());
        idDemonstrativo.getDataFimPermanencia().setConteudo(DatasPadrao.getFimPadrao());

        // After binding, validarDados reads the model rather than the components. Only these seven
        // fields are bound.
        campoNome.setInformacao(idDemonstrativo.getNome());
        campoCpf.setInformacao(idDemonstrativo.getCpf());
        campoPais.setInformacao(idDemonstrativo.getPaisDeclarante());
        campoDdd.setInformacao(idDemonstrativo.getDddDeclarante());
        campoTelefone.setInformacao(idDemonstrativo.getTelefoneDeclarante());
        campoDataInicio.setInformacao(idDemonstrativo.getDataInicioPermanencia());
        campoDataFim.setInformacao(idDemonstrativo.getDataFimPermanencia());
        
        // The panel and the Ajuda button are given the same help topic, so help opened from either
        // points to the same page.
        PlataformaPPGD.getPlataforma().setHelpID(this, "Como fazer para.../... Incluir novo Demonstrativo");
        PlataformaPPGD.getPlataforma().setHelpID(botaoAjuda, "Como fazer para.../... Incluir novo Demonstrativo");
        DialogUtil.ajustarBotoes(botaoAjuda, botaoCancelar, botaoOk);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        // Every component is created first, because the GroupLayout definitions below refer to all
        // of them.
        labelContribuinte = new javax.swing.JLabel();
        painelContribuinte = new javax.swing.JPanel();
        labelCpf = new javax.swing.JLabel();
        campoCpf = new JEditCPF();
        labelNome = new javax.swing.JLabel();
        campoNome = new JEditAlfa();
        campoDdd = new JEditMascara();
        campoTelefone = new JEditMascara();
        painelResidencia = new javax.swing.JPanel();
        campoDataInicio = new JEditData();
        campoDataFim = new JEditData();
        labelDataFim = new javax.swing.JLabel();
        labelDataInicio = new javax.swing.JLabel();
        campoPais = new JAutoCompleteEditCodigo();
        labelPais = new javax.swing.JLabel();
        labelDdd = new javax.swing.JLabel();
        labelTelefone = new javax.swing.JLabel();
        botaoOk = new javax.swing.JButton();
        botaoCancelar = new javax.swing.JButton();
        botaoAjuda = new javax.swing.JButton();

        setBackground(new java.awt.Color(241, 245, 249));
        setForeground(new java.awt.Color(255, 255, 255));
        labelContribuinte.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 12));
        labelContribuinte.setForeground(new java.awt.Color(0, 74, 106));
        labelContribuinte.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        labelContribuinte.setText("Contribuinte");

        painelContribuinte.setBackground(new java.awt.Color(255, 255, 255));
        painelContribuinte.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(211, 222, 232)));
        painelContribuinte.setForeground(new java.awt.Color(255, 255, 255));

        labelCpf.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 11));
        labelCpf.setForeground(new java.awt.Color(89, 89, 89));
        // The red asterisk marks the five fields that validarDados checks: CPF, Nome, País, Data
        // Início and Data Fim. DDD and Telefone carry no asterisk and are not checked here.
        labelCpf.setText("<html>CPF <font color=red>*</font></html>");
        labelCpf.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);

        labelNome.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 11));
        labelNome.setForeground(new java.awt.Color(89, 89, 89));
        labelNome.setText("<html>Nome <font color=red>*</font></html>");
        labelNome.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);

        // The name entry is limited to 60 characters.
        campoNome.setMaxChars(60);

        // The DDD and telephone entries accept only digits and space. Each mask fixes the shape of
        // its entry: two positions for DDD, and two groups split by a hyphen for the telephone.
        campoDdd.setCaracteresValidos("1234567890 ");
        campoDdd.setMascara("**");

        campoTelefone.setCaracteresValidos("1234567890 ");
        campoTelefone.setMascara("*****-****");

        painelResidencia.setBackground(java.awt.Color.white);
        // The residence fields sit in a white panel with a titled border inside the contribuinte
        // panel.
        painelResidencia.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Residência", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", java.awt.Font.BOLD, 11), new java.awt.Color(0, 74, 106)));

        labelDataFim.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 11));
        labelDataFim.setForeground(new java.awt.Color(89, 89, 89));
        labelDataFim.setText("<html>Data Fim <font color=red>*</font></html>");
        labelDataFim.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);

        labelDataInicio.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 11));
        labelDataInicio.setForeground(new java.awt.Color(89, 89, 89));
        labelDataInicio.setText("<html>Data Início <font color=red>*</font></html>");
        labelDataInicio.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);

        labelPais.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 11));
        labelPais.setForeground(new java.awt.Color(89, 89, 89));
        labelPais.setText("<html>País <font color=red>*</font></html>");
        labelPais.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);

        // In the residence panel the country entry takes all spare width. The start and end dates
        // keep preferred widths of 113 and 109, with an 18-pixel gap after the country column.
        org.jdesktop.layout.GroupLayout painelResidenciaLayout = new org.jdesktop.layout.GroupLayout(painelResidencia);
        painelResidencia.setLayout(painelResidenciaLayout);
        painelResidenciaLayout.setHorizontalGroup(
            painelResidenciaLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, painelResidenciaLayout.createSequentialGroup()
                .addContainerGap()
                .add(painelResidenciaLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(campoPais, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(painelResidenciaLayout.createSequentialGroup()
                        .add(labelPais, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .add(0, 0, Short.MAX_VALUE)))
                .add(18, 18, 18)
                .add(painelResidenciaLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(campoDataInicio, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 113, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(labelDataInicio, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(painelResidenciaLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(labelDataFim, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(campoDataFim, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 109, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        // Vertically, the three labels share one row after a 23-pixel top gap and their fields
        // share the row below. The country field has a minimum height of 0, so it takes the height
        // of the date fields in that group.
        painelResidenciaLayout.setVerticalGroup(
            painelResidenciaLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(painelResidenciaLayout.createSequentialGroup()
                .add(23, 23, 23)
                .add(painelResidenciaLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                    .add(labelDataFim, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(painelResidenciaLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                        .add(labelDataInicio, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .add(labelPais, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(painelResidenciaLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING, false)
                    .add(campoDataFim, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(campoDataInicio, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(campoPais, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        labelDdd.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 11));
        labelDdd.setForeground(new java.awt.Color(89, 89, 89));
        labelDdd.setText("DDD");
        labelDdd.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);

        labelTelefone.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 11));
        labelTelefone.setForeground(new java.awt.Color(89, 89, 89));
        labelTelefone.setText("Telefone");
        labelTelefone.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);

        // First row of the contribuinte panel: CPF (160 wide), DDD (56) and telephone (138), each
        // under its label. The name field spans the full width below them, with a preferred width
        // of 559, and the residence panel sits below it at full width.
        org.jdesktop.layout.GroupLayout painelContribuinteLayout = new org.jdesktop.layout.GroupLayout(painelContribuinte);
        painelContribuinte.setLayout(painelContribuinteLayout);
        painelContribuinteLayout.setHorizontalGroup(
            painelContribuinteLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(painelContribuinteLayout.createSequentialGroup()
                .addContainerGap()
                .add(painelContribuinteLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(campoNome, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 559, Short.MAX_VALUE)
                    .add(painelResidencia, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(painelContribuinteLayout.createSequentialGroup()
                        .add(painelContribuinteLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                            .add(labelNome, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 44, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                            .add(painelContribuinteLayout.createSequentialGroup()
                                .add(painelContribuinteLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                                    .add(labelCpf, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 33, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                                    .add(campoCpf, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 160, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                                .add(18, 18, 18)
                                .add(painelContribuinteLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                                    .add(labelDdd)
                                    .add(campoDdd, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 56, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                                .add(painelContribuinteLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                                    .add(campoTelefone, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 138, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                                    .add(labelTelefone))))
                        .add(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );

        // Vertical order: the CPF/DDD/telephone row, an unrelated gap, the name label (fixed
        // height 16) and field, an 18-pixel gap, then the residence panel.
        painelContribuinteLayout.setVerticalGroup(
            painelContribuinteLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(painelContribuinteLayout.createSequentialGroup()
                .addContainerGap()
                .add(painelContribuinteLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(painelContribuinteLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                        .add(painelContribuinteLayout.createSequentialGroup()
                            .add(painelContribuinteLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                                .add(labelCpf, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                                .add(labelDdd))
                            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                            .add(campoCpf, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                        .add(campoDdd, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                    .add(painelContribuinteLayout.createSequentialGroup()
                        .add(labelTelefone)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(campoTelefone, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
                .add(labelNome, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 16, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(campoNome, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(18, 18, 18)
                .add(painelResidencia, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The accessible names give screen readers plain text, since the visible labels contain
        // HTML markup.
        campoCpf.getAccessibleContext().setAccessibleName("CPF");
        campoNome.getAccessibleContext().setAccessibleName("Nome do contribuinte");

        botaoOk.setMnemonic('O');
        botaoOk.setText("Ok");
        // Ok and Cancelar delegate to separate listener classes that receive this panel. The Ajuda
        // button gets no action listener in this method.
        botaoOk.addActionListener(new OkDemonstrativoListener(this));

        botaoCancelar.setMnemonic('C');
        botaoCancelar.setText("Cancelar");
        botaoCancelar.addActionListener(new CancelarDemonstrativoListener(this));

        botaoAjuda.setMnemonic('A');
        botaoAjuda.setText("Ajuda");

        // Outer layout: the title label and the contribuinte panel fill the width. The three
        // buttons, 90 pixels wide each, are pushed to the right edge by a flexible leading gap.
        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(org.jdesktop.layout.GroupLayout.TRAILING, layout.createSequentialGroup()
                        .add(0, 0, Short.MAX_VALUE)
                        .add(botaoOk, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 90, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(botaoCancelar, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 90, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(botaoAjuda, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 90, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                    .add(layout.createSequentialGroup()
                        .addContainerGap()
                        .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                            .add(painelContribuinte, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .add(org.jdesktop.layout.GroupLayout.TRAILING, labelContribuinte, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 585, Short.MAX_VALUE))))
                .addContainerGap())
        );

        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(labelContribuinte)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(painelContribuinte, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(botaoAjuda)
                    .add(botaoCancelar)
                    .add(botaoOk))
                .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Linking the vertical size gives the three buttons the same height.
        layout.linkSize(new java.awt.Component[] {botaoAjuda, botaoCancelar, botaoOk}, org.jdesktop.layout.GroupLayout.VERTICAL);

        botaoOk.getAccessibleContext().setAccessibleName("OK");
    }

    /** Validates the fields and, when all are valid, closes the dialog and opens the new demonstrativo. */
    void botaoOkActionPerformed(ActionEvent evt) {
        // validarDados also registers the identifier in the repository, so by the time the dialog
        // is hidden the demonstrativo is already recorded. The cast requires the panel's root to
        // be a JDialog.
        if (validarDados()) {
            ((JDialog) SwingUtilities.getRoot(this)).setVisible(false);
            // Opening happens after the dialog is hidden. A HashInvalidoException is therefore
            // handled by ControladorDemonstrativo with the form already closed, and the form is
            // not shown again.
            try {
                ControladorDemonstrativo.abrirDemonstrativo(idDemonstrativo, true);
            } catch (HashInvalidoException e) {
                ControladorDemonstrativo.tratarHashInvalido(e);
            }
        }
    }

    /**
     * Nothing is registered or opened on cancel. The model reference is cleared before the dialog
     * is hidden.
     */
    void botaoCancelarActionPerformed(ActionEvent evt) {
        idDemonstrativo = null;
        ((JDialog) SwingUtilities.getRoot(this)).setVisible(false);
    }

    /**
     * The fields are checked in a fixed order: CPF, name, country, start date, end date. Only the
     * first failure is reported, using the message of the most severe validation result, and focus
     * moves to that field's focus component. For example, with both CPF and name empty, only the
     * CPF message appears and the caret lands in CPF. Only after all five pass is the repository
     * checked for duplicates. A true result means the identifier has already been registered.
     */
    private boolean validarDados() {
        RetornoValidacao retorno = idDemonstrativo.getCpf().validar().getPrimeiroRetornoValidacaoMaisSevero();
        if (!retorno.isValido()) {
            exibirErro(retorno.getMensagemValidacao());
            campoCpf.getComponenteFoco().requestFocusInWindow();
            return false;
        }
        retorno = idDemonstrativo.getNome().validar().getPrimeiroRetornoValidacaoMaisSevero();
        if (!retorno.isValido()) {
            exibirErro(retorno.getMensagemValidacao());
            campoNome.getComponenteFoco().requestFocusInWindow();
            return false;
        }
        retorno = idDemonstrativo.getPaisDeclarante().validar().getPrimeiroRetornoValidacaoMaisSevero();
        if (!retorno.isValido()) {
            exibirErro(retorno.getMensagemValidacao());
            campoPais.getComponenteFoco().requestFocusInWindow();
            return false;
        }
        retorno = idDemonstrativo.getDataInicioPermanencia().validar().getPrimeiroRetornoValidacaoMaisSevero();
        if (!retorno.isValido()) {
            exibirErro(retorno.getMensagemValidacao());
            campoDataInicio.getComponenteFoco().requestFocusInWindow();
            return false;
        }
        retorno = idDemonstrativo.getDataFimPermanencia().validar().getPrimeiroRetornoValidacaoMaisSevero();
        if (!retorno.isValido()) {
            exibirErro(retorno.getMensagemValidacao());
            campoDataFim.getComponenteFoco().requestFocusInWindow();
            return false;
        }
        // The duplicate check does not move focus, because no single field is at fault. The error
        // text comes from the message catalogue key ExisteDemonstrativoComDados.
        if (RepositorioDemonstrativos.existeDemonstrativo((IdentificadorDeclaracaoXML) idDemonstrativo)) {
            exibirErro(Mensagens.getMensagem("ExisteDemonstrativoComDados"));
            return false;
        }
        // Registration is the last step, reached only when every field is valid and no matching
        // demonstrativo exists. The form makes no other change to the repository.
        RepositorioDemonstrativos.registrar(idDemonstrativo);
        return true;
    }

    /**
     * The error box is parented to the platform's main window, not to this dialog. The message is
     * shown inside a JLabel component.
     */
    private void exibirErro(String mensagem) {
        JOptionPane.showMessageDialog(PlataformaPPGD.getPlataforma().getJanelaPrincipal(),
                new JLabel(mensagem), "Erro", JOptionPane.ERROR_MESSAGE);
    }
    
    
    private javax.swing.JButton botaoAjuda;
    private javax.swing.JButton botaoCancelar;
    private javax.swing.JButton botaoOk;
    /**
     * The input fields without a private modifier can be reached from other classes in this
     * package.
     */
    JEditCPF campoCpf;
    private JEditMascara campoDdd;
    JEditAlfa campoNome;
    JAutoCompleteEditCodigo campoPais;
    private JEditMascara campoTelefone;
    JEditData campoDataFim;
    JEditData campoDataInicio;
    private javax.swing.JLabel labelContribuinte;
    private javax.swing.JLabel labelCpf;
    private javax.swing.JLabel labelNome;
    private javax.swing.JLabel labelDdd;
    private javax.swing.JLabel labelTelefone;
    private javax.swing.JLabel labelDataFim;
    private javax.swing.JLabel labelDataInicio;
    private javax.swing.JLabel labelPais;
    private javax.swing.JPanel painelContribuinte;
    private javax.swing.JPanel painelResidencia;
    
}
