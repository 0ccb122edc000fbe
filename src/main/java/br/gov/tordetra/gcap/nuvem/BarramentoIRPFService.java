/*
 * Sends form-encoded POST requests to a remote REST service to get a DARF payment slip as PDF
 * bytes or a due date, and can also sign content with a certificate. Each public request method
 * builds an ordered parameter map, hashes it and posts it through the private chamarServicoRest
 * pair. That pair turns connection and HTTP failures into a JSON RetornoBarramento carrying
 * RETORNO_ERRO instead of throwing. Callers therefore always parse a JSON reply with Gson and
 * throw BarramentoException whenever codigoRetorno is not RETORNO_OK. The base address, the
 * version header and the exercise header come from properties and constants read once, when the
 * class loads.
 */
package br.gov.tordetra.gcap.nuvem;

import br.gov.tordetra.gcap.exception.AplicacaoException;
import br.gov.tordetra.gcap.exception.BarramentoException;
import br.gov.tordetra.gcap.util.AplicacaoPropertiesUtil;
import br.gov.tordetra.gcap.util.DataUtil;
import classes.Mensagens;

import com.google.gson.Gson;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import jsignnet.aplicacao.Hash;
import jsignnet.crypto.X509CertificadoWrapper;
import jsignnet.erro.ErroAoGerarPKCS7;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.StringUtils;

import serpro.ppgd.negocio.ConstantesGlobais;
import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.util.FabricaUtilitarios;
import serpro.ppgd.negocio.util.LogPPGD;

public class BarramentoIRPFService {

    /**
     * Return codes compared against codigoRetorno; the request methods below treat only RETORNO_OK
     * as success, and RETORNO_ERRO is also set on the replies built locally when a call fails.
     */
    public final static String RETORNO_OK = "00";
    public final static String RETORNO_CAPTCHA_INCORRETO = "90";
    public final static String RETORNO_ERRO = "99";
    public final static String RETORNO_CPF_NAO_EXISTE = "94";

    /**
     * Chosen once at class load: when property "versao_testes" reads as true the first host is
     * used, otherwise the second. Boolean.valueOf gives false for a missing property or any text
     * other than "true", ignoring case. Every endpoint constant below is built on this value.
     */
    private static final String URL_BASE_REST = (Boolean.valueOf(FabricaUtilitarios.getProperties().getProperty("versao_testes"))) ? "https://hom-mir-barramentoirpf.estaleiro.tordetra.gov.br/pgdirpf/rest" : "https://mir-barramentoirpf.estaleiro.tordetra.gov.br/pgdirpf/rest";
    private static final String URL_DARF_GCAP = URL_BASE_REST + "/darf/gcap";
    private static final String URL_VENCIMENTO_TCM_GCAP = URL_BASE_REST + "/darf/gcap/vencimentoTCM";

    public static final String URL_AVALIACAO_USR_LOGADO = URL_BASE_REST + "/avaliacao/usuarioAutenticado";
    public static final String URL_AVALIACAO = URL_BASE_REST + "/avaliacao/usuarioAnonimo";

    /**
     * Read once from property "versao_txt" and sent as the "versao_pgd" header on every request.
     */
    private static final String versaoPGD = FabricaUtilitarios.getProperties().getProperty("versao_txt");

    /**
     * The constant's name becomes a path segment, e.g. AlienacaoMoedaEspecie gives
     * ".../darf/gcap/AlienacaoMoedaEspecie/{cpf}".
     */
    public static enum TipoDarfGCAP {
        AlienacaoBrasilResidenteBrasil, AlienacaoBrasilResidenteExterior, AlienacaoExteriorResidenteBrasil, AlienacaoMoedaEspecie, AlienacaoExteriorResidenteBrasilDepositosCartao;
    }

    private static String token = null;

