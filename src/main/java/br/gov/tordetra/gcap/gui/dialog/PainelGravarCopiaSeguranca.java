/*
 * Writes backup copies of the selected demonstrativos into the directory the base class passes to
 * gravar. For each identifier it checks whether a copy already exists there and, if so, writes
 * only when the user agrees to overwrite. A failed write shows an error naming the CPF and the
 * loop moves on to the next identifier. When at least one copy was written, a success message
 * appears and the window closes; otherwise it stays open.
 */
package br.gov.tordetra.gcap.gui.dialog;

import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.util.Dialogs;
import br.gov.tordetra.gcap.negocio.GCAPFacade;
import br.gov.tordetra.gcap.negocio.entidades.demonstrativo.IdentificadorDemonstrativo;
import classes.Mensagens;

import java.io.File;
import java.util.List;

import serpro.ppgd.infraestrutura.PlataformaPPGD;

/**
 * Tela de diálogo que possibilita ao usuário gravar uma cópia de segurança de um demostrativo
 * existente.
 * 
 * 
 */
public class PainelGravarCopiaSeguranca extends PainelGravacaoArquivo {

    private static final long serialVersionUID = 1L;

    /**
     * Construtor.
     *
     * @param pTipoDeTable o tipo de exibição de demonstrativos na tabela
     */
    public PainelGravarCopiaSeguranca(int pTipoDeTable) {

        // The table display type is passed straight to the superclass, which builds the
        // demonstrativo list.
        super(pTipoDeTable);
        this.setTextoListaDeclaracao(
                Mensagens.getMensagem( "SelecioneDemonstrativoCopiaSeguranca" ));
        PlataformaPPGD.getPlataforma().habilitaHelp(this,
            "Como fazer para.../... Gravar Cópia de Segurança");
        PlataformaPPGD.getPlataforma().setHelpID(this.getBtnAjuda(),
            "Como fazer para.../... Gravar Cópia de Segurança");
    }


    /* (non-Javadoc)
	 * @see br.gov.tordetra.gcap.gui.dialog.PainelGravacaoArquivo#gravar(java.io.File, java.util.List)
	 */
	@Override
	public void gravar(File pDiretorioGravacao,
			List<IdentificadorDemonstrativo> pListaDemonstrativos) {
		// Set by any single successful write; e.g. with three ids where one fails, the other two
		// still trigger the success message.
		boolean gravacaoOk = false;
        try {
            for (IdentificadorDemonstrativo id : pListaDemonstrativos) {
                boolean copiaJaExiste = GCAPFacade.getInstancia()
                        .existeCopiaSeguranca(pDiretorioGravacao, id);
                if (copiaJaExiste) {
                    boolean sobreescrever = Dialogs.confirm(
                            "CopiaSegurancaJaExiste",
                            new String[] {id.getCpfDeclarante().getConteudoFormatado() });
                    // Declining skips this id silently; it counts as neither success nor error.
                    if (sobreescrever) {
                        try {
                            GCAPFacade.getInstancia().gravarCopiaSeguranca(pDiretorioGravacao,
                                    id);
                            gravacaoOk = true;
                        } catch (Exception e) {
                            Dialogs.showError("ErroGravarCopiaSeguranca",
                                    new String[] { id.getCpfDeclarante().getConteudoFormatado() });
                        }
                    }
                } else {
                    try {
                        GCAPFacade.getInstancia().gravarCopiaSeguranca(pDiretorioGravacao, id);
                        gravacaoOk = true;
                    } catch (Exception e) {
                        Dialogs.showError("ErroGravarCopiaSeguranca",
                                new String[] { id.getCpfDeclarante().getConteudoFormatado() });
                    }
                }
            }
            // When no copy was written, for example because every overwrite was declined, no
            // message is shown and the window stays open.
            if (gravacaoOk) {
                Dialogs.showInfo("CopiaSegurancaGravadaSucesso");
                Dialogs.hideRootWindow(PainelGravarCopiaSeguranca.this);
            }
        } catch (Exception e) {
            // Catches anything thrown outside the per-item writes, such as by the existence check,
            // and stops processing the remaining ids.
            ControladorGui.tratarException(e);
        }
	}

	/* (non-Javadoc)
	 * @see br.gov.tordetra.gcap.gui.abstracao.PainelAcessoArquivoAb#acaoAjuda()
	 */
	@Override
	protected void acaoAjuda() {
		// Não faz nada porque já colocamos o help:
	}
}
