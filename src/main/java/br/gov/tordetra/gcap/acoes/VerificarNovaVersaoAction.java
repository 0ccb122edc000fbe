package br.gov.tordetra.gcap.acoes;

import classes.AcaoDemonstrativo;

import classes.AlertException;
import classes.UpdateException;
import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.update.PainelAvisoVerificarAtualizacoes;
import br.gov.tordetra.gcap.gui.update.PainelDownloadAtualizacoes;
import br.gov.tordetra.gcap.gui.update.TipoAviso;
import br.gov.tordetra.gcap.gui.util.Dialogs;
import br.gov.tordetra.gcap.gui.util.Notification;
import classes.ExitAction;
import classes.Mensagens;
import br.gov.tordetra.gcap.util.update.PGDAppUpdateProperties;
import br.gov.tordetra.gcap.util.update.PGDAppUpdater;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import jupar.Downloader;

import net.java.balloontip.BalloonTip;
import net.java.balloontip.styles.RoundedBalloonStyle;
import net.java.balloontip.utils.TimingUtils;

import serpro.ppgd.gui.DialogoOcupado;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.infraestrutura.util.ProcessoSwing;
import serpro.ppgd.infraestrutura.util.TarefaComExcecao;
import serpro.ppgd.negocio.ConstantesGlobais;

/**
 * Classe Action responsável por verificar e se for o caso, atualizar uma nova versão do programa
 * 
 */
public class VerificarNovaVersaoAction extends AcaoDemonstrativo {

    private static final long serialVersionUID = 1L;
    public static final String NOME_ARQ_PROPRIEDADES = "release_properties.xml";

    private PGDAppUpdateProperties updateProperties = null;

    /**
     * Executa a rotina para verificar se existe uma nova versão
     */
    public void executar() {
        verificarUltimaVersao(PGDAppUpdater.getInstance());
    }