    /**
     * Splits a query such as "a=1&b=2" into {a=1, b=2} in order of appearance. Each pair must
     * contain "=" followed by a value. Text after a second "=" is dropped, since only the first
     * two pieces are read. Values are not URL-decoded, and a repeated name keeps its first
     * position but takes the last value.
     */
    public static Map<String, String> getQueryMap(String query) {
        String[] params = query.split("&");
        Map<String, String> map = new LinkedHashMap<String, String>();
        for (String param : params) {
            String[] paramPair = param.split("=");
            String name = paramPair[0];
            String value = paramPair[1];
            map.put(name, value);
        }
        return map;
    }

    /**
     * Signs conteudo through the certificate wrapper into PKCS#7 bytes, passing the container
     * password, then Base64-encodes them in chunked lines with the URL-safe alphabet ('-' and '_'
     * in place of '+' and '/'). A signing error is rethrown as AplicacaoException.
     */
    public static String gerarAssinaturaBase64(X509CertificadoWrapper certificado, byte[] conteudo) throws AplicacaoException {
        try {
            byte[] assinatura = certificado.assinaPKCS7(Hash.MESMO_DO_CERTIFICADO, conteudo, certificado.getSenhaContainer(), true, true);
            return new String(org.apache.commons.codec.binary.Base64.encodeBase64(assinatura, true, true));
        } catch (ErroAoGerarPKCS7 e) {
            throw new AplicacaoException("Ocorreu um erro durante assinatura de dados.", e, false);
        }
    }

    /**
     * Returns the decoded PDF bytes. Bad input raises AplicacaoException before any request is
     * sent; an unparseable reply or any code other than RETORNO_OK raises BarramentoException.
     */
    public static byte[] obterPdfDarfGcap(TipoDarfGCAP tipo, String cpf, String nomeContribuinte, String observacoes, String descricaoPrincipal, String descricoesAdicionais, Date periodoApuracao, Date dataVencimento, Double valorPrincipal, boolean aplicarIN599_2005, Date dataAlienacao) throws AplicacaoException, BarramentoException {
        // Locale.US fixes '.' as the separator with two decimals: 1234.5 becomes "1234.50" and 0.0
        // becomes "0.00". A null valorPrincipal makes format throw, which is reported as an
        // invalid quota value.
        DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
        String principal;
        try {
            principal = df.format(valorPrincipal);
        } catch (Exception e) {
            throw new AplicacaoException("Valor da quota com formato inválido.", false);
        }
        Map<String, String> parametros = new LinkedHashMap<String, String>();
        // Text fields are URL-encoded as UTF-8 because the body is later written as is. A null
        // text makes URLEncoder throw, which is reported as invalid parameters before any network
        // call.
        try {
            parametros.put("nomeContribuinte", URLEncoder.encode(nomeContribuinte, StandardCharsets.UTF_8.toString()));
            parametros.put("observacoes", URLEncoder.encode(observacoes, StandardCharsets.UTF_8.toString()));
            parametros.put("descricaoPrincipal", URLEncoder.encode(descricaoPrincipal, StandardCharsets.UTF_8.toString()));
            parametros.put("descricoesAdicionais", URLEncoder.encode(descricoesAdicionais, StandardCharsets.UTF_8.toString()));
            parametros.put("principal", principal);
            parametros.put("aplicarIN599_2005", Boolean.toString(aplicarIN599_2005));
            // dataAlienacao is read only when the flag is true, so it may be null otherwise.
            if (aplicarIN599_2005) {
                parametros.put("dataAlienacao", DataUtil.formatarDataSemBarras(dataAlienacao));
            }
            parametros.put("periodoApuracao", DataUtil.formatarDataSemBarras(periodoApuracao));
            parametros.put("dataVencimento", DataUtil.formatarDataSemBarras(dataVencimento));
        } catch (Throwable e) {
            throw new AplicacaoException("Parametros Invalidos.", e);
        }

        // The hash is computed over the already-encoded values in map order, the same values and
        // order sent in the body, and travels in the "hash" header.
        String hashParametros = BarramentoIRPFUtil.gerarHashParametros(parametros);
        // The reply is never absent, because failures come back as a JSON error body; trim strips
        // whitespace around the JSON.
        String json = StringUtils.newStringUtf8(chamarServicoRestPost(URL_DARF_GCAP + "/" + tipo + "/" + cpf, parametros, hashParametros)).trim();
        // The parameters and the raw reply are printed only in the test version.
        if (AplicacaoPropertiesUtil.isVersaoTestes()) {
            System.out.println("Parametros: " + parametros.toString());
            System.out.println("Retorno: " + json);
        }

        Gson gson = new Gson();
        RetornoBarramento retornoBarramento;
        try {
            // A reply that Gson cannot parse becomes a BarramentoException with RETORNO_ERRO and a
            // generic DARF message.
            retornoBarramento = gson.fromJson(json, RetornoBarramento.class);
        } catch (Exception e) {
            RetornoBarramento retorno = new RetornoBarramento();
            retorno.setCodigoRetorno(BarramentoIRPFService.RETORNO_ERRO);
            retorno.setMensagemRetorno("Ocorreu um erro ao gerar o Darf.");
            retorno.setException("Erro durante consulta ao DARF. [Retorno:" + json + "]");
            throw new BarramentoException(retorno.getMensagemRetorno(), retorno.getCodigoRetorno(), e);
        }

        // Any other code, such as RETORNO_CAPTCHA_INCORRETO, RETORNO_CPF_NAO_EXISTE or a locally
        // built RETORNO_ERRO, is thrown with the whole reply attached.
        if (!retornoBarramento.getCodigoRetorno().equals(BarramentoIRPFService.RETORNO_OK)) {
            throw new BarramentoException(retornoBarramento);
        }
        try {
            // On success, conteudo holds the PDF as Base64 text.
            return Base64.decodeBase64(retornoBarramento.getConteudo());
        } catch (Throwable e) {
            RetornoBarramento retorno = new RetornoBarramento();
            retorno.setCodigoRetorno(BarramentoIRPFService.RETORNO_ERRO);
            retorno.setMensagemRetorno("Ocorreu um erro ao gerar o Darf.");
            retorno.setException("Erro durante consulta ao DARF. [Retorno:" + json + "]");
            e.printStackTrace();
            throw new BarramentoException(retorno);
        }
    }

