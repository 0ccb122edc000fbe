package br.gov.tordetra.gcap.acoes;

import br.gov.tordetra.gcap.entidades.DemonstrativoGCAP;
import br.gov.tordetra.gcap.entidades.IdDemonstrativoGCAP;
import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.NavegacaoIf;
import br.gov.tordetra.gcap.gui.PainelDemonstrativoIf;
import br.gov.tordetra.gcap.gui.dialogs.PainelImprimirDemonstrativo;
import br.gov.tordetra.gcap.gui.dialogs.PainelSelecionarImpressaoDarf;
import br.gov.tordetra.gcap.gui.util.GuiUtil;
import br.gov.tordetra.gcap.negocio.GCAPFacade;
import br.gov.tordetra.gcap.util.GcapUtil;
import classes.Mensagens;

import java.awt.event.ActionEvent;

import javax.swing.SwingUtilities;

import serpro.ppgd.negocio.RetornoValidacao;

/**
 * Classe que implementa a ação de impressão de DARF.
 */

public class ImprimirDarfAction extends ActionAb {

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
	public void executarAcao(ActionEvent e) {
		try {
            if (ControladorGui.isDemonstrativoAberto()) {
                // The dialog is posted to the event queue, so executarAcao returns before it is
                // shown.
                SwingUtilities.invokeLater(new Runnable() { 
                    @Override
                    public void run() { 
                        //Cria o painel a partir do demonstrativo aberto.
                        DemonstrativoGCAP[] demonstrativo = {ControladorGui.getDemonstrativoAberto()};
                        PainelSelecionarImpressaoDarf painelSelecionarImpressao = new PainelSelecionarImpressaoDarf(demonstrativo);
                        String mensagem = Mensagens.getMensagem("ImpressaoDarf");
                        GuiUtil.exibeDialog(painelSelecionarImpressao, true, mensagem, false);
                    }
                });
            }
            else {
    			if (idSelecionado == null) {
    				PainelImprimirDemonstrativo painelImprimirDemonstrativo = new PainelImprimirDemonstrativo(DARF_BENS_DIREITOS);
    				GuiUtil.exibeDialog(painelImprimirDemonstrativo, true, Mensagens.getMensagem("ImpressaoDarf"), false);
    				idSelecionado = painelImprimirDemonstrativo.getIdSelecionado();
    			} 
    			// Here idSelecionado is either the ID chosen in the dialog or the one saved by
    			// isFecharDemonstrativoExigido. If the dialog leaves it null, this line throws,
    			// and the catch below reports the error.
    			RetornoValidacao validacao = idSelecionado.getTerritorioParaisoFiscal().validar().getPrimeiroRetornoValidacaoMaisSevero();
    			if (validacao.isValido()) {
    				// The system state is set to -1 before opening and again after closing, so
    				// both changes go through the same state.
    				GcapUtil.setEstadoSistema(-1);
    				GCAPFacade.getInstancia().abreDeclaracao(idSelecionado);
    				//Cria o painel a partir do demonstrativo aberto.
    				DemonstrativoGCAP[] demonstrativo = {GCAPFacade.getInstancia().getDeclaracao()};
    				PainelSelecionarImpressaoDarf painelSelecionarImpressao = new PainelSelecionarImpressaoDarf(demonstrativo);
    				String mensagem = Mensagens.getMensagem("ImpressaoDarf");
    				GuiUtil.exibeDialog(painelSelecionarImpressao, true, mensagem, false);
    				// The declaration is closed again only if no demonstrativo is open after the
    				// dialog. This way a demonstrativo the user opened from the dialog stays open.
    				if (!ControladorGui.isDemonstrativoAberto()) {
    					GCAPFacade.getInstancia().fechaDeclaracao();
    					GcapUtil.setEstadoSistema(-1);
    				}
    			} else {
    				GuiUtil.mostrarAviso("demonstrativoDesatualizado");
    			}
    			// The ID is cleared after each run, so the next run asks for a selection again
    			// unless isFecharDemonstrativoExigido sets it again.
    			idSelecionado = null;
    		}
		} catch (Exception ex) {
			// The ID is cleared on failure as well, so a stale ID is not used by the next run.
			idSelecionado = null;
			ControladorGui.tratarException(ex);
		}
	}
	
	private void voltaPainelPrincipal() {
		PainelDemonstrativoIf painelAtual = ControladorGui.getPainelAtualmenteExibido();
		String nomeClasse = painelAtual.getClass().getName();
		// "imoveis" is tested before "moveis" because "moveis" is a substring of "imoveis". In the
		// other order, imoveis panels would match the movel branch.
		if (nomeClasse.indexOf("imoveis") != -1) {
			ControladorGui.acionarPainel(NavegacaoIf.PAINEL_BEM_IMOVEL);
		} else if (nomeClasse.indexOf("moveis") != -1) {
			ControladorGui.acionarPainel(NavegacaoIf.PAINEL_BEM_MOVEL);
		} else if (nomeClasse.indexOf("psocietar") != -1) {
			ControladorGui.acionarPainel(NavegacaoIf.PAINEL_PARTICIPACAO_SOCIETARIA);
		}
	}

	@Override
	public boolean isFecharDemonstrativoExigido() {
		// The open demonstrativo's ID is saved before it is closed, so executarAcao can reopen it
		// without asking again.
		if (ControladorGui.isDemonstrativoAberto()) {
			idSelecionado = ControladorGui.getDemonstrativoAberto().getIdDemonstrativo();
		}
		
		return true;
	}

    /* (non-Javadoc)
     * @see br.gov.tordetra.gcap.acoes.ActionAb#getChaveMensagemConfirmaFecharDemonstrativo()
     */
    @Override
    protected String getChaveMensagemConfirmaFecharDemonstrativo() {
        return "ConfirmarFecharDemonstrativo";
    }


}
