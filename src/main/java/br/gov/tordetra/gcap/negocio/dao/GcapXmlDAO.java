/*
 * Stores demonstrativos as XML files under GcapUtil.DIR_DADOS through two RepositorioXMLDefault
 * instances. One holds the index of IdentificadorDemonstrativo at PATH_XML_ID_DEMONSTRATIVOS, and
 * the other holds one file per demonstrativo at the path its id reports. Each changing method
 * first makes sure the data directory exists, then loads the index and changes its list in memory.
 * It then saves the index and only afterwards saves or deletes the demonstrativo file, so a
 * failure in the second step leaves the index already updated. Overlap checks compare CPF text and
 * permanence periods through DataUtil. Export builds the IRPF XML through ExportadorIRPF and
 * writes it as ISO-8859-1 text.
 */
package br.gov.tordetra.gcap.negocio.dao;

import br.gov.tordetra.gcap.exception.AmbienteException;
import br.gov.tordetra.gcap.negocio.entidades.colecoes.ColecaoIdDemonstrativo;
import br.gov.tordetra.gcap.negocio.entidades.demonstrativo.DemonstrativoGCAP;
import br.gov.tordetra.gcap.negocio.entidades.demonstrativo.DemonstrativoGCAPIRPF;
import br.gov.tordetra.gcap.negocio.entidades.demonstrativo.IdentificadorDemonstrativo;
import br.gov.tordetra.gcap.util.DataUtil;
import br.gov.tordetra.gcap.util.GcapUtil;

import com.thoughtworks.xstream.XStream;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Date;
import java.util.List;

import serpro.ppgd.gui.DialogoOcupado;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.ConstantesGlobais;
import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.ObjetoNegocio;
import serpro.ppgd.persistenciagenerica.RepositorioXMLDefault;
import serpro.ppgd.repositorio.repositorioXML.RepositorioXMLException;

/**
 * Persistência dos demonstrativos e de seus identificadores em arquivos XML, e exportação para o IRPF.
 */
public class GcapXmlDAO {

    /**
     * The index and the demonstrativo files use separate repositories, each with its own cache.
     * limparCache clears both of them.
     */
    private RepositorioXMLDefault repositorioIds = new RepositorioXMLDefault();
    private RepositorioXMLDefault repositorioDemonstrativos = new RepositorioXMLDefault();

    private ColecaoIdDemonstrativo cacheColecaoIdDemonstrativo;

    /**
     * getColecaoIdDemonstrativo returns cacheColecaoIdDemonstrativo only while this flag is true.
     * Otherwise it builds a fresh collection from disk.
     */
    private boolean colecaoIdDemonstrativoCached;

    /**
     * The name is the CPF text, the start date, the end date, the program name and the exercise,
     * joined by "-". Each date is day, month and year concatenated as returned, with no separator
     * between them.
     */
    protected String obterNomeArquivoSemExtensao(final IdentificadorDemonstrativo idDemonstrativo) {
        final Data dataInicio = idDemonstrativo.getDataInicioPermanencia();
        final Data dataFim = idDemonstrativo.getDataFimPermanencia();
        final String strInicio = "" + dataInicio.getDia() + dataInicio.getMes() + dataInicio.getAno();
        final String strFim = "" + dataFim.getDia() + dataFim.getMes() + dataFim.getAno();
        return idDemonstrativo.getCpfDeclarante().asString() + "-" + strInicio + "-" + strFim + "-" + ConstantesGlobais.NOME_PROGRAMA + "-"
                + ConstantesGlobais.EXERCICIO;
    }

    public boolean isColecaoIdDemonstrativoCached() throws Exception {
        return colecaoIdDemonstrativoCached;
    }

    public void verificarDiretorioDados() throws Exception {
        verificarDiretorioDados(null);
    }

    public void verificarDiretorioDados(final String nomeDirDemonstrativo) throws Exception {
        // A null subdirectory gives DIR_DADOS plus a trailing separator. mkdirs also creates
        // missing parents, and its boolean result is ignored.
        final String path = GcapUtil.DIR_DADOS + (nomeDirDemonstrativo == null ? File.separator : File.separator + nomeDirDemonstrativo);
        final File flDados = new File(path);
        if (!flDados.exists())
            flDados.mkdirs();
    }