    /**
     * Verifica se possui uma nova versão e oferece para o usuário atualizar.
     * 
     * @param pgdUpdater
     */
    public void verificarUltimaVersao(final PGDAppUpdater pgdUpdater) {

        // The busy dialog is closed inside the task on success and in the catch on failure. The
        // outcome is read after executa returns.
        final DialogoOcupado dlg = DialogoOcupado.exibeDialogo("Verificando atualiza\u00e7\u00e3o...");

        // Inicializa Properties de Update como Null ...
        updateProperties = null;

        try {
            ProcessoSwing.executa(new TarefaComExcecao() {
                public Object run() throws Exception {
                    // Assigning a field from the anonymous task is needed because a local variable
                    // could not be assigned from inside the task. A null result means there is no
                    // newer version.
                    updateProperties = pgdUpdater.verificarUltimaVersaoOnline();
                    dlg.finaliza();
                    return null;
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            dlg.finaliza();
            Dialogs.showError(DemonstrativoController.getMainWindow(), ex.getMessage());
            return;
        }

        // Se Tiver UpdateProperties
        if( updateProperties != null ) {
            // Confirmar atualização
            confirmarNovaVersao(pgdUpdater, updateProperties);
        }
        else {
            Dialogs.showInfo("atualizar.aviso.semNovaVersao", new String[] { ConstantesGlobais.EXERCICIO });
        }

    }

    /**
     * Interface do ppgd-atualizador que atualiza quando o usuário confirmar
     * 
     * @param pgdUpdater
     * @param updateProperties
     */
    public void confirmarNovaVersao(PGDAppUpdater pgdUpdater, PGDAppUpdateProperties updateProperties) {
        confirmarNovaVersao(pgdUpdater, updateProperties, null);
    }

    /**
     * Interface do ppgd-atualizador que atualiza quando o usuário confirmar<br>
     * O Balloontip é apenas usado quando a atualização chega por meio de checagem automática na inicialização <br>
     * A linha geral desse método é: <br>
     * 1 - Apresentar tela perguntando se o usuário gostaria de fazer o update agora (update automatico OU update manual) <br>
     * 2 - Se SIM : <br>
     * 2.1- Se tiver permissao de gravacao e for Update Automatico -> realizar o update automatico; <br>
     * 2.2- Se nao houver permissao ou se for update manual -> abrir o navegador no endereço de download; <br>
     * 2.2.1- Sair do Programa. <br>
     * 3 - Se NAO : <br>
     * 3.1 - Se nao for uma checagem automatica -> finalizar o método <br>
     * 3.2 - Se for uma checagem automatica -> apresentar uma dica sobre o impedimento (BallonTip); <br>
     * 3.2.1 - apos 10 segundos, terminar o método; <br>
     * 
     * @param pgdUpdater
     * @param updateProperties
     * @param balloonTip
     */
    @SuppressWarnings("static-access")
    public void confirmarNovaVersao(final PGDAppUpdater pgdUpdater, final PGDAppUpdateProperties updateProperties, BalloonTip balloonTip) {

        String titulo = Mensagens.getMensagem("atualizar.titulo");
        String mensagem = null;

        PainelAvisoVerificarAtualizacoes painel = null;

        // Se eu tenho permissão e nao é download manual: painel de update "normal"
        if( pgdUpdater.temPermissaoEscritaPastaBase() && ! updateProperties.isDownloadManual()) {

            // Se o update for obrigatorio...
            if( updateProperties.getTipoAtualizacao() == PGDAppUpdateProperties.TipoAtualizacao.Obrigatoria ) {
                mensagem = "atualizar.confirma.atualizacaoObrigatoria";
            }
            else {
                mensagem = "atualizar.confirma.novaVersao";
            }

            mensagem = Mensagens.getMensagem(mensagem, new String[] { ConstantesGlobais.EXERCICIO, updateProperties.getUltimaVersao() });

            painel = new PainelAvisoVerificarAtualizacoes(titulo, mensagem);

            // Apresenta tela perguntando se o usuário gostaria de atualizar...
            Dialogs.openDialog(PlataformaPPGD.getPlataforma().getJanelaPrincipal(), painel, true, "Verificar Atualiza\u00e7\u00f5es", false, null,
                    null, false, 0, false, true);

            // se o usuário confirmou atualização...
            if( painel.isConfirmado() ) {

                if( balloonTip != null ) {
                    // esconde a dica
                    balloonTip.closeBalloon();
                }

                // Se nao houver demonstrativo aberto não atualiza e deixa usuário abrir ou criar demonstrativo
                if( confirmarAcao() ) {
                    // Apresente tela de download e depois aplica a atualização
                    final PainelDownloadAtualizacoes painelDownload = new PainelDownloadAtualizacoes();

                    /* Estabelecer um listener para o progresso do download */
                    final Downloader.DownloadProgress progress = new Downloader.DownloadProgress(512 /* o tamanho do buffer para cada bloco em KB */) {
                        public void onProgressChanged(boolean finished) {
                            // Percentage of bytes transferred so far, e.g. 256 of 1024 gives 25.
                            // It is computed before the finished check, so it also runs when
                            // finished is true; the result is only used for the label and the bar,
                            // which take 0..100.
                            final long downloaded = ((getTotalDownloadedFileSize() * 100) / getTotalDownloadingFileSize());

                            if( finished ) {
                                if( isCanceled() ) {
                                    // Swing components must only be touched on the event dispatch
                                    // thread, and this callback comes from the download thread.
                                    // Every label and bar update is therefore posted with
                                    // invokeLater.
                                    SwingUtilities.invokeLater(new Runnable() {
                                        @Override
                                        public void run() {
                                            painelDownload.getLabelStatus().setText("Transferência de arquivos cancelada.");
                                            painelDownload.getLabelPorcentagem().setText("");
                                            painelDownload.getBarraProgresso().setValue(painelDownload.getBarraProgresso().getMaximum());
                                        }
                                    });
                                }
                                else {
                                    SwingUtilities.invokeLater(new Runnable() {
                                        @Override
                                        public void run() {
                                            painelDownload.getLabelStatus().setText("Transferência de arquivos concluída.");
                                            painelDownload.getLabelPorcentagem().setText("");
                                            painelDownload.getBarraProgresso().setValue(painelDownload.getBarraProgresso().getMaximum());
                                        }
                                    });
                                }
                            } else {
                                SwingUtilities.invokeLater(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Adding one to the downloaded file count gives a 1-based
                                        // position, so the first file shows as "1 of N" and not "0
                                        // of N".
                                        painelDownload.getLabelStatus().setText("Transferindo arquivo " + (getTotalDownloadedFiles() + 1) + " de " + getTotalFiles());
                                        painelDownload.getLabelPorcentagem().setText(downloaded + "% completo");
                                        painelDownload.getBarraProgresso().setValue((int) downloaded);
                                    }
                                });
                            }
                        }
                    };

                    /* Registrar um listener que desejemos interromper o download */
                    painelDownload.getBotaoCancelar().addActionListener(new ActionListener() {
                        public void actionPerformed(ActionEvent e) {
                            progress.setCanceled(true);
                        }
                    });

                    /* Tarefa que faz o download e aplica a atualização em outra thread */
                    Runnable updatethread = new Runnable() {

                        @Override
                        public void run() {
                            try {

                                // apresenta janela com barra de progresso de download
                                // apos iniciar download, o progress ainda nao possui o total a ser baixado...
                                // obs: por isso, ainda nao foi possivel definir a quantidade de blocos (min = 0 e max = 100)
                                SwingUtilities.invokeLater(new Runnable() {
                                    @Override
                                    public void run() {

                                        Dialogs.openDialog(PlataformaPPGD.getPlataforma().getJanelaPrincipal(), painelDownload, true, "Verificar Atualiza\u00e7\u00f5es",
                                                false, null, null, false, 0, false, true);
                                    }
                                });

                                // This call blocks the worker thread until the transfer ends,
                                // fails or is cancelled. Cancellation only happens through the
                                // flag on the progress object.
                                pgdUpdater.download(updateProperties, progress);
                            } catch (UpdateException ex) {
                                Dialogs.showError(DemonstrativoController.getMainWindow(), ex.getMessage());
                                // This return only skips the messages and the exit below. The
                                // finally block still closes the download dialog.
                                return;
                            }
                            // apenas quando finalizar a tarefa (efetuar update OU não foi possivel efetuar update OU cancelar download)
                            // interrompe a janela de download...
                            finally {
                                // interrompe a execução da janela de download...
                                SwingUtilities.invokeLater(new Runnable() {
                                    @Override
                                    public void run() {
                                        Dialogs.hideRootWindow(painelDownload);
                                    }
                                });
                            }

                            // Cancel is read from the progress object. Here it is set only by the
                            // Cancel button listener.
                            if( progress.isCanceled() ) {
                                // Avisa que a transferência foi cancelada
                                System.out.println("Atualização do " + ConstantesGlobais.NOME_PROGRAMA + ConstantesGlobais.EXERCICIO
                                        + ". Transferência de arquivos cancelada.");
                                Dialogs.showWarning(Dialogs.getMainFrame(), Mensagens.getMensagem("atualizar.aviso.downloadCancelado"));
                            }
                            else {
                                System.out.println("Atualização do " + ConstantesGlobais.NOME_PROGRAMA + ConstantesGlobais.EXERCICIO
                                        + ". Transferência de arquivos concluída.");

                                Dialogs.openDialog(
                                        PlataformaPPGD.getPlataforma().getJanelaPrincipal(),
                                        new PainelAvisoVerificarAtualizacoes("Concluir Atualiza\u00e7\u00e3o", Mensagens.getMensagem("atualizar.aviso.update"),
                                                TipoAviso.INFORMACAO, null, "OK"), true, "Verificar Atualiza\u00e7\u00f5es", false, null, null,
                                        false, 0, false, true);

                                // Após finalizar o download sem cancelar, o processo de update deve ser acionado (execUpdate está dentro da sair action)
                                // porém apenas se a execução normal da aplicação for finalizada totalmente!
                                // obs: verificar se há demonstrativo aberto ou demais pendências não salvas.
                                ExitAction fecharAction = new ExitAction() {

                                    private static final long serialVersionUID = 1L;

                                    @Override
                                    protected void onExit() {
                                        try {
                                            pgdUpdater.execUpdate(updateProperties);
                                        } catch (UpdateException ex) {
                                            Dialogs.showError(DemonstrativoController.getMainWindow(), ex.getMessage());
                                        }
                                    }
                                };
                                // defini a action para nao apresentar a tela de perguntando SE o programa deve ser fechamento
                                fecharAction.disableExitConfirmation(false);
                                fecharAction.actionPerformed(null);

                            }
                        }
                    };

                    // Download and apply happen on a new plain thread so the event thread stays
                    // free. This keeps the progress dialog responsive and lets the Cancel button
                    // work.
                    new Thread(updatethread).start();
                }
            }
            // Se o usuário negou o update e estiver no Contexto da verificação
            // de update inicial...
            else if( balloonTip != null ) {
                // This path runs only for the startup check, which passes a tip that starts
                // hidden. Declining the update shows the tip pointing at the Tools menu.
                balloonTip.setVisible(true);

                // exibe a dica por 10 segundos e depois a fecha
                TimingUtils.showTimedBalloon(balloonTip, 10000, new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        balloonTip.closeBalloon();
                    }
                });

            }

        }

