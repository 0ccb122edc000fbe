package classes;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Conjunto nomeado de opções identificadas por chave, com um número mínimo
 * e máximo de entradas por opção.
 */
public final class OptionSet {    
    /**
     * Kept in definition order, so iteration follows the order of defineKey calls; optionsByKey
     * holds the same Option objects for lookup.
     */
    private ArrayList<Option> options = new ArrayList<Option>();
    private HashMap<String,Option> optionsByKey = new HashMap<String,Option>();
    /**
     * The getters return these lists themselves, so changes made by a caller are seen by this set.
     */
    private ArrayList<String> keyList = new ArrayList<String>();
    private ArrayList<String> argList = new ArrayList<String>();
    private String name = null;
    private int minData = 0;
    private int maxData = 0;
    private OptionPrefix prefixStyle = null;
    
    /**
     * @param minData número de entradas mínimo necessário para cada opção
     * pertencente a este conjunto de opções. Deve ser um valor maior ou igual
     * a 0 (zero) e menor ou igual a maxData
     * 
     * @param maxData número de entradas máximo necessário para cada opção
     * pertencente a este conjunto de opções. Deve ser um valor maior ou igual
     * a minData
     */
    OptionSet(
        OptionPrefix prefixStyle, 
        Multiplicity multiplicity, 
        String name, 
        int minData, 
        int maxData
    ){
        // The checks allow minData == maxData, e.g. min 1 and max 1, and reject min 2 with max 1.
        // prefixStyle is not checked and may be null.
        if (name == null){
            throw new IllegalArgumentException(
                "OptionSet: setName may not be null"
            );
        }
        if (minData < 0){
            throw new IllegalArgumentException(
                "OptionSet: minData must be >= 0"
            );
        }
        if (maxData < minData){
            throw new IllegalArgumentException(
                "OptionSet: maxData must be >= minData"
            );
        }
        
        this.prefixStyle = prefixStyle;
        this.name = name;
        this.minData = minData;
        this.maxData = maxData;
    }
    
    public final ArrayList<Option> getOptions(){
        return this.options;
    }
    
    /**
     * An undefined key throws instead of returning false. A defined key counts as present only
     * when its option's count is above zero.
     */
    public final boolean isPresent(String key){
        if (! this.optionsByKey.containsKey(key)){
            throw new IllegalArgumentException(
                    "OptionSet: unknown key: " + key
            );
        }
        
        if (this.optionsByKey.get(key).getCount() > 0)
            return true;
        
        return false;
    }
    
    public final String getName(){
        return this.name;
    }
    
    public final int getMinData(){
        return this.minData;
    }
    
    public final int getMaxData(){
        return this.maxData;
    }
    
    public final ArrayList<String> getArgList(){
        return this.argList;
    }
    
    public final ArrayList<String> getKeyList(){
        return this.keyList;
    }
    
    /**
     * Returns this so definitions can be chained. Every option created here gets the set's prefix
     * style and separator NONE.
     */
    public final OptionSet defineKey(String key, Multiplicity multiplicity){
        Separator separator = Separator.NONE;
        
        // HashMap accepts a null key, so this check is what keeps null out of optionsByKey.
        if (key == null){
            throw new IllegalArgumentException(
                "OptionSet: key may not be null"
            );
        }
        if (multiplicity == null){
            throw new IllegalArgumentException(
                "OptionSet: multiplicity may not be null"
            );
        }
        if (separator == null){
            throw new IllegalArgumentException(
                "OptionSet: separator may not be null"
            );
        }
        // Duplicates are rejected before either collection is touched, so options and optionsByKey
        // always hold the same entries.
        if (this.optionsByKey.containsKey(key)){
            throw new IllegalArgumentException(
                "OptionSet: the key " + key 
                + " has already been defined for this " 
                + "OptionSet"
            );
        }
        
        Option option = new Option(
                this.prefixStyle,
                key, 
                false, 
                separator, 
                false, 
                multiplicity
        );
        
        this.options.add(option);
        this.optionsByKey.put(key, option);
        
        return this;
    }
}
