/*
 * Serves an update descriptor from a local HTTP server and checks that PGDAppUpdater reports its
 * version, then fails once the server has stopped.
 */
package br.gov.tordetra.gcap.util.update;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

/** Verificação de nova versão contra um servidor de atualização local. */
class PGDAppUpdaterTest {

	@Test
	void informaVersaoMaisNovaEFalhaComServidorFora() throws Exception {
		byte[] descritor = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><!DOCTYPE properties SYSTEM \"http://java.sun.com/dtd/properties.dtd\">"
				+ "<properties><entry key=\"versao\">99.0</entry><entry key=\"tipo\">Opcional</entry></properties>").getBytes(StandardCharsets.UTF_8);
		// Port 0 lets the system pick a free port, which is read back below to build the server
		// URL.
		HttpServer servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		servidor.createContext("/atualizacao/" + PGDAppUpdater.NOME_DESCRITOR, troca -> {
			troca.sendResponseHeaders(200, descritor.length);
			troca.getResponseBody().write(descritor);
			troca.close();
		});
		servidor.start();
		// Points the updater at the local server; the descriptor is fetched from this base plus
		// NOME_DESCRITOR.
		System.setProperty("atualizacao.servidor", "http://127.0.0.1:" + servidor.getAddress().getPort() + "/atualizacao");
		try {
			assertEquals("99.0", PGDAppUpdater.getInstance().verificarUltimaVersaoOnline().getUltimaVersao());
			servidor.stop(0);
			IllegalStateException erro = assertThrows(IllegalStateException.class, () -> PGDAppUpdater.getInstance().verificarUltimaVersaoOnline());
			assertEquals("Erro ao ler os dados da atualização.", erro.getMessage());
		} finally {
			// Runs even when an assertion fails, so neither the server nor the property outlives
			// the test.
			servidor.stop(0);
			System.clearProperty("atualizacao.servidor");
		}
	}
}
