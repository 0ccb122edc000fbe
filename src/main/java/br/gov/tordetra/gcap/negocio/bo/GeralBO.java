/*
 * Central business service for GCAP demonstrativos. One shared instance sends persistence through
 * two DAOs: the XStream DAO handles backup, restore and import files, and the XML DAO handles the
 * stored repository. It also applies the rules for adquirentes, blocks export when there are error
 * pendências, and merges items imported from earlier demonstrativos. Several methods read the
 * demonstrativo currently open in ControladorGui instead of receiving it as a parameter. Work that
 * depends on the item type (calculations, new items, description lookups) is passed by instanceof
 * to the bens imóveis, bens móveis and participações societárias BOs.
 */
package br.gov.tordetra.gcap.negocio.bo;

import br.gov.tordetra.gcap.exception.AmbienteException;
import br.gov.tordetra.gcap.exception.AplicacaoException;
import br.gov.tordetra.gcap.exception.NegocioException;
import br.gov.tordetra.gcap.exception.PGDException;
import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.abstracao.GCAPTableModelAb;
import br.gov.tordetra.gcap.gui.bensimoveis.tabela.TableModelBensImoveis;
import br.gov.tordetra.gcap.gui.bensmoveis.tabela.TableModelBensMoveis;
import br.gov.tordetra.gcap.gui.psocietarias.tabela.TableModelPSocietarias;
import br.gov.tordetra.gcap.gui.util.Dialogs;
import classes.OpcaoConfirmacao;
import br.gov.tordetra.gcap.negocio.GCAPFacade;
import br.gov.tordetra.gcap.negocio.ValorBigDecimal;
import br.gov.tordetra.gcap.negocio.dao.GcapXStreamDAO;
import br.gov.tordetra.gcap.negocio.dao.GcapXmlDAO;
import br.gov.tordetra.gcap.negocio.entidades.adquirente.ColecaoAdquirente;
import br.gov.tordetra.gcap.negocio.entidades.adquirente.ItemDadosAdquirente;
import br.gov.tordetra.gcap.negocio.entidades.bensimoveis.ItemDadosBemImovel;
import br.gov.tordetra.gcap.negocio.entidades.bensmoveis.ItemDadosBemMovel;
import br.gov.tordetra.gcap.negocio.entidades.colecoes.ColecaoIdDemonstrativo;
import br.gov.tordetra.gcap.negocio.entidades.demonstrativo.DemonstrativoGCAP;
import br.gov.tordetra.gcap.negocio.entidades.demonstrativo.IdentificadorDemonstrativo;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDados;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDadosAbstract;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDadosBem;
import br.gov.tordetra.gcap.negocio.entidades.psocietarias.ItemDadosPSocietarias;
import br.gov.tordetra.gcap.negocio.pendencia.Pendencia;
import br.gov.tordetra.gcap.negocio.pendencia.PendenciaUtil;
import br.gov.tordetra.gcap.util.DataUtil;
import classes.Mensagens;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import serpro.ppgd.negocio.ControladorNegocio;
import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.NI;
import serpro.ppgd.negocio.ObjetoNegocio;
import serpro.ppgd.repositorio.repositorioXML.RepositorioXMLException;

/**
 * Stateless apart from its two DAOs, so every caller shares the same DAO instances through
 * getInstancia().
 */
public class GeralBO {

   /**
    * Created eagerly when the class loads, so getInstancia() never returns null and needs no
    * locking.
    */
   private static GeralBO geralBo = new GeralBO();

   /**
    * Reads and writes the standalone files used for backup copies, restore and import of earlier
    * demonstrativos.
    */
   private GcapXStreamDAO gcapNegocioXStream = new GcapXStreamDAO();

   /**
    * Works on the application's own repository: create, save, delete, export, and the id
    * collection with its cache.
    */
   private GcapXmlDAO gcapNegocioXml = new GcapXmlDAO();

   /**
    * These three labels name the item category in the import result and in the overwrite
    * confirmation message.
    */
   private static final String BENS_IMOVEIS = "Bens Imóveis";

   private static final String BENS_MOVEIS = "Direitos/Bens Móveis";

   private static final String PART_SOCIETARIA = "Participações Societárias";

   protected GeralBO() {
   }