    /**
     * Verifica se existe um IdentificadorDemonstrativo de mesmo CPF com período que se sobreponha ao informado.
     * 
     * @param pIdDemonstrativo
     * @return
     * @throws Exception 
     */
    @SuppressWarnings("unchecked")
    public boolean existeIdDemonstrativo(final IdentificadorDemonstrativo pIdDemonstrativo) throws Exception {
        // Returns true at the first stored id with the same CPF text whose period intersects the
        // given one. An id already in the index therefore matches itself.
        final List<ObjetoNegocio> lLista = getColecaoIdDemonstrativo().recuperarLista();
        for (final ObjetoNegocio objetoNegocio : lLista) {
            final IdentificadorDemonstrativo lId = (IdentificadorDemonstrativo) objetoNegocio;

            if (lId.getCpfDeclarante().asString().equals(pIdDemonstrativo.getCpfDeclarante().asString())
                    && DataUtil.verificarIntercecaoPeriodos(pIdDemonstrativo.getDataInicioPermanencia(), pIdDemonstrativo.getDataFimPermanencia(),
                                                            lId.getDataInicioPermanencia(), lId.getDataFimPermanencia())) {
                return true;
            }
        }
        return false;
    }

    public DemonstrativoGCAP criarDemonstrativo(final IdentificadorDemonstrativo idDemonstrativo) throws Exception {
        // cria diretorio
        verificarDiretorioDados();
        // cria representacao de demonstrativo e armazena
        final DemonstrativoGCAP dem = new DemonstrativoGCAP(idDemonstrativo);
        // The new demonstrativo is written to the index and to its own file right away, before any
        // data is entered.
        inserirDemonstrativo(dem, false);
        return dem;
    }

    public ColecaoIdDemonstrativo getColecaoIdDemonstrativo() throws Exception {
        if (isColecaoIdDemonstrativoCached())
            return cacheColecaoIdDemonstrativo;
        return carregaColecaoIdDemonstrativo();
    }

    /**
     * In design mode an empty collection is returned and the disk is never touched. A missing
     * index file also gives an empty collection, meaning no demonstrativo has been created yet.
     */
    public ColecaoIdDemonstrativo carregaColecaoIdDemonstrativo() throws Exception {
        final ColecaoIdDemonstrativo idDemonstrativos = new ColecaoIdDemonstrativo();
        if (!PlataformaPPGD.isEmDesign()) {
            verificarDiretorioDados();
            // throws exeception se houver problema na persisitencia; no index yet means no demonstrativo
            if (new File(GcapUtil.PATH_XML_ID_DEMONSTRATIVOS).isFile()) {
                repositorioIds.preencheObjeto(idDemonstrativos, GcapUtil.PATH_XML_ID_DEMONSTRATIVOS, true);
            }
        }
        return idDemonstrativos;
    }

    /**
     * 
     * @param demonstrativo
     * @param importandoExercicioAnterior
     * @throws Exception 
     */
    public void inserirDemonstrativo(final DemonstrativoGCAP demonstrativo, final boolean importandoExercicioAnterior) throws Exception {
        // Appends the id to the index without checking for duplicates or overlaps;
        // existeIdDemonstrativo offers that check.
        verificarDiretorioDados();
        final ColecaoIdDemonstrativo ids = getColecaoIdDemonstrativo();
        @SuppressWarnings("unchecked")
        final List<ObjetoNegocio> listIds = ids.recuperarLista();
        // When the id has no last-access object, setConteudo on null throws NullPointerException.
        // The catch then sets a new date object in its place.
        try {
            demonstrativo.getIdDemonstrativo().getDataUltimoAcesso().setConteudo(DataUtil.obterDataAtual());
        } catch (final NullPointerException e) {
            demonstrativo.getIdDemonstrativo().setDataUltimoAcesso(DataUtil.obterDataAtual());
        }
        listIds.add(demonstrativo.getIdDemonstrativo());
        // throws exeception se houver problema na persisitencia
        repositorioIds.salvar(ids, GcapUtil.PATH_XML_ID_DEMONSTRATIVOS);

        // The demonstrativo's own subdirectory must exist before the repository writes its file
        // there.
        verificarDiretorioDados(demonstrativo.getIdDemonstrativo().getNomeDirArquivo());
        // throws exeception se houver problema na persisitencia
        repositorioDemonstrativos.salvar(demonstrativo, demonstrativo.getIdDemonstrativo().getPathArquivoDemonstrativo());
    }

