package br.gov.tordetra.gcap.negocio.dao;

import java.lang.ref.WeakReference;

import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;
import com.thoughtworks.xstream.mapper.Mapper;

/**
 * Writes the object a WeakReference points at (the demonstrativo that owns a collection or bem, written once and
 * referred to) and reads it back into a new WeakReference; the JDK's own field can't be reached by reflection.
 */
public class WeakReferenceXStreamConverter implements Converter {

	private final Mapper mapper;

	public WeakReferenceXStreamConverter(Mapper pMapper) {
		this.mapper = pMapper;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public boolean canConvert(Class pClasse) {
		return WeakReference.class.equals(pClasse);
	}

	/**
	 * A cleared reference writes an empty element. Reading that element back gives a WeakReference
	 * to null.
	 */
	@Override
	public void marshal(Object pValor, HierarchicalStreamWriter pWriter, MarshallingContext pContext) {
		Object lReferido = ((WeakReference<?>) pValor).get();
		if (lReferido != null) {
			// The child element is named through the mapper, so aliases registered for the
			// referent's class apply here too.
			pWriter.startNode(mapper.serializedClass(lReferido.getClass()));
			pContext.convertAnother(lReferido);
			pWriter.endNode();
		}
	}

	@Override
	public Object unmarshal(HierarchicalStreamReader pReader, UnmarshallingContext pContext) {
		Object lReferido = null;
		if (pReader.hasMoreChildren()) {
			pReader.moveDown();
			// The element name is mapped back to a class with the same mapper. Aliases must
			// therefore resolve in both directions.
			lReferido = pContext.convertAnother(null, mapper.realClass(pReader.getNodeName()));
			pReader.moveUp();
		}
		// The object read here is only weakly held by this reference. It stays reachable only if
		// something else in the read graph refers to it.
		return new WeakReference<Object>(lReferido);
	}
}