   public static GeralBO getInstancia() {
      return geralBo;
   }

   /**
    * Rejects an adquirente whose CPF/CNPJ matches the declarant of the open demonstrativo, unless
    * the item is an ItemDadosBem with natureza "11". Unlike validarAtualizacaoAdquiente, it does
    * not check for duplicates before adding to the collection.
    */
   public void inserirAdquirente(ItemDadosAdquirente pAdquirente, ColecaoAdquirente pColecaoAdquirente, ItemDados pItemDados) throws AplicacaoException {
      // verificar se a pessoa do cpf é a proprio cpf do contribuinte da declaração atual
      boolean isProprioContribuinte = isCpfContribuinteDeclaracao(pAdquirente.getCpfCnpj());

      // Stays false for any item that is not an ItemDadosBem, so for those items the declarant's
      // own CPF is always rejected.
      boolean isDissolucaoConjugal = false;

      // verificar se para a natureza da alienação do bem é dissolução conjugal
      if (pItemDados instanceof ItemDadosBem) {
         ItemDadosBem bem = (ItemDadosBem) pItemDados;
         if ("11".equals(bem.getCodNatureza().asString())) {
            isDissolucaoConjugal = true;
         }
      }

      // lancar a verificação se o cpf do adquirente é diferente do proprio contribuinte da declaração
      if (isProprioContribuinte && !isDissolucaoConjugal) {
         throw new AplicacaoException("ErroAdquirenteContribuinteAtual");
      }

      // Reached only when the check above passes; a thrown AplicacaoException leaves the
      // collection unchanged.
      pColecaoAdquirente.adicionaAdquirente(pAdquirente);
   }

   /**
    * Validation only, with no change to the collection. It applies the same declarant rule as
    * inserirAdquirente, then checks for a repeated CPF/CNPJ. The position being edited is passed
    * along with the CPF/CNPJ to isExisteAdquirente.
    */
   public void validarAtualizacaoAdquiente(ItemDadosAdquirente pAdquirente, ColecaoAdquirente pColecaoAdquirente, int pPosicaoColecao, ItemDados pItemDados) throws AplicacaoException {
      // verificar se a pessoa do cpf é a proprio cpf do contribuinte da declaração atual
      boolean isProprioContribuinte = isCpfContribuinteDeclaracao(pAdquirente.getCpfCnpj());

      boolean isDissolucaoConjugal = false;

      // verificar se para a natureza da alienação do bem é dissolução conjugal
      if (pItemDados instanceof ItemDadosBem) {
         ItemDadosBem bem = (ItemDadosBem) pItemDados;
         if ("11".equals(bem.getCodNatureza().asString())) {
            isDissolucaoConjugal = true;
         }
      }

      // lancar a verificação se o cpf do adquirente é diferente do proprio contribuinte da declaração
      if (isProprioContribuinte && !isDissolucaoConjugal) {
         throw new AplicacaoException("ErroAdquirenteContribuinteAtual");
      }

      // The declarant check runs first, so an adquirente that is both the declarant and a repeat
      // reports ErroAdquirenteContribuinteAtual.
      if (pColecaoAdquirente.isExisteAdquirente(pAdquirente.getCpfCnpj(), pPosicaoColecao)) {
         throw new AplicacaoException("ErroAdquirenteJaExiste");
      }
   }

   /**
    * Loads the full entity through obterDemonstrativo, so validators are off during the read, and
    * then writes it into the chosen directory.
    */
   public void gravarCopiaSeguranca(File diretorioGravacao, IdentificadorDemonstrativo idDemonstrativo) throws Exception {
      DemonstrativoGCAP lDemonstrativo = obterDemonstrativo(idDemonstrativo);
      this.gcapNegocioXStream.gravarCopiaSeguranca(lDemonstrativo, diretorioGravacao);
   }

