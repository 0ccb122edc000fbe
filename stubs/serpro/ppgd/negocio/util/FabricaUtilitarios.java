// Stand-in for the absent serpro.ppgd framework: application properties, OS tests and the pendências check.
package serpro.ppgd.negocio.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.ObjetoFicha;
import serpro.ppgd.negocio.ObjetoNegocio;
import serpro.ppgd.negocio.Pendencia;
import serpro.ppgd.negocio.RetornoValidacao;

public class FabricaUtilitarios {

	private static Properties properties;

	/** The classpath resource aplicacao.properties, loaded once. */
	public static synchronized Properties getProperties() {
		if (properties == null) {
			properties = new Properties();
			try (InputStream in = FabricaUtilitarios.class.getResourceAsStream("/aplicacao.properties")) {
				if (in != null) properties.load(in);
				else LogPPGD.erro("aplicacao.properties não encontrado no classpath.");
			} catch (IOException e) {
				LogPPGD.erro("Erro ao ler aplicacao.properties: " + e.getMessage());
			}
		}
		return properties;
	}

	private static String os() { return System.getProperty("os.name", "").toLowerCase(); }

	public static boolean isMac() { return os().startsWith("mac"); }

	public static boolean isLinux() { return os().contains("linux"); }

	/** Development mode is switched on by the system property "desenvolvimento". */
	public static void printStackEmDesenvolvimento(Throwable e) {
		if (Boolean.getBoolean("desenvolvimento")) e.printStackTrace();
	}

	/** Runs the validators of every Informacao reachable from the object (nested objects and collection items) and returns the failures. */
	public static List<Pendencia> verificarPendencias(ObjetoNegocio objeto) {
		List<Pendencia> r = new ArrayList<>();
		verificar(objeto, -1, r, Collections.newSetFromMap(new IdentityHashMap<>()), "", null);
		return r;
	}

	/** Fields take the ficha of the nearest object that has one; the nearest ObjetoFicha gives the panel and tab; items keep the outermost list number. */
	private static void verificar(ObjetoNegocio objeto, int numItem, List<Pendencia> r, Set<Object> vistos, String ficha, ObjetoFicha dono) {
		if (objeto == null || !vistos.add(objeto)) return;
		if (objeto.getFicha() != null) ficha = objeto.getFicha();
		if (objeto instanceof ObjetoFicha && ((ObjetoFicha) objeto).getClasseFicha() != null) dono = (ObjetoFicha) objeto;
		for (Informacao i : objeto.recuperarCamposInformacao()) {
			RetornoValidacao rv = i.validar().getPrimeiroRetornoValidacaoMaisSevero();
			if (rv.isValido()) continue;
			if (i.getFicha() == null) i.setFicha(ficha);
			Pendencia p = new Pendencia(rv.getSeveridade(), i, i.getNomeCampo(), rv.getMensagemValidacao(), numItem);
			if (dono != null) { p.setClassePainel(dono.getClasseFicha()); p.setNomeAba(dono.getNomeAba()); }
			r.add(p);
		}
		for (Object o : objeto.recuperarCampos())
			if (o instanceof ObjetoNegocio) verificar((ObjetoNegocio) o, numItem, r, vistos, ficha, dono);
		if (objeto instanceof Colecao) {
			List<ObjetoNegocio> itens = ((Colecao<?>) objeto).recuperarLista();
			for (int n = 0; n < itens.size(); n++) verificar(itens.get(n), numItem < 0 ? n + 1 : numItem, r, vistos, ficha, dono);
		}
	}
}
