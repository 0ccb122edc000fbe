/*
 * Gives the rest of the program one shared entry point for demonstratives. Its static methods
 * create the single facade lazily and pass open, create, save, delete, backup and list requests to
 * one GerenciadorDeclaracoes, so they all share the same open-demonstrative state. Several rule
 * methods read the currently open demonstrative to decide whether a property sale must be
 * assessed, stays under an exemption limit, or yields a taxable gain. They use the
 * CalculoValorAplicado singleton that is loaded when the class initializes. It also builds
 * validation pendencies for the panels.
 */
package classes;

import br.gov.tordetra.gcap.entidades.ColecaoIdDemonstrativoGCAP;
import br.gov.tordetra.gcap.entidades.DemonstrativoGCAP;
import br.gov.tordetra.gcap.entidades.IdDemonstrativoGCAP;
import br.gov.tordetra.gcap.entidades.InformacaoDigitos;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.entidades.aquisicao.Aquisicao;
import br.gov.tordetra.gcap.entidades.perguntas.CalculoValorAplicado;
import br.gov.tordetra.gcap.impressao.RelatorioUtil;
import br.gov.tordetra.gcap.migracao.ColecaoIdDemonstrativo;
import br.gov.tordetra.gcap.migracao.GerenciadorIdDemonstrativos;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.IdentificadorDeclaracaoXML;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.PPGDFacade;
import serpro.ppgd.negocio.Pendencia;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.repositorio.repositorioXML.RepositorioXMLException;

public final class GcapFacade implements PPGDFacade {
   /**
    * Created on the first call to getInstancia; every later call returns the same object.
    */
   private static GcapFacade instancia = null;
   /**
    * Reached only through getInstancia by the static methods, so opening, closing and saving all
    * act on this one manager and its notion of the open demonstrative.
    */
   private GerenciadorDeclaracoes gerenciador = new GerenciadorDeclaracoes();
   /**
    * Assigned in the static initializer, so it is set before any static method runs;
    * alienacaoIsenta and geraGanhoTributavel use it for requerDeclaracao.
    */
   private static CalculoValorAplicado perguntas;

   /**
    * Private so that getInstancia is the only way to obtain an instance.
    */
   private GcapFacade() {
   }

   public static GcapFacade getInstancia() {
      if (instancia == null) {
         instancia = new GcapFacade();
      }

      return instancia;
   }

   /**
    * A RepositorioXMLException is printed and swallowed, so callers get no failure signal and must
    * check getDeclaracaoAberta afterwards.
    */
   public static void abrirDeclaracao(IdDemonstrativoGCAP id) {
      try {
         getInstancia().gerenciador.abreDeclaracao(id);
      } catch (RepositorioXMLException ex) {
         ex.printStackTrace();
      }

   }

   public static void restaurarBackup(String arquivoBackup) {
      getInstancia().gerenciador.restaurarBackup(arquivoBackup);
   }

   public static void fazerBackup(IdDemonstrativoGCAP id) {
      getInstancia().gerenciador.fazerBackup(id);
   }

   // Retorna o MD5 em hexadecimal, ou vazio se o arquivo nao puder ser lido
   public static String calcularMd5(File arquivoBackup) {
      String md5 = "";

      try {
         MessageDigest e = MessageDigest.getInstance("MD5");
         // try-with-resources closes the stream even when a read throws, before the IOException
         // handler leaves md5 empty.
         try (FileInputStream fis = new FileInputStream(arquivoBackup)) {
            byte[] dataBytes = new byte[1024];

            int nread;
            // Reads in 1024-byte chunks and feeds only the nread bytes actually filled, so a short
            // final chunk does not hash stale buffer contents.
            while((nread = fis.read(dataBytes)) > 0) {
               e.update(dataBytes, 0, nread);
            }
         }

         byte[] mdbytes = e.digest();
         // Signum 1 keeps the digest positive, but toString(16) drops leading zeros: a digest
         // whose first byte is 0x0A yields 31 hex characters instead of 32.
         BigInteger bi = new BigInteger(1, mdbytes);
         md5 = bi.toString(16);
      } catch (NoSuchAlgorithmException ex) {
         ;
      } catch (IOException ex) {
         ;
      }

      return md5;
   }

