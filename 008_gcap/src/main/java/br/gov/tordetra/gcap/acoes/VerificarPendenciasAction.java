/*
 * Saves the open demonstrativo, runs the pendency check on it, keeps only warnings and errors
 * while counting them, and shows the result. Both obterPendencias overloads filter the factory's
 * list in place and wrap it, with the counts, in the inner PendenciasDemonstrativo.
 * exibirPendencias then shows either an information message or a pendencies panel.
 */
package br.gov.tordetra.gcap.acoes;

import classes.AcaoDemonstrativo;

import br.gov.tordetra.gcap.entidades.DemonstrativoGCAP;
import br.gov.tordetra.gcap.entidades.especie.ColecaoMoedaAlienada;
import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.pendencias.PainelPendencias;
import br.gov.tordetra.gcap.gui.util.Dialogs;

import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import serpro.ppgd.negocio.Pendencia;
import serpro.ppgd.negocio.util.FabricaUtilitarios;

public class VerificarPendenciasAction extends AcaoDemonstrativo {

    private static final long serialVersionUID = 1L;

    public VerificarPendenciasAction() { }

    public void executar() {
    	try {
			// A failed save is only logged; the check below still runs on whatever demonstrativo
			// the controller returns.
			DemonstrativoController.saveDemonstrativo();
		} catch (Exception ex) {
			Logger.getLogger(VerificarPendenciasAction.class.getName()).log(Level.SEVERE, null, ex);
		}
    	PendenciasDemonstrativo pendencias = obterPendencias(DemonstrativoController.getDemonstrativo());
    	exibirPendencias(pendencias);
    }

    /**
     * The returned list is the factory's own list with entries removed, not a copy. Example:
     * severities 2, 3, 1, 5 leave three entries, with totalErros 2 and totalAvisos 1.
     */
    public PendenciasDemonstrativo obterPendencias(DemonstrativoGCAP dem) {
    	int totalErros = 0;
    	int totalAvisos = 0;

    	List<Pendencia> pendencias = FabricaUtilitarios.verificarPendencias(dem);
    	Iterator<Pendencia> itPendencia = pendencias.iterator();
    	// conta avisos (2) e erros (3 e 5); descarta as demais severidades
    	while (itPendencia.hasNext()) {
    		Pendencia p = itPendencia.next();
    		switch (p.getSeveridade()) {
				case 2: totalAvisos++; break;
				case 3:
				case 5: totalErros++; break;
				// Removing through the iterator keeps the loop valid while the list shrinks; it
				// needs the factory's list to support removal.
				default: itPendencia.remove();
			}
    	}

    	return new PendenciasDemonstrativo(pendencias, totalErros, totalAvisos);
    }

    /**
     * Same filtering and counting as the overload above, applied to the coin collection alone.
     */
    public PendenciasDemonstrativo obterPendencias(ColecaoMoedaAlienada colecaoMoedaAlienada) {
    	int totalErros = 0;
    	int totalAvisos = 0;

    	List<Pendencia> pendencias = FabricaUtilitarios.verificarPendencias(colecaoMoedaAlienada);
    	Iterator<Pendencia> itPendencia = pendencias.iterator();
    	while (itPendencia.hasNext()) {
    		Pendencia p = itPendencia.next();
    		switch (p.getSeveridade()) {
				case 2: totalAvisos++; break;
				case 3:
				case 5: totalErros++; break;
				default: itPendencia.remove();
			}
    	}

    	return new PendenciasDemonstrativo(pendencias, totalErros, totalAvisos);
    }

    public void exibirPendencias(PendenciasDemonstrativo pendencias) {
    	// Only emptiness is tested, not the counts; after filtering, an empty list means no
    	// warnings or errors were found.
    	if (pendencias.getPendencias().isEmpty()) {
    		Dialogs.showInfo("msg_nao_pendencias");
    	} else {
    		 PainelPendencias painelVerificarPendencias = new PainelPendencias(pendencias.getPendencias());
    		 DemonstrativoController.acionarPainel(painelVerificarPendencias);
    		 DemonstrativoController.getMainWindow().setLastAccessedItem(getClass());
    	}
    }
    /**
     * A non-static inner class, so each instance needs an enclosing VerificarPendenciasAction; it
     * keeps the list by reference.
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