   /**
    * Esse metodo permite que os demontrativos sejam restaurados a partir de copias de seguranca.
    * 
    * @param selectedFiles Arquivo onde foi realizado o backup
    * @return boolean
    * @throws Exception
    * 
    */
   public boolean restaurarCopiaSeguranca(File[] selectedFiles) throws Exception {
      // Files run in two passes. The first inserts every demonstrativo whose id is not yet stored.
      // The second asks the user about each one that collides with a stored id. umOk is true when
      // nothing collided, or when the user accepted at least one replacement. If every collision
      // is declined it returns false, even though the non-colliding files were already inserted.
      try {
         boolean umOk = false;
         List<DemonstrativoGCAP> demonstrativosExistentes = new ArrayList<DemonstrativoGCAP>();
         for (int i = 0; i < selectedFiles.length; i++) {
            DemonstrativoGCAP lDemonstrativoNovo = null;
            lDemonstrativoNovo = this.gcapNegocioXStream.restaurarCopiaSeguranca(selectedFiles[i]);
            // The existence check runs against the repository before any replacement. Two files
            // with the same id in one selection are therefore both queued as existing only if that
            // id was already stored.
            if (getInstancia().existeDemonstrativo(lDemonstrativoNovo.getIdDemonstrativo())) {
               demonstrativosExistentes.add(lDemonstrativoNovo);
            }
            else {
               this.gcapNegocioXml.inserirDemonstrativo(lDemonstrativoNovo, false);
            }
         }
         if (demonstrativosExistentes.size() != 0) {
            for (DemonstrativoGCAP lDemonstrativoExistente : demonstrativosExistentes) {
               IdentificadorDemonstrativo lId = lDemonstrativoExistente.getIdDemonstrativo();
               if (Dialogs.confirm("ConfirmaDemonstrativoJaExiste",
                     new String[] { lId.getCpfDeclarante().toString() })) {
                  // The stored demonstrativo is removed through
                  // excluirDemonstrativoPeriodoSobreposicao before the restored one is inserted
                  // under the same id.
                  this.gcapNegocioXml.excluirDemonstrativoPeriodoSobreposicao(lDemonstrativoExistente.getIdDemonstrativo());
                  this.gcapNegocioXml.inserirDemonstrativo(lDemonstrativoExistente, false);
                  umOk = true;
               }
            }
         }
         else {
            umOk = true;
         }
         // Reached only when no exception was thrown, so the id cache is refreshed after all
         // inserts and replacements.
         this.gcapNegocioXml.limparCache();
         return umOk;

      }
      catch (Exception ex) {
         System.out.println(ex);
         ex.printStackTrace();
         // PGDException subclasses pass through unchanged; any other failure becomes
         // AplicacaoException with the message key ErroRestaurarCopiaSeguranca.
         if (ex instanceof PGDException) {
            throw ex;
         }
         else {
            throw new AplicacaoException("ErroRestaurarCopiaSeguranca", ex);
         }
      }
   }

   /** Obtem somente os ids dos demonstrativos */
   public ColecaoIdDemonstrativo obterIdDemonstrativos() throws Exception {

      ColecaoIdDemonstrativo col = this.gcapNegocioXml.getColecaoIdDemonstrativo();
      return col;
   }

   /**
    * Obtem o objeto demonstrativo.<br>
    * Este metodo recebe um identificador que identifica unicamente uma entidade DemonstrativoGCAP e
    * retorna o objeto DemonstrativoGCAP obtido do repositorio.<br>
    * Durante a obtencao, os validadores do PGD ficam desativados.
    * 
    * @param pIdDemonstrativo
    *           IdentificadorDemonstrativo do DemonstrativoGCAP a ser obtido.
    * @return DemonstrativoGCAP, objeto recebido a partir do PGD.
    * @throws RepositorioXMLException
    */
   public DemonstrativoGCAP obterDemonstrativo(IdentificadorDemonstrativo pIdDemonstrativo) throws RepositorioXMLException {

      // Validators are switched off globally through the static ControladorNegocio flag while the
      // entity is loaded. They are switched back on only after obterDemonstrativoEntidade returns
      // normally.
      ControladorNegocio.setValidadoresAtivos(false);
      // obtem objeto recebido do PGD.
      DemonstrativoGCAP lDemonstrativo = this.gcapNegocioXml.obterDemonstrativoEntidade(pIdDemonstrativo);
      ControladorNegocio.setValidadoresAtivos(true);
      return lDemonstrativo;
   }

   public void salvarDemonstrativo(DemonstrativoGCAP pDemonstrativo) throws Exception {

      this.gcapNegocioXml.salvarDemonstrativo(pDemonstrativo);
   }
   
