/*
 * Reads the GCAP start-up arguments and applies two optional flags. Both flags are registered with
 * the parser in the constructor, and processaArgs then validates and applies them. -nofoxtrot
 * turns off the Swing worker. Unless -nolog is given, System.err is redirected for the whole JVM
 * to an appended log file in the user directory on Linux and Mac, or the application directory
 * elsewhere.
 */
package br.gov.tordetra.gcap.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintStream;

import ml.options.Options;

import serpro.ppgd.infraestrutura.util.ProcessoSwing;
import serpro.ppgd.negocio.ConstantesGlobais;
import serpro.ppgd.negocio.util.FabricaUtilitarios;
import serpro.ppgd.negocio.util.UtilitariosArquivo;

/* Classe feita para lidar argumentos passando na inicialização da
 * aplicação, e ESPECIFICACAMENTE para o GCAP.
 */
public class OpcoesApp {
    /**
     * Parser built from the raw args; options must be registered before check() runs.
     */
    private Options opt;

    private static final String ARG_NO_LOG = "-nolog";
    private static final String ARG_NO_FOXTROT = "-nofoxtrot";

    public OpcoesApp(String[] args) {
        this.opt = new Options(args);
        // ZERO_OR_ONE lets each flag be omitted or given once.
        opt.getSet().addOption(ARG_NO_LOG, Options.Multiplicity.ZERO_OR_ONE);
        opt.getSet().addOption(ARG_NO_FOXTROT, Options.Multiplicity.ZERO_OR_ONE);
    }

    public void processaArgs() {
        // On invalid arguments only the errors are printed, so neither flag is applied and stderr
        // is not redirected.
        if (!opt.check()) {
            System.out.println(opt.getCheckErrors());
        } else {
            argNoLog();
            argNoFoxtrot();
        }
    }

    private void argNoFoxtrot() {
        if (opt.getSet().isSet(ARG_NO_FOXTROT)) {
            System.out.println("Desligando foxtrot...");
            // Static switch, so it affects every later ProcessoSwing use in the process.
            ProcessoSwing.setWorkerHabilitado(false);
        }
    }

    private void argNoLog() {
        // With -nolog, System.err stays on the console.
        if (opt.getSet().isSet(ARG_NO_LOG)) {
           System.out.println("Desligando log...");
        } else {
        	/*
        	 Em Linux e Mac o arquivo de log fica no diretorio do usuario;
        	 nos demais sistemas, no diretorio da aplicacao.
        	 */
        	String nomeArquivoLog =  ConstantesGlobais.NOME_PROGRAMA+ConstantesGlobais.EXERCICIO+".log";
            System.out.println("Redirecionando msgs de erro para '" + nomeArquivoLog + "'...");
            
            try {
            	String pathArquivoLog=null;	
            	if (FabricaUtilitarios.isLinux()||FabricaUtilitarios.isMac())
            		pathArquivoLog=UtilitariosArquivo.getPathUsuario();
            	else
            		pathArquivoLog=UtilitariosArquivo.getPathAplicacao();
            	
            	
            	// Creating missing directories lets FileOutputStream open the log file inside it.
            	File diretorio = new File(pathArquivoLog);
            	if (!diretorio.exists()) {
            		diretorio.mkdirs();
            	}
            	
                // Append mode true keeps output from earlier runs in the same file.
                System.setErr(new PrintStream(new FileOutputStream(new File(diretorio, nomeArquivoLog), true)));
            } catch (FileNotFoundException e) {
                // If the file cannot be opened, System.err is left unchanged and the trace goes to
                // the console.
                e.printStackTrace();
            }
            
            // Goes to the log file when redirection succeeded, otherwise to the original stderr.
            System.err.println("Sistema: " + System.getProperty("os.name"));
            System.err.println("Java: " + System.getProperty("java.version"));
        }
    }
}
