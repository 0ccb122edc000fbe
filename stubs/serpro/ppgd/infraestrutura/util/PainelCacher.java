// Stand-in for the absent serpro.ppgd.infraestrutura.util.PainelCacher: makes panels from their class names by reflection and keeps them for reuse.
package serpro.ppgd.infraestrutura.util;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.JPanel;

public class PainelCacher {

	private static final PainelCacher instancia = new PainelCacher();

	private final Map<String, JPanel> cache = new HashMap<>();
	/** Classes named in fazCacheDe: kept even after encerra. */
	private final Set<String> permanentes = new HashSet<>();
	private boolean fazCacheAoObter;

	public static PainelCacher getInstancia() {
		return instancia;
	}

	public synchronized void setFazCacheAoObter(boolean fazCache) {
		fazCacheAoObter = fazCache;
	}

	public synchronized void fazCacheDe(String nomeClasse) {
		permanentes.add(nomeClasse);
	}

	/** The cached panel of the class, or a new one made with its public no-argument constructor. */
	public synchronized JPanel obtemUrgentemente(String nomeClasse) {
		JPanel painel = cache.get(nomeClasse);
		if (painel == null) {
			try {
				painel = (JPanel) Class.forName(nomeClasse).getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("Painel " + nomeClasse + " não pôde ser criado", e);
			}
			if (fazCacheAoObter || permanentes.contains(nomeClasse)) {
				cache.put(nomeClasse, painel);
			}
		}
		return painel;
	}

	/** Drops the cached panels (those of the declaration just closed), keeping the ones named in fazCacheDe. */
	public synchronized void encerra() {
		cache.keySet().retainAll(permanentes);
	}
}