   public static boolean existeDeclaracao(IdentificadorDeclaracaoXML id) {
      return getInstancia().gerenciador.existeDeclaracao(id);
   }

   public final boolean existeDeclaracaoNoPeriodo(String cpf, String dataInicioPermanencia, String dataFimPermanencia) {
      // A linear scan that stops at the first id whose CPF and both stay dates match exactly on
      // their unformatted strings, so callers must pass unformatted values.
      Iterator iterator = this.gerenciador.getListaIdDeclaracoes().itens().iterator();

      while(iterator.hasNext()) {
         IdDemonstrativoGCAP id = (IdDemonstrativoGCAP)iterator.next();
         if (id.getCpf().naoFormatado().equals(cpf)
               && id.getDataInicioPermanencia().naoFormatado().equals(dataInicioPermanencia)
               && id.getDataFimPermanencia().naoFormatado().equals(dataFimPermanencia)) {
            return true;
         }
      }

      return false;
   }

   public static ColecaoIdDemonstrativoGCAP getListaIdDeclaracoes() {
      // Narrows the manager's list to the GCAP collection type; a different runtime type would
      // throw ClassCastException here.
      return (ColecaoIdDemonstrativoGCAP)getInstancia().gerenciador.getListaIdDeclaracoes();
   }

   public static void criarDeclaracaoId(IdDemonstrativoGCAP id) {
      // Stamps the last-access time before creation so a new demonstrative appears first in
      // listarDeclaracoes.
      id.getDataUltimoAcesso().setConteudo(new Date());
      getInstancia().gerenciador.criarDeclaracao(id);
   }

   public static void criarDeclaracao(DemonstrativoGCAP declaracao) {
      // Same as criarDeclaracaoId, but it stamps the identifier carried inside a full
      // demonstrative.
      declaracao.getIdentificadorDeclaracao().getDataUltimoAcesso().setConteudo(new Date());
      getInstancia().gerenciador.criarDeclaracao(declaracao);
   }

   public static void excluirDeclaracao(IdDemonstrativoGCAP declaracao) {
      getInstancia().gerenciador.excluirDeclaracao(declaracao);
   }

   public static void fecharDeclaracaoCorrente() {
      // Delegates unchanged to fecharDeclaracao.
      fecharDeclaracao();
   }

   public static void fecharDeclaracao() {
      getInstancia().gerenciador.fechaDeclaracao();
   }

   public final IdDemonstrativoGCAP getIdDeclaracaoAberto() {
      return (IdDemonstrativoGCAP)this.gerenciador.getIdDeclaracaoAberto();
   }

   public final DemonstrativoGCAP recuperarDeclaracao(String cpf, String chave, String periodoPermanenciaFormatado) {
      try {
         // The lookup key is cpf, chave and the formatted period joined by hyphens. Any exception
         // is printed, and null is returned in place of a demonstrative.
         return (DemonstrativoGCAP)this.gerenciador.recuperarDeclaracao(cpf + "-" + chave + "-" + periodoPermanenciaFormatado);
      } catch (Exception ex) {
         ex.printStackTrace();
         return null;
      }
   }

   /**
    * The save timestamp is set only after the save call returns without throwing; a failure is
    * printed and rethrown to the caller.
    */
   public final void salvarDeclaracao(DemonstrativoGCAP dec) {
      try {
         this.gerenciador.salvarDeclaracao(dec);
         dec.getDataHoraSalvamento().setConteudo(new Date());
      } catch (Exception ex) {
         ex.printStackTrace();
         throw new RuntimeException(ex);
      }

   }

   public static boolean temDeclaracoes() {
      // True when the collection holds at least one id; an empty collection gives false.
      return getListaIdDeclaracoes().itens().size() > 0;
   }

   public static DemonstrativoGCAP getDeclaracaoAberta() {
      return (DemonstrativoGCAP)getInstancia().gerenciador.getDeclaracaoAberta();
   }