    /**
     * When the repository already caches the file path, the cached object is returned and its
     * last-access date refreshed. Any error there is only printed. On a cache miss, a busy dialog
     * is shown while a new DemonstrativoGCAP is filled from the file.
     */
    public DemonstrativoGCAP obterDemonstrativoEntidade(final IdentificadorDemonstrativo pIdDemonstrativo) throws RepositorioXMLException {
        DemonstrativoGCAP demonstrativo = null;
        if (repositorioDemonstrativos.temObjetoNegocioEmCache(pIdDemonstrativo.getPathArquivoDemonstrativo())) {
            try {
                demonstrativo = (DemonstrativoGCAP) repositorioDemonstrativos.getObjeto(pIdDemonstrativo.getPathArquivoDemonstrativo());
                demonstrativo.getIdDemonstrativo().getDataUltimoAcesso().setConteudo(DataUtil.obterDataAtual());
            } catch (final Exception e) {
                e.printStackTrace();
            }
        } else {
            final DialogoOcupado diaOcupado = DialogoOcupado.exibeDialogo(0, 4, "Aguarde...");
            diaOcupado.atualiza("Abrindo declaração...");
            demonstrativo = new DemonstrativoGCAP(pIdDemonstrativo);
            diaOcupado.atualiza();
            // preenche demonstrativo com Dados do arquivo
            repositorioDemonstrativos.preencheObjeto(demonstrativo, pIdDemonstrativo.getPathArquivoDemonstrativo(), true);
            diaOcupado.atualiza();
            diaOcupado.finaliza();
        }
        return demonstrativo;
    }

    /**
     * 
     * @param pDemonstrativo
     * @throws Exception 
     */

    public void salvarDemonstrativo(DemonstrativoGCAP pDemonstrativo) throws Exception {
        verificarDiretorioDados();

        // pegar ids
        ColecaoIdDemonstrativo ids = getColecaoIdDemonstrativo();
        List<ObjetoNegocio> colIds = ids.recuperarLista();
        // atualiza alguns atributos do id
        IdentificadorDemonstrativo id = (IdentificadorDemonstrativo) colIds.get(colIds.indexOf(pDemonstrativo.getIdDemonstrativo()));
        // CPF, name, DDD and telephone are copied from the demonstrativo's id into the index
        // entry, so the index shows the latest identification data.
        id.getCpfDeclarante().setConteudo(pDemonstrativo.getIdDemonstrativo().getCpfDeclarante().asString());
        id.getNomeDeclarante().setConteudo(pDemonstrativo.getIdDemonstrativo().getNomeDeclarante().asString());
        id.getDddDeclarante().setConteudo(pDemonstrativo.getIdDemonstrativo().getDddDeclarante().asString());
        id.getTelefoneDeclarante().setConteudo(pDemonstrativo.getIdDemonstrativo().getTelefoneDeclarante().asString());
        id.getDataUltimoAcesso().setConteudo(DataUtil.obterDataAtual());
        pDemonstrativo.getDataHoraSalvamento().setConteudo(DataUtil.obterDataAtual());
        // throws exeception se houver problema na persistencia
        repositorioIds.salvar(ids, GcapUtil.PATH_XML_ID_DEMONSTRATIVOS);
        // throws exeception se houver problema na persistencia
        repositorioDemonstrativos.salvar(pDemonstrativo, id.getPathArquivoDemonstrativo());
    }

    /**
     * 
     * @param pIdDemonstrativo
     * @throws Exception
     */
    public void excluirDemonstrativo(final IdentificadorDemonstrativo pIdDemonstrativo) throws Exception {
        verificarDiretorioDados();
        // pegar ids
        final ColecaoIdDemonstrativo colIds = getColecaoIdDemonstrativo();
        // Removal uses equals. An id that is absent leaves the list unchanged, but the index is
        // still saved again and deletion of the file is still attempted.
        colIds.recuperarLista().remove(pIdDemonstrativo);
        // throws exeception se houver problema na persisitencia
        repositorioIds.salvar(colIds, GcapUtil.PATH_XML_ID_DEMONSTRATIVOS);
        // throws exeception se houver problema na persisitencia
        repositorioDemonstrativos.excluir(pIdDemonstrativo.getPathArquivoDemonstrativo());
    }

