package br.gov.tordetra.gcap.gui.dialog;

import br.gov.tordetra.gcap.gui.abstracao.PainelAcessoArquivoAb;
import br.gov.tordetra.gcap.negocio.entidades.demonstrativo.IdentificadorDemonstrativo;

import java.io.File;
import java.util.List;

/**
 * Esta classe deve ser estendida por todo painel que trata um arquivo a ser
 * gravado
 */

public abstract class PainelGravacaoArquivo extends PainelAcessoArquivoAb {

    private static final long serialVersionUID = 1L;
    /**
     * Both start null; acaoConfirmar does nothing until a directory or a drive has been selected.
     */
    private File diretorioGravacao = null;
    private File driveGravacao = null;
    private List<IdentificadorDemonstrativo> listaSelecao = null;

    /**
     * Construtor.
     */
    public PainelGravacaoArquivo() {
        super();

    }

    public PainelGravacaoArquivo(int tipoDeTable) {
        super(tipoDeTable);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * br.gov.tordetra.gcap.gui.abstracao.PainelAcessoArquivoAb#selecionouDrive(
     * java.io.File)
     */
    @Override
    protected void selecionouDrive(File pFile) {
        this.driveGravacao = pFile;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * br.gov.tordetra.gcap.gui.abstracao.PainelAcessoArquivoAb#selecionouDiretorio
     * (java.io.File)
     */
    @Override
    protected void selecionouDiretorio(File pFile) {
        this.diretorioGravacao = pFile;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * br.gov.tordetra.gcap.gui.abstracao.PainelAcessoArquivoAb#acaoConfirmar()
     */
    @Override
    protected void acaoConfirmar() {
        // With no directory chosen, the selected drive's root is used as the target for this
        // confirmation only.
        File destino = diretorioGravacao;
        if (destino == null) {
            destino = driveGravacao;
        }
        // listaSelecao must already have been set through selecionouDeclaracao; if it is still
        // null, isEmpty throws. An empty selection writes nothing.
        if ((destino != null) && !listaSelecao.isEmpty()) {
            gravar(destino, listaSelecao);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * br.gov.tordetra.gcap.gui.abstracao.PainelAcessoArquivoAb#selecionouDeclaracao
     * (List<IdentificadorDemonstrativo>)
     */
    @Override
    protected void selecionouDeclaracao(List<IdentificadorDemonstrativo> pListaIdDeclaracao) {
        // The list is kept by reference, so later changes the caller makes to it are seen at
        // confirmation.
        this.listaSelecao = pListaIdDeclaracao;
    }

    /**
     * Método abstrato que trata a gravação apropriada do arquivo, seja
     * exportação para o IRPF ou copia de segurança.
     * 
     * @param pDiretorioGravacao
     *            Diretório no qual será gravado o arquivo, seja o diretório
     *            padrão de Exportação do IRPF ou o de cópia de segurança.
     * @param pListaDemonstrativos
     *            Lista de demonstrativos para gravação
     */
    public abstract void gravar(File pDiretorioGravacao, List<IdentificadorDemonstrativo> pListaDemonstrativos);
}