   public static List<IdDemonstrativoGCAP> listarDeclaracoes(boolean apenasRecentes) {
      // Collections.sort reorders the list returned by itens() in place before it is copied, so
      // the result lists ids newest access first with undated ones last.
      List idDemonstrativosOrdenados = getListaIdDeclaracoes().itens();
      ArrayList listaFinal = new ArrayList();
      Collections.sort(idDemonstrativosOrdenados, new UltimoAcessoComparator());
      Iterator iterator = idDemonstrativosOrdenados.iterator();

      while(iterator.hasNext()) {
         IdDemonstrativoGCAP idDemonstrativo = (IdDemonstrativoGCAP)iterator.next();
         listaFinal.add(idDemonstrativo);
      }

      return listaFinal;
   }

   public static ColecaoIdDemonstrativo migrarColecao(String path) {
      // Starts with an empty collection, so any failure while loading from path returns that empty
      // collection instead of throwing.
      ColecaoIdDemonstrativo c = new ColecaoIdDemonstrativo();

      try {
         GerenciadorIdDemonstrativos gerenciador = new GerenciadorIdDemonstrativos(path);
         c = gerenciador.carregarColecao();
      } catch (Exception ex) {
         ex.printStackTrace();
      }

      return c;
   }

   public static boolean estaAbaixoDoLimiteIsencao(AlienacaoBemImovel alienacao) {
      // False at once without an open, assessable demonstrative or without an acquisition cost
      // after 1969; a nature that dispenses the declaration also gives false.
      if (getDeclaracaoAberta() != null && RegrasDemonstrativo.isApuravel(getDeclaracaoAberta()) && alienacao.existeCustoAquisicaoPosterior1969()) {
         if (CalculoValorAplicado.naturezaDispensaDeclaracao(alienacao)) {
            return false;
         } else {
            InformacaoDigitos alienacoesImoveisResidenciaisAnoCorrente = CalculoValorAplicado.calcularValorVendaCompensado(alienacao);
            InformacaoDigitos valorIsencao = alienacao.getValorIsencao();
            // For an exchange with a cash balance (torna), the acquisition cost is added to the
            // compensated sale value. A sale in Brazil uses the plain cost, while a sale abroad
            // picks the cost by rendimento origin. An origin code outside the three constants adds
            // nothing.
            if (String.valueOf(AlienacaoBemImovel.CODIGO_NATUREZA_PERMURTA_COM_RECEBIMENTO_DE_TORNA).equals(alienacao.getNatureza().naoFormatado())) {
               if (alienacao.isAlienacaoBrasil()) {
                  alienacoesImoveisResidenciaisAnoCorrente.aplicarOperacao('+', alienacao.getApuracao().getCustoAquisicao());
               } else {
                  String codigoOrigemRendimentos = alienacao.obterCodigoOrigemRendimentos().getConteudoAtual(0);
                  if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL.equals(codigoOrigemRendimentos)) {
                     alienacoesImoveisResidenciaisAnoCorrente.aplicarOperacao('+', alienacao.getApuracao().getCustoAquisicaoOrigemNacionalReal());
                  } else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_ESTRANGEIRA.equals(codigoOrigemRendimentos)) {
                     // The dollar cost is converted at the dollar rate on the sale date: 1000 at a
                     // rate of 5 adds 5000.
                     alienacoesImoveisResidenciaisAnoCorrente.aplicarOperacao('+', alienacao.getApuracao().getCustoAquisicaoOrigemMEDolar().obterResultadoOperacao('*', alienacao.getCotacaoDolarDataAlienacao()));
                  } else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA.equals(codigoOrigemRendimentos)) {
                     alienacoesImoveisResidenciaisAnoCorrente.aplicarOperacao('+', alienacao.getApuracao().getCustoAquisicaoOrigemNacionalReal());
                     alienacoesImoveisResidenciaisAnoCorrente.aplicarOperacao('+', alienacao.getApuracao().getCustoAquisicaoOrigemMEDolar().obterResultadoOperacao('*', alienacao.getCotacaoDolarDataAlienacao()));
                  }
               }
            }

