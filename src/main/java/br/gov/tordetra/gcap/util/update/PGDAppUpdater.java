package br.gov.tordetra.gcap.util.update;

import br.gov.tordetra.gcap.gui.util.Dialogs;

import classes.AlertException;
import classes.AnoExercicio;
import classes.Mensagens;
import classes.UpdateException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.module.ModuleDescriptor.Version;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.prefs.Preferences;

import jupar.Downloader;
import jupar.Downloader.DownloadProgress;

import serpro.ppgd.negocio.util.FabricaUtilitarios;
import serpro.ppgd.negocio.util.LogPPGD;
import serpro.ppgd.negocio.util.UtilitariosArquivo;

/**
 * Atualização do programa pelo servidor de atualização, cujo endereço vem da propriedade de
 * sistema ou da chave "atualizacao.servidor" de aplicacao.properties; sem endereço não há
 * verificação. O servidor publica release_properties.xml e os arquivos da versão.
 */
public final class PGDAppUpdater {

	static final String NOME_DESCRITOR = "release_properties.xml";

	/** Intervalo mínimo entre duas verificações automáticas: um dia. */
	private static final long PERIODO = 24L * 60 * 60 * 1000;

	/**
	 * The 5-second limit, in milliseconds, applies separately to connecting and to reading the
	 * descriptor.
	 */
	private static final int TEMPO_LIMITE = 5000;

	private static final PGDAppUpdater instancia = new PGDAppUpdater();

	private final File pastaBase = new File(UtilitariosArquivo.getPathAplicacao());
	/**
	 * Downloads are staged here, and execUpdate then moves them over the program's files.
	 */
	private final File pastaDownload = new File(pastaBase, ".atualizacao");
	/**
	 * Written by execUpdate, then read and deleted by temAtualizacaoCompletada on the next run.
	 */
	private final File atualizacaoCompletada = new File(pastaBase, "atualizacao_completada.xml");

	public static PGDAppUpdater getInstance() {
		return instancia;
	}

	public boolean temPermissaoEscritaPastaBase() {
		return Files.isWritable(pastaBase.toPath());
	}

	/** Descritor da atualização instalada por execUpdate, uma única vez depois dela; null se não houve. */
	public PGDAppUpdateProperties temAtualizacaoCompletada() throws AlertException {
		if (!atualizacaoCompletada.exists()) {
			return null;
		}
		Properties p = new Properties();
		try (InputStream in = new FileInputStream(atualizacaoCompletada)) {
			p.loadFromXML(in);
		} catch (IOException e) {
			throw new AlertException("atualizar.erro.leitura", e);
		} finally {
			// The file is deleted even when reading fails, so it is reported at most once. The
			// result of delete is ignored.
			atualizacaoCompletada.delete();
		}
		return new PGDAppUpdateProperties(p);
	}

	/** Se passou o intervalo desde a última verificação automática, que fica registrada como agora. */
	public boolean verificarUltimaVersaoAposPeriodo() {
		Preferences preferencias = Preferences.userNodeForPackage(PGDAppUpdater.class);
		long agora = System.currentTimeMillis();
		// On the first run the stored time is 0, so the check proceeds. If the clock is set back,
		// the difference stays below PERIODO until a day past the stored time.
		if (agora - preferencias.getLong("ultimaVerificacao", 0) < PERIODO) {
			return false;
		}
		// The time is recorded before the online check runs, so a failed check also waits a full
		// day.
		preferencias.putLong("ultimaVerificacao", agora);
		return true;
	}

	/** Descritor da versão publicada, se mais nova que a em execução, senão null; sem servidor ou sem resposta, IllegalStateException. */
	public PGDAppUpdateProperties verificarUltimaVersaoOnline() {
		try {
			URLConnection conexao = new URL(servidor(), NOME_DESCRITOR).openConnection();
			conexao.setConnectTimeout(TEMPO_LIMITE);
			conexao.setReadTimeout(TEMPO_LIMITE);
			Properties p = new Properties();
			try (InputStream in = conexao.getInputStream()) {
				p.loadFromXML(in);
			}
			PGDAppUpdateProperties propriedades = new PGDAppUpdateProperties(p);
			// ModuleDescriptor.Version compares numerically, so "1.10" is newer than "1.9". A
			// missing or unparseable versao throws and is reported below. An equal or older
			// version gives null.
			if (Version.parse(propriedades.getUltimaVersao()).compareTo(Version.parse(AnoExercicio.getVersao())) > 0) {
				return propriedades;
			}
		} catch (Exception e) {
			LogPPGD.erro("Verificação de atualização: " + e.getMessage());
			throw new IllegalStateException(Mensagens.getMensagem("atualizar.erro.leitura"), e);
		}
		return null;
	}

	public void execNavegador(String endereco) throws AlertException {
		if (endereco == null) {
			throw new AlertException("atualizar.erro.enderecoDownloadManual");
		}
		Dialogs.openBrowser(endereco);
	}

	/** Baixa os arquivos da versão para a pasta de download. */
	public void download(PGDAppUpdateProperties propriedades, DownloadProgress progresso) throws UpdateException {
		try {
			List<URL> arquivos = new ArrayList<>();
			// A missing or empty "arquivos" gives no URLs. Blank entries between commas are
			// skipped. Names are resolved relative to the server URL.
			for (String nome : propriedades.propriedades.getProperty("arquivos", "").split(",")) {
				if (!nome.trim().isEmpty()) {
					arquivos.add(new URL(servidor(), nome.trim()));
				}
			}
			new Downloader().download(arquivos, pastaDownload, progresso);
		} catch (IOException e) {
			throw new UpdateException("atualizar.erro.download", e);
		}
	}

	/** Copia os arquivos baixados sobre os do programa e registra a atualização para a próxima execução. */
	public void execUpdate(PGDAppUpdateProperties propriedades) throws UpdateException {
		try (OutputStream out = new FileOutputStream(atualizacaoCompletada)) {
			File[] baixados = pastaDownload.listFiles();
			// listFiles returns null when the download folder does not exist, which is treated as
			// no files.
			for (File arquivo : baixados == null ? new File[0] : baixados) {
				// The files are moved, not copied, and any program file with the same name is
				// replaced.
				Files.move(arquivo.toPath(), new File(pastaBase, arquivo.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
			// The descriptor is written only after every move has succeeded.
			propriedades.propriedades.storeToXML(out, null);
		} catch (IOException e) {
			throw new UpdateException("atualizar.erro.instalacao", e);
		}
	}

	private static URL servidor() throws IOException {
		// The system property takes precedence over aplicacao.properties. A blank address makes
		// this method throw IOException.
		String endereco = System.getProperty("atualizacao.servidor", FabricaUtilitarios.getProperties().getProperty("atualizacao.servidor", ""));
		if (endereco.trim().isEmpty()) {
			throw new IOException("servidor de atualização não configurado");
		}
		// The trailing slash makes relative names append to the last path segment instead of
		// replacing it.
		return new URL(endereco.endsWith("/") ? endereco : endereco + "/");
	}
}
