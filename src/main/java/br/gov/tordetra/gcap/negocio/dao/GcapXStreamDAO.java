/*
 * Saves a demonstrativo as ISO-8859-1 XML inside a single-entry zip file, with a hash of that XML
 * written ahead of it, and loads such files back. A load fails with an exception when the stored
 * hash differs from one recomputed over the data. To save, gravarCopiaSeguranca calls
 * gravarArquivoDemonstrativo, which wraps and serializes the object with the XStream instance from
 * ExportadorIRPF, then calls compactarArquivoSalvandoDados. To load,
 * descompactarArquivoObtendoDados runs first and XStream fromXML runs second. Importing a file
 * from an earlier exercise also rewrites old class and tag names and tells the converter to ignore
 * unknown elements before it deserializes.
 */
package br.gov.tordetra.gcap.negocio.dao;

import br.gov.tordetra.gcap.exception.AplicacaoException;
import br.gov.tordetra.gcap.negocio.entidades.demonstrativo.DemonstrativoGCAP;
import br.gov.tordetra.gcap.negocio.entidades.demonstrativo.DemonstrativoGCAPXStream;

import com.thoughtworks.xstream.XStream;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.Date;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class GcapXStreamDAO {

    /**
     * The export extension has the same text as the literal that GcapXmlDAO.exportarDemonstrativo
     * passes.
     */
    public static final String EXTENSAO_ARQ_EXPORTAR = "DEM";
    public static final String EXTENSAO_ARQ_BACKUP = "DBK";
    public static final String EXTENSAO_ARQ_DEMONSTRATIVO = "xml";

    /**
     * The entry is named after the full target path, and the hash text comes before the data
     * inside that one entry. Closing the writer in the finally block also closes the zip and file
     * streams below it.
     */
    private void compactarArquivoSalvandoDados(String pCaminhoNomeArquivo, ByteArrayOutputStream pDados) throws Exception {
        ZipOutputStream out = null;
        Writer lWriter = null;
        try {
            out = new ZipOutputStream(new FileOutputStream(pCaminhoNomeArquivo));
            out.setLevel(Deflater.DEFAULT_COMPRESSION);
            out.putNextEntry(new ZipEntry(pCaminhoNomeArquivo));

            // ISO-8859-1 maps each byte to exactly one char, so the hashed string is written back
            // as the same bytes when the writer uses the same charset.
            String lDados = pDados.toString("ISO-8859-1");
            String lHash = ExportadorIRPF.calcularHash(lDados);

            // o hash é gravado antes dos dados, dentro da mesma entrada do zip
            lWriter = new OutputStreamWriter(out, "ISO8859_1");
            lWriter.write(lHash);
            lWriter.write(lDados);
            lWriter.flush();

            out.closeEntry();
        } finally {
            if (lWriter != null) {
                lWriter.close();
            }
        }
    }

    /**
     * The first entry is read as hash characters followed by data, and the hash must match one
     * recomputed over the data. When the zip has no entry, the hash array stays all NUL
     * characters, the data stays empty, and the comparison alone decides the result.
     */
    private String descompactarArquivoObtendoDados(String pCaminhoNomeArquivo) throws Exception {
        String lDados = null;
        String lHash = null;
        ZipInputStream in = null;
        BufferedOutputStream out = null;
        Reader lReader = null;
        try {
            ByteArrayOutputStream lStream = new ByteArrayOutputStream();
            in = new ZipInputStream(new FileInputStream(pCaminhoNomeArquivo));
            // The hash length must equal the length the current algorithm produced at write time.
            // Otherwise hash characters spill into the data or data characters into the hash.
            char hash[] = new char[ExportadorIRPF.obterQuantidadeCaracteresAlgoritmoAtual()];

            lReader = new InputStreamReader(in, "ISO8859_1");

            if (in.getNextEntry() != null) {
                int count;
                lReader.read(hash, 0, ExportadorIRPF.obterQuantidadeCaracteresAlgoritmoAtual());

                char data[] = new char[10240];
                out = new BufferedOutputStream(lStream, 10240);
                while ((count = lReader.read(data, 0, 10240)) != -1) {
                    // Only the first count characters of the buffer are valid. Converting the
                    // whole 10240-char array and writing only count bytes works because this
                    // charset uses one byte per character.
                    out.write(new String(data).getBytes("ISO-8859-1"), 0, count);
                }
                out.flush();
            }
            
            lHash = new String(hash);
            lDados = new String(lStream.toByteArray(), "ISO-8859-1");
        } finally {
            if (lReader != null) {
                lReader.close();
            }

            if (out != null) {
                out.flush();
                out.close();
            }
        }

        // The check runs after the streams are closed. On a mismatch the method throws instead of
        // returning data.
        if (!ExportadorIRPF.calcularHash(lDados).equals(lHash)) {
            throw new AplicacaoException("CopiaSegurancaArquivoInvalido");
        }
        
        return lDados;
    }

    /**
     * The path is folder, separator, name, dot, extension. For example folder "/tmp/" with name
     * "x" and "DBK" gives "/tmp//x.DBK", and the replaceFirst on the next lines turns it into
     * "/tmp/x.DBK". Only the first doubled slash is collapsed.
     */
    private void gravarArquivoDemonstrativo(final DemonstrativoGCAP demonstrativo, File pasta, String nomeArquivo, String extensao) throws Exception {

        final DemonstrativoGCAPXStream demonstrativoXStream = new DemonstrativoGCAPXStream(demonstrativo);
        // The wrapper is stamped with the current time as its load time before serialization.
        demonstrativoXStream.setDataHoraCarga(new Date());

        ByteArrayOutputStream lStream = new ByteArrayOutputStream();
        // The declaration written by hand names ISO-8859-1, the same charset
        // compactarArquivoSalvandoDados uses to decode and write these bytes.
        lStream.write("<?xml version='1.0' encoding='ISO-8859-1'?>".getBytes("ISO-8859-1"));
        ExportadorIRPF.obterInstanciaXStream().toXML(demonstrativoXStream, lStream);

        // logica gravar arquivo;
        String lCaminhoNomeArquivo = pasta.getPath() + File.separator + nomeArquivo + "." + extensao;
        lCaminhoNomeArquivo = lCaminhoNomeArquivo.replaceFirst("//", "/");

        compactarArquivoSalvandoDados(lCaminhoNomeArquivo, lStream);
    }

    /**
     * A hash mismatch surfaces as the exception from descompactarArquivoObtendoDados. A
     * deserialization failure is only printed, and null is returned.
     */
    private DemonstrativoGCAPXStream restaurarArquivoDemonstrativo(File arquivo) throws Exception {

        DemonstrativoGCAPXStream demonstrativoGCAPXStream = null;
        String s;
        
        s = descompactarArquivoObtendoDados(arquivo.getAbsolutePath());

        try {
            demonstrativoGCAPXStream = (DemonstrativoGCAPXStream) ExportadorIRPF.obterInstanciaXStream().fromXML(s);
        } catch (Exception e) {
            System.out.println(e);
            e.printStackTrace();
        }
        return demonstrativoGCAPXStream;
    }

    /**
     * Substitui no XML os nomes de classes e campos que foram renomeados em relação às versões anteriores.
     */
    private String aplicarQualquerFatoracaoOcorridaNoDemonstrativo(String s) {

        if( s.indexOf("br.gov.tordetra.gcap.negocio.entidades.GCAPBem") != -1 ) {
            s = s.replaceAll("br.gov.tordetra.gcap.negocio.entidades.GCAPBem",
                             "br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDadosAbstract");
        }
        
        // Matching on the name plus ">" renames both opening and closing tags. For example
        // "<impostoPagarTotal>10</impostoPagarTotal>" becomes
        // "<impostoAPagarTotal>10</impostoAPagarTotal>". replaceAll treats each pattern as a
        // regular expression.
        s = s.replaceAll("impostoAPagarReferenteAoExercicio>", "impostoAPagarReferenteAlienacaoExercicio>");
      
        s = s.replaceAll("impostoPagarTotal>", "impostoAPagarTotal>");
        s = s.replaceAll("rendimentosIsentosTotal>", "rendimentosIsentosNaoTributaveisTotal>");
        s = s.replaceAll("rendimentosTributadosExclusivaTotal>", "rendimentosSujeitosTributacaoExclusiva>");
        s = s.replaceAll("causaReducaoValorAlienacao>", "causaReducaoPelasPerguntas>");
        s = s.replaceAll("valorReducaoValorAlienacao>", "valorReducaoPelasPerguntas>");
        s = s.replaceAll("percentualAplicado>", "percentualReducaoPelasPerguntas>");
        s = s.replaceAll("especificacao>", "descricaoBem>");

        s = s.replaceAll("br.gov.tordetra.gcap.negocio.entidades.adquirente.Adquirente",
                "br.gov.tordetra.gcap.negocio.entidades.adquirente.ItemDadosAdquirente");
        
        s = s.replaceAll("br.gov.tordetra.gcap.negocio.entidades.Endereco",
        "br.gov.tordetra.gcap.negocio.entidades.endereco.ItemDadosEndereco");

        return s;
    }

    /**
     * With unknown elements ignored, XStream skips tags that no longer map to a field instead of
     * failing the whole import.
     */
    private void aplicarQualquerFatoracaoOcorridaNoDemonstrativo(XStream lConversor) {
        lConversor.ignoreUnknownElements();
    }

    private DemonstrativoGCAPXStream importarDemonstrativoExercicioAnterior(File arquivo) throws Exception {
        DemonstrativoGCAPXStream demonstrativoGCAPXStream = null;
        String s;
        
        s = descompactarArquivoObtendoDados(arquivo.getAbsolutePath());
        // The renames run on the raw text first, so class names in the XML already match the
        // current classes when fromXML runs.
        s = aplicarQualquerFatoracaoOcorridaNoDemonstrativo(s);

        Object o;

        try {
            XStream lConversor = ExportadorIRPF.obterInstanciaXStream();
            aplicarQualquerFatoracaoOcorridaNoDemonstrativo(lConversor);

            o = lConversor.fromXML(s);
            
            demonstrativoGCAPXStream = (DemonstrativoGCAPXStream) o;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return demonstrativoGCAPXStream;
    }

    /**
     * Grava uma cópia de segurança compactada do demonstrativo.
     * 
     * @param pDemonstrativo <br>
     * Demonstrativo a ser gravado
     *  
     * @param pPath <br>
     * Diretório para salvar o backup
     * 
     * @throws Exception
     */
    public void gravarCopiaSeguranca(DemonstrativoGCAP pDemonstrativo, File pPath) throws Exception {
        // The file name comes from the id's getNomeArquivo, and the backup extension is added to
        // it.
        gravarArquivoDemonstrativo(pDemonstrativo, pPath, pDemonstrativo.getIdDemonstrativo().getNomeArquivo(), EXTENSAO_ARQ_BACKUP);
    }

    /**
     * Restaura um demonstrativo a partir de uma cópia de segurança.
     * 
     * @param arquivo
     * @return Retorna um DemonstrativoGCAP.
     * @throws Exception
     */
    public DemonstrativoGCAP restaurarCopiaSeguranca(File arquivo) throws Exception {
        DemonstrativoGCAP demonstrativo = null;

        DemonstrativoGCAPXStream demonstrativoGCAPXStream = restaurarArquivoDemonstrativo(arquivo);
        demonstrativo = demonstrativoGCAPXStream.getDemonstrativo();

        return demonstrativo;
    }

    /**
     * Importa demonstrativos de exercícios anteriores
     *  @param arquivo <br>
     * Arquivo do demonstrativo do exercício anterior
     * 
     * @throws Exception
     * 
     * @return Objeto do tipo DemonstrativoGCAP que representa objetos importados de arquivo xml de outro exercício
     */
    public DemonstrativoGCAP importarDemonstrativoAnterior(File arquivo) throws Exception {
        // The XStream wrapper is unwrapped, and only the DemonstrativoGCAP inside it is returned.
        return (importarDemonstrativoExercicioAnterior(arquivo)).getDemonstrativo();
    }
}