    /**
     * Asks the service for a due date, sending the exercise year read from properties.
     * DataTransitoJulgado is sent only when given. The conteudo field is returned as is, with no
     * Base64 decoding, and errors take the same path as in obterPdfDarfGcap.
     */
    public static String obterDataVencimentoTCM(TipoDarfGCAP tipo, String cpf, Date periodoApuracao, Date dataVencimento, Date dataTransitoJulgado) throws AplicacaoException, BarramentoException {
        Map<String, String> parametros = new LinkedHashMap<String, String>();
        try {
            parametros.put("periodoApuracao", DataUtil.formatarDataSemBarras(periodoApuracao));
            parametros.put("dataVencimento", DataUtil.formatarDataSemBarras(dataVencimento));
            parametros.put("exercicio", AplicacaoPropertiesUtil.getExercicio());
            if (dataTransitoJulgado != null) {
                parametros.put("DataTransitoJulgado", DataUtil.formatarDataSemBarras(dataTransitoJulgado));
            }

        } catch (Throwable e) {
            throw new AplicacaoException("Parametros Invalidos.", e);
        }

        String hashParametros = BarramentoIRPFUtil.gerarHashParametros(parametros);
        // The reply is a JSON RetornoBarramento even on failure, so parsing always applies.
        String json = StringUtils.newStringUtf8(chamarServicoRestPost(URL_VENCIMENTO_TCM_GCAP + "/" + tipo + "/" + cpf, parametros, hashParametros)).trim();
        if (AplicacaoPropertiesUtil.isVersaoTestes()) {
            System.out.println("Parametros: " + parametros.toString());
            System.out.println("Retorno: " + json);
        }

        Gson gson = new Gson();
        RetornoBarramento retornoBarramento;
        try {
            retornoBarramento = gson.fromJson(json, RetornoBarramento.class);
        } catch (Exception e) {
            RetornoBarramento retorno = new RetornoBarramento();
            retorno.setCodigoRetorno(BarramentoIRPFService.RETORNO_ERRO);
            retorno.setMensagemRetorno("Ocorreu um erro ao obter a data de vencimento do DARF de transmissão caus mortis.");
            retorno.setException("Erro durante consulta ao vencimento de DARF de transmissão caus mortis. [Retorno:" + json + "]");
            throw new BarramentoException(retorno.getMensagemRetorno(), retorno.getCodigoRetorno(), e);
        }

        if (!retornoBarramento.getCodigoRetorno().equals(BarramentoIRPFService.RETORNO_OK)) {
            throw new BarramentoException(retornoBarramento);
        }
        try {
            return retornoBarramento.getConteudo();
        } catch (Throwable e) {
            RetornoBarramento retorno = new RetornoBarramento();
            retorno.setCodigoRetorno(BarramentoIRPFService.RETORNO_ERRO);
            retorno.setMensagemRetorno("Ocorreu um erro ao obter a data de vencimento do DARF de transmissão caus mortis.");
            retorno.setException("Erro durante consulta ao vencimento de DARF de transmissão caus mortis. [Retorno:" + json + "]");
            e.printStackTrace();
            throw new BarramentoException(retorno);
        }
    }

