package classes;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Builds a ZIP archive holding one text file plus a config.properties describing the environment
 * and, optionally, the file's hash.
 */
public final class ArquivoCompactador
{
	public ArquivoCompactador()
	{
	}
	
	/**
	 * Compacta um arquivo em formato ZIP, adicionando-lhe um arquivo de configuração contendo
	 * informações do arquivo compactado e ambiente computacional. O arquivo de configuração
	 * gerado é config.properties e este é removido da partição ao final.
	 * 
	 * @param exportarZip Nome do arquivo ZIP que deve ser gerado com extensão
	 * @param pasta Nome da pasta + Nome do arquivo a compactar
	 * @param calcularHash calcular HASH no aquivos gerado
	 */
	public final void compactarArquivo(String exportarZip, String pasta, boolean calcularHash)
	{
		ZipOutputStream out = null;
		Writer dataReader = null;
		File config = null;

		try
		{
        try
        {
			// zipa o aquivo gerado
			out = new ZipOutputStream(new FileOutputStream(exportarZip)); 
			// Level -1 selects the default compression level of java.util.zip.
			out.setLevel(-1);
				
			File f = new File(pasta);
			ZipEntry ze = new ZipEntry(f.getName());
			out.putNextEntry((ze));
	
			BufferedReader reader;
			// Reads the source as UTF-8 and writes it back as UTF-8 into the current entry.
			reader = new BufferedReader(new InputStreamReader (new FileInputStream(f), "UTF-8"));
			String str;
			dataReader = new OutputStreamWriter (out, "UTF-8");
		
			while ((str = reader.readLine()) != null) 
			{
				dataReader.write(str + "\n");
		    } 

		    // The writer is flushed, not closed, because closing it would close the ZIP stream
		    // before the second entry is written.
		    dataReader.flush();
			reader.close();
			out.closeEntry();	
			// The config file is created only after the first entry is complete, so the hash
			// covers the finished source file.
			config = gravarConfiguracao(f, calcularHash);
			ze = new ZipEntry(config.getName());
			out.putNextEntry(ze);
				
			reader = new BufferedReader(new InputStreamReader(new FileInputStream(config), "UTF-8"));
			dataReader = new OutputStreamWriter (out, "UTF-8");

		    while ((str = reader.readLine()) != null) 
			{
		    	dataReader.write(str + "\n");
		    } 
		    dataReader.flush();
			reader.close();
			out.closeEntry();
		} 
		finally
		{
			if (dataReader != null)
			{
				dataReader.close();
			}

			// The temporary config.properties is deleted whether or not compression succeeds.
			if (config != null)
			{
				config.delete();
			}	
		}
		}
		catch (Throwable e)
		{
			// Rethrows the original exception unchanged, checked ones included, without declaring
			// them on the method.
			throw ArquivoCompactador.<RuntimeException>relancar(e);
		}
     }
	
	/**
	 * Writes config.properties in the current working directory. On an I/O error the trace is
	 * printed and the File is still returned, even though the file may not have been written.
	 */
	private static File gravarConfiguracao(File f, boolean calcularHash)
	{
		File file = null;
		try
		{
			Properties prop = new Properties();
			prop.setProperty("pgd_version", AnoExercicio.obterVersaoPgd());
			prop.setProperty("java_home", System.getProperty("java.home"));
			prop.setProperty("java_version", System.getProperty("java.version"));
			prop.setProperty("os_name", System.getProperty("os.name"));
			prop.setProperty("os_arch", System.getProperty("os.arch"));
			prop.setProperty("os_version", System.getProperty("os.version"));
			
			if (calcularHash)
				prop.setProperty("hash", DeclaracaoFacade.calcularMd5(f));
			else
				prop.setProperty("hash", "");
			
			file = new File("config.properties");
		    FileOutputStream t = new FileOutputStream(file);
			prop.store(t, "config.properties");
			t.close();
			
		} catch (FileNotFoundException e)
		{
			e.printStackTrace();
		} catch (IOException e)
		{
			e.printStackTrace();
		}
		return file;
	}

	// Relança a exceção sem precisar declará-la na assinatura do método.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException relancar(Throwable e) throws T
	{
		throw (T) e;
	}
}
