/*
 * Background task that polls a detail panel once a second, then calls atualizarVisibilidade on it.
 * In last-installment mode it stops when the panel's yes/no choice agrees with the installment's
 * isUltimaParcela flag. Otherwise it stops when both the dollar amount received and the dollar
 * rate are filled in. It also stops after three polls.
 */
package br.gov.tordetra.gcap.gui.bensimoveis.calculoimposto;

final class ParcelaWaitTask implements Runnable
{
    private PainelParcelaExteriorNacionalDetalhe painel;
    private boolean aguardarUltimaParcela;

    public ParcelaWaitTask(final PainelParcelaExteriorNacionalDetalhe outroPainel, final PainelParcelaExteriorNacionalDetalhe originalPanel, final boolean lastParcel)
    {
        this.painel = originalPanel;
        this.aguardarUltimaParcela = lastParcel;
    }

    @Override
    public final void run()
    {
        // Starts at 1 and is incremented after each sleep, so the third pass raises it to 4 and
        // ends the loop: at most three passes, about three seconds.
        int tentativas = 1;
        boolean concluido = false;

        while (!concluido)
        {
            try
            {
                Thread.sleep(1000);
            }
            catch (Exception e)
            {
                // Não faz nada.
            }

            tentativas++;

            if (tentativas > 3)
            {
                concluido = true;
            }

            if (this.aguardarUltimaParcela)
            {
                if ((this.painel.isSim() && this.painel.getParcela().isUltimaParcela()) || (this.painel.isNao() && !painel.getParcela().isUltimaParcela()))
                {
                    concluido = true;
                }
            }
            else
            {
                if (!this.painel.getParcela().getValorRecebidoDolar().isVazio() && !this.painel.getParcela().getCotacaoDolar().isVazio())
                {
                    concluido = true;
                }
            }
        }

        // Reached whether the loop ended on its condition or on the pass limit.
        this.painel.atualizarVisibilidade();
    }
}
