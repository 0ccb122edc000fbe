package br.gov.tordetra.gcap.util.update;

import classes.AnoExercicio;

import java.util.Properties;

/**
 * Descritor de uma versão publicada no servidor de atualização (release_properties.xml).
 * Chaves: versao, tipo (Obrigatoria|Opcional), downloadManual, mensagem, enderecoDownloadManual
 * e arquivos (nomes separados por vírgula, relativos ao servidor).
 */
public final class PGDAppUpdateProperties {

	public enum TipoAtualizacao {
		Obrigatoria, Opcional
	}

	/**
	 * Package-private so PGDAppUpdater can read "arquivos" and store the whole set after an
	 * update.
	 */
	final Properties propriedades;

	PGDAppUpdateProperties(Properties propriedades) {
		this.propriedades = propriedades;
	}

	public String getUltimaVersao() {
		return propriedades.getProperty("versao");
	}

	/** A versão em execução. */
	public String getVersaoAtual() {
		return AnoExercicio.getVersao();
	}

	public TipoAtualizacao getTipoAtualizacao() {
		// An absent tipo means Opcional. Any text other than exactly "Obrigatoria" or "Opcional"
		// makes valueOf throw IllegalArgumentException, since it is case-sensitive.
		return TipoAtualizacao.valueOf(propriedades.getProperty("tipo", "Opcional"));
	}

	public boolean isDownloadManual() {
		// Returns false when the key is absent or is anything other than "true" in some letter
		// case.
		return Boolean.parseBoolean(propriedades.getProperty("downloadManual"));
	}

	public String getMensagem() {
		return propriedades.getProperty("mensagem");
	}

	public String getEnderecoServidorDownloadManual() {
		return propriedades.getProperty("enderecoDownloadManual");
	}
}
