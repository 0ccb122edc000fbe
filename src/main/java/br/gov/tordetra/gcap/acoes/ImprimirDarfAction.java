package br.gov.tordetra.gcap.acoes;

import br.gov.tordetra.gcap.entidades.DemonstrativoGCAP;
import br.gov.tordetra.gcap.entidades.IdDemonstrativoGCAP;
import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.NavegacaoIf;
import br.gov.tordetra.gcap.gui.Screen;
import br.gov.tordetra.gcap.gui.dialogs.PainelImprimirDemonstrativo;
import br.gov.tordetra.gcap.gui.dialogs.PainelSelecionarImpressaoDarf;
import br.gov.tordetra.gcap.gui.util.Dialogs;
import classes.AcaoDemonstrativo;
import classes.ConfiguracaoAplicacao;
import classes.DeclaracaoFacade;
import classes.Mensagens;

import javax.swing.SwingUtilities;

import serpro.ppgd.negocio.RetornoValidacao;

/**
 * Classe que implementa a ação de impressão de DARF.
 */

public class ImprimirDarfAction extends AcaoDemonstrativo {

	private static final long serialVersionUID = 1L;
	private static final int DARF_BENS_DIREITOS = 1 ;
	private IdDemonstrativoGCAP idSelecionado = null;
	/**
	 * Construtor padrão.
	 */
	public ImprimirDarfAction() {
		super();
	}
	
	@Override
	public void executar() {
		try {
            if (DemonstrativoController.hasDemonstrativo()) {
                // The dialog is posted to the event queue, so executar returns before it is
                // shown.
                SwingUtilities.invokeLater(new Runnable() { 
                    @Override
                    public void run() { 
                        //Cria o painel a partir do demonstrativo aberto.
                        DemonstrativoGCAP[] demonstrativo = {DemonstrativoController.getDemonstrativo()};
                        PainelSelecionarImpressaoDarf painelSelecionarImpressao = new PainelSelecionarImpressaoDarf(demonstrativo);
                        String mensagem = Mensagens.getMensagem("ImpressaoDarf");
                        Dialogs.openDialog(painelSelecionarImpressao, true, mensagem, false);
                    }
                });
            }
            else {
    			if (idSelecionado == null) {
    				PainelImprimirDemonstrativo painelImprimirDemonstrativo = new PainelImprimirDemonstrativo(DARF_BENS_DIREITOS);
    				Dialogs.openDialog(painelImprimirDemonstrativo, true, Mensagens.getMensagem("ImpressaoDarf"), false);
    				idSelecionado = painelImprimirDemonstrativo.getIdSelecionado();
    				// A cancelled selection ends the action.
    				if (idSelecionado == null) return;
    			} 
    			// Here idSelecionado is either the ID chosen in the dialog or the one saved by
    			// isConfirmacaoNecessaria.
    			RetornoValidacao validacao = idSelecionado.getTerritorioParaisoFiscal().validar().getPrimeiroRetornoValidacaoMaisSevero();
    			if (validacao.isValido()) {
    				// The system state is set to -1 before opening and again after closing, so
    				// both changes go through the same state.
    				ConfiguracaoAplicacao.setModo(-1);
    				DeclaracaoFacade.getInstancia().abrirDeclaracao(idSelecionado);
    				//Cria o painel a partir do demonstrativo aberto.
    				DemonstrativoGCAP[] demonstrativo = {DeclaracaoFacade.getInstancia().getDeclaracaoAberta()};
    				PainelSelecionarImpressaoDarf painelSelecionarImpressao = new PainelSelecionarImpressaoDarf(demonstrativo);
    				String mensagem = Mensagens.getMensagem("ImpressaoDarf");
    				Dialogs.openDialog(painelSelecionarImpressao, true, mensagem, false);
    				// The declaration is closed again only if no demonstrativo is open after the
    				// dialog. This way a demonstrativo the user opened from the dialog stays open.
    				if (!DemonstrativoController.hasDemonstrativo()) {
    					DeclaracaoFacade.getInstancia().fecharDeclaracao();
    					ConfiguracaoAplicacao.setModo(-1);
    				}
    			} else {
    				Dialogs.showWarning("demonstrativoDesatualizado");
    			}
    			// The ID is cleared after each run, so the next run asks for a selection again
    			// unless isConfirmacaoNecessaria sets it again.
    			idSelecionado = null;
    		}
		} catch (Exception ex) {
			// The ID is cleared on failure as well, so a stale ID is not used by the next run.
			idSelecionado = null;
			DemonstrativoController.handleException(ex);
		}
	}
	
	private void voltaPainelPrincipal() {
		Screen painelAtual = DemonstrativoController.getPainelAtual();
		String nomeClasse = painelAtual.getClass().getName();
		// "imoveis" is tested before "moveis" because "moveis" is a substring of "imoveis". In the
		// other order, imoveis panels would match the movel branch.
		if (nomeClasse.indexOf("imoveis") != -1) {
			DemonstrativoController.showPanelByClassName(NavegacaoIf.PAINEL_BEM_IMOVEL);
		} else if (nomeClasse.indexOf("moveis") != -1) {
			DemonstrativoController.showPanelByClassName(NavegacaoIf.PAINEL_BEM_MOVEL);
		} else if (nomeClasse.indexOf("psocietar") != -1) {
			DemonstrativoController.showPanelByClassName(NavegacaoIf.PAINEL_PARTICIPACAO_SOCIETARIA);
		}
	}

	@Override
	public boolean isConfirmacaoNecessaria() {
		// The open demonstrativo's ID is saved before it is closed, so executar can reopen it
		// without asking again.
		if (DemonstrativoController.hasDemonstrativo()) {
			idSelecionado = DemonstrativoController.getDemonstrativo().getIdDemonstrativo();
		} else {
			idSelecionado = null;
		}
		
		return true;
	}

    /* (non-Javadoc)
     * @see br.gov.tordetra.gcap.acoes.ActionAb#getChaveMensagemConfirmaFecharDemonstrativo()
     */
    protected String getChaveMensagemConfirmaFecharDemonstrativo() {
        return "ConfirmarFecharDemonstrativo";
    }


}