   /**
    * Asks the repository directly whether this exact identifier is stored; restore and the
    * new-demonstrativo flow depend on this answer.
    */
   public boolean existeDemonstrativo(IdentificadorDemonstrativo pIdentDemonstrativo) throws Exception {
      boolean b = this.gcapNegocioXml.existeIdDemonstrativo(pIdentDemonstrativo);
      return b;
   }

   /**
    * True when the id collection holds at least one element; an empty repository gives false.
    */
   public boolean existeDemonstrativos() throws Exception {
      ColecaoIdDemonstrativo col = this.gcapNegocioXml.getColecaoIdDemonstrativo();
      if (col.recuperarLista().size() > 0) {
         return true;
      }
      return false;
   }

   public void criarDemonstrativo(IdentificadorDemonstrativo idDemonstrativo) throws Exception {
      this.gcapNegocioXml.criarDemonstrativo(idDemonstrativo);
   }

   public void excluirDemonstrativo(IdentificadorDemonstrativo idDemonstrativo) throws Exception {
      this.gcapNegocioXml.excluirDemonstrativo(idDemonstrativo);
   }

   /**
    * Loads the entity and computes its pendências. If any pendência has a severity other than 2,
    * the plain Exception thrown inside the try is caught below and turns into
    * AplicacaoException("ErroExportarIRPFInvalido"). The file is therefore written only when the
    * list is empty or every pendência has severity 2.
    */
   public void exportarDemonstrativo(File pArquivo, IdentificadorDemonstrativo pIdDemonstrativo) throws Exception {
      try {
         DemonstrativoGCAP lDemonstrativo = this.gcapNegocioXml.obterDemonstrativoEntidade(pIdDemonstrativo);
         List<Pendencia> pendencias = PendenciaUtil.verificarPendencias(lDemonstrativo);
         if (pendencias.size() > 0) {
            if (this.temPendenciaDoTipoERRO(pendencias)) {
               throw new Exception("Demonstrativo não pode ser exportado");
            }
         }
         this.gcapNegocioXml.exportarDemonstrativo(lDemonstrativo, pArquivo);
      }
      catch (AmbienteException e) {
         System.out.println(e);
      }
      catch (Exception e) {
         System.out.println(e);
         e.printStackTrace();
         throw new AplicacaoException("ErroExportarIRPFInvalido");
      }
   }

   /**
    * Metodo que verifica se existe na lista de pendencias algum objeto do tipo Pendencia com severidade
    * diferente de simples pendencia (severidade 2).<br>
    * Esta verificacao e feita objeto a objeto, e no primeiro caso encontrado ja se retorna true
    * 
    * @param pendencias
    *           List
    * @return boolean - true - se houver alguma pendencia de ERRO dentro da lista.
    * @throws NegocioException
    */
   private boolean temPendenciaDoTipoERRO(List<Pendencia> pendencias) throws NegocioException {

      for (int i = 0; i < pendencias.size(); i++) {
         Pendencia lPendencia = pendencias.get(i);
         if (lPendencia != null) {
            byte severidade = lPendencia.getRetornoValidacao().getSeveridade();
            if (severidade != 2) {
               return true;
            }
         }
      }
      return false;
   }

   /**
    * Verifica se o cpf digitado para ser um
    * adquirente, não é igual ao cpf do contribuinte da declaração aberta no GCAP.
    * 
    * @param pCpf
    *           cpf digitado na tela deve ser um cpf de adquirente
    * @return boolean true se o cpf digitado igual ao cpf da declaração atual
    */
   public boolean isCpfContribuinteDeclaracao(NI pCpf) {
      DemonstrativoGCAP demonstrativo = ControladorGui.getDemonstrativoAberto();
      if (demonstrativo != null) {
         String cpfContribuinteDeclaracao = ControladorGui.getDemonstrativoAberto().getIdDemonstrativo().getCpfDeclarante().asString();
         String cpf = pCpf.asString().trim();
         if (cpfContribuinteDeclaracao.trim().equals(cpf)) {
            return true;
         }
         else {
            return false;
         }
      }
      return false;
   }