    /**
     * Every call made here uses POST.
     */
    private static byte[] chamarServicoRestPost(String url, Map<String, String> parametros, String hash) {
        return chamarServicoRest("POST", url, parametros, hash);
    }

    /**
     * An IOException from a malformed URL or from opening the connection becomes a RETORNO_ERRO
     * JSON reply with the generic message. The finally block disconnects only after the delegate
     * has read the whole body into memory, so the returned bytes are not affected.
     */
    private static byte[] chamarServicoRest(String method, String url, Map<String, String> parametros, String hash) {
        HttpURLConnection con = null;
        String msgErro;
        try {
            URL obj = new URL(url);
            System.out.println("URL: " + obj);
            con = getURLConnection(obj);
            return chamarServicoRest(con, method, parametros, hash);
        } catch (IOException e) {
            LogPPGD.erro(e.getMessage());
            e.printStackTrace();
            msgErro = Mensagens.getMensagem("nuvem.erro.inesperado");
        } finally {
            if (con != null) {
                con.disconnect();
            }
        }
        RetornoBarramento retornoBarramento = new RetornoBarramento();
        retornoBarramento.setCodigoRetorno(RETORNO_ERRO);
        retornoBarramento.setMensagemRetorno(msgErro);
        return StringUtils.getBytesUtf8(new Gson().toJson(retornoBarramento));
    }

