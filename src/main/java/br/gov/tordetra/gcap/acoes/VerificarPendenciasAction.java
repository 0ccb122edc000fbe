package br.gov.tordetra.gcap.acoes;

import classes.AcaoDemonstrativo;

import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.dialogs.PainelVerificarPendencias;
import br.gov.tordetra.gcap.gui.util.Dialogs;

import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import serpro.ppgd.negocio.ObjetoNegocio;
import serpro.ppgd.negocio.Pendencia;
import serpro.ppgd.negocio.util.FabricaUtilitarios;

/**
 * Classe que executa a verificação de pendências no demonstrativo.
 * 
 */
public class VerificarPendenciasAction extends AcaoDemonstrativo {

    private static final long serialVersionUID = 1L;

    /**
     * Salva o demonstrativo aberto e exibe suas pendências
     */
    public void executar() {

        // The save is attempted first so that pending items reflect the current data. A failed
        // save is only logged, and the check still runs on the open demonstrativo.
        try {
            DemonstrativoController.saveDemonstrativo();
        } catch (Exception ex) {
            Logger.getLogger(VerificarPendenciasAction.class.getName()).log(Level.SEVERE, null, ex);
        }

        PendenciasDemonstrativo pendencias = obterPendencias(DemonstrativoController.getDemonstrativo());

        exibirPendencias(pendencias);

    }

    /**
     * Obtem pendencias do demonstrativo (ou só das moedas alienadas dele)
     * 
     * @param dem
     * @return PendenciasDemonstrativo
     */
    public PendenciasDemonstrativo obterPendencias(ObjetoNegocio dem) {

        int totalErros = 0;
        int totalAvisos = 0;

        // Severity codes are counted only by the literal values in the switch below.
        List<Pendencia> pendencias = FabricaUtilitarios.verificarPendencias(dem);

        Iterator<Pendencia> itPendencia = pendencias.iterator();

        // Removing through the iterator is what allows entries to be dropped while looping.
        // Removing directly from the list would throw ConcurrentModificationException.
        while (itPendencia.hasNext()) {
            Pendencia p = itPendencia.next();

            // severidade 2 conta como aviso, 3 e 5 como erro; as demais são descartadas
            switch (p.getSeveridade()) {
                case 2:
                    totalAvisos++;
                    break;
                case 3:
                case 5:
                    totalErros++;
                    break;
                default:
                    // Items with any other severity are removed from the list itself, so the
                    // returned list and its totals describe the same items.
                    itPendencia.remove();
            }
        }

        // An empty list here means that nothing at severity 2, 3 or 5 was found. exibirPendencias
        // then shows the "no pending items" message.
        return new PendenciasDemonstrativo(pendencias, totalErros, totalAvisos);
    }

    /**
     * Exibe pendencias na tela
     * 
     * @param pendencias
     */
    public void exibirPendencias(PendenciasDemonstrativo pendencias) {

        // The list already holds only the severities counted in obterPendencias.
        if( pendencias.getPendencias().isEmpty() ) {

            // nao possui pendencias

            Dialogs.showInfo("msg_nao_pendencias");

        }

        else {

            // possui pendencias

            PainelVerificarPendencias painelVerificarPendencias = new PainelVerificarPendencias(pendencias.getPendencias());

            // puxa a tela
            DemonstrativoController.showPanel(painelVerificarPendencias);

            // seta o item do menu acessado que é este
            DemonstrativoController.getMainWindow().destacarPorAcao(this.getClass());
        }

    }

    /**
     * Objeto de pendencia do demonstrativo
     * 
     */
    public class PendenciasDemonstrativo {

        private List<Pendencia> pendencias;
        private int totalErros;
        private int totalAvisos;

        /**
         * Construtor da classe
         * 
         * @param pendencias
         * @param totalErros
         * @param totalAvisos
         */
        public PendenciasDemonstrativo(List<Pendencia> pendencias, int totalErros, int totalAvisos) {
            super();
            this.pendencias = pendencias;
            this.totalErros = totalErros;
            this.totalAvisos = totalAvisos;
        }

        /**
         * Obtem lista de pendencias
         * 
         * @return List<Pendencia>
         */
        public List<Pendencia> getPendencias() {
            return pendencias;
        }

        /**
         * Obtem total de erros
         * 
         * @return int
         */
        public int getTotalErros() {
            return totalErros;
        }

        /**
         * Obtem total de avisos
         * 
         * @return int
         */
        public int getTotalAvisos() {
            return totalAvisos;
        }

    }

}