   /**
    * Adds the value received in previous years to the total received in the CPGC collection,
    * without changing the item. For example, 1000.00 from earlier years plus 500.00 from the
    * collection gives 1500.00.
    */
   public ValorBigDecimal calculaValorTotalRecebidoPrazo(ItemDadosAbstract itemDados) {
      ValorBigDecimal lTotalRecebido = new ValorBigDecimal();
      lTotalRecebido.setConteudo(itemDados.getValorRecebidoAnosAnteriores());
      lTotalRecebido.somar(itemDados.getColCPGC().getTotalRecebido());
      return lTotalRecebido;
   }

   /**
    * Responsavel por fazer os calculos dos bens de forma generica, tratando os tipos especificos atraves do instanceOf
    * 
    * @param bem
    *           - ItemDados
    */
   public void atualizarCalculos(ItemDados bem) {
      if (bem instanceof ItemDadosBemImovel) {
         BensImoveisBO.getInstancia().atualizarCalculos((ItemDadosBemImovel) bem);
      }
      if (bem instanceof ItemDadosBemMovel) {
         BensMoveisBO.getInstancia().atualizarCalculos((ItemDadosBemMovel) bem);
      }
      if (bem instanceof ItemDadosPSocietarias) {
         ParticipacoesSocietariasBO.getInstancia().atualizarCalculos((ItemDadosPSocietarias) bem);
      }

   }

   /**
    * Picks the BO that matches the concrete table model; any other model gives null, which callers
    * must handle.
    */
   public ItemDados getNovoItem(GCAPTableModelAb pTableModel) {
      if (pTableModel instanceof TableModelBensImoveis) {
         return BensImoveisBO.getInstancia().getNovoItem(pTableModel);
      }
      if (pTableModel instanceof TableModelBensMoveis) {
         return BensMoveisBO.getInstancia().getNovoItem(pTableModel);
      }
      if (pTableModel instanceof TableModelPSocietarias) {
         return ParticipacoesSocietariasBO.getInstancia().getNovoItem(pTableModel);
      }
      return null;
   }

   /**
    * Acts only when the alienation date is in the exercise year; otherwise the item's percentual
    * is left as it was. The percentual is 100 × resultado5 ÷ valor líquido de alienação. For
    * example, a gain of 20000 on a net value of 80000 gives 100 × 20000 ÷ 80000 = 25.
    */
   protected void atualizarPercentualDiferimento(ItemDados pBem) {
      ValorBigDecimal lPercentual = new ValorBigDecimal(null, null, 3, 6);
      ValorBigDecimal ganhoCapital = new ValorBigDecimal(null, null, 3, 6);
      ganhoCapital.setConteudo(pBem.getResultado5().getConteudoBigDecimal());
      boolean isValorLiquidoNaoZerado = pBem.getValorLiquidoAlienacao().ehMaiorQue(0L, true);
      if (DataUtil.isDataNoAnoExercicio(pBem.getDataAlienacao())) {
         lPercentual.setConteudo("100");
         // Zero is written instead when the gain is empty or zero, the item is exempt, or the net
         // value is not greater than zero. The last condition also keeps the division below from
         // dividing by zero.
         if (!ganhoCapital.isVazio() && ganhoCapital.ehDiferenteDe(0L, true) && !pBem.isIsento() && isValorLiquidoNaoZerado) {
            lPercentual.multiplicar(ganhoCapital.getConteudoBigDecimal());
            lPercentual.dividir(pBem.getValorLiquidoAlienacao().getConteudoBigDecimal());
         }
         else {
            lPercentual.setConteudo("0");
         }
         pBem.getPercentualDiferimento().setConteudo(lPercentual.getConteudoBigDecimal());
      }
   }