            // Below the limit includes equality: a compensated 30000 plus a 10000 cost gives
            // 40000, which fails against a 35000 limit.
            return alienacoesImoveisResidenciaisAnoCorrente.comparar("<=", valorIsencao);
         }
      } else {
         return false;
      }
   }

   /**
    * Requires a filled sale date, a filled acquisition date, an assessable id, a cost after 1969
    * and a valid sale date. With all of these present, the only case that returns false is a
    * dispensing nature on a sale in Brazil. A sale abroad with that nature is still assessed.
    */
   public static boolean deveApurarAlienacao(AlienacaoBemImovel alienacao, IdDemonstrativoGCAP demonstrativo) {
      if (!alienacao.getDataAlienacao().isVazio()) {
         Data dataAlienacao;
         if (!alienacao.getAquisicao().getDataAquisicao().isVazio() && RegrasDemonstrativo.isIdApuravel(demonstrativo) && alienacao.existeCustoAquisicaoPosterior1969()) {
            (dataAlienacao = alienacao.getDataAlienacao()).validar();
            if (!dataAlienacao.isVazio() && dataAlienacao.isValido()) {
               // The nature check applies to a sale abroad too, but only a sale in Brazil turns it
               // into false.
               if (CalculoValorAplicado.naturezaDispensaDeclaracao(alienacao) && alienacao.isAlienacaoBrasil()) {
                  return false;
               } else {
                  return true;
               }
            } else {
               return false;
            }
         } else {
            return false;
         }
      } else {
         return false;
      }
   }

   /**
    * After the open-demonstrative and deveApurarAlienacao checks, a sale abroad that falls in the
    * reference year, or whose date DatasPadrao rejects, returns true with no further test. Sales
    * in Brazil and sales abroad in other years also return false on a dispensing nature, a missing
    * post-1969 cost, or when requerDeclaracao is false.
    */
   public static boolean alienacaoIsenta(AlienacaoBemImovel alienacao) {
      CalculoValorAplicado alienacaoValidation = perguntas;
      if (getDeclaracaoAberta() == null) {
         return false;
      } else if (!RegrasDemonstrativo.isApuravel(getDeclaracaoAberta())) {
         return false;
      } else {
         boolean deveApurarAlienacao = deveApurarAlienacao(alienacao, getDeclaracaoAberta().getIdDemonstrativo());
         if (!deveApurarAlienacao) {
            return false;
         } else {
            // && binds tighter than ||, so this reads: in Brazil, or (date accepted and year
            // differs from the reference year).
            if (alienacao.isAlienacaoBrasil() || DatasPadrao.verificarData(alienacao.getDataAlienacao()) && !Calendario.getAnoReferencia().equals(alienacao.getDataAlienacao().getAno())) {
               if (CalculoValorAplicado.naturezaDispensaDeclaracao(alienacao)) {
                  return false;
               }

               if (!alienacao.existeCustoAquisicaoPosterior1969()) {
                  return false;
               }

               if (!alienacaoValidation.requerDeclaracao(alienacao)) {
                  return false;
               }
            }

            return true;
         }
      }
   }

   /**
    * Passes the same gates as alienacaoIsenta, then treats a sale abroad in the reference year, or
    * one with a rejected date, as taxable outright. Otherwise it needs a post-1969 cost and a
    * capital gain over that cost before the answers and limits are weighed.
    */
   public static boolean geraGanhoTributavel(AlienacaoBemImovel alienacao) {
      CalculoValorAplicado alienacaoValidation = perguntas;
      if (getDeclaracaoAberta() == null) {
         return false;
      } else if (!RegrasDemonstrativo.isApuravel(getDeclaracaoAberta())) {
         return false;
      } else if (!deveApurarAlienacao(alienacao, getDeclaracaoAberta().getIdDemonstrativo())) {
         return false;
      } else {
         if (!alienacao.isAlienacaoBrasil() && (!DatasPadrao.verificarData(alienacao.getDataAlienacao()) || Calendario.getAnoReferencia().equals(alienacao.getDataAlienacao().getAno()))) {
            return true;
         } else if (alienacao.existeCustoAquisicaoPosterior1969() && alienacao.existeGanhoDeCapitalSobreCustoAquisicao()) {
            // Answers are compared on their formatted text with "0" and "1". Any other value,
            // empty included, leaves both flags false.
            boolean antesOutroImovel = "0".equals(alienacao.getPerguntas().getPropriedadeOutroImovel().formatado());
            boolean aposOutroImovel = "1".equals(alienacao.getPerguntas().getPropriedadeOutroImovel().formatado());
            boolean aposOutraAlienacao = "1".equals(alienacao.getPerguntas().getOutraAlienacao().formatado());
            boolean outroImovelOutraAlienacaoVazio = alienacao.getPerguntas().getPropriedadeOutroImovel().isVazio() && alienacao.getPerguntas().getOutraAlienacao().isVazio();
            // Holds the result of requerDeclaracao and is used negated in the final expression.
            boolean isentoPorLucroReinvestido = alienacaoValidation.requerDeclaracao(alienacao);
            InformacaoDigitos alienacoesImoveisNaoResidenciais = CalculoValorAplicado.calcularValorVendaCompensado(alienacao);
            InformacaoDigitos valorIsencaoUnicoImovel = alienacao.getValorIsencaoUnicoImovel();
            // Adds the acquisition cost for an exchange with a cash balance, using the same
            // per-origin rules as estaAbaixoDoLimiteIsencao.
            if (String.valueOf(AlienacaoBemImovel.CODIGO_NATUREZA_PERMURTA_COM_RECEBIMENTO_DE_TORNA).equals(alienacao.getNatureza().naoFormatado())) {
               if (alienacao.isAlienacaoBrasil()) {
                  alienacoesImoveisNaoResidenciais.aplicarOperacao('+', alienacao.getApuracao().getCustoAquisicao());
               } else {
                  String codigoOrigemRendimentos = alienacao.obterCodigoOrigemRendimentos().getConteudoAtual(0);
                  if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL.equals(codigoOrigemRendimentos)) {
                     alienacoesImoveisNaoResidenciais.aplicarOperacao('+', alienacao.getApuracao().getCustoAquisicaoOrigemNacionalReal());
                  } else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_ESTRANGEIRA.equals(codigoOrigemRendimentos)) {
                     alienacoesImoveisNaoResidenciais.aplicarOperacao('+', alienacao.getApuracao().getCustoAquisicaoOrigemMEDolar().obterResultadoOperacao('*', alienacao.getCotacaoDolarDataAlienacao()));
                  } else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA.equals(codigoOrigemRendimentos)) {
                     alienacoesImoveisNaoResidenciais.aplicarOperacao('+', alienacao.getApuracao().getCustoAquisicaoOrigemNacionalReal());
                     alienacoesImoveisNaoResidenciais.aplicarOperacao('+', alienacao.getApuracao().getCustoAquisicaoOrigemMEDolar().obterResultadoOperacao('*', alienacao.getCotacaoDolarDataAlienacao()));
                  }
               }
            }

            // Strictly greater: a total of 500000 against a 440000 limit gives true, while equal
            // values give false.
            boolean alienouMaisQueIsencaoUnicoImovel = alienacoesImoveisNaoResidenciais.comparar(">", valorIsencaoUnicoImovel);
            String bemGrandeValor = alienacao.getBemGrandeValor().formatado();
            // Grouped by precedence: aposOutroImovel, or (antes and aposOutraAlienacao), or (both
            // answers empty and not isentoPorLucroReinvestido and bemGrandeValor "1"), or the
            // single-property limit being exceeded.
            return aposOutroImovel || antesOutroImovel && aposOutraAlienacao || outroImovelOutraAlienacaoVazio && !isentoPorLucroReinvestido && bemGrandeValor.equals("1") || alienouMaisQueIsencaoUnicoImovel;
         } else {
            return false;
         }
      }
   }

   /**
    * Unlike the other rule methods, this one does not call deveApurarAlienacao. For a sale abroad
    * in the reference year, or one with a rejected date, it is true only when the residential
    * answer is "1". In the other case it also needs a post-1969 cost and a non-dispensing nature.
    */
   public static boolean isentoPorImovelResidencial(AlienacaoBemImovel alienacao) {
      if (getDeclaracaoAberta() == null) {
         return false;
      } else if (!RegrasDemonstrativo.isApuravel(getDeclaracaoAberta())) {
         return false;
      } else {
         if (!alienacao.isAlienacaoBrasil() && (!DatasPadrao.verificarData(alienacao.getDataAlienacao()) || Calendario.getAnoReferencia().equals(alienacao.getDataAlienacao().getAno()))) {
            if (!alienacao.getPerguntas().getImovelResidencial().isVazio() && "1".equals(alienacao.getPerguntas().getImovelResidencial().formatado())) {
               return true;
            }
         } else if (alienacao.existeCustoAquisicaoPosterior1969() && !CalculoValorAplicado.naturezaDispensaDeclaracao(alienacao)) {
            // An answered value other than "0" counts as residential here, while the branch for a
            // sale abroad demands exactly "1".
            if (!alienacao.getPerguntas().getImovelResidencial().isVazio() && !"0".equals(alienacao.getPerguntas().getImovelResidencial().formatado())) {
               boolean isentoPorPequenoValor = alienacao.isIsentoPorPequenoValor();
               boolean unicoImovel = alienacao.isIsentoPorUnicoImovel();
               boolean isentoPorDataAquisicao = alienacao.isIsentoPorDataAquisicao();
               // Ja isenta por outro motivo: nao se aplica a isencao por imovel residencial
               if (isentoPorPequenoValor || unicoImovel || isentoPorDataAquisicao) {
                  return false;
               } else {
                  return true;
               }
            }

            return false;
         }

         return false;
      }
   }

   public static Pendencia criarPendenciaParticipacoes(byte severidade, String painel, String nomeClasse, String nomeAba, String nomeCampo, String ficha) {
      // Builds the pendency around an Alfa that holds the panel text. The group label is fixed and
      // the relative line is -1, so it is not tied to a table row.
      Alfa alfa = new Alfa(painel);
      alfa.setFicha(ficha);
      PendenciaGcap p = new PendenciaGcap(severidade, alfa, "Participações", painel, -1);
      p.setClassePainel(nomeClasse);
      p.setNomeAba(nomeAba);
      p.setIdentificadorCampo(nomeCampo);
      return p;
   }

   /**
    * Sets idFicha on each Informacao before validating it. Each one whose most severe result has
    * severity above zero gets a pendency, which is appended to the caller's pendencias list.
    * Callers must read that list, because the method returns null.
    */
   public static List<Pendencia> validarInformacoes(List<Informacao> informacoes, List<Pendencia> pendencias, String idFicha, String nomeClasse, int nLinhaRelativa, String nomeAba, String nomeCampo) {
      Iterator iterator = informacoes.iterator();

      while(iterator.hasNext()) {
         Informacao informacao = (Informacao)iterator.next();
         informacao.setFicha(idFicha);
         RetornoValidacao retornoValidacao = informacao.validar().getPrimeiroRetornoValidacaoMaisSevero();
         // Results with severity 0 are skipped, so an Informacao that validates cleanly adds
         // nothing.
         if (retornoValidacao.getSeveridade() > 0) {
            PendenciaGcap pendencia = new PendenciaGcap(retornoValidacao.getSeveridade(), informacao, informacao.getNomeCampo(), retornoValidacao.getMensagemValidacao(), nLinhaRelativa);
            pendencia.setClassePainel(nomeClasse);
            pendencia.setNomeAba(nomeAba);
            pendencia.setIdentificadorCampo(nomeCampo);
            pendencias.add(pendencia);
         }
      }

      return null;
   }

   static {
      // Called only for its side effect of creating the report singleton when this class loads.
      RelatorioUtil.getInstancia();
      perguntas = CalculoValorAplicado.getInstancia();
   }
}
