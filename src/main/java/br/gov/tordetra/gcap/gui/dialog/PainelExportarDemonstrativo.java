/*
 * Exports the selected demonstrativos into the directory that the base class's acaoConfirmar
 * passes to gravar. That is the chosen directory, or the drive when no directory was picked. For
 * each identifier it asks before overwriting an existing exported file, loads the demonstrativo,
 * and exports it through GCAPFacade under a glass pane and a wait cursor. Results are reported
 * differently by selection size. A single demonstrativo gets a success message, or an offer to
 * open its pending-issues list. Several demonstrativos are collected into success and pending
 * lists shown in a two-list dialog.
 */
package br.gov.tordetra.gcap.gui.dialog;

import br.gov.tordetra.gcap.exception.AplicacaoException;
import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.dialogs.PainelResultadoDuasListas;
import br.gov.tordetra.gcap.gui.util.Dialogs;
import br.gov.tordetra.gcap.negocio.GCAPFacade;
import br.gov.tordetra.gcap.negocio.entidades.demonstrativo.IdentificadorDemonstrativo;
import br.gov.tordetra.gcap.util.AplicacaoPropertiesUtil;
import classes.Mensagens;

import java.awt.Cursor;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import serpro.ppgd.infraestrutura.PlataformaPPGD;

/**
 * Tela de Diálogo que permite exportar os demonstrativos selecionados para o
 * IRPF.
 * 
 * 
 */
public class PainelExportarDemonstrativo extends PainelGravacaoArquivo {

    private static final long serialVersionUID = 1L;

    /**
     * Construtor.
     */
    public PainelExportarDemonstrativo() {
        super();
        this.setTextoListaDeclaracao(Mensagens.getMensagem("SelecioneDemonstrativosExportacao"));
        PlataformaPPGD.getPlataforma().habilitaHelp(this,
            "Como fazer para.../... Exportar para IRPF2017");
        PlataformaPPGD.getPlataforma().setHelpID(this.getBtnAjuda(),
            "Como fazer para.../... Exportar para IRPF2017");
    }

    /**
     * Left empty; the help button relies on the help ID set in the constructor.
     */
    @Override
    protected void acaoAjuda() {
        // Não faz nada:
    }

    @Override
    public void gravar(File pDiretorioGravacao,
            List<IdentificadorDemonstrativo> pListaDemonstrativos) {
        List<String> sucessos = new ArrayList<String>();
        List<String> pendencias = new ArrayList<String>();
        boolean gravacaoOk = false;
        // Decides the reporting mode; e.g. with one id the success and pending lists stay empty,
        // while with three ids each processed id is added to one of them.
        boolean apenasUmaDeclaracaoSelecionada = pListaDemonstrativos.size() == 1;
        for (IdentificadorDemonstrativo id : pListaDemonstrativos) {
            boolean deveGravar = true;
            // If the user declines the overwrite prompt, the id is skipped and lands in neither
            // list.
            boolean jaExisteDemonstrativoDiretorio = GCAPFacade.getInstancia()
                    .existeArquivoExportado(pDiretorioGravacao, id);
            if (jaExisteDemonstrativoDiretorio) {
                deveGravar = Dialogs.confirm(
                        "ExportarIRPFJaExiste",
                        new String[] { id.getCpfDeclarante()
                                .getConteudoFormatado() });
            }
            if (deveGravar) {
                try {
                    // If this load throws, the same catch blocks apply, and the finally still
                    // hides the glass pane and resets the cursor even though they were never set.
                    GCAPFacade.getInstancia().obterDemonstrativo(id);
                    Dialogs.showGlassPane();
                    this.setCursor(Cursor
                            .getPredefinedCursor(Cursor.WAIT_CURSOR));
                    GCAPFacade.getInstancia().exportarDemonstrativo(
                            pDiretorioGravacao, id);
                    // Only read when a single demonstrativo was selected.
                    gravacaoOk = true;
                    if (!apenasUmaDeclaracaoSelecionada) {
                        sucessos.add(id.getCpfDeclarante().asString() + " - "
                                + id.getNomeDeclarante().asString());
                    }

                } catch (AplicacaoException e) {
                    // An AplicacaoException counts as blocking pending issues; for a single
                    // selection the user may open the demonstrativo on the verification panel, and
                    // the return skips the final messages after the finally block runs.
                    if (apenasUmaDeclaracaoSelecionada) {
                        boolean desejaAbrirListaPendencias = Dialogs
                                .confirm(
                                        "ErroExportacaoErrosImpeditivosExibirListaPendencias",
                                        new String[] { id.getNomeDeclarante()
                                                .asString() });
                        if (desejaAbrirListaPendencias) {
                            ControladorGui.abrirDemonstrativo(id, true);
                            ControladorGui
                                    .acionarPainel("br.gov.tordetra.gcap.gui.pendencia.PainelVerificarPendencias");
                            Dialogs.hideRootWindow(this);
                            return;
                        }
                    } else {
                        // With several selections the failure does not interrupt the loop; the id
                        // is recorded as pending and the next one is processed.
                        pendencias.add(id.getCpfDeclarante().asString() + " - "
                                + id.getNomeDeclarante().asString());
                    }
                } catch (Exception e) {
                    // Any other exception shows an error with the formatted CPF and message, then
                    // goes to tratarException; the id lands in neither list.
                    Dialogs.showError("ErroExportarDemonstrativo",
                            new String[] {
                                    id.getCpfDeclarante()
                                            .getConteudoFormatado(),
                                    e.getMessage() });
                    ControladorGui.tratarException(e);
                } finally {
                    Dialogs.hideGlassPane();
                    this.setCursor(Cursor
                            .getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                }
            }
        }
        // A single selection that was not exported shows nothing and leaves the window open, while
        // several selections always show the result dialog and close, even if every overwrite was
        // declined.
        if (apenasUmaDeclaracaoSelecionada && gravacaoOk) {
            Dialogs.showInfo("ExportarIRPFGravadaSucesso");
            Dialogs.hideRootWindow(this);
        } else if (!apenasUmaDeclaracaoSelecionada) {
            this.exibirDemonstrativosExportados(sucessos, pendencias);
            Dialogs.hideRootWindow(this);
        }
    }

    /**
     * Builds the two-list result panel, with successes first and pending items second, and opens
     * it in a dialog titled with the application title.
     */
    private void exibirDemonstrativosExportados(List<String> sucessos,
            List<String> pendencias) {
        PainelResultadoDuasListas painelResultado = new PainelResultadoDuasListas(
                "Demonstrativos exportados com sucesso:", sucessos,
                "Demonstrativos com pendências impeditivas (não exportadas):",
                pendencias);
        Dialogs.openDialog(painelResultado, true, "Exportar dados "
                + AplicacaoPropertiesUtil.getTitulo(), true);
    }
}