        // Se eu não tenho permissão ou o download é manual: painel de que o usuário terá de baixar...
        else {
            // Message key choice depends on two things: whether the update is mandatory, and
            // whether the base folder is writable. This gives four texts, and all of them take the
            // year and the latest version.
            if( updateProperties.getTipoAtualizacao() == PGDAppUpdateProperties.TipoAtualizacao.Obrigatoria ) {
                if( pgdUpdater.temPermissaoEscritaPastaBase() ) {
                    mensagem = "atualizar.aviso.atualizacaoManualObrigatoria";
                }
                else {
                    mensagem = "atualizar.aviso.semPermissaoAtualizacao.atualizacaoManualObrigatoria";
                }

            }
            else {
                if( pgdUpdater.temPermissaoEscritaPastaBase() ) {
                    mensagem = "atualizar.aviso.atualizacaoManual";
                }
                else {
                    mensagem = "atualizar.aviso.semPermissaoAtualizacao.atualizacaoManual";
                }
            }

            mensagem = Mensagens.getMensagem(mensagem, new String[] { ConstantesGlobais.EXERCICIO, updateProperties.getUltimaVersao() });
            painel = new PainelAvisoVerificarAtualizacoes(titulo, mensagem, "Sim", "Não");

            // Apresenta tela perguntando se o usuário quer abrir o navegador...
            Dialogs.openDialog(PlataformaPPGD.getPlataforma().getJanelaPrincipal(), painel, true, "Verificar Atualiza\u00e7\u00f5es", false, null, null,
                    false, 0, false, true);

            // se o usuário confirmar abertura do navegador...
            if( painel.isConfirmado() ) {
                try {
                    // A failure to open the browser is shown to the user, but the program still
                    // exits below.
                    pgdUpdater.execNavegador(updateProperties.getEnderecoServidorDownloadManual());
                } catch (AlertException e) {
                    e.printStackTrace();
                    Dialogs.showError(DemonstrativoController.getMainWindow(), e.getMessage());
                }

                // e deixa usuário atualizar manualmente
                ExitAction fecharAction = new ExitAction();
                // defini a action para nao apresentar a tela de perguntando SE o programa deve ser fechamento
                fecharAction.disableExitConfirmation(false);
                // After sending the user to the manual download, the program closes without
                // asking, so the files can be replaced by hand.
                fecharAction.actionPerformed(null);
            }
        }
    }

    /**
     * Executa a checagem de novas versões e apresentando a janela de verificar atualizações
     * 
     * @return boolean
     */
    public boolean verificarNovaVersao() {
        PGDAppUpdater pgdUpdater = PGDAppUpdater.getInstance();
        boolean mostrouPopUp = false;
        // Só prossegue se tiver permissão para escrita na pasta base
        if( pgdUpdater.temPermissaoEscritaPastaBase() ) {
            PGDAppUpdateProperties updateProperties = null;
            DialogoOcupado diaOcupado = null;

            // 1) Procura atualização já efetuada na inicialização:
            try {
                // Step 1 reports an update that finished before this startup. Failures in this
                // step are ignored, so step 2 still runs.
                if( (updateProperties = pgdUpdater.temAtualizacaoCompletada()) != null ) {
                    mostrouPopUp = true;
                    Notification.create(DemonstrativoController.getMainWindow(),
                            Mensagens.getMensagem(ConstantesGlobais.NOME_PROGRAMA + " Atualizado com sucesso. Versão " + updateProperties.getVersaoAtual() + ".")).display();
                    if( updateProperties.getMensagem() != null && ! updateProperties.getMensagem().trim().isEmpty() ) {
                        Dialogs.openDialog(DemonstrativoController.getMainWindow(), new PainelAvisoVerificarAtualizacoes("Nova Versão Instalada", updateProperties.getMensagem(),
                                null, "OK"), true, "Verificar Atualizações", false, null, null, false, 0, true, false);
                    }
                }
            } catch (AlertException e1) {
            }

            // 2) Procura nova versão apenas após o período de verificação:
            try {
                // The result is reset so that the properties from step 1 are not taken as a new
                // version.
                updateProperties = null;
                // The online check runs only when the check period has passed. Any exception in
                // the task is ignored, and the busy dialog is always closed in the finally block.
                if( pgdUpdater.verificarUltimaVersaoAposPeriodo() ) {
                    diaOcupado = DialogoOcupado.exibeDialogo("Verificando atualiza\u00e7\u00e3o...");
                    Object obj = ProcessoSwing.executa(new TarefaComExcecao() {
                        public Object run() throws Exception {
                            return pgdUpdater.verificarUltimaVersaoOnline();
                        }
                    });
                    // Only a PGDAppUpdateProperties result counts as a new version. A null or
                    // other result leaves updateProperties null.
                    if( obj != null && obj instanceof PGDAppUpdateProperties ) {
                        updateProperties = (PGDAppUpdateProperties) obj;
                    }
                }
            } catch (Exception e1) {
            } finally {
                if( diaOcupado != null ) {
                    diaOcupado.finaliza();
                }
            }
            
            if( updateProperties != null ) {

                mostrouPopUp = true;

                JLabel tipLabel = new JLabel(Mensagens.getMensagem("atualizar.aviso.dicaMenuFerramentas"));
                final BalloonTip balloonTip = new BalloonTip(DemonstrativoController.getMainWindow().getMenuFerramentas(), tipLabel, new RoundedBalloonStyle(5, 5, Color.white,
                        Color.gray), BalloonTip.Orientation.LEFT_ABOVE, BalloonTip.AttachLocation.ALIGNED, 30, 15, true);

                // The tip is built hidden. It is shown only if the user declines the update, and
                // closed if the user accepts.
                balloonTip.setVisible(false); // nao sair apresentando

                balloonTip.setPadding(10);

                // The layered pane of the main window is given as the top-level container.
                balloonTip.setTopLevelContainer(DemonstrativoController.getMainWindow().getLayeredPane());

                // 3) Confirmar se deseja atualizar
                confirmarNovaVersao(pgdUpdater, updateProperties, balloonTip);
            }
        }

        // The return is true if either a completed-update notice or a new-version prompt was
        // shown. It is false when the base folder is not writable.
        return mostrouPopUp;
    }

}