   /**
    * Reads every selected file first, so a file that cannot be read aborts the import before
    * anything is inserted. For each file whose declarant CPF matches the open demonstrativo, it
    * brings in only items that were alienated in installments and whose last-installment flag is
    * not "S". Each imported or skipped description is recorded under its category in the returned
    * DTO.
    */
   public ResultadoImportacaoDTO importarDemonstrativoAnterior(File[] selectedFiles) throws Exception {
      try {
         ResultadoImportacaoDTO resultado = new ResultadoImportacaoDTO();
         List<DemonstrativoGCAP> demonstrativosImportados = this.recuperaDemonstrativosSelecionadosDoDisco(selectedFiles);
         // The loop runs over a copy of the list read from disk, so the insertions below work on a
         // separate list object.
         List<DemonstrativoGCAP> temp = new ArrayList(demonstrativosImportados);
         for (DemonstrativoGCAP demonstrativoImportado : temp) {
            DemonstrativoGCAP demonstrativoAberto = ControladorGui.getDemonstrativoAberto();
            String cpfDemonstrativoAberto = demonstrativoAberto.getIdDemonstrativo().getCpfDeclarante().getConteudoFormatado();
            String cpfDemonstrativoImportado = demonstrativoImportado.getIdDemonstrativo().getCpfDeclarante().getConteudoFormatado();
            boolean isDemonstrativoAberto = cpfDemonstrativoAberto.equals(cpfDemonstrativoImportado);
            // The CPFs are compared in formatted form, so both sides go through the same
            // getConteudoFormatado representation.
            if (isDemonstrativoAberto) {
               /*faz a pesquisa imovel existe ou não por descricao */
               List<ObjetoNegocio> bensImoveisParaImportar = demonstrativoImportado.getBensImoveis().recuperarLista();
               for (ObjetoNegocio objetoNegocio : bensImoveisParaImportar) {
                  ItemDadosBemImovel imovelParaImportar = (ItemDadosBemImovel) objetoNegocio;
                  boolean recebeuUltimaParcela = "S".equals(imovelParaImportar.getFlagRecebimentoUltimaParcela().getConteudoFormatado());
                  if (imovelParaImportar.isAlienacaoPrazo() && !recebeuUltimaParcela) {
                     boolean imovelDescricaoJaExiste = BensImoveisBO.getInstancia().existeImovelDescricao(imovelParaImportar.getDescricao().asString());
                     // A description already present in the open demonstrativo triggers the
                     // overwrite question. A "no" records the item as not imported and moves on to
                     // the next imóvel.
                     if (imovelDescricaoJaExiste) {
                        boolean deveSobrescreverItem = deveSobrescreverItem(imovelParaImportar, demonstrativoImportado, resultado);
                        if (!deveSobrescreverItem) {
                           resultado.adicionarNaoImportado(BENS_IMOVEIS, imovelParaImportar.getDescricao().asString());
                           continue;
                        }

                     }
                     // The weak reference to the open demonstrativo is set on the imported item
                     // before obterCopia, and the copy is what gets inserted and reported.
                     imovelParaImportar.setDemonstrativo(new WeakReference(demonstrativoAberto));
                     imovelParaImportar = imovelParaImportar.obterCopia();
                     GCAPFacade.getInstancia().inserirBemImovel(imovelParaImportar, true);
                     resultado.adicionarImportado(BENS_IMOVEIS, imovelParaImportar.getDescricao().asString());
                  }
               }

               /*faz a pesquisa bem móvel existe ou não por descricao */
               List<ObjetoNegocio> bensMoveisParaImportar = demonstrativoImportado.getBensMoveis().recuperarLista();
               for (ObjetoNegocio objetoNegocio : bensMoveisParaImportar) {
                  ItemDadosBemMovel movel = (ItemDadosBemMovel) objetoNegocio;
                  boolean recebeuUltimaParcela = "S".equals(movel.getFlagRecebimentoUltimaParcela().getConteudoFormatado());
                  if (movel.isAlienacaoPrazo() && !recebeuUltimaParcela) {
                     // Same flow as for imóveis. The existence lookup here goes through
                     // getInstanciaBensMoveis rather than getInstancia.
                     boolean movelDescricaoJaExiste = BensMoveisBO.getInstanciaBensMoveis().existeMovelDescricao(movel.getDescricao().asString());
                     if (movelDescricaoJaExiste) {
                        boolean deveSobrescreverItem = deveSobrescreverItem(movel, demonstrativoImportado, resultado);
                        if (!deveSobrescreverItem) {
                           resultado.adicionarNaoImportado(BENS_MOVEIS, movel.getDescricao().asString());
                           continue;
                        }
                     }
                     movel.setDemonstrativo(new WeakReference(demonstrativoAberto));
                     movel = movel.obterCopia();
                     GCAPFacade.getInstancia().inserirBemMovel(movel, true);
                     resultado.adicionarImportado(BENS_MOVEIS, movel.getDescricao().asString());
                  }
               }

               /*faz a pesquisa participação societária existe ou não por descricao */
               List<ObjetoNegocio> bensPSocietariaParaImportar = demonstrativoImportado.getParticipacoesSocietarias().recuperarLista();
               for (ObjetoNegocio objetoNegocio : bensPSocietariaParaImportar) {
                  ItemDadosPSocietarias pSocietaria = (ItemDadosPSocietarias) objetoNegocio;
                  boolean recebeuUltimaParcela = "S".equals(pSocietaria.getFlagRecebimentoUltimaParcela().getConteudoFormatado());
                  if (pSocietaria.isAlienacaoPrazo() && !recebeuUltimaParcela) {
                     // Same flow again for participações societárias, using existePSDescricao to
                     // detect a repeated description.
                     boolean psDescricaoJaExiste = ParticipacoesSocietariasBO.getInstancia().existePSDescricao(pSocietaria.getDescricao().asString());
                     if (psDescricaoJaExiste) {
                        boolean deveSobrescreverItem = deveSobrescreverItem(pSocietaria, demonstrativoImportado, resultado);
                        if (!deveSobrescreverItem) {
                           resultado.adicionarNaoImportado(PART_SOCIETARIA, pSocietaria.getDescricao().asString());
                           continue;
                        }
                     }
                     pSocietaria.setDemonstrativo(new WeakReference(demonstrativoAberto));
                     pSocietaria = pSocietaria.obterCopia();
                     GCAPFacade.getInstancia().inserirParticipacaoSocietaria(pSocietaria, true);
                     resultado.adicionarImportado(PART_SOCIETARIA, pSocietaria.getDescricao().asString());
                  }
               }
            }
            else {
               // A file for a different declarant shows an error, and the result is set to null.
               Dialogs.showError("erroDemonstrativoImportadoNaoAberto");
               resultado = null;
            }
         }

         return resultado;
      }
      catch (Exception ex) {
         // A cancel from the overwrite dialog arrives here as the AplicacaoException thrown in
         // oferecerSobrescrita and is routed by the same PGDException test.
         ex.printStackTrace();
         if (ex instanceof PGDException) {
            throw ex;
         }
         else {
            throw new AplicacaoException("ErroRestaurarCopiaAnoAnterior", ex);
         }
      }
   }