    /**
     * Builds the body "k1=v1&k2=v2" from the map in iteration order, using values exactly as
     * stored, since callers encode them. A null or empty map sends no body and no Content-Length.
     * A 200 response returns the raw body. Any other status stores the error body and returns a
     * JSON error reply, so this method itself does not throw.
     */
    private static byte[] chamarServicoRest(HttpURLConnection con, String method, Map<String, String> parametros, String hash) {
        byte[] retorno = null;

        RetornoBarramento retornoBarramento = new RetornoBarramento();
        try {
            boolean first = true;
            StringBuilder urlParameters = null;
            if (parametros != null && !parametros.isEmpty()) {
                urlParameters = new StringBuilder();
                for (String nomeParametro : parametros.keySet()) {
                    if (first) {
                        first = false;
                    } else {
                        urlParameters.append("&");
                    }
                    String valorParametro = parametros.get(nomeParametro);
                    urlParameters.append(nomeParametro).append("=").append(valorParametro);
                }
            }

            // opcional, default is GET
            con.setRequestMethod(method);

            // The form content type matches the "k=v&k=v" body built above.
            con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            con.setRequestProperty("charset", "iso-8859-1");
            if (urlParameters != null) {
                // Byte length of the body in the platform default charset.
                con.setRequestProperty("Content-Length", Integer.toString(urlParameters.toString().getBytes().length));
            }
            if (hash != null) {
                con.setRequestProperty("hash", hash);
            }

            // add request header
            con.setRequestProperty("versao_pgd", versaoPGD);
            // Exercise header taken from ConstantesGlobais, separate from the "exercicio" form
            // parameter that some callers add.
            con.setRequestProperty("exercicio", ConstantesGlobais.EXERCICIO);

            // Send post request
            con.setDoOutput(true);

            if (urlParameters != null) {
                // writeBytes writes only the low byte of each char, so the body must be
                // single-byte text. A write failure is wrapped as AplicacaoException, so the catch
                // below copies its message into the reply.
                try (DataOutputStream wr = new DataOutputStream(con.getOutputStream());) {
                    wr.writeBytes(urlParameters.toString());
                    wr.flush();
                } catch (Exception e) {
                    throw new AplicacaoException("nuvem.erro.inesperado", e);
                }
            }
            // getResponseCode completes the request and reads the status line.
            int responseCode = con.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                // Reads the whole response in 512-byte chunks until read returns -1; e.g. a
                // 1300-byte body arrives as 512, 512 and 276 bytes.
                try (BufferedInputStream bis = new BufferedInputStream(con.getInputStream()); ByteArrayOutputStream baf = new ByteArrayOutputStream(50);) {
                    int read = 0;
                    int bufSize = 512;
                    byte[] buffer = new byte[bufSize];
                    while (true) {
                        read = bis.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        baf.write(buffer, 0, read);
                    }
                    retorno = baf.toByteArray();
                }
                return retorno;
            } else {
                // The error body is kept as the reply's exception text, decoded with the default
                // charset.
                try (BufferedInputStream bis = new BufferedInputStream(con.getErrorStream()); ByteArrayOutputStream baf = new ByteArrayOutputStream(50);) {
                    int read = 0;
                    int bufSize = 512;
                    byte[] buffer = new byte[bufSize];
                    while (true) {
                        read = bis.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        baf.write(buffer, 0, read);
                    }
                    retornoBarramento.setException(new String(baf.toByteArray()));
                }
                // Integer division picks the status class: 503 / 100 = 5 gives the
                // service-unavailable message, while 404 / 100 = 4 gives the generic one.
                if (responseCode / 100 == 5) {
                    retornoBarramento.setMensagemRetorno(Mensagens.getMensagem("nuvem.erro.servico_indisponivel"));
                } else {
                    retornoBarramento.setMensagemRetorno(Mensagens.getMensagem("nuvem.erro.inesperado"));
                }
            }
        } catch (AplicacaoException e) {
            LogPPGD.erro(e.getMessage());
            e.printStackTrace();
            retornoBarramento.setMensagemRetorno(e.getMessage());
        } catch (Throwable e) {
            LogPPGD.erro(e.getMessage());
            e.printStackTrace();
            retornoBarramento.setMensagemRetorno(Mensagens.getMensagem("nuvem.erro.inesperado"));
        }
        // Every path other than a 200 response reaches this point, so the code is always
        // RETORNO_ERRO here.
        retornoBarramento.setCodigoRetorno(RETORNO_ERRO);
        return StringUtils.getBytesUtf8(new Gson().toJson(retornoBarramento));
    }

    /**
     * The cast holds for the http and https URLs used by this class.
     */
    private static HttpURLConnection getURLConnection(URL url) throws IOException {
        return (HttpURLConnection) url.openConnection();
    }

    /**
     * Manual run: builds three dates from dd/MM/yyyy text, requests a due date and prints either
     * the result or the exception message.
     */
    public static void main(String[] args) {
        Data d1 = new Data();
        Data d2 = new Data();
        Data d3 = new Data();
        d1.setConteudo("30/04/2024");
        d2.setConteudo("31/05/2024");
        d3.setConteudo("31/05/2024");
        try {
            String dataVencimento = BarramentoIRPFService.obterDataVencimentoTCM(TipoDarfGCAP.AlienacaoBrasilResidenteBrasil, "12345678909", d1.asDate(), d2.asDate(), d3.asDate());
            System.out.println("Data de Vencimento: " + dataVencimento);
        } catch (Exception ex) {
            System.out.println("Erro: " + ex.getMessage());
        }
    }
}
