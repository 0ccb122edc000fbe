package classes;

import br.gov.tordetra.gcap.entidades.DemonstrativoGCAP;
import br.gov.tordetra.gcap.entidades.IdDemonstrativoGCAP;
import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.util.Dialogs;
import br.gov.tordetra.gcap.gui.util.ProgressState;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipFile;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;

import serpro.ppgd.infraestrutura.PlataformaPPGD;

public final class RestauradorGcap
{
    public final ResultadoRestauracao restaurarArquivos(File[] arquivos)
    {
        ResultadoRestauracao RR;
        List lDs = new ArrayList();
        ProgressState D;
        int A;
        DemonstrativoGCAP L, N;
        RR = new ResultadoRestauracao();
        D = ProgressState.create(PlataformaPPGD.getPlataforma().getJanelaPrincipal(),
                arquivos.length, false, 1000, "Restaurando");
        try
        {
            for (A = 0; A < arquivos.length; A++)
            {
                // The first file only sets the text. Later files also advance the bar to A + 1 of
                // arquivos.length.
                if (A == 0)
                    D.start("Restaurando " + (A + 1) +
                            " de " + arquivos.length);
                else
                    D.update("Restaurando " + (A + 1) +
                                    " de " + arquivos.length, A + 1);
                
                // nome do arquivo: cpf-ddmm(inicio)-ddmm(fim)...
                String[] SA = arquivos[A].getName().split("-");
                
                // The file name is expected as cpf-ddmm-ddmm..., so too few dash-separated parts
                // or a part shorter than four characters throws here, and the catch below rethrows
                // it. For example, part "0103" gives DE "0103" plus the year and dt "01/03/" plus
                // the year.
                String DE, DF, dt, dt1;
                DE = ((SA[1].substring(0, 2) + SA[1].substring(2, 4)) + AnoExercicio.obterAno());
                
                DF = SA[2].substring(0, 2) + SA[2].substring(2, 4) + AnoExercicio.obterAno();
                dt = SA[1].substring(0, 2) + "/" + SA[1].substring(2, 4) + "/" + AnoExercicio.obterAno();
                
                dt1 = SA[2].substring(0, 2) + "/" + SA[2].substring(2, 4) + "/" + AnoExercicio.obterAno();
                boolean A5 = false;
                
                // se já existe declaração no período, pede confirmação para sobrescrever
                if (!(A5 = DeclaracaoFacade.getInstancia().existeDeclaracaoPorPeriodo(SA[0], DE, DF))
                        || A5 && Dialogs.confirm(
                        "copia_seg_restauracao_confirmacao",
                        new String[]{SA[0], dt + "-" + dt1}))
                {
                    L = carregarDemonstrativo(arquivos[A]);
                    // An empty CPF means nothing usable was parsed, for example when the zip had
                    // no matching XML entry.
                    if (L != null && !L.getIdDemonstrativo().getCpf().isVazio())
                    {
                        // Recalculations run before registering and saving, so the stored
                        // declaration holds the derived values.
                        L.atualizarCalculoFaixasImposto();
                        L.ajustarFlagCobranca();
                        L.atualizarDataDarfTCM();
                        L.getBensImoveis().atualizarDatasAlienacoes();
                        RR.adicionarMensagem(
                                L.getIdDemonstrativo().getNome().naoFormatado(),
                                L.getIdDemonstrativo().getCpf().formatado() +
                                        " - (" +
                                        L.getIdDemonstrativo().getDataInicioPermanencia().formatado() +
                                        " - " +
                                        L.getIdDemonstrativo().getDataFimPermanencia().formatado() +
                                        ")");
                        DeclaracaoFacade.registrarDeclaracao(L);
                       DeclaracaoFacade.getInstancia().salvarDeclaracao(L);
                        lDs.add(L);
                    }
                    else
                    {
                        RR.adicionarErro(
                                "Arquivo corrompido ou inválido", arquivos[A].getName());
                    }
                }
            }
            
            // Completing the progress on both paths closes the dialog before returning or
            // rethrowing.
            D.update("Concluído",
                    arquivos.length);
        }
        catch (Exception XPTO11)
        {
            D.update("Concluído",
                    arquivos.length);
            throw XPTO11;
        }
        // This runs only when every file was handled without an exception. Each saved declaration
        // is opened and closed once, and failures here are ignored.
        for (@SuppressWarnings("unchecked")
        Iterator BB = lDs.iterator(); BB.hasNext(); )
        {
            N = (DemonstrativoGCAP) BB.next();
            // Abre e fecha cada demonstrativo restaurado
            try
            {
                DemonstrativoController.openDemonstrativo(N.getIdentificadorDeclaracao());
                DemonstrativoController.closeDemonstrativoQuietly();
            }
            catch (Exception e)
            {
            }
        }
        
        
        return RR;
    }
    
    static DemonstrativoGCAP carregarDemonstrativo(File ARQUIVO)
    {
        DemonstrativoGCAP DG;
        try
        {
            String arquivo;
            String ret;
            
            arquivo = ARQUIVO.getAbsolutePath();
            
            ret = "";
            String xml;
            File f;
            f = new File(arquivo);
            ZipFile zipFile;
            // Any failure opening or reading the zip or parsing the XML makes the method return
            // null.
            zipFile = new ZipFile(new File(arquivo));
            String entrada1;
            // a entrada XML dentro do zip tem o nome do arquivo com a extensão trocada
            entrada1 = f.getName().replace("DBK", "xml").replace("DEC", "xml");
            InputStream instream;
            instream = null;
            if (zipFile.getEntry(entrada1) != null)
            {
                instream = zipFile.getInputStream(zipFile.getEntry(entrada1));
            }
            
            BufferedReader reader;
            if (instream != null)
            {
                reader = new BufferedReader(new InputStreamReader(
                        instream, "UTF-8"));
                StringBuilder builder;
                builder = new StringBuilder();
                String s;
                // Lines are joined without separators, so line breaks inside text content are
                // lost.
                while ((s = reader.readLine()) != null)
                    builder.append(s);
                ret = builder.toString();
            }
            xml = ret;
            {
                SAXParser saxParser;
                SAXParserFactory factory = SAXParserFactory.newInstance();
                // External entities and DTDs are not loaded, so parsing uses only the zip content.
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
                saxParser = factory.newSAXParser();
                StringReader sr;
                
                {
                    DG = new DemonstrativoGCAP(new IdDemonstrativoGCAP());
                    PreenchedorDemonstrativo preenchedor;
                    preenchedor = new PreenchedorDemonstrativo(DG, ModoImportacao.RESTAURACAO);
                    XmlDispatchHandler handler;
                    handler = new XmlDispatchHandler();
                    handler.registrarHandler(preenchedor);
                    
                    // Empty XML skips parsing and returns a blank demonstrativo, not null.
                    if (!xml.isEmpty())
                    {
                        sr = new StringReader(xml);
                        InputSource in;
                        in = new InputSource(sr);
                        saxParser.parse(in, handler);
                    }
                }
            }
        }
        catch (Exception E2)
        {
            DG = null;
            E2.printStackTrace();
        }
        return DG;
    }
}
