/*
 * Wraps the converter XStream already holds for Alfa, so each Alfa and subclass goes through extra
 * steps around it. Marshalling first gives a missing observadores field a new
 * PropertyChangeSupport. It then strips special characters in place from the three text values
 * that are not blank, and lets the wrapped converter write the object. Unmarshalling builds an
 * instance of the required type and hands it to the same wrapped converter to fill.
 */
package br.gov.tordetra.gcap.negocio.dao;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.converters.reflection.ReflectionProvider;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;

import java.beans.PropertyChangeSupport;
import java.lang.reflect.Field;

import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.util.UtilitariosString;

public class AlfaXStreamConverter implements Converter {
    
    private final Converter defaultConverter;
    private final ReflectionProvider reflectionProvider;
    
    public AlfaXStreamConverter(XStream pConversor) {
        // The lookup runs in the constructor, before the caller registers this instance, so it
        // returns the converter XStream had for Alfa until then; marshal and unmarshal both
        // delegate to it.
        defaultConverter = pConversor.getConverterLookup().lookupConverterForType(Alfa.class);
        reflectionProvider = pConversor.getReflectionProvider();
    }
    
    @SuppressWarnings("rawtypes")
    @Override
    public boolean canConvert(Class clazz) {
        return Alfa.class.isAssignableFrom(clazz);
    }
    
    @Override
    public void marshal(Object value, HierarchicalStreamWriter writer, MarshallingContext context) {
        
        Alfa lValor = (Alfa) value;
        
        // An Alfa whose observadores is null, such as one built by unmarshal without a
        // constructor, gets a PropertyChangeSupport owned by that Alfa before the setters below
        // are called.
        if (lValor.getObservadores() == null) {
            restaurarObservadores(lValor);
        }
        
        // Null or whitespace-only values are left as they are, and the cleaned text replaces the
        // object's own content, so the caller's Alfa stays changed after marshalling.
        if (lValor.asString() != null && lValor.asString().trim().length() > 0) {
            lValor.setConteudo(UtilitariosString.retiraCaracteresEspeciais(lValor.asString()));
        }
        
        if (lValor.getConteudoAntigo() != null && lValor.getConteudoAntigo().trim().length() > 0) {
            lValor.setConteudoAntigo(UtilitariosString.retiraCaracteresEspeciais(lValor.getConteudoAntigo()));
        }
        
        if (lValor.getUltimoConteudoValido() != null && lValor.getUltimoConteudoValido().trim().length() > 0) {
            lValor.setUltimoConteudoValido(UtilitariosString.retiraCaracteresEspeciais(lValor.getUltimoConteudoValido()));
        }
        
        this.defaultConverter.marshal(lValor, writer, context);
    }
    
    /**
     * Restaura o objeto observadores. Permitindo o popular quando necessário.
     * 
     * @param pAlfa alfanumerico em questao
     */
    private void restaurarObservadores(Alfa pAlfa) {
        try {
            Field lObservadores = Informacao.class.getDeclaredField("observadores");
            lObservadores.setAccessible(true);
            lObservadores.set(pAlfa, new PropertyChangeSupport(pAlfa));
        } catch (SecurityException | NoSuchFieldException | IllegalArgumentException | IllegalAccessException e) {
            // If the field cannot be found or set, the exception is dropped and marshalling
            // continues with observadores still null.
            ;
        }
        
    }
    
    @Override
    public Object unmarshal(HierarchicalStreamReader reader, UnmarshallingContext context) {
        // A bare instance is created through the reflection provider, so no Alfa constructor runs
        // before the default converter fills its fields.
        // The instance is of the field's own type, which may be a subclass of Alfa (CPF, CEP …).
        Object lResultado = reflectionProvider.newInstance(context.getRequiredType());
        // The prepared instance is passed as the current object, so the default converter fills
        // and returns that instance.
        return context.convertAnother(lResultado, context.getRequiredType(), this.defaultConverter);
    }
    
}