    /**
     * Exclui os demonstrativos de mesmo CPF cujo período se sobreponha ao informado.
     * 
     * @param pIdDemonstrativo
     * @throws Exception
     */
    @SuppressWarnings("unchecked")
    public void excluirDemonstrativoPeriodoSobreposicao(final IdentificadorDemonstrativo pIdDemonstrativo) throws Exception {
        // Uses the same CPF and period test as existeIdDemonstrativo, and removes each matching
        // index entry together with its file.
        final List<ObjetoNegocio> lLista = getColecaoIdDemonstrativo().recuperarLista();
        for (final ObjetoNegocio objetoNegocio : lLista) {
            final IdentificadorDemonstrativo lId = (IdentificadorDemonstrativo) objetoNegocio;

            if (lId.getCpfDeclarante().asString().equals(pIdDemonstrativo.getCpfDeclarante().asString())
                    && DataUtil.verificarIntercecaoPeriodos(pIdDemonstrativo.getDataInicioPermanencia(), pIdDemonstrativo.getDataFimPermanencia(),
                                                            lId.getDataInicioPermanencia(), lId.getDataFimPermanencia())) {
                excluirDemonstrativo(lId);
            }
        }
    }

    /**
     * Limpa cache de IDS e DEMONSTRATIVOS
     * @throws Exception 
     */
    public void limparCache() throws Exception {
        // Only the repository caches are cleared, so the next reads come from disk. The
        // id-collection flag and field stay as they are.
        verificarDiretorioDados();
        repositorioIds.zeraCache();
        repositorioDemonstrativos.zeraCache();
    }

    /**
     * Grava o XML de exportação do demonstrativo em arquivo.
     * @param demonstrativo
     * @param pasta
     * @param nomeArquivo
     * @param extensao
     * @throws Exception
     */
    protected void exportarDemonstrativoIRPF(final DemonstrativoGCAP demonstrativo, final File pasta, final String nomeArquivo, final String extensao)
            throws Exception {
        final DemonstrativoGCAPIRPF demonstrativoIRPF = new DemonstrativoGCAPIRPF(demonstrativo);
        demonstrativoIRPF.setDataHoraCarga(new Date());

        final XStream lConversor = ExportadorIRPF.obterInstanciaXStream();
        String nada = "lajsdf";

        // The export XML text comes entirely from ExportadorIRPF, using the wrapper that was
        // stamped with the current load time.
        String demonstrativoXml = ExportadorIRPF.getInstancia().obterXmlExportacao(demonstrativoIRPF, lConversor);

        // logica gravar arquivo;
        String caminhoNomeArquivo = pasta.getPath() + File.separator + nomeArquivo + "." + extensao;
        // Collapses only the first doubled slash, the same way gravarArquivoDemonstrativo in
        // GcapXStreamDAO does.
        caminhoNomeArquivo = caminhoNomeArquivo.replaceFirst("//", "/");
        final File lFile = new File(caminhoNomeArquivo);
        // Any failure to create the file is reported as AmbienteException
        // "UsuarioSemAcessoDiretorio". The original cause is dropped.
        try {
            if (!lFile.exists()) {
                lFile.createNewFile();
            }
        } catch (Exception e) {
            throw new AmbienteException("UsuarioSemAcessoDiretorio");
        }

        // FileOutputStream truncates an existing file, so a new export replaces the previous one
        // of the same name.
        Writer arquivo = new OutputStreamWriter(new FileOutputStream(lFile), "ISO8859_1");

        try {
            arquivo.write(demonstrativoXml);
        } finally {
            if (arquivo != null) {
                arquivo.close();
            }
        }
    }

    /**
     * Exporta o demonstrativo para arquivo no formato de exportação para o IRPF.
     * 
     * @throws Exception
     */
    public void exportarDemonstrativo(DemonstrativoGCAP pDemonstrativo, File pPasta) throws Exception {
        exportarDemonstrativoIRPF(pDemonstrativo, pPasta, pDemonstrativo.getIdDemonstrativo().getNomeArquivo(), "DEM");
    }
}