   /**
    * These three overloads are chosen at compile time by the item's static type. Each one only
    * supplies the category label and description to oferecerSobrescrita.
    */
   private boolean deveSobrescreverItem(ItemDadosBemImovel imovel, DemonstrativoGCAP demonstrativoImportado, ResultadoImportacaoDTO resultado) throws AplicacaoException {
      return oferecerSobrescrita(BENS_IMOVEIS, imovel.getDescricao().asString(), demonstrativoImportado, resultado);
   }

   private boolean deveSobrescreverItem(ItemDadosBemMovel movel, DemonstrativoGCAP demonstrativoImportado, ResultadoImportacaoDTO resultado) throws AplicacaoException {
      return oferecerSobrescrita(BENS_MOVEIS, movel.getDescricao().asString(), demonstrativoImportado, resultado);
   }

   private boolean deveSobrescreverItem(ItemDadosPSocietarias pSocietaria, DemonstrativoGCAP demonstrativoImportado, ResultadoImportacaoDTO resultado) throws AplicacaoException {
      return oferecerSobrescrita(PART_SOCIETARIA, pSocietaria.getDescricao().asString(), demonstrativoImportado, resultado);
   }

   private boolean oferecerSobrescrita(String tipo, String nome, DemonstrativoGCAP demonstrativoImportado, ResultadoImportacaoDTO resultado) throws AplicacaoException {
      if (resultado.isMarcadoSimParaTodos()) {
         return true;
      }
      if (resultado.isMarcadoNaoParaTodos()) {
         return false;
      }

      OpcaoConfirmacao retorno = Dialogs.chooseOption(Mensagens.getMensagem("ConfirmarSobrescritaItemImportacao", new String[] { tipo, nome }));
      switch (retorno) {
         // Cancel throws instead of returning, which abandons the rest of the import. Items
         // already inserted earlier in the run stay in place.
         case CANCELADO:
            throw new AplicacaoException("Operação cancelada pelo usuário.");
         case SIM:
            break;
         case NAO:
            return false;
         case NAO_PARA_TODOS:
            resultado.setMarcadoNaoParaTodos(true);
            return false;
         case SIM_PARA_TODOS:
            resultado.setMarcadoSimParaTodos(true);
            break;
         // Any option not listed above is treated as a refusal.
         default:
            return false;
      }

      return true;
   }

