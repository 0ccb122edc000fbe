package br.gov.tordetra.gcap.acoes;

import br.gov.tordetra.gcap.entidades.DemonstrativoGCAP;
import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.pendencias.PainelPendencias;
import br.gov.tordetra.gcap.gui.util.GuiUtil;

import java.awt.event.ActionEvent;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import serpro.ppgd.negocio.Pendencia;
import serpro.ppgd.negocio.util.FabricaUtilitarios;

/**
 * Action that saves the open statement, collects its pending items and shows them in a panel, or
 * an info message when none remain.
 */
public class VerificarPendenciasAction extends ActionAb {

	private static final long serialVersionUID = 1L;

	/* (non-Javadoc)
	 * @see br.gov.tordetra.gcap.acoes.ActionAb#executarAcao(java.awt.event.ActionEvent)
	 */
	@Override
	public void executarAcao(ActionEvent e) {
		// A failure to save is only logged; the check still runs on the statement held in memory.
		try {
			ControladorGui.salvarDemonstrativoAberto();
		} catch (Exception ex) {
			Logger.getLogger(VerificarPendenciasAction.class.getName()).log(Level.SEVERE, null, ex);
		}
		PendenciasDemonstrativo pendencias = obterPendencias(ControladorGui.getDemonstrativoAberto());
		exibirPendencias(pendencias);
	}

	/**
	 * Obtem o total de erros e avisos na lista de pendencias
	 * 
	 * @param dem Demonstrativo
	 * @return Pendencias do demonstrativo
	 */
	public PendenciasDemonstrativo obterPendencias(DemonstrativoGCAP dem) {
		int totalErros = 0;
		int totalAvisos = 0;
		// The returned list is changed in place below: items of other severities are removed from
		// it.
		List<Pendencia> pendencias = FabricaUtilitarios.verificarPendencias(dem);
		for (Iterator<Pendencia> itPendencia=pendencias.iterator(); itPendencia.hasNext();) {
			Pendencia p = itPendencia.next();
			switch (p.getSeveridade()) {
			// severidades contadas como erro
			case 3:
				totalErros++;
				break;
			case 5:
				totalErros++;
				break;
			// severidade contada como aviso
			case 2:
				totalAvisos++;
				break;
			default:
				// Severities other than 2, 3 and 5 are dropped, so the panel and the empty check
				// see only counted items.
				itPendencia.remove();
				break;
			}
		}
		// The counts always match the list size: errors plus warnings equals the number of items
		// kept.
		return new PendenciasDemonstrativo(pendencias, totalErros, totalAvisos);
	}
	
	/**
	 * Exibe a lista de pendencias usando um painel grafico.
	 * 
	 * @param pendencias Pendencias existentes
	 */
	public void exibirPendencias(PendenciasDemonstrativo pendencias) {
		// Empty means no item of severity 2, 3 or 5; items of other severities alone still give
		// the no-pending message.
		if (pendencias.getPendencias().isEmpty()) {
			GuiUtil.mostrarInfo("msg_nao_pendencias");
		} else {
			PainelPendencias painelVerificarPendencias = new PainelPendencias(pendencias.getPendencias());
			ControladorGui.acionarPainel(painelVerificarPendencias);
			// Records this action class as the last item reached from the main window.
			ControladorGui.getJanelaPrincipal().setLastAccessedItem(this.getClass());
		}
	}
	
	/**
	 * Estrutura para manter as pendencias e a quantidade obtida para erros e avisos.
	 */
	public class PendenciasDemonstrativo {
		private List<Pendencia> pendencias;
		private int totalErros;
		private int totalAvisos;
		
		public PendenciasDemonstrativo(List<Pendencia> pendencias, int totalErros, int totalAvisos) {
			this.pendencias = pendencias;
			this.totalErros = totalErros;
			this.totalAvisos = totalAvisos;
		}
		public List<Pendencia> getPendencias() {
			return pendencias;
		}
		public int getTotalErros() {
			return totalErros;
		}
		public int getTotalAvisos() {
			return totalAvisos;
		}
	}
}
