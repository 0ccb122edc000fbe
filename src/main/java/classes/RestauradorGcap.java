/*
 * Restores declarations from backup zip files. For each file it takes the CPF and period from the
 * file name and asks before overwriting a declaration already stored for that period. It then
 * loads the demonstrativo from the XML entry inside the zip, refreshes it, registers and saves it,
 * and records a message or error in a ResultadoRestauracao. A progress dialog counts the files.
 * After the loop, each restored demonstrativo is opened and closed once through
 * DemonstrativoController. carregarDemonstrativo reads the zip entry into a string and parses it
 * with SAX, and an XmlDispatchHandler passes every element to a PreenchedorDemonstrativo in
 * restore mode.
 */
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
    /**
     * An empty array gives an empty result. A file is skipped with no message and no error when
     * its period already has a declaration and the user refuses the confirmation.
     */
    public final ResultadoRestauracao restaurarArquivos(File[] arquivos)
    {
        ResultadoRestauracao resultado;
        // Holds only the demonstrativos that were actually saved, so the open/close pass after the
        // loop touches nothing else.
        List restaurados = new ArrayList();
        ProgressState progresso;
        int i;
        DemonstrativoGCAP demonstrativo, restaurado;
        resultado = new ResultadoRestauracao();
        // The bar runs from 0 to arquivos.length and is driven by the start/update calls in the
        // loop and the final "Concluído" updates.
        progresso = ProgressState.create(PlataformaPPGD.getPlataforma().getJanelaPrincipal(),
                arquivos.length, false, 1000, "Restaurando");
        try
        {
            for (i = 0; i < arquivos.length; i++)
            {
                // The first file only sets the text. Later files also advance the bar to i + 1 of
                // arquivos.length.
                if (i == 0)
                    progresso.start("Restaurando " + (i + 1) +
                            " de " + arquivos.length);
                else
                    progresso.update("Restaurando " + (i + 1) +
                                    " de " + arquivos.length, i + 1);
                
                // nome do arquivo: cpf-ddmm(inicio)-ddmm(fim)...
                String[] partesNome = arquivos[i].getName().split("-");
                
                // The file name is expected as cpf-ddmm-ddmm..., so too few dash-separated parts
                // or a part shorter than four characters throws here, and the catch below rethrows
                // it. For example, part "0103" gives inicio "0103" plus the year and dataInicio
                // "01/03/" plus the year.
                String inicio, fim, dataInicio, dataFim;
                inicio = ((partesNome[1].substring(0, 2) + partesNome[1].substring(2, 4)) + AnoExercicio.obterAno());
                
                // The third part still carries the extension, e.g. "3103.DBK", but only its first
                // four characters are used, giving fim "3103" plus the year and dataFim "31/03/"
                // plus the year.
                fim = partesNome[2].substring(0, 2) + partesNome[2].substring(2, 4) + AnoExercicio.obterAno();
                dataInicio = partesNome[1].substring(0, 2) + "/" + partesNome[1].substring(2, 4) + "/" + AnoExercicio.obterAno();
                
                dataFim = partesNome[2].substring(0, 2) + "/" + partesNome[2].substring(2, 4) + "/" + AnoExercicio.obterAno();
                // Assigned inside the if condition below. When no declaration exists, the first
                // operand is true and no dialog appears. Otherwise the file is processed only if
                // the user confirms, and the dialog is shown the CPF and the range
                // "dd/mm/yyyy-dd/mm/yyyy".
                boolean existeNoPeriodo = false;
                
                // se já existe declaração no período, pede confirmação para sobrescrever
                if (!(existeNoPeriodo = DeclaracaoFacade.getInstancia().existeDeclaracaoPorPeriodo(partesNome[0], inicio, fim))
                        || existeNoPeriodo && Dialogs.confirm(
                        "copia_seg_restauracao_confirmacao",
                        new String[]{partesNome[0], dataInicio + "-" + dataFim}))
                {
                    // Comes back null when reading or parsing throws. The CPF check also rejects a
                    // demonstrativo that was parsed without a filled CPF.
                    demonstrativo = carregarDemonstrativo(arquivos[i]);
                    if (demonstrativo != null && !demonstrativo.getIdDemonstrativo().getCpf().isVazio())
                    {
                        // These four calls run on the freshly parsed demonstrativo before it is
                        // described, registered and saved, so the saved copy carries their
                        // updates.
                        demonstrativo.atualizarCalculoFaixasImposto();
                        demonstrativo.ajustarFlagCobranca();
                        demonstrativo.atualizarDataDarfTCM();
                        demonstrativo.getBensImoveis().atualizarDatasAlienacoes();
                        // ResultadoRestauracao formats this as "<CPF> - (<start> - <end>)
                        // (<name>)", because formatarMensagem puts its second argument first.
                        resultado.adicionarMensagem(
                                demonstrativo.getIdDemonstrativo().getNome().naoFormatado(),
                                demonstrativo.getIdDemonstrativo().getCpf().formatado() +
                                        " - (" +
                                        demonstrativo.getIdDemonstrativo().getDataInicioPermanencia().formatado() +
                                        " - " +
                                        demonstrativo.getIdDemonstrativo().getDataFimPermanencia().formatado() +
                                        ")");
                        // The demonstrativo is queued for the open/close pass only after both
                        // registration and saving have returned.
                        DeclaracaoFacade.registrarDeclaracao(demonstrativo);
                       DeclaracaoFacade.getInstancia().salvarDeclaracao(demonstrativo);
                        restaurados.add(demonstrativo);
                    }
                    else
                    {
                        resultado.adicionarErro(
                                "Arquivo corrompido ou inválido", arquivos[i].getName());
                    }
                }
            }
            
            // Fills the bar to its end whether or not any file was restored.
            progresso.update("Concluído",
                    arquivos.length);
        }
        catch (Exception e)
        {
            // Completes the progress before the exception propagates. Files saved before the
            // failure stay saved, but the open/close pass below does not run.
            progresso.update("Concluído",
                    arquivos.length);
            throw e;
        }
        for (@SuppressWarnings("unchecked")
        Iterator it = restaurados.iterator(); it.hasNext(); )
        {
            restaurado = (DemonstrativoGCAP) it.next();
            // Abre e fecha cada demonstrativo restaurado
            try
            {
                // Each saved declaration is opened by its identifier and closed again. An
                // exception from either call is swallowed, so one failure stops neither the
                // remaining ones nor the return of the result.
                DemonstrativoController.openDemonstrativo(restaurado.getIdentificadorDeclaracao());
                DemonstrativoController.closeDemonstrativoQuietly();
            }
            catch (Exception e)
            {
            }
        }
        
        
        return resultado;
    }
    
    /**
     * Returns the parsed demonstrativo, or null after printing the stack trace when opening the
     * zip, reading or parsing throws. If the zip lacks the expected entry, the string stays empty,
     * parsing is skipped and an unfilled demonstrativo is returned.
     */
    static DemonstrativoGCAP carregarDemonstrativo(File arquivoCopia)
    {
        DemonstrativoGCAP demonstrativo;
        try
        {
            String arquivo;
            String ret;
            
            arquivo = arquivoCopia.getAbsolutePath();
            
            ret = "";
            File f;
            f = new File(arquivo);
            try (ZipFile zipFile = new ZipFile(new File(arquivo)))
            {
                String nomeEntrada;
                // a entrada XML dentro do zip tem o nome do arquivo com a extensão trocada
                nomeEntrada = f.getName().replace("DBK", "xml").replace("DEC", "xml");
                InputStream instream;
                instream = null;
                if (zipFile.getEntry(nomeEntrada) != null)
                {
                    instream = zipFile.getInputStream(zipFile.getEntry(nomeEntrada));
                }
                
                BufferedReader reader;
                if (instream != null)
                {
                    // readLine drops line terminators, so the lines are joined with nothing
                    // between them.
                    reader = new BufferedReader(new InputStreamReader(
                            instream, "UTF-8"));
                    StringBuilder builder;
                    builder = new StringBuilder();
                    String s;
                    while ((s = reader.readLine()) != null)
                        builder.append(s);
                    ret = builder.toString();
                }
            }
            {
                SAXParser saxParser;
                SAXParserFactory factory = SAXParserFactory.newInstance();
                // External entities and external DTD loading are switched off. The third name is
                // an Apache parser feature, and setFeature throws if the parser does not recognise
                // it, which ends in the null return.
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
                saxParser = factory.newSAXParser();
                StringReader sr;
                
                {
                    // Created before parsing so the filler can write into it as elements arrive.
                    // If parsing fails partway, the catch still returns null.
                    demonstrativo = new DemonstrativoGCAP(new IdDemonstrativoGCAP());
                    PreenchedorDemonstrativo preenchedor;
                    preenchedor = new PreenchedorDemonstrativo(demonstrativo, ModoImportacao.RESTAURACAO);
                    XmlDispatchHandler handler;
                    handler = new XmlDispatchHandler();
                    // registrarHandler stores the filler under the null key, so handlerPara
                    // returns it for every path.
                    handler.registrarHandler(preenchedor);
                    
                    if (!ret.isEmpty())
                    {
                        sr = new StringReader(ret);
                        InputSource in;
                        in = new InputSource(sr);
                        saxParser.parse(in, handler);
                    }
                }
            }
        }
        catch (Exception e)
        {
            demonstrativo = null;
            e.printStackTrace();
        }
        return demonstrativo;
    }
}