   /**
    * Order follows the selected files array; one DemonstrativoGCAP is read per file through the
    * XStream DAO.
    */
   private List<DemonstrativoGCAP> recuperaDemonstrativosSelecionadosDoDisco(File[] selectedFiles) throws Exception {
      List<DemonstrativoGCAP> demonstrativosRecuperados = new ArrayList<DemonstrativoGCAP>();
      for (int i = 0; i < selectedFiles.length; i++) {
         DemonstrativoGCAP lDemonstrativo = this.gcapNegocioXStream.importarDemonstrativoAnterior(selectedFiles[i]);
         demonstrativosRecuperados.add(lDemonstrativo);
      }
      return demonstrativosRecuperados;
   }

   /**
    * Case-sensitive exact match against the bens imóveis of the open demonstrativo. A null
    * description returns false before the open demonstrativo is read.
    */
   public boolean existeImovelDescricao(String descricao) {
      if (descricao == null) {
         return false;
      }
      DemonstrativoGCAP demonstrativo = ControladorGui.getDemonstrativoAberto();
      for (Iterator iterator = demonstrativo.getBensImoveis().recuperarLista().iterator(); iterator.hasNext();) {
         ObjetoNegocio objeto = (ObjetoNegocio) iterator.next();
         ItemDadosBemImovel imovel = (ItemDadosBemImovel) objeto;
         if (descricao.equals(imovel.getDescricao().asString())) {
            return true;
         }
      }

      return false;
   }

   /**
    * Sorts the given list in place and returns the same list. The most recently accessed id comes
    * first, and ids with no access date go last. For example, with one id accessed later than
    * another, data2.compareTo(data1) is negative for (later, earlier), so the later one sorts
    * first. Every element must be an IdentificadorDemonstrativo, or the cast fails.
    */
   public List<ObjetoNegocio> ordenarIdDemonstrativosPorAcessoMaisRecente(List<ObjetoNegocio> listaIdDemonstrativos) {
      Collections.sort(listaIdDemonstrativos, new Comparator<ObjetoNegocio>() {
         public int compare(ObjetoNegocio o1, ObjetoNegocio o2) {
            IdentificadorDemonstrativo idDemonstrativo1 = (IdentificadorDemonstrativo) o1;
            IdentificadorDemonstrativo idDemonstrativo2 = (IdentificadorDemonstrativo) o2;
            Date data1 = idDemonstrativo1.getDataUltimoAcesso().asDate();
            Date data2 = idDemonstrativo2.getDataUltimoAcesso().asDate();
            if (data1 != null && data2 != null) {
               return data2.compareTo(data1);
            }
            else if (data1 == null && data2 == null) {
               return 0;
            }
            else {
               if (data1 == null) {
                  return 1;
               }
               else {
                  return -1;
               }
            }
         }
      });
      return listaIdDemonstrativos;
   }

   /**
    * Imóveis and móveis count when their natureza code is "12". Participações societárias use
    * their own causa mortis flag compared with Logico.SIM, and any other item type gives false.
    */
   public boolean isTransmissaoCausaMortis(ItemDados pBem) {
      if (pBem instanceof ItemDadosBemImovel) {
         ItemDadosBemImovel imovel = (ItemDadosBemImovel) pBem;
         if (imovel.getCodNatureza().asString().equals("12")) {
            return true;
         }
      }
      if (pBem instanceof ItemDadosBemMovel) {
         ItemDadosBemMovel movel = (ItemDadosBemMovel) pBem;
         if (movel.getCodNatureza().asString().equals("12")) {
            return true;
         }
      }
      if (pBem instanceof ItemDadosPSocietarias) {
         ItemDadosPSocietarias pSoc = (ItemDadosPSocietarias) pBem;
         if (pSoc.getFlagTransmissaoCausaMortis().getConteudoFormatado().equals(Logico.SIM)) {
            return true;
         }
      }

      return false;
   }

}
